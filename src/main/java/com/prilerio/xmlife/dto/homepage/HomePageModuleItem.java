/*
 * Wraps a fastjson JSONObject as the only store for a home page module item and gives typed read
 * and write access to its fields. Static getX(JSONObject) and setX(value, JSONObject) helpers do
 * the conversion with JsonConverter, and static xFrom(RpcJsonSource) helpers read through any
 * source's RPC object. Instance getters and setters route through those helpers while keeping a
 * per-instance cache of decoded values. Each instance setter marks the object changed, updates the
 * cache, writes the JSON and then notifies an optional ChangeObserver. Instances are filled by
 * convertFrom, from a JSONObject, another ConvertibleMessage or a '{' string, either sharing the
 * input or cloning it when close is true.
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
import com.prilerio.xmlife.dto.common.Entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementing ConvertibleMessage lets generic converters read and write fields by name through
 * _getField, _setField and _getFieldType. Implementing RpcJsonSource lets the static xFrom helpers
 * read another object's JSON directly.
 */
public class HomePageModuleItem implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /**
     * Each plain FIELD_ constant and its _CONFUSION twin hold the same key, so the name maps built
     * from them pair every field with itself.
     */
    public static final String FIELD_IMAGE = "image";

    public static final String FIELD_IMAGE_CONFUSION = "image";

    public static final String FIELD_INDEX = "index";

    public static final String FIELD_INDEX_CONFUSION = "index";

    public static final String FIELD_NAME = "name";

    public static final String FIELD_NAME_CONFUSION = "name";

    public static final String FIELD_NEEDSHOPINFO = "needShopInfo";

    public static final String FIELD_NEEDSHOPINFO_CONFUSION = "needShopInfo";

    public static final String FIELD_PARAMS = "params";

    public static final String FIELD_PARAMS_CONFUSION = "params";

    public static final String FIELD_RENTERID = "renterId";

    public static final String FIELD_RENTERID_CONFUSION = "renterId";

    public static final String FIELD_SHOWLINE = "showLine";

    public static final String FIELD_SHOWLINE_CONFUSION = "showLine";

    public static final String FIELD_TITLES = "titles";

    public static final String FIELD_TITLES_CONFUSION = "titles";

    public static final String FIELD_URL = "url";

    public static final String FIELD_URLTYPE = "urlType";

    public static final String FIELD_URLTYPE_CONFUSION = "urlType";

    public static final String FIELD_URL_CONFUSION = "url";

    /**
     * Holds element types for container fields. Only params is registered, with String keys and
     * Entity values. Stays null until initTypeMaps runs.
     */
    private static HashMap<String, Class<?>[]> genericParamTypes=null;

    /**
     * Records the declared type of each field. index, needShopInfo and showLine are primitives,
     * which is why their getters fall back to 0 or false. Its null check in initTypeMaps also
     * serves as the built flag.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;

    /**
     * Both name maps pair every field key with itself, so _getConfusionName and _getRawName return
     * the argument for a known field and null for any other name.
     */
    private static HashMap<String, String> confusionNames = null;

    private static HashMap<String, String> rawNames = null;

    /**
     * Decoded field values keyed by field name, created on the first non-null put.
     * ConcurrentHashMap rejects null values, which is why putCached removes the entry instead of
     * storing null.
     */
    private ConcurrentHashMap<String, Object> cache = null;
    /**
     * Is the backing store for every field. When convertFrom runs with close false it keeps the
     * caller's object itself, so edits through either side are visible to both.
     */
    protected JSONObject jsonObject;
    /**
     * Set by every setter, by _setField and by merge. Only convertFrom clears it, and it does so
     * for any non-null input.
     */
    protected boolean changed;
    protected ChangeObserver observer;

    /**
     * Leaves jsonObject null, so getters return null, 0 or false until the first setter creates an
     * empty JSONObject.
     */
    public HomePageModuleItem() {
    }

    /**
     * Keeps the given object itself rather than a copy. A null argument leaves the instance empty,
     * because convertFrom's false result is ignored by the constructors.
     */
    public HomePageModuleItem(JSONObject jsonObject, boolean confusion) {
        this(jsonObject, confusion, false);
    }

    /**
     * With close true the instance stores a clone, so later edits on either side do not reach the
     * other.
     */
    public HomePageModuleItem(JSONObject jsonObject, boolean confusion, boolean close) {
        this();
        convertFrom(jsonObject, confusion, close);
    }

    /**
     * When the source is another HomePageModuleItem, _getAsObject(false, false) returns its
     * backing object, so the two instances share one JSONObject.
     */
    public HomePageModuleItem(ConvertibleMessage consumeMessage) {
        this(consumeMessage, false, false);
    }

    public HomePageModuleItem(ConvertibleMessage consumeMessage, boolean confusion) {
        this(consumeMessage, confusion, false);
    }

    public HomePageModuleItem(ConvertibleMessage consumeMessage, boolean confusion, boolean close) {
        this();
        convertFrom(consumeMessage, confusion, close);
    }

    /**
     * Returns the generic type arguments for a field name, which are {String, Entity} for params
     * and null for every other name. getParamsObj uses them to tell JsonConverter how to decode
     * the nested map.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        if (fieldName == null) {
            return null;
        }

        initTypeMaps();
        return genericParamTypes.get(fieldName);
    }

    // Lazily builds the shared field name and type lookup tables.
    private static void initTypeMaps() {
        // Every caller goes through this lock, so the null check and all four map assignments
        // happen as one step. Any reader that first calls initTypeMaps sees fully filled maps.
        synchronized(HomePageModuleItem.class) {
            // Because fieldTypes is the built flag, this body runs once per class load.
            if (fieldTypes == null) {
                genericParamTypes=new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
                confusionNames.put(FIELD_IMAGE, FIELD_IMAGE);
                confusionNames.put(FIELD_INDEX, FIELD_INDEX);
                confusionNames.put(FIELD_NAME, FIELD_NAME);
                confusionNames.put(FIELD_NEEDSHOPINFO, FIELD_NEEDSHOPINFO);
                confusionNames.put(FIELD_PARAMS, FIELD_PARAMS);
                confusionNames.put(FIELD_RENTERID, FIELD_RENTERID);
                confusionNames.put(FIELD_SHOWLINE, FIELD_SHOWLINE);
                confusionNames.put(FIELD_TITLES, FIELD_TITLES);
                confusionNames.put(FIELD_URL, FIELD_URL);
                confusionNames.put(FIELD_URLTYPE, FIELD_URLTYPE);
                rawNames.put(FIELD_IMAGE, FIELD_IMAGE);
                rawNames.put(FIELD_INDEX, FIELD_INDEX);
                rawNames.put(FIELD_NAME, FIELD_NAME);
                rawNames.put(FIELD_NEEDSHOPINFO, FIELD_NEEDSHOPINFO);
                rawNames.put(FIELD_PARAMS, FIELD_PARAMS);
                rawNames.put(FIELD_RENTERID, FIELD_RENTERID);
                rawNames.put(FIELD_SHOWLINE, FIELD_SHOWLINE);
                rawNames.put(FIELD_TITLES, FIELD_TITLES);
                rawNames.put(FIELD_URL, FIELD_URL);
                rawNames.put(FIELD_URLTYPE, FIELD_URLTYPE);
                fieldTypes.put(FIELD_IMAGE, String.class);
                fieldTypes.put(FIELD_INDEX, int.class);
                fieldTypes.put(FIELD_NAME, String.class);
                fieldTypes.put(FIELD_NEEDSHOPINFO, boolean.class);
                fieldTypes.put(FIELD_PARAMS, HashMap.class);
                fieldTypes.put(FIELD_RENTERID, String.class);
                fieldTypes.put(FIELD_SHOWLINE, boolean.class);
                fieldTypes.put(FIELD_TITLES, String[].class);
                fieldTypes.put(FIELD_URL, String.class);
                fieldTypes.put(FIELD_URLTYPE, String.class);
                // params is the only field that needs generic arguments.
                genericParamTypes.put(FIELD_PARAMS, new Class[]{String.class, Entity.class});
            }
        }
    }

    public static HomePageModuleItem createFrom(JSONObject jsonObject, boolean confusion) {
        return createFrom((Object) jsonObject, confusion, false);
    }

    public static HomePageModuleItem createFrom(JSONObject jsonObject, boolean confusion, boolean close) {
        return createFrom((Object) jsonObject, confusion, close);
    }

    public static HomePageModuleItem createFrom(ConvertibleMessage consumeMessage) {
        return createFrom((Object) consumeMessage, false, false);
    }

    public static HomePageModuleItem createFrom(ConvertibleMessage consumeMessage, boolean confusion) {
        return createFrom((Object) consumeMessage, confusion, false);
    }

    public static HomePageModuleItem createFrom(ConvertibleMessage consumeMessage, boolean confusion, boolean close) {
        return createFrom((Object) consumeMessage, confusion, close);
    }

    /**
     * Unlike the constructors, this returns null when convertFrom rejects the input: null, a
     * String not starting with '{', or any other type. For example, createFrom("[1]") yields null.
     * Malformed text that does start with '{' makes the parser throw, and that exception is not
     * caught here.
     */
    public static HomePageModuleItem createFrom(Object jsonObject, boolean confusion, boolean close) {
        HomePageModuleItem o = new HomePageModuleItem();
        if (!o.convertFrom(jsonObject, confusion,close)) {
            return null;
        }
        return o;
    }

    /**
     * The text is parsed only if its very first character is '{'. " {}" with a leading space is
     * rejected and returns null.
     */
    public static HomePageModuleItem createFrom(String text) {
        return createFrom((Object) text, false, false);
    }

    public static HomePageModuleItem createFrom(String text, boolean confusion) {
        return createFrom((Object) text, confusion, false);
    }

    public static HomePageModuleItem createFrom(String text, boolean confusion, boolean close) {
        return createFrom((Object) text, confusion, close);
    }

    /**
     * For reference-typed fields the wrapper returns getImageObj's result unchanged, null
     * included. The same holds for name, params, renterId, titles, url and urlType.
     */
    public static java.lang.String getImage(JSONObject jsonObject) {
        String v = getImageObj(jsonObject);
        if (v == null) {
            return null;
        }
        return v;
    }

    /**
     * Reads the raw value under the image key and converts it to String through JsonConverter. A
     * null object or a missing key passes null to the converter. Any exception is printed and
     * becomes null, so a missing field and an unconvertible one look the same to callers.
     */
    public static java.lang.String getImageObj(JSONObject jsonObject) {
        String v = null;
        try {
            v = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_IMAGE), String.class, null,0,false);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            v = null;
        }
        return v;
    }

    /**
     * A missing or unconvertible value maps to 0, so a stored 0 and an absent index are
     * indistinguishable here. Use getIndexObj to tell them apart.
     */
    public static int getIndex(JSONObject jsonObject) {
        Integer v = getIndexObj(jsonObject);
        if (v == null) {
            return 0;
        }
        return (int) v;
    }

    /**
     * Decodes through Integer.class so that an absent value can come back as null instead of a
     * primitive default.
     */
    public static Integer getIndexObj(JSONObject jsonObject) {
        Integer v = null;
        try {
            v = (Integer)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_INDEX), Integer.class, null,0,false);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            v = null;
        }
        return v;
    }

    public static java.lang.String getName(JSONObject jsonObject) {
        String v = getNameObj(jsonObject);
        if (v == null) {
            return null;
        }
        return v;
    }

    public static java.lang.String getNameObj(JSONObject jsonObject) {
        String v = null;
        try {
            v = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_NAME), String.class, null,0,false);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            v = null;
        }
        return v;
    }

    /**
     * Absent or unconvertible values read as false. getNeedShopInfoObj is the variant that still
     * shows absence.
     */
    public static boolean getNeedShopInfo(JSONObject jsonObject) {
        Boolean v = getNeedShopInfoObj(jsonObject);
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    public static Boolean getNeedShopInfoObj(JSONObject jsonObject) {
        Boolean v = null;
        try {
            v = (Boolean)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_NEEDSHOPINFO), Boolean.class, null,0,false);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            v = null;
        }
        return v;
    }

    public static HashMap<String, Entity> getParams(JSONObject jsonObject) {
        HashMap<String, Entity> v = getParamsObj(jsonObject);
        if (v == null) {
            return null;
        }
        return v;
    }

    /**
     * Passes {String, Entity} so JsonConverter builds Entity values from the nested object.
     * Because of erasure, the cast to HashMap<String, Entity> does not check the element types at
     * runtime.
     */
    public static HashMap<String, Entity> getParamsObj(JSONObject jsonObject) {
        HashMap<String, Entity> v = null;
        try {
            v = (HashMap<String, Entity>)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_PARAMS), HashMap.class, _getGenricFieldTypeStatic(FIELD_PARAMS),0,false);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            v = null;
        }
        return v;
    }

    public static java.lang.String getRenterId(JSONObject jsonObject) {
        String v = getRenterIdObj(jsonObject);
        if (v == null) {
            return null;
        }
        return v;
    }

    public static java.lang.String getRenterIdObj(JSONObject jsonObject) {
        String v = null;
        try {
            v = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_RENTERID), String.class, null,0,false);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            v = null;
        }
        return v;
    }

    /**
     * Like getNeedShopInfo, this maps an absent or bad value to false.
     */
    public static boolean getShowLine(JSONObject jsonObject) {
        Boolean v = getShowLineObj(jsonObject);
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    public static Boolean getShowLineObj(JSONObject jsonObject) {
        Boolean v = null;
        try {
            v = (Boolean)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_SHOWLINE), Boolean.class, null,0,false);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            v = null;
        }
        return v;
    }

    public static String[] getTitles(JSONObject jsonObject) {
        String[] v = getTitlesObj(jsonObject);
        if (v == null) {
            return null;
        }
        return v;
    }

    /**
     * Converts a JSON array under titles to String[] through JsonConverter. Conversion failures
     * are printed and give null.
     */
    public static String[] getTitlesObj(JSONObject jsonObject) {
        String[] v = null;
        try {
            v = (String[]) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_TITLES), String[].class, null,0,false);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            v = null;
        }
        return v;
    }

    public static java.lang.String getUrl(JSONObject jsonObject) {
        String v = getUrlObj(jsonObject);
        if (v == null) {
            return null;
        }
        return v;
    }

    public static java.lang.String getUrlObj(JSONObject jsonObject) {
        String v = null;
        try {
            v = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_URL), String.class, null,0,false);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            v = null;
        }
        return v;
    }

    public static java.lang.String getUrlType(JSONObject jsonObject) {
        String v = getUrlTypeObj(jsonObject);
        if (v == null) {
            return null;
        }
        return v;
    }

    public static java.lang.String getUrlTypeObj(JSONObject jsonObject) {
        String v = null;
        try {
            v = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_URLTYPE), String.class, null,0,false);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            v = null;
        }
        return v;
    }

    /**
     * Reads through any RpcJsonSource's _getRpcJSONObject, so it works on other message types that
     * use the same key. A null rpc gives null.
     */
    public static String imageFrom(RpcJsonSource rpc) {
        String v = rpc == null ? null : getImageObj(rpc._getRpcJSONObject());
        if (v == null) {
            return null;
        }
        return v;
    }

    /**
     * Both a null rpc and an absent value give 0.
     */
    public static int indexFrom(RpcJsonSource rpc) {
        Integer v = rpc == null ? null : getIndexObj(rpc._getRpcJSONObject());
        if (v == null) {
            return 0;
        }
        return (int) v;
    }

    public static String nameFrom(RpcJsonSource rpc) {
        String v = rpc == null ? null : getNameObj(rpc._getRpcJSONObject());
        if (v == null) {
            return null;
        }
        return v;
    }

    /**
     * Both a null rpc and an absent value give false.
     */
    public static boolean needShopInfoFrom(RpcJsonSource rpc) {
        Boolean v = rpc == null ? null : getNeedShopInfoObj(rpc._getRpcJSONObject());
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    public static HashMap<String, Entity> paramsFrom(RpcJsonSource rpc) {
        HashMap<String, Entity> v = rpc == null ? null : getParamsObj(rpc._getRpcJSONObject());
        if (v == null) {
            return null;
        }
        return v;
    }

    public static String renterIdFrom(RpcJsonSource rpc) {
        String v = rpc == null ? null : getRenterIdObj(rpc._getRpcJSONObject());
        if (v == null) {
            return null;
        }
        return v;
    }

    /**
     * A null value removes the key rather than storing a JSON null, so later reads treat the field
     * as absent. A null target object makes the call do nothing.
     */
    public static void setImage(String value, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if(value==null){
                jsonObject.remove(FIELD_IMAGE);
            }else {
                jsonObject.put(FIELD_IMAGE, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Primitive fields are always written, so the typed setters cannot remove index, needShopInfo
     * or showLine.
     */
    public static void setIndex(int value, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(FIELD_INDEX, Integer.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setName(String value, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if(value==null){
                jsonObject.remove(FIELD_NAME);
            }else {
                jsonObject.put(FIELD_NAME, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setNeedShopInfo(boolean value, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(FIELD_NEEDSHOPINFO, Boolean.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh JSONObject that maps each key's toString to whatever
     * Entity._getAsObject(false) returns. A null Entity becomes a null entry. For example, {"a":
     * e} is stored as params = {"a": e's object form}.
     */
    public static void setParams(HashMap<String, Entity> value, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if(value==null){
                jsonObject.remove(FIELD_PARAMS);
            }else {
                // The whole temporary object is built before the put, so a failure partway through
                // the loop leaves the previous params value untouched.
                JSONObject tempJsonObject = value == null ? null : new JSONObject();
                if (value != null) {
                    for (Map.Entry<String, Entity> e : value.entrySet()) {
                        Entity ne = e.getValue();
                        // A null map key makes toString throw NullPointerException. The catch
                        // below prints it, and params stays unchanged.
                        tempJsonObject.put(e.getKey().toString(), ne == null ? null : ne._getAsObject(false));
                    }
                }
                jsonObject.put(FIELD_PARAMS, tempJsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setRenterId(String value, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if(value==null){
                jsonObject.remove(FIELD_RENTERID);
            }else {
                jsonObject.put(FIELD_RENTERID, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setShowLine(boolean value, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(FIELD_SHOWLINE, Boolean.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the array element by element into a new JSONArray, so later changes to the caller's
     * array do not reach the JSON. Null elements are added as JSON nulls.
     */
    public static void setTitles(String[] value, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if(value==null){
                jsonObject.remove(FIELD_TITLES);
            }else {
                JSONArray tempJsonArray = value == null ? null : new JSONArray();
                if(value != null){
                    for (int i = 0; i < value.length; i++) {
                        tempJsonArray.add(value[i]);
                    }
                }
                jsonObject.put(FIELD_TITLES,tempJsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUrl(String value, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if(value==null){
                jsonObject.remove(FIELD_URL);
            }else {
                jsonObject.put(FIELD_URL, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUrlType(String value, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if(value==null){
                jsonObject.remove(FIELD_URLTYPE);
            }else {
                jsonObject.put(FIELD_URLTYPE, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean showLineFrom(RpcJsonSource rpc) {
        Boolean v = rpc == null ? null : getShowLineObj(rpc._getRpcJSONObject());
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    public static String[] titlesFrom(RpcJsonSource rpc) {
        String[] v = rpc == null ? null : getTitlesObj(rpc._getRpcJSONObject());
        if (v == null) {
            return null;
        }
        return v;
    }

    public static String urlFrom(RpcJsonSource rpc) {
        String v = rpc == null ? null : getUrlObj(rpc._getRpcJSONObject());
        if (v == null) {
            return null;
        }
        return v;
    }

    public static String urlTypeFrom(RpcJsonSource rpc) {
        String v = rpc == null ? null : getUrlTypeObj(rpc._getRpcJSONObject());
        if (v == null) {
            return null;
        }
        return v;
    }

    /**
     * Returns the key set of the shared static map, which is a view rather than a copy. It holds
     * the ten field keys.
     */
    @Override
    public Set<String> _getAllFields() {
        initTypeMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    /**
     * Returns the backing object, or a clone of it when the argument is true.
     */
    @Override
    public JSONObject _getAsJsonObject(boolean raw) {
        return (JSONObject) _getAsObject(false, raw);
    }

    /**
     * _getDefalutField returns null in this class, so as written both this and _getAsString return
     * null without reading anything.
     */
    @Override
    public Number _getAsNumber() {
        String v = _getDefalutField();
        if (v == null) {
            return null;
        }
        try {
            return (Number) JsonConverter.jsonObjectToObject(_getField(v), Number.class, null,0,false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean raw) {
        return _getAsObject(raw, false);
    }

    /**
     * When no backing object exists yet, an empty one is created first, so the result is never
     * null even on a read; changed is not set by this. With the identity name maps, the raw branch
     * returns the same object or clone as the other branch. close true returns a clone, so edits
     * to the result do not reach this instance.
     */
    @Override
    public Object _getAsObject(boolean raw, boolean close) {
        if (jsonObject == null) {
            ensureJsonObject();
            return close ? jsonObject.clone() :jsonObject;
        }
        if(raw) {
            return toConfusionObject(jsonObject,close);
        }else{
            return close ? jsonObject.clone() : jsonObject;
        }
    }

    @Override
    public String _getAsString() {
        String v = _getDefalutField();
        if (v == null) {
            return null;
        }
        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(v), String.class, null,0,false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the name itself for any of the ten field keys and null for anything else.
     */
    public String _getConfusionName(String name) {
        initTypeMaps();
        String v = confusionNames.get(name);
        if (v == null) {
            return null;
        }
        return v;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Returns the stored JSON value without any conversion, for example a JSONArray for titles
     * rather than String[].
     */
    @Override
    public Object _getField(String name) {
        return jsonObject == null ? null : jsonObject.get(name);
    }

    @Override
    public Class<?> _getFieldType(String fieldName) {
        if (fieldName == null) {
            return null;
        }

        initTypeMaps();
        return (Class<?>) fieldTypes.get(fieldName);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    /**
     * Returns the backing object itself. Editing it directly bypasses the cache and the changed
     * flag, so typed getters may keep returning previously cached values.
     */
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    public String _getRawName(String name) {
        initTypeMaps();
        String v = rawNames.get(name);
        if (v == null) {
            return null;
        }
        return v;
    }

    /**
     * Gives the same object as _getRawJSONObject. The static xFrom helpers read through it.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.jsonObject;
    }

    /**
     * Sets a field by name. The cached entry for that name is dropped rather than filled, so the
     * next typed getter decodes from the stored JSON form that objectToJSONObject produced.
     * changed is set and the cache entry removed before the put, so they stay that way even if the
     * conversion fails and false is returned.
     */
    @Override
    public boolean _setField(String name, Object value) {
        changed = true;
        ensureJsonObject();
        putCached(name,null);
        try {
            // A null value is stored as null; only JSONException is caught.
            jsonObject.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(),false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // The observer is notified only after a successful put.
        if(observer != null) observer.onChanged(name);
        return true;
    }

    /**
     * The cache is cleared here, but changed is not reset.
     */
    public HomePageModuleItem _setJSONObject(JSONObject jsonObject) {
        this.clearCache();
        // Stores the object as given, without cloning. Null is accepted, and getters then return
        // their defaults.
        this.jsonObject = jsonObject;
        return this;
    }

    /**
     * Only one observer is held. A later call replaces it, and null turns notification off.
     */
    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    /**
     * A null result means not cached. Because null is never stored, a field that decodes to null
     * is decoded again on every call.
     */
    protected Object getCached(String name) {
        return cache == null ? null : cache.get(name);
    }

    protected void ensureJsonObject() {
        if (jsonObject == null) {
            jsonObject=new JSONObject();
        }
    }

    // A null value drops the cached entry; the map is only created once something is cached.
    protected void putCached(String name,Object value){
        if(cache==null){
            if(value==null) return;
            cache=new ConcurrentHashMap<>();
        }
        if(value!=null) {
            cache.put(name, value);
        }else{
            cache.remove(name);
        }
    }

    /**
     * Empties the map but keeps it allocated for reuse.
     */
    protected void clearCache(){
        if(cache!=null){
            cache.clear();
        }
    }

    /**
     * Builds a new instance over a clone of the backing object (close true), so edits to the copy
     * do not reach this one. The observer and cache are not carried over, and changed starts
     * false. A null backing object yields an empty instance.
     */
    @Override
    public Object clone() {
        return new HomePageModuleItem(jsonObject, false, true);
    }

    public HomePageModuleItem cloneThis() {
        return (HomePageModuleItem) clone();
    }

    /**
     * With the identity name maps nothing is renamed; the method returns the input, or its clone
     * when close is true.
     */
    public JSONObject confusionToRawObject(JSONObject jsonObject, boolean close) {
        if(jsonObject==null) return jsonObject;
        return close ?jsonObject.clone() : jsonObject;
    }

    @Override
    public boolean convertFrom(Object v) {
        return convertFrom(v, false, false);
    }

    @Override
    public boolean convertFrom(Object v, boolean confusion) {
        return convertFrom(v, confusion, false);
    }

    /**
     * Checks the input kinds in order: JSONObject, then ConvertibleMessage, then a String starting
     * with '{'. Null returns false with nothing changed. Any other non-null input also returns
     * false, but only after changed has been reset to false.
     */
    @Override
    public boolean convertFrom(Object v, boolean confusion, boolean close) {
        if(v==null) return false;
        changed = false;
        if (v instanceof JSONObject) {
            clearCache();
            JSONObject t = (JSONObject) v;
            if (confusion) {
                this.jsonObject = confusionToRawObject(t, close);
            } else {
                this.jsonObject = close ? t.clone() :t;
            }
            return true;
        }
        if (v instanceof ConvertibleMessage) {
            clearCache();
            // The confusion flag is not used on this path. close is passed through so the source
            // supplies either its own object or a clone, and the result must be a JSONObject for
            // the cast to succeed.
            this.jsonObject = (JSONObject)((ConvertibleMessage) v)._getAsObject(false, close);
            return true;
        }
        if (v instanceof String && ((String)v).startsWith("{")) {
            clearCache();
            // The cache is already cleared by this point, so a parse exception leaves the old
            // backing object in place with an empty cache.
            JSONObject t = JSONObject.parseObject((String) v);
            if (confusion) {
                this.jsonObject = confusionToRawObject(t, close);
            } else {
                this.jsonObject = close ?t.clone() : t;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage superObject) {
        // With a null argument this reconverts from its own object. _getAsObject(true) returns the
        // same backing object, or a new empty one, so the data is kept while the cache and changed
        // are reset.
        return convertFrom((superObject == null ? this : superObject)._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage v) {
        return convertTo(v, false);
    }

    /**
     * Hands this instance's backing object to the target without confusion; with close false the
     * target ends up sharing it. A null target returns false.
     */
    @Override
    public boolean convertTo(ConvertibleMessage v, boolean close) {
        return v != null ? v.convertFrom(this.jsonObject, false, close) : false;
    }

    /**
     * Checks the cache before decoding. A decoded null is not cached, so an absent field is
     * decoded again on each call.
     */
    public java.lang.String getImage() {
        if (this.jsonObject == null) {
            return null;
        }
        Object cache = getCached(FIELD_IMAGE);
        if (cache != null) {
            return (String) cache;
        }
        String v = getImageObj(this.jsonObject);
        putCached(FIELD_IMAGE,v);
        if (v == null) {
            return null;
        }
        return v;
    }

    /**
     * The cache holds an Integer, so the (int) cast unboxes it. Both an empty instance and an
     * absent field give 0.
     */
    public int getIndex() {
        if (this.jsonObject == null) {
            return 0;
        }
        Object cache = getCached(FIELD_INDEX);
        if (cache != null) {
            return (int) cache;
        }
        Integer v = getIndexObj(this.jsonObject);
        putCached(FIELD_INDEX,v);
        if (v == null) {
            return 0;
        }
        return (int) v;
    }

    public java.lang.String getName() {
        if (this.jsonObject == null) {
            return null;
        }
        Object cache = getCached(FIELD_NAME);
        if (cache != null) {
            return (String) cache;
        }
        String v = getNameObj(this.jsonObject);
        putCached(FIELD_NAME,v);
        if (v == null) {
            return null;
        }
        return v;
    }

    public boolean getNeedShopInfo() {
        if (this.jsonObject == null) {
            return false;
        }
        Object cache = getCached(FIELD_NEEDSHOPINFO);
        if (cache != null) {
            return (boolean) cache;
        }
        Boolean v = getNeedShopInfoObj(this.jsonObject);
        putCached(FIELD_NEEDSHOPINFO,v);
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    /**
     * Returns the cached map itself. Editing it changes what later getParams calls return, but the
     * JSON does not change until setParams is called.
     */
    public HashMap<String, Entity> getParams() {
        if (this.jsonObject == null) {
            return null;
        }
        Object cache = getCached(FIELD_PARAMS);
        if (cache != null) {
            return (HashMap<String, Entity>) cache;
        }
        HashMap<String, Entity> v = getParamsObj(this.jsonObject);
        putCached(FIELD_PARAMS,v);
        if (v == null) {
            return null;
        }
        return v;
    }

    public java.lang.String getRenterId() {
        if (this.jsonObject == null) {
            return null;
        }
        Object cache = getCached(FIELD_RENTERID);
        if (cache != null) {
            return (String) cache;
        }
        String v = getRenterIdObj(this.jsonObject);
        putCached(FIELD_RENTERID,v);
        if (v == null) {
            return null;
        }
        return v;
    }

    public boolean getShowLine() {
        if (this.jsonObject == null) {
            return false;
        }
        Object cache = getCached(FIELD_SHOWLINE);
        if (cache != null) {
            return (boolean) cache;
        }
        Boolean v = getShowLineObj(this.jsonObject);
        putCached(FIELD_SHOWLINE,v);
        if (v == null) {
            return false;
        }
        return (boolean) v;
    }

    /**
     * Returns the cached array itself, so changes to its elements show up in later calls without
     * touching the JSON.
     */
    public String[] getTitles() {
        if (this.jsonObject == null) {
            return null;
        }
        Object cache = getCached(FIELD_TITLES);
        if (cache != null) {
            return (String[]) cache;
        }
        String[] v = getTitlesObj(this.jsonObject);
        putCached(FIELD_TITLES,v);
        if (v == null) {
            return null;
        }
        return v;
    }

    public java.lang.String getUrl() {
        if (this.jsonObject == null) {
            return null;
        }
        Object cache = getCached(FIELD_URL);
        if (cache != null) {
            return (String) cache;
        }
        String v = getUrlObj(this.jsonObject);
        putCached(FIELD_URL,v);
        if (v == null) {
            return null;
        }
        return v;
    }

    public java.lang.String getUrlType() {
        if (this.jsonObject == null) {
            return null;
        }
        Object cache = getCached(FIELD_URLTYPE);
        if (cache != null) {
            return (String) cache;
        }
        String v = getUrlTypeObj(this.jsonObject);
        putCached(FIELD_URLTYPE,v);
        if (v == null) {
            return null;
        }
        return v;
    }

    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * Performs a shallow merge: each top-level key of the argument overwrites the same key in the
     * backing object, values are put as they are, and no key is removed. For example, merging
     * {"name":"b","url":"u"} into {"name":"a","index":1} gives {"name":"b","index":1,"url":"u"}.
     * The whole cache is cleared, and the observer is notified with null instead of a field name.
     */
    public boolean merge(JSONObject jsonObject, boolean confusion) {
        if (jsonObject == null) {
            return false;
        }
        changed = true;
        try {
            clearCache();
            if (confusion) {
                // With close false this is the same object, so nothing is copied before the keys
                // are put.
                jsonObject = confusionToRawObject(jsonObject,false);
            }
            ensureJsonObject();
            java.util.Set<String> keys = jsonObject.keySet();
            for (String key : keys) {
                this.jsonObject.put(key, jsonObject.get(key));
            }
            if(observer != null) observer.onChanged(null);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean merge(ConvertibleMessage info) {
        // Merges from the other message's object as returned by _getAsObject(false). A null
        // argument returns false.
        return info == null ? false : merge((JSONObject)info._getAsObject(false), false);
    }

    /**
     * The steps run in order: mark changed, make sure a backing object exists, update the cache
     * (dropping the entry for null), write the JSON, and only then notify. That way an observer
     * that reads the field sees the new value.
     */
    public void setImage(String value) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_IMAGE,value);
        setImage(value,this.jsonObject);
        if(observer != null) observer.onChanged(FIELD_IMAGE);
    }

    public void setIndex(int value) {
        changed = true;
        ensureJsonObject();
        // The value is cached as an Integer so that getIndex's unboxing cast works on the cached
        // entry.
        putCached(FIELD_INDEX,Integer.valueOf(value));
        setIndex(value,this.jsonObject);
        if(observer != null) observer.onChanged(FIELD_INDEX);
    }

    public void setName(String value) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_NAME,value);
        setName(value,this.jsonObject);
        if(observer != null) observer.onChanged(FIELD_NAME);
    }

    public void setNeedShopInfo(boolean value) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_NEEDSHOPINFO,Boolean.valueOf(value));
        setNeedShopInfo(value,this.jsonObject);
        if(observer != null) observer.onChanged(FIELD_NEEDSHOPINFO);
    }

    public void setParams(HashMap<String, Entity> value) {
        changed = true;
        ensureJsonObject();
        // The cache keeps the caller's map, while the JSON gets the converted copy made by the
        // static setParams at the time of this call.
        putCached(FIELD_PARAMS,value);
        setParams(value,this.jsonObject);
        if(observer != null) observer.onChanged(FIELD_PARAMS);
    }

    public void setRenterId(String value) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_RENTERID,value);
        setRenterId(value,this.jsonObject);
        if(observer != null) observer.onChanged(FIELD_RENTERID);
    }

    public void setShowLine(boolean value) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_SHOWLINE,Boolean.valueOf(value));
        setShowLine(value,this.jsonObject);
        if(observer != null) observer.onChanged(FIELD_SHOWLINE);
    }

    public void setTitles(String[] value) {
        changed = true;
        ensureJsonObject();
        // The cache keeps the caller's array itself, so getTitles returns that array until the
        // cache is cleared, while the JSON keeps the copy made now.
        putCached(FIELD_TITLES,value);
        setTitles(value,this.jsonObject);
        if(observer != null) observer.onChanged(FIELD_TITLES);
    }

    public void setUrl(String value) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_URL,value);
        setUrl(value,this.jsonObject);
        if(observer != null) observer.onChanged(FIELD_URL);
    }

    public void setUrlType(String value) {
        changed = true;
        ensureJsonObject();
        putCached(FIELD_URLTYPE,value);
        setUrlType(value,this.jsonObject);
        if(observer != null) observer.onChanged(FIELD_URLTYPE);
    }

    /**
     * As with confusionToRawObject, this returns the input or its clone; a null input gives null.
     */
    public JSONObject toConfusionObject(JSONObject jsonObject, boolean close) {
        return jsonObject !=null? (close ? jsonObject.clone():jsonObject):jsonObject;
    }

    public String toJSONString() {
        return this.toString();
    }

    @Override
    public String toString() {
        // An empty instance prints as {} without creating a backing object.
        // DisableCircularReferenceDetect makes fastjson write repeated references in full instead
        // of as $ref paths.
        return this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
