/*
 * Wraps a fastjson JSONObject holding six fields: accname, created, isNew, name, sessionId and
 * uid. Static helpers read or write these fields in any JSONObject, and instance getters and
 * setters do the same on the wrapped object mObj. Instance getters check a per-instance value
 * cache first; on a miss they convert the raw JSON value with JsonConverter and cache the result.
 * Setters update the cache and the JSON together, set mChanged and notify the optional
 * StringHandler observer. Instances are filled by convertFrom, and the createFrom factories return
 * null when that conversion is rejected. The static name and type tables are built lazily, once,
 * under the class lock.
 */
package com.prilerio.generic.dto;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UserAuthInfo
  implements JsonConvertible, RpcJsonSource
{
  /**
   * Each FIELD_*_CONFUSION constant holds the same string as its FIELD_* partner, so the JSON keys
   * are identical in raw and confusion form.
   */
  public static final String FIELD_ACCNAME = "accname";
  public static final String FIELD_ACCNAME_CONFUSION = "accname";
  public static final String FIELD_CREATED = "created";
  public static final String FIELD_CREATED_CONFUSION = "created";
  public static final String FIELD_ISNEW = "isNew";
  public static final String FIELD_ISNEW_CONFUSION = "isNew";
  public static final String FIELD_NAME = "name";
  public static final String FIELD_NAME_CONFUSION = "name";
  public static final String FIELD_SESSIONID = "sessionId";
  public static final String FIELD_SESSIONID_CONFUSION = "sessionId";
  public static final String FIELD_UID = "uid";
  public static final String FIELD_UID_CONFUSION = "uid";
  private static final boolean mHasConfusionField = false;
  /**
   * These tables are filled by checkAndInitial. A null mFieldTypeMap marks them as not built yet.
   * The generic-type map never receives entries.
   */
  private static HashMap<String, Class<?>[]> mGenricFieldTypeMap = null;
  private static HashMap<String, Class<?>> mFieldTypeMap = null;
  private static HashMap<String, String> mFieldToConfusionMap = null;
  private static HashMap<String, String> mConfusionToFieldMap = null;

  /**
   * Every setter, _setField and merge set this to true. convertFrom resets it for any non-null
   * source, and _setJSONObject leaves it untouched.
   */
  protected boolean mChanged;
  /**
   * This may stay null until a setter or _getAsObject creates it through checkAndCreate. It is
   * shared with callers and sources unless a copy flag asks for a clone.
   */
  protected JSONObject mObj;
  protected StringHandler mObserver;
  /**
   * The cache is allocated only when a non-null value is first cached. ConcurrentHashMap rejects
   * null values, so a null is never stored here.
   */
  private ConcurrentHashMap<String, Object> mValueCache = null;

  public UserAuthInfo()
  {
    // reference to Nuwa's Hack class keeps this class patchable at runtime
    Class<Hack> hackClass = Hack.class; }

  public UserAuthInfo(JSONObject json, boolean fromConfusion) { this(json, fromConfusion, false);
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * The constructor runs the no-arg constructor and then convertFrom. A null json is rejected
   * silently, leaving mObj null.
   */
  public UserAuthInfo(JSONObject json, boolean fromConfusion, boolean copy) {
    this();
    convertFrom(json, fromConfusion, copy);
    Class<Hack> hackClass = Hack.class; }

  /**
   * No copy is made, so the new instance shares the source's JSONObject.
   */
  public UserAuthInfo(JsonConvertible source) {
    this(source, false, false);
    Class<Hack> hackClass = Hack.class;
  }

  public UserAuthInfo(JsonConvertible source, boolean fromConfusion) { this(source, fromConfusion, false);
    Class<Hack> hackClass = Hack.class;
  }

  public UserAuthInfo(JsonConvertible source, boolean fromConfusion, boolean copy) {
    this();
    convertFrom(source, fromConfusion, copy);
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Nothing is ever put into mGenricFieldTypeMap, so this returns null for every field name,
   * including null.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String fieldName)
  {
    Class[] fieldTypes;
    if (fieldName == null)
      fieldTypes = null;
    else {
      checkAndInitial();
      fieldTypes = (Class[])mGenricFieldTypeMap.get(fieldName);
    }
    return (Class<?>[])fieldTypes;
  }

  /**
   * A null source, a missing key or a value the converter cannot make a String all yield null.
   */
  public static String accnameFrom(RpcJsonSource source)
  {
    String value;
    if (source == null)
      value = null;
    else
      value = getAccnameObj(source._getRpcJSONObject());
    return value == null ? null : value;
  }

  /**
   * The null check and all the fills happen under one lock, so a concurrent caller waits instead
   * of reading half-filled maps. Every reader of these tables calls this method first.
   */
  private static void checkAndInitial() {
    synchronized (UserAuthInfo.class) {
      if (mFieldTypeMap == null) {
        mGenricFieldTypeMap = new HashMap();
        mFieldTypeMap = new HashMap();
        mFieldToConfusionMap = new HashMap();
        mConfusionToFieldMap = new HashMap();
        mFieldToConfusionMap.put("accname", "accname");
        mFieldToConfusionMap.put("created", "created");
        mFieldToConfusionMap.put("isNew", "isNew");
        mFieldToConfusionMap.put("name", "name");
        mFieldToConfusionMap.put("sessionId", "sessionId");
        mFieldToConfusionMap.put("uid", "uid");
        mConfusionToFieldMap.put("accname", "accname");
        mConfusionToFieldMap.put("created", "created");
        mConfusionToFieldMap.put("isNew", "isNew");
        mConfusionToFieldMap.put("name", "name");
        mConfusionToFieldMap.put("sessionId", "sessionId");
        mConfusionToFieldMap.put("uid", "uid");
        mFieldTypeMap.put("accname", String.class);
        // created and isNew are listed as primitive types, while the getters convert to boxed Long
        // and Boolean.
        mFieldTypeMap.put("created", Long.TYPE);
        mFieldTypeMap.put("isNew", Boolean.TYPE);
        mFieldTypeMap.put("name", String.class);
        mFieldTypeMap.put("sessionId", String.class);
        mFieldTypeMap.put("uid", String.class);
      }
      return;
    }
  }
  public static UserAuthInfo createFrom(JSONObject json, boolean fromConfusion) {
    return createFrom((Object)json, fromConfusion, false); } 
  public static UserAuthInfo createFrom(JSONObject json, boolean fromConfusion, boolean copy) { return createFrom((Object)json, fromConfusion, copy);
  }
  public static UserAuthInfo createFrom(JsonConvertible source) {
    return createFrom((Object)source, false, false);
  }

  public static UserAuthInfo createFrom(JsonConvertible source, boolean fromConfusion) {
    return createFrom((Object)source, fromConfusion, false);
  }

  public static UserAuthInfo createFrom(JsonConvertible source, boolean fromConfusion, boolean copy) {
    return createFrom((Object)source, fromConfusion, copy);
  }

  /**
   * Every createFrom overload ends here. It returns a new instance, or null when convertFrom
   * rejects the source, for example a null source or a string such as "[1,2]" that does not start
   * with "{".
   */
  public static UserAuthInfo createFrom(Object source, boolean fromConfusion, boolean copy) { Object info = new UserAuthInfo();

    if (!((UserAuthInfo)info).convertFrom(source, fromConfusion, copy)) {
      info = null;
    }
    return (UserAuthInfo)info;
  }

  public static UserAuthInfo createFrom(String jsonString) {
    return createFrom((Object)jsonString, false, false);
  }

  public static UserAuthInfo createFrom(String jsonString, boolean fromConfusion) {
    return createFrom((Object)jsonString, fromConfusion, false);
  }

  public static UserAuthInfo createFrom(String jsonString, boolean fromConfusion, boolean copy) {
    return createFrom((Object)jsonString, fromConfusion, copy);
  }

  /**
   * A null source, an absent field and an unconvertible value all give 0, so callers cannot tell
   * absence from a stored 0.
   */
  public static long createdFrom(RpcJsonSource source)
  {
    Long created;
    if (source == null)
      created = null;
    else
      created = getCreatedObj(source._getRpcJSONObject());
    return created != null ? created.longValue() : 0L;
  }

  public static String getAccname(JSONObject json)
  {
    String value = getAccnameObj(json);
    return value == null ? null : value;
  }

  /**
   * A null json gives a null raw value. Any exception thrown during conversion is printed and
   * turned into a null result instead of reaching the caller.
   */
  public static String getAccnameObj(JSONObject json) {
    Object result;
    try {
      Object raw = json == null ? null : json.get("accname");
      result = (String)JsonConverter.convert(raw, String.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
      result = null;
    }
    return (String)result;
  }

  /**
   * This unboxes with 0 as the default when getCreatedObj yields null.
   */
  public static long getCreated(JSONObject json) {
    Object value = getCreatedObj(json);
    return value != null ? ((Long)value).longValue() : 0L;
  }

  public static Long getCreatedObj(JSONObject json)
  {
    Object result;
    try {
      Object raw = json == null ? null : json.get("created");
      result = (Long)JsonConverter.convert(raw, Long.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
      result = null;
    }
    return (Long)result;
  }

  /**
   * This unboxes with false as the default when getIsNewObj yields null.
   */
  public static boolean getIsNew(JSONObject json) {
    Object value = getIsNewObj(json);
    return value != null ? ((Boolean)value).booleanValue() : false;
  }

  public static Boolean getIsNewObj(JSONObject json)
  {
    Object result;
    try {
      Object raw = json == null ? null : json.get("isNew");
      result = (Boolean)JsonConverter.convert(raw, Boolean.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
      result = null;
    }
    return (Boolean)result;
  }

  public static String getName(JSONObject json)
  {
    String value = getNameObj(json);
    return value == null ? null : value;
  }

  public static String getNameObj(JSONObject json)
  {
    Object result;
    try {
      Object raw = json == null ? null : json.get("name");
      result = (String)JsonConverter.convert(raw, String.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
      result = null;
    }
    return (String)result;
  }

  public static String getSessionId(JSONObject json)
  {
    String value = getSessionIdObj(json);
    return value == null ? null : value;
  }

  public static String getSessionIdObj(JSONObject json) {
    Object result;
    try {
      Object raw = json == null ? null : json.get("sessionId");
      result = (String)JsonConverter.convert(raw, String.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
      result = null;
    }
    return (String)result;
  }

  public static String getUid(JSONObject json) {
    String value = getUidObj(json);
    return value == null ? null : value;
  }

  public static String getUidObj(JSONObject json) {
    Object result;
    try {
      Object raw = json == null ? null : json.get("uid");
      result = (String)JsonConverter.convert(raw, String.class, null, 0, false);
    }
    catch (Exception e) {
      e.printStackTrace();
      result = null;
    }
    return (String)result;
  }

  /**
   * A null source or an unreadable isNew gives false.
   */
  public static boolean isNewFrom(RpcJsonSource source)
  {
    Boolean isNew;
    if (source == null)
      isNew = null;
    else
      isNew = getIsNewObj(source._getRpcJSONObject());
    return isNew != null ? isNew.booleanValue() : false;
  }

  public static String nameFrom(RpcJsonSource source)
  {
    String value;
    if (source == null)
      value = null;
    else
      value = getNameObj(source._getRpcJSONObject());
    return value == null ? null : value;
  }

  public static String sessionIdFrom(RpcJsonSource source)
  {
    String value;
    if (source == null)
      value = null;
    else
      value = getSessionIdObj(source._getRpcJSONObject());
    return value == null ? null : value;
  }

  /**
   * A null json is ignored. A null accname removes the key rather than storing a JSON null, so
   * later reads see the field as absent.
   */
  public static void setAccname(String accname, JSONObject json)
  {
    if (json != null)
      try {
        if (accname == null)
          json.remove("accname");
        else
          json.put("accname", accname);
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  /**
   * The value is primitive, so this always writes the key and can never clear created.
   */
  public static void setCreated(long created, JSONObject json)
  {
    if (json != null)
      try {
        json.put("created", Long.valueOf(created));
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  /**
   * The value is primitive, so isNew is always written as true or false, never removed.
   */
  public static void setIsNew(boolean isNew, JSONObject json)
  {
    if (json != null)
      try {
        json.put("isNew", Boolean.valueOf(isNew));
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  /**
   * A null name removes the key, the same way setAccname does.
   */
  public static void setName(String name, JSONObject json)
  {
    if (json != null)
      try {
        if (name == null)
          json.remove("name");
        else
          json.put("name", name);
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  /**
   * A null sessionId removes the key instead of storing a null.
   */
  public static void setSessionId(String sessionId, JSONObject json)
  {
    if (json != null)
      try {
        if (sessionId == null)
          json.remove("sessionId");
        else
          json.put("sessionId", sessionId);
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  /**
   * A null uid removes the key instead of storing a null.
   */
  public static void setUid(String uid, JSONObject json)
  {
    if (json != null)
      try {
        if (uid == null)
          json.remove("uid");
        else
          json.put("uid", uid);
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  public static String uidFrom(RpcJsonSource source)
  {
    String value;
    if (source == null)
      value = null;
    else
      value = getUidObj(source._getRpcJSONObject());
    return value == null ? null : value;
  }

  /**
   * The map is emptied but kept, so the next getter for each field reads mObj again.
   */
  protected void _clearCache()
  {
    if (this.mValueCache != null)
      this.mValueCache.clear();
  }

  /**
   * This returns the key set of the shared static map. Removing from it would remove entries from
   * that table for every instance.
   */
  public Set<String> _getAllFields()
  {
    checkAndInitial();
    return mFieldToConfusionMap.keySet();
  }

  public JSONObject _getAsJsonObject()
  {
    return _getAsJsonObject(false);
  }

  public JSONObject _getAsJsonObject(boolean copy) {
    return (JSONObject)_getAsObject(false, copy);
  }

  /**
   * _getDefalutField returns null in this class, so this method and _getAsString return null. The
   * conversion branch runs only if an override names a default field.
   */
  public Number _getAsNumber() {
    String field = _getDefalutField();
    Object value;
    if (field == null) {
      value = null;
    }
    else
      try {
        value = (Number)JsonConverter.convert(_getField(field), Number.class, null, 0, false);
      }
      catch (Exception e) {
        e.printStackTrace();
        value = null;
      }
    return (Number)value;
  }

  public Object _getAsObject() {
    return _getAsObject(false, false);
  }

  @Override
  public Object _getAsObject(boolean toConfusion) {
    return _getAsObject(toConfusion, false);
  }

  @Override
  public Object _getAsObject(boolean toConfusion, boolean copy) {
    // With no JSON yet, an empty one is created so callers never get null; toConfusion has no
    // effect in this branch. Without copy the caller receives mObj itself, and edits to it bypass
    // both the cache and mChanged.
    Object result;
    if (this.mObj == null) {
      checkAndCreate();
      result = copy ? this.mObj.clone() : this.mObj;
    }
    else {
      result = toConfusion ? toConfusionObject(this.mObj, copy) : copy ? this.mObj.clone() : this.mObj;
    }
    return result;
  }

  public String _getAsString() {
    String field = _getDefalutField();
    Object value;
    if (field == null) {
      value = null;
    }
    else
      try {
        value = (String)JsonConverter.convert(_getField(field), String.class, null, 0, false);
      }
      catch (Exception e) {
        e.printStackTrace();
        value = null;
      }
    return (String)value;
  }

  /**
   * The confusion table maps each name to itself, so the six field names come back unchanged and
   * any other name gives null.
   */
  public String _getConfusionName(String fieldName) {
    checkAndInitial();
    String str = mFieldToConfusionMap.get(fieldName);
    return str == null ? null : str;
  }

  @Override
  public String _getDefalutField()
  {
    return null;
  }

  /**
   * This reads straight from mObj, with no cache lookup and no type conversion.
   */
  public Object _getField(String fieldName) {
    return this.mObj == null ? null : this.mObj.get(fieldName);
  }

  public Class<?> _getFieldType(String fieldName) {
    Class fieldType;
    if (fieldName == null)
      fieldType = null;
    else {
      checkAndInitial();
      fieldType = (Class)mFieldTypeMap.get(fieldName);
    }
    return fieldType;
  }

  protected Object _getFromCache(String fieldName) {
    return this.mValueCache == null ? null : this.mValueCache.get(fieldName);
  }

  public Class<?>[] _getGenricFieldType(String fieldName) {
    return _getGenricFieldTypeStatic(fieldName);
  }

  /**
   * This returns the live wrapped object, not a copy.
   */
  public JSONObject _getRawJSONObject() {
    return this.mObj;
  }

  /**
   * The table is the identity mapping, so the six field names come back unchanged and any other
   * name gives null.
   */
  public String _getRawName(String confusionName) {
    checkAndInitial();
    String str = mConfusionToFieldMap.get(confusionName);
    return str == null ? null : str;
  }

  @Override
  public JSONObject _getRpcJSONObject() {
    return this.mObj;
  }

  /**
   * The cache entry is dropped rather than set, so the next getter reads back the value as
   * converted and stored. A null value is stored as null.
   */
  public boolean _setField(String fieldName, Object value) {
    // mChanged is set and mObj is created before the put. A failed put therefore still leaves the
    // instance marked changed.
    this.mChanged = true;
    checkAndCreate();
    _setToCache(fieldName, null);
    try {
      // The value is converted by JsonConverter.convertToType using its own runtime class. Only
      // JSONException is caught here, and the observer is told only after a successful put.
      this.mObj.put(fieldName, value == null ? null : JsonConverter.convertToType(value, value.getClass(), false));
    } catch (JSONException e) {
      e.printStackTrace();
      return false;
    }
    if (this.mObserver != null) {
      this.mObserver.handle(fieldName);
    }
    return true;
  }

  /**
   * Unlike convertFrom, this leaves mChanged as it was.
   */
  public UserAuthInfo _setJSONObject(JSONObject json) {
    // Clearing the cache first stops getters from returning values left over from the previous
    // object. A null json makes the instance empty again.
    _clearCache();
    this.mObj = json;
    return this;
  }

  public void _setObjectObserver(StringHandler observer) {
    this.mObserver = observer;
  }

  /**
   * A null value removes the field's entry instead of storing it. When no map exists yet, a null
   * value allocates nothing.
   */
  protected void _setToCache(String fieldName, Object value)
  {
    if (this.mValueCache == null) {
      if (value == null) {
        return;
      }
      this.mValueCache = new ConcurrentHashMap();
    }
    if (value != null) {
      this.mValueCache.put(fieldName, value);
    }
    else
      this.mValueCache.remove(fieldName);
  }

  protected void checkAndCreate()
  {
    if (this.mObj == null)
      this.mObj = new JSONObject();
  }

  @Override
  public Object clone()
  {
    // copy is passed as true, so the new instance wraps a clone of mObj instead of sharing it.
    // Cache, observer and mChanged are not carried over. A null mObj is rejected by convertFrom,
    // so the clone starts empty.
    return new UserAuthInfo(this.mObj, false, true);
  }

  public UserAuthInfo cloneThis() {
    return (UserAuthInfo)clone();
  }

  /**
   * The raw and confusion forms use the same keys, so only the copy flag has any effect.
   */
  public JSONObject confusionToRawObject(JSONObject json, boolean copy)
  {
    JSONObject result;
    if (json != null)
      result = copy ? json.clone() : json;
    else
      result = json;
    return result;
  }

  public boolean convertFrom(Object source) {
    return convertFrom(source, false, false);
  }

  @Override
  public boolean convertFrom(Object source, boolean fromConfusion) {
    return convertFrom(source, fromConfusion, false);
  }

  @Override
  public boolean convertFrom(Object source, boolean fromConfusion, boolean copy) {
    boolean result;
    // A null source returns false and leaves mChanged, mObj and the cache untouched.
    if (source == null) {
      result = false;
    }
    else {
      // mChanged is reset for every non-null source, even one rejected by the final branch; in
      // that case mObj and the cache stay as they were.
      this.mChanged = false;
      if ((source instanceof JSONObject)) {
        _clearCache();
        JSONObject json = (JSONObject)source;

        if (fromConfusion) {
          this.mObj = confusionToRawObject(json, copy);
        }
        else
          this.mObj = (copy ? json.clone() : json);
        result = true;
      }
      else if ((source instanceof JsonConvertible)) {
        _clearCache();
        // fromConfusion is not used in this branch. The source supplies its raw-form object, which
        // is shared unless copy is set, and which is cast to JSONObject.
        this.mObj = ((JSONObject)((JsonConvertible)source)._getAsObject(false, copy));

        result = true;
      }
      else if (((source instanceof String)) && (((String)source).startsWith("{"))) {
        _clearCache();
        JSONObject json = JSONObject.parseObject((String)source);

        if (fromConfusion) {
          this.mObj = confusionToRawObject(json, copy);
        }
        else {
          this.mObj = (copy ? json.clone() : json);
        }
        result = true;
      }
      else {
        result = false;
      }
    }
    return result;
  }

  /**
   * A null source converts this instance from its own confusion form, which re-wraps the same mObj
   * and clears the cache. If mObj was null, it is created empty first.
   */
  public boolean convertFromSuper(JsonConvertible source)
  {
    if (source == null)
      source = this;

    return convertFrom(source._getAsObject(true), true);
  }

  public boolean convertTo(JsonConvertible target) {
    return convertTo(target, false);
  }

  /**
   * The target receives mObj in raw form. Without copy both objects share one JSONObject, so
   * writes through either one appear in the other, while the other's cache is not cleared.
   */
  public boolean convertTo(JsonConvertible target, boolean copy) {
    boolean result;
    if (target == null)
      result = false;
    else
      result = target.convertFrom(this.mObj, false, copy);
    return result;
  }

  /**
   * The cache cannot tell an uncached field from an absent one, so a missing accname is re-read
   * from mObj on every call. Caching a null stores nothing.
   */
  public String getAccname()
  {
    String result;
    if (this.mObj == null) {
      result = null;
    }
    else {
      String str = (String)_getFromCache("accname");
      if (str == null) {
        str = getAccnameObj(this.mObj);
        _setToCache("accname", str);
        result = str;
        if (str == null)
          result = null;
      }
      else {
        result = str;
      }
    }
    return result;
  }

  /**
   * On a cache miss the raw value is converted by getCreatedObj, cached as a Long and unboxed. A
   * missing or unconvertible value returns 0 and leaves no cache entry.
   */
  public long getCreated()
  {
    long created;
    if (this.mObj == null) {
      created = 0L;
    }
    else {
      Long cached = (Long)_getFromCache("created");
      if (cached != null) {
        created = cached.longValue();
      }
      else {
        cached = getCreatedObj(this.mObj);
        _setToCache("created", cached);
        created = cached != null ? cached.longValue() : 0L;
      }
    }
    return created;
  }

  /**
   * On a cache miss isNew is converted, cached as a Boolean and unboxed. An absent value returns
   * false and is read again next time.
   */
  public boolean getIsNew()
  {
    boolean isNew;
    if (this.mObj == null) {
      isNew = false;
    }
    else {
      Boolean cached = (Boolean)_getFromCache("isNew");
      if (cached != null) {
        isNew = cached.booleanValue();
      }
      else {
        cached = getIsNewObj(this.mObj);
        _setToCache("isNew", cached);
        isNew = cached != null ? cached.booleanValue() : false;
      }
    }
    return isNew;
  }

  /**
   * The same cache-then-convert path as getAccname applies, and a missing name is never cached.
   */
  public String getName()
  {
    String result;
    if (this.mObj == null) {
      result = null;
    }
    else {
      String str = (String)_getFromCache("name");
      if (str == null) {
        str = getNameObj(this.mObj);
        _setToCache("name", str);
        result = str;
        if (str == null)
          result = null;
      }
      else {
        result = str;
      }
    }
    return result;
  }

  /**
   * On a cache miss the value is read from mObj and cached only if it is non-null.
   */
  public String getSessionId()
  {
    String result;
    if (this.mObj == null) {
      result = null;
    }
    else {
      String str = (String)_getFromCache("sessionId");
      if (str == null) {
        str = getSessionIdObj(this.mObj);
        _setToCache("sessionId", str);
        result = str;
        if (str == null)
          result = null;
      }
      else {
        result = str;
      }
    }
    return result;
  }

  /**
   * Like the other String getters, a missing uid is converted again on each call because null is
   * never cached.
   */
  public String getUid()
  {
    String result;
    if (this.mObj == null) {
      result = null;
    }
    else {
      String str = (String)_getFromCache("uid");
      if (str == null) {
        str = getUidObj(this.mObj);
        _setToCache("uid", str);
        result = str;
        if (str == null)
          result = null;
      }
      else {
        result = str;
      }
    }
    return result;
  }

  public boolean hasChanged() {
    return this.mChanged;
  }

  /**
   * mChanged is set and the cache is cleared before copying. A JSONException partway through still
   * leaves the instance marked changed, with some keys already copied.
   */
  public boolean merge(JSONObject json, boolean fromConfusion) {
    boolean result;
    if (json == null) {
      result = false;
    }
    else {
      this.mChanged = true;
      try {
        _clearCache();
        if (fromConfusion) {
          json = confusionToRawObject(json, false);
        }
        checkAndCreate();
        // Keys from json overwrite same-named keys in mObj, and keys absent from json are kept. A
        // null value is put as is rather than removing the key.
        for (String str : json.keySet()) {
          this.mObj.put(str, json.get(str));
        }
        if (this.mObserver != null) {
          // The observer gets null as the field name, since several fields may have changed at
          // once.
          this.mObserver.handle(null);
        }
        result = true;
      }
      catch (JSONException e) {
        e.printStackTrace();
        result = false;
      }
    }
    return result;
  }

  public boolean merge(JsonConvertible source) {
    boolean result;
    if (source == null)
      result = false;
    else
      result = merge((JSONObject)source._getAsObject(false), false);
    return result;
  }

  public void setAccname(String accname) {
    this.mChanged = true;
    checkAndCreate();
    // The cache is written before the JSON. A null accname removes both the cache entry and the
    // key, and the observer runs after both writes.
    _setToCache("accname", accname);
    setAccname(accname, this.mObj);
    if (this.mObserver != null)
      this.mObserver.handle("accname");
  }

  public void setCreated(long created)
  {
    this.mChanged = true;
    checkAndCreate();
    // The value is boxed so the cache holds the Long type that getCreated casts to.
    _setToCache("created", Long.valueOf(created));
    setCreated(created, this.mObj);
    if (this.mObserver != null)
      this.mObserver.handle("created");
  }

  public void setIsNew(boolean isNew)
  {
    this.mChanged = true;
    checkAndCreate();
    // The value is boxed to the Boolean that getIsNew casts to.
    _setToCache("isNew", Boolean.valueOf(isNew));
    setIsNew(isNew, this.mObj);
    if (this.mObserver != null)
      this.mObserver.handle("isNew");
  }

  public void setName(String name)
  {
    this.mChanged = true;
    checkAndCreate();
    // A null name removes both the cache entry and the JSON key.
    _setToCache("name", name);
    setName(name, this.mObj);
    if (this.mObserver != null)
      this.mObserver.handle("name");
  }

  public void setSessionId(String sessionId)
  {
    this.mChanged = true;
    checkAndCreate();
    // A null sessionId clears both the cache entry and the JSON key before the observer runs.
    _setToCache("sessionId", sessionId);
    setSessionId(sessionId, this.mObj);
    if (this.mObserver != null)
      this.mObserver.handle("sessionId");
  }

  public void setUid(String uid)
  {
    this.mChanged = true;
    checkAndCreate();
    // A null uid clears both the cache entry and the JSON key before the observer runs.
    _setToCache("uid", uid);
    setUid(uid, this.mObj);
    if (this.mObserver != null)
      this.mObserver.handle("uid");
  }

  /**
   * This returns the input itself or its clone, because field names are the same in both forms.
   */
  public JSONObject toConfusionObject(JSONObject json, boolean copy) {
    JSONObject result;
    if (json != null)
      result = copy ? json.clone() : json;
    else
      result = json;
    return result;
  }

  public String toJSONString() {
    return toString();
  }

  @Override
  public String toString()
  {
    String str;
    // An instance with no JSON prints as "{}". With circular reference detection off, an object
    // that appears in several places is written out in full each time instead of as a reference.
    if (this.mObj == null)
      str = "{}";
    else
      str = JSON.toJSONString(this.mObj, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
    return str;
  }
}
