/*
 * Wraps one fastjson JSONObject and reads typed values out of it on demand: sizes and a position
 * as ints, image and link texts, two flags, a title array and a params map. Data comes in through
 * convertFrom, which the JSONObject constructor also uses, and each successful load clears the
 * per-instance memo. Each getter checks for data, then the memo, and otherwise calls its static
 * parser, which reads one key through JsonConverter and turns failures into null. Static type
 * tables are built once under the class lock and supply the nested types for params. The held
 * JSONObject is handed to other convertible objects through _getAsObject and _getRpcJSONObject.
 */
package com.prilerio.xmlife.dto.banner;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.model.JsonModel;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

  public class DtoItem implements JsonConvertible, RpcJsonSource{
	//Cache data
    private static HashMap<String, Class<?>[]> nestedTypes = null;//嵌套子元素的类类型
    private static HashMap<String, Class<?>> fieldTypes = null;//属性的类类型
    private static HashMap<String, String> fieldNames = null;//属性原名
    private static HashMap<String, String> fieldAliases = null;//属性别名
    /**
     * May be null until convertFrom succeeds, and is the caller's own instance when no clone is
     * requested; if that instance changes later, getters keep returning values already memoized
     * until the next convertFrom.
     */
    protected JSONObject json;
    protected boolean dirty;//脏数据标记
    
    /**
     * Per-instance memo of parsed values keyed by field name, created on the first non-null value;
     * a ConcurrentHashMap cannot hold null, so putCache removes an entry instead of storing null.
     */
    private ConcurrentHashMap<String, Object> cache = null;
    /**
     * 允许构造空Dto对象(不包含任何数据)
     */
    public DtoItem(){
    	// 引用Nuwa的Hack类
    	Class<Hack> hackClass = Hack.class;
    }
    /**
     * 
     * @return 图片高度
     */
    public static Integer parseHeight(JSONObject source){
    	// Every parseX method works this way: a null source or missing key passes null to the
    	// converter, and any exception is printed and returned as null, so callers see a missing
    	// value rather than a failure.
    	Integer v = null;
		try{
			v= (Integer) JsonConverter.convert(
					source == null ? null : source.get("height") , Integer.class, 
					null, 0, false); 
		}catch(Exception e){
			e.printStackTrace();
		}
    	return v;
    }
    /**
     * 
     * @return 图片地址
     */
    public static String parseImage(JSONObject source){
    	String v = null;
		try{
			v= (String) JsonConverter.convert(
					source == null ? null : source.get("image") , String.class, 
					null, 0, false); 
		}catch(Exception e){
			e.printStackTrace();
		}
    	return v;
    }
    /**
     * 
     * @return 广告位置
     */
    public static Integer parseIndex(JSONObject source){
    	Integer v = null;
		try{
			v= (Integer) JsonConverter.convert(
					source == null ? null : source.get("index") , Integer.class, 
					null, 0, false); 
		}catch(Exception e){
			e.printStackTrace();
		}
    	return v;
    }
    /**
     *
     * @return 是否需要商户信息
     */
    public static Boolean parseNeedShopInfo(JSONObject source){
        Boolean v = null;
        try{
            v= (Boolean) JsonConverter.convert(
                    source == null ? null : source.get("needShopInfo") , Boolean.class,
                    null, 0, false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return v;
    }
    /**
     * 
     * @return 图片其它参数
     */
    public static HashMap<String,JsonModel> parseParams(JSONObject source){
    	HashMap<String,JsonModel> v = null;
		try{
			// Only this parser passes nested types, String then JsonModel for "params"; the
			// generic cast is unchecked at run time, so a wrongly typed entry shows up only when
			// it is read.
			v= (HashMap<String,JsonModel>) JsonConverter.convert(
					source == null ? null : source.get("params") , HashMap.class, 
					getNestedTypes("params"), 0, false); 
		}catch(Exception e){
			e.printStackTrace();
		}
    	return v;
    }
    /**
     * 
     * @return 是否显示两栏间的分割线
     */
    public static Boolean parseShowLine(JSONObject source){
    	Boolean v = null;
		try{
			v= (Boolean) JsonConverter.convert(
					source == null ? null : source.get("showLine") , Boolean.class, 
					null, 0, false); 
		}catch(Exception e){
			e.printStackTrace();
		}
    	return v;
    }
    /**
     * 
     * @return 两栏的文字说明
     */
    public static String[] parseTitles(JSONObject source){
    	String[] v = null;
		try{
			v= (String[]) JsonConverter.convert(
					source == null ? null : source.get("titles") , String[].class, 
					null, 0, false); 
		}catch(Exception e){
			e.printStackTrace();
		}
    	return v;
    }
    /**
     * 
     * @return 图片跳转地址
     */
    public static String parseUrl(JSONObject source){
    	String v = null;
		try{
			v= (String) JsonConverter.convert(
					source == null ? null : source.get("url") , String.class, 
					null, 0, false); 
		}catch(Exception e){
			e.printStackTrace();
		}
    	return v;
    }
    /**
     * 确定跳转类型
     * @return 
     */
    public static String parseUrlType(JSONObject source){
    	String v = null;
		try{
			v= (String) JsonConverter.convert(
					source == null ? null : source.get("urlType") , String.class, 
					null, 0, false); 
		}catch(Exception e){
			e.printStackTrace();
		}
    	return v;
    }
    /**
     * 
     * @return 图片宽度
     */
    public static Integer parseWidth(JSONObject source){
    	Integer v = null;
		try{
			v= (Integer) JsonConverter.convert(
					source == null ? null : source.get("width") , Integer.class, 
					null, 0, false); 
		}catch(Exception e){
			e.printStackTrace();
		}
    	return v;
    }
    
    /**
     * 获取嵌套节点集合属性类类型
     * @param field 属性名
     * @return
     */
    public static Class<?>[] getNestedTypes(String field){
    	// A null field returns before the tables are built; any other key builds them first, then
    	// gets null unless it has nested types, as "height" does not.
    	if(field == null) return null;
    	initMaps();
    	return nestedTypes.get(field);
    }
    
    /**
     * 初始化属性类缓存数据
     */
    private static void initMaps(){
    	// Check and fill happen under one class lock, so the tables are built once even under
    	// concurrent calls; a non-null fieldTypes shows that all four maps are filled, since they
    	// are assigned in the same block.
    	synchronized (DtoItem.class) {
    		if(fieldTypes == null){
		    	nestedTypes = new HashMap<String, Class<?>[]>();
		    	fieldTypes = new HashMap<String, Class<?>>();
            	fieldNames = new HashMap<String, String>();
            	fieldAliases = new HashMap<String, String>();
		    	
		    	// Both name tables map each of the twelve keys to itself; name and renterId are
		    	// listed though this class has no parser or getter for them.
		    	fieldNames.put("height", "height");
		    	fieldNames.put("image", "image");
		    	fieldNames.put("index", "index");
		    	fieldNames.put("name", "name");
                fieldNames.put("needShopInfo", "needShopInfo");
		    	fieldNames.put("params", "params");
		    	fieldNames.put("renterId", "renterId");
		    	fieldNames.put("showLine", "showLine");
		    	fieldNames.put("titles", "titles");
		    	fieldNames.put("url", "url");
		    	fieldNames.put("urlType", "urlType");
		    	fieldNames.put("width", "width");
		    	
		    	fieldAliases.put("height", "height");
		    	fieldAliases.put("image", "image");
		    	fieldAliases.put("index", "index");
		    	fieldAliases.put("name", "name");
                fieldAliases.put("needShopInfo", "needShopInfo");
		    	fieldAliases.put("params", "params");
		    	fieldAliases.put("renterId", "renterId");
		    	fieldAliases.put("showLine", "showLine");
		    	fieldAliases.put("titles", "titles");
		    	fieldAliases.put("url", "url");
		    	fieldAliases.put("urlType", "urlType");
		    	fieldAliases.put("width", "width");
		    	
		    	// Numeric and flag fields are recorded as primitives here, while the parsers
		    	// return boxed types so that a missing key can come back as null.
		    	fieldTypes.put("height", int.class);
		    	fieldTypes.put("image", String.class);
		    	fieldTypes.put("index", int.class);
		    	fieldTypes.put("name", String.class);
                fieldTypes.put("needShopInfo", boolean.class);
		    	fieldTypes.put("params", HashMap.class);
		    	fieldTypes.put("renterId", String.class);
		    	fieldTypes.put("showLine", boolean.class);
		    	fieldTypes.put("titles", String[].class);
		    	fieldTypes.put("url", String.class);
		    	fieldTypes.put("urlType", String.class);
		    	fieldTypes.put("width", int.class);
		    	
		    	
		    	nestedTypes.put("params", new Class<?>[]{String.class, JsonModel.class});
		    	
    		}
    	}
    }
    

	@Override
	public Object _getAsObject(boolean allowNull) {
		return this._getAsObject(allowNull, false);
	}
 
	@Override
	public Object _getAsObject(boolean allowNull, boolean copyObject) {
		// Never returns null: with no data it first installs an empty JSONObject in this object,
		// so later getters read from that empty object and return their defaults.
		if (this.json == null) {
            ensureJson();
            return copyObject ? this.json.clone() : this.json;
        }
		
		// With data present both branches give the same result, a clone when copyObject is true
		// and the held instance otherwise, because cloneJson clones only when asked; allowNull
		// does not change it.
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
     * 
     * @return 获取图片高度
     */
    public int getHeight(){

    	// With no memo entry and no height key, v is null, nothing is memoized and 0 is returned,
    	// so each later call parses the key again.
    	if(json == null) return 0;
    	Integer cache = (Integer)getCache("height");
    	if(cache != null) return cache;
    	Integer v =  parseHeight(json);
    	putCache("height", v);
    	return v == null ? 0 : v;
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
     * dto缓存
     * @param field 属性名
     * @param v 缓存值
     */
    protected void putCache(String field, Object v){
    	// The map is created only when there is a value to store, and a null value removes any
    	// earlier entry for the field.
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
     * @return 获取图片地址
     */
    public String getImage(){

    	if(json == null) return null;
    	String cache = (String)getCache("image");
    	if(cache != null) return cache;
    	String v =  parseImage(json);
    	putCache("image", v);
    	return v == null ? null : v;
    }
    /**
     * 
     * @return 获取广告位置
     */
    public int getIndex(){

    	if(json == null) return 0;
    	Integer cache = (Integer)getCache("index");
    	if(cache != null) return cache;
    	Integer v =  parseIndex(json);
    	putCache("index", v);
    	return v == null ? 0 : v;
    }

    /**
     * 拷贝所有属性
     * @return 对象拷贝
     */
    @Override
    public Object clone(){
    	// Goes through convertFrom with cloneObject true, so the copy gets its own JSONObject from
    	// JSONObject.clone and an empty memo; with no data here, the null is rejected and the copy
    	// has no data either.
    	return new DtoItem(this.json, false, true);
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
		// A null argument leaves json, memo and dirty untouched; any other argument resets dirty
		// even when its type is then rejected.
		if(obj == null) return false;
		this.dirty = false;
		if (obj instanceof JSONObject){
			clearCache();
			JSONObject json = (JSONObject)obj;
			// Here and in the string branch the outcome depends only on cloneObject, since
			// copyJson also clones only when its second argument is true.
			if(cloneItem) {
				this.json = copyJson(json, cloneObject);
			} else {
				this.json = cloneObject ? json.clone() : json;
			}
			return true;
		} else if(obj instanceof JsonConvertible){
			clearCache();
			JsonConvertible _json = (JsonConvertible)obj;
			// Asks the source with allowNull false, so a source without data gets an empty
			// JSONObject installed; a source returning anything but a JSONObject makes the cast
			// throw ClassCastException.
			this.json = (JSONObject)_json._getAsObject(false, cloneObject);
			return true;
		}else if(obj instanceof String && ((String)obj).startsWith("{")){
            clearCache();
            // Exceptions from parseObject are not caught, so they reach the caller after the memo
            // was cleared, with the previous json still held.
            JSONObject json = com.alibaba.fastjson.JSONObject.parseObject((String)obj);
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
     * 获取标识「是否需要商户信息」
     * @return
     */
    public boolean isNeedShopInfo(){

    	if(json == null) return false;
    	Boolean cache = (Boolean)getCache("needShopInfo");
    	if(cache != null) return cache;
    	Boolean v =  parseNeedShopInfo(json);
    	putCache("needShopInfo", v);
    	return v == null ? false : v;
    }
    /**
     * 
     * @return 获取图片其它参数
     */
    public HashMap<String, JsonModel> getParams(){

    	if(json == null) return null;
    	// The memoized map is the same instance on every call, so changes a caller makes to it are
    	// seen by later calls until the memo is cleared.
    	HashMap<String, JsonModel> cache = (HashMap<String, JsonModel>)getCache("params");
    	if(cache != null) return cache;
    	HashMap<String, JsonModel> v =  parseParams(json);
    	putCache("params", v);
    	return v == null ? null : v;
    }
    /**
     * 
     * @return 获取标识是否显示两栏间的分割线
     */
    public boolean isShowLine(){

    	if(json == null) return false;
    	Boolean cache = (Boolean)getCache("showLine");
    	if(cache != null) return cache;
    	Boolean v =  parseShowLine(json);
    	putCache("showLine", v);
    	return v == null ? false : v;
    }
    /**
     * 
     * @return 获取两栏的文字说明
     */
    public String[] getTitles(){

    	if(json == null) return null;
    	String[] cache = (String[])getCache("titles");
    	if(cache != null) return cache;
    	String[] v =  parseTitles(json);
    	putCache("titles", v);
    	return v == null ? null : v;
    }
    /**
     * 
     * @return 获取图片跳转地址
     */
    public String getUrl(){

    	if(json == null) return null;
    	String cache = (String)getCache("url");
    	if(cache != null) return cache;
    	String v =  parseUrl(json);
    	putCache("url", v);
    	return v == null ? null : v;
    }
    /**
     * 确定跳转类型
     * @return 获取
     */
    public String getUrlType(){

    	if(json == null) return null;
    	String cache = (String)getCache("urlType");
    	if(cache != null) return cache;
    	String v =  parseUrlType(json);
    	putCache("urlType", v);
    	return v == null ? null : v;
    }
    /**
     * 
     * @return 获取图片宽度
     */
    public int getWidth(){

    	if(json == null) return 0;
    	Integer cache = (Integer)getCache("width");
    	if(cache != null) return cache;
    	Integer v =  parseWidth(json);
    	putCache("width", v);
    	return v == null ? 0 : v;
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
    	// Empties the map instead of dropping it, so an object loaded before keeps its map across
    	// reloads.
    	if(cache != null)cache.clear();
    }
    
    //核心方法  end===============================================================
    
    /**
     * 构造方法
     * @param source json数据
     * @param cloneItem 是否通过copyJson处理
     * @param cloneObject 是否clone原对象
     */
    public DtoItem(JSONObject source, boolean cloneItem, boolean cloneObject) {
    	// The result of convertFrom is ignored, so a null source yields an object with no data
    	// whose getters return defaults and whose toString gives "{}".
    	this();
    	this.convertFrom(source, cloneItem, cloneObject);
    	Class<Hack> hackClass = Hack.class;
	}

	/**
     * 转化为JSON字符串
     */
	@Override
	public String toString() {
		if(this.json == null) return "{}";
		// Circular reference detection is off, so an object reached twice is written out in full
		// each time rather than as a reference marker.
		return JSON.toJSONString(this.json, SerializerFeature.DisableCircularReferenceDetect);
	}
	
	
}
