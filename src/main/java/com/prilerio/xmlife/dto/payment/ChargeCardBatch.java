/*
 * Wraps a fastjson JSONObject as a typed record of eleven named fields. Static helpers read or
 * write those fields on any JSONObject or RpcJsonSource, and instance getters and setters work on
 * the wrapped object. Each instance getter decodes its field through JsonConverter once and keeps
 * the result in a per-instance cache. Setters update that cache, write the JSON, set the changed
 * flag and notify an optional ChangeObserver. convertFrom, merge and _setJSONObject replace or
 * fold in whole objects and clear the cache so stale decoded values are not returned. Name and
 * type maps are built lazily under the class lock and shared by every instance.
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
import com.prilerio.xmlife.dto.membercard.MemberCardVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Instance methods are not synchronized; only the value cache is a concurrent map, and only the
 * static maps are guarded by the class lock.
 */
public class ChargeCardBatch implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * 原始字段：acquiredPrice
	 */
	public static final String FIELD_ACQUIREDPRICE = "acquiredPrice";
	/**
	 * 混淆字段：acquiredPrice
	 */
	public static final String FIELD_ACQUIREDPRICE_CONFUSION = "acquiredPrice";
	/**
	 * 原始字段：batchId
	 */
	public static final String FIELD_BATCHID = "batchId";
	/**
	 * 混淆字段：batchId
	 */
	public static final String FIELD_BATCHID_CONFUSION = "batchId";
	/**
	 * 原始字段：batchName
	 */
	public static final String FIELD_BATCHNAME = "batchName";
	/**
	 * 混淆字段：batchName
	 */
	public static final String FIELD_BATCHNAME_CONFUSION = "batchName";
	/**
	 * 原始字段：desc
	 */
	public static final String FIELD_DESC = "desc";
	/**
	 * 混淆字段：desc
	 */
	public static final String FIELD_DESC_CONFUSION = "desc";
	/**
	 * 原始字段：endTime
	 */
	public static final String FIELD_ENDTIME = "endTime";
	/**
	 * 混淆字段：endTime
	 */
	public static final String FIELD_ENDTIME_CONFUSION = "endTime";
	/**
	 * 原始字段：icon
	 */
	public static final String FIELD_ICON = "icon";
	/**
	 * 混淆字段：icon
	 */
	public static final String FIELD_ICON_CONFUSION = "icon";
	/**
	 * 原始字段：memberCard
	 */
	public static final String FIELD_MEMBERCARD = "memberCard";
	/**
	 * 混淆字段：memberCard
	 */
	public static final String FIELD_MEMBERCARD_CONFUSION = "memberCard";
	/**
	 * 原始字段：simpleDesc
	 */
	public static final String FIELD_SIMPLEDESC = "simpleDesc";
	/**
	 * 混淆字段：simpleDesc
	 */
	public static final String FIELD_SIMPLEDESC_CONFUSION = "simpleDesc";
	/**
	 * 原始字段：soldPrice
	 */
	public static final String FIELD_SOLDPRICE = "soldPrice";
	/**
	 * 混淆字段：soldPrice
	 */
	public static final String FIELD_SOLDPRICE_CONFUSION = "soldPrice";
	/**
	 * 原始字段：started
	 */
	public static final String FIELD_STARTED = "started";
	/**
	 * 混淆字段：started
	 */
	public static final String FIELD_STARTED_CONFUSION = "started";
	/**
	 * 原始字段：startTime
	 */
	public static final String FIELD_STARTTIME = "startTime";
	/**
	 * 混淆字段：startTime
	 */
	public static final String FIELD_STARTTIME_CONFUSION = "startTime";
	/**
	 * Lazily built by initStaticMaps and shared by every instance; this map is allocated but never
	 * filled, so generic type lookups find nothing for any field.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	/**
	 * Maps each field name to its declared Java type; its null check also tells initStaticMaps
	 * whether the four maps have been built.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	/**
	 * Maps raw names to confusion names; for every field here the two constants hold the same
	 * string, so the mapping is the identity, and its key set is the field list returned by
	 * _getAllFields.
	 */
	private static HashMap<String, String> confusionNames = null;
	/**
	 * Maps confusion names back to raw names, filled with the same identity pairs.
	 */
	private static HashMap<String, String> rawNames = null;
	/**
	 * Backing store keyed by raw field names. It is null until a conversion, a setter or
	 * ensureJsonObject supplies one, and it is shared by reference with the caller when built or
	 * converted without copying.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set by every setter, by merge and by _setField; reset to false by convertFrom and left alone
	 * by _setJSONObject.
	 */
	protected boolean changed;
	protected ChangeObserver objectObserver;
	/**
	 * Per-field decoded values, created on the first non-null put; ConcurrentHashMap rejects null
	 * values, which is why putCachedValue removes an entry instead of storing null.
	 */
	private ConcurrentHashMap<String, Object> valueCache = null;

	/**
	 * 创建一个空对象
	 */
	public ChargeCardBatch() {
	}

	/**
	 * 利用一个传入的对象创建实例
	 * 
	 * @param message
	 *            用于构造实例的对象
	 * @param confusion
	 *            如果JSONObject是不用原始字段名称请将该值设为true
	 */
	public ChargeCardBatch(JSONObject message, boolean confusion) {
		// Delegates with copy false, so the instance keeps a reference to the given object and
		// later setters write into it.
		this(message, confusion, false);
	}

	/**
	 * 利用一个传入的对象创建实例
	 * 
	 * @param message
	 *            用于构造实例的对象
	 * @param confusion
	 *            如果JSONObject是不用原始字段名称请将该值设为true
	 * @param copy
	 *            if the param is JSonObject,true:copy;false:use origin reference
	 */
	public ChargeCardBatch(JSONObject message, boolean confusion, boolean copy) {
		this();
		// The boolean result of convertFrom is dropped, so a null or rejected message leaves an
		// instance with no backing object rather than failing.
		convertFrom(message, confusion, copy);
	}

	/**
	 * 利用一个传入的对象创建实例
	 * 
	 * @param message
	 *            用于构造实例的对象
	 */
	public ChargeCardBatch(ConvertibleMessage message) {
		this(message, false, false);
	}

	/**
	 * 利用一个传入的对象创建实例
	 * 
	 * @param message
	 *            用于构造实例的对象
	 * @param confusion
	 *            如果JSONObject是不用原始字段名称请将该值设为true
	 */
	public ChargeCardBatch(ConvertibleMessage message, boolean confusion) {
		this(message, confusion, false);
	}

	/**
	 * 利用一个传入的对象创建实例
	 * 
	 * @param message
	 *            用于构造实例的对象
	 * @param confusion
	 *            如果JSONObject是不用原始字段名称请将该值设为true
	 * @param copy
	 *            if the param is JSonObject,true:copy;false:use origin
	 *            reference
	 */
	public ChargeCardBatch(ConvertibleMessage message, boolean confusion,
			boolean copy) {
		this();
		// Conversion failure is not reported here either; for a ConvertibleMessage convertFrom
		// ignores the confusion flag and reads the message through its own _getAsObject.
		convertFrom(message, confusion, copy);
	}

	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if (field == null)
			return null;
		initStaticMaps();
		// A null field gives null; any other name also gives null, because genericFieldTypes is
		// never populated.
		return genericFieldTypes.get(field);
	}

	/**
	 * 获取RpcJsonSource中的 [acquiredPrice]
	 * 
	 * @param source
	 * @return if null return 0
	 */
	public static int acquiredPriceFrom(RpcJsonSource source) {
		// A null source short-circuits to 0 without calling the converter; otherwise the source's
		// current object is read by raw field name.
		Integer v = source == null ? null : getAcquiredPriceObj(source
				._getRpcJSONObject());
		return v != null ? v.intValue() : 0;
	}

	/**
	 * 获取RpcJsonSource中的 [batchId]
	 * 
	 * @param source
	 * @return if null return 0
	 */
	public static int batchIdFrom(RpcJsonSource source) {
		Integer v = source == null ? null : getBatchIdObj(source._getRpcJSONObject());
		return v != null ? v.intValue() : 0;
	}

	/**
	 * 获取RpcJsonSource中的 [batchName]
	 * 
	 * @param source
	 * @return if null return null
	 */
	public static String batchNameFrom(RpcJsonSource source) {
		String v = source == null ? null : getBatchNameObj(source._getRpcJSONObject());
		// Strings have no primitive default, so a missing value stays null.
		return v != null ? v : null;
	}

	private static void initStaticMaps() {
		// Every call takes the class lock, even after the maps exist, so the check and the four
		// allocations happen as one step and no thread sees a half-filled map.
		synchronized (ChargeCardBatch.class) {
			// fieldTypes is filled in the same locked block as the other three maps, so checking
			// it alone is enough.
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				confusionNames.put(FIELD_ACQUIREDPRICE,
						FIELD_ACQUIREDPRICE_CONFUSION);
				confusionNames.put(FIELD_BATCHID, FIELD_BATCHID_CONFUSION);
				confusionNames.put(FIELD_BATCHNAME, FIELD_BATCHNAME_CONFUSION);
				confusionNames.put(FIELD_DESC, FIELD_DESC_CONFUSION);
				confusionNames.put(FIELD_ENDTIME, FIELD_ENDTIME_CONFUSION);
				confusionNames.put(FIELD_ICON, FIELD_ICON_CONFUSION);
				confusionNames.put(FIELD_MEMBERCARD,
						FIELD_MEMBERCARD_CONFUSION);
				confusionNames.put(FIELD_SIMPLEDESC,
						FIELD_SIMPLEDESC_CONFUSION);
				confusionNames.put(FIELD_SOLDPRICE, FIELD_SOLDPRICE_CONFUSION);
				confusionNames.put(FIELD_STARTTIME, FIELD_STARTTIME_CONFUSION);
				confusionNames.put(FIELD_STARTED, FIELD_STARTED_CONFUSION);
				rawNames.put(FIELD_ACQUIREDPRICE, FIELD_ACQUIREDPRICE);
				rawNames.put(FIELD_BATCHID, FIELD_BATCHID);
				rawNames.put(FIELD_BATCHNAME, FIELD_BATCHNAME);
				rawNames.put(FIELD_DESC, FIELD_DESC);
				rawNames.put(FIELD_ENDTIME, FIELD_ENDTIME);
				rawNames.put(FIELD_ICON, FIELD_ICON);
				rawNames.put(FIELD_MEMBERCARD, FIELD_MEMBERCARD);
				rawNames.put(FIELD_SIMPLEDESC, FIELD_SIMPLEDESC);
				rawNames.put(FIELD_SOLDPRICE, FIELD_SOLDPRICE);
				rawNames.put(FIELD_STARTTIME, FIELD_STARTTIME);
				rawNames.put(FIELD_STARTED, FIELD_STARTED);
				// These types match the getters: int for the two prices, batchId and started; long
				// for the two times; String for the texts and icon; MemberCardVO for the nested
				// card.
				fieldTypes.put(FIELD_ACQUIREDPRICE, int.class);
				fieldTypes.put(FIELD_BATCHID, int.class);
				fieldTypes.put(FIELD_BATCHNAME, String.class);
				fieldTypes.put(FIELD_DESC, String.class);
				fieldTypes.put(FIELD_ENDTIME, long.class);
				fieldTypes.put(FIELD_ICON, String.class);
				fieldTypes.put(FIELD_MEMBERCARD, MemberCardVO.class);
				fieldTypes.put(FIELD_SIMPLEDESC, String.class);
				fieldTypes.put(FIELD_SOLDPRICE, int.class);
				fieldTypes.put(FIELD_STARTTIME, long.class);
				fieldTypes.put(FIELD_STARTED, int.class);
			}
		}
	}

	public static ChargeCardBatch createFrom(JSONObject message,
			boolean confusion) {
		return createFrom((Object) message, confusion, false);
	}

	public static ChargeCardBatch createFrom(JSONObject message,
			boolean confusion, boolean copy) {
		// The cast to Object routes the call to the general overload; without it the call would
		// resolve to this same method and recurse.
		return createFrom((Object) message, confusion, copy);
	}

	public static ChargeCardBatch createFrom(ConvertibleMessage message) {
		return createFrom((Object) message, false, false);
	}

	public static ChargeCardBatch createFrom(ConvertibleMessage message,
			boolean confusion) {
		return createFrom((Object) message, confusion, false);
	}

	public static ChargeCardBatch createFrom(ConvertibleMessage message,
			boolean confusion, boolean copy) {
		return createFrom((Object) message, confusion, copy);
	}

	public static ChargeCardBatch createFrom(Object message, boolean confusion,
			boolean copy) {
		ChargeCardBatch instance = new ChargeCardBatch();
		// A fresh instance is used so failure leaves nothing behind: when convertFrom returns
		// false (null, a String not starting with '{', or any other type) the result is null
		// instead of an empty object.
		return !instance.convertFrom(message, confusion, copy) ? null : instance;
	}

	public static ChargeCardBatch createFrom(String message) {
		return createFrom((Object) message, false, false);
	}

	public static ChargeCardBatch createFrom(String message, boolean confusion) {
		return createFrom((Object) message, confusion, false);
	}

	public static ChargeCardBatch createFrom(String message, boolean confusion,
			boolean copy) {
		return createFrom((Object) message, confusion, copy);
	}

	/**
	 * 获取RpcJsonSource中的 [desc]
	 * 
	 * @param source
	 * @return if null return null
	 */
	public static String descFrom(RpcJsonSource source) {
		String v = source == null ? null : getDescObj(source._getRpcJSONObject());
		return v != null ? v : null;
	}

	/**
	 * 获取RpcJsonSource中的 [endTime]
	 * 
	 * @param source
	 * @return if null return 0
	 */
	public static long endTimeFrom(RpcJsonSource source) {
		Long v = source == null ? null : getEndTimeObj(source._getRpcJSONObject());
		// endTime is decoded as Long; an absent or unconvertible value gives 0L.
		return v != null ? v.longValue() : 0L;
	}

	/**
	 * 获取JsonObject中的 [acquiredPrice], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return 0
	 */
	public static int getAcquiredPrice(JSONObject jsonObject) {
		Integer v = getAcquiredPriceObj(jsonObject);
		// Primitive form: a missing key and a failed conversion both become 0, so callers cannot
		// tell them apart; use getAcquiredPriceObj when that matters.
		return v != null ? v.intValue() : 0;
	}

	/**
	 * 获取JsonObject中的 [acquiredPrice], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static Integer getAcquiredPriceObj(JSONObject jsonObject) {
		try {

			Integer v;
			// A null JSONObject passes a null value to the converter instead of failing on get;
			// the trailing arguments are the same for every field getter in this class.
			v = (Integer) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get(FIELD_ACQUIREDPRICE),
					Integer.class, null, 0, false);
			return v;
		} catch (Exception exp) {
			// Any conversion failure is printed and swallowed, and the method then returns null.
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取JsonObject中的 [batchId], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return 0
	 */
	public static int getBatchId(JSONObject jsonObject) {
		Integer v = getBatchIdObj(jsonObject);
		return v != null ? v.intValue() : 0;
	}

	/**
	 * 获取JsonObject中的 [batchId], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static Integer getBatchIdObj(JSONObject jsonObject) {
		try {

			Integer v;
			v = (Integer) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get(FIELD_BATCHID),
					Integer.class, null, 0, false);
			return v;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取JsonObject中的 [batchName], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static String getBatchName(JSONObject jsonObject) {
		String v = getBatchNameObj(jsonObject);
		// The null check passes the value through unchanged, so this form returns exactly what
		// getBatchNameObj returns.
		return v != null ? v : null;

	}

	/**
	 * 获取JsonObject中的 [batchName], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static String getBatchNameObj(JSONObject jsonObject) {
		try {

			String v;
			v = (String) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get(FIELD_BATCHNAME),
					String.class, null, 0, false);
			return v;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取JsonObject中的 [desc], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static String getDesc(JSONObject jsonObject) {
		String v = getDescObj(jsonObject);
		return v != null ? v : null;

	}

	/**
	 * 获取JsonObject中的 [desc], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static String getDescObj(JSONObject jsonObject) {
		try {

			String v;
			v = (String) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get(FIELD_DESC),
					String.class, null, 0, false);
			return v;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取JsonObject中的 [endTime], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return 0
	 */
	public static long getEndTime(JSONObject jsonObject) {
		Long v = getEndTimeObj(jsonObject);
		return v != null ? v.longValue() : 0L;
	}

	/**
	 * 获取JsonObject中的 [endTime], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static Long getEndTimeObj(JSONObject jsonObject) {
		try {

			Long v;
			v = (Long) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get(FIELD_ENDTIME),
					Long.class, null, 0, false);
			return v;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取JsonObject中的 [icon], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static String getIcon(JSONObject jsonObject) {
		String v = getIconObj(jsonObject);
		return v != null ? v : null;

	}

	/**
	 * 获取JsonObject中的 [icon], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static String getIconObj(JSONObject jsonObject) {
		try {

			String v;
			v = (String) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get(FIELD_ICON),
					String.class, null, 0, false);
			return v;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取JsonObject中的 [memberCard], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static MemberCardVO getMemberCard(JSONObject jsonObject) {
		MemberCardVO v = getMemberCardObj(jsonObject);
		return v != null ? v : null;

	}

	/**
	 * 获取JsonObject中的 [memberCard], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static MemberCardVO getMemberCardObj(JSONObject jsonObject) {
		try {

			MemberCardVO v;
			// The nested JSON under memberCard is converted with MemberCardVO as the target class;
			// any exception from that conversion yields null.
			v = (MemberCardVO) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get(FIELD_MEMBERCARD),
					MemberCardVO.class, null, 0, false);
			return v;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取JsonObject中的 [simpleDesc], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static String getSimpleDesc(JSONObject jsonObject) {
		String v = getSimpleDescObj(jsonObject);
		return v != null ? v : null;

	}

	/**
	 * 获取JsonObject中的 [simpleDesc], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static String getSimpleDescObj(JSONObject jsonObject) {
		try {

			String v;
			v = (String) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get(FIELD_SIMPLEDESC),
					String.class, null, 0, false);
			return v;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取JsonObject中的 [soldPrice], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return 0
	 */
	public static int getSoldPrice(JSONObject jsonObject) {
		Integer v = getSoldPriceObj(jsonObject);
		return v != null ? v.intValue() : 0;
	}

	/**
	 * 获取JsonObject中的 [soldPrice], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static Integer getSoldPriceObj(JSONObject jsonObject) {
		try {

			Integer v;
			v = (Integer) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get(FIELD_SOLDPRICE),
					Integer.class, null, 0, false);
			return v;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取JsonObject中的 [startTime], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return 0
	 */
	public static long getStartTime(JSONObject jsonObject) {
		Long v = getStartTimeObj(jsonObject);
		return v != null ? v.longValue() : 0L;
	}

	/**
	 * 获取JsonObject中的 [startTime], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static Long getStartTimeObj(JSONObject jsonObject) {
		try {

			Long v;
			v = (Long) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get(FIELD_STARTTIME),
					Long.class, null, 0, false);
			return v;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取JsonObject中的 [started], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return 0
	 */
	public static int getStarted(JSONObject jsonObject) {
		Integer v = getStartedObj(jsonObject);
		return v != null ? v.intValue() : 0;
	}

	/**
	 * 获取JsonObject中的 [started], 注意该JsonObject需是原始字段名
	 * 
	 * @param jsonObject
	 * @return if null return null
	 */
	public static Integer getStartedObj(JSONObject jsonObject) {
		try {

			Integer v;
			// started is decoded as Integer, so it is a numeric value, with 0 from getStarted when
			// absent.
			v = (Integer) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get(FIELD_STARTED),
					Integer.class, null, 0, false);
			return v;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取RpcJsonSource中的 [icon]
	 * 
	 * @param source
	 * @return if null return null
	 */
	public static String iconFrom(RpcJsonSource source) {
		String v = source == null ? null : getIconObj(source._getRpcJSONObject());
		return v != null ? v : null;
	}

	/**
	 * 获取RpcJsonSource中的 [memberCard]
	 * 
	 * @param source
	 * @return if null return null
	 */
	public static MemberCardVO memberCardFrom(RpcJsonSource source) {
		MemberCardVO v = source == null ? null : getMemberCardObj(source
				._getRpcJSONObject());
		// A null source and a missing card both give null.
		return v != null ? v : null;
	}

	/**
	 * 设置JsonObject中的 [acquiredPrice]
	 * 
	 * @param value
	 * @param jsonObject
	 *            原始字段名
	 */
	public static void setAcquiredPrice(int value, JSONObject jsonObject) {
		try {
			if (jsonObject == null)
				return;

			// Primitive setters always put the key, so 0 is stored explicitly rather than removed.
			jsonObject.put(FIELD_ACQUIREDPRICE, value);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * 设置JsonObject中的 [batchId]
	 * 
	 * @param value
	 * @param jsonObject
	 *            原始字段名
	 */
	public static void setBatchId(int value, JSONObject jsonObject) {
		try {
			if (jsonObject == null)
				return;

			jsonObject.put(FIELD_BATCHID, value);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * 设置JsonObject中的 [batchName]
	 * 
	 * @param value
	 * @param jsonObject
	 *            原始字段名
	 */
	public static void setBatchName(String value, JSONObject jsonObject) {
		try {
			if (jsonObject == null)
				return;
			// A null string removes the key instead of storing a JSON null, so toString then omits
			// the field.
			if (value == null)
				jsonObject.remove(FIELD_BATCHNAME);
			else
				jsonObject.put(FIELD_BATCHNAME, value);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * 设置JsonObject中的 [desc]
	 * 
	 * @param value
	 * @param jsonObject
	 *            原始字段名
	 */
	public static void setDesc(String value, JSONObject jsonObject) {
		try {
			if (jsonObject == null)
				return;
			if (value == null)
				jsonObject.remove(FIELD_DESC);
			else
				jsonObject.put(FIELD_DESC, value);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * 设置JsonObject中的 [endTime]
	 * 
	 * @param value
	 * @param jsonObject
	 *            原始字段名
	 */
	public static void setEndTime(long value, JSONObject jsonObject) {
		try {
			if (jsonObject == null)
				return;

			jsonObject.put(FIELD_ENDTIME, value);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * 设置JsonObject中的 [icon]
	 * 
	 * @param value
	 * @param jsonObject
	 *            原始字段名
	 */
	public static void setIcon(String value, JSONObject jsonObject) {
		try {
			if (jsonObject == null)
				return;
			if (value == null)
				jsonObject.remove(FIELD_ICON);
			else
				jsonObject.put(FIELD_ICON, value);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * 设置JsonObject中的 [memberCard]
	 * 
	 * @param value
	 * @param jsonObject
	 *            原始字段名
	 */
	public static void setMemberCard(MemberCardVO value, JSONObject jsonObject) {
		try {
			if (jsonObject == null)
				return;
			// On null the key is removed; otherwise the card's own object form, taken with
			// confusion false, is stored rather than the MemberCardVO itself.
			if (value == null)
				jsonObject.remove(FIELD_MEMBERCARD);
			else
				jsonObject.put(FIELD_MEMBERCARD,
						value == null ? null
								: value._getAsObject(false));
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * 设置JsonObject中的 [simpleDesc]
	 * 
	 * @param value
	 * @param jsonObject
	 *            原始字段名
	 */
	public static void setSimpleDesc(String value, JSONObject jsonObject) {
		try {
			if (jsonObject == null)
				return;
			if (value == null)
				jsonObject.remove(FIELD_SIMPLEDESC);
			else
				jsonObject.put(FIELD_SIMPLEDESC, value);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * 设置JsonObject中的 [soldPrice]
	 * 
	 * @param value
	 * @param jsonObject
	 *            原始字段名
	 */
	public static void setSoldPrice(int value, JSONObject jsonObject) {
		try {
			if (jsonObject == null)
				return;

			jsonObject.put(FIELD_SOLDPRICE, value);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * 设置JsonObject中的 [startTime]
	 * 
	 * @param value
	 * @param jsonObject
	 *            原始字段名
	 */
	public static void setStartTime(long value, JSONObject jsonObject) {
		try {
			if (jsonObject == null)
				return;

			jsonObject.put(FIELD_STARTTIME, value);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * 设置JsonObject中的 [started]
	 * 
	 * @param value
	 * @param jsonObject
	 *            原始字段名
	 */
	public static void setStarted(int value, JSONObject jsonObject) {
		try {
			if (jsonObject == null)
				return;

			jsonObject.put(FIELD_STARTED, value);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * 获取RpcJsonSource中的 [simpleDesc]
	 * 
	 * @param source
	 * @return if null return null
	 */
	public static String simpleDescFrom(RpcJsonSource source) {
		String v = source == null ? null : getSimpleDescObj(source._getRpcJSONObject());
		return v != null ? v : null;
	}

	/**
	 * 获取RpcJsonSource中的 [soldPrice]
	 * 
	 * @param source
	 * @return if null return 0
	 */
	public static int soldPriceFrom(RpcJsonSource source) {
		Integer v = source == null ? null : getSoldPriceObj(source._getRpcJSONObject());
		return v != null ? v.intValue() : 0;
	}

	/**
	 * 获取RpcJsonSource中的 [startTime]
	 * 
	 * @param source
	 * @return if null return 0
	 */
	public static long startTimeFrom(RpcJsonSource source) {
		Long v = source == null ? null : getStartTimeObj(source._getRpcJSONObject());
		return v != null ? v.longValue() : 0L;
	}

	/**
	 * 获取RpcJsonSource中的 [started]
	 * 
	 * @param source
	 * @return if null return 0
	 */
	public static int startedFrom(RpcJsonSource source) {
		Integer v = source == null ? null : getStartedObj(source._getRpcJSONObject());
		return v != null ? v.intValue() : 0;
	}

	@Override
	public Set<String> _getAllFields() {
		initStaticMaps();
		// Returns the key set of the shared static map, a live view rather than a copy, holding
		// the eleven raw names.
		return confusionNames.keySet();
	}

	/**
	 * 获取JSONObject内部对象(注意是内部对象,不是复制)
	 * 
	 * @return JSONObject
	 */
	@Override
	public JSONObject _getAsJsonObject() {

		// Returns the internal object itself, creating an empty one first if none exists.
		return _getAsJsonObject(false);
	}

	/**
	 * 获取JSONObject内部对象
	 * 
	 * @param clone
	 *            是否返回复制的对象
	 * @return JSONObject
	 */
	@Override
	public JSONObject _getAsJsonObject(boolean clone) {

		// Confusion is always false here; the cast holds because _getAsObject returns either the
		// backing JSONObject or its clone.
		return (JSONObject) _getAsObject(false, clone);
	}

	@Override
	public Number _getAsNumber() {
		String field = _getDefalutField();
		// _getDefalutField returns null in this class, so this method returns null before reaching
		// the converter.
		if (field == null)
			return null;
		try {
			Number n = (Number) JsonConverter.jsonObjectToObject(_getField(field),
					Number.class, null, 0, false);
			return n;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取JSONObject内部对象
	 * 
	 * @return JSONObject
	 */
	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	/**
	 * 获取JSONObject内部对象
	 * 
	 * @param confusion
	 *            是否使用混淆字段优化传输
	 * @return JSONObject
	 */
	@Override
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}

	@Override
	public Object _getAsObject(boolean confusion, boolean clone) {
		Object r = null;
		if (jsonObject == null) {
			// With no backing object, one is created as a side effect, so even a read leaves the
			// instance holding an empty JSONObject; the confusion flag has no effect on this path.
			ensureJsonObject();
			r = clone ? jsonObject.clone() : jsonObject;
		} else {
			// toConfusionObject keeps keys unchanged and only clones on request, so the result has
			// the same keys with or without confusion.
			r = confusion ? toConfusionObject(jsonObject, clone) : (clone ? jsonObject
					.clone() : jsonObject);
		}
		return r;
	}

	@Override
	public String _getAsString() {

		String field = _getDefalutField();
		// As in _getAsNumber, there is no default field, so the result is null.
		if (field == null)
			return null;
		try {
			String n = (String) JsonConverter.jsonObjectToObject(_getField(field),
					String.class, null, 0, false);
			return n;
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据字段名获取混淆字段名
	 * 
	 * @param fieldName
	 * @return 混淆字段名
	 */
	public String _getConfusionName(String fieldName) {
		initStaticMaps();
		// Identity mapping for the eleven known fields; an unknown name gives null.
		String fn = confusionNames.get(fieldName);
		return fn != null ? fn : null;
	}

	@Override
	public String _getDefalutField() {

		// No default field is defined, which makes _getAsNumber and _getAsString return null.
		return null;
	}

	/**
	 * 获取指定字段值
	 * 
	 * @param fieldName
	 *            字段名称
	 * @return 字段值
	 */
	@Override
	public Object _getField(String fieldName) {
		// Reads what is stored in the JSON, with no decoding and no cache, so it can differ from
		// the typed value a getter returns.
		return jsonObject == null ? null : jsonObject.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String fieldName) {
		if (fieldName == null)
			return null;
		initStaticMaps();
		// Returns the declared type, or null for names outside the eleven fields.
		return fieldTypes.get(fieldName);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	public JSONObject _getRawJSONObject() {
		// Unlike _getAsJsonObject, this does not create an object, so it returns null on an empty
		// instance.
		return jsonObject;
	}

	/**
	 * 根据混淆字段名获取字段名
	 * 
	 * @param confusionName
	 *            混淆字段名
	 * @return 字段名
	 */
	public String _getRawName(String confusionName) {
		initStaticMaps();
		String fn = rawNames.get(confusionName);
		return fn != null ? fn : null;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		// Used by the static xxxFrom helpers when this instance is passed as a source; it may be
		// null.
		return jsonObject;
	}

	/**
	 * 使用字段名称设置值
	 * 
	 * @param fieldName
	 *            字段名称
	 * @param fieldValue
	 *            字段值
	 * @return true--成功,false--失败
	 */
	@Override
	public boolean _setField(String fieldName, Object fieldValue) {
		// A null fieldValue is stored as null. The cache entry is
		// dropped first so the next typed getter decodes the newly stored JSON.
		boolean flag = true;
		// changed is set before the write, so it stays true even when the conversion below fails
		// and false is returned.
		this.changed = true;
		ensureJsonObject();
		putCachedValue(fieldName, null);
		try {
			// The value is converted according to its runtime class, and fieldName is not checked
			// against the known fields, so any key can be added this way.
			this.jsonObject.put(fieldName, fieldValue == null ? null : JsonConverter.objectToJSONObject(
					fieldValue, fieldValue.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		// The observer hears only about writes that succeed; a JSONException returns before this
		// point.
		if (objectObserver != null)
			this.objectObserver.onChanged(fieldName);
		return flag;
	}

	/**
	 * 使用JSONObject对该对象进行赋值
	 * 
	 * @param jsonObject
	 *            传入的JSONObject
	 * @return this对象
	 */
	public ChargeCardBatch _setJSONObject(JSONObject jsonObject) {
		// Replaces the backing object by reference and clears the value cache; the changed flag is
		// left as it is.
		this.clearCachedValues();
		// A null argument is accepted; getters then return defaults, and the next setter starts a
		// fresh object.
		this.jsonObject = jsonObject;
		return this;
	}

	public void _setObjectObserver(ChangeObserver objectObserver) {
		// A single observer is held; a new call replaces the previous one, and null turns
		// notifications off.
		this.objectObserver = objectObserver;
	}

	/**
	 * 获取 [acquiredPrice] 字段值
	 * 
	 * @return if null return 0
	 */
	public int getAcquiredPrice() {
		// An empty instance returns the default without touching the cache.
		if (jsonObject == null)
			return 0;
		// The cache is consulted first: after an object with acquiredPrice 150 is loaded, the
		// first call decodes and caches 150, and later calls return it without conversion.
		Integer value = (Integer) getCachedValue(FIELD_ACQUIREDPRICE);

		if (value != null)
			return value.intValue();
		else {
			// A missing value decodes to null, which putCachedValue does not store, so an absent
			// field is decoded again on each call.
			Integer v = getAcquiredPriceObj(jsonObject);
			putCachedValue(FIELD_ACQUIREDPRICE, v);
			return v != null ? v.intValue() : 0;
		}
	}

	/**
	 * 获取 [batchId] 字段值
	 * 
	 * @return if null return 0
	 */
	public int getBatchId() {
		if (jsonObject == null)
			return 0;
		Integer value = (Integer) getCachedValue(FIELD_BATCHID);

		if (value != null)
			return value.intValue();
		else {
			Integer v = getBatchIdObj(jsonObject);
			putCachedValue(FIELD_BATCHID, v);
			return v != null ? v.intValue() : 0;
		}
	}

	/**
	 * 获取 [batchName] 字段值
	 * 
	 * @return if null return null
	 */
	public String getBatchName() {
		if (jsonObject == null)
			return null;
		String value = (String) getCachedValue(FIELD_BATCHNAME);

		// Cached strings are returned directly; as with the numeric getters, a null decode is not
		// cached.
		if (value != null)
			return value != null ? value : null;
		else {
			String v = getBatchNameObj(jsonObject);
			putCachedValue(FIELD_BATCHNAME, v);
			return v != null ? v : null;
		}
	}

	/**
	 * 获取 [desc] 字段值
	 * 
	 * @return if null return null
	 */
	public String getDesc() {
		if (jsonObject == null)
			return null;
		String value = (String) getCachedValue(FIELD_DESC);

		if (value != null)
			return value != null ? value : null;
		else {
			String v = getDescObj(jsonObject);
			putCachedValue(FIELD_DESC, v);
			return v != null ? v : null;
		}
	}

	/**
	 * 获取 [endTime] 字段值
	 * 
	 * @return if null return 0
	 */
	public long getEndTime() {
		if (jsonObject == null)
			return 0L;
		Long value = (Long) getCachedValue(FIELD_ENDTIME);

		if (value != null)
			return value.longValue();
		else {
			Long v = getEndTimeObj(jsonObject);
			putCachedValue(FIELD_ENDTIME, v);
			return v != null ? v.longValue() : 0L;
		}
	}

	/**
	 * 获取 [icon] 字段值
	 * 
	 * @return if null return null
	 */
	public String getIcon() {
		if (jsonObject == null)
			return null;
		String value = (String) getCachedValue(FIELD_ICON);

		if (value != null)
			return value != null ? value : null;
		else {
			String v = getIconObj(jsonObject);
			putCachedValue(FIELD_ICON, v);
			return v != null ? v : null;
		}
	}

	/**
	 * 获取 [memberCard] 字段值
	 * 
	 * @return if null return null
	 */
	public MemberCardVO getMemberCard() {
		if (jsonObject == null)
			return null;
		// The cache may hold the exact MemberCardVO passed to setMemberCard, so callers get that
		// same instance back until the cache is cleared.
		MemberCardVO value = (MemberCardVO) getCachedValue(FIELD_MEMBERCARD);

		if (value != null)
			return value != null ? value : null;
		else {
			MemberCardVO v = getMemberCardObj(jsonObject);
			putCachedValue(FIELD_MEMBERCARD, v);
			return v != null ? v : null;
		}
	}

	/**
	 * 获取 [simpleDesc] 字段值
	 * 
	 * @return if null return null
	 */
	public String getSimpleDesc() {
		if (jsonObject == null)
			return null;
		String value = (String) getCachedValue(FIELD_SIMPLEDESC);

		if (value != null)
			return value != null ? value : null;
		else {
			String v = getSimpleDescObj(jsonObject);
			putCachedValue(FIELD_SIMPLEDESC, v);
			return v != null ? v : null;
		}
	}

	/**
	 * 获取 [soldPrice] 字段值
	 * 
	 * @return if null return 0
	 */
	public int getSoldPrice() {
		if (jsonObject == null)
			return 0;
		Integer value = (Integer) getCachedValue(FIELD_SOLDPRICE);

		if (value != null)
			return value.intValue();
		else {
			Integer v = getSoldPriceObj(jsonObject);
			putCachedValue(FIELD_SOLDPRICE, v);
			return v != null ? v.intValue() : 0;
		}
	}

	/**
	 * 获取 [startTime] 字段值
	 * 
	 * @return if null return 0
	 */
	public long getStartTime() {
		if (jsonObject == null)
			return 0L;
		Long value = (Long) getCachedValue(FIELD_STARTTIME);

		if (value != null)
			return value.longValue();
		else {
			Long v = getStartTimeObj(jsonObject);
			putCachedValue(FIELD_STARTTIME, v);
			return v != null ? v.longValue() : 0L;
		}
	}

	/**
	 * 获取 [started] 字段值
	 * 
	 * @return if null return 0
	 */
	public int getStarted() {
		if (jsonObject == null)
			return 0;
		Integer value = (Integer) getCachedValue(FIELD_STARTED);

		if (value != null)
			return value.intValue();
		else {
			Integer v = getStartedObj(jsonObject);
			putCachedValue(FIELD_STARTED, v);
			return v != null ? v.intValue() : 0;
		}
	}

	public boolean hasChanged() {
		// Reports writes made since the last convertFrom; merge sets it even when the incoming
		// object is empty.
		return changed;
	}

	public boolean merge(JSONObject jsonObj, boolean confusion) {
		// A null argument returns false without setting changed or notifying.
		if (jsonObj == null)
			return false;
		// changed is set before the try block, so it stays true if the merge fails partway.
		this.changed = true;

		try {
			// The cache is cleared before copying because any field may be overwritten.
			clearCachedValues();
			if (confusion)
				jsonObj = confusionToRawObject(jsonObj, false);
			ensureJsonObject();
			// Keys are copied one by one, overwriting existing ones and keeping keys the input
			// lacks: merging batchId 2 into batchId 1 plus icon "a" leaves batchId 2 and icon "a".
			for (String key : jsonObj.keySet()) {
				this.jsonObject.put(key, jsonObj.get(key));
			}
			// onChanged(null) signals a change that is not tied to a single field.
			if (objectObserver != null)
				objectObserver.onChanged(null);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean merge(ConvertibleMessage message) {
		if (message == null)
			return false;
		// Reads the other message's object with confusion false and merges it under raw names;
		// values are put by reference.
		return merge((JSONObject) message._getAsObject(false), false);
	}

	/**
	 * 设置 [acquiredPrice] 字段值
	 */
	public void setAcquiredPrice(int value) {

		// Every setter follows this order: mark changed, ensure a backing object, update the
		// cache, write the JSON, then notify, so the observer sees the new value through either a
		// getter or the JSON.
		this.changed = true;
		ensureJsonObject();
		// The int is boxed into the cache, so the next getAcquiredPrice returns it without
		// decoding.
		putCachedValue(FIELD_ACQUIREDPRICE, value);
		ChargeCardBatch.setAcquiredPrice(value, this.jsonObject);

		if (objectObserver != null)
			objectObserver.onChanged(FIELD_ACQUIREDPRICE);
	}

	/**
	 * 设置 [batchId] 字段值
	 */
	public void setBatchId(int value) {

		this.changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_BATCHID, value);
		ChargeCardBatch.setBatchId(value, this.jsonObject);

		if (objectObserver != null)
			objectObserver.onChanged(FIELD_BATCHID);
	}

	/**
	 * 设置 [batchName] 字段值
	 */
	public void setBatchName(String value) {

		this.changed = true;
		ensureJsonObject();
		// A null name removes the cache entry and the JSON key together, so getBatchName then
		// returns null.
		putCachedValue(FIELD_BATCHNAME, value);
		ChargeCardBatch.setBatchName(value, this.jsonObject);

		if (objectObserver != null)
			objectObserver.onChanged(FIELD_BATCHNAME);
	}

	/**
	 * 设置 [desc] 字段值
	 */
	public void setDesc(String value) {

		this.changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_DESC, value);
		ChargeCardBatch.setDesc(value, this.jsonObject);

		if (objectObserver != null)
			objectObserver.onChanged(FIELD_DESC);
	}

	/**
	 * 设置 [endTime] 字段值
	 */
	public void setEndTime(long value) {

		this.changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_ENDTIME, value);
		ChargeCardBatch.setEndTime(value, this.jsonObject);

		if (objectObserver != null)
			objectObserver.onChanged(FIELD_ENDTIME);
	}

	/**
	 * 设置 [icon] 字段值
	 */
	public void setIcon(String value) {

		this.changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_ICON, value);
		ChargeCardBatch.setIcon(value, this.jsonObject);

		if (objectObserver != null)
			objectObserver.onChanged(FIELD_ICON);
	}

	/**
	 * 设置 [memberCard] 字段值
	 */
	public void setMemberCard(MemberCardVO value) {

		this.changed = true;
		ensureJsonObject();
		// The cache keeps the MemberCardVO instance itself, while the JSON receives its object
		// form from the static setter.
		putCachedValue(FIELD_MEMBERCARD, value);
		ChargeCardBatch.setMemberCard(value, this.jsonObject);

		if (objectObserver != null)
			objectObserver.onChanged(FIELD_MEMBERCARD);
	}

	/**
	 * 设置 [simpleDesc] 字段值
	 */
	public void setSimpleDesc(String value) {

		this.changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_SIMPLEDESC, value);
		ChargeCardBatch.setSimpleDesc(value, this.jsonObject);

		if (objectObserver != null)
			objectObserver.onChanged(FIELD_SIMPLEDESC);
	}

	/**
	 * 设置 [soldPrice] 字段值
	 */
	public void setSoldPrice(int value) {

		this.changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_SOLDPRICE, value);
		ChargeCardBatch.setSoldPrice(value, this.jsonObject);

		if (objectObserver != null)
			objectObserver.onChanged(FIELD_SOLDPRICE);
	}

	/**
	 * 设置 [startTime] 字段值
	 */
	public void setStartTime(long value) {

		this.changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_STARTTIME, value);
		ChargeCardBatch.setStartTime(value, this.jsonObject);

		if (objectObserver != null)
			objectObserver.onChanged(FIELD_STARTTIME);
	}

	/**
	 * 设置 [started] 字段值
	 */
	public void setStarted(int value) {

		this.changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_STARTED, value);
		ChargeCardBatch.setStarted(value, this.jsonObject);

		if (objectObserver != null)
			objectObserver.onChanged(FIELD_STARTED);
	}

	public JSONObject toConfusionObject(JSONObject jsonObj, boolean clone) {
		// Keys are left unchanged, so the only effect is an optional clone; null is returned as
		// null.
		if (jsonObj == null)
			return jsonObj;
		if (clone)
			jsonObj = jsonObj.clone();
		return jsonObj;
	}

	/**
	 * 调用{@link #toString()}
	 * 
	 * @return JSON格式文本
	 */
	public String toJSONString() {
		return toString();
	}

	/**
	 * 以JSON格式返回内容
	 * 
	 * @return JSON格式文本
	 */
	@Override
	public String toString() {
		// An empty instance prints {}; DisableCircularReferenceDetect makes fastjson write
		// repeated references in full instead of as $ref markers.
		return jsonObject == null ? "{}" : JSON.toJSONString(
				jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}

	@Override
	public boolean convertFrom(Object message) {
		return convertFrom(message, false, false);
	}

	@Override
	public boolean convertFrom(Object message, boolean confusion) {
		return convertFrom(message, confusion, false);
	}

	@Override
	public boolean convertFrom(Object message, boolean confusion, boolean clone) {

		// A null message returns false before changed is reset.
		if (message == null)
			return false;
		// changed is reset even when the message type is then rejected, so a failed conversion
		// still clears it.
		changed = false;
		if (message instanceof JSONObject) {
			// The cache is cleared only on the accepted branches; rejected input keeps both the
			// old object and the old cached values.
			clearCachedValues();
			JSONObject msg = (JSONObject) message;
			if (confusion) {
				this.jsonObject = confusionToRawObject(msg, clone);
			} else {
				// Without clone the caller's object becomes the backing store, so later setters
				// write into it.
				this.jsonObject = clone ? msg.clone() : msg;
			}
			return true;
		} else if (message instanceof ConvertibleMessage) {
			clearCachedValues();
			// The confusion flag is not used for a ConvertibleMessage; its object is requested
			// with confusion false, and the clone flag is passed through.
			this.jsonObject = (JSONObject) ((ConvertibleMessage) message)
					._getAsObject(false, clone);
			return true;
		} else if (message instanceof String) {
			// Only text whose first character is '{' is parsed; leading whitespace or a JSON array
			// returns false.
			if (((String) message).startsWith("{")) {
				clearCachedValues();
				// The cache is already cleared at this point, and malformed text that passes the
				// prefix check lets the parser's exception propagate, leaving the old backing
				// object in place.
				JSONObject msg = JSONObject.parseObject((String) message);
				if (confusion) {
					this.jsonObject = confusionToRawObject(msg, clone);
				} else {
					this.jsonObject = clone ? msg.clone() : msg;
				}
				return true;
			} else {
				return false;
			}

		}
		return false;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage message) {
		// With a null message this instance converts from its own object; for this class the
		// object is read and re-read with confusion true, which keeps the keys as they are.
		return convertFrom(
				(message != null ? message : this)._getAsObject(true),
				true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage message) {
		return convertTo(message, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage message, boolean confusion) {
		if (message != null) {
			// The receiver gets this instance's object with confusion false, and the flag given
			// here goes into its third, clone, position; a null backing object is passed through
			// as null.
			return message.convertFrom(this.jsonObject, false, confusion);
		}
		return false;
	}

	protected void clearCachedValues() {
		// This is a no-op until the first non-null value has been cached.
		if (valueCache != null)
			valueCache.clear();
	}

	@Override
	public Object clone() {
		// Builds a new instance from a copy of the backing object, so the clone has no observer,
		// an empty cache and changed false; if the object is null, the new instance stays empty.
		return new ChargeCardBatch(this.jsonObject, false, true);
	}

	public ChargeCardBatch cloneThis() {
		return (ChargeCardBatch) clone();
	}

	public JSONObject confusionToRawObject(JSONObject msg, boolean clone) {
		// Keys are left unchanged; null comes back as null, and clone only controls whether a copy
		// is made.
		if (msg == null)
			return msg;
		return clone ? msg.clone() : msg;
	}

	protected Object getCachedValue(String fieldName) {
		// A null result means the field was either never cached or last decoded to null; getters
		// treat both the same.
		return valueCache == null ? null : valueCache.get(fieldName);
	}

	protected void ensureJsonObject() {
		// Lazily creates the backing object so setters and merge always have one to write into.
		if (this.jsonObject == null)
			this.jsonObject = new JSONObject();
	}

	protected void putCachedValue(String fieldName, Object value) {
		if (valueCache == null) {
			// The cache is not allocated just to record a removal.
			if (value == null)
				return;
			valueCache = new ConcurrentHashMap<String, Object>();
		}
		// Null cannot be stored in a ConcurrentHashMap, so null means removing the entry, which
		// the next getter treats as not cached.
		if (value != null)
			valueCache.put(fieldName, value);
		else
			valueCache.remove(fieldName);
	}
}
