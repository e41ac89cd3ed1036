/*
 * Wraps one category record held as a fastjson JSONObject in the inherited mObj and gives typed
 * read and write access to sixteen keys, three of which (brands, products, subcategories) hold
 * lists of nested records. Data enters through the constructors, createFrom, convertFrom, merge or
 * _setJSONObject, and leaves through _getAsObject, toString or convertTo. Each instance getter
 * reads mObj once, converts the value with JsonConverter, and keeps the result in the inherited
 * per-key cache until a setter, convertFrom, merge or _setJSONObject replaces or clears it.
 * Instance setters update the cache, then mObj, then tell the optional observer the key name.
 * Static lookup tables describing each key's name and type are built lazily on first use and
 * shared by all instances.
 */
package com.prilerio.xmlife.dto.shop;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;
import com.prilerio.xmlife.dto.model.JsonModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 商品类类别
 */
public class ProductCategory extends JsonModel implements JsonConvertible, RpcJsonSource {
    /**
     * Each _CONFUSION constant holds the same string as its plain partner, so the two name maps
     * built in checkAndInitial map every one of these keys to itself, for example "shopId" to
     * "shopId".
     */
    public static final String FIELD_BRANDS_CONFUSION = "brands";
    public static final String FIELD_BRANDS = "brands";
    public static final String FIELD_CID_CONFUSION = "cid";
    public static final String FIELD_CID = "cid";
    public static final String FIELD_HASMORE_CONFUSION = "hasMore";
    public static final String FIELD_HASMORE = "hasMore";
    public static final String FIELD_IMAGE_CONFUSION = "image";
    public static final String FIELD_IMAGE = "image";
    public static final String FIELD_ISUSERCOLLECT_CONFUSION = "isUserCollect";
    public static final String FIELD_ISUSERCOLLECT = "isUserCollect";
    public static final String FIELD_NAME_CONFUSION = "name";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_ORDER_CONFUSION = "order";
    public static final String FIELD_ORDER = "order";
    public static final String FIELD_PRODUCTCOUNT_CONFUSION = "productCount";
    public static final String FIELD_PRODUCTCOUNT = "productCount";
    public static final String FIELD_PRODUCTS_CONFUSION = "products";
    public static final String FIELD_PRODUCTS = "products";
    public static final String FIELD_SHOPID_CONFUSION = "shopId";
    public static final String FIELD_SHOPID = "shopId";
    public static final String FIELD_SHOPNAME_CONFUSION = "shopName";
    public static final String FIELD_SHOPNAME = "shopName";
    public static final String FIELD_SHOWALL_CONFUSION = "showAll";
    public static final String FIELD_SHOWALL = "showAll";
    public static final String FIELD_SHOWCATEGORIES_CONFUSION = "showCategories";
    public static final String FIELD_SHOWCATEGORIES = "showCategories";
    public static final String FIELD_STATUS_CONFUSION = "status";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBCATEGORIES_CONFUSION = "subcategories";
    public static final String FIELD_SUBCATEGORIES = "subcategories";
    public static final String FIELD_TYPE_CONFUSION = "type";
    public static final String FIELD_TYPE = "type";

    private static final boolean mHasConfusionField = false;
    /**
     * Element classes for the list-valued keys only; the list getters pass these to JsonConverter
     * so each array entry is turned into the right wrapper type.
     */
    private static HashMap<String, Class<?>[]> mGenricFieldTypeMap = null;
    /**
     * Declared type per key; showCategories is registered as Boolean.class rather than
     * Boolean.TYPE because its getter returns a nullable Boolean, while the other flags are
     * primitive and default to false.
     */
    private static HashMap<String, Class<?>> mFieldTypeMap = null;
    /**
     * Plain-to-alternate name lookup; checked before JsonModel's own lookup in _getConfusionName.
     */
    private static HashMap<String, String> mFieldToConfusionMap = null;
    /**
     * Alternate-to-plain name lookup; checked before JsonModel's own lookup in _getRawName.
     */
    private static HashMap<String, String> mConfusionToFieldMap = null;
    /**
     * Static so the static list readers such as getProductsObj can ask for element types without
     * an instance; for example "products" gives {Product.class}, while a key with no entry here,
     * such as "cid", is passed on to JsonModel's static lookup.
     */
    public static Class<?>[] _getGenricFieldTypeStatic(String key) {
    	if (key == null) {
    		return null;
    	}
    	// The maps stay null until the first call into checkAndInitial, so this must run before
    	// any map is read.
    	checkAndInitial();
		Class<?>[] fieldType = mGenricFieldTypeMap.get(key);
		if(fieldType == null) {
			fieldType = JsonModel._getGenricFieldTypeStatic(key);
		}
    	return fieldType;
    }
    /**
     * Builds all four static maps once; mFieldTypeMap being non-null serves as the "already built"
     * flag, and because the whole fill happens while holding the class lock, a second thread that
     * waits on the lock finds the maps complete.
     */
    private static void checkAndInitial(){
        synchronized (ProductCategory.class) {
	        if(mFieldTypeMap == null) {
	            mGenricFieldTypeMap = new HashMap<String,Class<?>[]>();
	            mFieldTypeMap = new HashMap<String,Class<?>>();
	            mFieldToConfusionMap = new HashMap<String,String>();
	            mConfusionToFieldMap = new HashMap<String,String>();
	            mFieldToConfusionMap.put(FIELD_BRANDS,FIELD_BRANDS_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_CID,FIELD_CID_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_HASMORE,FIELD_HASMORE_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_IMAGE,FIELD_IMAGE_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_ISUSERCOLLECT,FIELD_ISUSERCOLLECT_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_NAME,FIELD_NAME_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_ORDER,FIELD_ORDER_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_PRODUCTCOUNT,FIELD_PRODUCTCOUNT_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_PRODUCTS,FIELD_PRODUCTS_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_SHOPID,FIELD_SHOPID_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_SHOPNAME,FIELD_SHOPNAME_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_SHOWALL,FIELD_SHOWALL_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_SHOWCATEGORIES,FIELD_SHOWCATEGORIES_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_STATUS,FIELD_STATUS_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_SUBCATEGORIES,FIELD_SUBCATEGORIES_CONFUSION);
	            mFieldToConfusionMap.put(FIELD_TYPE,FIELD_TYPE_CONFUSION);
	            mConfusionToFieldMap.put(FIELD_BRANDS_CONFUSION,FIELD_BRANDS);
	    mConfusionToFieldMap.put(FIELD_CID_CONFUSION,FIELD_CID);
	    mConfusionToFieldMap.put(FIELD_HASMORE_CONFUSION,FIELD_HASMORE);
	    mConfusionToFieldMap.put(FIELD_IMAGE_CONFUSION,FIELD_IMAGE);
	    mConfusionToFieldMap.put(FIELD_ISUSERCOLLECT_CONFUSION,FIELD_ISUSERCOLLECT);
	    mConfusionToFieldMap.put(FIELD_NAME_CONFUSION,FIELD_NAME);
	    mConfusionToFieldMap.put(FIELD_ORDER_CONFUSION,FIELD_ORDER);
	    mConfusionToFieldMap.put(FIELD_PRODUCTCOUNT_CONFUSION,FIELD_PRODUCTCOUNT);
	    mConfusionToFieldMap.put(FIELD_PRODUCTS_CONFUSION,FIELD_PRODUCTS);
	    mConfusionToFieldMap.put(FIELD_SHOPID_CONFUSION,FIELD_SHOPID);
	    mConfusionToFieldMap.put(FIELD_SHOPNAME_CONFUSION,FIELD_SHOPNAME);
	    mConfusionToFieldMap.put(FIELD_SHOWALL_CONFUSION,FIELD_SHOWALL);
	    mConfusionToFieldMap.put(FIELD_SHOWCATEGORIES_CONFUSION,FIELD_SHOWCATEGORIES);
	    mConfusionToFieldMap.put(FIELD_STATUS_CONFUSION,FIELD_STATUS);
	    mConfusionToFieldMap.put(FIELD_SUBCATEGORIES_CONFUSION,FIELD_SUBCATEGORIES);
	    mConfusionToFieldMap.put(FIELD_TYPE_CONFUSION,FIELD_TYPE);
	            mFieldTypeMap.put(FIELD_BRANDS,List.class);
	            mFieldTypeMap.put(FIELD_CID,String.class);
	            mFieldTypeMap.put(FIELD_HASMORE,Boolean.TYPE);
	            mFieldTypeMap.put(FIELD_IMAGE,String.class);
	            mFieldTypeMap.put(FIELD_ISUSERCOLLECT,Boolean.TYPE);
	            mFieldTypeMap.put(FIELD_NAME,String.class);
	            mFieldTypeMap.put(FIELD_ORDER,Integer.TYPE);
	            mFieldTypeMap.put(FIELD_PRODUCTCOUNT,Integer.TYPE);
	            mFieldTypeMap.put(FIELD_PRODUCTS,List.class);
	            mFieldTypeMap.put(FIELD_SHOPID,String.class);
	            mFieldTypeMap.put(FIELD_SHOPNAME,String.class);
	            mFieldTypeMap.put(FIELD_SHOWALL,Boolean.TYPE);
	            mFieldTypeMap.put(FIELD_SHOWCATEGORIES,Boolean.class);
	            mFieldTypeMap.put(FIELD_STATUS,Integer.TYPE);
	            mFieldTypeMap.put(FIELD_SUBCATEGORIES,List.class);
	            mFieldTypeMap.put(FIELD_TYPE,Integer.TYPE);
	            // Only the three list keys get element types; subcategories points back at
	            // ProductCategory, so nested categories are converted into this same class at
	            // every depth.
	            mGenricFieldTypeMap.put(FIELD_BRANDS,new Class[]{ShopBrand.class});mGenricFieldTypeMap.put(FIELD_PRODUCTS,new Class[]{Product.class});mGenricFieldTypeMap.put(FIELD_SUBCATEGORIES,new Class[]{ProductCategory.class});        }
        }
    }

    /**
     * Leaves mObj at whatever JsonModel gives it; getters return their defaults until data
     * arrives, and any setter creates an empty map through checkAndCreate.
     */
    public ProductCategory(){
        // keeps a reference to the hotfix Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * Passes copy as false, so with confusion false the caller's JSONObject itself becomes mObj
     * and later edits through either reference are seen by both.
     */
    public ProductCategory(JSONObject jsonObject,boolean confusion) {
        this(jsonObject,confusion,false);
        Class<Hack> hack = Hack.class;
    }
    /**
     * The result of convertFrom is ignored, so null or unsupported input yields an empty wrapper
     * instead of an error; createFrom is the variant that reports failure.
     */
    public ProductCategory(JSONObject jsonObject,boolean confusion,boolean copy){
        this();
        convertFrom(jsonObject,confusion,copy);
        Class<Hack> hack = Hack.class;
    }

    /**
     * Takes the source's plain (non-alternate-name) object without copying it, so both wrappers
     * share one map.
     */
    public ProductCategory(JsonConvertible obj) {
        this(obj,false,false);
        Class<Hack> hack = Hack.class;
    }
    public ProductCategory(JsonConvertible obj,boolean confusion) {
        this(obj,confusion,false);
        Class<Hack> hack = Hack.class;
    }
    /**
     * Same path as the JSONObject constructor, but convertFrom routes a JsonConvertible through
     * its own branch, which ignores the confusion flag.
     */
    public ProductCategory(JsonConvertible obj,boolean confusion,boolean copy) {
        this();
        convertFrom(obj,confusion,copy);
        Class<Hack> hack = Hack.class;
    }

    /**
     * All createFrom overloads cast to Object and end in createFrom(Object, boolean, boolean), so
     * dispatch happens at run time inside convertFrom.
     */
    public static ProductCategory createFrom(JsonConvertible obj) {
        return createFrom(obj,false,false);
    }
    public static ProductCategory createFrom(JsonConvertible obj,boolean confusion) {
        return createFrom(obj,confusion,false);
    }
    public static ProductCategory createFrom(JsonConvertible obj,boolean confusion,boolean copy) {
        return createFrom((Object)obj,confusion,copy);
    }

    public static ProductCategory createFrom(String jsonString) {
        return createFrom(jsonString,false,false);
    }
    public static ProductCategory createFrom(String jsonString,boolean confusion) {
        return createFrom(jsonString,confusion,false);
    }
    public static ProductCategory createFrom(String jsonString,boolean confusion,boolean copy){
        return createFrom((Object)jsonString,confusion,copy);
    }

    public static ProductCategory createFrom(JSONObject jsonObject, boolean confusion){
        return createFrom(jsonObject,confusion,false);
    }

    public static ProductCategory createFrom(JSONObject jsonObject,boolean confusion,boolean copy){
        return createFrom((Object)jsonObject,confusion,copy);
    }

    /**
     * Returns null whenever convertFrom rejects the input: null, a String that does not begin with
     * "{", or any type that is neither JSONObject, JsonConvertible nor String; for example
     * createFrom("[1,2]") returns null rather than an empty category.
     */
    public static ProductCategory createFrom(Object obj,boolean confusion,boolean copy){
        ProductCategory object = new ProductCategory();
        if(!object.convertFrom(obj,confusion,copy)){
            return null;
        }
        return object;
    }

    /**
     * Builds a new wrapper with copy set, so the new one stores mObj.clone() and adding or
     * removing top-level keys in one does not affect the other.
     */
    public Object clone(){
        return new ProductCategory(mObj,false,true);
    }

    public ProductCategory cloneThis(){
        return (ProductCategory)clone();
    }

    /**
     * Same text as toString, so an empty wrapper yields "{}".
     */
    @Override
    public String toJSONString(){
        return this.toString();
    }

    /**
     * A null argument is returned as is instead of reaching JsonModel.
     */
    @Override
	public JSONObject confusionToRawObject(JSONObject obj,boolean copy){
        return obj == null ? obj : super.confusionToRawObject(obj,copy);
    }
    @Override
	public JSONObject toConfusionObject(JSONObject obj,boolean copy){
        return obj == null ? obj : super.toConfusionObject(obj,copy);
    }

    /**
     * Returns a fresh set each call holding the sixteen keys above plus whatever JsonModel
     * reports, so callers may change it without touching the maps.
     */
    @Override
    public Set<String> _getAllFields() {
    	checkAndInitial();
        Set<String> set = new HashSet<String>();
        set.addAll(mFieldToConfusionMap.keySet());
        set.addAll(super._getAllFields());
        return set;
    }

    /**
     * For the sixteen known keys this returns the key unchanged; any other key is resolved by
     * JsonModel.
     */
    @Override
    public String _getConfusionName(String key) {
    	checkAndInitial();
        String confusionName = mFieldToConfusionMap.get(key);
        return confusionName == null ? super._getConfusionName(key) : confusionName;
    }

    /**
     * Mirror of _getConfusionName; unknown names fall through to JsonModel.
     */
    @Override
    public String _getRawName(String confusionName){
    	checkAndInitial();
        String rawName = mConfusionToFieldMap.get(confusionName);
        return rawName == null ? super._getRawName(confusionName) : rawName;
    }

    /**
     * Null is answered before the maps are built; a key missing here is resolved by JsonModel.
     */
    @Override
    public Class<?> _getFieldType(String key){
        if (key == null) {
            return null;
        }
        checkAndInitial();
        return mFieldTypeMap.get(key) == null ? super._getFieldType(key):mFieldTypeMap.get(key);
    }

    @Override
    public Class<?>[] _getGenricFieldType(String key) {
        // Delegates to the static lookup so instance and static callers use one table.
        return _getGenricFieldTypeStatic(key);
    }
        
    @Override
    public boolean convertFrom(Object obj) {
        return convertFrom(obj, false,false);
    }

    @Override
    public boolean convertFrom(Object obj,boolean confusion) {
        return convertFrom(obj, confusion,false);
    }

    /**
     * Replaces the wrapped map from a JSONObject, a JsonConvertible or a JSON object text,
     * returning false for null or any other input.
     */
    @Override
    public boolean convertFrom(Object obj,boolean confusion,boolean copy) {
        if( obj == null ) {
            return false;
        } else {
            // The flag is reset before the type check, so even a rejected non-null input such as
            // an Integer clears mChanged while mObj stays as it was.
            mChanged = false;
            if (obj instanceof JSONObject) {
            	// Cached getter values came from the previous map, so they are dropped before mObj
            	// is replaced.
            	_clearCache();
                JSONObject object = (JSONObject) obj;
                if (confusion) {
                    // With confusion set, keys are renamed back to plain names before storing;
                    // copy is passed on to decide whether a new object is built.
                    mObj = confusionToRawObject(object,copy);
                } else {
                    mObj = copy ? (object).clone() : object;
                }
                return true;
            } else if (obj instanceof JsonConvertible) {
            	_clearCache();
                // The confusion argument is not used here; the source is always asked for its
                // plain form, and copy decides whether that form is cloned.
                mObj = (JSONObject)((JsonConvertible)obj)._getAsObject(false,copy);
                return true;
            } else if (obj instanceof String && ((String)obj).startsWith("{")) {
            	_clearCache();
                // A parse failure throws out of convertFrom; by then the cache is already cleared
                // but mObj is unchanged.
                JSONObject object = JSONObject.parseObject((String)obj);
                if (confusion) {
                    mObj = confusionToRawObject(object, copy);
                } else {
                    mObj = copy ? (object).clone() : object;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean convertFromSuper(JsonConvertible obj) {
        // With a null argument this round-trips its own data: export in alternate-name form, then
        // read it back with confusion set.
        JsonConvertible tmp = obj == null ? this:obj;
        return convertFrom(tmp._getAsObject(true),true);
    }

    @Override
    public boolean convertTo(JsonConvertible obj) {
        return convertTo(obj,false);
    }
    @Override
    public boolean convertTo(JsonConvertible obj,boolean copy) {
        // Hands over the live mObj with plain names; with copy false the target ends up sharing
        // this map.
        return obj != null ? obj.convertFrom(mObj,false,copy):false;
    }
    @Override
    public JSONObject _getAsJsonObject() {
        return this._getAsJsonObject(false);
    }
    @Override
    public JSONObject _getAsJsonObject(boolean copy) {
        // Plain names; with copy false the live map is returned, so edits to it bypass the cache
        // and mChanged.
        return (JSONObject)_getAsObject(false,copy);
    }
    /**
     * A null fieldValue is stored as null, and only
     * JSONException is caught here. mChanged is set and the cached entry dropped before the
     * conversion, so a failed conversion returns false with mChanged still true. The observer is
     * told only on success.
     */
    @Override
	public boolean _setField(String fieldName, Object fieldValue) {
        mChanged = true;
        checkAndCreate();
        _setToCache(fieldName, null);
        try {
            // The value's own class is the target type, so convertToType normalises the value
            // without changing its kind; a null value passes a null type.
            Class<?> valueType = fieldValue == null ? null : fieldValue.getClass();
            Object newValue = JsonConverter.convertToType(fieldValue,valueType,false);
            mObj.put(fieldName, newValue);
        } catch(JSONException exp) {
            exp.printStackTrace();
            return false;
        }
        if(mObserver != null) {
        	mObserver.handle(fieldName);
        }
        return true;
    }

    @Override
    protected void checkAndCreate(){
        if(mObj == null) {
            mObj = new JSONObject();
        }
    }
    
    public String toString() {
        // DisableCircularReferenceDetect makes fastjson write a repeated object in full each time
        // instead of a "$ref" marker, for example one child map placed in two lists.
        return mObj == null ? "{}":JSON.toJSONString(mObj,SerializerFeature.DisableCircularReferenceDetect);
    }

    /**
     * Shallow top-level merge: incoming keys overwrite, other keys stay; for example
     * {"name":"A","order":1} merged with {"order":2} becomes {"name":"A","order":2}.
     */
    @Override
	public boolean merge(JSONObject jsonObject, boolean confusion) {
		if (jsonObject == null) {
			return false;
		} else {
			// Set before the try, so the object counts as changed even when the merge fails part
			// way.
			this.mChanged = true;

			try {
				// Cleared first so no getter can return a value cached from before the merge.
				_clearCache();
				if (confusion) {
					// Renaming uses copy false; the renamed object is only read from here.
					jsonObject = confusionToRawObject(jsonObject,false);
				}

				checkAndCreate();

				Iterator<?> it = jsonObject.keySet().iterator();

				while (it.hasNext()) {
					String key = (String) it.next();
					// Values are stored as given, so nested maps and arrays are shared with the
					// caller's object.
					this.mObj.put(key, jsonObject.get(key));
				}
				if(mObserver != null) {
		            // A null key tells the observer that several fields may have changed at once.
		            mObserver.handle(null);
		        }
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}

			return true;
		}
	}

    @Override
	public boolean merge(JsonConvertible obj) {
		// Merges the other object's plain form without renaming; a null source gives false.
		return obj == null ? false : this.merge((JSONObject)obj._getAsObject(false), false);
	}

    @Override
	public boolean hasChanged() {
		return mChanged;
	}
    
    @Override
	public JSONObject _getRawJSONObject() {
		// Returns the live map: a write through it skips the cache, so after getName() has cached
		// "A", putting "B" under "name" here still leaves getName() returning "A" until the cache
		// is cleared.
		return mObj;
	}

    @Override
	public JSONObject _getRpcJSONObject() {
		// Same live map as _getRawJSONObject, with no copy or renaming.
		return mObj;
	}

	@Override
	public ProductCategory _setJSONObject(JSONObject obj) {
		_clearCache();
		mObj = obj;
		return this;
	}

	
	@Override
	public void _setObjectObserver(StringHandler observer) {
		mObserver = observer;
	}

	
	public Object _getAsObject() {
		return this._getAsObject(false,false);
	}

	
	public Object _getAsObject(boolean confusion) {
		return this._getAsObject(confusion,false);
	}

	
	/**
	 * An empty instance first gets a new map, which is returned even when confusion is requested,
	 * so this call gives the instance a non-null mObj as a side effect; otherwise confusion
	 * selects toConfusionObject, and copy selects a clone or the live map.
	 */
	public Object _getAsObject(boolean confusion, boolean copy) {
		if(mObj == null) {
            checkAndCreate();
            return copy ? mObj.clone() : mObj;
		} else if(!confusion) {
            return copy ? mObj.clone() : mObj;
        } else {
        	return toConfusionObject(mObj, copy);
        }
	}

	
	/**
	 * _getDefalutField returns null in this class, so this returns null unless a subclass
	 * overrides it; any conversion error is printed and also gives null.
	 */
	public String _getAsString() {
		String defKey = this._getDefalutField();
		String ret = null;
		if (defKey != null) {
			try {
				ret = (String)JsonConverter.convert(this._getField(defKey), String.class, (Class[])null, 0, false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return ret;
	}

	
	/**
	 * Same rule as _getAsString, converting to Number instead.
	 */
	public Number _getAsNumber() {
		String defKey = this._getDefalutField();
		Number ret = null;
		if (defKey != null) {
			try {
				ret = (Number)JsonConverter.convert(this._getField(defKey), Number.class, (Class[])null, 0, false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return ret;
	}

	
	public String _getDefalutField() {
		return null;
	}

	
	/**
	 * Raw stored value with no conversion and no cache; null when there is no map.
	 */
	public Object _getField(String key) {
		return this.mObj == null ? null : this.mObj.get(key);
	}

	
	/**
	 * A missing or unconvertible value is cached as null, but a cached null looks like a miss, so
	 * such keys are read from mObj again on every call.
	 */
	public String getCid() {
	      if (mObj == null){
	         return null;
	      }

	      String cachedObj;
	      cachedObj = (String)this._getFromCache("cid");
	      if (cachedObj == null) {
	         cachedObj = getCidObj(mObj);
	         this._setToCache("cid", cachedObj);
	         if (cachedObj == null) {
	            cachedObj = null;
	         }
	      }
	      return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * The cache is written before the map so the getter returns the new value at once; passing
	 * null removes the key and caches null.
	 */
	public void setCid(String newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("cid", newValue);
		setCid(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("cid");
        }
	}

	
	/**
	 * Reads the given object directly with no cache, so it suits raw JSON that has no wrapper.
	 */
	public static String getCid(JSONObject jsonObject) {
		String cachedObj = null;
		cachedObj = getCidObj(jsonObject);
		return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * A null source gives null without calling getCidObj.
	 */
	public static String cidFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		String retValue = source == null ? null : getCidObj(obj);
		return retValue == null ? null:retValue;
	}

	
	/**
	 * Any exception from JsonConverter is printed and swallowed, so a value that cannot become a
	 * String reads the same as a missing key.
	 */
	public static String getCidObj(JSONObject jsonObject) {
        String newValue = null;
        try {
			newValue = (String)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("cid")), String.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	/**
	 * Null removes the key instead of storing an explicit JSON null; a null target is ignored.
	 */
	public static void setCid(String newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				if (newValue == null) {
					jsonObject.remove("cid");
				} else {
					jsonObject.put("cid", newValue);
				}
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Both a missing key and a value that fails conversion give 0, the same as a stored 0; the
	 * cache holds the boxed Integer, and a null result is looked up again next time.
	 */
	public int getType() {
	      if (mObj == null){
	         return 0;
	      }

	      int cachedObj = 0;
	      Integer tempCachedObj = (Integer)this._getFromCache("type");
	      if (tempCachedObj != null) {
	    	  cachedObj = tempCachedObj;
	      } else {
	    	  Integer newCachedObj = getTypeObj(mObj);
	    	  this._setToCache("type", newCachedObj);
	    	  cachedObj = newCachedObj == null ? 0 : newCachedObj.intValue();
	      }

	      return cachedObj;
	}

	
	/**
	 * The primitive is boxed into the cache; since an int can never be null, the key is always
	 * written and never removed.
	 */
	public void setType(int newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("type", newValue);
		setType(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("type");
        }
	}

	
	public static int getType(JSONObject jsonObject) {
		Integer cachedObj = null;
		cachedObj = getTypeObj(jsonObject);
		return cachedObj==null ? 0:cachedObj;
	}

	
	/**
	 * A null source, missing key or failed conversion all give 0.
	 */
	public static int typeFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		Integer retValue = source == null ? null : getTypeObj(obj);
		return retValue == null ? 0 : retValue.intValue();
	}

	
	/**
	 * Converts the stored value to Integer; errors are printed and become null, which callers turn
	 * into 0.
	 */
	public static Integer getTypeObj(JSONObject jsonObject) {
        Integer newValue = null;
        try {
			newValue = (Integer)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("type")), Integer.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	/**
	 * Always writes the key; there is no removal path for a primitive field.
	 */
	public static void setType(int newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				jsonObject.put("type", newValue);
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Missing, unconvertible or false all read as false, so callers cannot tell an absent flag
	 * from an explicit false.
	 */
	public boolean getShowAll() {
	      if (mObj == null){
	         return false;
	      }

	      boolean cachedObj = false;
	      Boolean tempCachedObj = (Boolean)this._getFromCache("showAll");
	      if (tempCachedObj != null) {
	    	  cachedObj = tempCachedObj;
	      } else {
	    	  Boolean newCachedObj = getShowAllObj(mObj);
	    	  this._setToCache("showAll", newCachedObj);
	    	  cachedObj = newCachedObj == null ? false : newCachedObj.booleanValue();
	      }

	      return cachedObj;
	}

	
	/**
	 * Same order as the other setters: flag, map creation, cache, map, observer.
	 */
	public void setShowAll(boolean newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("showAll", newValue);
		setShowAll(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("showAll");
        }
	}

	
	public static boolean getShowAll(JSONObject jsonObject) {
		Boolean cachedObj = null;
		cachedObj = getShowAllObj(jsonObject);
		return cachedObj==null ? false:cachedObj;
	}

	
	/**
	 * A null source or missing key gives false.
	 */
	public static boolean showAllFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		Boolean retValue = source == null ? null : getShowAllObj(obj);
		return retValue == null ? false : retValue.booleanValue();
	}

	
	/**
	 * Errors are printed and yield null, which the boolean readers map to false.
	 */
	public static Boolean getShowAllObj(JSONObject jsonObject) {
        Boolean newValue = null;
        try {
			newValue = (Boolean)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("showAll")), Boolean.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	public static void setShowAll(boolean newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				jsonObject.put("showAll", newValue);
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * The first call converts the JSON array into ProductCategory objects using the element type
	 * registered for "subcategories" and caches the list; later calls return that same cached list
	 * instead of converting again.
	 */
	public List<ProductCategory> getSubcategories() {
	      if (mObj == null){
	         return null;
	      }

	      List<ProductCategory> cachedObj;
	      cachedObj = (List<ProductCategory>)this._getFromCache("subcategories");
	      if (cachedObj == null) {
	         cachedObj = getSubcategoriesObj(mObj);
	         this._setToCache("subcategories", cachedObj);
	         if (cachedObj == null) {
	            cachedObj = null;
	         }
	      }
	      return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * The cache keeps the caller's list, while mObj gets a JSONArray built now, so adding to the
	 * list afterwards changes what getSubcategories returns but not what toString writes.
	 */
	public void setSubcategories(List<ProductCategory> newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("subcategories", newValue);
		setSubcategories(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("subcategories");
        }
	}

	
	public static List<ProductCategory> getSubcategories(JSONObject jsonObject) {
		List<ProductCategory> cachedObj = null;
		cachedObj = getSubcategoriesObj(jsonObject);
		return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * A null source or missing key gives null.
	 */
	public static List<ProductCategory> subcategoriesFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		List<ProductCategory> retValue = source == null ? null : getSubcategoriesObj(obj);
		return retValue == null ? null:retValue;
	}

	
	/**
	 * JsonConverter receives List.class plus the element class {ProductCategory.class}; conversion
	 * errors are printed and give null.
	 */
	public static List<ProductCategory> getSubcategoriesObj(JSONObject jsonObject) {
        List<ProductCategory> newValue = null;
        try {
			newValue = (List<ProductCategory>)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("subcategories")), List.class, _getGenricFieldTypeStatic("subcategories"), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	/**
	 * Each entry contributes its plain object through _getAsObject(false), which for a
	 * ProductCategory is the child's own live map, so later setter calls on a child change the
	 * parent's array too; a null entry stays null, e.g. [a, null] becomes [a's map, null].
	 */
	public static void setSubcategories(List<ProductCategory> newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				if (newValue == null) {
					jsonObject.remove("subcategories");
				} else {
		            JSONArray subcategories = newValue == null ? null:new JSONArray();
		            if(newValue != null) {
		                for(ProductCategory obj : newValue) {
		                    Object val = obj == null? null:obj._getAsObject(false);
		                    subcategories.add(val);
		                }
		            }
					jsonObject.put("subcategories", subcategories);
				}
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Same caching pattern as getSubcategories, with entries converted to ShopBrand.
	 */
	public List<ShopBrand> getBrands() {
	      if (mObj == null){
	         return null;
	      }

	      List<ShopBrand> cachedObj;
	      cachedObj = (List<ShopBrand>)this._getFromCache("brands");
	      if (cachedObj == null) {
	         cachedObj = getBrandsObj(mObj);
	         this._setToCache("brands", cachedObj);
	         if (cachedObj == null) {
	            cachedObj = null;
	         }
	      }
	      return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * Caches the given list as is; the stored array is built from its entries at this moment.
	 */
	public void setBrands(List<ShopBrand> newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("brands", newValue);
		setBrands(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("brands");
        }
	}

	
	public static List<ShopBrand> getBrands(JSONObject jsonObject) {
		List<ShopBrand> cachedObj = null;
		cachedObj = getBrandsObj(jsonObject);
		return cachedObj==null ? null:cachedObj;
	}

	
	public static List<ShopBrand> brandsFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		List<ShopBrand> retValue = source == null ? null : getBrandsObj(obj);
		return retValue == null ? null:retValue;
	}

	
	/**
	 * Element type comes from the "brands" entry, {ShopBrand.class}.
	 */
	public static List<ShopBrand> getBrandsObj(JSONObject jsonObject) {
        List<ShopBrand> newValue = null;
        try {
			newValue = (List<ShopBrand>)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("brands")), List.class, _getGenricFieldTypeStatic("brands"), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	/**
	 * Null removes the key; otherwise each ShopBrand is written as its plain object, with null
	 * entries kept as null.
	 */
	public static void setBrands(List<ShopBrand> newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				if (newValue == null) {
					jsonObject.remove("brands");
				} else {
		            JSONArray brands = newValue == null ? null:new JSONArray();
		            if(newValue != null) {
		                for(ShopBrand obj : newValue) {
		                    Object val = obj == null? null:obj._getAsObject(false);
		                    brands.add(val);
		                }
		            }
					jsonObject.put("brands", brands);
				}
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Missing, unconvertible and stored 0 all read as 0.
	 */
	public int getStatus() {
	      if (mObj == null){
	         return 0;
	      }

	      int cachedObj = 0;
	      Integer tempCachedObj = (Integer)this._getFromCache("status");
	      if (tempCachedObj != null) {
	    	  cachedObj = tempCachedObj;
	      } else {
	    	  Integer newCachedObj = getStatusObj(mObj);
	    	  this._setToCache("status", newCachedObj);
	    	  cachedObj = newCachedObj == null ? 0 : newCachedObj.intValue();
	      }

	      return cachedObj;
	}

	
	/**
	 * Boxed into the cache and always written to the map.
	 */
	public void setStatus(int newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("status", newValue);
		setStatus(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("status");
        }
	}

	
	public static int getStatus(JSONObject jsonObject) {
		Integer cachedObj = null;
		cachedObj = getStatusObj(jsonObject);
		return cachedObj==null ? 0:cachedObj;
	}

	
	/**
	 * A null source gives 0.
	 */
	public static int statusFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		Integer retValue = source == null ? null : getStatusObj(obj);
		return retValue == null ? 0 : retValue.intValue();
	}

	
	public static Integer getStatusObj(JSONObject jsonObject) {
        Integer newValue = null;
        try {
			newValue = (Integer)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("status")), Integer.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	/**
	 * Always writes the key; a null target is skipped.
	 */
	public static void setStatus(int newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				jsonObject.put("status", newValue);
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Defaults to false whenever the key is absent or cannot become a Boolean.
	 */
	public boolean getIsUserCollect() {
	      if (mObj == null){
	         return false;
	      }

	      boolean cachedObj = false;
	      Boolean tempCachedObj = (Boolean)this._getFromCache("isUserCollect");
	      if (tempCachedObj != null) {
	    	  cachedObj = tempCachedObj;
	      } else {
	    	  Boolean newCachedObj = getIsUserCollectObj(mObj);
	    	  this._setToCache("isUserCollect", newCachedObj);
	    	  cachedObj = newCachedObj == null ? false : newCachedObj.booleanValue();
	      }

	      return cachedObj;
	}

	
	/**
	 * Notifies the observer with "isUserCollect" after the map is updated.
	 */
	public void setIsUserCollect(boolean newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("isUserCollect", newValue);
		setIsUserCollect(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("isUserCollect");
        }
	}

	
	public static boolean getIsUserCollect(JSONObject jsonObject) {
		Boolean cachedObj = null;
		cachedObj = getIsUserCollectObj(jsonObject);
		return cachedObj==null ? false:cachedObj;
	}

	
	/**
	 * A null source gives false.
	 */
	public static boolean isUserCollectFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		Boolean retValue = source == null ? null : getIsUserCollectObj(obj);
		return retValue == null ? false : retValue.booleanValue();
	}

	
	public static Boolean getIsUserCollectObj(JSONObject jsonObject) {
        Boolean newValue = null;
        try {
			newValue = (Boolean)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("isUserCollect")), Boolean.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	public static void setIsUserCollect(boolean newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				jsonObject.put("isUserCollect", newValue);
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Defaults to 0 when the key is missing or fails conversion.
	 */
	public int getOrder() {
	      if (mObj == null){
	         return 0;
	      }

	      int cachedObj = 0;
	      Integer tempCachedObj = (Integer)this._getFromCache("order");
	      if (tempCachedObj != null) {
	    	  cachedObj = tempCachedObj;
	      } else {
	    	  Integer newCachedObj = getOrderObj(mObj);
	    	  this._setToCache("order", newCachedObj);
	    	  cachedObj = newCachedObj == null ? 0 : newCachedObj.intValue();
	      }

	      return cachedObj;
	}

	
	/**
	 * Boxed into the cache before the map write, so the getter sees the new value even if the map
	 * write throws.
	 */
	public void setOrder(int newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("order", newValue);
		setOrder(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("order");
        }
	}

	
	public static int getOrder(JSONObject jsonObject) {
		Integer cachedObj = null;
		cachedObj = getOrderObj(jsonObject);
		return cachedObj==null ? 0:cachedObj;
	}

	
	/**
	 * A null source gives 0.
	 */
	public static int orderFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		Integer retValue = source == null ? null : getOrderObj(obj);
		return retValue == null ? 0 : retValue.intValue();
	}

	
	public static Integer getOrderObj(JSONObject jsonObject) {
        Integer newValue = null;
        try {
			newValue = (Integer)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("order")), Integer.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	public static void setOrder(int newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				jsonObject.put("order", newValue);
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * A missing key is re-read on each call, because the cached null counts as a miss.
	 */
	public String getImage() {
	      if (mObj == null){
	         return null;
	      }

	      String cachedObj;
	      cachedObj = (String)this._getFromCache("image");
	      if (cachedObj == null) {
	         cachedObj = getImageObj(mObj);
	         this._setToCache("image", cachedObj);
	         if (cachedObj == null) {
	            cachedObj = null;
	         }
	      }
	      return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * Null removes the key from the map rather than storing a JSON null.
	 */
	public void setImage(String newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("image", newValue);
		setImage(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("image");
        }
	}

	
	public static String getImage(JSONObject jsonObject) {
		String cachedObj = null;
		cachedObj = getImageObj(jsonObject);
		return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * A null source gives null.
	 */
	public static String imageFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		String retValue = source == null ? null : getImageObj(obj);
		return retValue == null ? null:retValue;
	}

	
	/**
	 * Any stored value is converted to String by JsonConverter; failures are printed and give
	 * null.
	 */
	public static String getImageObj(JSONObject jsonObject) {
        String newValue = null;
        try {
			newValue = (String)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("image")), String.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	public static void setImage(String newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				if (newValue == null) {
					jsonObject.remove("image");
				} else {
					jsonObject.put("image", newValue);
				}
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Same caching rule as getCid: only non-null results stay cached.
	 */
	public String getShopId() {
	      if (mObj == null){
	         return null;
	      }

	      String cachedObj;
	      cachedObj = (String)this._getFromCache("shopId");
	      if (cachedObj == null) {
	         cachedObj = getShopIdObj(mObj);
	         this._setToCache("shopId", cachedObj);
	         if (cachedObj == null) {
	            cachedObj = null;
	         }
	      }
	      return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * Null removes "shopId" from the map.
	 */
	public void setShopId(String newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("shopId", newValue);
		setShopId(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("shopId");
        }
	}

	
	public static String getShopId(JSONObject jsonObject) {
		String cachedObj = null;
		cachedObj = getShopIdObj(jsonObject);
		return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * A null source gives null.
	 */
	public static String shopIdFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		String retValue = source == null ? null : getShopIdObj(obj);
		return retValue == null ? null:retValue;
	}

	
	public static String getShopIdObj(JSONObject jsonObject) {
        String newValue = null;
        try {
			newValue = (String)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("shopId")), String.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	public static void setShopId(String newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				if (newValue == null) {
					jsonObject.remove("shopId");
				} else {
					jsonObject.put("shopId", newValue);
				}
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * A missing or unconvertible value gives null and is looked up again on the next call.
	 */
	public String getShopName() {
	      if (mObj == null){
	         return null;
	      }

	      String cachedObj;
	      cachedObj = (String)this._getFromCache("shopName");
	      if (cachedObj == null) {
	         cachedObj = getShopNameObj(mObj);
	         this._setToCache("shopName", cachedObj);
	         if (cachedObj == null) {
	            cachedObj = null;
	         }
	      }
	      return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * Cache first, then the map, then the observer with "shopName".
	 */
	public void setShopName(String newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("shopName", newValue);
		setShopName(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("shopName");
        }
	}

	
	public static String getShopName(JSONObject jsonObject) {
		String cachedObj = null;
		cachedObj = getShopNameObj(jsonObject);
		return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * A null source gives null.
	 */
	public static String shopNameFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		String retValue = source == null ? null : getShopNameObj(obj);
		return retValue == null ? null:retValue;
	}

	
	public static String getShopNameObj(JSONObject jsonObject) {
        String newValue = null;
        try {
			newValue = (String)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("shopName")), String.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	public static void setShopName(String newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				if (newValue == null) {
					jsonObject.remove("shopName");
				} else {
					jsonObject.put("shopName", newValue);
				}
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * An absent key and an explicit false both read as false.
	 */
	public boolean getHasMore() {
	      if (mObj == null){
	         return false;
	      }

	      boolean cachedObj = false;
	      Boolean tempCachedObj = (Boolean)this._getFromCache("hasMore");
	      if (tempCachedObj != null) {
	    	  cachedObj = tempCachedObj;
	      } else {
	    	  Boolean newCachedObj = getHasMoreObj(mObj);
	    	  this._setToCache("hasMore", newCachedObj);
	    	  cachedObj = newCachedObj == null ? false : newCachedObj.booleanValue();
	      }

	      return cachedObj;
	}

	
	/**
	 * Always writes the key, because a primitive boolean has no null.
	 */
	public void setHasMore(boolean newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("hasMore", newValue);
		setHasMore(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("hasMore");
        }
	}

	
	public static boolean getHasMore(JSONObject jsonObject) {
		Boolean cachedObj = null;
		cachedObj = getHasMoreObj(jsonObject);
		return cachedObj==null ? false:cachedObj;
	}

	
	/**
	 * A null source gives false.
	 */
	public static boolean hasMoreFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		Boolean retValue = source == null ? null : getHasMoreObj(obj);
		return retValue == null ? false : retValue.booleanValue();
	}

	
	public static Boolean getHasMoreObj(JSONObject jsonObject) {
        Boolean newValue = null;
        try {
			newValue = (Boolean)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("hasMore")), Boolean.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	public static void setHasMore(boolean newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				jsonObject.put("hasMore", newValue);
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Same caching rule as the other String getters: only non-null results stay cached.
	 */
	public String getName() {
	      if (mObj == null){
	         return null;
	      }

	      String cachedObj;
	      cachedObj = (String)this._getFromCache("name");
	      if (cachedObj == null) {
	         cachedObj = getNameObj(mObj);
	         this._setToCache("name", cachedObj);
	         if (cachedObj == null) {
	            cachedObj = null;
	         }
	      }
	      return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * Null removes "name" from the map.
	 */
	public void setName(String newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("name", newValue);
		setName(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("name");
        }
	}

	
	public static String getName(JSONObject jsonObject) {
		String cachedObj = null;
		cachedObj = getNameObj(jsonObject);
		return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * A null source gives null.
	 */
	public static String nameFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		String retValue = source == null ? null : getNameObj(obj);
		return retValue == null ? null:retValue;
	}

	
	public static String getNameObj(JSONObject jsonObject) {
        String newValue = null;
        try {
			newValue = (String)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("name")), String.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	public static void setName(String newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				if (newValue == null) {
					jsonObject.remove("name");
				} else {
					jsonObject.put("name", newValue);
				}
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * A missing value, a failed conversion and a stored 0 all read as 0.
	 */
	public int getProductCount() {
	      if (mObj == null){
	         return 0;
	      }

	      int cachedObj = 0;
	      Integer tempCachedObj = (Integer)this._getFromCache("productCount");
	      if (tempCachedObj != null) {
	    	  cachedObj = tempCachedObj;
	      } else {
	    	  Integer newCachedObj = getProductCountObj(mObj);
	    	  this._setToCache("productCount", newCachedObj);
	    	  cachedObj = newCachedObj == null ? 0 : newCachedObj.intValue();
	      }

	      return cachedObj;
	}

	
	/**
	 * The boxed count goes into the cache, and the key is always written.
	 */
	public void setProductCount(int newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("productCount", newValue);
		setProductCount(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("productCount");
        }
	}

	
	public static int getProductCount(JSONObject jsonObject) {
		Integer cachedObj = null;
		cachedObj = getProductCountObj(jsonObject);
		return cachedObj==null ? 0:cachedObj;
	}

	
	/**
	 * A null source gives 0.
	 */
	public static int productCountFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		Integer retValue = source == null ? null : getProductCountObj(obj);
		return retValue == null ? 0 : retValue.intValue();
	}

	
	public static Integer getProductCountObj(JSONObject jsonObject) {
        Integer newValue = null;
        try {
			newValue = (Integer)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("productCount")), Integer.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	public static void setProductCount(int newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				jsonObject.put("productCount", newValue);
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * The only flag returned boxed: an absent or unconvertible key gives null rather than false,
	 * so callers must check for null before unboxing.
	 */
	public Boolean getShowCategories() {
	      if (mObj == null){
	         return null;
	      }

	      Boolean cachedObj;
	      cachedObj = (Boolean)this._getFromCache("showCategories");
	      if (cachedObj == null) {
	         cachedObj = getShowCategoriesObj(mObj);
	         this._setToCache("showCategories", cachedObj);
	         if (cachedObj == null) {
	            cachedObj = null;
	         }
	      }
	      return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * Passing null removes the key, so the getter reports null again.
	 */
	public void setShowCategories(Boolean newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("showCategories", newValue);
		setShowCategories(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("showCategories");
        }
	}

	
	public static Boolean getShowCategories(JSONObject jsonObject) {
		Boolean cachedObj = null;
		cachedObj = getShowCategoriesObj(jsonObject);
		return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * A null source and an absent key both give null.
	 */
	public static Boolean showCategoriesFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		Boolean retValue = source == null ? null : getShowCategoriesObj(obj);
		return retValue == null ? null:retValue;
	}

	
	public static Boolean getShowCategoriesObj(JSONObject jsonObject) {
        Boolean newValue = null;
        try {
			newValue = (Boolean)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("showCategories")), Boolean.class, (Class[])null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	/**
	 * Null removes "showCategories"; any other value is stored as the Boolean given.
	 */
	public static void setShowCategories(Boolean newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				if (newValue == null) {
					jsonObject.remove("showCategories");
				} else {
					jsonObject.put("showCategories", newValue == null?null:newValue);
				}
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * The first call converts the array into Product objects and caches the list; later calls
	 * return that same list.
	 */
	public List<Product> getProducts() {
	      if (mObj == null){
	         return null;
	      }

	      List<Product> cachedObj;
	      cachedObj = (List<Product>)this._getFromCache("products");
	      if (cachedObj == null) {
	         cachedObj = getProductsObj(mObj);
	         this._setToCache("products", cachedObj);
	         if (cachedObj == null) {
	            cachedObj = null;
	         }
	      }
	      return cachedObj==null ? null:cachedObj;
	}

	
	/**
	 * The cache holds the caller's list, and mObj gets an array built from it now, so later edits
	 * to the list are not written to the map.
	 */
	public void setProducts(List<Product> newValue) {
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("products", newValue);
		setProducts(newValue, mObj);
        if (mObserver != null) {
            mObserver.handle("products");
        }
	}

	
	public static List<Product> getProducts(JSONObject jsonObject) {
		List<Product> cachedObj = null;
		cachedObj = getProductsObj(jsonObject);
		return cachedObj==null ? null:cachedObj;
	}

	
	public static List<Product> productsFrom(RpcJsonSource source) {
		JSONObject obj = source == null ? null : source._getRpcJSONObject();
		List<Product> retValue = source == null ? null : getProductsObj(obj);
		return retValue == null ? null:retValue;
	}

	
	/**
	 * Element type comes from the "products" entry, {Product.class}; errors are printed and give
	 * null.
	 */
	public static List<Product> getProductsObj(JSONObject jsonObject) {
        List<Product> newValue = null;
        try {
			newValue = (List<Product>)JsonConverter.convert((jsonObject == null ? null : jsonObject.get("products")), List.class, _getGenricFieldTypeStatic("products"), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newValue;
	}

	
	/**
	 * Each Product is written as its plain object through _getAsObject(false); null entries are
	 * kept as null, and a null list removes the key.
	 */
	public static void setProducts(List<Product> newValue, JSONObject jsonObject) {
		try{
			if(jsonObject != null) {
				if (newValue == null) {
					jsonObject.remove("products");
				} else {
		            JSONArray products = newValue == null ? null:new JSONArray();
		            if(newValue != null) {
		                for(Product obj : newValue) {
		                    Object val = obj == null? null:obj._getAsObject(false);
		                    products.add(val);
		                }
		            }
					jsonObject.put("products", products);
				}
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
	}

}
