/*
 * Wraps a JSONObject holding two fields, a product and a purchase count, and exposes it as a typed
 * message. The JSON object is the single source of truth. Typed getters parse from it through
 * JsonConverter and memoize the results in a per-instance cache. Setters write to both the cache
 * and the JSON, mark the instance changed and notify an optional observer. Construction,
 * createFrom and cloning all go through convertFrom, which accepts a JSONObject, another
 * ConvertibleMessage or a string starting with "{". Static helpers read or write the same keys on
 * any JSONObject, and the field metadata maps are built lazily once under a class lock.
 */
package com.prilerio.xmlife.dto.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.xmlife.dto.shop.Product;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UserFootmark implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * product
	 */
	public static final String FIELD_PRODUCT = "product";

	/**
	 * product
	 */
	public static final String FIELD_PRODUCT_CONFUSION = "product";

	/**
	 * purchaseCount
	 */
	public static final String FIELD_PURCHASECOUNT = "purchaseCount";

	/**
	 * purchaseCount
	 */
	public static final String FIELD_PURCHASECOUNT_CONFUSION = "purchaseCount";

	/**
	 * Filled lazily by initStaticMaps; fieldGenericTypes is never given entries, so generic type
	 * lookups return null for both fields.
	 */
	private static HashMap<String, java.lang.Class<?>[]> fieldGenericTypes = null;
	private static HashMap<String, java.lang.Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	/**
	 * Backing JSON for every field. It stays null until a setter, merge or convertFrom supplies
	 * one, and it is the caller's own object when convertFrom runs without copy.
	 */
	protected JSONObject rawJsonObject;
	/**
	 * Set true by the setters, _setField and merge, and reset to false by convertFrom.
	 */
	protected boolean changed;

	protected ChangeObserver observer;

	public UserFootmark() {
	}

	public UserFootmark(JSONObject jsonObject, boolean hasConfusion) {
		this(jsonObject, hasConfusion, false);
	}

	/**
	 * With copy true the given object is cloned before being kept; a null jsonObject makes
	 * convertFrom return false and leaves the instance empty.
	 */
	public UserFootmark(JSONObject jsonObject, boolean hasConfusion, boolean copy) {
		this();
		convertFrom(jsonObject, hasConfusion, copy);
	}

	public UserFootmark(ConvertibleMessage source) {
		this(source, false, false);
	}

	public UserFootmark(ConvertibleMessage source, boolean hasConfusion) {
		this(source, hasConfusion, false);
	}

	public UserFootmark(ConvertibleMessage source, boolean hasConfusion, boolean copy) {
		this();
		convertFrom(source, hasConfusion, copy);
	}

	public static java.lang.Class<?>[] _getGenricFieldTypeStatic(String field) {
		Class<?>[] ret = null;
		if (field == null) {
			ret = null;
		} else {
			initStaticMaps();
			ret = fieldGenericTypes.get(field);
		}
		return ret;
	}

	/**
	 * The null test and the filling both happen under the class lock, and every reader calls this
	 * first, so no reader sees half-built maps. Both name maps are identity mappings, so confusion
	 * and raw names coincide.
	 */
	private static void initStaticMaps() {
		synchronized (UserFootmark.class) {
			if (fieldTypes == null) {
				fieldGenericTypes = new HashMap<String, java.lang.Class<?>[]>();
				fieldTypes = new HashMap<String, java.lang.Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				confusionNames.put("product", "product");
				confusionNames.put("purchaseCount", "purchaseCount");

				rawNames.put("product", "product");
				rawNames.put("purchaseCount", "purchaseCount");

				fieldTypes.put("product", Product.class);
				fieldTypes.put("purchaseCount", int.class);

			}
		}
	}

	public static UserFootmark createFrom(JSONObject jsonObject, boolean hasConfusion) {
		return createFrom(jsonObject, hasConfusion, false);
	}

	public static UserFootmark createFrom(JSONObject jsonObject, boolean hasConfusion, boolean copy) {
		return createFrom((Object) jsonObject, hasConfusion, copy);
	}

	public static UserFootmark createFrom(ConvertibleMessage source) {
		return createFrom(source, false, false);
	}

	public static UserFootmark createFrom(ConvertibleMessage source, boolean hasConfusion) {
		return createFrom(source, hasConfusion, false);
	}

	public static UserFootmark createFrom(ConvertibleMessage source, boolean hasConfusion, boolean copy) {
		return createFrom((Object) source, hasConfusion, copy);
	}

	/**
	 * @param hasConfusion
	 *            true for jsonObject, which can have confusion fieldnames, like
	 *            the fieldnames got from getAsJsonObject(true) method
	 */
	public static UserFootmark createFrom(Object source, boolean hasConfusion, boolean copy) {
		// Returns null rather than an empty instance when convertFrom rejects the source, for
		// example null, a number or a string not starting with "{".
		UserFootmark ret = new UserFootmark();
		if (!ret.convertFrom(source, hasConfusion, copy))
			return null;
		return ret;
	}

	public static UserFootmark createFrom(String jsonObject) {
		return createFrom(jsonObject, false, false);
	}

	public static UserFootmark createFrom(String jsonObject, boolean hasConfusion) {
		return createFrom(jsonObject, hasConfusion, false);
	}

	public static UserFootmark createFrom(String jsonObject, boolean hasConfusion, boolean copy) {
		return createFrom((Object) jsonObject, hasConfusion, copy);
	}

	/**
	 * get field value from the source JSONObject.
	 */
	public static Product getProduct(JSONObject source) {
		Product result = getProductObj(source);
		if (result == null)
			return null;
		return result;
	}

	/**
	 * get field value from the source JSONObject.
	 */
	public static Product getProductObj(JSONObject source) {
		Object obj = null;
		Product result = null;
		try {
			obj = source == null ? null : source.get("product");
			// Any conversion exception is printed and turned into null, so a malformed product
			// reads the same as an absent one.
			result = (Product) JsonConverter.jsonObjectToObject(obj, Product.class, null, 0, false);

		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * get field value from the source JSONObject.
	 */
	public static int getPurchaseCount(JSONObject source) {
		Integer result;
		result = getPurchaseCountObj(source);
		if (result != null)
			return result;

		// A missing or unconvertible count reads as 0, so callers cannot tell absent from zero;
		// getPurchaseCountObj keeps that distinction.
		return 0;
	}

	/**
	 * get field value from the source JSONObject.
	 */
	public static Integer getPurchaseCountObj(JSONObject source) {
		Object obj = null;
		Integer result = null;
		try {
			obj = source == null ? null : source.get("purchaseCount");
			result = (Integer) JsonConverter.jsonObjectToObject(obj, Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public static Product productFrom(RpcJsonSource source) {
		Product result;
		if (source == null)
			result = null;
		else
			result = getProductObj(source._getRpcJSONObject());
		if (result != null)
			return result;
		return null;
	}

	public static int purchaseCountFrom(RpcJsonSource source) {
		Integer result;
		if (source == null)
			result = null;
		else
			result = getPurchaseCountObj(source._getRpcJSONObject());

		if (result != null)
			return (int) result;
		return 0;
	}

	public static void setProduct(Product value, JSONObject result) {
		if (result != null)
			try {
				// A null product removes the key instead of storing JSON null; otherwise the key
				// holds what the product's own _getAsObject(false) returns.
				if (value == null)
					result.remove("product");
				else
					result.put("product", value == null ? null : value._getAsObject(false));
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	public static void setPurchaseCount(int value, JSONObject result) {
		if (result != null)
			try {
				// There is no removal path for the count, so once written the key stays present.
				result.put("purchaseCount", value);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	@Override
	public Set<String> _getAllFields() {
		initStaticMaps();
		// The returned set is the key view of the shared static map.
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean hasConfusion) {
		return (JSONObject) _getAsObject(false, hasConfusion);
	}

	@Override
	public Number _getAsNumber() {
		Number result;
		// _getDefalutField returns null here, so this method and _getAsString always return null.
		String field = _getDefalutField();
		if (field == null)
			result = null;
		else
			try {
				result = (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}

		return result;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean hasConfusion) {
		return _getAsObject(hasConfusion, false);
	}

	@Override
	public Object _getAsObject(boolean hasConfusion, boolean copy) {
		// With no backing object one is created and returned, so callers never get null. The
		// hasConfusion branch is skipped then, which gives the same result because
		// toConfusionObject only clones or passes through.
		if (rawJsonObject == null) {
			ensureJsonObject();
			return copy ? rawJsonObject.clone() : rawJsonObject;
		}
		if (hasConfusion)
			return toConfusionObject(rawJsonObject, copy);
		else
			return copy ? rawJsonObject.clone() : rawJsonObject;
	}

	@Override
	public String _getAsString() {
		String result;
		String field = _getDefalutField();
		if (field == null)
			result = null;
		else
			try {
				result = (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}

		return result;
	}

	public String _getConfusionName(String field) {
		initStaticMaps();
		String result = confusionNames.get(field);
		if (result == null)
			return null;
		return result;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String field) {
		// Reads the stored JSON value directly, bypassing the cache and any type conversion.
		return rawJsonObject == null ? null : rawJsonObject.get(field);
	}

	@Override
	public java.lang.Class<?> _getFieldType(String field) {
		Class<?> result;
		if (field == null)
			result = null;
		else {
			initStaticMaps();
			result = (Class<?>) fieldTypes.get(field);
		}

		return result;
	}

	/**
	 * get generic types of a Collection field. such as a field of type
	 * List<Integer>, invoking this method will return a Class<?>[] {Integer}.
	 * 
	 */
	@Override
	public java.lang.Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}

	public JSONObject _getRawJSONObject() {
		return rawJsonObject;
	}

	public String _getRawName(String field) {
		initStaticMaps();
		String result = rawNames.get(field);
		if (result == null)
			return null;
		return result;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return rawJsonObject;
	}

	@Override
	public boolean _setField(String field, Object value) {
		boolean result = true;
		changed = true;
		ensureJsonObject();
		// The cached typed value is dropped first so the next getter re-parses the stored JSON. If
		// JSONException is thrown, false is returned with changed already set and the observer not
		// notified.
		putCached(field, null);
		try {
			rawJsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (observer != null)
			observer.onChanged(field);
		return result;
	}

	public UserFootmark _setJSONObject(JSONObject result) {
		// The cache is cleared because its entries were parsed from the previous object.
		this.clearCache();
		this.rawJsonObject = result;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	/**
	 * Parsed field values keyed by field name, created on the first non-null put;
	 * ConcurrentHashMap rejects null values, which is why putCached removes on null.
	 */
	private ConcurrentHashMap<String, Object> valueCache = null;

	protected Object getCached(String key) {
		return valueCache == null ? null : valueCache.get(key);
	}

	protected void ensureJsonObject() {
		if (rawJsonObject == null)
			rawJsonObject = new JSONObject();
	}

	/**
	 * A null value means invalidate: the entry is removed, and if no cache exists yet nothing is
	 * allocated.
	 */
	protected void putCached(String key, Object value) {
		if (valueCache == null) {
			if (value == null)
				return;
			valueCache = new ConcurrentHashMap<String, Object>();
		}
		if (value != null)
			valueCache.put(key, value);
		else
			valueCache.remove(key);
	}

	protected void clearCache() {
		if (valueCache != null)
			valueCache.clear();
	}

	@Override
	public Object clone() {
		// Builds the copy through the constructor with copy true, so the clone gets a cloned
		// backing object and starts with an empty cache, changed false and no observer. A null
		// backing object makes convertFrom fail, giving an empty clone.
		UserFootmark cloned = new UserFootmark(rawJsonObject, false, true);
		return cloned;
	}

	public UserFootmark cloneThis() {
		return (UserFootmark) clone();
	}

	/**
	 * Confusion and raw names are identical for this type, so the conversion only optionally
	 * clones.
	 */
	public JSONObject confusionToRawObject(JSONObject source, boolean copy) {
		if (source == null)
			return source;
		return copy ? source.clone() : source;
	}

	@Override
	public boolean convertFrom(Object source) {
		return convertFrom(source, false, false);
	}

	@Override
	public boolean convertFrom(Object source, boolean isConfusion) {
		return convertFrom(source, isConfusion, false);
	}

	@Override
	public boolean convertFrom(Object source, boolean isConfusion, boolean copy) {
		boolean ret = false;
		if (source == null)
			return false;
		// changed is reset even when the source type is unsupported; in that case rawJsonObject is
		// left as it was.
		changed = false;
		if (source instanceof JSONObject) {
			clearCache();
			JSONObject srcObj = (JSONObject) source;
			if (isConfusion)
				rawJsonObject = confusionToRawObject(srcObj, copy);
			else {
				rawJsonObject = copy ? srcObj.clone() : srcObj;
			}
			ret = true;
		} else if (source instanceof ConvertibleMessage) {
			clearCache();
			// Takes the other message's raw object, cloned when copy is true; the cast relies on
			// that message returning a JSONObject.
			rawJsonObject = (JSONObject) ((ConvertibleMessage) source)._getAsObject(false, copy);
			ret = true;
		} else if (source instanceof String && ((String) source).startsWith("{")) {
			clearCache();
			JSONObject t1 = JSONObject.parseObject((String) source);
			if (isConfusion)
				rawJsonObject = confusionToRawObject(t1, copy);
			else {
				rawJsonObject = copy ? t1.clone() : t1;
			}
			ret = true;
		} else {
			ret = false;
		}
		return ret;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage source) {
		// A null source makes this instance re-read its own object.
		return convertFrom((source == null ? this : source)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target) {
		return convertTo(target, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target, boolean isConfusion) {
		return target == null ? false : target.convertFrom(rawJsonObject, false, isConfusion);
	}

	public Product getProduct() {
		Product result;
		if (rawJsonObject == null)
			result = null;
		else {
			// A cached null counts as a miss, so an absent product is re-parsed on every call.
			result = (Product) getCached(FIELD_PRODUCT);
			if (result == null) {
				result = getProductObj(rawJsonObject);
				putCached(FIELD_PRODUCT, result);
				if (result != null)
					return result;
				return null;
			}
		}

		return result;
	}

	public int getPurchaseCount() {
		int result;
		if (rawJsonObject == null)
			result = 0;
		else {
			// As with the product, only a non-null count is served from the cache. An absent count
			// is converted again on every call.
			Integer obj = (Integer) getCached(FIELD_PURCHASECOUNT);
			if (obj != null)
				return (obj).intValue();
			Integer cache = getPurchaseCountObj(rawJsonObject);
			putCached(FIELD_PURCHASECOUNT, cache);
			if (cache != null)
				return cache.intValue();
			return 0;
		}

		return result;
	}

	public boolean hasChanged() {
		return changed;
	}

	public boolean merge(JSONObject source, boolean asConfusion) {
		boolean result;
		if (source == null)
			return false;
		// Keys are copied one by one, overwriting matching keys and keeping keys the source lacks.
		// The observer gets a null field name because several fields may have changed. The cache
		// is cleared first so getters re-read the merged values.
		changed = true;
		try {
			clearCache();
			JSONObject confusionObj = asConfusion ? confusionToRawObject(source, false) : source;
			ensureJsonObject();
			for (String name : confusionObj.keySet()) {
				rawJsonObject.put(name, confusionObj.get(name));
			}
			if (observer != null)
				observer.onChanged(null);

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	@Override
	public boolean merge(ConvertibleMessage source) {
		// The source's object is read without copying, so merged values are the same instances the
		// source holds.
		return source == null ? false : merge((JSONObject) source._getAsObject(false), false);
	}

	public void setProduct(Product value) {
		changed = true;
		ensureJsonObject();
		// The cache keeps the given Product instance, so getProduct returns it without re-parsing.
		// A null value clears the cache entry, and the static setter then removes the key.
		putCached(FIELD_PRODUCT, value);
		setProduct(value, rawJsonObject);
		if (observer != null)
			observer.onChanged(FIELD_PRODUCT);
	}

	public void setPurchaseCount(int value) {
		changed = true;
		ensureJsonObject();
		putCached(FIELD_PURCHASECOUNT, value);
		setPurchaseCount(value, rawJsonObject);
		if (observer != null)
			observer.onChanged(FIELD_PURCHASECOUNT);
	}

	public JSONObject toConfusionObject(JSONObject source, boolean copy) {
		if (source == null)
			return source;

		return copy ? source.clone() : source;
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// A null backing object prints as "{}". DisableCircularReferenceDetect makes fastjson
		// write repeated references in full instead of reference markers.
		return rawJsonObject == null ? "{}" : JSON.toJSONString(rawJsonObject,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}

}
