/*
 * Wraps the JSON object of one cart entry and exposes its count, ticked flag and product as typed
 * values. Getters parse the backing object through the static helpers and keep each non-null
 * result in a per-instance cache. Setters update the cache and the JSON together, then notify the
 * listener. convertFrom swaps in new data and clears the cache.
 */
package com.prilerio.xmlife.dto.cart;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class CartItem implements JsonConvertible, RpcJsonSource {
	private static HashMap<String, Class<?>[]> elementTypes = null;

	private static HashMap<String, Class<?>> fieldTypes = null;

	private static HashMap<String, String> jsonNames = null;

	private static HashMap<String, String> aliases = null;

	/**
	 * Parsed values keyed by JSON key; created on the first non-null put and cleared whenever
	 * convertFrom installs new data.
	 */
	private ConcurrentHashMap<String, Object> cache = null;

	protected JSONObject data;

	protected boolean dirty;

	// Notified with the field name after a setter changes a value.
	protected StringHandler listener;

	public CartItem() {
		super();
		Hack.class.getClass();
	}

	public CartItem(JSONObject source, boolean refer, boolean clone) {
		this();
		convertFrom(source, refer, clone);
		Hack.class.getClass();
	}

	public static Integer parseCount(JSONObject source) {
		try {
			// Conversion errors are printed and reported as null instead of thrown; getCount turns
			// that null into 0.
			return (Integer) JsonConverter.convert((source == null) ? null : source.get("count"), Integer.class, null,
					0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void writeCount(int count, JSONObject target) {
		// A null target is ignored and a failed put is only printed, so callers get no signal of
		// failure.
		if (target != null)
			try {
				target.put("count", Integer.valueOf(count));
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	public static void writeTicked(boolean isTicked, JSONObject target) {
		if (target != null)
			try {
				target.put("isTicked", Boolean.valueOf(isTicked));
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	public static Boolean parseTicked(JSONObject source) {
		try {
			return (Boolean) JsonConverter.convert((source == null) ? null : source.get("isTicked"), Boolean.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Product parseProduct(JSONObject source) {
		try {
			return (Product) JsonConverter.convert((source == null) ? null : source.get("product"), Product.class, null,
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
		// Each branch yields data itself, or its clone when readonly is true; a missing object is
		// created empty first, so the result is never null.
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
		// Returns the live object, possibly null; edits made through it do not refresh values the
		// getters have already cached.
		return data;
	}

	public int getCount() {
		if (data == null) {
			return 0;
		}
		// Example: with data {"count":3} the first call parses 3 and caches it, and later calls
		// return the cached 3; when parsing gives null nothing is cached, so each call parses
		// again and returns 0.
		Integer value = (Integer) getCached("count");
		if (value != null) {
			return value.intValue();
		}
		value = parseCount(data);
		putCached("count", value);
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

	public void setCount(int value) {
		dirty = true;
		// ensureJson gives writeCount an object to write into, and the listener fires last so a
		// getCount call from it sees the new value.
		ensureJson();
		putCached("count", Integer.valueOf(value));
		writeCount(value, data);
		if (listener != null)
			listener.handle("count");
	}

	protected void putCached(String field, Object value) {
		if (cache == null) {
			// ConcurrentHashMap cannot hold null values, so a null removes the entry, and no map
			// is allocated just to hold a null.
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

	public void setTicked(boolean value) {
		dirty = true;
		ensureJson();
		putCached("isTicked", Boolean.valueOf(value));
		writeTicked(value, data);
		if (listener != null)
			listener.handle("isTicked");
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

	public boolean isTicked() {
		if (data == null) {
			return false;
		}
		Boolean value = (Boolean) getCached("isTicked");
		if (value != null) {
			return value.booleanValue();
		}
		value = parseTicked(data);
		putCached("isTicked", value);
		return (value == null) ? false : value.booleanValue();
	}

	public Product getProduct() {
		if (data == null) {
			return null;
		}
		Product value = (Product) getCached("product");
		if (value != null) {
			return value;
		}
		value = parseProduct(data);
		putCached("product", value);
		return value == null ? null : value;
	}

	@Override
	public Object clone() {
		// The copy gets a clone of data and an empty cache, so its values are parsed afresh on
		// first access.
		return new CartItem(data, false, true);
	}

	@Override
	public boolean convertFrom(Object source, boolean keepSource) {
		return convertFrom(source, keepSource, false);
	}

	@Override
	public boolean convertFrom(Object source, boolean keepSource, boolean fromSnapshot) {
		if (source == null)
			return false;
		// Reset before the type checks, so an unsupported source that makes this return false
		// still clears the flag; a null source changes nothing.
		dirty = false;
		if (source instanceof JSONObject) {
			clearCached();
			JSONObject cs = (JSONObject) source;
			// Both branches store the given object, or its clone when fromSnapshot is true, so
			// keepSource does not change the result.
			if (keepSource) {
				data = duplicateIfRequested(cs, fromSnapshot);
			} else {
				data = fromSnapshot ? cs.clone() : cs;
			}
			return true;
		} else if (source instanceof JsonConvertible) {
			clearCached();
			data = (JSONObject) ((JsonConvertible) source)._getAsObject(false, fromSnapshot);
			return true;
		} else if (source instanceof String && ((String) source).startsWith("{")) {
			clearCached();
			// If parsing throws, the exception propagates with the cache already cleared and data
			// unchanged.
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

		// Disabling circular reference detection writes repeated references in full instead of as
		// $ref markers.
		return JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect);
	}
}
