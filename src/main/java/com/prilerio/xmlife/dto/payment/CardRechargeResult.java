/*
 * Carries the outcome of a card recharge (a charge id, error code, message and third-party pay
 * URL) inside a fastjson JSONObject, and converts each field only when its getter is first called.
 * The getters consult the extraValues cache, fall back to the static parse methods, and store what
 * they parse. convertFrom swaps in new data and empties the cache, so reads match the current
 * object. _getAsObject lends the object out, creating an empty one if none was loaded.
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

public class CardRechargeResult implements JsonConvertible, RpcJsonSource {
    private static  HashMap<String, Class<?>[]> arrayTypesCache = null;
    private static  HashMap<String, Class<?>> typesCache = null;
    private static  HashMap<String, String> namesCache = null;
    private static  HashMap<String, String> aliasCache = null;

    protected JSONObject json;
    protected boolean dirty ;
    /**
     * Map of converted field values, created lazily on the first non-null put.
     */
    private ConcurrentHashMap<String, Object> extraValues = null;
    
    /**
     * 充值流水号
     */
    public static Long parseChargeId(JSONObject json) {
        Long result = null;
        try {
            // The key is looked up before conversion; a null json, a missing key or a converter
            // exception all come back as null.
            result = (Long)JsonConverter.convert((json==null? null:json.get("chargeId")), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 充值错误编号
     */
    public static Integer parseErrorCode(JSONObject json) {
        Integer result = null;
        try {
            // An absent errorCode is returned as null here but as 0 by getErrorCode, so only this
            // method distinguishes the two cases.
            result = (Integer)JsonConverter.convert((json==null? null:json.get("errorCode")), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 充值错误信息
     */
    public static String parseMessage(JSONObject json) {
        String result = null;
        try {
            result = (String)JsonConverter.convert((json==null? null:json.get("message")), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 第三方支付URL
     */
    public static String parseThirdPartPayUrl(JSONObject json) {
        String result = null;
        try {
            result = (String)JsonConverter.convert((json==null? null:json.get("thirdPartPayUrl")), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    

    public CardRechargeResult() {
    	// references the hotfix library's Hack class
    	Class<?> clsQzoneHack = Hack.class;
	}

	/**
	 * With null data, json stays null, so each getter returns 0 or null.
	 */
	public CardRechargeResult(JSONObject data, boolean copyJson, boolean includingSubTypes) {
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
            // The clone is made only for asRpcData, so that caller may change the result without
            // affecting this object; otherwise the freshly created object is shared.
            objResult = (asRpcData) ? json.clone(): json;
        } else if (asImmutable) {
        	// asImmutable alone does not copy: copyJson(json, false) returns json itself.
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
		// Returns the field directly, which is null before any load, and never clones it.
		return this.json;
	}


    public long getChargeId() {
    	if (this.json == null) return 0L;
        // The cache is checked first, so once chargeId has been read, direct edits to the
        // JSONObject are not reflected until convertFrom runs.
        Long longObjValue = (Long)getExtra("chargeId");
        if (longObjValue != null) {
            return longObjValue.longValue();
        }
        longObjValue = parseChargeId(this.json);;
        this.putExtra("chargeId", longObjValue);
        return (longObjValue != null)? longObjValue.longValue(): 0L;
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
            // There is nothing to remove and nothing to store, so no map is allocated.
            if (value == null) return;
            extraValues = new ConcurrentHashMap<String, Object>(); 
        }
        if (value != null)  {
            extraValues.put(key, value);
        } else {
            extraValues.remove(key);
        }
    }
    
    public int getErrorCode() {
    	if (this.json == null) return 0;
        Integer intObjValue = (Integer)getExtra("errorCode");
        if (intObjValue != null) {
            return intObjValue.intValue();
        }
        intObjValue = parseErrorCode(this.json);;
        this.putExtra("errorCode", intObjValue);
        // A missing or unconvertible errorCode reads as 0 and, being null, is not cached but
        // parsed again next time.
        return (intObjValue != null)? intObjValue.intValue(): 0;
    }
    
    public JSONObject copyJsonValue(JSONObject json, boolean needClone) {
        if ( json != null) {
            return (needClone == true) ? json.clone() : json;
        }
        return json;
    }
    
    public String getMessage() {
    	if (this.json == null) return null;
        String objValue = (String)getExtra("message");
        if (objValue != null) {
            return objValue;
        }
        objValue = parseMessage(this.json);;
        this.putExtra("message", objValue);
        // Null is returned both for an absent message and for a null json; neither is cached.
        return (objValue != null)? objValue: null;
    }
    

    @Override
    public Object clone() {
    	// includingSubTypes=true makes the new instance hold json.clone() rather than this
    	// object's JSONObject.
    	return new CardRechargeResult(this.json, false, true);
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
    	// The flag is cleared before the type check, so even a rejected source resets it.
    	this.dirty = false;
    	if ( json instanceof JSONObject) {
    	  clearExtras();
      	  JSONObject o = (JSONObject)json;
      	  if (copyJson) {
      		// copyJsonValue clones only for includingSubTypes, matching the else branch, so
      		// copyJson does not change the outcome.
      		this.json = copyJsonValue(o, includingSubTypes);
      	  } else {
  	    	this.json = (includingSubTypes? o.clone(): o);
      	  }
  	      return true;
  	    } else if (json instanceof JsonConvertible){
  	      clearExtras();
  	      // Copying is left to the source, which is asked for a clone when includingSubTypes is
  	      // true; copyJson is not used.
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
    
    public String getThirdPartPayUrl() {
    	if (this.json == null) return null;
        String objValue = (String)getExtra("thirdPartPayUrl");
        if (objValue != null) {
            return objValue;
        }
        // As with the other String getters, a null result is not stored, so repeated calls on a
        // record without this key parse each time.
        objValue = parseThirdPartPayUrl(this.json);;
        this.putExtra("thirdPartPayUrl", objValue);
        return (objValue != null)? objValue: null;
    }
    
    protected void ensureJson() {
        if (json == null) {
    	   json = new JSONObject(); 
        }
    }

    protected void clearExtras() {
        if (extraValues != null) extraValues.clear();
    }

    @Override
    public String toString() {
        if (json == null) { 
        	return "{}";
        }
        // Turns off fastjson's "$ref" output so that repeated objects appear in full.
        return JSON.toJSONString(json, new SerializerFeature[] {SerializerFeature.DisableCircularReferenceDetect});
    }
}
