/*
 * Wraps a fastjson JSONObject and decodes its subhead, title and type fields on demand.
 * getSubhead, getTitle and getType check the per-instance cache; otherwise they call parseSubhead,
 * parseTitle or parseType to convert the raw value with JsonConverter, and only non-null results
 * are cached. convertFrom loads the JSON from a JSONObject, another JsonConvertible or text
 * beginning with "{" and empties the cache, and toString serializes the JSON back to text.
 */
package com.prilerio.xmlife.dto.module;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleTitleInfo implements JsonConvertible, RpcJsonSource {

	private static HashMap<String, Class<?>[]> classArrayCache;
	private static HashMap<String, Class<?>> classCache;
	private static HashMap<String, String> nameCache;
	private static HashMap<String, String> aliasCache;

	/**
	 * A null object or missing key goes to the converter as null. Exceptions are printed and
	 * reported as null, so callers cannot tell a failed conversion from an absent field.
	 */
	public static String parseSubhead(com.alibaba.fastjson.JSONObject json) {
		Class<?> clazz = String.class;
		Object value = json == null ? null : json.get("subhead");
		try {
			String v = (String) JsonConverter.convert(value, clazz,
					null, 0, false);
			return v;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public static String parseTitle(com.alibaba.fastjson.JSONObject json) {
		Class<?> clazz = String.class;
		Object value = json == null ? null : json.get("title");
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
	 * Returns a boxed value, so an absent type stays null here; getType turns that null into 0.
	 */
	public static Integer parseType(com.alibaba.fastjson.JSONObject json) {
		Class<?> clazz = Integer.class;
		Object value = json == null ? null : json.get("type");
		try {
			Integer v = (Integer) JsonConverter.convert(value, clazz,
					null, 0, false);
			return v;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	protected com.alibaba.fastjson.JSONObject json;
	protected boolean dirty;
	// parsed field values, keyed by JSON field name
	private ConcurrentHashMap<String, Object> cache;

	public ModuleTitleInfo() {
		this.cache = null;
		Class<Hack> hackClass = Hack.class;
	}

	public ModuleTitleInfo(com.alibaba.fastjson.JSONObject jsonOjbect,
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
	 * Creates and keeps an empty object when nothing is loaded. A clone is returned only when
	 * alterInput is true, because copyJson receives alterInput as its copy flag.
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

	protected Object getCached(String key) {
		return this.cache == null ? null : this.cache.get(key);
	}

	/**
	 * Null values are never cached, so a missing subhead is re-parsed on each call. Cached strings
	 * survive in-place edits of the JSON until convertFrom runs again.
	 */
	public String getSubhead() {
		if (this.json == null) {
			return null;
		}

		Object v = this.getCached("subhead");
		if (v == null) {
			String r = parseSubhead(this.json);
			this.putCached("subhead", r);
			return r == null ? null : r;
		} else {
			return (String) v;
		}
	}

	/**
	 * Removing the key on null keeps nulls out of the ConcurrentHashMap, which forbids them, and
	 * avoids allocating the map when every lookup returns null.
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

	public String getTitle() {
		if (this.json == null) {
			return null;
		}

		Object v = this.getCached("title");
		if (v == null) {
			String r = parseTitle(this.json);
			this.putCached("title", r);
			return r == null ? null : r;
		} else {
			return (String) v;
		}
	}

	/**
	 * Returns 0 both when no JSON is held and when type is absent or unconvertible; for example,
	 * {"title":"x"} gives 0.
	 */
	public int getType() {
		if (this.json == null) {
			return 0;
		}

		Object v = this.getCached("type");
		if (v == null) {
			Integer r = parseType(this.json);
			this.putCached("type", r);
			return r == null ? 0 : r;
		} else {
			return (Integer) v;
		}
	}

	@Override
	public Object clone() {
		// Lands in convertFrom as alterInput=false and duplicate=true, so the copy owns a clone of
		// the JSON and starts with no cached values.
		return new ModuleTitleInfo(this.json, false, true);
	}

	@Override
	public boolean convertFrom(Object object, boolean alterInput) {
		return convertFrom(object, alterInput, false);
	}

	@Override
	public boolean convertFrom(Object object, boolean alterInput,
			boolean duplicate) {
		// A null input returns false and changes nothing. Any other input resets dirty, even one
		// that is then rejected as an unsupported type.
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
			// A string not beginning with "{" is rejected. Accepted text is parsed after the cache
			// is cleared, so a parse error leaves the old JSON in place with an empty cache.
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

	/**
	 * Called from _getAsObject, after which the instance holds an empty object instead of null.
	 */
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
		// Serializes with $ref output disabled, so repeated objects are written in full. An
		// unloaded instance prints as "{}".
		return json == null ? "{}" : JSON.toJSONString(json,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect});
	}
}
