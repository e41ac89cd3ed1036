/*
 * Wraps one RPC message held as a fastjson JSONObject and gives typed read and write access to
 * eight header fields: createTime, expireTime, flag, fromId, msgId, msgType, sessionId and toId.
 * Each field may appear under its long name or a one-letter short name. The static get*Obj helpers
 * read a field and, when only the short key is present, rewrite the JSONObject in place to the
 * long key. The static set* helpers drop the short key and write the long one. Instance getters
 * put a lazily filled per-object cache in front of rawJson, which convertFrom and merge clear,
 * while setters update the cache and the JSON, set the changed flag and notify the observer. The
 * static name and type maps are built once by initFieldMaps, and the class also derives MD5
 * message ids and chat session ids.
 */
package com.prilerio.generic.rpc.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * RPC请求，响应，通知消息基类
 */
public class RpcMessageBase implements ConvertibleMessage, RpcJsonSource,Serializable, Cloneable{	/**（扩展）缓存（如this.msgType, this.from....）*/
    /**
     * Per-instance map from long field name to decoded value. It is created only when
     * putCachedValue first stores a non-null value. Once a value is cached, getters return it
     * without looking at rawJson, so writes made through another holder of the same JSONObject are
     * not seen until the cache is cleared.
     */
    private ConcurrentHashMap<String, Object> cache = null;
    /**
     * Backing JSON keyed by long names. When a convert or construct call runs with clone false,
     * this may be the caller's own object, so changes flow both ways.
     */
    protected JSONObject rawJson;
    /**是否被修改*/
    protected boolean changed;
    /**
     * Receives the long field name after each typed setter or _setField, and null after merge.
     */
    protected ChangeObserver observer;
    /**字段名:(混淆）(msgType) => (原始)msgType*/
    private static HashMap<String, String> rawNames = null;
    /**字段名:(原始)msgType => (混淆）(msgType)*/
    private static HashMap<String, String> confusionNames = null;
    /**字段名:(系统设置）(msgType) => (字段类型)Integer.class*/
    private static HashMap<String, Class<?>> fieldTypes = null;
    /**字段名 => 泛型字段类型[]*/
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    /**
     * Leaves rawJson null: getters then return 0 or null, and setters create an empty JSONObject
     * through ensureRawJson.
     */
    public RpcMessageBase() {
        super();
    }
    // 1、基础构造方法
    // 1 a)用JSON构造RPC消息
    public RpcMessageBase(JSONObject json, boolean needconfusion) {
        // Uses clone false, so unless needconfusion renames into a new object, the given
        // JSONObject itself becomes rawJson.
        this(json, needconfusion, false);
    }
    // 1 b)用JSON构造RPC消息
    public RpcMessageBase(JSONObject json, boolean needconfusion, boolean clone) {
        this();
        // The boolean result is dropped; a null json leaves an empty instance instead of failing.
        this.convertFrom(json, needconfusion, clone);
    }
    // 2、基础构造方法
    // 2 a)用ConvertibleMessage构造RPC消息
    public RpcMessageBase(ConvertibleMessage sub) {
        // No renaming and no copy: for an RpcMessageBase source, _getAsObject(false, false) hands
        // back its rawJson, so both messages then share one JSONObject.
        this(sub, false, false);
    }
    // 2 b)用ConvertibleMessage构造RPC消息
    public RpcMessageBase(ConvertibleMessage sub, boolean needconfusion) {
        this(sub, needconfusion, false);
    }
    // 2 c)用ConvertibleMessage构造RPC消息
    public RpcMessageBase(ConvertibleMessage sub, boolean needconfusion, boolean clone) {
        this();
        // Same conversion path as the JSONObject constructors; needconfusion has no effect in the
        // ConvertibleMessage branch of convertFrom.
        this.convertFrom(sub, needconfusion, clone);
    }
    // 3、字段列表([RpcMessage]可能需要重写这些方法)
    /**
     * 泛型字段类型(没有配置返回null)
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldname) {
        // A null name returns null before the maps are built; any other name triggers
        // initFieldMaps and a map lookup, and a name with no entry yields null.
        Class<?>[] fieldtypes = null;
        if (null == fieldname) {
            return fieldtypes;
        } else {
            initFieldMaps();
            fieldtypes = genericFieldTypes.get(fieldname);
        }
        return fieldtypes;
    }
    /**
     * Builds all four static maps the first time any lookup needs them.
     */
    private static void initFieldMaps() {
        // Every caller takes the class lock, so a second thread waits here until the first has
        // filled all four maps; fieldTypes being non-null marks that the build has finished.
        synchronized (RpcMessageBase.class) {
            if (null != fieldTypes) {
                return;
            }
            // genericFieldTypes is created here but gets no entries in this method.
            genericFieldTypes = new HashMap<String, Class<?>[]>();
            fieldTypes = new HashMap<String, Class<?>>();
            // 字段名:(原始)msgType => (混淆）(msgType)，以及反向映射
            confusionNames = new HashMap<String, String>();
            rawNames = new HashMap<String, String>();
            confusionNames.put(RpcMessageBase.FIELD_CREATETIME, RpcMessageBase.FIELD_CREATETIME_CONFUSION);
            confusionNames.put(RpcMessageBase.FIELD_EXPIRETIME, RpcMessageBase.FIELD_EXPIRETIME_CONFUSION);
            confusionNames.put(RpcMessageBase.FIELD_FLAG, RpcMessageBase.FIELD_FLAG_CONFUSION);
            confusionNames.put(RpcMessageBase.FIELD_FROMID, RpcMessageBase.FIELD_FROMID_CONFUSION);
            confusionNames.put(RpcMessageBase.FIELD_MSGID, RpcMessageBase.FIELD_MSGID_CONFUSION);
            confusionNames.put(RpcMessageBase.FIELD_MSGTYPE, RpcMessageBase.FIELD_MSGTYPE_CONFUSION);
            confusionNames.put(RpcMessageBase.FIELD_SESSIONID, RpcMessageBase.FIELD_SESSIONID_CONFUSION);
            confusionNames.put(RpcMessageBase.FIELD_TOID, RpcMessageBase.FIELD_TOID_CONFUSION);
            rawNames.put(RpcMessageBase.FIELD_CREATETIME_CONFUSION, RpcMessageBase.FIELD_CREATETIME);
            rawNames.put(RpcMessageBase.FIELD_EXPIRETIME_CONFUSION, RpcMessageBase.FIELD_EXPIRETIME);
            rawNames.put(RpcMessageBase.FIELD_FROMID_CONFUSION, RpcMessageBase.FIELD_FROMID);
            rawNames.put(RpcMessageBase.FIELD_FLAG_CONFUSION, RpcMessageBase.FIELD_FLAG);
            rawNames.put(RpcMessageBase.FIELD_MSGID_CONFUSION, RpcMessageBase.FIELD_MSGID);
            rawNames.put(RpcMessageBase.FIELD_SESSIONID_CONFUSION, RpcMessageBase.FIELD_SESSIONID);
            rawNames.put(RpcMessageBase.FIELD_TOID_CONFUSION, RpcMessageBase.FIELD_TOID);
            rawNames.put(RpcMessageBase.FIELD_MSGTYPE_CONFUSION, RpcMessageBase.FIELD_MSGTYPE);
            // 字段名:(系统设置）(msgType) => (字段类型)Integer.class
            fieldTypes.put(RpcMessageBase.FIELD_CREATETIME, long.class);
            fieldTypes.put(RpcMessageBase.FIELD_EXPIRETIME, long.class);
            fieldTypes.put(RpcMessageBase.FIELD_FLAG, int.class);
            fieldTypes.put(RpcMessageBase.FIELD_FROMID, String.class);
            fieldTypes.put(RpcMessageBase.FIELD_MSGID, String.class);
            fieldTypes.put(RpcMessageBase.FIELD_MSGTYPE, int.class);
            fieldTypes.put(RpcMessageBase.FIELD_SESSIONID, String.class);
            fieldTypes.put(RpcMessageBase.FIELD_TOID, String.class);
        }
    }
    /**
     * 创建RPC消息对象
     * @param json
     * @param needconfusion
     * @return 创建好的消息，如果失败则返回空（空等于创建失败）
     */
    public static RpcMessageBase createFrom(JSONObject json, boolean needconfusion) {
        // All createFrom overloads funnel into createFrom(Object, boolean, boolean), which builds
        // a plain RpcMessageBase.
        return RpcMessageBase.createFrom(json, needconfusion, false);
    }

    /**
     * 创建RPC消息对象
     * @param json
     * @param needconfusion
     * @return 创建好的消息，如果失败则返回空（空等于创建失败）
     */
    public static RpcMessageBase createFrom(JSONObject json, boolean needconfusion, boolean clone) {
        return RpcMessageBase.createFrom((Object) json, needconfusion, clone);
    }

    /**
     * 创建RPC消息对象
     * @param cm
     * @return 创建好的消息，如果失败则返回空（空等于创建失败）
     */
    public static RpcMessageBase createFrom(ConvertibleMessage cm) {
        return RpcMessageBase.createFrom((Object) cm, false, false);
    }

    /**
     * 创建RPC消息对象
     * @param cm
     * @param needconfusion
     * @return 创建好的消息，如果失败则返回空（空等于创建失败）
     */
    public static RpcMessageBase createFrom(ConvertibleMessage cm,
                                            boolean needconfusion) {
        return RpcMessageBase.createFrom((Object) cm, needconfusion, false);
    }

    /**
     * 创建RPC消息对象
     * @param cm
     * @param needconfusion
     * @param clone 是否是克隆，如果不是克隆，那么修改这个消息，将会将原始消息改变
     * @return 创建好的消息，如果失败则返回空（空等于创建失败）
     */
    public static RpcMessageBase createFrom(ConvertibleMessage cm,
                                            boolean needconfusion, boolean clone) {
        return RpcMessageBase.createFrom((Object) cm, needconfusion, clone);
    }

    public static RpcMessageBase createFrom(Object obj,
                                             boolean needconfusion, boolean clone) {
        // Always builds the base class, even when called through a subclass name, because static
        // methods are not overridden.
        RpcMessageBase rpc = new RpcMessageBase();
        boolean success = rpc.convertFrom(obj, needconfusion, clone);
        // convertFrom returns false for null input, for unsupported types and for strings not
        // starting with "{", and all of these become null here.
        if (!success) {
            return null;
        }
        return rpc;
    }

    /**
     * 创建RPC消息对象
     * @param json 需要以{开头
     * @return 创建好的消息，如果失败则返回空（空等于创建失败）
     */
    public static RpcMessageBase createFrom(String json) {
        // The text must start exactly with "{" (no leading whitespace) or null comes back;
        // malformed text after "{" lets fastjson's parse exception escape instead of returning
        // null.
        return RpcMessageBase.createFrom((Object) json, false, false);
    }

    /**
     * 创建RPC消息对象
     * @param json 需要以{开头
     * @param needconfusion 是否需要把混淆名转成原始名
     * @return 创建好的消息，如果失败则返回空（空等于创建失败）
     */
    public static RpcMessageBase createFrom(String json, boolean needconfusion) {
        return RpcMessageBase.createFrom((Object) json, needconfusion, false);
    }

    /**
     * 创建RPC消息对象
     * @param json 需要以{开头
     * @param needconfusion 是否需要把混淆名转成原始名
     * @param clone 是否是克隆
     * @return 创建好的消息，如果失败则返回空（空等于创建失败）
     */
    public static RpcMessageBase createFrom(String json, boolean needconfusion, boolean clone) {
        return RpcMessageBase.createFrom((Object) json, needconfusion, clone);
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static long createTimeFrom(RpcJsonSource json) {
        // A null source gives 0. The read goes through the source's JSON rather than any instance
        // cache, and may move a short "c" key to "createTime" in that JSON.
        Long ct = json == null ? null : RpcMessageBase.getCreateTimeObj(json._getRpcJSONObject());
        return ct == null ? 0L : ct;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static long expireTimeFrom(RpcJsonSource json) {
        // A null source or a missing or unconvertible value gives 0; a short "e" key is renamed in
        // the source JSON.
        Long et = json == null ? null : RpcMessageBase.getExpireTimeObj(json._getRpcJSONObject());
        return et == null ? 0L : et;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static int flagFrom(RpcJsonSource json) {
        // Returns 0 when the source is null or the flag is absent; a short "g" key is renamed in
        // place.
        Integer flag = json == null ? null : RpcMessageBase.getFlagObj(json._getRpcJSONObject());
        return flag == null ? 0 : flag;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static String fromIdFrom(RpcJsonSource json) {
        // Null source or absent field gives null; a short "f" key is renamed in the source JSON.
        return json == null ? null : RpcMessageBase.getFromIdObj(json._getRpcJSONObject());
    }

    /**
     * 生成普通聊天会话ID
     * @param userid1
     * @param userid2
     * @return (2@chat/c?u=较小ID&v=较大ID)
     */
    public static String genNormalChatSessionId(String userid1, String userid2) {
        // Orders the two ids so the result does not depend on argument order. Swaps when userid1
        // is null or is not smaller than userid2. Example: ("bob", "alice") swaps, and the result
        // is "2@chat/c?u=alice&v=bob". A lone null always ends up in v: (null, "x") and ("x",
        // null) both give "2@chat/c?u=x&v=".
        if ((userid1 == null) || ((userid2 != null) && (userid1.compareTo(userid2) >= 0))) {
            String temp = userid1;
            userid1 = userid2;
            userid2 = temp;
        }
        // Each null id adds nothing, so (null, null) yields "2@chat/c?u=&v=".
        StringBuilder sb = new StringBuilder("2@");
        sb.append("chat");
        sb.append("/c");
        sb.append("?");
        sb.append("u");
        sb.append("=");
        if (userid1 != null) {
            sb.append(userid1);
        }
        sb.append("&");
        sb.append("v");
        sb.append("=");
        if (userid2 != null) {
            sb.append(userid2);
        }
        return sb.toString();
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static long getCreateTime(JSONObject json) {
        // Turns an absent or unconvertible value into 0, so 0 cannot be told apart from a missing
        // field here.
        Long time = RpcMessageBase.getCreateTimeObj(json);
        return time == null ? 0L : time;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static Long getCreateTimeObj(JSONObject json) {
        // Reading can modify json. The long key wins; the short "c" key is used only when the long
        // key is absent, and in that case the value is moved under "createTime" and "c" is
        // removed. If both keys exist, "c" is left untouched.
        Long ret = null;
        Object obj;
        try {
            // A null json skips the lookup and hands null to the converter.
            if (json == null) {
                obj = null;
            } else {
                obj = json.get(FIELD_CREATETIME);
                if (obj == null) {
                    obj = json.get(FIELD_CREATETIME_CONFUSION);
                    if (obj != null) {
                        json.put(FIELD_CREATETIME, obj);
                        json.remove(FIELD_CREATETIME_CONFUSION);
                    }
                }
            }
            // JsonConverter turns the raw JSON value into a Long; any exception is printed and
            // null is returned.
            ret = (Long) JsonConverter.jsonObjectToObject(obj, Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static long getExpireTime(JSONObject json) {
        // Same as getCreateTime but for expireTime; missing gives 0.
        Long time = RpcMessageBase.getExpireTimeObj(json);
        return time == null ? 0L : time;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static Long getExpireTimeObj(JSONObject json) {
        // Same lookup as getCreateTimeObj with "expireTime" and short key "e", including the
        // in-place rename.
        Long ret = null;
        Object obj;
        try {
            if (json == null) {
                obj = null;
            } else {
                obj = json.get(FIELD_EXPIRETIME);
                if (obj == null) {
                    obj = json.get(FIELD_EXPIRETIME_CONFUSION);
                    if (obj != null) {
                        json.put(FIELD_EXPIRETIME, obj);
                        json.remove(FIELD_EXPIRETIME_CONFUSION);
                    }
                }
            }
            ret = (Long) JsonConverter.jsonObjectToObject(obj, Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static int getFlag(JSONObject json) {
        // An absent or unconvertible flag becomes 0.
        Integer flag = RpcMessageBase.getFlagObj(json);
        return flag == null ? 0 : flag;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static Integer getFlagObj(JSONObject json) {
        // Same read-and-rename pattern with "flag" and short key "g"; the value is converted to
        // Integer.
        Integer ret = null;
        Object obj;
        try {
            if (json == null) {
                obj = null;
            } else {
                obj = json.get(FIELD_FLAG);
                if (obj == null) {
                    obj = json.get(FIELD_FLAG_CONFUSION);
                    if (obj != null) {
                        json.put(FIELD_FLAG, obj);
                        json.remove(FIELD_FLAG_CONFUSION);
                    }
                }
            }
            ret = (Integer) JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static String getFromId(JSONObject json) {
        // Null when json is null, the field is absent or conversion fails.
        String fromId = RpcMessageBase.getFromIdObj(json);
        return fromId == null ? null : fromId;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static String getFromIdObj(JSONObject json) {
        // Same read-and-rename pattern with "fromId" and short key "f", converted to String.
        String ret = null;
        Object obj;
        try {
            if (json == null) {
                obj = null;
            } else {
                obj = json.get(FIELD_FROMID);
                if (obj == null) {
                    obj = json.get(FIELD_FROMID_CONFUSION);
                    if (obj != null) {
                        json.put(FIELD_FROMID, obj);
                        json.remove(FIELD_FROMID_CONFUSION);
                    }
                }
            }
            ret = (String) JsonConverter.jsonObjectToObject(obj, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static String getMsgId(JSONObject json) {
        // Null when the id cannot be read.
        String msgId = RpcMessageBase.getMsgIdObj(json);
        return msgId == null ? null : msgId;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static String getMsgIdObj(JSONObject json) {
        // Same read-and-rename pattern with "msgId" and short key "i".
        String ret = null;
        Object obj;
        try {
            if (json == null) {
                obj = null;
            } else {
                obj = json.get(FIELD_MSGID);
                if (obj == null) {
                    obj = json.get(FIELD_MSGID_CONFUSION);
                    if (obj != null) {
                        json.put(FIELD_MSGID, obj);
                        json.remove(FIELD_MSGID_CONFUSION);
                    }
                }
            }
            ret = (String) JsonConverter.jsonObjectToObject(obj, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static int getMsgType(JSONObject json) {
        // An absent type becomes 0, so callers cannot tell a real type 0 from a missing field.
        Integer type = RpcMessageBase.getMsgTypeObj(json);
        return type == null ? 0 : type;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static Integer getMsgTypeObj(JSONObject json) {
        // Same read-and-rename pattern with "msgType" and short key "y", converted to Integer.
        Integer ret = null;
        Object obj;
        try {
            if (json == null) {
                obj = null;
            } else {
                obj = json.get(FIELD_MSGTYPE);
                if (obj == null) {
                    obj = json.get(FIELD_MSGTYPE_CONFUSION);
                    if (obj != null) {
                        json.put(FIELD_MSGTYPE, obj);
                        json.remove(FIELD_MSGTYPE_CONFUSION);
                    }
                }
            }
            ret = (Integer) JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static String getSessionId(JSONObject json) {
        // Null when the session id cannot be read.
        String sessionId = RpcMessageBase.getSessionIdObj(json);
        return sessionId == null ? null : sessionId;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static String getSessionIdObj(JSONObject json) {
        // Same read-and-rename pattern with "sessionId" and short key "n".
        String ret = null;
        Object obj;
        try {
            if (json == null) {
                obj = null;
            } else {
                obj = json.get(FIELD_SESSIONID);
                if (obj == null) {
                    obj = json.get(FIELD_SESSIONID_CONFUSION);
                    if (obj != null) {
                        json.put(FIELD_SESSIONID, obj);
                        json.remove(FIELD_SESSIONID_CONFUSION);
                    }
                }
            }
            ret = (String) JsonConverter.jsonObjectToObject(obj, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static String getToId(JSONObject json) {
        // Null when the receiver cannot be read.
        String toId = RpcMessageBase.getToIdObj(json);
        return toId == null ? null : toId;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static String getToIdObj(JSONObject json) {
        // Same read-and-rename pattern with "toId" and short key "t".
        String ret = null;
        Object obj;
        try {
            if (json == null) {
                obj = null;
            } else {
                obj = json.get(FIELD_TOID);
                if (obj == null) {
                    obj = json.get(FIELD_TOID_CONFUSION);
                    if (obj != null) {
                        json.put(FIELD_TOID, obj);
                        json.remove(FIELD_TOID_CONFUSION);
                    }
                }
            }
            ret = (String) JsonConverter.jsonObjectToObject(obj, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static String msgIdFrom(RpcJsonSource json) {
        // A null source gives null; may rename a short "i" key in the source JSON.
        String msgId = json == null ? null : RpcMessageBase.getMsgIdObj(json._getRpcJSONObject());
        return msgId == null ? null : msgId;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static int msgTypeFrom(RpcJsonSource json) {
        // A null source or absent type gives 0; may rename a short "y" key.
        Integer type = json == null ? null : RpcMessageBase.getMsgTypeObj(json._getRpcJSONObject());
        return type == null ? 0 : type;
    }

    /**
     * 生成RPC消息ID(MD5)
     * @param from
     * @param to
     * @param createTime 小于100000时，创建时间将会被重新设置为现在
     * @param msgType
     * @param sessionId
     * @return 失败返回null
     */
    public static String serverMsgId(String from, String to, long createTime, int msgType, String sessionId) {
        // Wraps the single receiver in a one-element array, so a null to contributes empty text
        // instead of failing.
        return RpcMessageBase.serverMsgId(from, new String[] {to}, createTime, msgType, sessionId);
    }

    /**
     * 生成RPC消息ID(MD5)
     * @param from
     * @param to
     * @param createTime 小于100000时，创建时间将会被重新设置为现在
     * @param msgType
     * @param sessionId
     * @return 失败返回null
     */
    public static String serverMsgId(String from, String[] to, long createTime, int msgType, String sessionId) {
        // Any createTime below 100000 (including 0) is replaced by the current time in
        // milliseconds, so two calls with 0 give different ids unless they fall in the same
        // millisecond.
        if (createTime < 100000) {
            createTime = System.currentTimeMillis();
        }
        // Builds "from/to1,to2/createTime/msgType/sessionId"; nulls add nothing. Example: from
        // "a", to {"b","c"}, createTime 123456, msgType 3, session "s" gives "a/b,c/123456/3/s".
        // The to array itself must be non-null, since its length is read.
        StringBuilder sb = new StringBuilder();
        if (from != null) {
            sb.append(from);
        }
        sb.append("/");
        int toCount = to.length;
        for (int i = 0; i < toCount; i++) {
            String t = to[i];
            if (i != 0) {
                sb.append(",");
            }
            if (t != null) {
                sb.append(t);
            }
        }
        sb.append("/");
        sb.append(createTime);
        sb.append("/");
        sb.append(msgType);
        sb.append("/");
        if (sessionId != null) {
            sb.append(sessionId);
        }
        String msgid = null;
        try {
            // 创建MD5摘要对象
            MessageDigest alga = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so ids containing non-ASCII characters
            // hash according to that setting.
            byte[] pwd = sb.toString().getBytes();
            // 计算MD5摘要
            byte[] digesta = alga.digest(pwd);
            // 转换成16进制字符串
            StringBuffer md5StrBuff = new StringBuffer();
            // Each digest byte becomes two lowercase hex characters, high nibble first; the masks
            // drop sign bits from the int promotion. Example: byte -89 (0xA7) gives "a7". The
            // 16-byte MD5 digest yields 32 characters.
            for (byte b : digesta) {
                md5StrBuff.append(HEX_DIGITS[(b >>> 4) & 0xf]).append(
                        HEX_DIGITS[b & 0xf]);
            }
            msgid = md5StrBuff.toString();
        } catch (Exception e) {
            // If the MD5 algorithm is unavailable, the error is printed and null is returned.
            e.printStackTrace();
        }
        return msgid;
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static String sessionIdFrom(RpcJsonSource json) {
        // A null source gives null; may rename a short "n" key in the source JSON.
        String sessionId = json == null ? null : RpcMessageBase.getSessionIdObj(json._getRpcJSONObject());
        return sessionId == null ? null : sessionId;
    }

    /**
     * A null json is ignored. Removing "c" first keeps a single copy of the value, so readers
     * never find a stale short key beside the new long one.
     */
    public static void setCreateTime(long createTime, JSONObject json) {
        if (null != json) {
            try {
                // 清空混肴名
                json.remove(FIELD_CREATETIME_CONFUSION);
                json.put(FIELD_CREATETIME, createTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as setCreateTime for expireTime and short key "e".
     */
    public static void setExpireTime(long expireTime, JSONObject json) {
        if (null != json) {
            try {
                // 清空混肴名
                json.remove(FIELD_EXPIRETIME_CONFUSION);
                json.put(FIELD_EXPIRETIME, expireTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the flag under "flag" after dropping short key "g"; a null json does nothing.
     */
    public static void setFlag(int flag, JSONObject json) {
        if (null != json) {
            try {
                // 清空混肴名
                json.remove(FIELD_FLAG_CONFUSION);
                json.put(FIELD_FLAG, flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null fromId removes the key instead of storing a JSON null, so later reads see the field
     * as absent.
     */
    public static void setFromId(String fromId, JSONObject json) {
        if (null != json) {
            try {
                // 清空混肴名
                json.remove(FIELD_FROMID_CONFUSION);
                if (fromId == null) {
                    json.remove(FIELD_FROMID);
                } else {
                    json.put(FIELD_FROMID, fromId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null msgId removes "msgId"; otherwise the value replaces it, after "i" is dropped.
     */
    public static void setMsgId(String msgId, JSONObject json) {
        if (null != json) {
            try {
                // 清空混肴名
                json.remove(FIELD_MSGID_CONFUSION);
                if (msgId == null) {
                    json.remove(FIELD_MSGID);
                } else {
                    json.put(FIELD_MSGID, msgId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the type under "msgType" after removing short key "y".
     */
    public static void setMsgType(int msgType, JSONObject json) {
        if (null != json) {
            try {
                // 清空混肴名
                json.remove(FIELD_MSGTYPE_CONFUSION);
                json.put(FIELD_MSGTYPE, msgType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null sessionId removes the key; short key "n" is always dropped first.
     */
    public static void setSessionId(String sessionId, JSONObject json) {
        if (null != json) {
            try {
                // 清空混肴名
                json.remove(FIELD_SESSIONID_CONFUSION);
                if (sessionId == null) {
                    json.remove(FIELD_SESSIONID);
                } else {
                    json.put(FIELD_SESSIONID, sessionId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null toId removes "toId"; short key "t" is always dropped first.
     */
    public static void setToId(String toId, JSONObject json) {
        if (null != json) {
            try {
                // 清空混肴名
                json.remove(FIELD_TOID_CONFUSION);
                if (toId == null) {
                    json.remove(FIELD_TOID);
                } else {
                    json.put(FIELD_TOID, toId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取字段值(JSONObject中的混淆名会被改为原始名)
     * @param json
     */
    public static String toIdFrom(RpcJsonSource json) {
        // A null source gives null; may rename a short "t" key in the source JSON.
        String toId = json == null ? null : RpcMessageBase.getToIdObj(json._getRpcJSONObject());
        return toId == null ? null : toId;
    }

    // 4、字段名
    /**过期时间*/
    public static final String FIELD_EXPIRETIME = "expireTime";
    /**过期时间*/
    public static final String FIELD_EXPIRETIME_CONFUSION = "e";
    /**标记位*/
    public static final String FIELD_FLAG = "flag";
    /**标记位*/
    public static final String FIELD_FLAG_CONFUSION = "g";
    /**发送者*/
    public static final String FIELD_FROMID = "fromId";
    /**发送者*/
    public static final String FIELD_FROMID_CONFUSION = "f";
    /**消息编号*/
    public static final String FIELD_MSGID = "msgId";
    /**消息编号*/
    public static final String FIELD_MSGID_CONFUSION = "i";
    /**消息类型*/
    public static final String FIELD_MSGTYPE = "msgType";
    /**消息类型*/
    public static final String FIELD_MSGTYPE_CONFUSION = "y";
    /**会话编号*/
    public static final String FIELD_SESSIONID = "sessionId";
    /**会话编号*/
    public static final String FIELD_SESSIONID_CONFUSION = "n";
    /**接收者*/
    public static final String FIELD_TOID = "toId";
    /**接收者*/
    public static final String FIELD_TOID_CONFUSION = "t";
    /**消息创建时间*/
    public static final String FIELD_CREATETIME = "createTime";
    /**消息创建时间*/
    public static final String FIELD_CREATETIME_CONFUSION = "c";

    /**十六进制字符(用于MD5消息ID)*/
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * 克隆(复制JSONObject)
     * @return
     */
    @Override
    public Object clone() {
        // Builds a new RpcMessageBase from a clone of rawJson, not the runtime subclass. The
        // cache, changed flag and observer are not carried over. With a null rawJson, convertFrom
        // returns false and the copy is empty.
        return new RpcMessageBase(this.rawJson, false, true);
    }

    /**
     * 克隆自己
     * @return
     */
    public RpcMessageBase cloneThis() {
        // Casts the result of clone, which is always an RpcMessageBase here.
        return (RpcMessageBase) this.clone();
    }

    /**
     * 混淆名字段转成原始
     * @param json
     * @param clone
     * @return
     */
    public JSONObject confusionToRawObject(JSONObject json, boolean clone) {
        // Copies each entry into a new JSONObject, renaming known short keys to long ones and
        // keeping other keys as they are. Example: {"c":5,"x":1} becomes {"createTime":5,"x":1}.
        // The result is always a new object that holds the same value references. If both "c" and
        // "createTime" are present, the entry iterated last wins. A null json is returned as null.
        if (json != null) {
            JSONObject ret = new JSONObject();
            try {
                for (String key : json.keySet()) {
                    String rawName = this._getRawName(key);
                    if (rawName == null) {
                        rawName = key;
                    }
                    ret.put(rawName, json.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            json = ret;
        }
        return json;
    }

    // 5、转换方法

    /**
     * 从JSONObject、ConvertibleMessage或以{开头的字符串转换,不克隆
     * @param obj
     * @return 如果转换失败返回false
     */
    @Override
    public boolean convertFrom(Object obj) {
        // No renaming, no copy: a JSONObject argument becomes rawJson itself.
        return convertFrom(obj, false, false);
    }

    /**
     * 从JSONObject、ConvertibleMessage或以{开头的字符串转换,不克隆
     * @param obj
     * @param needconfusion 是否需要把混淆名转成原始名
     * @return 如果转换失败返回false
     */
    @Override
    public boolean convertFrom(Object obj, boolean needconfusion) {
        // No copy; renaming, when asked for, already produces a new object.
        return convertFrom(obj, needconfusion, false);
    }

    /**
     * 从JSONObject、ConvertibleMessage或以{开头的字符串转换
     * @param obj
     * @param needconfusion 是否需要把混淆名转成原始名
     * @param clone(true:会将(原始JSONObject)复制一次)
     * @return 如果转换失败返回false
     */
    @Override
    public boolean convertFrom(Object obj, boolean needconfusion, boolean clone) {
        // Null input returns false before anything is reset, so the previous JSON, cache and
        // changed flag stay.
        if (obj == null) {
            return false;
        }
        // Reset before the type checks, so even an unsupported type that returns false clears the
        // changed flag.
        this.changed = false;
        if (obj instanceof JSONObject) {// 0、JSONObject
            // Cached values came from the old JSON and must not survive the swap.
            this.clearCache();
            JSONObject json = (JSONObject) obj;
            // The renaming path always creates a new object, so the caller's json is never shared;
            // without renaming it is shared unless clone is set.
            if (needconfusion) {
                this.rawJson = this.confusionToRawObject(json, clone);
            } else {
                this.rawJson = clone ? json.clone() : json;
            }
            return true;
        } else if (obj instanceof ConvertibleMessage) {// 1、ConvertibleMessage类型
            this.clearCache();
            // needconfusion is ignored here; the source's long-name form is taken, shared unless
            // clone is set. The cast throws if the source returns something other than a
            // JSONObject.
            this.rawJson = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, clone);
            return true;
        } else if (obj instanceof String && ((String) obj).startsWith("{")){// 2、JSON字符串
            this.clearCache();
            JSONObject json = JSONObject.parseObject((String) obj);
            if (needconfusion) {
                this.rawJson = this.confusionToRawObject(json, clone);
            } else {
                this.rawJson = clone ? json.clone() : json;
            }
            return true;
        }else {
            return false;
        }
    }

    /**
     * 从消息的混淆JSON转换(cm为空时使用自身)
     * @param cm
     * @return
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage cm) {
        // Takes the short-name form of cm (or of this when cm is null) and reads it back with
        // renaming. The result is always a new rawJson with long names, so calling it with null
        // detaches this message from any shared JSONObject and clears its cache.
        return this.convertFrom((cm == null ? this
                : cm)._getAsObject(true), true);
    }

    /**
     * 转换到另一个消息,不克隆
     * @param cm
     * @return 如果转换失败返回false
     */
    @Override
    public boolean convertTo(ConvertibleMessage cm) {
        // Pushes rawJson into cm without copying, so both then share one JSONObject.
        return this.convertTo(cm, false);
    }

    /**
     * 转换到另一个消息
     * @param cm
     * @param clone
     * @return 如果转换失败返回false
     */
    @Override
    public boolean convertTo(ConvertibleMessage cm, boolean clone) {
        // Passes the long-name JSON without renaming; a null rawJson makes an RpcMessageBase
        // target return false.
        return cm == null ? false : cm.convertFrom(rawJson, false, clone);
    }

    /**
     * 消息创建时间
     * @return
     */
    public long getCreateTime() {
        // Without JSON there is nothing to read and no cache entry is made.
        if (this.rawJson == null) {
            return 0;
        }
        // The cache holds the boxed Long stored by setCreateTime or by an earlier read.
        Long ret = (Long) this.getCachedValue(FIELD_CREATETIME);
        if (ret != null) {
            return ret;
        }
        ret = RpcMessageBase.getCreateTimeObj(this.rawJson);
        // A null result is not cached, because putCachedValue skips nulls, so a missing field is
        // looked up again on every call.
        this.putCachedValue(FIELD_CREATETIME, ret);
        return ret == null ? 0 : ret;
    }

    /**
     * 消息过期时间
     * @return
     */
    public long getExpireTime() {
        if (this.rawJson == null) {
            return 0;
        }
        // Same cache-then-JSON path as getCreateTime, keyed by "expireTime".
        Long ret = (Long) this.getCachedValue(FIELD_EXPIRETIME);
        if (ret != null) {
            return ret;
        }
        ret = RpcMessageBase.getExpireTimeObj(this.rawJson);
        this.putCachedValue(FIELD_EXPIRETIME, ret);
        return ret == null ? 0 : ret;
    }

    /**
     * 标记位
     * @return
     */
    public int getFlag() {
        if (this.rawJson == null) {
            return 0;
        }
        // Cache first; on a miss the flag is read from JSON, and the short key is renamed if
        // needed.
        Integer flag = (Integer) this.getCachedValue(FIELD_FLAG);
        if (flag != null) {
            return flag;
        }
        flag = RpcMessageBase.getFlagObj(this.rawJson);
        this.putCachedValue(FIELD_FLAG, flag);
        return flag == null ? 0 : flag;
    }

    /**
     * 消息发送者
     * @return
     */
    public String getFromId() {
        if (this.rawJson == null) {
            return null;
        }
        // A cached null is impossible, so a null here always means the value must be read from
        // JSON.
        String val = (String) this.getCachedValue(FIELD_FROMID);
        if (val != null) {
            return val;
        }
        val = RpcMessageBase.getFromIdObj(this.rawJson);
        this.putCachedValue(FIELD_FROMID, val);
        return val == null ? null : val;
    }

    /**
     * 消息编号
     * @return 无法获取返回null
     */
    public String getMsgId() {
        if (this.rawJson == null) {
            return null;
        }
        // The literal "msgId" equals FIELD_MSGID, so this shares its cache slot with setMsgId and
        // _setField.
        String val = (String) this.getCachedValue("msgId");
        if (val != null) {
            return val;
        }
        val = RpcMessageBase.getMsgIdObj(this.rawJson);
        this.putCachedValue("msgId", val);
        return val == null ? null : val;
    }

    /**
     * 消息类型
     * @return 无法获取返回0
     */
    public int getMsgType() {
        if (this.rawJson == null) {
            return 0;
        }
        // The literal "msgType" equals FIELD_MSGTYPE; the cached value must be an Integer for this
        // cast to work.
        Integer val = (Integer) this.getCachedValue("msgType");
        if (val != null) {
            return val;
        }
        val = RpcMessageBase.getMsgTypeObj(this.rawJson);
        this.putCachedValue("msgType", val);
        return val == null ? 0 : val;
    }

    /**
     * 会话编号
     * @return
     */
    public String getSessionId() {
        if (this.rawJson == null) {
            return null;
        }
        // Cache key "sessionId" matches the one setSessionId writes.
        String val = (String) this.getCachedValue("sessionId");
        if (val != null) {
            return val;
        }
        val = RpcMessageBase.getSessionIdObj(this.rawJson);
        this.putCachedValue("sessionId", val);
        return val == null ? null : val;
    }

    /**
     * 消息接收者
     * @return
     */
    public String getToId() {
        if (this.rawJson == null) {
            return null;
        }
        // Cache key "toId" matches the one setToId writes.
        String val = (String) this.getCachedValue("toId");
        if (val != null) {
            return val;
        }
        val = RpcMessageBase.getToIdObj(this.rawJson);
        this.putCachedValue("toId", val);
        return val == null ? null : val;
    }

    /**
     * 是否被修改
     * @return
     */
    public boolean hasChanged() {
        // True after any setter, merge or _setField; only convertFrom with non-null input sets it
        // back to false.
        return this.changed;
    }

    /**
     * 直接合并的JSON数据
     * @param obj
     * @param needconfusion
     * @return obj为空或出现异常时返回false
     */
    public boolean merge(JSONObject obj, boolean needconfusion) {
        // Null input returns false without touching the flag or the cache.
        if (obj == null) {
            return false;
        }
        // Set before the try, so a merge that fails partway still reports the message as changed.
        this.changed = true;
        try {
            // 直接清空缓存
            this.clearCache();
            if (needconfusion) {
                // Renaming makes a new object, so the caller's obj is not altered.
                obj = this.confusionToRawObject(obj, false);
            }
            this.ensureRawJson();
            // Incoming keys overwrite existing ones; values are stored by reference.
            for (String key : obj.keySet()) {
                this.rawJson.put(key, obj.get(key));
            }
            if (this.observer != null) {
                // A null field name tells the observer that several fields may have changed at
                // once.
                this.observer.onChanged(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Keys put before the error remain in rawJson.
            return false;
        }
        return true;
    }

    /**
     * 合并另一个消息的JSON数据
     * @param cm
     * @return
     */
    @Override
    public boolean merge(ConvertibleMessage cm) {
        // Merges the long-name form of cm without copying it first; a null cm returns false.
        return cm == null ? false : this.merge(
                (JSONObject) cm._getAsObject(false), false);
    }

    /**
     * 按发送者、接收者、创建时间、消息类型和会话编号生成消息ID(MD5)
     * @return
     */
    public String serverMsgId() {
        // Uses the single toId. When createTime is missing or below 100000, the static helper
        // substitutes the current time, so repeated calls may give different ids.
        return RpcMessageBase.serverMsgId(this.getFromId(), this
                .getToId(), this.getCreateTime(), this.getMsgType(),
                this.getSessionId());
    }

    public void setCreateTime(long createTime) {
        // Order matters: the JSON must exist before the static setter, which silently ignores a
        // null json.
        this.changed = true;
        this.ensureRawJson();
        // 更新缓存
        this.putCachedValue(FIELD_CREATETIME, createTime);
        RpcMessageBase.setCreateTime(createTime, this.rawJson);
        if (this.observer != null) {
            // Notified after both the cache and the JSON hold the new value.
            this.observer.onChanged("createTime");
        }
    }

    public void setExpireTime(long expireTime) {
        // Same sequence as setCreateTime: flag, ensure JSON, cache, JSON write, notify.
        this.changed = true;
        this.ensureRawJson();
        // 更新缓存
        this.putCachedValue(FIELD_EXPIRETIME, expireTime);
        RpcMessageBase.setExpireTime(expireTime, this.rawJson);
        if (this.observer != null) {
            this.observer.onChanged("expireTime");
        }
    }

    public void setFlag(int flag) {
        // The primitive flag is cached as a boxed Integer, which getFlag casts back.
        this.changed = true;
        this.ensureRawJson();
        // 更新缓存
        this.putCachedValue(FIELD_FLAG, flag);
        RpcMessageBase.setFlag(flag, this.rawJson);
        if (this.observer != null) {
            this.observer.onChanged("flag");
        }
    }

    public void setFromId(String fromId) {
        // A null fromId removes both the cache entry and the JSON key.
        this.changed = true;
        this.ensureRawJson();
        // 更新缓存
        this.putCachedValue(FIELD_FROMID, fromId);
        RpcMessageBase.setFromId(fromId, this.rawJson);
        if (this.observer != null) {
            this.observer.onChanged("fromId");
        }
    }

    public void setMsgId(String msgId) {
        // A null msgId removes the id from the cache and the JSON alike.
        this.changed = true;
        this.ensureRawJson();
        // 更新缓存
        this.putCachedValue("msgId", msgId);
        RpcMessageBase.setMsgId(msgId, this.rawJson);
        if (this.observer != null) {
            this.observer.onChanged("msgId");
        }
    }

    /**
     * 消息类型
     */
    public void setMsgType(int msgType) {
        // The cache key "msgType" must match the one getMsgType reads.
        this.changed = true;
        this.ensureRawJson();
        // 更新缓存
        this.putCachedValue("msgType", msgType);
        RpcMessageBase.setMsgType(msgType, this.rawJson);
        if (this.observer != null) {
            this.observer.onChanged("msgType");
        }
    }

    public void setSessionId(String sessionId) {
        // A null sessionId clears the cached value and removes the JSON key.
        this.changed = true;
        this.ensureRawJson();
        // 更新缓存
        this.putCachedValue("sessionId", sessionId);
        RpcMessageBase.setSessionId(sessionId, this.rawJson);
        if (this.observer != null) {
            this.observer.onChanged("sessionId");
        }
    }

    public void setToId(String toId) {
        // A null toId clears the cached value and removes the JSON key.
        this.changed = true;
        this.ensureRawJson();
        // 更新缓存
        this.putCachedValue("toId", toId);
        RpcMessageBase.setToId(toId, this.rawJson);
        if (this.observer != null) {
            this.observer.onChanged("toId");
        }
    }

// 9、辅助方法(内部方法用)

    /**
     * 所有(原始)字段名
     * @return
     */
    @Override
    public Set<String> _getAllFields() {
        // Returns the live key view of the shared static map, holding the eight long names, so
        // callers must not modify it.
        initFieldMaps();
        return confusionNames.keySet();
    }

    /**
     * 返回自身的JSONObject(不混淆,不克隆)
     * @return
     */
    @Override
    public JSONObject _getAsJsonObject() {
        // Returns the live rawJson, creating an empty one if needed.
        return this._getAsJsonObject(false);
    }

    /**
     * 返回自身的JSONObject(不混淆)
     * @param clone 是否复制一份
     * @return
     */
    @Override
    public JSONObject _getAsJsonObject(boolean clone) {
        // The cast holds because the unrenamed form is always rawJson or a clone of it.
        return (JSONObject) this._getAsObject(false, clone);
    }

    /**
     * 按默认字段返回数值
     * @return 没有默认字段或转换失败时返回null
     */
    @Override
    public Number _getAsNumber() {
        // This class has no default field, so null is always returned here.
        String field = this._getDefalutField();
        if (field == null) {
            return null;
        }
        try {
            // Reads the raw value without short-key fallback or cache, then converts it to a
            // Number.
            return (Number) JsonConverter.jsonObjectToObject(this._getField(field), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回对应的值(默认为自身的JSONObject会随着set变化)
     * @return
     */
    @Override
    public Object _getAsObject() {
        // Returns the live object, so later setter calls show up in what the caller holds.
        return this._getAsObject(false, false);
    }

    /**
     * 返回对应的值,不克隆
     * @param needconfusion 是否转换为混淆名
     * @return
     */
    @Override
    public Object _getAsObject(boolean needconfusion) {
        return this._getAsObject(needconfusion, false);
    }

    /**
     * 返回对应的值
     * @param needConfusion 是否转换为混淆名
     * @param clone 是否复制一份
     * @return
     */
    @Override
    public Object _getAsObject(boolean needConfusion, boolean clone) {
        // An empty rawJson is created and returned even when renaming is requested, since an empty
        // object has no names to rename.
        if (this.rawJson == null) {
            this.ensureRawJson();
            return clone ? this.rawJson.clone() : this.rawJson;
        }
        if (!needConfusion) {
            // Without renaming, the live object is returned unless a copy is asked for.
            return clone ? this.rawJson.clone() : this.rawJson;
        }
        // The renamed form is always a new JSONObject, so edits to it never reach rawJson.
        return this.toConfusionObject(this.rawJson, clone);

    }

    /**
     * 按默认字段返回字符串
     * @return 没有默认字段或转换失败时返回null
     */
    @Override
    public String _getAsString() {
        // Null in this class, because _getDefalutField returns null.
        String field = this._getDefalutField();
        if (field == null) {
            return null;
        }
        try {
            return (String) JsonConverter.jsonObjectToObject(this._getField(field), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回混淆后的名字
     * @param field
     * @return
     */
    public String _getConfusionName(String field) {
        // Null for any name outside the eight long names.
        initFieldMaps();
        String name = confusionNames.get(field);
        return name == null ? null : name;
    }

    /**
     * 默认字段名,如果没有，返回null
     * @return
     */
    @Override
    public String _getDefalutField() {
        // Overriding this with a field name makes _getAsNumber and _getAsString return that
        // field's value.
        return null;
    }

    /**
     * 读取字段的原始值
     * @param field
     * @return 没有返回null
     */
    @Override
    public Object _getField(String field) {
        // A plain lookup: no short-key fallback and no cache, so a field still stored under its
        // short key reads as null.
        return this.rawJson == null ? null : this.rawJson.get(field);
    }

    /**
     * 没有配置type返回null
     * @param fieldname
     * @return 请返回统一的class对象(没有返回null)
     */
    @Override
    public Class<?> _getFieldType(String fieldname) {
        // Only long names have types; short names and unknown names give null.
        if (null == fieldname) {
            return null;
        } else {
            initFieldMaps();
            return fieldTypes.get(fieldname);
        }
    }

    /**
     * 泛型字段类型(没有配置返回null)
     * @param fieldname
     * @return
     */
    @Override
    public Class<?>[] _getGenricFieldType(String fieldname) {
        // Delegates to the static lookup built on the same maps.
        return RpcMessageBase._getGenricFieldTypeStatic(fieldname);
    }

    /**
     * 原始JSONObject
     */
    public JSONObject _getRawJSONObject() {
        // Returns the live object, not a copy; the same holds for _getRpcJSONObject.
        return this.rawJson;
    }

    /**
     * 返回原始名字
     * @param field
     * @return
     */
    public String _getRawName(String field) {
        initFieldMaps();
        String name = rawNames.get(field);
        return name == null ? null : name;
    }

    /**
     * RPC消息的JSONObject
     * @return
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        // Used by the static *From helpers, whose reads can rename short keys in this object.
        return this.rawJson;
    }

    /**
     * 设置字段值(会清除该字段的缓存)
     * @param field
     * @param value
     * @return
     */
    @Override
    public boolean _setField(String field, Object value) {
        // ret is never set to false; failure is reported only by the early return at the JSON
        // error.
        boolean ret = true;
        this.changed = true;
        this.ensureRawJson();
        // Drops any cached value for field, so the next typed getter reads the newly written JSON.
        this.putCachedValue(field, null);
        try {
            // value must be non-null, since value.getClass() is called; the converted form is
            // stored under field as given, with no renaming.
            this.rawJson.put(field, JsonConverter.objectToJSONObject(value, value
                    .getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (this.observer != null) {
            this.observer.onChanged(field);
        }
        return ret;
    }

    /**
     * 直接设置JSONObject
     * @param json
     */
    public RpcMessageBase _setJSONObject(JSONObject json) {
        // Replaces rawJson without clearing the cache, resetting changed or notifying the
        // observer, so typed getters keep returning values cached from the previous object.
        this.rawJson = json;
        return this;
    }

    /**
     * 设置改变监听者
     * @param observer
     */
    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    /**
     * 获得缓存的值
     * @param key 对应的原始字段
     * @return 对应值,如果没有缓存，返回null
     */
    protected Object getCachedValue(String key) {
        // A null cache means nothing has been cached yet.
        return this.cache == null ? null : this.cache.get(key);
    }

    /**
     * 确保rawJSON存在
     */
    protected void ensureRawJson() {
        // Setters and merge rely on this before writing.
        if (this.rawJson == null) {
            this.rawJson = new JSONObject();
        }
    }

    /**
     * 添加一个缓存对象，如果值为空而且cache不存在，什么都不做。如果值不为空，建立cache并添加，如果值为空而cache存在，删除这个缓存值
     * @param key 对应的原始字段
     * @param value 如果值为空，缓存中取消这个值
     */
    protected void putCachedValue(String key, Object value) {
        // ConcurrentHashMap rejects null values, so a null value means removal, and no map is
        // created just to remove something.
        if (this.cache == null) {
            if (value == null) {
                return;
            }
            this.cache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null) {
            this.cache.put(key, value);
        } else {
            this.cache.remove(key);
        }
    }

    /**
     * 清空缓存
     */
    protected void clearCache() {
        // Empties the map but keeps the instance for reuse.
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    /**
     * 原始名字段转成混淆名
     * @param json 被转换的[JSONObject]
     * @param clone
     * @return
     */
    public JSONObject toConfusionObject(JSONObject json, boolean clone) {
        // Inverse of confusionToRawObject: known long names become short keys and other keys are
        // kept. Example: {"msgType":3,"body":x} becomes {"y":3,"body":x}. The result is always a
        // new object; the clone argument does not change that.
        if (json != null) {
            JSONObject ret = new JSONObject();
            try {
                for (String key : json.keySet()) {
                    String confusionName = this._getConfusionName(key);
                    if (confusionName == null) {
                        confusionName = key;
                    }
                    ret.put(confusionName, json.get(key));
                }
            } catch (JSONException e) {
                // A JSON error returns whatever had been copied so far.
                e.printStackTrace();
            }
            json = ret;
        }
        return json;
    }

    public String toJSONString() {
        // Same text as toString.
        return toString();
    }

    @Override
    public String toString() {
        // A null rawJson gives "{}". Keys appear in long-name form, and
        // DisableCircularReferenceDetect makes fastjson write repeated objects in full instead of
        // as reference markers.
        return this.rawJson == null ? "{}" : JSON.toJSONString(this.rawJson, SerializerFeature.DisableCircularReferenceDetect);
    }
}
