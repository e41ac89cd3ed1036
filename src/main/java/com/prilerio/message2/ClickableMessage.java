/*
 * Wraps one fastjson JSONObject as a message whose type is fixed at 110. Its getters read content
 * and canClick out of that object on demand and keep the parsed values in the inherited cache.
 * convertFrom fills the object from a JSONObject, another JsonConvertible or JSON text, and can
 * rename keys through toLongKeys on the way in. _getAsObject and copyFrom rename through
 * toShortKeys on the way out. The four static maps behind the renaming are built once, the first
 * time a key is renamed, and are shared by all instances.
 */
package com.prilerio.message2;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.errorcode.Message2;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;

/**
 * Message (msgType 110) with content, a canClick flag and a dealId.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class ClickableMessage extends Message2 implements JsonConvertible,
        RpcJsonSource{

    private static HashMap<String, Class<?>[]> fieldArgTypes = null;

    // initMaps tests this field to decide whether the maps still need building, so it must stay
    // null until then.
    private static HashMap<String, Class<?>> fieldTypes = null;

    // Each field name here maps to itself, so renaming leaves canClick, content and dealId
    // unchanged and hands every other key to the inherited lookup.
    private static HashMap<String, String> fieldToKey = null;

    private static HashMap<String, String> keyToField = null;

    public ClickableMessage() {
        // A new instance starts with an object holding msgType 110 and flag 4, so getters and
        // toString have something to read before any convertFrom.
        this.ensureJson();
        // reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public ClickableMessage(JSONObject json, boolean longKeys,
                            boolean cloneJson) {
        this();
        // If json is null, convertFrom returns false and the instance keeps the default object
        // created by this().
        this.convertFrom(json, longKeys, cloneJson);
        Class<Hack> hackClass = Hack.class;
    }

    public static ClickableMessage create(Object obj, boolean longKeys,
                                          boolean cloneJson) {
        ClickableMessage msg = new ClickableMessage();
        // A rejected input gives null rather than an empty message, for example null, an Integer,
        // or the text "[1]", which does not start with "{".
        if (!msg.convertFrom(obj, longKeys, cloneJson)) {
            return null;
        }
        return msg;
    }

    public static ClickableMessage fromString(String json) {
        // longKeys is false, so keys are kept exactly as written. Text that starts with "{" but is
        // malformed makes the fastjson parser throw out of convertFrom, because nothing here
        // catches it.
        return create(json, false, false);
    }

    public static Boolean parseCanClick(JSONObject json) {
        try {
            // Any exception from the converter is printed and becomes null, so callers cannot tell
            // a failed conversion from a missing canClick key.
            return (Boolean) JsonConverter.convert(json == null ? null : json.get("canClick"), Boolean.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String parseContent(JSONObject json) {
        try {
            return (String) JsonConverter.convert(json == null ? null : json.get("content"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initMaps() {
        // The class lock lets only one thread run the null check and the filling, so concurrent
        // first calls to toShortKey or toLongKey build the maps a single time.
        synchronized (ClickableMessage.class) {
            if (fieldTypes == null) {
                fieldArgTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                fieldToKey = new HashMap<String, String>();
                keyToField = new HashMap<String, String>();

                fieldToKey.put("canClick", "canClick");
                fieldToKey.put("content", "content");
                fieldToKey.put("dealId", "dealId");

                keyToField.put("canClick", "canClick");
                keyToField.put("content", "content");
                keyToField.put("dealId", "dealId");

                fieldTypes.put("canClick", boolean.class);
                fieldTypes.put("content", String.class);
                fieldTypes.put("dealId", long.class);
            }
        }
    }

    @Override
    public Object _getAsObject(boolean longKeys) {
        return this._getAsObject(longKeys, false);
    }

    @Override
    public Object _getAsObject(boolean longKeys, boolean cloneJson) {
        // With no object yet, a default one is created and returned without renaming, whatever
        // longKeys says.
        if (this.json == null) {
            this.ensureJson();
            return cloneJson ? this.json.clone() : this.json;
        }

        // Without cloneJson the live object is handed out, and a caller that changes it changes
        // this message without clearing its cache.
        if (!longKeys)
            return cloneJson ? this.json.clone() : this.json;

        // A true longKeys asks for the renamed form, so the stored keys go through toShortKeys.
        return this.toShortKeys(this.json, cloneJson);
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public JSONObject toShortKeys(JSONObject json, boolean cloneJson) {
        if (json == null) {
            return json;
        } else {
            return super.toShortKeys(json, cloneJson);
        }
    }

    @Override
    public String toShortKey(String key) {
        this.initMaps();
        String result = fieldToKey.get(key);
        if (result == null) {
            return super.toShortKey(key);
        } else {
            return result;
        }
    }

    @Override
    public boolean copyFrom(JsonConvertible other) {
        // The other message's object is renamed by its toShortKeys and renamed back here by
        // toLongKeys. A null argument makes the message copy from itself, which reruns that round
        // trip on its own object and clears its cache.
        return this.convertFrom((other == null ? this : other)._getAsObject(true), true);
    }

    @Override
    public JSONObject toLongKeys(JSONObject json, boolean cloneJson) {
        if (json == null) {
            return json;
        } else {
            return super.toLongKeys(json, cloneJson);
        }
    }

    @Override
    public String toLongKey(String key) {
        this.initMaps();
        String result = keyToField.get(key);
        if (result == null) {
            return super.toLongKey(key);
        } else {
            return result;
        }
    }

    @Override
    public Object clone() {
        // The copy gets a cloned object, so adding or removing keys on either message leaves the
        // other unchanged.
        return new ClickableMessage(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object value, boolean longKeys) {
        return this.convertFrom(value, longKeys, false);
    }

    @Override
    public boolean convertFrom(Object value, boolean longKeys, boolean cloneJson) {
        if (value == null) {
            return false;
        } else {
            // dirty is reset before the type checks, so it is cleared even when the value has an
            // unsupported type and false is returned.
            this.dirty = false;

            if (value instanceof JSONObject) {
                // Clearing the cache before the object is replaced makes the getters parse the new
                // object instead of returning values read from the old one.
                this.clearCache();
                JSONObject json = (JSONObject) value;
                if (longKeys) {
                    this.json = this.toLongKeys(json, cloneJson);
                } else {
                    this.json = cloneJson ? json.clone() : json;
                }
                return true;
            } else if (value instanceof JsonConvertible) {
                this.clearCache();
                // The other message's object is taken in its stored form, with no renaming,
                // whatever longKeys says.
                this.json = (JSONObject) ((JsonConvertible) value)._getAsObject(false, cloneJson);
                return true;
            } else if ((value instanceof String) && (((String) value).startsWith("{"))) {
                this.clearCache();
                JSONObject json = JSONObject.parseObject((String) value);
                if (longKeys) {
                    this.json = this.toLongKeys(json, cloneJson);
                } else {
                    this.json = cloneJson ? json.clone() : json;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        // Returns the live object, which can be null because ensureJson is not called here.
        return this.json;
    }

    @Override
    public int getMsgType() {
        return 110;
    }

    @Override
    public int getFlag() {
        // 4 is the flag that ensureJson writes into a new object, so a message without an object
        // reports the same flag as a fresh one.
        if (this.json == null)
            return 4;
        Integer flag = (Integer) this.getCached("flag");
        if (flag != null)
            return (int) flag;
        // A null from readFlag is also stored, and the null check above treats it as a miss, so
        // the flag is read again on every later call.
        flag = this.readFlag(this.json);
        this.putCache("flag", flag);
        return flag != null ? (int) flag : 4;
    }

    @Override
    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
            try {
                this.json.put("msgType", (Object) 110);
                this.json.put("flag", (Object) 4);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toJsonString() {
        return this.toString();
    }

    public boolean getCanClick() {
        // A missing or unconvertible canClick reads as false. Because null never counts as a cache
        // hit, such a message is parsed again on each call.
        if (this.json == null)
            return false;
        Boolean canClick = (Boolean) this.getCached("canClick");
        if (canClick != null)
            return (boolean) canClick;
        canClick = this.parseCanClick(this.json);
        this.putCache("canClick", canClick);
        return canClick != null ? (boolean) canClick : false;
    }

    public String getContent() {
        if (this.json == null)
            return null;
        String content = (String) this.getCached("content");
        if (content != null)
            return content;
        content = this.parseContent(this.json);
        this.putCache("content", content);
        return content != null ? content : null;
    }

    @Override
    public String toString() {
        if (this.json == null)
            return "{}";
        // DisableCircularReferenceDetect makes fastjson write an object that appears twice in full
        // each time, rather than as a "$ref" reference.
        return JSON.toJSONString(this.json, new SerializerFeature[]{
                SerializerFeature.DisableCircularReferenceDetect
        });
    }

}
