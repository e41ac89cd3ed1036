/*
 * Wraps a fastjson JSONObject that holds five fields (barCode, price, priceTagPic, productPic,
 * status) and gives typed access to them. Static getters and setters read or write one key on any
 * JSONObject through JsonConverter. The instance getters and setters apply those to the wrapped
 * rawJsonObject and cache each decoded value per field. Data comes in through the constructors,
 * createFrom or convertFrom (a ConvertibleMessage, a JSONObject or a JSON string) and goes out
 * through _getAsObject, convertTo or toString. Every instance write marks the item changed, keeps
 * the cache and the JSON in step, then notifies the optional ChangeObserver.
 */
package com.prilerio.xmlife.dto.supershopper;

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

/**
 * Each instance holds rawJsonObject, the per-field cache, the changed flag and one observer. No
 * instance method takes a lock; only the cache map is a concurrent collection.
 */
public class SuperShopperReportItem implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
   public static final String FIELD_BARCODE = "barCode";
   /**
    * Each _CONFUSION constant equals its plain counterpart, matching the identical pairs that
    * initMaps puts into confusionNames and rawNames.
    */
   public static final String FIELD_BARCODE_CONFUSION = "barCode";
   public static final String FIELD_PRICE = "price";
   public static final String FIELD_PRICETAGPIC = "priceTagPic";
   public static final String FIELD_PRICETAGPIC_CONFUSION = "priceTagPic";
   public static final String FIELD_PRICE_CONFUSION = "price";
   public static final String FIELD_PRODUCTPIC = "productPic";
   public static final String FIELD_PRODUCTPIC_CONFUSION = "productPic";
   public static final String FIELD_STATUS = "status";
   public static final String FIELD_STATUS_CONFUSION = "status";
   /**
    * Only initMaps fills these maps, and it leaves this one empty, so a generic type lookup
    * returns null for every field.
    */
   private static HashMap<String, Class<?>[]> genericFieldTypes = null;
   /**
    * initMaps also uses this map as its "already initialised" marker. price and status map to
    * primitive int because their getters and setters use int.
    */
   private static HashMap<String, Class<?>> fieldTypes = null;
   private static HashMap<String, String> confusionNames = null;
   private static HashMap<String, String> rawNames = null;
   /**
    * Backing store for all field values. It may stay null until a setter, _setField, merge or
    * _getAsObject creates it, and a source adopted without the clone flag is shared, not copied.
    */
   protected JSONObject rawJsonObject;
   /**
    * Set by every setter, by _setField and by merge; reset to false only by convertFrom with a
    * non-null source.
    */
   protected boolean changed;
   /**
    * At most one observer. It gets the field name after a single-field write, or null after merge.
    */
   protected ChangeObserver observer;
   // Decoded field values, keyed by field name
   private ConcurrentHashMap<String, Object> cache = null;

   public SuperShopperReportItem() {
   }

   /**
    * The constructors ignore convertFrom's result, so an unusable source leaves an empty item
    * instead of failing; createFrom returns null in that case.
    */
   public SuperShopperReportItem(JSONObject source, boolean confusion) {
      this(source, confusion, false);
   }

   public SuperShopperReportItem(JSONObject source, boolean confusion, boolean clone) {
      this();
      this.convertFrom(source, confusion, clone);
   }

   public SuperShopperReportItem(ConvertibleMessage source) {
      this(source, false, false);
   }

   public SuperShopperReportItem(ConvertibleMessage source, boolean confusion) {
      this(source, confusion, false);
   }

   public SuperShopperReportItem(ConvertibleMessage source, boolean confusion, boolean clone) {
      this();
      this.convertFrom(source, confusion, clone);
   }

   /**
    * A null name gives null; any other name is looked up in genericFieldTypes, which gives null
    * because initMaps adds no entries.
    */
   public static Class<?>[] _getGenricFieldTypeStatic(String fieldname) {
      if (fieldname == null) {
         return null;
      } else {
         initMaps();
         return (Class[])genericFieldTypes.get(fieldname);
      }
   }

   /**
    * Reads barCode from the source's RPC JSON object; a null source, a missing key or a failed
    * conversion all give null.
    */
   public static String barCodeFrom(RpcJsonSource source) {
      String result = source == null?null:getBarCodeObj(source._getRpcJSONObject());
      return result == null?null:result;
   }

   /**
    * Builds all four maps once under the class lock. Because fieldTypes is checked inside the
    * lock, two threads calling at the same time cannot both fill the maps.
    */
   private static void initMaps() {
      synchronized(SuperShopperReportItem.class) {
         if (fieldTypes == null) {
            genericFieldTypes = new HashMap();
            fieldTypes = new HashMap();
            confusionNames = new HashMap();
            rawNames = new HashMap();
            confusionNames.put("barCode", "barCode");
            confusionNames.put("price", "price");
            confusionNames.put("priceTagPic", "priceTagPic");
            confusionNames.put("productPic", "productPic");
            confusionNames.put("status", "status");
            rawNames.put("barCode", "barCode");
            rawNames.put("price", "price");
            rawNames.put("priceTagPic", "priceTagPic");
            rawNames.put("productPic", "productPic");
            rawNames.put("status", "status");
            fieldTypes.put("barCode", String.class);
            fieldTypes.put("price", Integer.TYPE);
            fieldTypes.put("priceTagPic", String.class);
            fieldTypes.put("productPic", String.class);
            fieldTypes.put("status", Integer.TYPE);
         }
      }

   }

   public static SuperShopperReportItem createFrom(JSONObject source, boolean confusion) {
      return createFrom((Object)source, confusion, false);
   }

   public static SuperShopperReportItem createFrom(JSONObject source, boolean confusion, boolean clone) {
      return createFrom((Object)source, confusion, clone);
   }

   public static SuperShopperReportItem createFrom(ConvertibleMessage source) {
      return createFrom((Object)source, false, false);
   }

   public static SuperShopperReportItem createFrom(ConvertibleMessage source, boolean confusion) {
      return createFrom((Object)source, confusion, false);
   }

   public static SuperShopperReportItem createFrom(ConvertibleMessage source, boolean confusion, boolean clone) {
      return createFrom((Object)source, confusion, clone);
   }

   /**
    * Every createFrom overload ends here. Unlike the constructors, a source that convertFrom
    * rejects (null, a string not starting with '{', or any other type) gives null instead of an
    * empty item.
    */
   public static SuperShopperReportItem createFrom(Object source, boolean confusion, boolean clone) {
      SuperShopperReportItem result = new SuperShopperReportItem();
      return !result.convertFrom(source, confusion, clone)?null:result;
   }

   /**
    * Only text starting with '{' is parsed. Anything else, including text with leading whitespace,
    * gives null.
    */
   public static SuperShopperReportItem createFrom(String source) {
      return createFrom((Object)source, false, false);
   }

   public static SuperShopperReportItem createFrom(String source, boolean confusion) {
      return createFrom((Object)source, confusion, false);
   }

   public static SuperShopperReportItem createFrom(String source, boolean confusion, boolean clone) {
      return createFrom((Object)source, confusion, clone);
   }

   public static String getBarCode(JSONObject json) {
      String result = getBarCodeObj(json);
      return result == null?null:result;
   }

   /**
    * Converts the raw barCode value to String through JsonConverter. Any exception is printed and
    * turned into null, so callers cannot tell a bad value from a missing key.
    */
   public static String getBarCodeObj(JSONObject json) {
      try {
         return (String)JsonConverter.jsonObjectToObject(json == null?null:json.get("barCode"), String.class, null, 0, false);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   /**
    * Turns null from getPriceObj into 0, so a missing price looks the same as a stored 0; use
    * getPriceObj to tell them apart.
    */
   public static int getPrice(JSONObject json) {
      Integer result = getPriceObj(json);
      return result != null?result.intValue():0;
   }

   public static Integer getPriceObj(JSONObject json) {
      try {
         return (Integer)JsonConverter.jsonObjectToObject(json == null?null:json.get("price"), Integer.class, null, 0, false);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   public static String getPriceTagPic(JSONObject json) {
      String result = getPriceTagPicObj(json);
      return result == null?null:result;
   }

   public static String getPriceTagPicObj(JSONObject json) {
      try {
         return (String)JsonConverter.jsonObjectToObject(json == null?null:json.get("priceTagPic"), String.class, null, 0, false);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   public static String getProductPic(JSONObject json) {
      String result = getProductPicObj(json);
      return result == null?null:result;
   }

   public static String getProductPicObj(JSONObject json) {
      try {
         return (String)JsonConverter.jsonObjectToObject(json == null?null:json.get("productPic"), String.class, null, 0, false);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   /**
    * As with getPrice, a missing or unconvertible status reads as 0.
    */
   public static int getStatus(JSONObject json) {
      Integer result = getStatusObj(json);
      return result != null?result.intValue():0;
   }

   public static Integer getStatusObj(JSONObject json) {
      try {
         return (Integer)JsonConverter.jsonObjectToObject(json == null?null:json.get("status"), Integer.class, null, 0, false);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   /**
    * A null source or a missing value gives 0, as in getPrice.
    */
   public static int priceFrom(RpcJsonSource source) {
      Integer result = source == null?null:getPriceObj(source._getRpcJSONObject());
      return result != null?result.intValue():0;
   }

   public static String priceTagPicFrom(RpcJsonSource source) {
      String result = source == null?null:getPriceTagPicObj(source._getRpcJSONObject());
      return result == null?null:result;
   }

   public static String productPicFrom(RpcJsonSource source) {
      String result = source == null?null:getProductPicObj(source._getRpcJSONObject());
      return result == null?null:result;
   }

   /**
    * A null value removes the key instead of storing a JSON null, so a later read sees a missing
    * key; a null json is ignored.
    */
   public static void setBarCode(String property, JSONObject json) {
      if (json != null) {
         try {
            if (property == null) {
               json.remove("barCode");
            } else {
               json.put("barCode", property);
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }

      }
   }

   /**
    * The int is always stored boxed, so unlike the String setters this never removes the key.
    */
   public static void setPrice(int property, JSONObject json) {
      if (json != null) {
         try {
            json.put("price", Integer.valueOf(property));
         } catch (Exception ex) {
            ex.printStackTrace();
         }

      }
   }

   public static void setPriceTagPic(String property, JSONObject json) {
      if (json != null) {
         try {
            if (property == null) {
               json.remove("priceTagPic");
            } else {
               json.put("priceTagPic", property);
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }

      }
   }

   public static void setProductPic(String property, JSONObject json) {
      if (json != null) {
         try {
            if (property == null) {
               json.remove("productPic");
            } else {
               json.put("productPic", property);
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }

      }
   }

   public static void setStatus(int property, JSONObject json) {
      if (json != null) {
         try {
            json.put("status", Integer.valueOf(property));
         } catch (Exception ex) {
            ex.printStackTrace();
         }

      }
   }

   public static int statusFrom(RpcJsonSource source) {
      Integer result = source == null?null:getStatusObj(source._getRpcJSONObject());
      return result != null?result.intValue():0;
   }

   /**
    * Returns the shared static key set itself, not a copy, so removing from it would change
    * confusionNames for every instance.
    */
   @Override
   public Set<String> _getAllFields() {
      initMaps();
      return confusionNames.keySet();
   }

   @Override
   public JSONObject _getAsJsonObject() {
      return this._getAsJsonObject(false);
   }

   /**
    * Passes its argument in the clone position of _getAsObject(raw, clone), with raw false, so
    * true gives a clone of the backing object.
    */
   @Override
   public JSONObject _getAsJsonObject(boolean raw) {
      return (JSONObject)this._getAsObject(false, raw);
   }

   /**
    * Converts the default field's value to a Number. Because _getDefalutField returns null here,
    * this returns null unless a subclass names a field.
    */
   @Override
   public Number _getAsNumber() {
      String field = this._getDefalutField();
      if (field == null) {
         return null;
      } else {
         Number result = null;

         try {
            result = (Number)JsonConverter.jsonObjectToObject(this._getField(field), Number.class, null, 0, false);
         } catch (Exception ex) {
            ex.printStackTrace();
         }

         return result;
      }
   }

   @Override
   public Object _getAsObject() {
      return this._getAsObject(false, false);
   }

   @Override
   public Object _getAsObject(boolean raw) {
      return this._getAsObject(raw, false);
   }

   /**
    * With no backing object, one is created empty and returned or cloned, whatever raw says.
    * Otherwise raw routes through toConfusionObject, which here returns the same object or its
    * clone.
    */
   @Override
   public Object _getAsObject(boolean raw, boolean clone) {
      Object result;
      if(this.rawJsonObject == null) {
         this.ensureRawJsonObject();
         result = clone?this.rawJsonObject.clone():this.rawJsonObject;
      } else {
         result = !raw?(clone?this.rawJsonObject.clone():this.rawJsonObject):this.toConfusionObject(this.rawJsonObject, clone);
      }

      return result;
   }

   @Override
   public String _getAsString() {
      String field = this._getDefalutField();
      if (field == null) {
         return null;
      } else {
         String result = null;

         try {
            result = (String)JsonConverter.jsonObjectToObject(this._getField(field), String.class, null, 0, false);
         } catch (Exception ex) {
            ex.printStackTrace();
         }

         return result;
      }
   }

   /**
    * confusionNames maps each of the five names to itself, so a known name comes back unchanged
    * and an unknown one gives null.
    */
   public String _getConfusionName(String rawName) {
      initMaps();
      String result = confusionNames.get(rawName);
      return result == null?null:result;
   }

   @Override
   public String _getDefalutField() {
      return null;
   }

   /**
    * Returns the stored JSON value as is, with no conversion or caching; gives null when there is
    * no backing object.
    */
   @Override
   public Object _getField(String fieldname) {
      return this.rawJsonObject == null?null:this.rawJsonObject.get(fieldname);
   }

   @Override
   public Class<?> _getFieldType(String fieldname) {
      if (fieldname == null) {
         return null;
      } else {
         initMaps();
         return (Class)fieldTypes.get(fieldname);
      }
   }

   @Override
   public Class<?>[] _getGenricFieldType(String fieldname) {
      return _getGenricFieldTypeStatic(fieldname);
   }

   /**
    * This and _getRpcJSONObject return the backing object itself. Edits made through it bypass the
    * cache, the changed flag and the observer.
    */
   public JSONObject _getRawJSONObject() {
      return this.rawJsonObject;
   }

   public String _getRawName(String confusionName) {
      initMaps();
      String result = rawNames.get(confusionName);
      return result == null?null:result;
   }

   @Override
   public JSONObject _getRpcJSONObject() {
      return this.rawJsonObject;
   }

   /**
    * Converts value through JsonConverter before storing it, and drops the field's cached value so
    * the typed getter decodes the new entry. changed is set and the backing object created before
    * conversion, so both stay in effect even when a JSONException makes this return false. The
    * observer is told only on success.
    */
   @Override
   public boolean _setField(String fieldname, Object value) {
      this.changed = true;
      this.ensureRawJsonObject();
      this.setCached(fieldname, (Object)null);

      try {
         this.rawJsonObject.put(fieldname, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
      } catch (JSONException ex) {
         ex.printStackTrace();
         return false;
      }

      if(this.observer != null) {
         this.observer.onChanged(fieldname);
      }

      return true;
   }

   /**
    * Stores the given object itself and neither changes the changed flag nor notifies the
    * observer. Caller and item then share the object, and once a getter caches a field, later
    * outside edits to that key are not seen until the cache is cleared again.
    */
   public SuperShopperReportItem _setJSONObject(JSONObject json) {
      // Replaces the backing object and clears the cache, so getters read the new JSON.
      this.clearCache();
      this.rawJsonObject = json;
      return this;
   }

   public void _setObjectObserver(ChangeObserver observer) {
      this.observer = observer;
   }

   protected Object getCached(String field) {
      return this.cache == null?null:this.cache.get(field);
   }

   /**
    * Called before every instance write, so setters and merge also work on an item built with the
    * no-argument constructor.
    */
   protected void ensureRawJsonObject() {
      if (this.rawJsonObject == null) {
         this.rawJsonObject = new JSONObject();
      }

   }

   /**
    * The map is created only when a non-null value arrives. Storing null removes the entry, so a
    * null is never cached and the next get reads the JSON again.
    */
   protected void setCached(String field, Object obj) {
      if (this.cache == null) {
         if (obj == null) {
            return;
         }

         this.cache = new ConcurrentHashMap();
      }

      if(obj != null) {
         this.cache.put(field, obj);
      } else {
         this.cache.remove(field);
      }

   }

   protected void clearCache() {
      if(this.cache != null) {
         this.cache.clear();
      }

   }

   /**
    * Passes clone=true so the copy works on rawJsonObject.clone() instead of sharing it. With no
    * backing object the copy is empty. The cache, changed flag and observer are not carried over.
    */
   @Override
   public Object clone() {
      return new SuperShopperReportItem(this.rawJsonObject, false, true);
   }

   public SuperShopperReportItem cloneThis() {
      return (SuperShopperReportItem)this.clone();
   }

   /**
    * Returns target unchanged or cloned, because raw and confusion names are the same here.
    */
   public JSONObject confusionToRawObject(JSONObject target, boolean clone) {
      return target != null?(clone?target.clone():target):target;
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
    * Sources are tried in order: ConvertibleMessage, then a string starting with '{', then
    * JSONObject. Null or any other source returns false without touching the backing object. Every
    * accepted source clears the cache because it replaces the backing object.
    */
   @Override
   public boolean convertFrom(Object source, boolean confusion, boolean clone) {
      if (source == null) {
         return false;
      } else {
         // This runs before the type checks, so even a rejected non-null source resets the changed
         // flag.
         this.changed = false;
         if ((source instanceof ConvertibleMessage)) {
            this.clearCache();
            // The confusion flag is not used here; the source's own object is taken as is or
            // cloned.
            JSONObject js = (JSONObject)((ConvertibleMessage)source)._getAsObject(false, clone);
            this.rawJsonObject = js;
            return true;
         } else if ((source instanceof String) && ((String)source).startsWith("{")) {
            this.clearCache();
            // A fastjson parse failure is not caught here; it reaches the caller after the cache
            // has already been cleared.
            JSONObject js = JSONObject.parseObject((String)source);
            if (confusion) {
               this.rawJsonObject = this.confusionToRawObject(js, clone);
            } else {
               this.rawJsonObject = clone?js.clone():js;
            }

            return true;
         } else if (!(source instanceof JSONObject)) {
            return false;
         } else {
            this.clearCache();
            JSONObject js = (JSONObject)source;
            if (confusion) {
               this.rawJsonObject = this.confusionToRawObject(js, clone);
            } else {
               this.rawJsonObject = clone?js.clone():js;
            }

            return true;
         }
      }
   }

   @Override
   public boolean convertFromSuper(ConvertibleMessage source) {
      // Takes the source's object in raw form and converts it back with confusion set to true; a
      // null source makes the item reload from itself.
      return this.convertFrom((source == null?this:source)._getAsObject(true), true);
   }

   @Override
   public boolean convertTo(ConvertibleMessage target) {
      return this.convertTo(target, false);
   }

   @Override
   public boolean convertTo(ConvertibleMessage target, boolean clone) {
      // Hands target this item's backing object, shared unless clone is true. With no backing
      // object, a target of this class gets null and returns false.
      return target != null?target.convertFrom(this.rawJsonObject, false, clone):false;
   }

   /**
    * Example: with {"barCode":"A1"}, the first call decodes and caches "A1" and later calls return
    * it from the cache. With no barCode key, null is never cached, so every call repeats the
    * lookup.
    */
   public String getBarCode() {
      if(this.rawJsonObject == null) {
         return null;
      } else {
         String result = (String)this.getCached("barCode");
         if (result == null) {
            result = getBarCodeObj(this.rawJsonObject);
            this.setCached("barCode", result);
            if (result == null) {
               return null;
            }
         }

         return result;
      }
   }

   /**
    * A cached Integer skips the JSON read. A missing price caches nothing and returns 0 on every
    * call.
    */
   public int getPrice() {
      if(this.rawJsonObject == null) {
         return 0;
      } else {
         Integer result = (Integer)this.getCached("price");
         if (result != null) {
            return result.intValue();
         } else {
            result = getPriceObj(this.rawJsonObject);
            this.setCached("price", result);
            return result != null?result.intValue():0;
         }
      }
   }

   public String getPriceTagPic() {
      if(this.rawJsonObject == null) {
         return null;
      } else {
         String result = (String)this.getCached("priceTagPic");
         if (result == null) {
            result = getPriceTagPicObj(this.rawJsonObject);
            this.setCached("priceTagPic", result);
            if (result == null) {
               return null;
            }
         }

         return result;
      }
   }

   public String getProductPic() {
      if(this.rawJsonObject == null) {
         return null;
      } else {
         String result = (String)this.getCached("productPic");
         if (result == null) {
            result = getProductPicObj(this.rawJsonObject);
            this.setCached("productPic", result);
            if (result == null) {
               return null;
            }
         }

         return result;
      }
   }

   public int getStatus() {
      if(this.rawJsonObject == null) {
         return 0;
      } else {
         Integer result = (Integer)this.getCached("status");
         if (result != null) {
            return result.intValue();
         } else {
            result = getStatusObj(this.rawJsonObject);
            this.setCached("status", result);
            return result != null?result.intValue():0;
         }
      }
   }

   public boolean hasChanged() {
      return this.changed;
   }

   /**
    * Copies each top-level key into the backing object, overwriting existing keys and keeping the
    * others; values are not deep-copied. changed is set before the copy and stays set if the copy
    * fails. The observer gets null, meaning several fields may have changed.
    */
   public boolean merge(JSONObject json, boolean confusion) {
      if (json == null) {
         return false;
      } else {
         this.changed = true;

         try {
            this.clearCache();
            if (confusion) {
               json = this.confusionToRawObject(json, false);
            }

            this.ensureRawJsonObject();
            Iterator keys = json.keySet().iterator();

            while(keys.hasNext()) {
               String key = (String)keys.next();
               this.rawJsonObject.put(key, json.get(key));
            }

            if(this.observer != null) {
               this.observer.onChanged((String)null);
            }

            return true;
         } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
         }
      }
   }

   @Override
   public boolean merge(ConvertibleMessage source) {
      // Merges the source's object in non-raw form; a null source returns false without setting
      // changed.
      return source == null?false:this.merge((JSONObject)source._getAsObject(false), false);
   }

   /**
    * Steps run in this order: mark changed, ensure a backing object, update the cache, write the
    * JSON, then notify. The observer therefore already sees the new value through both the getter
    * and the JSON. A null value removes both the key and the cache entry.
    */
   public void setBarCode(String value) {
      this.changed = true;
      this.ensureRawJsonObject();
      this.setCached("barCode", value);
      setBarCode(value, this.rawJsonObject);
      if(this.observer != null) {
         this.observer.onChanged("barCode");
      }

   }

   /**
    * Same order as setBarCode; the boxed value is cached so getPrice skips decoding.
    */
   public void setPrice(int value) {
      this.changed = true;
      this.ensureRawJsonObject();
      this.setCached("price", Integer.valueOf(value));
      setPrice(value, this.rawJsonObject);
      if(this.observer != null) {
         this.observer.onChanged("price");
      }

   }

   public void setPriceTagPic(String value) {
      this.changed = true;
      this.ensureRawJsonObject();
      this.setCached("priceTagPic", value);
      setPriceTagPic(value, this.rawJsonObject);
      if(this.observer != null) {
         this.observer.onChanged("priceTagPic");
      }

   }

   public void setProductPic(String value) {
      this.changed = true;
      this.ensureRawJsonObject();
      this.setCached("productPic", value);
      setProductPic(value, this.rawJsonObject);
      if(this.observer != null) {
         this.observer.onChanged("productPic");
      }

   }

   public void setStatus(int value) {
      this.changed = true;
      this.ensureRawJsonObject();
      this.setCached("status", Integer.valueOf(value));
      setStatus(value, this.rawJsonObject);
      if(this.observer != null) {
         this.observer.onChanged("status");
      }

   }

   /**
    * Like confusionToRawObject, returns target itself or its clone, because the names are the same
    * in both forms.
    */
   public JSONObject toConfusionObject(JSONObject target, boolean clone) {
      return target != null?(clone?target.clone():target):target;
   }

   public String toJSONString() {
      return this.toString();
   }

   @Override
   public String toString() {
      // An item with no backing object prints as "{}". DisableCircularReferenceDetect makes
      // fastjson write repeated objects out in full instead of as $ref references.
      return this.rawJsonObject == null?"{}":JSON.toJSONString(this.rawJsonObject, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
   }
}
