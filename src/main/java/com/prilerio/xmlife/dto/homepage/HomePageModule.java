/*
 * Wraps a JSONObject that holds one home-page module and exposes nine typed fields over it:
 * isAdvert, name, items, layoutId, type, needLine, columnNum, order and id. Static helpers read or
 * write a single key of any JSONObject, converting through JsonConverter and turning exceptions
 * into a printed stack trace plus null or a default. The instance getters and setters call those
 * helpers against the jsonObject field. Instance getters memoize parsed values in a lazily created
 * ConcurrentHashMap, which setters, _setField, merge, convertFrom and _setJSONObject update or
 * clear. Setters, _setField and merge also set the changed flag and notify the observer, while
 * static name and type tables are built once under a class lock.
 */
package com.prilerio.xmlife.dto.homepage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
 * Keeps all field state in one JSONObject; besides it the instance holds only the cache, the
 * changed flag and the observer.
 */
public class HomePageModule implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /**
     * initFieldMaps adds no entries to this map, so every lookup through _getGenricFieldTypeStatic
     * returns null.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    /**
     * Declared type per field; isAdvert and needLine map to boolean and columnNum and order to
     * int, matching the primitive instance getters. Its being non-null also marks that
     * initFieldMaps has already run.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    /**
     * Together with rawNames, maps each of the nine field names to an identical string, so
     * _getConfusionName and _getRawName return their input for known fields and null for anything
     * else.
     */
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    /**
     * Each *_CONFUSION constant holds the same string as its plain counterpart, in line with the
     * confusionNames and rawNames tables.
     */
    public static final String FIELD_ISADVERT = "isAdvert";
    public static final String FIELD_ISADVERT_CONFUSION = "isAdvert";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NAME_CONFUSION = "name";
    public static final String FIELD_ITEMS = "items";
    public static final String FIELD_ITEMS_CONFUSION = "items";
    public static final String FIELD_LAYOUTID = "layoutId";
    public static final String FIELD_LAYOUTID_CONFUSION = "layoutId";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_TYPE_CONFUSION = "type";
    public static final String FIELD_NEEDLINE = "needLine";
    public static final String FIELD_NEEDLINE_CONFUSION = "needLine";
    public static final String FIELD_COLUMNNUM = "columnNum";
    public static final String FIELD_COLUMNNUM_CONFUSION = "columnNum";
    public static final String FIELD_ORDER = "order";
    public static final String FIELD_ORDER_CONFUSION = "order";
    public static final String FIELD_ID = "id";
    public static final String FIELD_ID_CONFUSION = "id";

    /**
     * Reads isAdvert from the JSON behind any RpcJsonSource; a null source, a null result from the
     * lookup or a failed conversion all give false.
     */
    public static boolean isAdvertFrom(RpcJsonSource src) {
        Boolean isAdvert = src == null ? null : getIsAdvertObj(src._getRpcJSONObject());
        return isAdvert == null ? false : isAdvert;
    }

    public static boolean getIsAdvert(JSONObject jsonObject) {
        Boolean isAdvert = getIsAdvertObj(jsonObject);
        return isAdvert == null ? false : isAdvert;
    }

    /**
     * Any exception from the lookup, the conversion or the cast is printed and turned into null;
     * the boxed result lets callers see that null, which the primitive getters map to false.
     */
    public static Boolean getIsAdvertObj(JSONObject jsonObject) {
        Boolean isAdvert;
        try {
            // Guarding jo here keeps jo.get from throwing, so a null jsonObject reaches
            // JsonConverter as a null value instead of an exception.
            JSONObject jo = jsonObject == null ? null : jsonObject;
            Object o = jo == null ? null : jo.get("isAdvert");
            isAdvert = (Boolean) JsonConverter.jsonObjectToObject(o, Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            isAdvert = null;
        }
        return isAdvert;
    }

    /**
     * Booleans are always written, so this can set the key but never remove it; a null jsonObject
     * is ignored without any error.
     */
    public static void setIsAdvert(boolean value, JSONObject jsonObject) {
        if (jsonObject != null)
            try {
                jsonObject.put("isAdvert", value);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * A null source gives null; otherwise the name key of its RPC JSON is converted to String.
     */
    public static String nameFrom(RpcJsonSource src) {
        String name = src == null ? null : getNameObj(src._getRpcJSONObject());
        return name == null ? null : name;
    }

    public static String getName(JSONObject jsonObject) {
        String name = getNameObj(jsonObject);
        return name == null ? null : name;
    }

    public static String getNameObj(JSONObject jsonObject) {
        String name;
        try {
            JSONObject jo = jsonObject == null ? null : jsonObject;
            Object o = jo == null ? null : jo.get("name");
            name = (String) JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            name = null;
        }
        return name;
    }

    /**
     * A null value removes the key instead of storing a JSON null, so a later read sees the field
     * as absent.
     */
    public static void setName(String value, JSONObject jsonObject) {
        if (jsonObject != null)
            try {
                if (value == null)
                    jsonObject.remove("name");
                else
                    jsonObject.put("name", value);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Gives null for a null source or a failed conversion; otherwise whatever JsonConverter builds
     * from the items value as a HomePageModuleItem array.
     */
    public static HomePageModuleItem[] itemsFrom(RpcJsonSource src) {
        HomePageModuleItem[] items = src == null ? null : getItemsObj(src._getRpcJSONObject());
        return items == null ? null : items;
    }

    public static HomePageModuleItem[] getItems(JSONObject jsonObject) {
        HomePageModuleItem[] items = getItemsObj(jsonObject);
        return items == null ? null : items;
    }

    public static HomePageModuleItem[] getItemsObj(JSONObject jsonObject) {
        HomePageModuleItem[] items;
        try {
            JSONObject jo = jsonObject == null ? null : jsonObject;
            Object o = jo == null ? null : jo.get("items");
            // A ClassCastException from this cast is caught by the same handler and also reported
            // as null.
            items = (HomePageModuleItem[]) JsonConverter.jsonObjectToObject(o, HomePageModuleItem[].class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            items = null;
        }
        return items;
    }

    /**
     * Stores the items as a JSONArray holding each item's own JSON, taken with
     * _getAsObject(false); a null element stays a null entry, so [a, null] becomes a two-slot
     * array whose second slot is null. A null array removes the key.
     */
    public static void setItems(HomePageModuleItem[] value, JSONObject jsonObject) {
        if (jsonObject != null)
            try {
                if (value == null)
                    jsonObject.remove("items");
                else {
                    Object outValue = null;
                    if (value != null) {
                        JSONArray o = new JSONArray();
                        outValue = o;
                        if (value != null) {
                            for (HomePageModuleItem item : value)
                                o.add(item == null ? null : item._getAsObject(false));
                        }
                    }
                    jsonObject.put("items", outValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public static String layoutIdFrom(RpcJsonSource src) {
        String layoutId = src == null ? null : getLayoutIdObj(src._getRpcJSONObject());
        return layoutId == null ? null : layoutId;
    }

    public static String getLayoutId(JSONObject jsonObject) {
        String layoutId = getLayoutIdObj(jsonObject);
        return layoutId == null ? null : layoutId;
    }

    /**
     * Same pattern as getNameObj: any failure on the way yields null.
     */
    public static String getLayoutIdObj(JSONObject jsonObject) {
        String layoutId;
        try {
            JSONObject jo = jsonObject == null ? null : jsonObject;
            Object o = jo == null ? null : jo.get("layoutId");
            layoutId = (String) JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            layoutId = null;
        }
        return layoutId;
    }

    /**
     * A null value removes layoutId from the JSON rather than storing null.
     */
    public static void setLayoutId(String value, JSONObject jsonObject) {
        if (jsonObject != null)
            try {
                if (value == null)
                    jsonObject.remove("layoutId");
                else
                    jsonObject.put("layoutId", value);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * A null source or failed conversion gives null.
     */
    public static String typeFrom(RpcJsonSource src) {
        String type = src == null ? null : getTypeObj(src._getRpcJSONObject());
        return type == null ? null : type;
    }

    public static String getType(JSONObject jsonObject) {
        String type = getTypeObj(jsonObject);
        return type == null ? null : type;
    }

    public static String getTypeObj(JSONObject jsonObject) {
        String type;
        try {
            JSONObject jo = jsonObject == null ? null : jsonObject;
            Object o = jo == null ? null : jo.get("type");
            type = (String) JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            type = null;
        }
        return type;
    }

    /**
     * A null value removes the type key.
     */
    public static void setType(String value, JSONObject jsonObject) {
        if (jsonObject != null)
            try {
                if (value == null)
                    jsonObject.remove("type");
                else
                    jsonObject.put("type", value);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Same defaulting as isAdvertFrom: a null source, a null lookup result or an error give false.
     */
    public static boolean needLineFrom(RpcJsonSource src) {
        Boolean needLine = src == null ? null : getNeedLineObj(src._getRpcJSONObject());
        return needLine == null ? false : needLine;
    }

    public static boolean getNeedLine(JSONObject jsonObject) {
        Boolean needLine = getNeedLineObj(jsonObject);
        return needLine == null ? false : needLine;
    }

    public static Boolean getNeedLineObj(JSONObject jsonObject) {
        Boolean needLine;
        try {
            JSONObject jo = jsonObject == null ? null : jsonObject;
            Object o = jo == null ? null : jo.get("needLine");
            needLine = (Boolean) JsonConverter.jsonObjectToObject(o, Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            needLine = null;
        }
        return needLine;
    }

    /**
     * Like setIsAdvert, always writes the boolean and cannot remove the key.
     */
    public static void setNeedLine(boolean value, JSONObject jsonObject) {
        if (jsonObject != null)
            try {
                jsonObject.put("needLine", value);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * A null source, a null result or a failed conversion all read as 0, so 0 cannot be told apart
     * from absent here; getColumnNumObj keeps that difference.
     */
    public static int columnNumFrom(RpcJsonSource src) {
        Integer columnNum = src == null ? null : getColumnNumObj(src._getRpcJSONObject());
        return columnNum == null ? 0 : columnNum;
    }

    public static int getColumnNum(JSONObject jsonObject) {
        Integer columnNum = getColumnNumObj(jsonObject);
        return columnNum == null ? 0 : columnNum;
    }

    public static Integer getColumnNumObj(JSONObject jsonObject) {
        Integer columnNum;
        try {
            JSONObject jo = jsonObject == null ? null : jsonObject;
            Object o = jo == null ? null : jo.get("columnNum");
            columnNum = (Integer) JsonConverter.jsonObjectToObject(o, Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            columnNum = null;
        }
        return columnNum;
    }

    /**
     * ints are always stored; there is no path that removes columnNum.
     */
    public static void setColumnNum(int value, JSONObject jsonObject) {
        if (jsonObject != null)
            try {
                jsonObject.put("columnNum", value);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Defaults to 0 in the same cases as columnNumFrom.
     */
    public static int orderFrom(RpcJsonSource src) {
        Integer order = src == null ? null : getOrderObj(src._getRpcJSONObject());
        return order == null ? 0 : order;
    }

    public static int getOrder(JSONObject jsonObject) {
        Integer order = getOrderObj(jsonObject);
        return order == null ? 0 : order;
    }

    /**
     * Returns null rather than 0 on failure, leaving the defaulting to getOrder and orderFrom.
     */
    public static Integer getOrderObj(JSONObject jsonObject) {
        Integer order;
        try {
            JSONObject jo = jsonObject == null ? null : jsonObject;
            Object o = jo == null ? null : jo.get("order");
            order = (Integer) JsonConverter.jsonObjectToObject(o, Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            order = null;
        }
        return order;
    }

    /**
     * Always writes the int value.
     */
    public static void setOrder(int value, JSONObject jsonObject) {
        if (jsonObject != null)
            try {
                jsonObject.put("order", value);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * A null source or failed conversion gives null.
     */
    public static String idFrom(RpcJsonSource src) {
        String id0 = src == null ? null : getIdObj(src._getRpcJSONObject());
        return id0 == null ? null : id0;
    }

    public static String getId(JSONObject jsonObject) {
        String id = getIdObj(jsonObject);
        return id == null ? null : id;
    }

    public static String getIdObj(JSONObject jsonObject) {
        String id;
        try {
            JSONObject jo = jsonObject == null ? null : jsonObject;
            Object o = jo == null ? null : jo.get("id");
            id = (String) JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            id = null;
        }
        return id;
    }

    /**
     * A null value removes the id key.
     */
    public static void setId(String value, JSONObject jsonObject) {
        if (jsonObject != null)
            try {
                if (value == null)
                    jsonObject.remove("id");
                else
                    jsonObject.put("id", value);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Goes through initFieldMaps, and so the class lock, before reading; a null name returns null
     * without building the maps.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String name) {
        Class<?>[] classes;
        if (name == null) {
            classes = null;
            return classes;
        }
        initFieldMaps();
        classes = genericFieldTypes.get(name);
        return classes;
    }

    /**
     * The backing store that every getter reads and every setter writes; it stays null until a
     * conversion, _setJSONObject or a write that calls ensureJsonObject supplies one.
     */
    protected JSONObject jsonObject;
    /**
     * Set to true by each setter, _setField and merge; only convertFrom with a non-null value sets
     * it back to false.
     */
    protected boolean changed;
    /**
     * Parsed field values keyed by field name; created on the first non-null put, and it never
     * stores null because putCached removes the entry instead.
     */
    private ConcurrentHashMap<String, Object> cache;
    /**
     * Notified with the field name after each instance setter and successful _setField, and with
     * null after merge.
     */
    protected ChangeObserver observer;

    /**
     * Leaves jsonObject null, so getters return defaults until some call supplies or creates JSON.
     */
    public HomePageModule() {
        cache = null;
    }

    public HomePageModule(JSONObject jsonObject, boolean convertName) {
        this(jsonObject, convertName, false);
    }

    /**
     * When convertFrom rejects the input (null or an unsupported type) the object is still built
     * and simply has no JSON.
     */
    public HomePageModule(JSONObject jsonObject, boolean convertName, boolean sync) {
        cache = null;
        convertFrom(jsonObject, convertName, sync);
    }

    public HomePageModule(ConvertibleMessage src) {
        this(src, false, false);
    }

    public HomePageModule(ConvertibleMessage src, boolean convertName) {
        this(src, convertName, false);
    }

    /**
     * Shares src's JSON when sync is false; with sync true src._getAsObject hands over a clone.
     */
    public HomePageModule(ConvertibleMessage src, boolean convertName, boolean sync) {
        cache = null;
        convertFrom(src, convertName, sync);
    }

    public static HomePageModule createFrom(JSONObject jsonObject, boolean convertName) {
        return createFrom(jsonObject, convertName, false);
    }

    public static HomePageModule createFrom(JSONObject jsonObject, boolean convertName, boolean sync) {
        return createFrom((Object) jsonObject, convertName, sync);
    }

    public static HomePageModule createFrom(ConvertibleMessage src) {
        return createFrom(src, false, false);
    }

    public static HomePageModule createFrom(ConvertibleMessage src, boolean convertName) {
        return createFrom(src, convertName, false);
    }

    public static HomePageModule createFrom(ConvertibleMessage src, boolean convertName, boolean sync) {
        return createFrom((Object) src, convertName, sync);
    }

    public static HomePageModule createFrom(String jsonString) {
        return createFrom(jsonString, false, false);
    }

    public static HomePageModule createFrom(String jsonString, boolean convertName) {
        return createFrom(jsonString, convertName, false);
    }

    public static HomePageModule createFrom(String jsonString, boolean convertName, boolean sync) {
        return createFrom((Object) jsonString, convertName, sync);
    }

    /**
     * Every createFrom overload ends here; unlike the constructors it returns null instead of an
     * empty object when convertFrom rejects the input, for example a string not starting with "{".
     */
    public static HomePageModule createFrom(Object src, boolean convertName, boolean sync) {
        HomePageModule obj = new HomePageModule();
        return !obj.convertFrom(src, convertName, sync) ? null : obj;
    }

    /**
     * Both the check and the filling happen inside the class lock, and every reader calls this
     * first, so no caller sees a half-built map.
     */
    private static void initFieldMaps() {
        synchronized (com.prilerio.xmlife.dto.homepage.HomePageModule.class) {
            if (fieldTypes != null)
                return;
            genericFieldTypes = new HashMap<String, Class<?>[]>();
            fieldTypes = new HashMap<String, Class<?>>();
            confusionNames = new HashMap<String, String>();
            rawNames = new HashMap<String, String>();
            confusionNames.put("isAdvert", "isAdvert");
            confusionNames.put("name", "name");
            confusionNames.put("items", "items");
            confusionNames.put("layoutId", "layoutId");
            confusionNames.put("type", "type");
            confusionNames.put("needLine", "needLine");
            confusionNames.put("columnNum", "columnNum");
            confusionNames.put("order", "order");
            confusionNames.put("id", "id");
            rawNames.put("isAdvert", "isAdvert");
            rawNames.put("name", "name");
            rawNames.put("items", "items");
            rawNames.put("layoutId", "layoutId");
            rawNames.put("type", "type");
            rawNames.put("needLine", "needLine");
            rawNames.put("columnNum", "columnNum");
            rawNames.put("order", "order");
            rawNames.put("id", "id");
            fieldTypes.put("isAdvert", Boolean.TYPE);
            fieldTypes.put("name", java.lang.String.class);
            fieldTypes.put("items", HomePageModuleItem[].class);
            fieldTypes.put("layoutId", java.lang.String.class);
            fieldTypes.put("type", java.lang.String.class);
            fieldTypes.put("needLine", Boolean.TYPE);
            fieldTypes.put("columnNum", Integer.TYPE);
            fieldTypes.put("order", Integer.TYPE);
            fieldTypes.put("id", java.lang.String.class);
        }
    }

    /**
     * A cached value wins over the JSON; on a miss the parsed value is cached, but a null result
     * is not, so an absent columnNum is re-read on each call and returned as 0.
     */
    public int getColumnNum() {
        int num;
        if (jsonObject == null) {
            num = 0;
            return num;
        }
        Integer columnNum = (Integer) getCached("columnNum");
        if (columnNum != null) {
            num = columnNum;
        } else {
            columnNum = getColumnNumObj(jsonObject);
            putCached("columnNum", columnNum);
            num = columnNum != null ? columnNum.intValue() : 0;
        }
        return num;
    }

    @Override
    public Set<String> _getAllFields() {
        // Returns the key set of the shared static map, so every instance reports the same nine
        // names.
        initFieldMaps();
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

    @Override
    public Number _getAsNumber() {
        Number result = null;
        // With _getDefalutField returning null, the conversion is skipped and the result is null.
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            result = null;
        } else {
            try {
                result = (Number) JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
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
     * With no JSON yet, an empty one is created as a side effect and the confusion flag is
     * ignored; sync true returns a clone, so the caller cannot change this instance's JSON. On a
     * new instance, _getAsObject(false, false) returns that fresh empty object, which the instance
     * now shares.
     */
    @Override
    public Object _getAsObject(boolean confusion, boolean sync) {
        Object o;
        if (jsonObject == null) {
            ensureJsonObject();
            o = !sync ? jsonObject : jsonObject.clone();
        } else if (!confusion)
            o = !sync ? jsonObject : jsonObject.clone();
        else
            o = toConfusionObject(jsonObject, sync);
        return o;
    }

    @Override
    public String _getAsString() {
        String str = null;
        // Like _getAsNumber, but converts to String; it yields null for the same reason.
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            str = null;
        } else {
            try {
                str = (String) JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                str = null;
            }
        }

        return str;
    }

    public String _getConfusionName(String fieldName) {
        initFieldMaps();
        String name = confusionNames.get(fieldName);
        return name == null ? null : name;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String name) {
        // Reads the raw JSON value by key, bypassing the cache and JsonConverter.
        return jsonObject == null ? null : jsonObject.get(name);
    }

    /**
     * Null-safe lookup; names not in the table give null.
     */
    @Override
    public Class<?> _getFieldType(String name) {
        Class<?> classOfField;
        if (name == null) {
            classOfField = null;
        } else {
            initFieldMaps();
            classOfField = fieldTypes.get(name);
        }
        return classOfField;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String name) {
        return _getGenricFieldTypeStatic(name);
    }

    /**
     * Returns the live backing object; edits made through it update neither the cache nor the
     * changed flag.
     */
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    public String _getRawName(String fieldName) {
        initFieldMaps();
        String name = rawNames.get(fieldName);
        return name == null ? null : name;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    /**
     * The cache entry is dropped first so the next typed getter re-reads the stored value; on
     * JSONException the method returns false without notifying, although changed is already true.
     */
    @Override
    public boolean _setField(String fieldName, Object values) {
        boolean result = true;
        changed = true;
        ensureJsonObject();
        putCached(fieldName, null);
        try {
            // A null value is stored as a JSON null; otherwise JsonConverter converts it using its
            // runtime class.
            jsonObject.put(fieldName, values == null ? null : JsonConverter.objectToJSONObject(values, values.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (observer != null) {
            observer.onChanged(fieldName);
        }

        return result;
    }

    /**
     * Clears the cache first so values parsed from the previous object are not served; it touches
     * neither changed nor the observer and returns this for chaining.
     */
    public HomePageModule _setJSONObject(JSONObject obj) {
        clearCache();
        jsonObject = obj;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    protected Object getCached(String name) {
        return cache == null ? null : cache.get(name);
    }

    protected void ensureJsonObject() {
        if (jsonObject == null)
            jsonObject = new JSONObject();
    }

    /**
     * Putting null when no cache exists does nothing, and on an existing cache it removes the
     * entry, which is how null setters and _setField drop a single field.
     */
    protected void putCached(String name, Object value) {
        if (cache == null) {
            if (value == null)
                return;
            cache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null)
            cache.put(name, value);
        else
            cache.remove(name);
    }

    protected void clearCache() {
        if (cache != null)
            cache.clear();
    }

    /**
     * Builds a new instance from a sync copy of the JSON; cache, changed flag and observer are not
     * carried over, and with no JSON the clone also has none.
     */
    @Override
    public Object clone() {
        return new HomePageModule(jsonObject, false, true);
    }

    public HomePageModule cloneThis() {
        return (HomePageModule) clone();
    }

    /**
     * Names need no mapping here, so this returns the input, or its clone when sync is true; null
     * stays null.
     */
    public JSONObject confusionToRawObject(JSONObject values, boolean sync) {
        return values == null ? values : !sync ? values : values.clone();
    }

    @Override
    public boolean convertFrom(Object values) {
        return convertFrom(values, false, false);
    }

    @Override
    public boolean convertFrom(Object values, boolean convertName) {
        return convertFrom(values, convertName, false);
    }

    /**
     * A null value returns false and leaves all state as is; any other value clears changed first,
     * so even an unsupported type such as an Integer returns false with changed reset.
     */
    @Override
    public boolean convertFrom(Object values, boolean convertName, boolean sync) {
        boolean flag;
        flag = true;
        if (values == null) {
            flag = false;
        } else {
            changed = false;
            if (values instanceof JSONObject) {
                clearCache();
                JSONObject jObj = (JSONObject) values;
                // Both branches yield the input or its clone depending on sync, since
                // confusionToRawObject makes no other change.
                if (convertName)
                    jsonObject = confusionToRawObject(jObj, sync);
                else
                    jsonObject = !sync ? jObj : jObj.clone();
                flag = true;
            } else if (values instanceof ConvertibleMessage) {
                clearCache();
                ConvertibleMessage msgValue = (ConvertibleMessage) values;
                // convertName is not used on this path; the source supplies its own JSON, shared
                // unless sync is true.
                jsonObject = (JSONObject) msgValue._getAsObject(false, sync);
                flag = true;
            } else if (values instanceof String && ((String) values).startsWith("{")) {
                clearCache();
                JSONObject jObj = JSONObject.parseObject((String) values);
                if (convertName)
                    jsonObject = confusionToRawObject(jObj, sync);
                else
                    jsonObject = !sync ? jObj : jObj.clone();
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage src) {
        // With a null src this instance is re-read from its own JSON, which _getAsObject(true)
        // creates empty if needed.
        return convertFrom((src == null ? this : src)._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage dest) {
        return convertTo(dest, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage dest, boolean sync) {
        // A HomePageModule dest given sync false keeps this very JSONObject, so the two then share
        // it.
        return dest == null ? false : dest.convertFrom(jsonObject, false, sync);
    }

    /**
     * A cached id is returned directly, while an absent id is never cached and is looked up again
     * on each call.
     */
    public String getId() {
        String id;
        if (jsonObject == null) {
            id = null;
            return id;
        }
        id = (String) getCached("id");
        if (id == null) {
            id = getIdObj(jsonObject);
            putCached("id", id);
            id = id != null ? id : null;
        }
        return id;
    }

    /**
     * The cache holds the boxed Boolean, so a cached false is still a hit; only an absent or
     * unconvertible value is re-read each time, returning false.
     */
    public boolean getIsAdvert() {
        if (jsonObject == null)
            return false;
        Boolean isAdvert = (Boolean) getCached("isAdvert");
        if (isAdvert != null) {
            return isAdvert;
        } else {
            isAdvert = getIsAdvertObj(jsonObject);
            putCached("isAdvert", isAdvert);
            return isAdvert == null ? false : isAdvert;
        }
    }

    public String getName() {
        String name;
        if (jsonObject == null) {
            name = null;
            return name;
        }
        name = (String) getCached("name");
        if (name == null) {
            name = getNameObj(jsonObject);
            putCached("name", name);
            name = name != null ? name : null;
        }
        return name;
    }

    /**
     * On a cache hit this returns the very array stored before, including one passed to setItems.
     */
    public HomePageModuleItem[] getItems() {
        HomePageModuleItem items[];
        if (jsonObject == null) {
            items = null;
            return items;
        }
        items = (HomePageModuleItem[]) getCached("items");
        if (items == null) {
            items = getItemsObj(jsonObject);
            putCached("items", items);
            items = items != null ? items : null;
        }
        return items;
    }

    /**
     * Same caching rule as getName: a null result is not cached.
     */
    public String getLayoutId() {
        String layoutId;
        if (jsonObject == null) {
            layoutId = null;
            return layoutId;
        }
        layoutId = (String) getCached("layoutId");
        if (layoutId == null) {
            layoutId = getLayoutIdObj(jsonObject);
            putCached("layoutId", layoutId);
            layoutId = layoutId != null ? layoutId : null;
        }
        return layoutId;
    }

    public String getType() {
        String type;
        if (jsonObject == null) {
            type = null;
            return type;
        }
        type = (String) getCached("type");
        if (type == null) {
            type = getTypeObj(jsonObject);
            putCached("type", type);
            type = type != null ? type : null;
        }
        return type;
    }

    /**
     * Same pattern as getIsAdvert; a missing value gives false on every call.
     */
    public boolean getNeedLine() {
        if (jsonObject == null)
            return false;
        Boolean needLine = (Boolean) getCached("needLine");
        if (needLine != null) {
            return needLine;
        } else {
            needLine = getNeedLineObj(jsonObject);
            putCached("needLine", needLine);
            return needLine == null ? false : needLine;
        }
    }

    /**
     * A cached 0 is a hit; a null result is re-read each time and returned as 0.
     */
    public int getOrder() {
        if (jsonObject == null)
            return 0;
        Integer order = (Integer) getCached("order");
        if (order != null) {
            return order;
        } else {
            order = getOrderObj(jsonObject);
            putCached("order", order);
            return order == null ? 0 : order;
        }
    }

    /**
     * Reports writes since the last successful or unsupported convertFrom; _setJSONObject does not
     * reset it.
     */
    public boolean hasChanged() {
        return changed;
    }

    /**
     * Copies each top-level key of values over this JSON, overwriting equal keys and keeping the
     * others; the whole cache is cleared since any field may have changed. Merging {"order":2}
     * into {"order":1,"id":"a"} gives {"order":2,"id":"a"}.
     */
    public boolean merge(JSONObject values, boolean convertName) {
        boolean result;
        if (values == null) {
            result = false;
        } else {
            changed = true;
            try {
                clearCache();
                JSONObject jObj = convertName ? confusionToRawObject(values, false) : values;
                ensureJsonObject();
                for (String key : jObj.keySet())
                    jsonObject.put(key, jObj.get(key));

                // null is passed as the field name since several keys may have changed at once.
                if (observer != null)
                    observer.onChanged(null);
                result = true;
            } catch (JSONException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean merge(ConvertibleMessage src) {
        // Merges src's own JSON, taken without cloning; a null src gives false.
        return src == null ? false : merge((JSONObject) src._getAsObject(false), false);
    }

    /**
     * ensureJsonObject must run before the static setter, which ignores a null object, and the
     * cache is set before the JSON so the next getId returns value directly; a null value removes
     * both the cache entry and the key.
     */
    public void setId(String value) {
        changed = true;
        ensureJsonObject();
        putCached("id", value);
        setId(value, jsonObject);
        if (observer != null)
            observer.onChanged("id");
    }

    public void setIsAdvert(boolean value) {
        changed = true;
        ensureJsonObject();
        putCached("isAdvert", value);
        setIsAdvert(value, jsonObject);
        if (observer != null)
            observer.onChanged("isAdvert");
    }

    public void setName(String value) {
        changed = true;
        ensureJsonObject();
        putCached("name", value);
        setName(value, jsonObject);
        if (observer != null)
            observer.onChanged("name");
    }

    /**
     * The cache keeps the given array while the JSON receives each item's JSON object, so getItems
     * afterwards returns this same array.
     */
    public void setItems(HomePageModuleItem value[]) {
        changed = true;
        ensureJsonObject();
        putCached("items", value);
        setItems(value, jsonObject);
        if (observer != null)
            observer.onChanged("items");
    }

    public void setLayoutId(String value) {
        changed = true;
        ensureJsonObject();
        putCached("layoutId", value);
        setLayoutId(value, jsonObject);
        if (observer != null)
            observer.onChanged("layoutId");
    }

    public void setType(String value) {
        changed = true;
        ensureJsonObject();
        putCached("type", value);
        setType(value, jsonObject);
        if (observer != null)
            observer.onChanged("type");
    }

    /**
     * Same order as setId; the boxed value goes into the cache, so the next getNeedLine is a cache
     * hit.
     */
    public void setNeedLine(boolean value) {
        changed = true;
        ensureJsonObject();
        putCached("needLine", value);
        setNeedLine(value, jsonObject);
        if (observer != null)
            observer.onChanged("needLine");
    }

    /**
     * The int is boxed for the cache, so a following getColumnNum returns it without parsing.
     */
    public void setColumnNum(int value) {
        changed = true;
        ensureJsonObject();
        putCached("columnNum", value);
        setColumnNum(value, jsonObject);
        if (observer != null)
            observer.onChanged("columnNum");
    }

    public void setOrder(int value) {
        changed = true;
        ensureJsonObject();
        putCached("order", value);
        setOrder(value, jsonObject);
        if (observer != null)
            observer.onChanged("order");
    }

    /**
     * Returns the input or, with sync, its clone; null stays null.
     */
    public JSONObject toConfusionObject(JSONObject values, boolean sync) {
        return values == null ? values : !sync ? values : values.clone();
    }

    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // An instance with no JSON prints as "{}"; DisableCircularReferenceDetect makes fastjson
        // write repeated references out in full rather than as $ref markers.
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }
}
