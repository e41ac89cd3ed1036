/*
 * Wraps a JSONObject holding an account's balance, first-charge records and coupon count, giving
 * typed getters and setters over it. Instances are filled through convertFrom, which takes a
 * JSONObject, another ConvertibleMessage or a JSON text starting with "{", either sharing or
 * cloning the source. Getters convert the stored JSON value on first read and keep the result in
 * valueCache; setters write both the cache and the JSON, set the changed flag and notify the
 * observer. Static helpers read and write the same keys on any JSONObject or RpcJsonSource. Each
 * confused name equals its raw name, so confused and raw conversions only clone when asked.
 */
package com.prilerio.xmlife.dto.payment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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

/**
 * 用户账户信息
 */
public class AccountInfo implements ConvertibleMessage, RpcJsonSource, java.io.Serializable, java.lang.Cloneable {

  /**
   * Each FIELD_ constant is the JSON key for one property; its _CONFUSION twin holds the same
   * text, so confused and raw objects use identical keys.
   */
  public static final String FIELD_BALANCE = "balance";
  public static final String FIELD_BALANCE_CONFUSION = "balance";
  public static final String FIELD_FIRSTCHARGERECORDS = "firstChargeRecords";
  public static final String FIELD_FIRSTCHARGERECORDS_CONFUSION = "firstChargeRecords";
  public static final String FIELD_USERCOUPONNUM = "userCouponNum";
  public static final String FIELD_USERCOUPONNUM_CONFUSION = "userCouponNum";
  /**
   * These four maps are filled once by initStaticMaps; genericFieldTypes is never given entries,
   * so every generic type lookup yields null.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  /**
   * Backing store for every field; when convertFrom runs with copy false it is the caller's own
   * object, so writes here show up there too.
   */
  protected JSONObject jsonObject;
  /**
   * Set true by setters, _setField and merge, and reset to false by convertFrom.
   */
  protected boolean changed;
  protected ChangeObserver observer;
  /**
   * Created only on the first non-null put; holds already converted values keyed by JSON field
   * name.
   */
  private ConcurrentHashMap<String, Object> valueCache = null;

  public AccountInfo() {
  } 

  public AccountInfo(JSONObject jsonObject, boolean isConfusion) {
    this(jsonObject, isConfusion, false);
  }

  /**
   * The result of convertFrom is dropped, so a null or unsupported source leaves jsonObject null
   * and the getters return 0 or null.
   */
  public AccountInfo(JSONObject jsonObject, boolean isConfusion, boolean copy) {
    this();
    convertFrom(jsonObject, isConfusion, copy);
  }

  public AccountInfo(ConvertibleMessage dto) {
    this(dto, false, false);
  }

  public AccountInfo(ConvertibleMessage dto, boolean isConfusion) {
    this(dto, isConfusion, false);
  }

  public AccountInfo(ConvertibleMessage dto, boolean isConfusion, boolean copy) {
    this();
    convertFrom(dto, isConfusion, copy);
  }


  /**
   * Returns the live key set of the shared static map, that is the three field names.
   */
  public Set<String> _getAllFields() {
    initStaticMaps();
    return confusionNames.keySet();
  }

  public JSONObject _getAsJsonObject() {
    return _getAsJsonObject(false);
  }

  public JSONObject _getAsJsonObject(boolean isConfusion) {
    return (JSONObject) _getAsObject(false, isConfusion);
  }

  /**
   * _getDefalutField returns null in this class, so this method returns null before any conversion
   * is tried.
   */
  public Number _getAsNumber() {
    String fieldName = _getDefalutField();
    if (fieldName == null) {
      return null;
    }
    try{
      return (Number) JsonConverter.jsonObjectToObject(_getField(fieldName), Number.class, null, 0, false);
    }catch(Exception e){
      e.printStackTrace();
    }
    return null;
  }

  public Object _getAsObject() {
    return _getAsObject(false, false);
  }

  public Object _getAsObject(boolean isConfusion) {
    return _getAsObject(isConfusion, false);
  }

  /**
   * With no backing object yet, an empty one is created and kept, so the caller receives the
   * instance's live store and isConfusion plays no part on that path.
   */
  public Object _getAsObject(boolean isConfusion, boolean copy) {
    if (jsonObject == null) {
      ensureJsonObject();
      return copy ? jsonObject.clone(): jsonObject;
    }
    if (!isConfusion) {
      return copy ? jsonObject.clone(): jsonObject;
    } else {
      return toConfusionObject(jsonObject, copy);
    }
  }

  public String _getAsString() {
    String fieldName = _getDefalutField();
    if (fieldName == null) {
      return null;
    }
    try{
      return (String)JsonConverter.jsonObjectToObject(_getField(fieldName), String.class, null, 0, false);
    }catch(Exception e){
      e.printStackTrace();
    }
    return null;
  }

  public String _getConfusionName(String fieldName) {
    initStaticMaps();
    String name = confusionNames.get(fieldName);
    if (name == null) {
      return null;
    }
    return name;
  }

  public String _getDefalutField() {
    return null;
  }

  /**
   * Returns the stored JSON value as is, without conversion and without touching the cache.
   */
  public Object _getField(String name) {
    return jsonObject == null ? null : jsonObject.get(name);
  }

  public Class<?> _getFieldType(String name) {
    if (name == null)
      return null;
    initStaticMaps();
    return fieldTypes.get(name);
  }

  public Class<?>[] _getGenricFieldType(String name) {
    return _getGenricFieldTypeStatic(name);
  }

  public static Class<?>[] _getGenricFieldTypeStatic(String name) {
    if (name == null)
      return null;
    initStaticMaps();
    return genericFieldTypes.get(name);
  }

  public JSONObject _getRawJSONObject() {
    return jsonObject;
  }

  public String _getRawName(String fieldName) {
    initStaticMaps();
    String name = rawNames.get(fieldName);
    if (name == null) {
      return null;
    }
    return name;
  }

  public JSONObject _getRpcJSONObject() {
    return jsonObject;
  }

  public boolean _setField(String name, Object value) {
    this.changed = true;
    ensureJsonObject();
    // Drops any cached value first so the next typed getter converts again from the new JSON
    // value. A null value is stored as null, and only
    // JSONException is caught.
    putCachedValue(name, null);
    try {
      // The value is converted through JsonConverter using its runtime class; if that throws
      // JSONException the method returns false and skips the observer, while changed stays true.
      jsonObject.put(name,value == null ? null : JsonConverter.objectToJSONObject(value,value.getClass(),false));
    } catch (JSONException ex) {
      ex.printStackTrace();
      return false;
    }
    if (observer != null) {
      observer.onChanged(name);
    }
    return true;
  }

  /**
   * Clearing first stops the getters from returning values converted from the old object; changed
   * is left as it was and the observer is not called.
   */
  public AccountInfo _setJSONObject(JSONObject newObject) {
    this.clearCache();
    this.jsonObject = newObject;
    return this;
  }

  public void _setObjectObserver(ChangeObserver observer) {
    this.observer = observer;
  }

  protected Object getCachedValue(String key) {
    return valueCache == null ? null : valueCache.get(key);
  }

  protected void ensureJsonObject() {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
  }

  /**
   * A null value means remove, and when no cache exists yet the map is not allocated just to
   * remove nothing.
   */
  protected void putCachedValue(String key, Object value) {
    if (valueCache == null) {
      if (value == null) {
        return;
      }
      valueCache = new ConcurrentHashMap();
    }
    if (value != null) {
      valueCache.put(key, value);
    } else {
      valueCache.remove(key);
    }
  }

  protected void clearCache() {
    if (valueCache != null) {
      valueCache.clear();
    }
  }


  /**
   * The copy flag makes convertFrom clone the backing JSONObject, so later puts on either instance
   * do not reach the other; a null backing object gives a clone whose backing object is also null.
   */
  public Object clone() {
    return new AccountInfo(this.jsonObject, false, true);
  }

  public AccountInfo cloneThis() {
    return (AccountInfo) clone();
  }

  /**
   * Names are not renamed: the input comes back unchanged, or as a clone when copy is true.
   */
  public JSONObject confusionToRawObject(JSONObject confusionCollection, boolean copy) {
    //不支持
    if (confusionCollection != null){
      return copy ? confusionCollection.clone(): confusionCollection;
    }
    return confusionCollection;
  }

  public boolean convertFrom(Object jsonValue) {
    return convertFrom(jsonValue, false, false);
  }

  public boolean convertFrom(Object jsonValue, boolean isConfusion) {
    return convertFrom(jsonValue, isConfusion, false);
  }

  /**
   * changed is reset before the type checks, so even an input that ends up refused clears it. The
   * checks run JSONObject, then ConvertibleMessage, then String. A text such as "[1]" or " {...}"
   * with a leading space is refused, and jsonObject and the cache stay as they were.
   */
  public boolean convertFrom(Object jsonValue, boolean isConfusion, boolean copy) {
    if (jsonValue == null) {
      return false;
    }
    this.changed = false;
    if (jsonValue instanceof JSONObject) {
      clearCache();
      if (isConfusion) {
        this.jsonObject = confusionToRawObject((JSONObject)jsonValue, copy);
      } else {
        this.jsonObject = copy ? ((JSONObject)jsonValue).clone(): (JSONObject)jsonValue;
      }
      return true;
    }
    if ((jsonValue instanceof ConvertibleMessage)) {
      clearCache();
      // Asks the other message for its raw object, cloned when copy is true, and assumes the
      // result is a JSONObject.
      this.jsonObject = (JSONObject) ((ConvertibleMessage)jsonValue)._getAsObject(false, copy);
      return true;
    }
    if ((jsonValue instanceof String)) {
      String stringValue = (String)jsonValue;
      if (stringValue.startsWith("{")){
        clearCache();
        // Malformed text after the leading brace makes parseObject throw, and nothing here catches
        // it; the cache has already been cleared by then.
        JSONObject object = JSONObject.parseObject(stringValue);
        if (isConfusion) {
          this.jsonObject = confusionToRawObject(object, copy);
        } else {
          this.jsonObject = copy ? object.clone(): object;
        }
        return true;
      } 
    }

    return false;
  }

  /**
   * A null dto means this instance. Tracing that case: _getAsObject(true) returns the same object
   * through toConfusionObject, and convertFrom maps it back unchanged, so the net effect is a
   * cleared cache and changed reset to false.
   */
  public boolean convertFromSuper(ConvertibleMessage dto) {
    if (dto == null) {
      dto = this;
    }
    Object jsonValue = dto._getAsObject(true);
    return this.convertFrom(jsonValue, true);
  }

  public boolean convertTo(ConvertibleMessage dto) {
    return convertTo(dto, false);
  }

  /**
   * Returns false for a null target; otherwise hands this instance's backing object to the
   * target's convertFrom and returns its result.
   */
  public boolean convertTo(ConvertibleMessage dto, boolean isConfusion) {
    if (dto == null) {
      return false;
    }
    return dto.convertFrom(this.jsonObject, false, isConfusion);
  }

 
  /**
   * A cached Integer skips conversion. A missing key or a failed conversion yields null, which is
   * not cached, so the conversion is tried again on each call and the getter returns 0. For
   * example {"balance":5} converts once to 5 and later calls read the cache.
   */
  public int getBalance() {
    if(jsonObject == null ){
      return 0;
    }
    Integer v = (Integer) getCachedValue(FIELD_BALANCE); //使用Cache，避免每次都转换
    if (v != null) {
      return v.intValue();
    }
    v = getBalanceObj(jsonObject);
    putCachedValue(FIELD_BALANCE, v);
    return v != null ? v.intValue() : 0;
  }
 
  /**
   * Returns null when the key is missing or conversion fails; otherwise the same array instance is
   * returned on each call until the cache is cleared or the field is set again.
   */
  public ChargeRecord[] getFirstChargeRecords() {
    if (jsonObject == null){
      return null;
    }
    ChargeRecord[] v = (ChargeRecord[]) getCachedValue(FIELD_FIRSTCHARGERECORDS);
    if (v != null) {
      return v;
    }
    v = getFirstChargeRecordsObj(jsonObject);
    putCachedValue(FIELD_FIRSTCHARGERECORDS, v);
    return v;
  }
 
  /**
   * Follows the same cache-then-convert steps as getBalance, with 0 for a missing or unconvertible
   * value.
   */
  public int getUserCouponNum() {
    if(jsonObject == null ){
      return 0;
    }
    Integer v = (Integer) getCachedValue(FIELD_USERCOUPONNUM); //使用Cache，避免每次都转换
    if (v != null) {
      return v.intValue();
    }
    v = getUserCouponNumObj(jsonObject);
    putCachedValue(FIELD_USERCOUPONNUM, v);
    return v != null ? v.intValue() : 0;
  }

  public static AccountInfo createFrom(JSONObject jsonValue, boolean isConfusion) {
    return createFrom((Object) jsonValue, isConfusion, false);
  }

  public static AccountInfo createFrom(JSONObject jsonValue, boolean isConfusion, boolean copy) {
    return createFrom((Object) jsonValue, isConfusion, copy);
  }

  public static AccountInfo createFrom(ConvertibleMessage dto) {
    return createFrom((Object) dto, false, false);
  }

  public static AccountInfo createFrom(ConvertibleMessage dto, boolean isConfusion) {
    return createFrom((Object) dto, isConfusion, false);
  }

  public static AccountInfo createFrom(ConvertibleMessage dto, boolean isConfusion, boolean copy) {
    return createFrom((Object) dto, isConfusion, copy);
  }

  /**
   * Returns null rather than an empty instance when convertFrom refuses the input, for example
   * null or the text "[]".
   */
  public static AccountInfo createFrom(Object jsonValue, boolean isConfusion, boolean copy) {
    AccountInfo ret = new AccountInfo();
    return ret.convertFrom(jsonValue, isConfusion, copy) ? ret : null;
  }

  public static AccountInfo createFrom(String jsonText) {
    return createFrom((Object) jsonText, false, false);
  }

  public static AccountInfo createFrom(String jsonText, boolean isConfusion) {
    return createFrom((Object) jsonText, isConfusion, false);
  }

  public static AccountInfo createFrom(String jsonText, boolean isConfusion, boolean copy) {
    return createFrom((Object) jsonText, isConfusion, copy);
  }

  public boolean hasChanged() {
    return this.changed;
  }

  /**
   * The parameter shadows the field, so this.jsonObject is the target. Only top-level keys are
   * copied, each overwriting the old value without conversion: {"balance":1,"userCouponNum":2}
   * merged with {"balance":7} becomes {"balance":7,"userCouponNum":2}. The observer gets null
   * because several fields may have changed.
   */
  public boolean merge(JSONObject jsonObject, boolean isConfusion) {
    if (jsonObject == null) {
      return false;
    }
    this.changed = true;
    try {
      clearCache();
      if (isConfusion) {
        jsonObject = confusionToRawObject(jsonObject, false);
      }
      ensureJsonObject();
      for (String key : jsonObject.keySet()) {
        this.jsonObject.put(key, jsonObject.get(key));
      }
      if (observer != null) {
        observer.onChanged(null);
      }
      return true;
    } catch (JSONException ex) {
      ex.printStackTrace();
    }
    return false;
  }

  /**
   * Reads the other message's object without asking for a copy and merges it under raw names.
   */
  public boolean merge(ConvertibleMessage dto) {
    if (dto == null) {
      return false;
    }
    return merge((JSONObject)dto._getAsObject(false),false);
  }
 
  /**
   * The cache is written before the JSON so the getter returns the new value without converting
   * it; ensureJsonObject must come before the static setter, which ignores a null object.
   */
  public void setBalance(int balance) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue(FIELD_BALANCE, Integer.valueOf(balance));
    setBalance(balance, jsonObject);
    if (observer != null) {
      observer.onChanged(FIELD_BALANCE);
    }
  }
 
  /**
   * The caller's array is kept in the cache by reference, while the JSON gets a separate JSONArray
   * built from it, so changing the array afterwards changes what the getter returns but not the
   * JSON. A null array removes both the cache entry and the key.
   */
  public void setFirstChargeRecords(ChargeRecord[] firstChargeRecords) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue(FIELD_FIRSTCHARGERECORDS, firstChargeRecords);
    setFirstChargeRecords(firstChargeRecords, jsonObject);
    if (observer != null) {
      observer.onChanged(FIELD_FIRSTCHARGERECORDS);
    }
  }
 
  public void setUserCouponNum(int userCouponNum) {
    this.changed = true;
    ensureJsonObject();
    putCachedValue(FIELD_USERCOUPONNUM, Integer.valueOf(userCouponNum));
    setUserCouponNum(userCouponNum, jsonObject);
    if (observer != null) {
      observer.onChanged(FIELD_USERCOUPONNUM);
    }
  }

  //字段name转换为混淆字段name
  public JSONObject toConfusionObject(JSONObject rawCollection, boolean copy) {
    //不支持
    if (rawCollection != null){
      return copy ? rawCollection.clone(): rawCollection;
    }
    return rawCollection;
  }

  public String toJSONString() {
    return toString();
  }

  /**
   * A missing backing object prints as "{}"; DisableCircularReferenceDetect makes repeated
   * references print in full rather than as fastjson $ref markers.
   */
  public String toString() {
    return this.jsonObject == null ? "{}"
       : JSON.toJSONString(this.jsonObject, new com.alibaba.fastjson.serializer.SerializerFeature[] { com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect });
  }


  /**
   * The null check on fieldTypes runs under the class lock, so the maps are filled once even when
   * several threads call in at the same time, and callers only read them after the lock is
   * released.
   */
  private static void initStaticMaps() {
    synchronized (AccountInfo.class) {
      if (fieldTypes == null) {
        genericFieldTypes = new HashMap();
        fieldTypes = new HashMap();
        confusionNames = new HashMap();
        rawNames = new HashMap();
        confusionNames.put(FIELD_BALANCE,FIELD_BALANCE);
        confusionNames.put(FIELD_FIRSTCHARGERECORDS,FIELD_FIRSTCHARGERECORDS);
        confusionNames.put(FIELD_USERCOUPONNUM,FIELD_USERCOUPONNUM);
        rawNames.put(FIELD_BALANCE,FIELD_BALANCE);
        rawNames.put(FIELD_FIRSTCHARGERECORDS,FIELD_FIRSTCHARGERECORDS);
        rawNames.put(FIELD_USERCOUPONNUM,FIELD_USERCOUPONNUM);
        fieldTypes.put(FIELD_BALANCE, int.class);
        fieldTypes.put(FIELD_FIRSTCHARGERECORDS, ChargeRecord[].class);
        fieldTypes.put(FIELD_USERCOUPONNUM, int.class);

      }
    }
  }
 
  /**
   * A null source, a missing key or a failed conversion all give 0, the same default as the
   * instance getter.
   */
  public static int balanceFrom(RpcJsonSource rpcSource) {
    Integer v = (rpcSource==null) ? null : getBalanceObj(rpcSource._getRpcJSONObject());
    return v != null ? v.intValue() : 0;
  }
 
  public static ChargeRecord[] firstChargeRecordsFrom(RpcJsonSource rpcSource) {
    ChargeRecord[]  v = (rpcSource==null) ? null : getFirstChargeRecordsObj(rpcSource._getRpcJSONObject());
    return v == null ? null : v;
  }
 
  public static int userCouponNumFrom(RpcJsonSource rpcSource) {
    Integer v = (rpcSource==null) ? null : getUserCouponNumObj(rpcSource._getRpcJSONObject());
    return v != null ? v.intValue() : 0;
  }

 
  public static int getBalance(JSONObject jsonObject) {
    Integer v = getBalanceObj(jsonObject);
    return v != null ? v.intValue() : 0;
  }

  /**
   * Any exception from the conversion is printed and turned into null, so callers cannot tell a
   * bad value from a missing key; a null jsonObject passes null to the converter.
   */
  public static Integer getBalanceObj(JSONObject jsonObject) {
    try {
      return (Integer)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_BALANCE), Integer.class, null, 0, false);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }
 
  public static ChargeRecord[] getFirstChargeRecords(JSONObject jsonObject) {
    ChargeRecord[] v = getFirstChargeRecordsObj(jsonObject);
    return v == null ? null : v;
  }

  public static ChargeRecord[] getFirstChargeRecordsObj(JSONObject jsonObject) {
    try {
      return (ChargeRecord[])JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_FIRSTCHARGERECORDS), ChargeRecord[].class, null, 0, false);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }
 
  public static int getUserCouponNum(JSONObject jsonObject) {
    Integer v = getUserCouponNumObj(jsonObject);
    return v != null ? v.intValue() : 0;
  }

  public static Integer getUserCouponNumObj(JSONObject jsonObject) {
    try {
      return (Integer)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_USERCOUPONNUM), Integer.class, null, 0, false);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }
 
  /**
   * A null target object is ignored without error.
   */
  public static void setBalance(int balance, JSONObject jsonObject) {
    if (jsonObject != null)
      try {
        jsonObject.put(FIELD_BALANCE, Integer.valueOf(balance));
      } catch (Exception ex) {
        ex.printStackTrace();
      }
  }
 
  /**
   * A null array removes the key rather than storing null. Each element is stored as its own raw
   * object from _getAsObject(false), and a null element becomes a null array entry.
   */
  public static void setFirstChargeRecords(ChargeRecord[] firstChargeRecords, JSONObject jsonObject) {
    if (jsonObject != null)
      try {
        if (firstChargeRecords == null) {
          jsonObject.remove(FIELD_FIRSTCHARGERECORDS);
        }
        else {
          JSONArray arr = firstChargeRecords == null ? null : new JSONArray();
          if (firstChargeRecords != null) {
            for (ChargeRecord item : firstChargeRecords) {
              arr.add(item == null ? null : item._getAsObject(false));
            }
          }
          jsonObject.put(FIELD_FIRSTCHARGERECORDS, arr);
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
  }
 
  /**
   * Like setBalance, this stores the boxed int directly under its key and ignores a null target
   * object.
   */
  public static void setUserCouponNum(int userCouponNum, JSONObject jsonObject) {
    if (jsonObject != null)
      try {
        jsonObject.put(FIELD_USERCOUPONNUM, Integer.valueOf(userCouponNum));
      } catch (Exception ex) {
        ex.printStackTrace();
      }
  }

}
