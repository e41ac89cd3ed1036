/*
 * Wraps a JSON object describing a shopper and gives typed reads of its deal count, status,
 * latitude and longitude. Each getter returns 0 when no JSON is held. Otherwise it checks a
 * per-instance cache, and on a miss it parses the field through JsonConverter and stores the
 * result. convertFrom swaps in new backing JSON and clears the cache, so values read before the
 * swap are not served afterwards. _getAsObject, _getRpcJSONObject and toString hand the backing
 * object, or a clone or serialized form of it, back out.
 */
package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/** 
 * 代购员信息 Class: ShopperInfo.java <br>
 * 
 */
public class ShopperInfo implements JsonConvertible, RpcJsonSource {

    /**
     * Backing JSON; stays null until convertFrom or ensureData assigns it, and every getter and
     * toString treats null as empty.
     */
    protected JSONObject data;

    /**
     * Reset to false by convertFrom before the input type is examined.
     */
    protected boolean dirty;

    private static HashMap<String, Class<?>[]> fieldTypes = null;

    private static HashMap<String, Class<?>> fieldClasses = null;

    private static HashMap<String, String> fieldNames = null;

    private static HashMap<String, String> fieldAliases = null;

    public ShopperInfo() {
    }

    /**
     * Delegates to convertFrom with canOwn as isOwn; if obj is null or of an unsupported type,
     * data stays null.
     */
    public ShopperInfo(JSONObject obj, boolean canOwn, boolean clone) {
        this();
        this.convertFrom(obj, canOwn, clone);
    }

    @Override
    public Object _getAsObject(boolean canOwn) {
        return this._getAsObject(canOwn, false);
    }

    @Override
    public Object _getAsObject(boolean canOwn, boolean clone) {
        // A missing backing object is created empty here, so callers always get a non-null
        // JSONObject. In the other two branches the result is likewise data itself or its clone,
        // because copyJSONObject follows the same rule.
        Object obj;
        if (this.data == null) {
            this.ensureData();
            obj = clone ? this.data.clone() : this.data;
        } else if (!canOwn) {
            obj = this.data;
            if (clone) {
                obj = ((JSONObject) obj).clone();
            }
        } else {
            obj = this.copyJSONObject(this.data, clone);
        }
        return obj;
    }

    /**
     * 覆盖该方法，以返回对应对象的默认属性。
     * 
     * @return
     */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * 获取RPC json
     * 
     * @return
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return this.data;
    }

    /**
     * 返回代购员成交量
     * 
     * @return
     */
    public int getShopperDealNum() {
        if (this.data == null) {
            return 0;
        }

        // On a cache hit no conversion runs. A null parse result is never cached, so an absent or
        // unconvertible field is parsed again on every call and reported as 0.
        Integer num = (Integer) this.getCachedValue("shopperDealNum");
        if (num != null) {
            return num.intValue();
        }

        num = parseShopperDealNum(this.data);
        this.putCachedValue("shopperDealNum", num);

        return num != null ? num.intValue() : 0;
    }

    /**
     * 解析代购员成交量
     * 
     * @param data
     * @return Integer 返回
     */
    public static Integer parseShopperDealNum(final JSONObject data) {
        Integer shopperDealNum = null;
        try {

            // Any conversion failure is printed and swallowed, leaving the result null for the
            // caller to map to 0.
            shopperDealNum = (Integer) JsonConverter.convert(data == null ? null : data.get("shopperDealNum"),
                    Integer.class, null, 0, false);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return shopperDealNum;
    }

    /**
     * 返回代购员状态
     * 
     * @return
     */
    public int getStatus() {
        if (this.data == null) {
            return 0;
        }

        Integer status = (Integer) this.getCachedValue("status");
        if (status != null) {
            return status.intValue();
        }

        status = parseStatus(this.data);
        this.putCachedValue("status", status);

        return status != null ? status.intValue() : 0;
    }

    /**
     * 解析代购员状态
     * 
     * @param data
     * @return Integer 返回
     */
    public static Integer parseStatus(final JSONObject data) {
        Integer status = null;
        try {

            status = (Integer) JsonConverter.convert(data == null ? null : data.get("status"),
                    Integer.class, null, 0, false);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return status;
    }

    /**
     * 获取代购员信息的纬度
     * 
     * @return 纬度
     */
    public double getShopperLat() {
        if (this.data == null) {
            return 0;
        }

        // The cast holds because each cache key is written only by its own getter, which stores
        // only the Double from parseShopperLat.
        Double shopperLat = (Double) this.getCachedValue("shopperLat");
        if (shopperLat != null) {
            return shopperLat.doubleValue();
        }

        shopperLat = parseShopperLat(this.data);
        this.putCachedValue("shopperLat", shopperLat);
        return shopperLat != null ? shopperLat.doubleValue() : 0;
    }

    public static Double parseShopperLat(final JSONObject data) {
        Double shopperLat = null;
        try {

            shopperLat = (Double) JsonConverter.convert(data == null ? null : data.get("shopperLat"), Double.class,
                    null, 0, false);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return shopperLat;
    }

    /**
     * 获取代购员信息的经度
     * 
     * @return 经度
     */
    public double getShopperLng() {
        if (this.data == null) {
            return 0;
        }

        Double shopperLng = (Double) this.getCachedValue("shopperLng");
        if (shopperLng != null) {
            return shopperLng.doubleValue();
        }

        shopperLng = parseShopperLng(this.data);
        this.putCachedValue("shopperLng", shopperLng);

        return shopperLng != null ? shopperLng.doubleValue() : 0;
    }

    public static Double parseShopperLng(final JSONObject data) {
        Double shopperLng = null;
        try {

            shopperLng = (Double) JsonConverter.convert(data == null ? null : data.get("shopperLng"), Double.class,
                    null, 0, false);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return shopperLng;
    }

    /**
     * 创建拷贝
     * 
     * @param src
     * @param clone
     * @return
     */
    public JSONObject copyJSONObject(JSONObject src, boolean clone) {
        // Null passes straight through; otherwise the same instance comes back unless clone is
        // true.
        if (src == null) {
            return src;
        }

        return clone ? src.clone() : src;
    }

    protected Object getCachedValue(String key) {
        return cache == null ? null : cache.get(key);
    }

    /**
     * The map is created lazily, only on the first non-null value.
     */
    protected void putCachedValue(String key, Object value) {
        if (cache == null) {
            if (value == null) {
                return;
            }

            cache = new java.util.concurrent.ConcurrentHashMap<String, Object>();
        }

        // ConcurrentHashMap rejects null values, so storing null is handled as removing the key.
        if (value != null) {
            cache.put(key, value);
        } else {
            cache.remove(key);
        }
    }

    protected void ensureData() {
        if (this.data == null) {
            this.data = new JSONObject();
        }
    }

    /**
     * 创建拷贝
     * 
     * @param src
     * @param clone
     * @return
     */
    public JSONObject copyJSONObjectIfNeeded(JSONObject src, boolean clone) {
        if (src == null) {
            return src;
        }

        return clone ? src.clone() : src;
    }

    @Override
    public Object clone() {
        // canOwn false with clone true makes convertFrom deep-copy data, so the copy shares no
        // JSON with this instance. If data is null, convertFrom returns false and the copy also
        // holds null. The cache is never carried over.
        return new ShopperInfo(this.data, false, true);
    }

    @Override
    public boolean convertFrom(Object obj, boolean canOwn) {
        return convertFrom(obj, canOwn, false);
    }

    @Override
    public boolean convertFrom(Object obj, boolean isOwn, boolean clone) {
        if (obj == null) {
            return false;
        }

        boolean ok = true;

        this.dirty = false;

        if (obj instanceof JSONObject) {
            this.clearCache();

            JSONObject tmp = (JSONObject) obj;
            // For both values of isOwn, the result is tmp itself or, when clone is true, its
            // clone.
            this.data = isOwn ? copyJSONObjectIfNeeded(tmp, clone) : clone ? tmp.clone() : tmp;
        } else if (obj instanceof JsonConvertible) {
            this.clearCache();

            // The other object is asked with canOwn false, and its result is cast on the
            // assumption that it is a JSONObject.
            this.data = (JSONObject) ((JsonConvertible) obj)._getAsObject(false, clone);
        } else if (obj instanceof String && ((String) obj).startsWith("{")) {
            this.clearCache();

            JSONObject tmp = JSONObject.parseObject((String) obj);
            this.data = isOwn ? copyJSONObjectIfNeeded(tmp, clone) : clone ? tmp.clone() : tmp;
        } else {
            // Data and cache keep their previous contents, but dirty has already been set to
            // false.
            ok = false;
        }

        return ok;
    }

    protected void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    /**
     * Null until putCachedValue first stores a non-null value; clearCache empties it without
     * dropping it.
     */
    private ConcurrentHashMap<String, Object> cache = null;

    @Override
    public String toString() {
        if (this.data == null) {
            return "{}";
        } else {
            // DisableCircularReferenceDetect makes repeated references get written out in full
            // instead of as fastjson reference markers.
            return JSON.toJSONString(this.data, SerializerFeature.DisableCircularReferenceDetect);
        }
    }

}
