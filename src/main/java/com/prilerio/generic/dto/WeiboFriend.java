/*
 * Wraps a fastjson JSONObject as a WeiboUser that also carries a boolean "registered" field, with
 * static helpers that read and write that field on any JSONObject. Data enters through the
 * constructors, the createFrom factories, convertFrom or merge, and is stored as rawObject; typed
 * getters convert values from it and cache the results, and setters write back into it. Every
 * setter marks the object as changed, updates or clears the cache, and then notifies the observer.
 * The lazily built static maps answer field-name and field-type questions for "registered" and
 * pass every other name up to WeiboUser.
 */
package com.prilerio.generic.dto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Instance state is the raw JSONObject, which can be shared with callers, plus a per-field value
 * cache, the changed flag and an optional observer; the cache must be cleared whenever rawObject
 * is replaced.
 */
public class WeiboFriend extends WeiboUser
        implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    public static final String FIELD_REGISTERED = "registered";
    /**
     * The confused name is the same string as the raw name, so renaming leaves this field's key
     * unchanged.
     */
    public static final String FIELD_REGISTERED_CONFUSION = "registered";

    /**
     * Filled once by initMaps; all four maps are keyed by field name, and lookups that miss fall
     * back to WeiboUser.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    public WeiboFriend() {
        super();
    }

    public WeiboFriend(JSONObject propertys, boolean isConfusionName) {
        this(propertys, isConfusionName, false);
    }

    /**
     * The boolean result of convertFrom is dropped, so a null or unsupported source yields an
     * instance with no raw JSON.
     */
    public WeiboFriend(JSONObject propertys, boolean isConfusionName, boolean copyPropertys) {
        this();
        convertFrom(propertys, isConfusionName, copyPropertys);
    }

    public WeiboFriend(ConvertibleMessage source) {
        this(source, false, false);
    }

    public WeiboFriend(ConvertibleMessage source, boolean isConfusionName) {
        this(source, isConfusionName, false);
    }

    public WeiboFriend(ConvertibleMessage source, boolean isConfusionName, boolean copyPropertys) {
        this();
        convertFrom(source, isConfusionName, copyPropertys);
    }

    /**
     * initMaps registers no generic types for this class, so every non-null name is answered by
     * WeiboUser's table.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String name) {
        if (name == null) return null;
        initMaps();
        Class<?>[] types = genericFieldTypes.get(name);
        if (types == null) return WeiboUser._getGenricFieldTypeStatic(name);
        return types;
    }

    private static void initMaps() {
        // Locking on the class lets only one caller build the maps; a non-null fieldTypes marks
        // them as built.
        synchronized (WeiboFriend.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
                fieldTypes.put(FIELD_REGISTERED, boolean.class);
                confusionNames.put(FIELD_REGISTERED, FIELD_REGISTERED_CONFUSION);
                rawNames.put(FIELD_REGISTERED, FIELD_REGISTERED);
            }
        }
    }

    public static WeiboFriend createFrom(JSONObject source, boolean isConfusionName) {
        return createFrom((Object) source, isConfusionName, false);
    }

    public static WeiboFriend createFrom(JSONObject source, boolean isConfusionName,
            boolean copyPropertys) {
        return createFrom((Object) source, isConfusionName, copyPropertys);
    }

    public static WeiboFriend createFrom(ConvertibleMessage message) {
        return createFrom((Object) message, false, false);
    }

    public static WeiboFriend createFrom(ConvertibleMessage message, boolean isConfusionName) {
        return createFrom((Object) message, isConfusionName, false);
    }

    public static WeiboFriend createFrom(ConvertibleMessage message, boolean isConfusionName,
            boolean copyPropertys) {
        return createFrom((Object) message, isConfusionName, copyPropertys);
    }

    /**
     * Every createFrom overload ends here; null comes back when convertFrom rejects the source,
     * for example a null source or a string not starting with "{".
     */
    public static WeiboFriend createFrom(Object source, boolean isConfusionName,
            boolean copyPropertys) {
        WeiboFriend target = new WeiboFriend();
        return target.convertFrom(source, isConfusionName, copyPropertys) ? target : null;
    }

    public static WeiboFriend createFrom(String source) {
        return createFrom((Object) source, false, false);
    }

    public static WeiboFriend createFrom(String source, boolean isConfusionName) {
        return createFrom((Object) source, isConfusionName, false);
    }

    public static WeiboFriend createFrom(String source, boolean isConfusionName,
            boolean copyPropertys) {
        return createFrom((Object) source, isConfusionName, copyPropertys);
    }

    public static boolean getRegistered(JSONObject source) {
        Boolean obj = getRegisteredObj(source);
        // A missing or unconvertible value reads as false.
        return obj == null ? false : obj.booleanValue();
    }

    public static Boolean getRegisteredObj(JSONObject source) {
        Boolean obj = null;
        try {
            // A null source passes null to the converter; any conversion exception is printed and
            // turned into null.
            obj = (Boolean) JsonConverter.jsonObjectToObject(source == null ? null : source
                    .get(FIELD_REGISTERED), Boolean.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            obj = null;
        }
        return obj;
    }

    public static boolean registeredFrom(RpcJsonSource source) {
        Boolean regested =
                (source == null) ? null : getRegisteredObj(source._getRpcJSONObject());
        return (regested == null) ? false : regested.booleanValue();
    }

    public static void setRegistered(boolean value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_REGISTERED, value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public Set<String> _getAllFields() {
        initMaps();
        // A HashSet merges this class's names with WeiboUser's and drops duplicates.
        Set<String> fields = new HashSet<String>();
        fields.addAll(confusionNames.keySet());
        fields.addAll(super._getAllFields());
        return fields;
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean isConfusion) {
        return (JSONObject) _getAsObject(false, isConfusion);
    }

    @Override
    public Number _getAsNumber() {
        Number obj = null;
        String field = _getDefalutField();
        // _getDefalutField returns null in this class, so this method returns null on every call
        // here; the same holds for _getAsString.
        if (field == null) return null;
        try {
            obj = (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            obj = null;
        }
        return obj;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean isConfusion) {
        return _getAsObject(isConfusion, false);
    }

    @Override
    public Object _getAsObject(boolean isConfusion, boolean copyPropertys) {
        Object target = null;
        // With no raw object yet, an empty one is created and the confusion step is skipped,
        // because an empty object has no keys to rename.
        if (rawObject == null) {
            ensureRawObject();
            // Without copyPropertys the caller receives the live rawObject, so any edit it makes
            // changes this instance.
            target = copyPropertys ? rawObject.clone() : rawObject;
        } else {
            target =
                    isConfusion ? toConfusionObject(rawObject, copyPropertys)
                            : (copyPropertys ? rawObject.clone() : rawObject);
        }
        return target;
    }

    @Override
    public String _getAsString() {
        String obj = null;
        String field = _getDefalutField();
        if (field == null) return null;
        try {
            obj = (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            obj = null;
        }
        return obj;
    }

    @Override
    public String _getConfusionName(String rawName) {
        initMaps();
        String name = confusionNames.get(rawName);
        // Names not registered here are resolved by WeiboUser.
        return name == null ? super._getConfusionName(rawName) : name;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String fieldName) {
        // Returns the stored value as it is, with no conversion and no caching.
        return rawObject == null ? null : rawObject.get(fieldName);
    }

    @Override
    public Class<?> _getFieldType(String name) {
        if (name == null) return null;
        initMaps();
        // "registered" maps to boolean.class; other names go to WeiboUser.
        Class<?> cls = fieldTypes.get(name);
        if (cls == null) return super._getFieldType(name);
        return cls;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String name) {
        return _getGenricFieldTypeStatic(name);
    }

    @Override
    public JSONObject _getRawJSONObject() {
        return rawObject;
    }

    @Override
    public String _getRawName(String confusionName) {
        initMaps();
        String name = rawNames.get(confusionName);
        return name == null ? super._getRawName(confusionName) : name;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return rawObject;
    }

    @Override
    public boolean _setField(String name, Object value) {
        changed = true;
        ensureRawObject();
        // Storing null in the cache forces the next typed getter to read the newly converted value
        // from rawObject.
        putCachedValue(name, null);
        try {
            // A null value is stored as null.
            rawObject.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException ex) {
            ex.printStackTrace();
            // changed is already true here, but the observer is not notified of the failed write.
            return false;
        }
        if (observer != null) observer.onChanged(name);
        return true;
    }

    @Override
    public WeiboFriend _setJSONObject(JSONObject rpcObject) {
        // The given object is taken by reference and not copied; old cached values are dropped so
        // getters do not return stale data. The changed flag is left as it was.
        clearCachedValues();
        rawObject = rpcObject;
        return this;
    }

    @Override
    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    @Override
    protected void ensureRawObject() {
        if (rawObject == null) rawObject = new JSONObject();
    }

    @Override
    public Object clone() {
        // Passing copyPropertys=true gives the copy its own JSONObject. If rawObject is null,
        // convertFrom rejects it and the copy starts empty.
        return new WeiboFriend(rawObject, false, true);
    }

    @Override
    public WeiboFriend cloneThis() {
        return (WeiboFriend) clone();
    }

    @Override
    public JSONObject confusionToRawObject(JSONObject propertys, boolean isCopy) {
        // A null argument is returned unchanged rather than being passed to WeiboUser.
        return (propertys == null) ? propertys : super.confusionToRawObject(propertys, isCopy);
    }

    @Override
    public boolean convertFrom(Object source) {
        return convertFrom(source, false, false);
    }

    @Override
    public boolean convertFrom(Object source, boolean isConfusionName) {
        return convertFrom(source, isConfusionName, false);
    }

    @Override
    public boolean convertFrom(Object source, boolean isConfusionName, boolean copyPropertys) {
        if (source == null) return false;
        // changed is reset before the type check, so an unsupported source also clears it while
        // keeping the old rawObject.
        changed = false;
        if (source instanceof JSONObject) {
            clearCachedValues();
            JSONObject s = (JSONObject) source;
            rawObject =
                    isConfusionName ? confusionToRawObject(s, copyPropertys)
                            : (copyPropertys ? s.clone() : s);
            return true;
        } else if (source instanceof ConvertibleMessage) {
            clearCachedValues();
            rawObject =
                    (JSONObject) ((ConvertibleMessage) source)._getAsObject(false, copyPropertys);
            return true;
        } else if (source instanceof String && ((String) source).startsWith("{")) {
            clearCachedValues();
            JSONObject s = JSONObject.parseObject((String) source);
            rawObject =
                    isConfusionName ? confusionToRawObject(s, copyPropertys)
                            : (copyPropertys ? s.clone() : s);
            return true;
        }
        return false;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage source) {
        // With a null source the instance converts its own data, renaming to confused names and
        // back.
        source = source == null ? this : source;
        return convertFrom(source._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target) {
        return convertTo(target, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target, boolean copyPropertys) {
        // With copyPropertys false, the target shares this rawObject, so later edits through
        // either object show in both.
        return (target == null) ? false : target.convertFrom(rawObject, false, copyPropertys);
    }

    public boolean getRegistered() {
        // Returns false without creating a raw object.
        if (rawObject == null) return false;
        // A missing value is cached as null, so it is converted again on every call. For
        // {"registered":true}, the first call caches TRUE and later calls return it from the
        // cache.
        Boolean obj = (Boolean) getCachedValue(FIELD_REGISTERED);
        if (obj != null) return obj.booleanValue();
        obj = getRegisteredObj(rawObject);
        putCachedValue(FIELD_REGISTERED, obj);
        return obj == null ? false : obj.booleanValue();
    }

    @Override
    public boolean hasChanged() {
        return changed;
    }

    @Override
    public boolean merge(JSONObject propertys, boolean isConfusionName) {
        // The merge is shallow: each top-level key overwrites the old value.
        // {"registered":false,"a":1} merged with {"registered":true} gives
        // {"registered":true,"a":1}.
        if (propertys == null) return false;
        changed = true;
        try {
            clearCachedValues();
            propertys =
                    (isConfusionName) ? confusionToRawObject(propertys, false) : propertys;
            ensureRawObject();
            for (String name : propertys.keySet()) {
                rawObject.put(name, propertys.get(name));
            }
            // A null name tells the observer that possibly many fields changed.
            if (observer != null) observer.onChanged(null);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean merge(ConvertibleMessage source) {
        // The source's raw values are put in by reference, not copied.
        return (source == null) ? false : merge((JSONObject) source._getAsObject(false), false);
    }

    public void setRegistered(boolean value) {
        changed = true;
        ensureRawObject();
        // The value is cached before it is written, so getRegistered returns it without
        // converting.
        putCachedValue(FIELD_REGISTERED, value);
        // The static setter prints and swallows any write exception, and the observer is notified
        // either way.
        setRegistered(value, rawObject);
        if (observer != null) observer.onChanged(FIELD_REGISTERED);
    }

    @Override
    public JSONObject toConfusionObject(JSONObject propertys, boolean isCopy) {
        return (propertys == null) ? propertys : super.toConfusionObject(propertys, isCopy);
    }

    @Override
    public String toJSONString() {
        return this.toString();
    }

    @Override
    public String toString() {
        // A null raw object prints as "{}"; DisableCircularReferenceDetect makes fastjson write
        // repeated references in full instead of as "$ref" markers.
        return rawObject == null ? "{}" : JSON.toJSONString(rawObject,
                SerializerFeature.DisableCircularReferenceDetect);
    }
}
