/*
 * Wraps a JSON object holding a product id and a count, with typed getters that parse each key
 * once and then serve it from a per-instance cache. convertFrom replaces the backing JSON and
 * clears that cache. _getAsObject hands the JSON out, cloning it only when forced, and toString
 * prints it.
 */
package com.prilerio.xmlife.dto.cart;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class CartProduct implements JsonConvertible, RpcJsonSource {

	/**
	 * Null until convertFrom or ensureJson sets it; while it is null, getCount returns 0 and
	 * getProductId returns null.
	 */
	protected JSONObject json;
	protected boolean changed;
	private static HashMap<String, Class<?>[]> paramTypesByName = null;
	private static HashMap<String, Class<?>> typeByName = null;

	private static HashMap<String, String> keyNames = null;
	private static HashMap<String, String> keyMappings = null;

	/**
	 * Created on the first non-null put and emptied by convertFrom. Null results are never stored,
	 * so a missing key is parsed again on each read.
	 */
	private ConcurrentHashMap<String, Object> cache = null;

	/**
	 * A null json is passed to the converter as a null value, and any exception is printed and
	 * becomes null, which getCount turns into 0.
	 */
	public static Integer parseCount(final JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(
					json == null ? null : json.get("count"), Integer.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same pattern as parseCount, converting "productId" to a String.
	 */
	public static String parseProductId(JSONObject json) {
		try {
			return (String) JsonConverter.convert(
					json == null ? null : json.get("productId"), String.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Object _getAsObject(boolean duplicateJsonIfRequested) {
		return _getAsObject(duplicateJsonIfRequested, false);
	}

	/**
	 * Only forceToDuplicate decides between the live json and a clone. A null json is first
	 * replaced by an empty object, so the result is never null.
	 */
	@Override
	public Object _getAsObject(boolean duplicateJsonIfRequested,
			boolean forceToDuplicate) {
		if (json == null){
			ensureJson();
			return forceToDuplicate ? this.json.clone() : this.json;
		}
		return duplicateJsonIfRequested ? copyJsonIfRequested(
				json, forceToDuplicate) : (forceToDuplicate ? this.json.clone() : this.json);
	}

	@Override
	public String _getDefalutField() {
		return null;
	}
	@Override
	public JSONObject _getRpcJSONObject() {
		return this.json;
	}

	/**
	 * A cached Integer skips the parse; an absent or unconvertible count yields 0 and is not
	 * cached.
	 */
	public int getCount() {
		if (this.json == null){
			return 0;
		}
		Integer ret = (Integer) getCache("count");
		if (ret != null)
			return ret.intValue();
		ret = parseCount(this.json);
		putCache("count", ret);
		return (ret == null ? 0 : ret.intValue());
	}

	protected void clearCache() {
		if (this.cache == null)
			return;
		this.cache.clear();
	}

	public JSONObject copyJsonIfRequested(JSONObject jsonObject,
			boolean _duplicateJsonIfRequested) {
		if (jsonObject == null)
			return null;
		return _duplicateJsonIfRequested ? jsonObject.clone()
				: jsonObject;
	}

	protected Object getCache(String key) {
		return this.cache == null ? null : this.cache.get(key);
	}

	/**
	 * Storing null removes the key instead, so a value that now parses to null can't leave a stale
	 * entry behind.
	 */
	protected void putCache(String key, Object o) {
		if (this.cache == null) {
			if (o == null)
				return;
			this.cache = new ConcurrentHashMap<String, Object>();
		}

		if (o != null)

			this.cache.put(key, o);
		else
			this.cache.remove(key);
	}

	public JSONObject duplicateJsonIfRequested(JSONObject jsonObject,
			boolean _duplicateJsonIfRequested) {
		if (jsonObject == null)
			return null;
		return _duplicateJsonIfRequested ? jsonObject.clone()
				: jsonObject;
	}

	/**
	 * An absent id returns null and is parsed again on the next call, while any non-null string,
	 * even an empty one, is cached.
	 */
	public String getProductId() {
		if (this.json == null){
			return null;
		}
		String ret = (String) getCache("productId");
		if (ret != null)
			return ret;
		ret = parseProductId(this.json);
		putCache("productId", ret);
		return (ret == null ? null : ret);
	}

	protected void ensureJson() {
		if (json == null){
			json = new JSONObject();
		}
	}
	/**
	 * Wraps a clone of this json, so top-level puts on either object don't reach the other; a null
	 * json stays null in the copy.
	 */
	@Override
	public Object clone() {
		return new CartProduct(json, false, true);
	}

	public CartProduct() {
		super();
	}

	public CartProduct(JSONObject jsonObject, boolean useOriginObj,
			boolean duplicatedJson) {
		this();
		convertFrom(jsonObject, useOriginObj, duplicatedJson);
	}

	@Override
	public boolean convertFrom(Object jsonObject, boolean useOriginObj) {
		return convertFrom(jsonObject, useOriginObj, false);
	}

	/**
	 * Any non-null input resets changed, even when its type is rejected and false is returned.
	 * Both useOriginObj branches keep the given JSONObject or clone it, depending only on
	 * duplicatedJson.
	 */
	@Override
	public boolean convertFrom(Object jsonObject, boolean useOriginObj,
			boolean duplicatedJson) {
		if (jsonObject == null)
			return false;
		this.changed = false;
		if (jsonObject instanceof JSONObject) {
			clearCache();
			JSONObject _json = (JSONObject) jsonObject;
			if (useOriginObj)
				this.json = duplicateJsonIfRequested(_json,
						duplicatedJson);
			else
				this.json = (duplicatedJson ? _json.clone()
						: _json);
			return true;
		}
		if ((jsonObject instanceof JsonConvertible)) {
			clearCache();
			this.json = ((JSONObject) ((JsonConvertible) jsonObject)
					._getAsObject(false, duplicatedJson));
			return true;
		}
		// Text must start with "{"; leading whitespace returns false, and malformed text makes
		// parseObject throw.
		if (((jsonObject instanceof String))
				&& (((String) jsonObject).startsWith("{"))) {
			clearCache();
			JSONObject _json = JSONObject.parseObject((String) jsonObject);
			if (useOriginObj)
				this.json = duplicateJsonIfRequested(_json,
						duplicatedJson);
			else
				this.json = (duplicatedJson ? _json.clone()
						: _json);
			return true;
		}

		return false;
	}

	/**
	 * DisableCircularReferenceDetect writes repeated references in full; a null json prints as
	 * "{}".
	 */
	@Override
	public String toString() {
		return this.json == null ? "{}" : JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
	}

}
