/*
 * Holds a message as a fastjson JSONObject and exposes typed accessors for a few header fields
 * (createTime, msgType, msgId, flag), with a per-instance cache in front of them. Incoming data
 * arrives through convertFrom, which can rename compact one-letter keys to full names via
 * toLongKeys. The static read methods also move a single compact key to its full name, in place,
 * the first time it is read. initKeyMaps builds the key maps once, under the class lock, before
 * either direction of translation. Setters write the field, refresh the cache, set dirty and
 * notify listener with the field name.
 */
package com.prilerio.generic.errorcode;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class Message2 implements JsonConvertible, RpcJsonSource {
	/**
	 * Lazily created map of decoded field values. Only non-null values are kept, and convertFrom
	 * clears it whenever json is replaced.
	 */
	private ConcurrentHashMap<String, Object> cache = null;
	private static HashMap<String, Class<?>[]> paramTypeCache = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	/**
	 * Inverse maps between full field names and one-letter keys, filled by initKeyMaps.
	 */
	private static HashMap<String, String> shortKeys= null, longKeys= null;
	private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	/**
	 * Set by setters. It is cleared at the start of convertFrom, even when that call then returns
	 * false.
	 */
	protected boolean dirty;
	protected StringHandler listener;
	public Message2() {
		super();
		Class<Hack> hack = Hack.class;
	}
	public Message2(JSONObject initData, boolean isLongKey, boolean cloneStateDesc) {
		this();
		convertFrom(initData, isLongKey, cloneStateDesc);
		Class<Hack> hack = Hack.class;
	}
	@Override
	public Object _getAsObject(boolean longkey, boolean cloneStateDesc) {
		// With no data yet, an empty object is created and returned (or its clone), so the caller
		// never gets null here.
		if(json == null) {
			ensureJson();
			return cloneStateDesc ? json.clone() : json;
		}
		// When longkey is true the keys are translated through toShortKeys into a new object, e.g.
		// {"msgType":3} comes back as {"y":3}. Otherwise the live object or a clone is returned.
		return longkey ? toShortKeys(json, cloneStateDesc) : (cloneStateDesc ? json.clone() : json);
	}
	@Override
	public String _getDefalutField() {
		return null;
	}
	@Override
	public Object _getAsObject(boolean longkey) {
		return _getAsObject(longkey, false);
	}
	@Override
	public com.alibaba.fastjson.JSONObject _getRpcJSONObject() {
		// Returns the live object, so edits made by the caller bypass the cache. It is null when
		// nothing has been loaded.
		return json==null ? null : json;
	}
	
	
	/**
	 * @return the createTime
	 */
	public long getCreateTime() {
		// Reads go through the cache. A missing or unconvertible value caches nothing, so it is
		// re-read from json on each call and reported as 0.
		if(json == null) {
			return 0;
		}
		Long v = (Long)getCached("createTime");
		if(v != null) {
			return v;
		}
		v = readCreateTime(json);
		putCache("createTime", v);
		return v != null ? v : 0;
	}

	public static Long readCreateTime(JSONObject json) {
		try {
			// Falls back to the compact key "c". When that key is found, the value is moved to
			// "createTime" in json so later reads hit the full key. Conversion errors are printed
			// and yield null.
			Object v = json == null ? null : json.get("createTime");
			if (v == null && json != null) {
				v = json.get("c");
				if(v != null) {
					json.put("createTime", v);
					json.remove("c");
				}
			}
			return (Long)JsonConverter.convert(v, Long.class, null, 0,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public JSONObject toShortKeys(JSONObject json, boolean cloneStateDesc) {
		if(json != null) {
			// Builds a new object and leaves the argument untouched. Keys with no mapping are
			// copied unchanged, e.g. {"msgType":3,"x":1} gives {"y":3,"x":1}. On a JSONException,
			// the keys copied so far are returned.
			JSONObject s_2 = new JSONObject();
			try {
				for(String k : json.keySet()) {
					String sk = toShortKey(k);
					if(sk == null) {
						sk = k;
					}
					s_2.put(sk, json.get(k));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			json = s_2;
		}
		return json;
	}
	
	/**
	 * Reverse of toShortKeys. For example, {"y":3} becomes {"msgType":3}.
	 */
	public JSONObject toLongKeys(JSONObject json, boolean cloneStateDesc) {
		if(json != null) {
			// Same rules as toShortKeys in the other direction. Unmapped keys, including ones
			// already in long form, pass through as they are.
			JSONObject s_2 = new JSONObject();
			try {
				for(String k : json.keySet()) {
					String sk = toLongKey(k);
					if(sk == null) {
						sk = k;
					}
					s_2.put(sk, json.get(k));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			json = s_2;
		}
		return json;
	}

	public String toShortKey(String longKey) {
		// Returns null for names outside the eight mapped fields.
		initKeyMaps();
		String r = shortKeys.get(longKey);
		return r == null ? null : r;
	}
	/**
	 * @return the msgType
	 */
	public int getMsgType() {
		if(json == null) {
			return 0;
		}
		// Same caching rule as getCreateTime; absence yields 0.
		Integer v = (Integer)getCached("msgType");
		if(v != null) {
			return v;
		}
		v = readMsgType(json);
		putCache("msgType", v);
		return v != null ? v : 0;
	}
	
	public static Integer readMsgType(JSONObject j) {
		try {
			Object v = j == null ? null : j.get("msgType");
			if (v == null && j != null) {
				// Falls back to the compact key "y" and renames it in place, as readCreateTime
				// does.
				v = j.get("y");
				if(v != null) {
					j.put("msgType", v);
					j.remove("y");
				}
			}
			return (Integer)JsonConverter.convert(v, Integer.class, null, 0,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int msgTypeOf(JSONObject json) {
		// Convenience for raw JSON. It reads the value, which may rename "y" in the object, and
		// maps absence or failure to 0.
		Integer id = readMsgType(json);
		return id != null ? id.intValue() : 0;
	}
	/**
	 * @param v the msgType to set
	 */
	public void setMsgType(int v) {
		// Cache and json are both updated before the listener runs, so handle can read the new
		// value. ensureJson must come first so that putMsgType has an object to write into.
		dirty = true;
		ensureJson();
		putCache("msgType", v);
		putMsgType(v, json);
		if(listener != null) {
			listener.handle("msgType");
		}
	}
	
	public static void putMsgType(int v, JSONObject j) {
		try {
			if(j != null) {
				j.remove("y");//防止重复
				j.put("msgType", v);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean copyFrom(JsonConvertible other) {
		// With a null argument the message copies from itself. The source is read with translated
		// keys (short keys, for a Message2 source), and convertFrom with isLongKey true maps them
		// back into a new top-level object.
		return convertFrom((other == null ? this : other)._getAsObject(true), true);
	}

	/**
	 * @return the msgId
	 */
	public String getMsgId() {
		// Unlike the numeric getters, absence is reported as null.
		if(json == null) {
			return null;
		}
		String v = (String)getCached("msgId");
		if(v != null) {
			return v;
		}
		v = readMsgId(json);
		putCache("msgId", v);
		return v != null ? v : null;
	}

	public static String readMsgId(JSONObject json) {
		try {
			Object v = json == null ? null : json.get("msgId");
			if(v == null && json != null) {
				// Falls back to the compact key "i" and moves it to "msgId".
				v = json.get("i");
				if(v != null) {
					json.put("msgId", v);
					json.remove("i");
				}
			}
			return (String)JsonConverter.convert(v, String.class, null, 0,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @return the flag
	 */
	public int getFlag() {
		if(json == null) {
			return 0;
		}
		// Same caching rule as getCreateTime; absence yields 0.
		Integer v = (Integer)getCached("flag");
		if(v != null) {
			return v;
		}
		v = readFlag(json);
		putCache("flag", v);
    	return v != null ? v : 0;
	}
	
	public static Integer readFlag(JSONObject j) {
		try {
			Object v = j==null ? null : j.get("flag");
			if (v == null && j != null) {
				// Falls back to the compact key "g" and moves it to "flag".
				v = j.get("g");
				if(v != null) {
					j.put("flag", v);
					j.remove("g");
				}
			}
			return (Integer)JsonConverter.convert(v, Integer.class, null, 0,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	protected void ensureJson() {
		if(json == null) {
			json = new JSONObject();
		}
	}
	protected void putCache(String name, Object val) {
		// No map is allocated just to record a missing value.
		if(cache == null) {
			if(val == null) {
				return;
			}
			cache = new ConcurrentHashMap<String, Object>();
		}
		if(val != null) {
			cache.put(name, val);
		} else {
			cache.remove(name);
		}
	}
	protected Object getCached(String name) {
		return cache==null ? null : cache.get(name);
	}
	private static void initKeyMaps() {
		// fieldTypes doubles as the marker that initialization has run. The lock keeps two first
		// callers from building the maps twice.
		synchronized (Message2.class) {
			if(fieldTypes == null) {
				paramTypeCache = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				shortKeys = new HashMap<String, String>();
				longKeys = new HashMap<String, String>();
				// Each short key must stay the inverse of its long key below, because toShortKeys
				// and toLongKeys rely on the pair for round trips.
				shortKeys.put("createTime", "c");
				shortKeys.put("expireTime", "e");
				shortKeys.put("flag", "g");
				shortKeys.put("fromId", "f");
				shortKeys.put("msgId", "i");
				shortKeys.put("msgType", "y");
				shortKeys.put("sessionId", "n");
				shortKeys.put("toId", "t");
				
				longKeys.put("c", "createTime");
				longKeys.put("e", "expireTime");
				longKeys.put("f", "fromId");
				longKeys.put("g", "flag");
				longKeys.put("i", "msgId");
				longKeys.put("n", "sessionId");
				longKeys.put("t", "toId");
				longKeys.put("y", "msgType");
				
				fieldTypes.put("fromId", String.class);
				fieldTypes.put("msgId", String.class);
				fieldTypes.put("sessionId", String.class);
				fieldTypes.put("toId", String.class);
				fieldTypes.put("createTime", long.class);
				fieldTypes.put("expireTime", long.class);
				fieldTypes.put("flag", int.class);
				fieldTypes.put("msgType", int.class);
			}
		}
	}
	public String toLongKey(String shortKey) {
		initKeyMaps();
		String r = longKeys.get(shortKey);
		return r == null ? null : r;
	}
	@Override
	public Object clone() {
		// The copy gets a clone of json and an empty cache, with dirty false and no listener.
		Message2 o = new Message2(json, false, true);
		return o;
	}
	@Override
	public boolean convertFrom(Object value, boolean isLongKey) {
		return convertFrom(value, isLongKey, false);
	}
	@Override
	public boolean convertFrom(Object value,  boolean isLongKey,
			boolean cloneStateDesc) {
		// A null value is rejected without touching the current state.
		if(value == null) {
			return false;
		}
		dirty = false;
		if(value instanceof JSONObject) {
			clearCache();
			if(isLongKey) {
				// isLongKey true means the input's compact keys are expanded, e.g. {"y":3} is
				// stored as {"msgType":3}, in a new object.
				json = toLongKeys((JSONObject)value, cloneStateDesc);
			} else {
				json = cloneStateDesc ? ((JSONObject) value).clone() : (JSONObject)value;
			}
			return true;
		}
		if(value instanceof JsonConvertible) {
			clearCache();
			// The other object's data is taken without key translation. The cast throws
			// ClassCastException if that data is not a JSONObject.
			json = (JSONObject)((JsonConvertible)value)._getAsObject(false, cloneStateDesc);
			return true;
		}
		if(value instanceof String) {
			// Only strings starting with "{" are parsed. Anything else, like any other type,
			// returns false and keeps the current data.
			if(((String) value).startsWith("{")) {
				clearCache();
				JSONObject o = JSONObject.parseObject((String)value);
				if(isLongKey) {
					json = toLongKeys(o, cloneStateDesc);
				} else {
					json = cloneStateDesc ? o.clone() : o;
				}
				return true;
			}
		}
		return false;
	}
	@Override
	public String toString() {
		// DisableCircularReferenceDetect writes repeated references out in full instead of as
		// fastjson "$ref" markers.
		return json==null ? "{}" : JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
	}

	protected void clearCache() {
		if(cache != null) {
			cache.clear();
		}
	}
	protected JSONObject json;
	public String toJsonString() {
		return toString();
	}
	
}
