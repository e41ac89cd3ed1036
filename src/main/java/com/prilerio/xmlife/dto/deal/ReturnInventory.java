/*
 * Wraps a fastjson JSONObject as the backing store of a return-inventory message with two fields:
 * a list of ReturnProductInfo under returnProductInfoList and a shop name under shopName. It
 * converts between that object, JSON strings and other ConvertibleMessage instances. Instance
 * getters read a field through JsonConverter and keep the result in a per-instance cache. Setters
 * write both the cache and the JSON, set the changed flag and notify an optional ChangeObserver.
 * Static helpers do the same reads and writes on any JSONObject, and lazily built static maps
 * supply field types and raw/confusion name pairs.
 */
package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReturnInventory implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * Each raw field name is paired with a confusion name, and here both strings in each pair are
     * equal, so converting between raw and confusion form never renames a key.
     */
    public final static String FIELD_RETURNPRODUCTINFOLIST = "returnProductInfoList";
    public final static String FIELD_RETURNPRODUCTINFOLIST_CONFUSION = "returnProductInfoList";
    public final static String FIELD_SHOPNAME = "shopName";
    public final static String FIELD_SHOPNAME_CONFUSION = "shopName";

    /**
     * Element types for generic fields, keyed by raw name; only the list field has an entry,
     * holding ReturnProductInfo.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;

    private static HashMap<String, Class<?>> fieldTypes = null;

    /**
     * Raw-to-confusion and confusion-to-raw name lookups; given the constants above, both map each
     * field name to itself.
     */
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    /**
     * Holds all field values; stays null until a conversion, setter, merge or _getAsObject creates
     * or assigns it.
     */
    protected JSONObject jsonObject;
    /**
     * Set by setters, _setField and merge; reset to false only by convertFrom on a non-null input.
     */
    protected boolean changed;
    /**
     * Receives the raw field name after a setter or a successful _setField, and null after a
     * merge.
     */
    protected ChangeObserver objectObserver;

    /**
     * Lazily created cache of converted getter results. ConcurrentHashMap forbids null values, so
     * putCachedValue removes a key instead of storing null, and a missing field is converted again
     * on every get.
     */
    private ConcurrentHashMap<String, Object> valueCache = null;

    public ReturnInventory(){
    }

    public ReturnInventory(JSONObject jobj, boolean confusion){
        this(jobj, confusion, false);
    }

    /**
     * With clone true, the incoming JSONObject is copied via JSONObject.clone, so putting or
     * removing keys on the caller's object does not affect this instance; with false, both share
     * it.
     */
    public ReturnInventory(JSONObject jobj, boolean confusion, boolean clone){
        this();
        convertFrom(jobj, confusion, clone);
    }

    public ReturnInventory(ConvertibleMessage rpcObject){
        this(rpcObject, false, false);
    }

    public ReturnInventory(ConvertibleMessage rpcObject, boolean confusion){
        this(rpcObject, confusion, false);
    }

    /**
     * The other message's backing JSON is taken through its _getAsObject(false, clone), and the
     * confusion flag is not used on this path.
     */
    public ReturnInventory(ConvertibleMessage rpcObject, boolean confusion, boolean clone){
        this();
        convertFrom(rpcObject, confusion, clone);
    }

    /**
     * Please call _getGenricFieldType()
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field){
        // A null name returns before the maps are built.
        if (field == null){
            return null;
        }
        initStaticMaps();
        return genericFieldTypes.get(field);
    }

    /**
     * A non-null fieldTypes is the signal that all four maps exist, so the check and every put
     * must stay inside the synchronized block; each static lookup calls this first.
     */
    private static void initStaticMaps(){
        synchronized (ReturnInventory.class){
            if (fieldTypes == null){
                genericFieldTypes = new  HashMap<String, Class<?>[]>();
                fieldTypes = new  HashMap<String, Class<?>>();
                confusionNames = new  HashMap<String, String>();
                rawNames = new  HashMap<String, String>();

                confusionNames.put(FIELD_RETURNPRODUCTINFOLIST, FIELD_RETURNPRODUCTINFOLIST_CONFUSION);
                confusionNames.put(FIELD_SHOPNAME, FIELD_SHOPNAME_CONFUSION);

                rawNames.put(FIELD_RETURNPRODUCTINFOLIST, FIELD_RETURNPRODUCTINFOLIST);
                rawNames.put(FIELD_SHOPNAME, FIELD_SHOPNAME);
                // The stored type is plain List.class; the element type is recorded separately in
                // genericFieldTypes and passed to JsonConverter when reading.
                fieldTypes.put(FIELD_RETURNPRODUCTINFOLIST, (Class<List<ReturnProductInfo>>)(Class)java.util.List.class);
                fieldTypes.put(FIELD_SHOPNAME, String.class);
                genericFieldTypes.put(FIELD_RETURNPRODUCTINFOLIST, new Class<?>[]{ReturnProductInfo.class});
            }
        }
    }

    public static ReturnInventory createFrom(JSONObject jobj, boolean confusion){
        return createFrom((Object)jobj, confusion, false);
    }

    public static ReturnInventory createFrom(JSONObject jobj, boolean confusion, boolean clone){
        return createFrom((Object)jobj, confusion, clone);
    }

    public static ReturnInventory createFrom(ConvertibleMessage rpcObject){
        return createFrom((Object)rpcObject, false, false);
    }

    public static ReturnInventory createFrom(ConvertibleMessage rpcObject, boolean confusion){
        return createFrom((Object)rpcObject, confusion, false);
    }

    public static ReturnInventory createFrom(ConvertibleMessage rpcObject, boolean confusion, boolean clone){
        return createFrom((Object)rpcObject, confusion, clone);
    }

    /**
     * Returns null instead of an instance when convertFrom rejects the input: null, a String not
     * starting with '{', or any type other than JSONObject, ConvertibleMessage or String. For
     * example, createFrom(" {}", false, false) yields null because of the leading space.
     */
    public static ReturnInventory createFrom(Object object, boolean confusion, boolean clone){
        ReturnInventory res = new ReturnInventory();
        return !res.convertFrom(object, confusion, clone) ? null : res;
    }

    /**
     * @see #createFrom(JSONObject, boolean)
     */
    public static ReturnInventory createFrom(String jsonString){
        // A malformed string that does begin with '{' reaches JSONObject.parseObject, and its
        // JSONException is not caught on this path.
        return createFrom((Object)jsonString, false, false);
    }

    /**
     * @see #createFrom(JSONObject, boolean)
     */
    public static ReturnInventory createFrom(String jsonString, boolean confusion){
        return createFrom((Object)jsonString, confusion, false);
    }

    /**
     * @see #createFrom(JSONObject, boolean)
     */
    public static ReturnInventory createFrom(String jsonString, boolean confusion, boolean clone){
        return createFrom((Object)jsonString, confusion, clone);
    }

    /**
     * @see #getReturnProductInfoList()
     */
    public static List<ReturnProductInfo> getReturnProductInfoList(JSONObject src){
        List<ReturnProductInfo> res = getReturnProductInfoListObj(src);
        return res == null ? null : res;
    }

    /**
     * @see #getReturnProductInfoList()
     */
    public static List<ReturnProductInfo> getReturnProductInfoListObj(JSONObject src){
        // A null src passes null to JsonConverter together with ReturnProductInfo as the element
        // type; any exception the conversion throws is printed and the method returns null.
        List<ReturnProductInfo> res = null;
        try{
            Object javaObj = src == null ? null : src.get(FIELD_RETURNPRODUCTINFOLIST);
            res = (List<ReturnProductInfo>)JsonConverter.jsonObjectToObject(javaObj, List.class, _getGenricFieldTypeStatic(FIELD_RETURNPRODUCTINFOLIST), 0, false);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return res;
    }

    /**
     * @see #getShopName()
     */
    public static String getShopName(JSONObject src){
        String res = getShopNameObj(src);
        return res == null ? null : res;
    }

    /**
     * @see #getShopName()
     */
    public static String getShopNameObj(JSONObject src){
        // Failures are printed and yield null, so callers cannot tell a conversion error from an
        // absent field.
        String res = null;
        try{
            Object javaObj = src == null ? null : src.get(FIELD_SHOPNAME);
            res = (String)JsonConverter.jsonObjectToObject(javaObj, String.class, null, 0, false);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return res;
    }

    /**
     * @see #getReturnProductInfoList()
     */
    public static List<ReturnProductInfo> returnProductInfoListFrom(RpcJsonSource rpcObject){
        // Reads from the JSON returned by the source's _getRpcJSONObject, not through the source's
        // getter.
        List<ReturnProductInfo> res = rpcObject == null ? null : getReturnProductInfoListObj(rpcObject._getRpcJSONObject());
        return res == null ? null : res;
    }

    /**
     * @see #setReturnProductInfoList(List)
     */
    public static void setReturnProductInfoList(List<ReturnProductInfo> returnProductInfoList, JSONObject dst){
        // A null dst is ignored, a null list removes the key, and any other list replaces the key
        // with a newly built JSONArray.
        try{
            if (dst == null){

            }
            else if (returnProductInfoList == null){
                dst.remove(FIELD_RETURNPRODUCTINFOLIST);
            }
            else{
                JSONArray array = returnProductInfoList == null ? null : new JSONArray();
                if (returnProductInfoList != null){
                    for (ReturnProductInfo obj : returnProductInfoList){
                        // Null elements are kept as null entries, so a two-item list [a, null]
                        // gives a two-entry array whose second entry is null.
                        array.add(obj == null ? null : obj._getAsObject(false));
                    }
                }

                dst.put(FIELD_RETURNPRODUCTINFOLIST, array);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @see #setShopName(String)
     */
    public static void setShopName(String shopName, JSONObject dst){
        // Mirrors the list setter: a null dst is a no-op, null removes the key, and otherwise the
        // string is put as is.
        try{
            if (dst == null){

            }
            else if (shopName == null){
                dst.remove(FIELD_SHOPNAME);
            }
            else{
                dst.put(FIELD_SHOPNAME, shopName);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @see #getShopName()
     */
    public static String shopNameFrom(RpcJsonSource rpcObject){
        String res = rpcObject == null ? null : getShopNameObj(rpcObject._getRpcJSONObject());
        return res == null ? null : res;
    }

    @Override
    public Set<String> _getAllFields(){
        // Returns the key view of the shared static confusionNames map, not a copy; its two
        // entries are the raw field names.
        initStaticMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject(){
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean confusion){
            // The argument reaches _getAsObject in its clone position with confusion false, so
            // true yields a copy of the backing JSON and false yields the backing object itself.
            return (JSONObject)_getAsObject(false, confusion);
    }

    @Override
    public Number _getAsNumber(){
        // _getDefalutField returns null in this class, so unless a subclass overrides it, this
        // returns null without reading the JSON.
        String defField = _getDefalutField();
        Number newValue = null;
        if (defField != null){
            try{
                newValue = (Number)JsonConverter.jsonObjectToObject(_getField(defField), Number.class, null, 0, false);
            }
            catch (Exception e){
                e.printStackTrace();
                newValue = null;
            }
        }
        return newValue;
    }

    @Override
    public Object _getAsObject(){
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusion){
        return _getAsObject(confusion, false);
    }

    @Override
    public Object _getAsObject(boolean confusion, boolean clone){
        // When no backing object exists, one is created and kept, so even a read leaves jsonObject
        // non-null, and on that path the confusion flag is not consulted. Otherwise confusion
        // routes through toConfusionObject, which here only copies when asked.
        Object res = null;
        if (jsonObject == null){
            ensureJsonObject();
            res = clone ? jsonObject.clone() : jsonObject;
        }
        else if (!confusion){
            res = clone ? jsonObject.clone() : jsonObject;
        }
        else{
            res = toConfusionObject(jsonObject, clone);
        }
        return res;
    }

    @Override
    public String _getAsString(){
        // Same as _getAsNumber: with no default field, this returns null.
        String defField = _getDefalutField();
        String newValue = null;
        if (defField != null){
            try{
                newValue = (String)JsonConverter.jsonObjectToObject(_getField(defField), String.class, null, 0, false);
            }
            catch (Exception e){
                e.printStackTrace();
                newValue = null;
            }
        }
        return newValue;
    }

    public String _getConfusionName(String rawName){
        initStaticMaps();
        String newValue = confusionNames.get(rawName);
        return newValue == null ? null : newValue;
    }

    @Override
    public String _getDefalutField(){
        return null;
    }

    /**
     * Returns the raw JSON value, not the converted Java value, and does not consult the cache.
     */
    @Override
    public Object _getField(String fieldName){
        return jsonObject == null ? null : jsonObject.get(fieldName);
    }

    @Override
    public Class<?> _getFieldType(String field){
        if (field == null){
            return null;
        }
        initStaticMaps();
        return fieldTypes.get(field);
    }

    /**
     * @see #_getGenricFieldTypeStatic(String)
     */
    @Override
    public Class<?>[] _getGenricFieldType(String field){
        return _getGenricFieldTypeStatic(field);
    }

    /**
     * Hands out the live backing object; changes made through it bypass the cache, the changed
     * flag and the observer.
     */
    public JSONObject _getRawJSONObject(){
        return jsonObject;
    }

    public String _getRawName(String confusionName){
        initStaticMaps();
        String newValue = rawNames.get(confusionName);
        return newValue == null ? null : newValue;
    }

    @Override
    public JSONObject _getRpcJSONObject(){
        return jsonObject;
    }

    @Override
    public boolean _setField(String fieldName, Object fieldValue){
        // changed is set and this field's cache entry dropped before the conversion, so both stay
        // in effect even when the put fails and false is returned; the observer is notified only
        // on success.
        boolean succ = true;
        changed = true;
            ensureJsonObject();
            putCachedValue(fieldName, null);
        try{
            // Convert bean to JSONObject directly
            jsonObject.put(fieldName, fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false));
        }
        catch (JSONException e){
            e.printStackTrace();
            return false;
        }
            
        if (objectObserver != null){
            objectObserver.onChanged(fieldName);
        }
        return succ;
    }

    public ReturnInventory _setJSONObject(JSONObject jobj){
        // Swaps the backing object and clears the cache without touching changed.
        clearCache();
        jsonObject = jobj;
        return this;
    }

    public void _setObjectObserver(ChangeObserver objectObserver){
        this.objectObserver = objectObserver;
    }

    /**
     * A null return means the key is not cached, since null values are never stored.
     */
    protected Object getCachedValue(String key){
        return valueCache == null ? null : valueCache.get(key);
    }

    /**
     * Setters, _setField, merge and _getAsObject call this so they always write into an existing
     * object.
     */
    protected void ensureJsonObject(){
        jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
    }

    /**
     * A null value with no map yet is a no-op, so the map is not created just to remove a key;
     * otherwise null removes the key and non-null stores it.
     */
    protected void putCachedValue(String key, Object value){
        if (valueCache == null){
            if (value == null){
                return;
            }
            else{
                valueCache = new ConcurrentHashMap<String, Object>();
            }
        }

        if (value != null){
            valueCache.put(key, value);
        }
        else{
            valueCache.remove(key);
        }
    }

    protected void clearCache(){
        if (valueCache != null){
            valueCache.clear();
        }
    }

    /**
     * Builds a new wrapper from a copy of the backing JSON instead of using Object.clone, so the
     * copy starts with an empty cache, no observer and changed false. If jsonObject is null,
     * convertFrom rejects it and the copy's backing object stays null too.
     */
    @Override
    public Object clone(){
        return new ReturnInventory(jsonObject, false, true);
    }

    /**
     * @see #clone()
     */
    public ReturnInventory cloneThis(){
        return (ReturnInventory)clone();
    }

    /**
     * Because raw and confusion names coincide, no keys are renamed; only the optional copy
     * happens.
     */
    public JSONObject confusionToRawObject(JSONObject confusionJsonObject, boolean clone){
        return confusionJsonObject == null ? confusionJsonObject : clone ? confusionJsonObject.clone() : confusionJsonObject;
    }

    @Override
    public boolean convertFrom(Object object){
        return convertFrom(object, false, false); 
    }
    
    @Override
    public boolean convertFrom(Object object, boolean confusion){
        return convertFrom(object, confusion, false);
    }

    @Override
    public boolean convertFrom(Object object, boolean confusion, boolean clone){
        // changed is reset for any non-null input before its type is checked, so even a rejected
        // input such as an Integer clears the flag; the cache is cleared only on the accepted
        // branches.
        boolean succ = false;
        if (object == null){
        }
        else{
            changed = false;
            if (object instanceof JSONObject){
                clearCache();
                JSONObject jobj = (JSONObject)object;
                if (confusion){
                    jsonObject = confusionToRawObject(jobj, clone);
                }
                else{
                    jsonObject = clone ? jobj.clone() : jobj;
                }

                succ = true;
            }
            else if (object instanceof ConvertibleMessage){
                clearCache();
                ConvertibleMessage rpcObject = (ConvertibleMessage)object;
                jsonObject = (JSONObject)rpcObject._getAsObject(false, clone);
                succ = true;
            }
            else if (object instanceof String && ((String)object).startsWith("{")){
                clearCache();
                JSONObject jobj = JSONObject.parseObject((String)object);
                if (confusion){
                    jsonObject = confusionToRawObject(jobj, clone);
                }
                else{
                    jsonObject = clone ? jobj.clone() : jobj;
                }

                succ = true;
            }
        }

        return succ;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage rpcObject){
        // With a null argument, the instance re-reads its own backing object: the cache is emptied
        // and changed reset, while the JSON stays the same object.
        return convertFrom((rpcObject == null ? this : rpcObject)._getAsObject(true), true); 
    }

    @Override
    public boolean convertTo(ConvertibleMessage dstRpcObj){
        return convertTo(dstRpcObj, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage dstRpcObj, boolean clone){
        // Gives the destination this instance's backing object, shared unless clone is true; a
        // null destination returns false and changes nothing.
        return dstRpcObj == null ? false : dstRpcObj.convertFrom(jsonObject, false, clone);
    }
    
    /**
     * Object returned is read only, DO NOT MODIFY IT!<br>
     * You could use setReturnProductInfoList(List<ReturnProductInfo> returnProductInfoList) method to set
     */
    public List<ReturnProductInfo> getReturnProductInfoList(){
        // Returns null without a backing object. Otherwise a cache hit is returned as is, while a
        // miss converts from JSON and caches a non-null result, so repeated calls return the same
        // list instance until the cache is cleared.
        List<ReturnProductInfo> res = null;
        if (jsonObject == null){

        }
        else{
            res = (List<ReturnProductInfo>)getCachedValue(FIELD_RETURNPRODUCTINFOLIST);
            if (res == null){
                res = getReturnProductInfoListObj(jsonObject);
                putCachedValue(FIELD_RETURNPRODUCTINFOLIST, res);
                res = res == null ? null : res;
            }
        }
        return res;
    }
            
    /**
     * Object returned is read only, DO NOT MODIFY IT!<br>
     * You could use setShopName(String shopName) method to set
     */
    public String getShopName(){
        String res = null;
        if (jsonObject == null){

        }
        else{
            // Same cache-then-convert path as the list getter; an absent shopName is converted
            // again on each call because null is not cached.
            res = (String)getCachedValue(FIELD_SHOPNAME);
            if (res == null){
                res = getShopNameObj(jsonObject);
                putCachedValue(FIELD_SHOPNAME, res);
                res = res == null ? null : res;
            }
        }
        return res;
    }
            

    public boolean hasChanged(){
        return changed;
    }

    /**
     * Copies each top-level key of jobj over the backing object by reference, overwriting
     * same-named keys and keeping the rest. For example, merging {"shopName":"B"} into an object
     * holding shopName "A" and a product list keeps the list and changes only the name. The whole
     * cache is cleared because any field may change, and the observer receives null as the field
     * name.
     */
    public boolean merge(JSONObject jobj, boolean confusion){
        if (jobj == null){
            return false;
        }
        changed = true;
        try{
            clearCache();
            if (confusion){
                jobj = confusionToRawObject(jobj, false);
            }

            ensureJsonObject();
            for (String field : jobj.keySet()){
                jsonObject.put(field, jobj.get(field));
            }
                
            if (objectObserver != null){
                objectObserver.onChanged(null);
            }
            return true;
        }
        catch (JSONException e){
            e.printStackTrace();
            return false;
        }
    }
    
    @Override
    public boolean merge(ConvertibleMessage rpcObject){
        // The other message's backing object is passed without copying, so its values are shared
        // by reference after the merge.
        return rpcObject == null ? false : merge((JSONObject)rpcObject._getAsObject(false), false);
    }
    
    /**
     * @see #getReturnProductInfoList()
     */
    public void setReturnProductInfoList(List<ReturnProductInfo> returnProductInfoList){
                // The cache holds the caller's list instance itself, so the getter returns that
                // same list, while the JSON holds an array built from its elements at this call.
                changed = true;
                ensureJsonObject();
                putCachedValue(FIELD_RETURNPRODUCTINFOLIST, returnProductInfoList);
                setReturnProductInfoList(returnProductInfoList, jsonObject);
                
                if (objectObserver != null){
                    objectObserver.onChanged(FIELD_RETURNPRODUCTINFOLIST);
                }
            }
            
    /**
     * @see #getShopName()
     */
    public void setShopName(String shopName){
                // Writes the cache first, then the JSON, then notifies; a null name removes both
                // the cache entry and the JSON key.
                changed = true;
                ensureJsonObject();
                putCachedValue(FIELD_SHOPNAME, shopName);
                setShopName(shopName, jsonObject);
                
                if (objectObserver != null){
                    objectObserver.onChanged(FIELD_SHOPNAME);
                }
            }
            

    /**
     * Same optional copy as confusionToRawObject in the other direction; no keys change.
     */
    public JSONObject toConfusionObject(JSONObject rawJsonObject, boolean clone){
        return rawJsonObject == null ? rawJsonObject : clone ? rawJsonObject.clone() : rawJsonObject;
    }

    public String toJSONString(){
        return toString();
    }
        
    @Override
    public String toString(){
        // A missing backing object prints as {}; DisableCircularReferenceDetect makes fastjson
        // write repeated references in full instead of as $ref markers.
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
