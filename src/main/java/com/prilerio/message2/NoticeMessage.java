/*
 * Holds a message of type 121 as one fastjson JSONObject, with checked, cityCode, content,
 * createTime, id and messageType as its named keys. Input comes through the constructors,
 * convertFrom or assignFrom; each successful conversion clears the inherited cache and replaces
 * json. Output goes through _getAsObject, _getRpcJSONObject or toString. The static key maps pair
 * each named key with itself, so only keys outside that list are renamed, by the parent class, in
 * short or long views. The static getCreateTime reads a timestamp from any JSONObject; the
 * instance getter adds caching and a zero default, as getFlag does for the flag with a default of
 * 4.
 */
package com.prilerio.message2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.errorcode.Message2;

import java.util.HashMap;

public class NoticeMessage extends Message2 implements JsonConvertible, RpcJsonSource {
	  public NoticeMessage() {
	    super();
	    // Gives a message built without input msgType 121 and flag 4.
	    ensureJson();
	  }
	  
	  public NoticeMessage(JSONObject js, boolean byShortKey, boolean flag) {
	    this();
	    // A null js is rejected by convertFrom and leaves those defaults in place.
	    convertFrom(js, byShortKey, flag);
	  }
	  

	  

	  public static Long getCreateTime(JSONObject js)
	  {
	    Long tmpLong = null;
	    try {
	      // A null js passes null to the converter; the value is converted to Long by
	      // JsonConverter.
	      tmpLong = (Long)JsonConverter.convert(js == null ? null : js.get("createTime"), Long.class, null, 0, false);
	    }
	    catch (Exception e) {
	      // Any failure is printed and reported as null rather than thrown.
	      e.printStackTrace();
	      return null;
	    }
	    return tmpLong;
	  }
	  


	  @SuppressWarnings("rawtypes")
	private static HashMap<String, Class[]> paramTypes = null;
	  
	  @SuppressWarnings("rawtypes")
	private static HashMap<String, Class> fieldTypes = null;
	  
	  private static HashMap<String, String> serialNames = null;
	  private static HashMap<String, String> deserialNames = null;
	  
	  private static void initKeyMaps() {
	    synchronized (NoticeMessage.class)
	    {
	      // All four maps are created together under the class lock, with fieldTypes as the
	      // marker; every key lookup takes the lock first.
	      if (fieldTypes == null) {
	        paramTypes = new HashMap<String, Class[]>();
	        fieldTypes = new HashMap<String, Class>();
	        serialNames = new HashMap<String, String>();
	        deserialNames = new HashMap<String, String>();
	        




	        // Identity entries: toLongKey("createTime") returns "createTime" without consulting
	        // the parent.
	        serialNames.put("checked", "checked");
	        serialNames.put("cityCode", "cityCode");
	        serialNames.put("content", "content");
	        serialNames.put("createTime", "createTime");
	        serialNames.put("id", "id");
	        serialNames.put("messageType", "messageType");
	        

	        deserialNames.put("checked", "checked");
	        deserialNames.put("cityCode", "cityCode");
	        deserialNames.put("content", "content");
	        deserialNames.put("createTime", "createTime");
	        deserialNames.put("id", "id");
	        deserialNames.put("messageType", "messageType");
	        
	        fieldTypes.put("checked", Boolean.TYPE);
	        fieldTypes.put("cityCode", Integer.TYPE);
	        fieldTypes.put("content", String.class);
	        fieldTypes.put("createTime", Long.TYPE);
	        fieldTypes.put("id", String.class);
	        fieldTypes.put("messageType", Integer.TYPE);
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
	  
	  
	  public long getCreateTime() {
	    long ret = 0L;
	    // Missing json, a missing value and a failed conversion all give 0, so 0 cannot be told
	    // apart from a stored createTime of 0.
	    if (this.json == null) {
	      ret = 0L;
	    } else {
	      Long v = (Long)getCached("createTime");
	      if (v != null)
	      {

	        ret = v.longValue();
	      } else {
	        Long longLine = getCreateTime(this.json);
	        // A null is cached too, but it reads as a miss, so json is consulted again on the next
	        // call.
	        putCache("createTime", longLine);
	        if (longLine != null) {
	          ret = longLine.longValue();
	        }
	      }
	    }
	    return ret;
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
	        // No usable flag leaves the result at 4, the value ensureJson writes.
	        Integer integer = readFlag(json);
	        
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
	  public Object clone() { return new NoticeMessage(this.json, false, true); }
	  
	  public boolean convertFrom(Object obj, boolean byShortKey)
	  {
	    return convertFrom(obj, byShortKey, false);
	  }
	  

	  public boolean convertFrom(Object obj, boolean byShortKey, boolean flag)
	  {
	    if (obj == null) return false;
	    // dirty is cleared before the type checks, so it is reset even for rejected input.
	    this.dirty = false;
	    if ((obj instanceof JSONObject)) {
	      clearCache();
	      JSONObject tmpJson = (JSONObject)obj;
	      if (byShortKey) {
	        this.json = toLongKeys(tmpJson, flag);
	      }
	      else {
	        // With flag false the caller's JSONObject is shared, and edits on either side show on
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
	    // Only text starting with "{" is parsed; malformed text lets the parser's exception escape
	    // after the cache is cleared.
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
	    return 121;
	  }
	  
	  protected void ensureJson()
	  {
	    if (this.json == null) {
	      this.json = new JSONObject();
	      try {
	        this.json.put("msgType", Integer.valueOf(121));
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
