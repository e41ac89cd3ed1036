/*
 * Wraps a JSON object that holds a shop area record with the keys id, name, isActive, city,
 * created, address and layoutId, and gives typed getters and setters over it. Data comes in
 * through convertFrom, the constructors or the createFrom factories, which adopt or clone a
 * JSONObject, another ConvertibleMessage's object or a JSON string. Later reads and writes go to
 * that single backing object. Typed getters decode a key through JsonConverter and keep the result
 * in a per-instance cache; setters update that cache, and replacing the backing object clears it.
 * Mutations set the changed flag and notify an optional observer, while static helpers read and
 * write the same keys on any JSONObject or RpcJsonSource without needing an instance.
 */
package com.prilerio.xmlife.dto.area;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ShopArea implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /**
     * Shared name and type tables stay null until initMaps fills all four of them together under
     * the class lock; every reader calls initMaps first.
     */
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> rawNames = null;
    /**
     * Each *_CONFUSION constant holds the same string as its plain FIELD_ counterpart, matching
     * the identity mappings built in initMaps.
     */
    public static final String FIELD_ID_CONFUSION = "id";
    public static final String FIELD_NAME_CONFUSION = "name";
    public static final String FIELD_ISACTIVE_CONFUSION = "isActive";
    public static final String FIELD_CITY_CONFUSION = "city";
    public static final String FIELD_CREATED_CONFUSION = "created";
    public static final String FIELD_ADDRESS_CONFUSION = "address";
    public static final String FIELD_LAYOUTID_CONFUSION = "layoutId";
    public static final String FIELD_ID = "id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_ISACTIVE = "isActive";
    public static final String FIELD_CITY = "city";
    public static final String FIELD_CREATED = "created";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_LAYOUTID = "layoutId";
    /**
     * Backing store for every field. It stays null until a conversion adopts an object or a writer
     * calls ensureJsonObject.
     */
    protected JSONObject jsonObject = null;
    /**
     * Set to true by setters, merge and _setField, and reset to false only by convertFrom, so it
     * reports edits made since the last full load.
     */
    protected boolean changed = false;
    /**
     * Receives the key name after a single-field write, or null after a merge that may have
     * touched many keys.
     */
    protected ChangeObserver observer = null;
    /**
     * Holds decoded typed values keyed by JSON key name. A missing entry means either not decoded
     * yet or decoded as null, so an absent field is parsed again on every get.
     */
    private ConcurrentHashMap<String, Object> fieldCache = null;

    /**
     * A null source or a missing or undecodable created key both give 0, so callers cannot tell
     * those cases apart from a stored 0.
     */
    public static long createdFrom(RpcJsonSource o) {
        Long value;
        if (o == null) {
            value = null;
        } else {
            value = getCreatedObj(o._getRpcJSONObject());
        }
        return value != null ? value.longValue() : 0L;
    }

    protected Object getCached(String name) {
        if (this.fieldCache == null) {
            return null;
        }
        return this.fieldCache.get(name);
    }

    protected void ensureJsonObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * Creates the map only when there is a non-null value to store. A null value removes the
     * entry, because ConcurrentHashMap rejects null values.
     */
    protected void putCached(String name, Object o) {
        if (this.fieldCache == null) {
            if (o == null) {
                return;
            } else {
                this.fieldCache = new ConcurrentHashMap<>();
            }
        }
        if (o != null) {
            this.fieldCache.put(name, o);
        } else {
            this.fieldCache.remove(name);
        }
    }

    protected void clearCache() {
        if (this.fieldCache != null) {
            this.fieldCache.clear();
        }
    }

    @Override
    public Object clone() {
        // Builds a fresh instance through convertFrom with cloning on, so the copy gets its own
        // JSONObject clone, an empty cache, changed false and no observer. If this instance has no
        // backing object, convertFrom(null) returns false and the copy also has none.
        return new ShopArea(this.jsonObject, false, true);
    }

    public ShopArea cloneThis() {
        return (ShopArea) clone();
    }

    public JSONObject confusionToRawObject(JSONObject source, boolean clone) {
        // Gives back the same object, or its clone when asked; no keys are renamed. A null source
        // returns null.
        return source != null ? clone ? source.clone() : source : source;
    }

    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj, false, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusion) {
        return convertFrom(obj, confusion, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusion, boolean cloneOnRefence) {
        // Null is rejected before changed is touched. Any other input resets changed to false,
        // even a type that is then rejected.
        if (obj == null) {
            return false;
        }
        this.changed = false;
        if (obj instanceof JSONObject) {
            // The cache is cleared before the backing object is swapped, so no getter can return a
            // value decoded from the previous object.
            clearCache();
            JSONObject source = (JSONObject) obj;
            if (confusion) {
                this.jsonObject = confusionToRawObject(source, cloneOnRefence);
            } else {
                this.jsonObject = cloneOnRefence ? source.clone() : source;
            }
            return true;
        } else if (obj instanceof ConvertibleMessage) {
            clearCache();
            this.jsonObject = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, cloneOnRefence);
            return true;
        } else if ((obj instanceof String) && ((String) obj).startsWith("{")) {
            clearCache();
            JSONObject source2 = JSONObject.parseObject((String) obj);
            if (confusion) {
                this.jsonObject = confusionToRawObject(source2, cloneOnRefence);
            } else {
                this.jsonObject = cloneOnRefence ? source2.clone() : source2;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage source) {
        // Reads the source's object in confusion form and loads it with confusion on. A null
        // source makes this instance read back its own object.
        return convertFrom((source == null ? this : source)._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target) {
        return convertTo(target, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target, boolean cloneOnReference) {
        if (target == null) {
            return false;
        }
        // Passes this backing object in raw form. When the target is a ShopArea and
        // cloneOnReference is false, both share the same JSONObject, so a write through either is
        // seen by the other. A null backing object makes a ShopArea target return false.
        return target.convertFrom(this.jsonObject, false, cloneOnReference);
    }

    public String getAddress() {
        String value;
        if (this.jsonObject == null) {
            value = null;
        } else {
            // A cache hit skips decoding. On a miss the decoded value is cached, or, when it is
            // null, the entry stays absent and the key is decoded again next time.
            String result = (String) getCached("address");
            if (result == null) {
                String parsed = getAddressObj(this.jsonObject);
                putCached("address", parsed);
                result = parsed;
                if (result == null) {
                    parsed = null;
                }
                result = parsed;
            }
            value = result;
        }
        return value != null ? value : null;
    }

    /**
     * A missing key, a null backing object or a value JsonConverter cannot turn into an Integer
     * all give 0. For example {"city":null} returns 0, the same as {"city":0}.
     */
    public int getCity() {
        Integer value;
        if (this.jsonObject == null) {
            value = null;
        } else {
            Integer result = (Integer) getCached("city");
            if (result == null) {
                Integer parsed = getCityObj(this.jsonObject);
                putCached("city", parsed);
                result = parsed;
            }
            value = result;
        }
        return value != null ? value.intValue() : 0;
    }

    /**
     * Decoded as Long and unboxed, with 0 when the key is missing or cannot be decoded.
     */
    public long getCreated() {
        Long value;
        if (this.jsonObject == null) {
            value = null;
        } else {
            Long result = (Long) getCached("created");
            if (result == null) {
                Long parsed = getCreatedObj(this.jsonObject);
                putCached("created", parsed);
                result = parsed;
            }
            value = result;
        }
        return value != null ? value.longValue() : 0L;
    }

    public int getId() {
        Integer value;
        if (this.jsonObject == null) {
            value = null;
        } else {
            Integer result = (Integer) getCached("id");
            if (result == null) {
                Integer parsed = getIdObj(this.jsonObject);
                putCached("id", parsed);
                result = parsed;
            }
            value = result;
        }
        return value != null ? value.intValue() : 0;
    }

    /**
     * Missing or undecodable values read as false, so false here does not show whether the key
     * exists.
     */
    public boolean getIsActive() {
        Boolean value;
        if (this.jsonObject == null) {
            value = null;
        } else {
            Boolean result = (Boolean) getCached("isActive");
            if (result == null) {
                Boolean parsed = getIsActiveObj(this.jsonObject);
                putCached("isActive", parsed);
                result = parsed;
            }
            value = result;
        }
        return value != null ? value.booleanValue() : false;
    }

    public String getLayoutId() {
        String value;
        if (this.jsonObject == null) {
            value = null;
        } else {
            String result = (String) getCached("layoutId");
            if (result == null) {
                String parsed = getLayoutIdObj(this.jsonObject);
                putCached("layoutId", parsed);
                result = parsed;
                if (result == null) {
                    parsed = null;
                }
                result = parsed;
            }
            value = result;
        }
        return value != null ? value : null;
    }

    public String getName() {
        String value;
        if (this.jsonObject == null) {
            value = null;
        } else {
            String result = (String) getCached("name");
            if (result == null) {
                String parsed = getNameObj(this.jsonObject);
                putCached("name", parsed);
                result = parsed;
                if (result == null) {
                    parsed = null;
                }
                result = parsed;
            }
            value = result;
        }
        return value != null ? value : null;
    }

    /**
     * True after any setter, merge or _setField since the last convertFrom. _setJSONObject leaves
     * it untouched.
     */
    public boolean hasChanged() {
        return this.changed;
    }

    public boolean merge(JSONObject jsonObject, boolean confusion) {
        if (jsonObject == null) {
            return false;
        }
        // changed is set before the try block, so it stays true even when a JSONException makes
        // the merge return false.
        this.changed = true;
        try {
            clearCache();
            if (confusion) {
                // A confusion source is passed through confusionToRawObject without cloning, so
                // its keys are used as they are.
                jsonObject = confusionToRawObject(jsonObject, false);
            }
            ensureJsonObject();
            Set<String> keys = jsonObject.keySet();
            // Each incoming key overwrites the existing value for that key, and keys that are not
            // in the source are kept. For example, merging {"city":5} into {"id":1,"city":2} gives
            // {"id":1,"city":5}.
            for (String key : keys) {
                this.jsonObject.put(key, jsonObject.get(key));
            }
            if (this.observer != null) {
                // null tells the observer that any number of keys may have changed, not one named
                // field.
                this.observer.onChanged(null);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean merge(ConvertibleMessage source) {
        if (source == null) {
            return false;
        }
        // Takes the source's raw object without cloning, so the merged values are the same object
        // references the source holds.
        return merge((JSONObject) source._getAsObject(false), false);
    }

    /**
     * Writes the cache before the JSON, so the next getAddress returns the value without decoding
     * it. A null value removes the cache entry and the key alike.
     */
    public void setAddress(String value) {
        this.changed = true;
        ensureJsonObject();
        putCached("address", value);
        setAddress(value, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("address");
        }
    }

    /**
     * The primitive int is boxed for the cache and the JSON, so a later getCity returns it from
     * the cache without calling JsonConverter.
     */
    public void setCity(int value) {
        this.changed = true;
        ensureJsonObject();
        putCached("city", Integer.valueOf(value));
        setCity(value, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("city");
        }
    }

    public void setCreated(long value) {
        this.changed = true;
        ensureJsonObject();
        putCached("created", Long.valueOf(value));
        setCreated(value, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("created");
        }
    }

    public void setId(int value) {
        this.changed = true;
        ensureJsonObject();
        putCached("id", Integer.valueOf(value));
        setId(value, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("id");
        }
    }

    public void setIsActive(boolean value) {
        this.changed = true;
        ensureJsonObject();
        putCached("isActive", Boolean.valueOf(value));
        setIsActive(value, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("isActive");
        }
    }

    public void setLayoutId(String value) {
        this.changed = true;
        ensureJsonObject();
        putCached("layoutId", value);
        setLayoutId(value, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("layoutId");
        }
    }

    public void setName(String value) {
        this.changed = true;
        ensureJsonObject();
        putCached("name", value);
        setName(value, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged("name");
        }
    }

    /**
     * Like confusionToRawObject, this keeps every key name unchanged and only clones when asked.
     */
    public JSONObject toConfusionObject(JSONObject source, boolean clone) {
        return source != null ? clone ? source.clone() : source : source;
    }

    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // DisableCircularReferenceDetect makes fastjson write repeated references in full instead
        // of as $ref markers. A null backing object prints as "{}".
        return this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }

    /**
     * A null target is a no-op. A null value removes the key instead of storing a JSON null, so
     * readers then see the key as missing.
     */
    public static void setName(String value, JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        try {
            if (value == null) {
                jsonObj.remove("name");
            } else {
                jsonObj.put("name", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getName(JSONObject jsonObj) {
        String value = getNameObj(jsonObj);
        return value != null ? value : null;
    }

    public static String nameFrom(RpcJsonSource o) {
        String value;
        if (o == null) {
            value = null;
        } else {
            value = getNameObj(o._getRpcJSONObject());
        }
        return value != null ? value : null;
    }

    public static String getNameObj(JSONObject jsonObj) {
        try {
            // A null object or a missing key gives null to JsonConverter. Any conversion exception
            // is printed and turned into null, so callers only ever see null for bad data.
            Object value = jsonObj == null ? null : jsonObj.get("name");
            return (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static writers such as this one only touch the given object; no cache, changed flag or
     * observer is involved.
     */
    public static void setId(int value, JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        try {
            jsonObj.put("id", Integer.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getId(JSONObject jsonObj) {
        Integer value = getIdObj(jsonObj);
        return value != null ? value.intValue() : 0;
    }

    /**
     * Reads straight from the source's RPC object without a cache, and returns 0 for a null source
     * or a missing id.
     */
    public static int idFrom(RpcJsonSource o) {
        Integer value;
        if (o == null) {
            value = null;
        } else {
            value = getIdObj(o._getRpcJSONObject());
        }
        return value != null ? value.intValue() : 0;
    }

    public static Integer getIdObj(JSONObject jsonObj) {
        try {
            Object value = jsonObj == null ? null : jsonObj.get("id");
            return (Integer) JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setIsActive(boolean value, JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        try {
            jsonObj.put("isActive", Boolean.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getIsActive(JSONObject jsonObj) {
        Boolean value = getIsActiveObj(jsonObj);
        return value != null ? value.booleanValue() : false;
    }

    public static boolean isActiveFrom(RpcJsonSource o) {
        Boolean value;
        if (o == null) {
            value = null;
        } else {
            value = getIsActiveObj(o._getRpcJSONObject());
        }
        return value != null ? value.booleanValue() : false;
    }

    public static Boolean getIsActiveObj(JSONObject jsonObj) {
        try {
            Object value = jsonObj == null ? null : jsonObj.get("isActive");
            return (Boolean) JsonConverter.jsonObjectToObject(value, Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setCity(int value, JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        try {
            jsonObj.put("city", Integer.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getCity(JSONObject jsonObj) {
        Integer value = getCityObj(jsonObj);
        return value != null ? value.intValue() : 0;
    }

    public static int cityFrom(RpcJsonSource o) {
        Integer value;
        if (o == null) {
            value = null;
        } else {
            value = getCityObj(o._getRpcJSONObject());
        }
        return value != null ? value.intValue() : 0;
    }

    public static Integer getCityObj(JSONObject jsonObj) {
        try {
            Object value = jsonObj == null ? null : jsonObj.get("city");
            return (Integer) JsonConverter.jsonObjectToObject(value, Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setCreated(long value, JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        try {
            jsonObj.put("created", Long.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long getCreated(JSONObject jsonObj) {
        Long value = getCreatedObj(jsonObj);
        return value != null ? value.longValue() : 0L;
    }

    /**
     * Every static reader works the same way: fetch the key, convert it to the boxed type through
     * JsonConverter, and turn any failure into null.
     */
    public static Long getCreatedObj(JSONObject jsonObj) {
        try {
            Object value = jsonObj == null ? null : jsonObj.get("created");
            return (Long) JsonConverter.jsonObjectToObject(value, Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same removal-on-null rule as setName, applied to the address key.
     */
    public static void setAddress(String value, JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        try {
            if (value == null) {
                jsonObj.remove("address");
            } else {
                jsonObj.put("address", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAddress(JSONObject jsonObj) {
        String value = getAddressObj(jsonObj);
        return value != null ? value : null;
    }

    public static String addressFrom(RpcJsonSource o) {
        String value;
        if (o == null) {
            value = null;
        } else {
            value = getAddressObj(o._getRpcJSONObject());
        }
        return value != null ? value : null;
    }

    public static String getAddressObj(JSONObject jsonObj) {
        try {
            Object value = jsonObj == null ? null : jsonObj.get("address");
            return (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same removal-on-null rule as setName, applied to the layoutId key.
     */
    public static void setLayoutId(String value, JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        try {
            if (value == null) {
                jsonObj.remove("layoutId");
            } else {
                jsonObj.put("layoutId", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getLayoutId(JSONObject jsonObj) {
        String value = getLayoutIdObj(jsonObj);
        return value != null ? value : null;
    }

    public static String layoutIdFrom(RpcJsonSource o) {
        String value;
        if (o == null) {
            value = null;
        } else {
            value = getLayoutIdObj(o._getRpcJSONObject());
        }
        return value != null ? value : null;
    }

    public static String getLayoutIdObj(JSONObject jsonObj) {
        try {
            Object value = jsonObj == null ? null : jsonObj.get("layoutId");
            return (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean cloneOnReference) {
        // Returns the raw form, so any confusion handling is skipped; cloneOnReference decides
        // whether the caller gets the live object.
        return (JSONObject) _getAsObject(false, cloneOnReference);
    }

    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this method and _getAsString always
        // return null here.
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }
        try {
            Object value = _getField(field);
            return (Number) JsonConverter.jsonObjectToObject(value, Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    @Override
    public Object _getAsObject(boolean confusion, boolean cloneOnReference) {
        // With no backing object, an empty one is created and kept, so after this call the getters
        // and _getField see an empty object instead of null.
        if (this.jsonObject == null) {
            ensureJsonObject();
            return cloneOnReference ? this.jsonObject.clone() : this.jsonObject;
        } else if (confusion) {
            // The confusion form keeps the same keys, so both branches differ only in whether the
            // object is cloned.
            return toConfusionObject(this.jsonObject, cloneOnReference);
        } else {
            return cloneOnReference ? this.jsonObject.clone() : this.jsonObject;
        }
    }

    @Override
    public String _getAsString() {
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }
        try {
            Object value = _getField(field);
            return (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String _getConfusionName(String rawName) {
        initMaps();
        // The table maps each of the seven names to itself, so "city" gives "city" and a name
        // outside the table gives null.
        String result = confusionNames.get(rawName);
        return result == null ? null : result;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Calls initMaps first, then returns the shared table's own key view of the seven names; the
     * set is not a copy.
     */
    @Override
    public Set<String> _getAllFields() {
        initMaps();
        return confusionNames.keySet();
    }

    @Override
    public Object _getField(String name) {
        if (this.jsonObject == null) {
            return null;
        }
        // Reads the raw JSON value without any conversion or caching; a missing key and a stored
        // null both give null.
        return this.jsonObject.get(name);
    }

    @Override
    public Class<?> _getFieldType(String name) {
        if (name == null) {
            return null;
        }
        // The four numeric or boolean fields map to primitive classes, such as long.class for
        // "created", and the others map to String.class. Unknown names give null.
        initMaps();
        return fieldTypes.get(name);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String name) {
        return _getGenricFieldTypeStatic(name);
    }

    public static Class<?>[] _getGenricFieldTypeStatic(String name) {
        if (name == null) {
            return null;
        }
        // initMaps creates this table empty, so every lookup returns null.
        initMaps();
        return genericFieldTypes.get(name);
    }

    /**
     * Returns the live backing object, so changes made through it skip the cache, the changed flag
     * and the observer.
     */
    public JSONObject _getRawJSONObject() {
        return this.jsonObject;
    }

    public String _getRawName(String confusionName) {
        initMaps();
        String result = rawNames.get(confusionName);
        return result == null ? null : result;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return this.jsonObject;
    }

    /**
     * A null value is stored as null. The cache entry is dropped
     * so the typed getter parses the new value. changed stays true even when the put fails.
     */
    @Override
    public boolean _setField(String name, Object value) {
        this.changed = true;
        ensureJsonObject();
        // Any key name is accepted, including names outside the seven fields. The value is
        // converted by its runtime class through JsonConverter.objectToJSONObject before it is
        // stored.
        putCached(name, null);
        try {
            this.jsonObject.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // The observer is only told after a successful put; the failure path returns before
        // reaching this point.
        if (this.observer != null) {
            this.observer.onChanged(name);
        }
        return true;
    }

    /**
     * Swaps the backing object and clears the cache without touching changed, so getters decode
     * values from the new object.
     */
    public ShopArea _setJSONObject(JSONObject jsonObj) {
        this.clearCache();
        // Held by reference, so later edits to jsonObj show up here. The observer is not notified,
        // and returning this allows chained calls.
        this.jsonObject = jsonObj;
        return this;
    }

    public void _setObjectObserver(ChangeObserver listener) {
        this.observer = listener;
    }

    public ShopArea() {
    }

    public ShopArea(JSONObject jsonObject, boolean confusion) {
        this(jsonObject, confusion, false);
    }

    public ShopArea(JSONObject jsonObject, boolean confusion, boolean cloneOnRefence) {
        this();
        // A null jsonObject makes convertFrom return false and leaves the backing object null; the
        // constructor does not report this.
        convertFrom(jsonObject, confusion, cloneOnRefence);
    }

    public ShopArea(ConvertibleMessage source) {
        this(source, false, false);
    }

    public ShopArea(ConvertibleMessage source, boolean confusion) {
        this(source, confusion, false);
    }

    public ShopArea(ConvertibleMessage source, boolean confusion, boolean cloneOnRefence) {
        this();
        // Goes through convertFrom's ConvertibleMessage branch, so the confusion flag is ignored
        // there and the source's raw object is adopted or cloned.
        convertFrom(source, confusion, cloneOnRefence);
    }

    // Lazily builds the shared field name and type tables.
    private static void initMaps() {
        // fieldTypes is the guard for all four tables. Because they are all assigned inside the
        // class lock, a second caller waits and then skips the block.
        synchronized (ShopArea.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<>();
                fieldTypes = new HashMap<>();
                confusionNames = new HashMap<>();
                rawNames = new HashMap<>();
                confusionNames.put("id", "id");
                confusionNames.put("name", "name");
                confusionNames.put("isActive", "isActive");
                confusionNames.put("city", "city");
                confusionNames.put("created", "created");
                confusionNames.put("address", "address");
                confusionNames.put("layoutId", "layoutId");
                rawNames.put("id", "id");
                rawNames.put("name", "name");
                rawNames.put("isActive", "isActive");
                rawNames.put("city", "city");
                rawNames.put("created", "created");
                rawNames.put("address", "address");
                rawNames.put("layoutId", "layoutId");
                fieldTypes.put("id", Integer.TYPE);
                fieldTypes.put("name", String.class);
                fieldTypes.put("isActive", Boolean.TYPE);
                fieldTypes.put("city", Integer.TYPE);
                fieldTypes.put("created", Long.TYPE);
                fieldTypes.put("address", String.class);
                fieldTypes.put("layoutId", String.class);
            }
        }
    }

    public static ShopArea createFrom(ConvertibleMessage source, boolean confusion, boolean cloneOnRefence) {
        // The cast to Object sends the call to the single dispatching overload instead of back to
        // this one.
        return createFrom((Object) source, confusion, cloneOnRefence);
    }

    public static ShopArea createFrom(ConvertibleMessage source, boolean confusion) {
        return createFrom((Object) source, confusion, false);
    }

    public static ShopArea createFrom(ConvertibleMessage source) {
        return createFrom((Object) source, false, false);
    }

    public static ShopArea createFrom(JSONObject jsonObject, boolean confusion) {
        return createFrom((Object) jsonObject, confusion, false);
    }

    public static ShopArea createFrom(JSONObject jsonObject, boolean confusion, boolean cloneOnRefence) {
        return createFrom((Object) jsonObject, confusion, cloneOnRefence);
    }

    /**
     * Returns null whenever convertFrom rejects the input, for example a null argument, a string
     * that does not start with '{', or an unsupported type, so callers must check for null.
     */
    public static ShopArea createFrom(Object obj, boolean confusion, boolean cloneOnRefence) {
        ShopArea result = new ShopArea();
        if (result.convertFrom(obj, confusion, cloneOnRefence)) {
            return result;
        }
        return null;
    }

    /**
     * A malformed string that does start with '{' reaches parseObject, and any exception from it
     * propagates instead of giving null.
     */
    public static ShopArea createFrom(String jsonObject) {
        return createFrom((Object) jsonObject, false, false);
    }

    public static ShopArea createFrom(String jsonObject, boolean confusion) {
        return createFrom((Object) jsonObject, confusion, false);
    }

    public static ShopArea createFrom(String jsonObject, boolean confusion, boolean cloneOnRefence) {
        return createFrom((Object) jsonObject, confusion, cloneOnRefence);
    }
}
