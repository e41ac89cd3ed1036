/*
 * Wraps a fastjson JSONObject that holds three integer deal counts and reads and writes them
 * through typed getters and setters, keeping a per-instance cache of decoded values. The
 * constructors and the createFrom factories all go through convertFrom, which accepts a
 * JSONObject, another ConvertibleMessage, or a string that starts with "{". Setters, _setField and
 * merge mark the instance changed, update the cache and the JSON, then notify an optional
 * ChangeObserver. Static name and type tables are built once, on first use, by initMaps. Raw names
 * and confusion names map each field to itself, so confusion conversions only choose between
 * cloning the object and returning it as is.
 */
package com.prilerio.xmlife.dto.deal;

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

public class SuperShopperDealsNums implements ConvertibleMessage, RpcJsonSource,Serializable, Cloneable {
	public final static String FIELD_WAITBUYDEALSNUM = "waitBuyDealsNum";
	public final static String FIELD_WAITDELIVERYDEALSNUM = "waitDeliveryDealsNum";
	public final static String FIELD_ACCEPTDEALSNUM = "acceptDealsNum";
    /**
     * Stays null until initMaps runs, and initMaps checks it under the lock to tell whether the
     * tables are built.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    /**
     * No entries are ever added to this table, so generic type lookups return null for every name.
     */
    private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	public final static String FIELD_WAITBUYDEALSNUM_CONFUSION = "waitBuyDealsNum";
	public final static String FIELD_WAITDELIVERYDEALSNUM_CONFUSION = "waitDeliveryDealsNum";
	public final static String FIELD_ACCEPTDEALSNUM_CONFUSION = "acceptDealsNum";

    /**
     * Backing store for all fields; with makeCopy false it is the caller's own object, so changes
     * made here are seen by anyone else holding it.
     */
    protected JSONObject json;

	/**
	 * Created only when a non-null value is first stored; ConcurrentHashMap rejects null values,
	 * so a null value removes the entry instead.
	 */
	private ConcurrentHashMap<String,Object> valueCache = null;
	protected ChangeObserver observer;
	/**
	 * Reset by convertFrom and set by setters, _setField and merge; _setJSONObject leaves it
	 * unchanged.
	 */
	protected boolean changed;

	public SuperShopperDealsNums(){
	}
	public SuperShopperDealsNums(ConvertibleMessage source) {
		this(source,false,false);
	}
	public SuperShopperDealsNums(ConvertibleMessage source,boolean isConfusion) {
		this(source,isConfusion,false);
	}
	/**
	 * The boolean from convertFrom is ignored, so an unsupported source leaves an empty instance
	 * whose getters return 0.
	 */
	public SuperShopperDealsNums(ConvertibleMessage source,boolean isConfusion, boolean makeCopy) {
		this();
		convertFrom(source,isConfusion,makeCopy);
	}
	public SuperShopperDealsNums(JSONObject jsonObject,boolean isConfusion) {
		this(jsonObject,isConfusion,false);
	}
	public SuperShopperDealsNums(JSONObject jsonObject,boolean isConfusion,boolean makeCopy){
		this();
		convertFrom(jsonObject,isConfusion,makeCopy);		
	}
	@Override
	public Set<String> _getAllFields() {
		// Returns the keys of confusionNames, which are the three raw field names.
		initMaps();
		return confusionNames.keySet();
	}
	
	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}
	
	@Override
    public JSONObject _getAsJsonObject(boolean dirtyMode) {
		// dirtyMode is passed as makeCopy, so true returns a clone; the confusion form is never
		// requested here.
		return (JSONObject)_getAsObject(false,dirtyMode);
	}
	
	@Override	
    public Number _getAsNumber() {		
		Number ret = null;	
		// _getDefalutField returns null in this class, so this method returns null without any
		// conversion.
		String defaultField = _getDefalutField();
		if( defaultField == null )
			return ret;
		try {
	   		ret = (Number)JsonConverter.jsonObjectToObject(_getField(defaultField),Number.class,null,0,false);
    	}catch(Exception e ) {
    		e.printStackTrace();
    	}
		return ret;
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
    public Object _getAsObject(boolean isConfusion,boolean makeCopy) {
		Object ret = null;
		// When json is null an empty JSONObject is created and kept, so even a read call leaves
		// the instance with a non-null object.
		if( json == null ) {
			ensureJsonObject();
	   		if( makeCopy ) 
				ret =  json.clone();
	   		else
	   			ret = json;
		}else {
			if( !isConfusion )
				ret = (makeCopy ? json.clone() : json);
			else
				ret = toConfusionObject(json,makeCopy);
		}
		return ret;
	}
	
	@Override	
    public String _getAsString() {		
		String ret = null;	
		// As in _getAsNumber, the null default field makes this return null.
		String defaultField = _getDefalutField();
		if( defaultField == null )
			return ret;
		try {
	   		ret = (String)JsonConverter.jsonObjectToObject(_getField(defaultField),String.class,null,0,false);
    	}catch(Exception e ) {
    		e.printStackTrace();
    	}
		return ret;
	}	
	public String _getConfusionName(String rawName) {
		initMaps();
		// Because names map to themselves, a known field returns its own name and any other name
		// returns null.
		String ret = confusionNames.get(rawName);
		return ret == null ? null : ret;
	}
	@Override	
    public String _getDefalutField() {		
		return null;
	}

	@Override
	public Object _getField(String fieldName) {
		// Reads the JSON directly, without going through the cache, and returns the raw stored
		// value.
		return json == null ? null : json.get(fieldName);		
	}
	
	@Override
	public Class<?> _getFieldType(String fieldName) {
		if( fieldName == null )
			return null;
		initMaps();
		// The three count fields map to int.class; any other name gives null.
		return fieldTypes.get(fieldName);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}
	
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		if( fieldName == null )
			return null;
		initMaps();
		return genericFieldTypes.get(fieldName);
	}
	
	
    public JSONObject _getRawJSONObject() {
		// Returns the live reference, which may be null; unlike _getAsObject it does not create an
		// object.
		return json;
	}
	
	public String _getRawName(String confusionName) {
		initMaps();
		String ret = rawNames.get(confusionName);
		return ret == null ? null : ret;
	}

	@Override
	public JSONObject _getRpcJSONObject(){
		return json;
	}

	@Override
	public boolean _setField(String fieldName, Object value) {
		boolean ret = true;
		// changed is set and the cache entry cleared before the put, so a later getter decodes the
		// new JSON value rather than a stale cached one.
		changed = true;
		ensureJsonObject();
		putCachedValue(fieldName,null);
		
		try {
			// A null value is stored as null. Only JSONException
			// is caught, so any other failure leaves changed set and the cache entry already
			// cleared.
			json.put(fieldName,value == null ? null : JsonConverter.objectToJSONObject(value,value.getClass(),false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if( observer != null )
			observer.onChanged(fieldName);		
		return ret;
	}
	
	public SuperShopperDealsNums _setJSONObject(JSONObject json) {
       // Cached values were decoded from the old object, so they are dropped; observer and changed
       // are not touched.
       this.clearCache();
       this.json = json;
       return this;
    }
	
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}
	
	protected Object getCachedValue(String key) {
		return valueCache == null ? null : valueCache.get(key);
	}
	
	protected void ensureJsonObject() {
    	if( json == null )
    		json = new JSONObject();
    }
	
	protected void putCachedValue(String key,Object value) {
		// Skips creating the map when there is only a removal to record.
		if( valueCache == null ) {
			if( value == null )
				return;
			else
				valueCache = new ConcurrentHashMap<String,Object>();
		}

		if (value != null)
			valueCache.put(key, value);
		else
			valueCache.remove(key);
		
	}

	protected void clearCache() {
		if( valueCache != null )
			valueCache.clear();
	}	

	@Override
	public Object clone() {
		// The copy starts with no observer and changed false; if json is null, convertFrom rejects
		// it and the copy is empty.
		return new SuperShopperDealsNums(this.json,false,true);
	}
	
	public SuperShopperDealsNums cloneThis() {
		return (SuperShopperDealsNums)clone();
	}
	public static SuperShopperDealsNums createFrom(ConvertibleMessage source){
		return createFrom(source, false, false);
	}
	public static SuperShopperDealsNums createFrom(ConvertibleMessage source, boolean isConfusion){
		return createFrom(source, isConfusion, false);
	}	
	public static SuperShopperDealsNums createFrom(ConvertibleMessage source, boolean isConfusion,boolean makeCopy){
		return createFrom((Object)source,isConfusion,makeCopy);
	}
	public static SuperShopperDealsNums createFrom(JSONObject json,boolean isConfusion){
		return createFrom((Object)json,isConfusion, false);
	}
	public static SuperShopperDealsNums createFrom(JSONObject json,boolean isConfusion,boolean makeCopy){
		return createFrom((Object) json, isConfusion, makeCopy);
	}
	/**
	 * Returns null when convertFrom rejects the source, for example createFrom("[1]"), a null
	 * source, or an unsupported type.
	 */
	public static SuperShopperDealsNums createFrom(Object source, boolean isConfusion,boolean makeCopy){
		SuperShopperDealsNums ret = new SuperShopperDealsNums();
		if( !ret.convertFrom(source,isConfusion, makeCopy))
			return null;
		return ret;
	}
	public static SuperShopperDealsNums createFrom(String jsonString){
		return createFrom((Object) jsonString, false, false);
	}	
	public static SuperShopperDealsNums createFrom(String jsonString, boolean isConfusion){
		return createFrom((Object) jsonString, isConfusion, false);
	}	
	public static SuperShopperDealsNums createFrom(String jsonString, boolean isConfusion,boolean makeCopy){
		return createFrom((Object) jsonString, isConfusion, makeCopy);
	}

	public JSONObject confusionToRawObject(JSONObject json,boolean makeCopy) {
		// With identical names there is nothing to rename, so this only clones when makeCopy is
		// true.
		if( json != null)
			return (makeCopy ? json.clone() : json);
		return json;
	}
	@Override
	public boolean convertFrom(Object source) {
		return convertFrom(source, false, false);
	}

	@Override
	public boolean convertFrom(Object source,boolean isConfusion) {
		return convertFrom(source, isConfusion, false);
	}

	@Override
	public boolean convertFrom(Object source, boolean isConfusion, boolean makeCopy) {
		if(source == null)
			return false; 
		// Cleared before the type checks, so a rejected non-null source still resets changed.
		changed = false;
		if( source instanceof JSONObject){
			clearCache();
			JSONObject json = (JSONObject)source;
			if( isConfusion )
				this.json = confusionToRawObject(json,makeCopy);
			else
			this.json = (makeCopy ? json.clone() : json );
		}else if( source instanceof ConvertibleMessage) {
			clearCache();
			// isConfusion is ignored here; for an instance of this class with null json, the
			// source creates and returns an empty object.
			this.json =(JSONObject)((ConvertibleMessage)source)._getAsObject(false,makeCopy);			
		}
		else if( source instanceof String  && ((String) source).startsWith("{") ) {
				clearCache();
				// A string that starts with "{" but is malformed makes parseObject throw, and the
				// exception is not caught here.
				JSONObject json =  JSONObject.parseObject((String)source);
				if( isConfusion )
					this.json = confusionToRawObject(json,makeCopy);
				else
				this.json = (makeCopy ? json.clone() : json );
		}else{			
			return false;
		}	
		return true;
	}
	
	@Override
    public boolean convertFromSuper(ConvertibleMessage superObject){
		// With null, the instance converts from itself: _getAsObject(true) returns json uncopied
		// and convertFrom stores that same reference, so the net effect is clearing the cache and
		// resetting changed.
		if( superObject == null )
			superObject = this;
		return convertFrom(superObject._getAsObject(true),true);
	} 	
	@Override
    public boolean convertTo(ConvertibleMessage target) {
		return convertTo(target, false);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage target,boolean makeCopy){
		if( target == null )
			return false;
		// Passes the live json; when it is null, a target of this class rejects it and returns
		// false.
		return target.convertFrom(json,false,makeCopy);
	}
	public int getAcceptDealsNum() {
		if( json == null )
			return 0;
		// The cast relies on setters caching boxed Integers.
		Integer value = (Integer)getCachedValue("acceptDealsNum");
		if( value != null )
			return value;
		value = getAcceptDealsNumObj(json);
		// A missing field decodes to null, which is not cached, so it is decoded again on each
		// call and reported as 0.
		putCachedValue("acceptDealsNum",value);
		return value == null ? 0 : value;
	}
	public static int getAcceptDealsNum(JSONObject json){
		Integer value = getAcceptDealsNumObj(json);
		return value == null ? 0 : value;
	}
	public static Integer getAcceptDealsNumObj(JSONObject json){
		Integer value= null;
		try{ 
			// Conversion errors are printed and swallowed, giving null; a null json also gives
			// null.
			value = (Integer)JsonConverter.jsonObjectToObject(json== null ? null : json.get("acceptDealsNum"),Integer.class,null,0,false); 
		}catch( Exception e ){ 
			e.printStackTrace(); 
		}
		return value;		
	}
	public int getWaitBuyDealsNum() {
		if( json == null )
			return 0;
		Integer value = (Integer)getCachedValue("waitBuyDealsNum");
		if( value != null )
			return value;
		// Same cache-then-decode path as getAcceptDealsNum.
		value = getWaitBuyDealsNumObj(json);
		putCachedValue("waitBuyDealsNum",value);
		return value == null ? 0 : value;
	}
	public static int getWaitBuyDealsNum(JSONObject json){
		Integer value = getWaitBuyDealsNumObj(json);
		return value == null ? 0 : value;
	}
	public static Integer getWaitBuyDealsNumObj(JSONObject json){
		Integer value= null;
		try{ 
			value = (Integer)JsonConverter.jsonObjectToObject(json== null ? null : json.get("waitBuyDealsNum"),Integer.class,null,0,false); 
		}catch( Exception e ){ 
			e.printStackTrace(); 
		}
		return value;		
	}
	public int getWaitDeliveryDealsNum() {
		if( json == null )
			return 0;
		Integer value = (Integer)getCachedValue("waitDeliveryDealsNum");
		if( value != null )
			return value;
		// Same cache-then-decode path as getAcceptDealsNum.
		value = getWaitDeliveryDealsNumObj(json);
		putCachedValue("waitDeliveryDealsNum",value);
		return value == null ? 0 : value;
	}
	public static int getWaitDeliveryDealsNum(JSONObject json){
		Integer value = getWaitDeliveryDealsNumObj(json);
		return value == null ? 0 : value;
	}
	public static Integer getWaitDeliveryDealsNumObj(JSONObject json){
		Integer value= null;
		try{ 
			value = (Integer)JsonConverter.jsonObjectToObject(json== null ? null : json.get("waitDeliveryDealsNum"),Integer.class,null,0,false); 
		}catch( Exception e ){ 
			e.printStackTrace(); 
		}
		return value;		
	}

	public boolean hasChanged() {
		return changed;
    }

	public boolean merge(JSONObject source, boolean isConfusion) {
		if( source == null )
			return false;
		// Set even when source has no keys.
		changed = true;
		try{
			clearCache();
			if( isConfusion )
				source = confusionToRawObject(source,false);
			ensureJsonObject();
			// Top-level keys only: existing keys are overwritten, nested objects are replaced
			// whole, and values are put as they are without conversion.
			for( String key : source.keySet() )
				json.put(key,source.get(key));
			if( observer != null )
				observer.onChanged(null);
			return true;
		}catch(JSONException e){
			e.printStackTrace();
			return false;
		}
	}

	@Override
    public boolean merge(ConvertibleMessage source){
		if( source == null )
			return false;
		// The source's object is requested without a copy, so its values are put into this json as
		// they are.
		return merge((JSONObject)source._getAsObject(false),false);
	}

	/**
	 * Reads through _getRpcJSONObject, so a null source, a null object or a missing field all give
	 * 0.
	 */
	public static int acceptDealsNumFrom(RpcJsonSource source){
		Integer value= null;
		JSONObject json = null;
		if( source != null  ){
			json = source._getRpcJSONObject();
			value = getAcceptDealsNumObj(json);	
		}
		return value == null ? 0 : value;
	}

	// Lazily builds the field name and type tables.
	private static void initMaps(){
	   		// fieldTypes is assigned before the tables are filled, but since the check runs under
	   		// the same lock, no caller returns before all four tables are complete.
	   		synchronized(SuperShopperDealsNums.class){
	   			if( fieldTypes != null )
	   				return;
				genericFieldTypes = new HashMap<String ,Class<?>[]>();
				fieldTypes = new HashMap<String ,Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				
				confusionNames.put("waitBuyDealsNum","waitBuyDealsNum");
				confusionNames.put("waitDeliveryDealsNum","waitDeliveryDealsNum");
				confusionNames.put("acceptDealsNum","acceptDealsNum");


				rawNames.put("waitBuyDealsNum","waitBuyDealsNum");
				rawNames.put("waitDeliveryDealsNum","waitDeliveryDealsNum");
				rawNames.put("acceptDealsNum","acceptDealsNum");

				fieldTypes.put("waitBuyDealsNum",int.class);
				fieldTypes.put("waitDeliveryDealsNum",int.class);
				fieldTypes.put("acceptDealsNum",int.class);
	   		}
	}
	public JSONObject toConfusionObject(JSONObject json,boolean makeCopy) {
		// Mirrors confusionToRawObject: names are identical, so only the optional clone differs.
		if( json != null)
			return (makeCopy ? json.clone() : json);
		return json;
	}
	public static int waitBuyDealsNumFrom(RpcJsonSource source){
		Integer value= null;
		JSONObject json = null;
		if( source != null  ){
			json = source._getRpcJSONObject();
			value = getWaitBuyDealsNumObj(json);	
		}
		return value == null ? 0 : value;
	}

	public static int waitDeliveryDealsNumFrom(RpcJsonSource source){
		Integer value= null;
		JSONObject json = null;
		if( source != null  ){
			json = source._getRpcJSONObject();
			value = getWaitDeliveryDealsNumObj(json);	
		}
		return value == null ? 0 : value;
	}

	public void setAcceptDealsNum(int acceptDealsNum) {
		changed = true;
		// Must run before the static setter, which does nothing when json is null.
		ensureJsonObject();
		// Caches the boxed value so the next getter returns it without decoding.
		putCachedValue("acceptDealsNum",acceptDealsNum);
		setAcceptDealsNum(acceptDealsNum,json);
		if( observer != null )
			observer.onChanged("acceptDealsNum");
	}

	public static void setAcceptDealsNum(int acceptDealsNum,JSONObject json){
		try{
		// A null json makes this a no-op.
		if( json != null )	
			json.put("acceptDealsNum",acceptDealsNum);
		}catch(Exception e) { e.printStackTrace(); }
	}
	public void setWaitBuyDealsNum(int waitBuyDealsNum) {
		changed = true;
		ensureJsonObject();
		putCachedValue("waitBuyDealsNum",waitBuyDealsNum);
		setWaitBuyDealsNum(waitBuyDealsNum,json);
		if( observer != null )
			observer.onChanged("waitBuyDealsNum");
	}

	public static void setWaitBuyDealsNum(int waitBuyDealsNum,JSONObject json){
		try{
		if( json != null )	
			json.put("waitBuyDealsNum",waitBuyDealsNum);
		}catch(Exception e) { e.printStackTrace(); }
	}
	public void setWaitDeliveryDealsNum(int waitDeliveryDealsNum) {
		changed = true;
		ensureJsonObject();
		putCachedValue("waitDeliveryDealsNum",waitDeliveryDealsNum);
		setWaitDeliveryDealsNum(waitDeliveryDealsNum,json);
		if( observer != null )
			observer.onChanged("waitDeliveryDealsNum");
	}

	public static void setWaitDeliveryDealsNum(int waitDeliveryDealsNum,JSONObject json){
		try{
		if( json != null )	
			json.put("waitDeliveryDealsNum",waitDeliveryDealsNum);
		}catch(Exception e) { e.printStackTrace(); }
	}

public String toJSONString() {
		// Same output as toString.
		return toString();
	}
	@Override	
	public String toString() {
		// A null json gives "{}"; DisableCircularReferenceDetect writes repeated references in
		// full instead of as fastjson reference markers.
		return json == null ? "{}" : JSON.toJSONString(json,SerializerFeature.DisableCircularReferenceDetect);
	}	
	}
