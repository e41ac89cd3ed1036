/*
 * Wraps a fastjson JSONObject that holds an order result with an int balance and a nested
 * OrderCheck, and offers typed access to both fields. Static helpers read and write those fields
 * on any JSONObject, and the instance getters and setters call them on the wrapped json. Getters
 * keep decoded values in a per-instance cache that setters, conversions and merges update or
 * clear. Setters and merges raise the changed flag and notify an optional ChangeObserver. Lookup
 * tables for field types and confusion/raw names are static, built once on first use under a class
 * lock, and shared by all instances.
 */
package com.prilerio.xmlife.dto.deal;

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

public class OrderResult implements ConvertibleMessage,RpcJsonSource,Serializable, Cloneable {
    public final static String FIELD_BALANCE = "balance";
    public final static String FIELD_BALANCE_CONFUSION = "balance";
    public final static String FIELD_ORDERCHECK = "orderCheck";
    public final static String FIELD_ORDERCHECK_CONFUSION = "orderCheck";

    /**
     * Holds generic element types per field, but initMaps adds no entries, so lookups through it
     * return null.
     */
    private static HashMap<String,Class<?>[]> genericTypes = null;
    private static HashMap<String,Class<?> > fieldTypes = null;
    private static HashMap<String,String > confusionNames = null;
    private static HashMap<String,String > rawNames = null;

    /**
     * Returns null for a null name without building the maps; otherwise it needs initMaps to run
     * first so the map is not null.
     */
    static public Class<?>[] _getGenricFieldTypeStatic(String name){
        if(name == null)
            return null;
        initMaps();
        return genericTypes.get(name);
    }
    /**
     * Reads the balance from the source's JSON, so a null source, a missing field or a failed
     * conversion all give 0.
     */
    static public int balanceFrom(RpcJsonSource obj) {
        Integer retVal = (obj == null ? null : getBalanceObj(obj._getRpcJSONObject()));
        return retVal == null ? 0 : retVal;
    }

    /**
     * The null check runs inside the class lock, and all four maps are filled in the same block,
     * so a non-null fieldTypes means every table is ready. Each confusion name equals its raw
     * name, so the name lookups map balance to balance and orderCheck to orderCheck.
     */
    private static void initMaps(){
        synchronized (OrderResult.class) {
            if(fieldTypes == null){
                genericTypes = new HashMap<String,Class<?>[]>();
                fieldTypes = new HashMap<String,Class<?> >();
                confusionNames = new HashMap<String,String >();
                rawNames = new HashMap<String,String >();
                confusionNames.put(FIELD_BALANCE, FIELD_BALANCE_CONFUSION);
                confusionNames.put(FIELD_ORDERCHECK, FIELD_ORDERCHECK_CONFUSION);
                rawNames.put(FIELD_BALANCE, FIELD_BALANCE);
                rawNames.put(FIELD_ORDERCHECK, FIELD_ORDERCHECK);
                fieldTypes.put(FIELD_BALANCE, int.class);
                fieldTypes.put(FIELD_ORDERCHECK, OrderCheck.class);
            }
        }
    }

    static public OrderResult createFrom(ConvertibleMessage msg,boolean isConfusion,boolean deepClone){
        return createFrom((Object)msg,isConfusion,deepClone);
    }
    static public OrderResult createFrom(ConvertibleMessage msg,boolean isConfusion){
        return createFrom((Object)msg,isConfusion,false);
    }
    static public OrderResult createFrom(ConvertibleMessage msg){
        return createFrom((Object)msg,false,false);
    }
    static public OrderResult createFrom(JSONObject json,boolean isConfusion,boolean deepClone){
        return createFrom((Object)json,isConfusion,deepClone);
    }
    static public OrderResult createFrom(JSONObject json,boolean isConfusion){
        return createFrom((Object)json,isConfusion,false);
    }
    static public OrderResult createFrom(String json,boolean isConfusion,boolean deepClone){
        return createFrom((Object)json,isConfusion,deepClone);
    }
    static public OrderResult createFrom(String json,boolean isConfusion){
        return createFrom((Object)json,isConfusion,false);
    }
    static public OrderResult createFrom(String json){
        return createFrom((Object)json,false,false);
    }
    /**
     * Returns null, not an empty instance, when convertFrom rejects the input: null, a type it
     * does not handle, or a string that does not start with "{".
     */
    static public OrderResult createFrom(Object json, boolean isConfusion,boolean deepClone){
        OrderResult retVal = new OrderResult();
        boolean converted = retVal.convertFrom(json,isConfusion,deepClone);
        return !converted ? null : retVal;
    }

    /*get field from JSONObject directly*****/
    public static int getBalance(JSONObject obj) {
        // A missing field and a conversion failure both come back as null from getBalanceObj and
        // are turned into 0 here.
        Integer retVal = getBalanceObj(obj);
        return retVal == null ? 0 : retVal;
    }
    public static Integer getBalanceObj(JSONObject obj) {
        Integer retShadow = null;
        try {
            // A null object is passed through as a null value. Conversion exceptions are printed
            // and swallowed, so callers only ever see null.
            retShadow = (Integer)JsonConverter.jsonObjectToObject(obj == null ? null : obj.get(FIELD_BALANCE),Integer.class,null,0,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retShadow == null ? null :retShadow;
    }

    public static OrderCheck getOrderCheck(JSONObject obj) {
        OrderCheck retVal = getOrderCheckObj(obj);
        return retVal == null ? null : retVal;
    }
    public static OrderCheck getOrderCheckObj(JSONObject obj) {
        OrderCheck retShadow = null;
        try {
            // Same conversion path as the balance, here aimed at OrderCheck. A failure is printed
            // and gives null.
            retShadow = (OrderCheck)JsonConverter.jsonObjectToObject(obj == null ? null : obj.get(FIELD_ORDERCHECK),OrderCheck.class,null,0,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retShadow == null ? null :retShadow;
    }
    public static OrderCheck orderCheckFrom(RpcJsonSource obj) {
        OrderCheck retVal = (obj == null ? null : getOrderCheckObj(obj._getRpcJSONObject()));
        return retVal == null ? null : retVal;
    }
    /*set field in JSONObject directly*****/
    public static void setBalance(int val, JSONObject obj) {
        // A null target is ignored without error.
        if (obj == null)
            return;
        try {
            obj.put(FIELD_BALANCE, val);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void setOrderCheck(OrderCheck val, JSONObject obj) {
        if (obj == null)
            return;
        try {
            // A null value removes the key rather than storing a JSON null. Otherwise the
            // OrderCheck is stored in its raw, non-confusion object form.
            if(val == null)
                obj.remove(FIELD_ORDERCHECK);
            else
                obj.put(FIELD_ORDERCHECK, val == null ?  null : val._getAsObject(false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created lazily by putCached only when a non-null value is first stored, so null values never
     * allocate it.
     */
    private ConcurrentHashMap<String,Object> valueCache = null;
    protected JSONObject json;
    protected boolean changed;
    protected ChangeObserver observer;

    public String _getConfusionName(String rawName){
        initMaps();
        String ret = confusionNames.get(rawName);
        return ret == null ? null : ret;
    }
    @Override
    public Set<String> _getAllFields() {
        initMaps();
        // Returns the key view of the shared static map, which holds the two field names.
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean isClone) {
        return (JSONObject)_getAsObject(false,isClone);
    }

    /**
     * _getDefalutField returns null in this class, so this method returns null before any
     * conversion is tried.
     */
    @Override
    public Number _getAsNumber() {
        String fnGetter = _getDefalutField();
        if (fnGetter == null)
            return null;

        Number ret = null;
        Class<?>[] elementsType = null;

        try {
            ret = (Number)JsonConverter.jsonObjectToObject(_getField(fnGetter),Number.class,elementsType,0,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean isConfusion) {
        return _getAsObject(isConfusion, false);
    }

    @Override
    public Object _getAsObject(boolean isConfusion, boolean needClone) {

        Object objRet = null;
        if (json == null) {
            ensureJson();
            objRet = needClone ? json.clone() : json;
        } else if(!isConfusion)
            objRet = needClone ? json.clone() : json;
        else
            objRet = toConfusionObject(json, needClone);

        return objRet;
    }

    @Override
    public String _getAsString() {
        String fnGetter = _getDefalutField();
        if (fnGetter == null)
            return null;

        String ret = null;
        Class<?>[] elementsType = null;

        try {
            ret = (String)JsonConverter.jsonObjectToObject(_getField(fnGetter),String.class,elementsType,0,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String name) {
        return json == null ? null : json.get(name);
    }

    @Override
    public Class<?> _getFieldType(String name) {
        if(name == null)
            return null;
        initMaps();
        return fieldTypes.get(name);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String name){
        return _getGenricFieldTypeStatic(name);
    }

    public JSONObject _getRawJSONObject() {
        return json;
    }

    public String _getRawName(String confusionName){
        initMaps();
        String ret = rawNames.get(confusionName);
        return ret == null ? null : ret;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return json;
    }

    @Override
    public boolean _setField(String name, Object val) {
        changed = true;
        ensureJson();
        putCached(name, null);

        try {
            json.put(name, val == null ? null : JsonConverter.objectToJSONObject(val,val.getClass(),false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        if(observer != null)
            observer.onChanged(name);
        return true;
    }

    public OrderResult _setJSONObject(JSONObject json) {
        // Clears cached values so getters decode them again from the new object. The changed flag
        // is left as it was.
        this.clearCached();
        this.json = json;
        return this;
    }


    public void _setObjectObserver(ChangeObserver objObserver) {
        observer = objObserver;
    }

    protected Object getCached(String name) {
        return valueCache == null ? null : valueCache.get(name);
    }
    protected void ensureJson() {
        if(json == null)
            json = new JSONObject();
    }
    /**
     * Storing null removes the entry. A later getter then misses the cache and reads the field
     * from json again.
     */
    protected void putCached(String name, Object obj) {
        if(valueCache == null){
            if(obj == null)
                return;
            valueCache = new ConcurrentHashMap<String, Object>();
        }
        if(obj != null)
            valueCache.put(name, obj);
        else
            valueCache.remove(name);
    }
    protected void clearCached() {
        if(valueCache != null)
            valueCache.clear();
    }

    public OrderResult(){}
    public OrderResult(ConvertibleMessage msg,boolean isConfusion){
        this(msg,isConfusion,false);
    }
    public OrderResult(ConvertibleMessage msg){
        this(msg,false,false);
    }
    public OrderResult(ConvertibleMessage msg,boolean isConfusion,boolean deepClone){
        this();
        convertFrom(msg,isConfusion,deepClone);
    }
    public OrderResult(JSONObject json,boolean isConfusion,boolean deepClone){
        this();
        convertFrom(json,isConfusion,deepClone);
    }
    public OrderResult(JSONObject json,boolean  isConfusion){
        this(json,isConfusion,false);
    }

    @Override
    public Object clone() {
        return new OrderResult(json, false, true);
    }
    public OrderResult cloneThis() {
        return (OrderResult)clone();
    }

    public JSONObject confusionToRawObject(JSONObject json,boolean needClone) {
        return json == null ? null : (needClone ? json.clone() : json);
    }

    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj,false,false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean isConfusion) {
        return convertFrom(obj, isConfusion, false);
    }

    /**
     * Returns false for null input without touching state. Otherwise changed is reset to false,
     * because the loaded content counts as unmodified.
     */
    @Override
    public boolean convertFrom(Object obj, boolean isConfusion, boolean needClone) {

        if(obj == null)
            return false;

        changed = false;


        if (obj instanceof JSONObject) {
            clearCached();
            JSONObject json2 = (JSONObject)obj;
            json = isConfusion ? confusionToRawObject(json2,needClone) : (needClone ? json2.clone() : json2);
        } else if (obj instanceof ConvertibleMessage) {
            clearCached();
            json = (JSONObject)((ConvertibleMessage)obj)._getAsObject(false,needClone);
        } else if (obj instanceof String && ((String)obj).startsWith("{")) {
            clearCached();
            JSONObject json2 = JSONObject.parseObject((String)obj);
            json = isConfusion ? confusionToRawObject(json2,needClone) : (needClone ? json2.clone() : json2);
        } else
            return false;

        return true;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage srcWithSuper) {
        boolean retVal = false;
        // A null source means this instance reloads from its own confusion form.
        if(srcWithSuper == null)
            srcWithSuper = this;

        Object json = srcWithSuper._getAsObject(true);
        retVal = convertFrom(json,true);
        return retVal;
    }

    @Override
    public boolean convertTo(ConvertibleMessage targetMsg) {
        return convertTo(targetMsg, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage targetMsg, boolean isConfusion) {
        boolean retVal = false;
        // Returns false for a null target. Otherwise the target's own convertFrom result is
        // returned, and it gets this object's json, which may be null.
        if(targetMsg != null)
            retVal = targetMsg.convertFrom(json, false, isConfusion);
        return retVal;
    }

    /**
     * Returns 0 while json is null and skips the cache. On a cache miss it decodes and caches the
     * value. A missing field yields null, which is not cached, so e.g. an object without balance
     * is decoded again on every call and returns 0 each time.
     */
    public int getBalance() {
        if(json == null)
            return 0;

        Integer retShadow = (Integer)(getCached(FIELD_BALANCE));
        if(retShadow != null)
            return retShadow;

        retShadow = getBalanceObj(json);
        putCached(FIELD_BALANCE, retShadow);
        return retShadow == null ? 0 : retShadow;
    }

    public OrderCheck getOrderCheck() {
        if(json == null)
            return null;

        OrderCheck retShadow = (OrderCheck)(getCached(FIELD_ORDERCHECK));
        if(retShadow != null)
            return retShadow;

        retShadow = getOrderCheckObj(json);
        putCached(FIELD_ORDERCHECK, retShadow);
        return retShadow == null ? null :retShadow;
    }
    public boolean hasChanged(){
        return changed;
    }

    /**
     * Copies the top-level keys one by one into this json, replacing existing values but keeping
     * keys absent from the source. The cache is cleared first so getters see merged values. The
     * observer gets null as the field name because several fields may have changed.
     */
    public boolean merge(JSONObject json,boolean isConfusion) {
        if(json == null)
            return false;
        changed = true;

        try {
            clearCached();
            JSONObject fromObj = isConfusion ? confusionToRawObject(json,false) : json;
            ensureJson();
            Set<String> keys = fromObj.keySet();
            for(String k : keys)
                this.json.put(k, fromObj.get(k));

            if(observer != null)
                observer.onChanged(null);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean merge(ConvertibleMessage confusionMsg) {
        // Merges the source's raw object, so no name translation is applied.
        return confusionMsg == null ? false : merge((JSONObject)confusionMsg._getAsObject(false),false);
    }

    /**
     * Cache and json are both updated before the observer is called, so an observer that reads the
     * balance sees the new value.
     */
    public void setBalance(int val) {
        changed = true;
        ensureJson();
        putCached(FIELD_BALANCE, val);
        setBalance(val, json);
        if(observer != null)
            observer.onChanged(FIELD_BALANCE);
    }

    public void setOrderCheck(OrderCheck val) {
        changed = true;
        ensureJson();
        // Storing null here removes the cache entry, matching the static setter, which removes the
        // key from json.
        putCached(FIELD_ORDERCHECK, val);
        setOrderCheck(val, json);
        if(observer != null)
            observer.onChanged(FIELD_ORDERCHECK);
    }

    public JSONObject toConfusionObject(JSONObject json,boolean needClone) {
        return json == null ? null : (needClone ? json.clone() : json);
    }
    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString(){
        // Returns "{}" when there is no json. DisableCircularReferenceDetect makes fastjson write
        // repeated objects in full instead of as reference markers.
        return json == null ? "{}" : JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
    }

}
