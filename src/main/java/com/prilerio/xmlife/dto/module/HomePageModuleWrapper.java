/*
 * Wraps a fastjson JSONObject and exposes its homePageModuleItem, id, notificationTimes and shopId
 * fields through getters that decode on first use. Each getter checks the per-instance cache;
 * otherwise it calls the matching static parse method, which reads the key, runs it through
 * JsonConverter, and stores any non-null result. convertFrom replaces the JSON from a JSONObject,
 * another JsonConvertible or text beginning with "{" and clears that cache, so getters never
 * return values decoded from earlier JSON.
 */
package com.prilerio.xmlife.dto.module;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.banner.DtoItem;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class HomePageModuleWrapper implements JsonConvertible, RpcJsonSource {

	private static HashMap<String, Class<?>[]> classArrayCache;
	private static HashMap<String, Class<?>> classCache;
	private static HashMap<String, String> nameCache;
	private static HashMap<String, String> aliasCache;

	/**
	 * Converts the raw homePageModuleItem value to DtoItem with no type arguments. As in the other
	 * parse methods here, an exception is printed and becomes null.
	 */
	public static DtoItem parseHomePageModuleItem(
			com.alibaba.fastjson.JSONObject json) {
		Class<?> clazz = DtoItem.class;
		Object value = json == null ? null : json.get("homePageModuleItem");
		try {
			DtoItem v = (DtoItem) JsonConverter.convert(value, clazz,
					null, 0, false);
			return v;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public static String parseId(com.alibaba.fastjson.JSONObject json) {
		Class<?> clazz = String.class;
		Object value = json == null ? null : json.get("id");
		try {
			String v = (String) JsonConverter.convert(value, clazz,
					null, 0, false);
			return v;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns a boxed Integer, which is null when the value is missing or unconvertible;
	 * getNotificationTimes maps that null to 0.
	 */
	public static Integer parseNotificationTimes(com.alibaba.fastjson.JSONObject json) {
		Class<?> clazz = Integer.class;
		Object value = json == null ? null : json.get("notificationTimes");
		try {
			Integer v = (Integer) JsonConverter.convert(value, clazz,
					null, 0, false);
			return v;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public static String parseShopId(com.alibaba.fastjson.JSONObject json) {
		Class<?> clazz = String.class;
		Object value = json == null ? null : json.get("shopId");
		try {
			String v = (String) JsonConverter.convert(value, clazz,
					null, 0, false);
			return v;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	protected JSONObject json;
	protected boolean dirty;
	// parsed field values, keyed by JSON field name
	private ConcurrentHashMap<String, Object> cache;

	public HomePageModuleWrapper() {
		this.cache = null;
		Class<Hack> hackClass = Hack.class;
	}

	public HomePageModuleWrapper(JSONObject jsonOjbect, boolean duplicate,
			boolean alterInput) {
		this();

		this.convertFrom(jsonOjbect, duplicate, alterInput);
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object _getAsObject(boolean duplicate) {
		return _getAsObject(duplicate, false);
	}

	/**
	 * An unloaded wrapper first gains an empty object that it keeps. After that, a clone is
	 * returned exactly when alterInput is true, whatever duplicate is.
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
		return this.json;
	}

	public com.alibaba.fastjson.JSONObject copyJson(
			com.alibaba.fastjson.JSONObject origin, boolean duplicate) {
		return origin == null ? null : duplicate ? origin.clone() : origin;
	}

	/**
	 * Returns null when no JSON is held. A cached object is returned as is, so callers share one
	 * decoded instance until convertFrom clears the cache. A null result is retried on each call.
	 */
	public DtoItem getHomePageModuleItem() {
		if (this.json == null) {
			return null;
		}

		Object v = this.getCached("homePageModuleItem");
		if (v == null) {
			DtoItem r = parseHomePageModuleItem(this.json);
			this.putCached("homePageModuleItem", r);
			return r == null ? null : r;
		} else {
			return (DtoItem) v;
		}
	}

	protected Object getCached(String key) {
		return this.cache == null ? null : this.cache.get(key);
	}

	/**
	 * Null values are removed rather than stored because ConcurrentHashMap forbids them. The map
	 * itself is created lazily on the first non-null value.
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

	public String getId() {
		if (this.json == null) {
			return null;
		}

		Object v = this.getCached("id");
		if (v == null) {
			String r = parseId(this.json);
			this.putCached("id", r);
			return r == null ? null : r;
		} else {
			return (String) v;
		}
	}

	/**
	 * Gives 0 both for an unloaded wrapper and for a missing or unconvertible value, so 0 cannot
	 * be told apart from an absent count. A cached Integer is unboxed directly.
	 */
	public int getNotificationTimes() {
		if (this.json == null) {
			return 0;
		}

		Object v = this.getCached("notificationTimes");
		if (v == null) {
			Integer r = parseNotificationTimes(this.json);
			this.putCached("notificationTimes", r);
			return r == null ? 0 : r;
		} else {
			return (Integer) v;
		}
	}

	@Override
	public Object clone() {
		// Reaches convertFrom as alterInput=false and duplicate=true, giving the copy its own
		// clone of the JSON and a fresh cache.
		return new HomePageModuleWrapper(this.json, false, true);
	}

	@Override
	public boolean convertFrom(Object object, boolean alterInput) {
		return convertFrom(object, alterInput, false);
	}

	@Override
	public boolean convertFrom(Object object, boolean alterInput,
			boolean duplicate) {
		// A null input leaves everything unchanged and returns false. Non-null inputs reset dirty
		// before their type is checked.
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
		// Requests the source's JSON view with duplicate as its alterInput, which for the classes
		// here yields a clone only when duplicate is true.
		if (object instanceof JsonConvertible) {
			this.clearCache();
			JSONObject temp = (JSONObject) ((JsonConvertible) object)
					._getAsObject(false, duplicate);
			this.json = temp;
			return true;
		}
		if (object instanceof String) {
			// Only text whose first character is "{" is parsed; any other string falls through to
			// false.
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

	public String getShopId() {
		if (this.json == null) {
			return null;
		}

		Object v = this.getCached("shopId");
		if (v == null) {
			String r = parseShopId(this.json);
			this.putCached("shopId", r);
			return r == null ? null : r;
		} else {
			return (String) v;
		}
	}

	protected void ensureJson() {
		if (this.json == null) {
			this.json = new com.alibaba.fastjson.JSONObject();
		}
	}

	protected void clearCache() {
		if (this.cache != null) {
			this.cache.clear();
		}
	}

	@Override
	public String toString() {
		// Prints "{}" when unloaded. Circular-reference detection is disabled, so repeated objects
		// are written in full instead of as $ref.
		return json == null ? "{}" : JSON.toJSONString(json,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect});
	}
}
