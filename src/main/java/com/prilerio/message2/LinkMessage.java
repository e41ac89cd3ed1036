/*
 * Holds the JSON of a type 115 message in one fastjson JSONObject. Getters for content, url,
 * linkType and internalType parse their key with the static parse methods on first use and keep
 * the result in the inherited cache. Data comes in through convertFrom or the static create and
 * fromString. Each successful convertFrom swaps the object and clears the cache, so later getter
 * calls parse the new object. Key renaming uses static maps in which every field maps to itself,
 * so only keys these maps do not list can change name through the inherited lookups.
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
 * Link message (msgType 115) is just a wrapper around JSONObject with some convenient parsing methods
 */
@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
public class LinkMessage extends Message2 implements JsonConvertible, RpcJsonSource{

    private static HashMap<String, Class<?>[]> fieldArgTypes = null;

    // initMaps fills all four maps only while this field is null, so it marks whether they have
    // been built.
    private static HashMap<String, Class<?>> fieldTypes = null;

    // All four names map to themselves, so renaming leaves them unchanged and sends other keys to
    // super.toShortKey.
    private static HashMap<String, String> fieldToKey = null;

    private static HashMap<String, String> keyToField = null;

    public LinkMessage() {
        // A new link starts with msgType 115 and flag 4. All four getters return their empty
        // defaults until content is loaded.
        this.ensureJson();
        // reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public LinkMessage(JSONObject json, boolean longKeys, boolean cloneJson) {
        this();
        // If json is null, convertFrom returns false and the default object from this() is kept.
        this.convertFrom(json, longKeys, cloneJson);
        Class<Hack> hackClass = Hack.class;
    }

    public static LinkMessage create(Object obj, boolean longKeys, boolean cloneJson) {
        LinkMessage msg = new LinkMessage();
        // Unsupported input yields null instead of an empty link, for example a URL passed as
        // plain text rather than a JSON object string.
        if (!msg.convertFrom(obj, longKeys, cloneJson)) {
            return null;
        }
        return msg;
    }

    public static LinkMessage fromString(String json) {
        // Text is parsed with keys left as written. Malformed text that starts with "{" makes the
        // parser throw here, because convertFrom does not catch it.
        return create(json, false, false);
    }

    public static String parseContent(JSONObject json) {
        try {
            // Each parse method prints any exception from the converter and returns null, the same
            // result as a missing key, so the getters turn both into their default.
            return (String) JsonConverter.convert(json == null ? null : json.get("content"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Integer parseInternalType(JSONObject json) {
        try {
            // A value that cannot be read as an Integer gives null, and getInternalType then
            // reports 0.
            return (Integer) JsonConverter.convert(json == null ? null : json.get("internalType"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Integer parseLinkType(JSONObject json) {
        try {
            return (Integer) JsonConverter.convert(json == null ? null : json.get("linkType"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String parseUrl(JSONObject json) {
        try {
            return (String) JsonConverter.convert(json == null ? null : json.get("url"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initMaps() {
        // The class lock lets threads that rename a key for the first time at the same moment
        // build the maps only once.
        synchronized (LinkMessage.class) {
            if (fieldTypes == null) {
                fieldArgTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                fieldToKey = new HashMap<String, String>();
                keyToField = new HashMap<String, String>();

                fieldToKey.put("content", "content");
                fieldToKey.put("internalType", "internalType");
                fieldToKey.put("linkType", "linkType");
                fieldToKey.put("url", "url");

                keyToField.put("content", "content");
                keyToField.put("internalType", "internalType");
                keyToField.put("linkType", "linkType");
                keyToField.put("url", "url");

                fieldTypes.put("content", String.class);
                fieldTypes.put("internalType", int.class);
                fieldTypes.put("linkType", int.class);
                fieldTypes.put("url", String.class);
            }
        }
    }

    @Override
    public Object _getAsObject(boolean longKeys) {
        return this._getAsObject(longKeys, false);
    }

    @Override
    public Object _getAsObject(boolean longKeys, boolean cloneJson) {
        // Without an object, a default one is created and returned as it is, whatever longKeys
        // says.
        if (this.json == null) {
            this.ensureJson();
            return cloneJson ? this.json.clone() : this.json;
        }

        // The live object is returned without cloneJson, and edits made through it are not seen by
        // getters that already cached a value.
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
        // The other message's object is renamed to its short form and back to long keys here. With
        // a null argument the message reloads its own object and clears its cache.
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
        // The copy gets a cloned object. If json is null it keeps its own default object of type
        // 115.
        return new LinkMessage(this.json, false, true);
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
            // dirty is reset before the type checks, even for values that end in return false.
            this.dirty = false;

            if (value instanceof JSONObject) {
                this.clearCache();
                JSONObject json = (JSONObject)value;
                if (longKeys) {
                    this.json = this.toLongKeys(json, cloneJson);
                } else {
                    this.json = cloneJson ? json.clone() : json;
                }
                return true;
            } else if (value instanceof JsonConvertible) {
                this.clearCache();
                // The other message's object is taken as stored, without renaming, even when
                // longKeys is set.
                this.json = (JSONObject)((JsonConvertible)value)._getAsObject(false, cloneJson);
                return true;
            } else if ((value instanceof String) && (((String)value).startsWith("{"))) {
                this.clearCache();
                JSONObject json = JSONObject.parseObject((String)value);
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
        // Returns the live object, which is null if json was never set, because ensureJson is not
        // called.
        return this.json;
    }

    @Override
    public int getMsgType() {
        return 115;
    }

    @Override
    public int getFlag() {
        // 4 matches the flag ensureJson writes, so a link without an object reports the default
        // flag.
        if (this.json == null)
            return 4;
        Integer flag = (Integer)this.getCached("flag");
        if (flag != null)
            return (int)flag;
        // A null from readFlag is cached but reads as a miss above, so the flag is read again each
        // time.
        flag = this.readFlag(this.json);
        this.putCache("flag", flag);
        return flag != null ? (int)flag : 4;
    }

    @Override
    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
            try {
                this.json.put("msgType", (Object)115);
                this.json.put("flag", (Object)4);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toJsonString() {
        return this.toString();
    }

    public String getContent() {
        if (this.json == null)
            return null;
        // Null is both "not cached" and "no content", so a link without content parses the key
        // again on every call.
        String content = (String)this.getCached("content");
        if (content != null)
            return content;
        content = this.parseContent(this.json);
        this.putCache("content", content);
        return content != null ? content : null;
    }

    public int getInternalType() {
        // 0 is returned both when there is no object and when internalType is missing or
        // unconvertible, so callers cannot tell those apart from a stored 0.
        if (this.json == null)
            return 0;
        Integer internalType = (Integer)this.getCached("internalType");
        if (internalType != null)
            return (int)internalType;
        internalType = this.parseInternalType(this.json);
        this.putCache("internalType", internalType);
        return internalType != null ? (int)internalType : 0;
    }

    public int getLinkType() {
        // Same rule as getInternalType: a missing, unconvertible or absent linkType all read as 0.
        if (this.json == null)
            return 0;
        Integer linkType = (Integer)this.getCached("linkType");
        if (linkType != null)
            return (int)linkType;
        linkType = this.parseLinkType(this.json);
        this.putCache("linkType", linkType);
        return linkType != null ? (int)linkType : 0;
    }

    public String getUrl() {
        if (this.json == null)
            return null;
        // As with content, a missing url is cached as null and parsed again on every call.
        String url = (String)this.getCached("url");
        if (url != null)
            return url;
        url = this.parseUrl(this.json);
        this.putCache("url", url);
        return url != null ? url : null;
    }

    @Override
    public String toString() {
        if (this.json == null)
            return "{}";
        // Circular reference detection is turned off, so an object met twice is written out in
        // full rather than as a "$ref" link.
        return JSON.toJSONString(this.json, new SerializerFeature[] {
                SerializerFeature.DisableCircularReferenceDetect
        });
    }

}
