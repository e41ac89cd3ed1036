/*
 * Represents a type-101 message whose one payload field, content, may arrive under its full key or
 * under the short key ct. A JSONObject held in rawJson is the only instance state. The
 * constructors and createFrom factories seed it with msgType and flag, then adopt a JSONObject,
 * another ConvertibleMessage's object or a JSON string through convertFrom. initFieldMaps builds
 * the static maps once, pairing content with ct, and confusionToRawObject and toConfusionObject
 * use them to rename keys in each direction. The static getContent and setContent helpers work on
 * any JSONObject, while the instance accessors add caching, the changed flag and observer
 * notification on top of them.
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
import java.util.Iterator;
import java.util.Set;

public class TextMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	
	/**
	 * 消息类型
	 */
	public final static int TYPE = 101;
	
	/**
	 * 消息内容
	 */
	public final static String FIELD_CONTENT = "content";
	
    /**
     * The short key for content; getContentObj accepts it as a fallback and rewrites it to the
     * full key when it finds it.
     */
    public final static String FIELD_CONTENT_CONFUSION = "ct";

	
    /**
     * Null until initFieldMaps runs; after that, content maps to ct in confusionNameCache, ct maps
     * back in rawNameCache, and content's type is String.
     */
    private static HashMap<String, Class<?>[]> genericTypeCache = null;
    private static HashMap<String, Class<?>> fieldTypeCache = null;
    private static HashMap<String, String> confusionNameCache = null;
    private static HashMap<String, String> rawNameCache = null;

	/**
	 * The default object has msgType 101 and flag 4 but no content key, so getContent returns null
	 * until content is set or data is adopted.
	 */
	public TextMessage() {
		ensureRawJson();
	}
	
	/**
	 * 从JSONObject复制消息体
	 * @param obj
	 * @param confusion 是否需要从混淆字段转换成原始字段
	 */
	public TextMessage(JSONObject obj, boolean confusion) {
		this(obj, confusion, false);
	}
	
	/**
	 * 从JSONObject复制消息体
	 * @param obj
	 * @param confusion 是否需要从混淆字段转换成原始字段
	 * @param copy 是否需要克隆一个新的obj
	 */
	public TextMessage(JSONObject obj, boolean confusion, boolean copy) {
		// convertFrom's result is discarded, so a null obj leaves the default object in place.
		this();
		convertFrom(obj, confusion, copy);
	}
	
	/**
	 * 从ConvertibleMessage复制消息体
	 * @param source
	 */
	public TextMessage(ConvertibleMessage source) {
		this(source, false, false);
	}
	
	/**
	 * 从ConvertibleMessage复制消息体
	 * @param source
	 * @param confusion 是否需要从混淆字段转换成原始字段
	 */
	public TextMessage(ConvertibleMessage source, boolean confusion) {
		this(source, confusion, false);
	}
	
	/**
	 * 从ConvertibleMessage复制消息体
	 * @param source
	 * @param confusion 是否需要从混淆字段转换成原始字段
	 * @param copy 是否需要克隆一个新的source
	 */
	public TextMessage(ConvertibleMessage source, boolean confusion, boolean copy) {
		this();
		convertFrom(source, confusion, copy);
	}
	
	/**
	 * 获取字段的泛型类型
	 * @param field
	 * @return
	 */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
    	if (field != null) {
    		initFieldMaps();
	        Class<?>[] types = genericTypeCache.get(field);
	        if (types != null)
	        	return types;
	        else
	        	return RpcMessageBase._getGenricFieldTypeStatic(field);
    	}
    	else {
    		return null;
    	}
    }
	
    private static void initFieldMaps() {
    	// The one-time setup registers both directions of the content/ct pair; the two name maps
    	// must stay in step, or a key renamed one way could not be renamed back.
    	synchronized(TextMessage.class) {
    		if (fieldTypeCache == null) {
    	    	genericTypeCache = new HashMap<String, Class<?>[]>();
    	    	fieldTypeCache = new HashMap<String, Class<?>>();
    	    	confusionNameCache = new HashMap<String, String>();
    	    	rawNameCache = new HashMap<String, String>();
    	    	
    	    	confusionNameCache.put(FIELD_CONTENT, FIELD_CONTENT_CONFUSION);
    	    	rawNameCache.put(FIELD_CONTENT_CONFUSION, FIELD_CONTENT);
    	    	
    	    	fieldTypeCache.put(FIELD_CONTENT, String.class);
    		}
    	}
    }
	
	/**
	 * 消息内容
	 * @param source
	 * @return
	 */
	public static String contentFrom(RpcJsonSource source) {
		// Reads whatever object the source exposes; because getContentObj may rename ct to content
		// inside that object, this read can modify the source's data.
		if (source != null) {
			String result = getContentObj(source._getRpcJSONObject());
			return result == null ? null : result;
		}
		else {
			return null;
		}
	}
	
	/**
	 * 使用静态工厂方法的形式创建一个新的TextMessage
	 * @param obj
	 * @param confusion 是否需要从混淆字段转换成原始字段
	 * @return
	 */
	public static TextMessage createFrom(JSONObject obj, boolean confusion) {
		return createFrom(obj, confusion, false);
	}
	
	/**
	 * 使用静态工厂方法的形式创建一个新的TextMessage
	 * @param obj
	 * @param confusion 是否需要从混淆字段转换成原始字段
	 * @param copy 是否需要克隆一个新的obj
	 * @return
	 */
	public static TextMessage createFrom(JSONObject obj, boolean confusion, boolean copy) {
		return createFrom((Object)obj, confusion, copy);
	}
	
	/**
	 * 使用静态工厂方法的形式创建一个新的TextMessage
	 * @param source
	 * @return
	 */
	public static TextMessage createFrom(ConvertibleMessage source) {
		return createFrom(source, false, false);
	}
	
	/**
	 * 使用静态工厂方法的形式创建一个新的TextMessage
	 * @param source
	 * @param confusion 是否需要从混淆字段转换成原始字段
	 * @return
	 */
	public static TextMessage createFrom(ConvertibleMessage source, boolean confusion) {
		return createFrom(source, confusion, false);
	}
	
	/**
	 * 使用静态工厂方法的形式创建一个新的TextMessage
	 * @param source
	 * @param confusion 是否需要从混淆字段转换成原始字段
	 * @param copy 是否需要克隆一个新的source
	 * @return
	 */
	public static TextMessage createFrom(ConvertibleMessage source, boolean confusion, boolean copy) {
		return createFrom((Object)source, confusion, copy);
	}
	
	/**
	 * 使用静态工厂方法的形式创建一个新的TextMessage
	 * @param source
	 * @param confusion 是否需要从混淆字段转换成原始字段
	 * @param copy 是否需要克隆一个新的source
	 * @return
	 */
	public static TextMessage createFrom(Object source, boolean confusion, boolean copy) {
		// Returns null rather than a default TextMessage when convertFrom rejects the source.
		TextMessage msg = new TextMessage();
		if (!msg.convertFrom(source, confusion, copy)) {
			return null;
		}
		else {
			return msg;
		}
	}
	
	/**
	 * 使用静态工厂方法的形式创建一个新的TextMessage
	 * @param source json字符
	 * @return
	 */
	public static TextMessage createFrom(String source) {
		return createFrom(source, false, false);
	}
	
	/**
	 * 使用静态工厂方法的形式创建一个新的TextMessage
	 * @param source json字符
	 * @param confusion 是否需要从混淆字段转换成原始字段
	 * @return
	 */
	public static TextMessage createFrom(String source, boolean confusion) {
		return createFrom(source, confusion, false);
	}
	
	/**
	 * 使用静态工厂方法的形式创建一个新的TextMessage
	 * @param source json字符
	 * @param confusion 是否需要从混淆字段转换成原始字段
	 * @param copy 是否需要克隆一个新的source
	 * @return
	 */
	public static TextMessage createFrom(String source, boolean confusion, boolean copy) {
		return createFrom((Object)source, confusion, copy);
	}
	
	/**
	 * 消息内容
	 * @param obj
	 * @return
	 */
	public static String getContent(JSONObject obj) {
		String val = getContentObj(obj);
		return val == null ? null : val;
	}
	
	/**
	 * 消息内容
	 * @param obj
	 * @return
	 */
	public static String getContentObj(JSONObject obj) {
		try {
			Object val = null;
			if (obj != null) {
				// The full key wins when both keys are present; ct is consulted only when content
				// is missing or maps to null.
				val = obj.get(FIELD_CONTENT);
				if (val == null) {
					val = obj.get(FIELD_CONTENT_CONFUSION);
					// A value found under the short key is moved in place: {"ct":"hi"} becomes
					// {"content":"hi"} and "hi" is returned, so later reads find it directly.
					if (val != null) {
						obj.put(FIELD_CONTENT, val);
						obj.remove(FIELD_CONTENT_CONFUSION);
					}
				}
			}
			// With no value found, null is passed to the converter; any exception during
			// conversion is printed and the method returns null.
			return (String)JsonConverter.jsonObjectToObject(val, String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 消息内容
	 * @param val
	 * @param obj
	 */
	public static void setContent(String val, JSONObject obj) {
		if (obj != null) {
			try {
				// ct is removed first, so a stale short-key value cannot resurface through
				// getContentObj's fallback after content is replaced or removed.
				obj.remove(FIELD_CONTENT_CONFUSION);
				// A null val deletes the key instead of storing null, in the same way _setField
				// treats null values.
				if (val == null) {
					obj.remove(FIELD_CONTENT);
				}
				else {
					obj.put(FIELD_CONTENT, val);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public Set<String> _getAllFields() {
		// content is registered in confusionNameCache, so the returned set always includes it
		// alongside the base class's field names.
		initFieldMaps();
		HashSet<String> result = new HashSet<String>();
		result.addAll(confusionNameCache.keySet());
		result.addAll(super._getAllFields());
		return result;
	}
	
	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}
	
	@Override
	public JSONObject _getAsJsonObject(boolean copy) {
		JSONObject result = (JSONObject)_getAsObject(false, copy);
		return result;
	}
	
	@Override
	public Number _getAsNumber() {
		// With no default field defined here, both the numeric and the string view return null.
		String defaultField = _getDefalutField();
		if (defaultField != null) {
			try {
				return (Number)JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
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
	public Object _getAsObject(boolean confusion, boolean copy) {
		// A cleared rawJson is replaced by the default object, which is returned with raw names
		// even when confusion was requested.
		if (rawJson == null) {
			ensureRawJson();
			return copy ? rawJson.clone() : rawJson;
		}
		else if (confusion) {
			// toConfusionObject builds a new object in this class, so once confusion is set the
			// copy argument makes no difference.
			return toConfusionObject(rawJson, copy);
		}
		else {
			return copy ? rawJson.clone() : rawJson;
		}
	}
	
	@Override
	public String _getAsString() {
		String defaultField = _getDefalutField();
		if (defaultField != null) {
			try {
				return (String)JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}
	
	@Override
	public String _getConfusionName(String name) {
		initFieldMaps();
        // content resolves to ct from the local map; every other name is left to the base class.
        String result = confusionNameCache.get(name);
        return result == null ? super._getConfusionName(name) : result;
	}
	
	@Override
	public String _getDefalutField() {
		return null;
	}
	
	@Override
	public Object _getField(String fieldName) {
		if (rawJson == null)
			return null;
		else
			return rawJson.get(fieldName);
	}
	
	@Override
	public Class<?> _getFieldType(String field) {
		if (field != null) {
    		initFieldMaps();
	        // content resolves to String from the local map; any other field falls back to the
	        // base class.
	        Class<?> types = fieldTypeCache.get(field);
	        if (types != null)
	        	return types;
	        else
	        	return super._getFieldType(field);
    	}
    	else {
    		return null;
    	}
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
	public String _getRawName(String name) {
		initFieldMaps();
        String result = rawNameCache.get(name);
        return result == null ? super._getRawName(name) : result;
	}
	
	@Override
	public JSONObject _getRpcJSONObject() {
		return rawJson;
	}
	
	@Override
	public boolean _setField(String fieldName, Object value) {
		changed = true;
		ensureRawJson();
		putCachedValue(fieldName, null);
		try {
			// A null value removes the key, so _getField then returns null for it. Only the named
			// key is touched; setContent is the path that also clears ct.
			if (value == null) {
				rawJson.remove(fieldName);
			}
			else {
				Class<?> t = value.getClass();
				rawJson.put(fieldName, JsonConverter.objectToJSONObject(value, t, false));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (observer != null)
			observer.onChanged(fieldName);
		return true;
	}
	
	@Override
	public TextMessage _setJSONObject(JSONObject jsonObject) {
		// The new object is adopted without key renaming; getContentObj still reads ct, so
		// short-key content stays reachable.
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
		if (rawJson == null) {
			rawJson = new JSONObject();
			try {
				rawJson.put("msgType", Integer.valueOf(TYPE));
				rawJson.put("flag", Integer.valueOf(4));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 克隆一个新的TextMessage
	 * @return
	 */
	@Override
	public Object clone() {
		// With copy true the clone gets rawJson.clone() instead of sharing, so a later setContent
		// on the clone leaves this message's object unchanged.
		return new TextMessage(rawJson, false, true);
	}
	/**
	 * 克隆一个新的TextMessage
	 * @return
	 */
	@Override
	public TextMessage cloneThis() {
		return (TextMessage)clone();
	}
	
	/**
	 * 将混淆字段的obj转成原始字段的obj
	 * @param obj
	 * @param copy
	 * @return
	 */
	@Override
	public JSONObject confusionToRawObject(JSONObject obj, boolean copy) {
		if (obj != null) {
			 // A new object is built even when copy is false, so the argument is only read and the
			 // copy flag is ignored.
			 JSONObject rawObj = new JSONObject();
			 try {
		         Iterator<String> it = obj.keySet().iterator();
		         while(it.hasNext()) {
		             String key = it.next();
		             // Keys with no local mapping go through the base class, and a null answer
		             // keeps the key unchanged. If obj holds both content and ct, both map to
		             // content, and whichever key the iteration reaches last wins.
		             String rawKey = _getRawName(key);
		             if (rawKey == null)
		                 rawKey = key;
		             rawObj.put(rawKey, obj.get(key));
		         }
			 } catch (JSONException e) {
		         e.printStackTrace();
	         }
	         return rawObj;
		}
		return obj;
	}
	
	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj, false, false);
	}
	
	@Override
	public boolean convertFrom(Object obj, boolean confusion) {
		return convertFrom(obj, confusion, false);
	}
	
	@Override
	public boolean convertFrom(Object obj, boolean confusion, boolean copy) {
		if (obj == null) {
			return false;
		}
		// Adopting new data marks the message unchanged and drops cached values such as content
		// and flag, which belonged to the previous object.
		changed = false;
		if (obj instanceof JSONObject) {
			clearCache();
			JSONObject objJson = (JSONObject)obj;
			if (confusion)
				rawJson = confusionToRawObject(objJson, copy);
			else
				rawJson = copy ? (JSONObject) objJson.clone() : objJson;
			return true;
		}
		else if (obj instanceof ConvertibleMessage) {
			clearCache();
			rawJson = (JSONObject)((ConvertibleMessage)obj)._getAsObject(false, copy);
			return true;
		}
		else if ((obj instanceof String) && ((String)obj).startsWith("{")) {
			clearCache();
			JSONObject objJson = JSONObject.parseObject((String)obj);
			if (confusion)
				rawJson = confusionToRawObject(objJson, copy);
			else
				rawJson = copy ? (JSONObject) objJson.clone() : objJson;
			return true;
		}
		else {
			return false;
		}
	}
	
	@Override
	public boolean convertFromSuper(ConvertibleMessage obj) {
		if (obj == null)
			obj = this;
		
		// When the fetched data is a JSONObject, convertFrom with confusion set runs this class's
		// confusionToRawObject, which builds a new object, so rawJson does not share its top-level
		// map with that data.
		Object json = obj._getAsObject(true);
		return convertFrom(json, true);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage dest) {
		return convertTo(dest, false);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage dest, boolean copy) {
		// Passes raw-name data with confusion false, so the destination adopts keys such as
		// content without renaming them.
		return dest == null ? false : dest.convertFrom(rawJson, false, copy);
	}
	
	public String getContent() {
		  if (rawJson == null)
	            return null;
		  // A cached null counts as a miss, so a message without content re-reads rawJson, and may
		  // re-run the ct migration, on every call.
		  String val = (String)getCachedValue("content");
	        if (val == null) {
	            // Reading through getContentObj may rename ct to content inside rawJson as a side
	            // effect.
	            val = getContentObj(rawJson);
	            putCachedValue("content", val);
	            if (val == null)
	                return null;
	        }
	        return val;
	}
	
	@Override
	public int getFlag() {
		if (rawJson == null)
			return 4;
    	// The flag follows the same caching as content: once read it is cached, and 4 is returned
    	// when rawJson has none.
    	Integer val = (Integer) getCachedValue("flag");
    	if (val != null)
    		return val.intValue();
    	val = getFlagObj(rawJson);
    	putCachedValue("flag", val);
    	return val != null ? val.intValue() : 4;
	}
	
	@Override
	public int getMsgType() {
		return TYPE;
	}
	
	@Override
	public boolean hasChanged() {
		return changed;
	}
	
	/**
	 * Compares only the numeric code 101; the overload below reads the code from another message
	 * and returns false for null.
	 */
	public boolean isThisKind(int msgType) {
		return msgType == TYPE;
	}
	
	public boolean isThisKind(RpcMessageBase rpcMessageBase) {
		return rpcMessageBase != null && rpcMessageBase.getMsgType() == TYPE;
	}
	
	/**
	 * 合并消息
	 * @param obj
	 * @param confusion
	 * @return
	 */
	@Override
	public boolean merge(JSONObject obj, boolean confusion) {
		if (obj == null)
			return false;
		changed = true;
		try {
			clearCache();
			// With confusion set, obj is first renamed into a new object, so a ct key arrives as
			// content and the caller's object is left as it was.
			if (confusion)
				obj = confusionToRawObject(obj, false);
			ensureRawJson();
			Iterator<String> it = obj.keySet().iterator();
			while(it.hasNext()) {
				String key = it.next();
				// rawJson keeps any ct entry it already had; once merged data supplies content,
				// getContentObj prefers content over ct.
				rawJson.put(key, obj.get(key));
			}
			if (observer != null)
				observer.onChanged(null);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public boolean merge(ConvertibleMessage obj) {
		if (obj == null)
			return false;
		// The other message's raw-name object is merged without renaming.
		JSONObject json = (JSONObject)obj._getAsObject(false);
		return merge(json, false);
	}
	
	/**
	 * 消息内容
	 * @param val
	*/
	public void setContent(String val) {
        changed = true;
        ensureRawJson();
        // The cache is primed with the new value before the write, so getContent returns it
        // without re-reading rawJson; the observer is notified with the field name content.
        putCachedValue("content", val);
        setContent(val, rawJson);
        if (observer != null)
            observer.onChanged("content");
	}
	
	/**
	 * 将原始字段的obj转成混淆字段的obj
	 * @param obj
	 * @param copy
	 * @return
	 */
	@Override
	public JSONObject toConfusionObject(JSONObject obj, boolean copy) {
		// Renames content to ct and sends other keys through the base class, always into a new
		// object; for example, {"msgType":101,"content":"hi"} comes out holding "ct":"hi".
		if (obj != null) {
			 JSONObject rawObj = new JSONObject();
			 try {
		         Iterator<String> it = obj.keySet().iterator();
		         while(it.hasNext()) {
		             String key = it.next();
		             String rawKey = _getConfusionName(key);
		             if (rawKey == null)
		                 rawKey = key;
		             rawObj.put(rawKey, obj.get(key));
		         }
			 } catch (JSONException e) {
		         e.printStackTrace();
	         }
	         return rawObj;
		}
		return obj;
	}
	
	@Override
	public String toJSONString() {
		return toString();
	}
	
	
	@Override
	public String toString() {
		if (rawJson == null)
			return "{}";
		// Serializes rawJson as it stands, so keys appear under raw names such as content, not ct.
		return JSON.toJSONString(rawJson, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
	}
	

	
}
