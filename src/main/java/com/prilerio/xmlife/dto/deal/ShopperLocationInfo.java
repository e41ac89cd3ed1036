/*
 * Wraps a fastjson JSONObject that holds three values: an integer shopperDealNum and two doubles,
 * shopperLat and shopperLng. The values are read and written through that object rather than
 * through Java fields. The converting constructors and the static createFrom factories all go
 * through convertFrom. It adopts a JSONObject, another ConvertibleMessage's JSON, or a String
 * starting with "{" parsed into JSON, cloning it if asked. Instance getters read through a
 * per-instance cache filled on first read; setters, _setField and merge write to the JSON, adjust
 * the cache, set the changed flag and then notify an attached observer. Static name and type maps
 * are built lazily under the class lock on first lookup.
 */
package com.prilerio.xmlife.dto.deal;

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
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unused")
public class ShopperLocationInfo implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * These are the public JSON key names; the accessors below use the same literals inline.
     */
    public final static String FIELD_SHOPPERDEALNUM = "shopperDealNum";
    public final static String FIELD_SHOPPERLAT = "shopperLat";
    public final static String FIELD_SHOPPERLNG = "shopperLng";

    /**
     * Filled by initMaps. genericFieldTypes is created there but gets no entries, so every generic
     * type lookup returns null.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;

    /**
     * confusionNames maps raw names to confusion names and rawNames maps back; for all three
     * fields both maps are identity, e.g. "shopperLat" to "shopperLat".
     */
    private static HashMap<String, String> confusionNames = null;
    private static HashMap<String, String> rawNames = null;

    /**
     * Set to false by convertFrom and to true by every setter, _setField and merge; read only by
     * hasChanged.
     */
    protected boolean changed;
    /**
     * Backing store for all values; it stays null until a conversion, setter, merge or
     * _getAsObject supplies one. When adopted without copy it is the caller's own object, so edits
     * on either side show on both.
     */
    protected JSONObject json;
    /**
     * Optional; told the field name after each single-field write, or null after a merge.
     */
    protected ChangeObserver observer;
    
    /**
     * Holds decoded field values; it is allocated only on the first non-null put.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    /**
     * The confusion key names are the same strings as the raw ones.
     */
    public final static String FIELD_SHOPPERDEALNUM_CONFUSION = "shopperDealNum";
    public final static String FIELD_SHOPPERLAT_CONFUSION = "shopperLat";
    public final static String FIELD_SHOPPERLNG_CONFUSION = "shopperLng";

    /**
     * Leaves json null, so getters return 0 and toString returns "{}".
     */
    public ShopperLocationInfo() {
        super();
    }

    public ShopperLocationInfo(JSONObject obj, boolean isConfusionObject) {
        this(obj, isConfusionObject, false);
    }

    /**
     * The result of convertFrom is ignored here, so null or unsupported input yields an empty
     * instance instead of an error.
     */
    public ShopperLocationInfo(JSONObject obj, boolean isConfusionObject, boolean copy) {
        this();
        convertFrom(obj, isConfusionObject, copy);
    }

    public ShopperLocationInfo(ConvertibleMessage obj) {
        this(obj, false, false);
    }

    public ShopperLocationInfo(ConvertibleMessage obj, boolean isConfusionObject) {
        this(obj, isConfusionObject, false);
    }

    public ShopperLocationInfo(ConvertibleMessage obj, boolean isConfusionObject, boolean copy) {
        this();
        convertFrom(obj, isConfusionObject, copy);
    }

    public static Class<?>[] _getGenricFieldTypeStatic(String field) {
        if (field == null) {
            return null;
        }
        initMaps();
        return genericFieldTypes.get(field);
    }

    /**
     * fieldTypes acts as the built flag: the maps are filled only while it is null, and later
     * calls take the lock and do nothing.
     */
    private static void initMaps() {

        synchronized (ShopperLocationInfo.class) {

            if (fieldTypes == null) {

                genericFieldTypes = new HashMap<String, Class<?>[]>();
                fieldTypes = new HashMap<String, Class<?>>();
                confusionNames = new HashMap<String, String>();
                rawNames = new HashMap<String, String>();

                confusionNames.put("shopperDealNum", "shopperDealNum");
                confusionNames.put("shopperLat", "shopperLat");
                confusionNames.put("shopperLng", "shopperLng");

                rawNames.put("shopperDealNum", "shopperDealNum");
                rawNames.put("shopperLat", "shopperLat");
                rawNames.put("shopperLng", "shopperLng");

                fieldTypes.put("shopperDealNum", int.class);
                fieldTypes.put("shopperLat", double.class);
                fieldTypes.put("shopperLng", double.class);
            }
        }
    }

    public static ShopperLocationInfo createFrom(JSONObject obj, boolean isConfusionObject) {
        return createFrom((Object) obj, isConfusionObject, false);
    }

    /**
     * @param isConfusionObject 对obj的混淆：如果obj是混淆字段的，则用true
     */
    public static ShopperLocationInfo createFrom(JSONObject obj, boolean isConfusionObject, boolean copy) {
        return createFrom((Object) obj, isConfusionObject, copy);
    }

    public static ShopperLocationInfo createFrom(ConvertibleMessage obj) {
        return createFrom((Object) obj, false, false);
    }

    public static ShopperLocationInfo createFrom(ConvertibleMessage obj, boolean isConfusionObject) {
        return createFrom((Object) obj, isConfusionObject, false);
    }

    /**
     * @param isConfusionObject 对obj的混淆：如果obj是混淆字段的，则用true
     */
    public static ShopperLocationInfo createFrom(ConvertibleMessage obj, boolean isConfusionObject, boolean copy) {
        return createFrom((Object) obj, isConfusionObject, copy);
    }

    /**
     * @param isConfusionObject 对obj的混淆：如果obj是混淆字段的，则用true
     */
    public static ShopperLocationInfo createFrom(Object obj, boolean isConfusionObject, boolean copy) {
        // Unlike the constructors, returns null when convertFrom rejects the input: null, a String
        // not starting with "{", or any other type.
        ShopperLocationInfo v = new ShopperLocationInfo();
        if (!v.convertFrom(obj, isConfusionObject, copy)) {
            return null;
        }
        return v;
    }

    /**
     * Leading whitespace causes rejection, e.g. " {}" does not start with "{" and yields null.
     */
    public static ShopperLocationInfo createFrom(String input) {
        return createFrom((Object) input, false, false);
    }

    public static ShopperLocationInfo createFrom(String input, boolean isConfusionObject) {
        return createFrom((Object) input, isConfusionObject, false);
    }

    /**
     * @param isConfusionObject 对obj的混淆：如果obj是混淆字段的，则用true
     */
    public static ShopperLocationInfo createFrom(String input, boolean isConfusionObject, boolean copy) {
        return createFrom((Object) input, isConfusionObject, copy);
    }

    /**
     * 获取字段shopperDealNum的值
     * @param obj是混淆字段的对象
     */
    public static int getShopperDealNum(JSONObject obj) {
        // Falls back to 0, so a missing key and a stored 0 look the same; use getShopperDealNumObj
        // to tell them apart.
        Integer ret = getShopperDealNumObj(obj);
        return ret == null ? 0 : ret;
    }

    /**
     * 获取字段shopperDealNum的值
     * @param obj是混淆字段的对象
     */
    public static Integer getShopperDealNumObj(JSONObject obj) {
        Integer ret = null;
        try {
            // Any conversion exception is printed and turned into null, so this read never throws.
            // A null obj hands null to the converter.
            ret = (Integer) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("shopperDealNum"), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

    /**
     * 获取字段shopperLat的值
     * @param obj是混淆字段的对象
     */
    public static double getShopperLat(JSONObject obj) {
        Double ret = getShopperLatObj(obj);
        return ret == null ? 0 : ret;
    }

    /**
     * 获取字段shopperLat的值
     * @param obj是混淆字段的对象
     */
    public static Double getShopperLatObj(JSONObject obj) {
        Double ret = null;
        try {
            // Follows the same pattern as getShopperDealNumObj, with Double as the target type.
            ret = (Double) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("shopperLat"), Double.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

    /**
     * 获取字段shopperLng的值
     * @param obj是混淆字段的对象
     */
    public static double getShopperLng(JSONObject obj) {
        Double ret = getShopperLngObj(obj);
        return ret == null ? 0 : ret;
    }

    /**
     * 获取字段shopperLng的值
     * @param obj是混淆字段的对象
     */
    public static Double getShopperLngObj(JSONObject obj) {
        Double ret = null;
        try {
            ret = (Double) JsonConverter.jsonObjectToObject(obj == null ? null : obj.get("shopperLng"), Double.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

    /**
     * 设置字段shopperDealNum的值
     * @param obj是混淆字段的对象
     */
    public static void setShopperDealNum(int newValue, JSONObject obj) {
        // A null obj is ignored; the value is stored boxed under the literal key.
        if (obj == null) {
            return;
        }
        try {
            obj.put("shopperDealNum", newValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置字段shopperLat的值
     * @param obj是混淆字段的对象
     */
    public static void setShopperLat(double newValue, JSONObject obj) {
        if (obj == null) {
            return;
        }
        try {
            obj.put("shopperLat", newValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置字段shopperLng的值
     * @param obj是混淆字段的对象
     */
    public static void setShopperLng(double newValue, JSONObject obj) {
        if (obj == null) {
            return;
        }
        try {
            obj.put("shopperLng", newValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads from the source's RPC JSON; a null source and a missing key both give 0.
     */
    public static int shopperDealNumFrom(RpcJsonSource obj) {
        if (obj == null) {
            return 0;
        }
        Integer ret = getShopperDealNumObj(obj._getRpcJSONObject());
        return ret == null ? 0 : ret;
    }

    public static double shopperLatFrom(RpcJsonSource obj) {
        if (obj == null) {
            return 0;
        }
        Double ret = getShopperLatObj(obj._getRpcJSONObject());
        return ret == null ? 0 : ret;
    }

    public static double shopperLngFrom(RpcJsonSource obj) {
        if (obj == null) {
            return 0;
        }
        Double ret = getShopperLngObj(obj._getRpcJSONObject());
        return ret == null ? 0 : ret;
    }

    @Override
    public Set<String> _getAllFields() {
        initMaps();
        return confusionNames.keySet();
    }

    @Override
    public JSONObject _getAsJsonObject() {
        return this._getAsJsonObject(false);
    }

    @Override
    public JSONObject _getAsJsonObject(boolean copy) {
        return (JSONObject)_getAsObject(false, copy);
    }

    @Override
    public Number _getAsNumber() {
        // _getDefalutField returns null in this class, so this method and _getAsString return null
        // without converting anything.
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }
        try {
            return (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object _getAsObject() {
        return this._getAsObject(false, false);
    }

    @Override
    public Object _getAsObject(boolean confusion) {
        return this._getAsObject(confusion, false);
    }

    @Override
    public Object _getAsObject(boolean confusion, boolean copy) {
        // When json is null, ensureJson attaches a new empty object to this instance and confusion
        // is ignored. Otherwise toConfusionObject returns the same object or a clone, exactly as
        // the non-confusion path does.
        if (json == null) {
            this.ensureJson();
            return copy ? json.clone() : json;
        } else {
            return confusion ? this.toConfusionObject(json, copy) : (copy ? json.clone() : json);
        }
    }

    @Override
    public String _getAsString() {
        String field = _getDefalutField();
        if (field == null) {
            return null;
        }
        try {
            return (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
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
    public Object _getField(String field) {
        // Returns the stored value without conversion or caching, or null if no JSON is attached
        // yet.
        if (json == null) {
            return null;
        }
        return json.get(field);
    }

    @Override
    public Class<?> _getFieldType(String field) {
        if (field == null) {
            return null;
        }
        initMaps();
        return fieldTypes.get(field);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String field) {
        return _getGenricFieldTypeStatic(field);
    }

    /**
     * Returns the live json without copying, or null when unset; unlike _getAsObject it does not
     * create one.
     */
    public JSONObject _getRawJSONObject() {
        return json;
    }

    public String _getRawName(String confusionName) {
        initMaps();
        String ret = rawNames.get(confusionName);
        return ret == null ? null : ret;
    }

    @Override
    public JSONObject _getRpcJSONObject() {
        return json;
    }

    @Override
    public boolean _setField(String field, Object value) {
        // The flag is set and the cache entry dropped before the put. If conversion throws, the
        // instance is still marked changed, the observer is not called, and the next getter
        // rereads from json.
        changed = true;
        this.ensureJson();
        this.putCached(field, null);
        try {
            // Values are converted using their runtime class. A null value is stored as a null
            // entry; the key is not removed.
            json.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (observer != null) {
            observer.onChanged(field);
        }
        return true;
    }

    /**
     * Replaces the backing object as given and leaves changed untouched. The cache is cleared
     * first so getters do not return values decoded from the old object.
     */
    public ShopperLocationInfo _setJSONObject(JSONObject obj) {
        this.clearCache();
        this.json = obj;
        return this;
    }

    public void _setObjectObserver(ChangeObserver observer) {
        this.observer = observer;
    }

    protected Object getCached(String field) {
        return cache == null ? null : cache.get(field);
    }

    protected void ensureJson() {
        if (json == null) {
            json = new JSONObject();
        }
    }
    
    /**
     * A null value removes the field's entry, so a failed read leaves nothing cached and the next
     * getter retries.
     */
    protected void putCached(String field, Object value) {
        if (cache == null) {
            if (value == null) {
                return;
            }
            cache = new ConcurrentHashMap<String, Object>();
        }
        if (value != null) {
            cache.put(field, value);
        } else {
            cache.remove(field);
        }
    }

    protected void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public Object clone() {
        // Builds a new instance over a clone of json; the changed flag, cache and observer are not
        // carried over. If json is null, the constructor's convertFrom rejects it and the clone
        // has no JSON.
        return new ShopperLocationInfo(json, false, true);
    }

    public ShopperLocationInfo cloneThis() {
        return (ShopperLocationInfo)this.clone();
    }

    /**
     * @param input是混淆字段的对象
     */
    public JSONObject confusionToRawObject(JSONObject input, boolean copy) {
        // Names are identical in both forms, so this conversion is at most a clone.
        return input == null ? null : (copy ? input.clone() : input);
    }

    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj, false, false);
    }

    /**
     * @param isConfusionObject 对obj的混淆：如果obj是混淆字段的，则用true
     */
    @Override
    public boolean convertFrom(Object obj, boolean isConfusionObject) {
        return convertFrom(obj, isConfusionObject, false);
    }

    /**
     * @param isConfusionObject 对obj的混淆：如果obj是混淆字段的，则用true
     */
    @Override
    public boolean convertFrom(Object obj, boolean isConfusionObject, boolean copy) {
        if (obj == null) {
            return false;
        }
        boolean ret = false;
        // The flag is reset even when the input is then rejected. For example, a String not
        // starting with "{" clears it but keeps the previous json and cache.
        changed = false;
        if (obj instanceof JSONObject) {
            clearCache();
            JSONObject temp = (JSONObject)obj;
            json = isConfusionObject ? this.confusionToRawObject(temp, copy) : (copy ? temp.clone() : temp);
            ret = true;
        } else if (obj instanceof ConvertibleMessage) {
            clearCache();
            // The other message's non-confusion object is taken with the requested copy flag and
            // cast to JSONObject; isConfusionObject plays no part here.
            json = (JSONObject)(((ConvertibleMessage)obj)._getAsObject(false, copy));
            ret = true;
        } else if (obj instanceof String) {
            if (((String)obj).startsWith("{")) {
                clearCache();
                // Parse failures are not caught here, and by then the cache has already been
                // cleared.
                JSONObject temp = JSONObject.parseObject((String)obj);
                json = isConfusionObject ? this.confusionToRawObject(temp, copy) : (copy ? temp.clone() : temp);
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public boolean convertFromSuper(ConvertibleMessage obj) {
        // With a null argument the instance reconverts its own confusion-form object, which is
        // json itself. The only effects are to reset changed and clear the cache, plus attaching
        // an empty object if json was null.
        return convertFrom((obj == null ? (ConvertibleMessage)this : obj)._getAsObject(true), true);
    }

    @Override
    public boolean convertTo(ConvertibleMessage obj) {
        return convertTo(obj, false);
    }

    @Override
    public boolean convertTo(ConvertibleMessage obj, boolean copy) {
        if (obj == null) {
            return false;
        }
        // Passes the raw json with isConfusionObject false and returns the target's result.
        return obj.convertFrom(this.json, false, copy);
    }

    public int getShopperDealNum() {
        if (json == null) {
            return 0;
        }
        // A cached value skips the JSON read. A null read result is not cached, so a missing key
        // is read again on every call.
        Integer ret = (Integer)getCached("shopperDealNum");
        if (ret != null) {
            return ret;
        }
        ret = getShopperDealNumObj(json);
        putCached("shopperDealNum", ret);
        return ret == null ? 0 : ret;
    }

    public double getShopperLat() {
        if (json == null) {
            return 0;
        }
        Double ret = (Double)getCached("shopperLat");
        if (ret != null) {
            return ret;
        }
        ret = getShopperLatObj(json);
        putCached("shopperLat", ret);
        return ret == null ? 0 : ret;
    }

    public double getShopperLng() {
        if (json == null) {
            return 0;
        }
        Double ret = (Double)getCached("shopperLng");
        if (ret != null) {
            return ret;
        }
        ret = getShopperLngObj(json);
        putCached("shopperLng", ret);
        return ret == null ? 0 : ret;
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * @param isConfusionObject 对obj的混淆：如果obj是混淆字段的，则用true
     */
    @SuppressWarnings("unchecked")
    public boolean merge(JSONObject obj, boolean isConfusionObject) {
        boolean ret = false;
        if (obj == null) {
            return false;
        }
        // Marked changed before copying, so a JSONException partway through still leaves the flag
        // set.
        changed = true;
        Iterator keys;
        try {
            clearCache();
            if (isConfusionObject) {
                // With identity name maps this step renames no keys.
                obj = this.confusionToRawObject(obj, false);
            }
            this.ensureJson();
            // Keys are copied one by one with their values as they are, and existing keys absent
            // from obj are kept. Merging {"shopperLat":1.5} into
            // {"shopperDealNum":3,"shopperLat":0.0} gives {"shopperDealNum":3,"shopperLat":1.5}.
            keys = ((Set)obj.keySet()).iterator();
            while (keys.hasNext()) {
                String key = (String)keys.next();
                json.put(key, obj.get(key));
            }
            if (observer != null) {
                // A single onChanged(null) reports the bulk change instead of one call per key.
                observer.onChanged(null);
            }
            ret = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean merge(ConvertibleMessage obj) {
        // Takes the other message's non-confusion object without copying; a null message returns
        // false.
        return obj == null ? false : merge((JSONObject)obj._getAsObject(false), false);
    }

    public void setShopperDealNum(int newValue) {
        changed = true;
        this.ensureJson();
        // The cache takes the new value before json is written, so the next getter returns it
        // without decoding.
        this.putCached("shopperDealNum", newValue);
        ShopperLocationInfo.setShopperDealNum(newValue, json);
        if (observer != null) {
            observer.onChanged("shopperDealNum");
        }
    }

    public void setShopperLat(double newValue) {
        changed = true;
        this.ensureJson();
        this.putCached("shopperLat", newValue);
        ShopperLocationInfo.setShopperLat(newValue, json);
        if (observer != null) {
            observer.onChanged("shopperLat");
        }
    }

    public void setShopperLng(double newValue) {
        changed = true;
        this.ensureJson();
        this.putCached("shopperLng", newValue);
        ShopperLocationInfo.setShopperLng(newValue, json);
        if (observer != null) {
            observer.onChanged("shopperLng");
        }
    }

    /**
     * @param copy 是否需要copy
     */
    public JSONObject toConfusionObject(JSONObject input, boolean copy) {
        // Since both forms share names, the result is the input itself or its clone.
        return input == null ? null : (copy ? input.clone() : input);
    }

    public String toJSONString() {
        return toString();
    }

    @Override
    public String toString() {
        // Serializes without fastjson's circular-reference markers, so repeated references are
        // written out in full; a null json prints "{}" without creating an object.
        return json == null ? "{}" : JSON.toJSONString((Object)json, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
    }
}
