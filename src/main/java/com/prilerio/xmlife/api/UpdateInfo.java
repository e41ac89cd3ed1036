/*
 * Holds a version-update record as a fastjson JSONObject and reads its fields lazily. convertFrom
 * loads the JSON from a JSONObject, another JsonConvertible or a JSON string, and expands short
 * keys when compactKeys is set for object or string input. Each getter checks a per-instance
 * cache, then falls back to a static parse method that moves a short key to its long name in place
 * and converts the value. The static key maps, built once by initMaps, drive shortenKeys and
 * lengthenKeys, and _getAsObject hands the data back in long or short form.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({"serial", "unchecked"})
public class UpdateInfo implements JsonConvertible, RpcJsonSource {
	
    // Backing data, kept in long-key form when loaded with compactKeys true. With copyJSON false
    // it is the caller's own object, so changes show on both sides.
    protected JSONObject json;

    // Reset to false by every convertFrom call on non-null input.
    protected boolean changed;

    public UpdateInfo() {
        Class<Hack> hackClass = Hack.class;
    }

    public UpdateInfo(JSONObject json, boolean compactKeys, boolean copyJSON) {
        this();
        convertFrom(json, compactKeys, copyJSON);
        Class<Hack> hackClass = Hack.class;
    }

    // Reads desc; if that is absent but the short key dc is present, moves the value to desc and
    // removes dc, which changes the caller's object. For example, {dc: Bug fixes} becomes {desc:
    // Bug fixes} and the method returns Bug fixes. Conversion errors are printed and give null.
    public static String parseDesc(JSONObject json) {
        String result = null;
        if (json != null) {
            Object value = json.get("desc");
            if (value == null) {
                value = json.get("dc");
                if (value != null) {
                    json.put("desc", value);
                    json.remove("dc");
                }
            }
        }
        try {
            result = (String) JsonConverter.convert(json == null ? null
                    : json.get("desc"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Same lookup as parseDesc, for downloadUrl with the short key d.
    public static String parseDownloadUrl(JSONObject json) {
        String result = null;
        if (json != null) {
            Object value = json.get("downloadUrl");
            if (value == null) {
                value = json.get("d");
                if (value != null) {
                    json.put("downloadUrl", value);
                    json.remove("d");
                }
            }
        }
        try {
            result = (String) JsonConverter.convert(json == null ? null
                    : json.get("downloadUrl"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Same pattern for patchDownloadUrl, falling back to pu.
    public static String parsePatchDownloadUrl(JSONObject json) {
        String result = null;
        if (json != null) {
            Object value = json.get("patchDownloadUrl");
            if (value == null) {
                value = json.get("pu");
                if (value != null) {
                    json.put("patchDownloadUrl", value);
                    json.remove("pu");
                }
            }
        }
        try {
            result = (String) JsonConverter.convert(json == null ? null
                    : json.get("patchDownloadUrl"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Same pattern for patchVersion, falling back to pv.
    public static String parsePatchVersion(JSONObject json) {
        String result = null;
        if (json != null) {
            Object value = json.get("patchVersion");
            if (value == null) {
                value = json.get("pv");
                if (value != null) {
                    json.put("patchVersion", value);
                    json.remove("pv");
                }
            }
        }
        try {
            result = (String) JsonConverter.convert(json == null ? null
                    : json.get("patchVersion"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Same migration for strategy with the short key s, but the value is converted to Integer, so
    // a missing value gives null here and becomes 0 only in getStrategy.
    public static Integer parseStrategy(JSONObject json) {
        Integer result = null;
        if (json != null) {
            Object value = json.get("strategy");
            if (value == null) {
                value = json.get("s");
                if (value != null) {
                    json.put("strategy", value);
                    json.remove("s");
                }
            }
        }
        try {
            result = (Integer) JsonConverter.convert(json == null ? null
                    : json.get("strategy"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Same pattern for versionStr, falling back to v.
    public static String parseVersionStr(JSONObject json) {
        String result = null;
        if (json != null) {
            Object value = json.get("versionStr");
            if (value == null) {
                value = json.get("v");
                if (value != null) {
                    json.put("versionStr", value);
                    json.remove("v");
                }
            }
        }
        try {
            result = (String) JsonConverter.convert(json == null ? null
                    : json.get("versionStr"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static HashMap<String, Class<?>[]> paramTypes = null;

    // Expected Java type of each long-key field; all are String except strategy, which is int.
    private static HashMap<String, Class<?>> fieldTypes = null;

    // Maps each long key to its short key for shortenKeys; longKeys holds the exact inverse of
    // these eight pairs.
    private static HashMap<String, String> shortKeys = null;

    private static HashMap<String, String> longKeys = null;

    // Per-instance memo of parsed getter values, created on the first non-null put.
    // ConcurrentHashMap can't hold null, so absent values are removed instead of stored.
    private ConcurrentHashMap<String, Object> cache = null;

    private static void initMaps() {
        // toShortKey and toLongKey call this before each lookup. Locking on the class and testing
        // fieldTypes fills the maps exactly once, and later calls only pass the check.
        synchronized (UpdateInfo.class) {
            if (fieldTypes == null) {
                paramTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                shortKeys = new HashMap<String, String>();
                longKeys = new HashMap<String, String>();

                shortKeys.put("desc", "dc");
                shortKeys.put("downloadUrl", "d");
                shortKeys.put("marketUrl", "m");
                shortKeys.put("patchDownloadUrl", "pu");
                shortKeys.put("patchMd5", "pm");
                shortKeys.put("patchVersion", "pv");
                shortKeys.put("strategy", "s");
                shortKeys.put("versionStr", "v");

                longKeys.put("d", "downloadUrl");
                longKeys.put("dc", "desc");
                longKeys.put("m", "marketUrl");
                longKeys.put("pm", "patchMd5");
                longKeys.put("pu", "patchDownloadUrl");
                longKeys.put("pv", "patchVersion");
                longKeys.put("s", "strategy");
                longKeys.put("v", "versionStr");

                fieldTypes.put("desc", String.class);
                fieldTypes.put("downloadUrl", String.class);
                fieldTypes.put("marketUrl", String.class);
                fieldTypes.put("patchDownloadUrl", String.class);
                fieldTypes.put("patchMd5", String.class);
                fieldTypes.put("patchVersion", String.class);
                fieldTypes.put("strategy", int.class);
                fieldTypes.put("versionStr", String.class);
            }
        }
    }

    @Override
    public Object _getAsObject(boolean compactKeys) {
        // Delegates with copyJsonObject false, so in long-key form the caller gets the live JSON
        // object.
        return _getAsObject(compactKeys, false);
    }

    @Override
    public Object _getAsObject(boolean compactKeys, boolean copyJsonObject) {
        Object result = null;
        // With no data yet, an empty object is created and kept, so even a read leaves json
        // non-null. compactKeys is not applied here, since there are no keys to shorten.
        if (json == null) {
            ensureJson();
            if (copyJsonObject) {
                result = json.clone();
            } else {
                result = json;
            }
        } else {
            if (!compactKeys) {
                if (copyJsonObject) {
                    result = json.clone();
                } else {
                    result = json;
                }
            } else {
                // shortenKeys always builds a new object, so the copy flag makes no difference in
                // compact form.
                result = shortenKeys(json, copyJsonObject);
            }
        }
        return result;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        // Returns the live object, or null before any successful convertFrom. Edits made through
        // it change this instance's data without clearing the cache.
        return json;
    }

    // Builds a new object in which each known long key is replaced by its short form and unknown
    // keys are kept. For example, {downloadUrl: x, extra: 1} becomes {d: x, extra: 1}. Values are
    // the same references, and a null input returns null.
    public JSONObject shortenKeys(JSONObject json, boolean copy) {
        JSONObject result = json;
        if (result != null) {
            result = new JSONObject();
            try {
                for (String field : json.keySet()) {
                    String shortKey = toShortKey(field);
                    if (shortKey == null)
                        shortKey = field;
                    result.put(shortKey, json.get(field));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 版本更新说明
     *
     * @return desc 版本更新说明
     */
    public String getDesc() {
        String result = null;
        if (json != null) {
            result = (String) getCached("desc");
            // Null is never cached, so a missing desc is parsed again on each call; the parse may
            // also move dc to desc inside json.
            if (result == null) {
                result = parseDesc(json);
                putCached("desc", result);
                if (result == null) {
                    result = null;
                }
            }
        }
        return result;
    }

    public String toShortKey(String longKey) {
        String result = null;
        initMaps();
        // Null for a key outside the eight mapped fields; shortenKeys then keeps the key as it is.
        result = shortKeys.get(longKey);
        if (result == null)
            result = null;
        return result;
    }

    protected void putCached(String key, Object value) {
        // Storing null into a missing cache does nothing, so no map is created just to hold
        // nothing.
        if (cache == null) {
            if (value == null)
                return;
            cache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null)
            cache.put(key, value);
        else {
            cache.remove(key);
        }
    }

    // Inverse of shortenKeys, expanding short keys to long ones. For example, {v: 1.2, s: 2}
    // becomes {versionStr: 1.2, strategy: 2}. A new object is always built, so the input is never
    // shared.
    public JSONObject lengthenKeys(JSONObject json, boolean copy) {
        JSONObject result = json;
        if (result != null) {
            result = new JSONObject();
            try {
                for (String field : json.keySet()) {
                    String longKey = toLongKey(field);
                    if (longKey == null)
                        longKey = field;
                    result.put(longKey, json.get(field));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 下载地址
     *
     * @return downloadUrl 下载地址
     */
    public String getDownloadUrl() {
        String result = null;
        if (json != null) {
            result = (String) getCached("downloadUrl");
            if (result == null) {
                result = parseDownloadUrl(json);
                putCached("downloadUrl", result);
                if (result == null) {
                    result = null;
                }
            }
        }
        return result;
    }

    public String toLongKey(String shortKey) {
        String result = null;
        initMaps();
        result = longKeys.get(shortKey);
        if (result == null)
            result = null;
        return result;
    }

    protected Object getCached(String key) {
        // Null both when nothing was cached and when the cache was never created.
        return cache == null ? null : cache.get(key);
    }

    /**
     * 补丁更新地址
     *
     * @return patchDownloadUrl 补丁更新地址
     */
    public String getPatchDownloadUrl() {
        String result = null;
        if (json != null) {
            result = (String) getCached("patchDownloadUrl");
            if (result == null) {
                result = parsePatchDownloadUrl(json);
                putCached("patchDownloadUrl", result);
                if (result == null) {
                    result = null;
                }
            }
        }
        return result;
    }

    @Override
    public Object clone() {
        // The copy reloads json with copyJSON true, so it gets its own JSON object and an empty
        // cache. A null json gives a copy with null json, because convertFrom rejects null.
        return new UpdateInfo(json, false, true);
    }

    @Override
    public boolean convertFrom(Object obj, boolean compactKeys) {
        return convertFrom(obj, compactKeys, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean compactKeys, boolean copyJSON) {
        boolean result = false;
        // Null input leaves the current data, cache and changed flag untouched and reports false.
        if (obj == null) {
            return false;
        }
        changed = false;
        if (obj instanceof JSONObject) {
            // Cached getter values belong to the old data, so they are dropped before json is
            // replaced.
            clearCache();
            JSONObject o = (JSONObject) obj;
            if (compactKeys) {
                // lengthenKeys always returns a new object, so copyJSON has no effect in this
                // branch.
                json = lengthenKeys(o, copyJSON);
            } else {
                json = copyJSON ? o.clone() : o;
            }
            result = true;
        } else if (obj instanceof JsonConvertible) {
            clearCache();
            // Takes the other object's long-key form, requested as a copy when copyJSON is true;
            // the cast assumes that form is a JSONObject.
            json = (JSONObject) ((JsonConvertible) obj)._getAsObject(
                    false, copyJSON);
            result = true;
        } else if ((obj instanceof String) && (((String) obj).startsWith("{"))) {
            clearCache();
            JSONObject o = JSON.parseObject((String) obj);
            if (compactKeys) {
                json = lengthenKeys(o, copyJSON);
            } else {
                json = copyJSON ? o.clone() : o;
            }
            result = true;
        }

        return result;
    }

    /**
     * 补丁版本号
     *
     * @return patchVersion 补丁版本号
     */
    public String getPatchVersion() {
        String result = null;
        if (json != null) {
            result = (String) getCached("patchVersion");
            if (result == null) {
                result = parsePatchVersion(json);
                putCached("patchVersion", result);
                if (result == null) {
                    result = null;
                }
            }
        }
        return result;
    }

    /**
     * 版本更新策略
     *
     * @return strategy 版本更新策略
     */
    public int getStrategy() {
        int result = 0;
        if (json != null) {
            // A missing or unconvertible strategy gives 0. Unlike the String getters, the cached
            // Integer is unboxed here, and a null parse is still not cached.
            Integer r = (Integer) getCached("strategy");
            if (r == null) {
                r = parseStrategy(json);
                putCached("strategy", r);
            }
            result = r == null ? 0 : (int) r;
        }
        return result;
    }

    /**
     * 版本号
     *
     * @return versionStr 版本号
     */
    public String getVersionStr() {
        String result = null;
        if (json != null) {
            result = (String) getCached("versionStr");
            if (result == null) {
                result = parseVersionStr(json);
                putCached("versionStr", result);
                if (result == null) {
                    result = null;
                }
            }
        }
        return result;
    }

    protected void ensureJson() {
        // Existing data is kept; an empty object is made only when none is loaded.
        if (json == null)
            json = new JSONObject();
    }

    protected void clearCache() {
        if (cache != null)
            cache.clear();
    }

    @Override
    public String toString() {
        // Prints {} when no data is loaded. DisableCircularReferenceDetect makes fastjson write
        // repeated objects in full instead of as $ref references.
        return json == null ? "{}" : JSON.toJSONString(json,
                SerializerFeature.DisableCircularReferenceDetect);
    }
}
