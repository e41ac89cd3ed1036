/*
 * Wraps a fastjson JSONObject as a deal line item with number, productId and price fields that the
 * setters write. convertFrom binds the backing object from a JSONObject, another JsonConvertible
 * or a JSON string, and empties the value cache. Each setter creates the backing object if needed,
 * records the value in the cache and in the JSON, then reports the field name to the listener.
 * convertFrom resets the changed flag and each setter sets it; toString writes the backing object,
 * or "{}" when none is bound.
 */
package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class DealItemInfo implements com.prilerio.generic.convert.JsonConvertible, com.prilerio.generic.convert.RpcJsonSource {

    private static HashMap<String, Class<?>[]> elementClasses = null;
    private static HashMap<String, Class<?>> fieldClasses = null;
    private static HashMap<String, String> fieldNameMap = null;
    private static HashMap<String, String> fieldAliasMap = null;
    /**
     * Backing data: null until convertFrom binds it or ensureJson creates an empty one, and it is
     * the caller's own object whenever copy is false.
     */
    protected JSONObject json;
    /**
     * Set to true by each setter; convertFrom resets it to false for any non-null argument, even
     * one it then rejects.
     */
    protected boolean changed;
    /**
     * Optional callback; it is called with the JSON key only after both the cache and the JSON
     * hold the new value.
     */
    protected com.prilerio.generic.convert.StringHandler listener;
    // Cached field values, keyed by JSON field name
    private ConcurrentHashMap<String, Object> cache = null;

    public DealItemInfo() {
    }

    /**
     * The result of convertFrom is discarded, so a null jsonObject yields an instance whose json
     * stays null.
     */
    public DealItemInfo(JSONObject jsonObject, boolean confusion, boolean copy) {
        this();
        convertFrom(jsonObject, confusion, copy);
    }

    /**
     * A null target is ignored, and an exception from put is printed rather than thrown.
     */
    public static void putNumber(int number, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("number", Integer.valueOf(number));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null str removes the key instead of storing a JSON null, so a cleared id is simply absent
     * from the output of toString.
     */
    public static void putProductId(String str, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                if (str == null) {
                    jsonObject.remove("productId");
                } else {
                    jsonObject.put("productId", str);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void putPrice(int price, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("price", Integer.valueOf(price));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object clone() {
        // The copy gets its own clone of json, an empty cache, changed false and no listener; a
        // null json is rejected by convertFrom, so the copy stays empty.
        return new DealItemInfo(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusion) {
        return convertFrom(obj, confusion, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusion, boolean copy) {
        // Null returns before changed is touched.
        if (obj == null) {
            return false;
        }
        this.changed = false;
        if (obj instanceof JSONObject) {
            clearCache();
            JSONObject jsonObject = (JSONObject) obj;
            if (confusion) {
                this.json = copyIfNeeded(jsonObject, copy);
            } else {
                this.json = copy ? jsonObject.clone() : jsonObject;
            }
            return true;
        } else if (obj instanceof com.prilerio.generic.convert.JsonConvertible) {
            clearCache();
            this.json = (JSONObject) ((com.prilerio.generic.convert.JsonConvertible) obj)._getAsObject(false, copy);
            return true;
        } else if (!(obj instanceof String) || !((String) obj).startsWith("{")) {
            // Reached for strings not starting with "{" (for example " {}" with a leading space,
            // or "[1]") and for any other type; json and the cache are left as they were.
            return false;
        } else {
            clearCache();
            // clearCache has already run, so if parseObject throws on malformed text the exception
            // propagates with the cache emptied but json unchanged.
            JSONObject parseObject = JSONObject.parseObject((String) obj);
            if (confusion) {
                this.json = copyIfNeeded(parseObject, copy);
            } else {
                this.json = copy ? parseObject.clone() : parseObject;
            }
            return true;
        }
    }

    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    @Override
    public Object _getAsObject(boolean confusion, boolean copy) {
        if (this.json != null) {
            return confusion ? cloneIfNeeded(this.json, copy) : copy ? this.json.clone() : this.json;
        } else {
            // With nothing bound, an empty JSONObject is created and kept, so writes the caller
            // makes to it become this item's data.
            ensureJson();
            return copy ? this.json.clone() : this.json;
        }
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        // Unlike _getAsObject, this never creates the backing object and returns null when nothing
        // is bound.
        return this.json;
    }

    public JSONObject cloneIfNeeded(JSONObject jsonObject, boolean copy) {
        return (jsonObject == null || !copy) ? jsonObject : jsonObject.clone();
    }

    public JSONObject copyIfNeeded(JSONObject jsonObject, boolean copy) {
        return (jsonObject == null || !copy) ? jsonObject : jsonObject.clone();
    }

    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
        }
    }

    /**
     * ConcurrentHashMap rejects null values, so a null value removes the key instead; the map
     * itself is created only for the first non-null value.
     */
    protected void putCache(String str, Object obj) {
        if (this.cache == null) {
            if (obj == null) {
                return;
            }
            this.cache = new ConcurrentHashMap();
        }
        if (obj != null) {
            this.cache.put(str, obj);
        } else {
            this.cache.remove(str);
        }
    }

    protected void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    @Override
    public String toString() {
        // DisableCircularReferenceDetect makes fastjson write repeated sub-objects out in full
        // instead of as $ref references.
        return this.json == null ? "{}" : JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
    }

    // Setters update the cache and the backing JSON, then notify the listener with the field name
    public void setNumber(int number) {
        this.changed = true;
        ensureJson();
        putCache("number", Integer.valueOf(number));
        putNumber(number, this.json);
        if (this.listener != null) {
            this.listener.handle("number");
        }
    }

    public void setPrice(int price) {
        this.changed = true;
        ensureJson();
        putCache("price", Integer.valueOf(price));
        putPrice(price, this.json);
        if (this.listener != null) {
            this.listener.handle("price");
        }
    }

    /**
     * A null id removes the key from both the cache and the JSON, yet still marks the item changed
     * and notifies the listener.
     */
    public void setProductId(String str) {
        this.changed = true;
        ensureJson();
        putCache("productId", str);
        putProductId(str, this.json);
        if (this.listener != null) {
            this.listener.handle("productId");
        }
    }
}
