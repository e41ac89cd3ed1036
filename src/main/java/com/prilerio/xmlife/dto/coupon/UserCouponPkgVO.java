/*
 * Wraps a fastjson JSONObject that holds a coupon package, made of a package name string and a
 * list of UserCouponVO entries, behind the ConvertibleMessage interface. The JSONObject is the
 * only real store of state. Getters decode fields from it on demand and memoize the decoded values
 * in a per-instance cache. Setters update both the cache and the JSON, then notify an optional
 * ChangeObserver. Static helpers do the same reads and writes on any JSONObject or RpcJsonSource,
 * and the instance methods delegate to them. Field metadata maps are built lazily once under a
 * class lock, and since each "confusion" name equals its raw name, confusion conversions only pass
 * the JSON through or clone it.
 */
package com.prilerio.xmlife.dto.coupon;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UserCouponPkgVO implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * Element classes for generic fields, keyed by raw field name; only the list field has an
     * entry, mapping to UserCouponVO.
     */
    private static HashMap<String, Class<?>[]> genericTypes = null;

    /**
     * All four metadata maps stay null until initMaps runs, so every reader calls initMaps first.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;

    private static HashMap<String, String> confusionNames = null;

    private static HashMap<String, String> rawNames = null;

    public static final String FIELD_PKGNAME_CONFUSION = "pkgName";
    public static final String FIELD_USERCOUPONVOLIST_CONFUSION = "userCouponVOList";

    public static final String FIELD_PKGNAME = "pkgName";
    public static final String FIELD_USERCOUPONVOLIST = "userCouponVOList";

    /**
     * Returns the element types used to decode a generic field, e.g. "userCouponVOList" gives
     * {UserCouponVO.class}, while "pkgName" or an unknown name gives null.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldname) {
        if (fieldname == null) {
            return null;
        }
        initMaps();
        return genericTypes.get(fieldname);
    }

    private static void initMaps() {
        // The class lock plus the null check on fieldTypes make the maps get built exactly once
        // even with concurrent first callers; fieldTypes is tested as the guard, so it must stay
        // assigned alongside the others.
        synchronized (UserCouponPkgVO.class) {
            if (fieldTypes == null) {
                genericTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
                confusionNames.put(UserCouponPkgVO.FIELD_PKGNAME, UserCouponPkgVO.FIELD_PKGNAME_CONFUSION);
                confusionNames.put(UserCouponPkgVO.FIELD_USERCOUPONVOLIST, UserCouponPkgVO.FIELD_USERCOUPONVOLIST_CONFUSION);
                rawNames.put(UserCouponPkgVO.FIELD_PKGNAME, UserCouponPkgVO.FIELD_PKGNAME);
                rawNames.put(UserCouponPkgVO.FIELD_USERCOUPONVOLIST, UserCouponPkgVO.FIELD_USERCOUPONVOLIST);
                {
                    fieldTypes.put(UserCouponPkgVO.FIELD_PKGNAME, String.class);
                    fieldTypes.put(UserCouponPkgVO.FIELD_USERCOUPONVOLIST, List.class);
                    genericTypes.put(UserCouponPkgVO.FIELD_USERCOUPONVOLIST, new Class<?>[] { UserCouponVO.class });
                }
            }
        }
    }

    public static UserCouponPkgVO createFrom(JSONObject rpcJSONObject, boolean confusion) {
        return UserCouponPkgVO.createFrom(rpcJSONObject, confusion, false);
    }

    public static UserCouponPkgVO createFrom(JSONObject rpcJSONObject, boolean confusion, boolean copy) {
        return createFrom((Object) rpcJSONObject, confusion, copy);
    }

    public static UserCouponPkgVO createFrom(ConvertibleMessage msg) {
        return (UserCouponPkgVO.createFrom(msg, false, false));
    }

    public static UserCouponPkgVO createFrom(ConvertibleMessage msg, boolean confusion) {
        return (UserCouponPkgVO.createFrom(msg, confusion, false));
    }

    public static UserCouponPkgVO createFrom(ConvertibleMessage msg, boolean confusion, boolean copy) {
        return createFrom((Object) msg, confusion, copy);
    }

    /**
     * All createFrom overloads funnel here; a null result means convertFrom rejected the input
     * (null, an unsupported type, or a string not starting with "{") rather than an empty package.
     */
    public static UserCouponPkgVO createFrom(Object obj, boolean confusion, boolean copy) {
        UserCouponPkgVO object = new UserCouponPkgVO();
        return object.convertFrom(obj, confusion, copy) ? object : null;
    }

    public static UserCouponPkgVO createFrom(String rpcJSONObject) {
        return createFrom(rpcJSONObject, false, false);
    }

    public static UserCouponPkgVO createFrom(String rpcJSONObject, boolean confusion) {
        return createFrom(rpcJSONObject, confusion, false);
    }

    public static UserCouponPkgVO createFrom(String rpcJSONObject, boolean confusion, boolean copy) {
        return createFrom((Object) rpcJSONObject, confusion, copy);
    }

    public static String getPkgName(JSONObject json) {
        String value = getPkgNameObj(json);
        return value == null ? null : value;
    }

    /**
     * Decodes the raw "pkgName" value through JsonConverter; a null JSON, a missing key, or any
     * conversion exception yields null, with the exception only printed.
     */
    public static String getPkgNameObj(JSONObject json) {
        String obj = null;
        try {
            obj = (String) JsonConverter.jsonObjectToObject(json == null ? null : json.get(UserCouponPkgVO.FIELD_PKGNAME), String.class,
                    null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static List<UserCouponVO> getUserCouponVOList(JSONObject json) {
        List<UserCouponVO> value = getUserCouponVOListObj(json);
        return value == null ? null : value;
    }

    /**
     * Decodes the JSON array under "userCouponVOList" into a List of UserCouponVO, passing the
     * generic element type so JsonConverter knows what each entry becomes; failures print and
     * return null.
     */
    public static List<UserCouponVO> getUserCouponVOListObj(JSONObject json) {
        List<UserCouponVO> obj = null;
        try {
            obj = (List<UserCouponVO>) JsonConverter.jsonObjectToObject(
                    json == null ? null : json.get(UserCouponPkgVO.FIELD_USERCOUPONVOLIST), List.class,
                    UserCouponPkgVO._getGenricFieldTypeStatic(UserCouponPkgVO.FIELD_USERCOUPONVOLIST), 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Null-tolerant reader for any RpcJsonSource, using whatever JSONObject the source exposes.
     */
    public static String pkgNameFrom(RpcJsonSource msg) {
        String obj = msg == null ? null : getPkgNameObj(msg._getRpcJSONObject());
        return obj == null ? null : obj;
    }

    /**
     * A null value removes the key instead of storing a JSON null, so a later read sees the field
     * as absent; a null json makes this a no-op.
     */
    public static void setPkgName(String strValue, JSONObject json) {
        if (json != null) {
            try {
                if (strValue == null) {
                    json.remove(UserCouponPkgVO.FIELD_PKGNAME);
                } else {
                    json.put(UserCouponPkgVO.FIELD_PKGNAME, strValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setUserCouponVOList(List<UserCouponVO> value, JSONObject json) {
        if (json != null) {
            try {
                if (value == null) {
                    json.remove(UserCouponPkgVO.FIELD_USERCOUPONVOLIST);
                } else {
                    // Each element is turned into its own JSON form via _getAsObject(false); a
                    // null element stays a null array slot, so a list [a, null] becomes [a-json,
                    // null] and keeps its length.
                    JSONArray jarr = value == null ? null : new JSONArray();
                    if (value != null) {
                        for (UserCouponVO item : value) {
                            Object jsonWV = item == null ? null : item._getAsObject(false);
                            if (jarr != null) {
                                jarr.add(jsonWV);
                            }
                        }
                    }
                    json.put(UserCouponPkgVO.FIELD_USERCOUPONVOLIST, jarr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static List<UserCouponVO> userCouponVOListFrom(RpcJsonSource msg) {
        List<UserCouponVO> obj = msg == null ? null : getUserCouponVOListObj(msg._getRpcJSONObject());
        return obj == null ? null : obj;
    }

    /**
     * Backing store shared by every accessor; it may be supplied from outside (not copied unless
     * copy is requested), so writes here are visible to whoever else holds the same JSONObject.
     */
    protected JSONObject json = null;

    /**
     * Set by every mutating call and reset only by a successful convertFrom, so it reports edits
     * made since the last load.
     */
    protected boolean changed;

    protected ChangeObserver observer;

    public UserCouponPkgVO() {

    }

    public UserCouponPkgVO(JSONObject rpcJSONObject, boolean confusion) {
        this(rpcJSONObject, confusion, false);
    }

    /**
     * Construction does not fail on bad input: if convertFrom rejects the argument, the object is
     * simply left with a null json.
     */
    public UserCouponPkgVO(JSONObject rpcJSONObject, boolean confusion, boolean copy) {
        this();
        convertFrom(rpcJSONObject, confusion, copy);
    }

    public UserCouponPkgVO(ConvertibleMessage msg) {
        this(msg, false, false);
    }

    public UserCouponPkgVO(ConvertibleMessage msg, boolean confusion) {
        this(msg, confusion, false);
    }

    public UserCouponPkgVO(ConvertibleMessage msg, boolean confusion, boolean copy) {
        this();
        convertFrom(msg, confusion, copy);
    }

    /**
     * The key set of confusionNames is returned directly, so it always contains exactly the two
     * declared field names.
     */
    @Override
    public Set<String> _getAllFields() {
        initMaps();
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
        // _getDefalutField always returns null here, so this method and _getAsString both return
        // null without reading any field.
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }

        Number obj = null;
        try {
            obj = (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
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
    public Object _getAsObject(boolean confusion, boolean copy) {
        // With no JSON yet, an empty JSONObject is created and stored first, so even a fresh
        // instance exposes a non-null object; the confusion flag is not consulted on this path.
        if (json == null) {
            ensureJson();
            return copy ? json.clone() : json;
        }
        return (!confusion ? (copy ? json.clone() : json) : toConfusionObject(json, copy));
    }

    @Override
    public String _getAsString() {
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }

        String obj = null;
        try {
            obj = (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public String _getConfusionName(String key) {
        initMaps();
        String obj = confusionNames.get(key);
        return obj == null ? null : obj;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String key) {
        return json == null ? null : json.get(key);
    }

    @Override
    public Class<?> _getFieldType(String fieldname) {
        if (fieldname == null) {
            return null;
        }
        initMaps();
        return fieldTypes.get(fieldname);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldname) {
        return UserCouponPkgVO._getGenricFieldTypeStatic(fieldname);
    }

    public JSONObject _getRawJSONObject() {
        return json;
    }

    public String _getRawName(String key) {
        initMaps();
        String obj = rawNames.get(key);
        return obj == null ? null : obj;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return json;
    }

    @Override
    public boolean _setField(String key, Object value) {
        changed = true;
        ensureJson();
        putCached(key, null);
        try {
            // The value is first converted to its JSON form; a conversion failure returns false
            // and skips the observer, though changed is already true.
            json.put(key, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        if (observer != null) {
            observer.onChanged(key);
        }
        return true;
    }

    /**
     * Clearing the cache first keeps typed getters from serving values that belonged to the
     * previous JSONObject.
     */
    public UserCouponPkgVO _setJSONObject(JSONObject json) {
        this.clearCache();
        this.json = json;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    protected Object getCached(String key) {
        return cache == null ? null : cache.get(key);
    }

    protected void ensureJson() {
        if (json == null) {
            json = new JSONObject();
        }
    }

    /**
     * A null value means "forget this key", and no map is allocated just to remove something, so
     * the cache stays null until the first real value arrives.
     */
    protected void putCached(String key, Object value) {
        if (cache == null) {
            if (value == null) {
                return;
            }
            cache = new ConcurrentHashMap<String, Object>();
        }

        if (value != null) {
            cache.put(key, value);
        } else {
            cache.remove(key);
        }
    }

    private ConcurrentHashMap<String, Object> cache = null;

    protected void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public Object clone() {
        // The clone is built with copy set, so it gets its own cloned JSONObject; if this instance
        // has no JSON yet, convertFrom rejects the null and the clone also starts empty.
        return new UserCouponPkgVO(json, false, true);
    }

    public UserCouponPkgVO cloneThis() {
        return (UserCouponPkgVO) clone();
    }

    /**
     * Because confusion names match raw names, mapping back to raw names needs no renaming, only
     * an optional clone.
     */
    public JSONObject confusionToRawObject(JSONObject json, boolean copy) {
        return json == null ? json : (copy ? json.clone() : json);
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
    public boolean convertFrom(Object obj, boolean confusion, boolean copy) {
        if (obj == null) {
            return false;
        }
        // Reset happens only after the null check, so a rejected null input leaves the previous
        // changed flag intact.
        changed = false;
        JSONObject src;
        if (obj instanceof JSONObject) {
            clearCache();
            src = (JSONObject) obj;
            // A JSONObject is adopted by reference unless copy is set, so later edits on either
            // side are shared.
            json = confusion ? confusionToRawObject(src, copy)
                    : (copy ? src.clone() : src);
            return true;
        }

        if (obj instanceof ConvertibleMessage) {
            clearCache();
            ConvertibleMessage msg = (ConvertibleMessage) obj;
            // Another message hands over its own JSON (cloned only when copy is set); this assumes
            // its _getAsObject returns a JSONObject.
            src = (JSONObject) msg._getAsObject(false, copy);
            json = src;
            return true;
        }

        // Only text beginning with "{" is parsed, so a JSON array string or leading whitespace is
        // rejected with false; parse errors from fastjson are not caught here.
        if (obj instanceof String && ((String) obj).startsWith("{")) {
            clearCache();
            src = JSONObject.parseObject((String) obj);
            json = confusion ? confusionToRawObject(src, copy)
                    : (copy ? src.clone() : src);
            return true;
        }

        return false;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage msg) {
        // Passing null reloads this instance from its own confusion form, which here is the same
        // JSONObject, so the net effect is clearing the cache and resetting changed.
        return convertFrom((msg == null ? this : msg)._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage msg) {
        return convertTo(msg, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage msg, boolean confusion) {
        return msg == null ? false : msg.convertFrom(json, false, confusion);
    }

    /**
     * Returns null when no JSON is loaded; otherwise the first call decodes and caches the value,
     * and later calls return the cached value until a setter, _setField, merge or a reload
     * replaces or clears it.
     */
    public String getPkgName() {
        String value = null;
        if (json == null) {
            return null;
        }
        value = (String) getCached(UserCouponPkgVO.FIELD_PKGNAME);
        if (value == null) {
            value = getPkgNameObj(json);
            putCached(UserCouponPkgVO.FIELD_PKGNAME, value);

            if (value == null) {
                return null;
            }
        }
        return value;
    }

    /**
     * The returned list is the cached decoded object, not a view of the JSON, so changing it does
     * not alter the JSON or toString; call setUserCouponVOList to write changes back.
     */
    public List<UserCouponVO> getUserCouponVOList() {
        List<UserCouponVO> value = null;
        if (json == null) {
            return null;
        }
        value = (List<UserCouponVO>) getCached(UserCouponPkgVO.FIELD_USERCOUPONVOLIST);
        if (value == null) {
            value = getUserCouponVOListObj(json);
            putCached(UserCouponPkgVO.FIELD_USERCOUPONVOLIST, value);

            if (value == null) {
                return null;
            }
        }
        return value;
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Top-level keys from the argument overwrite same-named keys here, e.g. merging
     * {"pkgName":"B"} into {"pkgName":"A","userCouponVOList":[...]} keeps the list and replaces
     * the name; the observer gets null to signal more than one possible field changed.
     */
    public boolean merge(JSONObject json, boolean confusion) {
        if (json == null) {
            return false;
        }
        changed = true;
        try {
            clearCache();
            if (confusion) {
                json = confusionToRawObject(json, false);
            }
            ensureJson();
            for (String key : json.keySet()) {
                this.json.put(key, json.get(key));
            }
            if (observer != null) {
                observer.onChanged(null);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean merge(ConvertibleMessage msg) {
        return msg == null ? false : merge((JSONObject) msg._getAsObject(false), false);
    }

    /**
     * The cache takes the value as given while the JSON takes the same string, so the next getter
     * returns it without decoding.
     */
    public void setPkgName(String value) {
        changed = true;
        ensureJson();
        putCached(UserCouponPkgVO.FIELD_PKGNAME, value);
        setPkgName(value, json);

        if (observer != null) {
            observer.onChanged(UserCouponPkgVO.FIELD_PKGNAME);
        }
    }

    public void setUserCouponVOList(List<UserCouponVO> value) {
        changed = true;
        ensureJson();
        // The caller's list object itself is cached, while the JSON gets a freshly built array, so
        // later edits to that list show up in getUserCouponVOList but not in the serialized JSON.
        putCached(UserCouponPkgVO.FIELD_USERCOUPONVOLIST, value);
        setUserCouponVOList(value, json);

        if (observer != null) {
            observer.onChanged(UserCouponPkgVO.FIELD_USERCOUPONVOLIST);
        }
    }

    /**
     * Converting to confusion form is a pass-through or clone since the names are identical.
     */
    public JSONObject toConfusionObject(JSONObject json, boolean copy) {
        return json == null ? json : (copy ? json.clone() : json);
    }

    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // A missing JSON prints as "{}", and circular-reference detection is disabled so repeated
        // references are written out in full rather than as fastjson "$ref" placeholders.
        return json == null ? "{}" : JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
    }

}
