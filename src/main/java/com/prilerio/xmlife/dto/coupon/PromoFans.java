/*
 * Wraps a fastjson JSONObject holding a record with a creation time, a nick and a phone, and
 * exposes it through the ConvertibleMessage contract of the generic converter. Data enters through
 * the constructors, the createFrom factories or convertFrom, which adopt a given JSONObject or a
 * copy of it, parse a JSON object string, or take another message's object; later reads and writes
 * all go through that one jsonObject. The instance getters keep a per-instance cache of decoded
 * values, which the setters, _setField, merge and convertFrom update or clear to keep it in step
 * with the JSON. Static accessors do the same reads and writes on any JSONObject, and lazily built
 * static maps describe the three fields' names and types. Setters mark the object changed and
 * notify an optional observer.
 */
package com.prilerio.xmlife.dto.coupon;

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

/**
 * 优惠粉丝<br>
 */
public class PromoFans implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
    /**
     * Keys used in the JSON data; the confusion and plain constants hold the same strings, so
     * either set addresses the same entries.
     */
    public static final String FIELD_GMTCREATE_CONFUSION = "gmtCreate";
    public static final String FIELD_NICK_CONFUSION = "nick";
    public static final String FIELD_PHONE_CONFUSION = "phone";

    public static final String FIELD_GMTCREATE = FIELD_GMTCREATE_CONFUSION;
    public static final String FIELD_NICK = FIELD_NICK_CONFUSION;
    public static final String FIELD_PHONE = FIELD_PHONE_CONFUSION;


    /**
     * Shared by all instances and left null until initStaticMaps fills them, so read them only
     * after calling that method.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    // 使用json对象保存原始数据.
    protected JSONObject jsonObject = null;
    // 对象数据变化标志
    protected boolean changed = false;
    /**
     * Told the field name after each single-field write, or null after a merge that may touch many
     * fields.
     */
    protected ChangeObserver observer = null;

    /**
     * Created only when the first non-null value is cached; a null field value is never stored, so
     * such reads go back to the JSON each time.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    public PromoFans() {}

    /**
     * 如果需要将参数对象传递出去，则不要传递confusionFormat
     *
     * @param jsonObject
     */
    public PromoFans(JSONObject jsonObject, boolean confusionFormat)
    {
        this(jsonObject, confusionFormat, false);
    }

    /**
     * 如果需要将参数对象传递出去，则不要传递confusionFormat
     * @param jsonObject
     */
    public PromoFans(JSONObject jsonObject, boolean confusionFormat, boolean copy)
    {
        this();
        // A null object, or a string not starting with "{", makes convertFrom return false and
        // leaves this instance with no data, without raising an error.
        convertFrom(jsonObject, confusionFormat, copy);
    }


    public PromoFans(ConvertibleMessage message)
    {
    	this(message, false, false);

    }

    public PromoFans(ConvertibleMessage message, boolean confusionFormat)
    {
    	this(message, confusionFormat, false);
    }

    public PromoFans(ConvertibleMessage message, boolean confusionFormat, boolean copy)
    {
        this();

        convertFrom(message, confusionFormat, copy);
    }


    public static Class<?>[] _getGenricFieldTypeStatic(String field)
    {
        if (field == null)
        {
            return null;
        }
        initStaticMaps();
        return genericFieldTypes.get(field);
    }

    /**
     * 初始化静态属性的map
     */
    private static void initStaticMaps()
    {
        // The lock is taken on every call, and fieldTypes doubles as the done-once marker, so the
        // maps are filled once even when threads race; all four maps are assigned inside the lock
        // so no caller sees them half built.
        synchronized (PromoFans.class)
        {
            // 判断是否已经初始化过
            if (fieldTypes == null)
            {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();

                confusionNames.put("gmtCreate", "gmtCreate");
                confusionNames.put("nick", "nick");
                confusionNames.put("phone", "phone");


                rawNames.put("gmtCreate", "gmtCreate");
                rawNames.put("nick", "nick");
                rawNames.put("phone", "phone");


                // The creation time is a primitive long, so a missing value reads back as 0 rather
                // than null.
                fieldTypes.put("gmtCreate", long.class);
                fieldTypes.put("nick", String.class);
                fieldTypes.put("phone", String.class);



            }
        }
    }

    public static PromoFans createFrom(JSONObject jsonObject, boolean confusion)
    {
        return createFrom(jsonObject, confusion, false);
    }

    public static PromoFans createFrom(JSONObject jsonObject, boolean confusion, boolean copy)
    {
        return createFrom((Object)jsonObject, confusion, copy);
    }


    public static PromoFans createFrom(ConvertibleMessage message)
    {
        return createFrom(message, false, false);
    }


    public static PromoFans createFrom(ConvertibleMessage message, boolean confusion)
    {
        return createFrom(message, confusion, false);
    }



    public static PromoFans createFrom(ConvertibleMessage message, boolean confusion, boolean copy)
    {
        return createFrom((Object)message, confusion, copy);
    }

    /**
     * @param object
     * @param confusion 如果是confusionFormat, 则此属性必须传true，否则数据创建出错。
     * @return
     */
    public static PromoFans createFrom(Object object, boolean confusion, boolean copy)
    {
        PromoFans obj = new PromoFans();
        boolean result = obj.convertFrom(object, confusion, copy);
        // Callers get null instead of a half-filled object, for example for a null input or the
        // string "[1,2]", which does not start with "{".
        return result ? obj : null;
    }






    public static PromoFans createFrom(String jsonString)
    {
    	return createFrom(jsonString, false, false);
    }

    public static PromoFans createFrom(String jsonString, boolean confusion)
    {

    	return createFrom(jsonString, confusion, false);
    }

    public static PromoFans createFrom(String jsonString, boolean confusion, boolean copy)
    {
        return createFrom((Object)jsonString, confusion, copy);
    }


    // 访问字段
    public static long getGmtCreate(JSONObject _jsonObject) {
        Long obj = getGmtCreateObj(_jsonObject);
        // A missing or unconvertible value becomes 0, so 0 cannot be told apart from an absent
        // field here; use getGmtCreateObj to see null.
        return obj != null ? obj.longValue() : 0;
    }

    public static java.lang.Long getGmtCreateObj(JSONObject _jsonObject) {
        java.lang.Long obj = null;
        try {
            // A null object is passed on as a null value instead of being dereferenced; any
            // conversion error is printed and the method returns null.
            obj = ((java.lang.Long)JsonConverter.jsonObjectToObject((_jsonObject == null ? null : _jsonObject.get("gmtCreate")), java.lang.Long.class, null, 0, false));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }


    public static String getNick(JSONObject _jsonObject) {
        String obj = getNickObj(_jsonObject);
        return obj != null ? obj : null;
    }

    public static java.lang.String getNickObj(JSONObject _jsonObject) {
        java.lang.String obj = null;
        try {
            obj = ((java.lang.String)JsonConverter.jsonObjectToObject((_jsonObject == null ? null : _jsonObject.get("nick")), java.lang.String.class, null, 0, false));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }


    public static String getPhone(JSONObject _jsonObject) {
        String obj = getPhoneObj(_jsonObject);
        return obj != null ? obj : null;
    }

    public static java.lang.String getPhoneObj(JSONObject _jsonObject) {
        java.lang.String obj = null;
        try {
            obj = ((java.lang.String)JsonConverter.jsonObjectToObject((_jsonObject == null ? null : _jsonObject.get("phone")), java.lang.String.class, null, 0, false));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }




    public static long gmtCreateFrom(RpcJsonSource obj) {
        // Reads from the source's RPC JSON object, so for a PromoFans source it is the same data
        // the instance getters use, without touching its cache.
        Long _obj = (obj == null ? null : getGmtCreateObj(obj._getRpcJSONObject()));
        return _obj != null ? _obj.longValue() : 0;
    }


    public static String nickFrom(RpcJsonSource obj) {
        String _obj = (obj == null ? null : getNickObj(obj._getRpcJSONObject()));
        return _obj != null ? _obj : null;
    }


    public static String phoneFrom(RpcJsonSource obj) {
        String _obj = (obj == null ? null : getPhoneObj(obj._getRpcJSONObject()));
        return _obj != null ? _obj : null;
    }


    // 设置字段
    public static void setGmtCreate(long gmtCreate, JSONObject _jsonObject) {
        try {
            if (_jsonObject == null) {
                return;
            }
            // Boxing to Long stores the value as a number in the JSON, even when it is 0.
            _jsonObject.put("gmtCreate", (java.lang.Long)gmtCreate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static void setNick(String nick, JSONObject _jsonObject) {
        try {
            if (_jsonObject == null) {
                return;
            }
            // A null nick removes the key instead of storing a JSON null, so a later read finds
            // the field absent.
            if (nick == null) {
                _jsonObject.remove("nick");
            } else {
                _jsonObject.put("nick", nick);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static void setPhone(String phone, JSONObject _jsonObject) {
        try {
            if (_jsonObject == null) {
                return;
            }
            if (phone == null) {
                _jsonObject.remove("phone");
            } else {
                _jsonObject.put("phone", phone);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    /********** 以上都是需要的static方法 ************************/


    @Override
    public Set<String> _getAllFields()
    {
        // Returns the shared map's live key view, not a copy, so removing from it would drop the
        // field for every instance.
        initStaticMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject()
    {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean confusionFormat)
    {
        return (JSONObject)_getAsObject(false, confusionFormat);
    }

    @Override
    public Number _getAsNumber()
    {
        Number obj = null;
        String defaultField = _getDefalutField();
        // _getDefalutField returns null in this class, so this method returns null without reading
        // any data.
        if (defaultField == null)
        {
            return obj;
        }
        try
        {
            obj = (Number)JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return obj;
    }

    @Override
    public Object _getAsObject()
    {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusionFormat)
    {

        return _getAsObject(confusionFormat, false);
    }


    @Override
    public Object _getAsObject(boolean confusionFormat, boolean needDeepCopy)
    {
        Object obj = null;
        // With no data yet, an empty JSONObject is created and kept, so this call has the side
        // effect of giving the instance data; the confusion flag is not applied to that empty
        // object.
        if (jsonObject == null)
        {
            ensureJsonObject();
            return needDeepCopy ? jsonObject.clone() : jsonObject;
        }

        // toConfusionObject returns the same object or a copy, since raw and confusion names are
        // the same for every field here.
        if (confusionFormat)
        {
            obj =  toConfusionObject(jsonObject, needDeepCopy);
        }
        else
        {
            obj = needDeepCopy ? jsonObject.clone() : jsonObject;
        }
        return obj;
    }

    @Override
    public String _getAsString()
    {
        String obj = null;
        String defaultField = _getDefalutField();
        if (defaultField == null)
        {
            return obj;
        }
        try
        {
            obj = (String)JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return obj;
    }

    public String _getConfusionName(String rawName)
    {
        initStaticMaps();
        String name = confusionNames.get(rawName);
        // Unknown names give null; for example "nick" maps to "nick".
        return name != null ? name : null;
    }

    @Override
    public String _getDefalutField()
    {
        return null;
    }

    @Override
    public Object _getField(String fieldName)
    {
        // Reads straight from the JSON and skips the getter cache, so it returns the stored form,
        // such as a number before conversion to long.
        if (jsonObject == null)
        {
            return null;
        }
        return jsonObject.get(fieldName);
    }

    @Override
    public Class<?> _getFieldType(String fieldName)
    {
        Class<?> fieldType = null;
        if (fieldName == null)
        {
            return fieldType;
        }
        initStaticMaps();
        return fieldTypes.get(fieldName);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName)
    {
        return _getGenricFieldTypeStatic(fieldName);
    }

    public JSONObject _getRawJSONObject()
    {
        return jsonObject;
    }

    public String _getRawName(String confusionName)
    {
        initStaticMaps();
        String name = rawNames.get(confusionName);
        return name != null ? name : null;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    @Override
    public boolean _setField(String fieldName, Object value)
    {
        // The flag is set before the write is tried, so it stays true even when the conversion
        // fails and false is returned.
        changed = true;
        ensureJsonObject();
        // 删除可能存在的缓存
        putCached(fieldName, null);

        // The cached value was removed just above, so the next getter call decodes this new value
        // from the JSON instead of returning an old one.
        try
        {
            jsonObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
            return false;
        }
        // Notified only after a successful write, as a failure returns before this point.
        if (observer != null)
        {
            observer.onChanged(fieldName);
        }
        return true;
    }

    public PromoFans _setJSONObject(JSONObject jsonObject)
    {
        // Replaces the data and clears the cache, so the getters read the new data.
        clearCache();
        this.jsonObject = jsonObject;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer)
    {
        this.observer = observer;
    }

    protected Object getCached(String fieldName)
    {
        // Returns null both for an absent entry and before any value was ever cached.
        return cache == null ? null : cache.get(fieldName);
    }


    protected void ensureJsonObject()
    {
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }
    }


    protected void putCached(String fieldName, Object value)
    {
        // Clearing an entry needs no map, so one is only created when a real value must be stored.
        if (cache == null)
        {
            if (value == null)
            {
                return;
            }
            else
            {
                cache = new ConcurrentHashMap<String, Object>();
            }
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
        if (cache != null)
        {
            cache.clear();
        }
    }

    @Override
    public Object clone() {
        // Copies the data with fastjson's JSONObject.clone so later writes to the clone do not
        // change this instance's map; the observer, the changed flag and the cache are not carried
        // over, and null data gives a clone with no data.
        return new PromoFans(jsonObject, false, true);
    }

    public PromoFans cloneThis()
    {
        return (PromoFans)clone();
    }

    /**
     * 将confusionFormat的原始数据转换到对应的raw数据。通常为此对象接受外部参数时使用
     * @param jsonObject
     * @param needClone 需要copy
     * @return 转换完毕的jsonObject对象
     */
    public JSONObject confusionToRawObject(JSONObject jsonObject, boolean needClone)
    {
        // Raw and confusion names are identical for this type, so no keys are renamed; only the
        // optional copy is made.
        return jsonObject != null ? (needClone ? jsonObject.clone() : jsonObject) : jsonObject;
    }

    @Override
    public boolean convertFrom(Object object)
    {
    	return convertFrom(object, false, false);
    }

    @Override
    public boolean convertFrom(Object object, boolean confusionFormat)
    {
    	return convertFrom(object, confusionFormat, false);
    }

    @Override
    public boolean convertFrom(Object object, boolean confusionFormat, boolean needDeepCopy)
    {
        if (object == null)
        {
            return false;
        }
        // Reset even when the input is rejected below, so a failed convert still clears a previous
        // changed state.
        changed = false;

        if (object instanceof JSONObject)
        {
            clearCache();
            JSONObject clientObj = (JSONObject)object;
            if (confusionFormat)
            {
                // Without deep copy the given JSONObject itself is adopted, so changes made
                // through this instance show in the caller's object and the other way round.
                jsonObject = confusionToRawObject(clientObj, needDeepCopy);
            }
            else
            {
                jsonObject = needDeepCopy ? clientObj.clone() : clientObj;
            }
            return true;
        }
        else if (object instanceof ConvertibleMessage)
        {
            clearCache();
            // The confusion flag is not used here; without deep copy a PromoFans source hands over
            // its own jsonObject, so both instances share one map, and a non-JSONObject result
            // would fail the cast.
            JSONObject result = (JSONObject)((ConvertibleMessage)object)._getAsObject(false, needDeepCopy);
            jsonObject = result;
            return true;
        }
        else if (object instanceof String)
        {
            // Only text that starts with "{" is parsed; a leading space or an array text returns
            // false, while a malformed object text lets the parser's exception through, as nothing
            // here catches it.
            if (((String)object).startsWith("{"))
            {
                clearCache();
                JSONObject clientObj = JSONObject.parseObject((String)object);
                if (confusionFormat)
                {
                    jsonObject = confusionToRawObject(clientObj, needDeepCopy);
                }
                else
                {
                    jsonObject = needDeepCopy ? clientObj.clone() : clientObj;
                }

                return true;
            }
        }
        return false;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage superObj)
    {
        // With a null argument this converts its own data: e.g. the jsonObject comes back
        // unchanged, but the cache is cleared and changed becomes false.
        return convertFrom((superObj == null ? this : superObj)._getAsObject(true), true);
    }
    @Override
    public boolean convertTo(ConvertibleMessage dest)
    {
    	return convertTo(dest, false);
    }
    @Override
    public boolean convertTo(ConvertibleMessage dest, boolean needDeepCopy)
    {
        if (dest == null)
        {
            return false;
        }
        // The destination receives this instance's own map unless a deep copy is asked for; null
        // data makes the destination's convertFrom return false.
        return dest.convertFrom(jsonObject, false, needDeepCopy);
    }

    public long getGmtCreate() {
        if (jsonObject == null) {
            return 0;
        }
        // A cached non-null value is returned without reading the JSON; for a missing field
        // nothing is cached and 0 is returned each time.
        Long obj = (java.lang.Long)getCached("gmtCreate");
        if (obj != null) {
            return obj.longValue();
        }
        obj = getGmtCreateObj(jsonObject);
        // Caching null removes any entry, so an absent field stays uncached.
        putCached("gmtCreate", obj);
        return obj != null ? obj : 0;
    }


    public String getNick() {
        if (jsonObject == null) {
            return null;
        }
        // An empty string is cached and returned like any other value, only null triggers a fresh
        // read.
        String obj = (java.lang.String)getCached("nick");
        if (obj != null) {
            return obj;
        }
        obj = getNickObj(jsonObject);
        putCached("nick", obj);
        return obj != null ? obj : null;
    }


    public String getPhone() {
        if (jsonObject == null) {
            return null;
        }
        String obj = (java.lang.String)getCached("phone");
        if (obj != null) {
            return obj;
        }
        obj = getPhoneObj(jsonObject);
        putCached("phone", obj);
        return obj != null ? obj : null;
    }


    /**
     * 获取对象变化状态
     *
     * @return
     */
    public boolean hasChanged()
    {
        return changed;
    }



    public boolean merge(JSONObject obj, boolean confusionFormat)
    {
        if (obj == null) {
            return false;
        }
        // Set before the copy starts and kept even if it fails.
        changed = true;
        try
        {
            clearCache();
            if (confusionFormat)
            {
                obj = confusionToRawObject(obj, false);
            }
            ensureJsonObject();
            // Keys in obj overwrite existing ones and other keys stay: e.g. {nick:"a",phone:"1"}
            // merged with {nick:"b"} gives {nick:"b",phone:"1"}; values are put as they are, not
            // copied.
            for (String key : obj.keySet())
            {
                jsonObject.put(key, obj.get(key));
            }
            if (observer != null)
            {
                // Null tells the observer that any field may have changed.
                observer.onChanged(null);
            }
            return true;
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean merge(ConvertibleMessage dest)
    {
        // The other message's object is read without a copy, so nested values it holds end up
        // shared with this instance.
        return dest == null ? false : merge((JSONObject)dest._getAsObject(false), false);
    }

    public void setGmtCreate(long gmtCreate) {
        changed = true;
        ensureJsonObject();
        // The cache is filled before the JSON write, so the getter returns this value at once
        // without decoding it again.
        putCached("gmtCreate", (java.lang.Long)gmtCreate);
        setGmtCreate(gmtCreate, jsonObject);
        if (observer != null) {
            observer.onChanged("gmtCreate");
        }
    }


    public void setNick(String nick) {
        changed = true;
        ensureJsonObject();
        putCached("nick", nick);
        // A null nick removes both the cache entry and the JSON key.
        setNick(nick, jsonObject);
        if (observer != null) {
            observer.onChanged("nick");
        }
    }


    public void setPhone(String phone) {
        changed = true;
        ensureJsonObject();
        putCached("phone", phone);
        setPhone(phone, jsonObject);
        if (observer != null) {
            observer.onChanged("phone");
        }
    }




    /**
     * 将raw的原始数据转换到对应的confusionFormat数据。通常为此对象给外部参数赋值时使用
     * @param jsonObject
     * @param needClone
     * @return 转换完毕的jsonObject对象
     */
    public JSONObject toConfusionObject(JSONObject jsonObject, boolean needClone)
    {
        // Counterpart of confusionToRawObject; no names change, so the result is the input or its
        // copy.
        return jsonObject != null ? (needClone ? jsonObject.clone() : jsonObject) : jsonObject;
    }

    public String toJSONString()
    {
        return toString();
    }

    @Override
    public String toString() {
        // DisableCircularReferenceDetect makes fastjson write repeated objects in full instead of
        // as $ref references; no data prints as "{}".
        return jsonObject == null ? "{}" : JSON.toJSONString(
                    jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
