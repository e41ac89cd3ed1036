/*
 * Wraps a fastjson JSONObject holding promo code fields (code, id, image, amount, coupon value,
 * two reward values and a list of UserPromoteIncome entries) and gives typed access to it.
 * Instance getters decode a key from the backing object through JsonConverter and keep the result
 * in a per-instance cache. Instance setters write both the cache and the JSON, mark the instance
 * changed and notify any ChangeObserver. Static get/set methods do the same work on any
 * JSONObject, and the ...From methods read fields from another RpcJsonSource's JSON. Name and type
 * tables are built lazily on first use.
 */
package com.prilerio.xmlife.dto.coupon;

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
* 个人推广码信息
*/ 
public class UserPromoCodeInfo implements ConvertibleMessage,RpcJsonSource,Serializable,Cloneable{
    /**
     * Each *_CONFUSION constant holds the same text as its plain counterpart, so the
     * confusion-name table built from them maps every field name to itself.
     */
    public static final String FIELD_AMOUNT = "amount";
    public static final String FIELD_AMOUNT_CONFUSION = "amount";
    public static final String FIELD_COUPONVALUE = "couponValue";
    public static final String FIELD_COUPONVALUE_CONFUSION = "couponValue";
    public static final String FIELD_IMG = "img";
    public static final String FIELD_IMG_CONFUSION = "img";
    public static final String FIELD_PROMOCODE = "promoCode";
    public static final String FIELD_PROMOCODECONSUMERREWARD = "promoCodeConsumerReward";
    public static final String FIELD_PROMOCODECONSUMERREWARD_CONFUSION = "promoCodeConsumerReward";
    public static final String FIELD_PROMOCODEID = "promoCodeId";
    public static final String FIELD_PROMOCODEID_CONFUSION = "promoCodeId";
    public static final String FIELD_PROMOCODEOWNERREWARD = "promoCodeOwnerReward";
    public static final String FIELD_PROMOCODEOWNERREWARD_CONFUSION = "promoCodeOwnerReward";
    public static final String FIELD_PROMOCODE_CONFUSION = "promoCode";
    public static final String FIELD_USERPROMOTEINCOMELIST = "userPromoteIncomeList";
    public static final String FIELD_USERPROMOTEINCOMELIST_CONFUSION = "userPromoteIncomeList";
    /**
     * These four tables stay null until initLookupTables fills them together under the class lock;
     * only the list field gets an entry in genericTypesByName.
     */
    private static HashMap<String, Class<?>[]> genericTypesByName=null;
    private static HashMap<String, Class<?>> fieldTypesByName=null;
    private static HashMap<String, String> confusionNames=null;
    private static HashMap<String, String> rawNames=null;
    /**
     * Backing object for every field. It may be null until convertFrom or _setJSONObject assigns
     * one, or until a setter, _setField, merge or _getAsObject creates an empty one through
     * ensureJsonObject.
     */
    protected JSONObject rawJsonObject;
    /**
     * Set by every instance setter, _setField and merge, and reset to false by convertFrom;
     * _setJSONObject leaves it as it was.
     */
    protected boolean changed;
    /**
     * Told the field name after each instance setter or _setField, and null after merge.
     */
    protected ChangeObserver observer;
    // decoded field values, kept until the backing JSON object is replaced or merged
    private ConcurrentHashMap<String, Object> valueCache=null;

    /**
     * Leaves the instance without a backing object, so getters return 0 or null until a setter or
     * convertFrom supplies one.
     */
    public UserPromoCodeInfo(){
    }

    public UserPromoCodeInfo(JSONObject msg, boolean confusion){
        this(msg, confusion, false);
    }

    /**
     * With copy false the instance keeps the caller's JSONObject by reference, so edits through
     * either side are seen by both. The boolean result of convertFrom is ignored, so a null msg
     * leaves an empty instance.
     */
    public UserPromoCodeInfo(JSONObject msg, boolean confusion, boolean copy){
        this();
        convertFrom(msg, confusion, copy);
    }

    public UserPromoCodeInfo(ConvertibleMessage msg){
        this(msg, false, false);
    }

    public UserPromoCodeInfo(ConvertibleMessage msg, boolean confusion){
        this(msg, confusion, false);
    }

    /**
     * Takes the other message's plain backing object through its _getAsObject(false, copy); the
     * confusion flag is passed on, but the message branch of convertFrom does not use it.
     */
    public UserPromoCodeInfo(ConvertibleMessage msg, boolean confusion, boolean copy){
        this();
        convertFrom(msg, confusion, copy);
    }

    @SuppressWarnings("unchecked")
    public static Class<?>[] _getGenricFieldTypeStatic(String field){
        // For userPromoteIncomeList this yields {UserPromoteIncome.class}; for every other name,
        // known or not, the table has no entry and null comes back.
        if(field==null)
            return null;
        initLookupTables();
        return genericTypesByName.get(field);
    }

    public static int amountFrom(RpcJsonSource msg){
        Integer objRet = null;
        // A null source gives 0, as does a null result from getAmountObj, so 0 here cannot be told
        // apart from an absent value; getAmountObj keeps that distinction.
        objRet = msg==null?null:getAmountObj(msg._getRpcJSONObject());
        return objRet==null?0:objRet.intValue();
    }

    // lazily builds the name and type tables shared by all instances
    private static void initLookupTables(){
        // Because fieldTypesByName is checked inside the lock, the tables are built once, by
        // whichever caller arrives first. Every reader calls this before it touches a table.
        synchronized(UserPromoCodeInfo.class){
            if(fieldTypesByName==null){
                genericTypesByName = new HashMap<String, Class<?>[]>();
                fieldTypesByName = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();

                confusionNames.put(FIELD_AMOUNT, FIELD_AMOUNT_CONFUSION);
                confusionNames.put(FIELD_COUPONVALUE, FIELD_COUPONVALUE_CONFUSION);
                confusionNames.put(FIELD_IMG, FIELD_IMG_CONFUSION);
                confusionNames.put(FIELD_PROMOCODE, FIELD_PROMOCODE_CONFUSION);
                confusionNames.put(FIELD_PROMOCODECONSUMERREWARD, FIELD_PROMOCODECONSUMERREWARD_CONFUSION);
                confusionNames.put(FIELD_PROMOCODEID, FIELD_PROMOCODEID_CONFUSION);
                confusionNames.put(FIELD_PROMOCODEOWNERREWARD, FIELD_PROMOCODEOWNERREWARD_CONFUSION);
                confusionNames.put(FIELD_USERPROMOTEINCOMELIST, FIELD_USERPROMOTEINCOMELIST_CONFUSION);
                rawNames.put(FIELD_AMOUNT, FIELD_AMOUNT);
                rawNames.put(FIELD_COUPONVALUE, FIELD_COUPONVALUE);
                rawNames.put(FIELD_IMG, FIELD_IMG);
                rawNames.put(FIELD_PROMOCODE, FIELD_PROMOCODE);
                rawNames.put(FIELD_PROMOCODECONSUMERREWARD, FIELD_PROMOCODECONSUMERREWARD);
                rawNames.put(FIELD_PROMOCODEID, FIELD_PROMOCODEID);
                rawNames.put(FIELD_PROMOCODEOWNERREWARD, FIELD_PROMOCODEOWNERREWARD);
                rawNames.put(FIELD_USERPROMOTEINCOMELIST, FIELD_USERPROMOTEINCOMELIST);

                // Scalars are recorded as int.class or String.class, and the list as raw
                // List.class, with its element type kept separately in genericTypesByName.
                fieldTypesByName.put(FIELD_AMOUNT, int.class);
                fieldTypesByName.put(FIELD_COUPONVALUE, int.class);
                fieldTypesByName.put(FIELD_IMG, String.class);
                fieldTypesByName.put(FIELD_PROMOCODE, String.class);
                fieldTypesByName.put(FIELD_PROMOCODECONSUMERREWARD, int.class);
                fieldTypesByName.put(FIELD_PROMOCODEID, String.class);
                fieldTypesByName.put(FIELD_PROMOCODEOWNERREWARD, int.class);
                fieldTypesByName.put(FIELD_USERPROMOTEINCOMELIST, List.class);

                genericTypesByName.put(FIELD_USERPROMOTEINCOMELIST, new Class[]{UserPromoteIncome.class});
            }
        }
    }

    public static int couponValueFrom(RpcJsonSource msg){
        Integer objRet = null;
        objRet = msg==null?null:getCouponValueObj(msg._getRpcJSONObject());
        return objRet==null?0:objRet.intValue();
    }

    public static UserPromoCodeInfo createFrom(JSONObject msg, boolean confusion){
        return createFrom(msg, confusion, false);
    }

    public static UserPromoCodeInfo createFrom(JSONObject msg, boolean confusion, boolean copy){
        return createFrom((Object)msg, confusion, copy);
    }

    public static UserPromoCodeInfo createFrom(ConvertibleMessage msg){
        return createFrom(msg, false, false);
    }

    public static UserPromoCodeInfo createFrom(ConvertibleMessage msg, boolean confusion){
        return createFrom(msg, confusion, false);
    }

    public static UserPromoCodeInfo createFrom(ConvertibleMessage msg, boolean confusion, boolean copy){
        return createFrom((Object)msg, confusion, copy);
    }

    /**
     * Returns null rather than an empty instance when convertFrom rejects the input: a null
     * argument, a type other than JSONObject, ConvertibleMessage or String, or a string not
     * starting with '{'.
     */
    public static UserPromoCodeInfo createFrom(Object obj, boolean confusion, boolean copy){
        UserPromoCodeInfo ret = new UserPromoCodeInfo();
        if(!ret.convertFrom(obj, confusion, copy))
            ret=null;
        return ret;
    }

    public static UserPromoCodeInfo createFrom(String obj){
        return createFrom(obj, false, false);
    }

    public static UserPromoCodeInfo createFrom(String obj, boolean confusion){
        return createFrom(obj, confusion, false);
    }

    public static UserPromoCodeInfo createFrom(String obj, boolean confusion, boolean copy){
        return createFrom((Object)obj, confusion, copy);
    }

    /**
     * Substitutes 0 whenever getAmountObj yields null; the other int readers follow the same
     * pattern.
     */
    public static int getAmount(JSONObject rawJson){
        Integer objRet = null;
        objRet = getAmountObj(rawJson);
        return objRet==null?0:objRet.intValue();
    }

    public static Integer getAmountObj(JSONObject rawJson){
        Integer ret=null;
        try{
            // A null rawJson passes null to the converter. Any exception from the conversion is
            // printed and swallowed, leaving null as the result.
            ret = (Integer)JsonConverter.jsonObjectToObject(rawJson==null?null:rawJson.get(FIELD_AMOUNT), Integer.class, (Class[])null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    public static int getCouponValue(JSONObject rawJson){
        Integer objRet = null;
        objRet = getCouponValueObj(rawJson);
        return objRet==null?0:objRet.intValue();
    }

    public static Integer getCouponValueObj(JSONObject rawJson){
        Integer ret=null;
        try{
            ret = (Integer)JsonConverter.jsonObjectToObject(rawJson==null?null:rawJson.get(FIELD_COUPONVALUE), Integer.class, (Class[])null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * A null result passes through unchanged, unlike the int readers, which substitute 0.
     */
    public static String getImg(JSONObject rawJson){
        String objRet = null;
        objRet = getImgObj(rawJson);
        return objRet==null?null:objRet;
    }

    public static String getImgObj(JSONObject rawJson){
        String ret=null;
        try{
            ret = (String)JsonConverter.jsonObjectToObject(rawJson==null?null:rawJson.get(FIELD_IMG), String.class, (Class[])null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    public static String getPromoCode(JSONObject rawJson){
        String objRet = null;
        objRet = getPromoCodeObj(rawJson);
        return objRet==null?null:objRet;
    }

    public static int getPromoCodeConsumerReward(JSONObject rawJson){
        Integer objRet = null;
        objRet = getPromoCodeConsumerRewardObj(rawJson);
        return objRet==null?0:objRet.intValue();
    }

    public static Integer getPromoCodeConsumerRewardObj(JSONObject rawJson){
        Integer ret=null;
        try{
            ret = (Integer)JsonConverter.jsonObjectToObject(rawJson==null?null:rawJson.get(FIELD_PROMOCODECONSUMERREWARD), Integer.class, (Class[])null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    public static String getPromoCodeId(JSONObject rawJson){
        String objRet = null;
        objRet = getPromoCodeIdObj(rawJson);
        return objRet==null?null:objRet;
    }

    public static String getPromoCodeIdObj(JSONObject rawJson){
        String ret=null;
        try{
            ret = (String)JsonConverter.jsonObjectToObject(rawJson==null?null:rawJson.get(FIELD_PROMOCODEID), String.class, (Class[])null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    public static String getPromoCodeObj(JSONObject rawJson){
        String ret=null;
        try{
            ret = (String)JsonConverter.jsonObjectToObject(rawJson==null?null:rawJson.get(FIELD_PROMOCODE), String.class, (Class[])null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    public static int getPromoCodeOwnerReward(JSONObject rawJson){
        Integer objRet = null;
        objRet = getPromoCodeOwnerRewardObj(rawJson);
        return objRet==null?0:objRet.intValue();
    }

    public static Integer getPromoCodeOwnerRewardObj(JSONObject rawJson){
        Integer ret=null;
        try{
            ret = (Integer)JsonConverter.jsonObjectToObject(rawJson==null?null:rawJson.get(FIELD_PROMOCODEOWNERREWARD), Integer.class, (Class[])null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    public static List<UserPromoteIncome> getUserPromoteIncomeList(JSONObject rawJson){
        List<UserPromoteIncome> objRet = null;
        objRet = getUserPromoteIncomeListObj(rawJson);
        return objRet==null?null:objRet;
    }

    @SuppressWarnings("unchecked")
    public static List<UserPromoteIncome> getUserPromoteIncomeListObj(JSONObject rawJson){
        List<UserPromoteIncome> ret=null;
        try{
            // The element types from the generic table are passed so the converter can build a
            // list of UserPromoteIncome; the unchecked cast relies on that.
            ret = (List<UserPromoteIncome>)JsonConverter.jsonObjectToObject(rawJson==null?null:rawJson.get(FIELD_USERPROMOTEINCOMELIST), List.class, _getGenricFieldTypeStatic(FIELD_USERPROMOTEINCOMELIST), 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Like the other ...From readers, a null source gives the field's fallback, null here, without
     * touching any JSON.
     */
    public static String imgFrom(RpcJsonSource msg){
        String objRet = null;
        objRet = msg==null?null:getImgObj(msg._getRpcJSONObject());
        return objRet==null?null:objRet;
    }

    public static int promoCodeConsumerRewardFrom(RpcJsonSource msg){
        Integer objRet = null;
        objRet = msg==null?null:getPromoCodeConsumerRewardObj(msg._getRpcJSONObject());
        return objRet==null?0:objRet.intValue();
    }

    public static String promoCodeFrom(RpcJsonSource msg){
        String objRet = null;
        objRet = msg==null?null:getPromoCodeObj(msg._getRpcJSONObject());
        return objRet==null?null:objRet;
    }

    public static String promoCodeIdFrom(RpcJsonSource msg){
        String objRet = null;
        objRet = msg==null?null:getPromoCodeIdObj(msg._getRpcJSONObject());
        return objRet==null?null:objRet;
    }

    public static int promoCodeOwnerRewardFrom(RpcJsonSource msg){
        Integer objRet = null;
        objRet = msg==null?null:getPromoCodeOwnerRewardObj(msg._getRpcJSONObject());
        return objRet==null?0:objRet.intValue();
    }

    /**
     * Stores the boxed int. A null rawJson makes this a silent no-op.
     */
    public static void setAmount(int amount,JSONObject rawJson){
        try{
            if(rawJson!=null)
                rawJson.put(FIELD_AMOUNT, Integer.valueOf(amount));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void setCouponValue(int couponValue,JSONObject rawJson){
        try{
            if(rawJson!=null)
                rawJson.put(FIELD_COUPONVALUE, Integer.valueOf(couponValue));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null img removes the key instead of storing a JSON null, so later reads see it as absent.
     */
    public static void setImg(String img,JSONObject rawJson){
        try{
            if(rawJson!=null){
                if(img==null)
                    rawJson.remove(FIELD_IMG);
                else
                    rawJson.put(FIELD_IMG, img);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void setPromoCode(String promoCode,JSONObject rawJson){
        try{
            if(rawJson!=null){
                if(promoCode==null)
                    rawJson.remove(FIELD_PROMOCODE);
                else
                    rawJson.put(FIELD_PROMOCODE, promoCode);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void setPromoCodeConsumerReward(int promoCodeConsumerReward,JSONObject rawJson){
        try{
            if(rawJson!=null)
                rawJson.put(FIELD_PROMOCODECONSUMERREWARD, Integer.valueOf(promoCodeConsumerReward));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void setPromoCodeId(String promoCodeId,JSONObject rawJson){
        try{
            if(rawJson!=null){
                if(promoCodeId==null)
                    rawJson.remove(FIELD_PROMOCODEID);
                else
                    rawJson.put(FIELD_PROMOCODEID, promoCodeId);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void setPromoCodeOwnerReward(int promoCodeOwnerReward,JSONObject rawJson){
        try{
            if(rawJson!=null)
                rawJson.put(FIELD_PROMOCODEOWNERREWARD, Integer.valueOf(promoCodeOwnerReward));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null list removes the key. Otherwise a new JSONArray is filled in list order with each
     * element's plain JSON form, and null elements stay null entries.
     */
    public static void setUserPromoteIncomeList(List<UserPromoteIncome> userPromoteIncomeList,JSONObject rawJson){
        try{
            if(rawJson!=null){
                if(userPromoteIncomeList==null)
                    rawJson.remove(FIELD_USERPROMOTEINCOMELIST);
                else{
                    JSONArray array = (userPromoteIncomeList==null?null:new JSONArray());
                    if(userPromoteIncomeList!=null){
                        for(UserPromoteIncome element:userPromoteIncomeList){
                            // Elements are stored as their backing JSON form rather than as Java
                            // objects, so serialization and later decoding see plain JSON.
                            array.add(element==null?null:element._getAsObject(false));
                        }
                    }
                    rawJson.put(FIELD_USERPROMOTEINCOMELIST, array);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static List<UserPromoteIncome> userPromoteIncomeListFrom(RpcJsonSource msg){
        List<UserPromoteIncome> objRet = null;
        objRet = msg==null?null:getUserPromoteIncomeListObj(msg._getRpcJSONObject());
        return objRet==null?null:objRet;
    }

    /**
     * Returns the key set of the shared static table, which lists the eight plain field names; it
     * is a view of the class-wide map, not a per-instance set.
     */
    @Override
    public Set<String> _getAllFields(){
        initLookupTables();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject(){
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean copy){
        return (JSONObject)_getAsObject(false, copy);
    }

    /**
     * Decodes the field named by _getDefalutField; since that method returns null in this class,
     * this returns null unless a subclass names a default field. _getAsString works the same way.
     */
    @Override
    public Number _getAsNumber(){
        String field = _getDefalutField();
        if(field==null)
            return null;
        Number ret = null;
        try{
            ret = (Number)JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public Object _getAsObject(){
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusion){
        return _getAsObject(confusion, false);
    }

    /**
     * With no backing object, one is created first, so even a read leaves the instance holding an
     * empty JSONObject that later setters write into. The confusion form comes from
     * toConfusionObject, which returns the same object or a clone, so confusion and plain output
     * carry the same keys.
     */
    @Override
    public Object _getAsObject(boolean confusion, boolean copy){
        if(rawJsonObject==null){
            ensureJsonObject();
            return copy?rawJsonObject.clone():rawJsonObject;
        }else if(!confusion)
            return copy?rawJsonObject.clone():rawJsonObject;
        return toConfusionObject(rawJsonObject, copy);
    }

    @Override
    public String _getAsString(){
        String field = _getDefalutField();
        if(field==null)
            return null;
        String ret = null;
        try{
            ret = (String)JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Each confusion name equals its plain name, so this returns the name itself for the eight
     * fields and null for any other; _getRawName behaves the same.
     */
    public String _getConfusionName(String propName){
        initLookupTables();
        String ret = confusionNames.get(propName);
        return ret==null?null:ret;
    }

    @Override
    public String _getDefalutField(){
        return null;
    }

    @Override
    public Object _getField(String propName){
        // Reads the raw JSON value without decoding or caching. It gives null both for a missing
        // key and when there is no backing object.
        return rawJsonObject==null?null:rawJsonObject.get(propName);
    }

    @Override
    public Class<?> _getFieldType(String propName){
        if(propName==null)
            return null;
        initLookupTables();
        return fieldTypesByName.get(propName);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<?>[] _getGenricFieldType(String field){
        return _getGenricFieldTypeStatic(field);
    }

    /**
     * Returns the backing object itself, so edits made through it skip the value cache and the
     * changed flag, and getters may keep returning values cached earlier.
     */
    public JSONObject _getRawJSONObject(){
        return rawJsonObject;
    }

    public String _getRawName(String propName){
        initLookupTables();
        String ret = rawNames.get(propName);
        return ret==null?null:ret;
    }

    @Override
    public JSONObject _getRpcJSONObject(){
        // Same object as _getRawJSONObject; the static ...From readers read another message's
        // fields through this.
        return rawJsonObject;
    }

    @Override
    public boolean _setField(String fieldName, Object value){
        // Unlike the typed setters, this accepts any key, including ones outside the eight fields.
        // It clears that key's cache entry first, so the next typed getter decodes the newly
        // stored value.
        changed=true;
        ensureJsonObject();
        putCachedValue(fieldName, null);
        try{
            // A null value is stored as null. Only JSONException is caught. In
            // that case false is returned with changed already set and no observer call.
            rawJsonObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        }catch(JSONException e){
            e.printStackTrace();
            return false;
        }
        if(observer!=null)
            observer.onChanged(fieldName);
        return true;
    }

    /**
     * Replaces the backing object by reference without copying, clears the value cache and leaves
     * the changed flag alone.
     */
    public UserPromoCodeInfo _setJSONObject(JSONObject obj){
        // Clearing comes first because cached values were decoded from the old object and getters
        // would otherwise keep returning them.
        clearCache();
        rawJsonObject = obj;
        return this;
    }

    /**
     * Only one observer is kept: a new one replaces the old, and null stops notifications.
     */
    public void _setObjectObserver(ChangeObserver observer){
        this.observer = observer;
    }

    protected Object getCachedValue(String fieldName){
        return valueCache==null?null:valueCache.get(fieldName);
    }

    protected void ensureJsonObject(){
        if(rawJsonObject==null)
            rawJsonObject=new JSONObject();
    }

    // a null value removes the cache entry; the map is only created for a non-null value
    protected void putCachedValue(String fieldName, Object value){
        if(valueCache==null){
            if(value==null)
                return;
            valueCache = new ConcurrentHashMap<String, Object>();
        }
        if(value!=null)
            valueCache.put(fieldName, value);
        else
            valueCache.remove(fieldName);
    }

    protected void clearCache(){
        if(valueCache!=null)
            valueCache.clear();
    }

    @Override
    public Object clone(){
        // The copy starts from a clone of the backing object, with changed false, an empty cache
        // and no observer. With no backing object, convertFrom rejects null and the result is an
        // empty instance.
        return new UserPromoCodeInfo(rawJsonObject, false, true);
    }

    public UserPromoCodeInfo cloneThis(){
        return (UserPromoCodeInfo)clone();
    }

    public JSONObject confusionToRawObject(JSONObject confusionObj, boolean copy){
        // No keys are renamed because confusion names equal plain names: the input is returned as
        // is or, with copy, cloned, and null stays null.
        return confusionObj==null?confusionObj:(copy?confusionObj.clone():confusionObj);
    }

    @Override
    public boolean convertFrom(Object msg){
        return convertFrom(msg, false, false);
    }

    @Override
    public boolean convertFrom(Object msg, boolean confusion){
        return convertFrom(msg, confusion, false);
    }

    // accepts a JSONObject, another message or a JSON object string
    @Override
    public boolean convertFrom(Object msg, boolean confusion, boolean copy){
        // changed is reset before the type checks, so an unsupported type still clears it while
        // returning false.
        if(msg==null)
            return false;
        changed=false;
        // The JSONObject and string branches honour both confusion and copy; the message branch
        // uses only copy.
        if(msg instanceof JSONObject){
            clearCache();
            JSONObject obj = (JSONObject)msg;
            if(confusion)
                rawJsonObject = confusionToRawObject(obj, copy);
            else
                rawJsonObject = copy?obj.clone():obj;
        }else if(msg instanceof ConvertibleMessage){
            clearCache();
            rawJsonObject = (JSONObject)((ConvertibleMessage)msg)._getAsObject(false, copy);
        }else if(msg instanceof String&&((String)msg).startsWith("{")){
            clearCache();
            JSONObject obj = JSONObject.parseObject((String)msg);
            if(confusion)
                rawJsonObject = confusionToRawObject(obj, copy);
            else
                rawJsonObject = copy?obj.clone():obj;
        }else
            return false;
        return true;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage msg){
        // With a null argument the instance converts from its own confusion form. As names are
        // identical, that reassigns the same backing object, so the net effect is a cleared cache
        // and changed reset to false.
        if(msg==null)
            msg=this;
        return convertFrom(msg._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage msg){
        return convertTo(msg, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage msg, boolean copy){
        // Hands over this instance's backing object by reference unless copy is set; a null
        // backing object is passed as null, which convertFrom in this class rejects.
        return msg==null?false:msg.convertFrom(rawJsonObject, false, copy);
    }

    public int getAmount(){
        // With no backing object, 0 is returned and nothing is created. A decoded Integer is
        // cached, so {"amount":5} is decoded once and later calls return 5 from the cache; a null
        // result is not cached and is decoded again on each call.
        if(rawJsonObject==null)
            return 0;
        Object value = getCachedValue(FIELD_AMOUNT);
        if(value!=null)
            return (int)(Integer)value;
        value = getAmountObj(rawJsonObject);
        putCachedValue(FIELD_AMOUNT, value);
        return value==null?0:((Integer)value).intValue();
    }

    public int getCouponValue(){
        if(rawJsonObject==null)
            return 0;
        Object value = getCachedValue(FIELD_COUPONVALUE);
        if(value!=null)
            return (int)(Integer)value;
        value = getCouponValueObj(rawJsonObject);
        putCachedValue(FIELD_COUPONVALUE, value);
        return value==null?0:((Integer)value).intValue();
    }

    public String getImg(){
        if(rawJsonObject==null)
            return null;
        // Only non-null strings are cached, because putCachedValue drops null, so an absent img is
        // looked up in the JSON on every call.
        String value = (String)getCachedValue(FIELD_IMG);
        if(value!=null)
            return value;
        value = getImgObj(rawJsonObject);
        putCachedValue(FIELD_IMG, value);
        return value==null?null:value;
    }

    public String getPromoCode(){
        if(rawJsonObject==null)
            return null;
        String value = (String)getCachedValue(FIELD_PROMOCODE);
        if(value!=null)
            return value;
        value = getPromoCodeObj(rawJsonObject);
        putCachedValue(FIELD_PROMOCODE, value);
        return value==null?null:value;
    }

    public int getPromoCodeConsumerReward(){
        if(rawJsonObject==null)
            return 0;
        Object value = getCachedValue(FIELD_PROMOCODECONSUMERREWARD);
        if(value!=null)
            return (int)(Integer)value;
        value = getPromoCodeConsumerRewardObj(rawJsonObject);
        putCachedValue(FIELD_PROMOCODECONSUMERREWARD, value);
        return value==null?0:((Integer)value).intValue();
    }

    public String getPromoCodeId(){
        if(rawJsonObject==null)
            return null;
        String value = (String)getCachedValue(FIELD_PROMOCODEID);
        if(value!=null)
            return value;
        value = getPromoCodeIdObj(rawJsonObject);
        putCachedValue(FIELD_PROMOCODEID, value);
        return value==null?null:value;
    }

    public int getPromoCodeOwnerReward(){
        if(rawJsonObject==null)
            return 0;
        Object value = getCachedValue(FIELD_PROMOCODEOWNERREWARD);
        if(value!=null)
            return (int)(Integer)value;
        value = getPromoCodeOwnerRewardObj(rawJsonObject);
        putCachedValue(FIELD_PROMOCODEOWNERREWARD, value);
        return value==null?0:((Integer)value).intValue();
    }

    @SuppressWarnings("unchecked")
    public List<UserPromoteIncome> getUserPromoteIncomeList(){
        if(rawJsonObject==null)
            return null;
        // The cached list is either the one decoded earlier or the one last passed to the setter,
        // and the same instance is returned on each call.
        List<UserPromoteIncome> value = (List<UserPromoteIncome>)getCachedValue(FIELD_USERPROMOTEINCOMELIST);
        if(value!=null)
            return value;
        value = getUserPromoteIncomeListObj(rawJsonObject);
        putCachedValue(FIELD_USERPROMOTEINCOMELIST, value);
        return value==null?null:value;
    }

    public boolean hasChanged(){
        return changed;
    }

    /**
     * Copies each top-level key of obj into the backing object, replacing existing values and
     * keeping keys obj lacks; values are put by reference. For example, merging {"amount":3} into
     * {"amount":1,"img":"a"} gives {"amount":3,"img":"a"}.
     */
    public boolean merge(JSONObject obj, boolean confusion){
        if(obj==null)
            return false;
        // changed is set even for an empty obj, and the cache is cleared so every getter decodes
        // again from the merged JSON.
        changed = true;
        try{
            clearCache();
            if(confusion)
                obj = confusionToRawObject(obj, false);
            ensureJsonObject();
            for(String key:obj.keySet()){
                rawJsonObject.put(key, obj.get(key));
            }
            // A null field name tells the observer that any field may have changed.
            if(observer!=null)
                observer.onChanged(null);
            return true;
        }catch(JSONException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean merge(ConvertibleMessage msg){
        if(msg==null)
            return false;
        // Merges the other message's plain form as returned, without asking it for a copy.
        return merge((JSONObject)msg._getAsObject(false), false);
    }

    public void setAmount(int value){
        // The cache receives the boxed value before the JSON write, so the next getAmount returns
        // it without decoding. The observer gets the literal field name, which equals
        // FIELD_AMOUNT, and the other setters follow the same order.
        changed=true;
        ensureJsonObject();
        putCachedValue(FIELD_AMOUNT, Integer.valueOf(value));
        setAmount(value, rawJsonObject);
        if(observer!=null)
            observer.onChanged("amount");
    }

    public void setCouponValue(int value){
        changed=true;
        ensureJsonObject();
        putCachedValue(FIELD_COUPONVALUE, Integer.valueOf(value));
        setCouponValue(value, rawJsonObject);
        if(observer!=null)
            observer.onChanged("couponValue");
    }

    public void setImg(String value){
        // A null value drops both the cache entry and the JSON key, so getImg then returns null.
        changed=true;
        ensureJsonObject();
        putCachedValue(FIELD_IMG, value);
        setImg(value, rawJsonObject);
        if(observer!=null)
            observer.onChanged("img");
    }

    public void setPromoCode(String value){
        changed=true;
        ensureJsonObject();
        putCachedValue(FIELD_PROMOCODE, value);
        setPromoCode(value, rawJsonObject);
        if(observer!=null)
            observer.onChanged("promoCode");
    }

    public void setPromoCodeConsumerReward(int value){
        changed=true;
        ensureJsonObject();
        putCachedValue(FIELD_PROMOCODECONSUMERREWARD, Integer.valueOf(value));
        setPromoCodeConsumerReward(value, rawJsonObject);
        if(observer!=null)
            observer.onChanged("promoCodeConsumerReward");
    }

    public void setPromoCodeId(String value){
        changed=true;
        ensureJsonObject();
        putCachedValue(FIELD_PROMOCODEID, value);
        setPromoCodeId(value, rawJsonObject);
        if(observer!=null)
            observer.onChanged("promoCodeId");
    }

    public void setPromoCodeOwnerReward(int value){
        changed=true;
        ensureJsonObject();
        putCachedValue(FIELD_PROMOCODEOWNERREWARD, Integer.valueOf(value));
        setPromoCodeOwnerReward(value, rawJsonObject);
        if(observer!=null)
            observer.onChanged("promoCodeOwnerReward");
    }

    public void setUserPromoteIncomeList(List<UserPromoteIncome> value){
        // The caller's list itself is cached, so getUserPromoteIncomeList returns that same
        // instance until the cache is cleared, while the JSON holds an array built from its
        // elements at this call.
        changed=true;
        ensureJsonObject();
        putCachedValue(FIELD_USERPROMOTEINCOMELIST, value);
        setUserPromoteIncomeList(value, rawJsonObject);
        if(observer!=null)
            observer.onChanged("userPromoteIncomeList");
    }

    public JSONObject toConfusionObject(JSONObject rawObj, boolean copy){
        // Mirrors confusionToRawObject: no renaming, only the same object or a clone, and null
        // stays null.
        return rawObj==null?rawObj:(copy?rawObj.clone():rawObj);
    }

    public String toJSONString(){
        return toString();
    }

    @Override
    public String toString(){
        // With no backing object this prints "{}" without creating one.
        // DisableCircularReferenceDetect makes fastjson write repeated references out in full
        // rather than as $ref markers.
        return rawJsonObject==null?"{}":JSON.toJSONString(rawJsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }

}
