/*
 * Wraps a JSONObject as a type-101 message whose single field, content, travels under the short
 * key ct. A message starts from a default object holding msgType and flag. convertFrom replaces
 * that object from a JSONObject, another JsonConvertible or a JSON string, renaming short keys to
 * long ones when asked. _getAsObject hands the object back, renamed to short keys on request, and
 * getFlag reads the flag through the inherited cache, which convertFrom clears. The static key
 * maps are built lazily on the first key lookup.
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
* Message of type 101 carrying a text content, sent under the short key "ct".
*/
public class ContentMessage4 extends Message2 implements JsonConvertible, RpcJsonSource
{
    public ContentMessage4() 
    {
       this.ensureJson();
       Class<?> cls = Hack.class;
    }


    /**
     * Runs the default constructor first. A null jobj therefore leaves the default msgType and
     * flag in place, and a non-null one replaces the whole object.
     */
    public ContentMessage4(JSONObject jobj, boolean useShort, boolean copy)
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
     * Builds the maps once under the class lock, using a null fieldTypes as the not-yet-built
     * marker; every key lookup passes through that lock. Afterwards toShortKey("content") gives
     * "ct" and toLongKey("ct") gives "content".
     */
    private static void initKeyMaps()
    {	
    	synchronized (ContentMessage4.class)
        {
           if (fieldTypes == null)
           {
        	   fieldArgTypes = new HashMap<String, Class<?>[]>();
        	   fieldTypes = new HashMap<String, Class<?>>();
        	   fieldToJsonKey = new HashMap<String, String>();
        	   jsonKeyToField = new HashMap<String, String>();
        	   
        	   fieldToJsonKey.put("content", "ct");
        	   jsonKeyToField.put("ct", "content");            	   fieldTypes.put("content", String.class);           	   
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
		
		// The default object is rebuilt here and returned with long keys, even when short keys
		// were asked for.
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
			// Always builds a fresh object whatever copy says, but puts the same value instances
			// into it. For {"content":"hi"} the result is {"ct":"hi"}; a key with no mapping keeps
			// its own name when the inherited lookup returns null.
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
    	// A null argument copies from this message itself: its short-keyed form is read and then
    	// renamed back, so the held object is replaced by a rebuilt one.
    	JsonConvertible src = obj == null ? this : obj;
        return this.convertFrom(src._getAsObject(true), true);
    }

	@Override
	public int getFlag() 
	{
		int res;
		
		// The fallback 4 matches the flag that ensureJson writes into a default object.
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
				// The read result goes into the cache even when it is null, and the caller then
				// gets 4.
				cached = readFlag(json);
				putCache("flag", cached);
				res = (cached != null) ? cached.intValue() : 4;
			}
		}
		
		return res;
	}
	
	
	@Override
	public JSONObject toLongKeys(JSONObject srcObj, boolean copy)
	{
		if (srcObj != null) 
		{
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
        // Passes the current long-keyed object with copy set, so the clone is built through
        // convertFrom's copy path.
        return new ContentMessage4(this.json, false, true);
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
           // dirty is reset for any non-null value, including a type that is then rejected with
           // false.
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
        	   // The source is asked for long keys directly, so usingShortKeys plays no part in
        	   // this branch.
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
        return 101;
    }


    @Override
    protected void ensureJson()
    {
      // Writes type 101 and flag 4 only when no object exists, so data already loaded by
      // convertFrom is never overwritten.
      if (json == null)
      {
    	json = new JSONObject();
        try
		{
			json.put("msgType", 101);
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
       // DisableCircularReferenceDetect makes fastjson write a repeated object in full instead of
       // as a $ref placeholder.
       return json == null ? "{}" : JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
    }

}
