/*
 * Wraps a JSONObject that holds a profile with avatar and name fields, and has no setters.
 * convertFrom and the constructor install the backing JSONObject and clear the cache. getAvatar
 * and getName call parseAvatar or parseName and keep non-null results in a per-instance cache.
 * toString serializes the backing object, so cached values change only when convertFrom loads a
 * new source.
 */
package com.prilerio.xmlife.dto.profile;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class UserProfile implements com.prilerio.generic.convert.JsonConvertible, RpcJsonSource {
    private static HashMap<String, Class<?>[]> paramTypeCache;
    private static HashMap<String, Class<?>> typeCache;
    private static HashMap<String, String> nameCache;
    private static HashMap<String, String> aliasCache;

    /**
     * Shared with the caller when loaded without cloning. Cached values are not refreshed if that
     * shared object is changed elsewhere; they stay until convertFrom clears the cache.
     */
    protected JSONObject json;

    /**
     * convertFrom resets this to false for any non-null source; no method in this class sets it to
     * true.
     */
    protected boolean changed;

    private ConcurrentHashMap<String, Object> cache = null;

    public UserProfile() {
        super();
        // references the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public UserProfile(JSONObject json, boolean duplicate, boolean clone) {
        this();
        this.convertFrom(json, duplicate, clone);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Passes null to JsonConverter when json is null. It prints and swallows any conversion
     * exception and returns null; parseName works the same way.
     */
    public static String parseAvatar(JSONObject json) {
        String ret = null;
        try {
            ret = (String) JsonConverter.convert(json == null ? null : json.get("avatar"), String.class, null, 0,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String parseName(JSONObject json) {
        String ret = null;
        try {
            ret = (String) JsonConverter.convert(json == null ? null : json.get("name"), String.class, null, 0,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Passes the argument as clone with duplicate false, so both true and false return the live
     * JSONObject, creating an empty one if none exists.
     */
    @Override
    public Object _getAsObject(boolean duplicate) {
        return _getAsObject(duplicate, false);
    }

    /**
     * The result is a clone exactly when duplicate is true, whatever clone is. A null json is
     * first replaced with an empty JSONObject.
     */
    @Override
    public Object _getAsObject(boolean clone, boolean duplicate) {
        Object ret = null;
        if (this.json == null) {
            this.ensureJson();
            if (duplicate) {
                ret = this.json.clone();
            } else {
                ret = this.json;
            }
        } else if (!clone) {
            if (duplicate) {
                ret = this.json.clone();
            } else {
                ret = this.json;
            }
        } else {
            ret = this.cloneJson(this.json, duplicate);
        }

        return ret;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * Returns null when nothing is loaded, unlike _getAsObject.
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    public JSONObject cloneJson(JSONObject json, boolean deep) {
        JSONObject ret = null;
        if (json == null) {
            ret = null;
        } else if (deep) {
            ret = json.clone();
        } else {
            ret = json;
        }

        return ret;
    }

    protected Object getCached(String key) {
        return this.cache == null ? null : this.cache.get(key);
    }

    /**
     * A null result is never cached, so a missing "avatar" is parsed again on each call; getName
     * follows the same path.
     */
    public String getAvatar() {
        String ret = null;
        final UserProfile target = this;
        if (target.json == null) {
            ret = null;
        } else {
            ret = (String) target.getCached("avatar");
            if (ret == null) {
                ret = parseAvatar(target.json);
                target.putCached("avatar", ret);
                if (ret == null) {
                    ret = null;
                }
            }
        }

        return ret;
    }

    /**
     * Allocates the cache only for a first non-null value. Nulls remove the key, since
     * ConcurrentHashMap rejects null values.
     */
    protected void putCached(String key, Object value) {
        if (this.cache == null) {
            if (value == null) {
                return;
            }

            this.cache = new ConcurrentHashMap<String, Object>();
        }

        if (value != null) {
            this.cache.put(key, value);
        } else {
            this.cache.remove(key);
        }
    }

    public JSONObject duplicateJson(JSONObject json, boolean deep) {
        JSONObject ret = null;
        if (json == null) {
            ret = null;
        } else if (deep) {
            ret = json.clone();
        } else {
            ret = json;
        }

        return ret;
    }

    public String getName() {
        String ret = null;
        final UserProfile target = this;
        if (target.json == null) {
            ret = null;
        } else {
            ret = (String) target.getCached("name");
            if (ret == null) {
                ret = parseName(target.json);
                target.putCached("name", ret);
                if (ret == null) {
                    ret = null;
                }
            }
        }

        return ret;
    }

    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
        }
    }

    /**
     * Gives a fresh instance a clone of the JSONObject; a null JSONObject leaves the copy empty.
     * The cache is not copied.
     */
    @Override
    public Object clone() {
        UserProfile ret = null;
        ret = new UserProfile(this.json, false, true);
        return ret;
    }

    @Override
    public boolean convertFrom(Object src, boolean duplicate) {
        return this.convertFrom(src, duplicate, false);
    }

    /**
     * A null source returns false without touching any state. An unsupported type, or a string not
     * starting with "{", still resets changed and returns false. For a JSONObject or a string, the
     * stored object is a clone exactly when clone is true, whatever duplicate is.
     */
    @Override
    public boolean convertFrom(Object src, boolean duplicate, boolean clone) {
        boolean ret = false;
        if (src == null) {
            ret = false;
        } else {
            this.changed = false;
            if (src instanceof JSONObject) {
                this.clearCache();
                JSONObject tmp = (JSONObject) src;
                if (duplicate) {
                    this.json = this.duplicateJson(tmp, clone);
                } else {
                    if (clone) {
                        this.json = tmp.clone();
                    } else {
                        this.json = tmp;
                    }
                }

                ret = true;
            } else if (src instanceof JsonConvertible) {
                this.clearCache();
                // The cast throws ClassCastException if the source's _getAsObject returns anything
                // but a JSONObject; the cache has already been cleared by then.
                this.json = (JSONObject) ((JsonConvertible) src)._getAsObject(false, clone);
                ret = true;
            } else if (src instanceof String && ((String) src).startsWith("{")) {
                this.clearCache();
                JSONObject tmp = JSONObject.parseObject((String) src);
                if (duplicate) {
                    this.json = this.duplicateJson(tmp, clone);
                } else {
                    if (clone) {
                        this.json = tmp.clone();
                    } else {
                        this.json = tmp;
                    }
                }

                ret = true;
            }
        }

        return ret;
    }

    protected void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    /**
     * Returns "{}" when no JSONObject is loaded. Repeated references are written in full because
     * circular-reference detection is disabled.
     */
    @Override
    public String toString() {
        String ret = null;
        if (this.json == null) {
            ret = "{}";
        } else {
            ret = JSON.toJSONString(this.json,
                    new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
        }

        return ret;
    }
}
