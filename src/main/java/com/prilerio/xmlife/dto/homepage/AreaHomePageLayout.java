/*
 * Wraps a fastjson JSONObject as a typed record with seven fields: areaId, enable, id, modules,
 * shops, transitional and version. Static get/set pairs read and write each field on any
 * JSONObject through JsonConverter. The instance getters and setters call those statics on the
 * held jsonObject and keep a per-field valueCache of decoded values. Instances are filled by the
 * constructors, createFrom or convertFrom, which adopt or clone a JSONObject, another
 * ConvertibleMessage's object, or a JSON string. Each instance setter sets changed, updates the
 * cache and then the JSON, and then notifies the ChangeObserver with the field name; merge
 * notifies it with null.
 */
package com.prilerio.xmlife.dto.homepage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.shop.Shop;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Declares Cloneable, but clone does not use Object.clone; it builds a new instance over a cloned
 * jsonObject, so the cache, changed flag and observer are not carried over.
 */
public class AreaHomePageLayout implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * Each FIELD_ constant and its _CONFUSION twin hold the same string, for all seven pairs, so
     * the static accessors, the cache keys and the name maps all use one JSON key per field.
     */
    public static final String FIELD_AREAID = "areaId";

    public static final String FIELD_AREAID_CONFUSION = "areaId";

    public static final String FIELD_ENABLE = "enable";

    public static final String FIELD_ENABLE_CONFUSION = "enable";

    public static final String FIELD_ID = "id";

    public static final String FIELD_ID_CONFUSION = "id";

    public static final String FIELD_MODULES = "modules";

    public static final String FIELD_MODULES_CONFUSION = "modules";

    public static final String FIELD_SHOPS = "shops";

    public static final String FIELD_SHOPS_CONFUSION = "shops";

    public static final String FIELD_TRANSITIONAL = "transitional";

    public static final String FIELD_TRANSITIONAL_CONFUSION = "transitional";

    public static final String FIELD_VERSION = "version";

    public static final String FIELD_VERSION_CONFUSION = "version";

    /**
     * The four static maps stay null until initMaps runs, which happens on the first call of
     * _getGenricFieldTypeStatic, _getAllFields, _getConfusionName, _getRawName or _getFieldType.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;

    private static HashMap<String, Class<?>> fieldTypes = null;

    /**
     * Maps each raw field name to its confusion name; its key set is what _getAllFields returns.
     */
    private static HashMap<String, String> confusionNames = null;

    /**
     * The reverse of confusionNames; because the paired constants are equal, both maps send each
     * of the seven names to itself.
     */
    private static HashMap<String, String> rawNames = null;

    /**
     * Reads from another object's RPC JSON; a null obj, an absent key or a failed conversion all
     * give 0.
     */
    public static int areaIdFrom(RpcJsonSource obj) {
        Integer val = obj == null ? null : getAreaIdObj(obj._getRpcJSONObject());
        return val != null ? val.intValue() : 0;
    }

    /**
     * A null name short-circuits to null before initMaps runs. initMaps adds no entries to
     * genericFieldTypes, so a lookup for any name, including the seven field names, returns null.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        Class<?>[] result;
        if (fieldName == null) {
            result = null;
        } else {
            initMaps();
            result = genericFieldTypes.get(fieldName);
        }
        return result;
    }

    public static boolean enableFrom(RpcJsonSource obj) {
        Boolean val = obj == null ? null : getEnableObj(obj._getRpcJSONObject());
        return val != null ? val.booleanValue() : false;
    }

    /**
     * Primitive form of getAreaIdObj, where null becomes 0, so a stored 0 and a missing key read
     * the same.
     */
    public static int getAreaId(JSONObject cObj) {
        Integer val = getAreaIdObj(cObj);
        return val != null ? val.intValue() : 0;
    }

    /**
     * A null cObj passes null as the raw value to JsonConverter. The cast sits inside the try
     * block, so a ClassCastException is printed and turned into null, like any converter failure.
     * Callers therefore cannot tell a bad value from a missing key.
     */
    public static Integer getAreaIdObj(JSONObject cObj) {
        Integer result;

        try {
            result = (Integer) JsonConverter.jsonObjectToObject(cObj == null ? null : cObj.get(FIELD_AREAID_CONFUSION), Integer.class, null,
                    0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * A null from getEnableObj, whether from an absent key or a failed conversion, reads as false.
     */
    public static boolean getEnable(JSONObject cObj) {
        Boolean val = getEnableObj(cObj);
        return val != null ? val.booleanValue() : false;
    }

    public static Boolean getEnableObj(JSONObject cObj) {
        Boolean result;

        try {
            result = (Boolean) JsonConverter.jsonObjectToObject(cObj == null ? null : cObj.get(FIELD_ENABLE_CONFUSION), Boolean.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Returns getIdObj's value unchanged, so it yields null both for an absent key and for a
     * failed conversion.
     */
    public static String getId(JSONObject cObj) {
        String val = getIdObj(cObj);
        return val == null ? null : val;
    }

    public static String getIdObj(JSONObject cObj) {
        String result;

        try {
            result = (String) JsonConverter.jsonObjectToObject(cObj == null ? null : cObj.get(FIELD_ID_CONFUSION), String.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    public static HomePageModule[] getModules(JSONObject cObj) {
        HomePageModule[] val = getModulesObj(cObj);
        return val == null ? null : val;
    }

    /**
     * Decodes the stored value into a fresh HomePageModule array on every call; only the instance
     * getModules caches the result.
     */
    public static HomePageModule[] getModulesObj(JSONObject cObj) {
        HomePageModule[] result;

        try {
            result = (HomePageModule[]) JsonConverter.jsonObjectToObject(cObj == null ? null : cObj.get(FIELD_MODULES_CONFUSION),
                    HomePageModule[].class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Same as getShopsObj; this method adds no default and no caching.
     */
    public static Shop[] getShops(JSONObject cObj) {
        Shop[] val = getShopsObj(cObj);
        return val == null ? null : val;
    }

    public static Shop[] getShopsObj(JSONObject cObj) {
        Shop[] result;

        try {
            result = (Shop[]) JsonConverter.jsonObjectToObject(cObj == null ? null : cObj.get(FIELD_SHOPS_CONFUSION),
                    Shop[].class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Same null-to-false rule as getEnable, applied to the transitional key.
     */
    public static boolean getTransitional(JSONObject cObj) {
        Boolean val = getTransitionalObj(cObj);
        return val != null ? val.booleanValue() : false;
    }

    public static Boolean getTransitionalObj(JSONObject cObj) {
        Boolean result;

        try {
            result = (Boolean) JsonConverter.jsonObjectToObject(cObj == null ? null : cObj.get(FIELD_TRANSITIONAL_CONFUSION),
                    Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    public static String getVersion(JSONObject cObj) {
        String val = getVersionObj(cObj);
        return val == null ? null : val;
    }

    public static String getVersionObj(JSONObject cObj) {
        String result;

        try {
            result = (String) JsonConverter.jsonObjectToObject(cObj == null ? null : cObj.get(FIELD_VERSION_CONFUSION),
                    String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * A null obj short-circuits before _getRpcJSONObject is called, so the result is null without
     * touching any JSON.
     */
    public static String idFrom(RpcJsonSource obj) {
        String val = obj == null ? null : getIdObj(obj._getRpcJSONObject());
        return val == null ? null : val;
    }

    public static HomePageModule[] modulesFrom(RpcJsonSource obj) {
        HomePageModule[] val = obj == null ? null : getModulesObj(obj._getRpcJSONObject());
        return val == null ? null : val;
    }

    /**
     * Does nothing when cObj is null. It always overwrites the key with a boxed Integer, and any
     * exception is printed rather than thrown, so callers get no failure signal.
     */
    public static void setAreaId(int value, JSONObject cObj) {
        if (cObj != null) {

            try {
                cObj.put(FIELD_AREAID_CONFUSION, Integer.valueOf(value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setEnable(boolean value, JSONObject cObj) {
        if (cObj != null) {

            try {
                cObj.put(FIELD_ENABLE_CONFUSION, Boolean.valueOf(value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null value removes the key rather than storing a JSON null, so a later getIdObj sees an
     * absent key. _setField, by contrast, stores the null.
     */
    public static void setId(String value, JSONObject cObj) {
        if (cObj != null) {

            try {
                if (value == null) {
                    cObj.remove(FIELD_ID_CONFUSION);
                } else {
                    cObj.put(FIELD_ID_CONFUSION, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null removes the key. Otherwise each module is written as its own _getAsObject(false) form
     * into a new JSONArray, and null elements stay null. The array therefore has the same length
     * as the input, and an empty input stores an empty array instead of removing the key.
     */
    public static void setModules(HomePageModule[] value, JSONObject cObj) {
        if (cObj != null) {

            try {
                if (value == null) {
                    cObj.remove(FIELD_MODULES_CONFUSION);
                } else {
                    JSONArray arr = value == null ? null : new JSONArray();

                    if (value != null) {
                        for (HomePageModule item : value) {
                            arr.add(item == null ? null : item._getAsObject(false));
                        }
                    }

                    cObj.put(FIELD_MODULES_CONFUSION, arr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as setModules: null removes the key, and each Shop is written in its
     * _getAsObject(false) form, with null elements kept in place.
     */
    public static void setShops(Shop[] value, JSONObject cObj) {
        if (cObj != null) {

            try {
                if (value == null) {
                    cObj.remove(FIELD_SHOPS_CONFUSION);
                } else {
                    JSONArray arr = value == null ? null : new JSONArray();

                    if (value != null) {
                        for (Shop item : value) {
                            arr.add(item == null ? null : item._getAsObject(false));
                        }
                    }

                    cObj.put(FIELD_SHOPS_CONFUSION, arr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always writes a boxed Boolean. Unlike setId, there is no removal path, because the primitive
     * parameter can never be null.
     */
    public static void setTransitional(boolean value, JSONObject cObj) {
        if (cObj != null) {

            try {
                cObj.put(FIELD_TRANSITIONAL_CONFUSION, Boolean.valueOf(value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null value removes the key, so getVersion then returns null.
     */
    public static void setVersion(String value, JSONObject cObj) {
        if (cObj != null) {

            try {
                if (value == null) {
                    cObj.remove(FIELD_VERSION_CONFUSION);
                } else {
                    cObj.put(FIELD_VERSION_CONFUSION, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Shop[] shopsFrom(RpcJsonSource obj) {
        Shop[] val = obj == null ? null : getShopsObj(obj._getRpcJSONObject());
        return val == null ? null : val;
    }

    /**
     * A null obj, an absent key or a failed conversion all give false.
     */
    public static boolean transitionalFrom(RpcJsonSource obj) {
        Boolean val = obj == null ? null : getTransitionalObj(obj._getRpcJSONObject());
        return val != null ? val.booleanValue() : false;
    }

    public static String versionFrom(RpcJsonSource obj) {
        String val = obj == null ? null : getVersionObj(obj._getRpcJSONObject());
        return val == null ? null : val;
    }

    /**
     * Holds the class lock, and the fieldTypes null check decides whether to build, so all four
     * maps are created together on the first call and never rebuilt. areaId, enable and
     * transitional are registered with primitive classes, although the static getters return boxed
     * values.
     */
    private static void initMaps() {
        synchronized (AreaHomePageLayout.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
                confusionNames.put(FIELD_AREAID, FIELD_AREAID_CONFUSION);
                confusionNames.put(FIELD_ENABLE, FIELD_ENABLE_CONFUSION);
                confusionNames.put(FIELD_ID, FIELD_ID_CONFUSION);
                confusionNames.put(FIELD_MODULES, FIELD_MODULES_CONFUSION);
                confusionNames.put(FIELD_SHOPS, FIELD_SHOPS_CONFUSION);
                confusionNames.put(FIELD_TRANSITIONAL, FIELD_TRANSITIONAL_CONFUSION);
                confusionNames.put(FIELD_VERSION, FIELD_VERSION_CONFUSION);
                rawNames.put(FIELD_AREAID, FIELD_AREAID);
                rawNames.put(FIELD_ENABLE, FIELD_ENABLE);
                rawNames.put(FIELD_ID, FIELD_ID);
                rawNames.put(FIELD_MODULES, FIELD_MODULES);
                rawNames.put(FIELD_SHOPS, FIELD_SHOPS);
                rawNames.put(FIELD_TRANSITIONAL, FIELD_TRANSITIONAL);
                rawNames.put(FIELD_VERSION, FIELD_VERSION);
                fieldTypes.put(FIELD_AREAID, int.class);
                fieldTypes.put(FIELD_ENABLE, boolean.class);
                fieldTypes.put(FIELD_ID, String.class);
                fieldTypes.put(FIELD_MODULES, HomePageModule[].class);
                fieldTypes.put(FIELD_SHOPS, Shop[].class);
                fieldTypes.put(FIELD_TRANSITIONAL, boolean.class);
                fieldTypes.put(FIELD_VERSION, String.class);
            }
        }
    }

    /**
     * The backing store for every field. It can be null until ensureJsonObject, a setter or a
     * successful convertFrom provides one, and the getters return 0, false or null while it is
     * null.
     */
    protected JSONObject jsonObject;

    /**
     * Set by every setter, by _setField and by merge. Only convertFrom clears it, and only when it
     * is given a non-null source, whether or not that source is accepted.
     */
    protected boolean changed;

    /**
     * Receives one onChanged call per instance setter, with the field name; merge passes null
     * instead.
     */
    protected ChangeObserver objectObserver;

    /**
     * Created lazily by putCachedValue, and only when a non-null value is stored. It maps FIELD_
     * names to decoded getter results and setter arguments.
     */
    private ConcurrentHashMap<String, Object> valueCache = null;

    /**
     * Leaves jsonObject null, so the getters return defaults until data is supplied.
     */
    public AreaHomePageLayout() {
    }

    public AreaHomePageLayout(JSONObject cObj, boolean confusion) {
        this(cObj, confusion, false);
    }

    /**
     * The boolean result of convertFrom is discarded, so a null or rejected source leaves an empty
     * instance instead of failing.
     */
    public AreaHomePageLayout(JSONObject cObj, boolean confusion,
                              boolean clone) {
        this();
        convertFrom(cObj, confusion, clone);
    }

    public AreaHomePageLayout(ConvertibleMessage msg) {
        this(msg, false, false);
    }

    public AreaHomePageLayout(ConvertibleMessage msg, boolean confusion) {
        this(msg, confusion, false);
    }

    /**
     * Takes the other message's _getAsObject(false, clone). With clone false, both objects share
     * one JSONObject, so edits through either one show in the other's JSON.
     */
    public AreaHomePageLayout(ConvertibleMessage msg, boolean confusion,
                              boolean clone) {
        this();
        convertFrom(msg, confusion, clone);
    }

    public static AreaHomePageLayout createFrom(JSONObject cObj, boolean confusion) {
        return createFrom((Object) cObj, confusion, false);
    }

    public static AreaHomePageLayout createFrom(JSONObject cObj, boolean confusion, boolean clone) {
        return createFrom((Object) cObj, confusion, clone);
    }

    public static AreaHomePageLayout createFrom(ConvertibleMessage msg) {
        return createFrom((Object) msg, false, false);
    }

    public static AreaHomePageLayout createFrom(ConvertibleMessage msg, boolean confusion) {
        return createFrom((Object) msg, confusion, false);
    }

    public static AreaHomePageLayout createFrom(ConvertibleMessage msg, boolean confusion, boolean clone) {
        return createFrom((Object) msg, confusion, clone);
    }

    /**
     * Returns null whenever convertFrom rejects the source: a null value, a String that does not
     * start with "{", or a type that is not a JSONObject, ConvertibleMessage or String. For
     * example, " {}" with a leading space gives null.
     */
    public static AreaHomePageLayout createFrom(Object source, boolean confusion, boolean clone) {
        AreaHomePageLayout obj = new AreaHomePageLayout();
        return obj.convertFrom(source, confusion, clone) ? obj : null;
    }

    public static AreaHomePageLayout createFrom(String source) {
        return createFrom((Object) source, false, false);
    }

    public static AreaHomePageLayout createFrom(String source, boolean confusion) {
        return createFrom((Object) source, confusion, false);
    }

    public static AreaHomePageLayout createFrom(String source, boolean confusion, boolean clone) {
        return createFrom((Object) source, confusion, clone);
    }

    /**
     * Returns the key set view of the shared static map, not a copy, so removing from it changes
     * confusionNames for every instance.
     */
    @Override
    public Set<String> _getAllFields() {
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
     * In this class _getDefalutField returns null, so this method returns null unless a subclass
     * supplies a default field.
     */
    @Override
    public Number _getAsNumber() {
        String field = _getDefalutField();
        Number result;
        if (field == null) {
            result = null;
        } else {
            try {
                result = (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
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
     * When jsonObject is null, an empty one is created and kept as a side effect, and confusion is
     * not consulted. Otherwise the confusion path goes through toConfusionObject. Without clone,
     * the caller gets the live backing object, and edits made to it bypass the cache and the
     * changed flag.
     */
    @Override
    public Object _getAsObject(boolean confusion, boolean clone) {
        Object result;
        if (jsonObject == null) {
            ensureJsonObject();
            result = clone ? jsonObject.clone() : jsonObject;
        } else {
            result = !confusion ? clone ? jsonObject.clone() : jsonObject : toConfusionObject(jsonObject, clone);
        }
        return result;
    }

    /**
     * Like _getAsNumber, this returns null here because _getDefalutField returns null.
     */
    @Override
    public String _getAsString() {
        String field = _getDefalutField();
        String result;
        if (field == null) {
            result = null;
        } else {
            try {
                result = (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    /**
     * Because the paired names are equal, this returns its argument for the seven field names and
     * null for any other name.
     */
    public String _getConfusionName(String rawName) {
        String result;
        initMaps();
        String name = confusionNames.get(rawName);
        result = name == null ? null : name;
        return result;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Returns the stored value as is: no conversion, no cache lookup, and null when there is no
     * backing object.
     */
    @Override
    public Object _getField(String name) {
        return jsonObject == null ? null : jsonObject.get(name);
    }

    /**
     * Returns, for example, int.class for "areaId" and Shop[].class for "shops"; unknown names and
     * null give null.
     */
    @Override
    public Class<?> _getFieldType(String field) {
        Class<?> result;
        if (field == null) {
            result = null;
        } else {
            initMaps();
            result = fieldTypes.get(field);
        }
        return result;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    /**
     * Returns the same reference as _getRpcJSONObject, which may be null.
     */
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    public String _getRawName(String confusionName) {
        String result;
        initMaps();
        String name = rawNames.get(confusionName);
        result = name == null ? null : name;
        return result;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    /**
     * A null val is stored as null. Only the field's cache
     * entry is dropped, so the typed getter decodes the stored value again. When the conversion
     * fails, changed is already set and the cache entry already dropped, but the observer is not
     * notified.
     */
    @Override
    public boolean _setField(String field, Object val) {
        boolean result = true;
        changed = true;
        ensureJsonObject();
        putCachedValue(field, null);

        try {
            // The value is converted according to its runtime class. Only JSONException is caught
            // here; any other exception propagates to the caller after changed has been set.
            jsonObject.put(field,
                    val == null ? null : JsonConverter.objectToJSONObject(val, val.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        if (objectObserver != null) {
            objectObserver.onChanged(field);
        }

        return result;
    }

    /**
     * The cache is cleared and the changed flag left as it is, so getters decode values from the
     * new object.
     */
    public AreaHomePageLayout _setJSONObject(JSONObject obj) {
        clearCache();
        jsonObject = obj;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        objectObserver = observer;
    }

    /**
     * Null means either that there is no cache or that there is no entry. The getters treat null
     * as a miss, so fields that decode to null are decoded again on every call.
     */
    protected Object getCachedValue(String cacheKey) {
        return valueCache == null ? null : valueCache.get(cacheKey);
    }

    protected void ensureJsonObject() {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
    }

    /**
     * A null value removes the entry, and it returns early when no map exists, so no map is
     * allocated just to remove something.
     */
    protected void putCachedValue(String cacheKey, Object value) {
        if (valueCache == null) {
            if (value == null) {
                return;
            }

            valueCache = new ConcurrentHashMap<String, Object>();
        }

        if (value != null) {
            valueCache.put(cacheKey, value);
        } else {
            valueCache.remove(cacheKey);
        }
    }

    /**
     * Keeps the map instance and only empties it, so later puts reuse it.
     */
    protected void clearCache() {
        if (valueCache != null) {
            valueCache.clear();
        }
    }

    @Override
    public Object clone() {
        // Passes clone=true, so the copy gets jsonObject.clone(). If jsonObject is null,
        // convertFrom rejects the source and the copy is left empty.
        return new AreaHomePageLayout(jsonObject, false, true);
    }

    public AreaHomePageLayout cloneThis() {
        return (AreaHomePageLayout) clone();
    }

    /**
     * In this class this is an identity step that can clone; a null input is returned as null.
     */
    public JSONObject confusionToRawObject(JSONObject out, boolean clone) {
        return out != null ? clone ? out.clone() : out : out;
    }

    @Override
    public boolean convertFrom(Object source) {
        return convertFrom(source, false, false);
    }

    @Override
    public boolean convertFrom(Object source, boolean confusion) {
        return convertFrom(source, confusion, false);
    }

    /**
     * When the source is not null, changed is reset before its type is checked. The cache is
     * cleared before parsing, and parse errors from parseObject are not caught here. A malformed
     * string therefore throws and leaves the old jsonObject in place with an empty cache. For
     * example, "{\"areaId\":3}" is parsed and adopted.
     */
    @Override
    public boolean convertFrom(Object source, boolean confusion, boolean clone) {
        boolean result;
        if (source == null) {
            result = false;
        } else {
            changed = false;
            if (source instanceof JSONObject) {
                clearCache();
                JSONObject newObj = (JSONObject) source;

                if (confusion) {
                    jsonObject = confusionToRawObject(newObj, clone);
                } else {
                    jsonObject = clone ? newObj.clone() : newObj;
                }

                result = true;
            } else if (source instanceof ConvertibleMessage) {
                clearCache();
                // The ConvertibleMessage branch ignores confusion and passes clone on to the
                // source, which decides whether to share or copy its object.
                jsonObject = (JSONObject) ((ConvertibleMessage) source)._getAsObject(false, clone);
                result = true;
            } else if (source instanceof String && ((String) source).startsWith("{")) {
                clearCache();
                JSONObject newObj = JSONObject.parseObject((String) source);

                if (confusion) {
                    jsonObject = confusionToRawObject(newObj, clone);
                } else {
                    jsonObject = clone ? newObj.clone() : newObj;
                }

                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * A null argument makes the object convert from itself. It round-trips through the confusion
     * form and back, and with the identity conversions in this class that re-adopts the same
     * object.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage obj) {
        if (obj == null) {
            obj = this;
        }

        return convertFrom(obj._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage obj) {
        return convertTo(obj, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage obj, boolean confusion) {
        // Hands this instance's backing object, possibly null, to the target's convertFrom. A null
        // target gives false.
        return obj != null ? obj.convertFrom(jsonObject, false, confusion) : false;
    }

    /**
     * Checks the cache first, then decodes and caches the result. A null decode is not cached, so
     * a missing key is decoded again on every call. A cached value also hides later direct edits
     * to jsonObject until the cache is cleared.
     */
    public int getAreaId() {
        int result;
        if (jsonObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) getCachedValue(FIELD_AREAID);

            if (value != null) {
                result = value.intValue();
            } else {
                value = AreaHomePageLayout.getAreaIdObj(jsonObject);
                putCachedValue(FIELD_AREAID, value);
                result = value != null ? value.intValue() : 0;
            }
        }
        return result;
    }

    /**
     * Same cache-then-decode flow as getAreaId; an absent key or a failed conversion gives false
     * and is not cached.
     */
    public boolean getEnable() {
        boolean result;
        if (jsonObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) getCachedValue(FIELD_ENABLE);

            if (value != null) {
                result = value.booleanValue();
            } else {
                value = AreaHomePageLayout.getEnableObj(jsonObject);
                putCachedValue(FIELD_ENABLE, value);
                result = value != null ? value.booleanValue() : false;
            }
        }
        return result;
    }

    /**
     * An empty cache entry and a null decode look the same, so an absent id is decoded again on
     * every call.
     */
    public String getId() {
        String result;
        if (jsonObject == null) {
            result = null;
        } else {
            String value = (String) getCachedValue(FIELD_ID);

            if (value != null) {
                result = value;
            } else {
                value = AreaHomePageLayout.getIdObj(jsonObject);
                putCachedValue(FIELD_ID, value);
                result = value == null ? null : value;
            }
        }
        return result;
    }

    /**
     * Returns the cached array itself. Replacing its elements changes what later calls return but
     * not the stored JSON.
     */
    public HomePageModule[] getModules() {
        HomePageModule[] result;
        if (jsonObject == null) {
            result = null;
        } else {
            HomePageModule[] value = (HomePageModule[]) getCachedValue(FIELD_MODULES);

            if (value != null) {
                result = value;
            } else {
                value = AreaHomePageLayout.getModulesObj(jsonObject);
                putCachedValue(FIELD_MODULES, value);
                result = value == null ? null : value;
            }
        }
        return result;
    }

    /**
     * Same caching as getModules, so repeat calls return the same Shop array instance until a
     * setter or clearCache replaces it.
     */
    public Shop[] getShops() {
        Shop[] result;
        if (jsonObject == null) {
            result = null;
        } else {
            Shop[] value = (Shop[]) getCachedValue(FIELD_SHOPS);

            if (value != null) {
                result = value;
            } else {
                value = AreaHomePageLayout.getShopsObj(jsonObject);
                putCachedValue(FIELD_SHOPS, value);
                result = value == null ? null : value;
            }
        }
        return result;
    }

    /**
     * Same cache-then-decode flow, with false for an absent key or a failed conversion.
     */
    public boolean getTransitional() {
        boolean result;
        if (jsonObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) getCachedValue(FIELD_TRANSITIONAL);

            if (value != null) {
                result = value.booleanValue();
            } else {
                value = AreaHomePageLayout.getTransitionalObj(jsonObject);
                putCachedValue(FIELD_TRANSITIONAL, value);
                result = value != null ? value.booleanValue() : false;
            }
        }
        return result;
    }

    /**
     * Same flow as getId: a null result is not cached, so each call decodes the key again.
     */
    public String getVersion() {
        String result;
        if (jsonObject == null) {
            result = null;
        } else {
            String value = (String) getCachedValue(FIELD_VERSION);

            if (value != null) {
                result = value;
            } else {
                value = AreaHomePageLayout.getVersionObj(jsonObject);
                putCachedValue(FIELD_VERSION, value);
                result = value == null ? null : value;
            }
        }
        return result;
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Copies each key of cObj over jsonObject, overwriting values, keeping keys that cObj lacks,
     * and sharing value references. changed is set and the cache is cleared before the copy, so an
     * empty cObj still marks the object changed and notifies the observer.
     */
    public boolean merge(JSONObject cObj, boolean confusion) {
        boolean result;
        if (cObj == null) {
            result = false;
        } else {
            changed = true;

            try {
                clearCache();

                if (confusion) {
                    cObj = confusionToRawObject(cObj, false);
                }

                ensureJsonObject();

                for (String key : cObj.keySet()) {
                    jsonObject.put(key, cObj.get(key));
                }

                if (objectObserver != null) {
                    objectObserver.onChanged(null);
                }

                result = true;
            } catch (JSONException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean merge(ConvertibleMessage msg) {
        // Merges the other message's non-confusion object; the copied values are references shared
        // with that message.
        return msg == null ? false : merge((JSONObject) msg._getAsObject(false), false);
    }

    /**
     * The cache is written before the JSON, so getAreaId returns the new value even if the static
     * setter fails and only prints the error. The observer is notified last, after both updates.
     */
    public void setAreaId(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_AREAID, Integer.valueOf(value));

        setAreaId(value, jsonObject);

        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_AREAID);
        }
    }

    public void setEnable(boolean value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_ENABLE, Boolean.valueOf(value));

        setEnable(value, jsonObject);

        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_ENABLE);
        }
    }

    /**
     * A null value drops the cache entry and removes the key, so getId returns null afterwards.
     */
    public void setId(String value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_ID, value);

        setId(value, jsonObject);

        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_ID);
        }
    }

    public void setModules(HomePageModule[] value) {
        changed = true;
        ensureJsonObject();
        // Caches the caller's own array, while the JSON array is built at call time. Later
        // replacing elements of the caller's array therefore shows in getModules but not in the
        // JSON.
        putCachedValue(FIELD_MODULES, value);

        setModules(value, jsonObject);

        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_MODULES);
        }
    }

    public void setShops(Shop[] value) {
        changed = true;
        ensureJsonObject();
        // As with setModules, the cache holds the caller's array, and the JSON holds the array
        // built during this call.
        putCachedValue(FIELD_SHOPS, value);

        setShops(value, jsonObject);

        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_SHOPS);
        }
    }

    public void setTransitional(boolean value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_TRANSITIONAL, Boolean.valueOf(value));

        setTransitional(value, jsonObject);

        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_TRANSITIONAL);
        }
    }

    /**
     * A null value clears the cache entry and removes the key before the observer hears
     * FIELD_VERSION.
     */
    public void setVersion(String value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_VERSION, value);

        setVersion(value, jsonObject);

        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_VERSION);
        }
    }

    /**
     * In this class this is an identity step that can clone, so the confusion form equals the raw
     * object or a clone of it.
     */
    public JSONObject toConfusionObject(JSONObject out, boolean clone) {
        return out != null ? clone ? out.clone() : out : out;
    }

    public String toJSONString() {
        return toString();
    }

    /**
     * Returns "{}" without creating a backing object when none exists.
     * DisableCircularReferenceDetect makes fastjson write repeated references in full instead of
     * as $ref markers.
     */
    @Override
    public String toString() {
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,
                SerializerFeature.DisableCircularReferenceDetect);
    }
}
