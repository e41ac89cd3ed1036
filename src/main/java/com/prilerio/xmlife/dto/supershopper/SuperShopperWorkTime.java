/*
 * Wraps a fastjson JSONObject as a record of seven fields (created, deals, id, offlineTime,
 * onlineTime, uid, workTime) and lets callers read, write, convert and merge it. Static helpers
 * read one field from any JSONObject or RpcJsonSource through JsonConverter, and write one field
 * back. The instance getters add a per-object value cache on top of those helpers. The setters
 * update the cache, the JSON, the changed flag and an optional ChangeObserver. Instances are
 * filled by the createFrom factories, the constructors or convertFrom, from a JSONObject, another
 * ConvertibleMessage or a JSON string. Lazily built static maps, shared by all instances, give
 * each field's Java type and its confusion name.
 */
package com.prilerio.xmlife.dto.supershopper;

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
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 超级采购员工作时长实体类.
 */
public class SuperShopperWorkTime implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /**
     * 变量类型缓存映射,key是程序员理解的变量名,原始类
     */
    private static HashMap<String, Class<?>> fieldTypes = null;

    /**
     * 变量范型类型缓存映射,当变量为泛型时,这里保存可变类型数组
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;

    /**
     * 变量混淆映射,key是程序员理解的变量名,映射为系统理解的变量名,混淆后的名字
     */
    private static HashMap<String, String> confusionNames = null;

    /**
     * 变量名字映射,key是系统理解的变量名,映射为程序员理解的变量名,原始的名字
     */
    private static HashMap<String, String> rawNames = null;

    /**
     * 成员变量字段名:创建时间
     */
    public static final String FIELD_CREATED = "created";

    /**
     * 成员变量字段名(混淆，与映射值相同):创建时间
     */
    public static final String FIELD_CREATED_CONFUSION = "created";

    /**
     * 成员变量字段名:接单数
     */
    public static final String FIELD_DEALS = "deals";

    /**
     * 成员变量字段名(混淆，与映射值相同):接单数
     */
    public static final String FIELD_DEALS_CONFUSION = "deals";

    /**
     * 成员变量字段名:记录id
     */
    public static final String FIELD_ID = "id";

    /**
     * 成员变量字段名(混淆，与映射值相同):记录id
     */
    public static final String FIELD_ID_CONFUSION = "id";

    /**
     * 成员变量字段名:下线时长
     */
    public static final String FIELD_OFFLINETIME = "offlineTime";

    /**
     * 成员变量字段名(混淆，与映射值相同):下线时长
     */
    public static final String FIELD_OFFLINETIME_CONFUSION = "offlineTime";

    /**
     * 成员变量字段名:上线时长
     */
    public static final String FIELD_ONLINETIME = "onlineTime";

    /**
     * 成员变量字段名(混淆，与映射值相同):上线时长
     */
    public static final String FIELD_ONLINETIME_CONFUSION = "onlineTime";

    /**
     * 成员变量字段名:超级采购员id
     */
    public static final String FIELD_UID = "uid";

    /**
     * 成员变量字段名(混淆，与映射值相同):超级采购员id
     */
    public static final String FIELD_UID_CONFUSION = "uid";

    /**
     * 成员变量字段名:工作时长
     */
    public static final String FIELD_WORKTIME = "workTime";

    /**
     * 成员变量字段名(混淆，与映射值相同):工作时长
     */
    public static final String FIELD_WORKTIME_CONFUSION = "workTime";

    /**
     * 返回指定变量范型的所有类型
     *
     * @param fieldName 变量名字
     * @return 变量的范型类型数组，如果变量不是范型，或为null则返回null
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        // A null name returns before initMaps runs. initMaps never puts anything into
        // genericFieldTypes, so every name, such as "deals", yields null here.
        if (fieldName == null) {
            return null;
        }
        initMaps();
        return genericFieldTypes.get(fieldName);
    }

    /**
     * 加载映射和变量对应关系
     */
    private static void initMaps() {
        // The class lock makes the build run once, with fieldTypes as the guard. Every reader
        // calls initMaps and so takes this lock first. A thread that finds fieldTypes non-null
        // therefore sees all four maps already filled.
        synchronized (SuperShopperWorkTime.class) {
            if (fieldTypes != null) {
                return;
            }

            genericFieldTypes = new HashMap<String, Class<?>[]>();
            fieldTypes = new HashMap<String, Class<?>>();
            confusionNames = new HashMap<String, String>();
            rawNames = new HashMap<String, String>();

            // Each confusion name equals its plain name, so both name maps are identities over the
            // same seven keys. Converting between the raw and confusion forms never renames a key.
            confusionNames.put(FIELD_CREATED, FIELD_CREATED_CONFUSION);
            confusionNames.put(FIELD_DEALS, FIELD_DEALS_CONFUSION);
            confusionNames.put(FIELD_ID, FIELD_ID_CONFUSION);
            confusionNames.put(FIELD_OFFLINETIME, FIELD_OFFLINETIME_CONFUSION);
            confusionNames.put(FIELD_ONLINETIME, FIELD_ONLINETIME_CONFUSION);
            confusionNames.put(FIELD_UID, FIELD_UID_CONFUSION);
            confusionNames.put(FIELD_WORKTIME, FIELD_WORKTIME_CONFUSION);

            rawNames.put(FIELD_CREATED, FIELD_CREATED);
            rawNames.put(FIELD_DEALS, FIELD_DEALS);
            rawNames.put(FIELD_ID, FIELD_ID);
            rawNames.put(FIELD_OFFLINETIME, FIELD_OFFLINETIME);
            rawNames.put(FIELD_ONLINETIME, FIELD_ONLINETIME);
            rawNames.put(FIELD_UID, FIELD_UID);
            rawNames.put(FIELD_WORKTIME, FIELD_WORKTIME);

            // These types match the getters: created and uid are long, id is String and the other
            // four are int. A name not listed here looks up as null.
            fieldTypes.put(FIELD_CREATED, long.class);
            fieldTypes.put(FIELD_DEALS, int.class);
            fieldTypes.put(FIELD_ID, String.class);
            fieldTypes.put(FIELD_OFFLINETIME, int.class);
            fieldTypes.put(FIELD_ONLINETIME, int.class);
            fieldTypes.put(FIELD_UID, long.class);
            fieldTypes.put(FIELD_WORKTIME, int.class);
        }
    }

    /**
     * 从JSON对象创建对象.
     *
     * @param jsonObject JSON对象
     * @param confusion  是否是混淆过的数据
     * @return 如果转换失败则返回null
     */
    public static SuperShopperWorkTime createFrom(JSONObject jsonObject, boolean confusion) {
        // All overloads funnel into createFrom(Object, boolean, boolean). The cast to Object
        // selects that overload instead of recursing into this one.
        return createFrom((Object) jsonObject, confusion, false);
    }

    /**
     * 从JSON对象创建对象.
     *
     * @param jsonObject JSON对象
     * @param confusion  是否是混淆过的数据
     * @param copy       是否复制一份数据，而不是直接使用此对象
     * @return 如果转换失败则返回null
     */
    public static SuperShopperWorkTime createFrom(JSONObject jsonObject, boolean confusion, boolean copy) {
        return createFrom((Object) jsonObject, confusion, copy);
    }

    /**
     * 从原始的数据创建对象,这个方法不考虑混淆的问题
     *
     * @param object 源对象
     * @return 如果转换失败则返回null
     */
    public static SuperShopperWorkTime createFrom(ConvertibleMessage object) {
        return createFrom((Object) object, false, false);
    }

    /**
     * 从源对象创建对象.
     *
     * @param object    源对象
     * @param confusion 是否是混淆过的数据
     * @return 如果转换失败则返回null
     */
    public static SuperShopperWorkTime createFrom(ConvertibleMessage object, boolean confusion) {
        return createFrom((Object) object, confusion, false);
    }

    /**
     * 从源对象创建对象.
     *
     * @param object    源对象
     * @param confusion 是否是混淆过的数据
     * @param copy      是否复制一份数据，而不是直接使用此对象
     * @return 如果转换失败则返回null
     */
    public static SuperShopperWorkTime createFrom(ConvertibleMessage object, boolean confusion, boolean copy) {
        return createFrom((Object) object, confusion, copy);
    }

    /**
     * 从对象转换为相关对象。JSON对象、JSON字符串、ConvertibleMessage接口的对象都使用此方法。
     *
     * @param object    通用的对象
     * @param confusion 可选，是否是混淆过的数据
     * @param copy      是否复制一份数据，而不是直接使用此对象
     * @return 如果转换失败则返回null
     */
    public static SuperShopperWorkTime createFrom(Object object, boolean confusion, boolean copy) {
        // A fresh instance runs convertFrom and is dropped when that returns false. So each of
        // these yields null rather than an empty object: null input, a type other than JSONObject,
        // ConvertibleMessage or String, a string that does not start with "{" (for example " {}"
        // with a leading space), or a parse failure.
        SuperShopperWorkTime p = new SuperShopperWorkTime();
        if (!p.convertFrom(object, confusion, copy)) {
            p = null;
        }

        return p;
    }

    /**
     * 从JSON字符串创建对象，这个方法不考虑混淆的问题
     *
     * @param jsonString JSON字符串
     * @return 如果转换失败则返回null
     */
    public static SuperShopperWorkTime createFrom(String jsonString) {
        return createFrom((Object) jsonString, false, false);
    }

    /**
     * 从JSON字符串创建对象.
     *
     * @param jsonString JSON字符串
     * @param confusion  是否是混淆过的数据
     * @return 如果转换失败则返回null
     */
    public static SuperShopperWorkTime createFrom(String jsonString, boolean confusion) {
        return createFrom((Object) jsonString, confusion, false);
    }

    /**
     * 从JSON字符串创建对象.
     *
     * @param jsonString JSON字符串
     * @param confusion  是否是混淆过的数据
     * @param copy       是否复制一份数据，而不是直接使用此对象
     * @return 如果转换失败则返回null
     */
    public static SuperShopperWorkTime createFrom(String jsonString, boolean confusion, boolean copy) {
        return createFrom((Object) jsonString, confusion, copy);
    }

    /**
     * 创建时间
     *
     * @param jsonObject json object
     * @return 不会返回null
     */
    public static long createdFrom(RpcJsonSource jsonObject) {
        // A null source skips the lookup. Otherwise the source's RPC JSONObject is read by
        // getCreatedObj, and a null result falls back to 0, just as in getCreated.
        Long field = (jsonObject == null ? null : getCreatedObj(jsonObject._getRpcJSONObject()));
        if (field != null) {
            return field.longValue();
        }

        return 0;
    }

    /**
     * 接单数
     *
     * @param jsonObject json object
     * @return 不会返回null
     */
    public static int dealsFrom(RpcJsonSource jsonObject) {
        Integer field = (jsonObject == null ? null : getDealsObj(jsonObject._getRpcJSONObject()));
        if (field != null) {
            return field.intValue();
        }

        return 0;
    }

    /**
     * 创建时间
     *
     * @param jsonObject json object
     * @return 不会返回null
     */
    public static long getCreated(JSONObject jsonObject) {
        // Unboxes the nullable reader, turning null into 0. Callers can only tell an absent
        // created value from a stored 0 by using getCreatedObj.
        Long field = getCreatedObj(jsonObject);
        if (field != null) {
            return field.longValue();
        }

        return 0;
    }

    /**
     * 创建时间
     *
     * @param jsonObject json object
     * @return 可能返回null
     */
    public static Long getCreatedObj(JSONObject jsonObject) {
        try {
            // A null JSONObject passes a null value to the converter. Any exception from the
            // conversion is printed and mapped to null, so this reader never propagates it.
            return (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_CREATED), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 接单数
     *
     * @param jsonObject json object
     * @return 不会返回null
     */
    public static int getDeals(JSONObject jsonObject) {
        Integer field = getDealsObj(jsonObject);
        if (field != null) {
            return field.intValue();
        }

        return 0;
    }

    /**
     * 接单数
     *
     * @param jsonObject json object
     * @return 可能返回null
     */
    public static Integer getDealsObj(JSONObject jsonObject) {
        try {
            // The converter's result is cast to Integer, so it must return an Integer or null for
            // this reader to work.
            return (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_DEALS), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 记录id
     *
     * @param jsonObject json object
     * @return 可能返回null
     */
    public static String getId(JSONObject jsonObject) {
        String field = getIdObj(jsonObject);
        if (field != null) {
            return field;
        }

        return null;
    }

    /**
     * 记录id
     *
     * @param jsonObject json object
     * @return 可能返回null
     */
    public static String getIdObj(JSONObject jsonObject) {
        try {
            return (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_ID), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 下线时长
     *
     * @param jsonObject json object
     * @return 不会返回null
     */
    public static int getOfflineTime(JSONObject jsonObject) {
        Integer field = getOfflineTimeObj(jsonObject);
        if (field != null) {
            return field.intValue();
        }

        return 0;
    }

    /**
     * 下线时长
     *
     * @param jsonObject json object
     * @return 可能返回null
     */
    public static Integer getOfflineTimeObj(JSONObject jsonObject) {
        try {
            return (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_OFFLINETIME), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 上线时长
     *
     * @param jsonObject json object
     * @return 不会返回null
     */
    public static int getOnlineTime(JSONObject jsonObject) {
        Integer field = getOnlineTimeObj(jsonObject);
        if (field != null) {
            return field.intValue();
        }

        return 0;
    }

    /**
     * 上线时长
     *
     * @param jsonObject json object
     * @return 可能返回null
     */
    public static Integer getOnlineTimeObj(JSONObject jsonObject) {
        try {
            return (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_ONLINETIME), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 超级采购员id
     *
     * @param jsonObject json object
     * @return 不会返回null
     */
    public static long getUid(JSONObject jsonObject) {
        Long field = getUidObj(jsonObject);
        if (field != null) {
            return field.longValue();
        }

        return 0;
    }

    /**
     * 超级采购员id
     *
     * @param jsonObject json object
     * @return 可能返回null
     */
    public static Long getUidObj(JSONObject jsonObject) {
        try {
            return (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_UID), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 工作时长
     *
     * @param jsonObject json object
     * @return 不会返回null
     */
    public static int getWorkTime(JSONObject jsonObject) {
        Integer field = getWorkTimeObj(jsonObject);
        if (field != null) {
            return field.intValue();
        }

        return 0;
    }

    /**
     * 工作时长
     *
     * @param jsonObject json object
     * @return 可能返回null
     */
    public static Integer getWorkTimeObj(JSONObject jsonObject) {
        try {
            return (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_WORKTIME), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 记录id
     *
     * @param jsonObject json object
     * @return 可能返回null
     */
    public static String idFrom(RpcJsonSource jsonObject) {
        // Unlike the numeric readers there is no default here: a null source or an absent id gives
        // null.
        String field = (jsonObject == null ? null : getIdObj(jsonObject._getRpcJSONObject()));
        if (field != null) {
            return field;
        }

        return null;
    }

    /**
     * 下线时长
     *
     * @param jsonObject json object
     * @return 不会返回null
     */
    public static int offlineTimeFrom(RpcJsonSource jsonObject) {
        Integer field = (jsonObject == null ? null : getOfflineTimeObj(jsonObject._getRpcJSONObject()));
        if (field != null) {
            return field.intValue();
        }

        return 0;
    }

    /**
     * 上线时长
     *
     * @param jsonObject json object
     * @return 不会返回null
     */
    public static int onlineTimeFrom(RpcJsonSource jsonObject) {
        Integer field = (jsonObject == null ? null : getOnlineTimeObj(jsonObject._getRpcJSONObject()));
        if (field != null) {
            return field.intValue();
        }

        return 0;
    }

    /**
     * 设置jsonObject中的创建时间的值
     *
     * @param value      数值
     * @param jsonObject json object
     */
    public static void setCreated(long value, JSONObject jsonObject) {
        // JSONObject.put boxes the primitive. A null target is ignored, and the catch only prints,
        // so callers get no signal that a write failed.
        try {
            if (jsonObject != null) {
                jsonObject.put(FIELD_CREATED, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置jsonObject中的接单数的值
     *
     * @param value      数值
     * @param jsonObject json object
     */
    public static void setDeals(int value, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                jsonObject.put(FIELD_DEALS, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置jsonObject中的记录id的值，为null时移除该字段
     *
     * @param value      数值
     * @param jsonObject json object
     */
    public static void setId(String value, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                // id is the only field that can be null, so only here is a null value turned into
                // removing the key instead of storing a JSON null. A later getIdObj then reads a
                // missing key.
                if (value == null) {
                    jsonObject.remove(FIELD_ID);
                } else {
                    jsonObject.put(FIELD_ID, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置jsonObject中的下线时长的值
     *
     * @param value      数值
     * @param jsonObject json object
     */
    public static void setOfflineTime(int value, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                jsonObject.put(FIELD_OFFLINETIME, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置jsonObject中的上线时长的值
     *
     * @param value      数值
     * @param jsonObject json object
     */
    public static void setOnlineTime(int value, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                jsonObject.put(FIELD_ONLINETIME, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置jsonObject中的超级采购员id的值
     *
     * @param value      数值
     * @param jsonObject json object
     */
    public static void setUid(long value, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                jsonObject.put(FIELD_UID, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置jsonObject中的工作时长的值
     *
     * @param value      数值
     * @param jsonObject json object
     */
    public static void setWorkTime(int value, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                jsonObject.put(FIELD_WORKTIME, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 超级采购员id
     *
     * @param jsonObject json object
     * @return 不会返回null
     */
    public static long uidFrom(RpcJsonSource jsonObject) {
        Long field = (jsonObject == null ? null : getUidObj(jsonObject._getRpcJSONObject()));
        if (field != null) {
            return field.longValue();
        }

        return 0;
    }

    /**
     * 工作时长
     *
     * @param jsonObject json object
     * @return 不会返回null
     */
    public static int workTimeFrom(RpcJsonSource jsonObject) {
        Integer field = (jsonObject == null ? null : getWorkTimeObj(jsonObject._getRpcJSONObject()));
        if (field != null) {
            return field.intValue();
        }

        return 0;
    }

    /**
     * 数据源JSON对象
     */
    protected JSONObject jsonObject;

    /**
     * 变化观察者，用于提示使用数据的外界对象
     */
    protected ChangeObserver observer;

    /**
     * 是否已经被更改了数据
     */
    protected boolean changed;

    /**
     * 缓存的值
     */
    private ConcurrentHashMap<String, Object> cache = null;

    /**
     * default Constructor
     */
    public SuperShopperWorkTime() {
        // Leaves jsonObject null, so getters return 0 or null until the first setter, _setField or
        // merge creates the backing object.
        super();
    }

    /**
     * Constructor.
     *
     * @param jsonObject JSON对象
     * @param confusion  是否是混淆过的数据
     */
    public SuperShopperWorkTime(JSONObject jsonObject, boolean confusion) {
        this(jsonObject, confusion, false);
    }

    /**
     * Constructor.
     *
     * @param jsonObject JSON对象
     * @param confusion  是否是混淆过的数据
     * @param copy       是否复制一份数据，而不是直接使用此对象
     */
    public SuperShopperWorkTime(JSONObject jsonObject, boolean confusion, boolean copy) {
        this();
        // The boolean from convertFrom is ignored. A null or unusable source therefore leaves an
        // instance with no backing object instead of failing.
        convertFrom(jsonObject, confusion, copy);
    }

    /**
     * Constructor(Don't care confusion).
     *
     * @param object object
     */
    public SuperShopperWorkTime(ConvertibleMessage object) {
        this(object, false, false);
    }

    /**
     * Constructor.
     *
     * @param object    object
     * @param confusion 是否是混淆过的数据
     */
    public SuperShopperWorkTime(ConvertibleMessage object, boolean confusion) {
        this(object, confusion, false);
    }

    /**
     * Constructor.
     *
     * @param object    object
     * @param confusion 是否是混淆过的数据
     * @param copy      是否复制一份数据，而不是直接使用此对象
     */
    public SuperShopperWorkTime(ConvertibleMessage object, boolean confusion, boolean copy) {
        this();
        // The source's data is taken through its _getAsObject(false, copy). With copy false, both
        // objects share one JSONObject, so edits through either one show in the other.
        convertFrom(object, confusion, copy);
    }

    /**
     * Returns the key set of the shared static confusionNames map, built first if needed, so the
     * seven plain field names are reported. The set belongs to that static map, not to this
     * instance.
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
     * _getDefalutField returns null in this class, so this method and _getAsString always return
     * null without touching the data.
     */
    @Override
    public Number _getAsNumber() {
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }

        try {
            return (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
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
     * With no backing data, an empty JSONObject is created and stored first, so later setters
     * write into the object just handed out. The confusion flag does not matter then because the
     * object is empty. With copy false the caller receives the live object, and edits through it
     * bypass the cache, the changed flag and the observer.
     */
    @Override
    public Object _getAsObject(boolean confusion, boolean copy) {
        if (jsonObject == null) {
            ensureJsonObject();
            return copy ? jsonObject.clone() : jsonObject;
        } else {
            return !confusion ? (copy ? jsonObject.clone() : jsonObject) : toConfusionObject(jsonObject, copy);
        }
    }

    @Override
    public String _getAsString() {
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }

        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Maps a plain name to its confusion name. Each of the seven fields maps to itself; any other
     * name, or null, gives null.
     */
    public String _getConfusionName(String fieldName) {
        initMaps();
        String name = confusionNames.get(fieldName);
        return name == null ? null : name;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String fieldName) {
        // Reads straight from the JSON, skipping the typed getters' cache and conversion. The
        // value is whatever was stored, for example a String if the source JSON held "3".
        if (jsonObject == null) {
            return null;
        }

        return jsonObject.get(fieldName);
    }

    @Override
    public Class<?> _getFieldType(String fieldName) {
        // Null is answered before initMaps runs. Other names are looked up in the static type map:
        // "uid" gives long.class and an unknown name gives null.
        if (fieldName == null) {
            return null;
        }
        initMaps();
        return fieldTypes.get(fieldName);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    /**
     * 获取原始的数据，即未混淆过的数据
     *
     * @return jsonObject
     */
    public JSONObject _getRawJSONObject() {
        // Returns the live backing object, possibly null, with no copy and no confusion step. This
        // method and _getRpcJSONObject return the same reference.
        return jsonObject;
    }

    public String _getRawName(String fieldName) {
        initMaps();
        String name = rawNames.get(fieldName);
        return name == null ? null : name;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    @Override
    public boolean _setField(String fieldName, Object object) {
        // changed is set and the field's cache entry dropped before the put, so even if the put
        // fails the next typed getter re-reads the JSON. A JSONException returns false, and the
        // observer is told only of successful writes.
        boolean result = true;
        changed = true;
        ensureJsonObject();
        putCachedValue(fieldName, null);
        try {
            // A null object is stored as null without conversion.
            jsonObject.put(fieldName, object == null ? null : JsonConverter.objectToJSONObject(object, object.getClass(), false));
        } catch (JSONException je) {
            je.printStackTrace();
            return false;
        }

        if (observer != null) {
            observer.onChanged(fieldName);
        }

        return result;
    }

    public SuperShopperWorkTime _setJSONObject(JSONObject jsonObject) {
        // Cached values from the previous object are cleared so getters re-read the new one.
        // changed is left as it was and the observer is not told. Passing null empties the
        // instance.
        this.clearCache();
        this.jsonObject = jsonObject;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    /**
     * try to get the cached field value
     *
     * @param fieldName name
     * @return may return null
     */
    protected Object getCachedValue(String fieldName) {
        // A null result means either that no cache map exists yet or that it has no entry for the
        // field. Getters treat both cases as a miss.
        return cache == null ? null : cache.get(fieldName);
    }

    /**
     * ensure the JSON object is ready
     */
    protected void ensureJsonObject() {
        // Creates the object only when it is missing, so existing data and any outside references
        // to it stay in place.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
    }

    /**
     * cache the value
     *
     * @param fieldName name
     * @param val       if null, means clear cache
     */
    protected void putCachedValue(String fieldName, Object val) {
        // ConcurrentHashMap rejects null values, so null is treated as removal. The map is only
        // created for a non-null value. A field read as absent, for example a missing "deals" key,
        // is therefore never cached and is looked up again on every call.
        if (cache == null) {
            if (val == null) {
                return;
            }

            cache = new ConcurrentHashMap<String, Object>();
        }

        if (val != null) {
            cache.put(fieldName, val);
        } else {
            cache.remove(fieldName);
        }
    }

    /**
     * clear all cached field values
     */
    protected void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public Object clone() {
        // Goes through convertFrom with copy true, so the clone holds the result of
        // JSONObject.clone and later puts on either object do not change the other's top-level
        // keys. changed, observer and cache start fresh. If this instance has no backing data, the
        // clone is empty too.
        return new SuperShopperWorkTime(jsonObject, false, true);
    }

    /**
     * 克隆本类实例对象
     *
     * @return 不会返回null
     */
    public SuperShopperWorkTime cloneThis() {
        return (SuperShopperWorkTime) clone();
    }

    /**
     * Convert confusion jsonObject to raw jsonObject
     *
     * @param jsonObject json object
     * @param copy       是否复制一份数据，而不是直接使用此对象
     * @return maybe null if parameter is null
     */
    public JSONObject confusionToRawObject(JSONObject jsonObject, boolean copy) {
        // Every confusion name equals its plain name, so no key is renamed. The input is returned
        // as is, or its clone when copy is true, and null stays null. toConfusionObject does the
        // same in the other direction.
        return (jsonObject == null ? jsonObject : (copy ? jsonObject.clone() : jsonObject));
    }

    @Override
    public boolean convertFrom(Object objectRaw) {
        return convertFrom(objectRaw, false, false);
    }

    @Override
    public boolean convertFrom(Object objectRaw, boolean confusion) {
        return convertFrom(objectRaw, confusion, false);
    }

    @Override
    public boolean convertFrom(Object objectRaw, boolean confusion, boolean copy) {
        // A null source returns false before anything changes. Any other source clears changed
        // first, even one that then matches no branch and leaves the old data in place.
        boolean result = false;
        if (objectRaw == null) {
            return false;
        }

        changed = false;
        if (objectRaw instanceof JSONObject) {
            // Each accepted branch clears the cache before replacing jsonObject, so no value from
            // the old data survives. With copy false the instance adopts the caller's object and
            // shares later edits with it.
            clearCache();

            JSONObject jsonObject1 = (JSONObject) objectRaw;
            if (confusion) {
                this.jsonObject = confusionToRawObject(jsonObject1, copy);
            } else {
                this.jsonObject = copy ? jsonObject1.clone() : jsonObject1;
            }

            result = true;
        } else if (objectRaw instanceof ConvertibleMessage) {
            // The source hands over its raw data, and the cast requires that data to be a
            // JSONObject. If the source had no data, its _getAsObject creates an empty object,
            // which is shared when copy is false.
            clearCache();

            // 这个时候，可以判定传递进来的是一个对象
            this.jsonObject = (JSONObject) ((ConvertibleMessage) objectRaw)._getAsObject(false, copy); // always not do confusion
            result = true;
        } else if (objectRaw instanceof String && ((String) objectRaw).startsWith("{")) {
            clearCache();

            // 以"{"开头的字符串按json串解析
            JSONObject jsonObject1;
            try {
                // Only strings starting with "{" reach this point, so "[1]" or " {}" fall through
                // and return false. The cache is already cleared here, so a parse failure keeps
                // the old JSON but leaves the cache empty.
                jsonObject1 = JSONObject.parseObject((String) objectRaw);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            if (confusion) {
                this.jsonObject = confusionToRawObject(jsonObject1, copy);
            } else {
                this.jsonObject = copy ? jsonObject1.clone() : jsonObject1;
            }

            result = true;
        }

        return result;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage object) {
        // A null argument makes the instance re-convert its own data. Otherwise the source is read
        // in confusion form and converted back with confusion true. Because the names match and
        // nothing is copied, this adopts the source's JSONObject itself.
        return convertFrom((object == null ? this : object)._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage objectDest) {
        return convertTo(objectDest, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage objectDest, boolean confusion) {
        // A null destination gives false. Otherwise the destination runs its own convertFrom on
        // this instance's raw JSONObject.
        return objectDest == null ? false : objectDest.convertFrom(jsonObject, false, confusion); // use raw data
    }

    /**
     * 创建时间
     *
     * @return 不会返回null
     */
    public long getCreated() {
        // With no backing data this returns 0 without touching the cache. Otherwise a cached Long
        // is returned directly. On a miss the value is read through getCreatedObj and cached. For
        // example, if the converter yields 1000 for {"created":1000}, the first call reads and
        // caches 1000 and the second call is served from the cache.
        if (jsonObject == null) {
            return 0;
        }

        Long field = (Long) getCachedValue(FIELD_CREATED);
        if (field != null) {
            return field.longValue();
        } else {
            field = getCreatedObj(jsonObject);
            putCachedValue(FIELD_CREATED, field);
            if (field != null) {
                return field.longValue();
            } else {
                return 0;
            }
        }
    }

    /**
     * 接单数
     *
     * @return 不会返回null
     */
    public int getDeals() {
        if (jsonObject == null) {
            return 0;
        }

        Integer field = (Integer) getCachedValue(FIELD_DEALS);
        if (field != null) {
            return field.intValue();
        } else {
            field = getDealsObj(jsonObject);
            putCachedValue(FIELD_DEALS, field);
            if (field != null) {
                return field.intValue();
            } else {
                return 0;
            }
        }
    }

    /**
     * 记录id
     *
     * @return 可能返回null
     */
    public String getId() {
        if (jsonObject == null) {
            return null;
        }

        // The null checks are ordered differently from the numeric getters, but the flow is the
        // same: a cache hit returns at once, a miss reads and caches, and absence gives null.
        String field = (String) getCachedValue(FIELD_ID);
        if (field == null) {
            field = getIdObj(jsonObject);
            putCachedValue(FIELD_ID, field);
            if (field != null) {
                return field;
            } else {
                return null;
            }
        } else {
            return field;
        }
    }

    /**
     * 下线时长
     *
     * @return 不会返回null
     */
    public int getOfflineTime() {
        if (jsonObject == null) {
            return 0;
        }

        Integer field = (Integer) getCachedValue(FIELD_OFFLINETIME);
        if (field != null) {
            return field.intValue();
        } else {
            field = getOfflineTimeObj(jsonObject);
            putCachedValue(FIELD_OFFLINETIME, field);
            if (field != null) {
                return field.intValue();
            } else {
                return 0;
            }
        }
    }

    /**
     * 上线时长
     *
     * @return 不会返回null
     */
    public int getOnlineTime() {
        if (jsonObject == null) {
            return 0;
        }

        Integer field = (Integer) getCachedValue(FIELD_ONLINETIME);
        if (field != null) {
            return field.intValue();
        } else {
            field = getOnlineTimeObj(jsonObject);
            putCachedValue(FIELD_ONLINETIME, field);
            if (field != null) {
                return field.intValue();
            } else {
                return 0;
            }
        }
    }

    /**
     * 超级采购员id
     *
     * @return 不会返回null
     */
    public long getUid() {
        if (jsonObject == null) {
            return 0;
        }

        Long field = (Long) getCachedValue(FIELD_UID);
        if (field != null) {
            return field.longValue();
        } else {
            field = getUidObj(jsonObject);
            putCachedValue(FIELD_UID, field);
            if (field != null) {
                return field.longValue();
            } else {
                return 0;
            }
        }
    }

    /**
     * 工作时长
     *
     * @return 不会返回null
     */
    public int getWorkTime() {
        if (jsonObject == null) {
            return 0;
        }

        Integer field = (Integer) getCachedValue(FIELD_WORKTIME);
        if (field != null) {
            return field.intValue();
        } else {
            field = getWorkTimeObj(jsonObject);
            putCachedValue(FIELD_WORKTIME, field);
            if (field != null) {
                return field.intValue();
            } else {
                return 0;
            }
        }
    }

    /**
     * Indicate whether data has been changed.
     *
     * @return whether data has been changed
     */
    public boolean hasChanged() {
        // Set by every setter, _setField and merge, and cleared by convertFrom for any non-null
        // input. Instances built by clone or from data start with false.
        return changed;
    }

    /**
     * Merge data to current instance
     *
     * @param jsonObject JSON对象
     * @param confusion  是否是混淆过的数据
     * @return 是否成功
     */
    public boolean merge(JSONObject jsonObject, boolean confusion) {
        // A null argument returns false and leaves changed untouched.
        if (jsonObject == null) {
            return false;
        }
        // changed and the cleared cache take effect before the copy, so they stand even if a
        // JSONException ends the merge early.
        changed = true;

        try {
            clearCache();
            if (confusion) {
                jsonObject = confusionToRawObject(jsonObject, false);
            }

            this.ensureJsonObject();
            // Top-level keys are copied one by one. Same-named keys here are overwritten, keys
            // only this instance has are kept, and values are put by reference, not copied. For
            // example, merging {"deals":5} into {"deals":2,"uid":7} leaves {"deals":5,"uid":7}.
            Iterator<String> iterator = jsonObject.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                this.jsonObject.put(key, jsonObject.get(key));
            }

            if (observer != null) {
                // Passing null as the field name tells the observer that any field may have
                // changed.
                observer.onChanged(null);
            }

            return true;
        } catch (JSONException je) {
            je.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean merge(ConvertibleMessage object) {
        // A null argument gives false. Otherwise the other object's raw data is taken without
        // copying and merged with confusion false.
        return object == null ? false : merge((JSONObject) object._getAsObject(false), false); // always raw data
    }

    /**
     * 设置创建时间
     *
     * @param input 数值
     */
    public void setCreated(long input) {
        // The JSON object is ensured before the static setter writes into it. The cache receives a
        // boxed Long, so the cast in getCreated holds. The observer is told last, once the cache
        // and the JSON agree.
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_CREATED, input);
        setCreated(input, jsonObject);

        if (observer != null) {
            observer.onChanged(FIELD_CREATED);
        }
    }

    /**
     * 设置接单数
     *
     * @param input 数值
     */
    public void setDeals(int input) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_DEALS, input);
        setDeals(input, jsonObject);

        if (observer != null) {
            observer.onChanged(FIELD_DEALS);
        }
    }

    /**
     * 设置记录id
     *
     * @param input 数值
     */
    public void setId(String input) {
        changed = true;
        ensureJsonObject();
        // A null id removes the cache entry and, through setId(String, JSONObject), the key
        // itself, so getId then returns null.
        putCachedValue(FIELD_ID, input);
        setId(input, jsonObject);

        if (observer != null) {
            observer.onChanged(FIELD_ID);
        }
    }

    /**
     * 设置下线时长
     *
     * @param input 数值
     */
    public void setOfflineTime(int input) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_OFFLINETIME, input);
        setOfflineTime(input, jsonObject);

        if (observer != null) {
            observer.onChanged(FIELD_OFFLINETIME);
        }
    }

    /**
     * 设置上线时长
     *
     * @param input 数值
     */
    public void setOnlineTime(int input) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_ONLINETIME, input);
        setOnlineTime(input, jsonObject);

        if (observer != null) {
            observer.onChanged(FIELD_ONLINETIME);
        }
    }

    /**
     * 设置超级采购员id
     *
     * @param input 数值
     */
    public void setUid(long input) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_UID, input);
        setUid(input, jsonObject);

        if (observer != null) {
            observer.onChanged(FIELD_UID);
        }
    }

    /**
     * 设置工作时长
     *
     * @param input 数值
     */
    public void setWorkTime(int input) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_WORKTIME, input);
        setWorkTime(input, jsonObject);

        if (observer != null) {
            observer.onChanged(FIELD_WORKTIME);
        }
    }

    /**
     * Convert raw jsonObject to confusion jsonObject
     *
     * @param jsonObject json object
     * @param copy       是否复制一份数据，而不是直接使用此对象
     * @return maybe null if parameter is null
     */
    public JSONObject toConfusionObject(JSONObject jsonObject, boolean copy) {
        // _getAsObject calls this when the confusion form is requested. Since the names are
        // identical, the result is the same object or its clone.
        return (jsonObject == null ? jsonObject : (copy ? jsonObject.clone() : jsonObject));
    }

    /**
     * Gets json value.
     *
     * @return json string
     */
    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // An instance with no backing data prints as "{}". DisableCircularReferenceDetect makes
        // fastjson write an object that appears more than once in full each time, instead of as a
        // $ref reference.
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,
                SerializerFeature.DisableCircularReferenceDetect);
    }
}
