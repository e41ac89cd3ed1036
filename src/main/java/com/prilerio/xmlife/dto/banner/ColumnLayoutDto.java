/*
 * Holds a fastjson JSONObject and gives typed reads of its columnNum, items and type fields. Each
 * getter parses its field on first use through JsonConverter and keeps the result in a
 * per-instance concurrent memo. convertFrom loads the data from a JSONObject, another
 * JsonConvertible or JSON text starting with "{", either by reference or as a clone, and clears
 * the memo so no getter returns a value read from earlier data. Keys are kept exactly as given, so
 * copyIfRequested and cloneIfRequested only decide whether to clone.
 */
package com.prilerio.xmlife.dto.banner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ColumnLayoutDto implements JsonConvertible,RpcJsonSource {
    /**
     * The loaded data, held by reference unless a load asked for a copy; it is null until
     * convertFrom succeeds or _getAsObject creates an empty object.
     */
    protected JSONObject json;
    /**
     * Reset to false by every convertFrom call with non-null input; nothing in this class sets it
     * to true.
     */
    protected boolean changed;

    private static HashMap<String, Class<?>[]> genericTypeCache = null;
    private static HashMap<String, Class<?>> fieldTypeCache = null;
    private static HashMap<String, String> confusionNameCache = null;
    private static HashMap<String, String> rawNameCache = null;

        /**
         * Empties the memo of parsed values; each load calls this before replacing json so that
         * getters re-read the new data.
         */
        protected void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    public ColumnLayoutDto() {

    }

    public ColumnLayoutDto(JSONObject obj, boolean confusion, boolean clone) {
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
    /**
     * Memo of parsed field values keyed by JSON field name; it is created on the first non-null
     * put, so an instance whose getters are never called has no map.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    protected Object getCached(String key) {
        return cache == null ? null : cache.get(key);
    }

    /**
     * A null value removes the key instead of storing it, so a field that was absent or failed to
     * parse is parsed again on the next getter call.
     */
    protected void putCached(String key, Object value) {
        if (cache == null) {
            if (value == null) {
                return;
            }
            cache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null) {
            cache.put(key, value);
        } else {
            cache.remove(key);
        }
    }

            @Override
        public Object _getAsObject(boolean copy) {
        return _getAsObject(copy, false);
    }

    /**
     * Never returns null: an unloaded instance first gets an empty JSONObject, which it keeps as
     * its data. The result is a clone only when clone is true, and both values of copy give the
     * same result because keys need no mapping here.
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
        // The copy receives a clone of json; when json is null, convertFrom refuses the null input
        // and the copy stays unloaded.
        ColumnLayoutDto newModel = new ColumnLayoutDto(json, false, true);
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
        // Null input returns false before changed is touched, so the current data and memo stay as
        // they were.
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
            // The source is asked for its plain-keyed form without copying, and the result is
            // cloned only if copyData is set; the source must return a JSONObject for the cast to
            // hold.
            json = (JSONObject) ((JsonConvertible) obj)._getAsObject(false, copyData);
            return true;
        }
        if (obj instanceof String) {
            String strObj = (String) obj;
            // Text with leading whitespace is refused. A parse error from fastjson returns false
            // after the cache has already been cleared.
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
        // Any other type, or text not starting with "{", returns false; changed has already been
        // reset, but json and the memo are kept.
        return false;
    }

        /**
         * 获取列数
         *
         * @param json  用于解析的json数据对象。
         * @return 列数
         */
        public static Integer parseColumnNum(JSONObject json) {
        // A null json, a missing key and a conversion error all give null; an error is also
        // printed.
        try {
                return (Integer) JsonConverter.convert(json == null ? null : json.get("columnNum"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
        /**
         * 获取子项数据
         *
         * @param json  用于解析的json数据对象。
         * @return 子项数据
         */
        public static DtoItem[] parseItems(JSONObject json) {
        try {
                return (DtoItem[]) JsonConverter.convert(json == null ? null : json.get("items"), DtoItem[].class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
        /**
         * 获取类型数据
         *
         * @param json  用于解析的json数据对象。
         * @return 类型数据
         */
        public static String parseType(JSONObject json) {
        try {
                return (String) JsonConverter.convert(json == null ? null : json.get("type"), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean convertFrom(Object obj, boolean confuse) {
        return convertFrom(obj, confuse, false);
    }

        @Override
    public JSONObject _getRpcJSONObject(){
        // Returns the backing object itself without creating one, so the result is null before any
        // load.
        return json;
    }

    @Override
    public String _getDefalutField() {
        
                // Null means the class names no default field.
                return null;
            
    }

   @Override
    public String toString() {

        String s;
        if (json == null) {
            s = "{}";
        } else {
            // DisableCircularReferenceDetect writes each repeated sub-object in full rather than
            // as a fastjson "$ref" reference.
            s = JSON.toJSONString(json,SerializerFeature.DisableCircularReferenceDetect);
        }
        return s;
    }

        /**
         * Returns 0 both when nothing is loaded and when columnNum is absent or unconvertible. A
         * parsed value is memoised: with {"columnNum":3}, the first call parses 3 and later calls
         * read it from the memo.
         */
        public int getColumnNum() {
        if (json == null) {
            return 0;
        } else {
            Integer columnNum = (Integer) getCached("columnNum");
            if (columnNum != null) {
                return columnNum;
            }
            columnNum = parseColumnNum(json);
            putCached("columnNum", columnNum);
            return columnNum != null ? columnNum : 0;
        }
    }
            
        /**
         * Returns the memoised array itself, so all callers share one instance until the next load
         * clears the memo.
         */
        public DtoItem[] getItems() {
        if (json == null) {
            return null;
        } else {
            DtoItem[] items = (DtoItem[]) getCached("items");
            if (items != null) {
                return items;
            }
            items = parseItems(json);
            putCached("items", items);
            return items != null ? items : null;
        }
    }
            
        /**
         * Follows the same memo pattern as getColumnNum, but an absent type gives null instead of
         * a default.
         */
        public String getType() {
        if (json == null) {
            return null;
        } else {
            String type = (String) getCached("type");
            if (type != null) {
                return type;
            }
            type = parseType(json);
            putCached("type", type);
            return type != null ? type : null;
        }
    }
            

}
