/*
 * Wraps a fastjson JSONObject that holds a shop banner's two string fields, id and url, and reads
 * and writes them through that object. Every constructor and createFrom overload ends in
 * convertFrom, which takes a JSONObject, another ConvertibleMessage or a JSON string starting with
 * "{", and either uses that object directly or clones it as the backing object. Getters read
 * through a per-instance cache that is filled on first read. Setters, _setField and merge update
 * the JSON, set the changed flag, adjust or clear the cache and notify the optional
 * ChangeObserver. Static name and type tables are built once on demand by initMappings and shared
 * by all instances.
 */
package com.prilerio.xmlife.dto.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ShopBanner implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * the fields
	 */ 
	
	public final static String FIELD_ID = "id";
	/**
	 * The _CONFUSION constants hold the same text as the raw ones, so either constant addresses
	 * the same JSON key.
	 */
	public final static String FIELD_ID_CONFUSION = ("id");
	public final static String FIELD_URL = "url";
	public final static String FIELD_URL_CONFUSION = ("url");
	
	
	/**
	 * field type and name mappings, filled lazily by initMappings()
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	/**
	 * fieldTypes also serves as the "already built" flag in initMappings. genericFieldTypes is
	 * created there but gets no entries, so generic type lookups return null for both fields.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	
	/**
	 * These two tables translate between the raw and confusion name forms. Since both fields map
	 * to themselves, a lookup returns the input for "id" or "url" and null for any other name.
	 */
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	
	/**
	 * Per-instance cache of decoded field values, created by putCached only when a non-null value
	 * is first stored. Null values are never kept, so an absent field is re-read from the JSON on
	 * every access.
	 */
	private ConcurrentHashMap<String, Object> cache = null;
	
	/**
     * Json Object
     */
    protected JSONObject jsonObject;
    
    /**
     * flag that indicate whether current object has been changed
     */
    protected boolean changed;
    
    /**
     * observer outside the object, a call back to modify out states
     */
    protected ChangeObserver objectObserver;
    
    /**
	 * get a generic field
	 * 
	 * @param fieldName
	 *            the specified field
	 * @return generic field types if a generic field accepts
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		// A null name returns before initMappings, so no tables are built for it.
		if (fieldName == null)
			return null;
		initMappings();
		return genericFieldTypes.get(fieldName);
	}
	
	private static void initMappings() {
		// Every reader calls this before touching the maps, so the class lock makes later callers
		// wait until the first caller has filled all four. The null check on fieldTypes makes
		// repeat calls do nothing.
		synchronized(ShopBanner.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				
				confusionNames.put("id","id");
				confusionNames.put("url","url");

				rawNames.put("id","id");
				rawNames.put("url","url");

				fieldTypes.put("id", String.class);
				fieldTypes.put("url", String.class);

			}
		}
	}
	
	/**
	 * Leaves jsonObject null; getters then return null, and the first setter creates an empty
	 * JSONObject.
	 */
	public ShopBanner() {
		super();
	}
    
    public ShopBanner(JSONObject object, boolean useConfusion) {
    	this(object, useConfusion, false);
    }
    
    /**
     * With cloneOnNeed false the wrapper keeps the caller's JSONObject reference, so later changes
     * made through either one are seen by both.
     */
    public ShopBanner(JSONObject object, boolean useConfusion, boolean cloneOnNeed) {
    	this();
    	convertFrom(object, useConfusion, cloneOnNeed);
    }
    
    public ShopBanner(ConvertibleMessage msg) {
    	this(msg, false, false);
    }
    
    public ShopBanner(ConvertibleMessage msg, boolean useConfusion) {
    	this(msg, useConfusion, false);
    }
    
    public ShopBanner(ConvertibleMessage msg, boolean useConfusion, boolean cloneOnNeed) {
    	this();
    	convertFrom(msg, useConfusion, cloneOnNeed);
    }

    public static ShopBanner createFrom(ConvertibleMessage msg) {
    	return createFrom(msg, false, false);
    }
    
    public static ShopBanner createFrom(ConvertibleMessage msg, boolean useConfusion) {
    	return createFrom(msg, useConfusion, false);
    }
    
    /**
     * Returns null instead of an empty instance when convertFrom does not recognize the source,
     * for example a null message.
     */
    public static ShopBanner createFrom(ConvertibleMessage msg, boolean useConfusion, boolean cloneOnNeed) {
    	ShopBanner obj = new ShopBanner();
    	if (obj.convertFrom(msg, useConfusion, cloneOnNeed))
    		return obj;
    	return null;	
    }
    
    /**
     * Accepts any of the source kinds that convertFrom handles. A string that does not start with
     * "{" yields null.
     */
    public static ShopBanner createFrom(Object source, boolean useConfusion, boolean cloneOnNeed) {
    	ShopBanner obj = new ShopBanner();
    	if (obj.convertFrom(source, useConfusion, cloneOnNeed))
    		return obj;
    	return null;
    }
    
    public static ShopBanner createFrom(JSONObject json, boolean useConfusion) {
    	return createFrom(json, useConfusion, false);
    }
    
    public static ShopBanner createFrom(JSONObject json, boolean useConfusion, boolean cloneOnNeed) {
    	ShopBanner obj = new ShopBanner();
    	if (obj.convertFrom(json, useConfusion, cloneOnNeed))
    		return obj;
    	return null;
    }
    
    public static ShopBanner createFrom(String jsonString) {
    	return createFrom(jsonString, false, false);
    }
    
    public static ShopBanner createFrom(String jsonString, boolean useConfusion) {
    	return createFrom(jsonString, useConfusion, false);
    }
    
    /**
     * For example, createFrom("{\"id\":\"7\"}") gives a banner whose getId() is "7", while
     * createFrom("[1]") or a string with a leading space gives null.
     */
    public static ShopBanner createFrom(String jsonString, boolean useConfusion, boolean cloneOnNeed) {
    	ShopBanner obj = new ShopBanner();
    	if (obj.convertFrom(jsonString, useConfusion, cloneOnNeed))
    		return obj;
    	return null;
    }

	public static String getId(JSONObject json) {
        Object id = getIdObj(json);
        return id==null? null : (String)id;
    }
	
    /**
     * Converts the raw value under "id" to String through JsonConverter with no generic types. A
     * null json passes null to the converter, and any conversion exception is printed and leaves
     * the result null.
     */
    public static java.lang.String getIdObj(JSONObject json) {
		Object result = null;
        try {
        	result = (java.lang.String)JsonConverter.jsonObjectToObject(json == null ? null : (json.get(FIELD_ID)), java.lang.String.class, null, 0, false);
        } catch (Exception e) {
        	e.printStackTrace();
        }
		return (java.lang.String)result;
	}
	
    public static String getUrl(JSONObject json) {
        Object url = getUrlObj(json);
        return url==null? null : (String)url;
    }
	
    public static java.lang.String getUrlObj(JSONObject json) {
		Object result = null;
        try {
        	result = (java.lang.String)JsonConverter.jsonObjectToObject(json == null ? null : (json.get(FIELD_URL)), java.lang.String.class, null, 0, false);
        } catch (Exception e) {
        	e.printStackTrace();
        }
		return (java.lang.String)result;
	}
	
	/**
	 * Reads id from any RpcJsonSource's backing JSON, so it also works on other message types that
	 * carry an "id" key. A null source gives null.
	 */
	public static String idFrom(RpcJsonSource obj) {
        Object id;
        if (obj == null)
            id = null;
        else 
            id = getIdObj(obj._getRpcJSONObject());
        
        return id == null ? null : (String) id;
    }
	
	/**
	 * Writing null removes the key instead of storing a JSON null, so the field disappears from
	 * the serialized output.
	 */
	public static void setId(String id, JSONObject json) {
		if (json != null) {
        	try {
                if (id == null)
                	json.remove(FIELD_ID);
                else
                	json.put(FIELD_ID, id);
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
	}
	
	public static void setUrl(String url, JSONObject json) {
		if (json != null) {
        	try {
                if (url == null)
                	json.remove(FIELD_URL);
                else
                	json.put(FIELD_URL, url);
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
	}
	
	public static String urlFrom(RpcJsonSource obj) {
        Object url;
        if (obj == null)
            url = null;
        else 
            url = getUrlObj(obj._getRpcJSONObject());
        
        return url == null ? null : (String) url;
    }
	   
   @Override
    public Set<String> _getAllFields() {
    	initMappings();
    	// Returns the key set of the shared static table, {id, url}, so any change to it would
    	// alter the table for all instances.
    	return confusionNames.keySet();
    }

    
    @Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

    @Override
	public JSONObject _getAsJsonObject(boolean useConfusion) {
		return (JSONObject)_getAsObject(false, useConfusion);
	}
	
    @Override
    public Number _getAsNumber() {
        // _getDefalutField always returns null here, so _getAsNumber and _getAsString return null
        // without reading any field.
        String field = _getDefalutField();
        if (field == null)
            return null;
        
        try {
            return (Number)JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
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
    public Object _getAsObject(boolean useConfusion) {
    	return _getAsObject(useConfusion, false);
    }
    
    @Override
    public Object _getAsObject(boolean useConfusion, boolean cloneOnNeed) {
        
    	Object result;
    	// When no JSON exists yet, an empty one is created and kept, so the returned object (or
    	// its clone) is this instance's backing data. useConfusion is not consulted in this
    	// branch.
    	if (jsonObject == null) {
    		ensureJsonObject();
    		result = cloneOnNeed? jsonObject.clone() : jsonObject;
    	} else {
    		if (!useConfusion)
    			result = cloneOnNeed? jsonObject.clone() : jsonObject;
    		else {
    			// toConfusionObject only returns the object or its clone, so this path gives the
    			// same content as the non-confusion path.
    			result = toConfusionObject(jsonObject, cloneOnNeed);
    		}
    	}
    		
        return result;
    }
    
    @Override
    public String _getAsString() {
        String field = _getDefalutField();
        if (field == null)
            return null;
        
        try {
            return (String)JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public String _getConfusionName(String rawName) {
    	initMappings();
    	// Looks up the shared table: "url" gives "url", and an unknown name gives null.
    	String name = confusionNames.get(rawName);
    	return name==null? null : name;
    }
    
    @Override
    public String _getDefalutField() {
        return null;
    }
    
    @Override
    public Object _getField(String fieldName) {
        return jsonObject == null? null : jsonObject.get(fieldName);
    }
    
    
    @Override
    public Class<?> _getFieldType(String fieldName) {
    	if (fieldName == null)
    		return null;
    	initMappings(); 		
    	return fieldTypes.get(fieldName);
    }
    
    @Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}
    
    public JSONObject _getRawJSONObject() {
    	return jsonObject;
    }
    
    public String _getRawName(String confusionName) {
    	initMappings();
    	String name = rawNames.get(confusionName);
    	return name==null? null : name;
    }
    
    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }
    
    /**
     * A null value is stored as null. The cached entry is
     * dropped first so the next getter re-reads the JSON. changed stays true even when the put
     * fails and false is returned.
     */
    @Override
    public boolean _setField(String field, Object value) {
    	changed = true;
    	
    	ensureJsonObject();
    	putCached(field, null);
    	try {
			// A non-null value is converted to its JSON form by its runtime class before the put,
			// and later getters decode it back through getIdObj or getUrlObj.
			jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
    	
    	
    	 // The observer is told only after a successful put; the early return on JSONException
    	 // skips it.
    	 if (objectObserver != null)
    		 objectObserver.onChanged(field);
    	 
        return true;
    }
    
    /**
     * Swaps the backing object and clears the cache without touching changed, so getters read
     * values from the new object.
     */
    public ShopBanner _setJSONObject(JSONObject object) {
    	clearCache();
    	jsonObject = object;
    	return this;
    }
    
    public void _setObjectObserver(ChangeObserver observer) {
    	objectObserver = observer;
    }
    
    protected Object getCached(String field) {
    	return cache == null? null : cache.get(field);
    }
    
    /**
     * Creates the backing object lazily, so setters and merge also work on a wrapper built with
     * the no-argument constructor.
     */
    protected void ensureJsonObject() {
    	if (jsonObject == null)
    		jsonObject = new JSONObject();
    }
    
    protected void putCached(String field, Object value) {
    	// Storing null with no map yet returns without allocating one. ConcurrentHashMap rejects
    	// null values, so a null store takes the remove path instead.
    	if (cache == null)
			if (value == null)
				return;
			else
				cache = new ConcurrentHashMap<String, Object>();
    	
		if (value != null)
			cache.put(field, value);
		else
			cache.remove(field);
    }
    
    protected void clearCache() {
    	if (cache != null)
    		cache.clear();
    }
    
    @Override
    public Object clone() {
    	// Builds a new wrapper from a clone of jsonObject through convertFrom, so the copy has its
    	// own cache, changed false and no observer. With a null jsonObject, convertFrom returns
    	// false and the copy stays empty.
    	return new ShopBanner(jsonObject, false, true);
    }
    
    public ShopBanner cloneThis() {
    	return (ShopBanner) clone();
    }
    
    public JSONObject confusionToRawObject(JSONObject object, boolean cloneOnNeed) {
    	// Returns the input, or its clone when cloneOnNeed is set. No keys are renamed, because
    	// every name maps to itself.
    	if (object == null)
			return object;
		else
			return cloneOnNeed? object.clone() : object;
    }

    /**
     * translate the source to ShopBanner if available. 
     * 
     * do not use a confused input and do not clone the source
     * @see #convertFrom(Object, boolean, boolean)
     */
    @Override
    public boolean convertFrom(Object source) {
        return convertFrom(source, false, false);
    }
    
    /**
     * translate the source to ShopBanner if available. 
     * do no clone(not shallow-copy) in any way
     * 
     * @see #convertFrom(Object, boolean, boolean)
     */
    @Override
    public boolean convertFrom(Object source, boolean useConfusion) {
        return convertFrom(source, useConfusion, false);
    }
    
    /**
     * translate the source to ShopBanner if available.
     * 
     * the source is cloned if cloneOnNeed is true, otherwise it is used directly
     * 
     * @param source
     *      JSONObject, ConvertibleMessage or a JSON string
     * 
     * @param useConfusion
     *          if we use confusion here
     *
     * @param cloneOnNeed
     *          whether to clone the source
     *
     * @return true if automatically translated.
     *          false if not recognized
     */
    @Override
    public boolean convertFrom(Object source, boolean useConfusion, boolean cloneOnNeed) {
    	
        if (source == null)
            return false;

        // changed is reset before the type checks. So an unrecognized non-null source returns
        // false yet still clears the flag, leaving the old JSON and cache in place.
        changed = false;
        
        if (source instanceof JSONObject) {
        	clearCache();
            JSONObject jsonObject = (JSONObject)source;
            if (useConfusion)
            	this.jsonObject = confusionToRawObject(jsonObject, cloneOnNeed);
            else
            	this.jsonObject = cloneOnNeed? jsonObject.clone() : jsonObject;
            
            return true;
        } else if (source instanceof ConvertibleMessage) {
        	clearCache();
        	// Takes the other message's raw JSON, cloned if asked; useConfusion is not consulted
        	// here. If the message returns something other than a JSONObject, the cast throws
        	// ClassCastException.
        	jsonObject = (JSONObject) ((ConvertibleMessage)source)._getAsObject(false, cloneOnNeed);
            return true;
        } else if (source instanceof String) {
        	String jsonString = (String)source;
            // Only text beginning with "{" is parsed; anything else falls through to false.
            // Malformed text that starts with "{" makes parseObject throw after the cache has
            // already been cleared.
            if (jsonString.startsWith("{")) {
            	clearCache();
                JSONObject jsonObject = JSONObject.parseObject(jsonString);
                if (useConfusion)
                	this.jsonObject = confusionToRawObject(jsonObject, cloneOnNeed);
                else
                	this.jsonObject = cloneOnNeed? jsonObject.clone() : jsonObject;
                
                return true;
            } 
        }
        
        return false;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage supperTypeObject) {
    	// A null argument converts from this object itself, re-reading its own JSON through the
    	// confusion path.
    	ConvertibleMessage msg = supperTypeObject == null? this : supperTypeObject;
    	return convertFrom(msg._getAsObject(true), true);
    }
    
    @Override
    public boolean convertTo(ConvertibleMessage dest) {
    	return convertTo(dest, false);
    }
    
    @Override
    public boolean convertTo(ConvertibleMessage dest, boolean cloneOnNeed) {
    	// Hands the backing JSON to dest without a clone unless cloneOnNeed is set, so without
    	// cloning both objects share one JSONObject.
    	return dest==null? false : dest.convertFrom(jsonObject, false, cloneOnNeed);
    }

    public String getId() {
    	if (jsonObject == null)
    		return null;
    	
    	// The cache is checked first; a miss decodes the value from the JSON and stores it.
    	// Because null is never cached, an absent id is decoded again on every call.
    	String result = (String)getCached(FIELD_ID);
    	
    	if (result == null) {
    		result = getIdObj(jsonObject);
    		putCached(FIELD_ID, result);
    		
    		return result==null? null : result;
    	}
    	
    	return result;
    }
    
    public String getUrl() {
    	if (jsonObject == null)
    		return null;
    	
    	// Same cache-then-decode path as getId, applied to the url key.
    	String result = (String)getCached(FIELD_URL);
    	
    	if (result == null) {
    		result = getUrlObj(jsonObject);
    		putCached(FIELD_URL, result);
    		
    		return result==null? null : result;
    	}
    	
    	return result;
    }
    
    /**
     * return whether current object has been changed
     * 
     * @return true if changed
     */
    public boolean hasChanged() {
        return changed;
    }
    
    /**
     * merge a json object into current jsonObject.
     * 
     * every key of the given object is put into the current one
     * 
     * @param object
     *          the pieces we need to update
     * 
     * @return true if successful
     */
    public boolean merge(JSONObject object, boolean useConfusion) {
    	// A null object returns false without setting changed.
    	if (object == null)
    		return false;
    	
    	// changed is set before copying, so it stays true even when a JSONException makes merge
    	// return false.
    	changed = true;
    	
    	try {
    		clearCache();
    		
    		if (useConfusion)
    			object = confusionToRawObject(object, false);
    		
    		ensureJsonObject();
    		// Keys are copied one level deep: an existing key is overwritten and keys missing from
    		// the input are kept. For example, {"id":"1","url":"a"} merged with {"url":"b"}
    		// becomes {"id":"1","url":"b"}.
    		for (String key : object.keySet()) {
    			jsonObject.put(key, object.get(key));
    		}
    		
    		// The observer gets null as the field name, since a merge may touch any number of
    		// keys.
    		if (objectObserver != null)
    			objectObserver.onChanged(null);
    	} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
    	
    	return true;
    }
    
    @Override
    public boolean merge(ConvertibleMessage msg) {
    	if (msg == null)
    		return false;
    	
    	// Merges the other message's raw JSON without cloning it, so nested values are shared
    	// between the two objects.
    	JSONObject object = (JSONObject)msg._getAsObject(false);
    	return merge(object, false);
    }
    
    
    public void setId(String id) {
    	changed = true;
    	ensureJsonObject();
    	
    	// The cache is updated before the JSON write, so getId returns the new value directly. A
    	// null id removes both the cache entry and the JSON key.
    	putCached(FIELD_ID, id);
		setId(id, jsonObject);
        
    	 if (objectObserver != null)
    		 objectObserver.onChanged(FIELD_ID);
    }
    
    public void setUrl(String url) {
    	changed = true;
    	ensureJsonObject();
    	
    	// Mirrors setId for url: the cache entry and JSON key are updated together, then the
    	// observer is told which field changed.
    	putCached(FIELD_URL, url);
		setUrl(url, jsonObject);
        
    	 if (objectObserver != null)
    		 objectObserver.onChanged(FIELD_URL);
    }
    
    public JSONObject toConfusionObject(JSONObject object, boolean cloneOnNeed) {
    	// Returns the object unchanged, or its clone when cloneOnNeed is set.
    	if (object == null)
			return object;
		else
			return cloneOnNeed? object.clone() : object;
    }
    
    public String toJSONString() {
        return toString();
    }
    
    @Override
    public String toString() {
    	// An instance without JSON prints "{}". Circular-reference detection is turned off, so
    	// repeated references are written out in full instead of as fastjson "$ref" markers.
    	return jsonObject == null? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }

}
