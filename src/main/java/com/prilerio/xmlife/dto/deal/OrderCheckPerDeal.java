package com.prilerio.xmlife.dto.deal;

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

/**
 * Message for one deal in an order check, backed by a single JSONObject. Typed getters decode
 * fields lazily and cache the results. Setters write the cache and the JSON together, then notify
 * the observer.
 */
public class OrderCheckPerDeal implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable 
{
  /**
   * The single store for all fields. It may be null until a setter, merge or conversion supplies
   * one, and until then typed getters return 0, false or null.
   */
  protected JSONObject jsonObject;

  /**
   * Each FIELD_ constant and its _CONFUSION partner hold the same key string.
   */
  public static final String FIELD_COUPONCUTPRICE = "couponCutPrice";
  public static final String FIELD_COUPONCUTPRICE_CONFUSION = "couponCutPrice";
  public static final String FIELD_DEALCOUPONCHECKS = "dealCouponChecks";
  public static final String FIELD_DEALCOUPONCHECKS_CONFUSION = "dealCouponChecks";
  public static final String FIELD_DEALID = "dealId";
  public static final String FIELD_DEALID_CONFUSION = "dealId";
  public static final String FIELD_DEALITEMS = "dealItems";
  public static final String FIELD_DEALITEMS_CONFUSION = "dealItems";
  public static final String FIELD_DEALPRICE = "dealPrice";
  public static final String FIELD_DEALPRICE_CONFUSION = "dealPrice";
  public static final String FIELD_ISSHOPINDISCOUNT = "isShopInDiscount";
  public static final String FIELD_ISSHOPINDISCOUNT_CONFUSION = "isShopInDiscount";
  public static final String FIELD_ORIGINDEALPRICE = "originDealPrice";
  public static final String FIELD_ORIGINDEALPRICE_CONFUSION = "originDealPrice";
  public static final String FIELD_OVERWEIGHTSHIPFEE = "overweightShipfee";
  public static final String FIELD_OVERWEIGHTSHIPFEE_CONFUSION = "overweightShipfee";
  public static final String FIELD_PRODUCTS = "products";
  public static final String FIELD_PRODUCTS_CONFUSION = "products";
  public static final String FIELD_SHIPFEE = "shipFee";
  public static final String FIELD_SHIPFEE_CONFUSION = "shipFee";
  public static final String FIELD_SHOP = "shop";
  public static final String FIELD_SHOP_CONFUSION = "shop";
  public static final String FIELD_SHOPCHECKCODE = "shopCheckCode";
  public static final String FIELD_SHOPCHECKCODE_CONFUSION = "shopCheckCode";
  public static final String FIELD_WEIGHT = "weight";
  public static final String FIELD_WEIGHT_CONFUSION = "weight";

  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, String> rawNames = null;
  /**
   * Set by every setter, by merge and by _setField. Cleared only by convertFrom.
   */
  protected boolean changed;
  protected ChangeObserver objectObserver;

  // decoded field values, keyed by field name
  private ConcurrentHashMap<String, Object> valueCache = null;

  public OrderCheckPerDeal()
  {
  }

  public OrderCheckPerDeal(JSONObject paramJSONObject, boolean paramBoolean)
  {
    this(paramJSONObject, paramBoolean, false);
  }

  public OrderCheckPerDeal(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    this();
    convertFrom(paramJSONObject, paramBoolean1, paramBoolean2);
  }

  public OrderCheckPerDeal(ConvertibleMessage paramConvertibleMessage)
  {
    this(paramConvertibleMessage, false, false);
  }

  public OrderCheckPerDeal(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    this(paramConvertibleMessage, paramBoolean, false);
  }

  public OrderCheckPerDeal(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2)
  {
    this();
    convertFrom(paramConvertibleMessage, paramBoolean1, paramBoolean2);
  }

  public static Class<?>[] _getGenricFieldTypeStatic(String paramString)
  {
    Class<?>[] arrayOfClass;
    if (paramString == null)
    {
      arrayOfClass = null;
    }
    else
    {
      initMaps();
      arrayOfClass = genericFieldTypes.get(paramString);
    }
    return arrayOfClass;
  }

  private static void initMaps()
  {
    // All four maps are filled inside this lock, so every reader must call initMaps before
    // touching a map.
    synchronized (OrderCheckPerDeal.class)
    {
      // fieldTypes serves as the built flag for all four maps. It is checked and filled only while
      // the lock is held.
      if (fieldTypes == null)
      {
        genericFieldTypes = new HashMap<>();
        fieldTypes = new HashMap<>();
        confusionNames = new HashMap<>();
        rawNames = new HashMap<>();
        // Each name maps to itself, so _getConfusionName and _getRawName return the input for
        // known fields and null for any other name.
        confusionNames.put("couponCutPrice", "couponCutPrice");
        confusionNames.put("dealCouponChecks", "dealCouponChecks");
        confusionNames.put("dealId", "dealId");
        confusionNames.put("dealItems", "dealItems");
        confusionNames.put("dealPrice", "dealPrice");
        confusionNames.put("isShopInDiscount", "isShopInDiscount");
        confusionNames.put("originDealPrice", "originDealPrice");
        confusionNames.put("overweightShipfee", "overweightShipfee");
        confusionNames.put("products", "products");
        confusionNames.put("shipFee", "shipFee");
        confusionNames.put("shop", "shop");
        confusionNames.put("shopCheckCode", "shopCheckCode");
        confusionNames.put("weight", "weight");
        rawNames.put("couponCutPrice", "couponCutPrice");
        rawNames.put("dealCouponChecks", "dealCouponChecks");
        rawNames.put("dealId", "dealId");
        rawNames.put("dealItems", "dealItems");
        rawNames.put("dealPrice", "dealPrice");
        rawNames.put("isShopInDiscount", "isShopInDiscount");
        rawNames.put("originDealPrice", "originDealPrice");
        rawNames.put("overweightShipfee", "overweightShipfee");
        rawNames.put("products", "products");
        rawNames.put("shipFee", "shipFee");
        rawNames.put("shop", "shop");
        rawNames.put("shopCheckCode", "shopCheckCode");
        rawNames.put("weight", "weight");
        // Scalar fields are registered by their primitive class. List fields are registered as
        // List.class, with the element class kept in genericFieldTypes.
        fieldTypes.put("couponCutPrice", Integer.TYPE);
        fieldTypes.put("dealCouponChecks", List.class);
        fieldTypes.put("dealId", Long.TYPE);
        fieldTypes.put("dealItems", List.class);
        fieldTypes.put("dealPrice", Integer.TYPE);
        fieldTypes.put("isShopInDiscount", Boolean.TYPE);
        fieldTypes.put("originDealPrice", Integer.TYPE);
        fieldTypes.put("overweightShipfee", Integer.TYPE);
        fieldTypes.put("products", List.class);
        fieldTypes.put("shipFee", Integer.TYPE);
        fieldTypes.put("shop", Shop.class);
        fieldTypes.put("shopCheckCode", Integer.TYPE);
        fieldTypes.put("weight", Integer.TYPE);
        genericFieldTypes.put("dealCouponChecks", new Class[] { DealCouponCheck.class });
        genericFieldTypes.put("dealItems", new Class[] { DealItem.class });
        genericFieldTypes.put("products", new Class[] { Product.class });
      }
      return;
    }
  }

  /**
   * A null source, a missing field and an unconvertible value all give 0. Use getCouponCutPriceObj
   * to tell them apart from a stored 0.
   */
  public static int couponCutPriceFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getCouponCutPriceObj(paramRpcJsonSource._getRpcJSONObject());
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static OrderCheckPerDeal createFrom(JSONObject paramJSONObject, boolean paramBoolean)
  {
    return createFrom((Object)paramJSONObject, paramBoolean, false);
  }

  public static OrderCheckPerDeal createFrom(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramJSONObject, paramBoolean1, paramBoolean2);
  }

  public static OrderCheckPerDeal createFrom(ConvertibleMessage paramConvertibleMessage)
  {
    return createFrom((Object)paramConvertibleMessage, false, false);
  }

  public static OrderCheckPerDeal createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    return createFrom((Object)paramConvertibleMessage, paramBoolean, false);
  }

  public static OrderCheckPerDeal createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramConvertibleMessage, paramBoolean1, paramBoolean2);
  }

  /**
   * Returns null when convertFrom rejects the input: null, a String not starting with "{", or any
   * other type. paramBoolean2 clones the input. Without it the result shares the caller's
   * JSONObject, and later setters write into that object.
   */
  public static OrderCheckPerDeal createFrom(Object paramObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    OrderCheckPerDeal localOrderCheckPerDeal = new OrderCheckPerDeal();
    return !localOrderCheckPerDeal.convertFrom(paramObject, paramBoolean1, paramBoolean2) ? null : localOrderCheckPerDeal;
  }

  public static OrderCheckPerDeal createFrom(String paramString)
  {
    return createFrom((Object)paramString, false, false);
  }

  public static OrderCheckPerDeal createFrom(String paramString, boolean paramBoolean)
  {
    return createFrom((Object)paramString, paramBoolean, false);
  }

  public static OrderCheckPerDeal createFrom(String paramString, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramString, paramBoolean1, paramBoolean2);
  }

  public static List<DealCouponCheck> dealCouponChecksFrom(RpcJsonSource paramRpcJsonSource)
  {
    List<DealCouponCheck> localList;
    if (paramRpcJsonSource == null)
      localList = null;
    else
      localList = getDealCouponChecksObj(paramRpcJsonSource._getRpcJSONObject());
    return localList;
  }

  public static long dealIdFrom(RpcJsonSource paramRpcJsonSource)
  {
    Long localLong;
    if (paramRpcJsonSource == null)
      localLong = null;
    else
      localLong = getDealIdObj(paramRpcJsonSource._getRpcJSONObject());
    return localLong != null ? localLong.longValue() : 0L;
  }

  public static List<DealItem> dealItemsFrom(RpcJsonSource paramRpcJsonSource)
  {
    List<DealItem> localList;
    if (paramRpcJsonSource == null)
      localList = null;
    else
      localList = getDealItemsObj(paramRpcJsonSource._getRpcJSONObject());
    return localList;
  }

  public static int dealPriceFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getDealPriceObj(paramRpcJsonSource._getRpcJSONObject());
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static int getCouponCutPrice(JSONObject paramJSONObject)
  {
    Integer localInteger = getCouponCutPriceObj(paramJSONObject);
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static Integer getCouponCutPriceObj(JSONObject paramJSONObject)
  {
    Integer localInteger;
    try
    {
      // Any conversion exception is printed and turned into null rather than thrown, so a
      // malformed value reads like a missing one.
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("couponCutPrice"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localInteger = null;
    }
    return localInteger;
  }

  public static List<DealCouponCheck> getDealCouponChecks(JSONObject paramJSONObject)
  {
    return getDealCouponChecksObj(paramJSONObject);
  }

  @SuppressWarnings("unchecked")
  public static List<DealCouponCheck> getDealCouponChecksObj(JSONObject paramJSONObject)
  {
    List<DealCouponCheck> localList;
    try
    {
      // The element class from genericFieldTypes makes each entry decode as DealCouponCheck.
      localList = (List<DealCouponCheck>)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("dealCouponChecks"), List.class, _getGenricFieldTypeStatic("dealCouponChecks"), 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localList = null;
    }
    return localList;
  }

  public static long getDealId(JSONObject paramJSONObject)
  {
    Long localLong = getDealIdObj(paramJSONObject);
    return localLong != null ? localLong.longValue() : 0L;
  }

  public static Long getDealIdObj(JSONObject paramJSONObject)
  {
    Long localLong;
    try
    {
      localLong = (Long)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("dealId"), Long.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localLong = null;
    }
    return localLong;
  }

  public static List<DealItem> getDealItems(JSONObject paramJSONObject)
  {
    return getDealItemsObj(paramJSONObject);
  }

  @SuppressWarnings("unchecked")
  public static List<DealItem> getDealItemsObj(JSONObject paramJSONObject)
  {
    List<DealItem> localList;
    try
    {
      // The element class from genericFieldTypes makes each entry decode as DealItem.
      localList = (List<DealItem>)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("dealItems"), List.class, _getGenricFieldTypeStatic("dealItems"), 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localList = null;
    }
    return localList;
  }

  public static int getDealPrice(JSONObject paramJSONObject)
  {
    Integer localInteger = getDealPriceObj(paramJSONObject);
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static Integer getDealPriceObj(JSONObject paramJSONObject)
  {
    Integer localInteger;
    try
    {
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("dealPrice"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localInteger = null;
    }
    return localInteger;
  }

  public static boolean getIsShopInDiscount(JSONObject paramJSONObject)
  {
    Boolean localBoolean = getIsShopInDiscountObj(paramJSONObject);
    return localBoolean != null ? localBoolean.booleanValue() : false;
  }

  public static Boolean getIsShopInDiscountObj(JSONObject paramJSONObject)
  {
    Boolean localBoolean;
    try
    {
      localBoolean = (Boolean)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("isShopInDiscount"), Boolean.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localBoolean = null;
    }
    return localBoolean;
  }

  public static int getOriginDealPrice(JSONObject paramJSONObject)
  {
    Integer localInteger = getOriginDealPriceObj(paramJSONObject);
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static Integer getOriginDealPriceObj(JSONObject paramJSONObject)
  {
    Integer localInteger;
    try
    {
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("originDealPrice"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localInteger = null;
    }
    return localInteger;
  }

  public static int getOverweightShipfee(JSONObject paramJSONObject)
  {
    Integer localInteger = getOverweightShipfeeObj(paramJSONObject);
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static Integer getOverweightShipfeeObj(JSONObject paramJSONObject)
  {
    Integer localInteger;
    try
    {
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("overweightShipfee"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localInteger = null;
    }
    return localInteger;
  }

  public static List<Product> getProducts(JSONObject paramJSONObject)
  {
    return getProductsObj(paramJSONObject);
  }

  @SuppressWarnings("unchecked")
  public static List<Product> getProductsObj(JSONObject paramJSONObject)
  {
    List<Product> localList;
    try
    {
      // The element class from genericFieldTypes makes each entry decode as Product.
      localList = (List<Product>)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("products"), List.class, _getGenricFieldTypeStatic("products"), 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localList = null;
    }
    return localList;
  }

  public static int getShipFee(JSONObject paramJSONObject)
  {
    Integer localInteger = getShipFeeObj(paramJSONObject);
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static Integer getShipFeeObj(JSONObject paramJSONObject)
  {
    Integer localInteger;
    try
    {
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("shipFee"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localInteger = null;
    }
    return localInteger;
  }

  public static Shop getShop(JSONObject paramJSONObject)
  {
    return getShopObj(paramJSONObject);
  }

  public static int getShopCheckCode(JSONObject paramJSONObject)
  {
    Integer localInteger = getShopCheckCodeObj(paramJSONObject);
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static Integer getShopCheckCodeObj(JSONObject paramJSONObject)
  {
    Integer localInteger;
    try
    {
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("shopCheckCode"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localInteger = null;
    }
    return localInteger;
  }

  public static Shop getShopObj(JSONObject paramJSONObject)
  {
    Shop localShop;
    try
    {
      localShop = (Shop)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("shop"), Shop.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localShop = null;
    }
    return localShop;
  }

  public static int getWeight(JSONObject paramJSONObject)
  {
    Integer localInteger = getWeightObj(paramJSONObject);
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static Integer getWeightObj(JSONObject paramJSONObject)
  {
    Integer localInteger;
    try
    {
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("weight"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localInteger = null;
    }
    return localInteger;
  }

  public static boolean isShopInDiscountFrom(RpcJsonSource paramRpcJsonSource)
  {
    Boolean localBoolean;
    if (paramRpcJsonSource == null)
      localBoolean = null;
    else
      localBoolean = getIsShopInDiscountObj(paramRpcJsonSource._getRpcJSONObject());
    return localBoolean != null ? localBoolean.booleanValue() : false;
  }

  public static int originDealPriceFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getOriginDealPriceObj(paramRpcJsonSource._getRpcJSONObject());
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static int overweightShipfeeFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getOverweightShipfeeObj(paramRpcJsonSource._getRpcJSONObject());
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static List<Product> productsFrom(RpcJsonSource paramRpcJsonSource)
  {
    List<Product> localList;
    if (paramRpcJsonSource == null)
      localList = null;
    else
      localList = getProductsObj(paramRpcJsonSource._getRpcJSONObject());
    return localList;
  }

  /**
   * Scalar setters always write the key and never remove it. A null JSONObject makes the call do
   * nothing.
   */
  public static void setCouponCutPrice(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("couponCutPrice", Integer.valueOf(paramInt));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  /**
   * A null list removes the key instead of storing JSON null. Null elements are kept as null array
   * entries, and other elements are stored in their _getAsObject(false) form.
   */
  public static void setDealCouponChecks(List<DealCouponCheck> paramList, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        if (paramList == null)
        {
          paramJSONObject.remove("dealCouponChecks");
        }
        else
        {
          JSONArray localJSONArray;
          if (paramList == null)
            localJSONArray = null;
          else
            localJSONArray = new JSONArray();
          if (paramList != null)
          {
            for (DealCouponCheck localDealCouponCheck : paramList)
              localJSONArray.add(localDealCouponCheck == null ? null : localDealCouponCheck._getAsObject(false));
          }
          paramJSONObject.put("dealCouponChecks", localJSONArray);
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setDealId(long paramLong, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("dealId", Long.valueOf(paramLong));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setDealItems(List<DealItem> paramList, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        if (paramList == null)
        {
          paramJSONObject.remove("dealItems");
        }
        else
        {
          JSONArray localJSONArray;
          if (paramList == null)
            localJSONArray = null;
          else
            localJSONArray = new JSONArray();
          if (paramList != null)
          {
            for (DealItem localDealItem : paramList)
              localJSONArray.add(localDealItem == null ? null : localDealItem._getAsObject(false));
          }
          paramJSONObject.put("dealItems", localJSONArray);
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setDealPrice(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("dealPrice", Integer.valueOf(paramInt));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setIsShopInDiscount(boolean paramBoolean, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("isShopInDiscount", Boolean.valueOf(paramBoolean));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setOriginDealPrice(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("originDealPrice", Integer.valueOf(paramInt));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setOverweightShipfee(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("overweightShipfee", Integer.valueOf(paramInt));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setProducts(List<Product> paramList, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        if (paramList == null)
        {
          paramJSONObject.remove("products");
        }
        else
        {
          JSONArray localJSONArray;
          if (paramList == null)
            localJSONArray = null;
          else
            localJSONArray = new JSONArray();
          if (paramList != null)
          {
            for (Product localProduct : paramList)
              localJSONArray.add(localProduct == null ? null : localProduct._getAsObject(false));
          }
          paramJSONObject.put("products", localJSONArray);
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setShipFee(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("shipFee", Integer.valueOf(paramInt));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  /**
   * A null shop removes the key instead of storing JSON null; otherwise the shop's
   * _getAsObject(false) form is stored.
   */
  public static void setShop(Shop paramShop, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        if (paramShop == null)
          paramJSONObject.remove("shop");
        else
          paramJSONObject.put("shop", paramShop == null ? null : paramShop._getAsObject(false));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setShopCheckCode(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("shopCheckCode", Integer.valueOf(paramInt));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setWeight(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("weight", Integer.valueOf(paramInt));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static int shipFeeFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getShipFeeObj(paramRpcJsonSource._getRpcJSONObject());
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static int shopCheckCodeFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getShopCheckCodeObj(paramRpcJsonSource._getRpcJSONObject());
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static Shop shopFrom(RpcJsonSource paramRpcJsonSource)
  {
    Shop localShop;
    if (paramRpcJsonSource == null)
      localShop = null;
    else
      localShop = getShopObj(paramRpcJsonSource._getRpcJSONObject());
    return localShop;
  }

  public static int weightFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getWeightObj(paramRpcJsonSource._getRpcJSONObject());
    return localInteger != null ? localInteger.intValue() : 0;
  }

  @Override
  public Set<String> _getAllFields()
  {
    initMaps();
    return confusionNames.keySet();
  }

  @Override
  public JSONObject _getAsJsonObject()
  {
    return _getAsJsonObject(false);
  }

  @Override
  public JSONObject _getAsJsonObject(boolean paramBoolean)
  {
    return (JSONObject)_getAsObject(false, paramBoolean);
  }

  @Override
  public Number _getAsNumber()
  {
    // _getDefalutField always returns null in this class, so this method always returns null.
    String str = _getDefalutField();
    Number localNumber;
    if (str == null)
    {
      localNumber = null;
    }
    else
    {
      try
      {
        localNumber = (Number)JsonConverter.jsonObjectToObject(_getField(str), Number.class, null, 0, false);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        localNumber = null;
      }
    }
    return localNumber;
  }

  @Override
  public Object _getAsObject()
  {
    return _getAsObject(false, false);
  }

  @Override
  public Object _getAsObject(boolean paramBoolean)
  {
    return _getAsObject(paramBoolean, false);
  }

  @Override
  public Object _getAsObject(boolean paramBoolean1, boolean paramBoolean2)
  {
    Object localObject;
    if (this.jsonObject == null)
    {
      // The first call on an empty instance creates the backing object, so it is no longer null
      // from then on. paramBoolean1 makes no difference here because the new object is empty.
      ensureJsonObject();
      // Without the clone flag the caller gets the live backing object. Edits made through it
      // bypass the value cache, so typed getters keep returning earlier decoded values until
      // convertFrom or merge clears the cache.
      localObject = paramBoolean2 ? this.jsonObject.clone() : this.jsonObject;
    }
    else if (!paramBoolean1)
    {
      localObject = paramBoolean2 ? this.jsonObject.clone() : this.jsonObject;
    }
    else
    {
      localObject = toConfusionObject(this.jsonObject, paramBoolean2);
    }
    return localObject;
  }

  @Override
  public String _getAsString()
  {
    // _getDefalutField always returns null in this class, so this method always returns null.
    String str1 = _getDefalutField();
    String str;
    if (str1 == null)
    {
      str = null;
    }
    else
    {
      try
      {
        str = (String)JsonConverter.jsonObjectToObject(_getField(str1), String.class, null, 0, false);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        str = null;
      }
    }
    return str;
  }

  public String _getConfusionName(String paramString)
  {
    initMaps();
    return confusionNames.get(paramString);
  }

  @Override
  public String _getDefalutField()
  {
    return null;
  }

  @Override
  public Object _getField(String paramString)
  {
    return this.jsonObject == null ? null : this.jsonObject.get(paramString);
  }

  @Override
  public Class<?> _getFieldType(String paramString)
  {
    // Unknown names give null. Scalar fields report primitive classes such as int.class, not
    // wrapper classes.
    Class<?> localClass;
    if (paramString == null)
    {
      localClass = null;
    }
    else
    {
      initMaps();
      localClass = fieldTypes.get(paramString);
    }
    return localClass;
  }

  @Override
  public Class<?>[] _getGenricFieldType(String paramString)
  {
    return _getGenricFieldTypeStatic(paramString);
  }

  /**
   * Returns the live backing object, or null before any write or conversion.
   */
  public JSONObject _getRawJSONObject()
  {
    return this.jsonObject;
  }

  public String _getRawName(String paramString)
  {
    initMaps();
    return rawNames.get(paramString);
  }

  @Override
  public JSONObject _getRpcJSONObject()
  {
    // Returns the live backing object, or null before any write or conversion.
    return this.jsonObject;
  }

  @Override
  public boolean _setField(String paramString, Object paramObject)
  {
    this.changed = true;
    ensureJsonObject();
    // Drops the cached decoded value so the next typed getter reads the new JSON value.
    // A null paramObject is stored as null.
    putCachedValue(paramString, null);
    try
    {
      this.jsonObject.put(paramString, paramObject == null ? null : JsonConverter.objectToJSONObject(paramObject, paramObject.getClass(), false));
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      // On this path changed is already true and the backing object exists, but no observer is
      // told.
      return false;
    }
    if (this.objectObserver != null)
      this.objectObserver.onChanged(paramString);
    return true;
  }

  /**
   * The backing object is swapped and the value cache cleared. The changed flag and the observer
   * stay as they were.
   */
  public OrderCheckPerDeal _setJSONObject(JSONObject paramJSONObject)
  {
    this.clearCache();
    this.jsonObject = paramJSONObject;
    return this;
  }

  public void _setObjectObserver(ChangeObserver paramChangeObserver)
  {
    this.objectObserver = paramChangeObserver;
  }

  protected Object getCachedValue(String paramString)
  {
    return this.valueCache == null ? null : this.valueCache.get(paramString);
  }

  protected void ensureJsonObject()
  {
    if (this.jsonObject == null)
      this.jsonObject = new JSONObject();
  }

  // a null value removes the cached entry
  protected void putCachedValue(String paramString, Object paramObject)
  {
    // ConcurrentHashMap rejects null values, so null means removal. The map is created only once
    // there is a non-null value to store.
    if (this.valueCache == null)
    {
      if (paramObject == null)
        return;
      this.valueCache = new ConcurrentHashMap<>();
    }
    if (paramObject != null)
      this.valueCache.put(paramString, paramObject);
    else
      this.valueCache.remove(paramString);
  }

  protected void clearCache()
  {
    if (this.valueCache != null)
      this.valueCache.clear();
  }

  @Override
  public Object clone()
  {
    // Passing true for the clone flag gives the copy its own backing object. The cache and
    // observer are not carried over. With no backing object the copy stays empty, since
    // convertFrom rejects null.
    return new OrderCheckPerDeal(this.jsonObject, false, true);
  }

  public OrderCheckPerDeal cloneThis()
  {
    return (OrderCheckPerDeal)clone();
  }

  /**
   * Names map to themselves, so this only clones when paramBoolean is true. Otherwise the same
   * object is returned.
   */
  public JSONObject confusionToRawObject(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject != null && paramBoolean)
      paramJSONObject = paramJSONObject.clone();
    return paramJSONObject;
  }

  @Override
  public boolean convertFrom(Object paramObject)
  {
    return convertFrom(paramObject, false, false);
  }

  @Override
  public boolean convertFrom(Object paramObject, boolean paramBoolean)
  {
    return convertFrom(paramObject, paramBoolean, false);
  }

  @Override
  public boolean convertFrom(Object paramObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    boolean bool;
    if (paramObject == null)
    {
      bool = false;
    }
    else
    {
      // The flag is reset for any non-null input, even one that is then rejected below.
      this.changed = false;
      if (paramObject instanceof JSONObject)
      {
        clearCache();
        JSONObject localJSONObject = (JSONObject)paramObject;
        // confusionToRawObject clones only when paramBoolean2 is set, so both branches give the
        // same result.
        if (paramBoolean1)
          this.jsonObject = confusionToRawObject(localJSONObject, paramBoolean2);
        else
          this.jsonObject = paramBoolean2 ? localJSONObject.clone() : localJSONObject;
        bool = true;
      }
      else if (paramObject instanceof ConvertibleMessage)
      {
        clearCache();
        // The other message's raw form is taken as is, and paramBoolean1 has no effect on this
        // branch. Without paramBoolean2 both messages share one backing object.
        this.jsonObject = (JSONObject)((ConvertibleMessage)paramObject)._getAsObject(false, paramBoolean2);
        bool = true;
      }
      else if ((paramObject instanceof String) && ((String)paramObject).startsWith("{"))
      {
        // Only text whose first character is "{" is parsed, so leading whitespace or a JSON array
        // is rejected. Parse errors from malformed text are not caught here and reach the caller.
        clearCache();
        JSONObject localJSONObject = JSONObject.parseObject((String)paramObject);
        if (paramBoolean1)
          this.jsonObject = confusionToRawObject(localJSONObject, paramBoolean2);
        else
          this.jsonObject = paramBoolean2 ? localJSONObject.clone() : localJSONObject;
        bool = true;
      }
      else
      {
        bool = false;
      }
    }
    return bool;
  }

  @Override
  public boolean convertFromSuper(ConvertibleMessage paramConvertibleMessage)
  {
    // A null argument re-reads this message's own object. Neither step clones, so afterwards this
    // message shares the source message's backing object.
    ConvertibleMessage localConvertibleMessage = paramConvertibleMessage == null ? this : paramConvertibleMessage;
    return convertFrom(localConvertibleMessage._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage paramConvertibleMessage)
  {
    return convertTo(paramConvertibleMessage, false);
  }

  @Override
  public boolean convertTo(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    // Hands over the live backing object, so unless paramBoolean is true the target and this
    // message share it. With no backing object the target receives null.
    return paramConvertibleMessage != null ? paramConvertibleMessage.convertFrom(this.jsonObject, false, paramBoolean) : false;
  }

  public int getCouponCutPrice()
  {
    int i;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      // Only non-null results are cached. A missing field is decoded again on each call and reads
      // as 0, the same as a stored 0.
      Integer localInteger = (Integer)getCachedValue("couponCutPrice");
      if (localInteger != null)
      {
        i = localInteger;
      }
      else
      {
        Integer localObject = getCouponCutPriceObj(this.jsonObject);
        putCachedValue("couponCutPrice", localObject);
        i = localObject != null ? localObject.intValue() : 0;
      }
    }
    return i;
  }

  @SuppressWarnings("unchecked")
  public List<DealCouponCheck> getDealCouponChecks()
  {
    List<DealCouponCheck> localList;
    if (this.jsonObject == null)
    {
      localList = null;
    }
    else
    {
      // A missing or undecodable field is never cached, so each call decodes it again. The
      // returned list is the cached instance: later calls see changes made to it, but those
      // changes are not written back to the JSON.
      localList = (List<DealCouponCheck>)getCachedValue("dealCouponChecks");
      if (localList == null)
      {
        localList = getDealCouponChecksObj(this.jsonObject);
        putCachedValue("dealCouponChecks", localList);
      }
    }
    return localList;
  }

  public long getDealId()
  {
    long l;
    if (this.jsonObject == null)
    {
      l = 0L;
    }
    else
    {
      // Only non-null results are cached. A missing field is decoded again on each call and reads
      // as 0L, the same as a stored 0.
      Long localLong = (Long)getCachedValue("dealId");
      if (localLong != null)
      {
        l = localLong;
      }
      else
      {
        Long localObject = getDealIdObj(this.jsonObject);
        putCachedValue("dealId", localObject);
        l = localObject != null ? localObject.longValue() : 0L;
      }
    }
    return l;
  }

  @SuppressWarnings("unchecked")
  public List<DealItem> getDealItems()
  {
    List<DealItem> localList;
    if (this.jsonObject == null)
    {
      localList = null;
    }
    else
    {
      localList = (List<DealItem>)getCachedValue("dealItems");
      if (localList == null)
      {
        localList = getDealItemsObj(this.jsonObject);
        putCachedValue("dealItems", localList);
      }
    }
    return localList;
  }

  public int getDealPrice()
  {
    int i;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger = (Integer)getCachedValue("dealPrice");
      if (localInteger != null)
      {
        i = localInteger;
      }
      else
      {
        Integer localObject = getDealPriceObj(this.jsonObject);
        putCachedValue("dealPrice", localObject);
        i = localObject != null ? localObject.intValue() : 0;
      }
    }
    return i;
  }

  public boolean getIsShopInDiscount()
  {
    boolean bool;
    if (this.jsonObject == null)
    {
      bool = false;
    }
    else
    {
      // Only non-null results are cached. A missing field is decoded again on each call and reads
      // as false, the same as a stored false.
      Boolean localBoolean = (Boolean)getCachedValue("isShopInDiscount");
      if (localBoolean != null)
      {
        bool = localBoolean;
      }
      else
      {
        Boolean localObject = getIsShopInDiscountObj(this.jsonObject);
        putCachedValue("isShopInDiscount", localObject);
        bool = localObject != null ? localObject.booleanValue() : false;
      }
    }
    return bool;
  }

  public int getOriginDealPrice()
  {
    int i;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger = (Integer)getCachedValue("originDealPrice");
      if (localInteger != null)
      {
        i = localInteger;
      }
      else
      {
        Integer localObject = getOriginDealPriceObj(this.jsonObject);
        putCachedValue("originDealPrice", localObject);
        i = localObject != null ? localObject.intValue() : 0;
      }
    }
    return i;
  }

  public int getOverweightShipfee()
  {
    int i;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger = (Integer)getCachedValue("overweightShipfee");
      if (localInteger != null)
      {
        i = localInteger;
      }
      else
      {
        Integer localObject = getOverweightShipfeeObj(this.jsonObject);
        putCachedValue("overweightShipfee", localObject);
        i = localObject != null ? localObject.intValue() : 0;
      }
    }
    return i;
  }

  @SuppressWarnings("unchecked")
  public List<Product> getProducts()
  {
    List<Product> localList;
    if (this.jsonObject == null)
    {
      localList = null;
    }
    else
    {
      localList = (List<Product>)getCachedValue("products");
      if (localList == null)
      {
        localList = getProductsObj(this.jsonObject);
        putCachedValue("products", localList);
      }
    }
    return localList;
  }

  public int getShipFee()
  {
    int i;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger = (Integer)getCachedValue("shipFee");
      if (localInteger != null)
      {
        i = localInteger;
      }
      else
      {
        Integer localObject = getShipFeeObj(this.jsonObject);
        putCachedValue("shipFee", localObject);
        i = localObject != null ? localObject.intValue() : 0;
      }
    }
    return i;
  }

  public Shop getShop()
  {
    Shop localShop;
    if (this.jsonObject == null)
    {
      localShop = null;
    }
    else
    {
      // A missing or undecodable shop is never cached, so each call decodes it again. The cached
      // Shop instance is returned as is.
      localShop = (Shop)getCachedValue("shop");
      if (localShop == null)
      {
        localShop = getShopObj(this.jsonObject);
        putCachedValue("shop", localShop);
      }
    }
    return localShop;
  }

  public int getShopCheckCode()
  {
    int i;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger = (Integer)getCachedValue("shopCheckCode");
      if (localInteger != null)
      {
        i = localInteger;
      }
      else
      {
        Integer localObject = getShopCheckCodeObj(this.jsonObject);
        putCachedValue("shopCheckCode", localObject);
        i = localObject != null ? localObject.intValue() : 0;
      }
    }
    return i;
  }

  public int getWeight()
  {
    int i;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger = (Integer)getCachedValue("weight");
      if (localInteger != null)
      {
        i = localInteger;
      }
      else
      {
        Integer localObject = getWeightObj(this.jsonObject);
        putCachedValue("weight", localObject);
        i = localObject != null ? localObject.intValue() : 0;
      }
    }
    return i;
  }

  public boolean hasChanged()
  {
    return this.changed;
  }

  public boolean merge(JSONObject paramJSONObject, boolean paramBoolean)
  {
    boolean bool;
    if (paramJSONObject == null)
    {
      bool = false;
    }
    else
    {
      // Set before the copy starts, so it stays true even if the merge fails.
      this.changed = true;
      try
      {
        clearCache();
        if (paramBoolean)
          paramJSONObject = confusionToRawObject(paramJSONObject, false);
        ensureJsonObject();
        // Top-level keys are overwritten one by one. Keys absent from the input are kept, and
        // values are stored as the same objects the input holds.
        for (String str : paramJSONObject.keySet())
          this.jsonObject.put(str, paramJSONObject.get(str));
        if (this.objectObserver != null)
          this.objectObserver.onChanged(null);
        bool = true;
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
        bool = false;
      }
    }
    return bool;
  }

  @Override
  public boolean merge(ConvertibleMessage paramConvertibleMessage)
  {
    // The other message's live object is read, so nested values end up shared by both messages.
    return paramConvertibleMessage == null ? false : merge((JSONObject)paramConvertibleMessage._getAsObject(false), false);
  }

  public void setCouponCutPrice(int paramInt)
  {
    // Cache and JSON are both updated before the observer runs, so a listener reading the field
    // sees the new value.
    this.changed = true;
    ensureJsonObject();
    putCachedValue("couponCutPrice", Integer.valueOf(paramInt));
    setCouponCutPrice(paramInt, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("couponCutPrice");
  }

  public void setDealCouponChecks(List<DealCouponCheck> paramList)
  {
    this.changed = true;
    ensureJsonObject();
    // The caller's list itself is cached, so later changes to it show through getDealCouponChecks
    // but not in the JSON. A null list removes both the cached entry and the key.
    putCachedValue("dealCouponChecks", paramList);
    setDealCouponChecks(paramList, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("dealCouponChecks");
  }

  public void setDealId(long paramLong)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("dealId", Long.valueOf(paramLong));
    setDealId(paramLong, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("dealId");
  }

  public void setDealItems(List<DealItem> paramList)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("dealItems", paramList);
    setDealItems(paramList, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("dealItems");
  }

  public void setDealPrice(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("dealPrice", Integer.valueOf(paramInt));
    setDealPrice(paramInt, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("dealPrice");
  }

  public void setIsShopInDiscount(boolean paramBoolean)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("isShopInDiscount", Boolean.valueOf(paramBoolean));
    setIsShopInDiscount(paramBoolean, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("isShopInDiscount");
  }

  public void setOriginDealPrice(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("originDealPrice", Integer.valueOf(paramInt));
    setOriginDealPrice(paramInt, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("originDealPrice");
  }

  public void setOverweightShipfee(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("overweightShipfee", Integer.valueOf(paramInt));
    setOverweightShipfee(paramInt, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("overweightShipfee");
  }

  public void setProducts(List<Product> paramList)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("products", paramList);
    setProducts(paramList, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("products");
  }

  public void setShipFee(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shipFee", Integer.valueOf(paramInt));
    setShipFee(paramInt, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("shipFee");
  }

  public void setShop(Shop paramShop)
  {
    this.changed = true;
    ensureJsonObject();
    // The caller's Shop itself is cached. A null shop removes both the cached entry and the key.
    putCachedValue("shop", paramShop);
    setShop(paramShop, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("shop");
  }

  public void setShopCheckCode(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopCheckCode", Integer.valueOf(paramInt));
    setShopCheckCode(paramInt, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("shopCheckCode");
  }

  public void setWeight(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("weight", Integer.valueOf(paramInt));
    setWeight(paramInt, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("weight");
  }

  /**
   * Names map to themselves, so this only clones when paramBoolean is true. Otherwise the same
   * object is returned.
   */
  public JSONObject toConfusionObject(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject != null && paramBoolean)
      paramJSONObject = paramJSONObject.clone();
    return paramJSONObject;
  }

  public String toJSONString()
  {
    return toString();
  }

  @Override
  public String toString()
  {
    // With no backing object the text is "{}". Circular reference detection is off, so an object
    // reached twice is written out in full each time instead of as a reference.
    return this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
