/*
 * Holds one product sale record as a fastjson JSONObject and exposes its five fields (num, price,
 * productId, productName, sellerId) through typed getters and setters. Getters decode a field from
 * jsonObject through JsonConverter and cache the decoded value in the extras map. Setters write
 * both the cache and jsonObject, set changed and notify the observer. Constructors and createFrom
 * both route through convertFrom, and the data leaves as JSON through _getAsObject, convertTo or
 * toString. Confused and raw field names are the same strings, so each confusion conversion only
 * chooses between returning the object itself and returning a clone.
 */
package com.prilerio.xmlife.dto.manager;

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

public class ProductSale implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * Each *_CONFUSION name holds the same string as its raw counterpart, so the mappings built in
     * initMaps send every field to itself and a confused JSON object needs no key renaming.
     */
    public static final String FIELD_NUM_CONFUSION = "num";
	
	public static final String FIELD_PRICE_CONFUSION = "price";
	
	public static final String FIELD_PRODUCTID_CONFUSION = "productId";
	
	public static final String FIELD_PRODUCTNAME_CONFUSION = "productName";
	
	public static final String FIELD_SELLERID_CONFUSION = "sellerId";
	
	public static final String FIELD_NUM = "num";
	
	public static final String FIELD_PRICE = "price";
	
	public static final String FIELD_PRODUCTID = "productId";
	
	public static final String FIELD_PRODUCTNAME = "productName";
	
	public static final String FIELD_SELLERID = "sellerId";
	
	/**
	 * initMaps creates this map but puts no entries in it, so _getGenricFieldTypeStatic yields
	 * null for every field name.
	 */
	private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
    
    /**
     * Maps each raw field name to its declared Java type; num and price are registered as
     * int.class even though their getters decode through Integer.
     */
    private static HashMap<String, Class<?>> fieldTypes = null;
    /** 包含所有字段(混淆)的名称 */
    private static HashMap<String, String> confusionNames = null;
    /** 包含所有字段(原生)的名称 */
    private static HashMap<String, String> rawNames = null;
    
    /**
     * Backing store for all fields. It stays null until a setter, _setField, merge,
     * ensureJsonObject or a successful convertFrom supplies one, and while null the getters return
     * 0 or null. The object passed in is kept as is unless a clone flag asks for a copy.
     */
    protected JSONObject jsonObject;
    
    /**
     * Set true by every setter, _setField and merge. convertFrom resets it to false for any
     * non-null input, including one it then rejects.
     */
    protected boolean changed;
    
    /**
     * Receives onChanged with the field name after each instance setter and _setField, and with
     * null after merge.
     */
    protected ChangeObserver observer;
    
    /**
     * 额外属性(不写入JSON)
     */
    private ConcurrentHashMap<String, Object> extras = null;
	
    /**
     * Leaves jsonObject and extras null, so every getter returns its default until data is set.
     */
    public ProductSale() {
        
    }
    
	/**
	 * Passes clone as false, so the instance shares the caller's JSONObject and later edits
	 * through either side are seen by both.
	 */
	public ProductSale(JSONObject jsonObj, boolean confusion) {
		this(jsonObj, confusion, false);
	}

	/**
	 * The boolean from convertFrom is ignored, so a null or unsupported input yields an empty
	 * instance rather than failing; createFrom returns null in that case instead.
	 */
	public ProductSale(JSONObject jsonObj, boolean confusion, boolean clone) {
		this();
		convertFrom(jsonObj, confusion, clone);
	}
	
	public ProductSale(ConvertibleMessage jsonSource) {
		this(jsonSource, false, false);
	}

	public ProductSale(ConvertibleMessage jsonSource, boolean confusion) {
		this(jsonSource, confusion, false);
	}
	
	/**
	 * For a ConvertibleMessage source, convertFrom ignores confusion and asks the source for its
	 * raw object, cloned when clone is true.
	 */
	public ProductSale(ConvertibleMessage jsonSource, boolean confusion, boolean clone) {
		this();
		convertFrom(jsonSource, confusion, clone);
	}
	
	/**
	 * The (Object) casts in these overloads all route to the Object overload below, which does the
	 * work.
	 */
	public static ProductSale createFrom(JSONObject jsonObj, boolean confusion) {
		return createFrom((Object)jsonObj, confusion, false);
	}

	public static ProductSale createFrom(JSONObject jsonObj, boolean confusion, boolean clone) {
		return createFrom((Object)jsonObj, confusion, clone);
	}
	
	public static ProductSale createFrom(ConvertibleMessage jsonSource) {
		return createFrom((Object)jsonSource, false, false);
	}
	
	public static ProductSale createFrom(ConvertibleMessage jsonSource, boolean confusion) {
		return createFrom((Object)jsonSource, confusion, false);
	}
	
	public static ProductSale createFrom(ConvertibleMessage jsonSource, boolean confusion, boolean clone) {
		return createFrom((Object)jsonSource, confusion, clone);
	}
	
	/**
	 * Returns null when convertFrom rejects the input: a null source, a type other than
	 * JSONObject, ConvertibleMessage or String, or a string not starting with "{".
	 */
	public static ProductSale createFrom(Object jsonSource, boolean confusion, boolean clone) {
		ProductSale mgsObj = new ProductSale();
		if (!mgsObj.convertFrom(jsonSource, confusion, clone)) {
			return null;
		}
		return mgsObj;
	}
	
	
	/**
	 * Only a string whose first character is "{" is parsed; for example " {\"num\":1}" with a
	 * leading space or "[1]" makes this return null.
	 */
	public static ProductSale createFrom(String jsonStr) {
		return createFrom((Object)jsonStr, false, false);
	}
	public static ProductSale createFrom(String jsonStr, boolean confusion) {
		return createFrom((Object)jsonStr, confusion, false);
	}
	public static ProductSale createFrom(String jsonStr, boolean confusion, boolean clone) {
		return createFrom((Object)jsonStr, confusion, clone);
	}

	/**
	 * A missing key, a null object or a failed conversion all give 0, so a stored 0 and an absent
	 * field look the same here; use getNumObj to tell them apart.
	 */
	public static int getNum(JSONObject jsonSource) {
		Integer fieldVal = getNumObj(jsonSource);
		return fieldVal != null ? fieldVal : 0;
	}
	
	/**
	 * Any exception from the conversion is printed and swallowed, so callers see null exactly as
	 * if the key were absent.
	 */
	public static Integer getNumObj(JSONObject jsonSource) {
		Integer fieldVal = null;
        try {
			fieldVal = (Integer)JsonConverter.jsonObjectToObject((jsonSource == null ? null : jsonSource.get(FIELD_NUM)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }		
		return fieldVal;
	}
	
	/**
	 * A cached value from extras wins over jsonObject. A null decode is not kept because putExtra
	 * removes the key on null, so for an object without "num" every call decodes again and returns
	 * 0.
	 */
	public int getNum(){
		if (jsonObject == null) {
			return 0;
		}
		Integer fieldVal = (Integer)getExtra(FIELD_NUM);
		if (fieldVal != null) {
			return fieldVal;
		}
		
		fieldVal = getNumObj(jsonObject);
		putExtra(FIELD_NUM, fieldVal);	
		
		return fieldVal != null ? fieldVal : 0;
	}
	
	/**
	 * Reads through _getRpcJSONObject, so any RpcJsonSource works; a null source or missing field
	 * gives 0.
	 */
	public static int numFrom(RpcJsonSource jsonSource) {
		Integer fieldVal = (jsonSource == null ? null : getNumObj(jsonSource._getRpcJSONObject()));
		return fieldVal != null ? fieldVal : 0;
	}

	/**
	 * Same decoding and exception handling as getNumObj, applied to the "price" key.
	 */
	public static Integer getPriceObj(JSONObject jsonSource) {
		Integer fieldVal = null;
        try {
			fieldVal = (Integer)JsonConverter.jsonObjectToObject((jsonSource == null ? null : jsonSource.get(FIELD_PRICE)), Integer.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }		
		return fieldVal;
	}
	
	public static int getPrice(JSONObject jsonSource) {
		Integer fieldVal = getPriceObj(jsonSource);
		return fieldVal != null ? fieldVal : 0;
	}
	
	/**
	 * Uses the same cache path as getNum: an extras hit returns at once, otherwise the decoded
	 * value is cached when non-null and 0 stands in for absence.
	 */
	public int getPrice(){
		if (jsonObject == null) {
			return 0;
		}
		Integer fieldVal = (Integer)getExtra(FIELD_PRICE);
		if (fieldVal != null) {
			return fieldVal;
		}
		
		fieldVal = getPriceObj(jsonObject);
		putExtra(FIELD_PRICE, fieldVal);	
		
		return fieldVal != null ? fieldVal : 0;
	}
	
	public static int priceFrom(RpcJsonSource jsonSource) {
		Integer fieldVal = (jsonSource == null ? null : getPriceObj(jsonSource._getRpcJSONObject()));
		return fieldVal != null ? fieldVal : 0;
	}

	/**
	 * Decodes "productId" as a String; conversion errors are printed and give null.
	 */
	public static String getProductIdObj(JSONObject jsonSource) {
		String fieldVal = null;
        try {
        	fieldVal = (String)JsonConverter.jsonObjectToObject((jsonSource == null ? null : jsonSource.get(FIELD_PRODUCTID)), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }		
		return fieldVal;
	}
	
	public static String getProductId(JSONObject jsonSource) {
		String fieldVal = getProductIdObj(jsonSource);
		return fieldVal != null ? fieldVal : null;
	}
	
	/**
	 * A non-null cached id is returned directly; otherwise the id is decoded from jsonObject and
	 * cached unless it is null.
	 */
	public String getProductId(){
		if (jsonObject == null) {
			return null;
		}
		String fieldVal = (String)getExtra(FIELD_PRODUCTID);
		if (fieldVal != null) {
			return fieldVal;
		}
		
		fieldVal = getProductIdObj(jsonObject);
		putExtra(FIELD_PRODUCTID, fieldVal);	
		
		return fieldVal != null ? fieldVal : null;
	}
	
	public static String productIdFrom(RpcJsonSource jsonSource) {
		String fieldVal = (jsonSource == null ? null : getProductIdObj(jsonSource._getRpcJSONObject()));
		return fieldVal != null ? fieldVal : null;
	}

	/**
	 * Decodes the "productName" entry, written by setProductName as a JSONArray, into a String
	 * array; conversion errors are printed and give null.
	 */
	public static String[] getProductNameObj(JSONObject jsonSource) {
		String[] fieldVal = null;
        try {
        	fieldVal = (String[])JsonConverter.jsonObjectToObject((jsonSource == null ? null : jsonSource.get(FIELD_PRODUCTNAME)), String[].class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }		
		return fieldVal;
	}
	
	public static String[] getProductName(JSONObject jsonSource) {
		String[] fieldVal = getProductNameObj(jsonSource);
		return fieldVal != null ? fieldVal : null;
	}
	
	/**
	 * A cache hit returns the very array held in extras, so the same reference goes to every
	 * caller until extras is cleared or the field is set again.
	 */
	public String[] getProductName(){
		if (jsonObject == null) {
			return null;
		}
		String[] fieldVal = (String[])getExtra(FIELD_PRODUCTNAME);
		if (fieldVal != null) {
			return fieldVal;
		}
		
		fieldVal = getProductNameObj(jsonObject);
		putExtra(FIELD_PRODUCTNAME, fieldVal);	
		
		return fieldVal != null ? fieldVal : null;
	}
	
	public static String[] productNameFrom(RpcJsonSource jsonSource) {
		String[] fieldVal = (jsonSource == null ? null : getProductNameObj(jsonSource._getRpcJSONObject()));
		return fieldVal != null ? fieldVal : null;
	}

	/**
	 * Decodes "sellerId" as a String, returning null on a missing key, a null object or a
	 * conversion error.
	 */
	public static String getSellerIdObj(JSONObject jsonSource) {
		String fieldVal = null;
        try {
        	fieldVal = (String)JsonConverter.jsonObjectToObject((jsonSource == null ? null : jsonSource.get(FIELD_SELLERID)), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }		
		return fieldVal;
	}
	
	public static String getSellerId(JSONObject jsonSource) {
		String fieldVal = getSellerIdObj(jsonSource);
		return fieldVal != null ? fieldVal : null;
	}
	
	/**
	 * Like getProductId, a null result is never cached, so a missing seller id is decoded again on
	 * each call.
	 */
	public String getSellerId(){
		if (jsonObject == null) {
			return null;
		}
		String fieldVal = (String)getExtra(FIELD_SELLERID);
		if (fieldVal != null) {
			return fieldVal;
		}
		
		fieldVal = getSellerIdObj(jsonObject);
		putExtra(FIELD_SELLERID, fieldVal);	
		
		return fieldVal != null ? fieldVal : null;
	}
	
	public static String sellerIdFrom(RpcJsonSource jsonSource) {
		String fieldVal = (jsonSource == null ? null : getSellerIdObj(jsonSource._getRpcJSONObject()));
		return fieldVal != null ? fieldVal : null;
	}

	/**
	 * Returns the key set of the static confusionNames map, which holds the raw field names, and
	 * that key set is a view of the map itself.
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
	public JSONObject _getAsJsonObject(boolean confusion) {
		return (JSONObject)_getAsObject(false, confusion);
	}
	
	/**
	 * _getDefalutField returns null in this class, so this method returns null before any
	 * conversion is tried.
	 */
	@Override
	public Number _getAsNumber() {
		Number numResult = null;
		String defaultField = this._getDefalutField();
		if (defaultField == null) {
			return null;
		}
		try {
			numResult = (Number)JsonConverter.jsonObjectToObject(_getField(defaultField), Number.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
		return numResult;
	}
	
	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}
	
	@Override
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}
	
	/**
	 * When jsonObject is null it is created empty first, so even a read leaves the instance with a
	 * non-null object. The confusion flag then only matters through toConfusionObject, which gives
	 * the same result as the raw branch.
	 */
	@Override
	public Object _getAsObject(boolean confusion, boolean clone) {
		if (jsonObject == null) {
			ensureJsonObject();
			return (clone ? jsonObject.clone() : jsonObject);
		} else {
			if (!confusion) {
				return (clone ? jsonObject.clone() : jsonObject);
			} else {
				return (toConfusionObject(jsonObject, clone));
			}
		}
	}
	
	/**
	 * As with _getAsNumber, the null default field makes this return null here.
	 */
	@Override
	public String _getAsString() {
		String strResult = null;
		String defaultField = this._getDefalutField();
		if (defaultField == null) {
			return null;
		}
		try {
			strResult = (String)JsonConverter.jsonObjectToObject(_getField(defaultField), String.class, null, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
		return strResult;
	}

	/**
	 * Returns null for any name not among the five fields.
	 */
	public String _getConfusionName(String field) {
		initMaps();
		String strResult = confusionNames.get(field);
		return strResult != null ? strResult : null;
	}

	@Override
    public String _getDefalutField() {
        return null;
    }
	
	@Override
	public Object _getField(String field) {
		return jsonObject == null ? null : jsonObject.get(field);
	}
	
	/**
	 * The null check comes before initMaps because HashMap.get(null) would just miss, and this
	 * returns null without touching the lock.
	 */
	@Override
	public Class<?> _getFieldType(String field) {
		if (field == null) {
			return null;
		}
		initMaps();
		return fieldTypes.get(field);
	}
	
	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}
	
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
    	if (field == null) {
    		return null;
    	}
		initMaps();
    	return fieldGenericTypes.get(field);
	}
	
	/**
	 * Returns the live object, not a copy, so changes made through it skip changed, the observer
	 * and the extras cache.
	 */
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}
	
	public String _getRawName(String field) {
		initMaps();
		String strResult = rawNames.get(field);
		return strResult != null ? strResult : null;
	}
	
	/**
	 * Same live object as _getRawJSONObject, handed to the static *From readers.
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}
	
	@Override
	public boolean _setField(String field, Object value) {
		changed = true;
		ensureJsonObject();
		// The cached decode of this field is dropped so the next getter rereads jsonObject. A
		// null value is stored as null.
		putExtra(field, null);
		try {
			// The value is converted using its runtime class. A JSONException returns false
			// without notifying the observer, though changed is already true and the cached entry
			// already dropped.
			jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
	        e.printStackTrace();
	        return false;
        }
		if (observer != null) {
			observer.onChanged(field);
		}
		return true;
	}
	
	/**
	 * Extras are cleared here, so getters decode values from the new object; changed is not
	 * touched.
	 */
	public ProductSale _setJSONObject(JSONObject jsonObj) {
		this.clearExtras();
		this.jsonObject = jsonObj;
		return this;
	}
	
	/**
	 * Only one observer is held; setting another replaces the first, and null stops notifications.
	 */
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}
	
	/**
	 * 获取额外属性
	 */
	protected Object getExtra(String key) {
		// Returns null both when no extras map exists yet and when the key is absent.
		return extras == null ? null : extras.get(key);
	}
	
	/**
	 * 确保jsonObject有值(非null)
	 */
	protected void ensureJsonObject() {
		// Called by setters and merge before writing so they never write into a null object.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}
	
	/**
	 * 设置额外属性
	 */
	protected void putExtra(String key, Object value) {
		// The map is created only for the first non-null value. A null value removes the key, so
		// extras never holds null and a null getter result is always decoded afresh.
		if (extras == null ) {
			if (value == null) {
				return;
			}
			extras = new ConcurrentHashMap<String, Object>();
		}
		if (value != null) {
			extras.put(key, value);
		} else {
			extras.remove(key);
		}
	}
	
	/**
	 * 清楚所有额外的属性
	 */
	protected void clearExtras() {
		// Keeps the map instance and only empties it, so later putExtra calls reuse it.
		if (extras != null ) {
			extras.clear();
		}
	}
	
	@Override
    public Object clone() {
        // Builds the copy through the clone constructor, so the copy gets a cloned jsonObject,
        // empty extras, changed false and no observer. If jsonObject is null, convertFrom rejects
        // it and the copy is simply empty.
        return new ProductSale(this.jsonObject,false,true);
    }
	
	public ProductSale cloneThis(){
		return (ProductSale)clone();
	}
	
	/**
	 * Because confused and raw names are identical, no keys are renamed; the object comes back as
	 * is, or as a JSONObject.clone() when clone is true.
	 */
	public JSONObject confusionToRawObject(JSONObject rawJSONObject, boolean clone) {
		if (rawJSONObject == null) {
			return rawJSONObject;
		}
		if (clone) {
			return rawJSONObject.clone();
		}
		return rawJSONObject;
	}
	
	@Override
	public boolean convertFrom(Object jsonSource) {
		return convertFrom(jsonSource, false, false);
	}
	
	@Override
	public boolean convertFrom(Object jsonSource, boolean confusion) {
		return convertFrom(jsonSource, confusion, false);
	}
	
	@Override
	public boolean convertFrom(Object rawObject, boolean confusion, boolean clone) {
		// Only a null input returns here with changed left untouched; every other input resets
		// changed below, even one that ends up rejected.
		if (rawObject == null) {
			return false;
		}
		changed = false;
		// Extras are cleared only inside accepted branches, so a rejected input keeps both the old
		// cache and the old jsonObject.
		if (rawObject instanceof JSONObject) {
			clearExtras();
			JSONObject _jsonObject = (JSONObject)rawObject;
			if (confusion) {
				_jsonObject = confusionToRawObject(_jsonObject, clone);
			} else {
				_jsonObject = clone ? _jsonObject.clone() : _jsonObject;
			}
			this.jsonObject = _jsonObject;
		} else if (rawObject instanceof ConvertibleMessage) {
			clearExtras();
			// The source's own object is taken without renaming, so the confusion flag has no
			// effect in this branch.
			JSONObject _jsonObject = (JSONObject)((ConvertibleMessage)rawObject)._getAsObject(false, clone);
			this.jsonObject = _jsonObject;
		} else if (rawObject instanceof String && ((String)rawObject).startsWith("{")) {
			clearExtras();
			// Extras are already cleared when parsing starts, so if fastjson throws on malformed
			// text the cache is empty and changed is false while jsonObject still holds the old
			// object.
			JSONObject _jsonObject = JSONObject.parseObject((String)rawObject);
			if (confusion) {
				_jsonObject = confusionToRawObject(_jsonObject, clone);
			} else {
				_jsonObject = clone ? _jsonObject.clone() : _jsonObject;
			}
			this.jsonObject = _jsonObject;
		} else {
			return false;
		}
		return true;
	}
	
	@Override
	public boolean convertFromSuper(ConvertibleMessage superMessage) {
		if (superMessage == null) {
			superMessage = this;
		}
		Object superJson = superMessage._getAsObject(true);
		return convertFrom(superJson, true);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage targetMgsObj) {
		return convertTo(targetMgsObj, false);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage targetMgsObj, boolean cloneIfCompatible) {
		return (targetMgsObj == null ? false : targetMgsObj.convertFrom(jsonObject, false, cloneIfCompatible));
	}

	public boolean hasChanged() {
		return changed;
	}
	
	/**
	 * Copies only top-level keys; a key in src overwrites the same key here and nested values are
	 * shared, not cloned. An empty src still sets changed and calls the observer with null.
	 */
	public boolean merge(JSONObject src, boolean confusion) {
		if (src == null) {
			return false;
		}
		changed = true;
		try {
			clearExtras();
			if (confusion) {
				src = confusionToRawObject(src, false);
			}
			ensureJsonObject();
			for (String key:src.keySet()) {
				jsonObject.put(key, src.get(key));
			}
			if (observer != null) {
				observer.onChanged(null);
			}
		} catch (JSONException e) {
	        e.printStackTrace();
	        return false;
        }
		
		return true;
	}
	
	@Override
	public boolean merge(ConvertibleMessage jsonObject) {
		return (jsonObject == null ? false : merge((JSONObject)jsonObject._getAsObject(false), false));
	}
	
	/**
	 * The cache is written before the JSON, so getNum returns num at once without decoding; the
	 * observer runs last, after both are updated.
	 */
	public void setNum(int num){
		changed = true;
		ensureJsonObject();
		putExtra(FIELD_NUM, num);
		setNum(num, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_NUM);
		}
	}
	/**
	 * The static setters write a JSONObject directly and touch no changed flag, cache or observer;
	 * a null object is silently ignored.
	 */
	public static void setNum(int num, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_NUM, num);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
		}
	}

	
	public void setPrice(int price){
		changed = true;
		ensureJsonObject();
		putExtra(FIELD_PRICE, price);
		setPrice(price, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_PRICE);
		}
	}
	public static void setPrice(int price, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_PRICE, price);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
		}
	}

	
	public void setProductId(String type){
		changed = true;
		ensureJsonObject();
		putExtra(FIELD_PRODUCTID, type);
		setProductId(type, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_PRODUCTID);
		}
	}
	/**
	 * A null id removes the key rather than storing null, so a later getter sees a missing field
	 * and returns null; _setField, by contrast, stores an explicit null.
	 */
	public static void setProductId(String type, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (type == null) {
					jsonObject.remove(FIELD_PRODUCTID);
				} else {
					jsonObject.put(FIELD_PRODUCTID, type);
				}
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
		}
	}

	
	/**
	 * The cache keeps the array passed in while jsonObject gets a new JSONArray of its elements,
	 * so that array stays shared with getProductName but not with the JSON or toString.
	 */
	public void setProductName(String[] productName){
		changed = true;
		ensureJsonObject();
		putExtra(FIELD_PRODUCTNAME, productName);
		setProductName(productName, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_PRODUCTNAME);
		}
	}
	/**
	 * A null array removes "productName"; an empty array writes an empty JSONArray, which is kept
	 * as a present but empty field.
	 */
	public static void setProductName(String[] productName, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (productName == null) {
					jsonObject.remove(FIELD_PRODUCTNAME);
				} else {
					JSONArray jsonArray = (productName == null ? null : new JSONArray());
					if (productName != null) {
						for (String obj:productName) {
							jsonArray.add(obj);
						}
					}
					jsonObject.put(FIELD_PRODUCTNAME, jsonArray);
				}
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
		}
	}

	
	/**
	 * Follows the same cache-then-JSON order as the other setters, notifying with FIELD_SELLERID.
	 */
	public void setSellerId(String locationId){
		changed = true;
		ensureJsonObject();
		putExtra(FIELD_SELLERID, locationId);
		setSellerId(locationId, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_SELLERID);
		}
	}
	/**
	 * A null argument removes "sellerId" from the object instead of storing a JSON null.
	 */
	public static void setSellerId(String locationId, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (locationId == null) {
					jsonObject.remove(FIELD_SELLERID);
				} else {
					jsonObject.put(FIELD_SELLERID, locationId);
				}
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
		}
	}

	
	/**
	 * Mirror of confusionToRawObject: names need no mapping, so the object or its clone is
	 * returned.
	 */
	public JSONObject toConfusionObject(JSONObject rawJSONObject, boolean clone) {
		if (rawJSONObject == null) {
			return rawJSONObject;
		}
		if (clone) {
			return rawJSONObject.clone();
		}
		return rawJSONObject;
	}
	
	public String toJSONString() {
		return toString();
	}
	
	@Override
	public String toString() {
		// A null jsonObject prints as "{}" without creating one. DisableCircularReferenceDetect
		// makes fastjson write repeated references in full instead of as "$ref" paths.
		return (jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect));
	}
	
	/**
	 * Locks on the class each call, but the maps are built only once, when fieldTypes is still
	 * null. All four maps are assigned inside the lock and are not modified afterwards.
	 */
	private static void initMaps() {
		synchronized (ProductSale.class) {
			if (fieldTypes == null) {
				fieldGenericTypes = new HashMap<String, Class<?>[]>();
				
				fieldTypes = new HashMap<String, Class<?>>();
				
				confusionNames = new HashMap<String, String>();
				
				rawNames = new HashMap<String, String>();
				
				confusionNames.put(FIELD_NUM, FIELD_NUM_CONFUSION);
				confusionNames.put(FIELD_PRICE, FIELD_PRICE_CONFUSION);
				confusionNames.put(FIELD_PRODUCTID, FIELD_PRODUCTID_CONFUSION);
				confusionNames.put(FIELD_PRODUCTNAME, FIELD_PRODUCTNAME_CONFUSION);
				confusionNames.put(FIELD_SELLERID, FIELD_SELLERID_CONFUSION);
				
				rawNames.put(FIELD_NUM, FIELD_NUM);
				rawNames.put(FIELD_PRICE, FIELD_PRICE);
				rawNames.put(FIELD_PRODUCTID, FIELD_PRODUCTID);
				rawNames.put(FIELD_PRODUCTNAME, FIELD_PRODUCTNAME);
				rawNames.put(FIELD_SELLERID, FIELD_SELLERID);
				
				fieldTypes.put(FIELD_NUM, int.class);
				fieldTypes.put(FIELD_PRICE, int.class);
				fieldTypes.put(FIELD_PRODUCTID, String.class);
				fieldTypes.put(FIELD_PRODUCTNAME, String[].class);
				fieldTypes.put(FIELD_SELLERID, String.class);
				
			}
		}
	}

}
