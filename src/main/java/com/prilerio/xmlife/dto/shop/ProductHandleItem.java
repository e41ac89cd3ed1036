/*
 * Wraps a fastjson JSONObject holding a "product" entry and a "superShopper" entry, and exposes
 * them as typed Product and SuperShopper values. Constructors and the static createFrom factories
 * fill an instance through convertFrom, which accepts a JSONObject, another ConvertibleMessage, or
 * a string starting with "{". Typed getters decode entries lazily through JsonConverter and keep
 * the results in a per-instance cache. Setters, _setField and merge write into the same
 * JSONObject, mark the item changed, update or drop cached values and notify an optional
 * ChangeObserver. Unless a clone is requested, the backing JSONObject is shared with whoever
 * supplied or requests it.
 */
package com.prilerio.xmlife.dto.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.supershopper.SuperShopper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ProductHandleItem implements ConvertibleMessage,RpcJsonSource, Serializable, Cloneable {
	/**
	 * Backing store, possibly null until ensureJson or convertFrom runs; _getRawJSONObject and
	 * _getRpcJSONObject hand it out directly, so edits made through them bypass the cache and the
	 * changed flag.
	 */
	protected JSONObject json;
	/**
	 * Set true by the setters, _setField and merge, and reset to false by convertFrom whenever it
	 * receives a non-null source.
	 */
	protected boolean changed;
	protected ChangeObserver observer;
	/**
	 * Created by putCached only when a non-null value is stored; maps a field name to its decoded
	 * Product or SuperShopper.
	 */
	private ConcurrentHashMap<String,Object> cache = null;
	public ProductHandleItem(){}
	
	public ProductHandleItem(JSONObject json , boolean isConfusion){
		this(json , isConfusion , false);
	}
	
	public ProductHandleItem(JSONObject json , boolean isConfusion , boolean isCloneNeeded){
		this();
		convertFrom( json , isConfusion , isCloneNeeded);
	}
	
	public ProductHandleItem(ConvertibleMessage src){
		this(src, false);
	}
	
	public ProductHandleItem(ConvertibleMessage src, boolean isConfusion){
		this(src,isConfusion,false);
	}
	
	public ProductHandleItem(ConvertibleMessage json , boolean isConfusion , boolean isCloneNeeded){
		this();
		convertFrom( json , isConfusion , isCloneNeeded);
	}
	
	/**
	 * All four lookup maps stay null until initTypeMaps builds them under the class lock.
	 */
	private static HashMap<String, Class<?>[]> genericTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		if (fieldName == null) return null;
		initTypeMaps();
		return genericTypes.get(fieldName);
	}

	private static void initTypeMaps() {
		synchronized(ProductHandleItem.class){
			// A non-null fieldTypes marks the maps as built, so every caller after the first
			// returns here without rebuilding.
			if (fieldTypes != null) return;
			genericTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
			confusionNames = new HashMap<String,String>();
			rawNames = new HashMap<String,String>();
			// The confusion constants equal the raw ones, so for "product" and "superShopper" both
			// name lookups return the name itself; any other name yields null.
			confusionNames.put(FIELD_PRODUCT_CONFUSION, FIELD_PRODUCT);
			confusionNames.put(FIELD_SUPERSHOPPER_CONFUSION, FIELD_SUPERSHOPPER);
			rawNames.put(FIELD_PRODUCT, FIELD_PRODUCT);
			rawNames.put(FIELD_SUPERSHOPPER, FIELD_SUPERSHOPPER);
			fieldTypes.put(FIELD_PRODUCT, Product.class);
			fieldTypes.put(FIELD_SUPERSHOPPER, SuperShopper.class);
		}
	}
	
	public static ProductHandleItem createFrom(JSONObject json , boolean isConfusion ){
		return createFrom(json , isConfusion , false);
	}
	public static ProductHandleItem createFrom(JSONObject json , boolean isConfusion , boolean isCloneNeeded){
		return createFrom((Object)json, isConfusion, isCloneNeeded);
	}

	public static ProductHandleItem createFrom(ConvertibleMessage src){
		return createFrom( src, false);
	}
	public static ProductHandleItem createFrom(ConvertibleMessage src, boolean isConfusion){
		return createFrom( src ,isConfusion, false);
	}
	public static ProductHandleItem createFrom(ConvertibleMessage src , boolean isConfusion , boolean isCloneNeeded){
		return createFrom( (Object)src, isConfusion, isCloneNeeded);
	}
	
	/**
	 * Every other factory funnels here; it returns null rather than an empty item when convertFrom
	 * rejects the source, e.g. null or the string "abc".
	 */
	public static ProductHandleItem createFrom(Object src , boolean isConfusion , boolean isCloneNeeded){
		ProductHandleItem info = new ProductHandleItem();
		if (!info.convertFrom( src , isConfusion , isCloneNeeded)) return null;
		return info;
	}
	
	public static ProductHandleItem createFrom(String jsonString) {
		return createFrom( jsonString, false);
	}
	
	public static ProductHandleItem createFrom(String jsonString, boolean isConfusion) {
		return createFrom( jsonString, isConfusion, false);
	}
	
	public static ProductHandleItem createFrom(String jsonString, boolean isConfusion, boolean isCloneNeeded) {
		return createFrom( (Object)jsonString , isConfusion , isCloneNeeded);
	}
	
	public static Product getProduct(JSONObject object){
		Product product = getProductObj(object);
		return (product == null)?null:product;
	}
	
	public static Product getProductObj(JSONObject object){
		try {
			Object t = (object == null)?null:object.get(FIELD_PRODUCT);
			// Any exception from decoding is printed and turned into null, so a caller cannot tell
			// a malformed entry from a missing one.
			Product product = (Product)JsonConverter.jsonObjectToObject(t, Product.class, null, 0, false);
			return product;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static SuperShopper getSuperShopper(JSONObject object){
		SuperShopper superShopper = getSuperShopperObj(object);
		return (superShopper == null)?null:superShopper;
	}
	
	public static SuperShopper getSuperShopperObj(JSONObject object){
		try {
			Object t = (object == null)?null:object.get(FIELD_SUPERSHOPPER);
			SuperShopper superShopper = (SuperShopper)JsonConverter.jsonObjectToObject(t, SuperShopper.class, null, 0, false);
			return superShopper;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Product productFrom(RpcJsonSource src){
		Product productValue = ((src == null)?null:getProductObj(src._getRpcJSONObject()));
		return (productValue == null)?null:(productValue);
	}
	
	public static void setProduct(Product product,JSONObject object){
		try {
			if(object != null){
				// A null product removes the key instead of storing a JSON null; a null target
				// object makes the call a no-op.
				if(product == null){
					object.remove(FIELD_PRODUCT);
				}else{
					object.put(FIELD_PRODUCT, (product == null)?null:product._getAsObject(false));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void setSuperShopper(SuperShopper superShopper,JSONObject object){
		try {
			if(object != null){
				if(superShopper == null){
					object.remove(FIELD_SUPERSHOPPER);
				}else{
					object.put(FIELD_SUPERSHOPPER, (superShopper == null)?null:superShopper._getAsObject(false));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static SuperShopper superShopperFrom(RpcJsonSource src){
		SuperShopper superShopperValue = ((src == null)?null:getSuperShopperObj(src._getRpcJSONObject()));
		return (superShopperValue == null)?null:(superShopperValue);
	}
	
	@Override
	public Set<String> _getAllFields(){
		// Returns the key set of the shared static map, i.e. the two field names.
		initTypeMaps();
		return confusionNames.keySet() ;
	}
	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}
	
	@Override
	public JSONObject _getAsJsonObject(boolean isConfusion) {
		return (JSONObject)_getAsObject(false ,isConfusion);
	}

	@Override
	public Number _getAsNumber(){
		String fieldName = _getDefalutField();
		try {
			// _getDefalutField returns null in this class, so this method and _getAsString return
			// null unless a subclass overrides it.
			return (fieldName == null)?null:(Number)JsonConverter.jsonObjectToObject(_getField(fieldName), Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@Override
	public Object _getAsObject() {
		return _getAsObject(false ,false);
	}
	@Override
	public Object _getAsObject(boolean isConfusion) {
		return _getAsObject(isConfusion, false);
	}
	@Override
	public Object _getAsObject(boolean isConfusion, boolean isCloneNeeded) {
		// With no backing object yet, an empty one is created and kept, so the caller never
		// receives null and later setters write into the same object.
		if (json == null){
			ensureJson();
			return isCloneNeeded?json.clone():json;
		}
		// toConfusionObject keeps the key names, returning either the same object or a clone.
		return isConfusion?toConfusionObject(json,isCloneNeeded):(isCloneNeeded?json.clone():json);
	}
	
	@Override
	public String _getAsString(){
		String fieldName = _getDefalutField();
		try {
			return (fieldName == null)?null:(String)JsonConverter.jsonObjectToObject(_getField(fieldName), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public String _getConfusionName(String name){
		initTypeMaps();
		String confusionName = confusionNames.get(name);
		return (confusionName == null)? null: confusionName;
	}
	@Override
	public String _getDefalutField(){
		return null;
	}
	@Override
	public Object _getField(String name) {
		return (json == null)?null:json.get(name);
	}
	@Override
	public Class<?> _getFieldType(String fieldName) {
		if (fieldName == null) return null;
		initTypeMaps();
		return fieldTypes.get(fieldName);
	}
	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}
	
	public JSONObject _getRawJSONObject(){
		return json;
	}
	
	public String _getRawName(String name){
		initTypeMaps();
		String rawName = rawNames.get(name);
		return (rawName == null)?null:rawName;
	}
	
	@Override
	public JSONObject _getRpcJSONObject() {
		return json;
	}
	@Override
	public boolean _setField(String name, Object value){
		// changed is set before the write is attempted, so it stays true even when conversion
		// fails and false is returned.
		changed = true;
		ensureJson();
		// Dropping the cached entry makes the next typed getter decode the newly written value.
		this.putCached(name, null);
		try {
			// A null value is stored as an explicit JSON null under the key, unlike setProduct,
			// which removes the key.
			json.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (observer != null) observer.onChanged(name);
		return true;
	}
	public ProductHandleItem _setJSONObject(JSONObject object){
		// Cached values belonged to the previous object and would be stale; the changed flag and
		// observer are left alone.
		clearCache();
		json = object;
		return this;
	}
	
	@Override
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}
	protected Object getCached(String key){
		return (cache == null)?null:cache.get(key);
	}
	protected void ensureJson(){
		if (this.json == null){
			this.json = new JSONObject();
		}
	}
	protected void putCached(String key, Object object){
		// Avoids allocating a map only to remove from it; null values are routed to remove because
		// ConcurrentHashMap rejects null values.
		if (cache == null ){
			if (object ==null) return;
			cache = new ConcurrentHashMap<String,Object>();
		}
		if (object != null){
			cache.put(key, object);
		}else{
			cache.remove(key);
		}
	}
	protected void clearCache(){
		if (cache != null) cache.clear();
	}
	
	@Override
	public Object clone() {
	    // The copy goes through convertFrom with isCloneNeeded set, so it gets a cloned JSONObject
	    // and an empty cache; the observer and changed flag are not carried over, and a null json
	    // leaves the copy with a null json.
	    return new ProductHandleItem(json , false , true);
	}
	
	public ProductHandleItem cloneThis(){
		return (ProductHandleItem)this.clone();
	}
	
	public JSONObject confusionToRawObject(JSONObject  jsonObj,boolean isCloneNeeded){
		if (jsonObj ==null) return jsonObj;
		return (isCloneNeeded)?jsonObj.clone():jsonObj;
	}
	@Override
	public boolean convertFrom(Object src){
		return convertFrom(src , false);
	}
	
	@Override
	public boolean convertFrom(Object src , boolean isConfusion){
		return convertFrom(src, isConfusion, false);
	}
	@Override
	public boolean convertFrom(Object src , boolean isConfusion ,boolean isCloneNeeded){
		// A null source returns false with every field, including changed, untouched.
		if ( src == null) return false;
		changed = false;
		if (src instanceof JSONObject) {
			clearCache();
			JSONObject jsonObj = (JSONObject)src;
			if(isConfusion){
				json  = confusionToRawObject(jsonObj , isCloneNeeded);
			}else{
				json = isCloneNeeded?jsonObj.clone():jsonObj;
			}
			return true;
		}
		if (src instanceof ConvertibleMessage) {
			clearCache();
			// For another message its non-confusion form is taken, so isConfusion has no effect on
			// this path.
			JSONObject jsonObj = (JSONObject)((ConvertibleMessage)src)._getAsObject(false, isCloneNeeded);
			json = (jsonObj);
			return true;
		}
		// Only strings whose first character is "{" are parsed, so leading whitespace makes this
		// return false; a malformed string throws out of parseObject after the cache has already
		// been cleared.
		if (src instanceof String && ((String)src).startsWith("{")){
			clearCache();
			JSONObject jsonObj = JSONObject.parseObject((String)src);
			if(isConfusion){
				json  = confusionToRawObject(jsonObj , isCloneNeeded);
			}else{
				json = isCloneNeeded?jsonObj.clone():jsonObj;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public boolean convertFromSuper(ConvertibleMessage src){
		ConvertibleMessage t = src;
		if(t == null){
			t = this;
		}
		// With a null source this re-reads its own confusion form; otherwise it reads the source's
		// confusion form, and both are treated as confusion input.
		return  convertFrom( t._getAsObject(true) , true);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage dest){
		return convertTo(dest,false);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage dest ,boolean isCloneNeeded){
		if (dest == null) return false;
		// The destination receives this item's raw json; without cloning both then share one
		// object, and a null json reaches dest.convertFrom as null, which this class rejects.
		return dest.convertFrom(json , false, isCloneNeeded);
	}

	public static final String FIELD_PRODUCT = "product";
	public static final String FIELD_PRODUCT_CONFUSION = "product";
	public static final String FIELD_SUPERSHOPPER = "superShopper";
	public static final String FIELD_SUPERSHOPPER_CONFUSION = "superShopper";


	public Product getProduct(){
		if (json == null) return null;
		// A cache hit is returned directly; on a miss the entry is decoded and cached, but a null
		// result is not cached, so an absent product is decoded again on each call.
		Product product = (Product)getCached(FIELD_PRODUCT);
		if (product == null){
			product = getProductObj(json);
			putCached(FIELD_PRODUCT, product);
		}
		return (product == null)?(null):product;
	}
	
	public SuperShopper getSuperShopper(){
		if (json == null) return null;
		SuperShopper superShopper = (SuperShopper)getCached(FIELD_SUPERSHOPPER);
		if (superShopper == null){
			superShopper = getSuperShopperObj(json);
			putCached(FIELD_SUPERSHOPPER, superShopper);
		}
		return (superShopper == null)?(null):superShopper;
	}

	public boolean hasChanged(){
		return changed;
	}
	
	/**
	 *  将原json的字段覆盖 
	 */
	public boolean merge(JSONObject src , boolean isConfusion ){
		if (src == null) return false;
		// changed is set before the try block and stays true even if the merge fails.
		changed = true;
		try {
			clearCache();
			JSONObject fromJson = src;
			if(isConfusion){
				fromJson =  confusionToRawObject(fromJson,false);
			}
			ensureJson();
			// Shallow merge: each top-level key of the source overwrites the same key here, nested
			// objects are replaced whole, and values are shared with the source rather than
			// copied.
			for (String key : fromJson.keySet()){
				json.put(key, fromJson.get(key));
			}
			// A null field name tells the observer that any number of fields may have changed.
			if ( observer != null) observer.onChanged(null);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public boolean merge(ConvertibleMessage src ){
		if (src == null) return false;
		JSONObject fromJson = (JSONObject)src._getAsObject(false);
		return merge(fromJson , false);
	}
	
	public void setProduct(Product product ) {
		changed = true;
		ensureJson();
		// The given instance itself is cached, so getProduct returns that same object; later
		// changes to it are not reflected in json.
		putCached(FIELD_PRODUCT, product);
		setProduct(product , json );
		if ( observer != null) observer.onChanged(FIELD_PRODUCT);
	}
	
	public void setSuperShopper(SuperShopper superShopper ) {
		changed = true;
		ensureJson();
		putCached(FIELD_SUPERSHOPPER, superShopper);
		setSuperShopper(superShopper , json );
		if ( observer != null) observer.onChanged(FIELD_SUPERSHOPPER);
	}
	
	public JSONObject toConfusionObject(JSONObject  jsonObj,boolean isCloneNeeded){
		if (jsonObj ==null) return jsonObj;
		return (isCloneNeeded)?jsonObj.clone():jsonObj;
	}
	
	public String toJSONString() {
		return this.toString();
	}
	
	/** @return JSON字符串 */
	@Override
	public String toString() {
		// A null json prints as "{}" without creating an object; DisableCircularReferenceDetect
		// writes repeated references out in full rather than as "$ref" markers.
		return (json == null)?"{}":JSON.toJSONString(json  , SerializerFeature.DisableCircularReferenceDetect);
	}
}
