/*
 * Reads a payment-result JSON object and exposes its code, balance and third-party payment result
 * through cached getters. Loading goes through convertFrom, which swaps the backing object and
 * clears the cache. Each getter then checks extras, falls back to a static parse method backed by
 * JsonConverter, and caches non-null results. Numeric getters map a missing or unconvertible value
 * to 0, and the string getter maps it to null.
 */
package com.prilerio.xmlife.dto.deal;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class PayResult
        implements JsonConvertible, RpcJsonSource
{
    private static HashMap<String, Class<?>[]> elementTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> jsonNames = null;
    private static HashMap<String, String> fieldAliases = null;
    /**
     * Source for every getter; it stays null until convertFrom or ensureData sets it.
     */
    protected JSONObject data;
    /**
     * Reset to false whenever convertFrom receives a non-null source.
     */
    protected boolean dirty;
    // field values already parsed, keyed by field name
    private ConcurrentHashMap<String, Object> extras = null;

    public PayResult()
    {
        Class<Hack> hackClass = Hack.class;
    }

    public PayResult(JSONObject json, boolean deep, boolean copy)
    {
        this();
        convertFrom(json, deep, copy);
        Class<Hack> hackClass = Hack.class;
    }

    public static Integer parseBalance(JSONObject json)
    {
        Integer balance;
        try
        {
            // A null json or a missing key hands null to the converter; exceptions are printed and
            // become null.
            balance = (Integer)JsonConverter.convert(json == null ? null : json.get("balance"), Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            balance = null;
        }
        return balance;
    }

    public static Integer parseCode(JSONObject json)
    {
        Integer code;
        try
        {
            // Failures yield null, which getCode turns into 0.
            code = (Integer)JsonConverter.convert(json == null ? null : json.get("code"), Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            code = null;
        }
        return code;
    }

    public static String parseThirdpartPayResult(JSONObject json)
    {
        String result;
        try
        {
            // Converted to String, so getThirdpartPayResult caches it only when this is non-null.
            result = (String)JsonConverter.convert(json == null ? null : json.get("thirdpartPayResult"), String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    public Object _getAsObject(boolean deep)
    {
        return _getAsObject(deep, false);
    }

    @Override
    public Object _getAsObject(boolean deep, boolean copy)
    {
        Object result;
        // With no data yet, an empty JSONObject is created and kept, so the instance is
        // initialised by this read.
        if (this.data == null)
        {
            ensureData();
            result = copy ? this.data.clone() : this.data;
        }
        else if (!deep)
        {
            result = copy ? this.data.clone() : this.data;
        }
        else
        {
            // Same clone-or-share choice as the shallow branch above.
            result = cloneJsonOrSelf(this.data, copy);
        }
        return result;
    }

    @Override
    public String _getDefalutField()
    {
        return null;
    }

    @Override
    public JSONObject _getRpcJSONObject()
    {
        // Live object, possibly null; edits through it do not refresh cached getter values.
        return this.data;
    }

    /**
     * Returns 0 when data is null and when balance is missing, so absence and a real 0 look alike.
     */
    public int getBalance()
    {
        int balance;
        if (this.data == null)
        {
            balance = 0;
        }
        else
        {
            Integer cached = (Integer)getExtra("balance");
            if (cached != null)
            {
                balance = cached.intValue();
            }
            else
            {
                Integer parsed = parseBalance(this.data);
                // A null parse result removes the key instead of caching, so a missing balance is
                // parsed again on each call.
                putExtra("balance", parsed);
                balance = parsed != null ? parsed.intValue() : 0;
            }
        }
        return balance;
    }

    public JSONObject cloneJsonOrSelf(JSONObject json, boolean copy)
    {
        return json != null ? (copy ? json.clone() : json) : json;
    }

    protected Object getExtra(String key)
    {
        Object value;
        if (this.extras == null)
            value = null;
        else
            value = this.extras.get(key);
        return value;
    }

    protected void putExtra(String key, Object value)
    {
        // Null means remove; the map is created only once a first non-null value arrives.
        if (this.extras == null)
        {
            if (value == null)
                return;
            this.extras = new ConcurrentHashMap();
        }
        if (value != null)
            this.extras.put(key, value);
        else
            this.extras.remove(key);
    }

    /**
     * Same cache-then-parse flow as getBalance; e.g. {"code":"3"} yields 3 if JsonConverter
     * converts the string, and is then served from extras.
     */
    public int getCode()
    {
        int code;
        if (this.data == null)
        {
            code = 0;
        }
        else
        {
            Integer cached = (Integer)getExtra("code");
            if (cached != null)
            {
                code = cached.intValue();
            }
            else
            {
                Integer parsed = parseCode(this.data);
                putExtra("code", parsed);
                code = parsed != null ? parsed.intValue() : 0;
            }
        }
        return code;
    }

    public JSONObject cloneJsonOrSelfCopy(JSONObject json, boolean copy)
    {
        return json != null ? (copy ? json.clone() : json) : json;
    }

    public String getThirdpartPayResult()
    {
        String result;
        if (this.data == null)
        {
            result = null;
        }
        else
        {
            // A cached string is reused; a null result is never stored, so absent values are
            // re-parsed.
            result = (String)getExtra("thirdpartPayResult");
            if (result == null)
            {
                result = parseThirdpartPayResult(this.data);
                putExtra("thirdpartPayResult", result);
                if (result == null)
                    result = null;
            }
        }
        return result;
    }

    @Override
    public Object clone()
    {
        // The copy gets a cloned backing object and an empty cache.
        return new PayResult(this.data, false, true);
    }

    @Override
    public boolean convertFrom(Object source, boolean deep)
    {
        return convertFrom(source, deep, false);
    }

    @Override
    public boolean convertFrom(Object source, boolean deep, boolean copy)
    {
        boolean converted;
        if (source == null)
        {
            // Null leaves data, the cache and dirty untouched.
            converted = false;
        }
        else
        {
            this.dirty = false;
            if ((source instanceof JSONObject))
            {
                // The cache is cleared before data changes, so no getter returns a value parsed
                // from the previous object.
                clearExtras();
                JSONObject json = (JSONObject)source;
                if (deep)
                    this.data = cloneJsonOrSelfCopy(json, copy);
                else
                    this.data = copy ? json.clone() : json;
                converted = true;
            }
            else if ((source instanceof JsonConvertible))
            {
                clearExtras();
                // Takes the shallow JSON view of another convertible; deep is ignored.
                this.data = ((JSONObject)((JsonConvertible)source)._getAsObject(false, copy));
                converted = true;
            }
            else if ((source instanceof String) && (((String)source).startsWith("{")))
            {
                // Text must begin with "{"; anything else returns false, and malformed text makes
                // parseObject throw after the cache is cleared.
                clearExtras();
                JSONObject json = JSONObject.parseObject((String)source);
                if (deep)
                    this.data = cloneJsonOrSelfCopy(json, copy);
                else
                    this.data = copy ? json.clone() : json;
                converted = true;
            }
            else
            {
                converted = false;
            }
        }
        return converted;
    }

    protected void ensureData()
    {
        if (this.data == null)
            this.data = new JSONObject();
    }

    protected void clearExtras()
    {
        if (this.extras != null)
            this.extras.clear();
    }

    @Override
    public String toString()
    {
        String str;
        // A null data prints "{}"; DisableCircularReferenceDetect writes shared references in
        // full.
        if (this.data == null)
            str = "{}";
        else
            str = JSON.toJSONString(this.data, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
        return str;
    }
}
