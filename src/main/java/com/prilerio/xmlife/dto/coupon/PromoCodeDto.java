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

/**
 * Wraps a JSON object and reads fields from it on demand, caching each converted value by field
 * name. The JSON stays the source of truth, and setters write into it.
 */
public class PromoCodeDto
  implements JsonConvertible, RpcJsonSource
{
  private static HashMap<String, Class<?>[]> listElementTypes = null;

  private static HashMap<String, Class<?>> fieldTypes = null;

  private static HashMap<String, String> fieldNames = null;

  private static HashMap<String, String> serializedNames = null;

  protected JSONObject json;

  protected boolean dirty;

  protected StringHandler listener;

  private ConcurrentHashMap<String, Object> cache = null;

  public PromoCodeDto()
  {
    // Keeps a reference to the Hack class
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * A null JSON object makes convertFrom return false, so this instance has no JSON and its
   * getters return null until something is set.
   */
  public PromoCodeDto(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    this();
    convertFrom(paramJSONObject, paramBoolean1, paramBoolean2);
    // Keeps a reference to the Hack class
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public Object _getAsObject(boolean paramBoolean)
  {
    return _getAsObject(paramBoolean, false);
  }

  /**
   * Never returns null. With no JSON yet, an empty object is created and kept on this instance, so
   * later getters see it. In every branch only the second flag decides between a clone and the
   * live object.
   */
  @Override
  public Object _getAsObject(boolean paramBoolean1, boolean paramBoolean2)
  {
    if (this.json == null) {
      ensureJson();
      return paramBoolean2 ? this.json.clone() : this.json;
    }

    return paramBoolean1 ? copyJson(this.json, paramBoolean2) : paramBoolean2 ? this.json.clone() : this.json;
  }

  @Override
  public String _getDefalutField()
  {
    return null;
  }

  @Override
  public JSONObject _getRpcJSONObject()
  {
    return this.json;
  }

  public JSONObject copyJson(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject == null)
      return paramJSONObject;
    return paramBoolean ? (paramJSONObject.clone()) : paramJSONObject;
  }

  public JSONObject duplicateJson(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject == null)
      return paramJSONObject;
    return paramBoolean ? (paramJSONObject.clone()) : paramJSONObject;
  }

  protected void ensureJson()
  {
    if (this.json == null)
      this.json = new JSONObject();
  }

  protected Object getCached(String paramString)
  {
    return (this.cache == null) ? null : this.cache.get(paramString);
  }

  /**
   * Null values are never stored, only evicted, so a field missing from the JSON is looked up
   * again on every getter call.
   */
  protected void putCache(String paramString, Object paramObject)
  {
    if (this.cache == null) {
      if (paramObject == null)
        return;

      this.cache = new ConcurrentHashMap();
    }

    if (paramObject != null)
      this.cache.put(paramString, paramObject);
    else
      this.cache.remove(paramString);
  }

  protected void clearCache()
  {
    if (this.cache != null)
      this.cache.clear();
  }

  /**
   * Returns null for a null object, a missing key or a failed conversion. The exception is
   * printed, not thrown.
   */
  public static String getImg(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject = (paramJSONObject == null) ? null : paramJSONObject.get("img");

      localObject = JsonConverter.convert(localObject, String.class, null, 0, false);
      return ((String)localObject);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return null;
  }

  public String getImg() {
    if (this.json == null) {
      return null;
    }
    String localObject1 = (String)getCached("img");
    if (localObject1 != null)
    {
      return localObject1;
    }

    String localObject2 = getImg(this.json);

    putCache("img", localObject2);

    return ((localObject2 == null) ? null : localObject2);
  }

  public static void setPromoCodeId(String paramString, JSONObject paramJSONObject)
  {
    try
    {
      if (paramJSONObject != null)
        if (paramString == null)
          paramJSONObject.remove("promoCodeId");
        else
          paramJSONObject.put("promoCodeId", paramString);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  /**
   * The cache is updated along with the JSON so the getter cannot return a stale id. A null id
   * removes the key from both. The listener hears of the change only after the JSON holds it.
   */
  public void setPromoCodeId(String paramString) {
    this.dirty = true;
    ensureJson();
    putCache("promoCodeId", paramString);

    setPromoCodeId(paramString, this.json);

    if (this.listener != null)
      this.listener.handle("promoCodeId");
  }

  public static String getPromoCode(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject = (paramJSONObject == null) ? null : paramJSONObject.get("promoCode");

      localObject = JsonConverter.convert(localObject, String.class, null, 0, false);
      return ((String)localObject);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return null;
  }

  public String getPromoCode() {
    if (this.json == null) {
      return null;
    }
    String localObject1 = (String)getCached("promoCode");
    if (localObject1 != null)
    {
      return localObject1;
    }

    String localObject2 = getPromoCode(this.json);

    putCache("promoCode", localObject2);

    return ((localObject2 == null) ? null : localObject2);
  }

  /**
   * Only "userPromoteIncomeList" has element types. Any other name gives null, and a null name
   * returns before the tables are built.
   */
  public static Class<?>[] getListElementTypes(String paramString)
  {
    if (paramString == null) {
      return null;
    }

    initTables();

    return ((Class[])listElementTypes.get(paramString));
  }

  private static void initTables()
  {
    // The tables are built once under the class lock. A non-null fieldTypes marks them as filled,
    // so all four must be created in this same block.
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

        listElementTypes.put("userPromoteIncomeList", new Class[] { UserPromoteIncome.class });
      }

      return;
    }
  }

  /**
   * The copy gets a clone of the JSON and an empty cache. With no JSON, the copy has none either.
   */
  @Override
  public Object clone() {
    return new PromoCodeDto(this.json, false, true);
  }

  @Override
  public boolean convertFrom(Object paramObject, boolean paramBoolean) {
    return convertFrom(paramObject, paramBoolean, false);
  }

  @Override
  public boolean convertFrom(Object paramObject, boolean paramBoolean1, boolean paramBoolean2) {
    if (paramObject == null) {
      return false;
    }
    // The flag is cleared for any non-null input, even one that is then rejected with false.
    this.dirty = false;
    if ((paramObject instanceof JSONObject)) {
      clearCache();
      JSONObject localObject = (JSONObject)paramObject;
      // Both branches clone only when the second flag is set, so the first flag does not change
      // the result.
      this.json = (paramBoolean1 ? duplicateJson(localObject, paramBoolean2) : (paramBoolean2) ? (localObject.clone()) : localObject);

      return true;
    }if ((paramObject instanceof JsonConvertible)) {
      clearCache();

      // When the second flag is false, the source's own JSON is taken, and both objects then share
      // and mutate one JSON. The cast expects a JSONObject.
      Object localObject = ((JsonConvertible)paramObject)._getAsObject(false, paramBoolean2);

      this.json = ((JSONObject)localObject);

      return true;
    }if ((paramObject instanceof String) && ((String)paramObject).startsWith("{")) {
      clearCache();
      JSONObject localObject = JSONObject.parseObject((String)paramObject);
      this.json = (paramBoolean1 ? duplicateJson(localObject, paramBoolean2) : (paramBoolean2) ? (localObject.clone()) : localObject);

      return true;
    }

    return false;
  }

  @Override
  public String toString() {
    // DisableCircularReferenceDetect writes repeated objects out in full rather than as "$ref"
    // references.
    return ((this.json == null) ? "{}" : JSON.toJSONString(this.json, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect }));
  }

  public static String getPromoCodeId(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject = (paramJSONObject == null) ? null : paramJSONObject.get("promoCodeId");

      localObject = JsonConverter.convert(localObject, String.class, null, 0, false);
      return ((String)localObject);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return null;
  }

  public String getPromoCodeId()
  {
    if (this.json == null)
      return null;

    Object localObject1 = getCached("promoCodeId");

    if (localObject1 != null) {
      return ((String)localObject1);
    }

    String localObject2 = getPromoCodeId(this.json);

    putCache("promoCodeId", localObject2);

    return ((localObject2 == null) ? null : localObject2);
  }

  public static List<UserPromoteIncome> getUserPromoteIncomeList(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject = (paramJSONObject == null) ? null : paramJSONObject.get("userPromoteIncomeList");

      localObject = (List)JsonConverter.convert(localObject, List.class, getListElementTypes("userPromoteIncomeList"), 0, false);

      return ((List)localObject);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return null;
  }

  public List<UserPromoteIncome> getUserPromoteIncomeList() {
    if (this.json == null) {
      return null;
    }
    // Later calls return this same list object until convertFrom clears the cache.
    List localList1 = (List)getCached("userPromoteIncomeList");
    if (localList1 != null) {
      return localList1;
    }

    List localList2 = getUserPromoteIncomeList(this.json);
    putCache("userPromoteIncomeList", localList2);

    if (localList2 == null) {
      localList2 = null;
    }

    return localList2;
  }
}
