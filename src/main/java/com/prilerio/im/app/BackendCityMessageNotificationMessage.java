/*
 * Wraps a single JSON object (rawJson) as a typed RPC message of type 121 with six fields:
 * checked, cityCode, content, createTime, id and messageType. Static helpers read and write those
 * keys on any JSONObject or RpcJsonSource. The instance getters and setters route through those
 * helpers, adding a per-field value cache, a changed flag and an optional ChangeObserver callback.
 * Data enters through convertFrom, which the non-default constructors and every createFrom
 * overload funnel into, from a JSONObject, a ConvertibleMessage or a JSON string, optionally
 * translating confusion names. Lazily built static maps answer field-type and name-translation
 * queries, falling back to RpcMessageBase for names not listed.
 */
package com.prilerio.im.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * rawJson is the single store that getters fall back to and setters write through; the inherited
 * cache only mirrors values already read from or written to it.
 */
public class BackendCityMessageNotificationMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	/**
	 * Written under msgType by ensureRawJson and the only value isThisKind accepts; getMsgType
	 * returns it without consulting rawJson.
	 */
	public static final int TYPE = 121;

	/**
	 * Returns false when the source is null or its JSON lacks a convertible checked value.
	 * cityCodeFrom, createTimeFrom and messageTypeFrom use the same null-to-default pattern with
	 * 0, and contentFrom and idFrom with null.
	 */
	public static  boolean checkedFrom(RpcJsonSource rpcJsonSource) {
		Boolean obj = rpcJsonSource == null ? null : getCheckedObj(rpcJsonSource._getRpcJSONObject());
		return obj == null ? false : obj;
	}

	public static  int cityCodeFrom(RpcJsonSource rpcJsonSource) {
		Integer obj = rpcJsonSource == null ? null : getCityCodeObj(rpcJsonSource._getRpcJSONObject());
		return obj == null ? 0 : obj;
	}

	public static  String contentFrom(RpcJsonSource rpcJsonSource) {
		String obj = rpcJsonSource == null ? null : getContentObj(rpcJsonSource._getRpcJSONObject());
		return obj == null ? null : (String) obj;
	}

	/**
	 * Every createFrom overload widens its argument to Object and defers to the three-flag
	 * version, so the accepted input kinds are decided in convertFrom alone.
	 */
	public static  BackendCityMessageNotificationMessage createFrom(JSONObject jsonObject, boolean useConfusion) {
		return createFrom((Object) jsonObject, useConfusion, false);
	}

	public static  BackendCityMessageNotificationMessage createFrom(JSONObject jsonObject, boolean useConfusion,
			boolean useSharedData) {
		return createFrom((Object) jsonObject, useConfusion, useSharedData);
	}

	public static  BackendCityMessageNotificationMessage createFrom(ConvertibleMessage convertibleMessage) {
		return createFrom((Object) convertibleMessage, false, false);
	}

	public static  BackendCityMessageNotificationMessage createFrom(ConvertibleMessage convertibleMessage,
			boolean useConfusion) {
		return createFrom((Object) convertibleMessage, useConfusion, false);
	}

	public static  BackendCityMessageNotificationMessage createFrom(ConvertibleMessage convertibleMessage,
			boolean useConfusion, boolean useSharedData) {
		return createFrom((Object) convertibleMessage, useConfusion, useSharedData);
	}

	/**
	 * Returns null rather than a half-filled message when convertFrom rejects the input, for
	 * example a null argument or a string like " {" whose first character is not a brace.
	 */
	public static  BackendCityMessageNotificationMessage createFrom(Object object, boolean useConfusion,
			boolean useSharedData) {
		BackendCityMessageNotificationMessage message = new BackendCityMessageNotificationMessage();
		return message.convertFrom(object, useConfusion, useSharedData) ? message : null;
	}

	public static  BackendCityMessageNotificationMessage createFrom(String jsonString) {
		return createFrom((Object) jsonString, false, false);
	}

	public static  BackendCityMessageNotificationMessage createFrom(String jsonString, boolean useConfusion) {
		return createFrom((Object) jsonString, useConfusion, false);
	}

	public static  BackendCityMessageNotificationMessage createFrom(String jsonString, boolean useConfusion,
			boolean useSharedData) {
		return createFrom((Object) jsonString, useConfusion, useSharedData);
	}

	public static  long createTimeFrom(RpcJsonSource rpcJsonSource) {
		Long obj = rpcJsonSource == null ? null : getCreateTimeObj(rpcJsonSource._getRpcJSONObject());
		return obj == null ? 0 : obj;
	}

	public static  boolean getChecked(JSONObject jsonObject) {
		Boolean obj = getCheckedObj(jsonObject);
		return obj == null ? false : obj;
	}

	/**
	 * Each getXObj helper follows this shape: fetch the key, let JsonConverter coerce it to the
	 * target class, and on any exception print the trace and return null. A malformed value
	 * therefore reads the same as an absent one, and a null jsonObject passes null to the
	 * converter instead of throwing here.
	 */
	public static  Boolean getCheckedObj(JSONObject jsonObject) {
		Boolean obj = null;
		try {
			obj = (Boolean) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("checked"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	public static  int getCityCode(JSONObject jsonObject) {
		Integer obj = getCityCodeObj(jsonObject);
		return obj == null ? 0 : obj;
	}

	public static  Integer getCityCodeObj(JSONObject jsonObject) {
		Integer obj = null;
		try {
			obj = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("cityCode"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	public static  String getContent(JSONObject jsonObject) {
		String obj = getContentObj(jsonObject);
		return obj == null ? null : (String) obj;
	}

	public static  String getContentObj(JSONObject jsonObject) {
		String obj = null;
		try {
			obj = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("content"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	public static  long getCreateTime(JSONObject jsonObject) {
		Long obj = getCreateTimeObj(jsonObject);
		return obj == null ? 0 : obj;
	}

	public static  Long getCreateTimeObj(JSONObject jsonObject) {
		Long obj = null;
		try {
			obj = (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("createTime"), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	public static  String getId(JSONObject jsonObject) {
		String obj = getIdObj(jsonObject);
		return obj == null ? null : (String) obj;
	}

	public static  String getIdObj(JSONObject jsonObject) {
		String obj = null;
		try {
			obj = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("id"), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	public static  int getMessageType(JSONObject jsonObject) {
		Integer obj = getMessageTypeObj(jsonObject);
		return obj == null ? 0 : obj;
	}

	public static  Integer getMessageTypeObj(JSONObject jsonObject) {
		Integer obj = null;
		try {
			obj = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("messageType"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	public static  String idFrom(RpcJsonSource rpcJsonSource) {
		String obj = rpcJsonSource == null ? null : getIdObj(rpcJsonSource._getRpcJSONObject());
		return obj == null ? null : (String) obj;
	}

	public static  int messageTypeFrom(RpcJsonSource rpcJsonSource) {
		Integer obj = rpcJsonSource == null ? null : getMessageTypeObj(rpcJsonSource._getRpcJSONObject());
		return obj == null ? 0 : obj;
	}

	/**
	 * Each static setter ignores a null target and prints any exception instead of propagating it.
	 * Primitive values are written every time, so these helpers offer no way to remove checked,
	 * cityCode, createTime or messageType.
	 */
	public static  void setChecked(boolean value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put("checked", value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static  void setCityCode(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put("cityCode", value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A null value removes the key rather than storing JSON null, so a later getContentObj sees
	 * the key as absent; setId behaves the same way.
	 */
	public static  void setContent(String value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove("content");
				} else {
					jsonObject.put("content", value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static  void setCreateTime(long value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put("createTime", value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static  void setId(String value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove("id");
				} else {
					jsonObject.put("id", value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static  void setMessageType(int value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put("messageType", value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts from a fresh rawJson holding only msgType and flag, so a default-built message
	 * already carries both envelope keys.
	 */
	public BackendCityMessageNotificationMessage() {
		this.ensureRawJson();
	}

	public  BackendCityMessageNotificationMessage(JSONObject jsonObject, boolean useConfusion) {
		this(jsonObject, useConfusion, false);
	}

	/**
	 * The result of convertFrom is ignored: rejected input leaves the fresh rawJson from this().
	 * Accepted input replaces it entirely, so msgType and flag then come only from the input.
	 */
	public  BackendCityMessageNotificationMessage(JSONObject jsonObject, boolean useConfusion, boolean useSharedData) {
		this();
		this.convertFrom(jsonObject, useConfusion, useSharedData);
	}

	public  BackendCityMessageNotificationMessage(ConvertibleMessage convertibleMessage) {
		this(convertibleMessage, false, false);
	}

	public  BackendCityMessageNotificationMessage(ConvertibleMessage convertibleMessage, boolean useConfusion) {
		this(convertibleMessage, useConfusion, false);
	}

	public  BackendCityMessageNotificationMessage(ConvertibleMessage convertibleMessage, boolean useConfusion,
			boolean useSharedData) {
		this();
		this.convertFrom(convertibleMessage, useConfusion, useSharedData);
	}

	@Override
	protected void ensureRawJson() {
		if (this.rawJson == null) {
			this.rawJson = new JSONObject();
			try {
				this.rawJson.put("msgType", TYPE);
				// This flag value matches the default that getFlag returns when rawJson is null or
				// has no flag.
				this.rawJson.put("flag", 4);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public  Object clone() {
		return new BackendCityMessageNotificationMessage(this.rawJson, false, true);
	}

	public  BackendCityMessageNotificationMessage cloneThis() {
		return (BackendCityMessageNotificationMessage) this.clone();
	}

	@Override
	public  JSONObject confusionToRawObject(JSONObject jsonObject, boolean useSharedData) {
		// Passes null straight back instead of handing it to the base class; toConfusionObject
		// does the same.
		return jsonObject != null ? super.confusionToRawObject(jsonObject, useSharedData) : jsonObject;
	}

	public  boolean convertFrom(Object object) {
		return this.convertFrom(object, false, false);
	}

	public  boolean convertFrom(Object object, boolean confusion) {
		return this.convertFrom(object, confusion, false);
	}

	/**
	 * Replaces rawJson with the new data instead of merging into it; merge is the way to add keys.
	 * changed is reset to false for any non-null input, even one that is then rejected.
	 */
	public  boolean convertFrom(Object object, boolean confusion, boolean useSharedData) {
		boolean success = true;
		if (object != null) {
			this.changed = false;
			if (object instanceof JSONObject) {
				// The cache is cleared before rawJson is swapped so no value cached from the old
				// object survives. Rejected input leaves both the cache and rawJson untouched.
				this.clearCache();

				JSONObject jsonObject = (JSONObject) object;
				// With confusion the incoming names are translated by confusionToRawObject.
				// Without it, useSharedData true stores a clone, and false stores the caller's own
				// object, so the caller's later edits show through this message.
				if (confusion) {
					this.rawJson = this.confusionToRawObject(jsonObject, useSharedData);
				} else {
					this.rawJson = useSharedData ? (JSONObject) jsonObject.clone() : jsonObject;
				}
			} else if (object instanceof ConvertibleMessage) {
				this.clearCache();
				// The other message supplies its JSON without confusion, and useSharedData is
				// forwarded as its needClone request.
				this.rawJson = (JSONObject) ((ConvertibleMessage) object)._getAsObject(false, useSharedData);
			} else if ((object instanceof String) && ((String) object).startsWith("{")) {
				this.clearCache();
				JSONObject jsonObject = JSONObject.parseObject((String) object);
				if (confusion) {
					this.rawJson = this.confusionToRawObject(jsonObject, useSharedData);
				} else {
					this.rawJson = useSharedData ? (JSONObject) jsonObject.clone() : jsonObject;
				}
			} else {
				success = false;
			}
		} else {
			success = false;
		}
		return success;
	}

	@Override
	public  boolean convertFromSuper(ConvertibleMessage convertibleMessage) {
		if (convertibleMessage == null) {
			convertibleMessage = this;
		}
		return this.convertFrom(convertibleMessage._getAsObject(true), true);
	}

	public  boolean convertTo(ConvertibleMessage convertibleMessage) {
		return this.convertTo(convertibleMessage, false);
	}

	public  boolean convertTo(ConvertibleMessage convertibleMessage, boolean confusion) {
		// A null target yields false; otherwise the target is handed this message's own rawJson
		// object, not a copy made here.
		return convertibleMessage == null ? false : convertibleMessage.convertFrom(this.rawJson, false, confusion);
	}

	/**
	 * Reads through the cache: a miss converts the field from rawJson and caches the result. A
	 * cached null counts as a miss, so an absent key is re-read from rawJson on every call. The
	 * other typed getters work the same way with their own defaults.
	 */
	public  boolean getChecked() {
		if (this.rawJson == null) {
			return false;
		}
		Boolean checked = (Boolean) this.getCachedValue("checked");
		if (checked == null) {
			checked = getCheckedObj(this.rawJson);
			this.putCachedValue("checked", checked);
		}
		return checked == null ? false : checked;
	}

	public  int getCityCode() {
		if (this.rawJson == null) {
			return 0;
		}
		Integer cityCode = (Integer) this.getCachedValue("cityCode");
		if (cityCode == null) {
			cityCode = getCityCodeObj(this.rawJson);
			this.putCachedValue("cityCode", cityCode);
		}
		return cityCode == null ? 0 : cityCode;
	}

	public  String getContent() {
		if (this.rawJson == null) {
			return null;
		}
		String content = (String) this.getCachedValue("content");
		if (content == null) {
			content = getContentObj(this.rawJson);
			this.putCachedValue("content", content);
		}
		return (String) (content == null ? null : content);
	}

	public  long getCreateTime() {
		if (this.rawJson == null) {
			return 0;
		}
		Long createTime = (Long) this.getCachedValue("createTime");
		if (createTime == null) {
			createTime = getCreateTimeObj(this.rawJson);
			this.putCachedValue("createTime", createTime);
		}
		return createTime == null ? 0 : createTime;
	}

	@Override
	public  int getFlag() {
		if (this.rawJson == null) {
			return 4;
		}
		Integer flag = (Integer) this.getCachedValue("flag");
		if (flag == null) {
			flag = getFlagObj(this.rawJson);
			this.putCachedValue("flag", flag);
		}
		return flag == null ? 4 : flag;
	}

	public  String getId() {
		if (this.rawJson == null) {
			return null;
		}
		String id = (String) this.getCachedValue("id");
		if (id == null) {
			id = getIdObj(this.rawJson);
			this.putCachedValue("id", id);
		}
		return (String) (id == null ? null : id);
	}

	public  int getMessageType() {
		if (this.rawJson == null) {
			return 0;
		}
		Integer messageType = (Integer) this.getCachedValue("messageType");
		if (messageType == null) {
			messageType = getMessageTypeObj(this.rawJson);
			this.putCachedValue("messageType", messageType);
		}
		return messageType == null ? 0 : messageType;
	}

	@Override
	public  int getMsgType() {
		return TYPE;
	}

	@Override
	public  boolean hasChanged() {
		return this.changed;
	}

	public  boolean isThisKind(int msgType) {
		return msgType == TYPE;
	}

	/**
	 * Compares the other message's own getMsgType, so the answer depends on that class's override,
	 * not on its JSON content.
	 */
	public  boolean isThisKind(RpcMessageBase rpcMessageBase) {
		return rpcMessageBase == null ? false : rpcMessageBase.getMsgType() == TYPE;
	}

	@Override
	public  boolean merge(JSONObject jsonObject, boolean confusion) {

		if (jsonObject == null) {
			return false;
		}
		this.changed = true;
		try {
			this.clearCache();

			// Names are translated first without cloning, so the values merged below come from the
			// translated object.
			if (confusion) {
				jsonObject = this.confusionToRawObject(jsonObject, false);
			}

			// rawJson can be null after _setJSONObject(null), and the loop below writes into it.
			this.ensureRawJson();

			for (String key : jsonObject.keySet()) {
				this.rawJson.put(key, jsonObject.get(key));
			}

			if (this.observer != null) {
				// A null name is sent because the merge may touch any number of keys.
				this.observer.onChanged(null);
			}

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	public  boolean merge(ConvertibleMessage convertibleMessage) {
		// The other message's JSON is taken without cloning or confusion, so nested values become
		// shared between the two messages.
		return convertibleMessage == null ? false
				: this.merge((JSONObject) convertibleMessage._getAsObject(false), false);
	}

	/**
	 * Order matters: ensureRawJson must run before the static setter, which silently skips a null
	 * rawJson. The observer is notified last, after both the cache and the JSON hold the new
	 * value. The other setters follow the same sequence.
	 */
	public  void setChecked(boolean checked) {
		this.changed = true;
		this.ensureRawJson();
		this.putCachedValue("checked", checked);
		setChecked(checked, this.rawJson);
		if (this.observer != null) {
			this.observer.onChanged("checked");
		}
	}

	public  void setCityCode(int cityCode) {
		this.changed = true;
		this.ensureRawJson();
		this.putCachedValue("cityCode", cityCode);
		setCityCode(cityCode, this.rawJson);
		if (this.observer != null) {
			this.observer.onChanged("cityCode");
		}
	}

	/**
	 * A null content is cached as null, which the getter treats as a miss; it then finds the key
	 * removed and returns null.
	 */
	public  void setContent(String content) {
		this.changed = true;
		this.ensureRawJson();
		this.putCachedValue("content", content);
		setContent(content, this.rawJson);
		if (this.observer != null) {
			this.observer.onChanged("content");
		}
	}

	@Override
	public  void setCreateTime(long createTime) {
		this.changed = true;
		this.ensureRawJson();
		this.putCachedValue("createTime", createTime);
		setCreateTime(createTime, this.rawJson);
		if (this.observer != null) {
			this.observer.onChanged("createTime");
		}
	}

	public  void setId(String id) {
		this.changed = true;
		this.ensureRawJson();
		this.putCachedValue("id", id);
		setId(id, this.rawJson);
		if (this.observer != null) {
			this.observer.onChanged("id");
		}
	}

	public  void setMessageType(int messageType) {
		this.changed = true;
		this.ensureRawJson();
		this.putCachedValue("messageType", messageType);
		setMessageType(messageType, this.rawJson);
		if (this.observer != null) {
			this.observer.onChanged("messageType");
		}
	}

	@Override
	public  JSONObject toConfusionObject(JSONObject jsonObject, boolean useSharedData) {
		return jsonObject != null ? super.toConfusionObject(jsonObject, useSharedData) : jsonObject;
	}

	public  String toJSONString() {
		return this.toString();
	}

	@Override
	public  String toString() {
		// A null rawJson prints as {} without creating one. DisableCircularReferenceDetect writes
		// repeated references in full instead of as fastjson $ref markers.
		if (this.rawJson == null) {
			return "{}";
		} else {
			return JSON.toJSONString(this.rawJson, SerializerFeature.DisableCircularReferenceDetect);
		}
	}

	@Override
	public  Object _getAsObject() {
		return this._getAsObject(false, false);
	}

	@Override
	public  Object _getAsObject(boolean confusion) {
		return this._getAsObject(confusion, false);
	}

	@Override
	public  Object _getAsObject(boolean confusion, boolean needClone) {
		if (this.rawJson == null) {
			this.ensureRawJson();
			return needClone ? this.rawJson.clone() : this.rawJson;
		}
		if (confusion) {
			return (Object) this.toConfusionObject(this.rawJson, needClone);
		} else {
			return needClone ? ((Object) this.rawJson.clone()) : this.rawJson;
		}
	}

	@Override
	public  JSONObject _getAsJsonObject() {
		return this._getAsJsonObject(false);
	}

	@Override
	public  JSONObject _getAsJsonObject(boolean confusion) {
		return (JSONObject) this._getAsObject(false, confusion);
	}

	@Override
	public  String _getAsString() {
		String defaultField = this._getDefalutField();
		String ret = null;
		if (defaultField != null) {
			try {
				ret = (String) JsonConverter.jsonObjectToObject(this._getField(defaultField), String.class, null, 0,
						false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
		}
		return ret;
	}

	@Override
	public  Number _getAsNumber() {
		String defaultField = this._getDefalutField();
		Number ret = null;
		if (defaultField != null) {
			try {
				ret = (Number) JsonConverter.jsonObjectToObject(this._getField(defaultField), Number.class, null, 0,
						false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
		}
		return ret;
	}

	public  String _getDefalutField() {
		return null;
	}

	@Override
	public  Object _getField(String name) {

		return this.rawJson == null ? null : (Object) this.rawJson.get(name);

	}

	@Override
	public  boolean _setField(String name, Object value) {
		// Clears the cached value under this name so the typed getter re-reads the converted value
		// from rawJson. The observer gets the field name only after a successful write.
		this.changed = true;
		this.ensureRawJson();
		this.putCachedValue(name, null);
		try {
			// The value's runtime class picks the conversion; a null value is stored as null.
			this.rawJson.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (this.observer != null) {
			this.observer.onChanged(name);
		}
		return true;
	}

	@Override
	public  JSONObject _getRawJSONObject() {
		return this.rawJson;
	}

	@Override
	public  JSONObject _getRpcJSONObject() {
		return this.rawJson;
	}

	@Override
	public  BackendCityMessageNotificationMessage _setJSONObject(JSONObject jsonObject) {
		this.clearCache();
		this.rawJson = jsonObject;
		return this;
	}

	@Override
	public  void _setObjectObserver(ChangeObserver changeObserver) {
		this.observer = changeObserver;
	}

	@Override
	public  Set<String> _getAllFields() {
		initFieldMaps();
		Set<String> ret = new HashSet<String>();
		ret.addAll(confusionNames.keySet());
		ret.addAll(super._getAllFields());
		return ret;
	}

	/**
	 * genericFieldTypes is created empty and never filled in this class, so every non-null name is
	 * answered by RpcMessageBase.
	 */
	public static  Class<?>[] _getGenricFieldTypeStatic(String name) {
		if (name == null) {
			return null;
		}

		initFieldMaps();

		Class<?>[] genericClasses = genericFieldTypes.get(name);
		if (genericClasses == null) {
			return RpcMessageBase._getGenricFieldTypeStatic(name);
		} else {
			return genericClasses;
		}
	}

	@Override
	public  Class<?>[] _getGenricFieldType(String name) {
		return _getGenricFieldTypeStatic(name);
	}

	@Override
	public  Class<?> _getFieldType(String name) {
		if (name == null) {
			return null;
		}

		initFieldMaps();

		Class<?> genericClasses = fieldTypes.get(name);
		if (genericClasses == null) {
			return super._getFieldType(name);
		} else {
			return genericClasses;
		}
	}

	@Override
	public  String _getConfusionName(String rawName) {

		initFieldMaps();

		String confusionName = confusionNames.get(rawName);
		if (confusionName == null) {
			return super._getConfusionName(rawName);
		} else {
			return confusionName;
		}
	}

	@Override
	public  String _getRawName(String confusionName) {

		initFieldMaps();

		String rawName = rawNames.get(confusionName);
		if (rawName == null) {
			return super._getRawName(confusionName);
		} else {
			return rawName;
		}
	}

	// Lazily builds the shared field name and type lookup tables.
	private static void initFieldMaps() {
		// Locking on the class object makes concurrent first calls build the maps once. fieldTypes
		// doubles as the built marker, and every reader enters this lock first, so none sees the
		// maps half filled.
		synchronized (BackendCityMessageNotificationMessage.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				confusionNames.put(FIELD_CHECKED_CONFUSION, FIELD_CHECKED);
				confusionNames.put(FIELD_CITYCODE_CONFUSION, FIELD_CITYCODE);
				confusionNames.put(FIELD_CONTENT_CONFUSION, FIELD_CONTENT);
				confusionNames.put(FIELD_CREATETIME_CONFUSION, FIELD_CREATETIME);
				confusionNames.put(FIELD_ID_CONFUSION, FIELD_ID);
				confusionNames.put(FIELD_MESSAGETYPE_CONFUSION, FIELD_MESSAGETYPE);

				rawNames.put(FIELD_CHECKED, FIELD_CHECKED);
				rawNames.put(FIELD_CITYCODE, FIELD_CITYCODE);
				rawNames.put(FIELD_CONTENT, FIELD_CONTENT);
				rawNames.put(FIELD_CREATETIME, FIELD_CREATETIME);
				rawNames.put(FIELD_ID, FIELD_ID);
				rawNames.put(FIELD_MESSAGETYPE, FIELD_MESSAGETYPE);

				fieldTypes.put(FIELD_CHECKED, boolean.class);
				fieldTypes.put(FIELD_CITYCODE, int.class);
				fieldTypes.put(FIELD_CONTENT, String.class);
				fieldTypes.put(FIELD_CREATETIME, long.class);
				fieldTypes.put(FIELD_ID, String.class);
				fieldTypes.put(FIELD_MESSAGETYPE, int.class);
			}
		}
	}

	/**
	 * Each field has a raw JSON key and a confusion name. In this class every pair is the same
	 * string, so name translation changes nothing for these fields.
	 */
	public static final String FIELD_CONTENT = "content";

	public static final String FIELD_CONTENT_CONFUSION = "content";

	public static final String FIELD_CITYCODE = "cityCode";

	public static final String FIELD_CITYCODE_CONFUSION = "cityCode";

	public static final String FIELD_ID = "id";

	public static final String FIELD_ID_CONFUSION = "id";

	public static final String FIELD_CHECKED = "checked";

	public static final String FIELD_CHECKED_CONFUSION = "checked";

	public static final String FIELD_MESSAGETYPE = "messageType";

	public static final String FIELD_MESSAGETYPE_CONFUSION = "messageType";

	public static final String FIELD_CREATETIME = "createTime";

	public static final String FIELD_CREATETIME_CONFUSION = "createTime";

	/**
	 * Shared by all instances and null until initFieldMaps runs; genericFieldTypes stays empty
	 * after that.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;

	private static HashMap<String, Class<?>> fieldTypes = null;

	private static HashMap<String, String> confusionNames = null;

	private static HashMap<String, String> rawNames = null;

}
