/*
 * Wraps a fastjson JSONObject that has no typed fields, and supports loading, exporting, cloning
 * and output as JSON text. convertFrom accepts a JSONObject, another JsonConvertible or text
 * beginning with "{", keeps the data by reference or as a clone, resets changed and clears the
 * memo. _getAsObject returns the data, creating an empty object if none is loaded, and toString
 * writes it as JSON text.
 */
package com.prilerio.xmlife.dto.banner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class JsonObjectDto implements JsonConvertible,RpcJsonSource {
    /**
     * Null until a successful load or a call to _getAsObject; it is shared with the caller's
     * object unless the load cloned it.
     */
    protected JSONObject json;
    protected boolean changed;

    private static HashMap<String, Class<?>[]> genericTypeCache = null;
    private static HashMap<String, Class<?>> fieldTypeCache = null;
    private static HashMap<String, String> confusionNameCache = null;
    private static HashMap<String, String> rawNameCache = null;

        /**
         * Runs before every load that replaces json.
         */
        protected void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    public JsonObjectDto() {

    }

    public JsonObjectDto(JSONObject obj, boolean confusion, boolean clone) {
        this();
        convertFrom(obj, confusion, clone);
    }

    protected void ensureJson() {
        if (json == null) {
            json = new JSONObject();
        }
    }

    // 本类的混淆名与原始名相同，两种转换都只按需复制
    public JSONObject copyIfRequested(JSONObject jso, boolean clone) {
        if (jso != null) {
            return clone ? jso.clone() : jso;
        }
        return jso;
    }

    public JSONObject cloneIfRequested(JSONObject jso, boolean clone) {
        if (jso != null) {
            return clone ? jso.clone() : jso;
        }
        return jso;
    }
    private ConcurrentHashMap<String, Object> cache = null;

    @Override
    public Object _getAsObject(boolean copy) {
        return _getAsObject(copy, false);
    }

    /**
     * Never returns null: an unloaded instance gets an empty JSONObject and keeps it as its data.
     * The result is a clone only when clone is true; copy does not change the outcome because keys
     * are stored as given.
     */
    @Override
    public Object _getAsObject(boolean copy, boolean clone) {
        if (json == null) {
            ensureJson();
            return clone ? json.clone() : json;
        } else {
            if (!copy) {
                return clone ? json.clone() : json;
            }
            return cloneIfRequested(json, clone);
        }
    }

    @Override
    public Object clone() {
        // Passes copyData as true, so the new instance owns a clone; a null json leaves it
        // unloaded because convertFrom refuses null.
        JsonObjectDto newModel = new JsonObjectDto(json, false, true);
        return newModel;
    }

    /**
     * 将另一个对象装入本对象。
     *
     * @param obj      JSONObject、JsonConvertible或以"{"开头的JSON字符串。
     * @param confuse  obj中的key是否为混淆名。
     * @param copyData 是否为本对象复制一份数据。
     * @return 源对象可以正常装入当前数据模型对象时返回true。装入失败则返回false。
     */
    @Override
    public boolean convertFrom(Object obj, boolean confuse, boolean copyData) {
        // Null input is refused before changed or the data are touched.
        if (obj == null) {
            return false;
        }
        changed = false;
        if (obj instanceof JSONObject) {
            clearCache();
            JSONObject jso = (JSONObject) obj;
            {
                if (confuse) {
                    json = copyIfRequested(jso, copyData);
                } else {
                    json = copyData ?jso.clone() : jso;
                }
            }
            return true;
        }
        if (obj instanceof JsonConvertible) {
            clearCache();
            // Reads the source in plain-key form without copying, then clones only if copyData is
            // set; the source must return a JSONObject.
            json = (JSONObject) ((JsonConvertible) obj)._getAsObject(false, copyData);
            return true;
        }
        if (obj instanceof String) {
            String strObj = (String) obj;
            // Text with leading whitespace, or with an array at the top level, is refused. A parse
            // failure returns false after the memo has been cleared, and the old data is kept.
            if (strObj.startsWith("{")) {
                clearCache();
                JSONObject jso;
                try {
                    jso = JSONObject.parseObject(strObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
                {
                    if (confuse) {
                        json = copyIfRequested(jso, copyData);
                    } else {
                        json = copyData? jso.clone() : jso;
                    }
                    return true;
                }

            }
        }
        // Other types reach this point with changed already reset and the old data still in place.
        return false;
    }

    @Override
    public String _getDefalutField() {
        
                return null;
            
    }

    @Override
    public JSONObject _getRpcJSONObject(){
        // Returns the backing object itself, which is null before any load.
        return json;
    }

    @Override
    public boolean convertFrom(Object obj, boolean confuse) {
        return convertFrom(obj, confuse, false);
    }

        

    @Override
    public String toString() {

        String s;
        if (json == null) {
            s = "{}";
        } else {
            // Repeated sub-objects are written in full rather than as "$ref" markers; unloaded
            // data prints as "{}".
            s = JSON.toJSONString(json,SerializerFeature.DisableCircularReferenceDetect);
        }
        return s;
    }

}
