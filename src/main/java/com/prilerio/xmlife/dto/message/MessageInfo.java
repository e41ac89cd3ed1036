package com.prilerio.xmlife.dto.message;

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
 * Message object backed by a JSONObject; content and imgId are read from it on demand and cached
 * per instance.
 */
public class MessageInfo implements JsonConvertible, RpcJsonSource {

    /**
     * Shared with whoever passed it in unless convertFrom was asked to clone.
     */
    protected JSONObject json;
    protected boolean converted;

    /**
     * Null until a non-null value is cached; cleared whenever convertFrom accepts new input.
     */
    private ConcurrentHashMap<java.lang.String,java.lang.Object> cache;

    private static HashMap<String, Class<?>[]> paramTypes = null;
    private static HashMap<String, Class<?>> fieldClasses = null;
    private static HashMap<String, String> stringTypes = null;
    private static HashMap<String, String> stringValues = null;

    public MessageInfo() {
        this.cache = null;
        Class<Hack> hackClass = Hack.class;
    }

    public MessageInfo(JSONObject jsonObject, boolean confusion, boolean copy) {
        this();
        convertFrom(jsonObject, confusion, copy);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Return field content value, cached after the first read.
     */
    public String getContent() {
        if (this.json == null) {
            return null;
        }
        // Absent fields are never cached, so a missing content is converted again on every call.
        String str = (String)getCached("content");
        if (str != null) {
            return str;
        }
        str = getContent(this.json);
        putCached("content", str);
        return str;
    }

    /**
     * Read field content from the given JSONObject.
     */
    public static String getContent(JSONObject json) {
        String result = null;
        try {
          Object val = null;
          if (json != null) {
            val = json.get("content");
          }
          // Any exception from the conversion is printed and null is returned.
          result = (String)JsonConverter.convert(val, String.class, null, 0, false);
          return result;
     }catch (Exception e) {
          e.printStackTrace();
      }
    return result;
    }

    /**
     * Return field imgId value, cached after the first read.
     */
    public String getImgId() {
        if (this.json == null) {
            return null;
        }
        String str = (String)getCached("imgId");
        if (str != null) {
            return str;
        }
        str = getImgId(this.json);
        putCached("imgId", str);
        return str;
    }

    /**
     * Read field imgId from the given JSONObject.
     */
    public static String getImgId(JSONObject json) {
        String result = null;
        try {
          Object val = null;
          if (json != null) {
            val = json.get("imgId");
          }
          result = (String)JsonConverter.convert(val, String.class, null, 0, false);
          return result;
     }catch (Exception e) {
          e.printStackTrace();
      }
    return result;
    }

    /**
     * This object has no default field, so this is always null.
     */
    public String _getDefalutField() {
        return null;
    }

    /**
     * get the internal json object for rpc invocation .
     */
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    protected Object getCached(String key) {
        return this.cache == null ? null : this.cache.get(key);
    }

    /**
     * Return this object's json representation, creating an empty one if none is present.
     */
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    /**
     * Return this object's json representation, creating an empty one if none is present,
     * cloned if requested.
     */
    public Object _getAsObject(boolean confusion, boolean copy) {
        // Creates and keeps an empty object, so a later getter or caller sees the same instance.
        if (this.json == null) {
            ensureJson();
            return copy ? this.json.clone() : this.json;
        }
        if (confusion) {
            return cloneJson(this.json, copy);
        }
        return copy ? this.json.clone() : this.json;
    }

    /**
     * Convert a {JSONObject}, a json {String}, or a {JsonConvertible} object to this class, return
     * false if the input is null or of another type.
     */
    public boolean convertFrom(Object obj, boolean confusion) {
        return convertFrom(obj, confusion, false);
    }

    /**
     * Convert a {JSONObject}, a json {String}, or a {JsonConvertible} object to this class, return
     * false if the input is null or of another type.
     */
    public boolean convertFrom(Object obj, boolean confusion, boolean copy) {
        if (obj == null) {
            return false;
        }
        // Cleared even when the input is then rejected by type.
        this.converted = false;
        if ((obj instanceof JSONObject)) {
            // Emptied before json changes so no stale field value survives the swap.
            clearCache();
            JSONObject jsonObject = (JSONObject)obj;
            if (confusion) {
                this.json = cloneJsonOrSelf(jsonObject, copy);
            }
            else {
                this.json = (copy ? jsonObject.clone() : jsonObject);
            }
            return true;
        }
        if ((obj instanceof JsonConvertible)) {
            clearCache();
            // Without the clone flag this instance and the source share one JSONObject.
            this.json =
                    ((JSONObject)((JsonConvertible)obj)._getAsObject(false, copy));
            return true;
        }
        // Requires '{' as the first character; a malformed string makes parseObject throw after
        // clearCache, with json left unchanged.
        if (((obj instanceof String)) && (((String)obj).startsWith("{"))) {
            clearCache();
            String str = (String)obj;
            JSONObject jsonObject = JSONObject.parseObject(str);
            if (confusion) {
                this.json = cloneJsonOrSelf(jsonObject, copy);
            }
            else {
                this.json = (copy ? jsonObject.clone() : jsonObject);
            }
            return true;
        }
        return false;
    }

    protected void putCached(String key, Object value) {
        // No map is allocated for a null value, and storing null later drops the key instead of
        // caching it.
        if (this.cache == null) {
            if (value != null)
                this.cache = new ConcurrentHashMap();
            else
                return;
        }
        if (value != null)
            this.cache.put(key, value);
        else
            this.cache.remove(key);
    }

    protected void clearCache() {
        if (this.cache != null)
            this.cache.clear();
    }

    /**
     * return a clone of this object
     */
    @Override
    public Object clone() {
        // The copy holds its own top-level JSONObject and starts with an empty cache.
        return new MessageInfo(this.json, false, true);
    }

    /**
     * Return a clone of the given json if requested, else the json itself.
     */
    public JSONObject cloneJson(JSONObject jsonObject, boolean copy) {
        if (jsonObject == null)
            return jsonObject;
        return copy ? jsonObject.clone() : jsonObject;
    }

    /**
     * Return a clone of the given json if requested, else the json itself.
     */
    public JSONObject cloneJsonOrSelf(JSONObject jsonObject, boolean copy) {
        if (jsonObject == null)
            return jsonObject;
        return copy ? jsonObject.clone() : jsonObject;
    }

    /**
     * Represent this bean as a json string.
     */
    @Override
    public String toString() {
        if (this.json == null)
            return "{}";
        // Writes repeated objects in full rather than as "$ref" references.
        return JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
    }

    protected void ensureJson() {
        if (this.json == null)
            this.json = new JSONObject();
    }
}
