/*
 * Wraps an item's JSON object and gives typed read access to its count, delivery, discount price,
 * price, weight, ticked state, member-card flag and shop. Each getter parses its key through the
 * static parse method for that key. It stores any non-null result in a per-instance cache and
 * serves later calls from that cache until convertFrom replaces the JSON and clears it.
 * updateTicked is the only instance method here that changes a value, and it keeps the cache and
 * the JSON in step, marks the object changed and notifies a listener.
 */
package com.prilerio.xmlife.dto.cart;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class CartItemInfo implements JsonConvertible, RpcJsonSource {

	/**
	 * Backing object for every getter. It is null until convertFrom or ensureJson sets it, and
	 * while it is null the getters return 0, false or null without parsing.
	 */
	protected JSONObject json;
	/**
	 * Set by updateTicked. Reset to false at the start of every convertFrom call with a non-null
	 * argument, including calls whose argument type is then rejected.
	 */
	protected boolean changed;
	private static HashMap<String, Class<?>[]> paramTypesByName = null;
	private static HashMap<String, Class<?>> typeByName = null;

	/**
	 * Receives the key "isTicked" after updateTicked has written the value; no call is made while
	 * it is null.
	 */
	protected StringHandler listener;
	private static HashMap<String, String> keyNames = null;
	private static HashMap<String, String> keyMappings = null;

	/**
	 * Parsed values keyed by their JSON key. The map is created on the first non-null put, and
	 * null results are never stored, so a missing key is parsed again on every read.
	 */
	private ConcurrentHashMap<String, Object> cache = null;

	/**
	 * A null json hands null to the converter. Any exception is printed and becomes a null result,
	 * which getCount turns into 0. The other static parse methods follow the same pattern, each
	 * with its own key and target type.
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
	 * Writes straight into the given object, so passing the instance's own json changes it in
	 * place; a null object is ignored.
	 */
	public static void setTicked(boolean ticked, JSONObject json){
		 if (json != null){
			 try {
				json.put("isTicked", ticked);
			} catch (Exception e) {
				e.printStackTrace();
			}
		 }
	}
	public static String parseDelivery(final JSONObject json) {
		try {
			return (String) JsonConverter.convert(
					json == null ? null : json.get("delivery"), String.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Integer parseDiscountPrice(final JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(
					json == null ? null : json.get("discountPrice"),
					Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Boolean parseHasMemberCard(final JSONObject json) {
		try {
			return (Boolean) JsonConverter.convert(
					json == null ? null : json.get("hasMemberCard"),
					Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Boolean parseTicked(final JSONObject json) {
		try {
			return (Boolean) JsonConverter.convert(
					json == null ? null : json.get("isTicked"), Boolean.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Integer parsePrice(final JSONObject json) {
		try {
			return (Integer) JsonConverter
					.convert(json == null ? null : json.get("price"),
							Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Shop parseShop(final JSONObject json) {
		try {
			return (Shop) JsonConverter.convert(
					json == null ? null : json.get("shop"), Shop.class, null,
					0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Integer parseWeight(final JSONObject json) {
		try {
			return (Integer) JsonConverter.convert(
					json == null ? null : json.get("weight"), Integer.class,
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
	 * The result depends only on forceToDuplicate. When duplicateJsonIfRequested is true,
	 * copyJsonIfRequested clones exactly when forceToDuplicate is true, which matches the other
	 * branch. For example, (true, false) returns the live json and (false, true) returns a clone.
	 */
	@Override
	public Object _getAsObject(boolean duplicateJsonIfRequested,
			boolean forceToDuplicate) {
		// A null json is first replaced by an empty object, so callers never get null, and when
		// nothing is cloned their edits to the returned object show up in this instance.
		if (json == null){
			ensureJson();
			return forceToDuplicate ? json.clone() : json;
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
	 * Returns 0 both when there is no json and when "count" is absent or can't be converted; a
	 * cached Integer skips the parse.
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
	 * A null value removes the key rather than storing it, so an entry can't outlive a value that
	 * now parses to null.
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

	/**
	 * ensureJson has to run before setTicked, or an instance with null json would have no object
	 * to write into. The cache is updated as well, so isTicked returns the new value straight
	 * away. The listener is called only after both writes.
	 */
	public void updateTicked(final boolean ticked) {
		this.changed = true;
		ensureJson();
		putCache("isTicked", ticked);
		setTicked(ticked, this.json);
		if (listener != null){
			listener.handle("isTicked");
		}
	}

	public JSONObject duplicateJsonIfRequested(JSONObject jsonObject,
			boolean _duplicateJsonIfRequested) {
		if (jsonObject == null)
			return null;
		return _duplicateJsonIfRequested ? jsonObject.clone()
				: jsonObject;
	}

	/**
	 * An empty string is non-null, so it is cached like any other value.
	 */
	public String getDelivery() {
		if (this.json == null){
			return null;
		}
		String ret = (String) getCache("delivery");
		if (ret != null)
			return ret;
		ret = parseDelivery(this.json);
		putCache("delivery", ret);
		return (ret == null ? null : ret);
	}

	public int getDiscountPrice() {
		if (this.json == null){
			return 0;
		}
		Integer ret = (Integer) getCache("discountPrice");
		if (ret != null)
			return ret.intValue();
		ret = parseDiscountPrice(this.json);
		putCache("discountPrice", ret);
		return (ret == null ? 0 : ret.intValue());
	}

	/**
	 * Builds a new instance over a clone of this json, so top-level puts on either object don't
	 * reach the other. The cache is not carried over, and a null json gives a clone whose json is
	 * also null, because convertFrom rejects null.
	 */
	@Override
	public Object clone() {
		return new CartItemInfo(json, false, true);
	}

	public CartItemInfo() {
		super();
	}

	public CartItemInfo(JSONObject jsonObject, boolean useOriginObj,
			boolean duplicatedJson) {
		this();
		convertFrom(jsonObject, useOriginObj, duplicatedJson);
	}

	@Override
	public boolean convertFrom(Object jsonObject, boolean useOriginObj) {
		return convertFrom(jsonObject, useOriginObj, false);
	}

	/**
	 * Accepts a JSONObject, another JsonConvertible, or a String starting with "{"; any other type
	 * returns false and leaves json and cache as they were. For a JSONObject, both useOriginObj
	 * branches give the same result: the given object when duplicatedJson is false, a clone when
	 * it is true.
	 */
	@Override
	public boolean convertFrom(Object jsonObject, boolean useOriginObj,
			boolean duplicatedJson) {
		if (jsonObject == null)
			return false;
		this.changed = false;
		if (jsonObject instanceof JSONObject) {
			// Clearing before the swap keeps values parsed from the previous JSON from being
			// served for the new one.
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
			// duplicatedJson is passed as the source's force flag, so true hands over a clone and
			// false shares the source's own object.
			this.json = ((JSONObject) ((JsonConvertible) jsonObject)
					._getAsObject(false, duplicatedJson));
			return true;
		}
		// Only text whose first character is "{" is parsed, so leading whitespace or a JSON array
		// returns false. Malformed text makes fastjson's parseObject throw, and that exception is
		// not caught here.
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

	public boolean hasMemberCard() {
		if (this.json == null){
			return false;
		}
		Boolean ret = (Boolean) getCache("hasMemberCard");
		if (ret != null)
			return ret.booleanValue();
		ret = parseHasMemberCard(this.json);
		putCache("hasMemberCard", ret);
		return (ret == null?false:ret.booleanValue());
	}

	protected void ensureJson() {
		if (json == null){
			json = new JSONObject();
		}
	}
	/**
	 * Returns the Boolean that updateTicked cached, when one is present, without reading the JSON.
	 */
	public boolean isTicked() {
		if (this.json == null){
			return false;
		}
		Boolean ret = (Boolean) getCache("isTicked");
		if (ret != null)
			return ret.booleanValue();
		ret = parseTicked(this.json);
		putCache("isTicked", ret);
		return (ret == null?false:ret.booleanValue());
	}

	public int getPrice() {
		if (this.json == null){
			return 0;
		}
		Integer ret = (Integer) getCache("price");
		if (ret != null)
			return ret.intValue();
		ret = parsePrice(this.json);
		putCache("price", ret);
		return (ret == null ? 0 : ret.intValue());
	}

	public Shop getShop() {
		if (this.json == null){
			return null;
		}
		Shop ret = (Shop) getCache("shop");
		if (ret != null)
			return ret;
		ret = parseShop(this.json);
		putCache("shop", ret);
		return (ret == null ? null : ret);
	}

	public int getWeight() {
		if (this.json == null){
			return 0;
		}
		Integer ret = (Integer) getCache("weight");
		if (ret != null)
			return ret.intValue();
		ret = parseWeight(this.json);
		putCache("weight", ret);
		return (ret == null ? 0 : ret.intValue());
	}

	/**
	 * DisableCircularReferenceDetect makes fastjson write repeated references in full instead of
	 * as $ref markers; a null json prints as "{}".
	 */
	@Override
	public String toString() {
		return this.json == null ? "{}" : JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
	}

}
