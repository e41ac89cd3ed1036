/*
 * Keeps thirteen typed values in one fastjson JSONObject and reads and writes them by key. Static
 * getXxx and getXxxObj read a key from any JSONObject through JsonConverter, xxxFrom do the same
 * for an RpcJsonSource, and static setXxx write into a given JSONObject. Instance getters read the
 * backing object and keep decoded values in a per-instance cache. Instance setters update that
 * cache, write the JSON, mark the object changed and notify an optional observer. convertFrom,
 * merge and _setJSONObject replace or extend the backing object and clear the cache, so values
 * decoded from the old content are dropped.
 */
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
 * Implements ConvertibleMessage over a single backing JSONObject, and keeps no field values
 * outside it except decoded copies in valueCache. Constructors without copy, convertFrom,
 * convertTo and _getRawJSONObject can share that object with callers, so a write through either
 * side is seen by both.
 */
public class OrderCheckPerDeal implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable 
{
  /**
   * The backing JSON. It is null until a constructor, convertFrom, _setJSONObject, a setter or
   * _getAsObject assigns or creates it. Keys are the plain field names, because each name maps to
   * itself.
   */
  protected JSONObject jsonObject;

  /**
   * Each field has a plain constant and a _CONFUSION constant holding the identical string, so
   * code using either one reads and writes the same JSON key.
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

  /**
   * Name and type tables shared by all instances. They stay null until initMaps fills them, so
   * every method that reads them calls initMaps first.
   */
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, String> rawNames = null;
  /**
   * Set to true by every instance setter, by _setField and by merge. convertFrom resets it to
   * false on any non-null input, and constructors that convert leave it false.
   */
  protected boolean changed;
  /**
   * Optional listener. It receives the field name after each instance setter or successful
   * _setField, and null after merge; convertFrom and _setJSONObject do not notify it.
   */
  protected ChangeObserver objectObserver;

  // decoded field values, keyed by field name
  private ConcurrentHashMap<String, Object> valueCache = null;

  /**
   * Leaves jsonObject null. Typed getters then return 0, false or null without creating it, while
   * the first setter or _getAsObject call creates an empty object.
   */
  public OrderCheckPerDeal()
  {
  }

  public OrderCheckPerDeal(JSONObject json, boolean confusion)
  {
    this(json, confusion, false);
  }

  /**
   * Delegates to convertFrom and drops its boolean result, so a null json yields an empty instance
   * rather than a failure. Without copy, the new instance writes into the caller's JSONObject.
   */
  public OrderCheckPerDeal(JSONObject json, boolean confusion, boolean copy)
  {
    this();
    convertFrom(json, confusion, copy);
  }

  public OrderCheckPerDeal(ConvertibleMessage message)
  {
    this(message, false, false);
  }

  public OrderCheckPerDeal(ConvertibleMessage message, boolean confusion)
  {
    this(message, confusion, false);
  }

  /**
   * The other message's raw JSON becomes this object's backing store. Unless copy is set the two
   * instances share it, so a setter on one changes the JSON seen by the other, though not the
   * other's cached values.
   */
  public OrderCheckPerDeal(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    this();
    convertFrom(message, confusion, copy);
  }

  /**
   * Only the three list fields have element classes registered. Any other name, including an
   * unknown one, gives null, and a null name returns null without building the tables.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String fieldName)
  {
    Class<?>[] types;
    if (fieldName == null)
    {
      types = null;
    }
    else
    {
      initMaps();
      types = genericFieldTypes.get(fieldName);
    }
    return types;
  }

  /**
   * Builds all four tables once, under the class lock, on the first call from any thread. Later
   * calls take the lock, find fieldTypes set and return at once.
   */
  private static void initMaps()
  {
    synchronized (OrderCheckPerDeal.class)
    {
      // Only fieldTypes is checked. All four maps are created and filled inside this one locked
      // block, so a second caller waits and then skips the block.
      if (fieldTypes == null)
      {
        genericFieldTypes = new HashMap<>();
        fieldTypes = new HashMap<>();
        confusionNames = new HashMap<>();
        rawNames = new HashMap<>();
        // confusionNames and rawNames map every name to itself. Converting a name in either
        // direction therefore returns the input for a known field and null for an unknown one.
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
        // Scalars are registered with primitive classes such as Integer.TYPE, while the instance
        // getters decode with boxed classes. List fields are registered as List.class, with the
        // element class kept in genericFieldTypes.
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
   * Reads through the source's RPC JSON. A null source, a missing key or a value the converter
   * rejects all become 0, so a stored 0 cannot be told apart from absence here;
   * getCouponCutPriceObj on the source's JSON exposes null.
   */
  public static int couponCutPriceFrom(RpcJsonSource source)
  {
    Integer couponCutPrice;
    if (source == null)
      couponCutPrice = null;
    else
      couponCutPrice = getCouponCutPriceObj(source._getRpcJSONObject());
    return couponCutPrice != null ? couponCutPrice.intValue() : 0;
  }

  public static OrderCheckPerDeal createFrom(JSONObject json, boolean confusion)
  {
    // The Object cast selects the general createFrom(Object, boolean, boolean). copy is false, so
    // the result shares json.
    return createFrom((Object)json, confusion, false);
  }

  public static OrderCheckPerDeal createFrom(JSONObject json, boolean confusion, boolean copy)
  {
    // Without the cast, this call would resolve to this same overload and recurse endlessly.
    return createFrom((Object)json, confusion, copy);
  }

  public static OrderCheckPerDeal createFrom(ConvertibleMessage message)
  {
    return createFrom((Object)message, false, false);
  }

  public static OrderCheckPerDeal createFrom(ConvertibleMessage message, boolean confusion)
  {
    return createFrom((Object)message, confusion, false);
  }

  public static OrderCheckPerDeal createFrom(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    // The cast is needed for the same reason: an uncast call would select this ConvertibleMessage
    // overload again and never return.
    return createFrom((Object)message, confusion, copy);
  }

  /**
   * Returns null when convertFrom rejects the input: null, a String not starting with "{", or any
   * other type. copy clones the input. Without it the result shares the caller's
   * JSONObject, and later setters write into that object.
   */
  public static OrderCheckPerDeal createFrom(Object obj, boolean confusion, boolean copy)
  {
    OrderCheckPerDeal result = new OrderCheckPerDeal();
    // A fresh instance is built first, so a rejected input costs only an empty object. A String
    // that starts with "{" but is not valid JSON makes JSONObject.parseObject throw, and that
    // exception reaches the caller instead of a null.
    return !result.convertFrom(obj, confusion, copy) ? null : result;
  }

  /**
   * Uses copy false, but the parsed object is new anyway, so nothing is shared with the caller.
   */
  public static OrderCheckPerDeal createFrom(String jsonString)
  {
    return createFrom((Object)jsonString, false, false);
  }

  public static OrderCheckPerDeal createFrom(String jsonString, boolean confusion)
  {
    return createFrom((Object)jsonString, confusion, false);
  }

  public static OrderCheckPerDeal createFrom(String jsonString, boolean confusion, boolean copy)
  {
    // The Object cast again keeps this call from selecting its own String overload.
    return createFrom((Object)jsonString, confusion, copy);
  }

  /**
   * Unlike the scalar readers, there is no default. A null source, a missing key or a failed
   * conversion returns null, not an empty list.
   */
  public static List<DealCouponCheck> dealCouponChecksFrom(RpcJsonSource source)
  {
    List<DealCouponCheck> dealCouponChecks;
    if (source == null)
      dealCouponChecks = null;
    else
      dealCouponChecks = getDealCouponChecksObj(source._getRpcJSONObject());
    return dealCouponChecks;
  }

  /**
   * Same as couponCutPriceFrom but for the long field; absence gives 0L.
   */
  public static long dealIdFrom(RpcJsonSource source)
  {
    Long dealId;
    if (source == null)
      dealId = null;
    else
      dealId = getDealIdObj(source._getRpcJSONObject());
    return dealId != null ? dealId.longValue() : 0L;
  }

  public static List<DealItem> dealItemsFrom(RpcJsonSource source)
  {
    List<DealItem> dealItems;
    if (source == null)
      dealItems = null;
    else
      dealItems = getDealItemsObj(source._getRpcJSONObject());
    return dealItems;
  }

  public static int dealPriceFrom(RpcJsonSource source)
  {
    Integer dealPrice;
    if (source == null)
      dealPrice = null;
    else
      dealPrice = getDealPriceObj(source._getRpcJSONObject());
    return dealPrice != null ? dealPrice.intValue() : 0;
  }

  /**
   * A null from getCouponCutPriceObj becomes 0, and that null includes every conversion exception.
   */
  public static int getCouponCutPrice(JSONObject json)
  {
    Integer couponCutPrice = getCouponCutPriceObj(json);
    return couponCutPrice != null ? couponCutPrice.intValue() : 0;
  }

  /**
   * Passes the raw value under the key, or null when json is null, to JsonConverter with the boxed
   * target class. Any exception is printed and swallowed, so callers see null rather than an
   * error.
   */
  public static Integer getCouponCutPriceObj(JSONObject json)
  {
    Integer couponCutPrice;
    try
    {
      couponCutPrice = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("couponCutPrice"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      couponCutPrice = null;
    }
    return couponCutPrice;
  }

  /**
   * Identical to getDealCouponChecksObj: list fields have no primitive form, so both names return
   * the same value.
   */
  public static List<DealCouponCheck> getDealCouponChecks(JSONObject json)
  {
    return getDealCouponChecksObj(json);
  }

  @SuppressWarnings("unchecked")
  public static List<DealCouponCheck> getDealCouponChecksObj(JSONObject json)
  {
    List<DealCouponCheck> dealCouponChecks;
    try
    {
      // The element class from genericFieldTypes tells the converter to build DealCouponCheck
      // items; the list type itself comes from the List.class argument.
      dealCouponChecks = (List<DealCouponCheck>)JsonConverter.jsonObjectToObject(json == null ? null : json.get("dealCouponChecks"), List.class, _getGenricFieldTypeStatic("dealCouponChecks"), 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      dealCouponChecks = null;
    }
    return dealCouponChecks;
  }

  public static long getDealId(JSONObject json)
  {
    Long dealId = getDealIdObj(json);
    return dealId != null ? dealId.longValue() : 0L;
  }

  public static Long getDealIdObj(JSONObject json)
  {
    Long dealId;
    try
    {
      dealId = (Long)JsonConverter.jsonObjectToObject(json == null ? null : json.get("dealId"), Long.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      dealId = null;
    }
    return dealId;
  }

  public static List<DealItem> getDealItems(JSONObject json)
  {
    return getDealItemsObj(json);
  }

  @SuppressWarnings("unchecked")
  public static List<DealItem> getDealItemsObj(JSONObject json)
  {
    List<DealItem> dealItems;
    try
    {
      dealItems = (List<DealItem>)JsonConverter.jsonObjectToObject(json == null ? null : json.get("dealItems"), List.class, _getGenricFieldTypeStatic("dealItems"), 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      dealItems = null;
    }
    return dealItems;
  }

  public static int getDealPrice(JSONObject json)
  {
    Integer dealPrice = getDealPriceObj(json);
    return dealPrice != null ? dealPrice.intValue() : 0;
  }

  public static Integer getDealPriceObj(JSONObject json)
  {
    Integer dealPrice;
    try
    {
      dealPrice = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("dealPrice"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      dealPrice = null;
    }
    return dealPrice;
  }

  /**
   * Missing or unconvertible values read as false, so a stored false cannot be told apart from
   * absence.
   */
  public static boolean getIsShopInDiscount(JSONObject json)
  {
    Boolean isShopInDiscount = getIsShopInDiscountObj(json);
    return isShopInDiscount != null ? isShopInDiscount.booleanValue() : false;
  }

  public static Boolean getIsShopInDiscountObj(JSONObject json)
  {
    Boolean isShopInDiscount;
    try
    {
      isShopInDiscount = (Boolean)JsonConverter.jsonObjectToObject(json == null ? null : json.get("isShopInDiscount"), Boolean.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      isShopInDiscount = null;
    }
    return isShopInDiscount;
  }

  public static int getOriginDealPrice(JSONObject json)
  {
    Integer originDealPrice = getOriginDealPriceObj(json);
    return originDealPrice != null ? originDealPrice.intValue() : 0;
  }

  public static Integer getOriginDealPriceObj(JSONObject json)
  {
    Integer originDealPrice;
    try
    {
      originDealPrice = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("originDealPrice"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      originDealPrice = null;
    }
    return originDealPrice;
  }

  public static int getOverweightShipfee(JSONObject json)
  {
    Integer overweightShipfee = getOverweightShipfeeObj(json);
    return overweightShipfee != null ? overweightShipfee.intValue() : 0;
  }

  public static Integer getOverweightShipfeeObj(JSONObject json)
  {
    Integer overweightShipfee;
    try
    {
      overweightShipfee = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("overweightShipfee"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      overweightShipfee = null;
    }
    return overweightShipfee;
  }

  public static List<Product> getProducts(JSONObject json)
  {
    return getProductsObj(json);
  }

  @SuppressWarnings("unchecked")
  public static List<Product> getProductsObj(JSONObject json)
  {
    List<Product> products;
    try
    {
      products = (List<Product>)JsonConverter.jsonObjectToObject(json == null ? null : json.get("products"), List.class, _getGenricFieldTypeStatic("products"), 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      products = null;
    }
    return products;
  }

  public static int getShipFee(JSONObject json)
  {
    Integer shipFee = getShipFeeObj(json);
    return shipFee != null ? shipFee.intValue() : 0;
  }

  public static Integer getShipFeeObj(JSONObject json)
  {
    Integer shipFee;
    try
    {
      shipFee = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("shipFee"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      shipFee = null;
    }
    return shipFee;
  }

  public static Shop getShop(JSONObject json)
  {
    return getShopObj(json);
  }

  public static int getShopCheckCode(JSONObject json)
  {
    Integer shopCheckCode = getShopCheckCodeObj(json);
    return shopCheckCode != null ? shopCheckCode.intValue() : 0;
  }

  public static Integer getShopCheckCodeObj(JSONObject json)
  {
    Integer shopCheckCode;
    try
    {
      shopCheckCode = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("shopCheckCode"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      shopCheckCode = null;
    }
    return shopCheckCode;
  }

  /**
   * Returns null both for a missing key and for any exception during decoding, and gives the
   * caller no sign of which happened.
   */
  public static Shop getShopObj(JSONObject json)
  {
    Shop shop;
    try
    {
      shop = (Shop)JsonConverter.jsonObjectToObject(json == null ? null : json.get("shop"), Shop.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      shop = null;
    }
    return shop;
  }

  public static int getWeight(JSONObject json)
  {
    Integer weight = getWeightObj(json);
    return weight != null ? weight.intValue() : 0;
  }

  public static Integer getWeightObj(JSONObject json)
  {
    Integer weight;
    try
    {
      weight = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("weight"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      weight = null;
    }
    return weight;
  }

  public static boolean isShopInDiscountFrom(RpcJsonSource source)
  {
    Boolean isShopInDiscount;
    if (source == null)
      isShopInDiscount = null;
    else
      isShopInDiscount = getIsShopInDiscountObj(source._getRpcJSONObject());
    return isShopInDiscount != null ? isShopInDiscount.booleanValue() : false;
  }

  public static int originDealPriceFrom(RpcJsonSource source)
  {
    Integer originDealPrice;
    if (source == null)
      originDealPrice = null;
    else
      originDealPrice = getOriginDealPriceObj(source._getRpcJSONObject());
    return originDealPrice != null ? originDealPrice.intValue() : 0;
  }

  public static int overweightShipfeeFrom(RpcJsonSource source)
  {
    Integer overweightShipfee;
    if (source == null)
      overweightShipfee = null;
    else
      overweightShipfee = getOverweightShipfeeObj(source._getRpcJSONObject());
    return overweightShipfee != null ? overweightShipfee.intValue() : 0;
  }

  public static List<Product> productsFrom(RpcJsonSource source)
  {
    List<Product> products;
    if (source == null)
      products = null;
    else
      products = getProductsObj(source._getRpcJSONObject());
    return products;
  }

  /**
   * Does nothing when json is null, which is why instance setters call ensureJsonObject first. The
   * int is boxed before the put, and any exception from put is printed and swallowed.
   */
  public static void setCouponCutPrice(int couponCutPrice, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("couponCutPrice", Integer.valueOf(couponCutPrice));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null list deletes the key rather than storing JSON null, so readers afterwards see the key
   * as absent. Otherwise a new JSONArray is built in list order from each item's
   * _getAsObject(false) result, with null items kept as null entries, so [a, null, b] becomes a
   * three-element array.
   */
  public static void setDealCouponChecks(List<DealCouponCheck> dealCouponChecks, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        if (dealCouponChecks == null)
        {
          json.remove("dealCouponChecks");
        }
        else
        {
          JSONArray jsonArray;
          if (dealCouponChecks == null)
            jsonArray = null;
          else
            jsonArray = new JSONArray();
          if (dealCouponChecks != null)
          {
            for (DealCouponCheck item : dealCouponChecks)
              jsonArray.add(item == null ? null : item._getAsObject(false));
          }
          // Replaces any earlier array under the key. The array is new, so later additions to the
          // caller's list do not reach it.
          json.put("dealCouponChecks", jsonArray);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public static void setDealId(long dealId, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("dealId", Long.valueOf(dealId));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Same rule as setDealCouponChecks: null removes the key, and any other list becomes a fresh
   * JSONArray of each DealItem's raw form, with null items kept.
   */
  public static void setDealItems(List<DealItem> dealItems, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        if (dealItems == null)
        {
          json.remove("dealItems");
        }
        else
        {
          JSONArray jsonArray;
          if (dealItems == null)
            jsonArray = null;
          else
            jsonArray = new JSONArray();
          if (dealItems != null)
          {
            for (DealItem item : dealItems)
              jsonArray.add(item == null ? null : item._getAsObject(false));
          }
          json.put("dealItems", jsonArray);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public static void setDealPrice(int dealPrice, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("dealPrice", Integer.valueOf(dealPrice));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public static void setIsShopInDiscount(boolean isShopInDiscount, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("isShopInDiscount", Boolean.valueOf(isShopInDiscount));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public static void setOriginDealPrice(int originDealPrice, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("originDealPrice", Integer.valueOf(originDealPrice));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public static void setOverweightShipfee(int overweightShipfee, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("overweightShipfee", Integer.valueOf(overweightShipfee));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Same rule for products: null removes the key, otherwise a fresh JSONArray is built from each
   * Product's _getAsObject(false) result.
   */
  public static void setProducts(List<Product> products, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        if (products == null)
        {
          json.remove("products");
        }
        else
        {
          JSONArray jsonArray;
          if (products == null)
            jsonArray = null;
          else
            jsonArray = new JSONArray();
          if (products != null)
          {
            for (Product item : products)
              jsonArray.add(item == null ? null : item._getAsObject(false));
          }
          json.put("products", jsonArray);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public static void setShipFee(int shipFee, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("shipFee", Integer.valueOf(shipFee));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null shop removes the key. Otherwise the value stored is whatever shop._getAsObject(false)
   * returns.
   */
  public static void setShop(Shop shop, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        if (shop == null)
          json.remove("shop");
        else
          json.put("shop", shop == null ? null : shop._getAsObject(false));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public static void setShopCheckCode(int shopCheckCode, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("shopCheckCode", Integer.valueOf(shopCheckCode));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public static void setWeight(int weight, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("weight", Integer.valueOf(weight));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * A missing or unconvertible shipFee reads as 0, the same rule as the other scalar readers.
   */
  public static int shipFeeFrom(RpcJsonSource source)
  {
    Integer shipFee;
    if (source == null)
      shipFee = null;
    else
      shipFee = getShipFeeObj(source._getRpcJSONObject());
    return shipFee != null ? shipFee.intValue() : 0;
  }

  public static int shopCheckCodeFrom(RpcJsonSource source)
  {
    Integer shopCheckCode;
    if (source == null)
      shopCheckCode = null;
    else
      shopCheckCode = getShopCheckCodeObj(source._getRpcJSONObject());
    return shopCheckCode != null ? shopCheckCode.intValue() : 0;
  }

  /**
   * A null source and a missing or undecodable shop both give null.
   */
  public static Shop shopFrom(RpcJsonSource source)
  {
    Shop shop;
    if (source == null)
      shop = null;
    else
      shop = getShopObj(source._getRpcJSONObject());
    return shop;
  }

  public static int weightFrom(RpcJsonSource source)
  {
    Integer weight;
    if (source == null)
      weight = null;
    else
      weight = getWeightObj(source._getRpcJSONObject());
    return weight != null ? weight.intValue() : 0;
  }

  /**
   * Returns the key set of the shared static map itself, a live view rather than a copy, so
   * removing from it would change the table for every instance.
   */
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

  /**
   * Always returns the raw form, because the confusion flag is fixed to false. As with
   * _getAsObject, an instance with no backing object gets a new empty one created and returned.
   */
  @Override
  public JSONObject _getAsJsonObject(boolean copy)
  {
    return (JSONObject)_getAsObject(false, copy);
  }

  /**
   * Converts the value of the default field. _getDefalutField returns null in this class, so this
   * returns null unless a subclass supplies a field name.
   */
  @Override
  public Number _getAsNumber()
  {
    String str = _getDefalutField();
    Number number;
    if (str == null)
    {
      number = null;
    }
    else
    {
      try
      {
        number = (Number)JsonConverter.jsonObjectToObject(_getField(str), Number.class, null, 0, false);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        number = null;
      }
    }
    return number;
  }

  @Override
  public Object _getAsObject()
  {
    return _getAsObject(false, false);
  }

  @Override
  public Object _getAsObject(boolean confusion)
  {
    return _getAsObject(confusion, false);
  }

  /**
   * copy clones before returning. confusion only routes through toConfusionObject, which also just
   * clones or returns the same object, so every branch yields either the backing object or a clone
   * of it.
   */
  @Override
  public Object _getAsObject(boolean confusion, boolean copy)
  {
    Object result;
    if (this.jsonObject == null)
    {
      // The first call on an empty instance creates the backing object, so it is no longer null
      // from then on. confusion makes no difference here because the new object is empty.
      ensureJsonObject();
      result = copy ? this.jsonObject.clone() : this.jsonObject;
    }
    else if (!confusion)
    {
      result = copy ? this.jsonObject.clone() : this.jsonObject;
    }
    else
    {
      result = toConfusionObject(this.jsonObject, copy);
    }
    return result;
  }

  /**
   * Same as _getAsNumber but converts to String; with no default field in this class it returns
   * null.
   */
  @Override
  public String _getAsString()
  {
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
      catch (Exception e)
      {
        e.printStackTrace();
        str = null;
      }
    }
    return str;
  }

  /**
   * Every known name maps to itself, and an unknown name gives null.
   */
  public String _getConfusionName(String rawName)
  {
    initMaps();
    return confusionNames.get(rawName);
  }

  @Override
  public String _getDefalutField()
  {
    return null;
  }

  /**
   * Returns the undecoded JSON value and bypasses valueCache. It reflects the backing object even
   * when a typed getter's cached value is stale.
   */
  @Override
  public Object _getField(String fieldName)
  {
    return this.jsonObject == null ? null : this.jsonObject.get(fieldName);
  }

  /**
   * Scalars report primitive classes such as int, while unknown names and null give null.
   */
  @Override
  public Class<?> _getFieldType(String fieldName)
  {
    Class<?> type;
    if (fieldName == null)
    {
      type = null;
    }
    else
    {
      initMaps();
      type = fieldTypes.get(fieldName);
    }
    return type;
  }

  @Override
  public Class<?>[] _getGenricFieldType(String fieldName)
  {
    return _getGenricFieldTypeStatic(fieldName);
  }

  /**
   * Returns the live backing object, possibly null. Writes made to it skip valueCache, changed and
   * the observer, so a typed getter may keep returning an older cached value.
   */
  public JSONObject _getRawJSONObject()
  {
    return this.jsonObject;
  }

  public String _getRawName(String confusionName)
  {
    initMaps();
    return rawNames.get(confusionName);
  }

  /**
   * Returns the same object as _getRawJSONObject. The static xxxFrom readers go through this
   * method, so they read the JSON directly and never the cache.
   */
  @Override
  public JSONObject _getRpcJSONObject()
  {
    return this.jsonObject;
  }

  /**
   * Generic write path. The value is converted by JsonConverter.objectToJSONObject according to
   * its runtime class, unlike the typed setters, which build their own JSON form.
   */
  @Override
  public boolean _setField(String fieldName, Object value)
  {
    // changed is set before the write, so it stays true even when the put fails and false is
    // returned.
    this.changed = true;
    ensureJsonObject();
    // Drops the cached decoded value so the next typed getter reads the new JSON value.
    // A null value is stored as null.
    putCachedValue(fieldName, null);
    try
    {
      this.jsonObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      // Only a JSONException is caught here, and it returns before the observer is told; other
      // exceptions propagate to the caller.
      return false;
    }
    if (this.objectObserver != null)
      this.objectObserver.onChanged(fieldName);
    return true;
  }

  /**
   * The backing object is swapped and the value cache cleared. The changed flag and the observer
   * stay as they were.
   */
  public OrderCheckPerDeal _setJSONObject(JSONObject json)
  {
    this.clearCache();
    // A null json is allowed and returns the instance to its empty state, where getters return
    // defaults. A non-null json is shared, not copied.
    this.jsonObject = json;
    return this;
  }

  /**
   * Replaces any earlier observer; passing null turns notification off.
   */
  public void _setObjectObserver(ChangeObserver observer)
  {
    this.objectObserver = observer;
  }

  /**
   * An absent key and a missing map both give null, so a cached null would be indistinguishable
   * from nothing cached; putCachedValue never stores null either.
   */
  protected Object getCachedValue(String key)
  {
    return this.valueCache == null ? null : this.valueCache.get(key);
  }

  /**
   * Creates the backing object on demand. Instance setters, _setField and merge call it before
   * writing, so the static setters, which ignore a null target, actually store the value.
   */
  protected void ensureJsonObject()
  {
    if (this.jsonObject == null)
      this.jsonObject = new JSONObject();
  }

  // a null value removes the cached entry
  protected void putCachedValue(String key, Object value)
  {
    // The map is created only when a non-null value arrives, so a removal on an instance that
    // never cached anything allocates nothing. Null values become removals because
    // ConcurrentHashMap rejects null values and would throw.
    if (this.valueCache == null)
    {
      if (value == null)
        return;
      this.valueCache = new ConcurrentHashMap<>();
    }
    if (value != null)
      this.valueCache.put(key, value);
    else
      this.valueCache.remove(key);
  }

  /**
   * Keeps the map but empties it, so the next typed read decodes again from the current JSON.
   */
  protected void clearCache()
  {
    if (this.valueCache != null)
      this.valueCache.clear();
  }

  @Override
  public Object clone()
  {
    // Copies the backing object through convertFrom with copy set. The clone starts with changed
    // false, no observer and an empty cache; a null backing object gives a clone without one,
    // because convertFrom rejects null.
    return new OrderCheckPerDeal(this.jsonObject, false, true);
  }

  /**
   * Typed convenience over clone. The cast holds because clone here builds an OrderCheckPerDeal.
   */
  public OrderCheckPerDeal cloneThis()
  {
    return (OrderCheckPerDeal)clone();
  }

  /**
   * Names map to themselves, so this only clones when copy is true. Otherwise the same
   * object is returned.
   */
  public JSONObject confusionToRawObject(JSONObject json, boolean copy)
  {
    if (json != null && copy)
      json = json.clone();
    return json;
  }

  @Override
  public boolean convertFrom(Object obj)
  {
    return convertFrom(obj, false, false);
  }

  @Override
  public boolean convertFrom(Object obj, boolean confusion)
  {
    return convertFrom(obj, confusion, false);
  }

  /**
   * Accepts a JSONObject, another ConvertibleMessage, or a String beginning with "{". Anything
   * else returns false and keeps the current backing object, including " {}" with a leading space.
   */
  @Override
  public boolean convertFrom(Object obj, boolean confusion, boolean copy)
  {
    boolean bool;
    if (obj == null)
    {
      bool = false;
    }
    else
    {
      // changed is reset as soon as obj is non-null, before its type is checked, so even a
      // rejected input such as an Integer clears the flag.
      this.changed = false;
      if (obj instanceof JSONObject)
      {
        // The cache is cleared only on accepted inputs; a rejected one leaves both the cached
        // values and the old JSON in place.
        clearCache();
        JSONObject json = (JSONObject)obj;
        // confusionToRawObject clones only when copy is set, so both branches give the
        // same result.
        if (confusion)
          this.jsonObject = confusionToRawObject(json, copy);
        else
          this.jsonObject = copy ? json.clone() : json;
        bool = true;
      }
      else if (obj instanceof ConvertibleMessage)
      {
        clearCache();
        // The other message's raw form is taken as is, and confusion has no effect on this
        // branch. Without copy both messages share one backing object.
        this.jsonObject = (JSONObject)((ConvertibleMessage)obj)._getAsObject(false, copy);
        bool = true;
      }
      else if ((obj instanceof String) && ((String)obj).startsWith("{"))
      {
        clearCache();
        // Malformed text after the opening brace makes parseObject throw. The exception leaves
        // convertFrom with changed already false and the cache cleared, but with the old backing
        // object kept.
        JSONObject json = JSONObject.parseObject((String)obj);
        if (confusion)
          this.jsonObject = confusionToRawObject(json, copy);
        else
          this.jsonObject = copy ? json.clone() : json;
        bool = true;
      }
      else
      {
        bool = false;
      }
    }
    return bool;
  }

  /**
   * With a null message the instance re-reads itself: _getAsObject(true) returns its own backing
   * object, creating an empty one if needed, and convertFrom stores it back. The net effect is a
   * cleared cache, changed reset to false and no copy made.
   */
  @Override
  public boolean convertFromSuper(ConvertibleMessage message)
  {
    ConvertibleMessage source = message == null ? this : message;
    return convertFrom(source._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage message)
  {
    // Passes copy false, so the target ends up sharing this backing object.
    return convertTo(message, false);
  }

  @Override
  public boolean convertTo(ConvertibleMessage message, boolean copy)
  {
    // Hands over the live backing object, so unless copy is true the target and this
    // message share it. With no backing object the target receives null.
    return message != null ? message.convertFrom(this.jsonObject, false, copy) : false;
  }

  /**
   * Reads valueCache first and decodes only on a miss. A decoded null is not cached, so a missing
   * key is decoded again on every call and yields 0; a non-null result such as 250 stays cached
   * until a setter, merge, convertFrom, _setField or _setJSONObject drops or replaces it.
   */
  public int getCouponCutPrice()
  {
    int couponCutPrice;
    if (this.jsonObject == null)
    {
      couponCutPrice = 0;
    }
    else
    {
      // Direct writes to the backing object, through _getRawJSONObject or a caller sharing it, do
      // not touch this cache, so the value found here can be stale after them.
      Integer cached = (Integer)getCachedValue("couponCutPrice");
      if (cached != null)
      {
        couponCutPrice = cached;
      }
      else
      {
        Integer parsed = getCouponCutPriceObj(this.jsonObject);
        putCachedValue("couponCutPrice", parsed);
        couponCutPrice = parsed != null ? parsed.intValue() : 0;
      }
    }
    return couponCutPrice;
  }

  /**
   * Returns the cached list itself, so changes a caller makes to it show in later calls until the
   * cache is cleared; nothing here writes them back into the JSON. An empty list is non-null and
   * stays cached.
   */
  @SuppressWarnings("unchecked")
  public List<DealCouponCheck> getDealCouponChecks()
  {
    List<DealCouponCheck> dealCouponChecks;
    if (this.jsonObject == null)
    {
      dealCouponChecks = null;
    }
    else
    {
      dealCouponChecks = (List<DealCouponCheck>)getCachedValue("dealCouponChecks");
      if (dealCouponChecks == null)
      {
        dealCouponChecks = getDealCouponChecksObj(this.jsonObject);
        putCachedValue("dealCouponChecks", dealCouponChecks);
      }
    }
    return dealCouponChecks;
  }

  /**
   * Same caching as getCouponCutPrice, with 0L for a missing or unconvertible dealId.
   */
  public long getDealId()
  {
    long dealId;
    if (this.jsonObject == null)
    {
      dealId = 0L;
    }
    else
    {
      Long cached = (Long)getCachedValue("dealId");
      if (cached != null)
      {
        dealId = cached;
      }
      else
      {
        Long parsed = getDealIdObj(this.jsonObject);
        putCachedValue("dealId", parsed);
        dealId = parsed != null ? parsed.longValue() : 0L;
      }
    }
    return dealId;
  }

  @SuppressWarnings("unchecked")
  public List<DealItem> getDealItems()
  {
    List<DealItem> dealItems;
    if (this.jsonObject == null)
    {
      dealItems = null;
    }
    else
    {
      dealItems = (List<DealItem>)getCachedValue("dealItems");
      if (dealItems == null)
      {
        dealItems = getDealItemsObj(this.jsonObject);
        putCachedValue("dealItems", dealItems);
      }
    }
    return dealItems;
  }

  public int getDealPrice()
  {
    int dealPrice;
    if (this.jsonObject == null)
    {
      dealPrice = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("dealPrice");
      if (cached != null)
      {
        dealPrice = cached;
      }
      else
      {
        Integer parsed = getDealPriceObj(this.jsonObject);
        putCachedValue("dealPrice", parsed);
        dealPrice = parsed != null ? parsed.intValue() : 0;
      }
    }
    return dealPrice;
  }

  /**
   * A cached Boolean.FALSE is non-null, so false values are served from the cache just like true
   * ones.
   */
  public boolean getIsShopInDiscount()
  {
    boolean isShopInDiscount;
    if (this.jsonObject == null)
    {
      isShopInDiscount = false;
    }
    else
    {
      Boolean cached = (Boolean)getCachedValue("isShopInDiscount");
      if (cached != null)
      {
        isShopInDiscount = cached;
      }
      else
      {
        Boolean parsed = getIsShopInDiscountObj(this.jsonObject);
        putCachedValue("isShopInDiscount", parsed);
        isShopInDiscount = parsed != null ? parsed.booleanValue() : false;
      }
    }
    return isShopInDiscount;
  }

  public int getOriginDealPrice()
  {
    int originDealPrice;
    if (this.jsonObject == null)
    {
      originDealPrice = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("originDealPrice");
      if (cached != null)
      {
        originDealPrice = cached;
      }
      else
      {
        Integer parsed = getOriginDealPriceObj(this.jsonObject);
        putCachedValue("originDealPrice", parsed);
        originDealPrice = parsed != null ? parsed.intValue() : 0;
      }
    }
    return originDealPrice;
  }

  public int getOverweightShipfee()
  {
    int overweightShipfee;
    if (this.jsonObject == null)
    {
      overweightShipfee = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("overweightShipfee");
      if (cached != null)
      {
        overweightShipfee = cached;
      }
      else
      {
        Integer parsed = getOverweightShipfeeObj(this.jsonObject);
        putCachedValue("overweightShipfee", parsed);
        overweightShipfee = parsed != null ? parsed.intValue() : 0;
      }
    }
    return overweightShipfee;
  }

  @SuppressWarnings("unchecked")
  public List<Product> getProducts()
  {
    List<Product> products;
    if (this.jsonObject == null)
    {
      products = null;
    }
    else
    {
      products = (List<Product>)getCachedValue("products");
      if (products == null)
      {
        products = getProductsObj(this.jsonObject);
        putCachedValue("products", products);
      }
    }
    return products;
  }

  public int getShipFee()
  {
    int shipFee;
    if (this.jsonObject == null)
    {
      shipFee = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("shipFee");
      if (cached != null)
      {
        shipFee = cached;
      }
      else
      {
        Integer parsed = getShipFeeObj(this.jsonObject);
        putCachedValue("shipFee", parsed);
        shipFee = parsed != null ? parsed.intValue() : 0;
      }
    }
    return shipFee;
  }

  /**
   * The cached Shop is the same object on each call. Changes made to it stay out of the JSON
   * unless it is passed to setShop again.
   */
  public Shop getShop()
  {
    Shop shop;
    if (this.jsonObject == null)
    {
      shop = null;
    }
    else
    {
      shop = (Shop)getCachedValue("shop");
      if (shop == null)
      {
        shop = getShopObj(this.jsonObject);
        putCachedValue("shop", shop);
      }
    }
    return shop;
  }

  public int getShopCheckCode()
  {
    int shopCheckCode;
    if (this.jsonObject == null)
    {
      shopCheckCode = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("shopCheckCode");
      if (cached != null)
      {
        shopCheckCode = cached;
      }
      else
      {
        Integer parsed = getShopCheckCodeObj(this.jsonObject);
        putCachedValue("shopCheckCode", parsed);
        shopCheckCode = parsed != null ? parsed.intValue() : 0;
      }
    }
    return shopCheckCode;
  }

  public int getWeight()
  {
    int weight;
    if (this.jsonObject == null)
    {
      weight = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("weight");
      if (cached != null)
      {
        weight = cached;
      }
      else
      {
        Integer parsed = getWeightObj(this.jsonObject);
        putCachedValue("weight", parsed);
        weight = parsed != null ? parsed.intValue() : 0;
      }
    }
    return weight;
  }

  /**
   * True after any instance setter, _setField or merge since convertFrom last received a non-null
   * input. Direct writes to the JSON do not set it.
   */
  public boolean hasChanged()
  {
    return this.changed;
  }

  /**
   * Copies each top-level key of json into the backing object, overwriting same-named keys and
   * keeping the rest, with values put as they are. For example, {dealId:1, weight:5} merged with
   * {weight:7, shipFee:3} becomes {dealId:1, weight:7, shipFee:3}.
   */
  public boolean merge(JSONObject json, boolean confusion)
  {
    boolean bool;
    if (json == null)
    {
      bool = false;
    }
    else
    {
      // changed is set before the copy, so it stays true even if the merge fails. A null json
      // returns false without touching the flag.
      this.changed = true;
      try
      {
        // The whole cache is dropped, not only the merged keys, because any key may have been
        // replaced.
        clearCache();
        // Names map to themselves and copy is false, so json keeps the same object here.
        if (confusion)
          json = confusionToRawObject(json, false);
        ensureJsonObject();
        for (String str : json.keySet())
          this.jsonObject.put(str, json.get(str));
        // The observer receives null in place of a field name, because more than one key may have
        // changed.
        if (this.objectObserver != null)
          this.objectObserver.onChanged(null);
        bool = true;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        bool = false;
      }
    }
    return bool;
  }

  @Override
  public boolean merge(ConvertibleMessage message)
  {
    // The other message's raw object is read without copying, so nested values such as JSONArrays
    // end up referenced from both messages.
    return message == null ? false : merge((JSONObject)message._getAsObject(false), false);
  }

  /**
   * The cache is updated before the JSON write, and the observer is told last, so an observer that
   * calls getCouponCutPrice sees the new value.
   */
  public void setCouponCutPrice(int couponCutPrice)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("couponCutPrice", Integer.valueOf(couponCutPrice));
    setCouponCutPrice(couponCutPrice, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("couponCutPrice");
  }

  /**
   * The caller's list goes into the cache, while the JSON gets a new array built from it. Adding
   * to that list later shows through getDealCouponChecks but not in the JSON or toString, and a
   * null list removes both the cache entry and the key.
   */
  public void setDealCouponChecks(List<DealCouponCheck> dealCouponChecks)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("dealCouponChecks", dealCouponChecks);
    setDealCouponChecks(dealCouponChecks, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("dealCouponChecks");
  }

  /**
   * The value is boxed to Long for both the cache and the JSON, matching the Long cast that
   * getDealId applies to its cached value.
   */
  public void setDealId(long dealId)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("dealId", Long.valueOf(dealId));
    setDealId(dealId, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("dealId");
  }

  /**
   * Same split as setDealCouponChecks: the cache holds the caller's list and the JSON holds a
   * fresh array, and null removes both.
   */
  public void setDealItems(List<DealItem> dealItems)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("dealItems", dealItems);
    setDealItems(dealItems, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("dealItems");
  }

  public void setDealPrice(int dealPrice)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("dealPrice", Integer.valueOf(dealPrice));
    setDealPrice(dealPrice, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("dealPrice");
  }

  public void setIsShopInDiscount(boolean isShopInDiscount)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("isShopInDiscount", Boolean.valueOf(isShopInDiscount));
    setIsShopInDiscount(isShopInDiscount, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("isShopInDiscount");
  }

  public void setOriginDealPrice(int originDealPrice)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("originDealPrice", Integer.valueOf(originDealPrice));
    setOriginDealPrice(originDealPrice, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("originDealPrice");
  }

  public void setOverweightShipfee(int overweightShipfee)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("overweightShipfee", Integer.valueOf(overweightShipfee));
    setOverweightShipfee(overweightShipfee, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("overweightShipfee");
  }

  /**
   * The cache keeps the caller's list and the JSON a new array built from it, and a null list
   * clears both.
   */
  public void setProducts(List<Product> products)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("products", products);
    setProducts(products, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("products");
  }

  public void setShipFee(int shipFee)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shipFee", Integer.valueOf(shipFee));
    setShipFee(shipFee, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("shipFee");
  }

  /**
   * A null shop removes both the cache entry and the JSON key. Otherwise the cache keeps this Shop
   * instance and the JSON keeps what its _getAsObject(false) returned.
   */
  public void setShop(Shop shop)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shop", shop);
    setShop(shop, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("shop");
  }

  public void setShopCheckCode(int shopCheckCode)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopCheckCode", Integer.valueOf(shopCheckCode));
    setShopCheckCode(shopCheckCode, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("shopCheckCode");
  }

  /**
   * Setting 0 stores an explicit 0 in the JSON, unlike a missing key, which only reads as 0.
   */
  public void setWeight(int weight)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("weight", Integer.valueOf(weight));
    setWeight(weight, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("weight");
  }

  /**
   * Names map to themselves, so this only clones when copy is true. Otherwise the same
   * object is returned.
   */
  public JSONObject toConfusionObject(JSONObject json, boolean copy)
  {
    if (json != null && copy)
      json = json.clone();
    return json;
  }

  /**
   * Returns the same text as toString.
   */
  public String toJSONString()
  {
    return toString();
  }

  @Override
  public String toString()
  {
    // An instance with no backing object prints {} without creating one.
    // DisableCircularReferenceDetect makes fastjson write an object that appears more than once in
    // full each time, instead of as a $ref reference.
    return this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
