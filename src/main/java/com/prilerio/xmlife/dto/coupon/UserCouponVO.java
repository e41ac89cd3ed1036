/*
 * Wraps one coupon record held in a fastjson JSONObject and exposes its thirteen keys as typed
 * properties. Instance getters decode a key through JsonConverter on first read and keep the
 * result in a per-instance cache. Instance setters write the cache and the JSON together, set the
 * changed flag and notify an optional ChangeObserver with the key name. Static get, set and From
 * helpers do the same decoding and encoding directly on any JSONObject or RpcJsonSource, with no
 * instance and no cache. The convertFrom, merge and clone methods replace, overlay or copy the
 * backing object, and lazily built static maps report each key's declared type to the generic
 * conversion interface.
 */
package com.prilerio.xmlife.dto.coupon;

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
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cloneable is met through clone(), which builds a new wrapper with the JSONObject constructor
 * instead of calling Object.clone.
 */
public class UserCouponVO implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	/**
	 * Each key constant is paired with a _CONFUSION constant holding the identical string, so the
	 * confusionNames and rawNames maps built from them map every key to itself.
	 */
	public static final String FIELD_CITYS = "citys";
	public static final String FIELD_CITYS_CONFUSION = "citys";
	public static final String FIELD_CREATE = "create";
	public static final String FIELD_CREATE_CONFUSION = "create";
	public static final String FIELD_DESC = "desc";
	public static final String FIELD_DESC_CONFUSION = "desc";
	public static final String FIELD_DISCOUNTVALUE = "discountValue";
	public static final String FIELD_DISCOUNTVALUE_CONFUSION = "discountValue";
	public static final String FIELD_ENDTIME = "endTime";
	public static final String FIELD_ENDTIME_CONFUSION = "endTime";
	public static final String FIELD_ID = "id";
	public static final String FIELD_ID_CONFUSION = "id";
	public static final String FIELD_ISBENCHMARKVISIBLE = "isBenchMarkVisible";
	public static final String FIELD_ISBENCHMARKVISIBLE_CONFUSION = "isBenchMarkVisible";
	public static final String FIELD_ISNEW = "isNew";
	public static final String FIELD_ISNEW_CONFUSION = "isNew";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_NAME_CONFUSION = "name";
	public static final String FIELD_STARTAMOUNT = "startAmount";
	public static final String FIELD_STARTAMOUNT_CONFUSION = "startAmount";
	public static final String FIELD_STARTTIME = "startTime";
	public static final String FIELD_STARTTIME_CONFUSION = "startTime";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_STATUS_CONFUSION = "status";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_TYPE_CONFUSION = "type";
    /**
     * The four static maps stay null until initStaticMaps fills them under the class lock, so
     * every reader goes through that method instead of reading these fields directly.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

    /**
     * Backing store for every property. It is null until a setter, merge, _setField, _getAsObject
     * or a successful convertFrom supplies or creates one, and while it is null the instance
     * getters return null, 0 or false.
     */
    protected JSONObject jsonObject;
    /**
     * Raised by every setter, by _setField and by merge, and reset only by convertFrom;
     * _setJSONObject and clone leave it alone on this instance.
     */
    protected boolean changed;
    protected ChangeObserver objectObserver;
	/**
	 * Decoded values keyed by field name, allocated only on the first non-null put. It agrees with
	 * jsonObject only while every write goes through this class: edits made directly to the object
	 * returned by _getRawJSONObject or _getRpcJSONObject are not seen by getters that already hold
	 * a cached value.
	 */
	private ConcurrentHashMap<String, Object> valueCache = null;

	/**
	 * Leaves jsonObject null, so getters return defaults until a setter or write method creates an
	 * empty object.
	 */
	public UserCouponVO() {
	}
	
    public UserCouponVO(JSONObject jsonObject, boolean confusion) {
		this(jsonObject, confusion, false);
    }
	
    /**
     * With clone false the wrapper shares the caller's JSONObject, so later edits through either
     * side show in the other. A null argument leaves jsonObject null because convertFrom rejects
     * it.
     */
    public UserCouponVO(JSONObject jsonObject, boolean confusion, boolean clone) {
		this();
    	convertFrom(jsonObject, confusion, clone);
    }

    /**
     * For a UserCouponVO source this takes that source's backing object without cloning, so both
     * wrappers then share one JSONObject.
     */
    public UserCouponVO(ConvertibleMessage msg) {
    	this(msg, false, false);
    }
	
	public UserCouponVO(ConvertibleMessage msg, boolean confusion) {
		this(msg, confusion, false);
	}
	
    public UserCouponVO(ConvertibleMessage msg, boolean confusion, boolean clone) {
		this();
    	convertFrom(msg, confusion, clone);
    }
	
    public static UserCouponVO createFrom(JSONObject jsonObject, boolean confusion) {
		return createFrom(jsonObject, confusion, false);
    }
	
    public static UserCouponVO createFrom(JSONObject jsonObject, boolean confusion, boolean clone) {
        return createFrom((Object) jsonObject, confusion, clone);
    }

    public static UserCouponVO createFrom(ConvertibleMessage msg) {
		return createFrom(msg, false, false);
    }
	
	public static UserCouponVO createFrom(ConvertibleMessage msg, boolean confusion) {
		return createFrom(msg, confusion, false);
	}

    public static UserCouponVO createFrom(ConvertibleMessage msg, boolean confusion, boolean clone) {
        return createFrom((Object) msg, confusion, clone);
    }

    /**
     * Every createFrom factory funnels here. It returns null instead of an empty wrapper when
     * convertFrom rejects the source, for example a null source, a type other than JSONObject,
     * ConvertibleMessage or String, or a string that does not start with an opening brace.
     */
    public static UserCouponVO createFrom(Object src, boolean confusion, boolean clone) {
        UserCouponVO vt = new UserCouponVO();
        return vt.convertFrom(src, confusion, clone) ? vt : null;
    }
	
    public static UserCouponVO createFrom(String json) {
		return createFrom(json, false, false);
    }
	
    public static UserCouponVO createFrom(String json, boolean confusion) {
		return createFrom(json, confusion, false);
    }

    /**
     * The string must begin exactly with '{', so leading whitespace makes convertFrom return false
     * and this factory return null. A malformed body makes fastjson's parseObject throw, and that
     * exception leaves this call uncaught.
     */
    public static UserCouponVO createFrom(String json, boolean confusion, boolean clone) {
        return createFrom((Object) json, confusion, clone);
    }


    /**
     * Replaces the backing object and clears the cache without touching changed, so getters decode
     * values from the new object.
     */
    public UserCouponVO _setJSONObject(JSONObject object) {
        // No observer notification is sent for the swap. A null argument returns the wrapper to
        // its empty state, where getters yield defaults and the next setter creates a fresh
        // object.
        this.clearCache();
        this.jsonObject = object;
        return this;
    }

	/**
	 * 可用城市ID列表
	 * 
	 * @return 可用城市ID列表
	 */
	public List<String> getCitys() {
		if (jsonObject == null) {
			return null;
		}
		// The cache holds the decoded list itself. A missing or undecodable key is stored as null,
		// which putCachedValue turns into a removal, so such a key is decoded again on every call.
		List<String> citys = (List<String>) getCachedValue(FIELD_CITYS);
		if (citys == null) {
            citys = getCitysObj(jsonObject);
			putCachedValue(FIELD_CITYS, citys);
			if (citys == null) {
				return null;
			}
		}
		return (citys);
	}
    
    /**
     * 可用城市ID列表
     * 
     * @param citys
     *			可用城市ID列表
     */
	public void setCitys(List<String> citys) {
	    // Order is flag, ensure an object exists, cache, JSON, then observer with the key name, so
	    // an observer that reads the property back sees the new value.
	    changed = true;
	    ensureJsonObject();
	    // The cache keeps the caller's list instance while the static setter copies its elements
	    // into a new JSONArray. Mutating that list afterwards changes what getCitys returns but
	    // not the JSON that toString or convertTo hand on.
	    putCachedValue(FIELD_CITYS, citys);
	    UserCouponVO.setCitys(citys, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_CITYS);
	    }
	}
	
	/**
	 * 可用城市ID列表
	 * 
	 * @return 可用城市ID列表
	 */
	public static List<String> getCitys(JSONObject jsonObject) {
		// Each call runs a fresh conversion through getCitysObj; the static form keeps no cache.
		List<String> citys = getCitysObj(jsonObject);
		if (citys == null) {
			return null;
		}
		return (citys);
	}

	/**
	 * 可用城市ID列表
	 * 
	 * @return 可用城市ID列表
	 */
	public static List<String> getCitysObj(JSONObject jsonObject) {
		List<String> citys = null;
		try {
			// The element type comes from genericFieldTypes, which maps this key to String, so
			// JsonConverter is asked for a List of String. Any conversion exception is printed and
			// null returned, which callers treat the same as an absent key.
			citys = (List<String>) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_CITYS), List.class, _getGenricFieldTypeStatic(FIELD_CITYS), 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return citys;
	}

	/**
	 * 可用城市ID列表
	 * 
	 * @param citys
	 *			可用城市ID列表
	 */
	public static void setCitys(List<String> citys, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				// Null removes the key instead of storing a JSON null, while an empty list stores
				// an empty array.
				if (citys == null) {
					jsonObject.remove(FIELD_CITYS);
				} else {
					JSONArray citysArr = citys == null ? null : new JSONArray();
					if (citys != null) {
						for (String city : citys) {
							citysArr.add(city);
						}
					}
					jsonObject.put(FIELD_CITYS, citysArr);
				}
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 可用城市ID列表
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 可用城市ID列表
	 */
	public static List<String> citysFrom(RpcJsonSource msg) {
		List<String> citys = null;
		if (msg == null) {
			citys = null;
		} else {
			citys = getCitysObj(msg._getRpcJSONObject());
		}
		return (citys == null ? null : citys);
	}

	/**
	 * 优惠卷创建时间
	 * 
	 * @return 优惠卷创建时间
	 */
	public long getCreate() {
		if (jsonObject == null) {
			return 0l;
		}
		// A cache hit returns at once. On a miss the decoded Long is cached, and an absent or
		// undecodable value returns 0, which callers can only tell apart from a stored 0 by
		// calling getCreateObj.
		Long create = (Long) getCachedValue(FIELD_CREATE);
		if (create != null) {
			return create;
		} else {
			create = getCreateObj(jsonObject);
			putCachedValue(FIELD_CREATE, create);
			return create != null ? create : 0l;
		}
	}
    
    /**
     * 优惠卷创建时间
     * 
     * @param create
     *			优惠卷创建时间
     */
	public void setCreate(long create) {
	    changed = true;
	    ensureJsonObject();
	    // Autoboxing stores a Long, matching the cast in getCreate. Setters with a primitive
	    // parameter always write the key and can never remove it.
	    putCachedValue(FIELD_CREATE, create);
	    UserCouponVO.setCreate(create, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_CREATE);
	    }
	}
	
	/**
	 * 优惠卷创建时间
	 * 
	 * @return 优惠卷创建时间
	 */
	public static long getCreate(JSONObject jsonObject) {
		// Missing, null or unconvertible values all collapse to 0; use getCreateObj when absence
		// must be detected.
		Long create = getCreateObj(jsonObject);
		return create != null ? create : 0l;
	}

	/**
	 * 优惠卷创建时间
	 * 
	 * @return 优惠卷创建时间
	 */
	public static Long getCreateObj(JSONObject jsonObject) {
		Long create = null;
		try {
			// A conversion exception is printed and null returned, so one bad value never stops
			// reading the other keys.
			create = (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_CREATE), Long.class, null, 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return create;
	}

	/**
	 * 优惠卷创建时间
	 * 
	 * @param create
	 *			优惠卷创建时间
	 */
	public static void setCreate(long create, JSONObject jsonObject) {
		// A null target is ignored, so the static setters do nothing for a wrapper whose
		// jsonObject is still null. The instance setters avoid this by calling ensureJsonObject
		// first.
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_CREATE, create);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 优惠卷创建时间
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 优惠卷创建时间
	 */
	public static long createFrom(RpcJsonSource msg) {
		// This overload returns the create value, not a new wrapper. An argument typed as
		// UserCouponVO matches both this overload and createFrom(ConvertibleMessage), so such a
		// call needs a cast to choose one.
		Long create = null;
		if (msg == null) {
			create = null;
		} else {
			create = getCreateObj(msg._getRpcJSONObject());
		}
		return create != null ? create : 0l;
	}

	/**
	 * 描述
	 * 
	 * @return 描述
	 */
	public String getDesc() {
		if (jsonObject == null) {
			return null;
		}
		// An empty string is non-null, so it is cached and returned as is; only a null result is
		// decoded again on each call.
		String desc = (String) getCachedValue(FIELD_DESC);
		if (desc == null) {
            desc = getDescObj(jsonObject);
			putCachedValue(FIELD_DESC, desc);
			if (desc == null) {
				return null;
			}
		}
		return (desc);
	}
    
    /**
     * 描述
     * 
     * @param desc
     *			描述
     */
	public void setDesc(String desc) {
	    changed = true;
	    ensureJsonObject();
	    putCachedValue(FIELD_DESC, desc);
	    UserCouponVO.setDesc(desc, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_DESC);
	    }
	}
	
	/**
	 * 描述
	 * 
	 * @return 描述
	 */
	public static String getDesc(JSONObject jsonObject) {
		String desc = getDescObj(jsonObject);
		return desc == null ? null : desc;
	}

	/**
	 * 描述
	 * 
	 * @return 描述
	 */
	public static String getDescObj(JSONObject jsonObject) {
		String desc = null;
		try {
			desc = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_DESC), String.class, null, 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return desc;
	}

	/**
	 * 描述
	 * 
	 * @param desc
	 *			描述
	 */
	public static void setDesc(String desc, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				// Null removes the key, so getDesc afterwards reports null instead of reading back
				// a stored JSON null.
				if (desc == null) {
					jsonObject.remove(FIELD_DESC);
				} else {
					jsonObject.put(FIELD_DESC, desc);
				}
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 描述
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 描述
	 */
	public static String descFrom(RpcJsonSource msg) {
		String desc = null;
		if (msg == null) {
			desc = null;
		} else {
			desc = getDescObj(msg._getRpcJSONObject());
		}
		return (desc == null ? null : desc);
	}

	/**
	 * 折扣值
	 * 
	 * @return 折扣值
	 */
	public int getDiscountValue() {
		if (jsonObject == null) {
			return 0;
		}
		// The cached entry must be an Integer. This getter and setDiscountValue are the only
		// places here that store one, while _setField only removes it.
		Integer discountValue = (Integer) getCachedValue(FIELD_DISCOUNTVALUE);
		if (discountValue != null) {
			return discountValue;
		} else {
			discountValue = getDiscountValueObj(jsonObject);
			putCachedValue(FIELD_DISCOUNTVALUE, discountValue);
			return discountValue != null ? discountValue : 0;
		}
	}
    
    /**
     * 折扣值
     * 
     * @param discountValue
     *			折扣值
     */
	public void setDiscountValue(int discountValue) {
	    changed = true;
	    ensureJsonObject();
	    // Autoboxing caches an Integer, so getDiscountValue's cast matches. For example,
	    // setDiscountValue(5) makes the next getDiscountValue return 5 straight from the cache.
	    putCachedValue(FIELD_DISCOUNTVALUE, discountValue);
	    UserCouponVO.setDiscountValue(discountValue, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_DISCOUNTVALUE);
	    }
	}
	
	/**
	 * 折扣值
	 * 
	 * @return 折扣值
	 */
	public static int getDiscountValue(JSONObject jsonObject) {
		Integer discountValue = getDiscountValueObj(jsonObject);
		return discountValue != null ? discountValue : 0;
	}

	/**
	 * 折扣值
	 * 
	 * @return 折扣值
	 */
	public static Integer getDiscountValueObj(JSONObject jsonObject) {
		Integer discountValue = null;
		try {
			// JsonConverter decides how other JSON, such as a numeric string, becomes an Integer.
			// If it throws, the exception is printed and the int getters fall back to 0.
			discountValue = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_DISCOUNTVALUE), Integer.class, null, 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return discountValue;
	}

	/**
	 * 折扣值
	 * 
	 * @param discountValue
	 *			折扣值
	 */
	public static void setDiscountValue(int discountValue, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_DISCOUNTVALUE, discountValue);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 折扣值
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 折扣值
	 */
	public static int discountValueFrom(RpcJsonSource msg) {
		Integer discountValue = null;
		if (msg == null) {
			discountValue = null;
		} else {
			discountValue = getDiscountValueObj(msg._getRpcJSONObject());
		}
		return discountValue != null ? discountValue : 0;
	}

	/**
	 * 可用结束时间
	 * 
	 * @return 可用结束时间
	 */
	public long getEndTime() {
		if (jsonObject == null) {
			return 0l;
		}
		// For example, with endTime set to 1000 in the JSON, the first call decodes 1000 and
		// caches it. Later calls read the cache until a setter replaces the entry, or _setField,
		// merge, convertFrom or _setJSONObject drops it.
		Long endTime = (Long) getCachedValue(FIELD_ENDTIME);
		if (endTime != null) {
			return endTime;
		} else {
			endTime = getEndTimeObj(jsonObject);
			putCachedValue(FIELD_ENDTIME, endTime);
			return endTime != null ? endTime : 0l;
		}
	}
    
    /**
     * 可用结束时间
     * 
     * @param endTime
     *			可用结束时间
     */
	public void setEndTime(long endTime) {
	    changed = true;
	    ensureJsonObject();
	    putCachedValue(FIELD_ENDTIME, endTime);
	    UserCouponVO.setEndTime(endTime, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_ENDTIME);
	    }
	}
	
	/**
	 * 可用结束时间
	 * 
	 * @return 可用结束时间
	 */
	public static long getEndTime(JSONObject jsonObject) {
		Long endTime = getEndTimeObj(jsonObject);
		return endTime != null ? endTime : 0l;
	}

	/**
	 * 可用结束时间
	 * 
	 * @return 可用结束时间
	 */
	public static Long getEndTimeObj(JSONObject jsonObject) {
		Long endTime = null;
		try {
			endTime = (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_ENDTIME), Long.class, null, 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return endTime;
	}

	/**
	 * 可用结束时间
	 * 
	 * @param endTime
	 *			可用结束时间
	 */
	public static void setEndTime(long endTime, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_ENDTIME, endTime);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 可用结束时间
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 可用结束时间
	 */
	public static long endTimeFrom(RpcJsonSource msg) {
		Long endTime = null;
		if (msg == null) {
			endTime = null;
		} else {
			endTime = getEndTimeObj(msg._getRpcJSONObject());
		}
		// Unlike the instance getter, no cache is consulted, so every call decodes the source's
		// current JSON.
		return endTime != null ? endTime : 0l;
	}

	/**
	 * 优惠卷ID
	 * 
	 * @return 优惠卷ID
	 */
	public String getId() {
		if (jsonObject == null) {
			return null;
		}
		// The id is held as a String; a non-string JSON value is handed to JsonConverter for
		// conversion to String.
		String id = (String) getCachedValue(FIELD_ID);
		if (id == null) {
            id = getIdObj(jsonObject);
			putCachedValue(FIELD_ID, id);
			if (id == null) {
				return null;
			}
		}
		return (id);
	}
    
    /**
     * 优惠卷ID
     * 
     * @param id
     *			优惠卷ID
     */
	public void setId(String id) {
	    changed = true;
	    ensureJsonObject();
	    putCachedValue(FIELD_ID, id);
	    UserCouponVO.setId(id, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_ID);
	    }
	}
	
	/**
	 * 优惠卷ID
	 * 
	 * @return 优惠卷ID
	 */
	public static String getId(JSONObject jsonObject) {
		String id = getIdObj(jsonObject);
		return id == null ? null : id;
	}

	/**
	 * 优惠卷ID
	 * 
	 * @return 优惠卷ID
	 */
	public static String getIdObj(JSONObject jsonObject) {
		String id = null;
		try {
			id = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_ID), String.class, null, 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return id;
	}

	/**
	 * 优惠卷ID
	 * 
	 * @param id
	 *			优惠卷ID
	 */
	public static void setId(String id, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (id == null) {
					jsonObject.remove(FIELD_ID);
				} else {
					jsonObject.put(FIELD_ID, id);
				}
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 优惠卷ID
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 优惠卷ID
	 */
	public static String idFrom(RpcJsonSource msg) {
		String id = null;
		if (msg == null) {
			id = null;
		} else {
			id = getIdObj(msg._getRpcJSONObject());
		}
		return (id == null ? null : id);
	}

	/**
	 * 是否显示基准
	 * 
	 * @return 是否显示基准
	 */
	public boolean getIsBenchMarkVisible() {
		if (jsonObject == null) {
			return false;
		}
		// Boolean.FALSE is non-null and so is cached, so a stored false is decoded only once, just
		// like true.
		Boolean isBenchMarkVisible = (Boolean) getCachedValue(FIELD_ISBENCHMARKVISIBLE);
		if (isBenchMarkVisible != null) {
			return isBenchMarkVisible;
		} else {
			isBenchMarkVisible = getIsBenchMarkVisibleObj(jsonObject);
			putCachedValue(FIELD_ISBENCHMARKVISIBLE, isBenchMarkVisible);
			return isBenchMarkVisible != null ? isBenchMarkVisible : false;
		}
	}
    
    /**
     * 是否显示基准
     * 
     * @param isBenchMarkVisible
     *			是否显示基准
     */
	public void setIsBenchMarkVisible(boolean isBenchMarkVisible) {
	    changed = true;
	    ensureJsonObject();
	    putCachedValue(FIELD_ISBENCHMARKVISIBLE, isBenchMarkVisible);
	    UserCouponVO.setIsBenchMarkVisible(isBenchMarkVisible, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_ISBENCHMARKVISIBLE);
	    }
	}
	
	/**
	 * 是否显示基准
	 * 
	 * @return 是否显示基准
	 */
	public static boolean getIsBenchMarkVisible(JSONObject jsonObject) {
		Boolean isBenchMarkVisible = getIsBenchMarkVisibleObj(jsonObject);
		return isBenchMarkVisible != null ? isBenchMarkVisible : false;
	}

	/**
	 * 是否显示基准
	 * 
	 * @return 是否显示基准
	 */
	public static Boolean getIsBenchMarkVisibleObj(JSONObject jsonObject) {
		Boolean isBenchMarkVisible = null;
		try {
			isBenchMarkVisible = (Boolean) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_ISBENCHMARKVISIBLE), Boolean.class, null, 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return isBenchMarkVisible;
	}

	/**
	 * 是否显示基准
	 * 
	 * @param isBenchMarkVisible
	 *			是否显示基准
	 */
	public static void setIsBenchMarkVisible(boolean isBenchMarkVisible, JSONObject jsonObject) {
		// Because the parameter is primitive the key is always written. Once set it stays present
		// until _setField, merge or a different backing object changes it.
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_ISBENCHMARKVISIBLE, isBenchMarkVisible);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 是否显示基准
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 是否显示基准
	 */
	public static boolean isBenchMarkVisibleFrom(RpcJsonSource msg) {
		Boolean isBenchMarkVisible = null;
		if (msg == null) {
			isBenchMarkVisible = null;
		} else {
			isBenchMarkVisible = getIsBenchMarkVisibleObj(msg._getRpcJSONObject());
		}
		return isBenchMarkVisible != null ? isBenchMarkVisible : false;
	}

	/**
	 * 是否新加入的
	 * 
	 * @return 是否新加入的
	 */
	public boolean getIsNew() {
		if (jsonObject == null) {
			return false;
		}
		Boolean isNew = (Boolean) getCachedValue(FIELD_ISNEW);
		if (isNew != null) {
			return isNew;
		} else {
			isNew = getIsNewObj(jsonObject);
			putCachedValue(FIELD_ISNEW, isNew);
			return isNew != null ? isNew : false;
		}
	}
    
    /**
     * 是否新加入的
     * 
     * @param isNew
     *			是否新加入的
     */
	public void setIsNew(boolean isNew) {
	    changed = true;
	    ensureJsonObject();
	    putCachedValue(FIELD_ISNEW, isNew);
	    UserCouponVO.setIsNew(isNew, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_ISNEW);
	    }
	}
	
	/**
	 * 是否新加入的
	 * 
	 * @return 是否新加入的
	 */
	public static boolean getIsNew(JSONObject jsonObject) {
		Boolean isNew = getIsNewObj(jsonObject);
		return isNew != null ? isNew : false;
	}

	/**
	 * 是否新加入的
	 * 
	 * @return 是否新加入的
	 */
	public static Boolean getIsNewObj(JSONObject jsonObject) {
		Boolean isNew = null;
		try {
			isNew = (Boolean) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_ISNEW), Boolean.class, null, 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return isNew;
	}

	/**
	 * 是否新加入的
	 * 
	 * @param isNew
	 *			是否新加入的
	 */
	public static void setIsNew(boolean isNew, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_ISNEW, isNew);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 是否新加入的
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 是否新加入的
	 */
	public static boolean isNewFrom(RpcJsonSource msg) {
		Boolean isNew = null;
		if (msg == null) {
			isNew = null;
		} else {
			isNew = getIsNewObj(msg._getRpcJSONObject());
		}
		return isNew != null ? isNew : false;
	}

	/**
	 * 名称
	 * 
	 * @return 名称
	 */
	public String getName() {
		if (jsonObject == null) {
			return null;
		}
		String name = (String) getCachedValue(FIELD_NAME);
		if (name == null) {
            name = getNameObj(jsonObject);
			putCachedValue(FIELD_NAME, name);
			if (name == null) {
				return null;
			}
		}
		return (name);
	}
    
    /**
     * 名称
     * 
     * @param name
     *			名称
     */
	public void setName(String name) {
	    changed = true;
	    ensureJsonObject();
	    putCachedValue(FIELD_NAME, name);
	    UserCouponVO.setName(name, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_NAME);
	    }
	}
	
	/**
	 * 名称
	 * 
	 * @return 名称
	 */
	public static String getName(JSONObject jsonObject) {
		String name = getNameObj(jsonObject);
		return name == null ? null : name;
	}

	/**
	 * 名称
	 * 
	 * @return 名称
	 */
	public static String getNameObj(JSONObject jsonObject) {
		String name = null;
		try {
			name = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_NAME), String.class, null, 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return name;
	}

	/**
	 * 名称
	 * 
	 * @param name
	 *			名称
	 */
	public static void setName(String name, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (name == null) {
					jsonObject.remove(FIELD_NAME);
				} else {
					jsonObject.put(FIELD_NAME, name);
				}
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 名称
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 名称
	 */
	public static String nameFrom(RpcJsonSource msg) {
		String name = null;
		if (msg == null) {
			name = null;
		} else {
			name = getNameObj(msg._getRpcJSONObject());
		}
		return (name == null ? null : name);
	}

	/**
	 * 最低起购金额
	 * 
	 * @return 最低起购金额
	 */
	public int getStartAmount() {
		if (jsonObject == null) {
			return 0;
		}
		Integer startAmount = (Integer) getCachedValue(FIELD_STARTAMOUNT);
		if (startAmount != null) {
			return startAmount;
		} else {
			startAmount = getStartAmountObj(jsonObject);
			putCachedValue(FIELD_STARTAMOUNT, startAmount);
			return startAmount != null ? startAmount : 0;
		}
	}
    
    /**
     * 最低起购金额
     * 
     * @param startAmount
     *			最低起购金额
     */
	public void setStartAmount(int startAmount) {
	    changed = true;
	    ensureJsonObject();
	    putCachedValue(FIELD_STARTAMOUNT, startAmount);
	    UserCouponVO.setStartAmount(startAmount, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_STARTAMOUNT);
	    }
	}
	
	/**
	 * 最低起购金额
	 * 
	 * @return 最低起购金额
	 */
	public static int getStartAmount(JSONObject jsonObject) {
		Integer startAmount = getStartAmountObj(jsonObject);
		return startAmount != null ? startAmount : 0;
	}

	/**
	 * 最低起购金额
	 * 
	 * @return 最低起购金额
	 */
	public static Integer getStartAmountObj(JSONObject jsonObject) {
		Integer startAmount = null;
		try {
			startAmount = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_STARTAMOUNT), Integer.class, null, 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return startAmount;
	}

	/**
	 * 最低起购金额
	 * 
	 * @param startAmount
	 *			最低起购金额
	 */
	public static void setStartAmount(int startAmount, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_STARTAMOUNT, startAmount);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 最低起购金额
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 最低起购金额
	 */
	public static int startAmountFrom(RpcJsonSource msg) {
		Integer startAmount = null;
		if (msg == null) {
			startAmount = null;
		} else {
			startAmount = getStartAmountObj(msg._getRpcJSONObject());
		}
		return startAmount != null ? startAmount : 0;
	}

	/**
	 * 可用开始时间
	 * 
	 * @return 可用开始时间
	 */
	public long getStartTime() {
		if (jsonObject == null) {
			return 0l;
		}
		Long startTime = (Long) getCachedValue(FIELD_STARTTIME);
		if (startTime != null) {
			return startTime;
		} else {
			startTime = getStartTimeObj(jsonObject);
			putCachedValue(FIELD_STARTTIME, startTime);
			return startTime != null ? startTime : 0l;
		}
	}
    
    /**
     * 可用开始时间
     * 
     * @param startTime
     *			可用开始时间
     */
	public void setStartTime(long startTime) {
	    changed = true;
	    ensureJsonObject();
	    putCachedValue(FIELD_STARTTIME, startTime);
	    UserCouponVO.setStartTime(startTime, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_STARTTIME);
	    }
	}
	
	/**
	 * 可用开始时间
	 * 
	 * @return 可用开始时间
	 */
	public static long getStartTime(JSONObject jsonObject) {
		Long startTime = getStartTimeObj(jsonObject);
		return startTime != null ? startTime : 0l;
	}

	/**
	 * 可用开始时间
	 * 
	 * @return 可用开始时间
	 */
	public static Long getStartTimeObj(JSONObject jsonObject) {
		Long startTime = null;
		try {
			startTime = (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_STARTTIME), Long.class, null, 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return startTime;
	}

	/**
	 * 可用开始时间
	 * 
	 * @param startTime
	 *			可用开始时间
	 */
	public static void setStartTime(long startTime, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_STARTTIME, startTime);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 可用开始时间
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 可用开始时间
	 */
	public static long startTimeFrom(RpcJsonSource msg) {
		Long startTime = null;
		if (msg == null) {
			startTime = null;
		} else {
			startTime = getStartTimeObj(msg._getRpcJSONObject());
		}
		return startTime != null ? startTime : 0l;
	}

	/**
	 * 优惠卷状态
	 * 
	 * @return 优惠卷状态
	 */
	public int getStatus() {
		// 0 is returned both for an absent key and when jsonObject is null, so a status of 0 does
		// not prove the key exists.
		if (jsonObject == null) {
			return 0;
		}
		Integer status = (Integer) getCachedValue(FIELD_STATUS);
		if (status != null) {
			return status;
		} else {
			status = getStatusObj(jsonObject);
			putCachedValue(FIELD_STATUS, status);
			return status != null ? status : 0;
		}
	}
    
    /**
     * 优惠卷状态
     * 
     * @param status
     *			优惠卷状态
     */
	public void setStatus(int status) {
	    changed = true;
	    ensureJsonObject();
	    putCachedValue(FIELD_STATUS, status);
	    UserCouponVO.setStatus(status, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_STATUS);
	    }
	}
	
	/**
	 * 优惠卷状态
	 * 
	 * @return 优惠卷状态
	 */
	public static int getStatus(JSONObject jsonObject) {
		Integer status = getStatusObj(jsonObject);
		return status != null ? status : 0;
	}

	/**
	 * 优惠卷状态
	 * 
	 * @return 优惠卷状态
	 */
	public static Integer getStatusObj(JSONObject jsonObject) {
		Integer status = null;
		try {
			status = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_STATUS), Integer.class, null, 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return status;
	}

	/**
	 * 优惠卷状态
	 * 
	 * @param status
	 *			优惠卷状态
	 */
	public static void setStatus(int status, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_STATUS, status);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 优惠卷状态
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 优惠卷状态
	 */
	public static int statusFrom(RpcJsonSource msg) {
		Integer status = null;
		if (msg == null) {
			status = null;
		} else {
			status = getStatusObj(msg._getRpcJSONObject());
		}
		return status != null ? status : 0;
	}

	/**
	 * 优惠卷类型
	 * 
	 * @return 优惠卷类型
	 */
	public int getType() {
		if (jsonObject == null) {
			return 0;
		}
		Integer type = (Integer) getCachedValue(FIELD_TYPE);
		if (type != null) {
			return type;
		} else {
			type = getTypeObj(jsonObject);
			putCachedValue(FIELD_TYPE, type);
			return type != null ? type : 0;
		}
	}
    
    /**
     * 优惠卷类型
     * 
     * @param type
     *			优惠卷类型
     */
	public void setType(int type) {
	    changed = true;
	    ensureJsonObject();
	    putCachedValue(FIELD_TYPE, type);
	    UserCouponVO.setType(type, jsonObject);
	    if (objectObserver != null) {
	        objectObserver.onChanged(FIELD_TYPE);
	    }
	}
	
	/**
	 * 优惠卷类型
	 * 
	 * @return 优惠卷类型
	 */
	public static int getType(JSONObject jsonObject) {
		Integer type = getTypeObj(jsonObject);
		return type != null ? type : 0;
	}

	/**
	 * 优惠卷类型
	 * 
	 * @return 优惠卷类型
	 */
	public static Integer getTypeObj(JSONObject jsonObject) {
		Integer type = null;
		try {
			type = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null
								: jsonObject.get(FIELD_TYPE), Integer.class, null, 0, false);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return type;
	}

	/**
	 * 优惠卷类型
	 * 
	 * @param type
	 *			优惠卷类型
	 */
	public static void setType(int type, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_TYPE, type);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 优惠卷类型
	 * 
	 * @param msg
	 *			用于读取值的RpcJsonSource
	 * @return 优惠卷类型
	 */
	public static int typeFrom(RpcJsonSource msg) {
		Integer type = null;
		if (msg == null) {
			type = null;
		} else {
			type = getTypeObj(msg._getRpcJSONObject());
		}
		return type != null ? type : 0;
	}

    /**
     * Only the citys key has an entry, holding String as the list element type. Any other key, or
     * a null key, gives null.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        if (field == null) {
            return null;
        }
        initStaticMaps();
        return genericFieldTypes.get(field);
    }

    /**
     * Instance form of the static lookup, for callers that reach this class only through the
     * interface.
     */
    @Override
    public Class<?>[] _getGenricFieldType(String field) {
        return _getGenricFieldTypeStatic(field);
    }

    @Override
    public Object _getField(String field) {
        // Returns the stored JSON value without decoding or caching. A list key comes back as
        // whatever object the JSON holds, such as the JSONArray built by setCitys.
        return jsonObject == null ? null : jsonObject.get(field);
    }

    @Override
    public Class<?> _getFieldType(String field) {
        // Reports declared types, with primitives for the numeric and boolean keys: for example
        // long for create and int for status. The getter cache holds the boxed forms.
        if (field == null) {
            return null;
        }
        initStaticMaps();
        return fieldTypes.get(field);
    }

    @Override
    public Set<String> _getAllFields() {
        initStaticMaps();
        // The key set of confusionNames lists all thirteen keys. It is the live key-set view of a
        // static HashMap, so removing from it would change the lookup for every instance.
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean removeSubClassField) {
        return (JSONObject) _getAsObject(false, removeSubClassField);
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean removeSubClassField) {
        return _getAsObject(removeSubClassField, false);
    }
    
    /**
     * Hands out the backing object itself; writes made through it skip the cache, the changed flag
     * and the observer.
     */
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }
    
    public JSONObject confusionToRawObject(JSONObject jo, boolean clone) {
        // The keys and their _CONFUSION forms are equal here, so no renaming happens. The object
        // is returned as is or cloned, and null passes through.
        return jo == null ? jo : (clone ? jo.clone() : jo);
    }
    
    public JSONObject toConfusionObject(JSONObject jo, boolean clone) {
        return jo == null ? jo : (clone ? jo.clone() : jo);
    }

    @Override
    public Object _getAsObject(boolean removeSubClassField, boolean clone) {
    	JSONObject result = null;
    	// A wrapper with no data gets an empty object created and kept, so even this read leaves
    	// jsonObject non-null afterwards.
    	if (jsonObject == null) {
            ensureJsonObject();
            result = clone ? jsonObject.clone() : jsonObject;
        } else if (removeSubClassField) {
            // Since toConfusionObject does not rename keys, this branch gives the same result as
            // the final one.
            result = toConfusionObject(jsonObject, clone);
        } else {
            result = clone ? jsonObject.clone() : jsonObject;
    	}
		return result;
    }

    @Override
    public String _getAsString() {
    	// _getDefalutField always returns null in this class, so this method and _getAsNumber
    	// return null without reading any field.
    	String defaultField = _getDefalutField();
    	if (defaultField == null) {
    		return null;
    	}
    	try {
    		return (String) JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
    	} catch (Exception ee) {
    		ee.printStackTrace();
    		return null;
    	}
    }

    @Override
    public Number _getAsNumber() {
    	String defaultField = _getDefalutField();
    	if (defaultField == null) {
    		return null;
    	}
    	try {
    		return (Number) JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
    	} catch (Exception ee) {
    		ee.printStackTrace();
    		return null;
    	}
    }

    @Override
    public boolean _setField(String field, Object value) {
        // The object is created before the write, so a first _setField on an empty wrapper works
        // like a first setter call.
        ensureJsonObject();
        changed = true;
        // Passing null removes the cached entry, so the typed getter decodes the new JSON value
        // next time instead of returning the old one.
        putCachedValue(field, null);
        try {
        	// A null value is stored as null. Only a JSONException makes
        	// this return false, and in that case the observer is not told.
        	jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException je) {
        	je.printStackTrace();
        	return false;
        }
        if (objectObserver != null) {
            objectObserver.onChanged(field);
        }
        return true;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public boolean convertFrom(Object src) {
    	return convertFrom(src, false, false);
    }

    @Override
    public boolean convertFrom(Object src, boolean jsonLoadConvertConfusionField) {
    	return convertFrom(src, jsonLoadConvertConfusionField, false);
    }

    @Override
    public boolean convertFrom(Object src, boolean jsonLoadConvertConfusionField, boolean clone) {
		// A null source returns before changed is reset, so it leaves the wrapper exactly as it
		// was.
		if (src == null) {
			return false;
		}

		// changed is reset for every non-null source, including one whose type is then rejected
		// with false.
		changed = false;
		if (src instanceof JSONObject) {
			// The cache is cleared only in the branches that swap in a new object, so a rejected
			// source keeps the cached values.
			clearCache();
			if (jsonLoadConvertConfusionField) {
				// confusionToRawObject renames nothing, so this branch differs from the next one
				// only in going through that helper.
				jsonObject = confusionToRawObject((JSONObject)src, clone);
			} else {
				jsonObject = clone ? ((JSONObject)src).clone() : (JSONObject)src;
			}
			return true;
		} else if (src instanceof ConvertibleMessage) {
			clearCache();
			// The cast expects the message's _getAsObject to return a JSONObject. For a
			// UserCouponVO source with no data, that call first creates an empty object inside the
			// source.
			jsonObject = (JSONObject)((ConvertibleMessage)src)._getAsObject(false, clone);
			return true;
		} else if ((src instanceof String) && ((String)src).startsWith("{")) {
			clearCache();
			// parseObject builds a fresh object, so with clone true it is copied a second time.
			JSONObject jo = JSONObject.parseObject(((String)src));
			if (jsonLoadConvertConfusionField) {
				jsonObject = confusionToRawObject(jo, clone);
			} else {
				jsonObject = clone ? jo.clone() : jo;
			}
			return true;
		}
		return false;
    }

    @Override
    public boolean convertTo(ConvertibleMessage dest) {
    	return convertTo(dest, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage dest, boolean resultConvertConfusionField) {
    	// A null dest gives false. Otherwise dest takes this wrapper's backing object through its
    	// own convertFrom.
    	return dest == null ? false : dest.convertFrom(jsonObject, false, resultConvertConfusionField);
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage src) {
    	// A null source makes the wrapper reload its own backing object, which clears the cache
    	// and resets changed. Otherwise the source's object is adopted through the flag-true path
    	// without cloning, so both wrappers then share one JSONObject.
    	return convertFrom((src == null ? this : src)._getAsObject(true), true);
    }

    @Override
    public boolean merge(ConvertibleMessage mergeObj) {
        // The source's backing object is read without cloning, and its top-level values are then
        // put into this one as the same object references.
        return mergeObj == null ? false : merge((JSONObject) mergeObj._getAsObject(false), false);
    }

    /**
     * merge new data to the ConvertibleMessage<p>
     *
     * @param mergeObj the object want to merge
     * @param jsonLoadConvertConfusionField
     *
     * @return true if merged successfully
     */
    public boolean merge(JSONObject mergeObj, boolean jsonLoadConvertConfusionField) {
        if (mergeObj == null) {
            return false;
        }
        // changed is set before the loop and stays true even if a JSONException makes the method
        // return false part-way through.
        changed = true;
        try {
            clearCache();
            if (jsonLoadConvertConfusionField) {
            	mergeObj = confusionToRawObject(mergeObj, false);
            }
            ensureJsonObject();
            // Keys are overwritten one by one at the top level. Nested objects are replaced whole,
            // not merged, and keys absent from mergeObj are kept.
            for (String next : mergeObj.keySet()) {
                jsonObject.put(next, mergeObj.get(next));
            }
            if (objectObserver != null) {
                // null tells the observer that several keys may have changed, whereas setters name
                // one key.
                objectObserver.onChanged(null);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * return a clone of this ConvertibleMessage <p>
     */
    @Override
    public Object clone() {
        // The copy gets a cloned backing object, changed false and no observer. A wrapper whose
        // jsonObject is null yields a copy that is also empty, since convertFrom rejects null.
        return new UserCouponVO(jsonObject, false, true);
    }

    /**
     * return a clone of this ConvertibleMessage
     */
    public UserCouponVO cloneThis() {
        // The cast holds because clone always constructs a UserCouponVO.
        return (UserCouponVO) clone();
    }

    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // Disabling circular reference detection makes fastjson write repeated objects in full
        // instead of as $ref references. An empty wrapper prints {} without creating a backing
        // object.
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,
        		new SerializerFeature[] {SerializerFeature.DisableCircularReferenceDetect});
    }

    public boolean hasChanged() {
        return changed;
    }

    public void _setObjectObserver(ChangeObserver changeObserver) {
        // Only one observer is held: setting another replaces it, and null stops notifications.
        this.objectObserver = changeObserver;
    }

    private static void initStaticMaps() {
        // Every caller enters this lock, even after initialization. A non-null fieldTypes marks
        // all four maps as filled, because all of them are assigned inside the same block.
        synchronized (UserCouponVO.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
                confusionNames.put(FIELD_CITYS, FIELD_CITYS_CONFUSION);
                confusionNames.put(FIELD_CREATE, FIELD_CREATE_CONFUSION);
                confusionNames.put(FIELD_DESC, FIELD_DESC_CONFUSION);
                confusionNames.put(FIELD_DISCOUNTVALUE, FIELD_DISCOUNTVALUE_CONFUSION);
                confusionNames.put(FIELD_ENDTIME, FIELD_ENDTIME_CONFUSION);
                confusionNames.put(FIELD_ID, FIELD_ID_CONFUSION);
                confusionNames.put(FIELD_ISBENCHMARKVISIBLE, FIELD_ISBENCHMARKVISIBLE_CONFUSION);
                confusionNames.put(FIELD_ISNEW, FIELD_ISNEW_CONFUSION);
                confusionNames.put(FIELD_NAME, FIELD_NAME_CONFUSION);
                confusionNames.put(FIELD_STARTAMOUNT, FIELD_STARTAMOUNT_CONFUSION);
                confusionNames.put(FIELD_STARTTIME, FIELD_STARTTIME_CONFUSION);
                confusionNames.put(FIELD_STATUS, FIELD_STATUS_CONFUSION);
                confusionNames.put(FIELD_TYPE, FIELD_TYPE_CONFUSION);
                rawNames.put(FIELD_CITYS, FIELD_CITYS);
                rawNames.put(FIELD_CREATE, FIELD_CREATE);
                rawNames.put(FIELD_DESC, FIELD_DESC);
                rawNames.put(FIELD_DISCOUNTVALUE, FIELD_DISCOUNTVALUE);
                rawNames.put(FIELD_ENDTIME, FIELD_ENDTIME);
                rawNames.put(FIELD_ID, FIELD_ID);
                rawNames.put(FIELD_ISBENCHMARKVISIBLE, FIELD_ISBENCHMARKVISIBLE);
                rawNames.put(FIELD_ISNEW, FIELD_ISNEW);
                rawNames.put(FIELD_NAME, FIELD_NAME);
                rawNames.put(FIELD_STARTAMOUNT, FIELD_STARTAMOUNT);
                rawNames.put(FIELD_STARTTIME, FIELD_STARTTIME);
                rawNames.put(FIELD_STATUS, FIELD_STATUS);
                rawNames.put(FIELD_TYPE, FIELD_TYPE);
                fieldTypes.put(FIELD_CITYS, List.class);
                fieldTypes.put(FIELD_CREATE, long.class);
                fieldTypes.put(FIELD_DESC, String.class);
                fieldTypes.put(FIELD_DISCOUNTVALUE, int.class);
                fieldTypes.put(FIELD_ENDTIME, long.class);
                fieldTypes.put(FIELD_ID, String.class);
                fieldTypes.put(FIELD_ISBENCHMARKVISIBLE, boolean.class);
                fieldTypes.put(FIELD_ISNEW, boolean.class);
                fieldTypes.put(FIELD_NAME, String.class);
                fieldTypes.put(FIELD_STARTAMOUNT, int.class);
                fieldTypes.put(FIELD_STARTTIME, long.class);
                fieldTypes.put(FIELD_STATUS, int.class);
                fieldTypes.put(FIELD_TYPE, int.class);
                // citys is the only key with element types, matching its List entry in fieldTypes.
                genericFieldTypes.put(FIELD_CITYS, new Class<?>[] {String.class});
            }
        }
    }

	public String _getConfusionName(String rawName) {
		initStaticMaps();
		// An unknown name gives null; for each of the thirteen keys the result equals the input.
		String confusionName = confusionNames.get(rawName);
		return confusionName == null ? null : confusionName;
	}
	
	public String _getRawName(String confusionName) {
		initStaticMaps();
		// Same mapping in the other direction: each known key maps to itself, and any other name
		// gives null.
		String rawName = rawNames.get(confusionName);
		return rawName == null ? null : rawName;
	}

	protected Object getCachedValue(String key) {
		// Returns null both for a missing entry and before any value has been cached.
		return valueCache == null ? null : valueCache.get(key);
	}
	
	protected void putCachedValue(String key, Object value) {
		// Storing null into a cache that does not exist yet does nothing, so reading absent fields
		// never allocates the map.
		if (valueCache == null) {
			if (value == null) {
				return;
			} else {
				valueCache = new ConcurrentHashMap<String, Object>();
			}
		}
		if (value != null) {
			valueCache.put(key, value);
		} else {
			// ConcurrentHashMap rejects null values, so null means removal here instead of a
			// stored null.
			valueCache.remove(key);
		}
	}
	
	protected void clearCache() {
		if (valueCache != null) {
			// The map itself is kept for reuse; only its entries are dropped.
			valueCache.clear();
		}
	}

	protected void ensureJsonObject() {
		// Every write path calls this, so the static setters, which ignore a null target, always
		// receive an object.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}
}
