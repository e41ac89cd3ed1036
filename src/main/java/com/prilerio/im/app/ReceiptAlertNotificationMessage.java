/*
 * Wraps one JSON object as a typed RPC message with a single string field, "content", and a fixed
 * message type. Every constructor and every createFrom overload ends in convertFrom, which takes a
 * JSONObject, another ConvertibleMessage's JSON, or a string starting with "{" as the backing
 * object, and can map field names or clone it on the way in. Instance getters check a per-field
 * cache before parsing rawJson. Setters refresh or drop that cache entry, write rawJson, set the
 * changed flag and notify any observer. Static name and type maps are built once under a class
 * lock and fall back to the base class for names they do not hold.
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

@SuppressWarnings("unused")
public class ReceiptAlertNotificationMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * ensureRawJson writes TYPE into each new backing object, and getMsgType and both isThisKind
	 * overloads compare against it.
	 */
	public static final int TYPE = 123;
	
	public static final String FIELD_CONTENT = "content";
	/**
	 * This key is the same as FIELD_CONTENT, so the name maps translate "content" to itself in
	 * both directions.
	 */
	public static final String FIELD_CONTENT_CONFUSION = "content";
	
	/**
	 * These maps stay null until initFieldMaps first runs. genericTypes is never filled, so every
	 * generic-type lookup falls through to the base class.
	 */
	private static HashMap<String, Class<?>[]> genericTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	/**
	 * Creates an instance whose backing object already holds msgType and flag, so getters and
	 * setters work before any data is loaded.
	 */
	public ReceiptAlertNotificationMessage()
	{
		super();
		this.ensureRawJson();
	}

	public ReceiptAlertNotificationMessage(JSONObject jsonData, boolean confusionValue)
	{
		this(jsonData, confusionValue, false);
	}
	/**
	 * The result of convertFrom is discarded, so a null or rejected input leaves the seeded
	 * default object in place.
	 */
	public ReceiptAlertNotificationMessage(JSONObject jsonData, boolean confusionValue, boolean cloneValue)
	{
		this();
		
		this.convertFrom(jsonData, confusionValue, cloneValue);
	}
	public ReceiptAlertNotificationMessage(ConvertibleMessage _other)
	{
		this(_other, false, false);
	}
	public ReceiptAlertNotificationMessage(ConvertibleMessage _other, boolean _all)
	{
		this(_other, _all, false);
	}
	public ReceiptAlertNotificationMessage(ConvertibleMessage _other, boolean _all, boolean _confusionValue)
	{
		this();
		
		this.convertFrom(_other, _all, _confusionValue);
	}

	
	/**
	 * Returns null for a null name; otherwise it returns this class's entry or, when there is
	 * none, the base class's answer.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String name)
	{
		if (name == null)
		{
			return null;
		}
		
		initFieldMaps();
		
		Class<?>[] ret = genericTypes.get(name);
		
		if (ret == null)
		{
			ret = RpcMessageBase._getGenricFieldTypeStatic(name);
		}
		
		return ret;
	}
	
	/**
	 * Builds all four maps together while holding the class lock. The fieldTypes null check makes
	 * later calls take the lock and return. Each map lookup in this class calls this first, so no
	 * lookup sees a null map.
	 */
	private static void initFieldMaps()
	{
		synchronized(ReceiptAlertNotificationMessage.class) 
		{
			if (fieldTypes == null)
			{
				genericTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				confusionNames.put(FIELD_CONTENT, FIELD_CONTENT_CONFUSION);
				rawNames.put(FIELD_CONTENT, FIELD_CONTENT);

				fieldTypes.put(FIELD_CONTENT, String.class);
			}
		}
	}

	/**
	 * Reads content from any source's RPC JSON object; a null source gives null.
	 */
	public static String contentFrom(RpcJsonSource jsonSource)
	{
		String ret = null;
		
		if (jsonSource == null)
		{
			return null;
		}
	
		JSONObject jsonData = jsonSource._getRpcJSONObject();
		
		ret = getContentObj(jsonData);

		if (ret == null)
		{
			ret = null;
		}
		
		return ret;
	}
	
	public static ReceiptAlertNotificationMessage createFrom(JSONObject jsonData, boolean confusionValue)
	{
		return ReceiptAlertNotificationMessage.createFrom(jsonData, confusionValue, false);
	}
	public static ReceiptAlertNotificationMessage createFrom(JSONObject jsonData, boolean confusionValue, boolean cloneValue)
	{
		return ReceiptAlertNotificationMessage.createFrom((Object)jsonData, confusionValue, cloneValue);
	}
	public static ReceiptAlertNotificationMessage createFrom(ConvertibleMessage otherMessage)
	{
		return ReceiptAlertNotificationMessage.createFrom((Object)otherMessage, false, false);
	}
	public static ReceiptAlertNotificationMessage createFrom(ConvertibleMessage otherMessage, boolean all)
	{
		return ReceiptAlertNotificationMessage.createFrom((Object)otherMessage, all, false);
	}
	public static ReceiptAlertNotificationMessage createFrom(ConvertibleMessage otherMessage, boolean all, boolean confusionValue)
	{
		return ReceiptAlertNotificationMessage.createFrom((Object)otherMessage, all, confusionValue);
	}
	
	/**
	 * Returns null instead of a half-filled instance when convertFrom rejects the input. For
	 * example, createFrom("[1]") returns null because the string does not begin with "{", and so
	 * does a null input.
	 */
	public static ReceiptAlertNotificationMessage createFrom(Object jsonData, boolean confusionValue, boolean cloneValue)
	{
		ReceiptAlertNotificationMessage ret = null;

		ret = new ReceiptAlertNotificationMessage();
		
		if (!ret.convertFrom(jsonData, confusionValue, cloneValue))
		{
			return null;
		}
		
		return ret;
	}
	public static ReceiptAlertNotificationMessage createFrom(String jsonString)
	{
		return ReceiptAlertNotificationMessage.createFrom((Object)jsonString, false, false);
	}
	public static ReceiptAlertNotificationMessage createFrom(String jsonString, boolean confusionValue)
	{
		return ReceiptAlertNotificationMessage.createFrom((Object)jsonString, confusionValue, false);
	}
	public static ReceiptAlertNotificationMessage createFrom(String jsonString, boolean confusionValue, boolean cloneValue)
	{
		return ReceiptAlertNotificationMessage.createFrom((Object)jsonString, confusionValue, cloneValue);
	}
	
	/**
	 * Gives the same result as getContentObj.
	 */
	public static String getContent(JSONObject jsonData)
	{
		String ret = null;
		
		String fieldValue = null;
		
		fieldValue = getContentObj(jsonData);
		
		if (fieldValue == null)
		{
			ret = null;
		}
		else
		{
			ret = fieldValue;
		}
		
		return ret;
	}
	/**
	 * Passes whatever is stored under "content" through JsonConverter to get a String. A null
	 * object or a missing key passes null in. Any conversion exception is printed and gives null.
	 */
	public static String getContentObj(JSONObject jsonData)
	{
		String ret = null;
		
		try 
		{
			ret = (String)JsonConverter.jsonObjectToObject(jsonData == null ? null : jsonData.get(FIELD_CONTENT), String.class, null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * A null value removes the key instead of storing a JSON null, and a null target object is
	 * left alone.
	 */
	public static void setContent(String fieldValue, JSONObject jsonData)
	{
		if (jsonData != null)
		{
			try 
			{
		   		if (fieldValue == null)
				{
		   			jsonData.remove(FIELD_CONTENT);
				}
		   		else
				{
		   			jsonData.put(FIELD_CONTENT, fieldValue);
				}
			}
			catch (Exception e)
			{
			    e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns a fresh set joining this class's field name with the base class's names, so callers
	 * can change it.
	 */
	@Override
	public Set<String> _getAllFields()
	{
		Set<String> ret = null;
		
		initFieldMaps();
		
		ret = new HashSet<String>();
		ret.addAll(confusionNames.keySet());
		ret.addAll(super._getAllFields());
		
		return ret;
	}
	@Override 
	public JSONObject _getAsJsonObject()
	{
		return this._getAsJsonObject(false);
	}
	@Override 
	public JSONObject _getAsJsonObject(boolean confusionValue)
	{
		return (JSONObject)this._getAsObject(false, confusionValue);
	}

	/**
	 * _getDefalutField returns null for this message, so this method returns null before any
	 * conversion; _getAsString behaves the same way.
	 */
	@Override
	public Number _getAsNumber()
	{
		Number ret = null;
		
		String key = _getDefalutField();
		
		if (key == null)
		{
			return null;
		}
		
		try 
		{
			ret = (Number)JsonConverter.jsonObjectToObject(this._getField(key), Number.class, null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return ret;
	}

	@Override
	public Object _getAsObject()
	{
		return this._getAsObject(false, false);
	}
	
	@Override
	public Object _getAsObject(boolean confusionValue)
	{
		return this._getAsObject(confusionValue, false);
	}
	
	/**
	 * When there is no backing object, one is seeded and returned without name mapping, whatever
	 * confusionValue says. Otherwise it returns the raw object, a clone of it, or a name-mapped
	 * copy from toConfusionObject. The uncloned result is the live backing object, so editing it
	 * changes this message without touching changed or the cache.
	 */
	@Override
	public Object _getAsObject(boolean confusionValue, boolean cloneValue)
	{
		Object ret = null;
		
		if (rawJson == null)
		{
			this.ensureRawJson();
			
			ret = cloneValue ? rawJson.clone() : rawJson;
		}
		else if (!confusionValue) 
		{
			ret = cloneValue ? rawJson.clone() : rawJson;
		}
		else
		{
			ret = this.toConfusionObject(rawJson, cloneValue);
		}
		
		return ret;
	}

	@Override
	public String _getAsString()
	{
		String ret = null;
		
		String key = _getDefalutField();
		
		if (key == null)
		{
			return null;
		}
		
		try 
		{
			ret = (String)JsonConverter.jsonObjectToObject(this._getField(key), String.class, null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return ret;
	}

	/**
	 * Maps a raw name to its wire name and falls back to the base class for names not in the map.
	 */
	@Override
	public String _getConfusionName(String rawName)
	{
		String ret = null;
		initFieldMaps();
		ret = confusionNames.get(rawName);
		return ret == null ? super._getConfusionName(rawName) : ret;
	}

	@Override
	public String _getDefalutField()
	{
		return null; // this message has no default field
	}

	/**
	 * Reads rawJson directly and skips the value cache.
	 */
	@Override
	public Object _getField(String rawName)
	{
		return rawJson == null ? null : rawJson.get(rawName);
	}
	@Override
	public Class<?> _getFieldType(String rawName)
	{
		Class<?> ret = null;
		
		if (rawName == null)
		{
			return null;
		}
		
		initFieldMaps();

		ret = (Class<?>)fieldTypes.get(rawName);
		
		if (ret == null)
		{
			ret = (Class<?>)super._getFieldType(rawName);
		}
		
		return ret;
	}
	@Override
	public Class<?>[] _getGenricFieldType(String rawName)
	{
		return _getGenricFieldTypeStatic(rawName);
	}
	
	/**
	 * Returns the live backing object, which is null after _setJSONObject(null).
	 */
	@Override
	public JSONObject _getRawJSONObject()
	{
		return rawJson;
	}
	
	@Override
	public String _getRawName(String confusionName)
	{
		String ret = null;
		initFieldMaps();
		ret = rawNames.get(confusionName);
		return ret == null ? super._getRawName(confusionName) : ret;
	}
	@Override
	public JSONObject _getRpcJSONObject()
	{
		return rawJson;
	}
	
	/**
	 * Sets changed and clears the cached value before writing, so the next getter reads rawJson
	 * again. The value is stored after conversion by JsonConverter, and a null value removes the
	 * key. On JSONException it returns false without notifying the observer, but changed stays
	 * true.
	 */
	@Override
	public boolean _setField(String rawName, Object fieldValue)
	{
		boolean ret = true;
		
		changed = true;
		
		this.ensureRawJson();

		this.putCachedValue(rawName, null);
		
		try 
		{
			if (fieldValue == null)
			{
				rawJson.remove(rawName);
			}
			else
			{
				rawJson.put(rawName, JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false));
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			return false;
		}
		
		if (observer != null)
		{
			observer.onChanged(rawName);
		}
		
		return ret;
	}
	
	/**
	 * Takes jsonIn as it is, without cloning it or setting changed; clearing the cache first keeps
	 * getters from returning values read from the old object.
	 */
	@Override
	public ReceiptAlertNotificationMessage _setJSONObject(JSONObject jsonIn)
	{
		clearCache();
		rawJson = jsonIn;
		
		return this;
	}
	
	@Override
	public void _setObjectObserver(ChangeObserver observerValue)
	{
		observer = observerValue;
	}
	/**
	 * Seeds the object only when it is missing and never touches an existing one.
	 */
	@Override
	protected void ensureRawJson()
	{
		if (rawJson == null)
		{
			rawJson = new JSONObject();
			
			try 
			{
				rawJson.put("msgType", Integer.valueOf(TYPE));
				rawJson.put("flag", Integer.valueOf(4));
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * The copy goes through the cloning constructor path, so it gets a cloned JSONObject and no
	 * observer. If this instance has no backing object, the copy keeps its own freshly seeded one.
	 */
	@Override
	public Object clone() 
	{
		return new ReceiptAlertNotificationMessage(this.rawJson, false, true);
	}

	@Override
	public ReceiptAlertNotificationMessage cloneThis()
	{
		return (ReceiptAlertNotificationMessage)this.clone();
	}
	
	@Override
	public JSONObject confusionToRawObject(JSONObject confusionData, boolean clone)
	{
		if (confusionData == null)
		{
			return confusionData;
		}
		
		return super.confusionToRawObject(confusionData, clone);
	}

	@Override
	public boolean convertFrom(Object jsonData)
	{
		return convertFrom(jsonData, false, false);
	}
	@Override
	public boolean convertFrom(Object jsonData, boolean confusionValue)
	{
		return convertFrom(jsonData, confusionValue, false);
	}
	/**
	 * Resets changed to false for any non-null input, even one that is then rejected. A
	 * JSONObject, or a string that begins with "{", is mapped by confusionToRawObject when
	 * confusionValue is set; otherwise it is adopted or cloned. For a ConvertibleMessage, the
	 * source's raw object is taken and only cloneValue matters. A malformed string that still
	 * starts with "{" lets the parser's exception escape after the cache has been cleared.
	 */
	@Override
	public boolean convertFrom(Object jsonData, boolean confusionValue, boolean cloneValue)
	{
		if (jsonData == null)
		{
			return false;
		}
		
		changed = false;

		if (jsonData instanceof JSONObject)
		{
			clearCache();
			JSONObject _tmp = (JSONObject)jsonData;
			if (confusionValue) 
			{
				rawJson = confusionToRawObject(_tmp, cloneValue);
			} 
			else 
			{
				rawJson = cloneValue ? (JSONObject)_tmp.clone() : _tmp;
			}
		}
		else if (jsonData instanceof ConvertibleMessage)
		{
			clearCache();
			rawJson = (JSONObject)((ConvertibleMessage)jsonData)._getAsObject(false, cloneValue);
		}
		else if (jsonData instanceof String && ((String)jsonData).startsWith("{"))
		{
			clearCache();
			JSONObject _tmp = JSONObject.parseObject((String)jsonData);
			if (confusionValue)
			{
				rawJson = confusionToRawObject(_tmp, cloneValue);
			}
			else
			{
				rawJson = cloneValue ? (JSONObject)_tmp.clone() : _tmp;
			}
		}
		else
		{
			return false;
		}
		
		return true;
	}

	/**
	 * Turns the given message, or this one when it is null, into its name-mapped form and then
	 * converts that form back.
	 */
	@Override
	public boolean convertFromSuper(ConvertibleMessage convertibleMessage)
	{
		return convertFrom((convertibleMessage == null ? this : convertibleMessage)._getAsObject(true), true);
	}


	@Override
	public boolean convertTo(ConvertibleMessage targetMessage)
	{
		return convertTo(targetMessage, false);
	}
	
	/**
	 * Passes this message's backing object to the target's convertFrom with name mapping off; the
	 * flag given here arrives there as the clone argument.
	 */
	@Override
	public boolean convertTo(ConvertibleMessage targetMessage, boolean confusionValue)
	{
		return targetMessage != null ? targetMessage.convertFrom(rawJson, false, confusionValue) : false;
	}
	

	/**
	 * Looks in the cache first. A null result is also stored in the cache, but a null hit looks
	 * the same as a miss, so each call on a message with no content parses again.
	 */
	public String getContent()
	{
		String ret = null;
		
		if (rawJson == null)
		{
			return null;
		}
			
		ret = (String)this.getCachedValue(FIELD_CONTENT);
		
		if (ret == null) 
		{
			ret = getContentObj(rawJson);
			this.putCachedValue(FIELD_CONTENT, ret);
		}

		if (ret == null)
		{
			ret = null;
		}
		
		return ret;
	}
	/**
	 * Returns 4 when there is no backing object or no stored flag, and caches the parsed value
	 * after the first read.
	 */
	@Override
	public int getFlag()
	{
		if (this.rawJson == null)
		{
			return 4;
		}
		
		Integer ret = (Integer)this.getCachedValue("flag");
		
		if (ret != null)
		{
			return ret.intValue();
		}
		
		ret = getFlagObj(this.rawJson);
		this.putCachedValue("flag", ret);
			
		return ret == null ? 4 : ret.intValue();
	}
	@Override
	public int getMsgType()
	{
		return TYPE;
	}

	@Override
	public boolean hasChanged()
	{
		return changed;
	}
	
	public boolean isThisKind(int kindValue)
	{
		return kindValue == TYPE;
	}
	
	public boolean isThisKind(RpcMessageBase otherMessage)
	{
		return otherMessage != null && otherMessage.getMsgType() == TYPE;
	}
	
	/**
	 * Overwrites rawJson one key at a time, so keys missing from jsonData keep their values. The
	 * cache is cleared first so getters read the merged values, and the observer gets null in
	 * place of a field name.
	 */
	@Override
	public boolean merge(JSONObject jsonData, boolean confusionValue)
	{
		if (jsonData == null)
		{
			return false;
		}
		
		changed = true;
		
		try
		{
			this.clearCache();
			
			if (confusionValue)
			{
				jsonData = this.confusionToRawObject(jsonData, false);
			}
			
			this.ensureRawJson();
			
			for (String key:jsonData.keySet())
			{
				rawJson.put(key, jsonData.get(key));
			}

			if (observer != null)
			{
				observer.onChanged(null);
			}
			
			return true;
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return false;
	}

	/**
	 * Merges the other message's raw, unmapped object.
	 */
	@Override
	public boolean merge(ConvertibleMessage otherMessage)
	{
		return otherMessage == null ? false : merge((JSONObject)otherMessage._getAsObject(false), false);
	}
	

	/**
	 * Stores the new value in the cache before writing, so getContent returns it without parsing;
	 * a null value removes the key.
	 */
	public void setContent(String content)
	{
		changed = true;
		
		this.ensureRawJson();
		
		this.putCachedValue(FIELD_CONTENT, content);
		
		ReceiptAlertNotificationMessage.setContent(content, rawJson);

		if (observer != null)
		{
			observer.onChanged(FIELD_CONTENT);
		}
	}
	/**
	 * A null input is returned before the base class is called.
	 */
	@Override
	public JSONObject toConfusionObject(JSONObject rawData, boolean clone)
	{
		if (rawData == null)
		{
			return rawData;
		}
		
		return super.toConfusionObject(rawData, clone);
	}
	
	@Override
	public String toJSONString()
	{
		return this.toString();
	}
	
	/**
	 * Gives "{}" when there is no backing object. With circular-reference detection turned off,
	 * repeated references are written out in full instead of as fastjson $ref markers.
	 */
	@Override
	public String toString()
	{
		return rawJson == null ? "{}" : JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
	}
	

}
