/*
 * Wraps the JSON for a shop's home screen and exposes two typed views of it: the "hierarchy" array
 * of ProductCategory and the "modules" array of ColumnLayoutDto. Each getter converts its field
 * through JsonConverter on first use and memoizes the result until convertFrom installs new data
 * and clears the cache. The same JSONObject can be read back through _getAsObject, optionally
 * cloned, or through _getRpcJSONObject without any copy.
 */
package com.prilerio.xmlife.dto.shop;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ShopHome implements JsonConvertible, RpcJsonSource {

   	private static HashMap<String, Class<?>[]> paramTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> keyNames = null;
	private static HashMap<String, String> defaultKeys = null;

	/**
	 * Null until a source is accepted by convertFrom or _getAsObject fills in an empty object.
	 */
	protected JSONObject data;

	protected boolean changed;
    
    /**
     * Lazily built map from JSON key to parsed value, emptied whenever the backing object is
     * replaced.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    public ShopHome() {
    	//引用 Nuwa 的 Hack 类
    	Class<Hack> hackClass = Hack.class;
    }

    public ShopHome(JSONObject data, boolean convert, boolean copy) {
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

		// Calling this on an empty instance creates and keeps a new JSONObject, which changes
		// later getter results from null to whatever parsing an empty object yields.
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
     * Storing null deletes the entry, and a map is never created only to hold a null.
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

    //获取分类列表数据
    public ProductCategory[] getHierarchy() {
    	if(this.data == null) {
    		return null;
    	}
    	
		// On a cache miss the field is parsed and stored. A null result is not stored, so a
		// missing "hierarchy" is parsed again on each call.
		ProductCategory[] values = (ProductCategory[])getCached("hierarchy");
    	if(values == null) {
    		values =parseHierarchy(this.data);
    		putCached("hierarchy", values);
    		
    		values = values != null ? values : null;
    	}
    	
    	return values;
    }
    
    //获取模块列表
    public ColumnLayoutDto[] getModules() {
    	if(this.data == null) {
    		return null;
    	}
    	
		// Callers share the cached array instance, so editing its elements affects every later
		// call until the cache is cleared.
		ColumnLayoutDto[] values = (ColumnLayoutDto[])getCached("modules");
    	if(values == null) {
    		values =parseModules(this.data);
    		putCached("modules", values);
    		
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
    
    //获取分类列表数据
    public static ProductCategory[] parseHierarchy(JSONObject data) {
    	try {
    		// Exceptions from the conversion are printed and reported as null, the same as an
    		// absent key.
    		return (ProductCategory[])JsonConverter.convert(data == null ? null : data.get("hierarchy"), ProductCategory[].class, null, 0, false);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
    }
    
    public static ColumnLayoutDto[] parseModules(JSONObject data) {
    	try {
    		// Same conversion pattern as parseHierarchy, applied to "modules" with ColumnLayoutDto
    		// as the element type.
    		return (ColumnLayoutDto[])JsonConverter.convert(data == null ? null : data.get("modules"), ColumnLayoutDto[].class, null, 0, false);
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
		// Builds a new instance from a clone of the backing object with a fresh cache. A null
		// backing object is rejected by convertFrom, leaving the copy empty.
		return new ShopHome(this.data, false, true);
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

	    // Cleared for any non-null source, including types that then fall through to return false.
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
	    	// Ignores safe. If the source hands back something other than a JSONObject, the cast
	    	// throws ClassCastException.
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

		// Reached for unsupported sources, with data and cache left unchanged.
		return false;
	}

    protected void clearCache() {
    	if(cache != null) {
    		cache.clear();
    	}
    }
	@Override
	public String toString() {
    	// Empty instances print as "{}". Otherwise repeated references are serialized in full
    	// because circular reference detection is disabled.
    	return this.data == null ? "{}" : JSON.toJSONString(this.data, SerializerFeature.DisableCircularReferenceDetect);
	}



}
