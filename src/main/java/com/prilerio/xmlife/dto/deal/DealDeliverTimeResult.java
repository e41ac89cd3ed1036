/*
 * Wraps a fastjson JSONObject holding a delivery-time result with three fields: the string content
 * and the DealDeliverTime arrays todayDeliverTime and tomorrowDeliverTime. Typed getters decode a
 * field from the JSON on first read through JsonConverter and keep it in a per-instance cache.
 * Setters write the cache and the JSON together, set the changed flag and notify an optional
 * ChangeObserver. Static helpers read and write the same keys on any JSONObject. Instances are
 * filled by convertFrom, which the non-empty constructors and every createFrom call, and lazily
 * built static maps answer name and type lookups.
 */
package com.prilerio.xmlife.dto.deal;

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

public class DealDeliverTimeResult
		implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	public static final String FIELD_CONTENT = "content";
	/**
	 * Each *_CONFUSION constant holds the same string as its raw field name, so the name mapping
	 * built from them is the identity and the fieldWithJavaConfusion flag never renames a key.
	 */
	public static final String FIELD_CONTENT_CONFUSION = "content";
	/** 今天可配送的时间 */
	public static final String FIELD_TODAYDELIVERTIME = "todayDeliverTime";
	public static final String FIELD_TODAYDELIVERTIME_CONFUSION = "todayDeliverTime";
	/** 明天可配送的时间 */
	public static final String FIELD_TOMORROWDELIVERTIME = "tomorrowDeliverTime";
	public static final String FIELD_TOMORROWDELIVERTIME_CONFUSION = "tomorrowDeliverTime";
	/**
	 * These four maps are shared by all instances and stay null until initMaps fills them;
	 * genericFieldTypes is created there but given no entries, so generic type lookups return null
	 * for every name.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/**
	 * The live JSON behind every field; it stays null until a setter, merge, convertFrom or
	 * _getAsObject supplies or creates one, and it is handed out uncloned unless a clone is
	 * requested.
	 */
	protected JSONObject json;
	/**
	 * Set true by the setters, _setField and merge; reset to false by convertFrom.
	 */
	protected boolean changed;
	/**
	 * Optional listener told the field name after each setter or successful _setField, and told
	 * null after a merge.
	 */
	protected ChangeObserver observer;
	/** Decoded field values, keyed by field name. */
	private ConcurrentHashMap<String, Object> cache = null;

	public DealDeliverTimeResult() {
	}

	public DealDeliverTimeResult(JSONObject json,
			boolean fieldWithJavaConfusion) {
		this(json, fieldWithJavaConfusion, false);
	}

	public DealDeliverTimeResult(JSONObject json,
			boolean fieldWithJavaConfusion, boolean shallToClone) {
		this();
		// A null or unsupported source leaves json null; the boolean from convertFrom is dropped
		// here, whereas createFrom turns it into a null result.
		convertFrom(json, fieldWithJavaConfusion, shallToClone);
	}

	public DealDeliverTimeResult(ConvertibleMessage obj) {
		this(obj, false, false);
	}

	public DealDeliverTimeResult(ConvertibleMessage obj,
			boolean fieldWithJavaConfusion) {
		this(obj, fieldWithJavaConfusion, false);
	}

	public DealDeliverTimeResult(ConvertibleMessage obj,
			boolean fieldWithJavaConfusion, boolean shallToClone) {
		this();
		convertFrom(obj, fieldWithJavaConfusion, shallToClone);
	}

	public static Class<?>[] _getGenricFieldTypeStatic(String name) {
		if (name == null) {
			return null;
		}
		initMaps();
		return genericFieldTypes.get(name);
	}

	private static void initMaps() {
		// Every caller takes the class lock, so a caller arriving while another is still filling
		// the maps waits rather than seeing fieldTypes assigned but empty.
		synchronized (DealDeliverTimeResult.class) {
			if (fieldTypes != null)
				return;
			genericFieldTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
			confusionNames = new HashMap<String, String>();
			rawNames = new HashMap<String, String>();
			confusionNames.put(FIELD_CONTENT, FIELD_CONTENT_CONFUSION);
			confusionNames.put(FIELD_TODAYDELIVERTIME,
					FIELD_TODAYDELIVERTIME_CONFUSION);
			confusionNames.put(FIELD_TOMORROWDELIVERTIME,
					FIELD_TOMORROWDELIVERTIME_CONFUSION);
			rawNames.put(FIELD_CONTENT, FIELD_CONTENT);
			rawNames.put(FIELD_TODAYDELIVERTIME, FIELD_TODAYDELIVERTIME);
			rawNames.put(FIELD_TOMORROWDELIVERTIME, FIELD_TOMORROWDELIVERTIME);
			fieldTypes.put(FIELD_CONTENT, String.class);
			fieldTypes.put(FIELD_TODAYDELIVERTIME, DealDeliverTime[].class);
			fieldTypes.put(FIELD_TOMORROWDELIVERTIME, DealDeliverTime[].class);
		}
	}

	/**
	 * Decodes content straight from the source's JSON on every call, bypassing any instance cache;
	 * a null source gives null.
	 */
	public static String contentFrom(RpcJsonSource json) {
		String obj = (json == null) ? null : getContentObj(json
				._getRpcJSONObject());
		return (obj == null) ? null : obj;
	}

	public static DealDeliverTimeResult createFrom(JSONObject json,
			boolean fieldWithJavaConfusion) {
		return createFrom(json, fieldWithJavaConfusion, false);
	}

	public static DealDeliverTimeResult createFrom(JSONObject json,
			boolean fieldWithJavaConfusion, boolean shallToClone) {
		return createFrom((Object) json, fieldWithJavaConfusion, shallToClone);
	}

	public static DealDeliverTimeResult createFrom(ConvertibleMessage obj) {
		return createFrom(obj, false, false);
	}

	public static DealDeliverTimeResult createFrom(ConvertibleMessage obj,
			boolean fieldWithJavaConfusion) {
		return createFrom(obj, fieldWithJavaConfusion, false);
	}

	public static DealDeliverTimeResult createFrom(ConvertibleMessage obj,
			boolean fieldWithJavaConfusion, boolean shallToClone) {
		return createFrom((Object) obj, fieldWithJavaConfusion, shallToClone);
	}

	public static DealDeliverTimeResult createFrom(Object json,
			boolean fieldWithJavaConfusion, boolean shallToClone) {
		// Returns null rather than an empty instance when convertFrom rejects the input: null, a
		// string not starting with '{', or any type other than JSONObject, ConvertibleMessage or
		// String.
		DealDeliverTimeResult ret = new DealDeliverTimeResult();
		boolean res = ret.convertFrom(json, fieldWithJavaConfusion,
				shallToClone);
		return (!res) ? null : ret;
	}

	public static DealDeliverTimeResult createFrom(String json) {
		return createFrom((Object) json, false, false);
	}

	public static DealDeliverTimeResult createFrom(String json,
			boolean fieldWithJavaConfusion) {
		return createFrom(json, fieldWithJavaConfusion, false);
	}

	public static DealDeliverTimeResult createFrom(String json,
			boolean fieldWithJavaConfusion, boolean shallToClone) {
		return createFrom((Object) json, fieldWithJavaConfusion, shallToClone);
	}

	public static String getContent(JSONObject json) {
		String obj = getContentObj(json);
		return (obj == null) ? null : obj;
	}

	/**
	 * A missing key and a failed decode both yield null; the conversion exception is printed and
	 * swallowed, so callers cannot tell the two apart.
	 */
	public static String getContentObj(JSONObject json) {
		String ret = null;
		try {
			Object obj = (json == null) ? null : json.get("content");
			ret = (String) JsonConverter.jsonObjectToObject(obj, String.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static DealDeliverTime[] getTodayDeliverTime(JSONObject json) {
		DealDeliverTime[] obj = getTodayDeliverTimeObj(json);
		return (obj == null) ? null : obj;
	}

	public static DealDeliverTime[] getTodayDeliverTimeObj(JSONObject json) {
		DealDeliverTime[] ret = null;
		try {
			Object obj = (json == null) ? null : json.get("todayDeliverTime");
			ret = (DealDeliverTime[]) JsonConverter.jsonObjectToObject(obj,
					DealDeliverTime[].class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static DealDeliverTime[] getTomorrowDeliverTime(JSONObject json) {
		DealDeliverTime[] obj = getTomorrowDeliverTimeObj(json);
		return (obj == null) ? null : obj;
	}

	public static DealDeliverTime[] getTomorrowDeliverTimeObj(JSONObject json) {
		DealDeliverTime[] ret = null;
		try {
			Object obj = (json == null) ? null : json
					.get("tomorrowDeliverTime");
			ret = (DealDeliverTime[]) JsonConverter.jsonObjectToObject(obj,
					DealDeliverTime[].class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * A null value removes the key instead of storing JSON null, so an absent key and a null field
	 * read back the same.
	 */
	public static void setContent(String src, JSONObject dest) {
		if (dest == null) {
			return;
		}
		try {
			if (src == null) {
				dest.remove("content");
			} else {
				dest.put("content", src);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each element becomes its JSON form through _getAsObject(false) and null elements stay null,
	 * so [a, null] becomes a two-entry JSONArray holding a's object and null. The array is built
	 * once here, so later changes to src's slots do not reach dest.
	 */
	public static void setTodayDeliverTime(DealDeliverTime[] src, JSONObject dest) {
		if (dest == null) {
			return;
		}
		try {
			if (src == null) {
				dest.remove("todayDeliverTime");
			} else {
				JSONArray arr = (src == null) ? null : new JSONArray();
				if (src != null) {
					for (DealDeliverTime item : src) {
						arr.add((item == null) ? null : item
								._getAsObject(false));
					}
				}
				dest.put("todayDeliverTime", arr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same encoding as setTodayDeliverTime, under the tomorrowDeliverTime key.
	 */
	public static void setTomorrowDeliverTime(DealDeliverTime[] src,
			JSONObject dest) {
		if (dest == null) {
			return;
		}
		try {
			if (src == null) {
				dest.remove("tomorrowDeliverTime");
			} else {
				JSONArray arr = (src == null) ? null : new JSONArray();
				if (src != null) {
					for (DealDeliverTime item : src) {
						arr.add((item == null) ? null : item
								._getAsObject(false));
					}
				}
				dest.put("tomorrowDeliverTime", arr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static DealDeliverTime[] todayDeliverTimeFrom(RpcJsonSource json) {
		DealDeliverTime[] obj = (json == null) ? null : getTodayDeliverTimeObj(json
				._getRpcJSONObject());
		return (obj == null) ? null : obj;
	}

	public static DealDeliverTime[] tomorrowDeliverTimeFrom(RpcJsonSource json) {
		DealDeliverTime[] obj = (json == null) ? null : getTomorrowDeliverTimeObj(json
				._getRpcJSONObject());
		return (obj == null) ? null : obj;
	}

	@Override
	public Set<String> _getAllFields() {
		initMaps();
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean shallToClone) {
		return (JSONObject) _getAsObject(false, shallToClone);
	}

	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this method and _getAsString always
		// return null.
		String field = _getDefalutField();
		Number ret = null;
		if (field == null) {
			return null;
		} else {
			try {
				ret = (Number) JsonConverter.jsonObjectToObject(
						_getField(field), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean fieldWithJavaConfusion) {
		return _getAsObject(fieldWithJavaConfusion, false);
	}

	@Override
	public Object _getAsObject(boolean fieldWithJavaConfusion,
			boolean shallToClone) {
		// Calling this on an empty instance creates and keeps an empty JSONObject, so afterwards
		// the typed getters no longer take their early null return.
		if (json == null) {
			ensureJson();
			return shallToClone ? json.clone() : json;
		}
		// toConfusionObject only clones or returns its argument here, so both branches give the
		// same result for the same shallToClone.
		return !fieldWithJavaConfusion ? (shallToClone ? json.clone() : json)
				: toConfusionObject(json, shallToClone);
	}

	@Override
	public String _getAsString() {
		String field = _getDefalutField();
		String ret = null;
		if (field == null) {
			return null;
		} else {
			try {
				ret = (String) JsonConverter.jsonObjectToObject(
						_getField(field), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Returns null for names outside the three fields; for a known name the result equals the
	 * input.
	 */
	public String _getConfusionName(String rawName) {
		initMaps();
		String ret = confusionNames.get(rawName);
		return (ret == null) ? null : ret;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String rawName) {
		// Returns the undecoded JSON value and neither reads nor fills the cache.
		return (json == null) ? null : json.get(rawName);
	}

	@Override
	public Class<?> _getFieldType(String rawName) {
		// Gives String.class for content and DealDeliverTime[].class for both delivery-time
		// fields, null for anything else.
		if (rawName == null) {
			return null;
		}
		initMaps();
		return fieldTypes.get(rawName);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String name) {
		return _getGenricFieldTypeStatic(name);
	}

	public JSONObject _getRawJSONObject() {
		return json;
	}

	public String _getRawName(String javaName) {
		initMaps();
		String ret = rawNames.get(javaName);
		return (ret == null) ? null : ret;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return json;
	}

	@Override
	public boolean _setField(String rawName, Object value) {
		// The flag is set and the cached entry dropped before conversion, so a JSONException still
		// leaves changed true and makes the next typed read decode from json; the observer hears
		// only of successful writes.
		changed = true;
		ensureJson();
		putCached(rawName, null);
		Object obj = null;
		try {
			// A null value is put as an explicit JSON null, unlike the typed setters, which remove
			// the key.
			obj = value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(),
					false);
			json.put(rawName, obj);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (observer != null) {
			observer.onChanged(rawName);
		}
		return true;
	}

	public DealDeliverTimeResult _setJSONObject(JSONObject json) {
		// The cache is cleared because its entries were decoded from the previous object; changed
		// and the observer are left untouched.
		this.clearCache();
		this.json = json;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getCachedValue(String name) {
		return (cache == null) ? null : cache.get(name);
	}

	protected void ensureJson() {
		if (json == null) {
			json = new JSONObject();
		}
	}

	/**
	 * ConcurrentHashMap rejects null values, so a null obj removes the entry instead, and no map
	 * is allocated just to record a null.
	 */
	protected void putCached(String name, Object obj) {
		if (cache == null) {
			if (obj == null)
				return;
			cache = new ConcurrentHashMap<String, Object>();
		}
		if (obj != null) {
			cache.put(name, obj);
		} else {
			cache.remove(name);
		}
	}

	protected void clearCache() {
		if (cache != null)
			cache.clear();
	}

	@Override
	public Object clone() {
		// Passing shallToClone gives the new instance json.clone() instead of this instance's
		// reference; cache and observer are not carried over, and a null json yields an instance
		// whose json is also null.
		return new DealDeliverTimeResult(json, false, true);
	}

	public DealDeliverTimeResult cloneThis() {
		return (DealDeliverTimeResult) clone();
	}

	/**
	 * Since raw and confusion names coincide, this only clones or returns the object as given.
	 */
	public JSONObject confusionToRawObject(JSONObject json,
			boolean shallToClone) {
		return (json == null) ? null : (shallToClone ? json
				.clone() : json);
	}

	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj, false, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean fieldWithJavaConfusion) {
		return convertFrom(obj, fieldWithJavaConfusion, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean fieldWithJavaConfusion,
			boolean shallToClone) {
		// A null source returns false and leaves all state, including changed, as it was; for any
		// other source changed is reset before the type checks, even when the type is then
		// rejected.
		if (obj == null) {
			return false;
		}
		changed = false;
		if (obj instanceof JSONObject) {
			clearCache();
			JSONObject tmp = (JSONObject) obj;
			json = fieldWithJavaConfusion ? confusionToRawObject(tmp,
					shallToClone) : (shallToClone ? tmp.clone()
					: tmp);
			return true;
		} else if (obj instanceof ConvertibleMessage) {
			clearCache();
			// For another message only shallToClone matters; fieldWithJavaConfusion is not passed
			// on, and without cloning both messages share one JSONObject.
			json = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false,
					shallToClone);
			return true;
		} else if ((obj instanceof String)
				&& (((String) obj).startsWith("{"))) {
			clearCache();
			JSONObject tmp = JSONObject.parseObject((String) obj);
			json = fieldWithJavaConfusion ? confusionToRawObject(tmp,
					shallToClone) : (shallToClone ? tmp.clone()
					: tmp);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage obj) {
		// A null argument converts this instance from its own JSON, which clears the cache and
		// keeps the same object because no clone is requested.
		return convertFrom(((obj == null) ? this : obj)._getAsObject(true),
				true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage obj) {
		return convertTo(obj, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage obj, boolean shallToClone) {
		// Hands the live json to the target, so unless shallToClone is set both objects end up
		// sharing it.
		return (obj == null) ? false : obj
				.convertFrom(json, false, shallToClone);
	}

	/**
	 * Null results are not cached, so a missing content key is decoded again on every call; a
	 * cached string is returned without consulting json, so edits made through _getRawJSONObject
	 * are not seen until the cache is cleared.
	 */
	public String getContent() {
		String ret = null;
		if (json == null) {
			return null;
		}
		ret = (String) getCachedValue("content");
		if (ret == null) {
			ret = getContentObj(json);
			putCached("content", ret);
			ret = (ret == null) ? null : ret;
		}
		return ret;
	}

	/**
	 * Returns the cached array itself, so every call after the first decode gets the same array
	 * instance.
	 */
	public DealDeliverTime[] getTodayDeliverTime() {
		DealDeliverTime[] ret;
		if (json == null) {
			return null;
		}
		ret = (DealDeliverTime[]) getCachedValue("todayDeliverTime");
		if (ret == null) {
			ret = getTodayDeliverTimeObj(json);
			putCached("todayDeliverTime", ret);
			ret = (ret == null) ? null : ret;
		}
		return ret;
	}

	/**
	 * Same caching as getTodayDeliverTime, for the tomorrowDeliverTime key.
	 */
	public DealDeliverTime[] getTomorrowDeliverTime() {
		DealDeliverTime[] ret;
		if (json == null) {
			return null;
		}
		ret = (DealDeliverTime[]) getCachedValue("tomorrowDeliverTime");
		if (ret == null) {
			ret = getTomorrowDeliverTimeObj(json);
			putCached("tomorrowDeliverTime", ret);
			ret = (ret == null) ? null : ret;
		}
		return ret;
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Copies each top-level key of the source over this JSON, keeping keys the source lacks and
	 * storing the source's values by reference. Merging {content:"b"} into {content:"a",
	 * todayDeliverTime:[...]} changes only content and keeps the array. An empty source still sets
	 * changed and notifies the observer.
	 */
	public boolean merge(JSONObject json, boolean fieldWithJavaConfusion) {
		if (json == null) {
			return false;
		}
		changed = true;
		try {
			clearCache();
			JSONObject tmp = fieldWithJavaConfusion ? confusionToRawObject(
					json, false) : json;
			ensureJson();
			for (String key : tmp.keySet()) {
				this.json.put(key, tmp.get(key));
			}
			if (observer != null) {
				// Null tells the observer that any field may have changed.
				observer.onChanged(null);
			}
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean merge(ConvertibleMessage obj) {
		// Uses the other message's JSON without cloning, so nested values end up shared between
		// both messages.
		return (obj == null) ? false : merge(
				(JSONObject) obj._getAsObject(false), false);
	}

	public void setContent(String obj) {
		changed = true;
		ensureJson();
		// Caching before the JSON write lets the next getContent return obj without decoding; a
		// null obj drops the entry and the key alike.
		putCached("content", obj);
		setContent(obj, json);
		if (observer != null) {
			observer.onChanged("content");
		}
	}

	public void setTodayDeliverTime(DealDeliverTime[] obj) {
		changed = true;
		ensureJson();
		// The caller's array itself is cached, so reassigning its slots later changes what
		// getTodayDeliverTime returns but not the JSONArray already stored in json.
		putCached("todayDeliverTime", obj);
		setTodayDeliverTime(obj, json);
		if (observer != null) {
			observer.onChanged("todayDeliverTime");
		}
	}

	public void setTomorrowDeliverTime(DealDeliverTime[] obj) {
		changed = true;
		ensureJson();
		putCached("tomorrowDeliverTime", obj);
		setTomorrowDeliverTime(obj, json);
		if (observer != null) {
			observer.onChanged("tomorrowDeliverTime");
		}
	}

	public JSONObject toConfusionObject(JSONObject json, boolean shallToClone) {
		return (json == null) ? null : (shallToClone ? json
				.clone() : json);
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// An instance without JSON prints as {}; DisableCircularReferenceDetect makes fastjson
		// write repeated references in full rather than as $ref markers.
		return (json == null) ? "{}" : JSON.toJSONString(json,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}

}
