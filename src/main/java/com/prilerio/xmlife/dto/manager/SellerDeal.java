/*
 * Wraps a fastjson JSONObject holding one seller's deal record: three int fields (dealNum,
 * productNum, saleAmount), a list of ProductSale entries, and the strings sellerId and sellerName.
 * Static getXxx and setXxx methods read and write those keys on any JSONObject, and the instance
 * getters and setters go through them while keeping a per-instance cache of converted values.
 * Instances are filled by convertFrom from a JSONObject, another ConvertibleMessage or JSON text,
 * and the createFrom factories wrap that call and return null on failure. Each instance setter
 * marks the object changed, updates the cache and the JSON together, then notifies an optional
 * ChangeObserver.
 */
package com.prilerio.xmlife.dto.manager;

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
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SellerDeal implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
	/**
	 * Keyed by field name and holding element classes for generic fields, so far only sales mapped
	 * to ProductSale; like the other three tables it stays null until initLookupTables runs.
	 */
	private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	/**
	 * confusionNames maps a raw name to its confused name and rawNames maps the reverse; for every
	 * field here both names are the same string.
	 */
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	public static final String FIELD_DEALNUM = "dealNum";
	/**
	 * Each _CONFUSION constant holds the same text as its raw counterpart, matching the lookup
	 * tables.
	 */
	public static final String FIELD_DEALNUM_CONFUSION = "dealNum";
	public static final String FIELD_PRODUCTNUM = "productNum";
	public static final String FIELD_PRODUCTNUM_CONFUSION = "productNum";
	public static final String FIELD_SALEAMOUNT = "saleAmount";
	public static final String FIELD_SALEAMOUNT_CONFUSION = "saleAmount";
	public static final String FIELD_SALES = "sales";
	public static final String FIELD_SALES_CONFUSION = "sales";
	public static final String FIELD_SELLERID = "sellerId";
	public static final String FIELD_SELLERID_CONFUSION = "sellerId";
	public static final String FIELD_SELLERNAME = "sellerName";
	public static final String FIELD_SELLERNAME_CONFUSION = "sellerName";

	/**
	 * Backing store for every field; null until a convert, setter, merge or _getAsObject assigns
	 * or creates one, and getters treat null as all fields missing.
	 */
	protected JSONObject jsonObject;
	/**
	 * Converted field values keyed by field name, created on the first non-null value stored; a
	 * ConcurrentHashMap cannot hold null, so absent values are removed rather than stored.
	 */
	private ConcurrentHashMap<String, Object> cachedValues = null;

	/**
	 * Set true by the setters, _setField and merge; reset to false by convertFrom whenever it is
	 * given a non-null object.
	 */
	protected boolean changed;
	protected ChangeObserver objectObserver;

	/**
	 * Returns the generic element classes for a field, e.g. {ProductSale.class} for sales, or null
	 * for a null name or a field without generic types.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		if (fieldName == null)
			return null;
		initLookupTables();
		return fieldGenericTypes.get(fieldName);
	}

	private static void initLookupTables() {
		// All four tables are built under one class-level lock with fieldTypes as the flag, so a
		// caller arriving after the first sees fully filled tables and just takes the lock and
		// leaves.
		synchronized (SellerDeal.class) {
			if (fieldTypes == null) {
				fieldGenericTypes = new HashMap<String, Class<?>[]>();

				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				confusionNames.put("dealNum", "dealNum");
				confusionNames.put("productNum", "productNum");
				confusionNames.put("saleAmount", "saleAmount");
				confusionNames.put("sales", "sales");
				confusionNames.put("sellerId", "sellerId");
				confusionNames.put("sellerName", "sellerName");

				rawNames.put("dealNum", "dealNum");
				rawNames.put("productNum", "productNum");
				rawNames.put("saleAmount", "saleAmount");
				rawNames.put("sales", "sales");
				rawNames.put("sellerId", "sellerId");
				rawNames.put("sellerName", "sellerName");

				// Integer.TYPE records the three counts as primitive int, while sales is recorded
				// only as List, with its element type kept in fieldGenericTypes.
				fieldTypes.put("dealNum", Integer.TYPE);
				fieldTypes.put("productNum", Integer.TYPE);
				fieldTypes.put("saleAmount", Integer.TYPE);
				fieldTypes.put("sales", List.class);
				fieldTypes.put("sellerId", String.class);
				fieldTypes.put("sellerName", String.class);

				fieldGenericTypes.put("sales", new Class[] { ProductSale.class });
			}

			return;
		}
	}

	public SellerDeal() {
		// Nothing to do here
	}

	public SellerDeal(JSONObject jsonObject, boolean confusionFlag) {
		this(jsonObject, confusionFlag, false);
	}

	/**
	 * With doClone true the instance holds a clone of the given JSONObject rather than the
	 * caller's own object.
	 */
	public SellerDeal(JSONObject jsonObject, boolean confusionFlag, boolean doClone) {
		this();
		convertFrom(jsonObject, confusionFlag, doClone);
	}

	public SellerDeal(ConvertibleMessage message) {
		this(message, false, false);
	}

	public SellerDeal(ConvertibleMessage message, boolean confusionFlag) {
		this(message, confusionFlag, false);
	}

	/**
	 * Takes the other message's non-confused JSON object, cloned when doClone is true;
	 * confusionFlag is passed along, but the ConvertibleMessage branch of convertFrom does not use
	 * it.
	 */
	public SellerDeal(ConvertibleMessage message, boolean confusionFlag, boolean doClone) {
		this();
		convertFrom(message, confusionFlag, doClone);
	}

	public static SellerDeal createFrom(JSONObject jsonObject, boolean confusionFlag) {
		return createFrom(jsonObject, confusionFlag, false);
	}

	public static SellerDeal createFrom(JSONObject jsonObject, boolean confusionFlag, boolean doClone) {
		return createFrom((Object) jsonObject, confusionFlag, doClone);
	}

	public static SellerDeal createFrom(ConvertibleMessage message) {
		return createFrom(message, false, false);
	}

	public static SellerDeal createFrom(ConvertibleMessage message, boolean confusionFlag) {
		return createFrom(message, confusionFlag, false);
	}

	public static SellerDeal createFrom(ConvertibleMessage message, boolean confusionFlag, boolean doClone) {
		return createFrom((Object) message, confusionFlag, doClone);
	}

	/**
	 * Returns null when convertFrom refuses the input: null, a type other than JSONObject,
	 * ConvertibleMessage or String, or a String not starting with '{'. For example the text
	 * {"dealNum":3} gives an instance whose getDealNum() is 3, while [3] gives null.
	 */
	public static SellerDeal createFrom(Object jsonObject, boolean confusionFlag, boolean doClone) {
		SellerDeal dailySellerData = new SellerDeal();
		if (dailySellerData.convertFrom(jsonObject, confusionFlag, doClone))
			return dailySellerData;
		else
			return null;
	}

	public static SellerDeal createFrom(String definitionString) {
		return createFrom(definitionString, false, false);
	}

	public static SellerDeal createFrom(String definitionString, boolean confusionFlag) {
		return createFrom(definitionString, confusionFlag, false);
	}

	/**
	 * The cast to Object sends the call to the Object-typed createFrom instead of back into this
	 * String overload.
	 */
	public static SellerDeal createFrom(String definitionString, boolean confusionFlag, boolean doClone) {
		return createFrom((Object) definitionString, confusionFlag, doClone);
	}

	/**
	 * Reads dealNum from the source's RPC JSON object; a null source, a missing key and a failed
	 * conversion all give 0.
	 */
	public static int dealNumFrom(RpcJsonSource source) {
		Integer dealNum = source == null ? null : getDealNumObj(source._getRpcJSONObject());
		return dealNum != null ? dealNum.intValue() : 0;
	}

	/**
	 * Primitive form of getDealNumObj: null becomes 0, so a stored 0 and a missing key look the
	 * same.
	 */
	public static int getDealNum(JSONObject jsonObject) {
		Integer dealNum = getDealNumObj(jsonObject);
		return dealNum != null ? dealNum.intValue() : 0;
	}

	/**
	 * Converts the raw value to Integer through JsonConverter. Any exception, including a
	 * ClassCastException from the cast, is printed and turned into null, so callers can't tell a
	 * bad value from an absent one.
	 */
	public static Integer getDealNumObj(JSONObject jsonObject) {
		try {
			Object fieldObj = jsonObject == null ? null : jsonObject.get("dealNum");
			return (Integer) JsonConverter.jsonObjectToObject(fieldObj, Integer.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static int getProductNum(JSONObject jsonObject) {
		Integer productNum = getProductNumObj(jsonObject);
		return productNum != null ? productNum.intValue() : 0;
	}

	public static Integer getProductNumObj(JSONObject jsonObject) {
		try {
			Object fieldObj = jsonObject == null ? null : jsonObject.get("productNum");
			return (Integer) JsonConverter.jsonObjectToObject(fieldObj, Integer.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static int getSaleAmount(JSONObject jsonObject) {
		Integer saleAmount = getSaleAmountObj(jsonObject);
		return saleAmount != null ? saleAmount.intValue() : 0;
	}

	public static Integer getSaleAmountObj(JSONObject jsonObject) {
		try {
			Object fieldObj = jsonObject == null ? null : jsonObject.get("saleAmount");
			return (Integer) JsonConverter.jsonObjectToObject(fieldObj, Integer.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static List<ProductSale> getSales(JSONObject jsonObject) {
		List<ProductSale> sales = getSalesObj(jsonObject);
		return sales != null ? sales : null;
	}

	/**
	 * Passes the element types from the lookup tables, {ProductSale.class}, to the list
	 * conversion; the lookup also builds the tables if they don't exist yet.
	 */
	public static List<ProductSale> getSalesObj(JSONObject jsonObject) {
		try {
			Object fieldObj = jsonObject == null ? null : jsonObject.get("sales");
			return (List<ProductSale>) JsonConverter.jsonObjectToObject(fieldObj, java.util.List.class,
					_getGenricFieldTypeStatic(FIELD_SALES), 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static String getSellerId(JSONObject jsonObject) {
		String sellerId = getSellerIdObj(jsonObject);
		return sellerId != null ? sellerId : null;
	}

	public static String getSellerIdObj(JSONObject jsonObject) {
		try {
			Object fieldObj = jsonObject == null ? null : jsonObject.get("sellerId");
			return (String) JsonConverter.jsonObjectToObject(fieldObj, String.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static String getSellerName(JSONObject jsonObject) {
		String sellerName = getSellerNameObj(jsonObject);
		return sellerName != null ? sellerName : null;
	}

	public static String getSellerNameObj(JSONObject jsonObject) {
		try {
			Object fieldObj = jsonObject == null ? null : jsonObject.get("sellerName");
			return (String) JsonConverter.jsonObjectToObject(fieldObj, String.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static int productNumFrom(RpcJsonSource source) {
		Integer productNum = source == null ? null : getProductNumObj(source._getRpcJSONObject());
		return productNum != null ? productNum.intValue() : 0;
	}

	public static int saleAmountFrom(RpcJsonSource source) {
		Integer saleAmount = source == null ? null : getSaleAmountObj(source._getRpcJSONObject());
		return saleAmount != null ? saleAmount.intValue() : 0;
	}

	/**
	 * Unlike the int readers, the object readers give null, not a default, when the source or
	 * field is absent.
	 */
	public static List<ProductSale> salesFrom(RpcJsonSource source) {
		List<ProductSale> sales = source == null ? null : getSalesObj(source._getRpcJSONObject());
		return sales != null ? sales : null;
	}

	public static String sellerIdFrom(RpcJsonSource source) {
		String sellerId = source == null ? null : getSellerIdObj(source._getRpcJSONObject());
		return sellerId != null ? sellerId : null;
	}

	public static String sellerNameFrom(RpcJsonSource source) {
		String sellerName = source == null ? null : getSellerNameObj(source._getRpcJSONObject());
		return sellerName != null ? sellerName : null;
	}

	/**
	 * A null target is ignored; otherwise the boxed int replaces any previous dealNum value, and
	 * errors are printed, not thrown.
	 */
	public static void setDealNum(int dealNum, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put("dealNum", Integer.valueOf(dealNum));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void setProductNum(int productNum, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put("productNum", Integer.valueOf(productNum));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void setSaleAmount(int saleAmount, JSONObject jsonObject) {
		try {
			if (jsonObject != null)
				jsonObject.put("saleAmount", Integer.valueOf(saleAmount));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * A null list removes the key; otherwise each element is replaced by its _getAsObject(false)
	 * result in a new JSONArray, with null elements kept as null entries. A list of two sales is
	 * stored as a two-entry array in the same order.
	 */
	public static void setSales(List<ProductSale> sales, JSONObject jsonObject) {
		try {
			if (jsonObject != null) {
				if (sales == null) {
					jsonObject.remove("sales");
				} else {
					Object fieldObject = sales == null ? null : new JSONArray();
					if (sales != null) {
						for (ProductSale dailyProductSale : sales) {
							((JSONArray) fieldObject).add(dailyProductSale == null ? null : dailyProductSale
									._getAsObject(false));
						}
					}
					jsonObject.put("sales", fieldObject);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Null removes sellerId rather than storing a JSON null, so a later read sees it as absent.
	 */
	public static void setSellerId(String sellerId, JSONObject jsonObject) {
		try {
			if (jsonObject != null) {
				if (sellerId == null) {
					jsonObject.remove("sellerId");
				} else {
					jsonObject.put("sellerId", sellerId);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void setSellerName(String sellerName, JSONObject jsonObject) {
		try {
			if (jsonObject != null) {
				if (sellerName == null) {
					jsonObject.remove("sellerName");
				} else {
					jsonObject.put("sellerName", sellerName);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public Set<String> _getAllFields() {
		// Returns the key set of the static confusionNames table, which holds the six raw field
		// names.
		initLookupTables();
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean confusionFlag) {
		return (JSONObject) _getAsObject(false, confusionFlag);
	}

	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this method and _getAsString return null
		// without reading any field.
		String defaultField = _getDefalutField();
		if (defaultField == null)
			return null;
		else
			try {
				Object fieldObj = _getField(defaultField);
				return (Number) JsonConverter.jsonObjectToObject(fieldObj, Number.class, null, 0, false);
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean confusionFlag) {
		return _getAsObject(confusionFlag, false);
	}

	@Override
	public Object _getAsObject(boolean confusionFlag, boolean doClone) {
		// With no backing object yet, an empty JSONObject is created and kept, so this call has a
		// side effect and ignores confusionFlag.
		if (jsonObject == null) {
			ensureJsonObject();
			return doClone ? jsonObject.clone() : jsonObject;
		} else if (confusionFlag)
			return toConfusionObject(jsonObject, doClone);
		else
			return doClone ? jsonObject.clone() : jsonObject;
	}

	@Override
	public String _getAsString() {
		String defaultField = _getDefalutField();
		if (defaultField == null)
			return null;
		else
			try {
				Object fieldObj = _getField(defaultField);
				return (String) JsonConverter.jsonObjectToObject(fieldObj, String.class, null, 0, false);
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
	}

	public String _getConfusionName(String fieldName) {
		initLookupTables();
		String confusionName = confusionNames.get(fieldName);
		return confusionName != null ? confusionName : null;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String fieldName) {
		// Returns the stored JSON value, not a converted one; e.g. after setSales this is the
		// JSONArray written there, not a List of ProductSale.
		return jsonObject == null ? null : jsonObject.get(fieldName);
	}

	@Override
	public Class<?> _getFieldType(String fieldName) {
		if (fieldName == null)
			return null;
		initLookupTables();
		return fieldTypes.get(fieldName);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	/**
	 * Returns the backing object itself, so edits made through it bypass the cache and the changed
	 * flag, and cached getter values may then differ from the JSON.
	 */
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String confusionName) {
		initLookupTables();
		String rawName = rawNames.get(confusionName);
		return rawName != null ? rawName : null;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	@Override
	public boolean _setField(String fieldName, Object fieldValue) {
		// The flag is set and the cached entry dropped before the write, so if the put fails and
		// false is returned, changed stays true and the next getter rereads the JSON.
		changed = true;
		ensureJsonObject();
		cacheValue(fieldName, null);
		try {
			// The value is turned into JSON form by JsonConverter using its runtime class; null is
			// stored as a JSON null rather than removing the key, unlike the typed setters.
			jsonObject.put(fieldName,
					fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false));
		} catch (JSONException ex) {
			ex.printStackTrace();
			return false;
		}
		// The observer is told only about writes that succeeded, with the field name passed
		// through.
		if (objectObserver != null)
			objectObserver.onChanged(fieldName);
		return true;
	}

	/**
	 * Replaces the backing object and clears cachedValues.
	 */
	public SellerDeal _setJSONObject(JSONObject jsonObject) {
		// Clearing first keeps values cached from the old object from being returned for the new
		// one; changed and the observer are left untouched.
		this.clearCachedValues();
		this.jsonObject = jsonObject;
		return this;
	}

	public void _setObjectObserver(ChangeObserver objectObserver) {
		this.objectObserver = objectObserver;
	}

	protected Object getCachedValue(String fieldName) {
		return cachedValues != null ? cachedValues.get(fieldName) : null;
	}

	protected void ensureJsonObject() {
		if (jsonObject == null)
			jsonObject = new JSONObject();
	}

	/**
	 * Storing null removes the entry because ConcurrentHashMap refuses null values, and a null
	 * store before the map exists returns without creating it.
	 */
	protected void cacheValue(String fieldName, Object value) {
		if (cachedValues == null) {
			if (value == null)
				return;
			cachedValues = new ConcurrentHashMap<String, Object>();
		}
		if (value != null)
			cachedValues.put(fieldName, value);
		else
			cachedValues.remove(fieldName);
	}

	protected void clearCachedValues() {
		if (cachedValues != null)
			cachedValues.clear();
	}

	@Override
	public Object clone() {
		// Uses the constructor with doClone true, so the copy holds a cloned JSONObject; if this
		// instance has no backing object, convertFrom returns false and the copy stays empty. The
		// cache and the observer are not carried over.
		return new SellerDeal(jsonObject, false, true);
	}

	public SellerDeal cloneThis() {
		return (SellerDeal) clone();
	}

	/**
	 * Returns the input or its clone with keys unchanged, because every raw and confused name is
	 * the same; null passes through as null.
	 */
	public JSONObject confusionToRawObject(JSONObject jsonObject, boolean doClone) {
		if (jsonObject != null) {
			return doClone ? jsonObject.clone() : jsonObject;
		} else {
			return jsonObject;
		}
	}

	@Override
	public boolean convertFrom(Object object) {
		return convertFrom(object, false, false);
	}

	@Override
	public boolean convertFrom(Object object, boolean confusionFlag) {
		return convertFrom(object, confusionFlag, false);
	}

	@Override
	public boolean convertFrom(Object object, boolean confusionFlag, boolean doClone) {
		if (object == null)
			return false;
		// changed is reset even when the input then proves unsupported and false is returned, but
		// cached values are cleared only in the branches that accept the input.
		changed = false;
		if (object instanceof JSONObject) {
			clearCachedValues();
			JSONObject jsonCast = (JSONObject) object;
			if (confusionFlag)
				jsonObject = confusionToRawObject(jsonCast, doClone);
			else
				jsonObject = doClone ? jsonCast.clone() : jsonCast;
			return true;
		} else if (object instanceof ConvertibleMessage) {
			clearCachedValues();
			// Asks the source for its non-confused object; the cast assumes that object is a
			// JSONObject.
			jsonObject = (JSONObject) ((ConvertibleMessage) object)._getAsObject(false, doClone);
			return true;
		} else if ((object instanceof String) && ((String) object).startsWith("{")) {
			clearCachedValues();
			JSONObject jsonCast = JSONObject.parseObject((String) object);
			if (confusionFlag)
				jsonObject = confusionToRawObject(jsonCast, doClone);
			else
				jsonObject = doClone ? jsonCast.clone() : jsonCast;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage message) {
		// With a null argument the instance converts from itself, rereading its own JSON object,
		// which clears the cache and resets changed.
		if (message == null)
			message = this;
		// Both sides use confusionFlag true: the source's confused form is read and mapped back
		// through confusionToRawObject without cloning, so this instance holds the very object the
		// source returned.
		return convertFrom(message._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage message) {
		return convertTo(message, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage message, boolean doClone) {
		// Hands the backing object, or null, to the target's convertFrom; a SellerDeal target with
		// doClone false ends up sharing this JSONObject.
		if (message != null)
			return message.convertFrom(jsonObject, false, doClone);
		else
			return false;
	}

	public int getDealNum() {
		if (jsonObject == null)
			return 0;
		// A cached Integer is returned at once; e.g. after setDealNum(7) this gives 7 without
		// reading the JSON. A missing value is never cached, since cacheValue drops nulls, so it
		// is looked up again on each call.
		Integer dealNum = (Integer) getCachedValue("dealNum");
		if (dealNum != null)
			return dealNum.intValue();
		dealNum = getDealNumObj(jsonObject);
		cacheValue("dealNum", dealNum);
		return dealNum != null ? dealNum.intValue() : 0;
	}

	public int getProductNum() {
		if (jsonObject == null)
			return 0;
		Integer productNum = (Integer) getCachedValue("productNum");
		if (productNum != null)
			return productNum.intValue();
		productNum = getProductNumObj(jsonObject);
		cacheValue("productNum", productNum);
		return productNum != null ? productNum.intValue() : 0;
	}

	public int getSaleAmount() {
		if (jsonObject == null)
			return 0;
		Integer saleAmount = (Integer) getCachedValue("saleAmount");
		if (saleAmount != null)
			return saleAmount.intValue();
		saleAmount = getSaleAmountObj(jsonObject);
		cacheValue("saleAmount", saleAmount);
		return saleAmount != null ? saleAmount.intValue() : 0;
	}

	public List<ProductSale> getSales() {
		if (jsonObject == null)
			return null;
		// The cached List object itself is returned, so changes a caller makes to it are seen by
		// later getSales calls.
		List<ProductSale> sales = (List<ProductSale>) getCachedValue("sales");
		if (sales != null) {
			return sales;
		} else {
			sales = getSalesObj(jsonObject);
			cacheValue("sales", sales);
			return sales != null ? sales : null;
		}
	}

	public String getSellerId() {
		if (jsonObject == null)
			return null;
		String sellerId = (String) getCachedValue("sellerId");
		if (sellerId != null) {
			return sellerId;
		} else {
			sellerId = getSellerIdObj(jsonObject);
			cacheValue("sellerId", sellerId);
			return sellerId != null ? sellerId : null;
		}
	}

	public String getSellerName() {
		if (jsonObject == null)
			return null;
		String sellerName = (String) getCachedValue("sellerName");
		if (sellerName != null) {
			return sellerName;
		} else {
			sellerName = getSellerNameObj(jsonObject);
			cacheValue("sellerName", sellerName);
			return sellerName != null ? sellerName : null;
		}
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Copies every top-level key of mergeObject into the backing object, replacing existing
	 * values, while keys absent from mergeObject are kept; the cache is cleared first so getters
	 * reread merged values.
	 */
	public boolean merge(JSONObject mergeObject, boolean confusionFlag) {
		if (mergeObject == null)
			return false;
		// changed is set before any work, so it stays true even if a JSONException makes this
		// return false.
		changed = true;
		try {
			clearCachedValues();
			if (confusionFlag)
				mergeObject = confusionToRawObject(mergeObject, false);
			ensureJsonObject();
			Iterator<String> keyIt = mergeObject.keySet().iterator();
			while (keyIt.hasNext()) {
				String key = keyIt.next();
				jsonObject.put(key, mergeObject.get(key));
			}
			// The observer gets null instead of a field name, since any number of fields may have
			// been replaced.
			if (objectObserver != null)
				objectObserver.onChanged(null);
		} catch (JSONException ex) {
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean merge(ConvertibleMessage message) {
		if (message == null)
			return false;
		else
			return merge((JSONObject) message._getAsObject(false), false);
	}

	/**
	 * The JSON object must exist before the static setter runs, since that setter ignores a null
	 * target. The cache holds the new value so getDealNum returns it without a read, and the
	 * observer is told last, once both are updated.
	 */
	public void setDealNum(int dealNum) {
		changed = true;
		ensureJsonObject();
		cacheValue("dealNum", Integer.valueOf(dealNum));
		setDealNum(dealNum, jsonObject);
		if (objectObserver != null)
			objectObserver.onChanged("dealNum");
	}

	public void setProductNum(int productNum) {
		changed = true;
		ensureJsonObject();
		cacheValue("productNum", Integer.valueOf(productNum));
		setProductNum(productNum, jsonObject);
		if (objectObserver != null)
			objectObserver.onChanged("productNum");
	}

	public void setSaleAmount(int saleAmount) {
		changed = true;
		ensureJsonObject();
		cacheValue("saleAmount", Integer.valueOf(saleAmount));
		setSaleAmount(saleAmount, jsonObject);
		if (objectObserver != null)
			objectObserver.onChanged("saleAmount");
	}

	/**
	 * A null list removes both the cache entry and the sales key, so getSales then returns null.
	 */
	public void setSales(List<ProductSale> sales) {
		changed = true;
		ensureJsonObject();
		cacheValue("sales", sales);
		setSales(sales, jsonObject);
		if (objectObserver != null)
			objectObserver.onChanged("sales");
	}

	public void setSellerId(String sellerId) {
		changed = true;
		ensureJsonObject();
		cacheValue("sellerId", sellerId);
		setSellerId(sellerId, jsonObject);
		if (objectObserver != null)
			objectObserver.onChanged("sellerId");
	}

	public void setSellerName(String sellerName) {
		changed = true;
		ensureJsonObject();
		cacheValue("sellerName", sellerName);
		setSellerName(sellerName, jsonObject);
		if (objectObserver != null)
			objectObserver.onChanged("sellerName");
	}

	/**
	 * Returns the same object or its clone, since confused and raw names match; null passes
	 * through as null.
	 */
	public JSONObject toConfusionObject(JSONObject jsonObject, boolean doClone) {
		if (jsonObject != null) {
			return doClone ? jsonObject.clone() : jsonObject;
		} else {
			return jsonObject;
		}
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// An instance with no backing object prints as {}. DisableCircularReferenceDetect makes
		// fastjson write an object reached twice in full rather than as a $ref reference.
		return jsonObject == null ? "{}"
				: JSON.toJSONString(jsonObject, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}
}
