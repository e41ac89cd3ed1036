/*
 * Wraps a fastjson JSONObject as an RPC notification message of type 113 that carries a content
 * string, a long deal id, an int deal status and a module id string. All instance state lives in
 * the inherited rawJson object. Constructors and createFrom seed it through ensureRawJson and then
 * replace it through convertFrom. Getters read it through the inherited value cache, while setters
 * write both the cache and the JSON, set the changed flag and notify the observer. Static
 * per-field get/set helpers do the JSON work for both the instance accessors and the RpcJsonSource
 * readers. Lazily built static maps report field types and raw/confusion names, and fall back to
 * the base class for any other name.
 */
package com.prilerio.im.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class BackendDealNotificationMessage
  extends RpcMessageBase
  implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  /**
   * Each field's _CONFUSION constant holds the same key as its plain constant, matching the
   * identity entries that initFieldMaps puts in confusionNames and rawNames.
   */
  public static final String FIELD_CONTENT = "content";
  public static final String FIELD_CONTENT_CONFUSION = "content";
  public static final String FIELD_DEALID = "dealId";
  public static final String FIELD_DEALID_CONFUSION = "dealId";
  public static final String FIELD_DEALSTATUS = "dealStatus";
  public static final String FIELD_DEALSTATUS_CONFUSION = "dealStatus";
  public static final String FIELD_MODULEID = "moduleId";
  public static final String FIELD_MODULEID_CONFUSION = "moduleId";
  /**
   * Message type code: ensureRawJson writes it as msgType, and getMsgType and isThisKind compare
   * against the same literal 113.
   */
  public static final int TYPE = 113;
  /**
   * Static lookup tables are filled once by initFieldMaps; genericFieldTypes is created but never
   * filled in this class, so generic type lookups always defer to the base class.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, String> rawNames = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  
  /**
   * Starts from a seeded object that holds only msgType 113 and flag 4.
   */
  public BackendDealNotificationMessage()
  {
    ensureRawJson();
  }
  
  public BackendDealNotificationMessage(JSONObject json, boolean confused)
  {
    this(json, confused, false);
  }
  
  /**
   * When neither confused nor copy is set, the instance keeps the caller's JSONObject, so later
   * setters write into it. A null json is rejected by convertFrom and the seeded default object
   * stays.
   */
  public BackendDealNotificationMessage(JSONObject json, boolean confused, boolean copy)
  {
    this();
    convertFrom(json, confused, copy);
  }
  
  public BackendDealNotificationMessage(ConvertibleMessage message)
  {
    this(message, false, false);
  }
  
  public BackendDealNotificationMessage(ConvertibleMessage message, boolean confused)
  {
    this(message, confused, false);
  }
  
  /**
   * A ConvertibleMessage source is read through its _getAsObject(false, copy), so the confused
   * flag has no effect on it here.
   */
  public BackendDealNotificationMessage(ConvertibleMessage message, boolean confused, boolean copy)
  {
    this();
    convertFrom(message, confused, copy);
  }
  
  /**
   * A null name gives null without building the maps; every other name ends up at RpcMessageBase
   * because genericFieldTypes stays empty.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String name)
  {
    if (name == null) {
      return null;
    }
    initFieldMaps();
    Class<?>[] types = genericFieldTypes.get(name);
    if (types == null) {
      types = RpcMessageBase._getGenricFieldTypeStatic(name);
    }
    return types;
  }
  
  private static void initFieldMaps()
  {
    // One-time setup under the class lock with fieldTypes as the guard; every reader calls this
    // first, so no lookup sees half-built maps.
    synchronized (BackendDealNotificationMessage.class)
    {
      if (fieldTypes == null)
      {
        genericFieldTypes = new HashMap();
        fieldTypes = new HashMap();
        confusionNames = new HashMap();
        rawNames = new HashMap();
        confusionNames.put("content", "content");
        confusionNames.put("dealId", "dealId");
        confusionNames.put("dealStatus", "dealStatus");
        confusionNames.put("moduleId", "moduleId");
        rawNames.put("content", "content");
        rawNames.put("dealId", "dealId");
        rawNames.put("dealStatus", "dealStatus");
        rawNames.put("moduleId", "moduleId");
        fieldTypes.put("content", String.class);
        // Primitive classes are recorded, so dealId reports long.class and dealStatus int.class,
        // matching the primitive getters and setters.
        fieldTypes.put("dealId", Long.TYPE);
        fieldTypes.put("dealStatus", Integer.TYPE);
        fieldTypes.put("moduleId", String.class);
      }
      return;
    }
  }
  
  /**
   * A null source or an absent field both yield null.
   */
  public static String contentFrom(RpcJsonSource source)
  {
    if (source == null) {
      return null;
    }
    return getContentObj(source._getRpcJSONObject());
  }
  
  public static BackendDealNotificationMessage createFrom(JSONObject json, boolean confused)
  {
    return createFrom((Object)json, confused, false);
  }
  
  public static BackendDealNotificationMessage createFrom(JSONObject json, boolean confused, boolean copy)
  {
    return createFrom((Object)json, confused, copy);
  }
  
  public static BackendDealNotificationMessage createFrom(ConvertibleMessage message)
  {
    return createFrom((Object)message, false, false);
  }
  
  public static BackendDealNotificationMessage createFrom(ConvertibleMessage message, boolean confused)
  {
    return createFrom((Object)message, confused, false);
  }
  
  public static BackendDealNotificationMessage createFrom(ConvertibleMessage message, boolean confused, boolean copy)
  {
    return createFrom((Object)message, confused, copy);
  }
  
  /**
   * Core factory: it builds a seeded instance and returns null instead when convertFrom rejects
   * the source (null, an unsupported type, or a string not starting with '{').
   */
  public static BackendDealNotificationMessage createFrom(Object source, boolean confused, boolean copy)
  {
    BackendDealNotificationMessage message = new BackendDealNotificationMessage();
    if (!message.convertFrom(source, confused, copy)) {
      return null;
    }
    return message;
  }
  
  public static BackendDealNotificationMessage createFrom(String text)
  {
    return createFrom((Object)text, false, false);
  }
  
  public static BackendDealNotificationMessage createFrom(String text, boolean confused)
  {
    return createFrom((Object)text, confused, false);
  }
  
  public static BackendDealNotificationMessage createFrom(String text, boolean confused, boolean copy)
  {
    return createFrom((Object)text, confused, copy);
  }
  
  /**
   * A null source, a missing field and a failed conversion all come back as 0, so 0 cannot be told
   * apart from an absent id.
   */
  public static long dealIdFrom(RpcJsonSource source)
  {
    if (source == null) {
      return 0L;
    }
    Long dealId = getDealIdObj(source._getRpcJSONObject());
    return dealId != null ? dealId.longValue() : 0L;
  }
  
  public static int dealStatusFrom(RpcJsonSource source)
  {
    if (source == null) {
      return 0;
    }
    Integer dealStatus = getDealStatusObj(source._getRpcJSONObject());
    return dealStatus != null ? dealStatus.intValue() : 0;
  }
  
  public static String getContent(JSONObject json)
  {
    return getContentObj(json);
  }
  
  /**
   * Any exception thrown by the conversion is printed and reported as null, the same result as a
   * missing key or a null json.
   */
  public static String getContentObj(JSONObject json)
  {
    try
    {
      Object value = json == null ? null : json.get("content");
      return (String)JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }
  
  /**
   * Unboxes getDealIdObj and maps null to 0L.
   */
  public static long getDealId(JSONObject json)
  {
    Long dealId = getDealIdObj(json);
    return dealId != null ? dealId.longValue() : 0L;
  }
  
  public static Long getDealIdObj(JSONObject json)
  {
    try
    {
      Object value = json == null ? null : json.get("dealId");
      return (Long)JsonConverter.jsonObjectToObject(value, Long.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }
  
  public static int getDealStatus(JSONObject json)
  {
    Integer dealStatus = getDealStatusObj(json);
    return dealStatus != null ? dealStatus.intValue() : 0;
  }
  
  public static Integer getDealStatusObj(JSONObject json)
  {
    try
    {
      Object value = json == null ? null : json.get("dealStatus");
      return (Integer)JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }
  
  public static String getModuleId(JSONObject json)
  {
    return getModuleIdObj(json);
  }
  
  public static String getModuleIdObj(JSONObject json)
  {
    try
    {
      Object value = json == null ? null : json.get("moduleId");
      return (String)JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }
  
  public static String moduleIdFrom(RpcJsonSource source)
  {
    if (source == null) {
      return null;
    }
    return getModuleIdObj(source._getRpcJSONObject());
  }
  
  /**
   * A null content removes the key rather than storing a JSON null; a null json is ignored without
   * effect.
   */
  public static void setContent(String content, JSONObject json)
  {
    if (json == null) {
      return;
    }
    try
    {
      if (content == null) {
        json.remove("content");
      } else {
        json.put("content", content);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Always writes the key, so 0 is stored explicitly rather than removing dealId.
   */
  public static void setDealId(long dealId, JSONObject json)
  {
    if (json == null) {
      return;
    }
    try
    {
      json.put("dealId", Long.valueOf(dealId));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static void setDealStatus(int dealStatus, JSONObject json)
  {
    if (json == null) {
      return;
    }
    try
    {
      json.put("dealStatus", Integer.valueOf(dealStatus));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static void setModuleId(String moduleId, JSONObject json)
  {
    if (json == null) {
      return;
    }
    try
    {
      if (moduleId == null) {
        json.remove("moduleId");
      } else {
        json.put("moduleId", moduleId);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Builds a fresh set on each call from this type's four names plus the base class's names;
   * duplicates collapse in the set.
   */
  public Set<String> _getAllFields()
  {
    initFieldMaps();
    HashSet fields = new HashSet();
    fields.addAll(confusionNames.keySet());
    fields.addAll(super._getAllFields());
    return fields;
  }
  
  public JSONObject _getAsJsonObject()
  {
    JSONObject json = _getAsJsonObject(false);
    return json;
  }
  
  public JSONObject _getAsJsonObject(boolean copy)
  {
    return (JSONObject)_getAsObject(false, copy);
  }
  
  /**
   * _getDefalutField returns null for this type, so this returns null here; the conversion only
   * runs when a default field name is supplied.
   */
  public Number _getAsNumber()
  {
    String field = _getDefalutField();
    if (field == null) {
      return null;
    }
    try
    {
      Object value = _getField(field);
      return (Number)JsonConverter.jsonObjectToObject(value, Number.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }
  
  public Object _getAsObject()
  {
    return _getAsObject(false, false);
  }
  
  public Object _getAsObject(boolean confused)
  {
    return _getAsObject(confused, false);
  }
  
  // confused: convert field names to their confusion form; copy: return a clone instead of the backing object
  public Object _getAsObject(boolean confused, boolean copy)
  {
    // With no backing object, the seeded default is created and returned in raw form even when
    // confused is requested.
    if (this.rawJson == null)
    {
      ensureRawJson();
      return copy ? this.rawJson.clone() : this.rawJson;
    }
    if (!confused) {
      return copy ? this.rawJson.clone() : this.rawJson;
    }
    return toConfusionObject(this.rawJson, copy);
  }
  
  public String _getAsString()
  {
    String field = _getDefalutField();
    if (field == null) {
      return null;
    }
    try
    {
      Object value = _getField(field);
      return (String)JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }
  
  /**
   * The four names of this type map to themselves; any other name goes to the base class mapping.
   */
  public String _getConfusionName(String name)
  {
    initFieldMaps();
    String confusionName = confusionNames.get(name);
    if (confusionName != null) {
      return confusionName;
    }
    return super._getConfusionName(name);
  }
  
  public String _getDefalutField()
  {
    return null;
  }
  
  /**
   * Reads straight from rawJson and bypasses the value cache and type conversion; it returns null
   * for an absent name or when no backing object exists.
   */
  public Object _getField(String name)
  {
    if (this.rawJson == null) {
      return null;
    }
    return this.rawJson.get(name);
  }
  
  public Class<?> _getFieldType(String name)
  {
    if (name == null) {
      return null;
    }
    initFieldMaps();
    Class<?> type = fieldTypes.get(name);
    if (type == null) {
      type = super._getFieldType(name);
    }
    return type;
  }
  
  public Class<?>[] _getGenricFieldType(String name)
  {
    return _getGenricFieldTypeStatic(name);
  }
  
  public JSONObject _getRawJSONObject()
  {
    return this.rawJson;
  }
  
  public String _getRawName(String name)
  {
    initFieldMaps();
    String rawName = rawNames.get(name);
    if (rawName != null) {
      return rawName;
    }
    return super._getRawName(name);
  }
  
  /**
   * Returns the same object as _getRawJSONObject, so static readers such as dealIdFrom see the
   * live state.
   */
  public JSONObject _getRpcJSONObject()
  {
    return this.rawJson;
  }
  
  /**
   * Clears the cached value for name before writing so that typed getters re-read from JSON, and a
   * null value removes the key. changed is set even when a JSONException makes this return false;
   * the observer is told only on success.
   */
  public boolean _setField(String name, Object value)
  {
    this.changed = true;
    ensureRawJson();
    putCachedValue(name, null);
    try
    {
      if (value == null) {
        this.rawJson.remove(name);
      } else {
        this.rawJson.put(name, JsonConverter.objectToJSONObject(value, value.getClass(), false));
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return false;
    }
    if (this.observer != null) {
      this.observer.onChanged(name);
    }
    return true;
  }
  
  public BackendDealNotificationMessage _setJSONObject(JSONObject json)
  {
    // Clears the value cache, leaves the changed flag untouched, and nothing is copied.
    clearCache();
    this.rawJson = json;
    return this;
  }
  
  public void _setObjectObserver(ChangeObserver observer)
  {
    this.observer = observer;
  }
  
  /**
   * Seeds msgType 113 and flag 4 only when no backing object exists; an object supplied later
   * through convertFrom or _setJSONObject is not reseeded.
   */
  protected void ensureRawJson()
  {
    if (this.rawJson == null)
    {
      this.rawJson = new JSONObject();
      try
      {
        this.rawJson.put("msgType", Integer.valueOf(113));
        this.rawJson.put("flag", Integer.valueOf(4));
        return;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        return;
      }
    }
  }
  
  /**
   * Builds a new instance from a copy of rawJson, with changed starting false. If rawJson is null,
   * convertFrom rejects it and the clone holds only the seeded defaults.
   */
  public Object clone()
  {
    return new BackendDealNotificationMessage(this.rawJson, false, true);
  }
  
  public BackendDealNotificationMessage cloneThis()
  {
    return (BackendDealNotificationMessage)clone();
  }
  
  public JSONObject confusionToRawObject(JSONObject json, boolean copy)
  {
    if (json == null) {
      return json;
    }
    return super.confusionToRawObject(json, copy);
  }
  
  public boolean convertFrom(Object source)
  {
    return convertFrom(source, false, false);
  }
  
  public boolean convertFrom(Object source, boolean confused)
  {
    return convertFrom(source, confused, false);
  }
  
  /**
   * Resets changed before any type check, so it is false afterwards even when the source is
   * rejected. Accepted sources replace rawJson and clear the cache; nothing is merged with earlier
   * state.
   */
  public boolean convertFrom(Object source, boolean confused, boolean copy)
  {
    if (source == null) {
      return false;
    }
    this.changed = false;
    if ((source instanceof JSONObject))
    {
      clearCache();
      JSONObject json = (JSONObject)source;
      if (confused) {
        this.rawJson = confusionToRawObject(json, copy);
      } else {
        this.rawJson = copy ? (JSONObject)json.clone() : json;
      }
      return true;
    }
    if ((source instanceof ConvertibleMessage))
    {
      clearCache();
      // The source is always read in raw form, and its result is cast to JSONObject.
      this.rawJson = (JSONObject)((ConvertibleMessage)source)._getAsObject(false, copy);
      return true;
    }
    // Only strings whose first character is '{' are parsed, so leading whitespace or a JSON array
    // gives false; malformed text makes parseObject throw a JSONException out of this method.
    if (((source instanceof String)) && (((String)source).startsWith("{")))
    {
      clearCache();
      JSONObject json = JSONObject.parseObject((String)source);
      if (confused) {
        this.rawJson = confusionToRawObject(json, copy);
      } else {
        this.rawJson = copy ? (JSONObject)json.clone() : json;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Round-trips a message through its confused form; with a null argument, this instance exports
   * itself with confused names and re-reads the result with confused set to true.
   */
  public boolean convertFromSuper(ConvertibleMessage message)
  {
    ConvertibleMessage source = message == null ? this : message;
    Object value = source._getAsObject(true);
    boolean converted = convertFrom(value, true);
    return converted;
  }
  
  public boolean convertTo(ConvertibleMessage target)
  {
    return convertTo(target, false);
  }
  
  public boolean convertTo(ConvertibleMessage target, boolean copy)
  {
    if (target == null) {
      return false;
    }
    // Hands over this rawJson itself unless copy is set, in which case the target receives a
    // clone.
    return target.convertFrom(this.rawJson, false, copy);
  }
  
  public String getContent()
  {
    if (this.rawJson == null) {
      return null;
    }
    // An absent field caches null, which reads as a cache miss, so each call re-reads the JSON
    // until a value is set.
    String content = (String)getCachedValue("content");
    if (content == null)
    {
      content = getContentObj(this.rawJson);
      putCachedValue("content", content);
    }
    return content;
  }
  
  public long getDealId()
  {
    if (this.rawJson == null) {
      return 0L;
    }
    // Returns 0 for an absent or unconvertible id, and as with getContent a null result is not
    // remembered between calls.
    Long cached = (Long)getCachedValue("dealId");
    if (cached != null) {
      return cached.longValue();
    }
    Long dealId = getDealIdObj(this.rawJson);
    putCachedValue("dealId", dealId);
    return dealId != null ? dealId.longValue() : 0L;
  }
  
  public int getDealStatus()
  {
    if (this.rawJson == null) {
      return 0;
    }
    Integer cached = (Integer)getCachedValue("dealStatus");
    if (cached != null) {
      return cached.intValue();
    }
    Integer dealStatus = getDealStatusObj(this.rawJson);
    putCachedValue("dealStatus", dealStatus);
    return dealStatus != null ? dealStatus.intValue() : 0;
  }
  
  /**
   * Defaults to 4, the same flag value that ensureRawJson seeds; getFlagObj is inherited.
   */
  public int getFlag()
  {
    if (this.rawJson == null) {
      return 4;
    }
    Integer cached = (Integer)getCachedValue("flag");
    if (cached != null) {
      return cached.intValue();
    }
    Integer flag = getFlagObj(this.rawJson);
    putCachedValue("flag", flag);
    return flag != null ? flag.intValue() : 4;
  }
  
  public String getModuleId()
  {
    if (this.rawJson == null) {
      return null;
    }
    String moduleId = (String)getCachedValue("moduleId");
    if (moduleId == null)
    {
      moduleId = getModuleIdObj(this.rawJson);
      putCachedValue("moduleId", moduleId);
    }
    return moduleId;
  }
  
  /**
   * Constant, whatever msgType the backing JSON holds after a conversion.
   */
  public int getMsgType()
  {
    return 113;
  }
  
  public boolean hasChanged()
  {
    return this.changed;
  }
  
  public boolean isThisKind(int msgType)
  {
    return msgType == 113;
  }
  
  public boolean isThisKind(RpcMessageBase message)
  {
    return message != null && message.getMsgType() == 113;
  }
  
  /**
   * Copies each top-level key of json into rawJson, overwriting matching keys and keeping the
   * others. For example, merging {"dealStatus":2} into {"dealId":7,"dealStatus":1} gives dealId 7
   * and dealStatus 2. The whole cache is cleared and the observer gets null instead of a field
   * name.
   */
  public boolean merge(JSONObject json, boolean confused)
  {
    if (json == null) {
      return false;
    }
    this.changed = true;
    try
    {
      clearCache();
      JSONObject source = json;
      if (confused) {
        source = confusionToRawObject(source, false);
      }
      ensureRawJson();
      for (String key : source.keySet()) {
        this.rawJson.put(key, source.get(key));
      }
      if (this.observer != null) {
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
   * Merges the other message's raw JSON; its _getAsObject result is cast to JSONObject, and a null
   * result makes merge return false.
   */
  public boolean merge(ConvertibleMessage message)
  {
    if (message == null) {
      return false;
    }
    Object value = message._getAsObject(false);
    return merge((JSONObject)value, false);
  }
  
  /**
   * Updates the cache first and then the JSON through the static helper; a null content both
   * caches null and removes the key.
   */
  public void setContent(String content)
  {
    this.changed = true;
    ensureRawJson();
    putCachedValue("content", content);
    setContent(content, this.rawJson);
    if (this.observer != null) {
      this.observer.onChanged("content");
    }
  }
  
  /**
   * Writes and notifies on every call, even when the value is unchanged.
   */
  public void setDealId(long dealId)
  {
    this.changed = true;
    ensureRawJson();
    putCachedValue("dealId", Long.valueOf(dealId));
    setDealId(dealId, this.rawJson);
    if (this.observer != null) {
      this.observer.onChanged("dealId");
    }
  }
  
  public void setDealStatus(int dealStatus)
  {
    this.changed = true;
    ensureRawJson();
    putCachedValue("dealStatus", Integer.valueOf(dealStatus));
    setDealStatus(dealStatus, this.rawJson);
    if (this.observer != null) {
      this.observer.onChanged("dealStatus");
    }
  }
  
  public void setModuleId(String moduleId)
  {
    this.changed = true;
    ensureRawJson();
    putCachedValue("moduleId", moduleId);
    setModuleId(moduleId, this.rawJson);
    if (this.observer != null) {
      this.observer.onChanged("moduleId");
    }
  }
  
  /**
   * A null json passes through unchanged; otherwise the base class does the renaming.
   */
  public JSONObject toConfusionObject(JSONObject json, boolean copy)
  {
    if (json == null) {
      return json;
    }
    return super.toConfusionObject(json, copy);
  }
  
  public String toJSONString()
  {
    return toString();
  }
  
  /**
   * An instance with no backing object prints as {}. DisableCircularReferenceDetect makes fastjson
   * write repeated references in full instead of as $ref markers.
   */
  public String toString()
  {
    if (this.rawJson == null) {
      return "{}";
    }
    return JSON.toJSONString(this.rawJson, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
