/*
 * Holds one record of personal, contact, payout, exam and order-count data as a fastjson
 * JSONObject, and exposes each of its 43 keys through typed instance getters and setters plus
 * static helpers that read or write the same keys on any JSONObject or RpcJsonSource. Instance
 * getters look in a per-object value cache first; on a miss they convert the stored JSON value
 * through JsonConverter and cache any non-null result. Setters mark the object changed, create the
 * JSONObject if needed, update both the cache and the JSON, and then notify the registered
 * ChangeObserver. convertFrom, merge and _setJSONObject replace or extend the backing object and
 * clear the cache, because cached values must never outlive the JSON they came from. Name and type
 * lookups use static maps built once, under a class lock, on first use; in this class every
 * confusion name equals its raw name.
 */
package com.prilerio.xmlife.dto.supershopper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements Cloneable through clone(), which builds a new instance around a cloned JSONObject.
 * The copy starts with an empty cache, a false changed flag and no observer, so listeners and
 * change state are never carried over.
 */
public class SuperShopper implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /*===================================================成员变量定义=============================================================*/
    /** 真实姓名 */
    public static final String FIELD_NAME = "name";
    /**
     * Each *_CONFUSION constant holds the same text as its plain counterpart. This matches the
     * identity pairs loaded into confusionNames, so either constant addresses the same JSON
     * member.
     */
    public static final String FIELD_NAME_CONFUSION = "name";
    
    /** 电话 */
    public static final String FIELD_PHONE = "phone";
    /**
     * Registered as String. getPhone yields null, not a default string, when the key is absent.
     */
    public static final String FIELD_PHONE_CONFUSION = "phone";
    
    /** UID */
    public static final String FIELD_UID = "uid";
    /**
     * Registered as long in fieldTypes. getUid reports 0 both for a stored 0 and for a missing
     * key, while getUidObj tells the two apart by returning null for the missing one.
     */
    public static final String FIELD_UID_CONFUSION = "uid";
    
    /** 地址 */
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_ADDRESS_CONFUSION = "address";
    
    /** 身份证 */
    public static final String FIELD_IDCARD = "idcard";
    /**
     * JSONObject keys are case-sensitive, so idcard and idCardPhotos are separate members that
     * never overwrite each other.
     */
    public static final String FIELD_IDCARD_CONFUSION = "idcard";
    
    /** 性别 */
    public static final String FIELD_GENDER = "gender";
    public static final String FIELD_GENDER_CONFUSION = "gender";
    
    /** 头像 */
    public static final String FIELD_AVATAR = "avatar";
    public static final String FIELD_AVATAR_CONFUSION = "avatar";
    
    /** 开户银行 */
    public static final String FIELD_BANKNAME = "bankName";
    public static final String FIELD_BANKNAME_CONFUSION = "bankName";
    
    /** 支行 */
    public static final String FIELD_BANKBRANCHNAME = "bankBranchName";
    public static final String FIELD_BANKBRANCHNAME_CONFUSION = "bankBranchName";
    
    /** 银行账户 */
    public static final String FIELD_BANKACCOUNT = "bankAccount";
    public static final String FIELD_BANKACCOUNT_CONFUSION = "bankAccount";
    
    /** 支付宝账户 */
    public static final String FIELD_ALIPAYACCOUNT = "alipayAccount";
    public static final String FIELD_ALIPAYACCOUNT_CONFUSION = "alipayAccount";
    
    /** 超级送货员ID */
    public static final String FIELD_ID = "id";
    /**
     * id is a String key, kept apart from the long-typed uid key. setId(null) removes it instead
     * of storing a JSON null.
     */
    public static final String FIELD_ID_CONFUSION = "id";
    
    /** 展示名称 */
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_TITLE_CONFUSION = "title";
    
    /** 联系人电话 */
    public static final String FIELD_CONTACTPHONE = "contactPhone";
    public static final String FIELD_CONTACTPHONE_CONFUSION = "contactPhone";
    
    /** 联系人 */
    public static final String FIELD_CONTACTNAME = "contactName";
    public static final String FIELD_CONTACTNAME_CONFUSION = "contactName";
    
    /** 超级送货员是否可用状态 */
    public static final String FIELD_ENABLE = "enable";
    public static final String FIELD_ENABLE_CONFUSION = "enable";
    
    /** 总完成单数 */
    public static final String FIELD_TOTALDEALS = "totalDeals";
    /**
     * totalDeals is registered as int, and its getter defaults to 0.
     */
    public static final String FIELD_TOTALDEALS_CONFUSION = "totalDeals";
    
    /** 新人分数 */
    public static final String FIELD_NEWHANDSCORE = "newHandScore";
    public static final String FIELD_NEWHANDSCORE_CONFUSION = "newHandScore";
    
    /** 是否通过新人考试 */
    public static final String FIELD_PASSNEWHAND = "passNewHand";
    public static final String FIELD_PASSNEWHAND_CONFUSION = "passNewHand";
    
    /** 新版本考试分数 */
    public static final String FIELD_NEWVERSIONSCORE = "newVersionScore";
    public static final String FIELD_NEWVERSIONSCORE_CONFUSION = "newVersionScore";
    
    /** 是否通过新版本考试 */
    public static final String FIELD_PASSNEWVERSION = "passNewVersion";
    public static final String FIELD_PASSNEWVERSION_CONFUSION = "passNewVersion";
    
    /** 城市 */
    public static final String FIELD_CITY = "city";
    public static final String FIELD_CITY_CONFUSION = "city";
    
    /** 配送电话 */
    public static final String FIELD_DISPATCHPHONE = "dispatchPhone";
    public static final String FIELD_DISPATCHPHONE_CONFUSION = "dispatchPhone";
    
    /** 最新版本号 */
    public static final String FIELD_LASTEDNEWVERSION = "lastedNewVersion";
    /**
     * The key is used exactly as spelled, lastedNewVersion, in the maps, the getters and the
     * setters, so JSON using any other spelling is not read.
     */
    public static final String FIELD_LASTEDNEWVERSION_CONFUSION = "lastedNewVersion";
    
    /** 申请状态 */
    public static final String FIELD_APPLYSTATUS = "applyStatus";
    public static final String FIELD_APPLYSTATUS_CONFUSION = "applyStatus";
    
    /** 身份证照片 */
    public static final String FIELD_IDCARDPHOTOS = "idCardPhotos";
    /**
     * idCardPhotos is the only List-typed member. Its element type, String, is kept separately in
     * genericFieldTypes.
     */
    public static final String FIELD_IDCARDPHOTOS_CONFUSION = "idCardPhotos";
    
    /** 健康证 */
    public static final String FIELD_HEALTHCARDPHOTO = "healthCardPhoto";
    public static final String FIELD_HEALTHCARDPHOTO_CONFUSION = "healthCardPhoto";
    
    /** 职业 */
    public static final String FIELD_PROFESSION = "profession";
    public static final String FIELD_PROFESSION_CONFUSION = "profession";
    
    /** 意向配货站点 */
    public static final String FIELD_INTENTSHOP = "intentShop";
    public static final String FIELD_INTENTSHOP_CONFUSION = "intentShop";
    
    /** 招聘方式 */
    public static final String FIELD_HIRETYPE = "hireType";
    public static final String FIELD_HIRETYPE_CONFUSION = "hireType";
    
    /** 推荐人手机号 */
    public static final String FIELD_INTRODUCERPHONE = "introducerPhone";
    public static final String FIELD_INTRODUCERPHONE_CONFUSION = "introducerPhone";
    
    /** 作业负责区域 */
    public static final String FIELD_AREANAMES = "areaNames";
    /**
     * areaNames, shopIds and shopNames are the String[] members. Their setters rebuild a JSONArray
     * from the array elements.
     */
    public static final String FIELD_AREANAMES_CONFUSION = "areaNames";
    
    /** 配送站点ids */
    public static final String FIELD_SHOPIDS = "shopIds";
    public static final String FIELD_SHOPIDS_CONFUSION = "shopIds";
    
    /** 配送站点名称 */
    public static final String FIELD_SHOPNAMES = "shopNames";
    public static final String FIELD_SHOPNAMES_CONFUSION = "shopNames";
    
    /** 今天退单数 */
    public static final String FIELD_TODAYRETURNDEALNUM = "todayReturnDealNum";
    public static final String FIELD_TODAYRETURNDEALNUM_CONFUSION = "todayReturnDealNum";
    
    /** 在线状态 */
    public static final String FIELD_ONLINE = "online";
    public static final String FIELD_ONLINE_CONFUSION = "online";
    
    /** 允许接单， 结束时间 */
    public static final String FIELD_ACCEPTDEALENDTIME = "acceptDealEndTime";
    public static final String FIELD_ACCEPTDEALENDTIME_CONFUSION = "acceptDealEndTime";
    
    /** 恢复接单时间 */
    public static final String FIELD_RECOVERACCEPTDEALTIME = "recoverAcceptDealTime";
    public static final String FIELD_RECOVERACCEPTDEALTIME_CONFUSION = "recoverAcceptDealTime";
    
    /** 退单数 */
    public static final String FIELD_RETURNDEALNUM = "returnDealNum";
    public static final String FIELD_RETURNDEALNUM_CONFUSION = "returnDealNum";
    
    /** 接单起始时间 */
    public static final String FIELD_ACCEPTDEALSTARTTIME = "acceptDealStartTime";
    public static final String FIELD_ACCEPTDEALSTARTTIME_CONFUSION = "acceptDealStartTime";
    
    /** 处罚数量 */
    public static final String FIELD_PUNISHNUM = "punishNum";
    public static final String FIELD_PUNISHNUM_CONFUSION = "punishNum";
    
    /** 设备类型 */
    public static final String FIELD_DEVICETYPE = "deviceType";
    public static final String FIELD_DEVICETYPE_CONFUSION = "deviceType";
    
    /** 是否激活 */
    public static final String FIELD_ISACTIVE = "isActive";
    /**
     * The getter for this key is named getIsActive and the static reader isActiveFrom, following
     * the key text literally.
     */
    public static final String FIELD_ISACTIVE_CONFUSION = "isActive";
    
    /** 数据对应的json格式 */
    protected JSONObject jsonObject;
    /** 数据是否有变动 */
    protected boolean changed;
    /** 数据的观察者 */
    protected ChangeObserver observer;
    /** 缓存 */
    private ConcurrentHashMap<String, Object> valueCache = null;
    /**
     * Maps each registered field name to its confusion name. Every entry added by
     * initConfusionMaps is an identity pair, and the map's key set is what _getAllFields returns.
     * The map is static, so all instances share it, and it is filled only once.
     */
    private static HashMap<String, String> confusionNames = null;
    /**
     * Reverse table for _getRawName. It holds the same identity pairs, so a registered name maps
     * to itself and any other name maps to null.
     */
    private static HashMap<String, String> rawNames = null;
    /**
     * Declared type of each field: primitive classes for scalars, String[] for arrays, and List
     * for idCardPhotos. A non-null value is also the marker initConfusionMaps checks to skip
     * refilling.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    /** 非简单类型成员的泛型信息 */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    
    /*===================================================方法定义=============================================================*/
    public SuperShopper() {
        // Leaves jsonObject, the cache and the observer null and changed false. Getters then
        // return 0, false or null, and the first setter creates an empty JSONObject.
        super();
    }
    
    public SuperShopper(ConvertibleMessage msg){
        // Both flags are false, so the new instance adopts the message's JSON object instead of
        // copying it.
        this(msg, false, false);
    }
    
    public SuperShopper(ConvertibleMessage msg, boolean confusion){
        this(msg, confusion, false);
    }
    
    public SuperShopper(ConvertibleMessage msg, boolean confusion, boolean deepCopy){
        this();
        // The no-arg constructor runs first, then the source is loaded. The boolean result of
        // convertFrom is dropped, so an unsupported source such as null yields an instance with a
        // null jsonObject, whereas createFrom would return null.
        this.convertFrom(msg, confusion, deepCopy);
    }
    
    public SuperShopper(JSONObject json, boolean confusion){
        this(json, confusion, false);
    }
    
    public SuperShopper(JSONObject json, boolean confusion, boolean deepCopy){
        this();
        // With confusion set, the JSON passes through confusionToRawObject. Because names are
        // identities, that method only chooses between sharing and cloning, so deepCopy alone
        // decides whether the caller's object is shared.
        this.convertFrom(json, confusion, deepCopy);
    }
    
    public static SuperShopper createFrom(JSONObject json, boolean confusion) {
        // The (Object) cast sends the call straight to createFrom(Object, boolean, boolean), which
        // performs the null and type dispatch.
        return createFrom((Object) json, confusion, false);
    }
    
    public static SuperShopper createFrom(JSONObject json, boolean confusion, boolean deepCopy) {
        // Without the cast, overload resolution would pick this same JSONObject method again and
        // recurse without end. Casting to Object selects the general variant instead.
        return createFrom((Object) json, confusion, deepCopy);
    }
    
    public static SuperShopper createFrom(ConvertibleMessage msg) {
        // Neither flag is set, so the created instance shares the message's JSON object.
        return createFrom((Object) msg, false, false);
    }
    
    public static SuperShopper createFrom(ConvertibleMessage msg, boolean confusion) {
        return createFrom((Object) msg, confusion, false);
    }
    
    public static SuperShopper createFrom(ConvertibleMessage msg, boolean confusion, boolean deepCopy) {
        // The cast avoids re-entering this ConvertibleMessage overload and reaches the common
        // dispatcher.
        return createFrom((Object) msg, confusion, deepCopy);
    }
    
    /**
     * Central factory. It returns null, not an empty instance, whenever convertFrom rejects the
     * source: a null source, a String not starting with '{', or a value that is neither a
     * JSONObject, a ConvertibleMessage nor a String.
     */
    public static SuperShopper createFrom(Object source, boolean confusion, boolean deepCopy) {
        SuperShopper obj = new SuperShopper();
        if (!obj.convertFrom(source, confusion, deepCopy)) {
            return null;
        }
        return obj;
    }
    
    public static SuperShopper createFrom(String jsonText) {
        // Example: createFrom with the text {"city":3} gives an instance whose getCity() returns
        // whatever the converter makes of 3. The text " {}", with a leading space, returns null
        // because the first character is not '{'.
        return createFrom(jsonText, false, false);
    }
    
    public static SuperShopper createFrom(String jsonText, boolean confusion) {
        return createFrom(jsonText, confusion, false);
    }
    
    public static SuperShopper createFrom(String jsonText, boolean confusion, boolean deepCopy) {
        // The (Object) cast keeps this call from recursing into the String overload and routes it
        // to the generic dispatcher.
        return createFrom((Object) jsonText, confusion, deepCopy);
    }
    
    @Override
    public Object clone() {
        // Builds a fresh instance from a clone of the backing JSON, with deepCopy true. If this
        // object's jsonObject is null, convertFrom(null) returns false inside the constructor, so
        // the copy also ends up with a null jsonObject.
        return new SuperShopper(this.jsonObject, false, true);
    }
    
    public SuperShopper cloneThis() {
        // The cast cannot fail, because clone() always constructs a SuperShopper.
        return (SuperShopper)clone();
    }
    
    /**
     * Turns an object keyed by confusion names into one keyed by raw names. Since every confusion
     * name equals its raw name here, no key is renamed, and the method returns either the input or
     * a clone of it. A null input is returned unchanged whatever deepCopy says.
     */
    public JSONObject confusionToRawObject(JSONObject confusionObj, boolean deepCopy) {
        if (confusionObj == null) {
            return confusionObj;
        }
        if (deepCopy) {
            // The clone is a new JSONObject, so later put or remove calls on this instance's JSON
            // do not show up in the caller's object, and the reverse holds too.
            return confusionObj.clone();
        } else {
            return confusionObj;
        }
    }
    
    /**
     * 使用ConvertibleMessage数据来设置当前对象内部值
     * @param obj
     * @return
     */
    @Override
    public boolean convertFrom(Object obj) {
        // Defaults to input that does not use confusion names, with no copy.
        return convertFrom(obj, false);
    }
    
    /**
     * 使用ConvertibleMessage数据来设置当前对象内部值
     * @param obj
     * @return
     */
    @Override
    public boolean convertFrom(Object obj, boolean confusion) {
        // Delegates with deepCopy false, so a JSONObject or parsed object is adopted by reference.
        return convertFrom(obj, confusion, false);
    }
    
    /**
     * 使用ConvertibleMessage数据来设置当前对象内部值
     * @param obj
     * @return
     */
    @Override
    public boolean convertFrom(Object obj, boolean confusion, boolean deepCopy) {
        // A null source returns false before any state is touched, so the changed flag, the cache
        // and the JSON stay as they were.
        if(obj == null) {
            return false;
        }
        
        // The flag is reset before the type checks. A rejected non-null source, for example a
        // String starting with '[', therefore still clears changed while leaving the JSON in
        // place.
        this.changed = false;
        // 1,JSONObject
        if(obj instanceof JSONObject) {
            // The cache must be emptied whenever jsonObject is replaced. Otherwise getters would
            // keep returning values converted from the previous JSON.
            this.clearCachedValues();
            
            JSONObject json = (JSONObject)obj;
            if (confusion) {
                // Confusion input goes through confusionToRawObject, which keeps the same keys
                // here. This branch and the else branch therefore differ only in which method
                // makes the optional copy.
                jsonObject = confusionToRawObject(json, deepCopy);
            } else {
                if (deepCopy) {
                    jsonObject = json.clone();
                } else {
                    // Without deepCopy the instance adopts the caller's object itself. Setter
                    // writes then appear in the caller's JSONObject, and the caller's direct edits
                    // are missed by getters that have already cached a value.
                    jsonObject = json;
                }
            }
            return true;
        }
        // 2,ConvertibleMessage
        else if(obj instanceof ConvertibleMessage) {
            this.clearCachedValues();
            
            ConvertibleMessage entity = (ConvertibleMessage)obj;
            // Takes the other message's non-confusion view with the requested copy mode. When the
            // source is a SuperShopper whose JSON is null, its _getAsObject first creates an empty
            // JSONObject inside the source. With deepCopy false, both instances then share that
            // new object.
            jsonObject = (JSONObject)entity._getAsObject(false, deepCopy);
            return true;
        }
        // 3,JSON String
        else if(obj instanceof String) {
            String str = (String)obj;
            // Only text whose first character is '{' is parsed. Leading whitespace or array text
            // such as [1] returns false, and because clearCachedValues sits inside this branch,
            // the cache and the JSON are left untouched in that case.
            if(str.startsWith("{")) {
                this.clearCachedValues();
                
                // Parse errors thrown by JSONObject.parseObject are not caught here, so malformed
                // object text reaches the caller as an exception rather than a false result.
                JSONObject json = JSONObject.parseObject(str);
                if (confusion) {
                    jsonObject = confusionToRawObject(json, deepCopy);
                } else {
                    if (deepCopy) {
                        jsonObject = json.clone();
                    } else {
                        jsonObject = json;
                    }
                }
                return true;
            } else
                return false;
        }
        else {
            // Any other type, for example a Map or a Number, is rejected, but the changed flag has
            // already been reset above.
            return false;
        }
    }
    
    @Override
    public boolean convertFromSuper(ConvertibleMessage from) {
        // With a null argument the source is this object itself: _getAsObject(true) returns its
        // own JSON, creating an empty one if needed, and convertFrom(json, true) re-adopts that
        // same object. The net effect is a cleared cache and a reset changed flag. With a
        // SuperShopper as source, the two instances end up sharing one JSONObject.
        Object json = ((from != null) ? from : this)._getAsObject(true);
        return convertFrom(json, true);
    }
    
    @Override
    public boolean convertTo(ConvertibleMessage to) {
        // Converts with confusion false.
        return convertTo(to, false);
    }
    
    @Override
    public boolean convertTo(ConvertibleMessage to, boolean confusion) {
        if (to != null) {
            // A null target returns false. Otherwise the target's own convertFrom receives this
            // instance's backing JSONObject directly, with its confusion argument set to false.
            return to.convertFrom(this.jsonObject, false, confusion);
        } else {
            return false;
        }
    }
    
    /**
     * Works in the opposite direction from confusionToRawObject. Because the name maps are
     * identities, it likewise only chooses between returning rawObject and returning a clone, and
     * it passes null through.
     */
    public JSONObject toConfusionObject(JSONObject rawObject, boolean deepCopy) {
        if (rawObject == null) {
            return rawObject;
        }
        if (deepCopy) {
            return rawObject.clone();
        } else {
            return rawObject;
        }
    }
    
    public String toJSONString() {
        // Same text as toString(), so an empty instance gives "{}".
        return toString();
    }
    
    @Override
    public String toString() {
        // A missing JSON prints as "{}", so an instance with no JSON and one holding an empty
        // object print the same. DisableCircularReferenceDetect makes fastjson write repeated
        // references in full instead of emitting $ref placeholders.
        return (jsonObject == null) ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
    
    /** 判断是否有数据变化 */
    public boolean hasChanged() {
        // True after any setter, _setField or merge call. False after a successful or rejected
        // non-null convertFrom. _setJSONObject leaves it unchanged.
        return this.changed;
    }
    
    /** 将json中的值合并到当前对象 */
    public boolean merge(JSONObject json, boolean confusion) {
        // A null source returns false before the changed flag is raised or the cache is touched.
        if (json == null) {
            return false;
        }
        
        // The flag is raised before the try block, so it stays true even if the merge then fails
        // with a JSONException.
        this.changed = true;
        try {
            // The whole cache is dropped, because the merge may overwrite any key.
            this.clearCachedValues();
            if (confusion) {
                // The renaming step is an identity, and deepCopy is false, so the loop below reads
                // the caller's own map.
                json = confusionToRawObject(json, false);
            }
            // Merging into an instance with no JSON first creates an empty object. Merging
            // {"city":2} into an empty instance therefore yields exactly {"city":2}.
            ensureJsonObject();
            // Top-level keys from json overwrite existing ones, and all other keys are kept:
            // {"city":1,"name":"a"} merged with {"city":2} becomes {"city":2,"name":"a"}. Values
            // are put by reference, and a key mapped to null is copied as a null mapping.
            for (String key : json.keySet()) {
                jsonObject.put(key, json.get(key));
            }
            // Passes null instead of a field name, because a merge can touch any number of keys.
            // The observer is called only after every key has been written.
            if (this.observer != null) {
                this.observer.onChanged(null);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed merge leaves whatever keys were already copied before the exception, with
            // changed still true and no notification sent.
            return false;
        }
    }
    
    @Override
    public boolean merge(ConvertibleMessage msg) {
        // Reads the message's JSON without copying, so nested values become shared by both objects
        // after the merge. A null message returns false without raising the changed flag.
        return (msg == null) ? false : merge((JSONObject) msg._getAsObject(false), false);
    }

    /** 返回真实名称 */
    public String _getRawName(String name) {
        // Forces the static tables to be built before the lookup, since rawNames stays null until
        // the first initConfusionMaps call.
        initConfusionMaps();
        String rawName = rawNames.get(name);
        // An unregistered name such as "foo" yields null. A registered name maps to itself here.
        return (rawName != null) ? rawName : null;
    }
    
    /** 返回混淆名称 */
    public String _getConfusionName(String name) {
        initConfusionMaps();
        String confusionName = confusionNames.get(name);
        // Returns null for names outside the registered set, including names that differ only in
        // case, such as "IdCard".
        return (confusionName != null) ? confusionName : null;
    }
    
    /** 获得默认字段 */
    @Override
    public String _getDefalutField() {
        // No default field is defined. As written, _getAsNumber and _getAsString therefore return
        // null right after calling this.
        return null;
    }
    
    /** 获得所有的字段的名称值 */
    @Override
    public Set<String> _getAllFields() {
        initConfusionMaps();
        // Returns the key view of the shared static map rather than a copy. Removing elements from
        // it would remove them from confusionNames for every instance.
        return confusionNames.keySet();
    }
    /** 设置单个字段的值 */
    @Override
    public boolean _setField(String field, Object value) {
        // The changed flag is set before conversion, so it stays true even when the put below
        // fails and false is returned.
        this.changed = true;
        ensureJsonObject();
        // Dropping the cache entry makes the next typed getter reconvert the newly stored JSON
        // value instead of returning the old one.
        this.putCachedValue(field, null);
        try
        {
            // Unlike the typed setters, a null value is stored as an explicit null mapping instead
            // of removing the key. A non-null value is passed through JsonConverter according to
            // its runtime class. The field name is not checked against fieldTypes, so any key can
            // be written.
            jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return false;
        }
        if (this.observer != null) {
            // Notification happens only on success; a JSONException returns false before reaching
            // this point.
            this.observer.onChanged(field);
        }
        return true;
    }
    /** 获得指定字段的值 */
    @Override
    public Object _getField(String field) {
        // Returns the raw stored value with no conversion and no caching, so a numeric field comes
        // back in whatever type the JSON holds.
        return (this.jsonObject == null) ? null : jsonObject.get(field);
    }
    
    /** 根据顶级成员名称获得成员实际json类型 */
    @Override
    public Class<?> _getFieldType(String field) {
        if (field == null) {
            // A null name returns before the static tables are initialised.
            return null;
        }

        // 数据初始化
        initConfusionMaps();
        // Unknown names return null. Scalars report primitive classes: _getFieldType("uid") is
        // long.class, not Long.class.
        return fieldTypes.get(field);
    }
    
    /** 获得非简单类型成员的泛型信息 */
    @Override
    public Class<?>[] _getGenricFieldType(String field) {
        // Delegates to the static form so that getIdCardPhotosObj, which is static, can reach the
        // same table without an instance.
        return _getGenricFieldTypeStatic(field);
    }
    
    /** 获得非简单类型成员的泛型信息 */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        if (field == null) {
            return null;
        }

        // 数据初始化
        initConfusionMaps();
        // Only idCardPhotos has an entry, mapping to {String.class}. Every other name, including
        // the String[] fields, yields null.
        return genericFieldTypes.get(field);
    }
    
    /**
     * Builds all four static tables on first use. The null test and the filling both happen inside
     * the class lock, and every reader enters this method before touching a map, so no caller can
     * read a partly filled table.
     */
    private static void initConfusionMaps() {
        synchronized(SuperShopper.class) {
            // fieldTypes doubles as the initialised marker. It is assigned before it is filled,
            // but no other thread can test it until this block releases the lock.
            if (fieldTypes != null) { return; }
            
            // New maps replace the null initial values of the static fields. After this first run
            // they are never reassigned.
            genericFieldTypes = new HashMap<String, Class<?>[]>();
            fieldTypes = new HashMap<String, Class<?>>();
            confusionNames = new HashMap<String, String>();
            rawNames = new HashMap<String, String>();

            // 数据初始化
            confusionNames.put("acceptDealEndTime", "acceptDealEndTime");
            confusionNames.put("acceptDealStartTime", "acceptDealStartTime");
            confusionNames.put("address", "address");
            confusionNames.put("alipayAccount", "alipayAccount");
            confusionNames.put("applyStatus", "applyStatus");
            confusionNames.put("areaNames", "areaNames");
            confusionNames.put("avatar", "avatar");
            confusionNames.put("bankAccount", "bankAccount");
            confusionNames.put("bankBranchName", "bankBranchName");
            confusionNames.put("bankName", "bankName");
            confusionNames.put("city", "city");
            confusionNames.put("contactName", "contactName");
            confusionNames.put("contactPhone", "contactPhone");
            confusionNames.put("deviceType", "deviceType");
            confusionNames.put("dispatchPhone", "dispatchPhone");
            confusionNames.put("enable", "enable");
            confusionNames.put("gender", "gender");
            confusionNames.put("healthCardPhoto", "healthCardPhoto");
            confusionNames.put("hireType", "hireType");
            confusionNames.put("id", "id");
            confusionNames.put("idCardPhotos", "idCardPhotos");
            confusionNames.put("idcard", "idcard");
            confusionNames.put("intentShop", "intentShop");
            confusionNames.put("introducerPhone", "introducerPhone");
            confusionNames.put("isActive", "isActive");
            confusionNames.put("lastedNewVersion", "lastedNewVersion");
            confusionNames.put("name", "name");
            confusionNames.put("newHandScore", "newHandScore");
            confusionNames.put("newVersionScore", "newVersionScore");
            confusionNames.put("online", "online");
            confusionNames.put("passNewHand", "passNewHand");
            confusionNames.put("passNewVersion", "passNewVersion");
            confusionNames.put("phone", "phone");
            confusionNames.put("profession", "profession");
            confusionNames.put("punishNum", "punishNum");
            confusionNames.put("recoverAcceptDealTime", "recoverAcceptDealTime");
            confusionNames.put("returnDealNum", "returnDealNum");
            confusionNames.put("shopIds", "shopIds");
            confusionNames.put("shopNames", "shopNames");
            confusionNames.put("title", "title");
            confusionNames.put("todayReturnDealNum", "todayReturnDealNum");
            confusionNames.put("totalDeals", "totalDeals");
            confusionNames.put("uid", "uid");
            // The same pairs in the reverse direction, so _getRawName behaves like
            // _getConfusionName.
            rawNames.put("acceptDealEndTime", "acceptDealEndTime");
            rawNames.put("acceptDealStartTime", "acceptDealStartTime");
            rawNames.put("address", "address");
            rawNames.put("alipayAccount", "alipayAccount");
            rawNames.put("applyStatus", "applyStatus");
            rawNames.put("areaNames", "areaNames");
            rawNames.put("avatar", "avatar");
            rawNames.put("bankAccount", "bankAccount");
            rawNames.put("bankBranchName", "bankBranchName");
            rawNames.put("bankName", "bankName");
            rawNames.put("city", "city");
            rawNames.put("contactName", "contactName");
            rawNames.put("contactPhone", "contactPhone");
            rawNames.put("deviceType", "deviceType");
            rawNames.put("dispatchPhone", "dispatchPhone");
            rawNames.put("enable", "enable");
            rawNames.put("gender", "gender");
            rawNames.put("healthCardPhoto", "healthCardPhoto");
            rawNames.put("hireType", "hireType");
            rawNames.put("id", "id");
            rawNames.put("idCardPhotos", "idCardPhotos");
            rawNames.put("idcard", "idcard");
            rawNames.put("intentShop", "intentShop");
            rawNames.put("introducerPhone", "introducerPhone");
            rawNames.put("isActive", "isActive");
            rawNames.put("lastedNewVersion", "lastedNewVersion");
            rawNames.put("name", "name");
            rawNames.put("newHandScore", "newHandScore");
            rawNames.put("newVersionScore", "newVersionScore");
            rawNames.put("online", "online");
            rawNames.put("passNewHand", "passNewHand");
            rawNames.put("passNewVersion", "passNewVersion");
            rawNames.put("phone", "phone");
            rawNames.put("profession", "profession");
            rawNames.put("punishNum", "punishNum");
            rawNames.put("recoverAcceptDealTime", "recoverAcceptDealTime");
            rawNames.put("returnDealNum", "returnDealNum");
            rawNames.put("shopIds", "shopIds");
            rawNames.put("shopNames", "shopNames");
            rawNames.put("title", "title");
            rawNames.put("todayReturnDealNum", "todayReturnDealNum");
            rawNames.put("totalDeals", "totalDeals");
            rawNames.put("uid", "uid");
            // These entries are what _getFieldType reports. The time, score, punishNum and uid
            // keys are long; the counts and codes are int; the flags are boolean; areaNames,
            // shopIds and shopNames are String[]; and idCardPhotos is List.
            fieldTypes.put("acceptDealEndTime", long.class);
            fieldTypes.put("acceptDealStartTime", long.class);
            fieldTypes.put("address", String.class);
            fieldTypes.put("alipayAccount", String.class);
            fieldTypes.put("applyStatus", int.class);
            fieldTypes.put("areaNames", String[].class);
            fieldTypes.put("avatar", String.class);
            fieldTypes.put("bankAccount", String.class);
            fieldTypes.put("bankBranchName", String.class);
            fieldTypes.put("bankName", String.class);
            fieldTypes.put("city", int.class);
            fieldTypes.put("contactName", String.class);
            fieldTypes.put("contactPhone", String.class);
            fieldTypes.put("deviceType", String.class);
            fieldTypes.put("dispatchPhone", String.class);
            fieldTypes.put("enable", boolean.class);
            fieldTypes.put("gender", int.class);
            fieldTypes.put("healthCardPhoto", String.class);
            fieldTypes.put("hireType", int.class);
            fieldTypes.put("id", String.class);
            fieldTypes.put("idCardPhotos", List.class);
            fieldTypes.put("idcard", String.class);
            fieldTypes.put("intentShop", String.class);
            fieldTypes.put("introducerPhone", String.class);
            fieldTypes.put("isActive", boolean.class);
            fieldTypes.put("lastedNewVersion", int.class);
            fieldTypes.put("name", String.class);
            fieldTypes.put("newHandScore", long.class);
            fieldTypes.put("newVersionScore", long.class);
            fieldTypes.put("online", boolean.class);
            fieldTypes.put("passNewHand", boolean.class);
            fieldTypes.put("passNewVersion", boolean.class);
            fieldTypes.put("phone", String.class);
            fieldTypes.put("profession", int.class);
            fieldTypes.put("punishNum", long.class);
            fieldTypes.put("recoverAcceptDealTime", long.class);
            fieldTypes.put("returnDealNum", int.class);
            fieldTypes.put("shopIds", String[].class);
            fieldTypes.put("shopNames", String[].class);
            fieldTypes.put("title", String.class);
            fieldTypes.put("todayReturnDealNum", int.class);
            fieldTypes.put("totalDeals", int.class);
            fieldTypes.put("uid", long.class);


            // The element type of the List-typed idCardPhotos. getIdCardPhotosObj passes this
            // array to JsonConverter as its generic type argument.
            genericFieldTypes.put("idCardPhotos", new Class<?>[]{String.class});
        }
    }

    /** 获得原始的json对象 <br>
     *  !!! 外界禁止修改里面的值, 以防止与聚化值内部缓存的不一致 !!! */
    public JSONObject _getRawJSONObject() {
        // Returns the live backing object. Writing to it bypasses the changed flag, the observer
        // and the cache: after getCity() has cached 3, putting 5 here leaves getCity() returning 3
        // until the cache is cleared.
        return this.jsonObject; // 内部容器, 外界禁止写
    }
    
    /** 获得适于接口传送的JSONObject对象<br>
     *  !!! 外界禁止修改里面的值, 以防止与聚化值内部缓存的不一致 !!!  */
    @Override
    public JSONObject _getRpcJSONObject() {
        // The RPC view is the same raw object. The static *From helpers read it through
        // RpcJsonSource.
        return _getRawJSONObject();
    }
    
    @Override
    public Number _getAsNumber() {
        // When _getDefalutField returns null, as it does here, the method ends at once with null.
        String field = this._getDefalutField();
        if (field == null) {
            return null;
        }
        try {
            // Reached only when _getDefalutField names a field. Conversion failures are printed
            // and yield null.
            return (Number) JsonConverter.jsonObjectToObject(this._getField(field), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    @Override
    public String _getAsString() {
        String field = this._getDefalutField();
        // Same guard as _getAsNumber: with no default field there is nothing to convert.
        if (field == null) {
            return null;
        }
        try {
            // A value the converter cannot turn into a String is printed and reported as null.
            return (String) JsonConverter.jsonObjectToObject(this._getField(field), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    @Override
    public Object _getAsObject() {
        // The shared, non-confusion view of the JSON.
        return this._getAsObject(false, false);
    }
    
    @Override
    public Object _getAsObject(boolean confusion) {
        return this._getAsObject(confusion, false);
    }
    
    @Override
    public Object _getAsObject(boolean confusion, boolean deepCopy) {
        // Asking an empty instance for its object creates and keeps an empty JSONObject. The
        // instance is therefore no longer empty, and when deepCopy is false, later setters write
        // into the same object the caller received.
        if (jsonObject == null) {
            ensureJsonObject();
            return (deepCopy) ? jsonObject.clone() : jsonObject;
        }
        
        // JSONObject <-> JSONObject
        if (!confusion) {
            // The plain view is the backing object itself, or a clone when deepCopy is set.
            return (deepCopy) ? jsonObject.clone() : jsonObject;
        }
        
        // The confusion view goes through toConfusionObject, which with identity names also
        // returns the object itself or a clone.
        return toConfusionObject(jsonObject, deepCopy);
    }

    @Override
    public JSONObject _getAsJsonObject() {
        // Requests the non-confusion form.
        return this._getAsJsonObject(false);
    }
    
    @Override
    public JSONObject _getAsJsonObject(boolean confusion) {
        return (JSONObject)this._getAsObject(false, confusion);
    }
    
    /** 初始化Observer */
    public void _setObjectObserver(ChangeObserver observer) {
        // Holds a single observer: a later call replaces it, and null turns notifications off.
        // Setters call onChanged with their field name; merge calls it with null.
        this.observer = observer;
    }
    
    /**
     * Unlike convertFrom, this leaves the changed flag and the observer untouched; the value cache
     * is cleared. A null argument makes every getter return its default, because getters check
     * jsonObject before the cache.
     */
    public SuperShopper _setJSONObject(JSONObject json) {
        this.clearCachedValues();
        this.jsonObject = json;
        // Returning this allows chaining, as in new SuperShopper()._setJSONObject(json).getCity().
        return this;
    }
    
    /**
     * Lookup order: a null jsonObject returns 0 at once without touching the cache; otherwise a
     * cached Long is returned; otherwise the stored value is converted and cached. Example: with
     * {"acceptDealEndTime":1500} and a conversion result of 1500L, the first call caches and
     * returns 1500, and later calls skip conversion.
     */
    public long getAcceptDealEndTime() {
        if( this.jsonObject != null) {
            // The cast relies on this key's cache entry being a Long. That holds because only this
            // getter and setAcceptDealEndTime store it, both with long values.
            Long ret = (Long) this.getCachedValue("acceptDealEndTime");
            if (ret != null) {
                return ret;
            }
            ret = getAcceptDealEndTimeObj(this.jsonObject);
            // A null result removes the entry instead of storing it, so a missing key is looked up
            // and converted again on every call.
            this.putCachedValue("acceptDealEndTime", ret);
            if(ret != null)  {
                return ret;
            } else {
                // 0 stands for a stored 0 and for an absent or unconvertible value alike. Use
                // getAcceptDealEndTimeObj to tell them apart.
                return 0;
            }
        }
        return 0;
    }
    /**
     * Static reader for any RpcJsonSource. It bypasses every instance cache and reads the source's
     * RPC JSON directly, giving 0 for a null source or a missing key.
     */
    public static long acceptDealEndTimeFrom(RpcJsonSource rpcSource) {
        Long ret = (rpcSource == null) ? null : getAcceptDealEndTimeObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Static form for a bare JSONObject. A null object yields 0, because getAcceptDealEndTimeObj
     * accepts null.
     */
    public static long getAcceptDealEndTime(JSONObject jsonObject) {
        Long ret = getAcceptDealEndTimeObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Boxed reader shared by the instance and static getters. A null object becomes a null input
     * to the converter. Any exception, including a ClassCastException if the result is not a Long,
     * is printed and turned into null.
     */
    public static Long getAcceptDealEndTimeObj(JSONObject jsonObject) {
        Long ret;
        try
        {
            ret = (Long) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("acceptDealEndTime")), Long.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Writes straight into the given object, with no cache, flag or observer effects; a null
     * object is ignored. A primitive long is always put, so no typed setter can remove this key.
     */
    public static void setAcceptDealEndTime(long acceptDealEndTime, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("acceptDealEndTime", acceptDealEndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The steps run in a fixed order. changed is set first, and ensureJsonObject guarantees a
     * target. The cache gets the boxed value so the next getter needs no conversion, then the JSON
     * is written. The observer is told last, so a listener that reads the field sees the new
     * value.
     */
    public void setAcceptDealEndTime(long acceptDealEndTime) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("acceptDealEndTime", acceptDealEndTime);
        setAcceptDealEndTime(acceptDealEndTime, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("acceptDealEndTime");
        }
    }
    
    /**
     * Same cache-first lookup as getAcceptDealEndTime, for the long key acceptDealStartTime. An
     * instance without JSON returns 0.
     */
    public long getAcceptDealStartTime() {
        if( this.jsonObject != null) {
            Long ret = (Long) this.getCachedValue("acceptDealStartTime");
            if (ret != null) {
                return ret;
            }
            ret = getAcceptDealStartTimeObj(this.jsonObject);
            // Storing null deletes any existing entry, which keeps the cache free of nulls;
            // ConcurrentHashMap would reject a null value anyway.
            this.putCachedValue("acceptDealStartTime", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Reads another object's RPC JSON. Nothing is cached, so repeated calls convert each time.
     */
    public static long acceptDealStartTimeFrom(RpcJsonSource rpcSource) {
        Long ret = (rpcSource == null) ? null : getAcceptDealStartTimeObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static long getAcceptDealStartTime(JSONObject jsonObject) {
        Long ret = getAcceptDealStartTimeObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Returns null rather than 0 when the key is missing or cannot be converted to Long.
     */
    public static Long getAcceptDealStartTimeObj(JSONObject jsonObject) {
        Long ret;
        try
        {
            ret = (Long) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("acceptDealStartTime")), Long.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * A null JSON target is skipped without any message.
     */
    public static void setAcceptDealStartTime(long acceptDealStartTime, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("acceptDealStartTime", acceptDealStartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Marks the instance changed even when the new value equals the old one, because no comparison
     * is made.
     */
    public void setAcceptDealStartTime(long acceptDealStartTime) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("acceptDealStartTime", acceptDealStartTime);
        setAcceptDealStartTime(acceptDealStartTime, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("acceptDealStartTime");
        }
    }
    
    /**
     * For String fields the fallback is null, so the no-JSON path and the failed-conversion path
     * both return null. A cached non-null String is returned without reconversion.
     */
    public String getAddress() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("address");
            if (ret != null) {
                return ret;
            }
            ret = getAddressObj(this.jsonObject);
            this.putCachedValue("address", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * A null source or a missing key gives null.
     */
    public static String addressFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getAddressObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getAddress(JSONObject jsonObject) {
        String ret = getAddressObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Conversion failures are printed and reported as null, the same result as an absent key.
     */
    public static String getAddressObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("address")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * A null address removes the key instead of storing a JSON null, so toString() omits it.
     * Example: setAddress("x", o) followed by setAddress(null, o) leaves o with no address key.
     */
    public static void setAddress(String address, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (address == null) {
                jsonObject.remove("address");
            } else {
                jsonObject.put("address", address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * putCachedValue with null removes the cache entry. After setAddress(null), getAddress() finds
     * neither a cache entry nor a key, and returns null.
     */
    public void setAddress(String address) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("address", address);
        setAddress(address, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("address");
        }
    }
    
    /**
     * On a cache hit the stored String is returned. Otherwise the alipayAccount value is
     * converted, and a non-null result is cached.
     */
    public String getAlipayAccount() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("alipayAccount");
            if (ret != null) {
                return ret;
            }
            ret = getAlipayAccountObj(this.jsonObject);
            this.putCachedValue("alipayAccount", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Reads the key from any RpcJsonSource, not only from SuperShopper instances.
     */
    public static String alipayAccountFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getAlipayAccountObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getAlipayAccount(JSONObject jsonObject) {
        String ret = getAlipayAccountObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getAlipayAccountObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("alipayAccount")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes the key. Any other value, even an empty string, is put exactly as given.
     */
    public static void setAlipayAccount(String alipayAccount, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (alipayAccount == null) {
                jsonObject.remove("alipayAccount");
            } else {
                jsonObject.put("alipayAccount", alipayAccount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fires onChanged with the key name "alipayAccount", the same text as FIELD_ALIPAYACCOUNT.
     */
    public void setAlipayAccount(String alipayAccount) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("alipayAccount", alipayAccount);
        setAlipayAccount(alipayAccount, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("alipayAccount");
        }
    }
    
    /**
     * int field: a missing key, a failed conversion and missing JSON all report 0.
     */
    public int getApplyStatus() {
        if( this.jsonObject != null) {
            // The cache holds an Integer for this key, as stored by setApplyStatus through
            // autoboxing.
            Integer ret = (Integer) this.getCachedValue("applyStatus");
            if (ret != null) {
                return ret;
            }
            ret = getApplyStatusObj(this.jsonObject);
            this.putCachedValue("applyStatus", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    public static int applyStatusFrom(RpcJsonSource rpcSource) {
        Integer ret = (rpcSource == null) ? null : getApplyStatusObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static int getApplyStatus(JSONObject jsonObject) {
        Integer ret = getApplyStatusObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Asks the converter for an Integer. A result of any other type raises a ClassCastException at
     * the cast, which the catch turns into null.
     */
    public static Integer getApplyStatusObj(JSONObject jsonObject) {
        Integer ret;
        try
        {
            ret = (Integer) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("applyStatus")), Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * The int is autoboxed to Integer when put, so the JSON holds a number.
     */
    public static void setApplyStatus(int applyStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("applyStatus", applyStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Caches the boxed Integer before writing, so getApplyStatus returns it without conversion.
     */
    public void setApplyStatus(int applyStatus) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("applyStatus", applyStatus);
        setApplyStatus(applyStatus, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("applyStatus");
        }
    }
    
    /**
     * Returns the cached array instance itself, so two calls with no change in between give the
     * same array object.
     */
    public String[] getAreaNames() {
        if( this.jsonObject != null) {
            String[] ret = (String[]) this.getCachedValue("areaNames");
            if (ret != null) {
                return ret;
            }
            // Conversion targets String[] directly, with no generic element information.
            ret = getAreaNamesObj(this.jsonObject);
            this.putCachedValue("areaNames", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Static array reader. It does not cache, so each call produces the converter's result afresh.
     */
    public static String[] areaNamesFrom(RpcJsonSource rpcSource) {
        String[] ret = (rpcSource == null) ? null : getAreaNamesObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String[] getAreaNames(JSONObject jsonObject) {
        String[] ret = getAreaNamesObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * A stored value the converter cannot turn into a String[] is printed and returns null.
     */
    public static String[] getAreaNamesObj(JSONObject jsonObject) {
        String[] ret;
        try
        {
            ret = (String[]) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("areaNames")), String[].class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes the key. Otherwise the elements are copied one by one into a new JSONArray,
     * keeping their order and any null elements, so an array holding "a" and "b" is stored as
     * ["a","b"].
     */
    public static void setAreaNames(String[] areaNames, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (areaNames == null) {
                jsonObject.remove("areaNames");
            } else {
                JSONArray jSONArray = null;
                if (areaNames != null) {
                    jSONArray = new JSONArray();
                }
                if(areaNames != null) {
                    for(String item : areaNames) {
                        jSONArray.add(item);
                    }
                }
                // The key receives the newly built JSONArray, not the caller's array object.
                jsonObject.put("areaNames", jSONArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The cache keeps the array passed in, while the JSON gets the copied JSONArray. getAreaNames
     * returns this same array until the cache is cleared.
     */
    public void setAreaNames(String[] areaNames) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("areaNames", areaNames);
        setAreaNames(areaNames, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("areaNames");
        }
    }
    
    /**
     * String key; returns null when the key is absent or the instance has no JSON.
     */
    public String getAvatar() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("avatar");
            if (ret != null) {
                return ret;
            }
            ret = getAvatarObj(this.jsonObject);
            this.putCachedValue("avatar", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Null source or missing avatar key gives null.
     */
    public static String avatarFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getAvatarObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getAvatar(JSONObject jsonObject) {
        String ret = getAvatarObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Calls the converter with String.class and no generic types.
     */
    public static String getAvatarObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("avatar")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Removing the key on null keeps it out of the serialized output rather than writing
     * "avatar":null.
     */
    public static void setAvatar(String avatar, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (avatar == null) {
                jsonObject.remove("avatar");
            } else {
                jsonObject.put("avatar", avatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs the usual setter sequence: raise the flag, ensure the JSON, cache, write, notify.
     */
    public void setAvatar(String avatar) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("avatar", avatar);
        setAvatar(avatar, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("avatar");
        }
    }
    
    /**
     * Reads through the cache. After convertFrom or merge the cache is empty, so the first read
     * reconverts from the new JSON.
     */
    public String getBankAccount() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("bankAccount");
            if (ret != null) {
                return ret;
            }
            ret = getBankAccountObj(this.jsonObject);
            this.putCachedValue("bankAccount", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * No instance state is involved; the given source's RPC JSON is read on every call.
     */
    public static String bankAccountFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getBankAccountObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getBankAccount(JSONObject jsonObject) {
        String ret = getBankAccountObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * A failed conversion returns null, so callers cannot tell it apart from an absent
     * bankAccount.
     */
    public static String getBankAccountObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("bankAccount")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Does nothing when jsonObject is null, so a caller that wants a new object must create it
     * first.
     */
    public static void setBankAccount(String bankAccount, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (bankAccount == null) {
                jsonObject.remove("bankAccount");
            } else {
                jsonObject.put("bankAccount", bankAccount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * ensureJsonObject runs before the write, so calling this setter on an empty instance creates
     * the JSON it writes into.
     */
    public void setBankAccount(String bankAccount) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("bankAccount", bankAccount);
        setBankAccount(bankAccount, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("bankAccount");
        }
    }
    
    /**
     * A cached non-null value takes precedence over the JSON, so a direct edit to the raw object
     * is not seen until the cache is cleared.
     */
    public String getBankBranchName() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("bankBranchName");
            if (ret != null) {
                return ret;
            }
            ret = getBankBranchNameObj(this.jsonObject);
            this.putCachedValue("bankBranchName", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Static helper; the 0-or-null fallback is null here because the field is a String.
     */
    public static String bankBranchNameFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getBankBranchNameObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getBankBranchName(JSONObject jsonObject) {
        String ret = getBankBranchNameObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Reads the bankBranchName key. A null object is passed to the converter as a null input.
     */
    public static String getBankBranchNameObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("bankBranchName")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes bankBranchName; a non-null value replaces any earlier one.
     */
    public static void setBankBranchName(String bankBranchName, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (bankBranchName == null) {
                jsonObject.remove("bankBranchName");
            } else {
                jsonObject.put("bankBranchName", bankBranchName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The observer receives "bankBranchName" after both the cache and the JSON hold the new value.
     */
    public void setBankBranchName(String bankBranchName) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("bankBranchName", bankBranchName);
        setBankBranchName(bankBranchName, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("bankBranchName");
        }
    }
    
    /**
     * Returns the cached String if present. _setField("bankName", v) drops that entry, so the next
     * call here reconverts whatever _setField stored.
     */
    public String getBankName() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("bankName");
            if (ret != null) {
                return ret;
            }
            ret = getBankNameObj(this.jsonObject);
            this.putCachedValue("bankName", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    public static String bankNameFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getBankNameObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getBankName(JSONObject jsonObject) {
        String ret = getBankNameObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * A stored non-String value is handed to the converter with String.class as target. If the
     * conversion throws, the stack trace is printed and null is returned.
     */
    public static String getBankNameObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("bankName")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * A null bankName removes the key, matching how getBankName already reports absence as null.
     */
    public static void setBankName(String bankName, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (bankName == null) {
                jsonObject.remove("bankName");
            } else {
                jsonObject.put("bankName", bankName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Notifies with "bankName". Listeners registered through _setObjectObserver find the JSON
     * already updated.
     */
    public void setBankName(String bankName) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("bankName", bankName);
        setBankName(bankName, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("bankName");
        }
    }
    
    /**
     * int field with default 0, so a city stored as 0 and a missing city both return 0 here.
     */
    public int getCity() {
        if( this.jsonObject != null) {
            Integer ret = (Integer) this.getCachedValue("city");
            if (ret != null) {
                return ret;
            }
            ret = getCityObj(this.jsonObject);
            this.putCachedValue("city", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Static read with no caching; a null source gives 0.
     */
    public static int cityFrom(RpcJsonSource rpcSource) {
        Integer ret = (rpcSource == null) ? null : getCityObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static int getCity(JSONObject jsonObject) {
        Integer ret = getCityObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Returns null for absent or unconvertible values, which the int wrappers above turn into 0.
     */
    public static Integer getCityObj(JSONObject jsonObject) {
        Integer ret;
        try
        {
            ret = (Integer) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("city")), Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Always puts the boxed int; numeric fields have no removal path.
     */
    public static void setCity(int city, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("city", city);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * setCity(0) still stores the key explicitly, so getCityObj afterwards returns 0 rather than
     * null.
     */
    public void setCity(int city) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("city", city);
        setCity(city, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("city");
        }
    }
    
    /**
     * Same cache-first read as the other String getters, keyed by "contactName".
     */
    public String getContactName() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("contactName");
            if (ret != null) {
                return ret;
            }
            ret = getContactNameObj(this.jsonObject);
            this.putCachedValue("contactName", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Reads contactName from any RpcJsonSource, without caching.
     */
    public static String contactNameFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getContactNameObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getContactName(JSONObject jsonObject) {
        String ret = getContactNameObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Any exception thrown by the converter is printed and swallowed, and null is returned.
     */
    public static String getContactNameObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("contactName")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes contactName from the given object; a non-null value overwrites any previous
     * one.
     */
    public static void setContactName(String contactName, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (contactName == null) {
                jsonObject.remove("contactName");
            } else {
                jsonObject.put("contactName", contactName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * changed becomes true even when the value is unchanged or null.
     */
    public void setContactName(String contactName) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("contactName", contactName);
        setContactName(contactName, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("contactName");
        }
    }
    
    /**
     * A cache entry survives until clearCachedValues runs, through convertFrom, merge or
     * _setJSONObject, or until this key is set again.
     */
    public String getContactPhone() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("contactPhone");
            if (ret != null) {
                return ret;
            }
            ret = getContactPhoneObj(this.jsonObject);
            this.putCachedValue("contactPhone", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Static reader; a null source or a missing contactPhone key gives null.
     */
    public static String contactPhoneFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getContactPhoneObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getContactPhone(JSONObject jsonObject) {
        String ret = getContactPhoneObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Registered as String, so a numeric JSON value is still passed to the converter with
     * String.class as target.
     */
    public static String getContactPhoneObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("contactPhone")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes contactPhone; other values are stored exactly as given.
     */
    public static void setContactPhone(String contactPhone, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (contactPhone == null) {
                jsonObject.remove("contactPhone");
            } else {
                jsonObject.put("contactPhone", contactPhone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * After this call hasChanged() reports true, until the next convertFrom resets it.
     */
    public void setContactPhone(String contactPhone) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("contactPhone", contactPhone);
        setContactPhone(contactPhone, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("contactPhone");
        }
    }
    
    /**
     * Returns null when there is no JSON or no usable deviceType value. A non-null value is cached
     * for later calls.
     */
    public String getDeviceType() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("deviceType");
            if (ret != null) {
                return ret;
            }
            ret = getDeviceTypeObj(this.jsonObject);
            this.putCachedValue("deviceType", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Reads deviceType from the source's RPC JSON on every call.
     */
    public static String deviceTypeFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getDeviceTypeObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getDeviceType(JSONObject jsonObject) {
        String ret = getDeviceTypeObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * The catch turns any conversion failure into null, after printing it.
     */
    public static String getDeviceTypeObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("deviceType")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes the deviceType key instead of writing a JSON null.
     */
    public static void setDeviceType(String deviceType, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (deviceType == null) {
                jsonObject.remove("deviceType");
            } else {
                jsonObject.put("deviceType", deviceType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Cached before the JSON write, and the observer is notified afterwards with "deviceType".
     */
    public void setDeviceType(String deviceType) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("deviceType", deviceType);
        setDeviceType(deviceType, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("deviceType");
        }
    }
    
    /**
     * Cache-first read of dispatchPhone. A missing key is not cached, so it is converted again on
     * each call.
     */
    public String getDispatchPhone() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("dispatchPhone");
            if (ret != null) {
                return ret;
            }
            ret = getDispatchPhoneObj(this.jsonObject);
            this.putCachedValue("dispatchPhone", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * A null source gives null without calling the converter.
     */
    public static String dispatchPhoneFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getDispatchPhoneObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getDispatchPhone(JSONObject jsonObject) {
        String ret = getDispatchPhoneObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Returns null both for a missing key and for a value the converter rejects.
     */
    public static String getDispatchPhoneObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("dispatchPhone")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes the key; otherwise the String is put unchanged.
     */
    public static void setDispatchPhone(String dispatchPhone, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (dispatchPhone == null) {
                jsonObject.remove("dispatchPhone");
            } else {
                jsonObject.put("dispatchPhone", dispatchPhone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The usual five steps: flag, ensure JSON, cache, write, notify.
     */
    public void setDispatchPhone(String dispatchPhone) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("dispatchPhone", dispatchPhone);
        setDispatchPhone(dispatchPhone, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("dispatchPhone");
        }
    }
    
    /**
     * Boolean field: defaults to false whenever the JSON is missing, the key is absent or
     * conversion fails, so false does not prove the key was stored.
     */
    public boolean getEnable() {
        if( this.jsonObject != null) {
            Boolean ret = (Boolean) this.getCachedValue("enable");
            if (ret != null) {
                return ret;
            }
            ret = getEnableObj(this.jsonObject);
            this.putCachedValue("enable", ret);
            if(ret != null)  {
                return ret;
            } else {
                return false;
            }
        }
        return false;
    }
    /**
     * Static reader that maps a null source or missing key to false.
     */
    public static boolean enableFrom(RpcJsonSource rpcSource) {
        Boolean ret = (rpcSource == null) ? null : getEnableObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return false;
        }
    }
    public static boolean getEnable(JSONObject jsonObject) {
        Boolean ret = getEnableObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return false;
        }
    }
    /**
     * Boxed Boolean reader; null separates an absent key from a stored false.
     */
    public static Boolean getEnableObj(JSONObject jsonObject) {
        Boolean ret;
        try
        {
            ret = (Boolean) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("enable")), Boolean.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * The primitive boolean is always written, so no typed setter can remove this key.
     */
    public static void setEnable(boolean enable, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("enable", enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The cache gets Boolean.TRUE or Boolean.FALSE by autoboxing, which matches the Boolean cast
     * in getEnable.
     */
    public void setEnable(boolean enable) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("enable", enable);
        setEnable(enable, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("enable");
        }
    }
    
    /**
     * int key; the cached Integer is unboxed on return, or 0 is returned if nothing usable is
     * stored.
     */
    public int getGender() {
        if( this.jsonObject != null) {
            Integer ret = (Integer) this.getCachedValue("gender");
            if (ret != null) {
                return ret;
            }
            ret = getGenderObj(this.jsonObject);
            this.putCachedValue("gender", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Returns 0 for a null source or an absent gender value.
     */
    public static int genderFrom(RpcJsonSource rpcSource) {
        Integer ret = (rpcSource == null) ? null : getGenderObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static int getGender(JSONObject jsonObject) {
        Integer ret = getGenderObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * The Integer target means a value the converter cannot produce as Integer ends in null.
     */
    public static Integer getGenderObj(JSONObject jsonObject) {
        Integer ret;
        try
        {
            ret = (Integer) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("gender")), Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Puts the boxed int; a null target object is ignored.
     */
    public static void setGender(int gender, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("gender", gender);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Notifies "gender" only after the JSON holds the new value.
     */
    public void setGender(int gender) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("gender", gender);
        setGender(gender, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("gender");
        }
    }
    
    /**
     * Cache-first String read; null when healthCardPhoto is absent.
     */
    public String getHealthCardPhoto() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("healthCardPhoto");
            if (ret != null) {
                return ret;
            }
            ret = getHealthCardPhotoObj(this.jsonObject);
            this.putCachedValue("healthCardPhoto", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Reads healthCardPhoto from the given source without touching any cache.
     */
    public static String healthCardPhotoFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getHealthCardPhotoObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getHealthCardPhoto(JSONObject jsonObject) {
        String ret = getHealthCardPhotoObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Any exception during conversion is printed and turned into null.
     */
    public static String getHealthCardPhotoObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("healthCardPhoto")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes the key, so a later getHealthCardPhoto on that object yields null.
     */
    public static void setHealthCardPhoto(String healthCardPhoto, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (healthCardPhoto == null) {
                jsonObject.remove("healthCardPhoto");
            } else {
                jsonObject.put("healthCardPhoto", healthCardPhoto);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The cache entry is set before the write, so a getter called from the observer already sees
     * the new value.
     */
    public void setHealthCardPhoto(String healthCardPhoto) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("healthCardPhoto", healthCardPhoto);
        setHealthCardPhoto(healthCardPhoto, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("healthCardPhoto");
        }
    }
    
    /**
     * int field read through the cache, defaulting to 0.
     */
    public int getHireType() {
        if( this.jsonObject != null) {
            Integer ret = (Integer) this.getCachedValue("hireType");
            if (ret != null) {
                return ret;
            }
            ret = getHireTypeObj(this.jsonObject);
            this.putCachedValue("hireType", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Static reader; 0 for a null source or a missing key.
     */
    public static int hireTypeFrom(RpcJsonSource rpcSource) {
        Integer ret = (rpcSource == null) ? null : getHireTypeObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static int getHireType(JSONObject jsonObject) {
        Integer ret = getHireTypeObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Returns null when hireType is absent or cannot be converted to Integer.
     */
    public static Integer getHireTypeObj(JSONObject jsonObject) {
        Integer ret;
        try
        {
            ret = (Integer) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("hireType")), Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Always writes a number; there is no way to remove hireType through this method.
     */
    public static void setHireType(int hireType, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("hireType", hireType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Autoboxes to Integer for the cache, keeping the cast in getHireType valid.
     */
    public void setHireType(int hireType) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("hireType", hireType);
        setHireType(hireType, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("hireType");
        }
    }
    
    /**
     * String id key, separate from the long uid key; returns null when absent.
     */
    public String getId() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("id");
            if (ret != null) {
                return ret;
            }
            ret = getIdObj(this.jsonObject);
            this.putCachedValue("id", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Reads the id from any RpcJsonSource. It returns null for a null source and performs no
     * caching.
     */
    public static String idFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getIdObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getId(JSONObject jsonObject) {
        String ret = getIdObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Converts whatever is stored under "id" to a String; failures yield null.
     */
    public static String getIdObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("id")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Removing the key on null means toString() then omits the id entirely.
     */
    public static void setId(String id, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (id == null) {
                jsonObject.remove("id");
            } else {
                jsonObject.put("id", id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Notifies "id"; the changed flag is raised even for a null id.
     */
    public void setId(String id) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("id", id);
        setId(id, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("id");
        }
    }
    
    /**
     * The unchecked cast is needed because the cache stores plain Objects. Entries for this key
     * come only from setIdCardPhotos or getIdCardPhotosObj, both typed List<String>.
     */
    @SuppressWarnings("unchecked")
    public List<String> getIdCardPhotos() {
        if( this.jsonObject != null) {
            List<String> ret = (List<String>) this.getCachedValue("idCardPhotos");
            if (ret != null) {
                return ret;
            }
            // The converted List is cached, so later calls return the same List instance until the
            // cache is cleared.
            ret = getIdCardPhotosObj(this.jsonObject);
            this.putCachedValue("idCardPhotos", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Static reader using the same generic conversion as the instance getter.
     */
    public static List<String> idCardPhotosFrom(RpcJsonSource rpcSource) {
        List<String> ret = (rpcSource == null) ? null : getIdCardPhotosObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static List<String> getIdCardPhotos(JSONObject jsonObject) {
        List<String> ret = getIdCardPhotosObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Passes List.class together with the element types from genericFieldTypes, which are
     * {String.class}, so the converter receives the list's item type. The annotation silences the
     * unchecked cast and the static-access warning.
     */
    @SuppressWarnings({"static-access", "unchecked"})
    public static List<String> getIdCardPhotosObj(JSONObject jsonObject) {
        List<String> ret;
        try
        {
            ret = (List<String>) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("idCardPhotos")), List.class, _getGenricFieldTypeStatic("idCardPhotos"), 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes the key. Otherwise a new JSONArray receives each element in iteration order, so
     * a list of two strings is stored as a two-element array that is separate from the caller's
     * list.
     */
    public static void setIdCardPhotos(List<String> idCardPhotos, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (idCardPhotos == null) {
                jsonObject.remove("idCardPhotos");
            } else {
                JSONArray jSONArray = null;
                if (idCardPhotos != null) {
                    jSONArray = new JSONArray();
                }
                if(idCardPhotos != null) {
                    for(String item : idCardPhotos) {
                        jSONArray.add(item);
                    }
                }
                jsonObject.put("idCardPhotos", jSONArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The cache keeps the caller's List object itself, and getIdCardPhotos returns that object
     * until the cache is cleared.
     */
    public void setIdCardPhotos(List<String> idCardPhotos) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("idCardPhotos", idCardPhotos);
        setIdCardPhotos(idCardPhotos, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("idCardPhotos");
        }
    }
    
    /**
     * Reads the all-lowercase "idcard" key, which is distinct from "idCardPhotos".
     */
    public String getIdcard() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("idcard");
            if (ret != null) {
                return ret;
            }
            ret = getIdcardObj(this.jsonObject);
            this.putCachedValue("idcard", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * A null source or missing idcard gives null.
     */
    public static String idcardFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getIdcardObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getIdcard(JSONObject jsonObject) {
        String ret = getIdcardObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Failed conversions are printed and reported as null.
     */
    public static String getIdcardObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("idcard")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes idcard from the target object.
     */
    public static void setIdcard(String idcard, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (idcard == null) {
                jsonObject.remove("idcard");
            } else {
                jsonObject.put("idcard", idcard);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Notifies with "idcard" after the cache and the JSON are updated.
     */
    public void setIdcard(String idcard) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("idcard", idcard);
        setIdcard(idcard, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("idcard");
        }
    }
    
    /**
     * Cache-first String read of intentShop, null if absent.
     */
    public String getIntentShop() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("intentShop");
            if (ret != null) {
                return ret;
            }
            ret = getIntentShopObj(this.jsonObject);
            this.putCachedValue("intentShop", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Static reader over the source's RPC JSON, with no caching.
     */
    public static String intentShopFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getIntentShopObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getIntentShop(JSONObject jsonObject) {
        String ret = getIntentShopObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Returns null for an absent or unconvertible intentShop value.
     */
    public static String getIntentShopObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("intentShop")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes the key; any other String replaces the previous value.
     */
    public static void setIntentShop(String intentShop, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (intentShop == null) {
                jsonObject.remove("intentShop");
            } else {
                jsonObject.put("intentShop", intentShop);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Raises changed and notifies "intentShop" after writing.
     */
    public void setIntentShop(String intentShop) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("intentShop", intentShop);
        setIntentShop(intentShop, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("intentShop");
        }
    }
    
    /**
     * Returns a cached introducerPhone if present; otherwise it converts, and caches only a
     * non-null result.
     */
    public String getIntroducerPhone() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("introducerPhone");
            if (ret != null) {
                return ret;
            }
            ret = getIntroducerPhoneObj(this.jsonObject);
            this.putCachedValue("introducerPhone", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Gives null when the source is null or holds no introducerPhone.
     */
    public static String introducerPhoneFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getIntroducerPhoneObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getIntroducerPhone(JSONObject jsonObject) {
        String ret = getIntroducerPhoneObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Any converter exception is printed and turned into null.
     */
    public static String getIntroducerPhoneObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("introducerPhone")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes introducerPhone instead of storing a JSON null.
     */
    public static void setIntroducerPhone(String introducerPhone, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (introducerPhone == null) {
                jsonObject.remove("introducerPhone");
            } else {
                jsonObject.put("introducerPhone", introducerPhone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses the common setter order, so the observer sees consistent cache and JSON state.
     */
    public void setIntroducerPhone(String introducerPhone) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("introducerPhone", introducerPhone);
        setIntroducerPhone(introducerPhone, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("introducerPhone");
        }
    }
    
    /**
     * Boolean getter for the isActive key. It returns false when nothing usable is stored, the
     * same as for a stored false.
     */
    public boolean getIsActive() {
        if( this.jsonObject != null) {
            Boolean ret = (Boolean) this.getCachedValue("isActive");
            if (ret != null) {
                return ret;
            }
            ret = getIsActiveObj(this.jsonObject);
            this.putCachedValue("isActive", ret);
            if(ret != null)  {
                return ret;
            } else {
                return false;
            }
        }
        return false;
    }
    /**
     * Static form; a null source reads as false.
     */
    public static boolean isActiveFrom(RpcJsonSource rpcSource) {
        Boolean ret = (rpcSource == null) ? null : getIsActiveObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return false;
        }
    }
    public static boolean getIsActive(JSONObject jsonObject) {
        Boolean ret = getIsActiveObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return false;
        }
    }
    /**
     * Returns null when isActive is absent, unlike the primitive getters, which return false.
     */
    public static Boolean getIsActiveObj(JSONObject jsonObject) {
        Boolean ret;
        try
        {
            ret = (Boolean) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("isActive")), Boolean.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Always writes the primitive flag; a null target is ignored.
     */
    public static void setIsActive(boolean isActive, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("isActive", isActive);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The boxed Boolean goes into the cache before the JSON write.
     */
    public void setIsActive(boolean isActive) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("isActive", isActive);
        setIsActive(isActive, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("isActive");
        }
    }
    
    /**
     * int field with default 0, read through the cache.
     */
    public int getLastedNewVersion() {
        if( this.jsonObject != null) {
            Integer ret = (Integer) this.getCachedValue("lastedNewVersion");
            if (ret != null) {
                return ret;
            }
            ret = getLastedNewVersionObj(this.jsonObject);
            this.putCachedValue("lastedNewVersion", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Static reader for lastedNewVersion; 0 if the source or key is missing.
     */
    public static int lastedNewVersionFrom(RpcJsonSource rpcSource) {
        Integer ret = (rpcSource == null) ? null : getLastedNewVersionObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static int getLastedNewVersion(JSONObject jsonObject) {
        Integer ret = getLastedNewVersionObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Returns null for an absent key or a failed Integer conversion.
     */
    public static Integer getLastedNewVersionObj(JSONObject jsonObject) {
        Integer ret;
        try
        {
            ret = (Integer) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("lastedNewVersion")), Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Stores the int as a JSON number; a null target object is ignored.
     */
    public static void setLastedNewVersion(int lastedNewVersion, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("lastedNewVersion", lastedNewVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Notifies "lastedNewVersion" after both stores are updated.
     */
    public void setLastedNewVersion(int lastedNewVersion) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("lastedNewVersion", lastedNewVersion);
        setLastedNewVersion(lastedNewVersion, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("lastedNewVersion");
        }
    }
    
    /**
     * Cache-first read of the name key, null when absent.
     */
    public String getName() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("name");
            if (ret != null) {
                return ret;
            }
            ret = getNameObj(this.jsonObject);
            this.putCachedValue("name", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Reads name from any RpcJsonSource without consulting an instance cache.
     */
    public static String nameFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getNameObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getName(JSONObject jsonObject) {
        String ret = getNameObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Converter failures are printed and turned into null.
     */
    public static String getNameObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("name")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes the name key; otherwise the value is put unchanged.
     */
    public static void setName(String name, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (name == null) {
                jsonObject.remove("name");
            } else {
                jsonObject.put("name", name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * changed is set before anything is written, even if the value is null.
     */
    public void setName(String name) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("name", name);
        setName(name, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("name");
        }
    }
    
    /**
     * long field with default 0, read through the cache.
     */
    public long getNewHandScore() {
        if( this.jsonObject != null) {
            Long ret = (Long) this.getCachedValue("newHandScore");
            if (ret != null) {
                return ret;
            }
            ret = getNewHandScoreObj(this.jsonObject);
            this.putCachedValue("newHandScore", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Returns 0 for a null source or an absent newHandScore.
     */
    public static long newHandScoreFrom(RpcJsonSource rpcSource) {
        Long ret = (rpcSource == null) ? null : getNewHandScoreObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static long getNewHandScore(JSONObject jsonObject) {
        Long ret = getNewHandScoreObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Targets Long; a converted value of another type fails the cast inside the try and yields
     * null.
     */
    public static Long getNewHandScoreObj(JSONObject jsonObject) {
        Long ret;
        try
        {
            ret = (Long) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("newHandScore")), Long.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Autoboxes the long to Long when putting it into the JSON.
     */
    public static void setNewHandScore(long newHandScore, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("newHandScore", newHandScore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Caches the boxed Long, matching the Long cast in getNewHandScore.
     */
    public void setNewHandScore(long newHandScore) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("newHandScore", newHandScore);
        setNewHandScore(newHandScore, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("newHandScore");
        }
    }
    
    /**
     * Cache-first long read of newVersionScore, defaulting to 0.
     */
    public long getNewVersionScore() {
        if( this.jsonObject != null) {
            Long ret = (Long) this.getCachedValue("newVersionScore");
            if (ret != null) {
                return ret;
            }
            ret = getNewVersionScoreObj(this.jsonObject);
            this.putCachedValue("newVersionScore", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Static reader with no caching; 0 if nothing usable is found.
     */
    public static long newVersionScoreFrom(RpcJsonSource rpcSource) {
        Long ret = (rpcSource == null) ? null : getNewVersionScoreObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static long getNewVersionScore(JSONObject jsonObject) {
        Long ret = getNewVersionScoreObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Returns null when newVersionScore is missing or not convertible to Long.
     */
    public static Long getNewVersionScoreObj(JSONObject jsonObject) {
        Long ret;
        try
        {
            ret = (Long) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("newVersionScore")), Long.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Writes the primitive value; a null target is skipped.
     */
    public static void setNewVersionScore(long newVersionScore, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("newVersionScore", newVersionScore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Notifies "newVersionScore" after the cache and the JSON agree.
     */
    public void setNewVersionScore(long newVersionScore) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("newVersionScore", newVersionScore);
        setNewVersionScore(newVersionScore, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("newVersionScore");
        }
    }
    
    /**
     * Boolean field read through the cache, defaulting to false.
     */
    public boolean getOnline() {
        if( this.jsonObject != null) {
            Boolean ret = (Boolean) this.getCachedValue("online");
            if (ret != null) {
                return ret;
            }
            ret = getOnlineObj(this.jsonObject);
            this.putCachedValue("online", ret);
            if(ret != null)  {
                return ret;
            } else {
                return false;
            }
        }
        return false;
    }
    /**
     * A null source reads as false.
     */
    public static boolean onlineFrom(RpcJsonSource rpcSource) {
        Boolean ret = (rpcSource == null) ? null : getOnlineObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return false;
        }
    }
    public static boolean getOnline(JSONObject jsonObject) {
        Boolean ret = getOnlineObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return false;
        }
    }
    /**
     * Null here means absent or unconvertible, which the wrappers turn into false.
     */
    public static Boolean getOnlineObj(JSONObject jsonObject) {
        Boolean ret;
        try
        {
            ret = (Boolean) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("online")), Boolean.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * The flag is always written, never removed.
     */
    public static void setOnline(boolean online, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("online", online);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Raises changed and notifies "online" after writing.
     */
    public void setOnline(boolean online) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("online", online);
        setOnline(online, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("online");
        }
    }
    
    /**
     * Boolean getter for passNewHand; false when missing or unconvertible.
     */
    public boolean getPassNewHand() {
        if( this.jsonObject != null) {
            Boolean ret = (Boolean) this.getCachedValue("passNewHand");
            if (ret != null) {
                return ret;
            }
            ret = getPassNewHandObj(this.jsonObject);
            this.putCachedValue("passNewHand", ret);
            if(ret != null)  {
                return ret;
            } else {
                return false;
            }
        }
        return false;
    }
    /**
     * Static reader; false for a null source.
     */
    public static boolean passNewHandFrom(RpcJsonSource rpcSource) {
        Boolean ret = (rpcSource == null) ? null : getPassNewHandObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return false;
        }
    }
    public static boolean getPassNewHand(JSONObject jsonObject) {
        Boolean ret = getPassNewHandObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return false;
        }
    }
    /**
     * Returns null instead of false when the key is absent, so callers can detect a value that was
     * never set.
     */
    public static Boolean getPassNewHandObj(JSONObject jsonObject) {
        Boolean ret;
        try
        {
            ret = (Boolean) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("passNewHand")), Boolean.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Stores the primitive boolean; a null target is ignored.
     */
    public static void setPassNewHand(boolean passNewHand, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("passNewHand", passNewHand);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Caches the boxed Boolean before writing the JSON.
     */
    public void setPassNewHand(boolean passNewHand) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("passNewHand", passNewHand);
        setPassNewHand(passNewHand, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("passNewHand");
        }
    }
    
    /**
     * Boolean getter for passNewVersion with false as fallback.
     */
    public boolean getPassNewVersion() {
        if( this.jsonObject != null) {
            Boolean ret = (Boolean) this.getCachedValue("passNewVersion");
            if (ret != null) {
                return ret;
            }
            ret = getPassNewVersionObj(this.jsonObject);
            this.putCachedValue("passNewVersion", ret);
            if(ret != null)  {
                return ret;
            } else {
                return false;
            }
        }
        return false;
    }
    /**
     * Reads passNewVersion from the source's RPC JSON, false if the source is null.
     */
    public static boolean passNewVersionFrom(RpcJsonSource rpcSource) {
        Boolean ret = (rpcSource == null) ? null : getPassNewVersionObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return false;
        }
    }
    public static boolean getPassNewVersion(JSONObject jsonObject) {
        Boolean ret = getPassNewVersionObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return false;
        }
    }
    /**
     * Any conversion failure is printed and reported as null.
     */
    public static Boolean getPassNewVersionObj(JSONObject jsonObject) {
        Boolean ret;
        try
        {
            ret = (Boolean) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("passNewVersion")), Boolean.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Always puts the flag; there is no removal path.
     */
    public static void setPassNewVersion(boolean passNewVersion, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("passNewVersion", passNewVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Notifies "passNewVersion" once the value is stored.
     */
    public void setPassNewVersion(boolean passNewVersion) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("passNewVersion", passNewVersion);
        setPassNewVersion(passNewVersion, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("passNewVersion");
        }
    }
    
    /**
     * Cache-first String read of phone, null when absent.
     */
    public String getPhone() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("phone");
            if (ret != null) {
                return ret;
            }
            ret = getPhoneObj(this.jsonObject);
            this.putCachedValue("phone", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Null source or absent phone gives null.
     */
    public static String phoneFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getPhoneObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getPhone(JSONObject jsonObject) {
        String ret = getPhoneObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Passes the stored value to the converter with String.class; failures yield null.
     */
    public static String getPhoneObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("phone")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes the phone key rather than writing a JSON null.
     */
    public static void setPhone(String phone, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (phone == null) {
                jsonObject.remove("phone");
            } else {
                jsonObject.put("phone", phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Follows the shared setter order and notifies "phone".
     */
    public void setPhone(String phone) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("phone", phone);
        setPhone(phone, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("phone");
        }
    }
    
    /**
     * int field read through the cache, defaulting to 0.
     */
    public int getProfession() {
        if( this.jsonObject != null) {
            Integer ret = (Integer) this.getCachedValue("profession");
            if (ret != null) {
                return ret;
            }
            ret = getProfessionObj(this.jsonObject);
            this.putCachedValue("profession", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Returns 0 for a null source or a missing profession.
     */
    public static int professionFrom(RpcJsonSource rpcSource) {
        Integer ret = (rpcSource == null) ? null : getProfessionObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static int getProfession(JSONObject jsonObject) {
        Integer ret = getProfessionObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Returns null for an absent or unconvertible profession value.
     */
    public static Integer getProfessionObj(JSONObject jsonObject) {
        Integer ret;
        try
        {
            ret = (Integer) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("profession")), Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Always writes the int; a null target object is skipped.
     */
    public static void setProfession(int profession, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("profession", profession);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Caches the autoboxed Integer before the JSON write.
     */
    public void setProfession(int profession) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("profession", profession);
        setProfession(profession, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("profession");
        }
    }
    
    /**
     * long field with default 0, read through the cache.
     */
    public long getPunishNum() {
        if( this.jsonObject != null) {
            Long ret = (Long) this.getCachedValue("punishNum");
            if (ret != null) {
                return ret;
            }
            ret = getPunishNumObj(this.jsonObject);
            this.putCachedValue("punishNum", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Static reader; 0 if the source is null or punishNum is absent.
     */
    public static long punishNumFrom(RpcJsonSource rpcSource) {
        Long ret = (rpcSource == null) ? null : getPunishNumObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static long getPunishNum(JSONObject jsonObject) {
        Long ret = getPunishNumObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Returns null rather than 0 when the key cannot be read as Long.
     */
    public static Long getPunishNumObj(JSONObject jsonObject) {
        Long ret;
        try
        {
            ret = (Long) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("punishNum")), Long.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Puts the boxed long; a null target is ignored.
     */
    public static void setPunishNum(long punishNum, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("punishNum", punishNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Notifies "punishNum" after the cache and the JSON are updated.
     */
    public void setPunishNum(long punishNum) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("punishNum", punishNum);
        setPunishNum(punishNum, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("punishNum");
        }
    }
    
    /**
     * Cache-first read of the long recoverAcceptDealTime, 0 when nothing is stored.
     */
    public long getRecoverAcceptDealTime() {
        if( this.jsonObject != null) {
            Long ret = (Long) this.getCachedValue("recoverAcceptDealTime");
            if (ret != null) {
                return ret;
            }
            ret = getRecoverAcceptDealTimeObj(this.jsonObject);
            this.putCachedValue("recoverAcceptDealTime", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Reads the value from any RpcJsonSource, with no cache involved.
     */
    public static long recoverAcceptDealTimeFrom(RpcJsonSource rpcSource) {
        Long ret = (rpcSource == null) ? null : getRecoverAcceptDealTimeObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static long getRecoverAcceptDealTime(JSONObject jsonObject) {
        Long ret = getRecoverAcceptDealTimeObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Failed or absent values come back as null.
     */
    public static Long getRecoverAcceptDealTimeObj(JSONObject jsonObject) {
        Long ret;
        try
        {
            ret = (Long) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("recoverAcceptDealTime")), Long.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Always writes the primitive long, so the key cannot be removed here.
     */
    public static void setRecoverAcceptDealTime(long recoverAcceptDealTime, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("recoverAcceptDealTime", recoverAcceptDealTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same setter sequence as setAcceptDealEndTime, keyed by "recoverAcceptDealTime".
     */
    public void setRecoverAcceptDealTime(long recoverAcceptDealTime) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("recoverAcceptDealTime", recoverAcceptDealTime);
        setRecoverAcceptDealTime(recoverAcceptDealTime, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("recoverAcceptDealTime");
        }
    }
    
    /**
     * int field read through the cache with 0 as fallback.
     */
    public int getReturnDealNum() {
        if( this.jsonObject != null) {
            Integer ret = (Integer) this.getCachedValue("returnDealNum");
            if (ret != null) {
                return ret;
            }
            ret = getReturnDealNumObj(this.jsonObject);
            this.putCachedValue("returnDealNum", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Static reader; returns 0 when the source or returnDealNum is missing.
     */
    public static int returnDealNumFrom(RpcJsonSource rpcSource) {
        Integer ret = (rpcSource == null) ? null : getReturnDealNumObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static int getReturnDealNum(JSONObject jsonObject) {
        Integer ret = getReturnDealNumObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Returns null if returnDealNum is absent or not convertible to Integer.
     */
    public static Integer getReturnDealNumObj(JSONObject jsonObject) {
        Integer ret;
        try
        {
            ret = (Integer) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("returnDealNum")), Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Stores the int as a JSON number; a null target is skipped.
     */
    public static void setReturnDealNum(int returnDealNum, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("returnDealNum", returnDealNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Notifies "returnDealNum" after writing.
     */
    public void setReturnDealNum(int returnDealNum) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("returnDealNum", returnDealNum);
        setReturnDealNum(returnDealNum, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("returnDealNum");
        }
    }
    
    /**
     * Returns the cached array instance when present; otherwise it converts the JSON value to
     * String[] and caches the result.
     */
    public String[] getShopIds() {
        if( this.jsonObject != null) {
            String[] ret = (String[]) this.getCachedValue("shopIds");
            if (ret != null) {
                return ret;
            }
            ret = getShopIdsObj(this.jsonObject);
            this.putCachedValue("shopIds", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Static reader; each call converts again, so each call gets a new array when conversion
     * succeeds.
     */
    public static String[] shopIdsFrom(RpcJsonSource rpcSource) {
        String[] ret = (rpcSource == null) ? null : getShopIdsObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String[] getShopIds(JSONObject jsonObject) {
        String[] ret = getShopIdsObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * A value the converter cannot turn into String[] yields null after printing the failure.
     */
    public static String[] getShopIdsObj(JSONObject jsonObject) {
        String[] ret;
        try
        {
            ret = (String[]) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("shopIds")), String[].class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes shopIds. Otherwise the elements are copied in order into a new JSONArray, so an
     * array holding "s1" and "s2" is stored as ["s1","s2"].
     */
    public static void setShopIds(String[] shopIds, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (shopIds == null) {
                jsonObject.remove("shopIds");
            } else {
                JSONArray jSONArray = null;
                if (shopIds != null) {
                    jSONArray = new JSONArray();
                }
                if(shopIds != null) {
                    for(String item : shopIds) {
                        jSONArray.add(item);
                    }
                }
                // The new JSONArray, not the caller's array, becomes the stored value.
                jsonObject.put("shopIds", jSONArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The cache holds the caller's array, which getShopIds returns until the cache is cleared,
     * while the JSON holds the copied JSONArray.
     */
    public void setShopIds(String[] shopIds) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("shopIds", shopIds);
        setShopIds(shopIds, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("shopIds");
        }
    }
    
    /**
     * Cache-first String[] read of shopNames, null when absent.
     */
    public String[] getShopNames() {
        if( this.jsonObject != null) {
            String[] ret = (String[]) this.getCachedValue("shopNames");
            if (ret != null) {
                return ret;
            }
            ret = getShopNamesObj(this.jsonObject);
            this.putCachedValue("shopNames", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Reads shopNames from the source's RPC JSON without caching.
     */
    public static String[] shopNamesFrom(RpcJsonSource rpcSource) {
        String[] ret = (rpcSource == null) ? null : getShopNamesObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String[] getShopNames(JSONObject jsonObject) {
        String[] ret = getShopNamesObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Returns null for an absent key or a failed String[] conversion.
     */
    public static String[] getShopNamesObj(JSONObject jsonObject) {
        String[] ret;
        try
        {
            ret = (String[]) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("shopNames")), String[].class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes the key; otherwise each element, including any null element, is appended in
     * order to a new JSONArray.
     */
    public static void setShopNames(String[] shopNames, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (shopNames == null) {
                jsonObject.remove("shopNames");
            } else {
                JSONArray jSONArray = null;
                if (shopNames != null) {
                    jSONArray = new JSONArray();
                }
                if(shopNames != null) {
                    for(String item : shopNames) {
                        jSONArray.add(item);
                    }
                }
                jsonObject.put("shopNames", jSONArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Notifies "shopNames" after the cache and the JSON hold the new array.
     */
    public void setShopNames(String[] shopNames) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("shopNames", shopNames);
        setShopNames(shopNames, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("shopNames");
        }
    }
    
    /**
     * Cache-first String read of title, null if absent.
     */
    public String getTitle() {
        if( this.jsonObject != null) {
            String ret = (String) this.getCachedValue("title");
            if (ret != null) {
                return ret;
            }
            ret = getTitleObj(this.jsonObject);
            this.putCachedValue("title", ret);
            if(ret != null)  {
                return ret;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Null source or absent title gives null.
     */
    public static String titleFrom(RpcJsonSource rpcSource) {
        String ret = (rpcSource == null) ? null : getTitleObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    public static String getTitle(JSONObject jsonObject) {
        String ret = getTitleObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return null;
        }
    }
    /**
     * Conversion failures are printed and turned into null.
     */
    public static String getTitleObj(JSONObject jsonObject) {
        String ret;
        try
        {
            ret = (String) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("title")), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Null removes the title key from the given object.
     */
    public static void setTitle(String title, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            if (title == null) {
                jsonObject.remove("title");
            } else {
                jsonObject.put("title", title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Raises changed and notifies "title" after the write.
     */
    public void setTitle(String title) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("title", title);
        setTitle(title, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("title");
        }
    }
    
    /**
     * int field with default 0, read through the cache.
     */
    public int getTodayReturnDealNum() {
        if( this.jsonObject != null) {
            Integer ret = (Integer) this.getCachedValue("todayReturnDealNum");
            if (ret != null) {
                return ret;
            }
            ret = getTodayReturnDealNumObj(this.jsonObject);
            this.putCachedValue("todayReturnDealNum", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Static reader; 0 when the source or todayReturnDealNum is missing.
     */
    public static int todayReturnDealNumFrom(RpcJsonSource rpcSource) {
        Integer ret = (rpcSource == null) ? null : getTodayReturnDealNumObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static int getTodayReturnDealNum(JSONObject jsonObject) {
        Integer ret = getTodayReturnDealNumObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Returns null for an absent or unconvertible value.
     */
    public static Integer getTodayReturnDealNumObj(JSONObject jsonObject) {
        Integer ret;
        try
        {
            ret = (Integer) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("todayReturnDealNum")), Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Always writes the int; a null target is ignored.
     */
    public static void setTodayReturnDealNum(int todayReturnDealNum, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("todayReturnDealNum", todayReturnDealNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Notifies "todayReturnDealNum" after both stores are updated.
     */
    public void setTodayReturnDealNum(int todayReturnDealNum) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("todayReturnDealNum", todayReturnDealNum);
        setTodayReturnDealNum(todayReturnDealNum, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("todayReturnDealNum");
        }
    }
    
    /**
     * int field read through the cache, defaulting to 0.
     */
    public int getTotalDeals() {
        if( this.jsonObject != null) {
            Integer ret = (Integer) this.getCachedValue("totalDeals");
            if (ret != null) {
                return ret;
            }
            ret = getTotalDealsObj(this.jsonObject);
            this.putCachedValue("totalDeals", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Static reader over any RpcJsonSource; 0 for a null source.
     */
    public static int totalDealsFrom(RpcJsonSource rpcSource) {
        Integer ret = (rpcSource == null) ? null : getTotalDealsObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Wraps getTotalDealsObj and maps its null result to 0.
     */
    public static int getTotalDeals(JSONObject jsonObject) {
        Integer ret = getTotalDealsObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Returns null when totalDeals is absent or cannot be converted to Integer.
     */
    public static Integer getTotalDealsObj(JSONObject jsonObject) {
        Integer ret;
        try
        {
            ret = (Integer) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("totalDeals")), Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Stores the int as a JSON number; a null target is skipped.
     */
    public static void setTotalDeals(int totalDeals, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("totalDeals", totalDeals);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Caches the autoboxed Integer, then writes and notifies "totalDeals".
     */
    public void setTotalDeals(int totalDeals) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("totalDeals", totalDeals);
        setTotalDeals(totalDeals, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("totalDeals");
        }
    }
    
    /**
     * long field read through the cache; 0 when missing, the same as a stored 0.
     */
    public long getUid() {
        if( this.jsonObject != null) {
            Long ret = (Long) this.getCachedValue("uid");
            if (ret != null) {
                return ret;
            }
            ret = getUidObj(this.jsonObject);
            this.putCachedValue("uid", ret);
            if(ret != null)  {
                return ret;
            } else {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Static reader for uid; 0 for a null source or an absent key.
     */
    public static long uidFrom(RpcJsonSource rpcSource) {
        Long ret = (rpcSource == null) ? null : getUidObj(rpcSource._getRpcJSONObject());
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    public static long getUid(JSONObject jsonObject) {
        Long ret = getUidObj(jsonObject);
        if(ret != null) {
            return ret;
        } else {
            return 0;
        }
    }
    /**
     * Returns null for an absent or unconvertible uid, letting callers separate a missing uid from
     * 0.
     */
    public static Long getUidObj(JSONObject jsonObject) {
        Long ret;
        try
        {
            ret = (Long) JsonConverter.jsonObjectToObject(((jsonObject == null) ? null : jsonObject.get("uid")), Long.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = null;
        }
        return  ret;
    }
    /**
     * Always puts the primitive long; a null target object is ignored.
     */
    public static void setUid(long uid, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        
        try {
            jsonObject.put("uid", uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Follows the common order, with notification last, using the key "uid".
     */
    public void setUid(long uid) {
        this.changed = true;
        ensureJsonObject();
        this.putCachedValue("uid", uid);
        setUid(uid, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("uid");
        }
    }
    
    /**
     * Safe to call when the cache map has never been created, which remains the case until the
     * first non-null value is cached.
     */
    protected Object getCachedValue(String key) {
        return (valueCache == null) ? null : valueCache.get(key);
    }
    
    /**
     * Creates the backing object lazily. Setters, merge and _setField call this so they never
     * write into null.
     */
    protected void ensureJsonObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }
    /**
     * ConcurrentHashMap rejects null values, so a null obj removes the key instead of storing it.
     * A null write to a cache that does not exist yet has nothing to remove, so it returns without
     * allocating the map. Example: the first getter that finds a missing key calls this with null
     * and returns early.
     */
    protected void putCachedValue(String key, Object obj) {
        if (valueCache == null) {
            if (obj == null) {
                return;
            }
            valueCache = new ConcurrentHashMap<String, Object>();
        }
        
        if (obj != null) {
            valueCache.put(key, obj);
        } else {
            valueCache.remove(key);
        }
        
        return;
    }
    /**
     * Empties the map but keeps it, so later putCachedValue calls reuse it. A cache that was never
     * created needs no action.
     */
    protected void clearCachedValues() {
        if (valueCache != null) {
            valueCache.clear();
        }
    }
}
