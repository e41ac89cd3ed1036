/*
 * Wraps a confirmation message of message type 6. Its one named field, confirmMsgId, is stored in
 * a JSONObject under its long key and is shortened to "m" for the wire. Incoming data enters
 * through convertFrom, which accepts a JSONObject, another JsonConvertible or a JSON string, and
 * rewrites short keys to long form through toLongKeys when told the input uses them. Outgoing data
 * leaves through _getAsObject, which returns either the stored object or a short-key copy built by
 * toShortKeys. Both key directions share static lookup tables that initKeyMaps fills lazily on
 * first use.
 */
package com.prilerio.message;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.errorcode.Message2;

import java.util.HashMap;

/**
 * 确认消息，只有一个confirmMsgId字段
 */
public class ConfirmMessage extends Message2 implements JsonConvertible, RpcJsonSource {
	/**
	 * Static tables shared by all instances; they stay null until initKeyMaps fills them under the
	 * class lock.
	 */
	private static HashMap<String, Class<?>[]> paramTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> shortKeys = null;
	private static HashMap<String, String> longKeys = null;

	public ConfirmMessage() {
		Class localClass = Hack.class;
		// Seeds json with msgType 6 so that a fresh message already carries its type.
		ensureJson();
	}

	public ConfirmMessage(JSONObject json, boolean isShortKey, boolean clone) {
		Class localClass = Hack.class;
		ensureJson();
		// json already holds the default object here, so a null argument makes convertFrom return
		// false and leaves that default in place.
		convertFrom(json, isShortKey, clone);
	}

	/**
	 * 初始化消息属性的短KEY和长KEY的转换表
	 */
	private static void initKeyMaps() {
		synchronized (ConfirmMessage.class) {
			// fieldTypes serves as the done-marker: once it is non-null the tables are complete,
			// because all four are filled inside the same lock.
			if (fieldTypes != null) {
				return;
			}
			ConfirmMessage.paramTypes = new HashMap();
			ConfirmMessage.fieldTypes = new HashMap();
			ConfirmMessage.shortKeys = new HashMap();
			ConfirmMessage.longKeys = new HashMap();
			ConfirmMessage.shortKeys.put("confirmMsgId", "m");
			ConfirmMessage.longKeys.put("m", "confirmMsgId");
			ConfirmMessage.fieldTypes.put("confirmMsgId", String.class);
		}
	}

	@Override
	public Object _getAsObject(boolean shortKey) {
		return _getAsObject(shortKey, false);
	}

	@Override
	public Object _getAsObject(boolean shortKey, boolean clone) {
		// With no stored object, a default one is created and returned in long-key form whatever
		// shortKey asks for.
		if (json == null) {
			ensureJson();
			return clone ? json.clone() : json;
		}
		// The short-key path always yields a new top-level object; the long-key path returns the
		// stored object itself unless clone is set.
		return !shortKey ? clone ? json.clone() : json : toShortKeys(json,
				clone);
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return json;
	}

	@Override
	public JSONObject toShortKeys(JSONObject jsonLongKeys, boolean clone) {
		JSONObject result = jsonLongKeys;
		if (jsonLongKeys != null) {
			result = new JSONObject();
			try {
				// Each key keeps its value. A key with no short form here or in the superclass is
				// copied unchanged, so {"confirmMsgId":"x"} becomes {"m":"x"}.
				for (String shortKey : jsonLongKeys.keySet()) {
					String sNewKey = toShortKey(shortKey);
					if (sNewKey == null) {
						result.put(shortKey, jsonLongKeys.get(shortKey));
					} else {
						result.put(sNewKey, jsonLongKeys.get(shortKey));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	@Override
	public String toShortKey(String longKey) {
		ConfirmMessage.initKeyMaps();
		String shortKey = ConfirmMessage.shortKeys.get(longKey);
		return shortKey == null ? super.toShortKey(longKey) : shortKey;
	}

	@Override
	public boolean copyFrom(JsonConvertible jsonable) {
		// With a null argument the message re-reads itself: its short-key copy is converted back
		// to long keys, which replaces json with a fresh object and clears the cache.
		return convertFrom((jsonable == null ? this : jsonable)
				._getAsObject(true), true);
	}

	@Override
	public JSONObject toLongKeys(JSONObject jsonShortKeys, boolean clone) {
		JSONObject result = jsonShortKeys;
		if (jsonShortKeys != null) {
			result = new JSONObject();
			try {
				for (String shortKey : jsonShortKeys.keySet()) {
					String sNewKey = toLongKey(shortKey);
					if (sNewKey == null) {
						result.put(shortKey, jsonShortKeys.get(shortKey));
					} else {
						result.put(sNewKey, jsonShortKeys.get(shortKey));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	@Override
	public String toLongKey(String shortKey) {
		ConfirmMessage.initKeyMaps();
		String longKey = ConfirmMessage.longKeys.get(shortKey);
		return longKey == null ? super.toLongKey(shortKey) : longKey;
	}

	@Override
	public Object clone() {
		return new ConfirmMessage(json, false, true);
	}

	@Override
	public boolean convertFrom(Object value, boolean isShortKey) {
		return convertFrom(value, isShortKey, false);
	}

	@Override
	public boolean convertFrom(Object value, boolean isShortKey, boolean clone) {
		if (value == null) {
			return false;
		}
		// dirty is reset before the type checks, so even an unsupported value that returns false
		// clears it.
		dirty = false;
		if ((value instanceof JSONObject)) {
			clearCache();
			JSONObject jsonObj = (JSONObject) value;
			if (isShortKey)
				json = toLongKeys(jsonObj, clone);
			else {
				json = (clone ? jsonObj.clone() : jsonObj);
			}
			return true;
		}
		if ((value instanceof JsonConvertible)) {
			clearCache();
			JsonConvertible jsonObj = (JsonConvertible) value;
			json = ((JSONObject) jsonObj._getAsObject(false, clone));
			return true;
		}
		// Only strings whose first character is '{' are parsed, so leading whitespace makes the
		// call return false; a malformed string lets the parser's exception escape.
		if (((value instanceof String)) && (((String) value).startsWith("{"))) {
			clearCache();
			JSONObject jsonObj = JSONObject.parseObject((String) value);
			if (isShortKey)
				json = toLongKeys(jsonObj, clone);
			else {
				json = (clone ? jsonObj.clone() : jsonObj);
			}
			return true;
		}
		return false;
	}

	@Override
	public int getMsgType() {
		return 6;
	}

	@Override
	protected void ensureJson() {
		if (json == null) {
			json = new JSONObject();
			try {
				json.put("msgType", Integer.valueOf(6));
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
		// DisableCircularReferenceDetect makes fastjson write repeated object references in full
		// instead of as $ref markers.
		return json == null ? "{}" : JSON.toJSONString(json,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}
}
