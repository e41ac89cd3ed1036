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

/**
 * Typed view over a fastjson JSONObject that holds the actual field values. Getters decode from
 * that object and keep the result in a per-instance cache. Setters write to both the cache and the
 * object, mark the instance changed and notify the observer.
 */
public class ReceiptCheck implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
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
   * The four name and type tables are shared by all instances. They are built once, under the
   * class lock, by initMaps.
   */
  private static HashMap<String, Class<?>> fieldTypes = null;
  /**
   * initMaps never adds entries here, so generic field type lookups return null for every name.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  /**
   * Backing JSON object, exposed directly by several accessors. Edits made to it from outside do
   * not refresh cachedValues or set changed.
   */
  protected JSONObject rawObject;
  protected boolean changed;
  protected ChangeObserver observer;
  // Decoded field values, keyed by field name
  private ConcurrentHashMap<String, Object> cachedValues = null;

  public ReceiptCheck()
  {
  }

  public ReceiptCheck(JSONObject paramJSONObject, boolean paramBoolean)
  {
    this(paramJSONObject, paramBoolean, false);
  }

  public ReceiptCheck(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    this();
    convertFrom(paramJSONObject, paramBoolean1, paramBoolean2);
  }

  public ReceiptCheck(ConvertibleMessage paramConvertibleMessage)
  {
    this(paramConvertibleMessage, false, false);
  }

  public ReceiptCheck(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    this(paramConvertibleMessage, paramBoolean, false);
  }

  public ReceiptCheck(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2)
  {
    this();
    convertFrom(paramConvertibleMessage, paramBoolean1, paramBoolean2);
  }

  /**
   * Null names return null without building the tables.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String paramString)
  {
    if (paramString == null)
      return null;
    initMaps();
    return (Class[])genericFieldTypes.get(paramString);
  }

  /**
   * Returns 0 for a null source, a missing key or a value that fails to decode, so those cases
   * cannot be told apart from a real 0.
   */
  public static int amountFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger;
    if (paramRpcJsonSource == null)
      localInteger = null;
    else
      localInteger = getAmountObj(paramRpcJsonSource._getRpcJSONObject());
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  // Lazily builds the field name and field type lookup tables
  private static void initMaps()
  {
    // Every table reader calls initMaps first and takes this lock, so readers see fully filled
    // maps.
    synchronized (ReceiptCheck.class)
    {
      // fieldTypes acts as the "already built" flag. All four maps are created and filled inside
      // the lock before it is released.
      if (fieldTypes == null)
      {
        genericFieldTypes = new HashMap();
        fieldTypes = new HashMap();
        confusionNames = new HashMap();
        rawNames = new HashMap();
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
        // amount and forCorp are primitives, so the instance getters fall back to 0 and false
        // rather than null.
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

  public static String corpNameFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str1;
    if (paramRpcJsonSource == null)
      str1 = null;
    else
      str1 = getCorpNameObj(paramRpcJsonSource._getRpcJSONObject());
    return str1;
  }

  public static ReceiptCheck createFrom(JSONObject paramJSONObject, boolean paramBoolean)
  {
    return createFrom((Object)paramJSONObject, paramBoolean, false);
  }

  public static ReceiptCheck createFrom(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramJSONObject, paramBoolean1, paramBoolean2);
  }

  public static ReceiptCheck createFrom(ConvertibleMessage paramConvertibleMessage)
  {
    return createFrom((Object)paramConvertibleMessage, false, false);
  }

  public static ReceiptCheck createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    return createFrom((Object)paramConvertibleMessage, paramBoolean, false);
  }

  public static ReceiptCheck createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramConvertibleMessage, paramBoolean1, paramBoolean2);
  }

  /**
   * Returns null instead of an empty object when conversion fails. This happens for null input,
   * unsupported types, strings that do not start with "{", and malformed JSON text.
   */
  public static ReceiptCheck createFrom(Object paramObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    ReceiptCheck localReceiptCheck = new ReceiptCheck();
    if (!localReceiptCheck.convertFrom(paramObject, paramBoolean1, paramBoolean2))
      localReceiptCheck = null;
    return localReceiptCheck;
  }

  public static ReceiptCheck createFrom(String paramString)
  {
    return createFrom((Object)paramString, false, false);
  }

  public static ReceiptCheck createFrom(String paramString, boolean paramBoolean)
  {
    return createFrom((Object)paramString, paramBoolean, false);
  }

  public static ReceiptCheck createFrom(String paramString, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramString, paramBoolean1, paramBoolean2);
  }

  public static boolean forCorpFrom(RpcJsonSource paramRpcJsonSource)
  {
    Boolean localBoolean;
    if (paramRpcJsonSource == null)
      localBoolean = null;
    else
      localBoolean = getForCorpObj(paramRpcJsonSource._getRpcJSONObject());
    if (localBoolean != null)
      return localBoolean.booleanValue();
    return false;
  }

  public static int getAmount(JSONObject paramJSONObject)
  {
    Integer localInteger = getAmountObj(paramJSONObject);
    if (localInteger != null)
      return localInteger.intValue();
    return 0;
  }

  /**
   * Decode failures are printed and turned into null, so callers never see the exception. A null
   * object or absent key also gives null.
   */
  public static Integer getAmountObj(JSONObject paramJSONObject)
  {
    Integer localInteger;
    try
    {
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("amount"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localInteger = null;
    }
    return localInteger;
  }

  public static String getCorpName(JSONObject paramJSONObject)
  {
    String str1 = getCorpNameObj(paramJSONObject);
    String str2 = null;
    if (str1 != null)
      str2 = str1;
    return str2;
  }

  public static String getCorpNameObj(JSONObject paramJSONObject)
  {
    String str;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("corpName"), String.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      str = null;
    }
    return str;
  }

  public static boolean getForCorp(JSONObject paramJSONObject)
  {
    Boolean localBoolean = getForCorpObj(paramJSONObject);
    if (localBoolean != null)
      return localBoolean.booleanValue();
    return false;
  }

  public static Boolean getForCorpObj(JSONObject paramJSONObject)
  {
    Boolean localBoolean;
    try
    {
      localBoolean = (Boolean)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("forCorp"), Boolean.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localBoolean = null;
    }
    return localBoolean;
  }

  public static String getReceiverAddr(JSONObject paramJSONObject)
  {
    String str1 = getReceiverAddrObj(paramJSONObject);
    String str2 = null;
    if (str1 != null)
      str2 = str1;
    return str2;
  }

  public static String getReceiverAddrObj(JSONObject paramJSONObject)
  {
    String str;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("receiverAddr"), String.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      str = null;
    }
    return str;
  }

  public static String getReceiverName(JSONObject paramJSONObject)
  {
    String str1 = getReceiverNameObj(paramJSONObject);
    String str2 = null;
    if (str1 != null)
      str2 = str1;
    return str2;
  }

  public static String getReceiverNameObj(JSONObject paramJSONObject)
  {
    String str;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("receiverName"), String.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      str = null;
    }
    return str;
  }

  public static String getReceiverPhone(JSONObject paramJSONObject)
  {
    String str1 = getReceiverPhoneObj(paramJSONObject);
    String str2 = null;
    if (str1 != null)
      str2 = str1;
    return str2;
  }

  public static String getReceiverPhoneObj(JSONObject paramJSONObject)
  {
    String str;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("receiverPhone"), String.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      str = null;
    }
    return str;
  }

  public static ReceiptCheckType getType(JSONObject paramJSONObject)
  {
    ReceiptCheckType localReceiptCheckType1 = getTypeObj(paramJSONObject);
    ReceiptCheckType localReceiptCheckType2 = null;
    if (localReceiptCheckType1 != null)
      localReceiptCheckType2 = localReceiptCheckType1;
    return localReceiptCheckType2;
  }

  public static ReceiptCheckType getTypeObj(JSONObject paramJSONObject)
  {
    ReceiptCheckType localReceiptCheckType;
    try
    {
      localReceiptCheckType = (ReceiptCheckType)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("type"), ReceiptCheckType.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localReceiptCheckType = null;
    }
    return localReceiptCheckType;
  }

  public static String receiverAddrFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str1;
    if (paramRpcJsonSource == null)
      str1 = null;
    else
      str1 = getReceiverAddrObj(paramRpcJsonSource._getRpcJSONObject());
    return str1;
  }

  public static String receiverNameFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str1;
    if (paramRpcJsonSource == null)
      str1 = null;
    else
      str1 = getReceiverNameObj(paramRpcJsonSource._getRpcJSONObject());
    return str1;
  }

  public static String receiverPhoneFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str1;
    if (paramRpcJsonSource == null)
      str1 = null;
    else
      str1 = getReceiverPhoneObj(paramRpcJsonSource._getRpcJSONObject());
    return str1;
  }

  /**
   * A null target object is silently ignored, and the value is always written, even when it is 0.
   */
  public static void setAmount(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("amount", Integer.valueOf(paramInt));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  /**
   * A null name removes the key instead of storing a JSON null, so later reads see the field as
   * absent.
   */
  public static void setCorpName(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        if (paramString == null)
          paramJSONObject.remove("corpName");
        else
          paramJSONObject.put("corpName", paramString);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setForCorp(boolean paramBoolean, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        paramJSONObject.put("forCorp", Boolean.valueOf(paramBoolean));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setReceiverAddr(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        if (paramString == null)
          paramJSONObject.remove("receiverAddr");
        else
          paramJSONObject.put("receiverAddr", paramString);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setReceiverName(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        if (paramString == null)
          paramJSONObject.remove("receiverName");
        else
          paramJSONObject.put("receiverName", paramString);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static void setReceiverPhone(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        if (paramString == null)
          paramJSONObject.remove("receiverPhone");
        else
          paramJSONObject.put("receiverPhone", paramString);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  /**
   * The JSON holds the enum's serialize() integer, not the enum itself. getTypeObj decodes it back
   * through JsonConverter.
   */
  public static void setType(ReceiptCheckType paramReceiptCheckType, JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      try
      {
        if (paramReceiptCheckType == null)
          paramJSONObject.remove("type");
        else
          paramJSONObject.put("type", Integer.valueOf(paramReceiptCheckType.serialize()));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  public static ReceiptCheckType typeFrom(RpcJsonSource paramRpcJsonSource)
  {
    ReceiptCheckType localReceiptCheckType1;
    if (paramRpcJsonSource == null)
      localReceiptCheckType1 = null;
    else
      localReceiptCheckType1 = getTypeObj(paramRpcJsonSource._getRpcJSONObject());
    return localReceiptCheckType1;
  }

  @Override
  public Set<String> _getAllFields()
  {
    initMaps();
    // Returns the key view of the shared static map, so callers must not modify it.
    return confusionNames.keySet();
  }

  @Override
  public JSONObject _getAsJsonObject()
  {
    return _getAsJsonObject(false);
  }

  @Override
  public JSONObject _getAsJsonObject(boolean paramBoolean)
  {
    return (JSONObject)_getAsObject(false, paramBoolean);
  }

  /**
   * _getDefalutField always returns null here, so this always returns null.
   */
  @Override
  public Number _getAsNumber()
  {
    Number localNumber;
    String str = _getDefalutField();
    if (str == null)
      localNumber = null;
    else
    {
      try
      {
        localNumber = (Number)JsonConverter.jsonObjectToObject(_getField(str), Number.class, null, 0, false);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        localNumber = null;
      }
    }
    return localNumber;
  }

  @Override
  public Object _getAsObject()
  {
    return _getAsObject(false, false);
  }

  @Override
  public Object _getAsObject(boolean paramBoolean)
  {
    return _getAsObject(paramBoolean, false);
  }

  /**
   * The first flag routes through toConfusionObject and the second asks for a clone. When there is
   * no backing object yet, an empty one is created and kept, so even a read call allocates state.
   * In that case the first flag is not applied.
   */
  @Override
  public Object _getAsObject(boolean paramBoolean1, boolean paramBoolean2)
  {
    Object localObject;
    if (this.rawObject == null)
    {
      ensureRawObject();
      if (paramBoolean2)
        localObject = (this.rawObject.clone());
      else
        localObject = this.rawObject;
    }
    else if (!paramBoolean1)
    {
      if (paramBoolean2)
        localObject = (this.rawObject.clone());
      else
        localObject = this.rawObject;
    }
    else
      localObject = toConfusionObject(this.rawObject, paramBoolean2);
    return localObject;
  }

  /**
   * Always null for the same reason as _getAsNumber.
   */
  @Override
  public String _getAsString()
  {
    String localString;
    String str = _getDefalutField();
    if (str == null)
      localString = null;
    else
    {
      try
      {
        localString = (String)JsonConverter.jsonObjectToObject(_getField(str), String.class, null, 0, false);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        localString = null;
      }
    }
    return localString;
  }

  public String _getConfusionName(String paramString)
  {
    initMaps();
    String str1 = confusionNames.get(paramString);
    String str2 = null;
    if (str1 != null)
      str2 = str1;
    return str2;
  }

  @Override
  public String _getDefalutField()
  {
    return null;
  }

  @Override
  public Object _getField(String paramString)
  {
    if (this.rawObject == null)
      return null;
    return this.rawObject.get(paramString);
  }

  @Override
  public Class<?> _getFieldType(String paramString)
  {
    if (paramString == null)
      return null;
    initMaps();
    return (Class)fieldTypes.get(paramString);
  }

  @Override
  public Class<?>[] _getGenricFieldType(String paramString)
  {
    return _getGenricFieldTypeStatic(paramString);
  }

  /**
   * Returns the live backing object, not a copy.
   */
  public JSONObject _getRawJSONObject()
  {
    return this.rawObject;
  }

  public String _getRawName(String paramString)
  {
    initMaps();
    String str1 = rawNames.get(paramString);
    String str2 = null;
    if (str1 != null)
      str2 = str1;
    return str2;
  }

  @Override
  public JSONObject _getRpcJSONObject()
  {
    return this.rawObject;
  }

  /**
   * Drops the cached entry first so the next getter decodes the newly stored value. The observer
   * is notified only when the put succeeds.
   */
  @Override
  public boolean _setField(String paramString, Object paramObject)
  {
    boolean bool = true;
    this.changed = true;
    ensureRawObject();
    putCached(paramString, null);
    try
    {
      this.rawObject.put(paramString, paramObject == null ? null : JsonConverter.objectToJSONObject(paramObject, paramObject.getClass(), false));
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return false;
    }
    if (this.observer != null)
      this.observer.onChanged(paramString);
    return bool;
  }

  /**
   * Swaps the backing object and clears cachedValues without changing the changed flag.
   */
  public ReceiptCheck _setJSONObject(JSONObject paramJSONObject)
  {
    this.clearCached();
    this.rawObject = paramJSONObject;
    return this;
  }

  public void _setObjectObserver(ChangeObserver paramObjectObserver)
  {
    this.observer = paramObjectObserver;
  }

  /**
   * A null result means either "not cached" or "no cache yet". Callers must then decode from
   * rawObject.
   */
  protected Object getCached(String paramString)
  {
    if (this.cachedValues == null)
      return null;
    return this.cachedValues.get(paramString);
  }

  protected void ensureRawObject()
  {
    if (this.rawObject == null)
      this.rawObject = new JSONObject();
  }

  /**
   * ConcurrentHashMap rejects null values, so a null value removes the key instead. The map is
   * only created once there is something non-null to store.
   */
  protected void putCached(String paramString, Object paramObject)
  {
    if (this.cachedValues == null)
    {
      if (paramObject == null)
        return;
      this.cachedValues = new ConcurrentHashMap();
    }
    if (paramObject != null)
    {
      this.cachedValues.put(paramString, paramObject);
      return;
    }
    this.cachedValues.remove(paramString);
  }

  protected void clearCached()
  {
    if (this.cachedValues == null)
      return;
    this.cachedValues.clear();
  }

  @Override
  public Object clone()
  {
    // Passes the copy flag to convertFrom. If there is no backing object, convertFrom rejects the
    // null and the clone also has none.
    return new ReceiptCheck(this.rawObject, false, true);
  }

  public ReceiptCheck cloneThis()
  {
    return (ReceiptCheck)clone();
  }

  /**
   * Field names map to themselves in this class. The only effect is an optional clone; a null
   * input comes back as null.
   */
  public JSONObject confusionToRawObject(JSONObject paramJSONObject, boolean paramBoolean)
  {
    JSONObject localJSONObject;
    if (paramJSONObject == null)
      localJSONObject = paramJSONObject;
    else if (paramBoolean)
      localJSONObject = paramJSONObject.clone();
    else
      localJSONObject = paramJSONObject;
    return localJSONObject;
  }

  @Override
  public boolean convertFrom(Object paramObject)
  {
    return convertFrom(paramObject, false, false);
  }

  @Override
  public boolean convertFrom(Object paramObject, boolean paramBoolean)
  {
    return convertFrom(paramObject, paramBoolean, false);
  }

  /**
   * The first flag runs the input through confusionToRawObject, and the second stores a clone
   * instead of the caller's object. Null input returns false and leaves every field untouched. Any
   * other input clears changed first, even when its type is then rejected.
   */
  @Override
  public boolean convertFrom(Object paramObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    JSONObject localJSONObject;
    boolean bool;
    if (paramObject == null)
      bool = false;
    else
    {
      this.changed = false;
      if ((paramObject instanceof JSONObject))
      {
        clearCached();
        localJSONObject = (JSONObject)paramObject;
        if (paramBoolean1)
          this.rawObject = confusionToRawObject(localJSONObject, paramBoolean2);
        else if (paramBoolean2)
          this.rawObject = localJSONObject.clone();
        else
          this.rawObject = localJSONObject;
        bool = true;
      }
      else if ((paramObject instanceof ConvertibleMessage))
      {
        clearCached();
        // The first flag is not used for this branch. The source is asked for its plain object,
        // with the copy flag passed on.
        this.rawObject = ((JSONObject)((ConvertibleMessage)paramObject)._getAsObject(false, paramBoolean2));
        bool = true;
      }
      else if ((paramObject instanceof String) && (((String)paramObject).startsWith("{")))
      {
        clearCached();
        try
        {
          localJSONObject = JSONObject.parseObject((String)paramObject);
        }
        catch (JSONException localJSONException)
        {
          localJSONException.printStackTrace();
          return false;
        }
        if (paramBoolean1)
          this.rawObject = confusionToRawObject(localJSONObject, paramBoolean2);
        else if (paramBoolean2)
          this.rawObject = localJSONObject.clone();
        else
          this.rawObject = localJSONObject;
        bool = true;
      }
      else
        bool = false;
    }
    return bool;
  }

  @Override
  public boolean convertFromSuper(ConvertibleMessage paramConvertibleMessage)
  {
    // With a null argument the instance reconverts from its own object.
    if (paramConvertibleMessage == null)
      paramConvertibleMessage = this;
    return convertFrom(paramConvertibleMessage._getAsObject(true), true);
  }

  @Override
  public boolean convertTo(ConvertibleMessage paramConvertibleMessage)
  {
    return convertTo(paramConvertibleMessage, false);
  }

  /**
   * Hands this object's backing JSON to the target, with the flag passed as the target's copy
   * flag. It may be null if nothing was set.
   */
  @Override
  public boolean convertTo(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    boolean bool = false;
    if (paramConvertibleMessage != null)
      bool = paramConvertibleMessage.convertFrom(this.rawObject, false, paramBoolean);
    return bool;
  }

  /**
   * Missing or undecodable amounts read as 0. A decoded value is cached, so for example after
   * setAmount(5) this returns 5 without decoding.
   */
  public int getAmount()
  {
    int i;
    if (this.rawObject == null)
      i = 0;
    else
    {
      Integer localInteger2 = (Integer)getCached("amount");
      if (localInteger2 != null)
        i = localInteger2.intValue();
      else
      {
        Integer localInteger1 = getAmountObj(this.rawObject);
        putCached("amount", localInteger1);
        i = localInteger1 != null ? localInteger1.intValue() : 0;
      }
    }
    return i;
  }

  /**
   * A null result is not cached, so an absent name is decoded again on every call.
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

  public boolean getForCorp()
  {
    boolean bool;
    if (this.rawObject == null)
      bool = false;
    else
    {
      Boolean localBoolean2 = (Boolean)getCached("forCorp");
      if (localBoolean2 != null)
        bool = localBoolean2.booleanValue();
      else
      {
        Boolean localBoolean1 = getForCorpObj(this.rawObject);
        putCached("forCorp", localBoolean1);
        bool = localBoolean1 != null ? localBoolean1.booleanValue() : false;
      }
    }
    return bool;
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

  public ReceiptCheckType getType()
  {
    ReceiptCheckType localReceiptCheckType;
    if (this.rawObject == null)
      localReceiptCheckType = null;
    else
    {
      localReceiptCheckType = (ReceiptCheckType)getCached("type");
      if (localReceiptCheckType == null)
      {
        localReceiptCheckType = getTypeObj(this.rawObject);
        putCached("type", localReceiptCheckType);
      }
    }
    return localReceiptCheckType;
  }

  public boolean hasChanged()
  {
    return this.changed;
  }

  /**
   * Existing keys are overwritten and keys absent from the input are kept. The cache is cleared
   * first so no getter returns a pre-merge value.
   */
  public boolean merge(JSONObject paramJSONObject, boolean paramBoolean)
  {
    boolean bool;
    if (paramJSONObject == null)
      bool = false;
    else
    {
      this.changed = true;
      try
      {
        clearCached();
        JSONObject localJSONObject = paramJSONObject;
        if (paramBoolean)
          localJSONObject = confusionToRawObject(paramJSONObject, false);
        ensureRawObject();
        // An empty input still sets changed and notifies the observer.
        for (String str : localJSONObject.keySet())
          this.rawObject.put(str, localJSONObject.get(str));
        // A null field name tells the observer that any field may have changed.
        if (this.observer != null)
          this.observer.onChanged(null);
        bool = true;
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
        bool = false;
      }
    }
    return bool;
  }

  @Override
  public boolean merge(ConvertibleMessage paramConvertibleMessage)
  {
    if (paramConvertibleMessage == null)
      return false;
    // Reads the source's live object, without copying, and merges it key by key.
    return merge((JSONObject)paramConvertibleMessage._getAsObject(false), false);
  }

  public void setAmount(int paramInt)
  {
    this.changed = true;
    ensureRawObject();
    // The cache is updated before the JSON write, so the getter returns the new value even if the
    // write fails and only prints its exception.
    putCached("amount", Integer.valueOf(paramInt));
    setAmount(paramInt, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("amount");
  }

  public void setCorpName(String paramString)
  {
    this.changed = true;
    ensureRawObject();
    // A null name removes both the cache entry and the JSON key.
    putCached("corpName", paramString);
    setCorpName(paramString, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("corpName");
  }

  public void setForCorp(boolean paramBoolean)
  {
    this.changed = true;
    ensureRawObject();
    putCached("forCorp", Boolean.valueOf(paramBoolean));
    setForCorp(paramBoolean, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("forCorp");
  }

  public void setReceiverAddr(String paramString)
  {
    this.changed = true;
    ensureRawObject();
    putCached("receiverAddr", paramString);
    setReceiverAddr(paramString, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("receiverAddr");
  }

  public void setReceiverName(String paramString)
  {
    this.changed = true;
    ensureRawObject();
    putCached("receiverName", paramString);
    setReceiverName(paramString, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("receiverName");
  }

  public void setReceiverPhone(String paramString)
  {
    this.changed = true;
    ensureRawObject();
    putCached("receiverPhone", paramString);
    setReceiverPhone(paramString, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("receiverPhone");
  }

  public void setType(ReceiptCheckType paramReceiptCheckType)
  {
    this.changed = true;
    ensureRawObject();
    // The cache holds the enum while the JSON holds its serialized integer.
    putCached("type", paramReceiptCheckType);
    setType(paramReceiptCheckType, this.rawObject);
    if (this.observer != null)
      this.observer.onChanged("type");
  }

  public JSONObject toConfusionObject(JSONObject paramJSONObject, boolean paramBoolean)
  {
    JSONObject localJSONObject;
    if (paramJSONObject == null)
      localJSONObject = paramJSONObject;
    else if (paramBoolean)
      localJSONObject = paramJSONObject.clone();
    else
      localJSONObject = paramJSONObject;
    return localJSONObject;
  }

  public String toJSONString()
  {
    return toString();
  }

  @Override
  public String toString()
  {
    if (this.rawObject == null)
      return "{}";
    // Disabling circular reference detection writes repeated references in full instead of as
    // "$ref" markers. The output therefore stays plain JSON that other parsers can read.
    return JSON.toJSONString(this.rawObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
