/*
 * Keeps the JSON of a type 117 message in one fastjson JSONObject, starting from a default object
 * with msgType and flag. It can replace that object from a JSONObject, another JsonConvertible or
 * JSON text starting with "{". Key renaming in both directions goes through the static maps, which
 * are built lazily under the class lock and shared by every instance. The cached flag must be
 * dropped whenever the object is replaced, which convertFrom does through clearCache. The class
 * has no getters for dealId or status, so callers read them from the object itself.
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
 * Message carrying the status of a deal (msgType 117), with the keys dealId and status.
 */
@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
public class DealStatusMessage2 extends Message2 implements JsonConvertible, RpcJsonSource{

    private static HashMap<String, Class<?>[]> fieldArgTypes = null;

    // initKeyMaps builds all four maps only while this field is null, so it marks whether they
    // exist yet.
    private static HashMap<String, Class<?>> fieldTypes = null;

    // dealId and status map to themselves, so only other keys reach the inherited toShortKey.
    private static HashMap<String, String> fieldToKey = null;

    private static HashMap<String, String> keyToField = null;

    public DealStatusMessage2() {
        // Fills a fresh instance with msgType 117 and flag 4.
        this.ensureJson();
        // reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public DealStatusMessage2(JSONObject json, boolean longKeys, boolean cloneJson) {
        this();
        // If json is null, convertFrom returns false and the default object from this() stays in
        // place.
        this.convertFrom(json, longKeys, cloneJson);
        Class<Hack> hackClass = Hack.class;
    }

    private static void initKeyMaps() {
        // The lock keeps threads that first rename a key at the same time from each building the
        // maps.
        synchronized (DealStatusMessage2.class) {
            if (fieldTypes == null) {
                fieldArgTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                fieldToKey = new HashMap<String, String>();
                keyToField = new HashMap<String, String>();

                fieldToKey.put("dealId", "dealId");
                fieldToKey.put("status", "status");

                keyToField.put("dealId", "dealId");
                keyToField.put("status", "status");

                fieldTypes.put("dealId", long.class);
                fieldTypes.put("status", int.class);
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
        // asks for renaming.
        if (this.json == null) {
            this.ensureJson();
            return cloneJson ? this.json.clone() : this.json;
        }

        // Without cloneJson the caller shares the live object, and edits made through it bypass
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
            return super.toShortKeys(json, cloneJson);
        }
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
        // The other message's object is renamed to its short form and back to long keys here. A
        // null argument makes the message reload its own object the same way.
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
        // A null json makes convertFrom fail, so the copy keeps its own default object with
        // msgType 117.
        return new DealStatusMessage2(this.json, false, true);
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
            // dirty is cleared before the type checks, including for values that end in return
            // false.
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
                // The other message's stored object is taken without renaming, whatever longKeys
                // says.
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
        // Can return null because the default object is not created here.
        return this.json;
    }

    @Override
    public int getMsgType() {
        return 117;
    }

    @Override
    public int getFlag() {
        // Falls back to the same flag 4 that ensureJson stores.
        if (this.json == null)
            return 4;
        Integer flag = (Integer)this.getCached("flag");
        if (flag != null)
            return (int)flag;
        // A null from readFlag is cached but reads as a miss above, so the flag is read again on
        // each call until one is found.
        flag = this.readFlag(this.json);
        this.putCache("flag", flag);
        return flag != null ? (int)flag : 4;
    }

    @Override
    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
            try {
                this.json.put("msgType", (Object)117);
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

    @Override
    public String toString() {
        if (this.json == null)
            return "{}";
        // With circular reference detection off, an object reached twice is written out both times
        // rather than as a "$ref" marker.
        return JSON.toJSONString(this.json, new SerializerFeature[] {
                SerializerFeature.DisableCircularReferenceDetect
        });
    }

}
