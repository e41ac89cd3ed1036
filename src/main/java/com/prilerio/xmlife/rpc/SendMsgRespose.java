/*
 * Wraps a fastjson JSONObject holding a send-message response with two string fields, msgId and
 * resUrl, each of which can appear under a long raw key or a short confusion key. Static maps,
 * built once under a class lock, translate between the two key forms, and toConfusionObject and
 * confusionToRawObject rebuild whole objects key by key with them. Instances are filled by
 * convertFrom from a JSONObject, another ConvertibleMessage or a JSON string. Fields are read
 * through getters that cache per instance and written through setters that set the changed flag,
 * refresh the cache and notify an optional ChangeObserver. Static getters read the raw key first,
 * fall back to the short key, and move any value found there to the raw key.
 */
package com.prilerio.xmlife.rpc;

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

public class SendMsgRespose implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    // Field metadata and raw name <-> short ("confusion") name mappings, built lazily by initMaps()
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;
    public static final String FIELD_MSGID = "msgId";
    public static final String FIELD_MSGID_CONFUSION = "mi";
    public static final String FIELD_RESURL = "resUrl";
    public static final String FIELD_RESURL_CONFUSION = "ru";
    /**
     * Per-instance cache of field values keyed by raw name; it stays null until the first non-null
     * value is stored, so null simply means nothing is cached.
     */
    private ConcurrentHashMap<String, Object> cache;
    /**
     * Set true by the setters, _setField and merge; convertFrom resets it to false.
     */
    protected boolean changed;
    protected JSONObject json;
    /**
     * Told the raw field name after a single-field change, or null after a merge that may touch
     * several fields.
     */
    protected ChangeObserver observer;

    public SendMsgRespose() {
        this.cache = null;
    }

    public SendMsgRespose(JSONObject obj, boolean confusionObject) {
        this(obj, confusionObject, false);
    }

    /**
     * A true clone makes convertFrom keep a clone of obj rather than obj itself.
     */
    public SendMsgRespose(JSONObject obj, boolean confusionObject, boolean clone) {
        this.cache = null;
        convertFrom((Object) obj, confusionObject, clone);
    }

    public SendMsgRespose(ConvertibleMessage obj) {
        this(obj, false, false);
    }

    public SendMsgRespose(ConvertibleMessage obj, boolean clone) {
        this(obj, clone, false);
    }

    /**
     * Arguments pass by position: clone becomes convertFrom's confusionObject argument and forced
     * becomes its clone argument.
     */
    public SendMsgRespose(ConvertibleMessage obj, boolean clone, boolean forced) {
        this.cache = null;
        convertFrom(obj, clone, forced);
    }

    /**
     * Null for a null key; initMaps puts no entries in genericFieldTypes, so every other key also
     * yields null.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String key) {
        if (key == null) {
            return null;
        }
        initMaps();
        return (Class[]) genericFieldTypes.get(key);
    }

    /**
     * The lock covers both the null check and the fill, so concurrent first callers build the maps
     * only once, and later readers, which also pass through this lock, see them complete.
     */
    private static void initMaps() {
        synchronized (SendMsgRespose.class) {
            if (fieldTypes == null) {
                genericFieldTypes = new HashMap();
                fieldTypes = new HashMap();
                confusionNames = new HashMap();
                rawNames = new HashMap();
                confusionNames.put(FIELD_MSGID, FIELD_MSGID_CONFUSION);
                confusionNames.put(FIELD_RESURL, FIELD_RESURL_CONFUSION);
                rawNames.put(FIELD_MSGID_CONFUSION, FIELD_MSGID);
                rawNames.put(FIELD_RESURL_CONFUSION, FIELD_RESURL);
                fieldTypes.put(FIELD_MSGID, String.class);
                fieldTypes.put(FIELD_RESURL, String.class);
            }
        }
    }

    public static SendMsgRespose createFrom(JSONObject json, boolean confusionObject) {
        return createFrom((Object) json, confusionObject, false);
    }

    public static SendMsgRespose createFrom(JSONObject json, boolean confusionObject, boolean clone) {
        return createFrom((Object) json, confusionObject, clone);
    }

    public static SendMsgRespose createFrom(ConvertibleMessage msg) {
        return createFrom((Object) msg, false, false);
    }

    public static SendMsgRespose createFrom(ConvertibleMessage msg, boolean confusionObject) {
        return createFrom((Object) msg, confusionObject, false);
    }

    public static SendMsgRespose createFrom(ConvertibleMessage msg, boolean confusionObject, boolean clone) {
        return createFrom((Object) msg, confusionObject, clone);
    }

    /**
     * Returns null rather than an empty instance when convertFrom rejects the input, e.g.
     * createFrom("abc") gives null while createFrom("{}") gives an instance over an empty object.
     */
    public static SendMsgRespose createFrom(Object msg, boolean confusionObject, boolean clone) {
        SendMsgRespose cm = new SendMsgRespose();
        if (cm.convertFrom(msg, confusionObject, clone)) {
            return cm;
        }
        return null;
    }

    public static SendMsgRespose createFrom(String msg) {
        return createFrom((Object) msg, false, false);
    }

    public static SendMsgRespose createFrom(String msg, boolean confusionObject) {
        return createFrom((Object) msg, confusionObject, false);
    }

    public static SendMsgRespose createFrom(String msg, boolean confusionObject, boolean clone) {
        return createFrom((Object) msg, confusionObject, clone);
    }

    public static String getMsgId(JSONObject json) {
        String s = getMsgIdObj(json);
        return s == null ? null : s;
    }

    /**
     * Example: on {"mi":"42"} this returns "42" and leaves the object as {"msgId":"42"}. A failing
     * conversion is printed and yields null.
     */
    public static String getMsgIdObj(JSONObject json) {
        String v = null;
        try {
            Object o = null;
            if (json != null) {
                o = json.get(FIELD_MSGID);
                if (o == null) {
                    // fall back to the short name and store the value under the raw name
                    o = json.get(FIELD_MSGID_CONFUSION);
                    if (o != null) {
                        json.put(FIELD_MSGID, o);
                        json.remove(FIELD_MSGID_CONFUSION);
                    }
                }
            }
            v = (String) JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static String getResUrl(JSONObject json) {
        String s = getResUrlObj(json);
        return s == null ? null : s;
    }

    public static String getResUrlObj(JSONObject json) {
        String v = null;
        try {
            Object o = null;
            if (json != null) {
                o = json.get(FIELD_RESURL);
                if (o == null) {
                    // fall back to the short name and store the value under the raw name
                    o = json.get(FIELD_RESURL_CONFUSION);
                    if (o != null) {
                        json.put(FIELD_RESURL, o);
                        json.remove(FIELD_RESURL_CONFUSION);
                    }
                }
            }
            v = (String) JsonConverter.jsonObjectToObject(o, String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * A null source gives null; otherwise the source's RPC object is read, and the short-key
     * fallback may rewrite it.
     */
    public static String msgIdFrom(RpcJsonSource msg) {
        String s = msg == null ? null : getMsgIdObj(msg._getRpcJSONObject());
        return s == null ? null : s;
    }

    public static String resUrlFrom(RpcJsonSource msg) {
        String s = msg == null ? null : getResUrlObj(msg._getRpcJSONObject());
        return s == null ? null : s;
    }

    /**
     * The short key is removed first so the object never holds both forms; a null value deletes
     * the field entirely.
     */
    public static void setMsgId(String v, JSONObject json) {
        if (json != null) {
            try {
                json.remove(FIELD_MSGID_CONFUSION);
                if (v == null) {
                    json.remove(FIELD_MSGID);
                } else {
                    json.put(FIELD_MSGID, v);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same rule as setMsgId: short key dropped, null deletes, otherwise the raw key is written.
     */
    public static void setResUrl(String v, JSONObject json) {
        if (json != null) {
            try {
                json.remove(FIELD_RESURL_CONFUSION);
                if (v == null) {
                    json.remove(FIELD_RESURL);
                } else {
                    json.put(FIELD_RESURL, v);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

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
    public JSONObject _getAsJsonObject(boolean confusionObject) {
        return (JSONObject) _getAsObject(false, confusionObject);
    }

    @Override
    public Number _getAsNumber() {
        Number v = null;
        // _getDefalutField returns null here, so this method returns null without reading any
        // field.
        String df = _getDefalutField();
        if (df != null) {
            try {
                v = (Number) JsonConverter.jsonObjectToObject(_getField(df), Number.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return v;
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
    public Object _getAsObject(boolean confusion, boolean clone) {
        if (this.json == null) {
            ensureJson();
            return clone ? this.json.clone() : this.json;
        } else if (confusion) {
            return toConfusionObject(this.json, clone);
        } else {
            return clone ? this.json.clone() : this.json;
        }
    }

    @Override
    public String _getAsString() {
        String v = null;
        String df = _getDefalutField();
        if (df != null) {
            try {
                v = (String) JsonConverter.jsonObjectToObject(_getField(df), String.class, null, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return v;
    }

    /**
     * Maps a raw name to its short name, or null when unknown; the converters then keep the key as
     * is.
     */
    public String _getConfusionName(String name) {
        initMaps();
        String s = confusionNames.get(name);
        return s == null ? null : s;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String key) {
        // Reads the given key verbatim, with no short-name fallback and no cache.
        return this.json == null ? null : this.json.get(key);
    }

    @Override
    public Class<?> _getFieldType(String key) {
        if (key == null) {
            return null;
        }
        initMaps();
        return (Class) fieldTypes.get(key);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String key) {
        return _getGenricFieldTypeStatic(key);
    }

    public JSONObject _getRawJSONObject() {
        return this.json;
    }

    public String _getRawName(String confusionName) {
        initMaps();
        String s = rawNames.get(confusionName);
        return s == null ? null : s;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    @Override
    public boolean _setField(String name, Object object) {
        boolean z = true;
        this.changed = true;
        ensureJson();
        setCachedValue(name, null);
        try {
            if (object == null) {
                this.json.remove(name);
            } else {
                this.json.put(name, JsonConverter.objectToJSONObject(object, object.getClass(), false));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (this.observer != null) {
            this.observer.onChanged(name);
        }
        return z;
    }

    /**
     * Swaps in the given object as is and leaves changed and the observer untouched; the cache is
     * cleared so the getters stop returning values from the previous object.
     */
    public SendMsgRespose _setJSONObject(JSONObject json) {
        clearCache();
        this.json = json;
        return this;
    }

    public void _setObjectObserver(ChangeObserver obs) {
        this.observer = obs;
    }

    protected Object getCachedValue(String key) {
        return this.cache == null ? null : this.cache.get(key);
    }

    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
        }
    }

    /**
     * A null value removes the key instead of storing it, and no map is created just to record an
     * absence.
     */
    protected void setCachedValue(String key, Object value) {
        if (this.cache == null) {
            if (value == null) {
                return;
            }
            this.cache = new ConcurrentHashMap();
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

    @Override
    public Object clone() {
        // Builds a new instance over a clone of this json; if json is null, convertFrom rejects it
        // and the copy has no json.
        return new SendMsgRespose(this.json, false, true);
    }

    public SendMsgRespose cloneThis() {
        return (SendMsgRespose) clone();
    }

    /**
     * Always returns a new object for non-null input and leaves the argument as it was. Example:
     * {"mi":"1","x":2} becomes {"msgId":"1","x":2}, with unknown keys copied unchanged; if both
     * forms of a key appear, the one visited last wins.
     */
    public JSONObject confusionToRawObject(JSONObject confusionObject, boolean forced) {
        if (confusionObject != null) {
            JSONObject o2 = new JSONObject();
            try {
                for (String s : confusionObject.keySet()) {
                    String sc = _getRawName(s);
                    if (sc == null) {
                        sc = s;
                    }
                    o2.put(sc, confusionObject.get(s));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            confusionObject = o2;
        }
        return confusionObject;
    }

    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj, false, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusionObject) {
        return convertFrom(obj, confusionObject, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusionObject, boolean clone) {
        if (obj == null) {
            return false;
        }
        // changed is reset for any non-null input, including one rejected by the final branch.
        this.changed = false;
        if (obj instanceof JSONObject) {
            clearCache();
            JSONObject o = (JSONObject) obj;
            this.json = confusionObject ? confusionToRawObject(o, clone) : clone ? o.clone() : o;
            return true;
        } else if (obj instanceof ConvertibleMessage) {
            clearCache();
            // Takes the source's raw form with the clone flag passed along; with clone false and
            // another SendMsgRespose as source, both instances share one JSONObject and see each
            // other's edits.
            this.json = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, clone);
            return true;
        } else if ((obj instanceof String) && ((String) obj).startsWith("{")) {
            clearCache();
            JSONObject o2 = JSONObject.parseObject((String) obj);
            this.json = confusionObject ? confusionToRawObject(o2, clone) : clone ? o2.clone() : o2;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage msg) {
        // A null argument means converting from this object itself, through its confusion form and
        // back to raw.
        if (msg == null) {
            msg = this;
        }
        return convertFrom(msg._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target) {
        return convertTo(target, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage target, boolean clone) {
        // Gives the target this json in raw form; with clone false the target may end up sharing
        // it.
        return target == null ? false : target.convertFrom(this.json, false, clone);
    }

    public String getMsgId() {
        if (this.json == null) {
            return null;
        }
        // A cache hit skips the json. A miss reads through getMsgIdObj, which may move a short key
        // to the raw key, then caches the result; null is not stored, so a missing field is looked
        // up again on every call.
        String msgId = (String) getCachedValue(FIELD_MSGID);
        if (msgId == null) {
            msgId = getMsgIdObj(this.json);
            setCachedValue(FIELD_MSGID, msgId);
            if (msgId == null) {
                msgId = null;
            }
        }
        return msgId;
    }

    public String getResUrl() {
        if (this.json == null) {
            return null;
        }
        // Same caching rule as getMsgId: a null result is not stored and is re-read each time.
        String resUrl = (String) getCachedValue(FIELD_RESURL);
        if (resUrl == null) {
            resUrl = getResUrlObj(this.json);
            setCachedValue(FIELD_RESURL, resUrl);
            if (resUrl == null) {
                resUrl = null;
            }
        }
        return resUrl;
    }

    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * Keys in the argument overwrite existing ones and all other keys stay. Example:
     * {"msgId":"1","resUrl":"u"} merged with {"mi":"2"} and confusionObject true becomes
     * {"msgId":"2","resUrl":"u"}.
     */
    public boolean merge(JSONObject json, boolean confusionObject) {
        if (json == null) {
            return false;
        }
        this.changed = true;
        try {
            // The cache is cleared up front because any field may be overwritten by the loop
            // below.
            clearCache();
            if (confusionObject) {
                json = confusionToRawObject(json, false);
            }
            ensureJson();
            for (String s : json.keySet()) {
                this.json.put(s, json.get(s));
            }
            if (this.observer != null) {
                this.observer.onChanged(null);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean merge(ConvertibleMessage msg) {
        // Merges the other message's raw object; entries are copied key by key, so only the values
        // themselves are shared.
        return msg == null ? false : merge((JSONObject) msg._getAsObject(false), false);
    }

    public void setMsgId(String msgId) {
        this.changed = true;
        ensureJson();
        // The cache is set before the json so the next getMsgId returns the new value without a
        // lookup; null clears both.
        setCachedValue(FIELD_MSGID, msgId);
        setMsgId(msgId, this.json);
        if (this.observer != null) {
            this.observer.onChanged(FIELD_MSGID);
        }
    }

    public void setResUrl(String resUrl) {
        this.changed = true;
        ensureJson();
        // Same order as setMsgId: cache first, then json, then the observer.
        setCachedValue(FIELD_RESURL, resUrl);
        setResUrl(resUrl, this.json);
        if (this.observer != null) {
            this.observer.onChanged(FIELD_RESURL);
        }
    }

    /**
     * Reverse of confusionToRawObject, e.g. {"msgId":"1","x":2} becomes {"mi":"1","x":2}; it
     * returns a new object and leaves the input unchanged.
     */
    public JSONObject toConfusionObject(JSONObject rawObject, boolean forced) {
        if (rawObject != null) {
            JSONObject o2 = new JSONObject();
            try {
                for (String s : rawObject.keySet()) {
                    String sc = _getConfusionName(s);
                    if (sc == null) {
                        sc = s;
                    }
                    o2.put(sc, rawObject.get(s));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rawObject = o2;
        }
        return rawObject;
    }

    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // A missing json prints as "{}"; DisableCircularReferenceDetect writes repeated references
        // in full instead of fastjson's "$ref" markers.
        return this.json == null ? "{}" : JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
    }
}
