/*
 * Wraps one fastjson JSONObject, the inherited json field, as a message with type number 109 and a
 * default flag of 4. Input arrives through the constructors, fromObject, fromString, convertFrom
 * or assignFrom; each successful conversion clears the inherited cache and replaces json. Output
 * leaves through _getAsObject, _getRpcJSONObject or toString. The lazily built static maps rename
 * "content" to "ct" when a short-key view is built, and "ct" back to "content" when input is
 * marked as short-key. getContent and getFlag keep what they read in the inherited cache, which
 * convertFrom clears whenever it swaps the object.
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
import java.util.Set;

public class ContentMessage extends Message2 implements JsonConvertible, RpcJsonSource {
	  public ContentMessage() {
	    super();
	    // Fills json with msgType and flag, so a message built with no input, or whose input is
	    // later rejected, still serializes with its type.
	    ensureJson();
	  }
	  
	  public ContentMessage(JSONObject js, boolean byShortKey, boolean flag) {
	    this();
	    // A null or rejected js leaves the defaults from this(): new ContentMessage(null, false,
	    // false) holds {"msgType":109,"flag":4}.
	    convertFrom(js, byShortKey, flag);
	  }
	  
	  public static ContentMessage fromObject(Object obj, boolean byShortKey, boolean flag) {
	    ContentMessage result = new ContentMessage();
	    // Null, or input of no supported kind, makes the whole call yield null instead of a
	    // message holding only the defaults.
	    if (!result.convertFrom(obj, byShortKey, flag)) {
	      return null;
	    }
	    return result;
	  }
	  
	  public static ContentMessage fromString(String str) {
	    // Only text whose first character is "{" is accepted, so fromString("hello") and
	    // fromString(" {}") both return null.
	    return fromObject(str, false, false);
	  }
	  
	  // Reads "content", falling back to the short key "ct" and renaming it in place.
	  public static String extractContent(JSONObject jContentMessage) {
	    Object value = null;
	    String result;
	    try {
	      if (jContentMessage != null)
	      {
	        value = jContentMessage.get("content");
	        if (value == null)
	        {
	          value = jContentMessage.get("ct");

	          if (value != null)
	          {
	            // The rename changes the caller's object, so a later read finds "content"
	            // directly; {"ct":"hi"} becomes {"content":"hi"}.
	            jContentMessage.put("content", value);
	            jContentMessage.remove("ct");
	          }
	        }
	      }
	      // Any failure, including one from JsonConverter, is printed and turns into a null result
	      // rather than an exception.
	      result = (String)JsonConverter.convert(value, String.class, null, 0, false);
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	      result = null;
	    }
	    return result;
	  }
	  

	  
	  @SuppressWarnings("rawtypes")
	private static HashMap<String, Class[]> paramTypes = null;
	  
	  @SuppressWarnings("rawtypes")
	private static HashMap<String, Class> fieldTypes = null;
	  
	  private static HashMap<String, String> serialNames = null;
	  private static HashMap<String, String> deserialNames = null;
	  
	  /**
	   * fieldTypes marks whether all four maps exist. Because the check sits inside the lock,
	   * every lookup takes the lock, which also makes the filled maps visible to the reading
	   * thread.
	   */
	  private static void initFieldMaps() {
	    synchronized (ContentMessage.class)
	    {
	      if (fieldTypes == null) {
	        paramTypes = new HashMap<String, Class[]>();
	        fieldTypes = new HashMap<String, Class>();
	        serialNames = new HashMap<String, String>();
	        deserialNames = new HashMap<String, String>();
	        



	        serialNames.put("content", "ct");
	        deserialNames.put("ct", "content");
	        




	        fieldTypes.put("content", String.class);
	      }
	    } }
	  
	  public Object _getAsObject(boolean isShort) {
	    return _getAsObject(isShort, false);
	  }
	  
	  public Object _getAsObject(boolean isShort, boolean flag) {
	    Object ret = null;
	    // With no json the defaults are created and returned in long form, even when isShort is
	    // true.
	    if (this.json == null) {
	      ensureJson();
	      ret = flag ? this.json.clone() : this.json;
	    } else {
	      if (!isShort) {
	        ret = flag ? this.json.clone() : this.json;
	      }
	      else {
	        // The short view is a new object, so changes to it do not reach json.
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
	    // Returns the live object, not a copy, so the caller's edits change this message.
	    return this.json;
	  }
	  
	  
	  public JSONObject toShortKeys(JSONObject js, boolean flag) {
	    if (js != null) {
	      JSONObject ret = new JSONObject();
	      try {
	        Set<String> keys = js.keySet();
	        for (String key : keys) {
	          String newKey = toShortKey(key);
	          // A key with no mapping here goes to the parent class's mapping, and keeps its own
	          // name if that gives null; {"content":"hi"} becomes {"ct":"hi"}.
	          if (newKey == null) newKey = key;
	          ret.put(newKey, js.get(key));
	        }
	      } catch (JSONException e) {
	        e.printStackTrace();
	      }
	      js = ret;
	    }
	    return js;
	  }
	  

	  public String toShortKey(String longKey)
	  {
	    initFieldMaps();
	    String retName = serialNames.get(longKey);
	    if (retName == null)
	      return super.toShortKey(longKey);
	    return retName;
	  }
	  



	  public String getContent()
	  {
	    String v = null;
	    if (json == null) {
	      return null;
	    }
	    
	    v = (String)getCached("content");
	    
	    // A null is cached too, but it looks the same as a miss, so a message with no content is
	    // re-read from json on every call.
	    if (v == null) {
	      v = extractContent(json);
	      putCache("content", v);
	      if (v == null)
	      {
	        v = null;
	      }
	    }
	    return v;
	  }
	  

	  public boolean assignFrom(JsonConvertible jc)
	  {
	    // A null argument re-reads this message's own short view and rebuilds json as a new
	    // long-key object. Another message supplies its short view, which this class expands with
	    // its own map.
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
	        // When json gives no usable flag the result stays 4, the value ensureJson writes.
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
	      JSONObject ret = new JSONObject();
	      try {
	        Set<String> keys = js.keySet();
	        for (String key : keys) {
	          String newKey = toLongKey(key);
	          if (newKey == null) newKey = key;
	          ret.put(newKey, js.get(key));
	        }
	      } catch (JSONException e) {
	        e.printStackTrace();
	      }
	      js = ret;
	    }
	    return js;
	  }
	  

	  public String toLongKey(String shortKey)
	  {
	    initFieldMaps();
	    String retName = deserialNames.get(shortKey);
	    if (retName == null)
	      return super.toLongKey(shortKey);
	    return retName;
	  }
	  


	  /**
	   * The copy gets its own cloned top-level JSONObject.
	   */
	  public Object clone() { return new ContentMessage(this.json, false, true); }
	  
	  public boolean convertFrom(Object obj, boolean byShortKey)
	  {
	    return convertFrom(obj, byShortKey, false);
	  }
	  

	  public boolean convertFrom(Object obj, boolean byShortKey, boolean flag)
	  {
	    if (obj == null) return false;
	    // dirty is reset even when the input is then rejected and false is returned.
	    this.dirty = false;
	    if ((obj instanceof JSONObject)) {
	      clearCache();
	      JSONObject tmpJson = (JSONObject)obj;
	      if (byShortKey) {
	        // toLongKeys builds a new object for any non-null input, so flag makes no difference
	        // on this path.
	        this.json = toLongKeys(tmpJson, flag);
	      }
	      else {
	        // With flag false the message shares the caller's JSONObject, and edits on either side
	        // show on the other.
	        this.json = (flag ? tmpJson.clone() : tmpJson);
	      }
	      return true;
	    }
	    if ((obj instanceof JsonConvertible)) {
	      clearCache();
	      // Passing flag on lets the source clone its own object, so flag true leaves the two
	      // messages independent.
	      this.json = ((JSONObject)((JsonConvertible)obj)._getAsObject(false, flag));
	      return true;
	    }
	    if (((obj instanceof String)) && (((String)obj).startsWith("{"))) {
	      clearCache();
	      // Malformed text after the "{" lets the parser's exception escape, after the cache has
	      // already been cleared.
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
	    // Must equal the msgType written by ensureJson.
	    return 109;
	  }
	  
	  protected void ensureJson()
	  {
	    if (this.json == null) {
	      this.json = new JSONObject();
	      try {
	        this.json.put("msgType", Integer.valueOf(109));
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
	    // DisableCircularReferenceDetect writes a value reached twice out in full each time,
	    // rather than as a reference marker.
	    return JSON.toJSONString(this.json, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	  }
	}
