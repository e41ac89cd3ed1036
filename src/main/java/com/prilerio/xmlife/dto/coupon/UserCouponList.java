/*
 * Wraps the JSON object of a user's coupon list and reads its fields through getters that parse on
 * first use and cache the result, the same way CouponTemplate does. The list field is converted
 * with CouponTemplate passed as its element type. convertFrom installs the json and clears the
 * cache. Static key and type maps are filled once, on the first lookupTypes call.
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
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class UserCouponList implements JsonConvertible,RpcJsonSource{
    /**
     * Holds only the element type of userCouponVOList once initMaps runs.
     */
    private static HashMap<String,Class<?>[]> elementTypes=null;
    /**
     * Returns null on a null parent or any exception, which is printed; isShowHistory turns that
     * null into false.
     */
    public static Boolean parseShowHistory(JSONObject parent) {
        Boolean v = null;
        try {
            Object obj = null == parent ? null : parent.get("showHistory");
            v = (Boolean) JsonConverter.convert(obj, Boolean.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Calls initMaps before reading, since elementTypes is null until then; a key with no entry,
     * such as userId, yields null.
     */
    public static Class<?>[] lookupTypes(String name) {
        if (null == name) {
            return null;
        }
        initMaps();
        return elementTypes.get(name);
    }
    /**
     * The element type from lookupTypes tells the converter each list item is a CouponTemplate; a
     * failed conversion or cast returns null.
     */
    public static List<CouponTemplate> parseUserCouponVOList(JSONObject parent) {
        List<CouponTemplate> v = null;
        try {
            Object obj = null == parent ? null : parent.get("userCouponVOList");
            v = (List<CouponTemplate>) JsonConverter.convert(obj, List.class,
                    lookupTypes("userCouponVOList"), 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static String parseUserId(JSONObject parent) {
        String v = null;
        try {
            Object obj = null == parent ? null : parent.get("userId");
            v = (String) JsonConverter.convert(obj, String.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Fills the maps once under the class lock, tested on fieldTypes; every key maps to itself in
     * keyNames and aliasNames.
     */
    private static void initMaps() {
        synchronized (UserCouponList.class) {
            if (fieldTypes == null) {
                elementTypes=new HashMap<String,Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                keyNames = new HashMap<String, String>();
                aliasNames = new HashMap<String, String>();
                keyNames.put("showHistory", "showHistory");
                keyNames.put("userCouponVOList", "userCouponVOList");
                keyNames.put("userId", "userId");
                aliasNames.put("showHistory", "showHistory");
                aliasNames.put("userCouponVOList", "userCouponVOList");
                aliasNames.put("userId", "userId");
                fieldTypes.put("showHistory", boolean.class);
                fieldTypes.put("userCouponVOList", List.class);
                fieldTypes.put("userId", String.class);
                // Only the list field needs an element type.
                elementTypes.put("userCouponVOList", new  Class<?>[] {CouponTemplate.class});
            }
        }
    }
    private static HashMap<String, String> keyNames = null;
    private static HashMap<String, String> aliasNames = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    protected JSONObject json;
    protected boolean converted;
    /**
     * Created on first use; absent values are never stored because ConcurrentHashMap rejects
     * nulls.
     */
    private ConcurrentHashMap<String,Object>cache=null;
    public UserCouponList() {
        // refers to Hack from this class
        if (Hack.class==null){
        }
    }

    /**
     * convertFrom rejects null, leaving json null so getters return defaults.
     */
    public UserCouponList(JSONObject from, boolean duplicateIfNecessary,
                          boolean clone) {
        this();
        convertFrom(from, duplicateIfNecessary, clone);
        if (Hack.class==null){
        }
    }


    @Override
    public Object _getAsObject(boolean justAStandardObject) {
        return _getAsObject(justAStandardObject, false);

    }

    @Override
    public Object _getAsObject(boolean justAStandardObject, boolean clone) {
        // With no json, an empty object is created and kept so the result is never null.
        if (null == json) {
            ensureJson();
            return clone ? json.clone() : json;
        }
        if (justAStandardObject) {
            return cloneJson(json, clone);
        }
        return clone ? json.clone() : json;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return json;
    }

    public JSONObject cloneJson(JSONObject from, boolean clone) {
        if (from == null) {
            return from;
        }
        return clone ? (from.clone()) : from;
    }

    /**
     * Null means remove, and a null value never allocates the map.
     */
    protected void putCache(String key, Object v) {
        if (cache == null) {
            if (v == null) {
                return;
            }
            cache = new ConcurrentHashMap<String, Object>();
        }
        if (v != null) {
            cache.put(key, v);
        } else {
            cache.remove(key);
        }

    }

    /**
     * Returns false for a null json or a missing flag; such a false is not cached, so each call
     * parses again.
     */
    public boolean isShowHistory() {
        if (null == json) {
            return false;
        }
        Boolean v = (Boolean) getCached("showHistory");
        if (null == v) {
            v = parseShowHistory(json);
            putCache("showHistory", v);
            return null == v ? false : v.booleanValue();
        }
        return v;
    }

    public JSONObject duplicateJson(JSONObject from, boolean clone) {
        if (from == null) {
            return from;
        }
        return clone ? (from.clone()) : from;
    }

    protected Object getCached(String key) {

        return cache == null ? null : cache.get(key);
    }

    /**
     * Returns null when the list is absent; a parsed list is cached and the same object is
     * returned on later calls, so changes made to it are seen by every caller.
     */
    public List<CouponTemplate> getUserCouponVOList() {
        if (null == json) {
            return null;
        }
        List<CouponTemplate> v = (List<CouponTemplate>) getCached("userCouponVOList");
        if (null == v) {
            v = parseUserCouponVOList(json);
            putCache("userCouponVOList", v);
            return null == v ? null : v;
        }
        return v;
    }

    public String getUserId() {
        if (null == json) {
            return null;
        }
        String v = (String) getCached("userId");
        if (null == v) {
            v = parseUserId(json);
            putCache("userId", v);
            return null == v ? null : v;
        }
        return v;
    }


    @Override
    public Object clone() {
        // The copy holds JSONObject.clone of json and an empty cache, so its list is parsed anew
        // rather than shared.
        return new UserCouponList(json, false, true);
    }
    @Override
    public boolean convertFrom(Object obj, boolean duplicateIfNecessary) {
        return convertFrom(obj, duplicateIfNecessary, false);
    }
    @Override
    public boolean convertFrom(Object obj, boolean duplicateIfNecessary,
                               boolean clone) {

        // Null input returns false with json and cache unchanged.
        if (obj == null) {
            return false;
        }

        this.converted = false;

        if (obj instanceof JSONObject) {
            // Clearing first keeps a cached list or user id from outliving the object it came
            // from.
            clearCache();
            JSONObject from = (JSONObject) obj;
            if (duplicateIfNecessary) {
                this.json = duplicateJson(from, clone);
            } else {
                this.json = clone ? from.clone() : from;

            }
            return true;
        }

        if (obj instanceof JsonConvertible) {
            clearCache();
            JsonConvertible jc = (JsonConvertible) obj;
            // Takes the other wrapper's object, cloned if asked; a result that is not a JSONObject
            // makes the cast throw ClassCastException.
            this.json = (JSONObject) jc._getAsObject(false, clone);
            return true;
        }

        // Only text starting with { is parsed; other strings and types fall through to false and
        // keep the old json.
        if (obj instanceof String
                && ((String) obj).startsWith("{")) {
            clearCache();
            JSONObject from = JSONObject.parseObject((String) obj);
            if (duplicateIfNecessary) {
                this.json = duplicateJson(from, clone);
            } else {
                this.json = clone ? from.clone() : from;

            }
            return true;
        }
        return false;
    }


    protected void ensureJson() {
        if (null == json) {
            json = new JSONObject();
        }
    }

    protected void clearCache() {
        if (null != cache) {
            cache.clear();
        }
    }

    @Override
    public String toString() {
        if (null == json) {
            return "{}";
        }
        // DisableCircularReferenceDetect writes repeated nested objects in full rather than as
        // $ref markers.
        return JSON.toJSONString(
                        json,
                SerializerFeature.DisableCircularReferenceDetect);
    }
}
