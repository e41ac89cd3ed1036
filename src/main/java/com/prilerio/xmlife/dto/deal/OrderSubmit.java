/*
 * Builds an order-submission JSON object through setters for shop, items, note, delivery time,
 * prescheduling and pay price. Each setter follows the same steps. It marks the instance dirty and
 * makes sure data exists. It records the value in extras and writes it into data through the
 * matching static put method. Last, it reports the field name to listener if one is set. The
 * static put methods also work on any JSONObject the caller owns, do nothing for a null target,
 * and print and swallow exceptions. convertFrom replaces data wholesale and resets dirty, and
 * toString or _getAsObject return the object built so far.
 */
package com.prilerio.xmlife.dto.deal;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class OrderSubmit
        implements JsonConvertible, RpcJsonSource
{
    private static HashMap<String, Class<?>[]> elementTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> jsonNames = null;
    private static HashMap<String, String> fieldAliases = null;
    /**
     * Target of every setter; it is created empty on the first set or read, or replaced by
     * convertFrom.
     */
    protected JSONObject data;
    /**
     * Set true by every setter and reset to false by convertFrom, so it reports edits made since
     * the last load.
     */
    protected boolean dirty;
    /**
     * Optional; receives the JSON key name after each setter has written its value.
     */
    protected StringHandler listener;
    // values already set for the fields, keyed by field name
    private ConcurrentHashMap<String, Object> extras = null;

    public OrderSubmit()
    {
        Class<Hack> hackClass = Hack.class;
    }

    public OrderSubmit(JSONObject json, boolean deep, boolean copy)
    {
        this();
        convertFrom(json, deep, copy);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Primitive values are always written, boxed; unlike the String and list fields, there is no
     * removal case.
     */
    public static void putDealPayPrice(int dealPayPrice, JSONObject json)
    {
        if (json != null)
            try
            {
                json.put("dealPayPrice", Integer.valueOf(dealPayPrice));
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return;
            }
    }

    public static void putDeliverTime(long deliverTime, JSONObject json)
    {
        if (json != null)
            try
            {
                json.put("deliverTime", Long.valueOf(deliverTime));
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return;
            }
    }

    /**
     * A null note removes the key rather than storing JSON null, so toString then omits it.
     */
    public static void putNote(String note, JSONObject json)
    {
        if (json != null)
            try
            {
                if (note == null)
                    json.remove("note");
                else
                    json.put("note", note);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    /**
     * Converts each DealItemInfo to its JSON form at call time, so changes made to the list
     * afterwards do not reach the array already stored.
     */
    public static void putOrderItems(List<DealItemInfo> items, JSONObject json)
    {
        if (json != null)
            try
            {
                if (items == null)
                {
                    // A null list removes the key, matching putNote and putShopId.
                    json.remove("orderItems");
                    return;
                }
                JSONArray array;
                if (items == null)
                    array = null;
                else
                    array = new JSONArray();
                // Null elements stay as null entries so positions match the list, e.g. [a, null,
                // b] becomes a three-element array.
                if (items != null)
                    for (DealItemInfo item : items)
                        array.add(item == null ? null : item._getAsObject(false));
                json.put("orderItems", array);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    public static void putIsPrescheduled(boolean isPrescheduled, JSONObject json)
    {
        if (json != null)
            try
            {
                json.put("isPrescheduled", Boolean.valueOf(isPrescheduled));
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return;
            }
    }

    public static void putShopId(String shopId, JSONObject json)
    {
        if (json != null)
            try
            {
                // Same null-removes rule as putNote.
                if (shopId == null)
                    json.remove("shopId");
                else
                    json.put("shopId", shopId);
            }
            catch (Exception e)
            {
                e.printStackTrace();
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
        // With no data yet, an empty JSONObject is created and kept; when copy is false, keys the
        // caller adds to the result land in this instance.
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
            // cloneJsonOrSelf makes the same clone-or-share choice as the shallow branch.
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
        // Returns the live object or null; writes through it skip dirty, extras and listener.
        return this.data;
    }

    public JSONObject cloneJsonOrSelf(JSONObject json, boolean copy)
    {
        return json != null ? (copy ? json.clone() : json) : json;
    }

    protected void ensureData()
    {
        if (this.data == null)
            this.data = new JSONObject();
    }

    public void setDealPayPrice(int dealPayPrice)
    {
        // dirty and the listener notification still happen even if the JSON write fails, because
        // the put methods swallow exceptions.
        this.dirty = true;
        // ensureData must run before the put method, which silently does nothing when handed null.
        ensureData();
        putExtra("dealPayPrice", Integer.valueOf(dealPayPrice));
        putDealPayPrice(dealPayPrice, this.data);
        if (this.listener != null)
            this.listener.handle("dealPayPrice");
    }

    public void setDeliverTime(long deliverTime)
    {
        this.dirty = true;
        ensureData();
        putExtra("deliverTime", Long.valueOf(deliverTime));
        putDeliverTime(deliverTime, this.data);
        if (this.listener != null)
            this.listener.handle("deliverTime");
    }

    public void setNote(String note)
    {
        this.dirty = true;
        ensureData();
        // A null note clears both the extras entry and the JSON key.
        putExtra("note", note);
        putNote(note, this.data);
        if (this.listener != null)
            this.listener.handle("note");
    }

    protected void putExtra(String key, Object value)
    {
        // Null means remove; the map is created only when a first non-null value arrives.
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

    public void setOrderItems(List<DealItemInfo> items)
    {
        this.dirty = true;
        ensureData();
        // extras keeps the caller's list reference itself, while data receives a separately built
        // array.
        putExtra("orderItems", items);
        putOrderItems(items, this.data);
        if (this.listener != null)
            this.listener.handle("orderItems");
    }

    public void setIsPrescheduled(boolean isPrescheduled)
    {
        this.dirty = true;
        ensureData();
        putExtra("isPrescheduled", Boolean.valueOf(isPrescheduled));
        putIsPrescheduled(isPrescheduled, this.data);
        if (this.listener != null)
            this.listener.handle("isPrescheduled");
    }

    public JSONObject cloneJsonOrSelfCopy(JSONObject json, boolean copy)
    {
        return json != null ? (copy ? json.clone() : json) : json;
    }

    protected void clearExtras()
    {
        if (this.extras != null)
            this.extras.clear();
    }

    public void setShopId(String shopId)
    {
        this.dirty = true;
        ensureData();
        // A null shopId clears both the extras entry and the JSON key.
        putExtra("shopId", shopId);
        putShopId(shopId, this.data);
        if (this.listener != null)
            this.listener.handle("shopId");
    }

    @Override
    public Object clone()
    {
        // The copy starts with a cloned backing object, an empty cache, dirty false and no
        // listener.
        return new OrderSubmit(this.data, false, true);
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
            // Null leaves every field unchanged and reports failure.
            converted = false;
        }
        else
        {
            // dirty is reset before the type checks, so even a rejected source clears it.
            this.dirty = false;
            if ((source instanceof JSONObject))
            {
                // The cache is cleared before data is swapped, so it never holds values from the
                // previous object.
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
                // Uses the other object's shallow JSON view; the deep flag does not apply.
                this.data = ((JSONObject)((JsonConvertible)source)._getAsObject(false, copy));
                converted = true;
            }
            else if ((source instanceof String) && (((String)source).startsWith("{")))
            {
                // Only text starting with "{" is accepted; parseObject throws on malformed text
                // after the cache has already been cleared.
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

    @Override
    public String toString()
    {
        String str;
        // A null data prints "{}"; repeated references are written in full, not as "$ref" markers.
        if (this.data == null)
            str = "{}";
        else
            str = JSON.toJSONString(this.data, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
        return str;
    }
}
