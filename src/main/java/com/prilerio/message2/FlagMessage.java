/*
 * Holds a message with no declared fields of its own as a fastjson JSONObject tagged with msgType
 * 105 and flag 4. convertFrom loads the JSON from a JSONObject, a JsonConvertible or a string
 * starting with "{", and can turn short keys into long ones. _getAsObject(true) gives the
 * short-key form. The static alias tables built by initKeyMaps stay empty, so every key lookup
 * falls through to Message2's mapping. getFlag reads the flag through the inherited cache, which
 * convertFrom clears.
 */
package com.prilerio.message2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.errorcode.Message2;

import java.util.HashMap;

public class FlagMessage extends Message2 implements JsonConvertible, RpcJsonSource {
    
    private static HashMap<String, Class<?>[]> argTypes = null;
    
    private static HashMap<String, Class<?>> fieldTypes = null;
    
    private static HashMap<String, String> fieldAliases = null;
    
    private static HashMap<String, String> reverseAliases = null;
    /**
     * The constructor's ensureJson call stamps msgType 105 and flag 4 into a new JSON object.
     */
    public FlagMessage() {
        super();
        
        this.ensureJson();
    }
    /**
     * Passes the second argument as allowShortKey and the third as copy. If the input is rejected,
     * the default JSON from this() is kept.
     */
    public FlagMessage(JSONObject json, boolean copyJSON, boolean copyObj) {
        this();
        this.convertFrom(json, copyJSON, copyObj);
    }

    @Override
    public String _getDefalutField() {
        return null;
    }
    @Override
    public Object _getAsObject(boolean shortKey) {
        return _getAsObject(shortKey, false);
    }
    /**
     * A missing JSON is created and returned without renaming. Otherwise shortKey decides between
     * the renamed and plain form, and copy between a clone and the live object.
     */
    @Override
    public Object _getAsObject(boolean shortKey, boolean copy) {
        Object result;
        if(this.json == null) {
            ensureJson();
            result = copy? this.json.clone(): this.json;
        } else {
            result = shortKey? toShortKeys(this.json, copy): (copy? this.json.clone(): this.json);
        }
        return result;
    }
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    // lazily builds the long/short key tables shared by all instances
    private static void initKeyMaps() {
        // The tables are created empty. Creating them still matters, since toShortKey and
        // toLongKey call get on them right after.
        synchronized (FlagMessage.class) {
            if (fieldTypes == null) {
                argTypes = new HashMap<>();
                fieldTypes = new HashMap<>();
                fieldAliases = new HashMap<>();
                reverseAliases = new HashMap<>();
            }
        }
    }
    
    /**
     * Null is passed back unchanged, and any other object is renamed by Message2.
     */
    @Override
    public JSONObject toShortKeys(JSONObject in, boolean copy) {
        return (in != null)? super.toShortKeys(in, copy): in;
    }
    /**
     * The empty table always misses, so the result is whatever Message2's toShortKey gives.
     */
    @Override
    public String toShortKey(String in) {
        initKeyMaps();
        String out = fieldAliases.get(in);
        return (out != null)? out: super.toShortKey(in);
    }
    @Override
    public String toLongKey(String in) {
        initKeyMaps();
        String out = reverseAliases.get(in);
        return (out != null)? out: super.toLongKey(in);
    }
    @Override
    public JSONObject toLongKeys(JSONObject in, boolean copy) {
        return (in != null)? super.toLongKeys(in, copy): in;
    }
    /**
     * A null argument reloads this message from its own short-key form, converted back to long
     * keys.
     */
    @Override
    public boolean copyFrom(JsonConvertible obj) {
        if(obj == null) {
            obj = this;
        }
        return this.convertFrom(obj._getAsObject(true), true);
    }
    
    @Override
    public int getMsgType() {
        return 105;
    }
    

    /**
     * Leaves an existing JSON alone, so only a message without one receives the defaults.
     */
    @Override
    protected void ensureJson() {
        if(this.json == null) {
            this.json = new JSONObject();
            try {
                this.json.put("msgType", 105);
                this.json.put("flag", 4);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
    

    /**
     * Returns 4 without JSON or when readFlag yields null. Otherwise the flag is read once and
     * then served from the cache until convertFrom clears it.
     */
    @Override
    public int getFlag() {
        if(this.json == null) {
            return 4;
        }
        
        Integer flag = (Integer)getCached("flag");
        if(flag != null) {
            return flag;
        }
        
        flag = readFlag(this.json);
        putCache("flag", flag); //cache flag
        return (flag != null)? flag: 4;
    }
    
    @Override
    public String toJsonString() {
        return toString();
    }

    
    /**
     * No key renaming, and a top-level copy of the JSON, so the clone does not share the outer
     * object.
     */
    @Override
    public Object clone() {
        return new FlagMessage(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object value, boolean allowShortKey) {
        return convertFrom(value, allowShortKey, false);
    }
    
    /**
     * Gives false for null, for non-JSON strings and for unsupported types, without touching the
     * JSON or cache. dirty is reset whenever the value is non-null.
     */
    @Override
    public boolean convertFrom(Object value, boolean allowShortKey, boolean copy) {
        if(value == null) {
            return false;
        }

        boolean done = false;
        this.dirty = false;
        
        if(value instanceof JSONObject) {
            clearCache();
            JSONObject json = (JSONObject) value;
            if(allowShortKey) {
                this.json = toLongKeys(json, copy);
            } else {
                this.json = copy? json.clone(): json;
            }
            done =  true;
        } else if(value instanceof JsonConvertible) {
            clearCache();
            // The source's long-key form is used whatever allowShortKey says.
            this.json = (JSONObject) ((JsonConvertible)value)._getAsObject(false, copy);
            done =  true;
        } else if(value instanceof String) {
            if(((String)value).startsWith("{")) {
                clearCache();
                
                // Invalid JSON behind a leading "{" makes fastjson throw, with the cache already
                // cleared.
                JSONObject json = JSONObject.parseObject((String)value);
                if(allowShortKey) {
                    this.json = toLongKeys(json, copy);
                } else {
                    this.json = copy? json.clone(): json;
                }
                done = true;
            } else {
                done =  false;
            }
        } else {
            done =  false;
        }
        return done;
    }
    
    /**
     * Prints "{}" without JSON. Repeated objects are written in full instead of as $ref
     * references.
     */
    @Override
    public String toString() {
        return (this.json == null)? "{}": JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
    }

}
