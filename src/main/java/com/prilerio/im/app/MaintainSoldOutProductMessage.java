/*
 * Wraps a fastjson JSONObject (the inherited rawJson) as message type 116 carrying one int field,
 * "count", and converts it to and from JSON objects, JSON text and other ConvertibleMessage
 * instances. Every static createFrom overload ends in createFrom(Object, ...), which builds a
 * fresh instance and hands the input to convertFrom. Getters read through an inherited per-field
 * cache, which setters, merges and conversions reset or refill. The field-name, type and
 * confusion-name maps are built once, lazily, under a class lock, and lookups for names not in
 * them fall back to RpcMessageBase. Writes set the changed flag and notify an optional
 * ChangeObserver.
 */
package com.prilerio.im.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class MaintainSoldOutProductMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * ensureRawJson writes this value into "msgType" of new JSON, getMsgType returns it, and both
     * isThisKind overloads compare against it.
     */
    public static final int TYPE = 116;

    public static final String FIELD_COUNT = "count";
    /**
     * The confusion name equals the raw name, so translating "count" in either direction leaves
     * the key unchanged.
     */
    public static final String FIELD_COUNT_CONFUSION = "count";
    /**
     * initFieldMaps never adds an entry here, so every generic-type lookup falls through to
     * RpcMessageBase.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    /**
     * Returns null for a null name; otherwise it checks the local map first and then the base
     * class's static table.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        if (fieldName == null)
            return null;

        initFieldMaps();

        Class<?>[] chs = genericFieldTypes.get(fieldName);
        if (chs == null)
            chs = RpcMessageBase._getGenricFieldTypeStatic(fieldName);

        return chs;
    }

    /**
     * A non-null fieldTypes marks the maps as built, so later calls take the lock, see the marker
     * and return without rebuilding.
     */
    private static void initFieldMaps() {
        synchronized (MaintainSoldOutProductMessage.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();

                confusionNames.put(FIELD_COUNT, FIELD_COUNT_CONFUSION);
                rawNames.put(FIELD_COUNT, FIELD_COUNT);
                fieldTypes.put(FIELD_COUNT, int.class);
            }
        }
    }

    /**
     * Returns 0 both for a null msg and for a missing or unconvertible count, so callers that need
     * to tell these apart should use getCountObj.
     */
    public static int countFrom(RpcJsonSource msg) {
        Integer ob = msg == null ? null : getCountObj(msg._getRpcJSONObject());
        return ob != null ? ob : 0;
    }

    public static MaintainSoldOutProductMessage createFrom(JSONObject jsonObj, boolean isConfusionParam) {
        return createFrom((Object) jsonObj, isConfusionParam, false);
    }

    public static MaintainSoldOutProductMessage createFrom(JSONObject jsonObj, boolean isConfusionParam,
            boolean cloneParam) {
        return createFrom((Object) jsonObj, isConfusionParam, cloneParam);
    }

    public static MaintainSoldOutProductMessage createFrom(ConvertibleMessage msg) {
        return createFrom((Object) msg, false, false);
    }

    public static MaintainSoldOutProductMessage createFrom(ConvertibleMessage msg, boolean isConfusionParam) {
        return createFrom((Object) msg, isConfusionParam, false);
    }

    public static MaintainSoldOutProductMessage createFrom(ConvertibleMessage msg, boolean isConfusionParam,
            boolean cloneParam) {
        return createFrom((Object) msg, isConfusionParam, cloneParam);
    }

    /**
     * The new instance already holds stamped defaults, but convertFrom replaces its JSON outright;
     * null is returned when convertFrom rejects the input, for example null, the text "abc" or an
     * Integer.
     */
    public static MaintainSoldOutProductMessage createFrom(Object obj, boolean isConfusionParam, boolean cloneParam) {
        MaintainSoldOutProductMessage ret = new MaintainSoldOutProductMessage();
        return ret.convertFrom(obj, isConfusionParam, cloneParam) ? ret : null;
    }

    public static MaintainSoldOutProductMessage createFrom(String jsonStr) {
        return createFrom(jsonStr, false, false);
    }

    public static MaintainSoldOutProductMessage createFrom(String jsonStr, boolean isConfusionParam) {
        return createFrom(jsonStr, isConfusionParam, false);
    }

    public static MaintainSoldOutProductMessage createFrom(String jsonStr, boolean isConfusionParam, boolean cloneParam) {
        return createFrom((Object) jsonStr, isConfusionParam, cloneParam);
    }

    public static int getCount(JSONObject jsonObj) {
        Integer ob = getCountObj(jsonObj);
        return ob != null ? ob : 0;
    }

    public static Integer getCountObj(JSONObject jsonObj) {
        Integer ret = null;

        try {
            // Any exception from the conversion is printed and yields null, which the int getters
            // then turn into 0.
            ret = (Integer) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_COUNT),
                    Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Only the given JSON is written, and a null jsonObj is skipped; unlike the instance setCount,
     * this touches no cache, changed flag or observer.
     */
    public static void setCount(int obj, JSONObject jsonObj) {
        if (jsonObj != null) {
            try {
                jsonObj.put(FIELD_COUNT, obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public MaintainSoldOutProductMessage() {
        super();

        // A new instance therefore starts with msgType 116 and flag 4 already in its JSON.
        ensureRawJson();
    }

    public MaintainSoldOutProductMessage(JSONObject rawJsonParam, boolean isConfusion) {
        this(rawJsonParam, isConfusion, false);
    }

    public MaintainSoldOutProductMessage(JSONObject rawJsonParam, boolean isConfusion, boolean cloneParam) {
        this();
        // If rawJsonParam is null, convertFrom returns false and the defaults stamped by this()
        // stay in place.
        convertFrom(rawJsonParam, isConfusion, cloneParam);
    }

    public MaintainSoldOutProductMessage(ConvertibleMessage origMsg) {
        this(origMsg, false, false);
    }

    public MaintainSoldOutProductMessage(ConvertibleMessage origMsg, boolean isConfusionParam) {
        this(origMsg, isConfusionParam, false);
    }

    public MaintainSoldOutProductMessage(ConvertibleMessage origMsg, boolean isConfusionParam, boolean cloneParam) {
        this();
        convertFrom(origMsg, isConfusionParam, cloneParam);
    }

    @Override
    public Set<String> _getAllFields() {
        initFieldMaps();
        // Merges own raw names with the base class's fields; the set drops any name both sides
        // report.
        Set<String> ret = new HashSet<String>();
        ret.addAll(confusionNames.keySet());
        ret.addAll(super._getAllFields());
        return ret;
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean isConfusionParam) {
        return (JSONObject) _getAsObject(false, isConfusionParam);
    }

    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this branch is skipped and the result is
        // null; _getAsString follows the same path.
        String curField = _getDefalutField();
        Number ret = null;

        if (curField != null) {
            try {
                ret = (Number) JsonConverter.jsonObjectToObject(_getField(curField), Number.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean isConfusionParam) {
        return _getAsObject(isConfusionParam, false);
    }

    @Override
    public Object _getAsObject(boolean isConfusionParam, boolean cloneParam) {
        // With no JSON yet, defaults are stamped first and isConfusionParam is ignored. Without
        // cloneParam the caller gets this message's own JSONObject, so edits made through it
        // bypass the cache and the changed flag.
        Object ret;
        if (rawJson == null) {
            ensureRawJson();
            ret = cloneParam ? rawJson.clone() : rawJson;
        }
        else if (!isConfusionParam) {
            ret = cloneParam ? rawJson.clone() : rawJson;
        }
        else {
            ret = toConfusionObject(rawJson, cloneParam);
        }

        return ret;
    }

    @Override
    public String _getAsString() {
        String curField = _getDefalutField();
        String ret = null;

        if (curField != null) {
            try {
                ret = (String) JsonConverter.jsonObjectToObject(_getField(curField), String.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @Override
    public String _getConfusionName(String rawName) {
        initFieldMaps();
        String ret = confusionNames.get(rawName);
        return ret == null ? super._getConfusionName(rawName) : ret;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String fieldName) {
        // Reads straight from the JSON and skips the value cache used by getCount and getFlag.
        return rawJson == null ? null : rawJson.get(fieldName);
    }

    @Override
    public Class<?> _getFieldType(String fieldName) {
        if (fieldName == null)
            return null;

        initFieldMaps();

        // Only "count" is known locally, mapped to int.class; any other name is resolved by the
        // base class.
        Class<?> ch = fieldTypes.get(fieldName);
        if (ch == null) {
            ch = super._getFieldType(fieldName);
        }

        return ch;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    @Override
    public JSONObject _getRawJSONObject() {
        return rawJson;
    }

    @Override
    public String _getRawName(String confusionName) {
        initFieldMaps();
        String ret = rawNames.get(confusionName);
        return ret == null ? super._getRawName(confusionName) : ret;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return rawJson;
    }

    @Override
    public boolean _setField(String fieldName, Object obj) {
        boolean ret = true;
        changed = true;

        ensureRawJson();
        // Clearing the cached entry makes the next typed getter re-read the field from JSON
        // instead of returning a stale value.
        putCachedValue(fieldName, null);

        try {
            // A null obj is stored as null. The changed flag and
            // the cache reset already happened if the put fails.
            rawJson.put(fieldName, obj == null ? null : JsonConverter.objectToJSONObject(obj, obj.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        // The observer is notified only after a successful put, since the failure path returns
        // before this point.
        if (observer != null) {
            observer.onChanged(fieldName);
        }

        return ret;
    }

    @Override
    public MaintainSoldOutProductMessage _setJSONObject(JSONObject jsonObj) {
        // Clearing the cache makes getters re-read from the new object. jsonObj may be null, after
        // which getCount returns 0 and getFlag returns 4; the changed flag is left as it was.
        clearCache();
        rawJson = jsonObj;
        return this;
    }

    @Override
    public void _setObjectObserver(ChangeObserver changeObserver) {
        this.observer = changeObserver;
    }

    @Override
    protected void ensureRawJson() {
        if (rawJson == null) {
            rawJson = new JSONObject();
            try {
                rawJson.put("msgType", TYPE);
                // Matches the default that getFlag returns when the JSON holds no flag.
                rawJson.put("flag", 4);
            } catch (JSONException e) {
                // should not come here.
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object clone() {
        // Runs convertFrom with cloneParam true; when rawJson is null, convertFrom rejects it and
        // the copy keeps its own stamped defaults.
        return new MaintainSoldOutProductMessage(rawJson, false, true);
    }

    @Override
    public MaintainSoldOutProductMessage cloneThis() {
        return (MaintainSoldOutProductMessage) clone();
    }

    @Override
    public JSONObject confusionToRawObject(JSONObject jsonObj, boolean cloneParam) {
        return jsonObj != null ? super.confusionToRawObject(jsonObj, cloneParam) : jsonObj;
    }

    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj, false, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean isConfusionParam) {
        return convertFrom(obj, isConfusionParam, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean isConfusionParam, boolean cloneParam) {
        boolean ret;
        if (obj == null) {
            ret = false;
        }
        else {
            changed = false;
            if (obj instanceof JSONObject) {
                clearCache();
                JSONObject newObj = (JSONObject) obj;
                if (isConfusionParam) {
                    rawJson = confusionToRawObject(newObj, cloneParam);
                }
                else {
                    rawJson = cloneParam ? (JSONObject) newObj.clone() : newObj;
                }
                ret = true;
            }
            else if (obj instanceof ConvertibleMessage) {
                clearCache();
                // This branch ignores isConfusionParam and takes the source's raw-named form, with
                // cloneParam deciding whether the JSONObject is shared.
                rawJson = (JSONObject) (((ConvertibleMessage) obj)._getAsObject(false, cloneParam));
                ret = true;
            }
            else if ((obj instanceof String) && (((String) obj).startsWith("{"))) {
                clearCache();
                JSONObject newObj = JSONObject.parseObject((String) obj);
                if (isConfusionParam) {
                    rawJson = confusionToRawObject(newObj, cloneParam);
                }
                else {
                    rawJson = cloneParam ? (JSONObject) newObj.clone() : newObj;
                }
                ret = true;
            }
            else {
                ret = false;
            }
        }
        return ret;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage msg) {
        // Asks the source, or this message when msg is null, for its confusion-named form and
        // reads it back with isConfusionParam true.
        return convertFrom((msg == null ? this : msg)._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage msg) {
        return convertTo(msg, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage msg, boolean cloneParam) {
        // Hands over this message's raw JSON; without cloneParam both messages hold the same
        // JSONObject, and a null rawJson makes the target return false.
        return msg == null ? false : msg.convertFrom(rawJson, false, cloneParam);
    }

    /**
     * Example: with JSON {"count":3} the first call parses 3 and caches it, and later calls return
     * the cached 3 until a setter, merge or conversion clears it.
     */
    public int getCount() {
        int ret;
        if (rawJson == null) {
            ret = 0;
        }
        else {
            Integer ob = (Integer) getCachedValue(FIELD_COUNT);
            if (ob != null) {
                ret = ob.intValue();
            }
            else {
                ob = getCountObj(rawJson);
                putCachedValue(FIELD_COUNT, ob);
                ret = ob != null ? ob : 0;
            }
        }
        return ret;
    }

    /**
     * Same cache-then-parse pattern as getCount, keyed by "flag", with 4 as the fallback to match
     * ensureRawJson.
     */
    @Override
    public int getFlag() {
        int ret;
        if (rawJson == null) {
            ret = 4;
        }
        else {
            Integer ob = (Integer) getCachedValue("flag");
            if (ob != null) {
                ret = ob.intValue();
            }
            else {
                ob = getFlagObj(rawJson);
                putCachedValue("flag", ob);
                ret = ob != null ? ob : 4;
            }
        }

        return ret;
    }

    @Override
    public int getMsgType() {
        return TYPE;
    }

    @Override
    public boolean hasChanged() {
        return changed;
    }

    public boolean isThisKind(int type) {
        return type == TYPE;
    }

    public boolean isThisKind(RpcMessageBase anotherMessage) {
        return anotherMessage != null && anotherMessage.getMsgType() == TYPE;
    }

    @Override
    public boolean merge(JSONObject jsonObj, boolean isConfusionParam) {
        boolean ret;
        if (jsonObj == null) {
            ret = false;
        }
        else {
            changed = true;
            try {
                clearCache();
                if (isConfusionParam) {
                    jsonObj = confusionToRawObject(jsonObj, false);
                }

                ensureRawJson();
                for (String n : jsonObj.keySet()) {
                    rawJson.put(n, jsonObj.get(n));
                }

                if (observer != null) {
                    observer.onChanged(null);
                }

                ret = true;
            } catch (JSONException e) {
                e.printStackTrace();
                ret = false;
            }
        }

        return ret;
    }

    @Override
    public boolean merge(ConvertibleMessage msg) {
        // Requests the source's raw-named form without cloning and merges it as raw keys.
        return msg == null ? false : merge((JSONObject) msg._getAsObject(false), false);
    }

    /**
     * The new value goes into the cache directly, so getCount returns it without re-parsing.
     * ensureRawJson must run first because the static setCount skips a null JSON.
     */
    public void setCount(int obj) {
        changed = true;

        ensureRawJson();
        putCachedValue(FIELD_COUNT, obj);
        setCount(obj, rawJson);

        if (observer != null) {
            observer.onChanged(FIELD_COUNT);
        }
    }

    @Override
    public JSONObject toConfusionObject(JSONObject jsonObj, boolean cloneParam) {
        // A null object is returned as null without calling the base conversion.
        return jsonObj != null ? super.toConfusionObject(jsonObj, cloneParam) : jsonObj;
    }

    @Override
    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // A message with no JSON prints as "{}" rather than the stamped defaults;
        // DisableCircularReferenceDetect writes repeated objects in full instead of as "$ref"
        // references.
        if (rawJson == null)
            return "{}";
        else
            return JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
    }
}
