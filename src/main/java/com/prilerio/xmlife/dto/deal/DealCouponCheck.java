/*
 * Wraps a fastjson JSONObject that holds three fields, couponId, productIds and reducePrice, and
 * gives typed access to them. Static helpers read and write each field on any JSONObject, and the
 * instance getters and setters call them on the held json. Instance getters store converted values
 * in a cache that is built lazily, and that cache is cleared or updated whenever json is replaced
 * or written. Every mutator sets the changed flag and tells an optional ChangeObserver. Field
 * metadata lives in static maps that initMaps fills once under the class lock.
 */
package com.prilerio.xmlife.dto.deal;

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
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DealCouponCheck implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	
	/**
	 * Static metadata maps start as null and are allocated only by initMaps. fieldTypes also
	 * serves as the check for whether setup has already run, so every reader calls initMaps first.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	
	
	/**
	 * confusionNames maps raw names to the names used when isConfusion is set, and rawNames maps
	 * them back. In initMaps each field maps to itself, so both maps are identities.
	 */
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	
    /**
     * Each FIELD_ constant holds the same key string as its _CONFUSION counterpart, matching the
     * identity entries in initMaps.
     */
    public static final String FIELD_COUPONID = "couponId";

    public static final String FIELD_COUPONID_CONFUSION = "couponId";

    public static final String FIELD_PRODUCTIDS = "productIds";

    public static final String FIELD_PRODUCTIDS_CONFUSION = "productIds";

    public static final String FIELD_REDUCEPRICE = "reducePrice";

    public static final String FIELD_REDUCEPRICE_CONFUSION = "reducePrice";

    
    /**
     * A null target gives null instead of throwing.
     */
    public static String couponIdFrom(RpcJsonSource target) {
        return target == null ? null : getCouponIdObj(target._getRpcJSONObject());
    }

    public static DealCouponCheck createFrom(JSONObject jsonObj, boolean isConfusion) {
        return createFrom((Object)jsonObj, isConfusion, false);
    }

    public static DealCouponCheck createFrom(JSONObject jsonObj, boolean isConfusion, boolean autoCopy) {
        return createFrom((Object)jsonObj, isConfusion, autoCopy);
    }

    public static DealCouponCheck createFrom(ConvertibleMessage msg) {
        return createFrom((Object)msg, false, false);
    }

    public static DealCouponCheck createFrom(ConvertibleMessage msg, boolean isConfusion) {
        return createFrom((Object)msg, isConfusion, false);
    }

    public static DealCouponCheck createFrom(ConvertibleMessage msg, boolean isConfusion, boolean autoCopy) {
        return createFrom((Object)msg, isConfusion, autoCopy);
    }

    /**
     * Every createFrom overload ends here. A new instance is returned only when convertFrom
     * accepts the input, so null input, an unsupported type or a string not starting with '{' all
     * give null.
     */
    public static DealCouponCheck createFrom(Object jsonObj, boolean isConfusion, boolean autoCopy) {
        DealCouponCheck o = new DealCouponCheck();
        return o.convertFrom(jsonObj, isConfusion, autoCopy) ? o : null;
    }

    public static DealCouponCheck createFrom(String jsonString) {
        return createFrom((Object)jsonString, false, false);
    }

    public static DealCouponCheck createFrom(String jsonString, boolean isConfusion) {
        return createFrom((Object)jsonString, isConfusion, false);
    }

    public static DealCouponCheck createFrom(String jsonString, boolean isConfusion, boolean autoCopy) {
        return createFrom((Object)jsonString, isConfusion, autoCopy);
    }

    public static String getCouponId(JSONObject o) {
        return getCouponIdObj(o);
    }

    /**
     * Converts the raw couponId value to a String through JsonConverter. A null object, a missing
     * key or a failed conversion all give null, and the error is printed rather than thrown.
     */
    public static String getCouponIdObj(JSONObject o) {
        String value = null;
        try {
            value = (String)JsonConverter.jsonObjectToObject(o == null? null: o.get("couponId"), String.class, null, 0, false);
        } catch(Exception ex) {
            ex.printStackTrace();
            value = null;
        }
        return value;
    }

    public static String[] getProductIds(JSONObject o) {
        return getProductIdsObj(o);
    }

    /**
     * Same pattern as getCouponIdObj, but the target type is String[]. It gives null when the key
     * is missing or the conversion fails.
     */
    public static String[] getProductIdsObj(JSONObject o) {
        String[] value = null;
        try {
            value = (String[])JsonConverter.jsonObjectToObject(o == null? null: o.get("productIds"), String[].class, null, 0, false);
        } catch(Exception ex) {
            ex.printStackTrace();
            value = null;
        }
        return value;
    }

    /**
     * Primitive form: a missing or unconvertible reducePrice reads as 0, so callers cannot tell an
     * absent value from zero. Use getReducePriceObj when that difference matters.
     */
    public static int getReducePrice(JSONObject o) {
        Integer value = getReducePriceObj(o);
        return value == null? 0: value.intValue();
    }

    public static Integer getReducePriceObj(JSONObject o) {
        Integer value = null;
        try {
            value = (Integer)JsonConverter.jsonObjectToObject(o == null? null: o.get("reducePrice"), Integer.class, null, 0, false);
        } catch(Exception ex) {
            ex.printStackTrace();
            value = null;
        }
        return value;
    }

    public static String[] productIdsFrom(RpcJsonSource target) {
        return target == null ? null : getProductIdsObj(target._getRpcJSONObject());
    }

    /**
     * A null target and an absent field both give 0.
     */
    public static int reducePriceFrom(RpcJsonSource target) {
        Integer value = target == null ? null : getReducePriceObj(target._getRpcJSONObject());
        return value == null ? 0 : value.intValue();
    }

    /**
     * A null value removes the key rather than storing JSON null, so later reads see the field as
     * absent. A null target object is ignored without error.
     */
    public static void setCouponId(String value, JSONObject o) {
        if(o != null) {
            try {
                if(value == null) {
                    o.remove("couponId");
                } else {
                    o.put("couponId", value);
                }
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A non-null array is copied item by item into a new JSONArray. Later edits to the caller's
     * array therefore do not reach the stored JSON.
     */
    public static void setProductIds(String[] value, JSONObject o) {
        if(o != null) {
            try {
                if(value == null) {
                    (o).remove("productIds");
                } else {
                    JSONArray ja = value == null? null: new JSONArray();
                    if (value != null){
                        for(String item : value) {
                            ja.add(item);
                        }
                        o.put("productIds", ja);
                    }
                }
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * An int cannot be null, so the key is always written, boxed as an Integer.
     */
    public static void setReducePrice(int value, JSONObject o) {
        if(o != null) {
            try {
                o.put("reducePrice", Integer.valueOf(value));
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    
    /**
     * 获取当前类对应的所有字段名
     */
    @Override
    public Set<String> _getAllFields() {
    	// The map stays null until first use, so initMaps must run before it is read.
    	initMaps();
    	return confusionNames.keySet();
    }
    

     /**
     * 以JSONObject格式获取字段的值
     */
    @Override
    public JSONObject _getAsJsonObject() {
        return this._getAsJsonObject(false);
    }

    /**
     * 以JSONObject格式获取字段的值
     * @param clone 是否生成对象的副本
     */
    @Override
    public JSONObject _getAsJsonObject(boolean clone) {
        // Always returns the unconfused form, optionally cloned.
        return (JSONObject)this._getAsObject(false, clone);
    }

    /**
     * 将字段内容转换为数值格式
     */
    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this returns null unless a subclass
        // supplies a default field.
        String fieldName = this._getDefalutField();
        if(fieldName == null) {
            return null;
        } else {
            Number value = null;
            try {
                value = (Number)JsonConverter.jsonObjectToObject(this._getField(fieldName), Number.class, null, 0, false);
            } catch(Exception ex) {
                ex.printStackTrace();
                value =  null;
            }

            return value;
        }
    }

    /**
     * 获取对应字段的JsonObject值
     */
    @Override
    public Object _getAsObject() {
        return this._getAsObject(false, false);
    }

    /**
     * 获取对应字段的JsonObject值
     * @param isConfusion 是否使用混淆字段名
     */
    @Override
    public Object _getAsObject(boolean isConfusion) {
        return this._getAsObject(isConfusion, false);
    }

    /**
     * 获取对应字段的JsonObject值
     * @param isConfusion 是否使用混淆字段名
     * @param clone 是否生成对象的副本
     */
    @Override
    public Object _getAsObject(boolean isConfusion, boolean clone) {
        // When there is no json yet, an empty object is created and stored, so callers get a live
        // JSONObject rather than null.
        if(this.json == null) {
            this.ensureJson();
            return clone? (json).clone(): json;
        }
        else {
            // toConfusionObject renames nothing, so the confused result has the same keys as json
            // and differs only in whether it is cloned.
            return !isConfusion? (clone? (json).clone(): json): this.toConfusionObject(json, clone);
        }
    }

    /**
     * 将字段内容转换为字符串格式
     */
    @Override
    public String _getAsString() {
        String fieldName = this._getDefalutField();
        if(fieldName == null) {
            return null;
        } else {
            String value = null;
            try {
                value = (String)JsonConverter.jsonObjectToObject(this._getField(fieldName), String.class, null, 0, false);
            } catch(Exception ex) {
                ex.printStackTrace();
                value = null;
            }

            return value;
        }
    }

    /**
     * Returns null for a field name with no entry.
     */
    public String _getConfusionName(String rawField) {
        initMaps();
        String value = confusionNames.get(rawField);
        return value == null?null:value;
    }

    /**
     * 获取默认字段名
     */
    @Override
    public String _getDefalutField() {
        // No default field is defined here, which makes _getAsNumber and _getAsString return null.
        return null;
    }

    /**
     * 获取属性值
     */
    @Override
    public Object _getField(String key) {
        // Returns the stored raw value with no conversion and no cache lookup.
        return json == null?null:json.get(key);
    }

    /**
     * 获取字段对应的类型
     */
    @Override
    public Class<?> _getFieldType(String key) {
    	// A null key returns before initMaps runs. reducePrice maps to the primitive int.class.
    	if (key == null){
    		return null;
    	}else{
    		initMaps();
    		return fieldTypes.get(key);
    	}
        
    }

    /**
     * 获取字段类型对应的泛型类型
     */
    @Override
    public Class<?>[] _getGenricFieldType(String key) {
        return _getGenricFieldTypeStatic(key);
    }
    
    /**
     * 静态获取字段类型对应的泛型类型
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String key) {
    	if (key == null){
    		return null;
    	}else{
    		initMaps();
    		return genericFieldTypes.get(key);
    	}
    }
    
    /**
     * Returns the held object itself. Edits made through it bypass the cache, the changed flag and
     * the observer.
     */
    public JSONObject _getRawJSONObject() {
        return json;
    }

    public String _getRawName(String fieldName) {
    	initMaps();
        String value = rawNames.get(fieldName);
        return value == null?null:value;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return json;
    }

    @Override
    public boolean _setField(String key, Object value) {
        // The cache entry is dropped before the write, so the next typed getter reads json again.
        // The value is converted by JsonConverter using its runtime class. If a JSONException
        // occurs, the method returns false without telling the observer, although changed is
        // already set.
        changed = true;
        ensureJson();
        putCached(key, null);
        try {
            json.put(key, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch(JSONException ex) {
            ex.printStackTrace();
            return false;
        }

        if(observer != null) {
            observer.onChanged(key);
        }

        return true;
    }

    /**
     * The cache is cleared first because it holds values taken from the old object. The changed
     * flag and the observer are left alone.
     */
    public DealCouponCheck _setJSONObject(JSONObject json) {
        this.clearCached();
        this.json = json;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    
    /**
     * Gives null both when no cache exists and when the key has no entry.
     */
    protected Object getCached(String key) {
        return cache == null?null:cache.get(key);
    }

    /**
     * Set by every mutator. It is reset to false by each convertFrom call with non-null input,
     * even one that returns false. Read through hasChanged.
     */
    protected boolean changed;
    /**
     * Holds every field. It stays null until ensureJson or a successful convertFrom sets it, and
     * it may be shared with the caller when autoCopy is false.
     */
    protected JSONObject json;
    protected ChangeObserver observer;

    protected void ensureJson() {
        if(json == null) {
            json = new JSONObject();
        }

    }

    /**
     * The map is allocated only when there is something to store. A null value means removal, so a
     * field that is missing is never cached and is converted again on each get.
     */
    protected void putCached(String key, Object value) {
        if(cache == null) {
            if(value == null) {
                return;
            }

            cache = new ConcurrentHashMap<String, Object>();
        }

        if(value != null) {
            cache.put(key, value);
        } else {
            cache.remove(key);
        }

    }

    protected void clearCached() {
        if(cache != null) {
            cache.clear();
        }

    }

    /**
     * ConcurrentHashMap rejects null values, which is why putCached turns null into a removal.
     */
    private ConcurrentHashMap<String, Object> cache;

    public DealCouponCheck() {
    }

    public DealCouponCheck(ConvertibleMessage msg) {
        this(msg, false, false);
    }

    public DealCouponCheck(ConvertibleMessage msg, boolean isConfusion) {
        this(msg, isConfusion, false);
    }

    /**
     * convertFrom's result is ignored, so unsupported input leaves json null instead of failing.
     */
    public DealCouponCheck(ConvertibleMessage msg, boolean isConfusion, boolean autoCopy) {
        this();
        convertFrom(msg, isConfusion, autoCopy);
    }

    public DealCouponCheck(JSONObject json, boolean isConfusion) {
        this(json, isConfusion, false);
    }

    public DealCouponCheck(JSONObject json, boolean isConfusion, boolean autoCopy) {
        this();
        convertFrom(json, isConfusion, autoCopy);
    }

    @Override
    public Object clone() {
        // Passing autoCopy true gives the clone its own JSONObject.clone copy of json. A null json
        // gives a clone whose json is also null, because convertFrom rejects null.
        return new DealCouponCheck(json, false, true);
    }

    public DealCouponCheck cloneThis() {
        return (DealCouponCheck)clone();
    }

    /**
     * Names map to themselves, so no keys are renamed. The object is only cloned when autoCopy is
     * set.
     */
    public JSONObject confusionToRawObject(JSONObject o, boolean autoCopy) {
        return o != null?(autoCopy? (o).clone(): o):o;
    }

    @Override
    public boolean convertFrom(Object jsonObj) {
        return convertFrom(jsonObj, false, false);
    }

    @Override
    public boolean convertFrom(Object jsonObj, boolean isConfusion) {
        return convertFrom(jsonObj, isConfusion, false);
    }

    @Override
    public boolean convertFrom(Object jsonObj, boolean isConfusion, boolean autoCopy) {
        // Null input returns false before changed is reset.
        if(jsonObj == null) {
            return false;
        } else {
            changed = false;
            // Branches are tested in order: a JSONObject is used directly, a ConvertibleMessage
            // gives up its JSON, and a string is parsed. Each success clears the cache.
            if(jsonObj instanceof JSONObject) {
                clearCached();
                JSONObject o = (JSONObject)jsonObj;
                if(isConfusion) {
                    json = confusionToRawObject(o, autoCopy);
                } else {
                    json = autoCopy? o.clone(): o;
                }
                return true;
            } else if(jsonObj instanceof ConvertibleMessage) {
                clearCached();
                // isConfusion is not used on this branch. The source returns its unconfused JSON
                // and clones it when autoCopy is set.
                json = (JSONObject)(((ConvertibleMessage)jsonObj)._getAsObject(false, autoCopy));
                return true;
            } else if(jsonObj instanceof String && ((String)jsonObj).startsWith("{")) {
                clearCached();
                JSONObject o = JSONObject.parseObject((String)jsonObj);
                if(isConfusion) {
                    json = confusionToRawObject(o, autoCopy);
                } else {
                    json = autoCopy? o.clone(): o;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage msg) {
        // With a null msg, the object converts its own confused form. Because names are
        // identities, this ends with the same json object, after creating an empty one if none
        // existed.
        return convertFrom((msg == null? this: msg)._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target) {
        return convertTo(target, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target, boolean autoCopy) {
        // The target receives this json directly unless autoCopy is set, so without a copy both
        // messages share one object.
        return target != null?target.convertFrom(json, false, autoCopy):false;
    }

    /**
     * A cache hit skips conversion. A miss converts from json and caches the result, but putCached
     * does not store null, so an absent coupon id is looked up again on every call.
     */
    public String getCouponId() {
        if(json == null) {
            return null;
        } else {
            String value = (String)getCached("couponId");
            if(value == null) {
                value = getCouponIdObj(json);
                putCached("couponId", value);
                if(value == null) {
                    value = null;
                }

            }

            return value;
        }
    }

    public String[] getProductIds() {
        if(json == null) {
            return null;
        } else {
            // The cached array is the same instance handed to every caller. Modifying it changes
            // later reads without touching json.
            String[] value = (String[])getCached("productIds");
            if(value == null) {
                value = getProductIdsObj(json);
                putCached("productIds", value);
                if(value == null) {
                    value = null;
                }

            }

            return value;
        }
    }

    /**
     * A missing json or field reads as 0. A cached Integer is returned directly without another
     * conversion.
     */
    public int getReducePrice() {
        if(json == null) {
            return 0;
        } else {
            Integer value = (Integer)getCached("reducePrice");
            if(value != null) {
                return value.intValue();
            } else {
                value = getReducePriceObj(json);
                putCached("reducePrice", value);
                return value == null? 0: value.intValue();
            }
        }
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Copies each top-level key of the argument into the held json, overwriting keys that exist.
     * For example, merging {"reducePrice":5} into {"couponId":"a","reducePrice":3} keeps couponId
     * and sets reducePrice to 5. The whole cache is cleared because any field may change.
     */
    public boolean merge(JSONObject json, boolean isConfusion) {
        if(json == null) {
            return false;
        } else {
            changed = true;

            try {
                clearCached();
                if(isConfusion) {
                    json = confusionToRawObject(json, false);
                }

                ensureJson();
                Iterator<String> keys = json.keySet().iterator();

                while(keys.hasNext()) {
                    String key = keys.next();
                    // The parameter shadows the field, so this.json is needed to write into the
                    // held object. Values are put by reference, not copied.
                    this.json.put(key, json.get(key));
                }

                if(observer != null) {
                    // The observer receives null as the key rather than a field name, since any
                    // number of keys may have changed.
                    observer.onChanged(null);
                }

                return true;
            } catch(JSONException ex) {
                ex.printStackTrace();
                return false;
            }
        }
    }
    @Override
    public boolean merge(ConvertibleMessage msg) {
        // Merges the message's unconfused JSONObject. A null message returns false and leaves
        // changed untouched.
        return msg == null?false:merge((JSONObject)(msg._getAsObject(false)), false);
    }

    /**
     * The cache is set before json is written, so getCouponId returns the new value without
     * converting it. A null value removes both the cache entry and the key.
     */
    public void setCouponId(String value) {
        changed = true;
        ensureJson();
        putCached("couponId", value);
        setCouponId(value, json);
        if(observer != null) {
            observer.onChanged("couponId");
        }

    }

    /**
     * The caller's array is cached as it is, while json gets its own JSONArray copy. Later edits
     * to that array show in getProductIds but not in json or toString.
     */
    public void setProductIds(String[] value) {
        changed = true;
        ensureJson();
        putCached("productIds", value);
        setProductIds(value, json);
        if(observer != null) {
            observer.onChanged("productIds");
        }

    }

    /**
     * The value is boxed for the cache, so getReducePrice returns it straight from there.
     */
    public void setReducePrice(int value) {
        changed = true;
        ensureJson();
        putCached("reducePrice", Integer.valueOf(value));
        setReducePrice(value, json);
        if(observer != null) {
            observer.onChanged("reducePrice");
        }

    }

    /**
     * No keys are renamed. The object is returned as it is, or cloned when autoCopy is set.
     */
    public JSONObject toConfusionObject(JSONObject o, boolean autoCopy) {
        if(o != null) {
            if(autoCopy) {
                o = (o).clone();
            }

            
        }

        return o;
    }

    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // A null json prints as {}. DisableCircularReferenceDetect makes fastjson write repeated
        // references in full instead of as $ref markers.
        return json == null?
                "{}": JSON.toJSONString(json, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }
    
    /**
     * 对字段进行初始化
     */
    private static void initMaps() {
		// The check and the fill both happen under the class lock, and every reader goes through
		// initMaps first. So concurrent first calls fill the maps once, and readers see them
		// complete.
		synchronized (DealCouponCheck.class){
			if(fieldTypes == null){
    			genericFieldTypes = new HashMap<String, Class<?>[]>();
            	fieldTypes = new HashMap<String, Class<?>>();
            	confusionNames = new HashMap<String, String>();
            	rawNames = new HashMap<String, String>();
            	
            	confusionNames.put("couponId","couponId");
                confusionNames.put("productIds","productIds");
                confusionNames.put("reducePrice","reducePrice");
            	
            	rawNames.put("couponId","couponId");
                rawNames.put("productIds","productIds");
                rawNames.put("reducePrice","reducePrice");
            	
            	fieldTypes.put("couponId",String.class);
            	fieldTypes.put("productIds",String[].class);
            	// reducePrice is registered as the primitive int, matching the int getter and
            	// setter.
            	fieldTypes.put("reducePrice",int.class);
            	
        	}
    	}
    }
}
