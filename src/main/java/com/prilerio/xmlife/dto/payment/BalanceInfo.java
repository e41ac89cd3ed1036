/*
 * Wraps a fastjson JSONObject that carries the fields "balance" and "userCouponNum", and reads
 * them as ints on demand. convertFrom loads the object from a JSONObject, another JsonConvertible
 * or JSON text, and clears the read cache. getBalance and getUserCouponNum look in that cache
 * first; otherwise they call the static parse methods and cache any non-null result. _getAsObject
 * and _getRpcJSONObject hand the same object back out, cloning it only when RPC data is requested.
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

public class BalanceInfo implements JsonConvertible, RpcJsonSource {
    private static  HashMap<String, Class<?>[]> arrayTypesCache = null;
    private static  HashMap<String, Class<?>> typesCache = null;
    private static  HashMap<String, String> namesCache = null;
    private static  HashMap<String, String> aliasCache = null;

    protected JSONObject json;
    protected boolean dirty ;
    /**
     * Values already converted by the getters, keyed by JSON field name; the map is created on the
     * first non-null put and emptied by convertFrom whenever it accepts new data.
     */
    private ConcurrentHashMap<String, Object> extraValues = null;
    
    /**
     * 获得账户余额
     */
    public static Integer parseBalance(JSONObject json) {
        Integer result = null;
        try {
            // A null json or an absent key reaches the converter as null; any exception it throws
            // is printed and swallowed, so the caller gets null.
            result = (Integer)JsonConverter.convert((json==null? null:json.get("balance")), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 会员的优惠券数量
     */
    public static Integer parseUserCouponNum(JSONObject json) {
        Integer result = null;
        try {
            result = (Integer)JsonConverter.convert((json==null? null:json.get("userCouponNum")), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    

    public BalanceInfo() {
    	// references the hotfix library's Hack class
    	Class<?> clsQzoneHack = Hack.class;
	}

	/**
	 * The result of convertFrom is ignored: with null data, json stays null and both getters
	 * return 0.
	 */
	public BalanceInfo(JSONObject data, boolean copyJson, boolean includingSubTypes) {
	    this();
		this.convertFrom(data, copyJson, includingSubTypes);
    	Class<?> clsQzoneHack = Hack.class;
	}

    @Override
    public Object _getAsObject(boolean asImmutable) {
    	return _getAsObject(asImmutable, false);
    }
    
	@Override
	public Object _getAsObject(boolean asImmutable, boolean asRpcData) {
		Object objResult;
        if (json == null) {
            // 需要分配新的
        	this.ensureJson();
            objResult = (asRpcData) ? json.clone(): json;
        } else if (asImmutable) {
        	// copyJson clones only when asRpcData is set, so (asImmutable=true, asRpcData=false)
        	// still returns the live object, the same as the plain branch.
        	objResult = copyJson(json, asRpcData);
        } else {
            // 直接返回
        	objResult = (asRpcData) ? json.clone(): json;
        }
        return objResult;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}
	

	@Override
	public JSONObject _getRpcJSONObject() {
		// Unlike _getAsObject, this does not call ensureJson, so the result is null until data has
		// been loaded.
		return this.json;
	}


    public int getBalance() {
    	if (this.json == null) return 0;
        Integer intObjValue = (Integer)getExtra("balance");
        if (intObjValue != null) {
            return intObjValue.intValue();
        }
        intObjValue = parseBalance(this.json);;
        // putExtra drops nulls, so a missing or unconvertible balance is parsed again on each call
        // and reads as 0. A cached value hides later edits to the shared JSONObject until
        // convertFrom clears it.
        this.putExtra("balance", intObjValue);
        return (intObjValue != null)? intObjValue.intValue(): 0;
    }
    
    public JSONObject copyJson(JSONObject json, boolean needClone) {
        if ( json != null) {
            return (needClone == true) ? json.clone() : json;
        }
        return json;
    }

    protected Object getExtra(String key) {
        return (extraValues == null) ? null: extraValues.get(key);
    }

    protected void putExtra(String key, Object value) {
        if (extraValues == null) {
            // ConcurrentHashMap rejects null values, so null means remove and never causes the map
            // to be created.
            if (value == null) return;
            extraValues = new ConcurrentHashMap<String, Object>(); 
        }
        if (value != null)  {
            extraValues.put(key, value);
        } else {
            extraValues.remove(key);
        }
    }
    
    public int getUserCouponNum() {
    	if (this.json == null) return 0;
        Integer intObjValue = (Integer)getExtra("userCouponNum");
        if (intObjValue != null) {
            return intObjValue.intValue();
        }
        intObjValue = parseUserCouponNum(this.json);;
        this.putExtra("userCouponNum", intObjValue);
        return (intObjValue != null)? intObjValue.intValue(): 0;
    }
    
    public JSONObject copyJsonValue(JSONObject json, boolean needClone) {
        if ( json != null) {
            return (needClone == true) ? json.clone() : json;
        }
        return json;
    }

    @Override
    public Object clone() {
    	return new BalanceInfo(this.json, false, true);
    }
    
    /* (non-Javadoc)
     * @see com.prilerio.generic.convert.JsonConvertible#convertFrom(java.lang.Object, boolean)
     */
    @Override
    public boolean convertFrom(Object source, boolean copyJson) {
    	return this.convertFrom(source, copyJson, false);
    }
    
    /* (non-Javadoc)
     * @see com.prilerio.generic.convert.JsonConvertible#convertFrom(java.lang.Object, boolean, boolean)
     */
    @Override
    public boolean convertFrom(Object json, boolean copyJson, boolean includingSubTypes) {
    	if (json == null) return false;
    	// The flag is reset even when the source is unsupported and false is returned; in that
    	// case json and the cache are left untouched.
    	this.dirty = false;
    	if ( json instanceof JSONObject) {
    	  clearExtras();
      	  JSONObject o = (JSONObject)json;
      	  // Both branches give the same result: copyJsonValue clones only when includingSubTypes
      	  // is true, so with includingSubTypes false the caller's object is shared whatever
      	  // copyJson says.
      	  if (copyJson) {
      		this.json = copyJsonValue(o, includingSubTypes);
      	  } else {
  	    	this.json = (includingSubTypes? o.clone(): o);
      	  }
  	      return true;
  	    } else if (json instanceof JsonConvertible){
  	      clearExtras();
  	      this.json = (JSONObject)((JsonConvertible)json)._getAsObject(false, includingSubTypes);
  	  	  return true;
      	} else if (json instanceof String && ((String)json).startsWith("{")) {
      	  clearExtras();
      	  JSONObject o = JSONObject.parseObject((String)json);
      	  if (copyJson) {
        		this.json = copyJsonValue(o, includingSubTypes);
      	  } else {
    	    	this.json = (includingSubTypes? o.clone(): o);
      	  }
    	  return true;
  	    }
    	return false;
    }
    
    protected void clearExtras() {
        if (extraValues != null) extraValues.clear();
    }

    @Override
    public String toString() {
        if (json == null) { 
        	return "{}";
        }
        // DisableCircularReferenceDetect writes a repeated object out in full rather than as a
        // "$ref" reference.
        return JSON.toJSONString(json, new SerializerFeature[] {SerializerFeature.DisableCircularReferenceDetect});
    }
    
    protected void ensureJson() {
        if (json == null) {
    	   json = new JSONObject(); 
        }
    }
}
