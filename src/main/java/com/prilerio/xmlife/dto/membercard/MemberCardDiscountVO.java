/*
 * Wraps a fastjson JSONObject as a member-card discount message with two fields: a map from
 * product id to integer discount cash, and an integer total discount cash. The JSONObject is the
 * only stored data; typed getters parse from it lazily and keep results in a per-instance cache,
 * and every write path clears or replaces the affected cache entries. Constructors and the
 * createFrom factories all route through convertFrom, which adopts a JSONObject, another
 * ConvertibleMessage's object or a JSON string. Setters, merge and _setField set the changed flag
 * and notify an optional ChangeObserver. Static helpers read and write the same fields on any
 * JSONObject.
 */
package com.prilerio.xmlife.dto.membercard;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MemberCardDiscountVO implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    public MemberCardDiscountVO() {
    }

    public MemberCardDiscountVO(JSONObject json, boolean confusion) {
        this(json, confusion, false);
    }

    public MemberCardDiscountVO(JSONObject json, boolean confusion, boolean clone) {
        this();
        convertFrom(json, confusion, clone);
    }

    public MemberCardDiscountVO(ConvertibleMessage vo) {
        this(vo, false, false);
    }

    public MemberCardDiscountVO(ConvertibleMessage vo, boolean safeModel) {
        this(vo, safeModel, false);
    }

    public MemberCardDiscountVO(ConvertibleMessage vo, boolean safeModel, boolean clone) {
        this();
        convertFrom(vo, safeModel, clone);
    }

    public static MemberCardDiscountVO createFrom(JSONObject json, boolean confusion) {
        return createFrom(json, confusion, false);
    }

    public static MemberCardDiscountVO createFrom(JSONObject json, boolean confusion, boolean clone) {
        return createFrom((Object) json, confusion, clone);
    }

    public static MemberCardDiscountVO createFrom(ConvertibleMessage vo) {
        return createFrom(vo, false, false);
    }

    public static MemberCardDiscountVO createFrom(ConvertibleMessage vo, boolean safeModel) {
        return createFrom(vo, safeModel, false);
    }

    public static MemberCardDiscountVO createFrom(ConvertibleMessage vo, boolean safeModel, boolean clone) {
        return createFrom((Object) vo, safeModel, clone);
    }

    /**
     * Central factory that the other createFrom overloads delegate to. It returns null rather than
     * an empty instance when convertFrom rejects the input, for example createFrom("abc") or
     * createFrom((Object) null).
     */
    public static MemberCardDiscountVO createFrom(Object jsonOrVo, boolean confusion, boolean clone) {
        MemberCardDiscountVO dto = new MemberCardDiscountVO();
        if (!dto.convertFrom(jsonOrVo, confusion, clone)) {
            dto = null;
        }
        return dto;
    }

    public static MemberCardDiscountVO createFrom(String jsonStr) {
        return createFrom(jsonStr, false, false);
    }

    public static MemberCardDiscountVO createFrom(String jsonStr, boolean confusion) {
        return createFrom(jsonStr, confusion, false);
    }

    public static MemberCardDiscountVO createFrom(String jsonStr, boolean confusion, boolean clone) {
        return createFrom((Object) jsonStr, confusion, clone);
    }

    /**
     * Each _CONFUSION constant holds the same string as its raw constant, so the name mappings
     * built below map every field name to itself.
     */
    public final static String FIELD_PRODUCTIDTODISCOUNTCASH = "productIdToDiscountCash";
    public final static String FIELD_PRODUCTIDTODISCOUNTCASH_CONFUSION = "productIdToDiscountCash";

    public final static String FIELD_TOTALDISCOUNTCASH = "totalDiscountCash";
    public final static String FIELD_TOTALDISCOUNTCASH_CONFUSION = "totalDiscountCash";

    /**
     * Lazily built class-wide metadata. It is only read after ensureStaticsInitialized has run,
     * and a null fieldTypes means none of the four maps exist yet.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;

    private static HashMap<String, String> confusionNames = null; // 原始 --> 混淆后
    private static HashMap<String, String> rawNames = null; // 混淆后 --> 原始

    /**
     * Builds all four maps under the class lock on first use. Only fieldTypes is tested, so the
     * maps are created together and are never rebuilt.
     */
    private static void ensureStaticsInitialized() {
        synchronized (MemberCardDiscountVO.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();

                confusionNames.put(FIELD_PRODUCTIDTODISCOUNTCASH, FIELD_PRODUCTIDTODISCOUNTCASH_CONFUSION);
                confusionNames.put(FIELD_TOTALDISCOUNTCASH, FIELD_TOTALDISCOUNTCASH_CONFUSION);

                rawNames.put(FIELD_PRODUCTIDTODISCOUNTCASH, FIELD_PRODUCTIDTODISCOUNTCASH);
                rawNames.put(FIELD_TOTALDISCOUNTCASH, FIELD_TOTALDISCOUNTCASH);

                fieldTypes.put(FIELD_PRODUCTIDTODISCOUNTCASH, Map.class);
                fieldTypes.put(FIELD_TOTALDISCOUNTCASH, int.class);

                // Only the map field has generic parameters (String key, Integer value); a lookup
                // for totalDiscountCash returns null.
                genericFieldTypes.put(FIELD_PRODUCTIDTODISCOUNTCASH, new Class<?>[] { String.class, Integer.class });
            }
        }
    }

    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        if (field == null) {
            return null;
        }

        ensureStaticsInitialized();
        return genericFieldTypes.get(field);
    }

    /**
     * changed is reset to false by convertFrom and set to true by merge, _setField and the typed
     * setters. observer is notified after those writes when non-null. cache holds parsed typed
     * values keyed by field name.
     */
    protected boolean changed;
    protected ChangeObserver observer;
    protected JSONObject jsonObject;
    private ConcurrentHashMap<String, Object> cache = null;

    protected void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    protected Object getCached(String field) {
        return (cache == null) ? null : cache.get(field);
    }

    protected void ensureJsonObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * The cache map is created only when the first non-null value arrives. A null value removes
     * the entry, so a null result is never cached and will be parsed again on the next get.
     */
    protected void putCached(String field, Object value) {
        if (cache == null) {
            if (value == null) {
                return;
            } else {
                cache = new ConcurrentHashMap<String, Object>();
            }
        }

        if (value != null) {
            cache.put(field, value);
        } else {
            cache.remove(field);
        }
    }

    /**
     * Both name-mapping conversions return the given object, or a clone when clone is true,
     * because the raw and _CONFUSION names are identical here.
     */
    public JSONObject confusionToRawObject(JSONObject confusionJson, boolean clone) {
        return (confusionJson == null) ? confusionJson : (clone ? confusionJson.clone() : confusionJson);
    }

    public JSONObject toConfusionObject(JSONObject rawJson, boolean clone) {
        return (rawJson == null) ? rawJson : (clone ? rawJson.clone() : rawJson);
    }

    /**
     * Reads the map field from any JSONObject through JsonConverter with String/Integer element
     * types. Any exception is printed and turned into null, so a null result means missing, null
     * or unconvertible.
     */
    public static Map<String, Integer> getProductIdToDiscountCashObj(JSONObject srcJson) {
        try {
            return (Map<String, Integer>) JsonConverter.jsonObjectToObject((srcJson == null) ? null : srcJson.get(FIELD_PRODUCTIDTODISCOUNTCASH), Map.class, _getGenricFieldTypeStatic(FIELD_PRODUCTIDTODISCOUNTCASH), 0,
                false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Map<String, Integer> getProductIdToDiscountCash(JSONObject srcJson) {
        return MemberCardDiscountVO.getProductIdToDiscountCashObj(srcJson);
    }

    /**
     * Returns 0 both when the field holds 0 and when it is missing or unreadable; use
     * getTotalDiscountCashObj to tell these apart.
     */
    public static int getTotalDiscountCash(JSONObject srcJson) {
        final Integer obj = getTotalDiscountCashObj(srcJson);
        return (obj != null) ? obj : 0;
    }

    public static Integer getTotalDiscountCashObj(JSONObject srcJson) {
        try {
            return (Integer) JsonConverter.jsonObjectToObject((srcJson == null) ? null : srcJson.get(FIELD_TOTALDISCOUNTCASH), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Map<String, Integer> productIdToDiscountCashFrom(RpcJsonSource jsonSource) {
        Map<String, Integer> obj = (jsonSource == null) ? null : getProductIdToDiscountCashObj(jsonSource._getRpcJSONObject());
        return (obj == null) ? null : obj;
    }

    /**
     * A null value removes the key instead of writing JSON null. Otherwise entries are copied into
     * a fresh JSONObject keyed by key.toString(), and null values stay as explicit nulls. For
     * example, {"p1":30} becomes productIdToDiscountCash: {"p1":30}. A null key throws in the
     * loop, and the exception is caught and printed without writing to destJson.
     */
    public static void setProductIdToDiscountCash(Map<String, Integer> value, JSONObject destJson) {
        if (destJson == null) {
            return;
        }

        try {
            if (value == null) {
                destJson.remove(FIELD_PRODUCTIDTODISCOUNTCASH);
            } else {
                JSONObject jo = (value == null) ? null : new JSONObject();
                if (value != null) {
                    for (Map.Entry<String, Integer> e : value.entrySet()) {
                        Integer v = e.getValue();
                        jo.put(e.getKey().toString(), v != null ? v : null);
                    }
                }
                destJson.put(FIELD_PRODUCTIDTODISCOUNTCASH, jo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTotalDiscountCash(int value, JSONObject destJson) {
        if (destJson == null) {
            return;
        }

        try {
            destJson.put(FIELD_TOTALDISCOUNTCASH, (Integer) value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int totalDiscountCashFrom(RpcJsonSource jsonSource) {
        final Integer obj = (jsonSource == null) ? null : getTotalDiscountCashObj(jsonSource._getRpcJSONObject());
        return (obj != null) ? obj : 0;
    }

    @Override
    public boolean merge(ConvertibleMessage vo) {
        return (vo == null) ? false : merge((JSONObject) vo._getAsObject(false), false);
    }

    /**
     * Shallow merge: incoming keys overwrite and other keys are kept. For example, {a:1,b:2}
     * merged with {b:3} gives {a:1,b:3}. changed is set before the loop, so it stays true even
     * when a JSONException returns false. The whole cache is cleared because any field may have
     * changed. The observer gets null rather than a single field name.
     */
    public boolean merge(JSONObject jsonObject, boolean confusion) {
        if (jsonObject == null) {
            return false;
        }

        this.changed = true;
        try {
            clearCache();
            if (confusion) {
                jsonObject = confusionToRawObject(jsonObject, false);
            }

            ensureJsonObject();

            for (String key : jsonObject.keySet()) {
                this.jsonObject.put(key, jsonObject.get(key));
            }

            if (observer != null) {
                observer.onChanged(null);
            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean hasChanged() {
        return changed;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    @Override
    public Object _getAsObject(boolean confusion, boolean clone) {
        // When no object exists yet, an empty one is created and stored, so callers never receive
        // null from this method.
        if (jsonObject == null) {
            ensureJsonObject();
            return clone ? this.jsonObject.clone() : this.jsonObject;
        } else {
            return confusion ? toConfusionObject(jsonObject, clone) : (clone ? this.jsonObject.clone() : this.jsonObject);
        }
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean confusion) {
        return (JSONObject) _getAsObject(false, confusion);
    }

    @Override
    public boolean convertTo(ConvertibleMessage vo) {
        return convertTo(vo, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage vo, boolean safeModel) {
        // The target receives this instance's JSONObject with safeModel passed as convertFrom's
        // third argument. For a target of this class that means true clones the object and false
        // shares it. A null object makes such a target return false.
        return (vo == null) ? false : vo.convertFrom(this.jsonObject, false, safeModel);
    }

    @Override
    public boolean convertFrom(Object jsonOrVo) {
        return convertFrom(jsonOrVo, false, false);
    }

    @Override
    public boolean convertFrom(Object jsonOrVo, boolean confusion) {
        return convertFrom(jsonOrVo, confusion, false);
    }

    @Override
    public boolean convertFrom(Object jsonOrVo, boolean confusion, boolean clone) {
        if (jsonOrVo == null) {
            return false;
        }

        changed = false;
        if (jsonOrVo instanceof JSONObject) {
            clearCache();
            JSONObject jsonObject = (JSONObject) jsonOrVo;
            if (confusion) {
                this.jsonObject = confusionToRawObject(jsonObject, clone);
            } else {
                this.jsonObject = clone ? jsonObject.clone() : jsonObject;
            }
            return true;
        } else if (jsonOrVo instanceof ConvertibleMessage) {
            clearCache();
            this.jsonObject = (JSONObject) ((ConvertibleMessage) jsonOrVo)._getAsObject(false, clone);
            return true;
        } else if (jsonOrVo instanceof String && ((String) jsonOrVo).startsWith("{")) {
            clearCache();
            JSONObject jsonObject = JSONObject.parseObject((String) jsonOrVo);
            if (confusion) {
                this.jsonObject = confusionToRawObject(jsonObject, clone);
            } else {
                this.jsonObject = clone ? jsonObject.clone() : jsonObject;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage vo) {
        if (vo == null) {
            vo = this;
        }

        return convertFrom(vo._getAsObject(true), true);
    }

    @Override
    public Set<String> _getAllFields() {
        ensureStaticsInitialized();
        return confusionNames.keySet();
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Class<?> _getFieldType(String field) {
        if (field == null) {
            return null;
        }

        ensureStaticsInitialized();
        return fieldTypes.get(field);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String field) {
        return _getGenricFieldTypeStatic(field);
    }

    @Override
    public Object _getField(String field) {
        return (jsonObject == null) ? null : jsonObject.get(field);
    }

    @Override
    public boolean _setField(String field, Object value) {
        this.changed = true;
        ensureJsonObject();
        putCached(field, null);
        try {
            jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (observer != null) {
            observer.onChanged(field);
        }

        return true;
    }

    /**
     * Returns null for names that are not fields of this class.
     */
    public String _getConfusionName(String field) {
        ensureStaticsInitialized();
        String name = confusionNames.get(field);
        return name != null ? name : null;
    }

    public String _getRawName(String field) {
        ensureStaticsInitialized();
        String name = rawNames.get(field);
        return (name != null) ? name : null;
    }

    @Override
    public Object clone() {
        return new MemberCardDiscountVO(this.jsonObject, false, true);
    }

    public MemberCardDiscountVO cloneThis() {
        return (MemberCardDiscountVO) this.clone();
    }

    @Override
    public String toString() {
        // A missing object prints as "{}". DisableCircularReferenceDetect makes repeated
        // sub-objects print in full rather than as fastjson reference markers.
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }

    public String toJSONString() {
        return this.toString();
    }

    @Override
    public Number _getAsNumber() {
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }

        try {
            return (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String _getAsString() {
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }

        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * On a cache miss the map is parsed from JSON and cached. A null parse result is not cached,
     * so a missing field is parsed again on every call. A cached map is the same instance each
     * call, so edits to it are not written back to the JSON.
     */
    public Map<String, Integer> getProductIdToDiscountCash() {
        if (jsonObject == null) {
            return null;
        }

        Map<String, Integer> obj = (Map<String, Integer>) getCached(FIELD_PRODUCTIDTODISCOUNTCASH);
        if (obj == null) {
            obj = getProductIdToDiscountCashObj(jsonObject);
            putCached(FIELD_PRODUCTIDTODISCOUNTCASH, obj);
            return (obj == null) ? null : obj;
        }

        return obj;
    }

    /**
     * A missing object or field gives 0. After setTotalDiscountCash(150), the cache holds Integer
     * 150 and this returns it without parsing.
     */
    public int getTotalDiscountCash() {
        if (jsonObject == null) {
            return 0;
        }

        Integer obj = (Integer) getCached(FIELD_TOTALDISCOUNTCASH);
        if (obj == null) {
            obj = getTotalDiscountCashObj(jsonObject);
            putCached(FIELD_TOTALDISCOUNTCASH, obj);
            return (obj != null) ? obj : 0;
        }

        return obj;
    }

    /**
     * The given map is cached as-is while a copied JSONObject goes into the JSON. A null value
     * clears the cache entry and removes the key.
     */
    public void setProductIdToDiscountCash(Map<String, Integer> value) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_PRODUCTIDTODISCOUNTCASH, value);
        setProductIdToDiscountCash(value, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_PRODUCTIDTODISCOUNTCASH);
        }
    }

    public void setTotalDiscountCash(int value) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_TOTALDISCOUNTCASH, value);
        setTotalDiscountCash(value, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_TOTALDISCOUNTCASH);
        }
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    /**
     * Replaces the object without resetting changed or notifying the observer. The cache is
     * cleared so no stale parsed values survive. Returns this for chaining.
     */
    public MemberCardDiscountVO _setJSONObject(JSONObject jsonObject) {
        this.clearCache();
        this.jsonObject = jsonObject;
        return this;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

}
