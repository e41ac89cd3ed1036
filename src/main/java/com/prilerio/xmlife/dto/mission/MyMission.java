/*
 * Wraps a fastjson JSONObject holding seven mission fields (two counts, begin and end times, a
 * name, reward money and a status) and reads and writes them by key. Static getX, getXObj and setX
 * helpers work on any JSONObject, and the xFrom helpers read through an RpcJsonSource. Instance
 * getters call the static ones on the held map and keep parsed values in a per-instance cache,
 * while instance setters update cache and map together and then notify an optional ChangeObserver.
 * convertFrom, the constructors and createFrom load the map from a JSONObject, another
 * ConvertibleMessage or a JSON string, either sharing or cloning it. Name and type tables are
 * static and built lazily under the class lock.
 */
package com.prilerio.xmlife.dto.mission;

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

public class MyMission
  implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  /**
   * Each raw name and its _CONFUSION constant hold the same string, matching the identity entries
   * that initMaps puts into confusionNames and rawNames.
   */
  public static final String FIELD_ALLCOUNT = "allCount";
  public static final String FIELD_ALLCOUNT_CONFUSION = "allCount";
  public static final String FIELD_BEGINTIME = "beginTime";
  public static final String FIELD_BEGINTIME_CONFUSION = "beginTime";
  public static final String FIELD_COMPLETEDCOUNT = "completedCount";
  public static final String FIELD_COMPLETEDCOUNT_CONFUSION = "completedCount";
  public static final String FIELD_ENDTIME = "endTime";
  public static final String FIELD_ENDTIME_CONFUSION = "endTime";
  public static final String FIELD_MISSIONNAME = "missionName";
  public static final String FIELD_MISSIONNAME_CONFUSION = "missionName";
  public static final String FIELD_REWARDMONEY = "rewardMoney";
  public static final String FIELD_REWARDMONEY_CONFUSION = "rewardMoney";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_STATUS_CONFUSION = "status";
  /**
   * These four static tables start null and are filled only by initMaps, so every reader calls
   * initMaps before using them.
   */
  private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  /**
   * Set by every setter, _setField and merge; reset to false by convertFrom on any non-null input,
   * even input it then rejects.
   */
  protected boolean changed;
  protected ChangeObserver objectObserver;
  /**
   * The backing map. It stays null until a conversion, a setter or ensureJsonObject supplies one,
   * and may be the caller's own map when copy was false.
   */
  protected JSONObject jsonObject;
  /**
   * Keyed by raw field name. It holds only non-null parsed or set values and is created on the
   * first such value.
   */
  private ConcurrentHashMap<String, Object> valueCache = null;

  /**
   * Leaves jsonObject null, so every instance getter returns 0 or null until a map is loaded or a
   * setter runs.
   */
  public MyMission()
  {
  }

  /**
   * confusion marks the input as using confusion names. No copy is made, so the instance shares
   * the caller's map.
   */
  public MyMission(JSONObject json, boolean confusion)
  {
    this(json, confusion, false);
  }

  /**
   * With copy true the map is cloned, so later edits on either side do not reach the other. A null
   * json makes convertFrom return false and leaves jsonObject null.
   */
  public MyMission(JSONObject json, boolean confusion, boolean copy)
  {
    this();
    convertFrom(json, confusion, copy);
  }

  /**
   * The message's map is taken uncopied, so both objects may end up sharing it.
   */
  public MyMission(ConvertibleMessage message)
  {
    this(message, false, false);
  }

  public MyMission(ConvertibleMessage message, boolean confusion)
  {
    this(message, confusion, false);
  }

  public MyMission(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    this();
    convertFrom(message, confusion, copy);
  }

  /**
   * fieldGenericTypes is created empty in initMaps and never filled, so this returns null for
   * every name, null included.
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
      types = fieldGenericTypes.get(fieldName);
    }
    return types;
  }

  /**
   * A null source yields 0 without consulting any map. Otherwise a missing or unconvertible value
   * from the source's RPC JSON object also maps to 0.
   */
  public static int allCountFrom(RpcJsonSource source)
  {
    Integer allCount;
    if (source == null)
      allCount = null;
    else
      allCount = getAllCountObj(source._getRpcJSONObject());
    return allCount != null ? allCount.intValue() : 0;
  }

  /**
   * Like allCountFrom, but for a long: a null source or a missing value gives 0L.
   */
  public static long beginTimeFrom(RpcJsonSource source)
  {
    Long beginTime;
    if (source == null)
      beginTime = null;
    else
      beginTime = getBeginTimeObj(source._getRpcJSONObject());
    return beginTime != null ? beginTime.longValue() : 0L;
  }

  // Lazily builds the shared field name and field type tables.
  private static void initMaps()
  {
    // The null check on fieldTypes sits inside the class lock, so only one thread builds the
    // tables, and all four are filled together before the lock is released.
    synchronized (MyMission.class)
    {
      if (fieldTypes == null)
      {
        fieldGenericTypes = new HashMap();
        fieldTypes = new HashMap();
        confusionNames = new HashMap();
        rawNames = new HashMap();
        confusionNames.put("allCount", "allCount");
        confusionNames.put("beginTime", "beginTime");
        confusionNames.put("completedCount", "completedCount");
        confusionNames.put("endTime", "endTime");
        confusionNames.put("missionName", "missionName");
        confusionNames.put("rewardMoney", "rewardMoney");
        confusionNames.put("status", "status");
        rawNames.put("allCount", "allCount");
        rawNames.put("beginTime", "beginTime");
        rawNames.put("completedCount", "completedCount");
        rawNames.put("endTime", "endTime");
        rawNames.put("missionName", "missionName");
        rawNames.put("rewardMoney", "rewardMoney");
        rawNames.put("status", "status");
        // Scalar fields are recorded as primitive types (Integer.TYPE is int), while the static
        // getters convert to the boxed classes.
        fieldTypes.put("allCount", Integer.TYPE);
        fieldTypes.put("beginTime", Long.TYPE);
        fieldTypes.put("completedCount", Integer.TYPE);
        fieldTypes.put("endTime", Long.TYPE);
        fieldTypes.put("missionName", String.class);
        fieldTypes.put("rewardMoney", Integer.TYPE);
        fieldTypes.put("status", Integer.TYPE);
      }
    }
  }

  /**
   * A null source or a missing value yields 0.
   */
  public static int completedCountFrom(RpcJsonSource source)
  {
    Integer completedCount;
    if (source == null)
      completedCount = null;
    else
      completedCount = getCompletedCountObj(source._getRpcJSONObject());
    return completedCount != null ? completedCount.intValue() : 0;
  }

  public static MyMission createFrom(JSONObject json, boolean confusion)
  {
    return createFrom((Object)json, confusion, false);
  }

  public static MyMission createFrom(JSONObject json, boolean confusion, boolean copy)
  {
    return createFrom((Object)json, confusion, copy);
  }

  public static MyMission createFrom(ConvertibleMessage message)
  {
    return createFrom((Object)message, false, false);
  }

  public static MyMission createFrom(ConvertibleMessage message, boolean confusion)
  {
    return createFrom((Object)message, confusion, false);
  }

  public static MyMission createFrom(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    return createFrom((Object)message, confusion, copy);
  }

  /**
   * Every createFrom overload ends here. It returns null whenever convertFrom rejects the input:
   * for example null, a type other than JSONObject, ConvertibleMessage or String, a string such as
   * "[1]" that does not start with "{", or text that fails to parse.
   */
  public static MyMission createFrom(Object obj, boolean confusion, boolean copy)
  {
    MyMission result = new MyMission();
    if (!result.convertFrom(obj, confusion, copy))
      result = null;
    return result;
  }

  public static MyMission createFrom(String jsonString)
  {
    return createFrom((Object)jsonString, false, false);
  }

  public static MyMission createFrom(String jsonString, boolean confusion)
  {
    return createFrom((Object)jsonString, confusion, false);
  }

  public static MyMission createFrom(String jsonString, boolean confusion, boolean copy)
  {
    return createFrom((Object)jsonString, confusion, copy);
  }

  /**
   * A null source or a missing value yields 0L.
   */
  public static long endTimeFrom(RpcJsonSource source)
  {
    Long endTime;
    if (source == null)
      endTime = null;
    else
      endTime = getEndTimeObj(source._getRpcJSONObject());
    return endTime != null ? endTime.longValue() : 0L;
  }

  /**
   * Returns 0 both when the key is absent and when conversion fails. Use getAllCountObj to tell
   * those cases apart from a stored 0.
   */
  public static int getAllCount(JSONObject json)
  {
    Integer allCount = getAllCountObj(json);
    return allCount != null ? allCount.intValue() : 0;
  }

  public static Integer getAllCountObj(JSONObject json)
  {
    Integer allCount;
    try
    {
      // A null json passes null to the converter instead of dereferencing it. Any exception is
      // printed and turned into a null result, so callers never see it.
      allCount = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("allCount"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      allCount = null;
    }
    return allCount;
  }

  public static long getBeginTime(JSONObject json)
  {
    // Collapses a null from getBeginTimeObj to 0L.
    Long beginTime = getBeginTimeObj(json);
    return beginTime != null ? beginTime.longValue() : 0L;
  }

  public static Long getBeginTimeObj(JSONObject json)
  {
    Long beginTime;
    try
    {
      // Same pattern as getAllCountObj: conversion to Long, and any exception gives null.
      beginTime = (Long)JsonConverter.jsonObjectToObject(json == null ? null : json.get("beginTime"), Long.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      beginTime = null;
    }
    return beginTime;
  }

  public static int getCompletedCount(JSONObject json)
  {
    // Missing or unconvertible values become 0.
    Integer completedCount = getCompletedCountObj(json);
    return completedCount != null ? completedCount.intValue() : 0;
  }

  public static Integer getCompletedCountObj(JSONObject json)
  {
    Integer completedCount;
    try
    {
      // Any exception from the conversion is printed and yields null.
      completedCount = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("completedCount"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      completedCount = null;
    }
    return completedCount;
  }

  public static long getEndTime(JSONObject json)
  {
    // Missing or unconvertible values become 0L.
    Long endTime = getEndTimeObj(json);
    return endTime != null ? endTime.longValue() : 0L;
  }

  public static Long getEndTimeObj(JSONObject json)
  {
    Long endTime;
    try
    {
      // Any exception from the conversion is printed and yields null.
      endTime = (Long)JsonConverter.jsonObjectToObject(json == null ? null : json.get("endTime"), Long.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      endTime = null;
    }
    return endTime;
  }

  /**
   * Unlike the numeric getters, there is no default here: an absent name stays null.
   */
  public static String getMissionName(JSONObject json)
  {
    String str = getMissionNameObj(json);
    return str == null ? null : str;
  }

  public static String getMissionNameObj(JSONObject json)
  {
    String str;
    try
    {
      // Any exception from the conversion is printed and yields null.
      str = (String)JsonConverter.jsonObjectToObject(json == null ? null : json.get("missionName"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      str = null;
    }
    return str;
  }

  public static int getRewardMoney(JSONObject json)
  {
    // Missing or unconvertible values become 0.
    Integer rewardMoney = getRewardMoneyObj(json);
    return rewardMoney != null ? rewardMoney.intValue() : 0;
  }

  public static Integer getRewardMoneyObj(JSONObject json)
  {
    Integer rewardMoney;
    try
    {
      // Any exception from the conversion is printed and yields null.
      rewardMoney = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("rewardMoney"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      rewardMoney = null;
    }
    return rewardMoney;
  }

  public static int getStatus(JSONObject json)
  {
    // Missing or unconvertible values become 0.
    Integer status = getStatusObj(json);
    return status != null ? status.intValue() : 0;
  }

  public static Integer getStatusObj(JSONObject json)
  {
    Integer status;
    try
    {
      // Any exception from the conversion is printed and yields null.
      status = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("status"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      status = null;
    }
    return status;
  }

  /**
   * A null source returns null. It never defaults to an empty string.
   */
  public static String missionNameFrom(RpcJsonSource source)
  {
    String str;
    if (source == null)
      str = null;
    else
      str = getMissionNameObj(source._getRpcJSONObject());
    return str == null ? null : str;
  }

  /**
   * A null source or a missing value yields 0.
   */
  public static int rewardMoneyFrom(RpcJsonSource source)
  {
    Integer rewardMoney;
    if (source == null)
      rewardMoney = null;
    else
      rewardMoney = getRewardMoneyObj(source._getRpcJSONObject());
    return rewardMoney != null ? rewardMoney.intValue() : 0;
  }

  /**
   * A null json makes this a no-op. Otherwise the value is boxed and any existing key is
   * overwritten; a thrown exception is printed and swallowed.
   */
  public static void setAllCount(int allCount, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("allCount", Integer.valueOf(allCount));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null json is ignored. The value is stored as a boxed Long.
   */
  public static void setBeginTime(long beginTime, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("beginTime", Long.valueOf(beginTime));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null json is ignored. The value is stored as a boxed Integer.
   */
  public static void setCompletedCount(int completedCount, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("completedCount", Integer.valueOf(completedCount));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null json is ignored. The value is stored as a boxed Long.
   */
  public static void setEndTime(long endTime, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("endTime", Long.valueOf(endTime));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null name deletes the key rather than storing a JSON null, so a later getMissionNameObj sees
   * it as absent.
   */
  public static void setMissionName(String missionName, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        if (missionName == null)
          json.remove("missionName");
        else
          json.put("missionName", missionName);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null json is ignored. The value is stored as a boxed Integer.
   */
  public static void setRewardMoney(int rewardMoney, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("rewardMoney", Integer.valueOf(rewardMoney));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null json is ignored. The value is stored as a boxed Integer.
   */
  public static void setStatus(int status, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        json.put("status", Integer.valueOf(status));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null source or a missing value yields 0.
   */
  public static int statusFrom(RpcJsonSource source)
  {
    Integer status;
    if (source == null)
      status = null;
    else
      status = getStatusObj(source._getRpcJSONObject());
    return status != null ? status.intValue() : 0;
  }

  /**
   * Returns the key set of the shared static confusionNames table, which is the seven field names.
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

  @Override
  public JSONObject _getAsJsonObject(boolean copy)
  {
    return (JSONObject)_getAsObject(false, copy);
  }

  /**
   * _getDefalutField returns null in this class, so this takes the first branch and returns null.
   */
  @Override
  public Number _getAsNumber()
  {
    Number number;
    String str = _getDefalutField();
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
   * In the confusion branch toConfusionObject returns the same map, or a clone when copy is set.
   * Because confusion names equal raw names, all three branches produce the same keys.
   */
  @Override
  public Object _getAsObject(boolean confusion, boolean copy)
  {
    Object result;
    // With no map yet, reading creates an empty one, so jsonObject is non-null afterwards.
    // confusion does not matter here because the new map is empty.
    if (this.jsonObject == null)
    {
      ensureJsonObject();
      if (copy)
        result = this.jsonObject.clone();
      else
        result = this.jsonObject;
    }
    else if (!confusion)
    {
      if (copy)
        result = this.jsonObject.clone();
      else
        result = this.jsonObject;
    }
    else
    {
      result = toConfusionObject(this.jsonObject, copy);
    }
    return result;
  }

  /**
   * Like _getAsNumber, this returns null here because there is no default field.
   */
  @Override
  public String _getAsString()
  {
    String str2;
    String str1 = _getDefalutField();
    if (str1 == null)
    {
      str2 = null;
    }
    else
    {
      try
      {
        str2 = (String)JsonConverter.jsonObjectToObject(_getField(str1), String.class, null, 0, false);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        str2 = null;
      }
    }
    return str2;
  }

  /**
   * Returns null for a name that is not one of the seven fields. For a known field the name comes
   * back unchanged.
   */
  public String _getConfusionName(String rawName)
  {
    initMaps();
    String str = confusionNames.get(rawName);
    return str == null ? null : str;
  }

  @Override
  public String _getDefalutField()
  {
    return null;
  }

  @Override
  public Object _getField(String fieldName)
  {
    // Reads the stored JSON value directly, bypassing both the value cache and any type
    // conversion.
    return this.jsonObject == null ? null : this.jsonObject.get(fieldName);
  }

  /**
   * Returns primitive classes for the numeric fields, String.class for missionName, and null for a
   * null or unknown name.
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
   * Both this and _getRpcJSONObject hand out the live map, not a copy, and may return null.
   */
  public JSONObject _getRawJSONObject()
  {
    return this.jsonObject;
  }

  public String _getRawName(String confusionName)
  {
    initMaps();
    String str = rawNames.get(confusionName);
    return str == null ? null : str;
  }

  @Override
  public JSONObject _getRpcJSONObject()
  {
    return this.jsonObject;
  }

  /**
   * Drops the cached entry before writing, so the next typed getter reparses the new value.
   * changed is set before the put, so it stays true even when false is returned. A null value is
   * stored as a JSON null rather than removing the key.
   */
  @Override
  public boolean _setField(String fieldName, Object value)
  {
    boolean bool = true;
    this.changed = true;
    ensureJsonObject();
    putCachedValue(fieldName, null);
    try
    {
      this.jsonObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return false;
    }
    if (this.objectObserver != null)
      this.objectObserver.onChanged(fieldName);
    return bool;
  }

  /**
   * The cache is cleared so no value parsed from the previous map survives. Unlike convertFrom,
   * this leaves the changed flag untouched and does not notify the observer.
   */
  public MyMission _setJSONObject(JSONObject json)
  {
    this.clearCachedValues();
    this.jsonObject = json;
    return this;
  }

  public void _setObjectObserver(ChangeObserver observer)
  {
    this.objectObserver = observer;
  }

  protected Object getCachedValue(String key)
  {
    return this.valueCache == null ? null : this.valueCache.get(key);
  }

  protected void ensureJsonObject()
  {
    if (this.jsonObject == null)
      this.jsonObject = new JSONObject();
  }

  // A null value removes the cached entry; the cache is only created for non-null values.
  protected void putCachedValue(String key, Object value)
  {
    // The cache is created only when a non-null value arrives; removing a value when there is no
    // cache is a no-op.
    if (this.valueCache == null)
      if (value == null)
        return;
      else
        this.valueCache = new ConcurrentHashMap();
    // ConcurrentHashMap rejects null values, so a null value means removal rather than a put.
    if (value != null)
      this.valueCache.put(key, value);
    else
      this.valueCache.remove(key);
  }

  protected void clearCachedValues()
  {
    if (this.valueCache != null)
      this.valueCache.clear();
  }

  /**
   * Builds a new instance over a clone of the map. The observer, the changed flag and the cache
   * are not carried over. If jsonObject is null, convertFrom returns false and the clone also
   * holds null.
   */
  @Override
  public Object clone()
  {
    return new MyMission(this.jsonObject, false, true);
  }

  public MyMission cloneThis()
  {
    return (MyMission)clone();
  }

  /**
   * Because confusion names equal raw names, no keys are renamed. The map is returned as is, or as
   * a clone when copy is set.
   */
  public JSONObject confusionToRawObject(JSONObject json, boolean copy)
  {
    if (json == null)
      return json;
    return copy ? json.clone() : json;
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

  @Override
  public boolean convertFrom(Object obj, boolean confusion, boolean copy)
  {
    boolean bool;
    // A null input returns false before changed is reset, so the previous map and cache stay in
    // place.
    if (obj == null)
    {
      bool = false;
    }
    else
    {
      // changed is cleared for every non-null input, including types that end up rejected.
      this.changed = false;
      if ((obj instanceof JSONObject))
      {
        clearCachedValues();
        JSONObject json = (JSONObject)obj;
        // copy picks copying. Without it this instance keeps the caller's map, so later
        // setters write into that map, and the caller's own edits bypass the value cache.
        if (confusion)
          this.jsonObject = confusionToRawObject(json, copy);
        else
          this.jsonObject = copy ? json.clone() : json;
        bool = true;
      }
      else if ((obj instanceof ConvertibleMessage))
      {
        clearCachedValues();
        // confusion is not used on this path; the other message's map is taken as returned,
        // copied only when copy is set.
        this.jsonObject = ((JSONObject)((ConvertibleMessage)obj)._getAsObject(false, copy));
        bool = true;
      }
      else if ((obj instanceof String) && ((String)obj).startsWith("{"))
      {
        clearCachedValues();
        JSONObject json;
        try
        {
          // parseObject already yields a fresh map, so copy here only adds a second clone.
          json = JSONObject.parseObject((String)obj);
        }
        catch (JSONException e)
        {
          e.printStackTrace();
          return false;
        }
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

  @Override
  public boolean convertFromSuper(ConvertibleMessage message)
  {
    // With null, the instance converts from itself: _getAsObject(true) returns its own map
    // (creating an empty one if needed), convertFrom reassigns that same map, and the cache is
    // cleared.
    ConvertibleMessage source = message == null ? this : message;
    return convertFrom(source._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage message)
  {
    return convertTo(message, false);
  }

  @Override
  public boolean convertTo(ConvertibleMessage message, boolean copy)
  {
    // The target gets this object's map with raw names, copied only when copy is true. A
    // null target changes nothing and yields false.
    return message != null ? message.convertFrom(this.jsonObject, false, copy) : false;
  }

  /**
   * With no map, returns 0 without touching the cache. Otherwise a cached value wins. A parsed
   * null is not cached, so a missing key is reparsed on every call and reported as 0.
   */
  public int getAllCount()
  {
    int allCount;
    if (this.jsonObject == null)
    {
      allCount = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("allCount");
      if (cached != null)
      {
        allCount = cached.intValue();
      }
      else
      {
        Integer parsed = getAllCountObj(this.jsonObject);
        putCachedValue("allCount", parsed);
        allCount = parsed != null ? parsed.intValue() : 0;
      }
    }
    return allCount;
  }

  /**
   * Same cache-first pattern as getAllCount, with 0L as the default.
   */
  public long getBeginTime()
  {
    long beginTime;
    if (this.jsonObject == null)
    {
      beginTime = 0L;
    }
    else
    {
      Long cached = (Long)getCachedValue("beginTime");
      if (cached != null)
      {
        beginTime = cached.longValue();
      }
      else
      {
        Long parsed = getBeginTimeObj(this.jsonObject);
        putCachedValue("beginTime", parsed);
        beginTime = parsed != null ? parsed.longValue() : 0L;
      }
    }
    return beginTime;
  }

  /**
   * Cache first, then parse and cache; a missing value gives 0 and is reparsed on later calls.
   */
  public int getCompletedCount()
  {
    int completedCount;
    if (this.jsonObject == null)
    {
      completedCount = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("completedCount");
      if (cached != null)
      {
        completedCount = cached.intValue();
      }
      else
      {
        Integer parsed = getCompletedCountObj(this.jsonObject);
        putCachedValue("completedCount", parsed);
        completedCount = parsed != null ? parsed.intValue() : 0;
      }
    }
    return completedCount;
  }

  /**
   * Cache first, then parse and cache; a missing value gives 0L.
   */
  public long getEndTime()
  {
    long endTime;
    if (this.jsonObject == null)
    {
      endTime = 0L;
    }
    else
    {
      Long cached = (Long)getCachedValue("endTime");
      if (cached != null)
      {
        endTime = cached.longValue();
      }
      else
      {
        Long parsed = getEndTimeObj(this.jsonObject);
        putCachedValue("endTime", parsed);
        endTime = parsed != null ? parsed.longValue() : 0L;
      }
    }
    return endTime;
  }

  /**
   * A cached name is returned directly. An absent name stays uncached and null, so each call
   * reparses it.
   */
  public String getMissionName()
  {
    String missionName;
    if (this.jsonObject == null)
    {
      missionName = null;
    }
    else
    {
      String parsed = (String)getCachedValue("missionName");
      if (parsed != null)
      {
        missionName = parsed;
      }
      else
      {
        missionName = getMissionNameObj(this.jsonObject);
        putCachedValue("missionName", missionName);
        if (missionName == null)
          missionName = null;
      }
    }
    return missionName;
  }

  /**
   * Cache first, then parse and cache; a missing value gives 0.
   */
  public int getRewardMoney()
  {
    int rewardMoney;
    if (this.jsonObject == null)
    {
      rewardMoney = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("rewardMoney");
      if (cached != null)
      {
        rewardMoney = cached.intValue();
      }
      else
      {
        Integer parsed = getRewardMoneyObj(this.jsonObject);
        putCachedValue("rewardMoney", parsed);
        rewardMoney = parsed != null ? parsed.intValue() : 0;
      }
    }
    return rewardMoney;
  }

  /**
   * Cache first, then parse and cache; a missing value gives 0.
   */
  public int getStatus()
  {
    int status;
    if (this.jsonObject == null)
    {
      status = 0;
    }
    else
    {
      Integer cached = (Integer)getCachedValue("status");
      if (cached != null)
      {
        status = cached.intValue();
      }
      else
      {
        Integer parsed = getStatusObj(this.jsonObject);
        putCachedValue("status", parsed);
        status = parsed != null ? parsed.intValue() : 0;
      }
    }
    return status;
  }

  public boolean hasChanged()
  {
    return this.changed;
  }

  /**
   * Copies every key of json into this map, overwriting equal keys. For example, {status:1} merged
   * with {status:2, endTime:5} gives {status:2, endTime:5}. The whole cache is cleared first so
   * getters reparse, and the observer receives null to signal more than one field.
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
      this.changed = true;
      try
      {
        clearCachedValues();
        if (confusion)
          json = confusionToRawObject(json, false);
        ensureJsonObject();
        for (String str : json.keySet())
          this.jsonObject.put(str, json.get(str));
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
    // Takes the other message's map uncopied with raw names; merge then copies its entries, so
    // later edits to that map do not reach this one.
    return message == null ? false : merge((JSONObject)message._getAsObject(false), false);
  }

  /**
   * The cache is updated before the map and both hold the same value, so the next getAllCount
   * needs no parsing. ensureJsonObject gives a fresh instance a map to write into, and the
   * observer is told after both writes.
   */
  public void setAllCount(int allCount)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("allCount", Integer.valueOf(allCount));
    setAllCount(allCount, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("allCount");
  }

  /**
   * Same order as setAllCount: cache, then map, then observer notification.
   */
  public void setBeginTime(long beginTime)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("beginTime", Long.valueOf(beginTime));
    setBeginTime(beginTime, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("beginTime");
  }

  /**
   * Cache, map, then observer, so a listener that reads back sees the new value.
   */
  public void setCompletedCount(int completedCount)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("completedCount", Integer.valueOf(completedCount));
    setCompletedCount(completedCount, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("completedCount");
  }

  /**
   * Cache, map, then observer.
   */
  public void setEndTime(long endTime)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("endTime", Long.valueOf(endTime));
    setEndTime(endTime, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("endTime");
  }

  /**
   * A null name removes both the cache entry and the map key, so getMissionName then returns null.
   */
  public void setMissionName(String missionName)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("missionName", missionName);
    setMissionName(missionName, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("missionName");
  }

  /**
   * Cache, map, then observer.
   */
  public void setRewardMoney(int rewardMoney)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("rewardMoney", Integer.valueOf(rewardMoney));
    setRewardMoney(rewardMoney, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("rewardMoney");
  }

  /**
   * Cache, map, then observer.
   */
  public void setStatus(int status)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("status", Integer.valueOf(status));
    setStatus(status, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("status");
  }

  /**
   * The inverse of confusionToRawObject. With identical names it only clones when copy is set, and
   * a null json returns null.
   */
  public JSONObject toConfusionObject(JSONObject json, boolean copy)
  {
    if (json == null)
      return json;
    return copy ? json.clone() : json;
  }

  public String toJSONString()
  {
    return toString();
  }

  @Override
  public String toString()
  {
    // A missing map prints as "{}". DisableCircularReferenceDetect makes fastjson write repeated
    // objects in full instead of as $ref references.
    return this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
