/*
 * Holds one transaction record as a fastjson JSONObject and exposes its "amount", "content",
 * "date", "dealId" and "type" fields as typed values. Each static parse method converts a single
 * field through JsonConverter. The instance getters call them lazily and keep non-null results in
 * extraValues, so each field is converted once per loaded data. convertFrom is the path that
 * replaces the wrapped object, and it empties that cache first; clone builds a new record around a
 * copy of the same object.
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

public class BillRecord implements JsonConvertible, RpcJsonSource {
    private static  HashMap<String, Class<?>[]> arrayTypesCache = null;
    private static  HashMap<String, Class<?>> typesCache = null;
    private static  HashMap<String, String> namesCache = null;
    private static  HashMap<String, String> aliasCache = null;

    /**
     * Null until data is loaded; while it is null, the numeric getters return 0 and the String
     * getters return null.
     */
    protected JSONObject json;
    protected boolean dirty ;
    private ConcurrentHashMap<String, Object> extraValues = null;
    
    /**
     * 交易总费用
     */
    public static Integer parseAmount(JSONObject json) {
        Integer result = null;
        try {
            result = (Integer)JsonConverter.convert((json==null? null:json.get("amount")), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 水单详情
     */
    public static String parseContent(JSONObject json) {
        String result = null;
        try {
            result = (String)JsonConverter.convert((json==null? null:json.get("content")), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 交易日期
     */
    public static Long parseDate(JSONObject json) {
        Long result = null;
        try {
            // Conversion failures are printed and turned into null, which getDate reports as 0.
            result = (Long)JsonConverter.convert((json==null? null:json.get("date")), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 交易号
     */
    public static Long parseDealId(JSONObject json) {
        Long result = null;
        try {
            result = (Long)JsonConverter.convert((json==null? null:json.get("dealId")), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 交易类型
     */
    public static String parseType(JSONObject json) {
        String result = null;
        try {
            result = (String)JsonConverter.convert((json==null? null:json.get("type")), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    

    public BillRecord() {
    	// references the hotfix library's Hack class
    	Class<?> clsQzoneHack = Hack.class;
	}

	/**
	 * If data is null, convertFrom returns false without setting json, which leaves an empty
	 * record whose getters return their defaults.
	 */
	public BillRecord(JSONObject data, boolean copyJson, boolean includingSubTypes) {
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
            // ensureJson has just stored a new empty object, so later calls and getters see that
            // same instance rather than null.
            objResult = (asRpcData) ? json.clone(): json;
        } else if (asImmutable) {
        	// This clones only when asRpcData is true; asImmutable on its own returns the live
        	// object. For example, _getAsObject(true) passes asRpcData=false and gets json itself.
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
		return this.json;
	}


    public int getAmount() {
    	if (this.json == null) return 0;
        // The cache is read before parsing, so an Integer cached once is returned even if the
        // shared JSONObject is edited later.
        Integer intObjValue = (Integer)getExtra("amount");
        if (intObjValue != null) {
            return intObjValue.intValue();
        }
        intObjValue = parseAmount(this.json);;
        this.putExtra("amount", intObjValue);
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
            // A null value with no map yet is a no-op, so the map exists only once something has
            // been cached.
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
    
    public String getContent() {
    	if (this.json == null) return null;
        String objValue = (String)getExtra("content");
        if (objValue != null) {
            return objValue;
        }
        // A null result, from an absent key or a failed conversion, is not cached, so the lookup
        // repeats on every call.
        objValue = parseContent(this.json);;
        this.putExtra("content", objValue);
        return (objValue != null)? objValue: null;
    }
    
    public long getDate() {
    	if (this.json == null) return 0L;
        Long longObjValue = (Long)getExtra("date");
        if (longObjValue != null) {
            return longObjValue.longValue();
        }
        longObjValue = parseDate(this.json);;
        this.putExtra("date", longObjValue);
        // An absent date and a date of 0 both read as 0L here; parseDate returns null for the
        // absent case.
        return (longObjValue != null)? longObjValue.longValue(): 0L;
    }
    

    @Override
    public Object clone() {
    	// includingSubTypes=true makes convertFrom store json.clone(), so adding or removing keys
    	// on the copy leaves this record alone. If json is null, convertFrom returns false and the
    	// copy stays empty.
    	return new BillRecord(this.json, false, true);
    }
    
    /* (non-Javadoc)
     * @see com.prilerio.generic.convert.JsonConvertible#convertFrom(java.lang.Object, boolean)
     */
    @Override
    public boolean convertFrom(Object source, boolean copyJson) {
    	// Passes includingSubTypes=false, so a JSONObject source is kept by reference and never
    	// cloned.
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
    	  // Cached values came from the previous data and would otherwise shadow the new fields.
    	  clearExtras();
      	  JSONObject o = (JSONObject)json;
      	  // Either branch gives the same result: a clone when includingSubTypes is true, and the
      	  // caller's own object when it is false.
      	  if (copyJson) {
      		this.json = copyJsonValue(o, includingSubTypes);
      	  } else {
  	    	this.json = (includingSubTypes? o.clone(): o);
      	  }
  	      return true;
  	    } else if (json instanceof JsonConvertible){
  	      clearExtras();
  	      // copyJson is ignored here. asRpcData=includingSubTypes asks the source for a clone, and
  	      // a result that is not a JSONObject makes the cast throw ClassCastException.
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
    
    public long getDealId() {
    	if (this.json == null) return 0L;
        Long longObjValue = (Long)getExtra("dealId");
        if (longObjValue != null) {
            return longObjValue.longValue();
        }
        longObjValue = parseDealId(this.json);;
        this.putExtra("dealId", longObjValue);
        // Same 0L default as getDate: a missing dealId cannot be told apart from 0 here.
        return (longObjValue != null)? longObjValue.longValue(): 0L;
    }
    
    public String getType() {
    	if (this.json == null) return null;
        String objValue = (String)getExtra("type");
        if (objValue != null) {
            return objValue;
        }
        objValue = parseType(this.json);;
        this.putExtra("type", objValue);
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
        // Serialises with DisableCircularReferenceDetect, so shared sub-objects are repeated in
        // full instead of emitted as "$ref" entries.
        return JSON.toJSONString(json, new SerializerFeature[] {SerializerFeature.DisableCircularReferenceDetect});
    }
}
