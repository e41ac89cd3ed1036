/*
 * Wraps a fastjson JSONObject held in rawJson as a typed refund notification message with the
 * fields canClick, content and dealId, plus the msgType and flag entries that a new object
 * receives. Data enters through the constructors, createFrom, convertFrom, merge or
 * _setJSONObject, which replace or overwrite rawJson. It leaves through the typed getters, the
 * static From and get helpers, _getAsObject or toString. The instance getters keep converted
 * values in the inherited cache, so each write path shown either clears the cache or refreshes the
 * entry before it touches rawJson. Setters, _setField and merge mark the message as changed and
 * notify any registered ChangeObserver, while convertFrom clears that mark.
 */
package com.prilerio.im.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 支付退单消息payment refund notification
 */
public class PaymentRefundNotificationMessgae extends RpcMessageBase
        implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    // 是否可点击
    public static final String FIELD_CANCLICK = "canClick";
    /**
     * Holds the same text as FIELD_CANCLICK, so this field has the same name in raw and confused
     * JSON.
     */
    public static final String FIELD_CANCLICK_CONFUSION = "canClick";

    // 消息内容
    public static final String FIELD_CONTENT = "content";
    /**
     * Same text as FIELD_CONTENT, so content has one name in raw and confused form.
     */
    public static final String FIELD_CONTENT_CONFUSION = "content";

    // 订单id
    public static final String FIELD_DEALID = "dealId";
    /**
     * Same text as FIELD_DEALID, so dealId has one name in raw and confused form.
     */
    public static final String FIELD_DEALID_CONFUSION = "dealId";

    /**
     * 支付退单消息payment refund notification
     */
    public static final int TYPE = 110;

    // 字段
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    /**
     * These lazily built tables are shared by all instances. Every reader calls initFieldMaps
     * first, and that method takes the class lock on each call, so a reader only sees the maps
     * after they are filled.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    /**
     * Maps raw name to confused name. Each entry maps a field name to itself.
     */
    private static HashMap<String, String> confusionNames = null;
    /**
     * Maps a confused name back to its raw name. It is the inverse of confusionNames and is also
     * an identity mapping here.
     */
    private static HashMap<String, String> rawNames = null;

    /**
     * Uses a null fieldTypes as the marker that the tables are not built yet, and assigns all four
     * maps inside the lock. genericFieldTypes is created but gets no entries.
     */
    private static void initFieldMaps() {
        synchronized (PaymentRefundNotificationMessgae.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();


                confusionNames.put(FIELD_CANCLICK, FIELD_CANCLICK);
                confusionNames.put(FIELD_CONTENT, FIELD_CONTENT);
                confusionNames.put(FIELD_DEALID, FIELD_DEALID);


                rawNames.put(FIELD_CANCLICK, FIELD_CANCLICK);
                rawNames.put(FIELD_CONTENT, FIELD_CONTENT);
                rawNames.put(FIELD_DEALID, FIELD_DEALID);


                // The primitive class objects match the primitive return types of getCanClick and
                // getDealId. content uses an object type and can be null.
                fieldTypes.put(FIELD_CANCLICK, Boolean.TYPE);
                fieldTypes.put(FIELD_CONTENT, String.class);
                fieldTypes.put(FIELD_DEALID, Long.TYPE);

            }
        }
    }

    /**
     * 获取字段“是否可点击”
     */
    public static boolean canClickFrom(RpcJsonSource src) {
        // A null source, or a canClick value that is missing or cannot be converted, yields false.
        Boolean canClick = (src == null ? null : getCanClickObj(src._getRpcJSONObject()));
        return canClick == null ? false : canClick.booleanValue();
    }

    /**
     * 获取字段“消息内容”
     */
    public static String contentFrom(RpcJsonSource src) {
        String content = (src == null ? null : getContentObj(src._getRpcJSONObject()));
        if (content == null) {
            return null;
        }

        return content;
    }


    /**
     * 构造一个新的支付退单消息payment refund notification对象
     */
    public PaymentRefundNotificationMessgae() {
        // Seeds rawJson with msgType 110 and flag 0x04, so even an empty message carries its type.
        ensureRawJson();
    }

    /**
     * 构造一个新的支付退单消息payment refund notification对象 by a json object
     */
    public PaymentRefundNotificationMessgae(JSONObject json, boolean isConfusion) {
        this(json, isConfusion, false);
    }

    /**
     * 构造一个新的支付退单消息payment refund notification对象 by a json object
     */
    public PaymentRefundNotificationMessgae(JSONObject json, boolean isConfusion, boolean shouldClone) {
        // Starts from the seeded default. convertFrom then replaces rawJson entirely, so msgType
        // and flag come only from json. If json is null, convertFrom returns false and the seeded
        // default stays.
        this();
        convertFrom(json, isConfusion, shouldClone);
    }

    /**
     * 构造一个新的支付退单消息payment refund notification对象 by a ConvertibleMessage
     */
    public PaymentRefundNotificationMessgae(ConvertibleMessage src) {
        this(src, false, false);
    }

    /**
     * 构造一个新的支付退单消息payment refund notification对象 by a ConvertibleMessage
     */
    public PaymentRefundNotificationMessgae(ConvertibleMessage src, boolean isConfusion) {
        this(src, isConfusion, false);
    }

    /**
     * 构造一个新的支付退单消息payment refund notification对象 by a ConvertibleMessage
     */
    public PaymentRefundNotificationMessgae(ConvertibleMessage src, boolean isConfusion, boolean shouldClone) {
        // For a ConvertibleMessage source, convertFrom reads src._getAsObject(false, shouldClone),
        // so isConfusion has no effect on this path.
        this();
        convertFrom(src, isConfusion, shouldClone);
    }

    /**
     * 获取某字段泛型(map、list、array)参数类型，不支持则返回null
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String name) {
        if (name == null) {
            return null;
        }

        // Because genericFieldTypes has no entries, every name falls back to the static lookup in
        // RpcMessageBase.
        initFieldMaps();
        Class<?>[] cs = genericFieldTypes.get(name);
        return (cs == null ? RpcMessageBase._getGenricFieldTypeStatic(name) : cs);
    }

    /**
     * 根据给定的源创建本类型的消息实例，失败则返回null
     */
    public static PaymentRefundNotificationMessgae createFrom(JSONObject json, boolean isConfusion) {
        return createFrom((Object) json, isConfusion, false);
    }

    /**
     * 根据给定的源创建本类型的消息实例，失败则返回null
     */
    public static PaymentRefundNotificationMessgae createFrom(JSONObject json, boolean isConfusion, boolean shouldClone) {
        return createFrom((Object) json, isConfusion, shouldClone);
    }

    /**
     * 根据给定的源创建本类型的消息实例，失败则返回null
     */
    public static PaymentRefundNotificationMessgae createFrom(ConvertibleMessage src) {
        return createFrom((Object) src, false, false);
    }

    /**
     * 根据给定的源创建本类型的消息实例，失败则返回null
     */
    public static PaymentRefundNotificationMessgae createFrom(ConvertibleMessage src, boolean isConfusion) {
        return createFrom((Object) src, isConfusion, false);
    }

    /**
     * 根据给定的源创建本类型的消息实例，失败则返回null
     */
    public static PaymentRefundNotificationMessgae createFrom(ConvertibleMessage src, boolean isConfusion,
                                                              boolean shouldClone) {
        return createFrom((Object) src, isConfusion, shouldClone);
    }

    /**
     * 创建指定类型的新消息 if cannot imported from source, would return null
     */
    public static PaymentRefundNotificationMessgae createFrom(Object src, boolean isConfusion, boolean shouldClone) {
        // A fresh seeded instance is built first. It is discarded, and null is returned, when
        // convertFrom rejects the source, for example a String such as "[1,2]" that does not start
        // with '{'. The same happens when parsing malformed text throws JSONException.
        PaymentRefundNotificationMessgae member = new PaymentRefundNotificationMessgae();
        boolean success;
        try {
            success = member.convertFrom(src, isConfusion, shouldClone);
        } catch (JSONException e) {
            e.printStackTrace();
            success = false;
        }

        return (success ? member : null);
    }

    /**
     * 根据给定的源创建本类型的消息实例，失败则返回null
     */
    public static PaymentRefundNotificationMessgae createFrom(String string) {
        return createFrom((Object) string, false, false);
    }

    /**
     * 根据给定的源创建本类型的消息实例，失败则返回null
     */
    public static PaymentRefundNotificationMessgae createFrom(String string, boolean isConfusion) {
        return createFrom((Object) string, isConfusion, false);
    }

    /**
     * 根据给定的源创建本类型的消息实例，失败则返回null
     */
    public static PaymentRefundNotificationMessgae createFrom(String string, boolean isConfusion, boolean shouldClone) {
        return createFrom((Object) string, isConfusion, shouldClone);
    }

    /**
     * 获取字段“订单id”
     */
    public static long dealIdFrom(RpcJsonSource src) {
        Long dealId = (src == null ? null : getDealIdObj(src._getRpcJSONObject()));
        // A dealId that is missing, null or cannot be converted reads as 0, so an absent id looks
        // the same as id 0. getDealIdObj returns null for those cases instead.
        return dealId == null ? 0 : dealId.longValue();
    }

    /**
     * 获取字段“是否可点击”
     */
    public static boolean getCanClick(JSONObject json) {
        Boolean canClick = getCanClickObj(json);
        return canClick == null ? false : canClick.booleanValue();
    }

    /**
     * 获取字段“是否可点击”
     */
    public static Boolean getCanClickObj(JSONObject json) {
        try {
            // Any exception from the conversion is printed and turned into null, so callers cannot
            // tell a conversion failure from an absent key.
            return (Boolean) JsonConverter.jsonObjectToObject((json == null ? null : json.get(FIELD_CANCLICK)),
                    Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取字段“消息内容”
     */
    public static String getContent(JSONObject json) {
        String member = getContentObj(json);
        if (member == null) {
            return null;
        }

        return member;
    }

    /**
     * 获取字段“消息内容”
     */
    public static String getContentObj(JSONObject json) {
        try {
            return (String) JsonConverter.jsonObjectToObject((json == null ? null : json.get(FIELD_CONTENT)),
                    String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取字段“订单id”
     */
    public static long getDealId(JSONObject json) {
        Long dealId = getDealIdObj(json);

        return dealId == null ? 0 : dealId.longValue();
    }

    /**
     * 获取字段“订单id”
     */
    public static Long getDealIdObj(JSONObject json) {
        try {
            // As with the other Obj readers, a conversion exception is printed and turned into
            // null.
            return (Long) JsonConverter.jsonObjectToObject((json == null ? null : json.get(FIELD_DEALID)), Long.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置字段“是否可点击”
     */
    public static void setCanClick(boolean canClick, JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            json.put(FIELD_CANCLICK, canClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置字段“消息内容”
     */
    public static void setContent(String content, JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            if (content == null) {
                // A null content removes the key instead of storing JSON null, so a later read of
                // content returns null.
                json.remove(FIELD_CONTENT);
            } else {
                json.put(FIELD_CONTENT, content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置字段“订单id”
     */
    public static void setDealId(long dealId, JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            json.put(FIELD_DEALID, dealId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有的字段项名字
     */
    @Override
    public Set<String> _getAllFields() {
        // Combines this type's three field names with the base class's fields. The HashSet drops
        // any name that both sides report.
        initFieldMaps();
        Set<String> fields = new HashSet<String>();
        fields.addAll(confusionNames.keySet());
        fields.addAll(super._getAllFields());

        return fields;
    }

    /**
     * 转换为json对象，不影响自身
     */
    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    /**
     * 转换为json对象，不影响自身
     */
    @Override
    public JSONObject _getAsJsonObject(boolean shouldClone) {
        // _getAsObject(false, ...) returns the raw-named JSONObject. Without shouldClone the
        // caller gets rawJson itself, and edits made to it bypass the cache and the changed flag.
        return (JSONObject) _getAsObject(false, shouldClone);
    }

    /**
     * 转换为number对象，不影响自身
     */
    @Override
    public Number _getAsNumber() {
        // This class's _getDefalutField returns null, so this method returns null without
        // converting anything.
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            return null;
        }

        try {
            return (Number) JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 转换为实体对象，不影响自身
     */
    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    /**
     * 转换为实体对象，不影响自身
     */
    @Override
    public Object _getAsObject(boolean isConfusion) {
        return _getAsObject(isConfusion, false);
    }

    /**
     * 转换为实体对象，不影响自身
     */
    @Override
    public Object _getAsObject(boolean isConfusion, boolean shouldClone) {
        Object obj = null;
        // A null rawJson, for example after _setJSONObject(null), is replaced by a seeded default.
        // That default is returned in raw form whatever isConfusion says.
        if (rawJson == null) {
            ensureRawJson();
            obj = (shouldClone ? rawJson.clone() : rawJson);
        } else if (!isConfusion) {
            obj = (shouldClone ? rawJson.clone() : rawJson);
        } else {
            // Confused output goes through toConfusionObject, which returns a null input unchanged
            // and otherwise defers to the base class mapping.
            obj = toConfusionObject(rawJson, shouldClone);
        }

        return obj;
    }

    /**
     * 转换为字符串，不影响自身
     */
    @Override
    public String _getAsString() {
        // Like _getAsNumber, this returns null here because no default field is defined.
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            return null;
        }

        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据原field名，获得混淆后的field名
     */
    @Override
    public String _getConfusionName(String name) {
        initFieldMaps();
        String confusionName = confusionNames.get(name);
        // Names that are not declared here, such as msgType, are resolved by the base class.
        return confusionName == null ? super._getConfusionName(name) : confusionName;
    }

    /**
     * 获取默认field名，默认为null
     */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * 获取指定的字段
     */
    @Override
    public Object _getField(String name) {
        // Reads the stored raw value with no type conversion and no cache lookup.
        return rawJson == null ? null : rawJson.get(name);
    }

    /**
     * 获取字段类型，如果不存在，则交由父类查找
     */
    @Override
    public Class<?> _getFieldType(String name) {
        if (name == null) {
            return null;
        }

        initFieldMaps();
        Class<?> c = fieldTypes.get(name);
        // For example, "dealId" gives long.class, while an unknown name goes to the base class.
        return (c == null ? super._getFieldType(name) : c);
    }

    /**
     * 获取某字段泛型(map、list、array)参数类型，不支持则返回null
     */
    @Override
    public Class<?>[] _getGenricFieldType(String name) {
        return _getGenricFieldTypeStatic(name);
    }

    /**
     * 获取原始的json对象，外部要做出任何的修改，请调用_getAsJsonObject()<br/>
     * 该对象里面的字段全是原字段，没有经过混淆
     */
    @Override
    public JSONObject _getRawJSONObject() {
        return rawJson;
    }

    /**
     * 根据混淆名，获得原field名
     */
    @Override
    public String _getRawName(String confusionName) {
        initFieldMaps();
        String raw = rawNames.get(confusionName);
        return raw == null ? super._getRawName(confusionName) : raw;
    }

    /**
     * 获取原始的json对象，外部要做出任何的修改，请调用_getAsJsonObject()
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return rawJson;
    }

    /**
     * 设置指定的字段
     */
    @Override
    public boolean _setField(String name, Object value) {
        // changed is set and rawJson is created before the write, so a write that fails with
        // JSONException still leaves the message marked as changed. The value is converted using
        // its runtime class.
        changed = true;
        ensureRawJson();

        // The cached value is dropped first so the typed getter re-reads the converted value from
        // rawJson. A null value is stored as null.
        putCachedValue(name, null);
        try {
            rawJson.put(name,
                    value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        // The observer receives the field name here, whereas merge reports null.
        if (observer != null) {
            observer.onChanged(name);
        }

        return true;
    }

    /**
     * 把json对象装配到本身，不进行深度拷贝
     */
    @Override
    public PaymentRefundNotificationMessgae _setJSONObject(JSONObject json) {
        // Unlike convertFrom, this does not reset changed, and a null json is stored as given.
        clearCache();
        // The given object is stored, not copied, so later edits through either reference are seen
        // by both.
        this.rawJson = json;

        return this;
    }

    /**
     * Holds only one observer: a later call replaces the earlier one, and passing null stops
     * notifications.
     */
    @Override
    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    /**
     * 确保 rawJson
     */
    @Override
    protected void ensureRawJson() {
        // Builds a new object only when none exists, so an existing rawJson keeps its own msgType
        // and flag.
        if (rawJson == null) {
            rawJson = new JSONObject();
            try {
                rawJson.put("msgType", TYPE);
                // 0x04 is the same value that getFlag returns when no flag is stored.
                rawJson.put("flag", 0x04);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据本消息的属性，克隆一个新的消息实例
     */
    @Override
    public Object clone() {
        // Builds the copy through the JSONObject constructor with shouldClone true, so the copy
        // gets a clone of rawJson instead of rawJson itself. Its changed flag starts false.
        return new PaymentRefundNotificationMessgae(rawJson, false, true);
    }

    /**
     * 根据本消息的属性，克隆一个新的支付退单消息payment refund notification实例
     */
    @Override
    public PaymentRefundNotificationMessgae cloneThis() {
        return (PaymentRefundNotificationMessgae) clone();
    }

    /**
     * 转换为原始对象
     */
    @Override
    public JSONObject confusionToRawObject(JSONObject confusionObject, boolean shouldClone) {
        // A null input is returned unchanged without reaching the base class.
        return (confusionObject == null ? confusionObject : super.confusionToRawObject(confusionObject, shouldClone));
    }

    /**
     * 根据不同的源，创建出本类型的消息 只支持ConvertibleMessage，json，字符串类型的源数据
     */
    @Override
    public boolean convertFrom(Object src) {
        return convertFrom(src, false, false);
    }

    /**
     * 根据不同的源，创建出本类型的消息 只支持ConvertibleMessage，json，字符串类型的源数据
     */
    @Override
    public boolean convertFrom(Object src, boolean isConfusion) {
        return convertFrom(src, isConfusion, false);
    }

    /**
     * 根据不同的源，创建出本类型的消息 只支持ConvertibleMessage，json，字符串类型的源数据
     */
    @Override
    public boolean convertFrom(Object src, boolean isConfusion, boolean shouldClone) {
        if (src == null) {
            return false;
        }

        changed = false;
        if (src instanceof JSONObject) {
            clearCache();
            JSONObject json = (JSONObject) src;
            if (isConfusion) {
                rawJson = confusionToRawObject(json, shouldClone);
            } else {
                rawJson = (shouldClone ? (JSONObject) ((JSONObject) json).clone() : json);
            }

        } else if (src instanceof ConvertibleMessage) {
            clearCache();
            // isConfusion is not consulted on this branch, and only the source's raw-named object
            // is used.
            rawJson = (JSONObject) (JSONObject) ((ConvertibleMessage) src)._getAsObject(false, shouldClone);

        } else if (src instanceof String) {
            // Only text that starts with '{' is parsed. Input such as " {}" with a leading space,
            // or "[]", returns false and leaves the cache and rawJson alone.
            if (!((String) src).startsWith("{")) {
                return false;
            }

            clearCache();
            // A malformed object string makes parseObject throw JSONException out of this method
            // after the cache was cleared. createFrom catches that exception and returns null.
            JSONObject json = JSONObject.parseObject((String) src);
            if (isConfusion) {
                rawJson = confusionToRawObject(json, shouldClone);
            } else {
                rawJson = (shouldClone ? (JSONObject) ((JSONObject) json).clone() : json);
            }

        } else {
            return false;
        }

        return true;
    }

    /**
     * 从属性里面拷贝属性
     * <p/>
     * <br/>
     * 如 A extends B, A a = new A(); B b = new B(); a.convertFromSuper(b); 则是实现A的部分转换<br/>
     * 该函数属于此类
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage convertible) {
        // A null argument copies from this instance itself. The source is exported with confused
        // names and read back as confused, so the name mapping is applied in both directions.
        convertible = (convertible == null ? this : convertible);
        Object src = convertible._getAsObject(true);
        return convertFrom(src, true);
    }

    /**
     * 根据本消息的属性，转换到指定的类型的消息实例
     */
    @Override
    public boolean convertTo(ConvertibleMessage target) {
        return convertTo(target, false);
    }

    /**
     * 根据本消息的属性，转换到指定的类型的消息实例
     */
    @Override
    public boolean convertTo(ConvertibleMessage target, boolean shouldClone) {
        // rawJson is handed over in raw form. Without shouldClone the target may end up holding
        // this same JSONObject.
        return (target == null ? false : target.convertFrom(rawJson, false, shouldClone));
    }

    /**
     * 获取字段“是否可点击”
     */
    public boolean getCanClick() {
        if (rawJson == null) {
            return false;
        }

        // A cached false is a non-null Boolean and is returned directly. Only a missing cache
        // entry triggers conversion, and its result, null included, is then cached.
        Boolean canClick = (Boolean) getCachedValue(FIELD_CANCLICK);
        if (canClick != null) {
            return canClick.booleanValue();
        }

        canClick = getCanClickObj(rawJson);
        putCachedValue(FIELD_CANCLICK, canClick);

        return canClick == null ? false : canClick.booleanValue();
    }

    /**
     * 获取字段“消息内容”
     */
    public String getContent() {
        if (rawJson == null) {
            return null;
        }

        String member = (String) getCachedValue(FIELD_CONTENT);
        // A null content is never served from the cache, so an absent field is read again from
        // rawJson on every call.
        if (member != null) {
            return member;
        }


        member = getContentObj(rawJson);
        putCachedValue(FIELD_CONTENT, member);
        if (member == null) {
            return null;
        }

        return member;
    }

    /**
     * 获取字段“订单id”
     */
    public long getDealId() {
        if (rawJson == null) {
            return 0;
        }

        Long dealId = (Long) getCachedValue(FIELD_DEALID);
        if (dealId != null) {
            return dealId.longValue();
        }

        // With no dealId key, getDealIdObj yields null. That null is cached and 0 is returned.
        dealId = getDealIdObj(rawJson);
        putCachedValue(FIELD_DEALID, dealId);

        return dealId == null ? 0 : dealId.longValue();
    }

    @Override
    public int getFlag() {
        if (rawJson == null) {
            return 0x04;
        }

        // The flag is cached under the literal key "flag", the same key that ensureRawJson writes.
        Integer flag = (Integer) getCachedValue("flag");
        if (flag != null) {
            return flag.intValue();
        }

        flag = getFlagObj(rawJson);
        putCachedValue("flag", flag);

        return flag == null ? 0x04 : flag.intValue();
    }

    @Override
    public int getMsgType() {
        // Returns the constant 110 whatever msgType is stored in rawJson.
        return TYPE;
    }

    @Override
    public boolean hasChanged() {
        // True after a setter, _setField or merge. convertFrom sets it to false, and
        // _setJSONObject leaves it unchanged.
        return changed;
    }

    public boolean isThisKind(int msgType) {
        return msgType == TYPE;
    }

    public boolean isThisKind(RpcMessageBase msg) {
        // Compares the other message's getMsgType with 110. A null message counts as not this
        // kind.
        return (msg == null ? false : msg.getMsgType() == TYPE);
    }

    /**
     * 融合给定json到此对象中，如果有相同的属性，则覆盖<br/>
     * isConfusion表示要融合的json是混淆后的字段
     */
    @Override
    public boolean merge(JSONObject json, boolean isConfusion) {
        if (json == null) {
            return false;
        }

        // Example: merging {"content":"x","dealId":7} into {"msgType":110,"flag":4,"dealId":1}
        // gives msgType 110, flag 4, dealId 7 and content x. Keys that are absent from json are
        // kept.
        changed = true;
        try {
            // The whole cache is dropped because any number of fields may change.
            clearCache();
            if (isConfusion) {
                // Confused keys are mapped to raw names first so that they land on the same
                // entries the getters read.
                json = confusionToRawObject(json, false);
            }
            ensureRawJson();

            // Entries are copied one by one into the existing rawJson, so a null value in json
            // stores null under that key instead of removing it.
            Iterator<String> it = json.keySet().iterator();
            String key;
            while (it.hasNext()) {
                key = it.next();
                rawJson.put(key, json.get(key));
            }

            if (observer != null) {
                observer.onChanged(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 融合给定消息到此消息实例中，如果有相同的属性，则覆盖
     */
    @Override
    public boolean merge(ConvertibleMessage other) {
        if (other == null) {
            return false;
        }

        // The other message's raw-named export is merged as non-confused, so any msgType or flag
        // keys it carries overwrite this message's entries.
        JSONObject json = (JSONObject) other._getAsObject(false);
        return merge(json, false);
    }

    /**
     * 设置字段“是否可点击”
     */
    public void setCanClick(boolean canClick) {
        changed = true;
        ensureRawJson();

        // The cache is refreshed with the new value before the write, so the getter returns it
        // without reading rawJson again.
        putCachedValue(FIELD_CANCLICK, canClick);
        setCanClick(canClick, rawJson);
        if (observer != null) {
            observer.onChanged(FIELD_CANCLICK);
        }
    }

    /**
     * 设置字段“消息内容”
     */
    public void setContent(String content) {
        changed = true;
        ensureRawJson();

        // A null content caches null, which getContent treats as a miss, so it reads rawJson
        // again, where the key has just been removed.
        putCachedValue(FIELD_CONTENT, content);
        setContent(content, rawJson);
        if (observer != null) {
            observer.onChanged(FIELD_CONTENT);
        }
    }

    /**
     * 设置字段“订单id”
     */
    public void setDealId(long dealId) {
        changed = true;
        ensureRawJson();

        // The long is boxed to Long, matching the Long cast in getDealId.
        putCachedValue(FIELD_DEALID, dealId);
        setDealId(dealId, rawJson);
        if (observer != null) {
            observer.onChanged(FIELD_DEALID);
        }
    }

    /**
     * 转换为混淆了的字段的对象
     */
    @Override
    public JSONObject toConfusionObject(JSONObject raw, boolean shouldClone) {
        return (raw == null ? raw : super.toConfusionObject(raw, shouldClone));
    }

    /**
     * 转换为json字符串
     */
    @Override
    public String toJSONString() {
        // Returns the same raw-named text as toString.
        return toString();
    }

    /**
     * 转换为原始字段名的json对象字符串
     */
    @Override
    public String toString() {
        // A null rawJson prints as "{}" rather than "null".
        if (rawJson == null) {
            return "{}";
        }

        // DisableCircularReferenceDetect makes fastjson write repeated nested objects in full
        // instead of as "$ref" references.
        return JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
    }

}
