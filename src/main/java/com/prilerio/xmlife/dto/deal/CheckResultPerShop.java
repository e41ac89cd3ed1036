/*
 * Wraps a JSON object that holds a shop, its products and its deal items, and offers typed getters
 * and setters over it. Getters decode the matching key through JsonConverter and cache the result
 * in pendingValues. Setters, _setField, merge, _setJSONObject and a successful convertFrom each
 * update or clear that cache, so it stays in step with the backing object. Static
 * getX/setX(JSONObject) helpers do the JSON work on a bare object, and the instance methods add
 * caching, the changed flag and observer calls. The name and type maps are filled lazily on first
 * use under a lock on the class.
 */
package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.Shop;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JSON-backed DTO holding the shop, products and deal items of a check result.
 */
public class CheckResultPerShop implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * Raw JSON keys. Both the typed accessors and the name maps use them.
	 */
	public static final String FIELD_DEALITEMS = "dealItems";
	public static final String FIELD_PRODUCTS = "products";
	public static final String FIELD_SHOP = "shop";

	/**
	 * These hold the same strings as the raw keys, so initMaps maps each of the three names to
	 * itself in both directions.
	 */
	public static final String FIELD_DEALITEMS_CONFUSION = "dealItems";
	public static final String FIELD_PRODUCTS_CONFUSION = "products";
	public static final String FIELD_SHOP_CONFUSION = "shop";
	/**
	 * All four maps stay null until initMaps runs, and fieldTypes being null is the test that
	 * triggers filling them.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/**
	 * May be null until convertFrom, _setJSONObject, a setter or ensureJson assigns it; instance
	 * getters return null while it is.
	 */
	protected JSONObject json;
	/**
	 * Set true by setters, _setField and a merge of non-null input, and reset to false by
	 * convertFrom for any non-null argument, even one it then rejects.
	 */
	protected boolean changed;
	/**
	 * Told the field name after each set, or null after a merge.
	 */
	protected ChangeObserver observer;
	// cache of decoded field values, keyed by field name
	private ConcurrentHashMap<String, Object> pendingValues = null;

	public CheckResultPerShop(JSONObject json, boolean isConfusion) {
		this(json, isConfusion, false);
	}

	/**
	 * The boolean from convertFrom is dropped, so unsupported input yields an instance whose json
	 * is still null rather than an error.
	 */
	public CheckResultPerShop(JSONObject json, boolean isConfusion,
			boolean needClone) {
		this();
		convertFrom(json, isConfusion, needClone);
	}

	public CheckResultPerShop(ConvertibleMessage m) {
		this(m, false, false);
	}

	public CheckResultPerShop(ConvertibleMessage json, boolean isConfusion) {
		this(json, isConfusion, false);
	}

	public CheckResultPerShop(ConvertibleMessage json, boolean isConfusion,
			boolean needClone) {
		this();
		convertFrom(json, isConfusion, needClone);
	}

	/**
	 * Leaves json null; the first setter or _getAsObject call creates an empty object.
	 */
	public CheckResultPerShop() {

	}

	/**
	 * initMaps adds no entries to genericFieldTypes, so this lookup yields null for any name.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		if (fieldName == null) {
			return null;
		}
		initMaps();
		Class<?>[] types = genericFieldTypes.get(fieldName);
		return types;
	}

	/**
	 * The class lock makes filling run once even when several threads reach it on first use.
	 */
	private static void initMaps() {
		synchronized (CheckResultPerShop.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				confusionNames.put(FIELD_DEALITEMS, FIELD_DEALITEMS_CONFUSION);
				confusionNames.put(FIELD_PRODUCTS, FIELD_PRODUCTS_CONFUSION);
				confusionNames.put(FIELD_SHOP, FIELD_SHOP_CONFUSION);
				rawNames.put(FIELD_DEALITEMS_CONFUSION, FIELD_DEALITEMS);
				rawNames.put(FIELD_PRODUCTS_CONFUSION, FIELD_PRODUCTS);
				rawNames.put(FIELD_SHOP_CONFUSION, FIELD_SHOP);
				fieldTypes.put(FIELD_DEALITEMS, DealItem[].class);
				fieldTypes.put(FIELD_PRODUCTS, Product[].class);
				fieldTypes.put(FIELD_SHOP, Shop.class);
			}
		}
	}

	public static CheckResultPerShop createFrom(JSONObject json,
			boolean isConfusion) {
		return createFrom(((Object) (json)), isConfusion, false);
	}

	public static CheckResultPerShop createFrom(JSONObject json,
			boolean isConfusion, boolean needClone) {
		return createFrom(((Object) (json)), isConfusion, needClone);
	}

	public static CheckResultPerShop createFrom(ConvertibleMessage m) {
		return createFrom(((Object) (m)), false, false);
	}

	public static CheckResultPerShop createFrom(ConvertibleMessage m,
			boolean isConfusion) {
		return createFrom(((Object) (m)), isConfusion, false);
	}

	public static CheckResultPerShop createFrom(ConvertibleMessage m,
			boolean isConfusion, boolean needClone) {
		return createFrom(((Object) (m)), isConfusion, needClone);
	}

	/**
	 * Every createFrom overload ends here and returns null when convertFrom rejects the input,
	 * e.g. null, a number, or the string "[1]", which does not start with a brace.
	 */
	public static CheckResultPerShop createFrom(Object json,
			boolean isConfusion, boolean needClone) {
		CheckResultPerShop m = new CheckResultPerShop();
		return !m.convertFrom(json, isConfusion, needClone) ? null : m;
	}

	public static CheckResultPerShop createFrom(String json) {
		return createFrom(((Object) (json)), false, false);
	}

	public static CheckResultPerShop createFrom(String json,
			boolean isConfusion) {
		return createFrom(((Object) (json)), isConfusion, false);
	}

	public static CheckResultPerShop createFrom(String json,
			boolean isConfusion, boolean needClone) {
		return createFrom(((Object) (json)), isConfusion, needClone);
	}

	/**
	 * Reads through the source's RPC object, so a null source or a missing key both give null.
	 */
	public static DealItem[] dealItemsFrom(RpcJsonSource m) {
		DealItem[] dealItemsObj = null;
		dealItemsObj = m == null ? null : getDealItemsObj(m._getRpcJSONObject());
		return dealItemsObj == null ? (DealItem[]) null : dealItemsObj;
	}

	public static DealItem[] getDealItems(JSONObject json) {
		DealItem[] dealItemsObj = getDealItemsObj(json);
		return dealItemsObj == null ? (DealItem[]) null : dealItemsObj;
	}

	/**
	 * Conversion exceptions are printed and swallowed, so a malformed value returns null just like
	 * an absent key.
	 */
	public static DealItem[] getDealItemsObj(JSONObject json) {
		DealItem[] returnObject = null;
		try {
			Object value = json == null ? null : json.get(FIELD_DEALITEMS);
			returnObject = (DealItem[]) JsonConverter.jsonObjectToObject(value,
					DealItem[].class, null, 0, false);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnObject;
	}

	public static Product[] getProducts(JSONObject json) {
		Product[] productsObj = getProductsObj(json);
		return productsObj == null ? (Product[]) null : productsObj;
	}

	public static Product[] getProductsObj(JSONObject json) {
		Product[] returnObject = null;
		try {
			Object value = json == null ? null : json.get(FIELD_PRODUCTS);
			returnObject = (Product[]) JsonConverter.jsonObjectToObject(value,
					Product[].class, null, 0, false);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnObject;
	}

	public static Shop getShop(JSONObject json) {
		Shop shopObj = getShopObj(json);
		return shopObj == null ? (Shop) null : shopObj;
	}

	public static Shop getShopObj(JSONObject json) {
		Shop returnObject = null;
		try {
			Object value = json == null ? null : json.get(FIELD_SHOP);
			returnObject = (Shop) JsonConverter.jsonObjectToObject(value,
					Shop.class, null, 0, false);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnObject;
	}

	public static Product[] productsFrom(RpcJsonSource m) {
		Product[] productsObj = null;
		productsObj = m == null ? null : getProductsObj(m._getRpcJSONObject());
		return productsObj == null ? (Product[]) null : productsObj;
	}

	/**
	 * A null array removes the key instead of storing JSON null. Each element is stored as its own
	 * _getAsObject(false) form, and null elements stay as null entries, so [a, null] becomes a
	 * two-entry array with positions kept.
	 */
	public static void setDealItems(DealItem[] value, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (value == null) {
				json.remove(FIELD_DEALITEMS);
			} else {
				JSONArray array = value == null ? null : new JSONArray();
				if (value != null) {
					for (DealItem item : value) {

						array.add(item == null ? null
								: item._getAsObject(false));

					}
				}
				json.put(FIELD_DEALITEMS, array);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setProducts(Product[] value, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (value == null) {
				json.remove(FIELD_PRODUCTS);
			} else {
				JSONArray array = value == null ? null : new JSONArray();
				if (value != null) {
					for (Product product : value) {

						array.add(product == null ? null
								: product._getAsObject(false));

					}
				}
				json.put(FIELD_PRODUCTS, array);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * As with the arrays, a null shop removes the key rather than writing an explicit null.
	 */
	public static void setShop(Shop value, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			if (value == null) {
				json.remove(FIELD_SHOP);
			} else {
				json.put(FIELD_SHOP,
						value == null ? null : value._getAsObject(false));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Shop shopFrom(RpcJsonSource m) {
		Shop shopObj = null;
		shopObj = m == null ? null : getShopObj(m._getRpcJSONObject());
		return shopObj == null ? (Shop) null : shopObj;
	}

	/**
	 * Returns the key set of confusionNames, which holds the three raw field names.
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
	public JSONObject _getAsJsonObject(boolean needClone) {
		return (JSONObject) _getAsObject(false, needClone);
	}

	/**
	 * _getDefalutField returns null in this class, so this returns null without reading any field;
	 * _getAsString behaves the same way.
	 */
	@Override
	public Number _getAsNumber() {
		String fieldName = _getDefalutField();
		if (fieldName == null) {
			return null;
		}
		Number returnObject = null;
		try {
			Object value = _getField(fieldName);
			returnObject = (Number) JsonConverter.jsonObjectToObject(value,
					Number.class, null, 0, false);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnObject;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean needConfusion) {
		return _getAsObject(needConfusion, false);
	}

	@Override
	public Object _getAsObject(boolean needConfusion, boolean needClone) {
		if (json == null) {
			ensureJson();
			return needClone ? json.clone() : json;
		}
		return !needConfusion ? (needClone ? json.clone() : json)
				: toConfusionObject(json, needClone);
	}

	@Override
	public String _getAsString() {
		String fieldName = _getDefalutField();
		if (fieldName == null) {
			return null;
		}
		String returnObject = null;
		try {
			Object value = _getField(fieldName);
			returnObject = (String) JsonConverter.jsonObjectToObject(value,
					String.class, null, 0, false);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnObject;
	}

	/**
	 * Unknown names give null.
	 */
	public String _getConfusionName(String rawName) {
		initMaps();
		String conName = confusionNames.get(rawName);
		return conName == null ? (String) null : conName;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	/**
	 * Reads the raw JSON value, not the decoded object held in the cache.
	 */
	@Override
	public Object _getField(String fieldName) {
		return json == null ? null : json.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String fieldName) {
		if (fieldName == null) {
			return null;
		}
		initMaps();
		Class<?> type = fieldTypes.get(fieldName);
		return type;
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	public JSONObject _getRawJSONObject() {
		return json;
	}

	public String _getRawName(String confusionName) {
		initMaps();
		String rawName = rawNames.get(confusionName);
		return rawName == null ? (String) null : rawName;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return json;
	}

	/**
	 * Drops the cached entry first so the next typed getter decodes the new value again. Unlike
	 * the setX methods, a null value is stored as an explicit JSON null. On JSONException it
	 * returns false, but changed is already true and json may already have been created.
	 */
	@Override
	public boolean _setField(String fieldName, Object value) {
		changed = true;
		ensureJson();
		putPendingValue(fieldName, null);
		try {
			json.put(fieldName,
					value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(),
							false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (observer != null) {
			observer.onChanged(fieldName);
		}
		return true;
	}

	/**
	 * Swaps the backing object and drops the cached values. The changed flag and observer are left
	 * as they are.
	 */
	public CheckResultPerShop _setJSONObject(JSONObject json) {
		this.clearPendingValues();
		this.json = json;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	/**
	 * The cache map is created only when the first non-null value is stored.
	 */
	protected Object getPendingValue(String name) {
		return pendingValues == null ? null : pendingValues.get(name);
	}

	protected void ensureJson() {
		if (json == null) {
			json = new JSONObject();
		}
	}

	/**
	 * A null value removes the entry, since ConcurrentHashMap rejects null values. No map is
	 * created just to remove from it.
	 */
	protected void putPendingValue(String name, Object value) {
		if (pendingValues == null) {
			if (value == null) {
				return;
			}
			pendingValues = new ConcurrentHashMap<String, Object>();
		}
		if (value != null) {
			pendingValues.put(name, value);
		} else {
			pendingValues.remove(name);
		}
	}

	protected void clearPendingValues() {
		if (pendingValues != null) {
			pendingValues.clear();
		}
	}

	/**
	 * Builds the copy through convertFrom with needClone true, so the copy gets json.clone(). The
	 * changed flag, observer and cache are not carried over, and a null json gives a copy whose
	 * json is also null.
	 */
	@Override
	public Object clone() {
		return new CheckResultPerShop(json, false, true);
	}

	public CheckResultPerShop cloneThis() {
		return (CheckResultPerShop) clone();
	}

	/**
	 * The raw and confusion names are identical here, so no keys are renamed; the result is the
	 * input itself or its clone.
	 */
	public JSONObject confusionToRawObject(JSONObject json, boolean needClone) {
		return json == null ? json : (!needClone ? json
				: json.clone());
	}

	@Override
	public boolean convertFrom(Object json) {
		return convertFrom(json, false, false);
	}

	@Override
	public boolean convertFrom(Object json, boolean isConfusion) {
		return convertFrom(json, isConfusion, false);
	}

	/**
	 * changed is reset before the type checks, so even input that is later rejected clears it. The
	 * cache is cleared only on the three accepted paths.
	 */
	@Override
	public boolean convertFrom(Object json, boolean isConfusion,
			boolean needClone) {
		if (json == null) {
			return false;
		}
		changed = false;
		if (json instanceof JSONObject) {
			clearPendingValues();
			JSONObject jsonObject = (JSONObject) json;
			if (isConfusion) {
				this.json = confusionToRawObject(jsonObject, needClone);
			} else {
				this.json = !needClone ? jsonObject : jsonObject
						.clone();
			}
			return true;
		} else if (json instanceof ConvertibleMessage) {
			clearPendingValues();
			// For another message isConfusion is ignored; the source is asked for its raw form,
			// cloned when needClone is set.
			this.json = (JSONObject) ((ConvertibleMessage) json)._getAsObject(
					false, needClone);
			return true;
		} else if (json instanceof String && ((String) json).startsWith("{")) {
			clearPendingValues();
			JSONObject jsonObject = JSONObject.parseObject((String) json);
			if (isConfusion) {
				this.json = confusionToRawObject(jsonObject, needClone);
			} else {
				this.json = !needClone ? jsonObject : jsonObject
						.clone();
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage superDTO) {
		// A null argument falls back to this instance, which then reloads from its own object.
		superDTO = superDTO == null ? this : superDTO;
		return convertFrom(superDTO._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage dstDTO) {
		return convertTo(dstDTO, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage dstDTO, boolean needClone) {
		// Hands over the raw object itself, so source and destination share it unless needClone is
		// true. A null destination gives false.
		return dstDTO == null ? false : dstDTO.convertFrom(json, false,
				needClone);
	}

	/**
	 * Returns the cached array when present, otherwise decodes and caches it. A null result is not
	 * cached, because putPendingValue removes instead of storing, so an absent key is decoded
	 * again on every call. Repeated calls return the same array instance until a setter, merge or
	 * conversion clears it.
	 */
	public DealItem[] getDealItems() {
		if (json == null) {
			return null;
		}
		DealItem[] returnValue = (DealItem[]) getPendingValue(FIELD_DEALITEMS);
		if (returnValue == null) {
			DealItem[] dealItemsObj = getDealItemsObj(json);
			putPendingValue(FIELD_DEALITEMS, dealItemsObj);
			return dealItemsObj == null ? (DealItem[]) null : dealItemsObj;
		}
		return returnValue;
	}

	/**
	 * Same cache-then-decode steps as getDealItems, for the products key.
	 */
	public Product[] getProducts() {
		if (json == null) {
			return null;
		}
		Product[] returnValue = (Product[]) getPendingValue(FIELD_PRODUCTS);
		if (returnValue == null) {
			Product[] productsObj = getProductsObj(json);
			putPendingValue(FIELD_PRODUCTS, productsObj);
			return productsObj == null ? (Product[]) null : productsObj;
		}
		return returnValue;
	}

	/**
	 * Same cache-then-decode steps as getDealItems, for the shop key.
	 */
	public Shop getShop() {
		if (json == null) {
			return null;
		}
		Shop returnValue = (Shop) getPendingValue(FIELD_SHOP);
		if (returnValue == null) {
			Shop shopObj = getShopObj(json);
			putPendingValue(FIELD_SHOP, shopObj);
			return shopObj == null ? (Shop) null : shopObj;
		}
		return returnValue;
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Shallow merge: each top-level key of the input overwrites the same key here, and nested
	 * objects are replaced whole. For example, this {shop:{a:1}} merged with {shop:{b:2}} gives
	 * {shop:{b:2}}. Null input returns false without touching changed.
	 */
	public boolean merge(JSONObject json, boolean isConfusion) {
		if (json == null) {
			return false;
		}
		changed = true;
		try {
			clearPendingValues();
			if (isConfusion) {
				json = confusionToRawObject(json, false);
			}
			ensureJson();
			for (String key : json.keySet()) {
				this.json.put(key, json.get(key));
			}
			if (observer != null) {
				observer.onChanged(null);
			}
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean merge(ConvertibleMessage m) {
		// Merges the other message's raw form without cloning, so nested values end up shared.
		return m == null ? false : merge((JSONObject) m._getAsObject(false), false);
	}

	/**
	 * The array is cached before it is written to JSON, so getDealItems returns this same array
	 * instance, not a decoded copy.
	 */
	public void setDealItems(DealItem[] dealItems) {
		changed = true;
		ensureJson();
		putPendingValue(FIELD_DEALITEMS, dealItems);
		setDealItems(dealItems, json);
		if (observer != null) {
			observer.onChanged(FIELD_DEALITEMS);
		}

	}

	public void setProducts(Product[] products) {
		changed = true;
		ensureJson();
		putPendingValue(FIELD_PRODUCTS, products);
		setProducts(products, json);
		if (observer != null) {
			observer.onChanged(FIELD_PRODUCTS);
		}

	}

	public void setShop(Shop shop) {
		changed = true;
		ensureJson();
		putPendingValue(FIELD_SHOP, shop);
		setShop(shop, json);
		if (observer != null) {
			observer.onChanged(FIELD_SHOP);
		}

	}

	/**
	 * Returns the input unchanged or cloned, as the confusion names equal the raw names.
	 */
	public JSONObject toConfusionObject(JSONObject json, boolean needClone) {
		return json == null ? json : (!needClone ? json
				: json.clone());
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// A null json prints "{}" without creating an object. Circular-reference detection is off,
		// so repeated objects are written out in full rather than as references.
		return json == null ? "{}" : JSON.toJSONString(json,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}
}
