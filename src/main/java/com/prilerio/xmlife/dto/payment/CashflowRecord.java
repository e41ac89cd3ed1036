/*
 * Wraps a fastjson JSONObject holding five cash-flow fields (amount, content, date, dealId, type)
 * and gives typed access to them. Instance getters decode a field from the backing JSON once and
 * keep the result in a per-instance cache; instance setters update that cache and the JSON
 * together, set the changed flag and notify the observer. Static helpers read and write the same
 * keys on any JSONObject or RpcJsonSource, returning 0 or null when a value is missing. The
 * records are built by convertFrom from a JSONObject, a JSON string or another ConvertibleMessage.
 * The confusion-name maps pair every field name with itself, so the confusion conversions never
 * rename keys.
 */
package com.prilerio.xmlife.dto.payment;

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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Copies are made by clone(), which builds a new instance through the constructor rather than
 * super.clone().
 */
public class CashflowRecord
    implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /**
     * Each _CONFUSION constant holds the same key as its plain counterpart.
     */
    public static final String FIELD_AMOUNT = "amount";
    public static final String FIELD_AMOUNT_CONFUSION = "amount";
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_CONTENT_CONFUSION = "content";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_DATE_CONFUSION = "date";
    public static final String FIELD_DEALID = "dealId";
    public static final String FIELD_DEALID_CONFUSION = "dealId";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_TYPE_CONFUSION = "type";
    /**
     * initMaps creates this map but adds no entries, so every lookup in it yields null.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes;

    private static HashMap<String, Class<?>> fieldTypes; // 字段类型集合

    private static HashMap<String, String> confusionNames; // 字段混淆名集合

    private static HashMap<String, String> rawNames; // 原始字段名集合

    /**
     * Holds all field data. It may be null until the first write or conversion, and it is shared
     * by reference with the caller whenever cloneJSON is false.
     */
    protected JSONObject jsonObject;

    /**
     * Set to true by every setter, _setField and merge. Reset to false only when convertFrom
     * accepts a non-null input.
     */
    protected boolean changed;

    /**
     * Receives the field name after each typed setter or _setField, and null after a merge.
     */
    protected ChangeObserver observer;

    static {
        // The maps stay null until initMaps builds them; fieldTypes being null is the sign that
        // they are not built yet.
        genericFieldTypes = null;
        fieldTypes = null;
        confusionNames = null;
        rawNames = null;
    }

    /**
     * Caches decoded getter values and is created only when a first non-null value is stored.
     * ConcurrentHashMap rejects null values, so an absent or null value is represented by having
     * no entry.
     */
    private ConcurrentHashMap<String, Object> extraValues = null;

    public CashflowRecord() {
    }

    public CashflowRecord(JSONObject jsonObject, boolean confusion) {
        this(jsonObject, confusion, false);
    }

    /**
     * The boolean from convertFrom is dropped here: with a null jsonObject the instance is still
     * built, with jsonObject left null.
     */
    public CashflowRecord(JSONObject jsonObject, boolean confusion, boolean cloneJSON) {
        this();
        convertFrom(jsonObject, confusion, cloneJSON);
    }

    public CashflowRecord(ConvertibleMessage src) {
        this(src, false, false);
    }

    public CashflowRecord(ConvertibleMessage src, boolean confusion) {
        this(src, confusion, false);
    }

    /**
     * A CashflowRecord source is also a ConvertibleMessage, so it takes the ConvertibleMessage
     * branch of convertFrom; the confusion flag is not used on that path.
     */
    public CashflowRecord(ConvertibleMessage src, boolean confusion, boolean cloneJSON) {
        this();
        convertFrom(src, confusion, cloneJSON);
    }

    /**
     * Returns null for a null name and, because genericFieldTypes has no entries, for every other
     * name as well.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        if (fieldName == null) {
            return null;
        }

        initMaps();
        Class<?> fieldGenericTypes[] = genericFieldTypes.get(fieldName);
        return fieldGenericTypes;
    }

    /**
     * Returns 0 when the source is null or when amount is missing or cannot be converted, so a
     * stored 0 cannot be told apart from an absent value.
     */
    public static int amountFrom(RpcJsonSource jsonSrc) {
        Integer amount = jsonSrc == null ? null : getAmountObj(jsonSrc._getRpcJSONObject());
        return amount != null ? amount.intValue() : 0;
    }

    /**
     * Builds all maps under the class lock, so concurrent first calls create them only once. Every
     * static lookup calls this first.
     */
    private static void initMaps() {
        synchronized (CashflowRecord.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
                confusionNames.put("amount", "amount");
                confusionNames.put("content", "content");
                confusionNames.put("date", "date");
                confusionNames.put("dealId", "dealId");
                confusionNames.put("type", "type");
                rawNames.put("amount", "amount");
                rawNames.put("content", "content");
                rawNames.put("date", "date");
                rawNames.put("dealId", "dealId");
                rawNames.put("type", "type");
                fieldTypes.put("amount", Integer.TYPE);
                fieldTypes.put("content", String.class);
                fieldTypes.put("date", Long.TYPE);
                fieldTypes.put("dealId", Long.TYPE);
                fieldTypes.put("type", String.class);
            }
            return;
        }
    }

    /**
     * Null source, missing key or conversion failure all give null.
     */
    public static String contentFrom(RpcJsonSource jsonSrc) {
        String content = jsonSrc == null ? null : getContentObj(jsonSrc._getRpcJSONObject());
        return content != null ? content : null;
    }

    public static CashflowRecord createFrom(JSONObject jsonObject, boolean confusion) {
        return createFrom(jsonObject, confusion, false);
    }

    public static CashflowRecord createFrom(JSONObject jsonObject, boolean confusion,
                                            boolean cloneJSON) {
        return createFrom(((Object) (jsonObject)), confusion, cloneJSON);
    }

    public static CashflowRecord createFrom(ConvertibleMessage src) {
        return createFrom(src, false, false);
    }

    public static CashflowRecord createFrom(ConvertibleMessage src, boolean confusion) {
        return createFrom(src, confusion, false);
    }

    public static CashflowRecord createFrom(ConvertibleMessage src, boolean confusion,
                                            boolean cloneJSON) {
        return createFrom(((Object) (src)), confusion, cloneJSON);
    }

    /**
     * Returns null whenever convertFrom rejects the input. For example, createFrom("[1]") returns
     * null because the string does not start with "{", and so does a null json.
     */
    public static CashflowRecord createFrom(Object json, boolean confusion, boolean cloneJSON) {
        CashflowRecord ret = new CashflowRecord();
        if (!ret.convertFrom(json, confusion, cloneJSON)) {
            ret = null;
        }
        return ret;
    }

    /**
     * The String overloads route through the Object overload, so a string gets the same prefix
     * check as in convertFrom.
     */
    public static CashflowRecord createFrom(String json) {
        return createFrom(json, false, false);
    }

    public static CashflowRecord createFrom(String json, boolean confusion) {
        return createFrom(json, confusion, false);
    }

    public static CashflowRecord createFrom(String json, boolean confusion, boolean cloneJSON) {
        return createFrom(((Object) (json)), confusion, cloneJSON);
    }

    /**
     * Gives 0L when the source is null or has no usable date; dealIdFrom below follows the same
     * pattern.
     */
    public static long dateFrom(RpcJsonSource jsonSrc) {
        Long date = jsonSrc == null ? null : getDateObj(jsonSrc._getRpcJSONObject());
        return date != null ? date.longValue() : 0L;
    }

    public static long dealIdFrom(RpcJsonSource jsonSrc) {
        Long dealId = jsonSrc == null ? null : getDealIdObj(jsonSrc._getRpcJSONObject());
        return dealId != null ? dealId.longValue() : 0L;
    }

    public static int getAmount(JSONObject jsonObj) {
        Integer amount = getAmountObj(jsonObj);
        return amount != null ? amount.intValue() : 0;
    }

    /**
     * A missing key passes null into JsonConverter. Any exception during conversion is printed and
     * swallowed, so the result is null both for a missing value and for an unconvertible one. The
     * other get...Obj methods follow the same rule.
     */
    public static Integer getAmountObj(JSONObject jsonObj) {
        Integer value = null;
        try {
            Object obj = jsonObj != null ? jsonObj.get("amount") : null;
            value = (Integer) JsonConverter
                .jsonObjectToObject(obj, Integer.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    public static String getContent(JSONObject jsonObj) {
        String content = getContentObj(jsonObj);
        return content != null ? ((content)) : null;
    }

    public static String getContentObj(JSONObject jsonObj) {
        String value = null;
        try {
            Object obj = jsonObj != null ? jsonObj.get("content") : null;
            value = (String) JsonConverter.jsonObjectToObject(obj, String.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    public static long getDate(JSONObject jsonObj) {
        Long date = getDateObj(jsonObj);
        return date != null ? date.longValue() : 0L;
    }

    public static Long getDateObj(JSONObject jsonObj) {
        Long value = null;
        try {
            Object obj = jsonObj != null ? jsonObj.get("date") : null;
            value = (Long) JsonConverter.jsonObjectToObject(obj, Long.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    public static long getDealId(JSONObject jsonObj) {
        Long dealId = getDealIdObj(jsonObj);
        return dealId != null ? dealId.longValue() : 0L;
    }

    public static Long getDealIdObj(JSONObject jsonObj) {
        Long value = null;
        try {
            Object obj = jsonObj != null ? jsonObj.get("dealId") : null;
            value = (Long) JsonConverter.jsonObjectToObject(obj, Long.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    public static String getType(JSONObject jsonObj) {
        String type = getTypeObj(jsonObj);
        return type != null ? ((type)) : null;
    }

    public static String getTypeObj(JSONObject jsonObj) {
        String value = null;
        try {
            Object obj = jsonObj != null ? jsonObj.get("type") : null;
            value = (String) JsonConverter.jsonObjectToObject(obj, String.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * A null jsonObj is silently ignored. The amount is stored as a boxed Integer.
     */
    public static void setAmount(int amount, JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                jsonObj.put("amount", Integer.valueOf(amount));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A null content removes the key instead of storing a null value, so getContentObj then sees a
     * missing key; setType does the same.
     */
    public static void setContent(String content, JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                if (content == null) {
                    jsonObj.remove("content");
                } else {
                    jsonObj.put("content", ((Object) (content)));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stored as a boxed Long, as setDealId does for dealId.
     */
    public static void setDate(long date, JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                jsonObj.put("date", Long.valueOf(date));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setDealId(long dealId, JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                jsonObj.put("dealId", Long.valueOf(dealId));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setType(String type, JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                if (type == null) {
                    jsonObj.remove("type");
                } else {
                    jsonObj.put("type", ((Object) (type)));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static String typeFrom(RpcJsonSource jsonSrc) {
        String type = jsonSrc == null ? null : getTypeObj(jsonSrc._getRpcJSONObject());
        return type != null ? type : null;
    }

    @Override
    public Set<String> _getAllFields() {
        // Returns the live key set of the shared static map, so modifying it would change the
        // field list for every instance.
        initMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean confusion) {
        return (JSONObject) _getAsObject(false, confusion);
    }

    /**
     * _getDefalutField returns null in this class, so this returns null; the conversion below runs
     * only in a subclass that overrides _getDefalutField. _getAsString follows the same rule.
     */
    @Override
    public Number _getAsNumber() {
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            return null;
        }
        Number ret;
        try {
            ret = (Number) JsonConverter
                .jsonObjectToObject(
                    _getField(defaultField), Number.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = null;
        }
        return ret;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    /**
     * When jsonObject is null, this creates an empty one first, so the record is no longer empty
     * afterwards; the confusion flag has no effect on that path. Without cloneJSON the internal
     * object itself is returned, and edits made through it bypass the cache and the changed flag.
     */
    @Override
    public Object _getAsObject(boolean confusion, boolean cloneJSON) {
        Object ret = null;
        if (jsonObject == null) {
            ensureJsonObject();
            ret = cloneJSON ? jsonObject.clone() : jsonObject;
        } else if (!confusion) {
            ret = cloneJSON ? jsonObject.clone() : jsonObject;
        } else {
            // toConfusionObject does not rename keys; it returns the same map or a clone of it.
            ret = toConfusionObject(jsonObject, cloneJSON);
        }
        return ret;
    }

    @Override
    public String _getAsString() {
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            return null;
        }
        String ret;
        try {
            ret = (String) JsonConverter
                .jsonObjectToObject(
                    _getField(defaultField), String.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = null;
        }
        return ret;
    }

    /**
     * Returns the same name for the five field names and null for any other name; _getRawName
     * below works the same way.
     */
    public String _getConfusionName(String name) {
        initMaps();
        String cName = confusionNames.get(name);
        return cName != null ? ((cName)) : null;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Reads the raw JSON value without conversion and without the cache, returning null when no
     * JSON is present.
     */
    @Override
    public Object _getField(String field) {
        JSONObject jsonObj = jsonObject;
        return jsonObj != null ? jsonObj.get(field) : null;
    }

    /**
     * Gives int.class for amount, long.class for date and dealId, String.class for content and
     * type, and null for any other name.
     */
    @Override
    public Class<?> _getFieldType(String fieldName) {
        if (fieldName == null) {
            return null;
        } else {
            initMaps();
            Class<?> type = fieldTypes.get(fieldName);
            return type;
        }
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    /**
     * Returns the internal object itself. Once a value is cached, writes made through this object
     * are not seen by the typed getters; use _setField or _setJSONObject so the cache is reset.
     */
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    public String _getRawName(String name) {
        initMaps();
        String cName = rawNames.get(name);
        return cName != null ? ((cName)) : null;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    /**
     * Stores the value as converted by JsonConverter, or a null value under the key when value is
     * null. Returns false only on JSONException.
     */
    @Override
    public boolean _setField(String field, Object value) {
        // The flag is set before the conversion, so it stays true even when the put fails.
        changed = true;
        ensureJsonObject();
        // Drops the cached decoded value so the next typed getter re-reads this field from the
        // JSON.
        putCachedValue(field, null);
        try {
            jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
        if (observer != null) {
            observer.onChanged(field);
        }
        return true;
    }

    /**
     * Replaces the backing object and clears the whole cache. It does not set changed and does not
     * notify the observer. A null argument leaves getters returning 0 or null.
     */
    public CashflowRecord _setJSONObject(JSONObject jsonObject) {
        this.clearCachedValues();
        this.jsonObject = jsonObject;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    protected Object getCachedValue(String field) {
        return extraValues != null ? ((extraValues.get(field))) : null;
    }

    protected void ensureJsonObject() {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
    }

    /**
     * Example: putCachedValue("amount", null) on an instance with no cache returns at once without
     * creating the map; with an existing map it removes the "amount" entry.
     */
    protected void putCachedValue(String field, Object value) {
        if (extraValues == null) {
            if (value == null) {
                return;
            }
            extraValues = new ConcurrentHashMap<String, Object>();
        }
        if (value != null) {
            extraValues.put(field, value);
        } else {
            extraValues.remove(field);
        }
    }

    protected void clearCachedValues() {
        if (extraValues != null) {
            extraValues.clear();
        }
    }

    /**
     * The copy gets a cloned JSON object but no observer, no cache and a false changed flag. A
     * null jsonObject stays null, because convertFrom rejects null input.
     */
    @Override
    public Object clone() {
        return new CashflowRecord(jsonObject, false, true);
    }

    public CashflowRecord cloneThis() {
        return (CashflowRecord) clone();
    }

    /**
     * 将混淆字段的json对象转换为原始字段的json对象
     */
    public JSONObject confusionToRawObject(JSONObject jsonObj, boolean cloneJSON) {
        // Keys are not renamed: the result is the input itself or its clone, and a null input
        // comes back as null.
        if (jsonObj != null) {
            if (cloneJSON) {
                return (jsonObj).clone();
            } else {
                return jsonObj;
            }
        } else {
            return jsonObj;
        }
    }

    @Override
    public boolean convertFrom(Object json) {
        return convertFrom(json, false, false);
    }

    @Override
    public boolean convertFrom(Object json, boolean confusion) {
        return convertFrom(json, confusion, false);
    }

    @Override
    public boolean convertFrom(Object json, boolean confusion, boolean cloneJSON) {
        // Returns before any state changes, so a null input keeps the previous data, cache and
        // changed flag.
        if (json == null) {
            return false;
        }
        changed = false;
        if (json instanceof JSONObject) {
            clearCachedValues();
            JSONObject jsonObj = (JSONObject) json;
            if (confusion) {
                jsonObject = confusionToRawObject(jsonObj, cloneJSON);
            } else {
                jsonObject = cloneJSON ? jsonObj.clone() : jsonObj;
            }
            return true;
        } else if (json instanceof ConvertibleMessage) {
            clearCachedValues();
            jsonObject = (JSONObject) ((ConvertibleMessage) json)._getAsObject(false, cloneJSON);
            return true;
        } else if (json instanceof String && ((String) json).startsWith("{")) {
            clearCachedValues();
            JSONObject jsonObj = JSONObject.parseObject((String) json);
            if (confusion) {
                jsonObject = confusionToRawObject(jsonObj, cloneJSON);
            } else {
                jsonObject = cloneJSON ? jsonObj.clone() : jsonObj;
            }
            return true;
        } else {
            // Any other type, including a non-JSONObject Map, is rejected and the state is left
            // unchanged.
            return false;
        }
    }

    /**
     * With a null csrc, the record converts its own object again. That leaves the data in place
     * but clears the cache and resets changed to false.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage csrc) {
        Object srcObj = csrc != null ? csrc
            ._getAsObject(true) : _getAsObject(true);
        return convertFrom(srcObj, true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage dest) {
        return convertTo(dest, false);
    }

    /**
     * Passes the internal object, cloned only when the destination clones it. With a null
     * jsonObject, the result depends on how dest handles null.
     */
    @Override
    public boolean convertTo(ConvertibleMessage dest, boolean cloneJSON) {
        return dest != null && dest.convertFrom(jsonObject, false, cloneJSON);
    }

    /**
     * Reads from the cache first and decodes from the JSON only on a miss. For example, with
     * {"amount":5} the first call parses and caches 5, and later calls return the cached 5. A
     * missing amount caches nothing, so it is decoded again on each call. The other instance
     * getters work the same way.
     */
    public int getAmount() {
        if (jsonObject == null) {
            return 0;
        }
        Integer amount = (Integer) getCachedValue("amount");
        if (amount != null) {
            return amount.intValue();
        }
        amount = getAmountObj(jsonObject);
        putCachedValue("amount", amount);
        return amount != null ? amount.intValue() : 0;
    }

    public String getContent() {
        if (jsonObject == null) {
            return null;
        }
        String content = (String) getCachedValue("content");
        if (content != null) {
            return ((content));
        }
        content = getContentObj(jsonObject);
        putCachedValue("content", content);
        return content != null ? ((content)) : null;
    }

    public long getDate() {
        if (jsonObject == null) {
            return 0L;
        }
        Long date = (Long) getCachedValue("date");
        if (date != null) {
            return date.longValue();
        }
        date = getDateObj(jsonObject);
        putCachedValue("date", date);
        return date != null ? date.longValue() : 0L;
    }

    public long getDealId() {
        if (jsonObject == null) {
            return 0L;
        }
        Long dealId = (Long) getCachedValue("dealId");
        if (dealId != null) {
            return dealId.longValue();
        }
        dealId = getDealIdObj(jsonObject);
        putCachedValue("dealId", dealId);
        return dealId != null ? dealId.longValue() : 0L;
    }

    public String getType() {
        if (jsonObject == null) {
            return null;
        }
        String type = (String) getCachedValue("type");
        if (type != null) {
            return ((type));
        }
        type = getTypeObj(jsonObject);
        putCachedValue("type", type);
        return type != null ? ((type)) : null;
    }

    /**
     * Reports whether any write has happened since the last accepted convertFrom.
     */
    public boolean hasChanged() {
        return changed;
    }

    /**
     * Copies each top-level key of jsonObj into the record, overwriting existing keys. Values are
     * shared, not deep-copied.
     */
    public boolean merge(JSONObject jsonObj, boolean confusion) {
        if (jsonObj == null) {
            return false;
        }
        changed = true;
        try {
            clearCachedValues();
            if (confusion) {
                jsonObj = confusionToRawObject(jsonObj, false);
            }
            ensureJsonObject();
            // The key array is taken before the loop, so the puts below do not iterate over a set
            // that is being changed.
            Object[] keys = jsonObj.keySet().toArray();
            int keyCount = keys.length;
            for (int i = 0; i < keyCount; i++) {
                String key = (String) keys[i];
                jsonObject.put(key, jsonObj.get(key));
            }

            // A null field name tells the observer that any field may have changed.
            if (observer != null) {
                observer.onChanged(null);
            }
            return true;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * A source with no data yet creates an empty JSONObject here, so the merge returns true and
     * marks this record changed without adding any field.
     */
    @Override
    public boolean merge(ConvertibleMessage csrc) {
        if (csrc == null) {
            return false;
        } else {
            JSONObject jsonObj = (JSONObject) csrc._getAsObject(false);
            return merge(jsonObj, false);
        }
    }

    /**
     * The cache is updated before the JSON and the observer is called last, so the observer reads
     * the new value either way. The other typed setters follow this order.
     */
    public void setAmount(int amount) {
        changed = true;
        ensureJsonObject();
        putCachedValue("amount", Integer.valueOf(amount));
        setAmount(amount, jsonObject);
        if (observer != null) {
            observer.onChanged("amount");
        }
    }

    /**
     * A null content removes both the cache entry and the JSON key, so getContent then returns
     * null; setType behaves the same way.
     */
    public void setContent(String content) {
        changed = true;
        ensureJsonObject();
        putCachedValue("content", ((Object) (content)));
        setContent(content, jsonObject);
        if (observer != null) {
            observer.onChanged("content");
        }
    }

    public void setDate(long date) {
        changed = true;
        ensureJsonObject();
        putCachedValue("date", Long.valueOf(date));
        setDate(date, jsonObject);
        if (observer != null) {
            observer.onChanged("date");
        }
    }

    public void setDealId(long dealId) {
        changed = true;
        ensureJsonObject();
        putCachedValue("dealId", Long.valueOf(dealId));
        setDealId(dealId, jsonObject);
        if (observer != null) {
            observer.onChanged("dealId");
        }
    }

    public void setType(String type) {
        changed = true;
        ensureJsonObject();
        putCachedValue("type", ((Object) (type)));
        setType(type, jsonObject);
        if (observer != null) {
            observer.onChanged("type");
        }
    }

    /**
     * 将原始字段的json对象转换为混淆字段的json对象
     */
    public JSONObject toConfusionObject(JSONObject jsonObject, boolean cloneJSON) {
        // Returns the same object or its clone without renaming keys; null passes through.
        if (jsonObject != null) {
            if (cloneJSON) {
                return jsonObject.clone();
            } else {
                return jsonObject;
            }
        } else {
            return jsonObject;
        }
    }

    public String toJSONString() {
        return toString();
    }

    /**
     * An empty record prints as "{}". DisableCircularReferenceDetect makes fastjson write a
     * repeated object in full instead of as a "$ref" reference.
     */
    @Override
    public String toString() {
        return jsonObject != null ? JSON.toJSONString(
                jsonObject, SerializerFeature.DisableCircularReferenceDetect) : "{}";
    }

}
