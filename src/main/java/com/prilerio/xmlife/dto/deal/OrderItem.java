/*
 * Holds a record of six named fields in a fastjson JSONObject and gives typed access in two
 * layers: static helpers that read, convert or write one field of any JSONObject, and instance
 * getters and setters that call those helpers on the wrapped object. The non-empty constructors
 * and the createFrom overloads fill an instance through convertFrom, which accepts a JSONObject,
 * another ConvertibleMessage or a string starting with '{'. Getters store non-null converted
 * values in a per-instance cache. Setters, _setField and merge mark the object changed, update or
 * clear that cache, and notify the optional ChangeObserver. Static name and type tables are built
 * lazily under the class lock and shared by all instances; each confusion-name constant equals its
 * raw name, so the name maps are identities and the confusion flags only decide whether a
 * JSONObject is cloned.
 */
package com.prilerio.xmlife.dto.deal;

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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 订单项<br>
 * 
 */
public class OrderItem implements ConvertibleMessage,RpcJsonSource,Serializable, Cloneable {

  /**
   * Each of these holds the same string as the matching FIELD_ constant below, so the maps built
   * in ensureMaps translate every name to itself.
   */
  public static final String FIELD_COUPONID_CONFUSION = "couponId";
  public static final String FIELD_DMID_CONFUSION = "dmId";
  public static final String FIELD_NUMBER_CONFUSION = "number";
  public static final String FIELD_PRICE_CONFUSION = "price";
  public static final String FIELD_PRODUCTID_CONFUSION = "productId";
  public static final String FIELD_ZERODM_CONFUSION = "zeroDM";

  public static final String FIELD_COUPONID = "couponId";
  public static final String FIELD_DMID = "dmId";
  public static final String FIELD_NUMBER = "number";
  public static final String FIELD_PRICE = "price";
  public static final String FIELD_PRODUCTID = "productId";
  public static final String FIELD_ZERODM = "zeroDM";

  /**
   * Static lookup tables, filled once by ensureMaps and shared by all instances; genericFieldTypes
   * is created but receives no entries, so generic type lookups return null.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  /**
   * Backing store keyed by the raw field names; it stays null until convertFrom, _setJSONObject or
   * ensureJsonObject assigns it, and while it is null the getters return null, 0 or false.
   */
  protected JSONObject jsonObject;
  /**
   * Set to true by the setters, _setField and merge, reset to false by convertFrom, and read
   * through hasChanged.
   */
  protected boolean changed;
  /**
   * Optional listener, told the field name after a single-field write or null after a merge.
   */
  protected ChangeObserver observer;

  /**
   * Per-instance store of converted field values, created on the first non-null put; null values
   * are never stored, so an absent field is read from the JSON again on each get.
   */
  private ConcurrentHashMap<String, Object> cache = null;

  public OrderItem() {
  }

  /**
   * The boolean result of convertFrom is dropped, so a null source leaves the backing object null
   * instead of failing.
   */
  public OrderItem(JSONObject jsonObject, boolean isConfusion) {
    this(jsonObject, isConfusion, false);
  }

  public OrderItem(JSONObject jsonObject, boolean isConfusion, boolean readonly) {
    this();
    convertFrom(jsonObject, isConfusion, readonly);
  }

  public OrderItem(ConvertibleMessage source) {
    this(source, false, false);
  }

  public OrderItem(ConvertibleMessage source, boolean sourceIsConfusion) {
    this(source, sourceIsConfusion, false);
  }

  /**
   * sourceIsConfusion has no effect here, because the ConvertibleMessage branch of convertFrom
   * ignores it; readonly asks the source for a clone of its backing object.
   */
  public OrderItem(ConvertibleMessage source, boolean sourceIsConfusion,
      boolean readonly) {
    this();
    convertFrom(source, sourceIsConfusion, readonly);
  }

  /**
   * Returns null for a null name and, because genericFieldTypes stays empty, for the six field
   * names as well.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String name) {
    if (name == null) {
      return null;
    }
    ensureMaps();
    return genericFieldTypes.get(name);
  }

  /**
   * Builds all four tables together under the class lock, using fieldTypes as the built flag;
   * every reader calls this first because the static fields start as null.
   */
  private static void ensureMaps() {
    synchronized (OrderItem.class) {
      if (fieldTypes == null) {
        genericFieldTypes = new HashMap<String, Class<?>[]>();
        fieldTypes = new HashMap<String, Class<?>>();
        confusionNames = new HashMap<String, String>();
        rawNames = new HashMap<String, String>();

        confusionNames.put(FIELD_COUPONID_CONFUSION, FIELD_COUPONID);
        confusionNames.put(FIELD_DMID_CONFUSION, FIELD_DMID);
        confusionNames.put(FIELD_NUMBER_CONFUSION, FIELD_NUMBER);
        confusionNames.put(FIELD_PRICE_CONFUSION, FIELD_PRICE);
        confusionNames.put(FIELD_PRODUCTID_CONFUSION, FIELD_PRODUCTID);
        confusionNames.put(FIELD_ZERODM_CONFUSION, FIELD_ZERODM);

        rawNames.put(FIELD_COUPONID, FIELD_COUPONID_CONFUSION);
        rawNames.put(FIELD_DMID, FIELD_DMID_CONFUSION);
        rawNames.put(FIELD_NUMBER, FIELD_NUMBER_CONFUSION);
        rawNames.put(FIELD_PRICE, FIELD_PRICE_CONFUSION);
        rawNames.put(FIELD_PRODUCTID, FIELD_PRODUCTID_CONFUSION);
        rawNames.put(FIELD_ZERODM, FIELD_ZERODM_CONFUSION);
        // The declared types are the primitive classes for number, price and zeroDM, while the
        // static getters convert those fields to the boxed Integer and Boolean.
        fieldTypes.put(FIELD_COUPONID, String.class);
        fieldTypes.put(FIELD_DMID, String.class);
        fieldTypes.put(FIELD_NUMBER, int.class);
        fieldTypes.put(FIELD_PRICE, int.class);
        fieldTypes.put(FIELD_PRODUCTID, String.class);
        fieldTypes.put(FIELD_ZERODM, boolean.class);

      }
    }

  }

  /**
   * Reads couponId from the source's _getRpcJSONObject; a null source, or a conversion that yields
   * null, gives null.
   */
  public static String couponIdFrom(RpcJsonSource rpcJsonSource) {
    String result;
    if (rpcJsonSource == null) {
      result = null;
    } else {
      result = getCouponIdObj(rpcJsonSource._getRpcJSONObject());
    }
    if (result == null) {
      return null;
    }
    return result;
  }

  public static OrderItem createFrom(JSONObject jsonObject, boolean isConfusion) {
    return createFrom((Object) jsonObject, isConfusion, false);
  }

  public static OrderItem createFrom(JSONObject jsonObject, boolean isConfusion,
      boolean readonly) {
    return createFrom((Object) jsonObject, isConfusion, readonly);
  }

  public static OrderItem createFrom(ConvertibleMessage from) {
    return createFrom((Object) from, false, false);
  }

  public static OrderItem createFrom(ConvertibleMessage from, boolean fromIsConfusion) {
    return createFrom((Object) from, fromIsConfusion, false);
  }

  public static OrderItem createFrom(ConvertibleMessage from, boolean fromIsConfusion,
      boolean readonly) {
    return createFrom((Object) from, fromIsConfusion, readonly);
  }

  /**
   * Shared path for every createFrom overload: returns the filled instance, or null when
   * convertFrom rejects the input, for example null, a number, or a string like "[1]" that does
   * not start with '{'. A string that starts with '{' but is not valid JSON makes
   * JSONObject.parseObject throw, and that exception is not caught here.
   */
  public static OrderItem createFrom(Object from, boolean fromIsConfusion,
      boolean readonly) {
    OrderItem r = new OrderItem();
    return r.convertFrom(from, fromIsConfusion, readonly) ? r : null;
  }

  public static OrderItem createFrom(String jsonString) {
    return createFrom((Object) jsonString, false, false);
  }

  public static OrderItem createFrom(String jsonString, boolean isConfusion) {
    return createFrom((Object) jsonString, isConfusion, false);
  }

  public static OrderItem createFrom(String jsonString, boolean isConfusion,
      boolean readonly) {
    return createFrom((Object) jsonString, isConfusion, readonly);
  }

  public static String dmIdFrom(RpcJsonSource rpcJsonSource) {
    String result;
    if (rpcJsonSource == null) {
      result = null;
    } else {
      result = getDmIdObj(rpcJsonSource._getRpcJSONObject());
    }
    if (result == null) {
      return null;
    }
    return result;
  }

  /**
   * 获取JSONObject中保存的“优惠券ID”属性<br>
   *
   */
  public static String getCouponId(JSONObject jsonObject) {
    String result = getCouponIdObj(jsonObject);
    if (result == null) {
      return null;
    }
    return result;
  }

  /**
   * 获取JSONObject中保存的“优惠券ID”属性<br>
   *
   */
  public static String getCouponIdObj(JSONObject jsonObject) {
    // A null jsonObject passes null to JsonConverter; any exception from the lookup, the
    // conversion or the String cast is printed and null is returned.
    String result = null;
    try {
      result =
          (String) JsonConverter.jsonObjectToObject(
              (jsonObject == null) ? null : jsonObject.get(FIELD_COUPONID),
              String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 获取JSONObject中保存的“传单ID”属性<br>
   *
   */
  public static String getDmId(JSONObject jsonObject) {
    String result = getDmIdObj(jsonObject);
    if (result == null) {
      return null;
    }
    return result;
  }

  /**
   * 获取JSONObject中保存的“传单ID”属性<br>
   *
   */
  public static String getDmIdObj(JSONObject jsonObject) {
    String result = null;
    try {
      result =
          (String) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject
              .get(FIELD_DMID), String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 获取JSONObject中保存的“商品购买数量”属性<br>
   *
   */
  public static int getNumber(JSONObject jsonObject) {
    // Maps a missing or unconvertible number to 0, so callers cannot tell an absent field from an
    // explicit 0; getNumberObj keeps the null.
    Integer result = getNumberObj(jsonObject);
    if (result == null) {
      return 0;
    }
    return result;
  }

  /**
   * 获取JSONObject中保存的“商品购买数量”属性<br>
   *
   */
  public static Integer getNumberObj(JSONObject jsonObject) {
    Integer result = null;
    try {
      // Converted to Integer rather than int, so a missing value can come back as null and is
      // unboxed only after the null check in getNumber.
      result =
          (Integer) JsonConverter.jsonObjectToObject(
              (jsonObject == null) ? null : jsonObject.get(FIELD_NUMBER), Integer.class,
              null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 获取JSONObject中保存的“商品交易价”属性<br>
   *
   */
  public static int getPrice(JSONObject jsonObject) {
    // As in getNumber, an absent price and an explicit 0 both come back as 0.
    Integer result = getPriceObj(jsonObject);
    if (result == null) {
      return 0;
    }
    return result;
  }

  /**
   * 获取JSONObject中保存的“商品交易价”属性<br>
   *
   */
  public static Integer getPriceObj(JSONObject jsonObject) {
    Integer result = null;
    try {
      result =
          (Integer) JsonConverter.jsonObjectToObject(
              (jsonObject == null) ? null : jsonObject.get(FIELD_PRICE), Integer.class,
              null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 获取JSONObject中保存的“商品 ID”属性<br>
   *
   */
  public static String getProductId(JSONObject jsonObject) {
    String result = getProductIdObj(jsonObject);
    if (result == null) {
      return null;
    }
    return result;
  }

  /**
   * 获取JSONObject中保存的“商品 ID”属性<br>
   *
   */
  public static String getProductIdObj(JSONObject jsonObject) {
    String result = null;
    try {
      result =
          (String) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject
              .get(FIELD_PRODUCTID), String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 获取JSONObject中保存的“传单是否为0元购”属性<br>
   *
   */
  public static boolean getZeroDM(JSONObject jsonObject) {
    // false stands for an absent field, an unconvertible value and an explicit false alike.
    Boolean result = getZeroDMObj(jsonObject);
    if (result == null) {
      return false;
    }
    return result;
  }

  /**
   * 获取JSONObject中保存的“传单是否为0元购”属性<br>
   *
   */
  public static Boolean getZeroDMObj(JSONObject jsonObject) {
    Boolean result = null;
    try {
      result =
          (Boolean) JsonConverter.jsonObjectToObject((jsonObject == null) ? null : jsonObject
              .get(FIELD_ZERODM), Boolean.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Same lookup as getNumber, applied to the source's _getRpcJSONObject; a null source gives 0.
   */
  public static int numberFrom(RpcJsonSource rpcJsonSource) {
    Integer result;
    if (rpcJsonSource == null) {
      result = null;
    } else {
      result = getNumberObj(rpcJsonSource._getRpcJSONObject());
    }
    if (result == null) {
      return 0;
    }
    return (int) result;
  }

  public static int priceFrom(RpcJsonSource rpcJsonSource) {
    Integer result;
    if (rpcJsonSource == null) {
      result = null;
    } else {
      result = getPriceObj(rpcJsonSource._getRpcJSONObject());
    }
    if (result == null) {
      return 0;
    }
    return (int) result;
  }

  public static String productIdFrom(RpcJsonSource rpcJsonSource) {
    String result;
    if (rpcJsonSource == null) {
      result = null;
    } else {
      result = getProductIdObj(rpcJsonSource._getRpcJSONObject());
    }
    if (result == null) {
      return null;
    }
    return result;
  }

  /**
   * 设置JSONObject中保存的“优惠券ID”属性<br>
   *
   * @param couponId
   * @param jsonObject
   */
  public static void setCouponId(String couponId, JSONObject jsonObject) {
    // A null target is ignored without any error or message.
    if (jsonObject == null) {
      return;
    }
    try {
      // A null couponId deletes the key instead of storing a JSON null, so a later get sees the
      // field as absent.
      if (couponId == null) {
        jsonObject.remove(FIELD_COUPONID);
      } else {
        jsonObject.put(FIELD_COUPONID, couponId);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 设置JSONObject中保存的“传单ID”属性<br>
   *
   * @param dmId
   * @param jsonObject
   */
  public static void setDmId(String dmId, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    try {
      if (dmId == null) {
        jsonObject.remove(FIELD_DMID);
      } else {
        jsonObject.put(FIELD_DMID, dmId);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 设置JSONObject中保存的“商品购买数量”属性<br>
   *
   * @param number
   * @param jsonObject
   */
  public static void setNumber(int number, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    try {
      // Primitive values are always written, so this setter cannot remove number; 0 is stored as
      // 0.
      jsonObject.put(FIELD_NUMBER, number);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 设置JSONObject中保存的“商品交易价”属性<br>
   *
   * @param price
   * @param jsonObject
   */
  public static void setPrice(int price, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    try {
      jsonObject.put(FIELD_PRICE, price);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 设置JSONObject中保存的“商品 ID”属性<br>
   *
   * @param productId
   * @param jsonObject
   */
  public static void setProductId(String productId, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    try {
      // As with couponId, null removes the productId key instead of writing null.
      if (productId == null) {
        jsonObject.remove(FIELD_PRODUCTID);
      } else {
        jsonObject.put(FIELD_PRODUCTID, productId);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 设置JSONObject中保存的“传单是否为0元购”属性<br>
   *
   * @param zeroDM
   * @param jsonObject
   */
  public static void setZeroDM(boolean zeroDM, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    try {
      jsonObject.put(FIELD_ZERODM, zeroDM);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A null source and an absent zeroDM both give false.
   */
  public static boolean zeroDMFrom(RpcJsonSource rpcJsonSource) {
    Boolean result;
    if (rpcJsonSource == null) {
      result = null;
    } else {
      result = getZeroDMObj(rpcJsonSource._getRpcJSONObject());
    }
    if (result == null) {
      return false;
    }
    return result;
  }

  @Override
  public Set<String> _getAllFields() {
    // Returns the key set of the shared static map, which holds the six field names.
    ensureMaps();
    return confusionNames.keySet();
  }

  @Override
  public JSONObject _getAsJsonObject() {
    return _getAsJsonObject(false);
  }

  @Override
  public JSONObject _getAsJsonObject(boolean confusion) {
    return (JSONObject) _getAsObject(false, confusion);
  }

  /**
   * 获取对象的默认数值（Number）属性<br>
   * <p>
   * 使用_getField(String fieldName)获得属性值，然后转换为数值
   * </p>
   *
   * @return 默认数值（Number）属性
   */
  @Override
  public Number _getAsNumber() {
    // _getDefalutField returns null in this class, so this method returns null unless a subclass
    // overrides that method.
    String fieldName = _getDefalutField();
    Number result = null;
    if (fieldName == null) {
      result = null;
    } else {
      try {
        result =
            (Number) JsonConverter.jsonObjectToObject(_getField(fieldName), Number.class, null, 0,
                false);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  /**
   * 获取对象底层的JSON：JSONObject 数据对象（非混淆）<br>
   * <p>
   * 直接返回内部保存的 JSONObject 对象，不要采用拷贝。
   * </p>
   *
   * @return 对象底层的JSON：JSONObject 数据对象
   */
  @Override
  public Object _getAsObject() {
    return _getAsObject(false, false);
  }

  @Override
  public Object _getAsObject(boolean isConfusion) {
    return _getAsObject(isConfusion, false);
  }

  /**
   * 获取对象底层的JSON：JSONObject 数据对象<br>
   * <p>
   * readonly 为 false 时直接返回内部保存的 JSONObject 对象，为 true 时返回拷贝。
   * </p>
   *
   * @param isConfusion
   *          是否替换属性名(混淆)，默认为false。
   * @param readonly
   *          是否返回拷贝
   * @return 对象底层的JSON：JSONObject 数据对象
   */
  @Override
  public Object _getAsObject(boolean isConfusion, boolean readonly) {
    // With no backing object, one is created first, so even a read through this method leaves the
    // instance holding an empty JSONObject; isConfusion is not consulted on that path.
    Object result;
    if (jsonObject == null) {
      ensureJsonObject();
      result = readonly ? jsonObject.clone() : jsonObject;
    } else {
      if (isConfusion) {
        return toConfusionObject(jsonObject, readonly);
      } else {
        result = readonly ? jsonObject.clone() : jsonObject;
      }
    }
    return result;
  }

  /**
   * 获取对象的默认字符串属性<br>
   * <p>
   * 使用_getField(String fieldName)获得属性值，然后转换为字符串
   * </p>
   *
   * @return 默认字符串属性
   */
  @Override
  public String _getAsString() {
    // Like _getAsNumber, this yields null here because no default field is defined.
    String fieldName = _getDefalutField();
    String result = null;
    if (fieldName == null) {
      result = null;
    } else {
      try {
        result =
            (String) JsonConverter.jsonObjectToObject(_getField(fieldName), String.class,
                null, 0, false);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  /**
   * 获取原始属性名对应的混淆名<br>
   * <p>
   * 需要考虑原始属性名可能不存在。
   * </p>
   *
   * @param rawName
   *          原始属性名
   * @return 原始属性名对应的混淆名 否则返回null
   */
  public String _getConfusionName(String rawName) {
    ensureMaps();
    // confusionNames maps each of the six names to the same string, so a field name returns itself
    // and any other name, including null, returns null.
    String result = confusionNames.get(rawName);
    if (result == null) {
      return null;
    }
    return result;
  }

  /**
   * 获取默认属性名<br>
   * 默认属性是指对象的json表达可以用这个属性值来代表。<br>
   * 如果此对象不能用某个属性的值来替代，返回null
   *
   * @return 默认属性名 如果没有则返回null
   */
  @Override
  public String _getDefalutField() {
    return null;
  }

  /**
   * 根据属性名（混淆）获取属性值<br>
   * <p>
   * 如果属性名不存在，则返回null。
   * </p>
   *
   * @param name
   *          属性名（混淆）
   * @return 属性值 否则返回null
   */
  @Override
  public Object _getField(String name) {
    // Reads straight from the JSON, bypassing both the cache and type conversion.
    return jsonObject == null ? null : jsonObject.get(name);
  }

  /**
   * 根据属性名（混淆）获取定义属性值的类型<br>
   * <p>
   * 如果属性名不存在，则返回null。
   * </p>
   *
   * @param name
   *          属性名（混淆）
   * @return 属性值 否则返回null
   */
  @Override
  public Class<?> _getFieldType(String name) {
    if (name == null) {
      return null;
    }
    ensureMaps();
    // Keys are the raw names, which equal the confusion names, so either spelling finds the type;
    // unknown names give null.
    return fieldTypes.get(name);
  }

  /**
   * 根据属性名（混淆）获取泛型属性值具体的泛型类型<br>
   * 如果属性不是泛型类型，则返回null<br>
   * 定义属性值的类型是集合时，返回内部元素的类型。<br>
   * 定义属性值的类型是Map时，返回值类型。<br>
   * 否则都返回null
   *
   * @param name
   *          属性名（混淆）
   * @return 泛型类型数组{元素类型}，否则返回null
   */
  @Override
  public Class<?>[] _getGenricFieldType(String name) {
    return _getGenricFieldTypeStatic(name);
  }

  /**
   * 获取底层的JSON：JSONObject 数据对象（原始属性名）<br>
   * <p>
   * 直接返回内部保存的 JSONObject 对象，不要采用拷贝。
   * </p>
   *
   * @return 原始属性名的JSONObject 如果没有则返回null
   */
  public JSONObject _getRawJSONObject() {
    // Edits made directly to the returned object skip the cache, so a getter that already cached a
    // value keeps returning it until a setter, _setField, merge or convertFrom replaces or clears
    // that entry.
    return jsonObject;
  }

  /**
   * 获取混淆属性名对应的原始名<br>
   * <p>
   * 需要考虑混淆属性名可能不存在。
   * </p>
   *
   * @param confusionName
   *          混淆属性名
   * @return 混淆属性名对应的原始名 否则返回null
   */
  public String _getRawName(String confusionName) {
    ensureMaps();
    String result = rawNames.get(confusionName);
    if (result == null) {
      return null;
    }
    return result;
  }

  /**
   * 获取底层的JSON数据对象 (非混淆)<br>
   *
   * @return JSON数据对象
   */
  @Override
  public JSONObject _getRpcJSONObject() {
    // Same object as _getRawJSONObject; this is what the static couponIdFrom-style helpers read
    // from other instances.
    return jsonObject;
  }

  /**
   * 根据属性名（混淆）设置属性值<br>
   * <p>
   * 方法为在当前对象中重新设置某个属性值。
   * </p>
   * <p>
   * 调用此方法，关联对象将可能受到影响。
   * </p>
   * <p>
   * 注意：应该尽量避免使用此方法，请使用专用的setter。
   * </p>
   *
   * @param name
   *          属性名（混淆）
   * @param value
   *          属性值
   * @return 设置是否成功
   */
  @Override
  public boolean _setField(String name, Object value) {
    // changed is set and the cache entry for name is dropped before the write, so both stay that
    // way even when a JSONException makes the method return false; the observer is told only on
    // success.
    changed = true;
    ensureJsonObject();
    putCache(name, null);
    try {

      // A null value is stored under the key instead of removing it; any other value is first
      // converted by JsonConverter.objectToJSONObject using its runtime class.
      jsonObject.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(),
          false));
    } catch (JSONException e) {
      e.printStackTrace();
      return false;
    }
    if (observer != null) {
      observer.onChanged(name);
    }
    return true;
  }

  /**
   * Swaps the backing object and clears the cache, without setting the changed flag or notifying
   * the observer.
   */
  public OrderItem _setJSONObject(JSONObject jsonObject) {
    // The passed object itself becomes the backing store; null is accepted and makes the getters
    // return their null, 0 or false defaults.
    this.clearCache();
    this.jsonObject = jsonObject;
    return this;
  }

  /**
   * 设置属性改变的观察者<br>
   * <p>
   * 通常仅供关联对象的内部使用。
   * </p>
   *
   * @param observer
   *          属性改变的观察者
   */
  public void _setObjectObserver(ChangeObserver observer) {
    this.observer = observer;
  }

  /**
   * Returns null both for a missing key and before the cache exists, and the getters treat either
   * as a miss.
   */
  protected Object getCache(String key) {
    return cache == null ? null : cache.get(key);
  }

  /**
   * Setters, _setField, merge and _getAsObject call this first, so the static setters, which
   * ignore a null target, always have an object to write into.
   */
  protected void ensureJsonObject() {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
  }

  /**
   * A null value removes the key, because ConcurrentHashMap rejects null values; when no cache
   * exists yet, a null value returns early instead of creating an empty map.
   */
  protected void putCache(String key, Object value) {
    if (cache == null) {
      if (value == null) {
        return;
      }
      cache = new ConcurrentHashMap<String, Object>();
    }
    if (value == null) {
      cache.remove(key);
    } else {
      cache.put(key, value);
    }
  }

  protected void clearCache() {
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Builds a new instance through the readonly constructor, so the backing JSONObject is cloned;
   * the observer and cache are not carried over, changed starts false, and a null backing object
   * leaves the clone's backing object null.
   */
  @Override
  public Object clone() {
    // 这里采用readonly方式
    return new OrderItem(jsonObject, false, true);
  }

  public OrderItem cloneThis() {
    return (OrderItem) clone();
  }

  /**
   * No keys are renamed, since raw and confusion names match; readonly returns a clone, otherwise
   * the argument itself, and null stays null.
   */
  public JSONObject confusionToRawObject(JSONObject jsonObject,
      boolean readonly) {
    return jsonObject == null ? jsonObject
        : (readonly ? (jsonObject).clone() : jsonObject);
  }

  @Override
  public boolean convertFrom(Object from) {
    return convertFrom(from, false, false);
  }

  @Override
  public boolean convertFrom(Object from, boolean fromIsConfusion) {
    return convertFrom(from, fromIsConfusion, false);
  }

  /**
   * Dispatches on the runtime type of from; each accepted branch clears the cache first, so
   * getters do not return values cached from the previous backing object.
   */
  @Override
  public boolean convertFrom(Object from, boolean fromIsConfusion,
      boolean readonly) {
    if (from == null) {
      return false;
    }
    // changed is reset before the type checks, so a non-null input that is then rejected still
    // clears the flag while the method returns false.
    changed = false;
    if (from instanceof JSONObject) {
      clearCache();
      JSONObject fromObj = (JSONObject) from;
      if (fromIsConfusion) {
        jsonObject = confusionToRawObject(fromObj, readonly);
      } else {
        jsonObject = readonly ? (fromObj).clone() : fromObj;
      }
      return true;
    } else if (from instanceof ConvertibleMessage) {
      clearCache();
      // fromIsConfusion is ignored here; the source is asked for its raw-name object, cloned when
      // readonly is set, so for an OrderItem source without readonly both instances share one
      // backing object.
      jsonObject = (JSONObject) ((ConvertibleMessage) from)._getAsObject(false, readonly);
      return true;
    } else if ((from instanceof String) && ((String) from).startsWith("{")) {
      clearCache();
      JSONObject fromObj = JSONObject.parseObject((String) from);
      if (fromIsConfusion) {
        jsonObject = confusionToRawObject(fromObj, readonly);
      } else {
        jsonObject = readonly ? (fromObj).clone() : fromObj;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean convertFromSuper(ConvertibleMessage superDTO) {
    // A null argument falls back to this instance; for an OrderItem source neither confusion step
    // clones, so afterwards this instance shares that source's backing object.
    if (superDTO == null) {
      superDTO = this;
    }
    return convertFrom(superDTO._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage obj) {
    return convertTo(obj, false);
  }

  @Override
  public boolean convertTo(ConvertibleMessage obj, boolean isConfusion) {
    return obj == null ? false : obj.convertFrom(jsonObject, false, isConfusion);
  }

  /**
   * Checks the cache first, then the static converter; a found value is cached but a null result
   * is not, so an absent couponId is looked up again on each call.
   */
  public String getCouponId() {
    if (jsonObject == null) {
      return null;
    }
    Object result = getCache(FIELD_COUPONID);
    if (result == null) {
      result = getCouponIdObj(jsonObject);
      putCache(FIELD_COUPONID, result);
      if (result == null) {
        result = null;
      }
    }
    return (String) result;
  }

  public String getDmId() {
    if (jsonObject == null) {
      return null;
    }
    Object result = getCache(FIELD_DMID);
    if (result == null) {
      result = getDmIdObj(jsonObject);
      putCache(FIELD_DMID, result);
      if (result == null) {
        result = null;
      }
    }
    return (String) result;
  }

  /**
   * Example: on {"number":3} the first call misses the cache, converts 3 and caches it, and the
   * next call returns the cached 3 without reading the JSON; an absent number returns 0 each time
   * after a fresh lookup.
   */
  public int getNumber() {
    if (jsonObject == null) {
      return 0;
    }
    Object result = getCache(FIELD_NUMBER);
    if (result != null) {
      // Casting an Object to int goes through Integer, so the cached value for this key must be an
      // Integer, which is what setNumber and getNumberObj put there.
      return (int) result;
    }
    result = getNumberObj(jsonObject);
    putCache(FIELD_NUMBER, result);
    if (result == null) {
      return 0;
    }
    return (int) result;
  }

  public int getPrice() {
    if (jsonObject == null) {
      return 0;
    }
    Object result = getCache(FIELD_PRICE);
    if (result != null) {
      return (int) result;
    }
    result = getPriceObj(jsonObject);
    putCache(FIELD_PRICE, result);
    if (result == null) {
      return 0;
    }
    return (int) result;
  }

  public String getProductId() {
    if (jsonObject == null) {
      return null;
    }
    Object result = getCache(FIELD_PRODUCTID);
    if (result == null) {
      result = getProductIdObj(jsonObject);
      putCache(FIELD_PRODUCTID, result);
      if (result == null) {
        result = null;
      }
    }
    return (String) result;
  }

  public boolean getZeroDM() {
    if (jsonObject == null) {
      return false;
    }
    // Same cache-then-convert order as getNumber, with false as the default for an absent or
    // unconvertible value.
    Object result = getCache(FIELD_ZERODM);
    if (result != null) {
      return (boolean) result;
    }
    result = getZeroDMObj(jsonObject);
    putCache(FIELD_ZERODM, result);
    if (result == null) {
      return false;
    }
    return (boolean) result;
  }

  public boolean hasChanged() {
    return changed;
  }

  /**
   * Copies each top-level key of the argument into the backing object, overwriting matching keys
   * and keeping the rest. Example: merging {"price":50} into {"number":2,"price":40} leaves
   * {"number":2,"price":50}. The whole cache is cleared and the observer receives null instead of
   * a field name.
   */
  public boolean merge(JSONObject jsonObject, boolean isconfusion) {
    if (jsonObject != null) {
      // changed is set before the copy, so it stays true even when a JSONException makes the
      // method return false.
      changed = true;
      try {
        clearCache();
        if (isconfusion) {
          // With readonly false, confusionToRawObject returns the same object, so isconfusion does
          // not change what gets copied.
          jsonObject = confusionToRawObject(jsonObject, false);
        }
        ensureJsonObject();
        for (String key : jsonObject.keySet()) {
          this.jsonObject.put(key, jsonObject.get(key));
        }
        if (observer != null) {
          observer.onChanged(null);
        }
        return true;
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  @Override
  public boolean merge(ConvertibleMessage obj) {
    // The source's backing object is read without cloning, and merge copies its values by
    // reference, so nested values end up shared between the two objects.
    return (obj == null) ? false : merge((JSONObject) obj._getAsObject(false), false);
  }

  /**
   * Order matters: the cache gets the new value before the JSON write, ensureJsonObject guarantees
   * the static setter has a target, and the observer runs last so it sees the new value. A null
   * couponId drops both the cache entry and the JSON key.
   */
  public void setCouponId(String couponId) {
    changed = true;
    ensureJsonObject();
    putCache(FIELD_COUPONID, couponId);
    setCouponId(couponId, jsonObject);
    if (observer != null) {
      observer.onChanged(FIELD_COUPONID);
    }
  }

  public void setDmId(String dmId) {
    changed = true;
    ensureJsonObject();
    putCache(FIELD_DMID, dmId);
    setDmId(dmId, jsonObject);
    if (observer != null) {
      observer.onChanged(FIELD_DMID);
    }
  }

  /**
   * Example: setNumber(5) caches 5, writes "number":5 into the backing object and calls
   * observer.onChanged("number").
   */
  public void setNumber(int number) {
    changed = true;
    ensureJsonObject();
    putCache(FIELD_NUMBER, number);
    setNumber(number, jsonObject);
    if (observer != null) {
      observer.onChanged(FIELD_NUMBER);
    }
  }

  public void setPrice(int price) {
    changed = true;
    ensureJsonObject();
    putCache(FIELD_PRICE, price);
    setPrice(price, jsonObject);
    if (observer != null) {
      observer.onChanged(FIELD_PRICE);
    }
  }

  public void setProductId(String productId) {
    changed = true;
    ensureJsonObject();
    putCache(FIELD_PRODUCTID, productId);
    setProductId(productId, jsonObject);
    if (observer != null) {
      observer.onChanged(FIELD_PRODUCTID);
    }
  }

  public void setZeroDM(boolean zeroDM) {
    changed = true;
    ensureJsonObject();
    putCache(FIELD_ZERODM, zeroDM);
    setZeroDM(zeroDM, jsonObject);
    if (observer != null) {
      observer.onChanged(FIELD_ZERODM);
    }
  }

  /**
   * Without readonly the argument itself is returned, so a caller that writes to the result of
   * _getAsObject(true, false) changes this instance.
   */
  public JSONObject toConfusionObject(JSONObject srcJSONObject, boolean readonly) {
    // 混淆名与原始名相同，无需替换属性名
    return srcJSONObject == null ? srcJSONObject
        : (readonly ? (srcJSONObject).clone() : srcJSONObject);
  }

  /**
   * Gives the same output as toString.
   */
  public String toJSONString() {
    return toString();
  }

  @Override
  public String toString() {
    // A null backing object gives "{}"; otherwise fastjson writes the object with circular
    // reference detection turned off, so a value that appears twice is written out in full each
    // time instead of as a $ref reference.
    return jsonObject == null ? "{}"
        : JSON.toJSONString(jsonObject,
            new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
