/*
 * Wraps an identity message of message type 7, carrying deviceId, session and uid as strings in a
 * JSONObject kept under long keys, with di, se and id as their short wire forms. Each setter
 * writes through to the inherited value cache and to the JSON object, marks the message dirty, and
 * notifies an attached listener with the field name. The static put helpers do the JSON edit alone
 * and work on any JSONObject passed in. convertFrom normalises incoming data to long keys, and
 * _getAsObject hands out either the stored object or a short-key copy.
 */
package com.prilerio.message;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.errorcode.Message2;

import java.util.HashMap;
import java.util.Iterator;

public class IdentityMessage extends Message2 implements JsonConvertible, RpcJsonSource {
   private static HashMap<String, Class<?>[]> paramTypes = null;
   private static HashMap<String, Class<?>> fieldTypes = null;
   private static HashMap<String, String> shortKeys = null;
   private static HashMap<String, String> longKeys = null;

   public IdentityMessage() {
      this.ensureJson();
      Class hackClass = Hack.class;
   }

   public IdentityMessage(JSONObject json, boolean isShortKey, boolean clone) {
      // Delegating to the no-argument constructor installs the default object first, so a null
      // json argument still leaves a valid message of type 7.
      this();
      this.convertFrom(json, isShortKey, clone);
      Class hackClass = Hack.class;
   }

   public static void putDeviceId(String deviceId, JSONObject json) {
      if(json != null) {
         try {
            // The short key is dropped first, so after a write the object never holds both
            // spellings of the same field.
            json.remove("di");
            // A null deviceId removes the field rather than storing a JSON null.
            if(deviceId == null) {
               json.remove("deviceId");
            } else {
               json.put("deviceId", deviceId);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   public static void putSession(String session, JSONObject json) {
      if(json != null) {
         try {
            // Same scheme as putDeviceId: remove "se", then set or remove "session".
            json.remove("se");
            if(session == null) {
               json.remove("session");
            } else {
               json.put("session", session);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   public static void putUid(String uid, JSONObject json) {
      if(json != null) {
         try {
            // Same scheme as putDeviceId for uid and its short key "id".
            json.remove("id");
            if(uid == null) {
               json.remove("uid");
            } else {
               json.put("uid", uid);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   private static void initKeyMaps() {
      synchronized(IdentityMessage.class) {
         // fieldTypes marks that the tables are built. All four are filled in one locked pass, and
         // toShortKey and toLongKey call this method on every lookup.
         if(fieldTypes == null) {
            paramTypes = new HashMap();
            fieldTypes = new HashMap();
            shortKeys = new HashMap();
            longKeys = new HashMap();
            shortKeys.put("deviceId", "di");
            shortKeys.put("session", "se");
            shortKeys.put("uid", "id");
            longKeys.put("di", "deviceId");
            longKeys.put("id", "uid");
            longKeys.put("se", "session");
            fieldTypes.put("deviceId", String.class);
            fieldTypes.put("session", String.class);
            fieldTypes.put("uid", String.class);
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
      // Short-key output is always a new object. Long-key output is the stored object unless clone
      // is set, so a caller that mutates it changes this message.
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

            // The outer loop runs once: the inner loop walks every key, then the finished map is
            // returned.
            while(true) {
               while(keys.hasNext()) {
                  String shortKey = keys.next();
                  // Keys with no mapping here fall back to the superclass; if that also yields
                  // null, the original key is kept as it is.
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
            e.printStackTrace();
         }
      }

      return result;
   }

   @Override
   public String toShortKey(String longKey) {
      initKeyMaps();
      String shortKey = shortKeys.get(longKey);
      return shortKey == null?super.toShortKey(longKey):shortKey;
   }

   @Override
   public boolean copyFrom(JsonConvertible jsonable) {
      // A null argument round-trips this message's own data through short keys and back to long
      // keys, replacing json and clearing the cache.
      return this.convertFrom((jsonable == null?this:jsonable)._getAsObject(true), true);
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
                  // For example, {"di":"d1","se":"s9"} becomes {"deviceId":"d1","session":"s9"}.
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
      initKeyMaps();
      String longKey = longKeys.get(shortKey);
      return longKey == null?super.toLongKey(shortKey):longKey;
   }

   @Override
   public Object clone() {
      // The copy takes the stored object as long keys with clone set, so the new message does not
      // share the top-level JSONObject.
      return new IdentityMessage(this.json, false, true);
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
         // dirty is cleared whenever value is non-null, even if no branch matches and false is
         // returned.
         this.dirty = false;
         if(value instanceof JSONObject) {
            this.clearCache();
            JSONObject jsonObj = (JSONObject)value;
            if(isShortKey) {
               this.json = this.toLongKeys(jsonObj, clone);
            } else {
               this.json = clone?jsonObj.clone():jsonObj;
            }

            return true;
         } else if(value instanceof JsonConvertible) {
            this.clearCache();
            JsonConvertible convertible = (JsonConvertible)value;
            // The other object's long-key form is adopted; without clone it can be the very object
            // that the source holds.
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
      return 7;
   }

   public void setDeviceId(String deviceId) {
      this.dirty = true;
      // ensureJson must run before putDeviceId, which does nothing on a null object.
      this.ensureJson();
      // The inherited cache is updated together with the JSON so that both hold the same value.
      this.putCache("deviceId", deviceId);
      putDeviceId(deviceId, this.json);
      // The listener, when set, is told the long field name only after both stores are updated.
      if(this.listener != null) {
         this.listener.handle("deviceId");
      }

   }

   @Override
   protected void ensureJson() {
      if(this.json == null) {
         this.json = new JSONObject();

         try {
            // Seeds msgType 7 so that a new identity message carries its type before any field is
            // set.
            this.json.put("msgType", Integer.valueOf(7));
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

   }

   public void setSession(String session) {
      this.dirty = true;
      this.ensureJson();
      this.putCache("session", session);
      // Same order as setDeviceId: mark dirty, ensure the object, update cache and JSON, then
      // notify.
      putSession(session, this.json);
      if(this.listener != null) {
         this.listener.handle("session");
      }

   }

   @Override
   public String toJsonString() {
      return this.toString();
   }

   public void setUid(String uid) {
      this.dirty = true;
      this.ensureJson();
      this.putCache("uid", uid);
      // The uid write also removes any leftover short key "id" before storing the long one.
      putUid(uid, this.json);
      if(this.listener != null) {
         this.listener.handle("uid");
      }

   }

   @Override
   public String toString() {
      // A missing object serialises as "{}"; otherwise repeated references are written out in
      // full.
      return this.json == null?"{}":JSON.toJSONString(this.json, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
   }
}
