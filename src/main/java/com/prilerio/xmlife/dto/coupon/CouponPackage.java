/*
 * Wraps a JSON object carrying a pkgName string and a userCouponVOList list, and reads both lazily
 * through cached getters. Instances come from fromObject, parseJson or the constructor, each of
 * which goes through convertFrom to store the JSON and clear the cache. The list parse asks
 * getArgTypes for its element type, which builds static type and key maps once per class under a
 * lock. Getters check the cache, parse on a miss and keep non-null results until the JSON is
 * replaced.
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

/**
 * 优惠券礼包
 */
public class CouponPackage implements JsonConvertible, RpcJsonSource {

    private static HashMap<String, Class<?>[]> argTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> jsonKeyMap = null;
    private static HashMap<String, String> fieldKeyMap = null;

    protected JSONObject json;
    protected boolean converting;
    private ConcurrentHashMap<String, Object> cache = null;

    public CouponPackage() {
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public CouponPackage(JSONObject obj, boolean shared, boolean cloud) {
        this();
        convertFrom(obj, shared, cloud);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns null rather than an empty instance when convertFrom rejects obj, for example null or
     * text not starting with a brace.
     */
    public static CouponPackage fromObject(Object obj, boolean shared,
                                           boolean cloud) {
        CouponPackage inst = new CouponPackage();
        return inst.convertFrom(obj, shared, cloud) ? inst : null;
    }

    /**
     * Exceptions from the conversion or the String cast are printed and mapped to null, so callers
     * cannot tell a bad value from a missing key.
     */
    public static String parsePkgName(JSONObject json) {
        Object value;
        try {
            value = (json == null) ? null : json
                    .get("pkgName");
            return (String) JsonConverter.convert(value, String.class, null, 0,
                    false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * The fieldTypes check runs inside the class lock, so concurrent first calls build the maps
     * only once. Both JSON keys map to themselves, and only userCouponVOList gets argument types,
     * namely CouponTemplate.
     */
    private static void initMaps() {
        synchronized (CouponPackage.class) {
            if (fieldTypes != null)
                return;
            argTypes = new HashMap<String, Class<?>[]>();
            fieldTypes = new HashMap<String, Class<?>>();
            jsonKeyMap = new HashMap<String, String>();
            fieldKeyMap = new HashMap<String, String>();
            jsonKeyMap.put("pkgName", "pkgName");
            jsonKeyMap.put("userCouponVOList", "userCouponVOList");
            fieldKeyMap.put("pkgName", "pkgName");
            fieldKeyMap.put("userCouponVOList", "userCouponVOList");
            fieldTypes.put("pkgName", String.class);
            fieldTypes.put("userCouponVOList", List.class);
            argTypes.put("userCouponVOList", new Class[]{CouponTemplate.class});
        }
    }

    /**
     * A null field returns null without building the maps. Otherwise userCouponVOList yields an
     * array holding CouponTemplate.class, and pkgName or any unknown key yields null.
     */
    public static Class<?>[] getArgTypes(String field) {
        if (field == null)
            return null;
        CouponPackage.initMaps();
        return argTypes.get(field);
    }

    /**
     * Stores the parsed object without cloning; null text or text not starting with a brace
     * returns null.
     */
    public static CouponPackage parseJson(String json) {
        return fromObject(json, false, false);
    }

    public static List<CouponTemplate> parseUserCouponVOList(JSONObject json) {
        Object value;
        try {
            value = (json == null) ? null : json
                    .get("userCouponVOList");
            // The CouponTemplate argument types go to the converter as the list's element type;
            // the cast to List<CouponTemplate> is unchecked.
            return (List<CouponTemplate>) JsonConverter.convert(value, List.class, getArgTypes("userCouponVOList"), 0,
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
     * Returns a clone exactly when cloud is true, in every branch; shared only routes the call
     * through cloneJsonObject. A null json is replaced by an empty object first.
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
     * Unlike _getAsObject, this returns json as stored, including null, with no empty-object
     * fallback.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    public JSONObject cloneJsonObject(JSONObject json, boolean shared) {
        if (json != null)
            return shared ? json.clone() : json;
        return json;
    }

    /**
     * A null parse is not cached, so a missing pkgName is looked up again on each call.
     */
    public String getPkgName() {
        if (json == null)
            return null;
        String strObj = (String) getCachedField("pkgName");
        if (strObj == null) {
            strObj = parsePkgName(json);
            setCachedField("pkgName", strObj);
            if (strObj == null)
                return null;
        }
        return strObj;
    }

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
     * The cached list itself is returned, so changes a caller makes to it are seen by later calls
     * until convertFrom clears the cache.
     */
    public List<CouponTemplate> getUserCouponVOList() {
        if (json == null)
            return null;
        List<CouponTemplate> objList = (List<CouponTemplate>) getCachedField("userCouponVOList");
        if (objList == null) {
            objList = parseUserCouponVOList(json);
            setCachedField("userCouponVOList", objList);
            if (objList == null)
                return null;
        }
        return objList;
    }

    protected Object getCachedField(String key) {
        if (cache == null) {
            return null;
        }
        return cache.get(key);
    }

    protected void ensureJson() {
        if (this.json == null)
            this.json = new JSONObject();
    }

    /**
     * Passes shared false and cloud true, so the copy holds a clone of json with its own empty
     * cache.
     */
    @Override
    public Object clone() {
        return new CouponPackage(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object value, boolean shared) {
        return convertFrom(value, shared, false);
    }

    /**
     * JSONObject is checked before JsonConvertible and text. The shared and non-shared paths both
     * end with a clone exactly when cloud is true, and unmatched values return false.
     */
    @Override
    public boolean convertFrom(Object value, boolean shared, boolean cloud) {
        if (value == null) {
            return false;
        }
        converting = false;
        if (value instanceof JSONObject) {
            // Cleared before json is replaced so the getters do not return values parsed from the
            // previous object.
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
        if ((value instanceof String) && (((String) value).startsWith("{"))) {
            clearCache();
            // Parse exceptions propagate with the cache already cleared and json unchanged.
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

    public String toJsonString() {
        return toString();
    }

    protected void clearCache() {
        if (cache != null)
            cache.clear();
    }

    /**
     * Repeated objects are written in full instead of as $ref markers because circular reference
     * detection is disabled; a null json gives an empty object literal.
     */
    @Override
    public String toString() {
        if (this.json == null)
            return "{}";
        return JSON.toJSONString(this.json, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }

}
