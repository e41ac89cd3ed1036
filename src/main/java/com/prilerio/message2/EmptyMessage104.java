/*
 * Wraps a JSON object as message type 104, which declares no fields of its own. Its key maps stay
 * empty, so every key conversion falls through to Message2. Each instance starts from a default
 * object of msgType 104 and flag 4. convertFrom may replace that object with a JSONObject, with
 * another JsonConvertible's long-key object, or with a parsed string starting with "{".
 */
package com.prilerio.message2;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.errorcode.Message2;

import java.util.HashMap;

public class EmptyMessage104 extends Message2 implements JsonConvertible,
		RpcJsonSource {
	/**
	 * Created empty on the first key lookup and shared by all instances.
	 */
	private static HashMap<String, Class<?>[]> fieldTypeArrays = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> fieldNames = null;
	private static HashMap<String, String> fieldAliases = null;

	public EmptyMessage104() {
		super();
		this.ensureJson();
		Class<Hack> hackClass = Hack.class;
	}

	public EmptyMessage104(JSONObject json, boolean isLongKeys,
			boolean cloneJsonOnEqualType) {
		this();
		// A rejected input, such as a null json, leaves the default object from this() in place.
		this.convertFrom(json, isLongKeys, cloneJsonOnEqualType);
		Class<Hack> hackClass = Hack.class;
	}

	// Builds the (empty) key and type maps once per class
	private static void initKeyMaps() {
		// Each key lookup takes this lock; the maps are created once and left empty.
		synchronized (EmptyMessage104.class) {
			if (fieldTypes == null) {
				fieldTypeArrays = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				fieldNames = new HashMap<String, String>();
				fieldAliases = new HashMap<String, String>();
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
		initKeyMaps();
		// This lookup always misses because fieldNames is empty, so the result comes from
		// Message2.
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
		initKeyMaps();
		String tmp = fieldAliases.get(key);
		return (tmp == null) ? super.toLongKey(key) : tmp;
	}

	@Override
	public Object clone() {
		// Passing newClone true stores a cloned JSON object in the new message; a null json is
		// rejected and the copy keeps its default object.
		return new EmptyMessage104(this.json, false, true);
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
			// The source's long-key form is taken, so isLongKeys plays no part here.
			clearCache();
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
		return 104;
	}

	@Override
	protected void ensureJson() {
		if (this.json == null) {
			this.json = new JSONObject();
			try {
				this.json.put("msgType", Integer.valueOf(104));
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

	@Override
	public String toString() {
		// DisableCircularReferenceDetect writes repeated objects in full instead of as fastjson
		// "$ref" references.
		return ((this.json == null) ? "{}" : JSON.toJSONString(this.json,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect }));
	}
}
