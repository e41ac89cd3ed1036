/*
 * Holds two lists of delivery slots, today's and tomorrow's, each converted from the wrapped
 * JSONObject into a DeliveryInfo array. The getters memoise those arrays per instance, so repeated
 * calls return the same array and the same DeliveryInfo objects until convertFrom loads a new
 * document. Loading, export, cloning and cache handling follow the same rules as in DeliveryInfo.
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

public class DeliverySchedule implements JsonConvertible, RpcJsonSource {
    private static HashMap<String,Class<?>[]> classArrayCache = null;
    private static HashMap<String,Class<?>> classCache = null;
    private static HashMap<String,String> stringCache = null;
    private static HashMap<String,String> aliasCache = null;
    
    protected JSONObject json;
    protected boolean dirty;
    /**
     * Holds the converted arrays keyed by JSON field name; putCached creates it on the first
     * non-null value.
     */
    private ConcurrentHashMap<String,Object> cache = null;
    
    public DeliverySchedule() {
        // reference to Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }
    
    /**
     * @param json
     * @param via_helper
     * @param clone
     */
    public DeliverySchedule(JSONObject json, boolean via_helper, boolean clone) {
        this();
        this.convertFrom(json, via_helper, clone);
        Class<Hack> hackClass = Hack.class;
    }

    // Field values read from the json are memoised in the cache by key.
    public DeliveryInfo[] getTodayDeliverTime(){
        // With no document there is nothing to convert, so the getter returns null without
        // touching the cache.
        if(this.json==null) {
            return null;
        }
        // The cached array is returned as it is, so a caller that changes its slots or elements
        // changes what later calls see until the next load.
        DeliveryInfo[] val = (DeliveryInfo[])this.getCached("todayDeliverTime");
        if(val==null) {
            // Conversion runs once per load when it yields an array; a null result is not cached
            // and is tried again on each call.
            val = getTodayDeliverTime(this.json);
            this.putCached("todayDeliverTime", val);
        }
        return val;
    }
    public DeliveryInfo[] getTomorrowDeliverTime(){
        if(this.json==null) {
            return null;
        }
        DeliveryInfo[] val = (DeliveryInfo[])this.getCached("tomorrowDeliverTime");
        if(val==null) {
            val = getTomorrowDeliverTime(this.json);
            this.putCached("tomorrowDeliverTime", val);
        }
        return val;
    }

    public static DeliveryInfo[] getTomorrowDeliverTime(JSONObject json) {
        DeliveryInfo[] val = null;
        try {
            // JsonConverter builds the DeliveryInfo array from the "tomorrowDeliverTime" value; a
            // failure prints a stack trace and returns null instead of throwing.
            val = (com.prilerio.xmlife.dto.deal.DeliveryInfo[])JsonConverter.convert(json==null?null:json.get("tomorrowDeliverTime"), com.prilerio.xmlife.dto.deal.DeliveryInfo[].class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public static DeliveryInfo[] getTodayDeliverTime(JSONObject json) {
        DeliveryInfo[] val = null;
        try {
            // The same conversion is applied to "todayDeliverTime"; a null json or an absent key
            // passes null into the converter.
            val = (com.prilerio.xmlife.dto.deal.DeliveryInfo[])JsonConverter.convert(json==null?null:json.get("todayDeliverTime"), com.prilerio.xmlife.dto.deal.DeliveryInfo[].class, null, 0, false);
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
        // An empty JSONObject is created and kept when there is no document, so the result is
        // never null.
        if(this.json==null) {
            this.ensureJson();
            return clone?this.json.clone():this.json;
        }
        if(!with_default_value) {
            return clone?this.json.clone():this.json;
        }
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
        // A null result means either no map yet or no stored array for that key.
        return (cache == null) ? null : cache.get(key);
    }

    /**
     * @param key
     * @param val
     */
    protected void putCached(String key, Object val) {
        if (cache == null) {
            if (val == null) {
                return;
            }
            cache = new ConcurrentHashMap<String,Object>();
        }

        // A null value removes the key, because ConcurrentHashMap cannot hold nulls.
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
        // The clone shares no JSONObject with this instance, and it rebuilds its arrays on first
        // access.
        return new DeliverySchedule(this.json, false, true);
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
        // The flag is reset before the type checks, even when no supported input type matches.
        this.dirty = false;
        if(obj instanceof JSONObject) {
            // Cached arrays are dropped before the new document is taken, so no array from the old
            // document is returned afterwards.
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
        // Strings must begin with "{"; other text returns false after dirty was already reset.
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
        // A missing document prints as "{}" instead of "null".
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

    /**
     * The same as cloneIfNeeded; the via_helper branches of convertFrom use it.
     */
    public JSONObject cloneIfNeeded2(JSONObject src, boolean clone) {
        if (src == null) {
            return null;
        }
        return clone ? src.clone() : src;
    }


}
