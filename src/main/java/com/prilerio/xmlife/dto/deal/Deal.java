/*
 * Wraps one deal record held in a fastjson JSONObject and exposes its 60 named fields through
 * typed accessors, static helpers and conversion methods. Static getXxxObj methods decode a single
 * key with JsonConverter and turn any exception into null, while getXxx and xxxFrom wrap them with
 * 0, false or null defaults, and static setXxx write a single key into a given JSONObject.
 * Instance getters read the backing object lazily and keep decoded values in a per-instance cache.
 * Instance setters update that cache, write through the static setter, mark the deal as changed
 * and notify an optional ChangeObserver. convertFrom, merge, _setField and _setJSONObject replace
 * or alter the backing object, and each clears or drops cached values so getters do not return
 * stale data. Four static maps, built once under a class lock, describe field names and types for
 * the generic conversion interfaces.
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
import com.prilerio.xmlife.dto.payment.RefundVO;
import com.prilerio.xmlife.dto.user.Address;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All field values live in jsonObject rather than in Java fields, so cloning, conversion, merging
 * and toString all work from that one object, while the cache only holds decoded values to make
 * repeat reads cheaper.
 */
public class Deal implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	/**
	 * Raw JSON keys, also used as cache keys and as the names passed to the observer. Lookups are
	 * case-sensitive, so this capitalised key must be matched exactly; a lowercase variant would
	 * read as a missing field and give the default.
	 */
	public static final String FIELD_SETTLEMENTSTARNUM = "SettlementStarNum";
	public static final String FIELD_ADDPRICE = "addPrice";
	public static final String FIELD_ADDRESS = "address";
	public static final String FIELD_ALLOWAPPRAISE = "allowAppraise";
	public static final String FIELD_APPRAISETIME = "appraiseTime";
	public static final String FIELD_AREAID = "areaId";
	public static final String FIELD_ASSIGNSHOPPERTIME = "assignShopperTime";
	public static final String FIELD_ASSIGNSTATUS = "assignStatus";
	public static final String FIELD_AUTOAPPRAISE = "autoAppraise";
	public static final String FIELD_BEGINBUYTIME = "beginBuyTime";
	public static final String FIELD_BEGINDELIVERTIME = "beginDeliverTime";
	public static final String FIELD_BILL = "bill";
	public static final String FIELD_CANCELNOTE = "cancelNote";
	public static final String FIELD_CITYID = "cityId";
	public static final String FIELD_CODAMT = "codAmt";
	public static final String FIELD_COMPLETETIME = "completeTime";
	public static final String FIELD_COUPONINFO = "couponInfo";
	public static final String FIELD_COUPONREDUCE = "couponReduce";
	public static final String FIELD_CREATED = "created";
	public static final String FIELD_CUSTOMID = "customId";
	public static final String FIELD_DEALID = "dealId";
	public static final String FIELD_DEALSTRID = "dealStrId";
	public static final String FIELD_DEALSUPPERSHOPPERINFO = "dealSupperShopperInfo";
	public static final String FIELD_DELIVERTIME = "deliverTime";
	public static final String FIELD_DELIVERTYPE = "deliverType";
	public static final String FIELD_DELIVEREDLOC = "deliveredLoc";
	public static final String FIELD_DELIVEREDPOI = "deliveredPoi";
	public static final String FIELD_DELIVERERID = "delivererId";
	public static final String FIELD_DEVICENAME = "deviceName";
	public static final String FIELD_DISTRICTID = "districtId";
	public static final String FIELD_FREESHIPFEECOUPON = "freeShipfeeCoupon";
	public static final String FIELD_HASAPPRAISED = "hasAppraised";
	public static final String FIELD_HASCANCEL = "hasCancel";
	public static final String FIELD_HASRETURN = "hasReturn";
	public static final String FIELD_HASSHAREDCOUPON = "hasSharedCoupon";
	public static final String FIELD_INCLUDEBULK = "includeBulk";
	public static final String FIELD_ISCOD = "isCOD";
	public static final String FIELD_ISFORCEDDEAL = "isForcedDeal";
	public static final String FIELD_ISGOODREVIEW = "isGoodReview";
	public static final String FIELD_ISORDER = "isOrder";
	public static final String FIELD_ISUSEDNEWUSERCOUPON = "isUsedNewUserCoupon";
	public static final String FIELD_MANAGERCONFIRMEDTIME = "managerConfirmedTime";
	public static final String FIELD_NEEDBULKCONFIRM = "needBulkConfirm";
	public static final String FIELD_NOTE = "note";
	public static final String FIELD_ORDEROVERWEIGHTSHIPFEE = "orderOverweightShipfee";
	public static final String FIELD_OVERWEIGHTSHIPFEE = "overweightShipfee";
	public static final String FIELD_PRICE = "price";
	public static final String FIELD_RATINGNOTE = "ratingNote";
	public static final String FIELD_REFUNDVOLIST = "refundVOList";
	public static final String FIELD_RETURNAMT = "returnAmt";
	public static final String FIELD_RETURNSTR = "returnStr";
	public static final String FIELD_SERVICEPROBLEM = "serviceProblem";
	public static final String FIELD_SHIPADDRID = "shipaddrid";
	public static final String FIELD_SHIPFEE = "shipfee";
	public static final String FIELD_SHORTID = "shortId";
	public static final String FIELD_STARNUM = "starNum";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SUPERSHOPPERID = "superShopperId";
	public static final String FIELD_TASKS = "tasks";
	public static final String FIELD_WEIGHT = "weight";
	/**
	 * Each confusion-name constant holds exactly the same string as its raw counterpart, so code
	 * choosing between the two sets reaches the same JSON key either way.
	 */
	public static final String FIELD_SETTLEMENTSTARNUM_CONFUSION = "SettlementStarNum";
	public static final String FIELD_ADDPRICE_CONFUSION = "addPrice";
	public static final String FIELD_ADDRESS_CONFUSION = "address";
	public static final String FIELD_ALLOWAPPRAISE_CONFUSION = "allowAppraise";
	public static final String FIELD_APPRAISETIME_CONFUSION = "appraiseTime";
	public static final String FIELD_AREAID_CONFUSION = "areaId";
	public static final String FIELD_ASSIGNSHOPPERTIME_CONFUSION = "assignShopperTime";
	public static final String FIELD_ASSIGNSTATUS_CONFUSION = "assignStatus";
	public static final String FIELD_AUTOAPPRAISE_CONFUSION = "autoAppraise";
	public static final String FIELD_BEGINBUYTIME_CONFUSION = "beginBuyTime";
	public static final String FIELD_BEGINDELIVERTIME_CONFUSION = "beginDeliverTime";
	public static final String FIELD_BILL_CONFUSION = "bill";
	public static final String FIELD_CANCELNOTE_CONFUSION = "cancelNote";
	public static final String FIELD_CITYID_CONFUSION = "cityId";
	public static final String FIELD_CODAMT_CONFUSION = "codAmt";
	public static final String FIELD_COMPLETETIME_CONFUSION = "completeTime";
	public static final String FIELD_COUPONINFO_CONFUSION = "couponInfo";
	public static final String FIELD_COUPONREDUCE_CONFUSION = "couponReduce";
	public static final String FIELD_CREATED_CONFUSION = "created";
	public static final String FIELD_CUSTOMID_CONFUSION = "customId";
	public static final String FIELD_DEALID_CONFUSION = "dealId";
	public static final String FIELD_DEALSTRID_CONFUSION = "dealStrId";
	public static final String FIELD_DEALSUPPERSHOPPERINFO_CONFUSION = "dealSupperShopperInfo";
	public static final String FIELD_DELIVERTIME_CONFUSION = "deliverTime";
	public static final String FIELD_DELIVERTYPE_CONFUSION = "deliverType";
	public static final String FIELD_DELIVEREDLOC_CONFUSION = "deliveredLoc";
	public static final String FIELD_DELIVEREDPOI_CONFUSION = "deliveredPoi";
	public static final String FIELD_DELIVERERID_CONFUSION = "delivererId";
	public static final String FIELD_DEVICENAME_CONFUSION = "deviceName";
	public static final String FIELD_DISTRICTID_CONFUSION = "districtId";
	public static final String FIELD_FREESHIPFEECOUPON_CONFUSION = "freeShipfeeCoupon";
	public static final String FIELD_HASAPPRAISED_CONFUSION = "hasAppraised";
	public static final String FIELD_HASCANCEL_CONFUSION = "hasCancel";
	public static final String FIELD_HASRETURN_CONFUSION = "hasReturn";
	public static final String FIELD_HASSHAREDCOUPON_CONFUSION = "hasSharedCoupon";
	public static final String FIELD_INCLUDEBULK_CONFUSION = "includeBulk";
	public static final String FIELD_ISCOD_CONFUSION = "isCOD";
	public static final String FIELD_ISFORCEDDEAL_CONFUSION = "isForcedDeal";
	public static final String FIELD_ISGOODREVIEW_CONFUSION = "isGoodReview";
	public static final String FIELD_ISORDER_CONFUSION = "isOrder";
	public static final String FIELD_ISUSEDNEWUSERCOUPON_CONFUSION = "isUsedNewUserCoupon";
	public static final String FIELD_MANAGERCONFIRMEDTIME_CONFUSION = "managerConfirmedTime";
	public static final String FIELD_NEEDBULKCONFIRM_CONFUSION = "needBulkConfirm";
	public static final String FIELD_NOTE_CONFUSION = "note";
	public static final String FIELD_ORDEROVERWEIGHTSHIPFEE_CONFUSION = "orderOverweightShipfee";
	public static final String FIELD_OVERWEIGHTSHIPFEE_CONFUSION = "overweightShipfee";
	public static final String FIELD_PRICE_CONFUSION = "price";
	public static final String FIELD_RATINGNOTE_CONFUSION = "ratingNote";
	public static final String FIELD_REFUNDVOLIST_CONFUSION = "refundVOList";
	public static final String FIELD_RETURNAMT_CONFUSION = "returnAmt";
	public static final String FIELD_RETURNSTR_CONFUSION = "returnStr";
	public static final String FIELD_SERVICEPROBLEM_CONFUSION = "serviceProblem";
	public static final String FIELD_SHIPADDRID_CONFUSION = "shipaddrid";
	public static final String FIELD_SHIPFEE_CONFUSION = "shipfee";
	public static final String FIELD_SHORTID_CONFUSION = "shortId";
	public static final String FIELD_STARNUM_CONFUSION = "starNum";
	public static final String FIELD_STATUS_CONFUSION = "status";
	public static final String FIELD_SUPERSHOPPERID_CONFUSION = "superShopperId";
	public static final String FIELD_TASKS_CONFUSION = "tasks";
	public static final String FIELD_WEIGHT_CONFUSION = "weight";
	/**
	 * Element classes for list-valued fields, keyed by raw name; initMaps fills it with two
	 * entries, refundVOList and tasks, and it stays null until the first initMaps call.
	 */
	private static HashMap<String, Class<?>[]> genericTypes = null;
	/**
	 * Declared Java type of each field as returned by _getFieldType; numeric and flag fields map
	 * to primitive classes such as int.class, and list fields map to List.class with their element
	 * types kept in genericTypes.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	/**
	 * Identity map from raw name to confusion name; its key set is what _getAllFields reports, so
	 * a new field needs an entry here as well as in fieldTypes.
	 */
	private static HashMap<String, String> confusionNames = null;
	/**
	 * Identity map read by _getRawName; a name absent here gives null there.
	 */
	private static HashMap<String, String> rawNames = null;
	/**
	 * Dirty flag read by hasChanged: setters, _setField and merge set it, convertFrom resets it
	 * for any non-null input, and _setJSONObject leaves it as it was.
	 */
	protected boolean changed;
	/**
	 * Decoded values keyed by field constant, created on the first non-null put. ConcurrentHashMap
	 * refuses null values, so putCached removes the key instead of storing null, which means a
	 * missing field is never remembered and is decoded again on each read.
	 */
	private ConcurrentHashMap<String, Object> cache = null;
	/**
	 * Backing store for every field; null until a setter, ensureJsonObject, _getAsObject or a
	 * successful conversion supplies one, and every instance getter returns its default while it
	 * is null.
	 */
	protected JSONObject jsonObject;
	/**
	 * Single listener told the changed field name after each write, or null after merge; no
	 * notification is sent while it is null.
	 */
	protected ChangeObserver observer;

	/**
	 * Leaves every instance field at its default, so jsonObject stays null and all getters return
	 * defaults until data arrives.
	 */
	public Deal(){
		super();
	}

	/**
	 * Copy false makes the deal read and write the caller's JSONObject directly, so changes made
	 * through either side show up in the other.
	 */
	public Deal(JSONObject json, boolean confusion) {
		this(json, confusion, false);
	}

	/**
	 * The boolean from convertFrom is dropped, so a null json yields a deal whose getters all
	 * return defaults instead of a failure; createFrom reports that case as null instead.
	 */
	public Deal(JSONObject json, boolean confusion, boolean copy) {
		this();
		this.convertFrom(json, confusion, copy);
	}

	/**
	 * When the message is a Deal, copy false leaves both deals holding one JSONObject, so a setter
	 * on one changes what the other's _getField sees, although the other's cache may still hold
	 * its old decoded value.
	 */
	public Deal(ConvertibleMessage message) {
		this(message, false, false);
	}

	public Deal(ConvertibleMessage other, boolean confusion) {
		this(other, confusion, false);
	}

	/**
	 * Same as the two-argument form but lets the caller ask for a cloned JSONObject so the new
	 * deal stops sharing top-level state with the source.
	 */
	public Deal(ConvertibleMessage other, boolean confusion, boolean copy) {
		this();
		this.convertFrom(other, confusion, copy);
	}

	/**
	 * Reads the field from another message's RPC JSON without building a Deal or touching any
	 * cache, so each call decodes again; a null source, an absent key or a failed decode gives 0.
	 */
	public static int SettlementStarNumFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getSettlementStarNumObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * A null field returns null before initMaps runs; otherwise the lookup finds element classes
	 * only for refundVOList and tasks, and every other name, known or not, gives null.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		Class<?>[] type = null;
		if (field == null) {
			type = null;
		} else {
			Deal.initMaps();
			type = Deal.genericTypes.get(field);
		}
		return type;
	}

	/**
	 * Static counterpart of getAddPrice for any message exposing RPC JSON; the source deal's cache
	 * is not consulted, so the result follows that deal's JSON even when its cache holds something
	 * else.
	 */
	public static int addPriceFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getAddPriceObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * Object-valued fields default to null rather than to an empty Address, so callers must check
	 * the result.
	 */
	public static Address addressFrom(RpcJsonSource other) {
		Address value = (other == null) ? null : getAddressObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	/**
	 * Boolean fields default to false, so an absent flag and an explicit false look the same to
	 * callers; getAllowAppraiseObj on the raw JSON tells them apart.
	 */
	public static boolean allowAppraiseFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getAllowAppraiseObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	/**
	 * Time and id fields decode as Long and default to 0L when the source, its key or its decoding
	 * is missing.
	 */
	public static long appraiseTimeFrom(RpcJsonSource other) {
		Long value = (other == null) ? null : getAppraiseTimeObj(other._getRpcJSONObject());
		return (value == null) ? 0L : value;
	}

	/**
	 * Example: a source whose JSON holds areaId 12 gives 12; a source with no areaId key, or a
	 * null source, gives 0.
	 */
	public static int areaIdFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getAreaIdObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	public static long assignShopperTimeFrom(RpcJsonSource other) {
		Long value = (other == null) ? null : getAssignShopperTimeObj(other._getRpcJSONObject());
		return (value == null) ? 0L : value;
	}

	/**
	 * assignStatus is decoded as Integer and unboxed, defaulting to 0 when absent.
	 */
	public static int assignStatusFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getAssignStatusObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * Defaults to false for a null source, so a missing autoAppraise flag reads as off.
	 */
	public static boolean autoAppraiseFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getAutoAppraiseObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	/**
	 * beginBuyTime is read as Long; a missing value reads as 0L.
	 */
	public static long beginBuyTimeFrom(RpcJsonSource other) {
		Long value = (other == null) ? null : getBeginBuyTimeObj(other._getRpcJSONObject());
		return (value == null) ? 0L : value;
	}

	public static long beginDeliverTimeFrom(RpcJsonSource other) {
		Long value = (other == null) ? null : getBeginDeliverTimeObj(other._getRpcJSONObject());
		return (value == null) ? 0L : value;
	}

	/**
	 * String fields pass through with null as the default; the trailing ternary leaves the value
	 * unchanged.
	 */
	public static String billFrom(RpcJsonSource other) {
		String value = (other == null) ? null : getBillObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	/**
	 * Builds the four static maps once. The null test sits inside the class lock, so a thread
	 * arriving while another is filling the maps waits and then finds them built; each method here
	 * that reads the maps calls this first.
	 */
	private static void initMaps() {
		synchronized (Deal.class) {
			if (fieldTypes == null) {
				genericTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				// Every entry maps a name to itself, for example price to price, so asking for a
				// confusion name never changes the key.
				confusionNames.put("SettlementStarNum", "SettlementStarNum");
				confusionNames.put("addPrice", "addPrice");
				confusionNames.put("address", "address");
				confusionNames.put("allowAppraise", "allowAppraise");
				confusionNames.put("appraiseTime", "appraiseTime");
				confusionNames.put("areaId", "areaId");
				confusionNames.put("assignShopperTime", "assignShopperTime");
				confusionNames.put("assignStatus", "assignStatus");
				confusionNames.put("autoAppraise", "autoAppraise");
				confusionNames.put("beginBuyTime", "beginBuyTime");
				confusionNames.put("beginDeliverTime", "beginDeliverTime");
				confusionNames.put("bill", "bill");
				confusionNames.put("cancelNote", "cancelNote");
				confusionNames.put("cityId", "cityId");
				confusionNames.put("codAmt", "codAmt");
				confusionNames.put("completeTime", "completeTime");
				confusionNames.put("couponInfo", "couponInfo");
				confusionNames.put("couponReduce", "couponReduce");
				confusionNames.put("created", "created");
				confusionNames.put("customId", "customId");
				confusionNames.put("dealId", "dealId");
				confusionNames.put("dealStrId", "dealStrId");
				confusionNames.put("dealSupperShopperInfo", "dealSupperShopperInfo");
				confusionNames.put("deliverTime", "deliverTime");
				confusionNames.put("deliverType", "deliverType");
				confusionNames.put("deliveredLoc", "deliveredLoc");
				confusionNames.put("deliveredPoi", "deliveredPoi");
				confusionNames.put("delivererId", "delivererId");
				confusionNames.put("deviceName", "deviceName");
				confusionNames.put("districtId", "districtId");
				confusionNames.put("freeShipfeeCoupon", "freeShipfeeCoupon");
				confusionNames.put("hasAppraised", "hasAppraised");
				confusionNames.put("hasCancel", "hasCancel");
				confusionNames.put("hasReturn", "hasReturn");
				confusionNames.put("hasSharedCoupon", "hasSharedCoupon");
				confusionNames.put("includeBulk", "includeBulk");
				confusionNames.put("isCOD", "isCOD");
				confusionNames.put("isForcedDeal", "isForcedDeal");
				confusionNames.put("isGoodReview", "isGoodReview");
				confusionNames.put("isOrder", "isOrder");
				confusionNames.put("isUsedNewUserCoupon", "isUsedNewUserCoupon");
				confusionNames.put("managerConfirmedTime", "managerConfirmedTime");
				confusionNames.put("needBulkConfirm", "needBulkConfirm");
				confusionNames.put("note", "note");
				confusionNames.put("orderOverweightShipfee", "orderOverweightShipfee");
				confusionNames.put("overweightShipfee", "overweightShipfee");
				confusionNames.put("price", "price");
				confusionNames.put("ratingNote", "ratingNote");
				confusionNames.put("refundVOList", "refundVOList");
				confusionNames.put("returnAmt", "returnAmt");
				confusionNames.put("returnStr", "returnStr");
				confusionNames.put("serviceProblem", "serviceProblem");
				confusionNames.put("shipaddrid", "shipaddrid");
				confusionNames.put("shipfee", "shipfee");
				confusionNames.put("shortId", "shortId");
				confusionNames.put("starNum", "starNum");
				confusionNames.put("status", "status");
				confusionNames.put("superShopperId", "superShopperId");
				confusionNames.put("tasks", "tasks");
				confusionNames.put("weight", "weight");
				// Also an identity mapping, so _getRawName of dealId is dealId and of an unknown
				// name is null.
				rawNames.put("SettlementStarNum", "SettlementStarNum");
				rawNames.put("addPrice", "addPrice");
				rawNames.put("address", "address");
				rawNames.put("allowAppraise", "allowAppraise");
				rawNames.put("appraiseTime", "appraiseTime");
				rawNames.put("areaId", "areaId");
				rawNames.put("assignShopperTime", "assignShopperTime");
				rawNames.put("assignStatus", "assignStatus");
				rawNames.put("autoAppraise", "autoAppraise");
				rawNames.put("beginBuyTime", "beginBuyTime");
				rawNames.put("beginDeliverTime", "beginDeliverTime");
				rawNames.put("bill", "bill");
				rawNames.put("cancelNote", "cancelNote");
				rawNames.put("cityId", "cityId");
				rawNames.put("codAmt", "codAmt");
				rawNames.put("completeTime", "completeTime");
				rawNames.put("couponInfo", "couponInfo");
				rawNames.put("couponReduce", "couponReduce");
				rawNames.put("created", "created");
				rawNames.put("customId", "customId");
				rawNames.put("dealId", "dealId");
				rawNames.put("dealStrId", "dealStrId");
				rawNames.put("dealSupperShopperInfo", "dealSupperShopperInfo");
				rawNames.put("deliverTime", "deliverTime");
				rawNames.put("deliverType", "deliverType");
				rawNames.put("deliveredLoc", "deliveredLoc");
				rawNames.put("deliveredPoi", "deliveredPoi");
				rawNames.put("delivererId", "delivererId");
				rawNames.put("deviceName", "deviceName");
				rawNames.put("districtId", "districtId");
				rawNames.put("freeShipfeeCoupon", "freeShipfeeCoupon");
				rawNames.put("hasAppraised", "hasAppraised");
				rawNames.put("hasCancel", "hasCancel");
				rawNames.put("hasReturn", "hasReturn");
				rawNames.put("hasSharedCoupon", "hasSharedCoupon");
				rawNames.put("includeBulk", "includeBulk");
				rawNames.put("isCOD", "isCOD");
				rawNames.put("isForcedDeal", "isForcedDeal");
				rawNames.put("isGoodReview", "isGoodReview");
				rawNames.put("isOrder", "isOrder");
				rawNames.put("isUsedNewUserCoupon", "isUsedNewUserCoupon");
				rawNames.put("managerConfirmedTime", "managerConfirmedTime");
				rawNames.put("needBulkConfirm", "needBulkConfirm");
				rawNames.put("note", "note");
				rawNames.put("orderOverweightShipfee", "orderOverweightShipfee");
				rawNames.put("overweightShipfee", "overweightShipfee");
				rawNames.put("price", "price");
				rawNames.put("ratingNote", "ratingNote");
				rawNames.put("refundVOList", "refundVOList");
				rawNames.put("returnAmt", "returnAmt");
				rawNames.put("returnStr", "returnStr");
				rawNames.put("serviceProblem", "serviceProblem");
				rawNames.put("shipaddrid", "shipaddrid");
				rawNames.put("shipfee", "shipfee");
				rawNames.put("shortId", "shortId");
				rawNames.put("starNum", "starNum");
				rawNames.put("status", "status");
				rawNames.put("superShopperId", "superShopperId");
				rawNames.put("tasks", "tasks");
				rawNames.put("weight", "weight");
				// Numeric and flag fields register primitive classes, so code using these types to
				// build values must box them; districtId and shipaddrid register String while
				// cityId and areaId register int.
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
				fieldTypes.put("bill", String.class);
				fieldTypes.put("cancelNote", String.class);
				fieldTypes.put("cityId", int.class);
				fieldTypes.put("codAmt", int.class);
				fieldTypes.put("completeTime", long.class);
				fieldTypes.put("couponInfo", String.class);
				fieldTypes.put("couponReduce", int.class);
				fieldTypes.put("created", long.class);
				fieldTypes.put("customId", long.class);
				fieldTypes.put("dealId", long.class);
				fieldTypes.put("dealStrId", String.class);
				fieldTypes.put("dealSupperShopperInfo", DealSupperShopperInfo.class);
				fieldTypes.put("deliverTime", long.class);
				fieldTypes.put("deliverType", int.class);
				// deliveredLoc is the only array-typed field; its static setter writes a JSONArray
				// of doubles.
				fieldTypes.put("deliveredLoc", double[].class);
				fieldTypes.put("deliveredPoi", String.class);
				fieldTypes.put("delivererId", long.class);
				fieldTypes.put("deviceName", String.class);
				fieldTypes.put("districtId", String.class);
				fieldTypes.put("freeShipfeeCoupon", boolean.class);
				fieldTypes.put("hasAppraised", boolean.class);
				fieldTypes.put("hasCancel", boolean.class);
				fieldTypes.put("hasReturn", boolean.class);
				fieldTypes.put("hasSharedCoupon", boolean.class);
				fieldTypes.put("includeBulk", boolean.class);
				fieldTypes.put("isCOD", boolean.class);
				fieldTypes.put("isForcedDeal", boolean.class);
				fieldTypes.put("isGoodReview", boolean.class);
				fieldTypes.put("isOrder", boolean.class);
				fieldTypes.put("isUsedNewUserCoupon", boolean.class);
				fieldTypes.put("managerConfirmedTime", long.class);
				fieldTypes.put("needBulkConfirm", boolean.class);
				fieldTypes.put("note", String.class);
				fieldTypes.put("orderOverweightShipfee", int.class);
				fieldTypes.put("overweightShipfee", int.class);
				fieldTypes.put("price", int.class);
				fieldTypes.put("ratingNote", String.class);
				// Both list fields register the raw List.class; their element classes come from
				// genericTypes and are passed to JsonConverter when decoding.
				fieldTypes.put("refundVOList", List.class);
				fieldTypes.put("returnAmt", int.class);
				fieldTypes.put("returnStr", String.class);
				fieldTypes.put("serviceProblem", int.class);
				fieldTypes.put("shipaddrid", String.class);
				fieldTypes.put("shipfee", int.class);
				fieldTypes.put("shortId", int.class);
				fieldTypes.put("starNum", int.class);
				fieldTypes.put("status", int.class);
				fieldTypes.put("superShopperId", long.class);
				fieldTypes.put("tasks", List.class);
				fieldTypes.put("weight", int.class);
				// Only the two list fields get generic entries; _getGenricFieldTypeStatic returns
				// null for the rest.
				genericTypes.put("refundVOList", new Class[]{RefundVO.class});

				genericTypes.put("tasks", new Class[]{Task.class});
			}
		}
	}

	/**
	 * Like the other String readers, null here covers a null source, an absent key and a failed
	 * decode alike.
	 */
	public static String cancelNoteFrom(RpcJsonSource other) {
		String value = (other == null) ? null : getCancelNoteObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	/**
	 * cityId is an int here while districtId is a String, so the two are read through different
	 * target types.
	 */
	public static int cityIdFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getCityIdObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * An absent amount reads as 0, so callers cannot tell a zero amount from a missing one through
	 * this method.
	 */
	public static int codAmtFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getCodAmtObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * completeTime defaults to 0L when absent, the same value an explicit 0 gives.
	 */
	public static long completeTimeFrom(RpcJsonSource other) {
		Long value = (other == null) ? null : getCompleteTimeObj(other._getRpcJSONObject());
		return (value == null) ? 0L : value;
	}

	/**
	 * couponInfo is returned as the String stored under its key; no parsing of its content happens
	 * here.
	 */
	public static String couponInfoFrom(RpcJsonSource other) {
		String value = (other == null) ? null : getCouponInfoObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	/**
	 * couponReduce decodes as Integer and falls back to 0.
	 */
	public static int couponReduceFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getCouponReduceObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * Returns null instead of an empty deal when convertFrom rejects the input, for example a null
	 * json.
	 */
	public static Deal createFrom(JSONObject json, boolean confusion) {
		return createFrom(json, confusion, false);
	}

	/**
	 * The cast to Object selects the general overload; without it the call would resolve to this
	 * same method and recurse without end.
	 */
	public static Deal createFrom(JSONObject json, boolean confusionObject, boolean copy) {
		return createFrom((Object) json, confusionObject, copy);
	}

	public static Deal createFrom(ConvertibleMessage message) {
		return createFrom((Object) message, false, false);
	}

	public static Deal createFrom(ConvertibleMessage message, boolean confusionObject) {
		return createFrom((Object) message, confusionObject, false);
	}

	public static Deal createFrom(ConvertibleMessage message, boolean confusionObject, boolean copy) {
		return createFrom((Object) message, confusionObject, copy);
	}

	/**
	 * Builds a fresh deal and keeps it only when convertFrom accepts the input. For example, a
	 * String such as [1] or one with spaces before the brace returns null, and an Integer returns
	 * null because no branch accepts it.
	 */
	public static Deal createFrom(Object other, boolean confusionObject, boolean copy) {
		Deal value = new Deal();
		if (!value.convertFrom(other, confusionObject, copy)) {
			return null;
		} else {
			return value;
		}
	}

	/**
	 * A string that starts with a brace but is not valid JSON reaches JSONObject.parseObject
	 * without a try, so its exception propagates to the caller rather than turning into null.
	 */
	public static Deal createFrom(String json) {
		return createFrom((Object) json, false, false);
	}

	public static Deal createFrom(String json, boolean confusion) {
		return createFrom((Object) json, confusion, false);
	}

	/**
	 * The Object cast again avoids self-recursion; the String overloads differ only in the
	 * defaults they pass on.
	 */
	public static Deal createFrom(String other, boolean confusionObject, boolean copy) {
		return createFrom((Object) other, confusionObject, copy);
	}

	/**
	 * created decodes as Long with 0L as the fallback for a null source or missing key.
	 */
	public static long createdFrom(RpcJsonSource other) {
		Long value = (other == null) ? null : getCreatedObj(other._getRpcJSONObject());
		return (value == null) ? 0L : value;
	}

	/**
	 * customId uses the Long target and 0L default, like the other long ids.
	 */
	public static long customIdFrom(RpcJsonSource other) {
		Long value = (other == null) ? null : getCustomIdObj(other._getRpcJSONObject());
		return (value == null) ? 0L : value;
	}

	/**
	 * Reads the source's JSON directly, so for a Deal source it ignores that deal's cache and
	 * reflects the backing object as it stands.
	 */
	public static long dealIdFrom(RpcJsonSource other) {
		Long value = (other == null) ? null : getDealIdObj(other._getRpcJSONObject());
		return (value == null) ? 0L : value;
	}

	/**
	 * dealStrId is a String read from its own key, separate from the numeric dealId; either key
	 * can be present without the other.
	 */
	public static String dealStrIdFrom(RpcJsonSource other) {
		String value = (other == null) ? null : getDealStrIdObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	/**
	 * Decodes the nested info object on every call, since this path keeps no cache; a null source
	 * gives null.
	 */
	public static DealSupperShopperInfo dealSupperShopperInfoFrom(RpcJsonSource other) {
		DealSupperShopperInfo value = (other == null) ? null : getDealSupperShopperInfoObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	/**
	 * deliverTime reads as Long with 0L fallback.
	 */
	public static long deliverTimeFrom(RpcJsonSource other) {
		Long value = (other == null) ? null : getDeliverTimeObj(other._getRpcJSONObject());
		return (value == null) ? 0L : value;
	}

	/**
	 * deliverType is decoded as Integer; 0 is returned both for a missing key and for an explicit
	 * 0.
	 */
	public static int deliverTypeFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getDeliverTypeObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * Returns whatever array JsonConverter builds from the JSON value; a null source gives null
	 * rather than an empty array.
	 */
	public static double[] deliveredLocFrom(RpcJsonSource other) {
		double[] value = (other == null) ? null : getDeliveredLocObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	/**
	 * deliveredPoi is a String with null default.
	 */
	public static String deliveredPoiFrom(RpcJsonSource other) {
		String value = (other == null) ? null : getDeliveredPoiObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	/**
	 * delivererId uses the Long target and falls back to 0L.
	 */
	public static long delivererIdFrom(RpcJsonSource other) {
		Long value = (other == null) ? null : getDelivererIdObj(other._getRpcJSONObject());
		return (value == null) ? 0L : value;
	}

	/**
	 * deviceName is returned as stored, null when absent.
	 */
	public static String deviceNameFrom(RpcJsonSource other) {
		String value = (other == null) ? null : getDeviceNameObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	/**
	 * districtId is a String field, so no 0 is ever substituted for it.
	 */
	public static String districtIdFrom(RpcJsonSource other) {
		String value = (other == null) ? null : getDistrictIdObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	public static boolean freeShipfeeCouponFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getFreeShipfeeCouponObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	/**
	 * Unboxes the decoded value with 0 as the default; a missing key, a JSON null and a value that
	 * fails to convert all give 0.
	 */
	public static int getAddPrice(JSONObject json) {
		Integer addPrice = getAddPriceObj(json);
		return (addPrice == null) ? 0 : addPrice;
	}

	/**
	 * Passes the raw JSON value, or null when json itself is null, to JsonConverter with Integer
	 * as the target. The cast sits inside the try, so a ClassCastException is also printed and
	 * turned into null.
	 */
	public static Integer getAddPriceObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("addPrice"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static Address getAddress(JSONObject json) {
		Address address = getAddressObj(json);
		return (address == null) ? null : address;
	}

	/**
	 * setAddress writes the address's _getAsObject(false) form under this key, and JsonConverter
	 * turns that nested JSON back into an Address here.
	 */
	public static Address getAddressObj(JSONObject json) {
		Address value = null;
		try {
			value = (Address) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("address"), Address.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getAllowAppraise(JSONObject json) {
		Boolean allowAppraise = getAllowAppraiseObj(json);
		return (allowAppraise == null) ? false : allowAppraise;
	}

	/**
	 * Decoding failures print a stack trace and give null, which getAllowAppraise then turns into
	 * false.
	 */
	public static Boolean getAllowAppraiseObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("allowAppraise"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static long getAppraiseTime(JSONObject json) {
		Long appraiseTime = getAppraiseTimeObj(json);
		return (appraiseTime == null) ? 0L : appraiseTime;
	}

	public static Long getAppraiseTimeObj(JSONObject json) {
		Long value = null;
		try {
			value = (Long) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("appraiseTime"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getAreaId(JSONObject json) {
		Integer areaId = getAreaIdObj(json);
		return (areaId == null) ? 0 : areaId;
	}

	/**
	 * json.get yields null for an absent key, and that null is what JsonConverter receives.
	 */
	public static Integer getAreaIdObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("areaId"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static long getAssignShopperTime(JSONObject json) {
		Long assignShopperTime = getAssignShopperTimeObj(json);
		return (assignShopperTime == null) ? 0L : assignShopperTime;
	}

	public static Long getAssignShopperTimeObj(JSONObject json) {
		Long value = null;
		try {
			value = (Long) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("assignShopperTime"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getAssignStatus(JSONObject json) {
		Integer assignStatus = getAssignStatusObj(json);
		return (assignStatus == null) ? 0 : assignStatus;
	}

	/**
	 * A null json is handled by handing null to JsonConverter rather than by an early return.
	 */
	public static Integer getAssignStatusObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("assignStatus"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getAutoAppraise(JSONObject json) {
		Boolean autoAppraise = getAutoAppraiseObj(json);
		return (autoAppraise == null) ? false : autoAppraise;
	}

	public static Boolean getAutoAppraiseObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("autoAppraise"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static long getBeginBuyTime(JSONObject json) {
		Long beginBuyTime = getBeginBuyTimeObj(json);
		return (beginBuyTime == null) ? 0L : beginBuyTime;
	}

	public static Long getBeginBuyTimeObj(JSONObject json) {
		Long value = null;
		try {
			value = (Long) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("beginBuyTime"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static long getBeginDeliverTime(JSONObject json) {
		Long beginDeliverTime = getBeginDeliverTimeObj(json);
		return (beginDeliverTime == null) ? 0L : beginDeliverTime;
	}

	public static Long getBeginDeliverTimeObj(JSONObject json) {
		Long value = null;
		try {
			value = (Long) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("beginDeliverTime"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static String getBill(JSONObject json) {
		String bill = getBillObj(json);
		return (bill == null) ? null : bill;
	}

	/**
	 * bill is decoded with String as the target; a failure is printed and reported as null, the
	 * same as an absent key.
	 */
	public static String getBillObj(JSONObject json) {
		String value = null;
		try {
			value = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("bill"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static String getCancelNote(JSONObject json) {
		String cancelNote = getCancelNoteObj(json);
		return (cancelNote == null) ? null : cancelNote;
	}

	public static String getCancelNoteObj(JSONObject json) {
		String value = null;
		try {
			value = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("cancelNote"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getCityId(JSONObject json) {
		Integer cityId = getCityIdObj(json);
		return (cityId == null) ? 0 : cityId;
	}

	/**
	 * cityId decodes to Integer; exceptions from the conversion and from the cast are both caught
	 * here.
	 */
	public static Integer getCityIdObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("cityId"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getCodAmt(JSONObject json) {
		Integer codAmt = getCodAmtObj(json);
		return (codAmt == null) ? 0 : codAmt;
	}

	public static Integer getCodAmtObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("codAmt"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static long getCompleteTime(JSONObject json) {
		Long completeTime = getCompleteTimeObj(json);
		return (completeTime == null) ? 0L : completeTime;
	}

	/**
	 * completeTime decodes to Long; unboxing to 0L happens only in getCompleteTime, so this method
	 * keeps null distinct from 0.
	 */
	public static Long getCompleteTimeObj(JSONObject json) {
		Long value = null;
		try {
			value = (Long) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("completeTime"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static String getCouponInfo(JSONObject json) {
		String couponInfo = getCouponInfoObj(json);
		return (couponInfo == null) ? null : couponInfo;
	}

	public static String getCouponInfoObj(JSONObject json) {
		String value = null;
		try {
			value = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("couponInfo"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getCouponReduce(JSONObject json) {
		Integer couponReduce = getCouponReduceObj(json);
		return (couponReduce == null) ? 0 : couponReduce;
	}

	public static Integer getCouponReduceObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("couponReduce"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static long getCreated(JSONObject json) {
		Long created = getCreatedObj(json);
		return (created == null) ? 0L : created;
	}

	public static Long getCreatedObj(JSONObject json) {
		Long value = null;
		try {
			value = (Long) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("created"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static long getCustomId(JSONObject json) {
		Long customId = getCustomIdObj(json);
		return (customId == null) ? 0L : customId;
	}

	public static Long getCustomIdObj(JSONObject json) {
		Long value = null;
		try {
			value = (Long) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("customId"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static long getDealId(JSONObject json) {
		Long dealId = getDealIdObj(json);
		return (dealId == null) ? 0L : dealId;
	}

	/**
	 * dealId decodes to Long; this form, not getDealId, tells a missing id apart from 0.
	 */
	public static Long getDealIdObj(JSONObject json) {
		Long value = null;
		try {
			value = (Long) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("dealId"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static String getDealStrId(JSONObject json) {
		String dealStrId = getDealStrIdObj(json);
		return (dealStrId == null) ? null : dealStrId;
	}

	/**
	 * dealStrId decodes to String, with null on absence or failure.
	 */
	public static String getDealStrIdObj(JSONObject json) {
		String value = null;
		try {
			value = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("dealStrId"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static DealSupperShopperInfo getDealSupperShopperInfo(JSONObject json) {
		DealSupperShopperInfo dealSupperShopperInfo = getDealSupperShopperInfoObj(json);
		return (dealSupperShopperInfo == null) ? null : dealSupperShopperInfo;
	}

	/**
	 * The nested object is decoded into DealSupperShopperInfo by JsonConverter;
	 * setDealSupperShopperInfo writes the form read here.
	 */
	public static DealSupperShopperInfo getDealSupperShopperInfoObj(JSONObject json) {
		DealSupperShopperInfo value = null;
		try {
			value = (DealSupperShopperInfo) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("dealSupperShopperInfo"), DealSupperShopperInfo.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static long getDeliverTime(JSONObject json) {
		Long deliverTime = getDeliverTimeObj(json);
		return (deliverTime == null) ? 0L : deliverTime;
	}

	public static Long getDeliverTimeObj(JSONObject json) {
		Long value = null;
		try {
			value = (Long) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("deliverTime"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getDeliverType(JSONObject json) {
		Integer deliverType = getDeliverTypeObj(json);
		return (deliverType == null) ? 0 : deliverType;
	}

	/**
	 * deliverType decodes to Integer; this form keeps an absent key as null.
	 */
	public static Integer getDeliverTypeObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("deliverType"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static double[] getDeliveredLoc(JSONObject json) {
		double[] deliveredLoc = getDeliveredLocObj(json);
		return (deliveredLoc == null) ? null : deliveredLoc;
	}

	/**
	 * Target class double[] asks JsonConverter for a primitive array; setDeliveredLoc writes a
	 * JSONArray of doubles under this key.
	 */
	public static double[] getDeliveredLocObj(JSONObject json) {
		double[] value = null;
		try {
			value = (double[]) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("deliveredLoc"), double[].class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static String getDeliveredPoi(JSONObject json) {
		String deliveredPoi = getDeliveredPoiObj(json);
		return (deliveredPoi == null) ? null : deliveredPoi;
	}

	public static String getDeliveredPoiObj(JSONObject json) {
		String value = null;
		try {
			value = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("deliveredPoi"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static long getDelivererId(JSONObject json) {
		Long delivererId = getDelivererIdObj(json);
		return (delivererId == null) ? 0L : delivererId;
	}

	public static Long getDelivererIdObj(JSONObject json) {
		Long value = null;
		try {
			value = (Long) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("delivererId"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static String getDeviceName(JSONObject json) {
		String deviceName = getDeviceNameObj(json);
		return (deviceName == null) ? null : deviceName;
	}

	public static String getDeviceNameObj(JSONObject json) {
		String value = null;
		try {
			value = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("deviceName"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	/**
	 * districtId is read as a String, unlike the int area and city ids.
	 */
	public static String getDistrictId(JSONObject json) {
		String districtId = getDistrictIdObj(json);
		return (districtId == null) ? null : districtId;
	}

	public static String getDistrictIdObj(JSONObject json) {
		String value = null;
		try {
			value = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("districtId"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getFreeShipfeeCoupon(JSONObject json) {
		Boolean freeShipfeeCoupon = getFreeShipfeeCouponObj(json);
		return (freeShipfeeCoupon == null) ? false : freeShipfeeCoupon;
	}

	public static Boolean getFreeShipfeeCouponObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("freeShipfeeCoupon"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getHasAppraised(JSONObject json) {
		Boolean hasAppraised = getHasAppraisedObj(json);
		return (hasAppraised == null) ? false : hasAppraised;
	}

	/**
	 * hasAppraised decodes to Boolean; unlike getHasAppraised it can return null, so callers can
	 * see a missing flag.
	 */
	public static Boolean getHasAppraisedObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("hasAppraised"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getHasCancel(JSONObject json) {
		Boolean hasCancel = getHasCancelObj(json);
		return (hasCancel == null) ? false : hasCancel;
	}

	public static Boolean getHasCancelObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("hasCancel"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getHasReturn(JSONObject json) {
		Boolean hasReturn = getHasReturnObj(json);
		return (hasReturn == null) ? false : hasReturn;
	}

	public static Boolean getHasReturnObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("hasReturn"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getHasSharedCoupon(JSONObject json) {
		Boolean hasSharedCoupon = getHasSharedCouponObj(json);
		return (hasSharedCoupon == null) ? false : hasSharedCoupon;
	}

	public static Boolean getHasSharedCouponObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("hasSharedCoupon"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getIncludeBulk(JSONObject json) {
		Boolean includeBulk = getIncludeBulkObj(json);
		return (includeBulk == null) ? false : includeBulk;
	}

	public static Boolean getIncludeBulkObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("includeBulk"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getIsCOD(JSONObject json) {
		Boolean isCOD = getIsCODObj(json);
		return (isCOD == null) ? false : isCOD;
	}

	/**
	 * isCOD decodes to Boolean; null means the key was absent or could not be converted.
	 */
	public static Boolean getIsCODObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("isCOD"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getIsForcedDeal(JSONObject json) {
		Boolean isForcedDeal = getIsForcedDealObj(json);
		return (isForcedDeal == null) ? false : isForcedDeal;
	}

	public static Boolean getIsForcedDealObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("isForcedDeal"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getIsGoodReview(JSONObject json) {
		Boolean isGoodReview = getIsGoodReviewObj(json);
		return (isGoodReview == null) ? false : isGoodReview;
	}

	public static Boolean getIsGoodReviewObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("isGoodReview"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getIsOrder(JSONObject json) {
		Boolean isOrder = getIsOrderObj(json);
		return (isOrder == null) ? false : isOrder;
	}

	public static Boolean getIsOrderObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("isOrder"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getIsUsedNewUserCoupon(JSONObject json) {
		Boolean isUsedNewUserCoupon = getIsUsedNewUserCouponObj(json);
		return (isUsedNewUserCoupon == null) ? false : isUsedNewUserCoupon;
	}

	public static Boolean getIsUsedNewUserCouponObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("isUsedNewUserCoupon"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static long getManagerConfirmedTime(JSONObject json) {
		Long managerConfirmedTime = getManagerConfirmedTimeObj(json);
		return (managerConfirmedTime == null) ? 0L : managerConfirmedTime;
	}

	/**
	 * managerConfirmedTime decodes to Long; null rather than 0 when absent.
	 */
	public static Long getManagerConfirmedTimeObj(JSONObject json) {
		Long value = null;
		try {
			value = (Long) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("managerConfirmedTime"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static boolean getNeedBulkConfirm(JSONObject json) {
		Boolean needBulkConfirm = getNeedBulkConfirmObj(json);
		return (needBulkConfirm == null) ? false : needBulkConfirm;
	}

	public static Boolean getNeedBulkConfirmObj(JSONObject json) {
		Boolean value = null;
		try {
			value = (Boolean) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("needBulkConfirm"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static String getNote(JSONObject json) {
		String note = getNoteObj(json);
		return (note == null) ? null : note;
	}

	public static String getNoteObj(JSONObject json) {
		String value = null;
		try {
			value = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("note"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getOrderOverweightShipfee(JSONObject json) {
		Integer orderOverweightShipfee = getOrderOverweightShipfeeObj(json);
		return (orderOverweightShipfee == null) ? 0 : orderOverweightShipfee;
	}

	/**
	 * orderOverweightShipfee decodes to Integer under its own key, separate from
	 * overweightShipfee.
	 */
	public static Integer getOrderOverweightShipfeeObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("orderOverweightShipfee"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getOverweightShipfee(JSONObject json) {
		Integer overweightShipfee = getOverweightShipfeeObj(json);
		return (overweightShipfee == null) ? 0 : overweightShipfee;
	}

	public static Integer getOverweightShipfeeObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("overweightShipfee"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getPrice(JSONObject json) {
		Integer price = getPriceObj(json);
		return (price == null) ? 0 : price;
	}

	/**
	 * price decodes to Integer; the instance getter caches this result when it is non-null.
	 */
	public static Integer getPriceObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("price"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static String getRatingNote(JSONObject json) {
		String ratingNote = getRatingNoteObj(json);
		return (ratingNote == null) ? null : ratingNote;
	}

	/**
	 * ratingNote decodes to String; null on absence.
	 */
	public static String getRatingNoteObj(JSONObject json) {
		String value = null;
		try {
			value = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("ratingNote"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static List<RefundVO> getRefundVOList(JSONObject json) {
		List<RefundVO> refundVOList = getRefundVOListObj(json);
		return (refundVOList == null) ? null : refundVOList;
	}

	/**
	 * Passes List.class plus the element classes from _getGenricFieldTypeStatic, which also
	 * triggers initMaps, so the list is decoded with RefundVO elements; the cast to List of
	 * RefundVO is unchecked, so element types are not verified here.
	 */
	public static List<RefundVO> getRefundVOListObj(JSONObject json) {
		List<RefundVO> value = null;
		try {
			value = (List<RefundVO>) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("refundVOList"), List.class, Deal._getGenricFieldTypeStatic("refundVOList"), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getReturnAmt(JSONObject json) {
		Integer returnAmt = getReturnAmtObj(json);
		return (returnAmt == null) ? 0 : returnAmt;
	}

	/**
	 * returnAmt decodes to Integer; null when absent, 0 only after getReturnAmt unboxes it.
	 */
	public static Integer getReturnAmtObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("returnAmt"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static String getReturnStr(JSONObject json) {
		String returnStr = getReturnStrObj(json);
		return (returnStr == null) ? null : returnStr;
	}

	public static String getReturnStrObj(JSONObject json) {
		String value = null;
		try {
			value = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("returnStr"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getServiceProblem(JSONObject json) {
		Integer serviceProblem = getServiceProblemObj(json);
		return (serviceProblem == null) ? 0 : serviceProblem;
	}

	/**
	 * serviceProblem decodes to Integer; no range check is applied here.
	 */
	public static Integer getServiceProblemObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("serviceProblem"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getSettlementStarNum(JSONObject json) {
		Integer SettlementStarNum = getSettlementStarNumObj(json);
		return (SettlementStarNum == null) ? 0 : SettlementStarNum;
	}

	/**
	 * The key starts with a capital S, unlike every other field key, and must be written that way
	 * in the JSON for this to find it.
	 */
	public static Integer getSettlementStarNumObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("SettlementStarNum"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	/**
	 * shipaddrid keeps its all-lowercase key; a camel-cased key in the JSON would not be found.
	 */
	public static String getShipaddrid(JSONObject json) {
		String shipaddrid = getShipaddridObj(json);
		return (shipaddrid == null) ? null : shipaddrid;
	}

	public static String getShipaddridObj(JSONObject json) {
		String value = null;
		try {
			value = (String) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("shipaddrid"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getShipfee(JSONObject json) {
		Integer shipfee = getShipfeeObj(json);
		return (shipfee == null) ? 0 : shipfee;
	}

	/**
	 * shipfee decodes to Integer under the lowercase key shipfee.
	 */
	public static Integer getShipfeeObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("shipfee"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getShortId(JSONObject json) {
		Integer shortId = getShortIdObj(json);
		return (shortId == null) ? 0 : shortId;
	}

	public static Integer getShortIdObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("shortId"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getStarNum(JSONObject json) {
		Integer starNum = getStarNumObj(json);
		return (starNum == null) ? 0 : starNum;
	}

	public static Integer getStarNumObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("starNum"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getStatus(JSONObject json) {
		Integer status = getStatusObj(json);
		return (status == null) ? 0 : status;
	}

	/**
	 * status decodes to Integer; any value JsonConverter can convert is accepted without checking
	 * it against a known set.
	 */
	public static Integer getStatusObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("status"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static long getSuperShopperId(JSONObject json) {
		Long superShopperId = getSuperShopperIdObj(json);
		return (superShopperId == null) ? 0L : superShopperId;
	}

	/**
	 * superShopperId decodes to Long; null when absent.
	 */
	public static Long getSuperShopperIdObj(JSONObject json) {
		Long value = null;
		try {
			value = (Long) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("superShopperId"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static List<Task> getTasks(JSONObject json) {
		List<Task> tasks = getTasksObj(json);
		return (tasks == null) ? null : tasks;
	}

	/**
	 * Decodes the tasks array with Task as the element class from genericTypes; the cast is
	 * unchecked, so a wrong element type only shows up as a ClassCastException when an element is
	 * used.
	 */
	public static List<Task> getTasksObj(JSONObject json) {
		List<Task> value = null;
		try {
			value = (List<Task>) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("tasks"), List.class, Deal._getGenricFieldTypeStatic("tasks"), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	public static int getWeight(JSONObject json) {
		Integer weight = getWeightObj(json);
		return (weight == null) ? 0 : weight;
	}

	public static Integer getWeightObj(JSONObject json) {
		Integer value = null;
		try {
			value = (Integer) JsonConverter.jsonObjectToObject((json == null) ? null : json.get("weight"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			value = null;
		}
		return (value == null) ? null : value;
	}

	/**
	 * hasAppraised defaults to false when the source, key or decode is missing.
	 */
	public static boolean hasAppraisedFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getHasAppraisedObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	public static boolean hasCancelFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getHasCancelObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	public static boolean hasReturnFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getHasReturnObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	public static boolean hasSharedCouponFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getHasSharedCouponObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	public static boolean includeBulkFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getIncludeBulkObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	/**
	 * isCOD falls back to false for a null source or an absent key.
	 */
	public static boolean isCODFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getIsCODObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	public static boolean isForcedDealFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getIsForcedDealObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	public static boolean isGoodReviewFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getIsGoodReviewObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	public static boolean isOrderFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getIsOrderObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	public static boolean isUsedNewUserCouponFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getIsUsedNewUserCouponObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	/**
	 * managerConfirmedTime reads as Long; 0L is returned when it is absent.
	 */
	public static long managerConfirmedTimeFrom(RpcJsonSource other) {
		Long value = (other == null) ? null : getManagerConfirmedTimeObj(other._getRpcJSONObject());
		return (value == null) ? 0L : value;
	}

	public static boolean needBulkConfirmFrom(RpcJsonSource other) {
		Boolean value = (other == null) ? null : getNeedBulkConfirmObj(other._getRpcJSONObject());
		return (value == null) ? false : value;
	}

	public static String noteFrom(RpcJsonSource other) {
		String value = (other == null) ? null : getNoteObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	/**
	 * orderOverweightShipfee and overweightShipfee are separate keys, each read with its own 0
	 * default.
	 */
	public static int orderOverweightShipfeeFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getOrderOverweightShipfeeObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	public static int overweightShipfeeFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getOverweightShipfeeObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * price decodes as Integer from the source's JSON; a null source gives 0 without any decoding.
	 */
	public static int priceFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getPriceObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	public static String ratingNoteFrom(RpcJsonSource other) {
		String value = (other == null) ? null : getRatingNoteObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	/**
	 * Decodes the refund list through getRefundVOListObj with RefundVO elements; a null source
	 * gives null, not an empty list.
	 */
	public static List<RefundVO> refundVOListFrom(RpcJsonSource other) {
		List<RefundVO> value = (other == null) ? null : getRefundVOListObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	public static int returnAmtFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getReturnAmtObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	public static String returnStrFrom(RpcJsonSource other) {
		String value = (other == null) ? null : getReturnStrObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	public static int serviceProblemFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getServiceProblemObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * Writes only the JSON key; no cache, changed flag or observer is involved, which is why the
	 * instance setter wraps it. A null json makes it a no-op.
	 */
	public static void setAddPrice(int addPrice, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("addPrice", addPrice);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null address removes the key so getAddressObj later finds nothing and returns null;
	 * otherwise the address's _getAsObject(false) form is stored.
	 */
	public static void setAddress(Address address, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (address == null) {
				json.remove("address");
			} else {
				json.put("address", (address == null) ? null : address._getAsObject(false));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Flags are stored as boxed booleans, so setting false keeps the key present with a false
	 * value rather than removing it.
	 */
	public static void setAllowAppraise(boolean allowAppraise, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("allowAppraise", allowAppraise);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Primitive setters cannot clear a field: writing 0 stores 0 and the key stays, unlike the
	 * String and object setters, which remove the key on null.
	 */
	public static void setAppraiseTime(long appraiseTime, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("appraiseTime", appraiseTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * areaId is stored as a boxed int; setting 0 keeps the key with value 0.
	 */
	public static void setAreaId(int areaId, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("areaId", areaId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setAssignShopperTime(long assignShopperTime, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("assignShopperTime", assignShopperTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setAssignStatus(int assignStatus, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("assignStatus", assignStatus);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setAutoAppraise(boolean autoAppraise, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("autoAppraise", autoAppraise);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setBeginBuyTime(long beginBuyTime, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("beginBuyTime", beginBuyTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setBeginDeliverTime(long beginDeliverTime, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("beginDeliverTime", beginDeliverTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null removes the key instead of storing a JSON null, so afterwards bill no longer appears in
	 * toString output.
	 */
	public static void setBill(String bill, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (bill == null) {
				json.remove("bill");
			} else {
				json.put("bill", bill);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setCancelNote(String cancelNote, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (cancelNote == null) {
				json.remove("cancelNote");
			} else {
				json.put("cancelNote", cancelNote);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * cityId is written as an int; this setter offers no way to remove the key.
	 */
	public static void setCityId(int cityId, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("cityId", cityId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setCodAmt(int codAmt, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("codAmt", codAmt);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * completeTime is stored as a long, so the JSON then holds a number under completeTime.
	 */
	public static void setCompleteTime(long completeTime, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("completeTime", completeTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setCouponInfo(String couponInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (couponInfo == null) {
				json.remove("couponInfo");
			} else {
				json.put("couponInfo", couponInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setCouponReduce(int couponReduce, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("couponReduce", couponReduce);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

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

	public static void setCustomId(long customId, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("customId", customId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setDealId(long dealId, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("dealId", dealId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null removes dealStrId from the JSON; the numeric dealId is left unchanged.
	 */
	public static void setDealStrId(String dealStrId, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (dealStrId == null) {
				json.remove("dealStrId");
			} else {
				json.put("dealStrId", dealStrId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same remove-on-null rule as setAddress; the stored value is the info object's
	 * _getAsObject(false) form.
	 */
	public static void setDealSupperShopperInfo(DealSupperShopperInfo dealSupperShopperInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (dealSupperShopperInfo == null) {
				json.remove("dealSupperShopperInfo");
			} else {
				json.put("dealSupperShopperInfo", (dealSupperShopperInfo == null) ? null : dealSupperShopperInfo._getAsObject(false));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setDeliverTime(long deliverTime, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("deliverTime", deliverTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setDeliverType(int deliverType, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("deliverType", deliverType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the array into a new JSONArray element by element, so later edits to the caller's
	 * array do not reach the JSON. Example: 31.2 and 121.5 become the array [31.2,121.5]; an empty
	 * array stores [] and keeps the key, while null removes it.
	 */
	public static void setDeliveredLoc(double[] deliveredLoc, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (deliveredLoc == null) {
				json.remove("deliveredLoc");
			} else {
				JSONArray array = (deliveredLoc == null) ? null : new JSONArray();
				if (deliveredLoc != null) {
					for (double value : deliveredLoc) {
						array.add(value);
					}
				}
				json.put("deliveredLoc", array);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null removes deliveredPoi; any other string is stored as given.
	 */
	public static void setDeliveredPoi(String deliveredPoi, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (deliveredPoi == null) {
				json.remove("deliveredPoi");
			} else {
				json.put("deliveredPoi", deliveredPoi);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setDelivererId(long delivererId, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("delivererId", delivererId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setDeviceName(String deviceName, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (deviceName == null) {
				json.remove("deviceName");
			} else {
				json.put("deviceName", deviceName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setDistrictId(String districtId, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (districtId == null) {
				json.remove("districtId");
			} else {
				json.put("districtId", districtId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setFreeShipfeeCoupon(boolean freeShipfeeCoupon, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("freeShipfeeCoupon", freeShipfeeCoupon);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setHasAppraised(boolean hasAppraised, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("hasAppraised", hasAppraised);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setHasCancel(boolean hasCancel, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("hasCancel", hasCancel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setHasReturn(boolean hasReturn, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("hasReturn", hasReturn);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setHasSharedCoupon(boolean hasSharedCoupon, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("hasSharedCoupon", hasSharedCoupon);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setIncludeBulk(boolean includeBulk, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("includeBulk", includeBulk);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the flag even when false, so the key is present after any call.
	 */
	public static void setIsCOD(boolean isCOD, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("isCOD", isCOD);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setIsForcedDeal(boolean isForcedDeal, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("isForcedDeal", isForcedDeal);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setIsGoodReview(boolean isGoodReview, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("isGoodReview", isGoodReview);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setIsOrder(boolean isOrder, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("isOrder", isOrder);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setIsUsedNewUserCoupon(boolean isUsedNewUserCoupon, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("isUsedNewUserCoupon", isUsedNewUserCoupon);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setManagerConfirmedTime(long managerConfirmedTime, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("managerConfirmedTime", managerConfirmedTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setNeedBulkConfirm(boolean needBulkConfirm, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("needBulkConfirm", needBulkConfirm);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null removes the note key rather than storing JSON null.
	 */
	public static void setNote(String note, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (note == null) {
				json.remove("note");
			} else {
				json.put("note", note);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setOrderOverweightShipfee(int orderOverweightShipfee, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("orderOverweightShipfee", orderOverweightShipfee);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setOverweightShipfee(int overweightShipfee, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("overweightShipfee", overweightShipfee);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * price is written as a boxed int under the key price.
	 */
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

	public static void setRatingNote(String ratingNote, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (ratingNote == null) {
				json.remove("ratingNote");
			} else {
				json.put("ratingNote", ratingNote);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each element is replaced by its _getAsObject(false) form and null elements stay as JSON
	 * nulls, so a list of one refund and one null becomes a two-entry array whose second entry is
	 * null.
	 */
	public static void setRefundVOList(List<RefundVO> refundVOList, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (refundVOList == null) {
				json.remove("refundVOList");
			} else {
				JSONArray array = (refundVOList == null) ? null : new JSONArray();
				if (refundVOList != null) {
					for (RefundVO obj : refundVOList) {
						array.add((obj == null) ? null : obj._getAsObject(false));
					}
				}
				json.put("refundVOList", array);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setReturnAmt(int returnAmt, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("returnAmt", returnAmt);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null removes returnStr; returnAmt is a separate key and is not touched.
	 */
	public static void setReturnStr(String returnStr, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (returnStr == null) {
				json.remove("returnStr");
			} else {
				json.put("returnStr", returnStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setServiceProblem(int serviceProblem, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("serviceProblem", serviceProblem);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the capital-S key that getSettlementStarNumObj reads.
	 */
	public static void setSettlementStarNum(int SettlementStarNum, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("SettlementStarNum", SettlementStarNum);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setShipaddrid(String shipaddrid, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (shipaddrid == null) {
				json.remove("shipaddrid");
			} else {
				json.put("shipaddrid", shipaddrid);
			}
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

	public static void setShortId(int shortId, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("shortId", shortId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setStarNum(int starNum, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("starNum", starNum);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * status is written as given; no validation of the value happens here.
	 */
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
	 * superShopperId is stored as a long.
	 */
	public static void setSuperShopperId(long superShopperId, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("superShopperId", superShopperId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same conversion as setRefundVOList, using each Task's _getAsObject(false) form.
	 */
	public static void setTasks(List<Task> tasks, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (tasks == null) {
				json.remove("tasks");
			} else {
				JSONArray array = (tasks == null) ? null : new JSONArray();
				if (tasks != null) {
					for (Task obj : tasks) {
						array.add((obj == null) ? null : obj._getAsObject(false));
					}
				}
				json.put("tasks", array);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setWeight(int weight, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put("weight", weight);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String shipaddridFrom(RpcJsonSource other) {
		String value = (other == null) ? null : getShipaddridObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	public static int shipfeeFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getShipfeeObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * shortId decodes as Integer with 0 default, independent of dealId and dealStrId.
	 */
	public static int shortIdFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getShortIdObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * starNum is read from its own key, separate from the capital-S SettlementStarNum.
	 */
	public static int starNumFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getStarNumObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * status decodes as Integer; an absent status reads as 0, the same as an explicit status 0.
	 */
	public static int statusFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getStatusObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * superShopperId reads as Long with 0L default.
	 */
	public static long superShopperIdFrom(RpcJsonSource other) {
		Long value = (other == null) ? null : getSuperShopperIdObj(other._getRpcJSONObject());
		return (value == null) ? 0L : value;
	}

	/**
	 * Returns null for a null source; otherwise whatever getTasksObj decodes with Task elements.
	 */
	public static List<Task> tasksFrom(RpcJsonSource other) {
		List<Task> value = (other == null) ? null : getTasksObj(other._getRpcJSONObject());
		return (value == null) ? null : value;
	}

	public static int weightFrom(RpcJsonSource other) {
		Integer value = (other == null) ? null : getWeightObj(other._getRpcJSONObject());
		return (value == null) ? 0 : value;
	}

	/**
	 * Returns the key view of the shared static map, 60 names, identical for every instance;
	 * removing from it would alter the map seen by every Deal.
	 */
	@Override
	public Set<String> _getAllFields() {
		Deal.initMaps();
		return Deal.confusionNames.keySet();
	}

	/**
	 * Copy false means the returned object is the live backing store; edits to it bypass the cache
	 * and the changed flag.
	 */
	@Override
	public JSONObject _getAsJsonObject() {
		return this._getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean confusionFieldNames) {
		return (JSONObject) this._getAsObject(false, confusionFieldNames);
	}

	/**
	 * _getDefalutField returns null in this class, so this returns null here; the conversion
	 * branch runs only when that method yields a field name, and a failed conversion there also
	 * gives null.
	 */
	@Override
	public Number _getAsNumber() {
		String default1 = this._getDefalutField();
		if (default1 == null) {
			return null;
		} else {
			Number value = null;
			try {
				value = (Number) JsonConverter.jsonObjectToObject(this._getField(default1), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				value = null;
			}
			return value;
		}
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean confusionObjectField) {
		return _getAsObject(confusionObjectField, false);
	}

	/**
	 * A null backing object is created on the spot, so calling this on an empty deal leaves it
	 * holding an empty JSONObject afterwards. With copy true the caller gets a clone, and
	 * top-level edits to it do not reach this deal.
	 */
	@Override
	public Object _getAsObject(boolean confusionObjectField, boolean copyJSONObject) {
		if (jsonObject == null) {
			ensureJsonObject();
			return copyJSONObject ? jsonObject.clone() : jsonObject;
		}

		// toConfusionObject only clones or passes through, because names map to themselves, so
		// both arms yield the same keys and differ only in copying.
		return confusionObjectField ? toConfusionObject(jsonObject, copyJSONObject) : (copyJSONObject ? jsonObject.clone()
				: jsonObject);
	}

	/**
	 * Same shape as _getAsNumber with a String target, so it also returns null while
	 * _getDefalutField returns null.
	 */
	@Override
	public String _getAsString() {
		String default1 = this._getDefalutField();
		if (default1 == null) {
			return null;
		} else {
			String value = null;
			try {
				value = (String) JsonConverter.jsonObjectToObject(this._getField(default1), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				value = null;
			}
			return value;
		}
	}

	/**
	 * Identity lookup: a known field gives its own name, anything else gives null.
	 */
	public String _getConfusionName(String rawName) {
		Deal.initMaps();
		String value = Deal.confusionNames.get(rawName);
		return value == null ? null : value;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	/**
	 * Returns the raw JSON value without decoding or caching, so an Address field comes back in
	 * its stored JSON form rather than as an Address.
	 */
	@Override
	public Object _getField(String field) {
		return jsonObject == null ? null : jsonObject.get(field);
	}

	/**
	 * Unknown names and null give null; list fields give List.class, whose element class comes
	 * from _getGenricFieldType.
	 */
	@Override
	public Class<?> _getFieldType(String field) {
		Class<?> type = null;
		if (field == null) {
			type = null;
		} else {
			Deal.initMaps();
			type = Deal.fieldTypes.get(field);
		}
		return type;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return Deal._getGenricFieldTypeStatic(field);
	}

	/**
	 * Returns the live backing object, possibly null; writes to it bypass the cache, so getters
	 * may keep returning previously cached values until the cache is cleared or the object is
	 * converted again.
	 */
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String rawName) {
		Deal.initMaps();
		String value = Deal.rawNames.get(rawName);
		return value == null ? null : value;
	}

	/**
	 * Same live object as _getRawJSONObject; the static xxxFrom helpers of this class read other
	 * messages through this method.
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	/**
	 * Generic write path for any key, named or not: marks the deal changed, drops that key's
	 * cached value, stores the converted value and notifies the observer. A JSONException returns
	 * false, but by then changed is already true and the cache entry is gone.
	 */
	@Override
	public boolean _setField(String field, Object value) {
		boolean result = true;
		changed = true;
		this.ensureJsonObject();
		// Without dropping the cached entry, a typed getter would keep returning the old decoded
		// value after this write.
		this.putCached(field, null);
		try {
			// A null value stores an explicit JSON null under the key, unlike the typed setters,
			// which remove the key; non-null values go through JsonConverter.objectToJSONObject
			// using their runtime class.
			jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		// The observer is told only after the JSON holds the new value, so a listener calling a
		// getter reads it.
		if (observer != null) {
			observer.onChanged(field);
		}
		return result;
	}

	/**
	 * Swaps the backing object and clears the cache without touching changed, so getters decode
	 * values from the new object.
	 */
	public Deal _setJSONObject(JSONObject json) {
		this.clearCache();
		// The given object is stored as is, without copying, so the caller and this deal share it;
		// the observer is not notified.
		this.jsonObject = json;
		return this;
	}

	/**
	 * Only one observer is held; a new call replaces the previous one, and null stops
	 * notifications.
	 */
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	/**
	 * Returns null both when the cache was never created and when the key is absent; getters treat
	 * either as a miss.
	 */
	protected Object getCached(String key) {
		return (cache == null) ? null : cache.get(key);
	}

	/**
	 * Lazily creates an empty backing object so setters and merge always have somewhere to write.
	 */
	protected void ensureJsonObject() {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}

	/**
	 * Example: putCached(price, 120) on a deal with no cache creates the map and stores 120;
	 * putCached(price, null) then removes it, and a null put before any map exists returns without
	 * allocating one.
	 */
	protected void putCached(String key, Object value) {
		if (cache == null) {
			if (value == null) {
				return;
			}
			cache = new ConcurrentHashMap<String, Object>();
		}

		if (value != null) {
			cache.put(key, value);
		} else {
			cache.remove(key);
		}
	}

	/**
	 * Keeps the map allocated and only empties it, so later puts reuse it.
	 */
	protected void clearCache() {
		if(cache != null){
			cache.clear();
		}
	}

	/**
	 * Builds a new deal over a clone of the backing JSONObject instead of calling super.clone, so
	 * the copy has an empty cache, no observer and changed false. When this deal's jsonObject is
	 * null, convertFrom rejects it and the clone is an empty deal.
	 */
	@Override
	public Object clone() {
		return new Deal(jsonObject, false, true);
	}

	public Deal cloneThis() {
		return (Deal) this.clone();
	}

	/**
	 * Names map to themselves, so translating to raw names only needs the optional clone; a null
	 * object comes back as null.
	 */
	public JSONObject confusionToRawObject(JSONObject object, boolean copyJSONObject) {
		return (object == null) ? object : (copyJSONObject ? object.clone() : object);
	}

	@Override
	public boolean convertFrom(Object other) {
		return this.convertFrom(other, false, false);
	}

	@Override
	public boolean convertFrom(Object other, boolean confusionObjectField) {
		return this.convertFrom(other, confusionObjectField, false);
	}

	/**
	 * Replaces the backing object from a JSONObject, a ConvertibleMessage or a String beginning
	 * with a brace, and returns false for null or any other input.
	 */
	@Override
	public boolean convertFrom(Object other, boolean confusionObjectField, boolean copyJSONObject) {
		if (other == null) {
			return false;
		}
		// Reset for every non-null input, even one that is then rejected, so a failed conversion
		// still clears the dirty flag.
		changed = false;
		if (other instanceof JSONObject) {
			// Cached values belong to the old object, so they are cleared before the new one is
			// installed.
			clearCache();
			JSONObject object = (JSONObject) other;
			jsonObject = (confusionObjectField ? confusionToRawObject(object, copyJSONObject) : (copyJSONObject ? object
					.clone() : object));
			return true;
		}
		if (other instanceof ConvertibleMessage) {
			clearCache();
			// The confusion flag is not consulted on this path; the other message supplies the
			// object, and with copy false a Deal source shares its JSONObject with this one.
			jsonObject = (JSONObject) ((ConvertibleMessage) other)._getAsObject(false, copyJSONObject);
			return true;
		}
		// Only a leading brace is accepted, so JSON arrays, plain text and strings with leading
		// whitespace fall through to false.
		if ((other instanceof String) && (((String) other).startsWith("{"))) {
			clearCache();
			// Parsing is not wrapped in a try, so malformed JSON lets the parser's exception
			// propagate after changed has already been reset and the cache cleared.
			JSONObject object = JSONObject.parseObject((String) other);
			jsonObject = (confusionObjectField ? confusionToRawObject(object, copyJSONObject) : (copyJSONObject ? object
					.clone() : object));
			return true;
		}
		return false;
	}

	/**
	 * A null argument makes the deal reload its own object, which clears its cache and resets
	 * changed; otherwise it takes the other message's object in confusion form and converts it
	 * with confusion on.
	 */
	@Override
	public boolean convertFromSuper(ConvertibleMessage other) {
		return this.convertFrom(((other == null) ? this : other)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage other) {
		return this.convertTo(other, false);
	}

	/**
	 * Returns false for a null target; otherwise returns the target's convertFrom result over this
	 * deal's backing object. For a Deal target, a null backing object here makes that call return
	 * false.
	 */
	@Override
	public boolean convertTo(ConvertibleMessage other, boolean confusionObjectField) {
		return other != null ? other.convertFrom(jsonObject, false, confusionObjectField) : false;
	}

	/**
	 * Cache-first read: a cached Integer is returned at once; otherwise the value is decoded from
	 * the JSON, cached and unboxed. Example: with addPrice 5 the first call decodes and caches 5
	 * and the second returns it from the cache; with no addPrice key nothing is cached, so each
	 * call decodes again and returns 0.
	 */
	public int getAddPrice() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_ADDPRICE);
		if (value != null) {
			return value;
		} else {
			value = getAddPriceObj(jsonObject);
			putCached(Deal.FIELD_ADDPRICE, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * Object fields return the cached instance itself, so two calls yield the same Address, and
	 * edits to it are seen by later calls but do not reach the JSON until setAddress is called.
	 */
	public Address getAddress() {
		if (jsonObject == null) {
			return null;
		}
		Address value = (Address) getCached(Deal.FIELD_ADDRESS);
		if (value == null) {
			value = getAddressObj(jsonObject);
			putCached(Deal.FIELD_ADDRESS, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	/**
	 * Boolean getters cache true and false alike, since both are non-null; only an absent flag
	 * goes uncached.
	 */
	public boolean getAllowAppraise() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_ALLOWAPPRAISE);
		if (value != null) {
			return value;
		} else {
			value = getAllowAppraiseObj(jsonObject);
			putCached(Deal.FIELD_ALLOWAPPRAISE, value);
			return (value == null) ? false : value;
		}
	}

	/**
	 * The literal 0 in the default is widened to 0L by the long result type.
	 */
	public long getAppraiseTime() {
		if (jsonObject == null) {
			return 0L;
		}
		Long value = (Long) getCached(Deal.FIELD_APPRAISETIME);
		if (value != null) {
			return value;
		} else {
			value = getAppraiseTimeObj(jsonObject);
			putCached(Deal.FIELD_APPRAISETIME, value);
			return (value == null) ? 0 : value;
		}
	}

	public int getAreaId() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_AREAID);
		if (value != null) {
			return value;
		} else {
			value = getAreaIdObj(jsonObject);
			putCached(Deal.FIELD_AREAID, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * assignShopperTime follows the same cache-first read; its default 0 widens to 0L.
	 */
	public long getAssignShopperTime() {
		if (jsonObject == null) {
			return 0L;
		}
		Long value = (Long) getCached(Deal.FIELD_ASSIGNSHOPPERTIME);
		if (value != null) {
			return value;
		} else {
			value = getAssignShopperTimeObj(jsonObject);
			putCached(Deal.FIELD_ASSIGNSHOPPERTIME, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * assignStatus reads from the cache when present; otherwise it decodes and caches the Integer.
	 */
	public int getAssignStatus() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_ASSIGNSTATUS);
		if (value != null) {
			return value;
		} else {
			value = getAssignStatusObj(jsonObject);
			putCached(Deal.FIELD_ASSIGNSTATUS, value);
			return (value == null) ? 0 : value;
		}
	}

	public boolean getAutoAppraise() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_AUTOAPPRAISE);
		if (value != null) {
			return value;
		} else {
			value = getAutoAppraiseObj(jsonObject);
			putCached(Deal.FIELD_AUTOAPPRAISE, value);
			return (value == null) ? false : value;
		}
	}

	public long getBeginBuyTime() {
		if (jsonObject == null) {
			return 0L;
		}
		Long value = (Long) getCached(Deal.FIELD_BEGINBUYTIME);
		if (value != null) {
			return value;
		} else {
			value = getBeginBuyTimeObj(jsonObject);
			putCached(Deal.FIELD_BEGINBUYTIME, value);
			return (value == null) ? 0 : value;
		}
	}

	public long getBeginDeliverTime() {
		if (jsonObject == null) {
			return 0L;
		}
		Long value = (Long) getCached(Deal.FIELD_BEGINDELIVERTIME);
		if (value != null) {
			return value;
		} else {
			value = getBeginDeliverTimeObj(jsonObject);
			putCached(Deal.FIELD_BEGINDELIVERTIME, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * String fields follow the same cache-first read; a missing key returns null and is decoded
	 * again next time.
	 */
	public String getBill() {
		if (jsonObject == null) {
			return null;
		}
		String value = (String) getCached(Deal.FIELD_BILL);
		if (value == null) {
			value = getBillObj(jsonObject);
			putCached(Deal.FIELD_BILL, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	/**
	 * A missing cancelNote leaves no cache entry, so it is decoded again on every call.
	 */
	public String getCancelNote() {
		if (jsonObject == null) {
			return null;
		}
		String value = (String) getCached(Deal.FIELD_CANCELNOTE);
		if (value == null) {
			value = getCancelNoteObj(jsonObject);
			putCached(Deal.FIELD_CANCELNOTE, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	/**
	 * An undecodable cityId prints a stack trace each time it is read, since its null result is
	 * never cached.
	 */
	public int getCityId() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_CITYID);
		if (value != null) {
			return value;
		} else {
			value = getCityIdObj(jsonObject);
			putCached(Deal.FIELD_CITYID, value);
			return (value == null) ? 0 : value;
		}
	}

	public int getCodAmt() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_CODAMT);
		if (value != null) {
			return value;
		} else {
			value = getCodAmtObj(jsonObject);
			putCached(Deal.FIELD_CODAMT, value);
			return (value == null) ? 0 : value;
		}
	}

	public long getCompleteTime() {
		if (jsonObject == null) {
			return 0L;
		}
		Long value = (Long) getCached(Deal.FIELD_COMPLETETIME);
		if (value != null) {
			return value;
		} else {
			value = getCompleteTimeObj(jsonObject);
			putCached(Deal.FIELD_COMPLETETIME, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * couponInfo is cached as the decoded String after the first non-null read.
	 */
	public String getCouponInfo() {
		if (jsonObject == null) {
			return null;
		}
		String value = (String) getCached(Deal.FIELD_COUPONINFO);
		if (value == null) {
			value = getCouponInfoObj(jsonObject);
			putCached(Deal.FIELD_COUPONINFO, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	public int getCouponReduce() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_COUPONREDUCE);
		if (value != null) {
			return value;
		} else {
			value = getCouponReduceObj(jsonObject);
			putCached(Deal.FIELD_COUPONREDUCE, value);
			return (value == null) ? 0 : value;
		}
	}

	public long getCreated() {
		if (jsonObject == null) {
			return 0L;
		}
		Long value = (Long) getCached(Deal.FIELD_CREATED);
		if (value != null) {
			return value;
		} else {
			value = getCreatedObj(jsonObject);
			putCached(Deal.FIELD_CREATED, value);
			return (value == null) ? 0 : value;
		}
	}

	public long getCustomId() {
		if (jsonObject == null) {
			return 0L;
		}
		Long value = (Long) getCached(Deal.FIELD_CUSTOMID);
		if (value != null) {
			return value;
		} else {
			value = getCustomIdObj(jsonObject);
			putCached(Deal.FIELD_CUSTOMID, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * Returns 0 both for a null backing object and a missing key, so a freshly built Deal reports
	 * dealId 0.
	 */
	public long getDealId() {
		if (jsonObject == null) {
			return 0L;
		}
		Long value = (Long) getCached(Deal.FIELD_DEALID);
		if (value != null) {
			return value;
		} else {
			value = getDealIdObj(jsonObject);
			putCached(Deal.FIELD_DEALID, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * dealStrId is cached under its own key, independent of the numeric dealId cache entry.
	 */
	public String getDealStrId() {
		if (jsonObject == null) {
			return null;
		}
		String value = (String) getCached(Deal.FIELD_DEALSTRID);
		if (value == null) {
			value = getDealStrIdObj(jsonObject);
			putCached(Deal.FIELD_DEALSTRID, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	/**
	 * The decoded info object is cached, so repeated calls return the same instance until a
	 * setter, _setField on this key, merge or a conversion replaces it.
	 */
	public DealSupperShopperInfo getDealSupperShopperInfo() {
		if (jsonObject == null) {
			return null;
		}
		DealSupperShopperInfo value = (DealSupperShopperInfo) getCached(Deal.FIELD_DEALSUPPERSHOPPERINFO);
		if (value == null) {
			value = getDealSupperShopperInfoObj(jsonObject);
			putCached(Deal.FIELD_DEALSUPPERSHOPPERINFO, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	public long getDeliverTime() {
		if (jsonObject == null) {
			return 0L;
		}
		Long value = (Long) getCached(Deal.FIELD_DELIVERTIME);
		if (value != null) {
			return value;
		} else {
			value = getDeliverTimeObj(jsonObject);
			putCached(Deal.FIELD_DELIVERTIME, value);
			return (value == null) ? 0 : value;
		}
	}

	public int getDeliverType() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_DELIVERTYPE);
		if (value != null) {
			return value;
		} else {
			value = getDeliverTypeObj(jsonObject);
			putCached(Deal.FIELD_DELIVERTYPE, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * Returns the cached array itself; changing its elements alters later results of this getter
	 * but not the JSON, which setDeliveredLoc converted separately.
	 */
	public double[] getDeliveredLoc() {
		if (jsonObject == null) {
			return null;
		}
		double[] value = (double[]) getCached(Deal.FIELD_DELIVEREDLOC);
		if (value == null) {
			value = getDeliveredLocObj(jsonObject);
			putCached(Deal.FIELD_DELIVEREDLOC, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	public String getDeliveredPoi() {
		if (jsonObject == null) {
			return null;
		}
		String value = (String) getCached(Deal.FIELD_DELIVEREDPOI);
		if (value == null) {
			value = getDeliveredPoiObj(jsonObject);
			putCached(Deal.FIELD_DELIVEREDPOI, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	/**
	 * delivererId returns 0 while jsonObject is null, without consulting the cache.
	 */
	public long getDelivererId() {
		if (jsonObject == null) {
			return 0L;
		}
		Long value = (Long) getCached(Deal.FIELD_DELIVERERID);
		if (value != null) {
			return value;
		} else {
			value = getDelivererIdObj(jsonObject);
			putCached(Deal.FIELD_DELIVERERID, value);
			return (value == null) ? 0 : value;
		}
	}

	public String getDeviceName() {
		if (jsonObject == null) {
			return null;
		}
		String value = (String) getCached(Deal.FIELD_DEVICENAME);
		if (value == null) {
			value = getDeviceNameObj(jsonObject);
			putCached(Deal.FIELD_DEVICENAME, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	public String getDistrictId() {
		if (jsonObject == null) {
			return null;
		}
		String value = (String) getCached(Deal.FIELD_DISTRICTID);
		if (value == null) {
			value = getDistrictIdObj(jsonObject);
			putCached(Deal.FIELD_DISTRICTID, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	public boolean getFreeShipfeeCoupon() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_FREESHIPFEECOUPON);
		if (value != null) {
			return value;
		} else {
			value = getFreeShipfeeCouponObj(jsonObject);
			putCached(Deal.FIELD_FREESHIPFEECOUPON, value);
			return (value == null) ? false : value;
		}
	}

	/**
	 * After setHasAppraised(false) the cache holds false, so this returns it without decoding.
	 */
	public boolean getHasAppraised() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_HASAPPRAISED);
		if (value != null) {
			return value;
		} else {
			value = getHasAppraisedObj(jsonObject);
			putCached(Deal.FIELD_HASAPPRAISED, value);
			return (value == null) ? false : value;
		}
	}

	/**
	 * Returns the cached flag if present; otherwise decodes hasCancel and caches it when non-null.
	 */
	public boolean getHasCancel() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_HASCANCEL);
		if (value != null) {
			return value;
		} else {
			value = getHasCancelObj(jsonObject);
			putCached(Deal.FIELD_HASCANCEL, value);
			return (value == null) ? false : value;
		}
	}

	public boolean getHasReturn() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_HASRETURN);
		if (value != null) {
			return value;
		} else {
			value = getHasReturnObj(jsonObject);
			putCached(Deal.FIELD_HASRETURN, value);
			return (value == null) ? false : value;
		}
	}

	public boolean getHasSharedCoupon() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_HASSHAREDCOUPON);
		if (value != null) {
			return value;
		} else {
			value = getHasSharedCouponObj(jsonObject);
			putCached(Deal.FIELD_HASSHAREDCOUPON, value);
			return (value == null) ? false : value;
		}
	}

	public boolean getIncludeBulk() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_INCLUDEBULK);
		if (value != null) {
			return value;
		} else {
			value = getIncludeBulkObj(jsonObject);
			putCached(Deal.FIELD_INCLUDEBULK, value);
			return (value == null) ? false : value;
		}
	}

	/**
	 * Returns false both when isCOD is false and when it is absent.
	 */
	public boolean getIsCOD() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_ISCOD);
		if (value != null) {
			return value;
		} else {
			value = getIsCODObj(jsonObject);
			putCached(Deal.FIELD_ISCOD, value);
			return (value == null) ? false : value;
		}
	}

	public boolean getIsForcedDeal() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_ISFORCEDDEAL);
		if (value != null) {
			return value;
		} else {
			value = getIsForcedDealObj(jsonObject);
			putCached(Deal.FIELD_ISFORCEDDEAL, value);
			return (value == null) ? false : value;
		}
	}

	public boolean getIsGoodReview() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_ISGOODREVIEW);
		if (value != null) {
			return value;
		} else {
			value = getIsGoodReviewObj(jsonObject);
			putCached(Deal.FIELD_ISGOODREVIEW, value);
			return (value == null) ? false : value;
		}
	}

	public boolean getIsOrder() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_ISORDER);
		if (value != null) {
			return value;
		} else {
			value = getIsOrderObj(jsonObject);
			putCached(Deal.FIELD_ISORDER, value);
			return (value == null) ? false : value;
		}
	}

	/**
	 * isUsedNewUserCoupon defaults to false for a null backing object or a missing key.
	 */
	public boolean getIsUsedNewUserCoupon() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_ISUSEDNEWUSERCOUPON);
		if (value != null) {
			return value;
		} else {
			value = getIsUsedNewUserCouponObj(jsonObject);
			putCached(Deal.FIELD_ISUSEDNEWUSERCOUPON, value);
			return (value == null) ? false : value;
		}
	}

	public long getManagerConfirmedTime() {
		if (jsonObject == null) {
			return 0L;
		}
		Long value = (Long) getCached(Deal.FIELD_MANAGERCONFIRMEDTIME);
		if (value != null) {
			return value;
		} else {
			value = getManagerConfirmedTimeObj(jsonObject);
			putCached(Deal.FIELD_MANAGERCONFIRMEDTIME, value);
			return (value == null) ? 0 : value;
		}
	}

	public boolean getNeedBulkConfirm() {
		if (jsonObject == null) {
			return false;
		}
		Boolean value = (Boolean) getCached(Deal.FIELD_NEEDBULKCONFIRM);
		if (value != null) {
			return value;
		} else {
			value = getNeedBulkConfirmObj(jsonObject);
			putCached(Deal.FIELD_NEEDBULKCONFIRM, value);
			return (value == null) ? false : value;
		}
	}

	/**
	 * After setNote(null) there is neither a cache entry nor a key, so this returns null.
	 */
	public String getNote() {
		if (jsonObject == null) {
			return null;
		}
		String value = (String) getCached(Deal.FIELD_NOTE);
		if (value == null) {
			value = getNoteObj(jsonObject);
			putCached(Deal.FIELD_NOTE, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	/**
	 * orderOverweightShipfee is cached under its own constant, separate from overweightShipfee.
	 */
	public int getOrderOverweightShipfee() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_ORDEROVERWEIGHTSHIPFEE);
		if (value != null) {
			return value;
		} else {
			value = getOrderOverweightShipfeeObj(jsonObject);
			putCached(Deal.FIELD_ORDEROVERWEIGHTSHIPFEE, value);
			return (value == null) ? 0 : value;
		}
	}

	public int getOverweightShipfee() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_OVERWEIGHTSHIPFEE);
		if (value != null) {
			return value;
		} else {
			value = getOverweightShipfeeObj(jsonObject);
			putCached(Deal.FIELD_OVERWEIGHTSHIPFEE, value);
			return (value == null) ? 0 : value;
		}
	}

	public int getPrice() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_PRICE);
		if (value != null) {
			return value;
		} else {
			value = getPriceObj(jsonObject);
			putCached(Deal.FIELD_PRICE, value);
			return (value == null) ? 0 : value;
		}
	}

	public String getRatingNote() {
		if (jsonObject == null) {
			return null;
		}
		String value = (String) getCached(Deal.FIELD_RATINGNOTE);
		if (value == null) {
			value = getRatingNoteObj(jsonObject);
			putCached(Deal.FIELD_RATINGNOTE, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	/**
	 * Returns the cached list itself, so adding to it changes what later calls return without
	 * updating the JSON; setRefundVOList writes changes back.
	 */
	public List<RefundVO> getRefundVOList() {
		if (jsonObject == null) {
			return null;
		}
		List<RefundVO> value = (List<RefundVO>) getCached(Deal.FIELD_REFUNDVOLIST);
		if (value == null) {
			value = getRefundVOListObj(jsonObject);
			putCached(Deal.FIELD_REFUNDVOLIST, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	public int getReturnAmt() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_RETURNAMT);
		if (value != null) {
			return value;
		} else {
			value = getReturnAmtObj(jsonObject);
			putCached(Deal.FIELD_RETURNAMT, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * returnStr returns null for a null backing object and otherwise reads the cache, then the
	 * JSON.
	 */
	public String getReturnStr() {
		if (jsonObject == null) {
			return null;
		}
		String value = (String) getCached(Deal.FIELD_RETURNSTR);
		if (value == null) {
			value = getReturnStrObj(jsonObject);
			putCached(Deal.FIELD_RETURNSTR, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	public int getServiceProblem() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_SERVICEPROBLEM);
		if (value != null) {
			return value;
		} else {
			value = getServiceProblemObj(jsonObject);
			putCached(Deal.FIELD_SERVICEPROBLEM, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * The cache key is the capital-S constant, matching the JSON key.
	 */
	public int getSettlementStarNum() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_SETTLEMENTSTARNUM);
		if (value != null) {
			return value;
		} else {
			value = getSettlementStarNumObj(jsonObject);
			putCached(Deal.FIELD_SETTLEMENTSTARNUM, value);
			return (value == null) ? 0 : value;
		}
	}

	public String getShipaddrid() {
		if (jsonObject == null) {
			return null;
		}
		String value = (String) getCached(Deal.FIELD_SHIPADDRID);
		if (value == null) {
			value = getShipaddridObj(jsonObject);
			putCached(Deal.FIELD_SHIPADDRID, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	/**
	 * A cached Integer written by setShipfee is returned without touching the JSON.
	 */
	public int getShipfee() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_SHIPFEE);
		if (value != null) {
			return value;
		} else {
			value = getShipfeeObj(jsonObject);
			putCached(Deal.FIELD_SHIPFEE, value);
			return (value == null) ? 0 : value;
		}
	}

	public int getShortId() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_SHORTID);
		if (value != null) {
			return value;
		} else {
			value = getShortIdObj(jsonObject);
			putCached(Deal.FIELD_SHORTID, value);
			return (value == null) ? 0 : value;
		}
	}

	public int getStarNum() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_STARNUM);
		if (value != null) {
			return value;
		} else {
			value = getStarNumObj(jsonObject);
			putCached(Deal.FIELD_STARNUM, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * Example: after setStatus(3) this returns 3 from the cache; after a merge it decodes the
	 * merged value, because merge clears the cache.
	 */
	public int getStatus() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_STATUS);
		if (value != null) {
			return value;
		} else {
			value = getStatusObj(jsonObject);
			putCached(Deal.FIELD_STATUS, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * superShopperId is 0 for a fresh deal because jsonObject is still null.
	 */
	public long getSuperShopperId() {
		if (jsonObject == null) {
			return 0L;
		}
		Long value = (Long) getCached(Deal.FIELD_SUPERSHOPPERID);
		if (value != null) {
			return value;
		} else {
			value = getSuperShopperIdObj(jsonObject);
			putCached(Deal.FIELD_SUPERSHOPPERID, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * Same sharing rule as getRefundVOList: the returned list is the cached one.
	 */
	public List<Task> getTasks() {
		if (jsonObject == null) {
			return null;
		}
		List<Task> value = (List<Task>) getCached(Deal.FIELD_TASKS);
		if (value == null) {
			value = getTasksObj(jsonObject);
			putCached(Deal.FIELD_TASKS, value);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	/**
	 * weight defaults to 0 for a null backing object, a missing key or a failed decode.
	 */
	public int getWeight() {
		if (jsonObject == null) {
			return 0;
		}
		Integer value = (Integer) getCached(Deal.FIELD_WEIGHT);
		if (value != null) {
			return value;
		} else {
			value = getWeightObj(jsonObject);
			putCached(Deal.FIELD_WEIGHT, value);
			return (value == null) ? 0 : value;
		}
	}

	/**
	 * True after any setter, _setField or merge since the last convertFrom; a fresh or cloned deal
	 * reports false.
	 */
	public boolean hasChanged() {
		return changed;
	}

	/**
	 * 融合
	 */
	public boolean merge(JSONObject other, boolean confusionObjectField) {
		// Returns false for a null other without touching changed or the cache.
		boolean value = false;
		if (other == null) {
			return value;
		}
		// changed is set and the cache cleared before copying, so even a failed merge leaves the
		// deal marked changed and forces getters to decode again.
		changed = true;
		try {
			clearCache();
			// Confusion translation only passes the object through here, without cloning.
			other = confusionObjectField ? this.confusionToRawObject(other, false) : other;
			ensureJsonObject();
			// Top-level keys overwrite and others stay. Example: price 100 and note a, merged with
			// price 120 and weight 3, become price 120, note a and weight 3; nested objects are
			// replaced whole, not merged.
			for (String key : other.keySet()) {
				jsonObject.put(key, other.get(key));
			}
			if (observer != null) {
				// A null field name tells the observer that several fields may have changed at
				// once.
				observer.onChanged(null);
			}
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	@Override
	public boolean merge(ConvertibleMessage other) {
		if (other == null) {
			return false;
		}
		return this.merge((JSONObject) other._getAsObject(false), false);
	}

	/**
	 * Typed setters share one order: mark changed, ensure a backing object, cache the new value,
	 * write the JSON through the static setter, then notify. Caching first lets the next getter
	 * skip decoding, and notifying last lets a listener read the new value.
	 */
	public void setAddPrice(int addPrice) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_ADDPRICE, addPrice);
		Deal.setAddPrice(addPrice, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_ADDPRICE);
		}
	}

	/**
	 * The cache keeps the caller's Address instance while the JSON holds its _getAsObject(false)
	 * form; a null address removes both the cache entry and the JSON key.
	 */
	public void setAddress(Address address) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_ADDRESS, address);
		Deal.setAddress(address, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_ADDRESS);
		}
	}

	public void setAllowAppraise(boolean allowAppraise) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_ALLOWAPPRAISE, allowAppraise);
		Deal.setAllowAppraise(allowAppraise, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_ALLOWAPPRAISE);
		}
	}

	/**
	 * appraiseTime is boxed to Long for the cache, which matches the Long cast in getAppraiseTime;
	 * a cached Integer there would make that cast fail.
	 */
	public void setAppraiseTime(long appraiseTime) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_APPRAISETIME, appraiseTime);
		Deal.setAppraiseTime(appraiseTime, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_APPRAISETIME);
		}
	}

	public void setAreaId(int areaId) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_AREAID, areaId);
		Deal.setAreaId(areaId, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_AREAID);
		}
	}

	public void setAssignShopperTime(long assignShopperTime) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_ASSIGNSHOPPERTIME, assignShopperTime);
		Deal.setAssignShopperTime(assignShopperTime, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_ASSIGNSHOPPERTIME);
		}
	}

	/**
	 * assignStatus boxes to Integer for the cache, the type getAssignStatus casts to.
	 */
	public void setAssignStatus(int assignStatus) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_ASSIGNSTATUS, assignStatus);
		Deal.setAssignStatus(assignStatus, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_ASSIGNSTATUS);
		}
	}

	public void setAutoAppraise(boolean autoAppraise) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_AUTOAPPRAISE, autoAppraise);
		Deal.setAutoAppraise(autoAppraise, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_AUTOAPPRAISE);
		}
	}

	public void setBeginBuyTime(long beginBuyTime) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_BEGINBUYTIME, beginBuyTime);
		Deal.setBeginBuyTime(beginBuyTime, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_BEGINBUYTIME);
		}
	}

	public void setBeginDeliverTime(long beginDeliverTime) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_BEGINDELIVERTIME, beginDeliverTime);
		Deal.setBeginDeliverTime(beginDeliverTime, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_BEGINDELIVERTIME);
		}
	}

	/**
	 * A null bill removes the cached value and the JSON key, so getBill returns null afterwards.
	 */
	public void setBill(String bill) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_BILL, bill);
		Deal.setBill(bill, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_BILL);
		}
	}

	public void setCancelNote(String cancelNote) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_CANCELNOTE, cancelNote);
		Deal.setCancelNote(cancelNote, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_CANCELNOTE);
		}
	}

	public void setCityId(int cityId) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_CITYID, cityId);
		Deal.setCityId(cityId, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_CITYID);
		}
	}

	public void setCodAmt(int codAmt) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_CODAMT, codAmt);
		Deal.setCodAmt(codAmt, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_CODAMT);
		}
	}

	public void setCompleteTime(long completeTime) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_COMPLETETIME, completeTime);
		Deal.setCompleteTime(completeTime, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_COMPLETETIME);
		}
	}

	public void setCouponInfo(String couponInfo) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_COUPONINFO, couponInfo);
		Deal.setCouponInfo(couponInfo, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_COUPONINFO);
		}
	}

	public void setCouponReduce(int couponReduce) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_COUPONREDUCE, couponReduce);
		Deal.setCouponReduce(couponReduce, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_COUPONREDUCE);
		}
	}

	public void setCreated(long created) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_CREATED, created);
		Deal.setCreated(created, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_CREATED);
		}
	}

	public void setCustomId(long customId) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_CUSTOMID, customId);
		Deal.setCustomId(customId, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_CUSTOMID);
		}
	}

	/**
	 * dealId boxes to Long in the cache, so getDealId's Long cast succeeds.
	 */
	public void setDealId(long dealId) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_DEALID, dealId);
		Deal.setDealId(dealId, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_DEALID);
		}
	}

	/**
	 * setDealStrId(null) removes both the cache entry and the JSON key, then still notifies the
	 * observer.
	 */
	public void setDealStrId(String dealStrId) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_DEALSTRID, dealStrId);
		Deal.setDealStrId(dealStrId, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_DEALSTRID);
		}
	}

	public void setDealSupperShopperInfo(DealSupperShopperInfo dealSupperShopperInfo) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_DEALSUPPERSHOPPERINFO, dealSupperShopperInfo);
		Deal.setDealSupperShopperInfo(dealSupperShopperInfo, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_DEALSUPPERSHOPPERINFO);
		}
	}

	public void setDeliverTime(long deliverTime) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_DELIVERTIME, deliverTime);
		Deal.setDeliverTime(deliverTime, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_DELIVERTIME);
		}
	}

	public void setDeliverType(int deliverType) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_DELIVERTYPE, deliverType);
		Deal.setDeliverType(deliverType, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_DELIVERTYPE);
		}
	}

	/**
	 * The cache keeps the caller's array while the JSON gets a separately built JSONArray, so
	 * later edits to that array change getDeliveredLoc results but not the stored JSON.
	 */
	public void setDeliveredLoc(double[] deliveredLoc) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_DELIVEREDLOC, deliveredLoc);
		Deal.setDeliveredLoc(deliveredLoc, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_DELIVEREDLOC);
		}
	}

	/**
	 * A null poi removes it from the cache and the JSON; the observer is told either way.
	 */
	public void setDeliveredPoi(String deliveredPoi) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_DELIVEREDPOI, deliveredPoi);
		Deal.setDeliveredPoi(deliveredPoi, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_DELIVEREDPOI);
		}
	}

	public void setDelivererId(long delivererId) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_DELIVERERID, delivererId);
		Deal.setDelivererId(delivererId, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_DELIVERERID);
		}
	}

	public void setDeviceName(String deviceName) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_DEVICENAME, deviceName);
		Deal.setDeviceName(deviceName, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_DEVICENAME);
		}
	}

	public void setDistrictId(String districtId) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_DISTRICTID, districtId);
		Deal.setDistrictId(districtId, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_DISTRICTID);
		}
	}

	public void setFreeShipfeeCoupon(boolean freeShipfeeCoupon) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_FREESHIPFEECOUPON, freeShipfeeCoupon);
		Deal.setFreeShipfeeCoupon(freeShipfeeCoupon, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_FREESHIPFEECOUPON);
		}
	}

	public void setHasAppraised(boolean hasAppraised) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_HASAPPRAISED, hasAppraised);
		Deal.setHasAppraised(hasAppraised, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_HASAPPRAISED);
		}
	}

	public void setHasCancel(boolean hasCancel) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_HASCANCEL, hasCancel);
		Deal.setHasCancel(hasCancel, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_HASCANCEL);
		}
	}

	public void setHasReturn(boolean hasReturn) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_HASRETURN, hasReturn);
		Deal.setHasReturn(hasReturn, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_HASRETURN);
		}
	}

	public void setHasSharedCoupon(boolean hasSharedCoupon) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_HASSHAREDCOUPON, hasSharedCoupon);
		Deal.setHasSharedCoupon(hasSharedCoupon, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_HASSHAREDCOUPON);
		}
	}

	public void setIncludeBulk(boolean includeBulk) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_INCLUDEBULK, includeBulk);
		Deal.setIncludeBulk(includeBulk, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_INCLUDEBULK);
		}
	}

	/**
	 * isCOD is cached as a Boolean so getIsCOD's cast holds.
	 */
	public void setIsCOD(boolean isCOD) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_ISCOD, isCOD);
		Deal.setIsCOD(isCOD, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_ISCOD);
		}
	}

	public void setIsForcedDeal(boolean isForcedDeal) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_ISFORCEDDEAL, isForcedDeal);
		Deal.setIsForcedDeal(isForcedDeal, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_ISFORCEDDEAL);
		}
	}

	public void setIsGoodReview(boolean isGoodReview) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_ISGOODREVIEW, isGoodReview);
		Deal.setIsGoodReview(isGoodReview, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_ISGOODREVIEW);
		}
	}

	public void setIsOrder(boolean isOrder) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_ISORDER, isOrder);
		Deal.setIsOrder(isOrder, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_ISORDER);
		}
	}

	public void setIsUsedNewUserCoupon(boolean isUsedNewUserCoupon) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_ISUSEDNEWUSERCOUPON, isUsedNewUserCoupon);
		Deal.setIsUsedNewUserCoupon(isUsedNewUserCoupon, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_ISUSEDNEWUSERCOUPON);
		}
	}

	public void setManagerConfirmedTime(long managerConfirmedTime) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_MANAGERCONFIRMEDTIME, managerConfirmedTime);
		Deal.setManagerConfirmedTime(managerConfirmedTime, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_MANAGERCONFIRMEDTIME);
		}
	}

	public void setNeedBulkConfirm(boolean needBulkConfirm) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_NEEDBULKCONFIRM, needBulkConfirm);
		Deal.setNeedBulkConfirm(needBulkConfirm, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_NEEDBULKCONFIRM);
		}
	}

	/**
	 * note is cached as given; null clears the cache entry and the JSON key.
	 */
	public void setNote(String note) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_NOTE, note);
		Deal.setNote(note, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_NOTE);
		}
	}

	public void setOrderOverweightShipfee(int orderOverweightShipfee) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_ORDEROVERWEIGHTSHIPFEE, orderOverweightShipfee);
		Deal.setOrderOverweightShipfee(orderOverweightShipfee, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_ORDEROVERWEIGHTSHIPFEE);
		}
	}

	public void setOverweightShipfee(int overweightShipfee) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_OVERWEIGHTSHIPFEE, overweightShipfee);
		Deal.setOverweightShipfee(overweightShipfee, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_OVERWEIGHTSHIPFEE);
		}
	}

	/**
	 * Example: setPrice(250) caches 250, writes price 250 to the JSON, sets changed and notifies
	 * the observer with price.
	 */
	public void setPrice(int price) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_PRICE, price);
		Deal.setPrice(price, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_PRICE);
		}
	}

	public void setRatingNote(String ratingNote) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_RATINGNOTE, ratingNote);
		Deal.setRatingNote(ratingNote, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_RATINGNOTE);
		}
	}

	/**
	 * The cache keeps the caller's list while the JSON gets a new array of each element's
	 * _getAsObject(false) form, so later edits to the list show up through getRefundVOList but not
	 * in toString.
	 */
	public void setRefundVOList(List<RefundVO> refundVOList) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_REFUNDVOLIST, refundVOList);
		Deal.setRefundVOList(refundVOList, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_REFUNDVOLIST);
		}
	}

	public void setReturnAmt(int returnAmt) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_RETURNAMT, returnAmt);
		Deal.setReturnAmt(returnAmt, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_RETURNAMT);
		}
	}

	public void setReturnStr(String returnStr) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_RETURNSTR, returnStr);
		Deal.setReturnStr(returnStr, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_RETURNSTR);
		}
	}

	public void setServiceProblem(int serviceProblem) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_SERVICEPROBLEM, serviceProblem);
		Deal.setServiceProblem(serviceProblem, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_SERVICEPROBLEM);
		}
	}

	/**
	 * Uses the capital-S key for both the cache and the JSON.
	 */
	public void setSettlementStarNum(int SettlementStarNum) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_SETTLEMENTSTARNUM, SettlementStarNum);
		Deal.setSettlementStarNum(SettlementStarNum, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_SETTLEMENTSTARNUM);
		}
	}

	public void setShipaddrid(String shipaddrid) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_SHIPADDRID, shipaddrid);
		Deal.setShipaddrid(shipaddrid, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_SHIPADDRID);
		}
	}

	public void setShipfee(int shipfee) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_SHIPFEE, shipfee);
		Deal.setShipfee(shipfee, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_SHIPFEE);
		}
	}

	public void setShortId(int shortId) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_SHORTID, shortId);
		Deal.setShortId(shortId, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_SHORTID);
		}
	}

	public void setStarNum(int starNum) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_STARNUM, starNum);
		Deal.setStarNum(starNum, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_STARNUM);
		}
	}

	/**
	 * status is cached and written together, so a following getStatus and toString agree.
	 */
	public void setStatus(int status) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_STATUS, status);
		Deal.setStatus(status, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_STATUS);
		}
	}

	public void setSuperShopperId(long superShopperId) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_SUPERSHOPPERID, superShopperId);
		Deal.setSuperShopperId(superShopperId, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_SUPERSHOPPERID);
		}
	}

	/**
	 * Same as setRefundVOList for tasks: the caller's list is cached and a converted array is
	 * stored.
	 */
	public void setTasks(List<Task> tasks) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_TASKS, tasks);
		Deal.setTasks(tasks, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_TASKS);
		}
	}

	/**
	 * weight is stored as an int and reported to the observer under weight.
	 */
	public void setWeight(int weight) {
		changed = true;
		ensureJsonObject();
		putCached(Deal.FIELD_WEIGHT, weight);
		Deal.setWeight(weight, jsonObject);
		if (observer != null) {
			observer.onChanged(Deal.FIELD_WEIGHT);
		}
	}

	/**
	 * Names map to themselves, so producing the confusion form only means an optional clone; null
	 * comes back as null.
	 */
	public JSONObject toConfusionObject(JSONObject object, boolean copyJSONObject) {
		return object == null ? object : (copyJSONObject ? object.clone() : object);
	}

	/**
	 * Same output as toString, offered under the JSON-specific name.
	 */
	public String toJSONString() {
		return this.toString();
	}

	@Override
	public String toString() {
		// An absent backing object prints as {}. DisableCircularReferenceDetect makes fastjson
		// write repeated sub-objects in full rather than as $ref references.
		return (this.jsonObject == null) ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}
}
