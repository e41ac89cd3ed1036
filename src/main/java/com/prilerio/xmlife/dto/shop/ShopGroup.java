/*
 * Holds a shop group as a fastjson JSONObject and reads its "name" string and "shop" array on
 * demand. Each value is converted through JsonConverter and kept in a per-instance cache. Data
 * comes in through the constructor or convertFrom, which swap the backing object and empty the
 * cache so old parsed values are not returned. _getAsObject and _getRpcJSONObject hand the object
 * back out, with _getAsObject able to return a clone. The static parse methods do the conversion
 * and also work on any raw JSONObject.
 */
package com.prilerio.xmlife.dto.shop;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ShopGroup implements JsonConvertible, RpcJsonSource {

   	private static HashMap<String, Class<?>[]> paramTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> keyNames = null;
	private static HashMap<String, String> defaultKeys = null;

	/**
	 * Backing JSON. It stays null until convertFrom accepts a source or _getAsObject creates an
	 * empty object.
	 */
	protected JSONObject data;

	protected boolean changed;
    
    /**
     * Created on the first non-null put. Keys are the JSON field names and values are their parsed
     * results.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    public ShopGroup() {
    	//引用 Nuwa 的 Hack 类
    	Class<Hack> hackClass = Hack.class;
    }

    public ShopGroup(JSONObject data, boolean convert, boolean copy) {
    	this();
    	
		this.convertFrom(data, convert, copy);
		//引用 Nuwa 的 Hack 类
		Class<Hack> hackClass = Hack.class;
    }

    @Override
	public Object _getAsObject(boolean safe) {
		return _getAsObject(safe, false);
	}

	@Override
	public Object _getAsObject(boolean safe, boolean copy) {
		Object rtn;

		// A missing object is replaced by a new empty one that is kept, so after this call the
		// getters no longer return null early. When data exists, the safe and unsafe paths both
		// yield the object itself or, with copy, its clone.
		if(this.data == null) {
			this.ensureObject();
			rtn = copy ? this.data.clone() : this.data;
		} else if(safe) {
    		rtn = cloneIfRequested(this.data, copy);
    	} else {
			rtn = copy ?this.data.clone() : this.data;
	    }
	    
	    return rtn;
	}
	
	@Override
	public String _getDefalutField() {
		return null;
	}

    @Override
	public JSONObject _getRpcJSONObject() {
		return this.data;
	}
    
    public JSONObject cloneIfRequested(JSONObject source, boolean copy) {
    	if(source == null) {
    		return source;
    	}

    	return copy ? source.clone() : source;
    }

    protected Object getCached(String key) {
    	return cache == null ? null : cache.get(key);
    }
    
    /**
     * A null value removes the key instead of storing it, and no map is created just to record
     * nothing.
     */
    protected void putCached(String key, Object obj) {
    	if(cache == null) {
    		if(obj == null) {
    			return;
    		}
    		
    		cache = new ConcurrentHashMap<String, Object>();
    	}
    	
    	if(obj != null) {
	    	cache.put(key, obj);
    	} else {
    		cache.remove(key);
    	}
    }

    //名称
    public String getName() {
    	if(this.data == null) {
    		return null;
    	}
    	
		// A parse that gives null is not cached, so a missing or unconvertible "name" is parsed
		// again on every call.
		String values = (String)getCached("name");
    	if(values == null) {
    		values =parseName(this.data);
    		putCached("name", values);
    		
    		values = values != null ? values : null;
    	}
    	
    	return values;
    }
    
    //商铺列表
    public Shop[] getShops() {
    	if(this.data == null) {
    		return null;
    	}
    	
		// The cached array is returned as the same instance on each call, so changes made to its
		// elements are seen by later callers.
		Shop[] values = (Shop[])getCached("shop");
    	if(values == null) {
    		values =parseShops(this.data);
    		putCached("shop", values);
    		
    		values = values != null ? values : null;
    	}
    	
    	return values;
    }

    public JSONObject copyIfRequested(JSONObject source, boolean copy) {
    	if(source == null) {
    		return source;
    	}

    	return copy ? source.clone() : source;
    }
    
    //名称
    public static String parseName(JSONObject data) {
    	try {
    		// Any conversion exception is printed and turned into null, so a caller sees the same
    		// result for a bad field as for an absent one.
    		return (String)JsonConverter.convert(data == null ? null : data.get("name"), String.class, null, 0, false);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
    }
    
    //商铺列表
    public static Shop[] parseShops(JSONObject data) {
    	try {
    		return (Shop[])JsonConverter.convert(data == null ? null : data.get("shop"), Shop[].class, null, 0, false);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
    }
    
    protected void ensureObject() {
    	if(this.data == null) {
    		this.data = new JSONObject();
    	}
    }
    
	@Override
	public Object clone() {
		// The copy gets a clone of the backing object and its own empty cache. If data is null,
		// convertFrom rejects it and the copy has null data too.
		return new ShopGroup(this.data, false, true);
	}

	@Override
	public boolean convertFrom(Object source, boolean safe) {
		return convertFrom(source, safe, false);
	}

	@Override
	public boolean convertFrom(Object source, boolean safe, boolean copy) {
	    if(source == null) {
	    	return false;
	    }

	    // Reset for every non-null source, even one that is then rejected as unsupported.
	    this.changed = false;
	    
	    if(source instanceof JSONObject) {
	    	clearCache();
	    	JSONObject obj = (JSONObject)source;
    		if(safe) {
    			this.data = copyIfRequested(obj, copy);
    		} else {
	    		this.data = copy ? obj.clone() : obj;
	        }

	        return true;
	    } else if(source instanceof JsonConvertible) {
	    	clearCache();
	    	// The safe flag plays no part here. The cast throws ClassCastException if the source
	    	// returns anything other than a JSONObject.
	    	this.data = (JSONObject)((JsonConvertible)source)._getAsObject(false, copy);
	    	return true;
		} else if(source instanceof String && ((String)source).startsWith("{")) {
			clearCache();
			JSONObject obj = JSONObject.parseObject((String)source);
    		if(safe) {
    			this.data = copyIfRequested(obj, copy);
    		} else {
	    		this.data = copy ? obj.clone() : obj;
	        }

	        return true;
		}

		// Unsupported types leave data and cache as they were.
		return false;
	}

    protected void clearCache() {
    	if(cache != null) {
    		cache.clear();
    	}
    }
	@Override
	public String toString() {
    	// Circular reference detection is off, so an object reached twice is written in full each
    	// time rather than as a "$ref" marker.
    	return this.data == null ? "{}" : JSON.toJSONString(this.data, SerializerFeature.DisableCircularReferenceDetect);
	}



}
