/*
 * Wraps a fastjson JSONObject holding nine keyed fields and gives typed getters and setters over
 * it, with no separate Java fields for the values. Static get/set helpers convert a single key on
 * any JSONObject through JsonConverter, and the static *From helpers apply them to whatever an
 * RpcJsonSource returns. Instance getters call the same helpers against the wrapped jsonObject and
 * keep each non-null decoded value in a per-instance cache. Instance setters update the cache and
 * the JSON together, set changed and notify an optional ChangeObserver. convertFrom, merge and
 * _setJSONObject replace or extend the backing JSON and clear the cache, so later getters decode
 * again; the class-wide name and type tables are built lazily under a class lock.
 */
package com.prilerio.xmlife.dto.deal;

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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReturnProductInfo implements ConvertibleMessage,RpcJsonSource,Serializable,Cloneable {
    /**
     * JSON keys of the nine fields; each _CONFUSION constant holds the same text as its plain one,
     * so confusion-name lookups give back the name they were given.
     */
    public static final String FIELD_DEALID = "dealId";
    public static final String FIELD_DEALID_CONFUSION = "dealId";
    public static final String FIELD_MARKETRECEIVEPRODUCTNUM = "marketReceiveProductNum";
    public static final String FIELD_MARKETRECEIVEPRODUCTNUM_CONFUSION = "marketReceiveProductNum";
    public static final String FIELD_MRECEIVEPRODUCTNUM = "mReceiveProductNum";
    public static final String FIELD_MRECEIVEPRODUCTNUM_CONFUSION = "mReceiveProductNum";
    public static final String FIELD_PRODUCTNAME = "productName";
    public static final String FIELD_PRODUCTNAME_CONFUSION = "productName";
    public static final String FIELD_PRODUCTPRICE = "productPrice";
    public static final String FIELD_PRODUCTPRICE_CONFUSION = "productPrice";
    public static final String FIELD_PRODUCTUNIT = "productUnit";
    public static final String FIELD_PRODUCTUNIT_CONFUSION = "productUnit";
    public static final String FIELD_RECEIVETIME = "receiveTime";
    public static final String FIELD_RECEIVETIME_CONFUSION = "receiveTime";
    public static final String FIELD_RETURNTIME = "returnTime";
    public static final String FIELD_RETURNTIME_CONFUSION = "returnTime";
    public static final String FIELD_SRETURNPRODUCTNUM = "sReturnProductNum";
    public static final String FIELD_SRETURNPRODUCTNUM_CONFUSION = "sReturnProductNum";
    
    /**
     * Shared by all instances, these stay null until initLookupTables fills them, so every reader
     * calls initLookupTables before touching a map.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    /**
     * Single backing store for every field; getters read it, setters write it, and it may be null
     * until a setter, _setField, merge or _getAsObject creates it.
     */
    protected JSONObject jsonObject;
    /**
     * Set to true by each setter, _setField and merge, reset to false at the start of convertFrom
     * for any non-null input, and left unchanged by _setJSONObject.
     */
    protected boolean changed;
    /**
     * At most one observer is held; a new one from _setObjectObserver replaces the old one.
     */
    protected ChangeObserver observer;
    // Values already decoded from jsonObject, keyed by field name
    private ConcurrentHashMap<String, Object> cache = null;

    public ReturnProductInfo() {
        super();
    }
    
    /**
     * The boolean result of convertFrom is dropped, so a null source leaves jsonObject null and
     * getters then return 0 or null.
     */
    public ReturnProductInfo(JSONObject jsonObject, boolean confusionRawName) {
        this(jsonObject, confusionRawName, false);
    }

    public ReturnProductInfo(JSONObject jsonObject, boolean confusionRawName, boolean deepCopy) {
        this();
        convertFrom(jsonObject, confusionRawName, deepCopy);
    }

    /**
     * Takes the plain-name JSON of the other message; with deepCopy false both objects share one
     * JSONObject.
     */
    public ReturnProductInfo(ConvertibleMessage object) {
        this(object, false);
    }

    public ReturnProductInfo(ConvertibleMessage object, boolean confusionRawName) {
        this(object, confusionRawName, false);
    }

    public ReturnProductInfo(ConvertibleMessage object, boolean confusionRawName, boolean deepCopy) {
        this();
        convertFrom(object, confusionRawName, deepCopy);
    }

    /**
     * A null name returns null without building the tables; any other name is looked up in
     * genericFieldTypes, and null comes back for a name that has no entry.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        if (fieldName == null)
            return null;
        initLookupTables();
        return genericFieldTypes.get(fieldName);
    }

    /**
     * All four maps are created inside one synchronized block, so a non-null fieldTypes seen under
     * the lock means the others are filled too, and the tables are built once per class load.
     */
    private static void initLookupTables() {
        synchronized (ReturnProductInfo.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
                
                confusionNames.put(FIELD_DEALID, FIELD_DEALID_CONFUSION);
                confusionNames.put(FIELD_MRECEIVEPRODUCTNUM, FIELD_MRECEIVEPRODUCTNUM_CONFUSION);
                confusionNames.put(FIELD_MARKETRECEIVEPRODUCTNUM, FIELD_MARKETRECEIVEPRODUCTNUM_CONFUSION);
                confusionNames.put(FIELD_PRODUCTNAME, FIELD_PRODUCTNAME_CONFUSION);
                confusionNames.put(FIELD_PRODUCTPRICE, FIELD_PRODUCTPRICE_CONFUSION);
                confusionNames.put(FIELD_PRODUCTUNIT, FIELD_PRODUCTUNIT_CONFUSION);
                confusionNames.put(FIELD_RECEIVETIME, FIELD_RECEIVETIME_CONFUSION);
                confusionNames.put(FIELD_RETURNTIME, FIELD_RETURNTIME_CONFUSION);
                confusionNames.put(FIELD_SRETURNPRODUCTNUM, FIELD_SRETURNPRODUCTNUM_CONFUSION);
                
                rawNames.put(FIELD_DEALID, FIELD_DEALID);
                rawNames.put(FIELD_MRECEIVEPRODUCTNUM, FIELD_MRECEIVEPRODUCTNUM);
                rawNames.put(FIELD_MARKETRECEIVEPRODUCTNUM, FIELD_MARKETRECEIVEPRODUCTNUM);
                rawNames.put(FIELD_PRODUCTNAME, FIELD_PRODUCTNAME);
                rawNames.put(FIELD_PRODUCTPRICE, FIELD_PRODUCTPRICE);
                rawNames.put(FIELD_PRODUCTUNIT, FIELD_PRODUCTUNIT);
                rawNames.put(FIELD_RECEIVETIME, FIELD_RECEIVETIME);
                rawNames.put(FIELD_RETURNTIME, FIELD_RETURNTIME);
                rawNames.put(FIELD_SRETURNPRODUCTNUM, FIELD_SRETURNPRODUCTNUM);
                
                // Java types reported by _getFieldType: dealId and the two times are long,
                // productName is String[], productUnit is String, and the other four are int.
                fieldTypes.put(FIELD_DEALID, long.class);
                fieldTypes.put(FIELD_MRECEIVEPRODUCTNUM, int.class);
                fieldTypes.put(FIELD_MARKETRECEIVEPRODUCTNUM, int.class);
                fieldTypes.put(FIELD_PRODUCTNAME, String[].class);
                fieldTypes.put(FIELD_PRODUCTPRICE, int.class);
                fieldTypes.put(FIELD_PRODUCTUNIT, String.class);
                fieldTypes.put(FIELD_RECEIVETIME, long.class);
                fieldTypes.put(FIELD_RETURNTIME, long.class);
                fieldTypes.put(FIELD_SRETURNPRODUCTNUM, int.class);
            }
        }
    }

    public static ReturnProductInfo createFrom(JSONObject jsonObject, boolean confusionRawName) {
        return createFrom((Object)jsonObject, confusionRawName, false);
    }

    public static ReturnProductInfo createFrom(JSONObject jsonObject, boolean confusionRawName, boolean deepCopy) {
        return createFrom((Object)jsonObject, confusionRawName, deepCopy);
    }

    public static ReturnProductInfo createFrom(ConvertibleMessage object) {
        return createFrom((Object)object, false, false);
    }

    public static ReturnProductInfo createFrom(ConvertibleMessage object, boolean confusionRawName) {
        return createFrom((Object)object, confusionRawName, false);
    }

    public static ReturnProductInfo createFrom(ConvertibleMessage object, boolean confusionRawName, boolean deepCopy) {
        return createFrom((Object)object, confusionRawName, deepCopy);
    }

    /**
     * Every createFrom overload ends here; a null input, a String not starting with "{", or any
     * type other than JSONObject, ConvertibleMessage or String makes convertFrom return false, and
     * then null is returned instead of an empty instance.
     */
    public static ReturnProductInfo createFrom(Object object, boolean confusionSource, boolean deepCopy) {
        ReturnProductInfo newObj = new ReturnProductInfo();
        return newObj.convertFrom(object, confusionSource, deepCopy) ? newObj : null;
    }

    /**
     * The text must begin with "{" to be parsed; for example " {...}" with a leading space gives
     * null.
     */
    public static ReturnProductInfo createFrom(String jsonStr) {
        return createFrom((Object)jsonStr, false, false);
    }

    public static ReturnProductInfo createFrom(String jsonStr, boolean confusionRawName) {
        return createFrom((Object)jsonStr, confusionRawName, false);
    }

    public static ReturnProductInfo createFrom(String jsonStr, boolean confusionRawName, boolean deepCopy) {
        return createFrom((Object)jsonStr, confusionRawName, deepCopy);
    }

    /**
     * A null source and a missing or unconvertible key both give 0, so 0 cannot be told apart from
     * an absent dealId; the read uses the source's RPC JSON object.
     */
    public static long dealIdFrom(RpcJsonSource obj) {
        Long retVal = obj == null ? null : getDealIdObj(obj._getRpcJSONObject());
        return retVal != null ? retVal.longValue() : 0;
    }

    public static long getDealId(JSONObject obj) {
        Long retVal = getDealIdObj(obj);
        return retVal != null ? retVal.longValue() : 0;
    }

    /**
     * A null jsonObject passes null to the converter; any exception the conversion throws is
     * printed and turned into null, so callers never see it.
     */
    public static Long getDealIdObj(JSONObject jsonObject) {
        try {
            return (Long) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_DEALID)), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unwraps the boxed value and maps null, from a missing key or a failed conversion, to 0.
     */
    public static int getMReceiveProductNum(JSONObject obj) {
        Integer retVal = getMReceiveProductNumObj(obj);
        return retVal != null ? retVal.intValue() : 0;
    }

    public static Integer getMReceiveProductNumObj(JSONObject jsonObject) {
        try {
            return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_MRECEIVEPRODUCTNUM)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getMarketReceiveProductNum(JSONObject obj) {
        Integer retVal = getMarketReceiveProductNumObj(obj);
        return retVal != null ? retVal.intValue() : 0;
    }

    public static Integer getMarketReceiveProductNumObj(JSONObject jsonObject) {
        try {
            return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_MARKETRECEIVEPRODUCTNUM)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the numeric getters there is no default; a missing key or failed conversion yields
     * null.
     */
    public static String[] getProductName(JSONObject obj) {
        String[] retVal = getProductNameObj(obj);
        return retVal == null ? null : retVal;
    }

    /**
     * The converter is asked for String[], so the stored JSONArray comes back as a Java array.
     */
    public static String[] getProductNameObj(JSONObject jsonObject) {
        try {
            return (String[]) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_PRODUCTNAME)), String[].class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getProductPrice(JSONObject obj) {
        Integer retVal = getProductPriceObj(obj);
        return retVal != null ? retVal.intValue() : 0;
    }

    public static Integer getProductPriceObj(JSONObject jsonObject) {
        try {
            return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_PRODUCTPRICE)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the key is absent, because no default string is supplied.
     */
    public static String getProductUnit(JSONObject obj) {
        String retVal = getProductUnitObj(obj);
        return retVal == null ? null : retVal;
    }

    public static String getProductUnitObj(JSONObject jsonObject) {
        try {
            return (String) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_PRODUCTUNIT)), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A missing or unconvertible receiveTime reads as 0.
     */
    public static long getReceiveTime(JSONObject obj) {
        Long retVal = getReceiveTimeObj(obj);
        return retVal != null ? retVal.longValue() : 0;
    }

    public static Long getReceiveTimeObj(JSONObject jsonObject) {
        try {
            return (Long) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_RECEIVETIME)), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static long getReturnTime(JSONObject obj) {
        Long retVal = getReturnTimeObj(obj);
        return retVal != null ? retVal.longValue() : 0;
    }

    public static Long getReturnTimeObj(JSONObject jsonObject) {
        try {
            return (Long) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_RETURNTIME)), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getSReturnProductNum(JSONObject obj) {
        Integer retVal = getSReturnProductNumObj(obj);
        return retVal != null ? retVal.intValue() : 0;
    }

    public static Integer getSReturnProductNumObj(JSONObject jsonObject) {
        try {
            return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_SRETURNPRODUCTNUM)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same pattern as dealIdFrom: null source, missing key or failed conversion all give 0.
     */
    public static int mReceiveProductNumFrom(RpcJsonSource obj) {
        Integer retVal = obj == null ? null : getMReceiveProductNumObj(obj._getRpcJSONObject());
        return retVal != null ? retVal.intValue() : 0;
    }

    public static int marketReceiveProductNumFrom(RpcJsonSource obj) {
        Integer retVal = obj == null ? null : getMarketReceiveProductNumObj(obj._getRpcJSONObject());
        return retVal != null ? retVal.intValue() : 0;
    }

    /**
     * Null source or missing key yields null rather than an empty array.
     */
    public static String[] productNameFrom(RpcJsonSource obj) {
        String[] retVal = obj == null ? null : getProductNameObj(obj._getRpcJSONObject());
        return retVal == null ? null : retVal;
    }

    public static int productPriceFrom(RpcJsonSource obj) {
        Integer retVal = obj == null ? null : getProductPriceObj(obj._getRpcJSONObject());
        return retVal != null ? retVal.intValue() : 0;
    }

    public static String productUnitFrom(RpcJsonSource obj) {
        String retVal = obj == null ? null : getProductUnitObj(obj._getRpcJSONObject());
        return retVal == null ? null : retVal;
    }

    public static long receiveTimeFrom(RpcJsonSource obj) {
        Long retVal = obj == null ? null : getReceiveTimeObj(obj._getRpcJSONObject());
        return retVal != null ? retVal.longValue() : 0;
    }

    public static long returnTimeFrom(RpcJsonSource obj) {
        Long retVal = obj == null ? null : getReturnTimeObj(obj._getRpcJSONObject());
        return retVal != null ? retVal.longValue() : 0;
    }

    public static int sReturnProductNumFrom(RpcJsonSource obj) {
        Integer retVal = obj == null ? null : getSReturnProductNumObj(obj._getRpcJSONObject());
        return retVal != null ? retVal.intValue() : 0;
    }

    /**
     * Does nothing when jsonObject is null; the long is stored boxed under the dealId key and any
     * exception is printed, not thrown.
     */
    public static void setDealId(long value, JSONObject jsonObject) {
        try {
            if (jsonObject != null)
                jsonObject.put(FIELD_DEALID, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setMReceiveProductNum(int value, JSONObject jsonObject) {
        try {
            if (jsonObject != null)
                jsonObject.put(FIELD_MRECEIVEPRODUCTNUM, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setMarketReceiveProductNum(int value, JSONObject jsonObject) {
        try {
            if (jsonObject != null)
                jsonObject.put(FIELD_MARKETRECEIVEPRODUCTNUM, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null array removes the key instead of storing JSON null; otherwise the elements are copied
     * in order into a new JSONArray, null entries included, so later edits to the caller's array
     * do not reach the JSON.
     */
    public static void setProductName(String[] value, JSONObject jsonObject) {
        try {
            if (jsonObject != null)
                if (value == null) {
                    jsonObject.remove(FIELD_PRODUCTNAME);
                } else {                    
                    JSONArray jsonArr = value == null ? null : new JSONArray();
                    if (value != null) {
                        for (String str : value) 
                            jsonArr.add(str);
                    }
                    jsonObject.put(FIELD_PRODUCTNAME, jsonArr);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setProductPrice(int value, JSONObject jsonObject) {
        try {
            if (jsonObject != null)
                jsonObject.put(FIELD_PRODUCTPRICE, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null value removes productUnit rather than writing a JSON null, so the key is absent
     * afterwards.
     */
    public static void setProductUnit(String value, JSONObject jsonObject) {
        try {
            if (jsonObject != null)
                if (value == null) {
                    jsonObject.remove(FIELD_PRODUCTUNIT);
                } else {                    
                    jsonObject.put(FIELD_PRODUCTUNIT, value);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setReceiveTime(long value, JSONObject jsonObject) {
        try {
            if (jsonObject != null)
                jsonObject.put(FIELD_RECEIVETIME, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setReturnTime(long value, JSONObject jsonObject) {
        try {
            if (jsonObject != null)
                jsonObject.put(FIELD_RETURNTIME, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setSReturnProductNum(int value, JSONObject jsonObject) {
        try {
            if (jsonObject != null)
                jsonObject.put(FIELD_SRETURNPRODUCTNUM, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the key set of the shared confusionNames map, the nine field names, which is a view
     * backed by that class-wide map.
     */
    @Override
    public Set<String> _getAllFields() {
        initLookupTables();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean isConfusion) {
        return (JSONObject)_getAsObject(false, isConfusion);
    }

    /**
     * In this class _getDefalutField returns null, so the result is null; a conversion failure on
     * a default field would also give null after printing the trace.
     */
    @Override
    public Number _getAsNumber() {
        String defaultField = _getDefalutField();
        if (defaultField == null)
            return null;
        try {
            return (Number)JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusionName) {
        return _getAsObject(confusionName, false);
    }

    /**
     * When there is no backing JSON this call creates an empty one, a lasting change to the
     * instance, and that path skips toConfusionObject; otherwise confusionName picks
     * toConfusionObject, which returns the same object or a JSONObject.clone of it.
     */
    @Override
    public Object _getAsObject(boolean confusionName, boolean deepCopy) {
        if (jsonObject == null) {
            ensureJsonObject();
            return deepCopy ? jsonObject.clone() : jsonObject;
        }
        return !confusionName ? (deepCopy ? jsonObject.clone() : jsonObject) : this.toConfusionObject(jsonObject, deepCopy);
    }

    /**
     * Same flow as _getAsNumber but converting to String; with no default field it returns null.
     */
    @Override
    public String _getAsString() {
        String defaultField = _getDefalutField();
        if (defaultField == null)
            return null;
        try {
            return (String)JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unknown names give null; known names map to the same text.
     */
    public String _getConfusionName(String rawName) {
        initLookupTables();
        String retName = confusionNames.get(rawName);
        return retName == null ? null : retName;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Returns the stored JSON value with no type conversion and no cache lookup, so for example a
     * String[] field comes back as the JSONArray that was stored.
     */
    @Override
    public Object _getField(String fieldName) {
        return jsonObject == null ? null : jsonObject.get(fieldName);
    }

    @Override
    public Class<?> _getFieldType(String fieldName) {
        if (fieldName == null)
            return null;
        initLookupTables();
        return fieldTypes.get(fieldName);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    /**
     * Hands out the live backing object, not a copy; edits made through it do not touch the cache,
     * so a getter keeps returning whatever it cached earlier for that key.
     */
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    /**
     * Reverse lookup of _getConfusionName; an unknown name gives null.
     */
    public String _getRawName(String confusionName) {
        initLookupTables();
        String retName = rawNames.get(confusionName);
        return retName == null ? null : retName;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    /**
     * changed is set and the JSON created before the write, so a failed conversion still leaves
     * changed true and the cache entry gone while returning false; the observer is told only after
     * a successful put.
     */
    @Override
    public boolean _setField(String fieldName, Object value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(fieldName, null);
        try {
            // A null value is stored as null; only
            // JSONException is caught. The cache entry was dropped above, so the next getter
            // decodes the converted value.
            jsonObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (observer != null) 
            observer.onChanged(fieldName);
        return true;
    }

    /**
     * The cache is cleared and changed is not set here, so getters decode values from the new
     * object.
     */
    public ReturnProductInfo _setJSONObject(JSONObject object) {
        clearCachedValues();
        jsonObject = object;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    /**
     * Returns null both for no cache and for no entry; since null is never stored, null always
     * means the value must be decoded.
     */
    protected Object getCachedValue(String key) {
        return cache == null ? null : cache.get(key);
    }

    protected void ensureJsonObject() {
        if (jsonObject == null)
            jsonObject = new JSONObject();
    }

    /**
     * ConcurrentHashMap rejects null values, so a null here removes the key; the map is created
     * only when a non-null value arrives, so clearing a key never allocates it.
     */
    protected void putCachedValue(String key, Object value) {
        if (cache == null) {
            if (value == null)
                return;
            cache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null)
            cache.put(key, value);
        else
            cache.remove(key);
    }

    /**
     * Empties the cache but keeps the map for reuse.
     */
    protected void clearCachedValues() {
        if (cache != null)
            cache.clear();
    }

    /**
     * Builds a new instance from this one's JSON with deepCopy true, which takes JSONObject.clone
     * of it; the observer, cache and changed flag are not carried over, and a null jsonObject
     * gives a clone whose jsonObject is null.
     */
    @Override
    public Object clone() {
        return new ReturnProductInfo(jsonObject, false, true);
    }

    public ReturnProductInfo cloneThis() {
        return (ReturnProductInfo)clone();
    }

    /**
     * Returns the object itself or its clone with keys unchanged, since plain and confusion names
     * match here.
     */
    public JSONObject confusionToRawObject(JSONObject jsonObject, boolean deepCopy) {
        return jsonObject == null ? null : (deepCopy ? jsonObject.clone() : jsonObject);
    }

    @Override
    public boolean convertFrom(Object object) {
        return convertFrom(object, false, false);
    }

    @Override
    public boolean convertFrom(Object object, boolean confusionSource) {
        return convertFrom(object, confusionSource, false);
    }

    /**
     * Input is dispatched by type: a JSONObject is used directly or cloned, a ConvertibleMessage
     * supplies its plain-name JSON, and a String starting with "{" is parsed. Any parse exception
     * from parseObject is not caught here. An unsupported type returns false with jsonObject and
     * cache untouched, though changed has already been reset.
     */
    @Override
    public boolean convertFrom(Object object, boolean confusionSource, boolean deepCopy) {
        if (object == null)
            return false;
        changed = false;
        if (object instanceof JSONObject) {
            clearCachedValues();
            if (confusionSource)
                this.jsonObject = confusionToRawObject((JSONObject)object, deepCopy);
            else {
                this.jsonObject = deepCopy ? ((JSONObject)object).clone() : (JSONObject)object;
            }
        } else if (object instanceof ConvertibleMessage) {
            clearCachedValues();
            // confusionSource is not used on this path; the source is always asked for plain
            // names, with deepCopy passed through.
            JSONObject jsonObject = (JSONObject)((ConvertibleMessage)object)._getAsObject(false, deepCopy);
            this.jsonObject = jsonObject;
        } else if (object instanceof String && ((String)object).startsWith("{")) {
            clearCachedValues();
            JSONObject jsonObject = JSONObject.parseObject((String)object);
            if (confusionSource)
                this.jsonObject = confusionToRawObject(jsonObject, deepCopy);
            else {
                this.jsonObject = deepCopy ? jsonObject.clone() : jsonObject;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * A null argument makes the instance convert from its own confusion-name JSON; either way the
     * source is read with confusion names and converted back as a confusion source.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage obj) {
        return convertFrom(((obj == null ? this : obj)._getAsObject(true)), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage object) {
        return convertTo(object, false);
    }

    /**
     * Pushes this object's JSON into the target; with deepCopy false both then share one
     * JSONObject, so edits on either side show in the other.
     */
    @Override
    public boolean convertTo(ConvertibleMessage object, boolean deepCopy) {
        return object == null ? false : object.convertFrom(jsonObject, false, deepCopy);
    }

    /**
     * Reads go cache first, then JSON; a decoded value is cached, but a missing key yields null,
     * which is not cached, so an absent dealId is decoded again on each call and reported as 0.
     */
    public long getDealId() {
        if (jsonObject == null)
            return 0;
        Long retVal = (Long)getCachedValue("dealId");
        if (retVal != null)
            return retVal.longValue();
        retVal = getDealIdObj(jsonObject);
        putCachedValue("dealId", retVal);
        return retVal != null ? retVal.longValue() : 0;
    }

    public int getMReceiveProductNum() {
        if (jsonObject == null)
            return 0;
        Integer retVal = (Integer)getCachedValue("mReceiveProductNum");
        if (retVal != null)
            return retVal.intValue();
        retVal = getMReceiveProductNumObj(jsonObject);
        putCachedValue("mReceiveProductNum", retVal);
        return retVal != null ? retVal.intValue() : 0;
    }

    public int getMarketReceiveProductNum() {
        if (jsonObject == null)
            return 0;
        Integer retVal = (Integer)getCachedValue("marketReceiveProductNum");
        if (retVal != null)
            return retVal.intValue();
        retVal = getMarketReceiveProductNumObj(jsonObject);
        putCachedValue("marketReceiveProductNum", retVal);
        return retVal != null ? retVal.intValue() : 0;
    }

    /**
     * A cache hit returns the cached array itself, the same instance each time, so changing its
     * elements alters what later calls return without touching the JSON.
     */
    public String[] getProductName() {
        if (jsonObject == null)
            return null;
        String[] retVal = (String[])getCachedValue("productName");
        if (retVal != null)
            return retVal == null ? null : retVal;
        retVal = getProductNameObj(jsonObject);
        putCachedValue("productName", retVal);
        return retVal == null ? null : retVal;
    }

    /**
     * Same cache-then-decode flow as getDealId; an absent productPrice reads as 0 every time.
     */
    public int getProductPrice() {
        if (jsonObject == null)
            return 0;
        Integer retVal = (Integer)getCachedValue("productPrice");
        if (retVal != null)
            return retVal.intValue();
        retVal = getProductPriceObj(jsonObject);
        putCachedValue("productPrice", retVal);
        return retVal != null ? retVal.intValue() : 0;
    }

    /**
     * Null backing JSON or an absent key both give null; only a non-null string is cached.
     */
    public String getProductUnit() {
        if (jsonObject == null)
            return null;
        String retVal = (String)getCachedValue("productUnit");
        if (retVal != null)
            return retVal == null ? null : retVal;
        retVal = getProductUnitObj(jsonObject);
        putCachedValue("productUnit", retVal);
        return retVal == null ? null : retVal;
    }

    public long getReceiveTime() {
        if (jsonObject == null)
            return 0;
        Long retVal = (Long)getCachedValue("receiveTime");
        if (retVal != null)
            return retVal.longValue();
        retVal = getReceiveTimeObj(jsonObject);
        putCachedValue("receiveTime", retVal);
        return retVal != null ? retVal.longValue() : 0;
    }

    /**
     * Follows getDealId: cached Long first, else decode returnTime and cache it if present.
     */
    public long getReturnTime() {
        if (jsonObject == null)
            return 0;
        Long retVal = (Long)getCachedValue("returnTime");
        if (retVal != null)
            return retVal.longValue();
        retVal = getReturnTimeObj(jsonObject);
        putCachedValue("returnTime", retVal);
        return retVal != null ? retVal.longValue() : 0;
    }

    public int getSReturnProductNum() {
        if (jsonObject == null)
            return 0;
        Integer retVal = (Integer)getCachedValue("sReturnProductNum");
        if (retVal != null)
            return retVal.intValue();
        retVal = getSReturnProductNumObj(jsonObject);
        putCachedValue("sReturnProductNum", retVal);
        return retVal != null ? retVal.intValue() : 0;
    }

    /**
     * Reports the flag kept by setters, _setField, merge and convertFrom.
     */
    public boolean hasChanged() {
        return changed;
    }

    /**
     * Top-level keys of the argument overwrite matching keys here and other keys are kept; values
     * are put as is, so nested JSON is shared with the argument. The cache is cleared before
     * copying, and the observer gets a null field name because several fields may have changed.
     */
    public boolean merge(JSONObject object, boolean confusionSource) {
        if (object == null)
            return false;
        changed = true;
        try {
            clearCachedValues();
            if (confusionSource)
                object = confusionToRawObject(object, false);
            ensureJsonObject();
            for (String name : object.keySet()) {
                jsonObject.put(name, object.get(name));
            }
            if (observer != null)
                observer.onChanged(null);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean merge(ConvertibleMessage object) {
        // Takes the other message's plain-name JSON without a copy and merges it as a raw source.
        return object == null ? false : merge((JSONObject)object._getAsObject(false), false);
    }

    /**
     * The cache is written before the JSON, so the getter returns this value even if the static
     * setter swallows an exception; the observer hears of the change only after both writes.
     */
    public void setDealId(long value) {
        changed = true;
        ensureJsonObject();
        putCachedValue("dealId", value);
        setDealId(value, jsonObject);
        if (observer != null) 
            observer.onChanged(FIELD_DEALID);
    }

    public void setMReceiveProductNum(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue("mReceiveProductNum", value);
        setMReceiveProductNum(value, jsonObject);
        if (observer != null) 
            observer.onChanged(FIELD_MRECEIVEPRODUCTNUM);
    }

    public void setMarketReceiveProductNum(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue("marketReceiveProductNum", value);
        setMarketReceiveProductNum(value, jsonObject);
        if (observer != null) 
            observer.onChanged(FIELD_MARKETRECEIVEPRODUCTNUM);
    }

    /**
     * The caller's array is cached as is, while the JSON receives a copied JSONArray; a null value
     * clears both the cache entry and the key.
     */
    public void setProductName(String[] value) {
        changed = true;
        ensureJsonObject();
        putCachedValue("productName", value);
        setProductName(value, jsonObject);
        if (observer != null) 
            observer.onChanged(FIELD_PRODUCTNAME);
    }

    public void setProductPrice(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue("productPrice", value);
        setProductPrice(value, jsonObject);
        if (observer != null) 
            observer.onChanged(FIELD_PRODUCTPRICE);
    }

    /**
     * A null value removes the cache entry and the productUnit key, so the getter then returns
     * null.
     */
    public void setProductUnit(String value) {
        changed = true;
        ensureJsonObject();
        putCachedValue("productUnit", value);
        setProductUnit(value, jsonObject);
        if (observer != null) 
            observer.onChanged(FIELD_PRODUCTUNIT);
    }

    /**
     * The long is both cached and written, so the next getReceiveTime returns it without decoding.
     */
    public void setReceiveTime(long value) {
        changed = true;
        ensureJsonObject();
        putCachedValue("receiveTime", value);
        setReceiveTime(value, jsonObject);
        if (observer != null) 
            observer.onChanged(FIELD_RECEIVETIME);
    }

    public void setReturnTime(long value) {
        changed = true;
        ensureJsonObject();
        putCachedValue("returnTime", value);
        setReturnTime(value, jsonObject);
        if (observer != null) 
            observer.onChanged(FIELD_RETURNTIME);
    }

    public void setSReturnProductNum(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue("sReturnProductNum", value);
        setSReturnProductNum(value, jsonObject);
        if (observer != null) 
            observer.onChanged(FIELD_SRETURNPRODUCTNUM);
    }

    /**
     * Counterpart of confusionToRawObject; it returns the object or its clone with the same keys.
     */
    public JSONObject toConfusionObject(JSONObject jsonObject, boolean deepCopy) {
        return jsonObject == null ? null : (deepCopy ? jsonObject.clone() : jsonObject);
    }

    public String toJSONString() {
        return this.toString();
    }

    /**
     * A null backing object prints as "{}"; DisableCircularReferenceDetect makes fastjson write
     * repeated references out in full instead of as "$ref" entries.
     */
    @Override
    public String toString() {
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
