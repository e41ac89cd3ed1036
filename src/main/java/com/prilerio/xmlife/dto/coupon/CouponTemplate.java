/*
 * Wraps a coupon template's JSON object and exposes its fields through typed getters that parse on
 * demand. Each getter reads the wrapped json through a static parseX method, which fetches one key
 * and hands it to JsonConverter. The getter then stores any non-null result in a per-instance
 * cache, so later calls skip parsing. convertFrom installs the json from a JSONObject, another
 * JsonConvertible or a JSON text and empties the cache; until it runs, getters return only null, 0
 * or false. Static maps describing key names and types are filled once, on the first lookupTypes
 * call.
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

public class CouponTemplate implements JsonConvertible,RpcJsonSource{
    /**
     * Element types of collection fields, keyed by JSON key; null until initMaps fills it, so read
     * it only through lookupTypes.
     */
    private static HashMap<String,Class<?>[]> elementTypes=null;
    /**
     * Passes the raw value plus the String element type from lookupTypes, so the converter knows
     * what the list holds; any exception, including a failed cast, is printed and yields null.
     */
    public static List<String> parseCitys(JSONObject parent) {
        List<String> v = null;
        try {
            // A null parent is treated like a missing key rather than throwing.
            Object obj = null == parent ? null : parent.get("citys");
            v = (List<String>) JsonConverter.convert(obj, List.class,
                    lookupTypes("citys"), 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Returns the element types recorded for a key, or null for a null name or a key with no
     * entry; only citys has one, so lookupTypes("create") gives null.
     */
    public static Class<?>[] lookupTypes(String name) {
        if (null == name) {
            return null;
        }
        // initMaps must run first because elementTypes starts null and get would otherwise throw
        // NullPointerException.
        initMaps();
        return elementTypes.get(name);
    }
    /**
     * Same shape as every parseX here: fetch one key, convert with no element types, and return
     * null on a missing parent or any exception, leaving the getter to choose the default.
     */
    public static Long parseCreate(JSONObject parent) {
        Long v = null;
        try {
            Object obj = null == parent ? null : parent.get("create");
            v = (Long) JsonConverter.convert(obj, Long.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static String parseDesc(JSONObject parent) {
        String v = null;
        try {
            Object obj = null == parent ? null : parent.get("desc");
            v = (String) JsonConverter.convert(obj, String.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static Integer parseDiscountValue(JSONObject parent) {
        Integer v = null;
        try {
            Object obj = null == parent ? null : parent.get("discountValue");
            v = (Integer) JsonConverter.convert(obj, Integer.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static Long parseEndTime(JSONObject parent) {
        Long v = null;
        try {
            Object obj = null == parent ? null : parent.get("endTime");
            v = (Long) JsonConverter.convert(obj, Long.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static String parseId(JSONObject parent) {
        String v = null;
        try {
            Object obj = null == parent ? null : parent.get("id");
            v = (String) JsonConverter.convert(obj, String.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static Boolean parseBenchMarkVisible(JSONObject parent) {
        Boolean v = null;
        try {
            // The JSON key keeps the is prefix even though the method name drops it; renaming
            // either side breaks the lookup.
            Object obj = null == parent ? null : parent.get("isBenchMarkVisible");
            v = (Boolean) JsonConverter.convert(obj, Boolean.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static Boolean parseIsNew(JSONObject parent) {
        Boolean v = null;
        try {
            Object obj = null == parent ? null : parent.get("isNew");
            v = (Boolean) JsonConverter.convert(obj, Boolean.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static String parseName(JSONObject parent) {
        String v = null;
        try {
            Object obj = null == parent ? null : parent.get("name");
            v = (String) JsonConverter.convert(obj, String.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static Integer parseStartAmount(JSONObject parent) {
        Integer v = null;
        try {
            Object obj = null == parent ? null : parent.get("startAmount");
            v = (Integer) JsonConverter.convert(obj, Integer.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static Long parseStartTime(JSONObject parent) {
        Long v = null;
        try {
            Object obj = null == parent ? null : parent.get("startTime");
            v = (Long) JsonConverter.convert(obj, Long.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static Integer parseStatus(JSONObject parent) {
        Integer v = null;
        try {
            Object obj = null == parent ? null : parent.get("status");
            v = (Integer) JsonConverter.convert(obj, Integer.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static Integer parseType(JSONObject parent) {
        Integer v = null;
        try {
            Object obj = null == parent ? null : parent.get("type");
            v = (Integer) JsonConverter.convert(obj, Integer.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Builds the four static maps under the class lock; the null test on fieldTypes inside the
     * lock makes repeated or concurrent calls fill them only once.
     */
    private static void initMaps() {
        synchronized (CouponTemplate.class) {
            if (fieldTypes == null) {
                // All four maps are created in this one block, so a non-null fieldTypes means the
                // others are ready too.
                elementTypes=new HashMap<String,Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                keyNames = new HashMap<String, String>();
                aliasNames = new HashMap<String, String>();
                // Every key maps to itself here and in aliasNames, so no JSON key is renamed for
                // this type.
                keyNames.put("citys", "citys");
                keyNames.put("create", "create");
                keyNames.put("desc", "desc");
                keyNames.put("discountValue", "discountValue");
                keyNames.put("endTime", "endTime");
                keyNames.put("id", "id");
                keyNames.put("isBenchMarkVisible", "isBenchMarkVisible");
                keyNames.put("isNew", "isNew");
                keyNames.put("name", "name");
                keyNames.put("startAmount", "startAmount");
                keyNames.put("startTime", "startTime");
                keyNames.put("status", "status");
                keyNames.put("type", "type");
                aliasNames.put("citys", "citys");
                aliasNames.put("create", "create");
                aliasNames.put("desc", "desc");
                aliasNames.put("discountValue", "discountValue");
                aliasNames.put("endTime", "endTime");
                aliasNames.put("id", "id");
                aliasNames.put("isBenchMarkVisible", "isBenchMarkVisible");
                aliasNames.put("isNew", "isNew");
                aliasNames.put("name", "name");
                aliasNames.put("startAmount", "startAmount");
                aliasNames.put("startTime", "startTime");
                aliasNames.put("status", "status");
                aliasNames.put("type", "type");
                // Scalars are recorded as primitive classes, matching the getters' primitive
                // return types, while each parseX converts to the boxed class.
                fieldTypes.put("citys", List.class);
                fieldTypes.put("create", long.class);
                fieldTypes.put("desc", String.class);
                fieldTypes.put("discountValue", int.class);
                fieldTypes.put("endTime", long.class);
                fieldTypes.put("id", String.class);
                fieldTypes.put("isBenchMarkVisible", boolean.class);
                fieldTypes.put("isNew", boolean.class);
                fieldTypes.put("name", String.class);
                fieldTypes.put("startAmount", int.class);
                fieldTypes.put("startTime", long.class);
                fieldTypes.put("status", int.class);
                fieldTypes.put("type", int.class);
                // citys is the only collection field and so the only entry here.
                elementTypes.put("citys", new  Class<?>[] {String.class});
            }
        }
    }
    private static HashMap<String, String> keyNames = null;
    private static HashMap<String, String> aliasNames = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    /**
     * The object every getter reads; null until convertFrom or ensureJson sets it.
     */
    protected JSONObject json;
    protected boolean converted;
    /**
     * Parsed values keyed by JSON key, created on the first non-null put; it never holds null
     * because ConcurrentHashMap rejects null values.
     */
    private ConcurrentHashMap<String,Object>cache=null;
    public CouponTemplate() {
        // refers to Hack from this class
        if (Hack.class==null){
        }
    }

    /**
     * Delegates to convertFrom; a null argument is rejected there and leaves json null, so getters
     * return defaults.
     */
    public CouponTemplate(JSONObject from, boolean duplicateIfNecessary,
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
        // With no json yet, an empty JSONObject is created and kept, so callers get a non-null
        // object and later getters read that same empty object.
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
        // Returns the wrapped object as is, possibly null, without calling ensureJson as
        // _getAsObject does.
        return json;
    }

    public JSONObject cloneJson(JSONObject from, boolean clone) {
        if (from == null) {
            return from;
        }
        return clone ? (from.clone()) : from;
    }

    /**
     * Parses on a cache miss; a missing or unconvertible value is not cached, so each call parses
     * again until the key has a value.
     */
    public List<String> getCitys() {
        if (null == json) {
            return null;
        }
        List<String> v = (List<String>) getCached("citys");
        if (null == v) {
            v = parseCitys(json);
            putCache("citys", v);
            return null == v ? null : v;
        }
        return v;
    }

    /**
     * Storing null removes the key instead, and a null value on an absent cache does not create
     * the map; e.g. a getter whose parse returned null calls this and nothing is allocated.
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
     * Returns 0 when json is null or the key yields no value; on a cache hit the stored Long is
     * unboxed.
     */
    public long getCreate() {
        if (null == json) {
            return 0l;
        }
        Long v = (Long) getCached("create");
        if (null == v) {
            v = parseCreate(json);
            putCache("create", v);
            return null == v ? 0l : v.longValue();
        }
        return v;
    }

    public JSONObject duplicateJson(JSONObject from, boolean clone) {
        if (from == null) {
            return from;
        }
        return clone ? (from.clone()) : from;
    }

    /**
     * Returns null both for an uncached key and before the first put.
     */
    protected Object getCached(String key) {

        return cache == null ? null : cache.get(key);
    }

    public String getDesc() {
        if (null == json) {
            return null;
        }
        String v = (String) getCached("desc");
        if (null == v) {
            v = parseDesc(json);
            putCache("desc", v);
            return null == v ? null : v;
        }
        return v;
    }

    @Override
    public Object clone() {
        // The copy gets its json through JSONObject.clone and starts with an empty cache, so it
        // parses its fields again.
        return new CouponTemplate(json, false, true);
    }
    @Override
    public boolean convertFrom(Object obj, boolean duplicateIfNecessary) {
        return convertFrom(obj, duplicateIfNecessary, false);
    }
    @Override
    public boolean convertFrom(Object obj, boolean duplicateIfNecessary,
                               boolean clone) {

        // Null input returns false and leaves the current json and cache untouched.
        if (obj == null) {
            return false;
        }

        // Reset on every non-null call, including calls that end up returning false.
        this.converted = false;

        if (obj instanceof JSONObject) {
            // The cache is cleared before json is replaced so no getter returns a value parsed
            // from the previous object.
            clearCache();
            JSONObject from = (JSONObject) obj;
            // With clone set, either branch stores from.clone(); otherwise the caller's object is
            // shared, so its later edits reach any getter that has not cached that key yet.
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
            // For a wrapper like this class, _getAsObject supplies an empty JSONObject if it had
            // none, so json is not left null here.
            this.json = (JSONObject) jc._getAsObject(false, clone);
            return true;
        }

        // Only text whose first character is { is parsed; e.g. " {}" with a leading space fails
        // the check and the call returns false without clearing the cache.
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
        // Any other type, such as a JSONArray or a number, is rejected, and the previous json and
        // cache stay in place.
        return false;
    }

    /**
     * Returns 0 for a null json or a missing value, so a stored 0 and an absent key look the same
     * to callers.
     */
    public int getDiscountValue() {
        if (null == json) {
            return 0;
        }
        Integer v = (Integer) getCached("discountValue");
        if (null == v) {
            v = parseDiscountValue(json);
            putCache("discountValue", v);
            return null == v ? 0 : v.intValue();
        }
        return v;
    }

    public long getEndTime() {
        if (null == json) {
            return 0l;
        }
        Long v = (Long) getCached("endTime");
        if (null == v) {
            v = parseEndTime(json);
            putCache("endTime", v);
            return null == v ? 0l : v.longValue();
        }
        return v;
    }


    public String getId() {
        if (null == json) {
            return null;
        }
        String v = (String) getCached("id");
        if (null == v) {
            v = parseId(json);
            putCache("id", v);
            return null == v ? null : v;
        }
        return v;
    }

    /**
     * Returns false when json is null or the isBenchMarkVisible key yields nothing.
     */
    public boolean isBenchMarkVisible() {
        if (null == json) {
            return false;
        }
        Boolean v = (Boolean) getCached("isBenchMarkVisible");
        if (null == v) {
            v = parseBenchMarkVisible(json);
            putCache("isBenchMarkVisible", v);
            return null == v ? false : v.booleanValue();
        }
        return v;
    }

    public boolean isNew() {
        if (null == json) {
            return false;
        }
        Boolean v = (Boolean) getCached("isNew");
        if (null == v) {
            v = parseIsNew(json);
            putCache("isNew", v);
            return null == v ? false : v.booleanValue();
        }
        return v;
    }

    public String getName() {
        if (null == json) {
            return null;
        }
        String v = (String) getCached("name");
        if (null == v) {
            v = parseName(json);
            putCache("name", v);
            return null == v ? null : v;
        }
        return v;
    }

    public int getStartAmount() {
        if (null == json) {
            return 0;
        }
        Integer v = (Integer) getCached("startAmount");
        if (null == v) {
            v = parseStartAmount(json);
            putCache("startAmount", v);
            return null == v ? 0 : v.intValue();
        }
        return v;
    }

    public long getStartTime() {
        if (null == json) {
            return 0l;
        }
        Long v = (Long) getCached("startTime");
        if (null == v) {
            v = parseStartTime(json);
            putCache("startTime", v);
            return null == v ? 0l : v.longValue();
        }
        return v;
    }

    public int getStatus() {
        if (null == json) {
            return 0;
        }
        Integer v = (Integer) getCached("status");
        if (null == v) {
            v = parseStatus(json);
            putCache("status", v);
            return null == v ? 0 : v.intValue();
        }
        return v;
    }

    /**
     * Derived from status, as CouponListItem reads it: 3 is no longer valid (expired), 4 is not
     * yet valid; any other status counts as usable.
     */
    public boolean isUsable() {
        // A template with no status key reads as 0 and counts as usable; status 3 gives false.
        int status = getStatus();
        return status != 3 && status != 4;
    }

    public int getType() {
        if (null == json) {
            return 0;
        }
        Integer v = (Integer) getCached("type");
        if (null == v) {
            v = parseType(json);
            putCache("type", v);
            return null == v ? 0 : v.intValue();
        }
        return v;
    }


    /**
     * Called only from _getAsObject here, so plain getters never create json.
     */
    protected void ensureJson() {
        if (null == json) {
            json = new JSONObject();
        }
    }

    /**
     * Leaves the map allocated but empty; a null cache needs nothing.
     */
    protected void clearCache() {
        if (null != cache) {
            cache.clear();
        }
    }

    @Override
    public String toString() {
        // Returns the literal {} without creating json, so printing has no side effect.
        if (null == json) {
            return "{}";
        }
        // DisableCircularReferenceDetect makes fastjson write repeated nested objects in full
        // instead of as $ref references.
        return JSON.toJSONString(
                        json,
                SerializerFeature.DisableCircularReferenceDetect);
    }
}
