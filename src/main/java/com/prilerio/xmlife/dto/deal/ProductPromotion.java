/*
 * Reads a promotion JSON object that holds a discount rule and the cart items it applies to, and
 * parses each on demand. Parsing products relies on static type tables that initMaps fills once
 * under the class lock, so JsonConverter is asked for CartItem elements. promotion is parsed as a
 * single DiscountRule. Parsed values stay cached in extras until convertFrom replaces the backing
 * object and clears them.
 */
package com.prilerio.xmlife.dto.deal;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.cart.CartItem;
import com.prilerio.xmlife.dto.cart.DiscountRule;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ProductPromotion
        implements JsonConvertible, RpcJsonSource
{
    /**
     * Filled by initMaps; maps a generic field to its element classes, with products as its only
     * entry.
     */
    private static HashMap<String, Class<?>[]> elementTypes = null;
    /**
     * Also acts as the marker initMaps tests to decide whether the tables still need filling.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> jsonNames = null;
    private static HashMap<String, String> fieldAliases = null;
    /**
     * Source for both getters; it stays null until convertFrom or ensureData sets it.
     */
    protected JSONObject data;
    protected boolean dirty;
    // field values already parsed, keyed by field name
    private ConcurrentHashMap<String, Object> extras = null;

    public ProductPromotion()
    {
        Class<Hack> hackClass = Hack.class;
    }

    public ProductPromotion(JSONObject json, boolean deep, boolean copy)
    {
        this();
        convertFrom(json, deep, copy);
        Class<Hack> hackClass = Hack.class;
    }

    public static List<CartItem> parseProducts(JSONObject json)
    {
        List products;
        try
        {
            // getTypesFor("products") supplies {CartItem.class} as the element type; the returned
            // List is cast without element checks.
            products = (List)JsonConverter.convert(json == null ? null : json.get("products"), List.class, getTypesFor("products"), 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            products = null;
        }
        return products;
    }

    // element types of the generic fields, keyed by field name
    public static Class<?>[] getTypesFor(String field)
    {
        // A null field returns null without building the tables; a field with no element types,
        // such as promotion, also gives null.
        Class<?>[] types;
        if (field == null)
        {
            types = null;
        }
        else
        {
            initMaps();
            types = elementTypes.get(field);
        }
        return types;
    }

    public static DiscountRule parsePromotion(JSONObject json)
    {
        DiscountRule promotion;
        try
        {
            // A missing key or a null json passes null to the converter; exceptions are printed
            // and become null.
            promotion = (DiscountRule)JsonConverter.convert(json == null ? null : json.get("promotion"), DiscountRule.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            promotion = null;
        }
        return promotion;
    }

    private static void initMaps()
    {
        // The loop body runs once and returns; the real guard is the fieldTypes check inside the
        // lock.
        while (true)
        {
            synchronized (ProductPromotion.class)
            {
                // Because every caller takes the same class lock, all four tables are fully filled
                // before any caller reads them.
                if (fieldTypes == null)
                {
                    elementTypes = new HashMap();
                    fieldTypes = new HashMap();
                    jsonNames = new HashMap();
                    fieldAliases = new HashMap();
                    jsonNames.put("products", "products");
                    jsonNames.put("promotion", "promotion");
                    fieldAliases.put("products", "products");
                    fieldAliases.put("promotion", "promotion");
                    fieldTypes.put("products", List.class);
                    fieldTypes.put("promotion", DiscountRule.class);
                    elementTypes.put("products", new Class[] { CartItem.class });
                }
            }
            return;
        }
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
        // the instance.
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
        // Live object, possibly null; edits through it do not refresh cached values.
        return this.data;
    }

    public JSONObject cloneJsonOrSelf(JSONObject json, boolean copy)
    {
        return json != null ? (copy ? json.clone() : json) : json;
    }

    public List<CartItem> getProducts()
    {
        List products;
        if (this.data == null)
        {
            products = null;
        }
        else
        {
            // A cached list is returned as the same instance on every later call, until
            // convertFrom clears the cache.
            products = (List)getExtra("products");
            if (products == null)
            {
                products = parseProducts(this.data);
                // A null result removes the key instead of storing it, so a missing products field
                // is parsed again on each call.
                putExtra("products", products);
                if (products == null)
                    products = null;
            }
        }
        return products;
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

    public JSONObject cloneJsonOrSelfCopy(JSONObject json, boolean copy)
    {
        return json != null ? (copy ? json.clone() : json) : json;
    }

    public DiscountRule getPromotion()
    {
        DiscountRule promotion;
        if (this.data == null)
        {
            promotion = null;
        }
        else
        {
            // Same cache-then-parse flow as getProducts, with the rule parsed without element
            // types.
            promotion = (DiscountRule)getExtra("promotion");
            if (promotion == null)
            {
                promotion = parsePromotion(this.data);
                putExtra("promotion", promotion);
                if (promotion == null)
                    promotion = null;
            }
        }
        return promotion;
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
        // The copy gets a cloned backing object and an empty cache, so parsed values are rebuilt
        // on first access.
        return new ProductPromotion(this.data, false, true);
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
                // The cache is cleared before data changes, so getters never mix the old and new
                // objects.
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
                // Uses the shallow JSON view of another convertible; deep does not apply.
                this.data = ((JSONObject)((JsonConvertible)source)._getAsObject(false, copy));
                converted = true;
            }
            else if ((source instanceof String) && (((String)source).startsWith("{")))
            {
                // Only text starting with "{" is parsed; malformed text makes parseObject throw
                // after the cache is already empty.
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

    protected void clearExtras()
    {
        if (this.extras != null)
            this.extras.clear();
    }

    @Override
    public String toString()
    {
        String str;
        // A null data prints "{}"; shared references are written in full rather than as "$ref"
        // markers.
        if (this.data == null)
            str = "{}";
        else
            str = JSON.toJSONString(this.data, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
        return str;
    }
}
