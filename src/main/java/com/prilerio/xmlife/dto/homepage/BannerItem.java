/*
 * Keeps a record with image, title, url and order fields in a fastjson JSONObject and gives typed
 * access to it. The JSONObject is the only store. Static getX/setX methods read and write any
 * given object, and the instance accessors call them on this.jsonObject. Decoded values are kept
 * in a per-instance cache, which every write path must refresh or clear. Instances are filled from
 * a JSONObject, a JSON string or another ConvertibleMessage, and they report edits through the
 * changed flag and an optional ChangeObserver. Raw and confusion names are identical here, so
 * converting between formats only chooses between sharing the object and cloning it.
 */
package com.prilerio.xmlife.dto.homepage;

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

public class BannerItem implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /**
     * Static lookup tables shared by all instances. They stay null until initMaps builds them, so
     * every reader calls initMaps first.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    /**
     * Never filled by initMaps, so generic type lookups give null for every field.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;
    /**
     * Told about each edit made through the setters, _setField or merge. When it is null, edits
     * are not reported.
     */
    protected ChangeObserver observer;
    /**
     * Set by every setter, _setField and merge. It is reset only when convertFrom is called with a
     * non-null argument.
     */
    protected boolean changed;
    /**
     * Backing store for all field values. It may stay null until a write or _getAsObject creates
     * it through ensureJsonObject.
     */
    protected JSONObject jsonObject;
    public static final String FIELD_IMAGE = "image";
    /**
     * Each confusion constant holds the same text as its raw constant, so both formats use
     * identical JSON keys.
     */
    public static final String FIELD_IMAGE_CONFUSION = "image";
    public static final String FIELD_ORDER = "order";
    public static final String FIELD_ORDER_CONFUSION = "order";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_TITLE_CONFUSION = "title";
    public static final String FIELD_URL = "url";
    public static final String FIELD_URL_CONFUSION = "url";
    // Per-field cache of values already decoded from jsonObject
    private ConcurrentHashMap<String, Object> valueCache = null;

    public BannerItem() {
    }

    /**
     * The result of convertFrom is ignored, so a null object leaves this instance with a null
     * jsonObject and no error.
     */
    public BannerItem(JSONObject j, boolean confusionFormat) {
        this(j, confusionFormat, false);
    }

    public BannerItem(JSONObject j, boolean confusionFormat, boolean copy) {
        this();
        this.convertFrom(j, confusionFormat, copy);
    }

    public BannerItem(ConvertibleMessage cm) {
        this(cm, false, false);
    }

    public BannerItem(ConvertibleMessage cm, boolean confusionFormat) {
        this(cm, confusionFormat, false);
    }

    /**
     * Adopts the source's JSONObject as returned by its _getAsObject(false, copy). For a
     * JSONObject source with copy false, both wrappers share and edit the same map.
     */
    public BannerItem(ConvertibleMessage cm, boolean confusionFormat, boolean copy) {
        this();
        this.convertFrom(cm, confusionFormat, copy);
    }

    /**
     * Returns null for every field, because initMaps leaves genericFieldTypes empty.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        if (field == null) return null;
        BannerItem.initMaps();
        return genericFieldTypes.get(field);
    }

    /**
     * Lazy one-time setup under the class lock; the fieldTypes null check makes later calls do
     * nothing. The order field is registered as the primitive int type, and the others as String.
     */
    private static void initMaps() {
        synchronized (BannerItem.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
                String field = "image";
                confusionNames.put(field, "image");
                field = "order";
                confusionNames.put(field, "order");
                field = "title";
                confusionNames.put(field, "title");
                field = "url";
                confusionNames.put(field, "url");
                field = "image";
                rawNames.put(field, "image");
                field = "order";
                rawNames.put(field, "order");
                field = "title";
                rawNames.put(field, "title");
                field = "url";
                rawNames.put(field, "url");
                field = "image";
                fieldTypes.put(field, String.class);
                field = "order";
                fieldTypes.put(field, Integer.TYPE);
                field = "title";
                fieldTypes.put(field, String.class);
                field = "url";
                fieldTypes.put(field, String.class);
            }
        }
    }

    public static BannerItem createFrom(JSONObject j, boolean confusionFormat) {
        return BannerItem.createFrom(j, confusionFormat, false);
    }

    public static BannerItem createFrom(JSONObject j, boolean confusionFormat, boolean copy) {
        return BannerItem.createFrom((Object) j, confusionFormat, copy);
    }

    public static BannerItem createFrom(ConvertibleMessage j) {
        return BannerItem.createFrom(j, false, false);
    }

    public static BannerItem createFrom(ConvertibleMessage j, boolean confusionFormat) {
        return BannerItem.createFrom(j, confusionFormat, false);
    }

    public static BannerItem createFrom(ConvertibleMessage j, boolean confusionFormat, boolean copy) {
        return BannerItem.createFrom((Object) j, confusionFormat, copy);
    }

    /**
     * Returns null instead of an empty instance whenever conversion fails. For example, "[1,2]" or
     * " {..." with a leading space does not start with "{", so convertFrom returns false and the
     * caller gets null.
     */
    public static BannerItem createFrom(Object json, boolean confusionFormat, boolean copy) {
        BannerItem response = new BannerItem();
        if (response.convertFrom(json, confusionFormat, copy)) {
            return response;
        }
        return null;
    }

    public static BannerItem createFrom(String json) {
        return BannerItem.createFrom(json, false, false);
    }

    public static BannerItem createFrom(String json, boolean confusionFormat) {
        return BannerItem.createFrom(json, confusionFormat, false);
    }

    public static BannerItem createFrom(String json, boolean confusionFormat, boolean copy) {
        return BannerItem.createFrom((Object) json, confusionFormat, copy);
    }

    public static String getImage(JSONObject j) {
        String v = BannerItem.getImageObj(j);
        return v == null ? null : v;
    }

    /**
     * Decodes the image key through JsonConverter. Any exception is printed and swallowed, so a
     * missing key and a bad value both give null.
     */
    public static String getImageObj(JSONObject j) {
        String v = null;
        try {
            v = (String) JsonConverter.jsonObjectToObject(j == null ? null : j.get(FIELD_IMAGE), String.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return v;
    }

    /**
     * A missing key and a stored 0 both give 0 here; call getOrderObj to tell them apart.
     */
    public static int getOrder(JSONObject j) {
        Integer v = BannerItem.getOrderObj(j);
        return v == null ? 0 : v;
    }

    public static Integer getOrderObj(JSONObject j) {
        Integer v = null;
        try {
            // Requests the boxed Integer so that an absent value can come back as null rather than
            // 0.
            v = (Integer) JsonConverter.jsonObjectToObject(j == null ? null : j.get(FIELD_ORDER), Integer.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return v;
    }

    public static String getTitle(JSONObject j) {
        String v = BannerItem.getTitleObj(j);
        return v == null ? null : v;
    }

    public static String getTitleObj(JSONObject j) {
        String v = null;
        try {
            v = (String) JsonConverter.jsonObjectToObject(j == null ? null : j.get(FIELD_TITLE), String.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return v;
    }

    public static String getUrl(JSONObject j) {
        String v = BannerItem.getUrlObj(j);
        return v == null ? null : v;
    }

    public static String getUrlObj(JSONObject j) {
        String v = null;
        try {
            v = (String) JsonConverter.jsonObjectToObject(j == null ? null : j.get(FIELD_URL), String.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return v;
    }

    /**
     * A null source gives null without touching JsonConverter. A source whose _getRpcJSONObject is
     * null goes through getImageObj like any other.
     */
    public static String imageFrom(RpcJsonSource jsonSource) {
        String v = jsonSource == null ? null : BannerItem.getImageObj(jsonSource._getRpcJSONObject());
        return v == null ? null : v;
    }

    /**
     * Gives 0 for a null source or a missing order, matching the static getOrder.
     */
    public static int orderFrom(RpcJsonSource jsonSource) {
        Integer v = jsonSource == null ? null : BannerItem.getOrderObj(jsonSource._getRpcJSONObject());
        return v == null ? 0 : v;
    }

    /**
     * A null value removes the key instead of storing a JSON null, so the field is absent
     * afterwards. A null target object makes the call do nothing.
     */
    public static void setImage(String v, JSONObject j) {
        if (j != null) {
            try {
                if (v == null) {
                    j.remove(FIELD_IMAGE);
                } else {
                    j.put(FIELD_IMAGE, v);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The int is always stored, because a primitive cannot be null and so cannot trigger a
     * removal.
     */
    public static void setOrder(int v, JSONObject j) {
        if (j != null) {
            try {
                j.put(FIELD_ORDER, v);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setTitle(String v, JSONObject j) {
        if (j != null) {
            try {
                if (v == null) {
                    j.remove(FIELD_TITLE);
                } else {
                    j.put(FIELD_TITLE, v);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setUrl(String v, JSONObject j) {
        if (j != null) {
            try {
                if (v == null) {
                    j.remove(FIELD_URL);
                } else {
                    j.put(FIELD_URL, v);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static String titleFrom(RpcJsonSource jsonSource) {
        String v = jsonSource == null ? null : BannerItem.getTitleObj(jsonSource._getRpcJSONObject());
        return v == null ? null : v;
    }

    public static String urlFrom(RpcJsonSource jsonSource) {
        String v = jsonSource == null ? null : BannerItem.getUrlObj(jsonSource._getRpcJSONObject());
        return v == null ? null : v;
    }

    @Override
    public Set<String> _getAllFields() {
        BannerItem.initMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return this._getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean rawFormat) {
        return (JSONObject) this._getAsObject(false, rawFormat);
    }

    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this method returns null. _getAsString
        // works the same way.
        String defaultField = this._getDefalutField();
        if (defaultField == null) {
            return null;
        }
        try {
            return (Number) JsonConverter.jsonObjectToObject(this._getField(defaultField), Number.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public Object _getAsObject() {
        return this._getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusionFormat) {
        return this._getAsObject(confusionFormat, false);
    }

    @Override
    public Object _getAsObject(boolean confusionFormat, boolean clone) {
        Object o = null;
        if (this.jsonObject == null) {
            this.ensureJsonObject();
            o = clone ? this.jsonObject.clone() : this.jsonObject;
        } else {
            o = confusionFormat ? this.toConfusionObject(this.jsonObject, clone) : (clone ? this.jsonObject.clone() : this.jsonObject);
        }
        return o;
    }

    @Override
    public String _getAsString() {
        String defaultField = this._getDefalutField();
        if (defaultField == null) {
            return null;
        }
        try {
            return (String) JsonConverter.jsonObjectToObject(this._getField(defaultField), String.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public String _getConfusionName(String fieldRawName) {
        BannerItem.initMaps();
        String n = confusionNames.get(fieldRawName);
        return n == null ? null : n;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String field) {
        // Returns the stored JSON value as it is, without type conversion and without using the
        // value cache.
        return this.jsonObject == null ? null : this.jsonObject.get(field);
    }

    @Override
    public Class<?> _getFieldType(String field) {
        if (field == null) return null;
        BannerItem.initMaps();
        return fieldTypes.get(field);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String field) {
        return BannerItem._getGenricFieldTypeStatic(field);
    }

    public JSONObject _getRawJSONObject() {
        return this.jsonObject;
    }

    public String _getRawName(String fieldConfusionName) {
        BannerItem.initMaps();
        String n = rawNames.get(fieldConfusionName);
        return n == null ? null : n;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return this.jsonObject;
    }

    @Override
    public boolean _setField(String key, Object value) {
        boolean result = true;
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(key, null);
        try {
            this.jsonObject.put(key, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
        if (this.observer != null) {
            this.observer.onChanged(key);
        }
        return result;
    }

    /**
     * Adopts the given object directly, with no copy. Clearing the cache keeps getters from
     * returning values decoded from the old object. Neither the changed flag nor the observer is
     * touched.
     */
    public BannerItem _setJSONObject(JSONObject json) {
        this.clearCache();
        this.jsonObject = json;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    protected Object getCachedValue(String key) {
        return this.valueCache == null ? null : this.valueCache.get(key);
    }

    protected void ensureJsonObject() {
        if (this.jsonObject == null) {
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * A null value removes the key, so absent fields are never cached and are decoded again on
     * every get. The map is created only when a non-null value first needs storing.
     */
    protected void putCachedValue(String key, Object value) {
        if (this.valueCache == null) {
            if (value == null) return;
            this.valueCache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null) {
            this.valueCache.put(key, value);
        } else {
            this.valueCache.remove(key);
        }
    }

    protected void clearCache() {
        if (this.valueCache != null) {
            this.valueCache.clear();
        }
    }

    @Override
    public Object clone() {
        return new BannerItem(this.jsonObject, false, true);
    }

    public BannerItem cloneThis() {
        return (BannerItem) this.clone();
    }

    /**
     * Names are the same in both formats, so no keys are renamed. The object is only returned as
     * it is or cloned.
     */
    public JSONObject confusionToRawObject(JSONObject confusionObj, boolean clone) {
        if (confusionObj == null) return confusionObj;
        return clone ? confusionObj.clone() : confusionObj;
    }

    @Override
    public boolean convertFrom(Object json) {
        return this.convertFrom(json, false, false);
    }

    @Override
    public boolean convertFrom(Object json, boolean confusionFormat) {
        return this.convertFrom(json, confusionFormat, false);
    }

    @Override
    public boolean convertFrom(Object json, boolean confusionFormat, boolean shallowCopy) {
        if (json == null) {
            return false;
        }
        this.changed = false;
        if (json instanceof JSONObject) {
            this.clearCache();
            JSONObject dst = (JSONObject) json;
            if (confusionFormat) {
                this.jsonObject = this.confusionToRawObject(dst, shallowCopy);
            } else {
                this.jsonObject = shallowCopy ? dst.clone() : dst;
            }
            return true;
        }
        if (json instanceof ConvertibleMessage) {
            this.clearCache();
            this.jsonObject = (JSONObject) ((ConvertibleMessage) json)._getAsObject(false, shallowCopy);
            return true;
        }
        // Only text that starts with "{" is parsed. A parse error returns false after the cache
        // has already been cleared, and the previous jsonObject is left in place.
        if (json instanceof String && ((String) json).startsWith("{")) {
            this.clearCache();
            JSONObject dst;
            try {
                dst = JSONObject.parseObject((String) json);
            } catch (JSONException ex) {
                ex.printStackTrace();
                return false;
            }
            if (confusionFormat) {
                this.jsonObject = this.confusionToRawObject(dst, shallowCopy);
            } else {
                this.jsonObject = shallowCopy ? dst.clone() : dst;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage superInstance) {
        superInstance = superInstance == null ? this : superInstance;
        return this.convertFrom(superInstance._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage dst) {
        return this.convertTo(dst, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage dst, boolean shallowCopy) {
        // Hands over this object's live JSONObject, or a clone when shallowCopy is true. A null
        // jsonObject makes a BannerItem destination return false.
        return dst == null ? false : dst.convertFrom(this.jsonObject, false, shallowCopy);
    }

    /**
     * Cache first, then decode. A found value is cached, while a missing key gives null and is
     * looked up again on the next call.
     */
    public String getImage() {
        String v = null;
        if (this.jsonObject == null) {
            v = null;
        } else {
            v = (String) this.getCachedValue(FIELD_IMAGE);
            if (v == null) {
                v = BannerItem.getImageObj(this.jsonObject);
                this.putCachedValue(FIELD_IMAGE, v);
                v = v == null ? null : v;
            }
        }
        return v;
    }

    /**
     * A cached Integer is unboxed directly. A missing key gives 0 and stays uncached, since
     * putCachedValue drops null.
     */
    public int getOrder() {
        int v = 0;
        if (this.jsonObject == null) {
            v = 0;
        } else {
            Integer cached = (Integer) this.getCachedValue(FIELD_ORDER);
            if (cached != null) {
                v = cached;
            } else {
                Integer n = BannerItem.getOrderObj(this.jsonObject);
                this.putCachedValue(FIELD_ORDER, n);
                v = n == null ? 0 : n;
            }
        }
        return v;
    }

    public String getTitle() {
        String v = null;
        if (this.jsonObject == null) {
            v = null;
        } else {
            v = (String) this.getCachedValue(FIELD_TITLE);
            if (v == null) {
                v = BannerItem.getTitleObj(this.jsonObject);
                this.putCachedValue(FIELD_TITLE, v);
                v = v == null ? null : v;
            }
        }
        return v;
    }

    public String getUrl() {
        String v = null;
        if (this.jsonObject == null) {
            v = null;
        } else {
            v = (String) this.getCachedValue(FIELD_URL);
            if (v == null) {
                v = BannerItem.getUrlObj(this.jsonObject);
                this.putCachedValue(FIELD_URL, v);
                v = v == null ? null : v;
            }
        }
        return v;
    }

    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * Copies every top-level key of the argument over this object, replacing values with equal
     * keys and keeping keys it lacks. The whole cache is cleared first, so no stale decoded values
     * remain. The observer gets null instead of a field name, because several fields may have
     * changed.
     */
    public boolean merge(JSONObject json, boolean confusionFormat) {
        if (json == null) {
            return false;
        }
        try {
            this.changed = true;
            this.clearCache();
            if (confusionFormat) {
                json = this.confusionToRawObject(json, false);
            }
            this.ensureJsonObject();
            for (String key : json.keySet()) {
                this.jsonObject.put(key, json.get(key));
            }
            if (this.observer != null) {
                this.observer.onChanged(null);
            }
            return true;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean merge(ConvertibleMessage json) {
        if (json == null) {
            return false;
        }
        return this.merge((JSONObject) json._getAsObject(false), false);
    }

    /**
     * The cache is updated before the JSON write, and a null value clears both the cache entry and
     * the key. The observer is told last, once the object already holds the new value.
     */
    public void setImage(String v) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_IMAGE, v);
        BannerItem.setImage(v, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged(FIELD_IMAGE);
        }
    }

    /**
     * Autoboxing stores an Integer in the cache, which is the type getOrder casts to.
     */
    public void setOrder(int v) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_ORDER, v);
        BannerItem.setOrder(v, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged(FIELD_ORDER);
        }
    }

    public void setTitle(String v) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_TITLE, v);
        BannerItem.setTitle(v, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged(FIELD_TITLE);
        }
    }

    public void setUrl(String v) {
        this.changed = true;
        this.ensureJsonObject();
        this.putCachedValue(FIELD_URL, v);
        BannerItem.setUrl(v, this.jsonObject);
        if (this.observer != null) {
            this.observer.onChanged(FIELD_URL);
        }
    }

    public JSONObject toConfusionObject(JSONObject confusionObj, boolean clone) {
        if (confusionObj == null) return confusionObj;
        return clone ? confusionObj.clone() : confusionObj;
    }

    public String toJSONString() {
        return this.toString();
    }

    @Override
    public String toString() {
        return this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
