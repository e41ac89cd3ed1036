/*
 * Wraps a fastjson JSONObject that carries a list of product id strings under "productIdList" and
 * an integer under "reduceCash". Static helpers read, decode and write those two keys on any
 * JSONObject. Instance getters decode lazily through those helpers and keep the result in
 * valueCache. Setters update the cache, rewrite the JSON, set changed and notify the observer. The
 * lazily built static maps give field types and raw/confusion name mappings; both names are the
 * same strings here, so every confusion conversion only clones or passes the object through.
 */
package com.prilerio.xmlife.dto.coupon;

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
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ProductIdListAndReduceCash implements ConvertibleMessage,RpcJsonSource,Serializable,Cloneable {

	/**
	 * Each CONFUSION constant equals its raw constant, so _getConfusionName and _getRawName map
	 * these names to themselves.
	 */
	public static final String FIELD_PRODUCTIDLIST = "productIdList";
	public static final String FIELD_PRODUCTIDLIST_CONFUSION = "productIdList";
	public static final String FIELD_REDUCECASH = "reduceCash";
	public static final String FIELD_REDUCECASH_CONFUSION = "reduceCash";
	
	/**
	 * All four maps stay null until the first initMaps call and are never rebuilt after that.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	/**
	 * A null name returns null without building the maps. "productIdList" yields {String.class},
	 * and "reduceCash" yields null because it has no entry.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		Class<?>[] ret = null;
		if(fieldName != null) {
			initMaps();
			ret = genericFieldTypes.get(fieldName);
		}
		return ret;
	}
	 
	/**
	 * The null check on fieldTypes runs under the class lock, so the maps are built once even when
	 * several threads call this first.
	 */
	private static void initMaps() {
		synchronized(ProductIdListAndReduceCash.class) {
			if(fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				confusionNames.put(FIELD_PRODUCTIDLIST, FIELD_PRODUCTIDLIST_CONFUSION);
				confusionNames.put(FIELD_REDUCECASH, FIELD_REDUCECASH_CONFUSION);
				rawNames.put(FIELD_PRODUCTIDLIST, FIELD_PRODUCTIDLIST);
				rawNames.put(FIELD_REDUCECASH, FIELD_REDUCECASH);
				fieldTypes.put(FIELD_PRODUCTIDLIST, List.class);
				fieldTypes.put(FIELD_REDUCECASH, Integer.class);
				// Only the list field records an element type; JsonConverter gets it through
				// _getGenricFieldTypeStatic when decoding.
				genericFieldTypes.put(FIELD_PRODUCTIDLIST, new Class<?>[]{String.class});
			}
		}

	}

	public static ProductIdListAndReduceCash createFrom(JSONObject json, boolean isConfusion, boolean isCopy) {
		return createFrom((Object)json,isConfusion,isCopy);
	}
	
	public static ProductIdListAndReduceCash createFrom(JSONObject json, boolean isConfusion) {
		return createFrom(json, isConfusion,false);
	}
	
	public static ProductIdListAndReduceCash createFrom(ConvertibleMessage message) {
		return createFrom(message,false,false);
	}
	
	public static ProductIdListAndReduceCash createFrom(ConvertibleMessage message, boolean isConfusion) {
		return createFrom(message, isConfusion,false);
	}
	
	public static ProductIdListAndReduceCash createFrom(ConvertibleMessage message, boolean isConfusion, boolean isCopy) {
		return createFrom((Object)message,isConfusion,isCopy);
	}
	
	/**
	 * Returns the instance only if convertFrom accepted the input. For example, the text "[1]"
	 * does not start with "{", so the result is null.
	 */
	public static ProductIdListAndReduceCash createFrom(Object obj, boolean isConfusion, boolean isCopy) {
		ProductIdListAndReduceCash ret = new ProductIdListAndReduceCash();
		if(ret.convertFrom(obj, isConfusion, isCopy)) {
			return ret;
		}
		return null;
	}
	public static ProductIdListAndReduceCash createFrom(String jsonStr) {
		return createFrom(jsonStr,false,false);
	}
	
	public static ProductIdListAndReduceCash createFrom(String jsonStr, boolean isConfusion) {
		return createFrom(jsonStr, isConfusion, false);
	}
	
	public static ProductIdListAndReduceCash createFrom(String jsonStr, boolean isConfusion, boolean isCopy) {
		return createFrom((Object)jsonStr,isConfusion,isCopy);
	}

	public static List<String> getProductIdList(JSONObject jsonObject) {
		List<String> ret = getProductIdListObj(jsonObject);
		return ret == null ? null : ret;
	}
	
	public static List<String> getProductIdListObj(JSONObject jsonObject) {
		List<String> ret = null;
		try {
			// A null jsonObject passes a null raw value to the converter. Any exception is printed
			// and null is returned.
			ret = (List<String>) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_PRODUCTIDLIST),
					List.class,
					_getGenricFieldTypeStatic(FIELD_PRODUCTIDLIST), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

			public static Integer getReduceCash(JSONObject jsonObject) {
		Integer ret = getReduceCashObj(jsonObject);
		return ret == null ? null : ret;
	}
	
	public static Integer getReduceCashObj(JSONObject jsonObject) {
		Integer ret = null;
		try {
			ret = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_REDUCECASH),
					Integer.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	
	public static List<String> productIdListFrom(RpcJsonSource json) {
		// A null source returns null without calling _getRpcJSONObject.
		List<String> ret = (json == null ? null : getProductIdListObj(json._getRpcJSONObject()));
		return ret == null ? null : ret;
	}
	
			public static Integer reduceCashFrom(RpcJsonSource json) {
		Integer ret = (json == null ? null : getReduceCashObj(json._getRpcJSONObject()));
		return ret == null ? null : ret;
	}
	
	
	/**
	 * A null list removes the key rather than storing null. Otherwise a new JSONArray is installed
	 * and each element is copied into it, so the JSON does not hold the caller's list. Nothing
	 * happens when jsonObject is null.
	 */
	public static void setProductIdList(List<String> productIdListValue, JSONObject jsonObject) {
		if(jsonObject != null) {
			try {
				if(productIdListValue == null) {
					jsonObject.remove(FIELD_PRODUCTIDLIST);
				}
				else {
					jsonObject.put(FIELD_PRODUCTIDLIST,(productIdListValue==null?null:new JSONArray()));
					if(productIdListValue!=null) 
					{	for(String _tmp:productIdListValue) 
					{ 
						((JSONArray)jsonObject.get(FIELD_PRODUCTIDLIST)).add(_tmp);
						
					} 
					}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
	
			/**
			 * Mirrors the list setter: null removes "reduceCash", and a null target object is
			 * ignored.
			 */
			public static void setReduceCash(Integer reduceCashValue, JSONObject jsonObject) {
		if(jsonObject != null) {
			try {
				if(reduceCashValue == null) {
					jsonObject.remove(FIELD_REDUCECASH);
				}
				else {
					jsonObject.put(FIELD_REDUCECASH,(reduceCashValue==null?null:reduceCashValue));
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * The backing store. It stays null until a setter, _setField, merge or _getAsObject creates
	 * it, and the instance getters return null while it is null.
	 */
	protected JSONObject jsonObject;
	//for listener 
	protected ChangeObserver observer;
	/**
	 * Set true by setters, _setField and merge. Reset to false by convertFrom whenever it gets a
	 * non-null input, even one it then rejects.
	 */
	protected boolean changed;
	// decoded field values, keyed by field name
	private ConcurrentHashMap<String, Object> valueCache = null;
	
	//默认构造函数
	public ProductIdListAndReduceCash() {
		
	}
	
	public ProductIdListAndReduceCash(JSONObject obj, boolean isConfusion) {
		this(obj, isConfusion, false);
	}
	
	/**
	 * The result of convertFrom is ignored, so unsupported input leaves jsonObject null.
	 */
	public ProductIdListAndReduceCash(JSONObject obj, boolean isConfusion, boolean useClone) {
		this();
		convertFrom(obj, isConfusion, useClone);
	}
	
	public ProductIdListAndReduceCash(ConvertibleMessage obj) {
		this(obj,false, false);
	}
	
	public ProductIdListAndReduceCash(ConvertibleMessage obj, boolean isConfusion) {
		this(obj, isConfusion, false);
	}
	
	public ProductIdListAndReduceCash(ConvertibleMessage obj, boolean isConfusion, boolean useClone) {
		this();
		convertFrom(obj, isConfusion, useClone);
	}
	
	@Override
	public Set<String> _getAllFields() {
		initMaps();
		// Returns the map's live key set, which holds the two field names.
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean isConfusion) {
		// The flag goes to the useClone parameter while isConfusion is fixed at false. Because the
		// confusion mapping is the identity, the content is unchanged and true only yields a
		// clone.
		return (JSONObject) _getAsObject(false, isConfusion);
	}

	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null here, so this method and _getAsString return null without
		// converting anything.
		String defField = _getDefalutField();
		Number ret = null;
		if(defField != null) {
			try {
				ret = (Number) JsonConverter.jsonObjectToObject(_getField(defField), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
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
	public Object _getAsObject(boolean isConfusion, boolean useClone) {
		Object ret = null;
		// With no backing object, an empty one is created first, so the caller never gets null.
		// Without useClone, later writes to the returned object reach this instance.
		if(jsonObject == null) {
			ensureJsonObject();
			ret = (useClone ? jsonObject.clone() : jsonObject);
		}
		else {
			if(!isConfusion) {
				ret = (useClone? jsonObject.clone() : jsonObject);
			}
			else {
				// toConfusionObject only clones or passes the object through, so both branches
				// give the same content.
				ret = toConfusionObject(jsonObject,useClone);
					}
		}
		return ret;
	}

	@Override
	public String _getAsString() {
		String defField = _getDefalutField();
		String ret = null;
		if(defField != null) {
			try {
				ret = (String) JsonConverter.jsonObjectToObject(_getField(defField), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	public String _getConfusionName(String rawName) {
		initMaps();
		 Object ret = confusionNames.get(rawName);
		 return ret == null ? null : (String)ret;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String fieldName) {
		// Reads the raw JSON value and bypasses the cache and type conversion.
		return jsonObject == null ? null : jsonObject.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String fieldName) {
		Class<?> ret = null;
		if(fieldName != null) {
			initMaps();
			ret = fieldTypes.get(fieldName);
		}
		return ret;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String confusionName) {
		initMaps();
		 Object ret = rawNames.get(confusionName);
		 return ret == null ? null : (String)ret;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	@Override
	public boolean _setField(String fieldName, Object value) {
		changed = true;
		ensureJsonObject();
		boolean ret = true;
		// Drops any cached decoded value first, so the typed getter decodes the new JSON value.
		putCachedValue(fieldName, null);
		// A null value is stored as null without conversion.
		Class<?> type = value == null ? null : value.getClass();
		try {
			// On JSONException the method returns false, but changed is already true and the
			// backing object may have been created; the observer is told only on success.
			jsonObject.put(fieldName, JsonConverter.objectToJSONObject(value,type,false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if(observer != null) observer.onChanged(fieldName);
		return ret;
	}

	/**
	 * Clearing the cache keeps the getters from returning values decoded from the previous object.
	 * The changed flag and the observer are left as they are.
	 */
	public ProductIdListAndReduceCash _setJSONObject(JSONObject value) {
		this.clearCache();
		this.jsonObject = value;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	
	

	protected Object getCachedValue(String fieldName){
		return valueCache == null ? null : valueCache.get(fieldName);
					}

	protected void ensureJsonObject() {
		if(jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}

	/**
	 * The map is created only when the first non-null value arrives. A null value removes the
	 * entry because ConcurrentHashMap rejects null values.
	 */
	protected void putCachedValue(String fieldName, Object value){
		if(valueCache == null){
			if(value == null){
				return;
			}
			valueCache = new ConcurrentHashMap<String, Object>();
			}
		if(value != null){
			valueCache.put(fieldName, value);
		}
		else{
			valueCache.remove(fieldName);
		}
	}

	protected void clearCache(){
		if(valueCache != null){
			valueCache.clear();
		}
	}

	@Override
	public Object clone() {
		// The copy gets its own JSONObject from clone(), but no observer, cache or changed flag.
		// If jsonObject is null, convertFrom rejects the null and the copy stays empty.
		return new ProductIdListAndReduceCash(this.jsonObject,false, true);
	}
	
	public ProductIdListAndReduceCash cloneThis() {
		return (ProductIdListAndReduceCash)clone();
	}
	
	public JSONObject confusionToRawObject(JSONObject confusionObject, boolean userClone) {
		return (confusionObject != null ? (userClone ? confusionObject.clone() : confusionObject) : confusionObject);
	}
	
	@Override
	public boolean convertFrom(Object object /*JSONObject or jsontext or ConvertibleMessage*/) {
		return convertFrom(object, false, false);
	}

	@Override
	public boolean convertFrom(Object object /*JSONObject or jsontext or ConvertibleMessage*/,boolean isConfusion) {
		return convertFrom(object, isConfusion, false);
	}
	
	@Override
	public boolean convertFrom(Object obj /*JSONObject or jsontext or ConvertibleMessage*/,boolean isConfusion, boolean useClone) {
		boolean ret = false;
		if(obj != null) {
			this.changed = false;
			if (obj instanceof JSONObject) {
				ret = true;
				this.clearCache();
				this.jsonObject = (!isConfusion ? (useClone ? ((JSONObject) obj)
							.clone() : (JSONObject) obj) : confusionToRawObject((JSONObject)obj,useClone));
			} else if (obj instanceof ConvertibleMessage ) {
				ret = true;
				this.clearCache();
				// Takes the other message's raw object and ignores isConfusion; without useClone
				// both instances share one JSONObject.
				this.jsonObject = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, useClone);
			} else if (obj instanceof String) {
				String ts = (String)obj;
				// Only text that starts with "{" is parsed, so " {}" with a leading space returns
				// false. A parse error from parseObject is not caught here, and the cache is
				// already cleared by then.
				if(ts.startsWith("{")) {
					this.clearCache();
					JSONObject tmp = JSONObject.parseObject((String)obj);
					this.jsonObject = ( !isConfusion ? (useClone ? tmp.clone() : tmp) : confusionToRawObject(tmp, useClone));
					ret = true;
				}
				else {
					//not support for other types
				}
			}
		}
		return ret;
	}
	
	@Override
	public boolean convertFromSuper(ConvertibleMessage superObj) {
		// With null, the instance reloads itself: _getAsObject(true) returns the same object
		// without cloning, convertFrom reinstalls it, the cache is cleared and changed goes back
		// to false.
		if(superObj == null) superObj = this;
		return convertFrom(superObj._getAsObject(true),true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage obj) {
		return convertTo(obj, false);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage obj, boolean useClone) {
		// The target adopts this instance's backing object, shared unless useClone is set. A null
		// backing object makes the target's convertFrom return false.
		return obj == null ? false : obj.convertFrom(jsonObject,false,useClone);
	}
	
	public List<String> getProductIdList() {
		if(jsonObject == null) return null;
		List<String> ret =(List<String>) getCachedValue("productIdList");
		// Null is never cached, so an absent field is decoded again on every call.
		if(ret == null) {
			ret = getProductIdListObj(jsonObject);
			putCachedValue("productIdList", ret);
		}
		return ret;
	}
	
			public Integer getReduceCash() {
		if(jsonObject == null) return null;
		Integer ret =(Integer) getCachedValue("reduceCash");
		if(ret == null) {
			ret = getReduceCashObj(jsonObject);
			putCachedValue("reduceCash", ret);
		}
		return ret;
	}
	
	public boolean hasChanged() {
		return changed;
	}

	public boolean merge(JSONObject obj, boolean isConfusion) {
		boolean ret = false;
		if(obj != null) {
			// changed is set before the copy, so it stays true even if a JSONException interrupts
			// the merge.
			changed = true;
			try {
				this.clearCache();
				obj = isConfusion ? confusionToRawObject(obj, false) : obj;
				this.ensureJsonObject();
				// A shallow top-level merge: incoming keys overwrite existing ones, values are
				// stored by reference, and the observer then gets a null field name.
				for(String key : obj.keySet()) {
					jsonObject.put(key, obj.get(key));
				}
				if(observer != null) observer.onChanged(null);
				ret = true;
			}
			catch(JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	@Override
	public boolean merge(ConvertibleMessage obj) {
		boolean ret = false;
		if(obj != null) {
			// Uses the other message's raw object without a clone.
			ret = merge((JSONObject)obj._getAsObject(false),false);
		}
		return ret;
	}

	
	public void setProductIdList(List<String> productIdListValue) {
		changed = true;
		ensureJsonObject();
		// The cache keeps the caller's list while the JSON gets an element copy, so the getter
		// returns the caller's instance until the cache is cleared. Null clears both.
		putCachedValue("productIdList", productIdListValue);
		setProductIdList(productIdListValue,jsonObject);
		if(observer != null) observer.onChanged("productIdList");
	}
	
			public void setReduceCash(Integer reduceCashValue) {
		changed = true;
		ensureJsonObject();
		putCachedValue("reduceCash", reduceCashValue);
		setReduceCash(reduceCashValue,jsonObject);
		if(observer != null) observer.onChanged("reduceCash");
	}

	
	public JSONObject toConfusionObject(JSONObject rawObject, boolean useClone) {
		return (rawObject != null ? (useClone ? rawObject.clone() : rawObject) : rawObject);
	}
	
	public String toJSONString() {
		return this.toString();
	}

	@Override
	public String toString() {
		// Prints "{}" when there is no backing object. Disabling circular reference detection
		// writes repeated references out in full instead of as "$ref" entries.
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect});
	}

}
