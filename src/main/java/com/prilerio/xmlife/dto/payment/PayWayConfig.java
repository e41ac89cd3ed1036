/*
 * Wraps a fastjson JSONObject with payment-way settings: a default way, a top-up flag and a list
 * of per-way entries. Static maps describing field types are built lazily under the class lock.
 * getGenericTypes reads them so that extractPayWayStatusList can convert list elements to
 * PaymentConfig. Instance getters follow a cache-then-extract path over json, and convertFrom
 * replaces json and empties the cache.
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
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 支付方式配置
 */
public class PayWayConfig implements JsonConvertible, RpcJsonSource
{

    
    
    /**
     * Maps a field name to the element classes of a generic field. Only payWayStatusList has an
     * entry, and getGenericTypes reads it.
     */
    private static HashMap<String, Class<?>[]> genericTypes;
    /**
     * Records each field's declared type, using the primitive int and boolean classes that match
     * the getters' return types. initMaps also uses it as the already-built flag.
     */
    private static HashMap<String, Class<?>> fieldTypes;
    /**
     * Both maps pair each field name with the identical JSON key.
     */
    private static HashMap<String, String> jsonKeys;
    private static HashMap<String, String> jsonKeyAliases;
    protected JSONObject json;
    protected boolean dirty;
    private ConcurrentHashMap<String, Object> cache;

    public PayWayConfig()
    {
        this.cache = null;
        // Nuwa 热修复插入的 Hack 类引用
        Class<Hack> hackClass = Hack.class;
    }

    public PayWayConfig(JSONObject json, boolean makeCopy, boolean strict)
    {
        this();
        // strict is handed on as deepClone, so true stores a clone of the given object; a rejected
        // argument leaves json null.
        convertFrom(json, makeCopy, strict);
        Class<Hack> hackClass = Hack.class;
    }

    public static Integer extractDefaultPayWay(JSONObject jsonObject)
    {
        try
        {
            return (Integer)JsonConverter.convert((jsonObject != null ? jsonObject.get("defaultPayWay") : null), Integer.class, null, 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null field returns null without building the maps. A name with no entry, such as
     * "defaultPayWay", also returns null, which JsonConverter then receives as no generic types.
     */
    public static Class<?>[] getGenericTypes(String field)
    {
        if(field == null)
        {
            return null;
        } else
        {
            initMaps();
            return genericTypes.get(field);
        }
    }

    /**
     * A missing or unconvertible flag comes back null; isTopupEnabled turns that into false.
     */
    public static Boolean extractIsTopupEnabled(JSONObject jsonObject)
    {
        try
        {
            return (Boolean)JsonConverter.convert((jsonObject != null ? jsonObject.get("isTopupEnabled") : null), Boolean.class, null, 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The element class comes from genericTypes, so list entries are converted to PaymentConfig.
     * Any failure yields null rather than a partial list.
     */
    public static List<PaymentConfig> extractPayWayStatusList(JSONObject jsonObject)
    {
        try
        {
            return (List)JsonConverter.convert((jsonObject != null ? jsonObject.get("payWayStatusList") : null), List.class, getGenericTypes("payWayStatusList"), 0, false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every call takes the class lock. fieldTypes is assigned inside the same block as the other
     * three maps, so a non-null fieldTypes means all four are built. Readers that call this first
     * also see the completed maps because of the lock.
     */
    private static void initMaps()
    {
        synchronized(PayWayConfig.class)
        {
            if(fieldTypes == null)
            {
                genericTypes = new HashMap<>();
                fieldTypes = new HashMap<>();
                jsonKeys = new HashMap<>();
                jsonKeyAliases = new HashMap<>();
                jsonKeys.put("defaultPayWay", "defaultPayWay");
                jsonKeys.put("isTopupEnabled", "isTopupEnabled");
                jsonKeys.put("payWayStatusList", "payWayStatusList");
                jsonKeyAliases.put("defaultPayWay", "defaultPayWay");
                jsonKeyAliases.put("isTopupEnabled", "isTopupEnabled");
                jsonKeyAliases.put("payWayStatusList", "payWayStatusList");
                fieldTypes.put("defaultPayWay", Integer.TYPE);
                fieldTypes.put("isTopupEnabled", Boolean.TYPE);
                fieldTypes.put("payWayStatusList", List.class);
                // This class array is what makes payWayStatusList entries come back as
                // PaymentConfig objects instead of raw JSON values.
                genericTypes.put("payWayStatusList", new Class[] {
                    PaymentConfig.class
                });
            }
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
        // A wrapper with no data assigns an empty JSONObject to json, so later reads and
        // _getRpcJSONObject share that object.
        if(json == null)
        {
            ensureJson();
            return deepClone ? json.clone() : json;
        }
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
        return json;
    }

    public int getDefaultPayWay()
    {
        if(json == null)
            return 0;
        // A missing defaultPayWay yields 0, and because null is not cached, the next call converts
        // again.
        Integer value = (Integer)getCached("defaultPayWay");
        if(value != null)
            return value.intValue();
        value = extractDefaultPayWay(json);
        setCached("defaultPayWay", value);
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
            if(value == null)
                return;
            cache = new ConcurrentHashMap<>();
        }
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

    /**
     * Returns false both for an explicit false and for an absent or unconvertible flag.
     */
    public boolean isTopupEnabled()
    {
        if(json == null)
            return false;
        Boolean value = (Boolean)getCached("isTopupEnabled");
        if(value != null)
            return value.booleanValue();
        value = extractIsTopupEnabled(json);
        setCached("isTopupEnabled", value);
        return value != null ? value.booleanValue() : false;
    }

    public List<PaymentConfig> getPayWayStatusList()
    {
        if(json == null)
            return null;
        // A cached list is returned as the same instance each time, so changes a caller makes to
        // it are seen by later callers. A null result is not cached, so a missing list is
        // extracted again on each call.
        List value = (List)getCached("payWayStatusList");
        if(value == null)
        {
            value = extractPayWayStatusList(json);
            setCached("payWayStatusList", value);
            if(value == null)
                value = null;
        }
        return value;
    }

    @Override
    public Object clone()
    {
        // strict=true is used as deepClone, so the copy wraps json.clone(); the cache is not
        // carried over and is rebuilt on demand.
        return new PayWayConfig(json, false, true);
    }

    @Override
    public boolean convertFrom(Object jsonObject, boolean makeCopy)
    {
        return convertFrom(jsonObject, makeCopy, false);
    }

    @Override
    public boolean convertFrom(Object jsonObject, boolean makeCopy, boolean deepClone)
    {
        if(jsonObject == null)
            return false;
        // Reset before the type checks, so even a rejected non-null input clears it.
        dirty = false;
        if(jsonObject instanceof JSONObject)
        {
            clearCache();
            JSONObject tojson = (JSONObject)jsonObject;
            json = makeCopy ? duplicateJsonObject(tojson, deepClone) : (deepClone ? tojson.clone() : tojson);
            return true;
        }
        if(jsonObject instanceof JsonConvertible)
        {
            clearCache();
            // Ignores makeCopy; the source's _getAsObject with deepClone decides whether the
            // object is shared.
            json = (JSONObject)((JsonConvertible)jsonObject)._getAsObject(false, deepClone);
            return true;
        }
        // Input such as "[]" or " {}" returns false and keeps the old json and cache.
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

    protected void ensureJson()
    {
        if(json == null)
            json = new JSONObject();
    }

    protected void clearCache()
    {
        if(cache != null)
            cache.clear();
    }

    @Override
    public String toString()
    {
        // Output comes straight from json, so it reflects later edits to a shared JSONObject.
        // DisableCircularReferenceDetect prints repeated references in full rather than as $ref.
        if(json == null)
            return "{}";
        else
            return JSON.toJSONString(json, new SerializerFeature[] {
                SerializerFeature.DisableCircularReferenceDetect
            });
    }

}
