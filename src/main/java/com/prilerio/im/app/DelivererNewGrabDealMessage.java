/*
 * Wraps a fastjson JSONObject as an RPC message of type 119 that carries one typed int field,
 * status, beside the msgType and flag keys that ensureRawJson writes. The constructors and
 * createFrom factories all end in convertFrom, which adopts a JSONObject, another
 * ConvertibleMessage's raw form or a parsed JSON object string, and can map confusion names back
 * to raw ones. Static helpers read and write status on any JSONObject; the instance getStatus and
 * setStatus build on them with a per-message cache, the changed flag and ChangeObserver
 * notification. The static maps, built once under the class lock, register status with identical
 * raw and confusion names and type int, while other names fall through to RpcMessageBase.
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

public class DelivererNewGrabDealMessage extends RpcMessageBase
  implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  /**
   * The raw and confusion names of status are the same string, so both name maps map status to
   * itself.
   */
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_STATUS_CONFUSION = "status";
  /**
   * Written into msgType by ensureRawJson and tested by getMsgType and isThisKind.
   */
  public static final int TYPE = 119;
  private static HashMap<String, Class<?>[]> genericTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;

  public DelivererNewGrabDealMessage()
  {
    // A fresh message is msgType 119 with flag 4 and no status key, so getStatus reports 0.
    ensureRawJson();
  }

  public DelivererNewGrabDealMessage(JSONObject aJSON, boolean aIsConfusion)
  {
    this(aJSON, aIsConfusion, false);
  }

  /**
   * Without aIsCopy the caller's JSONObject becomes the body, so setStatus on this message also
   * writes into that object.
   */
  public DelivererNewGrabDealMessage(JSONObject aJSON, boolean aIsConfusion, boolean aIsCopy)
  {
    this();
    convertFrom(aJSON, aIsConfusion, aIsCopy);
  }

  public DelivererNewGrabDealMessage(ConvertibleMessage aMessage)
  {
    this(aMessage, false, false);
  }

  public DelivererNewGrabDealMessage(ConvertibleMessage aMessage, boolean aIsConfusion)
  {
    this(aMessage, aIsConfusion, false);
  }

  public DelivererNewGrabDealMessage(ConvertibleMessage aMessage, boolean aIsConfusion, boolean aIsCopy)
  {
    this();
    convertFrom(aMessage, aIsConfusion, aIsCopy);
  }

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
   * fieldTypes is the built-once marker, so the status entries must be added inside this locked
   * block together with the map creation.
   */
  private static void initFieldMaps()
  {
    synchronized (DelivererNewGrabDealMessage.class)
    {
      if (fieldTypes == null)
      {
        genericTypes = new HashMap();

        fieldTypes = new HashMap();

        confusionNames = new HashMap();
        confusionNames.put("status", "status");

        rawNames = new HashMap();
        rawNames.put("status", "status");
        // Integer.TYPE is the primitive int class, matching the int getter and setter.
        fieldTypes.put("status", Integer.TYPE);
      }
    }
  }

  public static DelivererNewGrabDealMessage createFrom(JSONObject aJSON, boolean aIsConfusion)
  {
    return createFrom((Object)aJSON, aIsConfusion, false);
  }

  public static DelivererNewGrabDealMessage createFrom(JSONObject aJSON, boolean aIsConfusion, boolean aIsCopy)
  {
    return createFrom((Object)aJSON, aIsConfusion, aIsCopy);
  }

  public static DelivererNewGrabDealMessage createFrom(ConvertibleMessage aMessage)
  {
    return createFrom((Object)aMessage, false, false);
  }

  public static DelivererNewGrabDealMessage createFrom(ConvertibleMessage aMessage, boolean aIsConfusion)
  {
    return createFrom((Object)aMessage, aIsConfusion, false);
  }

  public static DelivererNewGrabDealMessage createFrom(ConvertibleMessage aMessage, boolean aIsConfusion, boolean aIsCopy)
  {
    return createFrom((Object)aMessage, aIsConfusion, aIsCopy);
  }

  /**
   * A rejected input such as null or a non-object string gives null, not a default message.
   */
  public static DelivererNewGrabDealMessage createFrom(Object aObj, boolean aIsConfusion, boolean aIsCopy)
  {
    DelivererNewGrabDealMessage message = new DelivererNewGrabDealMessage();
    return message.convertFrom(aObj, aIsConfusion, aIsCopy) ? message : null;
  }

  public static DelivererNewGrabDealMessage createFrom(String aJSON)
  {
    return createFrom((Object)aJSON, false, false);
  }

  public static DelivererNewGrabDealMessage createFrom(String aJSON, boolean aIsConfusion)
  {
    return createFrom((Object)aJSON, aIsConfusion, false);
  }

  public static DelivererNewGrabDealMessage createFrom(String aJSON, boolean aIsConfusion, boolean aIsCopy)
  {
    return createFrom((Object)aJSON, aIsConfusion, aIsCopy);
  }

  /**
   * A missing key, a null JSON object or a failed conversion all give 0, so an absent status reads
   * the same as a stored 0.
   */
  public static int getStatus(JSONObject aJSON)
  {
    Integer value = getStatusObj(aJSON);
    return value == null ? 0 : value.intValue();
  }

  public static Integer getStatusObj(JSONObject aJSON)
  {
    try
    {
      // The value is converted through JsonConverter rather than cast, and any exception it throws
      // is printed and becomes null.
      return (Integer)JsonConverter.jsonObjectToObject(aJSON == null ? null : aJSON.get("status"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }return null;
  }

  public static void setStatus(int aStatus, JSONObject aJSON)
  {
    // A null target is ignored without notice.
    if (aJSON == null) {
      return;
    }
    try {
      aJSON.put("status", Integer.valueOf(aStatus));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static int statusFrom(RpcJsonSource aSource)
  {
    // Both message classes here return rawJson from _getRpcJSONObject, so for them this reads the
    // same body as getStatus.
    Integer value = aSource == null ? null : getStatusObj(aSource._getRpcJSONObject());
    return value == null ? 0 : value.intValue();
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
    // The one flag is forwarded as aIsRawObject, which convertFromSuper uses to obtain the
    // confusion-named form.
    return _getAsObject(aIsCopy, false);
  }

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
    // Since _getDefalutField gives null here, this returns null without converting, as
    // _getAsNumber does.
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
    // Only status is listed in this map; other names go to RpcMessageBase.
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

    // status resolves to int; any other field is answered by the base class.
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

    // changed becomes true before the write and stays true even when a conversion failure returns
    // false.
    this.changed = true;
    ensureRawJson();
    // Clearing this key's cache entry makes the next getStatus read the stored value instead of a
    // stale one.
    putCachedValue(aField, null);
    try
    {
      this.rawJson.put(aField, aValue == null ? null : JsonConverter.objectToJSONObject(aValue, aValue.getClass(), false)); } catch (JSONException e) {
      e.printStackTrace();
      return false;
    }
    if (this.observer != null)
      this.observer.onChanged(aField);
    return result;
  }

  @Override
  public DelivererNewGrabDealMessage _setJSONObject(JSONObject aRawJSON)
  {
    // Cached status and flag from the old body are dropped; the new object is held by reference.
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
    // Defaults are added only when there is no body, so an installed body keeps its own msgType.
    if (this.rawJson == null) {
      this.rawJson = new JSONObject();
      try
      {
        this.rawJson.put("msgType", Integer.valueOf(119));
        this.rawJson.put("flag", Integer.valueOf(4));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public Object clone()
  {
    // A null body is rejected by convertFrom, leaving the clone with the default keys.
    return new DelivererNewGrabDealMessage(this.rawJson, false, true);
  }

  @Override
  public DelivererNewGrabDealMessage cloneThis()
  {
    return (DelivererNewGrabDealMessage)clone();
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
    if ((aObj instanceof JSONObject)) {
      // Every accepted input clears the cache and marks the message unchanged.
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

      // aIsConfusion is not used here; the source's raw-named form is taken, copied when aIsCopy
      // is true.
      this.rawJson = ((JSONObject)((ConvertibleMessage)aObj)._getAsObject(false, aIsCopy));
      this.changed = false;
      return true;
    }
    if (((aObj instanceof String)) && (((String)aObj).startsWith("{"))) {
      clearCache();

      // This method does not catch a parse error: fastjson's JSONException is unchecked, so it
      // reaches the caller with rawJson unchanged and the cache already cleared.
      JSONObject json = JSONObject.parseObject((String)aObj);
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
    // A null argument converts this message's own confusion-named form back into raw names.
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
    return aMessage.convertFrom(this.rawJson, false, aIsCopy);
  }

  @Override
  public int getFlag()
  {
    // 4 matches the default flag that ensureRawJson writes.
    if (this.rawJson == null) {
      return 4;
    }
    Integer value = (Integer)getCachedValue("flag");
    if (value != null) {
      return value.intValue();
    }

    value = getFlagObj(this.rawJson);
    putCachedValue("flag", value);

    return value == null ? 4 : value.intValue();
  }

  @Override
  public int getMsgType()
  {
    return 119;
  }

  public int getStatus()
  {
    if (this.rawJson == null) {
      return 0;
    }
    // A cached Integer skips the JSON lookup; an absent status caches null, so it is looked up
    // again on each call and still returns 0.
    Integer value = (Integer)getCachedValue("status");
    if (value != null) {
      return value.intValue();
    }

    value = getStatusObj(this.rawJson);
    putCachedValue("status", value);

    return value == null ? 0 : value.intValue();
  }

  @Override
  public boolean hasChanged()
  {
    return this.changed;
  }

  public boolean isThisKind(int aMsgType)
  {
    return aMsgType == 119;
  }

  public boolean isThisKind(RpcMessageBase aMessage)
  {
    return (aMessage != null) && (aMessage.getMsgType() == 119);
  }

  @Override
  public boolean merge(JSONObject aJSON, boolean aIsConfusion)
  {
    if (aJSON == null) {
      return false;
    }
    this.changed = true;
    try
    {
      clearCache();

      // Confusion names are mapped back to raw names before copying; for status both names are the
      // same.
      JSONObject json = aIsConfusion ? confusionToRawObject(aJSON, false) : aJSON;

      ensureRawJson();
      // Only matching keys are overwritten, so merging {"status":3} into the default body gives
      // msgType 119, flag 4 and status 3.
      for (String key : json.keySet())
        this.rawJson.put(key, json.get(key));
      if (this.observer != null) {
        // A null name tells the observer that any field may have changed, since a merge can touch
        // several keys.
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
    JSONObject jsonObject = (JSONObject)aMessage._getAsObject(false);

    return merge(jsonObject, false);
  }

  public void setStatus(int aStatus)
  {
    this.changed = true;
    ensureRawJson();
    // The cache takes the new value before the JSON write, so getStatus returns it at once without
    // reading rawJson.
    putCachedValue("status", Integer.valueOf(aStatus));
    setStatus(aStatus, this.rawJson);
    if (this.observer != null)
      this.observer.onChanged("status");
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
    // Repeated objects are written in full rather than as fastjson $ref entries.
    return JSON.toJSONString(this.rawJson, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
