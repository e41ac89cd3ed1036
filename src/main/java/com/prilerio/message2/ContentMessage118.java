/*
 * Wraps a JSON object as message type 118, whose one known field, content, is a String. Each
 * instance starts from a default object holding msgType 118 and flag 4. convertFrom may replace
 * that object with a JSONObject, with another JsonConvertible's long-key object, or with a parsed
 * string. getContent reads content through extractContent and keeps it, like the flag, in the
 * inherited cache, which convertFrom empties whenever it replaces the JSON.
 */
package com.prilerio.message2;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.errorcode.Message2;

import java.util.HashMap;

public class ContentMessage118 extends Message2 implements JsonConvertible,
		RpcJsonSource {
	/**
	 * Shared by all instances and built on the first key lookup; content maps to itself in both
	 * name maps.
	 */
	private static HashMap<String, Class<?>[]> fieldTypeArrays = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> fieldNames = null;
	private static HashMap<String, String> fieldAliases = null;

	public ContentMessage118() {
		super();
		this.ensureJson();
		Class<Hack> hackClass = Hack.class;
	}

	public ContentMessage118(JSONObject json, boolean isLongKeys,
			boolean cloneJsonOnEqualType) {
		// If convertFrom rejects the input, the default msgType 118 object from this() remains.
		this();
		this.convertFrom(json, isLongKeys, cloneJsonOnEqualType);
		Class<Hack> hackClass = Hack.class;
	}

	public static String extractContent(JSONObject json) {
		String out = null;
		try {
			// Any exception from the conversion is printed and null is returned, so a failed read
			// looks the same as a missing content key; a null json is passed on as a null value.
			out = (String) JsonConverter.convert(
					(json == null) ? null : json.get("content"), String.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	// Builds the key and type maps once per class
	private static void initMaps() {
		// Every key lookup takes this lock, and the null test inside it means the maps are built
		// only once.
		synchronized (ContentMessage118.class) {
			if (fieldTypes == null) {
				fieldTypeArrays = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				fieldNames = new HashMap<String, String>();
				fieldAliases = new HashMap<String, String>();
				fieldNames.put("content", "content");
				fieldAliases.put("content", "content");
				fieldTypes.put("content", String.class);
			}
		}
	}

	@Override
	public Object _getAsObject(boolean isShortKey) {
		return this._getAsObject(isShortKey, false);
	}

	@Override
	public Object _getAsObject(boolean isShortKey, boolean newClone) {
		// With no JSON yet, the default object is created and returned without short-key
		// conversion.
		if (this.json == null) {
			ensureJson();
			return (newClone) ? json.clone() : json;
		} else
			return (!isShortKey) ? ((newClone) ? json.clone() : json) : toShortKeys(
					json, newClone);
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		// Returns the live object, not a copy, so a caller's edits change this message.
		return this.json;
	}

	@Override
	public JSONObject toShortKeys(JSONObject obj, boolean newClone) {
		return (obj != null) ? super.toShortKeys(obj, newClone) : obj;
	}

	@Override
	public String toShortKey(String key) {
		initMaps();
		String tmp = fieldNames.get(key);
		return (tmp == null) ? super.toShortKey(key) : tmp;
	}

	@Override
	public boolean copyFrom(JsonConvertible dest) {
		// A null argument copies the message onto itself through its short-key form and back.
		return convertFrom(
				(dest == null ? this : dest)._getAsObject(true), true);
	}

	@Override
	public int getFlag() {
		if (this.json == null)
			return 4;

		Integer i = (Integer) getCached("flag");
		if (i != null)
			return i.intValue();

		// A missing flag reads as null, is never served from the cache, and is reported as 4.
		i = readFlag(this.json);
		putCache("flag", i);
		return (i == null) ? 4 : i.intValue();
	}

	@Override
	public JSONObject toLongKeys(JSONObject obj, boolean newClone) {
		return (obj != null) ? super.toLongKeys(obj, newClone) : obj;
	}

	@Override
	public String toLongKey(String key) {
		initMaps();
		String tmp = fieldAliases.get(key);
		return (tmp == null) ? super.toLongKey(key) : tmp;
	}

	@Override
	public Object clone() {
		return new ContentMessage118(this.json, false, true);
	}

	@Override
	public boolean convertFrom(Object obj, boolean isLongKeys) {
		return convertFrom(obj, isLongKeys, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean isLongKeys,
			boolean newClone) {
		if (obj == null)
			return false;

		// dirty is cleared even for input that is rejected below.
		this.dirty = false;

		if (obj instanceof JSONObject) {
			clearCache();
			JSONObject out = (JSONObject) obj;
			if (isLongKeys)
				this.json = toLongKeys(out, newClone);
			else
				this.json = (newClone) ? out.clone() : out;
			return true;
		}

		if (obj instanceof JsonConvertible) {
			clearCache();
			// The source's long-key form is taken, so isLongKeys plays no part here.
			this.json = ((JSONObject) ((JsonConvertible) obj)._getAsObject(
					false, newClone));
			return true;
		}

		// Only strings starting with "{" are parsed; anything else leaves json unchanged and
		// returns false.
		if ((obj instanceof String) && (((String) obj).startsWith("{"))) {
			clearCache();
			JSONObject out = JSONObject.parseObject((String) obj);
			if (isLongKeys)
				this.json = toLongKeys(out, newClone);
			else
				this.json = (newClone) ? out.clone() : out;
			return true;
		}

		return false;
	}

	@Override
	public int getMsgType() {
		return 118;
	}

	@Override
	protected void ensureJson() {
		if (this.json == null) {
			this.json = new JSONObject();
			try {
				this.json.put("msgType", Integer.valueOf(118));
				this.json.put("flag", Integer.valueOf(4));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public String toJsonString() {
		return toString();
	}

	public String getContent() {
		String out = null;
		if (this.json == null)
			return out;

		// A cached null cannot be told apart from no entry, so absent content is extracted again
		// on every call.
		out = (String) getCached("content");
		if (out != null)
			return out;

		out = extractContent(this.json);
		putCache("content", out);
		return (out == null) ? null : out;
	}

	@Override
	public String toString() {
		return ((this.json == null) ? "{}" : JSON.toJSONString(this.json,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect }));
	}
}
