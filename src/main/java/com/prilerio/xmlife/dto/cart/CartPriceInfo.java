/*
 * Wraps a JSON object with typed read access to its "shopPriceGroups" list and its "toast" text,
 * using the same parse-then-cache pattern with a per-instance cache that convertFrom clears.
 * Converting the list needs an element type. A static table supplies it: the table is built on
 * first use under the class lock and maps "shopPriceGroups" to ShopPromotions, which JsonConverter
 * receives as the parameter type.
 */
package com.prilerio.xmlife.dto.cart;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CartPriceInfo implements JsonConvertible, RpcJsonSource {

	/**
	 * Element types per list key, read by paramTypesFor; null until initMaps runs.
	 */
	private static HashMap<String, Class<?>[]> paramTypesByName = null;
	private static HashMap<String, Class<?>> typeByName = null;

	private static HashMap<String, String> keyNames = null;
	private static HashMap<String, String> keyMappings = null;
	protected JSONObject json;
	protected boolean changed;
	private ConcurrentHashMap<String, Object> cache = null;

	/**
	 * Passes List.class plus the element type from paramTypesFor, which triggers initMaps on first
	 * use. The cast is unchecked, so what the list actually holds depends on what JsonConverter
	 * builds. Failures are printed and return null.
	 */
	public static List<ShopPromotions> parseShopPriceGroups(final JSONObject json) {
		try {
			return (List<ShopPromotions>) JsonConverter
					.convert(json == null ? null : json.get("shopPriceGroups"),
							List.class,
							paramTypesFor("shopPriceGroups"), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * A null key returns null without building the maps. Any key other than "shopPriceGroups",
	 * "toast" included, also returns null because no other key has element types.
	 */
	public static Class<?>[] paramTypesFor(String key) {
		if (key == null) return null;
		initMaps();
		return paramTypesByName.get(key);
	}

	public static String parseToast(final JSONObject json) {
		try {
			return (String) JsonConverter.convert(
					json == null ? null : json.get("toast"), String.class, null, 0,
					false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * typeByName is the guard, so all four maps must be assigned inside this one synchronized
	 * block. A second caller waits for the lock, then sees typeByName set and skips the fill.
	 */
	private static void initMaps() {
		synchronized (CartPriceInfo.class) {
			if (typeByName == null) {
				paramTypesByName = new HashMap<String, Class<?>[]>();
				typeByName = new HashMap<String, Class<?>>();
				keyNames = new HashMap<String, String>();
				keyMappings = new HashMap<String, String>();
				keyNames.put("shopPriceGroups",	"shopPriceGroups");
				keyNames.put("toast","toast");
				keyMappings.put("shopPriceGroups","shopPriceGroups");
				keyMappings.put("toast","toast");
				typeByName.put("shopPriceGroups",	List.class);
				typeByName.put("toast", String.class);
				paramTypesByName.put(	"shopPriceGroups", new Class[] {ShopPromotions.class});
			}
		}
	}

	@Override
	public Object _getAsObject(boolean duplicateJsonIfRequested) {
		return _getAsObject(duplicateJsonIfRequested, false);
	}

	/**
	 * As in the other wrappers, only forceToDuplicate decides between the live json and a clone; a
	 * null json is first replaced by an empty object.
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
	/**
	 * A null result is not cached, so an absent list is parsed again on every call. A non-null
	 * list is cached, so later calls return that same list object and see any edits made to it.
	 */
	public List<ShopPromotions> getShopPriceGroups() {
		if (this.json == null){
			return null;
		}
		List<ShopPromotions> ret = (List<ShopPromotions>) getCache("shopPriceGroups");
		if (ret != null)
			return ret;
		ret = parseShopPriceGroups(this.json);
		putCache("shopPriceGroups", ret);
		return (ret == null ? null : ret);
	}
	/**
	 * Null removes the key, so only values that parsed successfully stay cached.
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

	protected Object getCache(String key) {
		return this.cache == null ? null : this.cache.get(key);
	}
	/**
	 * Returns null when there is no json or no "toast"; a non-null string, even an empty one, is
	 * cached.
	 */
	public String getToast() {
		if (this.json == null){
			return null;
		}
		String ret = (String) getCache("toast");
		if (ret != null)
			return ret;
		ret = parseToast(this.json);
		putCache("toast", ret);
		return (ret == null ? null : ret);
	}
	protected void ensureJson() {
		if (json == null){
			json = new JSONObject();
		}
	}
	/**
	 * The new instance wraps a clone of this json and starts with an empty cache; a null json
	 * stays null in the copy.
	 */
	@Override
	public Object clone() {
		return new CartPriceInfo(json, false, true);
	}
	public CartPriceInfo() {
		super();
	}

	public CartPriceInfo(JSONObject jsonObject, boolean useOriginObj,
			boolean duplicatedJson) {
		this();
		convertFrom(jsonObject, useOriginObj, duplicatedJson);
	}
	@Override
	public boolean convertFrom(Object jsonObject, boolean useOriginObj) {
		return convertFrom(jsonObject, useOriginObj, false);
	}

	/**
	 * Accepts a JSONObject, a JsonConvertible or a String starting with "{", and clears the cache
	 * before each swap. Any other type returns false after changed has already been reset.
	 * Malformed "{" text throws from parseObject.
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
	 * A null json prints as "{}"; otherwise repeated references are written in full rather than as
	 * $ref markers.
	 */
	@Override
	public String toString() {
		return this.json == null ? "{}" :JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
	}

}
