/*
 * Holds a message without declared fields as a fastjson JSONObject tagged with msgType 106 and
 * flag 4. Data enters through convertFrom, from a JSONObject, a JsonConvertible or a string
 * beginning with "{", with optional short-to-long key renaming. It leaves through _getAsObject,
 * toString or _getRpcJSONObject. initKeyMaps creates empty shared alias tables, so every key
 * mapping is Message2's. The flag is read through the inherited cache, which convertFrom clears on
 * each accepted load.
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

public class PlainMessage2 extends Message2 implements JsonConvertible, RpcJsonSource {
    
    private static HashMap<String, Class<?>[]> argTypes = null;
    
    private static HashMap<String, Class<?>> fieldTypes = null;
    
    private static HashMap<String, String> fieldAliases = null;
    
    private static HashMap<String, String> reverseAliases = null;
    /**
     * ensureJson runs at once, so a new message holds msgType 106 and flag 4.
     */
    public PlainMessage2() {
        super();
        
        this.ensureJson();
    }
    /**
     * The flags map to convertFrom's allowShortKey and copy in that order. A rejected value keeps
     * the default JSON.
     */
    public PlainMessage2(JSONObject json, boolean copyJSON, boolean copyObj) {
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
     * Without JSON, a fresh default is built and returned without renaming. With JSON, shortKey
     * chooses the renamed form and copy chooses a clone.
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
        // The lock and the null test on fieldTypes ensure the tables are created once. No aliases
        // are put in them.
        synchronized (PlainMessage2.class) {
            if (fieldTypes == null) {
                argTypes = new HashMap<>();
                fieldTypes = new HashMap<>();
                fieldAliases = new HashMap<>();
                reverseAliases = new HashMap<>();
            }
        }
    }
    
    /**
     * Returns null unchanged and leaves the renaming of any other object to Message2.
     */
    @Override
    public JSONObject toShortKeys(JSONObject in, boolean copy) {
        return (in != null)? super.toShortKeys(in, copy): in;
    }
    /**
     * Every lookup misses the empty alias table, so Message2 decides each short key.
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
     * Null means the message reloads from its own short-key form, which ends with a new long-key
     * JSON object.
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
        return 106;
    }
    

    /**
     * Creates defaults only when the JSON is missing, so loaded content is never replaced.
     */
    @Override
    protected void ensureJson() {
        if(this.json == null) {
            this.json = new JSONObject();
            try {
                this.json.put("msgType", 106);
                this.json.put("flag", 4);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
    

    /**
     * Defaults to 4 without JSON or when readFlag finds nothing. A found flag is cached until the
     * next convertFrom.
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
     * The clone receives a top-level copy of the JSON with keys unchanged.
     */
    @Override
    public Object clone() {
        return new PlainMessage2(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object value, boolean allowShortKey) {
        return convertFrom(value, allowShortKey, false);
    }
    
    /**
     * Rejects null, strings not starting with "{" and other types with false, leaving the JSON and
     * cache as they were. dirty is reset for any non-null input.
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
            // allowShortKey is not consulted here, because long keys are requested from the
            // source.
            this.json = (JSONObject) ((JsonConvertible)value)._getAsObject(false, copy);
            done =  true;
        } else if(value instanceof String) {
            if(((String)value).startsWith("{")) {
                clearCache();
                
                // A string with a leading "{" but invalid JSON makes fastjson throw after the
                // cache was cleared.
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
     * Prints "{}" when there is no JSON, and writes shared sub-objects in full rather than as $ref
     * references.
     */
    @Override
    public String toString() {
        return (this.json == null)? "{}": JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
    }

}
