/*
 * Wraps a fastjson JSONObject as a message with three fields: check (string), files
 * (string-to-integer map) and level (int). Each field has a long key and a short alternate key.
 * Static accessors read a field from any JSONObject and fall back to the short key, moving it to
 * the long key in place. Instance getters cache what they read, and setters update the cache, the
 * JSON, the changed flag and the observer. Lazily built static maps translate names in both
 * directions, which toConfusionObject and confusionToRawObject apply to whole objects. Every
 * constructor first seeds msgType and flag, and convertFrom may then replace that JSON object
 * entirely.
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DebugMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{

	/**
	 * Written under "msgType" by ensureRawJson and compared by getMsgType and isThisKind.
	 */
	public static final int TYPE = 1;
	/**
	 * Each field has a long key and a short key; initFieldMaps registers every pair in both
	 * directions.
	 */
	public static final String FIELD_CHECK = "check";
	public static final String FIELD_CHECK_CONFUSION = "ck";
	public static final String FIELD_FILES = "files";
	public static final String FIELD_FILES_CONFUSION = "fi";
	public static final String FIELD_LEVEL = "level";
	public static final String FIELD_LEVEL_CONFUSION = "lv";
	/**
	 * All four maps stay null until initFieldMaps creates and fills them together.
	 */
	static private HashMap<java.lang.String, Class<?>[]> genericTypes = null;
	static private HashMap<java.lang.String, Class<?>> fieldTypes = null;
	static private HashMap<java.lang.String, java.lang.String> confusionNames = null;
	static private HashMap<java.lang.String, java.lang.String> rawNames = null;

	/**
	 * Seeds the backing JSON, so even an empty message carries msgType and flag.
	 */
	public DebugMessage()
	{
ensureRawJson();
	}

	public DebugMessage(JSONObject rawJsonObj, boolean confusion)
	{
this(rawJsonObj, confusion, false);
	}

	/**
	 * When convertFrom rejects the input (for example null), the seeded JSON stays. Without
	 * cloneObject the message shares the caller's JSONObject, so later setters write into it.
	 */
	public DebugMessage(JSONObject rawJsonObj, boolean confusion, boolean cloneObject)
	{
this();
convertFrom(rawJsonObj, confusion, cloneObject);
	}
	public DebugMessage(ConvertibleMessage msg)
	{
this(msg, false, false);
	}

	public DebugMessage(ConvertibleMessage msg, boolean confusion)
	{
this(msg, confusion, false);
	}

	/**
	 * Takes the source's long-key object, shared with the source unless cloneObject is set;
	 * confusion has no effect on this path.
	 */
	public DebugMessage(ConvertibleMessage msg, boolean confusion, boolean cloneObject)
	{
this();
convertFrom(msg, confusion, cloneObject);
	}

	/**
	 * A null field returns null without building the maps. Only "files" has a local entry
	 * ({String, Integer}); other names are looked up in the superclass.
	 */
	static public Class<?>[] _getGenricFieldTypeStatic(java.lang.String field)
	{
		Class<?>[] ans = null;
		if (field == null)
			ans = null;
		else {

				initFieldMaps();
				ans = genericTypes.get(field);
				if (ans == null)
					ans = RpcMessageBase._getGenricFieldTypeStatic(field);
			}

		return ans;

	}

	static private void initFieldMaps()
	{
// The null check and the filling both run under the class lock, so only one thread builds the
// maps.
synchronized(DebugMessage.class)
		{
if (fieldTypes == null)
			{
genericTypes = new HashMap<java.lang.String, Class<?>[]>();
fieldTypes = new HashMap<java.lang.String, Class<?>>();
confusionNames = new HashMap<java.lang.String, java.lang.String>();
rawNames = new HashMap<java.lang.String, java.lang.String>();
confusionNames.put(FIELD_CHECK, FIELD_CHECK_CONFUSION);
confusionNames.put(FIELD_FILES, FIELD_FILES_CONFUSION);
confusionNames.put(FIELD_LEVEL, FIELD_LEVEL_CONFUSION);
rawNames.put(FIELD_CHECK_CONFUSION, FIELD_CHECK);
rawNames.put(FIELD_FILES_CONFUSION, FIELD_FILES);
rawNames.put(FIELD_LEVEL_CONFUSION, FIELD_LEVEL);
fieldTypes.put(FIELD_CHECK, java.lang.String.class);
fieldTypes.put(FIELD_FILES, java.util.HashMap.class);
fieldTypes.put(FIELD_LEVEL, int.class);
// Lets getFilesObj convert the JSON map's keys and values to String and Integer.
genericTypes.put(FIELD_FILES, new Class<?>[]{java.lang.String.class,java.lang.Integer.class});

			}
		}
	}

	/**
	 * Returns null for a null source; reading may rename a short "ck" key in the source's object.
	 */
	static public java.lang.String checkFrom(RpcJsonSource from)
	{
java.lang.String ans = null;

		if (from == null)
			ans = null;
		else
			ans = getCheckObj(from._getRpcJSONObject());

		return ans == null ? null : ans;

	}

	static public DebugMessage createFrom(JSONObject rawJsonObj, boolean confusion)
	{
return (DebugMessage)createFrom((Object)rawJsonObj, confusion, false);
	}

	static public DebugMessage createFrom(JSONObject rawJsonObj, boolean confusion, boolean cloneObject)
	{
return (DebugMessage)createFrom((Object)rawJsonObj, confusion, cloneObject);
	}
	static public DebugMessage createFrom(ConvertibleMessage msg)
	{
return (DebugMessage)createFrom((Object)msg, false, false);
	}

	static public DebugMessage createFrom(ConvertibleMessage msg, boolean confusion)
	{
return (DebugMessage)createFrom((Object)msg, confusion, false);
	}

	static public DebugMessage createFrom(ConvertibleMessage msg, boolean confusion, boolean cloneObject)
	{
return (DebugMessage)createFrom((Object)msg, confusion, cloneObject);
	}
	/**
	 * Every createFrom overload ends here; it returns null instead of a message when convertFrom
	 * rejects the input (null, an unsupported type, or a string not starting with "{").
	 */
	static public DebugMessage createFrom(Object from, boolean confusion, boolean cloneObject)
	{
DebugMessage ans = new DebugMessage();
return !ans.convertFrom(from, confusion, cloneObject)  ? null  :  ans;
	}

	/**
	 * In the string overloads, the boolean says the text uses short keys.
	 */
	static public DebugMessage createFrom(java.lang.String from)
	{
return (DebugMessage)createFrom((Object)from, false, false);
	}

	static public DebugMessage createFrom(java.lang.String from, boolean fromConfusionVersion)
	{
return (DebugMessage)createFrom((Object)from, fromConfusionVersion, false);
	}

	static public DebugMessage createFrom(java.lang.String from, boolean fromConfusionVersion, boolean cloneObject)
	{
return (DebugMessage)createFrom((Object)from, fromConfusionVersion, cloneObject);
	}
	static public HashMap<java.lang.String,Integer> filesFrom(RpcJsonSource from)
	{
HashMap<java.lang.String,Integer> ans = null;

		if (from == null)
			ans = null;
		else
			ans = getFilesObj(from._getRpcJSONObject());

		return ans == null ? null : ans;

	}

	static public java.lang.String getCheck(JSONObject rawJsonObj)
	{
java.lang.String ans = null;

		ans = getCheckObj(rawJsonObj);
		return ans == null ? null : ans;
	}

	/**
	 * Tries the long key first, then "ck". A value found under the short key is moved to the long
	 * key in the passed object, so reading mutates it: {"ck":"a"} becomes {"check":"a"} and yields
	 * "a". Conversion errors are printed and give null.
	 */
	static public java.lang.String getCheckObj(JSONObject rawJsonObj)
	{
java.lang.String ans = null;
try
		{

			Object fjson = rawJsonObj == null ? null : rawJsonObj.get(FIELD_CHECK);

			if (fjson == null)
	        {

				fjson = rawJsonObj == null ? null : rawJsonObj.get(FIELD_CHECK_CONFUSION);
				if (fjson != null)
				{
rawJsonObj.put(FIELD_CHECK, fjson);
rawJsonObj.remove(FIELD_CHECK_CONFUSION);
				}
			}

			ans = (java.lang.String)JsonConverter.jsonObjectToObject(fjson, java.lang.String.class, null, 0, false);
		}

		catch(Exception e)
		{
e.printStackTrace();
ans = null;
		}

		return ans;

	}

	static public HashMap<java.lang.String,Integer> getFiles(JSONObject rawJsonObj)
	{
HashMap<java.lang.String,Integer> ans = null;

		ans = getFilesObj(rawJsonObj);
		return ans == null ? null : ans;
	}

	/**
	 * Same lookup and in-place renaming as getCheckObj, for "files"/"fi", converting with the
	 * generic types {String, Integer}.
	 */
	static public HashMap<java.lang.String,Integer> getFilesObj(JSONObject rawJsonObj)
	{
HashMap<java.lang.String,Integer> ans = null;
try
		{

			Object fjson = rawJsonObj == null ? null : rawJsonObj.get(FIELD_FILES);

			if (fjson == null)
	        {

				fjson = rawJsonObj == null ? null : rawJsonObj.get(FIELD_FILES_CONFUSION);
				if (fjson != null)
				{
rawJsonObj.put(FIELD_FILES, fjson);
rawJsonObj.remove(FIELD_FILES_CONFUSION);
				}
			}

			ans = (java.util.HashMap<java.lang.String,Integer>)JsonConverter.jsonObjectToObject(fjson, java.util.HashMap.class, _getGenricFieldTypeStatic(FIELD_FILES), 0, false);
		}

		catch(Exception e)
		{
e.printStackTrace();
ans = null;
		}

		return ans;

	}

	/**
	 * A missing or unconvertible level reads as 0, so use getLevelObj to tell 0 from absent.
	 */
	static public int getLevel(JSONObject rawJsonObj)
	{
		Integer tmp = getLevelObj(rawJsonObj);
		return tmp == null ? 0 : tmp.intValue();

	}

	static public Integer getLevelObj(JSONObject rawJsonObj)
	{
Integer ans = null;
try
		{

			Object fjson = rawJsonObj == null ? null : rawJsonObj.get(FIELD_LEVEL);

			if (fjson == null)
	        {

				fjson = rawJsonObj == null ? null : rawJsonObj.get(FIELD_LEVEL_CONFUSION);
				if (fjson != null)
				{
rawJsonObj.put(FIELD_LEVEL, fjson);
rawJsonObj.remove(FIELD_LEVEL_CONFUSION);
				}
			}

			ans = (java.lang.Integer)JsonConverter.jsonObjectToObject(fjson, java.lang.Integer.class, null, 0, false);
		}

		catch(Exception e)
		{
e.printStackTrace();
ans = null;
		}

		return ans;

	}

	/**
	 * A null source or a missing level gives 0.
	 */
	static public int levelFrom(RpcJsonSource from)
	{
Integer ans = null;

		if (from == null)
			ans = null;
		else
			ans = getLevelObj(from._getRpcJSONObject());

		return ans == null ? 0 : ans.intValue();

	}

	/**
	 * Removing the short key first means the object never holds both keys; a null value removes
	 * the long key too. A null rawJson is ignored.
	 */
	static public void setCheck(java.lang.String value, JSONObject rawJson)
	{
if (rawJson != null)
		{
try
			{

				rawJson.remove(FIELD_CHECK_CONFUSION);
				if (value == null)
rawJson.remove(FIELD_CHECK);
				else
rawJson.put(FIELD_CHECK, value);

			}
			catch(Exception e)
			{
e.printStackTrace();
			}

		}

	}

	static public void setFiles(HashMap<java.lang.String,Integer> value, JSONObject rawJson)
	{
if (rawJson != null)
		{
try
			{

				rawJson.remove(FIELD_FILES_CONFUSION);
				if (value == null)
rawJson.remove(FIELD_FILES);
				else
				{
// Copies the map into a new JSONObject, keeping null values as null. A null key throws inside the
// loop; the exception is caught and the long key keeps its previous value.
JSONObject fvalue_Tmp = value == null ? null : new JSONObject();
if (value != null) {
		 Iterator<?> it_fvalue_Tmp = value.entrySet().iterator();
		 while (it_fvalue_Tmp.hasNext()) {
			 Map.Entry<java.lang.String,java.lang.Integer> entry_fvalue_Tmp = (Map.Entry<java.lang.String,java.lang.Integer>)it_fvalue_Tmp.next();
			  Integer itemValue_fvalue_Tmp  = entry_fvalue_Tmp.getValue();
			  fvalue_Tmp.put(entry_fvalue_Tmp.getKey().toString(), itemValue_fvalue_Tmp == null ? null : Integer.valueOf(itemValue_fvalue_Tmp.intValue()));
		 }
	 }
rawJson.put(FIELD_FILES, fvalue_Tmp);
				}

			}
			catch(Exception e)
			{
e.printStackTrace();
			}

		}

	}

	/**
	 * Level is a primitive, so there is no removal case here.
	 */
	static public void setLevel(int value, JSONObject rawJson)
	{
if (rawJson != null)
		{
try
			{

				rawJson.remove(FIELD_LEVEL_CONFUSION);
				rawJson.put(FIELD_LEVEL, value);
			}
			catch(Exception e)
			{
e.printStackTrace();
			}

		}

	}

	/**
	 * The union of the three long names and the superclass's fields.
	 */
	@Override
	public Set<java.lang.String> _getAllFields()
	{
initFieldMaps();
Set<java.lang.String> ans = new HashSet<java.lang.String>();
ans.addAll(confusionNames.keySet());
ans.addAll(super._getAllFields());
return ans;

	}

	@Override
	public JSONObject _getAsJsonObject()
	{
return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean confusionVersion)
	{
return (JSONObject)_getAsObject(false, confusionVersion);
	}

	/**
	 * _getDefalutField returns null in this class, so this yields null unless a subclass supplies
	 * a default field.
	 */
	@Override
	public Number _getAsNumber()
	{
Number ans = null;

		String dfield = _getDefalutField();
		if (dfield == null)
ans = null;
		else {

			try {
				ans = (Number) JsonConverter.jsonObjectToObject(
						      _getField(dfield)
						, Number.class, null, 0, false);
			}
			catch(Exception e)
			{
e.printStackTrace();
ans = null;
			}
		}

		return ans;

	}

	@Override
	public Object _getAsObject()
	{
return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean confusionVersion)
	{
return _getAsObject(confusionVersion, false);
	}

	/**
	 * A missing rawJson is seeded first and the short-key request is then ignored. The long-key
	 * form is the live object, or a clone when copyObject is set. The short-key form is always a
	 * new object from toConfusionObject.
	 */
	@Override
	public Object _getAsObject(boolean confusionVersion, boolean copyObject)
	{
Object ans = null;

		if (rawJson == null)
		{
ensureRawJson();
ans = copyObject ? rawJson.clone() : rawJson;
		}
		
		else if (!confusionVersion)
ans = copyObject ? rawJson.clone() : rawJson;
		
		else
ans = toConfusionObject(rawJson, copyObject);
		return ans;

	}

	@Override
	public java.lang.String _getAsString()
	{
java.lang.String ans = null;

		String dfield = _getDefalutField();
		if (dfield == null)
ans = null;
		else {

			try {
				ans = (String) JsonConverter.jsonObjectToObject(
						      _getField(dfield)
						, String.class, null, 0, false);
			}
			catch(Exception e)
			{
e.printStackTrace();
ans = null;
			}
		}

		return ans;

	}

	/**
	 * Checks the local map first and falls back to the superclass for other names, such as
	 * "msgType".
	 */
	@Override
	public java.lang.String _getConfusionName(java.lang.String rawName)
	{
java.lang.String ans = null;

		initFieldMaps();
		java.lang.String name = confusionNames.get(rawName);
		ans = name == null ? super._getConfusionName(rawName) : name;
		return ans;

	}

	@Override
	public java.lang.String _getDefalutField()
	{
return null;
	}

	/**
	 * A plain lookup by the exact key given; short keys are not translated.
	 */
	@Override
	public Object _getField(java.lang.String field)
	{
Object ans = null;

		ans = rawJson == null ? null : rawJson.get(field);
		return ans;

	}

	@Override
	public Class<?> _getFieldType(java.lang.String field)
	{
Class<?> ans = null;
if (field == null)
			ans = null;
		else {

			initFieldMaps();
			ans = fieldTypes.get(field);
			if (ans == null)
ans = super._getFieldType(field);
		}
		return ans;

	}

	@Override
	public Class<?>[] _getGenricFieldType(java.lang.String field)
	{
return _getGenricFieldTypeStatic(field);
	}

	/**
	 * Returns the live object. Edits through it skip the cache, the changed flag and the observer.
	 */
	@Override
	public JSONObject _getRawJSONObject()
	{
return rawJson;
	}

	@Override
	public java.lang.String _getRawName(java.lang.String confusion)
	{
java.lang.String ans = null;

		initFieldMaps();
		java.lang.String name = rawNames.get(confusion);
		ans = name == null ? super._getRawName(confusion) : name;
		return ans;

	}

	@Override
	public JSONObject _getRpcJSONObject()
	{
return rawJson;
	}

	/**
	 * Marks the message changed even when conversion fails. It stores the value under the name as
	 * given, without removing a short key, and notifies the observer only on success.
	 */
	@Override
	public boolean _setField(java.lang.String name, Object value)
	{
boolean ans = true;

		changed = true;

		ensureRawJson();

		// Clears the cached value so the next typed getter reads the new JSON.
		this.putCachedValue(name, null);
		try{
			
			rawJson.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
			
		} catch (JSONException e) {
			
			e.printStackTrace();
			
			return false;
		}
		
		if (this.observer != null)
this.observer.onChanged(name);
		
		return ans;

	}

	/**
	 * Replaces the backing object without seeding it and leaves the changed flag as it was. With
	 * null, getters return null or 0 and getFlag returns 1.
	 */
	@Override
	public DebugMessage _setJSONObject(JSONObject json)
	{
clearCachedValues();
rawJson = json;
return this;
	}

	@Override
	public void _setObjectObserver(ChangeObserver observer)
	{
this.observer = observer;
	}

	@Override
	protected void ensureRawJson()
	{
// Runs only when there is no object yet; it seeds msgType=TYPE and flag=1.
if (rawJson == null)
		{

			rawJson = new JSONObject();

			try
			{

				rawJson.put("msgType", TYPE);
				rawJson.put("flag", 1);

			}  catch ( JSONException e){
e.printStackTrace();
			}
		}

	}

	@Override
	public Object clone()
	{
// Goes through convertFrom with cloneObject true, so the copy gets a clone of the backing object
// and neither the observer nor the cache. If rawJson is null, the copy keeps freshly seeded JSON.
return new DebugMessage(rawJson, false, true);
	}

	@Override
	public DebugMessage cloneThis()
	{
return (DebugMessage)clone();
	}

	/**
	 * Builds a new object, renaming known short keys and keeping unknown ones: {"lv":2,"x":1}
	 * becomes {"level":2,"x":1}. The copy parameter is not used. If both "lv" and "level" are
	 * present, the later key in iteration order wins.
	 */
	@Override
	public JSONObject confusionToRawObject(JSONObject json, boolean copy)
	{
JSONObject ans = null;

		if (json != null)
		{
ans = new JSONObject();
Set<java.lang.String> keys = json.keySet();

			if (keys != null) {
try
			  {
				  Iterator<?> it = keys.iterator();
				  while (it.hasNext()) {
					  java.lang.String name = (java.lang.String) it.next();
java.lang.String altName = this._getRawName(name);

					  	ans.put(altName == null ? name : altName, json.get(name));

				  }
			  }
				  catch (JSONException e) {
e.printStackTrace();
				  }
			}
		}

		else
ans = json;
		return ans;

	}

	@Override
	public boolean convertFrom(Object from)
	{
return convertFrom(from, false, false);
	}

	@Override
	public boolean convertFrom(Object from, boolean confusionVersion)
	{
return convertFrom(from, confusionVersion, false);
	}

	/**
	 * Resets changed to false even when the input type is then rejected; a rejected input leaves
	 * rawJson untouched.
	 */
	@Override
	public boolean convertFrom(Object from, boolean confusionVersion, boolean cloneObject)
	{
boolean ans = false;

		if (from == null)
ans = false;
		else
		{
changed = false;

			if (from instanceof JSONObject)
			{
clearCachedValues();
JSONObject tmp = (JSONObject)from;
rawJson = confusionVersion ? confusionToRawObject(tmp, cloneObject) : (cloneObject ? (JSONObject)tmp.clone() : tmp);
ans = true;
			}
			
			else if (from instanceof ConvertibleMessage)
			{
clearCachedValues();
rawJson = (JSONObject)((ConvertibleMessage)from)._getAsObject(false, cloneObject);
ans = true;
			}
			
			else if (from instanceof java.lang.String && ((java.lang.String)from).startsWith("{"))
			{
clearCachedValues();
// A malformed string that starts with "{" makes the parser throw, and nothing here catches it.
JSONObject tmp = JSONObject.parseObject((java.lang.String)from);
rawJson = confusionVersion ? confusionToRawObject(tmp, cloneObject) : (cloneObject ? (JSONObject)tmp.clone() : tmp);
ans = true;
			}
			
			else
ans = false;
		}

		return ans;

	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage fromConfusion)
	{
// Round-trips the source through its short-key form back to long keys. With null, the message does
// this to itself.
return convertFrom((fromConfusion == null ? this : fromConfusion)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage to)
	{
return convertTo(to, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage to, boolean cloneObject)
	{
// Hands over the live long-key object, which the target shares unless cloneObject is set.
return to == null ? false : to.convertFrom(rawJson, false, cloneObject);
	}

	public java.lang.String getCheck()
	{
java.lang.String ans = null;

		if (rawJson == null)
ans = null;
		else {

			// A cached null does not count as a hit, so an absent check is re-read from the JSON
			// on each call.
			ans = (java.lang.String)this.getCachedValue(FIELD_CHECK);
			if  (ans == null)
	        {

				ans = getCheckObj(rawJson);
				this.putCachedValue(FIELD_CHECK, ans);
				ans = ans == null ? null : ans;
			}
		}

		return ans;

	}

	public HashMap<java.lang.String,Integer> getFiles()
	{
HashMap<java.lang.String,Integer> ans = null;

		if (rawJson == null)
ans = null;
		else {

			ans = (java.util.HashMap<java.lang.String,Integer>)this.getCachedValue(FIELD_FILES);
			if  (ans == null)
	        {

				ans = getFilesObj(rawJson);
				this.putCachedValue(FIELD_FILES, ans);
				ans = ans == null ? null : ans;
			}
		}

		return ans;

	}

	/**
	 * Defaults to 1 when there is no JSON or no flag, matching the value ensureRawJson seeds.
	 */
	@Override
	public int getFlag()
	{
int ans = 0;

		if (rawJson == null)
ans = 1;
		
		else
		{
Integer tmp = (Integer)this.getCachedValue("flag");
if (tmp != null)
			ans = tmp.intValue();
			
			else
			{
tmp = getFlagObj(rawJson);
this.putCachedValue("flag", tmp);
ans = tmp == null ? 1 : tmp.intValue();
			}
		}

		return ans;

	}

	public int getLevel()
	{
int ans = 0;

		if (rawJson == null)
ans = 0;
		
		else
		{
// The cache may hold the boxed value stored by setLevel, which is returned without reading the
// JSON.
Integer tmp = (Integer)this.getCachedValue(FIELD_LEVEL);
if (tmp != null)
			ans = tmp.intValue();
			
			else
			{
tmp = getLevelObj(rawJson);
this.putCachedValue(FIELD_LEVEL, tmp);
ans = tmp == null ? 0 : tmp.intValue();
			}
		}

		return ans;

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

	public boolean isThisKind(int msgType)
	{
return msgType == TYPE;
	}

	public boolean isThisKind(RpcMessageBase someMessage)
	{
return someMessage != null ? someMessage.getMsgType() == TYPE : false;
	}

	/**
	 * Copies each top-level key over the backing JSON, overwriting existing values, after
	 * translating short keys when asked. Even an empty object marks the message changed and
	 * returns true. The observer gets null because several fields may have changed.
	 */
	@Override
	public boolean merge(JSONObject json, boolean fromConfusionVersion)
	{
boolean ans = false;

		if (json == null)
ans = false;
		else {

			try
			{
changed = true;
clearCachedValues();
				if (fromConfusionVersion)
json = confusionToRawObject(json, false);
				ensureRawJson();
				Set<java.lang.String> keys = json.keySet();
if (keys != null) {
		 Iterator<?> it_thisJson = keys.iterator();
		 while (it_thisJson.hasNext()) {
			 java.lang.String name_thisJson = (java.lang.String)it_thisJson.next();
rawJson.put(name_thisJson, json.get(name_thisJson));
		 }
	 }

				if (this.observer != null)
this.observer.onChanged(null);
				ans = true;
			}
			catch ( JSONException e){
e.printStackTrace();
ans = false;
			}
		}

		return ans;

	}

	@Override
	public boolean merge(ConvertibleMessage fromConfusion)
	{
// Merges the source's live long-key object; values are put by reference, not copied.
return fromConfusion == null ? false : merge((JSONObject)fromConfusion._getAsObject(false), false);
	}

	/**
	 * The cache is updated before the JSON, so a getter never sees the old value. The observer is
	 * notified last, after both are written.
	 */
	public void setCheck(java.lang.String value)
	{
changed = true;
ensureRawJson();
putCachedValue(FIELD_CHECK, value);
setCheck(value, rawJson);
		if (this.observer != null)
this.observer.onChanged(FIELD_CHECK);

	}

	public void setFiles(HashMap<java.lang.String,Integer> value)
	{
changed = true;
ensureRawJson();
putCachedValue(FIELD_FILES, value);
setFiles(value, rawJson);
		if (this.observer != null)
this.observer.onChanged(FIELD_FILES);

	}

	public void setLevel(int value)
	{
changed = true;
ensureRawJson();
putCachedValue(FIELD_LEVEL, value);
setLevel(value, rawJson);
		if (this.observer != null)
this.observer.onChanged(FIELD_LEVEL);

	}

	/**
	 * The mirror of confusionToRawObject: {"level":3,"check":"a"} becomes {"lv":3,"ck":"a"}, and
	 * names with no mapping are kept. The copy parameter is not used.
	 */
	@Override
	public JSONObject toConfusionObject(JSONObject json, boolean copy)
	{
JSONObject ans = null;

		if (json != null)
		{
ans = new JSONObject();
Set<java.lang.String> keys = json.keySet();

			if (keys != null) {
try
			  {
				  Iterator<?> it = keys.iterator();
				  while (it.hasNext()) {
					  java.lang.String name = (java.lang.String) it.next();
java.lang.String altName = this._getConfusionName(name);

					  	ans.put(altName == null ? name : altName, json.get(name));

				  }
			  }
				  catch (JSONException e) {
e.printStackTrace();
				  }
			}
		}

		else
ans = json;
		return ans;

	}

	@Override
	public java.lang.String toJSONString()
	{
return toString();
	}

	@Override
	public java.lang.String toString()
	{
java.lang.String ans = null;

		// Gives "{}" when there is no JSON. With circular-reference detection disabled, repeated
		// objects are written out in full instead of as references.
		ans = rawJson == null ? "{}" : JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
		return ans;

	}

}
