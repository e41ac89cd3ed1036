/*
 * Wraps a fastjson JSONObject that holds one deal record with seven fields (created, dealId,
 * districtName, price, shipfee, status, tasks) and gives typed access to it. Static helpers work
 * on any JSONObject or RpcJsonSource: the getXxxObj methods convert the raw value through
 * JsonConverter and return null when it is absent or fails, the primitive getXxx and xxxFrom
 * variants turn that null into 0, and the static setXxx methods write values back. An instance
 * loads its backing object through convertFrom, from a JSONObject, another ConvertibleMessage or a
 * JSON string, and keeps a per-field cache in front of it. Instance getters parse a field once and
 * cache it, while setters update the cache and the JSON together and then notify an optional
 * ChangeObserver. Loading a new backing object clears the cache and resets the changed flag, and
 * lazily built static maps answer field-name and field-type queries.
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

@SuppressWarnings("rawtypes")
public class WebDeal implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * Each field name and its _CONFUSION twin hold the same string, which matches the identity
     * entries that initMaps puts into confusionNames and rawNames.
     */
    public static final String FIELD_DEALID = "dealId";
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
     * Filled once by initMaps. Here and in rawNames each of the seven field names maps to itself,
     * so a lookup in either direction returns the name unchanged, and any other name returns null.
     */
    private static HashMap<String, String> confusionNames = null;
    /**
     * initMaps creates this map but puts nothing in it, so every generic-type lookup through
     * _getGenricFieldTypeStatic returns null.
     */
    private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
    /**
     * Serves as the guard for all four maps, because initMaps fills them only while this is still
     * null. Numeric fields map to primitive classes (Long.TYPE or Integer.TYPE) and tasks maps to
     * WebTask[].
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> rawNames = null;
    /**
     * Set to true by every instance setter, by _setField and by merge. convertFrom resets it to
     * false for any non-null source, even one it then rejects.
     */
    protected boolean changed;
    /**
     * The backing store that every instance getter reads and every setter writes. When copy is
     * false it is the caller's own object, so both sides see later edits.
     */
    protected JSONObject jsonObject;
    /**
     * A single optional listener. Setters pass it their field name, while merge passes null.
     */
    protected ChangeObserver observer;
    /**
     * Created on the first non-null putCached and keyed by JSON field name. A missing key means
     * the field must be parsed again from jsonObject.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    /**
     * Leaves jsonObject null. Getters then return 0 or null, and the first setter creates an empty
     * backing object.
     */
    public WebDeal() {

    }

    public WebDeal(JSONObject obj, boolean confusion) {
        this(obj, confusion, false);
    }

    /**
     * The boolean result of convertFrom is dropped here, so a null or unsupported source still
     * yields an empty instance instead of failing.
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

    /**
     * For a ConvertibleMessage source, convertFrom ignores the confusion flag and takes the
     * message's object through _getAsObject(false, copy).
     */
    public WebDeal(ConvertibleMessage obj, boolean confusion, boolean copy) {
        this();
        convertFrom(obj, confusion, copy);
    }

    /**
     * Fills the maps under the class lock on first use, with fieldTypes as the guard. Every reader
     * calls this before using a map, so callers never see those maps as null.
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

                fieldTypes.put("created", Long.TYPE);
                fieldTypes.put("dealId", String.class);
                fieldTypes.put("districtName", String.class);
                fieldTypes.put("price", Integer.TYPE);
                fieldTypes.put("shipfee", Integer.TYPE);
                fieldTypes.put("status", Integer.TYPE);
                fieldTypes.put("tasks", WebTask[].class);

            }
        }
    }

    /**
     * Every createFrom overload widens its argument to Object and forwards to createFrom(Object,
     * boolean, boolean). confusion and copy default to false where they are left out.
     */
    public static WebDeal createFrom(JSONObject json, boolean confusion) {
        return createFrom((Object) json, confusion, false);
    }

    public static WebDeal createFrom(JSONObject json, boolean confusion, boolean copy) {
        return createFrom((Object) json, confusion, copy);
    }

    public static WebDeal createFrom(ConvertibleMessage message) {
        return createFrom((Object) message, false, false);
    }

    public static WebDeal createFrom(ConvertibleMessage message, boolean confusion) {
        return createFrom((Object) message, confusion, false);
    }

    public static WebDeal createFrom(ConvertibleMessage message, boolean confusion, boolean copy) {
        return createFrom((Object) message, confusion, copy);
    }

    public static WebDeal createFrom(String jsonString) {
        return createFrom((Object) jsonString, false, false);
    }

    public static WebDeal createFrom(String jsonString, boolean confusion) {
        return createFrom((Object) jsonString, confusion, false);
    }

    public static WebDeal createFrom(String jsonString, boolean confusion, boolean copy) {
        return createFrom((Object) jsonString, confusion, copy);
    }

    /**
     * Returns null, instead of an empty instance, whenever convertFrom refuses the source. That
     * happens for a null source, an unsupported type, or a String that does not start with "{". An
     * invalid JSON string that does start with "{" throws from the parser instead.
     */
    public static WebDeal createFrom(Object source, boolean confusion, boolean copy) {
        WebDeal obj = new WebDeal();
        if (obj.convertFrom(source, confusion, copy)) {
            return obj;
        }
        return null;
    }

    /**
     * Reads the RPC JSON of the source. A null source, a missing key or a failed conversion all
     * give 0L, so an absent value looks the same as 0.
     */
    public static long createdFrom(RpcJsonSource source) {
        Long value;
        if (source == null) {
            value = null;
        } else {
            value = getCreatedObj(source._getRpcJSONObject());
        }
        long created = 0L;
        if (value != null) {
            created = value;
        }
        return created;
    }

    /**
     * Returns null both for a null source and for a missing or unconvertible dealId.
     */
    public static String dealIdFrom(RpcJsonSource source) {
        String dealId;
        if (source == null) {
            dealId = null;
        } else {
            dealId = getDealIdObj(source._getRpcJSONObject());
        }
        if (dealId == null) {
            return null;
        }
        return dealId;
    }

    public static String districtNameFrom(RpcJsonSource source) {
        String districtName;
        if (source == null) {
            districtName = null;
        } else {
            districtName = getDistrictNameObj(source._getRpcJSONObject());
        }
        if (districtName == null) {
            return null;
        }
        return districtName;
    }

    /**
     * Unboxes getCreatedObj and uses 0L when that returns null. Call getCreatedObj to tell a
     * missing value apart from a stored 0.
     */
    public static long getCreated(JSONObject json) {
        Long created = getCreatedObj(json);
        long l = 0L;
        if (created != null) {
            l = created;
        }
        return l;
    }

    /**
     * A null json is handled by passing null to JsonConverter. Any exception during conversion is
     * printed and turned into null, so callers never see a conversion failure.
     */
    public static Long getCreatedObj(JSONObject json) {
        try {
            Long created = (Long) JsonConverter.jsonObjectToObject(json == null ? null : json.get("created"),
                    Long.class, null, 0, false);
            return created;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only forwards getDealIdObj, returning null whenever that does.
     */
    public static String getDealId(JSONObject json) {
        String dealId = getDealIdObj(json);
        if (dealId == null) {
            return null;
        }
        return dealId;
    }

    public static String getDealIdObj(JSONObject json) {
        try {
            String dealId = (String) JsonConverter.jsonObjectToObject(json == null ? null : json.get("dealId"),
                    String.class, null, 0, false);
            return dealId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDistrictName(JSONObject json) {
        String districtName = getDistrictNameObj(json);
        if (districtName == null) {
            return null;
        }
        return districtName;
    }

    public static String getDistrictNameObj(JSONObject json) {
        try {
            String districtName = (String) JsonConverter.jsonObjectToObject(json == null ? null : json.get("districtName"),
                    String.class, null, 0, false);
            return districtName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For example, {"price":120} gives 120, while {} or a failed conversion gives 0, the same as a
     * stored 0.
     */
    public static int getPrice(JSONObject json) {
        Integer price = getPriceObj(json);
        int i = 0;
        if (price != null) {
            i = price;
        }
        return i;
    }

    /**
     * Uses the same conversion and failure handling as getCreatedObj, with Integer as the target
     * type.
     */
    public static Integer getPriceObj(JSONObject json) {
        try {
            Integer price = (Integer) JsonConverter.jsonObjectToObject(json == null ? null : json.get("price"),
                    Integer.class, null, 0, false);
            return price;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getShipfee(JSONObject json) {
        Integer shipfee = getShipfeeObj(json);
        int i = 0;
        if (shipfee != null) {
            i = shipfee;
        }
        return i;
    }

    public static Integer getShipfeeObj(JSONObject json) {
        try {
            Integer shipfee = (Integer) JsonConverter.jsonObjectToObject(json == null ? null : json.get("shipfee"),
                    Integer.class, null, 0, false);
            return shipfee;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getStatus(JSONObject json) {
        Integer status = getStatusObj(json);
        int i = 0;
        if (status != null) {
            i = status;
        }
        return i;
    }

    public static Integer getStatusObj(JSONObject json) {
        try {
            Integer status = (Integer) JsonConverter.jsonObjectToObject(json == null ? null : json.get("status"),
                    Integer.class, null, 0, false);
            return status;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Converts the JSON array under "tasks" into WebTask[] through JsonConverter. It returns null,
     * not an empty array, when the key is absent or the conversion fails.
     */
    public static WebTask[] getTasks(JSONObject json) {
        WebTask[] tasks = getTasksObj(json);
        if (tasks == null) {
            return null;
        }
        return tasks;
    }

    public static WebTask[] getTasksObj(JSONObject json) {
        try {
            WebTask[] tasks = (WebTask[]) JsonConverter.jsonObjectToObject(json == null ? null : json.get("tasks"),
                    WebTask[].class, null, 0, false);
            return tasks;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * value is never null here unless the lookup failed, so a null source or a missing price both
     * return 0.
     */
    public static int priceFrom(RpcJsonSource source) {
        Object value;
        if (source == null) {
            value = null;
        } else {
            value = getPriceObj(source._getRpcJSONObject());
        }
        int price = 0;
        if (value != null) {
            price = ((Integer) value).intValue();
        }
        return price;
    }

    /**
     * Does nothing when json is null. The value is always written, and a JSON key can only be
     * removed by the object-typed setters.
     */
    public static void setCreated(long created, JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("created", created);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null dealId removes the key instead of storing a JSON null, so a later getDealIdObj sees
     * the field as absent.
     */
    public static void setDealId(String dealId, JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            if (dealId == null) {
                json.remove("dealId");
            } else {
                json.put("dealId", dealId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDistrictName(String districtName, JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            if (districtName == null) {
                json.remove("districtName");
            } else {
                json.put("districtName", districtName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPrice(int price, JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("price", price);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setShipfee(int shipfee, JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("shipfee", shipfee);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatus(int status, JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("status", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null array removes the key. Otherwise the method builds a new JSONArray with one entry per
     * task, in array order, and stores it under "tasks", replacing any earlier value.
     */
    public static void setTasks(WebTask[] tasks, JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            if (tasks == null) {
                json.remove("tasks");
            } else {
                Object jsonArray = null;
                if (tasks == null) {
                    jsonArray = null;
                } else {
                    jsonArray = new JSONArray();
                }
                if (tasks != null) {
                    // Null tasks are kept as null entries, so the array length and positions are
                    // preserved. Each other task gives its _getAsObject(false) form.
                    for (WebTask item : tasks) {
                        Object element = item == null ? null : item._getAsObject(false);
                        ((JSONArray) jsonArray).add(element);
                    }
                }
                json.put("tasks", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like priceFrom, giving 0 for a null source or a missing or unconvertible shipfee.
     */
    public static int shipfeeFrom(RpcJsonSource source) {
        Object value;
        if (source == null) {
            value = null;
        } else {
            value = getShipfeeObj(source._getRpcJSONObject());
        }
        int shipfee = 0;
        if (value != null) {
            shipfee = ((Integer) value).intValue();
        }
        return shipfee;
    }

    public static int statusFrom(RpcJsonSource source) {
        Object value;
        if (source == null) {
            value = null;
        } else {
            value = getStatusObj(source._getRpcJSONObject());
        }
        int status = 0;
        if (value != null) {
            status = ((Integer) value).intValue();
        }
        return status;
    }

    /**
     * Returns null for a null source and for an absent or unconvertible tasks array.
     */
    public static WebTask[] tasksFrom(RpcJsonSource source) {
        WebTask[] tasks;
        if (source == null) {
            tasks = null;
        } else {
            tasks = getTasksObj(source._getRpcJSONObject());
        }
        if (tasks == null) {
            return null;
        }
        return tasks;
    }

    /**
     * Returns the key set of confusionNames, which holds exactly the seven field names.
     */
    @Override
    public Set<String> _getAllFields() {
        initMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    /**
     * Always passes confusion as false, so this returns the raw backing object or, when copy is
     * true, a clone of it.
     */
    @Override
    public JSONObject _getAsJsonObject(boolean copy) {
        return (JSONObject) _getAsObject(false, copy);
    }

    /**
     * The result depends on _getDefalutField, which returns null here. This method therefore
     * returns null unless a subclass names a default field.
     */
    @Override
    public Number _getAsNumber() {
        String str = _getDefalutField();
        Number number;
        if (str == null) {
            number = null;
        } else {
            try {
                number = (Number) JsonConverter.jsonObjectToObject(_getField(str), Number.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                number = null;
            }
        }
        return number;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    /**
     * When there is no backing object, an empty one is created and kept, and confusion is ignored.
     * After this call _getRawJSONObject is no longer null.
     */
    @Override
    public Object _getAsObject(boolean confusion, boolean copy) {
        if (jsonObject == null) {
            ensureJsonObject();

            return copy ? jsonObject.clone() : jsonObject;
        }
        // toConfusionObject returns the same object or a clone, because the confusion names match
        // the raw ones.
        if (confusion) {
            return toConfusionObject(jsonObject, copy);
        }
        return copy ? jsonObject.clone() : jsonObject;
    }

    /**
     * Like _getAsNumber, this returns null while _getDefalutField returns null.
     */
    @Override
    public String _getAsString() {
        String str = _getDefalutField();
        String result;
        if (str == null) {
            result = null;
        } else {
            try {
                result = (String) JsonConverter.jsonObjectToObject(_getField(str), String.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    /**
     * Returns the name stored in confusionNames: the same string for the seven field names, and
     * null for any other.
     */
    public String _getConfusionName(String rawName) {
        initMaps();
        String name = confusionNames.get(rawName);
        if (name == null) {
            return null;
        }
        return name;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Reads the raw JSON value directly and skips both the cache and JsonConverter, so it can
     * differ in type from what the typed getter returns.
     */
    @Override
    public Object _getField(String fieldName) {
        return jsonObject == null ? null : jsonObject.get(fieldName);
    }

    /**
     * For example, "price" gives int.class and "tasks" gives WebTask[].class, while an unknown
     * name or a null name gives null.
     */
    @Override
    public Class<?> _getFieldType(String fieldName) {
        Class type;
        if (fieldName == null) {
            type = null;
        } else {
            initMaps();
            type = fieldTypes.get(fieldName);
        }
        return type;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    /**
     * Always returns null, because initMaps leaves fieldGenericTypes empty.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        Object types;
        if (fieldName == null) {
            types = null;
        } else {
            initMaps();
            types = fieldGenericTypes.get(fieldName);
        }
        return (Class<?>[]) types;
    }

    /**
     * Returns the live backing object. Edits made through it do not clear the cache or set
     * changed, so a getter can keep returning a value cached before the edit.
     */
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    public String _getRawName(String confusionName) {
        initMaps();
        String name = rawNames.get(confusionName);
        if (name == null) {
            return null;
        }
        return name;
    }

    /**
     * The same live object. The static xxxFrom helpers read through this method when given a
     * WebDeal.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    @Override
    public boolean _setField(String fieldName, Object value) {
        // changed is set and the cached entry dropped before conversion, so a failed conversion
        // still leaves changed true and the next getter parses the JSON again. A null value is
        // stored as null.
        changed = true;
        ensureJsonObject();
        putCached(fieldName, null);
        try {
            // The value is converted with its runtime class. On a JSONException the method returns
            // false without notifying the observer.
            jsonObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // The observer runs only after the JSON put succeeds, and it receives the single field
        // name that changed.
        if (observer != null) {
            observer.onChanged(fieldName);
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

    /**
     * Replaces any earlier observer. Passing null turns notifications off.
     */
    public void _setObjectObserver(ChangeObserver objectObserver) {
        observer = objectObserver;
    }

    /**
     * Returns null both when no cache exists yet and when the key is not cached, so getters treat
     * both cases as a cache miss.
     */
    protected Object getCached(String key) {
        if (cache == null) {
            return null;
        }
        return cache.get(key);
    }

    /**
     * Called by every setter, by merge and by _setField, so writes on a fresh instance never meet
     * a null jsonObject.
     */
    protected void ensureJsonObject() {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
    }

    /**
     * A null value removes the key instead of storing it, because ConcurrentHashMap does not
     * accept null values. A null put on a missing cache does not create one.
     */
    protected void putCached(String key, Object value) {
        if (cache == null) {
            if (value == null) {
                return;
            }
            cache = new ConcurrentHashMap();
        }
        if (value == null) {
            cache.remove(key);
        } else {
            cache.put(key, value);
        }
    }

    /**
     * Keeps the map allocated and only empties it, so a later putCached reuses it.
     */
    protected void clearCached() {
        if (cache == null) {
            return;
        }
        cache.clear();
    }

    /**
     * Builds a new WebDeal over a clone of the backing object. The cache, the observer and changed
     * are not carried over, and an instance with no backing object clones to an empty instance.
     */
    @Override
    public Object clone() {
        return new WebDeal(jsonObject, false, true);
    }

    public WebDeal cloneThis() {
        return (WebDeal) clone();
    }

    /**
     * No translation is needed because rawNames maps each name to itself. The method returns json,
     * or a clone of it when copy is true, and null stays null.
     */
    public JSONObject confusionToRawObject(JSONObject json, boolean copy) {
        if (json == null) {
            return json;
        }
        if (copy) {
            return json.clone();
        }
        return json;
    }

    @Override
    public boolean convertFrom(Object source) {
        return convertFrom(source, false, false);
    }

    @Override
    public boolean convertFrom(Object source, boolean confusion) {
        return convertFrom(source, confusion, false);
    }

    /**
     * JSONObject is tested before ConvertibleMessage. Each accepted branch clears the cache before
     * replacing jsonObject, so no value cached from the old object survives.
     */
    @Override
    public boolean convertFrom(Object source, boolean confusion, boolean copy) {
        if (source == null) {
            return false;
        }
        // This reset runs before the type is checked, so even a rejected source such as an Integer
        // leaves changed false while keeping the old jsonObject.
        changed = false;
        if ((source instanceof JSONObject)) {
            clearCached();
            JSONObject obj = (JSONObject) source;
            if (confusion) {
                jsonObject = confusionToRawObject(obj, copy);
            } else {
                jsonObject = (copy ? obj.clone() : obj);
            }
            return true;
        }
        if ((source instanceof ConvertibleMessage)) {
            clearCached();
            ConvertibleMessage message = (ConvertibleMessage) source;
            // The confusion flag is not used for messages, and the cast assumes the message's
            // object form is a JSONObject.
            jsonObject = ((JSONObject) message._getAsObject(false, copy));
            return true;
        }
        // Only strings whose first character is "{" are parsed. For example, " {\"price\":1}" with
        // a leading space is rejected and the method returns false.
        if (((source instanceof String)) && (((String) source).startsWith("{"))) {
            clearCached();
            String str = (String) source;
            // fastjson throws on malformed JSON and nothing here catches it, so that exception
            // reaches the caller of convertFrom or createFrom.
            JSONObject json = JSONObject.parseObject(str);
            if (confusion) {
                jsonObject = confusionToRawObject(json, copy);
            } else {
                jsonObject = (copy ? json.clone() : json);
            }
            return true;
        }
        return false;
    }

    /**
     * A null argument means this instance reloads itself. For a WebDeal with a backing object,
     * _getAsObject(true) returns that same object, so the effect is to clear the cache and reset
     * changed.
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

    /**
     * Hands over this instance's backing object without confusion, cloned when copy is true. A
     * WebDeal target returns false when this instance has none.
     */
    @Override
    public boolean convertTo(ConvertibleMessage obj, boolean copy) {
        if (obj == null) {
            return false;
        }
        return obj.convertFrom(jsonObject, false, copy);
    }

    /**
     * A cache hit returns at once. Otherwise the value is parsed, and only a non-null value is
     * cached.
     */
    public long getCreated() {
        if (jsonObject == null) {
            return 0L;
        }
        Long value = (Long) getCached("created");
        if (value != null) {
            return value.longValue();
        }
        // When created is missing, null is cached as nothing, so every later call parses the JSON
        // again and returns 0L.
        value = getCreatedObj(jsonObject);
        putCached("created", value);
        long created = 0L;
        if (value != null) {
            created = value.longValue();
        }
        return created;
    }

    /**
     * A cached value wins over the JSON. For example, after setDealId("a") this returns "a"
     * without reading jsonObject.
     */
    public String getDealId() {
        if (jsonObject == null) {
            return null;
        }
        String dealId = (String) getCached("dealId");
        if (dealId != null) {
            return dealId;
        }
        dealId = getDealIdObj(jsonObject);
        putCached("dealId", dealId);
        if (dealId == null) {
            return null;
        }
        return dealId;
    }

    public String getDistrictName() {
        if (jsonObject == null) {
            return null;
        }
        String districtName = (String) getCached("districtName");
        if (districtName != null) {
            return districtName;
        }
        districtName = getDistrictNameObj(jsonObject);
        putCached("districtName", districtName);
        if (districtName == null) {
            return null;
        }
        return districtName;
    }

    /**
     * For example, on {} the method finds no price and caches nothing, then returns 0 on every
     * call. After setPrice(5), 5 comes straight from the cache.
     */
    public int getPrice() {
        if (jsonObject == null) {
            return 0;
        }
        Integer value = (Integer) getCached("price");
        if (value != null) {
            return value.intValue();
        }
        value = getPriceObj(jsonObject);
        putCached("price", value);
        int price = 0;
        if (value != null) {
            price = value.intValue();
        }
        return price;
    }

    public int getShipfee() {
        if (jsonObject == null) {
            return 0;
        }
        Integer value = (Integer) getCached("shipfee");
        if (value != null) {
            return value.intValue();
        }
        value = getShipfeeObj(jsonObject);
        putCached("shipfee", value);
        int shipfee = 0;
        if (value != null) {
            shipfee = value.intValue();
        }
        return shipfee;
    }

    public int getStatus() {
        if (jsonObject == null) {
            return 0;
        }
        Integer value = (Integer) getCached("status");
        if (value != null) {
            return value.intValue();
        }
        value = getStatusObj(jsonObject);
        putCached("status", value);
        int status = 0;
        if (value != null) {
            status = value.intValue();
        }
        return status;
    }

    /**
     * The cache can hold the very array that was passed to setTasks, so this may return that same
     * instance rather than a new conversion of the JSON.
     */
    public WebTask[] getTasks() {
        if (jsonObject == null) {
            return null;
        }
        WebTask[] tasks = (WebTask[]) getCached("tasks");
        if (tasks != null) {
            return tasks;
        }
        tasks = getTasksObj(jsonObject);
        putCached("tasks", tasks);
        if (tasks == null) {
            return null;
        }
        return tasks;
    }

    /**
     * Reports writes made since the last convertFrom. Edits made directly through
     * _getRawJSONObject are not counted.
     */
    public boolean hasChanged() {
        return changed;
    }

    /**
     * Copies each top-level key of json over the backing object and keeps keys that json lacks.
     * changed is set before the copy, so it stays true even if a JSONException stops the merge.
     */
    public boolean merge(JSONObject json, boolean confusion) {
        if (json == null) {
            return false;
        }
        changed = true;
        try {
            // The whole cache is dropped, because any field may have been overwritten.
            clearCached();
            if (confusion) {
                json = confusionToRawObject(json, false);
            }
            ensureJsonObject();
            Set<String> keys = json.keySet();
            for (String f : keys) {
                jsonObject.put(f, json.get(f));
            }
            // The observer receives null instead of a field name, once per merge, whatever keys
            // were copied.
            if (observer != null) {
                observer.onChanged(null);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * For a WebDeal source with no backing object, _getAsObject creates an empty one on that
     * source. The merge then copies nothing but still sets changed and notifies the observer.
     */
    @Override
    public boolean merge(ConvertibleMessage obj) {
        if (obj == null) {
            return false;
        }
        return merge((JSONObject) obj._getAsObject(false), false);
    }

    /**
     * Updates the cache, then the JSON, then the observer, so an observer that reads getCreated
     * sees the new value.
     */
    public void setCreated(long created) {
        changed = true;
        ensureJsonObject();
        putCached("created", Long.valueOf(created));
        setCreated(created, jsonObject);
        if (observer != null) {
            observer.onChanged("created");
        }
    }

    /**
     * A null str removes both the cached entry and the JSON key, so getDealId then returns null.
     */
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

    public void setPrice(int price) {
        changed = true;
        ensureJsonObject();
        putCached("price", Integer.valueOf(price));
        setPrice(price, jsonObject);
        if (observer != null) {
            observer.onChanged("price");
        }
    }

    public void setShipfee(int shipfee) {
        changed = true;
        ensureJsonObject();
        putCached("shipfee", Integer.valueOf(shipfee));
        setShipfee(shipfee, jsonObject);
        if (observer != null) {
            observer.onChanged("shipfee");
        }
    }

    public void setStatus(int status) {
        changed = true;
        ensureJsonObject();
        putCached("status", Integer.valueOf(status));
        setStatus(status, jsonObject);
        if (observer != null) {
            observer.onChanged("status");
        }
    }

    /**
     * The cache keeps the caller's array itself, while the JSON gets a JSONArray built from its
     * elements at this moment. Later changes to that array therefore show through getTasks but not
     * in the JSON.
     */
    public void setTasks(WebTask[] tasks) {
        changed = true;
        ensureJsonObject();
        putCached("tasks", tasks);
        setTasks(tasks, jsonObject);
        if (observer != null) {
            observer.onChanged("tasks");
        }
    }

    /**
     * Returns json unchanged, or a clone when copy is true, because confusionNames maps every
     * field to its own name. null stays null.
     */
    public JSONObject toConfusionObject(JSONObject json, boolean copy) {
        if (json == null) {
            return json;
        }
        if (copy) {
            return json.clone();
        }
        return json;
    }

    /**
     * Gives the same text as toString.
     */
    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // An instance with no backing object prints as "{}" without creating one, unlike
        // _getAsObject.
        if (jsonObject == null) {
            return "{}";
        }
        // DisableCircularReferenceDetect makes fastjson write repeated references in full instead
        // of as "$ref" placeholders.
        return JSON.toJSONString(jsonObject, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }
}
