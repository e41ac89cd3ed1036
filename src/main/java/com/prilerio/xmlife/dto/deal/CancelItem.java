/*
 * A mutable view over a fastjson JSONObject that holds one cancelled line item with four fields: a
 * cancel reason, a count, a product id and a zeroDM flag. Static getX/setX helpers read and write
 * these keys on any JSONObject, and the instance getters and setters route through them against
 * the backing jsonObject. Instance getters memoise decoded values in cachedValues, so every path
 * that replaces or edits the backing object must clear or update that cache. Setters mark the item
 * changed and notify an optional ChangeObserver. Input arrives through convertFrom, which accepts
 * a JSONObject, another ConvertibleMessage or a JSON object string.
 */
package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.xmlife.constant.deal.CancelReason;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CancelItem implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    public static final String FIELD_CANCELREASON = "cancelReason";
    public static final String FIELD_CANCELREASON_CONFUSION = "cancelReason";
    public static final String FIELD_NUMBER = "number";
    public static final String FIELD_NUMBER_CONFUSION = "number";
    public static final String FIELD_PRODUCTID = "productId";
    public static final String FIELD_PRODUCTID_CONFUSION = "productId";
    public static final String FIELD_ZERODM = "zeroDM";
    public static final String FIELD_ZERODM_CONFUSION = "zeroDM";
    /**
     * Lazily filled by initLookupTables; nothing ever puts an entry here, so lookups through it
     * return null for every field name.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes;
    /**
     * Maps each field name to its Java type; number and zeroDM map to the primitive int and
     * boolean types, not their wrappers.
     */
    private static HashMap<String, Class<?>> fieldTypes;
    /**
     * Raw-to-confusion and confusion-to-raw name maps; every entry maps a name to itself, so
     * translating between the two forms never renames a key.
     */
    private static HashMap<String, String> confusionNames;
    private static HashMap<String, String> rawNames;
    protected JSONObject jsonObject;
    /**
     * Set by setters, _setField and merge; reset to false only by a successful convertFrom, so it
     * reports edits made since the last load.
     */
    protected boolean changed;
    protected ChangeObserver objectObserver;
    // Decoded field values, keyed by field name
    private ConcurrentHashMap<String, Object> cachedValues = null;

    static {
        // All tables start null so initLookupTables can use a null fieldTypes as its "not built
        // yet" marker.
        genericFieldTypes = null;
        fieldTypes = null;
        confusionNames = null;
        rawNames = null;
    }

    public CancelItem () {}

    /**
     * The boolean result of convertFrom is dropped, so a null json leaves an empty item whose
     * jsonObject is still null.
     */
    public CancelItem (JSONObject json, boolean fromConfusionObject ) {
        this(json, fromConfusionObject, false);
    }


    public CancelItem (JSONObject json, boolean fromConfusionObject, boolean required) {
        this();
        convertFrom(json, fromConfusionObject, required);
    }

    public CancelItem (ConvertibleMessage msg ) {
        this(msg, false, false);
    }


    public CancelItem (ConvertibleMessage msg, boolean fromConfusionObject ) {
        this(msg, fromConfusionObject, false);
    }


    /**
     * Unlike createFrom, a failed conversion still yields an instance rather than null.
     */
    public CancelItem (ConvertibleMessage msg, boolean fromConfusionObject, boolean required ) {
        this();
        convertFrom(msg, fromConfusionObject, required);
    }

    /**
     * Returns null for a null name and, because genericFieldTypes is never filled, for every other
     * name too.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        Class<?>[] classArray;
        if (fieldName == null) {
            classArray = null;
        } else {
            initLookupTables();
            classArray = genericFieldTypes.get(fieldName);
        }
        return classArray;
    }

    /**
     * Builds all four tables once under the class lock; later calls see a non-null fieldTypes and
     * return without rebuilding. Every reader of the tables calls this first.
     */
    private static void initLookupTables() {
        synchronized (CancelItem.class) {
            if (fieldTypes == null) {
                CancelItem.genericFieldTypes = new HashMap<String, Class<?>[]>();
                CancelItem.fieldTypes = new HashMap<String, Class<?>>();
                CancelItem.confusionNames = new HashMap<String, String>();
                CancelItem.rawNames = new HashMap<String, String>();
                CancelItem.confusionNames.put("cancelReason", "cancelReason");
                CancelItem.confusionNames.put("number", "number");
                CancelItem.confusionNames.put("productId", "productId");
                CancelItem.confusionNames.put("zeroDM", "zeroDM");
                CancelItem.rawNames.put("cancelReason", "cancelReason");
                CancelItem.rawNames.put("number", "number");
                CancelItem.rawNames.put("productId", "productId");
                CancelItem.rawNames.put("zeroDM", "zeroDM");
                CancelItem.fieldTypes.put("cancelReason", CancelReason.class);
                CancelItem.fieldTypes.put("number", Integer.TYPE);
                CancelItem.fieldTypes.put("productId", String.class);
                CancelItem.fieldTypes.put("zeroDM", Boolean.TYPE);
            }
        }
    }

    /**
     * Reads the cancel reason straight from the source's RPC JSON object without going through any
     * instance cache; a null item or missing key gives null.
     */
    public static CancelReason cancelReasonFrom(RpcJsonSource item) {
        CancelReason value = null;
        if (item != null) {
            value = CancelItem.getCancelReasonObj(item._getRpcJSONObject());
        }
        CancelReason ret;
        if (value == null) {
            ret = null;
        } else {
            ret = value;
        }
        return ret;
    }

    public static CancelItem createFrom(JSONObject jObject, boolean fromConfusionObject) {
        return CancelItem.createFrom((Object)jObject, fromConfusionObject, false);
    }

    public static CancelItem createFrom(JSONObject jObject, boolean fromConfusionObject, boolean required) {
        return CancelItem.createFrom((Object)jObject, fromConfusionObject, required);
    }

    public static CancelItem createFrom(ConvertibleMessage msg ) {
        return CancelItem.createFrom((Object)msg, false, false);
    }

    public static CancelItem createFrom(ConvertibleMessage msg, boolean fromConfusionObject ) {
        return CancelItem.createFrom((Object)msg, fromConfusionObject, false);
    }

    public static CancelItem createFrom(ConvertibleMessage msg, boolean fromConfusionObject, boolean required ) {
        return CancelItem.createFrom((Object)msg, fromConfusionObject, required);
    }

    /**
     * Returns null whenever convertFrom rejects the input: null, a type other than JSONObject,
     * ConvertibleMessage or String, or a string not starting with "{" (for example " {}" with a
     * leading space, or "[1]").
     */
    public static CancelItem createFrom(Object objInput, boolean fromConfusionObject, boolean required) {
        CancelItem ret = new CancelItem();
        if (!ret.convertFrom(objInput, fromConfusionObject, required)) {
            ret = null;
        }
        return ret;
    }

    public static CancelItem createFrom(String json) {
        return CancelItem.createFrom((Object)json, false, false);
    }

    public static CancelItem createFrom(String json, boolean fromConfusionObject) {
        return CancelItem.createFrom((Object)json, fromConfusionObject, false);
    }

    public static CancelItem createFrom(String json, boolean fromConfusionObject, boolean required) {
        return CancelItem.createFrom((Object)json, fromConfusionObject, required);
    }

    public static CancelReason getCancelReason(JSONObject jTarget) {
        CancelReason value = CancelItem.getCancelReasonObj(jTarget);
        return value == null ? null : value;
    }

    /**
     * A null target is passed on as a null value to JsonConverter; any conversion exception is
     * printed and turned into null, so callers cannot tell a missing key from a bad one.
     */
    public static CancelReason getCancelReasonObj(JSONObject jTarget) {
        CancelReason value;
        try {
            value = (CancelReason)JsonConverter.jsonObjectToObject(jTarget == null ? null : jTarget.get("cancelReason"),
                    CancelReason.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            value = null;
        }
        return value;
    }

    /**
     * Maps a missing or unconvertible number to 0, so 0 is also what an absent field reads as.
     */
    public static int getNumber(JSONObject jTarget) {
        Integer value = CancelItem.getNumberObj(jTarget);
        int ret;
        if (value != null) {
            ret = value.intValue();
        } else {
            ret = 0;
        }
        return ret;
    }

    public static Integer getNumberObj(JSONObject jTarget) {
        Integer value;
        try {
            value = (Integer)JsonConverter.jsonObjectToObject(jTarget == null ? null : jTarget.get("number"),
                    Integer.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            value = null;
        }
        return value;
    }

    public static String getProductId(JSONObject jTarget) {
        String value = CancelItem.getProductIdObj(jTarget);
        return value == null ? null : value;
    }

    public static String getProductIdObj(JSONObject jTarget) {
        String value;
        try {
            value = (String)JsonConverter.jsonObjectToObject(jTarget == null ? null : jTarget.get("productId"),
                    String.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            value = null;
        }
        return value;
    }

    /**
     * Missing or unconvertible zeroDM reads as false.
     */
    public static boolean getZeroDM(JSONObject jTarget) {
        Boolean value = CancelItem.getZeroDMObj(jTarget);
        boolean ret;
        if (value != null) {
            ret = value;
        } else {
            ret = false;
        }
        return ret;
    }

    public static Boolean getZeroDMObj(JSONObject jTarget) {
        Boolean value;
        try {
            value = (Boolean)JsonConverter.jsonObjectToObject(jTarget == null ? null : jTarget.get("zeroDM"),
                    Boolean.class, null, 0, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            value = null;
        }
        return value;
    }

    /**
     * Same defaulting as getNumber: null item, missing key or failed conversion all give 0.
     */
    public static int numberFrom(RpcJsonSource item) {
        Integer value = null;
        if (item != null) {
            value = CancelItem.getNumberObj(item._getRpcJSONObject());
        }
        int ret;
        if (value == null) {
            ret = 0;
        } else {
            ret = value;
        }
        return ret;
    }

    public static String productIdFrom(RpcJsonSource item) {
        String value = null;
        if (item != null) {
            value = CancelItem.getProductIdObj(item._getRpcJSONObject());
        }
        return value == null ? null : value;
    }

    /**
     * A null target is silently ignored; a null value removes the key instead of writing JSON
     * null.
     */
    public static void setCancelReason(CancelReason value, JSONObject jTarget) {
        if (jTarget == null) {
            return;
        }
        try {
            if (value == null) {
                jTarget.remove((Object)"cancelReason");
                return;
            }
            // Stores the reason as the int returned by serialize(), not as the enum itself;
            // reading it back relies on JsonConverter turning that int into a CancelReason.
            int n = value == null ? 0 : value.serialize();
            jTarget.put("cancelReason", (Object)n);
            return;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    /**
     * Primitive input, so the key is always written when the target is non-null; there is no way
     * to remove it through this method.
     */
    public static void setNumber(int value, JSONObject jTarget) {
        if (jTarget == null) {
            return;
        }
        try {
            jTarget.put("number", (Object)value);
            return;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    /**
     * Null removes the productId key, so a later read returns null rather than an empty string.
     */
    public static void setProductId(String value, JSONObject jTarget) {
        if (jTarget == null) {
            return;
        }
        try {
            if (value == null) {
                jTarget.remove((Object)"productId");
                return;
            }
            jTarget.put("productId", (Object)value);
            return;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    public static void setZeroDM(boolean value, JSONObject jTarget) {
        if (jTarget == null) {
            return;
        }
        try {
            jTarget.put("zeroDM", (Object)value);
            return;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    /**
     * Null item, missing key or failed conversion all give false.
     */
    public static boolean zeroDMFrom(RpcJsonSource item) {
        Boolean value = null;
        if (item != null) {
            value = CancelItem.getZeroDMObj(item._getRpcJSONObject());
        }
        boolean ret;
        if (value == null) {
            ret = false;
        } else {
            ret = value;
        }
        return ret;
    }

    @Override
    public Set<String> _getAllFields() {
        CancelItem.initLookupTables();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return this._getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean fromConfusionObject) {
        return (JSONObject)this._getAsObject(false, fromConfusionObject);
    }

    @Override
    public Number _getAsNumber() {
        String fieldName = this._getDefalutField();
        if (fieldName == null) {
            return null;
        }
        try {
            Object obj = this._getField(fieldName);
            return Number.class.cast(JsonConverter.jsonObjectToObject(obj, Number.class, null, 0, false));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public Object _getAsObject() {
        return this._getAsObject(false);
    }

    @Override
    public Object _getAsObject(boolean fromConfusionObject) {
        return this._getAsObject(fromConfusionObject, false);
    }

    @Override
    public Object _getAsObject(boolean fromConfusionObject, boolean required) {
        Object obj = null;
        if (this.jsonObject == null) {
            this.ensureJsonObject();
            obj = this.jsonObject;
            if (required) {
                // Cloning means later edits to the returned object do not reach this item.
                obj = this.jsonObject.clone();
            }
            return obj;
        }
        if (!fromConfusionObject) {
            obj = this.jsonObject;
            if (required) {
                obj = this.jsonObject.clone();
            }
            return obj;
        }
        obj = this.toConfusionObject(this.jsonObject, required);
        return obj;
    }

    @Override
    public String _getAsString() {
        String fieldName = this._getDefalutField();
        if (fieldName == null) {
            return null;
        }
        try {
            Object obj = this._getField(fieldName);
            return String.class.cast(JsonConverter.jsonObjectToObject(obj, String.class, null, 0, false));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Because the table maps each name to itself, known names come back unchanged and unknown
     * names give null.
     */
    public String _getConfusionName(String rawName) {
        CancelItem.initLookupTables();
        String ret = confusionNames.get(rawName);
        ret = ret == null ? null : ret;
        return ret;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String field) {
        return this.jsonObject == null ? null : this.jsonObject.get((Object)field);
    }

    @Override
    public Class<?> _getFieldType(String fieldName) {
        Class<?> ret;
        if (fieldName == null) {
            ret = null;
        } else {
            CancelItem.initLookupTables();
            ret = fieldTypes.get(fieldName);
        }
        return ret;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return CancelItem._getGenricFieldTypeStatic(fieldName);
    }

    public JSONObject _getRawJSONObject() {
        return this.jsonObject;
    }

    public String _getRawName(String confusionName) {
        CancelItem.initLookupTables();
        String ret = rawNames.get(confusionName);
        ret = ret == null ? null : ret;
        return ret;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return this.jsonObject;
    }

    @Override
    public boolean _setField(String field, Object value) {
        boolean ret = true;
        // changed is set before the write, so it stays true even when conversion fails and false
        // is returned.
        this.changed = true;
        this.ensureJsonObject();
        this.putCached(field, null);
        try {
            if (value == null) {
                this.jsonObject.remove((Object)field);
            } else {
                this.jsonObject.put(field, JsonConverter.objectToJSONObject(value, value.getClass(), false));
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            // On a conversion error the observer is not notified.
            return false;
        }
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(field);
        }
        return ret;
    }

    /**
     * Keeps the changed flag as it was; only the cache is reset. Returns this so calls can be
     * chained.
     */
    public CancelItem _setJSONObject(JSONObject object) {
        // Replaces the backing object and clears the field cache.
        this.clearCache();
        this.jsonObject = object;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.objectObserver = observer;
    }

    protected Object getCached(String key) {
        return this.cachedValues == null ? null : this.cachedValues.get((Object)key);
    }

    /**
     * Static setters do nothing on a null target, so instance setters call this first to make sure
     * their write lands.
     */
    protected void ensureJsonObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }

    // A null value removes the key; the map is only created for a non-null value
    protected void putCached(String key, Object value) {
        if (this.cachedValues == null) {
            if (value == null) {
                return;
            }
            this.cachedValues = new ConcurrentHashMap<String, Object>();
        }
        if (value != null) {
            this.cachedValues.put(key, value);
        } else {
            this.cachedValues.remove((Object)key);
        }
    }

    protected void clearCache() {
        if (this.cachedValues != null) {
            this.cachedValues.clear();
        }
    }

    @Override
    public Object clone() {
        CancelItem object = new CancelItem(this.jsonObject, false, true);
        return object;
    }

    public CancelItem cloneThis() {
        return (CancelItem)this.clone();
    }

    /**
     * Because raw and confusion names are identical, no keys are rewritten; required only decides
     * whether a clone or the same instance is returned.
     */
    public JSONObject confusionToRawObject(JSONObject jConfusionObject, boolean required) {
        JSONObject ret;
        if (jConfusionObject == null) {
            ret = jConfusionObject;
        } else {
            JSONObject json = jConfusionObject;
            ret = required ? json.clone() : json;
        }
        return ret;
    }

    @Override
    public boolean convertFrom(Object objInput) {
        return this.convertFrom(objInput, false, false);
    }

    @Override
    public boolean convertFrom(Object objInput, boolean fromConfusionObject) {
        return this.convertFrom(objInput, fromConfusionObject, false);
    }

    @Override
    public boolean convertFrom(Object objInput, boolean fromConfusionObject, boolean required) {
        if (objInput == null) {
            return false;
        }
        if (objInput instanceof JSONObject) {
            this.clearCache();
            this.changed = false;
            JSONObject json = (JSONObject)objInput;
            if (!fromConfusionObject) {
                this.jsonObject = required ? json.clone() : json;
                return true;
            }
            this.jsonObject = this.confusionToRawObject(json, required);
            return true;
        }
        // The message's own _getAsObject performs any cloning; with required false both items
        // share one JSONObject, so writes through either are visible to the other.
        if (objInput instanceof ConvertibleMessage) {
            this.clearCache();
            ConvertibleMessage msg = (ConvertibleMessage)objInput;
            JSONObject json = (JSONObject)msg._getAsObject(false, required);
            this.jsonObject = json;
            this.changed = false;
            return true;
        }
        // Only strings whose first character is "{" are parsed; anything else, including leading
        // whitespace, falls through to false.
        if (objInput instanceof String && objInput.toString().startsWith("{")) {
            this.clearCache();
            String json = (String)objInput;
            JSONObject jObject = JSONObject.class.cast(JSONObject.parseObject(json));
            this.changed = false;
            if (!fromConfusionObject) {
                this.jsonObject = required ? jObject.clone() : jObject;
                return true;
            }
            this.jsonObject = this.confusionToRawObject(jObject, required);
            return true;
        }
        return false;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage objInput) {
        ConvertibleMessage supInput;
        if (objInput == null) {
            supInput = this;
        } else {
            supInput = objInput;
        }
        return this.convertFrom(supInput._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage msg) {
        return this.convertTo(msg, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target, boolean required) {
        return target != null ? target.convertFrom(this.jsonObject, false, required) : false;
    }

    /**
     * Checks the cache first and decodes only on a miss. A null result is never kept, since
     * putCached with null removes the key, so a missing reason is re-read from JSON on every call.
     */
    public CancelReason getCancelReason() {
        if (this.jsonObject == null) {
            return null;
        }
        CancelReason value = (CancelReason)this.getCached("cancelReason");
        if (value == null) {
            value = CancelItem.getCancelReasonObj(this.jsonObject);
            this.putCached("cancelReason", (Object)value);
            if (value == null) {
                return null;
            }
        }
        return value;
    }

    /**
     * A cached value is returned directly, so after setNumber(7) this gives 7 without reading the
     * JSON. A missing or unreadable field caches nothing and yields 0.
     */
    public int getNumber() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer value = (Integer)this.getCached("number");
        if (value != null) {
            return value;
        }
        value = CancelItem.getNumberObj(this.jsonObject);
        this.putCached("number", (Object)value);
        return value != null ? value : 0;
    }

    public String getProductId() {
        if (this.jsonObject == null) {
            return null;
        }
        String value = (String)this.getCached("productId");
        if (value == null) {
            value = CancelItem.getProductIdObj(this.jsonObject);
            this.putCached("productId", (Object)value);
            if (value == null) {
                return null;
            }
        }
        return value;
    }

    /**
     * Same cache-then-decode pattern as getNumber, defaulting to false.
     */
    public boolean getZeroDM() {
        if (this.jsonObject == null) {
            return false;
        }
        Boolean value = (Boolean)this.getCached("zeroDM");
        if (value != null) {
            return value;
        }
        value = CancelItem.getZeroDMObj(this.jsonObject);
        this.putCached("zeroDM", (Object)value);
        return value != null ? value : false;
    }

    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * Copies each top-level key of jObject into the backing object, overwriting existing keys and
     * keeping keys jObject lacks. For example merging {"number":3} into
     * {"number":1,"productId":"a"} gives {"number":3,"productId":"a"}. Values are copied by
     * reference, not cloned.
     */
    public boolean merge(JSONObject jObject, boolean fromConfusionObject) {
        if (jObject == null) {
            return false;
        }
        this.changed = true;
        try {
            // The cache is cleared up front because any of the four fields may be overwritten
            // below.
            this.clearCache();
            if (fromConfusionObject) {
                jObject = this.confusionToRawObject(jObject, false);
            }
            this.ensureJsonObject();
            for (String key : jObject.keySet()) {
                this.jsonObject.put(key, jObject.get(key));
            }
            if (this.objectObserver != null) {
                // Passes null instead of a field name because several keys may have changed at
                // once.
                this.objectObserver.onChanged(null);
                return true;
            }
            return true;
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean merge(ConvertibleMessage msg) {
        if (msg == null) {
            return false;
        }
        JSONObject json = JSONObject.class.cast(msg._getAsObject(false));
        return this.merge(json, false);
    }

    public void setCancelReason(CancelReason value) {
        // Order matters: the backing object must exist before the static setter runs, and the
        // cache is updated before the write so the next getter returns this value without
        // decoding. A null value removes the cached entry and the JSON key.
        this.changed = true;
        this.ensureJsonObject();
        this.putCached("cancelReason", (Object)value);
        CancelItem.setCancelReason(value, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("cancelReason");
        }
    }

    /**
     * The boxed int goes into the cache, so getNumber returns it from there afterward.
     */
    public void setNumber(int value) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCached("number", (Object)value);
        CancelItem.setNumber(value, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("number");
        }
    }

    public void setProductId(String value) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCached("productId", (Object)value);
        CancelItem.setProductId(value, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("productId");
        }
    }

    public void setZeroDM(boolean value) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCached("zeroDM", (Object)value);
        CancelItem.setZeroDM(value, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("zeroDM");
        }
    }

    /**
     * Mirror of confusionToRawObject: same keys out as in, cloned only when required is true.
     */
    public JSONObject toConfusionObject(JSONObject jRawObject, boolean required) {
        JSONObject ret;
        if (jRawObject == null) {
            ret = jRawObject;
        } else {
            JSONObject json = jRawObject;
            ret = required ? json.clone() : json;
        }
        return ret;
    }

    public String toJSONString() {
        return this.toString();
    }

    @Override
    public String toString() {
        SerializerFeature serializerFeature = SerializerFeature.DisableCircularReferenceDetect;
        return this.jsonObject == null ? "{}" : JSON.toJSONString((Object)this.jsonObject, new SerializerFeature[]{serializerFeature});
    }
}
