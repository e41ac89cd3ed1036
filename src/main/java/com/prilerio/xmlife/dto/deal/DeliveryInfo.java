/*
 * Exposes the fields of one delivery slot, read from a wrapped JSONObject: available, deliverTime,
 * deliverTimeStr, extraFeeForOneHour and isBusy. Each instance getter reads through a per-instance
 * memo map. On a miss it calls the matching static extractor, which converts the raw value with
 * JsonConverter and yields null on any exception, then stores the result with putCached.
 * convertFrom replaces the document and clears the memo. A value that was already memoised is not
 * read again from the JSONObject until the next load, even if the shared document changes.
 */
package com.prilerio.xmlife.dto.deal;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class DeliveryInfo implements JsonConvertible, RpcJsonSource {
    private static HashMap<String,Class<?>[]> classArrayCache = null;
    private static HashMap<String,Class<?>> classCache = null;
    private static HashMap<String,String> stringCache = null;
    private static HashMap<String,String> aliasCache = null;
    
    protected JSONObject json;
    protected boolean dirty;
    /**
     * Created by putCached on the first non-null value; its keys are the JSON field names.
     */
    private ConcurrentHashMap<String,Object> cache = null;
    
    public DeliveryInfo() {
        // reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }
    
    /**
     * @param json
     * @param via_helper
     * @param clone
     */
    public DeliveryInfo(JSONObject json, boolean via_helper, boolean clone) {
        this();
        this.convertFrom(json, via_helper, clone);
        Class<Hack> hackClass = Hack.class;
    }
    
    // Field values read from the json are memoised in the cache by key.
    public boolean isAvailable() {
        // With no document the getter skips the cache and returns the primitive default, false.
        if(this.json==null) {
            return false;
        }
        Boolean cached = (Boolean)this.getCached("available");
        // A memoised Boolean is returned even when it is false, so only a missing or unconvertible
        // field is read again on each call.
        if(cached!=null) {
            return cached;
        }
        Boolean val = getAvailable(this.json);
        // A null conversion result is not stored, because putCached removes the key instead.
        this.putCached("available", val);
        return val!=null?val:false;
    }
    public long getDeliverTime(){
        if(this.json==null) {
            return 0L;
        }
        // An absent or unconvertible deliverTime returns 0L on every call, and since null is never
        // cached the extractor runs each time.
        Long cached = (Long)this.getCached("deliverTime");
        if(cached!=null) {
            return cached;
        }
        Long val = getDeliverTime(this.json);
        this.putCached("deliverTime", val);
        return val==null?0L:val;
    }
    public String getDeliverTimeStr(){
        if(this.json==null) {
            return null;
        }
        String val = (String)this.getCached("deliverTimeStr");
        // For object-typed getters a cached null and a miss look the same, so a missing field is
        // looked up again on every call.
        if(val==null) {
            val = getDeliverTimeStr(this.json);
            this.putCached("deliverTimeStr", val);
        }
        return val;
    }
    public Integer getExtraFeeForOneHour(){
        if(this.json==null) {
            return null;
        }
        Integer val = (Integer)this.getCached("extraFeeForOneHour");
        // Returns null, not 0, when the field is absent or fails to convert, so callers can tell
        // an absent fee from a zero one.
        if(val==null) {
            val = getExtraFeeForOneHour(this.json);
            this.putCached("extraFeeForOneHour", val);
        }
        return val;
    }
    public boolean isBusy(){
        if(this.json==null) {
            return false;
        }
        // The cache key is the JSON key "isBusy", not the getter name.
        Boolean cached = (Boolean)this.getCached("isBusy");
        if(cached!=null) {
            return cached;
        }
        Boolean val = getBusy(this.json);
        this.putCached("isBusy", val);
        return val!=null?val:false;
    }

    public static String getDeliverTimeStr(JSONObject json) {
        String val = null;
        try {
            // A null json is passed to the converter as a null value instead of being
            // dereferenced; any exception is printed and swallowed, and the method returns null.
            val = (java.lang.String)JsonConverter.convert(json==null?null:json.get("deliverTimeStr"), java.lang.String.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return val;
    }
    public static Long getDeliverTime(JSONObject json) {
        Long val = null;
        try {
            val = (java.lang.Long)JsonConverter.convert(json==null?null:json.get("deliverTime"), java.lang.Long.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return val;
    }
        public static Integer getExtraFeeForOneHour(JSONObject json) {
        Integer val = null;
        try {
            // Same pattern as the other extractors: a conversion failure gives null rather than an
            // exception.
            val = (java.lang.Integer)JsonConverter.convert(json==null?null:json.get("extraFeeForOneHour"), java.lang.Integer.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return val;
    }

        public static Boolean getAvailable(JSONObject json) {
        Boolean val = null;
        try {
            val = (java.lang.Boolean)JsonConverter.convert(json==null?null:json.get("available"), java.lang.Boolean.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return val;
    }
     public static Boolean getBusy(JSONObject json) {
        Boolean val = null;
        try {
            // Reads the "isBusy" key, which getBusy's name does not mirror.
            val = (java.lang.Boolean)JsonConverter.convert(json==null?null:json.get("isBusy"), java.lang.Boolean.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /* (non-Javadoc)
     * @see com.prilerio.generic.convert.JsonConvertible#_getAsObject(boolean)
     */
    @Override
    public Object _getAsObject(boolean with_default_value) {
        return this._getAsObject(with_default_value, false);
    }
    
    /* (non-Javadoc)
     * @see com.prilerio.generic.convert.JsonConvertible#_getAsObject(boolean, boolean)
     */
    @Override
    public Object _getAsObject(boolean with_default_value, boolean clone) {
        // A missing document is replaced by an empty one that stays in this instance, so the
        // result is never null.
        if(this.json==null) {
            this.ensureJson();
            return clone?this.json.clone():this.json;
        }
        if(!with_default_value) {
            return clone?this.json.clone():this.json;
        }
        // json is non-null here, so this returns the json itself, or a copy when clone is true,
        // just like the branch above.
        return cloneIfNeeded(this.json, clone);
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    /**
     * @param src
     * @param clone
     * @return JSONObject
     */
    public JSONObject cloneIfNeeded(JSONObject src, boolean clone) {
        if (src == null) {
            return null;
        }
        return clone ? src.clone() : src;
    }

    /**
     * @param key
     * @return Object
     */
    protected Object getCached(String key) {
        // Returns null both when no map exists yet and when the key was never stored.
        return (cache == null) ? null : cache.get(key);
    }

    /**
     * @param key
     * @param val
     */
    protected void putCached(String key, Object val) {
        if (cache == null) {
            // Storing null with no map returns early, so no map is allocated just to record an
            // absent value.
            if (val == null) {
                return;
            }
            cache = new ConcurrentHashMap<String,Object>();
        }

        // ConcurrentHashMap rejects null values, so a null clears any earlier entry instead of
        // being put.
        if (val != null) {
            cache.put(key, val);
        } else {
            cache.remove(key);
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        // The clone gets its own copy of the document and starts with an empty memo.
        return new DeliveryInfo(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object obj, boolean via_helper) {
        return this.convertFrom(obj, via_helper, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean via_helper, boolean clone) {
        if(obj==null) {
            return false;
        }
        // dirty is cleared even when the input type is unsupported and the method returns false.
        this.dirty = false;
        if(obj instanceof JSONObject) {
            // The memo is cleared before the new document is set, so no value from the old
            // document survives the load.
            this.clearCache();
            JSONObject jsonObject = (JSONObject)obj;
            if(via_helper) {
                this.json = this.cloneIfNeeded2(jsonObject, clone);
            }
            else {
                this.json = clone?jsonObject.clone():jsonObject;
            }
            return true;
        }
        if(obj instanceof JsonConvertible) {
            this.clearCache();
            this.json = (JSONObject)((JsonConvertible)obj)._getAsObject(false, clone);
            return true;
        }
        // Only text starting with "{" is parsed; parseObject throws on malformed input after the
        // cache has already been cleared.
        if((obj instanceof String) && ((String)obj).startsWith("{")) {
            this.clearCache();
            JSONObject jsonObject = JSONObject.parseObject((String)obj);
            if(via_helper) {
                this.json = this.cloneIfNeeded2(jsonObject, clone);
            }
            else {
                this.json = clone?jsonObject.clone():jsonObject;
            }
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // An instance with no document prints as an empty object; repeated sub-objects are written
        // in full.
        return this.json==null?"{}":JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
    }

    protected void ensureJson() {
        if(this.json==null) {
            this.json = new JSONObject();
        }
    }

    protected void clearCache() {
        if(this.cache!=null) {
            this.cache.clear();
        }
    }

    public JSONObject cloneIfNeeded2(JSONObject src, boolean clone) {
        if (src == null) {
            return null;
        }
        return clone ? src.clone() : src;
    }


}
