package com.prilerio.xmlife.dto.user;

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
 * A typed view over one fastjson JSONObject. Setters write into the JSON, and decoded values are
 * cached per field until that field is set or the JSON is replaced.
 */
public class RecentSuperShopper
  implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  public static final String FIELD_ASSIGNSHOPPERTIME = "assignShopperTime";
  public static final String FIELD_ASSIGNSHOPPERTIME_CONFUSION = "assignShopperTime";
  public static final String FIELD_AVATAR = "avatar";
  public static final String FIELD_AVATAR_CONFUSION = "avatar";
  public static final String FIELD_NAME = "name";
  public static final String FIELD_NAME_CONFUSION = "name";
  public static final String FIELD_PHONE = "phone";
  public static final String FIELD_PHONE_CONFUSION = "phone";
  public static final String FIELD_SHOPNAME = "shopName";
  public static final String FIELD_SHOPNAME_CONFUSION = "shopName";
  public static final String FIELD_UID = "uid";
  public static final String FIELD_UID_CONFUSION = "uid";
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  protected JSONObject json;
  protected boolean changed;
  protected ChangeObserver observer;
  // Decoded field values, keyed by field name
  private ConcurrentHashMap<String, Object> cache = null;

  public RecentSuperShopper()
  {
  }

  public RecentSuperShopper(JSONObject paramJSONObject, boolean paramBoolean)
  {
    this(paramJSONObject, paramBoolean, false);
  }

  /**
   * The first flag translates from confusion names, and the second makes a clone instead of
   * keeping the given object.
   */
  public RecentSuperShopper(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    this();
    convertFrom(paramJSONObject, paramBoolean1, paramBoolean2);
  }

  public RecentSuperShopper(ConvertibleMessage paramConvertibleMessage)
  {
    this(paramConvertibleMessage, false, false);
  }

  public RecentSuperShopper(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    this(paramConvertibleMessage, paramBoolean, false);
  }

  public RecentSuperShopper(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2)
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
      initFieldMaps();
      arrayOfClass = genericFieldTypes.get(paramString);
    }
    return arrayOfClass;
  }

  public static long assignShopperTimeFrom(RpcJsonSource paramRpcJsonSource)
  {
    Long localLong;
    if (paramRpcJsonSource == null)
      localLong = null;
    else
      localLong = getAssignShopperTimeObj(paramRpcJsonSource._getRpcJSONObject());
    // An absent or unconvertible value reads as 0 and cannot be told apart from a stored 0. Use
    // getAssignShopperTimeObj to see the null.
    return localLong != null ? localLong.longValue() : 0L;
  }

  public static String avatarFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str;
    if (paramRpcJsonSource == null)
      str = null;
    else
      str = getAvatarObj(paramRpcJsonSource._getRpcJSONObject());
    return str;
  }

  // Lazily fills the field name and type tables
  private static void initFieldMaps()
  {
    // The whole fill runs under the class lock. Readers call this method before using any map, so
    // they never see a map that is only partly filled.
    synchronized (RecentSuperShopper.class)
    {
      if (fieldTypes == null)
      {
        // No entries are ever added to this map, so the generic-type lookup returns null for every
        // field.
        genericFieldTypes = new HashMap<String, Class<?>[]>();
        fieldTypes = new HashMap<String, Class<?>>();
        confusionNames = new HashMap<String, String>();
        rawNames = new HashMap<String, String>();
        // Each confusion name equals its raw name, so the mapping in both directions is the
        // identity.
        confusionNames.put("assignShopperTime", "assignShopperTime");
        confusionNames.put("avatar", "avatar");
        confusionNames.put("name", "name");
        confusionNames.put("phone", "phone");
        confusionNames.put("shopName", "shopName");
        confusionNames.put("uid", "uid");
        rawNames.put("assignShopperTime", "assignShopperTime");
        rawNames.put("avatar", "avatar");
        rawNames.put("name", "name");
        rawNames.put("phone", "phone");
        rawNames.put("shopName", "shopName");
        rawNames.put("uid", "uid");
        fieldTypes.put("assignShopperTime", Long.TYPE);
        fieldTypes.put("avatar", String.class);
        fieldTypes.put("name", String.class);
        fieldTypes.put("phone", String.class);
        fieldTypes.put("shopName", String.class);
        fieldTypes.put("uid", Long.TYPE);
      }
    }
  }

  public static RecentSuperShopper createFrom(JSONObject paramJSONObject, boolean paramBoolean)
  {
    return createFrom((Object)paramJSONObject, paramBoolean, false);
  }

  public static RecentSuperShopper createFrom(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramJSONObject, paramBoolean1, paramBoolean2);
  }

  public static RecentSuperShopper createFrom(ConvertibleMessage paramConvertibleMessage)
  {
    return createFrom((Object)paramConvertibleMessage, false, false);
  }

  public static RecentSuperShopper createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    return createFrom((Object)paramConvertibleMessage, paramBoolean, false);
  }

  public static RecentSuperShopper createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramConvertibleMessage, paramBoolean1, paramBoolean2);
  }

  public static RecentSuperShopper createFrom(Object paramObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    RecentSuperShopper localRecentSuperShopper = new RecentSuperShopper();
    // This returns null rather than an empty instance when the input is null, of an unsupported
    // type, or text that does not start with '{'.
    if (!localRecentSuperShopper.convertFrom(paramObject, paramBoolean1, paramBoolean2))
      localRecentSuperShopper = null;
    return localRecentSuperShopper;
  }

  public static RecentSuperShopper createFrom(String paramString)
  {
    return createFrom((Object)paramString, false, false);
  }

  public static RecentSuperShopper createFrom(String paramString, boolean paramBoolean)
  {
    return createFrom((Object)paramString, paramBoolean, false);
  }

  public static RecentSuperShopper createFrom(String paramString, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramString, paramBoolean1, paramBoolean2);
  }

  public static long getAssignShopperTime(JSONObject paramJSONObject)
  {
    Long localLong = getAssignShopperTimeObj(paramJSONObject);
    // A missing value reads as 0. For example, {} gives 0, and {"assignShopperTime":5} gives 5.
    return localLong != null ? localLong.longValue() : 0L;
  }

  public static Long getAssignShopperTimeObj(JSONObject paramJSONObject)
  {
    Long localLong = null;
    try
    {
      // A null object or a missing key passes null to the converter. Any conversion exception is
      // printed and turned into a null result.
      localLong = (Long)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("assignShopperTime"), Long.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localLong = null;
    }
    return localLong;
  }

  public static String getAvatar(JSONObject paramJSONObject)
  {
    String str = getAvatarObj(paramJSONObject);
    return str;
  }

  public static String getAvatarObj(JSONObject paramJSONObject)
  {
    String str = null;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("avatar"), String.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      str = null;
    }
    return str;
  }

  public static String getName(JSONObject paramJSONObject)
  {
    String str = getNameObj(paramJSONObject);
    return str;
  }

  public static String getNameObj(JSONObject paramJSONObject)
  {
    String str = null;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("name"), String.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      str = null;
    }
    return str;
  }

  public static String getPhone(JSONObject paramJSONObject)
  {
    String str = getPhoneObj(paramJSONObject);
    return str;
  }

  public static String getPhoneObj(JSONObject paramJSONObject)
  {
    String str = null;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("phone"), String.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      str = null;
    }
    return str;
  }

  public static String getShopName(JSONObject paramJSONObject)
  {
    String str = getShopNameObj(paramJSONObject);
    return str;
  }

  public static String getShopNameObj(JSONObject paramJSONObject)
  {
    String str = null;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("shopName"), String.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      str = null;
    }
    return str;
  }

  public static long getUid(JSONObject paramJSONObject)
  {
    Long localLong = getUidObj(paramJSONObject);
    return localLong != null ? localLong.longValue() : 0L;
  }

  public static Long getUidObj(JSONObject paramJSONObject)
  {
    Long localLong = null;
    try
    {
      localLong = (Long)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("uid"), Long.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localLong = null;
    }
    return localLong;
  }

  public static String nameFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str;
    if (paramRpcJsonSource == null)
      str = null;
    else
      str = getNameObj(paramRpcJsonSource._getRpcJSONObject());
    return str;
  }

  public static String phoneFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str;
    if (paramRpcJsonSource == null)
      str = null;
    else
      str = getPhoneObj(paramRpcJsonSource._getRpcJSONObject());
    return str;
  }

  public static void setAssignShopperTime(long paramLong, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      // Primitive fields are always written. There is no way to remove them through this setter.
      paramJSONObject.put("assignShopperTime", Long.valueOf(paramLong));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setAvatar(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      // A null value removes the key, so a null string is never stored in the JSON.
      if (paramString == null)
        paramJSONObject.remove("avatar");
      else
        paramJSONObject.put("avatar", paramString);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setName(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      if (paramString == null)
        paramJSONObject.remove("name");
      else
        paramJSONObject.put("name", paramString);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setPhone(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      if (paramString == null)
        paramJSONObject.remove("phone");
      else
        paramJSONObject.put("phone", paramString);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setShopName(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      if (paramString == null)
        paramJSONObject.remove("shopName");
      else
        paramJSONObject.put("shopName", paramString);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void setUid(long paramLong, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    try
    {
      paramJSONObject.put("uid", Long.valueOf(paramLong));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static String shopNameFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str;
    if (paramRpcJsonSource == null)
      str = null;
    else
      str = getShopNameObj(paramRpcJsonSource._getRpcJSONObject());
    return str;
  }

  public static long uidFrom(RpcJsonSource paramRpcJsonSource)
  {
    Long localLong;
    if (paramRpcJsonSource == null)
      localLong = null;
    else
      localLong = getUidObj(paramRpcJsonSource._getRpcJSONObject());
    return localLong != null ? localLong.longValue() : 0L;
  }

  @Override
  public Set<String> _getAllFields()
  {
    initFieldMaps();
    // This returns the live key set of the shared static map. Callers must not modify it.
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
    if (this.json == null)
    {
      // With no JSON yet, this read creates an empty object and keeps it. The confusion flag makes
      // no difference here because raw and confusion names are the same.
      ensureJsonObject();
      // The clone flag decides whether the caller gets a copy or the object this instance keeps
      // writing to.
      localObject = paramBoolean2 ? this.json.clone() : this.json;
    }
    else if (paramBoolean1)
      localObject = toConfusionObject(this.json, paramBoolean2);
    else if (paramBoolean2)
      localObject = this.json.clone();
    else
      localObject = this.json;
    return localObject;
  }

  @Override
  public String _getAsString()
  {
    String str1 = _getDefalutField();
    String localObject;
    if (str1 == null)
    {
      localObject = null;
    }
    else
    {
      try
      {
        String str2 = (String)JsonConverter.jsonObjectToObject(_getField(str1), String.class, null, 0, false);
        localObject = str2;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        localObject = null;
      }
    }
    return localObject;
  }

  public String _getConfusionName(String paramString)
  {
    initFieldMaps();
    String str = confusionNames.get(paramString);
    return str;
  }

  @Override
  public String _getDefalutField()
  {
    // With no default field, _getAsNumber and _getAsString always return null.
    return null;
  }

  @Override
  public Object _getField(String paramString)
  {
    return this.json == null ? null : this.json.get(paramString);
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
      initFieldMaps();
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
    // This is the live object, or null before any JSON is set. Changes made through it bypass the
    // cache and the changed flag.
    return this.json;
  }

  public String _getRawName(String paramString)
  {
    initFieldMaps();
    String str = rawNames.get(paramString);
    return str;
  }

  @Override
  public JSONObject _getRpcJSONObject()
  {
    return this.json;
  }

  @Override
  public boolean _setField(String paramString, Object paramObject)
  {
    boolean bool = true;
    this.changed = bool;
    ensureJsonObject();
    // The cached entry is dropped first, so the next typed getter decodes the new JSON value
    // instead of returning the old one.
    putCachedValue(paramString, null);
    try
    {
      this.json.put(paramString, paramObject == null ? null : JsonConverter.objectToJSONObject(paramObject, paramObject.getClass(), false));
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      // The changed flag stays set even though the put failed. The observer is not told.
      return false;
    }
    if (this.observer != null)
      this.observer.onChanged(paramString);
    return bool;
  }

  public RecentSuperShopper _setJSONObject(JSONObject paramJSONObject)
  {
    // Unlike convertFrom, this does not reset the changed flag; the cache is cleared.
    this.clearCache();
    this.json = paramJSONObject;
    return this;
  }

  public void _setObjectObserver(ChangeObserver paramChangeObserver)
  {
    this.observer = paramChangeObserver;
  }

  protected Object getCachedValue(String paramString)
  {
    return this.cache == null ? null : this.cache.get(paramString);
  }

  protected void ensureJsonObject()
  {
    if (this.json == null)
      this.json = new JSONObject();
  }

  // A null value removes the cached entry
  protected void putCachedValue(String paramString, Object paramObject)
  {
    if (this.cache == null)
    {
      if (paramObject == null)
        return;
      this.cache = new ConcurrentHashMap<String, Object>();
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

  @Override
  public Object clone()
  {
    // The boolean pair is (confusion, clone), so the copy gets a shallow clone of the JSON. The
    // observer, the changed flag and the cache are not carried over. When json is null,
    // convertFrom rejects it and the copy starts with no JSON.
    return new RecentSuperShopper(this.json, false, true);
  }

  public RecentSuperShopper cloneThis()
  {
    return (RecentSuperShopper)clone();
  }

  public JSONObject confusionToRawObject(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject == null)
      return paramJSONObject;
    // The names are identical, so conversion here amounts to an optional shallow clone.
    if (paramBoolean)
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
    if (paramObject == null)
      return false;
    // This flag is reset before the type checks, so it is cleared even when the input type is then
    // rejected. A null input returns earlier and leaves the flag untouched.
    this.changed = false;
    if ((paramObject instanceof JSONObject))
    {
      // Cached values belong to the previous JSON and must go before it is replaced.
      clearCache();
      JSONObject localJSONObject = (JSONObject)paramObject;
      if (paramBoolean1)
        this.json = confusionToRawObject(localJSONObject, paramBoolean2);
      else if (paramBoolean2)
        this.json = (localJSONObject.clone());
      else
        this.json = localJSONObject;
    }
    else if ((paramObject instanceof ConvertibleMessage))
    {
      clearCache();
      // The second flag is passed on as the source's clone flag. The confusion flag is not used
      // for this branch.
      this.json = ((JSONObject)((ConvertibleMessage)paramObject)._getAsObject(false, paramBoolean2));
    }
    else if (((paramObject instanceof String)) && (((String)paramObject).startsWith("{")))
    {
      clearCache();
      JSONObject localJSONObject = JSONObject.parseObject((String)paramObject);
      if (paramBoolean1)
        this.json = confusionToRawObject(localJSONObject, paramBoolean2);
      else if (paramBoolean2)
        this.json = (localJSONObject.clone());
      else
        this.json = localJSONObject;
    }
    else
    {
      return false;
    }
    return true;
  }

  @Override
  public boolean convertFromSuper(ConvertibleMessage paramConvertibleMessage)
  {
    // A null argument makes this object convert from its own JSON in confusion form.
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
    // The receiver gets this object's live JSON unless the flag asks it to clone. A null json
    // makes the receiver's convertFrom return false.
    return paramConvertibleMessage != null ? paramConvertibleMessage.convertFrom(this.json, false, paramBoolean) : false;
  }

  public long getAssignShopperTime()
  {
    long l;
    if (this.json == null)
    {
      // An instance with no JSON reads as 0 and does not create a JSON object.
      l = 0L;
    }
    else
    {
      Long localLong = (Long)getCachedValue("assignShopperTime");
      if (localLong != null)
      {
        l = localLong.longValue();
      }
      else
      {
        Long localLong2 = getAssignShopperTimeObj(this.json);
        putCachedValue("assignShopperTime", localLong2);
        l = localLong2 != null ? localLong2.longValue() : 0L;
      }
    }
    return l;
  }

  public String getAvatar()
  {
    String str1;
    if (this.json == null)
    {
      str1 = null;
    }
    else
    {
      // A null from the cache means the field has not been decoded yet, so an absent or
      // unconvertible field is decoded again on every call. The same holds for the other object
      // getters.
      str1 = (String)getCachedValue("avatar");
      if (str1 == null)
      {
        String str2 = getAvatarObj(this.json);
        putCachedValue("avatar", str2);
        str1 = str2;
      }
    }
    return str1;
  }

  public String getName()
  {
    String str1;
    if (this.json == null)
    {
      str1 = null;
    }
    else
    {
      str1 = (String)getCachedValue("name");
      if (str1 == null)
      {
        String str2 = getNameObj(this.json);
        putCachedValue("name", str2);
        str1 = str2;
      }
    }
    return str1;
  }

  public String getPhone()
  {
    String str1;
    if (this.json == null)
    {
      str1 = null;
    }
    else
    {
      str1 = (String)getCachedValue("phone");
      if (str1 == null)
      {
        String str2 = getPhoneObj(this.json);
        putCachedValue("phone", str2);
        str1 = str2;
      }
    }
    return str1;
  }

  public String getShopName()
  {
    String str1;
    if (this.json == null)
    {
      str1 = null;
    }
    else
    {
      str1 = (String)getCachedValue("shopName");
      if (str1 == null)
      {
        String str2 = getShopNameObj(this.json);
        putCachedValue("shopName", str2);
        str1 = str2;
      }
    }
    return str1;
  }

  public long getUid()
  {
    long l;
    if (this.json == null)
    {
      l = 0L;
    }
    else
    {
      Long localLong = (Long)getCachedValue("uid");
      if (localLong != null)
      {
        l = localLong.longValue();
      }
      else
      {
        Long localLong2 = getUidObj(this.json);
        putCachedValue("uid", localLong2);
        l = localLong2 != null ? localLong2.longValue() : 0L;
      }
    }
    return l;
  }

  public boolean hasChanged()
  {
    return this.changed;
  }

  public boolean merge(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject == null)
      return false;
    boolean bool = true;
    this.changed = bool;
    try
    {
      // The whole cache is cleared, because any key may be overwritten below.
      clearCache();
      if (paramBoolean)
        paramJSONObject = confusionToRawObject(paramJSONObject, false);
      ensureJsonObject();
      // Top-level keys are copied one by one, so incoming values replace existing ones. Nested
      // objects are shared, not copied.
      Iterator<String> localIterator = paramJSONObject.keySet().iterator();
      while (localIterator.hasNext())
      {
        String str = localIterator.next();
        this.json.put(str, paramJSONObject.get(str));
      }
      // A null field name tells the observer that any field may have changed.
      if (this.observer != null)
        this.observer.onChanged(null);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      bool = false;
    }
    return bool;
  }

  @Override
  public boolean merge(ConvertibleMessage paramConvertibleMessage)
  {
    // The other message's live JSON is merged without cloning, so nested values end up shared
    // between both objects.
    return paramConvertibleMessage == null ? false : merge((JSONObject)paramConvertibleMessage._getAsObject(false), false);
  }

  public void setAssignShopperTime(long paramLong)
  {
    this.changed = true;
    ensureJsonObject();
    // The cache is updated before the JSON. A getter that runs between the two steps therefore
    // already sees the new value.
    putCachedValue("assignShopperTime", Long.valueOf(paramLong));
    setAssignShopperTime(paramLong, this.json);
    if (this.observer != null)
      this.observer.onChanged("assignShopperTime");
  }

  public void setAvatar(String paramString)
  {
    this.changed = true;
    ensureJsonObject();
    // A null avatar removes both the cache entry and the JSON key. It does not store an explicit
    // null. setName, setPhone and setShopName behave the same way.
    putCachedValue("avatar", paramString);
    setAvatar(paramString, this.json);
    if (this.observer != null)
      this.observer.onChanged("avatar");
  }

  public void setName(String paramString)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("name", paramString);
    setName(paramString, this.json);
    if (this.observer != null)
      this.observer.onChanged("name");
  }

  public void setPhone(String paramString)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("phone", paramString);
    setPhone(paramString, this.json);
    if (this.observer != null)
      this.observer.onChanged("phone");
  }

  public void setShopName(String paramString)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopName", paramString);
    setShopName(paramString, this.json);
    if (this.observer != null)
      this.observer.onChanged("shopName");
  }

  public void setUid(long paramLong)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("uid", Long.valueOf(paramLong));
    setUid(paramLong, this.json);
    if (this.observer != null)
      this.observer.onChanged("uid");
  }

  public JSONObject toConfusionObject(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject == null)
      return paramJSONObject;
    if (paramBoolean)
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
    // Circular-reference detection is off, so a JSONObject reached twice is written out in full
    // each time instead of as a fastjson "$ref" marker.
    return this.json == null ? "{}" : JSON.toJSONString(this.json, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
