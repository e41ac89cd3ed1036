/*
 * Wraps a fastjson JSONObject that holds a user record with four fields (avatar, gender, name,
 * weiboid) and gives typed getters and setters over it. Static helpers read or write one field
 * directly in any JSONObject through JsonConverter. Instance accessors add a per-instance cache of
 * decoded values, a changed flag and a single observer that is notified of writes. Every
 * createFrom factory and every non-default constructor ends in convertFrom, which accepts a
 * JSONObject, another ConvertibleMessage or a JSON string starting with "{". Lazily built static
 * maps describe field names and types; the confusion names equal the raw names, so name
 * translation and the confusion conversions leave keys unchanged.
 */
package com.prilerio.generic.dto;

import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WeiboUser implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable{
    /**
     * Each raw field constant is paired with a _CONFUSION constant that holds the identical
     * string, so every lookup through confusionNames or rawNames maps a name to itself.
     */
    public static final String FIELD_AVATAR = "avatar";
    public static final String FIELD_AVATAR_CONFUSION = "avatar";
    public static final String FIELD_GENDER = "gender";
    public static final String FIELD_GENDER_CONFUSION = "gender";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NAME_CONFUSION = "name";
    public static final String FIELD_WEIBOID = "weiboid";
    public static final String FIELD_WEIBOID_CONFUSION = "weiboid";

    /**
     * initMaps creates this map empty and nothing is ever put into it, so a generic-type lookup
     * yields null for any field and none of the four fields is treated as generic.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;

    /**
     * A null field returns early. Otherwise initMaps must run first, because genericFieldTypes
     * stays null until then and calling get on it would throw.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        if (field == null)
            return null;
        initMaps();
        return genericFieldTypes.get(field);
    }

    /**
     * A null source short-circuits to null. Otherwise the source's RPC JSON object, which may
     * itself be null, is handed to getAvatarObj.
     */
    public static String avatarFrom(RpcJsonSource source) {
        if (source == null)
            return null;
        com.alibaba.fastjson.JSONObject jsonObj = source._getRpcJSONObject();
        return getAvatarObj(jsonObj);
    }

    /**
     * Declared type per raw field name, with gender mapped to primitive int and the rest to
     * String. initMaps also uses this field as its built-or-not guard.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;

    /**
     * Raw name to confusion name, read by _getConfusionName and, through its key set, by
     * _getAllFields.
     */
    private static HashMap<String, String> confusionNames = null;

    /**
     * Confusion name to raw name, the reverse of confusionNames, read by _getRawName.
     */
    private static HashMap<String, String> rawNames = null;

    private static void initMaps() {
        // Holding the class lock means the first caller builds all four maps while a concurrent
        // caller waits and then finds fieldTypes non-null and skips the rebuild.
        synchronized (WeiboUser.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
                confusionNames.put(FIELD_AVATAR, FIELD_AVATAR_CONFUSION);
                confusionNames.put(FIELD_GENDER, FIELD_GENDER_CONFUSION);
                confusionNames.put(FIELD_NAME, FIELD_NAME_CONFUSION);
                confusionNames.put(FIELD_WEIBOID, FIELD_WEIBOID_CONFUSION);
                rawNames.put(FIELD_AVATAR_CONFUSION, FIELD_AVATAR);
                rawNames.put(FIELD_GENDER_CONFUSION, FIELD_GENDER);
                rawNames.put(FIELD_NAME_CONFUSION, FIELD_NAME);
                rawNames.put(FIELD_WEIBOID_CONFUSION, FIELD_WEIBOID);
                fieldTypes.put(FIELD_AVATAR, String.class);
                fieldTypes.put(FIELD_GENDER, int.class);
                fieldTypes.put(FIELD_NAME, String.class);
                fieldTypes.put(FIELD_WEIBOID, String.class);
            }
        }
    }

    public static WeiboUser createFrom(com.alibaba.fastjson.JSONObject rawObj, boolean isConfusionObj) {
        return createFrom(rawObj, isConfusionObj, false);
    }

    public static WeiboUser createFrom(com.alibaba.fastjson.JSONObject rawObj, boolean isConfusionObj, boolean clone) {
        // The cast to Object selects the general overload instead of calling this one again; the
        // ConvertibleMessage and String variants below use the same cast.
        return createFrom((Object) rawObj, isConfusionObj, clone);
    }

    public static WeiboUser createFrom(ConvertibleMessage message) {
        return createFrom(message, false, false);
    }

    public static WeiboUser createFrom(ConvertibleMessage message, boolean isConfusionObj) {
        return createFrom(message, isConfusionObj, false);
    }

    public static WeiboUser createFrom(ConvertibleMessage message, boolean isConfusionObj, boolean clone) {
        return createFrom((Object) message, isConfusionObj, clone);
    }

    /**
     * Builds an empty instance and returns it only when convertFrom accepts the input. For
     * example, createFrom("[1,2]") returns null because the string does not start with "{", and a
     * null argument also returns null.
     */
    public static WeiboUser createFrom(Object obj, boolean isConfusionObj, boolean clone) {
        WeiboUser result = new WeiboUser();
        return result.convertFrom(obj, isConfusionObj, clone) ? result : null;
    }

    public static WeiboUser createFrom(String jsonstr) {
        return createFrom(jsonstr, false, false);
    }

    public static WeiboUser createFrom(String jsonstr, boolean isConfusionObj) {
        return createFrom(jsonstr, isConfusionObj, false);
    }

    public static WeiboUser createFrom(String jsonstr, boolean isConfusionObj, boolean clone) {
        return createFrom((Object) jsonstr, isConfusionObj, clone);
    }

    /**
     * A null source, a missing gender or a failed conversion all give 0, so callers cannot tell
     * these cases from a stored gender of 0.
     */
    public static int genderFrom(RpcJsonSource source) {
        if (source == null)
            return 0;
        com.alibaba.fastjson.JSONObject jsonObj = source._getRpcJSONObject();
        Integer value = getGenderObj(jsonObj);
        return value == null ? 0 : value;
    }

    /**
     * Both branches return obj, so this gives exactly the result of getAvatarObj; getName and
     * getWeiboid follow the same pattern.
     */
    public static String getAvatar(com.alibaba.fastjson.JSONObject rawJsonObj) {
        String obj = getAvatarObj(rawJsonObj);
        if (obj == null)
            return null;
        return obj;
    }

    /**
     * The entry is read only when rawJsonObj is non-null, then converted to String. The cast sits
     * inside the try, so a conversion error or a wrong type is printed and turned into null, the
     * same result as a missing field.
     */
    public static String getAvatarObj(com.alibaba.fastjson.JSONObject rawJsonObj) {
        try {
            return (String) JsonConverter.jsonObjectToObject(
                    rawJsonObj == null ? null : rawJsonObj.get(FIELD_AVATAR),
                    String.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Unboxes the decoded value, with 0 standing in for a null from getGenderObj.
     */
    public static int getGender(com.alibaba.fastjson.JSONObject rawJsonObj) {
        Integer obj = getGenderObj(rawJsonObj);
        return obj == null ? 0 : obj;
    }

    /**
     * Same read-and-convert pattern as getAvatarObj but asks for Integer. Any exception becomes
     * null, which getGender and genderFrom then report as 0.
     */
    public static Integer getGenderObj(com.alibaba.fastjson.JSONObject rawJsonObj) {
        try {
            return (Integer) JsonConverter.jsonObjectToObject(
                    rawJsonObj == null ? null : rawJsonObj.get(FIELD_GENDER),
                    Integer.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String getName(com.alibaba.fastjson.JSONObject rawJsonObj) {
        String obj = getNameObj(rawJsonObj);
        if (obj == null)
            return null;
        return obj;
    }

    public static String getNameObj(com.alibaba.fastjson.JSONObject rawJsonObj) {
        try {
            return (String) JsonConverter.jsonObjectToObject(
                    rawJsonObj == null ? null : rawJsonObj.get(FIELD_NAME),
                    String.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String getWeiboid(com.alibaba.fastjson.JSONObject rawJsonObj) {
        String obj = getWeiboidObj(rawJsonObj);
        if (obj == null)
            return null;
        return obj;
    }

    public static String getWeiboidObj(com.alibaba.fastjson.JSONObject rawJsonObj) {
        try {
            return (String) JsonConverter.jsonObjectToObject(
                    rawJsonObj == null ? null : rawJsonObj.get(FIELD_WEIBOID),
                    String.class, null, 0, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String nameFrom(RpcJsonSource source) {
        if (source == null)
            return null;
        com.alibaba.fastjson.JSONObject jsonObj = source._getRpcJSONObject();
        return getNameObj(jsonObj);
    }

    /**
     * A null target is ignored without error. A null value removes the key instead of storing JSON
     * null, so later reads see the field as absent.
     */
    public static void setAvatar(String obj, com.alibaba.fastjson.JSONObject rawJsonObj) {
        if (rawJsonObj == null)
            return;
        try {
            if (obj == null)
                rawJsonObj.remove(FIELD_AVATAR);
            else
                rawJsonObj.put(FIELD_AVATAR, obj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gender is primitive and is therefore always written, never removed; setting 0 stores an
     * explicit 0 in the object.
     */
    public static void setGender(int value, com.alibaba.fastjson.JSONObject rawJsonObj) {
        if (rawJsonObj == null)
            return;
        try {
            rawJsonObj.put(FIELD_GENDER, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same remove-on-null rule as setAvatar, applied to the name key.
     */
    public static void setName(String obj, com.alibaba.fastjson.JSONObject rawJsonObj) {
        if (rawJsonObj == null)
            return;
        try {
            if (obj == null)
                rawJsonObj.remove(FIELD_NAME);
            else
                rawJsonObj.put(FIELD_NAME, obj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setWeiboid(String obj, com.alibaba.fastjson.JSONObject rawJsonObj) {
        if (rawJsonObj == null)
            return;
        try {
            if (obj == null)
                rawJsonObj.remove(FIELD_WEIBOID);
            else
                rawJsonObj.put(FIELD_WEIBOID, obj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String weiboidFrom(RpcJsonSource source) {
        if (source == null)
            return null;
        com.alibaba.fastjson.JSONObject jsonObj = source._getRpcJSONObject();
        return getWeiboidObj(jsonObj);
    }

    /**
     * The backing object. Unless a clone flag was set, it is the very JSONObject the caller passed
     * in, so later changes made through either reference are seen by both.
     */
    protected com.alibaba.fastjson.JSONObject rawObject;

    /**
     * Set to true by the setters, _setField and merge. Reset to false by convertFrom for any
     * non-null argument.
     */
    protected boolean changed;

    /**
     * Only one observer is kept. It is called after each setter and each successful _setField with
     * the field name, and after merge with null.
     */
    protected ChangeObserver observer;

    /**
     * Cache of decoded getter values keyed by raw field name, created on the first non-null put.
     * It is cleared whenever rawObject is replaced or bulk-changed (convertFrom, _setJSONObject,
     * merge) so stale values are not returned.
     */
    private ConcurrentHashMap<String, Object> fieldValues = null;

    public WeiboUser() {
        // Leaves rawObject null. Getters tolerate this, and setters create an empty object on
        // demand.
        super();
    }

    public WeiboUser(com.alibaba.fastjson.JSONObject rawObj, boolean isConfusionObj) {
        this(rawObj, isConfusionObj, false);
    }

    /**
     * Create from JSONObject.
     */
    public WeiboUser(com.alibaba.fastjson.JSONObject rawObj, boolean isConfusionObj, boolean clone) {
        this();
        // The boolean from convertFrom is discarded, so an unusable input leaves the instance
        // empty instead of failing.
        convertFrom(rawObj, isConfusionObj, clone);
    }

    public WeiboUser(ConvertibleMessage message) {
        this(message, false, false);
    }

    public WeiboUser(ConvertibleMessage message, boolean isConfusionObj) {
        this(message, isConfusionObj, false);
    }

    /**
     * Create from ConvertibleMessage.
     */
    public WeiboUser(ConvertibleMessage message, boolean isConfusionObj, boolean clone) {
        this();
        convertFrom(message, isConfusionObj, clone);
    }

    /**
     * Get all fields of this POJO.
     * 
     * @return A set contains all fields
     */
    @Override
    public Set<String> _getAllFields() {
        // Returns the live key view of the shared static map, so removing from the returned set
        // would change the field list for every instance.
        initMaps();
        return confusionNames.keySet();
    }

    /**
     * Get JSON object of this POJO.
     * 
     * @return JSON object of this POJO
     */
    @Override
    public com.alibaba.fastjson.JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    /**
     * Get JSON object of this POJO.
     * 
     * @param isConfusionObj
     *            passed on as the clone flag of _getAsObject.
     * @return JSON object of this POJO
     */
    @Override
    public com.alibaba.fastjson.JSONObject _getAsJsonObject(boolean isConfusionObj) {
        return (com.alibaba.fastjson.JSONObject) _getAsObject(false, isConfusionObj);
    }

    /**
     * Get number of this POJO.
     * 
     * @return number of this POJO
     */
    @Override
    public Number _getAsNumber() {
        // _getDefalutField always returns null in this class, so this method returns null without
        // converting anything.
        final String field = this._getDefalutField();
        if (field == null)
            return null;
        Number result;
        try {
            result = (Number) JsonConverter.jsonObjectToObject(this._getField(field), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Get JSON object of this POJO.
     * 
     * @return JSON object of this POJO
     */
    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    /**
     * Get JSON object of this POJO.
     * 
     * @param isConfusionObj
     *            the returned object is confusion.
     * @return JSON object of this POJO
     */
    @Override
    public Object _getAsObject(boolean isConfusionObj) {
        return _getAsObject(isConfusionObj, false);
    }

    /**
     * Get JSON object of this POJO.
     * 
     * @param isConfusionObj
     *            the returned object is confusion.
     * @param clone
     *            the returned object should be a clone of inner JSONObject.
     * @return JSON object of this POJO
     */
    @Override
    public Object _getAsObject(boolean isConfusionObj, boolean clone) {
        Object result;
        // Even a read creates and keeps an empty rawObject when none exists, and isConfusionObj is
        // not consulted in this branch. For example, new WeiboUser()._getAsObject() returns {} and
        // later _getRawJSONObject calls return that same object.
        if (rawObject == null) {
            ensureRawObject();
            result = clone ? rawObject.clone() : rawObject;
        } else {
            // toConfusionObject only returns the object or its clone, so both branches yield the
            // same content and differ only in whether a copy is made.
            result = isConfusionObj ? toConfusionObject(rawObject, clone) // to confusion object
                    : clone ? rawObject.clone() : rawObject; // raw object.
        }
        return result;
    }

    /**
     * Get String of this POJO.
     * 
     * @return String of this POJO
     */
    @Override
    public String _getAsString() {
        // Returns null for the same reason as _getAsNumber: there is no default field.
        final String field = this._getDefalutField();
        if (field == null)
            return null;
        String result;
        try {
            result = (String) JsonConverter.jsonObjectToObject(this._getField(field), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * An unknown name gives null; each of the four known names maps to itself.
     */
    public String _getConfusionName(String rawName) {
        initMaps();
        String field = confusionNames.get(rawName);
        return field == null ? null : field;
    }

    /**
     * Return default field name of this POJO.
     * 
     * @return default field name or null if none.
     */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Get the value of a field from the inner JSONObject.
     */
    @Override
    public Object _getField(String field) {
        // Returns the stored JSON value as it is, without the JsonConverter step or the cache used
        // by the typed getters.
        if (rawObject == null)
            return null;
        else
            return rawObject.get(field);
    }

    /**
     * Get field type.
     * 
     * @param field
     *            field name of this POJO
     * @return field type
     */
    @Override
    public Class<?> _getFieldType(String field) {
        // An unknown or null field gives null; gender reports int.class.
        if (field == null)
            return null;
        initMaps();
        return fieldTypes.get(field);
    }

    /**
     * Get generic field type.
     * 
     * @param rawName
     *            field
     * @return a java Class array or null if field is not generic.
     */
    @Override
    public Class<?>[] _getGenricFieldType(String rawName) {
        return _getGenricFieldTypeStatic(rawName);
    }

    /**
     * Get the inner JSONObject of this POJO.
     */
    public com.alibaba.fastjson.JSONObject _getRawJSONObject() {
        return rawObject;
    }

    /**
     * The lookup goes through rawNames, mapping a confusion name back to its raw name; the local
     * variable holds that raw name.
     */
    public String _getRawName(String filedName) {
        initMaps();
        String confusionName = rawNames.get(filedName);
        return confusionName == null ? null : confusionName;
    }

    /**
     * Like _getRawJSONObject().
     */
    @Override
    public com.alibaba.fastjson.JSONObject _getRpcJSONObject() {
        // Same reference as _getRawJSONObject; the static xxxFrom helpers read fields through this
        // method.
        return this.rawObject;
    }

    /**
     * Set a field of the inner JSONObject.
     */
    @Override
    public boolean _setField(String field, Object value) {
        // The changed flag and ensureRawObject take effect before the conversion, so even a failed
        // write leaves changed true and rawObject non-null.
        changed = true;
        ensureRawObject();
        // The cache entry is dropped rather than updated because the stored form comes from
        // objectToJSONObject and may differ from the argument, so the next typed getter re-decodes
        // it.
        putCachedValue(field, null);
        // Only JSONException is caught here; on that failure the method returns false before the
        // observer is called, and other exceptions propagate.
        try {
            if (value == null)
                this.rawObject.remove(field);
            else
                this.rawObject.put(field, JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (com.alibaba.fastjson.JSONException ex) {
            ex.printStackTrace();
            return false;
        }
        if (observer != null)
            observer.onChanged(field);
        return true;
    }

    /**
     * Replace the inner JSONObject.
     */
    public WeiboUser _setJSONObject(com.alibaba.fastjson.JSONObject jsonObj) {
        // The field cache is cleared, and the changed flag is left as it is.
        this.clearCachedValues();
        // jsonObj is stored by reference and may be null; the previous object is neither copied
        // nor merged.
        this.rawObject = jsonObj;
        return this;
    }

    /**
     * Add observer to this POJO.
     */
    public void _setObjectObserver(ChangeObserver _observer) {
        this.observer = _observer;
    }

    protected Object getCachedValue(String key) {
        // Returns null both when no cache exists yet and when the key is absent, and getters treat
        // either case as a miss.
        return this.fieldValues == null ? null : this.fieldValues.get(key);
    }

    protected void ensureRawObject() {
        if (rawObject == null)
            rawObject = new com.alibaba.fastjson.JSONObject();
    }

    protected void putCachedValue(String key, Object value) {
        // ConcurrentHashMap rejects null values, so null means remove, and the map is created only
        // when a non-null value needs storing. For example, putCachedValue("name", null) before
        // any cache exists does nothing.
        if (fieldValues == null) {
            if (value == null)
                return;
            fieldValues = new ConcurrentHashMap<String, Object>();
        }
        if (value != null)
            fieldValues.put(key, value);
        else
            fieldValues.remove(key);
    }

    protected void clearCachedValues() {
        // Empties the existing map but keeps the instance, so later puts reuse it.
        if (this.fieldValues != null)
            this.fieldValues.clear();
    }

    @Override
    public Object clone() {
        // Goes through the clone path of the constructor, so the copy gets its own cloned
        // JSONObject. The observer and cache are not carried over and changed starts false. A null
        // rawObject gives a copy whose rawObject is also null, because convertFrom rejects null.
        return new WeiboUser(this.rawObject, false, true);
    }

    public WeiboUser cloneThis() {
        return (WeiboUser) clone();
    }

    /**
     * Raw and confusion names are identical, so the conversion is only the optional clone; null
     * stays null.
     */
    public com.alibaba.fastjson.JSONObject confusionToRawObject(com.alibaba.fastjson.JSONObject jsonObj, boolean clone) {
        if (jsonObj == null)
            return null;
        return clone ? jsonObj.clone() : jsonObj;
    }

    /**
     * Initialize this POJO from JSON object or subclass or JSON string.
     * 
     * @param jsonObj
     *            JSONObject, or JSON string or ConvertibleMessage.
     * @return true if jsonObj is valid.
     */
    @Override
    public boolean convertFrom(Object jsonObj) {
        return convertFrom(jsonObj, false, false);
    }

    /**
     * Initialize this POJO from JSON object or subclass or JSON string.
     * 
     * @param jsonObj
     *            JSONObject, or JSON string or ConvertibleMessage.
     * @param isConfusionObj
     *            the jsonObj is confusion.
     * @return true if jsonObj is valid.
     */
    @Override
    public boolean convertFrom(Object jsonObj, boolean isConfusionObj) {
        return convertFrom(jsonObj, isConfusionObj, false);
    }

    /**
     * Initialize this POJO from JSON object or subclass or JSON string.
     * 
     * @param obj
     *            JSONObject, or JSON string or ConvertibleMessage.
     * @param isConfusionObj
     *            the jsonObj is confusion.
     * @param clone
     *            the inner JSONObject should be a clone of jsonObj.
     * @return true if jsonObj is valid.
     */
    @Override
    public boolean convertFrom(Object obj, boolean isConfusionObj, boolean clone) {
        // A null argument is rejected before any state changes. Any other argument resets changed
        // before the type checks, so even an unsupported type such as an Integer returns false
        // with changed already cleared.
        if (obj == null)
            return false;
        changed = false;
        if (obj instanceof com.alibaba.fastjson.JSONObject) {
            this.clearCachedValues();
            com.alibaba.fastjson.JSONObject jsonObj = (com.alibaba.fastjson.JSONObject) obj;
            this.rawObject = isConfusionObj ? confusionToRawObject(jsonObj, clone) // confusion object
                    : clone ? jsonObj.clone() : jsonObj; // rawobject
            return true;
        } else if (obj instanceof ConvertibleMessage) {
            this.clearCachedValues();
            // The other message supplies its non-confusion object, cloned when requested;
            // isConfusionObj is not used on this path, and the cast requires that object to be a
            // JSONObject.
            this.rawObject = (com.alibaba.fastjson.JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, clone);
            return true;
        } else if ((obj instanceof String && ((String) obj).startsWith("{"))) {
            this.clearCachedValues();
            com.alibaba.fastjson.JSONObject jsonObj = com.alibaba.fastjson.JSONObject.parseObject((String) obj);
            this.rawObject = isConfusionObj ? confusionToRawObject(jsonObj, clone) // confusion object
                    : clone ? jsonObj.clone() : jsonObj; // rawobject
            return true;
        }
        return false;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage jsonObj) {
        // Reads the message's confusion form, or this instance's own when the argument is null,
        // and loads it back with isConfusionObj true and no clone. In the null case the instance
        // ends up with the same rawObject (created empty if absent), a cleared cache and changed
        // reset to false.
        return convertFrom((jsonObj == null ? this : jsonObj)._getAsObject(true), true);
    }

    /**
     * Copy this POJO into the given message.
     */
    @Override
    public boolean convertTo(ConvertibleMessage message) {
        return convertTo(message, false);
    }

    /**
     * Copy this POJO into the given message.
     */
    @Override
    public boolean convertTo(ConvertibleMessage message, boolean clone) {
        // A null message gives false. Otherwise rawObject is passed without a confusion step, and
        // with clone false the target receives the same JSONObject reference this instance holds.
        return message != null ? message.convertFrom(rawObject, false, clone) : false;
    }

    /**
     * 用户头像
     *
     * @return avatar
     */
    public String getAvatar() {
        if (this.rawObject == null)
            return null;
        // The cache is checked first. On a miss the value is decoded from rawObject and cached
        // only if non-null, so a missing avatar is decoded again on every call.
        String result = (String) getCachedValue(FIELD_AVATAR);
        if (result == null) {
            result = getAvatarObj(this.rawObject);
            putCachedValue(FIELD_AVATAR, result);
            if (result == null)
                return null;
        }
        return result;
    }

    /**
     * 微博性别
     *
     * @return gender
     */
    public int getGender() {
        // Without a backing object the getter returns 0 before consulting the cache.
        if (this.rawObject == null)
            return 0;
        // A cached Integer comes either from an earlier decode or from setGender, which boxes its
        // argument.
        Integer result = (Integer) getCachedValue(FIELD_GENDER);
        if (result != null)
            return result;
        result = getGenderObj(this.rawObject);
        putCachedValue(FIELD_GENDER, result);
        // A missing or unconvertible gender is not cached, because putCachedValue drops null, and
        // it reads as 0.
        return result == null ? 0 : result;
    }

    /**
     * 微博用户名
     *
     * @return name
     */
    public String getName() {
        // Same cache-then-decode pattern as getAvatar, keyed by FIELD_NAME; getWeiboid below
        // repeats it for FIELD_WEIBOID.
        if (this.rawObject == null)
            return null;
        String result = (String) getCachedValue(FIELD_NAME);
        if (result == null) {
            result = getNameObj(this.rawObject);
            putCachedValue(FIELD_NAME, result);
            if (result == null)
                return null;
        }
        return result;
    }

    /**
     * 微博id
     *
     * @return weiboid
     */
    public String getWeiboid() {
        if (this.rawObject == null)
            return null;
        String result = (String) getCachedValue(FIELD_WEIBOID);
        if (result == null) {
            result = getWeiboidObj(this.rawObject);
            putCachedValue(FIELD_WEIBOID, result);
            if (result == null)
                return null;
        }
        return result;
    }

    /**
     * Check whether this POJO is changed since construction.
     * 
     * @return return true if components not equals init value.
     */
    public boolean hasChanged() {
        // The flag reflects setter, _setField and merge calls since the last convertFrom with a
        // non-null argument; _setJSONObject leaves it untouched.
        return this.changed;
    }

    /**
     * Merge JSONObject into this POJO.
     * 
     * @param jsonObj
     *            JSONObject or subclass
     * @param isConfusionObj
     *            jsonObj is confusion object
     * @return true if jsonObj is valid
     */
    public boolean merge(com.alibaba.fastjson.JSONObject jsonObj, boolean isConfusionObj) {
        if (jsonObj == null)
            return false;
        // The changed flag is set and the cache is cleared before copying, even when jsonObj has
        // no keys.
        changed = true;
        try {
            this.clearCachedValues();
            com.alibaba.fastjson.JSONObject newUserObj = isConfusionObj ? confusionToRawObject(jsonObj, false)
                    : jsonObj;
            this.ensureRawObject();
            // Top-level keys are copied one by one, overwriting existing values and keeping keys
            // that jsonObj lacks. For example, {"name":"a","gender":1} merged with {"name":"b"}
            // becomes {"name":"b","gender":1}.
            for (String key : newUserObj.keySet())
                this.rawObject.put(key, newUserObj.get(key));
            if (observer != null)
                observer.onChanged(null);
            return true;
        } catch (com.alibaba.fastjson.JSONException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Merge ConvertibleMessage into this POJO.
     * 
     * @param message
     *            message to merge
     * @return true if message is valid
     */
    @Override
    public boolean merge(ConvertibleMessage message) {
        // The message's non-confusion object is merged as a raw object, and the cast requires that
        // object to be a JSONObject; a null message gives false.
        return message != null ? merge((com.alibaba.fastjson.JSONObject) message._getAsObject(false), false) : false;
    }

    /**
     * 用户头像
     * 
     * @param avatar
     *            avatar
     */
    public void setAvatar(String avatar) {
        changed = true;
        ensureRawObject();
        // The cache is updated before the JSON write, so the next getAvatar returns the argument
        // without decoding. Passing null removes both the cache entry and the JSON key.
        putCachedValue(FIELD_AVATAR, avatar);
        setAvatar(avatar, this.rawObject);
        if (observer != null)
            observer.onChanged(FIELD_AVATAR);
    }

    /**
     * 微博性别
     * 
     * @param gender
     *            gender
     */
    public void setGender(int gender) {
        changed = true;
        ensureRawObject();
        // Boxes the int into the cache so getGender returns it directly on the next call.
        putCachedValue(FIELD_GENDER, gender);
        setGender(gender, this.rawObject);
        if (observer != null)
            observer.onChanged(FIELD_GENDER);
    }

    /**
     * 微博用户名
     * 
     * @param name
     *            name
     */
    public void setName(String name) {
        changed = true;
        ensureRawObject();
        putCachedValue(FIELD_NAME, name);
        setName(name, this.rawObject);
        if (observer != null)
            observer.onChanged(FIELD_NAME);
    }

    /**
     * 微博id
     * 
     * @param weiboid
     *            weiboid
     */
    public void setWeiboid(String weiboid) {
        changed = true;
        ensureRawObject();
        putCachedValue(FIELD_WEIBOID, weiboid);
        setWeiboid(weiboid, this.rawObject);
        if (observer != null)
            observer.onChanged(FIELD_WEIBOID);
    }

    /**
     * Confusion and raw names are identical, so only the optional clone is applied; null stays
     * null.
     */
    public com.alibaba.fastjson.JSONObject toConfusionObject(com.alibaba.fastjson.JSONObject jsonObj, boolean clone) {
        if (jsonObj == null)
            return null;
        return clone ? jsonObj.clone() : jsonObj;
    }

    public String toJSONString() {
        // Produces the same text as toString, including "{}" when there is no backing object.
        return toString();
    }

    /**
     * Return the string of this POJO.
     */
    @Override
    public String toString() {
        if (rawObject == null)
            return "{}";
        // Circular reference detection is disabled, so an object that appears more than once is
        // written out in full each time instead of as a fastjson reference marker.
        return com.alibaba.fastjson.JSON.toJSONString(rawObject,
                com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect);
    }
}
