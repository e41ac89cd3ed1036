/*
 * Wraps a fastjson JSONObject as a message with two integer fields, code and status, and converts
 * it to and from JSON objects, JSON strings and other ConvertibleMessage instances. Getters parse
 * a field from the JSON object and cache the parsed value in a per-instance attribute map. Setters
 * write both the cache and the JSON, set the changed flag and notify an optional ChangeObserver.
 * Confusion-format names here equal the raw names, so confusion conversions only pass the object
 * through or clone it. Static name and type maps are built lazily, once, under a class-wide lock.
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

public class ReceiptCheckResult implements
        ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    // Fields

    public static final String FIELD_CODE = "code";

    /**
     * The confusion-format key is the same string as the raw key, so JSON in either format uses
     * the key "code".
     */
    public static final String FIELD_CODE_CONFUSION = "code";

    public static final String FIELD_STATUS = "status";

    public static final String FIELD_STATUS_CONFUSION = "status";

    // Methods

    public static int codeFrom(final RpcJsonSource from) {
        // A null source or a missing or unconvertible value leaves result null, which becomes 0
        // below. Callers therefore cannot tell an absent code from an explicit 0.
        Integer result = null;
        if (from != null) {
            result = getCodeObj(from._getRpcJSONObject());
        }
        return result == null ? 0 : result.intValue();
    }

    /**
     * Every createFrom overload forwards to the Object variant, with isClone false unless it is
     * given.
     */
    public static ReceiptCheckResult createFrom(final JSONObject from,
            final boolean isConfusionFormat) {
        return createFrom((Object) from, isConfusionFormat, false);
    }

    public static ReceiptCheckResult createFrom(final JSONObject from,
            final boolean isConfusionFormat, boolean isClone) {
        return createFrom((Object) from, isConfusionFormat, isClone);
    }

    public static ReceiptCheckResult createFrom(final ConvertibleMessage from) {
        return createFrom((Object) from, false, false);
    }

    public static ReceiptCheckResult createFrom(final ConvertibleMessage from,
            final boolean isConfusionFormat) {
        return createFrom((Object) from, isConfusionFormat, false);
    }

    public static ReceiptCheckResult createFrom(final ConvertibleMessage from,
            final boolean isConfusionFormat, boolean isClone) {
        return createFrom((Object) from, isConfusionFormat, isClone);
    }

    /**
     * Returns null rather than an empty instance when convertFrom rejects the input. For example,
     * createFrom("[1]") returns null because the string does not start with "{".
     */
    public static ReceiptCheckResult createFrom(final Object from,
            final boolean isConfusionFormat, boolean isClone) {
        final ReceiptCheckResult result = new ReceiptCheckResult();
        return result.convertFrom(from, isConfusionFormat, isClone) ? result
                : null;
    }

    public static ReceiptCheckResult createFrom(final String from) {
        return createFrom((Object) from, false, false);
    }

    public static ReceiptCheckResult createFrom(final String from,
            final boolean isConfusionFormat) {
        return createFrom((Object) from, isConfusionFormat, false);
    }

    public static ReceiptCheckResult createFrom(final String from,
            final boolean isConfusionFormat, boolean isClone) {
        return createFrom((Object) from, isConfusionFormat, isClone);
    }

    public static int getCode(final JSONObject fromJsonObject) {
        final Integer result = getCodeObj(fromJsonObject);
        return result == null ? 0 : result.intValue();
    }

    /**
     * A null JSON object passes null to the converter. Any conversion exception is printed and
     * swallowed, so the caller just sees null.
     */
    public static Integer getCodeObj(final JSONObject fromJsonObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter
                    .jsonObjectToObject(fromJsonObject == null ? null
                            : fromJsonObject.get(FIELD_CODE), Integer.class,
                            null, 0, false);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Like getCode, this maps a null from getStatusObj to 0.
     */
    public static int getStatus(final JSONObject fromJsonObject) {
        final Integer result = getStatusObj(fromJsonObject);
        return result == null ? 0 : result.intValue();
    }

    public static Integer getStatusObj(final JSONObject fromJsonObject) {
        Integer result = null;
        try {
            result = (Integer) JsonConverter
                    .jsonObjectToObject(fromJsonObject == null ? null
                            : fromJsonObject.get(FIELD_STATUS), Integer.class,
                            null, 0, false);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Does nothing when the target is null. A failing put is printed and not rethrown.
     */
    public static void setCode(final int value, final JSONObject toJsonObject) {
        if (toJsonObject != null) {
            try {
                toJsonObject.put(FIELD_CODE, value);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setStatus(final int value, final JSONObject toJsonObject) {
        if (toJsonObject != null) {
            try {
                toJsonObject.put(FIELD_STATUS, value);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors codeFrom for the status key: a null source or missing value gives 0.
     */
    public static int statusFrom(final RpcJsonSource from) {
        Integer result = null;
        if (from != null) {
            result = getStatusObj(from._getRpcJSONObject());
        }
        return result == null ? 0 : result.intValue();
    }

    // for GenricFieldType
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;

    // for FieldType
    private static HashMap<String, Class<?>> fieldTypes = null;

    // 混淆字段名 - 原始字段名映射
    private static HashMap<String, String> confusionNames = null;

    // 原始字段名 - 混淆字段名映射
    private static HashMap<String, String> rawNames = null;

    // Constructor
    public ReceiptCheckResult() {

    }

    /**
     * Unlike createFrom, the constructors keep the instance even when conversion fails. In that
     * case jsonObject stays null and the getters return 0.
     */
    public ReceiptCheckResult(final JSONObject value,
            final boolean isConfusionFormat) {
        this(value, isConfusionFormat, false);
    }

    public ReceiptCheckResult(final JSONObject value,
            final boolean isConfusionFormat, boolean isClone) {
        this();
        convertFrom(value, isConfusionFormat, isClone);
    }

    public ReceiptCheckResult(final ConvertibleMessage value) {
        this(value, false, false);
    }

    public ReceiptCheckResult(final ConvertibleMessage value,
            final boolean isConfusionFormat) {
        this(value, isConfusionFormat, false);
    }

    public ReceiptCheckResult(final ConvertibleMessage value,
            final boolean isConfusionFormat, boolean isClone) {
        this();
        convertFrom(value, isConfusionFormat, isClone);
    }

    /**
     * initFieldMaps never adds entries to genericFieldTypes, so this returns null for every field
     * name.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(final String fieldName) {
        if (fieldName == null) {
            return null;
        } else {
            initFieldMaps();
            return genericFieldTypes.get(fieldName);
        }
    }

    /**
     * All four maps are assigned together inside the lock, so checking fieldTypes alone is enough
     * to decide whether they were built. Every reader calls this before touching a map.
     */
    private static void initFieldMaps() {
        synchronized (ReceiptCheckResult.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();

                confusionNames.put("code", "code");
                confusionNames.put("status", "status");
                rawNames.put("code", "code");
                rawNames.put("status", "status");

                // Integer.TYPE is the primitive int class, matching the int returned by the
                // getters and taken by the setters.
                fieldTypes.put("code", Integer.TYPE);
                fieldTypes.put("status", Integer.TYPE);
            }
        }
    }

    // Members
    protected JSONObject jsonObject;
    /**
     * Set to true by the setters, _setField and merge. Reset to false whenever convertFrom
     * receives a non-null input.
     */
    protected boolean changed;
    /**
     * Receives the changed field name from the setters and _setField, or null after a merge.
     */
    protected ChangeObserver observer;

    @Override
    public Set<String> _getAllFields() {
        // Returns the key set of confusionNames, which holds exactly "code" and "status".
        initFieldMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(final boolean isConfusion) {
        return (JSONObject) _getAsObject(false, isConfusion);
    }

    @Override
    public Number _getAsNumber() {
        // _getDefalutField always returns null in this class, so this method returns null without
        // reading any field.
        final String field = _getDefalutField();
        if (field == null) {
            return null;
        } else {
            Number result = null;
            try {
                result = (Number) JsonConverter.jsonObjectToObject(
                        _getField(field), Number.class, null, 0, false);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(final boolean isConfusion) {
        return _getAsObject(isConfusion, false);
    }

    @Override
    public Object _getAsObject(final boolean isConfusion, boolean isClone) {
        // Creates an empty JSON object when none exists yet, so callers always get a non-null
        // result. Later reads on this instance see the same object.
        if (jsonObject == null) {
            ensureJsonObject();
            return isClone ? jsonObject.clone() : jsonObject;
        } else {
            if (isConfusion == false) {
                return isClone ? jsonObject.clone() : jsonObject;
            } else {
                // toConfusionObject returns the same object or a clone of it, because the
                // confusion names equal the raw names.
                return toConfusionObject(jsonObject, isClone);
            }
        }
    }

    @Override
    public String _getAsString() {
        // _getDefalutField always returns null here, so this returns null just like _getAsNumber.
        final String field = _getDefalutField();
        if (field == null) {
            return null;
        } else {
            String result = null;
            try {
                result = (String) JsonConverter.jsonObjectToObject(
                        _getField(field), String.class, null, 0, false);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    public String _getConfusionName(final String fieldName) {
        initFieldMaps();
        // Returns null for any name other than "code" or "status".
        final String result = confusionNames.get(fieldName);
        return result == null ? null : result;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(final String key) {
        // Reads the raw JSON entry directly and bypasses the attribute cache.
        return jsonObject == null ? null : jsonObject.get(key);
    }

    @Override
    public Class<?> _getFieldType(final String fieldName) {
        if (fieldName == null) {
            return null;
        } else {
            initFieldMaps();
            return fieldTypes.get(fieldName);
        }
    }

    @Override
    public Class<?>[] _getGenricFieldType(final String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    public JSONObject _getRawJSONObject() {
        return this.jsonObject;
    }

    public String _getRawName(final String confusionName) {
        initFieldMaps();
        // With the identity name maps, a known name maps to itself and any other name gives null.
        final String result = rawNames.get(confusionName);
        return result == null ? null : result;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    @Override
    public boolean _setField(final String key, final Object value) {
        // The cached attribute for this key is dropped first, so getCode or getStatus re-parses
        // the new JSON value. The value is converted by its runtime class. On a JSONException the
        // method returns false, but changed has already been set to true and the observer is not
        // called.
        this.changed = true;
        ensureJsonObject();
        setAttribute(key, null);
        boolean result = true;
        try {
            jsonObject.put(key, value == null ? null : JsonConverter.objectToJSONObject(value,
                    value.getClass(), false));
        } catch (final JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (observer != null) {
            observer.onChanged(key);
        }
        return result;
    }

    public ReceiptCheckResult _setJSONObject(final JSONObject jsonObject) {
        // The cache is dropped because it described the old object. The changed flag and the
        // observer are left untouched, and a null argument is accepted.
        this.clearAttributes();
        this.jsonObject = jsonObject;
        return this;
    }

    public void _setObjectObserver(final ChangeObserver observer) {
        this.observer = observer;
    }

    /**
     * Parsed field values keyed by field name. The map stays null until a non-null value is first
     * cached.
     */
    private ConcurrentHashMap<String, Object> attributes = null;

    protected Object getAttribute(final String key) {
        return attributes == null ? null : attributes.get(key);
    }

    protected void ensureJsonObject() {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
    }

    protected void setAttribute(final String key, final Object value) {
        // Removing from a map that was never created is a no-op. For example, setAttribute("code",
        // null) on a fresh instance returns without allocating a map.
        if (attributes == null) {
            if (value == null) {
                return;
            } else {
                attributes = new ConcurrentHashMap<String, Object>();
            }
        }
        if (value != null) {
            attributes.put(key, value);
        } else {
            attributes.remove(key);
        }
    }

    protected void clearAttributes() {
        if (attributes != null) {
            attributes.clear();
        }
    }

    @Override
    public Object clone() {
        // Builds the copy through the constructor with isClone true, so the copy gets its own
        // JSONObject. The observer and the cache are not carried over. A null jsonObject makes
        // convertFrom fail, leaving the copy empty.
        return new ReceiptCheckResult(jsonObject, false, true);
    }

    public ReceiptCheckResult cloneThis() {
        return (ReceiptCheckResult) clone();
    }

    /**
     * Identity mapping, since raw and confusion names match: it returns the input or a clone of
     * it.
     */
    public JSONObject confusionToRawObject(final JSONObject objectInput,
            final boolean isClone) {
        if (objectInput != null) {
            if (isClone) {
                return objectInput.clone();
            } else {
                return objectInput;
            }
        } else {
            return objectInput;
        }
    }

    @Override
    public boolean convertFrom(final Object from) {
        return convertFrom(from, false, false);
    }

    @Override
    public boolean convertFrom(final Object from,
            final boolean isConfusionFormat) {
        return convertFrom(from, isConfusionFormat, false);
    }

    @Override
    public boolean convertFrom(final Object from,
            final boolean isConfusionFormat, boolean isClone) {
        boolean result = false;
        if (from != null) {
            // The flag is reset for any non-null input, even one of an unhandled type that makes
            // this method return false.
            this.changed = false;
            if (from instanceof JSONObject) {
                clearAttributes();
                final JSONObject obj = (JSONObject) from;
                if (isConfusionFormat) {
                    this.jsonObject = confusionToRawObject(obj, isClone);
                } else {
                    this.jsonObject = isClone ? obj.clone() : obj;
                }
                result = true;
            } else if (from instanceof ConvertibleMessage) {
                clearAttributes();
                // Takes the other message's raw-format object. Without isClone, both messages
                // share one JSONObject, so a setter on either changes the JSON the other reads.
                this.jsonObject = (JSONObject) ((ConvertibleMessage) from)
                        ._getAsObject(false, isClone);
                result = true;
            } else if (from instanceof String) {
                // A string that does not start with "{", including one with leading whitespace,
                // returns false and leaves the current object and cache as they were. Malformed
                // JSON makes parseObject throw, and nothing here catches it.
                if (((String) from).startsWith("{")) {
                    clearAttributes();
                    final JSONObject obj = JSONObject.parseObject((String) from);
                    if (isConfusionFormat) {
                        this.jsonObject = confusionToRawObject(obj, isClone);
                    } else {
                        this.jsonObject = isClone ? obj.clone()
                                : obj;
                    }
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public boolean convertFromSuper(final ConvertibleMessage from) {
        // With a null argument the instance reloads from its own confusion object. Given the
        // identity names, that reassigns the same object, clears the cache and resets changed.
        return convertFrom((from == null ? this : from)._getAsObject(true),
                true);
    }

    @Override
    public boolean convertTo(final ConvertibleMessage to) {
        return convertTo(to, false);
    }

    @Override
    public boolean convertTo(final ConvertibleMessage to, final boolean isClone) {
        // Hands over this instance's JSON as raw format. Without isClone the target shares the
        // same object.
        return to != null ? to.convertFrom(jsonObject, false, isClone) : false;
    }

    // Cached value first, otherwise parsed from the JSON object and cached
    public int getCode() {
        // A missing or null field parses to null, which setAttribute does not store. Such a field
        // is therefore re-parsed on every call.
        if (jsonObject == null) {
            return 0;
        } else {
            final Integer result = (Integer) getAttribute(FIELD_CODE);
            if (result != null) {
                return result.intValue();
            }
            final Integer value = getCodeObj(jsonObject);
            this.setAttribute(FIELD_CODE, value);
            return value == null ? 0 : value.intValue();
        }
    }

    public int getStatus() {
        if (jsonObject == null) {
            return 0;
        } else {
            // Same caching path as getCode, using the status key.
            final Integer result = (Integer) getAttribute(FIELD_STATUS);
            if (result != null) {
                return result.intValue();
            }
            final Integer value = getStatusObj(jsonObject);
            this.setAttribute(FIELD_STATUS, value);
            return value == null ? 0 : value.intValue();
        }
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Copies only top-level keys, overwriting matching ones. For example, {"code":1,"status":2}
     * merged with {"status":5} gives {"code":1,"status":5}. An empty overWrite still sets changed
     * and notifies the observer.
     */
    public boolean merge(final JSONObject overWrite, final boolean isConfusion) {
        if (overWrite == null) {
            return false;
        } else {
            this.changed = true;
            try {
                // The whole cache is cleared because any key may be overwritten by the loop below.
                clearAttributes();
                JSONObject previousObject = overWrite;
                if (isConfusion) {
                    previousObject = confusionToRawObject(overWrite, false);
                }
                ensureJsonObject();
                for (final String key : previousObject.keySet()) {
                    this.jsonObject.put(key, previousObject.get(key));
                }
                if (observer != null) {
                    observer.onChanged(null);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean merge(final ConvertibleMessage overWrite) {
        // Takes the raw form of the other message without cloning. Its entries are copied key by
        // key into this object, which stays separate.
        return overWrite == null ? false : merge(
                (JSONObject) overWrite._getAsObject(false), false);
    }

    public void setCode(final int value) {
        this.changed = true;
        ensureJsonObject();
        // The cache is written before the JSON, and the observer is called last. By the time it is
        // notified, both getCode and the JSON already hold the new value.
        setAttribute(FIELD_CODE, Integer.valueOf(value));
        setCode(value, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_CODE);
        }
    }

    public void setStatus(final int value) {
        this.changed = true;
        ensureJsonObject();
        // Same order as setCode: cache, then JSON, then the observer.
        setAttribute(FIELD_STATUS, Integer.valueOf(value));
        setStatus(value, jsonObject);
        if (observer != null) {
            observer.onChanged(FIELD_STATUS);
        }
    }

    @Override
    public String toString() {
        // Prints "{}" when no JSON object exists yet. DisableCircularReferenceDetect writes a
        // repeated reference in full instead of emitting a $ref marker.
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,
                SerializerFeature.DisableCircularReferenceDetect);
    }

    public String toJSONString() {
        return toString();
    }

    public JSONObject toConfusionObject(final JSONObject objectInput,
            final boolean isClone) {
        // Identity conversion, the mirror of confusionToRawObject: it returns the input, a clone
        // of it, or null for null.
        return objectInput != null ? isClone ? objectInput.clone()
                : objectInput : objectInput;
    }

}
