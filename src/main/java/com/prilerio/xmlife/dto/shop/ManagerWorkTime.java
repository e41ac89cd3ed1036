/*
 * Wraps a fastjson JSONObject that holds seven fields: created and uid as long, deals, onlineTime,
 * offlineTime and workTime as int, and id as String. It exposes typed getters and setters over
 * that object. Data enters through the constructors, the createFrom factories or convertFrom,
 * which accept a JSONObject, another ConvertibleMessage or a JSON string starting with "{". It
 * leaves through _getAsObject, toString and convertTo. Instance getters read through a
 * per-instance cache filled on first read, while instance setters update the cache and the JSON
 * body together, set the changed flag and notify an optional observer; static helpers read and
 * write the same keys on any JSONObject.
 */
package com.prilerio.xmlife.dto.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ManagerWorkTime implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
    /**
     * initStaticMaps builds these four maps together under the class lock; genericFieldTypes is
     * created there but never given entries, so generic-type lookups find nothing.
     */
    private static HashMap<String,Class<?>[]> genericFieldTypes = null;  //存放泛型对象类型
    private static HashMap<String,Class<?>> fieldTypes = null;  //存放字段对象类型
    /**
     * In both name maps each of the seven field names maps to itself, so converting between the
     * two naming forms leaves every key unchanged.
     */
    private static HashMap<String,String> confusionNames = null;  //存放字段名称混淆后名字
    private static HashMap<String,String> rawNames = null;  //存放字段名称混淆前名字
    /**
     * 创建时间
     */
    public static final String FIELD_CREATED = "created";
    /**
     * Each _CONFUSION constant holds the same text as its plain counterpart, matching the identity
     * entries put into the name maps.
     */
    public static final String FIELD_CREATED_CONFUSION = "created";
    public static final String FIELD_ID = "id";
    public static final String FIELD_ID_CONFUSION = "id";
    /**
     * 成交笔数
     */
    public static final String FIELD_DEALS = "deals";
    public static final String FIELD_DEALS_CONFUSION = "deals";
    public static final String FIELD_UID = "uid";
    public static final String FIELD_UID_CONFUSION = "uid";
    /**
     * 上线时间
     */
    public static final String FIELD_ONLINETIME = "onlineTime";
    public static final String FIELD_ONLINETIME_CONFUSION = "onlineTime";
    /**
     * 离线时间
     */
    public static final String FIELD_OFFLINETIME = "offlineTime";
    public static final String FIELD_OFFLINETIME_CONFUSION = "offlineTime";
    /**
     * 工作时间
     */
    public static final String FIELD_WORKTIME = "workTime";
    public static final String FIELD_WORKTIME_CONFUSION = "workTime";


    /**
     * Holds every field value; it may be shared with the caller when a source is taken without
     * cloning. It stays null until a setter, merge, _setField or _getAsObject creates it, or a
     * conversion assigns one.
     */
    protected JSONObject jsonObject = null; // 数据体

    public ManagerWorkTime()
    {
    }
    
    /**
     * Without cloning, the instance adopts the given JSONObject itself, so later setters also
     * write into the caller's object. A null source leaves the body null, because convertFrom
     * rejects it and its result is dropped here.
     */
    public ManagerWorkTime(JSONObject source, boolean isConfusionJson)
    {
        this(source, isConfusionJson, false);
    }
    
    public ManagerWorkTime(JSONObject source, boolean isConfusionJson, boolean cloneSource)
    {
        this();
        convertFrom(source, isConfusionJson, cloneSource);
    }
    
    public ManagerWorkTime(ConvertibleMessage source)
    {
        this(source, false, false);
    }
    
    public ManagerWorkTime(ConvertibleMessage source, boolean isConfusionJson)
    {
        this(source, isConfusionJson, false);
    }

    /**
     * A null source leaves this instance empty instead of throwing, because the boolean result of
     * convertFrom is ignored; use createFrom to detect failure.
     */
    public ManagerWorkTime(ConvertibleMessage source, boolean isConfusionJson, boolean cloneSource)
    {
        this();
        convertFrom(source, isConfusionJson, cloneSource);
    }

    /**
     * For this class the result is null for every name, since genericFieldTypes gets no entries; a
     * null name returns before the maps are even built.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName)
    {
        if (fieldName == null)
        	return null;
        initStaticMaps();
        return genericFieldTypes.get(fieldName);
    }
    
    /**
     * Every lookup calls this, so each call takes the class lock. A null fieldTypes means none of
     * the four maps exists yet, and all four are filled before the lock is released, so a caller
     * never sees a partly built set.
     */
    private static void initStaticMaps()
    {
        synchronized (ManagerWorkTime.class)
        {
            if (fieldTypes == null)
            {
                genericFieldTypes = new HashMap<String,Class<?>[]>();
                fieldTypes = new HashMap<String,Class<?>>();
                confusionNames = new HashMap<String,String>();
                rawNames = new HashMap<String,String>();
                confusionNames.put(FIELD_CREATED,FIELD_CREATED);
                confusionNames.put(FIELD_DEALS,FIELD_DEALS);
                confusionNames.put(FIELD_ID,FIELD_ID);
                confusionNames.put(FIELD_OFFLINETIME,FIELD_OFFLINETIME);
                confusionNames.put(FIELD_ONLINETIME,FIELD_ONLINETIME);
                confusionNames.put(FIELD_UID,FIELD_UID);
                confusionNames.put(FIELD_WORKTIME,FIELD_WORKTIME);
                rawNames.put(FIELD_CREATED,FIELD_CREATED);
                rawNames.put(FIELD_DEALS,FIELD_DEALS);
                rawNames.put(FIELD_ID,FIELD_ID);
                rawNames.put(FIELD_OFFLINETIME,FIELD_OFFLINETIME);
                rawNames.put(FIELD_ONLINETIME,FIELD_ONLINETIME);
                rawNames.put(FIELD_UID,FIELD_UID);
                rawNames.put(FIELD_WORKTIME,FIELD_WORKTIME);
                // Numeric fields are registered with primitive classes here, while the getters
                // convert to the boxed Long and Integer classes.
                fieldTypes.put(FIELD_CREATED,long.class);
                fieldTypes.put(FIELD_DEALS,int.class);
                fieldTypes.put(FIELD_ID,String.class);
                fieldTypes.put(FIELD_OFFLINETIME,int.class);
                fieldTypes.put(FIELD_ONLINETIME,int.class);
                fieldTypes.put(FIELD_UID,long.class);
                fieldTypes.put(FIELD_WORKTIME,int.class);
            }
        }
    }
    
    public static ManagerWorkTime createFrom(JSONObject source, boolean isConfusionJson)
    {
    	return createFrom((Object)source, isConfusionJson, false);
    }
    
    public static ManagerWorkTime createFrom(JSONObject source, boolean isConfusionJson, boolean cloneSource)
    {
    	return createFrom((Object)source, isConfusionJson, cloneSource);
    }
    
    public static ManagerWorkTime createFrom(ConvertibleMessage source)
    {
    	return createFrom((Object)source, false, false);
    }
    
    public static ManagerWorkTime createFrom(ConvertibleMessage source, boolean isConfusionJson)
    {
        return createFrom((Object)source, isConfusionJson, false);
    }

    public static ManagerWorkTime createFrom(ConvertibleMessage source, boolean isConfusionJson, boolean cloneSource)
    {
        return createFrom((Object)source, isConfusionJson, cloneSource);
    }

    /**
     * Returns the new instance only when convertFrom accepts the source. For example,
     * createFrom("[1,2]") returns null because the string does not start with "{"; a null source
     * or unparsable text also yields null.
     */
    public static ManagerWorkTime createFrom(Object source, boolean isConfusionJson, boolean cloneSource)
    {
    	ManagerWorkTime newRequest = new ManagerWorkTime();
        if (!newRequest.convertFrom(source, isConfusionJson, cloneSource))
        	return null;
        return newRequest;
    }
    
    public static ManagerWorkTime createFrom(String source)
    {
    	return createFrom((Object)source, false, false);
    }
    
    public static ManagerWorkTime createFrom(String source, boolean isConfusionJson)
    {
    	return createFrom((Object)source, isConfusionJson, false);
    }
    
    public static ManagerWorkTime createFrom(String source, boolean isConfusionJson, boolean cloneSource)
    {
    	return createFrom((Object)source, isConfusionJson, cloneSource);
    }
    
	/**
	 * Reads any RpcJsonSource's JSON body without caching. A null source, a missing key or a
	 * failed conversion all give 0, so 0 cannot be told apart from absence. The other xxxFrom
	 * methods follow the same pattern, except that idFrom gives null instead of 0.
	 */
	public static long createdFrom(RpcJsonSource source)
	{
		Long ret = null;
		if (source == null)
		{
			ret = null;
		}
		else
		{
			JSONObject jsonObject = source._getRpcJSONObject();
			ret = getCreatedObj(jsonObject);
		}
		return (ret != null ? ret : 0);
	}
    
    public static int dealsFrom(RpcJsonSource source)
	{
		Integer ret = null;
		if (source == null)
		{
			ret = null;
		}
		else
		{
			JSONObject jsonObject = source._getRpcJSONObject();
			ret = getDealsObj(jsonObject);
		}
		return (ret != null ? ret : 0);
	}
    
    public static String idFrom(RpcJsonSource source)
	{
		String ret = null;
		if (source == null)
		{
			ret = null;
		}
		else
		{
			JSONObject jsonObject = source._getRpcJSONObject();
			ret = getIdObj(jsonObject);
		}
		return (ret==null ? null : ret);
	}
    
    public static int offlineTimeFrom(RpcJsonSource source)
	{
		Integer ret = null;
		if (source == null)
		{
			ret = null;
		}
		else
		{
			JSONObject jsonObject = source._getRpcJSONObject();
			ret = getOfflineTimeObj(jsonObject);
		}
		return (ret != null ? ret : 0);
	}

    public static int onlineTimeFrom(RpcJsonSource source)
	{
		Integer ret = null;
		if (source == null)
		{
			ret = null;
		}
		else
		{
			JSONObject jsonObject = source._getRpcJSONObject();
			ret = getOnlineTimeObj(jsonObject);
		}
		return (ret != null ? ret : 0);
	}

    public static long uidFrom(RpcJsonSource source)
	{
		Long ret = null;
		if (source == null)
		{
			ret = null;
		}
		else
		{
			JSONObject jsonObject = source._getRpcJSONObject();
			ret = getUidObj(jsonObject);
		}
		return (ret != null ? ret : 0);
	}

    public static int workTimeFrom(RpcJsonSource source)
	{
		Integer ret = null;
		if (source == null)
		{
			ret = null;
		}
		else
		{
			JSONObject jsonObject = source._getRpcJSONObject();
			ret = getWorkTimeObj(jsonObject);
		}
		return (ret != null ? ret : 0);
	}


	/**
	 * The first read converts the value from the body and caches it; later reads return the cached
	 * Long. For a body {"created":42}, the first call converts and caches 42 and the second
	 * returns it straight from the cache.
	 */
	public long getCreated()
	{
		if (jsonObject == null)
			return 0;
		// The cache is not refreshed when the body is edited directly through _getRawJSONObject or
		// _getRpcJSONObject, so a value read before such an edit keeps being returned.
		Long ret = (Long)getCachedValue(FIELD_CREATED);
		if (ret != null)
			return ret;
		ret = getCreatedObj(jsonObject);
		// A null result removes the entry instead of storing it, so a missing key is looked up
		// again on every call rather than cached as absent.
		putCachedValue(FIELD_CREATED, ret);
		return (ret != null ? ret : 0);
	}
	
	public int getDeals()
	{
		if (jsonObject == null)
			return 0;
		Integer ret = (Integer)getCachedValue(FIELD_DEALS);
		if (ret != null)
			return ret;
		ret = getDealsObj(jsonObject);
		putCachedValue(FIELD_DEALS, ret);
		return (ret != null ? ret : 0);
	}
	
	/**
	 * Unlike the numeric getters, this reports absence as null rather than as a default value.
	 */
	public String getId()
	{
		if (jsonObject == null)
			return null;
		String ret = (String)getCachedValue(FIELD_ID);
		if (ret != null)
			return ret;
		ret = getIdObj(jsonObject);
		putCachedValue(FIELD_ID, ret);
		return (ret==null ? null : ret);
	}
	
	public int getOfflineTime()
	{
		if (jsonObject == null)
			return 0;
		Integer ret = (Integer)getCachedValue(FIELD_OFFLINETIME);
		if (ret != null)
			return ret;
		ret = getOfflineTimeObj(jsonObject);
		putCachedValue(FIELD_OFFLINETIME, ret);
		return (ret != null ? ret : 0);
	}

	public int getOnlineTime()
	{
		if (jsonObject == null)
			return 0;
		Integer ret = (Integer)getCachedValue(FIELD_ONLINETIME);
		if (ret != null)
			return ret;
		ret = getOnlineTimeObj(jsonObject);
		putCachedValue(FIELD_ONLINETIME, ret);
		return (ret != null ? ret : 0);
	}

	public long getUid()
	{
		if (jsonObject == null)
			return 0;
		Long ret = (Long)getCachedValue(FIELD_UID);
		if (ret != null)
			return ret;
		ret = getUidObj(jsonObject);
		putCachedValue(FIELD_UID, ret);
		return (ret != null ? ret : 0);
	}

	public int getWorkTime()
	{
		if (jsonObject == null)
			return 0;
		Integer ret = (Integer)getCachedValue(FIELD_WORKTIME);
		if (ret != null)
			return ret;
		ret = getWorkTimeObj(jsonObject);
		putCachedValue(FIELD_WORKTIME, ret);
		return (ret != null ? ret : 0);
	}

	
    /**
     * Static counterparts of the instance getters: they read the key straight from the given
     * JSONObject with no cache, and the primitive forms turn null into 0.
     */
    public static long getCreated(JSONObject jsonObject)
    {
        Long ret = getCreatedObj(jsonObject);
        return (ret != null ? ret : 0);
    }

    public static Long getCreatedObj(JSONObject jsonObject)
	{
		Long ret = null;
		try
		{
			// A null JSONObject is passed to JsonConverter as a null value. Any exception thrown
			// inside the try, such as the cast failing, is printed and null is returned.
			ret = (Long)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_CREATED)), Long.class, null, 0, false);
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		return ret;
	}
	
    public static int getDeals(JSONObject jsonObject)
    {
        Integer ret = getDealsObj(jsonObject);
        return (ret != null ? ret : 0);
    }

    public static Integer getDealsObj(JSONObject jsonObject)
	{
		Integer ret = null;
		try
		{
			// Same pattern as getCreatedObj with Integer as the target; any exception from
			// conversion or the cast ends as null after the stack trace is printed.
			ret = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_DEALS)), Integer.class, null, 0, false);
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		return ret;
	}
	
    public static String getId(JSONObject jsonObject)
    {
        String ret = getIdObj(jsonObject);
        return (ret==null ? null : ret);
    }

    public static String getIdObj(JSONObject jsonObject)
	{
		String ret = null;
		try
		{
			ret = (String)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_ID)), String.class, null, 0, false);
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		return ret;
	}
	
    public static int getOfflineTime(JSONObject jsonObject)
    {
        Integer ret = getOfflineTimeObj(jsonObject);
        return (ret != null ? ret : 0);
    }

    public static Integer getOfflineTimeObj(JSONObject jsonObject)
	{
		Integer ret = null;
		try
		{
			ret = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_OFFLINETIME)), Integer.class, null, 0, false);
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		return ret;
	}

    public static int getOnlineTime(JSONObject jsonObject)
    {
        Integer ret = getOnlineTimeObj(jsonObject);
        return (ret != null ? ret : 0);
    }

    public static Integer getOnlineTimeObj(JSONObject jsonObject)
	{
		Integer ret = null;
		try
		{
			ret = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_ONLINETIME)), Integer.class, null, 0, false);
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		return ret;
	}

    public static long getUid(JSONObject jsonObject)
    {
        Long ret = getUidObj(jsonObject);
        return (ret != null ? ret : 0);
    }

    public static Long getUidObj(JSONObject jsonObject)
	{
		Long ret = null;
		try
		{
			ret = (Long)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_UID)), Long.class, null, 0, false);
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		return ret;
	}

    public static int getWorkTime(JSONObject jsonObject)
    {
        Integer ret = getWorkTimeObj(jsonObject);
        return (ret != null ? ret : 0);
    }

    public static Integer getWorkTimeObj(JSONObject jsonObject)
	{
		Integer ret = null;
		try
		{
			ret = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_WORKTIME)), Integer.class, null, 0, false);
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		return ret;
	}

    
    /**
     * Static setters write only into the given object, and a null object makes them do nothing.
     * They neither touch a cache nor notify an observer. Numbers are stored boxed, so a later read
     * finds a Long or an Integer.
     */
    public static void setCreated(long value, JSONObject jsonObject)
	{
	    if (jsonObject != null)
	    {
	    	try
	    	{
		        jsonObject.put(FIELD_CREATED, Long.valueOf(value));
	    	}
	    	catch(Exception ee)
	    	{
	    		ee.printStackTrace();
	    	}
	    }
	}
	
    public static void setDeals(int value, JSONObject jsonObject)
	{
	    if (jsonObject != null)
	    {
	    	try
	    	{
		        jsonObject.put(FIELD_DEALS, Integer.valueOf(value));
	    	}
	    	catch(Exception ee)
	    	{
	    		ee.printStackTrace();
	    	}
	    }
	}
	
    /**
     * A null id deletes the key instead of storing a JSON null, so a later getIdObj on the object
     * sees the key as absent.
     */
    public static void setId(String value, JSONObject jsonObject)
	{
	    if (jsonObject != null)
	    {
	    	try
	    	{
		    	if (value == null)
		    		jsonObject.remove(FIELD_ID);
		    	else
		    		jsonObject.put(FIELD_ID, value);
	    	}
	    	catch(Exception ee)
	    	{
	    		ee.printStackTrace();
	    	}
	    }
	}
	
    public static void setOfflineTime(int value, JSONObject jsonObject)
	{
	    if (jsonObject != null)
	    {
	    	try
	    	{
		        jsonObject.put(FIELD_OFFLINETIME, Integer.valueOf(value));
	    	}
	    	catch(Exception ee)
	    	{
	    		ee.printStackTrace();
	    	}
	    }
	}

    public static void setOnlineTime(int value, JSONObject jsonObject)
	{
	    if (jsonObject != null)
	    {
	    	try
	    	{
		        jsonObject.put(FIELD_ONLINETIME, Integer.valueOf(value));
	    	}
	    	catch(Exception ee)
	    	{
	    		ee.printStackTrace();
	    	}
	    }
	}

    public static void setUid(long value, JSONObject jsonObject)
	{
	    if (jsonObject != null)
	    {
	    	try
	    	{
		        jsonObject.put(FIELD_UID, Long.valueOf(value));
	    	}
	    	catch(Exception ee)
	    	{
	    		ee.printStackTrace();
	    	}
	    }
	}

    public static void setWorkTime(int value, JSONObject jsonObject)
	{
	    if (jsonObject != null)
	    {
	    	try
	    	{
		        jsonObject.put(FIELD_WORKTIME, Integer.valueOf(value));
	    	}
	    	catch(Exception ee)
	    	{
	    		ee.printStackTrace();
	    	}
	    }
	}

    /**
     * Order matters here. ensureJsonObject must run first because the static setter silently
     * ignores a null body. The cache is written before the body so the next getCreated returns
     * this value without converting. The observer is told the field name only after both are
     * updated.
     */
    public void setCreated(long value)
	{
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_CREATED, Long.valueOf(value));
		setCreated(value, jsonObject);
        if (observer != null)
        	observer.onChanged(FIELD_CREATED);
	}

    public void setDeals(int value)
	{
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_DEALS, Integer.valueOf(value));
		setDeals(value, jsonObject);
        if (observer != null)
        	observer.onChanged(FIELD_DEALS);
	}

    /**
     * Passing null removes the id from the cache and deletes the key from the body, after which
     * getId returns null.
     */
    public void setId(String value)
	{
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_ID, value);
		setId(value, jsonObject);
        if (observer != null)
        	observer.onChanged(FIELD_ID);
	}

    public void setOfflineTime(int value)
	{
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_OFFLINETIME, Integer.valueOf(value));
		setOfflineTime(value, jsonObject);
        if (observer != null)
        	observer.onChanged(FIELD_OFFLINETIME);
	}

    public void setOnlineTime(int value)
	{
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_ONLINETIME, Integer.valueOf(value));
		setOnlineTime(value, jsonObject);
        if (observer != null)
        	observer.onChanged(FIELD_ONLINETIME);
	}

    public void setUid(long value)
	{
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_UID, Long.valueOf(value));
		setUid(value, jsonObject);
        if (observer != null)
        	observer.onChanged(FIELD_UID);
	}

    public void setWorkTime(int value)
	{
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_WORKTIME, Integer.valueOf(value));
		setWorkTime(value, jsonObject);
        if (observer != null)
        	observer.onChanged(FIELD_WORKTIME);
	}

    /**
     * Returns null here, so _getAsNumber and _getAsString also return null unless a subclass names
     * a default field.
     */
    @Override
    public String _getDefalutField()
    {
        return null;
    }
    
    /**
     * Reads the default field's raw value and converts it to a Number; conversion exceptions are
     * printed and give null.
     */
    @Override
    public Number _getAsNumber()
    {
        String defaultField = _getDefalutField();
        if (defaultField == null)
        	return null;
        Number number = null;
        try
        {
            number = (Number)JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return number;
    }
    
    @Override
    public String _getAsString()
    {
        String defaultField = _getDefalutField();
        if (defaultField == null)
        	return null;
        String str = null;
        try
        {
            str = (String)JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return str;
    }
    
    @Override
    public JSONObject _getAsJsonObject()
    {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean isConfusion)
    {
        return (JSONObject)_getAsObject(false, isConfusion);
    }

    
    /**
     * Because every raw name equals its other form, no keys are renamed. The method returns the
     * given object, or a clone of it when cloneObject is true, and returns null for a null input.
     */
    public JSONObject confusionToRawObject(JSONObject confusionObject, boolean cloneObject)
    {
        if (confusionObject == null)
        	return confusionObject;
        if (cloneObject)
        	confusionObject = confusionObject.clone();
    	return confusionObject;
    }

    /**
     * Mirror of confusionToRawObject with the same result: the object itself or its clone.
     */
    public JSONObject toConfusionObject(JSONObject rawObject, boolean cloneObject)
    {
        if (rawObject == null)
        	return rawObject;
        if (cloneObject)
        	rawObject = rawObject.clone();
    	return rawObject;
    }

    @Override
    public Object _getAsObject()
    {
        return _getAsObject(false, false);
    }
    
    @Override
    public Object _getAsObject(boolean isConfusion)
    {
        return _getAsObject(isConfusion, false);
    }
    
    /**
     * With no body yet, an empty JSONObject is created and kept, so even a read leaves this
     * instance with a non-null body. The confusion form is skipped in that branch, which gives the
     * same result here because the name mapping is identity.
     */
    @Override
    public Object _getAsObject(boolean isConfusion, boolean cloneObject)
    {
        if (jsonObject == null)
        {
            ensureJsonObject();
            return (cloneObject ? jsonObject.clone() : jsonObject);
        }
        else
        {
            if (isConfusion)
                return toConfusionObject(jsonObject, cloneObject);
            else
                return (cloneObject ? jsonObject.clone() : jsonObject);
        }
    }
    
    
    @Override
    public boolean _setField(String fieldName, Object fieldValue)
    {
        // The flag is set before the write, so it stays true even when the put fails and false is
        // returned.
        changed = true;
        boolean result = true;
        ensureJsonObject();
        // Passing null makes putCachedValue delete the cached entry, so the next typed getter
        // converts the newly stored value afresh.
        putCachedValue(fieldName, null);
        try
        {
            // A null fieldValue is stored as null. Only JSONException is
            // caught here.
            jsonObject.put(fieldName, fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return false;
        }
        if (observer != null)
        	observer.onChanged(fieldName);
        return result;
    }

    
    /**
     * Called before every instance write so the static setters and merge always have a body to
     * write into.
     */
    protected void ensureJsonObject()
    {
        if (jsonObject == null)
            jsonObject = new JSONObject();
    }

    /**
     * Both this method and _getRawName are identity lookups for the seven known names; any other
     * name, including null, gives null.
     */
    public String _getConfusionName(String rawName)
    {
        initStaticMaps();
        String confusionName = confusionNames.get(rawName);
        return confusionName == null ? null : confusionName;
    }

    public String _getRawName(String confusionName)
    {
        initStaticMaps();
        String rawName = rawNames.get(confusionName);
        return rawName == null ? null : rawName;
    }

    /**
     * Returns the shared map's live key set rather than a copy, so removing an element through it
     * would change the map that every instance uses.
     */
    @Override
    public Set<String> _getAllFields()
    {
    	initStaticMaps();
        return confusionNames.keySet();
    }

    
    /**
     * Returns the live body, not a copy; edits made through it bypass the cache, the changed flag
     * and the observer.
     */
    public JSONObject _getRawJSONObject()
    {
        return jsonObject;
    }
    
    /**
     * Returns the stored value as it sits in the JSON, with no type conversion or caching.
     */
    @Override
    public Object _getField(String fieldName)
    {
        return (jsonObject == null ? null : jsonObject.get(fieldName));
    }

    @Override
    public boolean convertFrom(Object fromObj)
    {
        return convertFrom(fromObj, false, false);
    }

    /**
     * Replaces the data body and clears the attribute cache without resetting changed.
     */
    public ManagerWorkTime _setJSONObject(JSONObject newJsonObject)
    {
    	clearCachedValues();
    	jsonObject = newJsonObject;
    	return this;
    }

    @Override
    public boolean convertFrom(Object fromObj, boolean isConfusionJSON)
    {
        return convertFrom(fromObj, isConfusionJSON, false);
    }
    
    /**
     * 从JSONObject实例、ConvertibleMessage实例或JSON字符串中拷贝属性值
     * @param fromObj JSONObject实例、ConvertibleMessage实例或JSON字符串
     * @param isConfusionJSON fromObj是否是混淆后的JSON
     * @param cloneObject 是否复制源JSON对象
     * @return 成功返回true，失败返回false
     */
    @Override
    public boolean convertFrom(Object fromObj, boolean isConfusionJSON, boolean cloneObject)
    {
        // A null source is rejected before the cache is touched, so the current data and cache
        // stay as they were.
        if (fromObj == null)
            return false;
        // A failed call keeps the old data and flag. Any accepted source resets changed to false.
        if (fromObj instanceof JSONObject)
        {
            clearCachedValues();
            JSONObject fromJSONObject = (JSONObject)fromObj;
            if (isConfusionJSON)
            	jsonObject = confusionToRawObject(fromJSONObject, cloneObject);
            else
            	jsonObject = (cloneObject ? fromJSONObject.clone() : fromJSONObject);
            changed = false;
            return true;
        }
        else if (fromObj instanceof ConvertibleMessage)
        {
            clearCachedValues();
            // Takes the source's plain form. Without cloneObject, both messages end up sharing one
            // JSONObject, so a setter on either changes the data the other sees.
            jsonObject = (JSONObject)((ConvertibleMessage)fromObj)._getAsObject(false, cloneObject);
            changed = false;
            return true;
        }
        else if (fromObj instanceof String && ((String)fromObj).startsWith("{"))
        {
            // The cache is cleared before parsing, so a string that fails to parse still empties
            // the cache even though the body is kept. Only strings whose first character is "{"
            // reach this branch; leading whitespace or a JSON array is refused.
            clearCachedValues();
            JSONObject fromJSONObject;
            try {
                fromJSONObject = JSONObject.parseObject((String)fromObj);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            if (isConfusionJSON)
            	jsonObject = confusionToRawObject(fromJSONObject, cloneObject);
            else
            	jsonObject = (cloneObject ? fromJSONObject.clone() : fromJSONObject);
            changed = false;
            return true;
        }
        else
            return false;
    }
    
    /**
     * Copies from the given message's body read in the confusion form. A null argument makes this
     * instance read its own body, which under the identity name mapping re-adopts the same object
     * and resets changed to false.
     */
    @Override
    public boolean convertFromSuper(ConvertibleMessage sup)
    {
    	if (sup == null)
    		sup = this;
    	return convertFrom(sup._getAsObject(true), true);
    }
    
    @Override
    public boolean convertTo(ConvertibleMessage anotherObj)
    {
        return convertTo(anotherObj, false);
    }

    /**
     * Hands this instance's live body to the other message's convertFrom; a null target gives
     * false.
     */
    @Override
    public boolean convertTo(ConvertibleMessage anotherObj, boolean isToConfusionJSON)
    {
        return (anotherObj == null ? false :  anotherObj.convertFrom(jsonObject, false, isToConfusionJSON));
    }

    /**
     * Copies each key of the source onto the body, replacing keys that already exist and keeping
     * the rest. For a body {"deals":1,"uid":2} and a source {"deals":3}, the result is
     * {"deals":3,"uid":2}. A null source returns false with nothing changed.
     */
    public boolean merge(JSONObject sourceObj, boolean isConfusionJSON)
    {
		if (sourceObj == null)
			return false;
    	changed = true;
		try
		{
	        // The whole cache is cleared because any key may be replaced.
	        clearCachedValues();
			if (isConfusionJSON)
				sourceObj = confusionToRawObject(sourceObj, false);
	        ensureJsonObject();
	        Iterator<String> keySet = sourceObj.keySet().iterator();
	        while(keySet.hasNext())
	        {
	            String key = keySet.next();
	            jsonObject.put(key, sourceObj.get(key)); 
	        }
	        // The observer receives null as the field name, signalling that several fields may
	        // have changed at once.
	        if (observer != null)
	        	observer.onChanged(null);
	        return true;
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			return false;
		}
    }
    
    @Override
    public boolean merge(ConvertibleMessage sourceMessage)
    {
    	if (sourceMessage == null)
        	return false;
    	// Uses the other message's plain body without cloning it and applies no name mapping.
    	return merge((JSONObject)sourceMessage._getAsObject(false), false);
    }
    
    /**
     * Created only on the first non-null put. ConcurrentHashMap rejects null values, which is why
     * putCachedValue turns a null into a removal.
     */
    private ConcurrentHashMap<String, Object> attributeCache = null;
    
    /** 获取属性缓存
     * @param key
     * @return obj
     */
    protected Object getCachedValue(String key)
    {
    	// Returns null both for a missing entry and before the cache exists, so callers treat null
    	// as a cache miss.
    	if (attributeCache == null)
    		return null;
   		return attributeCache.get(key);
    }
    
    /** 放入属性缓存，obj为null时删除该属性
     * @param key, obj
     */
    protected void putCachedValue(String key, Object obj)
    {
    	// Storing null before any cache exists does nothing, so removing values never allocates a
    	// map.
    	if (attributeCache == null)
    	{
    		if (obj == null)
   				return;
    		attributeCache = new ConcurrentHashMap<String, Object>();
    	}
		if (obj != null)
    		attributeCache.put(key, obj);
    	else
    		attributeCache.remove(key);
    }
    
    /** 清空属性缓存
     */
    protected void clearCachedValues()
    {
    	if (attributeCache == null)
    		return;
    	attributeCache.clear();
    }
	
	public String toJSONString()
	{
		return toString();
	}

	@Override
	public String toString()
	{
		if (jsonObject == null)
			return "{}";
		// An unset body prints as "{}". DisableCircularReferenceDetect makes fastjson write a
		// repeated object in full each time instead of as a "$ref" reference.
		return JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}

	@Override
    public Object clone()
	{
		// The copy gets a clone of the body, a changed flag of false, and no observer or cached
		// values. If the body is null, convertFrom rejects it and the copy starts empty.
		return new ManagerWorkTime(jsonObject, false, true);
	}
	
	public ManagerWorkTime cloneThis()
	{
		return (ManagerWorkTime)clone();
	}
	
	/**
	 * True after any instance setter, _setField or merge call. Only a successful convertFrom
	 * resets it to false; _setJSONObject and direct edits to the body leave it alone.
	 */
	public boolean hasChanged()
	{
		return changed;
	}

    /**
     * Reports the primitive class for numeric fields, String for id, and null for unknown or null
     * names.
     */
    @Override
	public Class<?> _getFieldType(String fieldName)
    {
        if (fieldName == null)
        	return null;
        initStaticMaps();
        return fieldTypes.get(fieldName);
    }

    @Override
	public Class<?>[] _getGenricFieldType(String fieldName)
    {
    	return _getGenricFieldTypeStatic(fieldName);
    }

    /**
     * The static xxxFrom readers go through this method; it returns the live body, which may be
     * null.
     */
    @Override
	public JSONObject _getRpcJSONObject()
    {
        return jsonObject;
    }

	/**
	 * Only one observer is kept: a new call replaces the previous one, and null stops
	 * notifications.
	 */
	public void _setObjectObserver(ChangeObserver observer)
    {
 	   this.observer = observer;
    }

	private ChangeObserver observer = null;

	/**
	 * Starts false; hasChanged describes what sets and clears it.
	 */
	private boolean changed = false;
}
