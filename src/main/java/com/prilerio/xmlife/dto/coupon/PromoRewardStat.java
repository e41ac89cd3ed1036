/*
 * Wraps a fastjson JSONObject as a typed record with two int fields, acceptedAmount and
 * unAcceptAmount, and converts it to and from other ConvertibleMessage objects, JSON objects and
 * JSON text. Instance getters read the field from rawObject through JsonConverter and remember the
 * result in a per-instance cache. Setters write the cache and the JSON together, set the changed
 * flag and notify the observer. The static helpers run the same read and write logic on any
 * JSONObject. Every field maps to itself as both its confusion name and its raw name, so the
 * confusion conversions pass objects through unchanged or return a clone.
 */
package com.prilerio.xmlife.dto.coupon;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PromoRewardStat implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

   /**
    * Static tables shared by every instance. They stay null until initMaps fills them, so every
    * reader calls initMaps first.
    */
   private static HashMap<String, Class<?>[]> genericTypes = null;
   private static HashMap<String, Class<?>> fieldTypes = null;
   private static HashMap<String, String> confusionNames = null;
   private static HashMap<String, String> rawNames = null;
   /**
    * The confusion names equal the raw field names, which is why the confusion conversions below
    * never rename keys.
    */
   public static final String FIELD_ACCEPTEDAMOUNT_CONFUSION = "acceptedAmount";
   public static final String FIELD_UNACCEPTAMOUNT_CONFUSION = "unAcceptAmount";
   public static final String FIELD_ACCEPTEDAMOUNT = "acceptedAmount";
   public static final String FIELD_UNACCEPTAMOUNT = "unAcceptAmount";
   /**
    * Backing JSON for all field values. It may be the caller's own object when a conversion is
    * made with copy=false, so setters also change that object.
    */
   protected JSONObject rawObject;
   /**
    * Set by setters, _setField and merge, and reset only by convertFrom.
    */
   protected boolean changed;
   protected ChangeObserver observer;
   /**
    * Holds parsed field values and is allocated only when the first non-null value is stored.
    */
   private ConcurrentHashMap<String, Object> cache = null;


   public PromoRewardStat() {}

   public PromoRewardStat(JSONObject json, boolean confusion) {
      this(json, confusion, false);
   }

   /**
    * With copy=false the instance keeps the given JSONObject itself rather than a copy.
    */
   public PromoRewardStat(JSONObject json, boolean confusion, boolean copy) {
      this();
      this.convertFrom(json, confusion, copy);
   }

   public PromoRewardStat(ConvertibleMessage message) {
      this(message, false, false);
   }

   public PromoRewardStat(ConvertibleMessage message, boolean confusion) {
      this(message, confusion, false);
   }

   public PromoRewardStat(ConvertibleMessage message, boolean confusion, boolean copy) {
      this();
      this.convertFrom(message, confusion, copy);
   }

   /**
    * genericTypes is never filled in initMaps, so this returns null for every field, including
    * known ones.
    */
   public static Class<?>[] _getGenricFieldTypeStatic(String field) {
      Class[] types;
      if(field == null) {
         types = null;
      } else {
         initMaps();
         types = (Class[])genericTypes.get(field);
      }

      return types;
   }

   /**
    * A null source, a missing field and a value the converter rejects all give 0, so 0 cannot be
    * told apart from an absent value.
    */
   public static int acceptedAmountFrom(RpcJsonSource source) {
      Integer value;
      if(source == null) {
         value = null;
      } else {
         value = getAcceptedAmountObj(source._getRpcJSONObject());
      }

      int amount;
      if(value != null) {
         amount = value.intValue();
      } else {
         amount = 0;
      }

      return amount;
   }

   // Lazily builds the field name and type tables shared by all instances.
   private static void initMaps() {
      // The class lock keeps two threads from building the tables at once. fieldTypes is the last
      // table filled, so it serves as the "already built" marker.
      synchronized(PromoRewardStat.class) {
         if(fieldTypes == null) {
            genericTypes = new HashMap();
            fieldTypes = new HashMap();
            confusionNames = new HashMap();
            rawNames = new HashMap();
            confusionNames.put("acceptedAmount", "acceptedAmount");
            confusionNames.put("unAcceptAmount", "unAcceptAmount");
            rawNames.put("acceptedAmount", "acceptedAmount");
            rawNames.put("unAcceptAmount", "unAcceptAmount");
            fieldTypes.put("acceptedAmount", Integer.TYPE);
            fieldTypes.put("unAcceptAmount", Integer.TYPE);
         }

      }
   }

   public static PromoRewardStat createFrom(JSONObject json, boolean confusion) {
      return createFrom((Object)json, confusion, false);
   }

   public static PromoRewardStat createFrom(JSONObject json, boolean confusion, boolean copy) {
      return createFrom((Object)json, confusion, copy);
   }

   public static PromoRewardStat createFrom(ConvertibleMessage message) {
      return createFrom((Object)message, false, false);
   }

   public static PromoRewardStat createFrom(ConvertibleMessage message, boolean confusion) {
      return createFrom((Object)message, confusion, false);
   }

   public static PromoRewardStat createFrom(ConvertibleMessage message, boolean confusion, boolean copy) {
      return createFrom((Object)message, confusion, copy);
   }

   /**
    * Returns null instead of an empty instance whenever convertFrom refuses the source, for
    * example a null source, an unsupported type or a String not starting with "{".
    */
   public static PromoRewardStat createFrom(Object source, boolean confusion, boolean copy) {
      PromoRewardStat stat = new PromoRewardStat();
      PromoRewardStat result;
      if(!stat.convertFrom(source, confusion, copy)) {
         result = null;
      } else {
         result = stat;
      }

      return result;
   }

   public static PromoRewardStat createFrom(String json) {
      return createFrom((Object)json, false, false);
   }

   public static PromoRewardStat createFrom(String json, boolean confusion) {
      return createFrom((Object)json, confusion, false);
   }

   public static PromoRewardStat createFrom(String json, boolean confusion, boolean copy) {
      return createFrom((Object)json, confusion, copy);
   }

   public static int getAcceptedAmount(JSONObject json) {
      Integer value = getAcceptedAmountObj(json);
      int amount;
      if(value != null) {
         amount = value.intValue();
      } else {
         amount = 0;
      }

      return amount;
   }

   /**
    * Conversion errors are printed and turned into null, so callers see a bad value the same way
    * as a missing one. A null json passes null on to the converter.
    */
   public static Integer getAcceptedAmountObj(JSONObject json) {
      Integer value;
      try {
         value = (Integer)JsonConverter.jsonObjectToObject(json==null?null:json.get("acceptedAmount"), Integer.class, (Class[])null, 0, false);
      } catch (Exception e) {
         e.printStackTrace();
         value = null;
      }

      return value;
   }

   public static int getUnAcceptAmount(JSONObject json) {
      Integer value = getUnAcceptAmountObj(json);
      int amount;
      if(value != null) {
         amount = value.intValue();
      } else {
         amount = 0;
      }

      return amount;
   }

   public static Integer getUnAcceptAmountObj(JSONObject json) {
      Integer value;
      try {
         value = (Integer)JsonConverter.jsonObjectToObject(json==null?null:json.get("unAcceptAmount"), Integer.class, (Class[])null, 0, false);
      } catch (Exception e) {
         e.printStackTrace();
         value = null;
      }

      return value;
   }

   /**
    * A null json is silently ignored. The value is stored boxed as an Integer.
    */
   public static void setAcceptedAmount(int amount, JSONObject json) {
      if(json != null) {
         try {
            json.put("acceptedAmount", Integer.valueOf(amount));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public static void setUnAcceptAmount(int amount, JSONObject json) {
      if(json != null) {
         try {
            json.put("unAcceptAmount", Integer.valueOf(amount));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public static int unAcceptAmountFrom(RpcJsonSource source) {
      Integer value;
      if(source == null) {
         value = null;
      } else {
         value = getUnAcceptAmountObj(source._getRpcJSONObject());
      }

      int amount;
      if(value != null) {
         amount = value.intValue();
      } else {
         amount = 0;
      }

      return amount;
   }

   @Override
   public Set<String> _getAllFields() {
      initMaps();
      // This returns the key set of the shared static map, not a copy.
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
      // _getDefalutField always returns null here, so this method always returns null.
      String field = this._getDefalutField();
      Number number;
      if(field == null) {
         number = null;
      } else {
         try {
            number = (Number)JsonConverter.jsonObjectToObject(this._getField(field), Number.class, (Class[])null, 0, false);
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
   public Object _getAsObject(boolean confusion) {
      return this._getAsObject(confusion, false);
   }

   /**
    * When rawObject is null, an empty one is created and the confusion flag is ignored. Since
    * toConfusionObject renames nothing, both branches give the same content, and only copy decides
    * whether the caller shares rawObject.
    */
   @Override
   public Object _getAsObject(boolean confusion, boolean copy) {
      Object result;
      if(this.rawObject == null) {
         this.ensureRawObject();
         if(copy) {
            result = this.rawObject.clone();
         } else {
            result = this.rawObject;
         }
      } else if(!confusion) {
         if(copy) {
            result = this.rawObject.clone();
         } else {
            result = this.rawObject;
         }
      } else {
         result = this.toConfusionObject(this.rawObject, copy);
      }

      return result;
   }

   @Override
   public String _getAsString() {
      // As in _getAsNumber, the default field is null, so this always returns null.
      String field = this._getDefalutField();
      String text;
      if(field == null) {
         text = null;
      } else {
         try {
            text = (String)JsonConverter.jsonObjectToObject(this._getField(field), String.class, (Class[])null, 0, false);
         } catch (Exception e) {
            e.printStackTrace();
            text = null;
         }
      }

      return text;
   }

   public String _getConfusionName(String field) {
      initMaps();
      String name = confusionNames.get(field);
      // Unknown fields give null. The assignment inside this check changes nothing.
      if(name == null) {
         name = null;
      }

      return name;
   }

   @Override
   public String _getDefalutField() {
      return null;
   }

   @Override
   public Object _getField(String field) {
      Object value;
      if(this.rawObject == null) {
         value = null;
      } else {
         value = this.rawObject.get(field);
      }

      return value;
   }

   @Override
   public Class<?> _getFieldType(String field) {
      Class type;
      if(field == null) {
         type = null;
      } else {
         initMaps();
         type = (Class)fieldTypes.get(field);
      }

      return type;
   }

   @Override
   public Class<?>[] _getGenricFieldType(String field) {
      return _getGenricFieldTypeStatic(field);
   }

   public JSONObject _getRawJSONObject() {
      return this.rawObject;
   }

   public String _getRawName(String field) {
      initMaps();
      String name = rawNames.get(field);
      if(name == null) {
         name = null;
      }

      return name;
   }

   @Override
   public JSONObject _getRpcJSONObject() {
      return this.rawObject;
   }

   /**
    * The cache entry is dropped before the write, so the next getter parses the newly stored JSON
    * value again. The value is converted to its JSON form with JsonConverter before it is stored.
    */
   @Override
   public boolean _setField(String field, Object value) {
      boolean result = true;
      this.changed = true;
      this.ensureRawObject();
      this.putCachedValue(field, (Object)null);

      try {
         this.rawObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
      } catch (JSONException e) {
         // On failure the method returns false without notifying the observer, but changed is
         // already true and rawObject may have just been created.
         e.printStackTrace();
         return false;
      }

      if(this.observer != null) {
         this.observer.onChanged(field);
      }

      return result;
   }

   /**
    * Unlike convertFrom, this does not reset changed; the cache is cleared.
    */
   public PromoRewardStat _setJSONObject(JSONObject json) {
      this.clearCache();
      this.rawObject = json;
      return this;
   }

   public void _setObjectObserver(ChangeObserver observer) {
      this.observer = observer;
   }

   /**
    * A null result means either no cache or no entry, and callers treat both as a cache miss.
    */
   protected Object getCachedValue(String key) {
      Object value;
      if(this.cache == null) {
         value = null;
      } else {
         value = this.cache.get(key);
      }

      return value;
   }

   protected void ensureRawObject() {
      if(this.rawObject == null) {
         this.rawObject = new JSONObject();
      }

   }

   // A null value removes the cached entry.
   protected void putCachedValue(String key, Object value) {
      // ConcurrentHashMap rejects null values, so a null is turned into a remove. No map is
      // created just to remove from it.
      if(this.cache == null) {
         if(value == null) {
            return;
         }

         this.cache = new ConcurrentHashMap();
      }

      if(value != null) {
         this.cache.put(key, value);
      } else {
         this.cache.remove(key);
      }

   }

   protected void clearCache() {
      if(this.cache != null) {
         this.cache.clear();
      }

   }

   /**
    * The copy gets a clone of rawObject but not the observer, the cache or the changed flag. If
    * rawObject is null, convertFrom refuses the null and the clone is empty.
    */
   @Override
   public Object clone() {
      return new PromoRewardStat(this.rawObject, false, true);
   }

   public PromoRewardStat cloneThis() {
      return (PromoRewardStat)this.clone();
   }

   /**
    * The field names match their raw names, so this only clones when copy is set and otherwise
    * returns the same object, including null.
    */
   public JSONObject confusionToRawObject(JSONObject json, boolean copy) {
      JSONObject result;
      if(json != null) {
         if(copy) {
            result = json.clone();
         } else {
            result = json;
         }
      } else {
         result = json;
      }

      return result;
   }

   @Override
   public boolean convertFrom(Object source) {
      return this.convertFrom(source, false, false);
   }

   @Override
   public boolean convertFrom(Object source, boolean confusion) {
      return this.convertFrom(source, confusion, false);
   }

   /**
    * A null source leaves all state untouched. For any other source changed is reset to false
    * before the type check, so even a refused source clears the flag. The cache is cleared only
    * when a source is accepted.
    */
   @Override
   public boolean convertFrom(Object source, boolean confusion, boolean copy) {
      boolean converted;
      if(source == null) {
         converted = false;
      } else {
         this.changed = false;
         JSONObject json;
         if(source instanceof JSONObject) {
            this.clearCache();
            json = (JSONObject)source;
            if(confusion) {
               this.rawObject = this.confusionToRawObject(json, copy);
            } else if(copy) {
               this.rawObject = json.clone();
            } else {
               this.rawObject = json;
            }

            converted = true;
         } else if(source instanceof ConvertibleMessage) {
            this.clearCache();
            // Takes the other message's plain object. The confusion flag is not used, and copy
            // decides whether the two instances share one JSONObject.
            this.rawObject = (JSONObject)((ConvertibleMessage)source)._getAsObject(false, copy);
            converted = true;
         } else if(source instanceof String && ((String)source).startsWith("{")) {
            this.clearCache();
            json = JSONObject.parseObject((String)source);
            if(confusion) {
               this.rawObject = this.confusionToRawObject(json, copy);
            } else if(copy) {
               this.rawObject = json.clone();
            } else {
               this.rawObject = json;
            }

            converted = true;
         } else {
            converted = false;
         }
      }

      return converted;
   }

   @Override
   public boolean convertFromSuper(ConvertibleMessage message) {
      ConvertibleMessage source;
      if(message == null) {
         source = this;
      } else {
         source = message;
      }

      return this.convertFrom(source._getAsObject(true), true);
   }

   @Override
   public boolean convertTo(ConvertibleMessage target) {
      return this.convertTo(target, false);
   }

   @Override
   public boolean convertTo(ConvertibleMessage target, boolean copy) {
      boolean converted;
      if(target != null) {
         // The target receives rawObject itself unless copy is set. A null rawObject makes this
         // class's convertFrom return false.
         converted = target.convertFrom(this.rawObject, false, copy);
      } else {
         converted = false;
      }

      return converted;
   }

   /**
    * A null rawObject gives 0 without touching the cache. A cached Integer wins. Otherwise the
    * value is parsed and cached, but a null result is not cached, so an absent field is parsed
    * again on every call.
    */
   public int getAcceptedAmount() {
      int amount;
      if(this.rawObject == null) {
         amount = 0;
      } else {
         Integer cached = (Integer)this.getCachedValue("acceptedAmount");
         if(cached != null) {
            amount = cached.intValue();
         } else {
            Integer value = getAcceptedAmountObj(this.rawObject);
            // Caching null removes the entry rather than storing it, in line with putCachedValue.
            this.putCachedValue("acceptedAmount", value);
            int parsed;
            if(value != null) {
               parsed = value.intValue();
            } else {
               parsed = 0;
            }

            amount = parsed;
         }
      }

      return amount;
   }

   public int getUnAcceptAmount() {
      int amount;
      if(this.rawObject == null) {
         amount = 0;
      } else {
         // Same steps as getAcceptedAmount, under the "unAcceptAmount" key.
         Integer cached = (Integer)this.getCachedValue("unAcceptAmount");
         if(cached != null) {
            amount = cached.intValue();
         } else {
            Integer value = getUnAcceptAmountObj(this.rawObject);
            this.putCachedValue("unAcceptAmount", value);
            int parsed;
            if(value != null) {
               parsed = value.intValue();
            } else {
               parsed = 0;
            }

            amount = parsed;
         }
      }

      return amount;
   }

   public boolean hasChanged() {
      return this.changed;
   }

   /**
    * Copies top-level keys over rawObject and keeps keys the source lacks. For example,
    * {"acceptedAmount":3,"unAcceptAmount":4} merged with {"acceptedAmount":7} becomes
    * {"acceptedAmount":7,"unAcceptAmount":4}. Values are put as-is, so nested objects end up
    * shared with the source.
    */
   public boolean merge(JSONObject json, boolean confusion) {
      boolean merged = false;
      if(json == null) {
         merged = false;
      } else {
         this.changed = true;

         try {
            // Cleared before copying so that getters cannot return values cached before the merge.
            this.clearCache();
            JSONObject source;
            if(confusion) {
               source = this.confusionToRawObject(json, false);
            } else {
               source = json;
            }

            this.ensureRawObject();
            Iterator keys = source.keySet().iterator();

            while(keys.hasNext()) {
               String key = (String)keys.next();
               this.rawObject.put(key, source.get(key));
            }

            if(this.observer != null) {
               // A null field name tells the observer that more than one field may have changed.
               this.observer.onChanged((String)null);
            }
            merged = true;
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return merged;
   }

   @Override
   public boolean merge(ConvertibleMessage message) {
      boolean merged;
      if(message == null) {
         merged = false;
      } else {
         // Reads the other message's own object without copying, so merged nested values are
         // shared with it.
         JSONObject json = (JSONObject)message._getAsObject(false);
         merged = this.merge(json, false);
      }

      return merged;
   }

   /**
    * The cache is written before the JSON, so the getter returns this value at once without
    * parsing it again.
    */
   public void setAcceptedAmount(int amount) {
      this.changed = true;
      this.ensureRawObject();
      this.putCachedValue("acceptedAmount", Integer.valueOf(amount));
      setAcceptedAmount(amount, this.rawObject);
      if(this.observer != null) {
         this.observer.onChanged("acceptedAmount");
      }

   }

   public void setUnAcceptAmount(int amount) {
      this.changed = true;
      this.ensureRawObject();
      this.putCachedValue("unAcceptAmount", Integer.valueOf(amount));
      setUnAcceptAmount(amount, this.rawObject);
      if(this.observer != null) {
         this.observer.onChanged("unAcceptAmount");
      }

   }

   /**
    * Mirror of confusionToRawObject. No key is renamed, and copy only decides between returning a
    * clone and returning the same object.
    */
   public JSONObject toConfusionObject(JSONObject json, boolean copy) {
      JSONObject result;
      if(json != null) {
         if(copy) {
            result = json.clone();
         } else {
            result = json;
         }
      } else {
         result = json;
      }

      return result;
   }

   public String toJSONString() {
      return this.toString();
   }

   @Override
   public String toString() {
      String text;
      if(this.rawObject == null) {
         text = "{}";
      } else {
         // Circular reference detection is turned off, so a repeated object is written out in full
         // rather than as a "$ref" marker, and a real cycle is not guarded against.
         text = JSON.toJSONString(this.rawObject, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
      }

      return text;
   }
}
