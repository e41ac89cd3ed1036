/*
 * Exposes the discount price, rule id and rule name of a discount rule's JSON as typed values.
 * Each getter parses its key from the backing JSONObject on first use and caches a non-null result
 * per instance. convertFrom installs new data and clears that cache, and _getAsObject and
 * _getRpcJSONObject hand the backing object to other code.
 */
package com.prilerio.xmlife.dto.cart;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class DiscountRule implements JsonConvertible, RpcJsonSource {
	private static HashMap<String, Class<?>[]> elementTypes = null;

	private static HashMap<String, Class<?>> fieldTypes = null;

	private static HashMap<String, String> jsonNames = null;

	private static HashMap<String, String> aliases = null;

	private ConcurrentHashMap<String, Object> cache = null;

	protected JSONObject data;

	protected boolean dirty;

	public DiscountRule() {
		super();
		Hack.class.getClass();
	}

	public DiscountRule(JSONObject source, boolean refer, boolean clone) {
		this();
		convertFrom(source, refer, clone);
		Hack.class.getClass();
	}

	public static Integer parseDiscountPrice(JSONObject source) {
		try {
			// Errors from the converter are printed and become null, which getDiscountPrice
			// reports as 0.
			return (Integer) JsonConverter.convert((source == null) ? null : source.get("discountPrice"),
					Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String parseRuleId(JSONObject source) {
		try {
			return (String) JsonConverter.convert((source == null) ? null : source.get("ruleId"), String.class, null, 0,
					false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String parseRuleName(JSONObject source) {
		try {
			return (String) JsonConverter.convert((source == null) ? null : source.get("ruleName"), String.class, null,
					0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public Object _getAsObject(boolean bare) {
		return _getAsObject(bare, false);
	}

	@Override
	public Object _getAsObject(boolean bare, boolean readonly) {
		// Whether bare or not, the result is data or, when readonly is true, its clone; null data
		// is replaced by an empty object first.
		if (data == null) {
			ensureJson();
			return readonly ? data.clone() : data;
		} else if (!bare) {
			return readonly ? data.clone() : data;
		} else {
			return cloneIfRequested(data, readonly);
		}
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return data;
	}

	public int getDiscountPrice() {
		if (data == null) {
			return 0;
		}
		// Example: data {"discountPrice":500} parses to 500 on the first call and is served from
		// the cache afterwards; a null parse is not cached, so it is retried on each call and 0 is
		// returned.
		Integer value = (Integer) getCached("discountPrice");
		if (value != null) {
			return value.intValue();
		}
		value = parseDiscountPrice(data);
		putCached("discountPrice", value);
		return (value == null) ? 0 : value.intValue();
	}

	public JSONObject cloneIfRequested(JSONObject object, boolean clone) {
		if (object == null) {
			return object;
		}
		return clone ? object.clone() : object;
	}

	protected Object getCached(String field) {
		if (cache == null) {
			return null;
		}
		return cache.get(field);
	}

	protected void putCached(String field, Object value) {
		if (cache == null) {
			// Skips allocating a map for a null, and removes instead of storing null because
			// ConcurrentHashMap rejects null values.
			if (value == null) {
				return;
			} else {
				cache = new ConcurrentHashMap<String, Object>();
			}
		}

		if (value != null) {
			cache.put(field, value);
		} else {
			cache.remove(field);
		}
	}

	public JSONObject duplicateIfRequested(JSONObject object, boolean clone) {
		if (object == null) {
			return object;
		} else {
			if (clone) {
				return object.clone();
			} else {
				return object;
			}
		}
	}

	public String getRuleId() {
		if (data == null) {
			return null;
		}
		// A string found in the cache is returned without reading data, so later edits to the live
		// JSON are not seen until convertFrom clears the cache.
		String value = (String) getCached("ruleId");
		if (value != null) {
			return value;
		}
		value = parseRuleId(data);
		putCached("ruleId", value);
		return value == null ? null : value;
	}

	public String getRuleName() {
		if (data == null) {
			return null;
		}
		String value = (String) getCached("ruleName");
		if (value != null) {
			return value;
		}
		value = parseRuleName(data);
		putCached("ruleName", value);
		return value == null ? null : value;
	}

	@Override
	public Object clone() {
		// Builds the copy from a clone of data with a fresh, empty cache; null data yields a copy
		// whose getters return their defaults.
		return new DiscountRule(data, false, true);
	}

	@Override
	public boolean convertFrom(Object source, boolean keepSource) {
		return convertFrom(source, keepSource, false);
	}

	@Override
	public boolean convertFrom(Object source, boolean keepSource, boolean fromSnapshot) {
		if (source == null)
			return false;
		// Cleared before the source type is checked, so it is false even when this returns false
		// for an unsupported type; a null source changes nothing.
		dirty = false;
		if (source instanceof JSONObject) {
			clearCached();
			JSONObject cs = (JSONObject) source;
			if (keepSource) {
				// Both keepSource branches store the object itself, or a clone when fromSnapshot
				// is true.
				data = duplicateIfRequested(cs, fromSnapshot);
			} else {
				data = fromSnapshot ? cs.clone() : cs;
			}
			return true;
		} else if (source instanceof JsonConvertible) {
			clearCached();
			// Takes the other wrapper's backing object, live unless fromSnapshot asks for a clone;
			// keepSource is not consulted.
			data = (JSONObject) ((JsonConvertible) source)._getAsObject(false, fromSnapshot);
			return true;
		} else if (source instanceof String && ((String) source).startsWith("{")) {
			clearCached();
			// Only strings beginning with '{' reach here; a parse failure propagates after the
			// cache is cleared, leaving data as it was.
			JSONObject cs = JSONObject.parseObject((String) source);
			if (keepSource) {
				data = duplicateIfRequested(cs, fromSnapshot);
			} else {
				data = fromSnapshot ? cs.clone() : cs;
			}
			return true;
		}
		return false;
	}

	protected void ensureJson() {
		if (data == null) {
			data = new JSONObject();
		}
	}

	protected void clearCached() {
		if (cache != null)
			cache.clear();
	}

	@Override
	public String toString() {
		if (data == null) {
			return "{}";
		}

		// Repeated references are written out in full because circular reference detection is
		// disabled.
		return JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect);
	}
}
