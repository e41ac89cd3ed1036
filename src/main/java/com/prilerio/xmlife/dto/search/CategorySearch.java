/*
 * Exposes the category id, category name and keyword of a JSON object as strings. Each getter
 * parses its key from the backing JSONObject on first use and caches a non-null result per
 * instance. convertFrom replaces the backing object and clears that cache. The _getAsObject
 * methods and _getRpcJSONObject give other code the backing object.
 */
package com.prilerio.xmlife.dto.search;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class CategorySearch implements JsonConvertible, RpcJsonSource {
	private static HashMap<String, Class<?>[]> elementTypes = null;

	private static HashMap<String, Class<?>> fieldTypes = null;

	private static HashMap<String, String> jsonNames = null;

	private static HashMap<String, String> aliases = null;

	private ConcurrentHashMap<String, Object> cache = null;

	protected JSONObject data;

	protected boolean dirty;

	public CategorySearch() {
		super();
		Hack.class.getClass();
	}

	public CategorySearch(JSONObject source, boolean refer, boolean clone) {
		this();
		convertFrom(source, refer, clone);
		Hack.class.getClass();
	}

	public static String parseCategoryId(JSONObject source) {
		try {
			// A converter exception is printed and reported as null, the same value the getters
			// return when there is no data.
			return (String) JsonConverter.convert((source == null) ? null : source.get("categoryId"), String.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String parseCategoryName(JSONObject source) {
		try {
			return (String) JsonConverter.convert((source == null) ? null : source.get("categoryName"), String.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String parseKeyword(JSONObject source) {
		try {
			return (String) JsonConverter.convert((source == null) ? null : source.get("keyword"), String.class, null,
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
		// Both bare and non-bare calls return data, or its clone when readonly is true; null data
		// becomes an empty object first.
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
		// Live object, possibly null; edits made through it leave already cached getter values
		// unchanged.
		return data;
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

	public String getCategoryId() {
		if (data == null) {
			return null;
		}
		// Example: with data {"categoryId":"c1"} the first call parses and caches "c1", and later
		// calls return it without reading data; an empty string is cached like any other non-null
		// value.
		String value = (String) getCached("categoryId");
		if (value != null) {
			return value;
		}
		value = parseCategoryId(data);
		putCached("categoryId", value);
		return value == null ? null : value;
	}

	protected void putCached(String field, Object value) {
		// No map is made for a null value, and a null removes the entry because ConcurrentHashMap
		// rejects null values.
		if (cache == null) {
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

	public String getCategoryName() {
		if (data == null) {
			return null;
		}
		String value = (String) getCached("categoryName");
		if (value != null) {
			return value;
		}
		value = parseCategoryName(data);
		putCached("categoryName", value);
		return value == null ? null : value;
	}

	public String getKeyword() {
		if (data == null) {
			return null;
		}
		// When parsing yields null nothing is cached, so the next call parses again.
		String value = (String) getCached("keyword");
		if (value != null) {
			return value;
		}
		value = parseKeyword(data);
		putCached("keyword", value);
		return value == null ? null : value;
	}

	@Override
	public Object clone() {
		// A clone of data backs the copy, whose cache starts empty.
		return new CategorySearch(data, false, true);
	}

	@Override
	public boolean convertFrom(Object source, boolean keepSource) {
		return convertFrom(source, keepSource, false);
	}

	@Override
	public boolean convertFrom(Object source, boolean keepSource, boolean fromSnapshot) {
		if (source == null)
			return false;
		// Reset ahead of the type checks, so an unsupported source still clears the flag even
		// though this returns false; a null source changes nothing.
		dirty = false;
		if (source instanceof JSONObject) {
			clearCached();
			JSONObject cs = (JSONObject) source;
			// Either branch stores the object itself, or a clone when fromSnapshot is true, so
			// keepSource does not alter the result.
			if (keepSource) {
				data = duplicateIfRequested(cs, fromSnapshot);
			} else {
				data = fromSnapshot ? cs.clone() : cs;
			}
			return true;
		} else if (source instanceof JsonConvertible) {
			clearCached();
			// Takes the other wrapper's backing object, live unless fromSnapshot asks for a clone.
			data = (JSONObject) ((JsonConvertible) source)._getAsObject(false, fromSnapshot);
			return true;
		} else if (source instanceof String && ((String) source).startsWith("{")) {
			clearCached();
			// A malformed string makes the parse throw, and the exception propagates with the
			// cache cleared and data unchanged.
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

		// With circular reference detection disabled, repeated references are written in full
		// rather than as $ref markers.
		return JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect);
	}
}
