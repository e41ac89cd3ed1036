/*
 * Holds a page configuration with three fields, subhead (text), title (text) and type (int),
 * stored in a fastjson JSONObject that is either shared with the caller or cloned on entry. Static
 * helpers read and write those keys on any JSONObject or RpcJsonSource, converting through
 * JsonConverter and turning conversion failures into null or 0. The instance getters call these
 * helpers and keep results in a per-instance cache. Setters update the cache and the JSON
 * together, mark the object changed and notify an optional ChangeObserver. The non-empty
 * constructors and every createFrom factory go through convertFrom, which accepts a JSONObject,
 * another ConvertibleMessage or a JSON string. Static tables built lazily under the class lock
 * answer field-name and field-type queries.
 */
package com.prilerio.xmlife.dto.config;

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

public class IndividualPageConfig
  implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  public static final String FIELD_SUBHEAD = "subhead";
  /**
   * Each alternate name equals its raw name, so converting between the two forms only decides
   * between sharing and cloning the JSON.
   */
  public static final String FIELD_SUBHEAD_CONFUSION = "subhead";
  public static final String FIELD_TITLE = "title";
  public static final String FIELD_TITLE_CONFUSION = "title";
  public static final String FIELD_TYPE = "type";
  public static final String FIELD_TYPE_CONFUSION = "type";
  private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  /**
   * Backing store for every field; it stays null until a source is converted or the first write
   * calls ensureJsonObject.
   */
  protected JSONObject rawJsonObject;
  /**
   * Set by every setter, _setField and merge; cleared by convertFrom whenever the source is
   * non-null, even if that source type is rejected.
   */
  protected boolean changed;
  /**
   * Called after each successful write with the field name, or with null after a merge.
   */
  protected ChangeObserver observer;
  // Values already read from rawJsonObject, keyed by field name
  private ConcurrentHashMap<String, Object> cache = null;

  public IndividualPageConfig()
  {
  }

  public IndividualPageConfig(JSONObject json, boolean fromConfusion)
  {
    this(json, fromConfusion, false);
  }

  /**
   * The boolean from convertFrom is dropped, so an unsupported or null source leaves an empty
   * instance whose rawJsonObject is null.
   */
  public IndividualPageConfig(JSONObject json, boolean fromConfusion, boolean copy)
  {
    this();
    convertFrom(json, fromConfusion, copy);
  }

  public IndividualPageConfig(ConvertibleMessage message)
  {
    this(message, false, false);
  }

  public IndividualPageConfig(ConvertibleMessage message, boolean fromConfusion)
  {
    this(message, fromConfusion, false);
  }

  public IndividualPageConfig(ConvertibleMessage message, boolean fromConfusion, boolean copy)
  {
    this();
    convertFrom(message, fromConfusion, copy);
  }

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
      // fieldGenericTypes is never filled by initMaps, so this returns null for every name.
      types = fieldGenericTypes.get(fieldName);
    }
    return types;
  }

  // Lazily builds the field name and field type tables
  private static void initMaps()
  {
    // The null check runs inside the lock, so every call takes the class monitor. All four maps
    // are published together because fieldTypes is the only one tested.
    synchronized (IndividualPageConfig.class)
    {
      if (fieldTypes == null)
      {
        fieldGenericTypes = new HashMap<>();
        fieldTypes = new HashMap<>();
        confusionNames = new HashMap<>();
        rawNames = new HashMap<>();
        confusionNames.put("subhead", "subhead");
        confusionNames.put("title", "title");
        confusionNames.put("type", "type");
        rawNames.put("subhead", "subhead");
        rawNames.put("title", "title");
        rawNames.put("type", "type");
        fieldTypes.put("subhead", String.class);
        fieldTypes.put("title", String.class);
        // The type field is recorded as primitive int, matching getType, which returns 0 when the
        // key is absent.
        fieldTypes.put("type", Integer.TYPE);
      }
    }
  }

  public static IndividualPageConfig createFrom(JSONObject json, boolean fromConfusion)
  {
    return createFrom((Object)json, fromConfusion, false);
  }

  public static IndividualPageConfig createFrom(JSONObject json, boolean fromConfusion, boolean copy)
  {
    return createFrom((Object)json, fromConfusion, copy);
  }

  public static IndividualPageConfig createFrom(ConvertibleMessage message)
  {
    return createFrom((Object)message, false, false);
  }

  public static IndividualPageConfig createFrom(ConvertibleMessage message, boolean fromConfusion)
  {
    return createFrom((Object)message, fromConfusion, false);
  }

  public static IndividualPageConfig createFrom(ConvertibleMessage message, boolean fromConfusion, boolean copy)
  {
    return createFrom((Object)message, fromConfusion, copy);
  }

  /**
   * Unlike the constructors, this returns null instead of an empty instance when convertFrom
   * rejects the source.
   */
  public static IndividualPageConfig createFrom(Object source, boolean fromConfusion, boolean copy)
  {
    IndividualPageConfig config = new IndividualPageConfig();
    if (!config.convertFrom(source, fromConfusion, copy))
      config = null;
    return config;
  }

  public static IndividualPageConfig createFrom(String jsonString)
  {
    return createFrom((Object)jsonString, false, false);
  }

  public static IndividualPageConfig createFrom(String jsonString, boolean fromConfusion)
  {
    return createFrom((Object)jsonString, fromConfusion, false);
  }

  public static IndividualPageConfig createFrom(String jsonString, boolean fromConfusion, boolean copy)
  {
    return createFrom((Object)jsonString, fromConfusion, copy);
  }

  public static String getSubhead(JSONObject json)
  {
    String subhead = getSubheadObj(json);
    if (subhead == null)
      subhead = null;
    return subhead;
  }

  public static String getSubheadObj(JSONObject json)
  {
    String subhead;
    try
    {
      // A null json passes null into the converter. Any exception is printed and treated as an
      // absent field.
      subhead = (String)JsonConverter.jsonObjectToObject(json == null ? null : json.get("subhead"), String.class, null, 0, false);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      subhead = null;
    }
    return subhead;
  }

  public static String getTitle(JSONObject json)
  {
    String title = getTitleObj(json);
    if (title == null)
      title = null;
    return title;
  }

  public static String getTitleObj(JSONObject json)
  {
    String title;
    try
    {
      title = (String)JsonConverter.jsonObjectToObject(json == null ? null : json.get("title"), String.class, null, 0, false);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      title = null;
    }
    return title;
  }

  public static int getType(JSONObject json)
  {
    Integer type = getTypeObj(json);
    // An absent or unconvertible type reads as 0, the same as a stored 0; use getTypeObj to tell
    // these apart.
    return type != null ? type.intValue() : 0;
  }

  public static Integer getTypeObj(JSONObject json)
  {
    Integer type;
    try
    {
      type = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("type"), Integer.class, null, 0, false);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      type = null;
    }
    return type;
  }

  public static void setSubhead(String subhead, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        // Passing null deletes the key instead of storing a JSON null.
        if (subhead == null)
          json.remove("subhead");
        else
          json.put("subhead", subhead);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
  }

  public static void setTitle(String title, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        if (title == null)
          json.remove("title");
        else
          json.put("title", title);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
  }

  public static void setType(int type, JSONObject json)
  {
    if (json != null)
    {
      try
      {
        // An int cannot be null, so unlike the string setters there is no removal path and the key
        // is always written.
        json.put("type", Integer.valueOf(type));
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
  }

  public static String subheadFrom(RpcJsonSource source)
  {
    String subhead;
    if (source == null)
      subhead = null;
    else
      subhead = getSubheadObj(source._getRpcJSONObject());
    return subhead == null ? null : subhead;
  }

  public static String titleFrom(RpcJsonSource source)
  {
    String title;
    if (source == null)
      title = null;
    else
      title = getTitleObj(source._getRpcJSONObject());
    return title == null ? null : title;
  }

  public static int typeFrom(RpcJsonSource source)
  {
    Integer type;
    if (source == null)
      type = null;
    else
      type = getTypeObj(source._getRpcJSONObject());
    // A null source and an absent key both give 0.
    return type != null ? type.intValue() : 0;
  }

  @Override
  public Set<String> _getAllFields()
  {
    initMaps();
    // Returns the key set view of the shared static map (subhead, title, type), not a copy.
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
    // _getDefalutField always returns null in this class, so _getAsNumber always returns null.
    String fieldName = _getDefalutField();
    Number number;
    if (fieldName == null)
    {
      number = null;
    }
    else
    {
      try
      {
        number = (Number)JsonConverter.jsonObjectToObject(_getField(fieldName), Number.class, null, 0, false);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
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
  public Object _getAsObject(boolean toConfusion)
  {
    return _getAsObject(toConfusion, false);
  }

  @Override
  public Object _getAsObject(boolean toConfusion, boolean copy)
  {
    Object result;
    if (this.rawJsonObject == null)
    {
      // With no JSON yet, an empty object is created and kept, so this read leaves the instance
      // holding a JSONObject. toConfusion is not applied on this path.
      ensureJsonObject();
      result = copy ? this.rawJsonObject.clone() : this.rawJsonObject;
    }
    else if (toConfusion)
    {
      // Because toConfusionObject maps names one to one, this yields the same object, or a clone
      // when copy is true.
      result = toConfusionObject(this.rawJsonObject, copy);
    }
    else if (copy)
    {
      result = this.rawJsonObject.clone();
    }
    else
    {
      result = this.rawJsonObject;
    }
    return result;
  }

  @Override
  public String _getAsString()
  {
    // As in _getAsNumber, the null default field makes this return null.
    String fieldName = _getDefalutField();
    String value;
    if (fieldName == null)
    {
      value = null;
    }
    else
    {
      try
      {
        value = (String)JsonConverter.jsonObjectToObject(_getField(fieldName), String.class, null, 0, false);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
        value = null;
      }
    }
    return value;
  }

  public String _getConfusionName(String fieldName)
  {
    initMaps();
    String name = confusionNames.get(fieldName);
    if (name == null)
      name = null;
    return name;
  }

  @Override
  public String _getDefalutField()
  {
    return null;
  }

  @Override
  public Object _getField(String fieldName)
  {
    return this.rawJsonObject == null ? null : this.rawJsonObject.get(fieldName);
  }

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

  public JSONObject _getRawJSONObject()
  {
    return this.rawJsonObject;
  }

  public String _getRawName(String fieldName)
  {
    initMaps();
    String name = rawNames.get(fieldName);
    if (name == null)
      name = null;
    return name;
  }

  @Override
  public JSONObject _getRpcJSONObject()
  {
    return this.rawJsonObject;
  }

  @Override
  public boolean _setField(String fieldName, Object value)
  {
    boolean result = true;
    this.changed = true;
    ensureJsonObject();
    // The cached entry is dropped rather than replaced, because what is stored is the converted
    // value. The next getter re-reads and re-caches it.
    putCached(fieldName, null);
    try
    {
      if (value == null)
        this.rawJsonObject.remove(fieldName);
      else
        this.rawJsonObject.put(fieldName, JsonConverter.objectToJSONObject(value, value.getClass(), false));
    }
    catch (JSONException exception)
    {
      exception.printStackTrace();
      return false;
    }
    if (this.observer != null)
      this.observer.onChanged(fieldName);
    return result;
  }

  /**
   * Clearing the cache stops values read from the previous object being returned. This does not
   * set changed or notify the observer.
   */
  public IndividualPageConfig _setJSONObject(JSONObject json)
  {
    clearCache();
    this.rawJsonObject = json;
    return this;
  }

  public void _setObjectObserver(ChangeObserver observer)
  {
    this.observer = observer;
  }

  protected Object getCached(String fieldName)
  {
    return this.cache == null ? null : this.cache.get(fieldName);
  }

  protected void ensureJsonObject()
  {
    if (this.rawJsonObject == null)
      this.rawJsonObject = new JSONObject();
  }

  /**
   * ConcurrentHashMap rejects null values, so a null value means remove. The map is allocated only
   * when there is a non-null value to store.
   */
  protected void putCached(String fieldName, Object value)
  {
    if (this.cache == null)
    {
      if (value == null)
        return;
      this.cache = new ConcurrentHashMap<>();
    }
    if (value != null)
    {
      this.cache.put(fieldName, value);
      return;
    }
    this.cache.remove(fieldName);
  }

  protected void clearCache()
  {
    if (this.cache != null)
      this.cache.clear();
  }

  @Override
  public Object clone()
  {
    // The copy shares neither observer nor changed state with this instance. If rawJsonObject is
    // null, convertFrom rejects it and the clone has no JSON.
    return new IndividualPageConfig(this.rawJsonObject, false, true);
  }

  public IndividualPageConfig cloneThis()
  {
    return (IndividualPageConfig)clone();
  }

  public JSONObject confusionToRawObject(JSONObject json, boolean copy)
  {
    if (json == null)
      return json;
    // Names are identical in both forms, so the only effect is choosing between the same instance
    // and a clone.
    return copy ? json.clone() : json;
  }

  @Override
  public boolean convertFrom(Object source)
  {
    return convertFrom(source, false, false);
  }

  @Override
  public boolean convertFrom(Object source, boolean fromConfusion)
  {
    return convertFrom(source, fromConfusion, false);
  }

  @Override
  public boolean convertFrom(Object source, boolean fromConfusion, boolean copy)
  {
    boolean result;
    if (source == null)
    {
      result = false;
    }
    else
    {
      // Reset before the type checks, so a non-null source of an unsupported type still clears the
      // flag.
      this.changed = false;
      if (source instanceof JSONObject)
      {
        clearCache();
        JSONObject json = (JSONObject)source;
        if (fromConfusion)
          this.rawJsonObject = confusionToRawObject(json, copy);
        else
          this.rawJsonObject = copy ? json.clone() : json;
        result = true;
      }
      else if (source instanceof ConvertibleMessage)
      {
        clearCache();
        // The other message supplies its own raw object, cloned only when copy is true. Without
        // copy, both messages share one JSONObject.
        this.rawJsonObject = (JSONObject)((ConvertibleMessage)source)._getAsObject(false, copy);
        result = true;
      }
      else if ((source instanceof String) && ((String)source).startsWith("{"))
      {
        clearCache();
        JSONObject json = JSONObject.parseObject((String)source);
        if (fromConfusion)
          this.rawJsonObject = confusionToRawObject(json, copy);
        else
          this.rawJsonObject = copy ? json.clone() : json;
        result = true;
      }
      else
      {
        result = false;
      }
    }
    return result;
  }

  @Override
  public boolean convertFromSuper(ConvertibleMessage message)
  {
    // With a null message, this re-reads its own object through the alternate-name path. This
    // amounts to reassigning or cloning nothing, since the names are identical.
    return convertFrom((message == null ? this : message)._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage message)
  {
    return convertTo(message, false);
  }

  @Override
  public boolean convertTo(ConvertibleMessage message, boolean copy)
  {
    // Hands over this object's JSON unchanged. A null rawJsonObject makes the target's convertFrom
    // return false.
    return message != null ? message.convertFrom(this.rawJsonObject, false, copy) : false;
  }

  public String getSubhead()
  {
    String subhead;
    if (this.rawJsonObject == null)
    {
      subhead = null;
    }
    else
    {
      // Only non-null values are cached, so a missing subhead is re-read from the JSON on every
      // call.
      subhead = (String)getCached("subhead");
      if (subhead == null)
      {
        subhead = getSubheadObj(this.rawJsonObject);
        putCached("subhead", subhead);
        if (subhead == null)
          subhead = null;
      }
    }
    return subhead;
  }

  public String getTitle()
  {
    String title;
    if (this.rawJsonObject == null)
    {
      title = null;
    }
    else
    {
      title = (String)getCached("title");
      if (title == null)
      {
        title = getTitleObj(this.rawJsonObject);
        putCached("title", title);
        if (title == null)
          title = null;
      }
    }
    return title;
  }

  public int getType()
  {
    int type;
    if (this.rawJsonObject == null)
    {
      type = 0;
    }
    else
    {
      Integer cached = (Integer)getCached("type");
      if (cached != null)
      {
        type = cached.intValue();
      }
      else
      {
        Integer parsed = getTypeObj(this.rawJsonObject);
        // A null parsed value leaves the cache without a type entry, so the next call converts
        // again.
        putCached("type", parsed);
        type = parsed != null ? parsed.intValue() : 0;
      }
    }
    return type;
  }

  public boolean hasChanged()
  {
    return this.changed;
  }

  public boolean merge(JSONObject json, boolean fromConfusion)
  {
    boolean result;
    if (json == null)
    {
      result = false;
    }
    else
    {
      // Marked changed before the null-safe merge runs, so a JSONException still leaves the flag
      // set.
      this.changed = true;
      try
      {
        clearCache();
        if (fromConfusion)
          json = confusionToRawObject(json, false);
        ensureJsonObject();
        // This is a shallow, top-level overwrite. For example, merging {"type":2} into
        // {"title":"A","type":1} gives {"title":"A","type":2}, and nested values are shared with
        // json.
        for (String key : json.keySet())
        {
          this.rawJsonObject.put(key, json.get(key));
        }
        if (this.observer != null)
          this.observer.onChanged(null);
        result = true;
      }
      catch (JSONException exception)
      {
        exception.printStackTrace();
        result = false;
      }
    }
    return result;
  }

  @Override
  public boolean merge(ConvertibleMessage message)
  {
    boolean result = false;
    if (message != null)
      result = merge((JSONObject)message._getAsObject(false), false);
    return result;
  }

  public void setSubhead(String subhead)
  {
    this.changed = true;
    ensureJsonObject();
    // The cache is written before the JSON. Passing null removes the entry from both, so later
    // reads fall back to the JSON and get null.
    putCached("subhead", subhead);
    setSubhead(subhead, this.rawJsonObject);
    if (this.observer != null)
      this.observer.onChanged("subhead");
  }

  public void setTitle(String title)
  {
    this.changed = true;
    ensureJsonObject();
    putCached("title", title);
    setTitle(title, this.rawJsonObject);
    if (this.observer != null)
      this.observer.onChanged("title");
  }

  public void setType(int type)
  {
    this.changed = true;
    ensureJsonObject();
    // Caching the boxed int lets the next getType skip JsonConverter entirely.
    putCached("type", Integer.valueOf(type));
    setType(type, this.rawJsonObject);
    if (this.observer != null)
      this.observer.onChanged("type");
  }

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
    String str;
    if (this.rawJsonObject == null)
      str = "{}";
    else
      str = JSON.toJSONString(this.rawJsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
    return str;
  }
}
