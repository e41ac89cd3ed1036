/*
 * Wraps a JSON object as message type 123, whose one known field, content, is a String. fromObject
 * and fromString build an instance and return null when convertFrom rejects the input. The
 * constructors instead keep the default object of msgType 123 and flag 4. getContent reads content
 * through extractContent and keeps it, like the flag, in the inherited cache, which convertFrom
 * empties whenever it swaps in new JSON.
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

public class ContentMessage123 extends Message2 implements JsonConvertible,
		RpcJsonSource {
	/**
	 * Shared by all instances and filled on the first key lookup.
	 */
	private static HashMap<String, Class<?>[]> fieldTypeArrays = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> fieldNames = null;
	private static HashMap<String, String> fieldAliases = null;

	public ContentMessage123() {
		super();
		this.ensureJson();
		Class<Hack> hackClass = Hack.class;
	}

	public ContentMessage123(JSONObject json, boolean isLongKeys,
			boolean cloneJsonOnEqualType) {
		this();
		this.convertFrom(json, isLongKeys, cloneJsonOnEqualType);
		Class<Hack> hackClass = Hack.class;
	}

	public static ContentMessage123 fromObject(Object obj, boolean isLongKeys,
			boolean cloneJsonOnEqualType) {
		ContentMessage123 instance = new ContentMessage123();
		// A null result tells callers that the input was not a JSONObject, a JsonConvertible or a
		// string starting with "{".
		return (!(instance.convertFrom(obj, isLongKeys, cloneJsonOnEqualType)))
				? null
				: instance;
	}

	public static ContentMessage123 fromString(String s) {
		// Keys are taken as given, not converted to long keys, and the parsed object is stored
		// uncloned; "[]" yields null.
		return fromObject(s, false, false);
	}

	public static String extractContent(JSONObject json) {
		String out = null;
		try {
			// Exceptions from the conversion are printed and swallowed, so a failed read returns
			// null just like an absent key.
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
		// The lock is taken on every lookup, and the null test inside it keeps a second thread
		// from rebuilding the maps.
		synchronized (ContentMessage123.class) {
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
		// Passing newClone true stores a cloned JSON object in the new message rather than this
		// one's object.
		return new ContentMessage123(this.json, false, true);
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

		if ((obj instanceof String) && (((String) obj).startsWith("{"))) {
			clearCache();
			// Malformed text after the "{" makes parseObject throw a JSONException instead of this
			// method returning false.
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
		return 123;
	}

	@Override
	protected void ensureJson() {
		if (this.json == null) {
			this.json = new JSONObject();
			try {
				this.json.put("msgType", Integer.valueOf(123));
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
