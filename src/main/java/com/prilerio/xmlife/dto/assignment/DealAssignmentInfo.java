/*
 * Wraps a JSON object that holds an assignment's three fields, dealNum and hour as ints and status
 * as a boolean, and reads and writes them in place. An instance gets its backing object through
 * the constructors, createFrom or convertFrom, from a JSONObject, a JSON string or another
 * ConvertibleMessage. Typed getters read fields through JsonConverter and keep the results in a
 * per-instance cache. Setters write both the cache and the JSON object, mark the instance changed
 * and notify an optional observer. Static helpers do the same reads and writes on any bare
 * JSONObject or RPC source without an instance, and the name tables behind field lookups are built
 * once on first use.
 */
package com.prilerio.xmlife.dto.assignment;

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
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Field names used as JSON keys and as confusion names are identical here, so converting between
 * the two forms only chooses between sharing the object and cloning it.
 */
public class DealAssignmentInfo implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /**
     * Lookup tables shared by all instances; they stay null until initMaps fills them, so code
     * reads them only after calling initMaps.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    /**
     * Each field has a pair of key constants with the same text; the plain one is used for JSON
     * access and cache keys, the CONFUSION one for observer notifications.
     */
    public static final String FIELD_DEALNUM_CONFUSION = "dealNum";

    public static final String FIELD_DEALNUM = "dealNum";

    public static final String FIELD_HOUR_CONFUSION = "hour";

    public static final String FIELD_HOUR = "hour";

    public static final String FIELD_STATUS_CONFUSION = "status";

    public static final String FIELD_STATUS = "status";


    public DealAssignmentInfo() {
    }

    public DealAssignmentInfo(final JSONObject jsonObject, final boolean isConfusion) {

        this(jsonObject, isConfusion, false);

    }

    /**
     * Loads through convertFrom and ignores its result, so a null or unsupported source leaves the
     * backing object null instead of failing, and the getters then return 0 or false.
     */
    public DealAssignmentInfo(final JSONObject jsonObject, final boolean isConfusion, final boolean need_clone) {
        this();
        this.convertFrom(jsonObject, isConfusion, need_clone);

    }

    public DealAssignmentInfo(final ConvertibleMessage convertibleMessage) {

        this(convertibleMessage, false, false);

    }

    public DealAssignmentInfo(final ConvertibleMessage convertibleMessage, final boolean isConfusion) {

        this(convertibleMessage, isConfusion, false);

    }

    public DealAssignmentInfo(final ConvertibleMessage convertibleMessage, final boolean isConfusion, final boolean need_clone) {
        this();
        this.convertFrom(convertibleMessage, isConfusion, need_clone);

    }

    public static Class<?>[] _getGenricFieldTypeStatic(String p_fieldName) {
        if (p_fieldName == null) {
            return null;
        } else {
            initMaps();
            return genericFieldTypes.get(p_fieldName);
        }
    }

    /**
     * Builds the four tables once under the class lock; fieldTypes doubles as the built flag, and
     * every reader calls this first, so none reads a table before it is filled. Each field maps to
     * itself in both name tables.
     */
    private static void initMaps() {
        synchronized (DealAssignmentInfo.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();


                confusionNames.put("dealNum", "dealNum");
                confusionNames.put("hour", "hour");
                confusionNames.put("status", "status");

                rawNames.put("dealNum", "dealNum");
                rawNames.put("hour", "hour");
                rawNames.put("status", "status");

                // Primitive types are recorded, so _getFieldType("hour") returns int.class rather
                // than Integer.class.
                fieldTypes.put("dealNum", Integer.TYPE);
                fieldTypes.put("hour", Integer.TYPE);
                fieldTypes.put("status", Boolean.TYPE);

            }
        }
    }

    public static DealAssignmentInfo createFrom(final JSONObject jsonObject, final boolean isConfusion) {
        return createFrom((Object) jsonObject, isConfusion, false);
    }

    public static DealAssignmentInfo createFrom(final JSONObject jsonObject, final boolean isConfusion, final boolean need_clone) {
        return createFrom((Object) jsonObject, isConfusion, need_clone);
    }

    public static DealAssignmentInfo createFrom(final ConvertibleMessage convertibleMessage) {
        return createFrom((Object) convertibleMessage, false, false);
    }

    public static DealAssignmentInfo createFrom(final ConvertibleMessage convertibleMessage, final boolean isConfusion) {
        return createFrom((Object) convertibleMessage, isConfusion, false);
    }

    public static DealAssignmentInfo createFrom(final ConvertibleMessage convertibleMessage, final boolean isConfusion, final boolean need_clone) {
        return createFrom((Object) convertibleMessage, isConfusion, need_clone);
    }

    /**
     * All createFrom overloads end here; it returns null, not an empty instance, when convertFrom
     * rejects the input, for example null, a number, or the string " {}" with a leading space,
     * since strings must begin with '{'.
     */
    public static DealAssignmentInfo createFrom(final Object obj, final boolean isConfusion, final boolean need_clone) {

        DealAssignmentInfo msg = new DealAssignmentInfo();
        if (msg.convertFrom(obj, isConfusion, need_clone)) {
            return msg;
        } else {
            return null;
        }

    }

    public static DealAssignmentInfo createFrom(String jsonStr) {
        return createFrom((Object) jsonStr, false, false);
    }

    public static DealAssignmentInfo createFrom(String jsonStr, boolean isConfusion) {
        return createFrom((Object) jsonStr, isConfusion, false);
    }

    public static DealAssignmentInfo createFrom(String jsonStr, boolean isConfusion, boolean need_clone) {
        return createFrom((Object) jsonStr, isConfusion, need_clone);
    }

    /**
     * A null source, a missing key or a failed conversion all yield 0.
     */
    public static int dealNumFrom(RpcJsonSource rpcSource) {
        Integer obj;
        if (rpcSource == null) {

            obj = null;

        } else {

            obj = getDealNumObj(rpcSource._getRpcJSONObject());

        }

        return obj == null ? 0 : obj.intValue();
    }


    public static int getDealNum(final JSONObject rawObj) {
        Integer obj = getDealNumObj(rawObj);
        return obj == null ? 0 : obj.intValue();
    }

    /**
     * A null rawObj hands null to the converter; any exception it throws is printed and swallowed,
     * leaving null as the result, which getDealNum and dealNumFrom turn into 0.
     */
    public static Integer getDealNumObj(final JSONObject rawObj) {

        Integer result = null;

        try {

            result = (Integer) JsonConverter.jsonObjectToObject(rawObj == null ? null : rawObj.get(FIELD_DEALNUM), Integer.class, null, 0, false);
        } catch (Exception e) {

            e.printStackTrace();

        }

        return result;
    }

    public static int getHour(final JSONObject rawObj) {
        Integer obj = getHourObj(rawObj);
        return obj == null ? 0 : obj.intValue();
    }

    public static Integer getHourObj(final JSONObject rawObj) {

        Integer result = null;

        try {

            result = (Integer) JsonConverter.jsonObjectToObject(rawObj == null ? null : rawObj.get(FIELD_HOUR), Integer.class, null, 0, false);
        } catch (Exception e) {

            e.printStackTrace();

        }

        return result;
    }

    public static boolean getStatus(final JSONObject rawObj) {
        Boolean obj = getStatusObj(rawObj);
        return obj == null ? false : obj.booleanValue();
    }

    /**
     * Same pattern as getDealNumObj with Boolean as the target type; getStatus and statusFrom turn
     * null into false.
     */
    public static Boolean getStatusObj(final JSONObject rawObj) {

        Boolean result = null;

        try {

            result = (Boolean) JsonConverter.jsonObjectToObject(rawObj == null ? null : rawObj.get(FIELD_STATUS), Boolean.class, null, 0, false);
        } catch (Exception e) {

            e.printStackTrace();

        }

        return result;
    }

    public static int hourFrom(RpcJsonSource rpcSource) {
        Integer obj;
        if (rpcSource == null) {

            obj = null;

        } else {

            obj = getHourObj(rpcSource._getRpcJSONObject());

        }

        return obj == null ? 0 : obj.intValue();
    }


    /**
     * Writes the boxed value into the given object, replacing any existing key, and ignores a null
     * object. No instance cache is touched, so an instance wrapping the same object may keep
     * returning its older cached value.
     */
    public static void setDealNum(int value, final JSONObject rawObj) {

        if (rawObj != null) {
            try {

                rawObj.put(FIELD_DEALNUM, Integer.valueOf(value));
            } catch (Exception e) {

                e.printStackTrace();

            }

        }
    }

    public static void setHour(int value, final JSONObject rawObj) {

        if (rawObj != null) {
            try {

                rawObj.put(FIELD_HOUR, Integer.valueOf(value));
            } catch (Exception e) {

                e.printStackTrace();

            }

        }
    }

    public static void setStatus(boolean value, final JSONObject rawObj) {

        if (rawObj != null) {
            try {

                rawObj.put(FIELD_STATUS, Boolean.valueOf(value));
            } catch (Exception e) {

                e.printStackTrace();

            }

        }
    }

    public static boolean statusFrom(RpcJsonSource rpcSource) {
        Boolean obj;
        if (rpcSource == null) {

            obj = null;

        } else {

            obj = getStatusObj(rpcSource._getRpcJSONObject());

        }

        return obj == null ? false : obj.booleanValue();
    }

    /**
     * The JSON object all accessors read and write; it is not copied unless a clone flag is set,
     * so it may be shared with the caller or with another message.
     */
    protected JSONObject rawJsonObject;

    /**
     * Set by the setters, _setField and merge; reset to false by convertFrom for any non-null
     * input.
     */
    protected boolean changed;

    protected ChangeObserver observer;

    /**
     * Per-field cache of converted values, created on the first non-null value; ConcurrentHashMap
     * rejects null values, which is why putCachedValue removes the key instead of storing null.
     */
    private ConcurrentHashMap<String, Object> valueCache = null;

    @Override
    public Set<String> _getAllFields() {
        // Returns the key set of the confusion name table, which holds the same three names as the
        // fields.
        initMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {

        return this._getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean p_need_clone) {

        return (JSONObject) this._getAsObject(false, p_need_clone);
    }

    /**
     * In this class _getDefalutField returns null, so this method and _getAsString return null.
     */
    @Override
    public Number _getAsNumber() {
        String p_defaultField = this._getDefalutField();
        if (p_defaultField == null) {
            return null;
        } else {
            try {
                return (Number) JsonConverter.jsonObjectToObject(this._getField(p_defaultField), Number.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public Object _getAsObject() {
        return this._getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean p_is_confusion) {
        return this._getAsObject(p_is_confusion, false);
    }

    /**
     * With no backing object yet, an empty one is created and kept, so even this read gives the
     * instance a JSON object, and the confusion flag is not consulted in that branch. Otherwise
     * the confusion path goes through toConfusionObject, which here also returns the same object
     * or a clone.
     */
    @Override
    public Object _getAsObject(boolean p_is_confusion, boolean p_need_clone) {

        Object result;

        if (this.rawJsonObject == null) {

            this.ensureJsonObject();

            if (p_need_clone) {
                result = this.rawJsonObject.clone();
            } else {
                result = this.rawJsonObject;
            }
        } else {
            if (!p_is_confusion) {
                if (p_need_clone) {//直接克隆
                    result = this.rawJsonObject.clone();
                } else {
                    result = this.rawJsonObject;
                }
            } else {
                result = this.toConfusionObject(this.rawJsonObject, p_need_clone);
            }
        }

        return result;
    }

    @Override
    public String _getAsString() {

        String p_defaultField = this._getDefalutField();
        if (p_defaultField == null) {
            return null;
        } else {
            try {
                return (String) JsonConverter.jsonObjectToObject(this._getField(p_defaultField), String.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

    }

    /**
     * Returns null for any name outside the three fields.
     */
    public String _getConfusionName(String p_rawName) {
        initMaps();
        String confusionName = confusionNames.get(p_rawName);
        return confusionName == null ? (String) null : confusionName;
    }

    @Override
    public String _getDefalutField() {

        return null;

    }

    /**
     * Reads the stored JSON value directly, bypassing the cache and any type conversion.
     */
    @Override
    public Object _getField(String p_fieldName) {
        return this.rawJsonObject == null ? null : this.rawJsonObject.get(p_fieldName);
    }

    @Override
    public Class<?> _getFieldType(String p_fieldName) {
        if (p_fieldName == null) {
            return null;
        } else {
            initMaps();
            return (Class<?>) fieldTypes.get(p_fieldName);
        }
    }

    @Override
    public Class<?>[] _getGenricFieldType(String p_fieldName) {
        return _getGenricFieldTypeStatic(p_fieldName);
    }

    public JSONObject _getRawJSONObject() {
        return this.rawJsonObject;
    }

    public String _getRawName(String p_confusionName) {
        initMaps();
        String rawName = rawNames.get(p_confusionName);
        return rawName == null ? (String) null : rawName;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return this.rawJsonObject;
    }

    /**
     * Marks the instance changed and drops the field's cached value before writing, so the next
     * typed getter converts the JSON again. If conversion throws JSONException, false is returned
     * with the change flag already set and no observer call; on success the observer gets the
     * field name. A null value stores a JSON null under the key.
     */
    @Override
    public boolean _setField(String p_fieldName, Object p_value) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(p_fieldName, (Object) null);

        try {
            this.rawJsonObject.put(p_fieldName, p_value == null ? null : JsonConverter.objectToJSONObject(p_value, p_value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        if (this.observer != null) {
            this.observer.onChanged(p_fieldName);
        }

        return true;
    }

    /**
     * Swaps in the given object, which may be null, without touching the changed flag or notifying
     * the observer; clearing the cache first keeps getters from returning values read from the
     * previous object.
     */
    public DealAssignmentInfo _setJSONObject(JSONObject jsonObject) {
        clearCache();
        rawJsonObject = jsonObject;
        return this;
    }

    public void _setObjectObserver(ChangeObserver obj) {

        this.observer = obj;

    }

    protected Object getCachedValue(String id) {
        return this.valueCache == null ? null : this.valueCache.get(id);
    }

    protected void ensureJsonObject() {

        if (this.rawJsonObject == null) {
            this.rawJsonObject = new JSONObject();
        }

    }

    /**
     * Stores an entry or, for a null value, removes it; the map is allocated only when a non-null
     * value arrives, so a removal on a fresh instance does nothing.
     */
    protected void putCachedValue(String id, Object value) {

        if (this.valueCache == null) {
            if (value == null) {
                return;
            }

            this.valueCache = new ConcurrentHashMap<String, Object>();
        }

        if (value != null) {

            this.valueCache.put(id, value);

        } else {

            this.valueCache.remove(id);

        }

    }

    protected void clearCache() {

        if (this.valueCache != null) {
            this.valueCache.clear();
        }

    }

    /**
     * Builds a new instance over a clone of the backing object, so keys put into either one later
     * are not seen by the other. The observer, change flag and cache are not carried over, and a
     * null backing object gives a copy with none.
     */
    @Override
    public Object clone() {
        return new DealAssignmentInfo(this.rawJsonObject, false, true);
    }

    public DealAssignmentInfo cloneThis() {
        return (DealAssignmentInfo) this.clone();
    }

    /**
     * Because confusion and raw names match, this returns the same object or a clone of it; null
     * passes through.
     */
    public JSONObject confusionToRawObject(JSONObject obj, boolean clone) {
        return obj != null ? (clone ? obj.clone() : obj) : obj;
    }

    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj, false, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean by_confision_name) {
        return convertFrom(obj, by_confision_name, false);
    }

    /**
     * changed is reset for any non-null input before the type is checked, even input that is then
     * rejected. The cache is cleared only on the accepted branches, though a String that fails to
     * parse has already cleared it.
     */
    @Override
    public boolean convertFrom(Object obj, boolean by_confusion_name, boolean clone) {
        boolean result;
        if (obj == null) {
            result = false;
        } else {
            this.changed = false;
            if (obj instanceof JSONObject) {
                this.clearCache();
                JSONObject json = (JSONObject) obj;
                if (by_confusion_name) {
                    this.rawJsonObject = this.confusionToRawObject(json, clone);
                } else {
                    this.rawJsonObject = clone ? json.clone() : json;
                }

                result = true;
            } else if (obj instanceof ConvertibleMessage) {
                this.clearCache();
                this.rawJsonObject = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, clone);
                result = true;
            } else if (obj instanceof String && ((String) obj).startsWith("{")) {
                this.clearCache();
                JSONObject json;
                try {
                    json = JSONObject.parseObject((String) obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
                if (by_confusion_name) {
                    this.rawJsonObject = this.confusionToRawObject(json, clone);
                } else {
                    this.rawJsonObject = clone ? json.clone() : json;
                }

                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * A null msg means this instance. Trace: _getAsObject(true) returns the same backing object
     * through toConfusionObject, and convertFrom with confusion names and no clone puts it
     * straight back, so the net effect is a cleared cache and a reset changed flag.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage msg) {
        if (msg == null) {
            msg = this;
        }

        return this.convertFrom(msg._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage obj) {
        return convertTo(obj, false);
    }

    /**
     * Without clone the target wraps this instance's own JSON object, so later writes through
     * either show in the other's JSON; a null backing object makes the target's convertFrom return
     * false.
     */
    @Override
    public boolean convertTo(ConvertibleMessage obj, boolean clone) {
        return obj == null ? false : obj.convertFrom(this.rawJsonObject, false, clone);
    }

    /**
     * Answers from the cache when it holds a value, otherwise converts from JSON and caches the
     * result. A missing or unconvertible field yields null, which is not cached, so it is read
     * again on each call and reported as 0. Changes made directly to the JSON object after a value
     * is cached are not seen until the cache is cleared.
     */
    public int getDealNum() {
        if (this.rawJsonObject == null) {
            return 0;
        } else {
            Integer cached = (Integer) this.getCachedValue(FIELD_DEALNUM);
            if (cached != null) {

                return cached.intValue();
            } else {

                cached = getDealNumObj(this.rawJsonObject);
                this.putCachedValue(FIELD_DEALNUM, cached);
                return cached == null ? 0 : cached.intValue();

            }
        }
    }

    public int getHour() {
        if (this.rawJsonObject == null) {
            return 0;
        } else {
            Integer cached = (Integer) this.getCachedValue(FIELD_HOUR);
            if (cached != null) {

                return cached.intValue();
            } else {

                cached = getHourObj(this.rawJsonObject);
                this.putCachedValue(FIELD_HOUR, cached);
                return cached == null ? 0 : cached.intValue();

            }
        }
    }

    public boolean getStatus() {
        if (this.rawJsonObject == null) {
            return false;
        } else {
            Boolean cached = (Boolean) this.getCachedValue(FIELD_STATUS);
            if (cached != null) {

                return cached.booleanValue();
            } else {

                cached = getStatusObj(this.rawJsonObject);
                this.putCachedValue(FIELD_STATUS, cached);
                return cached == null ? false : cached.booleanValue();

            }
        }
    }

    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * Copies every top-level key of obj into the backing object, overwriting existing keys:
     * merging {"hour":5,"status":true} into {"hour":3,"dealNum":2} gives
     * {"hour":5,"dealNum":2,"status":true}. The whole cache is cleared and the observer is called
     * with null because several fields may change; an empty obj still marks the instance changed.
     */
    public boolean merge(JSONObject obj, boolean confusion) {
        boolean ret;
        if (obj == null) {
            ret = false;
        } else {
            this.changed = true;

            try {
                this.clearCache();
                if (confusion) {
                    obj = this.confusionToRawObject(obj, false);
                }

                this.ensureJsonObject();
                Iterator<String> keyIterator = obj.keySet().iterator();

                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    this.rawJsonObject.put(key, obj.get(key));
                }

                if (this.observer != null) {
                    this.observer.onChanged((String) null);
                }

                ret = true;
            } catch (JSONException e) {
                e.printStackTrace();
                ret = false;
            }
        }

        return ret;
    }

    @Override
    public boolean merge(ConvertibleMessage obj) {

        // Takes the other message's object by reference, not cloned, and copies its keys in; the
        // values themselves are shared, not copied.
        return obj == null ? false : this.merge((JSONObject) obj._getAsObject(false), false);

    }

    /**
     * The cache gets the new value before the JSON write, so getDealNum returns it at once without
     * a conversion; the observer receives the confusion-form name, which matches the plain key
     * here.
     */
    public void setDealNum(int value) {

        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_DEALNUM, Integer.valueOf(value));
        setDealNum(value, this.rawJsonObject);

        if (this.observer != null) {

            this.observer.onChanged(FIELD_DEALNUM_CONFUSION);

        }

    }

    /**
     * Same order as setDealNum: mark changed, ensure the object, cache, write, then notify.
     */
    public void setHour(int value) {

        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_HOUR, Integer.valueOf(value));
        setHour(value, this.rawJsonObject);

        if (this.observer != null) {

            this.observer.onChanged(FIELD_HOUR_CONFUSION);

        }

    }

    public void setStatus(boolean value) {

        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_STATUS, Boolean.valueOf(value));
        setStatus(value, this.rawJsonObject);

        if (this.observer != null) {

            this.observer.onChanged(FIELD_STATUS_CONFUSION);

        }

    }

    /**
     * Returns the same object or a clone of it, since the names match; null passes through.
     */
    public JSONObject toConfusionObject(JSONObject rawObject, boolean need_clone) {
        return rawObject != null ? (need_clone ? rawObject.clone() : rawObject) : rawObject;
    }

    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {

        // A null backing object prints as "{}"; DisableCircularReferenceDetect makes fastjson
        // write repeated references in full rather than as $ref markers.
        return this.rawJsonObject == null ? "{}" : JSON.toJSONString(this.rawJsonObject, SerializerFeature.DisableCircularReferenceDetect);

    }
}
