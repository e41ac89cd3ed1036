/*
 * Wraps a fastjson JSONObject holding a batch result with code and message plus amount fields, and
 * converts each field only when it is first asked for. convertFrom and the factory methods set
 * json, keeping the given object or a clone of it, and they clear the cache each time json
 * changes. Getters read the cache, fall back to the static extract methods with JsonConverter, and
 * store any non-null value. _getAsObject, _getRpcJSONObject and toString expose the same backing
 * object.
 */
package com.prilerio.xmlife.dto.payment;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 带 code/message 的批次结果实体
 */
public class BatchRefundResult implements JsonConvertible, RpcJsonSource
{

    
    
    private static HashMap<String, Class<?>[]> genericTypes;
    private static HashMap<String, Class<?>> fieldTypes;
    private static HashMap<String, String> jsonKeys;
    private static HashMap<String, String> jsonKeyAliases;
    /**
     * Source of every getter value. It is null until a conversion succeeds, and without cloning it
     * is the caller's own JSONObject, so outside changes to it show through getters that have not
     * cached yet.
     */
    protected JSONObject json;
    /**
     * Set to false by each convertFrom call whose argument is non-null, before the type is
     * checked.
     */
    protected boolean dirty;
    /**
     * Holds converted values per JSON key. It stays null until the first non-null value is stored,
     * and convertFrom empties it whenever json is replaced.
     */
    private ConcurrentHashMap<String, Object> cache;

    public BatchRefundResult()
    {
    	this.cache = null;
        // Nuwa 热修复插入的 Hack 类引用
        Class<Hack> hackClass = Hack.class;
    }

    public BatchRefundResult(JSONObject json, boolean makeCopy, boolean strict)
    {
        this();
        // Any conversion failure is silent here; for a null argument json stays null and getCode
        // returns 0, getMessage null.
        convertFrom(json, makeCopy, strict);
        Class<Hack> hackClass = Hack.class;
    }

    public static BatchRefundResult fromObject(Object jsonObject, boolean makeCopy, boolean strict)
    {
        BatchRefundResult dto = new BatchRefundResult();
        // A null return signals rejection, for example a String like "code=1" that does not start
        // with '{'. The third argument reaches convertFrom as deepClone.
        return dto.convertFrom(jsonObject, makeCopy, strict) ? dto : null;
    }

    public static BatchRefundResult fromJsonString(String jsonString)
    {
        return fromObject(jsonString, false, false);
    }

    /**
     * Extractors never throw. JsonConverter failures are printed and mapped to null, and a null
     * jsonObject is converted from a null value.
     */
    public static Integer extractAmount(JSONObject jsonObject)
    {
        try
        {
            return (Integer)JsonConverter.convert((jsonObject != null ? jsonObject.get("amount") : null), Integer.class, null, 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static Integer extractBatchBackAmount(JSONObject jsonObject)
    {
        try
        {
            return (Integer)JsonConverter.convert((jsonObject != null ? jsonObject.get("batchBackAmount") : null), Integer.class, null, 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static String extractBatchName(JSONObject jsonObject)
    {
        try
        {
            return (String)JsonConverter.convert((jsonObject != null ? jsonObject.get("batchName") : null), String.class, null, 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static Integer extractCode(JSONObject jsonObject)
    {
        try
        {
            // Uses the same conversion as the amount keys, so getCode reports 0 both for an
            // explicit code 0 and for a missing or unconvertible code.
            return (Integer)JsonConverter.convert((jsonObject != null ? jsonObject.get("code") : null), Integer.class, null, 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static String extractDesc(JSONObject jsonObject)
    {
        try
        {
            return (String)JsonConverter.convert((jsonObject != null ? jsonObject.get("desc") : null), String.class, null, 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static String extractMessage(JSONObject jsonObject)
    {
        try
        {
            return (String)JsonConverter.convert((jsonObject != null ? jsonObject.get("message") : null), String.class, null, 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static String extractSimpleDesc(JSONObject jsonObject)
    {
        try
        {
            return (String)JsonConverter.convert((jsonObject != null ? jsonObject.get("simpleDesc") : null), String.class, null, 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Object _getAsObject(boolean makeCopy)
    {
        return _getAsObject(makeCopy, false);
    }

    @Override
    public Object _getAsObject(boolean makeCopy, boolean deepClone)
    {
        // A wrapper with no data creates and keeps an empty JSONObject here, so the caller may
        // fill it and later getters read what was added.
        if(json == null)
        {
            ensureJson();
            return deepClone ? json.clone() : json;
        }
        // makeCopy alone does not copy, because copyJsonObject returns the same instance when
        // deepClone is false. For example, (true, false) still hands out the live object.
        if(!makeCopy)
        {
            return deepClone ? json.clone() : json;
        } else
        {
            return copyJsonObject(json, deepClone);
        }
    }

    @Override
    public String _getDefalutField()
    {
        return null;
    }

    @Override
    public JSONObject _getRpcJSONObject()
    {
        // Can return null, since it does not call ensureJson.
        return json;
    }

    public int getAmount()
    {
        if(json == null)
            return 0;
        // On a hit the boxed value is unboxed directly. On a miss, extraction runs and only a
        // non-null result is cached. A missing amount gives 0 and is re-read on every call.
        Integer value = (Integer)getCached("amount");
        if(value != null)
            return value.intValue();
        value = extractAmount(json);
        setCached("amount", value);
        return value != null ? value.intValue() : 0;
    }

    public JSONObject copyJsonObject(JSONObject jsonObject, boolean deepClone)
    {
        if(jsonObject == null)
            return jsonObject;
        return deepClone ? jsonObject.clone() : jsonObject;
    }

    protected void setCached(String keyPath, Object value)
    {
        if(cache == null)
        {
            // Avoids allocating the map just to record nothing.
            if(value == null)
                return;
            cache = new ConcurrentHashMap<>();
        }
        // A null value cannot be put into a ConcurrentHashMap, so it clears the key instead.
        if(value != null)
            cache.put(keyPath, value);
        else
            cache.remove(keyPath);
    }

    /**
     * Same caching as getAmount; for example, json {"batchBackAmount":"12"} gives 12 if
     * JsonConverter accepts the string, otherwise 0.
     */
    public int getBatchBackAmount()
    {
        if(json == null)
            return 0;
        Integer value = (Integer)getCached("batchBackAmount");
        if(value != null)
            return value.intValue();
        value = extractBatchBackAmount(json);
        setCached("batchBackAmount", value);
        return value != null ? value.intValue() : 0;
    }

    public JSONObject duplicateJsonObject(JSONObject jsonObject, boolean deepClone)
    {
        if(jsonObject == null)
            return jsonObject;
        return deepClone ? jsonObject.clone() : jsonObject;
    }

    protected Object getCached(String keyPath)
    {
        return cache != null ? cache.get(keyPath) : null;
    }

    public String getBatchName()
    {
        if(json == null)
            return null;
        String value = (String)getCached("batchName");
        if(value == null)
        {
            value = extractBatchName(json);
            setCached("batchName", value);
            if(value == null)
                value = null;
        }
        return value;
    }

    @Override
    public Object clone()
    {
        // strict=true becomes deepClone, so the new object wraps json.clone(); a wrapper with null
        // json yields a clone with null json.
        return new BatchRefundResult(json, false, true);
    }

    @Override
    public boolean convertFrom(Object jsonObject, boolean makeCopy)
    {
        return convertFrom(jsonObject, makeCopy, false);
    }

    @Override
    public boolean convertFrom(Object jsonObject, boolean makeCopy, boolean deepClone)
    {
        // A null input leaves the current json and cache untouched.
        if(jsonObject == null)
            return false;
        dirty = false;
        if(jsonObject instanceof JSONObject)
        {
            // Clearing before reassignment keeps cached values from the previous json from leaking
            // into the new one.
            clearCache();
            JSONObject tojson = (JSONObject)jsonObject;
            json = makeCopy ? duplicateJsonObject(tojson, deepClone) : (deepClone ? tojson.clone() : tojson);
            return true;
        }
        if(jsonObject instanceof JsonConvertible)
        {
            clearCache();
            // The makeCopy flag has no effect for another JsonConvertible; sharing or cloning is
            // decided by the source's _getAsObject with deepClone.
            json = (JSONObject)((JsonConvertible)jsonObject)._getAsObject(false, deepClone);
            return true;
        }
        // A JSON array string or any text with leading whitespace is rejected. Parsing exceptions
        // from JSONObject.parseObject are not caught.
        if((jsonObject instanceof String) && ((String)jsonObject).startsWith("{"))
        {
            clearCache();
            JSONObject tojson = JSONObject.parseObject((String)jsonObject);
            json = makeCopy ? duplicateJsonObject(tojson, deepClone) : (deepClone ? tojson.clone() : tojson);
            return true;
        } else
        {
            return false;
        }
    }

    public int getCode()
    {
        if(json == null)
            return 0;
        Integer value = (Integer)getCached("code");
        if(value != null)
            return value.intValue();
        value = extractCode(json);
        setCached("code", value);
        return value != null ? value.intValue() : 0;
    }

    public String getDesc()
    {
        if(json == null)
            return null;
        String value = (String)getCached("desc");
        if(value == null)
        {
            value = extractDesc(json);
            setCached("desc", value);
            if(value == null)
                value = null;
        }
        return value;
    }

    public String getMessage()
    {
        if(json == null)
            return null;
        // Cache misses repeat on every call while message is absent, since null is never cached.
        String value = (String)getCached("message");
        if(value == null)
        {
            value = extractMessage(json);
            setCached("message", value);
            if(value == null)
                value = null;
        }
        return value;
    }

    public String getSimpleDesc()
    {
        if(json == null)
            return null;
        String value = (String)getCached("simpleDesc");
        if(value == null)
        {
            value = extractSimpleDesc(json);
            setCached("simpleDesc", value);
            if(value == null)
                value = null;
        }
        return value;
    }

    protected void ensureJson()
    {
        if(json == null)
            json = new JSONObject();
    }

    public String describe()
    {
        return toString();
    }

    protected void clearCache()
    {
        if(cache != null)
            cache.clear();
    }

    @Override
    public String toString()
    {
        // With no data this prints "{}" without creating a JSONObject. Otherwise
        // DisableCircularReferenceDetect makes repeated references serialize in full rather than
        // as $ref.
        if(json == null)
            return "{}";
        else
            return JSON.toJSONString(json, new SerializerFeature[] {
                SerializerFeature.DisableCircularReferenceDetect
            });
    }

}
