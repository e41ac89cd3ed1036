/*
 * Wraps one JSON object, rawJson, as a typed message whose msgType is 118 and whose only own field
 * is the string content. Every constructor and createFrom overload funnels into convertFrom, which
 * adopts, copies or parses the input and resets the changed flag. Getters read through a per-field
 * value cache, while setters write both the cache and rawJson and then tell an optional observer.
 * Field metadata lives in four static maps built lazily on first lookup, and names not found there
 * fall back to the superclass. Instances start with a default JSON holding msgType and flag, so
 * rawJson is non-null unless _setJSONObject clears it.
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

public class ReduceAmountNotificationMessage extends RpcMessageBase implements ConvertibleMessage,
    RpcJsonSource, Serializable, Cloneable {
  /**
   * Written into msgType by ensureRawJson and returned by getMsgType and the isThisKind checks, so
   * any JSON this class builds carries it.
   */
  public static final int TYPE = 118;

  public ReduceAmountNotificationMessage() {
    super();
    // Seeds rawJson with msgType and flag so that a bare instance serialises to a tagged object
    // instead of an empty one.
    ensureRawJson();
  }

  public ReduceAmountNotificationMessage(JSONObject json, boolean confusion) {
    this(json, confusion, false);
  }

  public ReduceAmountNotificationMessage(JSONObject json, boolean confusion, boolean copy) {
    // Runs the no-arg constructor first, so if convertFrom rejects the input (null or an
    // unsupported type), the object still holds the default JSON rather than null.
    this();
    convertFrom(json, confusion, copy);
  }

  public ReduceAmountNotificationMessage(ConvertibleMessage m) {
    this(m, false, false);
  }

  public ReduceAmountNotificationMessage(ConvertibleMessage m, boolean confusion) {
    this(m, confusion, false);
  }

  public ReduceAmountNotificationMessage(ConvertibleMessage m, boolean confusion, boolean copy) {
    this();
    convertFrom(m, confusion, copy);
  }

  @Override
  public Object clone() {
    // Passing copy as true makes the new instance hold rawJson.clone(), so the two instances do
    // not share one JSONObject; if rawJson is null, convertFrom refuses it and the clone keeps its
    // default JSON.
    return new ReduceAmountNotificationMessage(rawJson, false, true);
  }

  @Override
  public ReduceAmountNotificationMessage cloneThis() {
    return (ReduceAmountNotificationMessage) clone();
  }

  public static final String FIELD_CONTENT = "content";
  /**
   * The name used in the confusion form equals the raw name, so mapping content in either
   * direction leaves the key unchanged.
   */
  public static final String FIELD_CONTENT_CONFUSION = "content";

  /**
   * Four lookup maps shared by all instances; they stay null until initFieldMaps runs, and every
   * method that reads them calls it first.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;

  /**
   * 初始化字段相关的slow map
   */
  private static void initFieldMaps() {
    // The class lock together with the fieldTypes null check builds the maps once even under
    // concurrent first calls; fieldTypes is the guard, so it has to be assigned inside this block.
    synchronized (ReduceAmountNotificationMessage.class) {
      if (fieldTypes == null) {
        // genericFieldTypes is left empty for this class, so every generic-type lookup is answered
        // by RpcMessageBase.
        ReduceAmountNotificationMessage.genericFieldTypes = new HashMap<String, Class<?>[]>();
        ReduceAmountNotificationMessage.fieldTypes = new HashMap<String, Class<?>>();
        ReduceAmountNotificationMessage.confusionNames = new HashMap<String, String>();
        ReduceAmountNotificationMessage.rawNames = new HashMap<String, String>();
        ReduceAmountNotificationMessage.confusionNames.put(
            ReduceAmountNotificationMessage.FIELD_CONTENT,
            ReduceAmountNotificationMessage.FIELD_CONTENT_CONFUSION);
        ReduceAmountNotificationMessage.rawNames.put(
            ReduceAmountNotificationMessage.FIELD_CONTENT,
            ReduceAmountNotificationMessage.FIELD_CONTENT);
        ReduceAmountNotificationMessage.fieldTypes.put(
            ReduceAmountNotificationMessage.FIELD_CONTENT, String.class);
      }
    }
  }

  @Override
  public Class<?>[] _getGenricFieldType(String field) {
    return _getGenricFieldTypeStatic(field);
  }

  public static Class<?>[] _getGenricFieldTypeStatic(String field) {
    if (field == null) {
      return null;
    }

    ReduceAmountNotificationMessage.initFieldMaps();
    Class<?>[] gts = ReduceAmountNotificationMessage.genericFieldTypes.get(field);

    if (gts == null) {
      // 如果本类中没有，就看看父类中是否有。
      gts = RpcMessageBase._getGenricFieldTypeStatic(field);
    }

    return gts;
  }

  /**
   * 从json中获取string类型，如果没有则返回null
   * 
   * @param m 提供json消息对象的对象
   * @return 如果没有取到，则返回null。
   */
  public static String contentFrom(RpcJsonSource m) {
    if (m == null) {
      return null;
    }
    // Reads from the RPC-side JSON of any source, not only of this class; an absent or
    // unconvertible content yields null.
    final String v = ReduceAmountNotificationMessage.getContentObj(m._getRpcJSONObject());
    return (v == null) ? null : v;
  }

  /**
   * 从一个 json 对象中构造一个 ReduceAmountNotificationMessage 对象
   * 
   * @param json
   *          json消息对象
   * @param confusion
   *          混淆标志
   * @return ReduceAmountNotificationMessage 对象
   */
  public static ReduceAmountNotificationMessage createFrom(JSONObject json, boolean confusion) {
    return ReduceAmountNotificationMessage.createFrom((Object) json, confusion, false);
  }

  /**
   * 从一个 json 对象中构造一个 ReduceAmountNotificationMessage 对象
   * 
   * @param json
   * @param confusion混淆标志
   * @param copy是否生成一个新的json
   * @return ReduceAmountNotificationMessage 对象
   */
  public static ReduceAmountNotificationMessage createFrom(JSONObject json, boolean confusion,
      boolean copy) {
    return ReduceAmountNotificationMessage.createFrom((Object) json, confusion, copy);
  }

  /**
   * 从一个 ConvertibleMessage 对象中构造一个 ReduceAmountNotificationMessage 对象
   * 
   * @param m
   * @return
   */
  public static ReduceAmountNotificationMessage createFrom(ConvertibleMessage m) {
    return ReduceAmountNotificationMessage.createFrom((Object) m, false, false);
  }

  /**
   * 从一个 ConvertibleMessage 对象中构造一个 ReduceAmountNotificationMessage 对象
   * 
   * @param m
   * @param confusion
   * @return
   */
  public static ReduceAmountNotificationMessage createFrom(ConvertibleMessage m, boolean confusion) {
    return ReduceAmountNotificationMessage.createFrom((Object) m, confusion, false);
  }

  /**
   * 从一个 ConvertibleMessage 对象中构造一个 ReduceAmountNotificationMessage 对象
   * 
   * @param m
   * @param confusion
   * @param copy
   * @return
   */
  public static ReduceAmountNotificationMessage createFrom(ConvertibleMessage m, boolean confusion,
      boolean copy) {
    return ReduceAmountNotificationMessage.createFrom((Object) m, confusion, copy);
  }

  /**
   * 从一个 Object 对象中构造一个 ReduceAmountNotificationMessage 对象
   * 
   * @param m
   * @param confusion
   * @param copy
   * @return
   */
  public static ReduceAmountNotificationMessage createFrom(Object m, boolean confusion,
      boolean copy) {
    final ReduceAmountNotificationMessage rm = new ReduceAmountNotificationMessage();
    // A false from convertFrom (null, an unsupported type, or a string not starting with '{')
    // makes the factory return null instead of a half-filled instance.
    return (rm.convertFrom(m, confusion, copy) == false) ? null : rm;
  }

  /**
   * 从一个JSON 文本中构造一个 ReduceAmountNotificationMessage 对象
   * 
   * @param json
   * @return ReduceAmountNotificationMessage 对象
   */
  public static ReduceAmountNotificationMessage createFrom(String json) {
    return ReduceAmountNotificationMessage.createFrom((Object) json, false, false);
  }

  /**
   * 从一个JSON 文本中构造一个 ReduceAmountNotificationMessage 对象
   * 
   * @param json
   * @param confusion混淆标志
   * @return ReduceAmountNotificationMessage 对象
   */
  public static ReduceAmountNotificationMessage createFrom(String json, boolean confusion) {
    return ReduceAmountNotificationMessage.createFrom((Object) json, confusion, false);
  }

  /**
   * 从一个JSON 文本中构造一个 ReduceAmountNotificationMessage 对象
   * 
   * @param json
   * @param confusion混淆标志
   * @param copy是否生成一个新的json
   * @return ReduceAmountNotificationMessage 对象
   */
  public static ReduceAmountNotificationMessage createFrom(String json, boolean confusion,
      boolean copy) {
    return ReduceAmountNotificationMessage.createFrom((Object) json, confusion, copy);
  }

  /**
   * 从json中获取名为 “content”的 String 类型对象的值
   * 
   * @param json
   *          json消息对象
   * @return
   */
  public static String getContent(JSONObject json) {
    final String c = getContentObj(json);
    return (c == null ? null : c);
  }

  /**
   * 从json中获取名为 “content”的 String 类型对象
   * 
   * @param json
   *          json消息对象
   * @return
   */
  public static String getContentObj(JSONObject json) {
    try {
      // A null json is passed on as a null value rather than dereferenced; any conversion
      // exception is printed and swallowed, so callers see null, never an exception.
      return (String) JsonConverter.jsonObjectToObject(json == null ? null : json.get("content"),
          String.class, null, 0, false);
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    return null;
  }

  /**
   * 设置 json中名为 “content”的 String 类型对象
   * 
   * @param v
   *          String 类型对象
   * @param json
   *          json消息对象
   */
  public static void setContent(String v, JSONObject json) {
    if (json == null) {
      return;
    }
    try {
      // A null value removes the key entirely instead of storing JSON null, so content is absent
      // afterwards and the getters read null.
      if (v == null) {
        json.remove("content");
      } else {
        json.put("content", v);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public Set<String> _getAllFields() {
    ReduceAmountNotificationMessage.initFieldMaps();
    // Unions this class's raw field names, here just content, with those of the superclass; the
    // HashSet drops duplicates.
    final Set<String> s = new HashSet<String>();
    s.addAll(ReduceAmountNotificationMessage.confusionNames.keySet());
    s.addAll(super._getAllFields());
    return s;
  }

  @Override
  public JSONObject _getAsJsonObject() {
    return this._getAsJsonObject(false);
  }

  @Override
  public JSONObject _getAsJsonObject(boolean confusion) {
    return (JSONObject) _getAsObject(false, confusion);
  }

  @Override
  public Number _getAsNumber() {
    // _getDefalutField always returns null in this class, so this method and _getAsString return
    // null without reaching the conversion.
    final String field = _getDefalutField();
    if (field == null) {
      return null;
    }
    try {
      return (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0,
          false);
    } catch (Exception ignore) {
      ignore.printStackTrace();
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

  @Override
  public Object _getAsObject(boolean confusion, boolean clone) {
    // When rawJson was cleared, a fresh default JSON is built and returned in raw form regardless
    // of the confusion flag.
    if (rawJson == null) {
      ensureRawJson();
      return clone == true ? rawJson.clone() : rawJson;
    }
    // Raw form returns rawJson itself unless clone is set; the confusion form comes from
    // toConfusionObject, which is handed the clone flag.
    return (confusion == false) ? (clone == true ? rawJson.clone() : rawJson) : toConfusionObject(
        rawJson, clone);
  }

  @Override
  public String _getAsString() {
    final String field = _getDefalutField();
    if (field == null) {
      return null;
    }
    try {
      return (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0,
          false);
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    return null;
  }

  @Override
  public String _getConfusionName(String rawName) {
    ReduceAmountNotificationMessage.initFieldMaps();
    final String cn = ReduceAmountNotificationMessage.confusionNames.get(rawName);
    // Names not listed here are resolved by the superclass; for content the result is content
    // itself.
    return cn == null ? super._getConfusionName(rawName) : cn;
  }

  @Override
  public String _getDefalutField() {
    return null;
  }

  @Override
  public Object _getField(String field) {
    return rawJson == null ? null : rawJson.get(field);
  }

  @Override
  public Class<?> _getFieldType(String field) {
    if (field == null) {
      return null;
    }
    ReduceAmountNotificationMessage.initFieldMaps();
    final Class<?> c = ReduceAmountNotificationMessage.fieldTypes.get(field);
    return c == null ? super._getFieldType(field) : c;
  }

  @Override
  public JSONObject _getRawJSONObject() {
    return rawJson;
  }

  @Override
  public String _getRawName(String confusionName) {
    ReduceAmountNotificationMessage.initFieldMaps();
    final String rn = ReduceAmountNotificationMessage.rawNames.get(confusionName);
    return rn == null ? super._getRawName(confusionName) : rn;
  }

  @Override
  public JSONObject _getRpcJSONObject() {
    return rawJson;
  }

  @Override
  public boolean _setField(String name, Object value) {
    // Marks the message modified before the write, so changed stays true even if the put fails.
    changed = true;
    ensureRawJson();
    final String f = name;
    // Storing null here drops any cached typed value for this field, because the getters treat a
    // null cache entry as a miss and reparse the updated JSON.
    putCachedValue(f, null);
    try {
      // Non-null values go through JsonConverter using their runtime class; a JSONException
      // returns false and skips the observer.
      rawJson.put(f, value == null ? null
          : JsonConverter.objectToJSONObject(value, value.getClass(), false));
    } catch (JSONException e) {
      e.printStackTrace();
      return false;
    }
    if (observer != null) {
      observer.onChanged(name);
    }
    return true;
  }

  @Override
  public ReduceAmountNotificationMessage _setJSONObject(JSONObject json) {
    // The cache is dropped before swapping the JSON so no getter serves a value from the previous
    // object; the given object, null included, is adopted as is.
    clearCache();
    rawJson = json;
    return this;
  }

  @Override
  public void _setObjectObserver(ChangeObserver observer) {
    this.observer = observer;
  }

  /**
   * 确保json存在
   */
  @Override
  protected void ensureRawJson() {
    if (rawJson == null) {
      rawJson = new JSONObject();
      try {
        // Only fills a missing object; an existing rawJson is never reset, so values set earlier
        // survive repeated calls.
        rawJson.put("msgType", Integer.valueOf(TYPE));
        rawJson.put("flag", Integer.valueOf(4));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public JSONObject confusionToRawObject(JSONObject json, boolean source) {
    return (json == null) ? json : super.confusionToRawObject(json, source);
  }

  @Override
  public boolean convertFrom(Object json) {
    return this.convertFrom(json, false, false);
  }

  @Override
  public boolean convertFrom(Object json, boolean confusion) {
    return this.convertFrom(json, confusion, false);
  }

  @Override
  public boolean convertFrom(Object json, boolean confusion, boolean clone) {
    if (json == null) {
      return false;
    }
    // A null input returned above, so changed is reset only for non-null inputs, including ones
    // rejected further down.
    changed = false;
    if (json instanceof JSONObject) {
      clearCache();
      final JSONObject _json = (JSONObject) json;
      // Without confusion the object is adopted, or cloned when clone is set; with confusion,
      // confusionToRawObject rebuilds it under raw names.
      rawJson = (confusion == false) ? (clone ? (JSONObject) _json.clone() : _json)
          : confusionToRawObject(_json, clone);
      return true;
    } else if (json instanceof ConvertibleMessage) {
      clearCache();
      // Takes the source's raw-form object, copied only when clone is true; the confusion flag is
      // not consulted on this branch.
      rawJson = (JSONObject) ((ConvertibleMessage) json)._getAsObject(false, clone);
      return true;
    } else if (json instanceof String) {
      final String sj = (String) json;
      // Only text whose first character is '{' is parsed; a leading space or a JSON array such as
      // "[1]" falls through and returns false.
      if (sj.startsWith("{")) {
        clearCache();
        final JSONObject _json = JSONObject.parseObject(sj);
        rawJson = (confusion == false) ? (clone ? (JSONObject) _json.clone() : _json)
            : confusionToRawObject(_json, clone);
        return true;
      }
    }
    return false;
  }

  /**
   * 将本对象的 json 中的混淆字段进行处理后转成一个新的 json 对象后再转换为本对象
   * 
   * @param source
   *          源对象，如果为 null，则使用自己的json
   * @return 是否转换成功
   */
  @Override
  public boolean convertFromSuper(ConvertibleMessage source) {
    if (source == null) {
      source = this;
    }
    // Fetches the source in confusion form and converts it back with confusion true, so the data
    // passes through both name maps; with a null source this object reloads from its own JSON.
    return convertFrom(source._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage dest) {
    return this.convertTo(dest, false);
  }

  @Override
  public boolean convertTo(ConvertibleMessage dest, boolean clone) {
    // Hands rawJson to the destination in raw form; whether the destination shares it or copies it
    // depends on clone.
    return (dest != null) ? dest.convertFrom(rawJson, false, clone) : false;
  }

  /**
   * 获取flag 属性域， 如果没有或者不是一个整数，则返回默认值 4
   * 
   * @return
   */
  @Override
  public int getFlag() {
    if (rawJson == null) {
      return 4;
    }
    final String cache_key = "flag";
    // A cached Integer short-circuits the lookup; when getFlagObj finds nothing, null is cached
    // and 4 is returned, so the lookup repeats on the next call.
    final Integer tmp = (Integer) getCachedValue(cache_key);
    if (tmp != null) {
      return tmp.intValue();
    }
    final Integer _tmp = getFlagObj(rawJson);
    putCachedValue(cache_key, _tmp);
    return (_tmp != null) ? _tmp.intValue() : 4;
  }

  /**
   * 获取名为 “content”的 String 类型对象 (属性域名为：content)
   * 
   * @return
   */
  public String getContent() {
    if (rawJson == null) {
      return null;
    }
    final String cache_key = FIELD_CONTENT;
    // Only a non-null cached value counts as a hit, so an absent content is re-read from the JSON
    // on every call.
    final Object tmp = getCachedValue(cache_key);
    if (tmp != null) {
      return (String) tmp;
    }
    final String _tmp = ReduceAmountNotificationMessage.getContentObj(rawJson);
    putCachedValue(cache_key, _tmp);
    return (_tmp != null) ? _tmp : null;
  }

  /**
   * 获取该对象所属的msgType值
   */
  @Override
  public int getMsgType() {
    return TYPE;
  }

  @Override
  public boolean hasChanged() {
    return changed;
  }

  public boolean isThisKind(int msgType) {
    return (msgType == TYPE);
  }

  public boolean isThisKind(RpcMessageBase m) {
    return (m != null) ? (m.getMsgType() == TYPE) : false;
  }

  @Override
  public boolean merge(JSONObject json, boolean baseConfusion) {
    if (json == null) {
      return false;
    }
    // changed is set before the copy starts and stays true if the copy fails.
    changed = true;
    try {
      clearCache();
      JSONObject srcJson = (baseConfusion == false) ? json : confusionToRawObject(json, false);
      ensureRawJson();
      // Source keys overwrite same-named keys here and all other keys are kept; merging
      // {"content":"b"} into {"msgType":118,"content":"a"} leaves msgType at 118 and sets content
      // to b.
      for (String key : srcJson.keySet()) {
        rawJson.put(key, srcJson.get(key));
      }
      if (observer != null) {
        // Passing null tells the observer that possibly several fields changed, rather than naming
        // a single field.
        observer.onChanged(null);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      return false;
    }

    return true;
  }

  @Override
  public boolean merge(ConvertibleMessage src) {
    if (src == null) {
      return false;
    }
    // Merges the source's raw-form object with baseConfusion false, so its keys are copied without
    // name translation.
    return merge((JSONObject) src._getAsObject(false), false);
  }

  /**
   * 设置名为 “content”的 String
   * 类型对象 (属性域名为：content)
   * 
   * @param v
   *          String 类型对象
   */
  public void setContent(String v) {
    changed = true;
    ensureRawJson();
    // Caches v before writing so the next getContent returns it without parsing; a null v is
    // cached as null, which the getter treats as a miss before finding the key removed.
    putCachedValue(FIELD_CONTENT, v);
    ReduceAmountNotificationMessage.setContent(v, rawJson);
    if (observer != null) {
      observer.onChanged(FIELD_CONTENT);
    }
  }

  @Override
  public JSONObject toConfusionObject(JSONObject json, boolean clone) {
    return (json == null) ? json : super.toConfusionObject(json, clone);
  }

  @Override
  public String toJSONString() {
    return toString();
  }

  @Override
  public String toString() {
    if (rawJson == null) {
      return "{}";
    }
    // DisableCircularReferenceDetect makes fastjson write repeated object references out in full
    // rather than as $ref markers.
    return JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
  }
}
