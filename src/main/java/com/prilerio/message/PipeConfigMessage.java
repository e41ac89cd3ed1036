/*
 * Wraps a pipe configuration message of message type 5. It holds loadOfflineInterval,
 * pingInterval, pipeKey and returnCode in a JSONObject under long keys, with li, pi, pk and rc as
 * short forms. Getters read through the inherited value cache. On a miss, a static parse helper
 * looks the field up, moves any short-key entry to its long key in place, converts the value with
 * JsonConverter and stores the result in the cache. The numeric getters fall back to 0 and getFlag
 * to 1 when nothing is found. Conversion between short and long keys runs through convertFrom,
 * toLongKeys, toShortKeys and _getAsObject.
 */
package com.prilerio.message;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.errorcode.Message2;

import java.util.HashMap;
import java.util.Iterator;

public class PipeConfigMessage extends Message2 implements JsonConvertible, RpcJsonSource {
   private static HashMap<String, Class<?>[]> paramTypes = null;
   private static HashMap<String, Class<?>> fieldTypes = null;
   private static HashMap<String, String> shortKeys = null;
   private static HashMap<String, String> longKeys = null;

   public PipeConfigMessage() {
      this.ensureJson();
      Class hackClass = Hack.class;
   }

   public PipeConfigMessage(JSONObject json, boolean isShortKey, boolean clone) {
      this();
      this.convertFrom(json, isShortKey, clone);
      Class hackClass = Hack.class;
   }

   /**
    * Returns null for a null object, for a missing field, or when conversion throws, since the
    * exception is caught and va keeps its null start value.
    */
   public static Integer parseLoadOfflineInterval(JSONObject json) {
      Object va = null;

      Object value;
      try {
         if(json == null) {
            value = null;
         } else {
            // The long key wins; the short key is consulted only when the long one is absent.
            value = json.get("loadOfflineInterval");
            if(value == null) {
               value = json.get("li");
               if(value != null) {
                  // The short entry is migrated in place, so this read changes the caller's
                  // JSONObject. For example, {"li":30} becomes {"loadOfflineInterval":30}, and 30
                  // goes on to the converter.
                  json.put("loadOfflineInterval", value);
                  json.remove("li");
               }
            }
         }

         // When no field was found, null is passed on to the converter; the remaining arguments
         // are fixed as null, 0 and false.
         va = (Integer)JsonConverter.convert(value, Integer.class, null, 0, false);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return (Integer)va;
   }

   /**
    * Same lookup and in-place migration as parseLoadOfflineInterval, for pipeKey and its short key
    * "pk", converting to String.
    */
   public static String parsePipeKey(JSONObject json) {
      Object va = null;

      Object value;
      try {
         if(json == null) {
            value = null;
         } else {
            value = json.get("pipeKey");
            if(value == null) {
               value = json.get("pk");
               if(value != null) {
                  json.put("pipeKey", value);
                  json.remove("pk");
               }
            }
         }

         va = (String)JsonConverter.convert(value, String.class, null, 0, false);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return (String)va;
   }

   /**
    * Same scheme for returnCode and its short key "rc", converting to Integer.
    */
   public static Integer parseReturnCode(JSONObject json) {
      Object va = null;

      Object value;
      try {
         if(json == null) {
            value = null;
         } else {
            value = json.get("returnCode");
            if(value == null) {
               value = json.get("rc");
               if(value != null) {
                  json.put("returnCode", value);
                  json.remove("rc");
               }
            }
         }

         va = (Integer)JsonConverter.convert(value, Integer.class, null, 0, false);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return (Integer)va;
   }

   private static void initMaps() {
      synchronized(PipeConfigMessage.class) {
         // fieldTypes marks completion. The numeric fields are registered as primitive int through
         // Integer.TYPE, and pipeKey as String.
         if(fieldTypes == null) {
            paramTypes = new HashMap();
            fieldTypes = new HashMap();
            shortKeys = new HashMap();
            longKeys = new HashMap();
            shortKeys.put("loadOfflineInterval", "li");
            shortKeys.put("pingInterval", "pi");
            shortKeys.put("pipeKey", "pk");
            shortKeys.put("returnCode", "rc");
            longKeys.put("li", "loadOfflineInterval");
            longKeys.put("pi", "pingInterval");
            longKeys.put("pk", "pipeKey");
            longKeys.put("rc", "returnCode");
            fieldTypes.put("loadOfflineInterval", Integer.TYPE);
            fieldTypes.put("pingInterval", Integer.TYPE);
            fieldTypes.put("pipeKey", String.class);
            fieldTypes.put("returnCode", Integer.TYPE);
         }

      }
   }

   @Override
   public Object _getAsObject(boolean shortKey) {
      return this._getAsObject(shortKey, false);
   }

   @Override
   public Object _getAsObject(boolean shortKey, boolean clone) {
      if(this.json == null) {
         this.ensureJson();
         return clone?this.json.clone():this.json;
      }
      // Short-key output is a fresh top-level object; long-key output is the stored object itself
      // unless clone is set.
      return !shortKey?(clone?this.json.clone():this.json):this.toShortKeys(this.json, clone);
   }

   @Override
   public String _getDefalutField() {
      return null;
   }

   @Override
   public JSONObject _getRpcJSONObject() {
      return this.json;
   }

   @Override
   public JSONObject toShortKeys(JSONObject jsonLongKeys, boolean clone) {
      JSONObject result = jsonLongKeys;
      if(jsonLongKeys != null) {
         result = new JSONObject();

         try {
            Iterator<String> keys = jsonLongKeys.keySet().iterator();

            // Runs once: the inner loop maps every key, then the result is returned.
            while(true) {
               while(keys.hasNext()) {
                  String shortKey = keys.next();
                  // A key unknown here falls back to the superclass; if that returns null, the
                  // original key is kept.
                  String sNewKey = this.toShortKey(shortKey);
                  if(sNewKey == null) {
                     result.put(shortKey, jsonLongKeys.get(shortKey));
                  } else {
                     result.put(sNewKey, jsonLongKeys.get(shortKey));
                  }
               }

               return result;
            }
         } catch (JSONException e) {
            // On a JSONException the partly built result is returned below.
            e.printStackTrace();
         }
      }

      return result;
   }

   @Override
   public String toShortKey(String longKey) {
      initMaps();
      String shortKey = shortKeys.get(longKey);
      return shortKey == null?super.toShortKey(longKey):shortKey;
   }

   @Override
   public boolean copyFrom(JsonConvertible jsonable) {
      // A null argument makes the message rebuild json from its own short-key copy, which also
      // clears the cache.
      return this.convertFrom((jsonable == null?this:jsonable)._getAsObject(true), true);
   }

   @Override
   public int getFlag() {
      // With no object the flag defaults to 1, the same value that ensureJson seeds.
      if(this.json == null) {
         return 1;
      } else {
         // A cached flag short-circuits the read. readFlag is consulted only on a miss, and its
         // result, null included, is cached.
         Integer v = (Integer)this.getCached("flag");
         if(v != null) {
            return v.intValue();
         } else {
            v = readFlag(this.json);
            this.putCache("flag", v);
            // Because a null cache entry counts as a miss, a missing flag is read again on every
            // call and reported as 1.
            return v != null?v.intValue():1;
         }
      }
   }

   @Override
   public JSONObject toLongKeys(JSONObject jsonShortKeys, boolean clone) {
      JSONObject result = jsonShortKeys;
      if(jsonShortKeys != null) {
         result = new JSONObject();

         try {
            Iterator<String> keys = jsonShortKeys.keySet().iterator();

            while(true) {
               while(keys.hasNext()) {
                  String shortKey = keys.next();
                  // For example, {"pk":"k","rc":0} becomes {"pipeKey":"k","returnCode":0}.
                  String sNewKey = this.toLongKey(shortKey);
                  if(sNewKey == null) {
                     result.put(shortKey, jsonShortKeys.get(shortKey));
                  } else {
                     result.put(sNewKey, jsonShortKeys.get(shortKey));
                  }
               }

               return result;
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return result;
   }

   @Override
   public String toLongKey(String shortKey) {
      initMaps();
      String longKey = longKeys.get(shortKey);
      return longKey == null?super.toLongKey(shortKey):longKey;
   }

   @Override
   public Object clone() {
      // The clone copies the stored object with long keys, so it does not share the top-level
      // JSONObject with this message.
      return new PipeConfigMessage(this.json, false, true);
   }

   @Override
   public boolean convertFrom(Object value, boolean isShortKey) {
      return this.convertFrom(value, isShortKey, false);
   }

   @Override
   public boolean convertFrom(Object value, boolean isShortKey, boolean clone) {
      if(value == null) {
         return false;
      } else {
         // dirty is cleared for any non-null value, even when no branch matches and false is
         // returned.
         this.dirty = false;
         if(value instanceof JSONObject) {
            this.clearCache();
            JSONObject jsonObj = (JSONObject)value;
            if(isShortKey) {
               // Short-key input always yields a new object from toLongKeys. Long-key input is
               // adopted as it is unless clone is set, so later edits to the caller's object show
               // through.
               this.json = this.toLongKeys(jsonObj, clone);
            } else {
               this.json = clone?jsonObj.clone():jsonObj;
            }

            return true;
         } else if(value instanceof JsonConvertible) {
            this.clearCache();
            JsonConvertible convertible = (JsonConvertible)value;
            this.json = (JSONObject)convertible._getAsObject(false, clone);
            return true;
         } else if(value instanceof String && ((String)value).startsWith("{")) {
            this.clearCache();
            JSONObject parsed = JSONObject.parseObject((String)value);
            if(isShortKey) {
               this.json = this.toLongKeys(parsed, clone);
            } else {
               this.json = clone?parsed.clone():parsed;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int getMsgType() {
      return 5;
   }

   @Override
   protected void ensureJson() {
      if(this.json == null) {
         this.json = new JSONObject();

         try {
            // A new message starts with msgType 5 and flag 1, matching the default that getFlag
            // returns.
            this.json.put("msgType", Integer.valueOf(5));
            this.json.put("flag", Integer.valueOf(1));
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   public String toJsonString() {
      return this.toString();
   }

   public int getLoadOfflineInterval() {
      if(this.json == null) {
         return 0;
      } else {
         Integer v = (Integer)this.getCached("loadOfflineInterval");
         // A cached value wins. Caching a null result does not stop the next call from parsing
         // again, since null counts as a miss.
         if(v != null) {
            return v.intValue();
         } else {
            // Parsing may rewrite json by moving "li" to "loadOfflineInterval"; a missing or
            // unconvertible value gives 0.
            v = parseLoadOfflineInterval(this.json);
            this.putCache("loadOfflineInterval", v);
            return v != null?v.intValue():0;
         }
      }
   }

   public String getPipeKey() {
      if(this.json == null) {
         return null;
      } else {
         String v = (String)this.getCached("pipeKey");
         // As with the numeric getters, a null cache entry triggers a parse; here a missing key is
         // returned as null rather than a default.
         if(v == null) {
            v = parsePipeKey(this.json);
            this.putCache("pipeKey", v);
            if(v == null) {
               return null;
            }
         }

         return v;
      }
   }

   public int getReturnCode() {
      if(this.json == null) {
         return 0;
      } else {
         Integer v = (Integer)this.getCached("returnCode");
         if(v != null) {
            return v.intValue();
         } else {
            // A missing or unconvertible returnCode gives 0, which a caller cannot tell apart from
            // a stored 0.
            v = parseReturnCode(this.json);
            this.putCache("returnCode", v);
            return v != null?v.intValue():0;
         }
      }
   }

   @Override
   public String toString() {
      // A missing object prints "{}"; otherwise fastjson writes repeated references in full.
      return this.json == null?"{}":JSON.toJSONString(this.json, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
   }
}
