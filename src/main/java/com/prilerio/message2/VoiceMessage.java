/*
 * Wraps a JSONObject as a type-102 message with two fields, resource and voiceLen, sent under the
 * short keys re and vl. Construction starts from a default object holding msgType and flag.
 * convertFrom replaces that object from a JSONObject, another JsonConvertible or a JSON string,
 * renaming short keys to long ones when told the input uses them. _getAsObject returns the object
 * in long-key form or as a renamed short-key copy, and getFlag reads the flag through the
 * inherited cache that convertFrom clears.
 */
package com.prilerio.message2;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.errorcode.Message2;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;

/**
* Message of type 102 carrying a voice resource and its length.
*/
public class VoiceMessage extends Message2 implements JsonConvertible, RpcJsonSource
{
    public VoiceMessage() 
    {
       this.ensureJson();
       Class<?> cls = Hack.class;
    }


    /**
     * The default constructor runs first, so a null jobj keeps type 102 and flag 12 and a non-null
     * one replaces the whole object.
     */
    public VoiceMessage(JSONObject jobj, boolean useShort, boolean copy)
    {
       this();
       this.convertFrom(jobj, useShort, copy);
       Class<?> cls = Hack.class;
    }
    
    private static HashMap<String, Class<?>[]> fieldArgTypes = null;
    
    private static HashMap<String, Class<?>> fieldTypes = null;
    
    private static HashMap<String, String> fieldToJsonKey = null;
    
    private static HashMap<String, String> jsonKeyToField = null;
    
    /**
     * Builds the maps once under the class lock, with a null fieldTypes as the marker. Afterwards
     * toShortKey("voiceLen") gives "vl" and toLongKey("re") gives "resource".
     */
    private static void initKeyMaps()
    {	
    	synchronized (VoiceMessage.class)
        {
           if (fieldTypes == null)
           {
        	   fieldArgTypes = new HashMap<String, Class<?>[]>();
        	   fieldTypes = new HashMap<String, Class<?>>();
        	   fieldToJsonKey = new HashMap<String, String>();
        	   jsonKeyToField = new HashMap<String, String>();
        	   
        	   fieldToJsonKey.put("resource", "re");
        	   fieldToJsonKey.put("voiceLen", "vl");
        	   jsonKeyToField.put("re", "resource");
        	   jsonKeyToField.put("vl", "voiceLen");            	   fieldTypes.put("resource", String.class);            	   fieldTypes.put("voiceLen", int.class);           	   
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
		
		// The default object is rebuilt and returned in long-key form even when short keys were
		// requested.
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
		if (srcObj != null) 
		{
			// Builds a fresh object whatever copy says, while sharing the value instances. For
			// {"resource":"x","voiceLen":3} the result holds "re":"x" and "vl":3; a key the
			// inherited lookup also returns null for keeps its own name.
			JSONObject res = new JSONObject();
			try
			{
				for (String key : srcObj.keySet())
				{
					String newName = toShortKey(key);
					if (newName == null)
						newName = key;
					res.put(newName, srcObj.get(key));
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			srcObj = res;
		}	

		return srcObj;
	}

	
	@Override
	public String toShortKey(String name)
	{
		initKeyMaps();
		String sn = fieldToJsonKey.get(name);
		if (sn == null)
		   sn = super.toShortKey(name);
		return sn;
	}

	
    @Override
    public boolean copyFrom(JsonConvertible obj)
    {
    	// A null argument copies from this message itself, renaming its short-key form back into a
    	// new long-key object.
    	JsonConvertible src = obj == null ? this : obj;
        return this.convertFrom(src._getAsObject(true), true);
    }

	@Override
	public int getFlag() 
	{
		int res;
		
		// The fallback 12 matches the flag that ensureJson writes.
		if (json == null)
		{
			res = 12;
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
				// The read value is cached even when null, and the caller then receives 12.
				cached = readFlag(json);
				putCache("flag", cached);
				res = (cached != null) ? cached.intValue() : 12;
			}
		}
		
		return res;
	}
	
	
	@Override
	public JSONObject toLongKeys(JSONObject srcObj, boolean copy)
	{
		if (srcObj != null) 
		{
			// Reverse of toShortKeys: {"re":"x","vl":3} becomes {"resource":"x","voiceLen":3}. If
			// put throws, the exception is printed and the keys copied so far are still returned,
			// because the assignment below runs after the catch.
			JSONObject res = new JSONObject();
			try
			{
				for (String key : srcObj.keySet())
				{
					String newName = toLongKey(key);
					if (newName == null)
						newName = key;
					res.put(newName, srcObj.get(key));
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			
			srcObj = res;
		}	

		return srcObj;
	}

	
	@Override
	public String toLongKey(String shortName)
	{
		initKeyMaps();		
        String whole = jsonKeyToField.get(shortName);
        if (whole == null)
        	whole = super.toLongKey(shortName);
		return whole;
	}   

    @Override
    public Object clone()
    {
        // Passes the long-keyed current object with copy set, so the clone is filled through
        // convertFrom's copy path.
        return new VoiceMessage(this.json, false, true);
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
           // dirty is reset for any non-null value, even a type that then returns false.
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
        	   // The source is asked for long keys directly, so usingShortKeys is not used on this
        	   // branch.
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
        return 102;
    }


    @Override
    protected void ensureJson()
    {
      if (json == null)
      {
    	// Runs only when no object is held, so data loaded by convertFrom is never replaced by
    	// these defaults.
    	json = new JSONObject();
        try
		{
			json.put("msgType", 102);
			json.put("flag", 12);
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
    
    @Override
    public String toString()
    {
       // DisableCircularReferenceDetect makes fastjson write a repeated object in full instead of
       // as a $ref placeholder.
       return json == null ? "{}" : JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
    }

}
