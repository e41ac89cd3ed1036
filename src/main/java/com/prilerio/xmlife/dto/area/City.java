/*
 * Wraps a fastjson JSONObject that holds sixteen keys, among them name, lat, lng, status and
 * several fee and minimum settings, and gives typed access to them. Static getXObj, getX and xFrom
 * methods decode one key from any JSONObject or RpcJsonSource, and static setX methods write one
 * key. The instance getters and setters run those static methods against the wrapped jsonObject
 * and keep decoded values in valueCache. Constructors, createFrom, convertFrom and merge replace
 * or extend the wrapped object and clear the cache; _getAsObject, toString and convertTo pass it
 * on. Setters, _setField and merge raise the changed flag and notify the ChangeObserver,
 * convertFrom lowers the flag, and lazily built static maps report each field's name and type.
 */
package com.prilerio.xmlife.dto.area;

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

public class City implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /**
     * Each FIELD_ constant is the JSON key for one field, and each _CONFUSION twin holds the
     * identical string. The confusion-name and raw-name maps built from them therefore map every
     * field to itself.
     */
    public static final String FIELD_CHECKNEWUSERCOUPON = "checkNewUserCoupon";
    public static final String FIELD_CHECKNEWUSERCOUPON_CONFUSION = "checkNewUserCoupon";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_CODE_CONFUSION = "code";
    public static final String FIELD_DISPATCHPHONE = "dispatchPhone";
    public static final String FIELD_DISPATCHPHONE_CONFUSION = "dispatchPhone";
    public static final String FIELD_ID = "id";
    public static final String FIELD_ID_CONFUSION = "id";
    public static final String FIELD_INITSHIPPINGFEE = "initShippingFee";
    public static final String FIELD_INITSHIPPINGFEE_CONFUSION = "initShippingFee";
    public static final String FIELD_LAT = "lat";
    public static final String FIELD_LAT_CONFUSION = "lat";
    public static final String FIELD_LNG = "lng";
    public static final String FIELD_LNG_CONFUSION = "lng";
    public static final String FIELD_MINDISTANCE = "minDistance";
    public static final String FIELD_MINDISTANCE_CONFUSION = "minDistance";
    public static final String FIELD_MINORDERFORFREESHIPPING = "minOrderForFreeShipping";
    public static final String FIELD_MINORDERFORFREESHIPPING_CONFUSION = "minOrderForFreeShipping";
    public static final String FIELD_MINPRICE = "minPrice";
    public static final String FIELD_MINPRICE_CONFUSION = "minPrice";
    public static final String FIELD_MINWEIGHT = "minWeight";
    public static final String FIELD_MINWEIGHT_CONFUSION = "minWeight";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NAME_CONFUSION = "name";
    public static final String FIELD_PARENT = "parent";
    public static final String FIELD_PARENT_CONFUSION = "parent";
    public static final String FIELD_SHIPPINGFEEPERKG = "shippingFeePerKG";
    public static final String FIELD_SHIPPINGFEEPERKG_CONFUSION = "shippingFeePerKG";
    public static final String FIELD_SHIPPINGFEEPERKM = "shippingFeePerKM";
    public static final String FIELD_SHIPPINGFEEPERKM_CONFUSION = "shippingFeePerKM";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STATUS_CONFUSION = "status";
    /**
     * Created empty in initFieldMaps and never filled, so every lookup in it returns null.
     */
    private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
    /**
     * Maps a field name to its Java type: primitive classes such as int.class for numbers and
     * booleans, and String.class for text. Its null check also serves as the "already built" flag
     * in initFieldMaps.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    /**
     * Maps a field name to its _CONFUSION key. Its key set is the field list that _getAllFields
     * reports.
     */
    private static HashMap<String, String> confusionNames = null;
    /**
     * Maps a field name to its raw key, for _getRawName.
     */
    private static HashMap<String, String> rawNames = null;
    /**
     * Backing store for every field. It is null until a constructor, convertFrom, a setter or
     * ensureJsonObject supplies one. When no deep copy is requested it is the caller's own object,
     * so it may be shared.
     */
    protected JSONObject jsonObject;
    /**
     * Raised by every setter, _setField and merge; lowered only inside convertFrom.
     */
    protected boolean changed;
    /**
     * Receives onChanged with the field name after each setter or successful _setField, and with
     * null after merge. While null, no notification is sent.
     */
    protected ChangeObserver objectObserver;
    // Field values already decoded from the JSON object, keyed by field name.
    private ConcurrentHashMap<String, Object> valueCache = null;

    /**
     * Leaves jsonObject null. Getters then return false, 0, 0.0 or null, and the first setter
     * creates an empty object.
     */
    public City() {
    }

    public City(JSONObject obj, boolean isConfusion) {
        this(obj, isConfusion, false);
    }

    /**
     * The boolean from convertFrom is dropped, so a null or rejected obj gives a City with no
     * backing object instead of an error.
     */
    public City(JSONObject obj, boolean isConfusion, boolean isDeepCopy) {
        this();
        convertFrom(obj, isConfusion, isDeepCopy);
    }

    public City(ConvertibleMessage source) {
        this(source, false);
    }

    public City(ConvertibleMessage source, boolean isConfusion) {
        this(source, isConfusion, false);
    }

    /**
     * convertFrom does not use isConfusion for ConvertibleMessage sources; it takes the source's
     * plain object.
     */
    public City(ConvertibleMessage source, boolean isConfusion, boolean isDeepCopy) {
        this();
        convertFrom(source, isConfusion, isDeepCopy);
    }

    /**
     * Backs _getGenricFieldType. A null field returns null before the maps are built.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        Class<?>[] ret;
        if (field == null) {
            ret = null;
        } else {
            initFieldMaps();
            // fieldGenericTypes has no entries, so this returns null for known and unknown names
            // alike.
            ret = fieldGenericTypes.get(field);
        }
        return ret;
    }

    /**
     * Builds all four static maps once, under the class lock. Every method that reads them calls
     * this first, so none sees a partly filled map.
     */
    private static void initFieldMaps() {
        synchronized (City.class) {
            // fieldTypes is assigned only inside this synchronized block, and all maps are filled
            // before the lock is released. A non-null fieldTypes therefore means the maps are
            // complete.
            if (fieldTypes == null) {
                fieldGenericTypes = new HashMap();
                fieldTypes = new HashMap();
                confusionNames = new HashMap();
                rawNames = new HashMap();
                confusionNames.put(FIELD_CHECKNEWUSERCOUPON, FIELD_CHECKNEWUSERCOUPON_CONFUSION);
                confusionNames.put(FIELD_CODE, FIELD_CODE_CONFUSION);
                confusionNames.put(FIELD_DISPATCHPHONE, FIELD_DISPATCHPHONE_CONFUSION);
                confusionNames.put(FIELD_ID, FIELD_ID_CONFUSION);
                confusionNames.put(FIELD_INITSHIPPINGFEE, FIELD_INITSHIPPINGFEE_CONFUSION);
                confusionNames.put(FIELD_LAT, FIELD_LAT_CONFUSION);
                confusionNames.put(FIELD_LNG, FIELD_LNG_CONFUSION);
                confusionNames.put(FIELD_MINDISTANCE, FIELD_MINDISTANCE_CONFUSION);
                confusionNames.put(FIELD_MINORDERFORFREESHIPPING, FIELD_MINORDERFORFREESHIPPING_CONFUSION);
                confusionNames.put(FIELD_MINPRICE, FIELD_MINPRICE_CONFUSION);
                confusionNames.put(FIELD_MINWEIGHT, FIELD_MINWEIGHT_CONFUSION);
                confusionNames.put(FIELD_NAME, FIELD_NAME_CONFUSION);
                confusionNames.put(FIELD_PARENT, FIELD_PARENT_CONFUSION);
                confusionNames.put(FIELD_SHIPPINGFEEPERKG, FIELD_SHIPPINGFEEPERKG_CONFUSION);
                confusionNames.put(FIELD_SHIPPINGFEEPERKM, FIELD_SHIPPINGFEEPERKM_CONFUSION);
                confusionNames.put(FIELD_STATUS, FIELD_STATUS_CONFUSION);
                rawNames.put(FIELD_CHECKNEWUSERCOUPON, FIELD_CHECKNEWUSERCOUPON);
                rawNames.put(FIELD_CODE, FIELD_CODE);
                rawNames.put(FIELD_DISPATCHPHONE, FIELD_DISPATCHPHONE);
                rawNames.put(FIELD_ID, FIELD_ID);
                rawNames.put(FIELD_INITSHIPPINGFEE, FIELD_INITSHIPPINGFEE);
                rawNames.put(FIELD_LAT, FIELD_LAT);
                rawNames.put(FIELD_LNG, FIELD_LNG);
                rawNames.put(FIELD_MINDISTANCE, FIELD_MINDISTANCE);
                rawNames.put(FIELD_MINORDERFORFREESHIPPING, FIELD_MINORDERFORFREESHIPPING);
                rawNames.put(FIELD_MINPRICE, FIELD_MINPRICE);
                rawNames.put(FIELD_MINWEIGHT, FIELD_MINWEIGHT);
                rawNames.put(FIELD_NAME, FIELD_NAME);
                rawNames.put(FIELD_PARENT, FIELD_PARENT);
                rawNames.put(FIELD_SHIPPINGFEEPERKG, FIELD_SHIPPINGFEEPERKG);
                rawNames.put(FIELD_SHIPPINGFEEPERKM, FIELD_SHIPPINGFEEPERKM);
                rawNames.put(FIELD_STATUS, FIELD_STATUS);
                // Numbers and booleans are registered with primitive classes, so callers get
                // int.class or double.class rather than Integer or Double.
                fieldTypes.put(FIELD_CHECKNEWUSERCOUPON, Boolean.TYPE);
                fieldTypes.put(FIELD_CODE, Integer.TYPE);
                fieldTypes.put(FIELD_DISPATCHPHONE, String.class);
                fieldTypes.put(FIELD_ID, String.class);
                fieldTypes.put(FIELD_INITSHIPPINGFEE, Integer.TYPE);
                fieldTypes.put(FIELD_LAT, Double.TYPE);
                fieldTypes.put(FIELD_LNG, Double.TYPE);
                fieldTypes.put(FIELD_MINDISTANCE, Integer.TYPE);
                fieldTypes.put(FIELD_MINORDERFORFREESHIPPING, Integer.TYPE);
                fieldTypes.put(FIELD_MINPRICE, Integer.TYPE);
                fieldTypes.put(FIELD_MINWEIGHT, Integer.TYPE);
                fieldTypes.put(FIELD_NAME, String.class);
                fieldTypes.put(FIELD_PARENT, Integer.TYPE);
                fieldTypes.put(FIELD_SHIPPINGFEEPERKG, Integer.TYPE);
                fieldTypes.put(FIELD_SHIPPINGFEEPERKM, Integer.TYPE);
                fieldTypes.put(FIELD_STATUS, Integer.TYPE);
            }
        }
    }

    /**
     * Reads the source's RPC object through getCheckNewUserCouponObj. A null source, a missing key
     * or a failed conversion all give false.
     */
    public static boolean checkNewUserCouponFrom(RpcJsonSource rs) {
        Boolean f = rs == null ? null : getCheckNewUserCouponObj(rs._getRpcJSONObject());
        return f != null ? f.booleanValue() : false;
    }

    /**
     * Same pattern as the other ...From readers. A null source, a missing key or a failed
     * conversion all read as 0.
     */
    public static int codeFrom(RpcJsonSource rs) {
        Integer f = rs == null ? null : getCodeObj(rs._getRpcJSONObject());
        return f != null ? f.intValue() : 0;
    }

    public static City createFrom(JSONObject obj, boolean isConfusion) {
        return createFrom(obj, isConfusion, false);
    }

    /**
     * The cast to Object selects the general overload below. Without it this call would resolve to
     * itself and recurse.
     */
    public static City createFrom(JSONObject obj, boolean isConfusion, boolean isDeepCopy) {
        return createFrom((Object) obj, isConfusion, isDeepCopy);
    }

    public static City createFrom(ConvertibleMessage source) {
        return createFrom((Object) source, false, false);
    }

    public static City createFrom(ConvertibleMessage source, boolean isConfusion) {
        return createFrom((Object) source, isConfusion, false);
    }

    public static City createFrom(ConvertibleMessage source, boolean isConfusion, boolean isDeepCopy) {
        return createFrom((Object) source, isConfusion, isDeepCopy);
    }

    /**
     * Builds an empty City and returns it only if convertFrom accepts obj. For example, null, an
     * Integer or the string "[1,2]" (no leading brace) each yield null. A string that starts with
     * "{" but cannot be parsed throws instead, because convertFrom does not catch parse errors.
     */
    public static City createFrom(Object obj, boolean isConfusion, boolean isDeepCopy) {
        City ret = new City();
        return ret.convertFrom(obj, isConfusion, isDeepCopy) ? ret : null;
    }

    public static City createFrom(String json) {
        return createFrom(json, false);
    }

    public static City createFrom(String json, boolean isConfusion) {
        return createFrom(json, isConfusion, false);
    }

    public static City createFrom(String json, boolean isConfusion, boolean isDeepCopy) {
        return createFrom((Object) json, isConfusion, isDeepCopy);
    }

    /**
     * Unlike the numeric readers, no default is substituted. A null source, an absent key or a
     * failed conversion returns null.
     */
    public static String dispatchPhoneFrom(RpcJsonSource rs) {
        String ret = rs == null ? null : getDispatchPhoneObj(rs._getRpcJSONObject());
        return ret == null ? null : ret;
    }

    /**
     * Primitive wrapper around the Obj variant: a null result becomes false.
     */
    public static boolean getCheckNewUserCoupon(JSONObject jObj) {
        Boolean f = getCheckNewUserCouponObj(jObj);
        return f != null ? f.booleanValue() : false;
    }

    /**
     * Takes the raw value under the key and converts it to Boolean with JsonConverter. A
     * conversion error, or a result of another type, is printed and yields null, since the cast
     * sits inside the try. A null jObj hands null to the converter.
     */
    public static Boolean getCheckNewUserCouponObj(JSONObject jObj) {
        Boolean f = null;
        try {
            f = (Boolean) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_CHECKNEWUSERCOUPON), Boolean.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    /**
     * A missing or unconvertible code reads as 0, the same as a stored 0. getCodeObj returns null
     * in that case, so callers can tell the two apart.
     */
    public static int getCode(JSONObject jObj) {
        Integer f = getCodeObj(jObj);
        return f != null ? f.intValue() : 0;
    }

    /**
     * Same decode-and-catch pattern as getCheckNewUserCouponObj, with Integer as the target type.
     */
    public static Integer getCodeObj(JSONObject jObj) {
        Integer f = null;
        try {
            f = (Integer) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_CODE), Integer.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    /**
     * Returns the decoded string or null; no default replaces a missing value.
     */
    public static String getDispatchPhone(JSONObject jObj) {
        String ret = getDispatchPhoneObj(jObj);
        return ret == null ? null : ret;
    }

    public static String getDispatchPhoneObj(JSONObject jObj) {
        String f = null;
        try {
            f = (String) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_DISPATCHPHONE), String.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    public static String getId(JSONObject jObj) {
        String ret = getIdObj(jObj);
        return ret == null ? null : ret;
    }

    /**
     * Converts the value under "id" to String through JsonConverter. Any failure is printed and
     * yields null.
     */
    public static String getIdObj(JSONObject jObj) {
        String f = null;
        try {
            f = (String) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_ID), String.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    /**
     * Returns 0 for missing or failed values. getInitShippingFeeObj keeps null so callers can
     * detect absence.
     */
    public static int getInitShippingFee(JSONObject jObj) {
        Integer f = getInitShippingFeeObj(jObj);
        return f != null ? f.intValue() : 0;
    }

    public static Integer getInitShippingFeeObj(JSONObject jObj) {
        Integer f = null;
        try {
            f = (Integer) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_INITSHIPPINGFEE), Integer.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    /**
     * An absent lat reads as 0.0. getLatObj returns null instead, for callers that must tell a
     * missing value from a stored 0.0.
     */
    public static double getLat(JSONObject jObj) {
        Double f = getLatObj(jObj);
        return f != null ? f.doubleValue() : 0.0d;
    }

    public static Double getLatObj(JSONObject jObj) {
        Double d = null;
        try {
            d = (Double) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_LAT), Double.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return d;
    }

    public static double getLng(JSONObject jObj) {
        Double f = getLngObj(jObj);
        return f != null ? f.doubleValue() : 0.0d;
    }

    /**
     * Same as getLatObj, for the lng key.
     */
    public static Double getLngObj(JSONObject jObj) {
        Double d = null;
        try {
            d = (Double) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_LNG), Double.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return d;
    }

    public static int getMinDistance(JSONObject jObj) {
        Integer f = getMinDistanceObj(jObj);
        return f != null ? f.intValue() : 0;
    }

    public static Integer getMinDistanceObj(JSONObject jObj) {
        Integer f = null;
        try {
            f = (Integer) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_MINDISTANCE), Integer.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    public static int getMinOrderForFreeShipping(JSONObject jObj) {
        Integer f = getMinOrderForFreeShippingObj(jObj);
        return f != null ? f.intValue() : 0;
    }

    public static Integer getMinOrderForFreeShippingObj(JSONObject jObj) {
        Integer f = null;
        try {
            f = (Integer) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_MINORDERFORFREESHIPPING), Integer.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    public static int getMinPrice(JSONObject jObj) {
        Integer f = getMinPriceObj(jObj);
        return f != null ? f.intValue() : 0;
    }

    public static Integer getMinPriceObj(JSONObject jObj) {
        Integer f = null;
        try {
            f = (Integer) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_MINPRICE), Integer.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    public static int getMinWeight(JSONObject jObj) {
        Integer f = getMinWeightObj(jObj);
        return f != null ? f.intValue() : 0;
    }

    public static Integer getMinWeightObj(JSONObject jObj) {
        Integer f = null;
        try {
            f = (Integer) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_MINWEIGHT), Integer.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    /**
     * Null when absent. The instance getName caches whatever getNameObj returns, unless it is
     * null.
     */
    public static String getName(JSONObject jObj) {
        String ret = getNameObj(jObj);
        return ret == null ? null : ret;
    }

    public static String getNameObj(JSONObject jObj) {
        String f = null;
        try {
            f = (String) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_NAME), String.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    /**
     * A missing parent reads as 0, the same as a stored 0.
     */
    public static int getParent(JSONObject jObj) {
        Integer f = getParentObj(jObj);
        return f != null ? f.intValue() : 0;
    }

    public static Integer getParentObj(JSONObject jObj) {
        Integer f = null;
        try {
            f = (Integer) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_PARENT), Integer.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    public static int getShippingFeePerKG(JSONObject jObj) {
        Integer f = getShippingFeePerKGObj(jObj);
        return f != null ? f.intValue() : 0;
    }

    public static Integer getShippingFeePerKGObj(JSONObject jObj) {
        Integer f = null;
        try {
            f = (Integer) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_SHIPPINGFEEPERKG), Integer.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    public static int getShippingFeePerKM(JSONObject jObj) {
        Integer f = getShippingFeePerKMObj(jObj);
        return f != null ? f.intValue() : 0;
    }

    public static Integer getShippingFeePerKMObj(JSONObject jObj) {
        Integer f = null;
        try {
            f = (Integer) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_SHIPPINGFEEPERKM), Integer.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    public static int getStatus(JSONObject jObj) {
        Integer f = getStatusObj(jObj);
        return f != null ? f.intValue() : 0;
    }

    public static Integer getStatusObj(JSONObject jObj) {
        Integer f = null;
        try {
            f = (Integer) JsonConverter.jsonObjectToObject(jObj == null ? null : jObj.get(FIELD_STATUS), Integer.class, null, 0, false);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        return f;
    }

    public static String idFrom(RpcJsonSource rs) {
        String ret = rs == null ? null : getIdObj(rs._getRpcJSONObject());
        return ret == null ? null : ret;
    }

    /**
     * Reads through the source's RPC object, which for a City is its backing jsonObject. A City
     * with none passes null to the Obj getter.
     */
    public static int initShippingFeeFrom(RpcJsonSource rs) {
        Integer f = rs == null ? null : getInitShippingFeeObj(rs._getRpcJSONObject());
        return f != null ? f.intValue() : 0;
    }

    public static double latFrom(RpcJsonSource rs) {
        Double f = rs == null ? null : getLatObj(rs._getRpcJSONObject());
        return f != null ? f.doubleValue() : 0.0d;
    }

    public static double lngFrom(RpcJsonSource rs) {
        Double f = rs == null ? null : getLngObj(rs._getRpcJSONObject());
        return f != null ? f.doubleValue() : 0.0d;
    }

    public static int minDistanceFrom(RpcJsonSource rs) {
        Integer f = rs == null ? null : getMinDistanceObj(rs._getRpcJSONObject());
        return f != null ? f.intValue() : 0;
    }

    public static int minOrderForFreeShippingFrom(RpcJsonSource rs) {
        Integer f = rs == null ? null : getMinOrderForFreeShippingObj(rs._getRpcJSONObject());
        return f != null ? f.intValue() : 0;
    }

    public static int minPriceFrom(RpcJsonSource rs) {
        Integer f = rs == null ? null : getMinPriceObj(rs._getRpcJSONObject());
        return f != null ? f.intValue() : 0;
    }

    public static int minWeightFrom(RpcJsonSource rs) {
        Integer f = rs == null ? null : getMinWeightObj(rs._getRpcJSONObject());
        return f != null ? f.intValue() : 0;
    }

    public static String nameFrom(RpcJsonSource rs) {
        String ret = rs == null ? null : getNameObj(rs._getRpcJSONObject());
        return ret == null ? null : ret;
    }

    public static int parentFrom(RpcJsonSource rs) {
        Integer f = rs == null ? null : getParentObj(rs._getRpcJSONObject());
        return f != null ? f.intValue() : 0;
    }

    /**
     * Static setters write into any given JSONObject and do nothing for null. They touch neither a
     * City's cache nor its changed flag. Calling one on a City's own object therefore leaves any
     * value its getters already cached unchanged until the cache is cleared.
     */
    public static void setCheckNewUserCoupon(boolean checkNewUserCoupon, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_CHECKNEWUSERCOUPON, Boolean.valueOf(checkNewUserCoupon));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setCode(int code, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_CODE, Integer.valueOf(code));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A null string removes the key rather than storing a JSON null, so the key then disappears
     * from toString output.
     */
    public static void setDispatchPhone(String dispatchPhone, JSONObject jObj) {
        if (jObj != null) {
            try {
                if (dispatchPhone == null) {
                    jObj.remove(FIELD_DISPATCHPHONE);
                } else {
                    jObj.put(FIELD_DISPATCHPHONE, dispatchPhone);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A null id removes the key; any other string replaces the stored value.
     */
    public static void setId(String id, JSONObject jObj) {
        if (jObj != null) {
            try {
                if (id == null) {
                    jObj.remove(FIELD_ID);
                } else {
                    jObj.put(FIELD_ID, id);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setInitShippingFee(int initShippingFee, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_INITSHIPPINGFEE, Integer.valueOf(initShippingFee));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stores the boxed double. Numeric setters always put a value and never remove their key.
     */
    public static void setLat(double lat, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_LAT, Double.valueOf(lat));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setLng(double lng, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_LNG, Double.valueOf(lng));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setMinDistance(int minDistance, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_MINDISTANCE, Integer.valueOf(minDistance));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setMinOrderForFreeShipping(int minOrderForFreeShipping, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_MINORDERFORFREESHIPPING, Integer.valueOf(minOrderForFreeShipping));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setMinPrice(int minPrice, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_MINPRICE, Integer.valueOf(minPrice));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setMinWeight(int minWeight, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_MINWEIGHT, Integer.valueOf(minWeight));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setName(String name, JSONObject jObj) {
        if (jObj != null) {
            try {
                if (name == null) {
                    jObj.remove(FIELD_NAME);
                } else {
                    jObj.put(FIELD_NAME, name);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stores the boxed int, replacing any earlier value under the key.
     */
    public static void setParent(int parent, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_PARENT, Integer.valueOf(parent));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setShippingFeePerKG(int shippingFeePerKG, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_SHIPPINGFEEPERKG, Integer.valueOf(shippingFeePerKG));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setShippingFeePerKM(int shippingFeePerKM, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_SHIPPINGFEEPERKM, Integer.valueOf(shippingFeePerKM));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setStatus(int status, JSONObject jObj) {
        if (jObj != null) {
            try {
                jObj.put(FIELD_STATUS, Integer.valueOf(status));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reads through the source's RPC object. A null source, or a missing or failed value, gives 0.
     */
    public static int shippingFeePerKGFrom(RpcJsonSource rs) {
        Integer f = rs == null ? null : getShippingFeePerKGObj(rs._getRpcJSONObject());
        return f != null ? f.intValue() : 0;
    }

    public static int shippingFeePerKMFrom(RpcJsonSource rs) {
        Integer f = rs == null ? null : getShippingFeePerKMObj(rs._getRpcJSONObject());
        return f != null ? f.intValue() : 0;
    }

    public static int statusFrom(RpcJsonSource rs) {
        Integer f = rs == null ? null : getStatusObj(rs._getRpcJSONObject());
        return f != null ? f.intValue() : 0;
    }

    @Override
    public Set<String> _getAllFields() {
        initFieldMaps();
        // Returns the live key set of the shared static map, not a copy. Removing from it changes
        // the field list for every City.
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean isDeepCopy) {
        // Calls _getAsObject with isConfusion false, so the result is the backing object itself
        // or, with isDeepCopy, its clone.
        return (JSONObject) _getAsObject(false, isDeepCopy);
    }

    @Override
    public Number _getAsNumber() {
        Number n = null;
        // _getDefalutField returns null in this class, so this method returns null here. It
        // converts a value only when an override names a field.
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }
        try {
            return (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return n;
        }
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false);
    }

    @Override
    public Object _getAsObject(boolean isConfusion) {
        return _getAsObject(isConfusion, false);
    }

    @Override
    public Object _getAsObject(boolean isConfusion, boolean isDeepCopy) {
        // With no backing object, one is created first, so asking for the object changes this
        // City. isConfusion is not applied in that branch because the new object is empty.
        if (this.jsonObject == null) {
            ensureJsonObject();
            return isDeepCopy ? this.jsonObject.clone() : this.jsonObject;
        }
        if (isConfusion) {
            // toConfusionObject returns the object or its clone with keys unchanged, so confusion
            // output has the same keys as the plain object.
            return toConfusionObject(this.jsonObject, isDeepCopy);
        }
        // Without deep copy, the caller gets the live backing object. Edits to it bypass
        // valueCache, so a getter that already cached a field keeps returning the old value.
        return isDeepCopy ? this.jsonObject.clone() : this.jsonObject;
    }

    @Override
    public String _getAsString() {
        String str = null;
        // Same rule as _getAsNumber: with no default field this returns null.
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }
        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    public String _getConfusionName(String field) {
        String c;
        initFieldMaps();
        if (field == null) {
            c = null;
        } else {
            // Known fields map to themselves and unknown names give null. Example: "minPrice"
            // gives "minPrice", and "zip" gives null.
            c = confusionNames.get(field);
        }
        return c == null ? null : c;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String field) {
        // Returns the stored value without conversion or caching. It is null when there is no
        // backing object or no such key.
        return this.jsonObject == null ? null : this.jsonObject.get(field);
    }

    @Override
    public Class<?> _getFieldType(String field) {
        Class cls;
        if (field == null) {
            cls = null;
        } else {
            initFieldMaps();
            // Example: "lat" gives double.class, "name" gives String.class, and an unknown name
            // gives null.
            cls = fieldTypes.get(field);
        }
        return cls;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String field) {
        return _getGenricFieldTypeStatic(field);
    }

    public JSONObject _getRawJSONObject() {
        // Returns the live object, possibly null. Unlike _getAsObject, it never creates one.
        return this.jsonObject;
    }

    public String _getRawName(String field) {
        String c;
        initFieldMaps();
        if (field == null) {
            c = null;
        } else {
            c = rawNames.get(field);
        }
        return c == null ? null : c;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        // Returns the same live object as _getRawJSONObject; the static ...From readers use it to
        // read a City's fields.
        return this.jsonObject;
    }

    @Override
    public boolean _setField(String field, Object value) {
        // changed is raised before the write, so it stays true even when conversion fails and
        // false is returned.
        this.changed = true;
        ensureJsonObject();
        // Drops any cached value for the field so the next getter decodes the new one. field must
        // not be null once the cache exists, because ConcurrentHashMap rejects null keys.
        putCachedValue(field, null);
        try {
            // A null value is stored as null without conversion.
            this.jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
            // The observer is notified only after the put succeeds.
            if (this.objectObserver != null) {
                this.objectObserver.onChanged(field);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Swaps the backing object and clears the cache without touching the changed flag, so getters
     * decode values from the new object.
     */
    public City _setJSONObject(JSONObject obj) {
        clearCachedValues();
        // A null obj is accepted. Getters then return defaults until a setter creates a fresh
        // object.
        this.jsonObject = obj;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.objectObserver = observer;
    }

    protected Object getCachedValue(String field) {
        // Once the cache exists, a null field makes ConcurrentHashMap.get throw. Getters pass only
        // their constant field names.
        return this.valueCache == null ? null : this.valueCache.get(field);
    }

    protected void ensureJsonObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * Stores the value, or removes the entry when the value is null, because ConcurrentHashMap
     * cannot hold null. The map is created only when a non-null value arrives, so a City whose
     * fields are never read or set keeps no cache.
     */
    protected void putCachedValue(String field, Object value) {
        if (this.valueCache == null) {
            if (value == null) {
                return;
            }
            this.valueCache = new ConcurrentHashMap();
        }
        if (value != null) {
            this.valueCache.put(field, value);
        } else {
            this.valueCache.remove(field);
        }
    }

    /**
     * Empties the cache but keeps the map. It is called whenever the backing object is replaced or
     * merged.
     */
    protected void clearCachedValues() {
        if (this.valueCache != null) {
            this.valueCache.clear();
        }
    }

    @Override
    public Object clone() {
        // Deep-copies through convertFrom. The clone starts with changed false, an empty cache and
        // no observer. When this City has no backing object, convertFrom rejects null and the
        // clone has none either.
        return new City(this.jsonObject, false, true);
    }

    public City cloneThis() {
        return (City) clone();
    }

    public JSONObject confusionToRawObject(JSONObject o, boolean needClone) {
        if (o == null) {
            return null;
        }
        // Returns o, or its clone when needClone is set. Keys are not renamed, matching the
        // identical _CONFUSION names.
        return needClone ? o.clone() : o;
    }

    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean isConfusion) {
        return convertFrom(obj, isConfusion, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean isConfusion, boolean isDeepCopy) {
        // Rejects null without touching any state. Every accepted input resets changed and clears
        // the cache before the new object is installed.
        if (obj == null) {
            return false;
        }
        // changed is lowered before the type checks, so it ends up false even when the input is
        // then rejected as an unsupported type.
        this.changed = false;
        JSONObject o;
        if (obj instanceof JSONObject) {
            clearCachedValues();
            o = (JSONObject) obj;
            if (isConfusion) {
                // Without deep copy, the caller's object becomes the backing store, and later
                // edits from either side are shared.
                this.jsonObject = confusionToRawObject(o, isDeepCopy);
            } else {
                this.jsonObject = isDeepCopy ? o.clone() : o;
            }
            return true;
        } else if (obj instanceof ConvertibleMessage) {
            clearCachedValues();
            // Takes the source's plain object. For a City source with no object, this creates an
            // empty one inside the source.
            this.jsonObject = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, isDeepCopy);
            return true;
        } else if (!(obj instanceof String) || !((String) obj).startsWith("{")) {
            return false;
        } else {
            clearCachedValues();
            // A malformed string makes parseObject throw. The cache has already been cleared, and
            // the exception reaches the caller.
            o = JSONObject.parseObject((String) obj);
            if (isConfusion) {
                this.jsonObject = confusionToRawObject(o, isDeepCopy);
            } else {
                this.jsonObject = isDeepCopy ? o.clone() : o;
            }
            return true;
        }
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage source) {
        // A null source means this City itself. It re-reads its own object through
        // _getAsObject(true), which creates an empty one if needed, then installs it again,
        // clearing the cache and the changed flag.
        ConvertibleMessage convertibleMessage = source == null ? this : source;
        return convertFrom(convertibleMessage._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target) {
        return convertTo(target, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target, boolean isDeepCopy) {
        // Hands the backing object to target.convertFrom; a null target returns false. For City
        // targets without deep copy, both share one JSONObject but keep separate caches, so a
        // setter on one can leave the other's cached getters stale.
        return target != null && target.convertFrom(this.jsonObject, false, isDeepCopy);
    }

    /**
     * Instance getters return the default when there is no backing object. Otherwise they return
     * the cached value, or decode with the static Obj method and cache the result. A missing key
     * caches nothing, so it is decoded again on each call.
     */
    public boolean getCheckNewUserCoupon() {
        if (this.jsonObject == null) {
            return false;
        }
        Boolean cached = (Boolean) getCachedValue(FIELD_CHECKNEWUSERCOUPON);
        if (cached != null) {
            return cached.booleanValue();
        }
        Boolean parsed = getCheckNewUserCouponObj(this.jsonObject);
        putCachedValue(FIELD_CHECKNEWUSERCOUPON, parsed);
        return parsed != null ? parsed.booleanValue() : false;
    }

    public int getCode() {
        if (this.jsonObject == null) {
            return 0;
        }
        // Example: for {"code":7}, the first call decodes 7 and caches it. Later calls return the
        // cached 7 without reading the JSON, even if the object was edited directly in between.
        Integer cached = (Integer) getCachedValue(FIELD_CODE);
        if (cached != null) {
            return cached.intValue();
        }
        Integer parsed = getCodeObj(this.jsonObject);
        putCachedValue(FIELD_CODE, parsed);
        return parsed != null ? parsed.intValue() : 0;
    }

    public String getDispatchPhone() {
        if (this.jsonObject == null) {
            return null;
        }
        String dispatchPhone = (String) getCachedValue(FIELD_DISPATCHPHONE);
        // For strings, a cached null cannot be told from a missing entry, so an absent
        // dispatchPhone is decoded again on every call.
        if (dispatchPhone == null) {
            dispatchPhone = getDispatchPhoneObj(this.jsonObject);
            putCachedValue(FIELD_DISPATCHPHONE, dispatchPhone);
        }
        return dispatchPhone == null ? null : dispatchPhone;
    }

    public String getId() {
        if (this.jsonObject == null) {
            return null;
        }
        String id = (String) getCachedValue(FIELD_ID);
        if (id == null) {
            id = getIdObj(this.jsonObject);
            putCachedValue(FIELD_ID, id);
        }
        return id == null ? null : id;
    }

    public int getInitShippingFee() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer cached = (Integer) getCachedValue(FIELD_INITSHIPPINGFEE);
        if (cached != null) {
            return cached.intValue();
        }
        Integer parsed = getInitShippingFeeObj(this.jsonObject);
        putCachedValue(FIELD_INITSHIPPINGFEE, parsed);
        return parsed != null ? parsed.intValue() : 0;
    }

    /**
     * Same caching pattern, with 0.0 as the default for an absent or unconvertible value.
     */
    public double getLat() {
        if (this.jsonObject == null) {
            return 0.0d;
        }
        Double cached = (Double) getCachedValue(FIELD_LAT);
        if (cached != null) {
            return cached.doubleValue();
        }
        Double parsed = getLatObj(this.jsonObject);
        putCachedValue(FIELD_LAT, parsed);
        return parsed != null ? parsed.doubleValue() : 0.0d;
    }

    public double getLng() {
        if (this.jsonObject == null) {
            return 0.0d;
        }
        Double cached = (Double) getCachedValue(FIELD_LNG);
        if (cached != null) {
            return cached.doubleValue();
        }
        Double parsed = getLngObj(this.jsonObject);
        putCachedValue(FIELD_LNG, parsed);
        return parsed != null ? parsed.doubleValue() : 0.0d;
    }

    public int getMinDistance() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer cached = (Integer) getCachedValue(FIELD_MINDISTANCE);
        if (cached != null) {
            return cached.intValue();
        }
        Integer parsed = getMinDistanceObj(this.jsonObject);
        putCachedValue(FIELD_MINDISTANCE, parsed);
        return parsed != null ? parsed.intValue() : 0;
    }

    public int getMinOrderForFreeShipping() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer cached = (Integer) getCachedValue(FIELD_MINORDERFORFREESHIPPING);
        if (cached != null) {
            return cached.intValue();
        }
        Integer parsed = getMinOrderForFreeShippingObj(this.jsonObject);
        putCachedValue(FIELD_MINORDERFORFREESHIPPING, parsed);
        return parsed != null ? parsed.intValue() : 0;
    }

    /**
     * Example: after setMinPrice(15) the cache already holds 15, so this returns it without
     * decoding.
     */
    public int getMinPrice() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer cached = (Integer) getCachedValue(FIELD_MINPRICE);
        if (cached != null) {
            return cached.intValue();
        }
        Integer parsed = getMinPriceObj(this.jsonObject);
        putCachedValue(FIELD_MINPRICE, parsed);
        return parsed != null ? parsed.intValue() : 0;
    }

    public int getMinWeight() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer cached = (Integer) getCachedValue(FIELD_MINWEIGHT);
        if (cached != null) {
            return cached.intValue();
        }
        Integer parsed = getMinWeightObj(this.jsonObject);
        putCachedValue(FIELD_MINWEIGHT, parsed);
        return parsed != null ? parsed.intValue() : 0;
    }

    public String getName() {
        if (this.jsonObject == null) {
            return null;
        }
        // Same string pattern as getDispatchPhone: an absent name is decoded again on each call.
        String name = (String) getCachedValue(FIELD_NAME);
        if (name == null) {
            name = getNameObj(this.jsonObject);
            putCachedValue(FIELD_NAME, name);
        }
        return name == null ? null : name;
    }

    public int getParent() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer cached = (Integer) getCachedValue(FIELD_PARENT);
        if (cached != null) {
            return cached.intValue();
        }
        Integer parsed = getParentObj(this.jsonObject);
        putCachedValue(FIELD_PARENT, parsed);
        return parsed != null ? parsed.intValue() : 0;
    }

    public int getShippingFeePerKG() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer cached = (Integer) getCachedValue(FIELD_SHIPPINGFEEPERKG);
        if (cached != null) {
            return cached.intValue();
        }
        Integer parsed = getShippingFeePerKGObj(this.jsonObject);
        putCachedValue(FIELD_SHIPPINGFEEPERKG, parsed);
        return parsed != null ? parsed.intValue() : 0;
    }

    public int getShippingFeePerKM() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer cached = (Integer) getCachedValue(FIELD_SHIPPINGFEEPERKM);
        if (cached != null) {
            return cached.intValue();
        }
        Integer parsed = getShippingFeePerKMObj(this.jsonObject);
        putCachedValue(FIELD_SHIPPINGFEEPERKM, parsed);
        return parsed != null ? parsed.intValue() : 0;
    }

    /**
     * When the key is absent, this returns 0 and stores nothing, so the next call decodes again.
     */
    public int getStatus() {
        if (this.jsonObject == null) {
            return 0;
        }
        Integer cached = (Integer) getCachedValue(FIELD_STATUS);
        if (cached != null) {
            return cached.intValue();
        }
        Integer parsed = getStatusObj(this.jsonObject);
        putCachedValue(FIELD_STATUS, parsed);
        return parsed != null ? parsed.intValue() : 0;
    }

    /**
     * True after any setter, _setField or merge since the last convertFrom. _setJSONObject leaves
     * it unchanged.
     */
    public boolean hasChanged() {
        return this.changed;
    }

    public boolean merge(JSONObject obj, boolean isConfusion) {
        if (obj == null) {
            return false;
        }
        // changed is raised before copying and stays raised if false is returned. An empty obj
        // still raises it and notifies the observer.
        this.changed = true;
        try {
            clearCachedValues();
            if (isConfusion) {
                // Keys keep their names; without cloning, confusionToRawObject returns obj itself.
                obj = confusionToRawObject(obj, false);
            }
            // A City with no object gets an empty one, so merging into it copies obj's entries
            // into a fresh map instead of adopting obj.
            ensureJsonObject();
            // Each key of obj overwrites the same key here, and keys that exist only here are
            // kept. Example: {"name":"A","code":1} merged with {"code":2} gives
            // {"name":"A","code":2}.
            for (Object key : obj.keySet()) {
                this.jsonObject.put((String) key, obj.get(key));
            }
            if (this.objectObserver != null) {
                // null tells the observer that any field may have changed.
                this.objectObserver.onChanged(null);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean merge(ConvertibleMessage source) {
        // Uses the source's plain object. A null source returns false without raising changed.
        return source == null ? false : merge((JSONObject) source._getAsObject(false), false);
    }

    public void setCheckNewUserCoupon(boolean checkNewUserCoupon) {
        this.changed = true;
        ensureJsonObject();
        // The cache is written before the JSON so getters see the new value at once. The observer
        // runs last, after both are updated.
        putCachedValue(FIELD_CHECKNEWUSERCOUPON, Boolean.valueOf(checkNewUserCoupon));
        setCheckNewUserCoupon(checkNewUserCoupon, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_CHECKNEWUSERCOUPON);
        }
    }

    public void setCode(int code) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_CODE, Integer.valueOf(code));
        setCode(code, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_CODE);
        }
    }

    public void setDispatchPhone(String dispatchPhone) {
        this.changed = true;
        ensureJsonObject();
        // A null phone removes both the cache entry and the JSON key, so getDispatchPhone then
        // returns null.
        putCachedValue(FIELD_DISPATCHPHONE, dispatchPhone);
        setDispatchPhone(dispatchPhone, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_DISPATCHPHONE);
        }
    }

    public void setId(String id) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_ID, id);
        setId(id, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_ID);
        }
    }

    /**
     * Same order as setCheckNewUserCoupon: changed flag, object, cache, JSON, then observer.
     */
    public void setInitShippingFee(int initShippingFee) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_INITSHIPPINGFEE, Integer.valueOf(initShippingFee));
        setInitShippingFee(initShippingFee, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_INITSHIPPINGFEE);
        }
    }

    public void setLat(double lat) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_LAT, Double.valueOf(lat));
        setLat(lat, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_LAT);
        }
    }

    public void setLng(double lng) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_LNG, Double.valueOf(lng));
        setLng(lng, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_LNG);
        }
    }

    public void setMinDistance(int minDistance) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_MINDISTANCE, Integer.valueOf(minDistance));
        setMinDistance(minDistance, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_MINDISTANCE);
        }
    }

    public void setMinOrderForFreeShipping(int minOrderForFreeShipping) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_MINORDERFORFREESHIPPING, Integer.valueOf(minOrderForFreeShipping));
        setMinOrderForFreeShipping(minOrderForFreeShipping, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_MINORDERFORFREESHIPPING);
        }
    }

    public void setMinPrice(int minPrice) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_MINPRICE, Integer.valueOf(minPrice));
        setMinPrice(minPrice, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_MINPRICE);
        }
    }

    public void setMinWeight(int minWeight) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_MINWEIGHT, Integer.valueOf(minWeight));
        setMinWeight(minWeight, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_MINWEIGHT);
        }
    }

    public void setName(String name) {
        this.changed = true;
        ensureJsonObject();
        // A null name clears both the cache entry and the JSON key.
        putCachedValue(FIELD_NAME, name);
        setName(name, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_NAME);
        }
    }

    public void setParent(int parent) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_PARENT, Integer.valueOf(parent));
        setParent(parent, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_PARENT);
        }
    }

    public void setShippingFeePerKG(int shippingFeePerKG) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_SHIPPINGFEEPERKG, Integer.valueOf(shippingFeePerKG));
        setShippingFeePerKG(shippingFeePerKG, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_SHIPPINGFEEPERKG);
        }
    }

    public void setShippingFeePerKM(int shippingFeePerKM) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_SHIPPINGFEEPERKM, Integer.valueOf(shippingFeePerKM));
        setShippingFeePerKM(shippingFeePerKM, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_SHIPPINGFEEPERKM);
        }
    }

    public void setStatus(int status) {
        this.changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_STATUS, Integer.valueOf(status));
        setStatus(status, this.jsonObject);
        if (this.objectObserver != null) {
            this.objectObserver.onChanged(FIELD_STATUS);
        }
    }

    public JSONObject toConfusionObject(JSONObject o, boolean needClone) {
        if (o == null) {
            return null;
        }
        // Mirror of confusionToRawObject: returns o or its clone with keys unchanged. _getAsObject
        // uses it for confusion output.
        return needClone ? o.clone() : o;
    }

    public String toJSONString() {
        // Produces the same text as toString.
        return toString();
    }

    @Override
    public String toString() {
        if (this.jsonObject == null) {
            // A City with no backing object prints "{}" without creating one, unlike _getAsObject.
            return "{}";
        }
        // DisableCircularReferenceDetect makes fastjson write an object reached twice in full each
        // time, instead of as a $ref reference.
        return JSON.toJSONString(this.jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
