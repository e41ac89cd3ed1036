/*
 * Wraps a fastjson JSONObject that describes a batch and reads typed values out of it on demand.
 * Data comes in through the constructors, fromObject/fromJsonString or convertFrom, which store
 * the given object or a clone of it in json and empty the per-instance cache. Each getter checks
 * the cache first. On a miss it runs the matching static extract method over json through
 * JsonConverter and remembers any non-null result. _getAsObject, _getRpcJSONObject and toString
 * hand the stored object back out.
 */
package com.prilerio.xmlife.dto.payment;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.card.ConfigDto;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 批次信息，包装一个 JSONObject
 */
public class BatchInfo implements JsonConvertible, RpcJsonSource
{

    
    
    private static HashMap<String, Class<?>[]> genericTypes;
    private static HashMap<String, Class<?>> fieldTypes;
    private static HashMap<String, String> jsonKeys;
    private static HashMap<String, String> jsonKeyAliases;

    /**
     * Backing object for every getter. It can be shared with the caller, because convertFrom keeps
     * the passed JSONObject itself unless a clone is requested. It stays null until a conversion
     * succeeds or _getAsObject creates an empty one.
     */
    protected JSONObject json;
    /**
     * Reset to false by every convertFrom call with a non-null argument, even one whose type is
     * then rejected.
     */
    protected boolean dirty;
    /**
     * Created lazily by setCached on the first non-null value. It is keyed by JSON key name and
     * holds converted values, so repeated getter calls skip JsonConverter.
     */
    private ConcurrentHashMap<String, Object> cache;

    public BatchInfo()
    {
    	this.cache = null;
        // Nuwa 热修复插入的 Hack 类引用
        Class<Hack> hackClass = Hack.class;
    }

    public BatchInfo(JSONObject json, boolean makeCopy, boolean strict)
    {
        // The no-arg constructor runs first so that cache starts null before convertFrom fills
        // json. The boolean result is ignored, so an unusable argument leaves json null and every
        // getter returns its default.
        this();
        convertFrom(json, makeCopy, strict);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns null instead of an empty instance when convertFrom rejects the input, for example
     * null, a Number, or a String not starting with '{'. The strict argument is forwarded as
     * convertFrom's deepClone flag.
     */
    public static BatchInfo fromObject(Object jsonObject, boolean makeCopy, boolean strict)
    {
        BatchInfo dto = new BatchInfo();
        return dto.convertFrom(jsonObject, makeCopy, strict) ? dto : null;
    }

    public static BatchInfo fromJsonString(String jsonString)
    {
        // Neither copies nor clones; the JSONObject parsed from the string is stored directly. A
        // string such as " {}" with a leading space fails the startsWith check, and this returns
        // null.
        return fromObject(jsonString, false, false);
    }

    /**
     * This is the pattern every extract method follows: a null-safe lookup of one key, conversion
     * through JsonConverter, and any exception printed and turned into null. As a result, a
     * malformed value reads the same as a missing one.
     */
    public static Integer extractBatchId(JSONObject jsonObject)
    {
        try
        {
            return (Integer)JsonConverter.convert((jsonObject != null ? jsonObject.get("batchId") : null), Integer.class, null, 0, false);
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

    public static String extractIcon(JSONObject jsonObject)
    {
        try
        {
            return (String)JsonConverter.convert((jsonObject != null ? jsonObject.get("icon") : null), String.class, null, 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The nested memberCard value is converted into a ConfigDto by JsonConverter. A failure yields
     * null, as in the scalar extractors.
     */
    public static ConfigDto extractMemberCard(JSONObject jsonObject)
    {
        try
        {
            return (ConfigDto)JsonConverter.convert((jsonObject != null ? jsonObject.get("memberCard") : null), ConfigDto.class, null, 0, false);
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

    public static Integer extractSoldPrice(JSONObject jsonObject)
    {
        try
        {
            return (Integer)JsonConverter.convert((jsonObject != null ? jsonObject.get("soldPrice") : null), Integer.class, null, 0, false);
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
        // An instance with no data gets an empty JSONObject assigned to json as a side effect.
        // Later _getRpcJSONObject calls then return that same object instead of null.
        if(json == null)
        {
            ensureJson();
            return deepClone ? json.clone() : json;
        }
        // Without makeCopy the live object is returned. With makeCopy, copyJsonObject still
        // returns the same instance unless deepClone is set, so only deepClone yields a distinct
        // object.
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
        // Returns the field directly, which is null when nothing has been converted. Unlike
        // _getAsObject, it never creates an empty object.
        return json;
    }

    public int getBatchId()
    {
        if(json == null)
            return 0;
        // A cached Integer is returned at once. On a miss the key is extracted and cached. If
        // batchId is absent or unconvertible, nothing is cached, extraction repeats on the next
        // call, and 0 is returned, so a real 0 looks like a missing id.
        Integer value = (Integer)getCached("batchId");
        if(value != null)
            return value.intValue();
        value = extractBatchId(json);
        setCached("batchId", value);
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
        // The map is allocated only once there is something to store, so an instance whose getters
        // find nothing never creates it.
        if(cache == null)
        {
            if(value == null)
                return;
            cache = new ConcurrentHashMap<>();
        }
        // ConcurrentHashMap rejects null values, so a null result removes the key instead. This
        // also means an absent field is never remembered as absent.
        if(value != null)
            cache.put(keyPath, value);
        else
            cache.remove(keyPath);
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
            // The miss path runs on every call while the key is missing, because null is never
            // stored. The other object-valued getters below have the same shape.
            value = extractBatchName(json);
            setCached("batchName", value);
            if(value == null)
                value = null;
        }
        return value;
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

    @Override
    public Object clone()
    {
        // Passes strict=true, which convertFrom uses as deepClone, so the clone holds json.clone()
        // rather than the same JSONObject. If json is null, convertFrom returns false and the
        // clone has no data.
        return new BatchInfo(json, false, true);
    }

    @Override
    public boolean convertFrom(Object jsonObject, boolean makeCopy)
    {
        return convertFrom(jsonObject, makeCopy, false);
    }

    @Override
    public boolean convertFrom(Object jsonObject, boolean makeCopy, boolean deepClone)
    {
        // Returns false without touching json, cache or dirty, so a failed call keeps the previous
        // data.
        if(jsonObject == null)
            return false;
        dirty = false;
        if(jsonObject instanceof JSONObject)
        {
            // The cache must be cleared whenever json is replaced; otherwise getters would keep
            // returning values read from the old object.
            clearCache();
            JSONObject tojson = (JSONObject)jsonObject;
            json = makeCopy ? duplicateJsonObject(tojson, deepClone) : (deepClone ? tojson.clone() : tojson);
            return true;
        }
        if(jsonObject instanceof JsonConvertible)
        {
            clearCache();
            // makeCopy is ignored on this path. The source's _getAsObject(false, deepClone)
            // decides whether the result is shared or cloned, and the cast expects it to return a
            // JSONObject.
            json = (JSONObject)((JsonConvertible)jsonObject)._getAsObject(false, deepClone);
            return true;
        }
        // Only strings whose first character is '{' are parsed; "[1]" or " {}" return false and
        // leave json unchanged. A parse error after the brace is not caught here, so it reaches
        // the caller.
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

    public String getIcon()
    {
        if(json == null)
            return null;
        String value = (String)getCached("icon");
        if(value == null)
        {
            value = extractIcon(json);
            setCached("icon", value);
            if(value == null)
                value = null;
        }
        return value;
    }

    public ConfigDto getMemberCard()
    {
        if(json == null)
            return null;
        ConfigDto value = (ConfigDto)getCached("memberCard");
        if(value == null)
        {
            value = extractMemberCard(json);
            setCached("memberCard", value);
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

    public int getSoldPrice()
    {
        if(json == null)
            return 0;
        // Same lookup as getBatchId: a soldPrice missing from json is reported as 0 and
        // re-extracted on each call.
        Integer value = (Integer)getCached("soldPrice");
        if(value != null)
            return value.intValue();
        value = extractSoldPrice(json);
        setCached("soldPrice", value);
        return value != null ? value.intValue() : 0;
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
        // Serializes json itself, not the cache, so the output reflects any change made to a
        // shared JSONObject. DisableCircularReferenceDetect writes repeated references out in full
        // instead of as $ref entries.
        if(json == null)
            return "{}";
        else
            return JSON.toJSONString(json, new SerializerFeature[] {
                SerializerFeature.DisableCircularReferenceDetect
            });
    }

}
