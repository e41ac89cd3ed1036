/*
 * Reads an integer status code from a wrapped fastjson JSONObject. convertFrom installs the
 * object, either shared or cloned, from a JSONObject, a JsonConvertible or JSON text. getCode
 * parses the "code" key once, caches it per instance, and reads 0 when nothing is there. A new
 * convertFrom clears that cache.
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

public class StatusResponse implements JsonConvertible, RpcJsonSource {
	private static HashMap<String,Class<?>[]> paramTypeCache = null;
	private static HashMap<String,Class<?>> classCache = null;
	private static HashMap<String,String> stringCache = null;
	private static HashMap<String,String> nameCache = null;
	protected boolean modified;
	protected JSONObject json;
	private ConcurrentHashMap<String,Object> extraFields = null;
	
	public StatusResponse() {
		// references the Nuwa hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * The third argument reaches convertFrom as deepCopy, so it alone decides whether target is
	 * cloned.
	 */
	public StatusResponse(JSONObject target, boolean _isDeepCopy, boolean keepNull) {
		this();
		convertFrom(target, _isDeepCopy, keepNull);
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Conversion errors are printed and turned into a null result.
	 */
	public static Integer parseCode(JSONObject json) {
		Integer v = null;
		try {
			v = (Integer) JsonConverter.convert(json == null ? null : json.get("code"), Integer.class, null, 0, false);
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
		// Creates and keeps an empty object, so later calls return that same instance unless a
		// clone is asked for.
		if(json==null){
			ensureJson(); 
			return _isDeepCopy ? json.clone(): json; 
		}
		else return !keepNull ? (_isDeepCopy ? json.clone(): json) : cloneIfNeeded(json, _isDeepCopy);
	}
	
	@Override
	public JSONObject _getRpcJSONObject( ){
		// May be null, since only _getAsObject creates a backing object.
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
	 * Null values are removed rather than stored, so getCode retries the parse on every call while
	 * it keeps returning null.
	 */
	protected void putCachedField(String fName, Object value){
		if(extraFields == null ){
			if(value == null ) return ;
			extraFields = new ConcurrentHashMap<String, Object>();
		}
		
		if(value != null ) extraFields.put(fName, value);
		else extraFields.remove(fName);
	}		
	public int getCode() {
		// Example: on {"code":200} the first call caches the parsed value, say 200, and later
		// calls return it from the cache even if the key is changed in the JSONObject directly.
		if(json == null) return 0;
		Integer code = (Integer)getCachedField("code");
		if(code != null) return code;
		
		code = parseCode(json);
		putCachedField("code", code);
		return code != null ? code : 0;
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
		return new StatusResponse(this.json, false, true);
	}
	@Override
	public boolean convertFrom(Object source, boolean needRawData) {
		return convertFrom(source, needRawData, false);
	}
	

	@Override
	public boolean convertFrom(Object source, boolean needRawData, boolean deepCopy) {
		if(source == null ) return false;
		modified = false;
		// modified is reset before the type checks, so even an unsupported source clears it.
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
			// The other object is asked for its backing object without keepNull, and deepCopy
			// decides whether its clone is taken.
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
		// Repeated references are written in full rather than as "$ref" markers.
		return this.json == null ? "{}" : JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect );
	}


	@Override
	public String _getDefalutField() {
		return null;
	}
		
}
