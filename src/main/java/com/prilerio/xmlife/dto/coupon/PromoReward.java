/*
 * Wraps a fastjson JSONObject holding three fields, gmtCreate (a long), nick and phone, and
 * exposes typed, cached accessors over it. Instances are filled through createFrom, the
 * constructors or convertFrom, from a JSONObject, from JSON text starting with "{" or from another
 * ConvertibleMessage. The source object is shared unless clone_it is set. Getters read through a
 * lazily created per-instance cache; convertFrom, merge and _setJSONObject clear it, and setters
 * update it alongside the JSON while marking the object changed and notifying an optional
 * ChangeObserver. Static helpers read and write the same keys on a bare JSONObject or
 * RpcJsonSource, and static tables built once under the class lock map each key to its type and to
 * its raw and confusion names, which here are identical.
 */
package com.prilerio.xmlife.dto.coupon;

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

public class PromoReward implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	/**
	 * Each key has a raw name and a confusion name, but both constants hold the same text, so the
	 * raw and confusion maps are identity mappings and from_remote_server conversions leave keys
	 * unchanged.
	 */
	public static final String FIELD_GMTCREATE = "gmtCreate";
	public static final String FIELD_GMTCREATE_CONFUSION = "gmtCreate";
	public static final String FIELD_NICK = "nick";
	public static final String FIELD_NICK_CONFUSION = "nick";
	public static final String FIELD_PHONE = "phone";
	public static final String FIELD_PHONE_CONFUSION = "phone";
	/**
	 * These lookup tables are filled once by ensureInitialized and shared by all instances;
	 * genericFieldTypes is never filled, so generic type lookups return null for every name.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	/**
	 * A null name returns before the tables are built; any other name also yields null because no
	 * generic types are registered.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(final String name) {
		if (name == null) {
			return null;
		}
		ensureInitialized();
		return genericFieldTypes.get(name);
	}

	/**
	 * Builds all four tables under the class lock; fieldTypes doubles as the completion flag, so
	 * it must be assigned inside the lock together with the other maps.
	 */
	private static void ensureInitialized() {
		synchronized (PromoReward.class) {
			if (fieldTypes != null) {
				return;
			}
			genericFieldTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
			confusionNames = new HashMap<String, String>();
			rawNames = new HashMap<String, String>();
			confusionNames.put(FIELD_GMTCREATE, FIELD_GMTCREATE);
			confusionNames.put(FIELD_NICK, FIELD_NICK);
			confusionNames.put(FIELD_PHONE, FIELD_PHONE);
			rawNames.put(FIELD_GMTCREATE, FIELD_GMTCREATE);
			rawNames.put(FIELD_NICK, FIELD_NICK);
			rawNames.put(FIELD_PHONE, FIELD_PHONE);
			// gmtCreate is registered as the primitive long type rather than Long, matching the
			// primitive getter and setter.
			fieldTypes.put(FIELD_GMTCREATE, Long.TYPE);
			fieldTypes.put(FIELD_NICK, String.class);
			fieldTypes.put(FIELD_PHONE, String.class);
		}
	}

	public static com.prilerio.xmlife.dto.coupon.PromoReward createFrom(
			final JSONObject json, final boolean from_remote_server) {
		return createFrom((Object) json, from_remote_server, false);
	}

	public static com.prilerio.xmlife.dto.coupon.PromoReward createFrom(
			final JSONObject json, final boolean from_remote_server,
			final boolean clone_it) {
		return createFrom((Object) json, from_remote_server, clone_it);
	}

	public static com.prilerio.xmlife.dto.coupon.PromoReward createFrom(
			final ConvertibleMessage msg) {
		return createFrom((Object) msg, false, false);
	}

	public static com.prilerio.xmlife.dto.coupon.PromoReward createFrom(
			final ConvertibleMessage msg, final boolean from_remote_server) {
		return createFrom((Object) msg, from_remote_server, false);
	}

	public static com.prilerio.xmlife.dto.coupon.PromoReward createFrom(
			final ConvertibleMessage msg, final boolean from_remote_server,
			final boolean clone_it) {
		return createFrom((Object) msg, from_remote_server, clone_it);
	}

	/**
	 * All createFrom overloads funnel here; an instance is returned only when convertFrom accepts
	 * the input, so null, non-JSON strings or unsupported types give null instead of an empty
	 * object.
	 */
	public static com.prilerio.xmlife.dto.coupon.PromoReward createFrom(
			final Object obj, final boolean from_remote_server,
			final boolean clone_it) {
		com.prilerio.xmlife.dto.coupon.PromoReward dto = new com.prilerio.xmlife.dto.coupon.PromoReward();
		if (!dto.convertFrom(obj, from_remote_server, clone_it)) {
			return null;
		}
		return dto;
	}

	public static com.prilerio.xmlife.dto.coupon.PromoReward createFrom(
			final String json) {
		return createFrom((Object) json, false, false);
	}

	public static com.prilerio.xmlife.dto.coupon.PromoReward createFrom(
			final String json, final boolean from_remote_server) {
		return createFrom((Object) json, from_remote_server, false);
	}

	public static com.prilerio.xmlife.dto.coupon.PromoReward createFrom(
			final String json, final boolean from_remote_server,
			final boolean clone_it) {
		return createFrom((Object) json, from_remote_server, clone_it);
	}

	/**
	 * Absent, null and unconvertible values all come back as 0, so a stored 0 cannot be told apart
	 * from a missing gmtCreate; getGmtCreateObj exposes the null.
	 */
	public static long getGmtCreate(final JSONObject jsonObject) {
		Long value = getGmtCreateObj(jsonObject);
		return value != null ? value.longValue() : 0;
	}

	public static Long getGmtCreateObj(final JSONObject jsonObject) {
		Long value;
		// Conversion failures are printed and turned into null rather than thrown, so callers
		// never get an exception from these readers.
		try {
			value = (Long) JsonConverter.jsonObjectToObject(
					(jsonObject == null) ? null : jsonObject.get(FIELD_GMTCREATE),
					Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return value;
	}

	public static String getNick(final JSONObject jsonObject) {
		String value = getNickObj(jsonObject);
		return value == null ? null : value;
	}

	public static String getNickObj(final JSONObject jsonObject) {
		String value;
		try {
			value = (String) JsonConverter.jsonObjectToObject(
					(jsonObject == null) ? null : jsonObject.get(FIELD_NICK),
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return value;
	}

	public static String getPhone(final JSONObject jsonObject) {
		String value = getPhoneObj(jsonObject);
		return value == null ? null : value;
	}

	public static String getPhoneObj(final JSONObject jsonObject) {
		String value;
		try {
			value = (String) JsonConverter.jsonObjectToObject(
					(jsonObject == null) ? null : jsonObject.get(FIELD_PHONE),
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return value;
	}

	/**
	 * A null source gives 0; a source whose _getRpcJSONObject is null passes null on to the
	 * converter.
	 */
	public static long gmtCreateFrom(final RpcJsonSource json) {
		Long value = json == null ? null : getGmtCreateObj(json._getRpcJSONObject());
		return value != null ? value.longValue() : 0;
	}

	public static String nickFrom(final RpcJsonSource json) {
		String value = json == null ? null : getNickObj(json._getRpcJSONObject());
		return value == null ? null : value;
	}

	public static String phoneFrom(final RpcJsonSource json) {
		String value = json == null ? null : getPhoneObj(json._getRpcJSONObject());
		return value == null ? null : value;
	}

	/**
	 * A null target is silently ignored; the primitive is boxed, so after a successful call the
	 * key holds a Long.
	 */
	public static void setGmtCreate(final long value,
			final JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		try {
			jsonObject.put(FIELD_GMTCREATE, Long.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setNick(final String value, final JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		try {
			// Null removes the key instead of storing a JSON null, so a later read finds it
			// absent.
			if (value == null) {
				jsonObject.remove(FIELD_NICK);
			} else {
				jsonObject.put(FIELD_NICK, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setPhone(final String value,
			final JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		try {
			if (value == null) {
				jsonObject.remove(FIELD_PHONE);
			} else {
				jsonObject.put(FIELD_PHONE, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Backing store for every field; when it came from convertFrom with clone_it false it is
	 * shared with the source, so writes through either side are visible to both. It stays null
	 * until a setter, _setField, merge or _getAsObject creates it.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set by setters, _setField and merge, and reset only by convertFrom once its input is
	 * non-null.
	 */
	protected boolean changed;
	protected ChangeObserver observer;
	/**
	 * Per-instance memo of decoded field values, allocated on the first non-null put;
	 * ConcurrentHashMap rejects null values, so an absent entry forces a fresh decode.
	 */
	private ConcurrentHashMap<String, Object> cache = null;

	public PromoReward() {
	}

	public PromoReward(final JSONObject jsonObject,
			final boolean from_remote_server) {
		this(jsonObject, from_remote_server, false);
	}

	/**
	 * The result of convertFrom is ignored, so a null or unsupported input yields an instance with
	 * no backing JSON rather than failing.
	 */
	public PromoReward(final JSONObject jsonObject,
			final boolean from_remote_server, final boolean clone_it) {
		this();
		convertFrom(jsonObject, from_remote_server, clone_it);
	}

	public PromoReward(final ConvertibleMessage msg) {
		this(msg, false, false);
	}

	public PromoReward(final ConvertibleMessage msg,
			final boolean from_remote_server) {
		this(msg, from_remote_server, false);
	}

	public PromoReward(final ConvertibleMessage msg,
			final boolean from_remote_server, final boolean clone_it) {
		this();
		convertFrom(msg, from_remote_server, clone_it);
	}

	@Override
	public Set<String> _getAllFields() {
		ensureInitialized();
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(final boolean confusion) {
		return (JSONObject) _getAsObject(false, confusion);
	}

	/**
	 * _getDefalutField returns null in this class, so this method and _getAsString always return
	 * null.
	 */
	@Override
	public Number _getAsNumber() {
		String field = _getDefalutField();
		if (field == null) {
			return null;
		}
		try {
			return (Number) JsonConverter.jsonObjectToObject(_getField(field),
					Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(final boolean confusion) {
		return _getAsObject(confusion, false);
	}

	@Override
	public Object _getAsObject(final boolean confusion, final boolean clone_it) {
		// With no backing object an empty one is created and kept, so with clone_it false the
		// caller's edits land in this instance; the confusion flag is not applied on this path.
		if (jsonObject == null) {
			ensureJsonObject();
			return clone_it ? jsonObject.clone() : jsonObject;
		}
		if (!confusion) {
			return clone_it ? jsonObject.clone() : jsonObject;
		}
		return toConfusionObject(jsonObject, clone_it);
	}

	@Override
	public String _getAsString() {
		String field = _getDefalutField();
		if (field == null) {
			return null;
		}
		try {
			return (String) JsonConverter.jsonObjectToObject(_getField(field),
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String _getConfusionName(final String fieldName) {
		ensureInitialized();
		String ret = confusionNames.get(fieldName);
		return ret == null ? null : ret;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(final String fieldName) {
		return jsonObject == null ? null : jsonObject.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(final String fieldName) {
		if (fieldName == null) {
			return null;
		}
		ensureInitialized();
		return fieldTypes.get(fieldName);
	}

	@Override
	public Class<?>[] _getGenricFieldType(final String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(final String confusionName) {
		ensureInitialized();
		String ret = rawNames.get(confusionName);
		return ret == null ? null : ret;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	/**
	 * changed is set before the write is attempted, so a failed conversion still leaves it true
	 * but fires no observer. The cache entry is dropped so the next typed getter re-decodes the
	 * stored value.
	 */
	@Override
	public boolean _setField(final String fieldName, final Object value) {
		changed = true;
		ensureJsonObject();
		putCachedValue(fieldName, null);
		try {
			if (value == null) {
				jsonObject.remove(fieldName);
			} else {
				jsonObject.put(
						fieldName,
						JsonConverter.objectToJSONObject(value, value.getClass(),
								false));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (observer != null) {
			observer.onChanged(fieldName);
		}
		return true;
	}

	/**
	 * Replaces the backing object without touching changed or the observer; the cache is cleared
	 * first so getters do not return values decoded from the old object.
	 */
	public com.prilerio.xmlife.dto.coupon.PromoReward _setJSONObject(
			final JSONObject jsonObject) {
		this.clearCache();
		this.jsonObject = jsonObject;
		return this;
	}

	public void _setObjectObserver(final ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getCachedValue(final String key) {
		return cache == null ? null : cache.get(key);
	}

	protected void ensureJsonObject() {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}

	/**
	 * Null removes the key; for example setNick(null) drops both the cached nick and the JSON key,
	 * so getNick returns null on the next call.
	 */
	protected void putCachedValue(final String key, final Object value) {
		if (cache == null) {
			if (value == null) {
				return;
			}
			cache = new ConcurrentHashMap<String, Object>();
		}
		if (value != null) {
			cache.put(key, value);
		} else {
			cache.remove(key);
		}
	}

	protected void clearCache() {
		if (cache != null) {
			cache.clear();
		}
	}

	@Override
	public Object clone() {
		return new com.prilerio.xmlife.dto.coupon.PromoReward(jsonObject, false,
				true);
	}

	public com.prilerio.xmlife.dto.coupon.PromoReward cloneThis() {
		return (com.prilerio.xmlife.dto.coupon.PromoReward) clone();
	}

	/**
	 * Maps remote-server keys back to raw names; since both names match, this only clones or
	 * returns the input, and null stays null.
	 */
	public JSONObject confusionToRawObject(final JSONObject jsonObject,
			final boolean clone_it) {
		return jsonObject == null ? jsonObject : (clone_it ? jsonObject
				.clone() : jsonObject);
	}

	@Override
	public boolean convertFrom(final Object obj) {
		return convertFrom(obj, false, false);
	}

	@Override
	public boolean convertFrom(final Object obj, final boolean from_remote_server) {
		return convertFrom(obj, from_remote_server, false);
	}

	@Override
	public boolean convertFrom(final Object obj,
			final boolean from_remote_server, final boolean clone_it) {
		// A null input returns false and leaves all state, including changed, untouched.
		if (obj == null) {
			return false;
		}
		changed = false;
		if ((obj instanceof JSONObject)) {
			clearCache();
			JSONObject json = (JSONObject) obj;
			if (from_remote_server) {
				jsonObject = confusionToRawObject(json, clone_it);
			} else {
				jsonObject = clone_it ? json.clone() : json;
			}
			return true;
		}
		// With clone_it false and a PromoReward source, both instances end up sharing one
		// JSONObject.
		if ((obj instanceof ConvertibleMessage)) {
			clearCache();
			jsonObject = (JSONObject) ((ConvertibleMessage) obj)
					._getAsObject(false, clone_it);
			return true;
		}
		// Only text beginning exactly with "{" is parsed, so leading whitespace or a JSON array
		// makes this return false; parse errors are not caught here.
		if (((obj instanceof String)) && (((String) obj).startsWith("{"))) {
			clearCache();
			JSONObject json = JSONObject.parseObject((String) obj);
			if (from_remote_server) {
				jsonObject = confusionToRawObject(json, clone_it);
			} else {
				jsonObject = clone_it ? json.clone() : json;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean convertFromSuper(final ConvertibleMessage msg) {
		// Round-trips through the confusion form: a null msg reconverts this instance's own data
		// and reads it back as remote-server output.
		return convertFrom((msg == null ? this : msg)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(final ConvertibleMessage msg) {
		return convertTo(msg, false);
	}

	@Override
	public boolean convertTo(final ConvertibleMessage msg, final boolean clone_it) {
		return msg != null ? msg.convertFrom(jsonObject, false, clone_it)
				: false;
	}

	/**
	 * Reads the cache first, then decodes and caches. A missing value is not cached, so each call
	 * on an object without gmtCreate decodes again. Edits made directly on the raw JSONObject
	 * after a value was cached are not seen here.
	 */
	public long getGmtCreate() {
		if (jsonObject == null) {
			return 0;
		}
		Long value = (Long) getCachedValue(FIELD_GMTCREATE);
		if (value != null) {
			return value.longValue();
		} else {
			value = getGmtCreateObj(jsonObject);
			putCachedValue(FIELD_GMTCREATE, value);
			return value != null ? value.longValue() : 0;
		}
	}

	public String getNick() {
		String value;
		if (jsonObject == null) {
			return null;
		}
		value = (String) getCachedValue(FIELD_NICK);
		if (value != null) {
			return value;
		} else {
			value = getNickObj(jsonObject);
			putCachedValue(FIELD_NICK, value);
			return value == null ? null : value;
		}
	}

	public String getPhone() {
		String value;
		if (jsonObject == null) {
			return null;
		}
		value = (String) getCachedValue(FIELD_PHONE);
		if (value != null) {
			return value;
		} else {
			value = getPhoneObj(jsonObject);
			putCachedValue(FIELD_PHONE, value);
			return value == null ? null : value;
		}
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Shallow merge: each top-level key of additionalJson overwrites the same key here, nested
	 * values are shared rather than copied, and keys absent from additionalJson are kept. For
	 * example, merging {"nick":"b"} into {"nick":"a","phone":"1"} gives {"nick":"b","phone":"1"}.
	 * The observer receives null to signal that any field may have changed.
	 */
	public boolean merge(JSONObject additionalJson,
			final boolean from_remote_server) {
		if (additionalJson == null) {
			return false;
		}
		changed = true;
		try {
			clearCache();
			if (from_remote_server) {
				additionalJson = confusionToRawObject(additionalJson, false);
			}
			ensureJsonObject();
            for (String key: additionalJson.keySet()) {
                jsonObject.put(key,additionalJson.get(key));
            }
			if (observer != null) {
				observer.onChanged(null);
			}
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean merge(final ConvertibleMessage msg) {
		// A PromoReward source with no backing object supplies a fresh empty one, so the merge
		// adds nothing yet still returns true and notifies the observer.
		return msg == null ? false : (merge((JSONObject) msg._getAsObject(false), false));
	}

	/**
	 * The cache is updated before the JSON write so the getter returns the new value at once; the
	 * observer runs last, after both agree.
	 */
	public void setGmtCreate(final long value) {
		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_GMTCREATE, Long.valueOf(value));
		setGmtCreate(value, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_GMTCREATE);
		}
	}

	public void setNick(final String value) {
		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_NICK, value);
		setNick(value, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_NICK);
		}
	}

	public void setPhone(final String value) {
		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_PHONE, value);
		setPhone(value, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_PHONE);
		}
	}

	/**
	 * Identity mapping in this class: returns the input or its clone, since confusion names equal
	 * raw names.
	 */
	public JSONObject toConfusionObject(final JSONObject jsonObject,
			final boolean clone_it) {
		return jsonObject == null ? jsonObject : (clone_it ? jsonObject
				.clone() : jsonObject);
	}

	public String toJSONString() {
		return toString();
	}

	/**
	 * An absent backing object prints as {}; circular-reference detection is disabled, so repeated
	 * references are written out in full instead of as $ref markers.
	 */
	@Override
	public String toString() {
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}
}
