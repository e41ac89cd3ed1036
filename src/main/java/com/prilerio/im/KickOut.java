/*
 * KickOut holds the type-2 message as a single JSONObject, rawJson, with two fields of its own:
 * fromDeviceId and fromDeviceType. Each field also has a short key ("fi", "ft"). Constructors and
 * createFrom all go through convertFrom, which accepts a JSONObject, another ConvertibleMessage or
 * a "{"-prefixed string, and maps short keys to long ones when isConfusion is set. Static
 * accessors read the long key first and fall back to the short one, while instance getters and
 * setters add a per-field cache, set the changed flag and notify the observer. The static name and
 * type maps are built once, lazily, by initFieldMaps, which every reader calls before touching
 * them.
 */
package com.prilerio.im;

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

public class KickOut extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	public static final String FIELD_FROMDEVICEID = "fromDeviceId";
	public static final String FIELD_FROMDEVICEID_CONFUSION = "fi";
	public static final String FIELD_FROMDEVICETYPE = "fromDeviceType";
	public static final String FIELD_FROMDEVICETYPE_CONFUSION = "ft";
	/**
	 * Written into "msgType" by ensureRawJson and compared by isThisKind; getMsgType returns the
	 * literal 2 and never reads the json.
	 */
	public static final int TYPE = 2;

	/**
	 * All four maps stay null until initFieldMaps runs. confusionNames and rawNames are inverses,
	 * e.g. "fromDeviceId"->"fi" and "fi"->"fromDeviceId"; genericFieldTypes is created empty.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	public KickOut() {
		super();
		// Seeds rawJson with msgType 2 and flag 1, so even an empty message carries its type.
		ensureRawJson();
	}

	public KickOut(JSONObject json, boolean isConfusion) {
		this(json, isConfusion, false);
	}

	public KickOut(JSONObject json, boolean isConfusion, boolean needClone) {
		// Defaults are set first. convertFrom then replaces rawJson when it accepts the input; for
		// null input it returns false and the defaults remain.
		this();
		convertFrom(json, isConfusion, needClone);
	}

	public KickOut(ConvertibleMessage msg) {
		this(msg, false, false);
	}

	public KickOut(ConvertibleMessage msg, boolean isConfusion) {
		this(msg, isConfusion, false);
	}

	public KickOut(ConvertibleMessage msg, boolean isConfusion, boolean needClone) {
		this();
		convertFrom(msg, isConfusion, needClone);
	}

	// ==========================================================================
	// 获取指定字段的泛型定义
	// 没有泛型定义则返回null
	static public Class<?>[] _getGenricFieldTypeStatic(String name) {
		Class<?>[] ret;

		if (name == null) {
			ret = null;
		} else {
			// 先初始化字段
			initFieldMaps();

			// genericFieldTypes is never filled, so for this class every answer comes from the
			// base class lookup.
			ret = genericFieldTypes.get(name);

			if (ret == null) {
				ret = RpcMessageBase._getGenricFieldTypeStatic(name);
			}
		}

		return ret;
	}

	private static void initFieldMaps() {
		// Each call takes the class lock, so a thread returning from here sees the maps fully
		// filled by whichever thread built them.
		synchronized (KickOut.class) {
			if (fieldTypes != null) {
				return;
			}

			genericFieldTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
			confusionNames = new HashMap<String, String>();
			rawNames = new HashMap<String, String>();

			confusionNames.put("fromDeviceId", "fi");
			confusionNames.put("fromDeviceType", "ft");

			rawNames.put("fi", "fromDeviceId");
			rawNames.put("ft", "fromDeviceType");

			fieldTypes.put("fromDeviceId", String.class);
			fieldTypes.put("fromDeviceType", int.class);
		}
	}

	static public KickOut createFrom(JSONObject json, boolean isConfusion) {
		return (KickOut) KickOut.createFrom((Object) json, isConfusion, false);
	}

	static public KickOut createFrom(JSONObject json, boolean isConfusion, boolean needClone) {
		return (KickOut) KickOut.createFrom((Object) json, isConfusion, needClone);
	}

	static public KickOut createFrom(ConvertibleMessage msg) {
		return (KickOut) KickOut.createFrom((Object) msg, false, false);
	}

	static public KickOut createFrom(ConvertibleMessage msg, boolean isConfusion) {
		return (KickOut) KickOut.createFrom((Object) msg, isConfusion, false);
	}

	static public KickOut createFrom(ConvertibleMessage msg, boolean isConfusion, boolean needClone) {
		return (KickOut) KickOut.createFrom((Object) msg, isConfusion, needClone);
	}

	/**
	 * Returns null instead of a default object when convertFrom rejects the input, e.g. null or a
	 * string such as "[1]" that does not start with "{".
	 */
	static public KickOut createFrom(Object json, boolean isConfusion, boolean needClone) {
		KickOut ret = new KickOut();
		if (!ret.convertFrom(json, isConfusion, needClone)) {
			ret = null;
		}
		return ret;
	}

	static public KickOut createFrom(String json) {
		return (KickOut) KickOut.createFrom((Object) json, false, false);
	}

	static public KickOut createFrom(String json, boolean isConfusion) {
		return (KickOut) KickOut.createFrom((Object) json, isConfusion, false);
	}

	static public KickOut createFrom(String json, boolean isConfusion, boolean needClone) {
		return (KickOut) KickOut.createFrom((Object) json, isConfusion, needClone);
	}

	/**
	 * 根据类型为RpcJsonSource接口的对象获取fromDeviceId字段的值。
	 * 如果字段不存在，则返回null。
	 *
	 * @param source 类型为RpcJsonSource接口的对象
	 * @return fromDeviceId字段的值。
	 */
	static public String fromDeviceIdFrom(RpcJsonSource source) {
		// Reading through the source's json can rename "fi" to "fromDeviceId" inside that object,
		// because getFromDeviceIdObj rewrites short keys in place.
		Object val = source == null ? null : KickOut.getFromDeviceIdObj(source._getRpcJSONObject());
		return val == null ? null : (String) val;
	}

	/**
	 * 根据类型为RpcJsonSource接口的对象获取fromDeviceType字段的值。
	 * 如果字段不存在，则返回0。
	 *
	 * @param source 类型为RpcJsonSource接口的对象
	 * @return fromDeviceType字段的值。
	 */
	static public int fromDeviceTypeFrom(RpcJsonSource source) {
		Integer val = source == null ? null : KickOut.getFromDeviceTypeObj(source._getRpcJSONObject());
		// An absent field and a stored 0 both give 0; use getFromDeviceTypeObj to tell them apart.
		return val != null ? val.intValue() : 0;
	}

	/**
	 * 根据json对象获取fromDeviceId字段的值。
	 * 如果字段不存在，则返回null。
	 * 本方法静态方法，不对json对象做检查验证。
	 *
	 * @param json 需要获取字段值的json对象
	 * @return fromDeviceId字段的值。
	 */
	static public String getFromDeviceId(JSONObject json) {
		Object val = KickOut.getFromDeviceIdObj(json);
		return val == null ? null : (String) val;
	}

	/**
	 * 根据json对象获取fromDeviceId字段的值。
	 * 如果字段不存在，则返回null。
	 *
	 * @param json 需要获取字段值的json对象
	 * @return fromDeviceId字段的值。
	 */
	static public String getFromDeviceIdObj(JSONObject json) {
		Object ret = null;

		try {
			if (json != null) {
				// The long key wins: if both keys exist, "fi" is left untouched. If only "fi"
				// exists, its value moves to "fromDeviceId", so a read mutates the caller's
				// object.
				ret = json.get("fromDeviceId");

				if (ret == null) {
					ret = json.get("fi");
					if (ret != null) {
						json.put("fromDeviceId", ret);
						json.remove("fi");
					}
				}
			}

			// Any conversion failure is printed and turned into a null result instead of being
			// thrown.
			ret = JsonConverter.jsonObjectToObject(ret, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}

		return (String) ret;
	}

	/**
	 * 根据json对象获取fromDeviceType字段的值。
	 * 如果字段不存在，则返回0。
	 * 本方法静态方法，不对json对象做检查验证。
	 *
	 * @param json 需要获取字段值的json对象
	 * @return fromDeviceType字段的值。
	 */
	static public int getFromDeviceType(JSONObject json) {
		Integer ret = KickOut.getFromDeviceTypeObj(json);
		return ret != null ? ret.intValue() : 0;
	}

	/**
	 * 根据json对象获取fromDeviceType字段的值。
	 * 如果字段不存在，则返回null。
	 *
	 * @param json 需要获取字段值的json对象
	 * @return fromDeviceType字段的值。
	 */
	static public Integer getFromDeviceTypeObj(JSONObject json) {
		Object ret = null;

		try {
			if (json != null) {
				ret = json.get("fromDeviceType");

				if (ret == null) {
					ret = json.get("ft");
					if (ret != null) {
						json.put("fromDeviceType", ret);
						json.remove("ft");
					}
				}
			}

			// Same fallback and in-place rename as getFromDeviceIdObj, but the value goes through
			// JsonConverter to Integer, and a failed conversion also gives null.
			ret = JsonConverter.jsonObjectToObject(ret, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}

		return (Integer) ret;
	}

	/**
	 * 设置json对象的fromDeviceId字段的值。
	 * 如果值为null则会删除该字段。
	 * 本方法静态方法，不对json对象做检查验证。
	 * 本方法不会返回设置失败信息。
	 *
	 * @param val  值为String类型的字段值
	 * @param json 需要设置字段值的json对象
	 */
	static public void setFromDeviceId(String val, JSONObject json) {
		try {
			if (json != null) {
				// The short key is removed first so that a later read cannot fall back to a stale
				// "fi" value after the long key is removed or replaced.
				json.remove("fi");

				if (val == null) {
					json.remove("fromDeviceId");
				} else {
					json.put("fromDeviceId", val);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置json对象的fromDeviceType字段的值。
	 * 本方法静态方法，不对json对象做检查验证。
	 * 本方法不会返回设置失败信息。
	 *
	 * @param val  值为int类型的字段值
	 * @param json 需要设置字段值的json对象
	 */
	static public void setFromDeviceType(int val, JSONObject json) {
		try {
			if (json != null) {
				json.remove("ft");
				// No removal case exists because an int is never null; the value is stored boxed.
				json.put("fromDeviceType", Integer.valueOf(val));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Set<String> _getAllFields() {
		initFieldMaps();
		Set<String> ret = new HashSet<String>();
		// confusionNames is keyed by long names, so the set holds long names plus whatever the
		// base class reports.
		ret.addAll(confusionNames.keySet());
		ret.addAll(super._getAllFields());
		return ret;

	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean isConfusion) {
		return (JSONObject) _getAsObject(false, isConfusion);
	}

	@Override
	public Number _getAsNumber() {
		Number ret = null;
		// _getDefalutField returns null in this class, so here _getAsNumber and _getAsString
		// always return null.
		String name = _getDefalutField();

		if (name == null) {
			ret = null;
		} else {
			try {
				ret = (Number) JsonConverter.jsonObjectToObject(_getField(name), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
		}

		return ret;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean isConfusion) {
		return _getAsObject(isConfusion, false);
	}

	@Override
	public Object _getAsObject(boolean isConfusion, boolean needClone) {
		Object ret = null;

		// On this path isConfusion is ignored and only the defaults are returned. Without
		// needClone the caller gets the live rawJson, and edits to it bypass the cache, the
		// changed flag and the observer.
		if (rawJson == null) {
			ensureRawJson();
			ret = needClone ? rawJson.clone() : rawJson;
		} else {
			ret = isConfusion ? toConfusionObject(rawJson, needClone) : (needClone ? rawJson.clone() : rawJson);
		}
		return ret;
	}

	@Override
	public String _getAsString() {
		String ret = null;
		String name = _getDefalutField();

		if (name == null) {
			ret = null;
		} else {
			try {
				ret = (String) JsonConverter.jsonObjectToObject(_getField(name), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
		}

		return ret;
	}

	@Override
	public String _getConfusionName(String name) {
		initFieldMaps();
		String ret = confusionNames.get(name);
		return ret == null ? super._getConfusionName(name) : ret;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String name) {
		// Reads the raw object directly, with no cache and no short-key fallback.
		return rawJson == null ? null : rawJson.get(name);
	}

	@Override
	public Class<?> _getFieldType(String name) {

		Class<?> ret;

		if (name == null) {
			ret = null;
		} else {
			// 先初始化字段
			initFieldMaps();

			ret = fieldTypes.get(name);

			if (ret == null) {
				ret = super._getFieldType(name);
			}
		}

		return ret;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String name) {
		return _getGenricFieldTypeStatic(name);
	}

	@Override
	public JSONObject _getRawJSONObject() {
		return rawJson;
	}

	@Override
	public String _getRawName(String name) {
		initFieldMaps();
		String ret = rawNames.get(name);
		return ret == null ? super._getRawName(name) : ret;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return rawJson;
	}

	@Override
	public boolean _setField(String name, Object value) {
		// The cache entry is nulled so the next typed getter re-reads rawJson. If put throws,
		// false is returned but changed is already true.
		changed = true;
		ensureRawJson();
		putCachedValue(name, null);

		try {
			if (value == null) {
				rawJson.remove(name);
			} else {
				rawJson.put(name, JsonConverter.objectToJSONObject(value, value.getClass(), false));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		if (observer != null) {
			observer.onChanged(name);
		}

		return true;
	}

	@Override
	public KickOut _setJSONObject(JSONObject json) {
		// The cache is cleared because its values came from the old object. The json is stored as
		// given, even null, and changed is left as it was.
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
				rawJson.put("msgType", Integer.valueOf(TYPE));
				rawJson.put("flag", Integer.valueOf(1));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Object clone() {
		// Goes through the constructor with needClone true, so the copy holds a cloned rawJson. If
		// rawJson is null, convertFrom rejects it and the copy keeps only the default msgType and
		// flag.
		return new KickOut(rawJson, false, true);
	}

	@Override
	public KickOut cloneThis() {
		return (KickOut) clone();
	}

	@Override
	public JSONObject confusionToRawObject(JSONObject json, boolean needClone) {
		if (json == null) {
			json = null;
		} else {
			// needClone is ignored here: a new object is always built. For example {"fi":"a"}
			// becomes {"fromDeviceId":"a"}, and keys with no raw name are copied unchanged. If
			// both "fi" and "fromDeviceId" are present, iteration order decides which value
			// survives.
			JSONObject ret = new JSONObject();

			try {
				for (String key : json.keySet()) {
					String rawName = _getRawName(key);
					if (rawName == null) {
						rawName = key;
					}

					ret.put(rawName, json.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			json = ret;
		}

		return json;
	}

	@Override
	public boolean convertFrom(Object json) {
		return convertFrom(json, false, false);
	}

	@Override
	public boolean convertFrom(Object json, boolean isConfusion) {
		return convertFrom(json, isConfusion, false);
	}

	@Override
	public boolean convertFrom(Object json, boolean isConfusion, boolean needClone) {
		boolean ret;

		if (json == null) {
			ret = false;
		} else {
			// changed is reset for any non-null input, even input that is then rejected.
			changed = false;
			if (json instanceof JSONObject) {
				clearCache();
				JSONObject jsonObj = (JSONObject) json;
				rawJson = isConfusion ? confusionToRawObject(jsonObj, needClone) : (needClone ? (JSONObject) jsonObj.clone() : jsonObj);
				ret = true;
			} else if (json instanceof ConvertibleMessage) {
				clearCache();
				ConvertibleMessage data = (ConvertibleMessage) json;
				// This branch ignores isConfusion and takes the source's raw, non-confusion form.
				rawJson = (JSONObject) data._getAsObject(false, needClone);
				ret = true;
			} else if ((json instanceof String) && ((String) json).startsWith("{")) {
				clearCache();
				JSONObject jsonObj = JSONObject.parseObject((String) json);
				rawJson = isConfusion ? confusionToRawObject(jsonObj, needClone) : (needClone ? (JSONObject) jsonObj.clone() : jsonObj);
				ret = true;
			} else {
				ret = false;
			}
		}

		return ret;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage msg) {
		// A null msg means this object itself: its confusion form is mapped back, which rebuilds
		// rawJson as a new object.
		msg = msg == null ? this : msg;
		return convertFrom(msg._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage msg) {
		return convertTo(msg, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage msg, boolean needClone) {
		// Unless needClone is set, the target receives this rawJson itself, and both messages then
		// share one object.
		return msg != null && msg.convertFrom(rawJson, false, needClone);
	}

	@Override
	public int getFlag() {
		if (rawJson == null) {
			return 1;
		} else {
			// A cache hit returns at once. On a miss the value is read and cached even when null,
			// and 1 is the default when absent.
			Integer val = (Integer) getCachedValue("flag");
			if (val != null) {
				return val.intValue();
			}

			val = KickOut.getFlagObj(rawJson);
			putCachedValue("flag", val);

			return val != null ? val.intValue() : 1;
		}
	}

	public String getFromDeviceId() {
		if (rawJson == null) {
			return null;
		} else {
			// A cached null looks the same as a cache miss, so an absent field is re-read from
			// rawJson on every call.
			String val = (String) getCachedValue("fromDeviceId");
			if (val != null) {
				return val;
			}

			val = KickOut.getFromDeviceIdObj(rawJson);
			putCachedValue("fromDeviceId", val);

			return val == null ? null : val;
		}
	}

	public int getFromDeviceType() {
		if (rawJson == null) {
			return 0;
		} else {
			Integer val = (Integer) getCachedValue("fromDeviceType");
			if (val != null) {
				return val.intValue();
			}

			val = KickOut.getFromDeviceTypeObj(rawJson);
			putCachedValue("fromDeviceType", val);

			return val != null ? val.intValue() : 0;
		}
	}

	@Override
	public int getMsgType() {
		// This is a constant and does not reflect whatever "msgType" the json holds.
		return 2;
	}

	@Override
	public boolean hasChanged() {
		return changed;
	}

	public boolean isThisKind(int msgType) {
		return msgType == TYPE;
	}

	public boolean isThisKind(RpcMessageBase msg) {
		return msg != null && msg.getMsgType() == TYPE;
	}

	@Override
	public boolean merge(JSONObject json, boolean isConfusion) {
		if (json == null) {
			return false;
		} else {
			// Keys from json overwrite existing keys one at a time, and keys not in json are kept.
			// The observer receives null instead of a single field name. changed is set even when
			// json is empty.
			changed = true;
			try {
				clearCache();
				if (isConfusion) {
					json = confusionToRawObject(json, false);
				}
				ensureRawJson();

				for (String key : json.keySet()) {
					rawJson.put(key, json.get(key));
				}

				if (observer != null) {
					observer.onChanged(null);
				}

				return true;
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return false;
		}
	}

	@Override
	public boolean merge(ConvertibleMessage msg) {
		// Merges the other message's raw form without cloning, so nested values become shared
		// between the two messages.
		return msg == null ? false : merge((JSONObject) msg._getAsObject(false), false);
	}

	public void setFromDeviceId(String val) {
		changed = true;
		ensureRawJson();
		// The cache is updated before the json write, so getFromDeviceId returns val at once. A
		// null val removes both the long and short keys.
		putCachedValue("fromDeviceId", val);
		KickOut.setFromDeviceId(val, rawJson);
		if (observer != null) {
			observer.onChanged("fromDeviceId");
		}
	}

	public void setFromDeviceType(int val) {
		changed = true;
		ensureRawJson();
		// The cached value is boxed the same way as the stored value, so the getter's cache hit
		// and a fresh read agree.
		putCachedValue("fromDeviceType", Integer.valueOf(val));
		KickOut.setFromDeviceType(val, rawJson);
		if (observer != null) {
			observer.onChanged("fromDeviceType");
		}
	}

	@Override
	public JSONObject toConfusionObject(JSONObject json, boolean needClone) {
		if (json == null) {
			json = null;
		} else {
			JSONObject ret = new JSONObject();

			try {
				for (String key : json.keySet()) {
					// This is the inverse of confusionToRawObject: "fromDeviceId" becomes "fi",
					// and unmapped keys are kept. The result is always a new object whatever
					// needClone says.
					String obfuscation = _getConfusionName(key);
					if (obfuscation == null) {
						obfuscation = key;
					}
					ret.put(obfuscation, json.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			json = ret;
		}

		return json;
	}

	@Override
	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// DisableCircularReferenceDetect makes fastjson write repeated objects in full instead of
		// as "$ref" references. A null rawJson prints "{}".
		return rawJson == null ? "{}" : JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
	}
}
