/*
 * Wraps a fastjson JSONObject that holds nineteen named fields: strings, int, long and boolean
 * scalars, two lists of Long and a double array. Typed access to them comes in three layers.
 * Static getX/getXObj/setX methods read or write one key of any JSONObject, and static xFrom
 * methods read through an RpcJsonSource. Instance getters look in a per-instance value cache
 * before falling back to the static readers. Instance setters update the cache, the JSON, the
 * changed flag and an optional observer, in that order. Whole objects enter through the
 * constructors, createFrom, convertFrom and merge, and leave through _getAsObject, convertTo,
 * clone and toString. Lazily built static maps describe the field names and types.
 */
package com.prilerio.xmlife.dto.assignment;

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

/**
 * All field data lives only in jsonObject; the cache, changed flag and observer are bookkeeping
 * around it, so anything that swaps or mutates jsonObject directly must also keep the cache in
 * step.
 */
public class WaitAssignDealInfo
implements ConvertibleMessage,
RpcJsonSource,
Serializable,
Cloneable {
    /**
     * Each pair of constants holds the same string, matching the identity entries in
     * confusionNameMap and rawNameMap. The accessors below use string literals rather than these
     * constants, so renaming a key means changing the constant, both map entries and every literal
     * in the matching accessors.
     */
    public static final String FIELD_ADDRESSDETAIL = "addressDetail";
    public static final String FIELD_ADDRESSDETAIL_CONFUSION = "addressDetail";
    public static final String FIELD_BLACKLISTSIZE = "blackListSize";
    public static final String FIELD_BLACKLISTSIZE_CONFUSION = "blackListSize";
    public static final String FIELD_BONUSFORONE = "bonusForOne";
    public static final String FIELD_BONUSFORONE_CONFUSION = "bonusForOne";
    public static final String FIELD_CONTACTS = "contacts";
    public static final String FIELD_CONTACTS_CONFUSION = "contacts";
    public static final String FIELD_DEALID = "dealId";
    public static final String FIELD_DEALID_CONFUSION = "dealId";
    public static final String FIELD_DELIVERTIME = "deliverTime";
    public static final String FIELD_DELIVERTIME_CONFUSION = "deliverTime";
    public static final String FIELD_EXTRABONUS = "extraBonus";
    public static final String FIELD_EXTRABONUS_CONFUSION = "extraBonus";
    public static final String FIELD_FIVESTARBONUS = "fiveStarBonus";
    public static final String FIELD_FIVESTARBONUS_CONFUSION = "fiveStarBonus";
    public static final String FIELD_ISASSIGNED = "isAssigned";
    public static final String FIELD_ISASSIGNED_CONFUSION = "isAssigned";
    public static final String FIELD_PRICE = "price";
    public static final String FIELD_PRICE_CONFUSION = "price";
    public static final String FIELD_PRIORSHOPPERLIST = "priorShopperList";
    public static final String FIELD_PRIORSHOPPERLIST_CONFUSION = "priorShopperList";
    public static final String FIELD_PRIORTIME = "priorTime";
    public static final String FIELD_PRIORTIME_CONFUSION = "priorTime";
    public static final String FIELD_RECORDSHOPPERLIST = "recordShopperList";
    public static final String FIELD_RECORDSHOPPERLIST_CONFUSION = "recordShopperList";
    public static final String FIELD_SHOPID = "shopId";
    public static final String FIELD_SHOPID_CONFUSION = "shopId";
    public static final String FIELD_SHOPNAME = "shopName";
    public static final String FIELD_SHOPNAME_CONFUSION = "shopName";
    public static final String FIELD_SHORTID = "shortId";
    public static final String FIELD_SHORTID_CONFUSION = "shortId";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STATUS_CONFUSION = "status";
    public static final String FIELD_SUBSIDYFIVESTAR = "subsidyFiveStar";
    public static final String FIELD_SUBSIDYFIVESTAR_CONFUSION = "subsidyFiveStar";
    public static final String FIELD_TARGETLOCATION = "targetLocation";
    public static final String FIELD_TARGETLOCATION_CONFUSION = "targetLocation";
    /**
     * Static lookup tables stay null until _initStaticMaps first runs, so every reader calls
     * _initStaticMaps before touching them. genericFieldTypeMap holds element types only for the
     * two list fields.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypeMap = null;
    /**
     * fieldTypeMap also serves as the "already built" marker checked inside _initStaticMaps.
     */
    private static HashMap<String, Class<?>> fieldTypeMap = null;
    /**
     * confusionNameMap and rawNameMap both map each of the 19 names to itself; the key set of
     * confusionNameMap is what _getAllFields returns.
     */
    private static HashMap<String, String> confusionNameMap = null;
    private static HashMap<String, String> rawNameMap = null;
    /**
     * The only store of field data. It may be null until a setter, _setField, merge or
     * _getAsObject creates it through ensureJsonObject. It may be shared with a caller or another
     * instance when adopted without deep copy.
     */
    protected JSONObject jsonObject;
    /**
     * Set to true by every instance setter, _setField and merge, and reset to false by convertFrom
     * for any non-null input.
     */
    protected boolean changed;
    /**
     * Optional listener: told the field name after each instance setter and successful _setField,
     * and told null after merge.
     */
    protected ChangeObserver objectObserver;
    /**
     * Typed values keyed by field name, created on the first non-null value. ConcurrentHashMap
     * rejects null values, which is why putCachedValue removes the key instead of storing null.
     */
    private ConcurrentHashMap<String, Object> valueCache = null;

    /**
     * Leaves jsonObject null: getters then return null, 0 or false, and the first setter creates
     * an empty backing object.
     */
    public WaitAssignDealInfo() {
    }

    /**
     * Adopts jsonObject by reference with no copy, so later changes to that object are seen
     * through this instance.
     */
    public WaitAssignDealInfo(JSONObject jsonObject, boolean isRawField) {
        this(jsonObject, isRawField, false);
    }

    /**
     * If convertFrom returns false, for example on null input, the instance stays exactly as the
     * default constructor left it; clone relies on this when its source has no backing object.
     */
    public WaitAssignDealInfo(JSONObject jsonObject, boolean isRawField, boolean isDeepCopy) {
        this();
        this.convertFrom(jsonObject, isRawField, isDeepCopy);
    }

    /**
     * Passes no deep copy. When the source is this class, _getAsObject(false, false) hands back
     * its own backing object, so both instances share one JSONObject.
     */
    public WaitAssignDealInfo(ConvertibleMessage convertibleMessage) {
        this(convertibleMessage, false, false);
    }

    public WaitAssignDealInfo(ConvertibleMessage convertibleMessage, boolean isRawField) {
        this(convertibleMessage, isRawField, false);
    }

    /**
     * isRawField is accepted but convertFrom does not use it for ConvertibleMessage input; only
     * isDeepCopy decides whether the source object is shared or cloned.
     */
    public WaitAssignDealInfo(ConvertibleMessage convertibleMessage, boolean isRawField, boolean isDeepCopy) {
        this();
        this.convertFrom(convertibleMessage, isRawField, isDeepCopy);
    }

    /**
     * Returns {Long.class} for priorShopperList and recordShopperList, and null for every other
     * name and for a null name.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        if (fieldName == null) {
            return null;
        }
        WaitAssignDealInfo._initStaticMaps();
        return genericFieldTypeMap.get(fieldName);
    }

    /**
     * Static xFrom readers give the field's default for a null source (null here). Otherwise they
     * read from the source's RPC JSON object through the matching getXObj reader.
     */
    public static String addressDetailFrom(RpcJsonSource rpcJsonSource) {
        String val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getAddressDetailObj(rpcJsonSource._getRpcJSONObject());
        return val2 == null ? null : val2;
    }

    /**
     * A null source, an absent key and a failed conversion all give 0, so a stored 0 cannot be
     * told apart from a missing one. Call getBlackListSizeObj on the source's JSON object when
     * that difference matters.
     */
    public static int blackListSizeFrom(RpcJsonSource rpcJsonSource) {
        Integer val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getBlackListSizeObj(rpcJsonSource._getRpcJSONObject());
        return val2 != null ? val2.intValue() : 0;
    }

    /**
     * Same pattern as blackListSizeFrom, with 0 for null source or null converted value.
     */
    public static int bonusForOneFrom(RpcJsonSource rpcJsonSource) {
        Integer val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getBonusForOneObj(rpcJsonSource._getRpcJSONObject());
        return val2 != null ? val2.intValue() : 0;
    }

    /**
     * Builds all four maps inside one lock on the class, checking fieldTypeMap under that lock.
     * Concurrent first callers therefore build them once. Because every reader passes through this
     * lock first, none sees a map that is assigned but still being filled.
     */
    private static void _initStaticMaps() {
        synchronized (WaitAssignDealInfo.class) {
            if (fieldTypeMap == null) {
                genericFieldTypeMap = new HashMap<>();
                fieldTypeMap = new HashMap<>();
                confusionNameMap = new HashMap<>();
                rawNameMap = new HashMap<>();
                confusionNameMap.put("addressDetail", "addressDetail");
                confusionNameMap.put("blackListSize", "blackListSize");
                confusionNameMap.put("bonusForOne", "bonusForOne");
                confusionNameMap.put("contacts", "contacts");
                confusionNameMap.put("dealId", "dealId");
                confusionNameMap.put("deliverTime", "deliverTime");
                confusionNameMap.put("extraBonus", "extraBonus");
                confusionNameMap.put("fiveStarBonus", "fiveStarBonus");
                confusionNameMap.put("isAssigned", "isAssigned");
                confusionNameMap.put("price", "price");
                confusionNameMap.put("priorShopperList", "priorShopperList");
                confusionNameMap.put("priorTime", "priorTime");
                confusionNameMap.put("recordShopperList", "recordShopperList");
                confusionNameMap.put("shopId", "shopId");
                confusionNameMap.put("shopName", "shopName");
                confusionNameMap.put("shortId", "shortId");
                confusionNameMap.put("status", "status");
                confusionNameMap.put("subsidyFiveStar", "subsidyFiveStar");
                confusionNameMap.put("targetLocation", "targetLocation");
                rawNameMap.put("addressDetail", "addressDetail");
                rawNameMap.put("blackListSize", "blackListSize");
                rawNameMap.put("bonusForOne", "bonusForOne");
                rawNameMap.put("contacts", "contacts");
                rawNameMap.put("dealId", "dealId");
                rawNameMap.put("deliverTime", "deliverTime");
                rawNameMap.put("extraBonus", "extraBonus");
                rawNameMap.put("fiveStarBonus", "fiveStarBonus");
                rawNameMap.put("isAssigned", "isAssigned");
                rawNameMap.put("price", "price");
                rawNameMap.put("priorShopperList", "priorShopperList");
                rawNameMap.put("priorTime", "priorTime");
                rawNameMap.put("recordShopperList", "recordShopperList");
                rawNameMap.put("shopId", "shopId");
                rawNameMap.put("shopName", "shopName");
                rawNameMap.put("shortId", "shortId");
                rawNameMap.put("status", "status");
                rawNameMap.put("subsidyFiveStar", "subsidyFiveStar");
                rawNameMap.put("targetLocation", "targetLocation");
                fieldTypeMap.put("addressDetail", String.class);
                // Numeric and boolean fields are recorded with primitive classes (Integer.TYPE,
                // Long.TYPE, Boolean.TYPE). The typed readers ask the converter for the boxed
                // classes instead, so _getFieldType reports int, long or boolean for these.
                fieldTypeMap.put("blackListSize", Integer.TYPE);
                fieldTypeMap.put("bonusForOne", Integer.TYPE);
                fieldTypeMap.put("contacts", String.class);
                fieldTypeMap.put("dealId", Long.TYPE);
                fieldTypeMap.put("deliverTime", Long.TYPE);
                fieldTypeMap.put("extraBonus", Integer.TYPE);
                fieldTypeMap.put("fiveStarBonus", Integer.TYPE);
                fieldTypeMap.put("isAssigned", Boolean.TYPE);
                fieldTypeMap.put("price", Integer.TYPE);
                // Lists are recorded as raw List; their element type is looked up separately in
                // genericFieldTypeMap.
                fieldTypeMap.put("priorShopperList", List.class);
                fieldTypeMap.put("priorTime", Long.TYPE);
                fieldTypeMap.put("recordShopperList", List.class);
                fieldTypeMap.put("shopId", String.class);
                fieldTypeMap.put("shopName", String.class);
                fieldTypeMap.put("shortId", Integer.TYPE);
                fieldTypeMap.put("status", Integer.TYPE);
                fieldTypeMap.put("subsidyFiveStar", Integer.TYPE);
                // targetLocation is a double array in Java and a JSON array of numbers in the
                // backing object, as setTargetLocation writes it.
                fieldTypeMap.put("targetLocation", double[].class);
                genericFieldTypeMap.put("priorShopperList", new Class[]{Long.class});
                genericFieldTypeMap.put("recordShopperList", new Class[]{Long.class});
            }
            return;
        }
    }

    /**
     * Returns null for a null source, otherwise whatever getContactsObj reads from the source's
     * RPC JSON object.
     */
    public static String contactsFrom(RpcJsonSource rpcJsonSource) {
        String val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getContactsObj(rpcJsonSource._getRpcJSONObject());
        return val2 == null ? null : val2;
    }

    /**
     * The createFrom overloads cast their argument to Object so they reach createFrom(Object,
     * boolean, boolean). Without the cast, the three-argument JSONObject and ConvertibleMessage
     * overloads would call themselves.
     */
    public static WaitAssignDealInfo createFrom(JSONObject jsonObject, boolean isRawField) {
        return WaitAssignDealInfo.createFrom((Object)jsonObject, isRawField, false);
    }

    public static WaitAssignDealInfo createFrom(JSONObject jsonObject, boolean isRawField, boolean isDeepCopy) {
        return WaitAssignDealInfo.createFrom((Object)jsonObject, isRawField, isDeepCopy);
    }

    public static WaitAssignDealInfo createFrom(ConvertibleMessage convertibleMessage) {
        return WaitAssignDealInfo.createFrom((Object)convertibleMessage, false, false);
    }

    public static WaitAssignDealInfo createFrom(ConvertibleMessage convertibleMessage, boolean isRawField) {
        return WaitAssignDealInfo.createFrom((Object)convertibleMessage, isRawField, false);
    }

    public static WaitAssignDealInfo createFrom(ConvertibleMessage convertibleMessage, boolean isRawField, boolean isDeepCopy) {
        return WaitAssignDealInfo.createFrom((Object)convertibleMessage, isRawField, isDeepCopy);
    }

    /**
     * Returns null rather than an empty instance whenever convertFrom rejects the input: null, a
     * String not starting with "{", or any type other than JSONObject, ConvertibleMessage or
     * String. A String that starts with "{" but is not valid JSON makes JSONObject.parseObject
     * throw, and that exception is not caught here.
     */
    public static WaitAssignDealInfo createFrom(Object obj, boolean isRawField, boolean isDeepCopy) {
        WaitAssignDealInfo newOne = new WaitAssignDealInfo();
        return newOne.convertFrom(obj, isRawField, isDeepCopy) ? newOne : null;
    }

    /**
     * For example, createFrom("{\"price\":250}") yields an instance backed by the parsed object.
     * createFrom(" {}") with a leading space returns null, because convertFrom checks the text
     * with a plain startsWith("{").
     */
    public static WaitAssignDealInfo createFrom(String jsonString) {
        return WaitAssignDealInfo.createFrom((Object)jsonString, false, false);
    }

    public static WaitAssignDealInfo createFrom(String jsonString, boolean isRawField) {
        return WaitAssignDealInfo.createFrom((Object)jsonString, isRawField, false);
    }

    public static WaitAssignDealInfo createFrom(String jsonString, boolean isRawField, boolean isDeepCopy) {
        return WaitAssignDealInfo.createFrom((Object)jsonString, isRawField, isDeepCopy);
    }

    /**
     * Long field: a null source or null converted value gives 0L.
     */
    public static long dealIdFrom(RpcJsonSource rpcJsonSource) {
        Long val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getDealIdObj(rpcJsonSource._getRpcJSONObject());
        return val2 != null ? val2.longValue() : 0;
    }

    /**
     * Same pattern as dealIdFrom, defaulting to 0L.
     */
    public static long deliverTimeFrom(RpcJsonSource rpcJsonSource) {
        Long val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getDeliverTimeObj(rpcJsonSource._getRpcJSONObject());
        return val2 != null ? val2.longValue() : 0;
    }

    /**
     * Same pattern as blackListSizeFrom, defaulting to 0.
     */
    public static int extraBonusFrom(RpcJsonSource rpcJsonSource) {
        Integer val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getExtraBonusObj(rpcJsonSource._getRpcJSONObject());
        return val2 != null ? val2.intValue() : 0;
    }

    /**
     * Same pattern as blackListSizeFrom, defaulting to 0.
     */
    public static int fiveStarBonusFrom(RpcJsonSource rpcJsonSource) {
        Integer val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getFiveStarBonusObj(rpcJsonSource._getRpcJSONObject());
        return val2 != null ? val2.intValue() : 0;
    }

    /**
     * For reference-typed fields the plain getter returns exactly what getAddressDetailObj
     * returns, including null.
     */
    public static String getAddressDetail(JSONObject jsonObject) {
        String val2 = WaitAssignDealInfo.getAddressDetailObj(jsonObject);
        return val2 == null ? null : val2;
    }

    /**
     * Static readers fetch the raw value and hand it to JsonConverter with the target class. A
     * null jsonObject passes a null value to the converter. Any exception during conversion is
     * printed and turned into null, so a failed conversion looks the same as an absent key.
     */
    public static String getAddressDetailObj(JSONObject jsonObject) {
        String val2;
        try {
            val2 = (String)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("addressDetail")), String.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * If getBlackListSizeObj returns 3, this returns 3; if it returns null because the key is
     * absent or conversion failed, this returns 0.
     */
    public static int getBlackListSize(JSONObject jsonObject) {
        Integer val2 = WaitAssignDealInfo.getBlackListSizeObj(jsonObject);
        return val2 != null ? val2.intValue() : 0;
    }

    /**
     * Scalar readers all ask for the boxed class with no generic types and the same trailing
     * arguments (0, false); the result is cast to Integer.
     */
    public static Integer getBlackListSizeObj(JSONObject jsonObject) {
        Integer val2;
        try {
            val2 = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("blackListSize")), Integer.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Unboxes getBonusForOneObj, mapping null to 0.
     */
    public static int getBonusForOne(JSONObject jsonObject) {
        Integer val2 = WaitAssignDealInfo.getBonusForOneObj(jsonObject);
        return val2 != null ? val2.intValue() : 0;
    }

    /**
     * Same conversion and error handling as getBlackListSizeObj, for the bonusForOne key.
     */
    public static Integer getBonusForOneObj(JSONObject jsonObject) {
        Integer val2;
        try {
            val2 = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("bonusForOne")), Integer.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Reference-typed, so null from getContactsObj passes through unchanged.
     */
    public static String getContacts(JSONObject jsonObject) {
        String val2 = WaitAssignDealInfo.getContactsObj(jsonObject);
        return val2 == null ? null : val2;
    }

    public static String getContactsObj(JSONObject jsonObject) {
        String val2;
        try {
            val2 = (String)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("contacts")), String.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Unboxes getDealIdObj, mapping null to 0L.
     */
    public static long getDealId(JSONObject jsonObject) {
        Long val2 = WaitAssignDealInfo.getDealIdObj(jsonObject);
        return val2 != null ? val2.longValue() : 0;
    }

    /**
     * Converts the dealId value to Long; any exception becomes null after its stack trace is
     * printed.
     */
    public static Long getDealIdObj(JSONObject jsonObject) {
        Long val2;
        try {
            val2 = (Long)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("dealId")), Long.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Unboxes getDeliverTimeObj, mapping null to 0L.
     */
    public static long getDeliverTime(JSONObject jsonObject) {
        Long val2 = WaitAssignDealInfo.getDeliverTimeObj(jsonObject);
        return val2 != null ? val2.longValue() : 0;
    }

    public static Long getDeliverTimeObj(JSONObject jsonObject) {
        Long val2;
        try {
            val2 = (Long)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("deliverTime")), Long.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Unboxes getExtraBonusObj, mapping null to 0.
     */
    public static int getExtraBonus(JSONObject jsonObject) {
        Integer val2 = WaitAssignDealInfo.getExtraBonusObj(jsonObject);
        return val2 != null ? val2.intValue() : 0;
    }

    public static Integer getExtraBonusObj(JSONObject jsonObject) {
        Integer val2;
        try {
            val2 = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("extraBonus")), Integer.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Unboxes getFiveStarBonusObj, mapping null to 0.
     */
    public static int getFiveStarBonus(JSONObject jsonObject) {
        Integer val2 = WaitAssignDealInfo.getFiveStarBonusObj(jsonObject);
        return val2 != null ? val2.intValue() : 0;
    }

    public static Integer getFiveStarBonusObj(JSONObject jsonObject) {
        Integer val2;
        try {
            val2 = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("fiveStarBonus")), Integer.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Null from getIsAssignedObj, whether from an absent key or a failed conversion, becomes
     * false.
     */
    public static boolean getIsAssigned(JSONObject jsonObject) {
        Boolean val2 = WaitAssignDealInfo.getIsAssignedObj(jsonObject);
        return val2 != null ? val2.booleanValue() : false;
    }

    /**
     * Converts the isAssigned value to Boolean; exceptions are printed and yield null.
     */
    public static Boolean getIsAssignedObj(JSONObject jsonObject) {
        Boolean val2;
        try {
            val2 = (Boolean)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("isAssigned")), Boolean.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Unboxes getPriceObj, mapping null to 0.
     */
    public static int getPrice(JSONObject jsonObject) {
        Integer val2 = WaitAssignDealInfo.getPriceObj(jsonObject);
        return val2 != null ? val2.intValue() : 0;
    }

    public static Integer getPriceObj(JSONObject jsonObject) {
        Integer val2;
        try {
            val2 = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("price")), Integer.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Reference-typed, so a null list from getPriorShopperListObj passes through as null rather
     * than as an empty list.
     */
    public static List<Long> getPriorShopperList(JSONObject jsonObject) {
        List<Long> val2 = WaitAssignDealInfo.getPriorShopperListObj(jsonObject);
        return val2 == null ? null : val2;
    }

    /**
     * Passes {Long.class} from the generic type table so the converter is told the element type of
     * the list; the result is cast unchecked to List<Long>.
     */
    public static List<Long> getPriorShopperListObj(JSONObject jsonObject) {
        List<Long> val2;
        try {
            val2 = (List)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("priorShopperList")), List.class, WaitAssignDealInfo._getGenricFieldTypeStatic("priorShopperList"), 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Unboxes getPriorTimeObj, mapping null to 0L.
     */
    public static long getPriorTime(JSONObject jsonObject) {
        Long val2 = WaitAssignDealInfo.getPriorTimeObj(jsonObject);
        return val2 != null ? val2.longValue() : 0;
    }

    public static Long getPriorTimeObj(JSONObject jsonObject) {
        Long val2;
        try {
            val2 = (Long)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("priorTime")), Long.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Null passes through; no empty list is substituted.
     */
    public static List<Long> getRecordShopperList(JSONObject jsonObject) {
        List<Long> val2 = WaitAssignDealInfo.getRecordShopperListObj(jsonObject);
        return val2 == null ? null : val2;
    }

    /**
     * Same as getPriorShopperListObj, using the recordShopperList key and its {Long.class} element
     * type.
     */
    public static List<Long> getRecordShopperListObj(JSONObject jsonObject) {
        List<Long> val2;
        try {
            val2 = (List)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("recordShopperList")), List.class, WaitAssignDealInfo._getGenricFieldTypeStatic("recordShopperList"), 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Reference-typed; null from getShopIdObj is returned as is.
     */
    public static String getShopId(JSONObject jsonObject) {
        String val2 = WaitAssignDealInfo.getShopIdObj(jsonObject);
        return val2 == null ? null : val2;
    }

    public static String getShopIdObj(JSONObject jsonObject) {
        String val2;
        try {
            val2 = (String)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("shopId")), String.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Reference-typed; null from getShopNameObj is returned as is.
     */
    public static String getShopName(JSONObject jsonObject) {
        String val2 = WaitAssignDealInfo.getShopNameObj(jsonObject);
        return val2 == null ? null : val2;
    }

    public static String getShopNameObj(JSONObject jsonObject) {
        String val2;
        try {
            val2 = (String)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("shopName")), String.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Unboxes getShortIdObj, mapping null to 0.
     */
    public static int getShortId(JSONObject jsonObject) {
        Integer val2 = WaitAssignDealInfo.getShortIdObj(jsonObject);
        return val2 != null ? val2.intValue() : 0;
    }

    public static Integer getShortIdObj(JSONObject jsonObject) {
        Integer val2;
        try {
            val2 = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("shortId")), Integer.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Unboxes getStatusObj, mapping null to 0.
     */
    public static int getStatus(JSONObject jsonObject) {
        Integer val2 = WaitAssignDealInfo.getStatusObj(jsonObject);
        return val2 != null ? val2.intValue() : 0;
    }

    public static Integer getStatusObj(JSONObject jsonObject) {
        Integer val2;
        try {
            val2 = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("status")), Integer.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Unboxes getSubsidyFiveStarObj, mapping null to 0.
     */
    public static int getSubsidyFiveStar(JSONObject jsonObject) {
        Integer val2 = WaitAssignDealInfo.getSubsidyFiveStarObj(jsonObject);
        return val2 != null ? val2.intValue() : 0;
    }

    public static Integer getSubsidyFiveStarObj(JSONObject jsonObject) {
        Integer val2;
        try {
            val2 = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("subsidyFiveStar")), Integer.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Reference-typed; a null array passes through unchanged.
     */
    public static double[] getTargetLocation(JSONObject jsonObject) {
        double[] val2 = WaitAssignDealInfo.getTargetLocationObj(jsonObject);
        return val2 == null ? null : val2;
    }

    /**
     * The stored value is converted to double[] with no generic types; exceptions become null
     * after printing.
     */
    public static double[] getTargetLocationObj(JSONObject jsonObject) {
        double[] val2;
        try {
            val2 = (double[])JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get("targetLocation")), double[].class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Null source or null converted value gives false.
     */
    public static boolean isAssignedFrom(RpcJsonSource rpcJsonSource) {
        Boolean val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getIsAssignedObj(rpcJsonSource._getRpcJSONObject());
        return val2 != null ? val2.booleanValue() : false;
    }

    /**
     * Same pattern as blackListSizeFrom, defaulting to 0.
     */
    public static int priceFrom(RpcJsonSource rpcJsonSource) {
        Integer val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getPriceObj(rpcJsonSource._getRpcJSONObject());
        return val2 != null ? val2.intValue() : 0;
    }

    /**
     * A null source gives null; otherwise the converted list from the source's RPC JSON object.
     */
    public static List<Long> priorShopperListFrom(RpcJsonSource rpcJsonSource) {
        List<Long> val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getPriorShopperListObj(rpcJsonSource._getRpcJSONObject());
        return val2 == null ? null : val2;
    }

    /**
     * Same pattern as dealIdFrom, defaulting to 0L.
     */
    public static long priorTimeFrom(RpcJsonSource rpcJsonSource) {
        Long val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getPriorTimeObj(rpcJsonSource._getRpcJSONObject());
        return val2 != null ? val2.longValue() : 0;
    }

    /**
     * Same pattern as priorShopperListFrom, for recordShopperList.
     */
    public static List<Long> recordShopperListFrom(RpcJsonSource rpcJsonSource) {
        List<Long> val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getRecordShopperListObj(rpcJsonSource._getRpcJSONObject());
        return val2 == null ? null : val2;
    }

    /**
     * Static setters do nothing when jsonObject is null. For reference-typed fields a null value
     * removes the key instead of storing a JSON null, so afterwards the key is absent. Exceptions
     * are printed and swallowed, leaving the object as it was at the failing step.
     */
    public static void setAddressDetail(String addressDetail, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                if (addressDetail == null) {
                    jsonObject.remove("addressDetail");
                } else {
                    jsonObject.put("addressDetail", (Object)addressDetail);
                }
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Primitive setters always write the key with the boxed value. Zero is stored as 0, not
     * removed, so after setBlackListSize(0, obj) the key exists with value 0.
     */
    public static void setBlackListSize(int blackListSize, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("blackListSize", (Object)blackListSize);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Always writes the boxed int under bonusForOne.
     */
    public static void setBonusForOne(int bonusForOne, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("bonusForOne", (Object)bonusForOne);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Null removes the contacts key; any other string is stored as is.
     */
    public static void setContacts(String contacts, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                if (contacts == null) {
                    jsonObject.remove("contacts");
                } else {
                    jsonObject.put("contacts", (Object)contacts);
                }
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Stores the boxed long under dealId.
     */
    public static void setDealId(long dealId, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("dealId", (Object)dealId);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Stores the boxed long under deliverTime.
     */
    public static void setDeliverTime(long deliverTime, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("deliverTime", (Object)deliverTime);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public static void setExtraBonus(int extraBonus, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("extraBonus", (Object)extraBonus);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public static void setFiveStarBonus(int fiveStarBonus, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("fiveStarBonus", (Object)fiveStarBonus);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Stores Boolean.TRUE or Boolean.FALSE; false is written, not removed.
     */
    public static void setIsAssigned(boolean isAssigned, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("isAssigned", (Object)isAssigned);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public static void setPrice(int price, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("price", (Object)price);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Copies the list element by element into a new JSONArray, so later changes to the caller's
     * list do not reach the JSON. Null elements are kept as JSON nulls; for example, [7, null, 9]
     * is written as a three-element array. An empty list writes an empty array rather than
     * removing the key.
     */
    public static void setPriorShopperList(List<Long> priorShopperList, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                if (priorShopperList == null) {
                    jsonObject.remove("priorShopperList");
                } else {
                    JSONArray jarr = priorShopperList == null ? null : new JSONArray();
                    if (priorShopperList != null) {
                        for (Long priorShopperList_element : priorShopperList) {
                            jarr.add((Object)(priorShopperList_element == null ? null : priorShopperList_element));
                        }
                    }
                    jsonObject.put("priorShopperList", (Object)jarr);
                }
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Stores the boxed long under priorTime.
     */
    public static void setPriorTime(long priorTime, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("priorTime", (Object)priorTime);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same copying rule as setPriorShopperList: a new JSONArray holding the same Long elements,
     * nulls included.
     */
    public static void setRecordShopperList(List<Long> recordShopperList, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                if (recordShopperList == null) {
                    jsonObject.remove("recordShopperList");
                } else {
                    JSONArray jarr = recordShopperList == null ? null : new JSONArray();
                    if (recordShopperList != null) {
                        for (Long recordShopperList_element : recordShopperList) {
                            jarr.add((Object)(recordShopperList_element == null ? null : recordShopperList_element));
                        }
                    }
                    jsonObject.put("recordShopperList", (Object)jarr);
                }
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Null removes the shopId key; any other string is stored as is.
     */
    public static void setShopId(String shopId, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                if (shopId == null) {
                    jsonObject.remove("shopId");
                } else {
                    jsonObject.put("shopId", (Object)shopId);
                }
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Null removes the shopName key; any other string is stored as is.
     */
    public static void setShopName(String shopName, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                if (shopName == null) {
                    jsonObject.remove("shopName");
                } else {
                    jsonObject.put("shopName", (Object)shopName);
                }
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Stores the boxed int under shortId.
     */
    public static void setShortId(int shortId, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("shortId", (Object)shortId);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Stores the boxed int under status.
     */
    public static void setStatus(int status, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("status", (Object)status);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Stores the boxed int under subsidyFiveStar.
     */
    public static void setSubsidyFiveStar(int subsidyFiveStar, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("subsidyFiveStar", (Object)subsidyFiveStar);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Each double is boxed and appended, so {1.5, 2.0} is stored as a two-element JSONArray [1.5,
     * 2.0]. An empty array writes an empty JSONArray, and only a null array removes the key.
     */
    public static void setTargetLocation(double[] targetLocation, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                if (targetLocation == null) {
                    jsonObject.remove("targetLocation");
                } else {
                    JSONArray jarr = targetLocation == null ? null : new JSONArray();
                    if (targetLocation != null) {
                        for (double targetLocation_element : targetLocation) {
                            jarr.add((Object)targetLocation_element);
                        }
                    }
                    jsonObject.put("targetLocation", (Object)jarr);
                }
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * A null source gives null; otherwise getShopIdObj on the source's RPC JSON object.
     */
    public static String shopIdFrom(RpcJsonSource rpcJsonSource) {
        String val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getShopIdObj(rpcJsonSource._getRpcJSONObject());
        return val2 == null ? null : val2;
    }

    /**
     * A null source gives null; otherwise getShopNameObj on the source's RPC JSON object.
     */
    public static String shopNameFrom(RpcJsonSource rpcJsonSource) {
        String val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getShopNameObj(rpcJsonSource._getRpcJSONObject());
        return val2 == null ? null : val2;
    }

    /**
     * Same pattern as blackListSizeFrom, defaulting to 0.
     */
    public static int shortIdFrom(RpcJsonSource rpcJsonSource) {
        Integer val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getShortIdObj(rpcJsonSource._getRpcJSONObject());
        return val2 != null ? val2.intValue() : 0;
    }

    /**
     * Same pattern as blackListSizeFrom, defaulting to 0.
     */
    public static int statusFrom(RpcJsonSource rpcJsonSource) {
        Integer val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getStatusObj(rpcJsonSource._getRpcJSONObject());
        return val2 != null ? val2.intValue() : 0;
    }

    /**
     * Same pattern as blackListSizeFrom, defaulting to 0.
     */
    public static int subsidyFiveStarFrom(RpcJsonSource rpcJsonSource) {
        Integer val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getSubsidyFiveStarObj(rpcJsonSource._getRpcJSONObject());
        return val2 != null ? val2.intValue() : 0;
    }

    /**
     * A null source gives null; otherwise the converted array from the source's RPC JSON object.
     */
    public static double[] targetLocationFrom(RpcJsonSource rpcJsonSource) {
        double[] val2 = rpcJsonSource == null ? null : WaitAssignDealInfo.getTargetLocationObj(rpcJsonSource._getRpcJSONObject());
        return val2 == null ? null : val2;
    }

    /**
     * Returns the 19 names as the static map's own key view rather than a copy, shared by every
     * instance.
     */
    @Override
    public Set<String> _getAllFields() {
        WaitAssignDealInfo._initStaticMaps();
        return confusionNameMap.keySet();
    }

    /**
     * Returns the backing object itself without copying, creating an empty one first if none
     * exists.
     */
    @Override
    public JSONObject _getAsJsonObject() {
        return this._getAsJsonObject(false);
    }

    /**
     * isRawField is passed in the deep-copy position of _getAsObject while raw is fixed at false,
     * so true returns a clone and false the backing object itself. For example,
     * _getAsJsonObject(true).put("price", 1) leaves this instance unchanged.
     */
    @Override
    public JSONObject _getAsJsonObject(boolean isRawField) {
        return (JSONObject)this._getAsObject(false, isRawField);
    }

    /**
     * _getDefalutField returns null in this class, so this returns null before any conversion; the
     * conversion branch only runs if a subclass names a default field.
     */
    @Override
    public Number _getAsNumber() {
        Number val2;
        String defFld = this._getDefalutField();
        if (defFld == null) {
            return null;
        }
        try {
            val2 = (Number)JsonConverter.jsonObjectToObject(this._getField(defFld), Number.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Same as _getAsObject(false, false): the backing object itself, created if missing.
     */
    @Override
    public Object _getAsObject() {
        return this._getAsObject(false, false);
    }

    /**
     * The second argument is false, so no clone is made.
     */
    @Override
    public Object _getAsObject(boolean isRawField) {
        return this._getAsObject(isRawField, false);
    }

    /**
     * A missing backing object is created first, so even a read through this method can change the
     * instance. The raw and non-raw branches end the same way because toConfusionObject only
     * optionally clones, without renaming keys.
     */
    @Override
    public Object _getAsObject(boolean isRawField, boolean isDeepCopy) {
        if (this.jsonObject == null) {
            this.ensureJsonObject();
            if (isDeepCopy) {
                return this.jsonObject.clone();
            }
            return this.jsonObject;
        }
        if (!isRawField) {
            if (isDeepCopy) {
                return this.jsonObject.clone();
            }
            return this.jsonObject;
        }
        return this.toConfusionObject(this.jsonObject, isDeepCopy);
    }

    /**
     * Returns null here for the same reason as _getAsNumber: there is no default field.
     */
    @Override
    public String _getAsString() {
        String val2;
        String defFld = this._getDefalutField();
        if (defFld == null) {
            return null;
        }
        try {
            val2 = (String)JsonConverter.jsonObjectToObject(this._getField(defFld), String.class, null, 0, false);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            val2 = null;
        }
        return val2;
    }

    /**
     * Returns the name itself for the 19 known names and null for any other name.
     */
    public String _getConfusionName(String rawName) {
        WaitAssignDealInfo._initStaticMaps();
        String val2 = confusionNameMap.get(rawName);
        return val2 == null ? null : val2;
    }

    /**
     * Returning null turns _getAsNumber and _getAsString into constant null results.
     */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Returns the stored value with no conversion and no cache lookup; null when there is no
     * backing object or no such key.
     */
    @Override
    public Object _getField(String name) {
        return this.jsonObject == null ? null : this.jsonObject.get((Object)name);
    }

    /**
     * Reports the recorded type: a primitive class for the numeric and boolean fields, List or
     * double[] for the others, and null for unknown names.
     */
    @Override
    public Class<?> _getFieldType(String name) {
        if (name == null) {
            return null;
        }
        WaitAssignDealInfo._initStaticMaps();
        return fieldTypeMap.get(name);
    }

    /**
     * Delegates to the static lookup, so instances and the class report the same element types.
     */
    @Override
    public Class<?>[] _getGenricFieldType(String name) {
        return WaitAssignDealInfo._getGenricFieldTypeStatic(name);
    }

    /**
     * Returns the backing object itself, possibly null, without creating it. Writes made through
     * it bypass the cache, changed flag and observer, so a getter whose value is already cached
     * keeps returning the old value until the cache is cleared.
     */
    public JSONObject _getRawJSONObject() {
        return this.jsonObject;
    }

    /**
     * Identity lookup like _getConfusionName: the same name for the 19 known fields, null
     * otherwise.
     */
    public String _getRawName(String confusionName) {
        WaitAssignDealInfo._initStaticMaps();
        String val2 = rawNameMap.get(confusionName);
        return val2 == null ? null : val2;
    }

    /**
     * Same object as _getRawJSONObject; this is what the static xFrom readers call on a source.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.jsonObject;
    }

    /**
     * Removes the cached entry before writing, so the next typed getter re-reads and converts the
     * stored value. The new value is stored after objectToJSONObject converts it using its runtime
     * class.
     */
    @Override
    public boolean _setField(String name, Object val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(name, null);
        try {
            // A null val is stored as null without conversion. If
            // conversion throws, false is returned and the observer is not told, but the changed
            // flag stays set.
            this.jsonObject.put(name, val == null ? null : JsonConverter.objectToJSONObject(val, val.getClass(), false));
        }
        catch (JSONException e2) {
            e2.printStackTrace();
            return false;
        }
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(name);
        }
        return true;
    }

    /**
     * Replaces the backing object by reference and clears the value cache. The changed flag and the
     * observer are left as they were.
     */
    public WaitAssignDealInfo _setJSONObject(JSONObject jsonObject) {
        this.clearCache();
        this.jsonObject = jsonObject;
        return this;
    }

    /**
     * Replaces any earlier observer; passing null stops notifications.
     */
    public void _setObjectObserver(ChangeObserver objectObserver) {
        this.objectObserver = objectObserver;
    }

    /**
     * Returns null both when no cache exists and when the key is missing; the getters treat either
     * as "read from JSON".
     */
    protected Object getCachedValue(String key) {
        return this.valueCache == null ? null : this.valueCache.get(key);
    }

    /**
     * Creates the backing object on demand. Every writing path calls this first because the static
     * setters silently skip a null object.
     */
    protected void ensureJsonObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * Example: with no cache yet, putCachedValue("price", null) returns without allocating;
     * putCachedValue("price", 250) creates the map and stores 250; a later putCachedValue("price",
     * null) removes the entry.
     */
    protected void putCachedValue(String key, Object iv) {
        if (this.valueCache == null) {
            if (iv == null) {
                return;
            }
            this.valueCache = new ConcurrentHashMap<>();
        }
        if (iv != null) {
            this.valueCache.put(key, iv);
        } else {
            this.valueCache.remove(key);
        }
    }

    /**
     * Empties the map but keeps it allocated; does nothing when no cache was ever created.
     */
    protected void clearCache() {
        if (this.valueCache != null) {
            this.valueCache.clear();
        }
    }

    /**
     * Builds a new instance from a JSONObject.clone of the backing object. The copy starts with no
     * observer, an empty cache and changed false. With no backing object, the constructor's
     * convertFrom receives null and returns false, so the clone is empty.
     */
    @Override
    public Object clone() {
        return new WaitAssignDealInfo(this.jsonObject, false, true);
    }

    /**
     * Typed form of clone with the same result.
     */
    public WaitAssignDealInfo cloneThis() {
        return (WaitAssignDealInfo)this.clone();
    }

    /**
     * Raw and confusion names are identical, so no keys are renamed: returns the input itself, or
     * JSONObject.clone of it when bDeepCopy is true. Null stays null.
     */
    public JSONObject confusionToRawObject(JSONObject confusionJsonObject, boolean bDeepCopy) {
        if (confusionJsonObject == null) {
            return confusionJsonObject;
        }
        return bDeepCopy ? confusionJsonObject.clone() : confusionJsonObject;
    }

    /**
     * No raw-name mapping and no copy: a JSONObject argument is adopted by reference.
     */
    @Override
    public boolean convertFrom(Object value) {
        return this.convertFrom(value, false, false);
    }

    @Override
    public boolean convertFrom(Object value, boolean isRawField) {
        return this.convertFrom(value, isRawField, false);
    }

    /**
     * Checks JSONObject first, then ConvertibleMessage, then String. The first two always succeed
     * once reached. changed is reset to false for any non-null input, including one that is then
     * rejected.
     */
    @Override
    public boolean convertFrom(Object value, boolean isRawField, boolean isDeepCopy) {
        if (value == null) {
            return false;
        }
        this.changed = false;
        // The cache is cleared before the new object is installed so getters cannot return values
        // read from the previous object.
        if (value instanceof JSONObject) {
            JSONObject newJsonObj;
            this.clearCache();
            JSONObject valueAsJsonObject = (JSONObject)value;
            if (isRawField) {
                newJsonObj = this.confusionToRawObject(valueAsJsonObject, isDeepCopy);
            } else {
                newJsonObj = isDeepCopy ? valueAsJsonObject.clone() : valueAsJsonObject;
            }
            this.jsonObject = newJsonObj;
            return true;
        }
        if (value instanceof ConvertibleMessage) {
            ConvertibleMessage iconvertible = (ConvertibleMessage)value;
            this.clearCache();
            // isRawField plays no part on this path. The other message supplies its own object,
            // which is shared with it unless isDeepCopy is true; the cast assumes that object is a
            // JSONObject.
            this.jsonObject = (JSONObject)iconvertible._getAsObject(false, isDeepCopy);
            return true;
        }
        if (value instanceof String) {
            JSONObject newJsonObj;
            String valueAsString = (String)value;
            // Only text whose first character is "{" is parsed. Leading whitespace, a JSON array
            // or an empty string fall through to return false, with the current object and cache
            // untouched.
            if (valueAsString.startsWith("{")) {
                this.clearCache();
                // If parseObject throws on malformed text, the cache has already been cleared but
                // jsonObject is still the previous object.
                JSONObject newValue = JSONObject.parseObject(valueAsString);
                if (isRawField) {
                    newJsonObj = this.confusionToRawObject(newValue, isDeepCopy);
                } else {
                    newJsonObj = isDeepCopy ? newValue.clone() : newValue;
                }
                this.jsonObject = newJsonObj;
                return true;
            }
        }
        return false;
    }

    /**
     * With null, the instance reloads from itself. _getAsObject(true) returns its own backing
     * object, created if missing, and convertFrom adopts it without copying. The net effect is a
     * cleared cache and changed reset to false. With a message, that message's object is adopted
     * without deep copy.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage value) {
        if (value == null) {
            value = this;
        }
        return this.convertFrom(value._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target) {
        return this.convertTo(target, false);
    }

    /**
     * Hands over the backing object without the raw flag. Without isDeepCopy the target shares it,
     * so JSON writes through either instance are visible to the other while their caches stay
     * separate. If this instance has no backing object, the target receives null, which a target
     * of this class rejects with false.
     */
    @Override
    public boolean convertTo(ConvertibleMessage target, boolean isDeepCopy) {
        return target != null ? target.convertFrom(this.jsonObject, false, isDeepCopy) : false;
    }

    /**
     * Instance getters return the cached value when present. Otherwise they read through the
     * static reader, cache a non-null result and return it. A null result is not cached, so an
     * absent field is read and converted again on every call.
     */
    public String getAddressDetail() {
        String val2;
        if (this.jsonObject == null) {
            return null;
        }
        val2 = (String)this.getCachedValue("addressDetail");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getAddressDetailObj(this.jsonObject);
            this.putCachedValue("addressDetail", val2);
            if (val2 == null) {
                return null;
            }
        }
        return val2;
    }

    /**
     * Example: after setBlackListSize(3) the cache holds Integer 3 and this returns it without
     * conversion. After convertFrom or _setJSONObject the cache is empty and the value is read
     * from the JSON again. An absent or unconvertible value yields 0.
     */
    public int getBlackListSize() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer val2 = (Integer)this.getCachedValue("blackListSize");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getBlackListSizeObj(this.jsonObject);
            this.putCachedValue("blackListSize", val2);
            if (val2 == null) {
                return 0;
            }
        }
        return val2;
    }

    /**
     * Same cache-then-JSON lookup as getBlackListSize, defaulting to 0.
     */
    public int getBonusForOne() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer val2 = (Integer)this.getCachedValue("bonusForOne");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getBonusForOneObj(this.jsonObject);
            this.putCachedValue("bonusForOne", val2);
            if (val2 == null) {
                return 0;
            }
        }
        return val2;
    }

    /**
     * Returns null without creating a backing object when none exists.
     */
    public String getContacts() {
        String val2;
        if (this.jsonObject == null) {
            return null;
        }
        val2 = (String)this.getCachedValue("contacts");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getContactsObj(this.jsonObject);
            this.putCachedValue("contacts", val2);
            if (val2 == null) {
                return null;
            }
        }
        return val2;
    }

    /**
     * Cached as a Long; missing or unconvertible values give 0L and are not cached.
     */
    public long getDealId() {
        if (this.jsonObject == null) {
            return 0;
        }
        Long val2 = (Long)this.getCachedValue("dealId");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getDealIdObj(this.jsonObject);
            this.putCachedValue("dealId", val2);
            if (val2 == null) {
                return 0;
            }
        }
        return val2;
    }

    /**
     * Same lookup as getDealId for deliverTime.
     */
    public long getDeliverTime() {
        if (this.jsonObject == null) {
            return 0;
        }
        Long val2 = (Long)this.getCachedValue("deliverTime");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getDeliverTimeObj(this.jsonObject);
            this.putCachedValue("deliverTime", val2);
            if (val2 == null) {
                return 0;
            }
        }
        return val2;
    }

    /**
     * Same lookup as getBlackListSize for extraBonus.
     */
    public int getExtraBonus() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer val2 = (Integer)this.getCachedValue("extraBonus");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getExtraBonusObj(this.jsonObject);
            this.putCachedValue("extraBonus", val2);
            if (val2 == null) {
                return 0;
            }
        }
        return val2;
    }

    /**
     * Same lookup as getBlackListSize for fiveStarBonus.
     */
    public int getFiveStarBonus() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer val2 = (Integer)this.getCachedValue("fiveStarBonus");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getFiveStarBonusObj(this.jsonObject);
            this.putCachedValue("fiveStarBonus", val2);
            if (val2 == null) {
                return 0;
            }
        }
        return val2;
    }

    /**
     * The cache holds a Boolean; a null from the reader is not cached and gives false.
     */
    public boolean getIsAssigned() {
        if (this.jsonObject == null) {
            return false;
        }
        Boolean val2 = (Boolean)this.getCachedValue("isAssigned");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getIsAssignedObj(this.jsonObject);
            this.putCachedValue("isAssigned", val2);
            if (val2 == null) {
                return false;
            }
        }
        return val2;
    }

    /**
     * Same lookup as getBlackListSize for price.
     */
    public int getPrice() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer val2 = (Integer)this.getCachedValue("price");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getPriceObj(this.jsonObject);
            this.putCachedValue("price", val2);
            if (val2 == null) {
                return 0;
            }
        }
        return val2;
    }

    /**
     * Returns the cached List itself when present. After setPriorShopperList, that is the list the
     * caller passed, not the JSONArray copy held in the backing object. Later changes to that list
     * show here but not in toString or _getField.
     */
    public List<Long> getPriorShopperList() {
        Object val2;
        if (this.jsonObject == null) {
            return null;
        }
        val2 = this.getCachedValue("priorShopperList");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getPriorShopperListObj(this.jsonObject);
            this.putCachedValue("priorShopperList", val2);
            if (val2 == null) {
                return null;
            }
        }
        return (List)val2;
    }

    /**
     * Same lookup as getDealId for priorTime.
     */
    public long getPriorTime() {
        if (this.jsonObject == null) {
            return 0;
        }
        Long val2 = (Long)this.getCachedValue("priorTime");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getPriorTimeObj(this.jsonObject);
            this.putCachedValue("priorTime", val2);
            if (val2 == null) {
                return 0;
            }
        }
        return val2;
    }

    /**
     * Same caching rule as getPriorShopperList: after setRecordShopperList this returns the
     * caller's own list rather than the JSON copy.
     */
    public List<Long> getRecordShopperList() {
        Object val2;
        if (this.jsonObject == null) {
            return null;
        }
        val2 = this.getCachedValue("recordShopperList");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getRecordShopperListObj(this.jsonObject);
            this.putCachedValue("recordShopperList", val2);
            if (val2 == null) {
                return null;
            }
        }
        return (List)val2;
    }

    /**
     * Same cache-then-JSON lookup, returning null when the key is absent.
     */
    public String getShopId() {
        String val2;
        if (this.jsonObject == null) {
            return null;
        }
        val2 = (String)this.getCachedValue("shopId");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getShopIdObj(this.jsonObject);
            this.putCachedValue("shopId", val2);
            if (val2 == null) {
                return null;
            }
        }
        return val2;
    }

    /**
     * Same cache-then-JSON lookup, returning null when the key is absent.
     */
    public String getShopName() {
        String val2;
        if (this.jsonObject == null) {
            return null;
        }
        val2 = (String)this.getCachedValue("shopName");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getShopNameObj(this.jsonObject);
            this.putCachedValue("shopName", val2);
            if (val2 == null) {
                return null;
            }
        }
        return val2;
    }

    /**
     * Same lookup as getBlackListSize for shortId.
     */
    public int getShortId() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer val2 = (Integer)this.getCachedValue("shortId");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getShortIdObj(this.jsonObject);
            this.putCachedValue("shortId", val2);
            if (val2 == null) {
                return 0;
            }
        }
        return val2;
    }

    /**
     * Same lookup as getBlackListSize for status.
     */
    public int getStatus() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer val2 = (Integer)this.getCachedValue("status");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getStatusObj(this.jsonObject);
            this.putCachedValue("status", val2);
            if (val2 == null) {
                return 0;
            }
        }
        return val2;
    }

    /**
     * Same lookup as getBlackListSize for subsidyFiveStar.
     */
    public int getSubsidyFiveStar() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer val2 = (Integer)this.getCachedValue("subsidyFiveStar");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getSubsidyFiveStarObj(this.jsonObject);
            this.putCachedValue("subsidyFiveStar", val2);
            if (val2 == null) {
                return 0;
            }
        }
        return val2;
    }

    /**
     * The returned array is not copied. After setTargetLocation it is the caller's array, while
     * the JSON holds a boxed copy, so changing its elements affects this getter but not the
     * serialized form.
     */
    public double[] getTargetLocation() {
        double[] val2;
        if (this.jsonObject == null) {
            return null;
        }
        val2 = (double[])this.getCachedValue("targetLocation");
        if (val2 == null) {
            val2 = WaitAssignDealInfo.getTargetLocationObj(this.jsonObject);
            this.putCachedValue("targetLocation", val2);
            if (val2 == null) {
                return null;
            }
        }
        return val2;
    }

    /**
     * True after any instance setter, _setField or merge, until the next convertFrom with non-null
     * input; new instances and clones start false.
     */
    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * Copies top-level entries one by one, overwriting existing keys and keeping keys that
     * newProperties lacks; values are put by reference with no conversion. For example,
     * {"price":1,"status":2} merged with {"price":5} becomes {"price":5,"status":2}. changed is
     * set before the copy, so it stays true if a JSONException stops the loop part way. The
     * observer receives null because several fields may have changed.
     */
    public boolean merge(JSONObject newProperties, boolean isRawField) {
        if (newProperties == null) {
            return false;
        }
        this.changed = true;
        try {
            this.clearCache();
            JSONObject rawObj = isRawField ? this.confusionToRawObject(newProperties, false) : newProperties;
            this.ensureJsonObject();
            for (String key : rawObj.keySet()) {
                this.jsonObject.put(key, rawObj.get((Object)key));
            }
            if (this.objectObserver != null) {
                this.objectObserver.onChanged(null);
            }
            return true;
        }
        catch (JSONException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    /**
     * Takes the other message's non-raw object. For an instance of this class that is its backing
     * object, created empty on the source if it had none.
     */
    @Override
    public boolean merge(ConvertibleMessage properties) {
        if (properties == null) {
            return false;
        }
        return this.merge((JSONObject)properties._getAsObject(false), false);
    }

    /**
     * Instance setters follow one order: set changed, ensure a backing object, update the cache,
     * write the JSON, then notify. A null value removes the cache entry, matching the key removal
     * done by the static setter.
     */
    public void setAddressDetail(String addressDetail) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("addressDetail", addressDetail);
        WaitAssignDealInfo.setAddressDetail(addressDetail, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("addressDetail");
        }
    }

    /**
     * The int is boxed into the cache as Integer, so getBlackListSize returns it without
     * conversion until the cache is cleared.
     */
    public void setBlackListSize(int blackListSize) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("blackListSize", blackListSize);
        WaitAssignDealInfo.setBlackListSize(blackListSize, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("blackListSize");
        }
    }

    /**
     * Caches the boxed int and writes it under bonusForOne before notifying.
     */
    public void setBonusForOne(int bonusForOne) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("bonusForOne", bonusForOne);
        WaitAssignDealInfo.setBonusForOne(bonusForOne, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("bonusForOne");
        }
    }

    /**
     * Null clears both the cache entry and the contacts key.
     */
    public void setContacts(String contacts) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("contacts", contacts);
        WaitAssignDealInfo.setContacts(contacts, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("contacts");
        }
    }

    /**
     * Boxed to Long in the cache, so getDealId returns it directly afterwards.
     */
    public void setDealId(long dealId) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("dealId", dealId);
        WaitAssignDealInfo.setDealId(dealId, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("dealId");
        }
    }

    /**
     * Boxed to Long in the cache and written under deliverTime.
     */
    public void setDeliverTime(long deliverTime) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("deliverTime", deliverTime);
        WaitAssignDealInfo.setDeliverTime(deliverTime, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("deliverTime");
        }
    }

    /**
     * Caches the boxed int and writes it under extraBonus.
     */
    public void setExtraBonus(int extraBonus) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("extraBonus", extraBonus);
        WaitAssignDealInfo.setExtraBonus(extraBonus, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("extraBonus");
        }
    }

    /**
     * Caches the boxed int and writes it under fiveStarBonus.
     */
    public void setFiveStarBonus(int fiveStarBonus) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("fiveStarBonus", fiveStarBonus);
        WaitAssignDealInfo.setFiveStarBonus(fiveStarBonus, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("fiveStarBonus");
        }
    }

    /**
     * false is cached and written as Boolean.FALSE, so getIsAssigned answers from the cache
     * afterwards.
     */
    public void setIsAssigned(boolean isAssigned) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("isAssigned", isAssigned);
        WaitAssignDealInfo.setIsAssigned(isAssigned, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("isAssigned");
        }
    }

    /**
     * Caches the boxed int and writes it under price.
     */
    public void setPrice(int price) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("price", price);
        WaitAssignDealInfo.setPrice(price, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("price");
        }
    }

    /**
     * Caches the caller's list itself but writes an element copy to the JSON; see
     * getPriorShopperList for what that means for later reads.
     */
    public void setPriorShopperList(List<Long> priorShopperList) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("priorShopperList", priorShopperList);
        WaitAssignDealInfo.setPriorShopperList(priorShopperList, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("priorShopperList");
        }
    }

    /**
     * Boxed to Long in the cache and written under priorTime.
     */
    public void setPriorTime(long priorTime) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("priorTime", priorTime);
        WaitAssignDealInfo.setPriorTime(priorTime, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("priorTime");
        }
    }

    /**
     * Same split as setPriorShopperList: the caller's list goes into the cache, a copy into the
     * JSON.
     */
    public void setRecordShopperList(List<Long> recordShopperList) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("recordShopperList", recordShopperList);
        WaitAssignDealInfo.setRecordShopperList(recordShopperList, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("recordShopperList");
        }
    }

    /**
     * Null clears both the cache entry and the shopId key.
     */
    public void setShopId(String shopId) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("shopId", shopId);
        WaitAssignDealInfo.setShopId(shopId, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("shopId");
        }
    }

    /**
     * Null clears both the cache entry and the shopName key.
     */
    public void setShopName(String shopName) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("shopName", shopName);
        WaitAssignDealInfo.setShopName(shopName, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("shopName");
        }
    }

    /**
     * Caches the boxed int and writes it under shortId.
     */
    public void setShortId(int shortId) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("shortId", shortId);
        WaitAssignDealInfo.setShortId(shortId, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("shortId");
        }
    }

    /**
     * Caches the boxed int and writes it under status.
     */
    public void setStatus(int status) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("status", status);
        WaitAssignDealInfo.setStatus(status, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("status");
        }
    }

    /**
     * Caches the boxed int and writes it under subsidyFiveStar.
     */
    public void setSubsidyFiveStar(int subsidyFiveStar) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("subsidyFiveStar", subsidyFiveStar);
        WaitAssignDealInfo.setSubsidyFiveStar(subsidyFiveStar, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("subsidyFiveStar");
        }
    }

    /**
     * The caller's array is cached as is, while the JSON receives a JSONArray of boxed doubles.
     */
    public void setTargetLocation(double[] targetLocation) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue("targetLocation", targetLocation);
        WaitAssignDealInfo.setTargetLocation(targetLocation, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged("targetLocation");
        }
    }

    /**
     * Mirror of confusionToRawObject: no key renaming, only an optional JSONObject.clone; null
     * stays null.
     */
    public JSONObject toConfusionObject(JSONObject confusionJsonObject, boolean bDeepCopy) {
        if (confusionJsonObject == null) {
            return confusionJsonObject;
        }
        return bDeepCopy ? confusionJsonObject.clone() : confusionJsonObject;
    }

    /**
     * Same text as toString.
     */
    public String toJSONString() {
        return this.toString();
    }

    /**
     * Serializes the backing object with fastjson. DisableCircularReferenceDetect writes an object
     * reached twice in full each time instead of as a "$ref" reference. With no backing object
     * this returns "{}" without creating one.
     */
    @Override
    public String toString() {
        if (this.jsonObject == null) {
            return "{}";
        }
        return JSON.toJSONString((Object)this.jsonObject, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }
}
