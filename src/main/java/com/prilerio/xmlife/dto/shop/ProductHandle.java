/*
 * Wraps a JSON object holding a product handle's name and its list of ProductHandleItem entries,
 * and keeps that JSONObject as the only store of data. Typed values are parsed from it when asked
 * for. Constructors and createFrom funnel into convertFrom, which accepts a JSONObject, another
 * ConvertibleMessage, or a JSON string starting with "{". Getters parse a field and cache the
 * result through setAttribute. Setters write the cache and the JSON together, set changed and
 * notify the observer, and clearAttributes drops the cache whenever the whole object is replaced
 * or merged. Static maps give each field's type, element type, confusion name and raw name, and
 * initMaps fills them before any lookup.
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
import com.prilerio.xmlife.dto.common.Entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductHandle extends Entity implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	public static final String FIELD_ITEMS = "items";
	/**
	 * The confusion names equal the raw names, so both the confusion-name map and the raw-name map
	 * send items and name to themselves.
	 */
	public static final String FIELD_ITEMS_CONFUSION = "items";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_NAME_CONFUSION = "name";

	/**
	 * These stay null until initMaps runs, which is why every static and instance lookup calls
	 * initMaps first.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;

	public ProductHandle() {
		super();
	}

	public ProductHandle(JSONObject jsonMessage, boolean confusion) {
		this(jsonMessage, confusion, false);
	}

	public ProductHandle(JSONObject jsonMessage, boolean confusion,
			boolean cloneWhenConvert) {
		// The boolean from convertFrom is ignored, so a null or unconvertible input leaves an
		// empty handle whose JSON object stays null until a setter or ensureObject creates one.
		this();
		convertFrom(jsonMessage, confusion, cloneWhenConvert);
	}

	public ProductHandle(ConvertibleMessage message) {
		this(message, false, false);
	}

	public ProductHandle(ConvertibleMessage message, boolean confusion) {
		this(message, confusion, false);
	}

	public ProductHandle(ConvertibleMessage message, boolean confusion,
			boolean cloneWhenConvert) {
		this();
		convertFrom(message, confusion, cloneWhenConvert);
	}

	/**
	 * For "items" this returns an array holding ProductHandleItem.class, the element type used to
	 * parse the list. A field not registered here is looked up in Entity's table, and a null field
	 * returns null before the maps are built.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if (field == null) {
			return null;
		}
		initMaps();
		Class<?>[] types = genericFieldTypes.get(field);
		if (types == null) {
			types = Entity._getGenricFieldTypeStatic(field);
		}
		return types;
	}

	private static void initMaps() {
		// Locking on the class makes the null test and the filling happen once, even when several
		// threads make their first lookup at the same time.
		synchronized (ProductHandle.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				confusionNames.put(FIELD_ITEMS, FIELD_ITEMS_CONFUSION);
				confusionNames.put(FIELD_NAME, FIELD_NAME_CONFUSION);

				rawNames.put(FIELD_ITEMS, FIELD_ITEMS);
				rawNames.put(FIELD_NAME, FIELD_NAME);

				fieldTypes.put(FIELD_ITEMS, List.class);
				fieldTypes.put(FIELD_NAME, String.class);

				Class<?>[] temp = new Class[] { ProductHandleItem.class };
				genericFieldTypes.put(FIELD_ITEMS, temp);
			}
		}
	}

	public static ProductHandle createFrom(JSONObject json, boolean confusion) {
		return createFrom((Object) json, confusion, false);
	}

	public static ProductHandle createFrom(JSONObject json, boolean confusion,
			boolean cloneWhenConvert) {
		return createFrom((Object) json, confusion, cloneWhenConvert);
	}

	public static ProductHandle createFrom(ConvertibleMessage message) {
		return createFrom((Object) message, false, false);
	}

	public static ProductHandle createFrom(ConvertibleMessage message,
			boolean confusion) {
		return createFrom((Object) message, confusion, false);
	}

	public static ProductHandle createFrom(ConvertibleMessage message,
			boolean confusion, boolean cloneWhenConvert) {
		return createFrom((Object) message, confusion, cloneWhenConvert);
	}

	/**
	 * Returns null whenever convertFrom declines the input. For example, createFrom("[1,2]") is
	 * null because a string must start with "{", and createFrom((Object) 5, false, false) is null
	 * because numbers are not handled.
	 */
	public static ProductHandle createFrom(Object o, boolean confusion,
			boolean cloneWhenConvert) {
		ProductHandle result = new ProductHandle();
		if (result.convertFrom(o, confusion, cloneWhenConvert)) {
			return result;
		} else {
			return null;
		}
	}

	public static ProductHandle createFrom(String json) {
		return createFrom((Object) json, false, false);
	}

	public static ProductHandle createFrom(String json, boolean confusion) {
		return createFrom((Object) json, confusion, false);
	}

	public static ProductHandle createFrom(String json, boolean confusion,
			boolean cloneWhenConvert) {
		return createFrom((Object) json, confusion, cloneWhenConvert);
	}

	public static List<ProductHandleItem> getItems(JSONObject jsonMessage) {
		List<ProductHandleItem> result = getItemsObj(jsonMessage);
		return result == null ? null : result;
	}

	/**
	 * Reads the raw items value and converts it through JsonConverter into a list of
	 * ProductHandleItem, using the element type from the generic map. A null message converts from
	 * null, and any conversion failure is printed and yields null instead of throwing.
	 */
	public static List<ProductHandleItem> getItemsObj(JSONObject jsonMessage) {
		List<ProductHandleItem> result = null;
		try {
			result = (List<ProductHandleItem>) JsonConverter.jsonObjectToObject(
					jsonMessage == null ? null : jsonMessage.get(FIELD_ITEMS), List.class,
					_getGenricFieldTypeStatic(FIELD_ITEMS), 0, false);
		} catch (Exception ex) {
			result = null;
			ex.printStackTrace();
		}
		return result;
	}

	public static String getName(JSONObject jsonMessage) {
		String result = getNameObj(jsonMessage);
		return result == null ? null : result;
	}

	/**
	 * Follows the same pattern as getItemsObj for the string name field, with no element type;
	 * failures are printed and give null.
	 */
	public static String getNameObj(JSONObject jsonMessage) {
		String result = null;
		try {
			result = (String) JsonConverter.jsonObjectToObject(
					jsonMessage == null ? null : jsonMessage.get(FIELD_NAME), String.class,
					null, 0, false);
		} catch (Exception ex) {
			result = null;
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Reads from the source's RPC JSON object, so a null source gives null.
	 */
	public static List<ProductHandleItem> itemsFrom(RpcJsonSource source) {
		List<ProductHandleItem> result = source == null ? null : getItemsObj(source
				._getRpcJSONObject());
		return result == null ? null : result;
	}

	public static String nameFrom(RpcJsonSource source) {
		String result = source == null ? null : getNameObj(source._getRpcJSONObject());
		return result == null ? null : result;
	}

	/**
	 * A null list removes the items key rather than storing JSON null. Otherwise each item is
	 * written as its _getAsObject(false) form, and null entries stay as null slots, so [a, null]
	 * becomes a two-element array. Nothing happens when jsonObject is null.
	 */
	public static void setItems(List<ProductHandleItem> value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove(FIELD_ITEMS);
				} else {
					JSONArray jsonArray = value == null ? null : new JSONArray();
					if (value != null) {
						for (ProductHandleItem item : value) {
							jsonArray.add(item == null ? null
									: item._getAsObject(false));
						}
					}
					jsonObject.put(FIELD_ITEMS, jsonArray);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * A null name removes the key, so after setName(null, obj) the object has no name entry at
	 * all.
	 */
	public static void setName(String value, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (value == null) {
					jsonObject.remove(FIELD_NAME);
				} else {
					jsonObject.put(FIELD_NAME, value);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public Set<String> _getAllFields() {
		initMaps();
		// A fresh set joins this class's field names with Entity's, so callers can change it
		// without touching the maps.
		Set<String> result = new HashSet<String>();
		result.addAll(confusionNames.keySet());
		result.addAll(super._getAllFields());
		return result;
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
		// _getDefalutField returns null in this class, so this method and _getAsString return null
		// unless a subclass names a default field.
		String defaultField = _getDefalutField();
		Number result = null;
		if (defaultField == null) {
			result = null;
		} else {
			try {
				result = (Number) JsonConverter.jsonObjectToObject(_getField(defaultField),
						Number.class, null, 0, false);
			} catch (Exception ex) {
				result = null;
				ex.printStackTrace();
			}
		}
		return result;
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
	public Object _getAsObject(boolean confusion, boolean cloneWhenConvert) {
		Object result = null;
		// With no JSON yet, an empty object is created and returned, and the confusion flag is not
		// applied to it.
		if (jsonObject == null) {
			ensureObject();
			result = cloneWhenConvert ? jsonObject.clone() : jsonObject;
		} else {
			if (!confusion) {
				result = cloneWhenConvert ? jsonObject.clone() : jsonObject;
			} else {
				// The confusion form comes from Entity's toConfusionObject, reached through the
				// override further down.
				result = toConfusionObject(jsonObject, cloneWhenConvert);
			}
		}
		return result;
	}

	@Override
	public String _getAsString() {
		String defaultField = _getDefalutField();
		String result = null;
		if (defaultField == null) {
			result = null;
		} else {
			try {
				result = (String) JsonConverter.jsonObjectToObject(_getField(defaultField),
						String.class, null, 0, false);
			} catch (Exception ex) {
				result = null;
				ex.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public String _getConfusionName(String rawName) {
		initMaps();
		String found = confusionNames.get(rawName);
		// Names not registered here fall through to Entity's mapping, as _getRawName and
		// _getFieldType do too.
		return found == null ? super._getConfusionName(rawName) : found;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String name) {
		// Reads straight from the JSON without the typed cache, so it reflects _setField and merge
		// immediately.
		return jsonObject == null ? null : jsonObject.get(name);
	}

	@Override
	public Class<?> _getFieldType(String name) {
		if (name == null) {
			return null;
		}
		initMaps();
		Class<?> result = fieldTypes.get(name);
		return result == null ? super._getFieldType(name) : result;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}

	@Override
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	@Override
	public String _getRawName(String confusionName) {
		initMaps();
		String foundRaw = rawNames.get(confusionName);
		return foundRaw == null ? super._getRawName(confusionName) : foundRaw;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	@Override
	public boolean _setField(String name, Object value) {
		// changed is set before the write, so it stays true even when conversion fails and false
		// is returned. The observer is told only on success.
		changed = true;
		ensureObject();
		// Drops the cached typed value so the next getter reparses the new JSON. A null value is
		// stored as null.
		setAttribute(name, null);
		try {
			jsonObject.put(name,
					value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (objectObserver != null) {
			objectObserver.onChanged(name);
		}
		return true;
	}

	@Override
	public ProductHandle _setJSONObject(JSONObject value) {
		// Replacing the object clears cached typed values but neither sets changed nor notifies
		// the observer.
		this.clearAttributes();
		this.jsonObject = value;
		return this;
	}

	@Override
	public void _setObjectObserver(ChangeObserver observer) {
		this.objectObserver = observer;
	}

	@Override
	protected void ensureObject() {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}

	@Override
	public Object clone() {
		// Goes through the cloning constructor, so the copy holds a cloned JSONObject. With no
		// JSON yet, the copy is just an empty handle.
		return new ProductHandle(jsonObject, false, true);
	}

	@Override
	public ProductHandle cloneThis() {
		return (ProductHandle) clone();
	}

	@Override
	public JSONObject confusionToRawObject(JSONObject confusionObject, boolean cloneWhenConvert) {
		return confusionObject == null ? confusionObject : super.confusionToRawObject(
				confusionObject, cloneWhenConvert);
	}

	@Override
	public boolean convertFrom(Object o) {
		return convertFrom(o, false, false);
	}

	@Override
	public boolean convertFrom(Object o, boolean confusion) {
		return convertFrom(o, confusion, false);
	}

	@Override
	public boolean convertFrom(Object o, boolean confusion, boolean cloneWhenConvert) {
		if (o == null) {
			return false;
		} else {
			// changed is reset for every non-null input, including types that are then rejected
			// with false.
			changed = false;
			if (o instanceof JSONObject) {
				clearAttributes();
				if (confusion) {
					jsonObject = confusionToRawObject((JSONObject) o, cloneWhenConvert);
				} else {
					jsonObject = cloneWhenConvert ? ((JSONObject) o).clone()
							: (JSONObject) o;
				}
				return true;
			} else if (o instanceof ConvertibleMessage) {
				// A ConvertibleMessage is taken in its raw form, so the confusion flag has no
				// effect on this branch.
				clearAttributes();
				jsonObject = (JSONObject) (((ConvertibleMessage) o)._getAsObject(false,
						cloneWhenConvert));
				return true;
			} else if (o instanceof String && ((String) o).startsWith("{")) {
				clearAttributes();
				JSONObject jsonObjectFromString = JSONObject.parseObject((String) o);
				if (confusion) {
					jsonObject = confusionToRawObject(jsonObjectFromString, cloneWhenConvert);
				} else {
					jsonObject = cloneWhenConvert ? jsonObjectFromString
							.clone() : jsonObjectFromString;
				}
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage superObject) {
		// A null superObject makes this convert its own data: it is read in confusion form and
		// mapped back to raw names.
		return convertFrom((superObject == null ? this : superObject)._getAsObject(true),
				true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage convertTo) {
		return convertTo(convertTo, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage convertTo, boolean cloneWhenConvert) {
		// The target is given this instance's raw JSONObject with confusion off. cloneWhenConvert
		// is passed on for the target's convertFrom to decide whether to copy it.
		return convertTo == null ? false : convertTo.convertFrom(jsonObject, false,
				cloneWhenConvert);
	}

	public List<ProductHandleItem> getItems() {
		if (jsonObject == null) {
			return null;
		} else {
			// A cached null counts as a miss, so when items is absent the JSON is converted again
			// on every call; getName behaves the same way.
			List<ProductHandleItem> valueObject = (List<ProductHandleItem>) getAttribute(FIELD_ITEMS);
			if (valueObject == null) {
				valueObject = getItemsObj(jsonObject);
				setAttribute(FIELD_ITEMS, valueObject);
			}
			return valueObject == null ? null : valueObject;
		}
	}

	public String getName() {
		if (jsonObject == null) {
			return null;
		} else {
			String valueObject = (String) getAttribute(FIELD_NAME);
			if (valueObject == null) {
				valueObject = getNameObj(jsonObject);
				setAttribute(FIELD_NAME, valueObject);
			}
			return valueObject == null ? null : valueObject;
		}
	}

	@Override
	public boolean hasChanged() {
		return changed;
	}

	@Override
	public boolean merge(JSONObject jsonMessage, boolean confusion) {
		if (jsonMessage == null) {
			return false;
		} else {
			// Incoming top-level keys overwrite existing ones and other keys are kept. Merging
			// {name:"b"} into {name:"a",items:[...]} gives {name:"b",items:[...]}, and nested
			// values are replaced whole rather than merged.
			changed = true;
			try {
				clearAttributes();
				JSONObject jsonObjToMerge = confusion ? confusionToRawObject(jsonMessage,
						false) : jsonMessage;
				ensureObject();
				for (String key : jsonObjToMerge.keySet()) {
					jsonObject.put(key, jsonObjToMerge.get(key));
				}
				if (objectObserver != null) {
					// The observer gets null rather than one field name, since any number of keys
					// may have changed.
					objectObserver.onChanged(null);
				}
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public boolean merge(ConvertibleMessage message) {
		// The other message is read in raw form, so its keys are merged with confusion off.
		return message == null ? false : merge((JSONObject) message._getAsObject(false), false);
	}

	public void setItems(List<ProductHandleItem> value) {
		changed = true;
		ensureObject();
		// The cache keeps the list object passed in, while the JSON gets converted items. Later
		// edits to that list show through getItems, but they reach the JSON only when setItems
		// runs again.
		setAttribute(FIELD_ITEMS, value);
		setItems(value, jsonObject);

		if (objectObserver != null) {
			objectObserver.onChanged(FIELD_ITEMS);
		}
	}

	public void setName(String value) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_NAME, value);
		setName(value, jsonObject);

		if (objectObserver != null) {
			objectObserver.onChanged(FIELD_NAME);
		}
	}

	@Override
	public JSONObject toConfusionObject(JSONObject rawObject, boolean cloneWhenConvert) {
		return rawObject == null ? rawObject : super.toConfusionObject(rawObject,
				cloneWhenConvert);
	}

	@Override
	public String toJSONString() {
		return this.toString();
	}

	@Override
	public String toString() {
		// A handle with no JSON prints as "{}". Circular reference detection is off, so a value
		// reached twice is written out in full each time instead of as a $ref reference.
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,
				SerializerFeature.DisableCircularReferenceDetect);
	}

}
