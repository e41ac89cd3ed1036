/*
 * Wraps a fastjson JSONObject as the single store for a refund record's eight fields (amount,
 * content, createTime, destinationType, id, refId, refIdType and status) and exposes them as typed
 * bean getters and setters. Instance getters read a key through JsonConverter, keep the converted
 * value in a per-object cache, and fall back to 0 or null. Setters write the cache and the
 * JSONObject together, raise the changed flag and notify an optional ChangeObserver. Static
 * helpers do the same reads and writes on any JSONObject or RpcJsonSource. Conversion methods
 * adopt, clone or hand over the backing JSONObject, while name lookups use static maps built
 * lazily under the class lock.
 */
package com.prilerio.xmlife.dto.payment;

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

public class RefundVO implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * 字段名:泛型类型
	 */
	private static HashMap<String, Class<?>[]> genericTypeCache;
	/**
	 * 字段名:字段类型
	 */
	private static HashMap<String, Class<?>> fieldTypes;
	/**
	 * 属性显示名:混淆属性名(原属性名)
	 */
	private static HashMap<String, String> confusionNames;
	/**
	 * 混淆属性名(原属性名):属性显示名
	 */
	private static HashMap<String, String> rawNames;
	/**
	 * Backing store for every field. It stays null until a conversion, _setJSONObject or the first
	 * write through ensureJson, and getters return 0 or null while it is null. It is shared with
	 * its source whenever no clone was requested.
	 */
	protected JSONObject json;
	/**
	 * Set by every setter, by _setField and by merge. It is reset to false only at the start of
	 * convertFrom for a non-null input, even one whose type is then rejected.
	 */
	protected boolean changed;
	/**
	 * Optional listener. It receives the field key after each setter or successful _setField, and
	 * null after a merge.
	 */
	protected ChangeObserver observer;
	/**
	 * Converted values keyed by field name, created lazily on the first non-null put. A key is
	 * present only while its value is non-null, and every conversion or merge clears the map.
	 */
	private ConcurrentHashMap<String, Object> cache;
	/**
	 * JSON key for amount. This and the other FIELD_ keys are used both in the backing JSONObject
	 * and in the static name maps, where each key maps to an identical _CONFUSION value.
	 */
	public static final String FIELD_AMOUNT = "amount";
	/**
	 * Field:amount:Integer(JavaBean:amount)
	 */
	public final static String FIELD_AMOUNT_CONFUSION = "amount";

	public static final String FIELD_CONTENT = "content";
	/**
	 * Field:content:String(JavaBean:content)
	 */
	public final static String FIELD_CONTENT_CONFUSION = "content";

	public static final String FIELD_CREATETIME = "createTime";
	/**
	 * Field:createTime:Long(JavaBean:createTime)
	 */
	public final static String FIELD_CREATETIME_CONFUSION = "createTime";

	public static final String FIELD_DESTINATIONTYPE = "destinationType";
	/**
	 * Field:destinationType:Integer(JavaBean:destinationType)
	 */
	public final static String FIELD_DESTINATIONTYPE_CONFUSION = "destinationType";

	public static final String FIELD_ID = "id";
	/**
	 * Field:id:Long(JavaBean:id)
	 */
	public final static String FIELD_ID_CONFUSION = "id";

	public static final String FIELD_REFID = "refId";
	/**
	 * Field:refId:Long(JavaBean:refId)
	 */
	public final static String FIELD_REFID_CONFUSION = "refId";

	public static final String FIELD_REFIDTYPE = "refIdType";
	/**
	 * Field:refIdType:Integer(JavaBean:refIdType)
	 */
	public final static String FIELD_REFIDTYPE_CONFUSION = "refIdType";

	public static final String FIELD_STATUS = "status";
	/**
	 * Field:status:Integer(JavaBean:status)
	 */
	public final static String FIELD_STATUS_CONFUSION = "status";

	/**
	 * Leaves json, cache and observer null. The object gains a JSONObject on the first setter,
	 * _setField, merge or _getAsObject call.
	 */
	public RefundVO() {
		super();
	}

	public RefundVO(JSONObject json, boolean confusion) {
		this(json, confusion, false);
	}

	/**
	 * The boolean result of convertFrom is ignored here, so an unusable input leaves a bean with
	 * null json instead of failing construction.
	 */
	public RefundVO(JSONObject json, boolean confusion, boolean cloneOld) {
		this();
		convertFrom(json, confusion, cloneOld);
	}

	public RefundVO(ConvertibleMessage message) {
		this(message, false, false);
	}

	public RefundVO(ConvertibleMessage message, boolean confusion) {
		this(message, confusion, false);
	}

	/**
	 * The confusion flag is passed on, but convertFrom does not use it for ConvertibleMessage
	 * input and asks the source for its plain object.
	 */
	public RefundVO(ConvertibleMessage message, boolean confusion, boolean cloneOld) {
		this();
		convertFrom(message, confusion, cloneOld);
	}

	/**
	 * 获取与字段相关联的泛型
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(final String fieldName) {
		// Returns null for a null name, and also null for any other name, because initMaps creates
		// genericTypeCache but never puts an entry in it.
		Class<?>[] result = null;
		if (null != fieldName) {
			initMaps();
			result = genericTypeCache.get(fieldName);
		}
		return result;
	}

	/**
	 * Field:amount:Integer(JavaBean:amount)
	 */
	public static int amountFrom(RpcJsonSource message) {
		// A null message and a missing or unconvertible amount all give 0, so the result cannot
		// tell an absent value from a stored zero.
		final Integer raw = null == message ? null : getAmountObj(message._getRpcJSONObject());
		return (null != raw) ? raw.intValue() : 0;
	}

	/**
	 * 初始化字段类型和名称
	 */
	private static void initMaps() {
		// The whole build runs under the class lock with fieldTypes as the marker. Every reader
		// also passes through this lock, so a caller arriving while another thread is building
		// waits until all four maps are filled.
		synchronized (RefundVO.class) { // 防止没有初始化finish前其他类加载使用
			if (null == fieldTypes) {
				genericTypeCache = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				// Each display key maps to a confusion name equal to itself. As a result,
				// _getConfusionName and _getRawName return their argument for the eight known keys
				// and null for any other.
				confusionNames.put(FIELD_AMOUNT, FIELD_AMOUNT_CONFUSION);
				confusionNames.put(FIELD_CONTENT, FIELD_CONTENT_CONFUSION);
				confusionNames.put(FIELD_CREATETIME, FIELD_CREATETIME_CONFUSION);
				confusionNames.put(FIELD_DESTINATIONTYPE, FIELD_DESTINATIONTYPE_CONFUSION);
				confusionNames.put(FIELD_ID, FIELD_ID_CONFUSION);
				confusionNames.put(FIELD_REFID, FIELD_REFID_CONFUSION);
				confusionNames.put(FIELD_REFIDTYPE, FIELD_REFIDTYPE_CONFUSION);
				confusionNames.put(FIELD_STATUS, FIELD_STATUS_CONFUSION);
				rawNames.put(FIELD_AMOUNT, FIELD_AMOUNT);
				rawNames.put(FIELD_CONTENT, FIELD_CONTENT);
				rawNames.put(FIELD_CREATETIME, FIELD_CREATETIME);
				rawNames.put(FIELD_DESTINATIONTYPE, FIELD_DESTINATIONTYPE);
				rawNames.put(FIELD_ID, FIELD_ID);
				rawNames.put(FIELD_REFID, FIELD_REFID);
				rawNames.put(FIELD_REFIDTYPE, FIELD_REFIDTYPE);
				rawNames.put(FIELD_STATUS, FIELD_STATUS);
				// Numbers are recorded as primitive int and long, and content as String, matching
				// the bean getters rather than the boxed Obj readers.
				fieldTypes.put(FIELD_AMOUNT, int.class);
				fieldTypes.put(FIELD_CONTENT, java.lang.String.class);
				fieldTypes.put(FIELD_CREATETIME, long.class);
				fieldTypes.put(FIELD_DESTINATIONTYPE, int.class);
				fieldTypes.put(FIELD_ID, long.class);
				fieldTypes.put(FIELD_REFID, long.class);
				fieldTypes.put(FIELD_REFIDTYPE, int.class);
				fieldTypes.put(FIELD_STATUS, int.class);

			}
		}
	}

	public static String contentFrom(RpcJsonSource message) {
		// Gives null for a null message, a missing key or a failed conversion; the ternary returns
		// raw unchanged in every case.
		final String raw = null == message ? null : getContentObj(message._getRpcJSONObject());
		return (null != raw) ? raw : null;
	}

	/**
	 * 尝试从JSONObject转换成 JavaBean
	 * 
	 * @param json
	 *            json对象
	 * @param confusion
	 *            是否是原始名称
	 * @return JavaBean
	 */
	public static RefundVO createFrom(final JSONObject json, final boolean confusion) {
		return createFrom((Object) json, confusion, false);
	}

	/**
	 * 尝试从JSONObject转换成 JavaBean
	 * 
	 * @param json
	 *            json对象
	 * @param confusion
	 *            是否是原始名称
	 * @param cloneOld
	 *            字段字符串是否浅clone一次
	 * @return JavaBean
	 */
	public static RefundVO createFrom(final JSONObject json, final boolean confusion, boolean cloneOld) {
		return createFrom((Object) json, confusion, cloneOld);
	}

	/**
	 * 尝试从ConvertibleMessage转换成JavaBean
	 * 
	 * @param message
	 *            ConvertibleMessage对象
	 * @return JavaBean
	 */
	public static RefundVO createFrom(final ConvertibleMessage message) {
		return createFrom((Object) message, false, false);
	}

	/**
	 * 尝试从ConvertibleMessage转换成JavaBean
	 * 
	 * @param message
	 *            ConvertibleMessage对象
	 * @param confusion
	 *            是否是原始名称
	 * @return JavaBean
	 */
	public static RefundVO createFrom(final ConvertibleMessage message, final boolean confusion) {
		return createFrom((Object) message, confusion, false);
	}

	/**
	 * 尝试从ConvertibleMessage转换成JavaBean
	 * 
	 * @param message
	 *            ConvertibleMessage对象
	 * @param confusion
	 *            是否是原始名称
	 * @param cloneOld
	 *            字段字符串是否浅clone一次
	 * @return JavaBean
	 */
	public static RefundVO createFrom(final ConvertibleMessage message, final boolean confusion, boolean cloneOld) {
		return createFrom((Object) message, confusion, cloneOld);
	}

	/**
	 * 尝试从JSONObject或ConvertibleMessage转换成JavaBean
	 * 
	 * @param obj
	 *            JSONObject或ConvertibleMessage对象
	 * @param confusion
	 *            是否是原始名称
	 * @param cloneOld
	 *            字段字符串是否浅clone一次
	 * @return JavaBean
	 */
	public static RefundVO createFrom(final Object obj, final boolean confusion, boolean cloneOld) {
		// Returns null instead of an empty bean when convertFrom rejects the input. For example,
		// the text "[1]" gives null because it does not start with '{'.
		RefundVO created = new RefundVO();
		return (created.convertFrom(obj, confusion, cloneOld)) ? created : null;
	}

	/**
	 * 尝试从JSON文本转换成 JavaBean
	 * 
	 * @param jsonStr
	 *            json或json文本
	 * @return JavaBean
	 */
	public static RefundVO createFrom(final String jsonStr) {
		// Only text whose first character is '{' is parsed, so leading whitespace or a JSON array
		// gives null. Parse errors from fastjson in text that does start with '{' are not caught
		// here and reach the caller.
		return createFrom((Object) jsonStr, false, false);
	}

	/**
	 * 尝试从JSON文本转换成 JavaBean
	 * 
	 * @param jsonStr
	 *            json或json文本
	 * @param confusion
	 *            是否是原始名称
	 * @return JavaBean
	 */
	public static RefundVO createFrom(final String jsonStr, final boolean confusion) {
		return createFrom((Object) jsonStr, confusion, false);
	}

	/**
	 * 尝试从JSON文本转换成 JavaBean
	 * 
	 * @param jsonStr
	 *            json或json文本
	 * @param confusion
	 *            是否是原始名称
	 * @param cloneOld
	 *            字段字符串是否浅clone一次
	 * @return JavaBean
	 */
	public static RefundVO createFrom(final String jsonStr, final boolean confusion, boolean cloneOld) {
		return createFrom((Object) jsonStr, confusion, cloneOld);
	}

	/**
	 * Field:createTime:Long(JavaBean:createTime)
	 */
	public static long createTimeFrom(RpcJsonSource message) {
		final Long raw = null == message ? null : getCreateTimeObj(message._getRpcJSONObject());
		return (null != raw) ? raw.longValue() : 0;
	}

	/**
	 * Field:destinationType:Integer(JavaBean:destinationType)
	 */
	public static int destinationTypeFrom(RpcJsonSource message) {
		final Integer raw = null == message ? null : getDestinationTypeObj(message._getRpcJSONObject());
		return (null != raw) ? raw.intValue() : 0;
	}

	/**
	 * Field:amount:Integer(JavaBean:amount)
	 */
	public static int getAmount(JSONObject json) {
		// Returns 0 when json is null, the key is absent or conversion throws; getAmountObj
		// returns null in those cases instead.
		final Integer raw = getAmountObj(json);
		return (null != raw) ? raw.intValue() : 0;
	}

	/**
	 * Field:amount:Integer(JavaBean:amount)
	 */
	public static Integer getAmountObj(JSONObject json) {
		Integer amount = null;
		try {
			// A null json turns into a null input value, so the converter receives null rather
			// than the code throwing. Any exception raised during conversion is printed and
			// swallowed, leaving amount null.
			amount = (Integer) JsonConverter
					.jsonObjectToObject((null == json) ? null : json.get(FIELD_AMOUNT), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return amount;
	}

	/**
	 * Field:content:String(JavaBean:content)
	 */
	public static String getContent(JSONObject json) {
		final String raw = getContentObj(json);
		return (null != raw) ? raw : null;
	}

	/**
	 * Field:content:String(JavaBean:content)
	 */
	public static String getContentObj(JSONObject json) {
		String content = null;
		try {
			// Same null and exception handling as getAmountObj, so a missing content key yields
			// null.
			content = (String) JsonConverter.jsonObjectToObject((null == json) ? null : json.get(FIELD_CONTENT),
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * Field:createTime:Long(JavaBean:createTime)
	 */
	public static long getCreateTime(JSONObject json) {
		final Long raw = getCreateTimeObj(json);
		return (null != raw) ? raw.longValue() : 0;
	}

	/**
	 * Field:createTime:Long(JavaBean:createTime)
	 */
	public static Long getCreateTimeObj(JSONObject json) {
		Long createTime = null;
		try {
			// Uses Long as the target type. The id and refId readers follow the same path, so all
			// three long fields come back boxed as Long.
			createTime = (Long) JsonConverter
					.jsonObjectToObject((null == json) ? null : json.get(FIELD_CREATETIME), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return createTime;
	}

	/**
	 * Field:destinationType:Integer(JavaBean:destinationType)
	 */
	public static int getDestinationType(JSONObject json) {
		final Integer raw = getDestinationTypeObj(json);
		return (null != raw) ? raw.intValue() : 0;
	}

	/**
	 * Field:destinationType:Integer(JavaBean:destinationType)
	 */
	public static Integer getDestinationTypeObj(JSONObject json) {
		Integer destinationType = null;
		try {
			destinationType = (Integer) JsonConverter.jsonObjectToObject(
					(null == json) ? null : json.get(FIELD_DESTINATIONTYPE), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return destinationType;
	}

	/**
	 * Field:id:Long(JavaBean:id)
	 */
	public static long getId(JSONObject json) {
		final Long raw = getIdObj(json);
		return (null != raw) ? raw.longValue() : 0;
	}

	/**
	 * Field:id:Long(JavaBean:id)
	 */
	public static Long getIdObj(JSONObject json) {
		Long id = null;
		try {
			id = (Long) JsonConverter.jsonObjectToObject((null == json) ? null : json.get(FIELD_ID), Long.class, null,
					0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * Field:refId:Long(JavaBean:refId)
	 */
	public static long getRefId(JSONObject json) {
		final Long raw = getRefIdObj(json);
		return (null != raw) ? raw.longValue() : 0;
	}

	/**
	 * Field:refId:Long(JavaBean:refId)
	 */
	public static Long getRefIdObj(JSONObject json) {
		Long refId = null;
		try {
			refId = (Long) JsonConverter.jsonObjectToObject((null == json) ? null : json.get(FIELD_REFID), Long.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return refId;
	}

	/**
	 * Field:refIdType:Integer(JavaBean:refIdType)
	 */
	public static int getRefIdType(JSONObject json) {
		final Integer raw = getRefIdTypeObj(json);
		return (null != raw) ? raw.intValue() : 0;
	}

	/**
	 * Field:refIdType:Integer(JavaBean:refIdType)
	 */
	public static Integer getRefIdTypeObj(JSONObject json) {
		Integer refIdType = null;
		try {
			refIdType = (Integer) JsonConverter.jsonObjectToObject((null == json) ? null : json.get(FIELD_REFIDTYPE),
					Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return refIdType;
	}

	/**
	 * Field:status:Integer(JavaBean:status)
	 */
	public static int getStatus(JSONObject json) {
		final Integer raw = getStatusObj(json);
		return (null != raw) ? raw.intValue() : 0;
	}

	/**
	 * Field:status:Integer(JavaBean:status)
	 */
	public static Integer getStatusObj(JSONObject json) {
		Integer status = null;
		try {
			status = (Integer) JsonConverter.jsonObjectToObject((null == json) ? null : json.get(FIELD_STATUS),
					Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Field:id:Long(JavaBean:id)
	 */
	public static long idFrom(RpcJsonSource message) {
		// Reads from whatever _getRpcJSONObject returns. A message that holds no JSONObject also
		// gives 0, because getIdObj handles a null json.
		final Long raw = null == message ? null : getIdObj(message._getRpcJSONObject());
		return (null != raw) ? raw.longValue() : 0;
	}

	/**
	 * Field:refId:Long(JavaBean:refId)
	 */
	public static long refIdFrom(RpcJsonSource message) {
		final Long raw = null == message ? null : getRefIdObj(message._getRpcJSONObject());
		return (null != raw) ? raw.longValue() : 0;
	}

	/**
	 * Field:refIdType:Integer(JavaBean:refIdType)
	 */
	public static int refIdTypeFrom(RpcJsonSource message) {
		final Integer raw = null == message ? null : getRefIdTypeObj(message._getRpcJSONObject());
		return (null != raw) ? raw.intValue() : 0;
	}

	/**
	 * Field:amount:Integer(JavaBean:amount)
	 */
	public static void setAmount(int amount, JSONObject json) {
		// Writes nothing when json is null, which is why the instance setter calls ensureJson
		// first. The int is stored boxed and replaces any earlier value under the key.
		if (null != json) {
			try {
				json.put(FIELD_AMOUNT, amount);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Field:content:String(JavaBean:content)
	 */
	public static void setContent(String content, JSONObject json) {
		if (null != json) {
			try {
				// A null content removes the key rather than storing a JSON null, so getContentObj
				// then reports the field as missing.
				if (null == content) {
					json.remove(FIELD_CONTENT);
				} else {
					json.put(FIELD_CONTENT, content);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Field:createTime:Long(JavaBean:createTime)
	 */
	public static void setCreateTime(long createTime, JSONObject json) {
		if (null != json) {
			try {
				json.put(FIELD_CREATETIME, createTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Field:destinationType:Integer(JavaBean:destinationType)
	 */
	public static void setDestinationType(int destinationType, JSONObject json) {
		if (null != json) {
			try {
				json.put(FIELD_DESTINATIONTYPE, destinationType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Field:id:Long(JavaBean:id)
	 */
	public static void setId(long id, JSONObject json) {
		if (null != json) {
			try {
				json.put(FIELD_ID, id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Field:refId:Long(JavaBean:refId)
	 */
	public static void setRefId(long refId, JSONObject json) {
		if (null != json) {
			try {
				json.put(FIELD_REFID, refId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Field:refIdType:Integer(JavaBean:refIdType)
	 */
	public static void setRefIdType(int refIdType, JSONObject json) {
		if (null != json) {
			try {
				json.put(FIELD_REFIDTYPE, refIdType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Field:status:Integer(JavaBean:status)
	 */
	public static void setStatus(int status, JSONObject json) {
		if (null != json) {
			try {
				json.put(FIELD_STATUS, status);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Field:status:Integer(JavaBean:status)
	 */
	public static int statusFrom(RpcJsonSource message) {
		final Integer raw = null == message ? null : getStatusObj(message._getRpcJSONObject());
		return (null != raw) ? raw.intValue() : 0;
	}

	@Override
	public Set<String> _getAllFields() {
		// Returns the key set of the shared static map itself, which holds the eight field keys.
		// Removing from it would change the map for every instance.
		initMaps();
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean confusion) {
		return (JSONObject) _getAsObject(false, confusion);
	}

	@Override
	public Number _getAsNumber() {
		Number result = null;
		// _getDefalutField returns null in this class, so this method returns null without reading
		// json; _getAsString follows the same path.
		final String defField = _getDefalutField();
		if (null != defField) {
			try {
				result = (Number) JsonConverter.jsonObjectToObject(_getField(defField), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}

	@Override
	public Object _getAsObject(boolean confusion, boolean cloneOld) {
		Object result = null;
		// When json is null this call creates and stores an empty JSONObject, so even a read
		// through it leaves the bean with a backing store. The confusion flag has no effect in
		// this branch.
		if (null == json) {
			ensureJson();
			result = cloneOld ? json.clone() : json;
		} else {
			// With confusion true the result passes through toConfusionObject, which returns json
			// itself or its clone, so both paths give the same content.
			result = confusion ? toConfusionObject(json, cloneOld) : (cloneOld ? json.clone() : json);
		}
		return result;
	}

	@Override
	public String _getAsString() {
		String result = null;
		final String defField = _getDefalutField();
		if (null != defField) {
			try {
				result = (String) JsonConverter.jsonObjectToObject(_getField(defField), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public String _getConfusionName(String rawName) {
		initMaps();
		String name = confusionNames.get(rawName);
		return null == name ? null : name;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(final String fieldName) {
		// Returns the stored value as is, without conversion or caching. The result is null both
		// when json is null and when the key is absent.
		return (null == json) ? null : json.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(final String fieldName) {
		Class<?> result = null;
		if (null != fieldName) {
			initMaps();
			result = fieldTypes.get(fieldName);
		}
		return result;
	}

	@Override
	public Class<?>[] _getGenricFieldType(final String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	/**
	 * Returns the live backing object. Edits made directly to it bypass the cache, so a getter
	 * that already cached that field keeps the old value until a setter, _setField, merge or
	 * conversion refreshes or clears it.
	 */
	public JSONObject _getRawJSONObject() {
		return json;
	}

	public String _getRawName(String confusionName) {
		initMaps();
		String name = rawNames.get(confusionName);
		return null == name ? null : name;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return json;
	}

	@Override
	public boolean _setField(final String fieldName, final Object fieldValue) {
		boolean result = true;
		// changed is raised before the write, so it stays true even when the write fails and false
		// is returned.
		changed = true;
		ensureJson();
		// Drops the cached value instead of storing fieldValue, because the stored form is the
		// converted one. The next getter then re-reads and re-caches the field.
		putCached(fieldName, null);
		try {
			// A null value is stored as an explicit JSON null rather than removing the key. Other
			// values go through JsonConverter.objectToJSONObject using their runtime class.
			json.put(fieldName, fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			// Returns before the observer step, so a failed write is never reported as a change.
			return false;
		}
		if (null != observer) {
			observer.onChanged(fieldName);
		}
		return result;
	}

	/**
	 * Swaps the backing object and clears the cache so no value read from the old object survives.
	 * The changed flag and the observer are left untouched.
	 */
	public RefundVO _setJSONObject(JSONObject jsonObject) {
		clearCache();
		json = jsonObject;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getCached(String name) {
		return null == cache ? null : cache.get(name);
	}

	protected void ensureJson() {
		if (null == json) {
			json = new JSONObject();
		}
	}

	/**
	 * A null value removes the entry, and with no cache yet it returns at once, so the map is
	 * created only for a non-null value. This also keeps nulls out of ConcurrentHashMap, which
	 * rejects them.
	 */
	protected void putCached(String name, Object value) {
		if (null == cache) {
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
		if (null != cache) {
			cache.clear();
		}
	}

	@Override
	public Object clone() {
		// Goes through convertFrom with cloneOld true, so the copy holds a clone of the backing
		// JSONObject instead of sharing it. The copy starts with its own empty cache, changed
		// false and no observer, and a null json stays null in the copy.
		return new RefundVO(json, false, true);
	}

	public RefundVO cloneThis() {
		return (RefundVO) clone();
	}

	/**
	 * 转换为原始名称
	 * 
	 * @param json
	 *            原信息
	 * @param cloneOld
	 *            是否clone原信息
	 */
	public JSONObject confusionToRawObject(JSONObject json, boolean cloneOld) {
		// Every confusion name equals its raw name, so no key is renamed. The object is returned
		// as is or cloned, and null stays null.
		if (null == json) {
			return json;
		}
		return cloneOld ? json.clone() : json;
	}

	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj, false, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean confusion) {
		return convertFrom(obj, confusion, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean confusion, boolean cloneOld) {
		boolean result = false;
		if (null != obj) {
			// The flag is reset for any non-null input before the type check, so a rejected type
			// still clears it while returning false.
			changed = false;
			if (obj instanceof JSONObject) {
				clearCache();
				JSONObject src = (JSONObject) obj;
				// Without cloneOld the bean adopts src itself. Later setters then write into the
				// caller's JSONObject, and the caller's edits show up in fields not yet cached.
				json = confusion ? confusionToRawObject(src, cloneOld) : (cloneOld ? src.clone() : src);
				result = true;
			} else if (obj instanceof ConvertibleMessage) {
				clearCache();
				ConvertibleMessage src = (ConvertibleMessage) obj;
				// The source supplies its own plain JSONObject, cloned only when cloneOld is set.
				// The confusion flag is not used in this branch, and a source whose object is not
				// a JSONObject makes the cast throw.
				json = (JSONObject) src._getAsObject(false, cloneOld);
				result = true;
			} else if (obj instanceof String && ((String) obj).startsWith("{")) {
				clearCache();
				JSONObject src = JSONObject.parseObject((String) obj);
				json = confusion ? confusionToRawObject(src, cloneOld) : (cloneOld ? src.clone() : src);
				result = true;
			}
		}
		return result;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage superObj) {
		// Tracing the null case: _getAsObject(true) on this bean returns its own json, and
		// convertFrom(json, true) adopts that same object again. The net effect is a cleared cache
		// and changed reset to false.
		ConvertibleMessage c = superObj;
		if (null == c) {
			c = this;
		}
		return convertFrom(c._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage obj) {
		return convertTo(obj, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage obj, boolean cloneOld) {
		// Hands over this bean's backing JSONObject. With cloneOld false a RefundVO target adopts
		// the same instance, so writes through either bean reach both. Returns false for a null
		// target.
		return (null != obj) ? obj.convertFrom(json, false, cloneOld) : false;
	}

	/**
	 * Field:amount:Integer(JavaBean:amount)
	 */
	public int getAmount() {
		// A null json gives 0 without creating a backing store or a cache.
		if (null == json) {
			return 0;
		}
		// Only non-null values are cached, so an absent field is converted again on each call. For
		// example, with json {} every call runs getAmountObj, caches nothing and returns 0.
		Integer value = (Integer) getCached(FIELD_AMOUNT);
		if (null != value) {
			return value.intValue();
		}
		value = getAmountObj(json);
		putCached(FIELD_AMOUNT, value);
		return (null != value) ? value.intValue() : 0;
	}

	/**
	 * Field:content:String(JavaBean:content)
	 */
	public String getContent() {
		if (null == json) {
			return null;
		}
		String value = (String) getCached(FIELD_CONTENT);
		if (null != value) {
			return value;
		}
		value = getContentObj(json);
		putCached(FIELD_CONTENT, value);
		return (null != value) ? value : null;
	}

	/**
	 * Field:createTime:Long(JavaBean:createTime)
	 */
	public long getCreateTime() {
		if (null == json) {
			return 0;
		}
		Long value = (Long) getCached(FIELD_CREATETIME);
		if (null != value) {
			return value.longValue();
		}
		value = getCreateTimeObj(json);
		putCached(FIELD_CREATETIME, value);
		return (null != value) ? value.longValue() : 0;
	}

	/**
	 * Field:destinationType:Integer(JavaBean:destinationType)
	 */
	public int getDestinationType() {
		if (null == json) {
			return 0;
		}
		Integer value = (Integer) getCached(FIELD_DESTINATIONTYPE);
		if (null != value) {
			return value.intValue();
		}
		value = getDestinationTypeObj(json);
		putCached(FIELD_DESTINATIONTYPE, value);
		return (null != value) ? value.intValue() : 0;
	}

	/**
	 * Field:id:Long(JavaBean:id)
	 */
	public long getId() {
		if (null == json) {
			return 0;
		}
		Long value = (Long) getCached(FIELD_ID);
		if (null != value) {
			return value.longValue();
		}
		value = getIdObj(json);
		putCached(FIELD_ID, value);
		return (null != value) ? value.longValue() : 0;
	}

	/**
	 * Field:refId:Long(JavaBean:refId)
	 */
	public long getRefId() {
		if (null == json) {
			return 0;
		}
		Long value = (Long) getCached(FIELD_REFID);
		if (null != value) {
			return value.longValue();
		}
		value = getRefIdObj(json);
		putCached(FIELD_REFID, value);
		return (null != value) ? value.longValue() : 0;
	}

	/**
	 * Field:refIdType:Integer(JavaBean:refIdType)
	 */
	public int getRefIdType() {
		if (null == json) {
			return 0;
		}
		Integer value = (Integer) getCached(FIELD_REFIDTYPE);
		if (null != value) {
			return value.intValue();
		}
		value = getRefIdTypeObj(json);
		putCached(FIELD_REFIDTYPE, value);
		return (null != value) ? value.intValue() : 0;
	}

	/**
	 * Field:status:Integer(JavaBean:status)
	 */
	public int getStatus() {
		if (null == json) {
			return 0;
		}
		// Same read-through caching as getAmount, keyed by FIELD_STATUS, with 0 for a null json or
		// a missing or unconvertible value.
		Integer value = (Integer) getCached(FIELD_STATUS);
		if (null != value) {
			return value.intValue();
		}
		value = getStatusObj(json);
		putCached(FIELD_STATUS, value);
		return (null != value) ? value.intValue() : 0;
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * 合并值
	 * 
	 * @param src
	 *            被合并的信息
	 * @return 是否合并成功 转换失败时false
	 */
	public boolean merge(final JSONObject src, boolean confusion) {
		if (null == src) {
			return false;
		}
		// changed is set and the cache cleared before copying, so both hold even if the copy stops
		// part way with a JSONException.
		changed = true;
		try {
			clearCache();
			JSONObject newObj = confusion ? confusionToRawObject(src, false) : src;
			ensureJson();
			// Copies top-level keys only. A key present in both takes src's value, and keys
			// missing from src are kept. For example, merging {"status":2} into
			// {"id":1,"status":0} gives {"id":1,"status":2}. Values are put without conversion.
			for (String key : newObj.keySet()) {
				json.put(key, newObj.get(key));
			}
			if (null != observer) {
				// Passing null tells the observer that any field may have changed.
				observer.onChanged(null);
			}
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean merge(final ConvertibleMessage obj) {
		if (null == obj) {
			return false;
		}
		// Merges the other message's plain JSONObject key by key, so the put values are the same
		// object references the other message holds.
		return merge((JSONObject) obj._getAsObject(false), false);
	}

	/**
	 * Field:amount:Integer(JavaBean:amount)
	 */
	public void setAmount(int amount) {
		changed = true;
		// ensureJson must run first because the static setter ignores a null json. The cache is
		// written before the JSONObject, so the next getAmount returns amount without a
		// conversion.
		ensureJson();
		putCached(FIELD_AMOUNT, amount);
		setAmount(amount, json);
		if (null != observer) {
			observer.onChanged(FIELD_AMOUNT);
		}
	}

	/**
	 * Field:content:String(JavaBean:content)
	 */
	public void setContent(String content) {
		changed = true;
		ensureJson();
		// A null content removes both the cache entry and the JSON key, so getContent then
		// re-reads and returns null.
		putCached(FIELD_CONTENT, content);
		setContent(content, json);
		if (null != observer) {
			observer.onChanged(FIELD_CONTENT);
		}
	}

	/**
	 * Field:createTime:Long(JavaBean:createTime)
	 */
	public void setCreateTime(long createTime) {
		changed = true;
		ensureJson();
		putCached(FIELD_CREATETIME, createTime);
		setCreateTime(createTime, json);
		if (null != observer) {
			observer.onChanged(FIELD_CREATETIME);
		}
	}

	/**
	 * Field:destinationType:Integer(JavaBean:destinationType)
	 */
	public void setDestinationType(int destinationType) {
		changed = true;
		ensureJson();
		putCached(FIELD_DESTINATIONTYPE, destinationType);
		setDestinationType(destinationType, json);
		if (null != observer) {
			observer.onChanged(FIELD_DESTINATIONTYPE);
		}
	}

	/**
	 * Field:id:Long(JavaBean:id)
	 */
	public void setId(long id) {
		changed = true;
		ensureJson();
		// The long is boxed to Long for the cache, matching the cast in getId.
		putCached(FIELD_ID, id);
		setId(id, json);
		if (null != observer) {
			observer.onChanged(FIELD_ID);
		}
	}

	/**
	 * Field:refId:Long(JavaBean:refId)
	 */
	public void setRefId(long refId) {
		changed = true;
		ensureJson();
		putCached(FIELD_REFID, refId);
		setRefId(refId, json);
		if (null != observer) {
			observer.onChanged(FIELD_REFID);
		}
	}

	/**
	 * Field:refIdType:Integer(JavaBean:refIdType)
	 */
	public void setRefIdType(int refIdType) {
		changed = true;
		ensureJson();
		putCached(FIELD_REFIDTYPE, refIdType);
		setRefIdType(refIdType, json);
		if (null != observer) {
			observer.onChanged(FIELD_REFIDTYPE);
		}
	}

	/**
	 * Field:status:Integer(JavaBean:status)
	 */
	public void setStatus(int status) {
		changed = true;
		ensureJson();
		putCached(FIELD_STATUS, status);
		setStatus(status, json);
		if (null != observer) {
			observer.onChanged(FIELD_STATUS);
		}
	}

	/**
	 * 转换为对外对象
	 * 
	 * @param json
	 *            原信息
	 * @param cloneOld
	 *            是否clone原信息
	 */
	public JSONObject toConfusionObject(JSONObject json, boolean cloneOld) {
		// Performs no renaming, in the same way as confusionToRawObject, so the result is json
		// itself or its clone, and null stays null.
		if (null == json) {
			return json;
		}
		return cloneOld ? json.clone() : json;
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// A null backing store prints as {}. DisableCircularReferenceDetect makes fastjson write a
		// repeated object in full instead of as a $ref reference.
		return (null == json) ? "{}"
				: JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
	}
}
