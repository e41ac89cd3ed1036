/*
 * Wraps a fastjson JSONObject that holds one returned deal product record and gives typed,
 * null-tolerant access to its fields. Static getX/getXObj/setX helpers read or write a single key
 * on any JSONObject, and the xFrom helpers apply the same reads to whatever JSONObject an
 * RpcJsonSource exposes. Instance getters decode from the backing jsonObject through a
 * per-instance cache of decoded values. Instance setters update that cache and the JSON, set the
 * changed flag and then notify the observer. Instances are loaded by convertFrom (and the
 * constructors and createFrom that call it) from a JSONObject, another ConvertibleMessage or a
 * string starting with "{", either sharing or cloning the source. The shared name tables map every
 * field name to itself, so raw and confusion names are the same strings here.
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
 * Cloneable is honoured by clone, which builds a fresh instance over a copied backing object
 * rather than calling Object.clone.
 */
public class ReturnedDealProduct implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * Each FIELD_ constant and its _CONFUSION partner hold the same string, which is also the JSON
	 * key used by every accessor and the key in the static name and type tables below.
	 */
	public static final String FIELD_BUNDINGNUM = "bundingNum";
	public static final String FIELD_BUNDINGNUM_CONFUSION = "bundingNum";
	public static final String FIELD_BUNDINGSKUIMAGE = "bundingSkuImage";
	public static final String FIELD_BUNDINGSKUIMAGE_CONFUSION = "bundingSkuImage";
	public static final String FIELD_BUNDINGSKUNAME = "bundingSkuName";
	public static final String FIELD_BUNDINGSKUNAME_CONFUSION = "bundingSkuName";
	public static final String FIELD_CITY = "city";
	public static final String FIELD_CITY_CONFUSION = "city";
	public static final String FIELD_COMPLETEDTIME = "completedTime";
	public static final String FIELD_COMPLETEDTIME_CONFUSION = "completedTime";
	public static final String FIELD_DEALID = "dealId";
	public static final String FIELD_DEALID_CONFUSION = "dealId";
	public static final String FIELD_ENABLERETURN = "enableReturn";
	public static final String FIELD_ENABLERETURN_CONFUSION = "enableReturn";
	public static final String FIELD_GMTCREATE = "gmtCreate";
	public static final String FIELD_GMTCREATE_CONFUSION = "gmtCreate";
	public static final String FIELD_ID = "id";
	public static final String FIELD_ID_CONFUSION = "id";
	public static final String FIELD_ISBUNDING = "isBunding";
	public static final String FIELD_ISBUNDING_CONFUSION = "isBunding";
	public static final String FIELD_MANAGERID = "managerId";
	public static final String FIELD_MANAGERID_CONFUSION = "managerId";
	public static final String FIELD_PPRICE = "pprice";
	public static final String FIELD_PPRICE_CONFUSION = "pprice";
	public static final String FIELD_PRODUCTID = "productId";
	public static final String FIELD_PRODUCTID_CONFUSION = "productId";
	public static final String FIELD_PRODUCTIMAGE = "productImage";
	public static final String FIELD_PRODUCTIMAGE_CONFUSION = "productImage";
	public static final String FIELD_PRODUCTNAME = "productName";
	public static final String FIELD_PRODUCTNAME_CONFUSION = "productName";
	public static final String FIELD_REALNUM = "realNum";
	public static final String FIELD_REALNUM_CONFUSION = "realNum";
	public static final String FIELD_RETURNNUM = "returnNum";
	public static final String FIELD_RETURNNUM_CONFUSION = "returnNum";
	public static final String FIELD_RETURNPRICE = "returnPrice";
	public static final String FIELD_RETURNPRICE_CONFUSION = "returnPrice";
	public static final String FIELD_RETURNTYPE = "returnType";
	public static final String FIELD_RETURNTYPE_CONFUSION = "returnType";
	public static final String FIELD_SHOPID = "shopId";
	public static final String FIELD_SHOPID_CONFUSION = "shopId";
	public static final String FIELD_SHOPNAME = "shopName";
	public static final String FIELD_SHOPNAME_CONFUSION = "shopName";
	public static final String FIELD_SHORTID = "shortId";
	public static final String FIELD_SHORTID_CONFUSION = "shortId";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_STATUS_CONFUSION = "status";
	public static final String FIELD_SUCCESSRETURNNUM = "successReturnNum";
	public static final String FIELD_SUCCESSRETURNNUM_CONFUSION = "successReturnNum";
	public static final String FIELD_SUPERSHOPPERHIRETYPE = "superShopperHireType";
	public static final String FIELD_SUPERSHOPPERHIRETYPE_CONFUSION = "superShopperHireType";
	public static final String FIELD_SUPERSHOPPERID = "superShopperId";
	public static final String FIELD_SUPERSHOPPERID_CONFUSION = "superShopperId";
	public static final String FIELD_SUPERSHOPPERNAME = "superShopperName";
	public static final String FIELD_SUPERSHOPPERNAME_CONFUSION = "superShopperName";
	public static final String FIELD_SUPERSHOPPERPHONE = "superShopperPhone";
	public static final String FIELD_SUPERSHOPPERPHONE_CONFUSION = "superShopperPhone";

	/**
	 * Shared by all instances and null until initStaticMaps runs; every reader calls
	 * initStaticMaps first, so none of these is read while still null.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName){
		// A null name returns before the static maps are touched, so this call never forces their
		// initialization.
		if(fieldName == null) {
			return null;
		}
		initStaticMaps();
		return genericFieldTypes.get(fieldName);
	}
	/**
	 * The xFrom helpers all follow this pattern: a null source gives the default, otherwise the
	 * field is read from the source's RPC JSONObject by the matching static getXObj.
	 */
	public static int bundingNumFrom(RpcJsonSource convertible){
		Integer obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getBundingNumObj(convertible._getRpcJSONObject());
		}
		// Null from a null source, a missing key or a failed conversion unboxes to 0 here; for
		// example a source whose JSON is {"bundingNum":3} yields 3, and one whose JSON is {}
		// yields 0.
		return obj == null ? 0 : obj;
	}
	public static String bundingSkuImageFrom(RpcJsonSource convertible){
		String obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getBundingSkuImageObj(convertible._getRpcJSONObject());
		}
		// For reference types the ternary keeps null as the result, so callers cannot tell a
		// missing key from a failed conversion.
		return obj == null ? null : obj;
	}
	public static String bundingSkuNameFrom(RpcJsonSource convertible){
		String obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getBundingSkuNameObj(convertible._getRpcJSONObject());
		}
		return obj == null ? null : obj;
	}
	// Lazily fills the shared field name and field type tables once.
	private static void initStaticMaps() {
		// Locking on the class object makes concurrent first callers wait until one of them has
		// filled every table, which is why readers go through this method instead of testing the
		// fields themselves.
		synchronized (ReturnedDealProduct.class) {
			// fieldTypes is the sentinel for the whole group; it is assigned before its entries
			// are added, so the fill is only complete once the lock is released, and a reader that
			// skipped this lock could see a partly filled table.
			if (ReturnedDealProduct.fieldTypes == null) {
				ReturnedDealProduct.genericFieldTypes = new HashMap<String, Class<?>[]>();
				ReturnedDealProduct.fieldTypes = new HashMap<String, Class<?>>();
				ReturnedDealProduct.confusionNames = new HashMap<String, String>();
				ReturnedDealProduct.rawNames = new HashMap<String, String>();
				// Every entry in both name tables maps a name to the identical string, so
				// _getConfusionName and _getRawName return their argument for known names and null
				// for anything else.
				ReturnedDealProduct.confusionNames.put("bundingNum", "bundingNum");
				ReturnedDealProduct.confusionNames.put("bundingSkuImage", "bundingSkuImage");
				ReturnedDealProduct.confusionNames.put("bundingSkuName", "bundingSkuName");
				ReturnedDealProduct.confusionNames.put("city", "city");
				ReturnedDealProduct.confusionNames.put("completedTime", "completedTime");
				ReturnedDealProduct.confusionNames.put("dealId", "dealId");
				ReturnedDealProduct.confusionNames.put("enableReturn", "enableReturn");
				ReturnedDealProduct.confusionNames.put("gmtCreate", "gmtCreate");
				ReturnedDealProduct.confusionNames.put("id", "id");
				ReturnedDealProduct.confusionNames.put("isBunding", "isBunding");
				ReturnedDealProduct.confusionNames.put("managerId", "managerId");
				ReturnedDealProduct.confusionNames.put("pprice", "pprice");
				ReturnedDealProduct.confusionNames.put("productId", "productId");
				ReturnedDealProduct.confusionNames.put("productImage", "productImage");
				ReturnedDealProduct.confusionNames.put("productName", "productName");
				ReturnedDealProduct.confusionNames.put("realNum", "realNum");
				ReturnedDealProduct.confusionNames.put("returnNum", "returnNum");
				ReturnedDealProduct.confusionNames.put("returnPrice", "returnPrice");
				ReturnedDealProduct.confusionNames.put("returnType", "returnType");
				ReturnedDealProduct.confusionNames.put("shopId", "shopId");
				ReturnedDealProduct.confusionNames.put("shopName", "shopName");
				ReturnedDealProduct.confusionNames.put("shortId", "shortId");
				ReturnedDealProduct.confusionNames.put("status", "status");
				ReturnedDealProduct.confusionNames.put("successReturnNum", "successReturnNum");
				ReturnedDealProduct.confusionNames.put("superShopperHireType", "superShopperHireType");
				ReturnedDealProduct.confusionNames.put("superShopperId", "superShopperId");
				ReturnedDealProduct.confusionNames.put("superShopperName", "superShopperName");
				ReturnedDealProduct.confusionNames.put("superShopperPhone", "superShopperPhone");
				ReturnedDealProduct.rawNames.put("bundingNum", "bundingNum");
				ReturnedDealProduct.rawNames.put("bundingSkuImage", "bundingSkuImage");
				ReturnedDealProduct.rawNames.put("bundingSkuName", "bundingSkuName");
				ReturnedDealProduct.rawNames.put("city", "city");
				ReturnedDealProduct.rawNames.put("completedTime", "completedTime");
				ReturnedDealProduct.rawNames.put("dealId", "dealId");
				ReturnedDealProduct.rawNames.put("enableReturn", "enableReturn");
				ReturnedDealProduct.rawNames.put("gmtCreate", "gmtCreate");
				ReturnedDealProduct.rawNames.put("id", "id");
				ReturnedDealProduct.rawNames.put("isBunding", "isBunding");
				ReturnedDealProduct.rawNames.put("managerId", "managerId");
				ReturnedDealProduct.rawNames.put("pprice", "pprice");
				ReturnedDealProduct.rawNames.put("productId", "productId");
				ReturnedDealProduct.rawNames.put("productImage", "productImage");
				ReturnedDealProduct.rawNames.put("productName", "productName");
				ReturnedDealProduct.rawNames.put("realNum", "realNum");
				ReturnedDealProduct.rawNames.put("returnNum", "returnNum");
				ReturnedDealProduct.rawNames.put("returnPrice", "returnPrice");
				ReturnedDealProduct.rawNames.put("returnType", "returnType");
				ReturnedDealProduct.rawNames.put("shopId", "shopId");
				ReturnedDealProduct.rawNames.put("shopName", "shopName");
				ReturnedDealProduct.rawNames.put("shortId", "shortId");
				ReturnedDealProduct.rawNames.put("status", "status");
				ReturnedDealProduct.rawNames.put("successReturnNum", "successReturnNum");
				ReturnedDealProduct.rawNames.put("superShopperHireType", "superShopperHireType");
				ReturnedDealProduct.rawNames.put("superShopperId", "superShopperId");
				ReturnedDealProduct.rawNames.put("superShopperName", "superShopperName");
				ReturnedDealProduct.rawNames.put("superShopperPhone", "superShopperPhone");
				// The declared types mirror the typed accessors: managerId and superShopperId are
				// boxed Long because their getters return null when absent, and productName is
				// String[] because it is stored as a JSON array.
				ReturnedDealProduct.fieldTypes.put("bundingNum", int.class);
				ReturnedDealProduct.fieldTypes.put("bundingSkuImage", String.class);
				ReturnedDealProduct.fieldTypes.put("bundingSkuName", String.class);
				ReturnedDealProduct.fieldTypes.put("city", int.class);
				ReturnedDealProduct.fieldTypes.put("completedTime", long.class);
				ReturnedDealProduct.fieldTypes.put("dealId", long.class);
				ReturnedDealProduct.fieldTypes.put("enableReturn", boolean.class);
				ReturnedDealProduct.fieldTypes.put("gmtCreate", long.class);
				ReturnedDealProduct.fieldTypes.put("id", long.class);
				ReturnedDealProduct.fieldTypes.put("isBunding", boolean.class);
				ReturnedDealProduct.fieldTypes.put("managerId", Long.class);
				ReturnedDealProduct.fieldTypes.put("pprice", int.class);
				ReturnedDealProduct.fieldTypes.put("productId", String.class);
				ReturnedDealProduct.fieldTypes.put("productImage", String.class);
				ReturnedDealProduct.fieldTypes.put("productName", String[].class);
				ReturnedDealProduct.fieldTypes.put("realNum", int.class);
				ReturnedDealProduct.fieldTypes.put("returnNum", int.class);
				ReturnedDealProduct.fieldTypes.put("returnPrice", int.class);
				ReturnedDealProduct.fieldTypes.put("returnType", int.class);
				ReturnedDealProduct.fieldTypes.put("shopId", String.class);
				ReturnedDealProduct.fieldTypes.put("shopName", String.class);
				ReturnedDealProduct.fieldTypes.put("shortId", int.class);
				ReturnedDealProduct.fieldTypes.put("status", int.class);
				ReturnedDealProduct.fieldTypes.put("successReturnNum", int.class);
				ReturnedDealProduct.fieldTypes.put("superShopperHireType", int.class);
				ReturnedDealProduct.fieldTypes.put("superShopperId", Long.class);
				ReturnedDealProduct.fieldTypes.put("superShopperName", String.class);
				ReturnedDealProduct.fieldTypes.put("superShopperPhone", String.class);
			}
		}
	}
	/**
	 * Returns 0 both when the source is null and when its JSON has no usable city value.
	 */
	public static int cityFrom(RpcJsonSource convertible){
		Integer obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getCityObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	public static long completedTimeFrom(RpcJsonSource convertible){
		Long obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getCompletedTimeObj(convertible._getRpcJSONObject());
		}
		// Long null unboxes to 0 here, so a completedTime of 0 cannot be told apart from a missing
		// one through this helper.
		return obj == null ? 0 : obj;
	}
	/**
	 * All createFrom overloads funnel into the Object version, defaulting confusionName and copy
	 * to false where they are not given.
	 */
	public static ReturnedDealProduct createFrom(JSONObject message, boolean confusionName){
		return createFrom((Object)message, confusionName, false);
	}
	public static ReturnedDealProduct createFrom(JSONObject message, boolean confusionName, boolean copy){
		// The cast to Object is what selects the general overload; without it this call would
		// resolve to this same method and recurse.
		return createFrom((Object)message, confusionName, copy);
	}
	public static ReturnedDealProduct createFrom(ConvertibleMessage message){
		return createFrom((Object)message, false,false);
	}
	public static ReturnedDealProduct createFrom(ConvertibleMessage message, boolean confusionName){
		return createFrom((Object)message, confusionName,false);
	}
	public static ReturnedDealProduct createFrom(ConvertibleMessage message, boolean confusionName, boolean copy){
		return createFrom((Object)message, confusionName, copy);
	}
	/**
	 * A new instance is returned only when convertFrom accepts the input; null, a string not
	 * starting with "{" or any other type gives null rather than an empty instance.
	 */
	public static ReturnedDealProduct createFrom(Object message,boolean confusionName, boolean copy) {
		final ReturnedDealProduct obj = new ReturnedDealProduct();
		if(obj.convertFrom(message, confusionName, copy)) {
			return obj;
		}
		return null;
	}
	/**
	 * The string must begin with "{" exactly, so input such as " {\"id\":1}" with leading
	 * whitespace is rejected and null is returned.
	 */
	public static ReturnedDealProduct createFrom(String jsonStr){
		return createFrom((Object)jsonStr, false,false);
	}
	public static ReturnedDealProduct createFrom(String jsonStr, boolean confusionName){
		return createFrom((Object)jsonStr, confusionName,false);
	}
	public static ReturnedDealProduct createFrom(String jsonStr, boolean confusionName, boolean copy){
		return createFrom((Object)jsonStr, confusionName, copy);
	}
	/**
	 * Reads dealId from the source's JSONObject, falling back to 0.
	 */
	public static long dealIdFrom(RpcJsonSource convertible){
		Long obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getDealIdObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	/**
	 * A missing or unconvertible enableReturn reads as false.
	 */
	public static boolean enableReturnFrom(RpcJsonSource convertible){
		Boolean obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getEnableReturnObj(convertible._getRpcJSONObject());
		}
		return obj == null ? false : obj;
	}
	/**
	 * Unboxing wrapper around getBundingNumObj; an absent key or failed conversion gives 0 instead
	 * of null.
	 */
	public static int getBundingNum(JSONObject message){
		final Integer obj = getBundingNumObj(message);
		return obj == null ? 0 : obj;
	}
	/**
	 * Any exception raised while converting is printed and turned into null, so the static readers
	 * never throw to their callers.
	 */
	public static Integer getBundingNumObj(JSONObject message){
		try {
			// A null message hands the converter a null value instead of calling get on null; the
			// Integer cast relies on the converter returning an Integer for Integer.class.
			return (Integer)JsonConverter.jsonObjectToObject(message == null ? null : message.get("bundingNum"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String getBundingSkuImage(JSONObject message){
		final String obj = getBundingSkuImageObj(message);
		return obj == null ? null : obj;
	}
	public static String getBundingSkuImageObj(JSONObject message){
		try {
			return (String)JsonConverter.jsonObjectToObject(message == null ? null : message.get("bundingSkuImage"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String getBundingSkuName(JSONObject message){
		final String obj = getBundingSkuNameObj(message);
		return obj == null ? null : obj;
	}
	public static String getBundingSkuNameObj(JSONObject message){
		try {
			return (String)JsonConverter.jsonObjectToObject(message == null ? null : message.get("bundingSkuName"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static int getCity(JSONObject message){
		final Integer obj = getCityObj(message);
		return obj == null ? 0 : obj;
	}
	public static Integer getCityObj(JSONObject message){
		try {
			return (Integer)JsonConverter.jsonObjectToObject(message == null ? null : message.get("city"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static long getCompletedTime(JSONObject message){
		final Long obj = getCompletedTimeObj(message);
		return obj == null ? 0 : obj;
	}
	public static Long getCompletedTimeObj(JSONObject message){
		try {
			// completedTime is decoded as Long, so for {"completedTime":1500} this returns 1500L.
			return (Long)JsonConverter.jsonObjectToObject(message == null ? null : message.get("completedTime"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static long getDealId(JSONObject message){
		final Long obj = getDealIdObj(message);
		return obj == null ? 0 : obj;
	}
	public static Long getDealIdObj(JSONObject message){
		try {
			return (Long)JsonConverter.jsonObjectToObject(message == null ? null : message.get("dealId"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static boolean getEnableReturn(JSONObject message){
		final Boolean obj = getEnableReturnObj(message);
		return obj == null ? false : obj;
	}
	public static Boolean getEnableReturnObj(JSONObject message){
		try {
			return (Boolean)JsonConverter.jsonObjectToObject(message == null ? null : message.get("enableReturn"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static long getGmtCreate(JSONObject message){
		final Long obj = getGmtCreateObj(message);
		return obj == null ? 0 : obj;
	}
	public static Long getGmtCreateObj(JSONObject message){
		try {
			return (Long)JsonConverter.jsonObjectToObject(message == null ? null : message.get("gmtCreate"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static long getId(JSONObject message){
		final Long obj = getIdObj(message);
		return obj == null ? 0 : obj;
	}
	public static Long getIdObj(JSONObject message){
		try {
			return (Long)JsonConverter.jsonObjectToObject(message == null ? null : message.get("id"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static boolean getIsBunding(JSONObject message){
		final Boolean obj = getIsBundingObj(message);
		return obj == null ? false : obj;
	}
	public static Boolean getIsBundingObj(JSONObject message){
		try {
			return (Boolean)JsonConverter.jsonObjectToObject(message == null ? null : message.get("isBunding"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Unlike the int and long readers, this keeps null for a missing managerId, so absence stays
	 * distinct from 0.
	 */
	public static Long getManagerId(JSONObject message){
		final Long obj = getManagerIdObj(message);
		return obj == null ? null : obj;
	}
	public static Long getManagerIdObj(JSONObject message){
		try {
			return (Long)JsonConverter.jsonObjectToObject(message == null ? null : message.get("managerId"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static int getPprice(JSONObject message){
		final Integer obj = getPpriceObj(message);
		return obj == null ? 0 : obj;
	}
	public static Integer getPpriceObj(JSONObject message){
		try {
			return (Integer)JsonConverter.jsonObjectToObject(message == null ? null : message.get("pprice"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String getProductId(JSONObject message){
		final String obj = getProductIdObj(message);
		return obj == null ? null : obj;
	}
	public static String getProductIdObj(JSONObject message){
		try {
			return (String)JsonConverter.jsonObjectToObject(message == null ? null : message.get("productId"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String getProductImage(JSONObject message){
		final String obj = getProductImageObj(message);
		return obj == null ? null : obj;
	}
	public static String getProductImageObj(JSONObject message){
		try {
			return (String)JsonConverter.jsonObjectToObject(message == null ? null : message.get("productImage"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Returns the decoded array itself, or null when the key is missing or conversion fails.
	 */
	public static String[] getProductName(JSONObject message){
		final String[] obj = getProductNameObj(message);
		return obj == null ? null : obj;
	}
	public static String[] getProductNameObj(JSONObject message){
		try {
			// productName is requested as String[], matching the JSON array written by
			// setProductName.
			return (String[])JsonConverter.jsonObjectToObject(message == null ? null : message.get("productName"), String[].class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static int getRealNum(JSONObject message){
		final Integer obj = getRealNumObj(message);
		return obj == null ? 0 : obj;
	}
	public static Integer getRealNumObj(JSONObject message){
		try {
			return (Integer)JsonConverter.jsonObjectToObject(message == null ? null : message.get("realNum"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static int getReturnNum(JSONObject message){
		final Integer obj = getReturnNumObj(message);
		return obj == null ? 0 : obj;
	}
	public static Integer getReturnNumObj(JSONObject message){
		try {
			return (Integer)JsonConverter.jsonObjectToObject(message == null ? null : message.get("returnNum"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static int getReturnPrice(JSONObject message){
		final Integer obj = getReturnPriceObj(message);
		return obj == null ? 0 : obj;
	}
	public static Integer getReturnPriceObj(JSONObject message){
		try {
			return (Integer)JsonConverter.jsonObjectToObject(message == null ? null : message.get("returnPrice"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static int getReturnType(JSONObject message){
		final Integer obj = getReturnTypeObj(message);
		return obj == null ? 0 : obj;
	}
	public static Integer getReturnTypeObj(JSONObject message){
		try {
			return (Integer)JsonConverter.jsonObjectToObject(message == null ? null : message.get("returnType"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String getShopId(JSONObject message){
		final String obj = getShopIdObj(message);
		return obj == null ? null : obj;
	}
	public static String getShopIdObj(JSONObject message){
		try {
			return (String)JsonConverter.jsonObjectToObject(message == null ? null : message.get("shopId"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String getShopName(JSONObject message){
		final String obj = getShopNameObj(message);
		return obj == null ? null : obj;
	}
	public static String getShopNameObj(JSONObject message){
		try {
			return (String)JsonConverter.jsonObjectToObject(message == null ? null : message.get("shopName"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static int getShortId(JSONObject message){
		final Integer obj = getShortIdObj(message);
		return obj == null ? 0 : obj;
	}
	public static Integer getShortIdObj(JSONObject message){
		try {
			return (Integer)JsonConverter.jsonObjectToObject(message == null ? null : message.get("shortId"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static int getStatus(JSONObject message){
		final Integer obj = getStatusObj(message);
		return obj == null ? 0 : obj;
	}
	public static Integer getStatusObj(JSONObject message){
		try {
			return (Integer)JsonConverter.jsonObjectToObject(message == null ? null : message.get("status"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static int getSuccessReturnNum(JSONObject message){
		final Integer obj = getSuccessReturnNumObj(message);
		return obj == null ? 0 : obj;
	}
	public static Integer getSuccessReturnNumObj(JSONObject message){
		try {
			return (Integer)JsonConverter.jsonObjectToObject(message == null ? null : message.get("successReturnNum"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static int getSuperShopperHireType(JSONObject message){
		final Integer obj = getSuperShopperHireTypeObj(message);
		return obj == null ? 0 : obj;
	}
	public static Integer getSuperShopperHireTypeObj(JSONObject message){
		try {
			return (Integer)JsonConverter.jsonObjectToObject(message == null ? null : message.get("superShopperHireType"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Like getManagerId, a missing superShopperId stays null rather than becoming 0.
	 */
	public static Long getSuperShopperId(JSONObject message){
		final Long obj = getSuperShopperIdObj(message);
		return obj == null ? null : obj;
	}
	public static Long getSuperShopperIdObj(JSONObject message){
		try {
			return (Long)JsonConverter.jsonObjectToObject(message == null ? null : message.get("superShopperId"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String getSuperShopperName(JSONObject message){
		final String obj = getSuperShopperNameObj(message);
		return obj == null ? null : obj;
	}
	public static String getSuperShopperNameObj(JSONObject message){
		try {
			return (String)JsonConverter.jsonObjectToObject(message == null ? null : message.get("superShopperName"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String getSuperShopperPhone(JSONObject message){
		final String obj = getSuperShopperPhoneObj(message);
		return obj == null ? null : obj;
	}
	public static String getSuperShopperPhoneObj(JSONObject message){
		try {
			return (String)JsonConverter.jsonObjectToObject(message == null ? null : message.get("superShopperPhone"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Reads gmtCreate from the source's JSONObject, with 0 for a null source or missing value.
	 */
	public static long gmtCreateFrom(RpcJsonSource convertible){
		Long obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getGmtCreateObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	public static long idFrom(RpcJsonSource convertible){
		Long obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getIdObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	public static boolean isBundingFrom(RpcJsonSource convertible){
		Boolean obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getIsBundingObj(convertible._getRpcJSONObject());
		}
		return obj == null ? false : obj;
	}
	/**
	 * The only xFrom helpers that can return null for a numeric field are this one and
	 * superShopperIdFrom, since both carry boxed Long values.
	 */
	public static Long managerIdFrom(RpcJsonSource convertible){
		Long obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getManagerIdObj(convertible._getRpcJSONObject());
		}
		return obj == null ? null : obj;
	}
	public static int ppriceFrom(RpcJsonSource convertible){
		Integer obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getPpriceObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	public static String productIdFrom(RpcJsonSource convertible){
		String obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getProductIdObj(convertible._getRpcJSONObject());
		}
		return obj == null ? null : obj;
	}
	public static String productImageFrom(RpcJsonSource convertible){
		String obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getProductImageObj(convertible._getRpcJSONObject());
		}
		return obj == null ? null : obj;
	}
	/**
	 * Returns the decoded array for the source, or null.
	 */
	public static String[] productNameFrom(RpcJsonSource convertible){
		String[] obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getProductNameObj(convertible._getRpcJSONObject());
		}
		return obj == null ? null : obj;
	}
	public static int realNumFrom(RpcJsonSource convertible){
		Integer obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getRealNumObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	public static int returnNumFrom(RpcJsonSource convertible){
		Integer obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getReturnNumObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	public static int returnPriceFrom(RpcJsonSource convertible){
		Integer obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getReturnPriceObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	public static int returnTypeFrom(RpcJsonSource convertible){
		Integer obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getReturnTypeObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	/**
	 * Primitive setters always write the key when the message is non-null; a null message is
	 * silently ignored.
	 */
	public static void setBundingNum(int obj,JSONObject message){
		try {
			if(message != null) message.put("bundingNum", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	/**
	 * Null removes the key instead of storing a JSON null, so afterwards the key is absent and
	 * getBundingSkuImage reads null.
	 */
	public static void setBundingSkuImage(String obj,JSONObject message){
		try {
			if(message != null) {
				if(obj == null) {
					message.remove("bundingSkuImage");
				} else {
					message.put("bundingSkuImage", obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setBundingSkuName(String obj,JSONObject message){
		try {
			if(message != null) {
				if(obj == null) {
					message.remove("bundingSkuName");
				} else {
					message.put("bundingSkuName", obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setCity(int obj,JSONObject message){
		try {
			if(message != null) message.put("city", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setCompletedTime(long obj,JSONObject message){
		try {
			if(message != null) message.put("completedTime", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setDealId(long obj,JSONObject message){
		try {
			if(message != null) message.put("dealId", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setEnableReturn(boolean obj,JSONObject message){
		try {
			if(message != null) message.put("enableReturn", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setGmtCreate(long obj,JSONObject message){
		try {
			if(message != null) message.put("gmtCreate", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setId(long obj,JSONObject message){
		try {
			if(message != null) message.put("id", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setIsBunding(boolean obj,JSONObject message){
		try {
			if(message != null) message.put("isBunding", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	/**
	 * Null removes managerId; a non-null Long is unboxed before storage so the JSON holds a plain
	 * long value.
	 */
	public static void setManagerId(Long obj,JSONObject message){
		try {
			if(message != null) {
				if(obj == null) {
					message.remove("managerId");
				} else {
					message.put("managerId", obj == null ? null : (long)obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setPprice(int obj,JSONObject message){
		try {
			if(message != null) message.put("pprice", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setProductId(String obj,JSONObject message){
		try {
			if(message != null) {
				if(obj == null) {
					message.remove("productId");
				} else {
					message.put("productId", obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setProductImage(String obj,JSONObject message){
		try {
			if(message != null) {
				if(obj == null) {
					message.remove("productImage");
				} else {
					message.put("productImage", obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	/**
	 * Null removes productName; otherwise the array is written as a new JSONArray.
	 */
	public static void setProductName(String[] obj,JSONObject message){
		try {
			if(message != null) {
				if(obj == null) {
					message.remove("productName");
				} else {
					// The JSONArray is built element by element, so later changes to the caller's
					// array do not reach the JSON; for example {"a","b"} is stored as ["a","b"].
					JSONArray array = obj == null ? null : new JSONArray();
					for(String s : obj){
						array.add(s);
					}
					message.put("productName", array);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setRealNum(int obj,JSONObject message){
		try {
			if(message != null) message.put("realNum", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setReturnNum(int obj,JSONObject message){
		try {
			if(message != null) message.put("returnNum", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setReturnPrice(int obj,JSONObject message){
		try {
			if(message != null) message.put("returnPrice", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setReturnType(int obj,JSONObject message){
		try {
			if(message != null) message.put("returnType", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	/**
	 * Null removes shopId from the message; any other string replaces the current value.
	 */
	public static void setShopId(String obj,JSONObject message){
		try {
			if(message != null) {
				if(obj == null) {
					message.remove("shopId");
				} else {
					message.put("shopId", obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setShopName(String obj,JSONObject message){
		try {
			if(message != null) {
				if(obj == null) {
					message.remove("shopName");
				} else {
					message.put("shopName", obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setShortId(int obj,JSONObject message){
		try {
			if(message != null) message.put("shortId", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setStatus(int obj,JSONObject message){
		try {
			if(message != null) message.put("status", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setSuccessReturnNum(int obj,JSONObject message){
		try {
			if(message != null) message.put("successReturnNum", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setSuperShopperHireType(int obj,JSONObject message){
		try {
			if(message != null) message.put("superShopperHireType", obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	/**
	 * Same removal rule as setManagerId: null drops the key, a value is stored unboxed.
	 */
	public static void setSuperShopperId(Long obj,JSONObject message){
		try {
			if(message != null) {
				if(obj == null) {
					message.remove("superShopperId");
				} else {
					message.put("superShopperId", obj == null ? null : (long)obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setSuperShopperName(String obj,JSONObject message){
		try {
			if(message != null) {
				if(obj == null) {
					message.remove("superShopperName");
				} else {
					message.put("superShopperName", obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	public static void setSuperShopperPhone(String obj,JSONObject message){
		try {
			if(message != null) {
				if(obj == null) {
					message.remove("superShopperPhone");
				} else {
					message.put("superShopperPhone", obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}
	/**
	 * Reads shopId through the source's JSONObject; null when the source is null or the key is
	 * absent.
	 */
	public static String shopIdFrom(RpcJsonSource convertible){
		String obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getShopIdObj(convertible._getRpcJSONObject());
		}
		return obj == null ? null : obj;
	}
	public static String shopNameFrom(RpcJsonSource convertible){
		String obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getShopNameObj(convertible._getRpcJSONObject());
		}
		return obj == null ? null : obj;
	}
	public static int shortIdFrom(RpcJsonSource convertible){
		Integer obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getShortIdObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	public static int statusFrom(RpcJsonSource convertible){
		Integer obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getStatusObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	public static int successReturnNumFrom(RpcJsonSource convertible){
		Integer obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getSuccessReturnNumObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	/**
	 * An absent superShopperHireType reads as 0.
	 */
	public static int superShopperHireTypeFrom(RpcJsonSource convertible){
		Integer obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getSuperShopperHireTypeObj(convertible._getRpcJSONObject());
		}
		return obj == null ? 0 : obj;
	}
	/**
	 * Returns null for a null source or a missing superShopperId.
	 */
	public static Long superShopperIdFrom(RpcJsonSource convertible){
		Long obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getSuperShopperIdObj(convertible._getRpcJSONObject());
		}
		return obj == null ? null : obj;
	}
	public static String superShopperNameFrom(RpcJsonSource convertible){
		String obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getSuperShopperNameObj(convertible._getRpcJSONObject());
		}
		return obj == null ? null : obj;
	}
	/**
	 * Last of the xFrom helpers; it returns the string or null.
	 */
	public static String superShopperPhoneFrom(RpcJsonSource convertible){
		String obj = null;
		if(convertible == null) {
			obj = null;
		} else {
			obj = getSuperShopperPhoneObj(convertible._getRpcJSONObject());
		}
		return obj == null ? null : obj;
	}
	/**
	 * Backing store for every field; it stays null until data is loaded or a write calls
	 * ensureJsonObject, and when loaded without copy it is the caller's own object, so edits show
	 * on both sides.
	 */
	protected JSONObject jsonObject;

	/**
	 * Set true by every setter, _setField and merge, and reset to false only by convertFrom;
	 * _setJSONObject leaves it unchanged.
	 */
	protected boolean changed;

	/**
	 * Single observer told the field name after each setter or _setField call, and null after a
	 * merge.
	 */
	protected ChangeObserver objectObserver;

	// Cache of already decoded field values, keyed by field name.
	private ConcurrentHashMap<String, Object> extraValues = null;

	/**
	 * Leaves jsonObject null, so instance getters return their defaults until data is loaded or a
	 * setter creates the object.
	 */
	public ReturnedDealProduct() {
	}

	public ReturnedDealProduct(JSONObject obj, boolean confusion) {
		this(obj, confusion, false);
	}

	/**
	 * The result of convertFrom is ignored, so a null or unsupported source leaves an instance
	 * with no backing object rather than failing.
	 */
	public ReturnedDealProduct(JSONObject obj, boolean confusion, boolean copy) {
		this();
		convertFrom(obj, confusion, copy);
	}

	public ReturnedDealProduct(ConvertibleMessage obj){
		this(obj,false, false);
	}

	public ReturnedDealProduct(ConvertibleMessage obj, boolean confusion){
		this(obj, confusion, false);
	}

	/**
	 * The ConvertibleMessage source is read through its own _getAsObject, with copy deciding
	 * whether the two instances share one JSONObject.
	 */
	public ReturnedDealProduct(ConvertibleMessage obj, boolean confusion, boolean copy){
		this();
		convertFrom(obj, confusion, copy);
	}

	/**
	 * The result is the key set view of the shared static map, not a copy, so every instance
	 * returns the same set.
	 */
	@Override
	public Set<String> _getAllFields() {
		initStaticMaps();
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean confusion) {
		return (JSONObject)_getAsObject(false, confusion);
	}

	/**
	 * Because _getDefalutField returns null in this class, this method returns null before any
	 * conversion is tried.
	 */
	@Override
	public Number _getAsNumber() {
		final String df = this._getDefalutField();
		if(df == null) {
			return null;
		}
		try {
			return (Number)JsonConverter.jsonObjectToObject(this._getField(df), Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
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
	 * With no backing object yet, a new empty one is created and stored, so even a read leaves the
	 * instance holding an empty JSONObject; the confusion flag has no effect in that branch.
	 */
	@Override
	public Object _getAsObject(boolean confusion, boolean copy) {
		if(jsonObject == null) {
			ensureJsonObject();
			return copy ? jsonObject.clone() : jsonObject;
		}
		if(!confusion) return copy ? jsonObject.clone() : jsonObject;
		// toConfusionObject only clones or returns the object as it is, so with the identity name
		// tables the confusion form has the same keys as the raw one.
		return toConfusionObject(jsonObject, copy);
	}

	/**
	 * Returns null for the same reason as _getAsNumber: there is no default field to read.
	 */
	@Override
	public String _getAsString() {
		final String df = this._getDefalutField();
		if(df == null) {
			return null;
		}
		try {
			return (String)JsonConverter.jsonObjectToObject(this._getField(df), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the same name for a known field and null for an unknown one.
	 */
	public String _getConfusionName(String rawName) {
		initStaticMaps();
		final String name = confusionNames.get(rawName);
		return name == null ? null : name;
	}

	@Override
	public String _getDefalutField(){
		return null;
	}

	/**
	 * Returns the stored JSON value as it is, bypassing both the decoded-value cache and type
	 * conversion.
	 */
	@Override
	public Object _getField(String fieldName) {
		return (jsonObject == null) ? null : jsonObject.get(fieldName);
	}

	/**
	 * Looks up the declared type from the shared table; unknown names give null.
	 */
	@Override
	public Class<?> _getFieldType(String fieldName) {
		if(fieldName == null) {
			return null;
		}
		initStaticMaps();
		return ReturnedDealProduct.fieldTypes.get(fieldName);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return ReturnedDealProduct._getGenricFieldTypeStatic(fieldName);
	}

	/**
	 * Returns the live backing object with no copy; edits made directly on it do not clear
	 * extraValues, so a typed getter may keep returning a value it cached earlier.
	 */
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String confusionName) {
		initStaticMaps();
		final String name = rawNames.get(confusionName);
		return name == null ? null : name;
	}

	/**
	 * This is the object the static xFrom helpers read when they are handed this instance; it is
	 * null before any data is loaded.
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	/**
	 * The cache entry is dropped before the write, so the next typed getter decodes the new JSON
	 * value instead of returning the old one. A null value is stored as null, and only
	 * JSONException is caught here.
	 */
	@Override
	public boolean _setField(String fieldName, Object value) {
		// changed is set before the write is attempted, so it stays true even when the conversion
		// fails and false is returned.
		changed = true;
		// Creates the backing object on the first write to an empty instance so the put below has
		// a target.
		ensureJsonObject();
		setCachedValue(fieldName, null);
		try {
			jsonObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		// Observers are notified only after a successful write; the failure path returns before
		// this point.
		if(objectObserver!=null) {
			objectObserver.onChanged(fieldName);
		}
		return true;
	}

	/**
	 * Replaces the backing object and clears decoded values, without clearing changed. Fields are
	 * decoded again from the new object.
	 */
	public ReturnedDealProduct _setJSONObject(JSONObject jsonObject) {
		// The cache is cleared first so no value decoded from the old object survives; the new
		// object is stored as given, without copying, and may be null.
		this.clearCachedValues();
		this.jsonObject = jsonObject;
		return this;
	}

	/**
	 * Replaces any earlier observer; passing null turns notifications off.
	 */
	public void _setObjectObserver(ChangeObserver observer) {
		objectObserver = observer;
	}

	/**
	 * Null means either no cache yet or no cached value, and getters then decode from JSON.
	 */
	protected Object getCachedValue(String fieldName){
		return extraValues == null ? null : extraValues.get(fieldName);
	}

	/**
	 * Creates the backing object lazily; an existing one, including one shared with a caller, is
	 * kept.
	 */
	protected void ensureJsonObject() {
		if(jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}

	/**
	 * ConcurrentHashMap rejects null values, so a null here means removal; the map is only
	 * allocated once a non-null value is cached, so clearing or removing on a fresh instance
	 * allocates nothing.
	 */
	protected void setCachedValue(String fieldName, Object value){
		if(extraValues == null) {
			if(value == null) {
				return;
			}
			extraValues = new ConcurrentHashMap<String, Object>();
		}
		if(value != null) {
			extraValues.put(fieldName, value);
		} else {
			extraValues.remove(fieldName);
		}
	}

	/**
	 * Keeps the map instance and removes its entries; a null map means nothing has been cached
	 * yet.
	 */
	protected void clearCachedValues(){
		if(extraValues != null) {
			extraValues.clear();
		}
	}

	/**
	 * The copy flag makes the clone hold its own JSONObject from JSONObject.clone; the observer
	 * and cached values are not carried over, and with no backing object the clone is empty.
	 */
	@Override
	public Object clone(){
		return new ReturnedDealProduct(jsonObject, false, true);
	}

	public ReturnedDealProduct cloneThis(){
		return (ReturnedDealProduct)clone();
	}

	/**
	 * With identity name tables no keys are renamed; the object is only cloned when copy is set,
	 * and null passes through.
	 */
	public JSONObject confusionToRawObject(JSONObject raw, boolean copy){
		if(raw == null) {
			return raw;
		}
		return copy ? raw.clone() : raw;
	}

	@Override
	public boolean convertFrom(Object convertible) {
		return convertFrom(convertible, false, false);
	}

	@Override
	public boolean convertFrom(Object convertible, boolean confusion){
		return convertFrom(convertible, confusion, false);
	}

	/**
	 * A null source returns false and leaves every field untouched, including the changed flag.
	 */
	@Override
	public boolean convertFrom(Object convertible, boolean confusion, boolean copy) {
		if(convertible == null) {
			return false;
		}
		// changed is reset before the type checks, so a non-null source of an unsupported type
		// still clears it and then returns false.
		changed = false;
		if(convertible instanceof JSONObject) {
			// Cached values are dropped before the backing object is replaced so getters decode
			// from the new data.
			clearCachedValues();
			JSONObject obj = (JSONObject)convertible;
			if(confusion) {
				jsonObject = confusionToRawObject(obj, copy);
			} else {
				jsonObject = copy ? obj.clone() : obj;
			}
			return true;
		}
		if(convertible instanceof ConvertibleMessage) {
			clearCachedValues();
			// The source supplies its plain, non-confusion object; with copy false both instances
			// then share one JSONObject, so writes through either show in the other.
			jsonObject = (JSONObject)((ConvertibleMessage)convertible)._getAsObject(false, copy);
			return true;
		}
		// Only strings whose first character is "{" are parsed; any other string returns false.
		if((convertible instanceof String) && (((String)convertible).startsWith("{"))) {
			clearCachedValues();
			// Nothing here catches errors from parseObject, so malformed JSON text propagates as
			// an exception to the caller.
			JSONObject obj = JSONObject.parseObject((String)convertible);
			if(confusion) {
				jsonObject = confusionToRawObject(obj, copy);
			} else {
				jsonObject = copy ? obj.clone() : obj;
			}
			return true;
		}
		return false;
	}

	/**
	 * A null argument makes the instance reload from its own confusion-form object; for example
	 * after _setJSONObject this resets changed to false through convertFrom.
	 */
	@Override
	public boolean convertFromSuper(ConvertibleMessage convertible) {
		final ConvertibleMessage obj = convertible == null ? this : convertible;
		return convertFrom(obj._getAsObject(true), true);
	}

	/**
	 * Sends this instance's backing object into the target's convertFrom, so the target shares
	 * this object or copies it as that call decides.
	 */
	@Override
	public boolean convertTo(ConvertibleMessage convertible) {
		return convertTo(convertible, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage convertible, boolean confusion) {
		// A null target returns false; for a target of this class the call also returns false when
		// this instance has no backing object yet, since convertFrom rejects null.
		if(convertible != null) {
			return convertible.convertFrom(jsonObject, false ,confusion);
		}
		return false;
	}

	/**
	 * Instance getters follow one pattern: default when there is no backing object, then the
	 * cached value, then decode from JSON and cache the result.
	 */
	public int getBundingNum(){
		if(jsonObject == null) {
			return 0;
		}
		// A cache hit skips conversion; for example after setBundingNum(4) this returns 4 without
		// reading the JSON.
		final Integer obj = (Integer)getCachedValue("bundingNum");
		if(obj != null) {
			return obj;
		}
		// A null result removes the cache entry instead of storing it, so missing values are
		// decoded again on each call.
		final Integer o = getBundingNumObj(jsonObject);
		setCachedValue("bundingNum", o);
		return o == null ? 0 : o;
	}

	public String getBundingSkuImage(){
		if(jsonObject == null) {
			return null;
		}
		final String obj = (String)getCachedValue("bundingSkuImage");
		if(obj != null) {
			return obj;
		}
		final String o = getBundingSkuImageObj(jsonObject);
		setCachedValue("bundingSkuImage", o);
		return o == null ? null : o;
	}

	public String getBundingSkuName(){
		if(jsonObject == null) {
			return null;
		}
		final String obj = (String)getCachedValue("bundingSkuName");
		if(obj != null) {
			return obj;
		}
		final String o = getBundingSkuNameObj(jsonObject);
		setCachedValue("bundingSkuName", o);
		return o == null ? null : o;
	}

	public int getCity(){
		if(jsonObject == null) {
			return 0;
		}
		final Integer obj = (Integer)getCachedValue("city");
		if(obj != null) {
			return obj;
		}
		final Integer o = getCityObj(jsonObject);
		setCachedValue("city", o);
		return o == null ? 0 : o;
	}

	public long getCompletedTime(){
		if(jsonObject == null) {
			return 0;
		}
		final Long obj = (Long)getCachedValue("completedTime");
		if(obj != null) {
			return obj;
		}
		final Long o = getCompletedTimeObj(jsonObject);
		setCachedValue("completedTime", o);
		return o == null ? 0 : o;
	}

	public long getDealId(){
		if(jsonObject == null) {
			return 0;
		}
		final Long obj = (Long)getCachedValue("dealId");
		if(obj != null) {
			return obj;
		}
		final Long o = getDealIdObj(jsonObject);
		setCachedValue("dealId", o);
		return o == null ? 0 : o;
	}

	public boolean getEnableReturn(){
		if(jsonObject == null) {
			return false;
		}
		final Boolean obj = (Boolean)getCachedValue("enableReturn");
		if(obj != null) {
			return obj;
		}
		final Boolean o = getEnableReturnObj(jsonObject);
		setCachedValue("enableReturn", o);
		return o == null ? false : o;
	}

	public long getGmtCreate(){
		if(jsonObject == null) {
			return 0;
		}
		final Long obj = (Long)getCachedValue("gmtCreate");
		if(obj != null) {
			return obj;
		}
		final Long o = getGmtCreateObj(jsonObject);
		setCachedValue("gmtCreate", o);
		return o == null ? 0 : o;
	}

	public long getId(){
		if(jsonObject == null) {
			return 0;
		}
		final Long obj = (Long)getCachedValue("id");
		if(obj != null) {
			return obj;
		}
		final Long o = getIdObj(jsonObject);
		setCachedValue("id", o);
		return o == null ? 0 : o;
	}

	public boolean getIsBunding(){
		if(jsonObject == null) {
			return false;
		}
		final Boolean obj = (Boolean)getCachedValue("isBunding");
		if(obj != null) {
			return obj;
		}
		final Boolean o = getIsBundingObj(jsonObject);
		setCachedValue("isBunding", o);
		return o == null ? false : o;
	}

	/**
	 * Returns null, not 0, when there is no backing object or no managerId.
	 */
	public Long getManagerId(){
		if(jsonObject == null) {
			return null;
		}
		final Long obj = (Long)getCachedValue("managerId");
		if(obj != null) {
			return obj;
		}
		final Long o = getManagerIdObj(jsonObject);
		setCachedValue("managerId", o);
		return o == null ? null : o;
	}

	public int getPprice(){
		if(jsonObject == null) {
			return 0;
		}
		final Integer obj = (Integer)getCachedValue("pprice");
		if(obj != null) {
			return obj;
		}
		final Integer o = getPpriceObj(jsonObject);
		setCachedValue("pprice", o);
		return o == null ? 0 : o;
	}

	public String getProductId(){
		if(jsonObject == null) {
			return null;
		}
		final String obj = (String)getCachedValue("productId");
		if(obj != null) {
			return obj;
		}
		final String o = getProductIdObj(jsonObject);
		setCachedValue("productId", o);
		return o == null ? null : o;
	}

	public String getProductImage(){
		if(jsonObject == null) {
			return null;
		}
		final String obj = (String)getCachedValue("productImage");
		if(obj != null) {
			return obj;
		}
		final String o = getProductImageObj(jsonObject);
		setCachedValue("productImage", o);
		return o == null ? null : o;
	}

	/**
	 * The cached array is returned itself on every hit, so changes a caller makes to it alter what
	 * later calls see, though not the JSON.
	 */
	public String[] getProductName(){
		if(jsonObject == null) {
			return null;
		}
		final String[] obj = (String[])getCachedValue("productName");
		if(obj != null) {
			return obj;
		}
		final String[] o = getProductNameObj(jsonObject);
		setCachedValue("productName", o);
		return o == null ? null : o;
	}

	public int getRealNum(){
		if(jsonObject == null) {
			return 0;
		}
		final Integer obj = (Integer)getCachedValue("realNum");
		if(obj != null) {
			return obj;
		}
		final Integer o = getRealNumObj(jsonObject);
		setCachedValue("realNum", o);
		return o == null ? 0 : o;
	}

	public int getReturnNum(){
		if(jsonObject == null) {
			return 0;
		}
		final Integer obj = (Integer)getCachedValue("returnNum");
		if(obj != null) {
			return obj;
		}
		final Integer o = getReturnNumObj(jsonObject);
		setCachedValue("returnNum", o);
		return o == null ? 0 : o;
	}

	public int getReturnPrice(){
		if(jsonObject == null) {
			return 0;
		}
		final Integer obj = (Integer)getCachedValue("returnPrice");
		if(obj != null) {
			return obj;
		}
		final Integer o = getReturnPriceObj(jsonObject);
		setCachedValue("returnPrice", o);
		return o == null ? 0 : o;
	}

	public int getReturnType(){
		if(jsonObject == null) {
			return 0;
		}
		final Integer obj = (Integer)getCachedValue("returnType");
		if(obj != null) {
			return obj;
		}
		final Integer o = getReturnTypeObj(jsonObject);
		setCachedValue("returnType", o);
		return o == null ? 0 : o;
	}

	public String getShopId(){
		if(jsonObject == null) {
			return null;
		}
		final String obj = (String)getCachedValue("shopId");
		if(obj != null) {
			return obj;
		}
		final String o = getShopIdObj(jsonObject);
		setCachedValue("shopId", o);
		return o == null ? null : o;
	}

	public String getShopName(){
		if(jsonObject == null) {
			return null;
		}
		final String obj = (String)getCachedValue("shopName");
		if(obj != null) {
			return obj;
		}
		final String o = getShopNameObj(jsonObject);
		setCachedValue("shopName", o);
		return o == null ? null : o;
	}

	public int getShortId(){
		if(jsonObject == null) {
			return 0;
		}
		final Integer obj = (Integer)getCachedValue("shortId");
		if(obj != null) {
			return obj;
		}
		final Integer o = getShortIdObj(jsonObject);
		setCachedValue("shortId", o);
		return o == null ? 0 : o;
	}

	/**
	 * status follows the same cache rule: a decoded Integer is kept until a setter, _setField,
	 * merge or a reload replaces or clears it.
	 */
	public int getStatus(){
		if(jsonObject == null) {
			return 0;
		}
		final Integer obj = (Integer)getCachedValue("status");
		if(obj != null) {
			return obj;
		}
		final Integer o = getStatusObj(jsonObject);
		setCachedValue("status", o);
		return o == null ? 0 : o;
	}

	public int getSuccessReturnNum(){
		if(jsonObject == null) {
			return 0;
		}
		final Integer obj = (Integer)getCachedValue("successReturnNum");
		if(obj != null) {
			return obj;
		}
		final Integer o = getSuccessReturnNumObj(jsonObject);
		setCachedValue("successReturnNum", o);
		return o == null ? 0 : o;
	}

	public int getSuperShopperHireType(){
		if(jsonObject == null) {
			return 0;
		}
		final Integer obj = (Integer)getCachedValue("superShopperHireType");
		if(obj != null) {
			return obj;
		}
		final Integer o = getSuperShopperHireTypeObj(jsonObject);
		setCachedValue("superShopperHireType", o);
		return o == null ? 0 : o;
	}

	public Long getSuperShopperId(){
		if(jsonObject == null) {
			return null;
		}
		final Long obj = (Long)getCachedValue("superShopperId");
		if(obj != null) {
			return obj;
		}
		final Long o = getSuperShopperIdObj(jsonObject);
		setCachedValue("superShopperId", o);
		return o == null ? null : o;
	}

	public String getSuperShopperName(){
		if(jsonObject == null) {
			return null;
		}
		final String obj = (String)getCachedValue("superShopperName");
		if(obj != null) {
			return obj;
		}
		final String o = getSuperShopperNameObj(jsonObject);
		setCachedValue("superShopperName", o);
		return o == null ? null : o;
	}

	public String getSuperShopperPhone(){
		if(jsonObject == null) {
			return null;
		}
		final String obj = (String)getCachedValue("superShopperPhone");
		if(obj != null) {
			return obj;
		}
		final String o = getSuperShopperPhoneObj(jsonObject);
		setCachedValue("superShopperPhone", o);
		return o == null ? null : o;
	}

	/**
	 * Tells whether any setter, _setField or merge ran since the last convertFrom.
	 */
	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Copies the top-level entries of src into the backing object, overwriting existing keys and
	 * keeping the others; for example {"id":1,"city":5} merged with {"city":7,"shopId":"s"}
	 * becomes {"id":1,"city":7,"shopId":"s"}.
	 */
	public boolean merge(JSONObject src, boolean confusion) {
		if(src == null) {
			return false;
		}
		// changed is set even when the merge later fails, and a null src returns false without
		// touching it.
		changed = true;
		try {
			// The whole cache is dropped because any field may be overwritten by the copied
			// entries.
			clearCachedValues();
			if(confusion) {
				src = confusionToRawObject(src, false);
			}
			ensureJsonObject();
			for(String key : src.keySet()) {
				jsonObject.put(key, src.get(key));
			}
			if(objectObserver!=null) {
				// A null field name tells the observer that several fields may have changed at
				// once.
				objectObserver.onChanged(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Takes the source's plain JSONObject and merges its entries in, so values are shared by
	 * reference rather than copied.
	 */
	@Override
	public boolean merge(ConvertibleMessage src) {
		if(src == null) {
			return false;
		}
		final Object obj = src._getAsObject(false);
		return merge((JSONObject)obj, false);
	}

	/**
	 * Instance setters set changed, make sure the backing object exists, cache the new value,
	 * write it through the static setter and then notify the observer.
	 */
	public void setBundingNum(int obj) {
		changed = true;
		ensureJsonObject();
		// The int is boxed into the cache so the next getBundingNum returns it without decoding
		// the JSON.
		setCachedValue("bundingNum", obj);
		setBundingNum(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("bundingNum");
		}
	}

	public void setBundingSkuImage(String obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("bundingSkuImage", obj);
		setBundingSkuImage(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("bundingSkuImage");
		}
	}

	public void setBundingSkuName(String obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("bundingSkuName", obj);
		setBundingSkuName(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("bundingSkuName");
		}
	}

	public void setCity(int obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("city", obj);
		setCity(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("city");
		}
	}

	public void setCompletedTime(long obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("completedTime", obj);
		setCompletedTime(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("completedTime");
		}
	}

	public void setDealId(long obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("dealId", obj);
		setDealId(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("dealId");
		}
	}

	public void setEnableReturn(boolean obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("enableReturn", obj);
		setEnableReturn(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("enableReturn");
		}
	}

	public void setGmtCreate(long obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("gmtCreate", obj);
		setGmtCreate(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("gmtCreate");
		}
	}

	public void setId(long obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("id", obj);
		setId(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("id");
		}
	}

	public void setIsBunding(boolean obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("isBunding", obj);
		setIsBunding(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("isBunding");
		}
	}

	/**
	 * A null value removes both the cache entry and the JSON key, so getManagerId then reads null.
	 */
	public void setManagerId(Long obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("managerId", obj);
		setManagerId(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("managerId");
		}
	}

	public void setPprice(int obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("pprice", obj);
		setPprice(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("pprice");
		}
	}

	public void setProductId(String obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("productId", obj);
		setProductId(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("productId");
		}
	}

	public void setProductImage(String obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("productImage", obj);
		setProductImage(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("productImage");
		}
	}

	/**
	 * The cache keeps the caller's array while the JSON gets a new JSONArray, so later edits to
	 * the caller's array show through getProductName but not in the serialized form.
	 */
	public void setProductName(String[] obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("productName", obj);
		setProductName(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("productName");
		}
	}

	public void setRealNum(int obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("realNum", obj);
		setRealNum(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("realNum");
		}
	}

	public void setReturnNum(int obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("returnNum", obj);
		setReturnNum(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("returnNum");
		}
	}

	public void setReturnPrice(int obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("returnPrice", obj);
		setReturnPrice(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("returnPrice");
		}
	}

	public void setReturnType(int obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("returnType", obj);
		setReturnType(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("returnType");
		}
	}

	public void setShopId(String obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("shopId", obj);
		setShopId(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("shopId");
		}
	}

	public void setShopName(String obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("shopName", obj);
		setShopName(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("shopName");
		}
	}

	public void setShortId(int obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("shortId", obj);
		setShortId(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("shortId");
		}
	}

	/**
	 * After setStatus(2) the JSON holds "status":2 and the cache holds 2, so getStatus returns 2
	 * immediately.
	 */
	public void setStatus(int obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("status", obj);
		setStatus(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("status");
		}
	}

	public void setSuccessReturnNum(int obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("successReturnNum", obj);
		setSuccessReturnNum(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("successReturnNum");
		}
	}

	public void setSuperShopperHireType(int obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("superShopperHireType", obj);
		setSuperShopperHireType(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("superShopperHireType");
		}
	}

	/**
	 * As with setManagerId, null clears the key and the cache entry together.
	 */
	public void setSuperShopperId(Long obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("superShopperId", obj);
		setSuperShopperId(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("superShopperId");
		}
	}

	public void setSuperShopperName(String obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("superShopperName", obj);
		setSuperShopperName(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("superShopperName");
		}
	}

	/**
	 * Null removes superShopperPhone from the cache and the JSON before observers are told.
	 */
	public void setSuperShopperPhone(String obj) {
		changed = true;
		ensureJsonObject();
		setCachedValue("superShopperPhone", obj);
		setSuperShopperPhone(obj, jsonObject);
		if(objectObserver!=null) {
			objectObserver.onChanged("superShopperPhone");
		}
	}

	/**
	 * Used by _getAsObject for the confusion form; with identity name tables it only clones when
	 * copy is set and passes null through.
	 */
	public JSONObject toConfusionObject(JSONObject doc, boolean copy) {
		if(doc == null) return null;
		return copy ? doc.clone() : doc;
	}

	/**
	 * Gives the same text as toString.
	 */
	public String toJSONString(){
		return this.toString();
	}

	@Override
	public String toString() {
		// An instance with no backing object serializes as an empty JSON object rather than as
		// "null".
		if(jsonObject == null) {
			return "{}";
		}
		// DisableCircularReferenceDetect makes fastjson write repeated references in full instead
		// of as "$ref" markers.
		return JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}

}
