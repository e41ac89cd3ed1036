package com.prilerio.im.app;

import com.prilerio.generic.rpc.base.RpcMessageBase;

import java.util.Set;

@SuppressWarnings({"deprecation","unchecked"})
public class NewWaitAssignDealMessage extends com.prilerio.generic.rpc.base.RpcMessageBase implements com.prilerio.generic.convert.ConvertibleMessage, com.prilerio.generic.convert.RpcJsonSource,  java.io.Serializable, Cloneable{

    // Message type id. ensureRawJson writes it into every new JSON as "msgType", getMsgType
    // returns it, and both isThisKind overloads compare against it.
    public static final int TYPE = 117;
    public static final String FIELD_DEALID = "dealId";
    // The confusion name equals the raw name, so reads and writes use the same key whether or not
    // the JSON is confused.
    public static final String FIELD_DEALID_CONFUSION = "dealId";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STATUS_CONFUSION = "status";

    // 字段名与类型的映射表，在initFieldMaps中惰性初始化。
    private static java.util.HashMap<String, Class<?>[]> genericFieldTypes = null;
    // fieldTypes doubles as the "initialized" flag in initFieldMaps. All four maps are created
    // together, so if fieldTypes is non-null the other three are ready.
    private static java.util.HashMap<String, Class<?>> fieldTypes = null;
    private static java.util.HashMap<String, String> confusionNames = null;
    private static java.util.HashMap<String, String> rawNames = null;

    public NewWaitAssignDealMessage() {
        // Every instance starts with a JSON holding only msgType and flag 4. A later convertFrom
        // replaces that JSON, so those two keys survive only if the source carries them.
        ensureRawJson();
    }


    /**
     * 通过protocol.NewWaitAssignDealMessage的JSON对象来构造一个protocol.NewWaitAssignDealMessage对象。
     * @param msgJson 原始的protocol.NewWaitAssignDealMessage JSON数据。
     * @param confusionFields true表示传入的原始JSON数据里的字段是混淆后的；false表示传入的原始JSON不存在混淆的字段名称。
     */
    public NewWaitAssignDealMessage(com.alibaba.fastjson.JSONObject msgJson, boolean confusionFields) {
        this(msgJson, confusionFields, false);
    }

    /**
     * 通过protocol.NewWaitAssignDealMessage的JSON对象来构造一个protocol.NewWaitAssignDealMessage对象。
     * @param msgJson 原始的protocol.NewWaitAssignDealMessage JSON数据。
     * @param confusionFields true表示传入的原始JSON数据里的字段是混淆后的；false表示传入的原始JSON不存在混淆的字段名称。
     * @param clone true clone一份参数。
     */
    public NewWaitAssignDealMessage(com.alibaba.fastjson.JSONObject msgJson, boolean confusionFields, boolean clone) {
        // The convertFrom result is ignored here. On null or unsupported input the object keeps
        // its default JSON instead of failing; use createFrom to get null.
        this();
        convertFrom(msgJson, confusionFields, clone);
    }

    public NewWaitAssignDealMessage(com.prilerio.generic.convert.ConvertibleMessage msg) {
        this(msg, false, false);
    }

    public NewWaitAssignDealMessage(com.prilerio.generic.convert.ConvertibleMessage msg, boolean confusionFields) {
        this(msg, confusionFields, false);
    }

    public NewWaitAssignDealMessage(com.prilerio.generic.convert.ConvertibleMessage msg, boolean confusionFields, boolean clone) {
        this();
        convertFrom(msg, confusionFields, clone);
    }

    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        if (field == null) {
            return null;
        }
        initFieldMaps();

        Class<?>[] ret = genericFieldTypes.get(field);
        if (ret == null) {
            ret = com.prilerio.generic.rpc.base.RpcMessageBase._getGenricFieldTypeStatic(field);
        }
        return ret;
    }

    /**
     * 初始化字段映射表。
     */
    private static void initFieldMaps() {
        // Every reader calls this before touching the maps. The class lock makes the null check
        // and the filling of all four maps one step, so no thread sees half-filled maps.
        synchronized (NewWaitAssignDealMessage.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new java.util.HashMap<String, Class<?>[]>();
                fieldTypes = new java.util.HashMap<String, Class<?>>();
                confusionNames = new java.util.HashMap<String, String>();
                rawNames = new java.util.HashMap<String, String>();

                // Each name maps to itself in both directions. genericFieldTypes stays empty, so
                // _getGenricFieldTypeStatic always defers to RpcMessageBase.
                confusionNames.put("dealId", "dealId");
                confusionNames.put("status", "status");
                rawNames.put("dealId", "dealId");
                rawNames.put("status", "status");
                fieldTypes.put("dealId", long.class);
                fieldTypes.put("status", int.class);
            }
        }
    }

    /**
     * 从JSON对象创建NewWaitAssignDealMessage。
     * @param jsonObj the json object.
     * @param confusionName true the json object use confusion names.
     * @return the new NewWaitAssignDealMessage, or null if the conversion fails.
     */
    public static NewWaitAssignDealMessage createFrom(com.alibaba.fastjson.JSONObject jsonObj, boolean confusionName) {
        return createFrom((Object) jsonObj, confusionName, false);
    }

    /**
     * 从JSON对象创建NewWaitAssignDealMessage。
     * @param jsonObj the json object.
     * @param confusionName true the json object use confusion names.
     * @param clone true to hold a copy of the json object.
     * @return the new NewWaitAssignDealMessage, or null if the conversion fails.
     */
    public static NewWaitAssignDealMessage createFrom(com.alibaba.fastjson.JSONObject jsonObj, boolean confusionName, boolean clone) {
        return createFrom((Object) jsonObj, confusionName, clone);
    }

    /**
     * 从ConvertibleMessage创建NewWaitAssignDealMessage。
     * @param msg the ConvertibleMessage to convert.
     * @return the new NewWaitAssignDealMessage converted from msg, or null if the conversion fails.
     */
    public static NewWaitAssignDealMessage createFrom(com.prilerio.generic.convert.ConvertibleMessage msg) {
        return createFrom((Object) msg, false, false);
    }

    /**
     * 从ConvertibleMessage创建NewWaitAssignDealMessage。
     * @param msg the ConvertibleMessage to convert.
     * @param confusionName true the message uses confusion names.
     * @return the new NewWaitAssignDealMessage converted from msg, or null if the conversion fails.
     */
    public static NewWaitAssignDealMessage createFrom(com.prilerio.generic.convert.ConvertibleMessage msg, boolean confusionName) {
        return createFrom((Object) msg, confusionName, false);
    }

    /**
     * 从ConvertibleMessage创建NewWaitAssignDealMessage。
     * @param msg the ConvertibleMessage to convert.
     * @param confusionName true the json object use confusion names.
     * @param clone true to hold a copy.
     * @return the new NewWaitAssignDealMessage converted from msg, or null if the conversion fails.
     */
    public static NewWaitAssignDealMessage createFrom(com.prilerio.generic.convert.ConvertibleMessage msg, boolean confusionName, boolean clone) {
        return createFrom((Object) msg, confusionName, clone);
    }

    /**
     * 从“兼容”的对象创建NewWaitAssignDealMessage。
     * @param obj the object to convert.
     * @param confusionName true the json object use confusion names.
     * @param clone true to hold a copy.
     * @return the new NewWaitAssignDealMessage converted from the object, or null if the conversion fails.
     */
    public static NewWaitAssignDealMessage createFrom(Object obj, boolean confusionName, boolean clone) {
        // Returns null when convertFrom rejects the input, for example null, a non-JSON string or
        // an unsupported type.
        NewWaitAssignDealMessage ret = new NewWaitAssignDealMessage();
        if (!ret.convertFrom(obj, confusionName, clone)) {
            return null;
        }
        return ret;
    }

    /**
     * 从JSON字符串创建NewWaitAssignDealMessage。
     * @param obj the object to convert.
     * @return the new NewWaitAssignDealMessage converted from the object, or null if the conversion fails.
     */
    public static NewWaitAssignDealMessage createFrom(String obj) {
        return createFrom((Object) obj, false, false);
    }

    /**
     * 从JSON字符串创建NewWaitAssignDealMessage。
     * @param obj the object to convert.
     * @param isConfusion use confusion names for the object.
     * @return the new NewWaitAssignDealMessage converted from the object, or null if the conversion fails.
     */
    public static NewWaitAssignDealMessage createFrom(String obj, boolean isConfusion) {
        return createFrom((Object) obj, isConfusion, false);
    }

    /**
     * 从JSON字符串创建NewWaitAssignDealMessage。
     * @param obj the object to convert.
     * @param isConfusion use confusion names for the object.
     * @param clone true to hold a copy.
     * @return the new NewWaitAssignDealMessage converted from the object, or null if the conversion fails.
     */
    public static NewWaitAssignDealMessage createFrom(String obj, boolean isConfusion, boolean clone) {
        return createFrom((Object) obj, isConfusion, clone);
    }

    /**
     * 从RpcJsonSource中读取属性值dealId。
     * @param msg RpcJsonSource来源对象。
     * @return dealId，无法读取时返回0。
     */
    public static long dealIdFrom(com.prilerio.generic.convert.RpcJsonSource msg) {
        Long ret = null;
        if (msg == null) {
            ret = null;
        } else {
            // A null msg gives 0, the same as a missing or unparsable value.
            ret = getDealIdObj(msg._getRpcJSONObject());
        }
        if (ret != null) {
            return ret;
        } else {
            return (long)0;
        }
    }

    /**
     * 从一个json对象中解析属性值dealId。This getter provides basic type result.
     * @see NewWaitAssignDealMessage#getDealIdObj(com.alibaba.fastjson.JSONObject)
     * @param dealIdJSON 一个json对象
     * @return long dealId，无法解析时返回0。
     */
    public static long getDealId(com.alibaba.fastjson.JSONObject dealIdJSON) {
        Long ret = getDealIdObj(dealIdJSON);
        if (ret != null) {
            return ret;
        } else {
            return 0;
        }
    }

    /**
     * 从一个json对象中获取属性值dealId。This getter provides complex type result.
     * @param dealIdJSON 一个json对象
     * @return Long dealId，无法解析时返回null。
     */
    public static Long getDealIdObj(com.alibaba.fastjson.JSONObject dealIdJSON) {
        try {
            Object value = dealIdJSON == null ? null : dealIdJSON.get(FIELD_DEALID_CONFUSION);
            // Conversion exceptions are printed and turned into null, so malformed values read as
            // absent.
            return (Long)com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(value, Long.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 从一个json对象中解析属性值status。This getter provides basic type result.
     * @see NewWaitAssignDealMessage#getStatusObj(com.alibaba.fastjson.JSONObject)
     * @param statusJSON 一个json对象
     * @return int status，无法解析时返回0。
     */
    public static int getStatus(com.alibaba.fastjson.JSONObject statusJSON) {
        Integer ret = getStatusObj(statusJSON);
        if (ret != null) {
            return ret;
        } else {
            return 0;
        }
    }

    /**
     * 从一个json对象中获取属性值status。This getter provides complex type result.
     * @param statusJSON 一个json对象
     * @return Integer status，无法解析时返回null。
     */
    public static Integer getStatusObj(com.alibaba.fastjson.JSONObject statusJSON) {
        try {
            Object value = statusJSON == null ? null : statusJSON.get(FIELD_STATUS_CONFUSION);
            // Same rule as getDealIdObj: a failed conversion yields null, not an exception.
            return (Integer)com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 对json对象的dealId属性进行设置。
     * @param dealId the value to set.
     * @param dealIdJSON 一个json对象。
     */
    public static void setDealId(long dealId, com.alibaba.fastjson.JSONObject dealIdJSON) {
        try {
            if (dealIdJSON != null) {
                dealIdJSON.put(FIELD_DEALID_CONFUSION, dealId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对json对象的status属性进行设置。
     * @param status the value to set.
     * @param statusJSON 一个json对象。
     */
    public static void setStatus(int status, com.alibaba.fastjson.JSONObject statusJSON) {
        try {
            if (statusJSON != null) {
                statusJSON.put(FIELD_STATUS_CONFUSION, status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从RpcJsonSource中读取属性值status。
     * @param msg RpcJsonSource来源对象。
     * @return status，无法读取时返回0。
     */
    public static int statusFrom(com.prilerio.generic.convert.RpcJsonSource msg) {
        Integer ret = null;
        if (msg == null) {
            ret = null;
        } else {
            ret = getStatusObj(msg._getRpcJSONObject());
        }
        if (ret != null) {
            return ret;
        } else {
            return (int)0;
        }
    }

    @Override
    public Set<String> _getAllFields() {
        initFieldMaps();
        // A set union with the base-class fields. Names present in both appear once, and iteration
        // order is not defined.
        Set<String> ret = new java.util.HashSet<String>();
        ret.addAll(confusionNames.keySet());
        ret.addAll(super._getAllFields());
        return ret;
    }

    @Override
    public com.alibaba.fastjson.JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public com.alibaba.fastjson.JSONObject _getAsJsonObject(boolean deepCopy) {
        return (com.alibaba.fastjson.JSONObject)_getAsObject(false, deepCopy);
    }

    @Override
    public Number _getAsNumber() {
        String fieldName = _getDefalutField();
        try {
            if (fieldName == null) return null;
            else return (Number)com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(_getField(fieldName), Number.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 返回NewWaitAssignDealMessage的JSON原始对象。
     * @see RpcMessageBase#_getAsObject(boolean, boolean)
     * @return NewWaitAssignDealMessage JSON原始对象。
     */
    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    /**
     * 返回NewWaitAssignDealMessage JSON格式的数据，默认不返回copy。
     * @see RpcMessageBase#_getAsObject(boolean, boolean)
     * @param confusionName true表示返回的JSON应该是混淆后的；false表示返回的JSON不采用混淆后的属性名称。
     * @return NewWaitAssignDealMessage JSON格式的数据。
     */
    @Override
    public Object _getAsObject(boolean confusionName) {
        return _getAsObject(confusionName, false);
    }

    /**
     * 返回NewWaitAssignDealMessage JSON格式的数据。
     * @see RpcMessageBase#_getAsObject(boolean, boolean)
     * @param confusionName confusionName true表示返回的JSON应该是混淆后的；false表示返回的JSON不采用混淆后的属性名称。
     * @param clone clone true表示返回一个从原始RpcMessage.rawJson的一份拷贝；false表示返回的是在原始RpcMessage.rawJson对象引用。
     * @return NewWaitAssignDealMessage JSON格式的数据。
     */
    @Override
    public Object _getAsObject(boolean confusionName, boolean clone) {
        // A missing JSON is created on demand and returned as-is, with only msgType and flag, even
        // when confusionName is true.
        if (rawJson == null) {
            ensureRawJson();
            return clone ? rawJson.clone() : rawJson;
        }

        if (!confusionName) {
            // With clone=false the live rawJson is returned. Edits to it change this message
            // without setting changed, notifying the observer or clearing cached values.
            return clone ? rawJson.clone() : rawJson;
        }

        return toConfusionObject(rawJson, clone);
    }

    /**
     * 返回缺省属性的字符串表示。
     * @return 字符串表示。
     */
    @Override
    public String _getAsString() {
       String fieldName = _getDefalutField();
       try {
           if (fieldName == null) return null;
           else return (String)com.prilerio.generic.convert.JsonConverter.jsonObjectToObject(_getField(fieldName), String.class, null, 0, false);
       } catch (Exception ex) {
           ex.printStackTrace();
           return null;
       }
    }

    /**
     * 获取NewWaitAssignDealMessage指定属性的混淆名字。
     * @param rawName 原始的属性名。
     * @return 混淆后的属性名。若未能找到混淆后的属性名，则交由父类处理。
     */
    @Override
    public String _getConfusionName(String rawName) {
        initFieldMaps();
        // Names unknown to this class, such as msgType or flag, are resolved by RpcMessageBase.
        String ret = confusionNames.get(rawName);
        if (ret == null) {
            return super._getConfusionName(rawName);
        } else {
            return ret;
        }
    }

    /**
     * 返回缺省属性的字段名称。
     * @return 字段名称。
     */
    @Override
    public String _getDefalutField() {
        // No default field, so _getAsNumber and _getAsString always return null.
        return null;
    }

    /**
     * 获取json中指定字段的值。
     * @param rawName 指定的字段。
     * @return json中指定字段的值。
     */
    @Override
    public Object _getField(String rawName) {
        // Reads by raw name straight from the JSON and skips the getter cache. It returns null
        // when no JSON is held.
        if (rawJson == null) {
            return null;
        } else {
            return rawJson.get(rawName);
        }
    }

    /**
     * 根据字段名获取字段类型。
     * @param rawName 成员名。
     * @return 返回类型。
     */
    @Override
    public Class<?> _getFieldType(String rawName) {
        if (rawName == null) {
            return null;
        }
        initFieldMaps();

        Class<?> ret = fieldTypes.get(rawName);
        if (ret == null) {
            return super._getFieldType(rawName);
        } else {
            return ret;
        }
    }

    /**
     * 与_getFieldType分开。
     * @param rawName 成员名。
     * @return 返回泛型数组。
     */
    @Override
    public Class<?>[] _getGenricFieldType(String rawName) {
        return _getGenricFieldTypeStatic(rawName);
    }

    /**
     * 获取protocol.NewWaitAssignDealMessage内部的JSON原始对象,该方法直接返回对象内部持有的原始JSONObject对象。
     * @return protocol.NewWaitAssignDealMessage内部的JSON原始对象。
     */
    @Override
    public com.alibaba.fastjson.JSONObject _getRawJSONObject(){
        return rawJson;
    }

    /**
     * 获取NewWaitAssignDealMessage指定混淆属性的原始名字。
     * @param confusionName 混淆后的属性名。
     * @return 原始的属性名。若未能找到原始的属性名，则交由父类处理。
     */
    @Override
    public String _getRawName(String confusionName) {
        initFieldMaps();
        String ret = rawNames.get(confusionName);
        if (ret == null) {
            return super._getRawName(confusionName);
        } else {
            return ret;
        }
    }

    /**
     * 获取protocol.NewWaitAssignDealMessage内部的JSON原始对象,该方法直接返回对象内部持有的原始JSONObject对象。
     * @return protocol.NewWaitAssignDealMessage内部的JSON原始对象。
     */
    @Override
    public com.alibaba.fastjson.JSONObject _getRpcJSONObject() {
        return rawJson;
    }

    /**
     * 设置field的值，以originInstance为准。
     * @param rawField 需要设置的字段。
     * @param originInstance 字段的新值。
     */
    @Override
    public boolean _setField(String rawField, Object originInstance) {
        // changed is set before the write, so it stays true even when the conversion fails and
        // false is returned.
        this.changed = true;

        ensureRawJson();
        //2. 更新缓存。
        putCachedValue(rawField, null); //在下次get value的时候更新。
        try {
            // A null originInstance is stored as null.
            rawJson.put(rawField, originInstance == null ? null : com.prilerio.generic.convert.JsonConverter.objectToJSONObject(originInstance, originInstance.getClass(), false));
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (observer != null) {
            observer.onChanged(rawField);
        }
        return true;
    }

    /**
     * 设置新的JSON原始对象
     * @param jsonObject JSONObject对象
     * @return protocol.NewWaitAssignDealMessage自己。
     */
    @Override
    public NewWaitAssignDealMessage _setJSONObject(com.alibaba.fastjson.JSONObject jsonObject) {
        // Stores the reference as given; null is accepted. The typed getters then return their
        // defaults until a setter or merge recreates the JSON.
        clearCache();
        this.rawJson = jsonObject;
        return this;
    }

    /**
     * 注册对NewWaitAssignDealMessage变化的观察者。
     * @param observer 观察者。
     */
    @Override
    public void _setObjectObserver(com.prilerio.generic.convert.ChangeObserver observer) {
        this.observer = observer;
    }

    /**
     * 在Json对象为null的时候，NewWaitAssignDealMessage新生成Json对象。
     */
    @Override
    protected void ensureRawJson() {
        if (rawJson == null) {
            rawJson = new com.alibaba.fastjson.JSONObject();
            try {
                rawJson.put("msgType", TYPE);
                rawJson.put("flag", 4);
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object clone() {
        // Copies through the JSON constructor with clone=true, so the copy never shares the
        // top-level JSONObject. Observer and cache are not carried over, and changed starts false.
        // If rawJson is null, convertFrom returns false and the copy keeps a default JSON with
        // only msgType and flag.
        NewWaitAssignDealMessage ret = new NewWaitAssignDealMessage(this.rawJson, false, true);
        return ret;
    }

    @Override
    public NewWaitAssignDealMessage cloneThis() {
        return (NewWaitAssignDealMessage)clone();
    }

    @Override
    public com.alibaba.fastjson.JSONObject confusionToRawObject(com.alibaba.fastjson.JSONObject confusionJson, boolean cloneThis) {
        // A null input is returned as null without calling the base class.
        if (confusionJson == null) return confusionJson;
        else return super.confusionToRawObject(confusionJson, cloneThis);
    }


    /**
     * convert从一个“兼容“的Object中转换出一个protocol.NewWaitAssignDealMessage对象，该对象不一定能够通过类型检查。
     * @param compatibleObject “兼容”的Object对象。
     * @return true表示检测通过，false表示不能够自动转换。
     */
    @Override
    public boolean convertFrom(Object compatibleObject) {
        return convertFrom(compatibleObject, false, false);
    }

    @Override
    public boolean convertFrom(Object compatibleObject, boolean confusionName) {
        return convertFrom(compatibleObject, confusionName, false);
    }


    /**
     * convert从一个“兼容“的Object中转换出一个protocol.NewWaitAssignDealMessage对象，该对象不一定能够通过类型检查。
     * @param compatibleObject “兼容”的Object对象。
     * @param confusionName true表示传入的原始JSON数据里的字段是混淆后的；false表示传入的原始JSON不存在混淆的字段名称。
     * @param cloneThis true表示clone一份持有，false表示直接引用。
     * @return true表示检测通过，false表示不能够自动转换。
     */
    @Override
    public boolean convertFrom(Object compatibleObject, boolean confusionName, boolean cloneThis) {
        if (compatibleObject == null) {
            return false;
        }
        // Freshly converted content is the new baseline, so changed is cleared. The null check
        // comes first, so a rejected null leaves changed untouched.
        this.changed = false;
        if (compatibleObject instanceof com.alibaba.fastjson.JSONObject) {
              clearCache();
              com.alibaba.fastjson.JSONObject jsonObject = (com.alibaba.fastjson.JSONObject)compatibleObject;
              if (confusionName) {
                  this.rawJson = confusionToRawObject(jsonObject, cloneThis);
              } else {
                  this.rawJson = cloneThis ? (com.alibaba.fastjson.JSONObject)jsonObject.clone() : jsonObject;
              }
              return true;
        } else if (compatibleObject instanceof com.prilerio.generic.convert.ConvertibleMessage) {
            com.prilerio.generic.convert.ConvertibleMessage convertibleMessage = (com.prilerio.generic.convert.ConvertibleMessage)compatibleObject;
            clearCache();
            // The confusionName flag is not used for ConvertibleMessage input. The source is
            // always asked for raw names, and cloneThis decides whether rawJson is shared with it
            // or copied.
            this.rawJson = (com.alibaba.fastjson.JSONObject)convertibleMessage._getAsObject(false, cloneThis);
            return true;
        } else if (compatibleObject instanceof String) { //convert the string to a json object.
            String str = (String) compatibleObject;
            // Only strings whose first character is "{" are parsed, so leading whitespace or a
            // JSON array is rejected with false, and so is a string that fastjson cannot parse.
            if (str.startsWith("{")) { //JSON format.
                clearCache();
                com.alibaba.fastjson.JSONObject jsonObject;
                try {
                    jsonObject = com.alibaba.fastjson.JSONObject.parseObject(str);
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                    return false;
                }
                if (confusionName) {
                    this.rawJson = confusionToRawObject(jsonObject, cloneThis);
                } else {
                    this.rawJson = cloneThis ? (com.alibaba.fastjson.JSONObject)jsonObject.clone() : jsonObject;
                }
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * 尝试convert一个ConvertibleMessage的超类，为null时使用protocol.NewWaitAssignDealMessage本身。
     * @param msg 一个ConvertibleMessage的超类，或null。
     * @return true表示convert成功，false表示convert失败。
     */
    @Override
    public boolean convertFromSuper(com.prilerio.generic.convert.ConvertibleMessage msg) {
        if (msg == null) {
            msg = this;
        }
        // Round-trips through confused names. A null msg re-converts this object from its own
        // confused form.
        return convertFrom(msg._getAsObject(true), true);
    }

    /**
     * convert从本对象到一个“兼容“的ConvertibleMessage对象中（可能是父类，子类或自己）。
     * @param target 目的对象。
     * @return true表示检测通过，false表示不能够自动转换。
     */
    @Override
    public boolean convertTo(com.prilerio.generic.convert.ConvertibleMessage target) {
        return this.convertTo(target, false);
    }

    /**
     * convert从本对象到一个“兼容“的ConvertibleMessage对象中（可能是父类，子类或自己）。
     * @param target 目的对象。
     * @param clone 在convert的过程中，是否clone对象。
     * @return true表示检测通过，false表示不能够自动转换。
     */
    @Override
    public boolean convertTo(com.prilerio.generic.convert.ConvertibleMessage target, boolean clone) {
        if (target == null) {
            return false;
        }
        // Hands over rawJson with raw names. When rawJson is null this class's convertFrom returns
        // false.
        return target.convertFrom(rawJson, false, clone);
    }

    /**
     * 获取属性值dealId。
     * @return dealId。
     */
    public long getDealId() {
        if (rawJson == null) {
            return 0;
        }
        //1. 先从缓存取。
        Long ret = (Long)getCachedValue("dealId");
        if (ret != null) {
            return ret;
        }
        //2. 从rawJson取出值。
        ret = getDealIdObj(rawJson);
        //3. 更新缓存。
        putCachedValue("dealId", ret);
        //4. 返回。
        if (ret != null) {
            return ret;
        } else {
            // A missing or unparsable dealId and a stored 0 both return 0. Use
            // getDealIdObj(rawJson) to tell them apart.
            return (long)0;
        }
    }

    /**
     * protocol flag，默认值为4
     * @see RpcMessageBase#getFlag()
     * @return flag，默认值为4。
     */
    @Override
    public int getFlag() {
        if (rawJson == null) {
            // 4 is the same value ensureRawJson writes, so a missing JSON and a fresh one report
            // the same flag.
            return 4;
        }
        //1. 先从缓存取。
        Integer ret = (Integer)getCachedValue("flag");
        if (ret != null) {
            return ret;
        }
        //2. 从rawJson取出值。
        ret = getFlagObj(rawJson);
        //3. 更新缓存。
        putCachedValue("flag", ret);
        //4. 返回。
        if (ret != null) {
            return ret;
        } else {
            return (int)4;
        }
    }

    /**
     * 获取protocol NewWaitAssignDealMessage的类型id
     * @see RpcMessageBase#getMsgType()
     * @return 类型id.
     */
    @Override
    public int getMsgType() {
        // Always the constant, whatever "msgType" the held JSON contains.
        return TYPE;
    }

    /**
     * 获取属性值status。
     * @return status。
     */
    public int getStatus(){
        if (rawJson == null) {
            return 0;
        }
        //1. 先从缓存取。
        Integer ret = (Integer)getCachedValue("status");
        if (ret != null) {
            return ret;
        }
        //2. 从rawJson取出值。
        ret = getStatusObj(rawJson);
        //3. 更新缓存。
        putCachedValue("status", ret);
        //4. 返回。
        if (ret != null) {
            return ret;
        } else {
            return (int)0;
        }
    }

    /**
     * @see RpcMessageBase#hasChanged()
     * @return true表示有改变，false表示没有改变。
     */
    @Override
    public boolean hasChanged() {
        return changed;
    }

    /**
     * 判断指定的msgType是否一致。
     * @param msgType 待判断的msgType.
     * @return true表示msgType相等，false表示两者不相等。
     */
    public boolean isThisKind(int msgType) {
        // Compares only the numeric type id, not the class.
        return msgType == TYPE;
    }

    /**
     * 判断传入的RpcMessage是否为protocol NewWaitAssignDealMessage。
     * @param msg RpcMessage对象。
     * @return true表示msgType相等，false表示不相等或msg为null。
     */
    public boolean isThisKind(com.prilerio.generic.rpc.base.RpcMessageBase msg) {
        if (msg == null) {
            return false;
        }
        // Relies on msg's own getMsgType, so any message reporting TYPE matches.
        return msg.getMsgType() == TYPE;
    }


    /**
     * 将原始的JSON和当前对象融合。
     * @param json 待融合的原始JSON数据。
     * @param confusionName true表示传入的原始JSON数据里的字段是混淆后的；false表示传入的原始JSON不存在混淆的字段名称。
     * @return true表示融合成功，false表示融合失败。
     */
    @Override
    public boolean merge(com.alibaba.fastjson.JSONObject json, boolean confusionName) {
        if (json == null) {
            return false;
        }
        // changed is set before the merge, so it stays true even if the merge fails.
        this.changed = true;

        try {
            //1. 清除缓存。
            clearCache();

            //2. 更新原始JSON对象。
            if (confusionName) {
                json = confusionToRawObject(json, false);
            }

            ensureRawJson();

            // Shallow merge. Top-level keys in json overwrite existing ones, nested objects are
            // replaced rather than merged, and keys absent from json keep their values.
            for (String key : json.keySet()) {
                rawJson.put(key, json.get(key));
            }
            if (observer != null) {
                // null tells the observer that any number of fields may have changed.
                observer.onChanged(null);
            }
            return true;
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 将其他“兼容”的ConvertibleMessage和当前对象融合。
     * @param msg 待融合的其他“兼容”的ConvertibleMessage。
     * @return true表示融合成功，false表示融合失败。
     */
    @Override
    public boolean merge(com.prilerio.generic.convert.ConvertibleMessage msg) {
        if (msg == null) {
            return false;
        }
        // No clone is requested, so merged values are shared by reference with msg's JSON.
        return merge((com.alibaba.fastjson.JSONObject)msg._getAsObject(false), false);
    }

    /**
     * 设置属性值dealId。
     * @param dealId 需要设置的dealId。
     */
    public void setDealId(long dealId) {
        this.changed = true;

        ensureRawJson();
        //2. 更新缓存。
        putCachedValue("dealId", dealId);
        //3. 更新JSON对象。
        setDealId(dealId, rawJson);
        if (observer != null) {
            observer.onChanged(FIELD_DEALID);
        }
    }

    /**
     * 设置属性值status。
     * @param status 需要设置的status。
     */
    public void setStatus(int status) {
        this.changed = true;

        ensureRawJson();
        //2. 更新缓存。
        putCachedValue("status", status);
        //3. 更新JSON对象。
        setStatus(status, rawJson);
        if (observer != null) {
            observer.onChanged(FIELD_STATUS);
        }
    }

    /**
     * 获取NewWaitAssignDealMessage对象“兼容”的JSON数据表达。
     * @param json 需要设置的json。
     * @param clone 是否需要重新创建一个json对象。
     * @return 混淆后的新的JSON对象。
     */
    @Override
    public com.alibaba.fastjson.JSONObject toConfusionObject(com.alibaba.fastjson.JSONObject json, boolean clone) {
        // A null input is returned as null without calling the base class.
        if (json == null) return json;
        else return super.toConfusionObject(json, clone);
    }

    /**
     * 获取NewWaitAssignDealMessage字符串。
     * @return json字符串表示。
     */
    @Override
    public String toJSONString() {
        return toString();
    }

    /**
     * 获取NewWaitAssignDealMessage字符串。
     * @return json字符串表示。
     */
    @Override
    public String toString() {
        // DisableCircularReferenceDetect makes fastjson write repeated objects in full instead of
        // as "$ref" references. A missing JSON prints as "{}".
        return rawJson == null ?
                "{}" :
                com.alibaba.fastjson.JSON.toJSONString(rawJson, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect);
    }

}
