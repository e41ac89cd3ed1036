/*
 * Wraps a JSON object that holds a latitude, a longitude and a list of Location entries, and reads
 * and writes those fields directly in the JSON. Decoded values are kept in a per-instance cache.
 * Static helpers get or put each field on any JSONObject; the instance getters call them on the
 * wrapped object and cache the result, while the setters update the cache, write through the
 * static setter and then notify an optional ChangeObserver. Shared static tables, filled lazily
 * under a class lock, map field names to their declared types, their element types and the names
 * used by the rename helpers, and here every name maps to itself. Instances are filled through
 * convertFrom from a JSONObject, a JSON string or another ConvertibleMessage; conversion resets
 * the changed flag, and any setter or merge sets it.
 */
package com.prilerio.xmlife.dto.area;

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
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CityRegion implements ConvertibleMessage, RpcJsonSource,
		Serializable, Cloneable {
	public static final String FIELD_LAT = "lat";
	public static final String FIELD_LAT_CONFUSION = "lat";
	public static final String FIELD_LNG = "lng";
	public static final String FIELD_LNG_CONFUSION = "lng";
	public static final String FIELD_LOCATIONLIST = "locationList";
	public static final String FIELD_LOCATIONLIST_CONFUSION = "locationList";
	/**
	 * These static tables stay null until initFieldMetadata runs, and every method that reads them
	 * calls it first.
	 */
	private static HashMap<String, Class<?>[]> genericTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	protected JSONObject jsonObject;
	protected boolean changed;
	protected ChangeObserver observer;
	/**
	 * Holds decoded field values keyed by field name. It is created only when a non-null value is
	 * first stored, and it is emptied whenever the wrapped JSON is replaced, converted or merged.
	 */
	private ConcurrentHashMap<String, Object> valueCache = null;

	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		if (fieldName == null)
			return null;

		initFieldMetadata();

		return genericTypes.get(fieldName);
	}

	// Lazily fills the field name and type tables once.
	private static void initFieldMetadata() {
		synchronized (CityRegion.class) {
			// fieldTypes serves as the done marker. Every reader enters this lock before reading,
			// so a second caller waits until all four tables are filled and never sees them half
			// built.
			if (fieldTypes != null) {
				return;
			}
			genericTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
			confusionNames = new HashMap<String, String>();
			rawNames = new HashMap<String, String>();

			confusionNames.put("lat", "lat");
			confusionNames.put("lng", "lng");
			confusionNames.put("locationList", "locationList");
			rawNames.put("lat", "lat");
			rawNames.put("lng", "lng");
			rawNames.put("locationList", "locationList");
			fieldTypes.put("lat", Double.TYPE);
			fieldTypes.put("lng", Double.TYPE);
			fieldTypes.put("locationList", List.class);

			// Only the list field has an element type, so lookups for lat or lng return null here.
			genericTypes.put("locationList", new Class[] { Location.class });
		}
	}

	public static CityRegion createFrom(JSONObject json, boolean alreadyEncrpyted) {
		return createFrom((Object) json, alreadyEncrpyted, false);
	}

	public static CityRegion createFrom(String jsonString, boolean alreadyEncrypted) {
		return createFrom((Object) jsonString, alreadyEncrypted, false);
	}

	public static CityRegion createFrom(String jsonString,boolean alreadyEncrypted, boolean jsonEncrypted) {
		return createFrom((Object) jsonString, alreadyEncrypted, jsonEncrypted);
	}

	public static CityRegion createFrom(JSONObject json, boolean alreadyEncrypted, boolean jsonEncrypted) {
		return createFrom((Object) json, alreadyEncrypted, jsonEncrypted);
	}

	/**
	 * Returns null instead of an empty instance when convertFrom rejects the input, for example
	 * null, a string that does not start with '{', or an object of another type.
	 */
	public static CityRegion createFrom(Object obj, boolean alreadyEncrypted, boolean jsonEncrypted) {
		CityRegion region = new CityRegion();
		return !region.convertFrom(obj, alreadyEncrypted, jsonEncrypted) ? null : region;
	}

	public static CityRegion createFrom(ConvertibleMessage msg,
			boolean alreadyEncrypted, boolean jsonEncrypted) {
		return createFrom((Object) msg, alreadyEncrypted, jsonEncrypted);
	}

	public static CityRegion createFrom(ConvertibleMessage msg) {
		return createFrom((Object) msg, false, false);
	}

	public static CityRegion createFrom(ConvertibleMessage msg, boolean alreadyEncrypted) {
		return createFrom((Object) msg, alreadyEncrypted, false);
	}

	public static CityRegion createFrom(String jsonString) {
		return createFrom((Object) jsonString, false, false);
	}

	/**
	 * A missing or unconvertible lat becomes 0.0, so an absent field looks the same as a real
	 * zero; getLatObj returns null in that case instead.
	 */
	public static double getLat(JSONObject jsonObject) {
		Double r = getLatObj(jsonObject);
		return r != null ? r.doubleValue() : 0.0D;
	}

	public static Double getLatObj(JSONObject jsonObject) {
		Double r = null;

		try {
			Object json = null;
			if (jsonObject != null) {
				json = jsonObject.get("lat");
			}
			// Any exception from the conversion is printed and swallowed, which leaves r null.
			r = (Double) JsonConverter.jsonObjectToObject(json,
					Double.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return r;
	}

	public static double getLng(JSONObject jsonObject) {
		Double r = getLngObj(jsonObject);
		return r != null ? r.doubleValue() : 0.0D;
	}

	public static Double getLngObj(JSONObject jsonObject) {
		Double r = null;

		try {
			Object json = null;
			if (jsonObject != null) {
				json = jsonObject.get("lng");
			}
			r = (Double) JsonConverter.jsonObjectToObject(json,
					Double.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return r;
	}

	public static List<Location> getLocationList(JSONObject jsonObject) {
		List<Location> r = getLocationListObj(jsonObject);
		return r == null ? null : r;
	}

	public static List<Location> getLocationListObj(JSONObject jsonObject) {
		List<Location> r = null;

		try {
			Object json = null;
			if (jsonObject != null) {
				json = jsonObject.get("locationList");
			}
			// Passes List.class together with the element types from the metadata table, which
			// here are { Location.class }.
			r = (List<Location>) JsonConverter.jsonObjectToObject(json,
					List.class,
					_getGenricFieldTypeStatic("locationList"), 0, false
					);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return r;
	}

	public static double latFrom(RpcJsonSource source) {
		// A null source gives 0.0, the same as a source whose JSON lacks the field.
		Double r = source == null ? null : getLatObj(source
				._getRpcJSONObject());
		return r != null ? r.doubleValue() : 0.0D;
	}

	public static double lngFrom(RpcJsonSource source) {
		Double r = source == null ? null : getLngObj(source
				._getRpcJSONObject());
		return r != null ? r.doubleValue() : 0.0D;
	}

	public static List<Location> locationListFrom(RpcJsonSource source) {
		List<Location> r = source == null ? null : getLocationListObj(
				source._getRpcJSONObject());
		return r == null ? null : r;
	}

	/**
	 * Does nothing when jsonObject is null; otherwise the boxed value replaces any earlier value
	 * under "lat".
	 */
	public static void setLat(double lat, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put("lat", Double.valueOf(lat));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void setLng(double lng, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put("lng", Double.valueOf(lng));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void setLocationList(List<Location> locationList,
			JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				if (locationList == null) {
					jsonObject.remove("locationList");
				} else {
					JSONArray arr = locationList != null ? new JSONArray(
							)
							: null;

					if (locationList != null) {
						// Each element is stored in its object form from _getAsObject(false), and
						// null items stay as null entries so positions match the list.
						for (Location item_locationList : locationList) {
							arr.add(item_locationList == null ? null
									: item_locationList._getAsObject(false));
						}
					}
					jsonObject.put("locationList", arr);
				}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public Set<String> _getAllFields() {
		initFieldMetadata();
		// Returns the key set of the shared static map, which holds the three field names and is
		// the same for all instances.
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean alreadyEncrypted) {
		// The flag goes into the copyDeep position, so true returns a clone of the wrapped object
		// and false returns the wrapped object itself.
		return (JSONObject) _getAsObject(false, alreadyEncrypted);
	}

	@Override
	public Number _getAsNumber() {
		Number r = null;
		String fieldName = _getDefalutField();
		// _getDefalutField returns null in this class, so both this method and _getAsString return
		// null without converting anything.
		if (fieldName == null) {
			r = null;
		} else {
			try {
				r = (Number) JsonConverter.jsonObjectToObject(
						_getField(fieldName), Number.class, null, 0, false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return r;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean jsonEncrypted) {
		return _getAsObject(jsonEncrypted, false);
	}

	@Override
	public Object _getAsObject(boolean jsonEncrypted, boolean copyDeep) {
		Object obj = null;
		// When nothing is wrapped yet, an empty JSONObject is created and kept, so the result is
		// never null and later setters write into that same object.
		if (jsonObject == null) {
			ensureJsonObject();
			obj = copyDeep ? jsonObject.clone() : jsonObject;
		} else {
			if (!jsonEncrypted) {
				obj = copyDeep ? jsonObject.clone() : jsonObject;
			} else {
				// toConfusionObject maps names to themselves, so it returns the object or its
				// clone, the same result the plain branch gives.
				obj = toConfusionObject(jsonObject, copyDeep);
			}
		}
		return obj;
	}

	@Override
	public String _getAsString() {
		String r = null;
		String fieldName = _getDefalutField();
		if (fieldName == null) {
			r = null;
		} else {
			try {
				r = (String) JsonConverter
						.jsonObjectToObject(_getField(fieldName),
								String.class, null, 0, false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return r;
	}

	public String _getConfusionName(String fieldName) {
		initFieldMetadata();
		// Every known name maps to itself here, and an unknown name gives null; _getRawName
		// behaves the same way.
		String r = confusionNames.get(fieldName);
		return r == null ? null : r;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String fieldName) {
		return jsonObject == null ? null : jsonObject.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String fieldName) {
		if (fieldName == null) {
			return null;
		}
		initFieldMetadata();

		return (Class<?>) fieldTypes.get(fieldName);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String fieldName) {
		initFieldMetadata();
		String r = rawNames.get(fieldName);
		return r == null ? null : r;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	@Override
	public boolean _setField(String fieldName, Object value) {
		// The flag is set before conversion, so it stays true even when this method returns false.
		changed = true;
		ensureJsonObject();
		// Dropping the cached entry makes the next typed getter read the newly converted value
		// from the JSON.
		putCached(fieldName, null);
		boolean r = true;
		try {
			jsonObject
					.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value,
							value.getClass(), false));
		} catch (JSONException ex) {
			ex.printStackTrace();
			// On a JSONException the observer is not notified.
			return false;
		}

		if (observer != null) {
			observer.onChanged(fieldName);
		}
		return r;
	}

	/**
	 * Replaces the wrapped object without touching changed or the observer. The cache is cleared
	 * so getters do not return values from the old object.
	 */
	public CityRegion _setJSONObject(JSONObject json) {
		clearCache();
		jsonObject = json;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getCached(String key) {
		return valueCache == null ? null : valueCache.get(key);
	}

	protected void ensureJsonObject() {
		if (jsonObject == null)
			jsonObject = new JSONObject();
	}

	/**
	 * Storing null removes the key, because ConcurrentHashMap rejects null values, and the map is
	 * allocated only once a non-null value arrives.
	 */
	protected void putCached(String key, Object value) {
		if (valueCache == null) {
			if (value == null)
				return;
			valueCache = new ConcurrentHashMap<String, Object>();
		}
		if (value != null)
			valueCache.put(key, value);
		else
			valueCache.remove(key);
	}

	protected void clearCache() {
		if (valueCache != null)
			valueCache.clear();
	}

	public CityRegion() {
	}

	public CityRegion(JSONObject jsonObject, boolean alreadyEncrpyted) {
		this(jsonObject, alreadyEncrpyted, false);
	}

	public CityRegion(JSONObject jsonObject, boolean alreadyEncrypted,
			boolean jsonEncrypted) {
		this();
		convertFrom(jsonObject, alreadyEncrypted, jsonEncrypted);
	}

	public CityRegion(ConvertibleMessage msg) {
		this(msg, false, false);
	}

	public CityRegion(ConvertibleMessage msg, boolean alreadyEncrypted) {
		this(msg, alreadyEncrypted, false);
	}

	public CityRegion(ConvertibleMessage msg, boolean alreadyEncrypted,
			boolean jsonEncrypted) {
		this();
		convertFrom(msg, alreadyEncrypted, jsonEncrypted);
	}

	@Override
	public Object clone() {
		// Passing jsonEncrypted=true makes convertFrom store jsonObject.clone(), so the copy gets
		// its own top-level map. When jsonObject is null, convertFrom returns false and the copy
		// wraps nothing.
		return new CityRegion(jsonObject, false, true);
	}

	public CityRegion cloneThis() {
		return (CityRegion) clone();
	}

	/**
	 * Names map to themselves, so this returns the input or its clone unchanged; the only choice
	 * it makes is whether to copy.
	 */
	public JSONObject confusionToRawObject(JSONObject jo, boolean copyDeep) {
		if (jo == null)
			return jo;
		if (copyDeep)
			return jo.clone();
		return jo;
	}

	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj, false, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean jsonEncrypted) {
		return convertFrom(obj, jsonEncrypted, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean alreadyEncrypted, boolean jsonEncrypted) {
		if (obj == null)
			return false;
		// changed is reset before the type checks, so a non-null input that is then rejected still
		// clears it.
		changed = false;
		if ((obj instanceof JSONObject)) {
			clearCache();
			JSONObject jo = (JSONObject) obj;
			if (alreadyEncrypted)
				jsonObject = confusionToRawObject(jo, jsonEncrypted);
			else {
				jsonObject = jsonEncrypted ? jo.clone() : jo;
			}
			return true;
		}
		if ((obj instanceof ConvertibleMessage)) {
			clearCache();
			// jsonEncrypted is passed as the copyDeep argument of the source's _getAsObject, and
			// the result is cast and wrapped as it is.
			jsonObject = (JSONObject) ((ConvertibleMessage) obj)
					._getAsObject(false, jsonEncrypted);

			return true;
		}
		if ((obj instanceof String)) {
			String js = (String) obj;
			// Only text that starts with '{' is parsed; leading whitespace or a JSON array makes
			// this return false.
			if (js.startsWith("{")) {
				clearCache();
				JSONObject jo = JSONObject.parseObject(js);
				if (alreadyEncrypted)
					jsonObject = confusionToRawObject(jo, jsonEncrypted);
				else {
					jsonObject = jsonEncrypted ? jo.clone() : jo;
				}
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage msg) {
		// For this class, _getAsObject(true) returns the wrapped object, or a new empty one,
		// without copying, and convertFrom(obj, true) then passes it through confusionToRawObject
		// uncopied.
		if (msg == null)
			msg = this;
		return convertFrom(msg._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage msg) {
		return convertTo(msg, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage msg, boolean jsonEncrypted) {
		if (msg == null)
			return false;

		// For a CityRegion target, jsonEncrypted true makes it clone the JSON, false makes both
		// objects share one JSON object, and a null jsonObject makes it return false.
		return msg.convertFrom(jsonObject, false, jsonEncrypted);
	}

	public double getLat() {
		if (jsonObject == null)
			return 0.0D;
		// A cache hit returns at once. On a miss the JSON is read and the result cached, but a
		// null result is not stored, so a missing field is read again on each call. Example: after
		// setLat(31.2) the cache holds 31.2 and no JSON lookup happens.
		Double r = (Double) getCached("lat");
		if (r != null)
			return r.doubleValue();

		Double robj = getLatObj(jsonObject);
		putCached("lat", robj);
		return robj != null ? robj.doubleValue() : 0.0D;
	}

	public double getLng() {
		if (jsonObject == null)
			return 0.0D;
		Double r = (Double) getCached("lng");
		if (r != null)
			return r.doubleValue();

		Double robj = getLngObj(jsonObject);
		putCached("lng", robj);
		return robj != null ? robj.doubleValue() : 0.0D;
	}

	public List<Location> getLocationList() {
		if (jsonObject == null) {
			return null;
		}
		// The stored JSON array is built separately in setLocationList, so adding or removing
		// items on the returned list does not change it.
		List<Location> r = (List<Location>) getCached("locationList");
		if (r != null) {
			return r;
		}
		List<Location> robj = getLocationListObj(jsonObject);
		putCached("locationList", robj);
		return robj == null ? null : robj;
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Copies the top-level keys onto the wrapped object, replacing values under the same key and
	 * keeping all others; for example {lat:1,lng:2} merged with {lat:3} gives {lat:3,lng:2}.
	 * changed is set before the loop, and the observer receives a null field name.
	 */
	public boolean merge(JSONObject obj, boolean alreadyEncrypted) {
		if (obj == null)
			return false;
		changed = true;
		try {
			clearCache();
			if (alreadyEncrypted) {
				obj = confusionToRawObject(obj, false);
			}

			ensureJsonObject();

			for (String key : obj.keySet()) {
				jsonObject.put(key, obj.get(key));
			}
			if (observer != null)
				observer.onChanged(null);
		} catch (JSONException ex) {
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean merge(ConvertibleMessage msg) {
		// The other message's own object (copyDeep false) supplies the keys, and its values are
		// put into this JSON directly.
		return msg == null ? false : merge((JSONObject) msg._getAsObject(false), false);
	}

	public void setLat(double lat) {
		changed = true;
		ensureJsonObject();
		// Caching before the write lets getLat return the new value without a JSON read, and the
		// observer is called only after both the cache and the JSON are updated.
		putCached("lat", Double.valueOf(lat));
		setLat(lat, jsonObject);
		if (observer != null)
			observer.onChanged("lat");
	}

	public void setLng(double lng) {
		changed = true;
		ensureJsonObject();
		putCached("lng", Double.valueOf(lng));
		setLng(lng, jsonObject);
		if (observer != null)
			observer.onChanged("lng");
	}

	public void setLocationList(List<Location> locationList) {
		changed = true;
		ensureJsonObject();
		// A null list removes both the cache entry and the JSON key.
		putCached("locationList", locationList);
		setLocationList(locationList, jsonObject);
		if (observer != null)
			observer.onChanged("locationList");
	}

	public JSONObject toConfusionObject(JSONObject jo, boolean copyDeep) {
		if (jo == null)
			return jo;
		if (copyDeep)
			return jo.clone();
		return jo;
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// DisableCircularReferenceDetect makes fastjson write repeated objects in full instead of
		// as reference markers. A missing object prints as "{}".
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}
}
