/*
 * Wraps a fastjson JSONObject as a record with six fields: avatar, completedDealNum,
 * goodReviewRate, hireType, name and phone. Static getX/setX helpers read and write any given
 * JSONObject, and the xFrom helpers apply them to an RpcJsonSource. Instance getters read the held
 * jsonObject through a per-instance cache. Instance setters write the cache and the JSON, set
 * mChanged and notify mObserver. convertFrom loads state from a JSONObject, another
 * ConvertibleMessage or a "{"-prefixed string, and createFrom returns null when that load fails.
 * The static name and type maps are built lazily by initMaps and shared by all instances.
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

public class DealSupperShopperInfo
  implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  /**
   * Filled only by initMaps, which creates it empty and never adds entries, so lookups through it
   * yield null for every field.
   */
  private static HashMap<String, Class<?>[]> _sFieldGenericTypes;
  /**
   * Maps each field name to its declared type; int and double fields use the primitive classes
   * Integer.TYPE and Double.TYPE.
   */
  private static HashMap<String, Class<?>> _sFieldTypes;
  /**
   * Maps each of the six field names to itself; _getConfusionName and _getAllFields read it.
   */
  private static HashMap<String, String> _sLowerRawMaps;
  private static HashMap<String, String> _sRawLowerMaps;
  /**
   * Each *_CONFUSION constant holds the same text as its plain counterpart.
   */
  public static final String FIELD_AVATAR = "avatar";
  public static final String FIELD_AVATAR_CONFUSION = "avatar";
  public static final String FIELD_COMPLETEDDEALNUM = "completedDealNum";
  public static final String FIELD_COMPLETEDDEALNUM_CONFUSION = "completedDealNum";
  public static final String FIELD_GOODREVIEWRATE = "goodReviewRate";
  public static final String FIELD_GOODREVIEWRATE_CONFUSION = "goodReviewRate";
  public static final String FIELD_HIRETYPE = "hireType";
  public static final String FIELD_HIRETYPE_CONFUSION = "hireType";
  public static final String FIELD_NAME = "name";
  public static final String FIELD_NAME_CONFUSION = "name";
  public static final String FIELD_PHONE = "phone";
  public static final String FIELD_PHONE_CONFUSION = "phone";
  /**
   * Backing store for every field; stays null until convertFrom, _setJSONObject or
   * ensureJsonObject assigns it.
   */
  protected JSONObject jsonObject;
  /**
   * Set true by the setters, _setField and merge; reset to false by convertFrom for any non-null
   * source.
   */
  protected boolean mChanged;
  protected ChangeObserver mObserver;
  /**
   * Holds typed values already read from jsonObject, keyed by field name; created on the first
   * non-null put and cleared whenever jsonObject is replaced or merged.
   */
  private ConcurrentHashMap<String, Object> mTransientValueCache = null;
  
  /**
   * Leaves jsonObject null, so the instance getters return null or 0 until data is loaded or a
   * setter runs.
   */
  public DealSupperShopperInfo() {}
  
  public DealSupperShopperInfo(JSONObject json, boolean confusion)
  {
    this(json, confusion, false);
  }
  
  /**
   * The boolean result of convertFrom is dropped, so a null json yields an empty instance rather
   * than an error.
   */
  public DealSupperShopperInfo(JSONObject json, boolean confusion, boolean copy)
  {
    this();
    convertFrom(json, confusion, copy);
  }
  
  public DealSupperShopperInfo(ConvertibleMessage message)
  {
    this(message, false, false);
  }
  
  public DealSupperShopperInfo(ConvertibleMessage message, boolean confusion)
  {
    this(message, confusion, false);
  }
  
  public DealSupperShopperInfo(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    this();
    convertFrom(message, confusion, copy);
  }
  
  /**
   * A null field returns null before the maps are touched; any other name is looked up in
   * _sFieldGenericTypes.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String field)
  {
    if (field == null) {
      return null;
    }
    initMaps();
    return (Class[])_sFieldGenericTypes.get(field);
  }
  
  /**
   * A null source, a missing key and a value that fails conversion all give null.
   */
  public static String avatarFrom(RpcJsonSource source)
  {
    String str;
    if (source == null) {
      str = null;
    } else {
      str = getAvatarObj(source._getRpcJSONObject());
    }
    if (str == null) {
      str = null;
    }
    return str;
  }
  
  /**
   * Every call takes the class lock; a null _sFieldTypes marks the maps as unbuilt, and all four
   * are created and filled inside the same lock, so readers calling through here never see a
   * half-filled map.
   */
  private static void initMaps()
  {
    synchronized (DealSupperShopperInfo.class)
    {
      if (_sFieldTypes == null)
      {
        _sFieldGenericTypes = new HashMap();
        _sFieldTypes = new HashMap();
        _sRawLowerMaps = new HashMap();
        _sLowerRawMaps = new HashMap();
        _sRawLowerMaps.put("avatar", "avatar");
        _sRawLowerMaps.put("completedDealNum", "completedDealNum");
        _sRawLowerMaps.put("goodReviewRate", "goodReviewRate");
        _sRawLowerMaps.put("hireType", "hireType");
        _sRawLowerMaps.put("name", "name");
        _sRawLowerMaps.put("phone", "phone");
        _sLowerRawMaps.put("avatar", "avatar");
        _sLowerRawMaps.put("completedDealNum", "completedDealNum");
        _sLowerRawMaps.put("goodReviewRate", "goodReviewRate");
        _sLowerRawMaps.put("hireType", "hireType");
        _sLowerRawMaps.put("name", "name");
        _sLowerRawMaps.put("phone", "phone");
        _sFieldTypes.put("avatar", String.class);
        _sFieldTypes.put("completedDealNum", Integer.TYPE);
        _sFieldTypes.put("goodReviewRate", Double.TYPE);
        _sFieldTypes.put("hireType", Integer.TYPE);
        _sFieldTypes.put("name", String.class);
        _sFieldTypes.put("phone", String.class);
      }
      return;
    }
  }
  
  /**
   * Returns 0 both when the key is absent and when it holds 0, so callers cannot tell the two
   * apart.
   */
  public static int completedDealNumFrom(RpcJsonSource source)
  {
    Integer value;
    if (source == null) {
      value = null;
    } else {
      value = getCompletedDealNumObj(source._getRpcJSONObject());
    }
    if (value != null)
    {
      return value.intValue();
    }
    return 0;
  }
  
  public static DealSupperShopperInfo createFrom(JSONObject json, boolean confusion)
  {
    return createFrom((Object)json, confusion, false);
  }
  
  public static DealSupperShopperInfo createFrom(JSONObject json, boolean confusion, boolean copy)
  {
    return createFrom((Object)json, confusion, copy);
  }
  
  public static DealSupperShopperInfo createFrom(ConvertibleMessage message)
  {
    return createFrom((Object)message, false, false);
  }
  
  public static DealSupperShopperInfo createFrom(ConvertibleMessage message, boolean confusion)
  {
    return createFrom((Object)message, confusion, false);
  }
  
  public static DealSupperShopperInfo createFrom(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    return createFrom((Object)message, confusion, copy);
  }
  
  /**
   * Returns null whenever convertFrom reports false: a null source, a type other than JSONObject,
   * ConvertibleMessage or String, or a string not starting with "{". For example,
   * createFrom("[1]") returns null.
   */
  public static DealSupperShopperInfo createFrom(Object source, boolean confusion, boolean copy)
  {
    DealSupperShopperInfo info = new DealSupperShopperInfo();
    if (!info.convertFrom(source, confusion, copy)) {
      info = null;
    }
    return info;
  }
  
  public static DealSupperShopperInfo createFrom(String text)
  {
    return createFrom((Object)text, false, false);
  }
  
  public static DealSupperShopperInfo createFrom(String text, boolean confusion)
  {
    return createFrom((Object)text, confusion, false);
  }
  
  public static DealSupperShopperInfo createFrom(String text, boolean confusion, boolean copy)
  {
    return createFrom((Object)text, confusion, copy);
  }
  
  public static String getAvatar(JSONObject json)
  {
    String str = getAvatarObj(json);
    if (str == null) {
      str = null;
    }
    return str;
  }
  
  /**
   * A null json passes null to the converter. Any exception is printed and turned into null, so a
   * missing key and an unconvertible value look the same to callers.
   */
  public static String getAvatarObj(JSONObject json)
  {
    String str;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(json == null ? null : json.get("avatar"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      str = null;
    }
    return str;
  }
  
  public static int getCompletedDealNum(JSONObject json)
  {
    Integer value = getCompletedDealNumObj(json);
    if (value != null)
    {
      return value.intValue();
    }
    return 0;
  }
  
  /**
   * Same read pattern as getAvatarObj, converting the "completedDealNum" value to Integer.
   */
  public static Integer getCompletedDealNumObj(JSONObject json)
  {
    Integer value;
    try
    {
      value = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("completedDealNum"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      value = null;
    }
    return value;
  }
  
  /**
   * Falls back to 0.0 when the value is missing or fails conversion.
   */
  public static double getGoodReviewRate(JSONObject json)
  {
    Double value = getGoodReviewRateObj(json);
    return value != null ? value.doubleValue() : 0.0D;
  }
  
  public static Double getGoodReviewRateObj(JSONObject json)
  {
    Double value;
    try
    {
      value = (Double)JsonConverter.jsonObjectToObject(json == null ? null : json.get("goodReviewRate"), Double.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      value = null;
    }
    return value;
  }
  
  public static int getHireType(JSONObject json)
  {
    Integer value = getHireTypeObj(json);
    if (value != null)
    {
      return value.intValue();
    }
    return 0;
  }
  
  public static Integer getHireTypeObj(JSONObject json)
  {
    Integer value;
    try
    {
      value = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("hireType"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      value = null;
    }
    return value;
  }
  
  public static String getName(JSONObject json)
  {
    String str = getNameObj(json);
    if (str == null) {
      str = null;
    }
    return str;
  }
  
  public static String getNameObj(JSONObject json)
  {
    String str;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(json == null ? null : json.get("name"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      str = null;
    }
    return str;
  }
  
  public static String getPhone(JSONObject json)
  {
    String str = getPhoneObj(json);
    if (str == null) {
      str = null;
    }
    return str;
  }
  
  public static String getPhoneObj(JSONObject json)
  {
    String str;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(json == null ? null : json.get("phone"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      str = null;
    }
    return str;
  }
  
  public static double goodReviewRateFrom(RpcJsonSource source)
  {
    Double value;
    if (source == null) {
      value = null;
    } else {
      value = getGoodReviewRateObj(source._getRpcJSONObject());
    }
    return value != null ? value.doubleValue() : 0.0D;
  }
  
  public static int hireTypeFrom(RpcJsonSource source)
  {
    Integer value;
    if (source == null) {
      value = null;
    } else {
      value = getHireTypeObj(source._getRpcJSONObject());
    }
    if (value != null)
    {
      return value.intValue();
    }
    return 0;
  }
  
  public static String nameFrom(RpcJsonSource source)
  {
    String str;
    if (source == null) {
      str = null;
    } else {
      str = getNameObj(source._getRpcJSONObject());
    }
    if (str == null) {
      str = null;
    }
    return str;
  }
  
  public static String phoneFrom(RpcJsonSource source)
  {
    String str;
    if (source == null) {
      str = null;
    } else {
      str = getPhoneObj(source._getRpcJSONObject());
    }
    if (str == null) {
      str = null;
    }
    return str;
  }
  
  /**
   * A null value removes the key rather than storing a JSON null; a null json makes the call do
   * nothing.
   */
  public static void setAvatar(String value, JSONObject json)
  {
    if (json != null) {
      try
      {
        if (value == null) {
          json.remove("avatar");
        } else {
          json.put("avatar", value);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * The int is always stored as an Integer, because a primitive cannot express removal.
   */
  public static void setCompletedDealNum(int value, JSONObject json)
  {
    if (json != null) {
      try
      {
        json.put("completedDealNum", Integer.valueOf(value));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  public static void setGoodReviewRate(double value, JSONObject json)
  {
    if (json != null) {
      try
      {
        json.put("goodReviewRate", Double.valueOf(value));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  public static void setHireType(int value, JSONObject json)
  {
    if (json != null) {
      try
      {
        json.put("hireType", Integer.valueOf(value));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  public static void setName(String value, JSONObject json)
  {
    if (json != null) {
      try
      {
        if (value == null) {
          json.remove("name");
        } else {
          json.put("name", value);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  public static void setPhone(String value, JSONObject json)
  {
    if (json != null) {
      try
      {
        if (value == null) {
          json.remove("phone");
        } else {
          json.put("phone", value);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Returns the key set of the shared static map, which is the six field names.
   */
  @Override
  public Set<String> _getAllFields()
  {
    initMaps();
    return _sRawLowerMaps.keySet();
  }
  
  @Override
  public JSONObject _getAsJsonObject()
  {
    return _getAsJsonObject(false);
  }
  
  @Override
  public JSONObject _getAsJsonObject(boolean copy)
  {
    // Always asks for the non-confusion form; copy decides whether the caller gets a clone or the
    // live object.
    return (JSONObject)_getAsObject(false, copy);
  }
  
  /**
   * The field comes from _getDefalutField, which returns null in this class, so here the method
   * returns null without reading any field.
   */
  @Override
  public Number _getAsNumber()
  {
    String field = _getDefalutField();
    Number number = null;
    if (field != null) {
      try
      {
        number = (Number)JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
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
   * When jsonObject is null, the call creates an empty object as a side effect and returns it (or
   * a clone of it), regardless of confusion. With copy true, edits to the result do not reach this
   * instance.
   */
  @Override
  public Object _getAsObject(boolean confusion, boolean copy)
  {
    if (jsonObject == null)
    {
      ensureJsonObject();
      return copy ? jsonObject.clone() : jsonObject;
    }
    if (!confusion) {
      return copy ? jsonObject.clone() : jsonObject;
    }
    return toConfusionObject(jsonObject, copy);
  }
  
  @Override
  public String _getAsString()
  {
    String field = _getDefalutField();
    String str = null;
    if (field != null) {
      try
      {
        str = (String)JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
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
   * Unknown or null names yield null, because the name comes straight from a map lookup.
   */
  public String _getConfusionName(String field)
  {
    initMaps();
    String name = _sRawLowerMaps.get(field);
    if (name == null) {
      name = null;
    }
    return name;
  }
  
  @Override
  public String _getDefalutField()
  {
    return null;
  }
  
  @Override
  public Object _getField(String field)
  {
    return jsonObject == null ? null : jsonObject.get(field);
  }
  
  @Override
  public Class<?> _getFieldType(String field)
  {
    if (field == null) {
      return null;
    }
    initMaps();
    return _sFieldTypes.get(field);
  }
  
  @Override
  public Class<?>[] _getGenricFieldType(String field)
  {
    return _getGenricFieldTypeStatic(field);
  }
  
  public JSONObject _getRawJSONObject()
  {
    return jsonObject;
  }
  
  public String _getRawName(String field)
  {
    initMaps();
    String name = _sLowerRawMaps.get(field);
    if (name == null) {
      name = null;
    }
    return name;
  }
  
  @Override
  public JSONObject _getRpcJSONObject()
  {
    return jsonObject;
  }
  
  /**
   * The cached entry is dropped before the write, so the next typed getter reparses the new value.
   * Non-null values pass through JsonConverter.objectToJSONObject using their runtime class. On
   * JSONException the method returns false without notifying, but mChanged has already been set.
   */
  @Override
  public boolean _setField(String field, Object value)
  {
    mChanged = true;
    ensureJsonObject();
    putCached(field, null);
    try
    {
      jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return false;
    }
    if (mObserver != null) {
      mObserver.onChanged(field);
    }
    return true;
  }
  
  /**
   * The cache is cleared first so values parsed from the old object are not returned for the new
   * one. This does not change mChanged or notify the observer.
   */
  public DealSupperShopperInfo _setJSONObject(JSONObject json)
  {
    clearCache();
    jsonObject = json;
    return this;
  }
  
  public void _setObjectObserver(ChangeObserver observer)
  {
    mObserver = observer;
  }
  
  protected Object getCached(String key)
  {
    return mTransientValueCache == null ? null : mTransientValueCache.get(key);
  }
  
  protected void ensureJsonObject()
  {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
  }
  
  /**
   * ConcurrentHashMap rejects null values, so a null value is represented by removing the key. The
   * map is not created just to perform a removal.
   */
  protected void putCached(String key, Object value)
  {
    if (mTransientValueCache == null)
    {
      if (value == null) {
        return;
      }
      mTransientValueCache = new ConcurrentHashMap();
    }
    if (value != null) {
      mTransientValueCache.put(key, value);
    } else {
      mTransientValueCache.remove(key);
    }
  }
  
  protected void clearCache()
  {
    if (mTransientValueCache != null) {
      mTransientValueCache.clear();
    }
  }
  
  /**
   * The copy holds a clone of jsonObject, with no observer and an empty cache. If jsonObject is
   * null, convertFrom returns false and the copy stays empty.
   */
  @Override
  public Object clone()
  {
    return new DealSupperShopperInfo(jsonObject, false, true);
  }
  
  public DealSupperShopperInfo cloneThis()
  {
    return (DealSupperShopperInfo)clone();
  }
  
  /**
   * The JSON is returned unchanged apart from an optional clone when copy is true.
   */
  public JSONObject confusionToRawObject(JSONObject json, boolean copy)
  {
    if (json == null || !copy) {
      return json;
    }
    return json.clone();
  }
  
  @Override
  public boolean convertFrom(Object source)
  {
    return convertFrom(source, false, false);
  }
  
  @Override
  public boolean convertFrom(Object source, boolean confusion)
  {
    return convertFrom(source, confusion, false);
  }
  
  /**
   * The null check comes first, so mChanged is left alone for a null source. Any other source
   * resets mChanged, even one that is then rejected. The cache is cleared only in the branches
   * that replace jsonObject.
   */
  @Override
  public boolean convertFrom(Object source, boolean confusion, boolean copy)
  {
    if (source == null) {
      return false;
    }
    mChanged = false;
    JSONObject json;
    if ((source instanceof JSONObject))
    {
      clearCache();
      json = (JSONObject)source;
      if (confusion)
      {
        jsonObject = confusionToRawObject(json, copy);
        return true;
      }
      if (copy) {
        json = json.clone();
      }
      jsonObject = json;
      return true;
    }
    if ((source instanceof ConvertibleMessage))
    {
      clearCache();
      // With copy false, both messages share one JSONObject, so later writes through either are
      // visible in the other.
      jsonObject = ((JSONObject)((ConvertibleMessage)source)._getAsObject(false, copy));
      return true;
    }
    if ((source instanceof String)) {
      // Only a string whose first character is "{" is parsed; leading whitespace or a JSON array
      // makes the method return false.
      if (((String)source).startsWith("{"))
      {
        clearCache();
        json = JSONObject.parseObject((String)source);
        if (confusion)
        {
          jsonObject = confusionToRawObject(json, copy);
          return true;
        }
        if (copy) {
          json = json.clone();
        }
        jsonObject = json;
        return true;
      }
    }
    return false;
  }
  
  /**
   * A null message means this instance. Tracing that case: _getAsObject(true) returns the live
   * jsonObject, and convertFrom with confusion and no copy stores that same object back. The net
   * effect is a cleared cache and mChanged reset to false.
   */
  @Override
  public boolean convertFromSuper(ConvertibleMessage message)
  {
    if (message == null) {
      message = this;
    }
    return convertFrom(message._getAsObject(true), true);
  }
  
  @Override
  public boolean convertTo(ConvertibleMessage message)
  {
    return convertTo(message, false);
  }
  
  /**
   * With copy false, the target receives this instance's own JSONObject rather than a clone.
   */
  @Override
  public boolean convertTo(ConvertibleMessage message, boolean copy)
  {
    if (message != null) {
      return message.convertFrom(jsonObject, false, copy);
    }
    return false;
  }
  
  /**
   * The cache is checked before parsing. A null result is not cached, so a missing avatar is
   * reparsed on every call.
   */
  public String getAvatar()
  {
    String str;
    if (jsonObject == null) {
      str = null;
    }
    else
    {
      str = (String)getCached("avatar");
      if (str == null)
      {
        str = getAvatarObj(jsonObject);
        putCached("avatar", str);
        if (str == null) {
          str = null;
        }
      }
    }
    return str;
  }
  
  /**
   * Returns 0 for a null jsonObject, a missing key or a failed conversion. A successful read is
   * cached as an Integer for later calls.
   */
  public int getCompletedDealNum()
  {
    if (jsonObject == null) {
      return 0;
    }
    Integer cached = (Integer)getCached("completedDealNum");
    if (cached != null) {
      return cached.intValue();
    }
    Integer value = getCompletedDealNumObj(jsonObject);
    putCached("completedDealNum", value);
    if (value != null) {
      return value.intValue();
    }
    return 0;
  }
  
  /**
   * Same cache-then-parse pattern as getCompletedDealNum, with 0.0 as the fallback.
   */
  public double getGoodReviewRate()
  {
    if (jsonObject == null) {
      return 0.0D;
    }
    Double cached = (Double)getCached("goodReviewRate");
    if (cached != null) {
      return cached.doubleValue();
    }
    Double value = getGoodReviewRateObj(jsonObject);
    putCached("goodReviewRate", value);
    if (value != null) {
      return value.doubleValue();
    }
    return 0.0D;
  }
  
  public int getHireType()
  {
    if (jsonObject == null) {
      return 0;
    }
    Integer cached = (Integer)getCached("hireType");
    if (cached != null) {
      return cached.intValue();
    }
    Integer value = getHireTypeObj(jsonObject);
    putCached("hireType", value);
    if (value != null) {
      return value.intValue();
    }
    return 0;
  }
  
  public String getName()
  {
    String str;
    if (jsonObject == null) {
      str = null;
    }
    else
    {
      str = (String)getCached("name");
      if (str == null)
      {
        str = getNameObj(jsonObject);
        putCached("name", str);
        if (str == null) {
          str = null;
        }
      }
    }
    return str;
  }
  
  public String getPhone()
  {
    String str;
    if (jsonObject == null) {
      str = null;
    }
    else
    {
      str = (String)getCached("phone");
      if (str == null)
      {
        str = getPhoneObj(jsonObject);
        putCached("phone", str);
        if (str == null) {
          str = null;
        }
      }
    }
    return str;
  }
  
  public boolean hasChanged()
  {
    return mChanged;
  }
  
  /**
   * Copies top-level keys over the existing ones without cloning their values. For example,
   * {name:"a",phone:"1"} merged with {name:"b"} becomes {name:"b",phone:"1"}. The cache is cleared
   * first so getters reparse the merged values. The observer receives null because several fields
   * may have changed.
   */
  public boolean merge(JSONObject json, boolean confusion)
  {
    if (json == null) {
      return false;
    }
    mChanged = true;
    try
    {
      clearCache();
      JSONObject source = json;
      if (confusion) {
        source = confusionToRawObject(json, false);
      }
      ensureJsonObject();
      for (String key : source.keySet()) {
        jsonObject.put(key, source.get(key));
      }
      if (mObserver != null) {
        mObserver.onChanged(null);
      }
      return true;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return false;
  }
  
  @Override
  public boolean merge(ConvertibleMessage message)
  {
    if (message == null) {
      return false;
    }
    // Reading the message with _getAsObject(false) gives an empty JSONObject to a message that
    // holds none, so merging from it adds no keys.
    return merge((JSONObject)message._getAsObject(false), false);
  }
  
  /**
   * Updates the cache before the JSON so the getter returns the new value at once. A null value
   * empties the cache entry and removes the key.
   */
  public void setAvatar(String value)
  {
    mChanged = true;
    ensureJsonObject();
    putCached("avatar", value);
    setAvatar(value, jsonObject);
    if (mObserver != null) {
      mObserver.onChanged("avatar");
    }
  }
  
  /**
   * Caches the value boxed as an Integer, the same type getCompletedDealNum expects when it reads
   * the cache.
   */
  public void setCompletedDealNum(int value)
  {
    mChanged = true;
    ensureJsonObject();
    putCached("completedDealNum", Integer.valueOf(value));
    setCompletedDealNum(value, jsonObject);
    if (mObserver != null) {
      mObserver.onChanged("completedDealNum");
    }
  }
  
  public void setGoodReviewRate(double value)
  {
    mChanged = true;
    ensureJsonObject();
    putCached("goodReviewRate", Double.valueOf(value));
    setGoodReviewRate(value, jsonObject);
    if (mObserver != null) {
      mObserver.onChanged("goodReviewRate");
    }
  }
  
  public void setHireType(int value)
  {
    mChanged = true;
    ensureJsonObject();
    putCached("hireType", Integer.valueOf(value));
    setHireType(value, jsonObject);
    if (mObserver != null) {
      mObserver.onChanged("hireType");
    }
  }
  
  public void setName(String value)
  {
    mChanged = true;
    ensureJsonObject();
    putCached("name", value);
    setName(value, jsonObject);
    if (mObserver != null) {
      mObserver.onChanged("name");
    }
  }
  
  public void setPhone(String value)
  {
    mChanged = true;
    ensureJsonObject();
    putCached("phone", value);
    setPhone(value, jsonObject);
    if (mObserver != null) {
      mObserver.onChanged("phone");
    }
  }
  
  /**
   * Mirrors confusionToRawObject: the JSON is returned unchanged or cloned when copy is true.
   */
  public JSONObject toConfusionObject(JSONObject json, boolean copy)
  {
    if (json == null || !copy) {
      return json;
    }
    return json.clone();
  }
  
  public String toJSONString()
  {
    return toString();
  }
  
  /**
   * A null jsonObject prints "{}" without creating an object. DisableCircularReferenceDetect makes
   * fastjson write repeated references out in full instead of as "$ref" markers.
   */
  @Override
  public String toString()
  {
    if (jsonObject == null) {
      return "{}";
    }
    return JSON.toJSONString(jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
