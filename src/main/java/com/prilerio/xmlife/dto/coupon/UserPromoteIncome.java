/*
 * Wraps a fastjson JSONObject for one promotion income entry, read through typed getters for its
 * amount and promo code. Static getters extract and convert one key from any JSONObject. Instance
 * getters apply them to the wrapped json and cache non-null results per field name until
 * convertFrom replaces the JSON and clears the cache. PromoCodeDto names this class as the element
 * type of its income list.
 */
package com.prilerio.xmlife.dto.coupon;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class UserPromoteIncome
  implements JsonConvertible, RpcJsonSource
{
  private static HashMap<String, Class<?>[]> listElementTypes = null;

  private static HashMap<String, Class<?>> fieldTypes = null;

  private static HashMap<String, String> fieldNames = null;

  private static HashMap<String, String> serializedNames = null;

  /**
   * Backing data for both getters; may be the caller's own object when convertFrom is called
   * without copy.
   */
  protected JSONObject json;

  /**
   * Reset to false by each non-null convertFrom call, before the input type is checked.
   */
  protected boolean dirty;

  /**
   * Created lazily on the first non-null value stored; null values are never kept in it.
   */
  private ConcurrentHashMap<String, Object> cache = null;

  public UserPromoteIncome()
  {
    // Keeps a reference to the Hack class
    Class<Hack> hackClass = Hack.class;
  }

  public UserPromoteIncome(JSONObject jsonObject, boolean confusion, boolean copy)
  {
    this();
    convertFrom(jsonObject, confusion, copy);
    // Keeps a reference to the Hack class
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public Object _getAsObject(boolean confusion)
  {
    return _getAsObject(confusion, false);
  }

  @Override
  public Object _getAsObject(boolean confusion, boolean copy)
  {
    // An empty object is created and kept so callers always receive non-null JSON.
    if (this.json == null) {
      ensureJson();
      return copy ? this.json.clone() : this.json;
    }

    // Both branches clone when copy is true and otherwise return the live object.
    return confusion ? copyJson(this.json, copy) : copy ? this.json.clone() : this.json;
  }

  @Override
  public String _getDefalutField()
  {
    return null;
  }

  @Override
  public JSONObject _getRpcJSONObject()
  {
    // Returns the field directly, so it may be null where _getAsObject would not be.
    return this.json;
  }

  public JSONObject copyJson(JSONObject jsonObject, boolean copy)
  {
    if (jsonObject == null)
      return jsonObject;
    return copy ? (jsonObject.clone()) : jsonObject;
  }

  public JSONObject duplicateJson(JSONObject jsonObject, boolean copy)
  {
    if (jsonObject == null)
      return jsonObject;
    return copy ? (jsonObject.clone()) : jsonObject;
  }

  protected void ensureJson()
  {
    if (this.json == null)
      this.json = new JSONObject();
  }

  protected Object getCached(String key)
  {
    return (this.cache == null) ? null : this.cache.get(key);
  }

  protected void putCache(String key, Object value)
  {
    // With no map and a null value there is nothing to remove, so no map is made.
    if (this.cache == null) {
      if (value == null)
        return;

      this.cache = new ConcurrentHashMap();
    }

    // Null removes the key so the next read converts the JSON again.
    if (value != null)
      this.cache.put(key, value);
    else
      this.cache.remove(key);
  }

  protected void clearCache()
  {
    if (this.cache != null)
      this.cache.clear();
  }

  public static Integer getAmount(JSONObject jsonObject)
  {
    try
    {
      // Null JSON, a missing key or a failed conversion all give null; failures print a stack
      // trace.
      Object value = (jsonObject == null) ? null : jsonObject.get("amount");

      value = (Integer)JsonConverter.convert(value, Integer.class, null, 0, false);

      return ((Integer)value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public int getAmount() {
    // Missing JSON reads as zero rather than null, since the result is a primitive int.
    if (this.json == null) {
      return 0;
    }
    Integer cached = (Integer)getCached("amount");
    if (cached != null) {
      return cached.intValue();
    }

    // For example {"amount":5}: the first call converts and caches Integer 5, and later calls
    // unbox it; with no amount key nothing is cached, 0 is returned and each call converts again.
    Object parsed = getAmount(this.json);

    putCache("amount", parsed);

    return ((parsed == null) ? 0 : ((Integer)parsed).intValue());
  }

  public static String getPromoCode(JSONObject jsonObject)
  {
    try
    {
      Object value = (jsonObject == null) ? null : jsonObject.get("promoCode");

      value = JsonConverter.convert(value, String.class, null, 0, false);
      return ((String)value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public String getPromoCode() {
    if (this.json == null) {
      return null;
    }
    // The cache is cleared only by convertFrom, so direct edits to a shared JSONObject go unseen
    // once a value is cached.
    String cached = (String)getCached("promoCode");
    if (cached != null)
    {
      return cached;
    }

    String parsed = getPromoCode(this.json);

    putCache("promoCode", parsed);

    return ((parsed == null) ? null : parsed);
  }

  @Override
  public Object clone() {
    // Copy true gives the clone its own top-level JSONObject; null json leaves the clone with null
    // JSON too.
    return new UserPromoteIncome(this.json, false, true);
  }

  @Override
  public boolean convertFrom(Object obj, boolean confusion) {
    return convertFrom(obj, confusion, false);
  }

  @Override
  public boolean convertFrom(Object obj, boolean confusion, boolean copy) {
    if (obj == null) {
      return false;
    }
    this.dirty = false;
    if ((obj instanceof JSONObject)) {
      clearCache();
      JSONObject jsonObject = (JSONObject)obj;
      // Either branch clones when copy is true; otherwise the caller's object is shared.
      this.json = (confusion ? duplicateJson(jsonObject, copy) : (copy) ? (jsonObject.clone()) : jsonObject);

      return true;
    }if ((obj instanceof JsonConvertible)) {
      clearCache();

      // The cast below throws ClassCastException if the source returns something other than a
      // JSONObject.
      Object jsonObject = ((JsonConvertible)obj)._getAsObject(false, copy);

      this.json = ((JSONObject)jsonObject);

      return true;
    }if ((obj instanceof String) && ((String)obj).startsWith("{")) {
      clearCache();
      JSONObject jsonObject = JSONObject.parseObject((String)obj);
      this.json = (confusion ? duplicateJson(jsonObject, copy) : (copy) ? (jsonObject.clone()) : jsonObject);

      return true;
    }

    return false;
  }

  @Override
  public String toString() {
    // Reference detection is off so repeated objects are serialized in full instead of as fastjson
    // reference markers.
    return ((this.json == null) ? "{}" : JSON.toJSONString(this.json, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect }));
  }
}
