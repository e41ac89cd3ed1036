/*
 * Holds a price (int) and a product id (String) in a fastjson JSONObject and reads and writes them
 * as typed values. Getters decode values through JsonConverter and keep them in a per-instance
 * cache. Setters update that cache and the JSON together, set the changed flag and then notify the
 * observer. The static name and type tables are built on first use under a class-wide lock. Every
 * constructor and createFrom overload runs convertFrom, which accepts a JSONObject, another
 * ConvertibleMessage or a string starting with "{". The confusion name tables map each key to
 * itself, so a confusion conversion returns the same object or a clone of it.
 */
package com.prilerio.xmlife.dto.deal;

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

public class ProductModifyPriceRequest implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
   
	public static final String	FIELD_PRICE				= "price";
	/**
	 * Each confusion constant equals its plain name, so confused and raw JSON keys are identical.
	 */
	public static final String	FIELD_PRICE_CONFUSION	= "price";
	public static final String	FIELD_PRODUCTID			= "productId";
	public static final String	FIELD_PRODUCTID_CONFUSION	= "productId";
	
	/**
	 * These four tables stay null until initMaps fills them on the first lookup. genericFieldTypes
	 * is created empty and nothing here adds to it, so generic type lookups return null.
	 */
	private static HashMap<String,Class<?>[]> genericFieldTypes = null;
	private static HashMap<String,Class<?>> fieldTypes = null;
	private static HashMap<String,String> confusionNames = null;
	private static HashMap<String,String> rawNames = null;
	
	/**
	 * This is the backing store; it is null until a conversion, setter or merge supplies it, and a
	 * source object is shared rather than copied unless the clone flag is set.
	 */
	protected JSONObject			rawJsonObject;
	
	/**
	 * Setters, _setField and merge set this to true; only convertFrom with a non-null source
	 * resets it to false.
	 */
	protected boolean changed;
	
	protected ChangeObserver observer;
	
	// Cache of already decoded field values, keyed by field name
	private ConcurrentHashMap<String,Object> cachedValues = null;
	
	public ProductModifyPriceRequest(){
	}
	
    public ProductModifyPriceRequest(JSONObject obj, boolean confusion) {
        this(obj, confusion, false); 
    }
    
	/**
	 * The result of convertFrom is ignored, so an unsupported source leaves rawJsonObject null.
	 */
	public ProductModifyPriceRequest(JSONObject obj, boolean confusion, boolean clone){
		this();
		convertFrom(obj, confusion, clone);
	}
	
	public ProductModifyPriceRequest(ConvertibleMessage message) {
        this(message, false, false);
    }
	
	public ProductModifyPriceRequest(ConvertibleMessage message, boolean confusion) {
        this(message, confusion, false);
    }
	
	public ProductModifyPriceRequest(ConvertibleMessage message, boolean confusion, boolean clone){
		this();
		convertFrom(message, confusion, clone);
	}
	
    public static Class<?>[] _getGenricFieldTypeStatic(String key) {
    	if(key == null) return null;
    	initMaps();
    	return genericFieldTypes.get(key);
    }
	
    private static void initMaps() {
        // All four tables are created together inside the lock, so a null check on fieldTypes
        // alone shows whether initialisation still has to run; the lock is taken on every call.
        synchronized (ProductModifyPriceRequest.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String,Class<?>[]>();
                fieldTypes = new HashMap<String,Class<?>>();
                confusionNames = new HashMap<String,String>();
                rawNames = new HashMap<String,String>();
                
                confusionNames.put(FIELD_PRICE, FIELD_PRICE);
				confusionNames.put(FIELD_PRODUCTID, FIELD_PRODUCTID);
				
				rawNames.put(FIELD_PRICE, FIELD_PRICE);
				rawNames.put(FIELD_PRODUCTID, FIELD_PRODUCTID);
				
				// Price is registered as the primitive int type rather than Integer.
				fieldTypes.put(FIELD_PRICE, Integer.TYPE);
				fieldTypes.put(FIELD_PRODUCTID, String.class);
            }
        }
    }
    
    public static ProductModifyPriceRequest createFrom(JSONObject obj, boolean confusion) {
        return createFrom(obj, confusion, false);
    }
    
    public static ProductModifyPriceRequest createFrom(JSONObject obj, boolean confusion, boolean clone) {
        return createFrom((Object) obj, confusion, clone);
    }
    
    public static ProductModifyPriceRequest createFrom(ConvertibleMessage message) {
        return createFrom(message, false, false);
    }
    
    public static ProductModifyPriceRequest createFrom(ConvertibleMessage message, boolean confusion) {
        return createFrom(message, confusion, false);
    }
    
    public static ProductModifyPriceRequest createFrom(ConvertibleMessage message, boolean confusion, boolean clone) {
        return createFrom((Object) message, confusion, clone);
    }
    
    /**
     * This returns null, not an empty instance, when convertFrom rejects the source (null, an
     * unsupported type, or a string that does not start with "{").
     */
    public static ProductModifyPriceRequest createFrom(Object source, boolean confusion, boolean clone) {
        ProductModifyPriceRequest ret = new ProductModifyPriceRequest();
        if (!ret.convertFrom(source, confusion, clone)) {
            return null;
        }
        return ret;
    }
	
	/**
	 * "{\"price\":5}" is parsed, while "[1]" or " {...}" with a leading space yields null.
	 */
	public static ProductModifyPriceRequest createFrom(String source) {
        return createFrom((Object) source, false, false);
    }
	
	public static ProductModifyPriceRequest createFrom(String source, boolean confusion) {
        return createFrom((Object) source, confusion, false);
    }
	
	public static ProductModifyPriceRequest createFrom(String source, boolean confusion, boolean clone) {
        return createFrom((Object) source, confusion, clone);
    }
	
	/**
	 * A missing or unconvertible price comes back as 0, so an absent price cannot be told apart
	 * from a price of zero.
	 */
	public static int getPrice(JSONObject json) {
		Integer tmp = getPriceObj(json);
		return tmp == null ? 0 : tmp.intValue();
	}
	
	@SuppressWarnings("unchecked")
	public static Integer getPriceObj(JSONObject json) {
		try {
			Object rawValue = json == null ? null : json.get(FIELD_PRICE);
			// Conversion failures are caught, their stack trace is printed and null is returned,
			// so callers never see the exception.
			return (Integer) JsonConverter.jsonObjectToObject(rawValue, Integer.class ,(Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static String getProductId(JSONObject json) {
		String tmp = getProductIdObj(json);
		return tmp == null ? null : tmp;
	}
	
	@SuppressWarnings("unchecked")
	public static String getProductIdObj(JSONObject json) {
		try {
			Object rawValue = json == null ? null : json.get(FIELD_PRODUCTID);
			return (String) JsonConverter.jsonObjectToObject(rawValue, String.class ,(Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static int priceFrom(RpcJsonSource source) {
		// A null source or a missing field both give 0.
		Integer tmp = source == null ? null : getPriceObj(source._getRpcJSONObject());
		return tmp == null ? 0 : tmp.intValue();
	}
	
	public static String productIdFrom(RpcJsonSource source) {
		String tmp = source == null ? null : getProductIdObj(source._getRpcJSONObject());
		return tmp == null ? null : tmp;
	}
	
	public static void setPrice(int price, JSONObject json) {
		if(json != null) {
			try {
				// A null json is silently ignored; the int is boxed before it is stored.
				json.put(FIELD_PRICE, Integer.valueOf(price));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void setProductId(String productId, JSONObject json) {
		if(json != null) {
			try {
				// A null id removes the key instead of storing a JSON null, so after this call the
				// key is absent.
				if(productId == null) json.remove(FIELD_PRODUCTID);
				else json.put(FIELD_PRODUCTID, productId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public Set<String> _getAllFields() {
		initMaps();
		// This returns the key set of the shared static table, so every instance sees the same
		// set.
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false) ;
	}

	@Override
	public JSONObject _getAsJsonObject(boolean confusion) {
		return (JSONObject) _getAsObject(false, confusion);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Number _getAsNumber() {
		// _getDefalutField returns null here, so this method returns null without converting
		// anything; _getAsString behaves the same way.
		String field = _getDefalutField();
		if(field == null) return null;
		try {
			return (Number)JsonConverter.jsonObjectToObject(_getField(field), Number.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}

	@Override
	public Object _getAsObject(boolean confusion, boolean clone) {
		if(rawJsonObject == null) {
			// When there is no store yet, an empty JSONObject is created first, so the result is
			// never null.
			ensureJsonObject();
			return clone ? rawJsonObject.clone() : rawJsonObject;
		}
		
		if(confusion) return toConfusionObject(rawJsonObject, clone);
		
		return clone ? rawJsonObject.clone() : rawJsonObject;
	}

	@Override
	@SuppressWarnings("unchecked")
	public String _getAsString() {
		String field = _getDefalutField();
		if(field == null) return null;
		
		try {
			return (String)JsonConverter.jsonObjectToObject(_getField(field), String.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String _getConfusionName(String key) {
		initMaps();
		String tmp = confusionNames.get(key);
		return tmp == null ? null : tmp;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String key) {
		// This returns the stored value without decoding it and bypasses the typed-value cache.
		return rawJsonObject == null ? null : rawJsonObject.get(key);
	}

	@Override
	public Class<?> _getFieldType(String key) {
		if(key == null) return null;
		initMaps();
		return fieldTypes.get(key);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String key) {
		return _getGenricFieldTypeStatic(key);
	}

	public JSONObject _getRawJSONObject() {
		return rawJsonObject;
	}

	public String _getRawName(String key) {
		initMaps();
		String tmp = rawNames.get(key);
		return tmp == null ? null : tmp;
	}
	
	@Override
	public JSONObject _getRpcJSONObject() {
		return rawJsonObject;
	}

	@Override
	public boolean _setField(String key, Object value) {
		// A null value is stored as null. The flag is set
		// and the cache entry dropped before the conversion.
		changed = true;
		ensureJsonObject();
		putCachedValue(key, null);
		
		try {
			// The value is converted according to its runtime class. On JSONException the method
			// returns false, but changed stays true and the observer is not called.
			rawJsonObject.put(key, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		
		// The observer receives the key that was written.
		if(observer != null) observer.onChanged(key);
		
		return true;
	}

	public ProductModifyPriceRequest _setJSONObject(JSONObject obj) {
		// The cache is cleared first so that getters decode from the new object instead of
		// returning values from the old one; changed and the observer are left untouched.
		this.clearCachedValues();
		this.rawJsonObject = obj;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}
	
	protected Object getCachedValue(String key) {
		if(cachedValues == null) return null;
		return cachedValues.get(key);
	}
	
	protected void ensureJsonObject() {
		if(rawJsonObject == null) rawJsonObject = new JSONObject();
	}
	
	protected void putCachedValue(String key, Object value) {
		if(cachedValues == null) {
			// ConcurrentHashMap rejects null values, so a null value removes the entry, and no map
			// is created merely to store a null.
			if(value == null) return;
			cachedValues = new ConcurrentHashMap<String, Object>();
		}
		
		if(value != null) cachedValues.put(key, value);
		else cachedValues.remove(key);
	}
	
	protected void clearCachedValues() {
		if(cachedValues != null) cachedValues.clear();
	}
	
	@Override
	public Object clone() {
		// Passing clone=true copies the JSON through JSONObject.clone; the cache and observer are
		// not carried over and changed starts false. If the store is null, convertFrom rejects it
		// and the copy also has a null store.
		return new ProductModifyPriceRequest(rawJsonObject, false, true);
	}
	
	public ProductModifyPriceRequest cloneThis() {
		return (ProductModifyPriceRequest)clone();
	}
	
	public JSONObject confusionToRawObject(JSONObject confusionObject, boolean clone) {
		// With identity name tables, the only work here is cloning when asked.
		if(confusionObject != null) return clone ? confusionObject.clone() : confusionObject;
		else return confusionObject;
	}

	@Override
	public boolean convertFrom(Object source) {
		return convertFrom(source, false, false);
	}

	@Override
	public boolean convertFrom(Object source, boolean confusion) {
		return convertFrom(source, confusion, false);
	}

	@Override
	public boolean convertFrom(Object source, boolean confusion, boolean clone) {
		if (source == null) {
			return false;
		}
		
		// The flag is reset before the type checks, so an unsupported source still clears it; only
		// a null source, which returns earlier, keeps it.
		changed = false;
		
		JSONObject obj;
		
		if(source instanceof JSONObject) {
			clearCachedValues();
			
			obj = (JSONObject)source;
			if(confusion)
				rawJsonObject = confusionToRawObject(obj, clone);
			else
				rawJsonObject = clone ? obj.clone() : obj;
			
			return true;
		}
		else if(source instanceof ConvertibleMessage) {
			clearCachedValues();
			
			// The other message supplies its JSON without confusion, cloned only when clone is
			// set.
			rawJsonObject = (JSONObject)((ConvertibleMessage) source)._getAsObject(false, clone);
			return true;
		}
		else if(source instanceof String && ((String)source).startsWith("{")) {
			// Only text starting with "{" is parsed; malformed text after the brace makes
			// parseObject throw, and this method does not catch it.
			clearCachedValues();
			
			obj = JSONObject.parseObject((String)source);
			if(confusion)
				rawJsonObject = confusionToRawObject(obj, clone);
			else
				rawJsonObject = clone ? obj.clone() : obj;
			
			return true;
		}
		else {
			return false;
		}
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage superObject) {
		// A null superObject makes this instance convert from its own JSON.
		return convertFrom((superObject == null ? this : superObject)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target) {
		return convertTo(target, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target, boolean raw) {
		// The raw argument becomes the target's clone flag: true makes the target copy the JSON,
		// false makes both share one instance.
		return target == null ? false : target.convertFrom(rawJsonObject, false, raw);
	}
	
	public int getPrice() {
		if(rawJsonObject == null) return 0;
		
		// A cache hit returns at once. A missing price is never cached, because putCachedValue
		// drops nulls, so each call decodes it again.
		Integer tmp = (Integer)getCachedValue(FIELD_PRICE);
		if(tmp != null) return tmp.intValue();
		
		tmp = getPriceObj(rawJsonObject);
		putCachedValue(FIELD_PRICE, tmp);
		return tmp == null ? 0 : tmp.intValue();
	}
	
	public String getProductId() {
		if(rawJsonObject == null) return null;
		
		// This follows the same cache-first path as getPrice, but a missing id comes back as null
		// instead of a default.
		String tmp = (String)getCachedValue(FIELD_PRODUCTID);
		if(tmp != null) return tmp;
		
		tmp = getProductIdObj(rawJsonObject);
		putCachedValue(FIELD_PRODUCTID, tmp);
		return tmp == null ? null : tmp;
	}
	
	public boolean hasChanged() {
		return changed;
	}
	
	public boolean merge(JSONObject other, boolean confusion) {
		if(other == null) return false;
		
		changed = true;
		
		try {
			// The cache is cleared up front because any field may be overwritten by the merge.
			clearCachedValues();
			
			if(confusion)
				other = confusionToRawObject(other, false);
			
			ensureJsonObject();
			
			// Each top-level key of other overwrites the same key here; values are put as they are
			// rather than deep-copied.
			for(String k : other.keySet()) {
				rawJsonObject.put(k, other.get(k));
			}
			
			// The observer is called with a null key rather than a field name, because several
			// fields may have changed.
			if(observer != null) observer.onChanged(null);
			
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean merge(ConvertibleMessage other) {
		return other == null ? false : merge((JSONObject)other._getAsObject(false), false);
	}

	public void setPrice(int value) {
		changed = true;
		ensureJsonObject();
		
		// The cache is updated before the JSON so that the next getPrice returns the new value
		// without decoding; the observer is called last, once both are consistent.
		putCachedValue(FIELD_PRICE, Integer.valueOf(value));
		setPrice(value, rawJsonObject);
		
		if(observer != null) observer.onChanged(FIELD_PRICE);
	}
	
	public void setProductId(String value) {
		changed = true;
		ensureJsonObject();
		
		// A null value drops both the cache entry and the JSON key, so getProductId then returns
		// null.
		putCachedValue(FIELD_PRODUCTID, value);
		setProductId(value, rawJsonObject);
		
		if(observer != null) observer.onChanged(FIELD_PRODUCTID);
	}

	public JSONObject toConfusionObject(JSONObject rawObject, boolean clone) {
		if(rawObject != null) return clone ? rawObject.clone() : rawObject;
		else return rawObject;
	}
	
	public String toJSONString() {
		return toString();
	}
	
	@Override
	public String toString() {
		// An empty store prints "{}". DisableCircularReferenceDetect makes repeated references
		// serialise in full instead of as fastjson $ref markers.
		if(rawJsonObject == null) return "{}";
		
        return JSON.toJSONString(rawJsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}

}
