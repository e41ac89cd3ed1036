/*
 * Holds a message as a fastjson JSONObject tagged with msgType 119 and flag 4, with one declared
 * int field, "status", whose short key is also "status". convertFrom loads the JSON from a
 * JSONObject, a JsonConvertible or a string starting with "{", and can turn short keys into long
 * ones. _getAsObject(true) gives the short-key form. Single-key lookups check static tables, built
 * once by initKeyMaps for all instances, and then Message2. Whole-object renaming is Message2's.
 * getFlag caches its value in the inherited cache, which convertFrom clears.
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

public class StatusMessage extends Message2 implements JsonConvertible, RpcJsonSource {
    
    private static HashMap<String, Class<?>[]> argTypes = null;
    
    private static HashMap<String, Class<?>> fieldTypes = null;
    
    private static HashMap<String, String> fieldAliases = null;
    
    private static HashMap<String, String> reverseAliases = null;
    /**
     * ensureJson puts msgType 119 and flag 4 into a new message straight away.
     */
    public StatusMessage() {
        super();
        
        this.ensureJson();
    }
    /**
     * Second and third arguments become convertFrom's allowShortKey and copy. Rejected input
     * leaves the default JSON.
     */
    public StatusMessage(JSONObject json, boolean copyJSON, boolean copyObj) {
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
     * With no JSON, the new default is returned without renaming. Otherwise shortKey picks the
     * renamed form and copy picks a clone.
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
        // A non-null fieldTypes shows the tables are built. Building them under the class lock
        // keeps concurrent first calls from doing it twice.
        synchronized (StatusMessage.class) {
            if (fieldTypes == null) {
                argTypes = new HashMap<>();
                fieldTypes = new HashMap<>();
                fieldAliases = new HashMap<>();
                reverseAliases = new HashMap<>();
                
                { // status
                    // Both directions map "status" to itself, so the key is identical in short and
                    // long form and Message2 is never asked about it.
                    String key = "status";
                    fieldAliases.put(key, "status");
                    reverseAliases.put("status", key);
                    fieldTypes.put(key, int.class);
                }
            }
        }
    }
    
    /**
     * Hands any non-null object to Message2 for renaming, and returns null as is.
     */
    @Override
    public JSONObject toShortKeys(JSONObject in, boolean copy) {
        return (in != null)? super.toShortKeys(in, copy): in;
    }
    /**
     * "status" maps to "status" here, and every other key is resolved by Message2.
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
     * A null argument makes the message reload its own short-key form as long keys, replacing the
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
        return 119;
    }
    

    /**
     * Acts only when the JSON is missing, so loaded data is never overwritten.
     */
    @Override
    protected void ensureJson() {
        if(this.json == null) {
            this.json = new JSONObject();
            try {
                this.json.put("msgType", 119);
                this.json.put("flag", 4);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
    

    /**
     * Answers 4 without JSON or when readFlag finds no flag. A found flag is kept in the cache
     * until convertFrom clears it.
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
     * The clone gets a top-level copy of the JSON without key renaming.
     */
    @Override
    public Object clone() {
        return new StatusMessage(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object value, boolean allowShortKey) {
        return convertFrom(value, allowShortKey, false);
    }
    
    /**
     * Null, non-JSON strings and other types return false and leave the JSON and cache alone.
     * dirty is reset for every non-null value.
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
            // Long keys are requested from the source here, whatever allowShortKey says.
            this.json = (JSONObject) ((JsonConvertible)value)._getAsObject(false, copy);
            done =  true;
        } else if(value instanceof String) {
            if(((String)value).startsWith("{")) {
                clearCache();
                
                // Invalid JSON after a leading "{" makes fastjson throw once the cache has been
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
     * Gives "{}" without JSON. Objects that appear more than once are written in full rather than
     * as $ref references.
     */
    @Override
    public String toString() {
        return (this.json == null)? "{}": JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
    }

}
