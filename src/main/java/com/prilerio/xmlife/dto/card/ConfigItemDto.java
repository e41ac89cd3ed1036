/*
 * Wraps one fastjson JSONObject and reads a description text and a day count from it on demand,
 * memoizing non-null results per instance. Data arrives through convertFrom, which clears the memo
 * on each successful load and here also catches malformed text as a false result. The static
 * fromObject and fromString build an instance through convertFrom and hand back null whenever it
 * returns false. Getters return null or 0 when the data, the key or its conversion is missing.
 * _getAsObject and _getRpcJSONObject expose the held JSONObject to other convertible objects.
 */
package com.prilerio.xmlife.dto.card;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

  public class ConfigItemDto implements JsonConvertible, RpcJsonSource{
    //Cache data
    private static HashMap<String, Class<?>[]> nestedTypes = null;//嵌套子元素的类类型
    private static HashMap<String, Class<?>> fieldTypes = null;//属性的类类型
    private static HashMap<String, String> fieldNames = null;//属性原名
    private static HashMap<String, String> fieldAliases = null;//属性别名
    /**
     * Null until convertFrom succeeds, and the caller's own instance when no clone is requested,
     * so memoized values do not follow later changes to it.
     */
    protected JSONObject json;
    protected boolean dirty;//脏数据标记
    
    /**
     * Created on the first non-null value; null values are removed rather than stored because a
     * ConcurrentHashMap rejects null.
     */
    private ConcurrentHashMap<String, Object> cache = null;
    /**
     * 允许构造空Dto对象(不包含任何数据)
     */
    public ConfigItemDto(){
    	// 引用Nuwa的Hack类
    	Class<Hack> hackClass = Hack.class;
    }
    /**
     * 
     * @return 说明
     */
    public static String parseCardDesc(JSONObject source){
    	// Missing keys and null sources reach the converter as null, and any exception is printed
    	// and returned as null.
    	String v = null;
		try{
			v= (String) JsonConverter.convert(
					source == null ? null : source.get("cardDesc") , String.class, 
					null, 0, false); 
		}catch(Exception e){
			e.printStackTrace();
		}
    	return v;
    }
    /**
     * 
     * @return 用户累计成为会员卡多少天
     */
    public static Integer parseMemberCardDay(JSONObject source){
    	Integer v = null;
		try{
			v= (Integer) JsonConverter.convert(
					source == null ? null : source.get("memberCardDay") , Integer.class, 
					null, 0, false); 
		}catch(Exception e){
			e.printStackTrace();
		}
    	return v;
    }
    

	@Override
	public Object _getAsObject(boolean allowNull) {
		return this._getAsObject(allowNull, false);
	}
 
	@Override
	public Object _getAsObject(boolean allowNull, boolean copyObject) {
		// Never returns null: with no data it installs an empty JSONObject here first.
		if (this.json == null) {
            ensureJson();
            return copyObject ? this.json.clone() : this.json;
        }
		
		return  !allowNull ? copyObject ? this.json.clone() : this.json : this.cloneJson(this.json, copyObject);
	}
 
	@Override
	public String _getDefalutField() {
		return null;
	}
 
	@Override
	public JSONObject _getRpcJSONObject() {
		return this.json;
	}
	
	/**
     * clone对象JSON
     * @param src 原对象
     */
    public JSONObject cloneJson(JSONObject src, boolean cloneItem){
    	if(src == null) return src;
    	if(cloneItem) return src.clone();
    	return src;
    }
    
    /**
     * 获取缓存数据
     * @param field 属性名
     * @return
     */
    protected Object getCache(String field) {
    	if(cache == null) return null;
		return cache.get(field);
	}
    /**
     * 
     * @return 获取说明
     */
    public String getCardDesc(){

    	if(json == null) return null;
    	String cache = (String)getCache("cardDesc");
    	if(cache != null) return cache;
    	String v =  parseCardDesc(json);
    	putCache("cardDesc", v);
    	return v == null ? null : v;
    }

	/**
     * dto缓存
     * @param field 属性名
     * @param v 缓存值
     */
    protected void putCache(String field, Object v){
    	// No map is created for a null value, and a null value removes any earlier entry.
    	if(cache == null){
    		if(v == null) return;
    		cache = new ConcurrentHashMap<String, Object>();
    	}
    	if(v != null){
    		cache.put(field, v);
    	}else{
    		cache.remove(field);
    	}
    }
    
    /**
     * copy对象JSON
     * @param src 原对象
     */
    public JSONObject copyJson(JSONObject src, boolean copyItem){
    	if(src == null) return src;
    	if(copyItem) return src.clone();
    	return src;
    }
    
    /**
     * 
     * @return 获取用户累计成为会员卡多少天
     */
    public int getMemberCardDay(){

    	// For {} the key is missing, v is null, nothing is memoized and 0 is returned; each later
    	// call parses again.
    	if(json == null) return 0;
    	Integer cache = (Integer)getCache("memberCardDay");
    	if(cache != null) return cache;
    	Integer v =  parseMemberCardDay(json);
    	putCache("memberCardDay", v);
    	return v == null ? 0 : v;
    }

    /**
     * 拷贝所有属性
     * @return 对象拷贝
     */
    @Override
    public Object clone(){
    	// The copy gets its own JSONObject from JSONObject.clone and an empty memo; with no data
    	// here it has none either.
    	return new ConfigItemDto(this.json, false, true);
    }
    
	//核心方法 start==============================================================
    /**
     * 将JSONObject、String、JsonConvertible对象转化为DtoType实体
     * @param obj 原对象
     * @param cloneItem 是否通过copyJson处理
     */
    @Override
    public boolean convertFrom(Object obj, boolean cloneItem) {
        return convertFrom(obj, cloneItem, false);
    }
    /**
     * 将JSONObject、String、JsonConvertible对象转化为DtoType实体
     * @param obj 原对象
     * @param cloneItem 是否通过copyJson处理
     * @param cloneObject 是否clone原对象
     */
    @Override
    public boolean convertFrom(Object obj, boolean cloneItem, boolean cloneObject) {
        // Null leaves state untouched; any other argument resets dirty even if its type is
        // rejected.
        if(obj == null) return false;
        this.dirty = false;
        if (obj instanceof JSONObject){
            clearCache();
            JSONObject json = (JSONObject)obj;
            if(cloneItem) {
                this.json = copyJson(json, cloneObject);
            } else {
                this.json = cloneObject ? json.clone() : json;
            }
            return true;
        } else if(obj instanceof JsonConvertible){
            clearCache();
            JsonConvertible _json = (JsonConvertible)obj;
            // A source without data gets an empty JSONObject installed by this call; a
            // non-JSONObject result makes the cast throw.
            this.json = (JSONObject)_json._getAsObject(false, cloneObject);
            return true;
        }else if(obj instanceof String && ((String)obj).startsWith("{")){
            clearCache();
            // Malformed text returns false here after the memo was cleared, leaving the previous json.
            JSONObject json;
            try {
                json = com.alibaba.fastjson.JSONObject.parseObject((String)obj);
            } catch (JSONException e) {
                // Only JSONException is caught; the printed trace is the only record, and the
                // caller sees false.
                e.printStackTrace();
                return false;
            }
            if(cloneItem) {
                this.json = copyJson(json, cloneObject);
            } else {
                this.json = cloneObject ? json.clone() : json;
            }
            return true;
        }else{
            return false;
        }
    }
    /**
     * 从对象构造Dto对象，转换失败时返回null
     * @param data 原对象
     * @param cloneItem 是否通过copyJson处理
     * @param cloneObject 是否clone原对象
     */
    public static ConfigItemDto fromObject(Object data, boolean cloneItem, boolean cloneObject){
	    	// Returns null for null data, an unsupported type, text not starting with '{' or
	    	// malformed text.
	    	com.prilerio.xmlife.dto.card.ConfigItemDto v = new com.prilerio.xmlife.dto.card.ConfigItemDto();
	    	if(!v.convertFrom(data , cloneItem, cloneObject)){
	    		return null;
	    	}
	    	return v;
	    }
    /**
     * 从String构造Dto对象
     * @param data json字符串
     */
    public static ConfigItemDto fromString(String data){
    	// fromString("[1]") gives null, while fromString("{}") gives an object whose getters
    	// return null and 0.
    	return fromObject(data, false, false);
    }	
    /**
     * 转化为JSON字符串
     */
	public String toJsonString() {
    	// Same text as toString, "{}" when there is no data.
    	return this.toString();
    }
    


    /**
     * 确保json对象有数据
     */
    protected void ensureJson() {
		if(this.json == null){
			this.json = new JSONObject();
		}
	}
    
    
    /**
     * 清空dto缓存
     */
    protected void clearCache(){
    	if(cache != null)cache.clear();
    }
    
    //核心方法  end===============================================================
    
    /**
     * 构造方法
     * @param source json数据
     * @param cloneItem 是否通过copyJson处理
     * @param cloneObject 是否clone原对象
     */
    public ConfigItemDto(JSONObject source, boolean cloneItem, boolean cloneObject) {
    	this();
    	// The boolean result is ignored, so a null source leaves an object with no data.
    	this.convertFrom(source, cloneItem, cloneObject);
    	Class<Hack> hackClass = Hack.class;
	}

	/**
     * 转化为JSON字符串
     */
	@Override
	public String toString() {
		if(this.json == null) return "{}";
		// Circular reference detection is off, so an object reached twice is written in full each
		// time.
		return JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
	}
	
	
}
