/*
 * Wraps a fastjson JSONObject as a message with two fields, a long area id and an array of
 * BannerItem, stored under the keys "areaId" and "banners". Typed getters decode values from the
 * backing object through JsonConverter and keep the results in a per-instance cache. Typed setters
 * update both the cache and the JSON, mark the object changed and notify an optional
 * ChangeObserver. Static helpers read and write the same keys on any JSONObject or RpcJsonSource
 * without needing an instance. Conversion methods accept a JSONObject, another ConvertibleMessage,
 * or a JSON string, and either share or clone the source object.
 */
package com.prilerio.xmlife.dto.homepage;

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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Banner implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	// Constants ///////////////////////////////////////////
	/** Raw field name */
	public static final String FIELD_AREAID = "areaId";

	/** Raw field name */
	public static final String FIELD_BANNERS = "banners";

	// Private Fields //////////////////////////////////////

	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	/**
	 * fieldTypes doubles as the "already built" flag in initLookupTables, and all four tables stay
	 * null until the first lookup call.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/**
	 * The confusion names equal the raw names, so the name-mapping methods, toConfusionObject and
	 * confusionToRawObject all leave keys unchanged.
	 */
	public static final String FIELD_AREAID_CONFUSION = "areaId";
	public static final String FIELD_BANNERS_CONFUSION = "banners";

	// Static Methods //////////////////////////////////////

	public static Class<?>[] _getGenricFieldTypeStatic(String fName) {
		if (fName == null) {
			return null;
		}
		initLookupTables();
		// initLookupTables puts nothing into genericFieldTypes, so this returns null for every
		// name.
		return genericFieldTypes.get(fName);
	}

	/**
	 * A null source, a missing key and an unconvertible value all read as 0, so callers cannot
	 * tell them apart from a stored 0.
	 */
	public static long areaIdFrom(RpcJsonSource msg) {
		Long v = msg == null ? null : getAreaIdObj(msg._getRpcJSONObject());
		return v != null ? v.longValue() : 0L;
	}

	public static BannerItem[] bannersFrom(RpcJsonSource msg) {
		return msg == null ? null : getBannersObj(msg._getRpcJSONObject());
	}

	private static void initLookupTables() {
		synchronized (Banner.class) {
			// The check runs inside the class lock, so concurrent first calls build the tables
			// only once.
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				confusionNames.put("areaId", "areaId");
				confusionNames.put("banners", "banners");
				rawNames.put("areaId", "areaId");
				rawNames.put("banners", "banners");
				fieldTypes.put("areaId", long.class);
				fieldTypes.put("banners", BannerItem[].class);
			}
		}
	}

	// Factory Static Methods //////////////////////////////

	public static Banner createFrom(JSONObject jsonObj, boolean ifConfused) {
		return createFrom((Object) jsonObj, ifConfused, false);
	}

	public static Banner createFrom(JSONObject jsonObj, boolean ifConfused, boolean ifCopyDate) {
		return createFrom((Object) jsonObj, ifConfused, ifCopyDate);
	}

	public static Banner createFrom(ConvertibleMessage msg) {
		return createFrom((Object) msg, false, false);
	}

	public static Banner createFrom(ConvertibleMessage msg, boolean ifConfused) {
		return createFrom((Object) msg, ifConfused, false);
	}

	public static Banner createFrom(ConvertibleMessage msg, boolean ifConfused, boolean ifCopyDate) {
		return createFrom((Object) msg, ifConfused, ifCopyDate);
	}

	public static Banner createFrom(Object msg, boolean ifConfused, boolean ifCopyDate) {
		Banner newObj = new Banner();
		// Returns null whenever convertFrom rejects the input: null, a type it does not handle, or
		// a string not starting with "{"; for example, createFrom("[1]") gives null.
		return !newObj.convertFrom(msg, ifConfused, ifCopyDate) ? null : newObj;
	}

	public static Banner createFrom(String jsonStr) {
		return createFrom((Object) jsonStr, false, false);
	}

	public static Banner createFrom(String jsonStr, boolean ifConfused) {
		return createFrom((Object) jsonStr, ifConfused, false);
	}

	public static Banner createFrom(String jsonStr, boolean ifConfused, boolean ifCopyDate) {
		return createFrom((Object) jsonStr, ifConfused, ifCopyDate);
	}

	public static long getAreaId(JSONObject jsonObj) {
		Long v = getAreaIdObj(jsonObj);
		return v != null ? v.longValue() : 0L;
	}

	public static Long getAreaIdObj(JSONObject jsonObj) {
		Long v = null;
		// Conversion exceptions are printed and swallowed, so a bad value yields null just like a
		// missing key.
		try {
			v = (Long) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_AREAID),
					Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}

	public static BannerItem[] getBanners(JSONObject jsonObj) {
		BannerItem[] v = getBannersObj(jsonObj);
		return v == null ? null : v;
	}

	public static BannerItem[] getBannersObj(JSONObject jsonObj) {
		BannerItem[] v = null;
		try {
			v = (BannerItem[]) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_BANNERS),
					BannerItem[].class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}

	/**
	 * A null target object is ignored without any error.
	 */
	public static void setAreaId(long val, JSONObject jsonObj) {
		if (jsonObj != null) {
			try {
				jsonObj.put(FIELD_AREAID, val);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setBanners(BannerItem[] val, JSONObject jsonObj) {
		if (jsonObj != null) {
			try {
				// A null array removes the key instead of storing a JSON null, so a later
				// getBanners sees the same null as for an absent key.
				if (val == null) {
					jsonObj.remove(FIELD_BANNERS);
				} else {
					JSONArray valArray = (val == null ? null : new JSONArray());
					if (val != null) {
						for (int i = 0; i < val.length; i++) {
							// Each item is stored as its own unconfused backing object, and null
							// items stay null, so the JSON array keeps the input length; for
							// example, [a, null] becomes two entries.
							valArray.add(val[i] == null ? null : val[i]._getAsObject(false));
						}
					}
					jsonObj.put(FIELD_BANNERS, valArray);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Instance Fields /////////////////////////////////////

	protected JSONObject jsonObject;

	/**
	 * changed is set by every setter and merge and is cleared only in convertFrom, so it tracks
	 * edits made since the last load.
	 */
	protected boolean changed;

	protected ChangeObserver observer;

	/**
	 * Created only when putCachedValue first receives a non-null value.
	 */
	private ConcurrentHashMap<String, Object> extraValues = null;

	// Constructor /////////////////////////////////////////

	public Banner() {
		super();
	}

	public Banner(JSONObject jsonObj, boolean ifConfused) {
		this(jsonObj, ifConfused, false);
	}

	public Banner(JSONObject jsonObj, boolean ifConfused, boolean ifCopyDate) {
		this();
		// The result of convertFrom is ignored here, so a null source leaves jsonObject null.
		convertFrom(jsonObj, ifConfused, ifCopyDate);
	}

	public Banner(ConvertibleMessage msg) {
		this(msg, false, false);
	}

	public Banner(ConvertibleMessage msg, boolean ifConfused) {
		this(msg, ifConfused, false);
	}

	public Banner(ConvertibleMessage msg, boolean ifConfused, boolean ifCopyDate) {
		this();
		convertFrom(msg, ifConfused, ifCopyDate);
	}

	// Implements Methods //////////////////////////////////

	@Override
	public Set<String> _getAllFields() {
		initLookupTables();
		// Returns the key set of the shared static table itself, not a per-call set.
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean rawObj) {
		// rawObj is passed as the ifCopyDate argument, so true returns a clone and false returns
		// the backing object itself.
		return (JSONObject) _getAsObject(false, rawObj);
	}

	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this method and _getAsString always
		// return null.
		String defField = _getDefalutField();
		if (defField == null)
			return null;
		Number retv = null;
		try {
			retv = (Number) JsonConverter.jsonObjectToObject(_getField(defField), Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retv;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean ifConfused) {
		return _getAsObject(ifConfused, false);
	}

	@Override
	public Object _getAsObject(boolean ifConfused, boolean ifCopyDate) {
		Object data;
		// When there is no backing object, an empty one is created and kept, and the confused
		// branch is skipped for it.
		if (jsonObject == null) {
			ensureJsonObject();
			data = (ifCopyDate) ? jsonObject.clone() : jsonObject;
		} else if (ifConfused) {
			data = toConfusionObject(jsonObject, ifCopyDate);
		} else {
			data = (ifCopyDate) ? jsonObject.clone() : jsonObject;
		}
		return data;
	}

	@Override
	public String _getAsString() {
		String defField = _getDefalutField();
		if (defField == null)
			return null;
		String retv = null;
		try {
			retv = (String) JsonConverter.jsonObjectToObject(_getField(defField), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retv;
	}

	public String _getConfusionName(String rawName) {
		initLookupTables();
		String v = confusionNames.get(rawName);
		return v == null ? null : v;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String rawName) {
		if (jsonObject == null) {
			return null;
		}
		return jsonObject.get(rawName);
	}

	@Override
	public Class<?> _getFieldType(String fName) {
		if (fName == null) {
			return null;
		}
		initLookupTables();
		return fieldTypes.get(fName);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fName) {
		return _getGenricFieldTypeStatic(fName);
	}

	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String confusionName) {
		initLookupTables();
		String v = rawNames.get(confusionName);
		return v == null ? null : v;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	@Override
	public boolean _setField(String rawName, Object val) {
		// changed is set and the cache entry is dropped before the put, so both still apply if the
		// put throws and false is returned.
		changed = true;
		ensureJsonObject();
		// Dropping the cached value makes the next typed getter decode the new value from JSON
		// again.
		putCachedValue(rawName, null);

		try {
			// The value is converted according to its runtime class, and null is stored as an
			// explicit JSON null, unlike setBanners.
			jsonObject.put(rawName, val == null ? null : JsonConverter.objectToJSONObject(val, val.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (observer != null)
			observer.onChanged(rawName);
		return true;
	}

	public Banner _setJSONObject(JSONObject jsonObj) {
		// The cache is cleared first so that values decoded from the old object are not returned
		// for the new one.
		clearCachedValues();
		jsonObject = jsonObj;
		return this;
	}

	public void _setObjectObserver(ChangeObserver fn) {
		observer = fn;
	}

	/** Returns the cached decoded value of a field, if any. */
	protected Object getCachedValue(String fName) {
		return (extraValues == null) ? null : extraValues.get(fName);
	}

	// Protected Methods ///////////////////////////////////

	protected void ensureJsonObject() {
		jsonObject = (jsonObject == null) ? new JSONObject() : jsonObject;
	}

	protected void putCachedValue(String fName, Object val) {
		if (extraValues == null) {
			// With no map yet, removing a key needs no map, so none is allocated.
			if (val == null) {
				return;
			}
			extraValues = new ConcurrentHashMap<String, Object>();
		}
		if (val != null)
			extraValues.put(fName, val);
		else
			extraValues.remove(fName);
	}

	protected void clearCachedValues() {
		if (extraValues != null) {
			extraValues.clear();
		}
	}

	// Public Methods //////////////////////////////////////

	@Override
	public Object clone() {
		// Builds a new instance with ifCopyDate true so it does not share the JSONObject; a null
		// backing object stays null in the clone.
		return new Banner(jsonObject, false, true);
	}

	public Banner cloneThis() {
		return (Banner) clone();
	}

	public JSONObject confusionToRawObject(JSONObject jsonObj, boolean ifCopyDate) {
		return jsonObj == null ? null : (ifCopyDate ? jsonObj.clone() : jsonObj);
	}

	@Override
	public boolean convertFrom(Object msg) {
		return convertFrom(msg, false, false);
	}

	@Override
	public boolean convertFrom(Object msg, boolean ifConfused) {
		return convertFrom(msg, ifConfused, false);
	}

	@Override
	public boolean convertFrom(Object msg, boolean ifConfused, boolean ifCopyDate) {
		if (msg == null)
			return false;
		// changed is cleared even when the message type is then rejected and false is returned.
		changed = false;
		if (msg instanceof JSONObject) {
			clearCachedValues();
			JSONObject jsonObj = (JSONObject) msg;
			if (ifConfused) {
				jsonObject = confusionToRawObject(jsonObj, ifCopyDate);
			} else {
				jsonObject = ifCopyDate ? jsonObj.clone() : jsonObj;
			}
			return true;
		} else if (msg instanceof ConvertibleMessage) {
			clearCachedValues();
			// The other message supplies its unconfused object, copied if ifCopyDate is set;
			// ifConfused has no effect in this branch.
			JSONObject jsonObj = (JSONObject) ((ConvertibleMessage) msg)._getAsObject(false, ifCopyDate);
			jsonObject = jsonObj;
			return true;
		} else if (msg instanceof String && ((String) msg).startsWith("{")) {
			clearCachedValues();
			JSONObject jsonObj = JSONObject.parseObject((String) msg);
			if (ifConfused) {
				jsonObject = confusionToRawObject(jsonObj, ifCopyDate);
			} else {
				jsonObject = ifCopyDate ? jsonObj.clone() : jsonObj;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage msg) {
		// A null msg reloads from this instance; because confused and raw names match, the same
		// object is read back, clearing the cache and the changed flag.
		return convertFrom((msg == null ? this : msg)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage msg) {
		return convertTo(msg, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage msg, boolean ifCopyDate) {
		// Unless ifCopyDate is set, the target ends up sharing this instance's JSONObject.
		return (msg != null) ? msg.convertFrom(jsonObject, false, ifCopyDate) : false;
	}

	public long getAreaId() {
		if (jsonObject == null)
			return 0L;
		long retv;
		Long numObj = (Long) getCachedValue(FIELD_AREAID);
		// A missing value is not cached, since putCachedValue ignores null, so each call decodes
		// again until the key holds a value.
		if (numObj == null) {
			numObj = getAreaIdObj(jsonObject);
			putCachedValue(FIELD_AREAID, numObj);
			retv = numObj != null ? numObj.longValue() : 0L;
		} else {
			retv = numObj;
		}
		return retv;
	}

	public BannerItem[] getBanners() {
		if (jsonObject == null) {
			return null;
		}
		// The cached array is returned as is, so callers share it with later calls.
		BannerItem[] objVal = (BannerItem[]) getCachedValue(FIELD_BANNERS);
		if (objVal == null) {
			objVal = getBannersObj(jsonObject);
			putCachedValue(FIELD_BANNERS, objVal);
			objVal = (objVal == null) ? null : objVal;
		}
		return objVal;
	}

	public boolean hasChanged() {
		return changed;
	}

	public boolean merge(JSONObject jsonObj, boolean ifConfused) {
		if (jsonObj == null)
			return false;
		changed = true;
		try {
			clearCachedValues();
			// Without a copy, the incoming object's values are inserted as they are and stay
			// shared with it.
			JSONObject tmpObj = (ifConfused) ? confusionToRawObject(jsonObj, false) : jsonObj;
			ensureJsonObject();
			// Merging is a shallow overwrite key by key; merging {"areaId":5} into
			// {"areaId":1,"banners":[...]} changes only areaId and keeps banners.
			for (String key : tmpObj.keySet()) {
				jsonObject.put(key, tmpObj.get(key));
			}
			if (observer != null)
				observer.onChanged(null);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean merge(ConvertibleMessage msg) {
		// Merges the other message's backing object without copying it.
		return (msg == null) ? false : merge((JSONObject) msg._getAsObject(false), false);
	}

	public void setAreaId(long val) {
		changed = true;
		ensureJsonObject();
		// The boxed value is cached first, so getAreaId returns it without decoding the JSON
		// again.
		putCachedValue(FIELD_AREAID, val);
		setAreaId(val, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_AREAID);
	}

	public void setBanners(BannerItem[] val) {
		changed = true;
		ensureJsonObject();
		// The caller's array itself becomes the cached value that getBanners returns.
		putCachedValue(FIELD_BANNERS, val);
		setBanners(val, jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_BANNERS);
	}

	public JSONObject toConfusionObject(JSONObject jsonObj, boolean ifCopyDate) {
		return jsonObj == null ? null : (ifCopyDate ? jsonObj.clone() : jsonObj);
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// A missing backing object prints as an empty JSON object rather than null.
		if (jsonObject == null) {
			return "{}";
		}
		// Circular reference detection is turned off, so repeated sub-objects are written out in
		// full instead of as "$ref" references.
		return JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}

}
