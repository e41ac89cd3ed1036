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

/**
 * Needed for the raw Class and ConcurrentHashMap uses below.
 */
@SuppressWarnings("rawtypes")
public class WebDeal implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    public static final String FIELD_DEALID = "dealId";
    /**
     * Each confusion name is the same as its raw name.
     */
    public static final String FIELD_DEALID_CONFUSION = "dealId";
    public static final String FIELD_DISTRICTNAME = "districtName";
    public static final String FIELD_DISTRICTNAME_CONFUSION = "districtName";
    public static final String FIELD_PRICE = "price";
    public static final String FIELD_PRICE_CONFUSION = "price";
    public static final String FIELD_SHIPFEE = "shipfee";
    public static final String FIELD_SHIPFEE_CONFUSION = "shipfee";
    public static final String FIELD_TASKS = "tasks";
    public static final String FIELD_TASKS_CONFUSION = "tasks";
    public static final String FIELD_CREATED = "created";
    public static final String FIELD_CREATED_CONFUSION = "created";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STATUS_CONFUSION = "status";
    /**
     * Filled lazily by initMaps; read only after calling it.
     */
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> rawNames = null;
    protected boolean changed;
    protected JSONObject jsonObject;
    protected ChangeObserver observer;
    private ConcurrentHashMap<String, Object> cache = null;

    public WebDeal() {

    }

    public WebDeal(JSONObject obj, boolean confusion) {
        this(obj, confusion, false);
    }

    /**
     * The result of convertFrom is ignored: null or unsupported input leaves an empty instance
     * with no JSON, where createFrom would return null.
     */
    public WebDeal(JSONObject obj, boolean confusion, boolean copy) {
        this();
        convertFrom(obj, confusion, copy);
    }

    public WebDeal(ConvertibleMessage obj) {
        this(obj, false, false);
    }

    public WebDeal(ConvertibleMessage obj, boolean confusion) {
        this(obj, confusion, false);
    }

    public WebDeal(ConvertibleMessage obj, boolean confusion, boolean copy) {
        this();
        convertFrom(obj, confusion, copy);
    }

    /**
     * Maps are filled once under the class lock, with fieldTypes as the marker. Every caller takes
     * the lock, so no thread can read a map while it is being filled.
     */
    private static void initMaps() {
        synchronized (WebDeal.class) {
            if (fieldTypes == null) {
                fieldGenericTypes = new HashMap<String, Class<?>[]>();

                fieldTypes = new HashMap<String, Class<?>>();

                confusionNames = new HashMap<String, String>();

                rawNames = new HashMap<String, String>();

                confusionNames.put("created", "created");
                confusionNames.put("dealId", "dealId");
                confusionNames.put("districtName", "districtName");
                confusionNames.put("price", "price");
                confusionNames.put("shipfee", "shipfee");
                confusionNames.put("status", "status");
                confusionNames.put("tasks", "tasks");

                rawNames.put("created", "created");
                rawNames.put("dealId", "dealId");
                rawNames.put("districtName", "districtName");
                rawNames.put("price", "price");
                rawNames.put("shipfee", "shipfee");
                rawNames.put("status", "status");
                rawNames.put("tasks", "tasks");

                // Primitive classes mark fields whose getters return 0 rather than null when
                // absent.
                fieldTypes.put("created", Long.TYPE);
                fieldTypes.put("dealId", String.class);
                fieldTypes.put("districtName", String.class);
                fieldTypes.put("price", Integer.TYPE);
                fieldTypes.put("shipfee", Integer.TYPE);
                fieldTypes.put("status", Integer.TYPE);
                // fieldGenericTypes is never filled, so _getGenricFieldType returns null for every
                // field.
                fieldTypes.put("tasks", WebTask[].class);

            }
        }
    }

    public static WebDeal createFrom(JSONObject paramJSONObject, boolean paramBoolean) {
        return createFrom((Object) paramJSONObject, paramBoolean, false);
    }

    public static WebDeal createFrom(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2) {
        return createFrom((Object) paramJSONObject, paramBoolean1, paramBoolean2);
    }

    public static WebDeal createFrom(ConvertibleMessage paramConvertibleMessage) {
        return createFrom((Object) paramConvertibleMessage, false, false);
    }

    public static WebDeal createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean) {
        return createFrom((Object) paramConvertibleMessage, paramBoolean, false);
    }

    public static WebDeal createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2) {
        return createFrom((Object) paramConvertibleMessage, paramBoolean1, paramBoolean2);
    }

    public static WebDeal createFrom(String paramString) {
        return createFrom((Object) paramString, false, false);
    }

    public static WebDeal createFrom(String paramString, boolean paramBoolean) {
        return createFrom((Object) paramString, paramBoolean, false);
    }

    public static WebDeal createFrom(String paramString, boolean paramBoolean1, boolean paramBoolean2) {
        return createFrom((Object) paramString, paramBoolean1, paramBoolean2);
    }

    /**
     * Returns null instead of an empty instance when the input is null, not a JSONObject or
     * ConvertibleMessage, or a string not starting with '{'.
     */
    public static WebDeal createFrom(Object paramObject, boolean confusion, boolean copy) {
        WebDeal obj = new WebDeal();
        if (obj.convertFrom(paramObject, confusion, copy)) {
            return obj;
        }
        return null;
    }

    /**
     * A null source, a missing field or a failed conversion all give 0, which cannot be told apart
     * from a stored 0.
     */
    public static long createdFrom(RpcJsonSource paramRpcJsonSource) {
        Long localLong;
        if (paramRpcJsonSource == null) {
            localLong = null;
        } else {
            localLong = getCreatedObj(paramRpcJsonSource._getRpcJSONObject());
        }
        long l = 0L;
        if (localLong != null) {
            l = localLong;
        }
        return l;
    }

    public static String dealIdFrom(RpcJsonSource paramRpcJsonSource) {
        String localString;
        if (paramRpcJsonSource == null) {
            localString = null;
        } else {
            localString = getDealIdObj(paramRpcJsonSource._getRpcJSONObject());
        }
        if (localString == null) {
            return null;
        }
        return localString;
    }

    public static String districtNameFrom(RpcJsonSource paramRpcJsonSource) {
        String localString;
        if (paramRpcJsonSource == null) {
            localString = null;
        } else {
            localString = getDistrictNameObj(paramRpcJsonSource._getRpcJSONObject());
        }
        if (localString == null) {
            return null;
        }
        return localString;
    }

    /**
     * Returns 0 when the field is absent or cannot be converted; use getCreatedObj to tell that
     * apart from 0.
     */
    public static long getCreated(JSONObject paramJSONObject) {
        Long localLong = getCreatedObj(paramJSONObject);
        long l = 0L;
        if (localLong != null) {
            l = localLong;
        }
        return l;
    }

    /**
     * A null object, missing key or failed conversion all give null; conversion errors are
     * printed, not thrown.
     */
    public static Long getCreatedObj(JSONObject paramJSONObject) {
        try {
            Long localLong = (Long) JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("created"),
                    Long.class, null, 0, false);
            return localLong;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }

    public static String getDealId(JSONObject paramJSONObject) {
        String localObject = getDealIdObj(paramJSONObject);
        if (localObject == null) {
            return null;
        }
        return localObject;
    }

    public static String getDealIdObj(JSONObject paramJSONObject) {
        try {
            String localObject = (String) JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("dealId"),
                    String.class, null, 0, false);
            return localObject;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }

    public static String getDistrictName(JSONObject paramJSONObject) {
        String localObject = getDistrictNameObj(paramJSONObject);
        if (localObject == null) {
            return null;
        }
        return localObject;
    }

    public static String getDistrictNameObj(JSONObject paramJSONObject) {
        try {
            String localObject = (String) JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("districtName"),
                    String.class, null, 0, false);
            return localObject;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }

    public static int getPrice(JSONObject paramJSONObject) {
        Integer localInteger = getPriceObj(paramJSONObject);
        int i = 0;
        if (localInteger != null) {
            i = localInteger;
        }
        return i;
    }

    public static Integer getPriceObj(JSONObject paramJSONObject) {
        try {
            Integer localInteger = (Integer) JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("price"),
                    Integer.class, null, 0, false);
            return localInteger;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }

    public static int getShipfee(JSONObject paramJSONObject) {
        Integer localInteger = getShipfeeObj(paramJSONObject);
        int i = 0;
        if (localInteger != null) {
            i = localInteger;
        }
        return i;
    }

    public static Integer getShipfeeObj(JSONObject paramJSONObject) {
        try {
            Integer localInteger = (Integer) JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("shipfee"),
                    Integer.class, null, 0, false);
            return localInteger;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }

    public static int getStatus(JSONObject paramJSONObject) {
        Integer localInteger = getStatusObj(paramJSONObject);
        int i = 0;
        if (localInteger != null) {
            i = localInteger;
        }
        return i;
    }

    public static Integer getStatusObj(JSONObject paramJSONObject) {
        try {
            Integer localInteger = (Integer) JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("status"),
                    Integer.class, null, 0, false);
            return localInteger;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }

    public static WebTask[] getTasks(JSONObject paramJSONObject) {
        WebTask[] localObject = getTasksObj(paramJSONObject);
        if (localObject == null) {
            return null;
        }
        return localObject;
    }

    /**
     * Conversion errors are printed and give null, the same as a missing key.
     */
    public static WebTask[] getTasksObj(JSONObject paramJSONObject) {
        try {
            WebTask[] localObject = (WebTask[]) JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("tasks"),
                    WebTask[].class, null, 0, false);
            return localObject;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }

    public static int priceFrom(RpcJsonSource paramRpcJsonSource) {
        Object localObject;
        if (paramRpcJsonSource == null) {
            localObject = null;
        } else {
            localObject = getPriceObj(paramRpcJsonSource._getRpcJSONObject());
        }
        int i = 0;
        if (localObject != null) {
            i = ((Integer) localObject).intValue();
        }
        return i;
    }

    /**
     * A null target is a no-op. Errors from put are printed, not thrown.
     */
    public static void setCreated(long paramLong, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        try {
            paramJSONObject.put("created", paramLong);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public static void setDealId(String paramString, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        try {
            // A null id removes the key instead of writing JSON null, so a later read sees a
            // missing field and returns null.
            if (paramString == null) {
                paramJSONObject.remove("dealId");
            } else {
                paramJSONObject.put("dealId", paramString);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public static void setDistrictName(String paramString, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        try {
            if (paramString == null) {
                paramJSONObject.remove("districtName");
            } else {
                paramJSONObject.put("districtName", paramString);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public static void setPrice(int paramInt, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        try {
            paramJSONObject.put("price", paramInt);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public static void setShipfee(int paramInt, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        try {
            paramJSONObject.put("shipfee", paramInt);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public static void setStatus(int paramInt, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        try {
            paramJSONObject.put("status", paramInt);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public static void setTasks(WebTask[] paramWebTask, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        try {
            if (paramWebTask == null) {
                paramJSONObject.remove("tasks");
            } else {
                // The inner null checks cannot fail here, since this branch runs only for a
                // non-null array. An empty array stores an empty JSONArray; a null element stores
                // JSON null, e.g. [t1, null] becomes [t1's object, null].
                Object localObject = null;
                if (paramWebTask == null) {
                    localObject = null;
                } else {
                    localObject = new JSONArray();
                }
                if (paramWebTask != null) {
                    for (WebTask localObject1 : paramWebTask) {
                        Object localObject2 = localObject1 == null ? null : localObject1._getAsObject(false);
                        ((JSONArray) localObject).add(localObject2);
                    }
                }
                paramJSONObject.put("tasks", localObject);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public static int shipfeeFrom(RpcJsonSource paramRpcJsonSource) {
        Object localObject;
        if (paramRpcJsonSource == null) {
            localObject = null;
        } else {
            localObject = getShipfeeObj(paramRpcJsonSource._getRpcJSONObject());
        }
        int i = 0;
        if (localObject != null) {
            i = ((Integer) localObject).intValue();
        }
        return i;
    }

    public static int statusFrom(RpcJsonSource paramRpcJsonSource) {
        Object localObject;
        if (paramRpcJsonSource == null) {
            localObject = null;
        } else {
            localObject = getStatusObj(paramRpcJsonSource._getRpcJSONObject());
        }
        int i = 0;
        if (localObject != null) {
            i = ((Integer) localObject).intValue();
        }
        return i;
    }

    public static WebTask[] tasksFrom(RpcJsonSource paramRpcJsonSource) {
        WebTask[] localObject;
        if (paramRpcJsonSource == null) {
            localObject = null;
        } else {
            localObject = getTasksObj(paramRpcJsonSource._getRpcJSONObject());
        }
        if (localObject == null) {
            return null;
        }
        return localObject;
    }

    @Override
    public Set<String> _getAllFields() {
        initMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean paramBoolean) {
        return (JSONObject) _getAsObject(false, paramBoolean);
    }

    /**
     * _getDefalutField returns null for this type, so this always returns null.
     */
    @Override
    public Number _getAsNumber() {
        String str = _getDefalutField();
        Number localNumber;
        if (str == null) {
            localNumber = null;
        } else {
            try {
                localNumber = (Number) JsonConverter.jsonObjectToObject(_getField(str), Number.class, null, 0, false);
            } catch (Exception localException) {
                localException.printStackTrace();
                localNumber = null;
            }
        }
        return localNumber;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean paramBoolean) {
        return _getAsObject(paramBoolean, false);
    }

    @Override
    public Object _getAsObject(boolean paramBoolean1, boolean paramBoolean2) {
        // With no JSON yet, an empty object is created and kept, so this read changes the
        // instance. The confusion flag is not applied in this branch.
        if (jsonObject == null) {
            ensureJsonObject();

            // Without the clone flag the live backing object is returned, and changes to it bypass
            // the cache and the observer.
            return paramBoolean2 ? jsonObject.clone() : jsonObject;
        }
        if (paramBoolean1) {
            return toConfusionObject(jsonObject, paramBoolean2);
        }
        return paramBoolean2 ? jsonObject.clone() : jsonObject;
    }

    /**
     * Always null here for the same reason as _getAsNumber.
     */
    @Override
    public String _getAsString() {
        String str = _getDefalutField();
        String localString;
        if (str == null) {
            localString = null;
        } else {
            try {
                localString = (String) JsonConverter.jsonObjectToObject(_getField(str), String.class, null, 0, false);
            } catch (Exception localException) {
                localException.printStackTrace();
                localString = null;
            }
        }
        return localString;
    }

    public String _getConfusionName(String paramString) {
        initMaps();
        String localObject = confusionNames.get(paramString);
        if (localObject == null) {
            return null;
        }
        return localObject;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String paramString) {
        return jsonObject == null ? null : jsonObject.get(paramString);
    }

    /**
     * Returns null for a null or unknown field name.
     */
    @Override
    public Class<?> _getFieldType(String paramString) {
        Class localObject;
        if (paramString == null) {
            localObject = null;
        } else {
            initMaps();
            localObject = fieldTypes.get(paramString);
        }
        return localObject;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String paramString) {
        return _getGenricFieldTypeStatic(paramString);
    }

    public static Class<?>[] _getGenricFieldTypeStatic(String paramString) {
        Object localObject;
        if (paramString == null) {
            localObject = null;
        } else {
            initMaps();
            localObject = fieldGenericTypes.get(paramString);
        }
        return (Class<?>[]) localObject;
    }

    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    public String _getRawName(String paramString) {
        initMaps();
        String localObject = rawNames.get(paramString);
        if (localObject == null) {
            return null;
        }
        return localObject;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    @Override
    public boolean _setField(String paramString, Object paramObject) {
        // changed is set and the cached entry dropped before conversion, so a failed conversion
        // still leaves changed true and the next getter parses the JSON again. A null value is
        // stored as null.
        changed = true;
        ensureJsonObject();
        putCached(paramString, null);
        try {
            jsonObject.put(paramString, paramObject == null ? null : JsonConverter.objectToJSONObject(paramObject, paramObject.getClass(), false));
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
            return false;
        }
        if (observer != null) {
            observer.onChanged(paramString);
        }
        return true;
    }

    /**
     * Replaces the backing object as is: the cache is cleared, changed is untouched and the
     * observer is not told.
     */
    public WebDeal _setJSONObject(JSONObject obj) {
        clearCached();
        jsonObject = obj;
        return this;
    }

    public void _setObjectObserver(ChangeObserver paramObjectObserver) {
        observer = paramObjectObserver;
    }

    /**
     * Getters return a cached value without rechecking the JSON. Edits made straight to the object
     * from _getRawJSONObject, or a new one from _setJSONObject, are not seen for fields already
     * cached until convertFrom or merge clears the cache.
     */
    protected Object getCached(String paramString) {
        if (cache == null) {
            return null;
        }
        return cache.get(paramString);
    }

    protected void ensureJsonObject() {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
    }

    /**
     * A null value never allocates the map and, once it exists, removes the key rather than
     * storing null, since ConcurrentHashMap rejects null values. So a getter that finds no field
     * caches nothing and parses the JSON again on every call.
     */
    protected void putCached(String paramString, Object paramObject) {
        if (cache == null) {
            if (paramObject == null) {
                return;
            }
            cache = new ConcurrentHashMap();
        }
        if (paramObject == null) {
            cache.remove(paramString);
        } else {
            cache.put(paramString, paramObject);
        }
    }

    protected void clearCached() {
        if (cache == null) {
            return;
        }
        cache.clear();
    }

    /**
     * The copy gets a cloned JSONObject but no cache, no observer, and changed reset to false.
     */
    @Override
    public Object clone() {
        return new WebDeal(jsonObject, false, true);
    }

    public WebDeal cloneThis() {
        return (WebDeal) clone();
    }

    /**
     * Every confusion name equals its raw name, so this only chooses between the same object and a
     * clone. toConfusionObject below works the same way.
     */
    public JSONObject confusionToRawObject(JSONObject paramJSONObject, boolean paramBoolean) {
        if (paramJSONObject == null) {
            return paramJSONObject;
        }
        if (paramBoolean) {
            return paramJSONObject.clone();
        }
        return paramJSONObject;
    }

    @Override
    public boolean convertFrom(Object paramObject) {
        return convertFrom(paramObject, false, false);
    }

    @Override
    public boolean convertFrom(Object paramObject, boolean confusion) {
        return convertFrom(paramObject, confusion, false);
    }

    @Override
    public boolean convertFrom(Object paramObject, boolean paramBoolean1, boolean paramBoolean2) {
        if (paramObject == null) {
            return false;
        }
        // Reset before the type checks, so an unsupported input still clears changed even though
        // it returns false and keeps the old JSON.
        changed = false;
        if ((paramObject instanceof JSONObject)) {
            clearCached();
            JSONObject obj = (JSONObject) paramObject;
            if (paramBoolean1) {
                jsonObject = confusionToRawObject(obj, paramBoolean2);
            } else {
                // Without copy the instance shares the caller's JSONObject, so later setters write
                // into the caller's object too.
                jsonObject = (paramBoolean2 ? obj.clone() : obj);
            }
            return true;
        }
        if ((paramObject instanceof ConvertibleMessage)) {
            clearCached();
            ConvertibleMessage t = (ConvertibleMessage) paramObject;
            // The confusion flag is ignored for messages; copy is passed on so the source decides
            // whether to clone.
            jsonObject = ((JSONObject) t._getAsObject(false, paramBoolean2));
            return true;
        }
        // Only text whose very first character is '{' is parsed; leading whitespace or a JSON
        // array is rejected. A parse error from fastjson is not caught here, and the cache has
        // already been cleared by then.
        if (((paramObject instanceof String)) && (((String) paramObject).startsWith("{"))) {
            clearCached();
            String str = (String) paramObject;
            JSONObject localJSONObject = JSONObject.parseObject(str);
            if (paramBoolean1) {
                jsonObject = confusionToRawObject(localJSONObject, paramBoolean2);
            } else {
                jsonObject = (paramBoolean2 ? localJSONObject.clone() : localJSONObject);
            }
            return true;
        }
        return false;
    }

    /**
     * A null argument re-reads this instance's own JSON. The object is fetched in confusion form
     * and converted back with confusion on; here both names are the same.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage obj) {
        if (obj == null) {
            obj = this;
        }
        return convertFrom(obj._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage obj) {
        return convertTo(obj, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage obj, boolean copy) {
        if (obj == null) {
            return false;
        }
        return obj.convertFrom(jsonObject, false, copy);
    }

    /**
     * Gives 0 without a JSON object or a usable field. A found value is cached as a Long, which is
     * the type the cast above expects.
     */
    public long getCreated() {
        if (jsonObject == null) {
            return 0L;
        }
        Long localObject = (Long) getCached("created");
        if (localObject != null) {
            return localObject.longValue();
        }
        localObject = getCreatedObj(jsonObject);
        putCached("created", localObject);
        long l = 0L;
        if (localObject != null) {
            l = localObject.longValue();
        }
        return l;
    }

    public String getDealId() {
        if (jsonObject == null) {
            return null;
        }
        String localObject = (String) getCached("dealId");
        if (localObject != null) {
            return localObject;
        }
        localObject = getDealIdObj(jsonObject);
        putCached("dealId", localObject);
        if (localObject == null) {
            return null;
        }
        return localObject;
    }

    public String getDistrictName() {
        if (jsonObject == null) {
            return null;
        }
        String localObject = (String) getCached("districtName");
        if (localObject != null) {
            return localObject;
        }
        localObject = getDistrictNameObj(jsonObject);
        putCached("districtName", localObject);
        if (localObject == null) {
            return null;
        }
        return localObject;
    }

    /**
     * Returns 0 when the field is absent; setPrice caches an Integer to match the cast here.
     */
    public int getPrice() {
        if (jsonObject == null) {
            return 0;
        }
        Integer localInteger = (Integer) getCached("price");
        if (localInteger != null) {
            return localInteger.intValue();
        }
        localInteger = getPriceObj(jsonObject);
        putCached("price", localInteger);
        int i = 0;
        if (localInteger != null) {
            i = localInteger.intValue();
        }
        return i;
    }

    public int getShipfee() {
        if (jsonObject == null) {
            return 0;
        }
        Integer localInteger = (Integer) getCached("shipfee");
        if (localInteger != null) {
            return localInteger.intValue();
        }
        localInteger = getShipfeeObj(jsonObject);
        putCached("shipfee", localInteger);
        int i = 0;
        if (localInteger != null) {
            i = localInteger.intValue();
        }
        return i;
    }

    public int getStatus() {
        if (jsonObject == null) {
            return 0;
        }
        Integer localInteger = (Integer) getCached("status");
        if (localInteger != null) {
            return localInteger.intValue();
        }
        localInteger = getStatusObj(jsonObject);
        putCached("status", localInteger);
        int i = 0;
        if (localInteger != null) {
            i = localInteger.intValue();
        }
        return i;
    }

    /**
     * Returns the cached array, either the one given to setTasks or the one parsed earlier, as the
     * same instance each time.
     */
    public WebTask[] getTasks() {
        if (jsonObject == null) {
            return null;
        }
        WebTask[] localObject = (WebTask[]) getCached("tasks");
        if (localObject != null) {
            return localObject;
        }
        localObject = getTasksObj(jsonObject);
        putCached("tasks", localObject);
        if (localObject == null) {
            return null;
        }
        return localObject;
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Copies top-level keys of the given object over the current ones, e.g. {"price":5,"status":1}
     * merged with {"price":7} gives {"price":7,"status":1}. Values are put by reference, not
     * copied.
     */
    public boolean merge(JSONObject paramJSONObject, boolean paramBoolean) {
        if (paramJSONObject == null) {
            return false;
        }
        changed = true;
        try {
            clearCached();
            if (paramBoolean) {
                paramJSONObject = confusionToRawObject(paramJSONObject, false);
            }
            ensureJsonObject();
            Set<String> localSet = paramJSONObject.keySet();
            for (String f : localSet) {
                jsonObject.put(f, paramJSONObject.get(f));
            }
            if (observer != null) {
                // null tells the observer that any number of fields may have changed.
                observer.onChanged(null);
            }
            return true;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean merge(ConvertibleMessage obj) {
        if (obj == null) {
            return false;
        }
        // Takes the other message's live JSONObject without cloning, so nested values end up
        // shared.
        return merge((JSONObject) obj._getAsObject(false), false);
    }

    /**
     * The cache is updated before the JSON so that a getter called from the observer sees the new
     * value.
     */
    public void setCreated(long paramLong) {
        changed = true;
        ensureJsonObject();
        putCached("created", Long.valueOf(paramLong));
        setCreated(paramLong, jsonObject);
        if (observer != null) {
            observer.onChanged("created");
        }
    }

    public void setDealId(String str) {
        changed = true;
        ensureJsonObject();
        putCached("dealId", str);
        setDealId(str, jsonObject);
        if (observer != null) {
            observer.onChanged("dealId");
        }
    }

    public void setDistrictName(String str) {
        changed = true;
        ensureJsonObject();
        putCached("districtName", str);
        setDistrictName(str, jsonObject);
        if (observer != null) {
            observer.onChanged("districtName");
        }
    }

    public void setPrice(int paramInt) {
        changed = true;
        ensureJsonObject();
        putCached("price", Integer.valueOf(paramInt));
        setPrice(paramInt, jsonObject);
        if (observer != null) {
            observer.onChanged("price");
        }
    }

    public void setShipfee(int paramInt) {
        changed = true;
        ensureJsonObject();
        putCached("shipfee", Integer.valueOf(paramInt));
        setShipfee(paramInt, jsonObject);
        if (observer != null) {
            observer.onChanged("shipfee");
        }
    }

    public void setStatus(int paramInt) {
        changed = true;
        ensureJsonObject();
        putCached("status", Integer.valueOf(paramInt));
        setStatus(paramInt, jsonObject);
        if (observer != null) {
            observer.onChanged("status");
        }
    }

    public void setTasks(WebTask[] paramWebTask) {
        changed = true;
        ensureJsonObject();
        // The cache keeps the caller's array itself, so getTasks returns that same instance, while
        // the JSON holds a separate JSONArray built from each task.
        putCached("tasks", paramWebTask);
        setTasks(paramWebTask, jsonObject);
        if (observer != null) {
            observer.onChanged("tasks");
        }
    }

    public JSONObject toConfusionObject(JSONObject paramJSONObject, boolean paramBoolean) {
        if (paramJSONObject == null) {
            return paramJSONObject;
        }
        if (paramBoolean) {
            return paramJSONObject.clone();
        }
        return paramJSONObject;
    }

    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // A missing JSON object prints as an empty object, not "null".
        if (jsonObject == null) {
            return "{}";
        }
        // With reference detection off, an object that appears twice is written out in full each
        // time rather than as a "$ref" marker.
        return JSON.toJSONString(jsonObject, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }
}
