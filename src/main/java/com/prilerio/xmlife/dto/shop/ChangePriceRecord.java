/*
 * Wraps a fastjson JSONObject holding a record of six int price fields and a string productId, and
 * exposes it through typed getters and setters plus the generic ConvertibleMessage and
 * RpcJsonSource contracts. Instance getters read the backing object through a per-instance value
 * cache that setters, merge, convertFrom and _setJSONObject keep in step with the JSON. Static
 * overloads read or write any JSONObject without a wrapper. Field-name and type tables are static
 * and built once, on first need, by initMaps. Each confusion name constant equals its raw name, so
 * the confusion conversions only return or clone the object, and mutators set the changed flag and
 * notify an optional observer.
 */
package com.prilerio.xmlife.dto.shop;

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

/**
 * A JSONObject passed in without copy is shared with the caller, so writes made through setters
 * show up in the caller's object and the other way round.
 */
public class ChangePriceRecord implements ConvertibleMessage, RpcJsonSource,
	Serializable, Cloneable {
    
	/**
	 * 字段dprice混淆后的字段名称	
	 */
	public static final String FIELD_DPRICE_CONFUSION = "dprice";
	/**
	 * 字段pprice混淆后的字段名称	
	 */
	public static final String FIELD_PPRICE_CONFUSION = "pprice";
	/**
	 * 字段price混淆后的字段名称	
	 */
	public static final String FIELD_PRICE_CONFUSION = "price";
	/**
	 * 字段proDprice混淆后的字段名称	
	 */
	public static final String FIELD_PRODPRICE_CONFUSION = "proDprice";
	/**
	 * 字段proPprice混淆后的字段名称	
	 */
	public static final String FIELD_PROPPRICE_CONFUSION = "proPprice";
	/**
	 * 字段proPrice混淆后的字段名称	
	 */
	public static final String FIELD_PROPRICE_CONFUSION = "proPrice";
	/**
	 * 字段productId混淆后的字段名称	
	 */
	public static final String FIELD_PRODUCTID_CONFUSION = "productId";
	/**
	 * 字段dprice在原始序列化串中的字段名称	
	 */
	public static final String FIELD_DPRICE = "dprice";
	/**
	 * 字段pprice在原始序列化串中的字段名称	
	 */
	public static final String FIELD_PPRICE = "pprice";
	/**
	 * 字段price在原始序列化串中的字段名称	
	 */
	public static final String FIELD_PRICE = "price";
	/**
	 * 字段proDprice在原始序列化串中的字段名称	
	 */
	public static final String FIELD_PRODPRICE = "proDprice";
	/**
	 * 字段proPprice在原始序列化串中的字段名称	
	 */
	public static final String FIELD_PROPPRICE = "proPprice";
	/**
	 * 字段proPrice在原始序列化串中的字段名称	
	 */
	public static final String FIELD_PROPRICE = "proPrice";
	/**
	 * 字段productId在原始序列化串中的字段名称	
	 */
	public static final String FIELD_PRODUCTID = "productId";
	
    /**
     * Name-to-class table used by _getFieldType; null until initMaps runs, and initMaps uses its
     * nullness as the built flag for all four maps.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    
	/**
	 * Keyed by confusion name with the raw name as value; its key set is what _getAllFields
	 * returns, and rawNames holds the reverse pairs.
	 */
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/**
	 * Per-instance cache of decoded getter results keyed by raw field name, created on the first
	 * non-null value; ConcurrentHashMap rejects null values, which is why cacheValue removes
	 * entries instead of storing null.
	 */
	private ConcurrentHashMap<String, Object> valueCache = null;
	/**
	 * Backing data; null until a conversion or _setJSONObject assigns one, or a setter, merge,
	 * _setField or _getAsObject creates an empty one, and every getter and setter uses it under
	 * the raw field names.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set true by setters, _setField and a non-null merge; reset to false by convertFrom once data
	 * is non-null, even when the data type is then rejected.
	 */
	protected boolean changed;
	
	/**
	 * Receives the field name after each typed setter or _setField, and null after a merge to mean
	 * the whole object changed.
	 */
	protected ChangeObserver objectObserver;
	
	/**
	 * A null name returns null before initMaps runs; initMaps puts no entries in
	 * genericFieldTypes, so lookups return null.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		if(fieldName == null)
			return null;
		initMaps();
    	return genericFieldTypes.get(fieldName);
    }
	
	/**
	 * 混淆字段空间到原字段空间的转换
	 * 有可能会影响到业务层的数据可读性，需要业务层自行判断后谨慎使用
	 * @param object			由混淆字段构成的JSON串
	 * @param copy				如果未发生转换到时候，使用copy选项确定是否做数据复制
	 * @return					原字段
	 */
	public JSONObject confusionToRawObject(JSONObject object, boolean copy){
		// With each confusion name equal to its raw name there is nothing to rename, so the object
		// comes back as is or, with copy, as a clone; null stays null.
		return object != null ? (copy ? object.clone() : object) : object;
	}
	
	/**
	 * Builds all four static tables once under the class lock; later calls see fieldTypes non-null
	 * and return, and readers use the maps outside the lock afterwards.
	 */
	private static void initMaps() {
        synchronized (ChangePriceRecord.class) {
        	if (fieldTypes == null) {
        		genericFieldTypes = new HashMap<String, Class<?>[]>();
        		fieldTypes = new HashMap<String, Class<?>>();
        		confusionNames = new HashMap<String, String>();
        		rawNames =  new HashMap<String, String>();
            // Each pair maps a constant to an equal string, so both name tables are identity maps
            // over the seven fields.
            confusionNames.put(FIELD_DPRICE_CONFUSION, FIELD_DPRICE);
            confusionNames.put(FIELD_PPRICE_CONFUSION, FIELD_PPRICE);
            confusionNames.put(FIELD_PRICE_CONFUSION, FIELD_PRICE);
            confusionNames.put(FIELD_PRODPRICE_CONFUSION, FIELD_PRODPRICE);
            confusionNames.put(FIELD_PROPPRICE_CONFUSION, FIELD_PROPPRICE);
            confusionNames.put(FIELD_PROPRICE_CONFUSION, FIELD_PROPRICE);
            confusionNames.put(FIELD_PRODUCTID_CONFUSION, FIELD_PRODUCTID);
            		rawNames.put(FIELD_DPRICE, FIELD_DPRICE_CONFUSION);
            		rawNames.put(FIELD_PPRICE, FIELD_PPRICE_CONFUSION);
            		rawNames.put(FIELD_PRICE, FIELD_PRICE_CONFUSION);
            		rawNames.put(FIELD_PRODPRICE, FIELD_PRODPRICE_CONFUSION);
            		rawNames.put(FIELD_PROPPRICE, FIELD_PROPPRICE_CONFUSION);
            		rawNames.put(FIELD_PROPRICE, FIELD_PROPRICE_CONFUSION);
            		rawNames.put(FIELD_PRODUCTID, FIELD_PRODUCTID_CONFUSION);
            		// Six price fields decode as int and productId as String; a name not listed
            		// here gets null from _getFieldType.
            		fieldTypes.put(FIELD_DPRICE, Integer.TYPE);
            		fieldTypes.put(FIELD_PPRICE, Integer.TYPE);
            		fieldTypes.put(FIELD_PRICE, Integer.TYPE);
            		fieldTypes.put(FIELD_PRODPRICE, Integer.TYPE);
            		fieldTypes.put(FIELD_PROPPRICE, Integer.TYPE);
            		fieldTypes.put(FIELD_PROPRICE, Integer.TYPE);
            		fieldTypes.put(FIELD_PRODUCTID, String.class);
			}
		}
	}
	
	/**
	 * 原字段空间到混淆字段空间的转换
	 * 有可能会影响到业务层的数据可读性，需要业务层自行判断后谨慎使用
	 * @param object			由原字段构成的JSON串
	 * @param copy				如果未发生转换到时候，使用copy选项确定是否做数据复制
	 * @return					混淆字段
	 */
	public JSONObject toConfusionObject(JSONObject object, boolean copy){
		// Mirror of confusionToRawObject: the names are the same both ways, so only the copy flag
		// matters.
		return object != null ? (copy ? object.clone() : object) : object;
	}

	/**
	 * Returns 0 with no backing object, with the key absent, or when conversion fails; a missing
	 * value is not cached, so each call re-reads the JSON until a setter stores one.
	 */
	public int getDprice() {
        if (jsonObject == null)
        	return 0;
        // The cast holds because, in this class, only setDprice and this getter store under this
        // key, both as Integer; _setField evicts the entry instead of caching.
        Integer value = (Integer) this.getCachedValue(FIELD_DPRICE);
        if (value != null)
		    return value;
        // Decodes the raw JSON value to Integer through JsonConverter; a non-null result is cached
        // so later calls skip decoding.
        value = getDpriceObj(jsonObject);
        this.cacheValue(FIELD_DPRICE, value);
        return value != null ? value : 0;
    }

	/**
	 * Stateless variant for any JSONObject: no cache, and a null object or missing key gives 0.
	 */
	public static int getDprice(JSONObject jObj) {
        Integer value = getDpriceObj(jObj);
		return value != null ? value : 0;
    }
	
	/**
	 * Returns the boxed value so callers can tell an absent or undecodable field (null) from a
	 * stored 0; conversion errors are printed, not thrown.
	 */
	public static Integer getDpriceObj(JSONObject jObj) {
		try {
            return (Integer)JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_DPRICE), Integer.class, null, 0, false);
		} catch (Exception e) {
            e.printStackTrace();
            return null;
		}
    }

	/**
	 * Reads from the object an RpcJsonSource exposes for RPC; a null source and a null result both
	 * give 0.
	 */
	public static int dpriceFrom(RpcJsonSource src) {
        Integer value = src == null ? null : getDpriceObj(src._getRpcJSONObject()); 
		return value != null ? value : 0;
    }

	public int getPprice() {
        if (jsonObject == null)
        	return 0;
        Integer value = (Integer) this.getCachedValue(FIELD_PPRICE);
        if (value != null)
		    return value;
        value = getPpriceObj(jsonObject);
        this.cacheValue(FIELD_PPRICE, value);
        return value != null ? value : 0;
    }

	public static int getPprice(JSONObject jObj) {
        Integer value = getPpriceObj(jObj);
		return value != null ? value : 0;
    }
	
	public static Integer getPpriceObj(JSONObject jObj) {
		try {
            return (Integer)JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_PPRICE), Integer.class, null, 0, false);
		} catch (Exception e) {
            e.printStackTrace();
            return null;
		}
    }

	public static int ppriceFrom(RpcJsonSource src) {
        Integer value = src == null ? null : getPpriceObj(src._getRpcJSONObject()); 
		return value != null ? value : 0;
    }

	public int getPrice() {
        if (jsonObject == null)
        	return 0;
        Integer value = (Integer) this.getCachedValue(FIELD_PRICE);
        if (value != null)
		    return value;
        value = getPriceObj(jsonObject);
        this.cacheValue(FIELD_PRICE, value);
        return value != null ? value : 0;
    }

	public static int getPrice(JSONObject jObj) {
        Integer value = getPriceObj(jObj);
		return value != null ? value : 0;
    }
	
	public static Integer getPriceObj(JSONObject jObj) {
		try {
            return (Integer)JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_PRICE), Integer.class, null, 0, false);
		} catch (Exception e) {
            e.printStackTrace();
            return null;
		}
    }

	public static int priceFrom(RpcJsonSource src) {
        Integer value = src == null ? null : getPriceObj(src._getRpcJSONObject()); 
		return value != null ? value : 0;
    }

	/**
	 * proDprice is a separate key from dprice, and the cache is keyed by raw name, so the two
	 * never share an entry.
	 */
	public int getProDprice() {
        if (jsonObject == null)
        	return 0;
        Integer value = (Integer) this.getCachedValue(FIELD_PRODPRICE);
        if (value != null)
		    return value;
        value = getProDpriceObj(jsonObject);
        this.cacheValue(FIELD_PRODPRICE, value);
        return value != null ? value : 0;
    }

	public static int getProDprice(JSONObject jObj) {
        Integer value = getProDpriceObj(jObj);
		return value != null ? value : 0;
    }
	
	public static Integer getProDpriceObj(JSONObject jObj) {
		try {
            return (Integer)JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_PRODPRICE), Integer.class, null, 0, false);
		} catch (Exception e) {
            e.printStackTrace();
            return null;
		}
    }

	public static int proDpriceFrom(RpcJsonSource src) {
        Integer value = src == null ? null : getProDpriceObj(src._getRpcJSONObject()); 
		return value != null ? value : 0;
    }

	public int getProPprice() {
        if (jsonObject == null)
        	return 0;
        Integer value = (Integer) this.getCachedValue(FIELD_PROPPRICE);
        if (value != null)
		    return value;
        value = getProPpriceObj(jsonObject);
        this.cacheValue(FIELD_PROPPRICE, value);
        return value != null ? value : 0;
    }

	public static int getProPprice(JSONObject jObj) {
        Integer value = getProPpriceObj(jObj);
		return value != null ? value : 0;
    }
	
	public static Integer getProPpriceObj(JSONObject jObj) {
		try {
            return (Integer)JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_PROPPRICE), Integer.class, null, 0, false);
		} catch (Exception e) {
            e.printStackTrace();
            return null;
		}
    }

	public static int proPpriceFrom(RpcJsonSource src) {
        Integer value = src == null ? null : getProPpriceObj(src._getRpcJSONObject()); 
		return value != null ? value : 0;
    }

	public int getProPrice() {
        if (jsonObject == null)
        	return 0;
        Integer value = (Integer) this.getCachedValue(FIELD_PROPRICE);
        if (value != null)
		    return value;
        value = getProPriceObj(jsonObject);
        this.cacheValue(FIELD_PROPRICE, value);
        return value != null ? value : 0;
    }

	public static int getProPrice(JSONObject jObj) {
        Integer value = getProPriceObj(jObj);
		return value != null ? value : 0;
    }
	
	public static Integer getProPriceObj(JSONObject jObj) {
		try {
            return (Integer)JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_PROPRICE), Integer.class, null, 0, false);
		} catch (Exception e) {
            e.printStackTrace();
            return null;
		}
    }

	public static int proPriceFrom(RpcJsonSource src) {
        Integer value = src == null ? null : getProPriceObj(src._getRpcJSONObject()); 
		return value != null ? value : 0;
    }

	/**
	 * Unlike the int getters the default is null, and since the cached String is checked for null,
	 * an absent productId is re-read from the JSON on every call.
	 */
	public String getProductId() {
        if (jsonObject == null)
        	return null;
        String value = (String) this.getCachedValue(FIELD_PRODUCTID);
        if (value != null)
		    return value;
        value = getProductIdObj(jsonObject);
        this.cacheValue(FIELD_PRODUCTID, value);
        return value != null ? value : null;
    }

	public static String getProductId(JSONObject jObj) {
        String value = getProductIdObj(jObj);
		return value != null ? value : null;
    }
	
	/**
	 * Conversion to String goes through JsonConverter; failures print and return null.
	 */
	public static String getProductIdObj(JSONObject jObj) {
		try {
            return (String)JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_PRODUCTID), String.class, null, 0, false);
		} catch (Exception e) {
            e.printStackTrace();
            return null;
		}
    }

	public static String productIdFrom(RpcJsonSource src) {
        String value = src == null ? null : getProductIdObj(src._getRpcJSONObject()); 
		return value != null ? value : null;
    }

	/**
	 * All convenience overloads funnel into createFrom(Object, ...), which returns null rather
	 * than an empty record when convertFrom rejects the data, for example a String not starting
	 * with '{'.
	 */
	public static ChangePriceRecord createFrom(String data) {
		return createFrom(data, false, false);
	}
	
	public static ChangePriceRecord createFrom(String data, boolean confusion) {
		return createFrom(data, confusion, false);
	}

	public static ChangePriceRecord createFrom(String data, boolean confusion, boolean copy) {
		return createFrom((Object)data, confusion, copy);
	}
	
	public static ChangePriceRecord createFrom(JSONObject data, boolean confusion) {
		return createFrom(data, confusion, false);
	}

	public static ChangePriceRecord createFrom(JSONObject data, boolean confusion, boolean copy) {
		return createFrom((Object)data, confusion, copy);
	}
	
	public static ChangePriceRecord createFrom(ConvertibleMessage data) {
		return createFrom(data, false, false);
	}

	public static ChangePriceRecord createFrom(ConvertibleMessage data, boolean confusion) {
		return createFrom(data, confusion, false);
	}

	public static ChangePriceRecord createFrom(ConvertibleMessage data, boolean confusion, boolean copy) {
		return createFrom((Object)data, confusion, copy);
	}

	/**
	 * The record is built first and dropped on failure; an unparseable string that does start with
	 * '{' makes JSONObject.parseObject throw out of convertFrom instead of returning null.
	 */
	public static ChangePriceRecord createFrom(Object data, boolean confusion, boolean copy) {
		ChangePriceRecord newObj = new ChangePriceRecord();
		return newObj.convertFrom(data, confusion, copy) ? newObj : null; 
	}
	
	@Override
	public Object clone() {
		// The copy flag makes convertFrom clone the backing JSON; the cache and observer are not
		// carried and changed ends false, and a record with a null jsonObject clones to one with a
		// null jsonObject because convertFrom rejects null.
		return new ChangePriceRecord(jsonObject, false, true);
    }
    
    public ChangePriceRecord cloneThis() {
    	return (ChangePriceRecord) clone();
    }

	public ChangePriceRecord() {
	}
    
    public ChangePriceRecord(JSONObject jObj, boolean confusion) {
    	this(jObj, confusion, false);
	}
    
    /**
     * The convertFrom result is ignored, so null or unsupported input yields a record with no
     * backing object whose getters return defaults.
     */
    public ChangePriceRecord(JSONObject jObj, boolean confusion, boolean copy) {
    	this();
    	convertFrom(jObj, confusion, copy);
	}
    
    public ChangePriceRecord(com.prilerio.generic.convert.ConvertibleMessage jObj) {
    	this(jObj, false, false);
    }
    
    public ChangePriceRecord(com.prilerio.generic.convert.ConvertibleMessage jObj, boolean confusion) {
    	this(jObj, confusion, false);
	}
    
    /**
     * With a ConvertibleMessage the confusion flag has no effect; the source's raw object, cloned
     * when copy is set, becomes the backing object.
     */
    public ChangePriceRecord(com.prilerio.generic.convert.ConvertibleMessage jObj, boolean confusion, boolean copy) {
    	this();
    	convertFrom(jObj, confusion, copy);
	}
    
	/**
	 * 检查对象是否发生过变化
	 * @return		如果发生过变化,返回true
	 */
	public boolean hasChanged() {
		return changed;
	}
	
    /**
     * Setters, merge and _setField call this first so the static writers, which skip a null
     * target, always have an object to write to.
     */
    protected void ensureJsonObject(){
    	if(jsonObject == null)
    		jsonObject = new JSONObject();
    }
	
	/**
	 * A null value evicts the field so the next getter falls back to the JSON; no map is allocated
	 * just to record a removal.
	 */
	protected void cacheValue(String field, Object value){
		if(valueCache == null){
			if(value == null)
				return;
			valueCache = new ConcurrentHashMap<String, Object>();
		}
		if(value != null)
			valueCache.put(field, value);
		else
			valueCache.remove(field);
	}
	
	protected void clearCache(){
		if(valueCache != null)
			valueCache.clear();
	}
	
	protected Object getCachedValue(String field){
		return valueCache == null ? null : valueCache.get(field);
	}
	
    /**
     * Static writer for any JSONObject; a null target is ignored, and put failures are printed
     * rather than thrown.
     */
    public static void setDprice(int value, JSONObject jobj) {
    	if(jobj != null)
    		try {
    			jobj.put(FIELD_DPRICE, value);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    }
    
    /**
     * The flag and cache are updated before the JSON write and the observer is told last, so a
     * listener that calls getDprice sees the new value from the cache.
     */
    public void setDprice(int value) {
    	changed = true;
    	ensureJsonObject();
    	cacheValue(FIELD_DPRICE, value);
    	setDprice(value, jsonObject);
    	if(objectObserver != null)
    		objectObserver.onChanged(FIELD_DPRICE);
    }
    
    public static void setPprice(int value, JSONObject jobj) {
    	if(jobj != null)
    		try {
    			jobj.put(FIELD_PPRICE, value);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    }
    
    public void setPprice(int value) {
    	changed = true;
    	ensureJsonObject();
    	cacheValue(FIELD_PPRICE, value);
    	setPprice(value, jsonObject);
    	if(objectObserver != null)
    		objectObserver.onChanged(FIELD_PPRICE);
    }
    
    public static void setPrice(int value, JSONObject jobj) {
    	if(jobj != null)
    		try {
    			jobj.put(FIELD_PRICE, value);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    }
    
    public void setPrice(int value) {
    	changed = true;
    	ensureJsonObject();
    	cacheValue(FIELD_PRICE, value);
    	setPrice(value, jsonObject);
    	if(objectObserver != null)
    		objectObserver.onChanged(FIELD_PRICE);
    }
    
    public static void setProDprice(int value, JSONObject jobj) {
    	if(jobj != null)
    		try {
    			jobj.put(FIELD_PRODPRICE, value);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    }
    
    public void setProDprice(int value) {
    	changed = true;
    	ensureJsonObject();
    	cacheValue(FIELD_PRODPRICE, value);
    	setProDprice(value, jsonObject);
    	if(objectObserver != null)
    		objectObserver.onChanged(FIELD_PRODPRICE);
    }
    
    public static void setProPprice(int value, JSONObject jobj) {
    	if(jobj != null)
    		try {
    			jobj.put(FIELD_PROPPRICE, value);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    }
    
    public void setProPprice(int value) {
    	changed = true;
    	ensureJsonObject();
    	cacheValue(FIELD_PROPPRICE, value);
    	setProPprice(value, jsonObject);
    	if(objectObserver != null)
    		objectObserver.onChanged(FIELD_PROPPRICE);
    }
    
    public static void setProPrice(int value, JSONObject jobj) {
    	if(jobj != null)
    		try {
    			jobj.put(FIELD_PROPRICE, value);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    }
    
    public void setProPrice(int value) {
    	changed = true;
    	ensureJsonObject();
    	cacheValue(FIELD_PROPRICE, value);
    	setProPrice(value, jsonObject);
    	if(objectObserver != null)
    		objectObserver.onChanged(FIELD_PROPRICE);
    }
    
    /**
     * A null productId removes the key instead of storing null, so toString omits it and
     * getProductId returns null.
     */
    public static void setProductId(String value, JSONObject jobj) {
    	if(jobj != null)
    		try {
    			if(value == null) jobj.remove(FIELD_PRODUCTID);
    			else jobj.put(FIELD_PRODUCTID, value);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    }
    
    /**
     * cacheValue with null evicts the cached id, matching the key removal in the static writer.
     */
    public void setProductId(String value) {
    	changed = true;
    	ensureJsonObject();
    	cacheValue(FIELD_PRODUCTID, value);
    	setProductId(value, jsonObject);
    	if(objectObserver != null)
    		objectObserver.onChanged(FIELD_PRODUCTID);
    }
    
	public String toJSONString() {
		return toString();
	}
    
	/**
	 * 获取数据的JSON表达
	 * @return		JSON对象的字符串表达
	 */
	@Override
	public String toString() {
		// With no backing object the output is "{}"; DisableCircularReferenceDetect makes fastjson
		// write repeated references out in full rather than as $ref markers.
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}
	
     /**
	 * 合并由JSON对象表达的增量数据
	 * @param jsonObj		待合并的JSON对象
	 * @param confusion		是否是混淆模式的JSON串
	 * @return				true - 合并成功		false - 未合并
	 */
	public boolean merge(JSONObject jsonObj, boolean confusion) {
		// A null input returns false before touching the changed flag.
		if(jsonObj == null) 
			return false;
		// changed is set and the cache cleared before copying, so a JSONException partway leaves
		// changed true and some keys already written.
		changed = true;
		try {
			// The whole cache is cleared because any of the seven keys may be overwritten below.
			clearCache();
			JSONObject jObj = confusion ? confusionToRawObject(jsonObj, false) : jsonObj;
			ensureJsonObject();
			// Top-level merge: incoming keys overwrite existing ones, nested values are replaced
			// rather than merged, and keys absent from jsonObj are kept; {price:100,productId:"a"}
			// merged with {price:90} gives {price:90,productId:"a"}.
			for(String key : jObj.keySet())
				jsonObject.put(key, jObj.get(key));
			if(objectObserver != null)
				objectObserver.onChanged(null);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public boolean merge(ConvertibleMessage jsonObj) {
		// Takes the other message's raw object without copying and merges it as non-confusion
		// data; the cast requires that message to return a JSONObject.
		return jsonObj == null ? false : merge((JSONObject)jsonObj._getAsObject(false), false);
	}
	
	/**
	 * Swaps the backing object as it is and clears the value cache. The changed flag is left
	 * untouched.
	 */
	public ChangePriceRecord _setJSONObject(JSONObject jObj){
		clearCache();
		jsonObject = jObj;
		return this;
	}
	
	/**
	 * Only one observer is kept; a later call replaces it and null turns notifications off.
	 */
	public void _setObjectObserver(ChangeObserver observer) {
		objectObserver = observer;
	}

	/**
	 * 获取JSON表达的原始数据对象
	 * @return		返回JSON对象
	 */
	public JSONObject _getRawJSONObject() {
		// Returns the live backing object, possibly null; edits made through it bypass the cache,
		// so typed getters keep returning any value cached before the edit.
		return jsonObject;
	}
	
	/**
	 * 获取可以通RPC发送到后端的JSON对象
	 * @return	JSON对象
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		// Same live object as _getRawJSONObject; the static *From readers read through this.
		return jsonObject;
	}
    
	/**
	 * 获取数据对象
	 * 有可能会影响到业务层的数据可读性，需要业务层自行判断后谨慎使用
	 * @param confusion			是否以混淆字段表达
	 * @param copy				是否先拷贝一次当前数据，不返回当前数据
	 * @return					数据对象
	 */
	@Override
	public Object _getAsObject(boolean confusion, boolean copy) {
		// Unlike _getRawJSONObject this never returns null: a missing backing object is created
		// empty and stays on the record.
		if (jsonObject == null) {
			ensureJsonObject();
			return copy ? jsonObject.clone() : jsonObject;
		}
		// confusion only routes through toConfusionObject, which with identical names gives the
		// same result as the raw branch.
		return !confusion ?
    					(copy ? jsonObject.clone() : jsonObject) :
    						toConfusionObject(jsonObject, copy);
	}

	@Override
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}
	
	/**
	 * 以JSON对象表达的方式返回原始状态的数据
	 * @return		JSON对象
	 */
	@Override
    public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}
    
	@Override
	public JSONObject _getAsJsonObject(boolean copy) {
		return (JSONObject) _getAsObject(false, copy);
	}
	
	@Override
	public String _getAsString() {
		// _getDefalutField returns null in this class, so this method and _getAsNumber return null
		// without reading any field.
		String defaultField = _getDefalutField();
		if(defaultField == null) return null;
		try {
			return (String)JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public Number _getAsNumber() {
		String defaultField = _getDefalutField();
		if(defaultField == null) return null;
		try {
			return (Number)JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@Override
	public boolean _setField(String alias, Object value) {
		// Unlike the typed setters this accepts any alias, including names outside the seven
		// fields, and stores the form JsonConverter produces.
		changed = true;
		ensureJsonObject();

		// Evicts rather than caches, since the stored JSON form may not match the type a typed
		// getter casts to; the next getter decodes it again.
		cacheValue(alias, null);
		try {
			// A null value is put as null instead of removing the key, unlike setProductId(null).
			jsonObject.put(alias, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		if(objectObserver != null)
			objectObserver.onChanged(alias);
		
		return true;
	}

	@Override
	public Object _getField(String alias) {
		// Returns the stored JSON value undecoded, unlike the typed getters, which convert and
		// cache.
		return jsonObject == null ? null : jsonObject.get(alias);
	}

	@Override
	public Class<?> _getFieldType(String alias) {
    	if(alias == null)
    		return null;
		initMaps();
    	// Only the seven known names resolve; any other alias gives null.
    	return fieldTypes.get(alias);
    }

	@Override
	public Class<?>[] _getGenricFieldType(String alias) {
		return _getGenricFieldTypeStatic(alias);
	}

	@Override
	public boolean convertFrom(Object data) {
		return convertFrom(data, false, false);
	}

	@Override
	public boolean convertFrom(Object data, boolean confusion) {
		return convertFrom(data, confusion, false);
	}
	
	@Override
	public boolean convertFrom(Object data, boolean confusion, boolean copy) {
		// Null data returns false and leaves the flag, cache and backing object as they were.
		if(data == null)
			return false;
		// The reset comes before the type checks, so rejected data still clears changed while
		// keeping the old object and cache.
		changed = false;
		if(data instanceof JSONObject) {
			clearCache();
			JSONObject jObj = (JSONObject)data;
			// Without copy the caller's JSONObject becomes the backing object itself, and later
			// setters write into it.
			jsonObject = confusion ? confusionToRawObject(jObj, copy) : (copy ? jObj.clone() : jObj);
		} else if(data instanceof com.prilerio.generic.convert.ConvertibleMessage) {
			clearCache();
			// The confusion flag is not consulted here; the other message's raw object is taken,
			// cloned if copy is set.
			jsonObject = (JSONObject)((com.prilerio.generic.convert.ConvertibleMessage)data)._getAsObject(false, copy);
		} else if(data instanceof String && ((String)data).startsWith("{")) {
			clearCache();
			JSONObject jObj = JSONObject.parseObject((String)data);
			jsonObject = confusion ? confusionToRawObject(jObj, copy) : (copy ? jObj.clone() : jObj);
		} else
			return false;
		return true;
	}

	@Override
	public boolean convertTo(ConvertibleMessage dst) {
		return convertTo(dst, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage dst, boolean confusion) {
		// A null destination returns false; otherwise the destination decides how to load this
		// record's backing object, which may be null.
		return dst != null ? dst.convertFrom(jsonObject, false, confusion) : false;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage parent) {
		// With a null parent the record reloads its own object through _getAsObject, which creates
		// an empty backing object if none existed.
		return convertFrom((parent != null ? parent : this)._getAsObject(true), true);
	}

	@Override
	public String _getDefalutField() {
		return null;
	}
	
	@Override
	public Set<String> _getAllFields() {
		initMaps();
		// Returns the live key set of a static map shared by all instances, so changes made
		// through it would alter field lookups everywhere.
		return confusionNames.keySet();
	}

	public String _getRawName(String confusedName) {
		initMaps();
		// With identical name pairs this returns its argument for the seven field names and null
		// for anything else.
		return rawNames.get(confusedName);
	}

	public String _getConfusionName(String originalName) {
		initMaps();
		// Same as _getRawName: the seven names map to themselves and any other name to null.
		return confusionNames.get(originalName);
	}
	
}
