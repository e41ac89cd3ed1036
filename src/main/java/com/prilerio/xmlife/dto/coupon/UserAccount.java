/*
 * Wraps a JSON object carrying gmtCreate, nick and phone, and reads each lazily through a getter
 * backed by a per-instance cache. convertFrom, from the constructor or a direct call, clears the
 * cache and stores one of three things: a JSONObject, parsed text starting with a brace, or
 * another JsonConvertible's JSON. On a cache miss each getter calls its static parse method, which
 * converts the raw value with JsonConverter, and keeps any non-null result. _getAsObject,
 * _getRpcJSONObject and toString expose the stored JSON or a copy of it.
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

public class UserAccount implements JsonConvertible, RpcJsonSource {

    private static HashMap<String, Class<?>[]> argTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> jsonKeyMap = null;
    private static HashMap<String, String> fieldKeyMap = null;

    protected JSONObject json;
    protected boolean converting;
    /**
     * The map is created only when a first non-null value is stored, and it holds parsed values
     * under their JSON keys.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    public UserAccount() {
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The result of convertFrom is ignored, so for a null obj json stays null and the getters
     * return 0 or null.
     */
    public UserAccount(JSONObject obj, boolean shared, boolean cloud) {
        this();
        convertFrom(obj, shared, cloud);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Any exception, including a failed cast to Long, is printed and yields null, which
     * getGmtCreate turns into 0.
     */
    public static Long parseGmtCreate(JSONObject json) {
        Object value;
        try {
            value = (json == null) ? null : json
                    .get("gmtCreate");
            return (Long) JsonConverter.convert(value, Long.class, null, 0,
                    false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String parseNick(JSONObject json) {
        Object value;
        try {
            value = (json == null) ? null : json
                    .get("nick");
            return (String) JsonConverter.convert(value, String.class, null, 0,
                    false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String parsePhone(JSONObject json) {
        Object value;
        try {
            value = (json == null) ? null : json
                    .get("phone");
            return (String) JsonConverter.convert(value, String.class, null, 0,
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
     * Both the shared and non-shared routes clone exactly when cloud is true. A missing json is
     * first set to a new empty object on this instance.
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
     * Example: a gmtCreate parsed as 1000 is cached and returned on later calls. A missing or
     * unconvertible value returns 0, is not cached and is parsed again next time, so it looks the
     * same as a stored 0.
     */
    public long getGmtCreate() {
        if (json == null)
            return 0;
        Long longObj = (Long) getCachedField("gmtCreate");
        if (longObj != null)
            return longObj.longValue();
        longObj = parseGmtCreate(json);
        setCachedField("gmtCreate", longObj);
        if (longObj == null)
            return 0;
        return longObj.longValue();
    }

    /**
     * The second flag decides the copy: true gives JSONObject.clone and false the same object;
     * null passes through.
     */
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
     * Removes the key for a null value because ConcurrentHashMap accepts no nulls; a null value
     * with no map yet does nothing.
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

    public JSONObject duplicateJson(JSONObject json, boolean shared) {
        if (json != null)
            return shared ? json.clone() : json;
        return json;
    }

    /**
     * A missing nick returns null and is looked up again on the next call, since null is never
     * cached.
     */
    public String getNick() {
        if (json == null)
            return null;
        String strObj = (String) getCachedField("nick");
        if (strObj == null) {
            strObj = parseNick(json);
            setCachedField("nick", strObj);
            if (strObj == null)
                return null;
        }
        return strObj;
    }

    public String getPhone() {
        if (json == null)
            return null;
        String strObj = (String) getCachedField("phone");
        if (strObj == null) {
            strObj = parsePhone(json);
            setCachedField("phone", strObj);
            if (strObj == null)
                return null;
        }
        return strObj;
    }

    /**
     * Passes shared false and cloud true, so the new instance holds a clone of json with a fresh
     * cache; a null json leaves the copy with null json.
     */
    @Override
    public Object clone() {
        return new UserAccount(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object value, boolean shared) {
        return convertFrom(value, shared, false);
    }

    /**
     * Null returns false with json and cache untouched, and so does any value that is not a
     * JSONObject, a JsonConvertible or text starting with a brace.
     */
    @Override
    public boolean convertFrom(Object value, boolean shared, boolean cloud) {
        if (value == null) {
            return false;
        }
        converting = false;
        if (value instanceof JSONObject) {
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
            // The other object's _getAsObject is asked with shared false, and its result must be a
            // JSONObject or the cast throws after the cache was cleared.
            this.json = ((JSONObject) ((JsonConvertible) value)._getAsObject(false, cloud));
            return true;
        }
        if ((value instanceof String) && (((String) value).startsWith("{"))) {
            clearCache();
            // Parse exceptions reach the caller after the cache was cleared, leaving json
            // unchanged.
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

    protected void ensureJson() {
        if (this.json == null)
            this.json = new JSONObject();
    }

    protected void clearCache() {
        if (cache != null)
            cache.clear();
    }

    /**
     * A null json prints as an empty object literal; otherwise repeated references are written out
     * in full because circular reference detection is disabled.
     */
    @Override
    public String toString() {
        if (this.json == null)
            return "{}";
        return JSON.toJSONString(this.json, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }

}
