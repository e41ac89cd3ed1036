/*
 * Wraps a fastjson JSONObject whose only typed accessor reads the promotionDetail field as a
 * Promotion, parsing it on first access and keeping it in a per-instance concurrent cache.
 * convertFrom installs the backing JSON from a JSONObject, another JsonConvertible or a JSON
 * string, and clears the cache. _getAsObject, _getRpcJSONObject and toString hand the JSON back.
 * There are no setters, so the cached detail changes only when convertFrom replaces the source.
 */
package com.prilerio.xmlife.dto.promotion;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class PromotionHolder implements JsonConvertible, RpcJsonSource {
    /**
     * Backing JSON, which may be shared with the caller unless a clone was requested; it is null
     * until a source is accepted or _getAsObject creates an empty one.
     */
    protected JSONObject json;
    protected boolean changed;
    /**
     * Holds the parsed promotionDetail once found. It is created on the first non-null value and
     * cleared on every successful convertFrom.
     */
    private ConcurrentHashMap<String, Object> cache;
    private static HashMap<String, Class<?>[]> fieldTypeArrays = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> jsonKeys = null;
    private static HashMap<String, String> jsonKeyAliases = null;

    public PromotionHolder() {
        this.cache = null;
        // keeps a reference to the hot-patch Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * cloneJson decides whether the instance gets its own JSONObject or shares the caller's. A
     * null json leaves the instance empty.
     */
    public PromotionHolder(final JSONObject json, final boolean copy, final boolean cloneJson) {
        this();
        this.convertFrom(json, copy, cloneJson);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The copy gets a cloned JSONObject and an empty cache, so the detail is parsed afresh on its
     * first read.
     */
    public Object clone() {
        return new PromotionHolder(this.json, false, true);
    }

    public boolean convertFrom(final Object src, final boolean isReadOnly) {
        return this.convertFrom(src, isReadOnly, false);
    }

    /**
     * Accepts a JSONObject, another JsonConvertible or a string starting with {. Anything else
     * returns false and leaves the JSON and cache as they were. Only copyJson decides whether the
     * stored object is a clone.
     */
    public boolean convertFrom(final Object src, final boolean copyOnDemand, final boolean copyJson) {
        if (src == null) {
            return false;
        }
        this.changed = false;
        if (src instanceof JSONObject) {
            // Cleared before the swap so that a detail parsed from the old source is not returned
            // for the new one.
            this.clearCache();
            final JSONObject other = (JSONObject)src;
            if (copyOnDemand) {
                this.json = this.copyJsonOrSelf(other, copyJson);
            }
            else {
                this.json = (copyJson ? other.clone() : other);
            }
            return true;
        }
        if (src instanceof JsonConvertible) {
            this.clearCache();
            this.json = (JSONObject)((JsonConvertible)src)._getAsObject(false, copyJson);
            return true;
        }
        // A string such as " {}" with a leading space fails this test and is rejected.
        if (src instanceof String && ((String)src).startsWith("{")) {
            this.clearCache();
            final JSONObject other = JSONObject.parseObject((String)src);
            if (copyOnDemand) {
                this.json = this.copyJsonOrSelf(other, copyJson);
            }
            else {
                this.json = (copyJson ? other.clone() : other);
            }
            return true;
        }
        return false;
    }

    public Object _getAsObject(final boolean copyOnDemand) {
        return this._getAsObject(copyOnDemand, false);
    }

    /**
     * With no JSON, an empty JSONObject is stored on this instance before being returned, so the
     * caller can fill it and have the changes seen here.
     */
    public Object _getAsObject(final boolean copyOnDemand, final boolean copyJson) {
        Object ret = null;
        if (this.json == null) {
            this.ensureJson();
            ret = (copyJson ? this.json.clone() : this.json);
        }
        else if (!copyOnDemand) {
            ret = (copyJson ? this.json.clone() : this.json);
        }
        else {
            ret = this.copyJsonIfRequested(this.json, copyJson);
        }
        return ret;
    }

    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    public String _getDefalutField() {
        return null;
    }

    @Override
    public String toString() {
        // No JSON prints as {}; otherwise objects reached more than once are written in full
        // rather than as $ref pointers.
        return (this.json == null) ? "{}" : JSON.toJSONString(this.json, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
    }

    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
        }
    }

    public JSONObject copyJsonIfRequested(final JSONObject src, final boolean copy) {
        JSONObject ret;
        if (src == null) {
            ret = src;
        }
        else if (copy) {
            ret = src.clone();
        }
        else {
            ret = src;
        }
        return ret;
    }

    public JSONObject copyJsonOrSelf(final JSONObject src, final boolean clone) {
        JSONObject ret;
        if (src == null) {
            ret = src;
        }
        else if (clone) {
            ret = src.clone();
        }
        else {
            ret = src;
        }
        return ret;
    }

    protected Object getCached(final String key) {
        return (this.cache == null) ? null : this.cache.get(key);
    }

    /**
     * A null value removes the key, because ConcurrentHashMap cannot hold nulls; a missing detail
     * is therefore parsed again on each call.
     */
    protected void putCached(final String key, final Object val) {
        if (this.cache == null) {
            if (val == null) {
                return;
            }
            this.cache = new ConcurrentHashMap<>();
        }
        if (val != null) {
            this.cache.put(key, val);
        }
        else {
            this.cache.remove(key);
        }
    }

    protected void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    /**
     * Returns null when there is no JSON or the parse gives null. Otherwise the converted
     * Promotion is cached, so later calls return the same object.
     */
    public Promotion getPromotionDetail() {
        if (this.json == null) {
            return null;
        }
        Promotion ret = (Promotion)this.getCached("promotionDetail");
        if (ret == null) {
            ret = parsePromotionDetail(this.json);
            this.putCached("promotionDetail", ret);
        }
        return ret;
    }

    /**
     * A null json passes null to the converter; any exception is printed and becomes null.
     */
    public static Promotion parsePromotionDetail(final JSONObject json) {
        try {
            final Object o = (json == null) ? null : json.get("promotionDetail");
            return (Promotion)JsonConverter.convert(o, Promotion.class, null, 0, false);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
