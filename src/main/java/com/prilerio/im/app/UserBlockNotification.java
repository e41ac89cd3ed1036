/*
 * Wraps a JSON object as a typed message whose message type is 112, with a string "content" field
 * and a long "uid" field. All state lives in the instance's rawJson map plus a per-field value
 * cache; getters read the cache first and fall back to the static parsers, and setters update the
 * cache, write the map, then notify an optional observer. Static field-name tables are built
 * lazily on first lookup and fall back to RpcMessageBase for unknown names. Instances can be built
 * from, copied to, or merged with JSON objects, JSON strings or other ConvertibleMessage
 * instances, optionally translating between confusion and raw key names.
 */
package com.prilerio.im.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.rpc.base.RpcMessageBase;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class UserBlockNotification extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    
    public static final String FIELD_CONTENT = "content";
    /**
     * The confusion names equal the raw names, so confusion/raw translation leaves this class's
     * two keys unchanged.
     */
    public static final String FIELD_CONTENT_CONFUSION = "content";
    public static final String FIELD_UID = "uid";
    public static final String FIELD_UID_CONFUSION = "uid";

    /**
     * Written into every freshly created rawJson as "msgType" and returned by getMsgType and
     * checked by isThisKind.
     */
    public static final int TYPE = 112;

    /**
     * These four tables stay null until initFieldMaps runs; every reader below calls initFieldMaps
     * first.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    public UserBlockNotification() {
         super();
         ensureRawJson();
    }

    public UserBlockNotification(JSONObject rawJson, boolean confusion) {
        this(rawJson, confusion, false);
    }

    public UserBlockNotification(JSONObject rawJson, boolean confusion, boolean copy) {
        this();
        convertFrom(rawJson, confusion, copy);
    }

    public UserBlockNotification(ConvertibleMessage message) {
        this(message, false, false);
    }

    public UserBlockNotification(ConvertibleMessage message, boolean confusion) {
        this(message, confusion, false);
    }

    public UserBlockNotification(ConvertibleMessage message, boolean confusion, boolean copy) {
        this();
        convertFrom(message, confusion, copy);
    }

    /**
     * genericFieldTypes is never filled by initFieldMaps, so every non-null field name falls
     * through to the base-class lookup; a null name returns null without touching the tables.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        Class<?>[] typeArray = null;
        if (field == null)
           return typeArray;

        initFieldMaps();
        typeArray = genericFieldTypes.get(field);
        if (typeArray == null)
            typeArray = RpcMessageBase._getGenricFieldTypeStatic(field);

        return typeArray;
    }

    // Lazily builds the field name and type tables shared by all instances.
    private static void initFieldMaps() {
        // The fieldTypes null check is the guard, so the tables are built once per class no matter
        // how many threads or instances call in.
        synchronized (UserBlockNotification.class) {
             if (fieldTypes != null)
                 return;

             genericFieldTypes = new HashMap<String, Class<?>[]>();
             fieldTypes = new HashMap<String, Class<?>>();
             confusionNames = new HashMap<String, String>();
             rawNames = new HashMap<String, String>();

             confusionNames.put(FIELD_CONTENT, FIELD_CONTENT_CONFUSION);
             confusionNames.put(FIELD_UID, FIELD_UID_CONFUSION);

             rawNames.put(FIELD_CONTENT, FIELD_CONTENT);
             rawNames.put(FIELD_UID, FIELD_UID);

             fieldTypes.put(FIELD_CONTENT, (Class<?>)java.lang.String.class);
             // uid is registered as primitive long even though getUidObj converts to Long.
             fieldTypes.put(FIELD_UID, (Class<?>)long.class);

        }
    }

    public static String contentFrom(RpcJsonSource source) {
        if (source == null)
            return null;

        return getContent(source._getRpcJSONObject());
    }

    public static UserBlockNotification createFrom(JSONObject rawJson, boolean confusion) {
        return createFrom(rawJson, confusion, false);
    }

    public static UserBlockNotification createFrom(JSONObject rawJson, boolean confusion, boolean copy) {
        return createFrom((Object)rawJson, confusion, copy);
    }

    public static UserBlockNotification createFrom(ConvertibleMessage message) {
        return createFrom(message, false, false);
    }

    public static UserBlockNotification createFrom(ConvertibleMessage message, boolean confusion) {
        return createFrom(message, confusion, false);
    }

    public static UserBlockNotification createFrom(ConvertibleMessage message, boolean confusion, boolean copy) {
        return createFrom((Object)message, confusion, copy);
    }

    /**
     * Returns null rather than a half-filled instance when convertFrom rejects the input, e.g.
     * null, a non-JSON string, or an unsupported type.
     */
    public static UserBlockNotification createFrom(Object o, boolean confusion, boolean copy) {
        UserBlockNotification ll = new UserBlockNotification();
        if (!ll.convertFrom(o, confusion, copy))
           ll = null;
        return ll;
    }

    public static UserBlockNotification createFrom(String rawJsonString) {
        return createFrom(rawJsonString, false, false);
    }

    public static UserBlockNotification createFrom(String rawJsonString, boolean confusion) {
        return createFrom(rawJsonString, confusion, false);
    }

    /**
     * Only strings starting with "{" are accepted; a leading space or a JSON array makes
     * createFrom return null.
     */
    public static UserBlockNotification createFrom(String rawJsonString, boolean confusion, boolean copy) {
        return createFrom((Object)rawJsonString, confusion, copy);
    }

    public static String getContent(JSONObject rawJson) {
        return getContentObj(rawJson);
    }

    public static String getContentObj(JSONObject rawJson) {
        String v;
        try {
           // A null rawJson passes null to the converter; any conversion exception is printed and
           // turned into a null result.
           v = (String) JsonConverter.jsonObjectToObject( (rawJson == null) ? null : rawJson.get(FIELD_CONTENT), (Class<?>) java.lang.String.class, null, (int) 0, (boolean) false );
        } catch (Exception e) {
           e.printStackTrace();
           v = null;
        }
        return v;
    }

    public static long getUid(JSONObject rawJson) {
         Long vObj = getUidObj(rawJson);
         // A missing or unconvertible uid becomes 0, so {"uid":42} gives 42 and {} gives 0; use
         // getUidObj to tell an absent uid from an explicit 0.
         return (vObj == null) ? (Long)0L : vObj;
    }

    public static Long getUidObj(JSONObject rawJson) {
        Long v;
        try {
           v = (Long) JsonConverter.jsonObjectToObject( (rawJson == null) ? null : rawJson.get(FIELD_UID), (Class<?>) java.lang.Long.class, null, (int) 0, (boolean) false );
        } catch (Exception e) {
           e.printStackTrace();
           v = null;
        }
        return v;
    }

    public static void setContent(String var, JSONObject rawJson) {
         if (rawJson == null)
            return;
         try {
            // A null value removes the key rather than storing a JSON null, so later reads see the
            // field as absent.
            if (var == null)
               rawJson.remove(FIELD_CONTENT);
            else
               rawJson.put(FIELD_CONTENT, (String)var);
         } catch (Exception e) {
            e.printStackTrace();
         }
    }

    public static void setUid(long var, JSONObject rawJson) {
         if (rawJson == null)
            return;
         try {
            rawJson.put(FIELD_UID, Long.valueOf((long)var));
         } catch (Exception e) {
            e.printStackTrace();
         }
    }

    /**
     * Returns 0 for a null source, matching getUid's default for a missing key.
     */
    public static long uidFrom(RpcJsonSource source) {
        if (source == null)
            return 0L;

        return getUid(source._getRpcJSONObject());
    }

    @Override
    public Set<String> _getAllFields() {
        initFieldMaps();
        // Builds a fresh set each call, the union of this class's two field names and the
        // superclass's fields, so callers may modify it.
        Set<String> set = new HashSet<String>();
        Set<String> confusionFields = confusionNames.keySet();
        set.addAll(confusionFields);
        set.addAll(super._getAllFields());
        return set;
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean copy) {
        return (JSONObject) _getAsObject(false, copy);
    }

    @Override
    public Number _getAsNumber() {
        // With this class's _getDefalutField, which returns null, this method returns null before
        // any conversion is tried.
        String defaultField = _getDefalutField();
        Number v;
        if (defaultField == null)
            return null;

        try {
           v = (Number) JsonConverter.jsonObjectToObject(_getField(defaultField),
                              (Class<?>)Number.class, null, (int)0, (boolean)false);
        } catch (Exception e) {
           e.printStackTrace();
           v = null;
        }

        return v;
    }

    @Override
    public Object _getAsObject() {
        return _getAsObject(false);
    }

    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }

    @Override
    public Object _getAsObject(boolean confusion, boolean copy) {
        Object result;
        // When there is no map yet, a default one holding only msgType and flag is created, and
        // the confusion flag is ignored for it.
        if (rawJson == null) {
            ensureRawJson();
            if (copy)
               result = (JSONObject) rawJson.clone();
            else
               result = rawJson;
        } else if (! confusion) {
            if (copy)
               result = (JSONObject) rawJson.clone();
            else
               result = rawJson;
        } else {
            // Only this branch translates key names; copy is handed on so toConfusionObject
            // decides whether the result shares this map.
            result = toConfusionObject(rawJson, copy);
        }

        return result;
    }

    @Override
    public String _getAsString() {
        String defaultField = _getDefalutField();
        String v;
        if (defaultField == null)
            return null;

        // Same conversion path as _getAsNumber but targeting String; also unreachable while the
        // default field is null.
        try {
           v = (String) JsonConverter.jsonObjectToObject( _getField(defaultField),
                              (Class<?>)String.class, null, (int)0, (boolean)false);
        } catch (Exception e) {
           e.printStackTrace();
           v = null;
        }

        return v;
    }

    @Override
    public String _getConfusionName(String rawName) {
        initFieldMaps();
        // Unknown names fall through to the superclass so base fields such as msgType can still be
        // translated.
        String confusionName = confusionNames.get(rawName);
        if (confusionName == null)
           confusionName = super._getConfusionName(rawName);
        return confusionName;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public Object _getField(String field) {
        return (rawJson == null) ? (Object)null : rawJson.get(field);
    }

    @Override
    public Class<?> _getFieldType(String field) {
        Class<?> type = null;
        if (field == null)
           return type;

        initFieldMaps();
        type = fieldTypes.get(field);
        if (type == null)
            type = super._getFieldType(field);

        return type;
    }

    @Override
    public Class<?>[] _getGenricFieldType(String field) {
        return _getGenricFieldTypeStatic(field);
    }

    @Override
    public JSONObject _getRawJSONObject() {
        return rawJson;
    }

    @Override
    public String _getRawName(String confusionName) {
        initFieldMaps();
        String rawName = rawNames.get(confusionName);
        if (rawName == null)
           rawName = super._getRawName(confusionName);
        return rawName;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return rawJson;
    }

    @Override
    public boolean _setField(String f, Object o) {
        boolean result = true;
        // changed is set before the write, so it stays true even when the conversion fails and
        // false is returned.
        changed = true;
        ensureRawJson();
        // Clearing the cached value forces the next typed getter to re-read the map instead of
        // returning a stale value.
        putCachedValue(f, null);
        try {
           if (o == null)
              rawJson.remove(f);
           else
              rawJson.put(f, JsonConverter.objectToJSONObject(o, o.getClass(), false));
        } catch (JSONException e) {
           e.printStackTrace();
           return false;
        }

        // The observer is told only after a successful write, with the field name that changed.
        if (observer != null) {
            observer.onChanged(f);
        }

        return result;
    }

    @Override
    public UserBlockNotification _setJSONObject(JSONObject json) {
        // The cache is cleared because it may hold values read from the previous map; a null json
        // is accepted and makes getters return their defaults.
        clearCache();
        this.rawJson = json;
        return this;
    }

    @Override
    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    @Override
    protected void ensureRawJson() {
        if (rawJson != null)
            return;

        rawJson = new JSONObject();
        try {
            // Seeds a new map with the message type and a default flag of 5, the same default
            // getFlag returns.
            rawJson.put("msgType", (Integer)TYPE);
            rawJson.put("flag", (Integer)5);
        } catch (JSONException e) {
           e.printStackTrace();
        }
    }

    @Override
    public Object clone() {
        // Passing copy=true makes the new instance hold rawJson.clone() rather than this map
        // object; if rawJson is null, convertFrom returns false and the clone keeps its default
        // map.
        return new UserBlockNotification(rawJson, false, true);
    }

    @Override
    public UserBlockNotification cloneThis() {
        return (UserBlockNotification)clone();
    }

    @Override
    public JSONObject confusionToRawObject(JSONObject confusion, boolean copy) {
        return (confusion == null) ? confusion : super.confusionToRawObject(confusion, copy);
    }

    @Override
    public boolean convertFrom(Object o) {
        return convertFrom(o, false, false);
    }

    @Override
    public boolean convertFrom(Object o, boolean confusion) {
        return convertFrom(o, confusion, false);
    }

    @Override
    public boolean convertFrom(Object o, boolean confusion, boolean copy) {
        boolean result = true;
        if (o == null)
            return false;

        // changed is reset even when the conversion later fails, so hasChanged reports false after
        // any convertFrom call with non-null input.
        changed = false;
        if (o instanceof JSONObject) {
           clearCache();
           JSONObject json = (JSONObject)o;
           rawJson = (confusion) ? confusionToRawObject(json, copy) :
                                 (copy ? (JSONObject) json.clone() : json);
        } else if (o instanceof ConvertibleMessage) {
           clearCache();
           // Takes the other message's raw-named object, never its confusion form, so the
           // confusion flag has no effect here.
           rawJson = (JSONObject) ((ConvertibleMessage)o)._getAsObject(false, copy);
        } else if (o instanceof String) {
           String v = (String)o;
           if (v.startsWith("{")) {
               clearCache();
               // Malformed JSON that still starts with "{" throws from parseObject, and nothing
               // here catches it.
               JSONObject json = JSONObject.parseObject(v);
               rawJson = (confusion) ? confusionToRawObject(json, copy) :
                                     (copy ? (JSONObject) json.clone() : json);
           } else {
              result = false;
           }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage message) {
        // A null message makes this instance convert from its own confusion form, a round trip
        // through confusionToRawObject.
        if (message == null)
           message = this;

        return convertFrom(message._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage message) {
        return convertTo(message, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage message, boolean copy) {
        // Hands over this instance's raw map; unless copy is true the target ends up sharing the
        // same map object.
        return (message == null) ? false : message.convertFrom(rawJson, false, copy);
    }

    public String getContent() {
        if (rawJson == null)
           return null;

        Object obj = getCachedValue(FIELD_CONTENT);
        String v;

        // A cached null is indistinguishable from no cache entry, so a missing content key is
        // re-parsed on every call.
        if (obj == null) {
           v = (String) getContentObj(rawJson);
           putCachedValue(FIELD_CONTENT, v);
           if (v == null)
              v = null;
        } else {
           v =  (String) obj;
        }
        return v;
    }

    @Override
    public int getFlag() {
        // Returns the same default flag of 5 that ensureRawJson writes, whether the map is missing
        // or lacks a flag.
        if (rawJson == null)
            return (int)5;

        Integer l = (Integer) getCachedValue("flag");
        int result;
        if (l != null)
            result = (int) l;
        else {
           l = getFlagObj(rawJson);
           putCachedValue("flag", l);
           result =  (l == null) ? (int)5 : (int)l;
        }
        return result;
    }

    @Override
    public int getMsgType() {
        return TYPE;
    }

    public long getUid() {
        if (rawJson == null)
           return (long)0L;

        Long l = (Long) getCachedValue(FIELD_UID);
        long v;

        // Same cache pattern as getContent: the parsed Long is cached, but a missing uid leaves
        // null cached and returns 0.
        if (l == null) {
           l = (Long) getUidObj(rawJson);
           putCachedValue(FIELD_UID, l);
           v = (l == null) ? (long)0 : (long)l;
        } else {
           v = (long) l;
        }
        return v;
    }

    @Override
    public boolean hasChanged() {
        return changed;
    }

    public boolean isThisKind(int msgType) {
        // Compares only the numeric type code, not the message class.
        return (msgType == TYPE);
    }

    public boolean isThisKind(RpcMessageBase message) {
        return (message != null && message.getMsgType() == TYPE);
    }

    @Override
    public boolean merge(JSONObject rawJson, boolean confusion) {
        if (rawJson == null)
           return false;

        changed = true;
        try {
            clearCache();

            JSONObject json = (confusion) ? confusionToRawObject(rawJson, false) : rawJson;

            ensureRawJson();
            for (String key : json.keySet()) {
                 this.rawJson.put(key, json.get(key));
            }

            if (observer != null)  {
               // A null field name is passed because any number of fields may have changed.
               observer.onChanged(null);
            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean merge(ConvertibleMessage message) {
        if (message == null)
           return false;

        // Merges the other message's raw-named object, so no key translation is needed.
        return merge((JSONObject) message._getAsObject(false), false);
    }

    public void setContent(String var) {
         changed = true;
         ensureRawJson();
         // The cache is set before the map write, so the getter returns var even when the static
         // setter fails and only prints the exception.
         putCachedValue(FIELD_CONTENT, var);
         setContent(var, rawJson);
         if (observer != null) 
            observer.onChanged("content");
    }

    public void setUid(long var) {
         changed = true;
         ensureRawJson();
         // Boxing to Long matches the type getUid expects when it casts the cached value.
         putCachedValue(FIELD_UID, Long.valueOf(var));
         setUid(var, rawJson);
         if (observer != null) 
            observer.onChanged("uid");
    }

    @Override
    public JSONObject toConfusionObject(JSONObject raw, boolean copy) {
        return (raw == null) ? raw : super.toConfusionObject(raw, copy);
    }

    @Override
    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // An instance with no map prints as "{}"; DisableCircularReferenceDetect makes repeated
        // references serialize in full instead of as fastjson "$ref" markers.
        return (rawJson == null) ? "{}" :
           JSON.toJSONString(rawJson, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }

}
