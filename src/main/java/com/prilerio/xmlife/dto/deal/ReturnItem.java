package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.constant.ReturnReason;
import com.prilerio.xmlife.constant.ReturnSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps one JSONObject as a return item. Typed getters decode values from it and cache them, and
 * setters write the cache and the JSON together. Every setter sets changed and tells the observer,
 * if there is one, which field changed.
 */
public class ReturnItem implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  protected JSONObject jsonObject;
  protected boolean changed;
  protected ChangeObserver observer;
  /**
   * Created lazily by putCached on the first non-null value. It is a ConcurrentHashMap, which
   * rejects null values, so a null result is removed from it rather than stored.
   */
  private ConcurrentHashMap<String, Object> cache = null;
  
  public static final String FIELD_NUMBER = "number";
  /**
   * Each confusion name equals its raw name, so converting between the two forms returns the same
   * object or a clone of it.
   */
  public static final String FIELD_NUMBER_CONFUSION = "number";
  public static final String FIELD_PRODUCTID = "productId";
  public static final String FIELD_PRODUCTID_CONFUSION = "productId";
  public static final String FIELD_RETURNNOTE = "returnNote";
  public static final String FIELD_RETURNNOTE_CONFUSION = "returnNote";
  public static final String FIELD_RETURNREASONS = "returnReasons";
  public static final String FIELD_RETURNREASONS_CONFUSION = "returnReasons";
  public static final String FIELD_RETURNSOURCE = "returnSource";
  public static final String FIELD_RETURNSOURCE_CONFUSION = "returnSource";
  public static final String FIELD_ZERODM = "zeroDM";
  public static final String FIELD_ZERODM_CONFUSION = "zeroDM";
  
  public ReturnItem() {}
  
  public ReturnItem(JSONObject paramJSONObject, boolean paramBoolean)
  {
    this(paramJSONObject, paramBoolean, false);
  }
  
  public ReturnItem(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    this();
    convertFrom(paramJSONObject, paramBoolean1, paramBoolean2);
  }
  
  public ReturnItem(ConvertibleMessage paramConvertibleMessage)
  {
    this(paramConvertibleMessage, false, false);
  }
  
  public ReturnItem(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    this(paramConvertibleMessage, paramBoolean, false);
  }
  
  public ReturnItem(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2)
  {
    this();
    convertFrom(paramConvertibleMessage, paramBoolean1, paramBoolean2);
  }
  
  /**
   * These four maps are filled once by initMaps. Every reader calls initMaps first, so none of
   * them sees null.
   */
  private static HashMap<String, Class<?>[]> genericTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  
  public static Class<?>[] _getGenricFieldTypeStatic(String paramString)
  {
    if (paramString == null) {
      return null;
    }
    initMaps();
    return (Class[])genericTypes.get(paramString);
  }
  
  /**
   * Locks on the class, and uses fieldTypes as the flag that the maps are built. All four maps are
   * filled before the lock is released, so a second caller never sees them half built.
   */
  private static void initMaps()
  {
    synchronized (ReturnItem.class)
    {
      if (fieldTypes == null)
      {
        genericTypes = new HashMap();
        fieldTypes = new HashMap();
        confusionNames = new HashMap();
        rawNames = new HashMap();
        
        confusionNames.put("number", "number");
        confusionNames.put("productId", "productId");
        confusionNames.put("returnNote", "returnNote");
        confusionNames.put("returnReasons", "returnReasons");
        confusionNames.put("returnSource", "returnSource");
        confusionNames.put("zeroDM", "zeroDM");
        
        rawNames.put("number", "number");
        rawNames.put("productId", "productId");
        rawNames.put("returnNote", "returnNote");
        rawNames.put("returnReasons", "returnReasons");
        rawNames.put("returnSource", "returnSource");
        rawNames.put("zeroDM", "zeroDM");
        
        fieldTypes.put("number", Integer.TYPE);
        fieldTypes.put("productId", String.class);
        fieldTypes.put("returnNote", String.class);
        fieldTypes.put("returnReasons", List.class);
        fieldTypes.put("returnSource", ReturnSource.class);
        fieldTypes.put("zeroDM", Boolean.TYPE);
        
        // Only returnReasons has an element type. Its JSON array is decoded into a List of
        // ReturnReason.
        genericTypes.put("returnReasons", new Class[] { ReturnReason.class });
      }
    }
  }
  
  public static ReturnItem createFrom(JSONObject paramJSONObject, boolean paramBoolean)
  {
    return createFrom((Object)paramJSONObject, paramBoolean, false);
  }
  
  public static ReturnItem createFrom(JSONObject paramJSONObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramJSONObject, paramBoolean1, paramBoolean2);
  }
  
  public static ReturnItem createFrom(ConvertibleMessage paramConvertibleMessage)
  {
    return createFrom((Object)paramConvertibleMessage, false, false);
  }
  
  public static ReturnItem createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    return createFrom((Object)paramConvertibleMessage, paramBoolean, false);
  }
  
  public static ReturnItem createFrom(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramConvertibleMessage, paramBoolean1, paramBoolean2);
  }
  
  /**
   * Returns null instead of an empty item when convertFrom rejects the input. That happens for
   * null, for a string not starting with "{", and for any other type.
   */
  public static ReturnItem createFrom(Object paramObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    ReturnItem localReturnItem = new ReturnItem();
    if (!localReturnItem.convertFrom(paramObject, paramBoolean1, paramBoolean2)) {
      return null;
    }
    return localReturnItem;
  }
  
  public static ReturnItem createFrom(String paramString)
  {
    return createFrom((Object)paramString, false, false);
  }
  
  public static ReturnItem createFrom(String paramString, boolean paramBoolean)
  {
    return createFrom((Object)paramString, paramBoolean, false);
  }
  
  public static ReturnItem createFrom(String paramString, boolean paramBoolean1, boolean paramBoolean2)
  {
    return createFrom((Object)paramString, paramBoolean1, paramBoolean2);
  }
  
  /**
   * A missing key, a null JSON object or a value that fails to convert all give 0. Use
   * getNumberObj to tell these apart from a stored 0.
   */
  public static int getNumber(JSONObject paramJSONObject)
  {
    Integer localInteger = getNumberObj(paramJSONObject);
    if (localInteger != null) {
      return localInteger.intValue();
    }
    return 0;
  }
  
  /**
   * Conversion errors are printed and swallowed, so the caller only sees null.
   */
  public static Integer getNumberObj(JSONObject paramJSONObject)
  {
    Integer localInteger = null;
    try
    {
      localInteger = (Integer)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("number"), Integer.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localInteger;
  }
  
  public static String getProductId(JSONObject paramJSONObject)
  {
    String str = getProductIdObj(paramJSONObject);
    if (str == null) {
      return null;
    }
    return str;
  }
  
  public static String getProductIdObj(JSONObject paramJSONObject)
  {
    String str = null;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("productId"), String.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return str;
  }
  
  public static String getReturnNote(JSONObject paramJSONObject)
  {
    String str = getReturnNoteObj(paramJSONObject);
    if (str == null) {
      return null;
    }
    return str;
  }
  
  public static String getReturnNoteObj(JSONObject paramJSONObject)
  {
    String str = null;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("returnNote"), String.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return str;
  }
  
  public static List<ReturnReason> getReturnReasons(JSONObject paramJSONObject)
  {
    List localList = getReturnReasonsObj(paramJSONObject);
    if (localList == null) {
      return null;
    }
    return localList;
  }
  
  public static List<ReturnReason> getReturnReasonsObj(JSONObject paramJSONObject)
  {
    List localList = null;
    try
    {
      // The element type comes from genericTypes, so each array entry is decoded as a
      // ReturnReason.
      localList = (List)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("returnReasons"), List.class, (Class[])_getGenricFieldTypeStatic("returnReasons"), 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localList;
  }
  
  public static ReturnSource getReturnSource(JSONObject paramJSONObject)
  {
    ReturnSource localReturnSource = getReturnSourceObj(paramJSONObject);
    if (localReturnSource == null) {
      return null;
    }
    return localReturnSource;
  }
  
  public static ReturnSource getReturnSourceObj(JSONObject paramJSONObject)
  {
    ReturnSource localReturnSource = null;
    try
    {
      localReturnSource = (ReturnSource)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("returnSource"), ReturnSource.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localReturnSource;
  }
  
  public static boolean getZeroDM(JSONObject paramJSONObject)
  {
    Boolean localBoolean = getZeroDMObj(paramJSONObject);
    if (localBoolean != null) {
      return localBoolean.booleanValue();
    }
    return false;
  }
  
  public static Boolean getZeroDMObj(JSONObject paramJSONObject)
  {
    Boolean localBoolean = null;
    try
    {
      localBoolean = (Boolean)JsonConverter.jsonObjectToObject(paramJSONObject == null ? null : paramJSONObject.get("zeroDM"), Boolean.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localBoolean;
  }
  
  public static int numberFrom(RpcJsonSource paramRpcJsonSource)
  {
    Integer localInteger = paramRpcJsonSource == null ? null : getNumberObj(paramRpcJsonSource._getRpcJSONObject());
    if (localInteger != null) {
      return localInteger.intValue();
    }
    return 0;
  }
  
  public static String productIdFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str = paramRpcJsonSource == null ? null : getProductIdObj(paramRpcJsonSource._getRpcJSONObject());
    if (str == null) {
      return null;
    }
    return str;
  }
  
  public static String returnNoteFrom(RpcJsonSource paramRpcJsonSource)
  {
    String str = paramRpcJsonSource == null ? null : getReturnNoteObj(paramRpcJsonSource._getRpcJSONObject());
    if (str == null) {
      return null;
    }
    return str;
  }
  
  public static List<ReturnReason> returnReasonsFrom(RpcJsonSource paramRpcJsonSource)
  {
    List localList = paramRpcJsonSource == null ? null : getReturnReasonsObj(paramRpcJsonSource._getRpcJSONObject());
    if (localList == null) {
      return null;
    }
    return localList;
  }
  
  public static ReturnSource returnSourceFrom(RpcJsonSource paramRpcJsonSource)
  {
    ReturnSource localReturnSource = paramRpcJsonSource == null ? null : getReturnSourceObj(paramRpcJsonSource._getRpcJSONObject());
    if (localReturnSource == null) {
      return null;
    }
    return localReturnSource;
  }
  
  /**
   * The number is always written. A primitive has no null, so unlike the object setters this one
   * never removes the key.
   */
  public static void setNumber(int paramInt, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    try
    {
      paramJSONObject.put("number", Integer.valueOf(paramInt));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  /**
   * A null value removes the key instead of storing JSON null, so the getter reports it as absent.
   */
  public static void setProductId(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    try
    {
      if (paramString == null) {
        paramJSONObject.remove("productId");
      } else {
        paramJSONObject.put("productId", paramString);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  public static void setReturnNote(String paramString, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    try
    {
      if (paramString == null) {
        paramJSONObject.remove("returnNote");
      } else {
        paramJSONObject.put("returnNote", paramString);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  public static void setReturnReasons(List<ReturnReason> paramList, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    try
    {
      if (paramList == null)
      {
        paramJSONObject.remove("returnReasons");
      }
      else
      {
        JSONArray localJSONArray = paramList == null ? null : new JSONArray();
        if (paramList != null) {
          for (ReturnReason localReturnReason : paramList) {
            // Each reason is stored as its serialize() int, and a null element is stored as 0. For
            // example [r, null] becomes [r.serialize(), 0].
            localJSONArray.add(Integer.valueOf(localReturnReason == null ? 0 : localReturnReason.serialize()));
          }
        }
        paramJSONObject.put("returnReasons", localJSONArray);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  public static void setReturnSource(ReturnSource paramReturnSource, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    try
    {
      if (paramReturnSource == null) {
        paramJSONObject.remove("returnSource");
      } else {
        // The enum is stored as its serialize() int, not by name.
        paramJSONObject.put("returnSource", Integer.valueOf(paramReturnSource == null ? 0 : paramReturnSource.serialize()));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  public static void setZeroDM(boolean paramBoolean, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    try
    {
      paramJSONObject.put("zeroDM", Boolean.valueOf(paramBoolean));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  public static boolean zeroDMFrom(RpcJsonSource paramRpcJsonSource)
  {
    Boolean localBoolean = paramRpcJsonSource == null ? null : getZeroDMObj(paramRpcJsonSource._getRpcJSONObject());
    if (localBoolean != null) {
      return localBoolean.booleanValue();
    }
    return false;
  }
  
  public Set<String> _getAllFields()
  {
    initMaps();
    return confusionNames.keySet();
  }
  
  public JSONObject _getAsJsonObject()
  {
    return _getAsJsonObject(false);
  }
  
  public JSONObject _getAsJsonObject(boolean paramBoolean)
  {
    return (JSONObject)_getAsObject(false, paramBoolean);
  }
  
  /**
   * _getDefalutField always returns null here, so this method returns null without reading any
   * field. _getAsString behaves the same way.
   */
  public Number _getAsNumber()
  {
    String str = _getDefalutField();
    if (str == null) {
      return null;
    }
    Number localNumber = null;
    try
    {
      localNumber = (Number)JsonConverter.jsonObjectToObject(_getField(str), Number.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localNumber;
  }
  
  public Object _getAsObject()
  {
    return _getAsObject(false, false);
  }
  
  public Object _getAsObject(boolean paramBoolean)
  {
    return _getAsObject(paramBoolean, false);
  }
  
  /**
   * With no JSON object, this creates an empty one on the item. Without the clone flag, the caller
   * then holds the live object, and writes to it bypass the cache and changed. With paramBoolean1
   * set, the object still comes back unchanged or cloned, since the field names are the same.
   */
  public Object _getAsObject(boolean paramBoolean1, boolean paramBoolean2)
  {
    if (this.jsonObject == null)
    {
      ensureJsonObject();
      return paramBoolean2 ? this.jsonObject.clone() : this.jsonObject;
    }
    if (!paramBoolean1) {
      return paramBoolean2 ? this.jsonObject.clone() : this.jsonObject;
    }
    return toConfusionObject(this.jsonObject, paramBoolean2);
  }
  
  public String _getAsString()
  {
    String str1 = _getDefalutField();
    if (str1 == null) {
      return null;
    }
    String str2 = null;
    try
    {
      str2 = (String)JsonConverter.jsonObjectToObject(_getField(str1), String.class, null, 0, false);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return str2;
  }
  
  public String _getConfusionName(String paramString)
  {
    initMaps();
    String str = confusionNames.get(paramString);
    if (str == null) {
      return null;
    }
    return str;
  }
  
  public String _getDefalutField()
  {
    return null;
  }
  
  public Object _getField(String paramString)
  {
    return this.jsonObject == null ? null : this.jsonObject.get(paramString);
  }
  
  public Class<?> _getFieldType(String paramString)
  {
    if (paramString == null) {
      return null;
    }
    initMaps();
    return (Class)fieldTypes.get(paramString);
  }
  
  public Class<?>[] _getGenricFieldType(String paramString)
  {
    return _getGenricFieldTypeStatic(paramString);
  }
  
  public JSONObject _getRawJSONObject()
  {
    return this.jsonObject;
  }
  
  public String _getRawName(String paramString)
  {
    initMaps();
    String str = rawNames.get(paramString);
    if (str == null) {
      return null;
    }
    return str;
  }
  
  public JSONObject _getRpcJSONObject()
  {
    return this.jsonObject;
  }
  
  /**
   * A null paramObject is stored as null. The cache entry is dropped
   * first, so the next typed getter decodes the new value from JSON. On a JSONException this
   * returns false with changed already set, and the observer is not told.
   */
  public boolean _setField(String paramString, Object paramObject)
  {
    this.changed = true;
    ensureJsonObject();
    putCached(paramString, null);
    try
    {
      this.jsonObject.put(paramString, paramObject == null ? null : JsonConverter.objectToJSONObject(paramObject, paramObject.getClass(), false));
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return false;
    }
    if (this.observer != null) {
      this.observer.onChanged(paramString);
    }
    return true;
  }
  
  /**
   * Replaces the backing object and clears the cache without touching changed, so getters decode
   * values from the new object.
   */
  public ReturnItem _setJSONObject(JSONObject paramJSONObject)
  {
    this.clearCache();
    this.jsonObject = paramJSONObject;
    return this;
  }
  
  public void _setObjectObserver(ChangeObserver paramChangeObserver)
  {
    this.observer = paramChangeObserver;
  }
  
  protected Object getCached(String paramString)
  {
    if (this.cache == null) {
      return null;
    }
    return this.cache.get(paramString);
  }
  
  protected void ensureJsonObject()
  {
    if (this.jsonObject == null) {
      this.jsonObject = new JSONObject();
    }
  }
  
  /**
   * A null value removes the key. No map is created just to hold nothing.
   */
  protected void putCached(String paramString, Object paramObject)
  {
    if (this.cache == null)
    {
      if (paramObject == null) {
        return;
      }
      this.cache = new ConcurrentHashMap();
    }
    if (paramObject != null) {
      this.cache.put(paramString, paramObject);
    } else {
      this.cache.remove(paramString);
    }
  }
  
  protected void clearCache()
  {
    if (this.cache != null) {
      this.cache.clear();
    }
  }
  
  /**
   * The copy gets a cloned JSONObject, but no observer and no cache. If this item has no JSON
   * object, convertFrom rejects the null and the copy also has none.
   */
  public Object clone()
  {
    return new ReturnItem(this.jsonObject, false, true);
  }
  
  public ReturnItem cloneThis()
  {
    return (ReturnItem)clone();
  }
  
  public JSONObject confusionToRawObject(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject == null) {
      return paramJSONObject;
    }
    return paramBoolean ? paramJSONObject.clone() : paramJSONObject;
  }
  
  public boolean convertFrom(Object paramObject)
  {
    return convertFrom(paramObject, false, false);
  }
  
  public boolean convertFrom(Object paramObject, boolean paramBoolean)
  {
    return convertFrom(paramObject, paramBoolean, false);
  }
  
  /**
   * Null is rejected before any state changes. Otherwise changed is reset to false even when the
   * input type is then rejected. paramBoolean2 clones the input instead of sharing it, and
   * paramBoolean1 routes it through confusionToRawObject.
   */
  public boolean convertFrom(Object paramObject, boolean paramBoolean1, boolean paramBoolean2)
  {
    if (paramObject == null) {
      return false;
    }
    this.changed = false;
    if ((paramObject instanceof JSONObject))
    {
      clearCache();
      JSONObject localJSONObject = (JSONObject)paramObject;
      if (paramBoolean1) {
        this.jsonObject = confusionToRawObject(localJSONObject, paramBoolean2);
      } else {
        this.jsonObject = (paramBoolean2 ? localJSONObject.clone() : localJSONObject);
      }
      return true;
    }
    if ((paramObject instanceof ConvertibleMessage))
    {
      clearCache();
      // paramBoolean1 is ignored here. The source is asked for its raw object, cloned if
      // paramBoolean2 is set.
      this.jsonObject = ((JSONObject)((ConvertibleMessage)paramObject)._getAsObject(false, paramBoolean2));
      return true;
    }
    if ((paramObject instanceof String))
    {
      String str = (String)paramObject;
      // Only text starting exactly with "{" is parsed, so leading whitespace or a JSON array makes
      // this return false. Malformed JSON after the brace throws from parseObject, because nothing
      // here catches it.
      if (str.startsWith("{"))
      {
        clearCache();
        JSONObject localJSONObject = JSONObject.parseObject(str);
        if (paramBoolean1) {
          this.jsonObject = confusionToRawObject(localJSONObject, paramBoolean2);
        } else {
          this.jsonObject = (paramBoolean2 ? localJSONObject.clone() : localJSONObject);
        }
        return true;
      }
    }
    return false;
  }
  
  /**
   * A null argument means this item converts from itself.
   */
  public boolean convertFromSuper(ConvertibleMessage paramConvertibleMessage)
  {
    if (paramConvertibleMessage == null) {
      paramConvertibleMessage = this;
    }
    return convertFrom(paramConvertibleMessage._getAsObject(true), true);
  }
  
  public boolean convertTo(ConvertibleMessage paramConvertibleMessage)
  {
    return convertTo(paramConvertibleMessage, false);
  }
  
  public boolean convertTo(ConvertibleMessage paramConvertibleMessage, boolean paramBoolean)
  {
    // The target receives this item's own JSON object unless paramBoolean asks for a clone, so
    // without it both items share one object.
    return paramConvertibleMessage == null ? false : paramConvertibleMessage.convertFrom(this.jsonObject, false, paramBoolean);
  }
  
  public int getNumber()
  {
    if (this.jsonObject == null) {
      return 0;
    }
    // Only non-null results are cached. When the key is missing, every call decodes again and
    // returns 0.
    Integer localInteger = (Integer)getCached("number");
    if (localInteger != null) {
      return localInteger.intValue();
    }
    localInteger = getNumberObj(this.jsonObject);
    putCached("number", localInteger);
    if (localInteger == null) {
      return 0;
    }
    return localInteger.intValue();
  }
  
  public String getProductId()
  {
    if (this.jsonObject == null) {
      return null;
    }
    String str = (String)getCached("productId");
    // A cached value wins over the JSON. Only a miss reads the object and fills the cache.
    if (str == null)
    {
      str = getProductIdObj(this.jsonObject);
      putCached("productId", str);
      if (str == null) {
        return null;
      }
    }
    return str;
  }
  
  public String getReturnNote()
  {
    if (this.jsonObject == null) {
      return null;
    }
    String str = (String)getCached("returnNote");
    if (str == null)
    {
      str = getReturnNoteObj(this.jsonObject);
      putCached("returnNote", str);
      if (str == null) {
        return null;
      }
    }
    return str;
  }
  
  public List<ReturnReason> getReturnReasons()
  {
    if (this.jsonObject == null) {
      return null;
    }
    List localList = (List)getCached("returnReasons");
    if (localList == null)
    {
      localList = getReturnReasonsObj(this.jsonObject);
      putCached("returnReasons", localList);
      if (localList == null) {
        return null;
      }
    }
    return localList;
  }
  
  public ReturnSource getReturnSource()
  {
    if (this.jsonObject == null) {
      return null;
    }
    ReturnSource localReturnSource = (ReturnSource)getCached("returnSource");
    if (localReturnSource == null)
    {
      localReturnSource = getReturnSourceObj(this.jsonObject);
      putCached("returnSource", localReturnSource);
      if (localReturnSource == null) {
        return null;
      }
    }
    return localReturnSource;
  }
  
  public boolean getZeroDM()
  {
    if (this.jsonObject == null) {
      return false;
    }
    Boolean localBoolean = (Boolean)getCached("zeroDM");
    if (localBoolean != null) {
      return localBoolean.booleanValue();
    }
    localBoolean = getZeroDMObj(this.jsonObject);
    putCached("zeroDM", localBoolean);
    if (localBoolean == null) {
      return false;
    }
    return localBoolean.booleanValue();
  }
  
  public boolean hasChanged()
  {
    return this.changed;
  }
  
  /**
   * Copies top-level keys only. Keys in the argument overwrite existing ones, and keys it lacks
   * are kept. The cache is cleared first so getters decode the merged values. changed is set even
   * for an empty argument. The observer gets null because several fields may have changed at once.
   */
  public boolean merge(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject == null) {
      return false;
    }
    this.changed = true;
    try
    {
      clearCache();
      if (paramBoolean) {
        paramJSONObject = confusionToRawObject(paramJSONObject, false);
      }
      ensureJsonObject();
      Iterator localIterator = paramJSONObject.keySet().iterator();
      while (localIterator.hasNext())
      {
        String localObject = (String)localIterator.next();
        this.jsonObject.put(localObject, paramJSONObject.get(localObject));
      }
      if (this.observer != null) {
        this.observer.onChanged(null);
      }
      return true;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return false;
  }
  
  public boolean merge(ConvertibleMessage paramConvertibleMessage)
  {
    // Merges the source's live raw object, not a clone. Nested values end up shared between both
    // items.
    return paramConvertibleMessage == null ? false : merge((JSONObject)paramConvertibleMessage._getAsObject(false), false);
  }
  
  public void setNumber(int paramInt)
  {
    this.changed = true;
    ensureJsonObject();
    // The cache is written before the JSON, so the getter returns this value without decoding it
    // again.
    putCached("number", Integer.valueOf(paramInt));
    setNumber(paramInt, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged("number");
    }
  }
  
  public void setProductId(String paramString)
  {
    this.changed = true;
    ensureJsonObject();
    putCached("productId", paramString);
    setProductId(paramString, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged("productId");
    }
  }
  
  public void setReturnNote(String paramString)
  {
    this.changed = true;
    ensureJsonObject();
    putCached("returnNote", paramString);
    setReturnNote(paramString, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged("returnNote");
    }
  }
  
  public void setReturnReasons(List<ReturnReason> paramList)
  {
    this.changed = true;
    ensureJsonObject();
    // The caller's list is cached as given. Later changes to that list show up in getReturnReasons
    // but not in the stored JSON array.
    putCached("returnReasons", paramList);
    setReturnReasons(paramList, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged("returnReasons");
    }
  }
  
  public void setReturnSource(ReturnSource paramReturnSource)
  {
    this.changed = true;
    ensureJsonObject();
    putCached("returnSource", paramReturnSource);
    setReturnSource(paramReturnSource, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged("returnSource");
    }
  }
  
  public void setZeroDM(boolean paramBoolean)
  {
    this.changed = true;
    ensureJsonObject();
    putCached("zeroDM", Boolean.valueOf(paramBoolean));
    setZeroDM(paramBoolean, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged("zeroDM");
    }
  }
  
  public JSONObject toConfusionObject(JSONObject paramJSONObject, boolean paramBoolean)
  {
    if (paramJSONObject == null) {
      return paramJSONObject;
    }
    return paramBoolean ? paramJSONObject.clone() : paramJSONObject;
  }
  
  public String toJSONString()
  {
    return toString();
  }
  
  public String toString()
  {
    if (this.jsonObject == null) {
      return "{}";
    }
    // Circular reference detection is off, so an object reached twice is written out in full each
    // time instead of as a "$ref" entry. A real cycle would recurse without end.
    return JSON.toJSONString(this.jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
