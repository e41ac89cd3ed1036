/*
 * Wraps a msgType 4 message in the fastjson JSONObject held by Message2, defaulting to msgType 4
 * and flag 1 and converting to and from other JSON sources. Key conversion goes through toShortKey
 * and toLongKey, whose per-class tables stay empty, so every key is resolved by Message2.
 * convertFrom is where json is replaced and the field cache cleared, while getFlag reads through
 * that cache.
 */
package com.prilerio.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.errorcode.Message2;

import java.util.HashMap;

/**
 * 包含msgType: 4 的消息格式定义
 */
public class AckMessage extends Message2 implements JsonConvertible, RpcJsonSource {
	
	private static HashMap<String, String> forwardKeys = null;
	private static HashMap<String, String> reverseKeys = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, Class<?>[]> argTypes = null;
	
	/**
	 * Creates the key tables once under the class lock, with fieldTypes null as the trigger;
	 * nothing adds entries, so each lookup misses.
	 */
	private static void initKeyMaps() 
	{
		synchronized (AckMessage.class)
		{
		if(fieldTypes==null)
		{
			argTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
	    	forwardKeys = new HashMap<String, String>();
	    	reverseKeys = new HashMap<String, String>();

		}
		}
	}
	
	/**
	 * this() installs the default JSON first, so a null node, which convertFrom rejects, leaves
	 * msgType 4 and flag 1 in place.
	 */
	public AckMessage(JSONObject node, boolean convertKey, boolean cloneFrom){
		this();
		convertFrom(node, convertKey, cloneFrom);
	}
	
	public AckMessage(){
		ensureJson();
	}
    

	@Override
	public boolean copyFrom(JsonConvertible obj) {
		if (obj == null)
			return convertFrom(this._getAsObject(true), true);
		return convertFrom(obj._getAsObject(true), true);
	}
    
	@Override
    public String toJsonString(){
    	return this.toString();
    }
    
	@Override
	public String toString()
	{
		if(this.json == null)
			return "{}";
		else
			return JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
	}
	@Override
	public String _getDefalutField()
	{
		return null;
	}
	
	@Override
	public Object _getAsObject(boolean convertKey){
		return this._getAsObject(convertKey, false);
	}
	
	@Override
	public Object _getAsObject(boolean convertKey,boolean cloneFrom)
	{
		// A missing json is rebuilt with defaults and returned without key conversion.
		if(json==null){
			ensureJson();
			return cloneFrom?json.clone():json;
		}

		return convertKey?toShortKeys(json,cloneFrom):(cloneFrom?json.clone():json);
	}
    
	@Override
	public JSONObject _getRpcJSONObject(){
		return json;
	}
	@Override
	protected void ensureJson() {
		if(this.json == null){
			this.json = new JSONObject();
			try {
				this.json.put("msgType", 4);
				this.json.put("flag", 1);
			}catch (JSONException e) {
		e.printStackTrace();
	}
		}
	} 

	@Override
	public JSONObject toShortKeys(JSONObject jb,boolean cloneFrom){
		if(jb==null)
		return jb;
		return super.toShortKeys(jb, cloneFrom);
	}

	@Override
	public JSONObject toLongKeys(JSONObject jb,boolean cloneFrom){
		if(jb==null)
		return jb;
		return super.toLongKeys(jb, cloneFrom);
	}
    
	@Override
	public String toShortKey(String key){
		initKeyMaps();
		String shortKey = forwardKeys.get(key);
		if(shortKey == null)
			return super.toShortKey(key);
		return shortKey;
    }
    
	@Override
	public String toLongKey(String key){
		initKeyMaps();
		String longKey = reverseKeys.get(key);
		if(longKey == null)
			return super.toLongKey(key);
		return longKey;
    }
    
    @Override
    public Object clone() {
    	// cloneFrom true makes the copy hold json.clone() rather than this instance's object.
    	return new AckMessage(json, false, true);
    }
    
    @Override
    public boolean convertFrom(Object obj,boolean convertKey){
    	return this.convertFrom(obj, convertKey, false);
    }
    
    @Override
    public boolean convertFrom(Object obj,boolean convertKey,boolean cloneFrom){
    	if (obj == null)
    		return false;
		// dirty is reset before the type checks, so even a rejected non-null input clears it.
		dirty = false;
		
    	if(obj instanceof JSONObject)
    	{
    		clearCache();
    		JSONObject jb = (JSONObject)obj;
    		json = convertKey?toLongKeys(jb, cloneFrom):(cloneFrom?jb.clone():jb);
    		return true;
    	}
    	else if (obj instanceof JsonConvertible)
    	{
    		clearCache();
    		// Another convertible's object is taken with its long keys and no conversion, shared
    		// unless cloneFrom is set.
    		json = (JSONObject)((JsonConvertible)obj)._getAsObject(false, cloneFrom);
    		return true;
    	}
    	else if(obj instanceof java.lang.String)
    	{
    		// Only text starting with '{' is parsed; leading whitespace or a JSON array returns
    		// false with the cache intact.
    		if(!((java.lang.String) obj).startsWith("{"))
    			return false;
    		clearCache();
    		JSONObject jb = JSONObject.parseObject((java.lang.String)obj);
    		json = convertKey?toLongKeys(jb, cloneFrom):(cloneFrom?jb.clone():jb);
    		return true;
    	}
	return false;

    }
    
	@Override
	public int getMsgType(){ 
		return 4; 
	}


	@Override
	public int getFlag(){ 
		if(this.json == null)
			return 1; 
		// The flag is cached under "flag"; a null result from readFlag falls back to 1.
		Integer ret = (Integer)this.getCached("flag");
		if (ret != null)
			return ret;
		ret = readFlag(this.json);
		this.putCache("flag", ret);
		return ret != null ? ret : 1;
	}


}
