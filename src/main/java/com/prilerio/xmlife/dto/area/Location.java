/*
 * Wraps one JSON object that holds a latitude/longitude pair, and reads and writes the "lat" and
 * "lng" keys directly in it. Instances get their data from a JSONObject, another
 * ConvertibleMessage or a JSON string through convertFrom, which either shares the source object
 * or clones it. The typed getters convert on demand and remember the result in a per-instance
 * cache. The setters write through to the JSON, update that cache, set the changed flag and notify
 * an optional observer. Static name and type tables are filled lazily under a class lock, and
 * because the confused and raw names are identical, converting between the two forms is at most a
 * clone.
 */
package com.prilerio.xmlife.dto.area;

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

public class Location implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * 纬度 location latitude
     */
    public final static String FIELD_LAT = "lat";
    
    /**
     * Equals FIELD_LAT, so the confusion table maps "lat" to itself and no key is ever renamed.
     */
    public final static String FIELD_LAT_CONFUSION = "lat";    

    /**
     * 经度 location longitude
     */
    public final static String FIELD_LNG = "lng";
    
    public final static String FIELD_LNG_CONFUSION = "lng";    

    /**
     * 范性信息
     */
    private static HashMap<String, Class<?>[]> genericTypes = null;

    /**
     * 字段类型
     */
    private static HashMap<String, Class<?>> fieldTypes = null;    
    
    /**
     * 混淆字段名表
     */
    private static HashMap<String, String> confusionNames = null; 

        /**
     * 原始字段名表
     */
    private static HashMap<String, String> rawNames = null;      
    
    /**
     * 原信息
     */
    protected JSONObject json = null;
    
    /**
     * 是否改变过信息
     */
    protected boolean changed = false;
    
    /**
     * 对象观察接口
     */
    protected ChangeObserver observer = null;
    
    /**
     * Json域的值类型缓存,提供高速存取
     */
    private ConcurrentHashMap<String, Object> cache = null;    

    /**
     * Leaves json null: getters then return 0, and the first setter or _getAsObject call creates
     * an empty JSONObject.
     */
    public Location() {
    }

    /**
     * @param json
     * @param confusion
     */
    public Location(final JSONObject json, boolean confusion) {
        // copy defaults to false, so this instance shares the caller's JSONObject and its setters
        // change that same object.
        this(json, confusion, false);
    }

    /**
     * @param json
     * @param confusion
     * @param copy
     */
    public Location(final JSONObject json, boolean confusion, boolean copy) {
        this();
        // A null source makes convertFrom return false and leaves json null; the constructor
        // ignores that result, whereas createFrom turns it into a null return.
        convertFrom(json, confusion, copy);
    }

    /**
     * @param cm
     */
    public Location(ConvertibleMessage cm) {
        this(cm, false, false);
    }

    /**
     * @param cm
     * @param confusion
     */
    public Location(ConvertibleMessage cm, boolean confusion) {
        this(cm, confusion, false);
    }

    /**
     * @param cm
     * @param confusion
     * @param copy
     */
    public Location(ConvertibleMessage cm, boolean confusion, boolean copy) {
        this();
        convertFrom(cm, confusion, copy);
    }

    /**
     * 得到范性的类型 param fieldName 字段名 return 如果null则证明没有范性信息或弱范性
     */
    public static Class<?>[] _getGenricFieldTypeStatic(final String fieldName) {
        // A null name returns null without touching the static tables.
        if (fieldName != null) {
            ensureInitialized();
            // ensureInitialized never adds an entry to genericTypes, so this returns null for
            // every name, including lat and lng.
            return genericTypes.get(fieldName);
        }
        return null;
    }
    
    private static void ensureInitialized() {
        // Every call takes the class lock, so a reader waits while another thread is filling the
        // four maps rather than seeing them half built.
        synchronized (Location.class) {
            if (fieldTypes == null) {
                genericTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();

                //add LAT
                confusionNames.put(FIELD_LAT, FIELD_LAT_CONFUSION);
                rawNames.put(FIELD_LAT, FIELD_LAT);
                // Double.TYPE is the primitive double class, which matches the double getters and
                // setters.
                fieldTypes.put(FIELD_LAT, Double.TYPE);
                
                //add LNG
                confusionNames.put(FIELD_LNG, FIELD_LNG_CONFUSION);
                rawNames.put(FIELD_LNG, FIELD_LNG);
                fieldTypes.put(FIELD_LNG, Double.TYPE);
            }
        }            
    }

    public static Location createFrom(final JSONObject jsonObject, boolean confuseField) {
        return createFrom(jsonObject, confuseField, false);
    }

    public static Location createFrom(final JSONObject jsonObject, boolean confuseField, boolean copied) {
        // Casting to Object selects the general overload below instead of calling this method
        // again.
        return createFrom((Object) jsonObject, confuseField, copied);
    }

    public static Location createFrom(final ConvertibleMessage convertible) {
        return createFrom((Object) convertible, false, false);
    }

    public static Location createFrom(final ConvertibleMessage convertible, boolean sourceConfused) {
        return createFrom((Object) convertible, sourceConfused, false);
    }

    public static Location createFrom(final ConvertibleMessage convertible, boolean sourceConfused, boolean copied) {
        return createFrom((Object) convertible, sourceConfused, copied);
    }

    public static Location createFrom(final Object jsonObject, boolean confused, boolean copied) {
        Location obj = new Location();
        // Gives null for a null source, a source of an unsupported type, or a string that does not
        // start with "{".
        return obj.convertFrom(jsonObject, confused, copied) ? obj : null;
    }

    public static Location createFrom(final String jsonString) {
        return createFrom((Object) jsonString, false, false);
    }

    public static Location createFrom(final String jsonString, boolean confused) {
        return createFrom((Object) jsonString, confused, false);
    }
    
    public static Location createFrom(final String jsonString, boolean confused, boolean copied) {
        return createFrom((Object) jsonString, confused, copied);
    }

    /**
     * Location latitude
     */
    public static double getLat(final JSONObject jsonObject) {
        Double ret = getLatObj(jsonObject);
        // A missing or unconvertible lat gives 0 here, which cannot be told apart from a stored 0;
        // getLatObj keeps the null.
        return ret != null ? ret.doubleValue() : 0;
    }

    public static Double getLatObj(final JSONObject jsonObject) {
        try {
            // Any exception from the conversion is printed and turned into null, so the caller
            // sees the same result as for a missing key.
            return (Double) JsonConverter.jsonObjectToObject(
                    jsonObject == null ? null : jsonObject.get(FIELD_LAT), Double.class, null, 0, false);
        } catch (Exception xe) {
            xe.printStackTrace();
            return null;
        }
    }  

    /**
     * Location longitude
     */
    public static double getLng(final JSONObject jsonObject) {
        Double ret = getLngObj(jsonObject);
        return ret != null ? ret.doubleValue() : 0;
    }

    public static Double getLngObj(final JSONObject jsonObject) {
        try {
            return (Double) JsonConverter.jsonObjectToObject(
                    jsonObject == null ? null : jsonObject.get(FIELD_LNG), Double.class, null, 0, false);
        } catch (Exception xe) {
            xe.printStackTrace();
            return null;
        }
    }  

    /**
     * Location latitude
     */
    public static double latFrom(final RpcJsonSource source) {
        // A null source gives 0, as does a source whose RPC object is null.
        Double ret = source == null ? null : getLatObj(source._getRpcJSONObject());
        return ret != null ? ret.doubleValue() : 0;
    } 

    /**
     * Location longitude
     */
    public static double lngFrom(final RpcJsonSource source) {
        Double ret = source == null ? null : getLngObj(source._getRpcJSONObject());
        return ret != null ? ret.doubleValue() : 0;
    } 

    /**
     * Location latitude
     */
    public static void setLat(double latValue, final JSONObject jsonObject) {
        // A null target is silently ignored, and the double is boxed when it is stored.
        if (jsonObject != null) {
            try {
                jsonObject.put(FIELD_LAT, latValue);
            } catch (Exception xe) {
                xe.printStackTrace();
            }
        }
    }

    /**
     * Location longitude
     */
    public static void setLng(double lngValue, final JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put(FIELD_LNG, lngValue);
            } catch (Exception xe) {
                xe.printStackTrace();
            }
        }
    }

    /**
     * 得到所有字段名(混淆名称) ;注意,该方法不会触发copy,result must be readonly
     *
     * @return Set 返回字段名字合集
     */
    @Override
    public Set<String> _getAllFields() {
        ensureInitialized();
        // This is the key set of a static map shared by every instance, so callers must not modify
        // it.
        return confusionNames.keySet();
    }

    /**
     * Get value as JSONObject,注意,该方法不会触发copy,故不要修改result,返回的是接口源json,未混淆,
     */
    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    /**
     * Get value as JSONObject, optionally as a copy
     */
    @Override
    public JSONObject _getAsJsonObject(boolean copied) {
        // Passes confusion false, so the result is the raw json, or a clone of it when copied is
        // true.
        return (JSONObject) _getAsObject(false, copied);
    }

    /**
     * 取得默认值 注意,该方法不会触发copy,故不要修改result
     */
    @Override
    public Number _getAsNumber() {
        // _getDefalutField always returns null here, so this method returns null.
        final String dafultField = _getDefalutField();
        if (dafultField == null) {
            return null;
        }
        try {
            return (Number) JsonConverter.jsonObjectToObject(_getField(dafultField), Number.class, null, 0, false);
        } catch (Exception xe) {
            xe.printStackTrace();
            return null;
        }
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    @Override
    public Object _getAsObject(boolean confusion, boolean copied) {
        Object result = null;
        // Even a read stores a new empty JSONObject when json is null, and in this branch the
        // confusion flag has no effect.
        if (json == null) {
            ensureJson();
            result = copied ? json.clone() : json;
        } else {
            // toConfusionObject only clones when asked to, so both branches give the same keys and
            // values.
            result = confusion ? toConfusionObject(json, copied) : (copied ? json.clone() : json);
        }
        return result;
    }

    /**
     * 取默认值 注意,该方法不会触发copy,故不要修改result
     */
    @Override
    public String _getAsString() {
        final String dafultField = _getDefalutField();
        if (dafultField == null) {
            return null;
        }
        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(dafultField), String.class, null, 0, false);
        } catch (Exception xe) {
            xe.printStackTrace();
            return null;
        }
    }

    public String _getConfusionName(String rawName) {
        ensureInitialized();
        String ret = confusionNames.get(rawName);
        // Names other than "lat" and "lng" give null.
        return ret == null ? null : ret;
    }

    /**
     * 结果是混过淆名称,如果没有默认字段,则返回null
     */
    @Override
    public String _getDefalutField() {
        // No field is the default, so _getAsNumber and _getAsString both return null.
        return null;
    }

    /**
     * 取某字段值 注意,该方法不会触发copy,故不要修改result
     */
    @Override
    public Object _getField(String name) {
        // Reads the stored value as it is, without type conversion and without using the cache.
        return json == null ? null : json.get(name);
    }

    /**
     * 取接口(混淆名称)类型
     */
    @Override
    public Class<?> _getFieldType(String name) {
        if (name != null) {
            ensureInitialized();
            // Only "lat" and "lng" have types; any other name gives null.
            return fieldTypes.get(name);
        }
        return null;
    }

    /**
     * 取接口(混淆名称)的泛型
     */
    @Override
    public Class<?>[] _getGenricFieldType(String name) {
        return _getGenricFieldTypeStatic(name);
    }

    /**
     * 得到源信息对象(未Confusion的),注意,该方法不会触发copy,故不要修改result
     */
    public JSONObject _getRawJSONObject() {
        return json;
    }

    public String _getRawName(String fieldName) {
        ensureInitialized();
        String ret = rawNames.get(fieldName);
        return ret == null ? null : ret;
    }

    /**
     * 得到RPC通信用的JSONObject,注意,该方法不会触发copy,故不要修改result
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        // Returns the same reference as _getRawJSONObject, which is null until data has been set.
        return json;
    }

    /**
     * 指定某字段值(写入值时的类型必须和_getFieldType调用返回的类型匹配)
     */
    @Override
    public boolean _setField(String name, Object value) {
        // changed is set before the write is tried, so it stays true even when the put fails.
        changed = true;
        ensureJson();
        // Drops the cached typed value, so the next getLat or getLng converts the new JSON value
        // instead of returning the old one.
        putCached(name, null);
        try {
            // The value is converted by JsonConverter using its runtime class; a null value is
            // stored as an explicit null.
            json.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException ex) {
            ex.printStackTrace();
            // On failure the observer is not notified.
            return false;
        }
        if (observer != null) {
            observer.onChanged(name);
        }
        return true;
    }

    /**
     * 指定JSONObject,该方法不会触发copy
     */
    public Location _setJSONObject(JSONObject jsonObject) {
        // Clearing the cache stops values from the previous object being returned; changed is left
        // as it is and the observer is not notified.
        clearCache();
        this.json = jsonObject;
        return this;
    }

    /**
     * 指定观察对象
     */
    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    protected Object getCached(String f) {
        return cache == null ? null : cache.get(f);
    }
    
    protected void ensureJson(){
        if(json == null){
            json = new JSONObject();
        }
    }

    /**
     * ConcurrentHashMap rejects null values, so a null means the key is removed, and the map is
     * only created when there is a non-null value to store.
     */
    protected void putCached(String f, Object value) {
        if (cache == null) {
            if (value == null) {
                return;
            }
            cache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null) {
            this.cache.put(f, value);
        } else {
            this.cache.remove(f);
        }
    }    

    protected void clearCache() {
        if(cache != null) {
           this.cache.clear(); 
        }
    }   

    @Override
    public Object clone() {
        // The new instance has its own JSONObject from json.clone() but no observer, cache or
        // changed flag; when json is null, convertFrom fails and the clone's json stays null.
        return new Location(this.json, false, true);
    }

    public Location cloneThis() {
        return (Location) this.clone();
    }

    /**
     * No keys are renamed because the raw and confused names are the same; copied only decides
     * whether a clone is returned.
     */
    public JSONObject confusionToRawObject(JSONObject jsonObject, final boolean copied) {
        if (jsonObject != null) {
            return copied ? jsonObject.clone() : jsonObject;
        }
        return jsonObject;
    }    

    /**
     * 转换,该方法不会触发深copy
     */
    @Override
    public boolean convertFrom(final Object source) {
        return convertFrom(source, false, false);
    }

    @Override
    public boolean convertFrom(final Object source, boolean sourceConfused) {
        return convertFrom(source, sourceConfused, false);    
    }

    @Override
    public boolean convertFrom(final Object source, boolean sourceConfused, boolean copied) {
        // A null source returns false and leaves all state untouched.
        if (source == null) {
            return false;
        }
        // changed is reset before the type checks, so even a source of an unsupported type clears
        // it.
        changed = false;
        if (source instanceof JSONObject) {
            clearCache();
            JSONObject jsonObject = (JSONObject)source;
            this.json = sourceConfused ? confusionToRawObject(jsonObject, copied) : (copied ? jsonObject.clone() : jsonObject);
            return true;
        }

        if (source instanceof ConvertibleMessage) {
            clearCache();
            // sourceConfused is ignored here, and the other message's raw object is requested with
            // confusion false, so the two share it unless copied is true.
            this.json = (JSONObject) ((ConvertibleMessage) source)._getAsObject(false, copied);
            return true;
        }

        if (source instanceof String) {
            // The string must begin exactly with "{", so leading whitespace or a JSON array is
            // rejected; parse errors are not caught here and reach the caller.
            if (((String) source).startsWith("{")) {
                clearCache();
                JSONObject jsonObject = JSONObject.parseObject((String) source);
                this.json = sourceConfused ? confusionToRawObject(jsonObject, copied) : (copied ? jsonObject.clone() : jsonObject);
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean convertFromSuper(final ConvertibleMessage source) {
        // With a null source this reconverts from itself: _getAsObject(true) returns its own json,
        // which is assigned back, so in effect only the cache is cleared and changed is reset.
        ConvertibleMessage cm = (source == null ? this : source);
        return convertFrom(cm._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(final ConvertibleMessage target) {
        return convertTo(target,false);
    }

    @Override
    public boolean convertTo(final ConvertibleMessage target, boolean copied) {
        // The target shares this json unless copied is true; a null target gives false.
        return target == null ? false : target.convertFrom(json, false, copied);
    }    

    /**
     * Location latitude
     */
    public double getLat() {
        if (json != null) {
            // The cache is checked first. Example: with {"lat":31.2}, the first call converts and
            // stores 31.2, and later calls return it directly. A missing lat gives null, which is
            // not cached, so every call converts again.
            Double ret = (Double) getCached(FIELD_LAT);
            if (ret != null) {
                return ret.doubleValue();
            } else {
                ret = getLatObj(json);
                putCached(FIELD_LAT, ret);
                return ret != null ? ret.doubleValue() : 0;
            }
        }
        return 0;
    }

    /**
     * Location longitude
     */
    public double getLng() {
        if (json != null) {
            Double ret = (Double) getCached(FIELD_LNG);
            if (ret != null) {
                return ret.doubleValue();
            } else {
                ret = getLngObj(json);
                putCached(FIELD_LNG, ret);
                return ret != null ? ret.doubleValue() : 0;
            }
        }
        return 0;
    }    

    /**
     * 判断是否改变过信息
     *
     * @return
     */
    public boolean hasChanged() {
        return changed;
    }

    /**
     * Only top-level keys are overwritten; keys that are only in json are kept, and a null
     * argument returns false without changing anything.
     */
    public boolean merge(JSONObject other, boolean sourceConfused) {
        if (other == null) {
            return false;
        }
        changed = true;
        try {
            clearCache();
            // With copied false, confusionToRawObject returns other itself, so the merged values
            // are the same references as in other.
            JSONObject jsonObject = sourceConfused ? confusionToRawObject(other, false) : other;
            ensureJson();
            for (String key : jsonObject.keySet()) {
                json.put(key, jsonObject.get(key));
            }
            if (observer != null) {
                // A null name tells the observer that any number of fields may have changed.
                observer.onChanged(null);
            }
            return true;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean merge(ConvertibleMessage compatibleMessage) {
        if (compatibleMessage == null) {
            return false;
        }
        // Merges the other message's raw object, so sourceConfused is false.
        return merge((JSONObject) compatibleMessage._getAsObject(false), false);
    }

    /**
     * Location latitude
     */
    public void setLat(double latValue) {
        changed = true;
        ensureJson();
        // The boxed value goes into the cache before the JSON is written, so the next getLat
        // returns it without converting again.
        putCached(FIELD_LAT, latValue);
        setLat(latValue, json);
        if (observer != null) {
            observer.onChanged(FIELD_LAT);
        }
    }

    /**
     * Location longitude
     */
    public void setLng(double lngValue) {
        changed = true;
        ensureJson();
        // Does the same for longitude, in the same order as setLat.
        putCached(FIELD_LNG, lngValue);
        setLng(lngValue, json);
        if (observer != null) {
            observer.onChanged(FIELD_LNG);
        }
    }    

    /**
     * Returns the object unchanged, or a clone when copied is true, because confused names equal
     * raw names.
     */
    public JSONObject toConfusionObject(JSONObject jsonObject, final boolean copied) {
        if (jsonObject != null) {
            return copied ? jsonObject.clone() : jsonObject;
        }
        return jsonObject;
    }      

    /**
     * Same as toString
     */
    public String toJSONString() {
        return toString();
    }

    /**
     * 转化成混过淆字字符串,注意:该toString与JSONObject.toString()会不一样
     */
    @Override
    public String toString() {
        // A null json prints "{}" without creating one; DisableCircularReferenceDetect writes
        // repeated references out in full instead of fastjson "$ref" markers.
        return json == null ? "{}" : JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
    }

}
