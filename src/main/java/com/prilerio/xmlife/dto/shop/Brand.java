/*
 * Holds a brand record of three string fields (brandId, logo, name) in a fastjson JSONObject and
 * exposes it through the ConvertibleMessage conversion methods. Data comes in through the
 * constructors, createFrom or convertFrom, which adopt or clone a JSONObject, take another
 * message's object, or parse a string. It goes out through the getters, _getAsObject, convertTo
 * and toString. Getters parse a value from the JSONObject once and keep it in a per-instance
 * cache, and the instance writers clear or replace the cache entries they touch so that the next
 * getter reads the new JSON. Static maps of field names and types are built on first use and
 * shared by all instances.
 */
package com.prilerio.xmlife.dto.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Brand implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * Each _CONFUSION constant holds the same text as its plain counterpart, so the confusion and
     * raw name maps built in initMaps map every field name to itself.
     */
    public static final String FIELD_BRANDID = "brandId";
    public static final String FIELD_BRANDID_CONFUSION = "brandId";
    public static final String FIELD_LOGO = "logo";
    public static final String FIELD_LOGO_CONFUSION = "logo";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NAME_CONFUSION = "name";

    /**
     * Lookup tables shared by all instances; they stay null until initMaps fills them, so every
     * reader calls initMaps first.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    /**
     * Backing store for all field values; it stays null until a setter, _setField, merge or
     * _getAsObject creates an empty one through ensureJsonObject, or until convertFrom adopts one.
     */
    protected JSONObject jsonObject;

    /**
     * Set by the setters, _setField and merge; reset to false by convertFrom for any non-null
     * input, even one it then rejects.
     */
    protected boolean changed;

    protected ChangeObserver observer;

    /**
     * Per-instance cache of parsed values, created on the first non-null put; a ConcurrentHashMap
     * cannot hold null, so absent fields are never cached and are looked up again on each call.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    public Brand() {
        super();
    }

    public Brand(JSONObject jsonObject, boolean confusion) {
        this(jsonObject, confusion, false);
    }

    /**
     * A null or unsupported input leaves jsonObject null instead of throwing, because the boolean
     * result of convertFrom is discarded here.
     */
    public Brand(JSONObject jsonObject, boolean confusion, boolean clone) {
        this();
        convertFrom(jsonObject, confusion, clone);
    }

    public Brand(ConvertibleMessage message) {
        this(message, false, false);
    }

    public Brand(ConvertibleMessage message, boolean confusion) {
        this(message, confusion, false);
    }

    public Brand(ConvertibleMessage message, boolean confusion, boolean clone) {
        this();
        convertFrom(message, confusion, clone);
    }

    /**
     * Returns null for a null field and also for the three declared fields, because initMaps
     * creates genericFieldTypes but never puts anything into it.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        Class<?>[] rv = null;
        if (field == null) {
            rv = null;
        } else {
            initMaps();
            rv = Brand.genericFieldTypes.get(field);
        }
        return rv;
    }

    /**
     * Reads brandId from any RpcJsonSource's JSON object; a null source, or one whose object is
     * null, yields null.
     */
    public static String brandIdFrom(RpcJsonSource object) {
        String rv = null;
        if (object == null) {
            rv = null;
        } else {
            rv = getBrandIdObj(object._getRpcJSONObject());
        }
        return rv == null ? null : rv;
    }

    /**
     * Builds all four maps once; checking fieldTypes inside the class lock keeps concurrent first
     * callers from building them twice.
     */
    private static void initMaps() {
        synchronized (Brand.class) {
            if (Brand.fieldTypes == null) {
                Brand.genericFieldTypes = new HashMap<String, Class<?>[]>();
                Brand.fieldTypes = new HashMap<String, Class<?>>();
                Brand.confusionNames = new HashMap<String, String>();
                Brand.rawNames = new HashMap<String, String>();
                Brand.confusionNames.put(Brand.FIELD_BRANDID_CONFUSION, Brand.FIELD_BRANDID);
                Brand.confusionNames.put(Brand.FIELD_LOGO_CONFUSION, Brand.FIELD_LOGO);
                Brand.confusionNames.put(Brand.FIELD_NAME_CONFUSION, Brand.FIELD_NAME);
                Brand.rawNames.put(Brand.FIELD_BRANDID, Brand.FIELD_BRANDID_CONFUSION);
                Brand.rawNames.put(Brand.FIELD_LOGO, Brand.FIELD_LOGO_CONFUSION);
                Brand.rawNames.put(Brand.FIELD_NAME, Brand.FIELD_NAME_CONFUSION);
                Brand.fieldTypes.put(Brand.FIELD_BRANDID, String.class);
                Brand.fieldTypes.put(Brand.FIELD_LOGO, String.class);
                Brand.fieldTypes.put(Brand.FIELD_NAME, String.class);
            }
        }
    }

    public static Brand createFrom(JSONObject object, boolean confusion) {
        return createFrom((Object) object, confusion, false);
    }

    public static Brand createFrom(JSONObject object, boolean confusion, boolean clone) {
        return createFrom((Object) object, confusion, clone);
    }

    public static Brand createFrom(ConvertibleMessage object) {
        return createFrom((Object) object, false, false);
    }

    public static Brand createFrom(ConvertibleMessage object, boolean confusion) {
        return createFrom((Object) object, confusion, false);
    }

    public static Brand createFrom(ConvertibleMessage object, boolean confusion, boolean clone) {
        return createFrom((Object) object, confusion, clone);
    }

    /**
     * All createFrom overloads end here; the result is null, not an empty Brand, when convertFrom
     * rejects the input. For example, createFrom("[1,2]") returns null because only strings
     * starting with "{" are parsed.
     */
    public static Brand createFrom(Object object, boolean confusion, boolean clone) {
        Brand rv = null;
        Brand realRv = new Brand();
        if (realRv.convertFrom(object, confusion, clone)) {
            rv = realRv;
        }
        return rv;
    }

    public static Brand createFrom(String object) {
        return createFrom((Object) object, false, false);
    }

    public static Brand createFrom(String object, boolean confusion) {
        return createFrom((Object) object, confusion, false);
    }

    public static Brand createFrom(String object, boolean confusion, boolean clone) {
        return createFrom((Object) object, confusion, clone);
    }

    public static String getBrandId(JSONObject object) {
        String rObject = getBrandIdObj(object);
        return rObject == null ? null : rObject;
    }

    /**
     * The raw value is handed to JsonConverter for conversion to String; any exception is printed
     * and null is returned, so a missing key, a null object and a failed conversion look the same
     * to the caller.
     */
    public static String getBrandIdObj(JSONObject object) {
        String rv = null;
        Object value = null;
        try {
            value = (object == null ? null : object.get(FIELD_BRANDID));
            rv = (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rv;
    }

    public static String getLogo(JSONObject object) {
        String rObject = getLogoObj(object);
        return rObject == null ? null : rObject;
    }

    public static String getLogoObj(JSONObject object) {
        String rv = null;
        Object value = null;
        try {
            value = (object == null ? null : object.get(FIELD_LOGO));
            rv = (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rv;
    }

    public static String getName(JSONObject object) {
        String rObject = getNameObj(object);
        return rObject == null ? null : rObject;
    }

    public static String getNameObj(JSONObject object) {
        String rv = null;
        Object value = null;
        try {
            value = (object == null ? null : object.get(FIELD_NAME));
            rv = (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rv;
    }

    public static String logoFrom(RpcJsonSource object) {
        String rv = null;
        if (object == null) {
            rv = null;
        } else {
            rv = getLogoObj(object._getRpcJSONObject());
        }
        return rv == null ? null : rv;
    }

    public static String nameFrom(RpcJsonSource object) {
        String rv = null;
        if (object == null) {
            rv = null;
        } else {
            rv = getNameObj(object._getRpcJSONObject());
        }
        return rv == null ? null : rv;
    }

    /**
     * A null value removes the key rather than storing a JSON null, so getBrandIdObj later sees it
     * as absent; a null target object is ignored.
     */
    public static void setBrandId(String brandId, JSONObject object) {
        if (object != null) {
            try {
                if (brandId == null) {
                    object.remove(FIELD_BRANDID);
                } else {
                    object.put(FIELD_BRANDID, brandId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setLogo(String logo, JSONObject object) {
        if (object != null) {
            try {
                if (logo == null) {
                    object.remove(FIELD_LOGO);
                } else {
                    object.put(FIELD_LOGO, logo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setName(String name, JSONObject object) {
        if (object != null) {
            try {
                if (name == null) {
                    object.remove(FIELD_NAME);
                } else {
                    object.put(FIELD_NAME, name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the key set of the shared static map, so all instances see the same three names.
     */
    @Override
    public Set<String> _getAllFields() {
        initMaps();
        return Brand.confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return this._getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean confusion) {
        return (JSONObject) this._getAsObject(false, confusion);
    }

    /**
     * Because _getDefalutField returns null in this class, this returns null without reading any
     * field; _getAsString follows the same path.
     */
    @Override
    public Number _getAsNumber() {
        Number rv = null;
        String fieldName = _getDefalutField();
        if (fieldName == null) {
            rv = null;
        } else {
            try {
                rv = (Number) JsonConverter.jsonObjectToObject(this._getField(fieldName), Number.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                rv = null;
            }
        }
        return rv;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    /**
     * On an instance with no JSON this creates and keeps an empty JSONObject, so a read can change
     * jsonObject from null to {}. Without clone the caller receives the live object, and edits
     * made to it do not clear cached getter values or set the changed flag.
     */
    @Override
    public Object _getAsObject(boolean confusion, boolean clone) {
        Object rv = null;
        if (this.jsonObject == null) {
            this.ensureJsonObject();
            // The confusion flag is not consulted on this path; since toConfusionObject only
            // returns or clones its argument, the result matches the other branch.
            rv = clone ? this.jsonObject.clone() : this.jsonObject;
        } else {
            if (!confusion) {
                rv = clone ? this.jsonObject.clone() : this.jsonObject;
            } else {
                rv = this.toConfusionObject(this.jsonObject, clone);
            }
        }
        return rv;
    }

    @Override
    public String _getAsString() {
        String rv = null;
        String fieldName = _getDefalutField();
        if (fieldName == null) {
            rv = null;
        } else {
            try {
                rv = (String) JsonConverter.jsonObjectToObject(this._getField(fieldName), String.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
                rv = null;
            }
        }
        return rv;
    }

    /**
     * Maps a confusion name to its raw name; with the identical constants, "logo" maps to "logo"
     * and an unknown name gives null.
     */
    public String _getConfusionName(String fieldName) {
        String name = null;
        initMaps();
        name = Brand.confusionNames.get(fieldName);
        return name == null ? null : name;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String fieldName) {
        Object rv = null;
        rv = this.jsonObject == null ? null : this.jsonObject.get(fieldName);
        return rv;
    }

    @Override
    public Class<?> _getFieldType(String fieldName) {
        Class<?> rv = null;
        if (fieldName == null) {
            rv = null;
        } else {
            initMaps();
            rv = Brand.fieldTypes.get(fieldName);
        }
        return rv;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String field) {
        return _getGenricFieldTypeStatic(field);
    }

    /**
     * Hands out the live backing object, not a copy; _getRpcJSONObject does the same.
     */
    public JSONObject _getRawJSONObject() {
        return this.jsonObject;
    }

    public String _getRawName(String confusionName) {
        String rawName = null;
        initMaps();
        rawName = Brand.rawNames.get(confusionName);
        return rawName == null ? null : rawName;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return this.jsonObject;
    }

    /**
     * The cache entry is dropped before the write so the next getter parses the new converted
     * value instead of returning a stale one. The changed flag is set and the entry dropped before
     * the conversion, so on a JSONException the method returns false with those effects kept and
     * no observer call.
     */
    @Override
    public boolean _setField(String field, Object value) {
        boolean rv = false;
        this.changed = true;
        rv = true;
        this.ensureJsonObject();
        this.putCachedValue(field, null);
        Object object = null;
        try {
            // A null value is stored as a JSON null under the key, unlike the static setters,
            // which remove the key.
            object = value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false);
            this.jsonObject.put(field, object);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (this.observer != null) {
            this.observer.onChanged(field);
        }
        return rv;
    }

    /**
     * Cached values came from the old object, so they are cleared before the swap; the changed
     * flag and the observer are left untouched.
     */
    public Brand _setJSONObject(JSONObject object) {
        this.clearCache();
        this.jsonObject = object;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    protected Object getCachedValue(String key) {
        return this.cache == null ? null : this.cache.get(key);
    }

    protected void ensureJsonObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * A null value removes the entry; with no cache yet the method returns early, so a map is
     * never created just to stay empty.
     */
    protected void putCachedValue(String key, Object value) {
        if (this.cache == null) {
            if (value == null) {
                return;
            }
            this.cache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null) {
            this.cache.put(key, value);
        } else {
            this.cache.remove(key);
        }
    }

    protected void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    /**
     * Copies the JSON through the cloning constructor. The cache, observer and changed flag are
     * not carried over, and a Brand with no JSON yields one with no JSON, since convertFrom
     * rejects null.
     */
    @Override
    public Object clone() {
        return new Brand(this.jsonObject, false, true);
    }

    public Brand cloneThis() {
        return (Brand) clone();
    }

    public JSONObject confusionToRawObject(JSONObject jsonObject, boolean clone) {
        JSONObject json = jsonObject;
        return json == null ? json : (clone ? json.clone() : json);
    }

    @Override
    public boolean convertFrom(Object object) {
        return convertFrom(object, false, false);
    }

    @Override
    public boolean convertFrom(Object object, boolean confusion) {
        return convertFrom(object, confusion, false);
    }

    /**
     * Accepted inputs are a JSONObject (adopted or cloned), another ConvertibleMessage (its plain
     * object, cloned if asked) and a string beginning with "{" parsed by fastjson. Anything else,
     * including a JSON array string or a string with leading whitespace, returns false and leaves
     * jsonObject and the cache as they were.
     */
    @Override
    public boolean convertFrom(Object object, boolean confusion, boolean clone) {
        boolean rv = false;
        if (object == null) {
            rv = false;
        } else {
            this.changed = false;
            if (object instanceof JSONObject) {
                this.clearCache();
                JSONObject o = (JSONObject) object;
                if (confusion) {
                    this.jsonObject = this.confusionToRawObject(o, clone);
                } else {
                    this.jsonObject = clone ? o.clone() : o;
                }
                rv = true;
            } else if (object instanceof ConvertibleMessage) {
                this.clearCache();
                // If the source is a Brand with no JSON, this call gives it an empty JSONObject,
                // which both messages then share unless clone is set.
                this.jsonObject = (JSONObject) ((ConvertibleMessage) object)._getAsObject(false, clone);
                rv = true;
            } else if (object instanceof String && ((String) object).startsWith("{")) {
                this.clearCache();
                // A malformed string makes parseObject throw out of this method after the cache
                // has already been cleared.
                JSONObject o = JSONObject.parseObject((String) object);
                if (confusion) {
                    this.jsonObject = this.confusionToRawObject(o, clone);
                } else {
                    this.jsonObject = clone ? o.clone() : o;
                }
                rv = true;
            } else {
                rv = false;
            }
        }
        return rv;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage object) {
        // With a null argument the instance converts from its own confusion form, which here is
        // the same object. The call therefore re-adopts its current JSON, clears the cache and
        // resets the changed flag.
        return convertFrom(((object == null ? this : object)._getAsObject(true)), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage object) {
        return convertTo(object, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage object, boolean clone) {
        // Passes the live JSON in plain form; if this instance has no JSON, the target's
        // convertFrom receives null and the result is false.
        return object == null ? false : object.convertFrom(this.jsonObject, false, clone);
    }

    /**
     * Returns null without creating JSON when none exists. A found value is cached, while an
     * absent key is not cached and is looked up again on every call; getLogo and getName work the
     * same way.
     */
    public String getBrandId() {
        String rv = null;
        if (this.jsonObject == null) {
            rv = null;
        } else {
            rv = (String) this.getCachedValue(FIELD_BRANDID);
            if (null == rv) {
                rv = getBrandIdObj(this.jsonObject);
                this.putCachedValue(FIELD_BRANDID, rv);
                rv = rv == null ? null : rv;
            }
        }
        return rv;
    }

    public String getLogo() {
        String rv = null;
        if (this.jsonObject == null) {
            rv = null;
        } else {
            rv = (String) this.getCachedValue(FIELD_LOGO);
            if (null == rv) {
                rv = getLogoObj(this.jsonObject);
                this.putCachedValue(FIELD_LOGO, rv);
                rv = rv == null ? null : rv;
            }
        }
        return rv;
    }

    public String getName() {
        String rv = null;
        if (this.jsonObject == null) {
            rv = null;
        } else {
            rv = (String) this.getCachedValue(FIELD_NAME);
            if (null == rv) {
                rv = getNameObj(this.jsonObject);
                this.putCachedValue(FIELD_NAME, rv);
                rv = rv == null ? null : rv;
            }
        }
        return rv;
    }

    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * Copies the top-level keys of o into this object, overwriting matching keys and keeping the
     * others. For example, merging {name:B} into {brandId:1,name:A} gives {brandId:1,name:B}.
     * Values are put as they are, not copied, and the observer gets one call with a null field
     * name rather than one call per key.
     */
    public boolean merge(JSONObject o, boolean confusion) {
        boolean rv = false;
        if (o == null) {
            rv = false;
        } else {
            this.changed = true;
            try {
                this.clearCache();
                JSONObject object = o;
                if (confusion) {
                    object = this.confusionToRawObject(object, false);
                }
                this.ensureJsonObject();
                for (String key : object.keySet()) {
                    this.jsonObject.put(key, object.get(key));
                }
                if (this.observer != null) {
                    this.observer.onChanged(null);
                }
                rv = true;
            } catch (JSONException e) {
                e.printStackTrace();
                rv = false;
            }
        }
        return rv;
    }

    @Override
    public boolean merge(ConvertibleMessage o) {
        // Uses the source's uncloned plain object, so nested values end up shared between the two
        // messages.
        return o == null ? false : this.merge((JSONObject) o._getAsObject(false), false);
    }

    /**
     * The cache is written before the JSON so the getter returns the new value straight away. When
     * brandId is null, the static setter removes the key, which matches the removed cache entry.
     */
    public void setBrandId(String brandId) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_BRANDID, brandId);
        setBrandId(brandId, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged(FIELD_BRANDID);
        }
    }

    public void setLogo(String logo) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_LOGO, logo);
        setLogo(logo, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged(FIELD_LOGO);
        }
    }

    public void setName(String name) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_NAME, name);
        setName(name, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged(FIELD_NAME);
        }
    }

    /**
     * Confusion and raw names are identical here, so this method and confusionToRawObject only
     * return the argument or its clone.
     */
    public JSONObject toConfusionObject(JSONObject jsonObject, boolean clone) {
        JSONObject json = jsonObject;
        return json == null ? json : (clone ? json.clone() : json);
    }

    public String toJSONString() {
        return this.toString();
    }

    @Override
    public String toString() {
        // DisableCircularReferenceDetect writes repeated references out in full instead of as
        // fastjson $ref markers; an instance with no JSON prints {}.
        return this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
