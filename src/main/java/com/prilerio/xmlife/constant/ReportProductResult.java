/*
 * Wraps a fastjson JSONObject as a message with two fields, an int "code" and a String "picture",
 * and converts it to and from other ConvertibleMessage objects, JSON strings and raw JSONObjects.
 * The JSONObject in jsonObject is the only store of field data. The typed getters read through a
 * per-instance ConcurrentHashMap cache, which each write path shown here either clears or updates,
 * so setters, _setField and merge must keep the two in step. Static field metadata is built once,
 * lazily, by initMaps under the class lock before any lookup. Writes set the changed flag and
 * notify an optional ChangeObserver with the field name, or with null after a merge; the static
 * get/set helpers do the same reads and writes on any JSONObject and are reused by the instance
 * accessors.
 */
package com.prilerio.xmlife.constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReportProductResult implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	public static final String FIELD_CODE = "code";
	public static final String FIELD_PICTURE = "picture";
	public static final String FIELD_CODE_CONFUSION = "code";
	public static final String FIELD_PICTURE_CONFUSION = "picture";
	/**
	 * initMaps creates this map empty and nothing fills it, so _getGenricFieldTypeStatic returns
	 * null for every name.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	/**
	 * Maps each field name to its Java type; it is assigned last among the maps that initMaps
	 * checks, and its being null is how initMaps tells that setup has not run yet.
	 */
	private static HashMap<String,Class<?>> fieldTypes=null;
	/**
	 * rawNames and confusionNames map each of the two field names to itself, so converting names
	 * in either direction gives back the same name.
	 */
	private static HashMap<String,String> rawNames=null;
	private static HashMap<String,String> confusionNames=null;
	/**
	 * Set to true by the setters, _setField and merge; convertFrom resets it to false for any
	 * non-null input, even one it then rejects.
	 */
	protected boolean changed;
	/**
	 * Backing store for all field values; it may stay null until ensureJsonObject or a successful
	 * convertFrom, and it is shared with the caller's object unless a deep copy was asked for.
	 */
	protected JSONObject jsonObject;
	protected ChangeObserver observer;
	/**
	 * Holds already-converted field values by field name; putCached creates it only when a first
	 * non-null value is stored.
	 */
	private ConcurrentHashMap<String, Object> cache;

	/**
	 * Leaves jsonObject null, so getters return 0 or null until the first write creates the JSON
	 * store.
	 */
	public ReportProductResult() {
		cache = null;
	}

	public ReportProductResult(JSONObject obj, boolean isConfusion) {
		this(obj, isConfusion, false);
	}

	public ReportProductResult(JSONObject jsonObject, boolean isConfusion,
			boolean isDeepCopy) {
		this();
		// The boolean result is ignored, so a null source leaves an empty instance here, whereas
		// createFrom returns null in that case.
		convertFrom(jsonObject, isConfusion, isDeepCopy);

	}

	/**
	 * 将另一个消息体转换为ReportProductResult
	 * 
	 * @param frm
	 *            源消息体
	 */
	public ReportProductResult(ConvertibleMessage frm) {
		this(frm, false, false);
	}

	/**
	 * 将另一个消息体转换为ReportProductResult
	 * 
	 * @param frm
	 *            源消息体
	 * @param isConfusion
	 *            是否是混淆类型
	 */
	public ReportProductResult(ConvertibleMessage frm, boolean isConfusion) {
		this(frm, isConfusion, false);
	}

	/**
	 * 将另一个消息体转换为ReportProductResult
	 * 
	 * @param frm
	 *            源消息体
	 * @param isConfusion
	 *            是否是混淆类型
	 * @param isDeepCopy
	 *            是否需要深层复制
	 */
	public ReportProductResult(ConvertibleMessage frm, boolean isConfusion,
			boolean isDeepCopy) {
		this();
		// An unsupported source type leaves this instance empty instead of failing, because the
		// result of convertFrom is discarded.
		convertFrom(frm, isConfusion, isDeepCopy);
	}

	/**
	 * Returns null for a null name; otherwise it runs initMaps first so the lookup never meets an
	 * uninitialized map.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String name) {
		if (name == null) {
			return null;
		}
		initMaps();
		
		return genericFieldTypes.get(name);
	}
	/**
	 * Synchronizing on the class and testing fieldTypes inside the lock makes setup run once, even
	 * when several threads make their first lookup at the same time.
	 */
	private static void initMaps(){
		synchronized (ReportProductResult.class) {
			if (fieldTypes == null){
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				{// 初始化代码映射
					confusionNames=new HashMap<String, String>() ;
					rawNames=new HashMap<String, String>();
					confusionNames.put("code","code");
					confusionNames.put("picture","picture");
					rawNames.put("code","code");
					rawNames.put("picture","picture");
					fieldTypes.put("code", int.class);
					fieldTypes.put("picture", String.class);
				}
			}
		}
	}
	
	/**
	 * 获取RpcJsonSource的code
	 * 
	 * @param rpcJsonSource
	 *            RPC服务
	 * @return 获取RpcJsonSource的code
	 */
	public static int codeFrom(RpcJsonSource rpcJsonSource) {
		// Gives 0 when the source is null, has no JSON, or its code is missing or cannot be
		// converted.
		Integer code = null;
		if (rpcJsonSource != null) {
			code = getCodeObj(rpcJsonSource._getRpcJSONObject());
		}
		return code != null ? code : 0;
	}

	/**
	 * 根据一个JsonObject字典创建一个ReportProductResult实例
	 * 
	 * @param jsonObject
	 * @param isConfusion
	 * @return
	 */
	public static ReportProductResult createFrom(JSONObject jsonObject,
			boolean isConfusion) {
		return createFrom(jsonObject, isConfusion, false);
	}

	/**
	 * 根据一个JsonObject字典创建一个ReportProductResult实例
	 * 
	 * @param jsonObject
	 * @param isConfusion
	 * @param isDeepCopy
	 * @return
	 */
	public static ReportProductResult createFrom(JSONObject jsonObject,
			boolean isConfusion, boolean isDeepCopy) {
		// The cast to Object selects the general overload; without it this call would resolve to
		// this same method and recurse without end.
		return createFrom((Object) jsonObject, isConfusion, isDeepCopy);
	}

	/**
	 * 基于另一个消息体创建一个ReportProductResult实例
	 * 
	 * @param frm
	 *            源消息体
	 * @return 基于另一个消息体创建的实例
	 */
	public static ReportProductResult createFrom(ConvertibleMessage frm) {
		return createFrom(frm, false, false);
	}

	/**
	 * 基于另一个消息体创建一个ReportProductResult实例
	 * 
	 * @param frm
	 * @param isComfusion
	 *            是否是混淆类型
	 * @return 基于另一个消息体创建的实例
	 */
	public static ReportProductResult createFrom(ConvertibleMessage frm,
			boolean isComfusion) {
		return createFrom(frm, isComfusion, false);
	}

	/**
	 * 基于另一个消息体创建一个ReportProductResult实例
	 * 
	 * @param frm
	 *            源消息体
	 * @param isComfusion
	 *            是否是混淆类型
	 * @param isDeepCopy
	 *            是否需要深层复制
	 * @return 基于另一个消息体创建的实例
	 */
	public static ReportProductResult createFrom(ConvertibleMessage frm,
			boolean isComfusion, boolean isDeepCopy) {
		// Casting to Object routes to the general overload rather than back into this one.
		return createFrom((Object) frm, isComfusion, isDeepCopy);
	}

	/**
	 * 基于另一个对象创建一个ReportProductResult实例
	 * 
	 * @param frm
	 *            源对象
	 * @param isComfusion
	 *            是否是混淆类型
	 * @param isDeepCopy
	 *            是否需要深层复制
	 * @return 基于另一个对象创建的实例
	 */
	public static ReportProductResult createFrom(Object frm, boolean isComfusion,
			boolean isDeepCopy) {
		// Returns null whenever convertFrom rejects the input: null, a String not starting with
		// "{", or an unsupported type. For example, createFrom("abc") gives null, while
		// createFrom("{\"code\":3}") gives an instance whose getCode() is 3.
		ReportProductResult obj = new ReportProductResult();
		return obj.convertFrom(frm, isComfusion, isDeepCopy) ? obj : null;
	}

	/**
	 * 基于另一个字符串创建一个ReportProductResult实例
	 * 
	 * @param frm
	 *            源字符串
	 * @return 基于另一个字符串创建的实例
	 */
	public static ReportProductResult createFrom(String frm) {
		return createFrom(frm, false, false);
	}

	/**
	 * 基于另一个字符串创建一个ReportProductResult实例
	 * 
	 * @param frm
	 *            源字符串
	 * @param isComfusion
	 *            是否是混淆类型
	 * @return 基于另一个字符串创建的实例
	 */
	public static ReportProductResult createFrom(String frm, boolean isComfusion) {
		return createFrom(frm, isComfusion, false);
	}

	/**
	 * 基于另一个字符串创建一个ReportProductResult实例
	 * 
	 * @param frm
	 *            源字符串
	 * @param isComfusion
	 *            是否是混淆类型
	 * @param isDeepCopy
	 *            是否需要深层复制
	 * @return 基于另一个字符串创建的实例
	 */
	public static ReportProductResult createFrom(String frm, boolean isComfusion,
			boolean isDeepCopy) {
		// The cast keeps this call from resolving to the String overload itself.
		return createFrom((Object) frm, isComfusion, isDeepCopy);
	}

	/**
	 * 从json对象中获取参数code对应的值
	 * 
	 * @param jsonObject
	 *            被获取的JSONObject实例
	 * @return 参数code对应的值，没有时为0
	 */
	public static int getCode(JSONObject jsonObject) {
		// A missing or unconvertible code becomes 0, so callers cannot tell it apart from a stored
		// 0; use getCodeObj when that matters.
		Integer fieldObj = getCodeObj(jsonObject);
		return fieldObj != null ? fieldObj : 0;
	}

	/**
	 * 从json对象中获取参数code对应的值
	 * 
	 * @param jsonObject
	 *            被获取的JSONObject实例
	 * @return 参数code对应的值
	 */
	public static Integer getCodeObj(JSONObject jsonObject) {

		Integer _rtnVal = null;
		try {
			// Any exception from the conversion is printed and swallowed, leaving the result null.
			_rtnVal = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("code"), Integer.class, null, 0, false);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return _rtnVal;
	}
	
	/**
	 * 从json对象中获取参数picture对应的值
	 * 
	 * @param jsonObject
	 *            被获取的JSONObject实例
	 * @return 参数picture对应的值
	 */
	public static String getPicture(JSONObject jsonObject) {
		String fieldObj = getPictureObj(jsonObject);
		return fieldObj != null ? fieldObj : null ;
	}

	/**
	 * 从json对象中获取参数picture对应的值
	 * 
	 * @param jsonObject
	 *            被获取的JSONObject实例
	 * @return 参数picture对应的值
	 */
	public static String getPictureObj(JSONObject jsonObject) {

		String _rtnVal = null;
		try {
			// As with code, conversion failures are printed and turned into a null result.
			_rtnVal = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("picture"),
					String.class, null, 0, false);
		} catch (Exception e) {

			e.printStackTrace();
		}
		return _rtnVal;
	}
	
	/**
	 * 获取被获取的对象实例解析之后的picture参数的值
	 * 
	 * @param rpcJsonSource
	 *            被获取的对象实例
	 * @return 被获取的对象实例解析之后的picture参数的值
	 */
	public static String pictureFrom(RpcJsonSource rpcJsonSource) {
		String fieldObj = null;
		if (rpcJsonSource != null) {
			fieldObj = getPictureObj(rpcJsonSource._getRpcJSONObject());
		}
		return fieldObj != null ? fieldObj : null;
	}

	/**
	 * 将code参数的值放入json对象中
	 * @param jsonObject
	 *            json对象
	 */
	public static void setCode(int fieldValue, JSONObject jsonObject) {
		// A null target is skipped silently; an int is always stored, so this never removes the
		// key.
		if (jsonObject != null) {
			try {
				jsonObject.put("code", fieldValue);

			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 将picture参数的值放入json对象中
	 * @param jsonObject
	 *            json对象
	 */
	public static void setPicture(String fieldValue, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				// A null value removes the key instead of storing JSON null, so a later read
				// yields null either way.
				if (fieldValue == null) {
					jsonObject.remove("picture");
				} else {
					jsonObject.put("picture", fieldValue);
				}

			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public Set<String> _getAllFields() {
		// Returns the live key set of the class-wide map, so removing from it would change the
		// metadata for all instances.
		initMaps();
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean isDeepCopy) {
		// Passes isRaw as false, so the result is the held object itself, or a clone of it when
		// isDeepCopy is set.
		return (JSONObject) _getAsObject(false, isDeepCopy);
	}

	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this method returns null.
		String name = _getDefalutField();
		if (name == null) {
			return null;
		} else {
			try {
				return (Number) JsonConverter.jsonObjectToObject(
						_getField(name), Number.class, null, 0,
						false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean isRaw) {
		return _getAsObject(isRaw, false);
	}

	@Override
	public Object _getAsObject(boolean isRaw, boolean isDeepCopy) {
		// When there is no store yet, this creates an empty one as a side effect and ignores
		// isRaw. Otherwise a raw request goes through toConfusionObject, which gives the same
		// object or clone as the non-raw path, because the names map to themselves.
		if (jsonObject == null) {
			ensureJsonObject();
			return isDeepCopy ? jsonObject.clone() : jsonObject;
		} else {
			return !isRaw ? (isDeepCopy ? jsonObject.clone() : jsonObject)
					: toConfusionObject(jsonObject, isDeepCopy);
		}
	}

	@Override
	public String _getAsString() {
		// Returns null for the same reason as _getAsNumber: no default field is defined here.
		String name = _getDefalutField();
		if (name == null) {
			return null;
		} else {
			try {
				return (String) JsonConverter.jsonObjectToObject(
						_getField(name), String.class, null, 0,
						false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Returns null for a name that is not one of the two known fields.
	 */
	public String _getConfusionName(String rawName) {
		initMaps();
		String result = confusionNames.get(rawName);
		return result != null ? result : null;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String name) {
		// Reads the JSON directly, bypassing the typed cache and any type conversion.
		return jsonObject == null ? null : jsonObject.get(name);
	}

	@Override
	public Class<?> _getFieldType(String name) {
		if (name == null) {
			return null;
		}
		initMaps();
		return fieldTypes.get(name);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String name) {
		return _getGenricFieldTypeStatic(name);
	}

	/**
	 * Returns the live store, not a copy; edits made through it skip the cache and the changed
	 * flag.
	 */
	public JSONObject _getRawJSONObject() {
		return jsonObject;	
	}

	public String _getRawName(String confuseName) {
		initMaps();
		String result = rawNames.get(confuseName);
		return result != null ? result : null;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	@Override
	public boolean _setField(String name, Object value) {
		// The object is marked changed before the write, so it stays marked even if the put fails.
		changed = true;
		ensureJsonObject();

		// 清除缓存的字段
		putCached(name, null);
		boolean rel = true;
		try {
			// The value is converted with JsonConverter using its runtime class; null is stored as
			// JSON null, unlike setPicture, which removes the key.
			jsonObject.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		// The observer is notified only after a successful store.
		if (observer != null) {
			observer.onChanged(name);
		}
		return rel;
	}

	/**
	 * Replaces the store without copying it and clears the cache; it leaves the changed flag alone
	 * and notifies no observer.
	 */
	public ReportProductResult _setJSONObject(JSONObject obj) {
		clearCache();
		this.jsonObject = obj;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getCached(String name) {
		return cache == null ? null : cache.get(name);
	}

	/**
	 * 确保JsonObject已经创建
	 */
	protected void ensureJsonObject() {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}

	/**
	 * A null value means "remove"; a missing cache is not created just to remove from it. For
	 * example, putCached("code", null) on a fresh instance does nothing.
	 */
	protected void putCached(String name, Object value) {
		if (cache == null) {
			if (value == null) {
				return;
			}
			cache = new ConcurrentHashMap<String, Object>();
		}
		if (value != null) {
			cache.put(name, value);
		} else {
			cache.remove(name);
		}

	}

	protected void clearCache() {
		if (cache != null) {
			cache.clear();
		}
	}

	@Override
	public Object clone() {
		// Deep-copies the store through the constructor; the observer, cache and changed flag are
		// not carried over, and a null store gives an empty clone.
		return new ReportProductResult(jsonObject, false, true);
	}

	public ReportProductResult cloneThis() {
		return (ReportProductResult) clone();
	}

	/**
	 * Because raw and mixed-up names are identical here, this only returns the input or a clone of
	 * it.
	 */
	public JSONObject confusionToRawObject(JSONObject confusionObj,
			boolean isDeepCopy) {
		return confusionObj != null ? (isDeepCopy ? confusionObj
				.clone() : confusionObj) : confusionObj;
	}

	@Override
	public boolean convertFrom(Object frm) {
		return convertFrom(frm, false, false);
	}

	@Override
	public boolean convertFrom(Object frm, boolean isConfusion) {
		return convertFrom(frm, isConfusion, false);
	}

	@Override
	public boolean convertFrom(Object frm, boolean isConfusion,
			boolean isDeepCopy) {
		// Null is rejected before any state changes.
		if (frm == null) {
			return false;
		}
		changed = false;
		// The branches are checked in order: JSONObject, then ConvertibleMessage, then a String.
		// For a ConvertibleMessage, isConfusion is ignored and the source's non-raw object is
		// shared, or cloned when isDeepCopy is set.
		if (frm instanceof JSONObject) {
			clearCache();
			JSONObject jobj = (JSONObject) frm;
			if (!isConfusion) {
				jsonObject = isDeepCopy ? jobj.clone() : jobj;
			} else {
				jsonObject = confusionToRawObject(jobj,
						isDeepCopy);
			}
		} else if (frm instanceof ConvertibleMessage) {
			clearCache();
			jsonObject = (JSONObject) ((ConvertibleMessage) frm)._getAsObject(false,
					isDeepCopy);
		} else if (frm instanceof String && ((String) frm).startsWith("{")) {
			clearCache();
			JSONObject jobj = JSONObject.parseObject((String) frm);
			if (!isConfusion) {
				jsonObject = isDeepCopy ? jobj.clone() : jobj;
			} else {
				jsonObject = confusionToRawObject(jobj,
						isDeepCopy);
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage frm) {
		// With a null argument this re-reads its own raw object, which resets the changed flag and
		// clears the cache while keeping the same store.
		return convertFrom((frm == null ? this : frm)._getAsObject(
				true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage to) {
		return convertTo(to, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage to, boolean isDeepCopy) {
		// The target gets the live store, so without a deep copy both messages share and mutate
		// one JSONObject; a null store makes the target reject it.
		return to != null ? to.convertFrom(jsonObject, false, isDeepCopy)
				: false;
	}

	public int getCode() {
		// A missing store gives 0 without creating one or touching the cache.
		if (jsonObject == null) {
			return 0;
		}
		Integer result = (Integer) getCached(FIELD_CODE);
		// For {"code":5}, the first call converts and caches 5, and later calls return the cached
		// 5. If code is absent, nothing is cached, because putCached ignores null, so each call
		// re-reads the JSON.
		if (result != null) {
			return result;
		} else {
			Integer fieldObj = getCodeObj(jsonObject);
			putCached(FIELD_CODE, fieldObj);
			return fieldObj != null ? fieldObj : 0;
		}
	}
	
	public String getPicture() {
		if (jsonObject == null) {
			return null;
		}
		// Uses the same cache-then-convert path as getCode; an absent picture is never cached and
		// gives null.
		String result = (String) getCached(FIELD_PICTURE);
		if (result != null) {
			return result;
		} else {
			String fieldObj = getPictureObj(jsonObject);
			putCached(FIELD_PICTURE, fieldObj);
			return fieldObj != null ? fieldObj : null;
		}
	}
	
	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Copies top-level entries over the store, replacing existing keys and sharing value
	 * references. For example, merging {"code":2,"picture":"a.png"} into {"code":1} gives
	 * {"code":2,"picture":"a.png"}.
	 */
	public boolean merge(JSONObject o, boolean isConfusion) {
		if (o == null) {
			return false;
		}
		changed = true;
		try {
			clearCache();
			if (isConfusion) {
				o = confusionToRawObject(o, false);
			}
			ensureJsonObject();
			for (String k : o.keySet()) {
				jsonObject.put(k, o.get(k));
			}
			if (observer != null) {
				// A null field name tells the observer that several fields may have changed at
				// once.
				observer.onChanged(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean merge(ConvertibleMessage other) {
		// Takes the other message's non-raw object, so isConfusion is false and no name mapping is
		// applied.
		return other == null ? false : merge(
				(JSONObject) other._getAsObject(false), false);
	}

	public void setCode(int code) {
		changed = true;
		// The store must exist first; otherwise the static setCode would skip a null object and
		// the value would live only in the cache.
		ensureJsonObject();
		putCached(FIELD_CODE, code);
		setCode(code, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_CODE);
		}
	}
	
	public void setPicture(String picture) {
		changed = true;
		ensureJsonObject();
		// A null picture removes both the cache entry and the JSON key.
		putCached(FIELD_PICTURE, picture);
		setPicture(picture, jsonObject);

		if (observer != null) {
			observer.onChanged(FIELD_PICTURE);
		}
	}
	
	public JSONObject toConfusionObject(JSONObject JsonObject,
			boolean isDeepCopy) {
		// Returns the input or its clone unchanged, because the field names map to themselves.
		return JsonObject != null ? (isDeepCopy ? JsonObject
				.clone() : JsonObject) : JsonObject;
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// A missing store prints "{}" without creating one; DisableCircularReferenceDetect writes
		// repeated references in full instead of as fastjson "$ref" markers.
		return jsonObject == null ? "{}" : JSON
				.toJSONString(jsonObject,
						SerializerFeature.DisableCircularReferenceDetect);
	}
	
}
