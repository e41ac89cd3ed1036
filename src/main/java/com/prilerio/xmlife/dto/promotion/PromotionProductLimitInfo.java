/*
 * Wraps a JSONObject that holds four integer promotion-limit fields and offers typed getters and
 * setters over it. Data comes in through the constructors, the createFrom factories or
 * convertFrom, which take a JSONObject, another ConvertibleMessage's object, or a string starting
 * with "{", and copy it only when cloneFlag is set. Getters read through a per-instance cache of
 * converted values. Setters write both the cache and the JSON, set the changed flag and notify an
 * optional ChangeObserver. Static name and type tables are built lazily under the class lock, and
 * since confusion and raw names are the same strings, the confusion conversions only copy or pass
 * the object through.
 */
package com.prilerio.xmlife.dto.promotion;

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

public class PromotionProductLimitInfo
implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
    
    /**
     * Each FIELD_ constant is the JSON key, and its _CONFUSION twin holds the same string, so the
     * confusion and raw lookups map each name to itself.
     */
    public static final String FIELD_PRODUCTSTATUS="productStatus";
    public static final String FIELD_PRODUCTSTATUS_CONFUSION = "productStatus";

    public static final String FIELD_PRODUCTTODAYREMAIN="productTodayRemain";
    public static final String FIELD_PRODUCTTODAYREMAIN_CONFUSION = "productTodayRemain";

    public static final String FIELD_STATUS="status";
    public static final String FIELD_STATUS_CONFUSION = "status";

    public static final String FIELD_TODAYUSERCANBUY="todayUserCanBuy";
    public static final String FIELD_TODAYUSERCANBUY_CONFUSION = "todayUserCanBuy";

    
    /**
     * These tables stay null until initLookupTables fills them, and every reader calls it first.
     * fieldTypes is the marker checked for initialization. genericFieldTypes is created but gets
     * no entries, so the generic type lookups return null for any field.
     */
    private static HashMap<String,Class<?>[]> genericFieldTypes =null;
    private static HashMap<String,Class<?>> fieldTypes=null;
    private static HashMap<String,String> confusionNames=null;
    private static HashMap<String,String> rawNames=null;

    /**
     * jsonObject is the backing store and is shared with the caller unless cloneFlag asked for a
     * copy. changed is only a flag for hasChanged, and objectObserver is optional.
     */
    protected JSONObject jsonObject;
    protected boolean changed;
    protected ChangeObserver objectObserver;
    // Typed values already read from jsonObject, keyed by field name
    private ConcurrentHashMap<String, Object> valueCache = null;
    
    /**
     * Leaves jsonObject null, so getters return 0 and toString gives "{}" until data is set.
     */
    public PromotionProductLimitInfo()
    {
    }

    
    
    public PromotionProductLimitInfo(JSONObject jsonObj, boolean confusion)
    {
        this(jsonObj, confusion, false);
    }

    /**
     * The boolean result of convertFrom is dropped, so unsupported input such as null yields an
     * instance with a null jsonObject instead of an error.
     */
    public PromotionProductLimitInfo(JSONObject jsonObj, boolean confusion,
            boolean cloneFlag)
    {
        this();
        convertFrom(jsonObj, confusion, cloneFlag);
    }



    /**
     * Without cloneFlag this instance and msg end up holding the same JSONObject.
     */
    public PromotionProductLimitInfo(ConvertibleMessage msg)
    {
        this(msg, false, false);
    }

    public PromotionProductLimitInfo(ConvertibleMessage msg, boolean confusion)
    {
        this(msg, confusion, false);
    }

    public PromotionProductLimitInfo(ConvertibleMessage msg, boolean confusion,
            boolean cloneFlag)
    {
        this();
        convertFrom(msg, confusion, cloneFlag);
    }
    public static Class<?>[] _getGenricFieldTypeStatic(java.lang.String field)
    {
        if(field == null) return null;
        initLookupTables();
        return genericFieldTypes.get(field);
    }
    /**
     * The null check sits inside the synchronized block, so every caller takes the class lock, and
     * the tables are filled exactly once even under concurrent first use.
     */
    private static void initLookupTables()
    {
        synchronized(PromotionProductLimitInfo.class){
         if(fieldTypes==null){
           genericFieldTypes = new HashMap<String, Class<?>[]>();
           fieldTypes = new HashMap<String, Class<?>>();
           confusionNames = new HashMap<String, String>();
           rawNames = new HashMap<String, String>();
           
    
           
           confusionNames.put(FIELD_PRODUCTSTATUS,FIELD_PRODUCTSTATUS_CONFUSION);
           confusionNames.put(FIELD_PRODUCTTODAYREMAIN,FIELD_PRODUCTTODAYREMAIN_CONFUSION);
           confusionNames.put(FIELD_STATUS,FIELD_STATUS_CONFUSION);
           confusionNames.put(FIELD_TODAYUSERCANBUY,FIELD_TODAYUSERCANBUY_CONFUSION);
    
           
           rawNames.put(FIELD_PRODUCTSTATUS,FIELD_PRODUCTSTATUS);
           rawNames.put(FIELD_PRODUCTTODAYREMAIN,FIELD_PRODUCTTODAYREMAIN);
           rawNames.put(FIELD_STATUS,FIELD_STATUS);
           rawNames.put(FIELD_TODAYUSERCANBUY,FIELD_TODAYUSERCANBUY);
    
           
           fieldTypes.put(FIELD_PRODUCTSTATUS,int.class);
           fieldTypes.put(FIELD_PRODUCTTODAYREMAIN,int.class);
           fieldTypes.put(FIELD_STATUS,int.class);
           fieldTypes.put(FIELD_TODAYUSERCANBUY,int.class);
           
          } 
        }
    }
    
    public static PromotionProductLimitInfo createFrom(JSONObject jsonObj,
            boolean confusion)
    {
        return createFrom(jsonObj, confusion, false);
    }

    public static PromotionProductLimitInfo createFrom(JSONObject jsonObj,
            boolean confusion, boolean cloneFlag)
    {
        return createFrom((Object)jsonObj, confusion, cloneFlag);
    }

    public static PromotionProductLimitInfo createFrom(ConvertibleMessage msg)
    {
        return createFrom(msg, false, false);
    }

    public static PromotionProductLimitInfo createFrom(ConvertibleMessage msg,
            boolean confusion)
    {
        return createFrom(msg, confusion, false);
    }

    public static PromotionProductLimitInfo createFrom(ConvertibleMessage msg,
            boolean confusion, boolean cloneFlag)
    {
        return createFrom((Object)msg, confusion, cloneFlag);
    }
    /**
     * All factory overloads end here; it returns null instead of a half-filled bean when
     * convertFrom rejects the input, for example null or a string not starting with "{".
     */
    public static PromotionProductLimitInfo createFrom(Object rootData,
            boolean confusion, boolean cloneFlag)
    {
        PromotionProductLimitInfo bean = new PromotionProductLimitInfo();
        return bean.convertFrom(rootData, confusion, cloneFlag) ? bean : null;
    }
    
    public static PromotionProductLimitInfo createFrom(String jsonString)
    {
      return createFrom(jsonString, false, false);
    }

    public static PromotionProductLimitInfo createFrom(String jsonString, boolean confusion)
    {
        return createFrom(jsonString, confusion, false);
    }

    public static PromotionProductLimitInfo createFrom(String jsonString, boolean confusion,
            boolean cloneFlag)
    {
        return createFrom((Object)jsonString, confusion, cloneFlag);
    }





    /**
     * The static accessors read a bare JSONObject directly and bypass any instance cache. A null
     * object, a missing key or a failed conversion gives 0 from the int form and null from the Obj
     * form. Exceptions are printed, not thrown.
     */
    public static int getProductStatus(JSONObject jsonObj)
    {
        Integer val = getProductStatusObj(jsonObj) ;
        return val == null ? 0 : val;
    }

    public static Integer getProductStatusObj(JSONObject jsonObj)
    {
        Integer val=null;
        try{
           // The stored value, whatever its JSON type, is handed to JsonConverter for conversion
           // to Integer; a null jsonObj passes null through.
           val = (Integer) JsonConverter.jsonObjectToObject(jsonObj==null?null:jsonObj.get(FIELD_PRODUCTSTATUS), Integer.class, null, 0, false);
          }catch(Exception e){e.printStackTrace();}
         return val  ;
    }
    public static int getProductTodayRemain(JSONObject jsonObj)
    {
        Integer val = getProductTodayRemainObj(jsonObj) ;
        return val == null ? 0 : val;
    }

    public static Integer getProductTodayRemainObj(JSONObject jsonObj)
    {
        Integer val=null;
        try{
           val = (Integer) JsonConverter.jsonObjectToObject(jsonObj==null?null:jsonObj.get(FIELD_PRODUCTTODAYREMAIN), Integer.class, null, 0, false);
          }catch(Exception e){e.printStackTrace();}
         return val  ;
    }
    public static int getStatus(JSONObject jsonObj)
    {
        Integer val = getStatusObj(jsonObj) ;
        return val == null ? 0 : val;
    }

    public static Integer getStatusObj(JSONObject jsonObj)
    {
        Integer val=null;
        try{
           val = (Integer) JsonConverter.jsonObjectToObject(jsonObj==null?null:jsonObj.get(FIELD_STATUS), Integer.class, null, 0, false);
          }catch(Exception e){e.printStackTrace();}
         return val  ;
    }
    public static int getTodayUserCanBuy(JSONObject jsonObj)
    {
        Integer val = getTodayUserCanBuyObj(jsonObj) ;
        return val == null ? 0 : val;
    }

    public static Integer getTodayUserCanBuyObj(JSONObject jsonObj)
    {
        Integer val=null;
        try{
           val = (Integer) JsonConverter.jsonObjectToObject(jsonObj==null?null:jsonObj.get(FIELD_TODAYUSERCANBUY), Integer.class, null, 0, false);
          }catch(Exception e){e.printStackTrace();}
         return val  ;
    }
    /**
     * Pulls the RPC object from the source before reading, and a null source gives 0.
     */
    public static int productStatusFrom(RpcJsonSource dataSource)
    {
      Integer val = dataSource==null?null:getProductStatusObj(dataSource._getRpcJSONObject()) ;
      return val == null ? 0 : val;
    }
    public static int productTodayRemainFrom(RpcJsonSource dataSource)
    {
      Integer val = dataSource==null?null:getProductTodayRemainObj(dataSource._getRpcJSONObject()) ;
      return val == null ? 0 : val;
    }
    /**
     * The static setters write into the given object and do nothing on null. They don't touch the
     * changed flag, the cache or the observer of any wrapper that shares that object.
     */
    public static void setProductStatus(int productStatus, JSONObject source)
    {
      if(source!=null)
         try{
             source.put(FIELD_PRODUCTSTATUS, productStatus);
           }catch(Exception e){e.printStackTrace();}
    }
    public static void setProductTodayRemain(int productTodayRemain, JSONObject source)
    {
      if(source!=null)
         try{
             source.put(FIELD_PRODUCTTODAYREMAIN, productTodayRemain);
           }catch(Exception e){e.printStackTrace();}
    }
    public static void setStatus(int status, JSONObject source)
    {
      if(source!=null)
         try{
             source.put(FIELD_STATUS, status);
           }catch(Exception e){e.printStackTrace();}
    }
    public static void setTodayUserCanBuy(int todayUserCanBuy, JSONObject source)
    {
      if(source!=null)
         try{
             source.put(FIELD_TODAYUSERCANBUY, todayUserCanBuy);
           }catch(Exception e){e.printStackTrace();}
    }
    public static int statusFrom(RpcJsonSource dataSource)
    {
      Integer val = dataSource==null?null:getStatusObj(dataSource._getRpcJSONObject()) ;
      return val == null ? 0 : val;
    }
    public static int todayUserCanBuyFrom(RpcJsonSource dataSource)
    {
      Integer val = dataSource==null?null:getTodayUserCanBuyObj(dataSource._getRpcJSONObject()) ;
      return val == null ? 0 : val;
    }
    /**
     * Returns the key set of the shared static map, so changing it would change lookups for every
     * instance.
     */
    public Set<String> _getAllFields()
    {
       initLookupTables();
       return confusionNames.keySet();
    }

    public JSONObject _getAsJsonObject()
    {
        return this._getAsJsonObject(false);
    }

    /**
     * The flag goes to the cloneFlag position of _getAsObject, so true returns a copy and false
     * returns the live backing object.
     */
    public JSONObject _getAsJsonObject(boolean confusion)
    {
        return (JSONObject)this._getAsObject(false,confusion);
    }

    /**
     * _getDefalutField returns null in this class, so this method and _getAsString both return
     * null here.
     */
    public Number _getAsNumber()
    {
       String fieldName=_getDefalutField();
    	if(fieldName == null) return null;
    	Number result=null;
    	try{result = (Number)JsonConverter.jsonObjectToObject(_getField(fieldName), Number.class, null, 0, false);  }catch(Exception e){e.printStackTrace();}
    	return result;
    }

    public Object _getAsObject()
    {
        return this._getAsObject(false, false);
    }

    public Object _getAsObject(boolean confusion)
    {
        return this._getAsObject(confusion, false);
    }
    /**
     * With no backing object one is created first, so even a read leaves the instance holding an
     * empty JSONObject. The confusion path calls toConfusionObject, which here only copies or
     * passes through.
     */
    public Object _getAsObject(boolean confusion, boolean cloneFlag)
    {
        if(jsonObject == null)
        {
           ensureJsonObject();
           return cloneFlag ? jsonObject.clone() : jsonObject;
        }
        return !confusion ? (cloneFlag ? jsonObject.clone() : jsonObject) : toConfusionObject(jsonObject, cloneFlag);
    }

    public String _getAsString()
    {
    	String fieldName=this._getDefalutField();
    	if(fieldName==null) return null;
        String result=null;
        try{result = (String)JsonConverter.jsonObjectToObject(_getField(fieldName), String.class, null, 0, false);  }catch(Exception e){e.printStackTrace();}
    	return result;
    }

    /**
     * An unknown name yields null.
     */
    public String _getConfusionName(String rawName)
    {
        initLookupTables();
        String result = confusionNames.get(rawName);
        return result==null ? null : result;
    }
    
    public String _getDefalutField()
    {
    	return null;
    }
    
    /**
     * Returns the raw stored value, not the typed cache entry.
     */
    public Object _getField(java.lang.String field)
    {
        return jsonObject == null ? null : jsonObject.get(field);
    }

    public Class<?> _getFieldType(java.lang.String field)
    {
        if(field == null) return null;
        initLookupTables();
        return fieldTypes.get(field);
    }
    
    public Class<?>[] _getGenricFieldType(java.lang.String field)
    {
        return _getGenricFieldTypeStatic(field);
    }


    /**
     * Hands out the live object. Edits made through it bypass the cache and the changed flag, so
     * the cached getters can keep returning the old values.
     */
    public JSONObject _getRawJSONObject()
    {
        return jsonObject;
    }

    public String _getRawName(String confusionName)
    {
        initLookupTables();
        String result = rawNames.get(confusionName);
        return result==null ? null : result;
    }
    
    public JSONObject _getRpcJSONObject()
    {
      return jsonObject;
    }
    /**
     * changed is set and the cache entry is dropped before the write, so both happen even if the
     * write then fails. A null value is stored as null.
     */
    public boolean _setField(java.lang.String field, java.lang.Object value)
    {
        changed = true;
        ensureJsonObject();
        putCachedValue(field, null);
        try{
             // The value is converted through JsonConverter using its runtime class. On
             // JSONException the method returns false and the observer is not told.
             jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        }catch(JSONException e){
           e.printStackTrace();
           return false;
        }

        // The observer is notified only after a successful write.
        if(objectObserver != null)
            objectObserver.onChanged(field);
        return true;
    }

    /**
     * Adopts the object as is, without copying and without resetting changed. The cache is cleared
     * so that getters read the new object again.
     */
    public PromotionProductLimitInfo _setJSONObject(JSONObject rawJSONObject)
    {
        this.clearCache();
        this.jsonObject = rawJSONObject;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer)
    {
        objectObserver = observer;
    }


	protected Object getCachedValue(String name) {
		return this.valueCache == null ? null : valueCache.get(name);
	}
	
	protected void ensureJsonObject()
    {
        if(this.jsonObject == null)
            this.jsonObject = new JSONObject();
    }

	/**
	 * A null value removes the entry instead of storing it, because ConcurrentHashMap rejects null
	 * values. The map is only created when a non-null value arrives. For example, getStatus on
	 * JSON without "status" caches nothing, so every later call converts again.
	 */
	protected void putCachedValue(String name, Object value) {
		if(valueCache == null){
			if(value == null) return;
			this.valueCache = new ConcurrentHashMap<String, Object>();
		}
		if(value != null)
		  valueCache.put(name, value);
		else
			valueCache.remove(name);
	}

	protected void clearCache()
	{
		if(valueCache != null)
		  this.valueCache.clear();
	}

	/**
	 * The clone gets jsonObject.clone() through the cloning constructor. The cache, the changed
	 * flag and the observer are not carried over, and a null jsonObject gives an empty clone
	 * because convertFrom rejects null.
	 */
	public Object clone(){
		return new PromotionProductLimitInfo(jsonObject, false,true);
	}

	public PromotionProductLimitInfo cloneThis(){
		return (PromotionProductLimitInfo)this.clone();
	}



    /**
     * No key is renamed, since raw and confusion names match; the only effect is a copy when
     * cloneFlag is set.
     */
    public JSONObject confusionToRawObject(JSONObject jsonObj, boolean cloneFlag)
    {
        return jsonObj == null ? jsonObj : (cloneFlag ? jsonObj.clone() : jsonObj);
    }

	public boolean convertFrom(final Object rootData){
		return convertFrom(rootData,false, false);
	}

	public boolean convertFrom(final Object rootData, boolean checkConfusion) {
		return convertFrom(rootData, checkConfusion, false);
	}

	/**
	 * Null returns false and leaves all state as it was. Any non-null input resets changed before
	 * the type checks, so even a rejected input such as an Integer clears the flag while keeping
	 * the old jsonObject.
	 */
	public boolean convertFrom(final Object rootData, boolean checkConfusion, boolean cloneFlag) {
		if(rootData == null)
			return false;
		changed = false;
		if(rootData instanceof JSONObject){
			clearCache();
			final JSONObject jsonObj = (JSONObject) rootData;
			this.jsonObject =checkConfusion? confusionToRawObject(jsonObj, cloneFlag) : (cloneFlag?jsonObj.clone() : jsonObj);
			return true;
		}else if(rootData instanceof ConvertibleMessage){
			clearCache();
			// Reads the other message's object in raw form. checkConfusion is ignored on this
			// path, and cloneFlag alone decides whether the object is shared.
			this.jsonObject = (JSONObject) ((ConvertibleMessage)rootData)._getAsObject(false,cloneFlag);
			return true;
		}

		// Only strings starting exactly with "{" are parsed, so leading whitespace or a JSON array
		// returns false. A malformed string that starts with "{" makes parseObject throw, and the
		// exception propagates to the caller.
		if(rootData instanceof String &&
                ((String) rootData).startsWith("{"))
        {
			clearCache();
			final JSONObject jsonObj = JSONObject.parseObject((String)rootData);
			this.jsonObject = checkConfusion? confusionToRawObject(jsonObj, cloneFlag) : (cloneFlag? jsonObj.clone() :jsonObj) ;
            return true;
        }
		return false;
    }

    /**
     * A null msg makes the instance convert from itself: it takes its own object in confusion
     * form, which here is the same object, and adopts it again. That clears the cache and resets
     * changed.
     */
    public boolean convertFromSuper(ConvertibleMessage msg)
    {
        if(msg == null)
            msg = this;
        return convertFrom(msg._getAsObject(true), true);
    }

    public boolean convertTo(ConvertibleMessage dataDest)
    {
        return convertTo(dataDest,false);
    }

    /**
     * confusion is passed as the target's cloneFlag, with checkConfusion false, so true hands over
     * a copy and false shares jsonObject. A null target gives false.
     */
    public boolean convertTo(ConvertibleMessage dataDest,boolean confusion)
    {
    	return dataDest==null?false:dataDest.convertFrom(jsonObject, false, confusion);
    }


    /**
     * A cache hit returns without touching the JSON. On a miss the value is converted and cached
     * only if non-null. With {"productStatus":3} the first call converts and caches 3, and the
     * second returns the cached 3. With the key absent, every call converts again and returns 0.
     */
    public int getProductStatus()
    {
    	  if(this.jsonObject == null) return 0;
    	  Object cachedValue = getCachedValue(FIELD_PRODUCTSTATUS);
    	  if(cachedValue != null) return (Integer)cachedValue;
    	  Integer val = getProductStatusObj(this.jsonObject) ;
    	  putCachedValue(FIELD_PRODUCTSTATUS, val);
          return val == null ? 0 : val;
    }
    public int getProductTodayRemain()
    {
    	  if(this.jsonObject == null) return 0;
    	  Object cachedValue = getCachedValue(FIELD_PRODUCTTODAYREMAIN);
    	  if(cachedValue != null) return (Integer)cachedValue;
    	  Integer val = getProductTodayRemainObj(this.jsonObject) ;
    	  putCachedValue(FIELD_PRODUCTTODAYREMAIN, val);
          return val == null ? 0 : val;
    }
    public int getStatus()
    {
    	  if(this.jsonObject == null) return 0;
    	  Object cachedValue = getCachedValue(FIELD_STATUS);
    	  if(cachedValue != null) return (Integer)cachedValue;
    	  Integer val = getStatusObj(this.jsonObject) ;
    	  putCachedValue(FIELD_STATUS, val);
          return val == null ? 0 : val;
    }
    public int getTodayUserCanBuy()
    {
    	  if(this.jsonObject == null) return 0;
    	  Object cachedValue = getCachedValue(FIELD_TODAYUSERCANBUY);
    	  if(cachedValue != null) return (Integer)cachedValue;
    	  Integer val = getTodayUserCanBuyObj(this.jsonObject) ;
    	  putCachedValue(FIELD_TODAYUSERCANBUY, val);
          return val == null ? 0 : val;
    }

    public boolean hasChanged()
    {
        return changed;
    }

    /**
     * Copies each top-level key over the existing ones, so keys missing from jsonObj stay, and
     * values are inserted by reference. changed is set before any work, so it stays true even if
     * the merge fails. The observer is called with null instead of a field name.
     */
    public boolean merge(JSONObject jsonObj, boolean confusion)
    {
        if(jsonObj == null)
            return false;
        changed = true;
        try{
        	clearCache();
        	if(confusion)
        	   jsonObj = confusionToRawObject(jsonObj, false);
            ensureJsonObject();
            for(java.util.Iterator<String> it = jsonObj.keySet().iterator(); it.hasNext();)
            {
                String key = it.next();
                jsonObject.put(key, jsonObj.get(key));
            }
            if(objectObserver != null){
            	objectObserver.onChanged(null);
            }
         }catch(JSONException e){e.printStackTrace();
           return false;
         }
        return true;
    }

    public boolean merge(ConvertibleMessage msg)
    {
        if(msg == null) return false;
        // The other message's object is read without copying, so its nested values end up shared.
        return merge((JSONObject)msg._getAsObject(false),false);
    }

    /**
     * The cache gets the new value before the JSON write, so the next getProductStatus returns it
     * without converting.
     */
    public void setProductStatus(int productStatus)
    {
        changed = true;
      	ensureJsonObject();
    	putCachedValue(FIELD_PRODUCTSTATUS, productStatus);
        setProductStatus(productStatus, jsonObject);
        if(objectObserver != null)
            objectObserver.onChanged(FIELD_PRODUCTSTATUS);
    }
    public void setProductTodayRemain(int productTodayRemain)
    {
        changed = true;
      	ensureJsonObject();
    	putCachedValue(FIELD_PRODUCTTODAYREMAIN, productTodayRemain);
        setProductTodayRemain(productTodayRemain, jsonObject);
        if(objectObserver != null)
            objectObserver.onChanged(FIELD_PRODUCTTODAYREMAIN);
    }
    public void setStatus(int status)
    {
        changed = true;
      	ensureJsonObject();
    	putCachedValue(FIELD_STATUS, status);
        setStatus(status, jsonObject);
        if(objectObserver != null)
            objectObserver.onChanged(FIELD_STATUS);
    }
    public void setTodayUserCanBuy(int todayUserCanBuy)
    {
        changed = true;
      	ensureJsonObject();
    	putCachedValue(FIELD_TODAYUSERCANBUY, todayUserCanBuy);
        setTodayUserCanBuy(todayUserCanBuy, jsonObject);
        if(objectObserver != null)
            objectObserver.onChanged(FIELD_TODAYUSERCANBUY);
    }

    public JSONObject toConfusionObject(JSONObject jsonObj, boolean cloneFlag)
    {
        return jsonObj == null ? jsonObj : (cloneFlag ? jsonObj.clone() : jsonObj);
    }

    /**
     * Gives the same text as toString.
     */
    public String toJSONString()
    {
        return toString();
    }

    public String toString()
    {
        // DisableCircularReferenceDetect makes repeated references to the same object serialize in
        // full instead of as "$ref" markers. A null backing object gives "{}" without creating
        // one.
        return jsonObject !=null? JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect) : "{}";
    }

}
