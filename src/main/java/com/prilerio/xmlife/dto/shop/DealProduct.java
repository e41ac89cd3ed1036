/*
 * Wraps a fastjson JSONObject that holds a count and a product, and exposes typed getters and
 * setters over it. The backing object is the source of truth. Getters parse from it and cache
 * results in the inherited attribute store. Setters write both the cache and the JSON, mark the
 * entity as changed and notify any registered ChangeObserver. Static helpers read and write the
 * same two keys on bare JSONObjects, while the factories and convertFrom accept a JSONObject,
 * another ConvertibleMessage or JSON text. Name and type tables are built lazily on first lookup
 * and fall back to Entity for names defined elsewhere.
 */
package com.prilerio.xmlife.dto.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.xmlife.dto.common.Entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DealProduct extends Entity implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    public static final String FIELD_NUM = "num";
    public static final String FIELD_PRODUCT = "product";

    /**
     * The confusion names equal the raw names, so both name tables map "num" and "product" to
     * themselves.
     */
    public static final String FIELD_NUM_CONFUSION = "num";
    public static final String FIELD_PRODUCT_CONFUSION = "product";

    /**
     * These tables are shared by every instance, stay null until initMaps runs, and are only read
     * after calling it.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    /**
     * A null name returns null. initMaps adds no entries to genericFieldTypes, so every other name
     * falls through to the Entity lookup.
     */
    static public Class<?>[] _getGenricFieldTypeStatic(String propertyName) {
        if (propertyName == null) {
            return null;
        }

        initMaps();

        Class<?>[] res = genericFieldTypes.get(propertyName);
        if (res == null) {
            res = Entity._getGenricFieldTypeStatic(propertyName);
        }
        return res;
    }

    // Lazily builds the field name and type lookup tables.
    static private void initMaps() {
        // The null check and the fill both run inside the class lock, so a second caller blocks
        // until all four maps are filled instead of seeing half-built tables.
        synchronized (DealProduct.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();

                confusionNames.put(FIELD_NUM, FIELD_NUM_CONFUSION);
                confusionNames.put(FIELD_PRODUCT, FIELD_PRODUCT_CONFUSION);

                rawNames.put(FIELD_NUM, FIELD_NUM);
                rawNames.put(FIELD_PRODUCT, FIELD_PRODUCT);

                fieldTypes.put(FIELD_NUM, int.class);
                fieldTypes.put(FIELD_PRODUCT, Product.class);
            }
        }
    }

    static public DealProduct createFrom(JSONObject jsonObject, boolean isConfusionField) {
        return createFrom((Object) jsonObject, isConfusionField, false);
    }

    static public DealProduct createFrom(JSONObject jsonObject, boolean isConfusionField, boolean copy) {
        return createFrom((Object) jsonObject, isConfusionField, copy);
    }

    static public DealProduct createFrom(ConvertibleMessage cm) {
        return createFrom((Object) cm, false, false);
    }

    static public DealProduct createFrom(ConvertibleMessage cm, boolean isConfusionField) {
        return createFrom((Object) cm, isConfusionField, false);
    }

    static public DealProduct createFrom(ConvertibleMessage cm, boolean isConfusionField, boolean copy) {
        return createFrom((Object) cm, isConfusionField, copy);
    }

    /**
     * Returns null rather than an empty object when convertFrom rejects the input, for example
     * null, an Integer, or the string "[1]", which does not start with "{".
     */
    static public DealProduct createFrom(Object objectForCreate, boolean isConfusionField, boolean copy) {
        DealProduct res = new DealProduct();
        return !res.convertFrom(objectForCreate, isConfusionField, copy) ? null : res;
    }

    static public DealProduct createFrom(String jsonStringForCreate) {
        return createFrom((Object) jsonStringForCreate, false, false);
    }

    static public DealProduct createFrom(String jsonStringForCreate, boolean isConfusionField) {
        return createFrom((Object) jsonStringForCreate, isConfusionField, false);
    }

    static public DealProduct createFrom(String jsonStringForCreate, boolean isConfusionField, boolean copy) {
        return createFrom((Object) jsonStringForCreate, isConfusionField, copy);
    }

    /**
     * An absent or unconvertible value gives 0, so zero and absence look the same here; use
     * getNumObj to tell them apart.
     */
    static public int getNum(JSONObject jo) {
        Integer res = getNumObj(jo);
        return res != null ? res : 0;
    }

    static public Integer getNumObj(JSONObject jo) {
        Integer res = null;
        try {
            // Conversion errors are printed and swallowed, leaving null. A null jo passes null to
            // the converter.
            res = (Integer) JsonConverter.jsonObjectToObject(jo == null ? null : jo.get(FIELD_NUM), Integer.class, null, 0,
                false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    static public Product getProduct(JSONObject jo) {
        Product res = getProductObj(jo);
        return res == null ? null : res;
    }

    static public Product getProductObj(JSONObject jo) {
        Product res = null;
        try {
            res = (Product) JsonConverter.jsonObjectToObject(jo == null ? null : jo.get(FIELD_PRODUCT),
                Product.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * A null source or an absent key both give 0.
     */
    static public int numFrom(RpcJsonSource source) {
        Integer tmpRes = source == null ? null : getNumObj(source._getRpcJSONObject());
        return tmpRes != null ? tmpRes : 0;
    }

    static public Product productFrom(RpcJsonSource source) {
        Product tmpRes = source == null ? null : getProductObj(source._getRpcJSONObject());
        return tmpRes == null ? null : tmpRes;
    }

    static public void setNum(int num, JSONObject jo) {
        if (jo != null) {
            try {
                jo.put(FIELD_NUM, num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null product removes the key rather than storing a JSON null, so later reads see the field
     * as absent.
     */
    static public void setProduct(Product product, JSONObject jo) {
        if (jo != null) {
            try {
                if (product == null) {
                    jo.remove(FIELD_PRODUCT);
                } else {
                    // Stores the product's non-confusion object form, not the Product instance
                    // itself.
                    jo.put(FIELD_PRODUCT, product == null ? null : product._getAsObject(false));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public DealProduct() {
    }

    public DealProduct(JSONObject jsonObject, boolean isConfusionField) {
        this(jsonObject, isConfusionField, false);
    }

    /**
     * The result of convertFrom is ignored here, so unsupported input leaves the backing object
     * null and the getters return 0 or null.
     */
    public DealProduct(JSONObject jsonObject, boolean isConfusionField, boolean copy) {
        this();
        convertFrom(jsonObject, isConfusionField, copy);
    }

    public DealProduct(ConvertibleMessage cm) {
        this(cm, false, false);
    }

    public DealProduct(ConvertibleMessage cm, boolean isConfusionField) {
        this(cm, isConfusionField, false);
    }

    public DealProduct(ConvertibleMessage cm, boolean isConfusionField, boolean copy) {
        this();
        convertFrom(cm, isConfusionField, copy);
    }

    @Override
    public Set<String> _getAllFields() {
        // Returns a new set: this class's two raw names plus every name the superclass reports.
        initMaps();

        Set<String> set = new HashSet<String>();
        set.addAll(confusionNames.keySet());
        set.addAll(super._getAllFields());
        return set;
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean useConfusion) {
        return (JSONObject) _getAsObject(false, useConfusion);
    }

    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this method and _getAsString return null
        // unless a subclass names a default field.
        String nvf = _getDefalutField();
        if (nvf == null) {
            return null;
        }
        try {
            return (Number) JsonConverter.jsonObjectToObject(_getField(nvf), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean useConfusion) {
        return _getAsObject(useConfusion, false);
    }

    @Override
    public Object _getAsObject(boolean useConfusion, boolean copy) {
        // With no backing object, an empty one is created and kept, so later calls return that
        // same instance. When copy is false, the caller gets the live object, and writes to it
        // change this entity without setting changed or clearing cached values.
        if (jsonObject == null) {
            ensureObject();
            return copy ? jsonObject.clone() : jsonObject;
        }

        if (!useConfusion) {
            return copy ? jsonObject.clone() : jsonObject;
        }

        // Only reached when a backing object exists and confusion names were requested.
        return toConfusionObject(jsonObject, copy);
    }

    @Override
    public String _getAsString() {
        String nvf = _getDefalutField();
        if (nvf == null) {
            return null;
        }
        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(nvf), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String _getConfusionName(String rawName) {
        initMaps();
        String name = confusionNames.get(rawName);
        return name == null ? super._getConfusionName(rawName) : name;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String name) {
        return jsonObject == null ? null : jsonObject.get(name);
    }

    @Override
    public Class<?> _getFieldType(String propertyName) {
        if (propertyName == null) {
            return null;
        }

        initMaps();

        // For example, "num" gives int.class and "product" gives Product.class; any other name is
        // resolved by Entity.
        Class<?> res = fieldTypes.get(propertyName);
        if (res == null) {
            res = super._getFieldType(propertyName);
        }
        return res;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String propertyName) {
        return _getGenricFieldTypeStatic(propertyName);
    }

    @Override
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    @Override
    public String _getRawName(String confusionName) {
        initMaps();
        String name = rawNames.get(confusionName);
        return name == null ? super._getRawName(confusionName) : name;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    @Override
    public boolean _setField(String name, Object value) {
        // changed is set before conversion, so it stays true even when the put fails and false is
        // returned.
        changed = true;
        ensureObject();

        // Clearing the cached value makes the next typed getter re-parse the new JSON value.
        setAttribute(name, null);
        try {
            // A JSONException returns false without notifying the observer; other exceptions
            // propagate.
            jsonObject.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        if (objectObserver != null) {
            objectObserver.onChanged(name);
        }
        return true;
    }

    @Override
    public DealProduct _setJSONObject(JSONObject jo) {
        // Cached attributes belong to the old object and are dropped. The changed flag is left as
        // it was.
        clearAttributes();
        jsonObject = jo;
        return this;
    }

    @Override
    public void _setObjectObserver(ChangeObserver observer) {
        objectObserver = observer;
    }

    @Override
    protected void ensureObject() {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
    }

    @Override
    public Object clone() {
        // Uses copy mode so the clone owns its own JSONObject. With no backing object, convertFrom
        // receives null and the clone stays empty.
        return new DealProduct(jsonObject, false, true);
    }

    @Override
    public DealProduct cloneThis() {
        return (DealProduct) clone();
    }

    @Override
    public JSONObject confusionToRawObject(JSONObject jo, boolean needClone) {
        return jo == null ? jo : super.confusionToRawObject(jo, needClone);
    }

    @Override
    public boolean convertFrom(Object other) {
        return convertFrom(other, false, false);
    }

    @Override
    public boolean convertFrom(Object other, boolean isConfusionField) {
        return convertFrom(other, isConfusionField, false);
    }

    @Override
    public boolean convertFrom(Object other, boolean isConfusionField, boolean copy) {
        if (other == null) {
            return false;
        }

        // changed is reset for any non-null input, including types that fall through and return
        // false.
        changed = false;
        if (other instanceof JSONObject) {
            clearAttributes();

            JSONObject jo = (JSONObject) other;
            if (isConfusionField) {
                jo = confusionToRawObject(jo, copy);
            } else {
                jo = copy ? jo.clone() : jo;
            }
            jsonObject = jo;
            return true;
        }

        if (other instanceof ConvertibleMessage) {
            clearAttributes();
            // Takes the other message's non-confusion object. With copy false, both messages share
            // one JSONObject, and edits through either are seen by both.
            jsonObject = (JSONObject) ((ConvertibleMessage) other)._getAsObject(false, copy);
            return true;
        }

        if (other instanceof String) {
            // Only text starting with "{" is parsed, so arrays and text with leading whitespace
            // are rejected. Malformed text after "{" lets the parse exception propagate.
            if (((String) other).startsWith("{")) {
                clearAttributes();

                JSONObject jo = JSONObject.parseObject((String) other);
                if (isConfusionField) {
                    jo = confusionToRawObject(jo, copy);
                } else {
                    jo = copy ? jo.clone() : jo;
                }
                jsonObject = jo;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage sourceSuper) {
        if (sourceSuper == null) {
            // A null source makes this round-trip through its own confusion form.
            sourceSuper = this;
        }

        Object jo = sourceSuper._getAsObject(true);
        return convertFrom(jo, true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage cm) {
        return convertTo(cm, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage cm, boolean toConfusionObject) {
        // The flag is passed as the copy argument with isConfusionField false. True gives the
        // target its own clone; false shares this object's JSONObject.
        return cm == null ? false : cm.convertFrom(jsonObject, false, toConfusionObject);
    }

    public int getNum() {
        if (jsonObject == null) {
            return 0;
        }

        // A non-null cached value skips parsing.
        Integer tmpRes = (Integer) getAttribute(FIELD_NUM);
        if (tmpRes != null) {
            return tmpRes;
        }
        tmpRes = getNumObj(jsonObject);
        // Even a null result is cached, but a null entry reads as a miss, so an absent num is
        // re-parsed on every call.
        setAttribute(FIELD_NUM, tmpRes);
        return tmpRes != null ? tmpRes : 0;
    }

    public Product getProduct() {
        if (jsonObject == null) {
            return null;
        }

        Product tmpRes = (Product) getAttribute(FIELD_PRODUCT);
        if (tmpRes == null) {
            tmpRes = getProductObj(jsonObject);
            setAttribute(FIELD_PRODUCT, tmpRes);
            return tmpRes == null ? null : tmpRes;
        }
        return tmpRes;
    }

    @Override
    public boolean hasChanged() {
        return this.changed;
    }

    @Override
    public boolean merge(JSONObject jo, boolean isConfusionField) {
        if (jo == null) {
            return false;
        }

        // changed is set before the null check on the keys runs, so even a failing merge leaves
        // the entity marked changed.
        changed = true;
        try {
            clearAttributes();
            if (isConfusionField) {
                jo = confusionToRawObject(jo, false);
            }
            ensureObject();
            // Only top-level keys are copied, overwriting existing ones. Nested objects are
            // replaced whole, and keys missing from jo are kept. For example,
            // {"num":1,"product":{...}} merged with {"num":2} gives {"num":2,"product":{...}}.
            for (String attributeName : jo.keySet()) {
                jsonObject.put(attributeName, jo.get(attributeName));
            }

            if (objectObserver != null) {
                // null is passed instead of a field name because any number of keys may have
                // changed.
                objectObserver.onChanged(null);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean merge(ConvertibleMessage cm) {
        // Merges the other message's raw object directly, so no name translation takes place.
        return cm == null ? false : merge((JSONObject) cm._getAsObject(false), false);
    }

    public void setNum(int num) {
        changed = true;
        ensureObject();

        // The cache is updated before the JSON write, so getNum returns num without re-parsing.
        setAttribute(FIELD_NUM, num);
        setNum(num, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_NUM);
        }
    }

    public void setProduct(Product product) {
        changed = true;
        ensureObject();

        setAttribute(FIELD_PRODUCT, product);
        setProduct(product, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_PRODUCT);
        }
    }

    @Override
    public JSONObject toConfusionObject(JSONObject jo, boolean copy) {
        return jo == null ? jo : super.toConfusionObject(jo, copy);
    }

    @Override
    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // Gives "{}" when there is no backing object. DisableCircularReferenceDetect writes
        // repeated references in full instead of fastjson's $ref markers.
        return jsonObject == null ? "{}"
            : JSON.toJSONString(jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
    }
}
