/*
 * Holds the JSON of a type 100 message in one fastjson JSONObject and translates between two key
 * spellings. One spelling uses the field names height, resource and width, the other the short
 * keys listed in the class comment. convertFrom with longKeys set runs toLongKeys on the input, so
 * the object is stored with field names. _getAsObject with longKeys set produces the short-key
 * copy through toShortKeys. Both renamings build a new object key by key from the static maps,
 * which are filled once under the class lock. New instances start with flag 12 rather than 4.
 */
package com.prilerio.message2;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.errorcode.Message2;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;

/**
 * Image message (msgType 100) is just a wrapper around JSONObject;
 * height, resource and width map to the short keys hi, re and wd.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class ImageMessage extends Message2 implements JsonConvertible, RpcJsonSource{

    private static HashMap<String, Class<?>[]> fieldArgTypes = null;

    // initKeyMaps fills the maps only while this field is still null, so it marks whether they
    // have been built.
    private static HashMap<String, Class<?>> fieldTypes = null;

    // Field name to short key, the reverse of keyToField. Both must list the same pairs, or a
    // round trip changes key names.
    private static HashMap<String, String> fieldToKey = null;

    private static HashMap<String, String> keyToField = null;

    public ImageMessage() {
        // Writes msgType 100 and flag 12, so getFlag and toString work before any data is loaded.
        this.ensureJson();
        // reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public ImageMessage(JSONObject json, boolean longKeys, boolean cloneJson) {
        this();
        // If json is null, convertFrom fails and the default object from this() is kept.
        this.convertFrom(json, longKeys, cloneJson);
        Class<Hack> hackClass = Hack.class;
    }

    private static void initKeyMaps() {
        // The class lock stops concurrent first renamings from building the maps twice.
        synchronized (ImageMessage.class) {
            if (fieldTypes == null) {
                fieldArgTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                fieldToKey = new HashMap<String, String>();
                keyToField = new HashMap<String, String>();

                fieldToKey.put("height", "hi");
                fieldToKey.put("resource", "re");
                fieldToKey.put("width", "wd");
                keyToField.put("hi", "height");
                keyToField.put("re", "resource");
                keyToField.put("wd", "width");

                fieldTypes.put("height", int.class);
                fieldTypes.put("resource", String.class);
                fieldTypes.put("width", int.class);
            }
        }
    }

    @Override
    public Object _getAsObject(boolean longKeys) {
        return this._getAsObject(longKeys, false);
    }

    @Override
    public Object _getAsObject(boolean longKeys, boolean cloneJson) {
        // Without an object, a default one is created and returned as it is, even when longKeys
        // asks for short keys.
        if (this.json == null) {
            this.ensureJson();
            return cloneJson ? this.json.clone() : this.json;
        }

        // Without cloneJson the live object is returned, and changes made through it bypass
        // clearCache.
        if (!longKeys)
            return cloneJson ? this.json.clone() : this.json;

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
            // The result is always a new top-level object and the input is only read. For example
            // {"height":240,"width":320} becomes {"hi":240,"wd":320}.
            JSONObject result = new JSONObject();
            try {
                for (String key : json.keySet()) {
                    String newKey = this.toShortKey(key);
                    // A key with no mapping, where the inherited lookup also returns null, is
                    // copied under its own name. If two input keys rename to the same key, the one
                    // met later in keySet order overwrites the other.
                    if (newKey == null)
                        newKey = key;
                    result.put(newKey, json.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            json = result;
        }
        return json;
    }

    @Override
    public String toShortKey(String key) {
        this.initKeyMaps();
        String result = fieldToKey.get(key);
        if (result == null) {
            return super.toShortKey(key);
        } else {
            return result;
        }
    }

    @Override
    public boolean copyFrom(JsonConvertible other) {
        // Goes through the short form and back: {"height":240} leaves the other message as
        // {"hi":240} and is stored here again as {"height":240}. A null argument makes the message
        // reload its own object.
        return this.convertFrom((other == null ? this : other)._getAsObject(true), true);
    }

    @Override
    public JSONObject toLongKeys(JSONObject json, boolean cloneJson) {
        if (json == null) {
            return json;
        } else {
            // Mirrors toShortKeys: {"hi":240,"re":"a"} becomes {"height":240,"resource":"a"}, and
            // unmapped keys keep their names.
            JSONObject result = new JSONObject();
            try {
                for (String key : json.keySet()) {
                    String newKey = this.toLongKey(key);
                    if (newKey == null)
                        newKey = key;
                    result.put(newKey, json.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            json = result;
        }
        return json;
    }

    @Override
    public String toLongKey(String key) {
        this.initKeyMaps();
        String result = keyToField.get(key);
        if (result == null) {
            return super.toLongKey(key);
        } else {
            return result;
        }
    }

    @Override
    public Object clone() {
        // A null json leaves the copy with its own default object, type 100 and flag 12.
        return new ImageMessage(this.json, false, true);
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
            // dirty is reset even when the value turns out unsupported and false is returned.
            this.dirty = false;

            if (value instanceof JSONObject) {
                this.clearCache();
                JSONObject json = (JSONObject) value;
                if (longKeys) {
                    // Input with short keys becomes field names here, so the stored object uses
                    // height, resource and width.
                    this.json = this.toLongKeys(json, cloneJson);
                } else {
                    this.json = cloneJson ? json.clone() : json;
                }
                return true;
            } else if (value instanceof JsonConvertible) {
                this.clearCache();
                // The other message's stored object is taken without renaming, whatever longKeys
                // says.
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
        // Can be null, since this method does not create the default object.
        return this.json;
    }

    @Override
    public int getMsgType() {
        return 100;
    }

    @Override
    public int getFlag() {
        // 12 is the flag written by ensureJson, so an instance without an object reports the same
        // flag as a new one.
        if (this.json == null)
            return 12;
        Integer flag = (Integer) this.getCached("flag");
        if (flag != null)
            return (int) flag;
        // A null from readFlag is cached but still counts as a miss above, so the flag is read
        // again on each call.
        flag = this.readFlag(this.json);
        this.putCache("flag", flag);
        return flag != null ? (int) flag : 12;
    }

    @Override
    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
            try {
                this.json.put("msgType", (Object) 100);
                this.json.put("flag", (Object) 12);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toJsonString() {
        return this.toString();
    }

    @Override
    public String toString() {
        if (this.json == null)
            return "{}";
        // DisableCircularReferenceDetect makes fastjson write an object that appears twice in
        // full, instead of as a "$ref" reference.
        return JSON.toJSONString(this.json, new SerializerFeature[]{
                SerializerFeature.DisableCircularReferenceDetect
        });
    }

}
