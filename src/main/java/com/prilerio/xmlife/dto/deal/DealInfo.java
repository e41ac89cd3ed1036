/*
 * Wraps a fastjson JSONObject holding an order's fields and exposes them as typed getters and
 * setters. Each getter reads its key lazily through a matching static parse method and memoizes
 * non-null results in a per-instance concurrent map. Each setter goes through ensureJson,
 * cacheValue and the matching static put method, marks the object dirty and passes the field name
 * to the listener if one is set. convertFrom rebinds the backing object from a JSONObject, another
 * JsonConvertible or JSON text, clearing the cache first so no value from the old object survives.
 * toString serializes the backing object.
 */
package com.prilerio.xmlife.dto.deal;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * 订单信息
 *
 */
public class DealInfo implements JsonConvertible, RpcJsonSource {
	private static HashMap<String, Class<?>[]> paramTypesCache = null;
	private static HashMap<String, Class<?>> classCache = null;
	private static HashMap<String, String> typeNameCache = null;
	private static HashMap<String, String> fieldNameCache = null;


	// 内部的json实体
	protected JSONObject rpcObject;
	/**
	 * Set to true by every setter and reset to false by convertFrom for any non-null input,
	 * including input it then rejects.
	 */
	protected boolean dirty;
	protected StringHandler listener;
	/**
	 * Memo of parsed or set values keyed by JSON field name; created only when a non-null value is
	 * first stored, so an unread, unset object allocates no map.
	 */
	private ConcurrentHashMap<String, Object> valueCache = null;

	public DealInfo() {
		// Nuwa hotfix marker
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * The result of convertFrom is ignored, so input it cannot convert leaves rpcObject null and
	 * every getter returns its default.
	 */
	public DealInfo(JSONObject json, boolean useRef, boolean clone) {
		this();
		this.convertFrom(json, useRef, clone);
		// Nuwa hotfix marker
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 创建新的DealInfo对象
	 * 
	 * @param obj
	 * @param useRef
	 * @param clone
	 * @return 如果无法转换返回null
	 */
	public static DealInfo fromObject(Object obj, boolean useRef, boolean clone) {
		// Returns null instead of an empty instance when convertFrom rejects obj, for example
		// null, a number or text not starting with "{".
		DealInfo dto = new DealInfo();
		if (!dto.convertFrom(obj, useRef, clone)) {
			return null;
		}
		return dto;
	}

	/**
	 * Hands the "addPrice" value, or null when json is null, to JsonConverter as an Integer; any
	 * exception is printed and becomes a null result, which getAddPrice turns into 0. The other
	 * parse methods follow the same steps with their own key and type.
	 */
	public static Integer parseAddPrice(JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(json == null ? null : json.get("addPrice"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * The int is autoboxed to an Integer before it enters the map; a null json makes the call do
	 * nothing.
	 */
	public static void putAddNum(int addNum, JSONObject json) {
		if (json != null) {
			try {
				json.put("addNum", addNum);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void putDealId(long dealId, JSONObject json) {
		if (json != null) {
			try {
				json.put("dealId", dealId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * A null name removes the key instead of storing a null, so a later parse sees the key as
	 * absent.
	 */
	public static void putShopName(String shopName, JSONObject json) {
		if (json != null) {
			try {
				if (shopName == null) {
					json.remove("shopName");
				} else {
					json.put("shopName", shopName);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void putHasAppraised(boolean hasAppraised, JSONObject json) {
		if (json != null) {
			try {
				json.put("hasAppraised", hasAppraised);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public static Integer parseCompletedDealNum(JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(json == null ? null : json.get("completedDealNum"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static void putAddPrice(int addPrice, JSONObject json) {
		if (json != null) {
			try {
				json.put("addPrice", addPrice);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void putDeliveryTime(long deliveryTime, JSONObject json) {
		if (json != null) {
			try {
				json.put("deliveryTime", deliveryTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void putSuperShopperIcon(String superShopperIcon, JSONObject json) {
		if (json != null) {
			try {
				if (superShopperIcon == null) {
					json.remove("superShopperIcon");
				} else {
					json.put("superShopperIcon", superShopperIcon);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Read as a Long to match the Long that getCreated casts the cached value to.
	 */
	public static Long parseCreated(JSONObject json) {
		try {
			return (Long) JsonConverter.convert(json == null ? null : json.get("created"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static void putPcount(int pcount, JSONObject json) {
		if (json != null) {
			try {
				json.put("pcount", pcount);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void putSuperShopperName(String superShopperName, JSONObject json) {
		if (json != null) {
			try {
				if (superShopperName == null) {
					json.remove("superShopperName");
				} else {
					json.put("superShopperName", superShopperName);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Uses the parsed JSONObject directly, with no reference copy and no clone.
	 */
	public static DealInfo fromString(String str) {
		return fromObject(str, false, false);
	}

	public static Long parseDealId(JSONObject json) {
		try {
			return (Long) JsonConverter.convert(json == null ? null : json.get("dealId"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static void putStarNum(int starNum, JSONObject json) {
		if (json != null) {
			try {
				json.put("starNum", starNum);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static Long parseDeliveryTime(JSONObject json) {
		try {
			return (Long) JsonConverter.convert(json == null ? null : json.get("deliveryTime"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static void putStatus(int status, JSONObject json) {
		if (json != null) {
			try {
				json.put("status", status);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Converted to a Double; getGoodReviewRate turns a null result into 0.0.
	 */
	public static Double parseGoodReviewRate(JSONObject json) {
		try {
			return (Double) JsonConverter.convert(json == null ? null : json.get("goodReviewRate"), Double.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static void putTotalPrice(int totalPrice, JSONObject json) {
		if (json != null) {
			try {
				json.put("totalPrice", totalPrice);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static Boolean parseHasAppraised(JSONObject json) {
		try {
			return (Boolean) JsonConverter.convert(json == null ? null : json.get("hasAppraised"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Boolean parseHasSharedCoupon(JSONObject json) {
		try {
			return (Boolean) JsonConverter.convert(json == null ? null : json.get("hasSharedCoupon"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Boolean parseIncludeBulk(JSONObject json) {
		try {
			return (Boolean) JsonConverter.convert(json == null ? null : json.get("includeBulk"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Boolean parseIsGoldMagpie(JSONObject json) {
		try {
			return (Boolean) JsonConverter.convert(json == null ? null : json.get("isGoldMagpie"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Boolean parseIsProductNumModified(JSONObject json) {
		try {
			return (Boolean) JsonConverter.convert(json == null ? null : json.get("isProductNumModified"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Integer parseOrderOverweightShipfee(JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(json == null ? null : json.get("orderOverweightShipfee"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static Integer parseOverweightShipfee(JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(json == null ? null : json.get("overweightShipfee"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static Integer parsePcount(JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(json == null ? null : json.get("pcount"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A null result here means the key is absent or conversion failed; getPpicture returns it
	 * unchanged.
	 */
	public static String parsePpicture(JSONObject json) {
		try {
			return (String) JsonConverter.convert(json == null ? null : json.get("ppicture"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String parseShopName(JSONObject json) {
		try {
			return (String) JsonConverter.convert(json == null ? null : json.get("shopName"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Integer parseStarNum(JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(json == null ? null : json.get("starNum"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static Integer parseStatus(JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(json == null ? null : json.get("status"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String parseSuperShopperIcon(JSONObject json) {
		try {
			return (String) JsonConverter.convert(json == null ? null : json.get("superShopperIcon"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static Long parseSuperShopperId(JSONObject json) {
		try {
			return (Long) JsonConverter.convert(json == null ? null : json.get("superShopperId"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String parseSuperShopperName(JSONObject json) {
		try {
			return (String) JsonConverter.convert(json == null ? null : json.get("superShopperName"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Integer parseTotalPrice(JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(json == null ? null : json.get("totalPrice"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Object _getAsObject(boolean clone) {
		return _getAsObject(clone, false);
	}

	@Override
	public Object _getAsObject(boolean cloneDeep, boolean force) {
		Object ret = null;
		if(rpcObject == null) {
			ensureJson();
			ret	= (force) ? rpcObject.clone() : rpcObject;
		}
		else {
			ret = (!cloneDeep) ? ((force) ? rpcObject.clone() : rpcObject) : copyJsonIfNeeded(rpcObject, force);
		}
		return ret;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return this.rpcObject;
	}

	/**
	 * Returns 0 without creating JSON when nothing is bound. A cached value wins over the JSON;
	 * otherwise the key is parsed and the result cached. Example: with {"addPrice":5}, the first
	 * call parses 5 and caches it, and the second call returns 5 from the map. A missing key
	 * parses to null, which cacheValue does not store, so it is parsed again on each call.
	 */
	public int getAddPrice() {
		if(this.rpcObject == null) {
			return 0;
		}
		Integer value = (Integer) this.getCachedValue("addPrice");
		if(value != null) {
			return value;
		}
		value = parseAddPrice(this.rpcObject);
		cacheValue("addPrice", value);
		return (value == null) ? 0 : value;
	}

	/**
	 * Clones only when force is true; a null json is returned as null.
	 */
	public JSONObject copyJsonIfNeeded(JSONObject json, boolean force) {
		if(json == null) {
			return json;
		}
		return (!force) ? json : json.clone(); 
	}

	/**
	 * ensureJson must run before the put, because the put method does nothing on a null json and
	 * the value would otherwise sit only in the cache.
	 */
	public void setAddNum(int addNum) {
		dirty = true;
		ensureJson();
		cacheValue("addNum", addNum);
		putAddNum(addNum, this.rpcObject);
		if(listener != null) {
			listener.handle("addNum");
		}
	}
	
	
	/**
	 * The long is cached as a Long, matching the cast in getDealId.
	 */
	public void setDealId(long dealId) {
		dirty = true;
		ensureJson();
		cacheValue("dealId", dealId);
		putDealId(dealId, this.rpcObject);
		if(listener != null) {
			listener.handle("dealId");
		}
	}
	
	
	/**
	 * A null name removes both the cache entry and the JSON key, so getShopName then returns null.
	 */
	public void setShopName(String shopName) {
		dirty = true;
		ensureJson();
		cacheValue("shopName", shopName);
		putShopName(shopName, this.rpcObject);
		if(listener != null) {
			listener.handle("shopName");
		}
	}
	

	/**
	 * ConcurrentHashMap rejects null values, so a null value removes the entry instead; with no
	 * map yet, a null value returns early without creating one.
	 */
	protected void cacheValue(String fieldName, Object value) {
		if(valueCache == null) {
			if(value != null) {
				valueCache = new ConcurrentHashMap<String, Object>();
			}
			else {
				return;
			}
		}
		if(value != null) {
			valueCache.put(fieldName, value);
		}
		else {
			valueCache.remove(fieldName);
		}
	}
	

	public void setHasAppraised(boolean hasAppraised) {
		dirty = true;
		ensureJson();
		cacheValue("hasAppraised", hasAppraised);
		putHasAppraised(hasAppraised, this.rpcObject);
		if(listener != null) {
			listener.handle("hasAppraised");
		}
	}
	

	/**
	 * Same cache-then-parse path as getAddPrice; an absent "completedDealNum" yields 0 and is not
	 * cached.
	 */
	public int getCompletedDealNum() {
		if(this.rpcObject == null) {
			return 0;
		}
		Integer value = (Integer) this.getCachedValue("completedDealNum");
		if(value != null) {
			return value;
		}
		value = parseCompletedDealNum(this.rpcObject);
		cacheValue("completedDealNum", value);
		return (value == null) ? 0 : value;
	}

	/**
	 * Same result as copyJsonIfNeeded: the same instance unless force is true, then a clone.
	 */
	public JSONObject copyJsonOrSelf(JSONObject json, boolean force) {
		if(json == null) {
			return json;
		}
		return (!force) ? json : json.clone(); 
	}

	public void setAddPrice(int addPrice) {
		dirty = true;
		ensureJson();
		cacheValue("addPrice", addPrice);
		putAddPrice(addPrice, this.rpcObject);
		if(listener != null) {
			listener.handle("addPrice");
		}
	}
	
	
	public void setDeliveryTime(long deliveryTime) {
		dirty = true;
		ensureJson();
		cacheValue("deliveryTime", deliveryTime);
		putDeliveryTime(deliveryTime, this.rpcObject);
		if(listener != null) {
			listener.handle("deliveryTime");
		}
	}
	
	
	public void setSuperShopperIcon(String superShopperIcon) {
		dirty = true;
		ensureJson();
		cacheValue("superShopperIcon", superShopperIcon);
		putSuperShopperIcon(superShopperIcon, this.rpcObject);
		if(listener != null) {
			listener.handle("superShopperIcon");
		}
	}
	

	/**
	 * Uses 0L as the default for both an unbound object and a missing or unconvertible "created"
	 * value.
	 */
	public long getCreated() {
		if(this.rpcObject == null) {
			return 0L;
		}
		Long value = (Long) this.getCachedValue("created");
		if(value != null) {
			return value;
		}
		value = parseCreated(this.rpcObject);
		cacheValue("created", value);
		return (value == null) ? 0L : value;
	}
	

	public void setPcount(int pcount) {
		dirty = true;
		ensureJson();
		cacheValue("pcount", pcount);
		putPcount(pcount, this.rpcObject);
		if(listener != null) {
			listener.handle("pcount");
		}
	}
	
	
	public void setSuperShopperName(String superShopperName) {
		dirty = true;
		ensureJson();
		cacheValue("superShopperName", superShopperName);
		putSuperShopperName(superShopperName, this.rpcObject);
		if(listener != null) {
			listener.handle("superShopperName");
		}
	}
	

	@Override
	public Object clone() {
		return new DealInfo(this.rpcObject, false, true);
	}

	@Override
	public boolean convertFrom(Object obj, boolean useRef) {
		return convertFrom(obj, useRef, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean useRef, boolean clone) {
		// Null input returns before dirty or the cache is touched, leaving this object unchanged.
		if(obj == null) {
			return false;
		}
		dirty = false;
		JSONObject json = null;

		if (obj instanceof JSONObject) {
			// Clearing must come before rebinding, or getters would return values cached from the
			// previous object.
			this.clearCache();
			json = (JSONObject) obj;
			if (useRef) {
				// With useRef true or false this branch binds a clone exactly when clone is true
				// and the given JSONObject itself otherwise.
				this.rpcObject = copyJsonOrSelf(json, clone);
			} else {
				this.rpcObject = clone ? json.clone() : json;
			}
			return true;

		} else if (obj instanceof JsonConvertible) {
			this.clearCache();
			// Takes the other object's backing object without deep copying, cloned when clone is
			// true.
			this.rpcObject = (JSONObject) ((JsonConvertible) obj)._getAsObject(false, clone);
			return true;

		} else if (obj instanceof String && ((String) obj).startsWith("{")) {
			this.clearCache();
			// Text that starts with "{" but does not parse makes this return false.
			try {
				// The cache is already cleared here, so a parse failure leaves the old rpcObject
				// bound but with an empty cache.
				json = JSONObject.parseObject((String) obj);
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
			if (useRef) {
				this.rpcObject = copyJsonOrSelf(json, clone);
			} else {
				this.rpcObject = clone ? json.clone() : json;
			}
			return true;

		} else {
			// Reached for unsupported types; dirty has already been reset to false but the cache
			// and rpcObject are untouched.
			return false;
		}
	}

	/**
	 * Cached values are Longs, put there by setDealId or by a previous parse, matching this cast.
	 */
	public long getDealId() {
		if(this.rpcObject == null) {
			return 0L;
		}
		Long value = (Long) this.getCachedValue("dealId");
		if(value != null) {
			return value;
		}
		value = parseDealId(this.rpcObject);
		cacheValue("dealId", value);
		return (value == null) ? 0L : value;
	}
	

	public void setStarNum(int starNum) {
		dirty = true;
		ensureJson();
		cacheValue("starNum", starNum);
		putStarNum(starNum, this.rpcObject);
		if(listener != null) {
			listener.handle("starNum");
		}
	}
	
	
	/**
	 * Returns 0L when unbound; otherwise a cached value, or the parsed "deliveryTime", which is
	 * cached if non-null.
	 */
	public long getDeliveryTime() {
		if(this.rpcObject == null) {
			return 0L;
		}
		Long value = (Long) this.getCachedValue("deliveryTime");
		if(value != null) {
			return value;
		}
		value = parseDeliveryTime(this.rpcObject);
		cacheValue("deliveryTime", value);
		return (value == null) ? 0L : value;
	}
	

	/**
	 * Returns null both when no map exists yet and when the field has no entry; callers treat
	 * either case as a cache miss.
	 */
	protected Object getCachedValue(String fieldName) {
		return (this.valueCache == null) ? null : this.valueCache.get(fieldName);
	}

	public void setStatus(int status) {
		dirty = true;
		ensureJson();
		cacheValue("status", status);
		putStatus(status, this.rpcObject);
		if(listener != null) {
			listener.handle("status");
		}
	}
	
	
	/**
	 * The int literal 0 widens to 0.0 for the double return.
	 */
	public double getGoodReviewRate() {
		if(this.rpcObject == null) {
			return 0;
		}
		Double value = (Double) this.getCachedValue("goodReviewRate");
		if(value != null) {
			return value;
		}
		value = parseGoodReviewRate(this.rpcObject);
		cacheValue("goodReviewRate", value);
		return (value == null) ? 0 : value;
	}
	

	public void setTotalPrice(int totalPrice) {
		dirty = true;
		ensureJson();
		cacheValue("totalPrice", totalPrice);
		putTotalPrice(totalPrice, this.rpcObject);
		if(listener != null) {
			listener.handle("totalPrice");
		}
	}

	/**
	 * Returns false when unbound or when "hasAppraised" is absent or unconvertible; a parsed true
	 * or false is cached.
	 */
	public boolean hasAppraised() {
		if(this.rpcObject == null) {
			return false;
		}
		Boolean value = (Boolean) this.getCachedValue("hasAppraised");
		if(value != null) {
			return value;
		}
		value = parseHasAppraised(this.rpcObject);
		cacheValue("hasAppraised", value);
		return (value == null) ? false : value;
	}

	public boolean hasSharedCoupon() {
		if(this.rpcObject == null) {
			return false;
		}
		Boolean value = (Boolean) this.getCachedValue("hasSharedCoupon");
		if(value != null) {
			return value;
		}
		value = parseHasSharedCoupon(this.rpcObject);
		cacheValue("hasSharedCoupon", value);
		return (value == null) ? false : value;
	}

	public boolean includeBulk() {
		if(this.rpcObject == null) {
			return false;
		}
		Boolean value = (Boolean) this.getCachedValue("includeBulk");
		if(value != null) {
			return value;
		}
		value = parseIncludeBulk(this.rpcObject);
		cacheValue("includeBulk", value);
		return (value == null) ? false : value;
	}

	public boolean isGoldMagpie() {
		if(this.rpcObject == null) {
			return false;
		}
		Boolean value = (Boolean) this.getCachedValue("isGoldMagpie");
		if(value != null) {
			return value;
		}
		value = parseIsGoldMagpie(this.rpcObject);
		cacheValue("isGoldMagpie", value);
		return (value == null) ? false : value;
	}

	public boolean isProductNumModified() {
		if(this.rpcObject == null) {
			return false;
		}
		Boolean value = (Boolean) this.getCachedValue("isProductNumModified");
		if(value != null) {
			return value;
		}
		value = parseIsProductNumModified(this.rpcObject);
		cacheValue("isProductNumModified", value);
		return (value == null) ? false : value;
	}

	/**
	 * Same path as the other int getters, keyed by "orderOverweightShipfee".
	 */
	public int getOrderOverweightShipfee() {
		if(this.rpcObject == null) {
			return 0;
		}
		Integer value = (Integer) this.getCachedValue("orderOverweightShipfee");
		if(value != null) {
			return value;
		}
		value = parseOrderOverweightShipfee(this.rpcObject);
		cacheValue("orderOverweightShipfee", value);
		return (value == null) ? 0 : value;
	}

	public int getOverweightShipfee() {
		if(this.rpcObject == null) {
			return 0;
		}
		Integer value = (Integer) this.getCachedValue("overweightShipfee");
		if(value != null) {
			return value;
		}
		value = parseOverweightShipfee(this.rpcObject);
		cacheValue("overweightShipfee", value);
		return (value == null) ? 0 : value;
	}

	public int getPcount() {
		if(this.rpcObject == null) {
			return 0;
		}
		Integer value = (Integer) this.getCachedValue("pcount");
		if(value != null) {
			return value;
		}
		value = parsePcount(this.rpcObject);
		cacheValue("pcount", value);
		return (value == null) ? 0 : value;
	}

	/**
	 * String getters return null, not an empty string, when the field is absent or the object is
	 * unbound.
	 */
	public String getPpicture() {
		if(this.rpcObject == null) {
			return null;
		}
		String value = (String) this.getCachedValue("ppicture");
		if(value != null) {
			return value;
		}
		value = parsePpicture(this.rpcObject);
		cacheValue("ppicture", value);
		return (value == null) ? null : value;
	}

	public String getShopName() {
		if(this.rpcObject == null) {
			return null;
		}
		String value = (String) this.getCachedValue("shopName");
		if(value != null) {
			return value;
		}
		value = parseShopName(this.rpcObject);
		cacheValue("shopName", value);
		return (value == null) ? null : value;
	}

	public int getStarNum() {
		if(this.rpcObject == null) {
			return 0;
		}
		Integer value = (Integer) this.getCachedValue("starNum");
		if(value != null) {
			return value;
		}
		value = parseStarNum(this.rpcObject);
		cacheValue("starNum", value);
		return (value == null) ? 0 : value;
	}

	public int getStatus() {
		if(this.rpcObject == null) {
			return 0;
		}
		Integer value = (Integer) this.getCachedValue("status");
		if(value != null) {
			return value;
		}
		value = parseStatus(this.rpcObject);
		cacheValue("status", value);
		return (value == null) ? 0 : value;
	}

	public String getSuperShopperIcon() {
		if(this.rpcObject == null) {
			return null;
		}
		String value = (String) this.getCachedValue("superShopperIcon");
		if(value != null) {
			return value;
		}
		value = parseSuperShopperIcon(this.rpcObject);
		cacheValue("superShopperIcon", value);
		return (value == null) ? null : value;
	}

	/**
	 * No setter writes "superShopperId" in this class, so its value comes only from the bound
	 * JSON.
	 */
	public long getSuperShopperId() {
		if(this.rpcObject == null) {
			return 0L;
		}
		Long value = (Long) this.getCachedValue("superShopperId");
		if(value != null) {
			return value;
		}
		value = parseSuperShopperId(this.rpcObject);
		cacheValue("superShopperId", value);
		return (value == null) ? 0L : value;
	}

	@Override
	public String toString() {
		// An unbound object serializes as "{}". DisableCircularReferenceDetect makes fastjson
		// write a repeated nested object in full each time instead of as a "$ref" reference.
		return (rpcObject == null) ? "{}" : JSON.toJSONString(rpcObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}
	

	public String getSuperShopperName() {
		if(this.rpcObject == null) {
			return null;
		}
		String value = (String) this.getCachedValue("superShopperName");
		if(value != null) {
			return value;
		}
		value = parseSuperShopperName(this.rpcObject);
		cacheValue("superShopperName", value);
		return (value == null) ? null : value;
	}

	public int getTotalPrice() {
		if(this.rpcObject == null) {
			return 0;
		}
		Integer value = (Integer) this.getCachedValue("totalPrice");
		if(value != null) {
			return value;
		}
		value = parseTotalPrice(this.rpcObject);
		cacheValue("totalPrice", value);
		return (value == null) ? 0 : value;
	}

	/**
	 * Called by every setter and by _getAsObject before they touch rpcObject; creates an empty
	 * object only if none is bound.
	 */
	protected void ensureJson() {
		if(this.rpcObject == null) {
			this.rpcObject = new JSONObject();
		}
	}

	/**
	 * Produces the same text as toString.
	 */
	public String toJsonString() {
		return this.toString();
	}

	/**
	 * Empties the map but keeps it, so later cached values reuse the instance.
	 */
	protected void clearCache() {
		if(this.valueCache != null) {
			this.valueCache.clear();
		}
	}

}
