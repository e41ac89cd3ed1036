/*
 * Wraps a fastjson JSONObject and exposes its seven keys (created, deals, id, offlineTime,
 * onlineTime, uid, workTime) as typed getters and setters. Reads go through the static getXxxObj
 * decoders, whose boxed results stay in a lazily created value cache until a write, merge or
 * rebinding clears them. Writes update that cache and the JSON object together, set the changed
 * flag and notify the observer. The convertFrom methods, constructors and createFrom factories
 * bind the wrapper to a JSONObject, a JSON string or another ConvertibleMessage, sharing the
 * source object unless deep cloning is asked for. Lazily built static maps answer field-name and
 * field-type queries.
 */
package com.prilerio.xmlife.dto.shopper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * No field is copied into a Java member: the JSONObject in jsonObject is the only store, and
 * valueCache only mirrors values already decoded from it.
 */
public class ShopperWorkTime implements ConvertibleMessage,RpcJsonSource, Serializable, Cloneable{
    /** 工时创建日期 */
	public static final String FIELD_CREATED = "created";
	/**
	 * Each alias constant equals its raw name, so the alias maps built in initFieldMaps map every
	 * known key to itself.
	 */
	public static final String FIELD_CREATED_CONFUSION = "created";


	/** 快递员当日完成的订单 */
	public static final String FIELD_DEALS = "deals";
	public static final String FIELD_DEALS_CONFUSION = "deals";


	/** id */
	public static final String FIELD_ID = "id";
	public static final String FIELD_ID_CONFUSION = "id";


	/** 当天总的离线时长 */
	public static final String FIELD_OFFLINETIME = "offlineTime";
	public static final String FIELD_OFFLINETIME_CONFUSION = "offlineTime";


	/** 当天总的在线时长 */
	public static final String FIELD_ONLINETIME = "onlineTime";
	public static final String FIELD_ONLINETIME_CONFUSION = "onlineTime";


	/** uid */
	public static final String FIELD_UID = "uid";
	public static final String FIELD_UID_CONFUSION = "uid";


	/** 快递员有效工作时间 */
	public static final String FIELD_WORKTIME = "workTime";
	public static final String FIELD_WORKTIME_CONFUSION = "workTime";


	
	/**泛型字段类型定义映射表 */
	private static HashMap<String,Class<?>[]> genericFieldTypes = null;
	/** 字段类型定义映射表 */
	private static HashMap<String,Class<?>> fieldTypes = null;
	/** 字段别名到字段名的映射表 */
	private static HashMap<String,String> confusionNames = null;
	/** 字段名到字段别名的映射表 */
	private static HashMap<String,String> rawNames = null;
	
	/**
	 * The only data store; it may stay null until a setter, _setField, merge or _getAsObject
	 * creates an empty one through ensureJsonObject. After a shallow convertFrom it is the
	 * caller's own instance, so outside edits show through, except where a cached value still
	 * holds the earlier decoding.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set by each typed setter, by _setField and by merge with a non-null source; cleared by
	 * convertFrom once its argument is non-null, even when that argument then turns out to be
	 * unsupported.
	 */
	protected boolean changed;
	/**
	 * Receives the field name after single-field writes, and null after merge.
	 */
	protected ChangeObserver objectObserver;
	
	public ShopperWorkTime(){
		
	}
	
	public ShopperWorkTime(JSONObject jsonObject, boolean confusion){
		this(jsonObject, confusion, false);
	}
	
	/**
	 * With deep false the new wrapper shares jsonObject instead of copying it. A null argument
	 * leaves the wrapper unbound, because convertFrom returns without binding.
	 */
	public ShopperWorkTime(JSONObject jsonObject, boolean confusion, boolean deep){
		this();
		this.convertFrom(jsonObject, confusion, deep);
	}

	public ShopperWorkTime(ConvertibleMessage cm){
		this(cm, false);
	}
	
	public ShopperWorkTime(ConvertibleMessage cm, boolean confusion){
		this(cm, confusion, false);
	}
	
	/**
	 * confusion is not consulted for a ConvertibleMessage source; deep decides whether the other
	 * message hands over its own object or a clone of it.
	 */
	public ShopperWorkTime(ConvertibleMessage cm, boolean confusion, boolean deep){
		this();
		this.convertFrom(cm,confusion, deep);
	}

	

	

	/**
	 * A null field returns null before the maps are built. Because genericFieldTypes is never
	 * filled, any other name also gives null.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field){
		Class<?>[] types = null;
        
        if( field==null ){
        	types = null;
        }else{
        	initFieldMaps();
        	types = genericFieldTypes.get(field);
        }
        
        return types;
	}
	
	/**
	 * Callers run this before each lookup. The null check on fieldTypes sits inside the class
	 * lock, so concurrent first calls build the four maps only once, and afterwards the maps are
	 * only read.
	 */
	private static void initFieldMaps(){
		synchronized( ShopperWorkTime.class ){
	        if( fieldTypes ==null ){
	        	genericFieldTypes = new HashMap<String, Class<?>[]>();
	        	fieldTypes = new HashMap<String, Class<?>>();
	        	confusionNames = new HashMap<String, String>();
	        	rawNames = new HashMap<String, String>();
	        	
	        	
	        	confusionNames.put(FIELD_CREATED_CONFUSION,FIELD_CREATED);
				confusionNames.put(FIELD_DEALS_CONFUSION,FIELD_DEALS);
				confusionNames.put(FIELD_ID_CONFUSION,FIELD_ID);
				confusionNames.put(FIELD_OFFLINETIME_CONFUSION,FIELD_OFFLINETIME);
				confusionNames.put(FIELD_ONLINETIME_CONFUSION,FIELD_ONLINETIME);
				confusionNames.put(FIELD_UID_CONFUSION,FIELD_UID);
				confusionNames.put(FIELD_WORKTIME_CONFUSION,FIELD_WORKTIME);

	        	rawNames.put(FIELD_CREATED,FIELD_CREATED);
				rawNames.put(FIELD_DEALS,FIELD_DEALS);
				rawNames.put(FIELD_ID,FIELD_ID);
				rawNames.put(FIELD_OFFLINETIME,FIELD_OFFLINETIME);
				rawNames.put(FIELD_ONLINETIME,FIELD_ONLINETIME);
				rawNames.put(FIELD_UID,FIELD_UID);
				rawNames.put(FIELD_WORKTIME,FIELD_WORKTIME);
	        		
	        	// Primitive classes are recorded here (long for created and uid, int for the other
	        	// numbers), while the getXxxObj decoders ask the converter for boxed Long or
	        	// Integer.
	        	fieldTypes.put(FIELD_CREATED,long.class);
				fieldTypes.put(FIELD_DEALS,int.class);
				fieldTypes.put(FIELD_ID,String.class);
				fieldTypes.put(FIELD_OFFLINETIME,int.class);
				fieldTypes.put(FIELD_ONLINETIME,int.class);
				fieldTypes.put(FIELD_UID,long.class);
				fieldTypes.put(FIELD_WORKTIME,int.class);
	        	
	        }//end if(fieldTypes); 
		}//end synchronized
	
	}
	

	public static ShopperWorkTime createFrom(JSONObject jsonObject, boolean confusion) {
		return createFrom(jsonObject, confusion, false);
	}	
	
	public static ShopperWorkTime createFrom(JSONObject jsonObject, boolean confusion, boolean deep) {
		// The cast to Object routes the call to the general factory; without it the call would
		// resolve back to this same overload.
		return createFrom((Object)jsonObject, confusion, deep);
	}	

	
	public static ShopperWorkTime createFrom(ConvertibleMessage cm) {
		return createFrom(cm, false);
	}
	
	public static ShopperWorkTime createFrom(ConvertibleMessage cm, boolean confusion) {
		return createFrom(cm, confusion, false);
	}
	
	public static ShopperWorkTime createFrom(ConvertibleMessage cm,boolean confusion, boolean deep) {
		return createFrom((Object)cm, confusion, deep);
	}	
	
	/**
	 * Returns null instead of an empty wrapper whenever convertFrom refuses the source: null, a
	 * string not starting with '{', or a type other than JSONObject, ConvertibleMessage or String.
	 * For example, createFrom(" {}", false, false) returns null because of the leading space.
	 */
	public static ShopperWorkTime createFrom( Object src, boolean confusion, boolean deep ){
		ShopperWorkTime obj = new ShopperWorkTime();
		
		if( !obj.convertFrom(src, confusion, deep) ){
			obj = null;
		}
		
		return obj;
	}

	

	
	public static ShopperWorkTime createFrom(String json){
		return createFrom(json, false);
	}
	
	public static ShopperWorkTime createFrom(String json, boolean confusion){
		return createFrom(json, confusion, false);
	}
	
	/**
	 * As with the other overloads, the Object cast is what stops this call from recursing into
	 * itself.
	 */
	public static ShopperWorkTime createFrom(String json, boolean confusion, boolean deep){
		return createFrom((Object)json, confusion, deep);
	}




	/** 工时创建日期 */
	public static long createdFrom(RpcJsonSource source){
		// Reads straight from the source's RPC JSON object and bypasses any value cache. A null
		// source, or a decoder result of null, yields 0.
		Long value = (source==null ? null : getCreatedObj(source._getRpcJSONObject()));
		return (value==null ? 0l : value.longValue());
	}

	/** 快递员当日完成的订单 */
	public static int dealsFrom(RpcJsonSource source){
		Integer value = (source==null ? null : getDealsObj(source._getRpcJSONObject()));
		return (value==null ? 0 : value.intValue());
	}

	/** id */
	public static String idFrom(RpcJsonSource source){
		String value = (source==null ? null : getIdObj(source._getRpcJSONObject()));
		// Unlike the numeric readers, a missing id stays null instead of turning into a default.
		return (value==null ? null : value);
	}

	/** 当天总的离线时长 */
	public static int offlineTimeFrom(RpcJsonSource source){
		Integer value = (source==null ? null : getOfflineTimeObj(source._getRpcJSONObject()));
		return (value==null ? 0 : value.intValue());
	}

	/** 当天总的在线时长 */
	public static int onlineTimeFrom(RpcJsonSource source){
		Integer value = (source==null ? null : getOnlineTimeObj(source._getRpcJSONObject()));
		return (value==null ? 0 : value.intValue());
	}

	/** uid */
	public static long uidFrom(RpcJsonSource source){
		Long value = (source==null ? null : getUidObj(source._getRpcJSONObject()));
		return (value==null ? 0l : value.longValue());
	}

	/** 快递员有效工作时间 */
	public static int workTimeFrom(RpcJsonSource source){
		Integer value = (source==null ? null : getWorkTimeObj(source._getRpcJSONObject()));
		return (value==null ? 0 : value.intValue());
	}


	
	/**得到所有定义字段的名字列表 */
	public Set<String> _getAllFields(){
		// Returns the alias map's own key view, seven names here, which is shared by every
		// instance and must be treated as read-only.
		this.initFieldMaps();
        return confusionNames.keySet();
	}
	
	/**返回JSON对象格式的数据 */
	public JSONObject _getAsJsonObject(){
		return _getAsJsonObject(false);
	}
        
	/**返回JSON对象格式的数据 */
	public JSONObject _getAsJsonObject( boolean raw ){
		// The boolean passed here as raw reaches _getAsObject as its deep argument, so
		// _getAsJsonObject(true) returns a clone of the data, not a raw-name form.
		return (JSONObject)this._getAsObject(false, raw);
	}
	
	/**计算当前实例的数据所对应的一个数值 */
	public Number _getAsNumber(){
		// _getDefalutField returns null in this class, so this method and _getAsString return null
		// unless a subclass overrides it.
		String defaultField = _getDefalutField();
		Number num=null;
		if(defaultField!=null){
	       try {
               num = (Number) JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
           } catch (Exception e) {
               e.printStackTrace();
           }			
		}
		
		return num;
	}
        
	/**返回JSON对象格式的数据 */
	public Object _getAsObject(){
		return _getAsObject(false,false);
	}
        
	/**返回JSON对象格式的数据 */
	public Object _getAsObject(boolean raw){
		return _getAsObject(raw,false);
	}
        
	/**返回JSON对象格式的数据 */
	public Object _getAsObject(boolean raw,boolean deep){
		// An unbound wrapper gets an empty JSONObject here, so even this read leaves jsonObject
		// non-null afterwards. The raw branch goes through toConfusionObject, which with these
		// identity names only clones when deep is set, so every branch yields the same data.
		if( jsonObject == null ){
			ensureJsonObject();
			
			return deep ? (jsonObject.clone()) : jsonObject;
		}else if( raw ){
			return toConfusionObject(jsonObject, deep);
		}else{
			return deep ? (jsonObject.clone()) : jsonObject;
		}
		
	}
        
	/**计算当前实例的数据所对应的一个字符串 */
	public String _getAsString(){
		String defaultField = _getDefalutField();
		String str=null;
		if(defaultField!=null){
			 try {
	               str = (String) JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
              } catch (Exception e) {
                   e.printStackTrace();
               }							
		}		
		
		return str;
	}
        
	/**根据字段的原始名为字段创建可混淆的别名 */
	public String _getConfusionName( String raw ){
	  initFieldMaps();
	  // Identity lookup for the seven known keys; an unknown name gives null.
	  String name = confusionNames.get(raw);
	  return (name==null ? null : name);
	}
        
    /**获取缺省字段 */
	public String _getDefalutField(){
		return null;
	}
        
	public Object _getField( String fieldName ){
		// Returns the stored JSON value as it is, without decoding it or consulting the cache.
		return this.jsonObject==null ? null : this.jsonObject.get(fieldName);
	}
        
	public Class<?> _getFieldType( String field ){
		Class<?> type = null;
        
        if( field==null ){
        	type = null;
        }else{
        	initFieldMaps();
        	type = fieldTypes.get(field);
        }
        
        return type;
	}

	public Class<?>[] _getGenricFieldType( String field ){
		return _getGenricFieldTypeStatic(field);
	}
	
        /**获取JSON对象数据 */
        public JSONObject _getRawJSONObject(){
        	return this.jsonObject;
        }
        
	public String _getRawName( String confName ){
		initFieldMaps();
		// Like _getConfusionName, this maps each known key to itself and any other name to null.
		String name = rawNames.get(confName);
		
		return (name==null ? null : name);
	}
        
	public JSONObject _getRpcJSONObject(){
		// Returns the same instance as _getRawJSONObject. The static xxxFrom readers reach any
		// RpcJsonSource through this method.
		return this.jsonObject;
	}

	/**
	 * Unlike the typed setters, this first turns value into JSON form with
	 * JsonConverter.objectToJSONObject. On JSONException it returns false, with changed already
	 * true and no observer call.
	 */
	public boolean _setField( String field, Object value ){
		this.changed = true;
		
		ensureJsonObject();
		
		// Dropping the cache entry before the write stops a getter from serving the old decoded
		// value; the next typed getter decodes again from the stored form.
		putCachedValue(field, null);
		
		try {
			this.jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch ( JSONException e ) {
			e.printStackTrace();
			return false;
		}
	
		
		if(this.objectObserver!=null){
			this.objectObserver.onChanged(field);
		}
		
		return true;
	}

	
	public ShopperWorkTime _setJSONObject( JSONObject obj ){
		// The cache is cleared, so the getters decode values from the new object; changed is not
		// reset.
		this.clearCache();
		this.jsonObject = obj;
		return this;
	}
	
	public void _setObjectObserver( ChangeObserver co ){
		this.objectObserver = co;
	}
	
    
    /**
     * ConcurrentHashMap rejects null values, which is why putCachedValue removes the entry instead
     * of storing null.
     */
    private ConcurrentHashMap<String,Object> valueCache = null;
    
    protected Object getCachedValue(String field){
    	return valueCache==null ? null : valueCache.get(field);
    }
    
    protected void ensureJsonObject(){
    	if( jsonObject==null ){
    		jsonObject = new JSONObject();
    	}
    }
    
    /**
     * Creates the map only on the first non-null store, and removing from a map that was never
     * created does nothing. For example, getId on a record with no id caches nothing, so each
     * later call decodes again.
     */
    protected void putCachedValue(String field, Object value){
    	if( valueCache==null ){
    		if( value==null ){
    			return;
    		}else{
    			valueCache = new ConcurrentHashMap<String, Object>();
    		}//end if(valueCache.==null)
    	}//end if(valueCache.==null)
    	
    	if( value!=null ){
    		valueCache.put(field, value);
    	}else{
    		valueCache.remove(field);
    	}//end if( value )
    }
    
    protected void clearCache(){
    	if( valueCache!=null ){
    		valueCache.clear();
    	}//end if(valueCache)
    }



	@Override
	public Object clone(){
		// Deep-copies the JSON through the (JSONObject, false, true) constructor. The cache,
		// observer and changed flag are not carried over, so the copy starts with changed false.
		// If this wrapper is unbound, the copy is unbound too.
		return new ShopperWorkTime(this.jsonObject, false, true);
	}
	
	public ShopperWorkTime cloneThis(){
		return (ShopperWorkTime)this.clone();
	}
	
    /**
     * Because alias and raw names are the same, no key is renamed; deep only chooses between the
     * same instance and a clone, and null comes back as null.
     */
    public JSONObject confusionToRawObject(JSONObject jsonObject, boolean deep) {
    	return( jsonObject==null ? jsonObject : (deep ? jsonObject.clone() : jsonObject) );
    }
    
    
	public boolean convertFrom(Object jsonObject) {
		return convertFrom(jsonObject, false, false);
	}
    
	public boolean convertFrom(Object jsonObject, boolean confusion) {
		return convertFrom(jsonObject, confusion, false);
	}
    
	public boolean convertFrom(Object jsonObject, boolean confusion, boolean deep) {
    	// A null source returns false before any state changes, including the changed flag.
    	if( jsonObject == null ){
    		return false;
    	}else{
    		// changed is reset before the type checks, so even a refused string or type leaves it
    		// false.
    		this.changed = false;
    		
    		if( jsonObject instanceof JSONObject ){
    			clearCache();
    			JSONObject obj = (JSONObject)jsonObject;
    			
    			
    			if(confusion){
    				this.jsonObject = confusionToRawObject(obj, deep);
    			}else{
    				this.jsonObject = (deep ? obj.clone() : obj);
    			}//end if( confusion )

    			
    			return true;
    		}else if( (jsonObject instanceof ConvertibleMessage) ){
    			clearCache();
    			// The confusion flag is not applied here: the other message supplies its non-raw
    			// object, cloned when deep is set. If that message was unbound, its _getAsObject
    			// creates an empty object inside it, and this wrapper then shares that object.
    			this.jsonObject = (JSONObject)((ConvertibleMessage)jsonObject)._getAsObject(false, deep);
    			return true;
    		}else if( (jsonObject instanceof String) ){
    			String jsonStr = (String)jsonObject;
    			
    			// Only a string whose first character is '{' is parsed; arrays, leading whitespace
    			// and empty strings return false. Whatever JSONObject.parseObject throws is not
    			// caught here and reaches the caller after the cache has already been cleared.
    			if( jsonStr.startsWith("{") ){
    				clearCache();
    				JSONObject obj = JSONObject.parseObject(jsonStr);
    				
    				if(confusion){
        				this.jsonObject = confusionToRawObject(obj, deep);
        			}else{
        				// parseObject already returns a fresh object, so deep here clones a copy
        				// that nothing else holds.
        				this.jsonObject = (deep ? obj.clone() : obj);
        			}//end if( confusion )
    				
    				return true;
    			}else{
    				return false;
    			}
    			
    		}else{
    			return false;
    		}
    	}
    }

	
	/**
	 * With a null argument the wrapper converts itself again: _getAsObject(true) yields its own
	 * object (or a new empty one), and convertFrom rebinds that same object, clears the cache and
	 * resets changed.
	 */
	public boolean convertFromSuper(ConvertibleMessage jsonObject) {
		if( jsonObject==null ){
			jsonObject = this;
		}
		
		return convertFrom(jsonObject._getAsObject(true), true);
	}

	
	public boolean convertTo(ConvertibleMessage jsonObject) {
		return convertTo(jsonObject, false);
	}
	
    
	public boolean convertTo(ConvertibleMessage jsonObject, boolean confusion) {
		// The target receives this wrapper's own JSONObject with confusion false, and the flag
		// given here arrives as the target's deep argument. So convertTo(x, true) hands over a
		// clone, while convertTo(x) shares the object. An unbound wrapper passes null, and the
		// target's convertFrom then returns false.
		return jsonObject==null ? false : jsonObject.convertFrom(this.jsonObject, false, confusion);
	}

	

/** 工时创建日期 */
	public long getCreated(){
		// An unbound wrapper gives 0 without creating a JSONObject. A cache hit skips decoding. A
		// miss decodes through getCreatedObj and caches the boxed result, while a null result
		// leaves no entry, so the default is worked out again on each call.
		if( this.jsonObject==null ){
			return 0l;
		}else{
			// The cast holds because only setCreated and this getter store under this key, and
			// both store a Long.
			Long value = (Long)getCachedValue(FIELD_CREATED);
			
			if( value!=null ){
				return value.longValue();
			}
		}//end if(jsonObject)
		
		Long value = getCreatedObj(this.jsonObject);
		putCachedValue(FIELD_CREATED, value);
		
		return value==null ? 0l : value.longValue();
	}
		
/** 快递员当日完成的订单 */
	public int getDeals(){
		if( this.jsonObject==null ){
			return 0;
		}else{
			// The Integer cast matches setDeals, which boxes its int argument before caching it.
			Integer value = (Integer)getCachedValue(FIELD_DEALS);
			
			if( value!=null ){
				return value.intValue();
			}
		}//end if(jsonObject)
		
		Integer value = getDealsObj(this.jsonObject);
		putCachedValue(FIELD_DEALS, value);
		
		return value==null ? 0 : value.intValue();
	}
		
/** id */
	public String getId(){
		if( this.jsonObject==null ){
			return null;
		}else{
			// A null is never cached, so a missing id is looked up in the JSON on every call.
			String value = (String)getCachedValue(FIELD_ID);
			
			if( value!=null ){
				return value;
			}
		}//end if(jsonObject)
		
		String value = getIdObj(this.jsonObject);
		putCachedValue(FIELD_ID, value);
		
		return value==null ? null : value;
	}
		
/** 当天总的离线时长 */
	public int getOfflineTime(){
		if( this.jsonObject==null ){
			return 0;
		}else{
			Integer value = (Integer)getCachedValue(FIELD_OFFLINETIME);
			
			if( value!=null ){
				return value.intValue();
			}
		}//end if(jsonObject)
		
		Integer value = getOfflineTimeObj(this.jsonObject);
		putCachedValue(FIELD_OFFLINETIME, value);
		
		return value==null ? 0 : value.intValue();
	}
		
/** 当天总的在线时长 */
	public int getOnlineTime(){
		if( this.jsonObject==null ){
			return 0;
		}else{
			Integer value = (Integer)getCachedValue(FIELD_ONLINETIME);
			
			if( value!=null ){
				return value.intValue();
			}
		}//end if(jsonObject)
		
		Integer value = getOnlineTimeObj(this.jsonObject);
		putCachedValue(FIELD_ONLINETIME, value);
		
		return value==null ? 0 : value.intValue();
	}
		
/** uid */
	public long getUid(){
		if( this.jsonObject==null ){
			return 0l;
		}else{
			Long value = (Long)getCachedValue(FIELD_UID);
			
			if( value!=null ){
				return value.longValue();
			}
		}//end if(jsonObject)
		
		Long value = getUidObj(this.jsonObject);
		putCachedValue(FIELD_UID, value);
		
		return value==null ? 0l : value.longValue();
	}
		
/** 快递员有效工作时间 */
	public int getWorkTime(){
		if( this.jsonObject==null ){
			return 0;
		}else{
			Integer value = (Integer)getCachedValue(FIELD_WORKTIME);
			
			if( value!=null ){
				return value.intValue();
			}
		}//end if(jsonObject)
		
		Integer value = getWorkTimeObj(this.jsonObject);
		putCachedValue(FIELD_WORKTIME, value);
		
		return value==null ? 0 : value.intValue();
	}
	

    
    public boolean hasChanged() {
        return changed;
    }

    
	/**
	 * Copies every top-level key of src into this object, overwriting keys that already exist and
	 * keeping the rest. Values are inserted by reference, so nested objects are shared with src.
	 * The whole cache is cleared first because any field may change.
	 */
	public boolean merge(JSONObject src, boolean confusion) {
		if( src==null ){
			return false;
		}else{
			// changed is set before the copy, so it stays true even when the copy fails.
			changed = true;
			
			try {
				clearCache();
				
				JSONObject jsonObject = confusion ? confusionToRawObject(src, false) : src;
				ensureJsonObject();
				
				for( String key : jsonObject.keySet() ){
					this.jsonObject.put(key, jsonObject.get(key));
				}//end for(key)
				
				if( this.objectObserver!=null ){
					// A null field name tells the observer that several fields may have changed at
					// once.
					this.objectObserver.onChanged(null);
				}//end if(this.objectObserver)
				
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
			
		}
	}

	
	public boolean merge(ConvertibleMessage src) {
		if( src==null ){
			return false;
		}
		
	    // Uses the other message's non-raw object directly. For a ShopperWorkTime source this is
	    // its live JSONObject, or a new empty one created inside it.
	    return merge((JSONObject)src._getAsObject(false), false);
	}
	


/** 工时创建日期 */
	public void setCreated(long value){
		// The cache is written before the JSON, so the next getter returns the new value without
		// decoding. The observer is told last, once both hold the new value.
		changed = true;
		
		ensureJsonObject();
		putCachedValue(FIELD_CREATED, value);
		
		setCreated(value, this.jsonObject);
		
		if( this.objectObserver!=null ){
			this.objectObserver.onChanged(FIELD_CREATED);
		}//end if(this.objectObserver)
	}
		
/** 快递员当日完成的订单 */
	public void setDeals(int value){
		changed = true;
		
		ensureJsonObject();
		putCachedValue(FIELD_DEALS, value);
		
		setDeals(value, this.jsonObject);
		
		if( this.objectObserver!=null ){
			this.objectObserver.onChanged(FIELD_DEALS);
		}//end if(this.objectObserver)
	}
		
/** id */
	public void setId(String value){
		changed = true;
		
		ensureJsonObject();
		// A null id removes the cache entry rather than storing anything, so the next getId reads
		// the JSON again.
		putCachedValue(FIELD_ID, value);
		
		setId(value, this.jsonObject);
		
		if( this.objectObserver!=null ){
			this.objectObserver.onChanged(FIELD_ID);
		}//end if(this.objectObserver)
	}
		
/** 当天总的离线时长 */
	public void setOfflineTime(int value){
		changed = true;
		
		ensureJsonObject();
		putCachedValue(FIELD_OFFLINETIME, value);
		
		setOfflineTime(value, this.jsonObject);
		
		if( this.objectObserver!=null ){
			this.objectObserver.onChanged(FIELD_OFFLINETIME);
		}//end if(this.objectObserver)
	}
		
/** 当天总的在线时长 */
	public void setOnlineTime(int value){
		changed = true;
		
		ensureJsonObject();
		putCachedValue(FIELD_ONLINETIME, value);
		
		setOnlineTime(value, this.jsonObject);
		
		if( this.objectObserver!=null ){
			this.objectObserver.onChanged(FIELD_ONLINETIME);
		}//end if(this.objectObserver)
	}
		
/** uid */
	public void setUid(long value){
		changed = true;
		
		ensureJsonObject();
		putCachedValue(FIELD_UID, value);
		
		setUid(value, this.jsonObject);
		
		if( this.objectObserver!=null ){
			this.objectObserver.onChanged(FIELD_UID);
		}//end if(this.objectObserver)
	}
		
/** 快递员有效工作时间 */
	public void setWorkTime(int value){
		changed = true;
		
		ensureJsonObject();
		putCachedValue(FIELD_WORKTIME, value);
		
		setWorkTime(value, this.jsonObject);
		
		if( this.objectObserver!=null ){
			this.objectObserver.onChanged(FIELD_WORKTIME);
		}//end if(this.objectObserver)
	}
	

    
    public JSONObject toConfusionObject(JSONObject jsonObject, boolean deep) {
    	return( jsonObject==null ? jsonObject : (deep ? jsonObject.clone() : jsonObject) );
    }
    
    
    public String toJSONString(){
    	return this.toString();
    }
    
    
    @Override
    public String toString(){
    	// An unbound wrapper prints as "{}" without creating an object. With circular-reference
    	// detection turned off, an object reached twice is written out in full each time instead
    	// of as a $ref.
    	return jsonObject==null ? "{}" : 
            JSON.toJSONString(this.jsonObject, SerializerFeature.DisableCircularReferenceDetect);
    }


	
/** 工时创建日期 */
    public static long getCreated(JSONObject jsonObject) {
    	Long obj = getCreatedObj(jsonObject);
    	return obj == null ? 0l : (obj.longValue());
    }
    
    public static Long getCreatedObj(JSONObject jsonObject) {
    	Long value = null;
        
        try {
            // The stored value is converted to Long by JsonConverter with no generic types. Any
            // conversion exception is printed and turns into null, which the callers map to 0. A
            // null jsonObject passes null to the converter.
            value = (Long)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_CREATED)), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return( value );
    }
		
/** 快递员当日完成的订单 */
    public static int getDeals(JSONObject jsonObject) {
    	Integer obj = getDealsObj(jsonObject);
    	return obj == null ? 0 : (obj.intValue());
    }
    
    public static Integer getDealsObj(JSONObject jsonObject) {
    	Integer value = null;
        
        try {
            value = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_DEALS)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return( value );
    }
		
/** id */
    public static String getId(JSONObject jsonObject) {
    	String obj = getIdObj(jsonObject);
    	return obj == null ? null : (obj);
    }
    
    public static String getIdObj(JSONObject jsonObject) {
    	String value = null;
        
        try {
            // Same pattern as getCreatedObj, with String as the target type and no numeric
            // default.
            value = (String)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_ID)), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return( value );
    }
		
/** 当天总的离线时长 */
    public static int getOfflineTime(JSONObject jsonObject) {
    	Integer obj = getOfflineTimeObj(jsonObject);
    	return obj == null ? 0 : (obj.intValue());
    }
    
    public static Integer getOfflineTimeObj(JSONObject jsonObject) {
    	Integer value = null;
        
        try {
            value = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_OFFLINETIME)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return( value );
    }
		
/** 当天总的在线时长 */
    public static int getOnlineTime(JSONObject jsonObject) {
    	Integer obj = getOnlineTimeObj(jsonObject);
    	return obj == null ? 0 : (obj.intValue());
    }
    
    public static Integer getOnlineTimeObj(JSONObject jsonObject) {
    	Integer value = null;
        
        try {
            value = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_ONLINETIME)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return( value );
    }
		
/** uid */
    public static long getUid(JSONObject jsonObject) {
    	Long obj = getUidObj(jsonObject);
    	return obj == null ? 0l : (obj.longValue());
    }
    
    public static Long getUidObj(JSONObject jsonObject) {
    	Long value = null;
        
        try {
            value = (Long)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_UID)), Long.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return( value );
    }
		
/** 快递员有效工作时间 */
    public static int getWorkTime(JSONObject jsonObject) {
    	Integer obj = getWorkTimeObj(jsonObject);
    	return obj == null ? 0 : (obj.intValue());
    }
    
    public static Integer getWorkTimeObj(JSONObject jsonObject) {
    	Integer value = null;
        
        try {
            // Same pattern as the other decoders, with Integer as the target type.
            value = (Integer)JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_WORKTIME)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return( value );
    }
		

	

/** 工时创建日期 */
   	public static void setCreated(long value, JSONObject jsonObject){
   		// A null target object is skipped without notice. The value is stored as a boxed number
   		// under its plain key, with no aliasing.
   		if( jsonObject!=null ){
   			try {
   				jsonObject.put(FIELD_CREATED, value);
   			} catch (Exception e) {
   				e.printStackTrace();
   			}
   		}
   	}
   		
/** 快递员当日完成的订单 */
   	public static void setDeals(int value, JSONObject jsonObject){
   		if( jsonObject!=null ){
   			try {
   				jsonObject.put(FIELD_DEALS, value);
   			} catch (Exception e) {
   				e.printStackTrace();
   			}
   		}
   	}
   		
/** id */
   	public static void setId(String value, JSONObject jsonObject){
   		if( jsonObject!=null ){
   			try {
   				if( value==null ){
   					// Removing the key leaves the record in the same state as one that never had
   					// an id, so getId(JSONObject) returns null in both cases.
   					jsonObject.remove(FIELD_ID);
   				}else{
   				     jsonObject.put(FIELD_ID, value);
   				}//end if(value==null)
   			} catch (Exception e) {
   				e.printStackTrace();
   			}
   		}
   	}
   		
/** 当天总的离线时长 */
   	public static void setOfflineTime(int value, JSONObject jsonObject){
   		if( jsonObject!=null ){
   			try {
   				jsonObject.put(FIELD_OFFLINETIME, value);
   			} catch (Exception e) {
   				e.printStackTrace();
   			}
   		}
   	}
   		
/** 当天总的在线时长 */
   	public static void setOnlineTime(int value, JSONObject jsonObject){
   		if( jsonObject!=null ){
   			try {
   				jsonObject.put(FIELD_ONLINETIME, value);
   			} catch (Exception e) {
   				e.printStackTrace();
   			}
   		}
   	}
   		
/** uid */
   	public static void setUid(long value, JSONObject jsonObject){
   		if( jsonObject!=null ){
   			try {
   				jsonObject.put(FIELD_UID, value);
   			} catch (Exception e) {
   				e.printStackTrace();
   			}
   		}
   	}
   		
/** 快递员有效工作时间 */
   	public static void setWorkTime(int value, JSONObject jsonObject){
   		if( jsonObject!=null ){
   			try {
   				// Numeric setters never remove their key, so a stored 0 stays in the JSON. Only
   				// the JSON itself tells it apart from an absent field, since the getters map both
   				// to 0.
   				jsonObject.put(FIELD_WORKTIME, value);
   			} catch (Exception e) {
   				e.printStackTrace();
   			}
   		}
   	}
   		
}
