/*
 * Wraps a msgType 1 message whose payload fields check, files and level travel under the short
 * keys ck, fi and lv, starting from msgType 1 and flag 1. toShortKeys and toLongKeys rebuild the
 * object key by key through the class tables, asking Message2 about any key not listed and keeping
 * the name if that also yields null. convertFrom stores the long-key form as json, and
 * _getAsObject(true) produces the short-key form.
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
 * 包含msgType: 1 的消息格式定义
 */
public class CheckMessage extends Message2 implements JsonConvertible, RpcJsonSource {
	
	private static HashMap<String, String> forwardKeys = null;
	private static HashMap<String, String> reverseKeys = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, Class<?>[]> argTypes = null;
	
	/**
	 * Builds the tables once under the class lock, with fieldTypes null as the trigger;
	 * forwardKeys and reverseKeys must stay exact inverses so a round trip restores each name.
	 */
	private static void initKeyMaps() 
	{
		synchronized (CheckMessage.class)
		{
		if(fieldTypes==null)
		{
			argTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
	    	forwardKeys = new HashMap<String, String>();
	    	reverseKeys = new HashMap<String, String>();

				forwardKeys.put("check", "ck");
				forwardKeys.put("files", "fi");
				forwardKeys.put("level", "lv");
	    	
				reverseKeys.put("ck", "check");
				reverseKeys.put("fi", "files");
				reverseKeys.put("lv", "level");
	    	
				fieldTypes.put("check", String.class);
				fieldTypes.put("files", HashMap.class);
				fieldTypes.put("level", int.class);
			argTypes.put("files", new Class[]{String.class, Integer.class});
		}
		}
	}
	
	/**
	 * A null node leaves the defaults from this() in place, since convertFrom returns false.
	 */
	public CheckMessage(JSONObject node, boolean convertKey, boolean cloneFrom){
		this();
		convertFrom(node, convertKey, cloneFrom);
	}
	
	public CheckMessage(){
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
		if(json==null){
			ensureJson();
			return cloneFrom?json.clone():json;
		}

		// With convertKey a new short-key object is returned, e.g. {check:"a", level:2} becomes
		// {ck:"a", lv:2}; otherwise the live json or its clone.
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
				this.json.put("msgType", 1);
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
		// Keys are renamed into a fresh JSONObject while each value object is carried over as is.
		JSONObject jbTemp = new JSONObject();
		try {
			for(String key:jb.keySet()){
				String shortKey = this.toShortKey(key);
				// A key with no mapping anywhere keeps its name, so unknown fields survive the
				// conversion.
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
				// Reverse lookup, e.g. "lv" becomes "level"; a key neither table nor Message2 maps
				// stays as received.
				String longKey = this.toLongKey(key);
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
		// Keys outside the three payload fields, such as msgType and flag, are left to Message2.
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
    	return new CheckMessage(json, false, true);
    }
    
    @Override
    public boolean convertFrom(Object obj,boolean convertKey){
    	return this.convertFrom(obj, convertKey, false);
    }
    
    @Override
    public boolean convertFrom(Object obj,boolean convertKey,boolean cloneFrom){
    	if (obj == null)
    		return false;
		// dirty is cleared once the input is non-null, even if its type is then rejected.
		dirty = false;
		
    	if(obj instanceof JSONObject)
    	{
    		clearCache();
    		JSONObject jb = (JSONObject)obj;
    		// Incoming short keys are expanded here, so with convertKey the stored json uses long
    		// names.
    		json = convertKey?toLongKeys(jb, cloneFrom):(cloneFrom?jb.clone():jb);
    		return true;
    	}
    	else if (obj instanceof JsonConvertible)
    	{
    		clearCache();
    		json = (JSONObject)((JsonConvertible)obj)._getAsObject(false, cloneFrom);
    		return true;
    	}
    	else if(obj instanceof java.lang.String)
    	{
    		// Text must start with '{'; anything else, including leading whitespace, returns false
    		// before the cache is cleared.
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
		return 1; 
	}


	@Override
	public int getFlag(){ 
		if(this.json == null)
			return 1; 
		// flag is read once through readFlag and cached; a null read yields the default 1.
		Integer ret = (Integer)this.getCached("flag");
		if (ret != null)
			return ret;
		ret = readFlag(this.json);
		this.putCache("flag", ret);
		return ret != null ? ret : 1;
	}


}
