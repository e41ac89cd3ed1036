/*
 * Holds a message of type 113 as one fastjson JSONObject in the inherited json field, with
 * content, dealId, dealStatus and moduleId as its named keys. Input arrives through the
 * constructors, convertFrom or assignFrom; each successful conversion clears the inherited cache
 * and replaces json. Output leaves through _getAsObject, _getRpcJSONObject or toString. The static
 * name maps pair each of the four keys with itself, so only other keys are renamed, through the
 * parent class, when short or long views are built. getFlag caches the flag it reads until the
 * next conversion.
 */
package com.prilerio.message2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.errorcode.Message2;

import java.util.HashMap;

public class DealStatusMessage extends Message2 implements JsonConvertible, RpcJsonSource {
	  public DealStatusMessage() {
	    super();
	    // Gives a message built without input a msgType of 113 and a flag of 4.
	    ensureJson();
	  }
	  
	  public DealStatusMessage(JSONObject js, boolean byShortKey, boolean flag) {
	    this();
	    // For a null js, convertFrom returns false and those defaults remain.
	    convertFrom(js, byShortKey, flag);
	  }
	  



	  @SuppressWarnings("rawtypes")
	private static HashMap<String, Class[]> paramTypes = null;
	  
	  @SuppressWarnings("rawtypes")
	private static HashMap<String, Class> fieldTypes = null;
	  
	  private static HashMap<String, String> serialNames = null;
	  private static HashMap<String, String> deserialNames = null;
	  
	  private static void initKeyMaps() {
	    synchronized (DealStatusMessage.class)
	    {
	      // All four maps are created together under the class lock, with fieldTypes as the
	      // marker. Every key lookup passes through this lock first.
	      if (fieldTypes == null) {
	        paramTypes = new HashMap<String, Class[]>();
	        fieldTypes = new HashMap<String, Class>();
	        serialNames = new HashMap<String, String>();
	        deserialNames = new HashMap<String, String>();
	        




	        // Each entry maps a name to itself, so these keys never reach the parent's rules;
	        // toShortKey("dealId") returns "dealId".
	        serialNames.put("content", "content");
	        serialNames.put("dealId", "dealId");
	        serialNames.put("dealStatus", "dealStatus");
	        serialNames.put("moduleId", "moduleId");
	        

	        deserialNames.put("content", "content");
	        deserialNames.put("dealId", "dealId");
	        deserialNames.put("dealStatus", "dealStatus");
	        deserialNames.put("moduleId", "moduleId");
	        
	        fieldTypes.put("content", String.class);
	        fieldTypes.put("dealId", Long.TYPE);
	        fieldTypes.put("dealStatus", Integer.TYPE);
	        fieldTypes.put("moduleId", String.class);
	      }
	    } }
	  
	  public Object _getAsObject(boolean isShort) {
	    return _getAsObject(isShort, false);
	  }
	  
	  public Object _getAsObject(boolean isShort, boolean flag) {
	    Object ret = null;
	    if (this.json == null) {
	      // With no json the defaults are created and returned in long form, even when isShort is
	      // true.
	      ensureJson();
	      ret = flag ? this.json.clone() : this.json;
	    } else {
	      if (!isShort) {
	        ret = flag ? this.json.clone() : this.json;
	      }
	      else {
	        ret = toShortKeys(this.json, flag);
	      }
	    }
	    return ret;
	  }
	  
	  
	  public String _getDefalutField()
	  {
	    return null;
	  }
	  
	  public JSONObject _getRpcJSONObject() {
	    if (this.json == null) {
	      return null;
	    }
	    // The live object is returned, not a copy.
	    return this.json;
	  }
	  
	  public JSONObject toShortKeys(JSONObject js, boolean flag) {
	    if (js != null) {
	      // The renaming of the whole object is left to the parent class.
	      js = super.toShortKeys(js, flag);
	    }
	    return js;
	  }
	  



	  public String toShortKey(String longKey)
	  {
	    initKeyMaps();
	    String retName = serialNames.get(longKey);
	    if (retName == null)
	      return super.toShortKey(longKey);
	    return retName;
	  }
	  




	  public boolean assignFrom(JsonConvertible jc)
	  {
	    // A null argument re-reads this message's own short view and loads it back with long keys.
	    return convertFrom((jc == null ? this : jc)._getAsObject(true), true);
	  }
	  

	  public int getFlag()
	  {
	    int r = 4;
	    
	    if (json == null) {
	      r = 4;
	    }
	    else {
	      Integer v = (Integer)getCached("flag");
	      if (v != null)
	      {
	        r = v.intValue();
	      } else {
	        // No usable flag in json leaves the result at 4, the value ensureJson writes.
	        Integer integer = readFlag(json);
	        
	        // A null is cached too, yet it reads as a miss, so json is consulted again on the next
	        // call.
	        putCache("flag", integer);
	        if (integer != null) {
	          r = integer.intValue();
	        }
	      }
	    }
	    return r;
	  }
	  
	  public JSONObject toLongKeys(JSONObject js, boolean flag) {
	    if (js != null) {
	      js = super.toLongKeys(js, flag);
	    }
	    return js;
	  }
	  




	  public String toLongKey(String shortKey)
	  {
	    initKeyMaps();
	    String retName = deserialNames.get(shortKey);
	    if (retName == null)
	      return super.toLongKey(shortKey);
	    return retName;
	  }
	  


	  /**
	   * The copy gets its own cloned top-level JSONObject.
	   */
	  public Object clone() { return new DealStatusMessage(this.json, false, true); }
	  
	  public boolean convertFrom(Object obj, boolean byShortKey)
	  {
	    return convertFrom(obj, byShortKey, false);
	  }
	  

	  public boolean convertFrom(Object obj, boolean byShortKey, boolean flag)
	  {
	    if (obj == null) return false;
	    // dirty is cleared before the type checks, so it is reset even when the input is rejected.
	    this.dirty = false;
	    if ((obj instanceof JSONObject)) {
	      clearCache();
	      JSONObject tmpJson = (JSONObject)obj;
	      if (byShortKey) {
	        this.json = toLongKeys(tmpJson, flag);
	      }
	      else {
	        // With flag false the caller's JSONObject is shared, so edits on either side show on
	        // the other.
	        this.json = (flag ? tmpJson.clone() : tmpJson);
	      }
	      return true;
	    }
	    if ((obj instanceof JsonConvertible)) {
	      clearCache();
	      // Passing flag on lets the source clone its own object when flag is true.
	      this.json = ((JSONObject)((JsonConvertible)obj)._getAsObject(false, flag));
	      return true;
	    }
	    // Only text that begins with "{" is parsed; a leading space or any other string returns
	    // false.
	    if (((obj instanceof String)) && (((String)obj).startsWith("{"))) {
	      clearCache();
	      JSONObject tmpJson = JSONObject.parseObject((String)obj);
	      if (byShortKey) {
	        this.json = toLongKeys(tmpJson, flag);
	      }
	      else {
	        this.json = (flag ? tmpJson.clone() : tmpJson);
	      }
	      return true;
	    }
	    return false;
	  }
	  
	  public int getMsgType()
	  {
	    // Must match the msgType written by ensureJson.
	    return 113;
	  }
	  
	  protected void ensureJson()
	  {
	    if (this.json == null) {
	      this.json = new JSONObject();
	      try {
	        this.json.put("msgType", Integer.valueOf(113));
	        this.json.put("flag", Integer.valueOf(4));
	      } catch (JSONException e) {
	        e.printStackTrace();
	      }
	    }
	  }
	  

	  public String toJsonString()
	  {
	    return toString();
	  }
	  

	  public String toString()
	  {
	    if (this.json == null) return "{}";
	    // Values reached twice are written in full rather than as reference markers.
	    return JSON.toJSONString(this.json, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	  }
	}
