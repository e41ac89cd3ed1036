/*
 * Wraps a fastjson JSONObject as an RPC message of type 108 whose default body holds only the
 * msgType and flag keys that ensureRawJson writes. Reads and writes work directly on the rawJson
 * field inherited from RpcMessageBase. The constructors and createFrom factories all end in
 * convertFrom, which adopts a JSONObject, another ConvertibleMessage's raw form or a parsed JSON
 * object string, and can map confusion names back to raw ones. The static name and type maps are
 * built lazily under the class lock and stay empty here, so every lookup falls through to
 * RpcMessageBase. Writes through _setField or merge set the changed flag, drop cached values and
 * notify an optional ChangeObserver.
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

public class DeliverBeginMessage extends RpcMessageBase
  implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  /**
   * The same 108 is written into msgType by ensureRawJson and tested by getMsgType and isThisKind,
   * so these places must stay in step.
   */
  public static final int TYPE = 108;
  /**
   * Shared by all instances and null until initFieldMaps runs, which is why each accessor calls it
   * before reading them.
   */
  private static HashMap<String, Class<?>[]> genericTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;

  public DeliverBeginMessage()
  {
    // Every instance starts with a body, so even when a later convertFrom fails the message still
    // serialises as msgType 108 with flag 4.
    ensureRawJson();
  }

  public DeliverBeginMessage(JSONObject aJSON, boolean aIsConfusion)
  {
    this(aJSON, aIsConfusion, false);
  }

  /**
   * With aIsCopy false the caller's JSONObject itself becomes the body, so later _setField or
   * merge calls also change that object; a rejected input leaves the defaults from this() without
   * any error.
   */
  public DeliverBeginMessage(JSONObject aJSON, boolean aIsConfusion, boolean aIsCopy)
  {
    this();
    convertFrom(aJSON, aIsConfusion, aIsCopy);
  }

  public DeliverBeginMessage(ConvertibleMessage aMessage)
  {
    this(aMessage, false, false);
  }

  public DeliverBeginMessage(ConvertibleMessage aMessage, boolean aIsConfusion)
  {
    this(aMessage, aIsConfusion, false);
  }

  public DeliverBeginMessage(ConvertibleMessage aMessage, boolean aIsConfusion, boolean aIsCopy)
  {
    this();
    convertFrom(aMessage, aIsConfusion, aIsCopy);
  }

  /**
   * Static so field types can be looked up without an instance; a null name gives null and a name
   * missing from this class's map is answered by RpcMessageBase.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String aField)
  {
    if (aField == null) {
      return null;
    }
    initFieldMaps();
    Class[] types = (Class[])genericTypes.get(aField);
    if (types == null) {
      return RpcMessageBase._getGenricFieldTypeStatic(aField);
    }
    return types;
  }

  /**
   * Testing fieldTypes under the class lock stops two threads from building the maps twice;
   * fieldTypes is the built-once marker, so all four maps must be assigned in this one block.
   */
  private static void initFieldMaps()
  {
    synchronized (DeliverBeginMessage.class)
    {
      if (fieldTypes == null)
      {
        genericTypes = new HashMap();

        fieldTypes = new HashMap();

        confusionNames = new HashMap();

        rawNames = new HashMap();
      }
    }
  }

  public static DeliverBeginMessage createFrom(JSONObject aJSON, boolean aIsConfusion)
  {
    return createFrom((Object)aJSON, aIsConfusion, false);
  }

  public static DeliverBeginMessage createFrom(JSONObject aJSON, boolean aIsConfusion, boolean aIsCopy)
  {
    return createFrom((Object)aJSON, aIsConfusion, aIsCopy);
  }

  public static DeliverBeginMessage createFrom(ConvertibleMessage aMessage)
  {
    return createFrom((Object)aMessage, false, false);
  }

  public static DeliverBeginMessage createFrom(ConvertibleMessage aMessage, boolean aIsConfusion)
  {
    return createFrom((Object)aMessage, aIsConfusion, false);
  }

  public static DeliverBeginMessage createFrom(ConvertibleMessage aMessage, boolean aIsConfusion, boolean aIsCopy)
  {
    return createFrom((Object)aMessage, aIsConfusion, aIsCopy);
  }

  /**
   * Returns null rather than a half-filled message when convertFrom rejects the input, for example
   * null, a number or a string not starting with "{".
   */
  public static DeliverBeginMessage createFrom(Object aObj, boolean aIsConfusion, boolean aIsCopy)
  {
    DeliverBeginMessage message = new DeliverBeginMessage();
    return message.convertFrom(aObj, aIsConfusion, aIsCopy) ? message : null;
  }

  public static DeliverBeginMessage createFrom(String aJSON)
  {
    return createFrom((Object)aJSON, false, false);
  }

  public static DeliverBeginMessage createFrom(String aJSON, boolean aIsConfusion)
  {
    return createFrom((Object)aJSON, aIsConfusion, false);
  }

  public static DeliverBeginMessage createFrom(String aJSON, boolean aIsConfusion, boolean aIsCopy)
  {
    return createFrom((Object)aJSON, aIsConfusion, aIsCopy);
  }

  @Override
  public Set<String> _getAllFields()
  {
    initFieldMaps();

    Set fields = new HashSet();
    fields.addAll(confusionNames.keySet());
    fields.addAll(super._getAllFields());
    return fields;
  }

  @Override
  public JSONObject _getAsJsonObject()
  {
    return _getAsJsonObject(false);
  }

  @Override
  public JSONObject _getAsJsonObject(boolean aIsCopy)
  {
    return (JSONObject)_getAsObject(false, aIsCopy);
  }

  @Override
  public Number _getAsNumber()
  {
    // _getDefalutField returns null in this class, so this method and _getAsString return null
    // before any conversion is tried.
    String defaultField = _getDefalutField();
    if (defaultField == null) {
      return null;
    }
    try
    {
      return (Number)JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }return null;
  }

  @Override
  public Object _getAsObject()
  {
    return _getAsObject(false, false);
  }

  @Override
  public Object _getAsObject(boolean aIsCopy)
  {
    // The single flag is forwarded as aIsRawObject, so true yields the confusion-named form;
    // convertFromSuper relies on this.
    return _getAsObject(aIsCopy, false);
  }

  /**
   * With no body yet, the defaults are created and returned raw whatever aIsRawObject says;
   * otherwise aIsRawObject selects the form built by toConfusionObject and aIsCopy chooses a clone
   * over the live object.
   */
  @Override
  public Object _getAsObject(boolean aIsRawObject, boolean aIsCopy)
  {
    Object obj = null;
    if (this.rawJson == null) {
      ensureRawJson();

      obj = aIsCopy ? (JSONObject)this.rawJson.clone() : this.rawJson;
    }
    else {
      obj = !aIsRawObject ? aIsCopy ? (JSONObject)this.rawJson.clone() : this.rawJson : toConfusionObject(this.rawJson, aIsCopy);
    }

    return obj;
  }

  @Override
  public String _getAsString()
  {
    String defaultField = _getDefalutField();
    if (defaultField == null) {
      return null;
    }
    try
    {
      return (String)JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }return null;
  }

  @Override
  public String _getConfusionName(String aFieldRaw)
  {
    initFieldMaps();
    // Names missing from this map, which here is every name, are resolved by RpcMessageBase;
    // _getRawName below does the reverse lookup with the same fallback.
    String name = (String)confusionNames.get(aFieldRaw);
    return name == null ? super._getConfusionName(aFieldRaw) : name;
  }

  @Override
  public String _getDefalutField()
  {
    return null;
  }

  @Override
  public Object _getField(String aField)
  {
    return this.rawJson == null ? null : this.rawJson.get(aField);
  }

  @Override
  public Class<?> _getFieldType(String aField)
  {
    if (aField == null) {
      return null;
    }
    initFieldMaps();

    Class cls = (Class)fieldTypes.get(aField);
    if (cls == null) {
      cls = super._getFieldType(aField);
    }
    return cls;
  }

  @Override
  public Class<?>[] _getGenricFieldType(String aField)
  {
    return _getGenricFieldTypeStatic(aField);
  }

  @Override
  public JSONObject _getRawJSONObject()
  {
    return this.rawJson;
  }

  @Override
  public String _getRawName(String aFieldReal)
  {
    initFieldMaps();
    String name = (String)rawNames.get(aFieldReal);
    return name == null ? super._getRawName(aFieldReal) : name;
  }

  @Override
  public JSONObject _getRpcJSONObject()
  {
    return this.rawJson;
  }

  @Override
  public boolean _setField(String aField, Object aValue)
  {
    boolean result = true;

    // changed is set before the conversion, so it stays true even when a JSONException makes the
    // method return false.
    this.changed = true;
    ensureRawJson();
    // Drops the cached entry for this key so typed getters such as getFlag reread the new value.
    putCachedValue(aField, null);
    try
    {
      // A null value is stored as JSON null; any other value is converted according to its runtime
      // class.
      this.rawJson.put(aField, aValue == null ? null : JsonConverter.objectToJSONObject(aValue, aValue.getClass(), false)); } catch (JSONException e) {
      e.printStackTrace();
      return false;
    }
    if (this.observer != null)
      this.observer.onChanged(aField);
    return result;
  }

  @Override
  public DeliverBeginMessage _setJSONObject(JSONObject aRawJSON)
  {
    // Cached values from the previous body are dropped and the new object is kept by reference; a
    // null argument is accepted, after which getFlag returns its default 4.
    clearCache();
    this.rawJson = aRawJSON;
    return this;
  }

  @Override
  public void _setObjectObserver(ChangeObserver aObserver)
  {
    this.observer = aObserver;
  }

  @Override
  protected void ensureRawJson()
  {
    // Runs only while rawJson is null, so a body installed by convertFrom or _setJSONObject is
    // never overwritten.
    if (this.rawJson == null) {
      this.rawJson = new JSONObject();
      try
      {
        this.rawJson.put("msgType", Integer.valueOf(108));
        this.rawJson.put("flag", Integer.valueOf(4));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public Object clone()
  {
    // If rawJson is null, convertFrom rejects it and the clone keeps the default msgType and flag.
    return new DeliverBeginMessage(this.rawJson, false, true);
  }

  @Override
  public DeliverBeginMessage cloneThis()
  {
    return (DeliverBeginMessage)clone();
  }

  @Override
  public JSONObject confusionToRawObject(JSONObject aSource, boolean aIsCopy)
  {
    return aSource == null ? aSource : super.confusionToRawObject(aSource, aIsCopy);
  }

  @Override
  public boolean convertFrom(Object aObj)
  {
    return convertFrom(aObj, false, false);
  }

  @Override
  public boolean convertFrom(Object aObj, boolean aIsConfusion)
  {
    return convertFrom(aObj, aIsConfusion, false);
  }

  @Override
  public boolean convertFrom(Object aObj, boolean aIsConfusion, boolean aIsCopy)
  {
    if (aObj == null) {
      return false;
    }
    // Each accepted branch clears the cache and resets changed to false, treating the new body as
    // unmodified.
    if ((aObj instanceof JSONObject)) {
      clearCache();

      JSONObject json = (JSONObject)aObj;
      if (aIsConfusion)
        this.rawJson = confusionToRawObject(json, aIsCopy);
      else {
        this.rawJson = (aIsCopy ? (JSONObject)json.clone() : json);
      }
      this.changed = false;
      return true;
    }
    if ((aObj instanceof ConvertibleMessage)) {
      clearCache();

      // aIsConfusion plays no part here: the source supplies its raw-named form, copied when
      // aIsCopy is true.
      this.rawJson = ((JSONObject)((ConvertibleMessage)aObj)._getAsObject(false, aIsCopy));
      this.changed = false;
      return true;
    }
    // Only text starting with "{" is parsed, so leading whitespace or a JSON array returns false
    // and leaves the current body.
    if (((aObj instanceof String)) && (((String)aObj).startsWith("{"))) {
      clearCache();

      JSONObject json;
      try {
        json = JSONObject.parseObject((String)aObj);
      } catch (JSONException e) {
        // The cache is already cleared at this point, so a failed parse returns false with rawJson
        // unchanged but nothing cached.
        e.printStackTrace();
        return false;
      }
      if (aIsConfusion)
        this.rawJson = confusionToRawObject(json, aIsCopy);
      else {
        this.rawJson = (aIsCopy ? (JSONObject)json.clone() : json);
      }
      this.changed = false;
      return true;
    }
    return false;
  }

  @Override
  public boolean convertFromSuper(ConvertibleMessage aMessage)
  {
    // A null argument makes the message convert itself: its confusion-named form is read back and
    // mapped to raw names, replacing rawJson.
    ConvertibleMessage message = aMessage == null ? this : aMessage;
    Object json = message._getAsObject(true);

    return convertFrom(json, true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage aMessage)
  {
    return convertTo(aMessage, false);
  }

  @Override
  public boolean convertTo(ConvertibleMessage aMessage, boolean aIsCopy)
  {
    if (aMessage == null) {
      return false;
    }
    // The target adopts this body in raw form and shares it unless aIsCopy is true.
    return aMessage.convertFrom(this.rawJson, false, aIsCopy);
  }

  @Override
  public int getFlag()
  {
    if (this.rawJson == null) {
      return 4;
    }
    Integer value = (Integer)getCachedValue("flag");
    if (value != null) {
      return value.intValue();
    }

    value = getFlagObj(this.rawJson);
    // An absent flag caches null, which the check above treats as no entry, so the lookup repeats
    // on each call and still returns 4, the same default ensureRawJson writes.
    putCachedValue("flag", value);

    return value == null ? 4 : value.intValue();
  }

  @Override
  public int getMsgType()
  {
    return 108;
  }

  @Override
  public boolean hasChanged()
  {
    return this.changed;
  }

  public boolean isThisKind(int aMsgType)
  {
    return aMsgType == 108;
  }

  public boolean isThisKind(RpcMessageBase aMessage)
  {
    return (aMessage != null) && (aMessage.getMsgType() == 108);
  }

  @Override
  public boolean merge(JSONObject aJSON, boolean aIsConfusion)
  {
    if (aJSON == null) {
      return false;
    }
    // Incoming keys overwrite same-named keys and others are kept, so merging {"flag":2} into the
    // default body gives msgType 108 and flag 2.
    this.changed = true;
    try
    {
      clearCache();

      JSONObject json = aIsConfusion ? confusionToRawObject(aJSON, false) : aJSON;

      ensureRawJson();
      for (String key : json.keySet())
        this.rawJson.put(key, json.get(key));
      if (this.observer != null) {
        // A null field name tells the observer that any field may have changed.
        this.observer.onChanged(null);
      }
      return true;
    } catch (JSONException e) {
      e.printStackTrace(); }
    return false;
  }

  @Override
  public boolean merge(ConvertibleMessage aMessage)
  {
    if (aMessage == null) {
      return false;
    }
    // The source's raw-named form is merged without copying.
    JSONObject jsonObject = (JSONObject)aMessage._getAsObject(false);

    return merge(jsonObject, false);
  }

  @Override
  public JSONObject toConfusionObject(JSONObject aSource, boolean aIsCopy)
  {
    return aSource == null ? aSource : super.toConfusionObject(aSource, aIsCopy);
  }

  @Override
  public String toJSONString()
  {
    return toString();
  }

  @Override
  public String toString()
  {
    if (this.rawJson == null) {
      return "{}";
    }
    // Repeated objects are written in full instead of as fastjson $ref references.
    return JSON.toJSONString(this.rawJson, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
