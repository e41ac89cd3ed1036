/*
 * Wraps a fastjson JSONObject as a typed record of ten fields (uid, phone, shop id and name, name,
 * city name and code, gender, enable flag, id) and reads and writes each one under its key. Static
 * getX/getXObj helpers convert one key of any JSONObject through JsonConverter, and static setX
 * helpers write or remove that key. The instance getters and setters wrap those same helpers
 * around the object's own backing JSONObject and add a per-instance value cache, a changed flag
 * and an optional ChangeObserver callback. Instances are filled by convertFrom, which the
 * constructors and createFrom factories call, from a JSONObject, another ConvertibleMessage or a
 * JSON string. They can then be merged, cloned, copied into other messages or printed as JSON,
 * while the static field-name and type tables are built lazily, once per class, under a lock.
 */
package com.prilerio.xmlife.dto.photographer;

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
 * Every accessor treats jsonObject as the single source of truth and the cache only mirrors
 * converted values, so any path that replaces or bulk-edits jsonObject must clear the cache, as
 * convertFrom, merge and _setJSONObject do.
 */
public class Photographer implements ConvertibleMessage , RpcJsonSource  , Serializable  , Cloneable  {


/**
 * uid
 */
public static final String FIELD_UID_CONFUSION = "uid";
/**
 * Each _CONFUSION constant holds the same key text as its plain counterpart, so the name maps
 * built in initMaps pair every key with itself and switching between the two name forms leaves
 * keys unchanged.
 */
public static final String FIELD_UID = "uid";

/**
 * 手机号码
 */
public static final String FIELD_PHONE_CONFUSION = "phone";
public static final String FIELD_PHONE = "phone";

/**
 * 商铺id
 */
public static final String FIELD_SHOPID_CONFUSION = "shopId";
public static final String FIELD_SHOPID = "shopId";

/**
 * 名称
 */
public static final String FIELD_NAME_CONFUSION = "name";
public static final String FIELD_NAME = "name";

/**
 * 商家名称
 */
public static final String FIELD_SHOPNAME_CONFUSION = "shopName";
public static final String FIELD_SHOPNAME = "shopName";

/**
 * 所在城市
 */
public static final String FIELD_CITYNAME_CONFUSION = "cityName";
public static final String FIELD_CITYNAME = "cityName";

/**
 * 所在城市编码
 */
public static final String FIELD_CITYCODE_CONFUSION = "cityCode";
public static final String FIELD_CITYCODE = "cityCode";

/**
 * 性别
 */
public static final String FIELD_GENDER_CONFUSION = "gender";
public static final String FIELD_GENDER = "gender";

/**
 * 是否可用
 */
public static final String FIELD_ENABLE_CONFUSION = "enable";
public static final String FIELD_ENABLE = "enable";

public static final String FIELD_ID_CONFUSION = "id";
public static final String FIELD_ID = "id";


    /**
     * initMaps only creates this map and puts no entries in it, so lookups in it return null for
     * every field name.
     */
    private static HashMap<String , Class<?>[]> genericFieldTypes = null;
    /**
     * Doubles as the initialised flag for all four tables: once it is non-null, initMaps builds
     * nothing.
     */
    private static HashMap<String , Class<?>> fieldTypes = null;
    /**
     * Maps each plain key to its _CONFUSION key and is read by _getConfusionName; its key set is
     * also what _getAllFields returns.
     */
    private static HashMap<String,String> confusionNames = null;
    /**
     * Maps each plain key to itself and is read by _getRawName, where an unknown name yields null.
     */
    private static HashMap<String,String> rawNames = null;

    /**
     * Returns null for a null name without touching the tables, and null for every other name as
     * well, since initMaps adds nothing to genericFieldTypes.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {

        Class<?>[] theReturn = null;
        if(fieldName == null){
            return null;
        }

        initMaps();

        theReturn = genericFieldTypes.get(fieldName);


        return theReturn;
    }


        /**
         * Builds all four static tables on first use; every reader calls it first, and the class
         * lock makes concurrent first calls build them once instead of racing on half-filled maps.
         */
        private static void initMaps(){
            synchronized(Photographer.class){
                // All four maps are assigned and filled inside this same locked block, so a
                // non-null fieldTypes means the others are complete for any caller that also took
                // the lock.
                if(fieldTypes != null){
                    return;
                }
                    genericFieldTypes = new HashMap<String , Class<?>[]>();
                fieldTypes = new HashMap<String , Class<?>>();
                confusionNames = new HashMap<String,String>();
                rawNames = new HashMap<String,String>();

                    confusionNames.put(FIELD_CITYCODE,FIELD_CITYCODE_CONFUSION);
                confusionNames.put(FIELD_CITYNAME,FIELD_CITYNAME_CONFUSION);
                confusionNames.put(FIELD_ENABLE,FIELD_ENABLE_CONFUSION);
                confusionNames.put(FIELD_GENDER,FIELD_GENDER_CONFUSION);
                confusionNames.put(FIELD_ID,FIELD_ID_CONFUSION);
                confusionNames.put(FIELD_NAME,FIELD_NAME_CONFUSION);
                confusionNames.put(FIELD_PHONE,FIELD_PHONE_CONFUSION);
                confusionNames.put(FIELD_SHOPID,FIELD_SHOPID_CONFUSION);
                confusionNames.put(FIELD_SHOPNAME,FIELD_SHOPNAME_CONFUSION);
                confusionNames.put(FIELD_UID,FIELD_UID_CONFUSION);
                    rawNames.put(FIELD_CITYCODE,FIELD_CITYCODE);
                rawNames.put(FIELD_CITYNAME,FIELD_CITYNAME);
                rawNames.put(FIELD_ENABLE,FIELD_ENABLE);
                rawNames.put(FIELD_GENDER,FIELD_GENDER);
                rawNames.put(FIELD_ID,FIELD_ID);
                rawNames.put(FIELD_NAME,FIELD_NAME);
                rawNames.put(FIELD_PHONE,FIELD_PHONE);
                rawNames.put(FIELD_SHOPID,FIELD_SHOPID);
                rawNames.put(FIELD_SHOPNAME,FIELD_SHOPNAME);
                rawNames.put(FIELD_UID,FIELD_UID);
                    // These classes match the getter return types: int for cityCode and gender,
                    // boolean for enable, long for uid and String for the rest.
                    fieldTypes.put(FIELD_CITYCODE,int.class);
                fieldTypes.put(FIELD_CITYNAME,String.class);
                fieldTypes.put(FIELD_ENABLE,boolean.class);
                fieldTypes.put(FIELD_GENDER,int.class);
                fieldTypes.put(FIELD_ID,String.class);
                fieldTypes.put(FIELD_NAME,String.class);
                fieldTypes.put(FIELD_PHONE,String.class);
                fieldTypes.put(FIELD_SHOPID,String.class);
                fieldTypes.put(FIELD_SHOPNAME,String.class);
                fieldTypes.put(FIELD_UID,long.class);
                }
        }

    /**
     * Reads cityCode straight from the source's RPC JSONObject with no cache; a null source, a
     * missing key or a failed conversion all give 0. The other xxxFrom helpers follow the same
     * pattern with their own defaults.
     */
    public static int cityCodeFrom(RpcJsonSource obj) {
        Integer theReturn = null;
        theReturn = obj == null?null:getCityCodeObj(obj._getRpcJSONObject());
        return theReturn == null?0:theReturn;
    }

    public static String cityNameFrom(RpcJsonSource obj) {
        String theReturn = null;
        theReturn = obj == null?null:getCityNameObj(obj._getRpcJSONObject());
        return theReturn == null? null :theReturn;
    }

    /**
     * Shares the given JSONObject instead of cloning it; use the three-argument form with clone
     * set to true to detach the result from the caller's object.
     */
    public static Photographer createFrom(JSONObject json, boolean confusionFields) {
        return createFrom((Object)json, confusionFields, false);
    }

    public static Photographer createFrom(JSONObject json, boolean confusionFields, boolean clone) {
        return createFrom((Object)json, confusionFields, clone);
    }

    public static Photographer createFrom(ConvertibleMessage msg) {
        return createFrom((Object)msg, false, false);
    }

    public static Photographer createFrom(ConvertibleMessage msg, boolean confusionFields) {
        return createFrom((Object)msg, confusionFields, false);
    }

    public static Photographer createFrom(ConvertibleMessage msg, boolean confusionFields, boolean clone) {
        return createFrom((Object)msg, confusionFields, clone);
    }

    /**
     * All factory overloads end here. The result is null rather than an empty instance whenever
     * convertFrom rejects the source, for example a null source, an unsupported type or a string
     * such as "[1]" that does not start with '{'.
     */
    public static Photographer createFrom(Object src, boolean confusionFields, boolean clone) {
        Photographer theReturn = null;
        theReturn = new Photographer();
        theReturn =  theReturn.convertFrom(src, confusionFields, clone) ? theReturn:null;

        return theReturn;
    }

    public static Photographer createFrom(String json) {
        return createFrom((Object)json, false, false);
    }

    public static Photographer createFrom(String json, boolean confusionFields) {
        return createFrom((Object)json, confusionFields, false);
    }

    public static Photographer createFrom(String json, boolean confusionFields, boolean clone) {
        return createFrom((Object)json, confusionFields, clone);
    }

    /**
     * Defaults to false when the source, the key or its conversion is missing, so a missing enable
     * flag reads the same as an explicit false.
     */
    public static boolean enableFrom(RpcJsonSource obj) {
        Boolean theReturn = null;
        theReturn = obj == null?null:getEnableObj(obj._getRpcJSONObject());
        return theReturn == null?false:theReturn;
    }

    public static int genderFrom(RpcJsonSource obj) {
        Integer theReturn = null;
        theReturn = obj == null?null:getGenderObj(obj._getRpcJSONObject());
        return theReturn == null?0:theReturn;
    }

    /**
     * Primitive form of getCityCodeObj: a null, absent or unconvertible value becomes 0, so
     * callers that must tell 0 apart from a missing value should use getCityCodeObj instead.
     */
    public static int getCityCode(JSONObject jsonObj) {
        Integer theReturn = null;
        theReturn = getCityCodeObj(jsonObj);
        return theReturn == null?0:theReturn;
    }

    /**
     * Passes null to JsonConverter when the JSONObject itself is null. Any exception from the
     * conversion is printed and swallowed, leaving null, and each getXObj below follows the same
     * pattern with its own key and target class.
     */
    public  static Integer getCityCodeObj(JSONObject jsonObj){
        Integer theReturn = null;
        try{
            theReturn = (Integer)JsonConverter.jsonObjectToObject(jsonObj == null?null:jsonObj.get(FIELD_CITYCODE), Integer.class, null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
            return theReturn;
    }
    /**
     * The null check adds nothing for a String, so this returns exactly what getCityNameObj
     * returns; the other String getters work the same way.
     */
    public static String getCityName(JSONObject jsonObj) {
        String theReturn = null;
        theReturn = getCityNameObj(jsonObj);
        return theReturn == null? null :theReturn;
    }

    public  static String getCityNameObj(JSONObject jsonObj){
        String theReturn = null;
        try{
            theReturn = (String)JsonConverter.jsonObjectToObject(jsonObj == null?null:jsonObj.get(FIELD_CITYNAME), String.class, null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
            return theReturn;
    }
    public static boolean getEnable(JSONObject jsonObj) {
        Boolean theReturn = null;
        theReturn = getEnableObj(jsonObj);
        return theReturn == null?false:theReturn;
    }

    public  static Boolean getEnableObj(JSONObject jsonObj){
        Boolean theReturn = null;
        try{
            theReturn = (Boolean)JsonConverter.jsonObjectToObject(jsonObj == null?null:jsonObj.get(FIELD_ENABLE), Boolean.class, null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
            return theReturn;
    }
    public static int getGender(JSONObject jsonObj) {
        Integer theReturn = null;
        theReturn = getGenderObj(jsonObj);
        return theReturn == null?0:theReturn;
    }

    public  static Integer getGenderObj(JSONObject jsonObj){
        Integer theReturn = null;
        try{
            theReturn = (Integer)JsonConverter.jsonObjectToObject(jsonObj == null?null:jsonObj.get(FIELD_GENDER), Integer.class, null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
            return theReturn;
    }
    public static String getId(JSONObject jsonObj) {
        String theReturn = null;
        theReturn = getIdObj(jsonObj);
        return theReturn == null? null :theReturn;
    }

    public  static String getIdObj(JSONObject jsonObj){
        String theReturn = null;
        try{
            theReturn = (String)JsonConverter.jsonObjectToObject(jsonObj == null?null:jsonObj.get(FIELD_ID), String.class, null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
            return theReturn;
    }
    public static String getName(JSONObject jsonObj) {
        String theReturn = null;
        theReturn = getNameObj(jsonObj);
        return theReturn == null? null :theReturn;
    }

    public  static String getNameObj(JSONObject jsonObj){
        String theReturn = null;
        try{
            theReturn = (String)JsonConverter.jsonObjectToObject(jsonObj == null?null:jsonObj.get(FIELD_NAME), String.class, null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
            return theReturn;
    }
    public static String getPhone(JSONObject jsonObj) {
        String theReturn = null;
        theReturn = getPhoneObj(jsonObj);
        return theReturn == null? null :theReturn;
    }

    public  static String getPhoneObj(JSONObject jsonObj){
        String theReturn = null;
        try{
            theReturn = (String)JsonConverter.jsonObjectToObject(jsonObj == null?null:jsonObj.get(FIELD_PHONE), String.class, null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
            return theReturn;
    }
    public static String getShopId(JSONObject jsonObj) {
        String theReturn = null;
        theReturn = getShopIdObj(jsonObj);
        return theReturn == null? null :theReturn;
    }

    public  static String getShopIdObj(JSONObject jsonObj){
        String theReturn = null;
        try{
            theReturn = (String)JsonConverter.jsonObjectToObject(jsonObj == null?null:jsonObj.get(FIELD_SHOPID), String.class, null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
            return theReturn;
    }
    public static String getShopName(JSONObject jsonObj) {
        String theReturn = null;
        theReturn = getShopNameObj(jsonObj);
        return theReturn == null? null :theReturn;
    }

    public  static String getShopNameObj(JSONObject jsonObj){
        String theReturn = null;
        try{
            theReturn = (String)JsonConverter.jsonObjectToObject(jsonObj == null?null:jsonObj.get(FIELD_SHOPNAME), String.class, null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
            return theReturn;
    }
    /**
     * An absent uid and a stored 0 both come back as 0 here.
     */
    public static long getUid(JSONObject jsonObj) {
        Long theReturn = null;
        theReturn = getUidObj(jsonObj);
        return theReturn == null?0:theReturn;
    }

    /**
     * Converts to Long to match the long type recorded for uid in fieldTypes and the Long values
     * that setUid caches.
     */
    public  static Long getUidObj(JSONObject jsonObj){
        Long theReturn = null;
        try{
            theReturn = (Long)JsonConverter.jsonObjectToObject(jsonObj == null?null:jsonObj.get(FIELD_UID), Long.class, null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
            return theReturn;
    }

    public static String idFrom(RpcJsonSource obj) {
        String theReturn = null;
        theReturn = obj == null?null:getIdObj(obj._getRpcJSONObject());
        return theReturn == null? null :theReturn;
    }

    public static String nameFrom(RpcJsonSource obj) {
        String theReturn = null;
        theReturn = obj == null?null:getNameObj(obj._getRpcJSONObject());
        return theReturn == null? null :theReturn;
    }

    public static String phoneFrom(RpcJsonSource obj) {
        String theReturn = null;
        theReturn = obj == null?null:getPhoneObj(obj._getRpcJSONObject());
        return theReturn == null? null :theReturn;
    }

    /**
     * A null target is ignored; otherwise the int is stored boxed, and any exception from put is
     * printed rather than thrown, so callers get no signal of failure.
     */
    public static void setCityCode(int cityCode, JSONObject json) {
        if (json == null){
            return;
        }
        try{
            json.put(FIELD_CITYCODE, cityCode);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null name removes the key instead of storing a JSON null, so the getters treat a cleared
     * field and an absent one alike. The other String setters behave the same way.
     */
    public static void setCityName(String cityName, JSONObject json) {
        if (json == null){
            return;
        }
        try{
            if(cityName == null){
                json.remove(FIELD_CITYNAME);
            }else{
                    json.put(FIELD_CITYNAME, cityName);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void setEnable(boolean enable, JSONObject json) {
        if (json == null){
            return;
        }
        try{
            json.put(FIELD_ENABLE, enable);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void setGender(int gender, JSONObject json) {
        if (json == null){
            return;
        }
        try{
            json.put(FIELD_GENDER, gender);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void setId(String id, JSONObject json) {
        if (json == null){
            return;
        }
        try{
            if(id == null){
                json.remove(FIELD_ID);
            }else{
                    json.put(FIELD_ID, id);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void setName(String name, JSONObject json) {
        if (json == null){
            return;
        }
        try{
            if(name == null){
                json.remove(FIELD_NAME);
            }else{
                    json.put(FIELD_NAME, name);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void setPhone(String phone, JSONObject json) {
        if (json == null){
            return;
        }
        try{
            if(phone == null){
                json.remove(FIELD_PHONE);
            }else{
                    json.put(FIELD_PHONE, phone);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void setShopId(String shopId, JSONObject json) {
        if (json == null){
            return;
        }
        try{
            if(shopId == null){
                json.remove(FIELD_SHOPID);
            }else{
                    json.put(FIELD_SHOPID, shopId);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void setShopName(String shopName, JSONObject json) {
        if (json == null){
            return;
        }
        try{
            if(shopName == null){
                json.remove(FIELD_SHOPNAME);
            }else{
                    json.put(FIELD_SHOPNAME, shopName);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * uid is stored as a boxed long, the same form that setUid(long) caches.
     */
    public static void setUid(long uid, JSONObject json) {
        if (json == null){
            return;
        }
        try{
            json.put(FIELD_UID, uid);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static String shopIdFrom(RpcJsonSource obj) {
        String theReturn = null;
        theReturn = obj == null?null:getShopIdObj(obj._getRpcJSONObject());
        return theReturn == null? null :theReturn;
    }

    public static String shopNameFrom(RpcJsonSource obj) {
        String theReturn = null;
        theReturn = obj == null?null:getShopNameObj(obj._getRpcJSONObject());
        return theReturn == null? null :theReturn;
    }

    public static long uidFrom(RpcJsonSource obj) {
        Long theReturn = null;
        theReturn = obj == null?null:getUidObj(obj._getRpcJSONObject());
        return theReturn == null?0:theReturn;
    }

/**
 * Backing store for every field. It stays null until a convertFrom succeeds or a write calls
 * ensureJsonObject, and the getters return their defaults while it is null.
 */
protected  JSONObject jsonObject;

/**
 * Set by every setter, _setField and merge, and reset to false by convertFrom for any non-null
 * source, even one it then rejects.
 */
protected  boolean changed;

/**
 * Optional callback: setters pass their field key and merge passes null. It is not carried over by
 * clone.
 */
protected ChangeObserver observer;
/**
 * Created on the first non-null put. A ConcurrentHashMap rejects null values, which is why
 * putCachedValue removes a key instead of storing null.
 */
private ConcurrentHashMap<String , Object> cache  = null;


    public Photographer(){

    }

    /**
     * The boolean result of convertFrom is dropped, so a null JSONObject leaves an empty instance
     * whose getters return defaults.
     */
    public Photographer(JSONObject jsonObj,boolean fromRawObject){
        this();
        convertFrom(jsonObj,fromRawObject,false);
    }

    public Photographer(JSONObject jsonObj,boolean fromRawObject, boolean copy){
        this();
        convertFrom(jsonObj,fromRawObject,copy);
    }

    public Photographer(ConvertibleMessage obj){
        this(obj,false);
    }

    public Photographer(ConvertibleMessage obj,boolean fromRawObject){
        this(obj,fromRawObject,false);
    }

    /**
     * Shares the source's backing object unless copy is true; fromRawObject does not affect this
     * path, because convertFrom does not consult it for messages.
     */
    public Photographer(ConvertibleMessage obj,boolean fromRawObject, boolean copy){
        this();
        convertFrom(obj,fromRawObject,copy);
    }

    /**
     * Returns the live key set of the shared static map, which holds ten names, so it must be
     * treated as read-only: removing from it would change the field list for every instance.
     */
    public Set<String>  _getAllFields(){
        initMaps();
        return confusionNames.keySet();
    }

    public JSONObject  _getAsJsonObject(){
        return _getAsJsonObject(false);
    }

    /**
     * The argument is handed to _getAsObject as its copy flag, so true returns a clone of the
     * backing object and false returns the object itself.
     */
    public JSONObject  _getAsJsonObject(boolean rawObject){
    return (JSONObject)_getAsObject(false,rawObject);
    }

    /**
     * _getDefalutField returns null in this class, so this returns null unless a subclass names a
     * default field.
     */
    public Number      _getAsNumber(){
         String defaultField =  _getDefalutField();
    Number theReturn = null;
    if(defaultField == null){
        return null;
    }
    try{
        theReturn = (Number)JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
    }catch(Exception e){
        e.printStackTrace();
    }
    return theReturn;
    }

    public Object      _getAsObject(){
    return _getAsObject(false,false);
    }

    public Object      _getAsObject(boolean rawObject){
    return _getAsObject(rawObject,false);
    }

/**
 * Never returns null: a missing backing object is first created empty, so even this read leaves
 * the instance holding a JSONObject.
 */
public Object      _getAsObject(boolean rawObject,boolean copy){
    Object theReturn = null;
      if(jsonObject == null){
          ensureJsonObject();
      theReturn = (copy?jsonObject.clone():jsonObject);
      }else{

    // Without rawObject the backing object or its clone comes back; with it, toConfusionObject
    // does the same, since the two name forms coincide here.
    theReturn = (!rawObject)?(copy?jsonObject.clone():jsonObject):toConfusionObject(jsonObject, copy);
      }
    return theReturn;
    }

    /**
     * Like _getAsNumber, this returns null here because no default field is defined.
     */
    public String      _getAsString(){
         String defaultField =  _getDefalutField();
    String theReturn = null;
    if(defaultField == null){
        return null;
    }
    try{
        theReturn = (String)JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
    }catch(Exception e){
        e.printStackTrace();
    }
    return theReturn;
    }

    /**
     * Returns null for names outside the ten keys; for a known key the result equals the input.
     */
    public String _getConfusionName(String fieldName){
    initMaps();
    String theReturn = confusionNames.get(fieldName);
    return theReturn == null?null:theReturn;
    }

    public String      _getDefalutField(){
        return null;
    }

    /**
     * Reads the stored value with no conversion and no cache lookup, so its type can differ from
     * what the typed getters return.
     */
    public Object      _getField(String fieldName){
    Object theReturn = null;

                theReturn = jsonObject==null?null:jsonObject.get(fieldName);
    return theReturn;
    }

    /**
     * Returns null for a null or unknown name; for known names the classes mirror the typed
     * getters.
     */
    public Class<?>        _getFieldType(String fieldName){
    Class<?> theReturn = null;
    if(fieldName == null){
        return null;
    }
    initMaps();

    theReturn = fieldTypes.get(fieldName);
    return theReturn;
    }

    public Class<?>[] _getGenricFieldType(String fieldName) {

        return _getGenricFieldTypeStatic( fieldName);
    }

    /**
     * Returns the backing object itself, possibly null. Writes made through it bypass the cache
     * and the changed flag, so a getter that has already cached that field keeps returning the old
     * value.
     */
    public JSONObject  _getRawJSONObject(){
        return jsonObject;
    }

    public String _getRawName(String fieldName){
    initMaps();
    String theReturn = rawNames.get(fieldName);
    return theReturn == null?null:theReturn;
    }

    /**
     * Same object as _getRawJSONObject; the static xxxFrom helpers read fields through this.
     */
    public JSONObject  _getRpcJSONObject(){
        return jsonObject;
    }

    /**
     * A null value is stored as null; only JSONException is caught
     * here.
     */
    public boolean     _setField(String fieldName,Object value){
    boolean theReturn = true;
    // The flag is raised before the write, so it stays true even when the write below fails and
    // false is returned.
    changed = true;
    ensureJsonObject();
    // Drops only this field's cached value, so the next typed getter reconverts what was just
    // stored.
    putCachedValue(fieldName, null);
    try{
    // The value is run through JsonConverter.objectToJSONObject using its runtime class, so what
    // lands in the map may be a converted form rather than the object passed in.
    jsonObject.put(fieldName,value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
    }catch(JSONException e){
    e.printStackTrace();
    return false;
    }
    // Reached only after a successful put; a failed write returns before the observer hears of it.
    if(observer != null){
    observer.onChanged(fieldName);
    }
    return theReturn;
    }

    /**
     * Replaces the backing object and clears the cache without touching changed or the observer.
     */
    public Photographer _setJSONObject(JSONObject obj){
        this.clearCache();
        // A null argument is accepted; the getters then return defaults until a write creates a
        // new empty object.
        this.jsonObject = obj;
        return this;
    }

    /**
     * Holds one observer per instance: setting another replaces it, and null stops notifications.
     */
    public void           _setObjectObserver(ChangeObserver observer){
        this.observer = observer;
    }

protected Object   getCachedValue(String key){
        return cache==null?null:cache.get(key);
        }

protected void     ensureJsonObject(){
        if(jsonObject == null){
        jsonObject = new JSONObject();
        }
        }

/**
 * A null value means remove: with no cache yet it returns without allocating one, otherwise it
 * deletes the key. Example: getCityName on a record without cityName passes null here, nothing is
 * cached, and the next call reads the JSONObject again.
 */
protected void     putCachedValue(String key,Object obj){
        if(cache == null){
        if(obj == null){
        return;
        }
        cache   = new ConcurrentHashMap<String ,Object>();
        }
        if(obj != null){
        cache.put(key, obj);
        }else{
        cache.remove(key);
        }
        }

protected void     clearCache(){
        if(cache != null){
        cache.clear();
        }
        }

    /**
     * Builds a copy through the copy constructor with copy set to true. The new instance gets a
     * cloned backing object, an empty cache, changed false and no observer; if jsonObject is null,
     * convertFrom rejects it and the clone stays empty.
     */
    public Object clone(){
        return new Photographer(jsonObject,false,true);
    }

    public Photographer cloneThis(){
        return (Photographer)clone();
    }

    /**
     * Returns the input or its clone, and since plain and _CONFUSION names are equal, no keys are
     * renamed. A null input is returned as is even when copy is true.
     */
    public JSONObject confusionToRawObject(JSONObject obj,boolean copy){
    if(obj != null){
        return copy?obj.clone():obj;
    }else{
        return obj;
    }
    }

    public boolean       convertFrom(Object src){
        return      convertFrom(src,false,false);
    }

    public boolean       convertFrom(Object src,boolean fromRawObject){
        return convertFrom(src,fromRawObject,false);
    }

    /**
     * Rebinds the instance to new data and clears the cache on every accepted path. JSONObjects
     * and '{'-prefixed strings honour fromRawObject and cloneData, while a ConvertibleMessage is
     * read through its own _getAsObject with cloneData as the copy flag; any other type returns
     * false.
     */
    public boolean      convertFrom(Object source,boolean fromRawObject, boolean cloneData){
    boolean theReturn = true;

    // A null source returns before changed is reset, so the flag keeps its old value.
    if(source == null){
        return false;
    }
    // Reset before the type checks, so even a source that is then rejected clears the flag.
    changed = false;

    if(source instanceof JSONObject){
        clearCache();
        JSONObject js = (JSONObject)source;
        if(fromRawObject){
        jsonObject = confusionToRawObject(js, cloneData);
        }else{
        jsonObject = cloneData?js.clone():js;
        }
    }else if(source instanceof ConvertibleMessage){
        clearCache();
        JSONObject jsonObj = (JSONObject)((ConvertibleMessage)source)._getAsObject(false, cloneData);
        jsonObject = jsonObj;
    }else if(source instanceof String && ((String)source).startsWith("{")){
        clearCache();
        // Parse errors from fastjson are not caught here and propagate to the caller. The previous
        // jsonObject stays in place because the assignment comes after parsing, though the cache
        // has already been cleared.
        JSONObject js = JSONObject.parseObject((String)source);
        if(fromRawObject){
        jsonObject = confusionToRawObject(js, cloneData);
        }else{
        jsonObject = cloneData?js.clone():js;
        }
    }else{
        return false;
    }
    return theReturn;
    }

    /**
     * With a null argument this instance is its own source: _getAsObject(true) returns its backing
     * object, creating an empty one if needed, and convertFrom rebinds to that same object. The
     * net effect is a cleared cache and changed reset to false.
     */
    public boolean  convertFromSuper(ConvertibleMessage msg){
        if(msg == null){
            msg = this;
        }
        Object obj = msg._getAsObject(true);
        return convertFrom(obj,true);
    }

    public boolean  convertTo(ConvertibleMessage dst){
        return convertTo(dst,false);
    }

    /**
     * Hands over this instance's backing object itself unless cloneData is true; a null
     * destination gives false.
     */
    public boolean  convertTo(ConvertibleMessage dst,boolean cloneData){
        return dst != null?dst.convertFrom(this.jsonObject, false, cloneData):false;
    }

    /**
     * Reads through the cache: a cached Integer is returned directly, otherwise the value is
     * converted from jsonObject and cached if non-null. A missing key returns 0 and is reconverted
     * on each call, because null is never cached.
     */
    public int getCityCode() {
    int theReturn = 0;
    if(jsonObject == null){
        return theReturn ;
    }

        // The cast relies on setCityCode caching an autoboxed Integer; the other getters rely on
        // their setters in the same way.
        Integer cachedValue = (Integer)getCachedValue(FIELD_CITYCODE);
        if(cachedValue != null){
        theReturn = cachedValue;
        }else{
        Integer obj = getCityCodeObj(jsonObject);
        putCachedValue(FIELD_CITYCODE, obj);
            theReturn = obj == null?0:obj;
    }
    return theReturn ;
    }

    public String getCityName() {
    String theReturn = null;
    if(jsonObject == null){
        return theReturn ;
    }

        String cachedValue = (String)getCachedValue(FIELD_CITYNAME);
        if(cachedValue != null){
        theReturn = cachedValue;
        }else{
        String obj = getCityNameObj(jsonObject);
        putCachedValue(FIELD_CITYNAME, obj);
            theReturn = obj == null? null :obj;
    }
    return theReturn ;
    }

    /**
     * A missing or unconvertible enable value returns false and, being null, is not cached.
     */
    public boolean getEnable() {
    boolean theReturn = false;
    if(jsonObject == null){
        return theReturn ;
    }

        Boolean cachedValue = (Boolean)getCachedValue(FIELD_ENABLE);
        if(cachedValue != null){
        theReturn = cachedValue;
        }else{
        Boolean obj = getEnableObj(jsonObject);
        putCachedValue(FIELD_ENABLE, obj);
            theReturn = obj == null?false:obj;
    }
    return theReturn ;
    }

    public int getGender() {
    int theReturn = 0;
    if(jsonObject == null){
        return theReturn ;
    }

        Integer cachedValue = (Integer)getCachedValue(FIELD_GENDER);
        if(cachedValue != null){
        theReturn = cachedValue;
        }else{
        Integer obj = getGenderObj(jsonObject);
        putCachedValue(FIELD_GENDER, obj);
            theReturn = obj == null?0:obj;
    }
    return theReturn ;
    }

    public String getId() {
    String theReturn = null;
    if(jsonObject == null){
        return theReturn ;
    }

        String cachedValue = (String)getCachedValue(FIELD_ID);
        if(cachedValue != null){
        theReturn = cachedValue;
        }else{
        String obj = getIdObj(jsonObject);
        putCachedValue(FIELD_ID, obj);
            theReturn = obj == null? null :obj;
    }
    return theReturn ;
    }

    public String getName() {
    String theReturn = null;
    if(jsonObject == null){
        return theReturn ;
    }

        String cachedValue = (String)getCachedValue(FIELD_NAME);
        if(cachedValue != null){
        theReturn = cachedValue;
        }else{
        String obj = getNameObj(jsonObject);
        putCachedValue(FIELD_NAME, obj);
            theReturn = obj == null? null :obj;
    }
    return theReturn ;
    }

    public String getPhone() {
    String theReturn = null;
    if(jsonObject == null){
        return theReturn ;
    }

        String cachedValue = (String)getCachedValue(FIELD_PHONE);
        if(cachedValue != null){
        theReturn = cachedValue;
        }else{
        String obj = getPhoneObj(jsonObject);
        putCachedValue(FIELD_PHONE, obj);
            theReturn = obj == null? null :obj;
    }
    return theReturn ;
    }

    public String getShopId() {
    String theReturn = null;
    if(jsonObject == null){
        return theReturn ;
    }

        String cachedValue = (String)getCachedValue(FIELD_SHOPID);
        if(cachedValue != null){
        theReturn = cachedValue;
        }else{
        String obj = getShopIdObj(jsonObject);
        putCachedValue(FIELD_SHOPID, obj);
            theReturn = obj == null? null :obj;
    }
    return theReturn ;
    }

    public String getShopName() {
    String theReturn = null;
    if(jsonObject == null){
        return theReturn ;
    }

        String cachedValue = (String)getCachedValue(FIELD_SHOPNAME);
        if(cachedValue != null){
        theReturn = cachedValue;
        }else{
        String obj = getShopNameObj(jsonObject);
        putCachedValue(FIELD_SHOPNAME, obj);
            theReturn = obj == null? null :obj;
    }
    return theReturn ;
    }

    /**
     * Example: after setUid(42) the cache holds Long 42, so this returns 42 without touching
     * jsonObject; after a convertFrom the cache is empty and uid is reconverted from the new data.
     */
    public long getUid() {
    long theReturn = 0;
    if(jsonObject == null){
        return theReturn ;
    }

        Long cachedValue = (Long)getCachedValue(FIELD_UID);
        if(cachedValue != null){
        theReturn = cachedValue;
        }else{
        Long obj = getUidObj(jsonObject);
        putCachedValue(FIELD_UID, obj);
            theReturn = obj == null?0:obj;
    }
    return theReturn ;
    }

    /**
     * True after any setter, _setField or merge since the last convertFrom; reads and
     * _setJSONObject leave it unchanged.
     */
    public boolean       hasChanged(){
        return changed;
    }

    /**
     * Copies each top-level key of jsonObj into the backing object, overwriting keys of the same
     * name and keeping the rest; nothing is removed. Example: {"name":"a","uid":1} merged with
     * {"name":"b"} becomes {"name":"b","uid":1}. Values are copied as they are, not converted, and
     * an empty jsonObj still sets changed and notifies the observer.
     */
    public boolean merge(JSONObject jsonObj, boolean fromRawObject){
    boolean theReturn = true;
    if(jsonObj == null){
        return false;
    }
    changed = true;
    try{
    // The whole cache is dropped because any number of fields may change.
    clearCache();
    if(fromRawObject){
    jsonObj = confusionToRawObject(jsonObj, false);
    }
        ensureJsonObject();
            for(String key : jsonObj.keySet()){
        jsonObject.put(key,jsonObj.get(key));
        }
    if(observer != null){
        // Passes null instead of a field key, since the merge can touch any number of fields.
        observer.onChanged(null);
    }
    }catch(JSONException e){
        e.printStackTrace();
        return false;
    }

    return theReturn;

    }

    /**
     * Uses the message's own backing object as the source; only its keys are copied, so the two
     * instances do not end up sharing one JSONObject.
     */
    public boolean       merge(ConvertibleMessage msg){
        return msg == null?false:merge((JSONObject)msg._getAsObject(false), false);
    }

    /**
     * Order matters: ensureJsonObject must run before the static setter, which ignores a null
     * target, and the cache is updated before the write so the getter returns the new value
     * without reconverting it. The observer is told last, once both are in place.
     */
    public void setCityCode(int cityCode) {

    changed = true;
    ensureJsonObject();

    putCachedValue(FIELD_CITYCODE, cityCode);

        setCityCode(cityCode,jsonObject);

    if(observer != null){
        observer.onChanged(FIELD_CITYCODE);
    }

    }

    /**
     * Passing null removes cityName from both the cache and the JSONObject, so getCityName then
     * returns null.
     */
    public void setCityName(String cityName) {

    changed = true;
    ensureJsonObject();

    putCachedValue(FIELD_CITYNAME, cityName);

        setCityName(cityName,jsonObject);

    if(observer != null){
        observer.onChanged(FIELD_CITYNAME);
    }

    }

    public void setEnable(boolean enable) {

    changed = true;
    ensureJsonObject();

    putCachedValue(FIELD_ENABLE, enable);

        setEnable(enable,jsonObject);

    if(observer != null){
        observer.onChanged(FIELD_ENABLE);
    }

    }

    public void setGender(int gender) {

    changed = true;
    ensureJsonObject();

    putCachedValue(FIELD_GENDER, gender);

        setGender(gender,jsonObject);

    if(observer != null){
        observer.onChanged(FIELD_GENDER);
    }

    }

    public void setId(String id) {

    changed = true;
    ensureJsonObject();

    putCachedValue(FIELD_ID, id);

        setId(id,jsonObject);

    if(observer != null){
        observer.onChanged(FIELD_ID);
    }

    }

    public void setName(String name) {

    changed = true;
    ensureJsonObject();

    putCachedValue(FIELD_NAME, name);

        setName(name,jsonObject);

    if(observer != null){
        observer.onChanged(FIELD_NAME);
    }

    }

    public void setPhone(String phone) {

    changed = true;
    ensureJsonObject();

    putCachedValue(FIELD_PHONE, phone);

        setPhone(phone,jsonObject);

    if(observer != null){
        observer.onChanged(FIELD_PHONE);
    }

    }

    public void setShopId(String shopId) {

    changed = true;
    ensureJsonObject();

    putCachedValue(FIELD_SHOPID, shopId);

        setShopId(shopId,jsonObject);

    if(observer != null){
        observer.onChanged(FIELD_SHOPID);
    }

    }

    public void setShopName(String shopName) {

    changed = true;
    ensureJsonObject();

    putCachedValue(FIELD_SHOPNAME, shopName);

        setShopName(shopName,jsonObject);

    if(observer != null){
        observer.onChanged(FIELD_SHOPNAME);
    }

    }

    /**
     * The long is autoboxed to Long for the cache, matching the cast in getUid.
     */
    public void setUid(long uid) {

    changed = true;
    ensureJsonObject();

    putCachedValue(FIELD_UID, uid);

        setUid(uid,jsonObject);

    if(observer != null){
        observer.onChanged(FIELD_UID);
    }

    }

    /**
     * Mirror of confusionToRawObject: with identical name forms it only returns the input or a
     * clone of it.
     */
    public JSONObject toConfusionObject(JSONObject obj,boolean copy){
    if(obj != null){
        return copy?obj.clone():obj;
    }else{
        return obj;
    }
    }

    public String toJSONString(){
        return toString();
    }

/**
 * An instance with no backing object prints as "{}". DisableCircularReferenceDetect makes fastjson
 * write an object that is referenced twice in full each time, instead of as a $ref marker.
 */
public String toString(){
        return jsonObject == null?"{}":
        JSON.toJSONString(jsonObject,
    new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
        }

}
