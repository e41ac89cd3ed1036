/*
 * Wraps a fastjson JSONObject holding a shop home page layout with six fields (enable,
 * hasDmModule, hierarchy, id, modules, version) and gives typed access to them. Static getX, xFrom
 * and setX helpers read or write one field directly on any JSONObject. The instance getters call
 * those helpers on the backing object and remember non-null decoded results in a per-instance
 * cache. The instance setters write both the cache and the JSON, set the changed flag and notify
 * the observer. Instances are filled from a JSONObject, a JSON text starting with "{", or another
 * ConvertibleMessage, and are turned back into JSON through _getAsObject or toString.
 */
package com.prilerio.xmlife.dto.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.xmlife.dto.homepage.HomePageModule;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backing object may stay null until the first write, so every read path must treat null as
 * "no data" and return false or null.
 */
public class ShopHomePageLayout implements ConvertibleMessage,RpcJsonSource,Serializable,Cloneable {
	
	/**
	 * Each _CONFUSION constant holds the same string as its plain name, so the name maps built
	 * from them map every field name to itself.
	 */
	public static final String FIELD_ENABLE = "enable";	public static final String FIELD_ENABLE_CONFUSION = "enable";
	public static final String FIELD_HASDMMODULE = "hasDmModule";	public static final String FIELD_HASDMMODULE_CONFUSION = "hasDmModule";
	public static final String FIELD_HIERARCHY = "hierarchy";	public static final String FIELD_HIERARCHY_CONFUSION = "hierarchy";
	public static final String FIELD_ID = "id";	public static final String FIELD_ID_CONFUSION = "id";
	public static final String FIELD_MODULES = "modules";	public static final String FIELD_MODULES_CONFUSION = "modules";
	public static final String FIELD_VERSION = "version";	public static final String FIELD_VERSION_CONFUSION = "version";
	/**
	 * initMaps creates this map empty and nothing here fills it, so every lookup in it returns
	 * null.
	 */
	private static  HashMap<String , Class<?>[]> genericFieldTypes = null;
	/**
	 * Maps each field name to its declared Java type; _getFieldType answers from it.
	 */
	private static  HashMap<String , Class<?>> fieldTypes = null;
	/**
	 * Together with rawNames this is an identity mapping over the six field names; _getAllFields
	 * returns its key set.
	 */
	private static  HashMap<String , String> confusionNames = null;
	private static  HashMap<String , String> rawNames = null;
    /**
     * The single source of truth for field values: the cache only mirrors it, and toString, merge
     * and convertTo all work on it directly.
     */
    protected JSONObject jsonObject;
    /**
     * Becomes true after any instance setter, _setField or merge, and is reset to false by
     * convertFrom for any non-null argument, even one it then rejects.
     */
    protected boolean changed;
    /**
     * Called after a successful instance write with the field name, or with null after a merge.
     */
    protected ChangeObserver objectObserver;
    // Decoded field values, keyed by field name
    private ConcurrentHashMap<String, Object> valueCache = null;
	
	public ShopHomePageLayout(){
		
	}

	public ShopHomePageLayout(ConvertibleMessage object){
		this(object,false,false);
	}
	
	public ShopHomePageLayout(ConvertibleMessage object,boolean isConfusion){
		this(object,isConfusion,false);
	}
	
	/**
	 * For a ConvertibleMessage source the isConfusion flag has no effect, because that branch of
	 * convertFrom ignores it; a null source leaves the instance empty rather than throwing.
	 */
	public ShopHomePageLayout(ConvertibleMessage object,boolean isConfusion,boolean isClone){
		this();
		convertFrom(object, isConfusion, isClone);
	}
	
	public ShopHomePageLayout(JSONObject object,boolean isConfusion){
		this(object,isConfusion,false);
	}
	
	/**
	 * With isClone false the instance wraps the caller's JSONObject itself, so later writes
	 * through either side show up in both.
	 */
	public ShopHomePageLayout(JSONObject object,boolean isConfusion,boolean isClone){
		this();
		convertFrom(object,isConfusion,isClone);
	}
	
	/**
	 * Because genericFieldTypes stays empty, this returns null for every name, including the six
	 * known fields.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String name){
		if(name == null)
			return null;
		initMaps();
		return genericFieldTypes.get(name);
	}
	
	/**
	 * Locks on the class object so that concurrent first callers build the maps only once;
	 * fieldTypes is the sentinel, so all four maps must be assigned inside the same block.
	 */
	private static void initMaps(){
		synchronized (ShopHomePageLayout.class) {
			if(fieldTypes == null){
				genericFieldTypes = new HashMap<String , Class<?>[]>();
				fieldTypes = new HashMap<String , Class<?>>();
				confusionNames = new HashMap<String , String>();
				rawNames = new HashMap<String , String>();
				confusionNames.put(FIELD_ENABLE,FIELD_ENABLE_CONFUSION);
				confusionNames.put(FIELD_HASDMMODULE,FIELD_HASDMMODULE_CONFUSION);
				confusionNames.put(FIELD_HIERARCHY,FIELD_HIERARCHY_CONFUSION);
				confusionNames.put(FIELD_ID,FIELD_ID_CONFUSION);
				confusionNames.put(FIELD_MODULES,FIELD_MODULES_CONFUSION);
				confusionNames.put(FIELD_VERSION,FIELD_VERSION_CONFUSION);
				rawNames.put(FIELD_ENABLE,FIELD_ENABLE);
				rawNames.put(FIELD_HASDMMODULE,FIELD_HASDMMODULE);
				rawNames.put(FIELD_HIERARCHY,FIELD_HIERARCHY);
				rawNames.put(FIELD_ID,FIELD_ID);
				rawNames.put(FIELD_MODULES,FIELD_MODULES);
				rawNames.put(FIELD_VERSION,FIELD_VERSION);
				 // Boolean fields are recorded as the primitive type, while the getters decode
				 // them as Boolean.class so that a missing value can come back as null.
				 fieldTypes.put(FIELD_ENABLE,boolean.class);
				 fieldTypes.put(FIELD_HASDMMODULE,boolean.class);
				 fieldTypes.put(FIELD_HIERARCHY,ProductCategory[].class);
				 fieldTypes.put(FIELD_ID,String.class);
				 fieldTypes.put(FIELD_MODULES,HomePageModule[].class);
				 fieldTypes.put(FIELD_VERSION,String.class);
			}
		}
	}
	
	public static ShopHomePageLayout createFrom(ConvertibleMessage obj){
		return createFrom((Object)obj,false,false);
	}
	
	public static ShopHomePageLayout createFrom(ConvertibleMessage obj,boolean isConfusion){
		return createFrom((Object)obj,isConfusion,false);
	}
	
	public static ShopHomePageLayout createFrom(ConvertibleMessage obj,boolean isConfusion,boolean isClone){
		return createFrom((Object)obj,isConfusion,isClone);
	}

	public static ShopHomePageLayout createFrom(String src){
		return createFrom((Object)src,false,false);
	}
	
	public static ShopHomePageLayout createFrom(String src,boolean isConfusion){
		return createFrom((Object)src,isConfusion,false);
	}
	
	public static ShopHomePageLayout createFrom(String src,boolean isConfusion,boolean isClone){
		return createFrom((Object)src,isConfusion,isClone);
	}

	public static ShopHomePageLayout createFrom(JSONObject json, boolean isConfusion) {
		return createFrom((Object)json,isConfusion,false);
	}

	public static ShopHomePageLayout createFrom(JSONObject json, boolean isConfusion,boolean isClone) {
		return createFrom((Object)json,isConfusion,isClone);
	}

	/**
	 * The shared factory behind all createFrom overloads: it returns null instead of an empty
	 * instance when convertFrom rejects the input, e.g. null, an Integer, or the text "[1,2]".
	 */
	public static ShopHomePageLayout createFrom(Object obj, boolean isConfusion,boolean isClone) {
		ShopHomePageLayout result = new ShopHomePageLayout();
		if(result.convertFrom(obj, isConfusion,isClone))
			return result;
		return null;
	}
	
	/**
	 * A null source, a null backing object, a missing field or an undecodable value all end up as
	 * false.
	 */
	public static boolean enableFrom(RpcJsonSource from){
		Boolean ret = from==null?null:getEnableObj(from._getRpcJSONObject());
		return ret == null ? false : ret;
	}
	
	public static boolean getEnable(JSONObject json) {
		Boolean ret = getEnableObj(json);
		return ret == null ? false : ret;
	}
	
	/**
	 * Accepts a null json, and any conversion exception is printed and swallowed, leaving null, so
	 * callers cannot tell a missing value from a malformed one.
	 */
	public static Boolean getEnableObj(JSONObject json) {
		Boolean ret = null;
		try{
			Object o = json==null?null:json.get(FIELD_ENABLE);
			ret = (Boolean)JsonConverter.jsonObjectToObject(o, Boolean.class,null,0,false);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;  
	}  
	
	public static boolean hasDmModuleFrom(RpcJsonSource from){
		Boolean ret = from==null?null:getHasDmModuleObj(from._getRpcJSONObject());
		return ret == null ? false : ret;
	}
	
	public static boolean getHasDmModule(JSONObject json) {
		Boolean ret = getHasDmModuleObj(json);
		return ret == null ? false : ret;
	}
	
	public static Boolean getHasDmModuleObj(JSONObject json) {
		Boolean ret = null;
		try{
			Object o = json==null?null:json.get(FIELD_HASDMMODULE);
			ret = (Boolean)JsonConverter.jsonObjectToObject(o, Boolean.class,null,0,false);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;  
	}  
	
	/**
	 * A missing field gives null, not an empty array.
	 */
	public static ProductCategory[] hierarchyFrom(RpcJsonSource from){
		ProductCategory[] ret = from==null?null:getHierarchyObj(from._getRpcJSONObject());
		return ret == null ? null : ret;
	}
	
	public static ProductCategory[] getHierarchy(JSONObject json) {
		ProductCategory[] ret = getHierarchyObj(json);
		return ret == null ? null : ret;
	}
	
	/**
	 * JsonConverter builds the ProductCategory elements from the stored value using the array
	 * class as the target type.
	 */
	public static ProductCategory[] getHierarchyObj(JSONObject json) {
		ProductCategory[] ret = null;
		try{
			Object o = json==null?null:json.get(FIELD_HIERARCHY);
			ret = (ProductCategory[])JsonConverter.jsonObjectToObject(o, ProductCategory[].class,null,0,false);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;  
	}  
	
	public static String idFrom(RpcJsonSource from){
		String ret = from==null?null:getIdObj(from._getRpcJSONObject());
		return ret == null ? null : ret;
	}
	
	public static String getId(JSONObject json) {
		String ret = getIdObj(json);
		return ret == null ? null : ret;
	}
	
	public static String getIdObj(JSONObject json) {
		String ret = null;
		try{
			Object o = json==null?null:json.get(FIELD_ID);
			ret = (String)JsonConverter.jsonObjectToObject(o, String.class,null,0,false);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;  
	}  
	
	public static HomePageModule[] modulesFrom(RpcJsonSource from){
		HomePageModule[] ret = from==null?null:getModulesObj(from._getRpcJSONObject());
		return ret == null ? null : ret;
	}
	
	public static HomePageModule[] getModules(JSONObject json) {
		HomePageModule[] ret = getModulesObj(json);
		return ret == null ? null : ret;
	}
	
	/**
	 * Follows the same pattern as getHierarchyObj, with HomePageModule[] as the target type.
	 */
	public static HomePageModule[] getModulesObj(JSONObject json) {
		HomePageModule[] ret = null;
		try{
			Object o = json==null?null:json.get(FIELD_MODULES);
			ret = (HomePageModule[])JsonConverter.jsonObjectToObject(o, HomePageModule[].class,null,0,false);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;  
	}  
	
	public static String versionFrom(RpcJsonSource from){
		String ret = from==null?null:getVersionObj(from._getRpcJSONObject());
		return ret == null ? null : ret;
	}
	
	public static String getVersion(JSONObject json) {
		String ret = getVersionObj(json);
		return ret == null ? null : ret;
	}
	
	public static String getVersionObj(JSONObject json) {
		String ret = null;
		try{
			Object o = json==null?null:json.get(FIELD_VERSION);
			ret = (String)JsonConverter.jsonObjectToObject(o, String.class,null,0,false);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;  
	}  
	
	
	
	/**
	 * There is no removal path here because a primitive can never be null; a null json is ignored
	 * without any sign.
	 */
	public static void setEnable(boolean enable,JSONObject json){
		if(json != null){
			try{
				json.put(FIELD_ENABLE, enable);
			}catch(Exception e){e.printStackTrace();}
		}
	}
	
	public static void setHasDmModule(boolean hasDmModule,JSONObject json){
		if(json != null){
			try{
				json.put(FIELD_HASDMMODULE, hasDmModule);
			}catch(Exception e){e.printStackTrace();}
		}
	}
	
	/**
	 * A null array removes the key instead of storing JSON null; otherwise each element is
	 * converted with _getAsObject(false) into a new JSONArray, and null elements are kept as null
	 * entries, e.g. [a, null] becomes [a's JSON, null].
	 */
	public static void setHierarchy(ProductCategory[] hierarchy,JSONObject json){
		if(json != null){
			try{
				if(hierarchy == null)
				json.remove(FIELD_HIERARCHY);
				else{
					JSONArray array = hierarchy==null?null:new JSONArray();
					if(hierarchy != null){
						for(ProductCategory e : hierarchy){
							array.add(e==null?null:e._getAsObject(false));
						}
					}
					json.put(FIELD_HIERARCHY, array);
				}
			}catch(Exception e){e.printStackTrace();}
		}
	}
	
	/**
	 * A null id removes the key, so a later getId gives null, just as if the field had never been
	 * set.
	 */
	public static void setId(String id,JSONObject json){
		if(json != null){
			try{
				if(id == null)
				json.remove(FIELD_ID);
				else{
					json.put(FIELD_ID, id);
				}
			}catch(Exception e){e.printStackTrace();}
		}
	}
	
	/**
	 * Uses the same conversion and removal rules as setHierarchy, applied to HomePageModule
	 * elements.
	 */
	public static void setModules(HomePageModule[] modules,JSONObject json){
		if(json != null){
			try{
				if(modules == null)
				json.remove(FIELD_MODULES);
				else{
					JSONArray array = modules==null?null:new JSONArray();
					if(modules != null){
						for(HomePageModule e : modules){
							array.add(e==null?null:e._getAsObject(false));
						}
					}
					json.put(FIELD_MODULES, array);
				}
			}catch(Exception e){e.printStackTrace();}
		}
	}
	
	public static void setVersion(String version,JSONObject json){
		if(json != null){
			try{
				if(version == null)
				json.remove(FIELD_VERSION);
				else{
					json.put(FIELD_VERSION, version);
				}
			}catch(Exception e){e.printStackTrace();}
		}
	}
	
	/**
	 * Returns the key view of the shared static map, which holds six names; changing that view
	 * would affect every instance.
	 */
	@Override
	public Set<String> _getAllFields() {
		initMaps();
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean isConfusion) {
		return (JSONObject)_getAsObject(false,isConfusion);
	}

	@Override
	public Number _getAsNumber() {
		String f = _getDefalutField();
		if(f == null)
			return null;
		try{
			return (Number)JsonConverter.jsonObjectToObject(_getField(f), Number.class, null, 0, false);
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false,false);
	}

	@Override
	public Object _getAsObject(boolean isConfusion) {
		return _getAsObject(isConfusion,false);
	}

	@Override
	public Object _getAsObject(boolean isConfusion, boolean isCopy) {
		if(jsonObject == null){
			ensureJsonObject();
			return isCopy?jsonObject.clone():jsonObject;
		}
		else if(!isConfusion)
			return isCopy?jsonObject.clone():jsonObject;
		else
			return toConfusionObject(jsonObject,isCopy);
	}

	@Override
	public String _getAsString() {
		String f = _getDefalutField();
		if(f == null)
			return null;
		try{
			return (String)JsonConverter.jsonObjectToObject(_getField(f), String.class, null, 0, false);
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public String _getConfusionName(String realName) {
		initMaps();
		return confusionNames.get(realName);
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String fieldName) {
		return jsonObject==null?null:jsonObject.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String realName) {
		if(realName == null)
			return null;
		initMaps();
		return fieldTypes.get(realName);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String realName) {
		return _getGenricFieldTypeStatic(realName);
	}

	/**
	 * Returns the live object, possibly null; changes made to it bypass the cache and the changed
	 * flag.
	 */
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String confusionName) {
		initMaps();
		return rawNames.get(confusionName);
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	@Override
	public boolean _setField(String fieldName, Object fieldValue) {
		boolean _ret = true;
		changed = true;
		ensureJsonObject();
		putCachedValue(fieldName,null);
		try {
			// A null fieldValue is stored as null without conversion. The
			// cache entry was dropped first so that the next getter decodes the new value.
			jsonObject.put(fieldName, fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if(objectObserver!= null)
			objectObserver.onChanged(fieldName);
		return _ret;
	}

	/**
	 * Returns this for chaining; a null json is allowed, after which the getters return their
	 * defaults.
	 */
	public ShopHomePageLayout _setJSONObject(JSONObject json){
		// This replaces the backing object and clears the cache without touching changed.
		this.clearCache();
		this.jsonObject = json;
		return this;
	}
	
	public void _setObjectObserver(ChangeObserver observer) {
		objectObserver = observer;
	}

	/**
	 * Reads the field once into a local so that the check and the lookup see the same map.
	 */
	protected Object getCachedValue(String key){
		ConcurrentHashMap<String,Object> m = valueCache;
		return m == null ? null : m.get(key);
	}
	
	protected void ensureJsonObject(){
		if(jsonObject == null){
			jsonObject = new JSONObject();
		}
	}
	
	/**
	 * Creates the map only when a non-null value has to be stored; a null value removes the key
	 * instead, since ConcurrentHashMap does not accept null values.
	 */
	protected void putCachedValue(String key, Object value){
		ConcurrentHashMap<String,Object> m = valueCache;
		if(m==null){
			if(value==null)
				return ;
			m = new ConcurrentHashMap<String,Object>();
			valueCache = m;
		}
		if(value != null)
			m.put(key, value);
		else
			m.remove(key);
	}
	
	/**
	 * Empties the map but keeps it, so the next cached value reuses it.
	 */
	protected void clearCache(){
		ConcurrentHashMap<String,Object> m = valueCache;
		if(m!=null)
			m.clear();
	}
	
	@Override
	public Object clone(){
		return new ShopHomePageLayout(jsonObject,false,true);
	}
	
	public ShopHomePageLayout cloneThis(){
		return (ShopHomePageLayout)clone();
	}
	
	/**
	 * Since the names map to themselves, no key renaming is needed; isCopy alone decides between a
	 * clone and the same object.
	 */
	public JSONObject confusionToRawObject(JSONObject src,boolean isCopy){
		return src == null ? null : (isCopy ? src.clone() : src); 
	}
	
	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj,false,false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean isConfusion) {
		return convertFrom(obj,isConfusion,false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean isConfusion, boolean isClone) {
		if(obj == null)
			return false;
		changed = false;
		if(obj instanceof JSONObject){
			clearCache();
			JSONObject json = (JSONObject)obj;
			if(isConfusion)
				jsonObject = confusionToRawObject(json,isClone);
			else
				jsonObject = isClone?json.clone():json;
			return true;
		}
		else if(obj instanceof ConvertibleMessage){
			clearCache();
			jsonObject = (JSONObject)(((ConvertibleMessage)obj)._getAsObject(false,isClone));
			return true;
		}
		else if(obj instanceof String){
			// Only text whose first character is "{" is parsed, so " {}" with a leading space or a
			// JSON array is rejected with false.
			if(((String)obj).startsWith("{")){
				clearCache();
				JSONObject json = JSONObject.parseObject(((String)obj));
				if(isConfusion)
					jsonObject = confusionToRawObject(json,isClone);
				else
					jsonObject = isClone?json.clone():json;
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage sup) {
		if(sup == null)
			sup = this;
		return convertFrom(sup._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage obj) {
		return convertTo(obj,false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage obj, boolean isClone) {
		return obj == null ? false : obj.convertFrom(jsonObject,false,isClone) ;
	}

	/**
	 * The cache is checked first, and only non-null results are stored, so a missing field is
	 * decoded again on every call. For {"enable":true} the first call decodes and caches
	 * Boolean.TRUE, and the second call returns it from the cache.
	 */
	public boolean getEnable() {
		if(jsonObject == null)
			return false;
		Boolean ret = (Boolean)getCachedValue(FIELD_ENABLE);
		if(ret != null)
			return ret;
		ret = getEnableObj(jsonObject);
		putCachedValue(FIELD_ENABLE,ret);
		return ret == null ? false : ret;
	}
	
	public boolean getHasDmModule() {
		if(jsonObject == null)
			return false;
		Boolean ret = (Boolean)getCachedValue(FIELD_HASDMMODULE);
		if(ret != null)
			return ret;
		ret = getHasDmModuleObj(jsonObject);
		putCachedValue(FIELD_HASDMMODULE,ret);
		return ret == null ? false : ret;
	}
	
	/**
	 * Returns the cached array instance itself, so changing its elements changes what later calls
	 * return without touching the JSON.
	 */
	public ProductCategory[] getHierarchy() {
		if(jsonObject == null)
			return null;
		ProductCategory[] ret = (ProductCategory[])getCachedValue(FIELD_HIERARCHY);
		if(ret != null)
			return ret;
		ret = getHierarchyObj(jsonObject);
		putCachedValue(FIELD_HIERARCHY,ret);
		return ret == null ? null : ret;
	}
	
	public String getId() {
		if(jsonObject == null)
			return null;
		String ret = (String)getCachedValue(FIELD_ID);
		if(ret != null)
			return ret;
		ret = getIdObj(jsonObject);
		putCachedValue(FIELD_ID,ret);
		return ret == null ? null : ret;
	}
	
	public HomePageModule[] getModules() {
		if(jsonObject == null)
			return null;
		HomePageModule[] ret = (HomePageModule[])getCachedValue(FIELD_MODULES);
		if(ret != null)
			return ret;
		ret = getModulesObj(jsonObject);
		putCachedValue(FIELD_MODULES,ret);
		return ret == null ? null : ret;
	}
	
	public String getVersion() {
		if(jsonObject == null)
			return null;
		String ret = (String)getCachedValue(FIELD_VERSION);
		if(ret != null)
			return ret;
		ret = getVersionObj(jsonObject);
		putCachedValue(FIELD_VERSION,ret);
		return ret == null ? null : ret;
	}
	
	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Copies top-level keys only, overwriting existing ones and keeping the others;
	 * {"id":"a","version":"1"} merged with {"id":"b"} gives {"id":"b","version":"1"}. The whole
	 * cache is cleared first because any field may change, and if an exception occurs, keys
	 * already copied stay.
	 */
	public boolean merge(JSONObject json, boolean isConfusion) {
		if(json == null)
			return false;
		changed = true;
		try{
			clearCache();
			if(isConfusion)
				json = confusionToRawObject(json, false);
			ensureJsonObject();
			for(String k : json.keySet()){
				jsonObject.put(k, json.get(k));
			}
			if(objectObserver!= null)
				objectObserver.onChanged(null);
		}catch(JSONException e){
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean merge(ConvertibleMessage from) {
		return from == null ? false : merge((JSONObject)from._getAsObject(false),false);
	}

	/**
	 * ensureJsonObject must come before the static setter, which does nothing for a null json; the
	 * observer is notified only after both the cache and the JSON hold the new value.
	 */
	public void setEnable(boolean enable) {
		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_ENABLE,enable);
		setEnable(enable,jsonObject); 
		if(objectObserver!= null)
			objectObserver.onChanged(FIELD_ENABLE);
	}
	
	public void setHasDmModule(boolean hasDmModule) {
		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_HASDMMODULE,hasDmModule);
		setHasDmModule(hasDmModule,jsonObject); 
		if(objectObserver!= null)
			objectObserver.onChanged(FIELD_HASDMMODULE);
	}
	
	/**
	 * Caches the caller's array itself while the JSON receives element conversions made at this
	 * moment, so later changes to the array appear through getHierarchy but not in toString until
	 * setHierarchy runs again; a null removes both the key and the cache entry.
	 */
	public void setHierarchy(ProductCategory[] hierarchy) {
		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_HIERARCHY,hierarchy);
		setHierarchy(hierarchy,jsonObject); 
		if(objectObserver!= null)
			objectObserver.onChanged(FIELD_HIERARCHY);
	}
	
	public void setId(String id) {
		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_ID,id);
		setId(id,jsonObject); 
		if(objectObserver!= null)
			objectObserver.onChanged(FIELD_ID);
	}
	
	public void setModules(HomePageModule[] modules) {
		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_MODULES,modules);
		setModules(modules,jsonObject); 
		if(objectObserver!= null)
			objectObserver.onChanged(FIELD_MODULES);
	}
	
	public void setVersion(String version) {
		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_VERSION,version);
		setVersion(version,jsonObject); 
		if(objectObserver!= null)
			objectObserver.onChanged(FIELD_VERSION);
	}
	
	/**
	 * Behaves exactly like confusionToRawObject, returning the same object or a clone of it.
	 */
	public JSONObject toConfusionObject(JSONObject src,boolean isCopy){
		return src == null ? null : (isCopy ? src.clone() : src); 
	}
	
	public String toJSONString(){
		return toString();
	}
	@Override
	public String toString() {
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}
	
}
