/*
 * Gives typed access to a fastjson JSONObject that holds six keys: an error code, a message, a
 * pass flag, a list of UserCouponVO and two maps keyed by coupon id. The static getX(JSONObject)
 * and setX(value, JSONObject) pairs decode and encode these keys on any JSONObject, and the xFrom
 * methods apply the same decoders to an RpcJsonSource. Instance getters decode lazily from the
 * wrapped object and keep results in a per-instance cache. Instance setters update that cache,
 * write through the static setters, mark the instance changed and notify an optional
 * ChangeObserver. The constructors, createFrom and convertFrom load the wrapped object from a
 * JSONObject, another ConvertibleMessage or JSON text, clearing the cache and resetting changed,
 * and toString serialises it back.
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
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CouponProductComposition implements ConvertibleMessage, Serializable, RpcJsonSource, Cloneable {
    /**
     * Each _CONFUSION constant holds the same text as its plain counterpart, so both forms address
     * the same JSON key.
     */
    public static final String FIELD_COUPONID2EXCLUSIVECOUPONIDLIST = "couponId2ExclusiveCouponIdList";
    public static final String FIELD_COUPONID2EXCLUSIVECOUPONIDLIST_CONFUSION = "couponId2ExclusiveCouponIdList";
    public static final String FIELD_COUPONID2PRODUCTIDLIST = "couponId2ProductIdList";
    public static final String FIELD_COUPONID2PRODUCTIDLIST_CONFUSION = "couponId2ProductIdList";
    public static final String FIELD_ERRORCODE = "errorCode";
    public static final String FIELD_ERRORCODE_CONFUSION = "errorCode";
    public static final String FIELD_MESSAGE = "message";
    public static final String FIELD_MESSAGE_CONFUSION = "message";
    public static final String FIELD_PASS = "pass";
    public static final String FIELD_PASS_CONFUSION = "pass";
    public static final String FIELD_USERCOUPONVOLIST = "userCouponVOList";
    public static final String FIELD_USERCOUPONVOLIST_CONFUSION = "userCouponVOList";
    /**
     * The four static tables stay null until initMaps fills them, and every method that reads them
     * calls initMaps first.
     */
    private static HashMap<String, Class<?>[]> genericTypes = null; 
    private static HashMap<String, Class<?>> fieldTypes = null; 
    private static HashMap<String, String> confusionNames = null; 
    private static HashMap<String, String> rawNames = null; 
    /**
     * Backing store for all six fields and for the cache's source of truth; null until a
     * successful convertFrom, a setter, merge, _setField or _getAsObject creates or assigns it,
     * and the instance getters return defaults while it is null.
     */
    protected JSONObject jsonObject;
    /**
     * Set by every setter, by merge and by _setField; reset to false by convertFrom, so loading
     * data never counts as a change.
     */
    protected boolean changed;
    protected ChangeObserver objectObserver;
    /**
     * Decoded or set values keyed by field name; the map is created only when a first non-null
     * value is stored, and it is cleared whenever the backing object is replaced or merged into.
     */
    private ConcurrentHashMap<String, Object> fieldCache = null;
    public CouponProductComposition() {
    }
    public CouponProductComposition(JSONObject jsonObject, boolean confusionKey) {
        this(jsonObject, confusionKey, false);
    }
    /**
     * If convertFrom rejects the input (null, or text not starting with '{'), the instance is left
     * without a backing object instead of failing.
     */
    public CouponProductComposition(JSONObject jsonObject, boolean confusionKey, boolean copy) {
        this();
        this.convertFrom(jsonObject, confusionKey, copy);
    }
    public CouponProductComposition(ConvertibleMessage source) {
        this(source, false, false);
    }
    public CouponProductComposition(ConvertibleMessage source, boolean confusionKey) {
        this(source, confusionKey, false);
    }
    public CouponProductComposition(ConvertibleMessage source, boolean confusionKey, boolean copy) {
        this();
        this.convertFrom(source, confusionKey, copy);
    }
    
    /**
     * Returns the element types recorded for a container field, or null for a null, scalar or
     * unknown field name.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        if (field == null) {
            return null;
        }
        initMaps();
        return genericTypes.get(field);
    }

    private static void initMaps() {
        // Locking on the class makes the null check and the filling of all four tables one step,
        // so concurrent first calls build them only once.
        synchronized (CouponProductComposition.class) {
            if (fieldTypes == null) {
                genericTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
                // Both name tables map each of the six field names to itself.
                confusionNames.put("couponId2ExclusiveCouponIdList", "couponId2ExclusiveCouponIdList");
                confusionNames.put("couponId2ProductIdList", "couponId2ProductIdList");
                confusionNames.put("errorCode", "errorCode");
                confusionNames.put("message", "message");
                confusionNames.put("pass", "pass");
                confusionNames.put("userCouponVOList", "userCouponVOList");
                rawNames.put("couponId2ExclusiveCouponIdList", "couponId2ExclusiveCouponIdList");
                rawNames.put("couponId2ProductIdList", "couponId2ProductIdList");
                rawNames.put("errorCode", "errorCode");
                rawNames.put("message", "message");
                rawNames.put("pass", "pass");
                rawNames.put("userCouponVOList", "userCouponVOList");
                fieldTypes.put("couponId2ExclusiveCouponIdList", Map.class);
                fieldTypes.put("couponId2ProductIdList", Map.class);
                // errorCode and pass are recorded as primitive classes here, while the static
                // decoders below ask JsonConverter for Integer and Boolean.
                fieldTypes.put("errorCode", int.class);
                fieldTypes.put("message", String.class);
                fieldTypes.put("pass", boolean.class);
                fieldTypes.put("userCouponVOList", List.class);
                // The array matches Map<String, List<String>> flattened in order: key type, value
                // type, then the element type of the value list.
                genericTypes.put("couponId2ExclusiveCouponIdList", new Class[]{
                        String.class, List.class, String.class
                    });
                genericTypes.put("couponId2ProductIdList", new Class[]{
                        String.class, ProductIdListAndReduceCash.class
                    });
                genericTypes.put("userCouponVOList", new Class[]{
                        UserCouponVO.class
                    });
            }
        }
    }

    /**
     * Reads straight from the source's RPC JSON object with the static decoder, so no field cache
     * of the source is consulted; a null source gives null.
     */
    public static Map<String, List<String>> couponId2ExclusiveCouponIdListFrom(RpcJsonSource source) {
        if (source == null) {
            return null;
        }
        Map<String, List<String>> result = getCouponId2ExclusiveCouponIdListObj(source
                ._getRpcJSONObject());
        return result == null ? null : result;
    }

    public static Map<String, ProductIdListAndReduceCash> couponId2ProductIdListFrom(RpcJsonSource source) {
        if (source == null) {
            return null;
        }
        Map<String, ProductIdListAndReduceCash> result = getCouponId2ProductIdListObj(source
                ._getRpcJSONObject());
        return result == null ? null : result;
    }

    public static CouponProductComposition createFrom(JSONObject jsonObject, boolean confusionKey) {
        return createFrom(jsonObject, confusionKey, false);
    }

    public static CouponProductComposition createFrom(JSONObject jsonObject, boolean confusionKey,
            boolean copy) {
        return createFrom((Object) jsonObject, confusionKey, copy);
    }

    public static CouponProductComposition createFrom(ConvertibleMessage source) {
        return createFrom(source, false, false);
    }

    public static CouponProductComposition createFrom(ConvertibleMessage source, boolean confusionKey) {
        return createFrom(source, confusionKey, false);
    }

    public static CouponProductComposition createFrom(ConvertibleMessage source,
            boolean confusionKey, boolean copy) {
        return createFrom((Object) source, confusionKey, copy);
    }

    /**
     * Every createFrom overload ends here; the result is null whenever convertFrom returns false,
     * so callers must check for null.
     */
    public static CouponProductComposition createFrom(Object obj, boolean confusionKey, boolean copy) {
        CouponProductComposition entry = new CouponProductComposition();
        boolean result = entry.convertFrom(obj, confusionKey, copy);
        return result ? entry : null;
    }

    public static CouponProductComposition createFrom(String json) {
        return createFrom(json, false, false);
    }

    public static CouponProductComposition createFrom(String json, boolean confusionKey) {
        return createFrom(json, confusionKey, false);
    }

    public static CouponProductComposition createFrom(String json, boolean confusionKey, boolean copy) {
        return createFrom((Object) json, confusionKey, copy);
    }

    /**
     * A null source, a missing key and a failed decode all give 0 here, so 0 cannot be told apart
     * from an absent code; getErrorCodeObj keeps the difference by returning null.
     */
    public static int errorCodeFrom(RpcJsonSource source) {
        if (source == null) {
            return 0;
        }
        Integer result = getErrorCodeObj(source._getRpcJSONObject());
        return result == null ? 0 : result.intValue();
    }

    public static Map<String, List<String>> getCouponId2ExclusiveCouponIdList(JSONObject jo) {
        Map<String, List<String>> result = getCouponId2ExclusiveCouponIdListObj(jo);
        return result == null ? null : result;
    }

    /**
     * Any exception during conversion is printed and swallowed before result is assigned, so a
     * failed decode returns null.
     */
    public static Map<String, List<String>> getCouponId2ExclusiveCouponIdListObj(JSONObject jo) {
        Map<String, List<String>> result = null;
        try {
            if ((result = (Map<String, List<String>> ) JsonConverter.jsonObjectToObject((jo == null ? null : jo
                    .get(FIELD_COUPONID2EXCLUSIVECOUPONIDLIST)), Map.class, _getGenricFieldTypeStatic(FIELD_COUPONID2EXCLUSIVECOUPONIDLIST), 0,
                    false)) == null) {
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Map<String, ProductIdListAndReduceCash> getCouponId2ProductIdList(JSONObject jo) {
        Map<String, ProductIdListAndReduceCash> result = getCouponId2ProductIdListObj(jo);
        return result == null ? null : result;
    }

    public static Map<String, ProductIdListAndReduceCash> getCouponId2ProductIdListObj(JSONObject jo) {
        Map<String, ProductIdListAndReduceCash> result = null;
        try {
            if ((result = (Map<String, ProductIdListAndReduceCash> ) JsonConverter.jsonObjectToObject((jo == null ? null : jo
                    .get(FIELD_COUPONID2PRODUCTIDLIST)), Map.class, _getGenricFieldTypeStatic(FIELD_COUPONID2PRODUCTIDLIST), 0, false)) == null) {
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getErrorCode(JSONObject jo) {
        Integer result = getErrorCodeObj(jo);
        return result == null ? 0 : result.intValue();
    }

    /**
     * Returning Integer rather than int lets a failed decode show as null, distinct from a stored
     * 0; getErrorCode collapses the two.
     */
    public static Integer getErrorCodeObj(JSONObject jo) {
        Integer result = null;
        try {
            if ((result = (Integer) JsonConverter.jsonObjectToObject((jo == null ? null : jo
                    .get(FIELD_ERRORCODE)), Integer.class, null, 0, false)) == null) {
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getMessage(JSONObject jo) {
        String result = getMessageObj(jo);
        return result == null ? null : result;
    }

    public static String getMessageObj(JSONObject jo) {
        String result = null;
        try {
            if ((result = (String) JsonConverter.jsonObjectToObject((jo == null ? null : jo
                    .get(FIELD_MESSAGE)), String.class, null, 0, false)) == null) {
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean getPass(JSONObject jo) {
        Boolean result = getPassObj(jo);
        return result == null ? false : result.booleanValue();
    }

    public static Boolean getPassObj(JSONObject jo) {
        Boolean result = null;
        try {
            if ((result = (Boolean) JsonConverter.jsonObjectToObject((jo == null ? null : jo
                    .get(FIELD_PASS)), Boolean.class, null, 0, false)) == null) {
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static List<UserCouponVO> getUserCouponVOList(JSONObject jo) {
        List<UserCouponVO> result = getUserCouponVOListObj(jo);
        return result == null ? null : result;
    }

    public static List<UserCouponVO> getUserCouponVOListObj(JSONObject jo) {
        List<UserCouponVO> result = null;
        try {
            if ((result = (List<UserCouponVO> ) JsonConverter.jsonObjectToObject((jo == null ? null : jo
                    .get(FIELD_USERCOUPONVOLIST)), List.class, _getGenricFieldTypeStatic(FIELD_USERCOUPONVOLIST), 0, false)) == null) {
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String messageFrom(RpcJsonSource source) {
        if (source == null) {
            return null;
        }
        String result = getMessageObj(source._getRpcJSONObject());
        return result == null ? null : result;
    }

    /**
     * A null source and a failed decode both read as false.
     */
    public static boolean passFrom(RpcJsonSource source) {
        if (source == null) {
            return false;
        }
        Boolean result = getPassObj(source._getRpcJSONObject());
        return result == null ? false : result.booleanValue();
    }

    /**
     * A null argument removes the key rather than storing JSON null; otherwise a fresh JSONObject
     * is built with each list copied into a new JSONArray, and a null list stays a null entry.
     */
    public static void setCouponId2ExclusiveCouponIdList(Map<String, List<String>> argument, JSONObject jo) {
        if (jo == null) {
            return;
        }
        try {
            if (argument == null) {
                jo.remove(FIELD_COUPONID2EXCLUSIVECOUPONIDLIST);
            } else {
                JSONObject result = argument == null ? null : new JSONObject();
                if (argument != null) {
                    for (Map.Entry<String, List<String>> j : argument.entrySet()) {
                        List<String> value = j.getValue();
                        JSONArray value2 = (value == null ? null : new JSONArray());
                        if (value != null) {
                            for (String v : value) {
                                value2.add(v);
                            }
                        }
                        // A null key throws here before jo.put runs, so the exception is printed
                        // and the key keeps its earlier JSON value.
                        result.put(j.getKey().toString(), value2);
                    }
                }
                jo.put(FIELD_COUPONID2EXCLUSIVECOUPONIDLIST, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCouponId2ProductIdList(Map<String, ProductIdListAndReduceCash> argument, JSONObject jo) {
        if (jo == null) {
            return;
        }
        try {
            if (argument == null) {
                jo.remove(FIELD_COUPONID2PRODUCTIDLIST);
            } else {
                JSONObject result = argument == null ? null : new JSONObject();
                if (argument != null) {
                    for (Map.Entry<String, ProductIdListAndReduceCash> j : argument.entrySet()) {
                        ProductIdListAndReduceCash value = j.getValue();
                        // Each value is stored in whatever form its own _getAsObject(false)
                        // returns; null values stay null entries.
                        Object value2 = (value == null ? null : value._getAsObject(
                                false));
                        result.put(j.getKey().toString(), value2);
                    }
                }
                jo.put(FIELD_COUPONID2PRODUCTIDLIST, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An int cannot be null, so unlike the object setters this always writes the key when jo is
     * present.
     */
    public static void setErrorCode(int argument, JSONObject jo) {
        if (jo == null) {
            return;
        }
        try {
            jo.put(FIELD_ERRORCODE, Integer.valueOf(argument));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null message removes the key, so a later getMessage returns null in both cases.
     */
    public static void setMessage(String argument, JSONObject jo) {
        if (jo == null) {
            return;
        }
        try {
            if (argument == null) {
                jo.remove(FIELD_MESSAGE);
            } else {
                jo.put(FIELD_MESSAGE, argument);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPass(boolean argument, JSONObject jo) {
        if (jo == null) {
            return;
        }
        try {
            jo.put(FIELD_PASS, Boolean.valueOf(argument));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUserCouponVOList(List<UserCouponVO> argument, JSONObject jo) {
        if (jo == null) {
            return;
        }
        try {
            if (argument == null) {
                jo.remove(FIELD_USERCOUPONVOLIST);
            } else {
                // Elements are stored in the form _getAsObject(false) returns, and null elements
                // stay null so list positions are kept.
                JSONArray result = argument == null ? null : new JSONArray();
                if (argument != null) {
                    for (UserCouponVO element : argument) {
                        Object value = (element == null ? null : element._getAsObject(
                                false));
                        result.add(value);
                    }
                }
                jo.put(FIELD_USERCOUPONVOLIST, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<UserCouponVO> userCouponVOListFrom(RpcJsonSource source) {
        if (source == null) {
            return null;
        }
        List<UserCouponVO> result = getUserCouponVOListObj(source._getRpcJSONObject());
        return result == null ? null : result;
    }

    @Override
    public Set<String> _getAllFields() {
        // Returns the key set of the shared static table: the six field names, the same set for
        // every instance.
        initMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean confusionKey) {
        return (JSONObject) _getAsObject(false, confusionKey);
    }

    /**
     * _getDefalutField always returns null in this class, so this method, like _getAsString,
     * always returns null; the conversion runs only where _getDefalutField is overridden.
     */
    @Override
    public Number _getAsNumber() {
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            return null;
        }
        try {
            return (Number) JsonConverter
                    .jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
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
    public Object _getAsObject(boolean confusionKey) {
        return _getAsObject(confusionKey, false);
    }

    @Override
    public Object _getAsObject(boolean confusionKey, boolean copy) {
        // With no backing object, one is created first, so even this read leaves the instance
        // holding an empty JSONObject; with copy set, a clone is returned instead of the live
        // object.
        if (jsonObject == null) {
            ensureJsonObject();
            return copy ? jsonObject.clone() : jsonObject;
        }
        // toConfusionObject only returns the object or its clone, so both branches give the same
        // keys.
        if (!confusionKey) {
            return copy ? jsonObject.clone() : jsonObject;
        }
        return toConfusionObject(jsonObject, copy);
    }

    @Override
    public String _getAsString() {
        String defaultField = _getDefalutField();
        if (defaultField == null) {
            return null;
        }
        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(defaultField),
                    String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for any name outside the six fields.
     */
    public String _getConfusionName(String argument) {
        initMaps();
        String result = confusionNames.get(argument);
        return result == null ? null : result;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String field) {
        // Returns the stored JSON value as is, without decoding and without using the cache.
        return jsonObject == null ? null : jsonObject.get(field);
    }

    @Override
    public Class<?> _getFieldType(String field) {
        if (field == null) {
            return null;
        }
        initMaps();
        return fieldTypes.get(field);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String field) {
        return _getGenricFieldTypeStatic(field);
    }

    /**
     * Returns the live backing object, possibly null; writes made through it skip changed, the
     * cache and the observer, so cached getter values can go stale.
     */
    public JSONObject _getRawJSONObject() {
        return jsonObject;
    }

    public String _getRawName(String argument) {
        initMaps();
        String result = rawNames.get(argument);
        return result == null ? null : result;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }

    @Override
    public boolean _setField(String field, Object fieldvalue) {
        boolean result = true;
        // changed is set and the cached entry dropped before the write is tried, so a
        // JSONException still leaves the instance marked changed, while the observer is told only
        // on success.
        changed = true;
        ensureJsonObject();
        putCachedValue(field, null);
        try {
            // The value is converted by its runtime class, not by the type recorded in fieldTypes.
            // A null value removes the field.
            if (fieldvalue == null) {
                jsonObject.remove(field);
            } else {
                jsonObject.put(field, JsonConverter.objectToJSONObject(fieldvalue,
                        fieldvalue.getClass(), false));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (objectObserver != null) {
            objectObserver.onChanged(field);
        }
        return result;
    }

    /**
     * Replaces the wrapped object and clears the cache, without touching changed. Getters decode
     * again from the new object.
     */
    public CouponProductComposition _setJSONObject(JSONObject jo) {
        clearCache();
        this.jsonObject = jo;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.objectObserver = observer;
    }

    /**
     * A null result means either no cache yet or no entry; the getters treat both as a miss.
     */
    protected Object getCachedValue(String field) {
        return fieldCache == null ? null : fieldCache.get(field);
    }

    protected void ensureJsonObject() {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
    }

    /**
     * ConcurrentHashMap rejects null values, so null removes the entry instead, and no map is
     * created just to remove from it.
     */
    protected void putCachedValue(String field, Object value) {
        if (fieldCache == null) {
            if (value == null) {
                return;
            }
            fieldCache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null) {
            fieldCache.put(field, value);
        } else {
            fieldCache.remove(field);
        }
    }

    protected void clearCache() {
        if (fieldCache != null) {
            fieldCache.clear();
        }
    }

    @Override
    public Object clone() {
        // copy is true, so the new instance wraps a clone of the backing object rather than
        // sharing it; the cache, observer and changed flag are not carried over, and a null
        // backing object stays null.
        CouponProductComposition copy = new CouponProductComposition(jsonObject, false,
                true);
        return copy;
    }

    public CouponProductComposition cloneThis() {
        return (CouponProductComposition) clone();
    }

    /**
     * Returns the input or its clone unchanged, which matches the name tables where every name
     * maps to itself.
     */
    public JSONObject confusionToRawObject(JSONObject jsonObject, boolean copy) {
        if (jsonObject == null) {
            return jsonObject;
        }
        return copy ? jsonObject.clone() : jsonObject;
    }

    @Override
    public boolean convertFrom(Object jsonObjectOrString) {
        return convertFrom(jsonObjectOrString, false, false);
    }

    @Override
    public boolean convertFrom(Object jsonObjectOrString, boolean confusedKey) {
        return convertFrom(jsonObjectOrString, confusedKey, false);
    }

    @Override
    public boolean convertFrom(Object jsonObjectOrString, boolean confusedKey, boolean copy) {
        // Null returns false without touching state; for any other input changed is reset first,
        // even if the input is then rejected.
        if (jsonObjectOrString == null) {
            return false;
        }
        changed = false;
        if (jsonObjectOrString instanceof JSONObject) {
            clearCache();
            JSONObject ijo = (JSONObject) jsonObjectOrString;
            if (confusedKey) {
                jsonObject = confusionToRawObject(ijo, copy);
            } else {
                jsonObject = copy ? ijo.clone() : ijo;
            }
            return true;
        }
        if (jsonObjectOrString instanceof ConvertibleMessage) {
            clearCache();
            // The cast throws ClassCastException if the other message's object is not a
            // JSONObject; the copy flag decides whether the two messages share it.
            jsonObject = (JSONObject) ((ConvertibleMessage) jsonObjectOrString)._getAsObject(false,
                    copy);
            return true;
        }
        if (jsonObjectOrString instanceof String) {
            // Only text whose first character is '{' is parsed, so " {\"pass\":true}" with a
            // leading space or a JSON array returns false; an exception from parsing is not caught
            // here.
            if (((String) jsonObjectOrString).startsWith("{")) {
                clearCache();
                JSONObject ijo = JSONObject.parseObject((String) jsonObjectOrString);
                if (confusedKey) {
                    jsonObject = confusionToRawObject(ijo, copy);
                } else {
                    jsonObject = copy ? ijo.clone() : ijo;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage superMessage) {
        // With null the instance reloads its own object: _getAsObject(true) returns it uncopied,
        // so the effect is to clear the cache and reset changed.
        if (superMessage == null) {
            superMessage = this;
        }
        return convertFrom(superMessage._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target) {
        return convertTo(target, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target, boolean confused) {
        return target == null ? false : target
                .convertFrom(jsonObject, false, confused);
    }

    public Map<String, List<String>> getCouponId2ExclusiveCouponIdList() {
        if (jsonObject == null) {
            return null;
        }
        // A cache hit returns the same instance as before, a miss decodes and caches; an absent or
        // undecodable field gives null, which putCachedValue does not store, so it is decoded
        // again on every call.
        Map<String, List<String>> obj = (Map<String, List<String>> ) getCachedValue(FIELD_COUPONID2EXCLUSIVECOUPONIDLIST);
        if (obj == null) {
            obj = getCouponId2ExclusiveCouponIdListObj(jsonObject);
            putCachedValue(FIELD_COUPONID2EXCLUSIVECOUPONIDLIST, obj);
            if (obj == null) {
                obj = null;
            }
        }
        return obj;
    }

    public Map<String, ProductIdListAndReduceCash> getCouponId2ProductIdList() {
        if (jsonObject == null) {
            return null;
        }
        Map<String, ProductIdListAndReduceCash> obj = (Map<String, ProductIdListAndReduceCash> ) getCachedValue(FIELD_COUPONID2PRODUCTIDLIST);
        if (obj == null) {
            obj = getCouponId2ProductIdListObj(jsonObject);
            putCachedValue(FIELD_COUPONID2PRODUCTIDLIST, obj);
            if (obj == null) {
                obj = null;
            }
        }
        return obj;
    }

    /**
     * Example: with {"errorCode":7} the first call decodes and caches Integer 7 and returns 7,
     * later calls return the cached 7; if decoding gives null, 0 is returned and nothing is
     * cached.
     */
    public int getErrorCode() {
        if (jsonObject == null) {
            return 0;
        }
        Integer obj = (Integer ) getCachedValue(FIELD_ERRORCODE);
        if (obj == null) {
            obj = getErrorCodeObj(jsonObject);
            putCachedValue(FIELD_ERRORCODE, obj);
            if (obj == null) {
                obj = null;
            }
        }
        return obj == null ? 0 : obj.intValue();
    }

    public String getMessage() {
        if (jsonObject == null) {
            return null;
        }
        String obj = (String ) getCachedValue(FIELD_MESSAGE);
        if (obj == null) {
            obj = getMessageObj(jsonObject);
            putCachedValue(FIELD_MESSAGE, obj);
            if (obj == null) {
                obj = null;
            }
        }
        return obj;
    }

    /**
     * A missing backing object, a missing key and a failed decode all read as false.
     */
    public boolean getPass() {
        if (jsonObject == null) {
            return false;
        }
        Boolean obj = (Boolean ) getCachedValue(FIELD_PASS);
        if (obj == null) {
            obj = getPassObj(jsonObject);
            putCachedValue(FIELD_PASS, obj);
            if (obj == null) {
                obj = null;
            }
        }
        return obj == null ? false : obj.booleanValue();
    }

    public List<UserCouponVO> getUserCouponVOList() {
        if (jsonObject == null) {
            return null;
        }
        List<UserCouponVO> obj = (List<UserCouponVO> ) getCachedValue(FIELD_USERCOUPONVOLIST);
        if (obj == null) {
            obj = getUserCouponVOListObj(jsonObject);
            putCachedValue(FIELD_USERCOUPONVOLIST, obj);
            if (obj == null) {
                obj = null;
            }
        }
        return obj;
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Copies each top-level key of jo over the backing object, overwriting keys and keeping values
     * by reference; e.g. {"pass":false,"message":"a"} merged with {"pass":true} gives
     * {"pass":true,"message":"a"}.
     */
    public boolean merge(JSONObject jo, boolean confused) {
        if (jo == null) {
            return false;
        }
        changed = true;
        try {
            clearCache();
            // The whole cache is cleared before copying, and the observer below receives null
            // instead of a single field name.
            JSONObject jor = confused ? this.confusionToRawObject(jo, false) : jo;
            ensureJsonObject();
            for (String key : jor.keySet()) {
                jsonObject.put(key, jor.get(key));
            }
            if (objectObserver != null) {
                objectObserver.onChanged(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean merge(ConvertibleMessage merge) {
        // Merges the other message's object without copying it first.
        return merge == null ? false : merge((JSONObject) merge._getAsObject(
                false), false);
    }

    public void setCouponId2ExclusiveCouponIdList(Map<String, List<String>> argument) {
        // The cache keeps the argument itself while the JSON side gets copies of its lists, so
        // later changes to the caller's map show in the getter but not in the JSON.
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_COUPONID2EXCLUSIVECOUPONIDLIST, argument);
        setCouponId2ExclusiveCouponIdList(argument, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_COUPONID2EXCLUSIVECOUPONIDLIST);
        }
    }

    public void setCouponId2ProductIdList(Map<String, ProductIdListAndReduceCash> argument) {
        // Same order as every setter: mark changed, ensure a backing object, cache, write through
        // the static setter, then notify the observer.
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_COUPONID2PRODUCTIDLIST, argument);
        setCouponId2ProductIdList(argument, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_COUPONID2PRODUCTIDLIST);
        }
    }

    public void setErrorCode(int argument) {
        changed = true;
        ensureJsonObject();
        // Boxed into the cache so the next getErrorCode is a hit without decoding.
        putCachedValue(FIELD_ERRORCODE, Integer.valueOf(argument));
        setErrorCode(argument, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_ERRORCODE);
        }
    }

    public void setMessage(String argument) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_MESSAGE, argument);
        setMessage(argument, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_MESSAGE);
        }
    }

    public void setPass(boolean argument) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_PASS, Boolean.valueOf(argument));
        setPass(argument, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_PASS);
        }
    }

    public void setUserCouponVOList(List<UserCouponVO> argument) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_USERCOUPONVOLIST, argument);
        setUserCouponVOList(argument, jsonObject);
        if (objectObserver != null) {
            objectObserver.onChanged(FIELD_USERCOUPONVOLIST);
        }
    }

    /**
     * Like confusionToRawObject, returns the input or its clone unchanged.
     */
    public JSONObject toConfusionObject(JSONObject jsonObject, boolean copy) {
        if (jsonObject == null) {
            return jsonObject;
        }
        return copy ? jsonObject.clone() : jsonObject;
    }

    public String toJSONString() {
        return this.toString();
    }

    @Override
    public String toString() {
        // A missing backing object prints as "{}"; DisableCircularReferenceDetect makes fastjson
        // write repeated objects in full instead of as $ref references.
        return jsonObject == null ? "{}" : JSON
                .toJSONString(jsonObject, new SerializerFeature[]{ SerializerFeature.DisableCircularReferenceDetect });
    }
}
