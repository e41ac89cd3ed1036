/*
 * Wraps one JSON object, the inherited rawJson, as a type 6 message whose own field is the string
 * confirmMsgId, which may also appear under the short key "m" in confusion form. The non-default
 * constructors and every createFrom overload lead to convertFrom, which adopts a JSONObject,
 * another ConvertibleMessage's raw object, or a string starting with "{", optionally renaming
 * confusion keys to raw names or cloning. Reads of confirmMsgId go through the inherited value
 * cache before touching rawJson. Writes update or clear that cache, set the changed flag and
 * notify an optional observer. Static name and type maps are built lazily under a class lock and
 * checked before RpcMessageBase's own.
 */
package com.prilerio.im;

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

public class RecvConfirmMessage extends RpcMessageBase implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * These four maps stay null until initFieldMaps runs; every method that reads them calls it
     * first.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;
    public final static String FIELD_CONFIRMMSGID = "confirmMsgId";
    public final static String FIELD_CONFIRMMSGID_CONFUSION = "m";
    /**
     * Written as "msgType" into every JSON object that ensureRawJson creates.
     */
    public final static int TYPE = 6;

    public RecvConfirmMessage() {
        // Starts with a fresh object holding only msgType 6, so getters and setters work before
        // any conversion.
        ensureRawJson();
    }

    /** Constructor, creates a new object from a raw json object */
    public RecvConfirmMessage(JSONObject source, boolean confusion) {
        this(source, confusion, false);
    }

    /** Constructor, creates a new object from a raw json object */
    public RecvConfirmMessage(JSONObject source, boolean confusion, boolean copy) {
        this();
        // The boolean from convertFrom is dropped, so an unsupported source leaves the default
        // object in place.
        this.convertFrom(source, confusion, copy);
    }

    /** Constructor, creates a new object from another Message object */
    public RecvConfirmMessage(ConvertibleMessage source) {
        this(source, false, false);
    }

    /** Constructor, creates a new object from another Message object */
    public RecvConfirmMessage(ConvertibleMessage source, boolean confusion) {
        this(source, confusion, false);
    }

    /** Constructor, creates a new object from another Message object */
    public RecvConfirmMessage(ConvertibleMessage source, boolean confusion, boolean copy) {
        this();
        this.convertFrom(source, confusion, copy);
    }

    /** Get field type */
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
        Class<?>[] result = null;
        if(fieldName == null) {
            return null;
        }
        initFieldMaps();
        result = genericFieldTypes.get(fieldName);
        if(result == null) {
            result = RpcMessageBase._getGenricFieldTypeStatic(fieldName);
        }
        return result;
    }
    /**
     * fieldTypes doubles as the "already built" marker. All four maps are assigned inside the same
     * lock, so a second caller waits and then skips the block.
     */
    private static void initFieldMaps(){
        synchronized (RecvConfirmMessage.class) {
            if(fieldTypes == null){
                // No entries are ever put into genericFieldTypes, so generic type lookups here
                // always reach RpcMessageBase.
                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();
                confusionNames.put("confirmMsgId", "m");
                rawNames.put("m", "confirmMsgId");
                   fieldTypes.put("confirmMsgId", String.class);
            }
        }
    }

    /** Get field value */
    public static String confirmMsgIdFrom(RpcJsonSource source) {
        // Reads from the source's RPC JSON object, which may be rewritten in place when the value
        // sits under "m".
        if(source == null) {
            return null;
        }
        String value = getConfirmMsgIdObj(source._getRpcJSONObject());
        return value == null ? null : value;
    }

    /** Create object */
    public static RecvConfirmMessage createFrom(JSONObject source, boolean confusion) {
        return createFrom((Object) source, confusion, false);
    }

    /** Create object */
    public static RecvConfirmMessage createFrom(JSONObject source, boolean confusion, boolean copy) {
        return createFrom((Object) source, confusion, copy);
    }

    /**  Create object */
    public static RecvConfirmMessage createFrom(ConvertibleMessage source) {
        return createFrom((Object) source, false, false);
    }

    /**  Create object */
    public static RecvConfirmMessage createFrom(ConvertibleMessage source, boolean confusion) {
        return createFrom((Object) source, confusion, false);
    }

    /**  Create object */
    public static RecvConfirmMessage createFrom(ConvertibleMessage source, boolean confusion, boolean copy) {
        return createFrom((Object) source, confusion, copy);
    }

    /** Create object */
    public static RecvConfirmMessage createFrom(Object source, boolean confusion, boolean copy){
        // Returns null rather than a half-built object when convertFrom rejects the source, for
        // example an Integer or a string such as "abc".
        RecvConfirmMessage destObj = new RecvConfirmMessage();
        return  destObj.convertFrom(source, confusion, copy) ? destObj : null;
    }

    /** Create object */
    public static RecvConfirmMessage createFrom(String source) {
        // The string must begin with "{" exactly: " {\"confirmMsgId\":\"a\"}" with a leading space
        // fails the startsWith test and yields null.
        return createFrom((Object) source, false, false);
    }

    /** Create object */
    public static RecvConfirmMessage createFrom(String source, boolean confusion) {
        return createFrom((Object) source, confusion, false);
    }

    /** Create object */
    public static RecvConfirmMessage createFrom(String source, boolean confusion, boolean copy) {
        return createFrom((Object) source, confusion, copy);
    }

    /** Get field value */
    public static String getConfirmMsgId(JSONObject source) {
        String value = getConfirmMsgIdObj(source);
        return value == null ? null : value;
    }

    /** Get field value */
    public static String getConfirmMsgIdObj(JSONObject source) {
        String value = null;
            try {
            // The raw key wins. Only when it is absent or null is the short key tried.
            Object fieldValue = source == null ? null : source.get("confirmMsgId");
            if(fieldValue == null) {
                fieldValue = source == null ? null : source.get("m");
                // Moves the value to the raw key and deletes "m" in the caller's object, so
                // {"m":"x"} becomes {"confirmMsgId":"x"} and "x" is returned; later reads then
                // find the raw key directly.
                if(fieldValue != null){
                    source.put("confirmMsgId", fieldValue);
                    source.remove("m");
                }
            }
            // A non-string value goes through JsonConverter. Any exception is printed and turned
            // into null, so callers cannot tell a bad value from a missing one.
            value = (String) JsonConverter.jsonObjectToObject(fieldValue, String.class, null, 0, false);
        } catch(Exception ex) {
            ex.printStackTrace();
            value = null;
        }
        return value;
    }

    public static void setConfirmMsgId(String value, JSONObject dest) {
        try {
            if(dest != null) {
                // The short key is removed first so the object never holds both spellings of the
                // field. A null value removes the raw key as well.
                dest.remove("m");
                if(value == null) {
                    dest.remove("confirmMsgId");
                }else {
                    dest.put("confirmMsgId", value);
                }
            }
        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /** All fields */
    @Override
    public Set<String> _getAllFields() {
        initFieldMaps();
        HashSet<String> resultSet = new HashSet<>();
        // Adds this class's raw field names, here only confirmMsgId, to those the base class
        // reports.
        resultSet.addAll(confusionNames.keySet());
        resultSet.addAll(super._getAllFields());
        return resultSet;
    }

    /** Get raw fileds object of this message  */
    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }

    /** Get raw or confusion fileds object of this message  */
    @Override
    public JSONObject _getAsJsonObject(boolean confusion) {
        return (JSONObject)_getAsObject(false, confusion);
    }

    /** Get default field as number */
    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this method and _getAsString return
        // null.
        String fieldName = _getDefalutField();
        if(fieldName == null) {
            return null;
        }
        try {
            return (Number) JsonConverter.jsonObjectToObject(_getField(fieldName), Number.class, null, 0, false);
        }catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** Get raw fileds object of this message  */
    @Override
    public Object _getAsObject() {
        return _getAsObject(false,false);
    }

    /** Get raw or confusion fileds object of this message  */
    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion,false);
    }

    /** Get raw or confusion fileds object of this message  */
    @Override
    public Object _getAsObject(boolean confusion, boolean copy) {
        // With no object yet, a default one is created and returned raw, or cloned when copy is
        // set.
        if (rawJson == null) {
            ensureRawJson();
            return copy ? rawJson.clone() : rawJson;
        }
        // Without copy the live rawJson is returned, so changes made by the caller bypass the
        // cache, the changed flag and the observer.
        return confusion ? this.toConfusionObject(rawJson, copy) : (copy ? rawJson.clone() : rawJson);
    }

    /** Get default field as string  */
    @Override
    public String _getAsString() {
        String fieldName = _getDefalutField();
        if(fieldName == null) {
            return null;
        }
        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(fieldName), String.class, null, 0, false);
        }catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** Get confusion name of raw name */
    @Override
    public String _getConfusionName(String rawName) {
        initFieldMaps();
        String confusionName = confusionNames.get(rawName);
        // Unknown names go to the base class. If that yields null, toConfusionObject keeps the
        // original key.
        return confusionName == null ? super._getConfusionName(rawName) : confusionName;
    }

    /** Get default field name */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /** Get field value */
    @Override
    public Object _getField(String rawName) {
        // Reads rawJson directly under the given key, skipping both the value cache and the "m"
        // fallback.
        return rawJson == null ? null : rawJson.get(rawName);
    }

    /** Get field type */
    @Override
    public Class<?> _getFieldType(String fieldName) {
        if(fieldName == null) {
            return null;
        }
        initFieldMaps();
        Class<?> result = fieldTypes.get(fieldName);
        if(result == null) {
            result = super._getFieldType(fieldName);
        }
        return result;
    }

    /** Get field type */
    @Override
    public Class<?>[] _getGenricFieldType(String fieldName) {
        return _getGenricFieldTypeStatic(fieldName);
    }

    /** Get raw fileds object of this message  */
    @Override
    public JSONObject _getRawJSONObject() {
        return rawJson;
    }

    /** Get raw name of confusion name */
    @Override
    public String _getRawName(String confusionName) {
        initFieldMaps();
        String srcName = rawNames.get(confusionName);
        return srcName == null ? super._getRawName(confusionName) : srcName;
    }

    /** Get raw fileds object of this message  */
    @Override
    public JSONObject _getRpcJSONObject() {
        return rawJson;
    }

    /** Set field value */
    @Override
    public boolean _setField(String rawName, Object value) {
        // changed is set and the cached entry for rawName is cleared before the write, so the next
        // typed getter rereads rawJson.
        changed = true;
        boolean result = false;
        ensureRawJson();
                putCachedValue(rawName, null);
        try {
            // A null value is stored as null. changed is already true even if conversion fails.
            rawJson.put(rawName, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
            result = true;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
        // The observer hears only about successful writes; the early return on JSONException skips
        // it.
        if (observer != null) {
            observer.onChanged(rawName);
        }
        return result;
    }

    /** Set object */
    @Override
    public RecvConfirmMessage _setJSONObject(JSONObject source) {
       // Adopts the given object as is, without a copy. Unlike ensureRawJson it does not add
       // msgType, and it leaves changed untouched.
       clearCache();
       rawJson = source;
       return this;
    }

    /** Set object */
    @Override
    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }
    @Override
    protected void ensureRawJson() {
        // Runs only while rawJson is null, so an adopted object keeps whatever msgType it already
        // carries.
        if (rawJson == null) {
            rawJson = new JSONObject();
            try {
                rawJson.put("msgType", RecvConfirmMessage.TYPE);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /** Deep clone */
    @Override
    public Object clone(){
        // Clones rawJson through the copying constructor. If rawJson is null, convertFrom returns
        // false and the clone keeps a fresh default object.
        return new RecvConfirmMessage(rawJson, false, true) ;
    }

    /** Clone this message object */
    @Override
    public RecvConfirmMessage cloneThis() {
        return (RecvConfirmMessage)this.clone() ;
    }

    /** Convert  object from confusion json object to raw json object */
    @Override
    public JSONObject confusionToRawObject(JSONObject fromObj, boolean copy) {
        JSONObject destObj = fromObj;
        if(fromObj != null){
            // Always builds a new object, so the input is never renamed in place.
            destObj = new JSONObject();
            try{
                Set<String> allNames = fromObj.keySet();
                for(String oneName : allNames) {
                    // Keys with no mapping keep their name. If both "m" and "confirmMsgId" are
                    // present, both map to confirmMsgId and the one iterated last overwrites the
                    // other.
                    String rawName = _getRawName(oneName);
                    rawName = rawName == null ? oneName : rawName;
                    destObj.put(rawName, fromObj.get(oneName));
                }
            }catch(JSONException ex) {
                ex.printStackTrace();
            }
        }
        return destObj;
    }

    /** Convert to current object from another object */
    @Override
    public boolean convertFrom(Object source) {
        return convertFrom(source, false, false) ;
    }

    /** Convert to current object from another object */
    @Override
    public boolean convertFrom(Object source, boolean confusion) {
        return convertFrom(source, confusion, false) ;
    }

    /** Convert to current object from another object */
    @Override
    public boolean convertFrom(Object source, boolean confusion, boolean copy) {
        // A null source fails before anything changes. Any other unsupported type also returns
        // false, but only after changed has been reset.
        if(source == null) {
            return false;
        }
        JSONObject fromObj = null;
        changed = false;
        if(source instanceof JSONObject) {
            clearCache();
            fromObj = (JSONObject)source;
            if(confusion) {
                rawJson = this.confusionToRawObject(fromObj, copy);
            }else{
                // Without copy the caller's object becomes rawJson itself, so later edits on
                // either side are shared.
                rawJson = copy ? (JSONObject)fromObj.clone() : (JSONObject)fromObj;
            }
            return true;
        }else if(source instanceof ConvertibleMessage) {
            clearCache();
            // Takes the other message's raw form regardless of the confusion flag, because a
            // ConvertibleMessage already uses raw names.
            rawJson = (JSONObject)((ConvertibleMessage)source)._getAsObject(false, copy) ;
            return true;
        }else if(source instanceof String && ((String)source).startsWith("{")) {
            clearCache();
            // fastjson throws a JSONException on malformed text, and it is not caught here. The
            // cache has already been cleared at that point.
            fromObj = JSONObject.parseObject((String)source) ;
            if(confusion) {
                rawJson = this.confusionToRawObject(fromObj, copy);
            }else{
                rawJson = copy ? (JSONObject)fromObj.clone() : (JSONObject)fromObj;
            }
            return true;
        }
        return false ;
    }

    /** Convert to current object from another object */
    @Override
    public boolean convertFromSuper(ConvertibleMessage source) {
        // A null source means this object. It is exported in confusion form and read back with
        // renaming, so its keys end up under raw names.
        return convertFrom((source == null ? this : source)._getAsObject(true), true) ;
    }

    /** Convert to another object */
    @Override
    public boolean convertTo(ConvertibleMessage dest) {
        return convertTo(dest, false);
    }

    /** Convert to another object */
    @Override
    public boolean convertTo(ConvertibleMessage dest, boolean confusion) {
        if(dest == null) {
            return false;
        }
        // Passes rawJson itself to the destination's convertFrom; the destination decides whether
        // to rename or copy.
        return dest.convertFrom(rawJson, false, confusion);
    }

    /** Get field value */
    public String getConfirmMsgId() {
        if (rawJson == null) {
            return null;
        }

        // A cached null looks like a miss, so a missing field is looked up in rawJson again on
        // every call.
        String fieldValue = (String)getCachedValue("confirmMsgId");
        if(fieldValue == null){
            // The lookup may move an "m" value to the raw key in rawJson before the result is
            // cached.
            fieldValue = getConfirmMsgIdObj(rawJson);
                        putCachedValue("confirmMsgId", fieldValue);
                        if(fieldValue == null) {
                            return null;
                        }
        }
        return fieldValue;
    }

    /** Type code */
    @Override
    public int getMsgType() {
        return this.TYPE;
    }

    @Override
    public boolean hasChanged() {
        // True after any setter, _setField or merge; convertFrom resets it to false.
        return changed;
    }

    /** Check is the message of this kind*/
    public boolean isThisKind(int type) {
        return type == TYPE;
    }

    /** Check is the message of this kind*/
    public boolean isThisKind(RpcMessageBase msgObj) {
        // Compares only the type code, so any RpcMessageBase reporting 6 counts as this kind,
        // whatever its class.
        return msgObj != null && (msgObj.getMsgType() == TYPE);
    }

    /** Merge fields of a message */
    @Override
    public boolean merge(JSONObject source, boolean confusion) {
        if(source == null){
            return false;
        }
        // changed is set before the work, so it stays true even when the merge fails partway.
        changed = true;
        try {
            clearCache();
            if(confusion) {
                // Renamed into a new object first, so {"m":"y"} merges as confirmMsgId "y".
                // Without confusion the caller's keys are used as given.
                source = confusionToRawObject(source, false);
            }
            ensureRawJson();
            Set<String> allKeys = source.keySet();
            for(String oneKey : allKeys){
                // Incoming keys overwrite existing ones and other keys are kept: merging
                // {"confirmMsgId":"b"} into {"msgType":6,"confirmMsgId":"a"} gives
                // {"msgType":6,"confirmMsgId":"b"}.
                rawJson.put(oneKey, source.get(oneKey));
            }
            if (observer != null) {
                // A null field name tells the observer that any number of fields may have changed.
                observer.onChanged(null);
            }
            return true;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
    }
    /** Merge fields of a message */
    @Override
    public boolean merge(ConvertibleMessage source) {
        if(source == null) {
            return false;
        }
        // The other message is merged in its raw form, so no renaming is needed.
        return merge((JSONObject) source._getAsObject(false), false);
    }

    /** Set field value  */
    public void setConfirmMsgId(String value) {
        changed = true;
        ensureRawJson();
                // The cache gets the new value first, so the getter returns it without reading
                // rawJson; the static setter then also drops any "m" key.
                putCachedValue("confirmMsgId", value);
        setConfirmMsgId(value, rawJson);
        if (observer != null) {
            observer.onChanged("confirmMsgId");
        }
    }

    /** Convert  object from raw json object to confusion json object */
    @Override
    public JSONObject toConfusionObject(JSONObject fromObj, boolean copy) {
        JSONObject destObj = fromObj;
        if(fromObj != null){
            // Mirrors confusionToRawObject in the other direction:
            // {"confirmMsgId":"x","msgType":6} becomes {"m":"x"} plus msgType under whatever name
            // the base class maps it to.
            destObj = new JSONObject();
            try{
                Set<String> allNames = fromObj.keySet();
                for(String oneName : allNames) {
                    String rawName = _getConfusionName(oneName);
                    rawName = rawName == null ? oneName : rawName;
                    destObj.put(rawName, fromObj.get(oneName));
                }
            }catch(JSONException ex) {
                ex.printStackTrace();
            }
        }
        return destObj;
    }

    @Override
    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // A missing object prints as "{}". DisableCircularReferenceDetect makes fastjson write
        // repeated references in full instead of "$ref" markers.
        return rawJson == null ? "{}" : JSON.toJSONString(rawJson, SerializerFeature.DisableCircularReferenceDetect);
    }

}
