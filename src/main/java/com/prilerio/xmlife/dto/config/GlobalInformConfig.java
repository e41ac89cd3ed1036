/*
 * Wraps a fastjson JSONObject holding five notice fields (id, image, jumpType, name, value) and
 * gives typed getters and setters over it. An instance fills its JSON from a JSONObject, another
 * ConvertibleMessage or a JSON string through convertFrom, and every createFrom factory and the
 * converting constructors lead there. Getters read through a per-instance cache. Setters,
 * _setField, merge and each accepted conversion keep that cache in step with the JSON. Writes also
 * raise the changed flag and notify an optional ChangeObserver, while static helpers do the same
 * reads and writes directly on any JSONObject.
 */
package com.prilerio.xmlife.dto.config;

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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public class GlobalInformConfig
implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    // 全局通告
    public static final String FIELD_ID = "id";
    // Each confusion name equals its raw name, so the confusion tables built below map every field
    // to itself and the confusion conversions change no keys.
    public static final String FIELD_ID_CONFUSION = "id";
    public static final String FIELD_IMAGE = "image";
    public static final String FIELD_IMAGE_CONFUSION = "image";
    public static final String FIELD_JUMPTYPE = "jumpType";
    public static final String FIELD_JUMPTYPE_CONFUSION = "jumpType";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NAME_CONFUSION = "name";
    public static final String FIELD_VALUE = "value";
    public static final String FIELD_VALUE_CONFUSION = "value";

    // No entries are ever put into this table, so generic type lookups return null for every field
    // name.
    private static HashMap<String, Class<?>[]> genericTypesByName = null;

    private static HashMap<String, Class<?>> fieldTypesByName = null;

    private static HashMap<String, String> confusionNamesByName = null;

    private static HashMap<String, String> rawNamesByName = null;

    // Builds all four lookup tables once. The class lock plus the null check on fieldTypesByName
    // let only one concurrent first caller build them, and every public lookup calls this first,
    // so no eager setup is needed.
    private static void initLookupTables() {
        synchronized (GlobalInformConfig.class) {
            if (fieldTypesByName != null)
                return;

            genericTypesByName = new HashMap<String, Class<?>[]>();
            fieldTypesByName = new HashMap<String, Class<?>>();
            confusionNamesByName = new HashMap<String, String>();
            rawNamesByName = new HashMap<String, String>();

            confusionNamesByName.put(FIELD_ID, FIELD_ID_CONFUSION);
            confusionNamesByName.put(FIELD_IMAGE, FIELD_IMAGE_CONFUSION);
            confusionNamesByName.put(FIELD_JUMPTYPE, FIELD_JUMPTYPE_CONFUSION);
            confusionNamesByName.put(FIELD_NAME, FIELD_NAME_CONFUSION);
            confusionNamesByName.put(FIELD_VALUE, FIELD_VALUE_CONFUSION);
            rawNamesByName.put(FIELD_ID, FIELD_ID);
            rawNamesByName.put(FIELD_IMAGE, FIELD_IMAGE);
            rawNamesByName.put(FIELD_JUMPTYPE, FIELD_JUMPTYPE);
            rawNamesByName.put(FIELD_NAME, FIELD_NAME);
            rawNamesByName.put(FIELD_VALUE, FIELD_VALUE);

            // jumpType is the only primitive field; the rest are strings, matching the getter
            // return types.
            fieldTypesByName.put(FIELD_ID, String.class);
            fieldTypesByName.put(FIELD_IMAGE, String.class);
            fieldTypesByName.put(FIELD_JUMPTYPE, int.class);
            fieldTypesByName.put(FIELD_NAME, String.class);
            fieldTypesByName.put(FIELD_VALUE, String.class);
        }
    }

    // The JSONObject overloads default reuse to false, so the new instance keeps using the
    // caller's object rather than a clone.
    public static GlobalInformConfig createFrom(JSONObject source,
            boolean fromConfusion) {
        return createFrom((Object) source, fromConfusion,
                false);
    }

    public static GlobalInformConfig createFrom(JSONObject source,
            boolean fromConfusion, boolean reuse) {
        return createFrom((Object) source, fromConfusion,
                reuse);
    }

    public static GlobalInformConfig createFrom(ConvertibleMessage source) {
        return createFrom((Object) source, false, false);
    }

    public static GlobalInformConfig createFrom(ConvertibleMessage source,
            boolean fromConfusion) {
        return createFrom((Object) source, fromConfusion,
                false);
    }

    public static GlobalInformConfig createFrom(ConvertibleMessage source,
            boolean fromConfusion, boolean reuse) {
        return createFrom((Object) source, fromConfusion,
                reuse);
    }

    // A fresh instance is returned only when convertFrom accepts the source. For example, null, an
    // Integer, or the string "abc" with no leading brace yield null rather than an empty object.
    public static GlobalInformConfig createFrom(Object source,
            boolean fromConfusion, boolean reuse) {
        GlobalInformConfig ret = new GlobalInformConfig();

        if (!ret.convertFrom(source, fromConfusion, reuse)) {
            ret = null;
        }

        return ret;
    }

    public static GlobalInformConfig createFrom(String source) {
        return createFrom((Object) source, false, false);
    }

    public static GlobalInformConfig createFrom(String source,
            boolean fromConfusion) {
        return createFrom((Object) source, fromConfusion,
                false);
    }

    public static GlobalInformConfig createFrom(String source,
            boolean fromConfusion, boolean reuse) {
        return createFrom((Object) source, fromConfusion,
                reuse);
    }

    public static String getId(JSONObject jsonObject) {
        String ret = getIdObj(jsonObject);
        return ret == null ? null : ret.toString();
    }

    // Reads the raw id value and has JsonConverter coerce it to String. Any exception is printed
    // and reported as null, so callers cannot tell a missing key from a bad value.
    public static String getIdObj(JSONObject jsonObject) {
        String ret = null;

        try {
            JSONObject tmpJson = jsonObject;
            ret = (String) JsonConverter.jsonObjectToObject(tmpJson == null ? null
                            : tmpJson.get(FIELD_ID), String.class, null, 0,
                    false);
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = null;
        }

        return ret;
    }

    public static String getImage(JSONObject jsonObject) {
        String ret = getImageObj(jsonObject);
        return ret == null ? null : ret.toString();
    }

    public static String getImageObj(JSONObject jsonObject) {
        String ret = null;

        try {
            JSONObject tmpJson = jsonObject;
            ret = (String) JsonConverter
                    .jsonObjectToObject(tmpJson == null ? null
                            : tmpJson.get(FIELD_IMAGE), String.class, null, 0,
                    false);
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = null;
        }

        return ret;
    }

    // A null result from getJumpTypeObj, whether from a missing key or a failed coercion, becomes
    // 0, so 0 cannot be told apart from an absent field.
    public static int getJumpType(JSONObject jsonObject) {
        Integer ret = getJumpTypeObj(jsonObject);
        return ret != null ? (int) ret : 0;
    }

    public static Integer getJumpTypeObj(JSONObject jsonObject) {
        Integer ret = null;

        try {
            JSONObject tmpJson = jsonObject;
            ret = (Integer) JsonConverter.jsonObjectToObject(tmpJson == null ? null
                            : tmpJson.get(FIELD_JUMPTYPE), Integer.class, null, 0,
                    false);
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = null;
        }

        return ret;
    }

    public static String getName(JSONObject jsonObject) {
        String ret = getNameObj(jsonObject);
        return ret == null ? null : ret.toString();
    }

    public static String getNameObj(JSONObject jsonObject) {
        String ret = null;

        try {
            JSONObject tmpJson = jsonObject;
            ret = (String) JsonConverter
                    .jsonObjectToObject(tmpJson == null ? null
                            : tmpJson.get(FIELD_NAME), String.class, null, 0,
                    false);
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = null;
        }

        return ret;
    }

    public static String getValue(JSONObject jsonObject) {
        String ret = getValueObj(jsonObject);
        return ret == null ? null : ret.toString();
    }

    public static String getValueObj(JSONObject jsonObject) {
        String ret = null;

        try {
            JSONObject tmpJson = jsonObject;
            ret = (String) JsonConverter
                    .jsonObjectToObject(tmpJson == null ? null
                            : tmpJson.get(FIELD_VALUE), String.class, null, 0,
                    false);
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = null;
        }

        return ret;
    }

    // Reads from the JSON exposed by any RpcJsonSource; a null instance short-circuits to null
    // without reaching the converter.
    public static String idFrom(RpcJsonSource instance) {
        String ret = instance == null ? null : getIdObj(instance
                ._getRpcJSONObject());

        return ret == null ? null : ret.toString();
    }

    public static String imageFrom(RpcJsonSource instance) {
        String ret = instance == null ? null : getImageObj(instance
                ._getRpcJSONObject());

        return ret == null ? null : ret.toString();
    }

    // A null instance and an unreadable value both come back as 0.
    public static int jumpTypeFrom(RpcJsonSource instance) {
        Integer ret = instance == null ? null : getJumpTypeObj(instance
                ._getRpcJSONObject());

        return (ret != null ? ret : 0);
    }

    public static String nameFrom(RpcJsonSource instance) {
        String ret = instance == null ? null : getNameObj(instance
                ._getRpcJSONObject());

        return ret == null ? null : ret.toString();
    }

    // Writes straight into the given object, touching no cache and no observer. A null value
    // deletes the key rather than storing a JSON null, and a null jsonObject makes the call a
    // no-op.
    public static void setId(String value, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                if (value == null) {
                    jsonObject.remove(FIELD_ID);
                } else {
                    jsonObject.put(FIELD_ID, value);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setImage(String value, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                if (value == null) {
                    jsonObject.remove(FIELD_IMAGE);
                } else {
                    jsonObject.put(FIELD_IMAGE, value);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // There is no removal path here: the int is always boxed and stored, so 0 is written as an
    // explicit value.
    public static void setJumpType(int value, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                jsonObject.put(FIELD_JUMPTYPE,
                        (Integer) value);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setName(String value, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                if (value == null) {
                    jsonObject.remove(FIELD_NAME);
                } else {
                    jsonObject.put(FIELD_NAME, value);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setValue(String value, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                if (value == null) {
                    jsonObject.remove(FIELD_VALUE);
                } else {
                    jsonObject.put(FIELD_VALUE, value);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String valueFrom(RpcJsonSource instance) {
        String ret = instance == null ? null : getValueObj(instance
                ._getRpcJSONObject());

        return ret == null ? null : ret.toString();
    }

    // A null name gives null; any other name is looked up in genericTypesByName, which holds no
    // entries.
    public static Class<?>[] _getGenricFieldTypeStatic(String name) {
        if (name == null)
            return null;

        initLookupTables();
        Class<?>[] ret = genericTypesByName.get(name);

        return ret;
    }

    // Per-instance memo of converted field values, created on the first non-null store.
    // ConcurrentHashMap cannot hold null values, which is why nulls are removed instead of cached.
    private ConcurrentHashMap<String, Object> cache = null;

    // Backing JSON for every field, null until a conversion, a setter or ensureJsonObject supplies
    // one. With reuse false it is the very object the source handed over.
    protected JSONObject jsonObject;

    // Raised by setters, _setField and merge; reset to false by convertFrom whenever the source is
    // non-null.
    protected boolean changed;

    protected ChangeObserver objectObserver;

    public GlobalInformConfig() {
        super();
    }

    public GlobalInformConfig(JSONObject object, boolean fromConfusion) {
        this(object, fromConfusion, false);
    }

    // Unlike createFrom, the instance survives a failed conversion, leaving jsonObject null so
    // getters return null or 0.
    public GlobalInformConfig(JSONObject object, boolean fromConfusion, boolean reuse) {
        this();

        convertFrom(object, fromConfusion, reuse);
    }

    public GlobalInformConfig(ConvertibleMessage object) {
        this(object, false, false);
    }

    public GlobalInformConfig(ConvertibleMessage object, boolean fromConfusion) {
        this(object, fromConfusion, false);
    }

    public GlobalInformConfig(ConvertibleMessage object, boolean fromConfusion,
            boolean reuse) {
        this();

        convertFrom(object, fromConfusion, reuse);
    }

    @Override
    public Set<String> _getAllFields() {
        initLookupTables();
        // Returns the key set of the shared static table, that is, the five raw field names. It is
        // a live view, so changing it alters the names every instance reports.
        return confusionNamesByName.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return this._getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean isConfusion) {
        return (JSONObject) this._getAsObject(false, isConfusion);
    }

    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this method returns null here; the
        // conversion below runs only if _getDefalutField is overridden.
        String defaultField = _getDefalutField();
        if (defaultField == null)
            return null;

        Object field = this._getField(defaultField);

        Number ret = null;
        try {
            ret = (Number) JsonConverter.jsonObjectToObject(field, Number.class,
                    null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = null;
        }

        return ret;
    }

    @Override
    public Object _getAsObject() {
        return this._getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean isConfusion) {
        return this._getAsObject(isConfusion, false);
    }

    @Override
    public Object _getAsObject(boolean isConfusion, boolean reuse) {
        Object ret = null;

        // With no backing JSON an empty one is created and stored, so this call materializes
        // jsonObject, and isConfusion is ignored on that path. Otherwise reuse true gives the
        // caller a clone, while false gives the live object, whose edits bypass the cache and
        // observer.
        if (this.jsonObject == null) {
            this.ensureJsonObject();

            ret = reuse ? this.jsonObject.clone() : this.jsonObject;
        } else {
            ret = isConfusion ? this.toConfusionObject(this.jsonObject, reuse)
                    : (reuse ? this.jsonObject.clone() : this.jsonObject);
        }

        return ret;
    }

    @Override
    public String _getAsString() {
        // Returns null here for the same reason as _getAsNumber.
        String defaultField = _getDefalutField();
        if (defaultField == null)
            return null;

        Object field = this._getField(defaultField);

        String ret = null;
        try {
            ret = (String) JsonConverter.jsonObjectToObject(field, String.class,
                    null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = null;
        }

        return ret;
    }

    public String _getConfusionName(String rawName) {
        initLookupTables();
        String ret = confusionNamesByName.get(rawName);

        return ret != null ? ret : null;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String fieldName) {
        Object field = null;

        if (this.jsonObject != null) {
            field = this.jsonObject.get(fieldName);
        }

        return field;
    }

    @Override
    public Class<?> _getFieldType(String name) {
        if (name == null)
            return null;

        initLookupTables();
        return fieldTypesByName.get(name);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    public JSONObject _getRawJSONObject() {
        return this.jsonObject;
    }

    public String _getRawName(String confusionName) {
        initLookupTables();
        String ret = rawNamesByName.get(confusionName);

        return ret != null ? ret : null;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return this.jsonObject;
    }

    @Override
    public boolean _setField(String fieldname, Object value) {
        boolean ret = true;

        // changed is raised before the write, so it stays true even when conversion fails and
        // false is returned.
        this.changed = true;

        // check if jsonObject is created
        this.ensureJsonObject();

        // Dropping the cached entry forces the next typed getter to re-read and re-coerce the
        // newly stored JSON value.
        this.putCachedValue(fieldname, null);

        try {
            if (value == null) {
                this.jsonObject.remove(fieldname);
            } else {
                // The value is converted by JsonConverter according to its runtime class before it
                // is stored.
                this.jsonObject.put(fieldname, JsonConverter
                                .objectToJSONObject(value, value.getClass(), false));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            ret = false;
        }

        // The observer hears only about writes that succeeded.
        if (ret && this.objectObserver != null) {
            this.objectObserver.onChanged(fieldname);
        }

        return ret;
    }

    // Swaps in the given object as it is, clearing the cache first so no getter returns values
    // from the old one. changed and the observer are left untouched.
    public GlobalInformConfig _setJSONObject(JSONObject jo) {
        this.clearCache();
        this.jsonObject = jo;
        return this;
    }

    // Only one observer is kept; a later call replaces it, and null stops notifications.
    public void _setObjectObserver(ChangeObserver observer) {
        this.objectObserver = observer;
    }

    @Override
    public Object clone() {
        // reuse true makes the copy clone the backing JSON instead of sharing it. When jsonObject
        // is null the conversion fails and the copy starts with no JSON, and the cache, changed
        // flag and observer are not carried over.
        return new GlobalInformConfig(this.jsonObject, false, true);
    }

    public GlobalInformConfig cloneThis() {
        return (GlobalInformConfig) this.clone();
    }

    // Because raw and confusion names match, this only chooses between the same object and a
    // clone; null passes through unchanged.
    public JSONObject confusionToRawObject(JSONObject confusion, boolean reuse) {
        JSONObject ret = confusion == null ? confusion : (reuse ? confusion
                .clone() : confusion);

        return ret;
    }

    @Override
    public boolean convertFrom(Object object) {
        return this.convertFrom(object, false, false);
    }

    @Override
    public boolean convertFrom(Object object, boolean fromConfusion) {
        return this.convertFrom(object, fromConfusion, false);
    }

    @Override
    public boolean convertFrom(Object object, boolean fromConfusion, boolean reuse) {
        boolean ret = true;

        // A null source leaves all state as it was, including changed.
        if (object == null) {
            ret = false;
        } else {
            this.changed = false;

            if (object instanceof JSONObject) {
                // Each accepted branch clears the cache before replacing jsonObject, because
                // cached values belong to the old JSON.
                this.clearCache();
                JSONObject jsonObj = (JSONObject) object;
                this.jsonObject = fromConfusion ? this.confusionToRawObject(
                        jsonObj, reuse) : (reuse ? jsonObj
                        .clone() : jsonObj);
            } else if (object instanceof ConvertibleMessage) {
                this.clearCache();
                ConvertibleMessage msg = (ConvertibleMessage) object;
                // fromConfusion is not applied on this path; the source's own raw JSON is taken,
                // shared or cloned according to reuse.
                this.jsonObject = (JSONObject) msg._getAsObject(false, reuse);
            } else if (object instanceof String &&
                    ((String) object).startsWith("{")) {
                // Only strings whose first character is '{' reach parsing, so leading whitespace
                // or a JSON array is refused. A malformed body makes fastjson throw, and nothing
                // here catches it.
                this.clearCache();
                JSONObject jsonObj = JSONObject.parseObject((String) object);
                this.jsonObject = fromConfusion ? this.confusionToRawObject(
                        jsonObj, reuse) : (reuse ? jsonObj
                        .clone() : jsonObj);
            } else {
                // Any other type, for example a Number, is refused and jsonObject keeps its
                // previous value, though changed was already reset to false above.
                ret = false;
            }
        }

        return ret;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage source) {
        // A null source means reloading from this instance's own JSON, taken in confusion form and
        // converted back.
        ConvertibleMessage msg = source == null ? this : source;

        return this.convertFrom(msg._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target) {
        return this.convertTo(target, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target, boolean reuse) {
        // Hands the target this instance's backing JSON; with reuse false and a GlobalInformConfig
        // target, both instances end up sharing one JSONObject.
        return target == null ? false : target.convertFrom(this.jsonObject,
                false, reuse);
    }

    protected void ensureJsonObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }

    public String getId() {
        String ret = null;

        if (this.jsonObject == null) {
            ret = null;
        } else {
            // A cache hit returns at once; on a miss the value is coerced from JSON and memoized.
            // A null result is not stored, so a missing id is looked up again on every call.
            ret = (String) this.getCachedValue(FIELD_ID);

            if (ret == null) {
                ret = getIdObj(this.jsonObject);

                this.putCachedValue(FIELD_ID, ret);
            }
        }

        return ret;
    }

    protected Object getCachedValue(String fieldName) {
        return cache == null ? null : this.cache.get(fieldName);
    }

    public String getImage() {
        String ret = null;

        if (this.jsonObject == null) {
            ret = null;
        } else {
            ret = (String) this.getCachedValue(FIELD_IMAGE);

            if (ret == null) {
                ret = getImageObj(this.jsonObject);

                this.putCachedValue(FIELD_IMAGE, ret);
            }
        }

        return ret;
    }

    public int getJumpType() {
        int ret = 0;

        if (this.jsonObject == null) {
            ret = 0;
        } else {
            Integer boxObj = (Integer) this
                    .getCachedValue(FIELD_JUMPTYPE);

            // The cache holds the boxed Integer. On a miss with an absent field, 0 is returned
            // and, since null is not stored, the lookup repeats next time; a cached 0 is returned
            // directly.
            if (boxObj == null) {
                boxObj = getJumpTypeObj(this.jsonObject);

                this.putCachedValue(
                        FIELD_JUMPTYPE,
                        boxObj);

                ret = boxObj != null ? (int) boxObj : 0;
            } else {
                ret = (int) boxObj;
            }
        }

        return ret;
    }

    public String getName() {
        String ret = null;

        if (this.jsonObject == null) {
            ret = null;
        } else {
            ret = (String) this.getCachedValue(FIELD_NAME);

            if (ret == null) {
                ret = getNameObj(this.jsonObject);

                this.putCachedValue(FIELD_NAME, ret);
            }
        }

        return ret;
    }

    public String getValue() {
        String ret = null;

        if (this.jsonObject == null) {
            ret = null;
        } else {
            ret = (String) this.getCachedValue(FIELD_VALUE);

            if (ret == null) {
                ret = getValueObj(this.jsonObject);

                this.putCachedValue(FIELD_VALUE, ret);
            }
        }

        return ret;
    }

    public boolean hasChanged() {
        return this.changed;
    }

    // Copies every top-level key of the argument into this object, overwriting matching keys and
    // keeping the others. For example, merging {"name":"b"} into {"id":"1","name":"a"} gives
    // {"id":"1","name":"b"}.
    public boolean merge(JSONObject jsonObj, boolean fromConfusion) {
        boolean ret = true;
        if (jsonObj == null) {
            ret = false;
        } else {
            this.changed = true;

            try {
                // The whole cache is dropped because any field may be overwritten.
                this.clearCache();

                JSONObject jSONObj = fromConfusion ? this.confusionToRawObject(
                        jsonObj, false) : jsonObj;

                // check if jsonObject is created
                this.ensureJsonObject();

                for (String key : jSONObj.keySet()) {
                    this.jsonObject.put(key, jSONObj.get(key));
                }

                if (this.objectObserver != null) {
                    // Passes null instead of a field name, since several keys may have changed at
                    // once.
                    this.objectObserver.onChanged(null);
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
                ret = false;
            }
        }
        return ret;
    }

    @Override
    public boolean merge(ConvertibleMessage jsonObj) {
        // Asks the other message for its raw form without a clone and merges it as raw JSON.
        return jsonObj == null ? false : this.merge(
                (JSONObject) jsonObj._getAsObject(false), false);
    }

    // a null value removes the cached entry
    protected void putCachedValue(String fieldName, Object fieldValue) {
        // The map is created only when there is a value to store, so an instance that never caches
        // keeps none.
        if (this.cache == null) {
            if (fieldValue == null)
                return;

            this.cache = new ConcurrentHashMap<String, Object>();
        }

        if (fieldValue != null) {
            this.cache.put(fieldName, fieldValue);
        } else {
            this.cache.remove(fieldName);
        }
    }

    protected void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    public void setId(String value) {
        this.changed = true;

        // check if jsonObject is created
        this.ensureJsonObject();

        // The cache is updated before the JSON write so the getter sees the new value at once. A
        // null value removes both the cache entry and the JSON key.
        this.putCachedValue(FIELD_ID, value);

        setId(value, this.jsonObject);

        // The observer is told only after cache and JSON agree.
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_ID);
        }
    }

    public void setImage(String value) {
        this.changed = true;

        // check if jsonObject is created
        this.ensureJsonObject();

        this.putCachedValue(FIELD_IMAGE, value);

        setImage(value, this.jsonObject);

        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_IMAGE);
        }
    }

    public void setJumpType(int value) {
        this.changed = true;

        // check if jsonObject is created
        this.ensureJsonObject();

        // The value is always cached and written, so the key is never removed and 0 is stored
        // explicitly.
        this.putCachedValue(
                FIELD_JUMPTYPE,
                (Integer) value);

        setJumpType(value, this.jsonObject);

        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_JUMPTYPE);
        }
    }

    public void setName(String value) {
        this.changed = true;

        // check if jsonObject is created
        this.ensureJsonObject();

        this.putCachedValue(FIELD_NAME, value);

        setName(value, this.jsonObject);

        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_NAME);
        }
    }

    public void setValue(String value) {
        this.changed = true;

        // check if jsonObject is created
        this.ensureJsonObject();

        this.putCachedValue(FIELD_VALUE, value);

        setValue(value, this.jsonObject);

        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_VALUE);
        }
    }

    // Like confusionToRawObject, this keeps every key as it is and only decides between the same
    // object and a clone.
    public JSONObject toConfusionObject(JSONObject raw, boolean reuse) {
        JSONObject ret = raw == null ? raw : (reuse ? raw.clone() : raw);

        return ret;
    }

    public String toJSONString() {
        return this.toString();
    }

    @Override
    public String toString() {
        // A missing backing object prints as "{}". DisableCircularReferenceDetect makes fastjson
        // write repeated references in full rather than as $ref markers.
        return this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject,
                SerializerFeature.DisableCircularReferenceDetect);
    }

}
