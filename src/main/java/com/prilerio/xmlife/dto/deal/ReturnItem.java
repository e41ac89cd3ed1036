/*
 * Wraps a fastjson JSONObject that holds one returned item's fields (number, productId,
 * returnNote, returnReasons, returnSource, zeroDM) and gives typed access to it. Static getX(json)
 * and setX(value, json) methods read and write single keys on any JSONObject, and the instance
 * getters and setters are built on them. Instance getters memoize decoded values in a lazily
 * created cache, and instance setters update that cache, write the JSON, set changed and notify
 * the observer. Data enters through the constructors, createFrom or convertFrom, as a JSONObject,
 * another ConvertibleMessage or a JSON string, and leaves through _getAsObject, convertTo and
 * toString. Static tables of field types, element types and names are built once, on first use,
 * under the class lock.
 */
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

public class ReturnItem implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
  /**
   * Backing store for every field. It stays null until ensureJsonObject runs, and it may be the
   * same instance a caller or another item holds when no copy was requested.
   */
  protected JSONObject jsonObject;
  /**
   * Set to true by every instance setter, _setField and merge, and reset to false only by
   * convertFrom on non-null input.
   */
  protected boolean changed;
  /**
   * Told the raw field name after a single-field write, or null after merge; it stays null, and so
   * is skipped, until _setObjectObserver is called.
   */
  protected ChangeObserver observer;
  /**
   * Decoded field values keyed by raw field name; it is allocated on the first non-null put and
   * never holds nulls.
   */
  private ConcurrentHashMap<String, Object> cache = null;
  
  /**
   * Each raw constant and its _CONFUSION twin hold the same string, so either name addresses the
   * same JSON key.
   */
  public static final String FIELD_NUMBER = "number";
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
  
  /**
   * Leaves jsonObject null, so the getters return 0, false or null until data is loaded or a
   * setter runs.
   */
  public ReturnItem() {}
  
  public ReturnItem(JSONObject json, boolean confusion)
  {
    this(json, confusion, false);
  }
  
  /**
   * Unlike createFrom, the boolean result of convertFrom is dropped, so a null json yields an
   * empty item rather than null.
   */
  public ReturnItem(JSONObject json, boolean confusion, boolean copy)
  {
    this();
    convertFrom(json, confusion, copy);
  }
  
  public ReturnItem(ConvertibleMessage message)
  {
    this(message, false, false);
  }
  
  public ReturnItem(ConvertibleMessage message, boolean confusion)
  {
    this(message, confusion, false);
  }
  
  /**
   * A null message is likewise accepted and yields an empty item with changed false.
   */
  public ReturnItem(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    this();
    convertFrom(message, confusion, copy);
  }
  
  /**
   * Built together by initMaps; fieldTypes being non-null is what marks all four as ready.
   */
  private static HashMap<String, Class<?>[]> genericTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  private static HashMap<String, String> confusionNames = null;
  private static HashMap<String, String> rawNames = null;
  
  /**
   * Only returnReasons has an entry, so every other name returns null; a null name returns before
   * the maps are built.
   */
  public static Class<?>[] _getGenricFieldTypeStatic(String fieldName)
  {
    if (fieldName == null) {
      return null;
    }
    initMaps();
    return (Class[])genericTypes.get(fieldName);
  }
  
  /**
   * The null check sits inside the class lock, so concurrent first calls build the maps once, and
   * every reader passes through the same lock before reading.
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
        
        // number and zeroDM register primitive types to match their int and boolean getters, while
        // returnReasons registers the raw List type and keeps its element type in genericTypes.
        fieldTypes.put("number", Integer.TYPE);
        fieldTypes.put("productId", String.class);
        fieldTypes.put("returnNote", String.class);
        fieldTypes.put("returnReasons", List.class);
        fieldTypes.put("returnSource", ReturnSource.class);
        fieldTypes.put("zeroDM", Boolean.TYPE);
        
        genericTypes.put("returnReasons", new Class[] { ReturnReason.class });
      }
    }
  }
  
  public static ReturnItem createFrom(JSONObject json, boolean confusion)
  {
    return createFrom((Object)json, confusion, false);
  }
  
  public static ReturnItem createFrom(JSONObject json, boolean confusion, boolean copy)
  {
    return createFrom((Object)json, confusion, copy);
  }
  
  public static ReturnItem createFrom(ConvertibleMessage message)
  {
    return createFrom((Object)message, false, false);
  }
  
  public static ReturnItem createFrom(ConvertibleMessage message, boolean confusion)
  {
    return createFrom((Object)message, confusion, false);
  }
  
  public static ReturnItem createFrom(ConvertibleMessage message, boolean confusion, boolean copy)
  {
    return createFrom((Object)message, confusion, copy);
  }
  
  /**
   * Every createFrom overload ends here. It returns null when convertFrom rejects the input: null,
   * a String not starting with "{", or any other type. Parse errors from a malformed string
   * beginning with "{" are not caught here.
   */
  public static ReturnItem createFrom(Object obj, boolean confusion, boolean copy)
  {
    ReturnItem result = new ReturnItem();
    if (!result.convertFrom(obj, confusion, copy)) {
      return null;
    }
    return result;
  }
  
  /**
   * For example, " {}" with a leading space and "[1]" both return null, because only a first
   * character of "{" is parsed.
   */
  public static ReturnItem createFrom(String jsonString)
  {
    return createFrom((Object)jsonString, false, false);
  }
  
  public static ReturnItem createFrom(String jsonString, boolean confusion)
  {
    return createFrom((Object)jsonString, confusion, false);
  }
  
  public static ReturnItem createFrom(String jsonString, boolean confusion, boolean copy)
  {
    return createFrom((Object)jsonString, confusion, copy);
  }
  
  /**
   * A missing key, a null json and a failed conversion all give 0, the same as a stored 0; use
   * getNumberObj to tell them apart.
   */
  public static int getNumber(JSONObject json)
  {
    Integer number = getNumberObj(json);
    if (number != null) {
      return number.intValue();
    }
    return 0;
  }
  
  /**
   * A null json passes null as the value to convert. Any exception is printed and swallowed, so
   * the caller sees only null.
   */
  public static Integer getNumberObj(JSONObject json)
  {
    Integer number = null;
    try
    {
      number = (Integer)JsonConverter.jsonObjectToObject(json == null ? null : json.get("number"), Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return number;
  }
  
  /**
   * Returns exactly what getProductIdObj returns, since a String has no primitive default to
   * apply; the same holds for the note, list and enum getters below.
   */
  public static String getProductId(JSONObject json)
  {
    String str = getProductIdObj(json);
    if (str == null) {
      return null;
    }
    return str;
  }
  
  public static String getProductIdObj(JSONObject json)
  {
    String str = null;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(json == null ? null : json.get("productId"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return str;
  }
  
  public static String getReturnNote(JSONObject json)
  {
    String str = getReturnNoteObj(json);
    if (str == null) {
      return null;
    }
    return str;
  }
  
  public static String getReturnNoteObj(JSONObject json)
  {
    String str = null;
    try
    {
      str = (String)JsonConverter.jsonObjectToObject(json == null ? null : json.get("returnNote"), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return str;
  }
  
  public static List<ReturnReason> getReturnReasons(JSONObject json)
  {
    List returnReasons = getReturnReasonsObj(json);
    if (returnReasons == null) {
      return null;
    }
    return returnReasons;
  }
  
  public static List<ReturnReason> getReturnReasonsObj(JSONObject json)
  {
    List returnReasons = null;
    try
    {
      // ReturnReason is passed as the element type, looked up through genericTypes.
      returnReasons = (List)JsonConverter.jsonObjectToObject(json == null ? null : json.get("returnReasons"), List.class, (Class[])_getGenricFieldTypeStatic("returnReasons"), 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return returnReasons;
  }
  
  public static ReturnSource getReturnSource(JSONObject json)
  {
    ReturnSource returnSource = getReturnSourceObj(json);
    if (returnSource == null) {
      return null;
    }
    return returnSource;
  }
  
  public static ReturnSource getReturnSourceObj(JSONObject json)
  {
    ReturnSource returnSource = null;
    try
    {
      returnSource = (ReturnSource)JsonConverter.jsonObjectToObject(json == null ? null : json.get("returnSource"), ReturnSource.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return returnSource;
  }
  
  /**
   * Missing, null or unconvertible values read as false.
   */
  public static boolean getZeroDM(JSONObject json)
  {
    Boolean zeroDM = getZeroDMObj(json);
    if (zeroDM != null) {
      return zeroDM.booleanValue();
    }
    return false;
  }
  
  public static Boolean getZeroDMObj(JSONObject json)
  {
    Boolean zeroDM = null;
    try
    {
      zeroDM = (Boolean)JsonConverter.jsonObjectToObject(json == null ? null : json.get("zeroDM"), Boolean.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return zeroDM;
  }
  
  /**
   * The From variants read any RpcJsonSource through its RPC JSON object, which for a ReturnItem
   * is its backing jsonObject; a null source gives the default.
   */
  public static int numberFrom(RpcJsonSource source)
  {
    Integer number = source == null ? null : getNumberObj(source._getRpcJSONObject());
    if (number != null) {
      return number.intValue();
    }
    return 0;
  }
  
  public static String productIdFrom(RpcJsonSource source)
  {
    String str = source == null ? null : getProductIdObj(source._getRpcJSONObject());
    if (str == null) {
      return null;
    }
    return str;
  }
  
  public static String returnNoteFrom(RpcJsonSource source)
  {
    String str = source == null ? null : getReturnNoteObj(source._getRpcJSONObject());
    if (str == null) {
      return null;
    }
    return str;
  }
  
  public static List<ReturnReason> returnReasonsFrom(RpcJsonSource source)
  {
    List returnReasons = source == null ? null : getReturnReasonsObj(source._getRpcJSONObject());
    if (returnReasons == null) {
      return null;
    }
    return returnReasons;
  }
  
  public static ReturnSource returnSourceFrom(RpcJsonSource source)
  {
    ReturnSource returnSource = source == null ? null : getReturnSourceObj(source._getRpcJSONObject());
    if (returnSource == null) {
      return null;
    }
    return returnSource;
  }
  
  /**
   * An int cannot be null, so the key is always written; a null json is silently ignored.
   */
  public static void setNumber(int number, JSONObject json)
  {
    if (json == null) {
      return;
    }
    try
    {
      json.put("number", Integer.valueOf(number));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * A null value removes the key rather than storing JSON null, so later reads see the key as
   * absent.
   */
  public static void setProductId(String productId, JSONObject json)
  {
    if (json == null) {
      return;
    }
    try
    {
      if (productId == null) {
        json.remove("productId");
      } else {
        json.put("productId", productId);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static void setReturnNote(String returnNote, JSONObject json)
  {
    if (json == null) {
      return;
    }
    try
    {
      if (returnNote == null) {
        json.remove("returnNote");
      } else {
        json.put("returnNote", returnNote);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static void setReturnReasons(List<ReturnReason> returnReasons, JSONObject json)
  {
    if (json == null) {
      return;
    }
    try
    {
      if (returnReasons == null)
      {
        json.remove("returnReasons");
      }
      else
      {
        // Each reason is stored as the int from serialize(), and a null entry as 0, so a
        // two-element list whose second entry is null is written as [n, 0], with n the first
        // reason's serialized value.
        JSONArray jsonArray = returnReasons == null ? null : new JSONArray();
        if (returnReasons != null) {
          for (ReturnReason item : returnReasons) {
            jsonArray.add(Integer.valueOf(item == null ? 0 : item.serialize()));
          }
        }
        json.put("returnReasons", jsonArray);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static void setReturnSource(ReturnSource returnSource, JSONObject json)
  {
    if (json == null) {
      return;
    }
    try
    {
      if (returnSource == null) {
        json.remove("returnSource");
      } else {
        // The enum is stored as its serialize() int, not as its name.
        json.put("returnSource", Integer.valueOf(returnSource == null ? 0 : returnSource.serialize()));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static void setZeroDM(boolean zeroDM, JSONObject json)
  {
    if (json == null) {
      return;
    }
    try
    {
      json.put("zeroDM", Boolean.valueOf(zeroDM));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static boolean zeroDMFrom(RpcJsonSource source)
  {
    Boolean zeroDM = source == null ? null : getZeroDMObj(source._getRpcJSONObject());
    if (zeroDM != null) {
      return zeroDM.booleanValue();
    }
    return false;
  }
  
  /**
   * Six raw names, identical to the confusion names. The returned set is a view backed by the
   * shared static map.
   */
  public Set<String> _getAllFields()
  {
    initMaps();
    return confusionNames.keySet();
  }
  
  public JSONObject _getAsJsonObject()
  {
    return _getAsJsonObject(false);
  }
  
  /**
   * The cast holds because _getAsObject with confusion false returns the backing object or its
   * clone.
   */
  public JSONObject _getAsJsonObject(boolean copy)
  {
    return (JSONObject)_getAsObject(false, copy);
  }
  
  public Number _getAsNumber()
  {
    // _getDefalutField returns null here, so this method returns null without reading the JSON
    // unless that method is overridden to name a field.
    String str = _getDefalutField();
    if (str == null) {
      return null;
    }
    Number number = null;
    try
    {
      number = (Number)JsonConverter.jsonObjectToObject(_getField(str), Number.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return number;
  }
  
  public Object _getAsObject()
  {
    return _getAsObject(false, false);
  }
  
  public Object _getAsObject(boolean confusion)
  {
    return _getAsObject(confusion, false);
  }
  
  /**
   * With no JSON object, this creates an empty one on the item. Without the clone flag, the caller
   * then holds the live object, and writes to it bypass the cache and changed. With confusion
   * set, the object still comes back unchanged or cloned, since the field names are the same.
   */
  public Object _getAsObject(boolean confusion, boolean copy)
  {
    if (this.jsonObject == null)
    {
      ensureJsonObject();
      return copy ? this.jsonObject.clone() : this.jsonObject;
    }
    if (!confusion) {
      return copy ? this.jsonObject.clone() : this.jsonObject;
    }
    return toConfusionObject(this.jsonObject, copy);
  }
  
  public String _getAsString()
  {
    // Same default-field rule as _getAsNumber: with no default field this returns null at once.
    String str1 = _getDefalutField();
    if (str1 == null) {
      return null;
    }
    String str2 = null;
    try
    {
      str2 = (String)JsonConverter.jsonObjectToObject(_getField(str1), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return str2;
  }
  
  /**
   * Unknown names give null; known names map to themselves.
   */
  public String _getConfusionName(String rawName)
  {
    initMaps();
    String str = confusionNames.get(rawName);
    if (str == null) {
      return null;
    }
    return str;
  }
  
  public String _getDefalutField()
  {
    return null;
  }
  
  /**
   * Reads the stored JSON value directly, with no cache and no type conversion; null when there is
   * no object or no such key.
   */
  public Object _getField(String fieldName)
  {
    return this.jsonObject == null ? null : this.jsonObject.get(fieldName);
  }
  
  /**
   * For example, "number" gives int.class, "returnReasons" gives List.class and an unknown name
   * gives null.
   */
  public Class<?> _getFieldType(String fieldName)
  {
    if (fieldName == null) {
      return null;
    }
    initMaps();
    return (Class)fieldTypes.get(fieldName);
  }
  
  public Class<?>[] _getGenricFieldType(String fieldName)
  {
    return _getGenricFieldTypeStatic(fieldName);
  }
  
  /**
   * Returns the live object, or null before any data, with no copy; edits made through it skip the
   * cache and the changed flag.
   */
  public JSONObject _getRawJSONObject()
  {
    return this.jsonObject;
  }
  
  public String _getRawName(String confusionName)
  {
    initMaps();
    String str = rawNames.get(confusionName);
    if (str == null) {
      return null;
    }
    return str;
  }
  
  /**
   * Same object as _getRawJSONObject. The static From helpers read fields through it.
   */
  public JSONObject _getRpcJSONObject()
  {
    return this.jsonObject;
  }
  
  /**
   * A null value is stored as null. The cache entry is dropped
   * first, so the next typed getter decodes the new value from JSON. On a JSONException this
   * returns false with changed already set, and the observer is not told.
   */
  public boolean _setField(String fieldName, Object value)
  {
    this.changed = true;
    ensureJsonObject();
    putCached(fieldName, null);
    try
    {
      // The value is converted using its own runtime class, not the type registered for the field
      // in fieldTypes.
      this.jsonObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return false;
    }
    if (this.observer != null) {
      this.observer.onChanged(fieldName);
    }
    return true;
  }
  
  /**
   * Replaces the backing object and clears the cache without touching changed, so getters decode
   * values from the new object.
   */
  public ReturnItem _setJSONObject(JSONObject json)
  {
    this.clearCache();
    this.jsonObject = json;
    return this;
  }
  
  public void _setObjectObserver(ChangeObserver observer)
  {
    this.observer = observer;
  }
  
  /**
   * Returns null both when no cache exists yet and when the key is absent, so the getters treat
   * both as a miss.
   */
  protected Object getCached(String key)
  {
    if (this.cache == null) {
      return null;
    }
    return this.cache.get(key);
  }
  
  protected void ensureJsonObject()
  {
    if (this.jsonObject == null) {
      this.jsonObject = new JSONObject();
    }
  }
  
  /**
   * A null value means removal. The map is allocated only for a non-null value, which also keeps
   * nulls out, as ConcurrentHashMap rejects them.
   */
  protected void putCached(String key, Object value)
  {
    if (this.cache == null)
    {
      if (value == null) {
        return;
      }
      this.cache = new ConcurrentHashMap();
    }
    if (value != null) {
      this.cache.put(key, value);
    } else {
      this.cache.remove(key);
    }
  }
  
  /**
   * Empties the existing map but keeps it allocated.
   */
  protected void clearCache()
  {
    if (this.cache != null) {
      this.cache.clear();
    }
  }
  
  /**
   * The new item gets a cloned JSON object, an empty cache, changed false and no observer. When
   * jsonObject is null, convertFrom rejects it and the clone is an empty item.
   */
  public Object clone()
  {
    return new ReturnItem(this.jsonObject, false, true);
  }
  
  public ReturnItem cloneThis()
  {
    return (ReturnItem)clone();
  }
  
  /**
   * Raw and confusion names are identical, so this returns the input itself, or its clone when
   * copy is set; null stays null.
   */
  public JSONObject confusionToRawObject(JSONObject json, boolean copy)
  {
    if (json == null) {
      return json;
    }
    return copy ? json.clone() : json;
  }
  
  public boolean convertFrom(Object obj)
  {
    return convertFrom(obj, false, false);
  }
  
  public boolean convertFrom(Object obj, boolean confusion)
  {
    return convertFrom(obj, confusion, false);
  }
  
  /**
   * Null is rejected before any state changes. Otherwise changed is reset to false even when the
   * input type is then rejected. copy clones the input instead of sharing it, and
   * confusion routes it through confusionToRawObject.
   */
  public boolean convertFrom(Object obj, boolean confusion, boolean copy)
  {
    if (obj == null) {
      return false;
    }
    this.changed = false;
    if ((obj instanceof JSONObject))
    {
      clearCache();
      JSONObject json = (JSONObject)obj;
      if (confusion) {
        this.jsonObject = confusionToRawObject(json, copy);
      } else {
        this.jsonObject = (copy ? json.clone() : json);
      }
      return true;
    }
    if ((obj instanceof ConvertibleMessage))
    {
      clearCache();
      // confusion is ignored here. The source is asked for its raw object, cloned if
      // copy is set.
      this.jsonObject = ((JSONObject)((ConvertibleMessage)obj)._getAsObject(false, copy));
      return true;
    }
    if ((obj instanceof String))
    {
      String str = (String)obj;
      if (str.startsWith("{"))
      {
        clearCache();
        JSONObject json = JSONObject.parseObject(str);
        if (confusion) {
          this.jsonObject = confusionToRawObject(json, copy);
        } else {
          this.jsonObject = (copy ? json.clone() : json);
        }
        return true;
      }
    }
    return false;
  }
  
  /**
   * A null message makes the item convert from itself. _getAsObject(true) returns its own object
   * uncopied, and convertFrom keeps that same object while clearing the cache and resetting
   * changed to false.
   */
  public boolean convertFromSuper(ConvertibleMessage message)
  {
    if (message == null) {
      message = this;
    }
    return convertFrom(message._getAsObject(true), true);
  }
  
  public boolean convertTo(ConvertibleMessage message)
  {
    return convertTo(message, false);
  }
  
  public boolean convertTo(ConvertibleMessage message, boolean copy)
  {
    // The target receives this item's own JSON object unless copy asks for a clone, so
    // without it both items share one object.
    return message == null ? false : message.convertFrom(this.jsonObject, false, copy);
  }
  
  public int getNumber()
  {
    // A null object returns 0 without creating one, so reading never makes the item non-empty.
    if (this.jsonObject == null) {
      return 0;
    }
    Integer number = (Integer)getCached("number");
    if (number != null) {
      return number.intValue();
    }
    // On a cache miss the value is decoded and cached. A null result is not stored, so a missing
    // key is decoded again on every call.
    number = getNumberObj(this.jsonObject);
    putCached("number", number);
    if (number == null) {
      return 0;
    }
    return number.intValue();
  }
  
  public String getProductId()
  {
    if (this.jsonObject == null) {
      return null;
    }
    // A null cache entry and a null field look the same here, so an absent productId is re-read
    // from the JSON on each call.
    String str = (String)getCached("productId");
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
    // Same caching rule as getProductId: only non-null notes are kept in the cache.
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
    // The cached list is the instance handed to callers, and setReturnReasons caches the caller's
    // own list. Changing that list alters later getter results without changing the JSON.
    List returnReasons = (List)getCached("returnReasons");
    if (returnReasons == null)
    {
      returnReasons = getReturnReasonsObj(this.jsonObject);
      putCached("returnReasons", returnReasons);
      if (returnReasons == null) {
        return null;
      }
    }
    return returnReasons;
  }
  
  public ReturnSource getReturnSource()
  {
    if (this.jsonObject == null) {
      return null;
    }
    // A returnSource that decodes to null is looked up again on the next call rather than cached.
    ReturnSource returnSource = (ReturnSource)getCached("returnSource");
    if (returnSource == null)
    {
      returnSource = getReturnSourceObj(this.jsonObject);
      putCached("returnSource", returnSource);
      if (returnSource == null) {
        return null;
      }
    }
    return returnSource;
  }
  
  public boolean getZeroDM()
  {
    if (this.jsonObject == null) {
      return false;
    }
    // Like getNumber, a cached Boolean is returned before the JSON is consulted.
    Boolean zeroDM = (Boolean)getCached("zeroDM");
    if (zeroDM != null) {
      return zeroDM.booleanValue();
    }
    zeroDM = getZeroDMObj(this.jsonObject);
    putCached("zeroDM", zeroDM);
    if (zeroDM == null) {
      return false;
    }
    return zeroDM.booleanValue();
  }
  
  /**
   * True after any setter, _setField or merge since the last convertFrom.
   */
  public boolean hasChanged()
  {
    return this.changed;
  }
  
  /**
   * The cache is cleared first so the getters decode merged values. Keys are copied one by one
   * over existing ones, and nested values are shared with json, not copied. The observer gets null
   * because several fields may change. On a JSONException this returns false with changed already
   * true.
   */
  public boolean merge(JSONObject json, boolean confusion)
  {
    if (json == null) {
      return false;
    }
    this.changed = true;
    try
    {
      clearCache();
      if (confusion) {
        json = confusionToRawObject(json, false);
      }
      ensureJsonObject();
      Iterator iterator = json.keySet().iterator();
      while (iterator.hasNext())
      {
        String key = (String)iterator.next();
        this.jsonObject.put(key, json.get(key));
      }
      if (this.observer != null) {
        this.observer.onChanged(null);
      }
      return true;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return false;
  }
  
  /**
   * The message's raw object is merged without being copied first.
   */
  public boolean merge(ConvertibleMessage message)
  {
    return message == null ? false : merge((JSONObject)message._getAsObject(false), false);
  }
  
  /**
   * The cache is written before the JSON, and the static setter catches its own exceptions, so the
   * observer is always told. changed becomes true even when the value is unchanged.
   */
  public void setNumber(int number)
  {
    this.changed = true;
    ensureJsonObject();
    putCached("number", Integer.valueOf(number));
    setNumber(number, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged("number");
    }
  }
  
  /**
   * A null productId drops both the cache entry and the JSON key, so the getter then returns null.
   */
  public void setProductId(String productId)
  {
    this.changed = true;
    ensureJsonObject();
    putCached("productId", productId);
    setProductId(productId, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged("productId");
    }
  }
  
  public void setReturnNote(String returnNote)
  {
    this.changed = true;
    ensureJsonObject();
    putCached("returnNote", returnNote);
    setReturnNote(returnNote, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged("returnNote");
    }
  }
  
  /**
   * The cache keeps the caller's list, while the JSON holds the serialized ints.
   */
  public void setReturnReasons(List<ReturnReason> returnReasons)
  {
    this.changed = true;
    ensureJsonObject();
    putCached("returnReasons", returnReasons);
    setReturnReasons(returnReasons, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged("returnReasons");
    }
  }
  
  /**
   * A null source removes the cache entry and the JSON key together.
   */
  public void setReturnSource(ReturnSource returnSource)
  {
    this.changed = true;
    ensureJsonObject();
    putCached("returnSource", returnSource);
    setReturnSource(returnSource, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged("returnSource");
    }
  }
  
  /**
   * The JSON always receives an explicit true or false after this call.
   */
  public void setZeroDM(boolean zeroDM)
  {
    this.changed = true;
    ensureJsonObject();
    putCached("zeroDM", Boolean.valueOf(zeroDM));
    setZeroDM(zeroDM, this.jsonObject);
    if (this.observer != null) {
      this.observer.onChanged("zeroDM");
    }
  }
  
  /**
   * Names are identical, so the result is the input itself, or its clone when copy is set.
   */
  public JSONObject toConfusionObject(JSONObject json, boolean copy)
  {
    if (json == null) {
      return json;
    }
    return copy ? json.clone() : json;
  }
  
  /**
   * Same output as toString.
   */
  public String toJSONString()
  {
    return toString();
  }
  
  public String toString()
  {
    // With no backing object this returns "{}" without creating one.
    if (this.jsonObject == null) {
      return "{}";
    }
    // DisableCircularReferenceDetect writes repeated references out in full instead of as "$ref"
    // markers.
    return JSON.toJSONString(this.jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
  }
}
