/*
 * ShopSet wraps a fastjson JSONObject that holds a string id, a string name and a shop array of
 * Shop. Static getX/setX helpers read and write these keys on any JSONObject through
 * JsonConverter. Instance getters convert from the wrapped object and keep the results in
 * fieldCache. Setters update the cache and the JSON, set the changed flag and notify the observer.
 * Constructors and createFrom go through convertFrom, which accepts a JSONObject, a
 * ConvertibleMessage or a string starting with "{". The static name and type maps are filled
 * lazily by initMaps before any lookup.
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

public class ShopSet implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	public static final String FIELD_ID = "id";
	/**
	 * Each confusion name equals its raw name, so the confusion-to-raw and raw-to-confusion
	 * conversions in this class never rename keys.
	 */
	public static final String FIELD_ID_CONFUSION = "id";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_NAME_CONFUSION = "name";
	public static final String FIELD_SHOP = "shop";
	public static final String FIELD_SHOP_CONFUSION = "shop";
	/**
	 * These maps stay null until initMaps runs. initMaps creates genericFieldTypes but never puts
	 * anything in it.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	
	/**
	 * Backing store for every field. It is null until ensureJsonObject or a successful convertFrom
	 * sets it. When it was not deep-cloned, it is the caller's own object, so changes to it are
	 * visible on both sides.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set true by the setters, _setField and merge. Reset to false by convertFrom.
	 */
	protected boolean changed;
	protected ChangeObserver observer;
	
	/**
	 * 字段缓存。缓存的是构建好的对应于某个字段的对象。
	 */
	private ConcurrentHashMap<String, Object> fieldCache = null;
	
	
	public ShopSet() {
		super();
	}

	/**
	 * The second argument becomes the confusionNames flag of the three-argument constructor, which
	 * passes it on as convertFrom's modifyBlock.
	 */
	public ShopSet(JSONObject jsonObject, boolean modifyBlock) {
		this(jsonObject, modifyBlock, false);
	}
	
	/**
	 * The parameter confusionNames hides the static map of the same name and is used only as
	 * modifyBlock. A failed conversion leaves jsonObject null rather than throwing.
	 */
	public ShopSet(JSONObject jsonObject, boolean confusionNames, boolean deepClone) {
		this();
		
		convertFrom(jsonObject, confusionNames, deepClone);
	}

	public ShopSet(ConvertibleMessage convertibleMessage) {
		this(convertibleMessage, false, false);
	}

	public ShopSet(ConvertibleMessage convertibleMessage, boolean modifyBlock) {
		this(convertibleMessage, modifyBlock, false);
	}
	
	public ShopSet(ConvertibleMessage convertibleMessage, boolean modifyBlock, boolean deepClone) {
		this();
		
		convertFrom(convertibleMessage, modifyBlock, deepClone);
	}
	
	/**
	 * initMaps never fills genericFieldTypes, so this returns null for every field, not only for a
	 * null one.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if (field == null) {
			return null;
		}
		
		initMaps();
		
		Class<?>[] classes = genericFieldTypes.get(field);
		return classes;
	}	
	
	/**
	 * The whole check-and-fill runs under the class lock, with fieldTypes as the guard. All four
	 * maps are therefore complete before any caller that went through initMaps reads them.
	 */
	private static void initMaps() {
		synchronized (ShopSet.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				
				confusionNames.put(FIELD_ID, FIELD_ID_CONFUSION);
				confusionNames.put(FIELD_NAME, FIELD_NAME_CONFUSION);
				confusionNames.put(FIELD_SHOP, FIELD_SHOP_CONFUSION);

				rawNames.put(FIELD_ID, FIELD_ID);
				rawNames.put(FIELD_NAME, FIELD_NAME);
				rawNames.put(FIELD_SHOP, FIELD_SHOP);

				fieldTypes.put(FIELD_ID, String.class);
				fieldTypes.put(FIELD_NAME, String.class);
				fieldTypes.put(FIELD_SHOP, Shop[].class);
			}
		}
	}

	public static ShopSet createFrom(JSONObject jsonObject, boolean modifyBlock) {
		return createFrom(jsonObject, modifyBlock, false);
	}	
	
	public static ShopSet createFrom(JSONObject jsonObject, boolean confusionNames, boolean deepClone) {
		return createFrom((Object) jsonObject, confusionNames, deepClone);
	}
		
	public static ShopSet createFrom(ConvertibleMessage message) {
		return createFrom((Object) message, false, false);
	}
	
	public static ShopSet createFrom(ConvertibleMessage message, boolean modifyBlock) {
		return createFrom((Object) message, modifyBlock, false);
	}

	public static ShopSet createFrom(ConvertibleMessage message, boolean modifyBlock, boolean deepClone) {
		return createFrom((Object) message, modifyBlock, deepClone);
	}

	/**
	 * Returns null when convertFrom rejects the input: a null object, an unsupported type, or a
	 * string not starting with "{". Exceptions from parsing such a string are not caught here.
	 */
	public static ShopSet createFrom(Object obj, boolean confusionNames, boolean deepClone) {
		ShopSet instance = new ShopSet();
		boolean succ = instance.convertFrom(obj, confusionNames, deepClone);
		if (!succ) {
			instance = null;
		}
		return instance;
	}

	public static ShopSet createFrom(String jsonString) {
		return createFrom((Object) jsonString, false, false);
	}
	
	public static ShopSet createFrom(String jsonString, boolean modifyBlock) {
		return createFrom((Object) jsonString, modifyBlock, false);
	}
	
	public static ShopSet createFrom(String jsonString, boolean confusionNames, boolean deepClone) {
		return createFrom((Object) jsonString, confusionNames, deepClone);
	}
	
	public static String getId(JSONObject jsonObject) {
		String id = getIdObj(jsonObject);
		return (id == null? null: id);
	}
	
	/**
	 * A null jsonObject sends null to the converter. Any conversion exception is printed and the
	 * method returns null.
	 */
	public static String getIdObj(JSONObject jsonObject) {
		String id = null;
		try {
			id = (String) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_ID)), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}
	
	public static String getName(JSONObject jsonObject) {
		String name = getNameObj(jsonObject);
		return (name == null? null: name);
	}
	
	public static String getNameObj(JSONObject jsonObject) {
		String name = null;
		try {
			name = (String) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_NAME)), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}
	
	public static Shop[] getShop(JSONObject jsonObject) {
		Shop[] shop = getShopObj(jsonObject);
		return (shop == null? null: shop);
	}
	
	/**
	 * Converts the stored value, normally a JSON array of Shop objects, into a Shop[] through
	 * JsonConverter.
	 */
	public static Shop[] getShopObj(JSONObject jsonObject) {
		Shop[] shop = null;
		try {
			shop = (Shop[]) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_SHOP)), Shop[].class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shop;
	}

	public static String idFrom(RpcJsonSource rpcJsonSource) {
		String id = null;
		if (rpcJsonSource == null) {
			id = null;
		} else {
			id = getIdObj(rpcJsonSource._getRpcJSONObject());
		}
		return (id == null? null: id);
	}
	
	public static String nameFrom(RpcJsonSource rpcJsonSource) {
		String name = null;
		if (rpcJsonSource == null) {
			name = null;
		} else {
			name = getNameObj(rpcJsonSource._getRpcJSONObject());
		}
		return (name == null? null: name);
	}
	
	/**
	 * A null id removes the key instead of storing a null, so afterwards the key is absent.
	 */
	public static void setId(String id, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (id == null) {
					jsonObject.remove(FIELD_ID);
				} else {
					jsonObject.put(FIELD_ID, id);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void setName(String name, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (name == null) {
					jsonObject.remove(FIELD_NAME);
				} else {
					jsonObject.put(FIELD_NAME, name);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Each Shop is stored as its raw-named JSON object, and null elements stay null. For example,
	 * [s1, null] becomes [s1 as JSON, null]. The JSONArray replaces any previous value under
	 * "shop".
	 */
	public static void setShop(Shop[] shop, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (shop == null) {
					jsonObject.remove(FIELD_SHOP);
				} else {
					JSONArray jsonArray = null;
		    		jsonArray = (shop == null ? null : new JSONArray());
		    		
		    		if (shop != null) {
			    		for (Shop child: shop) {
			    			jsonArray.add(child == null ? null: child._getAsObject(false));
			    		}
		    		}
		    		jsonObject.put(FIELD_SHOP, jsonArray);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static Shop[] shopFrom(RpcJsonSource rpcJsonSource) {
		Shop[] shop = null;
		if (rpcJsonSource == null) {
			shop = null;
		} else {
			shop = getShopObj(rpcJsonSource._getRpcJSONObject());
		}
		return (shop == null? null: shop);
	}
	
	/**
	 * Returns the key set of the shared static map, which holds the three raw field names.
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
	public JSONObject _getAsJsonObject(boolean deepClone) {
		// Always uses raw names. Because the names are identical, the choice has no effect here
		// anyway.
		return (JSONObject) _getAsObject(false, deepClone);
	}

	@Override
	public Number _getAsNumber() {
		// _getDefalutField always returns null in this class, so _getAsNumber always returns null.
		String field = _getDefalutField();
		
		if (field == null) {
			return null;
		} else {
			Number number = null;
			try {
				number = (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return number;
		}
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}
	
	@Override
	public Object _getAsObject(boolean confusionNames) {
		return _getAsObject(confusionNames, false);
	}
	
	/**
	 * Returns internal JsonObject.
	 * @param confusionNames use confusion names or raw names
	 * @param deepClone deep clone or not. if deepClone == false, the internal json object 
	 * returned, or clone of it.
	 */
	@Override
	public Object _getAsObject(boolean confusionNames, boolean deepClone) {
		// Never returns null. A missing backing object is first created empty, and this instance
		// keeps it. Editing a returned non-cloned object changes this instance without setting
		// changed, clearing the cache or notifying the observer.
		Object result = null;
		if (jsonObject == null) {
			ensureJsonObject();
			result = (deepClone? jsonObject.clone(): jsonObject);
		} else if (confusionNames) {
			result = toConfusionObject(jsonObject, deepClone);
		} else {
			result = (deepClone? jsonObject.clone(): jsonObject);
		}
		
		return result;
	}

	@Override
	public String _getAsString() {
		// As in _getAsNumber, there is no default field, so this always returns null.
		String field = _getDefalutField();
		
		if (field == null) {
			return null;
		} else {
			String string = null;
			try {
				string = (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return string;
		}
	}

	/**
	 * Returns null for a field that is not one of the three known names.
	 */
	public String _getConfusionName(String field) {
		initMaps();
		
		String fieldName = confusionNames.get(field);
		return (fieldName == null? null: fieldName);
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String field) {
		if (jsonObject == null) {
			return null;
		} else {
			return jsonObject.get(field);
		}
	}

	@Override
	public Class<?> _getFieldType(String field) {
		if (field == null) {
			return null;
		}
		
		initMaps();
		
		Class<?> clazz = fieldTypes.get(field);
		return clazz;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return ShopSet._getGenricFieldTypeStatic(field);
	}

	/**
	 * Unlike _getAsObject, this returns the live backing object and may return null.
	 */
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String field) {
		initMaps();
		
		String name = rawNames.get(field);
		return (name == null ? null : name);
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	@Override
	public boolean _setField(String field, Object obj) {
		boolean succ = true;
		
		changed = true;
		ensureJsonObject();
		cacheField(field, null);
		
		try {
			// A null obj is stored as null without conversion.
			jsonObject.put(field, obj == null ? null : JsonConverter.objectToJSONObject(obj, obj.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		
		if (observer != null) {
			observer.onChanged(field);
		}
		
		return succ;
	}

	/**
	 * The cache is cleared because its values were built from the previous object. The changed
	 * flag and the observer are left untouched.
	 */
	public ShopSet _setJSONObject(JSONObject jsonObject) {
		this.clearCache();
		this.jsonObject = jsonObject;
		return this;
	}
	
	public void _setObjectObserver(ChangeObserver changeObserver) {
		observer = changeObserver;
	}
	
	/**
	 * Returns null both for a missing entry and when no cache exists yet.
	 */
	protected Object getCachedField(String fieldName) {
		return (fieldCache == null? null: fieldCache.get(fieldName));
	}
	
	protected void ensureJsonObject() {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}
	
	/**
	 * 缓存已经构建好的字段。如果同一个字段的json对象发生了变化，缓存失效。
	 * @param fieldName 需要缓存的字段名
	 * @param fieldObject 缓存的字段对象。如果缓存的对象是null，或者缓存为空，对应于该字段的
	 * 缓存被清除。
	 */
	protected void cacheField(String fieldName, Object fieldObject) {
		// The map is created only when there is something to store, so a removal never allocates
		// one.
		if (fieldCache == null) {
			if (fieldObject == null) {
				// Nothing to do
				return;
			}
			fieldCache = new ConcurrentHashMap<String, Object>();
		}
		
		// ConcurrentHashMap rejects null values, which is why a null value means removal here.
		if (fieldObject != null) {
			fieldCache.put(fieldName, fieldObject);
		} else {
			fieldCache.remove(fieldName);
		}
	}

	/**
	 * 清除字段缓存。
	 */
	protected void clearCache() {
		if (fieldCache != null) {
			fieldCache.clear();
		}
	}
	
	@Override
	public Object clone() {
		return new ShopSet(jsonObject, false, true);
	}
	
	public ShopSet cloneThis() {
		return (ShopSet) clone();
	}

	public JSONObject confusionToRawObject(JSONObject jsonObject, boolean deepClone) {
		// Since raw and confusion names are the same, this only optionally clones. A null input is
		// returned as null.
		return (jsonObject == null? jsonObject: deepClone? jsonObject.clone(): jsonObject);
	}

	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj, false, false);
	}
	
	@Override
	public boolean convertFrom(Object obj, boolean modifyBlock) {
		return convertFrom(obj, modifyBlock, false);
	}
	
	@Override
	public boolean convertFrom(Object obj, boolean modifyBlock, boolean deepClone) {
		boolean succ = true;
		
		if (obj == null) {
			return false;
		}
		
		changed = false;
		if (obj instanceof JSONObject) {
			clearCache();
			JSONObject jobj = (JSONObject) obj;
			if (modifyBlock) {
				jsonObject = confusionToRawObject(jobj, deepClone);
			} else {
				jsonObject = (deepClone? jobj.clone(): jobj);
			}
		} else if (obj instanceof ConvertibleMessage) {
			clearCache();
			jsonObject = (JSONObject) ((ConvertibleMessage) obj)._getAsObject(false, deepClone);
		} else if (obj instanceof String && ((String) obj).startsWith("{")) {
			clearCache();
			JSONObject jobj = JSONObject.parseObject((String) obj);
			if (modifyBlock) {
				jsonObject = confusionToRawObject(jobj, deepClone);
			} else {
				jsonObject = (deepClone? jobj.clone(): jobj);
			}
		} else {
			succ = false;
		}
		
		return succ;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage convertible) {
		// A null argument converts this instance's own confusion-named object back into itself.
		// With identical names, that re-assigns the same backing object.
		return convertFrom((convertible == null ? this: convertible)._getAsObject(true), true);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage convertible) {
		return convertTo(convertible, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage convertible, boolean bDeepClone) {
		boolean succ = false;
		
		if (convertible != null) {
			succ = convertible.convertFrom((Object) jsonObject, false, bDeepClone);
		}
		
		return succ;
	}

	public String getId() {
		// A cached null cannot be told apart from no entry, so an absent id is converted again on
		// every call. Writing through _getRawJSONObject leaves cached values stale.
		String id = null;
		
		if (jsonObject == null) {
			return null;
		}
			
		id = (String) getCachedField(FIELD_ID);
		if (id == null) {
			id = getIdObj(jsonObject);
			cacheField(FIELD_ID, id);
		} 
		
		return (id == null ? null : id);
	}

	public String getName() {
		String name = null;
		
		if (jsonObject == null) {
			return null;
		}
			
		name = (String) getCachedField(FIELD_NAME);
		if (name == null) {
			name = getNameObj(jsonObject);
			cacheField(FIELD_NAME, name);
		} 
		
		return (name == null ? null : name);
	}

	public Shop[] getShop() {
		// Repeated calls return the same cached array instance until a setter, _setField, merge or
		// reload clears it.
		Shop[] shop = null;
		
		if (jsonObject == null) {
			return null;
		}
			
		shop = (Shop[]) getCachedField(FIELD_SHOP);
		if (shop == null) {
			shop = getShopObj(jsonObject);
			cacheField(FIELD_SHOP, shop);
		} 
		
		return (shop == null ? null : shop);
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Copies the keys shallowly, with values by reference, overwriting existing keys. For example,
	 * {id:a,name:b} merged with {name:c,shop:[]} gives {id:a,name:c,shop:[]}. The observer gets
	 * null because several fields may have changed.
	 */
	public boolean merge(JSONObject jobj, boolean confusionNames) {
		boolean succ = true;
		
		if (jobj == null) {
			return false;
		}
		
		changed = true;
		try {
			clearCache();
			if (confusionNames) {
				jobj = confusionToRawObject(jobj, false);
			}
			ensureJsonObject();
			for (String key: jobj.keySet()) {
				jsonObject.put(key, jobj.get(key));
			}
			
			if (observer != null) {
				observer.onChanged(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			succ = false;
		}
		return succ;
	}
	
	@Override
	public boolean merge(ConvertibleMessage convertible) {
		// Merges the source's raw-named object, and a null source returns false.
		JSONObject jobj = (convertible == null? null: (JSONObject) convertible._getAsObject(false));
		return (convertible == null? false: merge(jobj, false));
	}

	public void setId(String val) {
		// The cache is updated before the JSON. A null val therefore removes both the cache entry
		// and the key.
		changed = true;
		ensureJsonObject();
		cacheField(FIELD_ID, val);
		setId(val, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_ID);
		}
	}
	
	public void setName(String val) {
		changed = true;
		ensureJsonObject();
		cacheField(FIELD_NAME, val);
		setName(val, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_NAME);
		}
	}

	public void setShop(Shop[] val) {
		// Caches the caller's array itself, so getShop returns that same instance.
		changed = true;
		ensureJsonObject();
		cacheField(FIELD_SHOP, val);
		setShop(val, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_SHOP);
		}
	}

	public JSONObject toConfusionObject(JSONObject jsonObject, boolean deepClone) {
		// Mirror of confusionToRawObject. It only optionally clones because the names match.
		return (jsonObject == null? jsonObject: deepClone? jsonObject.clone(): jsonObject);
	}

	public String toJSONString() {
		return toString();
	}
	
	@Override
	public String toString() {
		// A missing backing object prints as "{}". Circular-reference detection is disabled, so
		// repeated references are written out in full instead of as $ref entries.
		return (jsonObject == null? "{}": 
			JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect));
	}
}
