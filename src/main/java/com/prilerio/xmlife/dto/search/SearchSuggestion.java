/*
 * Wraps a fastjson JSONObject holding a search suggestion's category id, category name, count and
 * keyword, and exposes it as a ConvertibleMessage. Instance getters read from the backing object
 * through static per-field helpers and cache non-null results in a per-instance attribute map.
 * Setters write the cache and the JSON together, set the changed flag and notify an optional
 * observer. The constructors and createFrom overloads go through convertFrom, which accepts a
 * JSONObject, another ConvertibleMessage or a JSON string. The field-name and field-type maps are
 * static, shared by all instances and built on first use, and because confusion names equal raw
 * names, confusion conversions only return or clone the same object.
 */
package com.prilerio.xmlife.dto.search;

import com.alibaba.fastjson.JSON;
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

/**
 * Cloneable is served by clone(), which builds a new instance over a copy of the backing JSON
 * rather than calling Object.clone.
 */
public class SearchSuggestion implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	public static final String FIELD_CATEGORYID = "categoryId";
	/**
	 * Each confusion constant has the same text as its raw field name, so the confusion and raw
	 * lookups hand back the name they are given.
	 */
	public static final String FIELD_CATEGORYID_CONFUSION = "categoryId";
	public static final String FIELD_CATEGORYNAME = "categoryName";
	public static final String FIELD_CATEGORYNAME_CONFUSION = "categoryName";
	public static final String FIELD_COUNT = "count";
	public static final String FIELD_COUNT_CONFUSION = "count";
	public static final String FIELD_KEYWORD = "keyword";
	public static final String FIELD_KEYWORD_CONFUSION = "keyword";
	/**
	 * These static lookup tables are shared by all instances and stay null until ensureLookupMaps
	 * fills them.
	 */
	private static HashMap<String, Class<?>[]> genericTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/**
	 * The backing JSON holds the field values. It can stay null until a setter, _setField or merge
	 * creates it, and it is shared with the caller when a conversion runs without copy.
	 */
	protected JSONObject jsonObject;
	/**
	 * Setters, _setField and merge set this flag; convertFrom resets it once its input is
	 * non-null.
	 */
	protected boolean changed;
	protected ChangeObserver observer;
	/**
	 * This per-instance cache of decoded values is created on the first non-null value.
	 * ConcurrentHashMap rejects null values, so setAttribute removes the entry instead of storing
	 * null.
	 */
	private ConcurrentHashMap<String, Object> attributes = null;

	public SearchSuggestion() {
		super();
	}

	public SearchSuggestion(JSONObject jsonObj, boolean confusion) {
		this(jsonObj, confusion, false);
	}

	/**
	 * With copy true the incoming JSONObject is cloned; otherwise this instance shares the
	 * caller's object and later writes to it. A null argument is rejected and leaves jsonObject
	 * null.
	 */
	public SearchSuggestion(JSONObject jsonObj, boolean confusion, boolean copy) {
		this();
		this.convertFrom(jsonObj, confusion, copy);
	}

	public SearchSuggestion(ConvertibleMessage orig) {
		this(orig, false, false);
	}

	public SearchSuggestion(ConvertibleMessage orig, boolean copy) {
		this(orig, copy, false);
	}

	public SearchSuggestion(ConvertibleMessage orig, boolean copy, boolean exact) {
		this();
		this.convertFrom(orig, copy, exact);
	}

	/**
	 * Returns the generic parameter types registered for a field, or null for a null name or an
	 * unregistered one.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String name) {
		if (name == null) {
			return null;
		}
		ensureLookupMaps();
		return genericTypes.get(name);
	}

	private static void ensureLookupMaps() {
		// The lock is taken on every call, so a thread arriving while another fills the maps waits
		// until all four are complete; fieldTypes serves as the done marker.
		synchronized (SearchSuggestion.class) {
			if (fieldTypes != null) {
				return;
			}

			genericTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
			confusionNames = new HashMap<String, String>();
			rawNames = new HashMap<String, String>();
			confusionNames.put(FIELD_CATEGORYID, FIELD_CATEGORYID_CONFUSION);
			confusionNames.put(FIELD_CATEGORYNAME, FIELD_CATEGORYNAME_CONFUSION);
			confusionNames.put(FIELD_COUNT, FIELD_COUNT_CONFUSION);
			confusionNames.put(FIELD_KEYWORD, FIELD_KEYWORD_CONFUSION);
			rawNames.put(FIELD_CATEGORYID, FIELD_CATEGORYID);
			rawNames.put(FIELD_CATEGORYNAME, FIELD_CATEGORYNAME);
			rawNames.put(FIELD_COUNT, FIELD_COUNT);
			rawNames.put(FIELD_KEYWORD, FIELD_KEYWORD);
			fieldTypes.put(FIELD_CATEGORYID, java.lang.String.class);
			fieldTypes.put(FIELD_CATEGORYNAME, java.lang.String.class);
			fieldTypes.put(FIELD_COUNT, long.class);
			fieldTypes.put(FIELD_KEYWORD, java.lang.String.class);
		}
	}
	/**
	 *	copier Function
	 */
	public static String categoryIdFrom(RpcJsonSource jsonSource) {
		if (jsonSource == null) {
			return null;
		}
		// The field is read from the source's RPC JSON object, so the result reflects that
		// object's current content rather than any cache the source keeps.
		JSONObject json_PojoSrc = jsonSource._getRpcJSONObject();
		String value = getCategoryIdObj(json_PojoSrc);
		if(null == value) {
			return null;
		}
		return value;
	}
	/**
	 *	copier Function
	 */
	public static String categoryNameFrom(RpcJsonSource jsonSource) {
		if (jsonSource == null) {
			return null;
		}
		JSONObject json_PojoSrc = jsonSource._getRpcJSONObject();
		String value = getCategoryNameObj(json_PojoSrc);
		if(null == value) {
			return null;
		}
		return value;
	}
	/**
	 *	copier Function
	 */
	public static long countFrom(RpcJsonSource jsonSource) {
		if (jsonSource == null) {
			return 0L;
		}
		// A missing or unconvertible count reads as null from getCountObj and is reported as 0, so
		// callers cannot tell an absent count from a stored zero.
		JSONObject json_PojoSrc = jsonSource._getRpcJSONObject();
		Long value = getCountObj(json_PojoSrc);
		if(null == value) {
			return 0L;
		}
		return (long)value;
	}
	/**
	 *	create Function
	 */
    public static SearchSuggestion createFrom(JSONObject value, boolean confusion) {
        return createFrom(value, confusion, false);
    }
	/**
	 *	create Function
	 */
    public static SearchSuggestion createFrom(JSONObject value, boolean confusion, boolean copy) {
		return createFrom((Object)value, confusion, copy);
	}
	/**
	 *	create Function
	 */
    public static SearchSuggestion createFrom(ConvertibleMessage value) {
        return createFrom(value, false);
    }
	/**
	 *	create Function
	 */
    public static SearchSuggestion createFrom(ConvertibleMessage value, boolean copy) {
        return createFrom(value, copy, false);
    }
	/**
	 *	create Function
	 */
    public static SearchSuggestion createFrom(ConvertibleMessage value, boolean copy, boolean exact) {
		return createFrom((Object)value, copy, exact);
	}
	/**
	 *	create Function
	 */
    public static SearchSuggestion createFrom(Object value, boolean confusion, boolean copy) {
		// A new instance is built and then dropped when convertFrom rejects the input; for
		// example, createFrom("[1]", false) returns null because the text does not start with a
		// brace.
		SearchSuggestion instance = new SearchSuggestion();
		boolean ret = instance.convertFrom(value, confusion, copy);
		if (ret == false) {
			instance = null;
		}
		return instance;
	}
    /**
     * The String overloads parse the text as JSON; passing copy only adds a second clone of the
     * freshly parsed object.
     */
    public static SearchSuggestion createFrom(String source) {
        return createFrom(source, false);
    }
    public static SearchSuggestion createFrom(String source, boolean confusion) {
		return createFrom((Object)source, confusion, false);
	}
    public static SearchSuggestion createFrom(String source, boolean confusion, boolean copy) {
		return createFrom((Object)source, confusion, copy);
	}
	/**
	 *	直接取得对应字段
	 *	getter Function
	 */
	public static String getCategoryId(JSONObject jsonObj) {
		return getCategoryIdObj(jsonObj);
	}
	/**
	 *	直接取得对应字段
	 *	getter Function
	 */
	public static String getCategoryIdObj(JSONObject jsonObj) {
		Object obj = null;
		try {
			// Any exception from the conversion is printed and swallowed, leaving obj null, so a
			// malformed value looks the same as an absent one.
			obj = (String) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_CATEGORYID), java.lang.String.class, null, 0, false);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		return obj == null ? null : (String)obj;
	}
	/**
	 *	直接取得对应字段
	 *	getter Function
	 */
	public static String getCategoryName(JSONObject jsonObj) {
		return getCategoryNameObj(jsonObj);
	}
	/**
	 *	直接取得对应字段
	 *	getter Function
	 */
	public static String getCategoryNameObj(JSONObject jsonObj) {
		Object obj = null;
		try {
			obj = (String) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_CATEGORYNAME), java.lang.String.class, null, 0, false);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		return obj == null ? null : (String)obj;
	}
	/**
	 *	直接取得对应字段
	 *	getter Function
	 */
	public static long getCount(JSONObject jsonObj) {
		Long value = getCountObj(jsonObj);
		if (value == null) {
			return 0;
		}
		return value.longValue();
	}
	/**
	 *	直接取得对应字段
	 *	getter Function
	 */
	public static Long getCountObj(JSONObject jsonObj) {
		Object obj = null;
		try {
			// The stored value is converted to Long, and a failure is printed and yields null;
			// getCount then turns that null into 0.
			obj = (Long) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_COUNT), java.lang.Long.class, null, 0, false);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		return obj == null ? null : (Long)obj;
	}
	/**
	 *	直接取得对应字段
	 *	getter Function
	 */
	public static String getKeyword(JSONObject jsonObj) {
		return getKeywordObj(jsonObj);
	}
	/**
	 *	直接取得对应字段
	 *	getter Function
	 */
	public static String getKeywordObj(JSONObject jsonObj) {
		Object obj = null;
		try {
			obj = (String) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_KEYWORD), java.lang.String.class, null, 0, false);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		return obj == null ? null : (String)obj;
	}
	/**
	 *	copier Function
	 */
	public static String keywordFrom(RpcJsonSource jsonSource) {
		if (jsonSource == null) {
			return null;
		}
		JSONObject json_PojoSrc = jsonSource._getRpcJSONObject();
		String value = getKeywordObj(json_PojoSrc);
		if(null == value) {
			return null;
		}
		return value;
	}
	/**
	 *	直接设置对应字段
	 *	setter Function
	 */
	public static void setCategoryId(String newValue, JSONObject jsonObj) {
		if(jsonObj == null){
			return;
		}
		
		try {
			if(newValue == null) {
				// A null value removes the key rather than storing JSON null, so later reads see
				// the field as absent.
				jsonObj.remove(FIELD_CATEGORYID);
			}
			else {
				jsonObj.put(FIELD_CATEGORYID, newValue);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 *	直接设置对应字段
	 *	setter Function
	 */
	public static void setCategoryName(String newValue, JSONObject jsonObj) {
		if(jsonObj == null){
			return;
		}
		
		try {
			if(newValue == null) {
				jsonObj.remove(FIELD_CATEGORYNAME);
			}
			else {
				jsonObj.put(FIELD_CATEGORYNAME, newValue);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 *	直接设置对应字段
	 *	setter Function
	 */
	public static void setCount(long newValue, JSONObject jsonObj) {
		if(jsonObj == null){
			return;
		}
		
		try {
			// A primitive long cannot be null, so the key is always written, boxed to a Long.
			jsonObj.put(FIELD_COUNT, newValue);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 *	直接设置对应字段
	 *	setter Function
	 */
	public static void setKeyword(String newValue, JSONObject jsonObj) {
		if(jsonObj == null){
			return;
		}
		
		try {
			if(newValue == null) {
				jsonObj.remove(FIELD_KEYWORD);
			}
			else {
				jsonObj.put(FIELD_KEYWORD, newValue);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	@Override
	public Set<String> _getAllFields() {
		ensureLookupMaps();
		// Returns the key set of the shared static map itself, so changing it would affect every
		// instance.
		return confusionNames.keySet();
	}
	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}
	@Override
	public JSONObject _getAsJsonObject(boolean confusion) {
		return (JSONObject) _getAsObject(false, confusion);
	}
	@Override
	public Number _getAsNumber() {
		// _getDefalutField always returns null here, so this method returns null without reading
		// any field.
		String name = _getDefalutField();
		if(name == null) {
			return null;
		}
		Object obj = null;
		try {
			obj = (Number) JsonConverter.jsonObjectToObject(_getField(name), java.lang.Number.class, null, 0, false);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return obj == null ? null : (Number)obj;
	}
	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}
	@Override
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}
	@Override
	public Object _getAsObject(boolean confusion, boolean copy) {
		// With no backing object, an empty one is created and kept, so the result is never null
		// and later calls see the same object.
		if ( jsonObject == null ) {
			ensureJsonObject();
			if ( copy )
				return jsonObject.clone();
			return jsonObject;
		}

		if(!confusion){
			if(copy){
				return jsonObject.clone();
			}
			return jsonObject;
		}
			
		// toConfusionObject returns the same object or a clone, since confusion names match raw
		// names.
		return toConfusionObject(jsonObject, copy);
	}
	@Override
	public String _getAsString() {
		// As in _getAsNumber, there is no default field, so this returns null.
		String defField = _getDefalutField();
		if(defField == null) {
			return null;
		}
		Object obj = null;
		try {
			obj = (String) JsonConverter.jsonObjectToObject(_getField(defField), java.lang.String.class, null, 0, false);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return obj == null ? null : (String)obj;
	}
	public String _getConfusionName(String name) {
		ensureLookupMaps();
		// Returns null for any name outside the four registered fields.
		String confName = confusionNames.get(name);
		return confName == null ? null : confName;
	}
	@Override
	public String _getDefalutField() {
		return null;
	}
	@Override
	public Object _getField(String name) {
		// Reads the stored JSON value directly, bypassing the attribute cache and any type
		// conversion.
		if(jsonObject == null) {
			return null;
		}
		return jsonObject.get(name);
	}
	@Override
	public Class<?> _getFieldType(String name) {
		if (name == null) {
			return null;
		}
		ensureLookupMaps();
		return fieldTypes.get(name);
	}
	@Override
	public Class<?>[] _getGenricFieldType(String name) {
		return _getGenricFieldTypeStatic(name);
	}
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}
	public String _getRawName(String name) {
		ensureLookupMaps();
		String rawName = rawNames.get(name);
		return rawName == null ? null : rawName;
	}
	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}
	@Override
	public boolean _setField(String name, Object object) {
		// changed is set before the conversion, so it stays true even when the conversion fails.
		// Removing the cache entry makes the typed getters re-read the new JSON value instead of
		// returning a stale one.
		changed = true;
		ensureJsonObject();
		setAttribute(name, null);
		try {
			// A null object is stored as null without conversion.
			jsonObject.put(name, object == null ? null : JsonConverter.objectToJSONObject(object, object.getClass(), false));
		}
		catch (JSONException ex) {
			ex.printStackTrace();
			return false;
		}
		if (observer != null) {
			observer.onChanged(name);
		}
		return true;
	}
	public SearchSuggestion _setJSONObject(JSONObject newValue) {
		// The cached values belong to the old object, so they are dropped before the swap. The new
		// object is stored by reference, and the changed flag keeps its value.
		this.clearAttributes();
		this.jsonObject = newValue;
		return this;
	}
	public void _setObjectObserver(ChangeObserver newValue) {
		this.observer = newValue;
	}
	protected Object getAttribute(String name) {
		return attributes == null ? null : attributes.get(name);
	}
	protected void ensureJsonObject() {
		if (jsonObject != null) {
			return;
		}
		jsonObject = new JSONObject();
	}
	/**
	 * A null value removes the entry, and no map is created just to hold nothing. For example,
	 * getCount caches a Long it finds, while a missing count leaves no entry and is re-read on
	 * every call.
	 */
	protected void setAttribute(String name, Object value) {
		if (attributes == null) {
			if (value == null) {
				return;
			}
			attributes = new ConcurrentHashMap<String, Object>();
		}
		if (value != null) {
			attributes.put(name, value);
		}
		else {
			attributes.remove(name);
		}
	}
	protected void clearAttributes() {
		if(attributes != null){
			attributes.clear();
		}
	}
	@Override
	public Object clone() {
		// Passing copy true gives the clone its own copy of the JSON object. Without a backing
		// object, convertFrom rejects the null and the clone starts empty.
		return new SearchSuggestion(this.jsonObject, false, true);
	}
	public SearchSuggestion cloneThis() {
		return (SearchSuggestion) this.clone();
	}
	public JSONObject confusionToRawObject(JSONObject src, boolean copy) {
		// Because confusion names equal raw names, this returns the same object or, with copy, a
		// clone.
		return src == null ? null : (copy ? src.clone() : src);
	}
	@Override
	public boolean convertFrom(Object value) {
		return convertFrom(value, false, false);
	}
	@Override
	public boolean convertFrom(Object value, boolean confusion) {
		return convertFrom(value, confusion, false);
	}
	@Override
	public boolean convertFrom(Object orig, boolean confusion, boolean copy) {
		if(orig == null) {
			return false;
		}
		
		// changed is reset as soon as the input is non-null, even when the input then proves
		// unusable and false is returned.
		changed = false;
		
		if(orig instanceof JSONObject) {
			clearAttributes();
			JSONObject jsonObj = (JSONObject) orig;
			if(confusion){
				jsonObject = confusionToRawObject(jsonObj, copy);
			}
			else {
				jsonObject = copy ? jsonObj.clone() : jsonObj;
			}
			return true;
		}
		if(orig instanceof ConvertibleMessage) {
			clearAttributes();
			ConvertibleMessage cmsg = (ConvertibleMessage) orig;
			// The other message's non-confusion JSON object is taken, cloned only when copy is
			// set, and cast to JSONObject.
			JSONObject json = (JSONObject) cmsg._getAsObject(false, copy);
			jsonObject = json;
			return true;
		}
		if(orig instanceof String) {
			String json = (String) orig;
			// Only text beginning with an opening brace is parsed, so leading whitespace or a JSON
			// array falls through to false. A parse error is not caught in this method.
			if(json.startsWith("{")) {
				clearAttributes();
				JSONObject jsonObj = JSONObject.parseObject(json);
				if(confusion){
					jsonObject = confusionToRawObject(jsonObj, copy);
				}
				else {
					jsonObject = copy ? jsonObj.clone() : jsonObj;
				}
				return true;
			} // start with {
		}
		return false;
	}
	@Override
	public boolean convertFromSuper(ConvertibleMessage orig) {
		if (orig == null) {
			// A null argument makes this instance re-read its own object. Since the confusion
			// mapping returns the same object, this reassigns the same JSONObject, clears the
			// cache and resets changed.
			orig = this;
		}
		Object json = orig._getAsObject(true);
		return convertFrom(json, true);
	}
	@Override
	public boolean convertTo(ConvertibleMessage newOne) {
		return convertTo(newOne, false);
	}
	@Override
	public boolean convertTo(ConvertibleMessage newOne, boolean exact) {
		if(newOne != null) {
			// Hands over the backing object itself; unless the target copies it, both messages
			// then share and change one JSONObject.
			return newOne.convertFrom(jsonObject, false, exact);
		}
		return false;
	}
	/**
	 *	Getter Function
	 */
	public String getCategoryId() {
		if ( jsonObject == null)
			return null;

		// A cache hit skips JSON conversion; a miss converts the value, caches it if non-null and
		// returns it.
		String ret = (String) getAttribute(FIELD_CATEGORYID);
		if (ret == null) {
			ret = getCategoryIdObj(jsonObject);
			setAttribute(FIELD_CATEGORYID, ret == null ? null : ret);
			if (ret == null) {
				return null;
			}
		}
			
		return ret;
	}
	/**
	 *	Getter Function
	 */
	public String getCategoryName() {
		if ( jsonObject == null)
			return null;

		String ret = (String) getAttribute(FIELD_CATEGORYNAME);
		if (ret == null) {
			ret = getCategoryNameObj(jsonObject);
			setAttribute(FIELD_CATEGORYNAME, ret == null ? null : ret);
			if (ret == null) {
				return null;
			}
		}
			
		return ret;
	}
	/**
	 *	Getter Function
	 */
	public long getCount() {
		if ( jsonObject == null)
			return 0;

		// A cached Long is reused; a missing count is not cached and reads as 0 on each call.
		Long ret = (Long) getAttribute(FIELD_COUNT);
		if (ret == null) {
			ret = getCountObj(jsonObject);
			setAttribute(FIELD_COUNT, ret);
			if (ret == null) {
				return 0;
			}
		}
		
		return ret.longValue();
	}
	/**
	 *	Getter Function
	 */
	public String getKeyword() {
		if ( jsonObject == null)
			return null;

		String ret = (String) getAttribute(FIELD_KEYWORD);
		if (ret == null) {
			ret = getKeywordObj(jsonObject);
			setAttribute(FIELD_KEYWORD, ret == null ? null : ret);
			if (ret == null) {
				return null;
			}
		}
			
		return ret;
	}
	public boolean hasChanged() {
		return this.changed;
	}
	@Override
	public boolean merge(ConvertibleMessage valueFrom) {
		if(valueFrom == null) {
			return false;
		}
		// Takes the source's non-confusion object by reference, so its values are put into this
		// object without copying.
		JSONObject fromjsonObj = (JSONObject) valueFrom._getAsObject(false);
		return merge(fromjsonObj, false);
	}
	public boolean merge(JSONObject valueFrom, boolean confusion) {
		if(valueFrom == null) {
			return false;
		}
		// changed is set before the loop, so it stays true even if a JSONException ends the merge.
		changed = true;
		try {
			// All cached values are dropped because any field may be overwritten.
			clearAttributes();
			JSONObject fromjsonObj = valueFrom;
			if(confusion){
				fromjsonObj = confusionToRawObject(valueFrom, false);
			}
			ensureJsonObject();
			Set<String> keySet = fromjsonObj.keySet();
			// This is a shallow merge: each source key overwrites the same key here, and keys
			// found only here are kept. A source with no keys still counts as a change.
			for (String key : keySet) {
				jsonObject.put(key, fromjsonObj.get(key));
			}
			if (observer != null) {
				// The observer receives null rather than one field name, since any number of keys
				// may have changed.
				observer.onChanged(null);
			}
			return true;
		}
		catch (JSONException ex) {
			ex.printStackTrace();
			return false;
		}
	}
	/**
	 * Setter Function
	 */
	public void setCategoryId(String newValue) {
		changed = true; // anytime a set method is called, mark as changed
		// ensureJsonObject must run first, because the static setter returns without writing when
		// given a null object, and the value would then exist only in the cache.
		ensureJsonObject();
		// The cache is written before the JSON; a null value removes both the cache entry and the
		// JSON key.
		setAttribute(FIELD_CATEGORYID, newValue);
		setCategoryId(newValue, jsonObject);
		
		if (observer != null) {
			observer.onChanged(FIELD_CATEGORYID);
		}
	}
	/**
	 * Setter Function
	 */
	public void setCategoryName(String newValue) {
		changed = true; // anytime a set method is called, mark as changed
		ensureJsonObject();
		setAttribute(FIELD_CATEGORYNAME, newValue);
		setCategoryName(newValue, jsonObject);
		
		if (observer != null) {
			observer.onChanged(FIELD_CATEGORYNAME);
		}
	}
	/**
	 * Setter Function
	 */
	public void setCount(long newValue) {
		changed = true; // anytime a set method is called, mark as changed
		ensureJsonObject();
		// The long is boxed into a Long cache entry, which matches the Long cast in getCount.
		setAttribute(FIELD_COUNT, newValue);
		setCount(newValue, jsonObject);
		
		if (observer != null) {
			observer.onChanged(FIELD_COUNT);
		}
	}
	/**
	 * Setter Function
	 */
	public void setKeyword(String newValue) {
		changed = true; // anytime a set method is called, mark as changed
		ensureJsonObject();
		setAttribute(FIELD_KEYWORD, newValue);
		setKeyword(newValue, jsonObject);
		
		if (observer != null) {
			observer.onChanged(FIELD_KEYWORD);
		}
	}
	public JSONObject toConfusionObject(JSONObject src, boolean copy) {
		// Because confusion names equal raw names, copy only decides between returning the same
		// object and returning a clone.
		return src == null ? null : (copy ? src.clone() : src);
	}
	public String toJSONString() {
		return toString();
	}
	@Override
	public String toString() {
		// An instance without a backing object prints as an empty JSON object rather than null.
		if (jsonObject == null) {
			return "{}";
		}
		// DisableCircularReferenceDetect makes fastjson write repeated references in full instead
		// of as reference markers.
		return JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}
}
