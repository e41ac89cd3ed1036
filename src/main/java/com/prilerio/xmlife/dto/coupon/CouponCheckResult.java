/*
 * Holds a coupon check response as a fastjson JSONObject and decodes its userCouponVOList field on
 * first use. convertFrom loads the JSON from a JSONObject, another JsonConvertible or text
 * beginning with "{", and clears the per-instance cache of decoded values; create, fromString and
 * the constructor all reach it. getUserCouponVOList decodes through parseUserCouponVOList, which
 * asks getValueTypes for element types that initMaps registers once in shared static tables, and
 * then caches a non-null list. toString and toJsonString serialize the held JSON.
 */
package com.prilerio.xmlife.dto.coupon;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CouponCheckResult implements JsonConvertible, RpcJsonSource {

	private static HashMap<String, Class<?>[]> valueTypeCache;
	private static HashMap<String, Class<?>> fieldTypeCache;
	private static HashMap<String, String> nameCache;
	private static HashMap<String, String> aliasCache;

	/**
	 * Converts the userCouponVOList value as a List with the registered type arguments
	 * (CouponTemplate). A null object or missing key sends null to the converter, and any
	 * exception is printed and yields null.
	 */
	public static List<CouponTemplate> parseUserCouponVOList(
			com.alibaba.fastjson.JSONObject json) {
		Class<?> clazz = List.class;
		Object value = json == null ? null : json.get("userCouponVOList");
		Class<?>[] argTypes = getValueTypes("userCouponVOList");
		try {
			List v = (List) JsonConverter.convert(value, clazz,
					argTypes, 0, false);
			return v;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public static CouponCheckResult create(Object object, boolean alterInput,
			boolean duplicate) {
		CouponCheckResult result = new CouponCheckResult();
		return result.convertFrom(object, alterInput, duplicate) ? result : null;
	}

	/**
	 * Returns null for a null field and for any unregistered one, such as "errorCode", because
	 * only the two map fields and userCouponVOList have entries.
	 */
	public static Class<?>[] getValueTypes(String field) {
		if (field == null)
			return null;
		initMaps();

		return valueTypeCache.get(field);
	}

	public static CouponCheckResult fromString(String json) {
		return create(json, false, false);
	}

	/**
	 * The class lock covers both the check and the fill, so concurrent first calls build the four
	 * tables only once. fieldTypeCache serves as the flag that the tables are built.
	 */
	private static void initMaps() {
		synchronized (CouponCheckResult.class) {
			if (fieldTypeCache == null) {
				valueTypeCache = new HashMap<String, Class<?>[]>();
				fieldTypeCache = new HashMap<String, Class<?>>();
				nameCache = new HashMap<String, String>();
				aliasCache = new HashMap<String, String>();

				nameCache.put("couponId2ExclusiveCouponIdList",
						"couponId2ExclusiveCouponIdList");
				nameCache.put("couponId2ProductIdList",
						"couponId2ProductIdList");
				nameCache.put("errorCode", "errorCode");
				nameCache.put("message", "message");
				nameCache.put("pass", "pass");
				nameCache.put("userCouponVOList", "userCouponVOList");
				aliasCache.put("couponId2ExclusiveCouponIdList",
						"couponId2ExclusiveCouponIdList");
				aliasCache.put("couponId2ProductIdList",
						"couponId2ProductIdList");
				aliasCache.put("errorCode", "errorCode");
				aliasCache.put("message", "message");
				aliasCache.put("pass", "pass");
				aliasCache.put("userCouponVOList", "userCouponVOList");

				fieldTypeCache.put("couponId2ExclusiveCouponIdList",
						java.util.Map.class);
				fieldTypeCache.put("couponId2ProductIdList", java.util.Map.class);
				fieldTypeCache.put("errorCode", int.class);
				fieldTypeCache.put("message", java.lang.String.class);
				fieldTypeCache.put("pass", boolean.class);
				fieldTypeCache.put("userCouponVOList", java.util.List.class);

				valueTypeCache
						.put("couponId2ExclusiveCouponIdList",
								new Class[] { java.lang.String.class,
										java.util.List.class,
										java.lang.String.class });
				valueTypeCache.put("couponId2ProductIdList", new Class[] {
						java.lang.String.class, CouponProductItem.class });
				valueTypeCache.put("userCouponVOList", new Class[] { CouponTemplate.class });
			}
		}
	}

	protected JSONObject json;
	protected boolean dirty;
	// parsed field values, keyed by JSON field name
	private ConcurrentHashMap<String, Object> cache;

	public CouponCheckResult() {
		this.cache = null;
		Class<Hack> hackClass = Hack.class;
	}

	public CouponCheckResult(com.alibaba.fastjson.JSONObject jsonOjbect,
			boolean duplicate, boolean alterInput) {
		this();

		this.convertFrom(jsonOjbect, duplicate, alterInput);
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object _getAsObject(boolean duplicate) {
		return _getAsObject(duplicate, false);
	}

	@Override
	public Object _getAsObject(boolean duplicate, boolean alterInput) {
		// With no JSON loaded yet, an empty object is created and kept, so this instance holds it
		// from then on.
		if (this.json == null) {
			ensureJson();
			return alterInput ? this.json.clone() : this.json;
		} else {
			// Traced through copyJson, a clone comes back exactly when alterInput is true. For
			// example, duplicate=true with alterInput=false returns the held object itself.
			return duplicate ? copyJson(this.json, alterInput)
					: (alterInput ? this.json.clone() : this.json);
		}
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public com.alibaba.fastjson.JSONObject _getRpcJSONObject() {
		return this.json;
	}

	public com.alibaba.fastjson.JSONObject copyJson(
			com.alibaba.fastjson.JSONObject origin, boolean duplicate) {
		return origin == null ? null : duplicate ? origin.clone() : origin;
	}

	/**
	 * The cached value is checked first. A null parse result is not stored, so an absent field is
	 * re-parsed on every call. Once a list is cached, edits made directly to the held JSON are not
	 * seen.
	 */
	public List<CouponTemplate> getUserCouponVOList() {
		if (this.json == null) {
			return null;
		}

		Object v = this.getCached("userCouponVOList");
		if (v == null) {
			List r = parseUserCouponVOList(this.json);
			this.putCached("userCouponVOList", r);
			return r == null ? null : r;
		} else {
			return (List) v;
		}
	}

	/**
	 * ConcurrentHashMap rejects null values, so a null value removes the key instead. The map is
	 * allocated only when the first non-null value arrives.
	 */
	protected void putCached(String key, Object value) {
		if (this.cache == null) {
			if (value == null) {
				return;
			}
			this.cache = new ConcurrentHashMap<String, Object>();
		}

		if (value != null) {
			this.cache.put(key, value);
		} else {
			this.cache.remove(key);
		}
	}

	public com.alibaba.fastjson.JSONObject duplicateJson(
			com.alibaba.fastjson.JSONObject origin, boolean duplicate) {
		return origin == null ? null : duplicate ? origin.clone() : origin;
	}

	protected void ensureJson() {
		if (this.json == null) {
			this.json = new com.alibaba.fastjson.JSONObject();
		}
	}

	protected Object getCached(String key) {
		return this.cache == null ? null : this.cache.get(key);
	}

	public String toJsonString() {
		return this.toString();

	}

	@Override
	public Object clone() {
		// The constructor forwards these as alterInput=false and duplicate=true, so the copy holds
		// a clone of this JSON and starts with an empty cache. A null JSON leaves the copy empty.
		return new CouponCheckResult(this.json, false, true);
	}

	@Override
	public boolean convertFrom(Object object, boolean alterInput) {
		return convertFrom(object, alterInput, false);
	}

	@Override
	public boolean convertFrom(Object object, boolean alterInput,
			boolean duplicate) {
		// A null input returns false and leaves all state untouched. Any other input resets dirty,
		// even if it is then rejected.
		if (object == null) {
			return false;
		}

		this.dirty = false;
		if (object instanceof JSONObject) {
			this.clearCache();
			JSONObject temp = (JSONObject) object;
			// Both alterInput branches give the same result: a clone when duplicate is true, and
			// the caller's own instance otherwise.
			this.json = alterInput ? duplicateJson(temp, duplicate)
					: (duplicate ? temp.clone() : temp);
			return true;
		}
		if (object instanceof JsonConvertible) {
			this.clearCache();
			// Passes duplicate as the source's alterInput, so for the classes here a clone is
			// taken exactly when duplicate is true.
			JSONObject temp = (JSONObject) ((JsonConvertible) object)
					._getAsObject(false, duplicate);
			this.json = temp;
			return true;
		}
		if (object instanceof String) {
			if (((String) object).startsWith("{")) {
				// The cache is cleared before parsing. Text that fastjson cannot parse therefore
				// throws with the old JSON kept but the cache already emptied.
				this.clearCache();
				JSONObject temp = JSONObject.parseObject((String) object);
				this.json = alterInput ? duplicateJson(temp, duplicate)
						: (duplicate ? temp.clone() : temp);
				return true;
			}
		}
		return false;
	}

	protected void clearCache() {
		if (this.cache != null) {
			this.cache.clear();
		}
	}

	@Override
	public String toString() {
		// DisableCircularReferenceDetect writes repeated objects in full rather than as $ref
		// references.
		return json == null ? "{}" : JSON.toJSONString(json,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}
}
