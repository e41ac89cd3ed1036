/*
 * Exposes five typed fields (id, name, shopAreaName, areaId and created) over a fastjson
 * JSONObject, which stays the only real store of data. Static helpers read or write one field of
 * any JSONObject, converting through JsonConverter and falling back to 0 or null. Instance getters
 * call those helpers on rawJsonObject and keep the results in a per-instance cache. Instance
 * setters update the cache and the JSON, set the changed flag and notify an optional
 * ChangeObserver. convertFrom, merge and _setJSONObject replace or update the backing object and
 * clear the cache first, so typed values from the old contents are not returned.
 */
package com.prilerio.xmlife.dto.area;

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

public class DeliveryZone implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
    protected JSONObject rawJsonObject; // 当前对象的jsonObject对象
    protected boolean changed; //状态是否改变

    /**
     * 字段
     */
    public static final String FIELD_ID = "id";
    /**
     * Each _CONFUSION name has the same text as its plain name, so the confusionNames and rawNames
     * maps built from these pairs map every field name to itself.
     */
    public static final String FIELD_ID_CONFUSION = "id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NAME_CONFUSION = "name";
    public static final String FIELD_SHOPAREANAME = "shopAreaName";
    public static final String FIELD_SHOPAREANAME_CONFUSION = "shopAreaName";
    public static final String FIELD_AREAID = "areaId";
    public static final String FIELD_AREAID_CONFUSION = "areaId";
    public static final String FIELD_CREATED = "created";
    public static final String FIELD_CREATED_CONFUSION = "created";

    /**
     * Holds typed values per field name for this instance only. ConcurrentHashMap rejects null
     * values, which is why setCachedValue removes an entry instead of storing null.
     */
    private ConcurrentHashMap<String, Object> cache = null;
    /**
     * These four static maps are shared by all instances and stay null until initStaticMaps first
     * runs. genericFieldTypes is created there but never filled.
     */
    private static HashMap<String,Class<?>[]> genericFieldTypes = null;
    private static HashMap<String,Class<?>> fieldTypes = null;
    private static HashMap<String,String> confusionNames = null;
    private static HashMap<String,String> rawNames = null;


    /**
     * Returns null in three cases: the object is null, the key is absent, or the conversion
     * throws. In the last case the stack trace is printed and nothing is rethrown.
     */
    public static Integer getIdObj(JSONObject jsonObject)
    {
        Integer idObj = null;
        try
        {
            Object idObj_ =  jsonObject == null ? null : jsonObject.get(FIELD_ID);
            idObj = (Integer) JsonConverter.jsonObjectToObject(idObj_, Integer.class, null, 0, false);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return idObj;
    }
    /**
     * Maps a null result to 0, so an absent id and a stored 0 both read as 0. For example, {} and
     * {"id":0} both give 0, while {"id":7} gives 7.
     */
    public static int getId(JSONObject jsonObject)
    {

        Integer idObj = getIdObj(jsonObject);
        return idObj != null ? idObj.intValue() : 0;
    }
    /**
     * A null source, or a source whose JSON lacks the field, yields 0 rather than throwing.
     */
    public static int idFrom(RpcJsonSource jsonSource)
    {
        Integer idObj = null;
        if (jsonSource != null)
        {
            idObj = getIdObj(jsonSource._getRpcJSONObject());
        }
        return idObj != null ? idObj.intValue() : 0;
    }
    /**
     * Always stores a boxed Integer, so there is no null case here. A null jsonObject makes the
     * call do nothing.
     */
    public static void setId(int id, JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            try
            {
                jsonObject.put(FIELD_ID, Integer.valueOf(id));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();;
            }
        }
    }
    /**
     * Follows the same null rules as getIdObj but converts to String. A missing key or null object
     * gives null.
     */
    public static String getNameObj(JSONObject jsonObject)
    {
        String nameObj = null;
        try
        {
            Object nameObj_ =  jsonObject == null ? null : jsonObject.get(FIELD_NAME);
            nameObj = (String) JsonConverter.jsonObjectToObject(nameObj_, String.class, null, 0, false);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return nameObj;
    }
    public static String getName(JSONObject jsonObject)
    {

        String nameObj = getNameObj(jsonObject);
        return nameObj == null ? null : nameObj;
    }
    public static String nameFrom(RpcJsonSource jsonSource)
    {
        String nameObj = null;
        if (jsonSource != null)
        {
            nameObj = getNameObj(jsonSource._getRpcJSONObject());
        }
        return nameObj == null ? null : nameObj;
    }
    /**
     * A null name removes the key instead of storing a JSON null, so the field vanishes from
     * serialized output. Reading it back afterwards still gives null.
     */
    public static void setName(String name, JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            try
            {
                if (name == null)
                {
                    jsonObject.remove(FIELD_NAME);
                }
                else
                {
                    jsonObject.put(FIELD_NAME, name);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                ;
            }
        }
    }
    public static String getShopAreaNameObj(JSONObject jsonObject)
    {
        String shopAreaNameObj = null;
        try
        {
            Object shopAreaNameObj_ =  jsonObject == null ? null : jsonObject.get(FIELD_SHOPAREANAME);
            shopAreaNameObj = (String) JsonConverter.jsonObjectToObject(shopAreaNameObj_, String.class, null, 0, false);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return shopAreaNameObj;
    }
    public static String getShopAreaName(JSONObject jsonObject)
    {

        String shopAreaNameObj = getShopAreaNameObj(jsonObject);
        return shopAreaNameObj == null ? null : shopAreaNameObj;
    }
    public static String shopAreaNameFrom(RpcJsonSource jsonSource)
    {
        String shopAreaNameObj = null;
        if (jsonSource != null)
        {
            shopAreaNameObj = getShopAreaNameObj(jsonSource._getRpcJSONObject());
        }
        return shopAreaNameObj == null ? null : shopAreaNameObj;
    }
    /**
     * Same rule as setName: null deletes the shopAreaName key, and any other value replaces it.
     */
    public static void setShopAreaName(String shopAreaName, JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            try
            {
                if (shopAreaName == null)
                {
                    jsonObject.remove(FIELD_SHOPAREANAME);
                }
                else
                {
                    jsonObject.put(FIELD_SHOPAREANAME, shopAreaName);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                ;
            }
        }
    }
    /**
     * The areaId read follows the same conversion and fallback path as getIdObj.
     */
    public static Integer getAreaIdObj(JSONObject jsonObject)
    {
        Integer areaIdObj = null;
        try
        {
            Object areaIdObj_ =  jsonObject == null ? null : jsonObject.get(FIELD_AREAID);
            areaIdObj = (Integer) JsonConverter.jsonObjectToObject(areaIdObj_, Integer.class, null, 0, false);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return areaIdObj;
    }
    /**
     * An absent areaId reads as 0, the same as a stored 0.
     */
    public static int getAreaId(JSONObject jsonObject)
    {

        Integer areaIdObj = getAreaIdObj(jsonObject);
        return areaIdObj != null ? areaIdObj.intValue() : 0;
    }
    public static int areaIdFrom(RpcJsonSource jsonSource)
    {
        Integer areaIdObj = null;
        if (jsonSource != null)
        {
            areaIdObj = getAreaIdObj(jsonSource._getRpcJSONObject());
        }
        return areaIdObj != null ? areaIdObj.intValue() : 0;
    }
    public static void setAreaId(int areaId, JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            try
            {
                jsonObject.put(FIELD_AREAID, Integer.valueOf(areaId));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();;
            }
        }
    }
    /**
     * created is read through Long conversion. As with the other readers, a failed conversion
     * prints its trace and returns null.
     */
    public static Long getCreatedObj(JSONObject jsonObject)
    {
        Long createdObj = null;
        try
        {
            Object createdObj_ =  jsonObject == null ? null : jsonObject.get(FIELD_CREATED);
            createdObj = (Long) JsonConverter.jsonObjectToObject(createdObj_, Long.class, null, 0, false);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return createdObj;
    }
    /**
     * Gives 0 when created is missing. For example, {"created":1500} gives 1500 and {} gives 0.
     */
    public static long getCreated(JSONObject jsonObject)
    {

        Long createdObj = getCreatedObj(jsonObject);
        return createdObj != null ? createdObj.longValue() : 0;
    }
    public static long createdFrom(RpcJsonSource jsonSource)
    {
        Long createdObj = null;
        if (jsonSource != null)
        {
            createdObj = getCreatedObj(jsonSource._getRpcJSONObject());
        }
        return createdObj != null ? createdObj.longValue() : 0;
    }
    public static void setCreated(long created, JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            try
            {
                jsonObject.put(FIELD_CREATED, Long.valueOf(created));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();;
            }
        }
    }

    /**
     * With no backing object this returns 0 without touching the cache. Otherwise a cached Integer
     * wins. On a miss the value is read from JSON and cached, but a null result is not stored, so
     * a missing id is read from JSON again on each call.
     */
    public int getId()
    {
        if (rawJsonObject == null)
        {
            return 0;
        }
        // The cast holds because only the typed setters and getters put values in the cache under
        // FIELD_ID, while _setField clears the entry instead of storing its raw value.
        Integer value = (Integer) getCachedValue(FIELD_ID);
        if (value != null)
        {
            return value.intValue();
        }
        Integer rValue = getIdObj(rawJsonObject);
        setCachedValue(FIELD_ID, rValue);
        return rValue != null ? rValue.intValue() : 0;
    }
    /**
     * The same lookup order as getId: null backing object, then cache, then JSON. A missing name
     * is never cached and is re-read each time.
     */
    public String getName()
    {
        if (rawJsonObject == null)
        {
            return null;
        }
        String value = (String) getCachedValue(FIELD_NAME);
        if (value != null)
        {
            return value;
        }
        String rValue = getNameObj(rawJsonObject);
        setCachedValue(FIELD_NAME, rValue);
        return rValue == null ? null : rValue;
    }
    /**
     * shopAreaName uses the same cache-then-JSON path as getName.
     */
    public String getShopAreaName()
    {
        if (rawJsonObject == null)
        {
            return null;
        }
        String value = (String) getCachedValue(FIELD_SHOPAREANAME);
        if (value != null)
        {
            return value;
        }
        String rValue = getShopAreaNameObj(rawJsonObject);
        setCachedValue(FIELD_SHOPAREANAME, rValue);
        return rValue == null ? null : rValue;
    }
    /**
     * areaId uses the same path as getId and defaults to 0.
     */
    public int getAreaId()
    {
        if (rawJsonObject == null)
        {
            return 0;
        }
        Integer value = (Integer) getCachedValue(FIELD_AREAID);
        if (value != null)
        {
            return value.intValue();
        }
        Integer rValue = getAreaIdObj(rawJsonObject);
        setCachedValue(FIELD_AREAID, rValue);
        return rValue != null ? rValue.intValue() : 0;
    }
    /**
     * created uses the cache-then-JSON path with a Long cast and defaults to 0L.
     */
    public long getCreated()
    {
        if (rawJsonObject == null)
        {
            return 0L;
        }
        Long value = (Long) getCachedValue(FIELD_CREATED);
        if (value != null)
        {
            return value.longValue();
        }
        Long rValue = getCreatedObj(rawJsonObject);
        setCachedValue(FIELD_CREATED, rValue);
        return rValue != null ? rValue.longValue() : 0L;
    }

    /**
     * Sets the changed flag before writing. ensureJsonObject must run before the static setter,
     * because that setter silently does nothing on a null object. The observer is told only after
     * both the cache and the JSON hold the new value.
     */
    public void setId(int id)
    {
        changed = true;
        ensureJsonObject();
        setCachedValue(FIELD_ID, id); //直接缓存基本类型的值，避免读取时再转换
        setId(id, rawJsonObject);
        if (observer != null)
        {
            observer.onChanged(FIELD_ID);
        }
    }
    /**
     * A null name clears both the cache entry and the JSON key, so the next getName reads null
     * from JSON.
     */
    public void setName(String name)
    {
        changed = true;
        ensureJsonObject();
        setCachedValue(FIELD_NAME, name);
        setName(name, rawJsonObject);
        if (observer != null)
        {
            observer.onChanged(FIELD_NAME);
        }
    }
    /**
     * This follows the same order as setName: flag, backing object, cache, JSON, then notify.
     */
    public void setShopAreaName(String shopAreaName)
    {
        changed = true;
        ensureJsonObject();
        setCachedValue(FIELD_SHOPAREANAME, shopAreaName);
        setShopAreaName(shopAreaName, rawJsonObject);
        if (observer != null)
        {
            observer.onChanged(FIELD_SHOPAREANAME);
        }
    }
    /**
     * This follows the same order as setId.
     */
    public void setAreaId(int areaId)
    {
        changed = true;
        ensureJsonObject();
        setCachedValue(FIELD_AREAID, areaId); //直接缓存基本类型的值，避免读取时再转换
        setAreaId(areaId, rawJsonObject);
        if (observer != null)
        {
            observer.onChanged(FIELD_AREAID);
        }
    }
    /**
     * This follows the same order as setId, with a Long value.
     */
    public void setCreated(long created)
    {
        changed = true;
        ensureJsonObject();
        setCachedValue(FIELD_CREATED, created); //直接缓存基本类型的值，避免读取时再转换
        setCreated(created, rawJsonObject);
        if (observer != null)
        {
            observer.onChanged(FIELD_CREATED);
        }
    }

    /**
     * RpcJsonSource接口的方法,得到当前对应JSON对象
     */
    @Override
    public JSONObject _getRpcJSONObject()
    {
        // 此处不能为rawJsonObject.clone()的对象，否则合并时，将影响不上父对象。
        return rawJsonObject;
    }
    /***
     * RpcJsonSource接口的方法，得到对象与Json串的转化后的对象
     */
    @Override
    public Object _getAsObject()
    {
        return _getAsObject(false, false);
    }
    @Override
    public Object _getAsObject(boolean isConfusion)
    {
        return _getAsObject(isConfusion, false);
    }
    /***
     * RpcJsonSource接口的方法，得到对象与Json串的转化后的对象
     */
    @Override
    public Object _getAsObject(boolean isConfusion, boolean clone)
    {
        // When there is no backing object yet, this creates an empty one as a side effect and
        // ignores isConfusion. Later calls therefore see a non-null rawJsonObject. Without clone,
        // callers get the live object, and their edits change this instance without clearing its
        // cache.
        Object jsonObject = null;
        if (rawJsonObject == null)
        {
            ensureJsonObject();
            jsonObject = clone ? rawJsonObject.clone() : rawJsonObject;
        }
        else if (isConfusion)
        {
            // toConfusionObject only clones or passes the object through, because every field's
            // paired name matches its plain name.
            jsonObject = toConfusionObject(rawJsonObject, clone);
        }
        else
        {
            jsonObject = clone ? rawJsonObject.clone() : rawJsonObject;
        }
        return jsonObject;
    }
    /***
     * RpcJsonSource接口的方法，得到对象与Json串的转化后的JSONObject
     */
    @Override
    public JSONObject _getAsJsonObject()
    {
        return _getAsJsonObject(false);
    }
    @Override
    public JSONObject _getAsJsonObject(boolean isConfusion)
    {
        return (JSONObject) _getAsObject(false, isConfusion);
    }

    @Override
    public String _getAsString()
    {
        // _getDefalutField always returns null here, so this method always returns null.
        String defalutField = _getDefalutField();
        if (defalutField == null)
        {
            return null;
        }
        else
        {
            try
            {
                return (String) JsonConverter.jsonObjectToObject(_getField(defalutField), String.class, null, 0, false);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return null;
    }
    @Override
    public Number _getAsNumber()
    {
        // Because _getDefalutField returns null, this always returns null as well.
        String defalutField = _getDefalutField();
        if (defalutField == null)
        {
            return null;
        }
        else
        {
            try
            {
                return (Number) JsonConverter.jsonObjectToObject(_getField(defalutField), Number.class, null, 0, false);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return null;
    }
    /***
     * RpcJsonSource接口的方法,得到当前对象的默认字段
     */
    @Override
    public String _getDefalutField()
    {
        return null;
    }
    /***
     * RpcJsonSource接口的方法,得到当前对象的某个字段的值
     */
    @Override
    public Object _getField(String fieldName)
    {
        // Returns the stored JSON value with no type conversion, so a nested value comes back as
        // whatever fastjson holds.
        if (rawJsonObject == null)
        {
            return null;
        }
        return rawJsonObject.get(fieldName);
    }
    /***
     * RpcJsonSource接口的方法,得到当前对象的某个字段的类型（非数组元素成员类型，是数组本身的类型）
     */
    @Override
    public Class<?> _getFieldType(String fieldName)
    {
        // Reports primitive classes (int.class, long.class) for the numeric fields. An unknown
        // name gives null.
        if (fieldName == null)
        {
            return null;
        }
        initStaticMaps();
        return fieldTypes.get(fieldName);
    }
    /**
     * genericFieldTypes is never filled, so this returns null for every field name.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName)
    {
        if (fieldName == null)
        {
            return null;
        }
        initStaticMaps();
        return genericFieldTypes.get(fieldName);
    }
    /***
     * RpcJsonSource接口的方法,得到当前对象的某个字段的泛型类型
     */
    @Override
    public Class<?>[] _getGenricFieldType(String fieldName)
    {
        return _getGenricFieldTypeStatic(fieldName) ;
    }
    /***
     * RpcJsonSource接口的方法,得到当前对象的本地混淆字段名称
     */
    public String _getConfusionName(String rawName)
    {
        // The map holds identity pairs, so a known name comes back unchanged and an unknown name
        // gives null.
        String name = null;
        initStaticMaps();
        name = confusionNames.get(rawName);
        return name != null ? name : null;
    }
    /***
     * RpcJsonSource接口的方法,得到当前对象的原始字段名称
     */
    public String _getRawName(String confusionName)
    {
        String name = null;
        initStaticMaps();
        name = rawNames.get(confusionName);
        return name != null ? name : null;
    }
    /***
     * RpcJsonSource接口的方法,得到当前对象的所以字段名（原始名称）
     */
    @Override
    public Set<String> _getAllFields()
    {
        // Returns the live key view of the shared static map, not a copy, so removing from it
        // changes the lookup for every instance.
        initStaticMaps();
        return confusionNames.keySet();
    }

    private static void initStaticMaps()
    {
        // The lock is taken on every call, not only the first. The fieldTypes null check makes the
        // body run once, and all four maps are assigned inside the same lock.
        synchronized (DeliveryZone.class)
        {
            if (fieldTypes == null)
            {
                genericFieldTypes = new HashMap<String,Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
                confusionNames.put(FIELD_ID, FIELD_ID_CONFUSION);
                confusionNames.put(FIELD_NAME, FIELD_NAME_CONFUSION);
                confusionNames.put(FIELD_SHOPAREANAME, FIELD_SHOPAREANAME_CONFUSION);
                confusionNames.put(FIELD_AREAID, FIELD_AREAID_CONFUSION);
                confusionNames.put(FIELD_CREATED, FIELD_CREATED_CONFUSION);
                rawNames.put(FIELD_ID_CONFUSION, FIELD_ID);
                rawNames.put(FIELD_NAME_CONFUSION, FIELD_NAME);
                rawNames.put(FIELD_SHOPAREANAME_CONFUSION, FIELD_SHOPAREANAME);
                rawNames.put(FIELD_AREAID_CONFUSION, FIELD_AREAID);
                rawNames.put(FIELD_CREATED_CONFUSION, FIELD_CREATED);
                // Integer.TYPE and Long.TYPE are the primitive int and long classes, matching the
                // primitive return types of the instance getters.
                fieldTypes.put(FIELD_ID, Integer.TYPE);
                fieldTypes.put(FIELD_NAME, String.class);
                fieldTypes.put(FIELD_SHOPAREANAME, String.class);
                fieldTypes.put(FIELD_AREAID, Integer.TYPE);
                fieldTypes.put(FIELD_CREATED, Long.TYPE);
            }
        }
    }
    /***
     * RpcJsonSource接口的方法，给当前对象设置某字段的值。
     */
    @Override
    public boolean _setField(String fieldName, Object value)
    {
        // The flag is set and the cache entry dropped before the write is attempted. So a
        // JSONException still leaves changed true and the cached value cleared, and the method
        // returns false without notifying the observer.
        changed = true;
        ensureJsonObject();
        setCachedValue(fieldName, null);
        try
        {
            // The value is converted by its runtime class. A null value stores an explicit JSON
            // null under the key rather than removing it, unlike setName.
            Object jsonObject = value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false);
            rawJsonObject.put(fieldName, jsonObject);
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
            return false;
        }
        if (observer != null)
        {
            observer.onChanged(fieldName);
        }
        return true;
    }
    /***
     * RpcJsonSource接口的方法，给当前对象设置JSON对象。表示从新设置属性集合
     */
    public DeliveryZone _setJSONObject(JSONObject rpcJSONObject)
    {

        // Clearing the cache first keeps getters from returning values from the previous object.
        // The changed flag and the observer are left as they were, and the given object is adopted
        // without copying.
        this.clearCache();
        this.rawJsonObject = rpcJSONObject;
        return this;
    }

    /**
     * Leaves rawJsonObject null, so getters return 0 or null until a setter, merge or conversion
     * supplies data.
     */
    public DeliveryZone()
    {
    }
    public DeliveryZone(JSONObject rawJsonObject, boolean isConfusion)
    {
        this(rawJsonObject, isConfusion, false);
    }
    /**
     * isConfusion is passed in convertFrom's isSuper position, so true routes the input through
     * confusionToRawObject. The boolean result is discarded, so a null input simply leaves an
     * empty instance.
     */
    public DeliveryZone(JSONObject rawJsonObject, boolean isConfusion, boolean clone)
    {
        this();
        convertFrom(rawJsonObject, isConfusion, clone);
    }
    public DeliveryZone(ConvertibleMessage convertibleMessage)
    {
        this(convertibleMessage, false, false);
    }
    public DeliveryZone(ConvertibleMessage convertibleMessage, boolean isConfusion)
    {
        this(convertibleMessage, isConfusion, false);
    }
    /**
     * For a ConvertibleMessage source, convertFrom reads the source's JSON with isConfusion false
     * and clones it only when clone is true.
     */
    public DeliveryZone(ConvertibleMessage convertibleMessage, boolean isConfusion, boolean clone)
    {
        this();
        convertFrom(convertibleMessage, isConfusion, clone);
    }
    /**
     * The observer is notified by the typed setters, _setField and merge, but not by convertFrom
     * or _setJSONObject. Left null, notification is skipped.
     */
    protected ChangeObserver observer;
    /***
     * RpcJsonSource接口的方法, 设置当前对象的变化
     */
    public void _setObjectObserver(ChangeObserver observer)
    {
        this.observer = observer;
    }
    /***
     * ConvertibleMessage接口的方法,将当前对象转换到另外一个对象（效果如同真正的转换，只不过没有进行递归）
     */
    @Override
    public boolean convertTo(ConvertibleMessage convertibleMessage)
    {
        return convertTo(convertibleMessage, false);
    }
    /***
     * ConvertibleMessage接口的方法,将当前对象转换到另外一个对象（效果如同真正的转换，只不过没有进行递归）
     */
    @Override
    public boolean convertTo(ConvertibleMessage convertibleMessage, boolean isSuper)
    {
        // The target receives this instance's rawJsonObject with its isSuper set to false, and
        // this method's isSuper argument fills the target's clone parameter. When it is false,
        // both objects share one JSONObject.
        if (convertibleMessage == null)
        {
            return false;
        }
        return convertibleMessage.convertFrom(rawJsonObject, false, isSuper);
    }
    /***
     * ConvertibleMessage接口的方法,从另一个对象转换成当前对象
     */
    @Override
    public boolean convertFrom(Object object)
    {
        return convertFrom(object, false, false);
    }
    /***
     * ConvertibleMessage接口的方法,从另一个对象转换成当前对象
     */
    @Override
    public boolean convertFrom(Object object, boolean isSuper)
    {
        return convertFrom(object, isSuper, false);
    }
    /***
     * ConvertibleMessage接口的方法,从另一个对象转换成当前对象
     */
    @Override
    public boolean convertFrom(Object object, boolean isSuper, boolean clone)
    {

        // The changed flag is reset only after the null check, but before the type is known. So an
        // unsupported object, or a String not starting with "{", still clears the flag while
        // returning false.
        if (object == null)
        {
            return false;
        }
        changed = false;
        if (object instanceof JSONObject)
        {
            clearCache();
            JSONObject inputJsonObject = (JSONObject) object;
            if (isSuper)
            {
                rawJsonObject = confusionToRawObject(inputJsonObject, clone);
            } else
            {
                // Without clone, the caller's JSONObject becomes the backing store, so later edits
                // on either side are seen by both.
                rawJsonObject = clone ? inputJsonObject.clone() : inputJsonObject;
            }
            return true;
        }
        else if (object instanceof ConvertibleMessage)
        {
            clearCache();
            // isSuper is not consulted in this branch. The source's own _getAsObject decides the
            // shape, and the clone flag is passed on to it.
            JSONObject inputJsonObject = (JSONObject) ((ConvertibleMessage) object)._getAsObject(false, clone);
            rawJsonObject = inputJsonObject;
            return true;
        }
        else if (object instanceof String)
        {
            // Only text beginning with "{" is parsed. Leading whitespace or an array string falls
            // through to false. A malformed object string makes parseObject throw, and nothing
            // here catches it.
            if (((String) object).startsWith("{"))
            {
                clearCache();
                JSONObject inputJsonObject = JSONObject.parseObject((String) object);
                if (isSuper)
                {
                    rawJsonObject = confusionToRawObject(inputJsonObject, clone);
                } else
                {
                    rawJsonObject = clone ? inputJsonObject.clone() : inputJsonObject;
                }
                return true;
            }
        }
        return false;
    }
    /***
     * ConvertibleMessage接口的方法,从另一个超类对象转换成当前对象,主要用于本地混淆之间的类型的转换
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage message)
    {

        // A null message falls back to this instance, which turns the call into a round trip of
        // its own JSON through the confusion conversion.
        if (message == null) message = this;
        Object jsonObject = message._getAsObject(true);
        return convertFrom(jsonObject, true);
    }
    /***
     * 方法,得到当前对象与请求json串对象的混淆版本
     */
    public JSONObject toConfusionObject(JSONObject rawJsonObject, boolean clone)
    {
        // A null input is returned as is. Otherwise the object is cloned or passed through, and no
        // keys are renamed.
        if (rawJsonObject == null) return rawJsonObject;
        return clone ? (rawJsonObject.clone()) : rawJsonObject;
    }
    /***
     * 方法,得到当前对象与请求json串对象的混淆版本
     */
    public JSONObject confusionToRawObject(JSONObject jsonObject, boolean clone)
    {
        return jsonObject == null ? jsonObject : (clone ? (jsonObject.clone()) : jsonObject);
    }
    /***
     * object的clone方法
     */
    @Override
    public Object clone()
    {
        // The copy gets a cloned backing object, but starts with changed false, an empty cache and
        // no observer. If rawJsonObject is null, convertFrom rejects it and the copy has no
        // backing object either.
        return new DeliveryZone(rawJsonObject, false, true);
    }
    /***
     * 得到当前对象的复制对象
     */
    public DeliveryZone cloneThis()
    {
        return (DeliveryZone) clone();
    }
    /***
     * ConvertibleMessage接口的方法,将Map的内容合并到当前对象上面, 参数表示map内容是否伪混淆，即混淆过的
     */
    public boolean merge(JSONObject inputJsonMap, boolean isConfusion)
    {

        // A null map returns false before changed is touched. After this check, changed stays true
        // even if the merge later fails.
        if (inputJsonMap == null)
        {
            return false;
        }
        changed = true;
        try
        {
            // The cache is cleared before any key is copied, so getters re-read every field from
            // the merged JSON.
            clearCache();
            if (isConfusion)
            {
                inputJsonMap = confusionToRawObject(inputJsonMap, false);
            }
            ensureJsonObject();
            Set<String> keys = inputJsonMap.keySet();
            // Top-level keys are copied one by one. Keys already present are overwritten, keys
            // absent from the input are kept, and nested values are shared by reference rather
            // than copied. For example, merging {"name":"B"} into {"id":3,"name":"A"} gives
            // {"id":3,"name":"B"}.
            for (String key : keys)
            {
                rawJsonObject.put(key, inputJsonMap.get(key));
            }
            if (observer != null)
            {
                // A null field name tells the observer that any number of fields may have changed
                // in one call.
                observer.onChanged(null);
            }
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
    /***
     * ConvertibleMessage接口的方法,将另一个对象的内容合并到当前对象上面
     */
    @Override
    public boolean merge(ConvertibleMessage srcConvertibleMessage)
    {
        if (srcConvertibleMessage == null)
            return false;
        // The source's live JSON is used without cloning, so nested objects end up shared between
        // the two instances.
        Object srcObject = srcConvertibleMessage._getAsObject(false);
        return merge((JSONObject) srcObject, false);
    }
    /***
     * 得到当前对象的字符串表示
     */
    @Override
    public String toString()
    {
        // DisableCircularReferenceDetect makes fastjson write repeated references in full instead
        // of as $ref markers. An instance with no backing object prints as "{}".
        return rawJsonObject == null ? "{}" : JSON.toJSONString(rawJsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
    /***
     * 得到当前对象的JSON字符串表示
     */
    public String toJSONString()
    {
        return toString();
    }
    /***
     * 得到当前对象的查看状态（非线程安全），返回false，表示还没有设置过值
     */
    public boolean hasChanged()
    {
        // True after any typed setter, _setField or JSON merge. False again after convertFrom,
        // including when a constructor calls it. _setJSONObject does not change it.
        return changed;
    }

    protected Object getCachedValue(String fieldName)
    {
        return cache == null ? null : cache.get(fieldName);
    }
    protected void ensureJsonObject()
    {
        if (rawJsonObject == null)
        {
            rawJsonObject = new JSONObject();
        }
    }
    /**
     * The map is created only when the first non-null value arrives. Storing null removes the
     * entry, so a cache miss and a cached null look the same to getCachedValue.
     */
    protected void setCachedValue(String fieldName, Object value)
    {
        if (cache == null)
        {
            if (value == null)
                return;
            cache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null)
        {
            cache.put(fieldName, value);
        }
        else
        {
            cache.remove(fieldName);
        }
    }
    protected void clearCache()
    {
        // The map is emptied but kept, so later setCachedValue calls reuse it.
        if (cache != null)
        {
            cache.clear();
        }
    }

}
