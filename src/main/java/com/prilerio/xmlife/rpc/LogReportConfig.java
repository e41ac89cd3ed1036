/*
 * Holds three log-report settings (a string check key plus integer interval and level) in a
 * fastjson JSONObject, where each field has a long name and a one-letter confusion name. Static
 * lookup maps translate between the two names, and static getters read a field from any
 * JSONObject, moving a value found only under the short key to the long key in place. An instance
 * keeps a backing object with long-name keys, a cache of decoded values, a changed flag and an
 * optional observer. Setters update the cache, then the JSON, then notify the observer.
 * convertFrom loads the backing object, and toConfusionObject produces the short-key form for
 * output.
 */
package com.prilerio.xmlife.rpc;

import com.alibaba.fastjson.JSON;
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

public  class LogReportConfig implements ConvertibleMessage,
		RpcJsonSource, Serializable, Cloneable {

/**	
	 * 校验码
   * checkKey
   */
	public final static String FIELD_CHECKKEY = "checkKey"; 
	/**
	 * Short key accepted on input in place of FIELD_CHECKKEY; the static getter moves it to the
	 * long key, and toConfusionObject writes it back out.
	 */
	public final static String FIELD_CHECKKEY_CONFUSION = "k"; 
  
/**	
	 * 打点时间间隔
   * interval
   */
	public final static String FIELD_INTERVAL = "interval"; 
	public final static String FIELD_INTERVAL_CONFUSION = "i"; 
  
/**	
	 * 打点日志等级
   * level
   */
	public final static String FIELD_LEVEL = "level"; 
	public final static String FIELD_LEVEL_CONFUSION = "l"; 
  
  /**
   * initLookupMaps creates this map but puts nothing in it, so generic-type lookups return null
   * for every name.
   */
  private static HashMap<String, Class<?>[]> genericFieldTypes = null;
  private static HashMap<String, Class<?>> fieldTypes = null;
  /**
   * rawNames maps short keys to long names; confusionNames maps long names to short keys, and its
   * key set doubles as the field list.
   */
  private static HashMap<String, String> rawNames = null;
  private static HashMap<String, String> confusionNames = null;
  
  /**
   * Builds all four maps once under the class lock, using fieldTypes == null as the marker. Every
   * reader calls this first, and a later call finds fieldTypes set and returns without rebuilding.
   */
  private static void initLookupMaps()
  {
    synchronized(LogReportConfig.class)
    {
      if (fieldTypes == null)
      {
        genericFieldTypes = new HashMap<String, Class<?>[]>();
        fieldTypes = new HashMap<String, Class<?>>();
        confusionNames = new HashMap<String, String>();
        rawNames = new HashMap<String, String>();
        confusionNames.put(FIELD_CHECKKEY, FIELD_CHECKKEY_CONFUSION);
        confusionNames.put(FIELD_INTERVAL, FIELD_INTERVAL_CONFUSION);
        confusionNames.put(FIELD_LEVEL, FIELD_LEVEL_CONFUSION);
        rawNames.put(FIELD_INTERVAL_CONFUSION, FIELD_INTERVAL);
        rawNames.put(FIELD_CHECKKEY_CONFUSION, FIELD_CHECKKEY);
        rawNames.put(FIELD_LEVEL_CONFUSION, FIELD_LEVEL);
        fieldTypes.put(FIELD_CHECKKEY, String.class); //String
        fieldTypes.put(FIELD_INTERVAL, Integer.TYPE); //int
        fieldTypes.put(FIELD_LEVEL, Integer.TYPE); //int
      }
    }
  }
  
  public LogReportConfig(){
  }
  
  public LogReportConfig(JSONObject obj, boolean confusion){
    this(obj, confusion, false);
  }
  
  /**
   * If obj is null, convertFrom returns false and the backing object stays null, so getters return
   * null or 0.
   */
  public LogReportConfig(JSONObject obj, boolean confusion, boolean clone){
    this();
    convertFrom(obj, confusion, clone);
  }
  
  public LogReportConfig(ConvertibleMessage msg){
    this(msg, false, false);
  }
  
  public LogReportConfig(ConvertibleMessage msg, boolean confusion){
    this(msg, confusion, false);
  }
  
  public LogReportConfig(ConvertibleMessage msg, boolean confusion, boolean clone){
    this();
    convertFrom(msg, confusion, clone);
  }
  
  public static Class<?>[] _getGenricFieldTypeStatic(String name){
    if(name == null) return null;
    initLookupMaps();
    return genericFieldTypes.get(name);
  }
  
  /**
   * Returns null for a null source or when no check key is found; the lookup may rename a short
   * key inside the source's own backing object.
   */
  public static String checkKeyFrom(RpcJsonSource source){
    String v = null;
    if (source == null) return null;
    else v = getCheckKeyObj(source._getRpcJSONObject());
    return  v==null ? null : v;
  }
  
  public static LogReportConfig createFrom(JSONObject obj, boolean confusion){
    return createFrom(obj, confusion, false);
  }
  
  public static LogReportConfig createFrom(JSONObject obj, boolean confusion, boolean clone){
    return createFrom((Object)obj, confusion, clone);
  }
  
  public static LogReportConfig createFrom(ConvertibleMessage msg){
    return createFrom(msg, false, false);
  }
  
  public static LogReportConfig createFrom(ConvertibleMessage msg, boolean confusion){
     return createFrom(msg, confusion, false);
  }
  
  public static LogReportConfig createFrom(ConvertibleMessage msg, boolean confusion, boolean clone){
     return createFrom((Object)msg, confusion, clone);
  }
  
  /**
   * Returns null when convertFrom rejects the input: null, a type it does not handle, or a String
   * not starting with "{".
   */
  public static LogReportConfig createFrom(Object obj, boolean confusion, boolean clone){
    LogReportConfig a = new LogReportConfig();
    boolean ret = a.convertFrom(obj, confusion, clone);
    if (!ret) return null;
    else return a;
  }
  
  public static LogReportConfig createFrom(String json){
    return createFrom(json, false, false);
  }
  
  public static LogReportConfig createFrom(String json, boolean confusion){
    return createFrom(json, confusion, false);
  }
  
  public static LogReportConfig createFrom(String json, boolean confusion, boolean clone){
    return createFrom((Object)json, confusion, clone);
  }
  
  public static String getCheckKey(JSONObject obj){
    String v = getCheckKeyObj(obj);
    return  v==null ? null : v; 
  }
  
  /**
   * Looks up the long key first and falls back to the short key. A value found only under the
   * short key is moved to the long key, mutating the caller's object; for example {"k":"abc"}
   * becomes {"checkKey":"abc"} and "abc" is returned. Conversion errors are printed and give null.
   */
  public static String getCheckKeyObj(JSONObject obj){
    Object ret = null;
    String rv = null;
    
    try
    {
      if (obj == null)
      {
        ret = null;
      }
      else
      {
        ret = obj.get(FIELD_CHECKKEY);
        if (ret == null)
        {
          ret = obj.get(FIELD_CHECKKEY_CONFUSION);
          if (ret != null)
          {
            obj.put(FIELD_CHECKKEY, ret);
            obj.remove(FIELD_CHECKKEY_CONFUSION);
          }
        }
      }
  
      rv = (String)JsonConverter.jsonObjectToObject(ret, String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      rv = null;
    }
    
    return rv;
  }
  
  /**
   * Maps both a missing and an unconvertible value to 0, so a stored 0 cannot be told apart from
   * an absent one; use getIntervalObj for that.
   */
  public static int getInterval(JSONObject obj){
    Integer v = getIntervalObj(obj);
    return  v==null ? 0 : v; 
  }
  
  /**
   * Same lookup as getCheckKeyObj; for example {"i":30} becomes {"interval":30} and returns 30.
   */
  public static Integer getIntervalObj(JSONObject obj){
    Object ret = null;
    Integer rv = null;
    
    try
    {
      if (obj == null)
      {
        ret = null;
      }
      else
      {
        ret = obj.get(FIELD_INTERVAL);
        if (ret == null)
        {
          ret = obj.get(FIELD_INTERVAL_CONFUSION);
          if (ret != null)
          {
            obj.put(FIELD_INTERVAL, ret);
            obj.remove(FIELD_INTERVAL_CONFUSION);
          }
        }
      }
  
      rv = (Integer)JsonConverter.jsonObjectToObject(ret, Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      rv = null;
    }
    
    return rv;
  }
  
  /**
   * Returns 0 when the level is missing or cannot be converted.
   */
  public static int getLevel(JSONObject obj){
    Integer v = getLevelObj(obj);
    return  v==null ? 0 : v; 
  }
  
  public static Integer getLevelObj(JSONObject obj){
    Object ret = null;
    Integer rv = null;
    
    try
    {
      if (obj == null)
      {
        ret = null;
      }
      else
      {
        ret = obj.get(FIELD_LEVEL);
        if (ret == null)
        {
          ret = obj.get(FIELD_LEVEL_CONFUSION);
          if (ret != null)
          {
            obj.put(FIELD_LEVEL, ret);
            obj.remove(FIELD_LEVEL_CONFUSION);
          }
        }
      }
  
      rv = (Integer)JsonConverter.jsonObjectToObject(ret, Integer.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      rv = null;
    }
    
    return rv;
  }
  
  /**
   * Gives 0 for a null source or a missing interval.
   */
  public static int intervalFrom(RpcJsonSource source){
    Integer v = null;
    if (source == null) return 0;
    else v = getIntervalObj(source._getRpcJSONObject());
    return  v==null ? 0 : v;
  }
  
  public static int levelFrom(RpcJsonSource source){
    Integer v = null;
    if (source == null) return 0;
    else v = getLevelObj(source._getRpcJSONObject());
    return  v==null ? 0 : v;
  }
  
  /**
   * Removing the short key first keeps the object from holding both names at once; a null value
   * removes the long key too. A null obj makes this a no-op.
   */
  public static void setCheckKey(String value, JSONObject obj){
    
    if (obj != null)
    {
      try
      {
        obj.remove(FIELD_CHECKKEY_CONFUSION);
        if (value == null)
        {
          obj.remove(FIELD_CHECKKEY);
        }
        else
        {
          obj.put(FIELD_CHECKKEY, value);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * The value is a primitive, so the long key is always written; there is no removal path as there
   * is for the check key.
   */
  public static void setInterval(int value, JSONObject obj){
    
    if (obj != null)
    {
      try
      {
        obj.remove(FIELD_INTERVAL_CONFUSION);
        obj.put(FIELD_INTERVAL, value);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  public static void setLevel(int value, JSONObject obj){
    
    if (obj != null)
    {
      try
      {
        obj.remove(FIELD_LEVEL_CONFUSION);
        obj.put(FIELD_LEVEL, value);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Returns the key set of the shared static map, i.e. the three long names.
   */
  @Override
  public Set<String> _getAllFields(){
    initLookupMaps();
    return confusionNames.keySet();
  }
  
  @Override
  public JSONObject _getAsJsonObject(){
    return _getAsJsonObject(false);
  }
  
  /**
   * @param confusion 是否返回混淆字段的对象
   */
  @Override
  public JSONObject _getAsJsonObject(boolean confusion){
    JSONObject obj = (JSONObject)_getAsObject(false, confusion);
    return obj;
  }
  
  /**
   * _getDefalutField returns null, so this returns null.
   */
  @Override
  public Number _getAsNumber(){
    String dfField = _getDefalutField();
    Number v = null;
    if (dfField == null) return null;
    
    try
    {
      v = (Number)JsonConverter.jsonObjectToObject(_getField(dfField), Number.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    return v;
  }
  
  @Override
  public Object _getAsObject(){
    return _getAsObject(false, false);
  }
  
  @Override
  public Object _getAsObject(boolean confusion){
    return _getAsObject(confusion, false);
  }
  
  /**
   * @param confusion 是否返回混淆字段的对象
   * @param clone 是否复制对象
   */
  @Override
  public Object _getAsObject(boolean confusion, boolean clone){
    if (jsonObject == null)
    {
      ensureJsonObject();
      return clone ? jsonObject.clone() : jsonObject;
    }
    else
    {
      if (!confusion)
        return clone ? jsonObject.clone() : jsonObject;
      else
        return toConfusionObject(jsonObject, clone);
    }
  }
  
  /**
   * Like _getAsNumber, this returns null because no default field is defined.
   */
  @Override
  public String _getAsString(){
    String dfField = _getDefalutField();
    String v = null;
    if (dfField == null) return null;
    
    try
    {
      v = (String)JsonConverter.jsonObjectToObject(_getField(dfField), String.class, null, 0, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    return v;
  }
  
  /**
   * Returns null for any name that has no short form.
   */
  public String _getConfusionName(String rawName){
    initLookupMaps();
    String key = confusionNames.get(rawName);
    return  key==null ? null : key;
  }
  
  @Override
  public String _getDefalutField(){
    return null;
  }
  
  @Override
  public Object _getField(String name){
    
    // Reads the exact key only; unlike the static getters, it does not fall back to the short key.
    return jsonObject==null ? null : jsonObject.get(name);
  }
  
  @Override
  public Class<?> _getFieldType(String name){
    if(name == null) return null;
    initLookupMaps();
    return fieldTypes.get(name);
  }
  
  @Override
  public Class<?>[] _getGenricFieldType(String name){
    return LogReportConfig._getGenricFieldTypeStatic(name);
  }
  
  public JSONObject _getRawJSONObject(){
    return jsonObject;
  }
  
  public String _getRawName(String confusionName){
    initLookupMaps();
    String key = rawNames.get(confusionName);
    return  key==null ? null : key;
  }
  
  @Override
  public JSONObject _getRpcJSONObject(){
    return jsonObject;
  }
  
  /**
   * Drops the cached value for the name so typed getters re-read it from JSON. The value is
   * converted by its runtime class. On JSONException the method returns false with changed already
   * true and the observer not told.
   */
  @Override
  public boolean _setField(String name, Object value){
    boolean ret = true;
    changed = true;
    
    ensureJsonObject();
    putCachedValue(name, null);
    try
    {
      jsonObject.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return false;
    }
    
    if (observer != null) observer.onChanged(name);
    return ret;
  }
  
  /**
   * Replaces the backing object by assignment and clears the cache so stale decoded values are not
   * returned; the changed flag and observer are untouched.
   */
  public LogReportConfig _setJSONObject(JSONObject obj){
    clearCache();
    jsonObject = obj;
    return this;
  }
  
  public void _setObjectObserver(ChangeObserver observer){
    this.observer = observer;
  }
  
  /**
   * Returns null both when nothing is cached and before the map exists.
   */
  protected Object getCachedValue(String name){
    return cache==null ? null : cache.get(name);  
  }
  
  protected void ensureJsonObject(){
    if (jsonObject == null)
      jsonObject = new JSONObject();
  }
  
  /**
   * A null value means removal, since ConcurrentHashMap rejects null values; the map is created
   * only when the first non-null value arrives.
   */
  protected void putCachedValue(String name, Object value){
    if (cache == null)
    {
      if(value == null) 
        return;
      else 
        cache = new ConcurrentHashMap<String, Object>();  
    }
    if (value != null)
      cache.put(name, value);
    else
      cache.remove(name);
  }
  
  protected void clearCache(){
    if (cache != null){
      cache.clear();
    }
  }
  
  /**
   * Builds a new instance from a JSONObject.clone of the backing object; cache, observer and
   * changed are not carried over. A null backing object gives a clone with none.
   */
  @Override
  public Object clone(){
    return new LogReportConfig(jsonObject, false, true);
  }
  
  public LogReportConfig cloneThis(){
    return (LogReportConfig)clone();
  }
  
  /**
   * Always builds a new object, whatever clone says; short keys become long names and unknown keys
   * pass through. If both "i" and "interval" are present, whichever comes later in iteration wins.
   * Null input returns null.
   */
  public JSONObject confusionToRawObject(JSONObject object, boolean clone){
    JSONObject retObj = object;
    
    if (object != null)
    {
      retObj = new JSONObject();
      try
      {
        for(String key : object.keySet()){
          String rawKey = _getRawName(key);
          if (rawKey == null) rawKey = key;
          retObj.put(rawKey, object.get(key));
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    
    return retObj;
  }
  
  @Override
  public boolean convertFrom(Object obj){
    return convertFrom(obj, false, false);
  }
  
  @Override
  public boolean convertFrom(Object obj, boolean confusion){
    return convertFrom(obj, confusion, false);
  }
  
  /**
   * changed is reset before the type check, so even a rejected non-null input clears it. Accepted
   * input replaces the backing object and empties the cache without notifying the observer.
   */
  @Override
  public boolean convertFrom(Object obj, boolean confusion, boolean clone){
    if (obj == null) return false;
    changed = false;
    boolean ret = false;
    if (obj instanceof JSONObject)
    {
      clearCache();
      if (confusion)
        jsonObject = confusionToRawObject((JSONObject)obj, clone);
      else
        jsonObject = clone ? ((JSONObject)obj).clone() : (JSONObject)obj;
        ret = true;
    }
    else if (obj instanceof ConvertibleMessage)
    {
      clearCache();
      // The confusion flag is ignored here; the source's long-name object is shared unless clone
      // is true.
      jsonObject = (JSONObject)((ConvertibleMessage)obj)._getAsObject(false, clone);
      ret = true;
    }
    else if (obj instanceof String && ((String)obj).startsWith("{"))
    {
      clearCache();
      // Only strings starting with "{" reach this parse.
      JSONObject objHolder = JSONObject.parseObject((String)obj);
      if (confusion)
        jsonObject = confusionToRawObject(objHolder, clone);
      else
        jsonObject = clone ? objHolder.clone() : objHolder;
        ret = true;
    }
    
    return ret;
  }
  
  @Override
  public boolean convertFromSuper(ConvertibleMessage msg){
    // A null msg means this object. Fetching the short-key form and converting it back leaves this
    // with a fresh long-name object.
    if (msg == null) msg = this;
    return convertFrom(msg._getAsObject(true), true);
  }
  
  @Override
  public boolean convertTo(ConvertibleMessage obj){
    return convertTo(obj, false);
  }
  
  @Override
  public boolean convertTo(ConvertibleMessage obj, boolean clone){
    if (obj == null) return false;
    // Hands over this instance's backing object, shared with the target unless clone is true.
    return obj.convertFrom(jsonObject, false, clone);
  }
  
  /**
   * A cache hit returns at once. On a miss the value is read through getCheckKeyObj, which may
   * rename a short key in the backing object, and a null result is not cached, so the next call
   * reads the JSON again.
   */
  public String getCheckKey(){
    if (jsonObject == null) return null;
    String rv = (String)getCachedValue(FIELD_CHECKKEY);
    
    if (rv == null)
    {
      rv = getCheckKeyObj(jsonObject);
      putCachedValue(FIELD_CHECKKEY, rv);
      if (rv == null)
        return null;
    }

    return rv;
  }
  
  /**
   * A missing interval returns 0 and is not cached, so each call re-reads the JSON.
   */
  public int getInterval(){
    if (jsonObject == null) return 0;
    Integer v = (Integer)getCachedValue(FIELD_INTERVAL);
    if (v != null) return v;
    
    v = getIntervalObj(jsonObject);
    putCachedValue(FIELD_INTERVAL, v);
    return  v==null ? 0 : v; 
  }
  
  public int getLevel(){
    if (jsonObject == null) return 0;
    Integer v = (Integer)getCachedValue(FIELD_LEVEL);
    if (v != null) return v;
    
    v = getLevelObj(jsonObject);
    putCachedValue(FIELD_LEVEL, v);
    return  v==null ? 0 : v; 
  }
  
  /**
   * Set by setters, _setField and merge; only convertFrom resets it.
   */
  public boolean hasChanged(){
    return changed;
  }
  
  /**
   * Incoming keys overwrite existing ones after optional translation; keys absent from rawObj are
   * kept. The whole cache is cleared, and the observer gets null because several fields may have
   * changed.
   */
  public boolean merge(JSONObject rawObj, boolean confusion){
    if (rawObj == null) return false;
    
    boolean ret = true;
    changed = true;
    try
    {
      clearCache();
      if (confusion)
        rawObj = confusionToRawObject(rawObj, false);
      ensureJsonObject();
      for(String key : rawObj.keySet()){
        jsonObject.put(key, rawObj.get(key));
      }
      if (observer != null) observer.onChanged(null);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      ret = false;
    }
    
    return ret;
  }
  
  @Override
  public boolean merge(ConvertibleMessage msg){
    if (msg == null) return false;
    // Takes msg's long-name object directly, so values are shared, not copied.
    return merge((JSONObject)msg._getAsObject(false), false);
  }
  
  /**
   * The cache is updated before the JSON; a null value removes both the cache entry and the long
   * key.
   */
  public void setCheckKey(String value){
    changed = true;
    
    ensureJsonObject();
    putCachedValue(FIELD_CHECKKEY, value);
    setCheckKey(value, jsonObject);
    if (observer != null) observer.onChanged(FIELD_CHECKKEY);
  }
  
  public void setInterval(int value){
    changed = true;
    
    ensureJsonObject();
    putCachedValue(FIELD_INTERVAL, value);
    setInterval(value, jsonObject);
    if (observer != null) observer.onChanged(FIELD_INTERVAL);
  }
  
  public void setLevel(int value){
    changed = true;
    
    ensureJsonObject();
    putCachedValue(FIELD_LEVEL, value);
    setLevel(value, jsonObject);
    if (observer != null) observer.onChanged(FIELD_LEVEL);
  }
  
  /**
   * Inverse of confusionToRawObject: always a new object, long names mapped to short keys, unknown
   * keys kept.
   */
  public JSONObject toConfusionObject(JSONObject object, boolean clone){
    JSONObject retObj = object;
    
    if (object != null)
    {
      retObj = new JSONObject();
      try
      {
        for(String key : object.keySet()){
          String confusionKey = _getConfusionName(key);
          if (confusionKey == null) confusionKey = key;
          retObj.put(confusionKey, object.get(key));
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    
    return retObj;
  }
  
  public String toJSONString(){
    return this.toString();
  }
  
  /**
   * Returns "{}" when there is no backing object. DisableCircularReferenceDetect writes repeated
   * references in full instead of as $ref markers.
   */
  @Override
  public String toString(){
    if(jsonObject==null) return "{}";
    else
      return JSON.toJSONString(jsonObject, 
           SerializerFeature.DisableCircularReferenceDetect);
    
  }
  
  /**
   * True once any setter, _setField or merge runs.
   */
  protected boolean changed;
  /**
   * Backing object with long-name keys; it may be shared with callers or other messages when clone
   * is false.
   */
  protected JSONObject jsonObject;
  /**
   * Receives the changed field name, or null after merge.
   */
  protected ChangeObserver observer;
  /**
   * Decoded field values keyed by long name; entries are dropped or cleared whenever the JSON is
   * written or replaced.
   */
  private ConcurrentHashMap<String, Object> cache = null;

}
