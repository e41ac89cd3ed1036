/*
 * Reads gmtCreate, nick and phone from a wrapped JSON object, caching each parsed value per
 * instance. convertFrom replaces the stored JSON from a JSONObject, another JsonConvertible or
 * text that starts with a brace, and clears the cache first. Each getter tries the cache, falls
 * back to its static parse method built on JsonConverter, and stores only non-null results. Copies
 * made by clone and by _getAsObject with cloud true use JSONObject.clone.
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

/**
 * 个人信息
 */
public class UserProfile implements JsonConvertible, RpcJsonSource {

    private static HashMap<String, Class<?>[]> argTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> jsonKeyMap = null;
    private static HashMap<String, String> fieldKeyMap = null;

    /**
     * Every getter reads from this object. It stays null until convertFrom accepts a value or
     * _getAsObject creates an empty one.
     */
    protected JSONObject json;
    protected boolean converting;
    private ConcurrentHashMap<String, Object> cache = null;


    public UserProfile() {
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public UserProfile(JSONObject obj, boolean shared, boolean cloud) {
        this();
        convertFrom(obj, shared, cloud);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * A null json passes a null value to the converter. Exceptions from conversion or the Long
     * cast are printed and turned into null.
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
     * The result is a clone exactly when cloud is true, whichever way shared points. A null json
     * is replaced by an empty object first, so later getters see a non-null json.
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

    /**
     * Returns the stored reference as is, including null.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    /**
     * Example: stored JSON with no gmtCreate makes the parse return null; nothing is cached and 0
     * is returned, and the key is parsed again on the next call.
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
     * Null values remove the key because ConcurrentHashMap cannot hold null, and no map is created
     * just to record a null.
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
     * When the flag is true the object is cloned, otherwise it is returned unchanged; a null
     * argument comes back as null.
     */
    public JSONObject duplicateJson(JSONObject json, boolean shared) {
        if (json != null)
            return shared ? json.clone() : json;
        return json;
    }

    /**
     * Returns a cached non-null nick directly; a null parse is returned without caching.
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

    /**
     * Uses the same lookup as getNick for the phone key.
     */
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

    @Override
    public Object clone() {
        // The copy is built with shared false and cloud true, so it holds a clone of json and does
        // not share the cache.
        return new UserProfile(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object value, boolean shared) {
        return convertFrom(value, shared, false);
    }

    /**
     * Returns true only when one of the three accepted forms is matched, and json is replaced only
     * in those cases.
     */
    @Override
    public boolean convertFrom(Object value, boolean shared, boolean cloud) {
        if (value == null) {
            return false;
        }
        converting = false;
        if (value instanceof JSONObject) {
            // Runs before json is swapped so that values parsed from the old object are not served
            // afterwards.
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
            this.json = ((JSONObject) ((JsonConvertible) value)._getAsObject(false, cloud));
            return true;
        }
        // Text with leading whitespace or any other first character fails this check and is
        // rejected.
        if ((value instanceof String) && (((String) value).startsWith("{"))) {
            clearCache();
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

    /**
     * Empties the map but keeps it allocated; if no map exists yet there is nothing to clear.
     */
    protected void clearCache() {
        if (cache != null)
            cache.clear();
    }

    /**
     * Circular reference detection is disabled, so an object reached twice is written twice
     * instead of as a $ref marker.
     */
    @Override
    public String toString() {
        if (this.json == null)
            return "{}";
        return JSON.toJSONString(this.json, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }

}
