/*
 * Holds a fastjson JSONObject with no typed accessors, only the conversion plumbing. convertFrom
 * installs a backing object from a JSONObject, another JsonConvertible or JSON text. _getAsObject
 * and _getRpcJSONObject hand that object out, shared or cloned, and toString serializes it. clone
 * goes through the three-argument constructor with copy set, so the new instance gets a cloned
 * JSONObject.
 */
package com.prilerio.xmlife.dto.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ShopObject implements JsonConvertible, RpcJsonSource {
    private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;
    protected JSONObject json = null;
    protected boolean changed = false;
    private ConcurrentHashMap<String, Object> cache = null;

    public ShopObject() {
    }

    public ShopObject(JSONObject json, boolean wrap, boolean copy) {
        this();
        convertFrom(json, wrap, copy);
    }

	@Override
    public Object _getAsObject(boolean readOnly) {
        return _getAsObject(readOnly, false);
    }

	@Override
    public Object _getAsObject(boolean readOnly, boolean copy) {
        // An empty JSONObject is created and kept on first access. With copy false, a caller
        // writing into the returned object writes into this instance.
        if (json == null) {
            ensureJsonObject();
            return (copy ? json.clone() : json);
        }

        // json is non-null here, so the readOnly branch returns the same as the branch below.
        if (readOnly) {
            return copyJsonIfNeeded(json, copy);
        }

        return (copy ? json.clone() : json);
    }

	@Override
    public String _getDefalutField() {
        return null;
    }

	@Override
	public JSONObject _getRpcJSONObject() {
        return json;
    }

    public JSONObject copyJsonIfNeeded(JSONObject json, boolean needCopy) {
        if (json == null) {
            return null;
        }

        return (needCopy ? json.clone() : json);
    }

    protected void ensureJsonObject() {
        if (this.json == null) {
            this.json = new JSONObject();
        }
    }

    public JSONObject copyJsonIfNeededRaw(JSONObject json, boolean needCopy) {
        if (json == null) {
            return null;
        }

        return (needCopy ? json.clone() : json);
    }

    protected void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public Object clone() {
        // With a null json, convertFrom rejects the input, and the clone also has a null json.
        return new ShopObject(json, false, true);
    }

	@Override
    public boolean convertFrom(Object obj, boolean readOnly) {
        return convertFrom(obj, readOnly, false);
    }

	@Override
    public boolean convertFrom(Object obj, boolean readOnly, boolean copy) {
        // A null input returns false before changed is touched. Any other input resets changed,
        // even one rejected at the end.
        if (obj == null) {
            return false;
        }

        this.changed = false;
        if (obj instanceof JSONObject) {
            clearCache();
            JSONObject jobj = (JSONObject)obj;
            if (readOnly) {
                this.json = copyJsonIfNeededRaw(jobj, copy);
            } else {
                this.json = (copy ? jobj.clone() : jobj);
            }

            return true;
        }

        if (obj instanceof JsonConvertible) {
            clearCache();
            JsonConvertible o = (JsonConvertible) obj;
            // The source's _getAsObject(false, copy) result is cast to JSONObject, so a source
            // returning another type fails with ClassCastException.
            this.json = ((JSONObject) o._getAsObject(false, copy));
            return true;
        }

        // Only strings beginning with '{' are parsed. Other strings and types return false and
        // leave json and the cache as they were.
        if ((obj instanceof String) && (((String) obj).startsWith("{"))) {
            clearCache();
            JSONObject jobj = JSONObject.parseObject((String) obj);
            if (readOnly) {
                this.json = copyJsonIfNeededRaw(jobj, copy);
            } else {
                this.json = (copy ? jobj.clone() : jobj);
            }

            return true;
        }

        return false;
    }

	@Override
    public String toString() {
        if (json == null) {
            return "{}";
        }

        return JSON.toJSONString(json, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }
}
