package com.prilerio.xmlife.dto.address;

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
 * Wraps a JSONObject and reads each field from it on demand, keeping converted values in a
 * per-instance cache keyed by field name.
 */
public class ShopperInfo implements JsonConvertible, RpcJsonSource {

    /**
     * Backing store for all getters; when convertFrom is given a JSONObject without the clone
     * flag, this is the caller's own object, so edits on either side show through.
     */
    protected JSONObject json;
    protected boolean converted;

    /**
     * Stays null until the first non-null value is cached; every accepted convertFrom clears it.
     */
    private ConcurrentHashMap<java.lang.String,java.lang.Object> cache;

    private static HashMap<String, Class<?>[]> paramTypes = null;
    private static HashMap<String, Class<?>> fieldClasses = null;
    private static HashMap<String, String> stringTypes = null;
    private static HashMap<String, String> stringValues = null;

    public ShopperInfo() {
        this.cache = null;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The result of convertFrom is ignored; a null json leaves an instance whose getters return
     * null or 0.
     */
    public ShopperInfo(JSONObject jsonObject, boolean confusion, boolean copy) {
        this();
        convertFrom(jsonObject, confusion, copy);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Return field assignShopperTime value, cached after the first read, 0 if absent.
     */
    public long getAssignShopperTime() {
        if (this.json == null) {
            return 0L;
        }
        // A null here means either not read yet or absent from json; absent fields are never
        // stored, so they are converted again on every call.
        Long assignShopperTime = (Long)getCached("assignShopperTime");
        if (assignShopperTime != null)
            return assignShopperTime.longValue();
        assignShopperTime = getAssignShopperTime(this.json);
        putCached("assignShopperTime", assignShopperTime);
        // A missing or unconvertible value and an explicit 0 both come back as 0.
        return assignShopperTime == null ? 0L : assignShopperTime.longValue();
    }

    /**
     * Read field assignShopperTime from the given JSONObject.
     */
    public static Long getAssignShopperTime(JSONObject json) {
        Long result = null;
        try {
          Object val = null;
          if (json != null) {
            val = json.get("assignShopperTime");
          }
          // Conversion errors are printed and swallowed, so callers see null instead of an
          // exception.
          result = (Long)JsonConverter.convert(val, Long.class, null, 0, false);
          return result;
     }catch (Exception e) {
          e.printStackTrace();
      }
    return result;
    }

    /**
     * Return field avatar value, cached after the first read.
     */
    public String getAvatar() {
        if (this.json == null) {
            return null;
        }
        String str = (String)getCached("avatar");
        // Null marks a miss, so an avatar missing from json is looked up again each time.
        if (str != null) {
            return str;
        }
        str = getAvatar(this.json);
        putCached("avatar", str);
        return str;
    }

    /**
     * Read field avatar from the given JSONObject.
     */
    public static String getAvatar(JSONObject json) {
        String result = null;
        try {
          Object val = null;
          if (json != null) {
            val = json.get("avatar");
          }
          result = (String)JsonConverter.convert(val, String.class, null, 0, false);
          return result;
     }catch (Exception e) {
          e.printStackTrace();
      }
    return result;
    }

    /**
     * Return field name value, cached after the first read.
     */
    public String getName() {
        if (this.json == null) {
            return null;
        }
        String str = (String)getCached("name");
        if (str != null) {
            return str;
        }
        str = getName(this.json);
        putCached("name", str);
        return str;
    }

    /**
     * Read field name from the given JSONObject.
     */
    public static String getName(JSONObject json) {
        String result = null;
        try {
          Object val = null;
          if (json != null) {
            val = json.get("name");
          }
          result = (String)JsonConverter.convert(val, String.class, null, 0, false);
          return result;
     }catch (Exception e) {
          e.printStackTrace();
      }
    return result;
    }

    /**
     * Return field phone value, cached after the first read.
     */
    public String getPhone() {
        if (this.json == null) {
            return null;
        }
        String str = (String)getCached("phone");
        if (str != null) {
            return str;
        }
        str = getPhone(this.json);
        putCached("phone", str);
        return str;
    }

    /**
     * Read field phone from the given JSONObject.
     */
    public static String getPhone(JSONObject json) {
        String result = null;
        try {
          Object val = null;
          if (json != null) {
            val = json.get("phone");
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
        // Stores the new empty object, so later getters and callers share it instead of getting a
        // fresh one per call.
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
        // Reset before the type checks, so rejected input also clears this flag while json stays
        // as it was.
        this.converted = false;
        if ((obj instanceof JSONObject)) {
            // Cleared before json is replaced so getters cannot return values read from the
            // previous object.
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
            // Without the clone flag both objects end up sharing one JSONObject.
            this.json =
                    ((JSONObject)((JsonConvertible)obj)._getAsObject(false, copy));
            return true;
        }
        // Only text whose first character is '{' is parsed; leading whitespace or an array string
        // returns false. A parse failure throws after the cache was already cleared, leaving the
        // old json in place.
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
        if (this.cache == null) {
            // The map is created only when there is something to store.
            if (value != null)
                this.cache = new ConcurrentHashMap();
            else
                return;
        }
        // Storing null removes the key, so a later getCached reports a miss and the field is read
        // again.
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
        // The copy gets its own top-level JSONObject and an empty cache; a null json yields a copy
        // whose json is also null.
        return new ShopperInfo(this.json, false, true);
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
        // Returns "{}" without creating a backing object.
        if (this.json == null)
            return "{}";
        // Repeated objects are written out in full instead of as fastjson "$ref" references.
        return JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
    }

    protected void ensureJson() {
        if (this.json == null)
            this.json = new JSONObject();
    }
}
