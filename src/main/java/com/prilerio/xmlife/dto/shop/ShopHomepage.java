/*
 * Holds a shop homepage message as a fastjson JSONObject with two fields, hierarchy and
 * rootCategories, each an array of ProductCategory. Constructors and the createFrom factories all
 * go through convertFrom, which accepts a JSONObject, another ConvertibleMessage, or JSON text
 * starting with "{". Typed getters decode an array from the JSON on first read and keep it in a
 * per-instance cache. Setters update both the cache and the JSON, set the changed flag and notify
 * the observer. Static name and type tables are built once, lazily, under a class lock and shared
 * by all instances.
 */
package com.prilerio.xmlife.dto.shop;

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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ShopHomepage implements ConvertibleMessage ,RpcJsonSource,Serializable,Cloneable{

    /**
     * Each field's confusion name is the same string as its raw name, so lookups through
     * confusionNames and rawNames return the input for both known fields.
     */
    public static final String FIELD_HIERARCHY="hierarchy";
    public static final String FIELD_HIERARCHY_CONFUSION="hierarchy";

    public static final String FIELD_ROOTCATEGORIES="rootCategories";
    public static final String FIELD_ROOTCATEGORIES_CONFUSION="rootCategories";


	/**
	 * Static lookup tables filled once by initStaticMaps and shared by every instance;
	 * genericFieldTypes receives no entries, so generic-type lookups return null for every name.
	 */
	private static HashMap<String,Class<?>[]> genericFieldTypes=null;
	private static HashMap<String,Class<?>> fieldTypes=null;
	private static HashMap<String,String> confusionNames=null;
	private static HashMap<String,String> rawNames=null;

	/**
	 * Backing store for all field values; null until ensureJsonObject creates it (setters, merge,
	 * _getAsObject) or convertFrom assigns one.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set by setters, _setField and merge; cleared only by convertFrom, so hasChanged reports
	 * edits made since the last conversion.
	 */
	protected boolean changed;
	protected ChangeObserver objectObserver;
	/**
	 * Decoded-array cache keyed by field name, created on the first non-null put; a null result is
	 * never stored, so a missing field is decoded again on every get.
	 */
	private ConcurrentHashMap<String,Object> extraValues=null;
	public ShopHomepage(){
	}

    /**
   	 * 用指定的{@link JSONObject}直接转换
   	 * @param obj
   	 * @param confusion obj是否是混淆处理过的
   	 */
   	public ShopHomepage(JSONObject obj,boolean confusion){
   		this(obj,confusion,false);
   	}
   	/**
   	 * 用指定的{@link JSONObject}直接转换
   	 * @param obj
   	 * @param confusion obj是否是混淆处理过的
   	 */
   	public ShopHomepage(JSONObject obj,boolean confusion,boolean clone){
   		this();
   		// If conversion fails, for example on a null obj, the instance keeps a null jsonObject and
   		// no error is raised.
   		this.convertFrom(obj, confusion,clone);
   	}
   	/**
   	 * 用指定的{@link ConvertibleMessage}进行直接转换,同名字段完全拷贝
   	 * @param msg
   	 */
   	public ShopHomepage(ConvertibleMessage msg){
   		this(msg,false);
   	}
    /**
   	 * 用指定的{@link ConvertibleMessage}进行直接转换,同名字段完全拷贝
   	 * @param msg
   	 * @param confusion msg是否是混淆处理过的
   	 */
   	public ShopHomepage(ConvertibleMessage msg,boolean confusion){
   		this(msg,confusion,false);
   	}

    /**
   	 * 用指定的{@link ConvertibleMessage}进行直接转换,同名字段完全拷贝
   	 * @param msg
   	 * @param confusion msg是否是混淆处理过的
   	 * @param clone 是否需要拷贝
   	 */
   	public ShopHomepage(ConvertibleMessage msg,boolean confusion,boolean clone){
   		this();
   		this.convertFrom(msg, confusion,clone);
   	}
    public static Class<?>[] _getGenricFieldTypeStatic(String fieldName){
   		Class<?>[] result=null;
   		if(fieldName==null) return null;
   		initStaticMaps();
   		result=genericFieldTypes.get(fieldName);
   		return result;
   	}
    private static void initStaticMaps() {
   		// Locking on the class and testing fieldTypes inside the lock means only the first caller
   		// builds the maps, and all four are assigned before any later caller reads them.
   		synchronized (ShopHomepage.class) {
   			if(fieldTypes==null){
   				genericFieldTypes=new HashMap<String,Class<?>[]>();
   				fieldTypes=new HashMap<String,Class<?>>();
   				confusionNames=new HashMap<String,String>();
   				rawNames=new HashMap<String,String>();

   				confusionNames.put(FIELD_HIERARCHY, FIELD_HIERARCHY_CONFUSION);
                confusionNames.put(FIELD_ROOTCATEGORIES, FIELD_ROOTCATEGORIES_CONFUSION);
                rawNames.put(FIELD_HIERARCHY, FIELD_HIERARCHY);
                rawNames.put(FIELD_ROOTCATEGORIES, FIELD_ROOTCATEGORIES);
                fieldTypes.put("hierarchy", ProductCategory[].class);
                fieldTypes.put(FIELD_ROOTCATEGORIES, ProductCategory[].class);
   			}
		}
   	}
    public static ShopHomepage createFrom(JSONObject obj,boolean confusion){
   		return createFrom(obj, confusion,false);
   	}
   	public static ShopHomepage createFrom(JSONObject obj,boolean confusion,boolean clone){
   		return createFrom((Object)obj, confusion,clone);
   	}

   	public static ShopHomepage createFrom(ConvertibleMessage obj){
   		return createFrom((Object)obj,false ,false);
   	}
   	public static ShopHomepage createFrom(ConvertibleMessage obj,boolean confusion){
   		return createFrom((Object)obj,confusion,false);
   	}
    public static ShopHomepage createFrom(ConvertibleMessage obj,boolean confusion,boolean clone){
   		return createFrom((Object)obj, confusion,clone);
   	}

    public static ShopHomepage createFrom(Object obj,boolean confusion,boolean clone){
   		ShopHomepage result=new ShopHomepage();
			// Any convertFrom failure (null input, unsupported type, text not starting with "{")
			// becomes a null return instead of a half-filled instance.
			if (!result.convertFrom(obj, confusion,clone)) {
				return null;
			}
		return result;
   	}
    public static ShopHomepage createFrom(String objStr){
   		return createFrom((Object)objStr,false,false);
   	}

    public static ShopHomepage createFrom(String objStr,boolean confusion){
   		return createFrom((Object)objStr,confusion,false);
   	}

    public static ShopHomepage createFrom(String objStr,boolean confusion,boolean clone){
   		return createFrom((Object)objStr,confusion,clone);
   	}

    public static ProductCategory[] getHierarchy(JSONObject obj){
   		ProductCategory[] result=getHierarchyObj(obj);
   		return (result == null) ? null : result;
   	}
    public static ProductCategory[] getHierarchyObj(JSONObject obj){
   		ProductCategory[] result;
   		try{
   			// A null obj passes null to the converter; any exception is printed and turned into
   			// null, so callers cannot tell a missing field from a malformed one.
   			result=(ProductCategory[])JsonConverter.jsonObjectToObject(obj==null?null:obj.get(FIELD_HIERARCHY),ProductCategory[].class,null,0,false);
   		}catch(Exception e){
   			e.printStackTrace();
   			result=null;
   		}
   		return result;
   	}
    public static ProductCategory[] getRootCategories(JSONObject obj){
   		ProductCategory[] result=getRootCategoriesObj(obj);
   		return (result == null) ? null : result;
   	}
    public static ProductCategory[] getRootCategoriesObj(JSONObject obj){
   		ProductCategory[] result;
   		try{
   			result=(ProductCategory[])JsonConverter.jsonObjectToObject(obj==null?null:obj.get(FIELD_ROOTCATEGORIES),ProductCategory[].class,null,0,false);
   		}catch(Exception e){
   			e.printStackTrace();
   			result=null;
   		}
   		return result;
   	}
    public static ProductCategory[] hierarchyFrom(RpcJsonSource src){
   		// Reads through the source's RPC JSON object; a null source yields null without calling
   		// the converter.
   		ProductCategory[] result=(src == null) ? null : getHierarchyObj(src._getRpcJSONObject());
   		return (result == null) ? null : result;
   	}
    public static ProductCategory[] rootCategoriesFrom(RpcJsonSource src){
   		ProductCategory[] result=(src == null) ? null : getRootCategoriesObj(src._getRpcJSONObject());
   		return (result == null) ? null : result;
   	}
    public static void setHierarchy(ProductCategory[] vals,JSONObject obj){
   		// A null target is ignored; a null vals removes the key instead of storing JSON null.
   		if(obj==null) return;
   		try{
   			if(vals==null)
   				obj.remove(FIELD_HIERARCHY);
   			else{
   				JSONArray array=(vals==null)?null:new JSONArray();
   				if(vals!=null){
   					// Each element is stored in its non-confusion JSON form, and null elements
   					// stay as null entries, so length and order are kept; three categories with
   					// the middle one null give [a, null, c].
   					for(ProductCategory val:vals){
   						array.add((val==null)?null:val._getAsObject(false));
   					}
   				}
   				// The key is written only after the loop finishes, so an exception while
   				// serializing an element leaves the previous value in place.
   				obj.put(FIELD_HIERARCHY, array);
   			}
   		}catch(Exception e){
   			e.printStackTrace();
   		}
   	}
    public static void setRootCategories(ProductCategory[] vals,JSONObject obj){
   		if(obj==null) return;
   		try{
   			if(vals==null)
   				obj.remove(FIELD_ROOTCATEGORIES);
   			else{
   				JSONArray array=(vals==null)?null:new JSONArray();
   				if(vals!=null){
   					for(ProductCategory val:vals){
   						array.add((val==null)?null:val._getAsObject(false));
   					}
   				}
   				obj.put(FIELD_ROOTCATEGORIES, array);
   			}
   		}catch(Exception e){
   			e.printStackTrace();
   		}
   	}
    @Override
   	public Set<String> _getAllFields(){
   		initStaticMaps();
   		// Returns the live key set of the shared static map, which holds the two field names.
   		return confusionNames.keySet();
   	}


    /**
   	 * 以{@link JSONObject}形式返回本消息对象
   	 * @return {@link JSONObject}形式对象
   	 */
   	@Override
   	public JSONObject _getAsJsonObject(){
   		return _getAsJsonObject(false);
   	}
   	/**
   	 * 以{@link JSONObject}形式返回本消息对象
   	 * @param clone 是否需要拷贝
   	 * @return {@link JSONObject}形式对象
   	 */
   	@Override
   	public JSONObject _getAsJsonObject(boolean clone){
   		return (JSONObject)_getAsObject(false,clone);
   	}
   	@Override
   	public Number _getAsNumber() {
   	    // As written here _getDefalutField returns null, so this returns null before the converter
   	    // runs unless a subclass supplies a default field.
   	    String field=_getDefalutField();
   	    Number result;
   	    if(field==null){
   	        return null;
   	    }
   	    try{
           result=(Number)JsonConverter.jsonObjectToObject(_getField(field),Number.class,null,0,false);
   	    }catch(Exception e){
   	        e.printStackTrace();
   	        result=null;
   	    }
   	    return result;
   	}

   	/**
   	 * 以{@link JSONObject}形式返回本消息对象
   	 * @return {@link JSONObject}形式对象
   	 */
   	@Override
   	public Object _getAsObject(){
   		return _getAsObject(false,false);
   	}
   	/**
   	 * 返回本对象根据混淆参数返回混淆对象
   	 * @param confusion是否需要混淆
   	 * @return 混淆或非混淆对象,
   	 * <br/>如果confusion为true,返回混淆{@link JSONObject};
   	 * <br/>如果confusion为false,返回非混淆{@link JSONObject};
   	 */
   	@Override
   	public Object _getAsObject(boolean confusion){
   		return _getAsObject(confusion,false);
   	}
   	@Override
   	public Object _getAsObject(boolean confusion,boolean clone){
   		// With no backing object, an empty one is created and kept, so even this read leaves the
   		// instance holding a JSONObject.
   		if(jsonObject==null){
   			ensureJsonObject();
   			if(!clone){
   				return jsonObject;
   			}else{
   				return jsonObject.clone();
   			}
   		}else{
   			if(!confusion){
   				if(!clone){
   					return jsonObject;
   				}else{
   					return jsonObject.clone();
   				}
   			}else{
   				// toConfusionObject returns the same object or its clone, because field names are
   				// unchanged.
   				return toConfusionObject(jsonObject,clone);
   			}
   		}
   	}
   	/**
   	 * 返回默认字段值的字符串形式
   	 * @return 默认字段的{@link String}值,没有默认字段或转换出错时返回null
   	 */
   	@Override
   	public String _getAsString(){
   		String field=_getDefalutField();
   	    String result;
   	    if(field==null){
            return null;
        }
        try{
           result=(String)JsonConverter.jsonObjectToObject(_getField(field),String.class,null,0,false);
        }catch(Exception e){
            e.printStackTrace();
            result=null;
        }
        return result;
   	}
   	/**
   	 * 获得字段命名对应的混淆命名
   	 * @param field 原始字段命名
   	 * @return 如果原始字段命名合法,则返回其对应的混淆命名;否则返回null;
   	 */
   	public String _getConfusionName(String field){
   		initStaticMaps();
		String result=confusionNames.get(field);
		return (result == null) ? null : result;
   	}

   	/**
   	 * 获得此对象的默认属性
   	 * @return 默认属性名，如果没有或不存在，则返回null
   	 */
   	@Override
   	public String _getDefalutField(){
   	    return null;
   	}
   	/**
   	 * 根据字段原始名获取字段对应的值
   	 * @param fieldName字段名
   	 * @return 字段值
   	 */
   	@Override
   	public Object _getField(String fieldName){
   		// Reads the key directly, bypassing the cache, so for the array fields it returns the
   		// stored JSON rather than decoded ProductCategory arrays.
   		return (jsonObject==null)?null:jsonObject.get(fieldName);
   	}
    @Override
   	public Class<?> _getFieldType(String fieldName){
   		Class<?> result=null;
   		if(fieldName==null) return null;
   		initStaticMaps();
   		result=fieldTypes.get(fieldName);
   		return result;
   	}
    @Override
   	public Class<?>[] _getGenricFieldType(String fieldName){
   		return _getGenricFieldTypeStatic(fieldName);
   	}


    public JSONObject _getRawJSONObject(){
   		return jsonObject;
   	}
   	/**
   	 * 获取字段对应的原始名称
   	 * @param field 混淆字段命名
   	 * @return 如果混淆命名合法,则返回其对应的原始字段命名;否则返回null
   	 */
   	public String _getRawName(String field){
   		// Because raw and confusion names match, this returns the input for the two known fields
   		// and null for anything else.
   		initStaticMaps();
		String result=rawNames.get(field);
		return (result == null) ? null : result;
   	}
   	@Override
   	public JSONObject _getRpcJSONObject(){
   		return jsonObject;
   	}
   	@Override
   	public boolean _setField(String fieldName,Object val){
   		// The cache entry is dropped before the write so the next getter decodes the new value.
   		// A null val is stored as null, and only JSONException is caught.
   		this.changed=true;
   		ensureJsonObject();
   		putCached(fieldName, null);
   		try {
   			// The value is converted using its runtime class before storing; the observer below is
   			// notified only when this succeeds.
   			jsonObject.put(fieldName, val == null ? null : JsonConverter.objectToJSONObject(val, val.getClass(),false));
   		} catch (JSONException e) {
   			e.printStackTrace();
   			return false;
   		}
   		if(objectObserver!=null) objectObserver.onChanged(fieldName);
   		return true;
   	}

    public ShopHomepage _setJSONObject(
            JSONObject jsonObject) {
    		// Clearing first keeps getters from returning arrays decoded from the previous object;
    		// changed and the observer are left untouched.
    		this.clearCache();
    		this.jsonObject=jsonObject;
    		return this;
    	}

   	public void _setObjectObserver(ChangeObserver observer){
   		this.objectObserver=observer;
   	}

    protected Object getCached(String name){
   		return (extraValues==null)?null:extraValues.get(name);
   	}
    protected void ensureJsonObject(){
   		if(jsonObject==null) jsonObject=new JSONObject();
   	}
    protected void putCached(String name,Object val){
   		// No cache is created just to remove an entry; a non-null val is stored and a null one
   		// removes the key, which is how _setField and the setters invalidate a field.
   		if(extraValues==null){
   			if(val == null) return;
   			extraValues=new ConcurrentHashMap<String, Object>();
   		}
   		if(val!=null) extraValues.put(name, val);
   		else extraValues.remove(name);
   	}
    protected void clearCache(){
   		if(extraValues!=null) extraValues.clear();
   	}

    @Override
    public Object clone(){
   		// The copy is built from a clone of the backing object, so it starts with changed false,
   		// an empty cache and no observer; with a null jsonObject, convertFrom returns false and
   		// the copy has none either.
   		return new ShopHomepage(jsonObject,false,true);
   	}
   	public ShopHomepage cloneThis(){
   		return (ShopHomepage) this.clone();
   	}

    public JSONObject confusionToRawObject(JSONObject obj, boolean clone) {
        // Returns the input or its clone as is, because each field's raw and confusion names are
        // the same.
        return (obj==null)?obj:(clone?obj.clone():obj);
    }


    /**
   	 * 以{@link Object}中的同名字段对本对象进行完全拷贝赋值
   	 * @param obj {@link Object}
   	 * @return true转换成功
   	 * <br/>false对象为null或类型不支持
   	 */
   	@Override
   	public boolean convertFrom(Object obj){
   		return convertFrom(obj,false,false);
   	}
   	/**
   	 * 以{@link Object}中的同名字段对本对象进行完全拷贝赋值
   	 * @param obj {@link Object}
   	 * @return true转换成功
   	 * <br/>false对象为null或类型不支持
   	 */
   	@Override
   	public boolean convertFrom(Object obj,boolean confusion){
   		return convertFrom(obj,confusion,false);
   	}
   	@Override
   	public boolean convertFrom(Object obj,boolean confusion,boolean clone){
   		// Null input returns false before changed is reset; any other input resets changed even if
   		// it is then rejected.
   		if(obj==null) return false;
   		changed=false;
   		if(obj instanceof JSONObject){
   			clearCache();
   			if(confusion)
   				this.jsonObject=confusionToRawObject((JSONObject)obj,clone);
   			else
   				this.jsonObject=(JSONObject)(clone?((JSONObject)obj).clone():obj);
   		}else if(obj instanceof ConvertibleMessage){
   			clearCache();
   			// Takes the message's non-confusion form, so with clone false both messages share one
   			// JSONObject.
   			this.jsonObject=(JSONObject)((ConvertibleMessage)obj)._getAsObject(false,clone);
   		}else if(obj instanceof String){
   			// Only text beginning with "{" is parsed, so leading whitespace or a JSON array
   			// returns false and keeps the current state; malformed text after "{" lets the
   			// parser's exception propagate.
   			if(((String)obj).startsWith("{")){
   				clearCache();
   				JSONObject jobj=JSONObject.parseObject((String)obj);
   				if(confusion)
   	   				this.jsonObject=confusionToRawObject(jobj,clone);
   	   			else
   	   				this.jsonObject=(clone?jobj.clone():jobj);
   			}else{
   				return false;
   			}
   		}else{
   			// Unsupported types leave the backing object and cache as they were.
   			return false;
   		}

   		return true;
   	}

   	@Override
   	public boolean convertFromSuper(ConvertibleMessage msg){
		// With a null msg this instance converts from its own confusion form, which convertFrom
		// then reads as confusion input.
		Object obj=((msg==null)?this:msg)._getAsObject(true);
		return convertFrom(obj,true);
	}
   	/**
   	 * 将本对象的内容转换到指定的{@link ConvertibleMessage}中
   	 * @param msg 接收拷贝的{@link ConvertibleMessage}
   	 * @return msg为null时返回false,否则返回其转换结果
   	 */
   	@Override
   	public boolean convertTo(ConvertibleMessage msg){
   		return convertTo(msg,false);
   	}
   	@Override
   	public boolean convertTo(ConvertibleMessage msg,boolean clone) {
       	if(msg!=null)
           return msg.convertFrom(this.jsonObject,false,clone);
       	else
       		return false;
   	}

    public ProductCategory[] getHierarchy(){
   		if(jsonObject==null) return null;
   		// On a cache miss the array is decoded and cached, so repeated calls return the same array
   		// instance until a setter, merge or conversion clears it; an absent key decodes to null,
   		// nothing is cached, and each call decodes again.
   		ProductCategory[] result=(ProductCategory[])getCached(FIELD_HIERARCHY);
   		if(result==null){
   			result=getHierarchyObj(jsonObject);
   			putCached(FIELD_HIERARCHY,result);
   		}else if(result instanceof ProductCategory[])
   			return result;
   		return result;
   	}
    public ProductCategory[] getRootCategories(){
   		if(jsonObject==null) return null;
   		ProductCategory[] result=(ProductCategory[])getCached(FIELD_ROOTCATEGORIES);
   		if(result==null){
   			result=getRootCategoriesObj(jsonObject);
   			putCached(FIELD_ROOTCATEGORIES,result);
   		}else if(result instanceof ProductCategory[])
   			return result;
   		return result;
   	}
    public boolean hasChanged(){
   		return changed;
   	}

    public boolean merge(JSONObject obj,boolean confusion){
   		if(obj==null) return false;
   		// changed is set before the try, so it stays true even when the merge fails.
   		this.changed=true;
   		try{
   			clearCache();
   			if(confusion)
   				obj=confusionToRawObject(obj,false);
   			ensureJsonObject();
   			// Copies top-level keys, overwriting existing ones; keys missing from obj are kept, so
   			// merging {hierarchy:[...]} leaves rootCategories as it was.
   			for(String name:obj.keySet())
   				jsonObject.put(name,obj.get(name));
   			// A null field name tells the observer that possibly several fields changed.
   			if(objectObserver!=null) objectObserver.onChanged(null);
   		}catch(JSONException jex){
   			jex.printStackTrace();
   			return false;
   		}
   		return true;
   	}
    @Override
   	public boolean merge(ConvertibleMessage msg){
   		if(msg==null) return false;
   		// Uses the message's non-confusion form without cloning, so merged values are shared
   		// between the two objects.
   		return merge((JSONObject)msg._getAsObject(false),false);
   	}

    public void setHierarchy(ProductCategory[] vals){
   		this.changed=true;
   		ensureJsonObject();
   		// The cache holds the caller's array itself, so later edits to that array show through
   		// getHierarchy but not in the JSON written by the static setter.
   		putCached(FIELD_HIERARCHY,vals);
   		setHierarchy(vals,jsonObject);
   		if(objectObserver!=null) objectObserver.onChanged(FIELD_HIERARCHY);
   	}

    public void setRootCategories(ProductCategory[] vals){
   		this.changed=true;
   		ensureJsonObject();
   		// Same order as setHierarchy: cache first, then JSON, then the observer; a null vals
   		// removes both the cache entry and the key.
   		putCached(FIELD_ROOTCATEGORIES,vals);
   		setRootCategories(vals,jsonObject);
   		if(objectObserver!=null) objectObserver.onChanged(FIELD_ROOTCATEGORIES);
   	}

    public JSONObject toConfusionObject(JSONObject obj, boolean clone) {
        return (obj==null)?obj:(clone?obj.clone():obj);
    }
    /**
   	 * 返回本对象的{@link JSONObject}形式字符串
   	 * @see #toString()
   	 * @return {@link JSONObject}形式字符串
   	 */
   	public String toJSONString(){
   		return toString();
   	}
   	@Override
   	public String toString(){
   		// A null backing object prints as {}; circular-reference detection is off, so repeated
   		// references are written out in full instead of as reference markers.
   		return (jsonObject==null)?"{}":JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
   	}


}
