/*
 * Wraps a fastjson JSONObject that carries three string fields, content, imgId and name, as a
 * message object. Each instance keeps its JSON in rawObject. Getters turn values into Strings
 * through JsonConverter and keep them in a per-instance cache. Setters update the cache and the
 * JSON, set the changed flag and notify an optional ChangeObserver. Static helpers read and write
 * the same fields on any JSONObject or RpcJsonSource, and the instance accessors reuse them.
 * Instances are filled by convertFrom from a JSONObject, another ConvertibleMessage or JSON text,
 * with optional cloning; the field-name maps are filled once, on first use, under the class lock.
 */
package com.prilerio.xmlife.dto.weatherConfig;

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

public class WeatherConfig implements
        ConvertibleMessage,
        RpcJsonSource, Serializable,
        Cloneable {

    /**
     * Field metadata maps shared by all instances. They stay null until ensureInitialized fills
     * them, and each reader calls ensureInitialized before using them.
     */
    private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;
    public static final String FIELD_CONTENT = "content";
    /**
     * Each _CONFUSION name equals its raw name, so the confusion and raw forms of these fields use
     * the same keys.
     */
    public static final String FIELD_CONTENT_CONFUSION = "content";
    public static final String FIELD_IMGID = "imgId";
    public static final String FIELD_IMGID_CONFUSION = "imgId";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NAME_CONFUSION = "name";

    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        if (fieldName == null) {
            return null;
        }

        ensureInitialized();
        return fieldGenericTypes.get(fieldName);
    }

    /**
     * 初始化内部所有字段的信息，只会被执行一次，后续访问字段不会再调用此方法。
     */
    private static void ensureInitialized() {
        // Every call takes the class lock, and each reader goes through this method first, so maps
        // filled by one thread are visible to the others. The fieldTypes null check stands for all
        // four maps because all four are assigned together inside the lock.
        synchronized (WeatherConfig.class) {
            if (fieldTypes == null) {
                fieldGenericTypes = new java.util.HashMap<String, Class<?>[]>();
                fieldTypes = new java.util.HashMap<String, Class<?>>();
                confusionNames = new java.util.HashMap<String, String>();
                rawNames = new java.util.HashMap<String, String>();
                confusionNames.put(FIELD_CONTENT, FIELD_CONTENT);
                confusionNames.put(FIELD_IMGID, FIELD_IMGID);
                confusionNames.put(FIELD_NAME, FIELD_NAME);
                rawNames.put(FIELD_CONTENT, FIELD_CONTENT);
                rawNames.put(FIELD_IMGID, FIELD_IMGID);
                rawNames.put(FIELD_NAME, FIELD_NAME);
                fieldTypes.put(FIELD_CONTENT, java.lang.String.class);
                fieldTypes.put(FIELD_IMGID, java.lang.String.class);
                fieldTypes.put(FIELD_NAME, java.lang.String.class);
            }
        }
    }

    /**
     * Returns null for a null source; otherwise it reads content from the source's RPC JSON view,
     * which for a WeatherConfig is its rawObject.
     */
    public static String contentFrom(
            RpcJsonSource jsonObj) {
        String contentObj = jsonObj == null ? null : getContentObj(jsonObj
                ._getRpcJSONObject());
        return contentObj == null ? null : contentObj;
    }

    public static WeatherConfig createFrom(JSONObject jsonObj, boolean isThrift) {
        return createFrom((Object) jsonObj, isThrift, false);
    }

    public static WeatherConfig createFrom(JSONObject jsonObj,
                                                 boolean isThrift, boolean useClone) {
        return createFrom((Object) jsonObj, isThrift, useClone);
    }

    public static WeatherConfig createFrom(
            ConvertibleMessage cm) {
        return createFrom((Object) cm, false, false);
    }

    public static WeatherConfig createFrom(
            ConvertibleMessage cm, boolean isThrift) {
        return createFrom((Object) cm, isThrift, false);
    }

    public static WeatherConfig createFrom(
            ConvertibleMessage cm, boolean isThrift,
            boolean useClone) {
        return createFrom((Object) cm, isThrift, useClone);
    }

    /**
     * Every createFrom overload ends here. It returns null instead of an empty instance when
     * convertFrom rejects the input, for example null or a string that does not start with "{".
     */
    public static WeatherConfig createFrom(Object jsonObj,
                                                 boolean isThrift, boolean useClone) {
        WeatherConfig msg = new WeatherConfig();
        return msg.convertFrom(jsonObj, isThrift, useClone) ? msg : null;
    }

    public static WeatherConfig createFrom(String jsonObj) {
        return createFrom((Object) jsonObj, false, false);
    }

    public static WeatherConfig createFrom(String jsonObj,
                                                 boolean isThrift) {
        return createFrom((Object) jsonObj, isThrift, false);
    }

    public static WeatherConfig createFrom(String jsonObj,
                                                 boolean isThrift, boolean useClone) {
        return createFrom((Object) jsonObj, isThrift, useClone);
    }

    public static String getContent(JSONObject jsonObj) {
        String contentObj = getContentObj(jsonObj);
        return contentObj == null ? null : contentObj;
    }

    /**
     * 获得content字段的内容对象。
     *
     * @param jsonObj
     *            源JSON对象。
     * @return 内容。
     */
    public static String getContentObj(JSONObject jsonObj) {
        // Any exception from the conversion is printed and swallowed, so a null result can mean a
        // missing key or a failed conversion. A null jsonObj is passed to the converter as a null
        // value.
        try {
            return (String) JsonConverter
                    .jsonObjectToObject(jsonObj == null ? null : jsonObj
                            .get(FIELD_CONTENT), String.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getImgId(JSONObject jsonObj) {
        String imgIdObj = getImgIdObj(jsonObj);
        return imgIdObj == null ? null : imgIdObj;
    }

    /**
     * 获得imgId字段的内容对象。
     *
     * @param jsonObj
     *            源JSON对象。
     * @return 内容。
     */
    public static String getImgIdObj(JSONObject jsonObj) {
        try {
            return (String) JsonConverter
                    .jsonObjectToObject(jsonObj == null ? null : jsonObj
                            .get(FIELD_IMGID), String.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getName(JSONObject jsonObj) {
        String nameObj = getNameObj(jsonObj);
        return nameObj == null ? null : nameObj;
    }

    /**
     * 获得name字段的内容对象。
     *
     * @param jsonObj
     *            源JSON对象。
     * @return 内容。
     */
    public static String getNameObj(JSONObject jsonObj) {
        try {
            return (String) JsonConverter
                    .jsonObjectToObject(jsonObj == null ? null : jsonObj
                            .get(FIELD_NAME), String.class, null, 0,
                            false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String imgIdFrom(
            RpcJsonSource jsonObj) {
        String imgIdObj = jsonObj == null ? null : getImgIdObj(jsonObj
                ._getRpcJSONObject());
        return imgIdObj == null ? null : imgIdObj;
    }

    public static String nameFrom(
            RpcJsonSource jsonObj) {
        String nameObj = jsonObj == null ? null : getNameObj(jsonObj
                ._getRpcJSONObject());
        return nameObj == null ? null : nameObj;
    }

    /**
     * 设置content字段的内容对象，内容为null时移除该字段。
     *
     * @param jsonObj
     *            目标JSON对象。
     * @param content
     *            内容。
     */
    public static void setContent(String content, JSONObject jsonObj) {
        // A null content removes the key instead of storing a JSON null, so later reads treat the
        // field as absent. A null target object does nothing.
        if (jsonObj != null) {
            try {
                if (content == null) {
                    jsonObj.remove(FIELD_CONTENT);
                } else {
                    jsonObj.put(FIELD_CONTENT, content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置imgId字段的内容对象，内容为null时移除该字段。
     *
     * @param jsonObj
     *            目标JSON对象。
     * @param content
     *            内容。
     */
    public static void setImgId(String content, JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                if (content == null) {
                    jsonObj.remove(FIELD_IMGID);
                } else {
                    jsonObj.put(FIELD_IMGID, content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置name字段的内容对象，内容为null时移除该字段。
     *
     * @param jsonObj
     *            目标JSON对象。
     * @param content
     *            内容。
     */
    public static void setName(String content, JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                if (content == null) {
                    jsonObj.remove(FIELD_NAME);
                } else {
                    jsonObj.put(FIELD_NAME, content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Notified after each successful write, with the field name from setters and _setField and
     * with null after a merge.
     */
    protected ChangeObserver observer;

    /**
     * Set by the setters, _setField and merge, and cleared by convertFrom; _setJSONObject leaves
     * it as it is.
     */
    protected boolean changed;

    /**
     * Backing JSON for all fields. It can be the caller's own object when conversion ran without
     * cloning, so outside edits to that object show through on uncached reads.
     */
    protected JSONObject rawObject;

    public WeatherConfig() {
    }

    public WeatherConfig(JSONObject jsonObj, boolean isThrift) {
        this(jsonObj, isThrift, false);
    }

    /**
     * The constructor ignores convertFrom's result, so rejected input leaves an instance with a
     * null rawObject, whereas createFrom would return null.
     */
    public WeatherConfig(JSONObject jsonObj, boolean isThrift,
                               boolean useClone) {
        this();
        this.convertFrom(jsonObj, isThrift, useClone);
    }

    public WeatherConfig(ConvertibleMessage cm) {
        this(cm, false, false);
    }

    public WeatherConfig(ConvertibleMessage cm,
                               boolean isThrift) {
        this(cm, isThrift, false);
    }

    public WeatherConfig(ConvertibleMessage cm,
                               boolean isThrift, boolean useClone) {
        this();
        this.convertFrom(cm, isThrift, useClone);
    }

    @Override
    public Set<String> _getAllFields() {
        ensureInitialized();
        // Returns the key set of the shared static map, so it reflects, and can change, the field
        // list seen by every instance.
        return confusionNames.keySet();
    }

    /**
     * 返回对应此对象的JSON对象。
     *
     * @return 对应此对象的JSON对象。
     */
    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean isThrift) {
        return (JSONObject) _getAsObject(false, isThrift);
    }

    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this method and _getAsString return null
        // unless a subclass overrides it.
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            return null;
        }

        try {
            return (Number) JsonConverter
                    .jsonObjectToObject(_getField(defaultField), Number.class,
                            null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    /**
     * 返回对应此对象指定规则的JSON对象。
     *
     * @param isThrift
     *            是否转换为混淆字段名称的形式。
     * @return 对应此对象指定规则的JSON对象。
     */
    @Override
    public Object _getAsObject(boolean isThrift) {
        return _getAsObject(isThrift, false);
    }

    /**
     * 返回对应此对象指定规则的JSON对象。
     *
     * @param isThrift
     *            是否转换为混淆字段名称的形式。
     * @param useClone
     *            是否返回此对象内部的JSON对象的副本。
     * @return 对应此对象指定规则的JSON对象。
     */
    @Override
    public Object _getAsObject(boolean isThrift, boolean useClone) {
        Object objToReturn = null;

        // With no backing object an empty one is created and kept, so later _getField and
        // _getRpcJSONObject calls see that empty object instead of null. isThrift has no effect in
        // this branch.
        if (rawObject == null) {
            ensureRawObject();

            objToReturn = useClone ? rawObject.clone() : rawObject;
        } else {
            if (!isThrift) {
                objToReturn = useClone ? rawObject.clone() : rawObject;
            } else {
                // toConfusionObject only returns or clones its input here, so isThrift true and
                // false produce the same JSON.
                objToReturn = toConfusionObject(rawObject,
                        useClone);
            }
        }

        return objToReturn;
    }

    @Override
    public String _getAsString() {
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            return null;
        }

        try {
            return (String) JsonConverter
                    .jsonObjectToObject(_getField(defaultField),
                            String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public String _getConfusionName(String rawName) {
        ensureInitialized();
        String obj = confusionNames.get(rawName);
        return obj == null ? null : obj;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String fieldName) {
        return rawObject == null ? null : rawObject.get(fieldName);
    }

    @Override
    public Class<?> _getFieldType(String fieldName) {
        if (fieldName == null) {
            return null;
        }

        ensureInitialized();
        return fieldTypes.get(fieldName);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return WeatherConfig._getGenricFieldTypeStatic(fieldName);
    }

    /**
     * 返回此对象内部的JSON对象。
     *
     * @return 此对象内部的JSON对象。
     */
    public JSONObject _getRawJSONObject() {
        return rawObject;
    }

    public String _getRawName(String confusionName) {
        ensureInitialized();
        String obj = rawNames.get(confusionName);
        return obj == null ? null : obj;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return rawObject;
    }

    @Override
    public boolean _setField(String fieldName, Object fieldObj) {
        // changed is set and rawObject is created before the conversion runs. A failed conversion
        // therefore still marks the object changed and drops the cache entry, but the observer is
        // not called.
        changed = true;
        ensureRawObject();

        // Drops any cached typed value so the next getter rereads the newly stored JSON value.
        putCached(fieldName, null);
        try {
            rawObject.put(fieldName, fieldObj == null ? null : JsonConverter
                    .objectToJSONObject(fieldObj, fieldObj.getClass(),
                            false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        if (observer != null) {
            observer.onChanged(fieldName);
        }

        return true;
    }

    /**
     * Replaces the backing object as given, without cloning and without touching changed or the
     * observer. Clearing the cache first stops getters from returning values of the old object.
     */
    public WeatherConfig _setJSONObject(JSONObject jsonObject) {
        clearCache();
        rawObject = jsonObject;
        return this;
    }

    public void _setObjectObserver(ChangeObserver ob) {
        observer = ob;
    }

    /**
     * Per-instance cache of typed values, created on the first non-null put. ConcurrentHashMap
     * rejects null values, which is why putCached removes the entry instead of storing null.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    protected Object getCached(String key) {
        return cache == null ? null : cache.get(key);
    }

    protected void ensureRawObject() {
        if (rawObject == null) {
            rawObject = new JSONObject();
        }
    }

    protected void putCached(String key, Object obj) {
        if (cache == null) {
            if (obj == null) {
                return;
            }

            cache = new ConcurrentHashMap<String, Object>();
        }

        if (obj != null) {
            cache.put(key, obj);
        } else {
            cache.remove(key);
        }
    }

    protected void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public Object clone() {
        // Copies by converting rawObject with cloning, so the copy gets its own JSON object but no
        // cache, observer or changed flag. A null rawObject is rejected by convertFrom, so the
        // copy's rawObject is null too.
        return new WeatherConfig(rawObject, false, true);
    }

    public WeatherConfig cloneThis() {
        return (WeatherConfig) this.clone();
    }

    /**
     * 将混淆字段名称的JSON对象转换为对应此类对象的JSON对象。
     *
     * @param thriftJSONObj
     *            混淆字段名称的JSON对象。
     * @param useClone
     *            是否使用克隆。
     * @return 对应此类对象的JSON对象。
     */
    public JSONObject confusionToRawObject(JSONObject thriftJSONObj,
                                                boolean useClone) {
        if (thriftJSONObj == null) {
            return thriftJSONObj;
        }

        // The keys are already the same in both forms, so the only work is the optional clone.
        JSONObject oldObj = thriftJSONObj;
        return useClone ? oldObj.clone() : oldObj;
    }

    @Override
    public boolean convertFrom(Object jsonObj) {
        return convertFrom(jsonObj, false, false);
    }

    @Override
    public boolean convertFrom(Object jsonObj, boolean isThrift) {
        return convertFrom(jsonObj, isThrift, false);
    }

    @Override
    public boolean convertFrom(Object jsonObj, boolean isThrift,
                               boolean useClone) {
        // Null is rejected before changed is cleared; any other input clears changed, even if the
        // method then returns false.
        if (jsonObj == null) {
            return false;
        }

        changed = false;

        if (jsonObj instanceof JSONObject) {
            clearCache();

            JSONObject inJson = (JSONObject) jsonObj;
            rawObject = isThrift ? confusionToRawObject(inJson, useClone)
                    : (useClone ? inJson.clone() : inJson);
            return true;
        } else if (jsonObj instanceof ConvertibleMessage) {
            clearCache();
            // A ConvertibleMessage source is always read in its raw form, so isThrift is ignored
            // here. The cast assumes the source's _getAsObject returns a JSONObject.
            rawObject = (JSONObject) ((ConvertibleMessage) jsonObj)
                    ._getAsObject(false, useClone);
            return true;
        } else if (jsonObj instanceof String
                && ((String) jsonObj).startsWith("{")) {
            clearCache();

            // Only text that starts with "{" reaches this point: " {}" with a leading space or
            // "[1]" returns false. Malformed text that does start with "{" lets the parser's
            // exception escape after the cache has already been cleared.
            JSONObject inJson = JSONObject.parseObject((String) jsonObj);
            rawObject = isThrift ? confusionToRawObject(inJson, useClone)
                    : (useClone ? inJson.clone() : inJson);
            return true;
        }

        return false;
    }

    @Override
    public boolean convertFromSuper(
            ConvertibleMessage superThriftObj) {
        // With a null argument the object reconverts from its own confusion-form JSON. No clone is
        // requested, so rawObject can end up being the source's object.
        if (superThriftObj == null) {
            superThriftObj = this;
        }

        return convertFrom(superThriftObj._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage cm) {
        return convertTo(cm, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage cm,
                             boolean useClone) {
        // A null rawObject is passed on as null, which WeatherConfig.convertFrom rejects with
        // false.
        return cm == null ? false : cm.convertFrom(rawObject, false, useClone);
    }

    /**
     * 获取content的值，优先读取缓存。
     *
     * @return 类型为String的content值。
     */
    public String getContent() {

        if (rawObject == null) {
            return null;
        }

        // Example: with rawObject {"content":"sunny"}, the first call misses the cache, reads
        // "sunny" and caches it. Later calls return the cached value until a setter, _setField,
        // merge or conversion replaces it. A null result is not cached, so a missing key is reread
        // on every call.
        String ret = (String) getCached("content");

        if (ret == null) {
            ret = getContentObj(rawObject);
            putCached("content", ret);
            return ret == null ? null : ret;
        }

        return ret == null ? null : ret;
    }

    /**
     * 获取imgId的值，优先读取缓存。
     *
     * @return 类型为String的imgId值。
     */
    public String getImgId() {

        if (rawObject == null) {
            return null;
        }

        String ret = (String) getCached("imgId");

        if (ret == null) {
            ret = getImgIdObj(rawObject);
            putCached("imgId", ret);
            return ret == null ? null : ret;
        }

        return ret == null ? null : ret;
    }

    /**
     * 获取name的值，优先读取缓存。
     *
     * @return 类型为String的name值。
     */
    public String getName() {

        if (rawObject == null) {
            return null;
        }

        String ret = (String) getCached("name");

        if (ret == null) {
            ret = getNameObj(rawObject);
            putCached("name", ret);
            return ret == null ? null : ret;
        }

        return ret == null ? null : ret;
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Overwrites matching keys and keeps the others: {"name":"a","imgId":"x"} merged with
     * {"name":"b"} gives {"name":"b","imgId":"x"}. Values are copied as stored, with no type
     * conversion, and the whole cache is cleared.
     */
    public boolean merge(JSONObject jsonObj, boolean isThrift) {
        if (jsonObj == null) {
            return false;
        }

        // Set before the copy starts, so it stays true even when a JSONException makes the method
        // return false.
        changed = true;

        try {
            clearCache();

            jsonObj = isThrift ? confusionToRawObject(jsonObj, false)
                    : jsonObj;
            ensureRawObject();

            for (String key : jsonObj.keySet()) {
                rawObject.put(key, jsonObj.get(key));
            }

            if (observer != null) {
                observer.onChanged(null);
            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean merge(ConvertibleMessage cm) {
        // Reads the source's raw form without cloning and then merges those values.
        return cm == null ? false : merge(
                (JSONObject) cm._getAsObject(false), false);
    }

    /**
     * 设置content的值。
     *
     * @param content
     *            类型为String的参数。
     */
    public void setContent(String content) {
        // The cache gets the new value before the JSON write, so the getter returns it at once. A
        // null value removes both the cache entry and the JSON key.
        changed = true;
        ensureRawObject();
        putCached("content", content);
        setContent(content, rawObject);

        if (observer != null) {
            observer.onChanged("content");
        }
    }

    /**
     * 设置imgId的值。
     *
     * @param imgId
     *            类型为String的参数。
     */
    public void setImgId(String imgId) {
        changed = true;
        ensureRawObject();
        putCached("imgId", imgId);
        setImgId(imgId, rawObject);

        if (observer != null) {
            observer.onChanged("imgId");
        }
    }

    /**
     * 设置name的值。
     *
     * @param name
     *            类型为String的参数。
     */
    public void setName(String name) {
        changed = true;
        ensureRawObject();
        putCached("name", name);
        setName(name, rawObject);

        if (observer != null) {
            observer.onChanged("name");
        }
    }

    /**
     * 将此类对象的JSON对象转换为混淆字段名称的JSON对象。
     *
     * @param insideObj
     *            此类对象的JSON对象。
     * @param useClone
     *            是否返回insideObj的克隆对象。
     * @return 混淆字段名称的JSON对象。
     */
    public JSONObject toConfusionObject(JSONObject insideObj, boolean useClone) {
        // Field names are the same in both forms, so the only difference from returning insideObj
        // is the optional clone.
        return insideObj == null ? insideObj : (useClone ? insideObj
                .clone() : insideObj);
    }

    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // A null backing object gives "{}". DisableCircularReferenceDetect makes fastjson write
        // repeated references out in full instead of as "$ref" markers.
        return rawObject == null ? "{}" : JSON
                .toJSONString(rawObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
