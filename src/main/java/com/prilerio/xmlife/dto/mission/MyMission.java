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

/**
 * Mission DTO backed by a fastjson JSONObject. The map is the only store of field values, and
 * valueCache only memoizes typed reads of it. Getters return 0 or null when there is no map or no
 * value.
 */
public class MyMission
  implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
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
  private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  protected boolean changed;
  protected ChangeObserver objectObserver;
  protected JSONObject jsonObject;
  private ConcurrentHashMap<String, Object> valueCache = null;

  public MyMission()
  {
  }

  /**
   * paramBoolean marks the input as using confusion names. No copy is made, so the instance shares
   * the caller's map.
   */
  public MyMission(JSONObject paramJSONObject, boolean paramBoolean)
  {
    this(paramJSONObject, paramBoolean, false);
  }

  public MyMission(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    this();
    convertFrom(paramJSONObject, paramBoolean1, paramBoolean2);
  }

  public MyMission(ConvertibleMessage paramConvertibleMessage)
  {
    this(paramConvertibleMessage, false, false);
  }

  public MyMission(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    this(paramConvertibleMessage, paramBoolean, false);
  }

  public MyMission(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2)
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
      // fieldGenericTypes is never filled, so this returns null for every name.
      arrayOfClass = fieldGenericTypes.get(paramString);
    }
    return arrayOfClass;
  }

  public static int allCountFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    // A null source reads as 0, the same as an absent field.
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getAllCountObj(paramRpcJsonSource._getRpcJSONObject());
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static long beginTimeFrom(RpcJsonSource paramRpcJsonSource)
  {
    Long localLong;
    if (paramRpcJsonSource == null)
      localLong = null;
    else
      localLong = getBeginTimeObj(paramRpcJsonSource._getRpcJSONObject());
    return localLong != null ? localLong.longValue() : 0L;
  }

  // Lazily builds the shared field name and field type tables.
  private static void initMaps()
  {
    // fieldTypes is the guard. All four tables are created and filled inside one lock, and every
    // reader goes through initMaps first, so none sees a partly filled table.
    synchronized (MyMission.class)
    {
      if (fieldTypes == null)
      {
        fieldGenericTypes = new HashMap();
        fieldTypes = new HashMap();
        confusionNames = new HashMap();
        rawNames = new HashMap();
        // Both name tables map every field to the same string, so confusion and raw names are
        // identical for this class.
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
        // Numeric fields are recorded as primitive int and long, matching the plain getters rather
        // than the boxed *Obj variants.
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

  public static int completedCountFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getCompletedCountObj(paramRpcJsonSource._getRpcJSONObject());
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static MyMission createFrom(JSONObject paramJSONObject, boolean paramBoolean)
  {
    return createFrom((Object)paramJSONObject, paramBoolean, false);
  }

  public static MyMission createFrom(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramJSONObject, paramBoolean1, paramBoolean2);
  }

  public static MyMission createFrom(ConvertibleMessage paramConvertibleMessage)
  {
    return createFrom((Object)paramConvertibleMessage, false, false);
  }

  public static MyMission createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    return createFrom((Object)paramConvertibleMessage, paramBoolean, false);
  }

  public static MyMission createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramConvertibleMessage, paramBoolean1, paramBoolean2);
  }

  /**
   * Returns null rather than a half-filled object when conversion fails, for example on null
   * input, a string not starting with '{', or an unsupported type.
   */
  public static MyMission createFrom(Object paramObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    MyMission localMyMission = new MyMission();
    if (!localMyMission.convertFrom(paramObject, paramBoolean1, paramBoolean2))
      localMyMission = null;
    return localMyMission;
  }

  public static MyMission createFrom(String paramString)
  {
    return createFrom((Object)paramString, false, false);
  }

  public static MyMission createFrom(String paramString, boolean paramBoolean)
  {
    return createFrom((Object)paramString, paramBoolean, false);
  }

  public static MyMission createFrom(String paramString, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramString, paramBoolean1, paramBoolean2);
  }

  public static long endTimeFrom(RpcJsonSource paramRpcJsonSource)
  {
    Long localLong;
    if (paramRpcJsonSource == null)
      localLong = null;
    else
      localLong = getEndTimeObj(paramRpcJsonSource._getRpcJSONObject());
    return localLong != null ? localLong.longValue() : 0L;
  }

  public static int getAllCount(JSONObject paramJSONObject)
  {
    Integer localInteger = getAllCountObj(paramJSONObject);
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static Integer getAllCountObj(JSONObject paramJSONObject)
  {
    Integer localInteger;
    try
    {
      // Any exception from the lookup or conversion is printed and reported as null, so a value of
      // the wrong type reads like an absent one.
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("allCount"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localInteger = null;
    }
    return localInteger;
  }

  public static long getBeginTime(JSONObject paramJSONObject)
  {
    Long localLong = getBeginTimeObj(paramJSONObject);
    return localLong != null ? localLong.longValue() : 0L;
  }

  public static Long getBeginTimeObj(JSONObject paramJSONObject)
  {
    Long localLong;
    try
    {
      localLong = (Long)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("beginTime"), Long.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localLong = null;
    }
    return localLong;
  }

  public static int getCompletedCount(JSONObject paramJSONObject)
  {
    Integer localInteger = getCompletedCountObj(paramJSONObject);
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static Integer getCompletedCountObj(JSONObject paramJSONObject)
  {
    Integer localInteger;
    try
    {
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("completedCount"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localInteger = null;
    }
    return localInteger;
  }

  public static long getEndTime(JSONObject paramJSONObject)
  {
    Long localLong = getEndTimeObj(paramJSONObject);
    return localLong != null ? localLong.longValue() : 0L;
  }

  public static Long getEndTimeObj(JSONObject paramJSONObject)
  {
    Long localLong;
    try
    {
      localLong = (Long)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("endTime"), Long.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localLong = null;
    }
    return localLong;
  }

  public static String getMissionName(JSONObject paramJSONObject)
  {
    String str = getMissionNameObj(paramJSONObject);
    return str == null ? null : str;
  }

  public static String getMissionNameObj(JSONObject paramJSONObject)
  {
    String str;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("missionName"), String.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      str = null;
    }
    return str;
  }

  public static int getRewardMoney(JSONObject paramJSONObject)
  {
    Integer localInteger = getRewardMoneyObj(paramJSONObject);
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static Integer getRewardMoneyObj(JSONObject paramJSONObject)
  {
    Integer localInteger;
    try
    {
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("rewardMoney"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localInteger = null;
    }
    return localInteger;
  }

  public static int getStatus(JSONObject paramJSONObject)
  {
    Integer localInteger = getStatusObj(paramJSONObject);
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static Integer getStatusObj(JSONObject paramJSONObject)
  {
    Integer localInteger;
    try
    {
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("status"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localInteger = null;
    }
    return localInteger;
  }

  public static String missionNameFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str;
    if (paramRpcJsonSource == null)
      str = null;
    else
      str = getMissionNameObj(paramRpcJsonSource._getRpcJSONObject());
    return str == null ? null : str;
  }

  public static int rewardMoneyFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getRewardMoneyObj(paramRpcJsonSource._getRpcJSONObject());
    return localInteger != null ? localInteger.intValue() : 0;
  }

  public static void setAllCount(int paramInt, JSONObject paramJSONObject)
  {
    // Writing into a null map is silently skipped.
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("allCount", Integer.valueOf(paramInt));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setBeginTime(long paramLong, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("beginTime", Long.valueOf(paramLong));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setCompletedCount(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("completedCount", Integer.valueOf(paramInt));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setEndTime(long paramLong, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("endTime", Long.valueOf(paramLong));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setMissionName(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        // A null name removes the key instead of storing a JSON null, so the field becomes absent.
        if (paramString == null)
          paramJSONObject.remove("missionName");
        else
          paramJSONObject.put("missionName", paramString);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setRewardMoney(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("rewardMoney", Integer.valueOf(paramInt));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setStatus(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("status", Integer.valueOf(paramInt));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static int statusFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getStatusObj(paramRpcJsonSource._getRpcJSONObject());
    return localInteger != null ? localInteger.intValue() : 0;
  }

  @Override
  public Set<String> _getAllFields()
  {
    initMaps();
    // This is the key set of the shared static table; removing from it would change the field list
    // for every instance.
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
    Number localNumber;
    String str = _getDefalutField();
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
    // With no map yet, reading creates an empty one, so jsonObject is non-null afterwards.
    // paramBoolean1 does not matter here because the new map is empty.
    if (this.jsonObject == null)
    {
      ensureJsonObject();
      if (paramBoolean2)
        localObject = this.jsonObject.clone();
      else
        localObject = this.jsonObject;
    }
    else if (!paramBoolean1)
    {
      // Without the copy the caller gets the live map; writing into it changes this object without
      // updating the value cache or notifying the observer.
      if (paramBoolean2)
        localObject = this.jsonObject.clone();
      else
        localObject = this.jsonObject;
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
      catch (Exception localException)
      {
        localException.printStackTrace();
        str2 = null;
      }
    }
    return str2;
  }

  public String _getConfusionName(String paramString)
  {
    initMaps();
    String str = confusionNames.get(paramString);
    return str == null ? null : str;
  }

  @Override
  public String _getDefalutField()
  {
    // There is no default field, so _getAsNumber and _getAsString always return null.
    return null;
  }

  @Override
  public Object _getField(String paramString)
  {
    // Raw map read that bypasses the value cache and any type conversion.
    return this.jsonObject == null ? null : this.jsonObject.get(paramString);
  }

  @Override
  public Class<?> _getFieldType(String paramString)
  {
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

  public JSONObject _getRawJSONObject()
  {
    return this.jsonObject;
  }

  public String _getRawName(String paramString)
  {
    initMaps();
    String str = rawNames.get(paramString);
    return str == null ? null : str;
  }

  @Override
  public JSONObject _getRpcJSONObject()
  {
    return this.jsonObject;
  }

  @Override
  public boolean _setField(String paramString, Object paramObject)
  {
    boolean bool = true;
    this.changed = true;
    ensureJsonObject();
    // Dropping the cached entry makes the next getter convert the newly stored JSON value instead
    // of returning the old one.
    putCachedValue(paramString, null);
    try
    {
      // The observer below is only notified when the put succeeds; on JSONException the method
      // returns false.
      this.jsonObject.put(paramString, paramObject == null ? null : JsonConverter.objectToJSONObject(paramObject, paramObject.getClass(), false));
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return false;
    }
    if (this.objectObserver != null)
      this.objectObserver.onChanged(paramString);
    return bool;
  }

  public MyMission _setJSONObject(JSONObject paramJSONObject)
  {
    // Adopts the given map as is, without copying, and returns this for chaining.
    this.clearCachedValues();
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

  // A null value removes the cached entry; the cache is only created for non-null values.
  protected void putCachedValue(String paramString, Object paramObject)
  {
    // ConcurrentHashMap rejects null values, so null has to mean removal here.
    if (this.valueCache == null)
      if (paramObject == null)
        return;
      else
        this.valueCache = new ConcurrentHashMap();
    if (paramObject != null)
      this.valueCache.put(paramString, paramObject);
    else
      this.valueCache.remove(paramString);
  }

  protected void clearCachedValues()
  {
    if (this.valueCache != null)
      this.valueCache.clear();
  }

  @Override
  public Object clone()
  {
    // Copies the map into a new instance; the observer, the cache and the changed flag are not
    // carried over. With no map, convertFrom(null) fails and the clone is an empty MyMission with
    // a null map.
    return new MyMission(this.jsonObject, false, true);
  }

  public MyMission cloneThis()
  {
    return (MyMission)clone();
  }

  public JSONObject confusionToRawObject(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject == null)
      return paramJSONObject;
    // For this class the conversion only optionally copies, since confusion and raw names
    // coincide.
    return paramBoolean ? paramJSONObject.clone() : paramJSONObject;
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
      // changed is reset for any non-null input, even a type that is then rejected with false.
      this.changed = false;
      if ((paramObject instanceof JSONObject))
      {
        clearCachedValues();
        JSONObject localJSONObject = (JSONObject)paramObject;
        // paramBoolean2 picks copying. Without it this instance keeps the caller's map, so later
        // setters write into that map, and the caller's own edits bypass the value cache.
        if (paramBoolean1)
          this.jsonObject = confusionToRawObject(localJSONObject, paramBoolean2);
        else
          this.jsonObject = paramBoolean2 ? localJSONObject.clone() : localJSONObject;
        bool = true;
      }
      else if ((paramObject instanceof ConvertibleMessage))
      {
        clearCachedValues();
        // paramBoolean1 is not used on this path; the other message's map is taken as returned,
        // copied only when paramBoolean2 is set.
        this.jsonObject = ((JSONObject)((ConvertibleMessage)paramObject)._getAsObject(false, paramBoolean2));
        bool = true;
      }
      else if ((paramObject instanceof String) && ((String)paramObject).startsWith("{"))
      {
        clearCachedValues();
        JSONObject localJSONObject;
        try
        {
          localJSONObject = JSONObject.parseObject((String)paramObject);
        }
        catch (JSONException localJSONException)
        {
          localJSONException.printStackTrace();
          return false;
        }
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
    // With null the object converts its own map back into itself: the JSONObject stays the same,
    // but the value cache is cleared and changed is reset to false.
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
    // The target gets this object's map with raw names, copied only when paramBoolean is true. A
    // null target changes nothing and yields false.
    return paramConvertibleMessage != null ? paramConvertibleMessage.convertFrom(this.jsonObject, false, paramBoolean) : false;
  }

  public int getAllCount()
  {
    int i;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger1 = (Integer)getCachedValue("allCount");
      if (localInteger1 != null)
      {
        i = localInteger1.intValue();
      }
      else
      {
        // A missing or unconvertible field comes back null, which cannot be cached, so such a
        // field is looked up and converted again on every call. The 0 returned then looks the same
        // as a stored 0; getAllCountObj tells them apart.
        Integer localInteger2 = getAllCountObj(this.jsonObject);
        putCachedValue("allCount", localInteger2);
        i = localInteger2 != null ? localInteger2.intValue() : 0;
      }
    }
    return i;
  }

  public long getBeginTime()
  {
    long l;
    if (this.jsonObject == null)
    {
      l = 0L;
    }
    else
    {
      Long localLong1 = (Long)getCachedValue("beginTime");
      if (localLong1 != null)
      {
        l = localLong1.longValue();
      }
      else
      {
        Long localLong2 = getBeginTimeObj(this.jsonObject);
        putCachedValue("beginTime", localLong2);
        l = localLong2 != null ? localLong2.longValue() : 0L;
      }
    }
    return l;
  }

  public int getCompletedCount()
  {
    int i;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger1 = (Integer)getCachedValue("completedCount");
      if (localInteger1 != null)
      {
        i = localInteger1.intValue();
      }
      else
      {
        Integer localInteger2 = getCompletedCountObj(this.jsonObject);
        putCachedValue("completedCount", localInteger2);
        i = localInteger2 != null ? localInteger2.intValue() : 0;
      }
    }
    return i;
  }

  public long getEndTime()
  {
    long l;
    if (this.jsonObject == null)
    {
      l = 0L;
    }
    else
    {
      Long localLong1 = (Long)getCachedValue("endTime");
      if (localLong1 != null)
      {
        l = localLong1.longValue();
      }
      else
      {
        Long localLong2 = getEndTimeObj(this.jsonObject);
        putCachedValue("endTime", localLong2);
        l = localLong2 != null ? localLong2.longValue() : 0L;
      }
    }
    return l;
  }

  public String getMissionName()
  {
    String str1;
    if (this.jsonObject == null)
    {
      str1 = null;
    }
    else
    {
      String str2 = (String)getCachedValue("missionName");
      if (str2 != null)
      {
        str1 = str2;
      }
      else
      {
        str1 = getMissionNameObj(this.jsonObject);
        putCachedValue("missionName", str1);
        if (str1 == null)
          str1 = null;
      }
    }
    return str1;
  }

  public int getRewardMoney()
  {
    int i;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger1 = (Integer)getCachedValue("rewardMoney");
      if (localInteger1 != null)
      {
        i = localInteger1.intValue();
      }
      else
      {
        Integer localInteger2 = getRewardMoneyObj(this.jsonObject);
        putCachedValue("rewardMoney", localInteger2);
        i = localInteger2 != null ? localInteger2.intValue() : 0;
      }
    }
    return i;
  }

  public int getStatus()
  {
    int i;
    if (this.jsonObject == null)
    {
      i = 0;
    }
    else
    {
      Integer localInteger1 = (Integer)getCachedValue("status");
      if (localInteger1 != null)
      {
        i = localInteger1.intValue();
      }
      else
      {
        Integer localInteger2 = getStatusObj(this.jsonObject);
        putCachedValue("status", localInteger2);
        i = localInteger2 != null ? localInteger2.intValue() : 0;
      }
    }
    return i;
  }

  /**
   * Set by the setters, _setField and merge; cleared only by convertFrom with non-null input.
   */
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
      this.changed = true;
      try
      {
        // The cache is cleared before copying so every getter re-reads the merged values.
        clearCachedValues();
        if (paramBoolean)
          paramJSONObject = confusionToRawObject(paramJSONObject, false);
        ensureJsonObject();
        // Only top-level keys are copied: keys in the argument overwrite ours, other keys are
        // kept, and values are put by reference, so nested objects become shared with the
        // argument.
        for (String str : paramJSONObject.keySet())
          this.jsonObject.put(str, paramJSONObject.get(str));
        // The observer gets null instead of a field name, since any number of keys may have been
        // replaced.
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
    // The other message's map is requested with raw names and without a copy.
    return paramConvertibleMessage == null ? false : merge((JSONObject)paramConvertibleMessage._getAsObject(false), false);
  }

  public void setAllCount(int paramInt)
  {
    this.changed = true;
    // ensureJsonObject must run before the static setter, which does nothing on a null map.
    // Without it the new value would exist only in the cache.
    ensureJsonObject();
    putCachedValue("allCount", Integer.valueOf(paramInt));
    setAllCount(paramInt, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("allCount");
  }

  public void setBeginTime(long paramLong)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("beginTime", Long.valueOf(paramLong));
    setBeginTime(paramLong, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("beginTime");
  }

  public void setCompletedCount(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("completedCount", Integer.valueOf(paramInt));
    setCompletedCount(paramInt, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("completedCount");
  }

  public void setEndTime(long paramLong)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("endTime", Long.valueOf(paramLong));
    setEndTime(paramLong, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("endTime");
  }

  public void setMissionName(String paramString)
  {
    this.changed = true;
    ensureJsonObject();
    // With null this drops the cached name, and the static setter then removes the key.
    putCachedValue("missionName", paramString);
    setMissionName(paramString, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("missionName");
  }

  public void setRewardMoney(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("rewardMoney", Integer.valueOf(paramInt));
    setRewardMoney(paramInt, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("rewardMoney");
  }

  public void setStatus(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("status", Integer.valueOf(paramInt));
    setStatus(paramInt, this.jsonObject);
    if (this.objectObserver != null)
      this.objectObserver.onChanged("status");
  }

  public JSONObject toConfusionObject(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject == null)
      return paramJSONObject;
    return paramBoolean ? paramJSONObject.clone() : paramJSONObject;
  }

  public String toJSONString()
  {
    return toString();
  }

  @Override
  public String toString()
  {
    // DisableCircularReferenceDetect writes repeated references to the same object out in full
    // instead of as fastjson "$ref" paths.
    return this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
