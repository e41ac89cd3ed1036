/*
 * Wraps one fastjson JSONObject that holds a deal record and exposes 24 typed fields over it. The
 * static get/set pairs read or write one key of any JSONObject: reads go through JsonConverter,
 * and any failure becomes null and then a default. The xFrom helpers read the same keys through
 * any RpcJsonSource. Instance getters check a per-instance value cache before parsing dataObject,
 * and they cache non-null results. Instance setters update the cache, write the JSON, raise the
 * changed flag and notify the observer. convertFrom and createFrom adopt a JSONObject, another
 * message or a JSON string, optionally cloning it, while lazily built static tables describe field
 * names and types.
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

/**
 * Apart from the value cache map, instance state is held in plain fields with no locking.
 * Concurrent setters on one instance are therefore not coordinated with each other or with the
 * changed flag.
 */
public class SimpleDeal implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /**
     * Each name constant has a _CONFUSION twin holding the identical string. As a result, the
     * confusion and raw name tables map every field to itself, and no key renaming happens
     * anywhere in this class. The stored JSON keys are exactly these strings.
     */
    public static final String FIELD_ADDNUM = "addNum";
    public static final String FIELD_ADDNUM_CONFUSION = "addNum";

    public static final String FIELD_ADDPRICE = "addPrice";
    public static final String FIELD_ADDPRICE_CONFUSION = "addPrice";

    public static final String FIELD_COMPLETEDDEALNUM = "completedDealNum";
    public static final String FIELD_COMPLETEDDEALNUM_CONFUSION = "completedDealNum";

    public static final String FIELD_CREATED = "created";
    public static final String FIELD_CREATED_CONFUSION = "created";

    public static final String FIELD_DEALID = "dealId";
    public static final String FIELD_DEALID_CONFUSION = "dealId";

    public static final String FIELD_DELIVERYTIME = "deliveryTime";
    public static final String FIELD_DELIVERYTIME_CONFUSION = "deliveryTime";

    public static final String FIELD_GOODREVIEWRATE = "goodReviewRate";
    public static final String FIELD_GOODREVIEWRATE_CONFUSION = "goodReviewRate";

    public static final String FIELD_HASAPPRAISED = "hasAppraised";
    public static final String FIELD_HASAPPRAISED_CONFUSION = "hasAppraised";

    public static final String FIELD_HASCANCEL = "hasCancel";
    public static final String FIELD_HASCANCEL_CONFUSION = "hasCancel";

    public static final String FIELD_HASRETURN = "hasReturn";
    public static final String FIELD_HASRETURN_CONFUSION = "hasReturn";

    public static final String FIELD_HASSHAREDCOUPON = "hasSharedCoupon";
    public static final String FIELD_HASSHAREDCOUPON_CONFUSION = "hasSharedCoupon";

    public static final String FIELD_INCLUDEBULK = "includeBulk";
    public static final String FIELD_INCLUDEBULK_CONFUSION = "includeBulk";

    public static final String FIELD_ORDEROVERWEIGHTSHIPFEE = "orderOverweightShipfee";
    public static final String FIELD_ORDEROVERWEIGHTSHIPFEE_CONFUSION = "orderOverweightShipfee";

    public static final String FIELD_OVERWEIGHTSHIPFEE = "overweightShipfee";
    public static final String FIELD_OVERWEIGHTSHIPFEE_CONFUSION = "overweightShipfee";

    public static final String FIELD_PCOUNT = "pcount";
    public static final String FIELD_PCOUNT_CONFUSION = "pcount";

    public static final String FIELD_PNAME = "pname";
    public static final String FIELD_PNAME_CONFUSION = "pname";

    public static final String FIELD_PPICTURE = "ppicture";
    public static final String FIELD_PPICTURE_CONFUSION = "ppicture";

    public static final String FIELD_SHOPNAME = "shopName";
    public static final String FIELD_SHOPNAME_CONFUSION = "shopName";

    public static final String FIELD_STARNUM = "starNum";
    public static final String FIELD_STARNUM_CONFUSION = "starNum";

    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STATUS_CONFUSION = "status";

    public static final String FIELD_SUPERSHOPPERICON = "superShopperIcon";
    public static final String FIELD_SUPERSHOPPERICON_CONFUSION = "superShopperIcon";

    public static final String FIELD_SUPERSHOPPERID = "superShopperId";
    public static final String FIELD_SUPERSHOPPERID_CONFUSION = "superShopperId";

    public static final String FIELD_SUPERSHOPPERNAME = "superShopperName";
    public static final String FIELD_SUPERSHOPPERNAME_CONFUSION = "superShopperName";

    public static final String FIELD_TOTALPRICE = "totalPrice";
    public static final String FIELD_TOTALPRICE_CONFUSION = "totalPrice";


    /**
     * Backing store for all fields. It stays null until a setter, _setField, merge or _getAsObject
     * creates it. When adopted with needClone false, it is the caller's own object, so writes
     * through either holder are visible to the other.
     */
    protected JSONObject dataObject;
    /**
     * Set to true by every instance setter, by _setField and by merge. Only convertFrom with a
     * non-null source resets it to false; _setJSONObject leaves it as it was.
     */
    protected boolean changed;
    /**
     * Single listener slot. It is called after a write completes, with the field name, or with
     * null after merge.
     */
    protected ChangeObserver objectObserver;
    /**
     * Holds already-decoded typed values so getters can skip JsonConverter. The map is created
     * lazily on the first non-null value. ConcurrentHashMap rejects null values, which is why
     * putCachedValue removes an entry instead of storing null. It must be cleared whenever
     * dataObject is replaced or bulk-edited, otherwise getters would return stale values.
     */
    private ConcurrentHashMap<String, Object> valueCache = null;

    /**
     * Static tables shared by all instances and filled once by initFieldMaps. genericFieldTypes is
     * allocated but never given entries, so every lookup in it returns null.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    /**
     * Keyed by raw field name. Its key set doubles as the list of all fields that _getAllFields
     * reports.
     */
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawFieldNames = null;

    /**
     * Leaves dataObject null. Getters then return 0, false or null without allocating, and the
     * first setter creates an empty JSONObject.
     */
    public SimpleDeal() {
    }

    /**
     * needClone is false here, so the instance shares the passed object rather than copying it.
     */
    public SimpleDeal(JSONObject object, boolean confusionKey) {
        this(object, confusionKey, false);
    }

    /**
     * The boolean result of convertFrom is dropped. A null object therefore yields an empty
     * instance instead of an error; createFrom returns null in that case if the caller needs to
     * know.
     */
    public SimpleDeal(JSONObject object, boolean confusionKey, boolean needClone) {
        this();
        convertFrom(object, confusionKey, needClone);
    }

    /**
     * Takes the message's raw backing object via its _getAsObject(false, false), so both messages
     * share one JSONObject.
     */
    public SimpleDeal(ConvertibleMessage message) {
        this(message, false, false);
    }

    public SimpleDeal(ConvertibleMessage message, boolean confusionKey) {
        this(message, confusionKey, false);
    }

    /**
     * Same as the other message constructors. Only needClone changes the outcome, since
     * confusionKey is ignored for ConvertibleMessage sources in convertFrom.
     */
    public SimpleDeal(ConvertibleMessage message, boolean confusionKey, boolean needClone) {
        this();
        convertFrom(message, confusionKey, needClone);
    }

    /**
     * The null check runs before initFieldMaps because HashMap.get would accept null anyway. Since
     * genericFieldTypes is empty, the result is null for every name.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        if (fieldName == null) {
            return null;
        }
        initFieldMaps();
        return genericFieldTypes.get(fieldName);
    }

    /**
     * Reads through the source's RPC JSON object, not an instance cache, so a SimpleDeal source is
     * re-parsed on every call. A null source, a missing key or a failed conversion all give 0.
     */
    public static int addNumFrom(RpcJsonSource source) {
        Integer result = (source == null ? null : getAddNumObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    public static int addPriceFrom(RpcJsonSource source) {
        Integer result = (source == null ? null : getAddPriceObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    // Lazily builds the shared field name and type tables.
    private static void initFieldMaps() {
        // Locking on the class makes concurrent first calls build the maps only once. fieldTypes
        // serves as the "already built" sentinel. Every reader calls this method first and passes
        // through the same lock, so it sees the fully filled maps even though fieldTypes is
        // assigned before the puts.
        synchronized (SimpleDeal.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawFieldNames = new HashMap<String, String>();
                // Each entry maps a raw name to its identical confusion name. _getConfusionName
                // therefore returns its argument for known fields and null for unknown ones.
                confusionNames.put(FIELD_ADDNUM, FIELD_ADDNUM_CONFUSION);
                confusionNames.put(FIELD_ADDPRICE, FIELD_ADDPRICE_CONFUSION);
                confusionNames.put(FIELD_COMPLETEDDEALNUM, FIELD_COMPLETEDDEALNUM_CONFUSION);
                confusionNames.put(FIELD_CREATED, FIELD_CREATED_CONFUSION);
                confusionNames.put(FIELD_DEALID, FIELD_DEALID_CONFUSION);
                confusionNames.put(FIELD_DELIVERYTIME, FIELD_DELIVERYTIME_CONFUSION);
                confusionNames.put(FIELD_GOODREVIEWRATE, FIELD_GOODREVIEWRATE_CONFUSION);
                confusionNames.put(FIELD_HASAPPRAISED, FIELD_HASAPPRAISED_CONFUSION);
                confusionNames.put(FIELD_HASCANCEL, FIELD_HASCANCEL_CONFUSION);
                confusionNames.put(FIELD_HASRETURN, FIELD_HASRETURN_CONFUSION);
                confusionNames.put(FIELD_HASSHAREDCOUPON, FIELD_HASSHAREDCOUPON_CONFUSION);
                confusionNames.put(FIELD_INCLUDEBULK, FIELD_INCLUDEBULK_CONFUSION);
                confusionNames.put(FIELD_ORDEROVERWEIGHTSHIPFEE, FIELD_ORDEROVERWEIGHTSHIPFEE_CONFUSION);
                confusionNames.put(FIELD_OVERWEIGHTSHIPFEE, FIELD_OVERWEIGHTSHIPFEE_CONFUSION);
                confusionNames.put(FIELD_PCOUNT, FIELD_PCOUNT_CONFUSION);
                confusionNames.put(FIELD_PNAME, FIELD_PNAME_CONFUSION);
                confusionNames.put(FIELD_PPICTURE, FIELD_PPICTURE_CONFUSION);
                confusionNames.put(FIELD_SHOPNAME, FIELD_SHOPNAME_CONFUSION);
                confusionNames.put(FIELD_STARNUM, FIELD_STARNUM_CONFUSION);
                confusionNames.put(FIELD_STATUS, FIELD_STATUS_CONFUSION);
                confusionNames.put(FIELD_SUPERSHOPPERICON, FIELD_SUPERSHOPPERICON_CONFUSION);
                confusionNames.put(FIELD_SUPERSHOPPERID, FIELD_SUPERSHOPPERID_CONFUSION);
                confusionNames.put(FIELD_SUPERSHOPPERNAME, FIELD_SUPERSHOPPERNAME_CONFUSION);
                confusionNames.put(FIELD_TOTALPRICE, FIELD_TOTALPRICE_CONFUSION);
                // Reverse table used by _getRawName; it is also an identity mapping over the same
                // 24 names.
                rawFieldNames.put(FIELD_ADDNUM, FIELD_ADDNUM);
                rawFieldNames.put(FIELD_ADDPRICE, FIELD_ADDPRICE);
                rawFieldNames.put(FIELD_COMPLETEDDEALNUM, FIELD_COMPLETEDDEALNUM);
                rawFieldNames.put(FIELD_CREATED, FIELD_CREATED);
                rawFieldNames.put(FIELD_DEALID, FIELD_DEALID);
                rawFieldNames.put(FIELD_DELIVERYTIME, FIELD_DELIVERYTIME);
                rawFieldNames.put(FIELD_GOODREVIEWRATE, FIELD_GOODREVIEWRATE);
                rawFieldNames.put(FIELD_HASAPPRAISED, FIELD_HASAPPRAISED);
                rawFieldNames.put(FIELD_HASCANCEL, FIELD_HASCANCEL);
                rawFieldNames.put(FIELD_HASRETURN, FIELD_HASRETURN);
                rawFieldNames.put(FIELD_HASSHAREDCOUPON, FIELD_HASSHAREDCOUPON);
                rawFieldNames.put(FIELD_INCLUDEBULK, FIELD_INCLUDEBULK);
                rawFieldNames.put(FIELD_ORDEROVERWEIGHTSHIPFEE, FIELD_ORDEROVERWEIGHTSHIPFEE);
                rawFieldNames.put(FIELD_OVERWEIGHTSHIPFEE, FIELD_OVERWEIGHTSHIPFEE);
                rawFieldNames.put(FIELD_PCOUNT, FIELD_PCOUNT);
                rawFieldNames.put(FIELD_PNAME, FIELD_PNAME);
                rawFieldNames.put(FIELD_PPICTURE, FIELD_PPICTURE);
                rawFieldNames.put(FIELD_SHOPNAME, FIELD_SHOPNAME);
                rawFieldNames.put(FIELD_STARNUM, FIELD_STARNUM);
                rawFieldNames.put(FIELD_STATUS, FIELD_STATUS);
                rawFieldNames.put(FIELD_SUPERSHOPPERICON, FIELD_SUPERSHOPPERICON);
                rawFieldNames.put(FIELD_SUPERSHOPPERID, FIELD_SUPERSHOPPERID);
                rawFieldNames.put(FIELD_SUPERSHOPPERNAME, FIELD_SUPERSHOPPERNAME);
                rawFieldNames.put(FIELD_TOTALPRICE, FIELD_TOTALPRICE);
                // Types are keyed by raw name. Numeric and boolean fields use primitive classes
                // matching the instance getters' return types. Example: _getFieldType("dealId")
                // gives long.class, and an unknown name gives null.
                fieldTypes.put("addNum", int.class);
                fieldTypes.put("addPrice", int.class);
                fieldTypes.put("completedDealNum", int.class);
                fieldTypes.put("created", long.class);
                fieldTypes.put("dealId", long.class);
                fieldTypes.put("deliveryTime", long.class);
                fieldTypes.put("goodReviewRate", double.class);
                fieldTypes.put("hasAppraised", boolean.class);
                fieldTypes.put("hasCancel", boolean.class);
                fieldTypes.put("hasReturn", boolean.class);
                fieldTypes.put("hasSharedCoupon", boolean.class);
                fieldTypes.put("includeBulk", boolean.class);
                fieldTypes.put("orderOverweightShipfee", int.class);
                fieldTypes.put("overweightShipfee", int.class);
                fieldTypes.put("pcount", int.class);
                // pname is the only array-typed field. setPname stores it as a JSONArray, and
                // reads convert that array back to String[].
                fieldTypes.put("pname", String[].class);
                fieldTypes.put("ppicture", String.class);
                fieldTypes.put("shopName", String.class);
                fieldTypes.put("starNum", int.class);
                fieldTypes.put("status", int.class);
                fieldTypes.put("superShopperIcon", String.class);
                fieldTypes.put("superShopperId", long.class);
                fieldTypes.put("superShopperName", String.class);
                fieldTypes.put("totalPrice", int.class);
            }
        }
    }

    /**
     * The ternary unboxes the Integer, so callers cannot tell an absent value from a stored 0.
     */
    public static int completedDealNumFrom(RpcJsonSource source) {
        Integer result = (source == null ? null : getCompletedDealNumObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    /**
     * Every createFrom overload funnels into createFrom(Object, boolean, boolean), which alone
     * builds the instance.
     */
    public static SimpleDeal createFrom(JSONObject object, boolean confusionKey) {
        return createFrom(object, confusionKey, false);
    }

    public static SimpleDeal createFrom(JSONObject object, boolean confusionKey, boolean needClone) {
        // The cast to Object selects the generic overload. Without it, this call would resolve to
        // itself and recurse until the stack overflows.
        return createFrom((Object) object, confusionKey, needClone);
    }

    public static SimpleDeal createFrom(ConvertibleMessage message) {
        return createFrom(message, false, false);
    }

    public static SimpleDeal createFrom(ConvertibleMessage message, boolean confusionKey) {
        return createFrom(message, confusionKey, false);
    }

    public static SimpleDeal createFrom(ConvertibleMessage message, boolean confusionKey, boolean needClone) {
        return createFrom((Object) message, confusionKey, needClone);
    }

    /**
     * Returns null instead of an empty instance whenever convertFrom rejects the input: a null
     * source, an unsupported type, or a string not starting with "{".
     */
    public static SimpleDeal createFrom(Object object, boolean confusionKey, boolean needClone) {
        SimpleDeal result = new SimpleDeal();
        return result.convertFrom(object, confusionKey, needClone) ? result : null;
    }

    /**
     * Example: "{\"dealId\":7}" yields an instance. A string with a leading space, or one starting
     * with "[", yields null. A string starting with "{" but malformed makes parseObject throw, and
     * that exception reaches the caller uncaught.
     */
    public static SimpleDeal createFrom(String string) {
        return createFrom(string, false, false);
    }

    public static SimpleDeal createFrom(String string, boolean confusionKey) {
        return createFrom(string, confusionKey, false);
    }

    public static SimpleDeal createFrom(String string, boolean confusionKey, boolean needClone) {
        return createFrom((Object) string, confusionKey, needClone);
    }

    /**
     * The Long result is unboxed; a null source or missing value gives 0L.
     */
    public static long createdFrom(RpcJsonSource source) {
        Long result = (source == null ? null : getCreatedObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    public static long dealIdFrom(RpcJsonSource source) {
        Long result = (source == null ? null : getDealIdObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    public static long deliveryTimeFrom(RpcJsonSource source) {
        Long result = (source == null ? null : getDeliveryTimeObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    /**
     * The primitive form of getAddNumObj. A null result, whether from a missing key or a caught
     * conversion error, becomes 0.
     */
    public static int getAddNum(JSONObject source) {
        Integer result = getAddNumObj(source);
        return result == null ? 0 : result;
    }

    /**
     * Looks up the key, passes its value (null when source is null or the key is absent) to
     * JsonConverter with Integer as the target, and casts. The cast sits inside the try, so a
     * wrong result type is caught with everything else, printed, and turned into null.
     */
    public static Integer getAddNumObj(JSONObject source) {
        Integer result;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_ADDNUM)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Same fallback as getAddNum: any null from getAddPriceObj becomes 0.
     */
    public static int getAddPrice(JSONObject source) {
        Integer result = getAddPriceObj(source);
        return result == null ? 0 : result;
    }

    public static Integer getAddPriceObj(JSONObject source) {
        Integer result;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_ADDPRICE)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static int getCompletedDealNum(JSONObject source) {
        Integer result = getCompletedDealNumObj(source);
        return result == null ? 0 : result;
    }

    /**
     * Same lookup pattern with the completedDealNum key. A failed conversion is only visible in
     * the printed stack trace.
     */
    public static Integer getCompletedDealNumObj(JSONObject source) {
        Integer result;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_COMPLETEDDEALNUM)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Long result unboxed with 0 as the fallback.
     */
    public static long getCreated(JSONObject source) {
        Long result = getCreatedObj(source);
        return result == null ? 0 : result;
    }

    /**
     * Converts to Long. If the converter returns another type, the cast fails inside the try and
     * the result is null.
     */
    public static Long getCreatedObj(JSONObject source) {
        Long result;
        try {
            result = (Long) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_CREATED)), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static long getDealId(JSONObject source) {
        Long result = getDealIdObj(source);
        return result == null ? 0 : result;
    }

    /**
     * The dealId lookup follows the same convert-and-catch pattern as the other Obj readers.
     * Callers that need to tell absent from present must use this boxed form.
     */
    public static Long getDealIdObj(JSONObject source) {
        Long result;
        try {
            result = (Long) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_DEALID)), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static long getDeliveryTime(JSONObject source) {
        Long result = getDeliveryTimeObj(source);
        return result == null ? 0 : result;
    }

    public static Long getDeliveryTimeObj(JSONObject source) {
        Long result;
        try {
            result = (Long) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_DELIVERYTIME)), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Double fallback is 0; absent and failed reads cannot be told apart from a stored 0.0.
     */
    public static double getGoodReviewRate(JSONObject source) {
        Double result = getGoodReviewRateObj(source);
        return result == null ? 0 : result;
    }

    /**
     * Converts the goodReviewRate value to Double through JsonConverter. Exceptions are printed
     * and produce null.
     */
    public static Double getGoodReviewRateObj(JSONObject source) {
        Double result;
        try {
            result = (Double) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_GOODREVIEWRATE)), Double.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Boolean fields fall back to false, so an absent, null or unconvertible flag reads the same
     * as false.
     */
    public static boolean getHasAppraised(JSONObject source) {
        Boolean result = getHasAppraisedObj(source);
        return result == null ? false : result;
    }

    /**
     * Boolean conversion through JsonConverter; any exception here becomes null, which
     * getHasAppraised maps to false.
     */
    public static Boolean getHasAppraisedObj(JSONObject source) {
        Boolean result;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_HASAPPRAISED)), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static boolean getHasCancel(JSONObject source) {
        Boolean result = getHasCancelObj(source);
        return result == null ? false : result;
    }

    public static Boolean getHasCancelObj(JSONObject source) {
        Boolean result;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_HASCANCEL)), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static boolean getHasReturn(JSONObject source) {
        Boolean result = getHasReturnObj(source);
        return result == null ? false : result;
    }

    public static Boolean getHasReturnObj(JSONObject source) {
        Boolean result;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_HASRETURN)), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static boolean getHasSharedCoupon(JSONObject source) {
        Boolean result = getHasSharedCouponObj(source);
        return result == null ? false : result;
    }

    public static Boolean getHasSharedCouponObj(JSONObject source) {
        Boolean result;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_HASSHAREDCOUPON)), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static boolean getIncludeBulk(JSONObject source) {
        Boolean result = getIncludeBulkObj(source);
        return result == null ? false : result;
    }

    public static Boolean getIncludeBulkObj(JSONObject source) {
        Boolean result;
        try {
            result = (Boolean) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_INCLUDEBULK)), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Integer fallback of 0, as with the other int fields.
     */
    public static int getOrderOverweightShipfee(JSONObject source) {
        Integer result = getOrderOverweightShipfeeObj(source);
        return result == null ? 0 : result;
    }

    public static Integer getOrderOverweightShipfeeObj(JSONObject source) {
        Integer result;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_ORDEROVERWEIGHTSHIPFEE)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static int getOverweightShipfee(JSONObject source) {
        Integer result = getOverweightShipfeeObj(source);
        return result == null ? 0 : result;
    }

    public static Integer getOverweightShipfeeObj(JSONObject source) {
        Integer result;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_OVERWEIGHTSHIPFEE)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Same int fallback; a null Obj result becomes 0.
     */
    public static int getPcount(JSONObject source) {
        Integer result = getPcountObj(source);
        return result == null ? 0 : result;
    }

    public static Integer getPcountObj(JSONObject source) {
        Integer result;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_PCOUNT)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Unlike the numeric readers, a null result is passed through as null rather than replaced
     * with an empty array.
     */
    public static String[] getPname(JSONObject source) {
        String[] result = getPnameObj(source);
        return result == null ? null : result;
    }

    /**
     * The stored JSONArray is converted to String[] by JsonConverter. A conversion failure is
     * printed and gives null, just like an absent key.
     */
    public static String[] getPnameObj(JSONObject source) {
        String[] result;
        try {
            result = (String[]) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_PNAME)), String[].class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * String readers have no default value, so null means absent or unconvertible.
     */
    public static String getPpicture(JSONObject source) {
        String result = getPpictureObj(source);
        return result == null ? null : result;
    }

    public static String getPpictureObj(JSONObject source) {
        String result;
        try {
            result = (String) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_PPICTURE)), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Returns null for an absent or failed shopName read.
     */
    public static String getShopName(JSONObject source) {
        String result = getShopNameObj(source);
        return result == null ? null : result;
    }

    public static String getShopNameObj(JSONObject source) {
        String result;
        try {
            result = (String) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_SHOPNAME)), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static int getStarNum(JSONObject source) {
        Integer result = getStarNumObj(source);
        return result == null ? 0 : result;
    }

    public static Integer getStarNumObj(JSONObject source) {
        Integer result;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_STARNUM)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static int getStatus(JSONObject source) {
        Integer result = getStatusObj(source);
        return result == null ? 0 : result;
    }

    /**
     * Same Integer pattern for the status key.
     */
    public static Integer getStatusObj(JSONObject source) {
        Integer result;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_STATUS)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static String getSuperShopperIcon(JSONObject source) {
        String result = getSuperShopperIconObj(source);
        return result == null ? null : result;
    }

    public static String getSuperShopperIconObj(JSONObject source) {
        String result;
        try {
            result = (String) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_SUPERSHOPPERICON)), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Long fallback 0 for superShopperId.
     */
    public static long getSuperShopperId(JSONObject source) {
        Long result = getSuperShopperIdObj(source);
        return result == null ? 0 : result;
    }

    public static Long getSuperShopperIdObj(JSONObject source) {
        Long result;
        try {
            result = (Long) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_SUPERSHOPPERID)), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static String getSuperShopperName(JSONObject source) {
        String result = getSuperShopperNameObj(source);
        return result == null ? null : result;
    }

    public static String getSuperShopperNameObj(JSONObject source) {
        String result;
        try {
            result = (String) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_SUPERSHOPPERNAME)), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static int getTotalPrice(JSONObject source) {
        Integer result = getTotalPriceObj(source);
        return result == null ? 0 : result;
    }

    public static Integer getTotalPriceObj(JSONObject source) {
        Integer result;
        try {
            result = (Integer) JsonConverter.jsonObjectToObject((source == null ? null : source.get(FIELD_TOTALPRICE)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Reads through the source's RPC object; a null source or unreadable value gives 0.0.
     */
    public static double goodReviewRateFrom(RpcJsonSource source) {
        Double result = (source == null ? null : getGoodReviewRateObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    /**
     * A null source short-circuits to false without calling the static reader.
     */
    public static boolean hasAppraisedFrom(RpcJsonSource source) {
        Boolean result = (source == null ? null : getHasAppraisedObj(source._getRpcJSONObject()));
        return result == null ? false : result;
    }

    public static boolean hasCancelFrom(RpcJsonSource source) {
        Boolean result = (source == null ? null : getHasCancelObj(source._getRpcJSONObject()));
        return result == null ? false : result;
    }

    public static boolean hasReturnFrom(RpcJsonSource source) {
        Boolean result = (source == null ? null : getHasReturnObj(source._getRpcJSONObject()));
        return result == null ? false : result;
    }

    public static boolean hasSharedCouponFrom(RpcJsonSource source) {
        Boolean result = (source == null ? null : getHasSharedCouponObj(source._getRpcJSONObject()));
        return result == null ? false : result;
    }

    public static boolean includeBulkFrom(RpcJsonSource source) {
        Boolean result = (source == null ? null : getIncludeBulkObj(source._getRpcJSONObject()));
        return result == null ? false : result;
    }

    public static int orderOverweightShipfeeFrom(RpcJsonSource source) {
        Integer result = (source == null ? null : getOrderOverweightShipfeeObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    public static int overweightShipfeeFrom(RpcJsonSource source) {
        Integer result = (source == null ? null : getOverweightShipfeeObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    public static int pcountFrom(RpcJsonSource source) {
        Integer result = (source == null ? null : getPcountObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    /**
     * The array comes back from the converter each call, so for a SimpleDeal source this does not
     * return the array held in its cache.
     */
    public static String[] pnameFrom(RpcJsonSource source) {
        String[] result = (source == null ? null : getPnameObj(source._getRpcJSONObject()));
        return result == null ? null : result;
    }

    public static String ppictureFrom(RpcJsonSource source) {
        String result = (source == null ? null : getPpictureObj(source._getRpcJSONObject()));
        return result == null ? null : result;
    }

    /**
     * A null target is ignored silently. Primitive values are always put, overwriting any existing
     * entry, so these setters never remove a key.
     */
    public static void setAddNum(int value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_ADDNUM, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * put replaces any previous addPrice value; exceptions from the JSONObject are printed and
     * swallowed.
     */
    public static void setAddPrice(int value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_ADDPRICE, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setCompletedDealNum(int value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_COMPLETEDDEALNUM, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The long is autoboxed to Long before being stored. The read side converts it back through
     * getCreatedObj.
     */
    public static void setCreated(long value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_CREATED, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setDealId(long value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_DEALID, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setDeliveryTime(long value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_DELIVERYTIME, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the double boxed as Double; a later read converts it via JsonConverter to Double.
     */
    public static void setGoodReviewRate(double value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_GOODREVIEWRATE, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always writes a Boolean entry; there is no way to clear the key through this setter.
     */
    public static void setHasAppraised(boolean value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_HASAPPRAISED, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setHasCancel(boolean value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_HASCANCEL, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setHasReturn(boolean value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_HASRETURN, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setHasSharedCoupon(boolean value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_HASSHAREDCOUPON, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setIncludeBulk(boolean value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_INCLUDEBULK, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stored as a boxed Integer under orderOverweightShipfee; a null target leaves nothing
     * written.
     */
    public static void setOrderOverweightShipfee(int value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_ORDEROVERWEIGHTSHIPFEE, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setOverweightShipfee(int value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_OVERWEIGHTSHIPFEE, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setPcount(int value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_PCOUNT, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null value removes the key. Otherwise a new JSONArray is built, copying elements in order,
     * null elements included. Example: {"a","b"} is stored as ["a","b"], and later edits to the
     * passed array do not change the stored JSON.
     */
    public static void setPname(String[] value, JSONObject target) {
        if (target != null) {
            try {
                if (value == null) {
                    target.remove(FIELD_PNAME);
                } else {
                    JSONArray pnameArray = (value == null ? null : new JSONArray());
                    if (value != null) {
                        for (String obj : value) {
                            pnameArray.add(obj);
                        }
                    }
                    target.put(FIELD_PNAME, pnameArray);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * String setters remove the key for null instead of storing a JSON null. After
     * setPpicture(null, obj), the key is absent and serialization omits it.
     */
    public static void setPpicture(String value, JSONObject target) {
        if (target != null) {
            try {
                if (value == null) {
                    target.remove(FIELD_PPICTURE);
                } else {
                    target.put(FIELD_PPICTURE, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same remove-on-null rule for shopName.
     */
    public static void setShopName(String value, JSONObject target) {
        if (target != null) {
            try {
                if (value == null) {
                    target.remove(FIELD_SHOPNAME);
                } else {
                    target.put(FIELD_SHOPNAME, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setStarNum(int value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_STARNUM, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setStatus(int value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_STATUS, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setSuperShopperIcon(String value, JSONObject target) {
        if (target != null) {
            try {
                if (value == null) {
                    target.remove(FIELD_SUPERSHOPPERICON);
                } else {
                    target.put(FIELD_SUPERSHOPPERICON, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * superShopperId is stored as a boxed Long.
     */
    public static void setSuperShopperId(long value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_SUPERSHOPPERID, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null removes superShopperName from the target; a non-null value overwrites.
     */
    public static void setSuperShopperName(String value, JSONObject target) {
        if (target != null) {
            try {
                if (value == null) {
                    target.remove(FIELD_SUPERSHOPPERNAME);
                } else {
                    target.put(FIELD_SUPERSHOPPERNAME, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last of the static writers. Like the other primitive setters, it always writes and never
     * removes.
     */
    public static void setTotalPrice(int value, JSONObject target) {
        if (target != null) {
            try {
                target.put(FIELD_TOTALPRICE, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null source, absent key or failed conversion all give null.
     */
    public static String shopNameFrom(RpcJsonSource source) {
        String result = (source == null ? null : getShopNameObj(source._getRpcJSONObject()));
        return result == null ? null : result;
    }

    public static int starNumFrom(RpcJsonSource source) {
        Integer result = (source == null ? null : getStarNumObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    /**
     * Read fresh from the source's RPC object; 0 when unreadable.
     */
    public static int statusFrom(RpcJsonSource source) {
        Integer result = (source == null ? null : getStatusObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    public static String superShopperIconFrom(RpcJsonSource source) {
        String result = (source == null ? null : getSuperShopperIconObj(source._getRpcJSONObject()));
        return result == null ? null : result;
    }

    /**
     * Long unboxed with 0 as the fallback.
     */
    public static long superShopperIdFrom(RpcJsonSource source) {
        Long result = (source == null ? null : getSuperShopperIdObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    public static String superShopperNameFrom(RpcJsonSource source) {
        String result = (source == null ? null : getSuperShopperNameObj(source._getRpcJSONObject()));
        return result == null ? null : result;
    }

    public static int totalPriceFrom(RpcJsonSource source) {
        Integer result = (source == null ? null : getTotalPriceObj(source._getRpcJSONObject()));
        return result == null ? 0 : result;
    }

    /**
     * Returns a view of the shared static table's key set, not a copy. Removing an element from it
     * changes the table for every instance; it holds the 24 raw field names.
     */
    @Override
    public Set<String> _getAllFields() {
        initFieldMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    /**
     * needClone is false, so this is the backing object itself, created empty first if it was
     * null.
     */
    @Override
    public JSONObject _getAsJsonObject(boolean confusionKey) {
        return (JSONObject) _getAsObject(false, confusionKey);
    }

    /**
     * Only a non-null default field leads to a lookup. Because _getDefalutField returns null here,
     * this method always returns null.
     */
    @Override
    public Number _getAsNumber() {
        String defaultField = _getDefalutField();
        Number number = null;
        if (defaultField != null) {
            try {
                Object obj = _getField(defaultField);
                number = (Number) JsonConverter.jsonObjectToObject(obj, Number.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return number;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusionKey) {
        return _getAsObject(confusionKey, false);
    }

    /**
     * When dataObject is null, this getter creates an empty one, so even a read has a side effect;
     * confusionKey does not matter on that branch. Otherwise toConfusionObject returns the same
     * object or a clone, since keys need no renaming.
     */
    @Override
    public Object _getAsObject(boolean confusionKey, boolean needClone) {
        Object result;
        if (dataObject == null) {
            ensureJsonObject();
            result = (needClone ? dataObject.clone() : dataObject);
        } else {
            if (confusionKey) {
                result = toConfusionObject(dataObject, needClone);
            } else {
                result = (needClone ? dataObject.clone() : dataObject);
            }
        }
        return result;
    }

    /**
     * Like _getAsNumber, this depends on a default field. With _getDefalutField returning null,
     * the result is always null.
     */
    @Override
    public String _getAsString() {
        String result;
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            result = null;
        } else {
            try {
                Object obj = _getField(defaultField);
                result = (String) JsonConverter.jsonObjectToObject(obj, String.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    /**
     * Returns the identical name for the 24 known fields and null for any other name, including
     * null.
     */
    public String _getConfusionName(String name) {
        initFieldMaps();
        String result = confusionNames.get(name);
        return (result == null ? null : result);
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Raw stored value with no conversion and no cache. For pname, this is the JSONArray rather
     * than a String[].
     */
    @Override
    public Object _getField(String name) {
        return (dataObject == null ? null : dataObject.get(name));
    }

    /**
     * Looked up by raw name; unknown names give null.
     */
    @Override
    public Class<?> _getFieldType(String name) {
        if (name == null) {
            return null;
        }
        initFieldMaps();
        return fieldTypes.get(name);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    /**
     * Both the raw and RPC accessors return the backing object itself. It may be null before any
     * write.
     */
    public JSONObject _getRawJSONObject() {
        return dataObject;
    }

    public String _getRawName(String name) {
        initFieldMaps();
        String result = rawFieldNames.get(name);
        return (result == null ? null : result);
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return dataObject;
    }

    /**
     * Order matters here. The cache entry is dropped before the write so the typed getter
     * re-parses the new value. The value is converted to JSON form via JsonConverter using its
     * runtime class, and null is stored as an explicit null entry, unlike the typed String
     * setters, which remove the key. On JSONException, false is returned without notifying the
     * observer, though changed stays true and the cache entry is already gone.
     */
    @Override
    public boolean _setField(String field, Object value) {
        boolean result = true;
        changed = true;
        this.ensureJsonObject();
        putCachedValue(field, null);
        try {
            dataObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (objectObserver != null) {
            objectObserver.onChanged(field);
        }
        return result;
    }

    /**
     * Replaces the backing object and clears the value cache without touching the changed flag.
     */
    public SimpleDeal _setJSONObject(JSONObject object) {
        this.clearCachedValues();
        // The object is adopted as is. Cached values are cleared first, so getters start fresh
        // from it.
        this.dataObject = object;
        return this;
    }

    /**
     * Only one observer is kept. A new call replaces the previous one, and passing null stops
     * notifications.
     */
    public void _setObjectObserver(ChangeObserver observer) {
        this.objectObserver = observer;
    }

    /**
     * Returns null both when the cache map was never created and when the entry is missing, so a
     * null here always means "parse from dataObject".
     */
    protected Object getCachedValue(String name) {
        return (valueCache == null ? null : valueCache.get(name));
    }

    /**
     * Called by every write path so the static setters, which ignore a null target, always receive
     * a real object.
     */
    protected void ensureJsonObject() {
        if (dataObject == null) {
            dataObject = new JSONObject();
        }
    }

    /**
     * A null value with no map is a no-op, which avoids allocating a map just to remove from it. A
     * null value with an existing map removes the entry, since ConcurrentHashMap refuses null
     * values.
     */
    protected void putCachedValue(String name, Object value) {
        if (valueCache == null) {
            if (value == null) {
                return;
            }
            valueCache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null) {
            valueCache.put(name, value);
        } else {
            valueCache.remove(name);
        }
    }

    /**
     * Empties the map but keeps it allocated for later getters.
     */
    protected void clearCachedValues() {
        if (valueCache != null) {
            valueCache.clear();
        }
    }

    /**
     * Builds a new instance from a clone of the backing object. The observer, the cache and
     * changed=true are not carried over. If dataObject is null, convertFrom returns false and the
     * clone is simply empty.
     */
    @Override
    public Object clone() {
        return new SimpleDeal(dataObject, false, true);
    }

    /**
     * Typed shortcut over clone; the cast always matches because clone builds a SimpleDeal.
     */
    public SimpleDeal cloneThis() {
        return (SimpleDeal) clone();
    }

    /**
     * Keys are identical in both naming schemes, so no renaming happens. The source comes back as
     * is, or as a clone when needClone is set, and null stays null.
     */
    public JSONObject confusionToRawObject(JSONObject source, boolean needClone) {
        if (source != null) {
            return (needClone ? source.clone() : source);
        }
        return source;
    }

    @Override
    public boolean convertFrom(Object source) {
        return convertFrom(source, false, false);
    }

    @Override
    public boolean convertFrom(Object source, boolean confusionKey) {
        return convertFrom(source, confusionKey, false);
    }

    /**
     * A null source returns false and leaves all state untouched. Any other source resets changed
     * to false first, even an unsupported one, which then returns false with dataObject and the
     * cache unchanged. Each accepted branch clears the cache before replacing dataObject.
     */
    @Override
    public boolean convertFrom(Object source, boolean confusionKey, boolean needClone) {
        boolean result;
        if (source == null) {
            result = false;
        } else {
            changed = false;
            if (source instanceof JSONObject) {
                clearCachedValues();
                JSONObject sourceObject = (JSONObject) source;
                if (confusionKey) {
                    dataObject = confusionToRawObject(sourceObject, needClone);
                } else {
                    dataObject = (needClone ? sourceObject.clone() : sourceObject);
                }
                result = true;
            } else if (source instanceof ConvertibleMessage) {
                clearCachedValues();
                dataObject = (JSONObject) ((ConvertibleMessage) source)._getAsObject(false, needClone);
                result = true;
            } else if ((source instanceof String) && ((String) source).startsWith("{")) {
                clearCachedValues();
                JSONObject sourceObject = JSONObject.parseObject(((String) source));
                if (confusionKey) {
                    dataObject = confusionToRawObject(sourceObject, needClone);
                } else {
                    dataObject = (needClone ? sourceObject.clone() : sourceObject);
                }
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * A null argument means "this". The source's confusion-keyed object is fetched and converted
     * back with confusionKey true. For this class both steps keep the same object, so dataObject
     * ends up as the source's own object, the cache is cleared and changed becomes false.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage superObject) {
        if (superObject == null) {
            superObject = this;
        }
        return convertFrom(superObject._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target) {
        return convertTo(target, false);
    }

    /**
     * Hands the backing object to the target, with sameClass used as the target's needClone. When
     * sameClass is false, both messages share one JSONObject. With a null dataObject, a SimpleDeal
     * target's convertFrom receives null and returns false.
     */
    @Override
    public boolean convertTo(ConvertibleMessage target, boolean sameClass) {
        return (target == null ? false : target.convertFrom(dataObject, false, sameClass));
    }

    /**
     * A null dataObject returns 0 without allocating. Otherwise a cache hit returns at once, and a
     * miss parses the field, caches only a non-null result, and falls back to 0. Example: after
     * setAddNum(5), the cache holds 5, so this returns 5 without reading the JSON.
     */
    public int getAddNum() {
        int result;
        if (dataObject == null) {
            result = 0;
        } else {
            // The instance setter caches an autoboxed Integer, and the miss path caches an
            // Integer, so this cast matches what the cache holds.
            Integer value = (Integer) getCachedValue(FIELD_ADDNUM);
            if (value != null) {
                result = value.intValue();
            } else {
                value = getAddNumObj(dataObject);
                putCachedValue(FIELD_ADDNUM, value);
                result = (value == null ? 0 : value.intValue());
            }
        }
        return result;
    }

    public int getAddPrice() {
        int result;
        if (dataObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) getCachedValue(FIELD_ADDPRICE);
            if (value != null) {
                result = value.intValue();
            } else {
                value = getAddPriceObj(dataObject);
                putCachedValue(FIELD_ADDPRICE, value);
                result = (value == null ? 0 : value.intValue());
            }
        }
        return result;
    }

    public int getCompletedDealNum() {
        int result;
        if (dataObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) getCachedValue(FIELD_COMPLETEDDEALNUM);
            if (value != null) {
                result = value.intValue();
            } else {
                value = getCompletedDealNumObj(dataObject);
                putCachedValue(FIELD_COMPLETEDDEALNUM, value);
                result = (value == null ? 0 : value.intValue());
            }
        }
        return result;
    }

    /**
     * setCreated caches a boxed Long, matching this cast. A missing key is re-parsed on every
     * call, because null is never cached.
     */
    public long getCreated() {
        long result;
        if (dataObject == null) {
            result = 0;
        } else {
            Long value = (Long) getCachedValue(FIELD_CREATED);
            if (value != null) {
                result = value.longValue();
            } else {
                value = getCreatedObj(dataObject);
                putCachedValue(FIELD_CREATED, value);
                result = (value == null ? 0 : value.longValue());
            }
        }
        return result;
    }

    /**
     * Example: if convertFrom adopted {"dealId":9} and conversion yields 9, the first call caches
     * 9L and later calls skip the JSON entirely until the cache is cleared.
     */
    public long getDealId() {
        long result;
        if (dataObject == null) {
            result = 0;
        } else {
            Long value = (Long) getCachedValue(FIELD_DEALID);
            if (value != null) {
                result = value.longValue();
            } else {
                value = getDealIdObj(dataObject);
                putCachedValue(FIELD_DEALID, value);
                result = (value == null ? 0 : value.longValue());
            }
        }
        return result;
    }

    public long getDeliveryTime() {
        long result;
        if (dataObject == null) {
            result = 0;
        } else {
            Long value = (Long) getCachedValue(FIELD_DELIVERYTIME);
            if (value != null) {
                result = value.longValue();
            } else {
                value = getDeliveryTimeObj(dataObject);
                putCachedValue(FIELD_DELIVERYTIME, value);
                result = (value == null ? 0 : value.longValue());
            }
        }
        return result;
    }

    /**
     * The cache stores a boxed Double from setGoodReviewRate or from the parse path; absent gives
     * 0.0.
     */
    public double getGoodReviewRate() {
        double result;
        if (dataObject == null) {
            result = 0;
        } else {
            Double value = (Double) getCachedValue(FIELD_GOODREVIEWRATE);
            if (value != null) {
                result = value.doubleValue();
            } else {
                value = getGoodReviewRateObj(dataObject);
                putCachedValue(FIELD_GOODREVIEWRATE, value);
                result = (value == null ? 0 : value.doubleValue());
            }
        }
        return result;
    }

    /**
     * Only a non-null Boolean is cached, so an absent flag is looked up again on each call and
     * returns false.
     */
    public boolean getHasAppraised() {
        boolean result;
        if (dataObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) getCachedValue(FIELD_HASAPPRAISED);
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getHasAppraisedObj(dataObject);
                putCachedValue(FIELD_HASAPPRAISED, value);
                result = (value == null ? false : value.booleanValue());
            }
        }
        return result;
    }

    public boolean getHasCancel() {
        boolean result;
        if (dataObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) getCachedValue(FIELD_HASCANCEL);
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getHasCancelObj(dataObject);
                putCachedValue(FIELD_HASCANCEL, value);
                result = (value == null ? false : value.booleanValue());
            }
        }
        return result;
    }

    public boolean getHasReturn() {
        boolean result;
        if (dataObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) getCachedValue(FIELD_HASRETURN);
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getHasReturnObj(dataObject);
                putCachedValue(FIELD_HASRETURN, value);
                result = (value == null ? false : value.booleanValue());
            }
        }
        return result;
    }

    public boolean getHasSharedCoupon() {
        boolean result;
        if (dataObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) getCachedValue(FIELD_HASSHAREDCOUPON);
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getHasSharedCouponObj(dataObject);
                putCachedValue(FIELD_HASSHAREDCOUPON, value);
                result = (value == null ? false : value.booleanValue());
            }
        }
        return result;
    }

    public boolean getIncludeBulk() {
        boolean result;
        if (dataObject == null) {
            result = false;
        } else {
            Boolean value = (Boolean) getCachedValue(FIELD_INCLUDEBULK);
            if (value != null) {
                result = value.booleanValue();
            } else {
                value = getIncludeBulkObj(dataObject);
                putCachedValue(FIELD_INCLUDEBULK, value);
                result = (value == null ? false : value.booleanValue());
            }
        }
        return result;
    }

    /**
     * Same cache-then-parse flow for orderOverweightShipfee, with 0 as the fallback.
     */
    public int getOrderOverweightShipfee() {
        int result;
        if (dataObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) getCachedValue(FIELD_ORDEROVERWEIGHTSHIPFEE);
            if (value != null) {
                result = value.intValue();
            } else {
                value = getOrderOverweightShipfeeObj(dataObject);
                putCachedValue(FIELD_ORDEROVERWEIGHTSHIPFEE, value);
                result = (value == null ? 0 : value.intValue());
            }
        }
        return result;
    }

    public int getOverweightShipfee() {
        int result;
        if (dataObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) getCachedValue(FIELD_OVERWEIGHTSHIPFEE);
            if (value != null) {
                result = value.intValue();
            } else {
                value = getOverweightShipfeeObj(dataObject);
                putCachedValue(FIELD_OVERWEIGHTSHIPFEE, value);
                result = (value == null ? 0 : value.intValue());
            }
        }
        return result;
    }

    public int getPcount() {
        int result;
        if (dataObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) getCachedValue(FIELD_PCOUNT);
            if (value != null) {
                result = value.intValue();
            } else {
                value = getPcountObj(dataObject);
                putCachedValue(FIELD_PCOUNT, value);
                result = (value == null ? 0 : value.intValue());
            }
        }
        return result;
    }

    /**
     * Returns the cached array instance itself, so every caller, and the caller that passed the
     * array to setPname, holds the same array. Editing it changes what later calls return, but not
     * the stored JSON.
     */
    public String[] getPname() {
        String[] result;
        if (dataObject == null) {
            result = null;
        } else {
            String[] pnameArray = (String[]) getCachedValue(FIELD_PNAME);
            if (pnameArray == null) {
                pnameArray = getPnameObj(dataObject);
                putCachedValue(FIELD_PNAME, pnameArray);
                result = (pnameArray == null ? null : pnameArray);
            } else {
                result = pnameArray;
            }
        }
        return result;
    }

    /**
     * A null value is never cached, so an absent ppicture key is looked up in the JSON on every
     * call.
     */
    public String getPpicture() {
        String result;
        if (dataObject == null) {
            result = null;
        } else {
            String value = (String) getCachedValue(FIELD_PPICTURE);
            if (value != null) {
                result = value;
            } else {
                value = getPpictureObj(dataObject);
                putCachedValue(FIELD_PPICTURE, value);
                result = (value == null ? null : value);
            }
        }
        return result;
    }

    public String getShopName() {
        String result;
        if (dataObject == null) {
            result = null;
        } else {
            String value = (String) getCachedValue(FIELD_SHOPNAME);
            if (value != null) {
                result = value;
            } else {
                value = getShopNameObj(dataObject);
                putCachedValue(FIELD_SHOPNAME, value);
                result = (value == null ? null : value);
            }
        }
        return result;
    }

    public int getStarNum() {
        int result;
        if (dataObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) getCachedValue(FIELD_STARNUM);
            if (value != null) {
                result = value.intValue();
            } else {
                value = getStarNumObj(dataObject);
                putCachedValue(FIELD_STARNUM, value);
                result = (value == null ? 0 : value.intValue());
            }
        }
        return result;
    }

    /**
     * After merge or convertFrom clears the cache, the next call re-reads status from the new
     * JSON. Example: merging {"status":4} makes this return 4.
     */
    public int getStatus() {
        int result;
        if (dataObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) getCachedValue(FIELD_STATUS);
            if (value != null) {
                result = value.intValue();
            } else {
                value = getStatusObj(dataObject);
                putCachedValue(FIELD_STATUS, value);
                result = (value == null ? 0 : value.intValue());
            }
        }
        return result;
    }

    public String getSuperShopperIcon() {
        String result;
        if (dataObject == null) {
            result = null;
        } else {
            String value = (String) getCachedValue(FIELD_SUPERSHOPPERICON);
            if (value != null) {
                result = value;
            } else {
                value = getSuperShopperIconObj(dataObject);
                putCachedValue(FIELD_SUPERSHOPPERICON, value);
                result = (value == null ? null : value);
            }
        }
        return result;
    }

    /**
     * Same cache flow as the other long getters, with 0L when absent.
     */
    public long getSuperShopperId() {
        long result;
        if (dataObject == null) {
            result = 0;
        } else {
            Long value = (Long) getCachedValue(FIELD_SUPERSHOPPERID);
            if (value != null) {
                result = value.longValue();
            } else {
                value = getSuperShopperIdObj(dataObject);
                putCachedValue(FIELD_SUPERSHOPPERID, value);
                result = (value == null ? 0 : value.longValue());
            }
        }
        return result;
    }

    public String getSuperShopperName() {
        String result;
        if (dataObject == null) {
            result = null;
        } else {
            String value = (String) getCachedValue(FIELD_SUPERSHOPPERNAME);
            if (value != null) {
                result = value;
            } else {
                value = getSuperShopperNameObj(dataObject);
                putCachedValue(FIELD_SUPERSHOPPERNAME, value);
                result = (value == null ? null : value);
            }
        }
        return result;
    }

    public int getTotalPrice() {
        int result;
        if (dataObject == null) {
            result = 0;
        } else {
            Integer value = (Integer) getCachedValue(FIELD_TOTALPRICE);
            if (value != null) {
                result = value.intValue();
            } else {
                value = getTotalPriceObj(dataObject);
                putCachedValue(FIELD_TOTALPRICE, value);
                result = (value == null ? 0 : value.intValue());
            }
        }
        return result;
    }

    /**
     * Reports whether a write happened since the last successful convertFrom or constructor
     * conversion.
     */
    public boolean hasChanged() {
        return changed;
    }

    /**
     * Performs a top-level copy: each key in source overwrites the same key, keys missing from
     * source are kept, and nested values go in by reference. Example: {"status":1,"pcount":2}
     * merged with {"status":4} gives {"status":4,"pcount":2}. changed is set and the cache cleared
     * before the copy, so both hold even if an exception stops it part-way. The observer gets null
     * to signal a bulk change.
     */
    public boolean merge(JSONObject source, boolean confusionKey) {
        boolean result = true;
        if (source == null) {
            result = false;
        } else {
            changed = true;
            try {
                clearCachedValues();
                if (confusionKey) {
                    source = confusionToRawObject(source, false);
                }
                ensureJsonObject();
                for (String name : source.keySet()) {
                    dataObject.put(name, source.get(name));
                }
                if (objectObserver != null) {
                    objectObserver.onChanged(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    /**
     * Merges the source's raw object by its own keys; a null source returns false with nothing
     * changed.
     */
    @Override
    public boolean merge(ConvertibleMessage source) {
        return (source == null ? false : merge((JSONObject) (source._getAsObject(false)), false));
    }

    /**
     * Order matters: changed is set, an object is ensured, the boxed value is cached, the JSON is
     * written, and only then is the observer told. This way a listener that calls getAddNum
     * already sees the new value.
     */
    public void setAddNum(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_ADDNUM, value);
        setAddNum(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_ADDNUM);
        }
    }

    /**
     * Same sequence as setAddNum: the cache is updated before the JSON write, and the observer
     * fires last.
     */
    public void setAddPrice(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_ADDPRICE, value);
        setAddPrice(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_ADDPRICE);
        }
    }

    public void setCompletedDealNum(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_COMPLETEDDEALNUM, value);
        setCompletedDealNum(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_COMPLETEDDEALNUM);
        }
    }

    /**
     * The long is autoboxed into the cache as Long, matching the cast in getCreated.
     */
    public void setCreated(long value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_CREATED, value);
        setCreated(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_CREATED);
        }
    }

    public void setDealId(long value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_DEALID, value);
        setDealId(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_DEALID);
        }
    }

    public void setDeliveryTime(long value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_DELIVERYTIME, value);
        setDeliveryTime(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_DELIVERYTIME);
        }
    }

    /**
     * Caches a boxed Double. A later getGoodReviewRate returns it without re-reading the JSON.
     */
    public void setGoodReviewRate(double value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_GOODREVIEWRATE, value);
        setGoodReviewRate(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_GOODREVIEWRATE);
        }
    }

    /**
     * Stores Boolean in both the cache and the JSON, then reports hasAppraised to the observer.
     */
    public void setHasAppraised(boolean value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_HASAPPRAISED, value);
        setHasAppraised(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_HASAPPRAISED);
        }
    }

    public void setHasCancel(boolean value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_HASCANCEL, value);
        setHasCancel(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_HASCANCEL);
        }
    }

    public void setHasReturn(boolean value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_HASRETURN, value);
        setHasReturn(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_HASRETURN);
        }
    }

    public void setHasSharedCoupon(boolean value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_HASSHAREDCOUPON, value);
        setHasSharedCoupon(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_HASSHAREDCOUPON);
        }
    }

    public void setIncludeBulk(boolean value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_INCLUDEBULK, value);
        setIncludeBulk(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_INCLUDEBULK);
        }
    }

    public void setOrderOverweightShipfee(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_ORDEROVERWEIGHTSHIPFEE, value);
        setOrderOverweightShipfee(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_ORDEROVERWEIGHTSHIPFEE);
        }
    }

    public void setOverweightShipfee(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_OVERWEIGHTSHIPFEE, value);
        setOverweightShipfee(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_OVERWEIGHTSHIPFEE);
        }
    }

    public void setPcount(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_PCOUNT, value);
        setPcount(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_PCOUNT);
        }
    }

    /**
     * For null, the cache entry and the JSON key are both removed. Otherwise the caller's array
     * itself is cached, while the JSON receives a fresh JSONArray copy.
     */
    public void setPname(String[] value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_PNAME, value);
        setPname(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_PNAME);
        }
    }

    /**
     * A null value removes both the cache entry and the key, so getPpicture then returns null.
     */
    public void setPpicture(String value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_PPICTURE, value);
        setPpicture(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_PPICTURE);
        }
    }

    public void setShopName(String value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_SHOPNAME, value);
        setShopName(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_SHOPNAME);
        }
    }

    public void setStarNum(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_STARNUM, value);
        setStarNum(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_STARNUM);
        }
    }

    /**
     * The observer receives "status" only after both the cache and the JSON hold the new value.
     */
    public void setStatus(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_STATUS, value);
        setStatus(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_STATUS);
        }
    }

    public void setSuperShopperIcon(String value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_SUPERSHOPPERICON, value);
        setSuperShopperIcon(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_SUPERSHOPPERICON);
        }
    }

    public void setSuperShopperId(long value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_SUPERSHOPPERID, value);
        setSuperShopperId(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_SUPERSHOPPERID);
        }
    }

    /**
     * Same null handling as setPpicture: null clears the cached value and removes superShopperName
     * from the JSON.
     */
    public void setSuperShopperName(String value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_SUPERSHOPPERNAME, value);
        setSuperShopperName(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_SUPERSHOPPERNAME);
        }
    }

    public void setTotalPrice(int value) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_TOTALPRICE, value);
        setTotalPrice(value, dataObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_TOTALPRICE);
        }
    }

    /**
     * Mirror of confusionToRawObject: the names are identical, so this only optionally clones.
     */
    public JSONObject toConfusionObject(JSONObject source, boolean needClone) {
        if (source != null) {
            return (needClone ? source.clone() : source);
        }
        return source;
    }

    /**
     * Serializes exactly as toString does.
     */
    public String toJSONString() {
        return toString();
    }

    /**
     * An instance with no backing object prints "{}". DisableCircularReferenceDetect makes
     * fastjson write repeated references as full copies instead of "$ref" markers.
     */
    @Override
    public String toString() {
        return (dataObject == null ? "{}" : JSON.toJSONString(dataObject, SerializerFeature.DisableCircularReferenceDetect));
    }
}
