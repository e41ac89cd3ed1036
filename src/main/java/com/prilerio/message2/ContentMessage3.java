/*
 * Holds a message as a fastjson JSONObject tagged with msgType 120 and flag 4. Its one declared
 * field, the string "content", travels under the short key "ct". convertFrom fills the JSON from a
 * JSONObject, another JsonConvertible or a string starting with "{", and can rename short keys to
 * long ones through toLongKeys. _getAsObject(true) does the reverse through toShortKeys. Key
 * lookups use static alias tables that initMaps builds once for every instance, and fall back to
 * Message2's mapping for keys the tables lack. getFlag and getContent read through the inherited
 * cache, which convertFrom clears whenever it replaces the JSON.
 */
package com.prilerio.message2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.errorcode.Message2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ContentMessage3 extends Message2 implements JsonConvertible, RpcJsonSource {
    
    private static HashMap<String, Class<?>[]> argTypes = null;
    
    private static HashMap<String, Class<?>> fieldTypes = null;
    
    private static HashMap<String, String> fieldAliases = null;
    
    private static HashMap<String, String> reverseAliases = null;
    /**
     * Calling ensureJson here means a new message already carries msgType 120 and flag 4 before
     * any conversion replaces its JSON.
     */
    public ContentMessage3() {
        super();
        
        this.ensureJson();
    }
    /**
     * The second argument goes to convertFrom as allowShortKey and the third as copy. If
     * convertFrom rejects the input, the default JSON from this() stays.
     */
    public ContentMessage3(JSONObject json, boolean copyJSON, boolean copyObj) {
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
     * With no JSON yet, the new default is returned without renaming keys, since it only holds
     * msgType and flag. Otherwise shortKey selects the renamed form, and copy selects a clone over
     * the live object.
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
    /**
     * Returns the live JSON object rather than a copy, so a caller's changes to it change this
     * message.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    // lazily builds the long/short key tables shared by all instances
    private static void initMaps() {
        // All four tables are created together under the class lock, and a non-null fieldTypes
        // marks them as filled. Concurrent first callers therefore build them once, and later
        // calls skip the block.
        synchronized (ContentMessage3.class) {
            if (fieldTypes == null) {
                argTypes = new HashMap<>();
                fieldTypes = new HashMap<>();
                fieldAliases = new HashMap<>();
                reverseAliases = new HashMap<>();
                
                { // content
                    // Maps "content" to "ct" and "ct" back to "content", so {"content":"hi"}
                    // shortens to {"ct":"hi"} and expands back again.
                    String key = "content";
                    fieldAliases.put(key, "ct");
                    reverseAliases.put("ct", key);
                    fieldTypes.put(key, String.class);
                }
            }
        }
    }
    
    /**
     * Builds a new JSONObject whatever copy says. Each key is renamed through toShortKey and kept
     * unchanged when that returns null. Values are carried over by reference, not cloned. On a
     * JSONException, the keys copied so far are what is returned.
     */
    @Override
    public JSONObject toShortKeys(JSONObject in, boolean copy) {
        if(in != null) {
            JSONObject out = new JSONObject();
            try {
                Set<String> keys = in.keySet();

                Iterator<String> itr = keys.iterator();
                while(itr.hasNext()) {
                    String key = itr.next();
    
                    String newKey = toShortKey(key);
                    if(newKey == null) {
                        newKey = key;
                    }
                    out.put(newKey, in.get(key));
                }
            } catch (JSONException ex ) {
                ex.printStackTrace();
            }
            in = out;
        }
        return in;
    }
    /**
     * Checks this class's alias table first, where "content" gives "ct", and hands any other key
     * to Message2.
     */
    @Override
    public String toShortKey(String in) {
        initMaps();
        String out = fieldAliases.get(in);
        return (out != null)? out: super.toShortKey(in);
    }
    @Override
    public String toLongKey(String in) {
        initMaps();
        String out = reverseAliases.get(in);
        return (out != null)? out: super.toLongKey(in);
    }
    /**
     * Mirror of toShortKeys with each key passed through toLongKey. For example,
     * {"ct":"hi","msgType":120} becomes {"content":"hi",...}, and msgType changes only if Message2
     * maps it.
     */
    @Override
    public JSONObject toLongKeys(JSONObject in, boolean copy) {
        if(in != null) {
            JSONObject out = new JSONObject();
            try {
                Set<String> keys = in.keySet();

                Iterator<String> itr = keys.iterator();
                while(itr.hasNext()) {
                    String key = itr.next();
    
                    String newKey = toLongKey(key);
                    if(newKey == null) {
                        newKey = key;
                    }
                    out.put(newKey, in.get(key));
                }
            } catch (JSONException ex ) {
                ex.printStackTrace();
            }
            in = out;
        }
        return in;

    }
    /**
     * A null argument makes the message reload from its own short-key form. That form is converted
     * back to long keys, which leaves a new JSON object in place of the old one and clears the
     * cache.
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
        return 120;
    }
    

    /**
     * Creates the default JSON only when none exists, so a later call never overwrites data loaded
     * by convertFrom.
     */
    @Override
    protected void ensureJson() {
        if(this.json == null) {
            this.json = new JSONObject();
            try {
                this.json.put("msgType", 120);
                this.json.put("flag", 4);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
    

    /**
     * Answers 4 when there is no JSON or when readFlag yields null. A value it does find is served
     * from the cache until convertFrom clears it.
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
     * Passes allowShortKey false and copy true, so the clone gets its own top-level JSON object
     * through JSONObject.clone, with keys unchanged.
     */
    @Override
    public Object clone() {
        return new ContentMessage3(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object value, boolean allowShortKey) {
        return convertFrom(value, allowShortKey, false);
    }
    
    /**
     * Returns false for null, for a string not starting with "{" (leading whitespace included) and
     * for any other type, leaving the JSON and cache as they were. dirty is still reset for every
     * non-null value.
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
            // allowShortKey is ignored here, because the source is always asked for its long-key
            // form.
            this.json = (JSONObject) ((JsonConvertible)value)._getAsObject(false, copy);
            done =  true;
        } else if(value instanceof String) {
            if(((String)value).startsWith("{")) {
                clearCache();
                
                // A string that starts with "{" but is not valid JSON makes fastjson throw, after
                // the cache has already been cleared.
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
     * Returns null instead of an empty message when convertFrom rejects the input, for example the
     * string "abc".
     */
    public static ContentMessage3 create(Object json, boolean allowShortKey, boolean copy) {
        ContentMessage3 obj = new ContentMessage3();
        if(!obj.convertFrom(json, allowShortKey, copy)) {
            return null;
        }
        return obj;
    }
    
    /**
     * Parses without key renaming or copying, so a payload using "ct" keeps that key. getContent
     * still finds the value through extractContent.
     */
    public static ContentMessage3 parse(String json) {
        return create(json, false, false);
    }    
    // reads "content", migrating a short "ct" key to the long one if needed
    public static String extractContent(JSONObject json) {
         // When only "ct" is present, its value is moved to "content" inside the given object
         // itself, so {"ct":"hi"} becomes {"content":"hi"} and the result is "hi". Any exception,
         // including one from the conversion, gives null.
         String content;
         
         try {
             Object content2 = null;
             if(json != null) {
                 content2 = json.get("content");
                 if(content2 == null) {
                     content2 = json.get("ct");
                     if(content2 != null) {
                         json.put("content", content2);
                         json.remove("ct");
                     }
                 }
             }
             content = (String)JsonConverter.convert(content2, String.class, null, 0, false);
         } catch (Exception ex) {
             ex.printStackTrace();
             content = null;
         }
         return content;
     }
    /**
     * Returns null when there is no JSON. Otherwise a cached value is used when present, and a
     * missing content is extracted again on every call because a null from the cache is never
     * reused.
     */
    public String getContent() {
        String content;
        if(this.json == null) {
            content = null;
        } else {
            content = (String)getCached("content");
            if(content == null) {
                content = extractContent(this.json);
                putCache("content", content);
                if(content == null) {
                    content = null;
                }
            }
        }
        return content;
    }
    
    /**
     * Writes "{}" when there is no JSON. DisableCircularReferenceDetect makes fastjson write an
     * object that appears more than once in full, instead of as a $ref reference.
     */
    @Override
    public String toString() {
        return (this.json == null)? "{}": JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
    }

}
