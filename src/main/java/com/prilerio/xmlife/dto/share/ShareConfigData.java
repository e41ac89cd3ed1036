/*
 * Wraps a fastjson JSONObject that holds one field, "configs", which is a map from integer keys to
 * maps of integer keys to ShareConfig. It converts that object to and from JSON objects, JSON
 * strings and other JsonConvertible sources. The backing object mObj is created lazily and shared
 * by reference unless a copy flag asks for a clone. The typed getter parses the field through
 * JsonConverter and caches the result, and every wholesale replacement or merge clears that cache.
 * Setters write into mObj, mark the instance changed and notify an optional StringHandler
 * observer.
 */
package com.prilerio.xmlife.dto.share;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ShareConfigData implements JsonConvertible, RpcJsonSource {

	public static final String FIELD_CONFIGS = "configs";
	public static final String FIELD_CONFIGS_CONFUSION = "configs";

	private static final boolean mHasConfusionField = false;

	/**
	 * These lookup tables are filled together by checkAndInitial and stay null until then, so read
	 * them only after calling it.
	 */
	private static HashMap<String, Class<?>[]> mGenricFieldTypeMap = null;

	private static HashMap<String, Class<?>> mFieldTypeMap = null;

	private static HashMap<String, String> mFieldToConfusionMap = null;

	private static HashMap<String, String> mConfusionToFieldMap = null;

	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if (field == null) {
			return null;
		} else {
			checkAndInitial();
			return mGenricFieldTypeMap.get(field);
		}
	}

	private static void checkAndInitial() {
		// Every caller takes the class lock, so concurrent first calls build the four maps exactly
		// once; a non-null mFieldTypeMap marks that this has happened.
		synchronized (ShareConfigData.class) {
			if (mFieldTypeMap == null) {
				mGenricFieldTypeMap = new HashMap<String, Class<?>[]>();
				mFieldTypeMap = new HashMap<String, Class<?>>();
				mFieldToConfusionMap = new HashMap<String, String>();
				mConfusionToFieldMap = new HashMap<String, String>();

				mFieldToConfusionMap.put(FIELD_CONFIGS, FIELD_CONFIGS_CONFUSION);
				mConfusionToFieldMap.put(FIELD_CONFIGS_CONFUSION, FIELD_CONFIGS);
				mFieldTypeMap.put(FIELD_CONFIGS, Map.class);
				// The four classes follow the nesting of Map<Integer, Map<Integer, ShareConfig>>:
				// outer key, outer value, inner key, inner value.
				mGenricFieldTypeMap.put(FIELD_CONFIGS, new Class<?>[] { Integer.class, Map.class, Integer.class,
						ShareConfig.class });
			}
		}
	}

	/**
	 * A null source gives null; otherwise the field is read from the source's RPC object.
	 */
	public static Map<Integer, Map<Integer, ShareConfig>> configsFrom(RpcJsonSource src) {
		if (src == null)
			return null;
		else
			return getConfigsObj(src._getRpcJSONObject());
	}

	public static ShareConfigData createFrom(JSONObject src, boolean isConfusion) {
		return createFrom(src, isConfusion, false);
	}

	public static ShareConfigData createFrom(JSONObject src, boolean isConfusion, boolean isForce) {
		return createFrom((Object) src, isConfusion, isForce);
	}

	public static ShareConfigData createFrom(JsonConvertible src) {
		return createFrom(src, false, false);
	}

	public static ShareConfigData createFrom(JsonConvertible src, boolean isConfusion) {
		return createFrom(src, isConfusion, false);
	}

	public static ShareConfigData createFrom(JsonConvertible src, boolean isConfusion, boolean isForce) {
		return createFrom((Object) src, isConfusion, isForce);
	}

	/**
	 * All createFrom overloads end here. An instance is returned only when convertFrom accepts
	 * src, so null or an unsupported type gives null; isForce is passed in convertFrom's isCopy
	 * position.
	 */
	public static ShareConfigData createFrom(Object src, boolean isConfusion, boolean isForce) {
		ShareConfigData dst = null;

		dst = new ShareConfigData();
		if (!dst.convertFrom(src, isConfusion, isForce)) {
			dst = null;
		}

		return dst;
	}

	public static ShareConfigData createFrom(String src) {
		return createFrom(src, false, false);
	}

	public static ShareConfigData createFrom(String src, boolean isConfusion) {
		return createFrom(src, isConfusion, false);
	}

	public static ShareConfigData createFrom(String src, boolean isConfusion, boolean isForce) {
		return createFrom((Object) src, isConfusion, isForce);
	}

	public static Map<Integer, Map<Integer, ShareConfig>> getConfigs(JSONObject src) {
		Map<Integer, Map<Integer, ShareConfig>> dst = null;
		try {
			// Conversion errors are printed and swallowed, leaving the result null.
			dst = (Map<Integer, Map<Integer, ShareConfig>>) JsonConverter.convert(src == null ? null : src
					.get(FIELD_CONFIGS), Map.class, _getGenricFieldTypeStatic(FIELD_CONFIGS), 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return dst == null ? null : dst;
	}

	public static Map<Integer, Map<Integer, ShareConfig>> getConfigsObj(JSONObject src) {
		Map<Integer, Map<Integer, ShareConfig>> dst = null;
		try {
			// Not cached; the instance getConfigs() calls this and caches what it returns.
			dst = (Map<Integer, Map<Integer, ShareConfig>>) JsonConverter.convert(src == null ? null : src
					.get(FIELD_CONFIGS), Map.class, _getGenricFieldTypeStatic(FIELD_CONFIGS), 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return dst;
	}

	/**
	 * Builds the JSON form by hand. For example, {1: {2: c}} is stored as {"configs": {"1": {"2":
	 * c._getAsObject(false)}}}.
	 */
	public static void setConfigs(Map<Integer, Map<Integer, ShareConfig>> src, JSONObject dst) {
		if (dst == null)
			return;
		try {
			if (src == null) {
				// A null map deletes the key instead of storing a JSON null.
				dst.remove(FIELD_CONFIGS);
			} else {
				JSONObject buffer = null;
				buffer = src == null ? null : new JSONObject();
				if (src != null) {
					for (Map.Entry<Integer, Map<Integer, ShareConfig>> entry : src.entrySet()) {
						Map<Integer, ShareConfig> val = entry.getValue();
						JSONObject value = val == null ? null : new JSONObject();
						if (val != null) {
							for (Map.Entry<Integer, ShareConfig> sub_entry : val.entrySet()) {
								ShareConfig inner_val = sub_entry.getValue();
								// Integer keys become strings because JSON object keys are
								// strings; a null inner map or null config is stored as null.
								value.put(sub_entry.getKey().toString(), inner_val == null ? null : inner_val
										._getAsObject(false));
							}
						}

						buffer.put(entry.getKey().toString(), value);
					}
				}
				dst.put(FIELD_CONFIGS, buffer);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	protected void _clearCache() {
		if (mValueCache != null) {
			mValueCache.clear();
		}
	}

	public Set<String> _getAllFields() {
		checkAndInitial();
		return mFieldToConfusionMap.keySet();
	}

	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	public JSONObject _getAsJsonObject(boolean isConfusion) {
		// The argument goes to the copy parameter: true yields a clone of the backing object and
		// false yields the backing object itself.
		return (JSONObject) _getAsObject(false, isConfusion);
	}

	public Number _getAsNumber() {
		Number dst = null;

		// _getDefalutField always returns null in this class, so this method always returns null;
		// the same holds for _getAsString.
		String field = _getDefalutField();
		if (field == null) {
			dst = null;
		} else {
			try {
				dst = (Number) JsonConverter.convert(_getField(field), Number.class, null, 0, false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return dst;
	}

	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean isConfusion) {
		return _getAsObject(isConfusion, false);
	}

	@Override
	public Object _getAsObject(boolean isConfusion, boolean isCopy) {
		Object dst = null;

		// With no backing object, one is created and kept, so reading an empty instance leaves it
		// holding an empty JSONObject; isConfusion is not applied in this branch.
		if (mObj == null) {
			checkAndCreate();
			dst = isCopy ? mObj.clone() : mObj;
		} else {
			dst = isConfusion ? toConfusionObject(mObj, isCopy) : (isCopy ? mObj.clone() : mObj);

		}

		return dst;
	}

	public String _getAsString() {
		String dst = null;

		String field = _getDefalutField();
		if (field == null) {
			dst = null;
		} else {
			try {
				dst = (String) JsonConverter.convert(_getField(field), String.class, null, 0, false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return dst;
	}

	public String _getConfusionName(String rawName) {
		checkAndInitial();
		// An unknown name gives null; for "configs" both directions return the same string.
		String dst = mFieldToConfusionMap.get(rawName);
		return dst == null ? null : dst;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	public Object _getField(String field) {
		return mObj == null ? null : mObj.get(field);
	}

	public Class<?> _getFieldType(String field) {
		if (field == null) {
			return null;
		} else {
			checkAndInitial();
			return mFieldTypeMap.get(field);
		}
	}

	protected Object _getFromCache(String key) {
		return mValueCache == null ? null : mValueCache.get(key);
	}

	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}

	public JSONObject _getRawJSONObject() {
		return mObj;
	}

	public String _getRawName(String confusionName) {
		checkAndInitial();
		String dst = mConfusionToFieldMap.get(confusionName);
		return dst == null ? null : dst;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return mObj;
	}

	public boolean _setField(String field, Object value) {
		boolean isSuccess = true;

		mChanged = true;
		checkAndCreate();

		// Only this field's cached value is dropped, and other cached entries stay.
		_setToCache(field, null);

		try {
			// A null value is stored as null; only JSONException makes this return false, and then
			// the observer is not notified.
			mObj.put(field, value == null ? null : JsonConverter.convertToType(value, value.getClass(), false));
		} catch (JSONException ex) {
			ex.printStackTrace();
			isSuccess = false;
			return isSuccess;
		}

		if (mObserver != null) {
			mObserver.handle(field);
		}

		return isSuccess;
	}

	/**
	 * Replaces the backing object by reference and drops every cached value, without touching
	 * mChanged or notifying the observer.
	 */
	public ShareConfigData _setJSONObject(JSONObject obj) {
		_clearCache();
		mObj = obj;
		return this;
	}

	public void _setObjectObserver(StringHandler observer) {
		mObserver = observer;
	}

	protected void _setToCache(String key, Object value) {
		// Storing null never allocates the cache; it only removes the key if the cache exists. The
		// split is needed because ConcurrentHashMap rejects null values.
		if (mValueCache == null) {
			if (value == null) {
				return;
			} else {
				mValueCache = new ConcurrentHashMap<String, Object>();
			}
		}

		if (value != null)
			mValueCache.put(key, value);
		else
			mValueCache.remove(key);
	}

	protected void checkAndCreate() {
		if (mObj == null) {
			mObj = new JSONObject();
		}
	}

	@Override
	public Object clone() {
		// The copy gets a clone of mObj but no observer, cache or changed flag; the false lands in
		// convertFrom's isConfusion position.
		return new ShareConfigData(mObj, false, true);
	}

	public ShareConfigData cloneThis() {
		return (ShareConfigData) clone();
	}

	/**
	 * Returns src itself, or its clone when isCopy is set.
	 */
	public JSONObject confusionToRawObject(JSONObject src, boolean isCopy) {
		JSONObject dst = src;
		if (src != null)
			if (isCopy)
				dst = src.clone();
			else
				dst = src;

		return dst;
	}

	public boolean convertFrom(Object src) {
		return convertFrom(src, false, false);
	}

	@Override
	public boolean convertFrom(Object src, boolean isConfusion) {
		return convertFrom(src, isConfusion, false);
	}

	@Override
	public boolean convertFrom(Object src, boolean isConfusion, boolean isCopy) {
		boolean isSuccess = false;

		if (src != null) {
			// Any non-null source resets mChanged, even one that is then rejected below.
			mChanged = false;
			isSuccess = true;
			if (src instanceof JSONObject) {
				_clearCache();
				JSONObject obj = (JSONObject) src;
				mObj = isConfusion ? confusionToRawObject(obj, isCopy) : (isCopy ? obj.clone() : obj);
			} else if (src instanceof JsonConvertible) {
				_clearCache();
				// Adopts the other object's backing JSON, or a clone of it when isCopy is set; a
				// non-JSONObject result makes the cast throw ClassCastException.
				mObj = (JSONObject) ((JsonConvertible) src)._getAsObject(false, isCopy);
			} else if (src instanceof String && ((String) src).startsWith("{")) {
				_clearCache();
				JSONObject obj = JSONObject.parseObject((String) src);
				mObj = isConfusion ? confusionToRawObject(obj, isCopy) : (isCopy ? obj.clone() : obj);
			} else {
				isSuccess = false;
			}
		}

		return isSuccess;
	}

	/**
	 * Convert from {@link JsonConvertible} automatically.
	 * 
	 * @param src
	 *            {@link JsonConvertible} object to be converted from.
	 * @return {@code true} when convert from {@code src} successfully;
	 *         {@code false} otherwise.
	 */
	public boolean convertFromSuper(JsonConvertible src) {
		// A null src makes the instance convert from its own object, re-adopting mObj in place.
		JsonConvertible value = src == null ? this : src;
		return convertFrom(value._getAsObject(true), true);
	}

	public boolean convertTo(JsonConvertible dst) {
		return convertTo(dst, false);
	}

	public boolean convertTo(JsonConvertible dst, boolean isForce) {
		// Hands mObj over by reference; isForce becomes the target's copy flag.
		return dst == null ? false : dst.convertFrom(mObj, false, isForce);
	}

	public Map<Integer, Map<Integer, ShareConfig>> getConfigs() {
		Map<Integer, Map<Integer, ShareConfig>> dst = null;
		Map<Integer, Map<Integer, ShareConfig>> buffer = null;

		if (mObj == null) {
			dst = null;
		} else {
			// The first read parses and caches the result; later reads return the same map until a
			// convert, merge or set clears or replaces it.
			buffer = (Map<Integer, Map<Integer, ShareConfig>>) _getFromCache(FIELD_CONFIGS);
			if (buffer == null) {
				buffer = getConfigsObj(mObj);
				_setToCache(FIELD_CONFIGS, buffer);
				dst = buffer;
			} else {
				dst = buffer;
			}
		}

		return dst;
	}

	public boolean hasChanged() {
		return mChanged;
	}

	/**
	 * Marks the instance changed, drops all cached values and copies src's top-level keys into
	 * mObj. Returns false only for a null src or a JSONException.
	 */
	public boolean merge(JSONObject src, boolean isConfusion) {
		boolean isSuccess = true;

		if (src == null) {
			isSuccess = false;
		} else {
			mChanged = true;

			try {
				_clearCache();

				JSONObject value = isConfusion ? confusionToRawObject(src, false) : src;

				checkAndCreate();

				// The merge is shallow. Each key overwrites the existing value, so an incoming
				// "configs" replaces the whole nested map rather than merging its entries.
				for (String key : value.keySet())
					mObj.put(key, value.get(key));

				if (mObserver != null) {
					// A null argument tells the observer that possibly every field changed.
					mObserver.handle(null);
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
				isSuccess = false;
			}
		}

		return isSuccess;
	}

	public boolean merge(JsonConvertible src) {
		return src == null ? false : merge((JSONObject) src._getAsObject(false), false);
	}

	public void setConfigs(Map<Integer, Map<Integer, ShareConfig>> value) {
		mChanged = true;
		checkAndCreate();

		// The caller's map is cached by reference, so getConfigs returns that same map. mObj,
		// however, holds the JSON built from it at this moment.
		_setToCache(FIELD_CONFIGS, value);
		setConfigs(value, mObj);

		if (mObserver != null) {
			mObserver.handle("configs");
		}

	}

	public JSONObject toConfusionObject(JSONObject src, boolean isCopy) {
		JSONObject dst = src;
		if (src != null)
			if (isCopy)
				dst = src.clone();
			else
				dst = src;

		return dst;
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		String dst = null;
		// A null backing object prints as "{}". DisableCircularReferenceDetect writes repeated
		// references in full instead of as fastjson $ref markers.
		dst = mObj == null ? "{}" : JSON.toJSONString(mObj, SerializerFeature.DisableCircularReferenceDetect);
		return dst;
	}

	public ShareConfigData(JSONObject src, boolean isForce) {
		this(src, isForce, false);
	}

	public ShareConfigData(JSONObject src, boolean isForce, boolean isCopy) {
		this();
		// The isForce argument goes to convertFrom's isConfusion parameter.
		convertFrom(src, isForce, isCopy);
	}

	public ShareConfigData(JsonConvertible src) {
		this(src, false, false);
	}

	public ShareConfigData(JsonConvertible src, boolean isForce) {
		this(src, isForce, false);
	}

	public ShareConfigData(JsonConvertible src, boolean isForce, boolean isCopy) {
		this();
		convertFrom(src, isForce, isCopy);
	}

	public ShareConfigData() {

	}

	/**
	 * The backing JSON stays null until a conversion or write and may be shared with whoever
	 * supplied it.
	 */
	protected JSONObject mObj;

	/**
	 * Set by the setters and merge, and cleared by convertFrom for any non-null source.
	 */
	protected boolean mChanged;

	/**
	 * Holds parsed field values by field name; it is created on the first non-null store.
	 */
	private ConcurrentHashMap<String, Object> mValueCache = null;

	protected StringHandler mObserver;

}
