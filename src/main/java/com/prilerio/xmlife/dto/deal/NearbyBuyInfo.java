/*
 * Wraps a fastjson JSONObject and exposes its thirteen keys as typed properties, loading from a
 * JSONObject, another ConvertibleMessage or a JSON string through convertFrom and the createFrom
 * factories. Static getX and getXObj helpers decode one key through JsonConverter, and static setX
 * helpers write one key, so both work on any bare JSONObject. The xFrom helpers apply the same
 * decoding to the JSON behind an RpcJsonSource. Instance getters call those static decoders and
 * keep results in a per-instance cache. Instance setters update cache and JSON together, raise the
 * changed flag and notify an optional ChangeObserver. The name and type maps are static, built
 * once on first use and shared by all instances.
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
import com.prilerio.xmlife.dto.shop.Product;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every property lives in jsonObject; no key has its own Java field, and the cache only mirrors
 * values already decoded from that object.
 */
public class NearbyBuyInfo implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {


    /**
     * Element classes for the three list-valued keys, handed to JsonConverter so it is told to
     * build Product, Integer or String items. Other keys have no entry and get null.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    /**
     * Declared Java type of each key. Numeric keys map to primitive classes such as long.class,
     * and lists map to raw List.class. All four maps stay null until initMaps runs, and every
     * reader of them calls initMaps first.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    /**
     * Raw name to wire name. Every entry maps a key to an identical string, so the confusion and
     * raw forms of the JSON use the same keys.
     */
    private static HashMap<String, String> confusionNames = null;
    /**
     * Wire name back to raw name. With identical strings on both sides it holds the same mapping
     * as confusionNames.
     */
    private static HashMap<String, String> rawNames = null;
    /**
     * Backing store for all properties. It may be null until the first setter, convertFrom or
     * _getAsObject call, and getters treat null as every key absent. When loaded without
     * requireClone it is the caller's own object, so outside edits show through, except for values
     * already cached.
     */
    protected JSONObject jsonObject;
    /**
     * Set true by setters, _setField and merge, and reset to false only by a successful
     * convertFrom. Nothing here reads it except hasChanged.
     */
    protected boolean changed;
    /**
     * A single observer, replaced by each _setObjectObserver call. Setters pass it the key they
     * wrote; merge passes null.
     */
    protected ChangeObserver objectObserver;
    /**
     * Decoded values keyed by JSON key, created on the first non-null put. ConcurrentHashMap
     * rejects null values, which is why putCached removes instead of storing null. An absent key
     * therefore never gets cached and is decoded again on every read.
     */
    private ConcurrentHashMap<String, Object> fieldCache = null;

    /**
     * Each FIELD_X constant and its FIELD_X_CONFUSION twin hold the same string. Getters and
     * setters use string literals rather than these constants, so renaming a key means changing
     * both the constants and every literal.
     */
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_ADDRESS_CONFUSION = "address";
    public static final String FIELD_APPRAISE = "appraise";
    public static final String FIELD_APPRAISE_CONFUSION = "appraise";
    public static final String FIELD_CREATEDTIME = "createdTime";
    public static final String FIELD_CREATEDTIME_CONFUSION = "createdTime";
    public static final String FIELD_DAYTIME = "dayTime";
    public static final String FIELD_DAYTIME_CONFUSION = "dayTime";
    public static final String FIELD_DISTANCE = "distance";
    public static final String FIELD_DISTANCE_CONFUSION = "distance";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NAME_CONFUSION = "name";
    public static final String FIELD_PRODUCTLIST = "productList";
    public static final String FIELD_PRODUCTLIST_CONFUSION = "productList";
    public static final String FIELD_PRODUCTNUMS = "productNums";
    public static final String FIELD_PRODUCTNUMS_CONFUSION = "productNums";
    public static final String FIELD_SHOPNAMES = "shopNames";
    public static final String FIELD_SHOPNAMES_CONFUSION = "shopNames";
    public static final String FIELD_STARS = "stars";
    public static final String FIELD_STARS_CONFUSION = "stars";
    public static final String FIELD_TIMESTR = "timeStr";
    public static final String FIELD_TIMESTR_CONFUSION = "timeStr";
    public static final String FIELD_UID = "uid";
    public static final String FIELD_UID_CONFUSION = "uid";
    public static final String FIELD_USETIMESTR = "useTimeStr";
    public static final String FIELD_USETIMESTR_CONFUSION = "useTimeStr";

    /**
     * Leaves jsonObject null; the first setter creates an empty object through ensureJSONObject.
     */
    public NearbyBuyInfo() {

    }

    public NearbyBuyInfo(JSONObject jsonObject, boolean confusion) {
        this(jsonObject, confusion, false);
    }

    /**
     * The boolean from convertFrom is dropped, so a null argument yields an instance with null
     * JSON rather than an error.
     */
    public NearbyBuyInfo(JSONObject jsonObject, boolean confusion, boolean requireClone) {
        this();
        convertFrom(jsonObject, confusion, requireClone);
    }

    public NearbyBuyInfo(ConvertibleMessage convertible) {
        this(convertible, false, false);
    }

    public NearbyBuyInfo(ConvertibleMessage convertible, boolean confusion) {
        this(convertible, confusion, false);
    }

    /**
     * For a ConvertibleMessage source, convertFrom ignores the confusion flag. requireClone
     * decides whether the other message's JSON is shared or copied.
     */
    public NearbyBuyInfo(ConvertibleMessage convertible, boolean confusion, boolean requireClone) {
        this();
        convertFrom(convertible, confusion, requireClone);
    }

    /**
     * Returns the element classes for a list key; for example, productList gives {Product.class}.
     * Scalar keys and unknown names give null. The null check comes before initMaps, so a null
     * name returns without building the maps.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String _$field) {
        if (_$field == null) {
            return null;
        }
        initMaps();
        return genericFieldTypes.get(_$field);
    }

    /**
     * Decodes address from the JSON behind any RpcJsonSource without wrapping it in an instance. A
     * null source, a missing key or a failed conversion all yield null.
     */
    public static String addressFrom(RpcJsonSource _$rpcJsonSource) {
        String _$value = _$rpcJsonSource == null ? null : getAddressObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? null : _$value;
    }

    public static String appraiseFrom(RpcJsonSource _$rpcJsonSource) {
        String _$value = _$rpcJsonSource == null ? null : getAppraiseObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? null : _$value;
    }

    /**
     * Builds all four static maps once, under the class lock, with fieldTypes as the built-or-not
     * marker. Readers always pass through this synchronized block first, so none sees a
     * half-filled map even though fieldTypes is assigned before its entries are put. Adding a key
     * needs entries in confusionNames, rawNames and fieldTypes, plus genericFieldTypes when it is
     * a list.
     */
    private static void initMaps() {
        synchronized (NearbyBuyInfo.class) {
            if (fieldTypes == null) {

                genericFieldTypes = new HashMap<>();
                fieldTypes = new HashMap<>();
                confusionNames = new HashMap<>();
                rawNames = new HashMap<>();
                confusionNames.put("address", FIELD_ADDRESS_CONFUSION);
                confusionNames.put("appraise", FIELD_APPRAISE_CONFUSION);
                confusionNames.put("createdTime", FIELD_CREATEDTIME_CONFUSION);
                confusionNames.put("dayTime", FIELD_DAYTIME_CONFUSION);
                confusionNames.put("distance", FIELD_DISTANCE_CONFUSION);
                confusionNames.put("name", FIELD_NAME_CONFUSION);
                confusionNames.put("productList", FIELD_PRODUCTLIST_CONFUSION);
                confusionNames.put("productNums", FIELD_PRODUCTNUMS_CONFUSION);
                confusionNames.put("shopNames", FIELD_SHOPNAMES_CONFUSION);
                confusionNames.put("stars", FIELD_STARS_CONFUSION);
                confusionNames.put("timeStr", FIELD_TIMESTR_CONFUSION);
                confusionNames.put("uid", FIELD_UID_CONFUSION);
                confusionNames.put("useTimeStr", FIELD_USETIMESTR_CONFUSION);
                rawNames.put("address", FIELD_ADDRESS);
                rawNames.put("appraise", FIELD_APPRAISE);
                rawNames.put("createdTime", FIELD_CREATEDTIME);
                rawNames.put("dayTime", FIELD_DAYTIME);
                rawNames.put("distance", FIELD_DISTANCE);
                rawNames.put("name", FIELD_NAME);
                rawNames.put("productList", FIELD_PRODUCTLIST);
                rawNames.put("productNums", FIELD_PRODUCTNUMS);
                rawNames.put("shopNames", FIELD_SHOPNAMES);
                rawNames.put("stars", FIELD_STARS);
                rawNames.put("timeStr", FIELD_TIMESTR);
                rawNames.put("uid", FIELD_UID);
                rawNames.put("useTimeStr", FIELD_USETIMESTR);
                fieldTypes.put("address", String.class);
                fieldTypes.put("appraise", String.class);
                fieldTypes.put("createdTime", long.class);
                fieldTypes.put("dayTime", long.class);
                fieldTypes.put("distance", int.class);
                fieldTypes.put("name", String.class);
                fieldTypes.put("productList", List.class);
                fieldTypes.put("productNums", List.class);
                fieldTypes.put("shopNames", List.class);
                fieldTypes.put("stars", int.class);
                fieldTypes.put("timeStr", String.class);
                fieldTypes.put("uid", long.class);
                fieldTypes.put("useTimeStr", String.class);


                // Only list keys get element types; JsonConverter receives null for every other
                // key.
                genericFieldTypes.put("productList", new Class[]{Product.class});
                genericFieldTypes.put("productNums", new Class[]{Integer.class});
                genericFieldTypes.put("shopNames", new Class[]{String.class});

            }
        }
    }

    public static NearbyBuyInfo createFrom(JSONObject jsonObject, boolean confusion) {
        return createFrom(jsonObject, confusion, false);
    }

    public static NearbyBuyInfo createFrom(JSONObject jsonObject, boolean confusion, boolean requireClone) {
        // The cast to Object selects createFrom(Object, ...). Without it this call would resolve
        // to this same overload and recurse.
        return createFrom((Object) jsonObject, confusion, requireClone);
    }

    public static NearbyBuyInfo createFrom(ConvertibleMessage convertible) {
        return createFrom(convertible, false, false);
    }

    public static NearbyBuyInfo createFrom(ConvertibleMessage convertible, boolean confusion) {
        return createFrom(convertible, confusion, false);
    }

    public static NearbyBuyInfo createFrom(ConvertibleMessage convertible, boolean confusion, boolean requireClone) {
        return createFrom((Object) convertible, confusion, requireClone);
    }

    /**
     * Central factory that returns the new instance only when convertFrom accepts the input. For
     * example, createFrom("[1,2]") and createFrom(" {}") both return null because neither starts
     * with '{', and a null input also returns null. A string that starts with '{' but is malformed
     * makes the parser throw instead.
     */
    public static NearbyBuyInfo createFrom(Object obj, boolean confusion, boolean requireClone) {
        NearbyBuyInfo instance = new NearbyBuyInfo();
        return instance.convertFrom(obj, confusion, requireClone) ? instance : null;
    }

    public static NearbyBuyInfo createFrom(String json) {
        return createFrom(json, false, false);
    }

    public static NearbyBuyInfo createFrom(String json, boolean confusion) {
        return createFrom((Object) json, confusion, false);
    }

    public static NearbyBuyInfo createFrom(String json, boolean confusion, boolean requireClone) {
        // As above, the Object cast keeps this call from resolving to itself.
        return createFrom((Object) json, confusion, requireClone);
    }

    /**
     * A missing source, a missing key and an undecodable value all yield 0, so 0 cannot be told
     * apart from absence. Call getCreatedTimeObj on the source's JSON when that difference
     * matters.
     */
    public static long createdTimeFrom(RpcJsonSource _$rpcJsonSource) {
        Long _$value = _$rpcJsonSource == null ? null : getCreatedTimeObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? 0 : _$value;
    }

    public static long dayTimeFrom(RpcJsonSource _$rpcJsonSource) {
        Long _$value = _$rpcJsonSource == null ? null : getDayTimeObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? 0 : _$value;
    }

    public static int distanceFrom(RpcJsonSource _$rpcJsonSource) {
        Integer _$value = _$rpcJsonSource == null ? null : getDistanceObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? 0 : _$value;
    }

    public static String getAddress(JSONObject jsonObject) {
        String address = getAddressObj(jsonObject);
        return address == null ? null : address;
    }

    /**
     * Pattern shared by every getXObj. Look up the key, treating a null JSON as missing, and let
     * JsonConverter coerce the value to the target class. On any exception, print the trace and
     * return null, so a bad value reads the same as an absent one.
     */
    public static String getAddressObj(JSONObject jsonObject) {
        String address;
        try {
            address = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("address"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            address = null;
        }
        return address;
    }

    public static String getAppraise(JSONObject jsonObject) {
        String appraise = getAppraiseObj(jsonObject);
        return appraise == null ? null : appraise;
    }

    public static String getAppraiseObj(JSONObject jsonObject) {
        String appraise;
        try {
            appraise = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("appraise"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            appraise = null;
        }
        return appraise;
    }

    /**
     * Primitive variants map null to 0. For example, {} gives null from getCreatedTimeObj and 0
     * here.
     */
    public static long getCreatedTime(JSONObject jsonObject) {
        Long createdTime = getCreatedTimeObj(jsonObject);
        return createdTime == null ? 0 : createdTime;
    }

    /**
     * The cast to Long sits inside the try, so a result of another class also ends as a printed
     * trace and null.
     */
    public static Long getCreatedTimeObj(JSONObject jsonObject) {
        Long createdTime;
        try {
            createdTime = (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("createdTime"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            createdTime = null;
        }
        return createdTime;
    }

    public static long getDayTime(JSONObject jsonObject) {
        Long dayTime = getDayTimeObj(jsonObject);
        return dayTime == null ? 0 : dayTime;
    }

    public static Long getDayTimeObj(JSONObject jsonObject) {
        Long dayTime;
        try {
            dayTime = (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("dayTime"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            dayTime = null;
        }
        return dayTime;
    }

    public static int getDistance(JSONObject jsonObject) {
        Integer distance = getDistanceObj(jsonObject);
        return distance == null ? 0 : distance;
    }

    /**
     * Decoded to Integer, matching the int.class entry in fieldTypes.
     */
    public static Integer getDistanceObj(JSONObject jsonObject) {
        Integer distance;
        try {
            distance = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("distance"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            distance = null;
        }
        return distance;
    }

    public static String getName(JSONObject jsonObject) {
        String name = getNameObj(jsonObject);
        return name == null ? null : name;
    }

    public static String getNameObj(JSONObject jsonObject) {
        String name;
        try {
            name = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("name"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            name = null;
        }
        return name;
    }

    public static List<Product> getProductList(JSONObject jsonObject) {
        List<Product> productList = getProductListObj(jsonObject);
        return productList == null ? null : productList;
    }

    /**
     * List keys pass the element classes from _getGenricFieldTypeStatic so JsonConverter is asked
     * for Product items. The unchecked cast to List<Product> does not check the elements.
     */
    public static List<Product> getProductListObj(JSONObject jsonObject) {
        List<Product> productList;
        try {
            productList = (List<Product>) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("productList"), List.class, _getGenricFieldTypeStatic("productList"), 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            productList = null;
        }
        return productList;
    }

    public static List<Integer> getProductNums(JSONObject jsonObject) {
        List<Integer> productNums = getProductNumsObj(jsonObject);
        return productNums == null ? null : productNums;
    }

    /**
     * Element class Integer comes from genericFieldTypes.
     */
    public static List<Integer> getProductNumsObj(JSONObject jsonObject) {
        List<Integer> productNums;
        try {
            productNums = (List<Integer>) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("productNums"), List.class, _getGenricFieldTypeStatic("productNums"), 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            productNums = null;
        }
        return productNums;
    }

    public static List<String> getShopNames(JSONObject jsonObject) {
        List<String> shopNames = getShopNamesObj(jsonObject);
        return shopNames == null ? null : shopNames;
    }

    public static List<String> getShopNamesObj(JSONObject jsonObject) {
        List<String> shopNames;
        try {
            shopNames = (List<String>) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("shopNames"), List.class, _getGenricFieldTypeStatic("shopNames"), 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            shopNames = null;
        }
        return shopNames;
    }

    public static int getStars(JSONObject jsonObject) {
        Integer stars = getStarsObj(jsonObject);
        return stars == null ? 0 : stars;
    }

    public static Integer getStarsObj(JSONObject jsonObject) {
        Integer stars;
        try {
            stars = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("stars"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            stars = null;
        }
        return stars;
    }

    public static String getTimeStr(JSONObject jsonObject) {
        String timeStr = getTimeStrObj(jsonObject);
        return timeStr == null ? null : timeStr;
    }

    public static String getTimeStrObj(JSONObject jsonObject) {
        String timeStr;
        try {
            timeStr = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("timeStr"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            timeStr = null;
        }
        return timeStr;
    }

    /**
     * Returns 0 both for a stored 0 and for a missing uid.
     */
    public static long getUid(JSONObject jsonObject) {
        Long uid = getUidObj(jsonObject);
        return uid == null ? 0 : uid;
    }

    public static Long getUidObj(JSONObject jsonObject) {
        Long uid;
        try {
            uid = (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("uid"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            uid = null;
        }
        return uid;
    }

    public static String getUseTimeStr(JSONObject jsonObject) {
        String useTimeStr = getUseTimeStrObj(jsonObject);
        return useTimeStr == null ? null : useTimeStr;
    }

    public static String getUseTimeStrObj(JSONObject jsonObject) {
        String useTimeStr;
        try {
            useTimeStr = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("useTimeStr"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            useTimeStr = null;
        }
        return useTimeStr;
    }

    public static String nameFrom(RpcJsonSource _$rpcJsonSource) {
        String _$value = _$rpcJsonSource == null ? null : getNameObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? null : _$value;
    }

    /**
     * Decodes straight from the source's JSON on each call; unlike the instance getter, no cache
     * is involved.
     */
    public static List<Product> productListFrom(RpcJsonSource _$rpcJsonSource) {
        List<Product> _$value = _$rpcJsonSource == null ? null : getProductListObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? null : _$value;
    }

    public static List<Integer> productNumsFrom(RpcJsonSource _$rpcJsonSource) {
        List<Integer> _$value = _$rpcJsonSource == null ? null : getProductNumsObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? null : _$value;
    }

    /**
     * Pattern shared by the static String and list setters. A null JSON target is ignored, and a
     * null value removes the key rather than storing JSON null. Any exception is printed and
     * swallowed, so callers get no failure signal.
     */
    public static void setAddress(String address, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (address == null) {
                jsonObject.remove("address");
            } else {
                jsonObject.put("address", address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAppraise(String appraise, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (appraise == null) {
                jsonObject.remove("appraise");
            } else {
                jsonObject.put("appraise", appraise);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Numeric setters always write and cannot remove a key, so 0 is stored as an explicit 0.
     */
    public static void setCreatedTime(long createdTime, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put("createdTime", createdTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDayTime(long dayTime, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put("dayTime", dayTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDistance(int distance, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put("distance", distance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setName(String name, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (name == null) {
                jsonObject.remove("name");
            } else {
                jsonObject.put("name", name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each Product is turned into its own form by _getAsObject(false), so the array holds those
     * objects rather than Product instances, and null elements stay null. For example, a list of
     * two products and one null gives a three-element array. The array is newly built, so later
     * adds or removals on the caller's list do not reach the JSON.
     */
    public static void setProductList(List<Product> productList, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (productList == null) {
                jsonObject.remove("productList");
            } else {
                JSONArray jsonArray = productList == null ? null : new JSONArray();
                if (productList != null) {
                    for (Product _$item : productList) {
                        jsonArray.add(_$item == null ? null : _$item._getAsObject(false));
                    }
                }
                jsonObject.put("productList", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Integers are copied one by one into a new JSONArray, so the stored array is independent of
     * the caller's list object.
     */
    public static void setProductNums(List<Integer> productNums, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (productNums == null) {
                jsonObject.remove("productNums");
            } else {
                JSONArray jsonArray = productNums == null ? null : new JSONArray();
                if (productNums != null) {
                    for (Integer _$item : productNums) {
                        jsonArray.add(_$item == null ? null : _$item);
                    }
                }
                jsonObject.put("productNums", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same copy into a new JSONArray for shop names; null elements are kept as null.
     */
    public static void setShopNames(List<String> shopNames, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (shopNames == null) {
                jsonObject.remove("shopNames");
            } else {
                JSONArray jsonArray = shopNames == null ? null : new JSONArray();
                if (shopNames != null) {
                    for (String _$item : shopNames) {
                        jsonArray.add(_$item == null ? null : _$item);
                    }
                }
                jsonObject.put("shopNames", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStars(int stars, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put("stars", stars);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTimeStr(String timeStr, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (timeStr == null) {
                jsonObject.remove("timeStr");
            } else {
                jsonObject.put("timeStr", timeStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUid(long uid, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put("uid", uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUseTimeStr(String useTimeStr, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (useTimeStr == null) {
                jsonObject.remove("useTimeStr");
            } else {
                jsonObject.put("useTimeStr", useTimeStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<String> shopNamesFrom(RpcJsonSource _$rpcJsonSource) {
        List<String> _$value = _$rpcJsonSource == null ? null : getShopNamesObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? null : _$value;
    }

    /**
     * Returns 0 for a null source or a missing key.
     */
    public static int starsFrom(RpcJsonSource _$rpcJsonSource) {
        Integer _$value = _$rpcJsonSource == null ? null : getStarsObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? 0 : _$value;
    }

    public static String timeStrFrom(RpcJsonSource _$rpcJsonSource) {
        String _$value = _$rpcJsonSource == null ? null : getTimeStrObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? null : _$value;
    }

    public static long uidFrom(RpcJsonSource _$rpcJsonSource) {
        Long _$value = _$rpcJsonSource == null ? null : getUidObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? 0 : _$value;
    }

    public static String useTimeStrFrom(RpcJsonSource _$rpcJsonSource) {
        String _$value = _$rpcJsonSource == null ? null : getUseTimeStrObj(_$rpcJsonSource._getRpcJSONObject());
        return _$value == null ? null : _$value;
    }

    /**
     * Returns the live key set of the shared static map, 13 names. Removing from it would remove
     * the name from confusionNames for every instance.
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
     * The flag given here is passed as requireClone, with confusion false. True yields a copy;
     * false yields the stored object itself.
     */
    @Override
    public JSONObject _getAsJsonObject(boolean confusion) {
        return (JSONObject) _getAsObject(false, confusion);
    }

    /**
     * Reads the key named by _getDefalutField and coerces it to Number. Here _getDefalutField
     * returns null, so this returns null unless a subclass overrides it; conversion errors also
     * give null.
     */
    @Override
    public Number _getAsNumber() {
        String _$defalutField = _getDefalutField();
        if (_$defalutField == null) {
            return null;
        }
        Number _$value = null;
        try {
            Object _$originValue = _getField(_$defalutField);
            _$value = (Number) JsonConverter.jsonObjectToObject(_$originValue, Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _$value;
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
     * With no JSON yet, an empty object is created and stored first, so even a read leaves
     * jsonObject non-null, and confusion is ignored in that branch. Otherwise confusion goes
     * through toConfusionObject, which here returns the same object or a clone, so both branches
     * give the same content.
     */
    @Override
    public Object _getAsObject(boolean confusion, boolean requireClone) {
        if (jsonObject == null) {
            ensureJSONObject();
            return requireClone ? jsonObject.clone() : jsonObject;
        } else {
            return confusion ? toConfusionObject(jsonObject, requireClone) : (requireClone ? jsonObject.clone() : jsonObject);
        }
    }

    @Override
    public String _getAsString() {
        String _$defalutField = _getDefalutField();
        if (_$defalutField == null) {
            return null;
        }
        String _$value = null;
        try {
            Object _$originValue = _getField(_$defalutField);
            _$value = (String) JsonConverter.jsonObjectToObject(_$originValue, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _$value;
    }

    /**
     * Returns the wire name for a raw key, which is identical in this class, or null for an
     * unknown key.
     */
    public String _getConfusionName(String _$rawName) {
        initMaps();
        String _$name = confusionNames.get(_$rawName);
        return _$name == null ? null : _$name;
    }

    /**
     * With no default field, _getAsNumber and _getAsString both return null.
     */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Returns the raw value straight from the JSON, with no decoding or caching; for example,
     * productList comes back in its stored JSON form rather than as decoded Products.
     */
    @Override
    public Object _getField(String _$field) {
        return jsonObject == null ? null : jsonObject.get(_$field);
    }

    @Override
    public Class<?> _getFieldType(String _$field) {
        if (_$field == null) {
            return null;
        }
        initMaps();
        return fieldTypes.get(_$field);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String _$field) {
        return _getGenricFieldTypeStatic(_$field);
    }

    /**
     * Both this and _getRpcJSONObject return the stored reference itself. Edits made through it
     * bypass the cache and the changed flag, so a getter may keep returning an old cached value
     * until the cache is cleared.
     */
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    public String _getRawName(String _$confusionName) {
        initMaps();
        String _$name = rawNames.get(_$confusionName);
        return _$name == null ? null : _$name;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    /**
     * The cache entry is dropped before the write, so the next typed getter decodes the newly
     * stored value. A null value removes the key; any other value is converted using its own
     * runtime class. The observer is told only when the write succeeds; a JSONException returns
     * false with changed already true.
     */
    @Override
    public boolean _setField(String _$field, Object value) {
        changed = true;
        ensureJSONObject();
        putCached(_$field, null);
        try {
            if (value == null) {
                jsonObject.remove(_$field);
            } else {
                jsonObject.put(_$field, JsonConverter.objectToJSONObject(value, value.getClass(), false));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (objectObserver != null) {
            objectObserver.onChanged(_$field);
        }
        return true;
    }

    /**
     * The reference is replaced and the field cache cleared. The changed flag stays as it was.
     */
    public NearbyBuyInfo _setJSONObject(JSONObject jsonObject) {
        this.clearCached();
        this.jsonObject = jsonObject;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.objectObserver = observer;
    }

    /**
     * Returns null both when no cache exists and when the key is missing; getters treat either
     * case as a miss.
     */
    protected Object getCached(String key) {
        return fieldCache == null ? null : fieldCache.get(key);
    }

    /**
     * Creates the backing object on first need. Every instance setter calls it before writing,
     * because the static setters silently ignore a null target.
     */
    protected void ensureJSONObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * A null value evicts the key. The map is not created just to evict, so an instance that is
     * only read or cleared never allocates it.
     */
    protected void putCached(String key, Object value) {
        if (this.fieldCache == null) {
            if (value == null) {
                return;
            }
            this.fieldCache = new ConcurrentHashMap<>();
        }
        if (value != null) {
            this.fieldCache.put(key, value);
        } else {
            this.fieldCache.remove(key);
        }
    }

    /**
     * Keeps the map instance and drops only its entries.
     */
    protected void clearCached() {
        if (fieldCache != null) {
            fieldCache.clear();
        }
    }

    /**
     * Builds a new wrapper over a clone of the JSON object, via requireClone true. The cache,
     * changed flag and observer are not carried over, so the copy starts unchanged with no
     * observer. When this.jsonObject is null, convertFrom rejects it and the copy also has null
     * JSON.
     */
    @Override
    public Object clone() {
        return new NearbyBuyInfo(this.jsonObject, false, true);
    }

    public NearbyBuyInfo cloneThis() {
        return (NearbyBuyInfo) clone();
    }

    /**
     * Renames no keys. It returns the input, or its clone when asked, since raw and wire names are
     * equal here.
     */
    public JSONObject confusionToRawObject(JSONObject jsonObject, boolean isRequireClone) {
        return jsonObject == null ? jsonObject : (isRequireClone ? jsonObject.clone() : jsonObject);
    }

    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj, false, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusion) {
        return convertFrom(obj, confusion, false);
    }

    /**
     * Accepts three sources, each of which clears the cache and resets changed. A JSONObject is
     * adopted or cloned, and another ConvertibleMessage hands over its JSON with confusion
     * ignored. A string starting with '{' is parsed first. Anything else returns false and leaves
     * state untouched, including null or a string with leading whitespace. The observer is not
     * notified in any branch.
     */
    @Override
    public boolean convertFrom(Object obj, boolean confusion, boolean requireClone) {
        if (obj == null) {
            return false;
        } else {
            if (obj instanceof JSONObject) {
                clearCached();
                changed = false;
                JSONObject jobj = (JSONObject) obj;
                if (confusion) {
                    this.jsonObject = confusionToRawObject(jobj, requireClone);
                } else {
                    this.jsonObject = requireClone ? jobj.clone() : jobj;
                }
                return true;
            } else if (obj instanceof ConvertibleMessage) {
                clearCached();
                changed = false;
                // The cast assumes the other message's _getAsObject returns a JSONObject. Without
                // requireClone the two wrappers can share one JSON object, so each sees the
                // other's writes but not the other's cache.
                this.jsonObject = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, requireClone);
                return true;
            } else if (obj instanceof String && ((String) obj).startsWith("{")) {
                clearCached();
                // A malformed string throws here, after the cache was cleared but before
                // jsonObject is replaced, so the old JSON and the changed flag stay as they were.
                JSONObject jobj = JSONObject.parseObject((String) obj);
                changed = false;
                if (confusion) {
                    this.jsonObject = confusionToRawObject(jobj, requireClone);
                } else {
                    this.jsonObject = requireClone ? jobj.clone() : jobj;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * A null argument reloads from this instance itself. The source's JSON is taken with confusion
     * true and read back with confusion true. In this class both directions keep keys unchanged,
     * so the result shares the source's object.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage instance) {
        if (instance == null) {
            instance = this;
        }
        return convertFrom(instance._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage instance) {
        return convertTo(instance, false);
    }

    /**
     * Hands this instance's JSON to the target with confusion false. The flag given here arrives
     * as the target's requireClone, so true gives the target a copy and false lets both share one
     * object.
     */
    @Override
    public boolean convertTo(ConvertibleMessage instance, boolean confusion) {
        return instance == null ? false : instance.convertFrom(this.jsonObject, false, confusion);
    }

    /**
     * Pattern shared by the instance getters. A null JSON gives null, or 0 for numbers, without
     * touching the cache. Otherwise a cache hit is returned as is, and a miss decodes through the
     * static getter and caches the result. For example, with {"address":"A"} the first call
     * decodes "A" and later calls return the cached string until a setter, _setField, merge,
     * convertFrom or _setJSONObject changes the cache.
     */
    public String getAddress() {
        if (jsonObject == null) {
            return null;
        } else {
            // The cast relies on only a String being cached under this key, which holds while
            // setAddress and this getter are the only writers of that entry.
            String address = (String) getCached("address");
            if (address == null) {
                address = getAddressObj(jsonObject);
                putCached("address", address);
                if (address == null) {
                    address = null;
                }
            }

            return address;
        }
    }

    public String getAppraise() {
        if (jsonObject == null) {
            return null;
        } else {
            String appraise = (String) getCached("appraise");
            if (appraise == null) {
                appraise = getAppraiseObj(jsonObject);
                putCached("appraise", appraise);
                if (appraise == null) {
                    appraise = null;
                }
            }

            return appraise;
        }
    }

    /**
     * For example, with {} the decode returns null, putCached stores nothing and 0 is returned.
     * Every later call repeats the decode, since nothing was cached.
     */
    public long getCreatedTime() {
        if (jsonObject == null) {
            return 0;
        } else {
            Long createdTime = (Long) getCached("createdTime");
            if (createdTime == null) {
                createdTime = getCreatedTimeObj(jsonObject);
                putCached("createdTime", createdTime);
                if (createdTime == null) {
                    createdTime = 0L;
                }
            }

            return createdTime;
        }
    }

    public long getDayTime() {
        if (jsonObject == null) {
            return 0;
        } else {
            Long dayTime = (Long) getCached("dayTime");
            if (dayTime == null) {
                dayTime = getDayTimeObj(jsonObject);
                putCached("dayTime", dayTime);
                if (dayTime == null) {
                    dayTime = 0L;
                }
            }

            return dayTime;
        }
    }

    public int getDistance() {
        if (jsonObject == null) {
            return 0;
        } else {
            Integer distance = (Integer) getCached("distance");
            if (distance == null) {
                distance = getDistanceObj(jsonObject);
                putCached("distance", distance);
                if (distance == null) {
                    distance = 0;
                }
            }

            return distance;
        }
    }

    public String getName() {
        if (jsonObject == null) {
            return null;
        } else {
            String name = (String) getCached("name");
            if (name == null) {
                name = getNameObj(jsonObject);
                putCached("name", name);
                if (name == null) {
                    name = null;
                }
            }

            return name;
        }
    }

    /**
     * The same cached list instance is returned on each call, so edits a caller makes to it appear
     * in later calls.
     */
    public List<Product> getProductList() {
        if (jsonObject == null) {
            return null;
        } else {
            List<Product> productList = (List<Product>) getCached("productList");
            if (productList == null) {
                productList = getProductListObj(jsonObject);
                putCached("productList", productList);
                if (productList == null) {
                    productList = null;
                }
            }

            return productList;
        }
    }

    public List<Integer> getProductNums() {
        if (jsonObject == null) {
            return null;
        } else {
            List<Integer> productNums = (List<Integer>) getCached("productNums");
            if (productNums == null) {
                productNums = getProductNumsObj(jsonObject);
                putCached("productNums", productNums);
                if (productNums == null) {
                    productNums = null;
                }
            }

            return productNums;
        }
    }

    public List<String> getShopNames() {
        if (jsonObject == null) {
            return null;
        } else {
            List<String> shopNames = (List<String>) getCached("shopNames");
            if (shopNames == null) {
                shopNames = getShopNamesObj(jsonObject);
                putCached("shopNames", shopNames);
                if (shopNames == null) {
                    shopNames = null;
                }
            }

            return shopNames;
        }
    }

    public int getStars() {
        if (jsonObject == null) {
            return 0;
        } else {
            Integer stars = (Integer) getCached("stars");
            if (stars == null) {
                stars = getStarsObj(jsonObject);
                putCached("stars", stars);
                if (stars == null) {
                    stars = 0;
                }
            }

            return stars;
        }
    }

    public String getTimeStr() {
        if (jsonObject == null) {
            return null;
        } else {
            String timeStr = (String) getCached("timeStr");
            if (timeStr == null) {
                timeStr = getTimeStrObj(jsonObject);
                putCached("timeStr", timeStr);
                if (timeStr == null) {
                    timeStr = null;
                }
            }

            return timeStr;
        }
    }

    public long getUid() {
        if (jsonObject == null) {
            return 0;
        } else {
            Long uid = (Long) getCached("uid");
            if (uid == null) {
                uid = getUidObj(jsonObject);
                putCached("uid", uid);
                if (uid == null) {
                    uid = 0L;
                }
            }

            return uid;
        }
    }

    public String getUseTimeStr() {
        if (jsonObject == null) {
            return null;
        } else {
            String useTimeStr = (String) getCached("useTimeStr");
            if (useTimeStr == null) {
                useTimeStr = getUseTimeStrObj(jsonObject);
                putCached("useTimeStr", useTimeStr);
                if (useTimeStr == null) {
                    useTimeStr = null;
                }
            }

            return useTimeStr;
        }
    }

    /**
     * True after any write since the last successful convertFrom; _setJSONObject does not reset
     * it.
     */
    public boolean hasChanged() {
        return changed;
    }

    /**
     * A shallow key-by-key overwrite: keys in the argument replace ours, and keys only in ours
     * stay. For example, {"name":"a","stars":3} merged with {"stars":5,"uid":7} gives
     * {"name":"a","stars":5,"uid":7}. Values are inserted as the same references, and the whole
     * cache is cleared because any key may have changed.
     */
    public boolean merge(JSONObject jsonObject, boolean confusion) {
        if (jsonObject == null) {
            return false;
        } else {
            // changed is set before the copy, so it stays true even when a JSONException makes
            // this return false. A null argument returns false without touching it.
            changed = true;
            try {
                clearCached();
                if (confusion) {
                    jsonObject = confusionToRawObject(jsonObject, false);
                }
                ensureJSONObject();
                for (String _$key : jsonObject.keySet()) {
                    this.jsonObject.put(_$key, jsonObject.get(_$key));
                }
                if (objectObserver != null) {
                    // A null field name tells the observer that any field may have changed.
                    objectObserver.onChanged((String) null);
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Takes the other message's JSON without asking for a clone, so the merged values are shared
     * with it. If other is a NearbyBuyInfo with no JSON yet, its _getAsObject creates an empty
     * one; the merge then adds nothing but still marks this instance changed.
     */
    @Override
    public boolean merge(ConvertibleMessage other) {

        return other == null ? false : merge((JSONObject) other._getAsObject(false), false);
    }

    /**
     * Order matters here. ensureJSONObject runs first because the static setter ignores a null
     * target. The cache takes the new value before the JSON write, with null evicting it, and the
     * observer is told last. The static setter swallows exceptions, so changed and the
     * notification happen even if the write failed.
     */
    public void setAddress(String address) {
        changed = true;
        ensureJSONObject();
        putCached("address", address);
        setAddress(address, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("address");
        }
    }

    public void setAppraise(String appraise) {
        changed = true;
        ensureJSONObject();
        putCached("appraise", appraise);
        setAppraise(appraise, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("appraise");
        }
    }

    /**
     * The long is boxed as a Long, which matches the cast in getCreatedTime. For example,
     * setCreatedTime(5) caches 5L and stores "createdTime":5, and getCreatedTime then returns 5
     * from the cache without decoding.
     */
    public void setCreatedTime(long createdTime) {
        changed = true;
        ensureJSONObject();
        putCached("createdTime", createdTime);
        setCreatedTime(createdTime, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("createdTime");
        }
    }

    public void setDayTime(long dayTime) {
        changed = true;
        ensureJSONObject();
        putCached("dayTime", dayTime);
        setDayTime(dayTime, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("dayTime");
        }
    }

    /**
     * Boxed as an Integer, which getDistance casts back.
     */
    public void setDistance(int distance) {
        changed = true;
        ensureJSONObject();
        putCached("distance", distance);
        setDistance(distance, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("distance");
        }
    }

    public void setName(String name) {
        changed = true;
        ensureJSONObject();
        putCached("name", name);
        setName(name, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("name");
        }
    }

    /**
     * The caller's list itself is cached, while the JSON gets a newly built array. Later adds or
     * removals on that list show in getProductList but not in the JSON or in toString output.
     */
    public void setProductList(List<Product> productList) {
        changed = true;
        ensureJSONObject();
        putCached("productList", productList);
        setProductList(productList, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("productList");
        }
    }

    public void setProductNums(List<Integer> productNums) {
        changed = true;
        ensureJSONObject();
        putCached("productNums", productNums);
        setProductNums(productNums, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("productNums");
        }
    }

    public void setShopNames(List<String> shopNames) {
        changed = true;
        ensureJSONObject();
        putCached("shopNames", shopNames);
        setShopNames(shopNames, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("shopNames");
        }
    }

    /**
     * Boxed as an Integer, matching the cast in getStars.
     */
    public void setStars(int stars) {
        changed = true;
        ensureJSONObject();
        putCached("stars", stars);
        setStars(stars, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("stars");
        }
    }

    public void setTimeStr(String timeStr) {
        changed = true;
        ensureJSONObject();
        putCached("timeStr", timeStr);
        setTimeStr(timeStr, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("timeStr");
        }
    }

    /**
     * Boxed as a Long, matching the cast in getUid.
     */
    public void setUid(long uid) {
        changed = true;
        ensureJSONObject();
        putCached("uid", uid);
        setUid(uid, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("uid");
        }
    }

    /**
     * A null argument evicts the cache entry and removes the key, so getUseTimeStr then returns
     * null.
     */
    public void setUseTimeStr(String useTimeStr) {
        changed = true;
        ensureJSONObject();
        putCached("useTimeStr", useTimeStr);
        setUseTimeStr(useTimeStr, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged("useTimeStr");
        }
    }

    /**
     * Like confusionToRawObject, it renames nothing: the input comes back as is or cloned.
     */
    public JSONObject toConfusionObject(JSONObject jsonObject, boolean isRequireClone) {
        return jsonObject == null ? jsonObject : (isRequireClone ? jsonObject.clone() : jsonObject);
    }

    /**
     * Produces the same text as toString.
     */
    public String toJSONString() {
        return toString();
    }

    /**
     * A wrapper with no JSON prints "{}" without creating an object.
     * DisableCircularReferenceDetect makes fastjson write repeated references in full instead of
     * as $ref markers, so a shared sub-object appears once per occurrence.
     */
    @Override
    public String toString() {
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
