/*
 * Wraps a fastjson JSONObject that holds a report record with two long counters, passCount and
 * reportCount, and a records list of SuperShopperReportItem values. Typed getters read a field
 * through JsonConverter and keep the converted value in a per-instance cache, while setters update
 * the cache and the JSON together and then notify an optional ChangeObserver. convertFrom,
 * createFrom, merge and _setJSONObject replace or fill the backing JSONObject and clear the cache
 * so later reads convert the new data. Field names, types and element types live in static maps
 * that initMaps builds lazily under a class lock. The confused field names equal the raw names, so
 * the confusion conversions return either the same object or a clone.
 */
package com.prilerio.xmlife.dto.supershopper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** SuperShopperReportRecord属性及接口类
  */
public class SuperShopperReportRecord implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	/**
	 * Each _CONFUSION constant holds the same string as its raw name, so a confused JSON object
	 * uses the same keys as a raw one.
	 */
	public static final String FIELD_PASSCOUNT = "passCount";
	public static final String FIELD_PASSCOUNT_CONFUSION = "passCount";
	public static final String FIELD_RECORDS = "records";
	public static final String FIELD_RECORDS_CONFUSION = "records";
	public static final String FIELD_REPORTCOUNT = "reportCount";
	public static final String FIELD_REPORTCOUNT_CONFUSION = "reportCount";
	/**
	 * Shared by all instances and null until initMaps runs; genericFieldTypes holds element types
	 * for container fields, and only records has an entry.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/** 延迟初始化字段名称及类型映射表 */
	private static void initMaps() {
		// Every caller enters this lock, so a thread returning from initMaps sees all four maps
		// fully filled; only fieldTypes is tested because all four maps are created together in
		// this block.
		synchronized (SuperShopperReportRecord.class) {
			if (SuperShopperReportRecord.fieldTypes == null) {
				SuperShopperReportRecord.genericFieldTypes = new HashMap<String, Class<?>[]>();
				SuperShopperReportRecord.fieldTypes = new HashMap<String, Class<?>>();
				SuperShopperReportRecord.confusionNames = new HashMap<String, String>();
				SuperShopperReportRecord.rawNames = new HashMap<String, String>();

				SuperShopperReportRecord.confusionNames.put(FIELD_PASSCOUNT, FIELD_PASSCOUNT_CONFUSION);
				SuperShopperReportRecord.confusionNames.put(FIELD_RECORDS, FIELD_RECORDS_CONFUSION);
				SuperShopperReportRecord.confusionNames.put(FIELD_REPORTCOUNT, FIELD_REPORTCOUNT_CONFUSION);

				SuperShopperReportRecord.rawNames.put(FIELD_PASSCOUNT, FIELD_PASSCOUNT);
				SuperShopperReportRecord.rawNames.put(FIELD_RECORDS, FIELD_RECORDS);
				SuperShopperReportRecord.rawNames.put(FIELD_REPORTCOUNT, FIELD_REPORTCOUNT);

				SuperShopperReportRecord.fieldTypes.put(FIELD_PASSCOUNT, long.class);
				SuperShopperReportRecord.fieldTypes.put(FIELD_RECORDS, List.class);
				SuperShopperReportRecord.fieldTypes.put(FIELD_REPORTCOUNT, long.class);

				// getRecordsObj passes this array to JsonConverter as the element type for the
				// records list.
				SuperShopperReportRecord.genericFieldTypes.put(FIELD_RECORDS, new Class<?>[] { SuperShopperReportItem.class });

			}
		}
	}
	public static Class<?>[] _getGenricFieldTypeStatic(String fld) {
		// A null name or a field with no entry, such as passCount, returns null.
		if (fld==null)
			return null;
		initMaps();
		return SuperShopperReportRecord.genericFieldTypes.get(fld);
	}
	/** generic构造函数*/
	public SuperShopperReportRecord() {

	}
	/** 通用构造函数*/
	public SuperShopperReportRecord(JSONObject json, boolean confused) {
		this(json, confused, false);
	}
	/** SuperShopperReportRecord拷贝构造函数*/
	public SuperShopperReportRecord(JSONObject json, boolean confused, boolean cloned) {
		this();
		// With a null json, convertFrom returns false and the instance stays empty, with
		// jsonObject left null.
		convertFrom(json, confused, cloned);
	}
	/** SuperShopperReportRecord拷贝构造函数*/
	public SuperShopperReportRecord(ConvertibleMessage src) {
		this(src, false, false);
	}
	/** SuperShopperReportRecord拷贝构造函数*/
	public SuperShopperReportRecord(ConvertibleMessage src, boolean copyValue) {
		this(src, copyValue, false);
	}
	/** SuperShopperReportRecord拷贝构造函数*/
	public SuperShopperReportRecord(ConvertibleMessage src, boolean copyValue, boolean touchValue) {
		this();
		// A null or unsupported src leaves the instance empty; the copyValue flag reaches
		// convertFrom as its confusion argument and touchValue as its cloneValue argument.
		convertFrom(src, copyValue, touchValue);
	}
	/** 
	  * 静态方法：从源对象创建实例，失败返回null
	  */
	public static SuperShopperReportRecord createFrom(JSONObject src, boolean confused) {
		return createFrom((Object)src, confused, false);
	}
	/** 
	  * 静态方法：从源对象创建实例，失败返回null
	  */
	public static SuperShopperReportRecord createFrom(JSONObject src, boolean confused, boolean cloned) {
		return createFrom((Object)src, confused, cloned);
	}
	/** 
	  * 静态方法：从源对象创建实例，失败返回null
	  */
	public static SuperShopperReportRecord createFrom(ConvertibleMessage src) {
		return createFrom((Object)src, false, false);
	}
	/** 
	  * 静态方法：从源对象创建实例，失败返回null
	  */
	public static SuperShopperReportRecord createFrom(ConvertibleMessage src, boolean copyValue) {
		return createFrom((Object)src, copyValue, false);
	}
	/** 
	  * 静态方法：从源对象创建实例，失败返回null
	  */
	public static SuperShopperReportRecord createFrom(ConvertibleMessage src, boolean copyValue, boolean touchValue) {
		return createFrom((Object)src, copyValue, touchValue);
	}
	/** 
	  * 静态方法：从源对象（JSONObject、ConvertibleMessage或JSON字符串）创建实例，失败返回null
	  */
	public static SuperShopperReportRecord createFrom(Object objSrc, boolean cloneValue, boolean confusedValue) {
		SuperShopperReportRecord dto = new SuperShopperReportRecord();
		// The new instance is returned only when convertFrom succeeds; for example
		// createFrom("[1]") returns null because the text does not begin with "{".
		boolean result = dto.convertFrom(objSrc, cloneValue, confusedValue);
		return result ? dto : null;
	}
	/** 
	  * 静态方法：从JSON字符串创建实例，失败返回null
	  */
	public static SuperShopperReportRecord createFrom(String json) {
		return createFrom((Object)json, false, false);
	}
	/** 
	  * 静态方法：从JSON字符串创建实例，失败返回null
	  */
	public static SuperShopperReportRecord createFrom(String json, boolean ignoreError) {
		return createFrom((Object)json, ignoreError, false);
	}
	/** 
	  * 静态方法：从JSON字符串创建实例，失败返回null
	  */
	public static SuperShopperReportRecord createFrom(String json, boolean ignoreError, boolean ignoreExTypes) {
		return createFrom((Object)json, ignoreError, ignoreExTypes);
	}


	/**
	 * While null, the getters return 0 or null and each setter creates an empty object first.
	 */
	protected JSONObject jsonObject; // 底层JSON数据，可能为null
	protected boolean changed; // 如jsonObject变更时，为true
	protected ChangeObserver observer;

	/**
	 * Created on the first non-null putCached; ConcurrentHashMap rejects null values, so putCached
	 * removes the entry instead of storing null.
	 */
	private ConcurrentHashMap<String, Object> valueCache = null;


	/** 获取字段passCount的值，带缓存 -- "passCount"
	  */
	public long getPassCount() {
		// Returns 0 without touching the cache when there is no backing JSON.
		if (jsonObject == null) return 0;
		Long value = (Long)getCached(FIELD_PASSCOUNT);
		if (value != null) {
			return (long)value;
		}

		// A missing or unconvertible field gives null, which putCached does not store, so such a
		// field is read again from the JSON on every call.
		value = getPassCountObj(jsonObject);
		putCached(FIELD_PASSCOUNT, value);
		return value != null ? (long)value : 0;
	}
	
	/** 获取字段reportCount的值，带缓存 -- "reportCount"
	  */
	public long getReportCount() {
		if (jsonObject == null) return 0;
		Long value = (Long)getCached(FIELD_REPORTCOUNT);
		if (value != null) {
			return (long)value;
		}

		value = getReportCountObj(jsonObject);
		putCached(FIELD_REPORTCOUNT, value);
		return value != null ? (long)value : 0;
	}
	
	/** 获取字段records的值，带缓存 -- "records"
	  */
	@SuppressWarnings("unchecked")
	public List<SuperShopperReportItem> getRecords() {
		// No backing JSON gives null, not an empty list.
		if (jsonObject == null) return null;
		List<SuperShopperReportItem> value = (List<SuperShopperReportItem>)getCached(FIELD_RECORDS);
		if (value != null)
			return value;

		// The converted list is cached, so repeated calls return the same list object until a
		// setter, merge or reload replaces the cache entry.
		value = getRecordsObj(jsonObject);
		putCached(FIELD_RECORDS, value);
		return value == null ? null : value;
	}
	
	/** 设置字段passCount -- "passCount"
	  * @param passCount
	  */
	public void setPassCount(long passCount) {
		// Order: mark changed, make sure the JSON exists, update the cache, write the JSON, then
		// notify, so the observer sees both stores already holding the new value.
		changed = true;
		ensureJsonObject();
		putCached(FIELD_PASSCOUNT, Long.valueOf(passCount));
		// The class qualifier selects the static two-argument overload rather than this instance
		// setter.
		SuperShopperReportRecord.setPassCount(passCount, jsonObject);
		if (observer != null) { observer.onChanged(FIELD_PASSCOUNT); }
	}
	/** 设置字段reportCount -- "reportCount"
	  * @param reportCount
	  */
	public void setReportCount(long reportCount) {
		changed = true;
		ensureJsonObject();
		putCached(FIELD_REPORTCOUNT, Long.valueOf(reportCount));
		SuperShopperReportRecord.setReportCount(reportCount, jsonObject);
		if (observer != null) { observer.onChanged(FIELD_REPORTCOUNT); }
	}
	/** 设置字段records -- "records"
	  * @param records
	  */
	public void setRecords(List<SuperShopperReportItem> records) {
		changed = true;
		ensureJsonObject();
		// The caller's list itself is cached, while the JSON array written below is built once
		// from the items present at this call.
		putCached(FIELD_RECORDS, records);
		SuperShopperReportRecord.setRecords(records, jsonObject);
		if (observer != null) { observer.onChanged(FIELD_RECORDS); }
	}


	/** 从JSONObject对象中获取字段passCount的值 -- "passCount"
	  * @param jsonObject 待读取的请求/响应包对象.
	  * @return 字段值，不存在时为0
	  */
	public static long getPassCount(JSONObject jsonObject) {
		Long value = getPassCountObj(jsonObject);
		return value != null ? (long)value : 0;
	}
	
	/** 从JSONObject对象中获取字段reportCount的值 -- "reportCount"
	  * @param jsonObject 待读取的请求/响应包对象.
	  * @return 字段值，不存在时为0
	  */
	public static long getReportCount(JSONObject jsonObject) {
		Long value = getReportCountObj(jsonObject);
		return value != null ? (long)value : 0;
	}
	
	/** 从JSONObject对象中获取字段records的值 -- "records"
	  * @param jsonObject 待读取的请求/响应包对象.
	  * @return 字段值，不存在时为null
	  */
	public static List<SuperShopperReportItem> getRecords(JSONObject jsonObject) {
		List<SuperShopperReportItem> value = getRecordsObj(jsonObject);
		return value == null ? null : value;
	}

	/** 从数据源的底层JSON对象中获取字段passCount的值，数据源为null时为0 */
	public static long passCountFrom(RpcJsonSource source) {
		// A null source short-circuits to null, which then becomes 0.
		Long value = source == null ? null : getPassCountObj(source._getRpcJSONObject());
		return value != null ? (long)value : 0;
	}

	/** 从数据源的底层JSON对象中获取字段records的值，数据源为null时为null */
	public static List<SuperShopperReportItem> recordsFrom(RpcJsonSource source) {
		List<SuperShopperReportItem> value = source == null ? null : getRecordsObj(source._getRpcJSONObject());
		return value == null ? null : value;
	}

	/** 从数据源的底层JSON对象中获取字段reportCount的值，数据源为null时为0 */
	public static long reportCountFrom(RpcJsonSource source) {
		Long value = source == null ? null : getReportCountObj(source._getRpcJSONObject());
		return value != null ? (long)value : 0;
	}
	
	/** 对请求包对象设置passCount属性为passCount -- "passCount"
	  * @param passCount
	  * @param jsonObject 待修改的请求包内容JSONObject对象.
	  */
	public static void setPassCount(long passCount, JSONObject jsonObject) {
		try {
			// A null jsonObject is skipped; any exception is printed and swallowed, so the caller
			// gets no failure signal.
			if (jsonObject != null)
				jsonObject.put(FIELD_PASSCOUNT, Long.valueOf(passCount));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/** 对请求包对象设置reportCount属性为reportCount -- "reportCount"
	  * @param reportCount
	  * @param jsonObject 待修改的请求包内容JSONObject对象.
	  */
	public static void setReportCount(long reportCount, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put(FIELD_REPORTCOUNT, Long.valueOf(reportCount));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/** 对请求包对象设置records属性为records，records为null时移除该字段 -- "records"
	  * @param records
	  * @param jsonObject 待修改的请求包内容JSONObject对象.
	  */
	public static void setRecords(List<SuperShopperReportItem> records, JSONObject jsonObject) {
		try {
			if (jsonObject != null) {
				// A null list removes the key, so a later getRecordsObj finds no field and returns
				// null.
				if (records == null) {
					jsonObject.remove(FIELD_RECORDS);
					return;
				}

				JSONArray array = records == null ? null : new JSONArray();
				if (records != null) {
					// Each item is replaced by its own _getAsObject(false) form; null entries stay
					// null, so the array keeps the list's length and positions.
					for (SuperShopperReportItem obj : records) {
						Object item = obj == null ? null : obj._getAsObject(false);
						array.add(item);
					}
				}
				jsonObject.put(FIELD_RECORDS, array);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** 返回字段的JSON域名（混淆字段时应采用的域名） */
	public String _getConfusionName(String jsonName) {
		initMaps();
		// For the three known fields this returns the same name; any other name returns null.
		String confusionName = SuperShopperReportRecord.confusionNames.get(jsonName);
		return confusionName == null ? null : confusionName;
	}
	/** 返回JSON域名对应的原始字段名称 */
	public String _getRawName(String confusionName) {
		initMaps();
		String rawName = SuperShopperReportRecord.rawNames.get(confusionName);
		return rawName == null ? null : rawName;
	}
	/** 将字段fieldName的值对象更新为obj，转换失败时返回false */
	public boolean _setField(String fieldName, Object obj) {
		// changed is set and the cache entry dropped before the conversion runs, so both remain
		// that way even when this method returns false.
		changed = true;
		ensureJsonObject();
		// The cache entry is dropped first, so the next typed getter re-reads and converts the new
		// JSON value. A null obj is stored as null.
		putCached(fieldName, null);
		try {
			// The value is converted from its runtime class; on JSONException the method returns
			// false and the observer is not called.
			jsonObject.put(fieldName, obj == null ? null : JsonConverter.objectToJSONObject(obj, obj.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		if (observer != null) {
			observer.onChanged(fieldName);
		}

		return true;
	}

	/** 直接替换底层JSONObject对象 */
	public SuperShopperReportRecord _setJSONObject(JSONObject json) {
		// Clearing first keeps the getters from returning values converted from the previous
		// object; changed and the observer are left untouched.
		clearCached();
		jsonObject = json;
		return this;
	}
	/** 设置内容变化观察者 */
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	/** 获取原始Json格式，不过需要小心篡改；优先通过_getAsObject()公共接口方法获取简化书写的JSON-OBJECT表现形式*/
	public JSONObject _getRawJSONObject() {
		// This is the live backing object, so edits made through it bypass the cache and the
		// observer.
		return jsonObject;
	}

	/** 获取整个底层JSON对象，应小心属性内容改变时的修改监听等*/
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	/** 获取字段对应的值对象，底层JSON对象为空时返回null */
	@Override
	public Object _getField(String fieldName) {
		// Returns the stored JSON value as is, without conversion or the cache.
		return jsonObject == null ? null : jsonObject.get(fieldName);
	}

	/** 这里本身还是一对象，无专指字段；本方法实质就是_getAsJsonObject(false)*/
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}
	/** 这里本身还是一对象，无专指字段；本方法实质就是_getAsObject(false, confused)*/
	public JSONObject _getAsJsonObject(boolean confused) {
		// The cast holds because each branch of _getAsObject returns the backing JSONObject, its
		// clone or the result of toConfusionObject.
		return (JSONObject)_getAsObject(false, confused);
	}
	/** 将默认字段的值转换为Number，无默认字段或转换失败时返回null */
	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this method returns null.
		String fieldName = _getDefalutField();
		if (fieldName == null)
			return null;
		try {
			return (Number) JsonConverter.jsonObjectToObject(_getField(fieldName), Number.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	/** 获取底层JSON对象（非混淆、不克隆）*/
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}
	/** 获取底层JSON对象（不克隆），confused为true时返回混淆形式 */
	@Override
	public Object _getAsObject(boolean confused) {
		return _getAsObject(confused, false);
	}
	/** 获取底层JSON对象，底层对象为空时先创建；confused为true时返回混淆形式，cloneValue为true时返回副本 */
	@Override
	public Object _getAsObject(boolean confused, boolean cloneValue) {
		if (jsonObject == null) {
			// The object created here becomes the backing object, so with cloneValue false the
			// caller receives and edits this instance's own JSON.
			ensureJsonObject();
			return cloneValue ? jsonObject.clone() : jsonObject;
		}
		if (!confused)
			return cloneValue ? jsonObject.clone() : jsonObject;
		// Only reached with a non-null jsonObject and confused true; toConfusionObject returns the
		// same object or a clone, since the names match.
		return toConfusionObject(jsonObject, cloneValue);
	}
	/** 将默认字段的值转换为String，无默认字段或转换失败时返回null */
	@Override
	public String _getAsString() {
		// As in _getAsNumber, the missing default field makes this return null.
		String fieldName = _getDefalutField();
		if (fieldName == null)
			return null;
		try {
			return (String) JsonConverter.jsonObjectToObject(_getField(fieldName), String.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/** 
	  * 封装的includeGenericFieldsType动态获取接口
	  * @return 当字段为Map/List等泛型容器类对象时，动态获取字段包含的扩展对象类型数组
	  */
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return SuperShopperReportRecord._getGenricFieldTypeStatic(fieldName);
	}

	/** 默认字段名称，本类没有默认字段 */
	public String _getDefalutField() {
		return null;
	}

	/** 根据对象字段名称返回字段所属类型 -- 类标准接口方法*/
	public Class<?> _getFieldType(String fieldName) {
		if (fieldName == null)
			return null;
		initMaps();
		return SuperShopperReportRecord.fieldTypes.get(fieldName);
	}

	/** 返回所有字段名称 */
	public Set<String> _getAllFields() {
		initMaps();
		// Returns a live keySet view of the shared static map, holding the three field names.
		return SuperShopperReportRecord.confusionNames.keySet();
	}


	/** 类标准内容编码*/
	public String toString() {
		// No backing JSON prints as "{}"; DisableCircularReferenceDetect makes fastjson write
		// repeated references in full instead of "$ref" paths.
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}

	/** 复制，返回对象类型Object*/
	@Override
	public Object clone() {
		// The copy is built from a clone of the backing JSON, so edits to either instance's JSON
		// do not reach the other; observer, cache and changed start fresh, and a null jsonObject
		// yields an empty copy.
		return new SuperShopperReportRecord(jsonObject, false, true);
	}
	/** 返回对象类型为自己本身的副本*/
	public SuperShopperReportRecord cloneThis() {
		return (SuperShopperReportRecord)this.clone();
	}


	/**
	  * 从数据对象中读取数据
	  * @param dataObject 待读取的数据对象，可以是JSONObject、ConvertibleMessage或JSON字符串
	  * @return 成功返回true，否则返回false
	  */
	@Override
	public boolean convertFrom(Object dataObject) {
		return convertFrom(dataObject, false, false);
	}

	/**
	  * 从数据对象中读取数据
	  * @param dataObject 待读取的数据对象，可以是JSONObject、ConvertibleMessage或JSON字符串
	  * @param confusion 是否使用混淆名称读取
	  * @return 成功返回true，否则返回false
	  */
	@Override
	public boolean convertFrom(Object dataObject, boolean confusion) {
		return convertFrom(dataObject, confusion, false);
	}

	/**
	  * 从数据对象中读取数据
	  * @param dataObject 待读取的数据对象，可以是JSONObject、ConvertibleMessage或JSON字符串
	  * @param confusion 是否使用混淆名称读取
	  * @param cloneValue 是否克隆数据，否则直接引用
	  * @return 成功返回true，否则返回false
	  */
	public boolean convertFrom(Object dataObject, boolean confusion, boolean cloneValue) {
		if (dataObject == null)
			return false;

		// changed is cleared for any non-null input, including one of an unsupported type that
		// ends in false.
		changed = false;
		JSONObject json = null;
		if (dataObject instanceof JSONObject) {
			// The cache is cleared only on paths that replace jsonObject, so an unsupported input
			// keeps the previous data and cache.
			clearCached();
			json = (JSONObject)dataObject;
			if (confusion)
				json = confusionToRawObject(json, cloneValue);
			else
				json = cloneValue ? json.clone() : json;
			jsonObject = json;
			return true;
		}
		else if (dataObject instanceof ConvertibleMessage) {
			clearCached();
			// The source is asked for its raw form, cloned if requested, and the confusion flag is
			// not used on this path; with cloneValue false both instances share one JSONObject.
			Object obj = ((ConvertibleMessage)dataObject)._getAsObject(false, cloneValue);
			json = (JSONObject)obj;
			jsonObject = json;
			return true;
		}
		else if (dataObject instanceof String) {
			String str = (String)dataObject;
			// Only text that begins with "{" is parsed. Leading whitespace or a JSON array returns
			// false, and so does malformed text, so the createFrom String overloads return null.
			if (str.startsWith("{")) {
				clearCached();
				try {
					// parseObject builds a new object, so cloning it again below only copies fresh
					// data.
					json = JSONObject.parseObject(str);
				} catch (JSONException e) {
					e.printStackTrace();
					// On malformed text the cache is already cleared but jsonObject still holds
					// the old data.
					return false;
				}
				if (confusion)
					json = confusionToRawObject(json, cloneValue);
				else
					json = cloneValue ? json.clone() : json;
				jsonObject = json;
				return true;
			}
		}

		return false;
	}
	
	/**
	  * 从对象的混淆形式中读取数据
	  * @param superMsg 数据来源对象，为null时使用自身
	  */
	public boolean convertFromSuper(ConvertibleMessage superMsg) {
		// With a null argument the instance reloads its own confused form, which is its own
		// backing object because the names match.
		if (superMsg == null) superMsg = this;

		return convertFrom(superMsg._getAsObject(true), true);
	}
	
	/**
	  * 拷贝本对象的数据到对象dstConvertibleMessage中
	  */
	public boolean convertTo(ConvertibleMessage dstConvertibleMessage) {
		return convertTo(dstConvertibleMessage, false);
	}

	/**
	  * 拷贝本对象的数据到对象dstConvertibleMessage中
	  * @param dstConvertibleMessage 目标对象，为null时返回false
	  * @param cloneValue 是否克隆数据，否则直接引用
	  */
	public boolean convertTo(ConvertibleMessage dstConvertibleMessage, boolean cloneValue) {
		if (dstConvertibleMessage == null)
			return false;
		else
			return dstConvertibleMessage.convertFrom(jsonObject, false, cloneValue);
	}
	

	/** 从JSONObject对象中读取字段passCount的值，不存在或出错时返回null */
	public static Long getPassCountObj(JSONObject jsonObject) {
		Long value = null;
		try {
			Object obj = jsonObject==null?null:jsonObject.get(FIELD_PASSCOUNT);
			// Any exception is printed and swallowed, so a conversion failure returns null just
			// like a missing field.
			value = (Long) JsonConverter.jsonObjectToObject(obj, Long.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}
	/** 从JSONObject对象中读取字段reportCount的值，不存在或出错时返回null */
	public static Long getReportCountObj(JSONObject jsonObject) {
		Long value = null;
		try {
			Object obj = jsonObject==null?null:jsonObject.get(FIELD_REPORTCOUNT);
			value = (Long) JsonConverter.jsonObjectToObject(obj, Long.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}
	/** 从JSONObject对象中读取字段records的值，不存在或出错时返回null */
	@SuppressWarnings("unchecked")
	public static List<SuperShopperReportItem> getRecordsObj(JSONObject jsonObject) {
		List<SuperShopperReportItem> value = null;
		try {
			Object obj = jsonObject==null?null:jsonObject.get(FIELD_RECORDS);
			// The records element type from genericFieldTypes is passed along so the list entries
			// are converted as SuperShopperReportItem.
			value = (List<SuperShopperReportItem>) JsonConverter.jsonObjectToObject(obj, List.class, _getGenricFieldTypeStatic(FIELD_RECORDS), 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}

	/** 返回对象内容是否变化过*/
	public boolean hasChanged() {
		return changed;
	}

	/** 将sourceJSONObject中的所有字段合入本对象*/
	public boolean merge(JSONObject sourceJSONObject, boolean confusion) {
		if (sourceJSONObject == null)
			return false;

		// changed is set and the cache cleared before copying, so later reads convert the merged
		// values.
		changed = true;
		try {
			clearCached();
			if (confusion) {
				JSONObject tjo = confusionToRawObject(sourceJSONObject, false);
				sourceJSONObject = tjo;
			}
			ensureJsonObject();
			// Keys are copied one by one, replacing existing values with the same key; values are
			// shared, not cloned.
			for (String key : sourceJSONObject.keySet()) {
				Object value = sourceJSONObject.get(key);
				jsonObject.put(key, value);
			}
			// The observer is notified once with a null field name, since any number of fields may
			// have changed.
			if (observer != null) { observer.onChanged(null); }
			return true;
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/** 将sourceMessage的所有字段合入本对象*/
	public boolean merge(ConvertibleMessage sourceMessage) {
		if (sourceMessage == null)
			return false;

		// The source's raw form is merged with confusion false, so its keys are used unchanged.
		JSONObject jsonObject = (JSONObject)sourceMessage._getAsObject(false);
		return merge(jsonObject, false);
	}

	/** 从缓存中获取字段值，未缓存时返回null*/
	protected Object getCached(String field) {
		return valueCache==null?null:valueCache.get(field);
	}
	/** 确保底层JSONObject对象存在*/
	protected void ensureJsonObject() {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}
	/** 记录被更新的值或命中后更新的值，值为null时移除缓存*/
	protected void putCached(String field, Object value) {
		// No map is created just to remove an entry, so a null value with no cache is a no-op.
		if (valueCache == null) {
			if (value == null)
				return;
			valueCache = new ConcurrentHashMap<String, Object>();
		}

		// A null value removes the key, which also forces the next getter to re-read the JSON.
		if (value != null) {
			valueCache.put(field, value);
		}
		else {
			valueCache.remove(field);
		}
	}
	protected void clearCached() {
		// The map is kept and only emptied, so later putCached calls reuse it.
		if (valueCache != null)
			valueCache.clear();
	}

	/**
	  * 将混淆字段名的JSONObject转换为原始字段名的对象；本类字段名未混淆，内容不变
	  * @param json 混淆数据
	  * @param cloneValue 是否克隆，否则直接引用
	  * @return 原始字段名的Json对象，json为null时返回null
	  */
	public JSONObject confusionToRawObject(JSONObject json, boolean cloneValue) {
		if (json == null) return null;
		// Only a non-null json is cloned; with cloneValue false the caller gets the same object
		// back.
		return cloneValue ? json.clone() : json;
	}

	/**
	  * 将JSONObject数据转换为混淆字段名的对象；本类字段名未混淆，内容不变
	  * @param json 原始数据
	  * @param cloneValue 是否克隆，否则直接引用
	  * @return 混淆字段名的Json对象，json为null时返回null
	  */
	public JSONObject toConfusionObject(JSONObject json, boolean cloneValue) {
		if (json == null) return null;
		// Mirrors confusionToRawObject, because the confused and raw names are identical in this
		// class.
		return cloneValue ? json.clone() : json;
	}
	
	/** 获取序列化（Json格式）后的字符串*/
	public String toJSONString() {
		// Same text as toString, including "{}" when there is no backing JSON.
		return toString();
	}

}
