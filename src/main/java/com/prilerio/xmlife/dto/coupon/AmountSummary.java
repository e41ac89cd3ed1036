/*
 * Holds a JSON object with two integer amounts, accepted and unaccepted, and reads them lazily.
 * convertFrom, called by the constructor or directly, clears the cache and stores one of three
 * things: a JSONObject, parsed text that starts with a brace (each cloned when cloud is true), or
 * the JSON another JsonConvertible returns. Each getter checks the per-instance cache first, then
 * calls the matching static parse method and caches a non-null result. _getAsObject and toString
 * hand the stored JSON, or a clone of it, back out.
 */
package com.prilerio.xmlife.dto.coupon;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class AmountSummary implements JsonConvertible, RpcJsonSource {

    private static HashMap<String, Class<?>[]> argTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> jsonKeyMap = null;
    private static HashMap<String, String> fieldKeyMap = null;

    protected JSONObject json;
    protected boolean converting;
    /**
     * Parsed values keyed by JSON key; the map is allocated on the first non-null value and
     * cleared whenever json is replaced.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    public AmountSummary() {
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public AmountSummary(JSONObject obj, boolean shared, boolean cloud) {
        this();
        convertFrom(obj, shared, cloud);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * A null json gives the converter a null value; any exception from the conversion or the
     * Integer cast is printed and yields null.
     */
    public static Integer parseAcceptedAmount(JSONObject json) {
        Object value;
        try {
            value = (json == null) ? null : json
                    .get("acceptedAmount");
            return (Integer) JsonConverter.convert(value, Integer.class, null, 0,
                    false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static Integer parseUnAcceptAmount(JSONObject json) {
        Object value;
        try {
            value = (json == null) ? null : json
                    .get("unAcceptAmount");
            return (Integer) JsonConverter.convert(value, Integer.class, null, 0,
                    false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public Object _getAsObject(boolean shared) {
        return _getAsObject(shared, false);
    }

    /**
     * In every branch the result is a JSONObject.clone copy exactly when cloud is true, and the
     * stored object otherwise. A null json is first replaced by an empty one, so this call can
     * change the instance.
     */
    @Override
    public Object _getAsObject(boolean shared, boolean cloud) {
        if (json == null) {
            ensureJson();
            return cloud ? json.clone() : json;
        }
        if (shared) {
            return cloneJsonObject(json, cloud);
        }
        return cloud ? json.clone() : json;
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
     * Example: with no usable acceptedAmount the parse returns null, nothing is cached and 0 is
     * returned, so the next call parses again. A parsed 5 is cached and returned on later calls
     * without reparsing.
     */
    public int getAcceptedAmount() {
        if (json == null)
            return 0;
        Integer longObj = (Integer) getCachedField("acceptedAmount");
        if (longObj != null)
            return longObj.intValue();
        longObj = parseAcceptedAmount(json);
        setCachedField("acceptedAmount", longObj);
        if (longObj == null)
            return 0;
        return longObj.intValue();
    }

    public JSONObject cloneJsonObject(JSONObject json, boolean shared) {
        if (json != null)
            return shared ? json.clone() : json;
        return json;
    }

    protected Object getCachedField(String key) {
        if (cache == null) {
            return null;
        }
        return cache.get(key);
    }

    /**
     * Nulls are removed rather than stored because ConcurrentHashMap rejects null values; the map
     * is only allocated for a non-null value.
     */
    protected void setCachedField(String key, Object value) {
        if (cache == null) {
            if (value == null) {
                return;
            }
            cache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null) {
            cache.put(key, value);
        } else {
            cache.remove(key);
        }
    }

    /**
     * Follows the same cache-then-parse path as getAcceptedAmount for the unAcceptAmount key,
     * returning 0 for a missing json or a null parse.
     */
    public int getUnAcceptAmount() {
        if (json == null)
            return 0;
        Integer longObj = (Integer) getCachedField("unAcceptAmount");
        if (longObj != null)
            return longObj.intValue();
        longObj = parseUnAcceptAmount(json);
        setCachedField("unAcceptAmount", longObj);
        if (longObj == null)
            return 0;
        return longObj.intValue();
    }

    public JSONObject duplicateJson(JSONObject json, boolean shared) {
        if (json != null)
            return shared ? json.clone() : json;
        return json;
    }

    protected void ensureJson() {
        if (this.json == null)
            this.json = new JSONObject();
    }

    /**
     * The copy gets a clone of json and an empty cache. When json is null, convertFrom rejects it
     * and the copy keeps null json.
     */
    @Override
    public Object clone() {
        return new AmountSummary(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object value, boolean shared) {
        return convertFrom(value, shared, false);
    }

    /**
     * A null value returns false and leaves json and the cache untouched; unmatched types,
     * including text not starting with a brace, also return false.
     */
    @Override
    public boolean convertFrom(Object value, boolean shared, boolean cloud) {
        if (value == null) {
            return false;
        }
        converting = false;
        if (value instanceof JSONObject) {
            // Cleared first so that amounts cached from the previous object are not returned for
            // the new one.
            clearCache();
            JSONObject obj = (JSONObject) value;
            if (shared) {
                this.json = duplicateJson(obj, cloud);
            } else {
                this.json = (cloud ? obj.clone() : obj);
            }
            return true;
        }
        if (value instanceof JsonConvertible) {
            clearCache();
            // The cast requires the other object's _getAsObject to return a JSONObject; otherwise
            // a ClassCastException is thrown after the cache was cleared.
            this.json = ((JSONObject) ((JsonConvertible) value)._getAsObject(false, cloud));
            return true;
        }
        if ((value instanceof String) && (((String) value).startsWith("{"))) {
            clearCache();
            // A parse exception propagates after the cache was cleared, leaving json unchanged.
            JSONObject obj = JSONObject.parseObject((String) value);
            if (shared) {
                this.json = duplicateJson(obj, cloud);
            } else {
                this.json = (cloud ? obj.clone() : obj);
            }
            return true;
        }
        return false;
    }

    protected void clearCache() {
        if (cache != null)
            cache.clear();
    }

    /**
     * Circular reference detection is off, so repeated objects are written in full instead of as
     * $ref references.
     */
    @Override
    public String toString() {
        if (this.json == null)
            return "{}";
        return JSON.toJSONString(this.json, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }

}
