/*
 * Wraps a fastjson JSONObject holding six fields of a recent shopper record (assignShopperTime,
 * avatar, name, phone, shopName, uid) and gives typed access to them. Access comes both as static
 * helpers that read or write any JSONObject and as instance getters and setters over the wrapped
 * object. Instances are filled through convertFrom, reached from the argument-taking constructors
 * and from every createFrom overload, using a JSONObject, another ConvertibleMessage or a JSON
 * string starting with "{". Instance getters decode through the static ...Obj helpers and keep
 * results in a per-instance cache that loads, merges and setters update or clear. Setters also set
 * the changed flag and notify an optional ChangeObserver, while static name and type tables are
 * built once, under a class lock, on first use.
 */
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

public class RecentSuperShopper
  implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  /**
   * Each field-name constant and its _CONFUSION twin hold the same key, matching the identity
   * entries that initFieldMaps puts into confusionNames and rawNames.
   */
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
  /**
   * All four tables stay null until initFieldMaps runs, and fieldTypes doubles as its built-once
   * check. genericFieldTypes is created but never filled, so generic-type lookups give null for
   * every field.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  /**
   * Backing object that instance getters read and setters write; while it is null, getters return
   * null or 0 without touching the cache.
   */
  protected JSONObject json;
  /**
   * Set to true by setters, _setField and merge; only convertFrom sets it back to false.
   */
  protected boolean changed;
  protected ChangeObserver observer;
  // Decoded field values, keyed by field name
  private ConcurrentHashMap<String, Object> cache = null;

  public RecentSuperShopper()
  {
  }

  /**
   * A null jsonObject leaves json null, because the boolean that convertFrom returns is dropped by
   * the constructors.
   */
  public RecentSuperShopper(JSONObject jsonObject, boolean confusion)
  {
    this(jsonObject, confusion, false);
  }

  public RecentSuperShopper(JSONObject jsonObject, boolean confusion, boolean copy)
  {
    this();
    convertFrom(jsonObject, confusion, copy);
  }

  public RecentSuperShopper(ConvertibleMessage message)
  {
    this(message, false, false);
  }

  public RecentSuperShopper(ConvertibleMessage message, boolean confusion)
  {
    this(message, confusion, false);
  }

  /**
   * On this path the other message's plain object is taken, cloned when copy is true; the
   * confusion argument has no effect here.
   */
  public RecentSuperShopper(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    this();
    convertFrom(message, confusion, copy);
  }

  /**
   * Gives null for a null name and, because genericFieldTypes is never filled, for every other
   * name too.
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
      initFieldMaps();
      types = genericFieldTypes.get(fieldName);
    }
    return types;
  }

  /**
   * Reads from the source's RPC JSON object; a null source, a missing key and a failed conversion
   * all give 0.
   */
  public static long assignShopperTimeFrom(RpcJsonSource source)
  {
    Long assignShopperTime;
    if (source == null)
      assignShopperTime = null;
    else
      assignShopperTime = getAssignShopperTimeObj(source._getRpcJSONObject());
    return assignShopperTime != null ? assignShopperTime.longValue() : 0L;
  }

  public static String avatarFrom(RpcJsonSource source)
  {
    String str;
    if (source == null)
      str = null;
    else
      str = getAvatarObj(source._getRpcJSONObject());
    return str;
  }

  // Lazily fills the field name and type tables
  private static void initFieldMaps()
  {
    // The null check runs inside the class lock, so two callers arriving at the same time cannot
    // both build the tables.
    synchronized (RecentSuperShopper.class)
    {
      if (fieldTypes == null)
      {
        genericFieldTypes = new HashMap<String, Class<?>[]>();
        fieldTypes = new HashMap<String, Class<?>>();
        confusionNames = new HashMap<String, String>();
        rawNames = new HashMap<String, String>();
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
        // Both numeric fields report the primitive long type, matching the primitive getters that
        // turn a missing value into 0.
        fieldTypes.put("assignShopperTime", Long.TYPE);
        fieldTypes.put("avatar", String.class);
        fieldTypes.put("name", String.class);
        fieldTypes.put("phone", String.class);
        fieldTypes.put("shopName", String.class);
        fieldTypes.put("uid", Long.TYPE);
      }
    }
  }

  public static RecentSuperShopper createFrom(JSONObject jsonObject, boolean confusion)
  {
    return createFrom((Object)jsonObject, confusion, false);
  }

  public static RecentSuperShopper createFrom(JSONObject jsonObject, boolean confusion, boolean copy)
  {
    return createFrom((Object)jsonObject, confusion, copy);
  }

  public static RecentSuperShopper createFrom(ConvertibleMessage message)
  {
    return createFrom((Object)message, false, false);
  }

  public static RecentSuperShopper createFrom(ConvertibleMessage message, boolean confusion)
  {
    return createFrom((Object)message, confusion, false);
  }

  public static RecentSuperShopper createFrom(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    return createFrom((Object)message, confusion, copy);
  }

  /**
   * Every createFrom overload ends here, and an instance is returned only when convertFrom accepts
   * the input. For example, null, an Integer or the string "[1]" all give null.
   */
  public static RecentSuperShopper createFrom(Object obj, boolean confusion, boolean copy)
  {
    RecentSuperShopper result = new RecentSuperShopper();
    if (!result.convertFrom(obj, confusion, copy))
      result = null;
    return result;
  }

  public static RecentSuperShopper createFrom(String jsonString)
  {
    return createFrom((Object)jsonString, false, false);
  }

  public static RecentSuperShopper createFrom(String jsonString, boolean confusion)
  {
    return createFrom((Object)jsonString, confusion, false);
  }

  public static RecentSuperShopper createFrom(String jsonString, boolean confusion, boolean copy)
  {
    return createFrom((Object)jsonString, confusion, copy);
  }

  /**
   * Null from getAssignShopperTimeObj becomes 0, so a stored 0 and a missing key read the same
   * here.
   */
  public static long getAssignShopperTime(JSONObject jsonObject)
  {
    Long assignShopperTime = getAssignShopperTimeObj(jsonObject);
    return assignShopperTime != null ? assignShopperTime.longValue() : 0L;
  }

  /**
   * Converts the raw value under assignShopperTime to Long through JsonConverter; a null
   * jsonObject passes null as the value to convert. Any exception is printed and turned into null,
   * so callers never see a conversion failure.
   */
  public static Long getAssignShopperTimeObj(JSONObject jsonObject)
  {
    Long assignShopperTime = null;
    try
    {
      assignShopperTime = (Long)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("assignShopperTime"), Long.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      assignShopperTime = null;
    }
    return assignShopperTime;
  }

  /**
   * Gives the same result as getAvatarObj; for the long fields, by contrast, only the Obj form can
   * report null.
   */
  public static String getAvatar(JSONObject jsonObject)
  {
    return getAvatarObj(jsonObject);
  }

  public static String getAvatarObj(JSONObject jsonObject)
  {
    String str = null;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("avatar"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      str = null;
    }
    return str;
  }

  public static String getName(JSONObject jsonObject)
  {
    return getNameObj(jsonObject);
  }

  public static String getNameObj(JSONObject jsonObject)
  {
    String str = null;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("name"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      str = null;
    }
    return str;
  }

  public static String getPhone(JSONObject jsonObject)
  {
    return getPhoneObj(jsonObject);
  }

  public static String getPhoneObj(JSONObject jsonObject)
  {
    String str = null;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("phone"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      str = null;
    }
    return str;
  }

  public static String getShopName(JSONObject jsonObject)
  {
    return getShopNameObj(jsonObject);
  }

  public static String getShopNameObj(JSONObject jsonObject)
  {
    String str = null;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("shopName"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      str = null;
    }
    return str;
  }

  public static long getUid(JSONObject jsonObject)
  {
    Long uid = getUidObj(jsonObject);
    return uid != null ? uid.longValue() : 0L;
  }

  public static Long getUidObj(JSONObject jsonObject)
  {
    Long uid = null;
    try
    {
      uid = (Long)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("uid"), Long.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      uid = null;
    }
    return uid;
  }

  public static String nameFrom(RpcJsonSource source)
  {
    String str;
    if (source == null)
      str = null;
    else
      str = getNameObj(source._getRpcJSONObject());
    return str;
  }

  public static String phoneFrom(RpcJsonSource source)
  {
    String str;
    if (source == null)
      str = null;
    else
      str = getPhoneObj(source._getRpcJSONObject());
    return str;
  }

  /**
   * Always stores a boxed Long; unlike the String setters there is no removal branch, since a
   * primitive cannot be null.
   */
  public static void setAssignShopperTime(long assignShopperTime, JSONObject jsonObject)
  {
    if (jsonObject == null)
      return;
    try
    {
      jsonObject.put("assignShopperTime", Long.valueOf(assignShopperTime));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * A null avatar removes the key rather than storing a JSON null, so getAvatarObj afterwards sees
   * the key as missing.
   */
  public static void setAvatar(String avatar, JSONObject jsonObject)
  {
    if (jsonObject == null)
      return;
    try
    {
      if (avatar == null)
        jsonObject.remove("avatar");
      else
        jsonObject.put("avatar", avatar);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void setName(String name, JSONObject jsonObject)
  {
    if (jsonObject == null)
      return;
    try
    {
      if (name == null)
        jsonObject.remove("name");
      else
        jsonObject.put("name", name);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void setPhone(String phone, JSONObject jsonObject)
  {
    if (jsonObject == null)
      return;
    try
    {
      if (phone == null)
        jsonObject.remove("phone");
      else
        jsonObject.put("phone", phone);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void setShopName(String shopName, JSONObject jsonObject)
  {
    if (jsonObject == null)
      return;
    try
    {
      if (shopName == null)
        jsonObject.remove("shopName");
      else
        jsonObject.put("shopName", shopName);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * As with setAssignShopperTime, a null jsonObject is silently ignored.
   */
  public static void setUid(long uid, JSONObject jsonObject)
  {
    if (jsonObject == null)
      return;
    try
    {
      jsonObject.put("uid", Long.valueOf(uid));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static String shopNameFrom(RpcJsonSource source)
  {
    String str;
    if (source == null)
      str = null;
    else
      str = getShopNameObj(source._getRpcJSONObject());
    return str;
  }

  /**
   * As with assignShopperTimeFrom, a null source or a missing uid gives 0.
   */
  public static long uidFrom(RpcJsonSource source)
  {
    Long uid;
    if (source == null)
      uid = null;
    else
      uid = getUidObj(source._getRpcJSONObject());
    return uid != null ? uid.longValue() : 0L;
  }

  /**
   * Returns the key set of the shared static confusionNames map, a live view of that map rather
   * than a copy, holding the six field names.
   */
  @Override
  public Set<String> _getAllFields()
  {
    initFieldMaps();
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

  @Override
  public Number _getAsNumber()
  {
    // _getDefalutField always returns null in this class, so the conversion below is never reached
    // and the result is null.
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

  @Override
  public Object _getAsObject(boolean confusion, boolean copy)
  {
    // When json is null it is first created empty, so the result is never null. In that branch the
    // confusion argument is skipped; toConfusionObject would only return the object or a clone
    // anyway.
    Object result;
    if (this.json == null)
    {
      ensureJsonObject();
      // A plain read can therefore give an empty instance an empty backing object, and it does so
      // without setting changed.
      result = copy ? this.json.clone() : this.json;
    }
    else if (confusion)
      result = toConfusionObject(this.json, copy);
    else if (copy)
      result = this.json.clone();
    else
      result = this.json;
    return result;
  }

  @Override
  public String _getAsString()
  {
    // Same as _getAsNumber: with no default field, this always returns null.
    String str1 = _getDefalutField();
    String result;
    if (str1 == null)
    {
      result = null;
    }
    else
    {
      try
      {
        result = (String)JsonConverter.jsonObjectToObject(_getField(str1), String.class, null, 0, false);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        result = null;
      }
    }
    return result;
  }

  /**
   * Both lookups use identity tables, so each of the six field names maps to itself and any other
   * name gives null.
   */
  public String _getConfusionName(String rawName)
  {
    initFieldMaps();
    return confusionNames.get(rawName);
  }

  @Override
  public String _getDefalutField()
  {
    return null;
  }

  @Override
  public Object _getField(String fieldName)
  {
    // Returns the stored value as is, with no conversion and no use of the cache.
    return this.json == null ? null : this.json.get(fieldName);
  }

  /**
   * Gives Long.TYPE for the two numeric fields, String.class for the other four, and null for a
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
      initFieldMaps();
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
   * Returns the backing object itself. Edits made through it skip the changed flag and the
   * observer, and values already in the cache keep their earlier form.
   */
  public JSONObject _getRawJSONObject()
  {
    return this.json;
  }

  public String _getRawName(String confusionName)
  {
    initFieldMaps();
    return rawNames.get(confusionName);
  }

  @Override
  public JSONObject _getRpcJSONObject()
  {
    return this.json;
  }

  /**
   * Drops the cached entry before writing so that the next typed getter decodes it again. The
   * value is converted with JsonConverter using its runtime class, and a null value is stored as a
   * JSON null rather than removing the key. On a JSONException false is returned; changed has
   * already been set and the observer is not told.
   */
  @Override
  public boolean _setField(String fieldName, Object value)
  {
    boolean bool = true;
    this.changed = bool;
    ensureJsonObject();
    putCachedValue(fieldName, null);
    try
    {
      this.json.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return false;
    }
    if (this.observer != null)
      this.observer.onChanged(fieldName);
    return bool;
  }

  public RecentSuperShopper _setJSONObject(JSONObject jsonObject)
  {
    // Unlike convertFrom, this does not reset the changed flag; the cache is cleared.
    this.clearCache();
    this.json = jsonObject;
    return this;
  }

  /**
   * Only one observer is held: setting another replaces it, and null turns notifications off.
   */
  public void _setObjectObserver(ChangeObserver observer)
  {
    this.observer = observer;
  }

  protected Object getCachedValue(String key)
  {
    return this.cache == null ? null : this.cache.get(key);
  }

  protected void ensureJsonObject()
  {
    if (this.json == null)
      this.json = new JSONObject();
  }

  // A null value removes the cached entry
  protected void putCachedValue(String key, Object value)
  {
    // The map is only created for the first non-null value, so a removal on an instance that never
    // cached anything allocates nothing.
    if (this.cache == null)
    {
      if (value == null)
        return;
      this.cache = new ConcurrentHashMap<String, Object>();
    }
    if (value != null)
      this.cache.put(key, value);
    else
      this.cache.remove(key);
  }

  protected void clearCache()
  {
    if (this.cache != null)
      this.cache.clear();
  }

  @Override
  public Object clone()
  {
    // Builds a new instance around a clone of json; a null json gives an instance whose json stays
    // null. The cache, changed flag and observer are not carried over.
    return new RecentSuperShopper(this.json, false, true);
  }

  public RecentSuperShopper cloneThis()
  {
    return (RecentSuperShopper)clone();
  }

  /**
   * No field is renamed in this class, so this method and toConfusionObject only return the input
   * or, when copy is true, a clone of it.
   */
  public JSONObject confusionToRawObject(JSONObject jsonObject, boolean copy)
  {
    if (jsonObject == null)
      return jsonObject;
    if (copy)
      jsonObject = jsonObject.clone();
    return jsonObject;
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
   * Resets changed before checking the type, so a rejected non-null input still clears the flag
   * while keeping the old json and cache. A JSONObject or a string starting with "{" is kept as is
   * or cloned; with confusion set it goes through confusionToRawObject, which gives the same
   * result. Any other type, or a string such as "[1]", returns false.
   */
  @Override
  public boolean convertFrom(Object obj, boolean confusion, boolean copy)
  {
    if (obj == null)
      return false;
    this.changed = false;
    if ((obj instanceof JSONObject))
    {
      clearCache();
      JSONObject jsonObject = (JSONObject)obj;
      if (confusion)
        this.json = confusionToRawObject(jsonObject, copy);
      else if (copy)
        this.json = (jsonObject.clone());
      else
        this.json = jsonObject;
    }
    else if ((obj instanceof ConvertibleMessage))
    {
      clearCache();
      // The cast requires the other message's _getAsObject to return a JSONObject.
      this.json = ((JSONObject)((ConvertibleMessage)obj)._getAsObject(false, copy));
    }
    else if (((obj instanceof String)) && (((String)obj).startsWith("{")))
    {
      clearCache();
      JSONObject jsonObject = JSONObject.parseObject((String)obj);
      if (confusion)
        this.json = confusionToRawObject(jsonObject, copy);
      else if (copy)
        this.json = (jsonObject.clone());
      else
        this.json = jsonObject;
    }
    else
    {
      return false;
    }
    return true;
  }

  @Override
  public boolean convertFromSuper(ConvertibleMessage message)
  {
    // A null message reloads from this instance itself: _getAsObject(true) returns the current
    // json, created empty if absent, and convertFrom then clears the cache and resets changed.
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
    // A null message gives false without any call; otherwise the target receives this instance's
    // backing object, with copy passed on.
    return message != null ? message.convertFrom(this.json, false, copy) : false;
  }

  public long getAssignShopperTime()
  {
    long assignShopperTime;
    if (this.json == null)
    {
      assignShopperTime = 0L;
    }
    else
    {
      // A missing key caches nothing, since putCachedValue treats null as removal, so every later
      // call decodes json again and returns 0.
      Long cached = (Long)getCachedValue("assignShopperTime");
      if (cached != null)
      {
        assignShopperTime = cached.longValue();
      }
      else
      {
        Long parsed = getAssignShopperTimeObj(this.json);
        putCachedValue("assignShopperTime", parsed);
        assignShopperTime = parsed != null ? parsed.longValue() : 0L;
      }
    }
    return assignShopperTime;
  }

  public String getAvatar()
  {
    String avatar;
    if (this.json == null)
    {
      avatar = null;
    }
    else
    {
      // A cached null cannot be told apart from a miss, so an absent avatar is looked up in json
      // again on every call.
      avatar = (String)getCachedValue("avatar");
      if (avatar == null)
      {
        String parsed = getAvatarObj(this.json);
        putCachedValue("avatar", parsed);
        avatar = parsed;
      }
    }
    return avatar;
  }

  public String getName()
  {
    String name;
    if (this.json == null)
    {
      name = null;
    }
    else
    {
      name = (String)getCachedValue("name");
      if (name == null)
      {
        String parsed = getNameObj(this.json);
        putCachedValue("name", parsed);
        name = parsed;
      }
    }
    return name;
  }

  public String getPhone()
  {
    String phone;
    if (this.json == null)
    {
      phone = null;
    }
    else
    {
      phone = (String)getCachedValue("phone");
      if (phone == null)
      {
        String parsed = getPhoneObj(this.json);
        putCachedValue("phone", parsed);
        phone = parsed;
      }
    }
    return phone;
  }

  public String getShopName()
  {
    String shopName;
    if (this.json == null)
    {
      shopName = null;
    }
    else
    {
      shopName = (String)getCachedValue("shopName");
      if (shopName == null)
      {
        String parsed = getShopNameObj(this.json);
        putCachedValue("shopName", parsed);
        shopName = parsed;
      }
    }
    return shopName;
  }

  public long getUid()
  {
    long uid;
    if (this.json == null)
    {
      uid = 0L;
    }
    else
    {
      // Same cache-then-decode path as getAssignShopperTime; a missing uid returns 0 and stays
      // uncached.
      Long cached = (Long)getCachedValue("uid");
      if (cached != null)
      {
        uid = cached.longValue();
      }
      else
      {
        Long parsed = getUidObj(this.json);
        putCachedValue("uid", parsed);
        uid = parsed != null ? parsed.longValue() : 0L;
      }
    }
    return uid;
  }

  public boolean hasChanged()
  {
    return this.changed;
  }

  /**
   * Copies every top-level key of jsonObject into json, replacing values key by key without
   * merging nested objects; keys missing from jsonObject stay. For example, {"uid":1,"name":"a"}
   * merged with {"name":"b"} becomes {"uid":1,"name":"b"}. The whole cache is dropped first, and
   * the observer is told once with a null field name rather than once per key.
   */
  public boolean merge(JSONObject jsonObject, boolean confusion)
  {
    if (jsonObject == null)
      return false;
    boolean bool = true;
    // changed is set even when jsonObject is empty and nothing is copied.
    this.changed = bool;
    try
    {
      clearCache();
      if (confusion)
        jsonObject = confusionToRawObject(jsonObject, false);
      ensureJsonObject();
      Iterator<String> iterator = jsonObject.keySet().iterator();
      while (iterator.hasNext())
      {
        String str = iterator.next();
        this.json.put(str, jsonObject.get(str));
      }
      if (this.observer != null)
        this.observer.onChanged(null);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      bool = false;
    }
    return bool;
  }

  @Override
  public boolean merge(ConvertibleMessage message)
  {
    // The other message's plain object is taken without copying, so the copied values are the same
    // object references in both messages.
    return message == null ? false : merge((JSONObject)message._getAsObject(false), false);
  }

  /**
   * Updates the cache before json, so the getter then returns the new value without decoding.
   * changed is set and the observer is told even when the value is unchanged.
   */
  public void setAssignShopperTime(long assignShopperTime)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("assignShopperTime", Long.valueOf(assignShopperTime));
    setAssignShopperTime(assignShopperTime, this.json);
    if (this.observer != null)
      this.observer.onChanged("assignShopperTime");
  }

  public void setAvatar(String avatar)
  {
    this.changed = true;
    ensureJsonObject();
    // A null avatar removes both the cached entry and the key in json.
    putCachedValue("avatar", avatar);
    setAvatar(avatar, this.json);
    if (this.observer != null)
      this.observer.onChanged("avatar");
  }

  public void setName(String name)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("name", name);
    setName(name, this.json);
    if (this.observer != null)
      this.observer.onChanged("name");
  }

  public void setPhone(String phone)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("phone", phone);
    setPhone(phone, this.json);
    if (this.observer != null)
      this.observer.onChanged("phone");
  }

  public void setShopName(String shopName)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("shopName", shopName);
    setShopName(shopName, this.json);
    if (this.observer != null)
      this.observer.onChanged("shopName");
  }

  public void setUid(long uid)
  {
    this.changed = true;
    ensureJsonObject();
    putCachedValue("uid", Long.valueOf(uid));
    setUid(uid, this.json);
    if (this.observer != null)
      this.observer.onChanged("uid");
  }

  /**
   * Returns null for null input and otherwise the same object, or a clone of it when copy is true.
   */
  public JSONObject toConfusionObject(JSONObject jsonObject, boolean copy)
  {
    if (jsonObject == null)
      return jsonObject;
    if (copy)
      jsonObject = jsonObject.clone();
    return jsonObject;
  }

  public String toJSONString()
  {
    return toString();
  }

  @Override
  public String toString()
  {
    // A null json prints as "{}". Circular-reference detection is disabled, so an object reached
    // twice is written out in full rather than as a fastjson $ref reference.
    return this.json == null ? "{}" : JSON.toJSONString(this.json, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
