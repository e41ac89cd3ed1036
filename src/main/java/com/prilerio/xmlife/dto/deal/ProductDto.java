/*
 * Wraps a product record held in a fastjson JSONObject and exposes typed getters over its keys,
 * such as addNum, bulk, price and name. Each static parse method reads one key from a given
 * JSONObject and converts it through JsonConverter.convert. If anything throws, it prints the
 * stack trace and returns null. Each instance getter returns a default (0, false or null) when no
 * JSONObject is held; otherwise it checks valueCache and, on a miss, calls the matching parse
 * method and stores the result. convertFrom clears that cache whenever a new source is loaded, so
 * values from an earlier source are not returned.
 */
package com.prilerio.xmlife.dto.deal;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ProductDto implements JsonConvertible, RpcJsonSource {
    private static HashMap<String, Class<?>[]> paramTypeCache = null;
    private static HashMap<String, Class<?>> classCache = null;
    private static HashMap<String, String> stringCache = null;
    private static HashMap<String, String> fieldNameCache = null;

    public ProductDto() {
        // 引用 Hack 类，值未使用
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * A null json hands null to the converter; any exception, including a ClassCastException from
     * the result cast, is printed and turns into a null return, so callers never see a failure.
     */
    public static Integer parseAddNum(JSONObject json) {
        Integer addNum = null;

        try {
            Object raw = json == null ? null : json.get("addNum");
            addNum = (Integer) JsonConverter.convert(raw, Integer.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return addNum;
    }

    /**
     * Same pattern for "bulk" with a Boolean target; a null return covers a failed conversion as
     * well as a null result.
     */
    public static Boolean parseBulk(JSONObject json) {
        Boolean bulk = null;

        try {
            Object raw = json == null ? null : json.get("bulk");
            bulk = (Boolean) JsonConverter.convert(raw, Boolean.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return bulk;
    }

    /**
     * Reads "cancelType" the same way; the static form lets code that holds only a JSONObject use
     * the same conversion as the getters.
     */
    public static Integer parseCancelType(JSONObject json) {
        Integer cancelType = null;

        try {
            Object raw = json == null ? null : json.get("cancelType");
            cancelType = (Integer) JsonConverter.convert(raw, Integer.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return cancelType;
    }

    public static Integer parseDisplayedPrice(JSONObject json) {
        Integer displayedPrice = null;

        try {
            Object raw = json == null ? null : json.get("displayedPrice");
            displayedPrice = (Integer) JsonConverter.convert(raw, Integer.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return displayedPrice;
    }

    /**
     * Requests String[] from the converter; whatever comes back must be a String[] or the cast
     * throws and null is returned.
     */
    public static String[] parseName(JSONObject json) {
        String[] name = null;

        try {
            Object raw = json == null ? null : json.get("name");
            name = (String[]) JsonConverter.convert(raw, String[].class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return name;
    }

    public static Integer parseNum(JSONObject json) {
        Integer num = null;

        try {
            Object raw = json == null ? null : json.get("num");
            num = (Integer) JsonConverter.convert(raw, Integer.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return num;
    }

    public static Integer parseOrderNum(JSONObject json) {
        Integer orderNum = null;

        try {
            Object raw = json == null ? null : json.get("orderNum");
            orderNum = (Integer) JsonConverter.convert(raw, Integer.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return orderNum;
    }

    /**
     * Requests a String for "pic"; as in the other parse methods, exceptions never escape.
     */
    public static String parsePic(JSONObject json) {
        String pic = null;

        try {
            Object raw = json == null ? null : json.get("pic");
            pic = (String) JsonConverter.convert(raw, String.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return pic;
    }

    public static Integer parsePnum(JSONObject json) {
        Integer pnum = null;

        try {
            Object raw = json == null ? null : json.get("pnum");
            pnum = (Integer) JsonConverter.convert(raw, Integer.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return pnum;
    }

    public static Integer parsePrice(JSONObject json) {
        Integer price = null;

        try {
            Object raw = json == null ? null : json.get("price");
            price = (Integer) JsonConverter.convert(raw, Integer.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return price;
    }

    /**
     * "productId" is read as a String; a numeric id in the JSON depends on the converter for
     * turning into text, and a failure gives null.
     */
    public static String parseProductId(JSONObject json) {
        String productId = null;

        try {
            Object raw = json == null ? null : json.get("productId");
            productId = (String) JsonConverter.convert(raw, String.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return productId;
    }

    public static String parseUnit(JSONObject json) {
        String unit = null;

        try {
            Object raw = json == null ? null : json.get("unit");
            unit = (String) JsonConverter.convert(raw, String.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return unit;
    }

    public static Integer parseWeight(JSONObject json) {
        Integer weight = null;

        try {
            Object raw = json == null ? null : json.get("weight");
            weight = (Integer) JsonConverter.convert(raw, Integer.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return weight;
    }
    /**
     * The getters read this only through the parse methods, and only on a cache miss, so keys
     * changed in place on this object are not seen for fields already cached until convertFrom
     * runs again.
     */
    protected JSONObject json;
    protected boolean converted;
    /**
     * Parsed values by JSON key, created on the first non-null put; while it is null every lookup
     * is a miss.
     */
    private ConcurrentHashMap<String, Object> valueCache = null;

    /**
     * Delegates to convertFrom: deepClone chooses whether jsonObj is cloned, and the value cache
     * starts empty for the new instance.
     */
    public ProductDto(JSONObject jsonObj, boolean clone, boolean deepClone) {
        this();
        this.convertFrom(jsonObj, clone, deepClone);
        // 引用 Hack 类，值未使用
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Object _getAsObject(boolean javaType) {
        return this._getAsObject(javaType, false);
    }

    @Override
    public Object _getAsObject(boolean javaType, boolean clone) {
        Object obj = null;
        // An empty JSONObject is created and kept here, so after this call json is non-null and
        // the getters go through their parse methods instead of returning defaults directly.
        if (this.json == null) {
            this.ensureJson();
            obj = clone ? this.json.clone() : this.json;
        }
        else {
            if (!javaType) {
                obj = clone ? this.json.clone() : this.json;
            }
            else {
                obj = this.cloneIfNeeded(this.json, clone);
            }
        }
        return obj;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    /**
     * Worked case: if parseAddNum yields 3, it is cached under "addNum" and later calls return 3
     * without parsing; if it yields null, 0 is returned, nothing is cached, and the next call
     * parses again.
     */
    public int getAddNum() {
        int value = 0;
        // No backing object gives 0 without creating one, unlike _getAsObject.
        if (this.json == null) {
            value = 0;
        }
        else {
            Integer poValue = (Integer) this.getCached("addNum");
            if (poValue != null) {
                value = poValue;
            }
            else {
                poValue = parseAddNum(this.json);
                this.putCached("addNum", poValue);
                value = poValue == null ? 0 : (int) poValue;
            }
        }
        return value;
    }

    public JSONObject cloneIfNeeded(JSONObject jsonObj, boolean clone) {
        return jsonObj != null ? (clone ? jsonObj.clone() : jsonObj) : jsonObj;
    }

    /**
     * Returns null both for an uncached key and before the map exists, and the getters treat
     * either as a miss.
     */
    protected Object getCached(String fieldName) {
        return this.valueCache == null ? null : this.valueCache.get(fieldName);
    }

    // 缓存已解析的字段值，值为 null 时从缓存中移除
    protected void putCached(String fieldName, Object fieldValue) {
        // ConcurrentHashMap rejects null values, so nulls are never put; and when the map does not
        // exist yet, a null is dropped without allocating it.
        if (this.valueCache == null) {
            if (fieldValue == null) {
                return;
            }
            this.valueCache = new ConcurrentHashMap<String, Object>();
        }
        if (fieldValue != null) {
            this.valueCache.put(fieldName, fieldValue);
        }
        else {
            this.valueCache.remove(fieldName);
        }
    }

    public JSONObject copyIfNeeded(JSONObject jsonObj, boolean clone) {
        return jsonObj != null ? (clone ? jsonObj.clone() : jsonObj) : jsonObj;
    }

    /**
     * Returns false both for a stored false and for a null parse result; only a non-null Boolean
     * is cached, so a null result is parsed again on every call.
     */
    public boolean getBulk() {
        boolean value = false;
        if (this.json == null) {
            value = false;
        }
        else {
            Boolean poValue = (Boolean) this.getCached("bulk");
            if (poValue != null) {
                value = poValue;
            }
            else {
                poValue = parseBulk(this.json);
                this.putCached("bulk", poValue);
                value = poValue == null ? false : (boolean) poValue;
            }
        }
        return value;
    }

    /**
     * Same cache path as getAddNum under the key "cancelType", defaulting to 0 when there is no
     * json or the parse yields null.
     */
    public int getCancelType() {
        int value = 0;
        if (this.json == null) {
            value = 0;
        }
        else {
            Integer poValue = (Integer) this.getCached("cancelType");
            if (poValue != null) {
                value = poValue;
            }
            else {
                poValue = parseCancelType(this.json);
                this.putCached("cancelType", poValue);
                value = poValue == null ? 0 : (int) poValue;
            }
        }
        return value;
    }

    @Override
    public Object clone() {
        // The copy holds a clone of this json (shared=true) and an empty value cache, so it parses
        // each field again on first access.
        return new ProductDto(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object obj, boolean reusable) {
        return this.convertFrom(obj, reusable, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean reusable, boolean shared) {
        boolean succ = false;
        // A null source changes nothing, not even converted or the cache, and reports false.
        if (obj == null) {
            succ = false;
        }
        else {
            // Reset for every non-null source, even an unsupported type that then returns false
            // with json and cache unchanged.
            this.converted = false;
            if (obj instanceof JSONObject) {
                // Clearing before the new object is stored matters: without it the getters would
                // keep returning values parsed from the previous source.
                this.clearCache();
                JSONObject jo = (JSONObject) obj;
                // In both branches the stored object is a clone exactly when shared is true;
                // reusable=true with shared=false stores jo itself.
                if (!reusable) {
                    this.json = shared ? jo.clone() : jo;
                }
                else {
                    this.json = this.copyIfNeeded(jo, shared);
                }
                succ = true;
            }
            else if (obj instanceof JsonConvertible) {
                this.clearCache();
                // The other object decides what it returns; a non-JSONObject result fails this
                // cast with ClassCastException after the cache has already been cleared.
                this.json = (JSONObject) ((JsonConvertible) obj)._getAsObject(false, shared);
                succ = true;
            }
            else if (obj instanceof String && ((String) obj).startsWith("{")) {
                this.clearCache();
                JSONObject jo = JSONObject.parseObject((String) obj);
                if (!reusable) {
                    this.json = shared ? jo.clone() : jo;
                }
                else {
                    this.json = this.copyIfNeeded(jo, shared);
                }
                succ = true;
            }
        }
        return succ;
    }

    public int getDisplayedPrice() {
        int value = 0;
        if (this.json == null) {
            value = 0;
        }
        else {
            Integer poValue = (Integer) this.getCached("displayedPrice");
            if (poValue != null) {
                value = poValue;
            }
            else {
                poValue = parseDisplayedPrice(this.json);
                this.putCached("displayedPrice", poValue);
                value = poValue == null ? 0 : (int) poValue;
            }
        }
        return value;
    }

    /**
     * Checks for a miss first but follows the same caching rule; the array returned is the cached
     * instance, so changing its elements changes what later calls return.
     */
    public String[] getName() {
        String[] value = null;
        if (this.json == null) {
            value = null;
        }
        else {
            String[] poValue = (String[]) this.getCached("name");
            if (poValue == null) {
                poValue = parseName(this.json);
                this.putCached("name", poValue);
                value = poValue == null ? null : poValue;
            }
            else {
                value = poValue;
            }
        }
        return value;
    }

    public int getNum() {
        int value = 0;
        if (this.json == null) {
            value = 0;
        }
        else {
            Integer poValue = (Integer) this.getCached("num");
            if (poValue != null) {
                value = poValue;
            }
            else {
                poValue = parseNum(this.json);
                this.putCached("num", poValue);
                value = poValue == null ? 0 : (int) poValue;
            }
        }
        return value;
    }

    public int getOrderNum() {
        int value = 0;
        if (this.json == null) {
            value = 0;
        }
        else {
            Integer poValue = (Integer) this.getCached("orderNum");
            if (poValue != null) {
                value = poValue;
            }
            else {
                poValue = parseOrderNum(this.json);
                this.putCached("orderNum", poValue);
                value = poValue == null ? 0 : (int) poValue;
            }
        }
        return value;
    }

    /**
     * A null result means no json, a null parse result or a failed conversion, and each of these
     * is parsed again on the next call.
     */
    public String getPic() {
        String value = null;
        if (this.json == null) {
            value = null;
        }
        else {
            String poValue = (String) this.getCached("pic");
            if (poValue == null) {
                poValue = parsePic(this.json);
                this.putCached("pic", poValue);
                value = poValue == null ? null : poValue;
            }
            else {
                value = poValue;
            }
        }
        return value;
    }

    public int getPnum() {
        int value = 0;
        if (this.json == null) {
            value = 0;
        }
        else {
            Integer poValue = (Integer) this.getCached("pnum");
            if (poValue != null) {
                value = poValue;
            }
            else {
                poValue = parsePnum(this.json);
                this.putCached("pnum", poValue);
                value = poValue == null ? 0 : (int) poValue;
            }
        }
        return value;
    }

    /**
     * If the conversion for "price" throws, parsePrice prints the trace and returns null, so this
     * returns 0; because nothing is cached, the failure and its printed trace repeat on every
     * later call.
     */
    public int getPrice() {
        int value = 0;
        if (this.json == null) {
            value = 0;
        }
        else {
            Integer poValue = (Integer) this.getCached("price");
            if (poValue != null) {
                value = poValue;
            }
            else {
                poValue = parsePrice(this.json);
                this.putCached("price", poValue);
                value = poValue == null ? 0 : (int) poValue;
            }
        }
        return value;
    }

    /**
     * Once a productId string is cached, later calls return that same String instance without
     * touching json.
     */
    public String getProductId() {
        String value = null;
        if (this.json == null) {
            value = null;
        }
        else {
            String poValue = (String) this.getCached("productId");
            if (poValue == null) {
                poValue = parseProductId(this.json);
                this.putCached("productId", poValue);
                value = poValue == null ? null : poValue;
            }
            else {
                value = poValue;
            }
        }
        return value;
    }

    public String getUnit() {
        String value = null;
        if (this.json == null) {
            value = null;
        }
        else {
            String poValue = (String) this.getCached("unit");
            if (poValue == null) {
                poValue = parseUnit(this.json);
                this.putCached("unit", poValue);
                value = poValue == null ? null : poValue;
            }
            else {
                value = poValue;
            }
        }
        return value;
    }

    /**
     * Defaults to 0 for no json or a null parse result, so a returned 0 cannot be told apart from
     * a missing weight.
     */
    public int getWeight() {
        int value = 0;
        if (this.json == null) {
            value = 0;
        }
        else {
            Integer poValue = (Integer) this.getCached("weight");
            if (poValue != null) {
                value = poValue;
            }
            else {
                poValue = parseWeight(this.json);
                this.putCached("weight", poValue);
                value = poValue == null ? 0 : (int) poValue;
            }
        }
        return value;
    }

    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
        }
    }

    /**
     * Called by convertFrom for each accepted source; the map is emptied rather than dropped, so
     * later puts reuse it.
     */
    protected void clearCache() {
        if (this.valueCache != null) {
            this.valueCache.clear();
        }
    }

    @Override
    public String toString() {
        String text = "{}";
        if (this.json != null) {
            // DisableCircularReferenceDetect writes repeated references in full instead of
            // fastjson "$ref" placeholders; a null json prints as "{}", and cached values play no
            // part in the output.
            text = JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
        }
        return text;
    }
}
