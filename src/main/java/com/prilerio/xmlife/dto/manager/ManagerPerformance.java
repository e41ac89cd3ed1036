/*
 * Wraps a JSON object holding a manager's performance figures (a manager id, a shop id, a list of
 * SellerDeal entries, a deal count and a total price) and reads and writes those fields through
 * typed accessors. The JSONObject in rawJsonObject is the one store: typed getters convert its
 * values with JsonConverter and keep the results in a per-instance cache, while setters update the
 * cache and the JSON together, set the changed flag and notify an optional ChangeObserver. Static
 * getX/setX helpers work on any bare JSONObject, and the instance accessors delegate to them.
 * Instances are filled by convertFrom from a JSONObject, another ConvertibleMessage or a JSON
 * string, and the field-name and type tables are built lazily on first lookup.
 */
package com.prilerio.xmlife.dto.manager;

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

public class ManagerPerformance implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
    /**
     * Each raw field name is paired with a _CONFUSION name; with the values given here both
     * spellings are identical, so the confusion and raw lookup tables map every name to itself.
     */
    public static final String FIELD_MANAGERID = "managerId";
    public static final String FIELD_MANAGERID_CONFUSION = "managerId";
    public static final String FIELD_SELLERDEALS = "sellerDeals";
    public static final String FIELD_SELLERDEALS_CONFUSION = "sellerDeals";
    public static final String FIELD_SHOPID = "shopId";
    public static final String FIELD_SHOPID_CONFUSION = "shopId";
    public static final String FIELD_TOTALDEALNUM = "totalDealNum";
    public static final String FIELD_TOTALDEALNUM_CONFUSION = "totalDealNum";
    public static final String FIELD_TOTALPRICE = "totalPrice";
    public static final String FIELD_TOTALPRICE_CONFUSION = "totalPrice";
    /**
     * Static tables shared by all instances; they stay null until initLookupTables runs, and
     * fieldTypes being non-null marks them as built.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    /**
     * May be null until ensureJsonObject runs. When no clone is requested, the caller's JSONObject
     * is stored as is, so outside edits show through here but do not clear values already held in
     * cache.
     */
    protected JSONObject rawJsonObject; // store raw data
    /**
     * Set to true by the setters, _setField and merge; reset to false only by convertFrom, not by
     * _setJSONObject.
     */
    protected boolean changed;          // if data is changed
    /**
     * Called after each write with the field name; merge passes null to signal that any field may
     * have changed.
     */
    protected ChangeObserver observer;  // data change observer

    /**
     * Created only when the first non-null value is stored. Because null is never cached, a field
     * absent from the JSON is converted again on every getter call.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    /**
     * Leaves rawJsonObject null, so the typed getters return 0 or null until data is set or
     * converted in.
     */
    public ManagerPerformance()
    {
        super();
    }

    public ManagerPerformance(JSONObject jsonData, boolean confusionMode)
    {
        this(jsonData, confusionMode, false);
    }

    /**
     * The boolean result of convertFrom is discarded, so a null jsonData yields an empty instance
     * instead of failing.
     */
    public ManagerPerformance(JSONObject jsonData, boolean confusionMode, boolean cloneNeeded)
    {
        this();
        convertFrom(jsonData, confusionMode, cloneNeeded);
    }

    public ManagerPerformance(ConvertibleMessage source)
    {
        this(source, false, false);
    }

    public ManagerPerformance(ConvertibleMessage source, boolean confusionMode)
    {
        this(source, confusionMode, false);
    }

    /**
     * Delegates to convertFrom, which casts the source's _getAsObject result to JSONObject.
     */
    public ManagerPerformance(ConvertibleMessage source, boolean confusionMode, boolean cloneNeeded)
    {
        this();
        convertFrom(source, confusionMode, cloneNeeded);
    }

    /**
     * Only sellerDeals has an entry ({SellerDeal.class}); every other field, and a null field,
     * gives null.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field)
    {
        if (field == null)
            return null;
        initLookupTables();
        return genericFieldTypes.get(field);
    }

    // lazily builds the field name and type lookup tables
    private static void initLookupTables()
    {
        // Every caller takes the class lock first, so concurrent first calls build the tables once
        // and no reader gets past this method while they are half filled.
        synchronized (ManagerPerformance.class)
        {
            if (fieldTypes != null)
                return;

            genericFieldTypes = new HashMap<String, Class<?>[]>();
            fieldTypes = new HashMap<String, Class<?>>();
            confusionNames = new HashMap<String, String>();
            rawNames = new HashMap<String, String>();

            confusionNames.put(FIELD_MANAGERID, FIELD_MANAGERID_CONFUSION);
            confusionNames.put(FIELD_SELLERDEALS, FIELD_SELLERDEALS_CONFUSION);
            confusionNames.put(FIELD_SHOPID, FIELD_SHOPID_CONFUSION);
            confusionNames.put(FIELD_TOTALDEALNUM, FIELD_TOTALDEALNUM_CONFUSION);
            confusionNames.put(FIELD_TOTALPRICE, FIELD_TOTALPRICE_CONFUSION);
            rawNames.put(FIELD_MANAGERID, FIELD_MANAGERID);
            rawNames.put(FIELD_SELLERDEALS, FIELD_SELLERDEALS);
            rawNames.put(FIELD_SHOPID, FIELD_SHOPID);
            rawNames.put(FIELD_TOTALDEALNUM, FIELD_TOTALDEALNUM);
            rawNames.put(FIELD_TOTALPRICE, FIELD_TOTALPRICE);

            // Scalar fields are recorded with primitive classes and sellerDeals as a raw List; its
            // element type is recorded in genericFieldTypes below.
            fieldTypes.put(FIELD_MANAGERID, long.class);
            fieldTypes.put(FIELD_SELLERDEALS, List.class);
            fieldTypes.put(FIELD_SHOPID, String.class);
            fieldTypes.put(FIELD_TOTALDEALNUM, int.class);
            fieldTypes.put(FIELD_TOTALPRICE, int.class);

            genericFieldTypes.put(FIELD_SELLERDEALS, new Class<?>[] {SellerDeal.class});
        }
    }

    public static ManagerPerformance createFrom(JSONObject jsonData, boolean confusionMode)
    {
        return createFrom((Object) jsonData, confusionMode, false);
    }

    public static ManagerPerformance createFrom(JSONObject jsonData, boolean confusionMode, boolean cloneNeeded)
    {
        return createFrom((Object) jsonData, confusionMode, cloneNeeded);
    }

    public static ManagerPerformance createFrom(ConvertibleMessage source)
    {
        return createFrom((Object) source, false, false);
    }

    public static ManagerPerformance createFrom(ConvertibleMessage source, boolean confusionMode)
    {
        return createFrom((Object) source, confusionMode, false);
    }

    public static ManagerPerformance createFrom(ConvertibleMessage source, boolean confusionMode, boolean cloneNeeded)
    {
        return createFrom((Object) source, confusionMode, cloneNeeded);
    }

    /**
     * All createFrom overloads end here. Returns null rather than an empty instance when
     * convertFrom rejects the input, e.g. null, a string such as "[1,2]" that does not start with
     * "{", or an object of an unhandled type.
     */
    public static ManagerPerformance createFrom(Object o, boolean confusionMode, boolean cloneNeeded)
    {
        ManagerPerformance aManagerPerformance = new ManagerPerformance();
        if (!aManagerPerformance.convertFrom(o, confusionMode, cloneNeeded))
            return null;
        return aManagerPerformance;
    }

    public static ManagerPerformance createFrom(String jsonStr)
    {
        return createFrom((Object) jsonStr, false, false);
    }

    public static ManagerPerformance createFrom(String jsonStr, boolean confusionMode)
    {
        return createFrom((Object) jsonStr, confusionMode, false);
    }

    public static ManagerPerformance createFrom(String jsonStr, boolean confusionMode, boolean cloneNeeded)
    {
        return createFrom((Object) jsonStr, confusionMode, cloneNeeded);
    }

    /**
     * A missing or unconvertible value becomes 0L, so a stored 0 looks the same as an absent key;
     * getManagerIdObj tells them apart.
     */
    public static long getManagerId(JSONObject jsonData)
    {
        final Long managerIdObj = getManagerIdObj(jsonData);
        return managerIdObj != null ? managerIdObj.longValue() : 0L;
    }

    /**
     * A null jsonData passes null to the converter. Any exception from the conversion, including a
     * failed cast, is printed and swallowed, giving null.
     */
    public static Long getManagerIdObj(JSONObject jsonData)
    {
        try
        {
            Long managerIdObj = (Long) JsonConverter.jsonObjectToObject(jsonData == null ? null : jsonData.get(FIELD_MANAGERID), Long.class, null, 0, false);
            return managerIdObj;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static List<SellerDeal> getSellerDeals(JSONObject jsonData)
    {
        final List<SellerDeal> sellerDealsObj = getSellerDealsObj(jsonData);
        return sellerDealsObj == null ? null : sellerDealsObj;
    }

    /**
     * Passes {SellerDeal.class} as the element type so the converter can build SellerDeal items;
     * the raw List is returned through an unchecked conversion.
     */
    public static List<SellerDeal> getSellerDealsObj(JSONObject jsonData)
    {
        try
        {
            List sellerDealsObj = (List) JsonConverter.jsonObjectToObject(jsonData == null ? null : jsonData.get(FIELD_SELLERDEALS), List.class, _getGenricFieldTypeStatic(FIELD_SELLERDEALS), 0,
                    false);
            return sellerDealsObj;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static String getShopId(JSONObject jsonData)
    {
        final String shopIdObj = getShopIdObj(jsonData);
        return shopIdObj == null ? null : shopIdObj;
    }

    public static String getShopIdObj(JSONObject jsonData)
    {
        try
        {
            String shopIdObj = (String) JsonConverter.jsonObjectToObject(jsonData == null ? null : jsonData.get(FIELD_SHOPID), String.class, null, 0, false);
            return shopIdObj;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like getManagerId: absent or unconvertible values read as 0.
     */
    public static int getTotalDealNum(JSONObject jsonData)
    {
        final Integer totalDealNumObj = getTotalDealNumObj(jsonData);
        return totalDealNumObj != null ? totalDealNumObj.intValue() : 0;
    }

    public static Integer getTotalDealNumObj(JSONObject jsonData)
    {
        try
        {
            Integer totalDealNumObj = (Integer) JsonConverter.jsonObjectToObject(jsonData == null ? null : jsonData.get(FIELD_TOTALDEALNUM), Integer.class, null, 0, false);
            return totalDealNumObj;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static int getTotalPrice(JSONObject jsonData)
    {
        final Integer totalPriceObj = getTotalPriceObj(jsonData);
        return totalPriceObj != null ? totalPriceObj.intValue() : 0;
    }

    public static Integer getTotalPriceObj(JSONObject jsonData)
    {
        try
        {
            Integer totalPriceObj = (Integer) JsonConverter.jsonObjectToObject(jsonData == null ? null : jsonData.get(FIELD_TOTALPRICE), Integer.class, null, 0, false);
            return totalPriceObj;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The RpcJsonSource variants read the source's _getRpcJSONObject; a null source gives the same
     * default as a missing key.
     */
    public static long managerIdFrom(RpcJsonSource jsonData)
    {
        final Long managerIdObj = jsonData == null ? null : getManagerIdObj(jsonData._getRpcJSONObject());
        return managerIdObj != null ? managerIdObj.longValue() : 0L;
    }

    public static List<SellerDeal> sellerDealsFrom(RpcJsonSource jsonData)
    {
        final List<SellerDeal> sellerDealsObj = jsonData == null ? null : getSellerDealsObj(jsonData._getRpcJSONObject());
        return sellerDealsObj == null ? null : sellerDealsObj;
    }

    /**
     * The static setters ignore a null target, box primitive values before storing them, and print
     * and swallow any exception.
     */
    public static void setManagerId(long managerId, JSONObject jsonData)
    {
        if (jsonData == null)
            return;
        try
        {
            jsonData.put(FIELD_MANAGERID, Long.valueOf(managerId));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A null list removes the key rather than storing JSON null. Otherwise each SellerDeal is
     * converted with _getAsObject(false) into a new JSONArray, and null items stay null elements;
     * for example [deal, null] is stored as [deal's JSON, null].
     */
    public static void setSellerDeals(List<SellerDeal> sellerDeals, JSONObject jsonData)
    {
        if (jsonData == null)
            return;
        try
        {
            if (sellerDeals == null)
            {
                jsonData.remove(FIELD_SELLERDEALS);
            }
            else
            {
                JSONArray obj = sellerDeals == null ? null : new JSONArray();
                if (sellerDeals != null)
                {
                    for (SellerDeal item : sellerDeals)
                    {
                        final Object sellerDeal = item == null ? null : item._getAsObject(false);
                        obj.add(sellerDeal);
                    }
                }

                jsonData.put(FIELD_SELLERDEALS, obj);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A null shopId removes the key, so a later getShopId returns null rather than a JSON null
     * value.
     */
    public static void setShopId(String shopId, JSONObject jsonData)
    {
        if (jsonData == null)
            return;
        try
        {
            if (shopId == null)
            {
                jsonData.remove(FIELD_SHOPID);
            }
            else
            {
                jsonData.put(FIELD_SHOPID, shopId);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Integer fields are always written, so there is no way to remove them through this helper.
     */
    public static void setTotalDealNum(int totalDealNum, JSONObject jsonData)
    {
        if (jsonData == null)
            return;
        try
        {
            jsonData.put(FIELD_TOTALDEALNUM, Integer.valueOf(totalDealNum));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void setTotalPrice(int totalPrice, JSONObject jsonData)
    {
        if (jsonData == null)
            return;
        try
        {
            jsonData.put(FIELD_TOTALPRICE, Integer.valueOf(totalPrice));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static String shopIdFrom(RpcJsonSource jsonData)
    {
        final String shopIdObj = jsonData == null ? null : getShopIdObj(jsonData._getRpcJSONObject());
        return shopIdObj == null ? null : shopIdObj;
    }

    public static int totalDealNumFrom(RpcJsonSource jsonData)
    {
        final Integer totalDealNumObj = jsonData == null ? null : getTotalDealNumObj(jsonData._getRpcJSONObject());
        return totalDealNumObj != null ? totalDealNumObj.intValue() : 0;
    }

    public static int totalPriceFrom(RpcJsonSource jsonData)
    {
        final Integer totalPriceObj = jsonData == null ? null : getTotalPriceObj(jsonData._getRpcJSONObject());
        return totalPriceObj != null ? totalPriceObj.intValue() : 0;
    }

    /**
     * Returns the live key set of the shared static map (the five raw field names), so callers
     * must treat it as read-only.
     */
    @Override
    public Set<String> _getAllFields()
    {
        initLookupTables();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject()
    {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean confusionMode)
    {
        return (JSONObject) _getAsObject(false, confusionMode);
    }

    /**
     * _getDefalutField always returns null in this class, so this method returns null before any
     * conversion; _getAsString behaves the same way.
     */
    @Override
    public Number _getAsNumber()
    {
        String key = _getDefalutField();
        if (key == null)
            return null;

        try
        {
            return (Number) JsonConverter.jsonObjectToObject(_getField(key), Number.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public Object _getAsObject()
    {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusionMode)
    {
        return _getAsObject(confusionMode, false);
    }

    /**
     * Without backing JSON, an empty object is created and assigned first, so even this read
     * changes the instance, and confusionMode is not consulted. Otherwise raw mode returns the
     * backing object or its clone, and confusion mode goes through toConfusionObject, which
     * renames no keys.
     */
    @Override
    public Object _getAsObject(boolean confusionMode, boolean cloneNeeded)
    {
        Object resultObj;
        if (this.rawJsonObject == null)
        {
            ensureJsonObject();
            resultObj = cloneNeeded ? this.rawJsonObject.clone() : this.rawJsonObject;
        }
        else if (!confusionMode)
        {
            resultObj = cloneNeeded ? this.rawJsonObject.clone() : this.rawJsonObject;
        }
        else
        {
            resultObj = toConfusionObject(this.rawJsonObject, cloneNeeded);
        }
        return resultObj;
    }

    @Override
    public String _getAsString()
    {
        String key = _getDefalutField();
        if (key == null)
            return null;

        try
        {
            return (String) JsonConverter.jsonObjectToObject(_getField(key), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the mapped name, or null for a name not among the five fields.
     */
    public String _getConfusionName(String rawFieldName)
    {
        initLookupTables();
        final String string = confusionNames.get(rawFieldName);
        return string == null ? null : string;
    }

    @Override
    public String _getDefalutField()
    {
        return null;
    }

    /**
     * Reads the stored JSON value with no type conversion and without consulting the cache.
     */
    @Override
    public Object _getField(String field)
    {
        return this.rawJsonObject == null ? null : this.rawJsonObject.get(field);
    }

    /**
     * Returns the declared class, or null for a null or unknown field.
     */
    @Override
    public Class<?> _getFieldType(String field)
    {
        if (field == null)
            return null;
        initLookupTables();
        return fieldTypes.get(field);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String field)
    {
        return _getGenricFieldTypeStatic(field);
    }

    /**
     * Returns the backing object itself; edits made through it bypass the cache, the changed flag
     * and the observer.
     */
    public JSONObject _getRawJSONObject()
    {
        return this.rawJsonObject;
    }

    public String _getRawName(String confusionName)
    {
        initLookupTables();
        final String string = rawNames.get(confusionName);
        return string == null ? null : string;
    }

    @Override
    public JSONObject _getRpcJSONObject()
    {
        return this.rawJsonObject;
    }

    /**
     * Marks the object changed and drops only this field's cache entry, so the next typed getter
     * converts the new JSON value. A null value is put as a JSON null, keeping the key, unlike
     * setShopId, which removes it. On JSONException it returns false without notifying the
     * observer, but changed and the cache entry have already been updated.
     */
    @Override
    public boolean _setField(String field, Object value)
    {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(field, (Object) null);
        try
        {
            this.rawJsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return false;
        }
        if (this.observer != null)
            this.observer.onChanged(field);
        return true;
    }

    /**
     * Adopts the given object without copying and clears the cache; it leaves changed and the
     * observer untouched.
     */
    public ManagerPerformance _setJSONObject(JSONObject rawJsonObject)
    {
        this.clearCache();
        this.rawJsonObject = rawJsonObject;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer)
    {
        this.observer = observer;
    }

    protected Object getCachedValue(String field)
    {
        return this.cache == null ? null : this.cache.get(field);
    }

    protected void ensureJsonObject()
    {
        if (this.rawJsonObject == null)
        {
            this.rawJsonObject = new JSONObject();
        }
    }

    /**
     * A null value removes the entry. When no cache exists yet, a null store does nothing, so the
     * map is allocated only for a real value.
     */
    protected void putCachedValue(String field, Object value)
    {
        if (this.cache == null)
        {
            if (value == null)
                return;
            this.cache = new ConcurrentHashMap<String, Object>();
        }

        if (value != null)
        {
            this.cache.put(field, value);
        }
        else
        {
            this.cache.remove(field);
        }
    }

    protected void clearCache()
    {
        if (this.cache != null)
        {
            this.cache.clear();
        }
    }

    /**
     * Builds a fresh instance from a clone of the backing JSONObject; the observer and changed
     * flag are not carried over. With no backing object, convertFrom rejects null and the copy
     * stays empty.
     */
    @Override
    public Object clone()
    {
        return new ManagerPerformance(this.rawJsonObject, false, true);
    }

    public ManagerPerformance cloneThis()
    {
        return (ManagerPerformance) clone();
    }

    /**
     * Returns the input or its clone; no key is renamed.
     */
    public JSONObject confusionToRawObject(JSONObject jsonData, boolean cloneNeeded)
    {
        if (jsonData == null)
            return null;
        return cloneNeeded ? jsonData.clone() : jsonData;
    }

    @Override
    public boolean convertFrom(Object o)
    {
        return convertFrom(o, false, false);
    }

    @Override
    public boolean convertFrom(Object o, boolean confusionMode)
    {
        return convertFrom(o, confusionMode, false);
    }

    /**
     * A null input returns false before changed is reset. Other inputs are checked in order:
     * JSONObject, then ConvertibleMessage, then String. Each accepted branch clears the cache
     * because the backing data is replaced. Anything else returns false with only changed reset;
     * for example " {}" fails because of its leading space.
     */
    @Override
    public boolean convertFrom(Object o, boolean confusionMode, boolean cloneNeeded)
    {
        if (o == null)
            return false;

        this.changed = false;

        if (o instanceof JSONObject)
        {
            clearCache();
            if (confusionMode)
            {
                this.rawJsonObject = confusionToRawObject((JSONObject) o, cloneNeeded);
            }
            else
            {
                this.rawJsonObject = cloneNeeded ? ((JSONObject) o).clone() : (JSONObject) o;
            }
            return true;
        }

        if (o instanceof ConvertibleMessage)
        {
            clearCache();
            // Ignores confusionMode and takes the source's raw object, shared unless cloneNeeded.
            // The cast means a source whose object is not a JSONObject throws ClassCastException.
            this.rawJsonObject = (JSONObject) ((ConvertibleMessage) o)._getAsObject(false, cloneNeeded);
            return true;
        }

        if ((o instanceof String) && ((String) o).startsWith("{"))
        {
            clearCache();
            // Parse errors are not caught here, so they reach the caller, including createFrom.
            final JSONObject parseObject = JSONObject.parseObject((String) o);
            if (confusionMode)
            {
                this.rawJsonObject = confusionToRawObject(parseObject, cloneNeeded);
            }
            else
            {
                this.rawJsonObject = cloneNeeded ? parseObject.clone() : parseObject;
            }
            return true;
        }

        return false;
    }

    /**
     * A null argument converts from this instance itself. The confusion form is the same backing
     * object, so the effect is to re-adopt it, clear the cache and reset changed; with no backing
     * object, an empty one is created first.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage anotherObject)
    {
        if (anotherObject == null)
            anotherObject = (ConvertibleMessage) this;
        final Object object = anotherObject._getAsObject(true);
        return convertFrom(object, true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage toObject)
    {
        return convertTo(toObject, false);
    }

    /**
     * Passes this instance's backing JSON in raw mode; when that is null, a ManagerPerformance
     * target rejects it and false is returned.
     */
    @Override
    public boolean convertTo(ConvertibleMessage toObject, boolean cloneNeeded)
    {
        return toObject == null ? false : toObject.convertFrom(this.rawJsonObject, false, cloneNeeded);
    }

    /**
     * Example: with backing {"managerId": 42}, the first call misses the cache, converts 42L,
     * caches it and returns 42. Later calls return the cached value until a write, merge or
     * convertFrom clears it. A missing key returns 0 and caches nothing.
     */
    public long getManagerId()
    {
        if (this.rawJsonObject == null)
        {
            return 0L;
        }

        final Long cachedValue = (Long) getCachedValue(FIELD_MANAGERID);
        if (cachedValue != null)
            return cachedValue.longValue();

        final Long managerIdObj = getManagerIdObj(this.rawJsonObject);
        putCachedValue(FIELD_MANAGERID, managerIdObj);
        return managerIdObj != null ? managerIdObj.longValue() : 0L;
    }

    public List<SellerDeal> getSellerDeals()
    {
        if (this.rawJsonObject == null)
        {
            return null;
        }

        // An unchecked cast of the cached object; the same list instance is returned to every
        // caller until the cache entry is replaced or cleared.
        List<SellerDeal> cachedValue = (List<SellerDeal>) getCachedValue(FIELD_SELLERDEALS);
        if (cachedValue == null)
        {
            cachedValue = getSellerDealsObj(this.rawJsonObject);
            putCachedValue(FIELD_SELLERDEALS, cachedValue);
            return cachedValue == null ? null : cachedValue;
        }

        return cachedValue;
    }

    public String getShopId()
    {
        if (this.rawJsonObject == null)
        {
            return null;
        }

        String cachedValue = (String) getCachedValue(FIELD_SHOPID);
        if (cachedValue == null)
        {
            cachedValue = getShopIdObj(this.rawJsonObject);
            putCachedValue(FIELD_SHOPID, cachedValue);
            return cachedValue == null ? null : cachedValue;
        }

        return cachedValue;
    }

    public int getTotalDealNum()
    {
        if (this.rawJsonObject == null)
        {
            return 0;
        }

        final Integer cachedValue = (Integer) getCachedValue(FIELD_TOTALDEALNUM);
        if (cachedValue != null)
            return cachedValue.intValue();

        final Integer totalDealNumObj = getTotalDealNumObj(this.rawJsonObject);
        putCachedValue(FIELD_TOTALDEALNUM, totalDealNumObj);
        return totalDealNumObj != null ? totalDealNumObj.intValue() : 0;
    }

    public int getTotalPrice()
    {
        if (this.rawJsonObject == null)
        {
            return 0;
        }

        final Integer cachedValue = (Integer) getCachedValue(FIELD_TOTALPRICE);
        if (cachedValue != null)
            return cachedValue.intValue();

        final Integer totalPriceObj = getTotalPriceObj(this.rawJsonObject);
        putCachedValue(FIELD_TOTALPRICE, totalPriceObj);
        return totalPriceObj != null ? totalPriceObj.intValue() : 0;
    }

    public boolean hasChanged()
    {
        return this.changed;
    }

    /**
     * Copies keys one by one, overwriting matches and keeping keys that jsonData lacks; values are
     * put as is, without conversion or copying. Example: backing {"shopId":"a","totalPrice":5}
     * merged with {"totalPrice":7} gives {"shopId":"a","totalPrice":7}. The whole cache is cleared
     * because any field may have changed.
     */
    public boolean merge(JSONObject jsonData, boolean confusionMode)
    {
        if (jsonData == null)
            return false;

        this.changed = true;
        try
        {
            clearCache();
            final JSONObject rawFormJsonData = confusionMode ? confusionToRawObject(jsonData, false) : jsonData;

            ensureJsonObject();

            final Set<String> keys = rawFormJsonData.keySet();
            for (String key : keys)
            {
                Object obj = rawFormJsonData.get(key);
                this.rawJsonObject.put(key, obj);
            }

            if (this.observer != null)
                this.observer.onChanged(null);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Merges the source's raw object, which must be a JSONObject, with no renaming.
     */
    @Override
    public boolean merge(ConvertibleMessage source)
    {
        if (source == null)
            return false;
        return merge((JSONObject) source._getAsObject(false), false);
    }

    /**
     * Order in each setter: flag the change, make sure JSON exists, cache the new value so the
     * next get skips conversion, write the JSON through the static helper, then notify the
     * observer.
     */
    public void setManagerId(long managerId)
    {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_MANAGERID, Long.valueOf(managerId));
        setManagerId(managerId, this.rawJsonObject);
        if (this.observer != null)
            this.observer.onChanged(FIELD_MANAGERID);
    }

    /**
     * Caches the caller's list itself, while the JSON holds a newly converted JSONArray built from
     * it.
     */
    public void setSellerDeals(List<SellerDeal> sellerDeals)
    {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_SELLERDEALS, sellerDeals);
        setSellerDeals(sellerDeals, this.rawJsonObject);
        if (this.observer != null)
            this.observer.onChanged(FIELD_SELLERDEALS);
    }

    /**
     * A null shopId drops both the cache entry and the JSON key.
     */
    public void setShopId(String shopId)
    {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_SHOPID, shopId);
        setShopId(shopId, this.rawJsonObject);
        if (this.observer != null)
            this.observer.onChanged(FIELD_SHOPID);
    }

    public void setTotalDealNum(int totalDealNum)
    {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_TOTALDEALNUM, Integer.valueOf(totalDealNum));
        setTotalDealNum(totalDealNum, this.rawJsonObject);
        if (this.observer != null)
            this.observer.onChanged(FIELD_TOTALDEALNUM);
    }

    public void setTotalPrice(int totalPrice)
    {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_TOTALPRICE, Integer.valueOf(totalPrice));
        setTotalPrice(totalPrice, this.rawJsonObject);
        if (this.observer != null)
            this.observer.onChanged(FIELD_TOTALPRICE);
    }

    /**
     * Returns the input or its clone; no key is renamed, matching confusionToRawObject.
     */
    public JSONObject toConfusionObject(JSONObject jsonData, boolean cloneNeeded)
    {
        if (jsonData == null)
            return null;
        return cloneNeeded ? jsonData.clone() : jsonData;
    }

    public String toJSONString()
    {
        return toString();
    }

    /**
     * An instance with no backing object prints as "{}". DisableCircularReferenceDetect makes
     * fastjson write repeated references out in full instead of as "$ref" markers.
     */
    @Override
    public String toString()
    {
        if (this.rawJsonObject == null)
            return "{}";
        return JSON.toJSONString(this.rawJsonObject, new SerializerFeature[] {SerializerFeature.DisableCircularReferenceDetect});
    }
}
