/*
 * Wraps a fastjson JSONObject that holds a category name and a list of DealItem entries, and
 * exposes it as a ConvertibleMessage. The JSONObject is the only backing store: constructors,
 * createFrom and convertFrom attach or parse one, setters write into it and notify an optional
 * ChangeObserver, and getters read from it through JsonConverter. Instance getters cache converted
 * values in a lazily created map, which setters update and which convertFrom, _setJSONObject,
 * merge and _setField clear or invalidate. Static helpers do the same reads and writes on any
 * JSONObject, and static maps built once under a class lock describe the two fields' names and
 * types.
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

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * the item group. ({@link DealItem})
 */
@SuppressWarnings("unused")
public class DealItemGroup implements ConvertibleMessage, RpcJsonSource, Serializable,
		Cloneable {

	/**
	 * Each confusion name equals its raw name, so every confusion/raw lookup and conversion in
	 * this class leaves keys unchanged.
	 */
	public static final String FIELD_CATEGORYNAME = "categoryName";
	public static final String FIELD_CATEGORYNAME_CONFUSION = "categoryName";
	public static final String FIELD_DEALITEMS = "dealItems";
	public static final String FIELD_DEALITEMS_CONFUSION = "dealItems";
	/**
	 * These four maps are built together by initStaticMaps and stay null until the first lookup
	 * that needs them.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	/**
	 * Backing store for both fields; it may stay null until a setter, _setField, merge or
	 * _getAsObject creates an empty one.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set by each setter, by _setField and by merge, and reset to false only by convertFrom when
	 * it receives a non-null input.
	 */
	protected boolean changed;
	protected ChangeObserver objectObserver;

	/**
	 * Cache of converted getter values keyed by field name; it is created on the first non-null
	 * put and never holds null values.
	 */
	private ConcurrentHashMap<String, Object> extraValues = null;

	public DealItemGroup() {
		super();
	}

	public DealItemGroup(JSONObject jsonObject, boolean confusion) {
		this(jsonObject, confusion, false);
	}

	/**
	 * If conversion fails, for example on a null jsonObject, the instance stays empty with
	 * jsonObject null.
	 */
	public DealItemGroup(JSONObject jsonObject, boolean confusion, boolean clone) {
		this();
		convertFrom(jsonObject, confusion, clone);
	}

	public DealItemGroup(ConvertibleMessage messageObject) {
		this(messageObject, false, false);
	}

	public DealItemGroup(ConvertibleMessage messageObject, boolean confusion) {
		this(messageObject, confusion, false);
	}

	public DealItemGroup(ConvertibleMessage messageObject, boolean confusion, boolean clone) {
		this();
		convertFrom(messageObject, confusion, clone);
	}

	/**
	 * get a generics of the field,
	 * 
	 * @return as new Class[]{String.class, Integer.class }
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		Class<?>[] result; // = null;
		// A null field yields null without touching the static maps; only dealItems has an entry,
		// so categoryName also yields null.
		if (fieldName == null) {
			result = null;
		} else {
			initStaticMaps();
			result = genericFieldTypes.get(fieldName);
		}
		return result;
	}

	private static void initStaticMaps() {
		// The fieldTypes null check inside the lock makes the setup run once, and all four maps
		// are filled before the lock is released, so callers may read any of them afterwards.
		synchronized (DealItemGroup.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				confusionNames.put("categoryName", "categoryName");
				confusionNames.put("dealItems", "dealItems");
				rawNames.put("categoryName", "categoryName");
				rawNames.put("dealItems", "dealItems");
				fieldTypes.put("categoryName", String.class);
				fieldTypes.put("dealItems", java.util.List.class);
				genericFieldTypes.put("dealItems", new Class[] { DealItem.class });
			}
		}
	}

	/**
	 * the category name
	 */
	public static String categoryNameFrom(RpcJsonSource src) {
		String result = null; // default

		if (src == null) {
			result = null;
		} else {
			// Reads straight from the source's RPC JSON on every call, with no caching.
			Object obj = DealItemGroup.getCategoryNameObj(src._getRpcJSONObject());
			result = (obj == null ? null : (String) obj);
		}

		return result;
	}

	public static DealItemGroup createFrom(JSONObject jsonObject, boolean confusion) {
		return createFrom(jsonObject, confusion, false);
	}

	public static DealItemGroup createFrom(JSONObject jsonObject, boolean confusion, boolean clone) {
		return createFrom((Object) jsonObject, confusion, clone);
	}

	public static DealItemGroup createFrom(ConvertibleMessage value) {
		return createFrom((Object) value, false, false);
	}

	public static DealItemGroup createFrom(ConvertibleMessage value, boolean confusion) {
		return createFrom((Object) value, confusion, false);
	}

	public static DealItemGroup createFrom(ConvertibleMessage value, boolean confusion, boolean clone) {
		return createFrom((Object) value, confusion, clone);
	}

	public static DealItemGroup createFrom(Object value, boolean confusion, boolean clone) {
		DealItemGroup result = new DealItemGroup();
		// convertFrom returns false for null, for a string not starting with '{' and for types
		// other than JSONObject, ConvertibleMessage or String; those cases yield null rather than
		// an empty group.
		result = (result.convertFrom(value, confusion, clone)) ? result : null;
		return result;
	}

	public static DealItemGroup createFrom(String jsonString) {
		return createFrom(jsonString, false, false);
	}

	public static DealItemGroup createFrom(String jsonString, boolean confusion) {
		return createFrom((Object) jsonString, confusion, false);
	}

	public static DealItemGroup createFrom(String jsonString, boolean confusion, boolean clone) {
		return createFrom((Object) jsonString, confusion, clone);
	}

	/**
	 * the dealitem list.
	 */
	public static List<DealItem> dealItemsFrom(RpcJsonSource src) {
		List<DealItem> result = null; // default

		if (src == null) {
			result = null;
		} else {
			Object obj = DealItemGroup.getDealItemsObj(src._getRpcJSONObject());
			result = (obj == null ? null : (List<DealItem>) obj);
		}

		return result;
	}

	/**
	 * get: the category name
	 */
	public static String getCategoryName(JSONObject jsonObject) {
		Object value = getCategoryNameObj(jsonObject);
		return (value == null ? null : (String) value);
	}

	public static String getCategoryNameObj(JSONObject jsonObject) {
		String result;

		try {
			// A missing key gives null, and any exception from the conversion is printed and also
			// reported as null, so callers cannot tell a bad value from an absent one.
			Object value = jsonObject == null ? null : jsonObject.get("categoryName");
			result = (String) JsonConverter.jsonObjectToObject(value, String.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = null; // by passed error.
		}

		return result;
	}

	/**
	 * get: the dealitem list.
	 */
	public static List<DealItem> getDealItems(JSONObject jsonObject) {
		Object value = getDealItemsObj(jsonObject);
		return (value == null ? null : (List<DealItem>) value);
	}

	public static List<DealItem> getDealItemsObj(JSONObject jsonObject) {
		List<DealItem> result;

		try {
			Object value = jsonObject == null ? null : jsonObject.get("dealItems");
			// The DealItem element type from the static generic map tells JsonConverter what to
			// build each list entry as.
			result = (List<DealItem>) JsonConverter.jsonObjectToObject(value, List.class,
					DealItemGroup._getGenricFieldTypeStatic("dealItems"), 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = null; // by passed error.
		}

		return result;
	}

	/**
	 * set to jsonObject: the category name
	 */
	public static void setCategoryName(String categoryName, JSONObject jsonObject) {
		try {
			if (jsonObject != null) {
				// A null name removes the key instead of storing a JSON null.
				if (categoryName == null)
					jsonObject.remove("categoryName");
				else
					jsonObject.put("categoryName", categoryName);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * set to jsonObject: the dealitem list.
	 */
	public static void setDealItems(List<DealItem> dealItems, JSONObject jsonObject) {
		try {
			if (jsonObject != null) {
				if (dealItems == null) {
					jsonObject.remove("dealItems");
				} else {
					JSONArray jary = null;
					if (dealItems != null) {
						jary = (dealItems == null ? null : new JSONArray());
						// Each item is stored as its JSON form from _getAsObject(false), and null
						// elements become null array entries; for example a list [item, null]
						// becomes a two-element array whose second entry is null.
						for (DealItem obj : dealItems) {
							jary.add((obj == null ? null : obj._getAsObject(false)));
						}
					}
					jsonObject.put("dealItems", jary);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public Set<String> _getAllFields() {
		initStaticMaps();
		// Returns the key set of the static confusion map, which all instances share: categoryName
		// and dealItems.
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
		Number result; // = null;
		// _getDefalutField always returns null here, so this method returns null without reading
		// any field.
		String field = _getDefalutField();

		if (field == null) {
			result = null;
		} else {
			try {
				result = (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
			} catch (Exception ex) {
				ex.printStackTrace();
				result = null;
			}
		}

		return result;
	}

	@Override
	public Object _getAsObject() {
		// non-confusion, and non-clone defaults
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}

	@Override
	public Object _getAsObject(boolean confusion, boolean clone) {
		Object result; // = null;

		// On an empty instance this has a side effect: it creates and keeps an empty JSONObject,
		// and the confusion flag is ignored on that path.
		if (jsonObject == null) {
			ensureJsonObject();
			result = (clone ? jsonObject.clone() : jsonObject);
		} else {
			// toConfusionObject renames nothing, so confusion only matters here through its clone
			// handling.
			if (confusion) {
				result = toConfusionObject(jsonObject, clone);
			} else {
				result = (clone ? jsonObject.clone() : jsonObject);
			}
		}

		return result;
	}

	@Override
	public String _getAsString() {
		String result; // = null;
		// As in _getAsNumber, the null default field makes the result null.
		String field = _getDefalutField();

		if (field == null) {
			result = null;
		} else {
			try {
				result = (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
			} catch (Exception ex) {
				ex.printStackTrace();
				result = null;
			}
		}

		return result;
	}

	public String _getConfusionName(String rawName) {
		initStaticMaps();
		String result;
		result = confusionNames.get(rawName);
		return (result == null ? null : result);
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String field) {
		// Returns the stored JSON value as is, without the conversion or caching done by the typed
		// getters.
		return (jsonObject == null ? null : jsonObject.get(field));
	}

	@Override
	public Class<?> _getFieldType(String field) {
		Class<?> result; // = null;
		if (field == null) {
			result = null;
		} else {
			initStaticMaps();
			result = fieldTypes.get(field);
		}
		return result;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return DealItemGroup._getGenricFieldTypeStatic(field);
	}

	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String confusionName) {
		String result;
		initStaticMaps();
		result = rawNames.get(confusionName);
		return (result == null ? null : result);
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	@Override
	public boolean _setField(String field, Object newValue) {
		boolean result = true;

		this.changed = true;
		this.ensureJsonObject();
		// Drops any cached converted value for this field so the next typed getter re-reads the
		// new JSON value.
		this.putExtraValue(field, null);
		try {
			// A null newValue is stored as null. On a JSONException the method
			// returns false after changed has been set, and observers are not notified.
			jsonObject.put(field, newValue == null ? null : JsonConverter.objectToJSONObject(newValue, //
					(Class<?>) newValue.getClass(), false));
		} catch (JSONException ex) {
			ex.printStackTrace();
			return false;
		}

		// fire change event
		if (objectObserver != null)
			objectObserver.onChanged(field);

		return result;
	}

	public DealItemGroup _setJSONObject(JSONObject value) {
		this.clearExtraValues();
		// Clearing the cache first keeps getters from returning values read from the previous
		// object; the new object is stored by reference.
		this.jsonObject = value;
		return this;
	}

	public void _setObjectObserver(ChangeObserver objectObserver) {
		this.objectObserver = objectObserver;
	}

	protected Object getExtraValue(String key) {
		return this.extraValues == null ? null : this.extraValues.get(key);
	}

	protected void ensureJsonObject() {
		if (this.jsonObject == null)
			this.jsonObject = new JSONObject();
	}

	protected void putExtraValue(String key, Object value) {
		// The map is created only when there is a non-null value to hold, so removing a key before
		// that point does nothing.
		if (this.extraValues == null) {
			if (value == null)
				// do nothing .
				return;

			// make a new.
			this.extraValues = new ConcurrentHashMap<String, Object>();
		}

		if (value != null)
			this.extraValues.put(key, value);
		else
			this.extraValues.remove(key);
	}

	protected void clearExtraValues() {
		if (this.extraValues != null)
			this.extraValues.clear();
	}

	@Override
	public Object clone() {
		// Builds a new instance over a clone of the backing object, so top-level puts on the copy
		// do not reach this one; a null backing object makes convertFrom fail and leaves the copy
		// empty.
		return new DealItemGroup(this.jsonObject, false, true);
	}

	public DealItemGroup cloneThis() {
		// non-clone defaults
		return (DealItemGroup) clone();
	}

	/**
	 * Returns the same object, or its clone when asked; keys are not renamed because raw and
	 * confusion names match.
	 */
	public JSONObject confusionToRawObject(JSONObject object, boolean clone) {
		if (object == null)
			return object;

		if (clone) {
			return object.clone();
		}

		return object;
	}

	@Override
	public boolean convertFrom(Object messageObject) {
		// none clone, none confusion defaults
		return convertFrom(messageObject, false, false);
	}

	@Override
	public boolean convertFrom(Object messageObject, boolean confusion) {
		// none clone defaults
		return convertFrom(messageObject, confusion, false);
	}

	@Override
	public boolean convertFrom(Object messageObject, boolean confusion, boolean clone) {
		boolean result;

		if (messageObject == null) {
			result = false;
		} else {
			// changed is reset for any non-null input, even one that is then rejected.
			changed = false;
			if (messageObject instanceof JSONObject) {
				clearExtraValues();
				JSONObject jsonObjectTemp = (JSONObject) messageObject;
				jsonObject = confusion ? confusionToRawObject(jsonObjectTemp, clone) : (clone ? jsonObjectTemp
						.clone() : jsonObjectTemp);
				result = true;
			} else if (messageObject instanceof ConvertibleMessage) {
				clearExtraValues();
				// The source's JSON is taken as is or cloned according to the clone flag; the
				// confusion flag is not used on this branch.
				JSONObject jsonObjectTemp = (JSONObject) ((ConvertibleMessage) messageObject)._getAsObject(false, clone);

				jsonObject = jsonObjectTemp;
				result = true;
			} else if (messageObject instanceof String && ((String) messageObject).startsWith("{")) {
				clearExtraValues();
				JSONObject jsonObjectTemp = JSONObject.parseObject((String) messageObject);
				jsonObject = confusion ? confusionToRawObject(jsonObjectTemp, clone) : (clone ? jsonObjectTemp
						.clone() : jsonObjectTemp);
				result = true;
			} else {
				result = false;
			}
		}

		return result;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage parentObject) {
		// A null parent makes this instance re-read its own confusion form.
		if (parentObject == null)
			parentObject = this;

		Object obj = parentObject._getAsObject(true);
		return this.convertFrom(obj, true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage toMessageObject) {
		// none confusion defaults
		return convertTo(toMessageObject, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage toMessageObject, boolean confusion) {
		return (toMessageObject != null) ? toMessageObject.convertFrom(this.jsonObject, false, confusion) : false;
	}

	/**
	 * get the category name
	 */
	public String getCategoryName() {
		String result; // = null;
		Object value = null;

		// Edits made directly to the object from _getRawJSONObject or _getRpcJSONObject are not
		// seen while a value for this field is cached.
		if (jsonObject == null) {
			result = null;
		} else {
			result = (String) getExtraValue("categoryName");
			// Because null values are never cached, an absent or unconvertible field is re-read
			// and re-converted on every call.
			if (result == null) {
				value = getCategoryNameObj(this.jsonObject);
				putExtraValue("categoryName", result = (String) value);
				result = (value == null ? null : (String) value);
			}
		}

		return result;
	}

	/**
	 * get the dealitem list.
	 */
	public List<DealItem> getDealItems() {
		List<DealItem> result; // = null;
		Object value = null;

		if (jsonObject == null) {
			result = null;
		} else {
			// Later calls return the same cached list instance, and after setDealItems it is the
			// caller's own list, so later edits to that list show up here but are not written into
			// the JSON.
			result = (List<DealItem>) getExtraValue("dealItems");
			if (result == null) {
				value = getDealItemsObj(this.jsonObject);
				putExtraValue("dealItems", result = (List<DealItem>) value);
				result = (value == null ? null : (List<DealItem>) value);
			}
		}

		return result;
	}

	/**
	 * whether changed.
	 */
	public boolean hasChanged() {
		return changed;
	}

	public boolean merge(JSONObject messageObject, boolean confusion) {
		boolean result;
		if (messageObject == null) {
			result = false;
		} else {
			// changed is set before the merge runs, so it stays true even when a JSONException
			// makes the method return false.
			this.changed = true;
			try {
				// Clearing the cache up front makes both getters re-read merged values; the
				// observer is then told null, meaning more than one field may have changed.
				this.clearExtraValues();
				if (confusion)
					messageObject = confusionToRawObject(messageObject, false);

				ensureJsonObject();
				// Keys are copied one level deep: a key present in both objects takes the incoming
				// value and other existing keys are kept; for example {categoryName:a} merged with
				// {dealItems:[...]} keeps categoryName and adds dealItems.
				for (String key : messageObject.keySet()) {
					jsonObject.put(key, messageObject.get(key));
				}

				// fire change event
				if (objectObserver != null)
					objectObserver.onChanged(null);

				result = true;
			} catch (JSONException ex) {
				ex.printStackTrace();
				result = false;
			}
		}

		return result;
	}

	@Override
	public boolean merge(ConvertibleMessage messageObject) {
		if (messageObject == null) {
			return false;
		}
		// Merges the other message's non-confusion JSON form, read without requesting a clone.
		return merge((JSONObject) messageObject._getAsObject(false), false);
	}

	/**
	 * set the category name
	 */
	public void setCategoryName(String categoryName) {
		this.changed = true;
		this.ensureJsonObject();
		// The cache takes the new name, or drops its entry when the name is null, in line with the
		// removal done on the JSON.
		this.putExtraValue("categoryName", categoryName);
		setCategoryName(categoryName, this.jsonObject);

		// fire change event
		if (objectObserver != null)
			objectObserver.onChanged("categoryName");
	}

	/**
	 * set the dealitem list.
	 */
	public void setDealItems(List<DealItem> dealItems) {
		this.changed = true;
		this.ensureJsonObject();
		// The cache keeps this list reference while the JSON receives a converted array built from
		// its current elements.
		this.putExtraValue("dealItems", dealItems);
		setDealItems(dealItems, this.jsonObject);

		// fire change event
		if (objectObserver != null)
			objectObserver.onChanged("dealItems");
	}

	public JSONObject toConfusionObject(JSONObject object, boolean clone) {
		if (object == null)
			return object;

		if (clone) {
			return object.clone();
		}

		return object;
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// An instance with no backing object prints as {}; DisableCircularReferenceDetect makes
		// fastjson write repeated references in full instead of as $ref entries.
		return this.jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,
				new SerializerFeature[] {
					SerializerFeature.DisableCircularReferenceDetect
				});
	}

}
