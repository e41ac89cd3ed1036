/*
 * Wraps a fastjson JSONObject as a typed message with three fields, showHistory, userCouponVOList
 * and userId, and reads and writes them through that object. Static getters and setters act on any
 * JSONObject directly. The instance getters call them on rawJsonObject and keep converted results
 * in a per-instance cache, while the instance setters update the cache, write through the static
 * setters, set the changed flag and notify an optional ChangeObserver. Instances are filled by
 * convertFrom from a JSONObject, another ConvertibleMessage or a JSON string, and every
 * constructor and createFrom overload routes through it. Name and type lookups use four static
 * maps that ensureInitialized builds once under a class lock.
 */
package com.prilerio.xmlife.dto.coupon;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户历史优惠券信息
 *
 */
public class UserHistoryCouponInfo implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	//
	// fields and confusion fields definitions
	//
	/**
	 * showHistory 字段名
	 * 
	 */
	public static final String FIELD_SHOWHISTORY = "showHistory";

	/**
	 * showHistory 字段混淆名
	 * 
	 */
	public static final String FIELD_SHOWHISTORY_CONFUSION = "showHistory";

	/**
	 * userCouponVOList 字段名
	 * 
	 */
	public static final String FIELD_USERCOUPONVOLIST = "userCouponVOList";

	/**
	 * userCouponVOList 字段混淆名
	 * 
	 */
	public static final String FIELD_USERCOUPONVOLIST_CONFUSION = "userCouponVOList";

	/**
	 * userId 字段名
	 * 
	 */
	public static final String FIELD_USERID = "userId";

	/**
	 * userId 字段混淆名
	 * 
	 */
	public static final String FIELD_USERID_CONFUSION = "userId";

	//
	// fields and confusion fields definitions
	//

	private static HashMap<String, Class<?>[]> genericFieldTypes = null; // <字段名，字段实际类型> map
	/**
	 * Non-null only after ensureInitialized has run, and ensureInitialized uses it as the sign
	 * that all four maps are filled.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null; // <字段名，字段类型> map
	/**
	 * Both name maps pair each of the three names with an identical string, so translating in
	 * either direction returns the name unchanged; unknown names give null.
	 */
	private static HashMap<String, String> confusionNames = null; // <字段名，字段混淆名> map
	private static HashMap<String, String> rawNames = null; // <字段混淆名，字段名> map

	/**
	 * 显示接口
	 * 
	 * @param rpcSource
	 *            RpcJsonSource 对象
	 * 
	 * @return boolean
	 */
	public static boolean showHistoryFrom(RpcJsonSource rpcSource) {
		// A null source short-circuits to null without touching it, and the next line turns that
		// null into false.
		Boolean val = rpcSource == null ? null : getShowHistoryObj(rpcSource
				._getRpcJSONObject());
		// Unboxing is guarded because a missing key or a failed conversion yields null; for
		// example {"showHistory":true} gives true and {} gives false.
		return val != null ? val.booleanValue() : false;
	}

	/**
	 * 显示接口
	 * 
	 * @param rpcSource
	 *            RpcJsonSource 对象
	 * 
	 * @return java.util.List
	 */
	public static java.util.List<com.prilerio.xmlife.dto.coupon.UserCouponVO> userCouponVOListFrom(
			RpcJsonSource rpcSource) {
		// Unlike showHistoryFrom there is no default here: a null source or a missing list gives
		// null, not an empty list.
		java.util.List<com.prilerio.xmlife.dto.coupon.UserCouponVO> val = rpcSource == null ? null
				: getUserCouponVOListObj(rpcSource._getRpcJSONObject());
		return val == null ? null : val;
	}

	/**
	 * 显示接口
	 * 
	 * @param rpcSource
	 *            RpcJsonSource 对象
	 * 
	 * @return String
	 */
	public static String userIdFrom(RpcJsonSource rpcSource) {
		// Same null handling as userCouponVOListFrom: a null source or a missing key yields null.
		String val = rpcSource == null ? null : getUserIdObj(rpcSource
				._getRpcJSONObject());
		return val == null ? null : val;
	}

	/**
	 * 默认构造
	 */
	public UserHistoryCouponInfo() {
	}

	/**
	 * 构造
	 * 
	 * @param jObject
	 *            JSONObject
	 * @param fromConfusionJsonObj
	 *            boolean 是否为混淆字段 json
	 */
	public UserHistoryCouponInfo(JSONObject jObject,
			boolean fromConfusionJsonObj) {
		this(jObject, fromConfusionJsonObj, false);
	}

	/**
	 * 构造
	 * 
	 * @param jObject
	 *            JSONObject
	 * @param fromConfusionJsonObj
	 *            boolean 是否为混淆字段 json
	 * @param cloneNewJObject
	 *            boolean 是否为拷贝 JSONObject
	 */
	public UserHistoryCouponInfo(JSONObject jObject,
			boolean fromConfusionJsonObj, boolean cloneNewJObject) {
		this();
		// convertFrom returns false for a null jObject; the constructor ignores that result, so
		// the instance is left with a null rawJsonObject rather than failing.
		this.convertFrom(jObject, fromConfusionJsonObj, cloneNewJObject);
	}

	/**
	 * 构造
	 * 
	 * @param msg
	 *            ConvertibleMessage
	 */
	public UserHistoryCouponInfo(ConvertibleMessage msg) {
		this(msg, false, false);
	}

	/**
	 * 构造
	 * 
	 * @param msg
	 *            ConvertibleMessage
	 * @param fromConfusionMsg
	 *            boolean 是否混淆字段 msg
	 */
	public UserHistoryCouponInfo(ConvertibleMessage msg,
			boolean fromConfusionMsg) {
		this(msg, fromConfusionMsg, false);
	}

	/**
	 * 构造
	 * 
	 * @param msg
	 *            ConvertibleMessage
	 * @param fromConfusionMsg
	 *            boolean 是否混淆字段 msg
	 * @param cloneNewJObject
	 *            boolean 是否为拷贝 JSONObject
	 */
	public UserHistoryCouponInfo(ConvertibleMessage msg,
			boolean fromConfusionMsg, boolean cloneNewJObject) {
		this();
		// For a message source convertFrom does not consult the confusion flag; only the clone
		// flag decides whether this instance shares the message's JSONObject.
		this.convertFrom(msg, fromConfusionMsg, cloneNewJObject);
	}

	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		Class<?>[] fClasses;
		// A null name returns null before the static maps are initialized.
		if (fieldName == null)
			fClasses = null;
		else {
			ensureInitialized();
			// Only userCouponVOList has an entry, giving its element class UserCouponVO, so the
			// other two names return null.
			fClasses = UserHistoryCouponInfo.genericFieldTypes.get(fieldName);
		}
		return fClasses;
	}

	private static void ensureInitialized() {
		// The check and the fill both run under the class lock, so concurrent first callers cannot
		// see half-filled maps; later calls still take the lock but skip the body.
		synchronized (UserHistoryCouponInfo.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				confusionNames.put(FIELD_SHOWHISTORY,
						FIELD_SHOWHISTORY_CONFUSION);
				confusionNames.put(FIELD_USERCOUPONVOLIST,
						FIELD_USERCOUPONVOLIST_CONFUSION);
				confusionNames.put(FIELD_USERID, FIELD_USERID_CONFUSION);
				rawNames.put(FIELD_SHOWHISTORY_CONFUSION, FIELD_SHOWHISTORY);
				rawNames.put(FIELD_USERCOUPONVOLIST_CONFUSION,
						FIELD_USERCOUPONVOLIST);
				rawNames.put(FIELD_USERID_CONFUSION, FIELD_USERID);
				// showHistory is recorded as primitive boolean.class, while the getters convert
				// with Boolean.class.
				fieldTypes.put(FIELD_SHOWHISTORY, boolean.class);
				fieldTypes.put(FIELD_USERCOUPONVOLIST,
						java.util.List.class);
				fieldTypes.put(FIELD_USERID, String.class);
				genericFieldTypes.put(FIELD_USERCOUPONVOLIST, new Class<?>[] {
							com.prilerio.xmlife.dto.coupon.UserCouponVO.class });
			}
		}
	}

	/**
	 * 从 JSONObject 创建 UserHistoryCouponInfo 对象
	 * 
	 * @param jObject
	 *            JSONObject
	 * @param fromConfusionJsonObj
	 *            boolean 是否混淆字段 json
	 * @return UserHistoryCouponInfo
	 */
	public static UserHistoryCouponInfo createFrom(JSONObject jObject,
			boolean fromConfusionJsonObj) {
		// Every createFrom overload widens its argument to Object and funnels into the
		// three-argument version, which picks the branch at run time.
		return createFrom((Object) jObject, fromConfusionJsonObj, false);
	}

	/**
	 * 从 JSONObject 创建 UserHistoryCouponInfo 对象
	 * 
	 * @param jObject
	 *            JSONObject
	 * @param fromConfusionJsonObj
	 *            boolean 是否混淆字段 json
	 * @param cloneNewJObject
	 *            boolean 是否为拷贝 JSONObject
	 * @return UserHistoryCouponInfo
	 */
	public static UserHistoryCouponInfo createFrom(JSONObject jObject,
			boolean fromConfusionJsonObj, boolean cloneNewJObject) {
		return createFrom((Object) jObject, fromConfusionJsonObj,
				cloneNewJObject);
	}

	/**
	 * 从 ConvertibleMessage 创建 UserHistoryCouponInfo 对象
	 * 
	 * @param msg
	 *            ConvertibleMessage
	 * @return UserHistoryCouponInfo
	 */
	public static UserHistoryCouponInfo createFrom(ConvertibleMessage msg) {
		return createFrom((Object) msg, false, false);
	}

	/**
	 * 从 ConvertibleMessage 创建 UserHistoryCouponInfo 对象
	 * 
	 * @param msg
	 *            ConvertibleMessage
	 * @param fromConfusionMsg
	 *            boolean 是否混淆字段 msg
	 * @return UserHistoryCouponInfo
	 */
	public static UserHistoryCouponInfo createFrom(ConvertibleMessage msg,
			boolean fromConfusionMsg) {
		return createFrom((Object) msg, fromConfusionMsg, false);
	}

	/**
	 * 从 ConvertibleMessage 创建 UserHistoryCouponInfo 对象
	 * 
	 * @param msg
	 *            ConvertibleMessage
	 * @param fromConfusionMsg
	 *            boolean 是否混淆字段 msg
	 * @param cloneNewJObject
	 *            boolean 是否为拷贝 JSONObject
	 * @return UserHistoryCouponInfo
	 */
	public static UserHistoryCouponInfo createFrom(ConvertibleMessage msg,
			boolean fromConfusionMsg, boolean cloneNewJObject) {
		return createFrom((Object) msg, fromConfusionMsg, cloneNewJObject);
	}

	/**
	 * 从对象创建 UserHistoryCouponInfo 对象
	 * 
	 * @param obj
	 *            Object 对象
	 * @param fromConfusionObj
	 *            boolean 是否混淆对象
	 * @param cloneFromNewObj
	 *            boolean 是否创建新对象
	 * @return UserHistoryCouponInfo
	 */
	public static UserHistoryCouponInfo createFrom(Object obj,
			boolean fromConfusionObj, boolean cloneFromNewObj) {
		UserHistoryCouponInfo instance = new UserHistoryCouponInfo();
		// The new instance is discarded and null is returned whenever convertFrom rejects the
		// input: a null object, a string not starting with '{', or any type other than JSONObject,
		// ConvertibleMessage or String.
		return instance.convertFrom(obj, fromConfusionObj, cloneFromNewObj) ? instance
				: null;
	}

	/**
	 * 从 json 字符串创建 UserHistoryCouponInfo 对象
	 * 
	 * @param jObjectStr
	 *            String json 字符串
	 * @return UserHistoryCouponInfo
	 */
	public static UserHistoryCouponInfo createFrom(String jObjectStr) {
		return createFrom((Object) jObjectStr, false, false);
	}

	/**
	 * 从 json 字符串创建 UserHistoryCouponInfo 对象
	 * 
	 * @param jObjectStr
	 *            String json 字符串
	 * @param fromConfusionJsonObjStr
	 *            boolean 是否混淆字段 json 字符串
	 * @return UserHistoryCouponInfo
	 */
	public static UserHistoryCouponInfo createFrom(String jObjectStr,
			boolean fromConfusionJsonObjStr) {
		return createFrom((Object) jObjectStr, fromConfusionJsonObjStr, false);
	}

	/**
	 * 从 json 字符串创建 UserHistoryCouponInfo 对象
	 * 
	 * @param jObjectStr
	 *            String json 字符串
	 * @param fromConfusionJsonObjStr
	 *            boolean 是否混淆字段 json 字符串
	 * @param cloneNewJObject
	 *            boolean 是否为拷贝 JSONObject
	 * @return UserHistoryCouponInfo
	 */
	public static UserHistoryCouponInfo createFrom(String jObjectStr,
			boolean fromConfusionJsonObjStr, boolean cloneNewJObject) {
		return createFrom((Object) jObjectStr, fromConfusionJsonObjStr,
				cloneNewJObject);
	}

	/**
	 * showHistory字段 getter method
	 * 
	 * @param jObject
	 *            JSONObject
	 * 
	 * @return boolean
	 */
	public static boolean getShowHistory(JSONObject jObject) {
		Boolean val = getShowHistoryObj(jObject);
		// Missing or unconvertible values default to false, so callers cannot tell false from
		// absent; getShowHistoryObj keeps that difference as null.
		return val != null ? val.booleanValue() : false;
	}

	/**
	 * showHistory 字段 getter method
	 * 
	 * @param jObject
	 *            JSONObject
	 * 
	 * @return java.lang.Boolean
	 */
	public static Boolean getShowHistoryObj(JSONObject jObject) {
		try {
			// The value is read straight from the key "showHistory", not through the name maps,
			// and passed to JsonConverter with Boolean as the target; any exception is printed and
			// reported as null.
			return (Boolean) JsonConverter.jsonObjectToObject(jObject == null ? null
							: jObject.get("showHistory"), Boolean.class, null, 0,
					false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * userCouponVOList 字段 getter method
	 * 
	 * @param jObject
	 *            JSONObject
	 * 
	 * @return java.util.List
	 */
	public static java.util.List<com.prilerio.xmlife.dto.coupon.UserCouponVO> getUserCouponVOList(
			JSONObject jObject) {
		java.util.List<com.prilerio.xmlife.dto.coupon.UserCouponVO> val = getUserCouponVOListObj(jObject);
		return val == null ? null : val;
	}

	/**
	 * userCouponVOList 字段 getter method
	 * 
	 * @param jObject
	 *            JSONObject
	 * 
	 * @return java.util.List
	 */
	public static java.util.List<com.prilerio.xmlife.dto.coupon.UserCouponVO> getUserCouponVOListObj(
			JSONObject jObject) {
		try {
			// The element class comes from the generic type map, so this call also triggers
			// ensureInitialized; the unchecked cast relies on JsonConverter returning a List of
			// UserCouponVO.
			return (java.util.List<com.prilerio.xmlife.dto.coupon.UserCouponVO>) JsonConverter.jsonObjectToObject(
					jObject == null ? null : jObject.get("userCouponVOList"),
					java.util.List.class,
					_getGenricFieldTypeStatic("userCouponVOList"), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * userId字段 getter method
	 * 
	 * @param jObject
	 *            JSONObject
	 * 
	 * @return String
	 */
	public static String getUserId(JSONObject jObject) {
		String val = getUserIdObj(jObject);
		return val == null ? null : val;
	}

	/**
	 * userId 字段 getter method
	 * 
	 * @param jObject
	 *            JSONObject
	 * 
	 * @return String
	 */
	public static String getUserIdObj(JSONObject jObject) {
		try {
			// Same pattern as getShowHistoryObj with String as the target class: exceptions print
			// a stack trace and return null.
			return (String) JsonConverter.jsonObjectToObject(jObject == null ? null
							: jObject.get("userId"), String.class, null, 0,
					false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置 showHistory 字段
	 * 
	 * @param showHistory
	 *            boolean
	 * @param jObject
	 *            JSONObject
	 */
	public static void setShowHistory(boolean showHistory, JSONObject jObject) {
		// A null target is ignored silently, and since a boolean can never be null this setter
		// always writes the key and never removes it.
		if (jObject != null) {
			try {
				jObject.put("showHistory", (Boolean) showHistory);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置 userCouponVOList 字段
	 * 
	 * @param userCouponVOList
	 *            java.util.List
	 * @param jObject
	 *            JSONObject
	 */
	public static void setUserCouponVOList(
			java.util.List<com.prilerio.xmlife.dto.coupon.UserCouponVO> userCouponVOList,
			JSONObject jObject) {
		if (jObject != null) {
			try {
				// Null removes the key instead of storing a JSON null, so the getters afterwards
				// return null and the key is absent from toString output.
				if (userCouponVOList == null)
					jObject.remove("userCouponVOList");
				else {
					JSONArray jsonArray = userCouponVOList == null ? null
							: new JSONArray();
					if (userCouponVOList != null) {
						Iterator<com.prilerio.xmlife.dto.coupon.UserCouponVO> iter = userCouponVOList
								.iterator();
						while (iter.hasNext()) {
							com.prilerio.xmlife.dto.coupon.UserCouponVO item = iter
									.next();
							// Each element is stored as its own _getAsObject(false) result, and
							// null elements stay as null entries, so positions in the list are
							// preserved.
							jsonArray
									.add(item == null ? null : item._getAsObject(false));
						}
					}
					// The array is put only after the loop finishes, so an exception partway
					// through leaves the previous value of the key in place.
					jObject.put("userCouponVOList", jsonArray);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置 userId 字段
	 * 
	 * @param userId
	 *            String
	 * @param jObject
	 *            JSONObject
	 */
	public static void setUserId(String userId, JSONObject jObject) {
		if (jObject != null) {
			try {
				// As with the list, null deletes the key rather than writing a JSON null.
				if (userId == null)
					jObject.remove("userId");
				else
					jObject.put("userId", userId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Set<String> _getAllFields() {
		ensureInitialized();
		// Returns the key set of the shared static map itself, not a copy, so every instance
		// reports the same three names.
		return UserHistoryCouponInfo.confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return this._getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean bConfusion) {
		return (JSONObject) this._getAsObject(false, bConfusion);
	}

	@Override
	public Number _getAsNumber() {
		String fName = this._getDefalutField();
		// _getDefalutField always returns null in this class, so this method and _getAsString
		// always return null here.
		if (fName == null)
			return null;
		else
			try {
				return (Number) JsonConverter.jsonObjectToObject(
								this._getField(fName), Number.class, null, 0,
								false);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
	}

	@Override
	public Object _getAsObject() {
		return this._getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean bConfusion) {
		return this._getAsObject(bConfusion, false);
	}

	@Override
	public Object _getAsObject(boolean bConfusion, boolean cloneNewOjb) {
		Object retObj;
		// With no backing object yet, ensureJsonObject installs an empty one, so this read has a
		// side effect, and the confusion flag is ignored on this path.
		if (this.rawJsonObject == null) {
			this.ensureJsonObject();
			retObj = cloneNewOjb ? this.rawJsonObject.clone()
					: this.rawJsonObject;
		} else
			retObj = !bConfusion ? cloneNewOjb ? this.rawJsonObject.clone()
					: this.rawJsonObject : this.toConfusionObject(
					this.rawJsonObject, cloneNewOjb);
		// Otherwise the confusion path goes through toConfusionObject, which returns the same
		// object or a clone just as the plain path does, because each confusion name equals its
		// raw name.
		return retObj;
	}

	@Override
	public String _getAsString() {
		String fName = this._getDefalutField();
		if (fName == null)
			return null;
		else
			try {
				return (String) JsonConverter.jsonObjectToObject(
								this._getField(fName), String.class, null, 0,
								false);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
	}

	public String _getConfusionName(String rawFieldName) {
		ensureInitialized();
		String confNaane = UserHistoryCouponInfo.confusionNames
				.get(rawFieldName);
		return confNaane == null ? null : confNaane;
	}

	@Override
	public String _getDefalutField() {
		// No default field is defined, which is what makes _getAsNumber and _getAsString return
		// null.
		return null;
	}

	@Override
	public Object _getField(String fieldName) {
		// Reads the raw JSON value, bypassing the typed cache and any conversion.
		return this.rawJsonObject == null ? null : this.rawJsonObject
				.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String fieldName) {
		Class<?> fClass;
		if (fieldName == null)
			fClass = null;
		else {
			ensureInitialized();
			fClass = UserHistoryCouponInfo.fieldTypes.get(fieldName);
		}
		return fClass;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	public JSONObject _getRawJSONObject() {
		// Returns the live backing object, and changes made directly to it are not seen by values
		// already held in the cache.
		return this.rawJsonObject;
	}

	public String _getRawName(String fConfusionName) {
		ensureInitialized();
		String rhString = UserHistoryCouponInfo.rawNames.get(fConfusionName);
		return rhString == null ? null : rhString;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return this.rawJsonObject;
	}

	@Override
	public boolean _setField(String fieldName, Object obj) {
		boolean bOK = true;
		// changed is set and the backing object is created before the put, so both stay in effect
		// even when the put fails and false is returned.
		this.changed = true;
		this.ensureJsonObject();

		// Passing null to putCachedValue drops any cached entry for the field, so the next typed
		// getter re-reads the new value from JSON.
		this.putCachedValue(fieldName, null);
		try {
			// A null obj is stored as null. The observer is
			// told only if the put succeeds.
			this.rawJsonObject.put(fieldName,
					obj == null ? null : JsonConverter.objectToJSONObject(obj, obj.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (this.objectObserver != null)
			this.objectObserver.onChanged(fieldName);

		// bOK is never reassigned, so every path that reaches this line returns true.
		return bOK;
	}

	public UserHistoryCouponInfo _setJSONObject(JSONObject jObject) {
		// The cache is cleared; the changed flag is left as it is.
		this.clearCache();
		this.rawJsonObject = jObject;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.objectObserver = observer;
	}

	// 缓存对象
	private ConcurrentHashMap<String, Object> valueCache = null;

	// 缓存 getter
	protected Object getCachedValue(String fieldName) {
		// A missing map and a missing entry both read as null, which the getters treat as a cache
		// miss.
		return this.valueCache == null ? null : this.valueCache.get(fieldName);
	}

	// jsonObject ensure
	protected void ensureJsonObject() {
		// Lazily creates an empty object so that the setters, _setField and merge always have a
		// target to write into.
		if (this.rawJsonObject == null)
			this.rawJsonObject = new JSONObject();
	}

	// put cached value
	protected void putCachedValue(String fieldName, Object obj) {
		// ConcurrentHashMap rejects null values, so null means removal, and the map is created
		// only once there is a non-null value to store; absent fields are therefore never cached
		// and are re-read on each call.
		if (this.valueCache == null)
			if (obj == null)
				return;
			else
				this.valueCache = new ConcurrentHashMap<String, Object>();
		if (obj != null)
			this.valueCache.put(fieldName, obj);
		else
			this.valueCache.remove(fieldName);
	}

	// clear
	protected void clearCache() {
		if (this.valueCache != null)
			this.valueCache.clear();
	}

	/**
	 * Sole store of the field values; it stays null until convertFrom, _setJSONObject or a writing
	 * method gives it an object.
	 */
	protected JSONObject rawJsonObject;
	/**
	 * Set to true by every setter, by _setField and by merge; only convertFrom sets it back to
	 * false.
	 */
	protected boolean changed;
	protected ChangeObserver objectObserver;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// The copy is built through the constructor with cloning on, so it gets its own top-level
		// JSONObject but no cache, no observer and a false changed flag; a null rawJsonObject
		// gives a copy whose rawJsonObject is also null.
		return new UserHistoryCouponInfo(this.rawJsonObject, false, true);
	}

	/**
	 * 对象克隆
	 * 
	 * @return UserHistoryCouponInfo
	 */
	public UserHistoryCouponInfo cloneThis() {
		return (UserHistoryCouponInfo) this.clone();
	}

	public JSONObject confusionToRawObject(JSONObject jObject, boolean bCloneNew) {
		// Because confusion names equal raw names, this conversion keeps the object as it is and
		// only clones it when asked.
		return jObject == null ? jObject : (bCloneNew ? jObject
				.clone() : jObject);
	}

	@Override
	public boolean convertFrom(Object obj) {
		return this.convertFrom(obj, false, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean confusionObj) {
		return this.convertFrom(obj, confusionObj, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean confusionObj,
			boolean cloneFromNewObj) {
		boolean bOK;
		// Null returns before any state changes, but an unrecognized type still resets changed
		// while keeping the current rawJsonObject and cache.
		if (obj == null)
			return false;
		this.changed = false;
		if (obj instanceof JSONObject) {
			this.clearCache();
			JSONObject cObject = (JSONObject) obj;
			// Without cloning this instance shares the caller's JSONObject, so its setters write
			// straight into the caller's object.
			if (confusionObj)
				this.rawJsonObject = this.confusionToRawObject(cObject, cloneFromNewObj);
			else
				this.rawJsonObject = cloneFromNewObj ? cObject
						.clone() : cObject;
			bOK = true;
		} else if (obj instanceof ConvertibleMessage) {
			this.clearCache();
			// The message is asked for its plain, non-confusion form, and the cast relies on that
			// form being a JSONObject.
			this.rawJsonObject = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, cloneFromNewObj);
			bOK = true;
		} else if (obj instanceof String && ((String) obj).startsWith("{")) {
			this.clearCache();
			JSONObject cObject = JSONObject.parseObject((String) obj);
			if (confusionObj)
				this.rawJsonObject = this.confusionToRawObject(cObject, cloneFromNewObj);
			else
				this.rawJsonObject = cloneFromNewObj ? cObject
						.clone() : cObject;
			bOK = true;
		} else
			bOK = false;

		return bOK;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage superMsg) {
		// With a null superMsg this converts from its own confusion form, which is the same
		// object, so rawJsonObject stays in place while the cache and changed flag are cleared.
		return this.convertFrom(
				(superMsg == null ? this : superMsg)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage msg) {
		return this.convertTo(msg, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage msg, boolean cloneNewObj) {
		// The target receives this object's rawJsonObject, and without cloning both messages share
		// one JSONObject; a null rawJsonObject makes the target's convertFrom return false.
		return msg != null ? msg.convertFrom(this.rawJsonObject, false,
				cloneNewObj) : false;
	}

	/**
	 * showHistory 字段 getter method
	 * 
	 * @return boolean
	 */
	public boolean getShowHistory() {
		if (this.rawJsonObject == null)
			return false;
		else {
			// A cached false is a non-null Boolean and is returned directly; only a missing entry
			// falls through to the JSON.
			Boolean val = (Boolean) this.getCachedValue(FIELD_SHOWHISTORY);
			if (val != null)
				return val.booleanValue();

			val = UserHistoryCouponInfo.getShowHistoryObj(this.rawJsonObject);
			// A null result is not stored, so an absent key is converted again on every call.
			this.putCachedValue(FIELD_SHOWHISTORY, val);
			return val != null ? val.booleanValue() : false;
		}
	}

	/**
	 * userCouponVOList 字段 getter method
	 * 
	 * @return java.util.List
	 */
	public java.util.List<com.prilerio.xmlife.dto.coupon.UserCouponVO> getUserCouponVOList() {
		if (this.rawJsonObject == null)
			return null;
		else {
			java.util.List<com.prilerio.xmlife.dto.coupon.UserCouponVO> val = (java.util.List<com.prilerio.xmlife.dto.coupon.UserCouponVO>) this
					.getCachedValue(FIELD_USERCOUPONVOLIST);
			// Returns the cached reference itself, which after setUserCouponVOList is the caller's
			// own list object.
			if (val != null)
				return val;

			val = UserHistoryCouponInfo
					.getUserCouponVOListObj(this.rawJsonObject);
			this.putCachedValue(FIELD_USERCOUPONVOLIST, val);
			return val == null ? null : val;
		}
	}

	/**
	 * userId 字段 getter method
	 * 
	 * @return String
	 */
	public String getUserId() {
		if (this.rawJsonObject == null)
			return null;
		else {
			String val = (String) this
					.getCachedValue(FIELD_USERID);
			if (val != null)
				return val;

			// Same caching rule as the other getters: a null result is not cached, so a missing
			// userId is read from JSON each time.
			val = UserHistoryCouponInfo.getUserIdObj(this.rawJsonObject);
			this.putCachedValue(FIELD_USERID, val);
			return val == null ? null : val;
		}
	}

	/**
	 * 变更标示
	 * 
	 * @return boolean
	 */
	public boolean hasChanged() {
		// Reports writes made since the last convertFrom; _setJSONObject does not reset it.
		return this.changed;
	}

	public boolean merge(JSONObject jObject, boolean isConfusionMessage) {
		if (jObject == null)
			return false;
		// changed is set before any work, so it stays true even when the merge fails with a
		// JSONException.
		this.changed = true;
		try {
			this.clearCache();

			if (isConfusionMessage)
				jObject = this.confusionToRawObject(jObject, false);
			this.ensureJsonObject();
			// Top-level keys are copied in, replacing existing ones and keeping the rest, while
			// nested values are shared rather than copied; for example
			// {"userId":"a","showHistory":true} merged with {"userId":"b"} becomes
			// {"userId":"b","showHistory":true}.
			Iterator<String> iter = jObject.keySet().iterator();
			while (iter.hasNext()) {
				String key = iter.next();
				this.rawJsonObject.put(key, jObject.get(key));
			}
			// The observer gets null as the field name because any number of fields may have
			// changed, and an empty jObject still triggers the call.
			if (this.objectObserver != null)
				this.objectObserver.onChanged(null);

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean merge(ConvertibleMessage message) {
		// The message's JSONObject is passed without cloning, so the merged nested values are
		// shared with that message.
		return message == null ? false : this.merge((JSONObject) message
				._getAsObject(false), false);
	}

	/**
	 * 设置 showHistory 字段
	 * 
	 * @param showHistory
	 *            boolean
	 */
	public void setShowHistory(boolean showHistory) {
		this.changed = true;
		this.ensureJsonObject();
		// The cache is updated before the JSON write and the observer is notified last, so the
		// observer sees the new value in both places.
		this.putCachedValue(FIELD_SHOWHISTORY, (Boolean) showHistory);
		UserHistoryCouponInfo.setShowHistory(showHistory, this.rawJsonObject);
		if (this.objectObserver != null)
			this.objectObserver.onChanged(FIELD_SHOWHISTORY);
	}

	/**
	 * 设置 userCouponVOList 字段
	 * 
	 * @param userCouponVOList
	 *            java.util.List
	 */
	public void setUserCouponVOList(
			java.util.List<com.prilerio.xmlife.dto.coupon.UserCouponVO> userCouponVOList) {
		this.changed = true;
		this.ensureJsonObject();
		// The caller's list is cached by reference while the JSON gets an array built from it at
		// this moment, so later changes to that list show in getUserCouponVOList but not in the
		// JSON or in toString output.
		this.putCachedValue(FIELD_USERCOUPONVOLIST, userCouponVOList);
		UserHistoryCouponInfo
				.setUserCouponVOList(userCouponVOList, this.rawJsonObject);
		if (this.objectObserver != null)
			this.objectObserver.onChanged(FIELD_USERCOUPONVOLIST);
	}

	/**
	 * 设置 userId 字段
	 * 
	 * @param userId
	 *            String
	 */
	public void setUserId(String userId) {
		this.changed = true;
		this.ensureJsonObject();
		// A null userId removes both the cache entry and the JSON key.
		this.putCachedValue(FIELD_USERID, userId);
		UserHistoryCouponInfo.setUserId(userId, this.rawJsonObject);
		if (this.objectObserver != null)
			this.objectObserver.onChanged(FIELD_USERID);
	}

	public JSONObject toConfusionObject(JSONObject jObject, boolean bCloneNew) {
		// Like confusionToRawObject, this only clones on request, because every confusion name
		// equals its raw name.
		return jObject == null ? jObject : (bCloneNew ? jObject
				.clone() : jObject);
	}

	public String toJSONString() {
		return this.toString();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// A missing backing object prints as "{}"; DisableCircularReferenceDetect makes fastjson
		// write repeated objects out in full instead of as $ref references.
		return this.rawJsonObject == null ? "{}" : JSON.toJSONString(
				this.rawJsonObject,
				SerializerFeature.DisableCircularReferenceDetect);
	}
}
