/*
 * Wraps a fastjson JSONObject as a shop category record with four fields: category id, logo, name
 * and an int type. Static helpers read or write one field directly on any JSONObject. Instance
 * getters run through those helpers and keep results in a per-instance cache, while setters update
 * the cache, the JSON and an optional change observer. Instances are filled from a JSONObject,
 * another ConvertibleMessage or a JSON string, and they share the source tree unless cloning is
 * requested. The field-name and type tables are static, built once on first use and shared by all
 * instances.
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

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 分类配置信息
 */

public class ProductCategoryLogo implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	/** 分类编号 字段名 */
	public static final String FIELD_CATEGORYID = "categoryId";
	/** 分类编号 混淆后的字段名 */
	public static final String FIELD_CATEGORYID_CONFUSION = "categoryId";

	/** 图标 字段名 */
	public static final String FIELD_LOGO = "logo";
	/** 图标 混淆后的字段名 */
	public static final String FIELD_LOGO_CONFUSION = "logo";

	/** 名称 字段名 */
	public static final String FIELD_NAME = "name";
	/** 名称 混淆后的字段名 */
	public static final String FIELD_NAME_CONFUSION = "name";

	/** 分类类别 字段名 */
	public static final String FIELD_TYPE = "type";
	/** 分类类别 混淆后的字段名 */
	public static final String FIELD_TYPE_CONFUSION = "type";


	/**
	 * Built lazily by initStaticMaps. This one never receives entries, so a lookup yields null for
	 * every field.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	/**
	 * Leaves jsonObject null. Getters then report null or 0 until a setter or convertFrom supplies
	 * data.
	 */
	public ProductCategoryLogo() {
	}

	public ProductCategoryLogo(JSONObject jsonObj, boolean confusionFields) {
		this(jsonObj, confusionFields, false);
	}

	/**
	 * Unlike createFrom, a failed conversion still yields an object here, just one with no JSON
	 * behind it.
	 */
	public ProductCategoryLogo(JSONObject jsonObj, boolean confusionFields, boolean cloneIfRaw) {
		this();

		convertFrom(jsonObj, confusionFields, cloneIfRaw);
	}

	public ProductCategoryLogo(ConvertibleMessage other) {
		this(other, false, false);
	}

	public ProductCategoryLogo(ConvertibleMessage other, boolean confusionFields) {
		this(other, confusionFields, false);
	}

	public ProductCategoryLogo(ConvertibleMessage other, boolean confusionFields, boolean cloneIfRaw) {
		this();

		convertFrom(other, confusionFields, cloneIfRaw);
	}

	/**
	 * Returns null for a null field and, since genericFieldTypes stays empty, for every other name
	 * as well.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		Class<?>[] ret;

		if (field == null)
			ret = null;
		else {
			initStaticMaps();
			ret = genericFieldTypes.get(field);
		}

		return ret;
	}

	/**
	 * The whole check-and-fill runs under the class lock, and every reader of these maps calls
	 * this first. A caller therefore never sees a half-filled table. fieldTypes serves as the
	 * guard because all four maps are built together.
	 */
	private static void initStaticMaps() {
		synchronized (ProductCategoryLogo.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				confusionNames.put(FIELD_CATEGORYID, FIELD_CATEGORYID_CONFUSION);
				confusionNames.put(FIELD_LOGO, FIELD_LOGO_CONFUSION);
				confusionNames.put(FIELD_NAME, FIELD_NAME_CONFUSION);
				confusionNames.put(FIELD_TYPE, FIELD_TYPE_CONFUSION);

				rawNames.put(FIELD_CATEGORYID, FIELD_CATEGORYID);
				rawNames.put(FIELD_LOGO, FIELD_LOGO);
				rawNames.put(FIELD_NAME, FIELD_NAME);
				rawNames.put(FIELD_TYPE, FIELD_TYPE);


				fieldTypes.put(FIELD_CATEGORYID, String.class);
				fieldTypes.put(FIELD_LOGO, String.class);
				fieldTypes.put(FIELD_NAME, String.class);
				// The type field is declared as primitive int, matching the getters that turn a
				// missing value into 0.
				fieldTypes.put(FIELD_TYPE, int.class);

			}
		}
	}

	/**
	 * Reads from the source's RPC JSONObject, giving null when the source is null or the key is
	 * absent.
	 */
	public static String categoryIdFrom(RpcJsonSource other) {
		String ret;

		if (other == null)
			ret = null;
		else
			ret = getCategoryIdObj(other._getRpcJSONObject());

		return ret == null ? null : ret;
	}

	public static ProductCategoryLogo createFrom(JSONObject jsonObj, boolean confusionFields) {
		return createFrom(jsonObj, confusionFields, false);
	}

	public static ProductCategoryLogo createFrom(JSONObject jsonObj, boolean confusionFields, boolean cloneIfRaw) {
		return createFrom((Object) jsonObj, confusionFields, cloneIfRaw);
	}

	public static ProductCategoryLogo createFrom(ConvertibleMessage other) {
		return createFrom(other, false, false);
	}

	public static ProductCategoryLogo createFrom(ConvertibleMessage other, boolean confusionFields) {
		return createFrom(other, confusionFields, false);
	}

	public static ProductCategoryLogo createFrom(ConvertibleMessage other, boolean confusionFields, boolean cloneIfRaw) {
		return createFrom((Object) other, confusionFields, cloneIfRaw);
	}

	/**
	 * Returns null rather than an empty object when convertFrom rejects the input. Examples are a
	 * non-JSON string such as "abc", or an Integer.
	 */
	public static ProductCategoryLogo createFrom(Object other, boolean confusionFields, boolean cloneIfRaw) {
		ProductCategoryLogo ret = new ProductCategoryLogo();

		if (!ret.convertFrom(other, confusionFields, cloneIfRaw))
			ret = null;

		return ret;
	}

	public static ProductCategoryLogo createFrom(String jsonStr) {
		return createFrom(jsonStr, false, false);
	}

	public static ProductCategoryLogo createFrom(String jsonStr, boolean confusionFields) {
		return createFrom(jsonStr, confusionFields, false);
	}

	public static ProductCategoryLogo createFrom(String jsonStr, boolean confusionFields, boolean cloneIfRaw) {
		return createFrom((Object) jsonStr, confusionFields, cloneIfRaw);
	}

	public static String getCategoryId(JSONObject jsonObj) {
		String ret;

		ret = getCategoryIdObj(jsonObj);

		return ret == null ? null : ret;
	}

	/**
	 * The Obj variants convert the raw value through JsonConverter to String. Any exception is
	 * printed and turned into null, so a null result can mean either absent or unconvertible.
	 */
	public static String getCategoryIdObj(JSONObject jsonObj) {
		String ret;

		try {
			ret = (String) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_CATEGORYID), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}

		return ret;
	}

	public static String getLogo(JSONObject jsonObj) {
		String ret;

		ret = getLogoObj(jsonObj);

		return ret == null ? null : ret;
	}

	public static String getLogoObj(JSONObject jsonObj) {
		String ret;

		try {
			ret = (String) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_LOGO), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}

		return ret;
	}

	public static String getName(JSONObject jsonObj) {
		String ret;

		ret = getNameObj(jsonObj);

		return ret == null ? null : ret;
	}

	public static String getNameObj(JSONObject jsonObj) {
		String ret;

		try {
			ret = (String) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_NAME), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}

		return ret;
	}

	/**
	 * Folds both a missing value and a failed conversion into 0, so callers that must tell these
	 * apart from a stored 0 should use getTypeObj.
	 */
	public static int getType(JSONObject jsonObj) {
		Integer ret;

		ret = getTypeObj(jsonObj);

		return ret == null ? 0 : ret.intValue();
	}

	public static Integer getTypeObj(JSONObject jsonObj) {
		Integer ret;

		try {
			ret = (Integer) JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_TYPE), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}

		return ret;
	}

	public static String logoFrom(RpcJsonSource other) {
		String ret;

		if (other == null)
			ret = null;
		else
			ret = getLogoObj(other._getRpcJSONObject());

		return ret == null ? null : ret;
	}

	public static String nameFrom(RpcJsonSource other) {
		String ret;

		if (other == null)
			ret = null;
		else
			ret = getNameObj(other._getRpcJSONObject());

		return ret == null ? null : ret;
	}

	/**
	 * A null value removes the key instead of storing a JSON null. Each of these static setters
	 * writes only to the given object and never touches an instance cache.
	 */
	public static void setCategoryId(String categoryId, JSONObject jsonObj) {
		if (jsonObj != null) {
			try {
				if (categoryId == null)
					jsonObj.remove(FIELD_CATEGORYID);
				else
					jsonObj.put(FIELD_CATEGORYID, categoryId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setLogo(String logo, JSONObject jsonObj) {
		if (jsonObj != null) {
			try {
				if (logo == null)
					jsonObj.remove(FIELD_LOGO);
				else
					jsonObj.put(FIELD_LOGO, logo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setName(String name, JSONObject jsonObj) {
		if (jsonObj != null) {
			try {
				if (name == null)
					jsonObj.remove(FIELD_NAME);
				else
					jsonObj.put(FIELD_NAME, name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The primitive argument cannot be null, so unlike the other setters this one always writes
	 * the key.
	 */
	public static void setType(int type, JSONObject jsonObj) {
		if (jsonObj != null)
			try {
				jsonObj.put(FIELD_TYPE, Integer.valueOf(type));
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * Falls back to 0 for a null source, null JSON or missing key. For example, a source whose
	 * JSON is {"type":3} yields 3, and {} yields 0.
	 */
	public static int typeFrom(RpcJsonSource other) {
		Integer ret;

		if (other == null)
			ret = null;
		else
			ret = getTypeObj(other._getRpcJSONObject());

		return ret == null ? 0 : ret.intValue();
	}

	protected JSONObject jsonObject;
	/**
	 * Set by setters, _setField and merge, and cleared by convertFrom. A plain read never changes
	 * it.
	 */
	protected boolean changed;

	protected ChangeObserver observer;
	/**
	 * Created on first non-null put. ConcurrentHashMap rejects null values, which is why putCached
	 * removes entries instead of storing null.
	 */
	private ConcurrentHashMap<String, Object> valueCache = null;

	@Override
	public Set<String> _getAllFields() {
		initStaticMaps();

		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean clone) {
		return (JSONObject) _getAsObject(false, clone);
	}

	@Override
	public Number _getAsNumber() {
		Number ret;
		String defField;

		defField = _getDefalutField();
		if (defField == null)
			ret = null;
		else
			try {
				ret = (Number) JsonConverter.jsonObjectToObject(_getField(defField), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}

		return ret;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean confusionFields) {
		return _getAsObject(confusionFields, false);
	}

	@Override
	public Object _getAsObject(boolean confusionFields, boolean clone) {
		Object ret;

		if (jsonObject == null) {
			ensureJsonObject();

			ret = clone ? jsonObject.clone() : jsonObject;
		} else if (!confusionFields)
			ret = clone ? jsonObject.clone() : jsonObject;
		else
			ret = toConfusionObject(jsonObject, clone);

		return ret;
	}

	@Override
	public String _getAsString() {
		String ret;
		String defField;

		// _getDefalutField returns null in this class, so both _getAsString and _getAsNumber
		// always return null here.
		defField = _getDefalutField();
		if (defField == null)
			ret = null;
		else
			try {
				ret = (String) JsonConverter.jsonObjectToObject(_getField(defField), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}

		return ret;
	}

	public String _getConfusionName(String rawField) {
		String ret;

		initStaticMaps();
		ret = confusionNames.get(rawField);

		return ret == null ? null : ret;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String field) {
		return jsonObject == null ? null : jsonObject.get(field);
	}

	@Override
	public Class<?> _getFieldType(String field) {
		Class<?> ret;

		if (field == null)
			ret = null;
		else {
			initStaticMaps();
			ret = fieldTypes.get(field);
		}

		return ret;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}

	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String confusedField) {
		String ret;

		initStaticMaps();
		ret = rawNames.get(confusedField);

		return ret == null ? null : ret;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	/**
	 * The cached entry is dropped before writing so the next typed getter re-reads the converted
	 * JSON value.
	 */
	@Override
	public boolean _setField(String field, Object value) {
		boolean ret;

		// changed is set before conversion, so it stays true even when the JSONException path
		// returns false without notifying the observer.
		changed = true;
		ensureJsonObject();

		putCached(field, null);

		try {
			jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
			ret = true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		if (observer != null)
			observer.onChanged(field);

		return ret;
	}

	/**
	 * Replaces the backing object without copying it and without touching changed or the observer.
	 */
	public ProductCategoryLogo _setJSONObject(JSONObject jsonObject) {
		this.clearCached();
		this.jsonObject = jsonObject;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getCached(String field) {
		return valueCache == null ? null : valueCache.get(field);
	}

	protected void ensureJsonObject() {
		if (jsonObject == null)
			jsonObject = new JSONObject();
	}

	/**
	 * Passing null removes the entry, but it skips allocating the map when nothing is cached yet.
	 */
	protected void putCached(String field, Object newValue) {
		if (newValue == null && valueCache == null)
			return;

		if (valueCache == null)
			valueCache = new ConcurrentHashMap<String, Object>();

		if (newValue != null)
			valueCache.put(field, newValue);
		else
			valueCache.remove(field);
	}

	protected void clearCached() {
		if (valueCache != null)
			valueCache.clear();
	}

	/**
	 * Copies the JSONObject through JSONObject.clone, so top-level puts on the copy do not affect
	 * this instance. If jsonObject is null the copy also has none. The observer and changed flag
	 * are not carried over.
	 */
	@Override
	public Object clone() {
		return new ProductCategoryLogo(jsonObject, false, true);
	}

	public ProductCategoryLogo cloneThis() {
		return (ProductCategoryLogo) clone();
	}

	public JSONObject confusionToRawObject(JSONObject jsonObject, boolean clone) {
		return jsonObject == null ? jsonObject : clone ? jsonObject.clone() : jsonObject;
	}

	@Override
	public boolean convertFrom(Object other) {
		return convertFrom(other, false, false);
	}

	@Override
	public boolean convertFrom(Object other, boolean confusionFields) {
		return convertFrom(other, confusionFields, false);
	}

	@Override
	public boolean convertFrom(Object other, boolean confusionFields, boolean cloneIfRaw) {
		boolean ret;

		if (other == null)
			ret = false;
		else {
			changed = false;

			if (other instanceof JSONObject) {
				clearCached();
				JSONObject newObj = (JSONObject) other;

				if (confusionFields)
					jsonObject = confusionToRawObject(newObj, cloneIfRaw);
				else
					jsonObject = cloneIfRaw ? newObj.clone() : newObj;

				ret = true;
			} else if (other instanceof ConvertibleMessage) {
				clearCached();
				// cloneIfRaw is passed as the clone flag, so without it both messages end up
				// sharing one JSONObject.
				jsonObject = (JSONObject) ((ConvertibleMessage) other)._getAsObject(false, cloneIfRaw);
				ret = true;
			} else if (other instanceof String && ((String) other).startsWith("{")) {
				clearCached();
				JSONObject newObj = JSONObject.parseObject((String) other);

				if (confusionFields)
					jsonObject = confusionToRawObject(newObj, cloneIfRaw);
				else
					jsonObject = cloneIfRaw ? newObj.clone() : newObj;

				ret = true;
			} else
				ret = false;
		}

		return ret;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage other) {
		Object ret;

		// A null argument re-reads this instance's own JSON. For another instance of this class
		// the result shares that instance's JSONObject, because no clone is requested.
		ret = (other == null ? this : other)._getAsObject(true);

		return convertFrom(ret, true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage result) {
		return convertTo(result, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage result, boolean cloneFirst) {
		// Hands over the live jsonObject unless cloneFirst is set. If it is null, a target of this
		// class rejects it and false is returned.
		if (result != null)
			return result.convertFrom(jsonObject, false, cloneFirst);

		return false;
	}

	public String getCategoryId() {
		String ret;

		if (this.jsonObject == null)
			ret = null;
		else {
			// A cache miss reads the JSON and caches the result, but putCached with null caches
			// nothing. An absent field is therefore looked up in the JSON on every call.
			ret = (String) getCached("categoryId");

			if (ret == null) {
				ret = getCategoryIdObj(jsonObject);
				putCached("categoryId", ret);

				if (ret == null)
					ret = null;
			}
		}

		return ret;
	}

	public String getLogo() {
		String ret;

		if (this.jsonObject == null)
			ret = null;
		else {
			ret = (String) getCached("logo");

			if (ret == null) {
				ret = getLogoObj(jsonObject);
				putCached("logo", ret);

				if (ret == null)
					ret = null;
			}
		}

		return ret;
	}

	public String getName() {
		String ret;

		if (this.jsonObject == null)
			ret = null;
		else {
			ret = (String) getCached("name");

			if (ret == null) {
				ret = getNameObj(jsonObject);
				putCached("name", ret);

				if (ret == null)
					ret = null;
			}
		}

		return ret;
	}

	public int getType() {
		int ret;

		if (this.jsonObject == null)
			ret = 0;
		else {
			// The cache holds a boxed Integer, written either here or by setType through
			// autoboxing.
			Integer temp = (Integer) getCached("type");

			if (temp != null)
				ret = temp.intValue();
			else {
				temp = getTypeObj(jsonObject);
				putCached("type", temp);
				ret = temp == null ? 0 : temp.intValue();
			}
		}

		return ret;
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Performs a shallow, top-level overwrite in which keys in other replace same-named keys here
	 * and nested objects are shared. The observer receives null, meaning more than one field may
	 * have changed.
	 */
	public boolean merge(JSONObject other, boolean confusionFields) {
		boolean ret;

		if (other == null)
			ret = false;
		else {
			changed = true;

			try {
				clearCached();

				if (confusionFields) {
					other = confusionToRawObject(other, false);
				}

				ensureJsonObject();

				for (String field : other.keySet()) {
					jsonObject.put(field, other.get(field));
				}

				if (observer != null)
					observer.onChanged(null);

				ret = true;
			} catch (JSONException e) {
				e.printStackTrace();
				ret = false;
			}
		}

		return ret;
	}

	@Override
	public boolean merge(ConvertibleMessage other) {
		boolean ret;

		if (other == null)
			ret = false;
		else {
			// For a source of this class with no JSON, this call gives the source an empty object,
			// so the merge adds nothing.
			JSONObject newValue = (JSONObject) other._getAsObject(false);

			ret = merge(newValue, false);
		}

		return ret;
	}

	public void setCategoryId(String categoryId) {
		// Order matters because the cache is written before the JSON. A null value removes both
		// the cache entry and the JSON key, so a later getCategoryId re-reads and finds null.
		changed = true;
		ensureJsonObject();
		putCached("categoryId", categoryId);

		setCategoryId(categoryId, jsonObject);

		if (observer != null)
			observer.onChanged("categoryId");
	}

	public void setLogo(String logo) {
		changed = true;
		ensureJsonObject();
		putCached("logo", logo);

		setLogo(logo, jsonObject);

		if (observer != null)
			observer.onChanged("logo");
	}

	public void setName(String name) {
		changed = true;
		ensureJsonObject();
		putCached("name", name);

		setName(name, jsonObject);

		if (observer != null)
			observer.onChanged("name");
	}

	public void setType(int type) {
		changed = true;
		ensureJsonObject();
		// The int is autoboxed into the cache, so getType afterwards returns it without reading
		// the JSON.
		putCached("type", type);

		setType(type, jsonObject);

		if (observer != null)
			observer.onChanged("type");
	}

	public JSONObject toConfusionObject(JSONObject jsonObject, boolean clone) {
		return jsonObject == null ? jsonObject : clone ? jsonObject.clone() : jsonObject;
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// A missing backing object prints as "{}". DisableCircularReferenceDetect writes repeated
		// sub-objects out in full rather than as fastjson $ref references.
		if (jsonObject == null)
			return "{}";
		else
			return JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}

}
