/*
 * Wraps a fastjson JSONObject holding eight product fields (beginTime, endTime, dmId, dmName, pid,
 * price, shopId and showProductDetail) and gives typed access to them. Data comes in through the
 * createFrom factories, the constructors or convertFrom. Each of these adopts a JSONObject,
 * another ConvertibleMessage's object or a parsed JSON string, either shared or cloned. Data goes
 * out through _getAsObject, convertTo and toString. Typed getters read through a per-instance
 * cache of converted values that is filled lazily from the JSON object, while setters and
 * _setField write both the cache and the JSON object, set the changed flag and notify the
 * observer. Static lookup maps of names and types are built once under the class lock, and static
 * get/set helpers do the same reads and writes on any JSONObject without an instance.
 */
package com.prilerio.xmlife.dto.dm;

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
 * The data lives in jsonObject. valueCache only mirrors converted values taken from it, and
 * changed and objectObserver track writes made through this object's own methods.
 */
public class DmProductInfo implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    // 定义字段名常量
    public static final String FIELD_BEGINTIME = "beginTime";

    public static final String FIELD_DMID = "dmId";

    public static final String FIELD_DMNAME = "dmName";

    public static final String FIELD_ENDTIME = "endTime";

    public static final String FIELD_PID = "pid";

    public static final String FIELD_PRICE = "price";

    public static final String FIELD_SHOPID = "shopId";

    public static final String FIELD_SHOWPRODUCTDETAIL = "showProductDetail";

    /**
     * Each *_CONFUSION constant holds the same string as its plain counterpart, just as the
     * confusionNames map below maps every field name to itself.
     */
    public static final String FIELD_BEGINTIME_CONFUSION = "beginTime";

    public static final String FIELD_DMID_CONFUSION = "dmId";

    public static final String FIELD_DMNAME_CONFUSION = "dmName";

    public static final String FIELD_ENDTIME_CONFUSION = "endTime";

    public static final String FIELD_PID_CONFUSION = "pid";

    public static final String FIELD_PRICE_CONFUSION = "price";

    public static final String FIELD_SHOPID_CONFUSION = "shopId";

    public static final String FIELD_SHOWPRODUCTDETAIL_CONFUSION = "showProductDetail";

    /**
     * These four static tables are created together by initStaticMaps. fieldGenericTypes is
     * created there but never receives an entry.
     */
    private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    /**
     * Typed field values are cached here by field name. The map is created only when the first
     * non-null value is stored, because ConcurrentHashMap cannot hold null values, and it is
     * emptied whenever jsonObject is replaced or merged into.
     */
    private ConcurrentHashMap<String, Object> valueCache = null;
    /**
     * Set to true by every setter, by _setField and by merge. It is reset to false by convertFrom
     * for any non-null input, and _setJSONObject leaves it as it is.
     */
    protected boolean changed;
    /**
     * Only one listener is held. Setters and _setField pass their field name to it, while merge
     * passes null.
     */
    protected ChangeObserver objectObserver;
    /**
     * May be null until a setter, _setField, merge or _getAsObject creates an empty object. When
     * no clone was requested, it may be the very object held by the caller or by the source
     * message.
     */
    protected JSONObject jsonObject;

    /**
     * 根据指定的字段名，获取字段的泛型参数列表
     * 
     * @param field 字段名
     * @return 指定字段的泛型参数列表
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        if (field == null) {
            return null;
        }

        initStaticMaps();

        // No entry is ever put into fieldGenericTypes, so this returns null for every name,
        // including the eight declared fields.
        return DmProductInfo.fieldGenericTypes.get(field);
    }

    /**
     * 获取“开始时间”的值
     * 
     * @param from 提取值的源对象
     */
    public static long beginTimeFrom(RpcJsonSource from) {
        // Reads through the source's RPC JSON object, so a null source, a missing key or a failed
        // conversion all give 0. Call getBeginTimeObj to tell a missing value from a stored 0.
        Long val = (from == null) ? null : getBeginTimeObj(from._getRpcJSONObject());
        return (val == null) ? 0 : val.longValue();
    }

    private static void initStaticMaps() {
        // Every caller takes the class lock, and only the first call, which finds fieldTypes null,
        // builds the maps. fieldTypes works as the guard because it is assigned in the same locked
        // block as the other three.
        synchronized (DmProductInfo.class) {
            if (DmProductInfo.fieldTypes == null) {
                DmProductInfo.fieldGenericTypes = new HashMap<String, Class<?>[]>();
                DmProductInfo.fieldTypes = new HashMap<String, Class<?>>();
                DmProductInfo.confusionNames = new HashMap<String, String>();
                DmProductInfo.rawNames = new HashMap<String, String>();


                // Every field name maps to itself. _getConfusionName and _getRawName therefore
                // return their argument for the eight known names and null for anything else.
                confusionNames.put("beginTime", "beginTime");
                confusionNames.put("dmId", "dmId");
                confusionNames.put("dmName", "dmName");
                confusionNames.put("endTime", "endTime");
                confusionNames.put("pid", "pid");
                confusionNames.put("price", "price");
                confusionNames.put("shopId", "shopId");
                confusionNames.put("showProductDetail", "showProductDetail");

                rawNames.put("beginTime", "beginTime");
                rawNames.put("dmId", "dmId");
                rawNames.put("dmName", "dmName");
                rawNames.put("endTime", "endTime");
                rawNames.put("pid", "pid");
                rawNames.put("price", "price");
                rawNames.put("shopId", "shopId");
                rawNames.put("showProductDetail", "showProductDetail");

                // Four fields use primitive classes. For example, _getFieldType gives long.class
                // for beginTime and int.class for price, not Long.class or Integer.class.
                fieldTypes.put("beginTime", long.class);
                fieldTypes.put("dmId", String.class);
                fieldTypes.put("dmName", String.class);
                fieldTypes.put("endTime", long.class);
                fieldTypes.put("pid", String.class);
                fieldTypes.put("price", int.class);
                fieldTypes.put("shopId", String.class);
                fieldTypes.put("showProductDetail", boolean.class);

            }
        }
    }

    /**
     * 根据给定的JSONObject，创建DmProductInfo对象
     * 
     * @param json 包含DmProductInfo数据的JSON对象
     * @param confusionEnabled 处理JSON对象时，是否需要转换混淆后的字段名称
     */
    public static DmProductInfo createFrom(JSONObject json, boolean confusionEnabled) {
        // cloneInstance is false here, so the new object keeps the given JSONObject itself, and
        // later writes through either side show up in both.
        return createFrom(json, confusionEnabled, false);
    }

    /**
     * 根据给定的JSONObject，创建DmProductInfo对象
     * 
     * @param json 包含DmProductInfo数据的JSON对象
     * @param confusionEnabled 处理JSON对象时，是否需要转换混淆后的字段名称
     * @param cloneInstance 是否对输入的对象克隆一份进行使用，而不是使用原对象作为内部的对象
     */
    public static DmProductInfo createFrom(JSONObject json, boolean confusionEnabled,
            boolean cloneInstance) {
        // The cast to Object routes the call to the generic overload instead of back into this
        // method.
        return createFrom((Object) json, confusionEnabled, cloneInstance);
    }

    /**
     * 根据指定的ConvertibleMessage对象创建DmProductInfo对象
     * 
     * @param fromObject 源对象
     */
    public static DmProductInfo createFrom(ConvertibleMessage fromObject) {
        return createFrom(fromObject, false, false);
    }

    /**
     * 根据给定的ConvertibleMessage对象，创建一个新的DmProductInfo对象
     * 
     * @param fromObject 源对象
     * @param confusionEnabled 是否使用以混淆过的字段名
     */
    public static DmProductInfo createFrom(ConvertibleMessage fromObject, boolean confusionEnabled) {
        return createFrom(fromObject, confusionEnabled, false);
    }

    /**
     * 根据给定的ConvertibleMessage对象，创建一个新的DmProductInfo对象
     * 
     * @param fromObject 源对象
     * @param confusionEnabled 是否使用以混淆过的字段名
     * @param cloneInstance 当根据源对象重新构建JsonObject字段时，是直接将其作为引用进行使用，还是通过复制的方式获取新内部的字段
     */
    public static DmProductInfo createFrom(ConvertibleMessage fromObject, boolean confusionEnabled,
            boolean cloneInstance) {
        // Goes through the same Object overload. For a ConvertibleMessage source, convertFrom does
        // not read confusionEnabled.
        return createFrom((Object) fromObject, confusionEnabled, cloneInstance);
    }

    /**
     * 根据给定的对象（JSONObject、ConvertibleMessage或JSON字符串），创建DmProductInfo对象，无法转换时返回null
     */
    public static DmProductInfo createFrom(Object fromObject, boolean confusionEnabled,
            boolean cloneInstance) {
        // A fresh instance is filled by convertFrom, which returns false when it cannot use the
        // input. That happens for null, for an unrecognised type, and for a string that does not
        // start with '{' or fails to parse, and in those cases the factory returns null.
        DmProductInfo result = new DmProductInfo();
        if (!result.convertFrom(fromObject, confusionEnabled, cloneInstance)) {
            return null;
        }

        return result;

    }

    /**
     * 根据给定的JSON字符串描述，创建DmProductInfo对象
     * 
     * @param jsonString 包含DmProductInfo数据的JSON字符串描述
     */
    public static DmProductInfo createFrom(String jsonString) {
        // A null string makes this return null, because convertFrom rejects null input.
        return createFrom(jsonString, false, false);
    }

    /**
     * 根据给定的JSON字符串描述，创建DmProductInfo对象
     * 
     * @param jsonString 包含DmProductInfo数据的JSON表现形式的字符串
     * @param confusionEnabled 是否使用以混淆过的字段名
     */
    public static DmProductInfo createFrom(String jsonString, boolean confusionEnabled) {
        return createFrom(jsonString, confusionEnabled, false);
    }

    /**
     * 根据给定的JSON字符串描述，创建DmProductInfo对象
     * 
     * @param jsonString 包含DmProductInfo数据的JSON表现形式的字符串
     * @param confusionEnabled 是否使用以混淆过的字段名
     * @param cloneInstance 解析得到的JsonObject是克隆一份进行使用，还是直接使用
     */
    public static DmProductInfo createFrom(String jsonString, boolean confusionEnabled,
            boolean cloneInstance) {
        // Text with whitespace before the opening brace is rejected further down, so this returns
        // null for it.
        return createFrom((Object) jsonString, confusionEnabled, cloneInstance);
    }

    /**
     * 获取“活动id”的值
     * 
     * @param from 提取值的源对象
     */
    public static String dmIdFrom(RpcJsonSource from) {
        // A null source, a missing key or a failed conversion all give null; no default string is
        // put in its place.
        String val = (from == null) ? null : getDmIdObj(from._getRpcJSONObject());
        return (val == null) ? null : val;
    }

    /**
     * 获取“活动名称”的值
     * 
     * @param from 提取值的源对象
     */
    public static String dmNameFrom(RpcJsonSource from) {
        String val = (from == null) ? null : getDmNameObj(from._getRpcJSONObject());
        return (val == null) ? null : val;
    }

    /**
     * 获取“结束时间”的值
     * 
     * @param from 提取值的源对象
     */
    public static long endTimeFrom(RpcJsonSource from) {
        // Works like beginTimeFrom for endTime: a null source, a missing key or a failed
        // conversion gives 0.
        Long val = (from == null) ? null : getEndTimeObj(from._getRpcJSONObject());
        return (val == null) ? 0 : val.longValue();
    }

    /**
     * 从JSON对象中获取“开始时间”的值，如果字段不存在，则返回0
     * 
     * @param json 包含数据的json对象
     */
    public static long getBeginTime(JSONObject json) {
        // Turns the null from getBeginTimeObj into 0, so a missing key and a stored 0 read the
        // same.
        Long val = getBeginTimeObj(json);
        return (val == null) ? 0 : val.longValue();
    }

    /**
     * 从JSON对象中获取“开始时间”的值，如果字段不存在，则返回null
     * 
     * @param json 包含数据的json对象
     */
    public static Long getBeginTimeObj(JSONObject json) {
        Long result;
        try {
            // The raw value under beginTime is passed to JsonConverter with Long as the target.
            // Both the conversion and the cast sit inside the try, so a value that cannot become a
            // Long prints a stack trace and yields null instead of throwing.
            result = (Long) JsonConverter.jsonObjectToObject(
                    (json == null) ? null : json.get("beginTime"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 从JSON对象中获取“活动id”的值，如果字段不存在，则返回null
     * 
     * @param json 包含数据的json对象
     */
    public static String getDmId(JSONObject json) {
        // Gives the same result as getDmIdObj: null when the key is missing or cannot be
        // converted.
        String val = getDmIdObj(json);
        return (val == null) ? null : val;
    }

    /**
     * 从JSON对象中获取“活动id”的值，如果字段不存在，则返回null
     * 
     * @param json 包含数据的json对象
     */
    public static String getDmIdObj(JSONObject json) {
        String result;
        try {
            // A null json passes null to the converter. Any exception from the converter or from
            // the String cast is printed and turned into null.
            result = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get(
                    "dmId"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 从JSON对象中获取“活动名称”的值，如果字段不存在，则返回null
     * 
     * @param json 包含数据的json对象
     */
    public static String getDmName(JSONObject json) {
        // Same as getDmNameObj; there is no non-null default for strings.
        String val = getDmNameObj(json);
        return (val == null) ? null : val;
    }

    /**
     * 从JSON对象中获取“活动名称”的值，如果字段不存在，则返回null
     * 
     * @param json 包含数据的json对象
     */
    public static String getDmNameObj(JSONObject json) {
        String result;
        try {
            // Same guarded conversion as the other Obj readers, here targeting String under the
            // dmName key.
            result = (String) JsonConverter.jsonObjectToObject(
                    (json == null) ? null : json.get("dmName"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 从JSON对象中获取“结束时间”的值，如果字段不存在，则返回0
     * 
     * @param json 包含数据的json对象
     */
    public static long getEndTime(JSONObject json) {
        // A missing or unconvertible endTime reads as 0.
        Long val = getEndTimeObj(json);
        return (val == null) ? 0 : val.longValue();
    }

    /**
     * 从JSON对象中获取“结束时间”的值，如果字段不存在，则返回null
     * 
     * @param json 包含数据的json对象
     */
    public static Long getEndTimeObj(JSONObject json) {
        Long result;
        try {
            // A value the converter cannot turn into a Long, or one it returns as another type,
            // fails the cast inside the try and gives null.
            result = (Long) JsonConverter.jsonObjectToObject(
                    (json == null) ? null : json.get("endTime"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 从JSON对象中获取“商品pid”的值，如果字段不存在，则返回null
     * 
     * @param json 包含数据的json对象
     */
    public static String getPid(JSONObject json) {
        // Returns getPidObj's result unchanged, null included.
        String val = getPidObj(json);
        return (val == null) ? null : val;
    }

    /**
     * 从JSON对象中获取“商品pid”的值，如果字段不存在，则返回null
     * 
     * @param json 包含数据的json对象
     */
    public static String getPidObj(JSONObject json) {
        String result;
        try {
            // Reads the pid key and converts it to String. Failures are printed and reported as
            // null.
            result = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get(
                    "pid"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 从JSON对象中获取“价格”的值，如果字段不存在，则返回0
     * 
     * @param json 包含数据的json对象
     */
    public static int getPrice(JSONObject json) {
        // Returns 0 both for a stored 0 and for a missing price; call getPriceObj to tell the two
        // apart.
        Integer val = getPriceObj(json);
        return (val == null) ? 0 : val.intValue();
    }

    /**
     * 从JSON对象中获取“价格”的值，如果字段不存在，则返回null
     * 
     * @param json 包含数据的json对象
     */
    public static Integer getPriceObj(JSONObject json) {
        Integer result;
        try {
            // The target is Integer, so getPrice and priceFrom unbox the result to an int and map
            // null to 0.
            result = (Integer) JsonConverter.jsonObjectToObject(
                    (json == null) ? null : json.get("price"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 从JSON对象中获取“商铺ID”的值，如果字段不存在，则返回null
     * 
     * @param json 包含数据的json对象
     */
    public static String getShopId(JSONObject json) {
        // Returns getShopIdObj's result unchanged, null included.
        String val = getShopIdObj(json);
        return (val == null) ? null : val;
    }

    /**
     * 从JSON对象中获取“商铺ID”的值，如果字段不存在，则返回null
     * 
     * @param json 包含数据的json对象
     */
    public static String getShopIdObj(JSONObject json) {
        String result;
        try {
            // Reads the shopId key as a String. Any exception gives null.
            result = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get(
                    "shopId"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 从JSON对象中获取“是否展示商品详情页”的值，如果字段不存在，则返回false
     * 
     * @param json 包含数据的json对象
     */
    public static boolean getShowProductDetail(JSONObject json) {
        // A missing or unconvertible flag reads as false.
        Boolean val = getShowProductDetailObj(json);
        return (val == null) ? false : val.booleanValue();
    }

    /**
     * 从JSON对象中获取“是否展示商品详情页”的值，如果字段不存在，则返回null
     * 
     * @param json 包含数据的json对象
     */
    public static Boolean getShowProductDetailObj(JSONObject json) {
        Boolean result;
        try {
            // Converts the showProductDetail value to Boolean. A failed conversion or cast is
            // printed and gives null.
            result = (Boolean) JsonConverter.jsonObjectToObject(
                    (json == null) ? null : json.get("showProductDetail"), Boolean.class, null, 0,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 获取“商品pid”的值
     * 
     * @param from 提取值的源对象
     */
    public static String pidFrom(RpcJsonSource from) {
        // Reads pid from the source's RPC JSON object; a null source gives null.
        String val = (from == null) ? null : getPidObj(from._getRpcJSONObject());
        return (val == null) ? null : val;
    }

    /**
     * 获取“价格”的值
     * 
     * @param from 提取值的源对象
     */
    public static int priceFrom(RpcJsonSource from) {
        // A null source, a missing key or a failed conversion give 0.
        Integer val = (from == null) ? null : getPriceObj(from._getRpcJSONObject());
        return (val == null) ? 0 : val.intValue();
    }

    /**
     * 设置JSON对象中“开始时间”的值
     * 
     * @param value 待设置的值
     * @param json 包含数据的json对象
     */
    public static void setBeginTime(long value, JSONObject json) {
        // A null json turns every static setter into a no-op, and no object is created for it.
        if (json == null) {
            return;
        }

        try {
            // The primitive setters always put a value, so they never remove the key. Any
            // exception from the put is printed and swallowed.
            json.put("beginTime", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置JSON对象中“活动id”的值
     * 
     * @param value 待设置的值
     * @param json 包含数据的json对象
     */
    public static void setDmId(String value, JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            // A null value removes the key instead of storing a JSON null, so later reads see it
            // as missing and getDmIdObj returns null.
            if (value == null) {
                json.remove("dmId");
            } else {
                json.put("dmId", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置JSON对象中“活动名称”的值
     * 
     * @param value 待设置的值
     * @param json 包含数据的json对象
     */
    public static void setDmName(String value, JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            // Same rule as setDmId: null removes dmName, and any other value replaces it.
            if (value == null) {
                json.remove("dmName");
            } else {
                json.put("dmName", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置JSON对象中“结束时间”的值
     * 
     * @param value 待设置的值
     * @param json 包含数据的json对象
     */
    public static void setEndTime(long value, JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            // Always stores the long; there is no way to clear endTime through this method.
            json.put("endTime", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置JSON对象中“商品pid”的值
     * 
     * @param value 待设置的值
     * @param json 包含数据的json对象
     */
    public static void setPid(String value, JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            // A null value removes pid from the object.
            if (value == null) {
                json.remove("pid");
            } else {
                json.put("pid", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置JSON对象中“价格”的值
     * 
     * @param value 待设置的值
     * @param json 包含数据的json对象
     */
    public static void setPrice(int value, JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            // The int is put as is. Reading it back converts it to Integer through JsonConverter.
            json.put("price", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置JSON对象中“商铺ID”的值
     * 
     * @param value 待设置的值
     * @param json 包含数据的json对象
     */
    public static void setShopId(String value, JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            // A null value removes shopId from the object.
            if (value == null) {
                json.remove("shopId");
            } else {
                json.put("shopId", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置JSON对象中“是否展示商品详情页”的值
     * 
     * @param value 待设置的值
     * @param json 包含数据的json对象
     */
    public static void setShowProductDetail(boolean value, JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            // Always stores the boolean, so after this call a read never falls back to the false
            // default.
            json.put("showProductDetail", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取“商铺ID”的值
     * 
     * @param from 提取值的源对象
     */
    public static String shopIdFrom(RpcJsonSource from) {
        // Reads shopId from the source's RPC JSON object; a null source gives null.
        String val = (from == null) ? null : getShopIdObj(from._getRpcJSONObject());
        return (val == null) ? null : val;
    }

    /**
     * 获取“是否展示商品详情页”的值
     * 
     * @param from 提取值的源对象
     */
    public static boolean showProductDetailFrom(RpcJsonSource from) {
        // A null source or a missing flag gives false.
        Boolean val = (from == null) ? null : getShowProductDetailObj(from._getRpcJSONObject());
        return (val == null) ? false : val.booleanValue();
    }


    /**
     * 默认构造函数
     */
    public DmProductInfo() {
    }

    /**
     * 构造函数
     * 
     * @param _fromObject 源对象，由该对象提供数据来初始化当前对象
     */
    public DmProductInfo(ConvertibleMessage _fromObject) {
        // Confusion and cloning are off, so the new object adopts whatever the source returns from
        // _getAsObject(false, false).
        this(_fromObject, false, false);
    }

    /**
     * 构造函数
     * 
     * @param _fromObject 源对象，由该对象提供数据来初始化当前对象
     * @param _confusionEnabled 是否使用混淆字段名
     */
    public DmProductInfo(ConvertibleMessage _fromObject, boolean _confusionEnabled) {
        this(_fromObject, _confusionEnabled, false);
    }

    /**
     * 构造函数
     * 
     * @param _fromObject 源对象，由该对象提供数据来初始化当前对象
     * @param _confusionEnabled 是否使用混淆字段名
     * @param _cloneInstance 是否对源对象中的相关字段克隆一份进行使用，还是直接引用
     */
    public DmProductInfo(ConvertibleMessage _fromObject, boolean _confusionEnabled,
            boolean _cloneInstance) {
        // The result of convertFrom is dropped, so an unusable source leaves this object with a
        // null jsonObject instead of failing. The createFrom factories return null in that case
        // instead.
        this();
        convertFrom(_fromObject, _confusionEnabled, _cloneInstance);
    }

    /**
     * 用一个给定的JSONObject对象来构造DmProductInfo对象
     * 
     * @param json 用于构造当前对象的json对象
     * @param confusionEnabled 是否使用混淆字段名
     */
    public DmProductInfo(JSONObject json, boolean confusionEnabled) {
        this(json, confusionEnabled, false);
    }

    /**
     * 用一个给定的JSONObject对象来构造DmProductInfo对象
     * 
     * @param json 用于构造当前对象的json对象
     * @param confusionEnabled 是否使用混淆字段名
     * @param cloneInstance 是否克隆给定的json对象进行使用
     */
    public DmProductInfo(JSONObject json, boolean confusionEnabled, boolean cloneInstance) {
        // As with the message constructor, a null json leaves jsonObject null and the object stays
        // usable with default values.
        this();
        convertFrom(json, confusionEnabled, cloneInstance);
    }

    /**
     * 获取所有定义的字段
     * 
     * @return 获取当前对象定义的所有字段
     */
    @Override
    public Set<String> _getAllFields() {
        initStaticMaps();
        // Returns the static map's own key set view, not a copy, holding the eight field names.
        // Removing from it would change the map shared by all instances.
        return DmProductInfo.confusionNames.keySet();
    }

    /**
     * 使用非混淆字段名来获取当前对象所表示的JSON对象数据
     * 
     * @return 返回JSONObject对象
     */
    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    /**
     * 使用非混淆字段名获取当前对象所表现的JSONObject对象，调用该方法得到的对象可能是原对象，需要调用方别修改
     * 
     * @param cloneInstance 是否返回克隆的对象
     * @return 返回JSONObject对象
     */
    @Override
    public JSONObject _getAsJsonObject(boolean cloneInstance) {
        // The cast holds because _getAsObject in this class returns jsonObject, a newly created
        // JSONObject or a clone of one.
        return (JSONObject) _getAsObject(false, cloneInstance);
    }

    /**
     * 获取数字化的属性表现，如果存在的话
     * 
     * @return 返回Number，如果没有则返回null值
     */
    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so unless a subclass overrides it, this
        // method returns null without reading any field.
        String key = _getDefalutField();
        if (key == null) {
            return null;
        }

        Number val;

        try {
            val = (Number) JsonConverter.jsonObjectToObject(_getField(key), Number.class, null, 0,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
            val = null;
        }

        return val;
    }

    /**
     * 获取当前对象的表现对象，调用该方法得到的对象可能是原对象，需要调用方别更改
     * 
     * @return 当前对象内部的JSONObject对象
     */
    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    /**
     * 获取当前对象的表现对象，调用该方法得到的对象可能是原对象，需要调用方别更改
     * 
     * @param confusionEnabled 是否使用以混淆字段名来处理JSON相关数据
     * @return 当前对象内部的JSONObject对象
     */
    @Override
    public Object _getAsObject(boolean confusionEnabled) {
        return _getAsObject(confusionEnabled, false);
    }

    /**
     * 获取当前对象的表现对象，调用该方法得到的对象可能是原对象，需要调用方别更改
     * 
     * @param confusionEnabled 是否使用以混淆字段名来处理JSON相关数据
     * @param cloneInstance 是否返回克隆的对象
     * @return 当前对象内部的JSONObject对象或其克隆
     */
    @Override
    public Object _getAsObject(boolean confusionEnabled, boolean cloneInstance) {
        // When no object exists yet, an empty one is created and kept, and the confusion flag is
        // not consulted on that path. Otherwise toConfusionObject returns the same object or a
        // clone with its keys unchanged, so both branches give the same content.
        if (jsonObject == null) {
            ensureJsonObject();
            return cloneInstance ? jsonObject.clone() : jsonObject;
        } else if (!confusionEnabled) {
            return cloneInstance ? jsonObject.clone() : jsonObject;
        }
        return toConfusionObject(jsonObject, cloneInstance);
    }

    /**
     * 获取字符串化的属性表现，如果存在的话
     * 
     * @return 返回String，如果没有则返回null值
     */
    @Override
    public String _getAsString() {
        // Like _getAsNumber, this returns null here because no default field is defined.
        String key = _getDefalutField();
        if (key == null) {
            return null;
        }

        String val;

        try {
            val = (String) JsonConverter.jsonObjectToObject(_getField(key), String.class, null, 0,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
            val = null;
        }

        return val;
    }

    /**
     * 根据指定的原始字段名，获取用于存储的数据字段名
     * 
     * @param name 原始字段名
     * @return 混淆后的字段名
     */
    public String _getConfusionName(String name) {
        // An unknown or null name gives null, and each known name maps to itself.
        initStaticMaps();
        String val = confusionNames.get(name);
        return val == null ? null : val;
    }

    /**
     * 获取当前对象默认字段，如果没有则返回null
     * 
     * @return 默认字段名
     */
    @Override
    public String _getDefalutField() {
        // No default field is defined, so _getAsNumber and _getAsString return null.
        return null;
    }

    /**
     * 根据指定的字段名，获取字段值
     * 
     * @param field 字段名
     * @return 指定字段的值
     */
    @Override
    public Object _getField(String field) {
        // Reads the raw stored value without conversion or the cache. It returns null when there
        // is no JSON object yet and does not create one.
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.get(field);
    }

    /**
     * 根据指定的字段名，获取字段值类型
     * 
     * @param field 字段名
     * @return 指定字段的值类型
     */
    @Override
    public Class<?> _getFieldType(String field) {
        if (field == null) {
            return null;
        }

        initStaticMaps();

        // For example, "showProductDetail" gives boolean.class, "dmId" gives String.class, and an
        // unknown name gives null.
        return DmProductInfo.fieldTypes.get(field);
    }

    /**
     * 根据指定的字段名，获取字段的泛型参数列表
     * 
     * @param field 字段名
     * @return 指定字段的泛型参数列表
     */
    @Override
    public Class<?>[] _getGenricFieldType(String field) {
        return _getGenricFieldTypeStatic(field);
    }

    /**
     * 获取当前对象中表现的JSONObject
     * 
     * @return 当前对象中表现的JSONObject
     */
    public JSONObject _getRawJSONObject() {
        // This is the live object and may be null. Changing it directly skips the cache, the
        // changed flag and the observer, so typed getters can keep returning older cached values.
        return jsonObject;
    }

    /**
     * 根据指定的混淆字段名，获取原始字段名
     * 
     * @param name 混淆字段名
     * @return 原始字段名
     */
    public String _getRawName(String name) {
        // Unknown names give null, and each of the eight known names maps to itself.
        initStaticMaps();
        String val = rawNames.get(name);
        return val == null ? null : val;
    }

    /**
     * 获取当前对象的rpcJsonObject
     * 
     * @return 返回JSONObject对象
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        // Same live object as _getRawJSONObject. The static xFrom helpers read their fields
        // through this method on the source.
        return jsonObject;
    }

    /**
     * 根据指定的字段名和值，设置字段值
     * 
     * @param field 字段名
     * @param value 字段值
     * @return 是否设置成功
     */
    @Override
    public boolean _setField(String field, Object value) {
        // A null value is stored as null without conversion. The flag
        // is set and the cached entry dropped before the conversion runs, and only a JSONException
        // is caught.
        changed = true;
        ensureJsonObject();
        setCachedValue(field, null);
        try {
            // JsonConverter turns the value into its stored form based on its runtime class. The
            // typed getter then reconverts it on the next read, since no cache entry remains.
            jsonObject.put(field,
                    value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        // A JSONException returns before this point, so the observer only hears about puts that
        // succeeded.
        if (objectObserver != null) {
            objectObserver.onChanged(field);
        }

        return true;
    }

    /**
     * 设置JSONObject表现的内容
     * 
     * @param json JSONObject表现的内容
     * @return 返回当前对象，便于链式调用
     */
    public DmProductInfo _setJSONObject(JSONObject json) {
        // Cached typed values are dropped; the changed flag is left as it is.
        this.clearCachedValues();
        // A null json is accepted. The getters then return their defaults, and the next setter
        // creates a new empty object.
        this.jsonObject = json;
        return this;
    }

    /**
     * 设置当前对象的改变监听对象
     * 
     * @param observer 监听当前对象改变的监听器，如果进行的是字段修改，则传入回调的是正确的字段名，如果是merge操作，则回调时字段为null
     */
    public void _setObjectObserver(ChangeObserver observer) {
        // Replaces any earlier listener, and null turns notifications off.
        this.objectObserver = observer;
    }

    protected Object getCachedValue(String fieldName) {
        // Returns null both when no cache exists and when the field has no entry, and the getters
        // treat either case as a miss.
        return valueCache == null ? null : valueCache.get(fieldName);
    }

    protected void ensureJsonObject() {
        // Setters, _setField, merge and _getAsObject call this first, so their puts never hit a
        // null object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
    }

    protected void setCachedValue(String fieldName, Object value) {
        // ConcurrentHashMap rejects null values, so a null value means removal, and the map is
        // only created when there is a non-null value to keep. For example, setDmId(null) removes
        // the dmId entry, and the next getDmId reparses it from JSON.
        if (valueCache == null) {
            if (value != null) {
                valueCache = new ConcurrentHashMap<String, Object>();
            } else {
                return;
            }
        }

        if (value != null) {
            valueCache.put(fieldName, value);
        } else {
            valueCache.remove(fieldName);
        }
    }

    protected void clearCachedValues() {
        // Empties the map but keeps the instance. It is called before jsonObject is replaced or
        // merged into, so no typed value outlives the data it was read from.
        if (valueCache != null) {
            valueCache.clear();
        }
    }

    @Override
    public Object clone() {
        // Builds a new instance from a clone of this JSON object. The observer, cache and changed
        // flag are not carried over, and a null jsonObject leaves the copy with none because
        // convertFrom rejects null.
        return new DmProductInfo(jsonObject, false, true);
    }

    public DmProductInfo cloneThis() {
        return (DmProductInfo) clone();
    }

    /**
     * 将一个给定的对应于当前类的JSONObject对象从混淆字段编码转换为非混淆字段编码
     * 
     * @param json 待转换的混淆字段表现的JSONObject对象
     * @param cloneInstance 是否克隆一个新对象来承载非混淆字段的JSONObject对象
     */
    public JSONObject confusionToRawObject(JSONObject json, boolean cloneInstance) {
        // Field names are not rewritten: the input comes back as is, or as its clone when cloning
        // is requested, and null stays null.
        if (json != null) {
            return cloneInstance ? json.clone() : json;
        }
        return json;
    }

    /**
     * 根据给定的对象更新当前对象内容，源对象可以是ConvertibleMessage对象、JSONObject对象或者String对象（字符串类型的Json表达）
     * 
     * @param value 源对象，可以是ConvertibleMessage对象、JSONObject对象或者String对象（字符串类型的Json表达）
     * @return 是否更新成功
     */
    @Override
    public boolean convertFrom(Object value) {
        return convertFrom(value, false, false);
    }

    /**
     * 根据给定的对象更新当前对象内容，源对象可以是ConvertibleMessage对象、JSONObject对象或者String对象（字符串类型的Json表达）
     * 
     * @param value 源对象，可以是ConvertibleMessage对象、JSONObject对象或者String对象（字符串类型的Json表达）
     * @param confusionEnabled 是否在从源对象读取数据时，使用混淆字段名
     * @return 是否更新成功
     */
    @Override
    public boolean convertFrom(Object value, boolean confusionEnabled) {
        return convertFrom(value, confusionEnabled, false);
    }

    /**
     * 根据给定的对象更新当前对象内容，源对象可以是ConvertibleMessage对象、JSONObject对象或者String对象（字符串类型的Json表达）
     * 
     * @param _fromObject 源对象，可以是ConvertibleMessage对象、JSONObject对象或者String对象（字符串类型的Json表达）
     * @param confusionEnabled 是否在从源对象读取数据时，使用混淆字段名
     * @param cloneInstance 是否克隆来自源对象的JSONObject
     * @return 是否更新成功
     */
    @Override
    public boolean convertFrom(Object _fromObject, boolean confusionEnabled, boolean cloneInstance) {
        // A null source returns false before any state changes, so the data and the changed flag
        // stay as they were.
        if (_fromObject == null) {
            return false;
        }

        // Every non-null input resets the flag, even if it later turns out to be unrecognised or
        // unparseable.
        changed = false;

        if (_fromObject instanceof JSONObject) {
            // 清除原先的内容

            clearCachedValues();
            JSONObject rawObj = (JSONObject) _fromObject;
            if (confusionEnabled) {
                jsonObject = confusionToRawObject(rawObj, cloneInstance);
            } else {
                // Without cloning, the given JSONObject becomes the backing object itself, so the
                // caller and this instance see each other's changes.
                jsonObject = cloneInstance ? rawObj.clone() : rawObj;
            }
            return true;
        }

        if (_fromObject instanceof ConvertibleMessage) {
            // 清除原先的内容

            clearCachedValues();
            // The confusion flag is not used in this branch. The source is asked for its
            // plain-named object, shared or cloned as requested.
            jsonObject =
                    (JSONObject) ((ConvertibleMessage) _fromObject)._getAsObject(false,
                            cloneInstance);
            return true;
        }

        // Only text whose first character is '{' is parsed, so leading whitespace or a JSON array
        // falls through to false. Malformed text past the brace also returns false.
        if ((_fromObject instanceof String) && ((String) _fromObject).startsWith("{")) {
            // 清除原先的内容

            clearCachedValues();
            JSONObject rawObj;
            try {
                // The parsed object is already new, so cloneInstance true only adds a second copy.
                // The cache was emptied above, so a parse failure leaves the old data in place
                // with no cached values.
                rawObj = JSONObject.parseObject((String) _fromObject);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            if (confusionEnabled) {
                jsonObject = confusionToRawObject(rawObj, cloneInstance);
            } else {
                jsonObject = cloneInstance ? rawObj.clone() : rawObj;
            }
            return true;
        }

        // 不识别的对象

        return false;
    }

    /**
     * 合并父类对象
     * 
     * @param fromObject 源父类对象
     * @return 是否转换成功
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage fromObject) {
        // Reads the source's object with confusion on and adopts it with confusion on. For a
        // DmProductInfo source both steps leave keys and identity unchanged, so this object ends
        // up sharing the source's JSON object. A null source reconverts this object onto itself,
        // which keeps the data but clears the cache and resets changed.
        return convertFrom(((fromObject == null) ? this : fromObject)._getAsObject(true), true);
    }

    /**
     * 用当前对象的内容更新给定的目标对象
     * 
     * @param toObject 目标对象
     * @return 是否转化成功
     */
    @Override
    public boolean convertTo(ConvertibleMessage toObject) {
        return convertTo(toObject, false);
    }

    /**
     * 用当前对象的内容更新给定的目标对象
     * 
     * @param _toObject 目标对象
     * @param cloneInstance 目标对象是否克隆当前对象的JSONObject进行使用
     * @return 是否转化成功
     */
    @Override
    public boolean convertTo(ConvertibleMessage _toObject, boolean cloneInstance) {
        // Hands the backing object to the target's convertFrom, so without cloning the target
        // shares it. A null jsonObject is passed on as null, which a DmProductInfo target rejects
        // with false.
        return (_toObject == null) ? false : (_toObject.convertFrom(jsonObject, false,
                cloneInstance));
    }

    /**
     * 获取“开始时间”的值，如果字段不存在，则返回0
     */
    public long getBeginTime() {
        // Without a JSON object, no cache lookup is made and 0 is returned.
        if (jsonObject == null) {
            return 0;
        }
        Long val;
        val = (Long) getCachedValue(FIELD_BEGINTIME);
        // A hit returns the cached Long. A missing key also looks like a miss, because null is
        // never cached, so an absent beginTime is reparsed on every call.
        if (val != null) {
            return val.longValue();
        }

        // 没有找到，尝试进行查找并反序列化

        val = getBeginTimeObj(jsonObject);
        // Keeps the converted value for later calls. A null result stores nothing.
        setCachedValue(FIELD_BEGINTIME, val);
        return (val == null) ? 0 : val.longValue();
    }

    /**
     * 获取“活动id”的值，如果字段不存在，则返回null
     */
    public String getDmId() {
        // Follows the same cache-then-parse path as getBeginTime, with null as the default.
        if (jsonObject == null) {
            return null;
        }
        String val;
        val = (String) getCachedValue(FIELD_DMID);
        if (val != null) {
            return (val == null) ? null : val;
        }

        // 没有找到，尝试进行查找并反序列化

        val = getDmIdObj(jsonObject);
        setCachedValue(FIELD_DMID, val);
        return (val == null) ? null : val;
    }

    /**
     * 获取“活动名称”的值，如果字段不存在，则返回null
     */
    public String getDmName() {
        // A cached dmName is returned as is; otherwise it is parsed from jsonObject and cached
        // when non-null.
        if (jsonObject == null) {
            return null;
        }
        String val;
        val = (String) getCachedValue(FIELD_DMNAME);
        if (val != null) {
            return (val == null) ? null : val;
        }

        // 没有找到，尝试进行查找并反序列化

        val = getDmNameObj(jsonObject);
        setCachedValue(FIELD_DMNAME, val);
        return (val == null) ? null : val;
    }

    /**
     * 获取“结束时间”的值，如果字段不存在，则返回0
     */
    public long getEndTime() {
        // Follows the same path as getBeginTime for endTime, returning 0 with no object or no
        // value.
        if (jsonObject == null) {
            return 0;
        }
        Long val;
        val = (Long) getCachedValue(FIELD_ENDTIME);
        if (val != null) {
            return val.longValue();
        }

        // 没有找到，尝试进行查找并反序列化

        val = getEndTimeObj(jsonObject);
        setCachedValue(FIELD_ENDTIME, val);
        return (val == null) ? 0 : val.longValue();
    }

    /**
     * 获取“商品pid”的值，如果字段不存在，则返回null
     */
    public String getPid() {
        // Follows the same cache-then-parse path, with null as the default.
        if (jsonObject == null) {
            return null;
        }
        String val;
        val = (String) getCachedValue(FIELD_PID);
        if (val != null) {
            return (val == null) ? null : val;
        }

        // 没有找到，尝试进行查找并反序列化

        val = getPidObj(jsonObject);
        setCachedValue(FIELD_PID, val);
        return (val == null) ? null : val;
    }

    /**
     * 获取“价格”的值，如果字段不存在，则返回0
     */
    public int getPrice() {
        // A missing price reads as 0 and is parsed again on each call, since a null result is
        // never cached.
        if (jsonObject == null) {
            return 0;
        }
        Integer val;
        val = (Integer) getCachedValue(FIELD_PRICE);
        if (val != null) {
            return val.intValue();
        }

        // 没有找到，尝试进行查找并反序列化

        val = getPriceObj(jsonObject);
        setCachedValue(FIELD_PRICE, val);
        return (val == null) ? 0 : val.intValue();
    }

    /**
     * 获取“商铺ID”的值，如果字段不存在，则返回null
     */
    public String getShopId() {
        // Follows the same cache-then-parse path, with null as the default.
        if (jsonObject == null) {
            return null;
        }
        String val;
        val = (String) getCachedValue(FIELD_SHOPID);
        if (val != null) {
            return (val == null) ? null : val;
        }

        // 没有找到，尝试进行查找并反序列化

        val = getShopIdObj(jsonObject);
        setCachedValue(FIELD_SHOPID, val);
        return (val == null) ? null : val;
    }

    /**
     * 获取“是否展示商品详情页”的值，如果字段不存在，则返回false
     */
    public boolean getShowProductDetail() {
        // A missing flag reads as false and is looked up again each time.
        if (jsonObject == null) {
            return false;
        }
        Boolean val;
        val = (Boolean) getCachedValue(FIELD_SHOWPRODUCTDETAIL);
        if (val != null) {
            return val.booleanValue();
        }

        // 没有找到，尝试进行查找并反序列化

        val = getShowProductDetailObj(jsonObject);
        setCachedValue(FIELD_SHOWPRODUCTDETAIL, val);
        return (val == null) ? false : val.booleanValue();
    }

    /**
     * 当前对象创建以后是否被修改过
     * 
     * @return 是否有修改发生
     */
    public boolean hasChanged() {
        // Reports only writes made through this object's methods; edits to the raw JSON object are
        // not seen.
        return changed;
    }

    /**
     * 根据指定的JsonObject对象内容，更新当前对象
     * 
     * @param json 待合并的JsonObject对象内容
     * @param confusionEnabled 待合并的JsonObject对象内容中的字段是否使用混淆命名
     * @return 是否操作成功
     */
    public boolean merge(JSONObject json, boolean confusionEnabled) {
        // A null json returns false without touching anything. Otherwise changed is set before the
        // copy, even when json has no keys.
        if (json == null) {
            return false;
        }
        changed = true;
        try {
            // The whole cache is cleared first, since any of the fields may be overwritten.
            clearCachedValues();
            if (confusionEnabled) {
                json = confusionToRawObject(json, false);
            }
            ensureJsonObject();
            // Top-level keys from json overwrite the same keys here, and all other keys stay. For
            // example, {"price":100,"pid":"a"} merged with {"price":200} gives
            // {"price":200,"pid":"a"}. Values are put as the same object references, not copies.
            for (String key : json.keySet()) {
                jsonObject.put(key, json.get(key));
            }
            if (objectObserver != null) {
                // A single notification with a null field name stands for the whole merge.
                objectObserver.onChanged(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 合并指定的对象到当前对象中
     * 
     * @param value 待合并的源对象，使用_getAsObject(false)获取其JsonObject对象进行顶级对象内容合并
     * @return 是否操作成功
     */
    @Override
    public boolean merge(ConvertibleMessage value) {
        // The source's plain-named object must be a JSONObject for this cast. A null source
        // returns false.
        return value == null ? false : merge((JSONObject) value._getAsObject(false), false);
    }

    /**
     * 设置“开始时间”的值
     * 
     * @param value 待设置的值
     */
    public void setBeginTime(long value) {
        changed = true;
        // The boxed value goes into the cache before the JSON put, so getBeginTime returns it
        // without reconversion. ensureJsonObject must come first because the static setter
        // silently does nothing for a null object.
        ensureJsonObject();
        setCachedValue(FIELD_BEGINTIME, Long.valueOf(value));
        setBeginTime(value, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_BEGINTIME);
        }
    }

    /**
     * 设置“活动id”的值
     * 
     * @param value 待设置的值
     */
    public void setDmId(String value) {
        changed = true;
        ensureJsonObject();
        // With a null value, both the cache entry and the JSON key are removed, and the observer
        // is still notified.
        setCachedValue(FIELD_DMID, value);
        setDmId(value, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_DMID);
        }
    }

    /**
     * 设置“活动名称”的值
     * 
     * @param value 待设置的值
     */
    public void setDmName(String value) {
        changed = true;
        ensureJsonObject();
        // Same order as setDmId: cache, then JSON, then the observer, with null removing dmName
        // everywhere.
        setCachedValue(FIELD_DMNAME, value);
        setDmName(value, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_DMNAME);
        }
    }

    /**
     * 设置“结束时间”的值
     * 
     * @param value 待设置的值
     */
    public void setEndTime(long value) {
        changed = true;
        ensureJsonObject();
        // The cache holds a Long, matching the cast in getEndTime.
        setCachedValue(FIELD_ENDTIME, Long.valueOf(value));
        setEndTime(value, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_ENDTIME);
        }
    }

    /**
     * 设置“商品pid”的值
     * 
     * @param value 待设置的值
     */
    public void setPid(String value) {
        changed = true;
        ensureJsonObject();
        // A null pid removes both the cache entry and the key.
        setCachedValue(FIELD_PID, value);
        setPid(value, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_PID);
        }
    }

    /**
     * 设置“价格”的值
     * 
     * @param value 待设置的值
     */
    public void setPrice(int value) {
        changed = true;
        ensureJsonObject();
        // The cache holds an Integer, matching the cast in getPrice.
        setCachedValue(FIELD_PRICE, Integer.valueOf(value));
        setPrice(value, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_PRICE);
        }
    }

    /**
     * 设置“商铺ID”的值
     * 
     * @param value 待设置的值
     */
    public void setShopId(String value) {
        changed = true;
        ensureJsonObject();
        // A null shopId removes both the cache entry and the key.
        setCachedValue(FIELD_SHOPID, value);
        setShopId(value, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_SHOPID);
        }
    }

    /**
     * 设置“是否展示商品详情页”的值
     * 
     * @param value 待设置的值
     */
    public void setShowProductDetail(boolean value) {
        changed = true;
        ensureJsonObject();
        // The cache holds a Boolean, matching the cast in getShowProductDetail.
        setCachedValue(FIELD_SHOWPRODUCTDETAIL, Boolean.valueOf(value));
        setShowProductDetail(value, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_SHOWPRODUCTDETAIL);
        }
    }

    /**
     * 将一个给定的对应于当前类的JSONObject对象从非混淆字段编码转换为混淆字段编码
     * 
     * @param json 待转换的非混淆字段表现的JSONObject对象
     * @param cloneInstance 是否克隆一个新对象来承载混淆字段的JSONObject对象
     */
    public JSONObject toConfusionObject(JSONObject json, boolean cloneInstance) {
        // Returns the same object or its clone. Keys keep their plain names, so _getAsObject gives
        // the same content with or without confusion.
        if (json != null) {
            return cloneInstance ? json.clone() : json;
        }
        return json;
    }

    /**
     * 使用非混淆字段名来将当前对象所表示的JSON对象数据转化为字符串
     * 
     * @return 返回JSONObject对象序列化的表现
     */
    public String toJSONString() {
        // Same output as toString, including "{}" when there is no JSON object.
        return toString();
    }

    /**
     * 将当前对象所表示的JSON对象数据转化为字符串，该转化过程使用Fastjson的接口
     * 
     * @return 返回JSONObject对象序列化的表现
     */
    @Override
    public String toString() {
        // DisableCircularReferenceDetect makes fastjson write shared objects in full each time
        // instead of as $ref references. A null jsonObject gives the literal "{}" without creating
        // an object.
        return (jsonObject == null) ? "{}" : JSON.toJSONString(jsonObject,
                SerializerFeature.DisableCircularReferenceDetect);
    }
}
