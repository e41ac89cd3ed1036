/*
 * DelivererWorkTime wraps a fastjson JSONObject that holds seven fields: created, deals, id,
 * offlineTime, onlineTime, uid and workTime. Data comes in through the constructors, createFrom or
 * convertFrom, which take a JSONObject (shared or cloned), parse a string that starts with "{", or
 * take the object of another ConvertibleMessage. Typed getters decode a field with JsonConverter
 * and keep the result in a per-instance cache. Setters write the JSONObject, refresh that cache,
 * raise the changed flag and notify the observer. The static name and type tables are built on
 * first use under the class lock, and every confusion name equals its raw name.
 */
package com.prilerio.xmlife.dto.deliverer;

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
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DelivererWorkTime implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	public static final String FIELD_CREATED = "created";
	public static final String FIELD_DEALS = "deals";
	public static final String FIELD_ID = "id";
	public static final String FIELD_OFFLINETIME = "offlineTime";
	public static final String FIELD_ONLINETIME = "onlineTime";
	public static final String FIELD_UID = "uid";
	public static final String FIELD_WORKTIME = "workTime";
	/**
	 * Each confusion name equals the raw name above it, so converting between the two forms never
	 * renames a key.
	 */
	public static final String FIELD_CREATED_CONFUSION = "created";
	public static final String FIELD_DEALS_CONFUSION = "deals";
	public static final String FIELD_ID_CONFUSION = "id";
	public static final String FIELD_OFFLINETIME_CONFUSION = "offlineTime";
	public static final String FIELD_ONLINETIME_CONFUSION = "onlineTime";
	public static final String FIELD_UID_CONFUSION = "uid";
	public static final String FIELD_WORKTIME_CONFUSION = "workTime";
	/**
	 * The four static tables stay null until initMaps fills them, so every static reader calls
	 * initMaps before touching them.
	 */
	private static HashMap<String, Class<?>[]> genericTypeCache = null;
	private static HashMap<String, Class<?>> fieldTypeCache = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/**
	 * Backing store for all field values. It is null until data is attached or a setter, _setField
	 * or merge creates an empty object.
	 */
	protected JSONObject jsonObject = null;
	/**
	 * Set by setters, _setField and merge, and reset to false by convertFrom on any non-null
	 * input; hasChanged only reports it.
	 */
	protected boolean changed = false;
	/**
	 * Receives onChanged after each write: the field name from setters and _setField, and null
	 * from merge.
	 */
	protected ChangeObserver observer = null;
	// Decoded field values, keyed by field name
	private ConcurrentHashMap<String, Object> cache = null;

	public DelivererWorkTime() {

	}

	public DelivererWorkTime(JSONObject jsonObject, boolean isConfusionObject) {
		this(jsonObject, isConfusionObject, false);
	}

	/**
	 * Goes through convertFrom. If the input is null or of an unsupported type, the instance is
	 * left with no JSONObject.
	 */
	public DelivererWorkTime(JSONObject jsonObject, boolean isConfusionObject, boolean cloned) {
		this();
		this.convertFrom(jsonObject, isConfusionObject, cloned);
	}

	public DelivererWorkTime(ConvertibleMessage convertible) {
		this(convertible, false, false);
	}

	public DelivererWorkTime(ConvertibleMessage convertible, boolean isConfusionObject) {
		this(convertible, isConfusionObject, false);
	}

	public DelivererWorkTime(ConvertibleMessage convertible, boolean isConfusionObject, boolean cloned) {
		this();
		this.convertFrom(convertible, isConfusionObject, cloned);
	}

	/**
	 * Reads genericTypeCache, but initMaps never puts anything into it, so this returns null for
	 * every field name, null included.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if (field == null) {
			return null;
		} else {
			initMaps();
			return genericTypeCache.get(field);
		}
	}

	/**
	 * The fieldTypeCache null check runs inside the class lock, so concurrent first calls build
	 * the tables only once. Every caller runs this first, so the other three maps are never read
	 * while still null.
	 */
	private static void initMaps() {
		synchronized (DelivererWorkTime.class) {
			if (fieldTypeCache == null) {
				genericTypeCache = new HashMap();
				fieldTypeCache = new HashMap();
				confusionNames = new HashMap();
				rawNames = new HashMap();
				confusionNames.put("created", "created");
				confusionNames.put("deals", "deals");
				confusionNames.put("id", "id");
				confusionNames.put("offlineTime", "offlineTime");
				confusionNames.put("onlineTime", "onlineTime");
				confusionNames.put("uid", "uid");
				confusionNames.put("workTime", "workTime");
				rawNames.put("created", "created");
				rawNames.put("deals", "deals");
				rawNames.put("id", "id");
				rawNames.put("offlineTime", "offlineTime");
				rawNames.put("onlineTime", "onlineTime");
				rawNames.put("uid", "uid");
				rawNames.put("workTime", "workTime");
				// Primitive types are stored for the numeric fields; for example,
				// _getFieldType("uid") returns long.class, not Long.class.
				fieldTypeCache.put("created", Long.TYPE);
				fieldTypeCache.put("deals", Integer.TYPE);
				fieldTypeCache.put("id", String.class);
				fieldTypeCache.put("offlineTime", Integer.TYPE);
				fieldTypeCache.put("onlineTime", Integer.TYPE);
				fieldTypeCache.put("uid", Long.TYPE);
				fieldTypeCache.put("workTime", Integer.TYPE);
			}

		}
	}

	public static DelivererWorkTime createFrom(JSONObject jsonObject, boolean isConfusionObject) {
		return createFrom((Object) jsonObject, isConfusionObject, false);
	}

	public static DelivererWorkTime createFrom(JSONObject jsonObject, boolean isConfusionObject, boolean cloned) {
		return createFrom((Object) jsonObject, isConfusionObject, cloned);
	}

	public static DelivererWorkTime createFrom(ConvertibleMessage convertible) {
		return createFrom((Object) convertible, false, false);
	}

	public static DelivererWorkTime createFrom(ConvertibleMessage convertible, boolean isConfusionObject) {
		return createFrom((Object) convertible, isConfusionObject, false);
	}

	public static DelivererWorkTime createFrom(ConvertibleMessage convertible, boolean isConfusionObject,
			boolean cloned) {
		return createFrom((Object) convertible, isConfusionObject, cloned);
	}

	/**
	 * Returns null instead of a half-filled instance when convertFrom rejects the input. For
	 * example, createFrom("[1]") returns null because the string does not start with "{".
	 */
	public static DelivererWorkTime createFrom(Object obj, boolean isConfusionObject, boolean cloned) {
		DelivererWorkTime created = new DelivererWorkTime();
		return !created.convertFrom(obj, isConfusionObject, cloned) ? null : created;
	}

	public static DelivererWorkTime createFrom(String jsonString) {
		return createFrom((Object) jsonString, false, false);
	}

	public static DelivererWorkTime createFrom(String jsonString, boolean isConfusionObject) {
		return createFrom((Object) jsonString, isConfusionObject, false);
	}

	public static DelivererWorkTime createFrom(String jsonString, boolean isConfusionObject, boolean cloned) {
		return createFrom((Object) jsonString, isConfusionObject, cloned);
	}

	/**
	 * A null source and a missing or unconvertible field both come out as 0, so callers cannot
	 * tell an absent value from a real zero.
	 */
	public static long createdFrom(RpcJsonSource source) {
		Long result = null;
		if (source == null) {
			result = null;
		} else {
			result = getCreatedObj(source._getRpcJSONObject());
		}

		return result != null ? result.longValue() : 0L;
	}

	public static int dealsFrom(RpcJsonSource source) {
		Integer result = null;
		if (source == null) {
			result = null;
		} else {
			result = getDealsObj(source._getRpcJSONObject());
		}

		return result != null ? result.intValue() : 0;
	}

	public static long getCreated(JSONObject jsonObject) {
		Long result = getCreatedObj(jsonObject);
		return result != null ? result.longValue() : 0L;
	}

	/**
	 * When jsonObject is null, a null value is passed to the converter. Conversion exceptions are
	 * printed and swallowed, so the result is null rather than a thrown error.
	 */
	public static Long getCreatedObj(JSONObject jsonObject) {
		Long result = null;

		try {
			result = (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("created"),
					Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static int getDeals(JSONObject jsonObject) {
		Integer result = getDealsObj(jsonObject);
		return result != null ? result.intValue() : 0;
	}

	public static Integer getDealsObj(JSONObject jsonObject) {
		Integer result = null;

		try {
			result = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("deals"),
					Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * The null check changes nothing; the result is the same as getIdObj's.
	 */
	public static String getId(JSONObject jsonObject) {
		String result = getIdObj(jsonObject);
		return result == null ? null : result;
	}

	public static String getIdObj(JSONObject jsonObject) {
		String result = null;

		try {
			result = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("id"),
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static int getOfflineTime(JSONObject jsonObject) {
		Integer result = getOfflineTimeObj(jsonObject);
		return result != null ? result.intValue() : 0;
	}

	public static Integer getOfflineTimeObj(JSONObject jsonObject) {
		Integer result = null;

		try {
			result = (Integer) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get("offlineTime"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static int getOnlineTime(JSONObject jsonObject) {
		Integer result = getOnlineTimeObj(jsonObject);
		return result != null ? result.intValue() : 0;
	}

	public static Integer getOnlineTimeObj(JSONObject jsonObject) {
		Integer result = null;

		try {
			result = (Integer) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get("onlineTime"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static long getUid(JSONObject jsonObject) {
		Long result = getUidObj(jsonObject);
		return result != null ? result.longValue() : 0L;
	}

	public static Long getUidObj(JSONObject jsonObject) {
		Long result = null;

		try {
			result = (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("uid"),
					Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static int getWorkTime(JSONObject jsonObject) {
		Integer result = getWorkTimeObj(jsonObject);
		return result != null ? result.intValue() : 0;
	}

	public static Integer getWorkTimeObj(JSONObject jsonObject) {
		Integer result = null;

		try {
			result = (Integer) JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get("workTime"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Unlike the numeric *From helpers, this returns null, not a default, when the source or the
	 * field is absent.
	 */
	public static String idFrom(RpcJsonSource source) {
		String result = null;
		if (source == null) {
			result = null;
		} else {
			result = getIdObj(source._getRpcJSONObject());
		}

		return result == null ? null : result;
	}

	public static int offlineTimeFrom(RpcJsonSource source) {
		Integer result = null;
		if (source == null) {
			result = null;
		} else {
			result = getOfflineTimeObj(source._getRpcJSONObject());
		}

		return result != null ? result.intValue() : 0;
	}

	public static int onlineTimeFrom(RpcJsonSource source) {
		Integer result = null;
		if (source == null) {
			result = null;
		} else {
			result = getOnlineTimeObj(source._getRpcJSONObject());
		}

		return result != null ? result.intValue() : 0;
	}

	/**
	 * A null jsonObject makes this a silent no-op; the instance setters call ensureJsonObject
	 * first so their write always lands.
	 */
	public static void setCreated(long value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put("created", Long.valueOf(value));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public static void setDeals(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put("deals", Integer.valueOf(value));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * A null value removes the "id" key instead of storing a JSON null, so a later getId returns
	 * null because the key is missing.
	 */
	public static void setId(String value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove("id");
				} else {
					jsonObject.put("id", value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public static void setOfflineTime(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put("offlineTime", Integer.valueOf(value));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public static void setOnlineTime(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put("onlineTime", Integer.valueOf(value));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public static void setUid(long value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put("uid", Long.valueOf(value));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public static void setWorkTime(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put("workTime", Integer.valueOf(value));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public static long uidFrom(RpcJsonSource source) {
		Long result = null;
		if (source == null) {
			result = null;
		} else {
			result = getUidObj(source._getRpcJSONObject());
		}

		return result != null ? result.longValue() : 0L;
	}

	public static int workTimeFrom(RpcJsonSource source) {
		Integer result = null;
		if (source == null) {
			result = null;
		} else {
			result = getWorkTimeObj(source._getRpcJSONObject());
		}

		return result != null ? result.intValue() : 0;
	}

	/**
	 * Returns the key view of the shared static map, which holds the seven names; it is the same
	 * set for every instance.
	 */
	@Override
	public Set<String> _getAllFields() {
		initMaps();
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return this._getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean cloned) {
		return (JSONObject) this._getAsObject(false, cloned);
	}

	/**
	 * _getDefalutField always returns null, so this always returns null and never reaches the
	 * conversion.
	 */
	@Override
	public Number _getAsNumber() {
		String field = this._getDefalutField();
		Number result;
		if (field == null) {
			result = null;
		} else {
			try {
				result = (Number) JsonConverter.jsonObjectToObject(this._getField(field), Number.class, null, 0,
						false);
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
		}

		return result;
	}

	@Override
	public Object _getAsObject() {
		return this._getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean isConfusionObject) {
		return this._getAsObject(isConfusionObject, false);
	}

	/**
	 * With no JSONObject, one is created first, so the result is never null. In that branch
	 * isConfusionObject is ignored, which gives the same result here because toConfusionObject
	 * only clones or returns its input.
	 */
	@Override
	public Object _getAsObject(boolean isConfusionObject, boolean cloned) {
		Object result = null;
		if (this.jsonObject == null) {
			this.ensureJsonObject();
			result = cloned ? this.jsonObject.clone() : this.jsonObject;
		} else {
			result = !isConfusionObject ? (cloned ? this.jsonObject.clone() : this.jsonObject)
					: this.toConfusionObject(this.jsonObject, cloned);
		}

		return result;
	}

	/**
	 * Always returns null for the same reason as _getAsNumber.
	 */
	@Override
	public String _getAsString() {
		String field = this._getDefalutField();
		String result;
		if (field == null) {
			result = null;
		} else {
			try {
				result = (String) JsonConverter.jsonObjectToObject(this._getField(field), String.class, null, 0,
						false);
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
		}

		return result;
	}

	public String _getConfusionName(String fieldName) {
		initMaps();
		String result = confusionNames.get(fieldName);
		return result == null ? null : result;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String field) {
		// Returns the raw stored value without decoding or using the cache, so a Long field may
		// come back as whatever number type fastjson stored.
		return this.jsonObject == null ? null : this.jsonObject.get(field);
	}

	@Override
	public Class<?> _getFieldType(String field) {
		if (field == null) {
			return null;
		} else {
			initMaps();
			return fieldTypeCache.get(field);
		}
	}

	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}

	public JSONObject _getRawJSONObject() {
		return this.jsonObject;
	}

	public String _getRawName(String confusionName) {
		initMaps();
		String result = rawNames.get(confusionName);
		return result == null ? null : result;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return this.jsonObject;
	}

	/**
	 * The cached entry for the field is dropped before the write so a later getter decodes the new
	 * value again. changed is already true and the JSON object already exists when a JSONException
	 * makes this return false. A non-null value is converted by its runtime class before it is
	 * stored.
	 */
	@Override
	public boolean _setField(String field, Object value) {
		this.changed = true;
		this.ensureJsonObject();
		this.setCached(field, null);

		try {
			Object converted = value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false);
			this.jsonObject.put(field, converted);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		if (this.observer != null) {
			this.observer.onChanged(field);
		}

		return true;
	}

	/**
	 * The cache is cleared because its entries were decoded from the previous object. changed is
	 * not touched and the observer is not notified.
	 */
	public DelivererWorkTime _setJSONObject(JSONObject jsonObject) {
		this.clearCache();
		this.jsonObject = jsonObject;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getCached(String field) {
		return this.cache == null ? null : this.cache.get(field);
	}

	protected void ensureJsonObject() {
		if (this.jsonObject == null) {
			this.jsonObject = new JSONObject();
		}

	}

	// A null value removes the cached entry
	protected void setCached(String field, Object value) {
		if (this.cache == null) {
			if (value == null) {
				return;
			}

			this.cache = new ConcurrentHashMap();
		}

		if (value != null) {
			this.cache.put(field, value);
		} else {
			this.cache.remove(field);
		}

	}

	protected void clearCache() {
		if (this.cache != null) {
			this.cache.clear();
		}

	}

	/**
	 * Passes cloned=true, so the copy gets its own JSONObject from fastjson's clone and later puts
	 * on either side do not show in the other. With no JSONObject, convertFrom rejects the null
	 * and the copy stays empty.
	 */
	@Override
	public Object clone() {
		return new DelivererWorkTime(this.jsonObject, false, true);
	}

	public DelivererWorkTime cloneThis() {
		return (DelivererWorkTime) this.clone();
	}

	/**
	 * Names are identical in both forms, so this only optionally clones; a null input comes back
	 * as null.
	 */
	public JSONObject confusionToRawObject(JSONObject confusionObject, boolean cloned) {
		return confusionObject != null ? (cloned ? confusionObject.clone() : confusionObject)
				: confusionObject;
	}

	@Override
	public boolean convertFrom(Object convertible) {
		return this.convertFrom(convertible, false, false);
	}

	@Override
	public boolean convertFrom(Object convertible, boolean isConfusionObject) {
		return this.convertFrom(convertible, isConfusionObject, false);
	}

	/**
	 * Returns false for null, which leaves all state as it was. Any other input first resets
	 * changed, even if its type is then rejected. A JSONObject or ConvertibleMessage is shared
	 * unless cloned is true. For a string, only the leading "{" is checked, and exceptions from
	 * parseObject reach the caller. Every accepting branch clears the cache before it swaps the
	 * object.
	 */
	@Override
	public boolean convertFrom(Object convertible, boolean isConfusionObject, boolean cloned) {
		boolean result = true;
		if (convertible == null) {
			result = false;
		} else {
			this.changed = false;
			if (convertible instanceof com.alibaba.fastjson.JSONObject) {
				this.clearCache();
				JSONObject source = (JSONObject) convertible;
				if (isConfusionObject) {
					this.jsonObject = this.confusionToRawObject(source, cloned);
				} else {
					this.jsonObject = cloned ? source.clone() : source;
				}
			} else if (convertible instanceof ConvertibleMessage) {
				this.clearCache();
				// The source is always asked for its raw form (isConfusionObject false), whatever
				// flag was passed here.
				this.jsonObject = (JSONObject) ((ConvertibleMessage) convertible)._getAsObject(false, cloned);
			} else if (convertible instanceof String && ((String) convertible).startsWith("{")) {
				this.clearCache();
				JSONObject parsed = JSONObject.parseObject((String) convertible);
				if (isConfusionObject) {
					this.jsonObject = this.confusionToRawObject(parsed, cloned);
				} else {
					this.jsonObject = cloned ? parsed.clone() : parsed;
				}
			} else {
				result = false;
			}
		}

		return result;
	}

	/**
	 * With a null argument, this instance reloads its own confusion-form object, which resets
	 * changed and clears the cache.
	 */
	@Override
	public boolean convertFromSuper(ConvertibleMessage convertible) {
		return this.convertFrom((convertible == null ? this : convertible)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage convertible) {
		return this.convertTo(convertible, false);
	}

	/**
	 * Hands over this instance's JSONObject as raw data. If that object is null, the target's
	 * convertFrom sees null and the result is false.
	 */
	@Override
	public boolean convertTo(ConvertibleMessage convertible, boolean cloned) {
		return convertible != null ? convertible.convertFrom(this.jsonObject, false, cloned) : false;
	}

	/**
	 * A null JSONObject gives 0 at once without touching the cache. On a cache miss the decoded
	 * value is stored, so repeated calls skip JsonConverter; a missing key decodes to null, is not
	 * cached and comes back as 0.
	 */
	public long getCreated() {
		if (this.jsonObject == null) {
			return 0L;
		} else {
			Long result = (Long) this.getCached("created");
			if (result != null) {
				return result.longValue();
			} else {
				result = getCreatedObj(this.jsonObject);
				this.setCached("created", result);
				return result != null ? result.longValue() : 0L;
			}
		}
	}

	public int getDeals() {
		if (this.jsonObject == null) {
			return 0;
		} else {
			Integer result = (Integer) this.getCached("deals");
			if (result != null) {
				return result.intValue();
			} else {
				result = getDealsObj(this.jsonObject);
				this.setCached("deals", result);
				return result != null ? result.intValue() : 0;
			}
		}
	}

	/**
	 * A cache hit is returned directly. On a miss the value is decoded and cached, and an absent
	 * id stays uncached and yields null on every call.
	 */
	public String getId() {
		if (this.jsonObject == null) {
			return null;
		} else {
			String result = (String) this.getCached("id");
			if (result == null) {
				result = getIdObj(this.jsonObject);
				this.setCached("id", result);
				// This branch leaves result as it was; null is returned either way.
				if (result == null) {
					result = null;
				}
			}

			return result;
		}
	}

	public int getOfflineTime() {
		if (this.jsonObject == null) {
			return 0;
		} else {
			Integer result = (Integer) this.getCached("offlineTime");
			if (result != null) {
				return result.intValue();
			} else {
				result = getOfflineTimeObj(this.jsonObject);
				this.setCached("offlineTime", result);
				return result != null ? result.intValue() : 0;
			}
		}
	}

	public int getOnlineTime() {
		if (this.jsonObject == null) {
			return 0;
		} else {
			Integer result = (Integer) this.getCached("onlineTime");
			if (result != null) {
				return result.intValue();
			} else {
				result = getOnlineTimeObj(this.jsonObject);
				this.setCached("onlineTime", result);
				return result != null ? result.intValue() : 0;
			}
		}
	}

	public long getUid() {
		if (this.jsonObject == null) {
			return 0L;
		} else {
			Long result = (Long) this.getCached("uid");
			if (result != null) {
				return result.longValue();
			} else {
				result = getUidObj(this.jsonObject);
				this.setCached("uid", result);
				return result != null ? result.longValue() : 0L;
			}
		}
	}

	public int getWorkTime() {
		if (this.jsonObject == null) {
			return 0;
		} else {
			Integer result = (Integer) this.getCached("workTime");
			if (result != null) {
				return result.intValue();
			} else {
				result = getWorkTimeObj(this.jsonObject);
				this.setCached("workTime", result);
				return result != null ? result.intValue() : 0;
			}
		}
	}

	public boolean hasChanged() {
		return this.changed;
	}

	/**
	 * Copies the incoming keys one by one over the current ones, so each key already present is
	 * overwritten and the others are kept. For example, merging {"deals":5} into
	 * {"deals":2,"uid":7} gives {"deals":5,"uid":7}. Only the top level is copied, so nested
	 * values are shared with the input. changed is set before the try, so it stays true even when
	 * a JSONException returns false.
	 */
	public boolean merge(JSONObject jsonObject, boolean isConfusionObject) {
		boolean result = true;
		if (jsonObject == null) {
			result = false;
		} else {
			this.changed = true;

			try {
				this.clearCache();
				if (isConfusionObject) {
					jsonObject = this.confusionToRawObject(jsonObject, false);
				}

				this.ensureJsonObject();
				Iterator<String> keys = jsonObject.keySet().iterator();

				while (keys.hasNext()) {
					String field = keys.next();
					this.jsonObject.put(field, jsonObject.get(field));
				}

				if (this.observer != null) {
					// Passes null instead of a field name because several keys may have changed at
					// once.
					this.observer.onChanged(null);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				result = false;
			}
		}

		return result;
	}

	@Override
	public boolean merge(ConvertibleMessage convertible) {
		// Takes the other message's raw object, not a clone, so values that merge puts into this
		// instance are shared with it.
		return convertible == null ? false : this.merge((JSONObject) convertible._getAsObject(false), false);
	}

	/**
	 * The cache is written before the JSON so the getter returns the new value at once.
	 * ensureJsonObject guarantees the static setter has a target. For example, setCreated(100) on
	 * an empty instance gives {"created":100}, caches 100 and notifies "created".
	 */
	public void setCreated(long value) {
		this.changed = true;
		this.ensureJsonObject();
		this.setCached("created", Long.valueOf(value));
		setCreated(value, this.jsonObject);
		if (this.observer != null) {
			this.observer.onChanged("created");
		}

	}

	public void setDeals(int value) {
		this.changed = true;
		this.ensureJsonObject();
		this.setCached("deals", Integer.valueOf(value));
		setDeals(value, this.jsonObject);
		if (this.observer != null) {
			this.observer.onChanged("deals");
		}

	}

	/**
	 * A null id is stored in the cache as a removal and deletes the "id" key, so getId then
	 * returns null.
	 */
	public void setId(String value) {
		this.changed = true;
		this.ensureJsonObject();
		this.setCached("id", value);
		setId(value, this.jsonObject);
		if (this.observer != null) {
			this.observer.onChanged("id");
		}

	}

	public void setOfflineTime(int value) {
		this.changed = true;
		this.ensureJsonObject();
		this.setCached("offlineTime", Integer.valueOf(value));
		setOfflineTime(value, this.jsonObject);
		if (this.observer != null) {
			this.observer.onChanged("offlineTime");
		}

	}

	public void setOnlineTime(int value) {
		this.changed = true;
		this.ensureJsonObject();
		this.setCached("onlineTime", Integer.valueOf(value));
		setOnlineTime(value, this.jsonObject);
		if (this.observer != null) {
			this.observer.onChanged("onlineTime");
		}

	}

	public void setUid(long value) {
		this.changed = true;
		this.ensureJsonObject();
		this.setCached("uid", Long.valueOf(value));
		setUid(value, this.jsonObject);
		if (this.observer != null) {
			this.observer.onChanged("uid");
		}

	}

	public void setWorkTime(int value) {
		this.changed = true;
		this.ensureJsonObject();
		this.setCached("workTime", Integer.valueOf(value));
		setWorkTime(value, this.jsonObject);
		if (this.observer != null) {
			this.observer.onChanged("workTime");
		}

	}

	/**
	 * The same clone-or-share pass-through as confusionToRawObject, because names do not differ
	 * between the forms.
	 */
	public JSONObject toConfusionObject(JSONObject jsonObject, boolean cloned) {
		return jsonObject != null ? (cloned ? jsonObject.clone() : jsonObject) : jsonObject;
	}

	public String toJSONString() {
		return this.toString();
	}

	/**
	 * A missing JSONObject prints as "{}". DisableCircularReferenceDetect writes each repeated
	 * reference out in full instead of emitting fastjson "$ref" markers.
	 */
	@Override
	public String toString() {
		return this.jsonObject == null ? "{}"
				: JSON.toJSONString(this.jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}
}
