package com.prilerio.xmlife.dto.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 地理位置信息
 * <p/>
 * <table cellpadding="3" cellspacing="1" border="1">
 * <thead>
 * <tr><td>属性名称</td><td>类型</td><td>备注</td></tr>
 * </thead>
 * <tr>
 * <td>lat</td>
 * <td>Double</td>
 * <td>纬度</td>
 * </tr>
 * <tr>
 * <td>lng</td>
 * <td>Double</td>
 * <td>经度</td>
 * </tr>
 * </table>
 */
public class LocationDto implements JsonConvertible, RpcJsonSource {
    private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
    private static HashMap<String, Class<?>> fieldTypes = null;
    private static HashMap<String, String> rawNames = null;
    private static HashMap<String, String> confusionNames = null;

    /**
     * JSON原始数据
     */
    protected JSONObject raw;

    /**
     * 数据是否已被修改
     */
    protected boolean changed;

    /**
     * JSON数据缓存
     */
    private ConcurrentHashMap<String, Object> cache = null;

    /**
     * 缺省的构造函数,不会进行初始化
     */
    public LocationDto() {
    }

    /**
     * 根据{@link JSONObject}对象, 构造一个{@link LocationDto}的实例
     *
     * @param data      数据对象
     * @param confusion 数据是否经过混淆
     * @param copyData  是否需要复制数据
     */
    public LocationDto(JSONObject data, boolean confusion, boolean copyData) {
        this();
        convertFrom(data, confusion, copyData);
    }

    protected void _clearCache() {
        if (cache != null)
            cache.clear();
    }

    /**
     * 获取当前对象的基本对象表示, 不会复制数据
     *
     * @param mixData 是否需要混淆数据
     * @return 当前对象的基本对象表示,返回{@link JSONObject}对象
     */
    @Override
    public Object _getAsObject(boolean mixData) {
        return _getAsObject(mixData, false);
    }

    /**
     * 获取当前对象的基本对象表示
     *
     * @param mixData  是否需要混淆数据
     * @param copyData 是否需要复制数据
     * @return 当前对象的基本对象表示,返回{@link JSONObject}对象
     */
    @Override
    public Object _getAsObject(boolean mixData, boolean copyData) {
        // Creating the empty object has a lasting effect: raw stays non-null for every later call.
        if (raw == null) {
            ensureObject();
            return copyData ? raw.clone() : raw;
        }
        // mixData has no effect here, because cloneOrSelf applies the same copy-or-share rule as
        // the plain branch.
        return !mixData ? (copyData ? raw.clone() : raw) : cloneOrSelf(raw, copyData);
    }

    /**
     * 获取默认的字段名, 针对简单对象结束.
     * <p>该方法仅用于原始JSON裸对象(简单对象)</p>
     *
     * @return 字段名称
     */
    @Override
    public String _getDefalutField() {
        return null;
    }

    /**
     * 用于RPC的原始JSON对象
     *
     * @return RPC的原始JSON对象
     */
    @Override
    public JSONObject _getRpcJSONObject() {
        return raw;
    }

    /**
     * 获取纬度, 优先读取缓存, 无数据时返回0
     *
     * @return 纬度
     */
    public double getLatitude(){
        // Returns 0.0 without touching the cache. The getter also returns 0.0 when lat is missing
        // or cannot be converted, so callers cannot tell either case apart from a real latitude of
        // 0.
        if(raw == null)return 0.0;
        Double latitude = (Double) getCached("lat");
        if(latitude != null){
            return latitude;
        }
        latitude = parseLatitude(raw);
        // A null result is removed rather than stored, so a missing lat is parsed again on every
        // call. A cached value lasts until convertFrom clears it, so later edits made straight to
        // raw do not show here.
        putCached("lat",latitude);
        return latitude != null?latitude:0.0;
    }

    /**
     * A conversion failure prints the stack trace and yields null rather than throwing. A null
     * data passes null on to the converter.
     */
    public static Double parseLatitude(JSONObject data){
        try{
            return (Double) JsonConverter.convert(data == null ? null:data.get("lat"), Double.class,null,0,false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取经度, 优先读取缓存, 无数据时返回0
     *
     * @return 经度
     */
    public double getLongitude(){
        if(raw == null)return 0.0;
        Double longitude = (Double) getCached("lng");
        if(longitude != null){
            return longitude;
        }
        longitude = parseLongitude(raw);
        putCached("lng",longitude);
        return longitude != null ? longitude:0.0;
    }

    public static Double parseLongitude(JSONObject data){
        try{
            return (Double) JsonConverter.convert(data == null ? null:data.get("lng"), Double.class,null,0,false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据情况复制{@link JSONObject}, 返回自身可以节省资源.
     *
     * @param data     原始数据对象
     * @param copyData 是否需要进行复制数据
     * @return 复制或自身数据对象
     */
    public JSONObject copyIfNeeded(JSONObject data, boolean copyData) {
        return data == null ? data : (copyData ? data.clone() : data);
    }

    /**
     * 对缓存中的数据对象赋值
     *
     * @param field 对应属性名称
     * @param obj   赋值对象或NULL
     */
    protected void putCached(String field, Object obj) {
        // The map is only created once a non-null value arrives. Null means remove, because
        // ConcurrentHashMap rejects null values.
        if (cache == null) {
            if (obj == null) return ;
            cache = new ConcurrentHashMap<String, Object>();
        }
        if (obj != null) {
            cache.put(field, obj);
        } else {
            cache.remove(field);
        }
    }

    /**
     * 从缓存中读取数据
     *
     * @param field 对应属性名称
     * @return 属性值
     */
    protected Object getCached(String field) {
        return cache == null ? null : cache.get(field);
    }

    /**
     * 如有必要就确保{@link JSONObject}数据的可用性
     */
    protected void ensureObject() {
        if (raw == null) {
            raw = new JSONObject();
        }
    }

    /**
     * 根据原始{@link JSONObject}数据，返回克隆或当前对象.
     * <p>根据情况复制{@link JSONObject}, 返回自身可以节省资源.</p>
     *
     * @param data     原始数据对象
     * @param copyData 是否需要进行复制数据
     * @return 复制或自身数据对象
     */
    public JSONObject cloneOrSelf(JSONObject data, boolean copyData) {
        return data == null ? data : (copyData ? data.clone() : data);
    }

    @Override
    public Object clone() {
        // copyData is true, so the clone gets its own top-level map and an empty cache. If raw is
        // null, convertFrom rejects it and the clone's raw stays null.
        return new LocationDto(raw, false, true);
    }

    /**
     * 从源对象中复制数据(不会复制数据)
     *
     * @param source    数据源对象
     * @param confusion 数据是否经过混淆
     * @return 是否转换成功
     */
    @Override
    public boolean convertFrom(Object source, boolean confusion) {
        return convertFrom(source, confusion, false);
    }

    /**
     * 从源对象中复制数据
     *
     * @param source    数据源对象
     * @param confusion 数据是否经过混淆
     * @param copyData  是否需要复制数据
     * @return 是否转换成功
     */
    @Override
    public boolean convertFrom(Object source, boolean confusion, boolean copyData) {
        if (source == null) return false;

        // This is reset before the type checks, so a non-null source of an unsupported type still
        // clears the flag.
        changed = false;
        if (source instanceof JSONObject) {
            this._clearCache();
            JSONObject json = (JSONObject) source;
            if (confusion) {
                // The caller's object is shared unless copyData is set, so the caller's later
                // edits show through here.
                this.raw = copyIfNeeded(json, copyData);
            } else {
                this.raw = copyData ? json.clone() : json;
            }
            return true;
        }
        if (source instanceof JsonConvertible) {
            this._clearCache();
            // The source must return a JSONObject for the unconfused form, or the cast fails.
            this.raw = (JSONObject) ((JsonConvertible) source)._getAsObject(false, copyData);
            return true;
        }
        if (source instanceof String) {
            String json = (String) source;
            // Only text whose first character is '{' is accepted. Leading whitespace or array text
            // returns false and keeps the old raw and cache.
            if (json.startsWith("{")) {
                _clearCache();
                JSONObject j = JSONObject.parseObject(json);
                if (confusion) {
                    this.raw = copyIfNeeded(j, copyData);
                } else {
                    this.raw = copyData ? j.clone() : j;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 返回当前对象的JSON表示
     *
     * @return 当前对象的JSON表示, 非标准JSON字符串,去除 Circular References 检查
     */
    @Override
    public String toString() {
        if (this.raw == null) {
            return "{}";
        } else {
            // The same object referenced twice is written out in full each time instead of as a
            // "$ref" entry.
            return JSON.toJSONString(this.raw, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
        }
    }
}
