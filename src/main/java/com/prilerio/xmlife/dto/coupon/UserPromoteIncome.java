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

/**
 * A read-only version of the same JSON-backed, per-field cached wrapper. This class has no setter
 * or change listener, so it only ever clears dirty.
 */
public class UserPromoteIncome
  implements JsonConvertible, RpcJsonSource
{
  private static HashMap<String, Class<?>[]> listElementTypes = null;

  private static HashMap<String, Class<?>> fieldTypes = null;

  private static HashMap<String, String> fieldNames = null;

  private static HashMap<String, String> serializedNames = null;

  protected JSONObject json;

  protected boolean dirty;

  private ConcurrentHashMap<String, Object> cache = null;

  public UserPromoteIncome()
  {
    // Keeps a reference to the Hack class
    Class<Hack> hackClass = Hack.class;
  }

  public UserPromoteIncome(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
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
   * Never returns null. With no JSON yet, an empty object is created and kept here. In every
   * branch only the second flag decides between a clone and the live object.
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
   * Null values evict rather than store, so an absent field is read from the JSON again on each
   * call.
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
   * Returns an Integer so a missing or unconvertible amount comes back as null, not 0. Exceptions
   * are printed, not thrown.
   */
  public static Integer getAmount(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject = (paramJSONObject == null) ? null : paramJSONObject.get("amount");

      localObject = (Integer)JsonConverter.convert(localObject, Integer.class, null, 0, false);

      return ((Integer)localObject);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return null;
  }

  /**
   * Missing, null and unconvertible amounts all read as 0, the same as a stored 0. Use the static
   * overload to tell them apart.
   */
  public int getAmount() {
    if (this.json == null) {
      return 0;
    }
    Integer localInteger = (Integer)getCached("amount");
    if (localInteger != null) {
      return localInteger.intValue();
    }

    Object localObject = getAmount(this.json);

    putCache("amount", localObject);

    return ((localObject == null) ? 0 : ((Integer)localObject).intValue());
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
   * The copy gets a clone of the JSON and an empty cache. With no JSON, the copy has none.
   */
  @Override
  public Object clone() {
    return new UserPromoteIncome(this.json, false, true);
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
    // Cleared for any non-null input, even one that is then rejected with false.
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
    // With no JSON this prints "{}". DisableCircularReferenceDetect writes repeated objects in
    // full instead of "$ref" references.
    return ((this.json == null) ? "{}" : JSON.toJSONString(this.json, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect }));
  }
}
