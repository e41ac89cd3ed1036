/*
 * Wraps a fastjson JSONObject that holds a promotion activity. It offers typed getters that parse
 * a field on first read and keep the result in a per-instance concurrent cache. Setters for begin
 * time, end time and products write to both the cache and the JSON. Each getter calls a static
 * parse helper, which fetches the raw value and hands it to JsonConverter with the target class;
 * list fields also pass element classes from a static type table built on first use. convertFrom
 * replaces the backing JSON and clears the cache, so values parsed from an earlier source never
 * reach the new one. Setters mark the object changed and report the field key to an optional
 * parent handler.
 */
package com.prilerio.xmlife.dto.promotion;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PromotionActivity implements JsonConvertible, RpcJsonSource {
    /**
     * Backing JSON read by every accessor. Unless a clone was requested, it is shared with the
     * caller or with another wrapper. It stays null until convertFrom accepts a source, a setter
     * runs, or _getAsObject is called.
     */
    protected JSONObject json;
    /**
     * Each setter sets this to true. convertFrom resets it to false for any non-null source, even
     * one it then rejects.
     */
    protected boolean changed;
    /**
     * Optional listener that receives the JSON key of each field a setter writes; when null, no
     * one is notified.
     */
    protected StringHandler parent;
    /**
     * Parsed values keyed by JSON field name. The map is created by the first non-null putCached.
     * A null result is never stored, so a missing field is parsed again on every get.
     */
    private ConcurrentHashMap<String, Object> cache;
    /**
     * Type tables shared by all instances and filled once by initFieldMaps. fieldTypeArrays holds
     * element classes for collection fields; for example, products maps to Product.
     */
    private static HashMap<String, Class<?>[]> fieldTypeArrays = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> jsonKeys = null;
    private static HashMap<String, String> jsonKeyAliases = null;

    /**
     * Starts with no JSON and no cache, so every getter returns its default (0 or null) until data
     * is supplied.
     */
    public PromotionActivity() {
        this.cache = null;
        // keeps a reference to the hot-patch Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * copy selects the copy-on-demand branch of convertFrom and cloneJson decides whether the
     * JSONObject is cloned. With cloneJson false, this instance and the caller share one
     * JSONObject and later edits show in both. A null json leaves the instance empty.
     */
    public PromotionActivity(final JSONObject json, final boolean copy, final boolean cloneJson) {
        this();
        this.convertFrom(json, copy, cloneJson);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns 0 when there is no JSON or when parseBeginTime yields null. A parsed Long is cached,
     * and the cast to long unboxes it on later calls. Example: JSON {beginTime: 1000} gives 1000
     * through parseBeginTime on the first call, then 1000 from the cache.
     */
    public long getBeginTime() {
        if (this.json == null) {
            return 0L;
        }
        final Object ret0 = this.getCached("beginTime");
        if (ret0 != null) {
            return (long)ret0;
        }
        final Long ret1 = parseBeginTime(this.json);
        // Putting null removes the key, so an absent field is looked up again next time instead of
        // being remembered as 0.
        this.putCached("beginTime", ret1);
        return (ret1 == null) ? 0L : ret1;
    }

    /**
     * Static so that code holding only a raw JSONObject can read the field without a wrapper. A
     * null json passes null to the converter, and any exception is printed and turned into null.
     */
    public static Long parseBeginTime(final JSONObject json) {
        try {
            final Object o = (json == null) ? null : json.get("beginTime");
            return (Long)JsonConverter.convert(o, Long.class, null, 0, false);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The cache is written before the JSON, so the next getBeginTime returns val without parsing.
     * ensureJson must run first because writeBeginTime ignores a null JSONObject.
     */
    public void setBeginTime(final long val) {
        this.changed = true;
        this.ensureJson();
        this.putCached("beginTime", val);
        writeBeginTime(val, this.json);
        // The parent is notified only after both the cache and the JSON hold the new value.
        if (this.parent != null) {
            this.parent.handle("beginTime");
        }
    }

    /**
     * Does nothing for a null json; otherwise the boxed long replaces any earlier beginTime value.
     */
    public static void writeBeginTime(final long val, final JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("beginTime", val);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scheme as getBeginTime for the endTime key: 0 when there is no JSON or the parse gives
     * null, the cached Long otherwise.
     */
    public long getEndTime() {
        if (this.json == null) {
            return 0L;
        }
        final Object ret0 = this.getCached("endTime");
        if (ret0 != null) {
            return (long)ret0;
        }
        final Long ret1 = parseEndTime(this.json);
        this.putCached("endTime", ret1);
        return (ret1 == null) ? 0L : ret1;
    }

    public static Long parseEndTime(final JSONObject json) {
        try {
            final Object o = (json == null) ? null : json.get("endTime");
            return (Long)JsonConverter.convert(o, Long.class, null, 0, false);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same order as setBeginTime: mark changed, ensure the JSON exists, cache, write, then notify
     * the parent with endTime.
     */
    public void setEndTime(final long val) {
        this.changed = true;
        this.ensureJson();
        this.putCached("endTime", val);
        writeEndTime(val, this.json);
        if (this.parent != null) {
            this.parent.handle("endTime");
        }
    }

    public static void writeEndTime(final long val, final JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("endTime", val);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null id is not cached, so an id missing from the JSON costs a parse on every call. A found
     * string stays cached until convertFrom clears the cache.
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
     * Same caching as getId, keyed by name. No setter writes name, so the cached value changes
     * only when convertFrom clears the cache.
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
     * Returns the cached list object itself. After setProducts, the caller's own list comes back
     * rather than a fresh parse of the JSON array.
     */
    public List<Product> getProducts() {
        if (this.json == null) {
            return null;
        }
        List<Product> ret = (List<Product>)this.getCached("products");
        if (ret == null) {
            ret = parseProducts(this.json);
            this.putCached("products", ret);
        }
        return ret;
    }

    public static List<Product> parseProducts(final JSONObject json) {
        try {
            final Object o = (json == null) ? null : json.get("products");
            // getFieldTypeArray("products") supplies {Product.class}, so the converter gets both
            // the List class and the element class.
            return (List<Product>)JsonConverter.convert(o, List.class, getFieldTypeArray("products"), 0, false);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The caller's list is cached by reference and also serialized into a new JSONArray. Later
     * edits to that list show in getProducts but not in the JSON until setProducts runs again.
     */
    public void setProducts(final List<Product> val) {
        this.changed = true;
        this.ensureJson();
        this.putCached("products", val);
        writeProducts(val, this.json);
        if (this.parent != null) {
            this.parent.handle("products");
        }
    }

    public static void writeProducts(final List<Product> val, final JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            if (val == null) {
                // A null list deletes the key instead of storing a JSON null, so parseProducts
                // later sees an absent field.
                json.remove("products");
            }
            else {
                // val is non-null in this branch, so the array is always created. Each element
                // becomes its _getAsObject(false) result and null elements stay null, keeping
                // positions: [p1, null] becomes a two-entry array.
                final JSONArray array = (val == null) ? null : new JSONArray();
                if (val != null) {
                    for (final Product product : val) {
                        array.add((product == null) ? null : product._getAsObject(false));
                    }
                }
                json.put("products", array);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when there is no JSON or the parse gives null. No setter exists, so only
     * convertFrom changes the value.
     */
    public int getShowOrder() {
        if (this.json == null) {
            return 0;
        }
        final Object ret0 = this.getCached("showOrder");
        if (ret0 != null) {
            return (int)ret0;
        }
        final Integer ret1 = parseShowOrder(this.json);
        this.putCached("showOrder", ret1);
        return (ret1 == null) ? 0 : ret1;
    }

    public static Integer parseShowOrder(final JSONObject json) {
        try {
            final Object o = (json == null) ? null : json.get("showOrder");
            return (Integer)JsonConverter.convert(o, Integer.class, null, 0, false);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * cloneJson is true, so the new instance gets a cloned JSONObject and an empty cache. If this
     * instance has no JSON, convertFrom rejects the null and the clone is empty too.
     */
    public Object clone() {
        return new PromotionActivity(this.json, false, true);
    }

    /**
     * Uses isReadOnly as copyOnDemand and never clones, so an accepted JSONObject or JSON string
     * is kept as is.
     */
    public boolean convertFrom(final Object src, final boolean isReadOnly) {
        return this.convertFrom(src, isReadOnly, false);
    }

    /**
     * Accepts a JSONObject, another JsonConvertible, or a string whose first character is {. Null
     * or any other input returns false and keeps the current JSON and cache. In both copy branches
     * the result is a clone exactly when copyJson is true, so copyOnDemand does not change the
     * outcome.
     */
    public boolean convertFrom(final Object src, final boolean copyOnDemand, final boolean copyJson) {
        if (src == null) {
            return false;
        }
        // This reset comes before the type checks, so a rejected non-null source still clears the
        // changed flag.
        this.changed = false;
        if (src instanceof JSONObject) {
            // The cache must be cleared before the JSON is swapped, or getters would keep
            // returning values parsed from the previous source.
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
            // Takes the source's backing object with copyOnDemand false, so without copyJson both
            // wrappers edit the same JSONObject. The cast requires that the source returns a
            // JSONObject.
            this.json = (JSONObject)((JsonConvertible)src)._getAsObject(false, copyJson);
            return true;
        }
        // Only a string starting with { is parsed. A leading space, as in " {}", fails this test
        // and the method returns false.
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
     * With no JSON yet, ensureJson stores a new empty JSONObject on this instance before returning
     * it, so even this read changes state. Every branch returns this.json or its clone, and only
     * copyJson decides which.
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

    /**
     * Returns the backing object without copying, or null if none has been set.
     */
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    public String _getDefalutField() {
        return null;
    }

    /**
     * DisableCircularReferenceDetect makes fastjson write an object reached twice in full instead
     * of as a $ref pointer. Having no JSON prints as {}.
     */
    public String toString() {
        return (this.json == null) ? "{}" : JSON.toJSONString(this.json, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
    }

    /**
     * Creates the JSONObject that setters and _getAsObject write into, only when none exists yet.
     */
    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
        }
    }

    /**
     * Null passes through; otherwise src is cloned only when copy is true.
     */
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

    /**
     * Gives the same result as copyJsonIfRequested: null stays null, clone true returns
     * src.clone(), and otherwise src is returned.
     */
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

    /**
     * Returns null both when no cache exists and when the key is absent; callers treat either as a
     * cache miss.
     */
    protected Object getCached(final String key) {
        return (this.cache == null) ? null : this.cache.get(key);
    }

    /**
     * ConcurrentHashMap rejects null values, so a null val becomes a removal. The map is created
     * only on the first non-null value, so caching null on a fresh instance allocates nothing.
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
     * Returns the element classes of a collection field and builds the tables on first use.
     * Unknown keys and null give null. Examples: products gives {Product.class}, skuExcelPriceMap
     * gives {String.class, Integer.class}, id gives null.
     */
    public static Class<?>[] getFieldTypeArray(final String key) {
        if (key == null) {
            return null;
        }
        initFieldMaps();
        return PromotionActivity.fieldTypeArrays.get(key);
    }

    /**
     * Runs under the class lock and fills the tables only while fieldTypes is null, so concurrent
     * first calls build them once. jsonKeys and jsonKeyAliases map each field to its own name.
     * fieldTypes records scalar fields as primitive types such as Long.TYPE.
     */
    private static void initFieldMaps() {
        synchronized (PromotionActivity.class) {
            if (PromotionActivity.fieldTypes == null) {
                PromotionActivity.fieldTypeArrays = new HashMap<String, Class<?>[]>();
                PromotionActivity.fieldTypes = new HashMap<String, Class<?>>();
                PromotionActivity.jsonKeys = new HashMap<String, String>();
                PromotionActivity.jsonKeyAliases = new HashMap<String, String>();
                PromotionActivity.jsonKeys.put("beginTime", "beginTime");
                PromotionActivity.jsonKeys.put("conditionDiscountPramList", "conditionDiscountPramList");
                PromotionActivity.jsonKeys.put("conditionType", "conditionType");
                PromotionActivity.jsonKeys.put("continuity", "continuity");
                PromotionActivity.jsonKeys.put("discountType", "discountType");
                PromotionActivity.jsonKeys.put("endTime", "endTime");
                PromotionActivity.jsonKeys.put("gmtCreate", "gmtCreate");
                PromotionActivity.jsonKeys.put("id", "id");
                PromotionActivity.jsonKeys.put("limitDeliverTime", "limitDeliverTime");
                PromotionActivity.jsonKeys.put("loop", "loop");
                PromotionActivity.jsonKeys.put("name", "name");
                PromotionActivity.jsonKeys.put("productIds", "productIds");
                PromotionActivity.jsonKeys.put("products", "products");
                PromotionActivity.jsonKeys.put("promotionId", "promotionId");
                PromotionActivity.jsonKeys.put("promotionSectionId", "promotionSectionId");
                PromotionActivity.jsonKeys.put("promotionSkus", "promotionSkus");
                PromotionActivity.jsonKeys.put("ruleTemplateId", "ruleTemplateId");
                PromotionActivity.jsonKeys.put("serialNo", "serialNo");
                PromotionActivity.jsonKeys.put("showOrder", "showOrder");
                PromotionActivity.jsonKeys.put("skuEffectType", "skuEffectType");
                PromotionActivity.jsonKeys.put("skuExcelPriceMap", "skuExcelPriceMap");
                PromotionActivity.jsonKeys.put("sourceType", "sourceType");
                PromotionActivity.jsonKeys.put("status", "status");
                PromotionActivity.jsonKeyAliases.put("beginTime", "beginTime");
                PromotionActivity.jsonKeyAliases.put("conditionDiscountPramList", "conditionDiscountPramList");
                PromotionActivity.jsonKeyAliases.put("conditionType", "conditionType");
                PromotionActivity.jsonKeyAliases.put("continuity", "continuity");
                PromotionActivity.jsonKeyAliases.put("discountType", "discountType");
                PromotionActivity.jsonKeyAliases.put("endTime", "endTime");
                PromotionActivity.jsonKeyAliases.put("gmtCreate", "gmtCreate");
                PromotionActivity.jsonKeyAliases.put("id", "id");
                PromotionActivity.jsonKeyAliases.put("limitDeliverTime", "limitDeliverTime");
                PromotionActivity.jsonKeyAliases.put("loop", "loop");
                PromotionActivity.jsonKeyAliases.put("name", "name");
                PromotionActivity.jsonKeyAliases.put("productIds", "productIds");
                PromotionActivity.jsonKeyAliases.put("products", "products");
                PromotionActivity.jsonKeyAliases.put("promotionId", "promotionId");
                PromotionActivity.jsonKeyAliases.put("promotionSectionId", "promotionSectionId");
                PromotionActivity.jsonKeyAliases.put("promotionSkus", "promotionSkus");
                PromotionActivity.jsonKeyAliases.put("ruleTemplateId", "ruleTemplateId");
                PromotionActivity.jsonKeyAliases.put("serialNo", "serialNo");
                PromotionActivity.jsonKeyAliases.put("showOrder", "showOrder");
                PromotionActivity.jsonKeyAliases.put("skuEffectType", "skuEffectType");
                PromotionActivity.jsonKeyAliases.put("skuExcelPriceMap", "skuExcelPriceMap");
                PromotionActivity.jsonKeyAliases.put("sourceType", "sourceType");
                PromotionActivity.jsonKeyAliases.put("status", "status");
                PromotionActivity.fieldTypes.put("beginTime", Long.TYPE);
                PromotionActivity.fieldTypes.put("conditionDiscountPramList", List.class);
                PromotionActivity.fieldTypes.put("conditionType", Integer.TYPE);
                PromotionActivity.fieldTypes.put("continuity", Boolean.TYPE);
                PromotionActivity.fieldTypes.put("discountType", Integer.TYPE);
                PromotionActivity.fieldTypes.put("endTime", Long.TYPE);
                PromotionActivity.fieldTypes.put("gmtCreate", Long.TYPE);
                PromotionActivity.fieldTypes.put("id", String.class);
                PromotionActivity.fieldTypes.put("limitDeliverTime", Boolean.TYPE);
                PromotionActivity.fieldTypes.put("loop", Boolean.TYPE);
                PromotionActivity.fieldTypes.put("name", String.class);
                PromotionActivity.fieldTypes.put("productIds", List.class);
                PromotionActivity.fieldTypes.put("products", List.class);
                PromotionActivity.fieldTypes.put("promotionId", String.class);
                PromotionActivity.fieldTypes.put("promotionSectionId", String.class);
                PromotionActivity.fieldTypes.put("promotionSkus", List.class);
                PromotionActivity.fieldTypes.put("ruleTemplateId", String.class);
                PromotionActivity.fieldTypes.put("serialNo", Integer.TYPE);
                PromotionActivity.fieldTypes.put("showOrder", Integer.TYPE);
                PromotionActivity.fieldTypes.put("skuEffectType", Integer.TYPE);
                PromotionActivity.fieldTypes.put("skuExcelPriceMap", Map.class);
                PromotionActivity.fieldTypes.put("sourceType", Integer.TYPE);
                PromotionActivity.fieldTypes.put("status", Integer.TYPE);
                // Only collection fields get element types. For the map field, the array lists the
                // key class and then the value class.
                PromotionActivity.fieldTypeArrays.put("conditionDiscountPramList", new Class[] { BaseJsonDto.class });
                PromotionActivity.fieldTypeArrays.put("productIds", new Class[] { String.class });
                PromotionActivity.fieldTypeArrays.put("products", new Class[] { Product.class });
                PromotionActivity.fieldTypeArrays.put("promotionSkus", new Class[] { String.class });
                PromotionActivity.fieldTypeArrays.put("skuExcelPriceMap", new Class[] { String.class, Integer.class });
            }
        }
    }
}
