/*
 * Wraps a fastjson JSONObject as a typed banner record with five fields: height, imageId,
 * isVisible, order and width. Static helpers read and write those keys on any JSONObject, and the
 * instance getters and setters call them on the wrapped object. Decoded getter results go into a
 * per-instance cache. Setters update the cache and the JSON together, mark the record as changed
 * and notify an optional ChangeObserver. convertFrom, merge and _setJSONObject replace or change
 * the backing object and clear the cache, so cached values stay in step with edits made through
 * this class.
 */
package com.prilerio.xmlife.dto.promotion;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Generic RPC Class: PromotionPageBanner
 * 有效字段名(区分大小写):
 *     height
 *     imageId
 *     isVisible
 *     order
 *     width
 */
public class PromotionPageBanner 
    implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
    
    /** Field Names */
    
    /** 高 */
    public static final String FIELD_HEIGHT = "height"; 
    /**
     * Each confusion name here is the same string as its raw name, so the lookup tables map every
     * field to itself.
     */
    public static final String FIELD_HEIGHT_CONFUSION = "height"; 

    /** 图片Id */
    public static final String FIELD_IMAGEID = "imageId"; 
    public static final String FIELD_IMAGEID_CONFUSION = "imageId"; 

    /** 是否可见 */
    public static final String FIELD_ISVISIBLE = "isVisible"; 
    public static final String FIELD_ISVISIBLE_CONFUSION = "isVisible"; 

    /** 排序号 */
    public static final String FIELD_ORDER = "order"; 
    public static final String FIELD_ORDER_CONFUSION = "order"; 

    /** 宽 */
    public static final String FIELD_WIDTH = "width"; 
    public static final String FIELD_WIDTH_CONFUSION = "width"; 
    
    /** Field Types */
    
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    
    /**
     * Filled lazily by initMaps; a null value here is the marker that the tables are not built
     * yet.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    
    /**
     * Maps raw field names to confusion names; its key set is the field list returned by
     * _getAllFields.
     */
    private static HashMap<String, String> confusionNames = null;
    
    /**
     * Reverse lookup for _getRawName; keyed and valued by the same raw names.
     */
    private static HashMap<String, String> rawNames = null;
    
    /** RPC data */
    
    protected JSONObject jsonObject;
    
	/**
	 * Set true by every setter, by _setField and by merge, and reset to false by convertFrom.
	 * Constructors that convert leave it false.
	 */
	protected boolean changed;
    
    /**
     * Receives the raw field name after a single-field write, or null after merge, where several
     * keys may change.
     */
    protected ChangeObserver observer;
    
    /** Cached fields */
    
    private ConcurrentHashMap<String, Object> cache = null;
    
    /** Constructors */
    
    public PromotionPageBanner() {
        
    }
    
    /**
     * Passes copy=false, so the instance wraps and later writes into the caller's JSONObject
     * itself.
     */
    public PromotionPageBanner(JSONObject jsonObject, boolean confusion) {
        // Passing confusion=true gives the same result here, because confusion names equal raw
        // names.
        this(jsonObject, confusion, false);
    }
    
    /**
     * If jsonObject is null, convertFrom returns false and the instance stays empty; the
     * constructor gives no sign of this.
     */
    public PromotionPageBanner(JSONObject jsonObject, boolean confusion, boolean copy) {
        this();
        convertFrom(jsonObject, confusion, copy);
    }
    
    /**
     * Adopts the other message's raw JSON without copying, so both wrappers then share one
     * JSONObject.
     */
    public PromotionPageBanner(ConvertibleMessage msg) {
        this(msg, false, false);
    }
    
    public PromotionPageBanner(ConvertibleMessage msg, boolean confusion) {
        this(msg, confusion, false);
    }
    
    /**
     * With copy=true the source's JSONObject is cloned, so later puts on either wrapper do not
     * reach the other's top-level map.
     */
    public PromotionPageBanner(ConvertibleMessage msg, boolean confusion, boolean copy) {
        this();
        convertFrom(msg, confusion, copy);
    }
    
    /** Static methods */
    
    public static Class<?>[] _getGenricFieldTypeStatic(String name) {
        // A null name returns before initMaps runs, so the tables are not built by this call.
        if(name == null) {
            return null;
        }
        
        initMaps();
        
        // initMaps never fills genericFieldTypes, so this returns null for every name, including
        // the five declared fields.
        return genericFieldTypes.get(name);
    }
    
    private static void initMaps() {
        // Locking on the class means concurrent first callers build the tables once; later callers
        // take the lock, see fieldTypes set and return.
        synchronized(PromotionPageBanner.class) {
            // fieldTypes is the done marker, so the other three maps are only assigned inside this
            // same block.
            if(fieldTypes != null) {
                return;
            }
            
            genericFieldTypes = new HashMap<String, Class<?>[]>();
            fieldTypes = new HashMap<String, Class<?>>();
            confusionNames = new HashMap<String, String>(); 
            rawNames = new HashMap<String, String>(); 
            
            confusionNames.put(FIELD_HEIGHT, FIELD_HEIGHT_CONFUSION); 
            confusionNames.put(FIELD_IMAGEID, FIELD_IMAGEID_CONFUSION); 
            confusionNames.put(FIELD_ISVISIBLE, FIELD_ISVISIBLE_CONFUSION); 
            confusionNames.put(FIELD_ORDER, FIELD_ORDER_CONFUSION); 
            confusionNames.put(FIELD_WIDTH, FIELD_WIDTH_CONFUSION); 
            
            rawNames.put(FIELD_HEIGHT, FIELD_HEIGHT); 
            rawNames.put(FIELD_IMAGEID, FIELD_IMAGEID); 
            rawNames.put(FIELD_ISVISIBLE, FIELD_ISVISIBLE); 
            rawNames.put(FIELD_ORDER, FIELD_ORDER); 
            rawNames.put(FIELD_WIDTH, FIELD_WIDTH); 
            
            // Primitive classes are reported for height, order, width and isVisible, while the
            // JSON stores their boxed values.
            fieldTypes.put(FIELD_HEIGHT, int.class); 
            fieldTypes.put(FIELD_IMAGEID, String.class); 
            fieldTypes.put(FIELD_ISVISIBLE, boolean.class); 
            fieldTypes.put(FIELD_ORDER, int.class); 
            fieldTypes.put(FIELD_WIDTH, int.class); 
        }
    }
    
    /**
     * These overloads all funnel into createFrom(Object, ...), which returns null instead of an
     * empty instance when conversion fails.
     */
    public static PromotionPageBanner createFrom(JSONObject jsonObject, boolean confusion) {
        return createFrom(jsonObject, confusion, false);
    }
    
    public static PromotionPageBanner createFrom(JSONObject jsonObject, boolean confusion, boolean copy) {
        return createFrom((Object)jsonObject, confusion, copy);
    }
    
    public static PromotionPageBanner createFrom(ConvertibleMessage msg) {
        return createFrom(msg, false, false);
    }
    
    public static PromotionPageBanner createFrom(ConvertibleMessage msg, boolean confusion) {
        return createFrom(msg, confusion, false);
    }
    
    public static PromotionPageBanner createFrom(ConvertibleMessage msg, boolean confusion, boolean copy) {
        return createFrom((Object)msg, confusion, copy);
    }
    
    public static PromotionPageBanner createFrom(Object obj, boolean confusion, boolean copy) {
        PromotionPageBanner dto = new PromotionPageBanner();
        // Returns null for null input, for a type other than JSONObject, ConvertibleMessage or
        // String, and for a string that does not start with "{".
        return dto.convertFrom(obj, confusion, copy) ? dto : null;
    }
    
    public static PromotionPageBanner createFrom(String jsonString) {
        return createFrom(jsonString, false, false);
    }
    
    public static PromotionPageBanner createFrom(String jsonString, boolean confusion) {
        return createFrom(jsonString, confusion, false);
    }
    
    public static PromotionPageBanner createFrom(String jsonString, boolean confusion, boolean copy) {
        return createFrom((Object)jsonString, confusion, copy);
    }
    
    /**
     * A missing key, a null json or a failed conversion all give 0, so 0 cannot be told apart from
     * absent; use getHeightObj to see null.
     */
    public static int getHeight(JSONObject json) {
        Integer ret = getHeightObj(json);
        return ret == null ? 0 : ret.intValue();
    }
    
    public static Integer getHeightObj(JSONObject json) {
        Integer ret = null;
        
        try {
            // JsonConverter turns the raw value into an Integer; any exception it throws is
            // printed and the result stays null.
            ret = (Integer)JsonConverter.jsonObjectToObject(
                    json == null ? null : json.get(FIELD_HEIGHT), Integer.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        return ret;
    }
    
    public static String getImageId(JSONObject json) {
        String ret = getImageIdObj(json);
        // The ternary returns ret unchanged in both branches, so this equals getImageIdObj.
        return ret == null ? null : ret;
    }
    
    public static String getImageIdObj(JSONObject json) {
        String ret = null;
        
        try {
            ret = (String)JsonConverter.jsonObjectToObject(
                    json == null ? null : json.get(FIELD_IMAGEID), String.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        return ret;
    }
    
    public static boolean getIsVisible(JSONObject json) {
        Boolean ret = getIsVisibleObj(json);
        // Missing or unconvertible values read as false.
        return ret == null ? false : ret.booleanValue();
    }
    
    public static Boolean getIsVisibleObj(JSONObject json) {
        Boolean ret = null;
        
        try {
            ret = (Boolean)JsonConverter.jsonObjectToObject(
                    json == null ? null : json.get(FIELD_ISVISIBLE), Boolean.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        return ret;
    }
    
    public static int getOrder(JSONObject json) {
        Integer ret = getOrderObj(json);
        return ret == null ? 0 : ret.intValue();
    }
    
    public static Integer getOrderObj(JSONObject json) {
        Integer ret = null;
        
        try {
            ret = (Integer)JsonConverter.jsonObjectToObject(
                    json == null ? null : json.get(FIELD_ORDER), Integer.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        return ret;
    }
    
    public static int getWidth(JSONObject json) {
        Integer ret = getWidthObj(json);
        return ret == null ? 0 : ret.intValue();
    }
    
    public static Integer getWidthObj(JSONObject json) {
        Integer ret = null;
        
        try {
            ret = (Integer)JsonConverter.jsonObjectToObject(
                    json == null ? null : json.get(FIELD_WIDTH), Integer.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        return ret;
    }
    
    public static int heightFrom(RpcJsonSource src) {
        // A null source gives 0 without calling the source; otherwise the source's RPC JSON object
        // is read the same way as getHeight.
        Integer ret = src == null ? null : getHeightObj(src._getRpcJSONObject());
        
        return ret == null ? 0 : ret.intValue();
    }
    
    public static String imageIdFrom(RpcJsonSource src) {
        String ret = src == null ? null : getImageIdObj(src._getRpcJSONObject());
        
        return ret == null ? null : ret;
    }

    public static boolean isVisibleFrom(RpcJsonSource src) {
        // A null source or a missing key both yield false.
        Boolean ret = src == null ? null : getIsVisibleObj(src._getRpcJSONObject());
        
        return ret == null ? false : ret.booleanValue();
    }

    public static int orderFrom(RpcJsonSource src) {
        Integer ret = src == null ? null : getOrderObj(src._getRpcJSONObject());
        
        return ret == null ? 0 : ret.intValue();
    }
    
    public static void setHeight(int height, JSONObject json) {
        if(json != null) {
            try {
                // Boxing the int means the stored JSON value is an Integer, which getHeightObj
                // reads back as-is.
                json.put(FIELD_HEIGHT, Integer.valueOf(height));
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public static void setImageId(String imageId, JSONObject json) {
        if(json != null) {
            try {
                // A null id deletes the key rather than storing a JSON null, so after
                // serialization the field is absent.
                if(imageId == null) {
                    json.remove(FIELD_IMAGEID);
                } else {
                    json.put(FIELD_IMAGEID, imageId);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public static void setIsVisible(boolean isVisible, JSONObject json) {
        if(json != null) {
            try {
                json.put(FIELD_ISVISIBLE, Boolean.valueOf(isVisible));
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public static void setOrder(int order, JSONObject json) {
        if(json != null) {
            try {
                json.put(FIELD_ORDER, Integer.valueOf(order));
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public static void setWidth(int width, JSONObject json) {
        if(json != null) {
            try {
                json.put(FIELD_WIDTH, Integer.valueOf(width));
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public static int widthFrom(RpcJsonSource src) {
        Integer ret = src == null ? null : getWidthObj(src._getRpcJSONObject());
        
        return ret == null ? 0 : ret.intValue();
    }

    /** Override methods */
    
    @Override
    public Set<String> _getAllFields() {
        initMaps();
        // The returned set is a live view of the shared static map and holds the five raw field
        // names.
        return confusionNames.keySet();
    }
    
    @Override
    public JSONObject _getAsJsonObject() {
        return _getAsJsonObject(false);
    }
    
    @Override
    public JSONObject _getAsJsonObject(boolean copy) {
        // The raw, uncloned object is returned unless copy is set; this may create an empty
        // backing object as a side effect.
        return (JSONObject)_getAsObject(false, copy);
    }
    
    @Override
    public Number _getAsNumber() {
        // _getDefalutField always returns null here, so this method returns null without
        // converting anything.
        String defaultField = _getDefalutField();
        
        if(defaultField == null) {
            return null;
        }
        
        Number ret = null;
        
        try {
            ret = (Number)JsonConverter.jsonObjectToObject(
                    _getField(defaultField), Number.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        return ret;
    }
    
    @Override
    public Object _getAsObject() {
        return _getAsObject(false, false);
    }
    
    @Override
    public Object _getAsObject(boolean confusion) {
        return _getAsObject(confusion, false);
    }
    
    @Override
    public Object _getAsObject(boolean confusion, boolean copy) {
        Object ret = null;
        
        // With no backing object yet, an empty one is created and stored, so even this read call
        // leaves jsonObject non-null; the confusion flag has no effect on an empty object.
        if(jsonObject == null) {
            ensureJsonObject();
            ret = copy ? jsonObject.clone() : jsonObject;
        } else {
            // toConfusionObject maps keys one to one, so the confusion and raw branches return the
            // same content.
            ret = confusion ? toConfusionObject(jsonObject, copy) : (
                      copy ? jsonObject.clone() : jsonObject
                  );
        }
        
        return ret;
    }
    
    @Override
    public String _getAsString() {
        // As with _getAsNumber, the null default field makes this return null.
        String defaultField = _getDefalutField();
        
        if(defaultField == null) {
            return null;
        }
        
        String ret = null;

        try {
            ret = (String)JsonConverter.jsonObjectToObject(
                    _getField(defaultField), String.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
    
    public String _getConfusionName(String rawName) {
        initMaps();
        
        String ret = confusionNames.get(rawName);
        
        return ret == null ? null : ret;
    }
    
    @Override
    public String _getDefalutField() {
        return null;
    }
    
    @Override
    public Object _getField(String rawName) {
        // Reads the JSON directly and bypasses the typed cache, so it returns the stored value
        // without conversion.
        return jsonObject == null ? null : jsonObject.get(rawName);
    }
    
    @Override
    public Class<?> _getFieldType(String rawName) {
        if(rawName == null) {
            return null;
        }
        
        initMaps();
        
        return fieldTypes.get(rawName);
    }
    
    @Override
    public Class<?>[] _getGenricFieldType(String rawName) {
        return _getGenricFieldTypeStatic(rawName);
    }
    
    public JSONObject _getRawJSONObject() {
        // Returns the live object; direct puts on it do not clear the cache, so typed getters may
        // keep returning earlier cached values.
        return jsonObject;
    }
    
    public String _getRawName(String confusionName) {
        initMaps();
        
        String ret = rawNames.get(confusionName);
        
        return ret == null ? null : ret;
    }
    
    @Override
    public JSONObject _getRpcJSONObject() {
        return jsonObject;
    }
    
    @Override
    public boolean _setField(String rawName, Object val) {
        // changed is set and the cached value dropped before the put, so both still apply if the
        // put then fails and false is returned.
        changed = true;
        
        ensureJsonObject();
        
        // Passing null removes this key's cache entry, so the next typed getter re-decodes from
        // JSON.
        putCachedField(rawName, null);
        
        boolean ret = true;
        
        try {
            // A null value is stored as an explicit JSON null here, unlike setImageId, which
            // removes the key.
            jsonObject.put(rawName, val == null ? null : JsonConverter.objectToJSONObject(val, val.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure the observer is not notified.
            return false;
        }
        
        if(observer != null) {
            observer.onChanged(rawName);
        }
        
        return ret;
    }
    
    public PromotionPageBanner _setJSONObject(JSONObject jsonObject) {
        // Clearing first keeps getters from serving values cached from the previous object; the
        // new object is adopted without copying.
        this.clearCache();
        this.jsonObject = jsonObject;
        return this;
    }
    
    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }
    
    /** Self methods */
    
    protected Object getCachedField(String rawName) {
        // Returns null when no cache map exists or the key was never cached.
        return cache == null ? null : cache.get(rawName);
    }

    protected void ensureJsonObject() {
        if(jsonObject == null) {
            // Lets setters, _setField and merge write to a fresh instance without a null check of
            // their own.
            jsonObject = new JSONObject();
        }
    }
    
    /**
     * ConcurrentHashMap rejects null values, so a null here means removal. A null put on an
     * uncreated cache returns early without allocating.
     */
    protected void putCachedField(String rawName, Object val) {
        if(cache == null) {
            if(val == null) {
                return;
            }

            cache = new ConcurrentHashMap<String, Object>();
        }

        if(val != null) {
            cache.put(rawName, val);
        } else {
            cache.remove(rawName);
        }
    }

    protected void clearCache() {
        // The map is kept and emptied rather than dropped, so later puts reuse it.
        if(cache != null) {
            cache.clear();
        }
    }

    
    @Override
    public Object clone() {
        // The new instance gets a cloned backing object, changed false and no observer. If
        // jsonObject is null, convertFrom fails and the clone is an empty instance.
        return new PromotionPageBanner(jsonObject, false, true);
    }
    
    public PromotionPageBanner cloneThis() {
        return (PromotionPageBanner)clone();
    }
    
    public JSONObject confusionToRawObject(JSONObject conObj, boolean copy) {
        // Names are identical in both forms, so conversion is either the same object or a clone of
        // it.
        return conObj != null ? (copy ? conObj.clone() : conObj) : conObj;
    }
    
    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj, false, false);
    }
    
    @Override
    public boolean convertFrom(Object obj, boolean confusion) {
        return convertFrom(obj, confusion, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean confusion, boolean copy) {
        // A null input returns false before changed is touched; every non-null input resets
        // changed, even an unsupported one.
        if(obj == null) {
            return false;
        }
        
        changed = false;
        
        boolean ret = true;
        
        // Each accepted branch clears the cache first, since the backing object is about to be
        // replaced.
        if(obj instanceof JSONObject) {
            clearCache();
            
            JSONObject tmpJson = (JSONObject)obj;
            
            if(confusion) {
                jsonObject = confusionToRawObject(tmpJson, copy);
            } else {
                jsonObject = copy ? tmpJson.clone() : tmpJson;
            }
        } else if(obj instanceof ConvertibleMessage) {
            clearCache();
            
            ConvertibleMessage convertibleMessage = (ConvertibleMessage)obj;
            
            // Takes the other message's raw form, not its confusion form; the confusion flag is
            // ignored in this branch.
            jsonObject = (JSONObject)convertibleMessage._getAsObject(false, copy);
            
        } else if(obj instanceof String && ((String)obj).startsWith("{")) {
            clearCache();
            
            // Only a leading "{" is checked, so leading whitespace is rejected. A parse exception
            // from malformed text is not caught here.
            JSONObject tmpJson = JSONObject.parseObject((String)obj);
            
            if(confusion) {
                jsonObject = confusionToRawObject(tmpJson, copy);
            } else {
                // parseObject already made a new object, so copy only adds a second clone.
                jsonObject = copy ? tmpJson.clone() : tmpJson;
            }
        } else {
            ret = false;
        }

        return ret;
    }
    
    @Override
    public boolean convertFromSuper(ConvertibleMessage msg) {
        if(msg == null) {
            // With no argument the instance reconverts from itself, which clears the cache and may
            // rebind to the same JSONObject.
            msg = this;
        }
        
        // Pulls the confusion form and converts it back with confusion=true, so the names
        // round-trip through both mappings.
        return convertFrom(msg._getAsObject(true), true);
    }
    
    @Override
    public boolean convertTo(ConvertibleMessage msg) {
        return convertTo(msg, false);
    }
    
    @Override
    public boolean convertTo(ConvertibleMessage msg, boolean copy) {
        // Hands over the raw backing object; with copy=false the target ends up sharing it. If
        // jsonObject is null, the target's convertFrom returns false.
        return msg == null ? false : msg.convertFrom(jsonObject, false, copy);
    }
    
    public int getHeight() {
        // With no backing object the default is returned without creating one, unlike
        // _getAsObject.
        if(jsonObject == null) {
            return 0;
        }
        
        // Example: with {"height":120}, the first call decodes 120 and caches it, and later calls
        // return it from the cache. If the key is missing, nothing is cached and every call
        // re-reads the JSON.
        Integer ret = (Integer)getCachedField(FIELD_HEIGHT);
        
        if(ret != null) {
            return ret.intValue();
        }
        
        ret = getHeightObj(jsonObject);
        
        putCachedField(FIELD_HEIGHT, ret);
        
        return ret == null ? 0 : ret.intValue();
    }
    
    public String getImageId() {
        if(jsonObject == null) {
            return null;
        }
        
        String ret = (String)getCachedField(FIELD_IMAGEID);
        
        // A null cache entry is the same as "not cached", so a missing imageId is looked up in the
        // JSON on every call.
        if(ret == null) {
            ret = getImageIdObj(jsonObject);
            
            putCachedField(FIELD_IMAGEID, ret);
            
            return ret == null ? null : ret;
        }
        
        return ret;
    }
    
    public boolean getIsVisible() {
        if(jsonObject == null) {
            return false;
        }
        
        // The cache is checked before the JSON, so a value set through setIsVisible is returned
        // without decoding.
        Boolean ret = (Boolean)getCachedField(FIELD_ISVISIBLE);
        
        if(ret != null) {
            return ret.booleanValue();
        }
        
        ret = getIsVisibleObj(jsonObject);
        
        putCachedField(FIELD_ISVISIBLE, ret);
        
        return ret == null ? false : ret.booleanValue();
    }
    
    public int getOrder() {
        if(jsonObject == null) {
            return 0;
        }
        
        // Same pattern as getHeight: cache first, then decode and cache.
        Integer ret = (Integer)getCachedField(FIELD_ORDER);
        
        if(ret != null) {
            return ret.intValue();
        }
        
        ret = getOrderObj(jsonObject);
        
        putCachedField(FIELD_ORDER, ret);
        
        return ret == null ? 0 : ret.intValue();
    }
    
    public int getWidth() {
        if(jsonObject == null) {
            return 0;
        }
        
        // Same pattern as getHeight: cache first, then decode and cache.
        Integer ret = (Integer)getCachedField(FIELD_WIDTH);
        
        if(ret != null) {
            return ret.intValue();
        }
        
        ret = getWidthObj(jsonObject);
        
        putCachedField(FIELD_WIDTH, ret);
        
        return ret == null ? 0 : ret.intValue();
    }
    
    public boolean hasChanged() {
		// Reports writes since the last convertFrom; there is no method that clears it other than
		// converting again.
		return changed;
	}
    
    public boolean merge(JSONObject jsonObject, boolean confusion) {
        if(jsonObject == null) {
            return false;
        }
        
        // changed is set even when the incoming object is empty or the merge then fails.
        changed = true;
        
        boolean ret = true;
        
        try {
            // The whole cache is dropped, because any of the five keys may be overwritten below.
            clearCache();
            JSONObject tmpJson;
            
            if(confusion) {
                tmpJson = confusionToRawObject(jsonObject, false);
            } else {
                tmpJson = jsonObject;
            }
            
            ensureJsonObject();
            
            for(String key : tmpJson.keySet()) {
                this.jsonObject.put(key, tmpJson.get(key));
            }
            
            if(observer != null) {
                // null is passed because more than one field may have changed.
                observer.onChanged(null);
            }
        } catch(JSONException e) {
            e.printStackTrace();
            ret = false;
        }
        
        return ret;
    }
    
    @Override
    public boolean merge(ConvertibleMessage msg) {
        // Reads the other message's raw object without copying, so nested values are then shared
        // by both.
        return msg == null ? false : merge((JSONObject)msg._getAsObject(false), false);
    }
    
    public void setHeight(int val) {
        changed = true;
        
        ensureJsonObject();
        
        // The cache is written before the JSON so the getter returns the new value at once; the
        // static setter prints and swallows its own exceptions.
        putCachedField(FIELD_HEIGHT, Integer.valueOf(val));
        setHeight(val, jsonObject);
        
        if(observer != null) {
            observer.onChanged(FIELD_HEIGHT);
        }
    }
    
    public void setImageId(String val) {
        changed = true;
        
        ensureJsonObject();
        
        // A null id removes both the cache entry and the JSON key.
        putCachedField(FIELD_IMAGEID, val);
        setImageId(val, jsonObject);
        
        if(observer != null) {
            observer.onChanged(FIELD_IMAGEID);
        }
    }
    
    public void setIsVisible(boolean val) {
        changed = true;
        
        ensureJsonObject();
        
        // Boxed to Boolean because the cache cannot hold primitives.
        putCachedField(FIELD_ISVISIBLE, Boolean.valueOf(val));
        setIsVisible(val, jsonObject);
        
        if(observer != null) {
            observer.onChanged(FIELD_ISVISIBLE);
        }
    }
    
    public void setOrder(int val) {
        changed = true;
        
        ensureJsonObject();
        
        // Same order as setHeight: cache, then JSON, then observer.
        putCachedField(FIELD_ORDER, Integer.valueOf(val));
        setOrder(val, jsonObject);
        
        if(observer != null) {
            observer.onChanged(FIELD_ORDER);
        }
    }
    
    public void setWidth(int val) {
        changed = true;
        
        ensureJsonObject();
        
        // Same order as setHeight: cache, then JSON, then observer.
        putCachedField(FIELD_WIDTH, Integer.valueOf(val));
        setWidth(val, jsonObject);
        
        if(observer != null) {
            observer.onChanged(FIELD_WIDTH);
        }
    }
    
    public JSONObject toConfusionObject(JSONObject rawObj, boolean copy) {
        // Returns null for null input; otherwise the same object, or a clone when copy is set.
        return rawObj != null ? (copy ? rawObj.clone() : rawObj) : rawObj;
    }
    
    public String toJSONString() {
        return toString();
    }
    
    @Override
    public String toString() {
        // Returns "{}" when nothing is wrapped. Turning off circular-reference detection writes
        // repeated objects in full instead of as fastjson "$ref" markers.
        return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }
}
