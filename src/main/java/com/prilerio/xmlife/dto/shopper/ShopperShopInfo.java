/*
 * Wraps a shopper's shop info in a fastjson JSONObject that holds two fields: an offline product
 * count and an array of Shop. An instance is filled through convertFrom, either sharing or cloning
 * the source object. The source can be a JSONObject, another ConvertibleMessage, or a JSON string
 * starting with "{". Typed getters decode a field on first read and memoize it in a per-instance
 * cache, while setters write through to the JSON, refresh the cache, raise the changed flag and
 * notify an optional observer. Static helpers read and write the same keys on any JSONObject, and
 * lazily built static maps answer name and type lookups, with each confusion name mapped to
 * itself.
 */
package com.prilerio.xmlife.dto.shopper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.xmlife.dto.shop.Shop;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ShopperShopInfo implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    public static final String FIELD_OFFLINEPRODUCTNUM = "offlineProductNum";
    /**
     * Each confusion name constant equals its raw name, matching the identity entries put into the
     * static maps.
     */
    public static final String FIELD_OFFLINEPRODUCTNUM_CONFUSION = "offlineProductNum";
    public static final String FIELD_SHOPS = "shops";
    public static final String FIELD_SHOPS_CONFUSION = "shops";
    /**
     * All four maps stay null until initStaticMaps runs; genericFieldTypes is never given entries,
     * so generic type lookups return null for every name.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;
    /**
     * Set by the setters, _setField and merge, and reset by convertFrom; _setJSONObject leaves it
     * untouched.
     */
    protected boolean changed;
    /**
     * When no copy is requested this is the caller's own object, so edits made through either
     * reference show up in both.
     */
    protected JSONObject jsonObject;
    protected ChangeObserver observer;
    // Decoded field values, keyed by field name
    private ConcurrentHashMap<String, Object> cachedValues;

    public ShopperShopInfo() {
        // The cache map is allocated only when putCachedValue first stores a non-null value.
        this.cachedValues = null;
    }

    public ShopperShopInfo(JSONObject out, boolean confusion) {
        this(out, confusion, false);
    }

    public ShopperShopInfo(JSONObject out, boolean confusion, boolean defensiveCopy) {
        this();
        // A null source makes convertFrom return false without touching anything, leaving
        // jsonObject null so getters return 0 or null.
        convertFrom(out, confusion, defensiveCopy);
    }

    public ShopperShopInfo(ConvertibleMessage out) {
        this(out, false, false);
    }

    public ShopperShopInfo(ConvertibleMessage out, boolean confusion) {
        this(out, confusion, false);
    }

    public ShopperShopInfo(ConvertibleMessage out, boolean confusion, boolean defensiveCopy) {
        this();
        convertFrom(out, confusion, defensiveCopy);
    }

    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        if (fieldName == null) {
            return null;
        }
        initStaticMaps();
        return (Class[]) genericFieldTypes.get(fieldName);
    }

    // Lazily builds the field name and field type lookup tables
    private static void initStaticMaps() {
        // Every lookup enters this class-wide lock, so no caller can read the maps while they are
        // being filled; a non-null fieldTypes marks the work as done.
        synchronized (ShopperShopInfo.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap();
                fieldTypes = new HashMap();
                confusionNames = new HashMap();
                rawNames = new HashMap();
                confusionNames.put("offlineProductNum", "offlineProductNum");
                confusionNames.put("shops", "shops");
                rawNames.put("offlineProductNum", "offlineProductNum");
                rawNames.put("shops", "shops");
                // Integer.TYPE is the primitive int class, matching the int returned by
                // getOfflineProductNum.
                fieldTypes.put("offlineProductNum", Integer.TYPE);
                fieldTypes.put("shops", Shop[].class);
            }
        }
    }

    public static ShopperShopInfo createFrom(JSONObject out, boolean confusion) {
        return createFrom(out, confusion, false);
    }

    public static ShopperShopInfo createFrom(JSONObject out, boolean confusion, boolean makeCopy) {
        return createFrom((Object) out, confusion, makeCopy);
    }

    public static ShopperShopInfo createFrom(ConvertibleMessage out) {
        return createFrom(out, false, false);
    }

    public static ShopperShopInfo createFrom(ConvertibleMessage out, boolean confusion) {
        return createFrom(out, confusion, false);
    }

    public static ShopperShopInfo createFrom(ConvertibleMessage out, boolean confusion, boolean makeCopy) {
        return createFrom((Object) out, confusion, makeCopy);
    }

    public static ShopperShopInfo createFrom(Object out, boolean confusion, boolean makeCopy) {
        ShopperShopInfo obj = new ShopperShopInfo();
        // Yields null instead of an empty instance when convertFrom rejects the input, for example
        // null or a string not starting with "{".
        return obj.convertFrom(out, confusion, makeCopy) ? obj : null;
    }

    public static ShopperShopInfo createFrom(String out) {
        return createFrom(out, false, false);
    }

    public static ShopperShopInfo createFrom(String out, boolean confusion) {
        return createFrom(out, confusion, false);
    }

    public static ShopperShopInfo createFrom(String out, boolean confusion, boolean makeCopy) {
        return createFrom((Object) out, confusion, makeCopy);
    }

    public static int getOfflineProductNum(JSONObject from) {
        Integer i = getOfflineProductNumObj(from);
        // A missing or undecodable value reads as 0, so absence and zero look alike here;
        // getOfflineProductNumObj keeps them apart.
        return i != null ? i.intValue() : 0;
    }

    public static Integer getOfflineProductNumObj(JSONObject from) {
        try {
            // Any conversion failure is printed and turned into null, so a bad value behaves like
            // a missing key.
            return (Integer) JsonConverter.jsonObjectToObject(from == null ? null : from.get("offlineProductNum"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Shop[] getShops(JSONObject from) {
        Shop[] a = getShopsObj(from);
        return a == null ? null : a;
    }

    public static Shop[] getShopsObj(JSONObject from) {
        try {
            return (Shop[]) JsonConverter.jsonObjectToObject(from == null ? null : from.get("shops"), Shop[].class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int offlineProductNumFrom(RpcJsonSource from) {
        // A null source, or a source whose RPC object lacks the key, yields 0.
        Integer i = from == null ? null : getOfflineProductNumObj(from._getRpcJSONObject());
        return i != null ? i.intValue() : 0;
    }

    public static void setOfflineProductNum(int f, JSONObject to) {
        if (to != null) {
            try {
                // put overwrites any existing value under the key.
                to.put("offlineProductNum", Integer.valueOf(f));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setShops(Shop[] o, JSONObject to) {
        if (to != null) {
            try {
                // A null array removes the key instead of storing null, so a later getShops on
                // this object returns null.
                if (o == null) {
                    to.remove("shops");
                    return;
                }
                JSONArray array;
                if (o == null) {
                    array = null;
                } else {
                    array = new JSONArray();
                }
                if (o != null) {
                    // Each Shop is stored as its raw backing object, and null elements stay as
                    // null entries so positions line up; [a, null] becomes a two-element
                    // JSONArray.
                    for (Shop v : o) {
                        array.add(v == null ? null : v._getAsObject(false));
                    }
                }
                to.put("shops", (Object) array);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public static Shop[] shopsFrom(RpcJsonSource from) {
        Shop[] a = from == null ? null : getShopsObj(from._getRpcJSONObject());
        return a == null ? null : a;
    }

    public Set<String> _getAllFields() {
        initStaticMaps();
        // The returned set is a live key view of the shared static map, holding the two field
        // names.
        return confusionNames.keySet();
    }

    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    public JSONObject _getAsJsonObject(boolean copy) {
        return (JSONObject) _getAsObject(false, copy);
    }

    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this method, like _getAsString, returns
        // null.
        String fn = _getDefalutField();
        if (fn == null) {
            return null;
        }
        try {
            return (Number) JsonConverter.jsonObjectToObject(_getField(fn), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    public Object _getAsObject(boolean confusion, boolean copy) {
        // With no backing object yet, an empty one is created and kept, so asking for the object
        // attaches one to this instance.
        if (this.jsonObject == null) {
            ensureJsonObject();
            return copy ? this.jsonObject.clone() : this.jsonObject;
        } else if (!confusion) {
            return copy ? this.jsonObject.clone() : this.jsonObject;
        } else {
            // toConfusionObject returns the object or its clone unchanged, so confusion output
            // matches the raw form.
            return toConfusionObject(this.jsonObject, copy);
        }
    }

    public String _getAsString() {
        String fn = _getDefalutField();
        if (fn == null) {
            return null;
        }
        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(fn), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String _getConfusionName(String rawName) {
        initStaticMaps();
        String str = confusionNames.get(rawName);
        // Unknown names give null.
        return str == null ? null : str;
    }

    public String _getDefalutField() {
        return null;
    }

    public Object _getField(String fieldName) {
        return this.jsonObject == null ? null : this.jsonObject.get(fieldName);
    }

    public Class<?> _getFieldType(String fieldName) {
        if (fieldName == null) {
            return null;
        }
        initStaticMaps();
        return (Class) fieldTypes.get(fieldName);
    }

    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    public JSONObject _getRawJSONObject() {
        return this.jsonObject;
    }

    public String _getRawName(String confusionName) {
        initStaticMaps();
        String str = rawNames.get(confusionName);
        return str == null ? null : str;
    }

    public JSONObject _getRpcJSONObject() {
        return this.jsonObject;
    }

    public boolean _setField(String field, Object value) {
        // The flag is raised and the cached entry dropped before the write, so a failed put still
        // leaves changed true and the next getter decodes again.
        this.changed = true;
        ensureJsonObject();
        putCachedValue(field, null);
        try {
            // The value is converted by JsonConverter using its runtime class before being stored;
            // null is stored as a null value, not removed.
            this.jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (this.observer != null) {
            // The observer hears the field name only when the write succeeded.
            this.observer.onChanged(field);
        }
        return true;
    }

    public ShopperShopInfo _setJSONObject(JSONObject object) {
        // The backing object is replaced and the decoded-value cache cleared; the changed flag is
        // left as it is.
        this.clearCache();
        this.jsonObject = object;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    protected Object getCachedValue(String fieldName) {
        return this.cachedValues == null ? null : this.cachedValues.get(fieldName);
    }

    protected void ensureJsonObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * Storing null removes the entry, and no map is allocated just to record a null.
     */
    protected void putCachedValue(String fieldName, Object value) {
        if (this.cachedValues == null) {
            if (value == null) {
                return;
            }
            this.cachedValues = new ConcurrentHashMap();
        }
        if (value != null) {
            this.cachedValues.put(fieldName, value);
        } else {
            this.cachedValues.remove(fieldName);
        }
    }

    protected void clearCache() {
        if (this.cachedValues != null) {
            this.cachedValues.clear();
        }
    }

    public Object clone() {
        // The copy gets its own cloned JSONObject, a fresh cache, no observer and changed false; a
        // null backing object gives a copy whose backing object is also null.
        return new ShopperShopInfo(this.jsonObject, false, true);
    }

    public ShopperShopInfo cloneThis() {
        return (ShopperShopInfo) clone();
    }

    public JSONObject confusionToRawObject(JSONObject jsonObject, boolean makeCopy) {
        // Names already coincide, so this only optionally clones.
        return jsonObject == null ? jsonObject : makeCopy ? jsonObject.clone() : jsonObject;
    }

    public boolean convertFrom(Object out) {
        return convertFrom(out, false, false);
    }

    public boolean convertFrom(Object out, boolean confusion) {
        return convertFrom(out, confusion, false);
    }

    public boolean convertFrom(Object out, boolean confusion, boolean makeCopy) {
        if (out == null) {
            return false;
        }
        // The flag is reset before the type checks, so an unsupported input also clears changed
        // while returning false.
        this.changed = false;
        if (out instanceof JSONObject) {
            clearCache();
            JSONObject object = (JSONObject) out;
            if (confusion) {
                this.jsonObject = confusionToRawObject(object, makeCopy);
            } else {
                this.jsonObject = makeCopy ? object.clone() : object;
            }
            return true;
        } else if (out instanceof ConvertibleMessage) {
            clearCache();
            // The other message's raw form is taken, with confusion ignored and makeCopy passed as
            // its copy flag.
            this.jsonObject = (JSONObject) ((ConvertibleMessage) out)._getAsObject(false, makeCopy);
            return true;
        } else if (!(out instanceof String) || !((String) out).startsWith("{")) {
            return false;
        } else {
            clearCache();
            // A malformed string makes parseObject throw, and the exception leaves this method
            // after the cache was already cleared.
            JSONObject object2 = JSONObject.parseObject((String) out);
            if (confusion) {
                this.jsonObject = confusionToRawObject(object2, makeCopy);
            } else {
                this.jsonObject = makeCopy ? object2.clone() : object2;
            }
            return true;
        }
    }

    public boolean convertFromSuper(ConvertibleMessage out) {
        if (out == null) {
            // A null argument reloads this object from its own confusion form, which, without
            // copying, keeps the same backing object.
            out = this;
        }
        return convertFrom(out._getAsObject(true), true);
    }

    public boolean convertTo(ConvertibleMessage other) {
        return convertTo(other, false);
    }

    public boolean convertTo(ConvertibleMessage other, boolean confusion) {
        // The target receives this object's backing JSON with confusion false and this method's
        // flag in the makeCopy position, so passing true gives the target its own clone.
        return other == null ? false : other.convertFrom(this.jsonObject, false, confusion);
    }

    public int getOfflineProductNum() {
        if (this.jsonObject == null) {
            return 0;
        }
        // The cache never holds null, so a missing field is decoded again on every call.
        Integer i = (Integer) getCachedValue("offlineProductNum");
        if (i != null) {
            return i.intValue();
        }
        i = getOfflineProductNumObj(this.jsonObject);
        putCachedValue("offlineProductNum", i);
        return i != null ? i.intValue() : 0;
    }

    public Shop[] getShops() {
        if (this.jsonObject == null) {
            return null;
        }
        // The cached array is returned as the same instance, not a copy.
        Shop[] a = (Shop[]) getCachedValue("shops");
        if (a != null) {
            return a;
        }
        a = getShopsObj(this.jsonObject);
        putCachedValue("shops", a);
        return a == null ? null : a;
    }

    public boolean hasChanged() {
        return this.changed;
    }

    public boolean merge(JSONObject jsonObject, boolean confusion) {
        if (jsonObject == null) {
            return false;
        }
        // Set before the merge runs, so it stays true even if a put fails.
        this.changed = true;
        try {
            clearCache();
            if (confusion) {
                jsonObject = confusionToRawObject(jsonObject, false);
            }
            ensureJsonObject();
            // Merging is shallow and top level only: merging {"shops":[...]} replaces the whole
            // array and keeps the existing offlineProductNum, and values are not copied.
            for (String key : jsonObject.keySet()) {
                this.jsonObject.put(key, jsonObject.get(key));
            }
            if (this.observer != null) {
                // A null field name tells the observer that several fields may have changed.
                this.observer.onChanged(null);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean merge(ConvertibleMessage msg) {
        // The other message's backing object is read without copying and merged in as raw names.
        return msg == null ? false : merge((JSONObject) msg._getAsObject(false), false);
    }

    public void setOfflineProductNum(int v) {
        this.changed = true;
        ensureJsonObject();
        // The boxed value is cached before the JSON write, so the next getter returns it without
        // decoding.
        putCachedValue("offlineProductNum", Integer.valueOf(v));
        setOfflineProductNum(v, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("offlineProductNum");
        }
    }

    public void setShops(Shop[] o) {
        this.changed = true;
        ensureJsonObject();
        // The cache keeps the caller's own array; null removes the cache entry as well as the JSON
        // key.
        putCachedValue("shops", o);
        setShops(o, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("shops");
        }
    }

    public JSONObject toConfusionObject(JSONObject jsonObject, boolean makeCopy) {
        return jsonObject == null ? jsonObject : makeCopy ? jsonObject.clone() : jsonObject;
    }

    public String toJSONString() {
        return toString();
    }

    public String toString() {
        if (this.jsonObject == null) {
            return "{}";
        }
        // With a null backing object the output is "{}"; DisableCircularReferenceDetect writes
        // repeated references in full rather than as reference markers.
        return JSON.toJSONString(this.jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
