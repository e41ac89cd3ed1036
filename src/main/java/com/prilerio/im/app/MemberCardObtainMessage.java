/*
 * Wraps one message type whose whole state lives in a fastjson JSONObject (rawJson) and exposes a
 * single string field, content, which may also arrive under the short key ct. Every constructor
 * and createFrom overload funnels into convertFrom, which takes a JSONObject, another
 * ConvertibleMessage, or text starting with "{", and can first rename short keys to long ones.
 * Static maps, built once under a class lock, translate names in both directions and fall back to
 * RpcMessageBase for unknown fields. Getters read through a value cache; setters write the JSON,
 * mark the message changed and notify any observer.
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

public class MemberCardObtainMessage extends RpcMessageBase implements ConvertibleMessage,RpcJsonSource, Serializable, Cloneable  {

	/**
	 * Written as msgType into fresh JSON and returned by getMsgType whatever the JSON holds;
	 * isThisKind compares against it.
	 */
	public final static int TYPE = 120;
	
	public final static String FIELD_CONTENT = "content";
	/**
	 * Short key for content; getContentObj rewrites it to the long key the first time it is read.
	 */
	public final static String FIELD_CONTENT_CONFUSION = "ct";
	
	/**
	 * These four maps are shared by all instances and filled by initFieldMaps; genericFieldTypes
	 * gets no entries here, so generic lookups always fall through to the base class.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	/**
	 * Starts every instance with JSON already holding msgType and flag, so getters and setters
	 * have an object to work on.
	 */
	public MemberCardObtainMessage() {
		super ();
		ensureRawJson();
	}
	
	public MemberCardObtainMessage(JSONObject json, boolean isConfusionFields) {
		this(json, isConfusionFields, false);
	}

	/**
	 * this() installs the default JSON first; if convertFrom rejects the input (for example null),
	 * those defaults remain.
	 */
	public MemberCardObtainMessage(JSONObject json, boolean isConfusionFields, boolean clone) {
		this();
		convertFrom(json, isConfusionFields, clone);
	}

	public MemberCardObtainMessage(ConvertibleMessage json) {
		this(json, false, false);
	}
	
	public MemberCardObtainMessage(ConvertibleMessage json, boolean isConfusionFields) {
		this(json, isConfusionFields, false);
	}

	public MemberCardObtainMessage(ConvertibleMessage json, boolean isConfusionFields, boolean clone) {
		this();
		convertFrom(json, isConfusionFields, clone);
	}

	/**
	 * Returns null for a null field; otherwise the base class answers, because this class
	 * registers no generic types.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if(field == null) return null;
		initFieldMaps();
		Class<?>[] types = genericFieldTypes.get(field);
		if(types == null) return RpcMessageBase._getGenricFieldTypeStatic(field);
		return types;
	}

	private static void initFieldMaps() {
		// Checking fieldTypes inside the lock means all four maps are built together exactly once,
		// even when several threads call in first.
		synchronized(MemberCardObtainMessage.class) {
			if(fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				
				// Registers content with short name ct, in both directions, and declares it a
				// String.
				confusionNames.put(FIELD_CONTENT, FIELD_CONTENT_CONFUSION);rawNames.put(FIELD_CONTENT_CONFUSION, FIELD_CONTENT);fieldTypes.put(FIELD_CONTENT, String.class);
			}
		}
	}
	
	/**
	 * Reads from the object's RPC JSON, so a ct key there may be renamed to content as a side
	 * effect.
	 */
	public static String contentFrom(RpcJsonSource rpcObj) {
		if(rpcObj == null) return null;
		String v = getContentObj(rpcObj._getRpcJSONObject());
		return v == null ? null : v;
	}
	
	public static MemberCardObtainMessage createFrom(JSONObject json, boolean isConfusionFields) {
		return createFrom((Object)json, isConfusionFields, false);
	}
	
	public static MemberCardObtainMessage createFrom(JSONObject json, boolean isConfusionFields, boolean clone) {
		return createFrom((Object)json, isConfusionFields, clone);
	}

	public static MemberCardObtainMessage createFrom(ConvertibleMessage obj) {
		return createFrom((Object)obj, false, false);
	}

	public static MemberCardObtainMessage createFrom(ConvertibleMessage obj, boolean isConfusionFields) {
		return createFrom((Object)obj, isConfusionFields, false);
	}
	
	public static MemberCardObtainMessage createFrom(ConvertibleMessage obj, boolean isConfusionFields, boolean clone) {
		return createFrom((Object)obj, isConfusionFields, clone);
	}
	
	/**
	 * Returns null when convertFrom refuses the input: null, an unsupported type, or a string not
	 * starting with "{". Malformed text that does start with "{" fails inside fastjson's
	 * parseObject, which is not caught here.
	 */
	public static MemberCardObtainMessage createFrom(Object json, boolean isConfusionFields, boolean clone) {
		MemberCardObtainMessage msg = new MemberCardObtainMessage();
		if(!msg.convertFrom(json, isConfusionFields, clone)) msg = null;
		return msg;
	}

	public static MemberCardObtainMessage createFrom(String json) {
		return createFrom((Object)json, false, false);
	}
	
	public static MemberCardObtainMessage createFrom(String json, boolean isConfusionFields) {
		return createFrom((Object)json, isConfusionFields, false);
	}

	public static MemberCardObtainMessage createFrom(String json, boolean isConfusionFields, boolean clone) {
		return createFrom((Object)json, isConfusionFields, clone);
	}
	
	public static String getContent(JSONObject json) {
		String v = getContentObj(json);
		return v == null ? null : v;
	}
	
	/**
	 * Tries content first, then ct; a value found only under ct is moved to content in the passed
	 * object, so reading mutates it. For example {"ct":"x"} becomes {"content":"x"} and returns
	 * "x". Any conversion error is printed and null is returned.
	 */
	public static String getContentObj(JSONObject json) {
		String value = null;
		try {
			Object obj = null;
			if(json != null) {
				obj = json.get(FIELD_CONTENT);
				if(obj == null) {
					obj = json.get(FIELD_CONTENT_CONFUSION);
	    			if(obj != null) {
	    				json.put(FIELD_CONTENT, obj);
	    				json.remove(FIELD_CONTENT_CONFUSION);
	    			}
				} 
    		
			}
			value = (String) JsonConverter.jsonObjectToObject(obj, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}


	/**
	 * Drops ct so only the long key remains; a null value removes content rather than storing a
	 * JSON null.
	 */
	public static void setContent(String value, JSONObject json) {
		try {
			if(json != null) {
				json.remove(FIELD_CONTENT_CONFUSION);
				if(value == null)json.remove(FIELD_CONTENT);	
				else json.put(FIELD_CONTENT, value);
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public Set<String> _getAllFields() {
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
	public JSONObject _getAsJsonObject(boolean clone) {
		return (JSONObject) _getAsObject(false, clone);
	}
	
	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this method and _getAsString always
		// return null.
		String dft = _getDefalutField();
		if(dft == null) return null;
		Number v = null;
		try {
			v = (Number) JsonConverter.jsonObjectToObject(_getField(dft), Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}


	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}
	@Override
	public Object _getAsObject(boolean confusionFields) {
		return _getAsObject(confusionFields, false);
	}
	
	@Override
	public Object _getAsObject(boolean confusionFields, boolean clone) {
		Object obj;
		if(rawJson == null) {
			ensureRawJson();
			obj = clone ? rawJson.clone() : rawJson;
		} else {
			obj = confusionFields ? toConfusionObject(rawJson, clone) : (clone ? rawJson.clone() : rawJson);
		}
		return obj;
	}

	@Override
	public String _getAsString() {
		String dft = _getDefalutField();
		if(dft == null) return null;
		String v = null;
		try {
			v = (String) JsonConverter.jsonObjectToObject(_getField(dft), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}

	@Override
	public String _getConfusionName(String name) {
		initFieldMaps();
		String value = confusionNames.get(name);
		return value == null ? super._getConfusionName(name) : value;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String fieldName) {
		// Looks up the key exactly as given, so callers must pass long names.
		return rawJson == null ? null : rawJson.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String field) {
		if(field == null) return null;
		initFieldMaps();
		Class<?> type = fieldTypes.get(field);
		if(type == null) return super._getFieldType(field);
		return type;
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
	public String _getRawName(String confusionName) {
		initFieldMaps();
		String value = rawNames.get(confusionName);
		return value == null ? super._getRawName(confusionName) : value;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return rawJson;
	}
	
	
	
	@Override
	public boolean _setField(String fieldName, Object value) {
		boolean isok = true;
		changed = true;
		ensureRawJson();
		
		putCachedValue(fieldName, null);
		try {
			rawJson.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if(observer != null) observer.onChanged(fieldName);
		return isok;
		
	}

	
	@Override
	public MemberCardObtainMessage _setJSONObject(JSONObject jsonObject) {
		clearCache();
		rawJson = jsonObject;
		return this;
	}


	@Override
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}


	@Override
	protected void ensureRawJson() {
		if(rawJson == null) {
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
		return new MemberCardObtainMessage(rawJson, false, true);
	}
	
	@Override
	public MemberCardObtainMessage cloneThis() {
		return (MemberCardObtainMessage) clone();
	}

	@Override
	public JSONObject confusionToRawObject(JSONObject confusionJSON, boolean clone) {
		if(confusionJSON == null) return null;
		JSONObject rawJSON = new JSONObject();
		
		try {
			Set<String> allFields = confusionJSON.keySet();
			for(String key : allFields) {
				String value = _getRawName(key);
				if(value == null) value = key;
				rawJSON.put(value, confusionJSON.get(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rawJSON;
	}

	
	@Override
	public boolean convertFrom(Object src) {
		return convertFrom(src, false, false);
	}
	
	@Override
	public boolean convertFrom(Object src, boolean isConfusionFields) {
		return convertFrom(src, isConfusionFields, false);
	}
	
	@Override
	public boolean convertFrom(Object src, boolean isConfusionFields, boolean clone) {
		if(src == null) return false;
		this.changed = false;
		if(src instanceof JSONObject) {
			clearCache();
			JSONObject json = (JSONObject) src;
			rawJson = isConfusionFields ? confusionToRawObject(json, clone) : (clone ? (JSONObject) json.clone() : json);
			
		} else if(src instanceof ConvertibleMessage) {
			clearCache();
			rawJson = (JSONObject) ((ConvertibleMessage)src)._getAsObject(false, clone);
		} else if(src instanceof String) {
			String json = (String) src;
			if(!json.startsWith("{")) return false;
			clearCache();
			JSONObject jo = JSONObject.parseObject(json);
			rawJson = isConfusionFields ? confusionToRawObject(jo, clone) : (clone ? (JSONObject) jo.clone() : jo);
		} else return false;
		return true;
	}
	
	@Override
	public boolean convertFromSuper(ConvertibleMessage convertibleMessage) {
		if(convertibleMessage == null) convertibleMessage = this; 
		return convertFrom(convertibleMessage._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage dest) {
		return convertTo(dest, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage dest, boolean clone) {
		if(dest != null) return dest.convertFrom(rawJson, false, clone);
		return false;
	}

	/**
	 * A cached null counts as a miss, so absent content is read from the JSON on every call, and
	 * each read may rename ct in rawJson.
	 */
	public String getContent() {
		if(rawJson == null) return null;
		String value = (String) getCachedValue(FIELD_CONTENT);
		if(value == null) {
			value = getContentObj(rawJson);
			putCachedValue(FIELD_CONTENT, value);
			if(value == null) value = null;
		}
		return value;
	}

	@Override
	public int getFlag() {
		if(rawJson == null) return 4;
		Integer value = (Integer) getCachedValue("flag");
		if(value == null) {
			value = getFlagObj(rawJson);
			putCachedValue("flag", value);
		} else return value.intValue();
		return value == null ? 4 : value.intValue();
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

	public boolean isThisKind(RpcMessageBase msg) {
		if(msg == null) return false;
		return msg.getMsgType() == TYPE;
	}

	@Override
	public boolean merge(JSONObject json, boolean isConfusionFields) {
		if(json == null) return false;
		changed = true;
		try {
			clearCache();
			JSONObject rawJO = isConfusionFields ? confusionToRawObject(json, false) : json;
			ensureRawJson();
			Set<String> allFields = rawJO.keySet();
			for(String field : allFields) {
				rawJson.put(field, rawJO.get(field));
			}
			if(observer != null) observer.onChanged(null);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean merge(ConvertibleMessage convertibleMessage) {
		// Merges the other message's long-name view.
		if(convertibleMessage == null) return false;
		return merge((JSONObject) convertibleMessage._getAsObject(false), false);
	}

	/**
	 * Caches the new value before writing it to the JSON, so getContent returns it without a
	 * lookup.
	 */
	public void setContent(String value) {
		changed = true;
		ensureRawJson();
		putCachedValue(FIELD_CONTENT, value);
		setContent(value, rawJson);
		if(observer != null) observer.onChanged(FIELD_CONTENT);
	}

	@Override
	public JSONObject toConfusionObject(JSONObject rawJSON, boolean clone) {
		if(rawJSON == null) return null;
		JSONObject objJSON = new JSONObject();
		
		try {
			Set<String> allFields = rawJSON.keySet();
			for(String key : allFields) {
				String value = _getConfusionName(key);
				if(value == null) value = key;
				objJSON.put(value, rawJSON.get(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return objJSON;
	}
	
	@Override
	public String toJSONString() {
		return toString();
	}
	
	@Override
	public String toString() {
		// DisableCircularReferenceDetect writes repeated references in full instead of fastjson's
		// $ref markers.
		if(rawJson == null) return "{}";
		return JSON.toJSONString(rawJson, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
	}

}
