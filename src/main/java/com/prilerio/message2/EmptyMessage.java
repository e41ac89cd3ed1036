/*
 * Wraps a JSONObject as a type-122 message that defines no fields of its own, so its key maps stay
 * empty and every key lookup falls through to the inherited methods. The default object carries
 * only msgType and flag. convertFrom replaces that object from a JSONObject, another
 * JsonConvertible or a JSON string, and clears the inherited cache that getFlag fills.
 * _getAsObject returns the object, renamed to short keys by the inherited renaming when asked.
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
* Message of type 122 without fields of its own.
*/
public class EmptyMessage extends Message2 implements JsonConvertible, RpcJsonSource
{
    public EmptyMessage() 
    {
       this.ensureJson();
       Class<?> cls = Hack.class;
    }


    /**
     * Starts from the default object, so a null jobj keeps type 122 and flag 4 while a non-null
     * one replaces the object outright.
     */
    public EmptyMessage(JSONObject jobj, boolean useShort, boolean copy)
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
     * Creates the four maps empty under the class lock, with a null fieldTypes as the marker. They
     * exist so the key lookups below have something to query, and every query misses.
     */
    private static void initKeyMaps()
    {	
    	synchronized (EmptyMessage.class)
        {
           if (fieldTypes == null)
           {
        	   fieldArgTypes = new HashMap<String, Class<?>[]>();
        	   fieldTypes = new HashMap<String, Class<?>>();
        	   fieldToJsonKey = new HashMap<String, String>();
        	   jsonKeyToField = new HashMap<String, String>();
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
		
		// The default object is rebuilt here and returned in long-key form, whatever
		// usingShortKeys asked for.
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
		
		// A null source gives null; otherwise the inherited method does all the renaming.
		return srcObj == null ? null : super.toShortKeys(srcObj, copy);	
		
	}

	
	@Override
	public String toShortKey(String name)
	{
		initKeyMaps();
		// With the map empty this always misses, so the result is whatever the inherited
		// toShortKey gives for the same name.
		String sn = fieldToJsonKey.get(name);
		if (sn == null)
		   sn = super.toShortKey(name);
		return sn;
	}

	
    @Override
    public boolean copyFrom(JsonConvertible obj)
    {
    	// A null argument makes the message copy from itself: its short-keyed form is renamed back
    	// to long keys and stored as the new object.
    	JsonConvertible src = obj == null ? this : obj;
        return this.convertFrom(src._getAsObject(true), true);
    }

	@Override
	public int getFlag() 
	{
		int res;
		
		// The fallback 4 is the same flag that ensureJson puts into a default object.
		if (json == null)
		{
			res = 4;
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
				cached = readFlag(json);
				putCache("flag", cached);
				// A missing or unreadable flag is cached as read, and 4 is returned in its place.
				res = (cached != null) ? cached.intValue() : 4;
			}
		}
		
		return res;
	}
	
	
	@Override
	public JSONObject toLongKeys(JSONObject srcObj, boolean copy)
	{
		
		return srcObj == null ? null : super.toLongKeys(srcObj, copy);		
		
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
        // Rebuilds the message from the current long-keyed object with copy set, going through the
        // constructor's convertFrom call.
        return new EmptyMessage(this.json, false, true);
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
           // dirty is cleared for every non-null value, including one whose type is then rejected
           // with false.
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
        	   // Long keys are requested from the source, so usingShortKeys has no effect on this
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
        return 122;
    }


    @Override
    protected void ensureJson()
    {
      // Defaults are written only when no object exists, so converted data is kept.
      if (json == null)
      {
    	json = new JSONObject();
        try
		{
			json.put("msgType", 122);
			json.put("flag", 4);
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
       // DisableCircularReferenceDetect writes repeated values in full instead of fastjson $ref
       // references.
       return json == null ? "{}" : JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
    }

}
