/*
 * Wraps a fastjson JSONObject held in the inherited rawJson as a message of type 109 that carries
 * one string field, stored under "content" in raw form or "ct" in confused form. Every constructor
 * and createFrom overload goes through convertFrom, which takes a JSONObject, another
 * ConvertibleMessage's object, or a string starting with "{", and renames keys when the input is
 * flagged confused. Name and type maps are static, built once under the class lock, and fall back
 * to RpcMessageBase for unknown keys. Getters check the inherited value cache before reading
 * rawJson, and setters update both, set changed and notify the observer.
 */
package com.prilerio.im.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class BackAmountMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	public static final String FIELD_CONTENT = "content";
	public static final String FIELD_CONTENT_CONFUSION = "ct";

	public static final int TYPE = 109;

	/**
	 * initFieldMaps creates this map but never fills it, so _getGenricFieldTypeStatic answers
	 * every field from RpcMessageBase.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;

	private static HashMap<String, Class<?>> fieldTypes = null;

	/**
	 * confusionNames and rawNames are inverses of each other, each holding the single pair
	 * "content" and "ct".
	 */
	private static HashMap<String, String> confusionNames = null; // Raw -> Confusion
	private static HashMap<String, String> rawNames = null; // Confusion -> Raw

	/**
	 * Seeding rawJson here means a new message already carries msgType 109 and flag 4 before any
	 * field is set.
	 */
	public BackAmountMessage() {
		super();
		ensureRawJson();
	}

	public BackAmountMessage(JSONObject json,
							 boolean confused) {
		this(json, confused, false);
	}

	public BackAmountMessage(JSONObject json,
							 boolean confused, boolean copy) {
		// convertFrom replaces the seeded object wholesale, so the msgType and flag defaults
		// survive only when json is null or rejected.
		this();
		convertFrom(json, confused, copy);
	}

	public BackAmountMessage(ConvertibleMessage source) {
		this(source, false, false);
	}

	public BackAmountMessage(ConvertibleMessage source,
							 boolean confused) {
		this(source, confused, false);
	}

	public BackAmountMessage(ConvertibleMessage source,
							 boolean confused, boolean copy) {
		this();
		convertFrom(source, confused, copy);
	}

	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if (field == null) {
			return null;
		}
		initFieldMaps();
		Class<?>[] r = genericFieldTypes.get(field);
		if (r == null) {
			r = RpcMessageBase._getGenricFieldTypeStatic(field);
		}
		return r;
	}

	private static void initFieldMaps() {
		// All four maps are created together inside the lock, and every lookup calls this first,
		// so none of them is read while still null.
		synchronized (BackAmountMessage.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				confusionNames.put("content", "ct");
				rawNames.put("ct", "content");
				fieldTypes.put("content", String.class);
			}
		}
	}

	/**
	 * Reads from the source's RPC object, which getContentObj may rewrite by moving a "ct" key to
	 * "content".
	 */
	public static String contentFrom(RpcJsonSource src) {
		if (src == null) {
			return null;
		}
		return getContentObj(src._getRpcJSONObject());
	}

	public static BackAmountMessage createFrom(Object src,
			boolean confused, boolean copy) {
		BackAmountMessage r = new BackAmountMessage();
		// Returns null instead of the new instance when convertFrom rejects src: null, a string
		// not starting with "{", or an unsupported type.
		return (r.convertFrom(src, confused, copy)) ? r : null;
	}

	public static BackAmountMessage createFrom(JSONObject json,
			boolean confused) {
		return createFrom((Object) json, confused, false);
	}

	public static BackAmountMessage createFrom(JSONObject json,
			boolean confused, boolean copy) {
		return createFrom((Object) json, confused, copy);
	}

	public static BackAmountMessage createFrom(
			ConvertibleMessage source) {
		return createFrom(source, false, false);
	}

	public static BackAmountMessage createFrom(
			ConvertibleMessage source,
			boolean confused) {
		return createFrom((Object) source, confused, false);
	}

	public static BackAmountMessage createFrom(
			ConvertibleMessage source,
			boolean confused,
			boolean copy) {
		return createFrom((Object) source, confused, copy);
	}

	public static BackAmountMessage createFrom(String json,
			boolean confused, boolean copy) {
		return createFrom((Object) json, confused, copy);
	}

	public static BackAmountMessage createFrom(String json,
			boolean confused) {
		return createFrom((Object) json, confused, false);
	}

	public static BackAmountMessage createFrom(String json) {
		return createFrom(json, false, false);
	}

	public static String getContent(JSONObject src) {
		String r = getContentObj(src);
		return (r == null) ? null : r;
	}

	/**
	 * Prefers "content" and otherwise migrates "ct" in place, so {"ct":"hi"} becomes
	 * {"content":"hi"} and "hi" is returned; any exception is printed and yields null.
	 */
	public static String getContentObj(JSONObject src) {
		String r = null;
		try {
			Object tmp = (src == null) ? null : src
					.get(FIELD_CONTENT);
			// fall back to the confusion key and move its value to the raw key
			if (tmp == null && src != null) {
				tmp = src.get(FIELD_CONTENT_CONFUSION);
				if (tmp != null) {
					src.put(FIELD_CONTENT, tmp);
					src.remove(FIELD_CONTENT_CONFUSION);
				}
			}
			r = (String) JsonConverter.jsonObjectToObject(tmp,
					String.class, null, 0, false);
		} catch (Exception err) {
			err.printStackTrace();
		}
		return r;
	}

	public static void setContent(String content,
			JSONObject json) {
		if(json == null) {
		    return;
		}
		try {
			// Dropping "ct" first leaves a single content key, and a null content removes the
			// field entirely rather than storing null.
			json.remove(FIELD_CONTENT_CONFUSION);
			if (content == null) {
				json.remove(FIELD_CONTENT);
			} else {
				json.put(FIELD_CONTENT, content);
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	@Override
	public Set<String> _getAllFields() {
		// Result is the union of "content" and the base fields, rebuilt on each call.
		initFieldMaps();
		Set<String> r = new HashSet<String>();
		r.addAll(confusionNames.keySet());
		r.addAll(super._getAllFields());
		return r;
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean tag) {
		// Passes tag on as the copy flag, always in raw (unconfused) form.
		return (JSONObject) _getAsObject(false, tag);
	}

	@Override
	public Number _getAsNumber() {
		Number r = null;
		// Because _getDefalutField returns null in this class, this returns null before any
		// conversion is tried.
		String name = _getDefalutField();
		if (name == null) {
			return null;
		}
		try {
			r = (Number) JsonConverter.jsonObjectToObject(_getField(name),
					Number.class, null, 0, false);
		} catch (Exception err) {
			err.printStackTrace();
		}
		return r;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean confused) {
		return _getAsObject(confused, false);
	}

	@Override
	public Object _getAsObject(boolean confused, boolean copy) {
		// With no object yet, the default object is created and returned without key renaming,
		// whatever confused says.
		if (rawJson == null) {
			ensureRawJson();
			return (copy) ? rawJson.clone() : rawJson;
		}
		// toConfusionObject always builds a new object, so copy matters only for the raw branch.
		return (confused) ? toConfusionObject(rawJson, copy)
				: ((copy) ? rawJson.clone() : rawJson);
	}

	@Override
	public String _getAsString() {
		String r = null;
		String name = _getDefalutField();
		if (name == null) {
			return null;
		}
		try {
			r = (String) JsonConverter.jsonObjectToObject(_getField(name),
					String.class, null, 0, false);
		} catch (Exception err) {
			err.printStackTrace();
		}
		return r;
	}

	@Override
	public String _getConfusionName(String field) {
		initFieldMaps();
		String r = confusionNames.get(field);
		return (r == null) ? super._getConfusionName(field) : r;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String field) {
		// Reads the raw key directly, bypassing the cache and the "ct" fallback.
		return (rawJson == null) ? null : rawJson.get(field);
	}

	@Override
	public Class<?> _getFieldType(String field) {
		if (field == null) {
			return null;
		}
		initFieldMaps();
		Class<?> r = fieldTypes.get(field);
		if (r == null) {
			r = super._getFieldType(field);
		}
		return r;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}

	@Override
	public JSONObject _getRawJSONObject() {
		return rawJson;
	}

	@Override
	public String _getRawName(String ccname) {
		initFieldMaps();
		String r = rawNames.get(ccname);
		return (r == null) ? super._getRawName(ccname) : r;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return rawJson;
	}

	@Override
	public boolean _setField(String field, Object value) {
		// changed is set and the field's cache entry cleared before the write, so the next getter
		// re-reads rawJson; on a JSONException it returns false without notifying.
		changed = true;
		ensureRawJson();
		putCachedValue(field, null);
		try {
			if (value == null) {
				rawJson.remove(field);
			} else {
				rawJson.put(field, JsonConverter.objectToJSONObject(value,value.getClass(),false));
			}
		} catch (JSONException err) {
			err.printStackTrace();
			return false;
		}
		if (observer != null) {
			observer.onChanged(field);
		}
		return true;
	}

	@Override
	public BackAmountMessage _setJSONObject(JSONObject obj) {
		clearCache();
		// Adopts obj by reference without renaming keys; a null obj makes the getters fall back to
		// null or their defaults.
		rawJson = obj;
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
				rawJson.put("flag", 4);
			} catch (JSONException err) {
				err.printStackTrace();
			}
		}
	}

	@Override
	public Object clone() {
		// copy=true makes the clone hold its own JSONObject.clone() rather than share rawJson;
		// when rawJson is null, the clone keeps the constructor's defaults.
		return new BackAmountMessage(rawJson, false, true);
	}

	@Override
	public BackAmountMessage cloneThis() {
		return (BackAmountMessage) clone();
	}

	@Override
	public JSONObject confusionToRawObject(JSONObject src, boolean copy) {
		if (src != null) {
			JSONObject r = new JSONObject();
			try {
				// Each key goes through _getRawName and keeps its own name when neither map knows
				// it, so {"ct":"x"} becomes {"content":"x"}; a new object is built even when copy
				// is false.
				for (String field : src.keySet()) {
					String rn = _getRawName(field);
					if(rn == null) {
						rn = field;
					}
					r.put(rn, src.get(field));
				}
			} catch (JSONException err) {
				err.printStackTrace();
			}
			src = r;
		}
		return src;
	}

	@Override
	public boolean convertFrom(Object src) {
		return convertFrom(src, false, false);
	}

	@Override
	public boolean convertFrom(Object src, boolean confused) {
		return convertFrom(src, confused, false);
	}

	@Override
	public boolean convertFrom(Object src, boolean confused,
			boolean copy) {
		if (src == null) {
			return false;
		}
		// A successful load marks the message as unchanged, so hasChanged reports only later
		// edits.
		changed = false;
		if (src instanceof JSONObject) {
			clearCache();
			JSONObject tmp = (JSONObject) src;
			rawJson = (confused) ? (confusionToRawObject(tmp, copy))
					: ((copy) ? (JSONObject) tmp.clone() : tmp);
			return true;
		} else if (src instanceof ConvertibleMessage) {
			clearCache();
			// The source hands over raw keys, so confused is not applied; with copy false both
			// messages share one JSONObject and edits show in both.
			rawJson = (JSONObject) ((ConvertibleMessage) src)
					._getAsObject(false, copy);
			return true;
		} else if (src instanceof String
				&& ((String) src).startsWith("{")) {
			clearCache();
			// Malformed text after the "{" makes parseObject throw, and that exception propagates
			// to the caller.
			JSONObject tmp = JSONObject.parseObject((String) src);
			rawJson = (confused) ? (confusionToRawObject(tmp, copy))
					: ((copy) ? (JSONObject) tmp.clone() : tmp);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage source) {
		if (source == null) {
			// A null source round-trips this message's own data through its confused form and back
			// into a fresh raw object.
			source = this;
		}

		return convertFrom(source._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target) {
		return convertTo(target, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target,
			boolean copy) {
		// The target receives rawJson itself unless copy is set.
		return (target == null) ? false
				: target.convertFrom(rawJson, false,
						copy);
	}

	public String getContent() {
		if(rawJson == null) {
			return null;
		}
		// A null result is cached as null, which the null check treats as a miss, so a missing
		// content is re-read on every call.
		String r = (String) getCachedValue(FIELD_CONTENT);
		if (r == null) {
			r = getContentObj(rawJson);
			putCachedValue(FIELD_CONTENT, r);
			if(r == null) {
				r = null;
			}
		}

        return r;
	}

	@Override
	public int getFlag() {
		// Flag defaults to 4 both when there is no object and when the stored value is absent.
		if(rawJson == null) {
			return  4;
		}
		Integer r = (Integer) getCachedValue("flag");
		if (r == null) {
			r = getFlagObj(rawJson);
			putCachedValue("flag", r);
			return (r == null) ? 4 : r;
		}
		return r;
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

	public boolean isThisKind(RpcMessageBase rpcObj) {
		return (rpcObj == null) ? false : isThisKind(rpcObj.getMsgType());
	}

	@Override
	public boolean merge(JSONObject json, boolean confused) {
		if (json == null) {
			return false;
		}
		// Copies each incoming key over rawJson and keeps keys the input lacks; the observer
		// receives null rather than one field name.
		changed = true;
		try {
			clearCache();

			json = (confused) ? confusionToRawObject(
					json, false) : json;
			ensureRawJson();
			for (String field : json.keySet()) {
				rawJson.put(field, json.get(field));
			}
			if (observer != null) {
				observer.onChanged(null);
			}

			return true;
		} catch (JSONException err) {
			err.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean merge(ConvertibleMessage source) {
		if (source == null) {
			return false;
		}
		// Merges in raw key form, so no renaming is needed on this path.
		Object obj = source._getAsObject(false);
		return (obj == null) ? false : merge((JSONObject) obj, false);
	}

	public void setContent(String content) {
		changed = true;
		ensureRawJson();
		// The cache is updated before the JSON so getContent sees the new value at once, including
		// a null that removes the key.
		putCachedValue(FIELD_CONTENT, content);
		setContent(content, rawJson);
		if (observer != null) {
			observer.onChanged(FIELD_CONTENT);
		}
	}

	@Override
	public JSONObject toConfusionObject(JSONObject src, boolean copy) {
		if (src != null) {
			JSONObject r = new JSONObject();
			try {
				for (String field : src.keySet()) {
					// Mirror of confusionToRawObject: "content" becomes "ct", and unknown keys
					// fall back to the base mapping or keep their names.
					String cn = _getConfusionName(field);
					if(cn == null) {
						cn = field;
					}
					r.put(cn, src.get(field));
				}
			} catch (JSONException err) {
				err.printStackTrace();
			}
			src = r;
		}
		return src;
	}

	@Override
	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// DisableCircularReferenceDetect writes repeated references out in full instead of as
		// fastjson $ref markers.
		return (rawJson == null) ? "{}" : JSON.toJSONString(rawJson,
				SerializerFeature.DisableCircularReferenceDetect);
	}
}
