/*
 * Wraps a fastjson JSONObject (the inherited rawJson) as an RPC message of type 105, and converts
 * it to and from JSON objects, JSON text and other ConvertibleMessage instances. Every constructor
 * first ensures a default object holding msgType 105 and flag 4. convertFrom or merge may then
 * replace or extend that object. _setField and merge mark the message changed and notify an
 * installed ChangeObserver, while convertFrom resets changed. Reads such as getFlag go through the
 * inherited value cache, so the paths that replace or edit rawJson clear all or part of that cache
 * first; the confusion flags route objects through the inherited name translation, and the clone
 * flags decide whether rawJson is shared with the caller or copied.
 */
package com.prilerio.im.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DelivererNewTaskMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource,
    Serializable, Cloneable {
  /**
   * Message type number: ensureRawJson writes it as msgType, and getMsgType and isThisKind compare
   * against the same literal 105.
   */
  public static final int TYPE = 105;
  /**
   * Per-class tables for field types, generic parameter types and raw/confused name pairs.
   * initFieldMaps creates them lazily and empty, and since they are private and nothing in this
   * class puts into them, every lookup falls through to the RpcMessageBase answer.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;

  /**
   * Ensures rawJson exists; when the base constructor leaves it null, it starts as the default
   * object with msgType 105 and flag 4.
   */
  public DelivererNewTaskMessage() {
    super();
    ensureRawJson();
  }

  public DelivererNewTaskMessage(JSONObject json, boolean confusion) {
    this(json, confusion, false);
  }

  /**
   * this() sets up the default object first, so when convertFrom rejects the input (a null json)
   * the message keeps that object instead of ending up with no rawJson.
   */
  public DelivererNewTaskMessage(JSONObject json, boolean confusion, boolean clone) {
    this();
    convertFrom(json, confusion, clone);
  }

  public DelivererNewTaskMessage(ConvertibleMessage message) {
    this(message, false, false);
  }

  public DelivererNewTaskMessage(ConvertibleMessage message, boolean confusion) {
    this(message, confusion, false);
  }

  public DelivererNewTaskMessage(ConvertibleMessage message, boolean confusion, boolean clone) {
    this();
    convertFrom(message, confusion, clone);
  }

  /**
   * Returns null for a null field; otherwise it consults the class table and, on a miss, the
   * RpcMessageBase static lookup, which supplies every answer while the table is empty.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String field) {
    Class[] classes = null;
    if (field == null) {
      classes = null;
    } else {
      initFieldMaps();
      classes = genericFieldTypes.get(field);
      if (classes == null) {
        classes = RpcMessageBase._getGenricFieldTypeStatic(field);
      }
    }

    return classes;
  }

  /**
   * Locking on the class object makes concurrent first calls create the maps once; testing
   * fieldTypes alone is enough because all four maps are assigned together.
   */
  private static void initFieldMaps() {
    synchronized (DelivererNewTaskMessage.class) {
      if (fieldTypes == null) {
        genericFieldTypes = new HashMap();
        fieldTypes = new HashMap();
        confusionNames = new HashMap();
        rawNames = new HashMap();
      }
    }
  }

  /**
   * Each of these overloads casts its argument to Object so the call binds to createFrom(Object,
   * boolean, boolean); without the cast, the three-argument variants would bind to themselves and
   * recurse.
   */
  public static DelivererNewTaskMessage createFrom(JSONObject json, boolean confusion) {
    return (DelivererNewTaskMessage) createFrom(((Object) (json)), confusion, false);
  }

  public static DelivererNewTaskMessage createFrom(JSONObject json, boolean confusion, boolean clone) {
    return (DelivererNewTaskMessage) createFrom(((Object) (json)), confusion, clone);
  }

  public static DelivererNewTaskMessage createFrom(ConvertibleMessage message) {
    return (DelivererNewTaskMessage) createFrom(((Object) (message)), false, false);
  }

  public static DelivererNewTaskMessage createFrom(ConvertibleMessage message, boolean confusion) {
    return (DelivererNewTaskMessage) createFrom(((Object) (message)), confusion, false);
  }

  public static DelivererNewTaskMessage createFrom(ConvertibleMessage message, boolean confusion, boolean clone) {
    return (DelivererNewTaskMessage) createFrom(((Object) (message)), confusion, clone);
  }

  /**
   * Returns null when convertFrom refuses the input: a null argument, or a type other than
   * JSONObject, ConvertibleMessage or a String beginning with '{'. For example,
   * createFrom("[1,2]") yields null, while createFrom("{\"flag\":2}") yields a message whose
   * rawJson is that parsed object.
   */
  public static DelivererNewTaskMessage createFrom(Object obj, boolean confusion, boolean clone) {
    DelivererNewTaskMessage message = new DelivererNewTaskMessage();
    return !message.convertFrom(obj, confusion, clone) ? null : message;
  }

  public static DelivererNewTaskMessage createFrom(String json) {
    return createFrom(((Object) (json)), false, false);
  }

  public static DelivererNewTaskMessage createFrom(String json, boolean confusion) {
    return createFrom(((Object) (json)), confusion, false);
  }

  public static DelivererNewTaskMessage createFrom(String json, boolean confusion, boolean clone) {
    return createFrom(((Object) (json)), confusion, clone);
  }

  /**
   * Union of this class's confused names and the base set; with the local map empty, the result
   * holds exactly super's fields, in a fresh set.
   */
  @Override
  public Set<String> _getAllFields() {
    initFieldMaps();
    Set<String> fields = new HashSet<String>();
    fields.addAll(confusionNames.keySet());
    fields.addAll(super._getAllFields());
    return fields;
  }

  @Override
  public JSONObject _getAsJsonObject() {
    return _getAsJsonObject(false);
  }

  @Override
  public JSONObject _getAsJsonObject(boolean confusion) {
    return (JSONObject) _getAsObject(false, confusion);
  }

  /**
   * Converts the default field's value to a Number; because _getDefalutField returns null in this
   * class, the method returns null at once. Conversion failures are printed and also yield null.
   */
  @Override
  public Number _getAsNumber() {
    String field = _getDefalutField();
    if (field == null) {
      return null;
    }
    try {
      Number value;
      value = (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
      return value;
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return null;
  }

  @Override
  public Object _getAsObject() {
    return _getAsObject(false, false);
  }

  @Override
  public Object _getAsObject(boolean confusion) {
    return _getAsObject(confusion, false);
  }

  /**
   * When rawJson is null, it is rebuilt as the default object and returned untranslated even if
   * confusion is set. Otherwise, confusion yields the translated form from toConfusionObject.
   * Without confusion, the live rawJson is returned unless clone asks for a copy, so a caller that
   * edits an uncloned result edits this message.
   */
  @Override
  public Object _getAsObject(boolean confusion, boolean clone) {
    Object obj;
    if (rawJson == null) {
      ensureRawJson();
      obj = rawJson;
      if (clone) {
        obj = rawJson.clone();
      }
    } else {
      if (!confusion) {
        obj = rawJson;
        if (clone) {
          obj = rawJson.clone();
        }
      } else {
        obj = toConfusionObject(rawJson, clone);
      }
    }
    return obj;
  }

  @Override
  public String _getAsString() {
    String field = _getDefalutField();
    if (field == null) {
      return null;
    }
    try {
      String text;
      text = (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
      return text;
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return null;
  }

  /**
   * Falls back to the base mapping when this class has no entry, as _getRawName does in the other
   * direction.
   */
  @Override
  public String _getConfusionName(String rawName) {
    initFieldMaps();
    String confusionName = confusionNames.get(rawName);
    if (confusionName == null) {
      confusionName = super._getConfusionName(rawName);
    }
    return confusionName;
  }

  @Override
  public String _getDefalutField() {
    return null;
  }

  /**
   * Reads straight from rawJson without consulting the value cache; null when rawJson is null or
   * the key is absent.
   */
  @Override
  public Object _getField(String field) {
    return rawJson != null ? rawJson.get(field) : null;
  }

  @Override
  public Class<?> _getFieldType(String field) {
    Class type = null;
    if (field == null) {
      type = null;
    } else {
      initFieldMaps();
      type = fieldTypes.get(field);
      if (type == null) {
        type = super._getFieldType(field);
      }
    }
    return type;
  }

  @Override
  public Class<?>[] _getGenricFieldType(String field) {
    return _getGenricFieldTypeStatic(field);
  }

  /**
   * Both this accessor and _getRpcJSONObject hand out the live rawJson rather than a copy, and
   * return null after _setJSONObject(null).
   */
  @Override
  public JSONObject _getRawJSONObject() {
    return rawJson;
  }

  @Override
  public String _getRawName(String confusionName) {
    initFieldMaps();
    String rawName = rawNames.get(confusionName);
    if (rawName == null) {
      rawName = super._getRawName(confusionName);
    }
    return rawName;
  }

  @Override
  public JSONObject _getRpcJSONObject() {
    return rawJson;
  }

  /**
   * changed is set before the write, so it stays true even when the put fails and false is
   * returned. A null value is stored as null.
   */
  @Override
  public boolean _setField(String field, Object value) {
    changed = true;
    // Rebuilds the default object if rawJson is null, so the put below has a target.
    ensureRawJson();
    // Resets the cached entry for this field before the write, so getFlag re-reads a newly set
    // flag instead of returning the old cached one.
    putCachedValue(field, null);
    try {
      // JsonConverter converts the value according to its runtime class before it is stored.
      rawJson.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
    } catch (JSONException exception) {
      exception.printStackTrace();
      return false;
    }
    // Reached only after a successful put; the observer receives the single field name.
    if (observer != null) {
      observer.onChanged(field);
    }
    return true;
  }

  /**
   * Installs the given object as-is and clears cached values, without resetting changed. Later
   * edits through either reference affect both.
   */
  @Override
  public DelivererNewTaskMessage _setJSONObject(JSONObject json) {
    clearCache();
    // A null json leaves rawJson null; _getAsObject, _setField and merge then rebuild the default
    // object on their next call.
    rawJson = json;
    return this;
  }

  @Override
  public void _setObjectObserver(ChangeObserver observer) {
    this.observer = observer;
  }

  /**
   * Creates the default object only when rawJson is null and never overwrites an existing one;
   * flag 4 here matches the fallback that getFlag returns.
   */
  @Override
  protected void ensureRawJson() {
    if (rawJson == null) {
      rawJson = new JSONObject();
      try {
        rawJson.put("msgType", Integer.valueOf(105));
        rawJson.put("flag", Integer.valueOf(4));
      } catch (JSONException exception) {
        exception.printStackTrace();
      }
    }
  }

  /**
   * Builds the copy through the constructor with clone set, so a non-null rawJson is copied via
   * JSONObject.clone rather than shared, and the new message starts with changed false.
   */
  @Override
  public Object clone() {
    return new DelivererNewTaskMessage(rawJson, false, true);
  }

  @Override
  public DelivererNewTaskMessage cloneThis() {
    return (DelivererNewTaskMessage) clone();
  }

  /**
   * Passes null straight back; any other object goes to the base class for translation from
   * confused to raw names.
   */
  @Override
  public JSONObject confusionToRawObject(JSONObject json, boolean clone) {
    JSONObject obj;
    if (json != null) {
      obj = super.confusionToRawObject(json, clone);
    } else {
      obj = json;
    }
    return obj;
  }

  @Override
  public boolean convertFrom(Object obj) {
    return convertFrom(obj, false, false);
  }

  @Override
  public boolean convertFrom(Object obj, boolean confusion) {
    return convertFrom(obj, confusion, false);
  }

  /**
   * changed is reset for any non-null input, even one that is then rejected with false.
   */
  @Override
  public boolean convertFrom(Object obj, boolean confusion, boolean clone) {
    boolean ret = false;
    if (obj == null) {
      ret = false;
    } else {
      changed = false;
      // For JSONObject input, confusion translates the names into raw form; without confusion, the
      // same object is adopted, or a copy when clone is set.
      if (obj instanceof JSONObject) {
        clearCache();
        JSONObject json = (JSONObject) obj;
        if (confusion) {
          rawJson = confusionToRawObject(json, clone);
        } else {
          rawJson = json;
          if (clone) {
            rawJson = (JSONObject) json.clone();
          }
        }
        ret = true;
      } else if (obj instanceof ConvertibleMessage) {
        clearCache();
        rawJson = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, clone);
        ret = true;
      } else if ((obj instanceof String) && ((String) obj).startsWith("{")) {
        clearCache();
        JSONObject json = JSONObject.parseObject((String) obj);
        if (confusion) {
          rawJson = confusionToRawObject(json, clone);
        } else {
          rawJson = json;
          if (clone) {
            rawJson = (JSONObject) json.clone();
          }
        }
        ret = true;
      }
    }
    return ret;
  }

  /**
   * A null argument means this message. Its confused form is read and converted back with
   * confusion on, which round-trips rawJson through the name translation.
   */
  @Override
  public boolean convertFromSuper(ConvertibleMessage convertTo) {
    if (convertTo == null) {
      convertTo = this;
    }
    return convertFrom(convertTo._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage convertTo) {
    return convertTo(convertTo, false);
  }

  /**
   * Hands this message's rawJson, untranslated, to the target's convertFrom, shared unless clone
   * is set; a null target gives false.
   */
  @Override
  public boolean convertTo(ConvertibleMessage convertTo, boolean clone) {
    if (convertTo == null) {
      return false;
    } else {
      return convertTo.convertFrom(rawJson, false, clone);
    }
  }

  /**
   * Serves the flag from the inherited cache and fills the cache from getFlagObj on a miss; for
   * rawJson {"flag":7}, the first call caches and returns 7. A null rawJson or a null result from
   * getFlagObj gives the default 4, and a cached null counts as a miss, so the lookup repeats.
   */
  @Override
  public int getFlag() {
    int retValue = 4;
    if (rawJson == null) {
      retValue = 4;
    } else {
      Integer cacheFlag = (Integer) getCachedValue("flag");
      if (cacheFlag != null) {
        retValue = cacheFlag;
      } else {
        cacheFlag = getFlagObj(rawJson);
        putCachedValue("flag", cacheFlag);
        if (cacheFlag != null) {
          retValue = cacheFlag.intValue();
        } else {
          retValue = 4;
        }
      }
    }

    return retValue;
  }

  /**
   * Always 105, whatever msgType rawJson holds; a message loaded from JSON with another msgType
   * still reports 105.
   */
  @Override
  public int getMsgType() {
    return 105;
  }

  @Override
  public boolean hasChanged() {
    return changed;
  }

  public boolean isThisKind(int msgType) {
    return msgType == 105;
  }

  /**
   * Relies on msg.getMsgType(), so any DelivererNewTaskMessage passes regardless of its JSON
   * content; null gives false.
   */
  public boolean isThisKind(RpcMessageBase msg) {
    boolean isThisKind;
    if (msg == null) {
      isThisKind = false;
    } else {
      isThisKind = msg.getMsgType() == 105;
    }
    return isThisKind;
  }

  /**
   * Copies top-level keys onto rawJson, overwriting equal keys and keeping the rest: {msgType:105,
   * flag:4} merged with {flag:2, x:1} becomes {msgType:105, flag:2, x:1}. Nested values are shared
   * with json, not copied.
   */
  @Override
  public boolean merge(JSONObject json, boolean confusion) {
    if (json == null) {
      return false;
    }
    // changed is set before the copy, so it stays true even if a put fails; the whole cache is
    // cleared because any key may change.
    changed = true;
    try {
      clearCache();
      if (confusion) {
        json = confusionToRawObject(json, false);
      }
      ensureRawJson();
      Iterator<String> keys = json.keySet().iterator();
      while (keys.hasNext()) {
        String key = keys.next();
        rawJson.put(key, json.get(key));
      }
      // Notifies with null instead of a field name because several keys may have changed.
      if (observer != null) {
        observer.onChanged(null);
      }
      return true;
    } catch (JSONException exception) {
      exception.printStackTrace();
      return false;
    }
  }

  /**
   * Takes the other message's untranslated object without cloning; since merge copies its keys one
   * by one, later top-level edits to the source do not reach this message.
   */
  @Override
  public boolean merge(ConvertibleMessage fromMsg) {
    return fromMsg == null ? false : merge((JSONObject) fromMsg._getAsObject(false), false);
  }

  @Override
  public JSONObject toConfusionObject(JSONObject json, boolean clone) {
    JSONObject obj;
    if (json != null) {
      obj = super.toConfusionObject(json, clone);
    } else {
      obj = json;
    }
    return obj;
  }

  @Override
  public String toJSONString() {
    return toString();
  }

  /**
   * Gives "{}" when rawJson is null. DisableCircularReferenceDetect makes fastjson write a
   * repeated object in full instead of as a $ref reference.
   */
  @Override
  public String toString() {
    String s;
    if (rawJson == null) {
      s = "{}";
    } else {
      s = JSON.toJSONString(rawJson, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }
    return s;
  }

}
