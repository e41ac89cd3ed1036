/*
 * Wraps a JSON object as message type 124. Its one known field,
 * dealDetailWithCompletedProductIdList, is typed as DeliveryBase in maps shared by the whole
 * class. Each instance starts from a default object holding msgType 124 and flag 4. convertFrom
 * may replace that object with a JSONObject, with another JsonConvertible's long-key object, or
 * with a parsed string. Known keys map to themselves in both directions, other keys go to
 * Message2, and the flag stays in the inherited cache until the JSON changes.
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
import com.prilerio.xmlife.dto.deal.DeliveryBase;

import java.util.HashMap;

public class CompletedProductIdMessage124 extends Message2 implements
		JsonConvertible, RpcJsonSource {
	/**
	 * Built lazily by initMaps and shared by all instances; a non-null fieldTypes marks the maps
	 * as built.
	 */
	private static HashMap<String, Class<?>[]> fieldTypeArrays = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> fieldNames = null;
	private static HashMap<String, String> fieldAliases = null;

	public CompletedProductIdMessage124() {
		super();
		this.ensureJson();
		Class<Hack> hackClass = Hack.class;
	}

	public CompletedProductIdMessage124(JSONObject json, boolean isLongKeys,
			boolean cloneJsonOnEqualType) {
		// The default object is set first, so if convertFrom rejects the input, such as a null
		// json, msgType 124 and flag 4 remain.
		this();
		this.convertFrom(json, isLongKeys, cloneJsonOnEqualType);
		Class<Hack> hackClass = Hack.class;
	}

	// Builds the key and type maps once per class
	private static void initMaps() {
		// The lock is taken on every key lookup, and the null test inside it keeps a second thread
		// from rebuilding the maps.
		synchronized (CompletedProductIdMessage124.class) {
			if (fieldTypes == null) {
				fieldTypeArrays = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				fieldNames = new HashMap<String, String>();
				fieldAliases = new HashMap<String, String>();
				fieldNames.put("dealDetailWithCompletedProductIdList",
						"dealDetailWithCompletedProductIdList");
				fieldAliases.put("dealDetailWithCompletedProductIdList",
						"dealDetailWithCompletedProductIdList");
				fieldTypes.put("dealDetailWithCompletedProductIdList",
						DeliveryBase.class);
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
		// A null argument makes the message copy from itself, turning its short-key form back into
		// long keys.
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

		// A missing flag gives null, which the cache check above never returns, so it is read
		// again on each call and reported as 4.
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
		return new CompletedProductIdMessage124(this.json, false, true);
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

		// dirty is cleared even when the input is then rejected below.
		this.dirty = false;

		if (obj instanceof JSONObject) {
			// The cache is emptied before json changes, so a stale cached flag is not returned.
			clearCache();
			JSONObject out = (JSONObject) obj;
			if (isLongKeys)
				this.json = toLongKeys(out, newClone);
			else
				this.json = (newClone) ? out.clone() : out;
			return true;
		}

		if ((obj instanceof JsonConvertible)) {
			clearCache();
			this.json = ((JSONObject) ((JsonConvertible) obj)._getAsObject(
					false, newClone));
			return true;
		}

		// Only strings starting with "{" are parsed; " {}" with a leading space falls through and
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
		return 124;
	}

	@Override
	protected void ensureJson() {
		if (this.json == null) {
			this.json = new JSONObject();
			try {
				this.json.put("msgType", Integer.valueOf(124));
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
