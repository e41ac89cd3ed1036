/*
 * Wraps a fastjson JSONObject that holds a customer's "balance" (int) and "includeDiscountProduct"
 * (boolean), and converts each field on first read. The getters check the extraValues cache, then
 * call the matching static parse method and cache a non-null result. convertFrom replaces the
 * object and clears that cache, so a change to a field that has already been read shows only after
 * convertFrom. _getAsObject, _getRpcJSONObject and toString expose the current object.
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

public class CustomerBalanceInfo implements JsonConvertible, RpcJsonSource {
    private static  HashMap<String, Class<?>[]> arrayTypesCache = null;
    private static  HashMap<String, Class<?>> typesCache = null;
    private static  HashMap<String, String> namesCache = null;
    private static  HashMap<String, String> aliasCache = null;

    /**
     * Null until convertFrom accepts a source or _getAsObject creates an empty object.
     */
    protected JSONObject json;
    protected boolean dirty ;
    private ConcurrentHashMap<String, Object> extraValues = null;
    
    /**
     * 账户余额
     */
    public static Integer parseBalance(JSONObject json) {
        Integer result = null;
        try {
            result = (Integer)JsonConverter.convert((json==null? null:json.get("balance")), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 是否包含折扣商品
     */
    public static Boolean parseIncludeDiscountProduct(JSONObject json) {
        Boolean result = null;
        try {
            // Whatever JsonConverter produces from the raw value is cast to Boolean; failures,
            // including a failed cast, are printed and become null.
            result = (Boolean)JsonConverter.convert((json==null? null:json.get("includeDiscountProduct")), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    

    public CustomerBalanceInfo() {
    	// references the hotfix library's Hack class
    	Class<?> clsQzoneHack = Hack.class;
	}

	/**
	 * With null data, convertFrom returns false and json stays null, so getBalance returns 0 and
	 * isIncludeDiscountProduct returns false.
	 */
	public CustomerBalanceInfo(JSONObject data, boolean copyJson, boolean includingSubTypes) {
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
            // ensureJson guarantees json is non-null here; the clone made for asRpcData is
            // separate from the stored empty object.
            objResult = (asRpcData) ? json.clone(): json;
        } else if (asImmutable) {
        	// Reached when asImmutable is true; it still returns the live object unless asRpcData
        	// asks for a clone.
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
		// May return null, since this accessor does not call ensureJson.
		return this.json;
	}


    public int getBalance() {
    	if (this.json == null) return 0;
        Integer intObjValue = (Integer)getExtra("balance");
        if (intObjValue != null) {
            return intObjValue.intValue();
        }
        intObjValue = parseBalance(this.json);;
        this.putExtra("balance", intObjValue);
        // putExtra does not cache null, so a balance missing from the JSON is parsed again on
        // every call and reads as 0.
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
            // With no map and a null value there is nothing to do, so the map is created only for
            // a real value.
            if (value == null) return;
            extraValues = new ConcurrentHashMap<String, Object>(); 
        }
        if (value != null)  {
            extraValues.put(key, value);
        } else {
            extraValues.remove(key);
        }
    }
    
    public JSONObject copyJsonValue(JSONObject json, boolean needClone) {
        if ( json != null) {
            return (needClone == true) ? json.clone() : json;
        }
        return json;
    }
    
    public boolean isIncludeDiscountProduct() {
    	if (this.json == null) return false;
        Boolean booleanValue = (Boolean)getExtra("includeDiscountProduct");
        if (booleanValue != null) {
            return booleanValue.booleanValue();
        }
        booleanValue = parseIncludeDiscountProduct(this.json);;
        this.putExtra("includeDiscountProduct", booleanValue);
        // A missing or unconvertible key reads as false and is not cached; a cached Boolean takes
        // precedence over later edits to the JSONObject.
        return (booleanValue != null)? booleanValue.booleanValue(): false;
    }
    

    @Override
    public Object clone() {
    	// The new instance stores json.clone() because includingSubTypes is true; a null json
    	// leaves the copy empty.
    	return new CustomerBalanceInfo(this.json, false, true);
    }
    
    /* (non-Javadoc)
     * @see com.prilerio.generic.convert.JsonConvertible#convertFrom(java.lang.Object, boolean)
     */
    @Override
    public boolean convertFrom(Object source, boolean copyJson) {
    	// With includingSubTypes false, a JSONObject source is shared rather than cloned.
    	return this.convertFrom(source, copyJson, false);
    }
    
    /* (non-Javadoc)
     * @see com.prilerio.generic.convert.JsonConvertible#convertFrom(java.lang.Object, boolean, boolean)
     */
    @Override
    public boolean convertFrom(Object json, boolean copyJson, boolean includingSubTypes) {
    	if (json == null) return false;
    	this.dirty = false;
    	if ( json instanceof JSONObject) {
    	  // Values cached from the previous data must not carry over to the new data.
    	  clearExtras();
      	  JSONObject o = (JSONObject)json;
      	  // copyJsonValue and the else branch both clone only when includingSubTypes is true.
      	  if (copyJson) {
      		this.json = copyJsonValue(o, includingSubTypes);
      	  } else {
  	    	this.json = (includingSubTypes? o.clone(): o);
      	  }
  	      return true;
  	    } else if (json instanceof JsonConvertible){
  	      clearExtras();
  	      // The source decides whether to clone through asRpcData; the result must be a
  	      // JSONObject, or the cast throws.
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
        // DisableCircularReferenceDetect prints repeated objects in full rather than as "$ref"
        // links.
        return JSON.toJSONString(json, new SerializerFeature[] {SerializerFeature.DisableCircularReferenceDetect});
    }
    
    protected void ensureJson() {
        if (json == null) {
    	   json = new JSONObject(); 
        }
    }
}
