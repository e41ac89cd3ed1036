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

/**
 * NotificationMessage, RPC message of type 115 carrying a notification.
 */
@SuppressWarnings({
	"rawtypes",
	"unchecked" })
public class NotificationMessage extends RpcMessageBase
		implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	/**
	 * <bold>msgType</bold>, message type
	 * <P>
	 * message type of NotificationMessage definition is 115
	 */
	public final static int TYPE = 115;

	/**
	 * <bold>content</bold>, message content
	 */
	public final static String FIELD_CONTENT = "content", FIELD_CONTENT_CONFUSION = "content";

	/**
	 * <bold>internalType</bold> field name
	 */
	public final static String FIELD_INTERNALTYPE = "internalType",
			FIELD_INTERNALTYPE_CONFUSION = "internalType";

	/**
	 * <bold>linkType</bold> field name
	 */
	public final static String FIELD_LINKTYPE = "linkType",
			FIELD_LINKTYPE_CONFUSION = "linkType";

	/**
	 * <bold>url</bold> field name
	 */
	public final static String FIELD_URL = "url", FIELD_URL_CONFUSION = "url";

	// Built lazily by initFieldMaps and read only after calling it.
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;

	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	/**
	 * creates an instance of NotificationMessage and populates it with data
	 * from the specified JSONObject.
	 * 
	 * @param obj
	 *            the source object
	 * @param copy
	 *            if true, the source uses confusion names and is converted to raw names
	 */
	public NotificationMessage(JSONObject obj, boolean copy) {
		this(obj, copy, false);
	}

	/**
	 * creates an instance of NotificationMessage and populates it with data
	 * from the specified JSONObject.
	 * 
	 * @param obj
	 *            the source object
	 * @param copy
	 *            if true, the source uses confusion names and is converted to raw names
	 * @param isJson
	 *            if true, the source JSONObject is cloned, otherwise it is wrapped
	 */
	public NotificationMessage(JSONObject obj, boolean copy, boolean isJson) {
		// this() runs first so that, if convertFrom rejects obj, the instance still holds the
		// default JSON. The boolean result is dropped here, unlike createFrom, which returns null.
		this();
		this.convertFrom(obj, copy, isJson);
	}

	public NotificationMessage() {
		super();
		this.ensureRawJson();
	}

	/**
	 * creates an instance of NotificationMessage and populates it with data
	 * from the specified ConvertibleMessage.
	 * 
	 * @param obj
	 *            the source object
	 */
	public NotificationMessage(ConvertibleMessage obj) {
		this(obj, false, false);
	}

	/**
	 * creates an instance of NotificationMessage and populates it with data
	 * from the specified ConvertibleMessage.
	 * 
	 * @param obj
	 *            the source object
	 * @param copy
	 *            passed on to convertFrom
	 */
	public NotificationMessage(ConvertibleMessage obj, boolean copy) {
		this(obj, copy, false);
	}

	/**
	 * creates an instance of NotificationMessage and populates it with data
	 * from the specified ConvertibleMessage.
	 * 
	 * @param obj
	 *            the source object
	 * @param copy
	 *            passed on to convertFrom
	 * @param isJson
	 *            if true, the source's JSONObject is cloned
	 */
	public NotificationMessage(ConvertibleMessage obj, boolean copy,
			boolean isJson) {
		this();
		this.convertFrom(obj, copy, isJson);
	}

	// A null name returns null without building the maps. Names not listed here fall back to
	// RpcMessageBase.
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		if (fieldName == null) {
			return null;
		}
		initFieldMaps();
		Class<?>[] types = genericFieldTypes.get(fieldName);
		if (types == null) {
			types = RpcMessageBase._getGenricFieldTypeStatic(fieldName);
		}
		return types;
	}

	// Every reader takes this lock before touching the maps, so a half-filled map is never seen.
	// fieldTypes serves as the built flag. genericFieldTypes stays empty, so generic lookups
	// always go on to RpcMessageBase.
	private static void initFieldMaps() {
		synchronized (NotificationMessage.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				// Confusion names equal raw names for all four fields, so the mapping is identity
				// for them. Other names go to the base class.
				confusionNames.put(FIELD_CONTENT, FIELD_CONTENT_CONFUSION);
				confusionNames.put(FIELD_INTERNALTYPE,
						FIELD_INTERNALTYPE_CONFUSION);
				confusionNames.put(FIELD_LINKTYPE, FIELD_LINKTYPE_CONFUSION);
				confusionNames.put(FIELD_URL, FIELD_URL_CONFUSION);
				rawNames.put(FIELD_CONTENT, FIELD_CONTENT);
				rawNames.put(FIELD_INTERNALTYPE, FIELD_INTERNALTYPE);
				rawNames.put(FIELD_LINKTYPE, FIELD_LINKTYPE);
				rawNames.put(FIELD_URL, FIELD_URL);

				fieldTypes.put(FIELD_CONTENT, String.class);
				fieldTypes.put(FIELD_INTERNALTYPE, int.class);
				fieldTypes.put(FIELD_LINKTYPE, int.class);
				fieldTypes.put(FIELD_URL, String.class);
			}
		}
	}

	/**
	 * static method to get field content from the RPC JSONObject of a source.
	 * 
	 * @param json
	 *            the source object of NotificationMessage.
	 * @return the field value, null when value is missing
	 */
	public static String contentFrom(RpcJsonSource json) {
		// A null source gives null. The field is read from the source's RPC JSON, which for this
		// class is rawJson.
		String result = (json == null ? null : getContentObj(json
				._getRpcJSONObject()));
		return result == null ? null : result;
	}

	/**
	 * static method to create an instance of NotificationMessage and populates it with data
	 * from the specified JSONObject.
	 * 
	 * @param obj
	 *            the source object
	 * @param copy
	 *            if true, the source uses confusion names and is converted to raw names
	 * 
	 * @return a new instance of NotificationMessage, if convert from obj error, return null 
	 */
	public static NotificationMessage createFrom(JSONObject obj, boolean copy) {
		return createFrom((Object) obj, copy, false);
	}

	/**
	 * static method to create an instance of NotificationMessage and populates it with data
	 * from the specified JSONObject.
	 * 
	 * @param obj
	 *            the source object
	 * @param copy
	 *            if true, the source uses confusion names and is converted to raw names
	 * @param isJson
	 *            if true, the source JSONObject is cloned, otherwise it is wrapped
	 * 
	 * @return a new instance of NotificationMessage, if convert from obj error, return null 
	 */
	public static NotificationMessage createFrom(JSONObject obj, boolean copy,
			boolean isJson) {
		return createFrom((Object) obj, copy, isJson);
	}

	/**
	 * static method to create an instance of NotificationMessage and populates it with data
	 * from the specified ConvertibleMessage.
	 * 
	 * @param obj
	 *            the source object
	 * 
	 * @return a new instance of NotificationMessage, if convert from obj error, return null 
	 */
	public static NotificationMessage createFrom(ConvertibleMessage obj) {
		return createFrom((Object) obj, false, false);
	}

	/**
	 * static method to create an instance of NotificationMessage and populates it with data
	 * from the specified ConvertibleMessage.
	 * 
	 * @param obj
	 *            the source object
	 * @param copy
	 *            passed on to convertFrom
	 * 
	 * @return a new instance of NotificationMessage, if convert from obj error, return null 
	 */
	public static NotificationMessage createFrom(ConvertibleMessage obj,
			boolean copy) {
		return createFrom((Object) obj, copy, false);
	}

	/**
	 * static method to create an instance of NotificationMessage and populates it with data
	 * from the specified ConvertibleMessage.
	 * 
	 * @param obj
	 *            the source object
	 * @param copy
	 *            passed on to convertFrom
	 * @param isJson
	 *            if true, the source's JSONObject is cloned
	 * 
	 * @return a new instance of NotificationMessage, if convert from obj error, return null 
	 */
	public static NotificationMessage createFrom(ConvertibleMessage obj,
			boolean copy, boolean isJson) {
		return createFrom((Object) obj, copy, isJson);
	}

	// All createFrom overloads cast to Object to land here. A false result from convertFrom
	// becomes null.
	public static NotificationMessage createFrom(Object obj, boolean copy,
			boolean isJson) {
		NotificationMessage dto = new NotificationMessage();
		if (!dto.convertFrom(obj, copy, isJson)) {
			return null;
		}
		return dto;
	}

	/**
	 * static method to create an instance of NotificationMessage and populates it with data
	 * from the specified String.
	 * 
	 * @param json
	 *            the JSON text
	 * 
	 * @return a new instance of NotificationMessage, if convert from json error, return null 
	 */
	public static NotificationMessage createFrom(String json) {
		return createFrom((Object) json, false, false);
	}

	/**
	 * static method to create an instance of NotificationMessage and populates it with data
	 * from the specified String.
	 * 
	 * @param json
	 *            the JSON text
	 * @param copy
	 *            if true, the parsed object uses confusion names and is converted to raw names
	 * 
	 * @return a new instance of NotificationMessage, if convert from json error, return null 
	 */
	public static NotificationMessage createFrom(String json, boolean copy) {
		return createFrom((Object) json, copy, false);
	}

	/**
	 * static method to create an instance of NotificationMessage and populates it with data
	 * from the specified String.
	 * 
	 * @param json
	 *            the JSON text
	 * @param copy
	 *            if true, the parsed object uses confusion names and is converted to raw names
	 * @param isJson
	 *            if true, the parsed JSONObject is cloned
	 * 
	 * @return a new instance of NotificationMessage, if convert from json error, return null 
	 */
	public static NotificationMessage createFrom(String json, boolean copy,
			boolean isJson) {
		return createFrom((Object) json, copy, isJson);
	}

	/**
	 * static method to get field content.
	 * 
	 * @param json
	 *            the source JSONObject of NotificationMessage.
	 * @return the field value, null when value is missing
	 */
	public static String getContent(JSONObject json) {
		String result = getContentObj(json);
		return result == null ? null : result;
	}

	// Any conversion error is printed and turned into null, so a value of the wrong type reads the
	// same as a missing one. A null json yields null as well.
	public static String getContentObj(JSONObject json) {
		try {
			String result = (String) JsonConverter.jsonObjectToObject(json == null
					? null : json.get(FIELD_CONTENT), String.class, null, 0, false);

			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * static method to get field internalType.
	 * 
	 * @param json
	 *            the source JSONObject of NotificationMessage.
	 * @return the field value, 0 when value is missing
	 */
	public static int getInternalType(JSONObject json) {
		// A missing or unconvertible internalType reads as 0, so a stored 0 cannot be told apart
		// from an absent one.
		Integer result = getInternalTypeObj(json);
		return result == null ? 0 : result;
	}

	public static Integer getInternalTypeObj(JSONObject json) {
		try {
			Integer result = (Integer) JsonConverter.jsonObjectToObject(json == null
					? null : json.get(FIELD_INTERNALTYPE), Integer.class, null, 0,
					false);

			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * static method to get field linkType.
	 * 
	 * @param json
	 *            the source JSONObject of NotificationMessage.
	 * @return the field value, 0 when value is missing
	 */
	public static int getLinkType(JSONObject json) {
		Integer result = getLinkTypeObj(json);
		return result == null ? 0 : result;
	}

	public static Integer getLinkTypeObj(JSONObject json) {
		try {
			Integer result = (Integer) JsonConverter.jsonObjectToObject(json == null
					? null : json.get(FIELD_LINKTYPE), Integer.class, null, 0, false);

			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * static method to get field url.
	 * 
	 * @param json
	 *            the source JSONObject of NotificationMessage.
	 * @return the field value, null when value is missing
	 */
	public static String getUrl(JSONObject json) {
		String result = getUrlObj(json);
		return result == null ? null : result;
	}

	public static String getUrlObj(JSONObject json) {
		try {
			String result = (String) JsonConverter.jsonObjectToObject(json == null
					? null : json.get(FIELD_URL), String.class, null, 0, false);

			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * static method to get field internalType from the RPC JSONObject of a source.
	 * 
	 * @param json
	 *            the source object of NotificationMessage.
	 * @return the field value, 0 when value is missing
	 */
	public static int internalTypeFrom(RpcJsonSource json) {
		Integer result = (json == null ? null : getInternalTypeObj(json
				._getRpcJSONObject()));
		return result == null ? 0 : result;
	}

	/**
	 * static method to get field linkType from the RPC JSONObject of a source.
	 * 
	 * @param json
	 *            the source object of NotificationMessage.
	 * @return the field value, 0 when value is missing
	 */
	public static int linkTypeFrom(RpcJsonSource json) {
		Integer result = (json == null ? null : getLinkTypeObj(json
				._getRpcJSONObject()));
		return result == null ? 0 : result;
	}

	/**
	 * static method to set field content; a null value removes it.
	 * 
	 * @param json
	 *            the source JSONObject of NotificationMessage.
	 * @param value
	 *            the field value to set.
	 */
	public static void setContent(String value, JSONObject json) {
		// A null value removes the key rather than storing JSON null. A null json is ignored.
		if (json != null) {
			try {
				if (value == null) {
					json.remove(FIELD_CONTENT);
				}
				else {
					json.put(FIELD_CONTENT, value);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * static method to set field internalType.
	 * 
	 * @param json
	 *            the source JSONObject of NotificationMessage.
	 * @param value
	 *            the field value to set.
	 */
	public static void setInternalType(int value, JSONObject json) {
		if (json != null) {
			try {
				json.put(FIELD_INTERNALTYPE, value);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * static method to set field linkType.
	 * 
	 * @param json
	 *            the source JSONObject of NotificationMessage.
	 * @param value
	 *            the field value to set.
	 */
	public static void setLinkType(int value, JSONObject json) {
		if (json != null) {
			try {
				json.put(FIELD_LINKTYPE, value);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * static method to set field url; a null value removes it.
	 * 
	 * @param json
	 *            the source JSONObject of NotificationMessage.
	 * @param value
	 *            the field value to set.
	 */
	public static void setUrl(String value, JSONObject json) {
		if (json != null) {
			try {
				if (value == null) {
					json.remove(FIELD_URL);
				}
				else {
					json.put(FIELD_URL, value);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * static method to get field url from the RPC JSONObject of a source.
	 * 
	 * @param json
	 *            the source object of NotificationMessage.
	 * @return the field value, null when value is missing
	 */
	public static String urlFrom(RpcJsonSource json) {
		String result = (json == null ? null : getUrlObj(json
				._getRpcJSONObject()));
		return result == null ? null : result;
	}

	@Override
	public Set<String> _getAllFields() {
		// A new set is built on each call, so callers may change it. It joins this class's four
		// names with the base class fields.
		initFieldMaps();
		Set<String> result = new HashSet<String>();
		result.addAll(confusionNames.keySet());
		result.addAll(super._getAllFields());
		return result;
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean isJson) {
		// Always returns raw names. The isJson argument here only chooses whether a clone is
		// returned.
		return (JSONObject) _getAsObject(false, isJson);
	}

	@Override
	public Number _getAsNumber() {
		String field = _getDefalutField();
		if (field == null) {
			return null;
		}
		try {
			Number result = (Number) JsonConverter.jsonObjectToObject(_getField(field),
					Number.class, null, 0, false);
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean isJson) {
		return _getAsObject(isJson, false);
	}

	// A null rawJson is first replaced with the default JSON, and then raw names are returned
	// whatever isJson says. Only a non-null rawJson with isJson set goes through
	// toConfusionObject.
	@Override
	public Object _getAsObject(boolean isJson, boolean copy) {
		if (rawJson == null) {
			this.ensureRawJson();
			return copy ? rawJson.clone() : rawJson;
		}
		else if (!isJson) {
			return copy ? rawJson.clone() : rawJson;
		}
		else {
			return this.toConfusionObject(rawJson, copy);
		}
	}

	@Override
	public String _getAsString() {
		String field = _getDefalutField();
		if (field == null) {
			return null;
		}
		try {
			String result = (String) JsonConverter.jsonObjectToObject(_getField(field),
					String.class, null, 0, false);
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	@Override
	public String _getConfusionName(String fieldName) {
		initFieldMaps();
		String result = confusionNames.get(fieldName);
		return result == null ? super._getConfusionName(fieldName) : result;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String fieldName) {
		return rawJson == null ? null : rawJson.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String fieldName) {
		if (fieldName == null) {
			return null;
		}
		initFieldMaps();
		Class<?> result = fieldTypes.get(fieldName);
		if (result == null) {
			result = super._getFieldType(fieldName);
		}
		return result;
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
		String result = rawNames.get(confusionName);
		return result == null ? super._getRawName(confusionName) : result;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return rawJson;
	}

	// A null value is stored as null.
	// changed is set and the cache entry cleared before the put, so both happen even when the put
	// fails.
	@Override
	public boolean _setField(String fieldName, Object value) {
		changed = true;
		this.ensureRawJson();
		this.putCachedValue(fieldName, null);
		try {
			rawJson.put(fieldName,
					value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (observer != null) {
			observer.onChanged(fieldName);
		}
		return true;
	}

	@Override
	public NotificationMessage _setJSONObject(JSONObject source) {
		this.clearCache();
		this.rawJson = source;
		return this;
	}

	@Override
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	// Fresh JSON always carries msgType 115 and flag 4. getFlag falls back to the same 4, so a
	// missing flag reads like the default. Existing JSON is never touched, even if its msgType
	// differs.
	@Override
	protected void ensureRawJson() {
		if (rawJson == null) {
			rawJson = new JSONObject();
			try {
				rawJson.put("msgType", TYPE);
				rawJson.put("flag", 4);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Object clone() {
		// The rawJson map is cloned, so setters on the copy do not write into this message's JSON.
		// A null rawJson is rejected by convertFrom, and the copy keeps the default JSON.
		return new NotificationMessage(this.rawJson, false, true);
	}

	@Override
	public NotificationMessage cloneThis() {
		return (NotificationMessage) clone();
	}

	@Override
	public JSONObject confusionToRawObject(JSONObject obj, boolean copy) {
		return obj == null ? obj : super.confusionToRawObject(obj, copy);
	}

	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj, false, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean copy) {
		return convertFrom(obj, copy, false);
	}

	// Rejects null with false and leaves the current state, including the changed flag, untouched.
	// Otherwise the cache is cleared so typed getters reparse, and changed is reset even if the
	// new JSON differs from the old.
	@Override
	public boolean convertFrom(Object obj, boolean copy, boolean isJson) {
		if (obj == null) {
			return false;
		}
		changed = false;
		if (obj instanceof JSONObject) {
			this.clearCache();
			JSONObject json = (JSONObject) obj;
			if (copy) {
				// Here isJson is passed on as the copy argument of confusionToRawObject.
				this.rawJson = confusionToRawObject(json, isJson);
			}
			else {
				// Without isJson the caller's JSONObject is adopted as is, so later setters here
				// write into it. With isJson a clone is kept instead.
				this.rawJson = isJson ? (JSONObject) json.clone() : json;
			}
			return true;
		}
		else if (obj instanceof ConvertibleMessage) {
			this.clearCache();
			ConvertibleMessage cm = (ConvertibleMessage) obj;
			// copy is not used for a ConvertibleMessage. isJson is passed as its copy flag, so
			// false shares the source's raw JSON object.
			this.rawJson = (JSONObject) cm._getAsObject(false, isJson);
			return true;
		}
		else if (obj instanceof String && ((String) obj).startsWith("{")) {
			this.clearCache();
			JSONObject json;
			try {
				json = JSONObject.parseObject((String) obj);
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
			if (copy) {
				this.rawJson = confusionToRawObject(json, isJson);
			}
			else {
				this.rawJson = isJson ? (JSONObject) json.clone() : json;
			}
			return true;
		}
		else {
			return false;
		}
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage m) {
		// A null argument reads from this message itself. The source's confusion-named object is
		// converted back to raw names, with copy set.
		m = m == null ? this : m;
		return convertFrom(m._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage m) {
		return convertTo(m, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage m, boolean isJson) {
		// With isJson false the target adopts this message's JSONObject itself rather than a copy.
		return m == null ? false : m.convertFrom(rawJson, false, isJson);
	}

	/**
	 * content, message content.
	 * 
	 * @return the value, null when value is missing
	 */
	public String getContent() {
		if (rawJson == null) {
			return null;
		}
		// The cache holds null for a missing field, and a null hit falls through, so a missing
		// content is reparsed on every call.
		String result = (String) this.getCachedValue(FIELD_CONTENT);
		if (result != null) {
			return result;
		}
		else {
			result = getContentObj(rawJson);
			this.putCachedValue(FIELD_CONTENT, result);
			return result == null ? null : result;
		}
	}

	/**
	 * <bold>flag</bold>, message flag.
	 * 
	 * @return the value, 4 when value is missing
	 */
	@Override
	public int getFlag() {
		if (rawJson == null) {
			return 4;
		}
		Integer result = (Integer) this.getCachedValue("flag");
		if (result != null) {
			return result;
		}
		else {
			result = getFlagObj(rawJson);
			this.putCachedValue("flag", result);
			return result == null ? 4 : result;
		}
	}

	/**
	 * internalType field.
	 * 
	 * @return the value, 0 when value is missing
	 */
	public int getInternalType() {
		if (rawJson == null) {
			return 0;
		}
		Integer result = (Integer) this.getCachedValue(FIELD_INTERNALTYPE);
		if (result != null) {
			return result;
		}
		else {
			result = getInternalTypeObj(rawJson);
			this.putCachedValue(FIELD_INTERNALTYPE, result);
			return result == null ? 0 : result;
		}
	}

	/**
	 * linkType field.
	 * 
	 * @return the value, 0 when value is missing
	 */
	public int getLinkType() {
		if (rawJson == null) {
			return 0;
		}
		Integer result = (Integer) this.getCachedValue(FIELD_LINKTYPE);
		if (result != null) {
			return result;
		}
		else {
			result = getLinkTypeObj(rawJson);
			this.putCachedValue(FIELD_LINKTYPE, result);
			return result == null ? 0 : result;
		}
	}

	/**
	 * <bold>msgType</bold>, message type
	 * <P>
	 * message type of NotificationMessage definition is 115
	 * 
	 */
	@Override
	public int getMsgType() {
		// Constant, whatever msgType is stored in the JSON.
		return TYPE;
	}

	/**
	 * url field.
	 * 
	 * @return the value, null when value is missing
	 */
	public String getUrl() {
		if (rawJson == null) {
			return null;
		}
		String result = (String) this.getCachedValue(FIELD_URL);
		if (result != null) {
			return result;
		}
		else {
			result = getUrlObj(rawJson);
			this.putCachedValue(FIELD_URL, result);
			return result == null ? null : result;
		}
	}

	/**
	 * @return true if the message was modified since it was last converted
	 */
	@Override
	public boolean hasChanged() {
		return changed;
	}

	public boolean isThisKind(int msgType) {
		return msgType == TYPE;
	}

	/**
	 * indicates if the same type message.
	 * 
	 * @param msg
	 *            target message
	 * @return true if target's message type is 115
	 */
	public boolean isThisKind(RpcMessageBase msg) {
		// A null message is never this kind.
		return msg == null ? false : msg.getMsgType() == TYPE;
	}

	@Override
	public boolean merge(JSONObject srcContent, boolean isJson) {
		if (srcContent == null) {
			return false;
		}
		// changed is set even when the source is empty.
		changed = true;
		try {
			this.clearCache();
			if (isJson) {
				srcContent = confusionToRawObject(srcContent, false);
			}
			this.ensureRawJson();
			for (String key : srcContent.keySet()) {
				rawJson.put(key, srcContent.get(key));
			}
			if (observer != null) {
				observer.onChanged(null);
			}
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean merge(ConvertibleMessage cm) {
		// Takes the source's raw-named JSON without a copy and merges it as raw names.
		return cm == null ? false : merge((JSONObject) cm._getAsObject(false),
				false);
	}

	/**
	 * content, message content.
	 * 
	 */
	public void setContent(String value) {
		changed = true;
		ensureRawJson();
		// The cache is set before the JSON, and the observer is told only after both are updated.
		// changed is set even when the value is the same.
		this.putCachedValue(FIELD_CONTENT, value);
		setContent(value, this.rawJson);
		if (observer != null) {
			observer.onChanged(FIELD_CONTENT);
		}
	}

	/**
	 * internalType field.
	 * 
	 */
	public void setInternalType(int value) {
		changed = true;
		ensureRawJson();
		this.putCachedValue(FIELD_INTERNALTYPE, value);
		setInternalType(value, this.rawJson);
		if (observer != null) {
			observer.onChanged(FIELD_INTERNALTYPE);
		}
	}

	/**
	 * linkType field.
	 * 
	 */
	public void setLinkType(int value) {
		changed = true;
		ensureRawJson();
		this.putCachedValue(FIELD_LINKTYPE, value);
		setLinkType(value, this.rawJson);
		if (observer != null) {
			observer.onChanged(FIELD_LINKTYPE);
		}
	}

	/**
	 * url field.
	 * 
	 */
	public void setUrl(String value) {
		changed = true;
		ensureRawJson();
		this.putCachedValue(FIELD_URL, value);
		setUrl(value, this.rawJson);
		if (observer != null) {
			observer.onChanged(FIELD_URL);
		}
	}

	@Override
	public JSONObject toConfusionObject(JSONObject obj, boolean copy) {
		return obj == null ? obj : super.toConfusionObject(obj, copy);
	}

	@Override
	public String toJSONString() {
		return toString();
	}

	/**
	 * returns a JSON expression of this object.
	 * 
	 * @return json expression of this object.
	 */
	@Override
	public String toString() {
		// DisableCircularReferenceDetect writes repeated sub-objects out in full instead of as
		// fastjson "$ref" references. A null rawJson prints as "{}".
		return rawJson == null ? "{}" : JSON.toJSONString(rawJson,
				SerializerFeature.DisableCircularReferenceDetect);
	}

}
