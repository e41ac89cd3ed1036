/*
 * Builds the JSON body of a withdrawal: an amount, a goods type, a corporate name with a flag, and
 * a receiver's address, name and phone. Each setter marks the instance modified, makes sure a
 * JSONObject exists, stores the value in a per-instance cache, writes it into the JSONObject
 * through a static put method, then passes the key name to the listener if one is set. The static
 * put methods take the target JSONObject as a parameter, so they work on any object. convertFrom
 * swaps in a new backing object and clears the cache.
 */
package com.prilerio.xmlife.dto.payment;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;
import com.prilerio.xmlife.common.GoodsType;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class WithdrawRequest implements JsonConvertible, RpcJsonSource {
	private static HashMap<String,Class<?>[]> paramTypeCache = null;
	private static HashMap<String,Class<?>> classCache = null;
	private static HashMap<String,String> stringCache = null;
	private static HashMap<String,String> nameCache = null;
	protected boolean modified;
	protected JSONObject json;
	protected StringHandler listener;
	private ConcurrentHashMap<String,Object> extraFields = null;
	
	public WithdrawRequest() {
		// references the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * The second and third arguments become needRawData and deepCopy, so keepNull decides whether
	 * target is cloned.
	 */
	public WithdrawRequest(JSONObject target, boolean _isDeepCopy, boolean keepNull) {
		this();
		convertFrom(target, _isDeepCopy, keepNull);
		Class<Hack> hackClass = Hack.class;
	}
	/**
	 * Does nothing when json is null; any exception from put is printed and swallowed.
	 */
	public static void putAmount(int amount, JSONObject json) {
		if(json != null){
			try{
				json.put("amount", amount);
			}
			catch(Exception e ){e.printStackTrace();}
		}
	}	
	/**
	 * The JSON gets type.getCode(), not the GoodsType itself, and a null type deletes the key so
	 * that it does not hold a null.
	 */
	public static void putType(GoodsType type, JSONObject json) {
		if(json != null){
			try{
				if(type == null) json.remove("type"); 
				else json.put("type", (type == null ? 0 : type.getCode()));
			}
			catch(Exception e ){e.printStackTrace();}
		}
	}	
	/**
	 * A null name deletes "corpName" instead of storing a null value.
	 */
	public static void putCorpName(String corpName, JSONObject json) {
		if(json != null){
			try{
				if(corpName == null) json.remove("corpName"); 
				else json.put("corpName", corpName);
			}
			catch(Exception e ){e.printStackTrace();}
		}
	}	
	public static void putForCorp(boolean forCorp, JSONObject json) {
		if(json != null){
			try{
				json.put("forCorp", forCorp);
			}
			catch(Exception e ){e.printStackTrace();}
		}
	}	
	public static void putReceiverAddr(String receiverAddr, JSONObject json) {
		if(json != null){
			try{
				if(receiverAddr == null) json.remove("receiverAddr"); 
				else json.put("receiverAddr", receiverAddr);
			}
			catch(Exception e ){e.printStackTrace();}
		}
	}	
	public static void putReceiverName(String receiverName, JSONObject json) {
		if(json != null){
			try{
				if(receiverName == null) json.remove("receiverName"); 
				else json.put("receiverName", receiverName);
			}
			catch(Exception e ){e.printStackTrace();}
		}
	}	
	public static void putReceiverPhone(String receiverPhone, JSONObject json) {
		if(json != null){
			try{
				if(receiverPhone == null) json.remove("receiverPhone"); 
				else json.put("receiverPhone", receiverPhone);
			}
			catch(Exception e ){e.printStackTrace();}
		}
	}	

	

	@Override
	public Object _getAsObject(boolean keepNull) {
		return _getAsObject(keepNull, false);
	}
	
	@Override
	public Object _getAsObject(boolean keepNull, boolean _isDeepCopy) {
		// With no object yet, an empty one is created and kept, so setters called later write into
		// the same object a caller already holds.
		if(json==null){
			ensureJson(); 
			return _isDeepCopy ? json.clone(): json; 
		}
		else return !keepNull ? (_isDeepCopy ? json.clone(): json) : cloneIfNeeded(json, _isDeepCopy);
	}
	
	@Override
	public JSONObject _getRpcJSONObject( ){
		// Returns null if neither a setter nor _getAsObject has created an object.
		return json;
	}
	
	public JSONObject cloneIfNeeded(JSONObject target, boolean needClone ){
		return target != null ? (needClone ? target.clone()
			: target ) : target;
	}
	
	

	protected void ensureJson() {
		if (json == null) json = new JSONObject();
	}
	/**
	 * ensureJson must run before putAmount, which silently skips a null json. The listener hears
	 * of the change only after both the cache and the JSON hold the new value.
	 */
	public void setAmount(int amount) {
		modified = true;
		ensureJson();
		putCachedField("amount", amount);
		putAmount(amount, json);
		if(listener != null ) listener.handle("amount");
	}
	/**
	 * The cache keeps the GoodsType object while the JSON keeps its code, and a null type clears
	 * both entries.
	 */
	public void setType(GoodsType type) {
		modified = true;
		ensureJson();
		putCachedField("type", type);
		putType(type, json);
		if(listener != null ) listener.handle("type");
	}
	public void setCorpName(String corpName) {
		modified = true;
		ensureJson();
		putCachedField("corpName", corpName);
		putCorpName(corpName, json);
		if(listener != null ) listener.handle("corpName");
	}
	
	/**
	 * A null value removes the entry, and the map is created lazily on the first non-null value.
	 */
	protected void putCachedField(String fName, Object value){
		if(extraFields == null ){
			if(value == null ) return ;
			extraFields = new ConcurrentHashMap<String, Object>();
		}
		
		if(value != null ) extraFields.put(fName, value);
		else extraFields.remove(fName);
	}		
	/**
	 * The boolean is boxed, so it is always cached and always written.
	 */
	public void setForCorp(boolean forCorp) {
		modified = true;
		ensureJson();
		putCachedField("forCorp", forCorp);
		putForCorp(forCorp, json);
		if(listener != null ) listener.handle("forCorp");
	}
	
	public JSONObject copyIfNeeded(JSONObject source, boolean needClone ){
		return source != null ? (needClone ? source.clone()
				: source ) : source;
	}

	protected void clearCache(){
		if(this.extraFields != null ) extraFields.clear();
	}
	public void setReceiverAddr(String receiverAddr) {
		modified = true;
		ensureJson();
		putCachedField("receiverAddr", receiverAddr);
		putReceiverAddr(receiverAddr, json);
		if(listener != null ) listener.handle("receiverAddr");
	}
	public void setReceiverName(String receiverName) {
		modified = true;
		ensureJson();
		putCachedField("receiverName", receiverName);
		putReceiverName(receiverName, json);
		if(listener != null ) listener.handle("receiverName");
	}

	@Override
	public Object clone() {
		// convertFrom receives deepCopy true, so the copy holds a clone of json; the listener is
		// not carried over.
		return new WithdrawRequest(this.json, false, true);
	}
	@Override
	public boolean convertFrom(Object source, boolean needRawData) {
		return convertFrom(source, needRawData, false);
	}
	

	@Override
	public boolean convertFrom(Object source, boolean needRawData, boolean deepCopy) {
		if(source == null ) return false;
		modified = false;
		// A null source returns false before modified is reset, so earlier setter changes stay
		// marked.
		if(source instanceof JSONObject){
			clearCache();
			JSONObject remoteJson = (JSONObject)source;

			// Either path stores the source itself, or its clone when deepCopy is set.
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
	/**
	 * A null phone removes the "receiverPhone" key and its cache entry.
	 */
	public void setReceiverPhone(String receiverPhone) {
		modified = true;
		ensureJson();
		putCachedField("receiverPhone", receiverPhone);
		putReceiverPhone(receiverPhone, json);
		if(listener != null ) listener.handle("receiverPhone");
	}
	
	@Override
	public String toString() {
		// Shows "{}" until a setter, _getAsObject or convertFrom installs an object.
		return this.json == null ? "{}" : JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect );
	}


	@Override
	public String _getDefalutField() {
		return null;
	}
		
}
