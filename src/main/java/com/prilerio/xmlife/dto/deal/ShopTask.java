/*
 * ShopTask wraps a fastjson JSONObject that holds a "shop" object and a "tasks" array, and exposes
 * them as typed Shop and Task[] values. Static helpers read and write those keys on any
 * JSONObject. Instance getters apply the same helpers to rawObject and memoize the results in
 * objectCache, while setters update the cache, write the JSON, set changed and notify the
 * observer. Instances are filled by convertFrom from a JSONObject, another ConvertibleMessage or a
 * JSON string; without copy they share the source object. Confusion names equal raw names here, so
 * confusion conversions only clone or pass through.
 */
package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.xmlife.dto.shop.Shop;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ShopTask implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable  {
	public static final String FIELD_SHOP = "shop";
	public static final String FIELD_TASKS = "tasks";
	/**
	 * Each confusion name equals its raw name, so _getConfusionName and _getRawName map "shop" and
	 * "tasks" to themselves.
	 */
	public static final String FIELD_SHOP_CONFUSION = "shop";
	public static final String FIELD_TASKS_CONFUSION = "tasks";

	/**
	 * These static maps are shared by all instances and built once by initMaps; genericFieldTypes
	 * is never filled, so generic type lookups return null for every name.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	/**
	 * Every map reader calls this first; fieldTypes serves as the built marker because all four
	 * maps are created together inside the same synchronized block.
	 */
	private static void initMaps(){
		synchronized(ShopTask.class){
			if(fieldTypes == null){
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				confusionNames.put(FIELD_SHOP, FIELD_SHOP_CONFUSION);
				confusionNames.put(FIELD_TASKS, FIELD_TASKS_CONFUSION);

				rawNames.put(FIELD_SHOP, FIELD_SHOP);
				rawNames.put(FIELD_TASKS, FIELD_TASKS);
				fieldTypes.put(FIELD_SHOP, Shop.class);
				fieldTypes.put(FIELD_TASKS, Task[].class);
			}
		}
	}

	public static ShopTask createFrom(JSONObject jo, boolean confusion){
		return createFrom(jo, confusion, false);
	}

	public static ShopTask createFrom(JSONObject jo, boolean confusion, boolean copy){
		return createFrom((Object)jo, confusion, copy);
	}

	public static ShopTask createFrom(ConvertibleMessage message){
		return createFrom(message, false, false);
	}

	public static ShopTask createFrom(ConvertibleMessage message, boolean confusion){
		return createFrom(message, confusion, false);
	}

	public static ShopTask createFrom(ConvertibleMessage message, boolean confusion, boolean copy){
		return createFrom((Object)message, confusion, copy);
	}

	/**
	 * Every createFrom overload ends here and returns null when convertFrom rejects the input,
	 * such as null, a string not starting with "{", or an unsupported type; parse errors from a
	 * malformed "{" string are not caught.
	 */
	public static ShopTask createFrom(Object message, boolean confusion, boolean copy){
		ShopTask instance = new ShopTask();
		if(!instance.convertFrom(message, confusion, copy)){
			return null;
		}
		return instance;
	}

	public static ShopTask createFrom(String jsonObject){
		return createFrom((Object)jsonObject, false, false);
	}

	public static ShopTask createFrom(String jsonObject, boolean confusion){
		return createFrom((Object)jsonObject, confusion, false);
	}

	public static ShopTask createFrom(String jsonObject, boolean confusion, boolean copy){
		return createFrom((Object)jsonObject, confusion, copy);
	}

	/**
	 * A null JSONObject, an absent key and a failed conversion all yield null here.
	 */
	public static Shop getShop(JSONObject jo){
		Shop value = getShopObj(jo);
		if(value == null){
			return null;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public static Shop getShopObj(JSONObject jo){
		// Conversion exceptions are printed and swallowed, so callers see null instead of an
		// exception.
		try{
			return (Shop)JsonConverter.jsonObjectToObject(jo==null?null:jo.get(FIELD_SHOP), Shop.class, null, 0, false);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Task[] getTasks(JSONObject jo){
		Task[] value = getTasksObj(jo);
		if(value == null){
			return null;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public static Task[] getTasksObj(JSONObject jo){
		try{
			return (Task[])JsonConverter.jsonObjectToObject(jo==null?null:jo.get(FIELD_TASKS), Task[].class, null, 0, false);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * A null value removes the key instead of storing a JSON null, so a later getShop(jo) reads
	 * null either way.
	 */
	public static void setShop(Shop value, JSONObject jo){
		if(jo == null){
			return;
		}
		try{
			if(value == null){
				jo.remove(FIELD_SHOP);
			}else{
				jo.put(FIELD_SHOP, value==null?null:value._getAsObject(false));
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setTasks(Task[] value, JSONObject jo){
		if(jo == null){
			return;
		}
		try{
			if(value == null){
				jo.remove(FIELD_TASKS);
			}else{
				// Elements are converted in order and null elements stay null, so [t1, null]
				// becomes a two-entry array whose second entry is null.
				JSONArray jarray = null;
				jarray = value==null?null:new JSONArray();
				for(Task theObj : value){
					jarray.add(theObj==null?null:theObj._getAsObject(false));
				}
				jo.put(FIELD_TASKS, jarray);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null source yields null without reading any JSON.
	 */
	public static Shop shopFrom(RpcJsonSource source){
		Shop value = source==null?null:getShopObj(source._getRpcJSONObject());
		if(value == null){
			return null;
		}
		return value;
	}

	public static Task[] tasksFrom(RpcJsonSource source){
		Task[] value = source==null?null:getTasksObj(source._getRpcJSONObject());
		if(value == null){
			return null;
		}
		return value;
	}

	/**
	 * rawObject is the only store of field data; objectCache memoizes typed values per key and is
	 * created only on the first non-null put.
	 */
	protected JSONObject rawObject;
	protected boolean changed;
	protected ChangeObserver observer;
	private ConcurrentHashMap<String, Object> objectCache = null;

	public ShopTask(){
	}

	public ShopTask(JSONObject rawMessage, boolean confusion){
		this(rawMessage, confusion, false);
	}

	/**
	 * The result of convertFrom is ignored, so unsupported input leaves rawObject null.
	 */
	public ShopTask(JSONObject rawMessage, boolean confusion, boolean copy) {
		this();
		this.convertFrom(rawMessage, confusion, copy);
	}

	public ShopTask(ConvertibleMessage rawMessage){
		this(rawMessage, false, false);
	}

	public ShopTask(ConvertibleMessage rawMessage, boolean confusion){
		this(rawMessage, confusion, false);
	}

	public ShopTask(ConvertibleMessage rawMessage, boolean confusion, boolean copy){
		this();
		this.convertFrom(rawMessage, confusion, copy);
	}
	
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName){
		if(fieldName == null){
			return null;
		}
		initMaps();
		return genericFieldTypes.get(fieldName);
	}

	@Override
	public Set<String> _getAllFields(){
		// Returns the shared static key set, currently "shop" and "tasks".
		initMaps();
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject(){
		return _getAsJsonObject(false);
	}
	
	@Override
	public JSONObject _getAsJsonObject(boolean confusion){
		return (JSONObject)_getAsObject(false, confusion);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Number _getAsNumber(){
		// _getDefalutField returns null in this class, so this method and _getAsString both return
		// null.
		String defaultField = _getDefalutField();
		if(defaultField == null){
			return null;
		}
		try {
			return (Number) JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Object _getAsObject(){
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean confusion){
		return _getAsObject(confusion, false);
	}

	@Override
	public Object _getAsObject(boolean confusion, boolean copy) {
		Object object;
		// When rawObject is null, an empty JSONObject is created and stored first, so this getter
		// also initializes the instance; with copy true the caller gets a clone rather than the
		// stored object.
		if(this.rawObject == null){
			ensureRawObject();
			if(copy){
				object = rawObject.clone();
			}else{
				object = rawObject;
			}
		}else{
			if(confusion){
				object = toConfusionObject(rawObject, copy);
			}else{
				if(copy){
					object = rawObject.clone();
				}else{
					object = rawObject;
				}
			}
		}
		return object;
	}

	@SuppressWarnings("unchecked")
	@Override
	public String _getAsString(){
		String defaultField = _getDefalutField();
		if(defaultField == null){
			return null;
		}
		try {
			return (String) JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String _getConfusionName(String rawName){
		initMaps();
		String name = confusionNames.get(rawName);
		if(name == null){
			return null;
		}
		return name;
	}

	@Override
	public String _getDefalutField(){
		return null;
	}

	@Override
	public Object _getField(String fieldName){
		// Reads straight from the JSON, bypassing objectCache.
		return rawObject==null?null:rawObject.get(fieldName);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Class<?> _getFieldType(String rawName){
		if(rawName == null){
			return null;
		}
		initMaps();
		return fieldTypes.get(rawName);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName){
		return _getGenricFieldTypeStatic(fieldName);
	}

	public JSONObject _getRawJSONObject(){
		return rawObject;
	}

	public String _getRawName(String confusionName){
		initMaps();
		String name = rawNames.get(confusionName);
		if(name == null){
			return null;
		}
		return name;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return rawObject;
	}

	@Override
	public boolean _setField(String fieldName, Object fieldValue) {
		// changed is set and rawObject created before the conversion, so a failed conversion still
		// leaves changed true; the cached entry is dropped so the next typed getter converts
		// again, and the observer is told only on success.
		changed = true;
		ensureRawObject();
		putCached(fieldName, null);
		try {
			rawObject.put(fieldName, fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if(observer != null) {
			observer.onChanged(fieldName);
		}
		return true;
	}

	/**
	 * This clears the cache but does not set the changed flag.
	 */
	public ShopTask _setJSONObject(JSONObject rawObject){
		// The observer is not notified either.
		this.clearCache();
		this.rawObject = rawObject;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
		
	}
	
	protected Object getCached(String fieldName) {
		return objectCache==null?null:objectCache.get(fieldName);
	}

	protected void ensureRawObject() {
		if(rawObject == null){
			rawObject = new JSONObject();
		}
	}
	
	// A null value removes the cached entry.
	protected void putCached(String fieldName, Object obj) {
		if(objectCache == null){
			if(obj == null){
				return;
			}
			objectCache = new ConcurrentHashMap<String, Object>();
		}
		
		if(obj != null){
			objectCache.put(fieldName, obj);
		}else{
			objectCache.remove(fieldName);
		}
	}
	
	protected void clearCache() {
		if(objectCache != null){
			objectCache.clear();
		}
	}

	@Override
	public Object clone(){
		// Passing copy true gives the clone its own JSONObject and an empty cache; a null
		// rawObject makes convertFrom return false, so the clone also has a null rawObject.
		return new ShopTask(rawObject, false, true);
	}

	public ShopTask cloneThis(){
		return (ShopTask)clone();
	}

	/**
	 * Because the names are identical, no keys are renamed; copy true only returns a clone.
	 */
	public JSONObject confusionToRawObject(JSONObject confusionObject, boolean copy){
		if(confusionObject != null){
			if(copy){
				return confusionObject.clone();
            }
			return confusionObject;
		}
        return confusionObject;
    }


	@Override
	public boolean convertFrom(Object rawClazz){
		return convertFrom(rawClazz, false, false);
	}

	@Override
	public boolean convertFrom(Object rawClazz, boolean confusion){
		return convertFrom(rawClazz, confusion, false);
	}

	@Override
	public boolean convertFrom(Object rawClazz, boolean confusion, boolean copy){
		if(rawClazz == null){
			return false;
		}
		// changed is reset only for non-null input, including input that is later rejected.
		changed = false;
		if(rawClazz instanceof JSONObject){
			clearCache();
			JSONObject jo = (JSONObject)rawClazz;
			if(confusion){
				rawObject = confusionToRawObject(jo, copy);
			}else{
				if(copy){
					rawObject = jo.clone();
				}else{
					rawObject = jo;
				}
			}
			return true;
		}

		// The confusion flag is ignored for messages; the other message's raw form is cast to
		// JSONObject, and without copy both messages share one object.
		if(rawClazz instanceof ConvertibleMessage){
			clearCache();
			rawObject = (JSONObject)((ConvertibleMessage)rawClazz)._getAsObject(false, copy);
			return true;
		}

		if((rawClazz instanceof String) && ((String)rawClazz).startsWith("{")){
			clearCache();
			JSONObject jo = JSONObject.parseObject((String)rawClazz);
			if(confusion){
				rawObject = confusionToRawObject(jo, copy);
			}else{
				if(copy){
					rawObject = jo.clone();
				}else{
					rawObject = jo;
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage superMessage){
		// With a null argument this instance re-reads its own object: _getAsObject(true) returns
		// rawObject itself, so the data stays the same while the cache and changed are cleared.
		if(superMessage == null){
			superMessage = this;
		}
		return convertFrom(superMessage._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage message){
		return convertTo(message, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage message, boolean copy){
		if(message != null){
			// The message receives rawObject in raw form; with copy false both share one
			// JSONObject.
			return message.convertFrom(rawObject, false, copy);
		}
		return false;
	}


	public Shop getShop(){
		if(rawObject == null){
			return null;
		}
		// A null conversion result is never cached, because putCached ignores null, so an absent
		// shop is converted again on each call.
		Object cache = getCached(FIELD_SHOP);
		if(cache != null){
			return (Shop)cache;
		}
		// The converted Shop is cached, so later calls return the same instance until a setter,
		// merge or convertFrom clears the entry.
		Object o = getShopObj(rawObject);
		putCached(FIELD_SHOP, o);
		if(o == null){
			return null;
		}
		return (Shop)o;
	}

	public Task[] getTasks(){
		if(rawObject == null){
			return null;
		}
		Object cache = getCached(FIELD_TASKS);
		if(cache != null){
			return (Task[])cache;
		}
		Object o = getTasksObj(rawObject);
		putCached(FIELD_TASKS, o);
		if(o == null){
			return null;
		}
		return (Task[])o;
	}

	public boolean hasChanged() {
		return changed;
	}

	public boolean merge(JSONObject jo, boolean confusion){
		if(jo != null){
			// changed is set before the copy, so it stays true even if the merge throws.
			changed = true;
			try{
				clearCache();
				if(confusion){
					jo = confusionToRawObject(jo, false);
				}
				ensureRawObject();

				// Top-level keys from jo overwrite same-named keys, and other existing keys are
				// kept; values are shared, not copied.
				for(String keyName : jo.keySet()){
					rawObject.put(keyName, jo.get(keyName));
				}
				if(observer != null) {
					// A null field name tells the observer that any field may have changed.
					observer.onChanged(null);
				}
				return true;
			}catch(JSONException e){
				e.printStackTrace();
				return false;
			}
		}else{
			return false;
		}
	}

	@Override
	public boolean merge(ConvertibleMessage message) {
		if(message == null){
			return false;
		}
		// The message's own object is passed without copy, so merged values are shared with it.
		return this.merge((JSONObject)message._getAsObject(false), false);
	}

	public void setShop(Shop value){
		changed = true;

		ensureRawObject();
		// The given value itself is cached, so getShop returns this same instance; a null value
		// drops both the cache entry and the JSON key.
		putCached(FIELD_SHOP, value);
		setShop(value, rawObject);

		if(observer != null) {
			observer.onChanged(FIELD_SHOP);
		}
	}

	public void setTasks(Task[] value){
		changed = true;

		ensureRawObject();
		// As with setShop, the array is cached as given, so later changes to it show through
		// getTasks but do not reach the JSON.
		putCached(FIELD_TASKS, value);
		setTasks(value, rawObject);

		if(observer != null) {
			observer.onChanged(FIELD_TASKS);
		}
	}

	/**
	 * Confusion and raw names are identical here, so no key is renamed; copy true only returns a
	 * clone.
	 */
	public JSONObject toConfusionObject(JSONObject jo, boolean copy){
		if(jo != null){
			if(copy){
				return jo.clone();
			}else{
				return jo;
			}
		}
		return jo;
	}

	public String toJSONString(){
		return toString();
	}

	public String toString(){
		// DisableCircularReferenceDetect writes repeated references in full instead of "$ref"
		// markers; a null rawObject prints as "{}".
		return rawObject == null ? "{}" : JSON.toJSONString(rawObject, SerializerFeature.DisableCircularReferenceDetect);
	}
}
