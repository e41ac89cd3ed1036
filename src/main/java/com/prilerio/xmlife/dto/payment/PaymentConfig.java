/*
 * Reads an on/off flag and an integer pay way from a wrapped fastjson JSONObject. The backing
 * object comes from convertFrom or the constructor, and it is either shared with the source or
 * cloned from it. isEnabled and getPayWay each parse their key once through the static parse
 * methods and cache the result in a per-instance map. convertFrom empties that map whenever it
 * installs a new object.
 */
package com.prilerio.xmlife.dto.payment;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class PaymentConfig implements JsonConvertible, RpcJsonSource {
	private static HashMap<String,Class<?>[]> paramTypeCache = null;
	private static HashMap<String,Class<?>> classCache = null;
	private static HashMap<String,String> stringCache = null;
	private static HashMap<String,String> nameCache = null;
	protected boolean modified;
	protected JSONObject json;
	private ConcurrentHashMap<String,Object> extraFields = null;
	
	public PaymentConfig() {
		// references the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * The flags pass on in order, so _isDeepCopy becomes needRawData and keepNull becomes
	 * deepCopy, which decides whether target is cloned.
	 */
	public PaymentConfig(JSONObject target, boolean _isDeepCopy, boolean keepNull) {
		this();
		convertFrom(target, _isDeepCopy, keepNull);
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Returns null if json is null or JsonConverter throws; the stack trace is printed and the
	 * exception goes no further.
	 */
	public static Boolean parseIsEnabled(JSONObject json) {
		Boolean v = null;
		try {
			v = (Boolean) JsonConverter.convert(json == null ? null : json.get("isEnabled"), Boolean.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}	
	public static Integer parsePayWay(JSONObject json) {
		Integer v = null;
		try {
			v = (Integer) JsonConverter.convert(json == null ? null : json.get("payWay"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}	

	

	@Override
	public Object _getAsObject(boolean keepNull) {
		return _getAsObject(keepNull, false);
	}
	
	@Override
	public Object _getAsObject(boolean keepNull, boolean _isDeepCopy) {
		// An empty JSONObject is stored here, so after this call the instance is no longer without
		// a backing object.
		if(json==null){
			ensureJson(); 
			return _isDeepCopy ? json.clone(): json; 
		}
		else return !keepNull ? (_isDeepCopy ? json.clone(): json) : cloneIfNeeded(json, _isDeepCopy);
	}
	
	@Override
	public JSONObject _getRpcJSONObject( ){
		return json;
	}
	
	public JSONObject cloneIfNeeded(JSONObject target, boolean needClone ){
		return target != null ? (needClone ? target.clone()
			: target ) : target;
	}
	
	protected Object getCachedField(String fName) {
		return extraFields == null ? null : extraFields.get(fName) ;
	}
	
	/**
	 * Storing null deletes the entry, and before the map exists a null value creates nothing.
	 */
	protected void putCachedField(String fName, Object value){
		if(extraFields == null ){
			if(value == null ) return ;
			extraFields = new ConcurrentHashMap<String, Object>();
		}
		
		if(value != null ) extraFields.put(fName, value);
		else extraFields.remove(fName);
	}		
	public boolean isEnabled() {
		// Example: a first call on {"isEnabled":true} caches the parsed value, say true, and later
		// calls answer from the cache without reading json.
		if(json == null) return false;
		Boolean isEnabled = (Boolean)getCachedField("isEnabled");
		if(isEnabled != null) return isEnabled;
		
		isEnabled = parseIsEnabled(json);
		putCachedField("isEnabled", isEnabled);
		// When parsing gives null, nothing is cached and the flag reads false, so a missing key
		// looks the same as a stored false.
		return isEnabled != null ? isEnabled : false;
	}
	public int getPayWay() {
		if(json == null) return 0;
		Integer payWay = (Integer)getCachedField("payWay");
		if(payWay != null) return payWay;
		
		payWay = parsePayWay(json);
		putCachedField("payWay", payWay);
		return payWay != null ? payWay : 0;
	}
	
	public JSONObject copyIfNeeded(JSONObject source, boolean needClone ){
		return source != null ? (needClone ? source.clone()
				: source ) : source;
	}

	protected void ensureJson() {
		if (json == null) json = new JSONObject();
	}
	
	protected void clearCache(){
		if(this.extraFields != null ) extraFields.clear();
	}

	@Override
	public Object clone() {
		// convertFrom then receives needRawData false and deepCopy true, so the new instance holds
		// a clone of json rather than the same object.
		return new PaymentConfig(this.json, false, true);
	}
	@Override
	public boolean convertFrom(Object source, boolean needRawData) {
		return convertFrom(source, needRawData, false);
	}
	

	@Override
	public boolean convertFrom(Object source, boolean needRawData, boolean deepCopy) {
		if(source == null ) return false;
		modified = false;
		// Both branches end with json being the source itself, or its clone when deepCopy is set.
		if(source instanceof JSONObject){
			clearCache();
			JSONObject remoteJson = (JSONObject)source;

			if(needRawData ) this.json = copyIfNeeded(remoteJson, deepCopy); 
			else this.json = deepCopy ? remoteJson.clone() : remoteJson;
			
			return true;
		}
		else if(source instanceof JsonConvertible){
			clearCache();
			JsonConvertible converted = (JsonConvertible)source;
			this.json = (JSONObject)converted._getAsObject(false, deepCopy);
			
			return true;
		}
		else if(source instanceof String && ((String)source).startsWith("{")){
			clearCache();
			JSONObject v = JSONObject.parseObject((String)source);
			if(needRawData) this.json = copyIfNeeded(v, deepCopy);
			else this.json = deepCopy ? v.clone() : v ;
			
			return true ;
		}
		
		return false;
	}
	
	@Override
	public String toString() {
		// Prints "{}" when no backing object was ever installed.
		return this.json == null ? "{}" : JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect );
	}


	@Override
	public String _getDefalutField() {
		return null;
	}
		
}
