/*
 * Wraps a fastjson JSONObject as a message that can be built from a JSONObject, another
 * ConvertibleMessage or a JSON string, then read back, edited field by field, merged and
 * serialized. Every constructor and createFrom overload ends in convertFrom(Object, boolean,
 * boolean), which swaps in the backing object, clears the per-instance attribute cache and resets
 * the changed flag. Writes through _setField and merge set changed, drop cached attributes and
 * notify the observer, if one is set. The four static lookup maps are shared by all instances and
 * created together on first use by initMaps.
 */
package com.prilerio.xmlife.dto.common;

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

public class Entity implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    /**
     * Static, so shared by every instance; null until initMaps runs, and lookups of unknown keys
     * give null.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes;
    private static HashMap<String, Class<?>> fieldTypes;
    private static HashMap<String, String> confusionNames;

    private static HashMap<String, String> rawNames;
    protected ChangeObserver objectObserver;//观察者，当值改变时通知
    /**
     * 存储对象属性的缓存
     */
    private ConcurrentHashMap<String, Object> attributes = null;
    /**
     * May stay null until ensureObject or a successful convertFrom runs. Without copy, it is the
     * caller's own object, so outside edits show through here.
     */
    protected JSONObject jsonObject;
    /**
     * 标记本实体是否已被修改
     */
    protected boolean changed;

    public Entity() {
    }

    public Entity(JSONObject obj, boolean isConfusion) {
        this(obj, isConfusion, false);
    }

    public Entity(ConvertibleMessage cm) {
        this(cm, false);
    }

    public Entity(ConvertibleMessage cm, boolean isConfusion) {
        this(cm, isConfusion, false);
    }

    /**
     * The result of convertFrom is ignored, so a null rawObject gives an entity with a null
     * jsonObject instead of an error.
     */
    public Entity(JSONObject rawObject, boolean isConfusion, boolean copy) {
        this();

        convertFrom(rawObject, isConfusion, copy);
    }

    public Entity(ConvertibleMessage cm, boolean isConfusion, boolean copy) {
        this();
        convertFrom(cm, isConfusion, copy);
    }

    public static Entity createFrom(JSONObject obj, boolean isConfusion) {
        return createFrom((Object) obj, isConfusion, false);
    }

    public static Entity createFrom(JSONObject obj, boolean isConfusion, boolean copy) {
        return createFrom((Object) obj, isConfusion, copy);
    }

    public static Entity createFrom(ConvertibleMessage obj) {
        return createFrom((Object) obj, false, false);
    }

    public static Entity createFrom(ConvertibleMessage obj, boolean isConfusion) {
        return createFrom((Object) obj, isConfusion, false);
    }

    public static Entity createFrom(ConvertibleMessage obj, boolean isConfusion, boolean copy) {
        return createFrom((Object) obj, isConfusion, copy);
    }

    /**
     * Gives null instead of an entity when convertFrom rejects the input: a null input, a string
     * that does not start with "{", or any other type.
     */
    public static Entity createFrom(Object obj, boolean isConfusion, boolean copy) {
        Entity entity = new Entity();
        return entity.convertFrom(obj, isConfusion, copy) ? entity : null;
    }

    public static Entity createFrom(String str) {
        return createFrom((Object) str, false, false);
    }

    public static Entity createFrom(String str, boolean isConfusion) {
        return createFrom((Object) str, isConfusion, false);
    }

    public static Entity createFrom(String str, boolean isConfusion, boolean copy) {
        return createFrom((Object) str, isConfusion, copy);
    }

    /**
     * Static, so lookups work without an instance. A null name returns null before the maps are
     * touched.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        if (fieldName == null)
            return null;

        initMaps();

        return genericFieldTypes.get(fieldName);
    }

    /**
     * All four maps are created in one locked block, so checking fieldTypes alone shows whether
     * the others exist.
     */
    private static void initMaps() {
        synchronized (Entity.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
            }
        }
    }

    @Override
    public Set<String> _getAllFields() {
        initMaps();

        // The returned key set is a live view of the shared static map, not a snapshot.
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean confusion) {
        return (JSONObject) _getAsObject(false, confusion);
    }

    @Override
    public Number _getAsNumber() {
        // This class's _getDefalutField always returns null, so the result here is null unless a
        // subclass names a default field. Conversion errors are printed and give null.
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            return null;
        }

        Number number = null;
        try {
            number = (Number) JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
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
    public Object _getAsObject(boolean useConfusion, boolean clone) {
        // With no backing object, an empty one is created and returned, and useConfusion is
        // ignored on this path.
        if (jsonObject == null) { // 避免出现为空的情况
            ensureObject();
            return clone ? jsonObject.clone() : jsonObject;
        }

        if (!useConfusion)
            return clone ? jsonObject.clone() : jsonObject;

        return toConfusionObject(jsonObject, clone);
    }

    @Override
    public String _getAsString() {
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            return null;
        }

        String value = null;
        try {
            value = (String) JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns null for a name with no mapping; both branches of the ternary give the same value.
     */
    public String _getConfusionName(String rawName) {
        initMaps();

        String confusionName = confusionNames.get(rawName);

        return confusionName == null ? null : confusionName;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String fieldName) {
        return jsonObject == null ? null : jsonObject.get(fieldName);
    }

    @Override
    public Class<?> _getFieldType(String fieldName) {
        if (fieldName == null)
            return null;

        initMaps();

        return fieldTypes.get(fieldName);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    public String _getRawName(String confusionName) {
        initMaps();

        String rawName = rawNames.get(confusionName);

        return rawName == null ? null : rawName;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    @Override
    public boolean _setField(String fieldName, Object value) {
        // Order matters: changed is set and the cached attribute for this field is dropped before
        // the put. A JSONException therefore still leaves changed true and the cache entry gone,
        // and the observer is told only on success.
        changed = true;
        ensureObject();

        // 删除属性
        setAttribute(fieldName, null);

        try {
            // A null value is stored as null without conversion, since value.getClass() needs an object.
            jsonObject.put(fieldName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        if (objectObserver != null) {
            objectObserver.onChanged(fieldName);
        }
        return true;
    }

    /**
     * Takes obj as is, without cloning. It neither resets changed nor notifies the observer.
     */
    public Entity _setJSONObject(JSONObject obj) {
        clearAttributes();
        jsonObject = obj;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        objectObserver = observer;
    }

    protected Object getAttribute(String key) {
        return attributes == null ? null : attributes.get(key);
    }

    protected void ensureObject() {
        if (jsonObject == null)
            jsonObject = new JSONObject();
    }

    /**
     * 将属性存入私有对象中
     *
     * @param key   对象的名字
     * @param value 对象的值
     */
    protected void setAttribute(String key, Object value) {
        // Skips creating the map when the call would only remove a key.
        if (attributes == null) {
            if (value == null)
                return;
            else
                attributes = new ConcurrentHashMap<String, Object>();
        }

        if (value != null)
            attributes.put(key, value);
        else
            attributes.remove(key);
    }

    /**
     * 清除属性
     */
    protected void clearAttributes() {
        if (attributes != null) {
            attributes.clear();
        }
    }

    @Override
    public Object clone() {
        // The copy flag is true, so the clone gets its own JSONObject from clone(). It starts with
        // changed false, no observer and no attributes. With a null jsonObject, convertFrom
        // rejects it and the clone's object also stays null.
        return new Entity(this.jsonObject, false, true);
    }

    public Entity cloneThis() {
        return (Entity) clone();
    }

    /**
     * Returns obj or its clone with the keys unchanged; toConfusionObject does the same thing in
     * the other direction.
     */
    public JSONObject confusionToRawObject(JSONObject obj, boolean clone) {
        if (obj != null)
            obj = clone ? obj.clone() : obj;
        return obj;
    }

    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean isConfusion) {
        return convertFrom(obj, isConfusion, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean isConfusion, boolean copy) {
        if (obj == null)
            return false;

        // The flag is cleared before the type checks, so even a rejected non-null input resets it.
        changed = false;
        if (obj instanceof JSONObject) {
            clearAttributes();
            JSONObject rawObject = (JSONObject) obj;
            if (isConfusion)
                jsonObject = confusionToRawObject(rawObject, copy);
            else
                jsonObject = copy ? rawObject.clone() : rawObject;

            return true;
        } else if (obj instanceof ConvertibleMessage) {
            clearAttributes();
            // Asks the source for its unmapped object, with clone set to copy. When copy is false,
            // both messages share one JSONObject.
            jsonObject = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, copy);
            return true;
        } else if (obj instanceof String) {
            String s = (String) obj;

            // Only a string whose first character is "{" is parsed, so leading whitespace or a
            // JSON array gives false. Malformed JSON after "{" makes parseObject throw instead of
            // returning false.
            if (!s.startsWith("{"))
                return false;

            clearAttributes();
            JSONObject rawObject = JSONObject.parseObject(s);
            if (isConfusion)
                jsonObject = confusionToRawObject(rawObject, copy);
            else
                jsonObject = copy ? rawObject.clone() : rawObject;

            return true;
        }

        return false;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage cm) {
        // A null cm means this entity. Its own object is read through the confusion mapping and
        // converted back through it.
        if (cm == null)
            cm = this;

        return convertFrom(cm._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage cm) {
        return convertTo(cm, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage cm, boolean copy) {
        // Pushes the raw backing object. If that is null, the target's convertFrom returns false.
        return cm != null ? cm.convertFrom(jsonObject, false, copy) : false;
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Keys are copied one by one; keys missing from obj are kept and matching keys are
     * overwritten. Example: {a:1,b:2} merged with {b:3,c:4} gives {a:1,b:3,c:4}. Values go in as
     * is, without the conversion _setField applies, and the observer gets null to signal a
     * whole-object change.
     */
    public boolean merge(JSONObject obj, boolean isConfusion) {
        if (obj == null)
            return false;

        changed = true;
        try {
            clearAttributes();
            if (isConfusion)
                obj = confusionToRawObject(obj, false);

            ensureObject();
            for (String key : obj.keySet()) {
                jsonObject.put(key, obj.get(key));
            }

            if (objectObserver != null) {
                objectObserver.onChanged(null);
            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean merge(ConvertibleMessage cm) {
        // The other message's object is fetched without cloning, so merged values are shared
        // between the two.
        return cm == null ? false : merge((JSONObject) cm._getAsObject(false), false);
    }

    public JSONObject toConfusionObject(JSONObject obj, boolean clone) {
        if (obj != null)
            obj = clone ? obj.clone() : obj;
        return obj;
    }

    public String toJSONString() {
        return this.toString();
    }

    @Override
    public String toString() {
        // A missing backing object prints as an empty JSON object. DisableCircularReferenceDetect
        // makes repeated references print in full instead of as "$ref" markers.
        if (jsonObject == null)
            return "{}";
        return JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
