/*
 * Wraps a fastjson JSONObject holding nine task fields (created, dealId, pname, ppicture, shopId,
 * shopName, shortId, taskId, totalCount) and gives typed access to them. Static getters and
 * setters read or write one key of any JSONObject, converting values through JsonConverter. The
 * instance getters call those statics on the held jsonObject and keep each decoded value in
 * fieldCache. The instance setters update the cache, write the JSON, set changed and notify the
 * ChangeObserver. Instances are filled from a JSONObject, a JSON string or another
 * ConvertibleMessage through convertFrom or createFrom, which reset changed and clear the cache;
 * the confusion name maps send every field name to itself, so confusion and raw forms carry the
 * same keys.
 */
package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WebTask implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{

    /**
     * Backing store for every field. It can stay null until a setter, _setField, merge or
     * _getAsObject creates it, and while it is null the instance getters return 0 or null without
     * touching the cache.
     */
    protected JSONObject jsonObject;
    /**
     * Set to true by the instance setters, _setField and merge. Reset to false by convertFrom, and
     * left alone by _setJSONObject.
     */
    protected boolean changed;
    /**
     * Called with the field name after each instance setter, with rawName after a successful
     * _setField, and with null after merge.
     */
    protected ChangeObserver objectObserver;
    /**
     * Holds decoded getter results keyed by field name. It is created on the first non-null put,
     * and a null value always means "decode again from jsonObject".
     */
    private ConcurrentHashMap<String, Object> fieldCache;
    /**
     * Each FIELD_X_CONFUSION holds the same string as FIELD_X, matching the identity entries in
     * initMaps. The accessors below use literal keys rather than these constants.
     */
    public static final String FIELD_CREATED = "created";
    public static final String FIELD_CREATED_CONFUSION = "created";
    public static final String FIELD_DEALID = "dealId";
    public static final String FIELD_DEALID_CONFUSION = "dealId";
    public static final String FIELD_PNAME = "pname";
    public static final String FIELD_PNAME_CONFUSION = "pname";
    public static final String FIELD_PPICTURE = "ppicture";
    public static final String FIELD_PPICTURE_CONFUSION = "ppicture";
    public static final String FIELD_SHOPID = "shopId";
    public static final String FIELD_SHOPID_CONFUSION = "shopId";
    public static final String FIELD_SHOPNAME = "shopName";
    public static final String FIELD_SHOPNAME_CONFUSION = "shopName";
    public static final String FIELD_SHORTID = "shortId";
    public static final String FIELD_SHORTID_CONFUSION = "shortId";
    public static final String FIELD_TASKID = "taskId";
    public static final String FIELD_TASKID_CONFUSION = "taskId";
    public static final String FIELD_TOTALCOUNT = "totalCount";
    public static final String FIELD_TOTALCOUNT_CONFUSION = "totalCount";
    /**
     * Only ever assigned an empty map in initMaps, so lookups in it return null for every name.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    /**
     * Maps field name to Java type. The long and int fields are registered with their primitive
     * classes (Long.TYPE, Integer.TYPE), not the wrapper classes.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    /**
     * A null obj yields 0, and so does a null result from getCreatedObj. 0 therefore also stands
     * for a failed or null conversion.
     */
    public static long createdFrom(RpcJsonSource obj)
    {
        Long ret = (obj == null ? null : getCreatedObj(obj._getRpcJSONObject()));
        return ret == null ? 0 : ret.longValue();
    }

    /**
     * A null obj yields null. Otherwise it reads the object returned by _getRpcJSONObject, which
     * may itself be null; getDealIdObj handles that case.
     */
    public static String dealIdFrom(RpcJsonSource obj)
    {
        String ret = (obj == null ? null : getDealIdObj(obj._getRpcJSONObject()));
        return ret == null ? null : ret;
    }

    /**
     * Unboxes getCreatedObj, turning its null (null object or failed conversion) into 0.
     */
    public static long getCreated(JSONObject jsonObject)
    {
        Long ret = getCreatedObj(jsonObject);
        return ret == null ? 0 : ret.longValue();
    }

    /**
     * Reads the raw value under "created" and converts it to Long through JsonConverter. Any
     * exception is printed and swallowed, so a conversion failure and a null value both come back
     * as null.
     */
    public static Long getCreatedObj(JSONObject jsonObject)
    {
        Long ret = null;
        try
        {
            Object tmp = (jsonObject == null ? null : jsonObject.get("created"));
            ret = (Long)JsonConverter.jsonObjectToObject(tmp, Long.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getDealId(JSONObject jsonObject)
    {
        String ret = getDealIdObj(jsonObject);
        return ret == null ? null : ret;
    }

    /**
     * Same pattern as getCreatedObj, for a String. Exceptions are printed and give null.
     */
    public static String getDealIdObj(JSONObject jsonObject)
    {
        String ret = null;
        try
        {
            Object tmp = (jsonObject == null ? null : jsonObject.get("dealId"));
            ret = (String)JsonConverter.jsonObjectToObject(tmp, String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public static String[] getPname(JSONObject jsonObject)
    {
        String ret[] = getPnameObj(jsonObject);
        return ret == null ? null : ret;
    }

    /**
     * Converts the raw "pname" value to a String array. A value that can't be converted is printed
     * and returned as null.
     */
    public static String[] getPnameObj(JSONObject jsonObject)
    {
        String ret[] = null;
        try
        {
            Object tmp = (jsonObject == null ? null : jsonObject.get("pname"));
            ret = (String[])JsonConverter.jsonObjectToObject(tmp, String[].class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getPpicture(JSONObject jsonObject)
    {
        String ret = getPpictureObj(jsonObject);
        return ret == null ? null : ret;
    }

    public static String getPpictureObj(JSONObject jsonObject)
    {
        String ret = null;
        try
        {
            Object tmp = (jsonObject == null ? null : jsonObject.get("ppicture"));
            ret = (String)JsonConverter.jsonObjectToObject(tmp, String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getShopId(JSONObject jsonObject)
    {
        String ret = getShopIdObj(jsonObject);
        return ret == null ? null : ret;
    }

    public static String getShopIdObj(JSONObject jsonObject)
    {
        String ret = null;
        try
        {
            Object tmp = (jsonObject == null ? null : jsonObject.get("shopId"));
            ret = (String)JsonConverter.jsonObjectToObject(tmp, String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getShopName(JSONObject jsonObject)
    {
        String ret = getShopNameObj(jsonObject);
        return ret == null ? null : ret;
    }

    public static String getShopNameObj(JSONObject jsonObject)
    {
        String ret = null;
        try
        {
            Object tmp = (jsonObject == null ? null : jsonObject.get("shopName"));
            ret = (String)JsonConverter.jsonObjectToObject(tmp, String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The null case (null object or failed conversion) becomes 0, so callers can't tell it from a
     * stored 0.
     */
    public static int getShortId(JSONObject jsonObject)
    {
        Integer ret = getShortIdObj(jsonObject);
        return ret == null ? 0 : ret.intValue();
    }

    /**
     * Converts "shortId" to Integer through JsonConverter. taskId and totalCount below follow the
     * identical pattern.
     */
    public static Integer getShortIdObj(JSONObject jsonObject)
    {
        Integer ret = null;
        try
        {
            Object tmp = (jsonObject == null ? null : jsonObject.get("shortId"));
            ret = (Integer)JsonConverter.jsonObjectToObject(tmp, Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public static int getTaskId(JSONObject jsonObject)
    {
        Integer ret = getTaskIdObj(jsonObject);
        return ret == null ? 0 : ret.intValue();
    }

    public static Integer getTaskIdObj(JSONObject jsonObject)
    {
        Integer ret = null;
        try
        {
            Object tmp = (jsonObject == null ? null : jsonObject.get("taskId"));
            ret = (Integer)JsonConverter.jsonObjectToObject(tmp, Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public static int getTotalCount(JSONObject jsonObject)
    {
        Integer ret = getTotalCountObj(jsonObject);
        return ret == null ? 0 : ret.intValue();
    }

    public static Integer getTotalCountObj(JSONObject jsonObject)
    {
        Integer ret = null;
        try
        {
            Object tmp = (jsonObject == null ? null : jsonObject.get("totalCount"));
            ret = (Integer)JsonConverter.jsonObjectToObject(tmp, Integer.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * A null obj gives null. Otherwise it delegates to getPnameObj on the source's RPC object.
     */
    public static String[] pnameFrom(RpcJsonSource obj)
    {
        String ret[] = (obj == null ? null : getPnameObj(obj._getRpcJSONObject()));
        return ret == null ? null : ret;
    }

    public static String ppictureFrom(RpcJsonSource obj)
    {
        String ret = (obj == null ? null : getPpictureObj(obj._getRpcJSONObject()));
        return ret == null ? null : ret;
    }

    /**
     * Primitive fields have no removal path: the value is always boxed and written. A null
     * jsonObject makes the call do nothing.
     */
    public static void setCreated(long value, JSONObject jsonObject)
    {
        if (jsonObject != null)
            try
            {
                jsonObject.put("created", Long.valueOf(value));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    /**
     * A null value removes the key rather than storing a JSON null, so later reads find no dealId
     * at all.
     */
    public static void setDealId(String value, JSONObject jsonObject)
    {
        if (jsonObject != null)
            try
            {
                if (value == null)
                    jsonObject.remove("dealId");
                else
                    jsonObject.put("dealId", value);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    /**
     * A null array removes "pname". Otherwise the elements are copied in order into a new
     * JSONArray, so the stored array is separate from the caller's.
     */
    public static void setPname(String value[], JSONObject jsonObject)
    {
        if (jsonObject != null)
            try
            {
                if (value == null)
                {
                    jsonObject.remove("pname");
                    return;
                }
                // value is non-null here, so a JSONArray is always built. For example, {"a","b"}
                // becomes ["a","b"], and an empty array is stored as [] instead of removing the
                // key.
                JSONArray jsonArray = value != null ? new JSONArray() : null;
                if (value != null)
                {
                    String elements[] = value;
                    int elementsCount = value.length;
                    for (int i = 0; i < elementsCount; i++)
                    {
                        String ele = elements[i];
                        jsonArray.add(ele);
                    }

                }
                jsonObject.put("pname", jsonArray);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    /**
     * Null removes "ppicture"; otherwise the string is stored as given. shopId and shopName below
     * work the same way.
     */
    public static void setPpicture(String value, JSONObject jsonObject)
    {
        if (jsonObject != null)
            try
            {
                if (value == null)
                    jsonObject.remove("ppicture");
                else
                    jsonObject.put("ppicture", value);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    public static void setShopId(String value, JSONObject jsonObject)
    {
        if (jsonObject != null)
            try
            {
                if (value == null)
                    jsonObject.remove("shopId");
                else
                    jsonObject.put("shopId", value);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    public static void setShopName(String value, JSONObject jsonObject)
    {
        if (jsonObject != null)
            try
            {
                if (value == null)
                    jsonObject.remove("shopName");
                else
                    jsonObject.put("shopName", value);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    /**
     * Like setCreated: always writes, boxing through Integer.valueOf. setTaskId and setTotalCount
     * behave identically.
     */
    public static void setShortId(int value, JSONObject jsonObject)
    {
        if (jsonObject != null)
            try
            {
                jsonObject.put("shortId", Integer.valueOf(value));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    public static void setTaskId(int value, JSONObject jsonObject)
    {
        if (jsonObject != null)
            try
            {
                jsonObject.put("taskId", Integer.valueOf(value));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    public static void setTotalCount(int value, JSONObject jsonObject)
    {
        if (jsonObject != null)
            try
            {
                jsonObject.put("totalCount", Integer.valueOf(value));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    /**
     * These xxxFrom helpers read through _getRpcJSONObject. A null source gives null, or 0 for the
     * int fields.
     */
    public static String shopIdFrom(RpcJsonSource obj)
    {
        String ret = (obj == null ? null : getShopIdObj(obj._getRpcJSONObject()));
        return ret == null ? null : ret;
    }

    public static String shopNameFrom(RpcJsonSource obj)
    {
        String ret = (obj == null ? null : getShopNameObj(obj._getRpcJSONObject()));
        return ret == null ? null : ret;
    }

    public static int shortIdFrom(RpcJsonSource obj)
    {
        Integer ret = (obj == null ? null : getShortIdObj(obj._getRpcJSONObject()));
        return ret == null ? 0 : ret.intValue();
    }

    public static int taskIdFrom(RpcJsonSource obj)
    {
        Integer ret = (obj == null ? null : getTaskIdObj(obj._getRpcJSONObject()));
        return ret == null ? 0 : ret.intValue();
    }

    public static int totalCountFrom(RpcJsonSource obj)
    {
        Integer ret = (obj == null ? null : getTotalCountObj(obj._getRpcJSONObject()));
        return ret == null ? 0 : ret.intValue();
    }

    /**
     * All state starts empty. The first setter or merge creates jsonObject through
     * ensureJsonObject.
     */
    public WebTask()
    {
        jsonObject = null;
        changed = false;
        objectObserver = null;
        fieldCache = null;
    }

    /**
     * Delegates with clone false, so the new instance shares srcJObj and later edits show on both.
     */
    public WebTask(JSONObject srcJObj, boolean fromConfusion)
    {
        this(srcJObj, fromConfusion, false);
    }

    /**
     * convertFrom's boolean result is discarded here, so an unusable source leaves an empty
     * instance. The createFrom methods return null in that case instead.
     */
    public WebTask(JSONObject srcJObj, boolean fromConfusion, boolean clone)
    {
        this();
        convertFrom(srcJObj, fromConfusion, clone);
    }

    /**
     * Takes the source's raw object without cloning, so both messages share one JSONObject.
     */
    public WebTask(ConvertibleMessage src)
    {
        this(src, false, false);
    }

    public WebTask(ConvertibleMessage src, boolean fromConfusion)
    {
        this(src, fromConfusion, false);
    }

    public WebTask(ConvertibleMessage src, boolean fromConfusion, boolean clone)
    {
        this();
        convertFrom(src, fromConfusion, clone);
    }

    /**
     * A null name short-circuits before initMaps. Any other name looks up genericFieldTypes, which
     * this class leaves empty.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String name)
    {
        if (name == null)
        {
            return null;
        } else
        {
            initMaps();
            return (Class[])genericFieldTypes.get(name);
        }
    }

    /**
     * Lazily fills all four static maps under the class lock. fieldTypes doubles as the "already
     * initialised" flag, so the maps are built once per class load.
     */
    private static void initMaps()
    {
        synchronized (WebTask.class)
        {
            if (fieldTypes == null)
            {
                genericFieldTypes = new HashMap();
                fieldTypes = new HashMap();
                confusionNames = new HashMap();
                rawNames = new HashMap();
                // Every confusion name equals its raw name, and rawNames mirrors confusionNames,
                // so translating in either direction returns the input for these nine keys.
                confusionNames.put("created", "created");
                confusionNames.put("dealId", "dealId");
                confusionNames.put("pname", "pname");
                confusionNames.put("ppicture", "ppicture");
                confusionNames.put("shopId", "shopId");
                confusionNames.put("shopName", "shopName");
                confusionNames.put("shortId", "shortId");
                confusionNames.put("taskId", "taskId");
                confusionNames.put("totalCount", "totalCount");
                rawNames.put("created", "created");
                rawNames.put("dealId", "dealId");
                rawNames.put("pname", "pname");
                rawNames.put("ppicture", "ppicture");
                rawNames.put("shopId", "shopId");
                rawNames.put("shopName", "shopName");
                rawNames.put("shortId", "shortId");
                rawNames.put("taskId", "taskId");
                rawNames.put("totalCount", "totalCount");
                fieldTypes.put("created", Long.TYPE);
                fieldTypes.put("dealId", java.lang.String.class);
                fieldTypes.put("pname", String[].class);
                fieldTypes.put("ppicture", java.lang.String.class);
                fieldTypes.put("shopId", java.lang.String.class);
                fieldTypes.put("shopName", java.lang.String.class);
                fieldTypes.put("shortId", Integer.TYPE);
                fieldTypes.put("taskId", Integer.TYPE);
                fieldTypes.put("totalCount", Integer.TYPE);
            }
        }
    }

    /**
     * The overloads all cast to Object so they land in createFrom(Object, boolean, boolean).
     */
    public static WebTask createFrom(JSONObject srcJObj, boolean fromConfusion)
    {
        return createFrom(((Object) (srcJObj)), fromConfusion, false);
    }

    public static WebTask createFrom(JSONObject srcJObj, boolean fromConfusion, boolean clone)
    {
        return createFrom(((Object) (srcJObj)), fromConfusion, clone);
    }

    public static WebTask createFrom(ConvertibleMessage src)
    {
        return createFrom(((Object) (src)), false, false);
    }

    public static WebTask createFrom(ConvertibleMessage src, boolean fromConfusion)
    {
        return createFrom(((Object) (src)), fromConfusion, false);
    }

    public static WebTask createFrom(ConvertibleMessage src, boolean fromConfusion, boolean clone)
    {
        return createFrom(((Object) (src)), fromConfusion, clone);
    }

    /**
     * Returns null when convertFrom rejects the source. That covers a null source, a type other
     * than JSONObject, ConvertibleMessage or String, and a string not starting with "{".
     */
    public static WebTask createFrom(Object src, boolean fromConfusion, boolean clone)
    {
        WebTask ret = new WebTask();
        if (ret.convertFrom(src, fromConfusion, clone))
            return ret;
        else
            return null;
    }

    /**
     * The string must begin with "{" with no leading whitespace, or createFrom returns null.
     */
    public static WebTask createFrom(String srcJStr)
    {
        return createFrom(((Object) (srcJStr)), false, false);
    }

    public static WebTask createFrom(String srcJStr, boolean fromConfusion)
    {
        return createFrom(((Object) (srcJStr)), fromConfusion, false);
    }

    public static WebTask createFrom(String srcJStr, boolean fromConfusion, boolean clone)
    {
        return createFrom(((Object) (srcJStr)), fromConfusion, clone);
    }

    /**
     * Returns the key-set view of the shared static map, not a copy. It lists exactly the nine
     * field names.
     */
    public Set<String> _getAllFields()
    {
        initMaps();
        return confusionNames.keySet();
    }

    public JSONObject _getAsJsonObject()
    {
        return _getAsJsonObject(false);
    }

    public JSONObject _getAsJsonObject(boolean confusion)
    {
        return (JSONObject)_getAsObject(false, confusion);
    }

    /**
     * _getDefalutField returns null on this class, so this returns null before reading anything.
     * If a default field were named, its value would be converted to Number, with failures printed
     * and turned into null.
     */
    public Number _getAsNumber()
    {
        String defFieldName = _getDefalutField();
        if (defFieldName == null)
            return null;
        Number ret = null;
        try
        {
            Object tmp = _getField(defFieldName);
            ret = (Number)JsonConverter.jsonObjectToObject(tmp, Number.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    public Object _getAsObject()
    {
        return _getAsObject(false, false);
    }

    public Object _getAsObject(boolean confusion)
    {
        return _getAsObject(confusion, false);
    }

    /**
     * When jsonObject is null, this creates an empty one as a side effect and returns it in raw
     * form even if confusion is requested. Otherwise confusion routes through toConfusionObject,
     * which here only optionally clones.
     */
    public Object _getAsObject(boolean confusion, boolean clone)
    {
        if (jsonObject == null)
        {
            ensureJsonObject();
            return clone ? ((Object) (jsonObject.clone())) : ((Object) (jsonObject));
        }
        if (!confusion)
            return clone ? ((Object) (jsonObject.clone())) : ((Object) (jsonObject));
        else
            return toConfusionObject(jsonObject, clone);
    }

    /**
     * Same path as _getAsNumber but converts to String, so it also returns null on this class.
     */
    public String _getAsString()
    {
        String defFieldName = _getDefalutField();
        if (defFieldName == null)
            return null;
        String ret = null;
        try
        {
            Object tmp = _getField(defFieldName);
            ret = (String)JsonConverter.jsonObjectToObject(tmp, String.class, null, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the mapped name for the nine known fields and null for any other name.
     */
    public String _getConfusionName(String rawName)
    {
        initMaps();
        String ret = confusionNames.get(rawName);
        return ret != null ? ret : null;
    }

    public String _getDefalutField()
    {
        return null;
    }

    /**
     * Returns the untyped stored value directly. It skips fieldCache and JsonConverter, and
     * returns null when jsonObject is null.
     */
    public Object _getField(String rawName)
    {
        return jsonObject != null ? jsonObject.get(rawName) : null;
    }

    /**
     * Null names return null without initialising the maps. Unknown names also give null.
     */
    public Class<?> _getFieldType(String name)
    {
        if (name == null)
        {
            return null;
        } else
        {
            initMaps();
            return (Class)fieldTypes.get(name);
        }
    }

    public Class<?>[] _getGenricFieldType(String name)
    {
        return _getGenricFieldTypeStatic(name);
    }

    /**
     * Returns the same reference as _getRpcJSONObject, which can be null, and doesn't create one.
     */
    public JSONObject _getRawJSONObject()
    {
        return jsonObject;
    }

    public String _getRawName(String conName)
    {
        initMaps();
        String ret = rawNames.get(conName);
        return ret != null ? ret : null;
    }

    public JSONObject _getRpcJSONObject()
    {
        return jsonObject;
    }

    /**
     * Generic setter by raw key. It marks changed and drops the cached entry, so the next typed
     * getter decodes the newly stored value.
     */
    public boolean _setField(String rawName, Object obj)
    {
        boolean ret = true;
        changed = true;
        ensureJsonObject();
        putCached(rawName, null);
        try
        {
            // Non-null values are converted using their runtime class. A null obj is put under the
            // key as null, unlike the typed setters, which remove the key.
            jsonObject.put(rawName, obj == null ? null : JsonConverter.objectToJSONObject(obj, obj.getClass(), false));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // On a JSONException, changed is already true and the cache entry already dropped, but
            // the observer is not notified.
            return false;
        }
        if (objectObserver != null)
            objectObserver.onChanged(rawName);
        return ret;
    }

    /**
     * Unlike convertFrom, this leaves changed as it is. fieldCache is cleared, so the typed getters
     * decode values from the new object.
     */
    public WebTask _setJSONObject(JSONObject jobj)
    {
        clearCache();
        jsonObject = jobj;
        return this;
    }

    /**
     * Replaces any previous observer; a single observer is held, and null turns notifications off.
     */
    public void _setObjectObserver(ChangeObserver objectObserver)
    {
        this.objectObserver = objectObserver;
    }

    protected Object getCached(String key)
    {
        return fieldCache != null ? fieldCache.get(key) : null;
    }

    protected void ensureJsonObject()
    {
        if (jsonObject == null)
            jsonObject = new JSONObject();
    }

    /**
     * Passing null removes the key instead of storing it, because ConcurrentHashMap rejects null
     * values. When no map exists yet, a removal returns without allocating one.
     */
    protected void putCached(String key, Object value)
    {
        if (fieldCache == null)
            if (value == null)
                return;
            else
                fieldCache = new ConcurrentHashMap();
        if (value != null)
            fieldCache.put(key, value);
        else
            fieldCache.remove(key);
    }

    /**
     * Empties the map but keeps it allocated for later puts.
     */
    protected void clearCache()
    {
        if (fieldCache != null)
            fieldCache.clear();
    }

    /**
     * Builds a new wrapper over jsonObject.clone(), so the copy starts with changed false, no
     * observer and an empty cache. If jsonObject is null, convertFrom rejects it and the copy
     * stays empty.
     */
    public Object clone()
    {
        return new WebTask(jsonObject, false, true);
    }

    public WebTask cloneThis()
    {
        return (WebTask)clone();
    }

    /**
     * Returns jobj, or its clone when clone is set. Null passes through unchanged.
     */
    public JSONObject confusionToRawObject(JSONObject jobj, boolean clone)
    {
        return jobj != null ? clone ? jobj.clone() : jobj : jobj;
    }

    public boolean convertFrom(Object src)
    {
        return convertFrom(src, false, false);
    }

    public boolean convertFrom(Object src, boolean fromConfusion)
    {
        return convertFrom(src, fromConfusion, false);
    }

    /**
     * A null src returns false before any state changes. For accepted sources the cache is cleared
     * before jsonObject is replaced, so no stale decoded values survive.
     */
    public boolean convertFrom(Object src, boolean fromConfusion, boolean clone)
    {
        if (src == null)
            return false;
        // Reset before the type checks, so an unrecognised non-null source still clears changed
        // even though it returns false.
        changed = false;
        if (src instanceof JSONObject)
        {
            clearCache();
            JSONObject jobj = (JSONObject)src;
            if (fromConfusion)
                jsonObject = confusionToRawObject(jobj, clone);
            else
                jsonObject = clone ? jobj.clone() : jobj;
            return true;
        }
        if (src instanceof ConvertibleMessage)
        {
            clearCache();
            // In this branch fromConfusion is ignored: the source is asked for its raw form,
            // cloned only if clone is set.
            jsonObject = (JSONObject)((ConvertibleMessage)src)._getAsObject(false, clone);
            return true;
        }
        if ((src instanceof String) && ((String)src).startsWith("{"))
        {
            clearCache();
            // Parse errors are not caught here and reach the caller.
            JSONObject jobj = JSONObject.parseObject((String)src);
            if (fromConfusion)
                jsonObject = confusionToRawObject(jobj, clone);
            else
                jsonObject = clone ? jobj.clone() : jobj;
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * A null msg falls back to this. The source's confusion form is read and then converted back
     * with fromConfusion true; no clone is requested, so a WebTask source and this instance end up
     * sharing one JSONObject.
     */
    public boolean convertFromSuper(ConvertibleMessage msg)
    {
        msg = msg != null ? msg : this;
        Object jsonObj = msg._getAsObject(true);
        return convertFrom(jsonObj, true);
    }

    public boolean convertTo(ConvertibleMessage dst)
    {
        return convertTo(dst, false);
    }

    /**
     * Hands the raw jsonObject to dst.convertFrom. Without clone, both messages share it
     * afterwards; a null dst gives false.
     */
    public boolean convertTo(ConvertibleMessage dst, boolean clone)
    {
        return dst != null ? dst.convertFrom(jsonObject, false, clone) : false;
    }

    /**
     * Worked example: jsonObject {"created":1700} misses the cache, getCreatedObj decodes 1700,
     * putCached stores it, and 1700 is returned; the next call returns the cached value. A null
     * decode caches nothing and returns 0, so it is decoded again next time.
     */
    public long getCreated()
    {
        if (jsonObject == null)
            return 0L;
        Long ret = (Long)getCached("created");
        if (ret != null)
        {
            return ret.longValue();
        } else
        {
            ret = getCreatedObj(jsonObject);
            putCached("created", ret);
            return ret == null ? 0L : ret.longValue();
        }
    }

    /**
     * A cached null can't exist because putCached removes null entries, so a null here always
     * means "decode now".
     */
    public String getDealId()
    {
        if (jsonObject == null)
            return null;
        String ret = (String)getCached("dealId");
        if (ret == null)
        {
            ret = getDealIdObj(jsonObject);
            putCached("dealId", ret);
            return ret != null ? ret : null;
        } else
        {
            return ret;
        }
    }

    /**
     * A cache hit returns the cached array instance itself. After setPname, that is the very array
     * the caller passed in.
     */
    public String[] getPname()
    {
        if (jsonObject == null)
            return null;
        String ret[] = (String[])getCached("pname");
        if (ret == null)
        {
            ret = getPnameObj(jsonObject);
            putCached("pname", ret);
            return ret != null ? ret : null;
        } else
        {
            return ret;
        }
    }

    public String getPpicture()
    {
        if (jsonObject == null)
            return null;
        String ret = (String)getCached("ppicture");
        if (ret == null)
        {
            ret = getPpictureObj(jsonObject);
            putCached("ppicture", ret);
            return ret != null ? ret : null;
        } else
        {
            return ret;
        }
    }

    public String getShopId()
    {
        if (jsonObject == null)
            return null;
        String ret = (String)getCached("shopId");
        if (ret == null)
        {
            ret = getShopIdObj(jsonObject);
            putCached("shopId", ret);
            return ret != null ? ret : null;
        } else
        {
            return ret;
        }
    }

    public String getShopName()
    {
        if (jsonObject == null)
            return null;
        String ret = (String)getCached("shopName");
        if (ret == null)
        {
            ret = getShopNameObj(jsonObject);
            putCached("shopName", ret);
            return ret != null ? ret : null;
        } else
        {
            return ret;
        }
    }

    /**
     * Same cache-then-decode pattern as getCreated. 0 is returned for a null jsonObject or a null
     * decode.
     */
    public int getShortId()
    {
        if (jsonObject == null)
            return 0;
        Integer ret = (Integer)getCached("shortId");
        if (ret != null)
        {
            return ret.intValue();
        } else
        {
            ret = getShortIdObj(jsonObject);
            putCached("shortId", ret);
            return ret == null ? 0 : ret.intValue();
        }
    }

    public int getTaskId()
    {
        if (jsonObject == null)
            return 0;
        Integer ret = (Integer)getCached("taskId");
        if (ret != null)
        {
            return ret.intValue();
        } else
        {
            ret = getTaskIdObj(jsonObject);
            putCached("taskId", ret);
            return ret != null ? ret.intValue() : 0;
        }
    }

    public int getTotalCount()
    {
        if (jsonObject == null)
            return 0;
        Integer ret = (Integer)getCached("totalCount");
        if (ret != null)
        {
            return ret.intValue();
        } else
        {
            ret = getTotalCountObj(jsonObject);
            putCached("totalCount", ret);
            return ret == null ? 0 : ret.intValue();
        }
    }

    /**
     * Reports whether a setter, _setField or merge has run since construction or the last
     * convertFrom.
     */
    public boolean hasChanged()
    {
        return changed;
    }

    /**
     * A null src returns false with nothing changed. Otherwise changed is set and the cache
     * cleared before copying, so typed getters re-read merged keys.
     */
    public boolean merge(JSONObject src, boolean fromConfusion)
    {
        boolean ret = true;
        if (src == null)
            return false;
        changed = true;
        try
        {
            clearCache();
            if (fromConfusion)
                src = confusionToRawObject(src, false);
            ensureJsonObject();
            // Shallow merge of top-level keys: src values overwrite matching keys and are put by
            // reference, while keys only in jsonObject stay. For example,
            // {"taskId":1,"pname":[..]} merged with {"taskId":2} keeps pname and sets taskId to 2.
            java.util.Set entrySet = src.keySet();
            String key;
            for (Iterator iterator = entrySet.iterator(); iterator.hasNext(); jsonObject.put(key, src.get(key)))
                key = (String)iterator.next();

            // Sent once per merge with a null field name, since several keys may have changed.
            if (objectObserver != null)
                objectObserver.onChanged(null);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return false;
        }
        return ret;
    }

    /**
     * Reads the source's non-confusion object and merges it key by key. A null src returns false.
     */
    public boolean merge(ConvertibleMessage src)
    {
        if (src == null)
        {
            return false;
        } else
        {
            JSONObject jobj = (JSONObject)src._getAsObject(false);
            return merge(jobj, false);
        }
    }

    /**
     * Order matters: jsonObject must exist before the static setter writes to it, and the observer
     * is called only after both the cache and the JSON hold the new value.
     */
    public void setCreated(long value)
    {
        changed = true;
        ensureJsonObject();
        putCached("created", Long.valueOf(value));
        setCreated(value, jsonObject);
        if (objectObserver != null)
            objectObserver.onChanged("created");
    }

    /**
     * Caching null removes the entry, and the static setter removes the key, so both stores agree
     * that dealId is absent.
     */
    public void setDealId(String value)
    {
        changed = true;
        ensureJsonObject();
        putCached("dealId", value);
        setDealId(value, jsonObject);
        if (objectObserver != null)
            objectObserver.onChanged("dealId");
    }

    /**
     * The cache keeps the caller's array itself, while the JSON gets a copied JSONArray. getPname
     * returns that cached instance until the cache is cleared.
     */
    public void setPname(String value[])
    {
        changed = true;
        ensureJsonObject();
        putCached("pname", value);
        setPname(value, jsonObject);
        if (objectObserver != null)
            objectObserver.onChanged("pname");
    }

    public void setPpicture(String value)
    {
        changed = true;
        ensureJsonObject();
        putCached("ppicture", value);
        setPpicture(value, jsonObject);
        if (objectObserver != null)
            objectObserver.onChanged("ppicture");
    }

    public void setShopId(String value)
    {
        changed = true;
        ensureJsonObject();
        putCached("shopId", value);
        setShopId(value, jsonObject);
        if (objectObserver != null)
            objectObserver.onChanged("shopId");
    }

    public void setShopName(String value)
    {
        changed = true;
        ensureJsonObject();
        putCached("shopName", value);
        setShopName(value, jsonObject);
        if (objectObserver != null)
            objectObserver.onChanged("shopName");
    }

    /**
     * The int setters cache a boxed Integer, so the getter's cache hit matches the type it casts
     * to.
     */
    public void setShortId(int value)
    {
        changed = true;
        ensureJsonObject();
        putCached("shortId", Integer.valueOf(value));
        setShortId(value, jsonObject);
        if (objectObserver != null)
            objectObserver.onChanged("shortId");
    }

    public void setTaskId(int value)
    {
        changed = true;
        ensureJsonObject();
        putCached("taskId", Integer.valueOf(value));
        setTaskId(value, jsonObject);
        if (objectObserver != null)
            objectObserver.onChanged("taskId");
    }

    public void setTotalCount(int value)
    {
        changed = true;
        ensureJsonObject();
        putCached("totalCount", Integer.valueOf(value));
        setTotalCount(value, jsonObject);
        if (objectObserver != null)
            objectObserver.onChanged("totalCount");
    }

    /**
     * Identity mapping, optionally cloned, because every confusion name equals its raw name.
     */
    public JSONObject toConfusionObject(JSONObject jobj, boolean clone)
    {
        return jobj != null ? clone ? jobj.clone() : jobj : jobj;
    }

    /**
     * Same output as toString.
     */
    public String toJSONString()
    {
        return toString();
    }

    /**
     * A null jsonObject prints as "{}". DisableCircularReferenceDetect makes objects referenced
     * more than once print in full rather than as fastjson "$ref" markers.
     */
    public String toString()
    {
        return jsonObject != null ? JSON.toJSONString(jsonObject, new SerializerFeature[] {
            SerializerFeature.DisableCircularReferenceDetect
        }) : "{}";
    }
}
