/*
 * Wraps a fastjson JSONObject held in mObj as a shop record and gives typed read access to some of
 * its keys. Each static parse helper converts one key through JsonConverter, and the matching
 * instance getter caches that result through _getFromCache and _setToCache. Static tables built
 * once by initMaps give the name translation in both directions, the declared Java type of each
 * known key and the element types of the two list keys; a key missing from a table falls back to
 * JsonModel. convertFrom, wrapObject and merge clear the getter cache before they replace or
 * change mObj, while _setField drops only the cached entry it overwrites.
 */
package com.prilerio.xmlife.dto.shop;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;
import com.prilerio.xmlife.dto.banner.JsonObjectDto;
import com.prilerio.xmlife.dto.model.JsonModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Shop
extends JsonModel
implements JsonConvertible, RpcJsonSource
{
  /**
   * Field name to element types of generic fields. All four tables are null until initMaps fills
   * them together, and initMaps tests fieldTypes alone to decide whether that has happened.
   */
  private static HashMap<String, Class<?>[]> genericTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  /**
   * Each entry in both name tables maps a key to itself, so translating one of these keys in
   * either direction leaves it unchanged; only keys absent here are passed on to JsonModel.
   */
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;

  public Shop() {
    Class localClass = Hack.class;
  }

  /**
   * The boolean from convertFrom is ignored here, so a null or unsupported input still yields an
   * instance, where fromObject would return null.
   */
  public Shop(JSONObject mObj, boolean confusion, boolean clone) {
    this();
    convertFrom(mObj, confusion, clone);
    Class localClass = Hack.class;
  }

  /**
   * Returns null when convertFrom rejects the input: null, or anything that is not a JSONObject, a
   * JsonConvertible or a String beginning with "{". For example "[1,2]" gives null, and so does "
   * {}" because of its leading space.
   */
  public static Shop fromObject(Object obj, boolean confusion, boolean clone)
  {
    Shop message = new Shop();
    if (!message.convertFrom(obj, confusion, clone)) {
      return null;
    }

    return message;
  }

  /**
   * Every parse helper follows this pattern: it reads one key, passing null to the converter when
   * mObj is null, converts it with no generic types, and on any exception prints the stack trace
   * and returns null instead of throwing.
   */
  public static Integer parseCloseTime(JSONObject mObj)
  {
    try
    {
      return (Integer)JsonConverter.convert(mObj == null ? null : mObj.get("closeTime"), Integer.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  /**
   * A null name returns before initMaps runs. Otherwise the local table is tried first, then
   * JsonModel's static lookup, so "products" resolves here and an unknown name goes to the parent.
   */
  public static Class<?>[] getGenericTypes(String fieldName)
  {
    if (fieldName == null) {
      return null;
    }

    initMaps();
    Class[] types = (Class[])genericTypes.get(fieldName);
    if (types == null) {
      types = JsonModel._getGenricFieldTypeStatic(fieldName);
    }

    return types;
  }

  /**
   * Parses without name translation and without copying, so the parsed object belongs to the
   * returned Shop alone.
   */
  public static Shop fromString(String objJSON)
  {
    return fromObject(objJSON, false, false);
  }

  public static String parseLogo(JSONObject mObj)
  {
    try
    {
      return (String)JsonConverter.convert(mObj == null ? null : mObj.get("logo"), String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  public static Integer parseMergeType(JSONObject mObj)
  {
    try
    {
      return (Integer)JsonConverter.convert(mObj == null ? null : mObj.get("mergeType"), Integer.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  public static String parseName(JSONObject mObj)
  {
    try
    {
      return (String)JsonConverter.convert(mObj == null ? null : mObj.get("name"), String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  public static Integer parseOpenTime(JSONObject mObj)
  {
    try
    {
      return (Integer)JsonConverter.convert(mObj == null ? null : mObj.get("openTime"), Integer.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  /**
   * Unlike the other helpers, this one passes the element types registered for "products", so the
   * converter is told the list holds Product entries.
   */
  public static List<Product> parseProducts(JSONObject mObj)
  {
    try
    {
      return (List)JsonConverter.convert(mObj == null ? null : mObj.get("products"), List.class, getGenericTypes("products"), 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  public static String parseShopId(JSONObject mObj)
  {
    try
    {
      return (String)JsonConverter.convert(mObj == null ? null : mObj.get("shopId"), String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  public static Boolean parseShowCategories(JSONObject mObj)
  {
    try
    {
      return (Boolean)JsonConverter.convert(mObj == null ? null : mObj.get("showCategories"), Boolean.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  public static Integer parseSoldCount(JSONObject mObj)
  {
    try
    {
      return (Integer)JsonConverter.convert(mObj == null ? null : mObj.get("soldCount"), Integer.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  public static Integer parseStatus(JSONObject mObj)
  {
    try
    {
      return (Integer)JsonConverter.convert(mObj == null ? null : mObj.get("status"), Integer.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  public static String parseTemplateName(JSONObject mObj)
  {
    try
    {
      return (String)JsonConverter.convert(mObj == null ? null : mObj.get("templateName"), String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  public static Integer parseType(JSONObject mObj)
  {
    try
    {
      return (Integer)JsonConverter.convert(mObj == null ? null : mObj.get("type"), Integer.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  // Lazily builds the field name and field type tables once.
  private static void initMaps() {
    // Locking on the class makes two threads that both see null build the tables only once. The
    // second thread finds fieldTypes set and skips the block.
    synchronized (Shop.class) {
      if (fieldTypes == null)
      {
        genericTypes = new HashMap();
        fieldTypes = new HashMap();
        confusionNames = new HashMap();
        rawNames = new HashMap();

        confusionNames.put("address", "address");
        confusionNames.put("areaIds", "areaIds");
        confusionNames.put("banners", "banners");
        confusionNames.put("cardGroupForOneHour", "cardGroupForOneHour");
        confusionNames.put("city", "city");
        confusionNames.put("closeFirstDeliverHour", "closeFirstDeliverHour");
        confusionNames.put("closeTime", "closeTime");
        confusionNames.put("createTime", "createTime");
        confusionNames.put("deliverTimes", "deliverTimes");
        confusionNames.put("desc", "desc");
        confusionNames.put("earliestMins", "earliestMins");
        confusionNames.put("extraFeeForOneHour", "extraFeeForOneHour");
        confusionNames.put("gradeBPrice", "gradeBPrice");
        confusionNames.put("gradeBShippingFee", "gradeBShippingFee");
        confusionNames.put("gradeCPrice", "gradeCPrice");
        confusionNames.put("gradeCShippingFee", "gradeCShippingFee");
        confusionNames.put("icon", "icon");
        confusionNames.put("initShippingFee", "initShippingFee");
        confusionNames.put("isTomorrowDealClose", "isTomorrowDealClose");
        confusionNames.put("lat", "lat");
        confusionNames.put("lng", "lng");
        confusionNames.put("logo", "logo");
        confusionNames.put("logo2", "logo2");
        confusionNames.put("logo2With", "logo2With");
        confusionNames.put("mFunctionPoint", "mFunctionPoint");
        confusionNames.put("managerReviewCompelPassEnable", "managerReviewCompelPassEnable");
        confusionNames.put("maxDistance", "maxDistance");
        confusionNames.put("mergeType", "mergeType");
        confusionNames.put("minDistance", "minDistance");
        confusionNames.put("minOrderForFreeShipping", "minOrderForFreeShipping");
        confusionNames.put("minPrice", "minPrice");
        confusionNames.put("minWeight", "minWeight");
        confusionNames.put("name", "name");
        confusionNames.put("needActualPrice", "needActualPrice");
        confusionNames.put("needUserCollection", "needUserCollection");
        confusionNames.put("openTime", "openTime");
        confusionNames.put("order", "order");
        confusionNames.put("polygonId", "polygonId");
        confusionNames.put("polygonName", "polygonName");
        confusionNames.put("productCategoryLogos", "productCategoryLogos");
        confusionNames.put("products", "products");
        confusionNames.put("sFunctionPoint", "sFunctionPoint");
        confusionNames.put("shippingFeePerKG", "shippingFeePerKG");
        confusionNames.put("shippingFeePerKM", "shippingFeePerKM");
        confusionNames.put("shopId", "shopId");
        confusionNames.put("showCategories", "showCategories");
        confusionNames.put("showType", "showType");
        confusionNames.put("soldCount", "soldCount");
        confusionNames.put("status", "status");
        confusionNames.put("storeLimitEnable", "storeLimitEnable");
        confusionNames.put("styleId", "styleId");
        confusionNames.put("templateId", "templateId");
        confusionNames.put("templateName", "templateName");
        confusionNames.put("type", "type");

        rawNames.put("address", "address");
        rawNames.put("areaIds", "areaIds");
        rawNames.put("banners", "banners");
        rawNames.put("cardGroupForOneHour", "cardGroupForOneHour");
        rawNames.put("city", "city");
        rawNames.put("closeFirstDeliverHour", "closeFirstDeliverHour");
        rawNames.put("closeTime", "closeTime");
        rawNames.put("createTime", "createTime");
        rawNames.put("deliverTimes", "deliverTimes");
        rawNames.put("desc", "desc");
        rawNames.put("earliestMins", "earliestMins");
        rawNames.put("extraFeeForOneHour", "extraFeeForOneHour");
        rawNames.put("gradeBPrice", "gradeBPrice");
        rawNames.put("gradeBShippingFee", "gradeBShippingFee");
        rawNames.put("gradeCPrice", "gradeCPrice");
        rawNames.put("gradeCShippingFee", "gradeCShippingFee");
        rawNames.put("icon", "icon");
        rawNames.put("initShippingFee", "initShippingFee");
        rawNames.put("isTomorrowDealClose", "isTomorrowDealClose");
        rawNames.put("lat", "lat");
        rawNames.put("lng", "lng");
        rawNames.put("logo", "logo");
        rawNames.put("logo2", "logo2");
        rawNames.put("logo2With", "logo2With");
        rawNames.put("mFunctionPoint", "mFunctionPoint");
        rawNames.put("managerReviewCompelPassEnable", "managerReviewCompelPassEnable");
        rawNames.put("maxDistance", "maxDistance");
        rawNames.put("mergeType", "mergeType");
        rawNames.put("minDistance", "minDistance");
        rawNames.put("minOrderForFreeShipping", "minOrderForFreeShipping");
        rawNames.put("minPrice", "minPrice");
        rawNames.put("minWeight", "minWeight");
        rawNames.put("name", "name");
        rawNames.put("needActualPrice", "needActualPrice");
        rawNames.put("needUserCollection", "needUserCollection");
        rawNames.put("openTime", "openTime");
        rawNames.put("order", "order");
        rawNames.put("polygonId", "polygonId");
        rawNames.put("polygonName", "polygonName");
        rawNames.put("productCategoryLogos", "productCategoryLogos");
        rawNames.put("products", "products");
        rawNames.put("sFunctionPoint", "sFunctionPoint");
        rawNames.put("shippingFeePerKG", "shippingFeePerKG");
        rawNames.put("shippingFeePerKM", "shippingFeePerKM");
        rawNames.put("shopId", "shopId");
        rawNames.put("showCategories", "showCategories");
        rawNames.put("showType", "showType");
        rawNames.put("soldCount", "soldCount");
        rawNames.put("status", "status");
        rawNames.put("storeLimitEnable", "storeLimitEnable");
        rawNames.put("styleId", "styleId");
        rawNames.put("templateId", "templateId");
        rawNames.put("templateName", "templateName");
        rawNames.put("type", "type");

        // Integer.TYPE is the primitive int class, whereas Integer.class is the boxed type; the
        // table records which one each key is declared with, and the same holds for Long, Boolean
        // and Double.
        fieldTypes.put("address", String.class);
        fieldTypes.put("areaIds", int[].class);
        fieldTypes.put("banners", JsonObjectDto[].class);
        fieldTypes.put("cardGroupForOneHour", String.class);
        fieldTypes.put("city", Integer.TYPE);
        fieldTypes.put("closeFirstDeliverHour", String.class);
        fieldTypes.put("closeTime", Integer.TYPE);
        fieldTypes.put("createTime", Long.TYPE);
        fieldTypes.put("deliverTimes", List.class);
        fieldTypes.put("desc", String.class);
        fieldTypes.put("earliestMins", Integer.TYPE);
        fieldTypes.put("extraFeeForOneHour", Integer.class);
        fieldTypes.put("gradeBPrice", Integer.class);
        fieldTypes.put("gradeBShippingFee", Integer.class);
        fieldTypes.put("gradeCPrice", Integer.class);
        fieldTypes.put("gradeCShippingFee", Integer.class);
        fieldTypes.put("icon", String.class);
        fieldTypes.put("initShippingFee", Integer.class);
        fieldTypes.put("isTomorrowDealClose", Boolean.TYPE);
        fieldTypes.put("lat", Double.TYPE);
        fieldTypes.put("lng", Double.TYPE);
        fieldTypes.put("logo", String.class);
        fieldTypes.put("logo2", String.class);
        fieldTypes.put("logo2With", Integer.TYPE);
        fieldTypes.put("mFunctionPoint", Integer.TYPE);
        fieldTypes.put("managerReviewCompelPassEnable", Boolean.TYPE);
        fieldTypes.put("maxDistance", Integer.TYPE);
        fieldTypes.put("mergeType", Integer.TYPE);
        fieldTypes.put("minDistance", Integer.class);
        fieldTypes.put("minOrderForFreeShipping", Integer.class);
        fieldTypes.put("minPrice", Integer.class);
        fieldTypes.put("minWeight", Integer.class);
        fieldTypes.put("name", String.class);
        fieldTypes.put("needActualPrice", Boolean.TYPE);
        fieldTypes.put("needUserCollection", Boolean.TYPE);
        fieldTypes.put("openTime", Integer.TYPE);
        fieldTypes.put("order", Integer.TYPE);
        fieldTypes.put("polygonId", Integer.TYPE);
        fieldTypes.put("polygonName", String.class);
        fieldTypes.put("productCategoryLogos", ShopObject[].class);
        fieldTypes.put("products", List.class);
        fieldTypes.put("sFunctionPoint", Integer.TYPE);
        fieldTypes.put("shippingFeePerKG", Integer.class);
        fieldTypes.put("shippingFeePerKM", Integer.class);
        fieldTypes.put("shopId", String.class);
        fieldTypes.put("showCategories", Boolean.TYPE);
        fieldTypes.put("showType", Integer.TYPE);
        fieldTypes.put("soldCount", Integer.TYPE);
        fieldTypes.put("status", Integer.TYPE);
        fieldTypes.put("storeLimitEnable", Boolean.TYPE);
        fieldTypes.put("styleId", String.class);
        fieldTypes.put("templateId", String.class);
        fieldTypes.put("templateName", String.class);
        fieldTypes.put("type", Integer.TYPE);

        // Only these two keys carry element types. deliverTimes lists Integer[] entries and
        // products lists Product entries, and getGenericTypes hands these to JsonConverter.
        genericTypes.put("deliverTimes", new Class[] { Integer[].class });
        genericTypes.put("products", new Class[] { Product.class });
      }
    }
  }

  /**
   * Union of the local key table and JsonModel's own fields; a name present in both appears once
   * because the result is a set.
   */
  public Set<String> _getAllFields() {
    initMaps();
    HashSet result = new HashSet();
    result.addAll(confusionNames.keySet());
    result.addAll(super._getAllFields());
    return result;
  }

  public JSONObject _getAsJsonObject() {
    return _getAsJsonObject(false);
  }

  public JSONObject _getAsJsonObject(boolean useConfusionName) {
    return (JSONObject)_getAsObject(false, useConfusionName);
  }

  /**
   * _getDefalutField returns null in this class, so this method and _getAsString return null here
   * unless a subclass overrides that method.
   */
  public Number _getAsNumber() {
    String defVal = _getDefalutField();
    if (defVal == null) {
      return null;
    }
    try
    {
      return (Number)JsonConverter.convert(_getField(defVal), Number.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  public Object _getAsObject()
  {
    return _getAsObject(false, false);
  }

  public Object _getAsObject(boolean useConfusionName) {
    return _getAsObject(useConfusionName, false);
  }

  /**
   * With no backing object, an empty one is created and returned, so the caller never gets null.
   * Without clone the caller receives the live mObj, and edits made through it skip the getter
   * cache and mChanged.
   */
  public Object _getAsObject(boolean useConfusionName, boolean clone) {
    if (mObj == null) {
      checkAndCreate();
      return clone ? mObj.clone() : mObj;
    }
    if (useConfusionName)
      return toConfusionObject(mObj, clone);
    return clone ? mObj.clone() : mObj;
  }

  public String _getAsString()
  {
    String defVal = _getDefalutField();
    if (defVal == null) {
      return null;
    }
    try
    {
      return (String)JsonConverter.convert(_getField(defVal), String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }return null;
  }

  /**
   * Local table first, then the parent; both name tables answer only for the keys registered in
   * initMaps.
   */
  public String _getConfusionName(String fieldName)
  {
    initMaps();
    String res = confusionNames.get(fieldName);
    if (res == null) {
      return super._getConfusionName(fieldName);
    }
    return res;
  }

  public String _getDefalutField()
  {
    return null;
  }

  /**
   * Reads the raw value with no conversion and no cache, so it reflects direct edits to mObj that
   * the typed getters may not yet show.
   */
  public Object _getField(String fieldName)
  {
    if (mObj == null) {
      return null;
    }
    return mObj.get(fieldName);
  }

  public Class<?> _getFieldType(String fieldName) {
    if (fieldName == null) {
      return null;
    }
    initMaps();
    Class type = (Class)fieldTypes.get(fieldName);
    if (type == null)
      return super._getFieldType(fieldName);
    return type;
  }

  public Class<?>[] _getGenricFieldType(String fieldName)
  {
    return getGenericTypes(fieldName);
  }

  public JSONObject _getRawJSONObject() {
    return mObj;
  }

  public String _getRawName(String confusionName) {
    initMaps();
    String res = rawNames.get(confusionName);
    if (res == null) {
      return super._getRawName(confusionName);
    }
    return res;
  }

  public JSONObject _getRpcJSONObject()
  {
    return mObj;
  }

  /**
   * A null fieldValue is stored as null. mChanged is set before the write,
   * so it stays true even when the put fails and false is returned.
   */
  public boolean _setField(String fieldName, Object fieldValue) {
    mChanged = true;
    checkAndCreate();
    // Drops the cached value so that the next typed getter re-parses this key instead of returning
    // the old value.
    _setToCache(fieldName, null);
    try
    {
      // Non-null values are first converted by JsonConverter.convertToType using their own runtime
      // class, so the stored form is whatever the converter produces for that class.
      mObj.put(fieldName, fieldValue == null ? null : JsonConverter.convertToType(fieldValue, fieldValue.getClass(), false));
    } catch (JSONException e) {
      e.printStackTrace(); return false; }
    // The observer is notified only after a successful put, with the name of the changed field.
    if (mObserver != null) {
      mObserver.handle(fieldName);
    }
    return true;
  }

  public JsonModel _setJSONObject(JSONObject obj)
  {
    return wrapObject(obj);
  }

  public void _setObjectObserver(StringHandler mObserver) {
    this.mObserver = mObserver;
  }

  /**
   * Every typed getter follows this pattern: with no mObj it returns the default, here 0; a cached
   * non-null value is returned directly; otherwise it parses, caches and returns the value. A null
   * parse result is cached but not counted as a hit, so a missing key is parsed again on each call
   * and yields the default.
   */
  public int getCloseTime() {
    int defVal = 0;
    if (mObj == null)
      return defVal;
    Integer res = (Integer)_getFromCache("closeTime");
    if (res != null) {
      return res.intValue();
    }
    res = parseCloseTime(mObj);
    _setToCache("closeTime", res);
    return res == null ? defVal : res.intValue();
  }

  public String getLogo() {
    String defVal = null;
    if (mObj == null)
      return defVal;
    String res = (String)_getFromCache("logo");
    if (res != null) {
      return res;
    }
    res = parseLogo(mObj);
    _setToCache("logo", res);
    return res == null ? defVal : res;
  }

  public int getMergeType() {
    int defVal = 0;
    if (mObj == null)
      return defVal;
    Integer res = (Integer)_getFromCache("mergeType");
    if (res != null) {
      return res.intValue();
    }
    res = parseMergeType(mObj);
    _setToCache("mergeType", res);
    return res == null ? defVal : res.intValue();
  }

  /**
   * Lazily creates the backing object; writers call this first so that put never runs on null.
   */
  protected void checkAndCreate() {
    if (mObj == null)
      mObj = new JSONObject();
  }

  /**
   * The copy is made by convertFrom with clone set, so the new instance never shares the top-level
   * JSONObject with this one and starts with an empty cache. If mObj is null, convertFrom rejects
   * it and the copy has no backing object.
   */
  public Object clone()
  {
    return new Shop(mObj, false, true);
  }

  public JsonModel cloneThis()
  {
    return cloneShop();
  }

  public JSONObject confusionToRawObject(JSONObject mObj, boolean clone)
  {
    // A null input returns null here instead of being passed to JsonModel.
    if (mObj == null)
      return mObj;
    return super.confusionToRawObject(mObj, clone);
  }

  public boolean convertFrom(Object obj)
  {
    return convertFrom(obj, false, false);
  }

  public boolean convertFrom(Object obj, boolean confusion) {
    return convertFrom(obj, confusion, false);
  }

  /**
   * mChanged is reset before the type checks, so even a rejected non-null input clears it. The
   * cache is cleared only in the branches that accept the input.
   */
  public boolean convertFrom(Object obj, boolean confusion, boolean clone) {
    if (obj == null)
      return false;
    boolean res = false;
    mChanged = false;
    if ((obj instanceof JSONObject)) {
      _clearCache();
      if (confusion) {
        mObj = confusionToRawObject((JSONObject)obj, clone);
      }
      else
        mObj = (clone ? ((JSONObject)obj).clone() : (JSONObject)obj);
      res = true;
    } else if ((obj instanceof JsonConvertible)) {
      _clearCache();
      Object jobj = ((JsonConvertible)obj)._getAsObject(false, clone);
      mObj = ((JSONObject)jobj);
      res = true;
    } else if (((obj instanceof String)) && (((String)obj).startsWith("{"))) {
      _clearCache();
      JSONObject tmpObj = JSONObject.parseObject((String)obj);
      if (confusion) {
        mObj = confusionToRawObject(tmpObj, clone);
      }
      else
        mObj = (clone ? tmpObj.clone() : tmpObj);
      res = true;
    }
    return res;
  }

  /**
   * With a null argument this instance converts itself: it reads its own object with translated
   * names, then converts it back with confusion set, which replaces mObj.
   */
  public boolean convertFromSuper(JsonConvertible obj)
  {
    if (obj == null) {
      obj = this;
    }
    return convertFrom(obj._getAsObject(true), true);
  }

  public boolean convertTo(JsonConvertible obj)
  {
    return convertTo(obj, false);
  }

  /**
   * The target receives this object's mObj itself unless clone is set, so both instances may then
   * share one JSONObject.
   */
  public boolean convertTo(JsonConvertible obj, boolean clone) {
    return obj != null ? obj.convertFrom(mObj, false, clone) : false;
  }

  public String getName() {
    String defVal = null;
    if (mObj == null)
      return defVal;
    String res = (String)_getFromCache("name");
    if (res != null) {
      return res;
    }
    res = parseName(mObj);
    _setToCache("name", res);
    return res == null ? defVal : res;
  }

  public int getOpenTime() {
    int defVal = 0;
    if (mObj == null)
      return defVal;
    Integer res = (Integer)_getFromCache("openTime");
    if (res != null) {
      return res.intValue();
    }
    res = parseOpenTime(mObj);
    _setToCache("openTime", res);
    return res == null ? defVal : res.intValue();
  }

  public List<Product> getProducts() {
    List defVal = null;
    if (mObj == null)
      return defVal;
    List res = (List)_getFromCache("products");
    if (res != null) {
      return res;
    }
    res = parseProducts(mObj);
    _setToCache("products", res);
    return res == null ? defVal : res;
  }

  public String getShopId() {
    String defVal = null;
    if (mObj == null)
      return defVal;
    String res = (String)_getFromCache("shopId");
    if (res != null) {
      return res;
    }
    res = parseShopId(mObj);
    _setToCache("shopId", res);
    return res == null ? defVal : res;
  }

  public boolean isShowCategories() {
    boolean defVal = false;
    if (mObj == null)
      return defVal;
    Boolean res = (Boolean)_getFromCache("showCategories");
    if (res != null) {
      return res.booleanValue();
    }
    res = parseShowCategories(mObj);
    _setToCache("showCategories", res);
    return res == null ? defVal : res.booleanValue();
  }

  /**
   * True after _setField or merge, and false after convertFrom; wrapObject leaves it as it is.
   */
  public boolean hasChanged() {
    return mChanged;
  }

  public int getSoldCount() {
    int defVal = 0;
    if (mObj == null)
      return defVal;
    Integer res = (Integer)_getFromCache("soldCount");
    if (res != null) {
      return res.intValue();
    }
    res = parseSoldCount(mObj);
    _setToCache("soldCount", res);
    return res == null ? defVal : res.intValue();
  }

  public int getStatus() {
    int defVal = 0;
    if (mObj == null)
      return defVal;
    Integer res = (Integer)_getFromCache("status");
    if (res != null) {
      return res.intValue();
    }
    res = parseStatus(mObj);
    _setToCache("status", res);
    return res == null ? defVal : res.intValue();
  }

  public String getTemplateName() {
    String defVal = null;
    if (mObj == null)
      return defVal;
    String res = (String)_getFromCache("templateName");
    if (res != null) {
      return res;
    }
    res = parseTemplateName(mObj);
    _setToCache("templateName", res);
    return res == null ? defVal : res;
  }

  public int getType() {
    int defVal = 0;
    if (mObj == null)
      return defVal;
    Integer res = (Integer)_getFromCache("type");
    if (res != null) {
      return res.intValue();
    }
    res = parseType(mObj);
    _setToCache("type", res);
    return res == null ? defVal : res.intValue();
  }

  /**
   * The cast holds because clone always constructs a Shop.
   */
  public Shop cloneShop() {
    return (Shop)clone();
  }

  /**
   * Unlike convertFrom, this leaves mChanged as it is, and adopts obj itself without copying it.
   * The getter cache is cleared.
   */
  public Shop wrapObject(JSONObject obj) {
    _clearCache();
    mObj = obj;
    return this;
  }

  public boolean merge(JSONObject obj, boolean confusion) {
    if (obj == null)
      return false;
    // Set before the merge is tried, so it stays true even when the merge fails and false is
    // returned.
    mChanged = true;
    try {
      _clearCache();
      // With confusion set, incoming keys are first translated back to raw names; nothing is
      // copied.
      obj = confusion ? confusionToRawObject(obj, false) : obj;
      checkAndCreate();
      // Only top-level keys are copied. Existing keys are overwritten and keys absent from obj are
      // kept; for example {a:1,b:2} merged with {b:3} gives {a:1,b:3}.
      for (String key : obj.keySet()) {
        mObj.put(key, obj.get(key));
      }
      // A null argument signals the observer that any number of fields may have changed, unlike
      // _setField, which passes one name.
      if (mObserver != null)
        mObserver.handle(null);
      return true;
    }
    catch (JSONException e) {
      e.printStackTrace();
    }return false;
  }

  public boolean merge(JsonConvertible obj)
  {
    if (obj == null) {
      return false;
    }
    // The source's raw-name object is merged without copying, so nested values become shared
    // between both instances.
    return merge((JSONObject)obj._getAsObject(false), false);
  }

  public JSONObject toConfusionObject(JSONObject mObj, boolean clone)
  {
    if (mObj == null)
      return mObj;
    return super.toConfusionObject(mObj, clone);
  }

  public String toJSONString() {
    return toString(); }

  public String toString() {
    // A null backing object serialises as "{}". DisableCircularReferenceDetect makes fastjson
    // write repeated references out in full instead of as $ref markers.
    return mObj == null ? "{}" : JSON.toJSONString(mObj, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
