/*
 * Wraps a fastjson JSONObject that holds five fields (content, date, hasBacked, newAccount, type)
 * and gives typed access to them. An instance gets its backing object through convertFrom, which
 * every constructor and createFrom overload reaches, from a JSONObject, a JSON string or another
 * ConvertibleMessage. Typed getters convert a field once and keep the result in a per-instance
 * cache. Setters mark the object changed, update both the cache and the JSON, then notify the
 * single observer. Static helpers do the same reads and writes on any JSONObject or RpcJsonSource
 * without an instance. The name and type tables are static, built once under the class lock and
 * shared by all instances.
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

/**
 * Each instance owns at most one backing JSONObject, one value cache, one changed flag and one
 * observer; the static tables describe the five fields for every instance alike.
 */
public class ChargeRecord implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * Filled only by initFieldMaps, which creates it empty, so lookups through
     * _getGenricFieldTypeStatic return null for every name.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes;

    /**
     * Each FIELD_X and FIELD_X_CONFUSION pair holds the same string, so real and confused key
     * names coincide for all five fields.
     */
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_CONTENT_CONFUSION = "content";

    public static final String FIELD_DATE = "date";
    public static final String FIELD_DATE_CONFUSION = "date";

    public static final String FIELD_HASBACKED = "hasBacked";
    public static final String FIELD_HASBACKED_CONFUSION = "hasBacked";

    public static final String FIELD_NEWACCOUNT = "newAccount";
    public static final String FIELD_NEWACCOUNT_CONFUSION = "newAccount";

    public static final String FIELD_TYPE = "type";
    public static final String FIELD_TYPE_CONFUSION = "type";

    /**
     * Doubles as the "already initialised" flag: initFieldMaps returns early once this is
     * non-null, and the other three maps are assigned in the same locked block.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;

    /** 保存各个字段真名对应的混淆后名称(真名:混淆后) */
    private static HashMap<String, String> confusionNames = null;

    /** 保存各个混淆后名称对应的字段真名(混淆后:真名) */
    private static HashMap<String, String> rawNames = null;

    /**
     * A null name returns null before the tables are touched; any other name triggers lazy
     * initialisation first.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        if (fieldName == null) return null;
        initFieldMaps();
        return ChargeRecord.genericFieldTypes.get(fieldName);
    }

    /**
     * Locking on the class means concurrent first calls build the maps only once, and a thread
     * that returns from here sees the fully populated maps.
     */
    private static void initFieldMaps() {
        synchronized (ChargeRecord.class) {
            // The check sits inside the lock so a second caller waiting on the lock returns
            // instead of rebuilding and replacing maps other threads may already hold.
            if (fieldTypes != null) return;
            genericFieldTypes = new HashMap<String, Class<?>[]>();

            fieldTypes = new HashMap<String, Class<?>>();
            confusionNames = new HashMap<String, String>();
            rawNames = new HashMap<String, String>();

            confusionNames.put("content", FIELD_CONTENT_CONFUSION);
            confusionNames.put("date", FIELD_DATE_CONFUSION);
            confusionNames.put("hasBacked", FIELD_HASBACKED_CONFUSION);
            confusionNames.put("newAccount", FIELD_NEWACCOUNT_CONFUSION);
            confusionNames.put("type", FIELD_TYPE_CONFUSION);

            rawNames.put("content", FIELD_CONTENT);
            rawNames.put("date", FIELD_DATE);
            rawNames.put("hasBacked", FIELD_HASBACKED);
            rawNames.put("newAccount", FIELD_NEWACCOUNT);
            rawNames.put("type", FIELD_TYPE);

            fieldTypes.put("content", String.class);
            fieldTypes.put("date", long.class);
            fieldTypes.put("hasBacked", boolean.class);
            fieldTypes.put("newAccount", boolean.class);
            fieldTypes.put("type", int.class);
        }
    }

    /**
     * Reads content from the source's RPC JSONObject; a null source, a missing key or a failed
     * conversion all give null.
     */
    public static String contentFrom(RpcJsonSource _rpcSource) {
        String _content = _rpcSource == null ? null : getContentObj(_rpcSource._getRpcJSONObject());
        return _content == null ? null : _content;
    }

    /** 从JSONObject中创建对象(支持混淆) */
    public static ChargeRecord createFrom(Object jsonObj, boolean confusion, boolean cloneSource) {
        // The new instance is discarded when convertFrom rejects the input, so callers get null
        // rather than an empty record for a null, unsupported or non-"{" input.
        ChargeRecord obj = new ChargeRecord();
        // All createFrom overloads funnel here by casting to Object so this three-argument version
        // is chosen rather than recursing into a typed overload.
        return obj.convertFrom(jsonObj, confusion, cloneSource) ? obj : null;
    }

    /** 从JSONObject中创建对象(支持混淆) */
    public static ChargeRecord createFrom(JSONObject jsonObj, boolean confusion) {
        return createFrom((Object) jsonObj, confusion, false);
    }

    /** 从JSONObject中创建对象(支持混淆) */
    public static ChargeRecord createFrom(JSONObject jsonObj, boolean confusion, boolean cloneSource) {
        return createFrom((Object) jsonObj, confusion, cloneSource);
    }

    /** 从已有IObject对象导入数据并创建新的IObject,可为IObject设置混淆后的key值 */
    public static ChargeRecord createFrom(ConvertibleMessage obj) {
        return createFrom((Object) obj, false, false);
    }

    /** 从已有IObject对象导入数据并创建新的IObject,可为IObject设置混淆后的key值 */
    public static ChargeRecord createFrom(ConvertibleMessage obj, boolean confusion) {
        return createFrom((Object) obj, confusion, false);
    }

    /** 从已有IObject对象导入数据并创建新的IObject,可为IObject设置混淆后的key值 */
    public static ChargeRecord createFrom(ConvertibleMessage obj, boolean confusion, boolean cloneSource) {
        return createFrom((Object) obj, confusion, cloneSource);
    }

    /** 从JSONObject字符串中导入数据并创建新的IObject,可为IObject设置混淆后的key值 */
    public static ChargeRecord createFrom(String jsonStr) {
        return createFrom((Object) jsonStr, false, false);
    }

    /** 从JSONObject字符串中导入数据并创建新的IObject,可为IObject设置混淆后的key值 */
    public static ChargeRecord createFrom(String jsonStr, boolean confusion) {
        return createFrom((Object) jsonStr, confusion, false);
    }

    /** 从JSONObject字符串中导入数据并创建新的IObject,可为IObject设置混淆后的key值 */
    public static ChargeRecord createFrom(String jsonStr, boolean confusion, boolean cloneSource) {
        return createFrom((Object) jsonStr, confusion, cloneSource);
    }

    /**
     * A null source or a missing or unconvertible date yields 0, so 0 cannot be told apart from an
     * absent value; use getDateObj for that.
     */
    public static long dateFrom(RpcJsonSource _rpcSource) {
        Long _date = _rpcSource == null ? null : getDateObj(_rpcSource._getRpcJSONObject());
        return _date != null ? _date : 0;
    }
    
    public static String getContent(JSONObject _jsonObject) {
        String _content = getContentObj(_jsonObject);
        return _content == null ? null : _content;
    }

    /**
     * Conversion errors are printed and swallowed, so the Obj variants return null both for an
     * absent key and for a value JsonConverter cannot turn into the target type.
     */
    public static String getContentObj(JSONObject _jsonObject) {
        String _content;
        try {
            // A null JSONObject is passed on to the converter as a null value rather than
            // short-circuited here.
            _content = (String) JsonConverter.jsonObjectToObject(_jsonObject == null ? null : _jsonObject.get("content"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            _content = null;
        }
        return _content;
    }

    /**
     * Unboxes getDateObj, mapping null to 0; for example a JSON of {"type":3} without "date" gives
     * 0.
     */
    public static long getDate(JSONObject _jsonObject) {
        Long _date = getDateObj(_jsonObject);
        return _date != null ? _date : 0;
    }

    /**
     * Same pattern as getContentObj but targets Long; the primitive getDate and dateFrom both
     * build on this.
     */
    public static Long getDateObj(JSONObject _jsonObject) {
        Long _date;
        try {
            _date = (Long) JsonConverter.jsonObjectToObject(_jsonObject == null ? null : _jsonObject.get("date"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            _date = null;
        }
        return _date;
    }

    /**
     * A missing or unconvertible hasBacked reads as false.
     */
    public static boolean getHasBacked(JSONObject _jsonObject) {
        Boolean _hasBacked = getHasBackedObj(_jsonObject);
        return _hasBacked != null ? _hasBacked : false;
    }

    public static Boolean getHasBackedObj(JSONObject _jsonObject) {
        Boolean _hasBacked;
        try {
            _hasBacked = (Boolean) JsonConverter.jsonObjectToObject(_jsonObject == null ? null : _jsonObject.get("hasBacked"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            _hasBacked = null;
        }
        return _hasBacked;
    }

    public static boolean getNewAccount(JSONObject _jsonObject) {
        Boolean _newAccount = getNewAccountObj(_jsonObject);
        return _newAccount != null ? _newAccount : false;
    }

    /**
     * Same pattern as getHasBackedObj, for the newAccount key.
     */
    public static Boolean getNewAccountObj(JSONObject _jsonObject) {
        Boolean _newAccount;
        try {
            _newAccount = (Boolean) JsonConverter.jsonObjectToObject(_jsonObject == null ? null : _jsonObject.get("newAccount"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            _newAccount = null;
        }
        return _newAccount;
    }

    /**
     * Unboxes getTypeObj with 0 as the default, so a missing type and an explicit 0 read the same.
     */
    public static int getType(JSONObject _jsonObject) {
        Integer _type = getTypeObj(_jsonObject);
        return _type != null ? _type : 0;
    }

    public static Integer getTypeObj(JSONObject _jsonObject) {
        Integer _type;
        try {
            _type = (Integer) JsonConverter.jsonObjectToObject(_jsonObject == null ? null : _jsonObject.get("type"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            _type = null;
        }
        return _type;
    }

    /**
     * Null source or missing key gives false, as with getHasBacked.
     */
    public static boolean hasBackedFrom(RpcJsonSource _rpcSource) {
        Boolean _hasBacked = _rpcSource == null ? null : getHasBackedObj(_rpcSource._getRpcJSONObject());
        return _hasBacked != null ? _hasBacked : false;
    }

    public static boolean newAccountFrom(RpcJsonSource _rpcSource) {
        Boolean _newAccount = _rpcSource == null ? null : getNewAccountObj(_rpcSource._getRpcJSONObject());
        return _newAccount != null ? _newAccount : false;
    }

    /**
     * Unlike the primitive setters, this one can clear a field: a null content removes the key
     * instead of storing a JSON null.
     */
    public static void setContent(String content, JSONObject _jsonObject) {
        try {
            if (_jsonObject != null) {
                // Removing rather than putting null keeps the serialised JSON free of a
                // "content":null entry.
                if (content == null) {
                    _jsonObject.remove("content");
                } else {
                    _jsonObject.put("content", content);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null target object is silently ignored; exceptions from put are printed and not rethrown,
     * so callers get no failure signal.
     */
    public static void setDate(long date, JSONObject _jsonObject) {
        try {
            if (_jsonObject != null) _jsonObject.put("date", date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setHasBacked(boolean hasBacked, JSONObject _jsonObject) {
        try {
            if (_jsonObject != null) _jsonObject.put("hasBacked", hasBacked);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setNewAccount(boolean newAccount, JSONObject _jsonObject) {
        try {
            if (_jsonObject != null) _jsonObject.put("newAccount", newAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setType(int type, JSONObject _jsonObject) {
        try {
            if (_jsonObject != null) _jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads type from the source's RPC JSONObject, falling back to 0 when the source is null or
     * the value is missing.
     */
    public static int typeFrom(RpcJsonSource _rpcSource) {
        Integer _type = _rpcSource == null ? null : getTypeObj(_rpcSource._getRpcJSONObject());
        return _type != null ? _type : 0;
    }

    /**
     * Leaves jsonObject null; it is created only on first write via ensureJsonObject, or set by
     * convertFrom.
     */
    public ChargeRecord() {
    }

    public ChargeRecord(JSONObject jsonObject, boolean confusion) {

        this(jsonObject, confusion, false);
    }

    /**
     * The boolean result of convertFrom is dropped, so an unsupported input leaves a record with
     * no backing object rather than failing construction.
     */
    public ChargeRecord(JSONObject jsonObject, boolean confusion, boolean cloneSource) {

        this();
        this.convertFrom(jsonObject, confusion, cloneSource);
    }

    public ChargeRecord(ConvertibleMessage obj) {

        this(obj, false, false);
    }

    public ChargeRecord(ConvertibleMessage obj, boolean confusion) {

        this(obj, confusion, false);
    }

    /**
     * Copies or shares the other message's non-confused JSON depending on cloneSource; the
     * confusion flag is passed but convertFrom ignores it for ConvertibleMessage input.
     */
    public ChargeRecord(ConvertibleMessage obj, boolean confusion, boolean cloneSource) {

        this();
        this.convertFrom(obj, confusion, cloneSource);
    }

    /**
     * (IObject) 取得所有字段名称集合
     * @return 字段集合
     */
    @Override
    public Set<String> _getAllFields() {
        // Returns the key-set view of the shared static map, so removing from it would change the
        // field list for every instance.
        initFieldMaps();
        return confusionNames.keySet();
    }

    /**
     * (IObject) 以JSONObject形式返回对应的JSON对象
     * @return JSONObject对象
     */
    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    /**
     * (IObject) 以JSONObject形式返回对应的JSON对象
     * @param cloneResult 是否拷贝内部数据
     * @return JSONObject对象
     */
    @Override
    public JSONObject _getAsJsonObject(boolean cloneResult) {
        return (JSONObject) _getAsObject(false, cloneResult);
    }

    /**
     * (IObject) 强制将当前对象转换为Number对象
     * @return 返回Number对象
     *         若无法强制转换则返回null
     */
    @Override
    public Number _getAsNumber() {
        // With the default field given here as null, this returns null without touching the
        // backing object; a subclass naming a default field would get that field converted to
        // Number.
        String _field = _getDefalutField();
        Number _value;
        if (_field == null) {
            _value = null;
        } else {
            try {
                _value = (Number) JsonConverter.jsonObjectToObject(_getField(_field), Number.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                _value = null;
            }
        }
        return _value;
    }

    /**
     * (IObject) 以Object方式返回对应的对象
     * @return 通常为JSONObject对象
     */
    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    /**
     * (IObject) 以Object方式返回对应的对象(支持混淆字段)
     * @param confusion 是否开启混淆
     * @return 通常为JSONObject对象
     */
    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    /**
     * (IObject) 以Object方式返回对应的对象(支持混淆字段)
     * @param confusion 是否开启混淆
     * @param cloneResult 是否拷贝内部数据(设置为true时返回可安全修改数据的对象)
     * @return 通常为JSONObject对象
     */
    @Override
    public Object _getAsObject(boolean confusion, boolean cloneResult) {

        Object _jsonObject;
        // When nothing is stored yet, an empty backing object is created and kept, so even a read
        // leaves the record with a non-null jsonObject; the confusion flag is not consulted on
        // this branch.
        if (jsonObject == null) {
            ensureJsonObject();
            _jsonObject = cloneResult ? jsonObject.clone() : jsonObject;
        } else {
            // toConfusionObject only optionally clones, so with confusion on the result has the
            // same keys as the plain form.
            _jsonObject = !confusion ? (cloneResult ? jsonObject.clone() : jsonObject) : toConfusionObject(jsonObject, cloneResult);
        }
        return _jsonObject;
    }

    /**
     * (IObject) 强制将当前对象转换为String对象
     * @return 返回String对象
     *         若无法强制转换则返回null
     */
    @Override
    public String _getAsString() {
        // Mirrors _getAsNumber, converting the default field to String; null default field means
        // null result.
        String _field = _getDefalutField();
        String _value;
        if (_field == null) {
            _value = null;
        } else {
            try {
                _value = (String) JsonConverter.jsonObjectToObject(_getField(_field), String.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                _value = null;
            }
        }
        return _value;
    }

    /**
     * (IObject) 根据真名返回混淆后名称
     * @param name 真名
     * @return 混淆后名称
     */
    public String _getConfusionName(String name) {
        initFieldMaps();
        // Returns null for names outside the five known fields.
        String _fieldName = confusionNames.get(name);
        return _fieldName == null ? null : _fieldName;
    }

    /**
     * (IObject) 返回默认字段名称
     * @return 返回字段名称
     */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * (IObject) 根据字段名返回字段值
     * @param fieldName 字段名称
     * @return 字段值
     */
    @Override
    public Object _getField(String fieldName) {
        // Reads the raw JSON value directly, bypassing the typed cache and any type conversion.
        return jsonObject == null ? null : jsonObject.get(fieldName);
    }

    /**
     * (IObject) 根据字段名返回字段类型
     * @param fieldName 字段名称
     * @return 字段类型
     */
    @Override
    public Class<?> _getFieldType(String fieldName) {
        // Gives the declared class for a field, with primitives for date, hasBacked, newAccount
        // and type; unknown names give null.
        if (fieldName == null) return null;
        initFieldMaps();
        return fieldTypes.get(fieldName);
    }

    /**
     * (IObject) 根据字段名称返回字段泛型类型
     * @param fieldName 字段名称
     * @return 字段泛型类型,若不存在或不是泛型则返回null
     */
    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    /**
     * Returns the live backing object, or null if none exists yet; edits made through it bypass
     * the cache, the changed flag and the observer.
     */
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    /**
     * (IObject) 根据混淆后名称返回真名
     * @param name 混淆后名称
     * @return 真名
     */
    public String _getRawName(String name) {
        initFieldMaps();
        String _fieldName = rawNames.get(name);
        return _fieldName == null ? null : _fieldName;
    }

    /**
     * (IObject) 取得RPC使用的JSONObject对象(若不存在返回NULL)
     * @return 返回JSONObject对象(或为null)
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        // Same reference as _getRawJSONObject; the static xFrom helpers read through this, so a
        // record with no backing object yields their default values.
        return jsonObject;
    }

    /**
     * (IObject) 根据字段名设置字段值
     * @param fieldName 字段名称
     * @param fieldValue 字段值
     * @return 是否设置成功
     */
    @Override
    public boolean _setField(String fieldName, Object fieldValue) {

        // The flag is raised before the write, so it stays true even when the method returns
        // false.
        changed = true;
        ensureJsonObject();
        // Evicts the typed cache entry so the next typed getter re-reads the new JSON value.
        // A null fieldValue is stored as null. changed is already true even if the put then fails.
        putCachedField(fieldName, null);
        try {
            // The value is converted by JsonConverter using its runtime class before storing; a
            // null value is stored as an explicit JSON null rather than removing the key.
            jsonObject.put(fieldName, fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // The observer hears only about successful writes, named by the exact field string given.
        if(observer != null) observer.onChanged(fieldName);
        return true;
    }

    /**
     * (IObject) 设置内部保存的JSONObject对象
     * @param jsonObject JSON对象
     * @return 当前对象
     */
    public ChargeRecord _setJSONObject(JSONObject jsonObject) {

        // The backing object is replaced and the field cache cleared. The changed flag and the
        // observer are left as they are.
        this.clearCache();
        this.jsonObject = jsonObject;
        return this;
    }

    /**
     * (IObject) 设置对象被改变监听(只能设置一个)
     * @param observer 监听器
     */
    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    /** (IObject) 保存JSONObject对象 */
    protected JSONObject jsonObject;

    /** (IObject) 是否已被修改 */
    protected boolean changed;

    /** 监听本对象,该对象发生改变时通知的 */
    protected ChangeObserver observer;

    /**
     * 已读取或设置的字段值缓存,仅供内部使用
     */
    private ConcurrentHashMap<String, Object> cache = null;

    /**
     * Returns null both for a field never cached and before the cache map exists, which callers
     * treat as "read from JSON".
     */
    protected Object getCachedField(String field) {
        return cache == null ? null : cache.get(field);
    }

    /**
     * Lazily creates an empty backing object so writers never need a null check.
     */
    protected void ensureJsonObject() {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
    }

    /**
     * A null object means "evict"; the map is created only when there is something to store, so
     * evictions before the first store do nothing.
     */
    protected void putCachedField(String field, Object object) {
        if (cache == null) {
            if (object == null) {
                return;
            } else {
                cache = new ConcurrentHashMap<String, Object>();
            }
        }
        // ConcurrentHashMap rejects null values, hence removal instead of storing null.
        if (object != null) {
            cache.put(field, object);
        } else {
            cache.remove(field);
        }
    }

    /**
     * Keeps the map instance and just empties it; called whenever the backing object is replaced
     * or merged into.
     */
    protected void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public Object clone() {
        // The copy gets a cloned backing object and a fresh cache, changed flag false and no
        // observer; if this record has no backing object, convertFrom receives null and the copy
        // stays empty.
        return new ChargeRecord(jsonObject, false, true);
    }

    /**
     * Typed convenience over clone for callers that need a ChargeRecord.
     */
    public ChargeRecord cloneThis() {
        return (ChargeRecord) this.clone();
    }

    /**
     * 将混淆的JSONObject对象还原成一般JSONObject对象
     */
    public JSONObject confusionToRawObject(JSONObject jsonObject, boolean cloneResult) {
        // Keys are not renamed; the only effect is an optional copy, so the result is the same
        // object when cloneResult is false.
        return jsonObject == null ? jsonObject : (cloneResult ? jsonObject.clone() : jsonObject);
    }

    /**
     * (IObject) 将相关的对象value转换为当前对象
     * @param obj 相关对象
     * @return 是否转换成功
     */
    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj, false, false);
    }

    /**
     * (IObject) 将相关的对象value转换为当前对象
     * @param obj 相关对象
     * @param confusion 是否开启了混淆
     * @return 是否转换成功
     */
    @Override
    public boolean convertFrom(Object obj, boolean confusion) {
        return convertFrom(obj, confusion, false);
    }

    /**
     * (IObject) 将相关的对象value转换为当前对象
     * @param obj 相关对象
     * @param confusion 是否开启了混淆
     * @param cloneSource 是否拷贝一份源对象
     * @return 是否转换成功
     */
    @Override
    public boolean convertFrom(Object obj, boolean confusion, boolean cloneSource) {
        // A null input returns before changed is reset or the cache cleared, so existing state
        // survives.
        if (obj == null) return false;
        // The flag is reset before the type check, so an unsupported input still clears changed
        // while leaving the data in place.
        changed = false;
        if (obj instanceof JSONObject) {

            clearCache();
            JSONObject _jsonObject = (JSONObject) obj;
            if (confusion) {
                jsonObject = confusionToRawObject(_jsonObject, cloneSource);
            } else {
                // Without cloneSource the record shares the caller's JSONObject, so later edits on
                // either side are visible to both.
                jsonObject = cloneSource ? _jsonObject.clone() : _jsonObject;
            }
        } else if (obj instanceof ConvertibleMessage) {
            clearCache();
            // Takes the other message's plain form; with cloneSource false the two records end up
            // sharing one backing object.
            jsonObject = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false ,cloneSource);
        } else if (obj instanceof String && ((String) obj).startsWith("{")) {
            clearCache();
            // A malformed string that starts with "{" makes parseObject throw, and nothing here
            // catches it; the cache has already been cleared by then.
            JSONObject _jsonObject = JSONObject.parseObject((String) obj);
            if (confusion) {
                jsonObject = confusionToRawObject(_jsonObject, cloneSource);
            } else {
                jsonObject = cloneSource ? _jsonObject.clone() : _jsonObject;
            }
        } else {
            // Any other input type is refused and the current backing object is kept.
            return false;
        }
        return true;
    }

    /**
     * (IObject) 以混淆形式将相关对象(为null时为当前对象)转换为当前对象
     * @param obj 相关对象
     * @return 是否转换成功
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage obj) {

        // With a null argument the record reloads from itself: the confused form of its own object
        // is the same reference, so the net effect is a cleared cache and changed reset to false.
        ConvertibleMessage _obj = obj == null ? this : obj;
        // The confusion flag is true on both sides, so keys pass through toConfusionObject and
        // then confusionToRawObject.
        return convertFrom(_obj._getAsObject(true), true);
    }

    /**
     * (IObject) 将当前对象转换为相关的对象value
     * @param obj 相关对象
     * @return 是否转换成功
     */
    @Override
    public boolean convertTo(ConvertibleMessage obj) {
        return convertTo(obj, false);
    }

    /**
     * (IObject) 将当前对象转换为相关的对象value
     * @param obj 相关对象
     * @param cloneSource 是否拷贝一份源对象
     * @return 是否转换成功
     */
    @Override
    public boolean convertTo(ConvertibleMessage obj, boolean cloneSource) {

        // A null target returns false without touching this record.
        if (obj == null) return false;
        // Hands over this record's own backing object; it may be null, and the target decides how
        // to treat that, which for a ChargeRecord target means returning false.
        return obj.convertFrom(jsonObject, false, cloneSource);
    }

    public String getContent() {

        if (jsonObject == null) return null;
        // A cached value is used as is, so the cache must be evicted whenever the JSON changes
        // behind it, as _setField and merge do.
        String _content = (String) getCachedField("content");
        // Null values are never cached, so an absent field is re-read from the JSON on each call.
        if(_content == null) {
            _content = getContentObj(jsonObject);
            putCachedField("content", _content);
        }
        return _content == null ? null : _content;
    }

    public long getDate() {

        if (jsonObject == null) return 0;
        // Setters store a boxed Long here through autoboxing, matching this cast; a value of any
        // other class under this key would fail the cast.
        Long _date = (Long) getCachedField("date");
        if (_date == null) {
            _date = getDateObj(jsonObject);
            putCachedField("date", _date);
        }
        return _date != null ? _date : 0;
    }

    public boolean getHasBacked() {

        if (jsonObject == null) return false;
        Boolean _hasBacked = (Boolean) getCachedField("hasBacked");
        if (_hasBacked == null) {
            _hasBacked = getHasBackedObj(jsonObject);
            putCachedField("hasBacked", _hasBacked);
        }
        return _hasBacked != null ? _hasBacked : false;
    }

    public boolean getNewAccount() {

        if (jsonObject == null) return false;
        Boolean _newAccount = (Boolean) getCachedField("newAccount");
        if (_newAccount == null) {
            _newAccount = getNewAccountObj(jsonObject);
            putCachedField("newAccount", _newAccount);
        }
        return _newAccount != null ? _newAccount : false;
    }

    public int getType() {

        if (jsonObject == null) return 0;
        // setType caches a boxed Integer, so the cast holds for values written through this class.
        Integer _type = (Integer) getCachedField("type");
        if (_type == null) {
            _type = getTypeObj(jsonObject);
            putCachedField("type", _type);
        }
        return _type != null ? _type : 0;
    }

    /**
     * (IObject) 当前对象是否被修改了
     * @return 是否已被修改
     */
    public boolean hasChanged() {
        // True after any setter, _setField or merge; reset only by a convertFrom call that gets
        // past its null check.
        return changed;
    }

    /**
     * (IObject) 将相关的对象value与当前对象merge(新值将覆盖旧值)
     * @param obj 相关对象
     * @return 是否与当前对象合并成功
     */
    @Override
    public boolean merge(ConvertibleMessage obj) {

        if (obj == null) return false;
        // The other object's JSON is taken without cloning, and the merge copies values by
        // reference, so nested objects end up shared between the two records.
        return merge((JSONObject) obj._getAsObject(false), false);
    }

    /**
     * (IObject) 将相关的对象value与当前对象merge(新值将覆盖旧值)
     * @param obj 相关对象
     * @param confusion 是否开启了混淆
     * @return 是否与当前对象合并成功
     */
    public boolean merge(JSONObject obj, boolean confusion) {
        if (obj == null) return false;
        // Set even if the incoming object has no keys, so merging an empty object still marks the
        // record changed.
        changed = true;
        try {
            // The whole cache is dropped because any field may be overwritten; for example a
            // cached type of 1 would otherwise hide a merged "type":2.
            clearCache();
            if (confusion) obj = confusionToRawObject(obj, false);
            ensureJsonObject();
            // Shallow, key-by-key overwrite: merging {"type":2} into {"type":1,"date":5} gives
            // {"type":2,"date":5}; keys only in the current object survive, and a null incoming
            // value is stored as null.
            for (String _key : obj.keySet()) {
                jsonObject.put(_key, obj.get(_key));
            }
            // A null field name tells the observer that an unspecified set of fields changed.
            if(observer != null) observer.onChanged(null);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void setContent(String content) {

        changed = true;
        ensureJsonObject();
        // The cache is written before the JSON; a null content evicts the cached entry while the
        // static setter removes the key.
        putCachedField("content", content);
        setContent(content, jsonObject);
        if(observer != null) observer.onChanged(FIELD_CONTENT);
    }

    public void setDate(long date) {

        changed = true;
        ensureJsonObject();
        // The long is autoboxed to Long, which is what getDate casts the cached value to.
        putCachedField("date", date);
        setDate(date, jsonObject);
        if(observer != null) observer.onChanged(FIELD_DATE);
    }

    public void setHasBacked(boolean hasBacked) {

        changed = true;
        ensureJsonObject();
        putCachedField("hasBacked", hasBacked);
        setHasBacked(hasBacked, jsonObject);
        if(observer != null) observer.onChanged(FIELD_HASBACKED);
    }

    public void setNewAccount(boolean newAccount) {

        changed = true;
        ensureJsonObject();
        putCachedField("newAccount", newAccount);
        setNewAccount(newAccount, jsonObject);
        if(observer != null) observer.onChanged(FIELD_NEWACCOUNT);
    }

    public void setType(int type) {

        changed = true;
        ensureJsonObject();
        // Same order as the other setters: changed flag, backing object, cache, JSON, then the
        // observer with the field constant.
        putCachedField("type", type);
        setType(type, jsonObject);
        if(observer != null) observer.onChanged(FIELD_TYPE);
    }

    /**
     * 将原始JSONObject对象混淆成JSONObject混淆对象
     */
    public JSONObject toConfusionObject(JSONObject jsonObject, boolean cloneResult) {
        // Returns the keys unchanged, optionally as a copy, because every confused name equals its
        // real name.
        return jsonObject == null ? jsonObject : (cloneResult ? jsonObject.clone() : jsonObject);
    }

    /**
     * 将对象转换为json字符串
     */
    public String toJSONString() {
        return toString();
    }

    /**
     * 将对象转换为json字符串
     */
    @Override
    public String toString() {
        // A record with no backing object prints as "{}"; DisableCircularReferenceDetect makes
        // fastjson write repeated references out in full rather than as $ref markers.
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
