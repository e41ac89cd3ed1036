/*
 * Wraps a fastjson JSONObject holding a purchase check result (address, check code, coupon checks,
 * deal price, shipping fees, per-shop results, limit and stock notes, toast) and reads and writes
 * its keys as typed values. Static getX/getXObj/setX methods decode or encode one key of a given
 * JSONObject through JsonConverter, printing exceptions and falling back to null, 0 or false, and
 * the xFrom helpers apply them to an RpcJsonSource's RPC object. An instance keeps one backing
 * object plus a per-field value cache. Its getters decode once and cache non-null results, while
 * its setters write the cache and the JSON together, mark the instance changed and notify an
 * optional ChangeObserver. convertFrom, merge and _setJSONObject replace or extend the backing
 * object and empty the cache, so later reads decode again.
 */
package com.prilerio.xmlife.dto.deal;

import com.prilerio.xmlife.dto.cart.CartItem;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.xmlife.dto.user.Address;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backing jsonObject is the source of truth and valueCache only saves repeated decoding. Code
 * that edits the object returned by _getRawJSONObject, _getRpcJSONObject or _getAsObject directly
 * therefore bypasses both the cache and the changed flag, and a typed getter may keep returning a
 * value cached before that edit.
 */
public class CheckResult implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * 收货地址
     */
    public static final String FIELD_ADDRESS = "address";
    /**
     * 购买时校验码
     */
    public static final String FIELD_CHECKCODE = "checkCode";
    /**
     * Like every FIELD_ constant, this string is also the literal JSON key, and fieldTypes records
     * the Java type it decodes into (DealCouponCheck[] here).
     */
    public static final String FIELD_DEALCOUPONCHECKS = "dealCouponChecks";
    public static final String FIELD_DEALPRICE = "dealPrice";
    public static final String FIELD_FREESHIPFEE = "freeShipfee";
    public static final String FIELD_ISDEALPAID = "isDealPaid";
    /**
     * 标志是否限购
     */
    public static final String FIELD_ISPRODUCTLIMIT = "isProductLimit";
    /**
     * 商品限购提示文字
     */
    public static final String FIELD_PRODUCTLIMITNOTE = "productLimitNote";
    public static final String FIELD_RESULTS = "results";
    public static final String FIELD_SHIPFEE = "shipfee";
    /**
     * 无库存提示文字, 无则为null
     */
    public static final String FIELD_STOCKNOTE = "stockNote";
    /**
     * Toast提示文字
     */
    public static final String FIELD_TOAST = "toast";

    /**
     * Each _CONFUSION constant repeats its raw key with the identical string, matching
     * confusionNames and rawNames, so a confusion name and a raw name never differ in this class.
     */
    public static final String FIELD_ADDRESS_CONFUSION = "address";
    public static final String FIELD_CHECKCODE_CONFUSION = "checkCode";
    public static final String FIELD_DEALCOUPONCHECKS_CONFUSION = "dealCouponChecks";
    public static final String FIELD_DEALPRICE_CONFUSION = "dealPrice";
    public static final String FIELD_FREESHIPFEE_CONFUSION = "freeShipfee";
    public static final String FIELD_ISDEALPAID_CONFUSION = "isDealPaid";
    public static final String FIELD_ISPRODUCTLIMIT_CONFUSION = "isProductLimit";
    public static final String FIELD_PRODUCTLIMITNOTE_CONFUSION = "productLimitNote";
    public static final String FIELD_RESULTS_CONFUSION = "results";
    public static final String FIELD_SHIPFEE_CONFUSION = "shipfee";
    public static final String FIELD_STOCKNOTE_CONFUSION = "stockNote";
    public static final String FIELD_TOAST_CONFUSION = "toast";

    /**
     * initStaticMaps creates this map empty and nothing here adds to it, so
     * _getGenricFieldTypeStatic returns null for every name.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;

    /**
     * Maps each raw key to the Java type its value decodes into. It is also the null check
     * initStaticMaps uses to decide whether the four maps still need building.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;

    /**
     * Raw-to-confusion name map with 12 entries. Its key set is what _getAllFields reports as the
     * field list.
     */
    private static HashMap<String, String> confusionNames = null;
    /**
     * Confusion-to-raw name map, the reverse of confusionNames. It holds the same 12 identical
     * pairs.
     */
    private static HashMap<String, String> rawNames = null;


    /**
     * A null name returns null before the maps are touched. Any other name is looked up after the
     * maps exist.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        if (fieldName == null) {
            return null;
        }

        initStaticMaps();
        return genericFieldTypes.get(fieldName);
    }

    /**
     * A null source gives null without a lookup. Otherwise the address is decoded from the
     * source's RPC JSON object by getAddressObj.
     */
    public static Address addressFrom(RpcJsonSource jsonSource) {
        Address val = (jsonSource == null ? null : getAddressObj(jsonSource._getRpcJSONObject()));
        return val == null ? null : val;
    }

    /**
     * 初始化所有静态映射
     */
    private static void initStaticMaps() {
        // Check and build both run under the class lock, so two threads cannot both see fieldTypes
        // as null and build twice. Every reader calls this method first, so the lock also makes
        // the filled maps visible to them before they read.
        synchronized (CheckResult.class) {
            // Only the first call builds the maps. Later calls take the lock, see fieldTypes set
            // and leave.
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();

                // Every key maps to its own string, for example "address" to "address".
                confusionNames.put(FIELD_ADDRESS, "address");
                confusionNames.put(FIELD_CHECKCODE, "checkCode");
                confusionNames.put(FIELD_DEALCOUPONCHECKS, "dealCouponChecks");
                confusionNames.put(FIELD_DEALPRICE, "dealPrice");
                confusionNames.put(FIELD_FREESHIPFEE, "freeShipfee");
                confusionNames.put(FIELD_ISDEALPAID, "isDealPaid");
                confusionNames.put(FIELD_ISPRODUCTLIMIT, "isProductLimit");
                confusionNames.put(FIELD_PRODUCTLIMITNOTE, "productLimitNote");
                confusionNames.put(FIELD_RESULTS, "results");
                confusionNames.put(FIELD_SHIPFEE, "shipfee");
                confusionNames.put(FIELD_STOCKNOTE, "stockNote");
                confusionNames.put(FIELD_TOAST, "toast");

                rawNames.put(FIELD_ADDRESS, "address");
                rawNames.put(FIELD_CHECKCODE, "checkCode");
                rawNames.put(FIELD_DEALCOUPONCHECKS, "dealCouponChecks");
                rawNames.put(FIELD_DEALPRICE, "dealPrice");
                rawNames.put(FIELD_FREESHIPFEE, "freeShipfee");
                rawNames.put(FIELD_ISDEALPAID, "isDealPaid");
                rawNames.put(FIELD_ISPRODUCTLIMIT, "isProductLimit");
                rawNames.put(FIELD_PRODUCTLIMITNOTE, "productLimitNote");
                rawNames.put(FIELD_RESULTS, "results");
                rawNames.put(FIELD_SHIPFEE, "shipfee");
                rawNames.put(FIELD_STOCKNOTE, "stockNote");
                rawNames.put(FIELD_TOAST, "toast");

                // int and boolean fields are recorded with primitive classes here, although the
                // static getters decode them into Integer and Boolean.
                fieldTypes.put(FIELD_ADDRESS, Address.class);
                fieldTypes.put(FIELD_CHECKCODE, int.class);
                fieldTypes.put(FIELD_DEALCOUPONCHECKS, DealCouponCheck[].class);
                fieldTypes.put(FIELD_DEALPRICE, int.class);
                fieldTypes.put(FIELD_FREESHIPFEE, int.class);
                fieldTypes.put(FIELD_ISDEALPAID, boolean.class);
                fieldTypes.put(FIELD_ISPRODUCTLIMIT, boolean.class);
                fieldTypes.put(FIELD_PRODUCTLIMITNOTE, String.class);
                fieldTypes.put(FIELD_RESULTS, CheckResultPerShop[].class);
                fieldTypes.put(FIELD_SHIPFEE, int.class);
                fieldTypes.put(FIELD_STOCKNOTE, String.class);
                fieldTypes.put(FIELD_TOAST, String.class);
            }
        }
    }

    /**
     * A null source, a missing key and a failed conversion all give 0, so 0 cannot be told apart
     * from absent. getCheckCodeObj keeps that difference as null.
     */
    public static int checkCodeFrom(RpcJsonSource jsonSource) {
        Integer val = (jsonSource == null ? null : getCheckCodeObj(jsonSource._getRpcJSONObject()));
        return val != null ? val.intValue() : 0;
    }

    /**
     * This and the following createFrom overloads only fill in default flags and funnel into
     * createFrom(Object, boolean, boolean).
     */
    public static CheckResult createFrom(JSONObject json, boolean confusionJson) {
        return createFrom(json, confusionJson, false);
    }

    public static CheckResult createFrom(JSONObject json, boolean confusionJson, boolean makeCopy) {
        return createFrom((Object) json, confusionJson, makeCopy);
    }

    public static CheckResult createFrom(ConvertibleMessage msg) {
        return createFrom(msg, false, false);
    }

    public static CheckResult createFrom(ConvertibleMessage msg, boolean confusionMsg) {
        return createFrom(msg, confusionMsg, false);
    }

    public static CheckResult createFrom(ConvertibleMessage msg, boolean confusionMsg, boolean makeCopy) {
        return createFrom((Object) msg, confusionMsg, makeCopy);
    }

    /**
     * Returns null when convertFrom rejects the input: null, or anything that is not a JSONObject,
     * a ConvertibleMessage or a String starting with "{". For example, createFrom("[1]") gives
     * null. A string that starts with "{" but is not valid JSON makes fastjson's parser throw out
     * of this call instead of returning null.
     */
    public static CheckResult createFrom(Object obj, boolean confusionJson, boolean makeCopy) {
        CheckResult result = new CheckResult();
        return !result.convertFrom(obj, confusionJson, makeCopy) ? null : result;
    }

    /**
     * String input defaults to non-confusion keys and no copy. The parsed object is new in any
     * case, so the copy flag only adds a second object.
     */
    public static CheckResult createFrom(String json) {
        return createFrom(json, false, false);
    }

    public static CheckResult createFrom(String json, boolean confusionJson) {
        return createFrom(json, confusionJson, false);
    }

    public static CheckResult createFrom(String json, boolean confusionJson, boolean makeCopy) {
        return createFrom((Object) json, confusionJson, makeCopy);
    }

    public static DealCouponCheck[] dealCouponChecksFrom(RpcJsonSource jsonSource) {
        DealCouponCheck[] val = (jsonSource == null ? null : getDealCouponChecksObj(jsonSource._getRpcJSONObject()));
        return val == null ? null : val;
    }

    public static int dealPriceFrom(RpcJsonSource jsonSource) {
        Integer val = (jsonSource == null ? null : getDealPriceObj(jsonSource._getRpcJSONObject()));
        return val != null ? val.intValue() : 0;
    }

    public static int freeShipfeeFrom(RpcJsonSource jsonSource) {
        Integer val = (jsonSource == null ? null : getFreeShipfeeObj(jsonSource._getRpcJSONObject()));
        return val != null ? val.intValue() : 0;
    }

    public static Address getAddress(JSONObject jsonObject) {
        Address val = getAddressObj(jsonObject);
        return val == null ? null : val;
    }

    /**
     * Any exception from the lookup, JsonConverter or the cast is printed and turned into null, so
     * callers see a malformed address the same way as a missing one.
     */
    public static Address getAddressObj(JSONObject jsonObject) {
        Address value = null;

        try {
            Object _originalObj = jsonObject == null ? null : jsonObject.get(FIELD_ADDRESS);
            value = (Address) JsonConverter.jsonObjectToObject(_originalObj, Address.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    /**
     * Primitive form of getCheckCodeObj, with 0 standing in for absent or unreadable.
     */
    public static int getCheckCode(JSONObject jsonObject) {
        Integer val = getCheckCodeObj(jsonObject);
        return val != null ? val.intValue() : 0;
    }

    /**
     * The Integer cast sits inside the try, so a value JsonConverter hands back as another type is
     * caught as well and reported as null.
     */
    public static Integer getCheckCodeObj(JSONObject jsonObject) {
        Integer value = null;

        try {
            Object _originalObj = jsonObject == null ? null : jsonObject.get(FIELD_CHECKCODE);
            value = (Integer) JsonConverter.jsonObjectToObject(_originalObj, Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    public static DealCouponCheck[] getDealCouponChecks(JSONObject jsonObject) {
        DealCouponCheck[] val = getDealCouponChecksObj(jsonObject);
        return val == null ? null : val;
    }

    /**
     * Decodes the whole JSON array into a DealCouponCheck array in one JsonConverter call. A
     * failure on any element drops the entire result to null.
     */
    public static DealCouponCheck[] getDealCouponChecksObj(JSONObject jsonObject) {
        DealCouponCheck[] value = null;

        try {
            Object _originalObj = jsonObject == null ? null : jsonObject.get(FIELD_DEALCOUPONCHECKS);
            value = (DealCouponCheck[]) JsonConverter.jsonObjectToObject(_originalObj, DealCouponCheck[].class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    /**
     * Returns the stored integer unchanged with no unit conversion. A missing or bad value reads
     * as 0.
     */
    public static int getDealPrice(JSONObject jsonObject) {
        Integer val = getDealPriceObj(jsonObject);
        return val != null ? val.intValue() : 0;
    }

    public static Integer getDealPriceObj(JSONObject jsonObject) {
        Integer value = null;

        try {
            Object _originalObj = jsonObject == null ? null : jsonObject.get(FIELD_DEALPRICE);
            value = (Integer) JsonConverter.jsonObjectToObject(_originalObj, Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    /**
     * Same zero default as getDealPrice. A stored 0 and a missing key give the same answer.
     */
    public static int getFreeShipfee(JSONObject jsonObject) {
        Integer val = getFreeShipfeeObj(jsonObject);
        return val != null ? val.intValue() : 0;
    }

    public static Integer getFreeShipfeeObj(JSONObject jsonObject) {
        Integer value = null;

        try {
            Object _originalObj = jsonObject == null ? null : jsonObject.get(FIELD_FREESHIPFEE);
            value = (Integer) JsonConverter.jsonObjectToObject(_originalObj, Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    /**
     * A missing, null or non-boolean value reads as false, so only a stored true returns true.
     */
    public static boolean getIsDealPaid(JSONObject jsonObject) {
        Boolean val = getIsDealPaidObj(jsonObject);
        return val != null ? val.booleanValue() : false;
    }

    public static Boolean getIsDealPaidObj(JSONObject jsonObject) {
        Boolean value = null;

        try {
            Object _originalObj = jsonObject == null ? null : jsonObject.get(FIELD_ISDEALPAID);
            value = (Boolean) JsonConverter.jsonObjectToObject(_originalObj, Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    /**
     * Defaults to false like getIsDealPaid. getIsProductLimitObj tells an absent flag apart from
     * an explicit false.
     */
    public static boolean getIsProductLimit(JSONObject jsonObject) {
        Boolean val = getIsProductLimitObj(jsonObject);
        return val != null ? val.booleanValue() : false;
    }

    public static Boolean getIsProductLimitObj(JSONObject jsonObject) {
        Boolean value = null;

        try {
            Object _originalObj = jsonObject == null ? null : jsonObject.get(FIELD_ISPRODUCTLIMIT);
            value = (Boolean) JsonConverter.jsonObjectToObject(_originalObj, Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    public static String getProductLimitNote(JSONObject jsonObject) {
        String val = getProductLimitNoteObj(jsonObject);
        return val == null ? null : val;
    }

    public static String getProductLimitNoteObj(JSONObject jsonObject) {
        String value = null;

        try {
            Object _originalObj = jsonObject == null ? null : jsonObject.get(FIELD_PRODUCTLIMITNOTE);
            value = (String) JsonConverter.jsonObjectToObject(_originalObj, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    /**
     * Unlike the int and boolean getters, the array and String getters have no default to apply,
     * so this returns exactly what getResultsObj produced, null included.
     */
    public static CheckResultPerShop[] getResults(JSONObject jsonObject) {
        CheckResultPerShop[] val = getResultsObj(jsonObject);
        return val == null ? null : val;
    }

    public static CheckResultPerShop[] getResultsObj(JSONObject jsonObject) {
        CheckResultPerShop[] value = null;

        try {
            Object _originalObj = jsonObject == null ? null : jsonObject.get(FIELD_RESULTS);
            value = (CheckResultPerShop[]) JsonConverter.jsonObjectToObject(_originalObj, CheckResultPerShop[].class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    public static int getShipfee(JSONObject jsonObject) {
        Integer val = getShipfeeObj(jsonObject);
        return val != null ? val.intValue() : 0;
    }

    public static Integer getShipfeeObj(JSONObject jsonObject) {
        Integer value = null;

        try {
            Object _originalObj = jsonObject == null ? null : jsonObject.get(FIELD_SHIPFEE);
            value = (Integer) JsonConverter.jsonObjectToObject(_originalObj, Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    public static String getStockNote(JSONObject jsonObject) {
        String val = getStockNoteObj(jsonObject);
        return val == null ? null : val;
    }

    public static String getStockNoteObj(JSONObject jsonObject) {
        String value = null;

        try {
            Object _originalObj = jsonObject == null ? null : jsonObject.get(FIELD_STOCKNOTE);
            value = (String) JsonConverter.jsonObjectToObject(_originalObj, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    public static String getToast(JSONObject jsonObject) {
        String val = getToastObj(jsonObject);
        return val == null ? null : val;
    }

    public static String getToastObj(JSONObject jsonObject) {
        String value = null;

        try {
            Object _originalObj = jsonObject == null ? null : jsonObject.get(FIELD_TOAST);
            value = (String) JsonConverter.jsonObjectToObject(_originalObj, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    /**
     * A null source and an absent flag both give false.
     */
    public static boolean isDealPaidFrom(RpcJsonSource jsonSource) {
        Boolean val = (jsonSource == null ? null : getIsDealPaidObj(jsonSource._getRpcJSONObject()));
        return val != null ? val.booleanValue() : false;
    }

    public static boolean isProductLimitFrom(RpcJsonSource jsonSource) {
        Boolean val = (jsonSource == null ? null : getIsProductLimitObj(jsonSource._getRpcJSONObject()));
        return val != null ? val.booleanValue() : false;
    }

    public static String productLimitNoteFrom(RpcJsonSource jsonSource) {
        String val = (jsonSource == null ? null : getProductLimitNoteObj(jsonSource._getRpcJSONObject()));
        return val == null ? null : val;
    }

    public static CheckResultPerShop[] resultsFrom(RpcJsonSource jsonSource) {
        CheckResultPerShop[] val = (jsonSource == null ? null : getResultsObj(jsonSource._getRpcJSONObject()));
        return val == null ? null : val;
    }

    /**
     * A null jsonObject makes every static setter a no-op. Exceptions are printed, not thrown, so
     * a failed write leaves the object as it was without telling the caller.
     */
    public static void setAddress(Address val, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            // Null removes the key instead of storing a JSON null, so getAddressObj later sees the
            // key as absent.
            if (val == null) {
                jsonObject.remove(FIELD_ADDRESS);
            } else {
                // The address is stored as the object its own _getAsObject(false) returns, not as
                // a re-serialised copy made here.
                jsonObject.put(FIELD_ADDRESS, val == null ? null : val._getAsObject(false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A primitive value cannot be null, so this setter has no remove branch and always writes the
     * boxed value.
     */
    public static void setCheckCode(int val, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            jsonObject.put(FIELD_CHECKCODE, Integer.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDealCouponChecks(DealCouponCheck[] val, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            if (val == null) {
                jsonObject.remove(FIELD_DEALCOUPONCHECKS);
            } else {
                // Builds a new JSONArray element by element. Null elements stay as JSON nulls, so
                // positions are kept: {a, null, b} becomes a three-element array with null at
                // index 1.
                JSONArray arr = val == null ? null : new JSONArray();
                if (val != null) {
                    for (DealCouponCheck cval : val) {
                        arr.add(cval == null ? null : cval._getAsObject(false));
                    }
                }
                jsonObject.put(FIELD_DEALCOUPONCHECKS, arr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDealPrice(int val, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            jsonObject.put(FIELD_DEALPRICE, Integer.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFreeShipfee(int val, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            jsonObject.put(FIELD_FREESHIPFEE, Integer.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIsDealPaid(boolean val, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            jsonObject.put(FIELD_ISDEALPAID, Boolean.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIsProductLimit(boolean val, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            jsonObject.put(FIELD_ISPRODUCTLIMIT, Boolean.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null removes the key. An empty string is stored as given and reads back as "", not null.
     */
    public static void setProductLimitNote(String val, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            if (val == null) {
                jsonObject.remove(FIELD_PRODUCTLIMITNOTE);
            } else {
                jsonObject.put(FIELD_PRODUCTLIMITNOTE, val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes each per-shop result through its own _getAsObject(false), keeping null slots the
     * same way setDealCouponChecks does.
     */
    public static void setResults(CheckResultPerShop[] val, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            if (val == null) {
                jsonObject.remove(FIELD_RESULTS);
            } else {
                JSONArray arr = val == null ? null : new JSONArray();
                if (val != null) {
                    for (CheckResultPerShop cval : val) {
                        arr.add(cval == null ? null : cval._getAsObject(false));
                    }
                }
                jsonObject.put(FIELD_RESULTS, arr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites any earlier shipfee with the boxed value. 0 is written as a real 0, not removed.
     */
    public static void setShipfee(int val, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            jsonObject.put(FIELD_SHIPFEE, Integer.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null removes the key, which matches the rule in the stockNote constant's comment that no
     * note means null.
     */
    public static void setStockNote(String val, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            if (val == null) {
                jsonObject.remove(FIELD_STOCKNOTE);
            } else {
                jsonObject.put(FIELD_STOCKNOTE, val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same remove-on-null rule as the other String setters.
     */
    public static void setToast(String val, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            if (val == null) {
                jsonObject.remove(FIELD_TOAST);
            } else {
                jsonObject.put(FIELD_TOAST, val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to 0 when the source is null or the key is missing or unreadable.
     */
    public static int shipfeeFrom(RpcJsonSource jsonSource) {
        Integer val = (jsonSource == null ? null : getShipfeeObj(jsonSource._getRpcJSONObject()));
        return val != null ? val.intValue() : 0;
    }

    /**
     * Null source or missing note both give null.
     */
    public static String stockNoteFrom(RpcJsonSource jsonSource) {
        String val = (jsonSource == null ? null : getStockNoteObj(jsonSource._getRpcJSONObject()));
        return val == null ? null : val;
    }

    public static String toastFrom(RpcJsonSource jsonSource) {
        String val = (jsonSource == null ? null : getToastObj(jsonSource._getRpcJSONObject()));
        return val == null ? null : val;
    }

    /**
     * Null until convertFrom, a setter, _setField, merge, _setJSONObject or _getAsObject supplies
     * one. The instance getters read a null object as every field absent and return null, 0 or
     * false.
     */
    protected JSONObject jsonObject = null;
    /**
     * Set to true by setters, _setField and merge, and back to false by convertFrom for any
     * non-null argument. _setJSONObject leaves it unchanged.
     */
    protected boolean changed = false;
    /**
     * Receives the raw key after each typed setter or _setField write, and null after merge to
     * mean that many keys may have changed.
     */
    protected ChangeObserver observer = null;
    /**
     * Created on the first non-null cached value. ConcurrentHashMap rejects null values, which is
     * why putCachedValue removes an entry instead of storing null.
     */
    private ConcurrentHashMap<String, Object> valueCache = null;

    /**
     * Leaves jsonObject null. The first write or _getAsObject call creates it.
     */
    public CheckResult() {

    }

    public CheckResult(JSONObject json, boolean confusionJson) {
        this(json, confusionJson, false);
    }

    /**
     * The convertFrom result is ignored, so a null json leaves this instance empty instead of
     * failing.
     */
    public CheckResult(JSONObject json, boolean confusionJson, boolean makeCopy) {
        this();
        convertFrom(json, confusionJson, makeCopy);
    }

    public CheckResult(ConvertibleMessage msg) {
        this(msg, false, false);
    }

    public CheckResult(ConvertibleMessage msg, boolean confusionMsg) {
        this(msg, confusionMsg, false);
    }

    /**
     * Shares the message's backing object unless makeCopy is true, so writes through either side
     * are then visible to both.
     */
    public CheckResult(ConvertibleMessage msg, boolean confusionMsg, boolean makeCopy) {
        this();
        convertFrom(msg, confusionMsg, makeCopy);
    }

    /**
     * Returns a view of the shared static confusionNames map's key set, not a copy.
     */
    @Override
    public Set<String> _getAllFields() {
        initStaticMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return this._getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean confusion) {
        return (JSONObject) this._getAsObject(false, confusion);
    }

    /**
     * This class's _getDefalutField returns null, so this returns null here. The decoding branch
     * only runs for a subclass that names a default field.
     */
    @Override
    public Number _getAsNumber() {
        String defField = this._getDefalutField();
        if (defField == null) {
            return null;
        } else {
            Number val = null;
            try {
                val = (Number) JsonConverter.jsonObjectToObject(this._getField(defField), Number.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                val = null;
            }
            return val;
        }
    }

    @Override
    public Object _getAsObject() {
        return this._getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusion) {
        return this._getAsObject(confusion, false);
    }

    /**
     * When no backing object exists, one is created and kept, so even this read leaves the
     * instance holding an empty JSONObject. A copy request then returns a clone of that empty
     * object.
     */
    @Override
    public Object _getAsObject(boolean confusion, boolean makeCopy) {
        if (this.jsonObject == null) { // 发现为空
            this.ensureJsonObject(); // 确认有JSON对象在
            return makeCopy ? this.jsonObject.clone() : this.jsonObject; // 返回空JSON对象或其拷贝
        }

        // In confusion mode the object goes through toConfusionObject, which returns it unchanged
        // or cloned because both key sets are identical.
        return !confusion ? (makeCopy ? this.jsonObject.clone() : this.jsonObject) : toConfusionObject(this.jsonObject, makeCopy);
    }

    /**
     * Returns null in this class for the same reason as _getAsNumber.
     */
    @Override
    public String _getAsString() {
        String defField = this._getDefalutField();
        if (defField == null) {
            return null;
        } else {
            String val = null;
            try {
                val = (String) JsonConverter.jsonObjectToObject(this._getField(defField), String.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                val = null;
            }
            return val;
        }
    }

    /**
     * Names that are not one of the 12 keys give null.
     */
    public String _getConfusionName(String rawName) {
        initStaticMaps();
        String val = confusionNames.get(rawName);
        return val == null ? null : val;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Returns the raw JSON value without the cache or any decoding. A nested address, for example,
     * comes back as JSON, not as an Address.
     */
    @Override
    public Object _getField(String rawName) {
        return this.jsonObject == null ? null : this.jsonObject.get(rawName);
    }

    /**
     * For example, "checkCode" gives int.class, and an unknown or null name gives null.
     */
    @Override
    public Class<?> _getFieldType(String rawName) {
        if (rawName == null) {
            return null;
        }

        initStaticMaps();
        return fieldTypes.get(rawName);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String rawName) {
        return _getGenricFieldTypeStatic(rawName);
    }

    /**
     * Returns the live reference, not a copy. Changes made through it skip the cache and the
     * changed flag.
     */
    public JSONObject _getRawJSONObject() {
        return this.jsonObject;
    }

    /**
     * Reverse lookup. Unknown names give null.
     */
    public String _getRawName(String confusionName) {
        initStaticMaps();
        String val = rawNames.get(confusionName);
        return val == null ? null : val;
    }

    /**
     * The static xFrom helpers read through this. A null result is passed on, and those helpers
     * then report the field as absent.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.jsonObject;
    }

    /**
     * Drops only this key's cache entry, so the next typed getter decodes the new JSON value. A
     * null rawObj removes the key. On JSONException it returns false and skips the observer,
     * though changed was already set to true.
     */
    @Override
    public boolean _setField(String rawName, Object rawObj) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(rawName, null);

        try {
            if (rawObj == null) {
                this.jsonObject.remove(rawName);
            } else {
                this.jsonObject.put(rawName, JsonConverter.objectToJSONObject(rawObj, rawObj.getClass(), false));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        if (this.observer != null) {
            this.observer.onChanged(rawName);
        }

        return true;
    }

    /**
     * Replaces the backing object and clears the cache, without clearing the changed flag, so
     * getters decode values from the new object.
     */
    public CheckResult _setJSONObject(JSONObject json) {
        this.clearCache();
        this.jsonObject = json;
        return this;
    }

    /**
     * Holds a single observer, so a new call replaces the earlier one and null stops
     * notifications.
     */
    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    /**
     * Null means either never cached or cached as absent. Callers then decode from JSON.
     */
    protected Object getCachedValue(String fieldName) {
        return this.valueCache == null ? null : this.valueCache.get(fieldName);
    }

    /**
     * Setters and merge call this before writing, so a fresh instance gets an object on its first
     * write.
     */
    protected void ensureJsonObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * A null value means remove. The map is not created just to remove from it.
     */
    protected void putCachedValue(String fieldName, Object value) {
        if (this.valueCache == null) {
            if (value == null) { // no need
                return;
            }

            this.valueCache = new ConcurrentHashMap<String, Object>();
        }

        if (value != null) {
            this.valueCache.put(fieldName, value);
        } else {
            this.valueCache.remove(fieldName);
        }
    }

    /**
     * Empties the map but keeps it, so later caching reuses the same instance.
     */
    protected void clearCache() {
        if (this.valueCache != null) {
            this.valueCache.clear();
        }
    }

    /**
     * Builds a new instance through the copying constructor, so it gets jsonObject.clone() instead
     * of the shared object. The observer, cache and changed flag are not carried over. A null
     * backing object yields an empty instance.
     */
    @Override
    public Object clone() {
        return new CheckResult(this.jsonObject, false, true);
    }

    public CheckResult cloneThis() {
        return (CheckResult) this.clone();
    }

    /**
     * Confusion and raw names are identical here, so conversion is only the optional clone. With
     * makeCopy false the same reference comes back.
     */
    public JSONObject confusionToRawObject(JSONObject json, boolean makeCopy) {
        if (json == null) {
            return json;
        }

        return !makeCopy ? json : json.clone();
    }

    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj, false, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusionObject) {
        return convertFrom(obj, confusionObject, false);
    }

    /**
     * The branches are tried in order: JSONObject, ConvertibleMessage, then String. changed is
     * cleared before the type checks, so an unsupported non-null object still resets it while
     * keeping the old backing object and cache.
     */
    @Override
    public boolean convertFrom(Object obj, boolean confusionObject, boolean makeCopy) {
        if (obj == null) {
            return false;
        }

        this.changed = false;

        if (obj instanceof JSONObject) {
            this.clearCache();
            JSONObject json = (JSONObject) obj;
            this.jsonObject = (!confusionObject ? (!makeCopy ? json : json.clone()) : confusionToRawObject(json, makeCopy));
            return true;
        } else if (obj instanceof ConvertibleMessage) {
            this.clearCache();
            this.jsonObject = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, makeCopy);
            return true;
        } else if ((obj instanceof String) && ((String) obj).startsWith("{")) {
            this.clearCache();
            JSONObject json = JSONObject.parseObject((String) obj);
            this.jsonObject = (!confusionObject ? (!makeCopy ? json : json.clone()) : confusionToRawObject(json, makeCopy));
            return true;
        }

        return false;
    }

    /**
     * A null msg means re-reading this instance. It takes its own confusion object (the same
     * reference, since no copy is asked for) and adopts it again, which empties the cache and
     * clears changed.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage msg) {
        if (msg == null) {
            msg = this;
        }

        Object obj = msg._getAsObject(true);
        return convertFrom(obj, true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage msg) {
        return convertTo(msg, false);
    }

    /**
     * Passes this instance's backing object to msg, shared unless makeCopy is true. With no
     * backing object, msg's convertFrom gets null and returns false.
     */
    @Override
    public boolean convertTo(ConvertibleMessage msg, boolean makeCopy) {
        return msg != null ? msg.convertFrom(this.jsonObject, false, makeCopy) : false;
    }

    /**
     * With no backing object it returns null without caching. Otherwise a cached Address is
     * returned as is, so callers share one instance until the cache is cleared.
     */
    public Address getAddress() {
        if (this.jsonObject == null) {
            return null;
        }

        // Only non-null decodes are cached, so a missing address is decoded again on every call.
        Address val = (Address) this.getCachedValue(FIELD_ADDRESS);
        if (val == null) {
            val = getAddressObj(this.jsonObject);
            this.putCachedValue(FIELD_ADDRESS, val);
            val = val == null ? null : val;
        }

        return val;
    }

    /**
     * Absent values are not cached, so each call re-reads the key, then falls back to 0.
     */
    public int getCheckCode() {
        if (this.jsonObject == null) {
            return 0;
        }

        Integer val = (Integer) this.getCachedValue(FIELD_CHECKCODE);
        if (val == null) {
            val = getCheckCodeObj(this.jsonObject);
            this.putCachedValue(FIELD_CHECKCODE, val);
            val = val != null ? val : 0;
        }

        return val.intValue();
    }

    /** The checked cart items (older answers carry them under "cartItems"). */
    public CartItem[] getCartItems() {
        try {
            return this.jsonObject == null ? null
                    : (CartItem[]) JsonConverter.jsonObjectToObject(this.jsonObject.get("cartItems"), CartItem[].class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the cached array itself, so changes to its slots show up in later calls without
     * touching the JSON.
     */
    public DealCouponCheck[] getDealCouponChecks() {
        if (this.jsonObject == null) {
            return null;
        }

        DealCouponCheck[] val = (DealCouponCheck[]) this.getCachedValue(FIELD_DEALCOUPONCHECKS);
        if (val == null) {
            val = getDealCouponChecksObj(this.jsonObject);
            this.putCachedValue(FIELD_DEALCOUPONCHECKS, val);
            val = val == null ? null : val;
        }

        return val;
    }

    /**
     * A cached Integer, including one stored by setDealPrice, is returned without re-reading the
     * JSON.
     */
    public int getDealPrice() {
        if (this.jsonObject == null) {
            return 0;
        }

        Integer val = (Integer) this.getCachedValue(FIELD_DEALPRICE);
        if (val == null) {
            val = getDealPriceObj(this.jsonObject);
            this.putCachedValue(FIELD_DEALPRICE, val);
            val = val != null ? val : 0;
        }

        return val.intValue();
    }

    /**
     * Same cache-then-decode path as getDealPrice, with 0 for absent.
     */
    public int getFreeShipfee() {
        if (this.jsonObject == null) {
            return 0;
        }

        Integer val = (Integer) this.getCachedValue(FIELD_FREESHIPFEE);
        if (val == null) {
            val = getFreeShipfeeObj(this.jsonObject);
            this.putCachedValue(FIELD_FREESHIPFEE, val);
            val = val != null ? val : 0;
        }

        return val.intValue();
    }

    /**
     * Boolean.FALSE is non-null, so an explicit false is cached and skips later decoding.
     */
    public boolean getIsDealPaid() {
        if (this.jsonObject == null) {
            return false;
        }

        Boolean val = (Boolean) this.getCachedValue(FIELD_ISDEALPAID);
        if (val == null) {
            val = getIsDealPaidObj(this.jsonObject);
            this.putCachedValue(FIELD_ISDEALPAID, val);
            val = val != null ? val : false;
        }

        return val.booleanValue();
    }

    /**
     * Absent reads as false but is not cached.
     */
    public boolean getIsProductLimit() {
        if (this.jsonObject == null) {
            return false;
        }

        Boolean val = (Boolean) this.getCachedValue(FIELD_ISPRODUCTLIMIT);
        if (val == null) {
            val = getIsProductLimitObj(this.jsonObject);
            this.putCachedValue(FIELD_ISPRODUCTLIMIT, val);
            val = val != null ? val : false;
        }

        return val.booleanValue();
    }

    /**
     * Same cache-then-decode path as the other String getters. Absent stays null.
     */
    public String getProductLimitNote() {
        if (this.jsonObject == null) {
            return null;
        }

        String val = (String) this.getCachedValue(FIELD_PRODUCTLIMITNOTE);
        if (val == null) {
            val = getProductLimitNoteObj(this.jsonObject);
            this.putCachedValue(FIELD_PRODUCTLIMITNOTE, val);
            val = val == null ? null : val;
        }

        return val;
    }

    /**
     * Shares the cached array with every caller until the cache is cleared.
     */
    public CheckResultPerShop[] getResults() {
        if (this.jsonObject == null) {
            return null;
        }

        CheckResultPerShop[] val = (CheckResultPerShop[]) this.getCachedValue(FIELD_RESULTS);
        if (val == null) {
            val = getResultsObj(this.jsonObject);
            this.putCachedValue(FIELD_RESULTS, val);
            val = val == null ? null : val;
        }

        return val;
    }

    /**
     * Returns 0 both when no backing object exists and when the key is missing.
     */
    public int getShipfee() {
        if (this.jsonObject == null) {
            return 0;
        }

        Integer val = (Integer) this.getCachedValue(FIELD_SHIPFEE);
        if (val == null) {
            val = getShipfeeObj(this.jsonObject);
            this.putCachedValue(FIELD_SHIPFEE, val);
            val = val != null ? val : 0;
        }

        return val.intValue();
    }

    /**
     * Null result is re-decoded on every call because null is never cached.
     */
    public String getStockNote() {
        if (this.jsonObject == null) {
            return null;
        }

        String val = (String) this.getCachedValue(FIELD_STOCKNOTE);
        if (val == null) {
            val = getStockNoteObj(this.jsonObject);
            this.putCachedValue(FIELD_STOCKNOTE, val);
            val = val == null ? null : val;
        }

        return val;
    }

    /**
     * Same path as getStockNote, reading the toast key.
     */
    public String getToast() {
        if (this.jsonObject == null) {
            return null;
        }

        String val = (String) this.getCachedValue(FIELD_TOAST);
        if (val == null) {
            val = getToastObj(this.jsonObject);
            this.putCachedValue(FIELD_TOAST, val);
            val = val == null ? null : val;
        }

        return val;
    }

    /**
     * True after any write through this instance since the last convertFrom. Edits made directly
     * on the backing object do not set it.
     */
    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * Shallow key overwrite: keys not in json stay, and values are put in as given, so nested
     * objects are shared with json. Example: {shipfee:5, toast:"a"} merged with {shipfee:0}
     * becomes {shipfee:0, toast:"a"}.
     */
    public boolean merge(JSONObject json, boolean confusionJson) {
        if (json == null) {
            return false;
        }

        this.changed = true;

        try {
            // The whole cache is cleared before merging because any key may be overwritten.
            this.clearCache();

            JSONObject slaveJson = !confusionJson ? json : confusionToRawObject(json, false);
            this.ensureJsonObject();
            for (String slaveKey : slaveJson.keySet()) {
                this.jsonObject.put(slaveKey, slaveJson.get(slaveKey));
            }

            if (this.observer != null) {
                this.observer.onChanged(null);
            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Merges msg's non-confusion object. It relies on that object being a JSONObject.
     */
    @Override
    public boolean merge(ConvertibleMessage msg) {
        if (msg == null) {
            return false;
        }

        Object obj = msg._getAsObject(false);
        return this.merge((JSONObject) obj, false);
    }

    /**
     * The cache keeps the given Address itself, so getAddress returns the same instance. Null both
     * removes the cache entry and deletes the key. The observer is told after the JSON write.
     */
    public void setAddress(Address val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_ADDRESS, val);
        setAddress(val, this.jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_ADDRESS);
        }
    }

    /**
     * Caches the boxed value first, then writes it, so getCheckCode returns it without decoding.
     */
    public void setCheckCode(int val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_CHECKCODE, Integer.valueOf(val));
        setCheckCode(val, this.jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_CHECKCODE);
        }
    }

    /**
     * The cache holds the caller's array, so replacing a slot later shows up in
     * getDealCouponChecks but not in the JSON array built here.
     */
    public void setDealCouponChecks(DealCouponCheck[] val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_DEALCOUPONCHECKS, val);
        setDealCouponChecks(val, this.jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_DEALCOUPONCHECKS);
        }
    }

    /**
     * Same order as the other setters: flag, ensure object, cache, JSON, observer.
     */
    public void setDealPrice(int val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_DEALPRICE, Integer.valueOf(val));
        setDealPrice(val, this.jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_DEALPRICE);
        }
    }

    /**
     * A 0 is both cached and written, unlike a missing key, which is neither.
     */
    public void setFreeShipfee(int val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_FREESHIPFEE, Integer.valueOf(val));
        setFreeShipfee(val, this.jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_FREESHIPFEE);
        }
    }

    /**
     * Stores Boolean.valueOf(val), so false is cached and written explicitly.
     */
    public void setIsDealPaid(boolean val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_ISDEALPAID, Boolean.valueOf(val));
        setIsDealPaid(val, this.jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_ISDEALPAID);
        }
    }

    /**
     * Same path as setIsDealPaid, for the limit flag.
     */
    public void setIsProductLimit(boolean val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_ISPRODUCTLIMIT, Boolean.valueOf(val));
        setIsProductLimit(val, this.jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_ISPRODUCTLIMIT);
        }
    }

    /**
     * Null removes both the cache entry and the key.
     */
    public void setProductLimitNote(String val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_PRODUCTLIMITNOTE, val);
        setProductLimitNote(val, this.jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_PRODUCTLIMITNOTE);
        }
    }

    /**
     * The cache holds the caller's array, while the JSON gets a new array of each element's
     * encoded object.
     */
    public void setResults(CheckResultPerShop[] val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_RESULTS, val);
        setResults(val, this.jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_RESULTS);
        }
    }

    /**
     * Writes the boxed value to both the cache and the JSON before notifying the observer.
     */
    public void setShipfee(int val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_SHIPFEE, Integer.valueOf(val));
        setShipfee(val, this.jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_SHIPFEE);
        }
    }

    /**
     * An empty string is cached and stored as given, while null removes both.
     */
    public void setStockNote(String val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_STOCKNOTE, val);
        setStockNote(val, this.jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_STOCKNOTE);
        }
    }

    /**
     * Same remove-on-null rule as the other String setters.
     */
    public void setToast(String val) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_TOAST, val);
        setToast(val, this.jsonObject);

        if (this.observer != null) {
            this.observer.onChanged(FIELD_TOAST);
        }
    }

    /**
     * Names are identical in both forms, so this only returns the object or its clone.
     */
    public JSONObject toConfusionObject(JSONObject json, boolean makeCopy) {
        if (json == null) {
            return json;
        }

        return !makeCopy ? json : json.clone();
    }

    /**
     * Same text as toString.
     */
    public String toJSONString() {
        return this.toString();
    }

    /**
     * A missing backing object prints as "{}". DisableCircularReferenceDetect makes fastjson write
     * repeated objects out in full instead of as $ref references.
     */
    @Override
    public String toString() {
        return this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
