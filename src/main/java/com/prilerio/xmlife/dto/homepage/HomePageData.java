/*
 * HomePageData wraps a fastjson JSONObject that holds two list fields, shopping-cart products and
 * shops, and gives typed access to them. Data comes in through the constructors, createFrom or
 * convertFrom, from a JSONObject, another ConvertibleMessage, or a JSON string starting with "{".
 * It is kept in jsonObject, which is shared with the source unless deepClone is requested. The
 * list getters decode through JsonConverter and memoize in valueCache. The setters write both the
 * cache and the JSON, set the changed flag and notify the observer. Static name and type maps are
 * built lazily under a class lock; raw and confusion names are identical here, so converting
 * between the two forms only optionally clones.
 */
package com.prilerio.xmlife.dto.homepage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.Shop;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HomePageData implements ConvertibleMessage, RpcJsonSource,Serializable,Cloneable{
   /**
    * Each raw key has a confusion twin with the same string, so the confusion and raw name maps
    * built in initFieldMaps map every name to itself.
    */
   public static final String FIELD_SHOPPINGCARTPRODUCTS = "ShoppingCartProducts";
   public static final String FIELD_SHOPPINGCARTPRODUCTS_CONFUSION = "ShoppingCartProducts";
   public static final String FIELD_SHOPS = "shops";
   public static final String FIELD_SHOPS_CONFUSION = "shops";
   /**
    * These four static maps stay null until the first initFieldMaps call, and a null fieldTypes is
    * the signal that they still need building.
    */
   private static HashMap<String, Class<?>[]> genericFieldTypes = null;
   private static HashMap<String, Class<?>> fieldTypes = null;
   private static HashMap<String, String> confusionNames = null;
   private static HashMap<String, String> rawNames = null;
   /**
    * Backing store for all fields; when a source is taken without deepClone, this is the caller's
    * own object, so edits made through either side are visible to both.
    */
   protected JSONObject jsonObject;
   /**
    * Set to true by the setters, _setField and merge, and reset to false at the start of
    * convertFrom.
    */
   protected boolean changed;
   protected ChangeObserver objectObserver;
   /**
    * Created only when the first non-null value is cached; it holds decoded lists so that repeated
    * getter calls return the same list instance.
    */
   private ConcurrentHashMap<String,Object> valueCache = null;

   public HomePageData() {}
   
   public HomePageData(JSONObject value,boolean formConfusion) {
       this(value,formConfusion,false);
   }
   
   public HomePageData(JSONObject value,boolean formConfusion,boolean deepClone) {
       this();
       this.convertFrom(value, formConfusion,deepClone);
   }
   public HomePageData(ConvertibleMessage source){
       this(source,false,false);
   }
   
   public HomePageData(ConvertibleMessage source,boolean sourceConfusion){
       this(source,sourceConfusion,false);
   }
   
   public HomePageData(ConvertibleMessage source,boolean sourceConfusion,boolean deepClone){
      this();
      this.convertFrom(source, sourceConfusion, deepClone);
   }


   /**
    * Decodes straight from the source's RPC object on every call, without going through any
    * instance cache.
    */
   public static List<Product> ShoppingCartProductsFrom(RpcJsonSource source){
       return source == null ? null : 
           (getShoppingCartProductsObj(source._getRpcJSONObject()));
   }

   public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
       if(fieldName == null)
          return null;
       initFieldMaps();
       return genericFieldTypes.get(fieldName);
   }
   
   /**
    * The null check runs inside the class lock, so every caller takes the lock and sees fully
    * built maps, never a half-filled set.
    */
   private static void initFieldMaps() {
       synchronized(HomePageData.class) {
           if(fieldTypes == null) {
                 genericFieldTypes = new HashMap<String, Class<?>[]>();
                 fieldTypes = new HashMap<String, Class<?>>();
                 confusionNames = new HashMap<String, String>();
                 rawNames = new HashMap<String, String>();
                 confusionNames.put("ShoppingCartProducts", FIELD_SHOPPINGCARTPRODUCTS_CONFUSION);
                 confusionNames.put(FIELD_SHOPS, FIELD_SHOPS_CONFUSION);
                 rawNames.put(FIELD_SHOPPINGCARTPRODUCTS_CONFUSION, FIELD_SHOPPINGCARTPRODUCTS);
                 rawNames.put(FIELD_SHOPS_CONFUSION, FIELD_SHOPS);
                 fieldTypes.put(FIELD_SHOPPINGCARTPRODUCTS,java.util.List.class);
                 fieldTypes.put(FIELD_SHOPS,java.util.List.class);
                 genericFieldTypes.put(FIELD_SHOPPINGCARTPRODUCTS,new Class<?>[]{com.prilerio.xmlife.dto.shop.Product.class});
                 genericFieldTypes.put(FIELD_SHOPS,new Class<?>[]{com.prilerio.xmlife.dto.shop.Shop.class});
           }
       }
   }

   public static HomePageData createFrom(JSONObject jsonObject,boolean confusion) {
      return HomePageData.createFrom(jsonObject, confusion,false);
   }
   
   public static HomePageData createFrom(JSONObject jsonObject,boolean confusion,boolean deepClone) {
      return HomePageData.createFrom((Object)jsonObject,confusion,deepClone);
   }

   public static HomePageData createFrom(ConvertibleMessage source){
      return HomePageData.createFrom(source,false,false);
   }
   
   public static HomePageData createFrom(ConvertibleMessage source,boolean sourceConfusion){
      return HomePageData.createFrom(source,sourceConfusion,false);
   }
   
   public static HomePageData createFrom(ConvertibleMessage source,boolean sourceConfusion,boolean deepClone){
      return HomePageData.createFrom((Object)source, sourceConfusion,deepClone);
   }

   /**
    * Returns null when convertFrom rejects the source: a null source, an unsupported type, or a
    * string that does not start with "{".
    */
   public static HomePageData createFrom(Object objectSource,boolean sourceConfusion,boolean deepClone) {
       HomePageData result = new HomePageData();
       return result.convertFrom(objectSource,sourceConfusion,deepClone) ? result : null;
   }

   public static HomePageData createFrom(String jsonStrSource) {
      return HomePageData.createFrom(jsonStrSource,false,false);
   }
   
   public static HomePageData createFrom(String jsonStrSource,boolean jsonStrConfusion) {
      return HomePageData.createFrom(jsonStrSource,jsonStrConfusion,false);
   }

   public static HomePageData createFrom(String jsonStrSource,boolean jsonStrConfusion,boolean deepClone) {
       return HomePageData.createFrom((Object)jsonStrSource,jsonStrConfusion,deepClone);
   }

   public static List<Product> getShoppingCartProducts(JSONObject jsonObject) {
       List<Product> result = getShoppingCartProductsObj(jsonObject);
       return result == null ? null : result;
   }

   /**
    * Hands the raw value under the key to JsonConverter as a List with Product elements; any
    * exception is printed and null returned, so malformed data looks the same as an absent key.
    */
   public static List<Product> getShoppingCartProductsObj(JSONObject jsonObject) {
       List<Product> result = null;
       try {
           result = (List<Product>)(JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_SHOPPINGCARTPRODUCTS),List.class,_getGenricFieldTypeStatic(FIELD_SHOPPINGCARTPRODUCTS),0,false));
       }
       catch(Exception ex) {
	       ex.printStackTrace();
       }
       return result;
   }

   public static List<Shop> getShops(JSONObject jsonObject) {
       List<Shop> result = getShopsObj(jsonObject);
       return result == null ? null : result;
   }

   public static List<Shop> getShopsObj(JSONObject jsonObject) {
       List<Shop> result = null;
       try {
           result = (List<Shop>)(JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_SHOPS),List.class,_getGenricFieldTypeStatic(FIELD_SHOPS),0,false));
       }
       catch(Exception ex) {
	       ex.printStackTrace();
       }
       return result;
   }

   /**
    * A null list removes the key; otherwise each product's _getAsObject(false) form goes into a
    * fresh JSONArray, null entries stay null, and an empty list stores an empty array.
    */
   public static void setShoppingCartProducts(List<Product> shoppingCartProducts,JSONObject jsonObject) {
       try  {
           if(jsonObject == null)
               return;
           if(shoppingCartProducts == null)
               jsonObject.remove(FIELD_SHOPPINGCARTPRODUCTS);
           else {
               JSONArray array = shoppingCartProducts == null ? null : new JSONArray();
               if(shoppingCartProducts != null) {
                   for(Product o : shoppingCartProducts) {
                        array.add(o == null ? null : o._getAsObject(false));
                   }
               }
               jsonObject.put(FIELD_SHOPPINGCARTPRODUCTS,array);
           }
       }
       catch(Exception ex) {
	       ex.printStackTrace();
       }
   }

   /**
    * Same write rule as the product setter: a null list deletes the key, and otherwise every shop
    * becomes its object form inside a new JSONArray.
    */
   public static void setShops(List<Shop> shops,JSONObject jsonObject) {
       try  {
           if(jsonObject == null)
               return;
           if(shops == null)
               jsonObject.remove(FIELD_SHOPS);
           else {
               JSONArray array = shops == null ? null : new JSONArray();
               if(shops != null) {
                   for(Shop o : shops) {
                        array.add(o == null ? null : o._getAsObject(false));
                   }
               }
               jsonObject.put(FIELD_SHOPS,array);
           }
       }
       catch(Exception ex) {
	       ex.printStackTrace();
       }
   }

   public static List<Shop> shopsFrom(RpcJsonSource source){
       return source == null ? null : 
           (getShopsObj(source._getRpcJSONObject()));
   }

   /**
    * Returns the key view of the shared static map, so it yields the two raw field names.
    */
   @Override
   public Set<String> _getAllFields(){
       initFieldMaps();
       return confusionNames.keySet();
   }
   
   @Override
   public JSONObject _getAsJsonObject() {
       return this._getAsJsonObject(false);
   }
   
   @Override
   public JSONObject _getAsJsonObject(boolean getAsConfusion) {
       return (JSONObject)this._getAsObject(false,getAsConfusion);
   }
   
   @Override
   public Number _getAsNumber() {
       // _getDefalutField returns null in this class, so unless a subclass supplies a default
       // field this returns null at once.
       String field = this._getDefalutField();
       if(field == null)
           return null;
       try {
            return (Number) JsonConverter.jsonObjectToObject(this._getField(field),Number.class,null,0,false);
       }
       catch(Exception ex) {
	       ex.printStackTrace();
       }
       return null;
   }
    
   @Override
   public Object _getAsObject() {
       return this._getAsObject(false,false);
   }

   @Override
   public Object _getAsObject(boolean getAsConfusion) {
       return this._getAsObject(getAsConfusion,false);
   }

   /**
    * With no backing object yet, this first installs an empty JSONObject, so the result is never
    * null; in that branch the confusion flag has no effect, which matches toConfusionObject
    * because names are identical.
    */
   @Override
   public Object _getAsObject(boolean getAsConfusion,boolean deepClone) {
      if(this.jsonObject == null) {
         this.ensureJsonObject();
         return (deepClone ? this.jsonObject.clone() : this.jsonObject);
      }
      else if(getAsConfusion)
         return this.toConfusionObject(this.jsonObject,deepClone);
      else
         return deepClone ? this.jsonObject.clone() : this.jsonObject;
   }
   
   @Override
   public String _getAsString() {
       String field = this._getDefalutField();
       if(field == null)
           return null;
       try {
           return (String) JsonConverter.jsonObjectToObject(this._getField(field),String.class,null,0,false);
       }
       catch(Exception ex) {
	       ex.printStackTrace();
       }
       return null;
   }
   
   /**
    * Unknown names give null, since they have no entry in the map.
    */
   public String _getConfusionName(String rawName) {
       initFieldMaps();
       String result = confusionNames.get(rawName);
       return result == null ? null : result;
   }

   @Override
   public String _getDefalutField() {
       return null;
   }
   
   @Override
   public Object _getField(String name){
      return this.jsonObject == null ? null : this.jsonObject.get(name);
   }
   
   @Override
   public Class<?> _getFieldType(String fieldName) {
       if(fieldName == null)
           return null;
       initFieldMaps();
       return fieldTypes.get(fieldName);
   }
   
   @Override
   public Class<?>[] _getGenricFieldType(String fieldName) {
       return _getGenricFieldTypeStatic(fieldName);
   }
   
   public JSONObject _getRawJSONObject() {
      return jsonObject;
   }

   public String _getRawName(String confusionName) {
       initFieldMaps();
       String result = rawNames.get(confusionName);
       return result == null ? null : result;
   }
   
   @Override
   public JSONObject _getRpcJSONObject() {
      return jsonObject;
   }

   /**
    * The cache entry is dropped before the write so the typed getter re-decodes the new value; if
    * conversion throws JSONException, false is returned with changed already true and no observer
    * call.
    */
   @Override
   public boolean _setField(String fieldName,Object value){
      this.changed = true;
      boolean result = true;
      this.ensureJsonObject();
      this.putCachedValue(fieldName, null);
      try {
          this.jsonObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value,value.getClass(),false));
      }
      catch(JSONException e) {
          e.printStackTrace();
          return false;
      }
      if(this.objectObserver != null)
          this.objectObserver.onChanged(fieldName);
      return result;
   }
   
   /**
    * Swaps the backing object and empties the cache, but leaves changed untouched and does not
    * notify the observer.
    */
   public HomePageData _setJSONObject(JSONObject newJsonObject) {
      this.clearCache();
      this.jsonObject = newJsonObject;
      return this;
   }

   public void _setObjectObserver(ChangeObserver changeObserver){
      this.objectObserver = changeObserver;
   }

   protected Object getCachedValue(String fieldName) {
       return this.valueCache == null ? null : this.valueCache.get(fieldName);
   }
   
   protected void ensureJsonObject() {
       if(this.jsonObject == null)
           this.jsonObject = new JSONObject();
   }
   
   /**
    * A null value means "forget this field": it removes the entry, and it never allocates the map
    * when nothing is stored yet.
    */
   protected void putCachedValue(String fieldName,Object value) {
       if(this.valueCache == null) {
           if(value == null)
               return;
           this.valueCache = new ConcurrentHashMap<String,Object>();
       }
       if(value != null)
           this.valueCache.put(fieldName,value);
       else
           this.valueCache.remove(fieldName);
   }

   protected void clearCache() {
       if(this.valueCache != null)
           this.valueCache.clear();
   }

   /**
    * Builds a new instance from a deep clone of the backing JSON; if jsonObject is null,
    * convertFrom rejects it and the clone is empty. The observer and cache are not carried over.
    */
   @Override
   public Object clone(){
       return new HomePageData(this.jsonObject,false,true);
   }
   
   public HomePageData cloneThis(){
       return (HomePageData)this.clone();
   }
   
   /**
    * Since raw and confusion names match, the only work is the optional clone; null is passed
    * through.
    */
   public JSONObject confusionToRawObject(JSONObject confusionObj,boolean deepClone) {
       return confusionObj == null ? confusionObj : (deepClone ? confusionObj.clone() : confusionObj);
   }
   
   @Override
   public boolean convertFrom(Object objectSource) {
       return convertFrom(objectSource,false,false);
   }

   @Override
   public boolean convertFrom(Object objectSource,boolean sourceConfusion) {
       return convertFrom(objectSource,sourceConfusion,false);
   }

   @Override
   public boolean convertFrom(Object objectSource,boolean sourceConfusion,boolean deepClone) {
      // A null source returns false before changed is reset, leaving the current state intact.
      if(objectSource == null)
         return false;
       // Reset before the type checks, so a rejected non-null source, such as an Integer, still
       // clears the changed flag while keeping the old data.
       this.changed = false;
   	   if(objectSource instanceof JSONObject) {
          this.clearCache();
   	      JSONObject sourceObj = (JSONObject)objectSource;
          if(sourceConfusion)
              this.jsonObject = confusionToRawObject(sourceObj,deepClone);
          else
              this.jsonObject = deepClone ? sourceObj.clone() : sourceObj;
          return true;
      }
      else if(objectSource instanceof ConvertibleMessage) {
          this.clearCache();
          // This branch ignores sourceConfusion and takes the other message's raw object;
          // deepClone decides whether the two end up sharing it.
          this.jsonObject = (JSONObject)((ConvertibleMessage)objectSource)._getAsObject(false,deepClone);
          return true;
      }
   	  else if(objectSource instanceof String && ((String)objectSource).startsWith("{")) {
          this.clearCache();
   	      JSONObject sourceObj = JSONObject.parseObject((String)objectSource);
          if(sourceConfusion)
              this.jsonObject = confusionToRawObject(sourceObj,deepClone);
          else
              this.jsonObject = deepClone ? sourceObj.clone() : sourceObj;
          return true;
      }
   	  return false;
   }

   @Override
   public boolean convertFromSuper(ConvertibleMessage superCloneTo){
      // A null argument makes this re-convert from its own confusion form, which here is the same
      // object.
      return this.convertFrom(((superCloneTo == null ? this : superCloneTo))._getAsObject(true),true);
   }
   
   @Override
   public boolean convertTo(ConvertibleMessage cloneTo) {
       return convertTo(cloneTo,false);
   }

   @Override
   public boolean convertTo(ConvertibleMessage cloneTo,boolean deepClone) {
       // Pushes this raw JSON into the target; without deepClone both messages share one
       // JSONObject.
       return cloneTo != null ? cloneTo.convertFrom(jsonObject,false,deepClone) : false;
   }
   
   public List<Product> getShoppingCartProducts() {
       List<Product> result = null;
      if(this.jsonObject == null)
         return null;
      // A cache hit returns the stored list; on a miss the list is decoded and cached. A null
      // result is not cached, so an absent key is decoded again on each call.
      result = (List<Product>) this.getCachedValue(FIELD_SHOPPINGCARTPRODUCTS);
      if(result == null) {
        result = getShoppingCartProductsObj(this.jsonObject);
        this.putCachedValue(FIELD_SHOPPINGCARTPRODUCTS, result);
        if(result == null)
            return null;
      }
      return result;
   }

   public List<Shop> getShops() {
       List<Shop> result = null;
      if(this.jsonObject == null)
         return null;
      // Same caching as the product getter: a list returned here is cached, and changing it in
      // place does not reach the JSON until it is passed back through setShops.
      result = (List<Shop>) this.getCachedValue(FIELD_SHOPS);
      if(result == null) {
        result = getShopsObj(this.jsonObject);
        this.putCachedValue(FIELD_SHOPS, result);
        if(result == null)
            return null;
      }
      return result;
   }

   public boolean hasChanged() {
       return changed;
   }

   /**
    * Copies keys one by one, so keys from the other object overwrite existing ones and their
    * values are shared rather than copied; even an empty source marks the object changed and
    * notifies.
    */
   public boolean merge(JSONObject otherJsonObject,boolean otherIsConfusion) {
        if(otherJsonObject == null)
            return false;
        this.changed = true;
        try {
            // The cache is cleared first so that both getters re-decode the merged lists instead
            // of returning stale ones.
            this.clearCache();
            if(otherIsConfusion)
                otherJsonObject = confusionToRawObject(otherJsonObject,false);
            this.ensureJsonObject();
            for(String key : otherJsonObject.keySet()) {
               this.jsonObject.put(key,otherJsonObject.get(key));
            }
            if(this.objectObserver != null)
                this.objectObserver.onChanged(null);
            return true;
        }
        catch(JSONException e) {
            e.printStackTrace();
            return false;
        }
   }
   
   @Override
   public boolean merge(ConvertibleMessage otherMsg) {
       // Merges the other message's raw object without cloning, so values nested in it become
       // shared with this object.
       return otherMsg == null ? false : this.merge((JSONObject)otherMsg._getAsObject(false), false);
   }
   
   public void setShoppingCartProducts(List<Product> shoppingCartProducts) {
       this.changed = true;
      this.ensureJsonObject();
      // The caller's list instance is cached as is, so getShoppingCartProducts returns that same
      // list; later edits to it show through the getter but not in the JSON array written next.
      this.putCachedValue(FIELD_SHOPPINGCARTPRODUCTS, shoppingCartProducts);
      setShoppingCartProducts(shoppingCartProducts,this.jsonObject);
      if(this.objectObserver != null)
          this.objectObserver.onChanged(FIELD_SHOPPINGCARTPRODUCTS);
   }

   public void setShops(List<Shop> shops) {
       this.changed = true;
      this.ensureJsonObject();
      // Same order as the product setter: cache first, then the JSON array snapshot, then the
      // observer with FIELD_SHOPS.
      this.putCachedValue(FIELD_SHOPS, shops);
      setShops(shops,this.jsonObject);
      if(this.objectObserver != null)
          this.objectObserver.onChanged(FIELD_SHOPS);
   }

   public JSONObject toConfusionObject(JSONObject rawObj ,boolean deepClone) {
       // Names are identical, so the raw object is returned as is, or as a clone when deepClone is
       // set.
       return rawObj != null ? deepClone ? rawObj.clone() : rawObj : rawObj;
   }
   
   public String toJSONString() {
       return this.toString();
   }
   
   @Override
   public String toString() {
       // With no backing object this returns "{}"; circular-reference detection is off, so objects
       // that appear twice are written out in full each time instead of as references.
       return this.jsonObject == null ? "{}" : 
           JSON.toJSONString(this.jsonObject,SerializerFeature.DisableCircularReferenceDetect);
   }
}
