/*
 * Wraps a msgType 2 message carrying the sender's fromDeviceId and fromDeviceType, sent as fi and
 * ft. New instances start as msgType 2 with flag 4097. The JSON object inherited from Message2
 * holds long keys in memory; _getAsObject(true) and toShortKeys produce the compact form, and
 * convertFrom with convertKey expands received keys through toLongKeys before storing them and
 * clearing the field cache.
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
 * 包含msgType: 2 的消息格式定义
 */
public class DeviceMessage extends Message2 implements JsonConvertible, RpcJsonSource {
	
	private static HashMap<String, String> forwardKeys = null;
	private static HashMap<String, String> reverseKeys = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, Class<?>[]> argTypes = null;
	
	/**
	 * Runs lazily on the first key lookup under the class lock; the two tables are inverses, and
	 * "fi" here lives in this class's own table, apart from other message classes.
	 */
	private static void initKeyMaps() 
	{
		synchronized (DeviceMessage.class)
		{
		if(fieldTypes==null)
		{
			argTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
	    	forwardKeys = new HashMap<String, String>();
	    	reverseKeys = new HashMap<String, String>();

				forwardKeys.put("fromDeviceId", "fi");
				forwardKeys.put("fromDeviceType", "ft");
	    	
				reverseKeys.put("fi", "fromDeviceId");
				reverseKeys.put("ft", "fromDeviceType");
	    	
				fieldTypes.put("fromDeviceId", String.class);
				fieldTypes.put("fromDeviceType", int.class);
		}
		}
	}
	
	/**
	 * this() runs first, so on a null node the default msgType 2 and flag 4097 object stays.
	 */
	public DeviceMessage(JSONObject node, boolean convertKey, boolean cloneFrom){
		this();
		convertFrom(node, convertKey, cloneFrom);
	}
	
	public DeviceMessage(){
		ensureJson();
	}

	@Override
	public boolean copyFrom(JsonConvertible obj) {
		// A null source re-normalises this message: its short-key form is converted back to long
		// keys and replaces json.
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
		if(json==null){
			ensureJson();
			return cloneFrom?json.clone():json;
		}

		// E.g. {fromDeviceId:"d1", fromDeviceType:3} is returned as {fi:"d1", ft:3}, with other
		// keys named by Message2 or kept.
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
				this.json.put("msgType", 2);
				this.json.put("flag", 4097);
			}catch (JSONException e) {
		e.printStackTrace();
	}
		}
	} 

	@Override
	public JSONObject toShortKeys(JSONObject jb,boolean cloneFrom){
		if(jb==null)
		return jb;
		// Each key is copied into a fresh object under its short name; values are carried over
		// unchanged.
		JSONObject jbTemp = new JSONObject();
		try {
			for(String key:jb.keySet()){
				String shortKey = this.toShortKey(key);
				if(shortKey==null)
					shortKey = key;
				jbTemp.put(shortKey, jb.get(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jbTemp;
	}

	@Override
	public JSONObject toLongKeys(JSONObject jb,boolean cloneFrom){
		if(jb==null)
		return jb;
		JSONObject jbTemp = new JSONObject();
		try {
			for(String key:jb.keySet()){
				String longKey = this.toLongKey(key);
				// A key unknown to both this table and Message2 is kept as is rather than dropped.
				if(longKey==null)
					longKey = key;
				jbTemp.put(longKey, jb.get(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jbTemp;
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
    	// The copy starts from a clone of json whose keys are already long, so no conversion is
    	// requested.
    	return new DeviceMessage(json, false, true);
    }
    
    @Override
    public boolean convertFrom(Object obj,boolean convertKey){
    	return this.convertFrom(obj, convertKey, false);
    }
    
    @Override
    public boolean convertFrom(Object obj,boolean convertKey,boolean cloneFrom){
    	if (obj == null)
    		return false;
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
    		// The other object's long-key JSONObject is adopted directly, shared unless cloneFrom
    		// is true.
    		json = (JSONObject)((JsonConvertible)obj)._getAsObject(false, cloneFrom);
    		return true;
    	}
    	else if(obj instanceof java.lang.String)
    	{
    		// Non-object text is refused before clearCache, leaving the current json and cache as
    		// they were.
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
		return 2; 
	}


	@Override
	public int getFlag(){ 
		// Without json the default 4097 applies; otherwise the first readFlag result is cached
		// under "flag".
		if(this.json == null)
			return 4097; 
		Integer ret = (Integer)this.getCached("flag");
		if (ret != null)
			return ret;
		ret = readFlag(this.json);
		this.putCache("flag", ret);
		// A null from readFlag falls back to the default 4097.
		return ret != null ? ret : 4097;
	}


}
