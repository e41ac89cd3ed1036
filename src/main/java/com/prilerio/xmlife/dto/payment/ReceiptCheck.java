/*
 * Wraps a fastjson JSONObject holding seven receipt-check fields (amount, corpName, forCorp,
 * receiverAddr, receiverName, receiverPhone, type) and lets callers read and write them either
 * statically on any JSONObject or through an instance. Instance getters decode a field from
 * rawObject through the static getXObj helpers and keep the result in cachedValues. Instance
 * setters update that cache, write the JSON key through the static setX helpers, set the changed
 * flag and then notify the observer. Data comes in through the constructors, createFrom and
 * convertFrom, which accept a JSONObject, another ConvertibleMessage or JSON text beginning with
 * "{". The name and type tables are built once, under a class lock, by initMaps. The confusion
 * tables map each name to itself, so the confusion and raw forms use identical keys.
 */
package com.prilerio.xmlife.dto.payment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.constant.ReceiptCheckType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReceiptCheck implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  /**
   * Each raw name and its _CONFUSION twin are the same string, and the same literals are written
   * inline in initMaps and in every accessor, so renaming a key means changing all of those places
   * together.
   */
  public static final String FIELD_AMOUNT = "amount";
  public static final String FIELD_AMOUNT_CONFUSION = "amount";
  public static final String FIELD_CORPNAME = "corpName";
  public static final String FIELD_CORPNAME_CONFUSION = "corpName";
  public static final String FIELD_FORCORP = "forCorp";
  public static final String FIELD_FORCORP_CONFUSION = "forCorp";
  public static final String FIELD_RECEIVERADDR = "receiverAddr";
  public static final String FIELD_RECEIVERADDR_CONFUSION = "receiverAddr";
  public static final String FIELD_RECEIVERNAME = "receiverName";
  public static final String FIELD_RECEIVERNAME_CONFUSION = "receiverName";
  public static final String FIELD_RECEIVERPHONE = "receiverPhone";
  public static final String FIELD_RECEIVERPHONE_CONFUSION = "receiverPhone";
  public static final String FIELD_TYPE = "type";
  public static final String FIELD_TYPE_CONFUSION = "type";
  /**
   * All four static tables stay null until initMaps runs. fieldTypes being null is the test
   * initMaps uses, so all four are assigned together inside its lock.
   */
  private static HashMap<String, Class<?>> fieldTypes = null;
  /**
   * initMaps creates this map but never adds an entry, so a generic-type lookup returns null for
   * every field name.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  /**
   * Backing object, null until a conversion or the first write; ensureRawObject creates an empty
   * one. When created without copy it is the caller's own JSONObject, so writes made through
   * either reference are visible to the other.
   */
  protected JSONObject rawObject;
  /**
   * Set true by each setter, _setField and merge; reset to false by convertFrom for any non-null
   * input, even input it then rejects; _setJSONObject leaves it alone.
   */
  protected boolean changed;
  /**
   * Told the field name after a typed setter or _setField, and null after a merge, which can touch
   * many keys.
   */
  protected ChangeObserver observer;
  // Decoded field values, keyed by field name
  private ConcurrentHashMap<String, Object> cachedValues = null;

  /**
   * Leaves rawObject, the cache and the observer null, so the getters return 0, false or null
   * until something is loaded or set.
   */
  public ReceiptCheck()
  {
  }

  public ReceiptCheck(JSONObject jsonObject, boolean confusion)
  {
    this(jsonObject, confusion, false);
  }

  /**
   * The boolean from convertFrom is dropped, so a null or unusable argument yields an instance
   * whose rawObject is still null instead of reporting failure; use createFrom when failure must
   * be detected.
   */
  public ReceiptCheck(JSONObject jsonObject, boolean confusion, boolean copy)
  {
    this();
    convertFrom(jsonObject, confusion, copy);
  }

  public ReceiptCheck(ConvertibleMessage message)
  {
    this(message, false, false);
  }

  public ReceiptCheck(ConvertibleMessage message, boolean confusion)
  {
    this(message, confusion, false);
  }

  /**
   * Takes the message's non-confusion object; with copy false both wrappers end up sharing one
   * JSONObject.
   */
  public ReceiptCheck(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    this();
    convertFrom(message, confusion, copy);
  }

  /**
   * Null name gives null; otherwise this looks up genericFieldTypes, which initMaps leaves empty.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String fieldName)
  {
    if (fieldName == null)
      return null;
    initMaps();
    return (Class[])genericFieldTypes.get(fieldName);
  }

  /**
   * A null source, a missing key and a failed conversion all give 0, so 0 and absent look the
   * same; call getAmountObj on source._getRpcJSONObject() to tell them apart.
   */
  public static int amountFrom(RpcJsonSource source)
  {
    Integer amount;
    if (source == null)
      amount = null;
    else
      amount = getAmountObj(source._getRpcJSONObject());
    if (amount != null)
      return amount.intValue();
    return 0;
  }

  // Lazily builds the field name and field type lookup tables
  private static void initMaps()
  {
    // Holding the class lock makes the null check and the filling one atomic, so two threads
    // cannot both build the tables; each call takes the lock, even after the tables exist.
    synchronized (ReceiptCheck.class)
    {
      if (fieldTypes == null)
      {
        genericFieldTypes = new HashMap();
        fieldTypes = new HashMap();
        confusionNames = new HashMap();
        rawNames = new HashMap();
        // Both name tables map each of the seven names to itself, so _getConfusionName and
        // _getRawName return their argument for a known name and null for any other.
        confusionNames.put("amount", "amount");
        confusionNames.put("corpName", "corpName");
        confusionNames.put("forCorp", "forCorp");
        confusionNames.put("receiverAddr", "receiverAddr");
        confusionNames.put("receiverName", "receiverName");
        confusionNames.put("receiverPhone", "receiverPhone");
        confusionNames.put("type", "type");
        rawNames.put("amount", "amount");
        rawNames.put("corpName", "corpName");
        rawNames.put("forCorp", "forCorp");
        rawNames.put("receiverAddr", "receiverAddr");
        rawNames.put("receiverName", "receiverName");
        rawNames.put("receiverPhone", "receiverPhone");
        rawNames.put("type", "type");
        // amount and forCorp are recorded as the primitive classes int and boolean, matching the
        // primitive return types of their instance getters; the rest are reference classes.
        fieldTypes.put("amount", Integer.TYPE);
        fieldTypes.put("corpName", String.class);
        fieldTypes.put("forCorp", Boolean.TYPE);
        fieldTypes.put("receiverAddr", String.class);
        fieldTypes.put("receiverName", String.class);
        fieldTypes.put("receiverPhone", String.class);
        fieldTypes.put("type", ReceiptCheckType.class);
      }
      return;
    }
  }

  /**
   * Null for a null source; otherwise exactly what getCorpNameObj returns for the source's RPC
   * object.
   */
  public static String corpNameFrom(RpcJsonSource source)
  {
    String corpName;
    if (source == null)
      corpName = null;
    else
      corpName = getCorpNameObj(source._getRpcJSONObject());
    return corpName;
  }

  /**
   * Each overload casts to Object so that it reaches createFrom(Object, boolean, boolean); without
   * the cast this call would select the same overload again and recurse without end.
   */
  public static ReceiptCheck createFrom(JSONObject jsonObject, boolean confusion)
  {
    return createFrom((Object)jsonObject, confusion, false);
  }

  public static ReceiptCheck createFrom(JSONObject jsonObject, boolean confusion, boolean copy)
  {
    return createFrom((Object)jsonObject, confusion, copy);
  }

  public static ReceiptCheck createFrom(ConvertibleMessage message)
  {
    return createFrom((Object)message, false, false);
  }

  public static ReceiptCheck createFrom(ConvertibleMessage message, boolean confusion)
  {
    return createFrom((Object)message, confusion, false);
  }

  public static ReceiptCheck createFrom(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    return createFrom((Object)message, confusion, copy);
  }

  /**
   * Returns null instead of an empty object when conversion fails. This happens for null input,
   * unsupported types, strings that do not start with "{", and malformed JSON text.
   */
  public static ReceiptCheck createFrom(Object obj, boolean confusion, boolean copy)
  {
    ReceiptCheck result = new ReceiptCheck();
    if (!result.convertFrom(obj, confusion, copy))
      result = null;
    return result;
  }

  /**
   * The text must begin with "{" exactly, so " {\"amount\":5}" with a leading space fails that
   * test and yields null.
   */
  public static ReceiptCheck createFrom(String jsonString)
  {
    return createFrom((Object)jsonString, false, false);
  }

  public static ReceiptCheck createFrom(String jsonString, boolean confusion)
  {
    return createFrom((Object)jsonString, confusion, false);
  }

  public static ReceiptCheck createFrom(String jsonString, boolean confusion, boolean copy)
  {
    return createFrom((Object)jsonString, confusion, copy);
  }

  /**
   * A null source, a missing key and a failed conversion all give false.
   */
  public static boolean forCorpFrom(RpcJsonSource source)
  {
    Boolean forCorp;
    if (source == null)
      forCorp = null;
    else
      forCorp = getForCorpObj(source._getRpcJSONObject());
    if (forCorp != null)
      return forCorp.booleanValue();
    return false;
  }

  /**
   * Falls back to 0 when getAmountObj returns null.
   */
  public static int getAmount(JSONObject jsonObject)
  {
    Integer amount = getAmountObj(jsonObject);
    if (amount != null)
      return amount.intValue();
    return 0;
  }

  /**
   * A null jsonObject passes null to the converter. Any exception from the conversion is printed
   * and becomes null, so a bad value reaches callers as null rather than as an exception.
   */
  public static Integer getAmountObj(JSONObject jsonObject)
  {
    Integer amount;
    try
    {
      amount = (Integer)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("amount"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      amount = null;
    }
    return amount;
  }

  /**
   * Returns exactly what getCorpNameObj returns; the null check and the extra variable change
   * nothing.
   */
  public static String getCorpName(JSONObject jsonObject)
  {
    String corpName = getCorpNameObj(jsonObject);
    String result = null;
    if (corpName != null)
      result = corpName;
    return result;
  }

  public static String getCorpNameObj(JSONObject jsonObject)
  {
    String str;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("corpName"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      str = null;
    }
    return str;
  }

  public static boolean getForCorp(JSONObject jsonObject)
  {
    Boolean forCorp = getForCorpObj(jsonObject);
    if (forCorp != null)
      return forCorp.booleanValue();
    return false;
  }

  /**
   * Same pattern as getAmountObj: a conversion exception is printed and turned into null.
   */
  public static Boolean getForCorpObj(JSONObject jsonObject)
  {
    Boolean forCorp;
    try
    {
      forCorp = (Boolean)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("forCorp"), Boolean.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      forCorp = null;
    }
    return forCorp;
  }

  public static String getReceiverAddr(JSONObject jsonObject)
  {
    String receiverAddr = getReceiverAddrObj(jsonObject);
    String result = null;
    if (receiverAddr != null)
      result = receiverAddr;
    return result;
  }

  public static String getReceiverAddrObj(JSONObject jsonObject)
  {
    String str;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("receiverAddr"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      str = null;
    }
    return str;
  }

  public static String getReceiverName(JSONObject jsonObject)
  {
    String receiverName = getReceiverNameObj(jsonObject);
    String result = null;
    if (receiverName != null)
      result = receiverName;
    return result;
  }

  public static String getReceiverNameObj(JSONObject jsonObject)
  {
    String str;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("receiverName"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      str = null;
    }
    return str;
  }

  public static String getReceiverPhone(JSONObject jsonObject)
  {
    String receiverPhone = getReceiverPhoneObj(jsonObject);
    String result = null;
    if (receiverPhone != null)
      result = receiverPhone;
    return result;
  }

  public static String getReceiverPhoneObj(JSONObject jsonObject)
  {
    String str;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("receiverPhone"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      str = null;
    }
    return str;
  }

  /**
   * Returns exactly what getTypeObj returns.
   */
  public static ReceiptCheckType getType(JSONObject jsonObject)
  {
    ReceiptCheckType type = getTypeObj(jsonObject);
    ReceiptCheckType result = null;
    if (type != null)
      result = type;
    return result;
  }

  /**
   * setType stores the number returned by serialize(), so this relies on JsonConverter to turn
   * that stored form back into a ReceiptCheckType.
   */
  public static ReceiptCheckType getTypeObj(JSONObject jsonObject)
  {
    ReceiptCheckType type;
    try
    {
      type = (ReceiptCheckType)JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("type"), ReceiptCheckType.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      type = null;
    }
    return type;
  }

  public static String receiverAddrFrom(RpcJsonSource source)
  {
    String receiverAddr;
    if (source == null)
      receiverAddr = null;
    else
      receiverAddr = getReceiverAddrObj(source._getRpcJSONObject());
    return receiverAddr;
  }

  public static String receiverNameFrom(RpcJsonSource source)
  {
    String receiverName;
    if (source == null)
      receiverName = null;
    else
      receiverName = getReceiverNameObj(source._getRpcJSONObject());
    return receiverName;
  }

  public static String receiverPhoneFrom(RpcJsonSource source)
  {
    String receiverPhone;
    if (source == null)
      receiverPhone = null;
    else
      receiverPhone = getReceiverPhoneObj(source._getRpcJSONObject());
    return receiverPhone;
  }

  /**
   * A null jsonObject is ignored without notice. The int is always written, so unlike the String
   * fields there is no way to remove the amount key through this setter.
   */
  public static void setAmount(int amount, JSONObject jsonObject)
  {
    if (jsonObject != null)
    {
      try
      {
        jsonObject.put("amount", Integer.valueOf(amount));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null name removes the key instead of storing a JSON null, so later reads see the field as
   * absent.
   */
  public static void setCorpName(String corpName, JSONObject jsonObject)
  {
    if (jsonObject != null)
    {
      try
      {
        if (corpName == null)
          jsonObject.remove("corpName");
        else
          jsonObject.put("corpName", corpName);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Always writes a Boolean, so forCorp cannot be removed through this setter.
   */
  public static void setForCorp(boolean forCorp, JSONObject jsonObject)
  {
    if (jsonObject != null)
    {
      try
      {
        jsonObject.put("forCorp", Boolean.valueOf(forCorp));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public static void setReceiverAddr(String receiverAddr, JSONObject jsonObject)
  {
    if (jsonObject != null)
    {
      try
      {
        if (receiverAddr == null)
          jsonObject.remove("receiverAddr");
        else
          jsonObject.put("receiverAddr", receiverAddr);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public static void setReceiverName(String receiverName, JSONObject jsonObject)
  {
    if (jsonObject != null)
    {
      try
      {
        if (receiverName == null)
          jsonObject.remove("receiverName");
        else
          jsonObject.put("receiverName", receiverName);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public static void setReceiverPhone(String receiverPhone, JSONObject jsonObject)
  {
    if (jsonObject != null)
    {
      try
      {
        if (receiverPhone == null)
          jsonObject.remove("receiverPhone");
        else
          jsonObject.put("receiverPhone", receiverPhone);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Stores the Integer from type.serialize() rather than the enum object, so toString shows a
   * number for this field; a null type removes the key.
   */
  public static void setType(ReceiptCheckType type, JSONObject jsonObject)
  {
    if (jsonObject != null)
    {
      try
      {
        if (type == null)
          jsonObject.remove("type");
        else
          jsonObject.put("type", Integer.valueOf(type.serialize()));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Null for a null source; otherwise whatever getTypeObj decodes from the source's RPC object.
   */
  public static ReceiptCheckType typeFrom(RpcJsonSource source)
  {
    ReceiptCheckType type;
    if (source == null)
      type = null;
    else
      type = getTypeObj(source._getRpcJSONObject());
    return type;
  }

  /**
   * Returns the key-set view of the shared static confusionNames table, which holds the seven
   * field names.
   */
  @Override
  public Set<String> _getAllFields()
  {
    initMaps();
    return confusionNames.keySet();
  }

  @Override
  public JSONObject _getAsJsonObject()
  {
    return _getAsJsonObject(false);
  }

  /**
   * Always asks for the non-confusion form, so this returns rawObject itself or a copy of it.
   */
  @Override
  public JSONObject _getAsJsonObject(boolean copy)
  {
    return (JSONObject)_getAsObject(false, copy);
  }

  /**
   * _getDefalutField always returns null in this class, so this method always returns null without
   * converting anything.
   */
  @Override
  public Number _getAsNumber()
  {
    Number number;
    String str = _getDefalutField();
    if (str == null)
      number = null;
    else
    {
      try
      {
        number = (Number)JsonConverter.jsonObjectToObject(_getField(str), Number.class, null, 0, false);
      }
      catch (Exception e)
      {
        e.printStackTrace();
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
  public Object _getAsObject(boolean confusion)
  {
    return _getAsObject(confusion, false);
  }

  /**
   * Even as a read, this creates an empty rawObject when there is none, so the instance no longer
   * has a null backing object afterwards. With copy false the live backing map is returned, and
   * edits made to it bypass the cache, the changed flag and the observer. The confusion branch
   * goes through toConfusionObject, which only copies or passes the object through, so it returns
   * the same content as the raw branch.
   */
  @Override
  public Object _getAsObject(boolean confusion, boolean copy)
  {
    Object result;
    if (this.rawObject == null)
    {
      ensureRawObject();
      if (copy)
        result = (this.rawObject.clone());
      else
        result = this.rawObject;
    }
    else if (!confusion)
    {
      if (copy)
        result = (this.rawObject.clone());
      else
        result = this.rawObject;
    }
    else
      result = toConfusionObject(this.rawObject, copy);
    return result;
  }

  /**
   * Always returns null here, for the same reason as _getAsNumber.
   */
  @Override
  public String _getAsString()
  {
    String result;
    String str = _getDefalutField();
    if (str == null)
      result = null;
    else
    {
      try
      {
        result = (String)JsonConverter.jsonObjectToObject(_getField(str), String.class, null, 0, false);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        result = null;
      }
    }
    return result;
  }

  public String _getConfusionName(String rawName)
  {
    initMaps();
    String name = confusionNames.get(rawName);
    String result = null;
    if (name != null)
      result = name;
    return result;
  }

  /**
   * No default field exists, which is what makes _getAsNumber and _getAsString return null.
   */
  @Override
  public String _getDefalutField()
  {
    return null;
  }

  /**
   * Reads the raw stored value with no conversion and no cache; null when there is no backing
   * object or no such key.
   */
  @Override
  public Object _getField(String fieldName)
  {
    if (this.rawObject == null)
      return null;
    return this.rawObject.get(fieldName);
  }

  /**
   * Null for a null name; otherwise the class recorded by initMaps, or null for an unknown name.
   */
  @Override
  public Class<?> _getFieldType(String fieldName)
  {
    if (fieldName == null)
      return null;
    initMaps();
    return (Class)fieldTypes.get(fieldName);
  }

  @Override
  public Class<?>[] _getGenricFieldType(String fieldName)
  {
    return _getGenricFieldTypeStatic(fieldName);
  }

  /**
   * Returns the live backing object itself, not a copy, and it may be null.
   */
  public JSONObject _getRawJSONObject()
  {
    return this.rawObject;
  }

  public String _getRawName(String confusionName)
  {
    initMaps();
    String name = rawNames.get(confusionName);
    String result = null;
    if (name != null)
      result = name;
    return result;
  }

  /**
   * Same live object as _getRawJSONObject; the static xxxFrom(RpcJsonSource) helpers read through
   * this method.
   */
  @Override
  public JSONObject _getRpcJSONObject()
  {
    return this.rawObject;
  }

  /**
   * The cached entry is dropped first so the next typed getter decodes the new value again. A
   * non-null value is converted by objectToJSONObject using its runtime class. A null value is put
   * under the key instead of removing it, unlike the typed setters. A JSONException returns false,
   * but by then changed is already true and the observer is not told; other exceptions propagate.
   */
  @Override
  public boolean _setField(String fieldName, Object value)
  {
    boolean bool = true;
    this.changed = true;
    ensureRawObject();
    putCached(fieldName, null);
    try
    {
      this.rawObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return false;
    }
    if (this.observer != null)
      this.observer.onChanged(fieldName);
    return bool;
  }

  /**
   * Swaps the backing object and clears cachedValues without changing the changed flag.
   */
  public ReceiptCheck _setJSONObject(JSONObject jsonObject)
  {
    this.clearCached();
    this.rawObject = jsonObject;
    return this;
  }

  /**
   * Holds a single observer: setting a new one replaces the old one, and null turns notification
   * off.
   */
  public void _setObjectObserver(ChangeObserver observer)
  {
    this.observer = observer;
  }

  /**
   * Returns null both when there is no cache yet and when the key is missing; the typed getters
   * treat either case as a miss.
   */
  protected Object getCached(String key)
  {
    if (this.cachedValues == null)
      return null;
    return this.cachedValues.get(key);
  }

  protected void ensureRawObject()
  {
    if (this.rawObject == null)
      this.rawObject = new JSONObject();
  }

  /**
   * The map is created only when a non-null value arrives, because ConcurrentHashMap rejects null
   * values. A null value means remove: putCached("corpName", null) does nothing when no map exists
   * and deletes the entry when one does.
   */
  protected void putCached(String key, Object value)
  {
    if (this.cachedValues == null)
    {
      if (value == null)
        return;
      this.cachedValues = new ConcurrentHashMap();
    }
    if (value != null)
    {
      this.cachedValues.put(key, value);
      return;
    }
    this.cachedValues.remove(key);
  }

  /**
   * Empties the map but keeps it allocated for reuse.
   */
  protected void clearCached()
  {
    if (this.cachedValues == null)
      return;
    this.cachedValues.clear();
  }

  /**
   * Builds a new instance through the copying constructor, so it gets a copy of the backing object
   * while the observer, cache and changed flag are not carried over. If rawObject is null,
   * convertFrom rejects the null and the clone also has a null backing object.
   */
  @Override
  public Object clone()
  {
    return new ReceiptCheck(this.rawObject, false, true);
  }

  public ReceiptCheck cloneThis()
  {
    return (ReceiptCheck)clone();
  }

  /**
   * Because raw and confusion names are identical, no key is renamed: null comes back as null, and
   * otherwise the same object or a copy of it is returned, depending on copy.
   */
  public JSONObject confusionToRawObject(JSONObject jsonObject, boolean copy)
  {
    JSONObject result;
    if (jsonObject == null)
      result = jsonObject;
    else if (copy)
      result = jsonObject.clone();
    else
      result = jsonObject;
    return result;
  }

  @Override
  public boolean convertFrom(Object obj)
  {
    return convertFrom(obj, false, false);
  }

  @Override
  public boolean convertFrom(Object obj, boolean confusion)
  {
    return convertFrom(obj, confusion, false);
  }

  /**
   * A null obj returns false and leaves all state untouched. Any other rejected input, such as an
   * Integer or text not starting with "{", still resets changed to false but keeps the old
   * rawObject and cache. Malformed text has already cleared the cache and reset changed before the
   * parse fails and false is returned.
   */
  @Override
  public boolean convertFrom(Object obj, boolean confusion, boolean copy)
  {
    JSONObject json;
    boolean bool;
    if (obj == null)
      bool = false;
    else
    {
      this.changed = false;
      if ((obj instanceof JSONObject))
      {
        // The cache is cleared before the swap so values decoded from the old object are never
        // served for the new one.
        clearCached();
        json = (JSONObject)obj;
        if (confusion)
          this.rawObject = confusionToRawObject(json, copy);
        else if (copy)
          this.rawObject = json.clone();
        else
          this.rawObject = json;
        bool = true;
      }
      else if ((obj instanceof ConvertibleMessage))
      {
        // Takes the message's raw (non-confusion) object and ignores the confusion flag; with copy
        // false both objects then share one JSONObject.
        clearCached();
        this.rawObject = ((JSONObject)((ConvertibleMessage)obj)._getAsObject(false, copy));
        bool = true;
      }
      else if ((obj instanceof String) && (((String)obj).startsWith("{")))
      {
        clearCached();
        try
        {
          // Parsing always produces a new object, so copy true only makes a second copy of
          // something no one else holds.
          json = JSONObject.parseObject((String)obj);
        }
        catch (JSONException e)
        {
          e.printStackTrace();
          return false;
        }
        if (confusion)
          this.rawObject = confusionToRawObject(json, copy);
        else if (copy)
          this.rawObject = json.clone();
        else
          this.rawObject = json;
        bool = true;
      }
      else
        bool = false;
    }
    return bool;
  }

  /**
   * With null the instance reconverts from itself. _getAsObject(true) returns rawObject, or
   * creates an empty one, and convertFrom puts that same object back, so the net effect is an
   * emptied cache and changed reset to false.
   */
  @Override
  public boolean convertFromSuper(ConvertibleMessage message)
  {
    if (message == null)
      message = this;
    return convertFrom(message._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage message)
  {
    return convertTo(message, false);
  }

  /**
   * Pushes this instance's backing object into the message; with copy false both share it. A null
   * rawObject reaches the target as null, which ReceiptCheck.convertFrom rejects with false.
   */
  @Override
  public boolean convertTo(ConvertibleMessage message, boolean copy)
  {
    boolean bool = false;
    if (message != null)
      bool = message.convertFrom(this.rawObject, false, copy);
    return bool;
  }

  /**
   * The decoded Integer is cached. A missing key caches nothing, so each call decodes again while
   * the key is absent, and the method returns 0. The cache is refreshed only by the setters,
   * _setField, merge, convertFrom and _setJSONObject, so edits made directly to a shared or
   * returned backing map are not seen once a value is cached.
   */
  public int getAmount()
  {
    int amount;
    if (this.rawObject == null)
      amount = 0;
    else
    {
      Integer cached = (Integer)getCached("amount");
      if (cached != null)
        amount = cached.intValue();
      else
      {
        Integer parsed = getAmountObj(this.rawObject);
        putCached("amount", parsed);
        amount = parsed != null ? parsed.intValue() : 0;
      }
    }
    return amount;
  }

  /**
   * A null result is not cached, so an absent name is looked up again on every call.
   */
  public String getCorpName()
  {
    String str;
    if (this.rawObject == null)
      str = null;
    else
    {
      str = (String)getCached("corpName");
      if (str == null)
      {
        str = getCorpNameObj(this.rawObject);
        putCached("corpName", str);
      }
    }
    return str;
  }

  /**
   * Mirrors getAmount: a cached Boolean is returned directly, and a missing value gives false and
   * is not cached.
   */
  public boolean getForCorp()
  {
    boolean forCorp;
    if (this.rawObject == null)
      forCorp = false;
    else
    {
      Boolean cached = (Boolean)getCached("forCorp");
      if (cached != null)
        forCorp = cached.booleanValue();
      else
      {
        Boolean parsed = getForCorpObj(this.rawObject);
        putCached("forCorp", parsed);
        forCorp = parsed != null ? parsed.booleanValue() : false;
      }
    }
    return forCorp;
  }

  public String getReceiverAddr()
  {
    String str;
    if (this.rawObject == null)
      str = null;
    else
    {
      str = (String)getCached("receiverAddr");
      if (str == null)
      {
        str = getReceiverAddrObj(this.rawObject);
        putCached("receiverAddr", str);
      }
    }
    return str;
  }

  public String getReceiverName()
  {
    String str;
    if (this.rawObject == null)
      str = null;
    else
    {
      str = (String)getCached("receiverName");
      if (str == null)
      {
        str = getReceiverNameObj(this.rawObject);
        putCached("receiverName", str);
      }
    }
    return str;
  }

  public String getReceiverPhone()
  {
    String str;
    if (this.rawObject == null)
      str = null;
    else
    {
      str = (String)getCached("receiverPhone");
      if (str == null)
      {
        str = getReceiverPhoneObj(this.rawObject);
        putCached("receiverPhone", str);
      }
    }
    return str;
  }

  /**
   * Caches the decoded enum value; a null decode is not cached and is tried again on the next
   * call.
   */
  public ReceiptCheckType getType()
  {
    ReceiptCheckType type;
    if (this.rawObject == null)
      type = null;
    else
    {
      type = (ReceiptCheckType)getCached("type");
      if (type == null)
      {
        type = getTypeObj(this.rawObject);
        putCached("type", type);
      }
    }
    return type;
  }

  /**
   * Reports only writes made through this API since the last convertFrom; direct edits to the
   * backing map are not counted.
   */
  public boolean hasChanged()
  {
    return this.changed;
  }

  /**
   * A shallow key-by-key overwrite: keys present only in rawObject survive, and incoming values
   * are put as they are, with no conversion. For example, {amount:5, corpName:"A"} merged with
   * {amount:7} becomes {amount:7, corpName:"A"}. The cache is cleared first so getAmount then
   * decodes 7.
   */
  public boolean merge(JSONObject jsonObject, boolean confusion)
  {
    boolean bool;
    if (jsonObject == null)
      bool = false;
    else
    {
      this.changed = true;
      try
      {
        clearCached();
        JSONObject json = jsonObject;
        if (confusion)
          json = confusionToRawObject(jsonObject, false);
        ensureRawObject();
        for (String str : json.keySet())
          this.rawObject.put(str, json.get(str));
        if (this.observer != null)
          this.observer.onChanged(null);
        bool = true;
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        bool = false;
      }
    }
    return bool;
  }

  /**
   * Uses the other message's live raw object, so nested mutable values end up shared between the
   * two backing maps.
   */
  @Override
  public boolean merge(ConvertibleMessage message)
  {
    if (message == null)
      return false;
    return merge((JSONObject)message._getAsObject(false), false);
  }

  /**
   * The cache is updated before the JSON write and the observer runs last, so an observer that
   * calls getAmount during onChanged already sees the new value.
   */
  public void setAmount(int amount)
  {
    this.changed = true;
    ensureRawObject();
    putCached("amount", Integer.valueOf(amount));
    setAmount(amount, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("amount");
  }

  /**
   * A null name removes both the cache entry and the JSON key, so the field becomes absent rather
   * than null-valued.
   */
  public void setCorpName(String corpName)
  {
    this.changed = true;
    ensureRawObject();
    putCached("corpName", corpName);
    setCorpName(corpName, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("corpName");
  }

  public void setForCorp(boolean forCorp)
  {
    this.changed = true;
    ensureRawObject();
    putCached("forCorp", Boolean.valueOf(forCorp));
    setForCorp(forCorp, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("forCorp");
  }

  public void setReceiverAddr(String receiverAddr)
  {
    this.changed = true;
    ensureRawObject();
    putCached("receiverAddr", receiverAddr);
    setReceiverAddr(receiverAddr, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("receiverAddr");
  }

  public void setReceiverName(String receiverName)
  {
    this.changed = true;
    ensureRawObject();
    putCached("receiverName", receiverName);
    setReceiverName(receiverName, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("receiverName");
  }

  public void setReceiverPhone(String receiverPhone)
  {
    this.changed = true;
    ensureRawObject();
    putCached("receiverPhone", receiverPhone);
    setReceiverPhone(receiverPhone, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("receiverPhone");
  }

  /**
   * The cache keeps the enum itself while the JSON receives its serialized number, which
   * getTypeObj has to convert back after the cache is cleared.
   */
  public void setType(ReceiptCheckType type)
  {
    this.changed = true;
    ensureRawObject();
    putCached("type", type);
    setType(type, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("type");
  }

  /**
   * Same pass-through as confusionToRawObject: null in, null out; otherwise the object itself or a
   * copy of it.
   */
  public JSONObject toConfusionObject(JSONObject jsonObject, boolean copy)
  {
    JSONObject result;
    if (jsonObject == null)
      result = jsonObject;
    else if (copy)
      result = jsonObject.clone();
    else
      result = jsonObject;
    return result;
  }

  public String toJSONString()
  {
    return toString();
  }

  /**
   * A null backing object prints "{}", the same as an empty one. DisableCircularReferenceDetect
   * makes fastjson write repeated references out in full instead of as "$ref" entries.
   */
  @Override
  public String toString()
  {
    if (this.rawObject == null)
      return "{}";
    return JSON.toJSONString(this.rawObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
