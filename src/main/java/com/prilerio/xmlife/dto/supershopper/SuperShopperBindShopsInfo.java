/*
 * Holds two string lists, shop ids and shop names, inside a fastjson JSONObject that serves as the
 * single backing store. Static helpers read and write those lists on any JSONObject, while the
 * instance getters decode through a per-instance cache filled on first read. Setters update the
 * cache, write a fresh JSONArray, raise the changed flag and notify the observer. Every factory
 * and non-default constructor routes through convertFrom, which accepts a JSONObject, another
 * ConvertibleMessage or JSON text, and the copy flag decides whether the backing object is shared
 * or cloned.
 */
package com.prilerio.xmlife.dto.supershopper;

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
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SuperShopperBindShopsInfo implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * Shared by all instances and left null until initMaps fills them; every lookup method calls
	 * initMaps first.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/**
	 * Backing store; stays null until conversion, _setJSONObject or a write creates it, and with
	 * copy false it is the caller's own object.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set true by the setters, _setField and merge, and reset to false only by convertFrom.
	 */
	protected boolean changed;
	protected ChangeObserver observer;
	/**
	 * Decoded list values keyed by field name; the map is created on the first non-null put.
	 */
	private ConcurrentHashMap<String, Object> valueCache = null;

    public static final String FIELD_SHOPIDS               = "shopIds";
    public static final String FIELD_SHOPNAMES               = "shopNames";

	/**
	 * Each confusion name equals its raw name, so conversion between the two forms passes objects
	 * through unchanged.
	 */
	public static final String FIELD_SHOPIDS_CONFUSION               = "shopIds";
	public static final String FIELD_SHOPNAMES_CONFUSION               = "shopNames";

	
	/**
	 * Returns the element types of a list field, for example "shopIds" gives {String.class}; a
	 * null or unknown key gives null.
	 */
	public static Class<?>[]	_getGenricFieldTypeStatic(String field) {
		if(field == null) {
			return null;
		}
		Class<?>[] result;
		initMaps();
		result = genericFieldTypes.get(field);
		return result;
	}
	
	/**
	 * The fieldTypes null check inside the class lock makes the maps fill exactly once, even with
	 * concurrent first calls.
	 */
	private static void initMaps() {
		
		synchronized (SuperShopperBindShopsInfo.class) {
			if(fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				confusionNames.put("shopIds", "shopIds");
				confusionNames.put("shopNames", "shopNames");

				rawNames.put("shopIds", "shopIds");
				rawNames.put("shopNames", "shopNames");

				fieldTypes.put("shopIds", List.class);
				fieldTypes.put("shopNames", List.class);

				@SuppressWarnings("unchecked")
				Class<?>[] genericType0 = new Class[1];
				@SuppressWarnings("unchecked")
				Class<?>[] genericType1 = new Class[1];

                genericType0[0] = String.class;
                genericType1[0] = String.class;
                genericFieldTypes.put("shopIds", genericType0);
                genericFieldTypes.put("shopNames", genericType1);
			}
		}
	}

	public static SuperShopperBindShopsInfo	createFrom(JSONObject json, boolean fromConfusionObject) {
		return createFrom(json, fromConfusionObject, false);

	}
	
	public static SuperShopperBindShopsInfo	createFrom(JSONObject json, boolean fromConfusionObject, boolean copy) {
		return createFrom((Object)json, fromConfusionObject, copy);
	}
	
	public static SuperShopperBindShopsInfo	createFrom(ConvertibleMessage obj) {
		return createFrom(obj, false);
	}
	
	public static SuperShopperBindShopsInfo	createFrom(ConvertibleMessage obj, boolean fromConfusionObject) {
		return createFrom(obj, fromConfusionObject, false);
	}

	public static SuperShopperBindShopsInfo	createFrom(ConvertibleMessage obj, boolean fromConfusionObject, boolean copy) {
		return createFrom((Object)obj, fromConfusionObject, copy);
	}
	
	/**
	 * Returns null whenever convertFrom rejects the input: null, an unsupported type, or a string
	 * not starting with "{".
	 */
	public static SuperShopperBindShopsInfo	createFrom(Object obj, boolean fromConfusionObject, boolean copy) {
		SuperShopperBindShopsInfo data = new SuperShopperBindShopsInfo();
		if(data.convertFrom(obj, fromConfusionObject, copy) == false) {
			return null;
		}
		return data;
	}

	public static SuperShopperBindShopsInfo createFrom(String jsonOrXml) {
		return createFrom(jsonOrXml, false);
	}
	
	public static SuperShopperBindShopsInfo createFrom(String jsonOrXml, boolean fromConfusionObject) {
		return createFrom(jsonOrXml, fromConfusionObject, false);
	}
	
	public static SuperShopperBindShopsInfo createFrom(String jsonOrXml, boolean fromConfusionObject, boolean copy) {
		return createFrom((Object)jsonOrXml, fromConfusionObject, copy);
	}

	public SuperShopperBindShopsInfo() {
		jsonObject = null;
		changed = false;
		observer = null;
	}

	 
	public SuperShopperBindShopsInfo(JSONObject json, boolean fromConfusionObject) {
		this(json, fromConfusionObject, false);
	}
	
	/**
	 * The convertFrom result is ignored here, so rejected input leaves an empty instance whose
	 * jsonObject is null.
	 */
	public SuperShopperBindShopsInfo(JSONObject json, boolean fromConfusionObject, boolean copy) {
		this();
		convertFrom(json, fromConfusionObject, copy);
	}
	
	public SuperShopperBindShopsInfo(ConvertibleMessage obj) {
		this(obj, false);
	}
	
	public SuperShopperBindShopsInfo(ConvertibleMessage obj, boolean fromConfusionObject) {
		this(obj, fromConfusionObject, false);
	}
	
	public SuperShopperBindShopsInfo(ConvertibleMessage obj, boolean fromConfusionObject, boolean copy) {
		this();
		convertFrom(obj, fromConfusionObject, copy);
	}

	public static List<String>	getShopIds(JSONObject obj) {
		List<String> i = getShopIdsObj(obj);
		if(i == null) {
			return null;
		}
		return i;
	}
	
	/**
	 * Decodes the stored value as a List of String through JsonConverter; a null obj passes null
	 * to the converter, and any exception is printed and yields null.
	 */
	public static List<String> getShopIdsObj(JSONObject obj) {
		@SuppressWarnings("unchecked")
		List<String> i = null;
		try {
			i = (List<String>)JsonConverter.jsonObjectToObject(obj == null ? null : obj.get(FIELD_SHOPIDS), List.class, _getGenricFieldTypeStatic(FIELD_SHOPIDS), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	public static List<String>	getShopNames(JSONObject obj) {
		List<String> i = getShopNamesObj(obj);
		if(i == null) {
			return null;
		}
		return i;
	}
	
	public static List<String> getShopNamesObj(JSONObject obj) {
		@SuppressWarnings("unchecked")
		List<String> i = null;
		try {
			i = (List<String>)JsonConverter.jsonObjectToObject(obj == null ? null : obj.get(FIELD_SHOPNAMES), List.class, _getGenricFieldTypeStatic(FIELD_SHOPNAMES), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}


	/**
	 * A null list removes the key; otherwise the elements are copied into a new JSONArray, so
	 * later changes to l do not reach obj. A null obj does nothing.
	 */
	public static void setShopIds(List<String> l, JSONObject obj) {
		if(obj == null) {
			return;
		}
		try {
			 if(l == null) {
				obj.remove("shopIds");
			} else {
                JSONArray objArray = l == null ? null : new JSONArray();
                if(l != null) {
                    for (String i : l) {
                        objArray.add(i);
                    }
                }
				obj.put("shopIds",objArray);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setShopNames(List<String> l, JSONObject obj) {
		if(obj == null) {
			return;
		}
		try {
			 if(l == null) {
				obj.remove("shopNames");
			} else {
                JSONArray objArray = l == null ? null : new JSONArray();
                if(l != null) {
                    for (String i : l) {
                        objArray.add(i);
                    }
                }
				obj.put("shopNames",objArray);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Reads from the source's RPC JSON object; a null source gives null.
	 */
	public static List<String>		shopIdsFrom(RpcJsonSource source) {
		List<String> i = source == null ? null : getShopIdsObj(source._getRpcJSONObject());
		if(i == null) {
			return null;
		}
		return i;
	}

	public static List<String>		shopNamesFrom(RpcJsonSource source) {
		List<String> i = source == null ? null : getShopNamesObj(source._getRpcJSONObject());
		if(i == null) {
			return null;
		}
		return i;
	}

	@Override
	public Set<String> _getAllFields() {
		initMaps();
		// Returns the key set of the shared static map, holding "shopIds" and "shopNames".
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean fromConfusion) {
		@SuppressWarnings("unchecked")
		Object o = _getAsObject(false, fromConfusion);
		return (JSONObject) o;
	}

	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this method and _getAsString return null
		// before converting anything.
		String key = _getDefalutField();
		if(key == null) {
			return null;
		}
		Number result;
		try {
			result = (Number)JsonConverter.jsonObjectToObject(_getField(key), Number.class, (Class<?>[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean fromConfusion) {
		return _getAsObject(fromConfusion, false);
	}

	@Override
	public Object _getAsObject(boolean fromConfusion, boolean copy) {
		// With no backing object, an empty one is created and kept on this instance, whatever
		// fromConfusion says.
		if(jsonObject == null) {
			ensureJsonObject();
			if(copy) {
				return jsonObject.clone();
			} else {
				return jsonObject;
			}
		} else {
			if(fromConfusion == false) {
				if(copy) {
					return jsonObject.clone();
				} else {
					return jsonObject;
				}
			} else {
				// toConfusionObject passes its input through, so this branch returns the same
				// object or clone as the raw branch.
				return toConfusionObject(jsonObject, copy);
			}
		}
	
	}

	@Override
	public String _getAsString() {
		String key = _getDefalutField();
		if(key == null) {
			return null;
		}
		String result;
		try {
			result = (String)JsonConverter.jsonObjectToObject(_getField(key), String.class, (Class<?>[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
	
	public String	_getConfusionName(String rawName) {
		initMaps();
		String r = confusionNames.get(rawName);
		return r == null ? null : r;
	}
	
	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String fieldName) {
		if(jsonObject == null) {
			return null;
		}
		return jsonObject.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String key) {
		if(key == null) {
			return null;
		}
		Class<?> result;
		initMaps();
		result = fieldTypes.get(key);
		return result;
	}


	@Override
	public Class<?>[] _getGenricFieldType(String key) {
		return _getGenricFieldTypeStatic(key);
	}
	
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}
	
	public String 	_getRawName(String confusionName) {
		initMaps();
		String r = rawNames.get(confusionName);
		return r == null ? null : r;
	}
	
	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}
	
	@Override
	public boolean _setField(String fieldName, Object o) {
		// changed is set before the put, so it stays true even when a JSONException makes the
		// method return false.
		changed = true;
		ensureJsonObject();
		// Drops the cached value so the next typed getter decodes the new JSON value instead of
		// returning a stale list.
		putCached(fieldName, null);
		try {
			jsonObject.put(fieldName, o == null ? null : JsonConverter.objectToJSONObject(o, o.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if(observer != null) {
			observer.onChanged(fieldName);
		}
		return true;
	}

	/**
	 * Replaces the store without resetting changed or notifying the observer; clearing the cache
	 * keeps old lists from being returned.
	 */
	public SuperShopperBindShopsInfo _setJSONObject(JSONObject json) {
		clearCache();
		jsonObject = json;
		return this;
	}
	
	public void _setObjectObserver(ChangeObserver changObserver) {
		this.observer = changObserver;
	}

    protected Object getCached(String key) {
        return valueCache == null ? null : valueCache.get(key);
    }

	protected void ensureJsonObject() {
		if(jsonObject == null)  {
			jsonObject = new JSONObject();
		}
	}

    /**
     * A null value removes the key, and no map is created just to remove from it.
     */
    protected void putCached(String key, Object t) {
        if(valueCache == null) {
            if(t == null) {
                return;
            }
            valueCache = new ConcurrentHashMap <String, Object> ();
        }
        if(t != null) {
            valueCache.put(key, t);
        } else {
            valueCache.remove(key);
        }
    }

    protected void clearCache() {
        if(valueCache != null) {
            valueCache.clear();
        }
    }

	@Override
	public Object 	clone() {
		// The new instance wraps a clone of the backing object, without this instance's observer,
		// cache or changed flag; when jsonObject is null, convertFrom rejects it and the clone
		// starts empty.
		return new SuperShopperBindShopsInfo(jsonObject, false, true);
	}

	public SuperShopperBindShopsInfo 	cloneThis() {
		return (SuperShopperBindShopsInfo)this.clone();
	}

	public JSONObject	confusionToRawObject(JSONObject json, boolean copy) {
		return json == null ? null : (copy ? json.clone() : json);
	}

	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj, false, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean fromConfusionObject) {
		return convertFrom(obj, fromConfusionObject, false);
	}
	
	@Override
	public boolean convertFrom(Object obj, boolean fromConfusionObject, boolean copy) {
		// Input is tried as a JSONObject, then a ConvertibleMessage, then a string beginning with
		// "{"; text with leading whitespace or any other type returns false and leaves the state
		// untouched.
		if(obj == null) {
			return false;
		}
		JSONObject json;
		changed = false;
		if(obj instanceof JSONObject) {
			clearCache();
			json = (JSONObject)obj;
			if(fromConfusionObject) {
				jsonObject = confusionToRawObject(json, copy);
			} else {
				if(copy) {
					jsonObject = json.clone();
				} else {
					jsonObject = json;
				}
			}
		} else if(obj instanceof ConvertibleMessage) {
			clearCache();
			// fromConfusionObject is ignored for messages; the source's _getAsObject may create an
			// empty backing object on the source itself.
			jsonObject = (JSONObject)((ConvertibleMessage)obj)._getAsObject(false, copy);
		} else if(obj instanceof String && ((String)obj).startsWith("{")){
			clearCache();
			// A string that starts with "{" but is not valid JSON makes parseObject throw after
			// the cache has been cleared.
			json = JSONObject.parseObject((String)obj);
			if(fromConfusionObject) {
				jsonObject = confusionToRawObject(json, copy);
			} else {
				if(copy) {
					jsonObject = json.clone();
				} else {
					jsonObject = json;
				}
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage obj) {
		// A null argument makes this instance convert from its own backing object.
		return convertFrom((obj == null ? this : obj)._getAsObject(true), true);
	}

	@Override
	public boolean 			convertTo(ConvertibleMessage obj) {
		return convertTo(obj, false);
	}
	
	@Override
	public boolean 			convertTo(ConvertibleMessage obj, boolean copy) {
		// With copy false the target ends up sharing this instance's backing object, so writes
		// through either are visible to both.
		return obj == null ? false : obj.convertFrom(jsonObject, false, copy);
	}

	public List<String>	getShopIds() {
		if(jsonObject == null) {
			return null;
		}
        // A cached null counts as a miss, so an absent field is decoded again on every call.
        List<String> r = (List<String>)getCached(FIELD_SHOPIDS);
        
        if(r == null) {
            r = getShopIdsObj(jsonObject);
            // After a decode the cache holds the list, and later calls return that same instance
            // until a write or conversion clears it.
            putCached(FIELD_SHOPIDS, r);
            if(r == null) {
                return null;
            }
        }
		return r;
	}
	public List<String>	getShopNames() {
		if(jsonObject == null) {
			return null;
		}
        List<String> r = (List<String>)getCached(FIELD_SHOPNAMES);
        
        if(r == null) {
            r = getShopNamesObj(jsonObject);
            putCached(FIELD_SHOPNAMES, r);
            if(r == null) {
                return null;
            }
        }
		return r;
	}

	public boolean					hasChanged() {
		return changed;
	}

	/**
	 * Copies only top-level keys, overwriting equal keys; values are put by reference, not cloned.
	 */
	public boolean merge(JSONObject obj, boolean fromConfusionObject) {
		if(obj == null) {
			return false;
		}
		changed = true;
		try {
			clearCache();
			if(fromConfusionObject) {
				obj = confusionToRawObject(obj, false);
			}
			ensureJsonObject();
			for(String key : obj.keySet()) {
				jsonObject.put(key, obj.get(key));
			}
			if(observer != null) {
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
	public boolean merge(ConvertibleMessage another) {
		// Reads the other message's backing object without copying, so nested values become shared
		// between the two.
		return another == null ? false : merge((JSONObject)another._getAsObject(false), false);
	}

	public void setShopIds(List<String> shopIds) {
		changed = true;
		ensureJsonObject();
        // The cache keeps the caller's list itself while the JSON receives a copy, so getShopIds
        // returns this exact list until the cache is cleared.
        putCached(FIELD_SHOPIDS, shopIds);
		SuperShopperBindShopsInfo.setShopIds(shopIds, jsonObject);
		if(observer != null) {
			observer.onChanged(FIELD_SHOPIDS);
		}
	}
	public void setShopNames(List<String> shopNames) {
		changed = true;
		ensureJsonObject();
        putCached(FIELD_SHOPNAMES, shopNames);
		SuperShopperBindShopsInfo.setShopNames(shopNames, jsonObject);
		if(observer != null) {
			observer.onChanged(FIELD_SHOPNAMES);
		}
	}

	public JSONObject toConfusionObject(JSONObject json, boolean copy) {
		return json == null ? null : (copy ? json.clone() : json);
	}
	
	public String toJSONString() {
		return toString();
	}
	
	@Override
	public String toString() {
		// An empty instance prints "{}"; with circular reference detection off, repeated
		// references are written out in full rather than as reference markers.
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}
}
