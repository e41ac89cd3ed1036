/*
 * Wraps a fastjson JSONObject as a seller record with eight fields (boothId, desc, id, idcard,
 * name, phone, productNum, shopId), and offers static helpers that read or write those keys on any
 * JSONObject. Instance getters check a per-instance cache, then read the backing object through
 * the static helpers, and cache any non-null result. Instance setters write the cache and the
 * object together, set the changed flag and notify the observer. The factories, constructors and
 * convertFrom all adopt or clone a JSONObject, whether given directly, taken from another
 * ConvertibleMessage, or parsed from text. Four lazily built static maps describe the field names
 * and types.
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

public class ProductSeller implements ConvertibleMessage, RpcJsonSource, Serializable,
		Cloneable {

	/**
	 * 摊位ID
	 */
	public static final String FIELD_BOOTHID = "boothId";

	/**
	 * Each _CONFUSION constant holds the same text as its raw counterpart, so the name maps below
	 * map every field to itself.
	 */
	public static final String FIELD_BOOTHID_CONFUSION = "boothId";

	public static final String FIELD_DESC = "desc";

	public static final String FIELD_DESC_CONFUSION = "desc";

	public static final String FIELD_ID = "id";

	/**
	 * 身份证号
	 */
	public static final String FIELD_IDCARD = "idcard";

	public static final String FIELD_IDCARD_CONFUSION = "idcard";

	public static final String FIELD_ID_CONFUSION = "id";

	public static final String FIELD_NAME = "name";

	public static final String FIELD_NAME_CONFUSION = "name";

	/**
	 * 电话
	 */
	public static final String FIELD_PHONE = "phone";

	public static final String FIELD_PHONE_CONFUSION = "phone";

	/**
	 * 商品总数
	 */
	public static final String FIELD_PRODUCTNUM = "productNum";

	public static final String FIELD_PRODUCTNUM_CONFUSION = "productNum";

	/**
	 * 店面ID
	 */
	public static final String FIELD_SHOPID = "shopId";

	public static final String FIELD_SHOPID_CONFUSION = "shopId";

	/**
	 * Created empty by initStaticMaps and never filled, so lookups in it return null for every
	 * name.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;

	private static HashMap<String, Class<?>> fieldTypes = null;

	private static HashMap<String, String> confusionNames = null;

	private static HashMap<String, String> rawNames = null;

	/**
	 * Returns null for a null name without building the maps; for any other name it returns null,
	 * because genericFieldTypes has no entries.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String name) {
		Class<?>[] result = null;

		if (name == null)
			return result;

		initStaticMaps();
		return genericFieldTypes.get(name);
	}

	/**
	 * 摊位ID
	 */
	public static String boothIdFrom(RpcJsonSource target) {
		return (target == null) ? null : getBoothIdObj(target._getRpcJSONObject());
	}

	/**
	 * Builds all four maps once, under the class lock. A non-null fieldTypes marks the work as
	 * done, so every later call only takes the lock and skips the body.
	 */
	private static void initStaticMaps() {
		synchronized (ProductSeller.class) {
			if (fieldTypes == null) {

				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();

				confusionNames = new HashMap<String, String>();

				rawNames = new HashMap<String, String>();

				confusionNames.put(FIELD_BOOTHID, FIELD_BOOTHID_CONFUSION);
				confusionNames.put(FIELD_DESC, FIELD_DESC_CONFUSION);
				confusionNames.put(FIELD_ID, FIELD_ID_CONFUSION);
				confusionNames.put(FIELD_IDCARD, FIELD_IDCARD_CONFUSION);
				confusionNames.put(FIELD_NAME, FIELD_NAME_CONFUSION);
				confusionNames.put(FIELD_PHONE, FIELD_PHONE_CONFUSION);
				confusionNames.put(FIELD_PRODUCTNUM, FIELD_PRODUCTNUM_CONFUSION);
				confusionNames.put(FIELD_SHOPID, FIELD_SHOPID_CONFUSION);

				rawNames.put(FIELD_BOOTHID, FIELD_BOOTHID);
				rawNames.put(FIELD_DESC, FIELD_DESC);
				rawNames.put(FIELD_ID, FIELD_ID);
				rawNames.put(FIELD_IDCARD, FIELD_IDCARD);
				rawNames.put(FIELD_NAME, FIELD_NAME);
				rawNames.put(FIELD_PHONE, FIELD_PHONE);
				rawNames.put(FIELD_PRODUCTNUM, FIELD_PRODUCTNUM);
				rawNames.put(FIELD_SHOPID, FIELD_SHOPID);

				fieldTypes.put(FIELD_BOOTHID, String.class);
				fieldTypes.put(FIELD_DESC, String.class);
				fieldTypes.put(FIELD_ID, String.class);
				fieldTypes.put(FIELD_IDCARD, String.class);
				fieldTypes.put(FIELD_NAME, String.class);
				fieldTypes.put(FIELD_PHONE, String.class);
				// productNum is the only field typed as a primitive int; the other seven are
				// String.
				fieldTypes.put(FIELD_PRODUCTNUM, Integer.TYPE);
				fieldTypes.put(FIELD_SHOPID, String.class);
			}
		}
	}

	public static ProductSeller createFrom(JSONObject dto,
			boolean convertConfusionToRaw) {
		return createFrom(dto, convertConfusionToRaw, false);
	}

	public static ProductSeller createFrom(JSONObject dto,
			boolean convertConfusionToRaw, boolean clone) {
		return createFrom((Object) dto, convertConfusionToRaw, clone);
	}

	public static ProductSeller createFrom(ConvertibleMessage dto) {
		return createFrom(dto, false, false);
	}

	public static ProductSeller createFrom(ConvertibleMessage dto,
			boolean convertConfusionToRaw) {
		return createFrom(dto, convertConfusionToRaw, false);
	}

	public static ProductSeller createFrom(ConvertibleMessage dto,
			boolean convertConfusionToRaw, boolean clone) {
		return createFrom((Object) dto, convertConfusionToRaw, clone);
	}

	/**
	 * Every other createFrom overload ends here. The result is null whenever convertFrom rejects
	 * the input: a null dto, a type other than JSONObject, ConvertibleMessage or String, or a
	 * string that does not start with "{".
	 */
	public static ProductSeller createFrom(Object dto,
			boolean convertConfusionToRaw, boolean clone) {
		ProductSeller result = new ProductSeller();
		return (result.convertFrom(dto, convertConfusionToRaw, clone) == false) ? null
				: result;
	}

	public static ProductSeller createFrom(String jsonString) {
		return createFrom(jsonString, false, false);
	}

	public static ProductSeller createFrom(String jsonString,
			boolean convertConfusionToRaw) {
		return createFrom(jsonString, convertConfusionToRaw, false);
	}

	public static ProductSeller createFrom(String jsonString,
			boolean convertConfusionToRaw, boolean clone) {
		return createFrom((Object) jsonString, convertConfusionToRaw, clone);
	}

	public static String descFrom(RpcJsonSource target) {
		return (target == null) ? null : getDescObj(target._getRpcJSONObject());
	}

	/**
	 * Same as getBoothIdObj; the null check returns null either way. The String getters getDesc,
	 * getId, getIdcard, getName, getPhone and getShopId follow the same pattern.
	 */
	public static String getBoothId(JSONObject source) {
		String result = getBoothIdObj(source);
		return (result == null) ? null : result;
	}

	/**
	 * A null source or a missing key gives null. Any exception from the conversion is printed and
	 * also yields null, so callers cannot tell a failed read from an absent field.
	 */
	public static String getBoothIdObj(JSONObject source) {
		String result = null;

		try {
			Object obj = (source == null) ? null : source.get(FIELD_BOOTHID);
			result = (String) JsonConverter.jsonObjectToObject(obj,
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static String getDesc(JSONObject source) {
		String result = getDescObj(source);
		return (result == null) ? null : result;
	}

	public static String getDescObj(JSONObject source) {
		String result = null;

		try {
			Object obj = (source == null) ? null : source.get(FIELD_DESC);
			result = (String) JsonConverter.jsonObjectToObject(obj,
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static String getId(JSONObject source) {
		String result = getIdObj(source);
		return (result == null) ? null : result;
	}

	public static String getIdObj(JSONObject source) {
		String result = null;

		try {
			Object obj = (source == null) ? null : source.get(FIELD_ID);
			result = (String) JsonConverter.jsonObjectToObject(obj,
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 身份证号
	 */
	public static String getIdcard(JSONObject source) {
		String result = getIdcardObj(source);
		return (result == null) ? null : result;
	}

	public static String getIdcardObj(JSONObject source) {
		String result = null;

		try {
			Object obj = (source == null) ? null : source.get(FIELD_IDCARD);
			result = (String) JsonConverter.jsonObjectToObject(obj,
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static String getName(JSONObject source) {
		String result = getNameObj(source);
		return (result == null) ? null : result;
	}

	public static String getNameObj(JSONObject source) {
		String result = null;

		try {
			Object obj = (source == null) ? null : source.get(FIELD_NAME);
			result = (String) JsonConverter.jsonObjectToObject(obj,
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 电话
	 */
	public static String getPhone(JSONObject source) {
		String result = getPhoneObj(source);
		return (result == null) ? null : result;
	}

	public static String getPhoneObj(JSONObject source) {
		String result = null;

		try {
			Object obj = (source == null) ? null : source.get(FIELD_PHONE);
			result = (String) JsonConverter.jsonObjectToObject(obj,
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 商品总数
	 */
	public static int getProductNum(JSONObject source) {
		// Maps a missing or unconvertible value to 0, so a stored 0 and an absent key look the
		// same to the caller.
		Integer result = getProductNumObj(source);
		return (result == null) ? 0 : result;
	}

	public static Integer getProductNumObj(JSONObject source) {
		Integer result = null;

		try {
			Object obj = (source == null) ? null : source.get(FIELD_PRODUCTNUM);
			result = (Integer) JsonConverter.jsonObjectToObject(obj,
					Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 店面ID
	 */
	public static String getShopId(JSONObject source) {
		String result = getShopIdObj(source);
		return (result == null) ? null : result;
	}

	public static String getShopIdObj(JSONObject source) {
		String result = null;

		try {
			Object obj = (source == null) ? null : source.get(FIELD_SHOPID);
			result = (String) JsonConverter.jsonObjectToObject(obj,
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static String idFrom(RpcJsonSource target) {
		return (target == null) ? null : getIdObj(target._getRpcJSONObject());
	}

	/**
	 * 身份证号
	 */
	public static String idcardFrom(RpcJsonSource target) {
		return (target == null) ? null : getIdcardObj(target._getRpcJSONObject());
	}

	public static String nameFrom(RpcJsonSource target) {
		return (target == null) ? null : getNameObj(target._getRpcJSONObject());
	}

	/**
	 * 电话
	 */
	public static String phoneFrom(RpcJsonSource target) {
		return (target == null) ? null : getPhoneObj(target._getRpcJSONObject());
	}

	/**
	 * 商品总数
	 */
	public static int productNumFrom(RpcJsonSource target) {
		// A null target and a missing field both end as 0. For example, productNumFrom(null)
		// returns 0 rather than throwing.
		Integer result = (target == null) ? null : getProductNumObj(target._getRpcJSONObject());
		return (result == null) ? 0 : result;
	}

	/**
	 * 摊位ID
	 */
	public static void setBoothId(String value, JSONObject target) {
		// A null target is ignored without error. A null value removes the key instead of storing
		// a JSON null, so later reads see the field as absent. The other String setters behave the
		// same way.
		if (target != null) {
			try {
				if (value == null) {
					target.remove(FIELD_BOOTHID);
				} else
					target.put(FIELD_BOOTHID, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setDesc(String value, JSONObject target) {
		if (target != null) {
			try {
				if (value == null) {
					target.remove(FIELD_DESC);
				} else
					target.put(FIELD_DESC, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setId(String value, JSONObject target) {
		if (target != null) {
			try {
				if (value == null) {
					target.remove(FIELD_ID);
				} else
					target.put(FIELD_ID, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 身份证号
	 */
	public static void setIdcard(String value, JSONObject target) {
		if (target != null) {
			try {
				if (value == null) {
					target.remove(FIELD_IDCARD);
				} else
					target.put(FIELD_IDCARD, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setName(String value, JSONObject target) {
		if (target != null) {
			try {
				if (value == null) {
					target.remove(FIELD_NAME);
				} else
					target.put(FIELD_NAME, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 电话
	 */
	public static void setPhone(String value, JSONObject target) {
		if (target != null) {
			try {
				if (value == null) {
					target.remove(FIELD_PHONE);
				} else
					target.put(FIELD_PHONE, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 商品总数
	 */
	public static void setProductNum(int value, JSONObject target) {
		if (target != null) {
			try {
				// A primitive int cannot be null, so this always stores the key and never removes
				// it; setting 0 writes an explicit 0.
				target.put(FIELD_PRODUCTNUM, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 店面ID
	 */
	public static void setShopId(String value, JSONObject target) {
		if (target != null) {
			try {
				if (value == null) {
					target.remove(FIELD_SHOPID);
				} else
					target.put(FIELD_SHOPID, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 店面ID
	 */
	public static String shopIdFrom(RpcJsonSource target) {
		return (target == null) ? null : getShopIdObj(target._getRpcJSONObject());
	}

	/**
	 * Backing store for every field. It may stay null until a setter, merge, _setField or
	 * _getAsObject creates it.
	 */
	protected JSONObject jsonObject;

	/**
	 * Set to true by setters, _setField and merge, and reset to false at the start of each
	 * non-null convertFrom; reported by hasChanged.
	 */
	protected boolean changed;

	/**
	 * Told the field name after each single-field write, or null after a merge.
	 */
	protected ChangeObserver observer;

	public ProductSeller() {
	}

	public ProductSeller(JSONObject dto, boolean convertConfusionToRaw) {
		this(dto, convertConfusionToRaw, false);
	}

	public ProductSeller(JSONObject dto, boolean convertConfusionToRaw,
			boolean clone) {
		this();
		convertFrom(dto, convertConfusionToRaw, clone);
	}

	public ProductSeller(ConvertibleMessage dto) {
		this(dto, false, false);
	}

	public ProductSeller(ConvertibleMessage dto, boolean convertConfusionToRaw) {
		this(dto, convertConfusionToRaw, false);
	}

	public ProductSeller(ConvertibleMessage dto, boolean convertConfusionToRaw,
			boolean clone) {
		this();
		convertFrom(dto, convertConfusionToRaw, clone);
	}

	/**
	 * Values already read from or written to jsonObject, keyed by field name.
	 */
	private ConcurrentHashMap<String, Object> cache = null;

	@Override
	public Set<String> _getAllFields() {
		// Returns the key set of the shared static map, which holds the eight raw field names.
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
		Number result = null;

		// _getDefalutField returns null in this class, so this method returns null before any
		// conversion is tried; _getAsString takes the same early exit.
		String name = _getDefalutField();
		if (name == null)
			return result;

		try {
			result = (Number) JsonConverter.jsonObjectToObject(_getField(name),
					Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean convertToConfusion) {
		return _getAsObject(convertToConfusion, false);
	}

	@Override
	public Object _getAsObject(boolean convertToConfusion, boolean clone) {

		Object result = null;

		// With no backing object yet, this creates an empty one and keeps it. After that call,
		// instance getters read from an empty object instead of returning null at their first
		// check. convertToConfusion has no effect in this branch.
		if (jsonObject == null) {
			ensureJsonObject();
			if (clone == true) {
				result = jsonObject.clone();
			} else
				result = jsonObject;
		} else {

			// The confusion path still returns the same object or a clone, because
			// toConfusionObject renames no keys.
			if (convertToConfusion == false) {
				if (clone == true) {
					result = jsonObject.clone();
				} else
					result = jsonObject;
			} else
				result = toConfusionObject(jsonObject, clone);
		}

		return result;
	}

	@Override
	public String _getAsString() {

		String result = null;

		String name = _getDefalutField();
		if (name == null)
			return result;

		try {
			result = (String) JsonConverter.jsonObjectToObject(_getField(name),
					String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Unknown names give null. For the eight known fields the result equals the input, for example
	 * "phone" maps to "phone".
	 */
	public String _getConfusionName(String rawName) {
		String result = null;
		initStaticMaps();
		Object obj = confusionNames.get(rawName);
		result = (obj == null) ? null : (String) obj;
		return result;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String name) {
		// Reads straight from the backing object and bypasses the cache, so it returns the stored
		// JSON value without converting it.
		return (jsonObject == null) ? null : jsonObject.get(name);
	}

	@Override
	public Class<?> _getFieldType(String name) {
		Class<?> result = null;

		if (name == null)
			return result;

		initStaticMaps();
		// Answers from the static type map; names outside the eight fields give null.
		return fieldTypes.get(name);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String name) {
		return _getGenricFieldTypeStatic(name);
	}

	public JSONObject _getRawJSONObject() {
		// Returns the live backing object, so changes made through it bypass the cache and the
		// changed flag. _getRpcJSONObject returns the same object.
		return jsonObject;
	}

	public String _getRawName(String confusionName) {
		String result = null;
		initStaticMaps();
		Object obj = rawNames.get(confusionName);
		result = (obj == null) ? null : (String) obj;
		return result;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	/**
	 * A null value is stored as null. The cache entry is
	 * dropped before the write, so the next getter re-reads the converted JSON value instead of
	 * the raw argument. Only JSONException yields false, and the observer is then not notified.
	 */
	@Override
	public boolean _setField(String name, Object value) {

		boolean result = true;
		changed = true;
		ensureJsonObject();

		putCachedValue(name, null);

		try {
			Object jsonValue = value == null ? null : JsonConverter.objectToJSONObject(value,
					value.getClass(), false);
			jsonObject.put(name, jsonValue);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		if (observer != null) {
			observer.onChanged(name);
		}

		return result;
	}

	/**
	 * Clearing the cache first keeps getters from returning values cached from the previous
	 * object. The changed flag and the observer are left untouched.
	 */
	public ProductSeller _setJSONObject(JSONObject jsonObject) {
		this.clearCachedValues();
		this.jsonObject = jsonObject;
		return this;
	}

	public void _setObjectObserver(ChangeObserver listener) {
		this.observer = listener;
	}

	protected Object getCachedValue(String name) {
		return (cache == null) ? null : cache.get(name);
	}

	/**
	 * Instance setters call this before the static setters, which do nothing when their target is
	 * null.
	 */
	protected void ensureJsonObject() {
		if (jsonObject == null)
			jsonObject = new JSONObject();
	}

	protected void putCachedValue(String name, Object value) {

		// Creates the cache only when there is something to store; removing a name from a cache
		// that does not exist is a no-op.
		if (cache == null) {
			if (value == null)
				return;
			cache = new ConcurrentHashMap<String, Object>();
		}

		// A null value deletes the entry. This is how a setter given null, or _setField, forces
		// the next getter to re-read the JSON.
		if (value != null) {
			cache.put(name, value);
		} else
			cache.remove(name);
	}

	protected void clearCachedValues() {
		if (cache != null)
			cache.clear();
	}

	@Override
	public Object clone() {
		// Builds the copy through the clone path of convertFrom. If jsonObject is null,
		// convertFrom returns false and the copy is a fresh instance with no backing object. The
		// cache, observer and changed flag are not carried over.
		return new ProductSeller(jsonObject, false, true);
	}

	public ProductSeller cloneThis() {
		return (ProductSeller) clone();
	}

	public JSONObject confusionToRawObject(JSONObject source, boolean clone) {

		// Returns the same object, or a clone of it, with keys unchanged. A null source returns
		// null even when clone is true.
		JSONObject map = source;
		if (map == null)
			return map;

		JSONObject result = map;

		if (clone == true)
			result = map.clone();

		return result;
	}

	@Override
	public boolean convertFrom(Object dto) {
		return convertFrom(dto, false, false);
	}

	@Override
	public boolean convertFrom(Object dto, boolean convertConfusionToRaw) {
		return convertFrom(dto, convertConfusionToRaw, false);
	}

	@Override
	public boolean convertFrom(Object dto, boolean convertConfusionToRaw,
			boolean clone) {

		boolean result = false;
		if (dto == null)
			return result;

		// The flag is reset before the type checks, so even an input that is then rejected leaves
		// hasChanged false.
		changed = false;

		// With convertConfusionToRaw true, the result matches the plain branch, since
		// confusionToRawObject also returns the object or its clone.
		if (dto instanceof JSONObject) {
			clearCachedValues();
			JSONObject jsonObject = ((JSONObject) dto);
			result = true;
			if (convertConfusionToRaw == true)
				this.jsonObject = confusionToRawObject(jsonObject, clone);
			else
				this.jsonObject = (clone == true) ? jsonObject.clone()
						: jsonObject;

		} else if (dto instanceof ConvertibleMessage) {
			// The other message supplies its raw object, cloned when clone is set. A message whose
			// _getAsObject is not a JSONObject fails with a ClassCastException here.
			clearCachedValues();
			JSONObject jsonObject = (JSONObject) ((ConvertibleMessage) dto)
					._getAsObject(false, clone);
			result = true;
			this.jsonObject = jsonObject;

		} else if (dto instanceof String) {

			String jsonText = (String) dto;
			// Only text starting with "{" is parsed; " {…}" with a leading space, or "[…]",
			// returns false and leaves the old backing object and cache in place. Any exception
			// from parseObject is not caught here.
			if (jsonText.startsWith("{")) {
				clearCachedValues();
				JSONObject jsonObject = JSONObject.parseObject(jsonText);
				result = true;
				if (convertConfusionToRaw == true)
					this.jsonObject = confusionToRawObject(jsonObject, clone);
				else
					this.jsonObject = (clone == true) ? jsonObject
							.clone() : jsonObject;
			}
		}

		return result;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage dto) {
		// A null argument makes the instance reload itself: its own object, taken in confusion
		// form, is fed back through convertFrom with convertConfusionToRaw true.
		if (dto == null)
			dto = this;
		return convertFrom(dto._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage dto) {
		return convertTo(dto, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage dto, boolean clone) {
		// Hands over the live backing object unless clone is true. When this instance has no
		// object yet, null is passed on.
		return (dto == null) ? false : dto.convertFrom(jsonObject, false, clone);
	}

	/**
	 * 摊位ID
	 */
	public String getBoothId() {
		String result;
		// Returns null without creating a backing object when none exists. The String getters
		// below follow the same steps.
		Object obj = this.jsonObject;

		if (obj == null)
			return null;

		obj = getCachedValue(FIELD_BOOTHID);
		result = (String) obj;

		// Null results are never cached, so an absent field is re-read from the JSON on every
		// call. A present value such as "B12" is cached after the first read.
		if (result == null) {
			result = getBoothIdObj(jsonObject);
			putCachedValue(FIELD_BOOTHID, result);
			if (result == null)
				result = null;
		}

		return result;
	}

	public String getDesc() {
		String result;
		Object obj = this.jsonObject;

		if (obj == null)
			return null;

		obj = getCachedValue(FIELD_DESC);
		result = (String) obj;

		if (result == null) {
			result = getDescObj(jsonObject);
			putCachedValue(FIELD_DESC, result);
			if (result == null)
				result = null;
		}

		return result;
	}

	public String getId() {
		String result;
		Object obj = this.jsonObject;

		if (obj == null)
			return null;

		obj = getCachedValue(FIELD_ID);
		result = (String) obj;

		if (result == null) {
			result = getIdObj(jsonObject);
			putCachedValue(FIELD_ID, result);
			if (result == null)
				result = null;
		}

		return result;
	}

	/**
	 * 身份证号
	 */
	public String getIdcard() {
		String result;
		Object obj = this.jsonObject;

		if (obj == null)
			return null;

		obj = getCachedValue(FIELD_IDCARD);
		result = (String) obj;

		if (result == null) {
			result = getIdcardObj(jsonObject);
			putCachedValue(FIELD_IDCARD, result);
			if (result == null)
				result = null;
		}

		return result;
	}

	public String getName() {
		String result;
		Object obj = this.jsonObject;

		if (obj == null)
			return null;

		obj = getCachedValue(FIELD_NAME);
		result = (String) obj;

		if (result == null) {
			result = getNameObj(jsonObject);
			putCachedValue(FIELD_NAME, result);
			if (result == null)
				result = null;
		}

		return result;
	}

	/**
	 * 电话
	 */
	public String getPhone() {
		String result;
		Object obj = this.jsonObject;

		if (obj == null)
			return null;

		obj = getCachedValue(FIELD_PHONE);
		result = (String) obj;

		if (result == null) {
			result = getPhoneObj(jsonObject);
			putCachedValue(FIELD_PHONE, result);
			if (result == null)
				result = null;
		}

		return result;
	}

	/**
	 * 商品总数
	 */
	public int getProductNum() {
		int result;
		Object obj = this.jsonObject;

		if (obj == null)
			return 0;
		else {
			// Any non-null cached Integer, including 0 written by setProductNum, is returned
			// without touching the JSON.
			obj = getCachedValue(FIELD_PRODUCTNUM);
			if (obj != null) {
				return (Integer) obj;
			}
		}

		// A missing field leaves the cache empty and returns 0. A stored 7 is cached as Integer 7
		// and returned.
		Integer value = getProductNumObj(jsonObject);
		putCachedValue(FIELD_PRODUCTNUM, value);
		result = (value == null) ? 0 : value;
		return result;
	}

	/**
	 * 店面ID
	 */
	public String getShopId() {
		String result;
		Object obj = this.jsonObject;

		if (obj == null)
			return null;

		obj = getCachedValue(FIELD_SHOPID);
		result = (String) obj;

		if (result == null) {
			result = getShopIdObj(jsonObject);
			putCachedValue(FIELD_SHOPID, result);
			if (result == null)
				result = null;
		}

		return result;
	}

	public boolean hasChanged() {
		return changed;
	}

	public boolean merge(JSONObject sub, boolean subIsConfusion) {

		boolean result = false;
		if (sub == null)
			return result;

		// The flag is set before the copy starts, so it stays true even if a JSONException then
		// makes the merge return false.
		changed = true;
		try {
			// The whole cache is dropped, because any of the eight fields may be overwritten by
			// the incoming keys.
			clearCachedValues();

			if (subIsConfusion == true) {
				sub = confusionToRawObject(sub, false);
			}

			ensureJsonObject();

			// Keys are copied as they are, with no check against the field list, so extra keys are
			// kept and existing values with the same name are overwritten.
			for (String name : sub.keySet()) {
				this.jsonObject.put(name, sub.get(name));
			}

			if (observer != null) {
				// The observer receives null here, meaning several fields may have changed at
				// once.
				observer.onChanged(null);
			}

			result = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	public boolean merge(ConvertibleMessage sub) {
		// Uses the other message's raw object, not a clone, so the values are shared as the put
		// calls place them.
		return (sub == null) ? false
				: merge((JSONObject) sub._getAsObject(false), false);
	}

	/**
	 * 摊位ID
	 */
	public void setBoothId(String value) {

		changed = true;
		ensureJsonObject();
		// The cache is written before the JSON. A null value removes both the cache entry and the
		// key, which keeps the two in agreement. The setters below follow the same order.
		putCachedValue(FIELD_BOOTHID, value);
		setBoothId(value, this.jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_BOOTHID);
		}

	}

	public void setDesc(String value) {

		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_DESC, value);
		setDesc(value, this.jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_DESC);
		}

	}

	public void setId(String value) {

		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_ID, value);
		setId(value, this.jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_ID);
		}

	}

	/**
	 * 身份证号
	 */
	public void setIdcard(String value) {

		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_IDCARD, value);
		setIdcard(value, this.jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_IDCARD);
		}

	}

	public void setName(String value) {

		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_NAME, value);
		setName(value, this.jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_NAME);
		}

	}

	/**
	 * 电话
	 */
	public void setPhone(String value) {

		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_PHONE, value);
		setPhone(value, this.jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_PHONE);
		}

	}

	/**
	 * 商品总数
	 */
	public void setProductNum(int value) {

		changed = true;
		ensureJsonObject();
		// The int is boxed to an Integer, so the cache always holds a value for productNum after
		// this call, even for 0.
		putCachedValue(FIELD_PRODUCTNUM, value);
		setProductNum(value, this.jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_PRODUCTNUM);
		}

	}

	/**
	 * 店面ID
	 */
	public void setShopId(String value) {

		changed = true;
		ensureJsonObject();
		putCachedValue(FIELD_SHOPID, value);
		setShopId(value, this.jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_SHOPID);
		}

	}

	public JSONObject toConfusionObject(JSONObject source, boolean clone) {

		JSONObject map = source;
		if (map == null)
			return map;

		// Like confusionToRawObject, this renames no keys and only chooses between the source and
		// a clone.
		JSONObject result = (clone == true) ? map.clone() : map;

		return result;
	}

	public String toJSONString() {
		return this.toString();
	}

	@Override
	public String toString() {
		// An instance with no backing object serializes as "{}". DisableCircularReferenceDetect
		// writes each repeated reference out in full instead of as a $ref entry.
		return (jsonObject == null) ? "{}" : JSON.toJSONString(jsonObject,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}

}
