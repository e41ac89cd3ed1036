/*
 * Wraps a JSONObject holding a shop and its products and gives typed access to the two fields
 * "products" and "shop". Data enters through the constructors, the createFrom factories or
 * convertFrom. These store the given JSONObject, a clone of it, or a string starting with "{"
 * parsed into one. Data leaves through _getAsObject, _getAsJsonObject and toString. Typed getters
 * decode a field with JsonConverter and keep the result in a per-instance cache. Setters write
 * both the cache and the backing JSON, set the changed flag and notify an optional ChangeObserver,
 * while the static name and type maps are built once, lazily, under the class lock.
 */
package com.prilerio.xmlife.dto.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ShopInfo implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

  /**
   * Nothing is ever put into this map, so every generic-type lookup returns null.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;

  /**
   * Maps each field name to the Java type its JSON value decodes into: an array of Product for
   * products, Shop for shop.
   */
  private static HashMap<String, Class<?>> fieldTypes = null;

  /**
   * Its key set is what _getAllFields reports; since each pair of field constants holds equal
   * strings, every entry maps a name to itself.
   */
  private static HashMap<String, String> confusionNames = null;

  private static HashMap<String, String> rawNames = null;

  public static final String FIELD_PRODUCTS_CONFUSION = "products";

  public static final String FIELD_PRODUCTS = "products";

  public static final String FIELD_SHOP_CONFUSION = "shop";

  public static final String FIELD_SHOP = "shop";

  /**
   * Backing store for all field values; it stays null until a conversion, _setJSONObject, a
   * setter, _setField or merge supplies or creates it. Conversions without clone keep the caller's
   * instance, so later outside edits change this object's data while cached decoded values stay as
   * they were.
   */
  protected JSONObject jsonObject;

  /**
   * Set by setters, _setField and merge, reset by an accepted or rejected non-null convertFrom,
   * and read through hasChanged.
   */
  protected boolean changed;

  protected ChangeObserver observer;

  /**
   * Created on the first non-null put; ConcurrentHashMap rejects null values, which is why
   * putCached removes the entry instead of storing null.
   */
  private ConcurrentHashMap<String, Object> cache = null;

  public ShopInfo() {
  }

  public ShopInfo(JSONObject json, boolean isConfusionObj) {
    this(json, isConfusionObj, false);
  }

  /**
   * A null json leaves an empty instance because convertFrom returns false, unlike createFrom,
   * which then returns null.
   */
  public ShopInfo(JSONObject json, boolean isConfusionObj, boolean clone) {
    this();
    convertFrom(json, isConfusionObj, clone);
  }

  public ShopInfo(ConvertibleMessage message) {
    this(message, false, false);
  }

  public ShopInfo(ConvertibleMessage message, boolean isConfusionObj) {
    this(message, isConfusionObj, false);
  }

  public ShopInfo(ConvertibleMessage message, boolean isConfusionObj, boolean clone) {
    this();
    convertFrom(message, isConfusionObj, clone);
  }

  /**
   * Returns null for a null name and otherwise looks up genericFieldTypes, which stays empty.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
    if (null == fieldName) {
      return null;
    } else {
      initMaps();
      return genericFieldTypes.get(fieldName);
    }
  }

  /**
   * fieldTypes serves as the ready marker, and all four maps are assigned and filled inside the
   * same locked block; later readers use the maps without taking the lock.
   */
  private static void initMaps() {
    synchronized (ShopInfo.class) {
      if (null == fieldTypes) {
        genericFieldTypes = new HashMap<String, Class<?>[]>();

        fieldTypes = new HashMap<String, Class<?>>();

        confusionNames = new HashMap<String, String>();

        rawNames = new HashMap<String, String>();

        confusionNames.put(FIELD_PRODUCTS, FIELD_PRODUCTS_CONFUSION);
        confusionNames.put(FIELD_SHOP, FIELD_SHOP_CONFUSION);

        rawNames.put(FIELD_PRODUCTS, FIELD_PRODUCTS);
        rawNames.put(FIELD_SHOP, FIELD_SHOP);

        fieldTypes.put(FIELD_PRODUCTS, Product[].class);
        fieldTypes.put(FIELD_SHOP, Shop.class);

      }
    }
  }

  public static ShopInfo createFrom(JSONObject json, boolean isConfusionObj) {
    return createFrom((Object) json, isConfusionObj, false);
  }

  public static ShopInfo createFrom(JSONObject json, boolean isConfusionObj, boolean clone) {
    return createFrom((Object) json, isConfusionObj, clone);
  }

  public static ShopInfo createFrom(ConvertibleMessage message) {
    return createFrom((Object) message, false, false);
  }

  public static ShopInfo createFrom(ConvertibleMessage message, boolean isConfusionObj) {
    return createFrom((Object) message, isConfusionObj, false);
  }

  public static ShopInfo createFrom(ConvertibleMessage message, boolean isConfusionObj, boolean clone) {
    return createFrom((Object) message, isConfusionObj, clone);
  }

  /**
   * Returns null rather than an empty instance when convertFrom rejects the input. For example
   * createFrom("[1]") yields null, while createFrom("{}") yields an instance backed by an empty
   * JSONObject.
   */
  public static ShopInfo createFrom(Object object, boolean isConfusionObj, boolean clone) {
    ShopInfo dto = new ShopInfo();
    if (dto.convertFrom(object, isConfusionObj, clone)) {
      return dto;
    } else {
      return null;
    }
  }

  public static ShopInfo createFrom(String json) {
    return createFrom((Object) json, false, false);
  }

  public static ShopInfo createFrom(String json, boolean isConfusionObj) {
    return createFrom((Object) json, isConfusionObj, false);
  }

  public static ShopInfo createFrom(String json, boolean isConfusionObj, boolean clone) {
    return createFrom((Object) json, isConfusionObj, clone);
  }

  public static Product[] getProducts(JSONObject json) {
    Product[] obj = getProductsObj(json);

    if (obj == null) {
      return null;
    }

    return obj;
  }

  /**
   * Any exception from the lookup or decoding is printed and leaves the result null; a null json
   * hands null to the converter.
   */
  public static Product[] getProductsObj(JSONObject json) {
    Product[] obj = null;

    try {
      Object objObj = json == null ? null : json.get(FIELD_PRODUCTS_CONFUSION);
      obj = (Product[]) JsonConverter.jsonObjectToObject(objObj, Product[].class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return obj;
  }

  public static Shop getShop(JSONObject json) {
    Shop obj = getShopObj(json);

    if (obj == null) {
      return null;
    }

    return obj;
  }

  public static Shop getShopObj(JSONObject json) {
    Shop obj = null;

    try {
      Object objObj = json == null ? null : json.get(FIELD_SHOP_CONFUSION);
      obj = (Shop) JsonConverter.jsonObjectToObject(objObj, Shop.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return obj;
  }

  public static Product[] productsFrom(RpcJsonSource json) {
    Product[] obj = (json == null ? null : getProductsObj(json._getRpcJSONObject()));
    if (obj == null) {
      return null;
    }

    return obj;
  }

  /**
   * A null target is ignored and a null array removes the key. Otherwise each Product is stored as
   * its _getAsObject(false) form in a new JSONArray, with null elements kept as null so positions
   * match the input array.
   */
  public static void setProducts(Product[] obj, JSONObject json) {
    if (json == null) {
      return;
    }
    try {
      if (null == obj) {
        json.remove(FIELD_PRODUCTS_CONFUSION);
      } else {
        JSONArray objConfused = (obj == null) ? null : new JSONArray();
        if (obj != null) {
          for (Product elem : obj) {
            objConfused.add((elem == null) ? null : elem._getAsObject(false));
          }
        }
        json.put(FIELD_PRODUCTS_CONFUSION, objConfused);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores the Shop's _getAsObject(false) form, so the JSON holds that object itself rather than a
   * copy made here.
   */
  public static void setShop(Shop obj, JSONObject json) {
    if (json == null) {
      return;
    }
    try {
      if (null == obj) {
        json.remove(FIELD_SHOP_CONFUSION);
      } else {
        Object objConfused = (obj == null) ? null : obj._getAsObject(false);
        json.put(FIELD_SHOP_CONFUSION, objConfused);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static Shop shopFrom(RpcJsonSource json) {
    Shop obj = (json == null ? null : getShopObj(json._getRpcJSONObject()));
    if (obj == null) {
      return null;
    }

    return obj;
  }

  /**
   * Returns the live key set of the static map, so a removal through it would change the field
   * list for every instance.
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

  @Override
  public JSONObject _getAsJsonObject(boolean clone) {
    return (JSONObject) _getAsObject(false, clone);
  }

  /**
   * _getDefalutField always returns null here, so this method returns null before any conversion;
   * _getAsString behaves the same way.
   */
  @Override
  public Number _getAsNumber() {
    Number obj = null;
    String defaultField = _getDefalutField();
    if (defaultField == null) {
      return null;
    }

    try {
      Object objObj = _getField(defaultField);
      obj = (Number) JsonConverter.jsonObjectToObject(objObj, Number.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return obj;
  }

  @Override
  public Object _getAsObject() {
    return _getAsObject(false, false);
  }

  /**
   * The argument lands in the first parameter of the two-argument form, which is confuseFields,
   * and clone is passed as false.
   */
  @Override
  public Object _getAsObject(boolean clone) {
    return _getAsObject(clone, false);
  }

  /**
   * A missing jsonObject is created first, so the result is never null. With confuseFields the
   * result goes through toConfusionObject, which returns the same object or its clone.
   */
  @Override
  public Object _getAsObject(boolean confuseFields, boolean clone) {
    if (null == jsonObject) {
      ensureJsonObject();
      return clone ? jsonObject.clone() : jsonObject;
    }

    if (!confuseFields) {
      return clone ? jsonObject.clone() : jsonObject;
    }

    return toConfusionObject(jsonObject, clone);
  }

  @Override
  public String _getAsString() {
    String obj = null;
    String defaultField = _getDefalutField();
    if (defaultField == null) {
      return null;
    }

    try {
      Object objObj = _getField(defaultField);
      obj = (String) JsonConverter.jsonObjectToObject(objObj, String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return obj;
  }

  /**
   * Returns the mapped name, or null for an unknown field.
   */
  public String _getConfusionName(String name) {
    initMaps();

    String confusionName = confusionNames.get(name);

    if (null != confusionName) {
      return confusionName;
    }

    return null;
  }

  @Override
  public String _getDefalutField() {
    return null;
  }

  /**
   * Reads the JSON directly and bypasses the cache, so it returns the stored JSON form of
   * products, not a decoded Product array.
   */
  @Override
  public Object _getField(String name) {
    return jsonObject == null ? null : jsonObject.get(name);
  }

  @Override
  public Class<?> _getFieldType(String fieldName) {
    if (null == fieldName) {
      return null;
    } else {
      initMaps();
      return fieldTypes.get(fieldName);
    }
  }

  @Override
  public Class<?>[] _getGenricFieldType(String fieldName) {
    return _getGenricFieldTypeStatic(fieldName);
  }

  public JSONObject _getRawJSONObject() {
    return jsonObject;
  }

  public String _getRawName(String name) {
    initMaps();

    String confusionName = rawNames.get(name);

    if (null != confusionName) {
      return confusionName;
    }

    return null;
  }

  @Override
  public JSONObject _getRpcJSONObject() {
    return jsonObject;
  }

  /**
   * putCached with null evicts any decoded value, so the next typed getter decodes again. The
   * value is converted through JsonConverter using its runtime class. On a JSONException it
   * returns false after the changed flag and eviction have already taken effect, and the observer
   * is not told.
   */
  @Override
  public boolean _setField(String field, Object arg) {
    this.changed = true;
    ensureJsonObject();
    putCached(field, null);
    try {
      jsonObject.put(field, arg == null ? null : JsonConverter.objectToJSONObject(arg, arg.getClass(), false));
    } catch (JSONException e) {
      e.printStackTrace();
      return false;
    }
    if (observer != null) {
      this.observer.onChanged(field);
    }
    return true;
  }

  /**
   * Replaces the backing JSON without cloning and without touching changed or the observer; the
   * cache is cleared first so getters cannot return values decoded from the previous JSON.
   */
  public ShopInfo _setJSONObject(JSONObject json) {
    this.clearCache();
    this.jsonObject = json;

    return this;
  }

  public void _setObjectObserver(ChangeObserver observer) {
    this.observer = observer;
  }

  protected Object getCached(String field) {
    return cache == null ? null : cache.get(field);
  }

  protected void ensureJsonObject() {
    if (null == jsonObject) {
      this.jsonObject = new JSONObject();
    }
  }

  protected void putCached(String field, Object obj) {
    if (cache == null) {
      if (obj == null) {
        return;
      }

      cache = new ConcurrentHashMap<String, Object>();
    }
    if (obj != null) {
      this.cache.put(field, obj);
    } else {
      this.cache.remove(field);
    }
  }

  protected void clearCache() {
    if (this.cache != null) {
      this.cache.clear();
    }
  }

  /**
   * The new instance gets a clone of the backing JSON but not the cache, changed flag or observer;
   * with no backing JSON, convertFrom rejects null and the clone stays empty.
   */
  @Override
  public Object clone() {
    return new ShopInfo(jsonObject, false, true);
  }

  public ShopInfo cloneThis() {
    return (ShopInfo) this.clone();
  }

  public JSONObject confusionToRawObject(JSONObject confusionObject, boolean clone) {
    if (confusionObject == null) {
      return confusionObject;
    }
    return clone ? confusionObject.clone() : confusionObject;
  }

  @Override
  public boolean convertFrom(Object object) {
    return this.convertFrom(object, false, false);
  }

  @Override
  public boolean convertFrom(Object object, boolean isConfusionObj) {
    return this.convertFrom(object, isConfusionObj, false);
  }

  /**
   * A ConvertibleMessage supplies its own _getAsObject(false, clone) result, and isConfusionObj is
   * not used for it. A string must start with "{" with no leading whitespace, and a parse failure
   * is not caught here. Each accepted branch clears the cache; a rejected input keeps the existing
   * JSON and cache, and the observer is never notified.
   */
  @Override
  public boolean convertFrom(Object object, boolean isConfusionObj, boolean clone) {
    if (object == null) {
      return false;
    }
    this.changed = false;

    if (object instanceof JSONObject) {
      clearCache();
      JSONObject jsonObject = (JSONObject) object;
      this.jsonObject = isConfusionObj ? confusionToRawObject(jsonObject, clone)
          : (clone ? jsonObject.clone() : jsonObject);
      return true;
    } else if ((object instanceof ConvertibleMessage)) {
      clearCache();
      this.jsonObject = (JSONObject) ((ConvertibleMessage) object)._getAsObject(false, clone);
      return true;
    } else if (((object instanceof String)) && (((String) object).startsWith("{"))) {
      clearCache();
      JSONObject jsonObject = JSONObject.parseObject((String) object);
      this.jsonObject = isConfusionObj ? confusionToRawObject(jsonObject, clone)
          : (clone ? jsonObject.clone() : jsonObject);
      return true;
    } else {
      return false;
    }
  }

  /**
   * With a null message the object reloads its own JSON: _getAsObject(true) reaches the
   * two-argument form with confuseFields true and clone false, and that same JSONObject is then
   * taken with isConfusionObj true.
   */
  @Override
  public boolean convertFromSuper(ConvertibleMessage message) {
    return this.convertFrom(((message == null) ? this : message)._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage message) {
    return this.convertTo(message, false);
  }

  /**
   * The receiver gets this object's JSON as non-confusion input, so with clone false both objects
   * share one JSONObject; a null message returns false.
   */
  @Override
  public boolean convertTo(ConvertibleMessage message, boolean clone) {
    return message == null ? false : message.convertFrom(this.jsonObject, false, clone);
  }

  /**
   * Decodes on first access and caches the array. A null result is never cached, so a missing or
   * undecodable field is decoded again on every call.
   */
  public Product[] getProducts() {
    if (jsonObject == null) {
      return null;
    }
    Product[] obj = (Product[]) getCached(FIELD_PRODUCTS);
    if (obj == null) {
      obj = getProductsObj(jsonObject);

      putCached(FIELD_PRODUCTS, obj);
    }

    if (obj == null) {
      return null;
    }

    return obj;
  }

  public Shop getShop() {
    if (jsonObject == null) {
      return null;
    }
    Shop obj = (Shop) getCached(FIELD_SHOP);
    if (obj == null) {
      obj = getShopObj(jsonObject);

      putCached(FIELD_SHOP, obj);
    }

    if (obj == null) {
      return null;
    }

    return obj;
  }

  public boolean hasChanged() {
    return changed;
  }

  /**
   * Copies each top-level key over the existing JSON, replacing values without merging nested
   * objects and without copying them. For example {shop:A, products:P} merged with {shop:B}
   * becomes {shop:B, products:P}. The whole cache is cleared and the observer is called with null
   * instead of a field name.
   */
  public boolean merge(JSONObject jsonObject, boolean isConfusionObj) {
    if (jsonObject == null) {
      return false;
    }

    this.changed = true;
    try {
      this.clearCache();
      if (isConfusionObj) {
        jsonObject = confusionToRawObject(jsonObject, false);
      }
      ensureJsonObject();
      for (String key : jsonObject.keySet()) {
        this.jsonObject.put(key, jsonObject.get(key));
      }
      if (this.observer != null) {
        this.observer.onChanged(null);
      }
      return true;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public boolean merge(ConvertibleMessage message) {
    // Merges the message's uncloned JSON as non-confusion input; a null message returns false.
    return message == null ? false : this.merge((JSONObject) message._getAsObject(false), false);
  }

  /**
   * Caches the array as given before writing its JSON form; a null array evicts the cached entry
   * and removes the key.
   */
  public void setProducts(Product[] obj) {
    this.changed = true;
    ensureJsonObject();
    putCached(FIELD_PRODUCTS, obj);
    setProducts(obj, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged(FIELD_PRODUCTS);
    }
  }

  /**
   * Mirrors setProducts for the shop field and notifies the observer with FIELD_SHOP.
   */
  public void setShop(Shop obj) {
    this.changed = true;
    ensureJsonObject();
    putCached(FIELD_SHOP, obj);
    setShop(obj, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged(FIELD_SHOP);
    }
  }

  public JSONObject toConfusionObject(JSONObject rawObject, boolean clone) {
    if (rawObject == null) {
      return rawObject;
    }

    return clone ? rawObject.clone() : rawObject;
  }

  public String toJSONString() {
    return this.toString();
  }

  /**
   * Returns "{}" when there is no backing JSON. Circular-reference detection is off, so a value
   * reached twice is written out in full rather than as a fastjson $ref marker.
   */
  @Override
  public String toString() {
    return (this.jsonObject == null) ? "{}" : JSON
        .toJSONString(this.jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
