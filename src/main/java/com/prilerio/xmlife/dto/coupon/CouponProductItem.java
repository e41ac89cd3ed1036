/*
 * Wraps a fastjson JSONObject without decoding any field of it; CouponCheckResult registers this
 * type as a type argument of couponId2ProductIdList. convertFrom loads the JSON from a JSONObject,
 * another JsonConvertible or text beginning with "{". _getAsObject and _getRpcJSONObject hand the
 * JSON out, and toString serializes it.
 */
package com.prilerio.xmlife.dto.coupon;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class CouponProductItem implements JsonConvertible, RpcJsonSource {

	private static HashMap<String, Class<?>[]> classArrayCache;
	private static HashMap<String, Class<?>> classCache;
	private static HashMap<String, String> nameCache;
	private static HashMap<String, String> aliasCache;

	protected JSONObject json;
	protected boolean dirty;
	// parsed field values, keyed by JSON field name
	private ConcurrentHashMap<String, Object> cache;

	public CouponProductItem() {
		this.cache = null;
		Class<Hack> hackClass = Hack.class;
	}

	public CouponProductItem(com.alibaba.fastjson.JSONObject jsonOjbect,
			boolean duplicate, boolean alterInput) {
		this();

		this.convertFrom(jsonOjbect, duplicate, alterInput);
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object _getAsObject(boolean duplicate) {
		return _getAsObject(duplicate, false);
	}

	/**
	 * A missing JSON is first replaced by an empty object that is kept. After that, only
	 * alterInput decides whether a clone is returned; for example, (true, false) returns the live
	 * object.
	 */
	@Override
	public Object _getAsObject(boolean duplicate, boolean alterInput) {
		if (this.json == null) {
			ensureJson();
			return alterInput ? this.json.clone() : this.json;
		} else {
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
		// Returns the live object, or null while nothing has been loaded or created, because
		// ensureJson is not called here.
		return this.json;
	}

	public com.alibaba.fastjson.JSONObject copyJson(
			com.alibaba.fastjson.JSONObject origin, boolean duplicate) {
		return origin == null ? null : duplicate ? origin.clone() : origin;
	}

	protected void ensureJson() {
		if (this.json == null) {
			this.json = new com.alibaba.fastjson.JSONObject();
		}
	}

	public com.alibaba.fastjson.JSONObject duplicateJson(
			com.alibaba.fastjson.JSONObject origin, boolean duplicate) {
		return origin == null ? null : duplicate ? origin.clone() : origin;
	}

	protected void clearCache() {
		if (this.cache != null) {
			this.cache.clear();
		}
	}

	@Override
	public Object clone() {
		// Arrives in convertFrom as alterInput=false and duplicate=true, so the new item holds a
		// clone of this JSON. A null JSON leaves it empty.
		return new CouponProductItem(this.json, false, true);
	}

	@Override
	public boolean convertFrom(Object object, boolean alterInput) {
		return convertFrom(object, alterInput, false);
	}

	@Override
	public boolean convertFrom(Object object, boolean alterInput,
			boolean duplicate) {
		// A null input returns false with nothing changed. Other inputs reset dirty first, so even
		// a rejected type clears it.
		if (object == null) {
			return false;
		}

		this.dirty = false;
		if (object instanceof JSONObject) {
			this.clearCache();
			JSONObject temp = (JSONObject) object;
			this.json = alterInput ? duplicateJson(temp, duplicate)
					: (duplicate ? temp.clone() : temp);
			return true;
		}
		if (object instanceof JsonConvertible) {
			this.clearCache();
			JSONObject temp = (JSONObject) ((JsonConvertible) object)
					._getAsObject(false, duplicate);
			this.json = temp;
			return true;
		}
		if (object instanceof String) {
			// Text with leading whitespace or starting with "[" is rejected. Accepted text is
			// parsed, and parser errors propagate after the cache has been cleared.
			if (((String) object).startsWith("{")) {
				this.clearCache();
				JSONObject temp = JSONObject.parseObject((String) object);
				this.json = alterInput ? duplicateJson(temp, duplicate)
						: (duplicate ? temp.clone() : temp);
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		// An unloaded item prints as "{}". Circular-reference detection is off, so shared objects
		// are written out in full.
		return json == null ? "{}" : JSON.toJSONString(json,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect});
	}
}
