/*
 * Wraps a fastjson JSONObject as a message with two fields: auditResults, a list of
 * SuperShopperAuditResult, and status, an int. Every value is read from and written to that
 * backing object. Static get and set helpers work on any JSONObject; the instance getters decode
 * through them and keep decoded values in a per-instance cache, which setters, _setField, merge
 * and the conversions update or clear. Name and type tables are built lazily under a class lock on
 * first use. Confused and raw names are identical here, so the confusion conversions only pass the
 * object through or clone it. Mutators mark the record changed and notify an optional
 * ChangeObserver.
 */
package com.prilerio.xmlife.dto.supershopper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.constant.SuperShopperAuditResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SuperShopperApplyRecord implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
   /**
    * Each _CONFUSION constant holds the same key as its plain twin, matching the identical name
    * tables filled in initMaps.
    */
   public static final String FIELD_AUDITRESULTS_CONFUSION = "auditResults";
   public static final String FIELD_AUDITRESULTS = "auditResults";
   public static final String FIELD_STATUS_CONFUSION = "status";
   public static final String FIELD_STATUS = "status";
   /**
    * All four tables stay null until initMaps runs; fieldTypes being non-null is the flag that
    * they are built.
    */
   private static HashMap<String, Class<?>[]> genericTypes = null;
   private static HashMap<String, Class<?>> fieldTypes = null;
   private static HashMap<String, String> confusionNames = null;
   private static HashMap<String, String> rawNames = null;
   /**
    * Backing data, null until a conversion, _setJSONObject or a mutator supplies or creates it;
    * when copy is false it is the caller's own object, not a copy.
    */
   protected JSONObject jsonObject;
   /**
    * Set by setters, _setField and merge; reset to false by convertFrom.
    */
   protected boolean changed;
   protected ChangeObserver observer;
   // Decoded field values, keyed by field name
   private ConcurrentHashMap<String, Object> cache = null;

   public SuperShopperApplyRecord() {
   }

   public SuperShopperApplyRecord(JSONObject json, boolean confused) {
      this(json, confused, false);
   }

   public SuperShopperApplyRecord(JSONObject json, boolean confused, boolean copy) {
      this();
      this.convertFrom(json, confused, copy);
   }

   public SuperShopperApplyRecord(ConvertibleMessage message) {
      this(message, false, false);
   }

   public SuperShopperApplyRecord(ConvertibleMessage message, boolean confused) {
      this(message, confused, false);
   }

   public SuperShopperApplyRecord(ConvertibleMessage message, boolean confused, boolean copy) {
      this();
      this.convertFrom(message, confused, copy);
   }

   /**
    * Only auditResults has an entry, so status or an unknown name yields null; a null name returns
    * null without building the tables.
    */
   public static Class<?>[] _getGenricFieldTypeStatic(String field) {
      Class<?>[] types;
      if(field == null) {
         types = null;
      } else {
         initMaps();
         types = genericTypes.get(field);
      }

      return types;
   }

   /**
    * Decodes auditResults from the source's RPC object; a null source, missing field or failed
    * conversion gives null.
    */
   public static List<SuperShopperAuditResult> auditResultsFrom(RpcJsonSource source) {
      List<SuperShopperAuditResult> list;
      if(source == null) {
         list = null;
      } else {
         JSONObject json = source._getRpcJSONObject();
         list = getAuditResultsObj(json);
      }

      return list == null?null:list;
   }

   // Lazily builds the field name and type tables
   private static void initMaps() {
      // The null check and the filling both happen inside the class lock, so only the first caller
      // builds the tables.
      synchronized(SuperShopperApplyRecord.class) {
         if(fieldTypes == null) {
            genericTypes = new HashMap<>();
            fieldTypes = new HashMap<>();
            confusionNames = new HashMap<>();
            rawNames = new HashMap<>();
            confusionNames.put("auditResults", "auditResults");
            confusionNames.put("status", "status");
            rawNames.put("auditResults", "auditResults");
            rawNames.put("status", "status");
            fieldTypes.put("auditResults", List.class);
            // Status is typed as primitive int and has no generic entry.
            fieldTypes.put("status", Integer.TYPE);
            genericTypes.put("auditResults", new Class[]{SuperShopperAuditResult.class});
         }

      }
   }

   public static SuperShopperApplyRecord createFrom(JSONObject json, boolean confused) {
      return createFrom((Object)json, confused, false);
   }

   public static SuperShopperApplyRecord createFrom(JSONObject json, boolean confused, boolean copy) {
      return createFrom((Object)json, confused, copy);
   }

   public static SuperShopperApplyRecord createFrom(ConvertibleMessage message) {
      return createFrom((Object)message, false, false);
   }

   public static SuperShopperApplyRecord createFrom(ConvertibleMessage message, boolean confused) {
      return createFrom((Object)message, confused, false);
   }

   public static SuperShopperApplyRecord createFrom(ConvertibleMessage message, boolean confused, boolean copy) {
      return createFrom((Object)message, confused, copy);
   }

   /**
    * Returns null when convertFrom rejects the source: null, an unsupported type, or a string not
    * starting with "{".
    */
   public static SuperShopperApplyRecord createFrom(Object source, boolean confused, boolean copy) {
      SuperShopperApplyRecord record = new SuperShopperApplyRecord();
      return !record.convertFrom(source, confused, copy)?null:record;
   }

   public static SuperShopperApplyRecord createFrom(String json) {
      return createFrom((Object)json, false, false);
   }

   public static SuperShopperApplyRecord createFrom(String json, boolean confused) {
      return createFrom((Object)json, confused, false);
   }

   public static SuperShopperApplyRecord createFrom(String json, boolean confused, boolean copy) {
      return createFrom((Object)json, confused, copy);
   }

   public static List<SuperShopperAuditResult> getAuditResults(JSONObject json) {
      List<SuperShopperAuditResult> list = getAuditResultsObj(json);
      return list == null?null:list;
   }

   @SuppressWarnings("unchecked")
   public static List<SuperShopperAuditResult> getAuditResultsObj(JSONObject json) {
      List<SuperShopperAuditResult> list;
      try {
         // The element type from the generic table guides conversion; any failure is printed and
         // yields null, so null means missing or unreadable alike.
         list = (List<SuperShopperAuditResult>)JsonConverter.jsonObjectToObject(json == null?null:json.get("auditResults"), List.class, _getGenricFieldTypeStatic("auditResults"), 0, false);
      } catch (Exception e) {
         e.printStackTrace();
         list = null;
      }

      return list;
   }

   public static int getStatus(JSONObject json) {
      Integer status = getStatusObj(json);
      // Missing or unreadable status becomes 0, so it cannot be told apart from a stored 0.
      return status != null?status.intValue():0;
   }

   public static Integer getStatusObj(JSONObject json) {
      Integer status;
      try {
         status = (Integer)JsonConverter.jsonObjectToObject(json == null?null:json.get("status"), Integer.class, null, 0, false);
      } catch (Exception e) {
         e.printStackTrace();
         status = null;
      }

      return status;
   }

   /**
    * A null list removes the key; otherwise each element is written as its serialize() int, with
    * null elements as 0, so an element serializing to 3 followed by null becomes [3, 0]. A null
    * json is ignored.
    */
   public static void setAuditResults(List<SuperShopperAuditResult> list, JSONObject json) {
      if(json != null) {
         try {
            if(list == null) {
               json.remove("auditResults");
            } else {
               JSONArray array;
               if(list == null) {
                  array = null;
               } else {
                  array = new JSONArray();
               }

               if(list != null) {
                  for(SuperShopperAuditResult result : list) {
                     array.add(Integer.valueOf(result == null?0:result.serialize()));
                  }
               }

               json.put("auditResults", array);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * A null json is ignored; the value is stored boxed under "status".
    */
   public static void setStatus(int status, JSONObject json) {
      if(json != null) {
         try {
            json.put("status", Integer.valueOf(status));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Returns 0 for a null source or a missing or unreadable field.
    */
   public static int statusFrom(RpcJsonSource source) {
      Integer status;
      if(source == null) {
         status = null;
      } else {
         JSONObject json = source._getRpcJSONObject();
         status = getStatusObj(json);
      }

      return status != null?status.intValue():0;
   }

   @Override
   public Set<String> _getAllFields() {
      // The key set holds the two field names, auditResults and status.
      initMaps();
      return confusionNames.keySet();
   }

   @Override
   public JSONObject _getAsJsonObject() {
      return this._getAsJsonObject(false);
   }

   @Override
   public JSONObject _getAsJsonObject(boolean copy) {
      return (JSONObject)this._getAsObject(false, copy);
   }

   @Override
   public Number _getAsNumber() {
      // Since _getDefalutField returns null in this class, this returns null without converting
      // anything.
      String field = this._getDefalutField();
      Number number;
      if(field == null) {
         number = null;
      } else {
         try {
            number = (Number)JsonConverter.jsonObjectToObject(this._getField(field), Number.class, null, 0, false);
         } catch (Exception e) {
            e.printStackTrace();
            number = null;
         }
      }

      return number;
   }

   @Override
   public Object _getAsObject() {
      return this._getAsObject(false, false);
   }

   @Override
   public Object _getAsObject(boolean confused) {
      return this._getAsObject(confused, false);
   }

   @Override
   public Object _getAsObject(boolean confused, boolean copy) {
      Object result;
      // With no backing object, an empty one is created and kept, so callers never get null; the
      // confused flag is not consulted on this branch.
      if(this.jsonObject == null) {
         this.ensureJsonObject();
         result = copy?this.jsonObject.clone():this.jsonObject;
      } else {
         // With copy false the caller gets the live object, and edits to it bypass the cache and
         // the changed flag.
         result = confused?this.toConfusionObject(this.jsonObject, copy):(copy?this.jsonObject.clone():this.jsonObject);
      }

      return result;
   }

   @Override
   public String _getAsString() {
      String field = this._getDefalutField();
      String value;
      if(field == null) {
         value = null;
      } else {
         try {
            value = (String)JsonConverter.jsonObjectToObject(this._getField(field), String.class, null, 0, false);
         } catch (Exception e) {
            e.printStackTrace();
            value = null;
         }
      }

      return value;
   }

   public String _getConfusionName(String field) {
      initMaps();
      String name = confusionNames.get(field);
      return name == null?null:name;
   }

   @Override
   public String _getDefalutField() {
      return null;
   }

   @Override
   public Object _getField(String field) {
      // Returns the raw JSON value, undecoded and uncached; null when there is no backing object.
      return this.jsonObject == null?null:this.jsonObject.get(field);
   }

   @Override
   public Class<?> _getFieldType(String field) {
      Class<?> type;
      if(field == null) {
         type = null;
      } else {
         initMaps();
         type = fieldTypes.get(field);
      }

      return type;
   }

   @Override
   public Class<?>[] _getGenricFieldType(String field) {
      return _getGenricFieldTypeStatic(field);
   }

   /**
    * Returns the live backing object, or null if none exists yet.
    */
   public JSONObject _getRawJSONObject() {
      return this.jsonObject;
   }

   public String _getRawName(String field) {
      initMaps();
      String name = rawNames.get(field);
      return name == null?null:name;
   }

   @Override
   public JSONObject _getRpcJSONObject() {
      return this.jsonObject;
   }

   @Override
   public boolean _setField(String field, Object value) {
      boolean result = true;
      // Changed is set and the cache entry dropped before the write, so a failed conversion
      // returns false but still leaves changed true and the entry cleared.
      this.changed = true;
      this.ensureJsonObject();
      this.setCachedValue(field, null);

      try {
         // The value is converted by its runtime class; a null value stores a JSON null under the
         // key.
         this.jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
      } catch (JSONException e) {
         e.printStackTrace();
         return false;
      }

      if(this.observer != null) {
         this.observer.onChanged(field);
      }

      return result;
   }

   /**
    * Replaces the backing object without copying and clears the cache; it leaves changed untouched
    * and does not notify the observer.
    */
   public SuperShopperApplyRecord _setJSONObject(JSONObject json) {
      this.clearCachedValues();
      this.jsonObject = json;
      return this;
   }

   public void _setObjectObserver(ChangeObserver observer) {
      this.observer = observer;
   }

   protected Object getCachedValue(String field) {
      return this.cache == null?null:this.cache.get(field);
   }

   protected void ensureJsonObject() {
      if(this.jsonObject == null) {
         this.jsonObject = new JSONObject();
      }

   }

   /**
    * The cache map is created only when a non-null value must be stored; a null value removes the
    * entry instead, since ConcurrentHashMap rejects null values.
    */
   protected void setCachedValue(String field, Object value) {
      if(this.cache == null) {
         if(value == null) {
            return;
         }

         this.cache = new ConcurrentHashMap<>();
      }

      if(value != null) {
         this.cache.put(field, value);
      } else {
         this.cache.remove(field);
      }

   }

   protected void clearCachedValues() {
      if(this.cache != null) {
         this.cache.clear();
      }

   }

   @Override
   public Object clone() {
      // Builds a new record over a clone of the backing object; the observer, cache and changed
      // flag are not carried over. With no backing object, convertFrom(null) fails and the clone
      // is empty.
      return new SuperShopperApplyRecord(this.jsonObject, false, true);
   }

   public SuperShopperApplyRecord cloneThis() {
      return (SuperShopperApplyRecord)this.clone();
   }

   /**
    * Names match in both forms, so this returns the same object, or a clone when copy is set.
    */
   public JSONObject confusionToRawObject(JSONObject json, boolean copy) {
      return json != null?(copy?json.clone():json):json;
   }

   @Override
   public boolean convertFrom(Object source) {
      return this.convertFrom(source, false, false);
   }

   @Override
   public boolean convertFrom(Object source, boolean confused) {
      return this.convertFrom(source, confused, false);
   }

   @Override
   public boolean convertFrom(Object source, boolean confused, boolean copy) {
      // A null source returns false and leaves all state unchanged.
      if(source == null) {
         return false;
      } else {
         // Changed is reset before the type checks, so an unsupported non-null source also clears
         // it while returning false.
         this.changed = false;
         if(source instanceof JSONObject) {
            this.clearCachedValues();
            JSONObject json = (JSONObject)source;
            if(confused) {
               this.jsonObject = this.confusionToRawObject(json, copy);
            } else {
               this.jsonObject = copy?json.clone():json;
            }

            return true;
         } else if(source instanceof ConvertibleMessage) {
            this.clearCachedValues();
            // Takes the other message's unconfused object; copy is passed through, so with false
            // both records share one JSONObject.
            this.jsonObject = (JSONObject)((ConvertibleMessage)source)._getAsObject(false, copy);
            return true;
         } else if(source instanceof String && ((String)source).startsWith("{")) {
            this.clearCachedValues();
            JSONObject json = JSONObject.parseObject((String)source);
            if(confused) {
               this.jsonObject = this.confusionToRawObject(json, copy);
            } else {
               this.jsonObject = copy?json.clone():json;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public boolean convertFromSuper(ConvertibleMessage message) {
      // A null message makes the record re-read its own object in confused form, then convert it
      // back as confused input.
      return this.convertFrom((message == null?this:message)._getAsObject(true), true);
   }

   @Override
   public boolean convertTo(ConvertibleMessage message) {
      return this.convertTo(message, false);
   }

   @Override
   public boolean convertTo(ConvertibleMessage message, boolean copy) {
      // Hands the backing object to the target; with no backing object the target receives null,
      // which this class's convertFrom rejects.
      return message != null?message.convertFrom(this.jsonObject, false, copy):false;
   }

   @SuppressWarnings("unchecked")
   public List<SuperShopperAuditResult> getAuditResults() {
      List<SuperShopperAuditResult> result;
      if(this.jsonObject == null) {
         result = null;
      } else {
         // A cached list is returned as the same instance. A null decode is not cached, so a
         // missing field is decoded again on every call.
         List<SuperShopperAuditResult> list = (List<SuperShopperAuditResult>)this.getCachedValue("auditResults");
         if(list != null) {
            result = list;
         } else {
            list = getAuditResultsObj(this.jsonObject);
            this.setCachedValue("auditResults", list);
            if(list == null) {
               result = null;
            } else {
               result = list;
            }
         }
      }

      return result;
   }

   public int getStatus() {
      int result;
      if(this.jsonObject == null) {
         result = 0;
      } else {
         // Missing status returns 0 and, because null is never cached, is re-read from JSON on
         // each call.
         Integer status = (Integer)this.getCachedValue("status");
         if(status != null) {
            result = status.intValue();
         } else {
            status = getStatusObj(this.jsonObject);
            this.setCachedValue("status", status);
            result = status != null?status.intValue():0;
         }
      }

      return result;
   }

   public boolean hasChanged() {
      return this.changed;
   }

   /**
    * Top-level keys from json overwrite existing ones, and keys it lacks are kept: {status:1,
    * auditResults:[2]} merged with {status:3} gives {status:3, auditResults:[2]}. The observer
    * receives null because many fields may change.
    */
   public boolean merge(JSONObject json, boolean confused) {
      if(json == null) {
         return false;
      } else {
         this.changed = true;

         boolean result;
         try {
            this.clearCachedValues();
            if(confused) {
               json = this.confusionToRawObject(json, false);
            }

            this.ensureJsonObject();
            for(String key : json.keySet()) {
               this.jsonObject.put(key, json.get(key));
            }

            if(this.observer != null) {
               this.observer.onChanged(null);
            }

            result = true;
         } catch (JSONException e) {
            e.printStackTrace();
            return false;
         }

         return result;
      }
   }

   @Override
   public boolean merge(ConvertibleMessage message) {
      // Merges the message's unconfused object; a null message returns false.
      return message == null?false:this.merge((JSONObject)message._getAsObject(false), false);
   }

   public void setAuditResults(List<SuperShopperAuditResult> list) {
      this.changed = true;
      this.ensureJsonObject();
      // The cache keeps the caller's list instance, while the JSON gets the serialized int form.
      this.setCachedValue("auditResults", list);
      setAuditResults(list, this.jsonObject);
      if(this.observer != null) {
         this.observer.onChanged("auditResults");
      }

   }

   public void setStatus(int status) {
      this.changed = true;
      this.ensureJsonObject();
      // Caching the boxed value lets getStatus answer without decoding the JSON again.
      this.setCachedValue("status", Integer.valueOf(status));
      setStatus(status, this.jsonObject);
      if(this.observer != null) {
         this.observer.onChanged("status");
      }

   }

   public JSONObject toConfusionObject(JSONObject json, boolean copy) {
      return json != null?(copy?json.clone():json):json;
   }

   public String toJSONString() {
      return this.toString();
   }

   @Override
   public String toString() {
      // With no backing object this prints "{}". Circular reference detection is disabled, so
      // repeated objects are written out in full rather than as references.
      return this.jsonObject == null?"{}":JSON.toJSONString(this.jsonObject, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
   }
}
