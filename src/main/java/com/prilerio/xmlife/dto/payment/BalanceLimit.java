/*
 * Holds a balance with its lower and upper bounds inside a fastjson JSONObject and reads each
 * integer only when it is asked for. convertFrom, or the three-argument constructor, installs that
 * object from a JSONObject, another JsonConvertible or a JSON text. Each getter parses one key
 * with its static parse method and keeps the result in a per-instance concurrent map until the
 * next convertFrom empties it. _getAsObject, _getRpcJSONObject and toString give the same backing
 * object back out, either shared or cloned.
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

public class BalanceLimit implements JsonConvertible, RpcJsonSource {
	private static HashMap<String,Class<?>[]> paramTypeCache = null;
	private static HashMap<String,Class<?>> classCache = null;
	private static HashMap<String,String> stringCache = null;
	private static HashMap<String,String> nameCache = null;
	protected boolean modified;
	protected JSONObject json;
	private ConcurrentHashMap<String,Object> extraFields = null;
	
	public BalanceLimit() {
		// references the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * The second argument reaches convertFrom as needRawData and the third as deepCopy, so
	 * keepNull decides whether the given object is cloned or shared.
	 */
	public BalanceLimit(JSONObject target, boolean _isDeepCopy, boolean keepNull) {
		this();
		convertFrom(target, _isDeepCopy, keepNull);
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Returns null when json is null or the conversion throws; the exception is only printed,
	 * never rethrown to the getter.
	 */
	public static Integer parseBalance(JSONObject json) {
		Integer v = null;
		try {
			v = (Integer) JsonConverter.convert(json == null ? null : json.get("balance"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}	
	public static Integer parseLowerBound(JSONObject json) {
		Integer v = null;
		try {
			v = (Integer) JsonConverter.convert(json == null ? null : json.get("lowerBound"), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}	
	public static Integer parseUpperBound(JSONObject json) {
		Integer v = null;
		try {
			v = (Integer) JsonConverter.convert(json == null ? null : json.get("upperBound"), Integer.class, null, 0, false);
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
		// With no backing object yet, an empty one is created and kept, so a caller that writes
		// into the returned, uncloned object fills this instance.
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
	 * A null value removes the key instead of storing it, so a null parse is never cached and the
	 * next getter call parses again; the map is created on the first non-null value only.
	 */
	protected void putCachedField(String fName, Object value){
		if(extraFields == null ){
			if(value == null ) return ;
			extraFields = new ConcurrentHashMap<String, Object>();
		}
		
		if(value != null ) extraFields.put(fName, value);
		else extraFields.remove(fName);
	}		
	public int getBalance() {
		// Example: with json {"balance":5}, the first call caches what parseBalance returns, say
		// 5, and later calls return 5 from the cache even if the JSONObject is edited directly,
		// until convertFrom clears it.
		if(json == null) return 0;
		Integer balance = (Integer)getCachedField("balance");
		if(balance != null) return balance;
		
		balance = parseBalance(json);
		putCachedField("balance", balance);
		// A missing or unconvertible balance reads as 0, the same as a stored 0.
		return balance != null ? balance : 0;
	}
	
	public JSONObject copyIfNeeded(JSONObject source, boolean needClone ){
		return source != null ? (needClone ? source.clone()
				: source ) : source;
	}
	public int getLowerBound() {
		if(json == null) return 0;
		Integer lowerBound = (Integer)getCachedField("lowerBound");
		if(lowerBound != null) return lowerBound;
		
		lowerBound = parseLowerBound(json);
		putCachedField("lowerBound", lowerBound);
		return lowerBound != null ? lowerBound : 0;
	}
	public int getUpperBound() {
		if(json == null) return 0;
		Integer upperBound = (Integer)getCachedField("upperBound");
		if(upperBound != null) return upperBound;
		
		upperBound = parseUpperBound(json);
		putCachedField("upperBound", upperBound);
		return upperBound != null ? upperBound : 0;
	}

	@Override
	public Object clone() {
		// The flags false then true make convertFrom clone the backing object, so the copy does
		// not hold the same JSONObject; a null json leaves the copy without one.
		return new BalanceLimit(this.json, false, true);
	}
	@Override
	public boolean convertFrom(Object source, boolean needRawData) {
		return convertFrom(source, needRawData, false);
	}
	

	@Override
	public boolean convertFrom(Object source, boolean needRawData, boolean deepCopy) {
		// A null source returns false before modified is reset, so the instance stays as it was.
		if(source == null ) return false;
		modified = false;
		if(source instanceof JSONObject){
			// The cache is emptied before json is replaced, so the getters cannot return values
			// read from the previous object.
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
	protected void ensureJson() {
		if (json == null) json = new JSONObject();
	}
	
	protected void clearCache(){
		if(this.extraFields != null ) extraFields.clear();
	}
	
	@Override
	public String toString() {
		// DisableCircularReferenceDetect makes fastjson write repeated references out in full
		// instead of "$ref" markers.
		return this.json == null ? "{}" : JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect );
	}


	@Override
	public String _getDefalutField() {
		return null;
	}
		
}
