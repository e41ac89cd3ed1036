/*
 * Wraps an account JSON object and exposes its balance and order check through getters that parse
 * lazily and cache the result. Instances are filled by convertFrom, either directly or through the
 * constructor, fromObject or fromString. convertFrom replaces the backing JSONObject and empties
 * the cache. Each getter checks extras first, parses from data through JsonConverter on a miss and
 * stores any non-null result, so a later edit made straight to data is not seen until the cache is
 * cleared. _getAsObject, _getRpcJSONObject and toString hand that same backing object to callers
 * or serialize it.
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

public class AccountInfo
        implements JsonConvertible, RpcJsonSource
{
    private static HashMap<String, Class<?>[]> elementTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> jsonNames = null;
    private static HashMap<String, String> fieldAliases = null;
    /**
     * Backing JSON for every getter; it stays null until convertFrom assigns it or ensureData
     * creates an empty object.
     */
    protected JSONObject data;
    /**
     * Reset to false by convertFrom for any non-null source, even one it then rejects.
     */
    protected boolean dirty;
    // field values already parsed, keyed by field name
    private ConcurrentHashMap<String, Object> extras = null;

    public AccountInfo()
    {
        Class<Hack> hackClass = Hack.class;
    }

    public AccountInfo(JSONObject json, boolean deep, boolean copy)
    {
        this();
        convertFrom(json, deep, copy);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns null instead of an empty instance when the source is null or of an unsupported kind,
     * e.g. a String that does not begin with "{".
     */
    public static AccountInfo fromObject(Object source, boolean deep, boolean copy)
    {
        AccountInfo accountInfo = new AccountInfo();
        if (!accountInfo.convertFrom(source, deep, copy))
            accountInfo = null;
        return accountInfo;
    }

    public static AccountInfo fromString(String text)
    {
        // Neither copies nor deep-converts, so a parsed string becomes the backing object
        // directly; null or non-object text yields null.
        return fromObject(text, false, false);
    }

    public static Integer parseBalance(JSONObject json)
    {
        Integer balance;
        try
        {
            // A missing key or a null json passes null to the converter; any exception is printed
            // and turned into null so getBalance can fall back to 0.
            balance = (Integer)JsonConverter.convert(json == null ? null : json.get("balance"), Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            balance = null;
        }
        return balance;
    }

    public static DealOrderInfo parseOrderCheck(JSONObject json)
    {
        DealOrderInfo orderCheck;
        try
        {
            // Same pattern as parseBalance: on failure the caller sees null rather than an
            // exception.
            orderCheck = (DealOrderInfo)JsonConverter.convert(json == null ? null : json.get("orderCheck"), DealOrderInfo.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            orderCheck = null;
        }
        return orderCheck;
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
        // With no data yet, an empty JSONObject is created and kept, so this read also initialises
        // the instance; when copy is false, keys the caller adds to the result land in this
        // instance.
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
            // cloneJsonOrSelf makes the same clone-or-share choice as the branch above, so deep
            // and shallow calls give the same kind of result.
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
        // Hands out the live backing object, possibly null; edits made through it bypass the
        // extras cache.
        return this.data;
    }

    /**
     * Returns 0 both when data is null and when balance is absent or unconvertible, so a stored 0
     * cannot be told apart from a missing value.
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
                // A null result makes putExtra remove the key, so a missing balance is parsed
                // again on every call rather than cached.
                putExtra("balance", parsed);
                balance = parsed != null ? parsed.intValue() : 0;
            }
        }
        return balance;
    }

    public JSONObject cloneJsonOrSelf(JSONObject json, boolean copy)
    {
        // Null stays null; otherwise copy chooses between a clone and the same reference.
        return json != null ? (copy ? json.clone() : json) : json;
    }

    /**
     * Null means remove; the map is allocated only once a non-null value arrives, e.g.
     * putExtra("balance", null) on a fresh instance does nothing.
     */
    protected void putExtra(String key, Object value)
    {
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

    public JSONObject cloneJsonOrSelfCopy(JSONObject json, boolean copy)
    {
        return json != null ? (copy ? json.clone() : json) : json;
    }

    public DealOrderInfo getOrderCheck()
    {
        DealOrderInfo orderCheck;
        if (this.data == null)
        {
            orderCheck = null;
        }
        else
        {
            // A cached DealOrderInfo is reused; since null is never stored, a missing orderCheck
            // is parsed again on each call.
            orderCheck = (DealOrderInfo)getExtra("orderCheck");
            if (orderCheck == null)
            {
                orderCheck = parseOrderCheck(this.data);
                putExtra("orderCheck", orderCheck);
                if (orderCheck == null)
                    orderCheck = null;
            }
        }
        return orderCheck;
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

    protected void ensureData()
    {
        if (this.data == null)
            this.data = new JSONObject();
    }

    @Override
    public Object clone()
    {
        // The copy gets a cloned backing object and an empty cache, so keys added to one
        // instance's top-level map do not appear in the other's.
        return new AccountInfo(this.data, false, true);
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
        // Null leaves data, the cache and dirty untouched and reports failure.
        if (source == null)
        {
            converted = false;
        }
        else
        {
            this.dirty = false;
            if ((source instanceof JSONObject))
            {
                // The cache is emptied before data is replaced, so getters never return values
                // parsed from the previous object.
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
                // Takes the other object's shallow JSON view; the deep flag is ignored here.
                this.data = ((JSONObject)((JsonConvertible)source)._getAsObject(false, copy));
                converted = true;
            }
            else if ((source instanceof String) && (((String)source).startsWith("{")))
            {
                // Only text whose first character is "{" is parsed; leading whitespace or a JSON
                // array makes convertFrom return false.
                clearExtras();
                // fastjson throws on malformed text; by then the cache is already cleared, while
                // data keeps its old value.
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

    public String toJsonString()
    {
        return toString();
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
        // A null backing object prints as "{}"; DisableCircularReferenceDetect writes repeated
        // references in full instead of fastjson "$ref" markers.
        if (this.data == null)
            str = "{}";
        else
            str = JSON.toJSONString(this.data, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
        return str;
    }
}
