/*
 * Wraps a fastjson JSONObject holding one order record and gives typed access to its keys. Static
 * get methods that take a JSONObject read one key and convert it through JsonConverter; any
 * exception is printed and turned into null. The instance getters call those readers on the
 * wrapped object, keep non-null results in a per-instance cache, and fall back to 0, 0L, 0.0,
 * false or null. Setters for six keys update the cache and the JSON together, mark the instance
 * modified and notify an optional listener with the key. convertFrom, reached from the
 * three-argument constructor, fromJson, fromObject and clone, installs a new backing object and
 * clears the cache, while lazily built static maps record each key's declared type and, for list
 * and map keys, their element types.
 */
package com.prilerio.xmlife.dto.deal;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.payment.MessageDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements JsonConvertible and RpcJsonSource over the single json field. Instance state is not
 * locked: the cache map is concurrent, but json, modified, listener and the creation of cache are
 * plain fields.
 */
public class OrderInfo implements JsonConvertible, RpcJsonSource {

    /**
     * Element types for generic keys, keyed by JSON key: one class for a List's element, or key
     * and value classes for a Map. Filled once by initFieldMaps and read through getParamTypes.
     */
    private static HashMap<String, Class<?>[]> paramTypes;
    /**
     * Declared type of every known key, filled by initFieldMaps. Scalars use primitive classes
     * such as int.class, except forceType and review, which are registered as boxed Integer.
     */
    private static HashMap<String, Class<?>> fieldTypes;
    /**
     * Maps each known key to a name; every entry added in initFieldMaps maps a key to the
     * identical string.
     */
    private static HashMap<String, String> fieldNames;
    /**
     * Maps each known key to an alias; as with fieldNames, every entry added maps a key to itself.
     */
    private static HashMap<String, String> fieldAliases;

    /**
     * Backing object that every getter reads and every setter writes. It stays null until
     * convertFrom succeeds or ensureJson runs, and it may be shared with the caller, because
     * convertFrom keeps the given instance unless reallyClone is set.
     */
    protected JSONObject json;
    /**
     * Set to true by each setter and reset to false by convertFrom for any non-null source, even
     * one it then rejects.
     */
    protected boolean modified;
    /**
     * Receives the JSON key after each setter has written it, when non-null.
     */
    protected StringHandler listener;

    /**
     * Memoized converted values keyed by JSON key, created on the first non-null put.
     * ConcurrentHashMap rejects null values, so a null conversion is recorded as a missing entry
     * and is converted again on the next call. Writes made to json directly, for example through
     * _getRpcJSONObject, are not seen for keys already cached until convertFrom or clearCache
     * runs.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    /**
     * Leaves json and cache null, so every getter returns its default (0, 0L, 0.0, false or null)
     * until a source is loaded with convertFrom.
     */
    public OrderInfo() {
        // Only references the Hack class; the value is not used.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Loads jsonSource through convertFrom and ignores its result, so a null or rejected source
     * leaves json null. With reallyClone false the instance keeps the caller's JSONObject, and
     * later setters change that same object.
     */
    public OrderInfo(JSONObject jsonSource, boolean clone, boolean reallyClone) {
        this();
        convertFrom(jsonSource, clone, reallyClone);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Reads overweightShipfee and asks JsonConverter for an Integer. The null, 0 and false after
     * the target class are passed unchanged by every scalar reader here. A conversion failure is
     * printed and reported as null, so callers cannot tell it apart from a null result.
     */
    public static Integer getOverweightShipfee(JSONObject jo) {
        try {
            // A null jo is passed on as a null value rather than returning early, so the result
            // for a null object is whatever the converter produces for null.
            return (Integer) JsonConverter.convert(jo == null ? null : jo.get("overweightShipfee"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for price as an Integer; the instance getPrice() caches its result and maps
     * null to 0.
     */
    public static Integer getPrice(JSONObject jo) {
        try {
            return (Integer) JsonConverter.convert(jo == null ? null : jo.get("price"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for productPrice as an Integer; exceptions become null, as in the other
     * readers.
     */
    public static Integer getProductPrice(JSONObject jo) {
        try {
            return (Integer) JsonConverter.convert(jo == null ? null : jo.get("productPrice"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for productReducePrice as an Integer, backing the cached
     * getProductReducePrice().
     */
    public static Integer getProductReducePrice(JSONObject jo) {
        try {
            return (Integer) JsonConverter.convert(jo == null ? null : jo.get("productReducePrice"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads ratingNote as a String. After putRatingNote(null, jo) the key is gone, so this reads a
     * missing value.
     */
    public static String getRatingNote(JSONObject jo) {
        try {
            return (String) JsonConverter.convert(jo == null ? null : jo.get("ratingNote"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the scalar readers, this passes List.class together with the element types from
     * getParamTypes, here {MessageDto.class}, so the converter knows what each entry should
     * become. The cast to a raw List means element types are not checked here.
     */
    public static List<MessageDto> getRefundVOList(JSONObject jo) {
        try {
            return (List) JsonConverter.convert(jo == null ? null : jo.get("refundVOList"), List.class, getParamTypes("refundVOList"), 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads serviceProblem as an Integer; putServiceProblem writes the same key as a boxed int.
     */
    public static Integer getServiceProblem(JSONObject jo) {
        try {
            return (Integer) JsonConverter.convert(jo == null ? null : jo.get("serviceProblem"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for shipfee as an Integer, used by the cached getShipfee().
     */
    public static Integer getShipfee(JSONObject jo) {
        try {
            return (Integer) JsonConverter.convert(jo == null ? null : jo.get("shipfee"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads shopId as a String; fieldTypes also registers it as String.class.
     */
    public static String getShopId(JSONObject jo) {
        try {
            return (String) JsonConverter.convert(jo == null ? null : jo.get("shopId"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads shopLat as a Double, while fieldTypes registers the key as double.class; the instance
     * getter maps null to 0.0.
     */
    public static Double getShopLat(JSONObject jo) {
        try {
            return (Double) JsonConverter.convert(jo == null ? null : jo.get("shopLat"), Double.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads shopLng as a Double; same null and exception handling as getShopLat.
     */
    public static Double getShopLng(JSONObject jo) {
        try {
            return (Double) JsonConverter.convert(jo == null ? null : jo.get("shopLng"), Double.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for shopLogo as a String.
     */
    public static String getShopLogo(JSONObject jo) {
        try {
            return (String) JsonConverter.convert(jo == null ? null : jo.get("shopLogo"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for shopName as a String.
     */
    public static String getShopName(JSONObject jo) {
        try {
            return (String) JsonConverter.convert(jo == null ? null : jo.get("shopName"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads shopperId as a Long; the instance getter maps null to 0L.
     */
    public static Long getShopperId(JSONObject jo) {
        try {
            return (Long) JsonConverter.convert(jo == null ? null : jo.get("shopperId"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads starNum as an Integer, the counterpart of putStarNum.
     */
    public static Integer getStarNum(JSONObject jo) {
        try {
            return (Integer) JsonConverter.convert(jo == null ? null : jo.get("starNum"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads status as an Integer, the counterpart of putStatus.
     */
    public static Integer getStatus(JSONObject jo) {
        try {
            return (Integer) JsonConverter.convert(jo == null ? null : jo.get("status"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads superShopperId as a Long, with the same failure handling as the other readers.
     */
    public static Long getSuperShopperId(JSONObject jo) {
        try {
            return (Long) JsonConverter.convert(jo == null ? null : jo.get("superShopperId"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds all four static maps on first use. The test and the fill both run under the class
     * lock, and fieldTypes is assigned before it is filled, so the lock is what keeps another
     * thread from seeing a partly filled map. Readers reach the maps only after passing through
     * this method, and taking the same lock makes the finished maps visible to them. Every call
     * takes the lock, even after the maps exist.
     */
    private static void initFieldMaps() {
        synchronized (OrderInfo.class) {
            // fieldTypes serves as the built marker: all four maps are created and filled together
            // inside this block.
            if (fieldTypes == null) {
                paramTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                fieldNames = new HashMap<String, String>();
                fieldAliases = new HashMap<String, String>();

                // Each of the 103 keys is entered here mapped to itself.
                fieldNames.put("SettlementStarNum", "SettlementStarNum");
                fieldNames.put("addPrice", "addPrice");
                fieldNames.put("address", "address");
                fieldNames.put("allowAppraise", "allowAppraise");
                fieldNames.put("appraiseTime", "appraiseTime");
                fieldNames.put("areaId", "areaId");
                fieldNames.put("assignShopperTime", "assignShopperTime");
                fieldNames.put("assignStatus", "assignStatus");
                fieldNames.put("autoAppraise", "autoAppraise");
                fieldNames.put("beginBuyTime", "beginBuyTime");
                fieldNames.put("beginDeliverTime", "beginDeliverTime");
                fieldNames.put("bills", "bills");
                fieldNames.put("buyDone", "buyDone");
                fieldNames.put("cancelNote", "cancelNote");
                fieldNames.put("canceledTime", "canceledTime");
                fieldNames.put("cityId", "cityId");
                fieldNames.put("codAmt", "codAmt");
                fieldNames.put("completeTime", "completeTime");
                fieldNames.put("couponId", "couponId");
                fieldNames.put("couponInfo", "couponInfo");
                fieldNames.put("couponLimitPrice", "couponLimitPrice");
                fieldNames.put("couponReduce", "couponReduce");
                fieldNames.put("created", "created");
                fieldNames.put("customId", "customId");
                fieldNames.put("customName", "customName");
                fieldNames.put("customPhone", "customPhone");
                fieldNames.put("dealDone", "dealDone");
                fieldNames.put("dealId", "dealId");
                fieldNames.put("dealItemGroupByCategoryAndPromotion", "dealItemGroupByCategoryAndPromotion");
                fieldNames.put("dealPrice", "dealPrice");
                fieldNames.put("dealStrId", "dealStrId");
                fieldNames.put("dealSupperShopperInfo", "dealSupperShopperInfo");
                fieldNames.put("deliverTime", "deliverTime");
                fieldNames.put("deliverType", "deliverType");
                fieldNames.put("deliveredLoc", "deliveredLoc");
                fieldNames.put("deliveredPoi", "deliveredPoi");
                fieldNames.put("delivererId", "delivererId");
                fieldNames.put("desc", "desc");
                fieldNames.put("deviceName", "deviceName");
                fieldNames.put("districtId", "districtId");
                fieldNames.put("expressNum", "expressNum");
                fieldNames.put("forceAddress", "forceAddress");
                fieldNames.put("forceDeliveryReason", "forceDeliveryReason");
                fieldNames.put("forcePic", "forcePic");
                fieldNames.put("forceType", "forceType");
                fieldNames.put("freeShipfeeCoupon", "freeShipfeeCoupon");
                fieldNames.put("hasAppraised", "hasAppraised");
                fieldNames.put("hasCancel", "hasCancel");
                fieldNames.put("hasReturn", "hasReturn");
                fieldNames.put("hasSharedCoupon", "hasSharedCoupon");
                fieldNames.put("includeBulk", "includeBulk");
                fieldNames.put("isCOD", "isCOD");
                fieldNames.put("isForceDelivery", "isForceDelivery");
                fieldNames.put("isForcedDeal", "isForcedDeal");
                fieldNames.put("isGoldMagpie", "isGoldMagpie");
                fieldNames.put("isGoodReview", "isGoodReview");
                fieldNames.put("isOrder", "isOrder");
                fieldNames.put("isProductNumModified", "isProductNumModified");
                fieldNames.put("isUsedNewUserCoupon", "isUsedNewUserCoupon");
                fieldNames.put("itemGroups", "itemGroups");
                fieldNames.put("items", "items");
                fieldNames.put("mWorkFlow", "mWorkFlow");
                fieldNames.put("managerConfirmedTime", "managerConfirmedTime");
                fieldNames.put("memberCardReducePrice", "memberCardReducePrice");
                fieldNames.put("needBulkConfirm", "needBulkConfirm");
                fieldNames.put("note", "note");
                fieldNames.put("orderOverweightShipfee", "orderOverweightShipfee");
                fieldNames.put("otherTaskDoneNum", "otherTaskDoneNum");
                fieldNames.put("overweightShipfee", "overweightShipfee");
                fieldNames.put("price", "price");
                fieldNames.put("productPrice", "productPrice");
                fieldNames.put("productReducePrice", "productReducePrice");
                fieldNames.put("promotionDiscontPrice", "promotionDiscontPrice");
                fieldNames.put("ratingNote", "ratingNote");
                fieldNames.put("refundVOList", "refundVOList");
                fieldNames.put("returnAmt", "returnAmt");
                fieldNames.put("returnStr", "returnStr");
                fieldNames.put("review", "review");
                fieldNames.put("sWorkFlow", "sWorkFlow");
                fieldNames.put("serviceProblem", "serviceProblem");
                fieldNames.put("shipaddrid", "shipaddrid");
                fieldNames.put("shipfee", "shipfee");
                fieldNames.put("shopIcon", "shopIcon");
                fieldNames.put("shopId", "shopId");
                fieldNames.put("shopLat", "shopLat");
                fieldNames.put("shopLng", "shopLng");
                fieldNames.put("shopLogo", "shopLogo");
                fieldNames.put("shopName", "shopName");
                fieldNames.put("shopperAssignTime", "shopperAssignTime");
                fieldNames.put("shopperAvatar", "shopperAvatar");
                fieldNames.put("shopperBuyDone", "shopperBuyDone");
                fieldNames.put("shopperId", "shopperId");
                fieldNames.put("shopperName", "shopperName");
                fieldNames.put("shopperPhone", "shopperPhone");
                fieldNames.put("shopperReadTime", "shopperReadTime");
                fieldNames.put("shortId", "shortId");
                fieldNames.put("showType", "showType");
                fieldNames.put("starNum", "starNum");
                fieldNames.put("status", "status");
                fieldNames.put("superShopperId", "superShopperId");
                fieldNames.put("taskDone", "taskDone");
                fieldNames.put("taskNum", "taskNum");
                fieldNames.put("weight", "weight");

                // The same 103 keys again, each mapped to itself.
                fieldAliases.put("SettlementStarNum", "SettlementStarNum");
                fieldAliases.put("addPrice", "addPrice");
                fieldAliases.put("address", "address");
                fieldAliases.put("allowAppraise", "allowAppraise");
                fieldAliases.put("appraiseTime", "appraiseTime");
                fieldAliases.put("areaId", "areaId");
                fieldAliases.put("assignShopperTime", "assignShopperTime");
                fieldAliases.put("assignStatus", "assignStatus");
                fieldAliases.put("autoAppraise", "autoAppraise");
                fieldAliases.put("beginBuyTime", "beginBuyTime");
                fieldAliases.put("beginDeliverTime", "beginDeliverTime");
                fieldAliases.put("bills", "bills");
                fieldAliases.put("buyDone", "buyDone");
                fieldAliases.put("cancelNote", "cancelNote");
                fieldAliases.put("canceledTime", "canceledTime");
                fieldAliases.put("cityId", "cityId");
                fieldAliases.put("codAmt", "codAmt");
                fieldAliases.put("completeTime", "completeTime");
                fieldAliases.put("couponId", "couponId");
                fieldAliases.put("couponInfo", "couponInfo");
                fieldAliases.put("couponLimitPrice", "couponLimitPrice");
                fieldAliases.put("couponReduce", "couponReduce");
                fieldAliases.put("created", "created");
                fieldAliases.put("customId", "customId");
                fieldAliases.put("customName", "customName");
                fieldAliases.put("customPhone", "customPhone");
                fieldAliases.put("dealDone", "dealDone");
                fieldAliases.put("dealId", "dealId");
                fieldAliases.put("dealItemGroupByCategoryAndPromotion", "dealItemGroupByCategoryAndPromotion");
                fieldAliases.put("dealPrice", "dealPrice");
                fieldAliases.put("dealStrId", "dealStrId");
                fieldAliases.put("dealSupperShopperInfo", "dealSupperShopperInfo");
                fieldAliases.put("deliverTime", "deliverTime");
                fieldAliases.put("deliverType", "deliverType");
                fieldAliases.put("deliveredLoc", "deliveredLoc");
                fieldAliases.put("deliveredPoi", "deliveredPoi");
                fieldAliases.put("delivererId", "delivererId");
                fieldAliases.put("desc", "desc");
                fieldAliases.put("deviceName", "deviceName");
                fieldAliases.put("districtId", "districtId");
                fieldAliases.put("expressNum", "expressNum");
                fieldAliases.put("forceAddress", "forceAddress");
                fieldAliases.put("forceDeliveryReason", "forceDeliveryReason");
                fieldAliases.put("forcePic", "forcePic");
                fieldAliases.put("forceType", "forceType");
                fieldAliases.put("freeShipfeeCoupon", "freeShipfeeCoupon");
                fieldAliases.put("hasAppraised", "hasAppraised");
                fieldAliases.put("hasCancel", "hasCancel");
                fieldAliases.put("hasReturn", "hasReturn");
                fieldAliases.put("hasSharedCoupon", "hasSharedCoupon");
                fieldAliases.put("includeBulk", "includeBulk");
                fieldAliases.put("isCOD", "isCOD");
                fieldAliases.put("isForceDelivery", "isForceDelivery");
                fieldAliases.put("isForcedDeal", "isForcedDeal");
                fieldAliases.put("isGoldMagpie", "isGoldMagpie");
                fieldAliases.put("isGoodReview", "isGoodReview");
                fieldAliases.put("isOrder", "isOrder");
                fieldAliases.put("isProductNumModified", "isProductNumModified");
                fieldAliases.put("isUsedNewUserCoupon", "isUsedNewUserCoupon");
                fieldAliases.put("itemGroups", "itemGroups");
                fieldAliases.put("items", "items");
                fieldAliases.put("mWorkFlow", "mWorkFlow");
                fieldAliases.put("managerConfirmedTime", "managerConfirmedTime");
                fieldAliases.put("memberCardReducePrice", "memberCardReducePrice");
                fieldAliases.put("needBulkConfirm", "needBulkConfirm");
                fieldAliases.put("note", "note");
                fieldAliases.put("orderOverweightShipfee", "orderOverweightShipfee");
                fieldAliases.put("otherTaskDoneNum", "otherTaskDoneNum");
                fieldAliases.put("overweightShipfee", "overweightShipfee");
                fieldAliases.put("price", "price");
                fieldAliases.put("productPrice", "productPrice");
                fieldAliases.put("productReducePrice", "productReducePrice");
                fieldAliases.put("promotionDiscontPrice", "promotionDiscontPrice");
                fieldAliases.put("ratingNote", "ratingNote");
                fieldAliases.put("refundVOList", "refundVOList");
                fieldAliases.put("returnAmt", "returnAmt");
                fieldAliases.put("returnStr", "returnStr");
                fieldAliases.put("review", "review");
                fieldAliases.put("sWorkFlow", "sWorkFlow");
                fieldAliases.put("serviceProblem", "serviceProblem");
                fieldAliases.put("shipaddrid", "shipaddrid");
                fieldAliases.put("shipfee", "shipfee");
                fieldAliases.put("shopIcon", "shopIcon");
                fieldAliases.put("shopId", "shopId");
                fieldAliases.put("shopLat", "shopLat");
                fieldAliases.put("shopLng", "shopLng");
                fieldAliases.put("shopLogo", "shopLogo");
                fieldAliases.put("shopName", "shopName");
                fieldAliases.put("shopperAssignTime", "shopperAssignTime");
                fieldAliases.put("shopperAvatar", "shopperAvatar");
                fieldAliases.put("shopperBuyDone", "shopperBuyDone");
                fieldAliases.put("shopperId", "shopperId");
                fieldAliases.put("shopperName", "shopperName");
                fieldAliases.put("shopperPhone", "shopperPhone");
                fieldAliases.put("shopperReadTime", "shopperReadTime");
                fieldAliases.put("shortId", "shortId");
                fieldAliases.put("showType", "showType");
                fieldAliases.put("starNum", "starNum");
                fieldAliases.put("status", "status");
                fieldAliases.put("superShopperId", "superShopperId");
                fieldAliases.put("taskDone", "taskDone");
                fieldAliases.put("taskNum", "taskNum");
                fieldAliases.put("weight", "weight");

                // Scalars are registered with primitive classes, while the static readers convert
                // to boxed types; for example, addPrice is int.class here but
                // getAddPrice(JSONObject) asks for Integer.class.
                fieldTypes.put("SettlementStarNum", int.class);
                fieldTypes.put("addPrice", int.class);
                fieldTypes.put("address", Address.class);
                fieldTypes.put("allowAppraise", boolean.class);
                fieldTypes.put("appraiseTime", long.class);
                fieldTypes.put("areaId", int.class);
                fieldTypes.put("assignShopperTime", long.class);
                fieldTypes.put("assignStatus", int.class);
                fieldTypes.put("autoAppraise", boolean.class);
                fieldTypes.put("beginBuyTime", long.class);
                fieldTypes.put("beginDeliverTime", long.class);
                // List key; its element type, String, is registered in paramTypes below.
                fieldTypes.put("bills", List.class);
                fieldTypes.put("buyDone", long.class);
                fieldTypes.put("cancelNote", String.class);
                fieldTypes.put("canceledTime", long.class);
                fieldTypes.put("cityId", int.class);
                fieldTypes.put("codAmt", int.class);
                fieldTypes.put("completeTime", long.class);
                fieldTypes.put("couponId", String.class);
                fieldTypes.put("couponInfo", String.class);
                fieldTypes.put("couponLimitPrice", int.class);
                fieldTypes.put("couponReduce", int.class);
                fieldTypes.put("created", long.class);
                fieldTypes.put("customId", long.class);
                fieldTypes.put("customName", String.class);
                fieldTypes.put("customPhone", String.class);
                fieldTypes.put("dealDone", long.class);
                fieldTypes.put("dealId", long.class);
                fieldTypes.put("dealItemGroupByCategoryAndPromotion", List.class);
                fieldTypes.put("dealPrice", int.class);
                fieldTypes.put("dealStrId", String.class);
                fieldTypes.put("dealSupperShopperInfo", SellerProfile.class);
                fieldTypes.put("deliverTime", long.class);
                fieldTypes.put("deliverType", int.class);
                // An array type is registered directly, so this key needs no paramTypes entry.
                fieldTypes.put("deliveredLoc", double[].class);
                fieldTypes.put("deliveredPoi", String.class);
                fieldTypes.put("delivererId", long.class);
                fieldTypes.put("desc", String.class);
                fieldTypes.put("deviceName", String.class);
                fieldTypes.put("districtId", String.class);
                fieldTypes.put("expressNum", String.class);
                fieldTypes.put("forceAddress", String.class);
                fieldTypes.put("forceDeliveryReason", String.class);
                fieldTypes.put("forcePic", String.class);
                // Registered as boxed Integer rather than int.class, unlike the other integer keys
                // except review.
                fieldTypes.put("forceType", Integer.class);
                fieldTypes.put("freeShipfeeCoupon", boolean.class);
                fieldTypes.put("hasAppraised", boolean.class);
                fieldTypes.put("hasCancel", boolean.class);
                fieldTypes.put("hasReturn", boolean.class);
                fieldTypes.put("hasSharedCoupon", boolean.class);
                fieldTypes.put("includeBulk", boolean.class);
                fieldTypes.put("isCOD", boolean.class);
                fieldTypes.put("isForceDelivery", boolean.class);
                fieldTypes.put("isForcedDeal", boolean.class);
                fieldTypes.put("isGoldMagpie", boolean.class);
                fieldTypes.put("isGoodReview", boolean.class);
                fieldTypes.put("isOrder", boolean.class);
                fieldTypes.put("isProductNumModified", boolean.class);
                fieldTypes.put("isUsedNewUserCoupon", boolean.class);
                fieldTypes.put("itemGroups", List.class);
                fieldTypes.put("items", List.class);
                fieldTypes.put("mWorkFlow", int.class);
                fieldTypes.put("managerConfirmedTime", long.class);
                fieldTypes.put("memberCardReducePrice", int.class);
                fieldTypes.put("needBulkConfirm", boolean.class);
                fieldTypes.put("note", String.class);
                fieldTypes.put("orderOverweightShipfee", int.class);
                fieldTypes.put("otherTaskDoneNum", int.class);
                fieldTypes.put("overweightShipfee", int.class);
                fieldTypes.put("price", int.class);
                fieldTypes.put("productPrice", int.class);
                fieldTypes.put("productReducePrice", int.class);
                // Map key; paramTypes gives it two classes, String for keys and Integer for
                // values.
                fieldTypes.put("promotionDiscontPrice", Map.class);
                fieldTypes.put("ratingNote", String.class);
                fieldTypes.put("refundVOList", List.class);
                fieldTypes.put("returnAmt", int.class);
                fieldTypes.put("returnStr", String.class);
                fieldTypes.put("review", Integer.class);
                fieldTypes.put("sWorkFlow", int.class);
                fieldTypes.put("serviceProblem", int.class);
                fieldTypes.put("shipaddrid", String.class);
                fieldTypes.put("shipfee", int.class);
                fieldTypes.put("shopIcon", String.class);
                fieldTypes.put("shopId", String.class);
                fieldTypes.put("shopLat", double.class);
                fieldTypes.put("shopLng", double.class);
                fieldTypes.put("shopLogo", String.class);
                fieldTypes.put("shopName", String.class);
                fieldTypes.put("shopperAssignTime", long.class);
                fieldTypes.put("shopperAvatar", String.class);
                fieldTypes.put("shopperBuyDone", long.class);
                fieldTypes.put("shopperId", long.class);
                fieldTypes.put("shopperName", String.class);
                fieldTypes.put("shopperPhone", String.class);
                fieldTypes.put("shopperReadTime", long.class);
                fieldTypes.put("shortId", int.class);
                fieldTypes.put("showType", int.class);
                fieldTypes.put("starNum", int.class);
                fieldTypes.put("status", int.class);
                fieldTypes.put("superShopperId", long.class);
                fieldTypes.put("taskDone", long.class);
                fieldTypes.put("taskNum", int.class);
                fieldTypes.put("weight", int.class);

                // Only the five List keys and the one Map key get element types. Scalar, array and
                // object keys such as address have no entry, so getParamTypes returns null for
                // them.
                paramTypes.put("bills", new Class<?>[]{String.class});
                paramTypes.put("dealItemGroupByCategoryAndPromotion", new Class<?>[]{DealItemGroup.class});
                paramTypes.put("itemGroups", new Class<?>[]{JsonBackedDto.class});
                paramTypes.put("items", new Class<?>[]{ProductDto.class});
                paramTypes.put("promotionDiscontPrice", new Class<?>[]{String.class, Integer.class});
                paramTypes.put("refundVOList", new Class<?>[]{MessageDto.class});

            }
        }
    }

    /**
     * Returns the registered element types for key: {ProductDto.class} for "items", {String.class,
     * Integer.class} for "promotionDiscontPrice", and null for keys without an entry, such as
     * "price". A null key returns null without building the maps. The array returned is the one
     * stored in the map, so changing its slots affects all later callers.
     */
    public static Class<?>[] getParamTypes(String key) {
        if (key == null) {
            return null;
        }
        // Must run before the lookup, because paramTypes stays null until the first
        // initialization.
        initFieldMaps();
        return paramTypes.get(key);
    }

    /**
     * Parses jsonContent through convertFrom and returns null when the text is null or does not
     * start with '{'. The parsed object is reachable only through the new instance, so neither
     * clone flag is set.
     */
    public static OrderInfo fromJson(String jsonContent) {
        return fromObject(jsonContent, false, false);
    }

    /**
     * Accepts a JSONObject, another JsonConvertible or JSON text. Any other input yields null
     * rather than an empty instance; for example, fromObject("[1]", false, false) returns null
     * because the text does not start with '{'.
     */
    public static OrderInfo fromObject(Object obj, boolean clone, boolean reallyClone) {
        OrderInfo orderInfo = new OrderInfo();
        if (!orderInfo.convertFrom(obj, clone, reallyClone)) {
            orderInfo = null;
        }
        return orderInfo;
    }

    /**
     * Reads addPrice as an Integer. Like the other static readers, it can be used on a raw
     * JSONObject without building an OrderInfo.
     */
    public static Integer getAddPrice(JSONObject jo) {
        try {
            return (Integer) JsonConverter.convert(jo == null ? null : jo.get("addPrice"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts the nested address value into an Address object; any exception during that
     * conversion becomes null.
     */
    public static Address getAddress(JSONObject jo) {
        try {
            return (Address) JsonConverter.convert(jo == null ? null : jo.get("address"), Address.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads allowAppraise as a Boolean; the instance getter maps null to false.
     */
    public static Boolean getAllowAppraise(JSONObject jo) {
        try {
            return (Boolean) JsonConverter.convert(jo == null ? null : jo.get("allowAppraise"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads beginBuyTime as a Long.
     */
    public static Long getBeginBuyTime(JSONObject jo) {
        try {
            return (Long) JsonConverter.convert(jo == null ? null : jo.get("beginBuyTime"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads beginDeliverTime as a Long.
     */
    public static Long getBeginDeliverTime(JSONObject jo) {
        try {
            return (Long) JsonConverter.convert(jo == null ? null : jo.get("beginDeliverTime"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Passes String as the element type through getParamTypes("bills"). That call also builds the
     * static maps the first time any list reader runs.
     */
    public static List<String> getBills(JSONObject jo) {
        try {
            return (List) JsonConverter.convert(jo == null ? null : jo.get("bills"), List.class, getParamTypes("bills"), 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for cancelNote as a String.
     */
    public static String getCancelNote(JSONObject jo) {
        try {
            return (String) JsonConverter.convert(jo == null ? null : jo.get("cancelNote"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for canceledTime as a Long.
     */
    public static Long getCanceledTime(JSONObject jo) {
        try {
            return (Long) JsonConverter.convert(jo == null ? null : jo.get("canceledTime"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for completeTime as a Long.
     */
    public static Long getCompleteTime(JSONObject jo) {
        try {
            return (Long) JsonConverter.convert(jo == null ? null : jo.get("completeTime"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for couponReduce as an Integer.
     */
    public static Integer getCouponReduce(JSONObject jo) {
        try {
            return (Integer) JsonConverter.convert(jo == null ? null : jo.get("couponReduce"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for created as a Long.
     */
    public static Long getCreated(JSONObject jo) {
        try {
            return (Long) JsonConverter.convert(jo == null ? null : jo.get("created"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for customPhone as a String.
     */
    public static String getCustomPhone(JSONObject jo) {
        try {
            return (String) JsonConverter.convert(jo == null ? null : jo.get("customPhone"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for dealId as a Long; the instance getter maps null to 0L.
     */
    public static Long getDealId(JSONObject jo) {
        try {
            return (Long) JsonConverter.convert(jo == null ? null : jo.get("dealId"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts the nested dealSupperShopperInfo value into a SellerProfile, matching the type
     * registered in fieldTypes.
     */
    public static SellerProfile getDealSupperShopperInfo(JSONObject jo) {
        try {
            return (SellerProfile) JsonConverter.convert(jo == null ? null : jo.get("dealSupperShopperInfo"), SellerProfile.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for deliverTime as a Long.
     */
    public static Long getDeliverTime(JSONObject jo) {
        try {
            return (Long) JsonConverter.convert(jo == null ? null : jo.get("deliverTime"), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for expressNum as a String.
     */
    public static String getExpressNum(JSONObject jo) {
        try {
            return (String) JsonConverter.convert(jo == null ? null : jo.get("expressNum"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads hasAppraised as a Boolean; putHasAppraised writes the same key.
     */
    public static Boolean getHasAppraised(JSONObject jo) {
        try {
            return (Boolean) JsonConverter.convert(jo == null ? null : jo.get("hasAppraised"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for hasCancel as a Boolean.
     */
    public static Boolean getHasCancel(JSONObject jo) {
        try {
            return (Boolean) JsonConverter.convert(jo == null ? null : jo.get("hasCancel"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for hasReturn as a Boolean.
     */
    public static Boolean getHasReturn(JSONObject jo) {
        try {
            return (Boolean) JsonConverter.convert(jo == null ? null : jo.get("hasReturn"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for hasSharedCoupon as a Boolean.
     */
    public static Boolean getHasSharedCoupon(JSONObject jo) {
        try {
            return (Boolean) JsonConverter.convert(jo == null ? null : jo.get("hasSharedCoupon"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for includeBulk as a Boolean.
     */
    public static Boolean getIncludeBulk(JSONObject jo) {
        try {
            return (Boolean) JsonConverter.convert(jo == null ? null : jo.get("includeBulk"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The method name drops the "is" prefix, but the JSON key it reads is "isProductNumModified".
     */
    public static Boolean getProductNumModified(JSONObject jo) {
        try {
            return (Boolean) JsonConverter.convert(jo == null ? null : jo.get("isProductNumModified"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts items into a list whose element type, ProductDto, comes from getParamTypes.
     */
    public static List<ProductDto> getItems(JSONObject jo) {
        try {
            return (List) JsonConverter.convert(jo == null ? null : jo.get("items"), List.class, getParamTypes("items"), 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for memberCardReducePrice as an Integer.
     */
    public static Integer getMemberCardReducePrice(JSONObject jo) {
        try {
            return (Integer) JsonConverter.convert(jo == null ? null : jo.get("memberCardReducePrice"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static reader for note as a String.
     */
    public static String getNote(JSONObject jo) {
        try {
            return (String) JsonConverter.convert(jo == null ? null : jo.get("note"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads orderOverweightShipfee, a separate key from overweightShipfee.
     */
    public static Integer getOrderOverweightShipfee(JSONObject jo) {
        try {
            return (Integer) JsonConverter.convert(jo == null ? null : jo.get("orderOverweightShipfee"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the flag into jo as a boxed Boolean and ignores a null jo. The (Object) cast selects
     * JSONObject.put(String, Object), and any exception from the put is printed rather than
     * thrown.
     */
    public static void putAllowAppraise(boolean value, JSONObject jo) {
        if (jo != null) {
            try {
                jo.put("allowAppraise", (Object) value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores hasAppraised as a boxed Boolean; a null jo is ignored.
     */
    public static void putHasAppraised(boolean value, JSONObject jo) {
        if (jo != null) {
            try {
                jo.put("hasAppraised", (Object) value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null value removes the key instead of storing a JSON null, so a later read finds the key
     * absent and serialization omits it.
     */
    public static void putRatingNote(String value, JSONObject jo) {
        if (jo != null) {
            try {
                if (value == null) {
                    jo.remove("ratingNote");
                } else {
                    jo.put("ratingNote", (Object) value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores serviceProblem as a boxed Integer, the type getServiceProblem(JSONObject) converts
     * back to.
     */
    public static void putServiceProblem(int value, JSONObject jo) {
        if (jo != null) {
            try {
                jo.put("serviceProblem", (Object) value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores starNum as a boxed Integer; a null jo is ignored.
     */
    public static void putStarNum(int value, JSONObject jo) {
        if (jo != null) {
            try {
                jo.put("starNum", (Object) value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores status as a boxed Integer; a null jo is ignored.
     */
    public static void putStatus(int value, JSONObject jo) {
        if (jo != null) {
            try {
                jo.put("status", (Object) value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example of the read pattern: with json {"addPrice": 150}, the first call finds no cache
     * entry, converts 150, caches Integer 150 and returns it, and later calls return the cached
     * value without reading json. If the conversion yields null, nothing is cached, the call
     * returns 0, and the next call converts again.
     */
    public int getAddPrice() {
        if (json == null) {
            return 0;
        }
        // A cached value can only be the Integer stored by this getter, so the cast matches.
        Object value = getCached("addPrice");
        if (value != null) {
            return ((Integer) value).intValue();
        }
        Integer _int = getAddPrice(json);
        putCached("addPrice", _int);
        return _int == null ? 0 : _int.intValue();
    }

    /**
     * Repeated calls return the same cached Address instance until the cache is cleared.
     */
    public Address getAddress() {
        if (json == null) {
            return null;
        }
        Object value = getCached("address");
        if (value != null) {
            return (Address) value;
        }
        Address address = getAddress(json);
        putCached("address", address);
        return address == null ? null : address;
    }

    /**
     * Returns false when json is null or the conversion yields null. After setAllowAppraise, the
     * Boolean it cached is returned without reading json.
     */
    public boolean isAllowAppraise() {
        if (json == null) {
            return false;
        }
        Object value = getCached("allowAppraise");
        if (value != null) {
            return ((Boolean) value).booleanValue();
        }
        Boolean _boolean = getAllowAppraise(json);
        putCached("allowAppraise", _boolean);
        return _boolean == null ? false : _boolean.booleanValue();
    }

    /**
     * A missing or unconvertible value reads as 0L, the same as a timestamp of zero.
     */
    public long getBeginBuyTime() {
        if (json == null) {
            return 0L;
        }
        Object value = getCached("beginBuyTime");
        if (value != null) {
            return ((Long) value).longValue();
        }
        Long _long = getBeginBuyTime(json);
        putCached("beginBuyTime", _long);
        return _long == null ? 0L : _long.longValue();
    }

    /**
     * Same cached pattern as getBeginBuyTime, with 0L as the default.
     */
    public long getBeginDeliverTime() {
        if (json == null) {
            return 0L;
        }
        Object value = getCached("beginDeliverTime");
        if (value != null) {
            return ((Long) value).longValue();
        }
        Long _long = getBeginDeliverTime(json);
        putCached("beginDeliverTime", _long);
        return _long == null ? 0L : _long.longValue();
    }

    /**
     * Returns the cached list itself, so repeated calls share one list instance.
     */
    public List<String> getBills() {
        if (json == null) {
            return null;
        }
        Object value = getCached("bills");
        if (value != null) {
            return (List) value;
        }
        List<String> bills = getBills(json);
        putCached("bills", bills);
        return bills == null ? null : (List) bills;
    }

    /**
     * A null result is not cached, so an absent cancelNote is converted again on each call.
     */
    public String getCancelNote() {
        if (json == null) {
            return null;
        }
        Object value = getCached("cancelNote");
        if (value != null) {
            return (String) value;
        }
        String str = getCancelNote(json);
        putCached("cancelNote", str);
        return str == null ? null : str;
    }

    /**
     * Cached Long read with a 0L default.
     */
    public long getCanceledTime() {
        if (json == null) {
            return 0L;
        }
        Object value = getCached("canceledTime");
        if (value != null) {
            return ((Long) value).longValue();
        }
        Long _long = getCanceledTime(json);
        putCached("canceledTime", _long);
        return _long == null ? 0L : _long.longValue();
    }

    /**
     * Cached Long read with a 0L default.
     */
    public long getCompleteTime() {
        if (json == null) {
            return 0L;
        }
        Object value = getCached("completeTime");
        if (value != null) {
            return ((Long) value).longValue();
        }
        Long _long = getCompleteTime(json);
        putCached("completeTime", _long);
        return _long == null ? 0L : _long.longValue();
    }

    /**
     * Cached Integer read with a 0 default.
     */
    public int getCouponReduce() {
        if (json == null) {
            return 0;
        }
        Object value = getCached("couponReduce");
        if (value != null) {
            return ((Integer) value).intValue();
        }
        Integer _int = getCouponReduce(json);
        putCached("couponReduce", _int);
        return _int == null ? 0 : _int.intValue();
    }

    /**
     * Cached Long read of created with a 0L default.
     */
    public long getCreated() {
        if (json == null) {
            return 0L;
        }
        Object value = getCached("created");
        if (value != null) {
            return ((Long) value).longValue();
        }
        Long _long = getCreated(json);
        putCached("created", _long);
        return _long == null ? 0L : _long.longValue();
    }

    /**
     * Cached String read; null when json is null or the value is missing.
     */
    public String getCustomPhone() {
        if (json == null) {
            return null;
        }
        Object value = getCached("customPhone");
        if (value != null) {
            return (String) value;
        }
        String str = getCustomPhone(json);
        putCached("customPhone", str);
        return str == null ? null : str;
    }

    /**
     * A value that fails conversion is reported as 0L here, the same as a missing one.
     */
    public long getDealId() {
        if (json == null) {
            return 0L;
        }
        Object value = getCached("dealId");
        if (value != null) {
            return ((Long) value).longValue();
        }
        Long _long = getDealId(json);
        putCached("dealId", _long);
        return _long == null ? 0L : _long.longValue();
    }

    /**
     * Converts the nested object once and then serves the cached SellerProfile.
     */
    public SellerProfile getDealSupperShopperInfo() {
        if (json == null) {
            return null;
        }
        Object value = getCached("dealSupperShopperInfo");
        if (value != null) {
            return (SellerProfile) value;
        }
        SellerProfile sellerProfile = getDealSupperShopperInfo(json);
        putCached("dealSupperShopperInfo", sellerProfile);
        return sellerProfile == null ? null : sellerProfile;
    }

    /**
     * Cached Long read with a 0L default.
     */
    public long getDeliverTime() {
        if (json == null) {
            return 0L;
        }
        Object value = getCached("deliverTime");
        if (value != null) {
            return ((Long) value).longValue();
        }
        Long _long = getDeliverTime(json);
        putCached("deliverTime", _long);
        return _long == null ? 0L : _long.longValue();
    }

    /**
     * Cached String read of expressNum.
     */
    public String getExpressNum() {
        if (json == null) {
            return null;
        }
        Object value = getCached("expressNum");
        if (value != null) {
            return (String) value;
        }
        String str = getExpressNum(json);
        putCached("expressNum", str);
        return str == null ? null : str;
    }

    /**
     * After setHasAppraised the cache answers first, so this returns the value just set.
     */
    public boolean isHasAppraised() {
        if (json == null) {
            return false;
        }
        Object value = getCached("hasAppraised");
        if (value != null) {
            return ((Boolean) value).booleanValue();
        }
        Boolean _boolean = getHasAppraised(json);
        putCached("hasAppraised", _boolean);
        return _boolean == null ? false : _boolean.booleanValue();
    }

    /**
     * Cached Boolean read with a false default.
     */
    public boolean isHasCancel() {
        if (json == null) {
            return false;
        }
        Object value = getCached("hasCancel");
        if (value != null) {
            return ((Boolean) value).booleanValue();
        }
        Boolean _boolean = getHasCancel(json);
        putCached("hasCancel", _boolean);
        return _boolean == null ? false : _boolean.booleanValue();
    }

    /**
     * Cached Boolean read with a false default.
     */
    public boolean isHasReturn() {
        if (json == null) {
            return false;
        }
        Object value = getCached("hasReturn");
        if (value != null) {
            return ((Boolean) value).booleanValue();
        }
        Boolean _boolean = getHasReturn(json);
        putCached("hasReturn", _boolean);
        return _boolean == null ? false : _boolean.booleanValue();
    }

    /**
     * Cached Boolean read with a false default.
     */
    public boolean isHasSharedCoupon() {
        if (json == null) {
            return false;
        }
        Object value = getCached("hasSharedCoupon");
        if (value != null) {
            return ((Boolean) value).booleanValue();
        }
        Boolean _boolean = getHasSharedCoupon(json);
        putCached("hasSharedCoupon", _boolean);
        return _boolean == null ? false : _boolean.booleanValue();
    }

    /**
     * Cached Boolean read with a false default.
     */
    public boolean isIncludeBulk() {
        if (json == null) {
            return false;
        }
        Object value = getCached("includeBulk");
        if (value != null) {
            return ((Boolean) value).booleanValue();
        }
        Boolean _boolean = getIncludeBulk(json);
        putCached("includeBulk", _boolean);
        return _boolean == null ? false : _boolean.booleanValue();
    }

    /**
     * Both the cache entry and the JSON key keep the "is" prefix that the method name omits.
     */
    public boolean isProductNumModified() {
        if (json == null) {
            return false;
        }
        Object value = getCached("isProductNumModified");
        if (value != null) {
            return ((Boolean) value).booleanValue();
        }
        Boolean _boolean = getProductNumModified(json);
        putCached("isProductNumModified", _boolean);
        return _boolean == null ? false : _boolean.booleanValue();
    }

    /**
     * Returns the shared cached list of ProductDto entries once converted.
     */
    public List<ProductDto> getItems() {
        if (json == null) {
            return null;
        }
        Object value = getCached("items");
        if (value != null) {
            return (List) value;
        }
        List<ProductDto> items = getItems(json);
        putCached("items", items);
        return items == null ? null : (List) items;
    }

    /**
     * Cached Integer read with a 0 default.
     */
    public int getMemberCardReducePrice() {
        if (json == null) {
            return 0;
        }
        Object value = getCached("memberCardReducePrice");
        if (value != null) {
            return ((Integer) value).intValue();
        }
        Integer _int = getMemberCardReducePrice(json);
        putCached("memberCardReducePrice", _int);
        return _int == null ? 0 : _int.intValue();
    }

    /**
     * Cached String read of note.
     */
    public String getNote() {
        if (json == null) {
            return null;
        }
        Object value = getCached("note");
        if (value != null) {
            return (String) value;
        }
        String str = getNote(json);
        putCached("note", str);
        return str == null ? null : str;
    }

    /**
     * Cached Integer read of orderOverweightShipfee.
     */
    public int getOrderOverweightShipfee() {
        if (json == null) {
            return 0;
        }
        Object value = getCached("orderOverweightShipfee");
        if (value != null) {
            return ((Integer) value).intValue();
        }
        Integer _int = getOrderOverweightShipfee(json);
        putCached("orderOverweightShipfee", _int);
        return _int == null ? 0 : _int.intValue();
    }

    /**
     * Cached Integer read of overweightShipfee.
     */
    public int getOverweightShipfee() {
        if (json == null) {
            return 0;
        }
        Object value = getCached("overweightShipfee");
        if (value != null) {
            return ((Integer) value).intValue();
        }
        Integer _int = getOverweightShipfee(json);
        putCached("overweightShipfee", _int);
        return _int == null ? 0 : _int.intValue();
    }

    /**
     * Cached Integer read of price with a 0 default.
     */
    public int getPrice() {
        if (json == null) {
            return 0;
        }
        Object value = getCached("price");
        if (value != null) {
            return ((Integer) value).intValue();
        }
        Integer _int = getPrice(json);
        putCached("price", _int);
        return _int == null ? 0 : _int.intValue();
    }

    /**
     * Cached Integer read of productPrice.
     */
    public int getProductPrice() {
        if (json == null) {
            return 0;
        }
        Object value = getCached("productPrice");
        if (value != null) {
            return ((Integer) value).intValue();
        }
        Integer _int = getProductPrice(json);
        putCached("productPrice", _int);
        return _int == null ? 0 : _int.intValue();
    }

    /**
     * Cached Integer read of productReducePrice.
     */
    public int getProductReducePrice() {
        if (json == null) {
            return 0;
        }
        Object value = getCached("productReducePrice");
        if (value != null) {
            return ((Integer) value).intValue();
        }
        Integer _int = getProductReducePrice(json);
        putCached("productReducePrice", _int);
        return _int == null ? 0 : _int.intValue();
    }

    /**
     * After setRatingNote(null), both the cache entry and the key are gone, so this falls through
     * to a fresh conversion of the missing value.
     */
    public String getRatingNote() {
        if (json == null) {
            return null;
        }
        Object value = getCached("ratingNote");
        if (value != null) {
            return (String) value;
        }
        String str = getRatingNote(json);
        putCached("ratingNote", str);
        return str == null ? null : str;
    }

    /**
     * Returns the cached list of MessageDto entries once converted.
     */
    public List<MessageDto> getRefundVOList() {
        if (json == null) {
            return null;
        }
        Object value = getCached("refundVOList");
        if (value != null) {
            return (List) value;
        }
        List<MessageDto> refundVOList = getRefundVOList(json);
        putCached("refundVOList", refundVOList);
        return refundVOList == null ? null : (List) refundVOList;
    }

    /**
     * setServiceProblem caches a boxed Integer, which this getter returns directly.
     */
    public int getServiceProblem() {
        if (json == null) {
            return 0;
        }
        Object value = getCached("serviceProblem");
        if (value != null) {
            return ((Integer) value).intValue();
        }
        Integer _int = getServiceProblem(json);
        putCached("serviceProblem", _int);
        return _int == null ? 0 : _int.intValue();
    }

    /**
     * Cached Integer read of shipfee.
     */
    public int getShipfee() {
        if (json == null) {
            return 0;
        }
        Object value = getCached("shipfee");
        if (value != null) {
            return ((Integer) value).intValue();
        }
        Integer _int = getShipfee(json);
        putCached("shipfee", _int);
        return _int == null ? 0 : _int.intValue();
    }

    /**
     * Cached String read of shopId.
     */
    public String getShopId() {
        if (json == null) {
            return null;
        }
        Object value = getCached("shopId");
        if (value != null) {
            return (String) value;
        }
        String _String = getShopId(json);
        putCached("shopId", _String);
        return _String == null ? null : _String;
    }

    /**
     * Returns 0.0 when json is null or the conversion yields null; a cached value must be a Double
     * for the cast.
     */
    public double getShopLat() {
        if (json == null) {
            return 0.0d;
        }
        Object value = getCached("shopLat");
        if (value != null) {
            return ((Double) value).doubleValue();
        }
        Double d = getShopLat(json);
        putCached("shopLat", d);
        return d == null ? 0.0d : d.doubleValue();
    }

    /**
     * Same as getShopLat for the shopLng key.
     */
    public double getShopLng() {
        if (json == null) {
            return 0.0d;
        }
        Object value = getCached("shopLng");
        if (value != null) {
            return ((Double) value).doubleValue();
        }
        Double d = getShopLng(json);
        putCached("shopLng", d);
        return d == null ? 0.0d : d.doubleValue();
    }

    /**
     * Cached String read of shopLogo.
     */
    public String getShopLogo() {
        if (json == null) {
            return null;
        }
        Object value = getCached("shopLogo");
        if (value != null) {
            return (String) value;
        }
        String str = getShopLogo(json);
        putCached("shopLogo", str);
        return str == null ? null : str;
    }

    /**
     * Cached String read of shopName.
     */
    public String getShopName() {
        if (json == null) {
            return null;
        }
        Object value = getCached("shopName");
        if (value != null) {
            return (String) value;
        }
        String str = getShopName(json);
        putCached("shopName", str);
        return str == null ? null : str;
    }

    /**
     * Cached Long read of shopperId with a 0L default.
     */
    public long getShopperId() {
        if (json == null) {
            return 0L;
        }
        Object value = getCached("shopperId");
        if (value != null) {
            return ((Long) value).longValue();
        }
        Long _long = getShopperId(json);
        putCached("shopperId", _long);
        return _long == null ? 0L : _long.longValue();
    }

    /**
     * After setStarNum(4), the cache holds Integer 4 and this returns 4 without reading json.
     */
    public int getStarNum() {
        if (json == null) {
            return 0;
        }
        Object value = getCached("starNum");
        if (value != null) {
            return ((Integer) value).intValue();
        }
        Integer _int = getStarNum(json);
        putCached("starNum", _int);
        return _int == null ? 0 : _int.intValue();
    }

    /**
     * Example: setStatus(3) caches Integer 3 before writing json, so the next getStatus returns 3
     * from the cache.
     */
    public int getStatus() {
        if (json == null) {
            return 0;
        }
        Object value = getCached("status");
        if (value != null) {
            return ((Integer) value).intValue();
        }
        Integer _int = getStatus(json);
        putCached("status", _int);
        return _int == null ? 0 : _int.intValue();
    }

    /**
     * Cached Long read of superShopperId with a 0L default.
     */
    public long getSuperShopperId() {
        if (json == null) {
            return 0L;
        }
        Object value = getCached("superShopperId");
        if (value != null) {
            return ((Long) value).longValue();
        }
        Long _long = getSuperShopperId(json);
        putCached("superShopperId", _long);
        return _long == null ? 0L : _long.longValue();
    }

    /**
     * Gives setters and _getAsObject an empty object to write into when nothing has been loaded;
     * an existing object is kept.
     */
    protected void ensureJson() {
        if (json == null) {
            json = new JSONObject();
        }
    }

    /**
     * Same text as toString, including "{}" when nothing is loaded.
     */
    public String toJsonText() {
        return toString();
    }

    /**
     * Must run whenever json is replaced, because entries are keyed only by name and would
     * otherwise answer for the old object.
     */
    protected void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Delegates with toClone false, so the result is the backing object itself rather than a copy.
     */
    @Override
    public Object _getAsObject(boolean clone) {
        return _getAsObject(clone, false);
    }

    /**
     * In every branch, a copy is made exactly when toClone is true; clone only chooses which path
     * is taken. Example: (true, false) reaches cloneJson(json, false) and returns json itself.
     */
    @Override
    public Object _getAsObject(boolean clone, boolean toClone) {
        if (json == null) {
            // Side effect: reading an empty instance creates json, so _getRpcJSONObject returns
            // that object afterwards instead of null.
            ensureJson();
            return toClone ? json.clone() : json;
        } else if (!clone) {
            if (toClone) {
                return json.clone();
            }
            return json;
        } else {
            return cloneJson(json, toClone);
        }
    }

    /**
     * Always returns null, whatever the instance holds.
     */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Returns the backing object itself, possibly null, without calling ensureJson or copying.
     * Writes through it reach this instance's data but not its cache or modified flag.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return json;
    }

    /**
     * Copies only when reallyClone is true; a null input comes back as null either way, and with
     * reallyClone false the caller shares the same instance.
     */
    public JSONObject cloneJson(JSONObject toClone, boolean reallyClone) {
        if (toClone == null) {
            return toClone;
        }
        return reallyClone ? toClone.clone() : toClone;
    }

    /**
     * Same rule as cloneJson; convertFrom uses this one on the clone path.
     */
    public JSONObject cloneJsonObject(JSONObject toClone, boolean reallyClone) {
        if (toClone == null) {
            return toClone;
        }
        return reallyClone ? toClone.clone() : toClone;
    }

    /**
     * Two-argument form with reallyClone false, so a JSONObject source is kept by reference.
     */
    @Override
    public boolean convertFrom(Object jsonSource, boolean clone) {
        return convertFrom(jsonSource, clone, false);
    }

    /**
     * Passes reallyClone true, so the new instance holds a JSONObject.clone() copy instead of
     * sharing json. The cache, listener and modified flag start fresh. If json is null,
     * convertFrom rejects it and the copy starts empty.
     */
    @Override
    public Object clone() {
        return new OrderInfo(json, false, true);
    }

    @Override
    public boolean convertFrom(Object jsonSource, boolean clone, boolean reallyClone) {
        // Returns before touching any state, so a null source keeps the current json, cache and
        // modified flag.
        if (jsonSource == null) {
            return false;
        }
        // Reset before the type checks, so a rejected non-null source still clears the flag while
        // json stays as it was.
        modified = false;
        // The JSONObject test comes first, so a JSONObject is taken directly even if it would also
        // match a later check.
        if (jsonSource instanceof JSONObject) {
            clearCache();
            JSONObject jo = (JSONObject) jsonSource;
            // In both branches the object is copied only when reallyClone is true; clone alone
            // still shares jo with the caller.
            if (clone) {
                json = cloneJsonObject(jo, reallyClone);
            } else {
                json = reallyClone ? jo.clone() : jo;
            }
            return true;
        } else if (jsonSource instanceof JsonConvertible) {
            clearCache();
            // reallyClone is passed on, so the other object hands over either its own backing
            // instance or a copy. The result must be a JSONObject, or the cast throws
            // ClassCastException.
            json = (JSONObject) ((JsonConvertible) jsonSource)._getAsObject(false, reallyClone);
            return true;
        } else if (!(jsonSource instanceof String) || !((String) jsonSource).startsWith("{")) {
            return false;
        } else {
            clearCache();
            // Malformed text makes fastjson throw, and the exception leaves this method; by then
            // the cache has already been cleared.
            JSONObject jo = JSONObject.parseObject((String) jsonSource);
            // The freshly parsed object is referenced only here, yet reallyClone still copies it.
            if (clone) {
                json = cloneJsonObject(jo, reallyClone);
            } else {
                json = reallyClone ? jo.clone() : jo;
            }
            return true;
        }
    }

    /**
     * Returns null both when nothing is cached and before the map exists; callers treat either
     * case as a miss.
     */
    protected Object getCached(String name) {
        return cache == null ? null : cache.get(name);
    }

    /**
     * Creates the map only when there is a value to store, and a null value deletes the entry,
     * because ConcurrentHashMap cannot hold nulls. Example: putCached("note", null) on a fresh
     * instance returns without allocating anything.
     */
    protected void putCached(String name, Object value) {
        if (cache == null) {
            if (value == null) {
                return;
            }
            cache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null) {
            cache.put(name, value);
        } else {
            cache.remove(name);
        }
    }

    /**
     * An instance with nothing loaded prints as {}. DisableCircularReferenceDetect makes fastjson
     * write repeated references to the same object in full instead of as "$ref" placeholders.
     */
    @Override
    public String toString() {
        if (json == null) {
            return "{}";
        }
        return JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
    }

    /**
     * Steps run in order: flag the change, make sure json exists, update the cache and then the
     * JSON, and notify the listener last. A handler that reads the field therefore sees the new
     * value from either place.
     */
    public void setAllowAppraise(boolean value) {
        modified = true;
        ensureJson();
        // (Object) boxes the boolean to Boolean, the type that isAllowAppraise casts a cached
        // value to.
        putCached("allowAppraise", (Object)value);
        putAllowAppraise(value, json);
        if (listener != null) {
            listener.handle("allowAppraise");
        }
    }

    /**
     * Same sequence as setAllowAppraise for the hasAppraised key.
     */
    public void setHasAppraised(boolean value) {
        modified = true;
        ensureJson();
        putCached("hasAppraised", (Object)value);
        putHasAppraised(value, json);
        if (listener != null) {
            listener.handle("hasAppraised");
        }
    }

    /**
     * With a null value, putCached drops the cache entry and putRatingNote removes the key, so
     * getRatingNote reads the key as missing. The listener is still told "ratingNote".
     */
    public void setRatingNote(String value) {
        modified = true;
        ensureJson();
        putCached("ratingNote", (Object)value);
        putRatingNote(value, json);
        if (listener != null) {
            listener.handle("ratingNote");
        }
    }

    /**
     * Caches and stores a boxed Integer, so getServiceProblem returns the new value from the
     * cache.
     */
    public void setServiceProblem(int value) {
        modified = true;
        ensureJson();
        putCached("serviceProblem", (Object)value);
        putServiceProblem(value, json);
        if (listener != null) {
            listener.handle("serviceProblem");
        }
    }

    /**
     * Same sequence for starNum; the listener is notified only after both the cache and the JSON
     * hold the value.
     */
    public void setStarNum(int value) {
        modified = true;
        ensureJson();
        putCached("starNum", (Object)value);
        putStarNum(value, json);
        if (listener != null) {
            listener.handle("starNum");
        }
    }

    /**
     * Same sequence for status. Because modified is set first, it is already true when the
     * listener runs.
     */
    public void setStatus(int value) {
        modified = true;
        ensureJson();
        putCached("status", (Object)value);
        putStatus(value, json);
        if (listener != null) {
            listener.handle("status");
        }
    }
}
