/*
 * Wraps a fastjson JSONObject that describes a group of rules and offers read-only typed getters
 * for id, name, showRuleName and rules. Each getter parses its field on first access and keeps the
 * result in a per-instance concurrent cache. The rules list is converted with element class
 * PromotionActivity, taken from a static type table that initFieldMaps builds once under the class
 * lock. convertFrom swaps in new JSON and clears the cache; because no setters exist, this is the
 * only way cached values change.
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
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PromotionRuleGroup implements JsonConvertible, RpcJsonSource {
    /**
     * Backing JSON, shared with the caller unless a clone was requested, and null until a source
     * is accepted or _getAsObject creates one.
     */
    protected JSONObject json;
    protected boolean changed;
    /**
     * Parsed values keyed by JSON field name. It is created on the first non-null put, and nulls
     * are never kept, so absent fields are parsed on every read.
     */
    private ConcurrentHashMap<String, Object> cache;
    /**
     * Type tables shared by all instances and filled once by initFieldMaps; only fieldTypeArrays
     * is read, through getFieldTypeArray.
     */
    private static HashMap<String, Class<?>[]> fieldTypeArrays = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> jsonKeys = null;
    private static HashMap<String, String> jsonKeyAliases = null;

    public PromotionRuleGroup() {
        this.cache = null;
        // keeps a reference to the hot-patch Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * copy selects the copy-on-demand branch and cloneJson decides whether the JSONObject is
     * cloned. A null json leaves every getter returning its default.
     */
    public PromotionRuleGroup(final JSONObject json, final boolean copy, final boolean cloneJson) {
        this();
        this.convertFrom(json, copy, cloneJson);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns null when there is no JSON or no id. A found id is cached until convertFrom clears
     * the cache.
     */
    public String getId() {
        if (this.json == null) {
            return null;
        }
        String ret = (String)this.getCached("id");
        if (ret == null) {
            ret = parseId(this.json);
            this.putCached("id", ret);
        }
        return ret;
    }

    public static String parseId(final JSONObject json) {
        try {
            final Object o = (json == null) ? null : json.get("id");
            return (String)JsonConverter.convert(o, String.class, null, 0, false);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same caching as getId, keyed by name.
     */
    public String getName() {
        if (this.json == null) {
            return null;
        }
        String ret = (String)this.getCached("name");
        if (ret == null) {
            ret = parseName(this.json);
            this.putCached("name", ret);
        }
        return ret;
    }

    public static String parseName(final JSONObject json) {
        try {
            final Object o = (json == null) ? null : json.get("name");
            return (String)JsonConverter.convert(o, String.class, null, 0, false);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false when there is no JSON, or when the field is absent or the parse gives null.
     * Example: {showRuleName: true} returns true, and the Boolean is cached for later calls.
     */
    public boolean getShowRuleName() {
        if (this.json == null) {
            return false;
        }
        Boolean ret0 = (Boolean)this.getCached("showRuleName");
        if (ret0 != null) {
            return ret0;
        }
        ret0 = parseShowRuleName(this.json);
        // A null parse removes the key instead of caching false, so an absent field is checked
        // again on the next call.
        this.putCached("showRuleName", ret0);
        return (ret0 == null) ? false : ret0;
    }

    /**
     * Static so a raw JSONObject can be read without a wrapper; exceptions are printed and return
     * null.
     */
    public static Boolean parseShowRuleName(final JSONObject json) {
        try {
            final Object o = (json == null) ? null : json.get("showRuleName");
            return (Boolean)JsonConverter.convert(o, Boolean.class, null, 0, false);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Passes cloneJson true, so the copy owns a cloned JSONObject and starts with an empty cache.
     */
    public Object clone() {
        return new PromotionRuleGroup(this.json, false, true);
    }

    public boolean convertFrom(final Object src, final boolean isReadOnly) {
        return this.convertFrom(src, isReadOnly, false);
    }

    /**
     * Accepts a JSONObject, another JsonConvertible, or a string starting with {; null and other
     * types return false. In each accepted branch the stored object is a clone exactly when
     * copyJson is true.
     */
    public boolean convertFrom(final Object src, final boolean copyOnDemand, final boolean copyJson) {
        if (src == null) {
            return false;
        }
        // Reset before the type checks, so a rejected non-null source still clears the flag.
        this.changed = false;
        if (src instanceof JSONObject) {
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
            // Reads the source's object with copyOnDemand false, so without copyJson both wrappers
            // share one JSONObject.
            this.json = (JSONObject)((JsonConvertible)src)._getAsObject(false, copyJson);
            return true;
        }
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
     * With no JSON, an empty JSONObject is stored on this instance before being returned.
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

    public String toString() {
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
     * ConcurrentHashMap cannot hold nulls, so a null value removes the key; the map is created
     * only for the first non-null value.
     */
    protected void putCached(final String key, final Object val) {
        if (this.cache == null) {
            if (val == null) {
                return;
            }
            this.cache = new ConcurrentHashMap<String, Object>();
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
     * Returns the cached list object itself, so a caller changing it changes what later calls see.
     * Without JSON, or when the parse gives null, the result is null.
     */
    public List<PromotionActivity> getRules() {
        if (this.json == null) {
            return null;
        }
        List<PromotionActivity> ret = (List<PromotionActivity>)this.getCached("rules");
        if (ret == null) {
            ret = parseRules(this.json);
            this.putCached("rules", ret);
        }
        return ret;
    }

    public static List<PromotionActivity> parseRules(final JSONObject json) {
        try {
            final Object o = (json == null) ? null : json.get("rules");
            // getFieldTypeArray("rules") supplies {PromotionActivity.class} as the element type
            // for the converter.
            return (List<PromotionActivity>)JsonConverter.convert(o, List.class, getFieldTypeArray("rules"), 0, false);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the tables on first use. rules gives {PromotionActivity.class}; any other key,
     * including id, gives null, as does a null key.
     */
    public static Class<?>[] getFieldTypeArray(final String key) {
        if (key == null) {
            return null;
        }
        initFieldMaps();
        return PromotionRuleGroup.fieldTypeArrays.get(key);
    }

    /**
     * The lock and the null check on fieldTypes make sure the tables are built only once, even
     * when several threads make their first call at the same time.
     */
    private static void initFieldMaps() {
        synchronized (PromotionRuleGroup.class) {
            if (PromotionRuleGroup.fieldTypes == null) {
                PromotionRuleGroup.fieldTypeArrays = new HashMap<String, Class<?>[]>();
                PromotionRuleGroup.fieldTypes = new HashMap<String, Class<?>>();
                PromotionRuleGroup.jsonKeys = new HashMap<String, String>();
                PromotionRuleGroup.jsonKeyAliases = new HashMap<String, String>();
                PromotionRuleGroup.jsonKeys.put("id", "id");
                PromotionRuleGroup.jsonKeys.put("name", "name");
                PromotionRuleGroup.jsonKeys.put("promotionId", "promotionId");
                PromotionRuleGroup.jsonKeys.put("rules", "rules");
                PromotionRuleGroup.jsonKeys.put("showOrder", "showOrder");
                PromotionRuleGroup.jsonKeys.put("showRuleName", "showRuleName");
                PromotionRuleGroup.jsonKeyAliases.put("id", "id");
                PromotionRuleGroup.jsonKeyAliases.put("name", "name");
                PromotionRuleGroup.jsonKeyAliases.put("promotionId", "promotionId");
                PromotionRuleGroup.jsonKeyAliases.put("rules", "rules");
                PromotionRuleGroup.jsonKeyAliases.put("showOrder", "showOrder");
                PromotionRuleGroup.jsonKeyAliases.put("showRuleName", "showRuleName");
                PromotionRuleGroup.fieldTypes.put("id", String.class);
                PromotionRuleGroup.fieldTypes.put("name", String.class);
                PromotionRuleGroup.fieldTypes.put("promotionId", String.class);
                PromotionRuleGroup.fieldTypes.put("rules", List.class);
                PromotionRuleGroup.fieldTypes.put("showOrder", Integer.TYPE);
                PromotionRuleGroup.fieldTypes.put("showRuleName", Boolean.TYPE);
                // rules is the only collection field here, so it is the only key with element
                // types.
                PromotionRuleGroup.fieldTypeArrays.put("rules", new Class[] { PromotionActivity.class });
            }
        }
    }
}
