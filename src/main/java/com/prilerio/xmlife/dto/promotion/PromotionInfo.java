/*
 * Wraps a fastjson JSONObject holding a record of twelve keyed fields (three text fields, eight
 * integers and one boolean) and reads and writes those fields by key. Static getters and setters
 * work on any JSONObject passed in. The instance getters call them on the wrapped map and keep
 * decoded values in a per-instance cache. The instance setters update cache and map together, set
 * the changed flag and notify an optional ChangeObserver. convertFrom and the createFrom factories
 * adopt a map from a JSONObject, another ConvertibleMessage or a JSON string; since only they and
 * _setJSONObject clear the cache, a write made straight into a shared map can leave getters
 * returning older values.
 */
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
 * Implements Cloneable, but clone() builds a new instance from a cloned map instead of calling
 * Object.clone. The copy therefore starts with an empty cache, no observer and changed set to
 * false.
 */
public class PromotionInfo
  implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  /**
   * Each FIELD_ constant and its _CONFUSION twin hold the same text, matching the identical key
   * and value pairs that initLookups puts in confusionNames and rawNames. Renaming a field means
   * changing both constants, the four table entries in initLookups, and the string literals used
   * in that field's accessors.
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
   * These static tables are shared by every instance and stay null until initLookups first runs.
   * initLookups tests only fieldTypes to decide whether to build, so all four must be assigned in
   * the same locked block.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  /**
   * The wrapped map. It may be shared with callers and other instances, as described at
   * convertFrom and _getAsObject. It stays null until one is adopted or ensureJsonObject creates
   * one, and while it is null every instance getter returns its default.
   */
  protected JSONObject jsonObject;
  /**
   * Set true by every instance setter, by _setField and by merge, even when the write then fails.
   * It is reset to false only by convertFrom with non-null input.
   */
  protected boolean changed;
  /**
   * At most one observer. It is told the field name after each successful single-field write, and
   * told null after a merge.
   */
  protected ChangeObserver observer;
  // Decoded field values, keyed by field name
  private ConcurrentHashMap<String, Object> cache = null;

  /**
   * Leaves the map null, so getters return 0, false or null and toString gives {} until a map is
   * adopted or a setter creates one.
   */
  public PromotionInfo()
  {
  }

  public PromotionInfo(JSONObject json, boolean confusion)
  {
    // convertFrom's boolean result is dropped by these constructors. Input it rejects yields an
    // object whose map stays null instead of an error; createFrom returns null in that case
    // instead.
    this(json, confusion, false);
  }

  public PromotionInfo(JSONObject json, boolean confusion, boolean copy)
  {
    this();
    convertFrom(json, confusion, copy);
  }

  public PromotionInfo(ConvertibleMessage message)
  {
    // confusion defaults to false here, and convertFrom ignores it for message input anyway.
    this(message, false, false);
  }

  public PromotionInfo(ConvertibleMessage message, boolean confusion)
  {
    this(message, confusion, false);
  }

  public PromotionInfo(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    this();
    convertFrom(message, confusion, copy);
  }

  /**
   * A null name returns null before initLookups runs, so the class lock is not taken. Other names
   * are looked up in genericFieldTypes, and any name with no entry gives null.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String fieldName)
  {
    if (fieldName == null)
      return null;
    initLookups();
    return genericFieldTypes.get(fieldName);
  }

  // Lazily builds the field name and field type lookup tables
  private static void initLookups()
  {
    // Every call takes the class lock, even after the tables exist. Testing for null inside the
    // lock keeps two threads from building the tables twice.
    synchronized (PromotionInfo.class)
    {
      if (fieldTypes == null)
      {
        genericFieldTypes = new HashMap();
        fieldTypes = new HashMap();
        confusionNames = new HashMap();
        rawNames = new HashMap();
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
        // Numbers and the flag map to primitive class tokens such as Integer.TYPE, not to
        // Integer.class or Boolean.class. This matches the primitive types used by the instance
        // getters and setters.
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

  public static PromotionInfo createFrom(JSONObject json, boolean confusion)
  {
    return createFrom((Object)json, confusion, false);
  }

  public static PromotionInfo createFrom(JSONObject json, boolean confusion, boolean copy)
  {
    return createFrom((Object)json, confusion, copy);
  }

  public static PromotionInfo createFrom(ConvertibleMessage message)
  {
    return createFrom((Object)message, false, false);
  }

  public static PromotionInfo createFrom(ConvertibleMessage message, boolean confusion)
  {
    return createFrom((Object)message, confusion, false);
  }

  public static PromotionInfo createFrom(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    return createFrom((Object)message, confusion, copy);
  }

  /**
   * Returns null instead of an empty object when convertFrom rejects the input. That happens for
   * null, for types other than JSONObject, ConvertibleMessage or String, and for strings that do
   * not start with '{'. For example, " {}" with a leading space and "[1]" both give null, while
   * "{}" gives an object with an empty map.
   */
  public static PromotionInfo createFrom(Object obj, boolean confusion, boolean copy)
  {
    PromotionInfo result = new PromotionInfo();
    if (!result.convertFrom(obj, confusion, copy))
      result = null;
    return result;
  }

  /**
   * Only text starting with '{' is parsed. A string that starts that way but is not valid JSON
   * reaches JSONObject.parseObject, and its exception is not caught along this path.
   */
  public static PromotionInfo createFrom(String jsonString)
  {
    return createFrom((Object)jsonString, false, false);
  }

  public static PromotionInfo createFrom(String jsonString, boolean confusion)
  {
    return createFrom((Object)jsonString, confusion, false);
  }

  public static PromotionInfo createFrom(String jsonString, boolean confusion, boolean copy)
  {
    return createFrom((Object)jsonString, confusion, copy);
  }

  /**
   * Returns 0 when the key is missing, when the map is null or when decoding fails, so that 0
   * cannot be told apart from a stored 0. Use the Obj variant to see the null.
   */
  public static int getGlobalUserActiveNum(JSONObject json)
  {
    Integer globalUserActiveNum = getGlobalUserActiveNumObj(json);
    if (globalUserActiveNum != null)
      return globalUserActiveNum.intValue();
    return 0;
  }

  /**
   * A null map is not an early return: the null value is still handed to
   * JsonConverter.jsonObjectToObject. Any exception from the conversion, including a failed cast
   * to Integer, is printed and turned into null.
   */
  public static Integer getGlobalUserActiveNumObj(JSONObject json)
  {
    try
    {
      Object value;
      if (json == null)
        value = null;
      else
        value = json.get("globalUserActiveNum");
      return (Integer)JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static int getGlobalUserDailyNum(JSONObject json)
  {
    Integer globalUserDailyNum = getGlobalUserDailyNumObj(json);
    if (globalUserDailyNum != null)
      return globalUserDailyNum.intValue();
    return 0;
  }

  public static Integer getGlobalUserDailyNumObj(JSONObject json)
  {
    try
    {
      Object value;
      if (json == null)
        value = null;
      else
        value = json.get("globalUserDailyNum");
      return (Integer)JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Gives the same result as getPromotionIdObj. A missing key gives null, not an empty string.
   */
  public static String getPromotionId(JSONObject json)
  {
    String str = getPromotionIdObj(json);
    if (str == null)
      return null;
    return str;
  }

  public static String getPromotionIdObj(JSONObject json)
  {
    try
    {
      Object value;
      if (json == null)
        value = null;
      else
        value = json.get("promotionId");
      return (String)JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static String getPromotionName(JSONObject json)
  {
    String str = getPromotionNameObj(json);
    if (str == null)
      return null;
    return str;
  }

  public static String getPromotionNameObj(JSONObject json)
  {
    try
    {
      Object value;
      if (json == null)
        value = null;
      else
        value = json.get("promotionName");
      return (String)JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static int getPromotionPrice(JSONObject json)
  {
    Integer promotionPrice = getPromotionPriceObj(json);
    if (promotionPrice != null)
      return promotionPrice.intValue();
    return 0;
  }

  public static Integer getPromotionPriceObj(JSONObject json)
  {
    try
    {
      Object value;
      if (json == null)
        value = null;
      else
        value = json.get("promotionPrice");
      return (Integer)JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static String getPromotionProductName(JSONObject json)
  {
    String str = getPromotionProductNameObj(json);
    if (str == null)
      return null;
    return str;
  }

  public static String getPromotionProductNameObj(JSONObject json)
  {
    try
    {
      Object value;
      if (json == null)
        value = null;
      else
        value = json.get("promotionProductName");
      return (String)JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * A missing key, a null map and a value that fails to convert all give false.
   */
  public static boolean getShowOnProductDetail(JSONObject json)
  {
    Boolean showOnProductDetail = getShowOnProductDetailObj(json);
    if (showOnProductDetail != null)
      return showOnProductDetail.booleanValue();
    return false;
  }

  public static Boolean getShowOnProductDetailObj(JSONObject json)
  {
    try
    {
      Object value;
      if (json == null)
        value = null;
      else
        value = json.get("showOnProductDetail");
      return (Boolean)JsonConverter.jsonObjectToObject(value, Boolean.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static int getSkuDailyNum(JSONObject json)
  {
    Integer skuDailyNum = getSkuDailyNumObj(json);
    if (skuDailyNum != null)
      return skuDailyNum.intValue();
    return 0;
  }

  public static Integer getSkuDailyNumObj(JSONObject json)
  {
    try
    {
      Object value;
      if (json == null)
        value = null;
      else
        value = json.get("skuDailyNum");
      return (Integer)JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static int getSkuPromotionDailyNum(JSONObject json)
  {
    Integer skuPromotionDailyNum = getSkuPromotionDailyNumObj(json);
    if (skuPromotionDailyNum != null)
      return skuPromotionDailyNum.intValue();
    return 0;
  }

  public static Integer getSkuPromotionDailyNumObj(JSONObject json)
  {
    try
    {
      Object value;
      if (json == null)
        value = null;
      else
        value = json.get("skuPromotionDailyNum");
      return (Integer)JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static int getSkuUserDailyNum(JSONObject json)
  {
    Integer skuUserDailyNum = getSkuUserDailyNumObj(json);
    if (skuUserDailyNum != null)
      return skuUserDailyNum.intValue();
    return 0;
  }

  public static Integer getSkuUserDailyNumObj(JSONObject json)
  {
    try
    {
      Object value;
      if (json == null)
        value = null;
      else
        value = json.get("skuUserDailyNum");
      return (Integer)JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static int getStatus(JSONObject json)
  {
    Integer status = getStatusObj(json);
    if (status != null)
      return status.intValue();
    return 0;
  }

  public static Integer getStatusObj(JSONObject json)
  {
    try
    {
      Object value;
      if (json == null)
        value = null;
      else
        value = json.get("status");
      return (Integer)JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static int getSubsidy(JSONObject json)
  {
    Integer subsidy = getSubsidyObj(json);
    if (subsidy != null)
      return subsidy.intValue();
    return 0;
  }

  public static Integer getSubsidyObj(JSONObject json)
  {
    try
    {
      Object value;
      if (json == null)
        value = null;
      else
        value = json.get("subsidy");
      return (Integer)JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Reads through source._getRpcJSONObject. For a PromotionInfo source, its wrapped map is decoded
   * directly and its cache is neither read nor filled. A null source gives 0 without any decoding.
   */
  public static int globalUserActiveNumFrom(RpcJsonSource source)
  {
    Integer globalUserActiveNum;
    if (source == null)
      globalUserActiveNum = null;
    else
      globalUserActiveNum = getGlobalUserActiveNumObj(source._getRpcJSONObject());
    if (globalUserActiveNum != null)
      return globalUserActiveNum.intValue();
    return 0;
  }

  public static int globalUserDailyNumFrom(RpcJsonSource source)
  {
    Integer globalUserDailyNum;
    if (source == null)
      globalUserDailyNum = null;
    else
      globalUserDailyNum = getGlobalUserDailyNumObj(source._getRpcJSONObject());
    if (globalUserDailyNum != null)
      return globalUserDailyNum.intValue();
    return 0;
  }

  /**
   * A null source, a missing key and failed decoding all give null.
   */
  public static String promotionIdFrom(RpcJsonSource source)
  {
    String str;
    if (source == null)
      str = null;
    else
      str = getPromotionIdObj(source._getRpcJSONObject());
    if (str == null)
      return null;
    return str;
  }

  public static String promotionNameFrom(RpcJsonSource source)
  {
    String str;
    if (source == null)
      str = null;
    else
      str = getPromotionNameObj(source._getRpcJSONObject());
    if (str == null)
      return null;
    return str;
  }

  public static int promotionPriceFrom(RpcJsonSource source)
  {
    Integer promotionPrice;
    if (source == null)
      promotionPrice = null;
    else
      promotionPrice = getPromotionPriceObj(source._getRpcJSONObject());
    if (promotionPrice != null)
      return promotionPrice.intValue();
    return 0;
  }

  public static String promotionProductNameFrom(RpcJsonSource source)
  {
    String str;
    if (source == null)
      str = null;
    else
      str = getPromotionProductNameObj(source._getRpcJSONObject());
    if (str == null)
      return null;
    return str;
  }

  /**
   * A null map is ignored without notice. An int cannot be null, so this always writes the key and
   * never removes it. Exceptions from put are printed, not thrown.
   */
  public static void setGlobalUserActiveNum(int globalUserActiveNum, JSONObject json)
  {
    if (json == null)
      return;
    try
    {
      json.put("globalUserActiveNum", Integer.valueOf(globalUserActiveNum));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void setGlobalUserDailyNum(int globalUserDailyNum, JSONObject json)
  {
    if (json == null)
      return;
    try
    {
      json.put("globalUserDailyNum", Integer.valueOf(globalUserDailyNum));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Null removes the key instead of storing a JSON null. After setPromotionId(null, json), the map
   * no longer contains promotionId at all.
   */
  public static void setPromotionId(String promotionId, JSONObject json)
  {
    if (json == null)
      return;
    try
    {
      if (promotionId == null)
        json.remove("promotionId");
      else
        json.put("promotionId", promotionId);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void setPromotionName(String promotionName, JSONObject json)
  {
    if (json == null)
      return;
    try
    {
      if (promotionName == null)
        json.remove("promotionName");
      else
        json.put("promotionName", promotionName);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void setPromotionPrice(int promotionPrice, JSONObject json)
  {
    if (json == null)
      return;
    try
    {
      json.put("promotionPrice", Integer.valueOf(promotionPrice));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void setPromotionProductName(String promotionProductName, JSONObject json)
  {
    if (json == null)
      return;
    try
    {
      if (promotionProductName == null)
        json.remove("promotionProductName");
      else
        json.put("promotionProductName", promotionProductName);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Stores a Boolean, so false is written as an explicit value, not removed.
   */
  public static void setShowOnProductDetail(boolean showOnProductDetail, JSONObject json)
  {
    if (json == null)
      return;
    try
    {
      json.put("showOnProductDetail", Boolean.valueOf(showOnProductDetail));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void setSkuDailyNum(int skuDailyNum, JSONObject json)
  {
    if (json == null)
      return;
    try
    {
      json.put("skuDailyNum", Integer.valueOf(skuDailyNum));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void setSkuPromotionDailyNum(int skuPromotionDailyNum, JSONObject json)
  {
    if (json == null)
      return;
    try
    {
      json.put("skuPromotionDailyNum", Integer.valueOf(skuPromotionDailyNum));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void setSkuUserDailyNum(int skuUserDailyNum, JSONObject json)
  {
    if (json == null)
      return;
    try
    {
      json.put("skuUserDailyNum", Integer.valueOf(skuUserDailyNum));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void setStatus(int status, JSONObject json)
  {
    if (json == null)
      return;
    try
    {
      json.put("status", Integer.valueOf(status));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void setSubsidy(int subsidy, JSONObject json)
  {
    if (json == null)
      return;
    try
    {
      json.put("subsidy", Integer.valueOf(subsidy));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * A null source gives false. Otherwise the source's raw map is decoded, bypassing any cache the
   * source keeps.
   */
  public static boolean showOnProductDetailFrom(RpcJsonSource source)
  {
    Boolean showOnProductDetail;
    if (source == null)
      showOnProductDetail = null;
    else
      showOnProductDetail = getShowOnProductDetailObj(source._getRpcJSONObject());
    if (showOnProductDetail != null)
      return showOnProductDetail.booleanValue();
    return false;
  }

  public static int skuDailyNumFrom(RpcJsonSource source)
  {
    Integer skuDailyNum;
    if (source == null)
      skuDailyNum = null;
    else
      skuDailyNum = getSkuDailyNumObj(source._getRpcJSONObject());
    if (skuDailyNum != null)
      return skuDailyNum.intValue();
    return 0;
  }

  public static int skuPromotionDailyNumFrom(RpcJsonSource source)
  {
    Integer skuPromotionDailyNum;
    if (source == null)
      skuPromotionDailyNum = null;
    else
      skuPromotionDailyNum = getSkuPromotionDailyNumObj(source._getRpcJSONObject());
    if (skuPromotionDailyNum != null)
      return skuPromotionDailyNum.intValue();
    return 0;
  }

  public static int skuUserDailyNumFrom(RpcJsonSource source)
  {
    Integer skuUserDailyNum;
    if (source == null)
      skuUserDailyNum = null;
    else
      skuUserDailyNum = getSkuUserDailyNumObj(source._getRpcJSONObject());
    if (skuUserDailyNum != null)
      return skuUserDailyNum.intValue();
    return 0;
  }

  public static int statusFrom(RpcJsonSource source)
  {
    Integer status;
    if (source == null)
      status = null;
    else
      status = getStatusObj(source._getRpcJSONObject());
    if (status != null)
      return status.intValue();
    return 0;
  }

  public static int subsidyFrom(RpcJsonSource source)
  {
    Integer subsidy;
    if (source == null)
      subsidy = null;
    else
      subsidy = getSubsidyObj(source._getRpcJSONObject());
    if (subsidy != null)
      return subsidy.intValue();
    return 0;
  }

  /**
   * Returns the live key view of the shared static confusionNames map. It lists the same twelve
   * names for every instance, and a removal through it changes lookups for all instances.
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

  /**
   * Always asks for raw names. Without copy, the returned map is this object's own, so writes to
   * it skip the cache.
   */
  public JSONObject _getAsJsonObject(boolean copy)
  {
    return (JSONObject)_getAsObject(false, copy);
  }

  /**
   * Works through _getDefalutField, which returns null in this class, so here the result is null.
   * A subclass that names a default field gets that field's stored value converted to Number, or
   * null after a printed exception.
   */
  public Number _getAsNumber()
  {
    String str = _getDefalutField();
    if (str == null)
      return null;
    try
    {
      return (Number)JsonConverter.jsonObjectToObject(_getField(str), Number.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public Object _getAsObject()
  {
    return _getAsObject(false, false);
  }

  public Object _getAsObject(boolean confusion)
  {
    return _getAsObject(confusion, false);
  }

  /**
   * Without a clone the caller gets the live map. Writes made through it bypass the cache, so
   * getters may go on returning values they decoded earlier. When no map exists yet, an empty one
   * is created and kept, so even a read has this side effect. Confused and raw names are identical
   * here, so confusion only chooses which pass-through method runs.
   */
  public Object _getAsObject(boolean confusion, boolean copy)
  {
    if (this.jsonObject == null)
    {
      ensureJsonObject();
      if (copy)
        return this.jsonObject.clone();
      return this.jsonObject;
    }
    if (!confusion)
    {
      if (copy)
        return this.jsonObject.clone();
      return this.jsonObject;
    }
    return toConfusionObject(this.jsonObject, copy);
  }

  /**
   * Uses the same default-field lookup as _getAsNumber, so in this class it returns null. With a
   * default field set, the stored value is converted to String instead.
   */
  public String _getAsString()
  {
    String str1 = _getDefalutField();
    if (str1 == null)
      return null;
    try
    {
      return (String)JsonConverter.jsonObjectToObject(_getField(str1), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Maps each of the twelve known names to itself. It returns null for any other name, including
   * null.
   */
  public String _getConfusionName(String rawName)
  {
    initLookups();
    String str = confusionNames.get(rawName);
    if (str == null)
      return null;
    return str;
  }

  /**
   * Returning null here makes _getAsNumber and _getAsString return null before any conversion.
   */
  public String _getDefalutField()
  {
    return null;
  }

  /**
   * Reads the stored value straight from the map, skipping the cache and any type conversion. For
   * example, after setStatus(3) it returns the Integer 3 that the static setter put there.
   */
  public Object _getField(String fieldName)
  {
    if (this.jsonObject == null)
      return null;
    return this.jsonObject.get(fieldName);
  }

  /**
   * Gives String.class or a primitive token such as Integer.TYPE for the twelve known names. Null
   * and unknown names give null.
   */
  public Class<?> _getFieldType(String fieldName)
  {
    if (fieldName == null)
      return null;
    initLookups();
    return fieldTypes.get(fieldName);
  }

  public Class<?>[] _getGenricFieldType(String fieldName)
  {
    return _getGenricFieldTypeStatic(fieldName);
  }

  /**
   * Returns the live map, which may be null. Unlike _getAsObject, it never creates one.
   */
  public JSONObject _getRawJSONObject()
  {
    return this.jsonObject;
  }

  public String _getRawName(String confusionName)
  {
    initLookups();
    String str = rawNames.get(confusionName);
    if (str == null)
      return null;
    return str;
  }

  /**
   * Returns the same live map as _getRawJSONObject. The static *From readers call this on their
   * source, so they see whatever is stored, whatever the source has cached.
   */
  public JSONObject _getRpcJSONObject()
  {
    return this.jsonObject;
  }

  /**
   * changed is set and the map is created before the conversion. If a JSONException follows,
   * changed stays true, false is returned and the observer is not told. Exception types other than
   * JSONException are not caught here.
   */
  public boolean _setField(String fieldName, Object value)
  {
    boolean bool = true;
    this.changed = bool;
    ensureJsonObject();
    // The entry is dropped rather than set to value. The next getter then decodes the
    // converted JSON form instead of returning the argument in its own type.
    putCachedValue(fieldName, null);
    try
    {
      JSONObject json = this.jsonObject;
      // A null value is stored as null.
      Class type = value == null ? null : value.getClass();
      json.put(fieldName, JsonConverter.objectToJSONObject(value, type, false));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return false;
    }
    // The observer hears only about writes that reached the map. It receives the field name as
    // given, which need not be one of the twelve known names.
    if (this.observer != null)
      this.observer.onChanged(fieldName);
    return bool;
  }

  /**
   * Swaps in the given map as is, clears the cache and leaves the changed flag alone.
   */
  public PromotionInfo _setJSONObject(JSONObject json)
  {
    this.clearCache();
    this.jsonObject = json;
    return this;
  }

  /**
   * Keeps one observer: a new call replaces the previous one, and null stops notifications. clone
   * does not carry the observer over.
   */
  public void _setObjectObserver(ChangeObserver observer)
  {
    this.observer = observer;
  }

  /**
   * Null means either there is no cache yet or there is no entry for the key. The getters then
   * decode from the map.
   */
  protected Object getCachedValue(String key)
  {
    if (this.cache == null)
      return null;
    return this.cache.get(key);
  }

  /**
   * Setters, _setField and merge call this first so they always have a map to write into. A read
   * through _getAsObject creates the map the same way.
   */
  protected void ensureJsonObject()
  {
    if (this.jsonObject == null)
      this.jsonObject = new JSONObject();
  }

  // A null value removes the cached entry
  protected void putCachedValue(String key, Object value)
  {
    // The cache is allocated only on the first non-null put. Until then, a removal does nothing.
    if (this.cache == null)
    {
      if (value == null)
        return;
      this.cache = new ConcurrentHashMap();
    }
    if (value != null)
    {
      this.cache.put(key, value);
      return;
    }
    this.cache.remove(key);
  }

  /**
   * Empties the cache but keeps the map allocated. It must run whenever the wrapped map is
   * replaced, because cached entries describe the old map.
   */
  protected void clearCache()
  {
    if (this.cache != null)
      this.cache.clear();
  }

  /**
   * The new instance gets a cloned map, a null cache, no observer and changed set to false. When
   * this object has no map, convertFrom rejects the null and the clone has no map either.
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
   * copy is set.
   */
  public JSONObject confusionToRawObject(JSONObject json, boolean copy)
  {
    if (json != null)
    {
      if (copy)
        return json.clone();
      return json;
    }
    return json;
  }

  public boolean convertFrom(Object obj)
  {
    return convertFrom(obj, false, false);
  }

  public boolean convertFrom(Object obj, boolean confusion)
  {
    return convertFrom(obj, confusion, false);
  }

  /**
   * For null input this returns false and leaves every field as it was. For any other input
   * changed is reset to false first, even when the type is then rejected. The cache is cleared
   * only for accepted types. confusion marks input keyed by confused names. copy asks
   * for a clone, so later key changes in the source map do not reach this object.
   */
  public boolean convertFrom(Object obj, boolean confusion, boolean copy)
  {
    boolean bool = false;
    if (obj == null)
    {
      bool = false;
    }
    else
    {
      this.changed = false;
      Object value;
      if ((obj instanceof JSONObject))
      {
        clearCache();
        JSONObject json = (JSONObject)obj;
        if (!confusion)
        {
          if (copy)
            json = json.clone();
          this.jsonObject = json;
          bool = true;
        }
        else
        {
          // confusionToRawObject clones only when copy is set, so this branch ends with the same
          // sharing rules as the raw branch above.
          value = confusionToRawObject(json, copy);
          this.jsonObject = ((JSONObject)value);
          bool = true;
        }
      }
      else
      {
        if ((obj instanceof ConvertibleMessage))
        {
          clearCache();
          // The source is asked for its raw form, and confusion plays no part here. Without
          // copy both objects end up sharing one map.
          value = (JSONObject)((ConvertibleMessage)obj)._getAsObject(false, copy);
          this.jsonObject = ((JSONObject)value);
          bool = true;
        }
        else if ((obj instanceof String) && (((String)obj).startsWith("{")))
        {
          clearCache();
          // parseObject returns a map that no other object holds yet, so nothing is shared
          // whatever copy says.
          value = JSONObject.parseObject((String)obj);
          if (!confusion)
          {
            if (copy)
              value = ((JSONObject)value).clone();
            this.jsonObject = ((JSONObject)value);
            bool = true;
          }
          else
          {
            JSONObject raw = confusionToRawObject((JSONObject)value, copy);
            this.jsonObject = raw;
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
   * A null message means this object itself. Its map is fetched, creating an empty one if none
   * exists, and adopted again, which clears the cache and resets changed without altering the
   * data. With another message, both objects then share one map, since neither step clones.
   */
  public boolean convertFromSuper(ConvertibleMessage message)
  {
    if (message == null)
      message = this;
    return convertFrom(message._getAsObject(true), true);
  }

  public boolean convertTo(ConvertibleMessage message)
  {
    return convertTo(message, false);
  }

  /**
   * Hands over this object's own map under raw names. Without copy the target shares it,
   * so writes through either object are seen by both. Returns false when this object has no map,
   * since convertFrom rejects null.
   */
  public boolean convertTo(ConvertibleMessage message, boolean copy)
  {
    if (message != null)
      return message.convertFrom(this.jsonObject, false, copy);
    return false;
  }

  /**
   * A cached Integer is returned directly; otherwise the map is decoded and the result cached. A
   * missing or undecodable key decodes to null, which putCachedValue drops, so such a field is
   * decoded again on every call and reads as 0. For example, with the map {globalUserActiveNum:
   * 7}, the first call decodes 7 and caches it, and the second returns 7 from the cache.
   */
  public int getGlobalUserActiveNum()
  {
    int globalUserActiveNum = 0;
    if (this.jsonObject == null)
    {
      globalUserActiveNum = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("globalUserActiveNum");
      if (null != cached)
        globalUserActiveNum = cached.intValue();
      else
      {
        Integer parsed = getGlobalUserActiveNumObj(this.jsonObject);
        putCachedValue("globalUserActiveNum", parsed);
        if (null != parsed)
          globalUserActiveNum = parsed.intValue();
        else
          globalUserActiveNum = 0;
      }
    }
    return globalUserActiveNum;
  }

  public int getGlobalUserDailyNum()
  {
    int globalUserDailyNum = 0;
    if (this.jsonObject == null)
    {
      globalUserDailyNum = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("globalUserDailyNum");
      if (null != cached)
        globalUserDailyNum = cached.intValue();
      else
      {
        Integer parsed = getGlobalUserDailyNumObj(this.jsonObject);
        putCachedValue("globalUserDailyNum", parsed);
        if (null != parsed)
          globalUserDailyNum = parsed.intValue();
        else
          globalUserDailyNum = 0;
      }
    }
    return globalUserDailyNum;
  }

  /**
   * A cached null cannot be told apart from no entry, so a missing promotionId is decoded again on
   * each call and returns null.
   */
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
    int promotionPrice = 0;
    if (this.jsonObject == null)
    {
      promotionPrice = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("promotionPrice");
      if (null != cached)
        promotionPrice = cached.intValue();
      else
      {
        Integer parsed = getPromotionPriceObj(this.jsonObject);
        putCachedValue("promotionPrice", parsed);
        if (null != parsed)
          promotionPrice = parsed.intValue();
        else
          promotionPrice = 0;
      }
    }
    return promotionPrice;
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

  /**
   * A cached false is a non-null Boolean, so it is served from the cache just like true.
   */
  public boolean getShowOnProductDetail()
  {
    boolean showOnProductDetail = false;
    if (this.jsonObject == null)
    {
      showOnProductDetail = false;
    }
    else
    {
      Boolean cached = (Boolean)getCachedValue("showOnProductDetail");
      if (null != cached)
        showOnProductDetail = cached.booleanValue();
      else
      {
        Boolean parsed = getShowOnProductDetailObj(this.jsonObject);
        putCachedValue("showOnProductDetail", parsed);
        if (null != parsed)
          showOnProductDetail = parsed.booleanValue();
        else
          showOnProductDetail = false;
      }
    }
    return showOnProductDetail;
  }

  public int getSkuDailyNum()
  {
    int skuDailyNum = 0;
    if (this.jsonObject == null)
    {
      skuDailyNum = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("skuDailyNum");
      if (null != cached)
        skuDailyNum = cached.intValue();
      else
      {
        Integer parsed = getSkuDailyNumObj(this.jsonObject);
        putCachedValue("skuDailyNum", parsed);
        if (null != parsed)
          skuDailyNum = parsed.intValue();
        else
          skuDailyNum = 0;
      }
    }
    return skuDailyNum;
  }

  public int getSkuPromotionDailyNum()
  {
    int skuPromotionDailyNum = 0;
    if (this.jsonObject == null)
    {
      skuPromotionDailyNum = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("skuPromotionDailyNum");
      if (null != cached)
        skuPromotionDailyNum = cached.intValue();
      else
      {
        Integer parsed = getSkuPromotionDailyNumObj(this.jsonObject);
        putCachedValue("skuPromotionDailyNum", parsed);
        if (null != parsed)
          skuPromotionDailyNum = parsed.intValue();
        else
          skuPromotionDailyNum = 0;
      }
    }
    return skuPromotionDailyNum;
  }

  public int getSkuUserDailyNum()
  {
    int skuUserDailyNum = 0;
    if (this.jsonObject == null)
    {
      skuUserDailyNum = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("skuUserDailyNum");
      if (null != cached)
        skuUserDailyNum = cached.intValue();
      else
      {
        Integer parsed = getSkuUserDailyNumObj(this.jsonObject);
        putCachedValue("skuUserDailyNum", parsed);
        if (null != parsed)
          skuUserDailyNum = parsed.intValue();
        else
          skuUserDailyNum = 0;
      }
    }
    return skuUserDailyNum;
  }

  /**
   * The cache is filled on the first read, so a later put into the map obtained from _getAsObject
   * or _getRawJSONObject is not seen here until the cache is cleared. For example, after
   * getStatus() returns 1, putting status 2 into the raw map still leaves getStatus() at 1.
   */
  public int getStatus()
  {
    int status = 0;
    if (this.jsonObject == null)
    {
      status = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("status");
      if (null != cached)
        status = cached.intValue();
      else
      {
        Integer parsed = getStatusObj(this.jsonObject);
        putCachedValue("status", parsed);
        if (null != parsed)
          status = parsed.intValue();
        else
          status = 0;
      }
    }
    return status;
  }

  /**
   * Follows the same cache-then-decode path as the other integer getters. A missing subsidy reads
   * as 0 and is decoded again on each call.
   */
  public int getSubsidy()
  {
    int subsidy = 0;
    if (this.jsonObject == null)
    {
      subsidy = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("subsidy");
      if (null != cached)
        subsidy = cached.intValue();
      else
      {
        Integer parsed = getSubsidyObj(this.jsonObject);
        putCachedValue("subsidy", parsed);
        if (null != parsed)
          subsidy = parsed.intValue();
        else
          subsidy = 0;
      }
    }
    return subsidy;
  }

  /**
   * Reports whether any write happened since the last convertFrom with non-null input.
   * _setJSONObject does not touch the flag.
   */
  public boolean hasChanged()
  {
    return this.changed;
  }

  /**
   * changed is set before anything else, so it stays true even if a JSONException follows. Keys
   * from json overwrite the same keys here, and all other keys are kept: merging {status: 2} into
   * {status: 1, subsidy: 5} gives {status: 2, subsidy: 5}. The whole cache is cleared because any
   * field may change, and the observer is told once, with a null name.
   */
  public boolean merge(JSONObject json, boolean confusion)
  {
    if (json == null)
      return false;
    this.changed = true;
    try
    {
      clearCache();
      // Without copy, the conversion returns json itself. Entries are then copied into this
      // object's map one key at a time, so the two maps remain separate objects even though their
      // values are the same references.
      if (confusion)
        json = confusionToRawObject(json, false);
      ensureJsonObject();
      Iterator iterator = json.keySet().iterator();
      while (iterator.hasNext())
      {
        String str = (String)iterator.next();
        this.jsonObject.put(str, json.get(str));
      }
      if (this.observer != null)
      {
        this.observer.onChanged(null);
      }
      return true;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Reads the source's live raw map and copies its entries; the source map itself is not adopted.
   * For a PromotionInfo source with no map, an empty one is created in it first.
   */
  public boolean merge(ConvertibleMessage message)
  {
    if (message == null)
      return false;
    return merge((JSONObject)message._getAsObject(false), false);
  }

  /**
   * The cache is updated before the map is written, and the observer is told last. By the time
   * onChanged runs, both the getter and the raw map show the new value.
   */
  public void setGlobalUserActiveNum(int globalUserActiveNum)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("globalUserActiveNum", Integer.valueOf(globalUserActiveNum));
    setGlobalUserActiveNum(globalUserActiveNum, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("globalUserActiveNum");
  }

  public void setGlobalUserDailyNum(int globalUserDailyNum)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("globalUserDailyNum", Integer.valueOf(globalUserDailyNum));
    setGlobalUserDailyNum(globalUserDailyNum, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("globalUserDailyNum");
  }

  /**
   * Null drops the cache entry and removes the key from the map. getPromotionId then returns null,
   * and toString no longer lists the key.
   */
  public void setPromotionId(String promotionId)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("promotionId", promotionId);
    setPromotionId(promotionId, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("promotionId");
  }

  public void setPromotionName(String promotionName)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("promotionName", promotionName);
    setPromotionName(promotionName, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("promotionName");
  }

  /**
   * changed is set, and the observer is told, even when the new value equals the stored one. No
   * comparison is made.
   */
  public void setPromotionPrice(int promotionPrice)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("promotionPrice", Integer.valueOf(promotionPrice));
    setPromotionPrice(promotionPrice, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("promotionPrice");
  }

  public void setPromotionProductName(String promotionProductName)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("promotionProductName", promotionProductName);
    setPromotionProductName(promotionProductName, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("promotionProductName");
  }

  public void setShowOnProductDetail(boolean showOnProductDetail)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("showOnProductDetail", Boolean.valueOf(showOnProductDetail));
    setShowOnProductDetail(showOnProductDetail, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("showOnProductDetail");
  }

  public void setSkuDailyNum(int skuDailyNum)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("skuDailyNum", Integer.valueOf(skuDailyNum));
    setSkuDailyNum(skuDailyNum, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("skuDailyNum");
  }

  public void setSkuPromotionDailyNum(int skuPromotionDailyNum)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("skuPromotionDailyNum", Integer.valueOf(skuPromotionDailyNum));
    setSkuPromotionDailyNum(skuPromotionDailyNum, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("skuPromotionDailyNum");
  }

  public void setSkuUserDailyNum(int skuUserDailyNum)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("skuUserDailyNum", Integer.valueOf(skuUserDailyNum));
    setSkuUserDailyNum(skuUserDailyNum, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("skuUserDailyNum");
  }

  /**
   * As with the other integer setters, the value is stored boxed, so _getField("status")
   * afterwards returns an Integer.
   */
  public void setStatus(int status)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("status", Integer.valueOf(status));
    setStatus(status, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("status");
  }

  public void setSubsidy(int subsidy)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("subsidy", Integer.valueOf(subsidy));
    setSubsidy(subsidy, this.jsonObject);
    if (this.observer != null)
      this.observer.onChanged("subsidy");
  }

  /**
   * Names are identical here, so the object comes back as is, or as a clone when copy is
   * set. A null input stays null.
   */
  public JSONObject toConfusionObject(JSONObject json, boolean copy)
  {
    if (json != null)
    {
      if (copy)
        return json.clone();
      return json;
    }
    return json;
  }

  /**
   * Gives the same text as toString.
   */
  public String toJSONString()
  {
    return toString();
  }

  /**
   * A null map prints as {} without creating one. DisableCircularReferenceDetect makes fastjson
   * write an object met twice in full each time, instead of as a $ref reference.
   */
  public String toString()
  {
    if (this.jsonObject == null)
      return "{}";
    return JSON.toJSONString(this.jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
