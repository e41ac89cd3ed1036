/*
 * Wraps a JSONObject as a type-112 message with content and uid fields, whose long and short keys
 * are the same names, so renaming leaves those two keys as they are. Messages come from the
 * constructors or from create and parseMessage, which return null when the input cannot be read.
 * convertFrom replaces the held object and clears the inherited cache. getFlag and getContent read
 * values from the object and keep them in that cache until the next conversion. Renaming a whole
 * object is left to the inherited methods, with only a null guard added here.
 */
package com.prilerio.message2;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.errorcode.Message2;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;

/**
* Message of type 112 carrying a content and a uid.
*/
public class ContentUidMessage extends Message2 implements JsonConvertible, RpcJsonSource
{
    public ContentUidMessage() 
    {
       this.ensureJson();
       Class<?> cls = Hack.class;
    }


    public ContentUidMessage(JSONObject jobj, boolean useShort, boolean copy)
    {
       this();
       this.convertFrom(jobj, useShort, copy);
       Class<?> cls = Hack.class;
    }
    
    /**
     * Returns null rather than a default message when convertFrom rejects the input, for example a
     * null value, a number, or a string not starting with '{'.
     */
    public static ContentUidMessage create(Object jobj, boolean useShort, boolean copy)
    {
    	ContentUidMessage res = new ContentUidMessage();
    	if (!res.convertFrom(jobj, useShort, copy))
    		res = null;    		
       return res;
    }
    
    /**
     * Treats the text as long-keyed and parses it without the copy step; the string branch of
     * convertFrom always builds a new object from the text anyway.
     */
    public static ContentUidMessage parseMessage(String json)
    {
    	return create(json, false, false);
    }
    
	public static String extractContent(JSONObject jobj)
	{
		String res;
		try
		{
			// Reads the long key content, so the object must already be in long-key form. A null
			// jobj hands null to the converter, and any exception from it is printed and turned
			// into a null result.
			res = (String) JsonConverter.convert(jobj == null ? null : jobj.get("content"), String.class, null, 0, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			res = null;
		}
		
		return res;	
	}
    
    private static HashMap<String, Class<?>[]> fieldArgTypes = null;
    
    private static HashMap<String, Class<?>> fieldTypes = null;
    
    private static HashMap<String, String> fieldToJsonKey = null;
    
    private static HashMap<String, String> jsonKeyToField = null;
    
    /**
     * Fills the maps once under the class lock, with a null fieldTypes as the marker. Each key
     * maps to itself, so toShortKey("uid") and toLongKey("uid") both return "uid".
     */
    private static void initMaps()
    {	
    	synchronized (ContentUidMessage.class)
        {
           if (fieldTypes == null)
           {
        	   fieldArgTypes = new HashMap<String, Class<?>[]>();
        	   fieldTypes = new HashMap<String, Class<?>>();
        	   fieldToJsonKey = new HashMap<String, String>();
        	   jsonKeyToField = new HashMap<String, String>();
        	   
        	   fieldToJsonKey.put("content", "content");
        	   fieldToJsonKey.put("uid", "uid");
        	   jsonKeyToField.put("content", "content");
        	   jsonKeyToField.put("uid", "uid");            	   fieldTypes.put("content", String.class);            	   fieldTypes.put("uid", long.class);           	   
           }
        }	
    }
    
	@Override
	public Object _getAsObject(boolean usingShortKeys)
	{
		return _getAsObject(usingShortKeys, false);
	}

	@Override
	public Object _getAsObject(boolean usingShortKeys, boolean copy)
	{
		Object res = null;
		
		if (json == null)
		{
		   ensureJson();
		   res = copy ? json.clone() : json;
		}
		else if (!usingShortKeys)
		{
			res = copy ? json.clone() : json;
		}
		else
		{
			res = this.toShortKeys(json, copy);
		}

		return res;
	}

	
	@Override
	public String _getDefalutField()
	{
		
		return null;
	}

	
	@Override
	public JSONObject _getRpcJSONObject()
	{
		return this.json;
	}

	@Override
	public JSONObject toShortKeys(JSONObject srcObj, boolean copy)
	{
		
		// A null source gives null without calling the inherited renaming.
		return srcObj == null ? null : super.toShortKeys(srcObj, copy);	
		
	}

	
	@Override
	public String toShortKey(String name)
	{
		initMaps();
		String sn = fieldToJsonKey.get(name);
		if (sn == null)
		   sn = super.toShortKey(name);
		return sn;
	}

	
    @Override
    public boolean copyFrom(JsonConvertible obj)
    {
    	JsonConvertible src = obj == null ? this : obj;
        return this.convertFrom(src._getAsObject(true), true);
    }

	@Override
	public int getFlag() 
	{
		int res;
		
		// The fallback 5 is also the flag that ensureJson writes, so a default message reports the
		// same flag whether or not one was read.
		if (json == null)
		{
			res = 5;
		}
		else
		{
			Integer cached = (Integer)getCached("flag");
			if (cached != null)
			{
				res = cached.intValue();
			}
			else
			{
				// The result is cached even when the object has no readable flag; the caller then
				// gets 5.
				cached = readFlag(json);
				putCache("flag", cached);
				res = (cached != null) ? cached.intValue() : 5;
			}
		}
		
		return res;
	}
	
	
	@Override
	public JSONObject toLongKeys(JSONObject srcObj, boolean copy)
	{
		
		// A null source gives null; any other object is renamed by the inherited method, which
		// sees the identity mappings through toLongKey.
		return srcObj == null ? null : super.toLongKeys(srcObj, copy);		
		
	}

	
	@Override
	public String toLongKey(String shortName)
	{
		initMaps();		
        String whole = jsonKeyToField.get(shortName);
        if (whole == null)
        	whole = super.toLongKey(shortName);
		return whole;
	}   

    @Override
    public Object clone()
    {
        // Sends the current object through convertFrom with copy set and long keys, since the held
        // object is always in long-key form.
        return new ContentUidMessage(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object value, boolean usingShortKeys)
    {
        return this.convertFrom(value, usingShortKeys, false);
    }

    @Override
    public boolean convertFrom(Object value, boolean usingShortKeys, boolean copy)
    {
        boolean res = false;
        if (value == null)
        	res = false;
        else
        {        	
           // dirty is cleared for any non-null value, even one whose type is rejected below.
           this.dirty = false;        	
           if (value instanceof JSONObject)
           {
              clearCache();
              JSONObject tmp = (JSONObject)value;
              if (usingShortKeys)
                 tmp = toLongKeys(tmp, copy);
              else
              	tmp = copy ? tmp.clone() : tmp;
              this.json = tmp;
              res = true;
           }
           else if (value instanceof JsonConvertible)
           {
        	   clearCache();
        	   JsonConvertible jv = (JsonConvertible)value;
        	   // Asks the source for long keys, so usingShortKeys is ignored on this branch.
        	   this.json = (JSONObject)jv._getAsObject(false, copy);
        	   res = true;
           }
           else if (value instanceof String && ((String)value).startsWith("{"))
           {
        	   clearCache();
        	   JSONObject tmp = JSONObject.parseObject((String)value);
        	   if (usingShortKeys)
        		  tmp = toLongKeys(tmp, copy);
        	   else
        	      tmp = copy ? tmp.clone() : tmp;	   
        	   this.json = tmp;
        	   res = true;
           }
        }
        
        return res;    	
    }

    @Override
    public int getMsgType()
    {
        return 112;
    }


    @Override
    protected void ensureJson()
    {
      if (json == null)
      {
    	json = new JSONObject();
        try
		{
			// Runs only when no object is held, so values loaded by convertFrom are never replaced
			// by these defaults.
			json.put("msgType", 112);
			json.put("flag", 5);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
      }
    }

    @Override
    public String toJsonString()
    {
       return this.toString();
    }
    
	public String getContent()
	{
		String val;
		if (json == null)
		{
			val = null;
		}
		else
		{
			// A cached content is reused until convertFrom clears the cache. A null result is
			// stored too, but because null counts as a miss here, the next call reads json again.
			val = (String) getCached("content");
			if (val == null)
			{
			   val = extractContent(json);
			   putCache("content", val);
			   if (val == null)
				   val = null;
			}
		}
		return val;
	}

    @Override
    public String toString()
    {
       // DisableCircularReferenceDetect makes fastjson write a shared value in full each time
       // instead of a $ref placeholder.
       return json == null ? "{}" : JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
    }

}
