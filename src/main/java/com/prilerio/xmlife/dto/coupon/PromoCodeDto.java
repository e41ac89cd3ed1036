/*
 * Wraps a fastjson JSONObject holding a promo code record and exposes its fields through typed
 * getters that read the JSON lazily. Each static getter pulls one key from any JSONObject and
 * converts it with JsonConverter. The matching instance getter runs it on the wrapped json and
 * keeps a non-null result in a per-instance cache keyed by field name. convertFrom swaps in new
 * JSON and empties that cache, while setPromoCodeId writes through both cache and JSON and then
 * notifies the listener. Static tables describing field names and types are built once, on the
 * first request for list element types.
 */
package com.prilerio.xmlife.dto.coupon;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PromoCodeDto
  implements JsonConvertible, RpcJsonSource
{
  /**
   * Element classes for list fields, keyed by field name; filled by initTables and read by
   * getListElementTypes.
   */
  private static HashMap<String, Class<?>[]> listElementTypes = null;

  /**
   * Built together with the other three tables; its being null is what tells initTables the tables
   * are not built yet.
   */
  private static HashMap<String, Class<?>> fieldTypes = null;

  private static HashMap<String, String> fieldNames = null;

  private static HashMap<String, String> serializedNames = null;

  /**
   * Backing data for every getter; depending on the copy flag given to convertFrom, it may be the
   * very object the caller passed in.
   */
  protected JSONObject json;

  /**
   * Set true by setPromoCodeId and reset to false by any non-null convertFrom call, even one that
   * then rejects its input.
   */
  protected boolean dirty;

  /**
   * Receives the field name after setPromoCodeId has changed that field.
   */
  protected StringHandler listener;

  /**
   * Created only when the first non-null value is stored, so an instance whose getters never find
   * a value holds no map.
   */
  private ConcurrentHashMap<String, Object> cache = null;

  public PromoCodeDto()
  {
    // Keeps a reference to the Hack class
    Class<Hack> hackClass = Hack.class;
  }

  public PromoCodeDto(JSONObject jsonObject, boolean confusion, boolean copy)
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
    // With no JSON yet, an empty object is created and kept, so callers always get a non-null
    // result and later writes into it stay with this instance.
    if (this.json == null) {
      ensureJson();
      return copy ? this.json.clone() : this.json;
    }

    // Both branches clone when copy is true and otherwise hand out the live object.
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
    // Unlike _getAsObject, returns the field as is, so it stays null until JSON has been set or
    // created.
    return this.json;
  }

  public JSONObject copyJson(JSONObject jsonObject, boolean copy)
  {
    // Null passes through unchanged; copy true gives a clone of the top-level object.
    if (jsonObject == null)
      return jsonObject;
    return copy ? (jsonObject.clone()) : jsonObject;
  }

  public JSONObject duplicateJson(JSONObject jsonObject, boolean copy)
  {
    // Same contract as copyJson; convertFrom uses this one on its confusion path.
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
    // A null value with no map yet has nothing to remove, so no map is created.
    if (this.cache == null) {
      if (value == null)
        return;

      this.cache = new ConcurrentHashMap();
    }

    // Null is never stored: it removes the key, so the next getter call parses the JSON again.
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

  public static String getImg(JSONObject jsonObject)
  {
    try
    {
      // A missing key, null JSON or conversion failure all end in null; failures print a stack
      // trace instead of throwing.
      Object value = (jsonObject == null) ? null : jsonObject.get("img");

      value = JsonConverter.convert(value, String.class, null, 0, false);
      return ((String)value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public String getImg() {
    // Null JSON gives null without creating an object, unlike the setter.
    if (this.json == null) {
      return null;
    }
    // A cache hit skips conversion; the cache is emptied only by convertFrom, so edits made
    // straight into a shared JSONObject are not seen once a value is cached.
    String cached = (String)getCached("img");
    if (cached != null)
    {
      return cached;
    }

    String parsed = getImg(this.json);

    putCache("img", parsed);

    return ((parsed == null) ? null : parsed);
  }

  public static void setPromoCodeId(String promoCodeId, JSONObject jsonObject)
  {
    try
    {
      // Null removes the key rather than storing a JSON null; a null target object is ignored.
      if (jsonObject != null)
        if (promoCodeId == null)
          jsonObject.remove("promoCodeId");
        else
          jsonObject.put("promoCodeId", promoCodeId);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void setPromoCodeId(String promoCodeId) {
    this.dirty = true;
    // JSON is created first so the write below has a target even on a fresh instance.
    ensureJson();
    // Cache is updated before the JSON so getPromoCodeId returns the new value at once; for null
    // the entry is dropped and the getter reparses, finding the key gone.
    putCache("promoCodeId", promoCodeId);

    setPromoCodeId(promoCodeId, this.json);

    // Notified only after both cache and JSON hold the new value.
    if (this.listener != null)
      this.listener.handle("promoCodeId");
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
    String cached = (String)getCached("promoCode");
    if (cached != null)
    {
      return cached;
    }

    String parsed = getPromoCode(this.json);

    putCache("promoCode", parsed);

    return ((parsed == null) ? null : parsed);
  }

  public static Class<?>[] getListElementTypes(String fieldName)
  {
    // A null name returns before the tables are built.
    if (fieldName == null) {
      return null;
    }

    // Builds the tables on first use; an unknown field name then yields null.
    initTables();

    return ((Class[])listElementTypes.get(fieldName));
  }

  private static void initTables()
  {
    // The class lock keeps threads racing on first use from building the tables twice; the null
    // check inside it skips every later build.
    synchronized (PromoCodeDto.class) {
      if (fieldTypes == null)
      {
        listElementTypes = new HashMap();
        fieldTypes = new HashMap();
        fieldNames = new HashMap();
        serializedNames = new HashMap();

        fieldNames.put("amount", "amount");
        fieldNames.put("couponValue", "couponValue");
        fieldNames.put("img", "img");
        fieldNames.put("promoCode", "promoCode");
        fieldNames.put("promoCodeConsumerReward", "promoCodeConsumerReward");
        fieldNames.put("promoCodeId", "promoCodeId");
        fieldNames.put("promoCodeOwnerReward", "promoCodeOwnerReward");
        fieldNames.put("userPromoteIncomeList", "userPromoteIncomeList");

        serializedNames.put("amount", "amount");
        serializedNames.put("couponValue", "couponValue");
        serializedNames.put("img", "img");
        serializedNames.put("promoCode", "promoCode");
        serializedNames.put("promoCodeConsumerReward", "promoCodeConsumerReward");
        serializedNames.put("promoCodeId", "promoCodeId");
        serializedNames.put("promoCodeOwnerReward", "promoCodeOwnerReward");
        serializedNames.put("userPromoteIncomeList", "userPromoteIncomeList");

        fieldTypes.put("amount", Integer.TYPE);
        fieldTypes.put("couponValue", Integer.TYPE);
        fieldTypes.put("img", String.class);
        fieldTypes.put("promoCode", String.class);
        fieldTypes.put("promoCodeConsumerReward", Integer.TYPE);
        fieldTypes.put("promoCodeId", String.class);
        fieldTypes.put("promoCodeOwnerReward", Integer.TYPE);
        fieldTypes.put("userPromoteIncomeList", List.class);

        // The only list field; its entry tells JsonConverter to build each element as
        // UserPromoteIncome.
        listElementTypes.put("userPromoteIncomeList", new Class[] { UserPromoteIncome.class });
      }

      return;
    }
  }

  @Override
  public Object clone() {
    // Copy true gives the clone its own top-level JSONObject; with null json, convertFrom returns
    // false and the clone also has null JSON.
    return new PromoCodeDto(this.json, false, true);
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
    // The reset comes before the type checks, so it also clears dirty for input that is then
    // rejected.
    this.dirty = false;
    if ((obj instanceof JSONObject)) {
      clearCache();
      JSONObject jsonObject = (JSONObject)obj;
      // Either branch clones when copy is true; otherwise this instance shares the caller's
      // object.
      this.json = (confusion ? duplicateJson(jsonObject, copy) : (copy) ? (jsonObject.clone()) : jsonObject);

      return true;
    }if ((obj instanceof JsonConvertible)) {
      clearCache();

      // The source hands over its JSON with confusion off; if it returns something other than a
      // JSONObject, the cast below throws ClassCastException.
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
    // Circular reference detection is off so repeated objects are written out in full rather than
    // as fastjson reference markers.
    return ((this.json == null) ? "{}" : JSON.toJSONString(this.json, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect }));
  }

  public static String getPromoCodeId(JSONObject jsonObject)
  {
    try
    {
      Object value = (jsonObject == null) ? null : jsonObject.get("promoCodeId");

      value = JsonConverter.convert(value, String.class, null, 0, false);
      return ((String)value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public String getPromoCodeId()
  {
    if (this.json == null)
      return null;

    Object cached = getCached("promoCodeId");

    // Non-null cached values are returned without touching the JSON again.
    if (cached != null) {
      return ((String)cached);
    }

    String parsed = getPromoCodeId(this.json);

    putCache("promoCodeId", parsed);

    return ((parsed == null) ? null : parsed);
  }

  public static List<UserPromoteIncome> getUserPromoteIncomeList(JSONObject jsonObject)
  {
    try
    {
      Object value = (jsonObject == null) ? null : jsonObject.get("userPromoteIncomeList");

      // The element types from the table are passed so the converter knows to build
      // UserPromoteIncome items.
      value = (List)JsonConverter.convert(value, List.class, getListElementTypes("userPromoteIncomeList"), 0, false);

      return ((List)value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public List<UserPromoteIncome> getUserPromoteIncomeList() {
    if (this.json == null) {
      return null;
    }
    // The cached list is the same instance on every later call, so changes one caller makes to it
    // are seen by the others.
    List cached = (List)getCached("userPromoteIncomeList");
    if (cached != null) {
      return cached;
    }

    List parsed = getUserPromoteIncomeList(this.json);
    putCache("userPromoteIncomeList", parsed);

    if (parsed == null) {
      parsed = null;
    }

    return parsed;
  }
}
