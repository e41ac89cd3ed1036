/*
 * Wraps a fastjson JSONObject as a JsonConvertible and RpcJsonSource. convertFrom loads the object
 * from a JSONObject, another JsonConvertible or JSON text. The _getAsObject methods and
 * _getRpcJSONObject return the held object, and toString serializes it. Flags at load time and at
 * read time decide whether a clone or the same instance is passed on, so holders of a shared
 * instance see each other's edits.
 */
package com.prilerio.xmlife.dto.deal;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class JsonBackedDtoC implements JsonConvertible, RpcJsonSource {
    private static HashMap<String, Class<?>[]> paramTypeCache = null;
    private static HashMap<String, Class<?>> classCache = null;
    private static HashMap<String, String> stringCache = null;
    private static HashMap<String, String> fieldNameCache = null;


    protected JSONObject json;
    protected boolean converted;
    /**
     * Per-instance value cache; clearCache empties it on each accepted source and skips it while
     * it is still null.
     */
    private ConcurrentHashMap<String, Object> valueCache = null;

    public JsonBackedDtoC() {
        // 引用 Hack 类，值未使用
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Delegates to convertFrom, so clone becomes reusable and deepClone becomes shared; only
     * deepClone decides whether jsonObj is cloned, and a null jsonObj leaves json null.
     */
    public JsonBackedDtoC(JSONObject jsonObj, boolean clone, boolean deepClone) {
        this();
        this.convertFrom(jsonObj, clone, deepClone);
        // 引用 Hack 类，值未使用
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Object _getAsObject(boolean javaType) {
        return this._getAsObject(javaType, false);
    }

    @Override
    public Object _getAsObject(boolean javaType, boolean clone) {
        Object obj = null;
        // With no backing object yet, an empty JSONObject is created and kept, so this read has
        // the side effect of making json non-null.
        if (this.json == null) {
            this.ensureJson();
            obj = clone ? this.json.clone() : this.json;
        }
        else {
            if (!javaType) {
                obj = clone ? this.json.clone() : this.json;
            }
            else {
                obj = this.cloneIfNeeded(this.json, clone);
            }
        }
        return obj;
    }

    @Override
    public String _getDefalutField() {
        return null;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return this.json;
    }

    public JSONObject cloneIfNeeded(JSONObject jsonObj, boolean clone) {
        return jsonObj != null ? (clone ? jsonObj.clone() : jsonObj) : jsonObj;
    }

    public JSONObject copyIfNeeded(JSONObject jsonObj, boolean clone) {
        return jsonObj != null ? (clone ? jsonObj.clone() : jsonObj) : jsonObj;
    }

    @Override
    public Object clone() {
        // Passing shared=true stores a clone of this json in the copy, so adding or removing keys
        // on one instance does not affect the other.
        return new JsonBackedDtoC(this.json, false, true);
    }

    @Override
    public boolean convertFrom(Object obj, boolean reusable) {
        return this.convertFrom(obj, reusable, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean reusable, boolean shared) {
        boolean succ = false;
        // A null source changes nothing, not even converted, and reports false.
        if (obj == null) {
            succ = false;
        }
        else {
            // Any other non-null source resets converted first, even an unsupported type that then
            // returns false with json unchanged.
            this.converted = false;
            if (obj instanceof JSONObject) {
                this.clearCache();
                JSONObject jo = (JSONObject) obj;
                // In both branches the stored object is a clone exactly when shared is true; for
                // example reusable=true, shared=false stores jo itself.
                if (!reusable) {
                    this.json = shared ? jo.clone() : jo;
                }
                else {
                    this.json = this.copyIfNeeded(jo, shared);
                }
                succ = true;
            }
            else if (obj instanceof JsonConvertible) {
                this.clearCache();
                // The other object decides what it returns; a non-JSONObject result fails this
                // cast with ClassCastException.
                this.json = (JSONObject) ((JsonConvertible) obj)._getAsObject(false, shared);
                succ = true;
            }
            else if (obj instanceof String && ((String) obj).startsWith("{")) {
                this.clearCache();
                JSONObject jo = JSONObject.parseObject((String) obj);
                if (!reusable) {
                    this.json = shared ? jo.clone() : jo;
                }
                else {
                    this.json = this.copyIfNeeded(jo, shared);
                }
                succ = true;
            }
        }
        return succ;
    }


    protected void ensureJson() {
        if (this.json == null) {
            this.json = new JSONObject();
        }
    }

    protected void clearCache() {
        if (this.valueCache != null) {
            this.valueCache.clear();
        }
    }

    @Override
    public String toString() {
        String text = "{}";
        if (this.json != null) {
            // DisableCircularReferenceDetect writes repeated references in full instead of
            // fastjson "$ref" placeholders; a null json prints as "{}".
            text = JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
        }
        return text;
    }
}
