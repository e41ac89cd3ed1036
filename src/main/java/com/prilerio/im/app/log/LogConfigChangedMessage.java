/*
 * Wraps a message of type 500 whose payload is one "config" field holding a LogReportConfig, with
 * all state kept in the backing JSONObject rawJson that every accessor reads and writes. The
 * static factories and constructors all funnel into convertFrom, which adopts or copies a
 * JSONObject, another message's object or a JSON string, optionally renaming confusion keys such
 * as "cg" to raw names. Getters read rawJson through a per-field cache. Setters write rawJson,
 * reset the cache entry, mark the message changed and notify the observer. Name and type lookups
 * come from static maps built on first use, falling back to RpcMessageBase.
 */
package com.prilerio.im.app.log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.xmlife.rpc.LogReportConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class LogConfigChangedMessage extends RpcMessageBase implements
		ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * Written into each new backing object as msgType, and returned by getMsgType and compared in
	 * isThisKind.
	 */
	public static final int TYPE = 500;

	public static final String FIELD_CONFIG = "config";

	/**
	 * Confusion key accepted in place of config, mapped both ways through confusionNames and
	 * rawNames.
	 */
	public static final String FIELD_CONFIG_CONFUSION = "cg";

	/**
	 * Shared by all instances and null until initFieldMaps runs, which each reader of these maps
	 * calls first.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;

	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	// lazily builds the field type and raw/obfuscated name lookup tables
	private static void initFieldMaps() {
		// Every caller takes the class lock, so a concurrent first call waits and no reader sees
		// half-filled maps; fieldTypes serves as the built-once marker.
		synchronized(LogConfigChangedMessage.class) {
			if (fieldTypes == null) {
				// Nothing is added to this map, so generic type lookups here defer to
				// RpcMessageBase.
				genericFieldTypes = new HashMap<String, Class<?>[]>();

                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

                confusionNames.put(FIELD_CONFIG, FIELD_CONFIG_CONFUSION);
				rawNames.put(FIELD_CONFIG_CONFUSION, FIELD_CONFIG);
				fieldTypes.put(FIELD_CONFIG, com.prilerio.xmlife.rpc.LogReportConfig.class);
			}
		}
	}

	/**
	 * getConfigObj may rewrite the source's own JSON object, moving a value under cg to config.
	 */
	public static com.prilerio.xmlife.rpc.LogReportConfig configFrom(RpcJsonSource obj) {

		com.prilerio.xmlife.rpc.LogReportConfig ret = null;
		if (obj == null) {
			ret = null;
		} else {
			ret = getConfigObj(obj._getRpcJSONObject());
		}
		if (ret == null) {
			ret = null;
		}
		return ret;
	}

	public static LogConfigChangedMessage createFrom(JSONObject json, boolean confusion) {
		return createFrom((Object)json, confusion, false);
	}

	public static LogConfigChangedMessage createFrom(JSONObject json, boolean confusion, boolean clone) {
		return createFrom((Object)json, confusion, clone);
	}

	public static LogConfigChangedMessage createFrom(ConvertibleMessage msg) {
		return createFrom((Object)msg, false, false);
	}

	public static LogConfigChangedMessage createFrom(ConvertibleMessage msg, boolean changedJson) {
		return createFrom((Object)msg, changedJson, false);
	}

	public static LogConfigChangedMessage createFrom(ConvertibleMessage msg, boolean changedJson, boolean clone) {
		return createFrom((Object)msg, changedJson, clone);
	}
	/**
	 * Every createFrom overload lands here; a null, a string not starting with "{" or an
	 * unsupported type makes convertFrom fail, and null is returned instead of a default message.
	 */
	public static LogConfigChangedMessage createFrom(Object src, boolean changedJson, boolean clone) {
		LogConfigChangedMessage ret = new LogConfigChangedMessage();
		if (ret.convertFrom(src, changedJson, clone)) {
			return ret;
		} else {
			return null;
		}
	}

	public static LogConfigChangedMessage createFrom(String jsonString) {
		return createFrom((Object)jsonString, false, false);
	}

	public static LogConfigChangedMessage createFrom(String jsonString, boolean changedJson) {
		return createFrom((Object)jsonString, changedJson, false);
	}

	public static LogConfigChangedMessage createFrom(String jsonString, boolean changedJson, boolean clone) {
		return createFrom((Object)jsonString, changedJson, clone);
	}

	public static com.prilerio.xmlife.rpc.LogReportConfig getConfig(JSONObject json) {
		com.prilerio.xmlife.rpc.LogReportConfig ret = null;
		ret = getConfigObj(json);
		if (ret == null) {
			ret = null;
		}
		return ret;
	}

	/**
	 * When only cg is present its value is moved to config inside the caller's json, so this
	 * getter changes its argument. A null json or absent key passes null to the converter, and any
	 * exception is printed and yields null.
	 */
	public static com.prilerio.xmlife.rpc.LogReportConfig getConfigObj(JSONObject json) {
		com.prilerio.xmlife.rpc.LogReportConfig ret = null;
		try {
			Object val = null;
			if (json != null) {
				val = json.get(FIELD_CONFIG);
				if (val == null) {
					// fall back to the obfuscated key and move it to the raw key
					val = json.get(FIELD_CONFIG_CONFUSION);
					if (val != null) {
						json.put(FIELD_CONFIG, val);
						json.remove(FIELD_CONFIG_CONFUSION);
					}
				}
			}
			ret = (com.prilerio.xmlife.rpc.LogReportConfig)JsonConverter.jsonObjectToObject(val, com.prilerio.xmlife.rpc.LogReportConfig.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}

	/**
	 * cg is removed first so only the raw key holds the value; a null val deletes config rather
	 * than storing a JSON null, and a non-null one is stored in its raw-named _getAsObject(false)
	 * form.
	 */
	public static void setConfig(com.prilerio.xmlife.rpc.LogReportConfig val, JSONObject json) {
		try {
			if (json != null) {
				json.remove(FIELD_CONFIG_CONFUSION);
				if (val == null) {
					json.remove(FIELD_CONFIG);
				} else {
					json.put(FIELD_CONFIG, (val == null ? null : val._getAsObject(false)));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Seeds msgType 500 and flag 1; the converting constructors then replace this object, and when
	 * their conversion fails the seeded object stays.
	 */
	public LogConfigChangedMessage() {
		ensureRawJson();
	}

	public LogConfigChangedMessage(JSONObject json, boolean confusion) {
		this();
		convertFrom(json, confusion, false);
	}

	public LogConfigChangedMessage(JSONObject json, boolean confusion, boolean clone) {
		this();
		convertFrom(json, confusion, clone);
	}

	public LogConfigChangedMessage(ConvertibleMessage src) {
		this();
		convertFrom(src, false, false);
	}

	public LogConfigChangedMessage(ConvertibleMessage src, boolean changedJson) {
		this();
		convertFrom(src, changedJson, false);
	}

	public LogConfigChangedMessage(ConvertibleMessage src, boolean changedJson, boolean clone) {
		this();
		convertFrom(src, changedJson, clone);
	}

	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		Class<?>[] ret = null;
		if (fieldName == null) {
			ret = null;
		} else {
			initFieldMaps();
			ret = genericFieldTypes.get(fieldName);
			if (ret == null) {
				ret = RpcMessageBase._getGenricFieldTypeStatic(fieldName);
			}
		}
		return ret;
	}

	@Override
	public Set<String> _getAllFields() {
		// Adds this message's raw names, here just config, to the base class fields.
		initFieldMaps();
		Set<String> fields = new HashSet<String>();
		fields.addAll(confusionNames.keySet());
		fields.addAll(super._getAllFields());
		return fields;
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean confusion) {
		return (JSONObject)_getAsObject(false, confusion);
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}

	@Override
	public Object _getAsObject(boolean confusion, boolean clone) {
		// With no backing object a fresh seeded one is returned as is, even when confusion is
		// requested.
		if (rawJson == null) {
			ensureRawJson();
			return clone ? rawJson.clone() : rawJson;
		}
		if (!confusion) {
			// Without clone the caller gets the live object, so edits to it show in this message.
			return clone ? rawJson.clone() : rawJson;
		} else {
			return toConfusionObject(rawJson, clone);
		}
	}

	@Override
	public String _getAsString() {
		String ret = null;
		// With _getDefalutField returning null here, this returns null without reading any field.
		String defaultField = _getDefalutField();
		if (defaultField == null) {
			ret = null;
		} else {
			try {
				Object val = null;
				val = _getField(defaultField);
				ret = (String)JsonConverter.jsonObjectToObject(val, String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
		}
		return ret;
	}

	@Override
	public String _getConfusionName(String rawName) {
		initFieldMaps();
		String ret = confusionNames.get(rawName);
		if (ret == null) {
			ret = super._getConfusionName(rawName);
		}
		return ret;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Number _getAsNumber() {
		Number ret = null;
		String defaultField = _getDefalutField();
		if (defaultField == null) {
			ret = null;
		} else {
			try {
				Object val = null;
				val = _getField(defaultField);
				ret = (Number)JsonConverter.jsonObjectToObject(val, Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
		}
		return ret;
	}

	@Override
    public Object _getField(String fieldName) {
		// Reads rawJson directly, bypassing the value cache used by getConfig and getFlag.
		return rawJson == null ? null : rawJson.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String fieldName) {
		Class<?> ret = null;
		if (fieldName == null) {
			ret = null;
		} else {
			initFieldMaps();
			ret = fieldTypes.get(fieldName);
			if (ret == null) {
				ret = super._getFieldType(fieldName);
			}
		}
		return ret;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	@Override
	public JSONObject _getRawJSONObject() {
		return rawJson;
	}

	@Override
	public String _getRawName(String confusionName) {
		initFieldMaps();
		String ret = rawNames.get(confusionName);
		if (ret == null) {
			ret = super._getRawName(confusionName);
		}
		return ret;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return rawJson;
	}

	@Override
	public boolean _setField(String fieldName, Object approve) {
		boolean ret = true;
		// changed is set before the write, so a JSONException returns false with changed already
		// set and no observer call.
		changed = true;
		ensureRawJson();
		// Clearing the cached value makes the next getter rebuild from rawJson instead of
		// returning a stale object.
		putCachedValue(fieldName, null);
		try {
				// The value is converted by its runtime class.
				rawJson.put(fieldName, approve == null ? null : JsonConverter.objectToJSONObject(approve, approve.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (observer != null) {
			observer.onChanged(fieldName);
		}
		return ret;
	}

	@Override
	public LogConfigChangedMessage _setJSONObject(JSONObject json) {
		clearCache();
		rawJson = json;
		return this;
	}

	@Override
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	@Override
	protected void ensureRawJson() {
		if (rawJson == null) {
			rawJson = new JSONObject();
			try {
				rawJson.put("msgType", TYPE);
				rawJson.put("flag", 1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Object clone() {
		// The cloning constructor copies rawJson with JSONObject.clone, keeping raw names; with
		// rawJson null the copy keeps its seeded default.
		return new LogConfigChangedMessage(rawJson, false, true);
	}

	@Override
	public LogConfigChangedMessage cloneThis() {
		return (LogConfigChangedMessage)this.clone();
	}

	@Override
	public JSONObject confusionToRawObject(JSONObject confusionJson,
			boolean clone) {
		JSONObject ret = null;
		ret = confusionJson;
		if (confusionJson != null) {
			ret = new JSONObject();
			String rawName = null;
			try {
				for (String conName :confusionJson.keySet()) {
					rawName = _getRawName(conName);
					if (rawName == null) {
						rawName = conName;
					}

					ret.put(rawName, confusionJson.get(conName));

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return ret;
	}

	@Override
	public boolean convertFrom(Object src) {
		return convertFrom(src, false, false);
	}

	@Override
	public boolean convertFrom(Object src, boolean changedJson)  {
		return convertFrom(src, changedJson, false);
	}

	@Override
	public boolean convertFrom(Object src, boolean changedJson, boolean clone)  {
		boolean ret;
		if (src == null) {
			ret = false;
		} else {
			if (src instanceof JSONObject) {
				clearCache();
				JSONObject srcData = (JSONObject)src;
				if (changedJson) {
					rawJson = confusionToRawObject(srcData, clone);
				} else {
					rawJson = clone ? (JSONObject)srcData.clone() : srcData;
				}
				changed = false;
				return true;
			} else if (src instanceof ConvertibleMessage) {
				clearCache();
				rawJson = (JSONObject)((ConvertibleMessage)src)._getAsObject(false, clone);
				changed = false;
				return true;
			} else if (src instanceof String) {
				// A string with leading whitespace fails this check and is rejected; a malformed
				// string that passes it makes parseObject throw out of this method.
				if (((String)src).startsWith("{")) {
					clearCache();
					JSONObject srcData = JSONObject.parseObject((String)src);
					if (changedJson) {
						rawJson = confusionToRawObject(srcData, clone);
					} else {
						rawJson = clone ? (JSONObject)srcData.clone() : srcData;
					}
					changed = false;
					return true;
				}
			}
			ret = false;
		}
		return ret;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage msg) {
		if (msg == null) {
			msg = this;
		}
		// Exports msg, or this one when null, under confusion names and reads it back with
		// renaming, leaving a new raw-named backing object.
		return convertFrom(msg._getAsObject(true), true);

	}

	@Override
	public boolean convertTo(ConvertibleMessage target) {
		return convertTo(target, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target, boolean clone) {
		boolean ret;
		if (target == null) {
			ret = false;
		} else {
			// Without clone the target adopts this live rawJson, so both messages share one
			// object.
			ret = target.convertFrom(rawJson, false, clone);
		}
		return ret;
	}

	public com.prilerio.xmlife.rpc.LogReportConfig getConfig() {
		com.prilerio.xmlife.rpc.LogReportConfig ret = null;
		if (rawJson == null) {
			ret = null;
		} else {
			// A null config is never kept as a hit, because a null result from the cache leads to
			// getConfigObj running again on the next call.
			ret = (com.prilerio.xmlife.rpc.LogReportConfig)getCachedValue(FIELD_CONFIG);
			if (ret == null) {
				ret = getConfigObj(rawJson);
				putCachedValue(FIELD_CONFIG, ret);
				if (ret == null) {
					ret = null;
				}
			}
		}
		return ret;
	}

	@Override
	public int getFlag() {
		// Falls back to 1, the flag ensureRawJson seeds, when rawJson is null or getFlagObj yields
		// null.
		int ret = 1;
		if (rawJson == null) {
			ret = 1;
		} else {
			Integer val = (Integer)getCachedValue("flag");
			if (val != null) {
				ret = val;
			} else {
				val = getFlagObj(rawJson);
				putCachedValue("flag", val);
				ret = val == null ? 1 : val;
			}
		}
		return ret;
	}

	@Override
	public int getMsgType() {
		return TYPE;
	}

	@Override
	public boolean hasChanged() {
		return changed;
	}

	public boolean isThisKind(int msgType) {
		return msgType == TYPE;
	}

	public boolean isThisKind(RpcMessageBase message) {
		return message == null ? false : message.getMsgType() == TYPE;
	}

	@Override
	public boolean merge(JSONObject patch, boolean changed) {
		boolean ret;
		if (patch == null) {
			ret = false;
		} else {
			this.changed = true;
			try {
				clearCache();
				if (changed) {
					patch = confusionToRawObject(patch, false);
				}
				ensureRawJson();
				String fieldName = null;
				for (Object i : patch.keySet()) {
					fieldName = (String)i;
					rawJson.put(fieldName, patch.get(fieldName));
				}
				if (observer != null) {
					observer.onChanged(null);
				}
				ret = true;
			} catch (JSONException e) {
				e.printStackTrace();
				ret = false;
			};
		}
		return ret;
	}

	@Override
	public boolean merge(ConvertibleMessage msg) {

		// The other message is read in raw form, so no renaming is applied.
		return msg == null ? false : merge((JSONObject)msg._getAsObject(false), false);
	}

	public void setConfig(com.prilerio.xmlife.rpc.LogReportConfig config) {
	    changed = true;
	    ensureRawJson();
	    // The object itself is cached, not its JSON form, so getConfig returns this same instance
	    // until the cache is cleared.
	    putCachedValue(FIELD_CONFIG, config);
	    setConfig(config, rawJson);
	    if (observer != null) {
			observer.onChanged(FIELD_CONFIG);
		}
	}

	@Override
	public JSONObject toConfusionObject(JSONObject rawJson, boolean clone) {
		JSONObject ret = null;
		ret = rawJson;
		if (rawJson != null) {
			ret = new JSONObject();
			String confuName = null;
			try {
				for (String rawName :rawJson.keySet()) {
					confuName = _getConfusionName(rawName);
					if (confuName == null) {
						confuName = rawName;
					}
					ret.put(confuName, rawJson.get(rawName));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	@Override
	public String toJSONString() {

		return toString();
	}

	@Override
	public String toString() {
		// DisableCircularReferenceDetect makes fastjson write repeated references in full instead
		// of $ref markers.
		return rawJson == null ? "{}" : JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
	}

}
