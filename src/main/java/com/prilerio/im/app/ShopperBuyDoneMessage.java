/*
 * Wraps a JSON object, rawJson, as a message whose msgType is 104 and which declares no fields of
 * its own beyond what RpcMessageBase provides. Constructors and the createFrom family all route
 * through convertFrom, which adopts, clones or parses the input and resets the changed flag.
 * _setField and merge write into rawJson, invalidate the value cache and notify an optional
 * observer. The static field maps are created empty on first use, so type, generic-type and name
 * lookups are always answered by the superclass.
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

public class ShopperBuyDoneMessage extends RpcMessageBase implements ConvertibleMessage,
    RpcJsonSource, Serializable, Cloneable {
  /**
   * Stamped into msgType by ensureRawJson and compared by both isThisKind overloads.
   */
  public static final int TYPE = 104;

  public ShopperBuyDoneMessage() {
    super();
    // Gives a bare instance a JSON object with msgType and flag, so rawJson starts out non-null.
    ensureRawJson();
  }

  public ShopperBuyDoneMessage(JSONObject json, boolean confusion) {
    this(json, confusion, false);
  }

  public ShopperBuyDoneMessage(JSONObject json, boolean confusion, boolean copy) {
    // The default JSON is installed first, so a rejected input leaves that default in place
    // instead of null.
    this();
    convertFrom(json, confusion, copy);
  }

  public ShopperBuyDoneMessage(ConvertibleMessage m) {
    this(m, false, false);
  }

  public ShopperBuyDoneMessage(ConvertibleMessage m, boolean confusion) {
    this(m, confusion, false);
  }

  public ShopperBuyDoneMessage(ConvertibleMessage m, boolean confusion, boolean copy) {
    this();
    convertFrom(m, confusion, copy);
  }

  @Override
  public Object clone() {
    // copy=true makes the clone hold rawJson.clone(), so the two instances do not share one
    // JSONObject; if rawJson is null the clone keeps its default JSON.
    return new ShopperBuyDoneMessage(rawJson, false, true);
  }

  @Override
  public ShopperBuyDoneMessage cloneThis() {
    return (ShopperBuyDoneMessage) clone();
  }

  /**
   * Shared by all instances and left null until initFieldMaps runs; each lookup method calls it
   * before reading.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;

  /**
   * 初始化字段相关的slow map
   */
  private static void initFieldMaps() {
    synchronized (ShopperBuyDoneMessage.class) {
      // The null check runs under the class lock, so concurrent first calls create the maps only
      // once; nothing is put into them, so every map lookup misses.
      if (fieldTypes == null) {
        ShopperBuyDoneMessage.genericFieldTypes = new HashMap<String, Class<?>[]>();
        ShopperBuyDoneMessage.fieldTypes = new HashMap<String, Class<?>>();
        ShopperBuyDoneMessage.confusionNames = new HashMap<String, String>();
        ShopperBuyDoneMessage.rawNames = new HashMap<String, String>();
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

    ShopperBuyDoneMessage.initFieldMaps();
    // With the map empty, this always falls through to RpcMessageBase.
    Class<?>[] gts = ShopperBuyDoneMessage.genericFieldTypes.get(field);

    if (gts == null) {
      // 如果本类中没有，就看看父类中是否有。
      gts = RpcMessageBase._getGenricFieldTypeStatic(field);
    }

    return gts;
  }

  /**
   * 从一个 json 对象中构造一个 ShopperBuyDoneMessage 对象
   * 
   * @param json
   *          json消息对象
   * @param confusion
   *          混淆标志
   * @return ShopperBuyDoneMessage 对象
   */
  public static ShopperBuyDoneMessage createFrom(JSONObject json, boolean confusion) {
    return ShopperBuyDoneMessage.createFrom((Object) json, confusion, false);
  }

  /**
   * 从一个 json 对象中构造一个 ShopperBuyDoneMessage 对象
   * 
   * @param json
   * @param confusion混淆标志
   * @param copy是否生成一个新的json
   * @return ShopperBuyDoneMessage 对象
   */
  public static ShopperBuyDoneMessage createFrom(JSONObject json, boolean confusion, boolean copy) {
    return ShopperBuyDoneMessage.createFrom((Object) json, confusion, copy);
  }

  /**
   * 从一个 ConvertibleMessage 对象中构造一个 ShopperBuyDoneMessage 对象
   * 
   * @param m
   * @return
   */
  public static ShopperBuyDoneMessage createFrom(ConvertibleMessage m) {
    return ShopperBuyDoneMessage.createFrom((Object) m, false, false);
  }

  /**
   * 从一个 ConvertibleMessage 对象中构造一个 ShopperBuyDoneMessage 对象
   * 
   * @param m
   * @param confusion
   * @return
   */
  public static ShopperBuyDoneMessage createFrom(ConvertibleMessage m, boolean confusion) {
    return ShopperBuyDoneMessage.createFrom((Object) m, confusion, false);
  }

  /**
   * 从一个 ConvertibleMessage 对象中构造一个 ShopperBuyDoneMessage 对象
   * 
   * @param m
   * @param confusion
   * @param copy
   * @return
   */
  public static ShopperBuyDoneMessage createFrom(ConvertibleMessage m, boolean confusion,
      boolean copy) {
    return ShopperBuyDoneMessage.createFrom((Object) m, confusion, copy);
  }

  /**
   * 从一个 Object 对象中构造一个 ShopperBuyDoneMessage 对象
   * 
   * @param m
   * @param confusion
   * @param copy
   * @return
   */
  public static ShopperBuyDoneMessage createFrom(Object m, boolean confusion, boolean copy) {
    final ShopperBuyDoneMessage rm = new ShopperBuyDoneMessage();
    // Returns null when convertFrom refuses the input; for example, createFrom("[1]") yields null
    // because the text does not start with '{'.
    return (rm.convertFrom(m, confusion, copy) == false) ? null : rm;
  }

  /**
   * 从一个JSON 文本中构造一个 ShopperBuyDoneMessage 对象
   * 
   * @param json
   * @return ShopperBuyDoneMessage 对象
   */
  public static ShopperBuyDoneMessage createFrom(String json) {
    return ShopperBuyDoneMessage.createFrom((Object) json, false, false);
  }

  /**
   * 从一个JSON 文本中构造一个 ShopperBuyDoneMessage 对象
   * 
   * @param json
   * @param confusion混淆标志
   * @return ShopperBuyDoneMessage 对象
   */
  public static ShopperBuyDoneMessage createFrom(String json, boolean confusion) {
    return ShopperBuyDoneMessage.createFrom((Object) json, confusion, false);
  }

  /**
   * 从一个JSON 文本中构造一个 ShopperBuyDoneMessage 对象
   * 
   * @param json
   * @param confusion混淆标志
   * @param copy是否生成一个新的json
   * @return ShopperBuyDoneMessage 对象
   */
  public static ShopperBuyDoneMessage createFrom(String json, boolean confusion, boolean copy) {
    return ShopperBuyDoneMessage.createFrom((Object) json, confusion, copy);
  }

  @Override
  public Set<String> _getAllFields() {
    ShopperBuyDoneMessage.initFieldMaps();
    final Set<String> s = new HashSet<String>();
    // Contributes no names of its own, so the result matches the superclass's field set.
    s.addAll(ShopperBuyDoneMessage.confusionNames.keySet());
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
    // _getDefalutField returns null here, so both this method and _getAsString end at the null
    // check.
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
    // A cleared rawJson is rebuilt with defaults and returned in raw form, ignoring the confusion
    // flag.
    if (rawJson == null) {
      ensureRawJson();
      return clone == true ? rawJson.clone() : rawJson;
    }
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
    ShopperBuyDoneMessage.initFieldMaps();
    final String cn = ShopperBuyDoneMessage.confusionNames.get(rawName);
    // The empty map means every name is resolved by the superclass; _getFieldType and _getRawName
    // defer the same way.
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
    ShopperBuyDoneMessage.initFieldMaps();
    final Class<?> c = ShopperBuyDoneMessage.fieldTypes.get(field);
    return c == null ? super._getFieldType(field) : c;
  }

  @Override
  public JSONObject _getRawJSONObject() {
    return rawJson;
  }

  @Override
  public String _getRawName(String confusionName) {
    ShopperBuyDoneMessage.initFieldMaps();
    final String rn = ShopperBuyDoneMessage.rawNames.get(confusionName);
    return rn == null ? super._getRawName(confusionName) : rn;
  }

  @Override
  public JSONObject _getRpcJSONObject() {
    return rawJson;
  }

  @Override
  public boolean _setField(String name, Object value) {
    // changed is set first and stays true even if the put below throws.
    changed = true;
    ensureRawJson();
    final String f = name;
    // Storing null drops the cached value for this field, so later reads go back to the JSON.
    putCachedValue(f, null);
    try {
      // The value is converted using its runtime class; a JSONException makes the call return
      // false without notifying the observer.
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
  public ShopperBuyDoneMessage _setJSONObject(JSONObject json) {
    // Drops cached values so nothing from the old JSON is served; the argument, null included, is
    // stored without copying.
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
    // An existing rawJson is left as is; only a missing one is replaced by the default pair of
    // msgType and flag.
    if (rawJson == null) {
      rawJson = new JSONObject();
      try {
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
    // A null input returned above, so changed is reset only for non-null inputs, even when they
    // are rejected below.
    changed = false;
    if (json instanceof JSONObject) {
      clearCache();
      final JSONObject _json = (JSONObject) json;
      rawJson = (confusion == false) ? (clone ? (JSONObject) _json.clone() : _json)
          : confusionToRawObject(_json, clone);
      return true;
    } else if (json instanceof ConvertibleMessage) {
      clearCache();
      // The source's raw-form object is taken, copied only if clone is set; confusion is not used
      // on this branch.
      rawJson = (JSONObject) ((ConvertibleMessage) json)._getAsObject(false, clone);
      return true;
    } else if (json instanceof String) {
      final String sj = (String) json;
      // Parsing is attempted only for text starting with '{', so leading whitespace or an array
      // makes convertFrom return false.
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
    // Converts the source's confusion form back with confusion true; a null source means this
    // object reprocesses its own JSON.
    return convertFrom(source._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage dest) {
    return this.convertTo(dest, false);
  }

  @Override
  public boolean convertTo(ConvertibleMessage dest, boolean clone) {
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
    // The cache is checked first; a missing flag caches null and yields 4, and because null counts
    // as a miss the JSON is consulted again next time.
    final Integer tmp = (Integer) getCachedValue(cache_key);
    if (tmp != null) {
      return tmp.intValue();
    }
    final Integer _tmp = getFlagObj(rawJson);
    putCachedValue(cache_key, _tmp);
    return (_tmp != null) ? _tmp.intValue() : 4;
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
    changed = true;
    try {
      clearCache();
      JSONObject srcJson = (baseConfusion == false) ? json : confusionToRawObject(json, false);
      ensureRawJson();
      // Copies key by key, overwriting existing keys and keeping any key that is absent from the
      // source.
      for (String key : srcJson.keySet()) {
        rawJson.put(key, srcJson.get(key));
      }
      if (observer != null) {
        // Passing null rather than a field name signals a change that may touch several fields.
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
    return merge((JSONObject) src._getAsObject(false), false);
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
    // Serialises without $ref markers, writing repeated references out in full.
    return JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
  }
}
