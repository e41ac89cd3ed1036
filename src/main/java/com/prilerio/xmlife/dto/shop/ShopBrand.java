/*
 * Wraps a fastjson JSONObject as a brand record and reads its brandId, logo and name entries as
 * strings. convertFrom, which the constructor and clone also use, installs the backing object from
 * a JSONObject, another JsonConvertible or JSON text, and clears the cache. Each getter checks the
 * per-instance cache first and otherwise converts the entry with its static extract method,
 * caching a non-null result. _getAsObject and _getRpcJSONObject hand out the backing object,
 * shared or cloned, and toString serializes it.
 */
package com.prilerio.xmlife.dto.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ShopBrand implements JsonConvertible, RpcJsonSource {
    private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;
    protected JSONObject json = null;
    protected boolean changed = false;
    private ConcurrentHashMap<String, Object> cache = null;

    public ShopBrand() {
    }

    public ShopBrand(JSONObject json, boolean wrap, boolean copy) {
        this();
        convertFrom(json, wrap, copy);
    }

    /**
     * A null json converts null. Any conversion exception is printed and becomes null, so callers
     * cannot tell a failed conversion from a missing entry. The other two extract methods follow
     * the same rule.
     */
    public static String extractBrandId(JSONObject json) {
        try {
            return (String) JsonConverter.convert((json == null) ? null : json.get("brandId"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String extractLogo(JSONObject json) {
        try {
            return (String) JsonConverter.convert((json == null) ? null : json.get("logo"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String extractName(JSONObject json) {
        try {
            return (String) JsonConverter.convert((json == null) ? null : json.get("name"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object _getAsObject(boolean readOnly) {
        return _getAsObject(readOnly, false);
    }

    @Override
    public Object _getAsObject(boolean readOnly, boolean copy) {
        // An empty JSONObject is created and kept, so from then on the instance always has a
        // backing object and the getters skip their early null return.
        if (json == null) {
            ensureJsonObject();
            return (copy ? json.clone() : json);
        }

        // json is non-null here, so copyJsonIfNeeded gives the same result as the branch below and
        // readOnly changes nothing.
        if (readOnly) {
            return copyJsonIfNeeded(json, copy);
        }

        return (copy ? json.clone() : json);
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return json;
    }

    public JSONObject copyJsonIfNeeded(JSONObject json, boolean needCopy) {
        if (json == null) {
            return null;
        }

        return (needCopy ? json.clone() : json);
    }

    protected Object getCached(String field) {
        return ((cache == null) ? null : cache.get(field));
    }

    /**
     * Only a non-null result is cached, so a missing entry is extracted again on every call.
     * Cached values are cleared only by convertFrom, so a change made directly to the backing
     * JSONObject is not seen once a value is cached. getLogo and getName follow the same flow.
     */
    public String getBrandId() {
        if (json == null) {
            return null;
        }

        String field = "brandId";
        String value = ((String) getCached(field));
        if (value == null) {
            value = extractBrandId(json);
            putCached(field, value);
            if (value == null) {
                return null;
            }
        }

        return value;
    }

    // A null value removes the cached entry; the cache is created lazily on first non-null value.
    protected void putCached(String field, Object obj) {
        if (cache == null) {
            if (obj == null) {
                return;
            }

            cache = new ConcurrentHashMap<>();
        }

        if (obj != null) {
            cache.put(field, obj);
        } else {
            cache.remove(field);
        }
    }

    public JSONObject copyJsonIfNeededRaw(JSONObject json, boolean needCopy) {
        if (json == null) {
            return null;
        }

        return (needCopy ? json.clone() : json);
    }

    public String getLogo() {
        if (json == null) {
            return null;
        }

        String field = "logo";
        String value = ((String) getCached(field));
        if (value == null) {
            value = extractLogo(json);
            putCached(field, value);
            if (value == null) {
                return null;
            }
        }

        return value;
    }

    public String getName() {
        if (json == null) {
            return null;
        }

        String field = "name";
        String value = ((String) getCached(field));
        if (value == null) {
            value = extractName(json);
            putCached(field, value);
            if (value == null) {
                return null;
            }
        }

        return value;
    }

    @Override
    public Object clone() {
        // Goes through convertFrom with copy set, so the new instance holds json.clone() rather
        // than this json. A null json is rejected there, and the clone then has no backing object.
        return new ShopBrand(json, false, true);
    }

    @Override
    public boolean convertFrom(Object obj, boolean readOnly) {
        return convertFrom(obj, readOnly, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean readOnly, boolean copy) {
        if (obj == null) {
            return false;
        }

        // Reset before the type checks, so even an input rejected at the end leaves changed false.
        this.changed = false;
        if (obj instanceof JSONObject) {
            clearCache();
            JSONObject jobj = (JSONObject)obj;
            if (readOnly) {
                this.json = copyJsonIfNeededRaw(jobj, copy);
            } else {
                this.json = (copy ? jobj.clone() : jobj);
            }

            return true;
        }

        if (obj instanceof JsonConvertible) {
            clearCache();
            JsonConvertible o = (JsonConvertible) obj;
            // The source's _getAsObject(false, copy) result is cast to JSONObject. When the source
            // is one of these DTO classes and copy is false, both instances hold one JSONObject.
            this.json = ((JSONObject) o._getAsObject(false, copy));
            return true;
        }

        // Only text whose first character is '{' is parsed. Leading whitespace or a JSON array
        // falls through to false without touching json or the cache.
        if ((obj instanceof String) && (((String) obj).startsWith("{"))) {
            clearCache();
            JSONObject jobj = JSONObject.parseObject((String) obj);
            if (readOnly) {
                this.json = copyJsonIfNeededRaw(jobj, copy);
            } else {
                this.json = (copy ? jobj.clone() : jobj);
            }

            return true;
        }

        return false;
    }

    protected void ensureJsonObject() {
        if (this.json == null) {
            this.json = new JSONObject();
        }
    }

    protected void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public String toString() {
        if (json == null) {
            return "{}";
        }

        // DisableCircularReferenceDetect makes fastjson write repeated references in full rather
        // than as "$ref" markers.
        return JSON.toJSONString(json, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }
}
