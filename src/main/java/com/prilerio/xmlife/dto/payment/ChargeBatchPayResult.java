/*
 * Wraps a payment charge result whose five fields (charge id, error code, extra info, message and
 * third-party pay URL) live in a fastjson JSONObject, with a per-instance cache in front of reads.
 * Static helpers read and write the same keys on any JSONObject, and the instance getters and
 * setters build on them. A getter checks the cache, then decodes the value through JsonConverter
 * and caches it. A setter updates the cache, then the JSON, then notifies the observer.
 * convertFrom, createFrom, merge and _setJSONObject replace or fill the backing object and clear
 * the cache; confusion names equal raw names, so the confusion paths only pass the object through
 * or copy it.
 */
package com.prilerio.xmlife.dto.payment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.Set;

/**
 * POJO类
 * ChargeBatchPayResult
 *
 */
public class ChargeBatchPayResult implements ConvertibleMessage, RpcJsonSource, java.io.Serializable, Cloneable {

  /**
   * Each field has a raw key and a confusion key; here both strings are the same, so mapping
   * between the two names changes nothing.
   */
  public static final String FIELD_CHARGEID = "chargeId";
  public static final String FIELD_CHARGEID_CONFUSION = "chargeId";

  public static final String FIELD_ERRORCODE = "errorCode";
  public static final String FIELD_ERRORCODE_CONFUSION = "errorCode";

  public static final String FIELD_EXTRAINFO = "extraInfo";
  public static final String FIELD_EXTRAINFO_CONFUSION = "extraInfo";

  public static final String FIELD_MESSAGE = "message";
  public static final String FIELD_MESSAGE_CONFUSION = "message";

  public static final String FIELD_THIRDPARTPAYURL = "thirdPartPayUrl";
  public static final String FIELD_THIRDPARTPAYURL_CONFUSION = "thirdPartPayUrl";

  /**
   * Set to true by the setters, _setField and merge; reset to false only by convertFrom, even when
   * that call then rejects its input.
   */
  protected boolean changed;
  /**
   * Backing store for every field. It stays null until ensureJSONObject or a conversion sets it,
   * and when copy is false it is the caller's own object, shared with the caller.
   */
  protected JSONObject jsonObject;
  /**
   * Created lazily by putCachedValue the first time a non-null value is stored, so instances that
   * are never read carry no map.
   */
  private java.util.concurrent.ConcurrentHashMap<String, Object> valueCache = null;
  protected ChangeObserver objectObserver;

  /**
   * Filled once by initMaps; nothing puts entries into genericFieldTypes, so generic type lookups
   * return null for every name.
   */
  private static java.util.HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static java.util.HashMap<String, Class<?>> fieldTypes = null;
  private static java.util.HashMap<String, String> confusionNames = null;
  private static java.util.HashMap<String, String> rawNames = null;

  /**
   * Lazy setup under the class lock; fieldTypes is the null check, and all four maps are assigned
   * inside the same block.
   */
  private static void initMaps() {
    synchronized (ChargeBatchPayResult.class) {
      if (fieldTypes == null) {
        genericFieldTypes = new java.util.HashMap<String, Class<?>[]>();
        fieldTypes = new java.util.HashMap<String, Class<?>>();
        confusionNames = new java.util.HashMap<String, String>();
        rawNames = new java.util.HashMap<String, String>();

        confusionNames.put(FIELD_CHARGEID, FIELD_CHARGEID_CONFUSION);
        confusionNames.put(FIELD_ERRORCODE, FIELD_ERRORCODE_CONFUSION);
        confusionNames.put(FIELD_EXTRAINFO, FIELD_EXTRAINFO_CONFUSION);
        confusionNames.put(FIELD_MESSAGE, FIELD_MESSAGE_CONFUSION);
        confusionNames.put(FIELD_THIRDPARTPAYURL, FIELD_THIRDPARTPAYURL_CONFUSION);

        rawNames.put(FIELD_CHARGEID, FIELD_CHARGEID);
        rawNames.put(FIELD_ERRORCODE, FIELD_ERRORCODE);
        rawNames.put(FIELD_EXTRAINFO, FIELD_EXTRAINFO);
        rawNames.put(FIELD_MESSAGE, FIELD_MESSAGE);
        rawNames.put(FIELD_THIRDPARTPAYURL, FIELD_THIRDPARTPAYURL);

        // Primitive class objects match the primitive return types of getChargeId and
        // getErrorCode.
        fieldTypes.put(FIELD_CHARGEID, long.class);
        fieldTypes.put(FIELD_ERRORCODE, int.class);
        fieldTypes.put(FIELD_EXTRAINFO, String.class);
        fieldTypes.put(FIELD_MESSAGE, String.class);
        fieldTypes.put(FIELD_THIRDPARTPAYURL, String.class);

      }
    }
  }

  public ChargeBatchPayResult() {
  }

  public ChargeBatchPayResult(ConvertibleMessage rpcJsonable) {
    this(rpcJsonable, false, false);
  }

  public ChargeBatchPayResult(ConvertibleMessage rpcJsonable, boolean confusion) {
    this(rpcJsonable, confusion, false);
  }

  /**
   * The boolean result of convertFrom is dropped here, so a null or unsupported source leaves
   * jsonObject null and the getters return their defaults.
   */
  public ChargeBatchPayResult(ConvertibleMessage rpcJsonable, boolean confusion, boolean copy) {
    this();
    convertFrom(rpcJsonable, confusion, copy);
  }

  public ChargeBatchPayResult(JSONObject jsonObject, boolean confusion) {
    this(jsonObject, confusion, false);
  }

  public ChargeBatchPayResult(JSONObject jsonObject, boolean confusion, boolean copy) {
    this();
    convertFrom(jsonObject, confusion, copy);
  }

  /**
   * A null name returns null before initMaps runs.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
    if (fieldName == null) {
      return null;
    }

    initMaps();
    return genericFieldTypes.get(fieldName);
  }

  /**
   * Returns 0L both for a null source and for a missing or undecodable key; use getChargeIdObj to
   * tell a stored zero from an absent value.
   */
  public static long chargeIdFrom(RpcJsonSource rpcJsonSource) {
    Long obj = rpcJsonSource == null ? null : getChargeIdObj(rpcJsonSource._getRpcJSONObject());
    return obj == null ? 0L : obj.longValue();
  }

  public static ChargeBatchPayResult createFrom(ConvertibleMessage rpcJsonable) {
    return createFrom((Object) rpcJsonable, false, false);
  }

  public static ChargeBatchPayResult createFrom(ConvertibleMessage rpcJsonable, boolean confusion) {
    return createFrom((Object) rpcJsonable, confusion, false);
  }

  public static ChargeBatchPayResult createFrom(ConvertibleMessage rpcJsonable, boolean confusion, boolean copy) {
    return createFrom((Object) rpcJsonable, confusion, copy);
  }

  public static ChargeBatchPayResult createFrom(JSONObject jsonObject, boolean confusion) {
    return createFrom((Object) jsonObject, confusion, false);
  }

  public static ChargeBatchPayResult createFrom(JSONObject jsonObject, boolean confusion, boolean copy) {
    return createFrom((Object) jsonObject, confusion, copy);
  }

  /**
   * Every createFrom overload ends here; it returns null when convertFrom rejects the input, for
   * example a null, a number, or a string not starting with "{".
   */
  public static ChargeBatchPayResult createFrom(Object rpcJsonable, boolean confusion, boolean copy) {
    ChargeBatchPayResult obj = new ChargeBatchPayResult();
    boolean ret = obj.convertFrom(rpcJsonable, confusion, copy);
    return ret ? obj : null;
  }

  /**
   * The string must begin with "{" with no leading whitespace, so " {}" yields null; exceptions
   * from fastjson parsing are not caught on this path.
   */
  public static ChargeBatchPayResult createFrom(String jsonString) {
    return createFrom((Object) jsonString, false, false);
  }

  public static ChargeBatchPayResult createFrom(String jsonString, boolean confusion) {
    return createFrom((Object) jsonString, confusion, false);
  }

  public static ChargeBatchPayResult createFrom(String jsonString, boolean confusion, boolean copy) {
    return createFrom((Object) jsonString, confusion, copy);
  }

  public static int errorCodeFrom(RpcJsonSource rpcJsonSource) {
    Integer obj = rpcJsonSource == null ? null : getErrorCodeObj(rpcJsonSource._getRpcJSONObject());
    return obj == null ? 0 : obj.intValue();
  }

  public static String extraInfoFrom(RpcJsonSource rpcJsonSource) {
    String obj = rpcJsonSource == null ? null : getExtraInfoObj(rpcJsonSource._getRpcJSONObject());
    return obj == null ? null : obj;
  }

  public static long getChargeId(JSONObject jsonObject) {
    Long obj = getChargeIdObj(jsonObject);
    return obj == null ? 0L : obj.longValue();
  }

  /**
   * Any exception during lookup or conversion is printed and turned into null, so a malformed
   * value reads the same as an absent key.
   */
  public static Long getChargeIdObj(JSONObject jsonObject) {
    try {
      Object val = jsonObject == null ? null : jsonObject.get(FIELD_CHARGEID);
      return (Long) JsonConverter.jsonObjectToObject(val, Long.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public static int getErrorCode(JSONObject jsonObject) {
    Integer obj = getErrorCodeObj(jsonObject);
    return obj == null ? 0 : obj.intValue();
  }

  public static Integer getErrorCodeObj(JSONObject jsonObject) {
    try {
      Object val = jsonObject == null ? null : jsonObject.get(FIELD_ERRORCODE);
      return (Integer) JsonConverter.jsonObjectToObject(val, Integer.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public static String getExtraInfo(JSONObject jsonObject) {
    String obj = getExtraInfoObj(jsonObject);
    return obj == null ? null : obj;
  }

  public static String getExtraInfoObj(JSONObject jsonObject) {
    try {
      Object val = jsonObject == null ? null : jsonObject.get(FIELD_EXTRAINFO);
      return (String) JsonConverter.jsonObjectToObject(val, String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public static String getMessage(JSONObject jsonObject) {
    String obj = getMessageObj(jsonObject);
    return obj == null ? null : obj;
  }

  public static String getMessageObj(JSONObject jsonObject) {
    try {
      Object val = jsonObject == null ? null : jsonObject.get(FIELD_MESSAGE);
      return (String) JsonConverter.jsonObjectToObject(val, String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public static String getThirdPartPayUrl(JSONObject jsonObject) {
    String obj = getThirdPartPayUrlObj(jsonObject);
    return obj == null ? null : obj;
  }

  public static String getThirdPartPayUrlObj(JSONObject jsonObject) {
    try {
      Object val = jsonObject == null ? null : jsonObject.get(FIELD_THIRDPARTPAYURL);
      return (String) JsonConverter.jsonObjectToObject(val, String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public static String messageFrom(RpcJsonSource rpcJsonSource) {
    String obj = rpcJsonSource == null ? null : getMessageObj(rpcJsonSource._getRpcJSONObject());
    return obj == null ? null : obj;
  }

  /**
   * A null target is ignored. The primitive is always stored, so unlike the String setters there
   * is no way to remove the key here.
   */
  public static void setChargeId(long chargeId, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    try {
      jsonObject.put(FIELD_CHARGEID, Long.valueOf(chargeId));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setErrorCode(int errorCode, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    try {
      jsonObject.put(FIELD_ERRORCODE, Integer.valueOf(errorCode));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A null value removes the key instead of storing a JSON null; after setExtraInfo(null, obj) the
   * key no longer appears in obj.
   */
  public static void setExtraInfo(String extraInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    try {
      if (extraInfo == null) {
        jsonObject.remove(FIELD_EXTRAINFO);
      } else {
        jsonObject.put(FIELD_EXTRAINFO, extraInfo);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setMessage(String message, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    try {
      if (message == null) {
        jsonObject.remove(FIELD_MESSAGE);
      } else {
        jsonObject.put(FIELD_MESSAGE, message);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setThirdPartPayUrl(String thirdPartPayUrl, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    try {
      if (thirdPartPayUrl == null) {
        jsonObject.remove(FIELD_THIRDPARTPAYURL);
      } else {
        jsonObject.put(FIELD_THIRDPARTPAYURL, thirdPartPayUrl);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static String thirdPartPayUrlFrom(RpcJsonSource rpcJsonSource) {
    String obj = rpcJsonSource == null ? null : getThirdPartPayUrlObj(rpcJsonSource._getRpcJSONObject());
    return obj == null ? null : obj;
  }

  /**
   * Returns the key set of the shared static map, which holds the five raw field names.
   */
  @Override
  public Set<String> _getAllFields() {
    initMaps();
    return confusionNames.keySet();
  }

  @Override
  public JSONObject _getAsJsonObject() {
    return _getAsJsonObject(false);
  }

  @Override
  public JSONObject _getAsJsonObject(boolean confusion) {
    return (JSONObject) this._getAsObject(false, confusion);
  }

  /**
   * _getDefalutField always returns null in this class, so this method and _getAsString always
   * return null.
   */
  @Override
  public Number _getAsNumber() {
    String field = this._getDefalutField();
    if (field == null) {
      return null;
    }

    try {
      Object val = this._getField(field);
      return (Number) JsonConverter.jsonObjectToObject(val, Number.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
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
   * With no backing object, even this read creates an empty one, so a later getField sees an
   * object, not null. Without copy the caller gets the live object, and edits made through it
   * bypass the value cache.
   */
  @Override
  public Object _getAsObject(boolean confusion, boolean copy) {
    if (this.jsonObject == null) {
      ensureJSONObject();
      return copy ? this.jsonObject.clone() : this.jsonObject;
    }

    return confusion ? toConfusionObject(this.jsonObject, copy) : copy ? this.jsonObject.clone() : this.jsonObject;
  }

  @Override
  public String _getAsString() {
    String field = this._getDefalutField();
    if (field == null) {
      return null;
    }

    try {
      Object val = this._getField(field);
      return (String) JsonConverter.jsonObjectToObject(val, String.class, null, 0, false);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public String _getConfusionName(String rawName) {
    initMaps();
    String confusionName = confusionNames.get(rawName);
    return confusionName == null ? null : confusionName;
  }

  @Override
  public String _getDefalutField() {
    return null;
  }

  @Override
  public Object _getField(String fieldName) {
    // Reads the raw stored JSON value directly and never consults or fills the value cache.
    return this.jsonObject == null ? null : this.jsonObject.get(fieldName);
  }

  @Override
  public Class<?> _getFieldType(String fieldName) {
    if (fieldName == null) {
      return null;
    }

    initMaps();
    return fieldTypes.get(fieldName);
  }

  @Override
  public Class<?>[] _getGenricFieldType(String fieldName) {
    return _getGenricFieldTypeStatic(fieldName);
  }

  public JSONObject _getRawJSONObject() {
    return this.jsonObject;
  }

  public String _getRawName(String confusionName) {
    initMaps();
    String rawName = rawNames.get(confusionName);
    return rawName == null ? null : rawName;
  }

  @Override
  public JSONObject _getRpcJSONObject() {
    return this.jsonObject;
  }

  @Override
  public boolean _setField(String fieldName, Object fieldValue) {
    this.changed = true;
    ensureJSONObject();
    putCachedValue(fieldName, null);

    try {
      // The value is converted using its runtime class; a null value is stored as an explicit null
      // rather than removing the key.
      jsonObject.put(fieldName, fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false));
    } catch (JSONException e) {
      e.printStackTrace();
      return false;
    }

    if (this.objectObserver != null) {
      this.objectObserver.onChanged(fieldName);
    }
    return true;
  }

  /**
   * Replaces the backing object without copying and clears the cache, but leaves changed untouched
   * and does not notify the observer.
   */
  public ChargeBatchPayResult _setJSONObject(JSONObject jsonObject) {
    this.clearCache();
    this.jsonObject = jsonObject;
    return this;
  }

  public void _setObjectObserver(ChangeObserver objectObserver) {
    this.objectObserver = objectObserver;
  }

  protected Object getCachedValue(String fieldName) {
    return valueCache == null ? null : valueCache.get(fieldName);
  }

  protected void ensureJSONObject() {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
  }

  /**
   * Storing null removes the entry, and when no map exists yet a null is simply skipped.
   */
  protected void putCachedValue(String fieldName, Object value) {
    if (valueCache == null) {
      if (value == null) {
        return;
      }

      valueCache = new java.util.concurrent.ConcurrentHashMap<String, Object>();
    }

    if (value != null) {
      valueCache.put(fieldName, value);
    } else {
      valueCache.remove(fieldName);
    }
  }

  protected void clearCache() {
    if (valueCache != null) {
      valueCache.clear();
    }
  }

  @Override
  public Object clone() {
    // The constructor with copy true makes convertFrom clone the JSONObject. If jsonObject is
    // null, convertFrom returns false and the clone also has no backing object. The observer is
    // not carried over, and changed starts false.
    return new ChargeBatchPayResult(this.jsonObject, false, true);
  }

  public ChargeBatchPayResult cloneThis() {
    return (ChargeBatchPayResult) this.clone();
  }

  /**
   * Returns the same object, or a clone when copy is true, because confusion and raw names are
   * identical.
   */
  public JSONObject confusionToRawObject(JSONObject confusionJsonObject, boolean copy) {
    return confusionJsonObject != null ? (copy ? confusionJsonObject.clone() : confusionJsonObject) : confusionJsonObject;
  }

  @Override
  public boolean convertFrom(Object jsonObj) {
    return this.convertFrom(jsonObj, false, false);
  }

  @Override
  public boolean convertFrom(Object jsonObj, boolean confusion) {
    return this.convertFrom(jsonObj, confusion, false);
  }

  /**
   * With copy false, both objects share one JSONObject. For example, after a.convertFrom(b), a
   * call to a.setMessage("x") also changes b's JSON, while b's cache may still hold the old
   * message.
   */
  @Override
  public boolean convertFrom(Object jsonObj, boolean confusion, boolean copy) {
    if (jsonObj == null) {
      return false;
    }

    this.changed = false;
    if (jsonObj instanceof JSONObject) {
      this.clearCache();
      JSONObject obj = (JSONObject) jsonObj;
      // Confusion and copy decide whether the incoming object is shared or cloned;
      // confusionToRawObject only applies the copy flag.
      this.jsonObject = confusion ? confusionToRawObject(obj, copy) : (copy ? obj.clone() : obj);
      return true;
    } else if (jsonObj instanceof ConvertibleMessage) {
      this.clearCache();
      // The confusion flag is ignored for this branch; the source's raw object is taken, cloned
      // only when copy is true.
      this.jsonObject = (JSONObject) ((ConvertibleMessage) jsonObj)._getAsObject(false, copy);
      return true;
    } else if (jsonObj instanceof String && ((String) jsonObj).startsWith("{")) {
      this.clearCache();
      JSONObject obj = JSONObject.parseObject((String) jsonObj);
      this.jsonObject = confusion ? confusionToRawObject(obj, copy) : (copy ? obj.clone() : obj);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean convertFromSuper(ConvertibleMessage rpcJsonable) {
    // A null argument makes this instance re-read its own backing object; the result is passed on
    // without copying, so it stays shared.
    Object thatPassObject = (rpcJsonable == null ? this : rpcJsonable)._getAsObject(true);
    return this.convertFrom(thatPassObject, true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage rpcJsonable) {
    return convertTo(rpcJsonable, false);
  }

  @Override
  public boolean convertTo(ConvertibleMessage rpcJsonable, boolean confusion) {
    // This instance's backing object is handed over, and the flag is passed in the copy position:
    // true gives the target its own clone, false shares this object.
    return rpcJsonable != null ? rpcJsonable.convertFrom(jsonObject, false, confusion) : false;
  }

  /**
   * Returns 0L without a backing object. A null decode is not cached, so a missing key is decoded
   * again on every call.
   */
  public long getChargeId() {
    if (jsonObject == null) {
      return 0L;
    }

    // The cast relies on the cache holding only Long values for this key, which setChargeId
    // ensures by caching Long.valueOf.
    Long obj = (Long) getCachedValue(FIELD_CHARGEID);

    if (obj != null) {
      return obj.longValue();
    }

    obj = getChargeIdObj(jsonObject);
    putCachedValue(FIELD_CHARGEID, obj);
    return obj == null ? 0L : obj.longValue();
  }

  public int getErrorCode() {
    if (jsonObject == null) {
      return 0;
    }

    Integer obj = (Integer) getCachedValue(FIELD_ERRORCODE);

    if (obj != null) {
      return obj.intValue();
    }

    obj = getErrorCodeObj(jsonObject);
    putCachedValue(FIELD_ERRORCODE, obj);
    return obj == null ? 0 : obj.intValue();
  }

  public String getExtraInfo() {
    if (jsonObject == null) {
      return null;
    }

    String obj = (String) getCachedValue(FIELD_EXTRAINFO);

    if (obj != null) {
      return obj;
    }

    obj = getExtraInfoObj(jsonObject);
    putCachedValue(FIELD_EXTRAINFO, obj);
    return obj == null ? null : obj;
  }

  public String getMessage() {
    if (jsonObject == null) {
      return null;
    }

    String obj = (String) getCachedValue(FIELD_MESSAGE);

    if (obj != null) {
      return obj;
    }

    obj = getMessageObj(jsonObject);
    putCachedValue(FIELD_MESSAGE, obj);
    return obj == null ? null : obj;
  }

  public String getThirdPartPayUrl() {
    if (jsonObject == null) {
      return null;
    }

    String obj = (String) getCachedValue(FIELD_THIRDPARTPAYURL);

    if (obj != null) {
      return obj;
    }

    obj = getThirdPartPayUrlObj(jsonObject);
    putCachedValue(FIELD_THIRDPARTPAYURL, obj);
    return obj == null ? null : obj;
  }

  public boolean hasChanged() {
    return this.changed;
  }

  /**
   * Each key of the source overwrites the same key here, and keys absent from the source are kept.
   * For example, {chargeId:1, message:"a"} merged with {message:"b"} becomes {chargeId:1,
   * message:"b"}.
   */
  public boolean merge(JSONObject jsonObject, boolean confusion) {
    if (jsonObject == null) {
      return false;
    }

    this.changed = true;
    try {
      // The cache is cleared before copying so no getter can return a value the merge has
      // replaced.
      this.clearCache();
      jsonObject = confusion ? confusionToRawObject(jsonObject, false) : jsonObject;

      this.ensureJSONObject();

      for (String field : jsonObject.keySet()) {
        this.jsonObject.put(field, jsonObject.get(field));
      }

      if (this.objectObserver != null) {
        // A null field name tells the observer that several fields may have changed at once.
        this.objectObserver.onChanged(null);
      }
      return true;
    } catch (JSONException e) {
      e.printStackTrace();
      return false;
    }
  }

  @Override
  public boolean merge(ConvertibleMessage convertibleMessage) {
    if (convertibleMessage == null) {
      return false;
    }
    // Reading the source with _getAsObject(false) creates an empty backing object in the source if
    // it had none; the merge then copies no keys.
    return merge((JSONObject) convertibleMessage._getAsObject(false), false);
  }

  /**
   * The cache is written before the JSON so the getter returns the new value at once; the observer
   * is notified last, after both are updated.
   */
  public void setChargeId(long chargeId) {
    this.changed = true;
    ensureJSONObject();
    putCachedValue(FIELD_CHARGEID, Long.valueOf(chargeId));
    setChargeId(chargeId, this.jsonObject);
    if (this.objectObserver != null) {
      this.objectObserver.onChanged(FIELD_CHARGEID);
    }
  }

  public void setErrorCode(int errorCode) {
    this.changed = true;
    ensureJSONObject();
    putCachedValue(FIELD_ERRORCODE, Integer.valueOf(errorCode));
    setErrorCode(errorCode, this.jsonObject);
    if (this.objectObserver != null) {
      this.objectObserver.onChanged(FIELD_ERRORCODE);
    }
  }

  /**
   * A null value removes both the cache entry and the JSON key, so getExtraInfo returns null
   * afterwards.
   */
  public void setExtraInfo(String extraInfo) {
    this.changed = true;
    ensureJSONObject();
    putCachedValue(FIELD_EXTRAINFO, extraInfo);
    setExtraInfo(extraInfo, this.jsonObject);
    if (this.objectObserver != null) {
      this.objectObserver.onChanged(FIELD_EXTRAINFO);
    }
  }

  public void setMessage(String message) {
    this.changed = true;
    ensureJSONObject();
    putCachedValue(FIELD_MESSAGE, message);
    setMessage(message, this.jsonObject);
    if (this.objectObserver != null) {
      this.objectObserver.onChanged(FIELD_MESSAGE);
    }
  }

  public void setThirdPartPayUrl(String thirdPartPayUrl) {
    this.changed = true;
    ensureJSONObject();
    putCachedValue(FIELD_THIRDPARTPAYURL, thirdPartPayUrl);
    setThirdPartPayUrl(thirdPartPayUrl, this.jsonObject);
    if (this.objectObserver != null) {
      this.objectObserver.onChanged(FIELD_THIRDPARTPAYURL);
    }
  }

  /**
   * Identity mapping apart from the optional clone, since confusion names equal raw names.
   */
  public JSONObject toConfusionObject(JSONObject rawObject, boolean copy) {
    return rawObject != null ? (copy ? rawObject.clone() : rawObject) : rawObject;
  }

  public String toJSONString() {
    return this.toString();
  }

  @Override
  public String toString() {
    // Prints "{}" when no backing object exists. DisableCircularReferenceDetect writes a repeated
    // reference out in full rather than as a $ref marker.
    return this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject, SerializerFeature.DisableCircularReferenceDetect);
  }

}
