package com.prilerio.xmlife.dto.promotion;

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
 * Typed view over a fastjson JSONObject that holds twelve promotion fields. The map is the only
 * store of field values. Getters decode from it and keep the result in a per-instance cache.
 * Setters write the cache and the map together, and a ChangeObserver, when set, is told which
 * field changed.
 */
public class PromotionInfo
  implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  /**
   * Each _CONFUSION constant holds the same text as its raw counterpart, so both name the same
   * JSON key.
   */
  public static final String FIELD_GLOBALUSERACTIVENUM = "globalUserActiveNum";
  public static final String FIELD_GLOBALUSERACTIVENUM_CONFUSION = "globalUserActiveNum";
  public static final String FIELD_GLOBALUSERDAILYNUM = "globalUserDailyNum";
  public static final String FIELD_GLOBALUSERDAILYNUM_CONFUSION = "globalUserDailyNum";
  public static final String FIELD_PROMOTIONID = "promotionId";
  public static final String FIELD_PROMOTIONID_CONFUSION = "promotionId";
  public static final String FIELD_PROMOTIONNAME = "promotionName";
  public static final String FIELD_PROMOTIONNAME_CONFUSION = "promotionName";
  public static final String FIELD_PROMOTIONPRICE = "promotionPrice";
  public static final String FIELD_PROMOTIONPRICE_CONFUSION = "promotionPrice";
  public static final String FIELD_PROMOTIONPRODUCTNAME = "promotionProductName";
  public static final String FIELD_PROMOTIONPRODUCTNAME_CONFUSION = "promotionProductName";
  public static final String FIELD_SHOWONPRODUCTDETAIL = "showOnProductDetail";
  public static final String FIELD_SHOWONPRODUCTDETAIL_CONFUSION = "showOnProductDetail";
  public static final String FIELD_SKUDAILYNUM = "skuDailyNum";
  public static final String FIELD_SKUDAILYNUM_CONFUSION = "skuDailyNum";
  public static final String FIELD_SKUPROMOTIONDAILYNUM = "skuPromotionDailyNum";
  public static final String FIELD_SKUPROMOTIONDAILYNUM_CONFUSION = "skuPromotionDailyNum";
  public static final String FIELD_SKUUSERDAILYNUM = "skuUserDailyNum";
  public static final String FIELD_SKUUSERDAILYNUM_CONFUSION = "skuUserDailyNum";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_STATUS_CONFUSION = "status";
  public static final String FIELD_SUBSIDY = "subsidy";
  public static final String FIELD_SUBSIDY_CONFUSION = "subsidy";
  /**
   * Shared tables used by every instance, built once by initLookups. Every reader calls
   * initLookups before reading them.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  /**
   * Stays null until data is loaded or written. While it is null, getters return 0, false or null
   * and toString gives "{}".
   */
  protected JSONObject jsonObject;
  /**
   * Set by every setter, by _setField and by merge. Cleared only by convertFrom on non-null input.
   */
  protected boolean changed;
  /**
   * Receives the field name after each single-field write, or null after a merge.
   */
  protected ChangeObserver observer;
  // Decoded field values, keyed by field name
  private ConcurrentHashMap<String, Object> cache = null;

  public PromotionInfo()
  {
  }

  public PromotionInfo(JSONObject paramJSONObject, boolean paramBoolean)
  {
    this(paramJSONObject, paramBoolean, false);
  }

  public PromotionInfo(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    this();
    // A null map is not rejected here; the instance is simply left without a map.
    convertFrom(paramJSONObject, paramBoolean1, paramBoolean2);
  }

  public PromotionInfo(ConvertibleMessage paramConvertibleMessage)
  {
    this(paramConvertibleMessage, false, false);
  }

  public PromotionInfo(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    this(paramConvertibleMessage, paramBoolean, false);
  }

  public PromotionInfo(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2)
  {
    this();
    // The boolean result of convertFrom is dropped, so a null or unsupported source leaves an
    // instance with no map instead of failing.
    convertFrom(paramConvertibleMessage, paramBoolean1, paramBoolean2);
  }

  public static Class<?>[] _getGenricFieldTypeStatic(String paramString)
  {
    if (paramString == null)
      return null;
    initLookups();
    return genericFieldTypes.get(paramString);
  }

  // Lazily builds the field name and field type lookup tables
  private static void initLookups()
  {
    // Every caller goes through this lock, even after the tables exist, so reads of the static
    // maps that follow never see a half-filled table. fieldTypes serves as the guard, and all four
    // tables are assigned and filled inside the same lock.
    synchronized (PromotionInfo.class)
    {
      if (fieldTypes == null)
      {
        // Nothing is ever put into genericFieldTypes, so _getGenricFieldTypeStatic returns null
        // for every name.
        genericFieldTypes = new HashMap();
        fieldTypes = new HashMap();
        confusionNames = new HashMap();
        rawNames = new HashMap();
        // Each confused name maps to itself, as does each raw name below. confusionToRawObject and
        // toConfusionObject therefore never rename keys; they only clone when asked.
        confusionNames.put("globalUserActiveNum", "globalUserActiveNum");
        confusionNames.put("globalUserDailyNum", "globalUserDailyNum");
        confusionNames.put("promotionId", "promotionId");
        confusionNames.put("promotionName", "promotionName");
        confusionNames.put("promotionPrice", "promotionPrice");
        confusionNames.put("promotionProductName", "promotionProductName");
        confusionNames.put("showOnProductDetail", "showOnProductDetail");
        confusionNames.put("skuDailyNum", "skuDailyNum");
        confusionNames.put("skuPromotionDailyNum", "skuPromotionDailyNum");
        confusionNames.put("skuUserDailyNum", "skuUserDailyNum");
        confusionNames.put("status", "status");
        confusionNames.put("subsidy", "subsidy");
        rawNames.put("globalUserActiveNum", "globalUserActiveNum");
        rawNames.put("globalUserDailyNum", "globalUserDailyNum");
        rawNames.put("promotionId", "promotionId");
        rawNames.put("promotionName", "promotionName");
        rawNames.put("promotionPrice", "promotionPrice");
        rawNames.put("promotionProductName", "promotionProductName");
        rawNames.put("showOnProductDetail", "showOnProductDetail");
        rawNames.put("skuDailyNum", "skuDailyNum");
        rawNames.put("skuPromotionDailyNum", "skuPromotionDailyNum");
        rawNames.put("skuUserDailyNum", "skuUserDailyNum");
        rawNames.put("status", "status");
        rawNames.put("subsidy", "subsidy");
        // int and boolean fields are recorded as the primitive classes Integer.TYPE and
        // Boolean.TYPE, not as their wrapper classes.
        fieldTypes.put("globalUserActiveNum", Integer.TYPE);
        fieldTypes.put("globalUserDailyNum", Integer.TYPE);
        fieldTypes.put("promotionId", String.class);
        fieldTypes.put("promotionName", String.class);
        fieldTypes.put("promotionPrice", Integer.TYPE);
        fieldTypes.put("promotionProductName", String.class);
        fieldTypes.put("showOnProductDetail", Boolean.TYPE);
        fieldTypes.put("skuDailyNum", Integer.TYPE);
        fieldTypes.put("skuPromotionDailyNum", Integer.TYPE);
        fieldTypes.put("skuUserDailyNum", Integer.TYPE);
        fieldTypes.put("status", Integer.TYPE);
        fieldTypes.put("subsidy", Integer.TYPE);
      }
      return;
    }
  }

  public static PromotionInfo createFrom(JSONObject paramJSONObject, boolean paramBoolean)
  {
    return createFrom((Object)paramJSONObject, paramBoolean, false);
  }

  public static PromotionInfo createFrom(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramJSONObject, paramBoolean1, paramBoolean2);
  }

  public static PromotionInfo createFrom(ConvertibleMessage paramConvertibleMessage)
  {
    return createFrom((Object)paramConvertibleMessage, false, false);
  }

  public static PromotionInfo createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    return createFrom((Object)paramConvertibleMessage, paramBoolean, false);
  }

  public static PromotionInfo createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramConvertibleMessage, paramBoolean1, paramBoolean2);
  }

  /**
   * Returns null rather than an empty instance when the input is null, of an unsupported type, or
   * a string not starting with '{'.
   */
  public static PromotionInfo createFrom(Object paramObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    PromotionInfo localPromotionInfo = new PromotionInfo();
    if (!localPromotionInfo.convertFrom(paramObject, paramBoolean1, paramBoolean2))
      localPromotionInfo = null;
    return localPromotionInfo;
  }

  public static PromotionInfo createFrom(String paramString)
  {
    return createFrom((Object)paramString, false, false);
  }

  public static PromotionInfo createFrom(String paramString, boolean paramBoolean)
  {
    return createFrom((Object)paramString, paramBoolean, false);
  }

  public static PromotionInfo createFrom(String paramString, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramString, paramBoolean1, paramBoolean2);
  }

  public static int getGlobalUserActiveNum(JSONObject paramJSONObject)
  {
    Integer localInteger = getGlobalUserActiveNumObj(paramJSONObject);
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  /**
   * Any failure in conversion, including the cast, is printed and turned into null. Callers
   * therefore cannot tell a bad value from a missing one, and the int form turns both into 0.
   */
  public static Integer getGlobalUserActiveNumObj(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject;
      if (paramJSONObject == null)
        localObject = null;
      else
        localObject = paramJSONObject.get("globalUserActiveNum");
      Integer localInteger = (Integer)JsonConverter.jsonObjectToObject(localObject, Integer.class, null, 0, false);
      return localInteger;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  public static int getGlobalUserDailyNum(JSONObject paramJSONObject)
  {
    Integer localInteger = getGlobalUserDailyNumObj(paramJSONObject);
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static Integer getGlobalUserDailyNumObj(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject;
      if (paramJSONObject == null)
        localObject = null;
      else
        localObject = paramJSONObject.get("globalUserDailyNum");
      Integer localInteger = (Integer)JsonConverter.jsonObjectToObject(localObject, Integer.class, null, 0, false);
      return localInteger;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  public static String getPromotionId(JSONObject paramJSONObject)
  {
    String str = getPromotionIdObj(paramJSONObject);
    if (str == null)
      return null;
    return str;
  }

  public static String getPromotionIdObj(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject;
      if (paramJSONObject == null)
        localObject = null;
      else
        localObject = paramJSONObject.get("promotionId");
      String str = (String)JsonConverter.jsonObjectToObject(localObject, String.class, null, 0, false);
      return str;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  public static String getPromotionName(JSONObject paramJSONObject)
  {
    String str = getPromotionNameObj(paramJSONObject);
    if (str == null)
      return null;
    return str;
  }

  public static String getPromotionNameObj(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject;
      if (paramJSONObject == null)
        localObject = null;
      else
        localObject = paramJSONObject.get("promotionName");
      String str = (String)JsonConverter.jsonObjectToObject(localObject, String.class, null, 0, false);
      return str;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  public static int getPromotionPrice(JSONObject paramJSONObject)
  {
    Integer localInteger = getPromotionPriceObj(paramJSONObject);
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static Integer getPromotionPriceObj(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject;
      if (paramJSONObject == null)
        localObject = null;
      else
        localObject = paramJSONObject.get("promotionPrice");
      Integer localInteger = (Integer)JsonConverter.jsonObjectToObject(localObject, Integer.class, null, 0, false);
      return localInteger;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  public static String getPromotionProductName(JSONObject paramJSONObject)
  {
    String str = getPromotionProductNameObj(paramJSONObject);
    if (str == null)
      return null;
    return str;
  }

  public static String getPromotionProductNameObj(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject;
      if (paramJSONObject == null)
        localObject = null;
      else
        localObject = paramJSONObject.get("promotionProductName");
      String str = (String)JsonConverter.jsonObjectToObject(localObject, String.class, null, 0, false);
      return str;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  public static boolean getShowOnProductDetail(JSONObject paramJSONObject)
  {
    Boolean localBoolean = getShowOnProductDetailObj(paramJSONObject);
    if (localBoolean != null)
      return localBoolean.booleanValue();
    return false;
  }

  public static Boolean getShowOnProductDetailObj(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject;
      if (paramJSONObject == null)
        localObject = null;
      else
        localObject = paramJSONObject.get("showOnProductDetail");
      Boolean localBoolean = (Boolean)JsonConverter.jsonObjectToObject(localObject, Boolean.class, null, 0, false);
      return localBoolean;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  public static int getSkuDailyNum(JSONObject paramJSONObject)
  {
    Integer localInteger = getSkuDailyNumObj(paramJSONObject);
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static Integer getSkuDailyNumObj(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject;
      if (paramJSONObject == null)
        localObject = null;
      else
        localObject = paramJSONObject.get("skuDailyNum");
      Integer localInteger = (Integer)JsonConverter.jsonObjectToObject(localObject, Integer.class, null, 0, false);
      return localInteger;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  public static int getSkuPromotionDailyNum(JSONObject paramJSONObject)
  {
    Integer localInteger = getSkuPromotionDailyNumObj(paramJSONObject);
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static Integer getSkuPromotionDailyNumObj(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject;
      if (paramJSONObject == null)
        localObject = null;
      else
        localObject = paramJSONObject.get("skuPromotionDailyNum");
      Integer localInteger = (Integer)JsonConverter.jsonObjectToObject(localObject, Integer.class, null, 0, false);
      return localInteger;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  public static int getSkuUserDailyNum(JSONObject paramJSONObject)
  {
    Integer localInteger = getSkuUserDailyNumObj(paramJSONObject);
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static Integer getSkuUserDailyNumObj(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject;
      if (paramJSONObject == null)
        localObject = null;
      else
        localObject = paramJSONObject.get("skuUserDailyNum");
      Integer localInteger = (Integer)JsonConverter.jsonObjectToObject(localObject, Integer.class, null, 0, false);
      return localInteger;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  public static int getStatus(JSONObject paramJSONObject)
  {
    Integer localInteger = getStatusObj(paramJSONObject);
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static Integer getStatusObj(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject;
      if (paramJSONObject == null)
        localObject = null;
      else
        localObject = paramJSONObject.get("status");
      Integer localInteger = (Integer)JsonConverter.jsonObjectToObject(localObject, Integer.class, null, 0, false);
      return localInteger;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  public static int getSubsidy(JSONObject paramJSONObject)
  {
    Integer localInteger = getSubsidyObj(paramJSONObject);
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static Integer getSubsidyObj(JSONObject paramJSONObject)
  {
    try
    {
      Object localObject;
      if (paramJSONObject == null)
        localObject = null;
      else
        localObject = paramJSONObject.get("subsidy");
      Integer localInteger = (Integer)JsonConverter.jsonObjectToObject(localObject, Integer.class, null, 0, false);
      return localInteger;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  /**
   * A null source gives 0 without reading anything.
   */
  public static int globalUserActiveNumFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getGlobalUserActiveNumObj(paramRpcJsonSource._getRpcJSONObject());
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static int globalUserDailyNumFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getGlobalUserDailyNumObj(paramRpcJsonSource._getRpcJSONObject());
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static String promotionIdFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str;
    if (paramRpcJsonSource == null)
      str = null;
    else
      str = getPromotionIdObj(paramRpcJsonSource._getRpcJSONObject());
    if (str == null)
      return null;
    return str;
  }

  public static String promotionNameFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str;
    if (paramRpcJsonSource == null)
      str = null;
    else
      str = getPromotionNameObj(paramRpcJsonSource._getRpcJSONObject());
    if (str == null)
      return null;
    return str;
  }

  public static int promotionPriceFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getPromotionPriceObj(paramRpcJsonSource._getRpcJSONObject());
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static String promotionProductNameFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str;
    if (paramRpcJsonSource == null)
      str = null;
    else
      str = getPromotionProductNameObj(paramRpcJsonSource._getRpcJSONObject());
    if (str == null)
      return null;
    return str;
  }

  /**
   * Writes into the caller's map only and touches no instance cache or observer. An instance
   * wrapping this map that already cached the field keeps the old value.
   */
  public static void setGlobalUserActiveNum(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      paramJSONObject.put("globalUserActiveNum", Integer.valueOf(paramInt));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setGlobalUserDailyNum(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      paramJSONObject.put("globalUserDailyNum", Integer.valueOf(paramInt));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  /**
   * A null value removes the key instead of storing a JSON null. A null target map is ignored.
   */
  public static void setPromotionId(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      if (paramString == null)
        paramJSONObject.remove("promotionId");
      else
        paramJSONObject.put("promotionId", paramString);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setPromotionName(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      if (paramString == null)
        paramJSONObject.remove("promotionName");
      else
        paramJSONObject.put("promotionName", paramString);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setPromotionPrice(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      paramJSONObject.put("promotionPrice", Integer.valueOf(paramInt));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setPromotionProductName(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      if (paramString == null)
        paramJSONObject.remove("promotionProductName");
      else
        paramJSONObject.put("promotionProductName", paramString);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setShowOnProductDetail(boolean paramBoolean, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      paramJSONObject.put("showOnProductDetail", Boolean.valueOf(paramBoolean));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setSkuDailyNum(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      paramJSONObject.put("skuDailyNum", Integer.valueOf(paramInt));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setSkuPromotionDailyNum(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      paramJSONObject.put("skuPromotionDailyNum", Integer.valueOf(paramInt));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setSkuUserDailyNum(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      paramJSONObject.put("skuUserDailyNum", Integer.valueOf(paramInt));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setStatus(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      paramJSONObject.put("status", Integer.valueOf(paramInt));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setSubsidy(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      paramJSONObject.put("subsidy", Integer.valueOf(paramInt));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static boolean showOnProductDetailFrom(RpcJsonSource paramRpcJsonSource)
  {
    Boolean localBoolean;
    if (paramRpcJsonSource == null)
      localBoolean = null;
    else
      localBoolean = getShowOnProductDetailObj(paramRpcJsonSource._getRpcJSONObject());
    if (localBoolean != null)
      return localBoolean.booleanValue();
    return false;
  }

  public static int skuDailyNumFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getSkuDailyNumObj(paramRpcJsonSource._getRpcJSONObject());
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static int skuPromotionDailyNumFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getSkuPromotionDailyNumObj(paramRpcJsonSource._getRpcJSONObject());
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static int skuUserDailyNumFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getSkuUserDailyNumObj(paramRpcJsonSource._getRpcJSONObject());
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static int statusFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getStatusObj(paramRpcJsonSource._getRpcJSONObject());
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  public static int subsidyFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getSubsidyObj(paramRpcJsonSource._getRpcJSONObject());
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  /**
   * Returns the live key view of the shared static table, not a copy. Removing from it affects
   * every instance.
   */
  public Set<String> _getAllFields()
  {
    initLookups();
    return confusionNames.keySet();
  }

  public JSONObject _getAsJsonObject()
  {
    return _getAsJsonObject(false);
  }

  public JSONObject _getAsJsonObject(boolean paramBoolean)
  {
    return (JSONObject)_getAsObject(false, paramBoolean);
  }

  /**
   * _getDefalutField always returns null here, so this method and _getAsString always return null.
   */
  public Number _getAsNumber()
  {
    String str = _getDefalutField();
    if (str == null)
      return null;
    try
    {
      Number localNumber = (Number)JsonConverter.jsonObjectToObject(_getField(str), Number.class, null, 0, false);
      return localNumber;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  public Object _getAsObject()
  {
    return _getAsObject(false, false);
  }

  public Object _getAsObject(boolean paramBoolean)
  {
    return _getAsObject(paramBoolean, false);
  }

  /**
   * Without a clone the caller gets the live map. Writes made through it bypass the cache, so
   * getters may go on returning values they decoded earlier. When no map exists yet, an empty one
   * is created and kept, so even a read has this side effect. Confused and raw names are identical
   * here, so paramBoolean1 only chooses which pass-through method runs.
   */
  public Object _getAsObject(boolean paramBoolean1, boolean paramBoolean2)
  {
    if (this.jsonObject == null)
    {
      ensureJsonObject();
      if (paramBoolean2)
        return this.jsonObject.clone();
      return this.jsonObject;
    }
    if (!paramBoolean1)
    {
      if (paramBoolean2)
        return this.jsonObject.clone();
      return this.jsonObject;
    }
    return toConfusionObject(this.jsonObject, paramBoolean2);
  }

  public String _getAsString()
  {
    String str1 = _getDefalutField();
    if (str1 == null)
      return null;
    try
    {
      String str2 = (String)JsonConverter.jsonObjectToObject(_getField(str1), String.class, null, 0, false);
      return str2;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }

  /**
   * Returns the name itself for the twelve known fields and null for any other name.
   */
  public String _getConfusionName(String paramString)
  {
    initLookups();
    String str = confusionNames.get(paramString);
    if (str == null)
      return null;
    return str;
  }

  public String _getDefalutField()
  {
    return null;
  }

  /**
   * Reads the stored JSON value directly, without the cache and without conversion. Returns null
   * when no map exists.
   */
  public Object _getField(String paramString)
  {
    if (this.jsonObject == null)
      return null;
    return this.jsonObject.get(paramString);
  }

  /**
   * Returns null for a null or unknown name.
   */
  public Class<?> _getFieldType(String paramString)
  {
    if (paramString == null)
      return null;
    initLookups();
    return fieldTypes.get(paramString);
  }

  public Class<?>[] _getGenricFieldType(String paramString)
  {
    return _getGenricFieldTypeStatic(paramString);
  }

  public JSONObject _getRawJSONObject()
  {
    return this.jsonObject;
  }

  public String _getRawName(String paramString)
  {
    initLookups();
    String str = rawNames.get(paramString);
    if (str == null)
      return null;
    return str;
  }

  public JSONObject _getRpcJSONObject()
  {
    return this.jsonObject;
  }

  public boolean _setField(String paramString, Object paramObject)
  {
    boolean bool = true;
    // changed is set before the conversion, so it stays true even when the put fails and false is
    // returned. The observer is told only on success.
    this.changed = bool;
    ensureJsonObject();
    // The entry is dropped rather than set to paramObject. The next getter then decodes the
    // converted JSON form instead of returning the argument in its own type.
    putCachedValue(paramString, null);
    try
    {
      JSONObject localJSONObject = this.jsonObject;
      // A null paramObject is stored as null.
      Class localClass = paramObject == null ? null : paramObject.getClass();
      localJSONObject.put(paramString, JsonConverter.objectToJSONObject(paramObject, localClass, false));
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return false;
    }
    if (this.observer != null)
      this.observer.onChanged(paramString);
    return bool;
  }

  /**
   * Swaps in the given map as is, clears the cache and leaves the changed flag alone.
   */
  public PromotionInfo _setJSONObject(JSONObject paramJSONObject)
  {
    this.clearCache();
    this.jsonObject = paramJSONObject;
    return this;
  }

  public void _setObjectObserver(ChangeObserver paramChangeObserver)
  {
    this.observer = paramChangeObserver;
  }

  protected Object getCachedValue(String paramString)
  {
    if (this.cache == null)
      return null;
    return this.cache.get(paramString);
  }

  protected void ensureJsonObject()
  {
    if (this.jsonObject == null)
      this.jsonObject = new JSONObject();
  }

  // A null value removes the cached entry
  protected void putCachedValue(String paramString, Object paramObject)
  {
    // ConcurrentHashMap rejects null values, which is why a null removes the entry instead of
    // storing it. The map itself is created only when there is a first non-null value to keep.
    if (this.cache == null)
    {
      if (paramObject == null)
        return;
      this.cache = new ConcurrentHashMap();
    }
    if (paramObject != null)
    {
      this.cache.put(paramString, paramObject);
      return;
    }
    this.cache.remove(paramString);
  }

  protected void clearCache()
  {
    if (this.cache != null)
      this.cache.clear();
  }

  /**
   * Builds a new instance over a clone of this map. The cache, the observer and the changed flag
   * are not carried over. When this object has no map, the clone has none either, because
   * convertFrom rejects null.
   */
  public Object clone()
  {
    return new PromotionInfo(this.jsonObject, false, true);
  }

  public PromotionInfo cloneThis()
  {
    return (PromotionInfo)clone();
  }

  /**
   * Same pass-through rule as toConfusionObject: the object comes back as is, or cloned when
   * paramBoolean is set.
   */
  public JSONObject confusionToRawObject(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject != null)
    {
      if (paramBoolean)
        return paramJSONObject.clone();
      return paramJSONObject;
    }
    return paramJSONObject;
  }

  public boolean convertFrom(Object paramObject)
  {
    return convertFrom(paramObject, false, false);
  }

  public boolean convertFrom(Object paramObject, boolean paramBoolean)
  {
    return convertFrom(paramObject, paramBoolean, false);
  }

  /**
   * For null input this returns false and leaves every field as it was. For any other input
   * changed is reset to false first, even when the type is then rejected. The cache is cleared
   * only for accepted types. paramBoolean1 marks input keyed by confused names. paramBoolean2 asks
   * for a clone, so later key changes in the source map do not reach this object.
   */
  public boolean convertFrom(Object paramObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    boolean bool = false;
    if (paramObject == null)
    {
      bool = false;
    }
    else
    {
      this.changed = false;
      Object localObject;
      if ((paramObject instanceof JSONObject))
      {
        clearCache();
        JSONObject localJSONObject2 = (JSONObject)paramObject;
        if (!paramBoolean1)
        {
          if (paramBoolean2)
            localJSONObject2 = localJSONObject2.clone();
          this.jsonObject = localJSONObject2;
          bool = true;
        }
        else
        {
          localObject = confusionToRawObject(localJSONObject2, paramBoolean2);
          this.jsonObject = ((JSONObject)localObject);
          bool = true;
        }
      }
      else
      {
        if ((paramObject instanceof ConvertibleMessage))
        {
          clearCache();
          // The source is asked for its raw form, and paramBoolean1 plays no part here. Without
          // paramBoolean2 both objects end up sharing one map.
          localObject = (JSONObject)((ConvertibleMessage)paramObject)._getAsObject(false, paramBoolean2);
          this.jsonObject = ((JSONObject)localObject);
          bool = true;
        }
        else if ((paramObject instanceof String) && (((String)paramObject).startsWith("{")))
        {
          clearCache();
          // A malformed string that still starts with '{' makes parseObject throw, and that
          // exception is not caught in this method.
          localObject = JSONObject.parseObject((String)paramObject);
          if (!paramBoolean1)
          {
            if (paramBoolean2)
              localObject = ((JSONObject)localObject).clone();
            this.jsonObject = ((JSONObject)localObject);
            bool = true;
          }
          else
          {
            JSONObject localJSONObject1 = confusionToRawObject((JSONObject)localObject, paramBoolean2);
            this.jsonObject = localJSONObject1;
            bool = true;
          }
        }
        else
        {
          bool = false;
        }
      }
    }
    return bool;
  }

  /**
   * A null argument makes this object reload its own JSON, which clears the cache and resets
   * changed to false. The source is read in confused form and converted back; with identical names
   * that yields the same map.
   */
  public boolean convertFromSuper(ConvertibleMessage paramConvertibleMessage)
  {
    if (paramConvertibleMessage == null)
      paramConvertibleMessage = this;
    return convertFrom(paramConvertibleMessage._getAsObject(true), true);
  }

  public boolean convertTo(ConvertibleMessage paramConvertibleMessage)
  {
    return convertTo(paramConvertibleMessage, false);
  }

  /**
   * Hands over this object's own map under raw names. Without paramBoolean the target shares it,
   * so writes through either object are seen by both. Returns false when this object has no map,
   * since convertFrom rejects null.
   */
  public boolean convertTo(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    if (paramConvertibleMessage != null)
      return paramConvertibleMessage.convertFrom(this.jsonObject, false, paramBoolean);
    return false;
  }

  /**
   * Returns 0 both when the field is absent and when it holds 0. Use getGlobalUserActiveNumObj on
   * the raw map to tell the two apart. The other int and boolean getters follow the same rule.
   */
  public int getGlobalUserActiveNum()
  {
    int i = 0;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      // A cached null counts as a miss, and null is never stored, so an absent field is looked up
      // in the JSON again on every call. A value found in the cache is trusted even if the map was
      // changed directly since it was cached.
      Integer localInteger1 = (Integer)getCachedValue("globalUserActiveNum");
      if (null != localInteger1)
        i = localInteger1.intValue();
      else
      {
        Integer localInteger2 = getGlobalUserActiveNumObj(this.jsonObject);
        putCachedValue("globalUserActiveNum", localInteger2);
        if (null != localInteger2)
          i = localInteger2.intValue();
        else
          i = 0;
      }
    }
    return i;
  }

  public int getGlobalUserDailyNum()
  {
    int i = 0;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger1 = (Integer)getCachedValue("globalUserDailyNum");
      if (null != localInteger1)
        i = localInteger1.intValue();
      else
      {
        Integer localInteger2 = getGlobalUserDailyNumObj(this.jsonObject);
        putCachedValue("globalUserDailyNum", localInteger2);
        if (null != localInteger2)
          i = localInteger2.intValue();
        else
          i = 0;
      }
    }
    return i;
  }

  public String getPromotionId()
  {
    String str = null;
    if (this.jsonObject == null)
    {
      str = null;
    }
    else
    {
      str = (String)getCachedValue("promotionId");
      if (null == str)
      {
        str = getPromotionIdObj(this.jsonObject);
        putCachedValue("promotionId", str);
        if (null == str)
          str = null;
      }
    }
    return str;
  }

  public String getPromotionName()
  {
    String str = null;
    if (this.jsonObject == null)
    {
      str = null;
    }
    else
    {
      str = (String)getCachedValue("promotionName");
      if (null == str)
      {
        str = getPromotionNameObj(this.jsonObject);
        putCachedValue("promotionName", str);
        if (null == str)
          str = null;
      }
    }
    return str;
  }

  public int getPromotionPrice()
  {
    int i = 0;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger1 = (Integer)getCachedValue("promotionPrice");
      if (null != localInteger1)
        i = localInteger1.intValue();
      else
      {
        Integer localInteger2 = getPromotionPriceObj(this.jsonObject);
        putCachedValue("promotionPrice", localInteger2);
        if (null != localInteger2)
          i = localInteger2.intValue();
        else
          i = 0;
      }
    }
    return i;
  }

  public String getPromotionProductName()
  {
    String str = null;
    if (this.jsonObject == null)
    {
      str = null;
    }
    else
    {
      str = (String)getCachedValue("promotionProductName");
      if (null == str)
      {
        str = getPromotionProductNameObj(this.jsonObject);
        putCachedValue("promotionProductName", str);
        if (null == str)
          str = null;
      }
    }
    return str;
  }

  public boolean getShowOnProductDetail()
  {
    boolean bool = false;
    if (this.jsonObject == null)
    {
      bool = false;
    }
    else
    {
      Boolean localBoolean1 = (Boolean)getCachedValue("showOnProductDetail");
      if (null != localBoolean1)
        bool = localBoolean1.booleanValue();
      else
      {
        Boolean localBoolean2 = getShowOnProductDetailObj(this.jsonObject);
        putCachedValue("showOnProductDetail", localBoolean2);
        if (null != localBoolean2)
          bool = localBoolean2.booleanValue();
        else
          bool = false;
      }
    }
    return bool;
  }

  public int getSkuDailyNum()
  {
    int i = 0;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger1 = (Integer)getCachedValue("skuDailyNum");
      if (null != localInteger1)
        i = localInteger1.intValue();
      else
      {
        Integer localInteger2 = getSkuDailyNumObj(this.jsonObject);
        putCachedValue("skuDailyNum", localInteger2);
        if (null != localInteger2)
          i = localInteger2.intValue();
        else
          i = 0;
      }
    }
    return i;
  }

  public int getSkuPromotionDailyNum()
  {
    int i = 0;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger1 = (Integer)getCachedValue("skuPromotionDailyNum");
      if (null != localInteger1)
        i = localInteger1.intValue();
      else
      {
        Integer localInteger2 = getSkuPromotionDailyNumObj(this.jsonObject);
        putCachedValue("skuPromotionDailyNum", localInteger2);
        if (null != localInteger2)
          i = localInteger2.intValue();
        else
          i = 0;
      }
    }
    return i;
  }

  public int getSkuUserDailyNum()
  {
    int i = 0;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger1 = (Integer)getCachedValue("skuUserDailyNum");
      if (null != localInteger1)
        i = localInteger1.intValue();
      else
      {
        Integer localInteger2 = getSkuUserDailyNumObj(this.jsonObject);
        putCachedValue("skuUserDailyNum", localInteger2);
        if (null != localInteger2)
          i = localInteger2.intValue();
        else
          i = 0;
      }
    }
    return i;
  }

  public int getStatus()
  {
    int i = 0;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger1 = (Integer)getCachedValue("status");
      if (null != localInteger1)
        i = localInteger1.intValue();
      else
      {
        Integer localInteger2 = getStatusObj(this.jsonObject);
        putCachedValue("status", localInteger2);
        if (null != localInteger2)
          i = localInteger2.intValue();
        else
          i = 0;
      }
    }
    return i;
  }

  public int getSubsidy()
  {
    int i = 0;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger1 = (Integer)getCachedValue("subsidy");
      if (null != localInteger1)
        i = localInteger1.intValue();
      else
      {
        Integer localInteger2 = getSubsidyObj(this.jsonObject);
        putCachedValue("subsidy", localInteger2);
        if (null != localInteger2)
          i = localInteger2.intValue();
        else
          i = 0;
      }
    }
    return i;
  }

  public boolean hasChanged()
  {
    return this.changed;
  }

  /**
   * Copies each top-level key over the current map. Keys present in both take the incoming value,
   * and keys only present here are kept. The cache is cleared first so getters see the merged
   * values. The observer receives null as the field name because many fields may change at once.
   * changed stays true even if a JSONException ends the merge part way.
   */
  public boolean merge(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject == null)
      return false;
    this.changed = true;
    try
    {
      clearCache();
      if (paramBoolean)
        paramJSONObject = confusionToRawObject(paramJSONObject, false);
      // Called after clearCache, so merging into an instance with no map starts a new one holding
      // only the merged keys.
      ensureJsonObject();
      Iterator localIterator = paramJSONObject.keySet().iterator();
      while (localIterator.hasNext())
      {
        String str = (String)localIterator.next();
        this.jsonObject.put(str, paramJSONObject.get(str));
      }
      if (this.observer != null)
      {
        this.observer.onChanged(null);
      }
      return true;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return false;
  }

  public boolean merge(ConvertibleMessage paramConvertibleMessage)
  {
    if (paramConvertibleMessage == null)
      return false;
    // The source's map is read without cloning, so the values copied in are the same objects the
    // source holds.
    return merge((JSONObject)paramConvertibleMessage._getAsObject(false), false);
  }

  /**
   * The cache is updated before the JSON, and the observer is notified last. A callback that reads
   * the field therefore sees the new value whichever path it uses. All the instance setters keep
   * this order.
   */
  public void setGlobalUserActiveNum(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("globalUserActiveNum", Integer.valueOf(paramInt));
    setGlobalUserActiveNum(paramInt, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("globalUserActiveNum");
  }

  public void setGlobalUserDailyNum(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("globalUserDailyNum", Integer.valueOf(paramInt));
    setGlobalUserDailyNum(paramInt, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("globalUserDailyNum");
  }

  /**
   * A null id drops the cached entry and removes the key from the JSON, so the getter then returns
   * null. The other string setters behave the same way.
   */
  public void setPromotionId(String paramString)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("promotionId", paramString);
    setPromotionId(paramString, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("promotionId");
  }

  public void setPromotionName(String paramString)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("promotionName", paramString);
    setPromotionName(paramString, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("promotionName");
  }

  public void setPromotionPrice(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("promotionPrice", Integer.valueOf(paramInt));
    setPromotionPrice(paramInt, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("promotionPrice");
  }

  public void setPromotionProductName(String paramString)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("promotionProductName", paramString);
    setPromotionProductName(paramString, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("promotionProductName");
  }

  public void setShowOnProductDetail(boolean paramBoolean)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("showOnProductDetail", Boolean.valueOf(paramBoolean));
    setShowOnProductDetail(paramBoolean, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("showOnProductDetail");
  }

  public void setSkuDailyNum(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("skuDailyNum", Integer.valueOf(paramInt));
    setSkuDailyNum(paramInt, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("skuDailyNum");
  }

  public void setSkuPromotionDailyNum(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("skuPromotionDailyNum", Integer.valueOf(paramInt));
    setSkuPromotionDailyNum(paramInt, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("skuPromotionDailyNum");
  }

  public void setSkuUserDailyNum(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("skuUserDailyNum", Integer.valueOf(paramInt));
    setSkuUserDailyNum(paramInt, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("skuUserDailyNum");
  }

  public void setStatus(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("status", Integer.valueOf(paramInt));
    setStatus(paramInt, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("status");
  }

  public void setSubsidy(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("subsidy", Integer.valueOf(paramInt));
    setSubsidy(paramInt, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("subsidy");
  }

  /**
   * Names are identical here, so the object comes back as is, or as a clone when paramBoolean is
   * set. A null input stays null.
   */
  public JSONObject toConfusionObject(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject != null)
    {
      if (paramBoolean)
        return paramJSONObject.clone();
      return paramJSONObject;
    }
    return paramJSONObject;
  }

  public String toJSONString()
  {
    return toString();
  }

  public String toString()
  {
    // Returns "{}" when no map exists, without creating one.
    if (this.jsonObject == null)
      return "{}";
    // DisableCircularReferenceDetect makes fastjson write a repeated object in full each time
    // instead of as a "$ref" path.
    return JSON.toJSONString(this.jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
