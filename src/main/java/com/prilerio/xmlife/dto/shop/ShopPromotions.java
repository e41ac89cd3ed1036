/*
 * Represents a shop's promotions as a fastjson JSONObject holding a "promotionGroups" list of
 * ProductPromotion and a "shop" CartItemInfo. Getters convert these fields through JsonConverter
 * on first access and memoize them in a per-instance cache that convertFrom clears when new data
 * arrives. Because the list is generic, parsePromotionGroups looks up its element type in static
 * maps that initMaps fills once, under a class lock, on the first getParamTypes call. The backing
 * object is handed out again through _getAsObject, optionally cloned, or directly through
 * _getRpcJSONObject.
 */
package com.prilerio.xmlife.dto.shop;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.cart.CartItemInfo;
import com.prilerio.xmlife.dto.deal.ProductPromotion;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ShopPromotions implements JsonConvertible, RpcJsonSource {

   	/**
   	 * Filled by initMaps, keyed by JSON field name. Only "promotionGroups" gets an entry, holding
   	 * the List element type.
   	 */
   	private static HashMap<String, Class<?>[]> paramTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> keyNames = null;
	private static HashMap<String, String> defaultKeys = null;

	/**
	 * Stays null until convertFrom accepts a source or _getAsObject creates an empty object.
	 */
	protected JSONObject data;

	protected boolean changed;
    
    /**
     * Not allocated until a non-null value is cached. convertFrom clears it whenever the backing
     * object changes.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    public ShopPromotions() {
    	//引用 Nuwa 的 Hack 类
    	Class<Hack> hackClass = Hack.class;
    }

    public ShopPromotions(JSONObject data, boolean convert, boolean copy) {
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

		// An empty instance gets a new JSONObject that it keeps, so the getters stop
		// short-circuiting to null afterwards.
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
     * A null value removes the key. With no map yet and a null value, nothing happens.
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

    //促销信息列表
    public List<ProductPromotion> getPromotionGroups() {
    	if(this.data == null) {
    		return null;
    	}
    	
		// The unchecked cast relies on putCached storing only the value returned by
		// parsePromotionGroups under this key. A null parse is not cached, so it repeats on each
		// call.
		List<ProductPromotion> values = (List<ProductPromotion>)getCached("promotionGroups");
    	if(values == null) {
    		values =parsePromotionGroups(this.data);
    		putCached("promotionGroups", values);
    		
    		values = values != null ? values : null;
    	}
    	
    	return values;
    }
    
    //商铺信息
    public CartItemInfo getShop() {
    	if(this.data == null) {
    		return null;
    	}
    	
    	// The cached CartItemInfo is returned as the same instance on every call until convertFrom
    	// clears the cache.
    	CartItemInfo values = (CartItemInfo)getCached("shop");
    	if(values == null) {
    		values =parseShop(this.data);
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
    
    //促销信息列表
    public static List<ProductPromotion> parsePromotionGroups(JSONObject data) {
    	try {
    		// List.class alone would lose the element type, so getParamTypes supplies
    		// ProductPromotion for the items. Any exception is printed and reported as null.
    		return (List<ProductPromotion>)JsonConverter.convert(data == null ? null : data.get("promotionGroups"), List.class, getParamTypes("promotionGroups"), 0, false);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
    }
    
    //商铺信息
    public static CartItemInfo parseShop(JSONObject data) {
    	try {
    		// CartItemInfo is not generic, so no parameter types are passed.
    		return (CartItemInfo)JsonConverter.convert(data == null ? null : data.get("shop"), CartItemInfo.class, null, 0, false);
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
		// The copy holds a clone of the backing object and an empty cache. With null data,
		// convertFrom rejects the source and the copy is empty as well.
		return new ShopPromotions(this.data, false, true);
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

	    // Reset for any non-null source, before the type checks, so even a rejected source clears
	    // it.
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
	    	// Ignores safe. The cast throws ClassCastException if the source returns a
	    	// non-JSONObject.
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

		// Unsupported source types keep the current data and cache.
		return false;
	}

    protected void clearCache() {
    	if(cache != null) {
    		cache.clear();
    	}
    }
    
    /**
     * Returns null for a null key and for any key without generic parameters. For example, "shop"
     * gives null while "promotionGroups" gives an array holding ProductPromotion.
     */
    public static Class<?>[] getParamTypes(String key) {
    	if(key == null) {
    		return null;
    	}
    	
    	initMaps();
    	return paramTypes.get(key);
    }

	private static void initMaps() {
    	// The null check runs inside the lock, so only the first caller builds the maps. Later
    	// callers wait on the lock and then see them already filled.
    	synchronized(ShopPromotions.class) {
        	// fieldTypes is the marker for whether initialization has run. All four maps are
        	// assigned together inside this block.
        	if(fieldTypes == null) {
        		paramTypes = new HashMap<String, Class<?>[]>();
            	fieldTypes = new HashMap<String, Class<?>>();
            	keyNames = new HashMap<String, String>();
            	defaultKeys = new HashMap<String, String>();
            	
            	// Each JSON key maps to itself in both keyNames and defaultKeys.
            	keyNames.put("promotionGroups", "promotionGroups");
            	keyNames.put("shop", "shop");
            	
            	defaultKeys.put("promotionGroups", "promotionGroups");
            	defaultKeys.put("shop", "shop");
            	
            	fieldTypes.put("promotionGroups", List.class);
            	fieldTypes.put("shop", CartItemInfo.class);
            	
            	paramTypes.put("promotionGroups", new Class<?>[]{ProductPromotion.class});
        	}
    	}
	}

	@Override
	public String toString() {
    	// Null data prints as "{}". Otherwise circular reference detection is turned off, so
    	// shared objects are written out in full instead of as "$ref" markers.
    	return this.data == null ? "{}" : JSON.toJSONString(this.data, SerializerFeature.DisableCircularReferenceDetect);
	}

}
