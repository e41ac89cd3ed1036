/*
 * Wraps a JSONObject that holds nine named fields (banner text, banner height and width, begin and
 * end times, id, name, a product list and a status) and gives typed access to it. The static
 * helpers work on any JSONObject, and the instance getters and setters work on the wrapped one.
 * Instance getters read through the inherited attribute map: a non-null cached value is returned,
 * otherwise the matching static getXObj helper converts the raw JSON value and the result is
 * cached. Setters update the cache and the JSON together, mark the object changed and notify the
 * observer. Loading through convertFrom, merge or _setJSONObject clears the cache so no decoded
 * value from an earlier object survives. The field-name, type and generic-type tables are built
 * once per class, lazily, by initMaps.
 */
package com.prilerio.xmlife.dto.dm;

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
import com.prilerio.xmlife.dto.shop.Product;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The wrapped jsonObject is the stored state and the attribute map only holds decoded values taken
 * from it, so any path that replaces or bulk-edits jsonObject must clear the attributes as well.
 */
public class DmHomePageInfo extends Entity implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * Names used in the confusion form; each one is the same string as its raw counterpart below,
	 * so _getConfusionName and _getRawName return each of these nine keys unchanged.
	 */
	public final static String FIELD_BANNER_CONFUSION = "banner";
	
	public final static String FIELD_BANNERHEIGHT_CONFUSION = "bannerHeight";
	
	public final static String FIELD_BANNERWIDTH_CONFUSION = "bannerWidth";
	
	public final static String FIELD_BEGINTIME_CONFUSION = "beginTime";
	
	public final static String FIELD_ENDTIME_CONFUSION = "endTime";
	
	public final static String FIELD_ID_CONFUSION = "id";
	
	public final static String FIELD_NAME_CONFUSION = "name";
	
	public final static String FIELD_PRODUCTS_CONFUSION = "products";
	
	public final static String FIELD_STATUS_CONFUSION = "status";
	

	/**
	 * Keys under which each value is stored in the wrapped JSONObject and under which its decoded
	 * value is cached in the attribute map.
	 */
	public final static String FIELD_BANNER = "banner";
	
	public final static String FIELD_BANNERHEIGHT = "bannerHeight";
	
	public final static String FIELD_BANNERWIDTH = "bannerWidth";
	
	public final static String FIELD_BEGINTIME = "beginTime";
	
	public final static String FIELD_ENDTIME = "endTime";
	
	public final static String FIELD_ID = "id";
	
	public final static String FIELD_NAME = "name";
	
	public final static String FIELD_PRODUCTS = "products";
	
	public final static String FIELD_STATUS = "status";
	
	

	/**
	 * Tables built by initMaps: generic element types, declared Java types, raw-to-confusion names
	 * and the names returned by _getRawName. Each reader calls initMaps before touching them.
	 */
	private static HashMap<String, Class<?>[]> genericTypes = null;
	
	private static HashMap<String, Class<?>> fieldTypes = null;
	
	private static HashMap<String, String> confusionNames = null;
	
	private static HashMap<String, String> rawNames = null;
	
	public DmHomePageInfo() {
		super();
	}
	
	public DmHomePageInfo(ConvertibleMessage rawObject) {
		this(rawObject, false);
	}
	
	public DmHomePageInfo(ConvertibleMessage rawObject, boolean hasConfusion) {
		this(rawObject, hasConfusion, false);
	}
	
	/**
	 * The boolean result of convertFrom is dropped, so a null or unsupported source leaves an
	 * instance whose jsonObject is null, and its getters then return null or 0.
	 */
	public DmHomePageInfo(ConvertibleMessage rawObject, boolean hasConfusion, boolean copy) {
		this();
		this.convertFrom(rawObject, hasConfusion, copy);
	}
	
	public DmHomePageInfo(JSONObject jsonObject, boolean hasConfusion) {
		this(jsonObject, hasConfusion, false);
	}
	
	public DmHomePageInfo(JSONObject jsonObject, boolean hasConfusion, boolean copy) {
		this();
		this.convertFrom(jsonObject, hasConfusion, copy);
	}
	
	/**
	 * Static readers over any RpcJsonSource. A null source or a missing or unconvertible value
	 * gives null for object fields and 0 for numeric ones; for example, a source whose JSON lacks
	 * bannerHeight yields 0.
	 */
	public static String bannerFrom(RpcJsonSource source) {
		String value = source == null ? null : getBannerObj(source._getRpcJSONObject());
		return value == null ? null : value;
	}	
	
	
	public static int bannerHeightFrom(RpcJsonSource source) {
		Integer n = source == null ? null : getBannerHeightObj(source._getRpcJSONObject());
		return n == null ? 0 : n.intValue();
	}	
	
	
	public static int bannerWidthFrom(RpcJsonSource source) {
		Integer n = source == null ? null : getBannerWidthObj(source._getRpcJSONObject());
		return n == null ? 0 : n.intValue();
	}	
	
	
	public static long beginTimeFrom(RpcJsonSource source) {
		Long n = source == null ? null : getBeginTimeObj(source._getRpcJSONObject());
		return n == null ? 0 : n.longValue();
	}	
	
	/**
	 * Returns the element types of a generic field, falling back to Entity's static table for
	 * unknown names. For products it returns {Product.class}, which getProductsObj hands to the
	 * converter so that list entries become Product instances.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if (field == null) return null;
		initMaps();
		Class<?>[] result = genericTypes.get(field);
		if (result != null)
			return result;
		return Entity._getGenricFieldTypeStatic(field);
	}
	
	/**
	 * Fills all four tables once while holding the class lock; a non-null fieldTypes is taken to
	 * mean they are already built. This is why every method that reads a table calls initMaps
	 * first.
	 */
	private static void initMaps() {
		synchronized (DmHomePageInfo.class) {
			if (fieldTypes == null) {
				genericTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				confusionNames.put(FIELD_BANNER,FIELD_BANNER_CONFUSION);
				confusionNames.put(FIELD_BANNERHEIGHT,FIELD_BANNERHEIGHT_CONFUSION);
				confusionNames.put(FIELD_BANNERWIDTH,FIELD_BANNERWIDTH_CONFUSION);
				confusionNames.put(FIELD_BEGINTIME,FIELD_BEGINTIME_CONFUSION);
				confusionNames.put(FIELD_ENDTIME,FIELD_ENDTIME_CONFUSION);
				confusionNames.put(FIELD_ID,FIELD_ID_CONFUSION);
				confusionNames.put(FIELD_NAME,FIELD_NAME_CONFUSION);
				confusionNames.put(FIELD_PRODUCTS,FIELD_PRODUCTS_CONFUSION);
				confusionNames.put(FIELD_STATUS,FIELD_STATUS_CONFUSION);
				
				
				rawNames.put(FIELD_BANNER,FIELD_BANNER);
				rawNames.put(FIELD_BANNERHEIGHT,FIELD_BANNERHEIGHT);
				rawNames.put(FIELD_BANNERWIDTH,FIELD_BANNERWIDTH);
				rawNames.put(FIELD_BEGINTIME,FIELD_BEGINTIME);
				rawNames.put(FIELD_ENDTIME,FIELD_ENDTIME);
				rawNames.put(FIELD_ID,FIELD_ID);
				rawNames.put(FIELD_NAME,FIELD_NAME);
				rawNames.put(FIELD_PRODUCTS,FIELD_PRODUCTS);
				rawNames.put(FIELD_STATUS,FIELD_STATUS);
				
				
				// Declared Java types reported by _getFieldType. The numeric fields are listed as
				// primitives, matching the instance getters that return 0 for an absent value.
				fieldTypes.put(FIELD_BANNER, String.class);
				fieldTypes.put(FIELD_BANNERHEIGHT, int.class);
				fieldTypes.put(FIELD_BANNERWIDTH, int.class);
				fieldTypes.put(FIELD_BEGINTIME, long.class);
				fieldTypes.put(FIELD_ENDTIME, long.class);
				fieldTypes.put(FIELD_ID, String.class);
				fieldTypes.put(FIELD_NAME, String.class);
				fieldTypes.put(FIELD_PRODUCTS, List.class);
				fieldTypes.put(FIELD_STATUS, int.class);
				
				
				// Only products is generic, and its element type drives the conversion of each
				// array entry.
				genericTypes.put(FIELD_PRODUCTS, new Class[] {Product.class});
			}
		}
	}

	public static DmHomePageInfo createFrom(ConvertibleMessage rawObject) {
		return createFrom((Object) rawObject, false, false);
	}

	public static DmHomePageInfo createFrom(ConvertibleMessage rawObject, boolean hasConfusion) {
		return createFrom((Object) rawObject, hasConfusion, false);
	}
	
	public static DmHomePageInfo createFrom(ConvertibleMessage rawObject, boolean hasConfusion, boolean copy) {
		return createFrom((Object) rawObject, hasConfusion, copy);
	}

	public static DmHomePageInfo createFrom(JSONObject jsonObject, boolean hasConfusion) {
		return createFrom((Object) jsonObject, hasConfusion, false);
	}
	
	public static DmHomePageInfo createFrom(JSONObject jsonObject, boolean hasConfusion, boolean copy) {
		return createFrom((Object) jsonObject, hasConfusion, copy);
	}

	/**
	 * Every createFrom overload ends here. It returns null instead of an empty instance when
	 * convertFrom rejects the input, for example null, a String not starting with '{', or any
	 * other type.
	 */
	public static DmHomePageInfo createFrom(Object rawObject, boolean hasConfusion, boolean copy) {
		DmHomePageInfo result = new DmHomePageInfo();
		return result.convertFrom(rawObject, hasConfusion, copy) ? result : null;
	}

	public static DmHomePageInfo createFrom(String json) {
		return createFrom(json, false);
	}

	public static DmHomePageInfo createFrom(String json, boolean hasConfusion) {
		return createFrom(json, hasConfusion, false);
	}

	public static DmHomePageInfo createFrom(String json, boolean hasConfusion, boolean copy) {
		return createFrom((Object) json, hasConfusion, copy);
	}

	public static long endTimeFrom(RpcJsonSource source) {
		Long n = source == null ? null : getEndTimeObj(source._getRpcJSONObject());
		return n == null ? 0 : n.longValue();
	}	
	
	
	/**
	 * The plain getters unwrap the matching getXObj result. The numeric ones turn null into 0, so
	 * a stored 0 cannot be told apart from an absent key.
	 */
	public static String getBanner(JSONObject jsonObject) {
		String value = getBannerObj(jsonObject);
		return value == null ? null : value;
	}
	
	public static int getBannerHeight(JSONObject jsonObject) {
		Integer n = getBannerHeightObj(jsonObject);
		return n == null ? 0 : n.intValue();
	}
	
	/**
	 * Converts the raw value to Integer with JsonConverter. A null jsonObject passes null to the
	 * converter, and any exception is printed and turned into null, so callers never see a
	 * conversion failure.
	 */
	public static Integer getBannerHeightObj(JSONObject jsonObject) {
		try {
			return (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_BANNERHEIGHT), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static String getBannerObj(JSONObject jsonObject) {
		try {
			return (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_BANNER), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	public static int getBannerWidth(JSONObject jsonObject) {
		Integer n = getBannerWidthObj(jsonObject);
		return n == null ? 0 : n.intValue();
	}
	
	public static Integer getBannerWidthObj(JSONObject jsonObject) {
		try {
			return (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_BANNERWIDTH), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	public static long getBeginTime(JSONObject jsonObject) {
		Long n = getBeginTimeObj(jsonObject);
		return n == null ? 0 : n.longValue();
	}
	
	public static Long getBeginTimeObj(JSONObject jsonObject) {
		try {
			return (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_BEGINTIME), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	public static long getEndTime(JSONObject jsonObject) {
		Long n = getEndTimeObj(jsonObject);
		return n == null ? 0 : n.longValue();
	}
	
	public static Long getEndTimeObj(JSONObject jsonObject) {
		try {
			return (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_ENDTIME), Long.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	public static String getId(JSONObject jsonObject) {
		String value = getIdObj(jsonObject);
		return value == null ? null : value;
	}
	
	public static String getIdObj(JSONObject jsonObject) {
		try {
			return (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_ID), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	public static String getName(JSONObject jsonObject) {
		String value = getNameObj(jsonObject);
		return value == null ? null : value;
	}
	
	public static String getNameObj(JSONObject jsonObject) {
		try {
			return (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_NAME), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	public static List<Product> getProducts(JSONObject jsonObject) {
		List<Product> value = getProductsObj(jsonObject);
		return value == null ? null : value;
	}
	
	@SuppressWarnings("unchecked")
	public static List<Product> getProductsObj(JSONObject jsonObject) {
		try {
			// Passes List.class together with the generic element types so that each entry is
			// converted to Product; the unchecked cast relies on that element type.
			return (List<Product>) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_PRODUCTS), List.class, _getGenricFieldTypeStatic(FIELD_PRODUCTS), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	public static int getStatus(JSONObject jsonObject) {
		Integer n = getStatusObj(jsonObject);
		return n == null ? 0 : n.intValue();
	}
	
	public static Integer getStatusObj(JSONObject jsonObject) {
		try {
			return (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get(FIELD_STATUS), Integer.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	public static String idFrom(RpcJsonSource source) {
		String value = source == null ? null : getIdObj(source._getRpcJSONObject());
		return value == null ? null : value;
	}	
	
	
	public static String nameFrom(RpcJsonSource source) {
		String value = source == null ? null : getNameObj(source._getRpcJSONObject());
		return value == null ? null : value;
	}	
	
	
	public static List<Product> productsFrom(RpcJsonSource source) {
		List<Product> value = source == null ? null : getProductsObj(source._getRpcJSONObject());
		return value == null ? null : value;
	}	
	
	
	/**
	 * A null banner removes the key instead of storing a JSON null, so a later read finds it
	 * absent and returns null. setId, setName and setProducts follow the same rule.
	 */
	public static void setBanner(String banner, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (banner == null)
					jsonObject.remove(FIELD_BANNER);
				else
					jsonObject.put(FIELD_BANNER, banner);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The primitive setters always write the key when jsonObject is non-null, so a numeric field
	 * cannot be removed through them.
	 */
	public static void setBannerHeight(int banner, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_BANNERHEIGHT, banner);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void setBannerWidth(int banner, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_BANNERWIDTH, banner);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void setBeginTime(long beginTime, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_BEGINTIME, beginTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void setEndTime(long endTime, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_ENDTIME, endTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void setId(String id, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (id == null)
					jsonObject.remove(FIELD_ID);
				else
					jsonObject.put(FIELD_ID, id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void setName(String name, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (name == null)
					jsonObject.remove(FIELD_NAME);
				else
					jsonObject.put(FIELD_NAME, name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void setProducts(List<Product> products, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				if (products == null)
					jsonObject.remove(FIELD_PRODUCTS);
				else
				{
					// Builds a new JSONArray from each product's own JSON form
					// (_getAsObject(false)). Null elements stay as null entries, so a list of [p,
					// null] becomes a two-element array.
					JSONArray array = products == null ? null : new JSONArray();
					if (products != null) {
						for (Product product : products) {
							array.add(product == null ? null : product._getAsObject(false));
						}
					}
					jsonObject.put(FIELD_PRODUCTS, array);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void setStatus(int status, JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				jsonObject.put(FIELD_STATUS, status);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public static int statusFrom(RpcJsonSource source) {
		Integer n = source == null ? null : getStatusObj(source._getRpcJSONObject());
		return n == null ? 0 : n.intValue();
	}	
	
	/**
	 * Returns the union of this class's nine field names and the names Entity reports. It is a new
	 * HashSet on each call, so changing it does not touch the tables.
	 */
	@Override
	public Set<String> _getAllFields() {
		initMaps();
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
	public JSONObject _getAsJsonObject(boolean copy) {
		return (JSONObject) _getAsObject(false, copy);
	}
	
	/**
	 * Because _getDefalutField returns null in this class, this and _getAsString return null
	 * unless a subclass names a default field.
	 */
	@Override
	public Number _getAsNumber() {
		String field = _getDefalutField();
		if (field == null) return null;
		try {
			return (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean hasConfusion) {
		return _getAsObject(hasConfusion, false);
	}

	/**
	 * When nothing is wrapped, an empty JSONObject is created and stored first, so the call
	 * changes this instance and ignores hasConfusion. Otherwise the stored object is returned as
	 * it is, cloned, or converted to its confusion form.
	 */
	@Override
	public Object _getAsObject(boolean hasConfusion, boolean copy) {
		Object result = null;
		if (this.jsonObject == null) {
			ensureObject();
			result = copy ? jsonObject.clone() : jsonObject;
		} else {
			result = hasConfusion ? toConfusionObject(this.jsonObject, copy) : (copy ? jsonObject.clone() : jsonObject);
		}
		return result;
	}

	@Override
	public String _getAsString() {
		String field = _getDefalutField();
		if (field == null) return null;
		try {
			return (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Falls back to Entity for names outside this class's nine fields; _getRawName does the same.
	 */
	@Override
	public String _getConfusionName(String rawName) {
		initMaps();
		String result = this.confusionNames.get(rawName);
		return result == null ? super._getConfusionName(rawName) : result;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}
	
	/**
	 * Reads the raw JSON value with no conversion and no caching.
	 */
	@Override
	public Object _getField(String field) {
		return this.jsonObject == null ? null : this.jsonObject.get(field);
	}

	@Override
	public Class<?> _getFieldType(String field) {
		if (field == null) return null;
		initMaps();
		Class<?> result = fieldTypes.get(field);
		if (result != null)
			return result;
		return super._getFieldType(field);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}
	
	@Override
	public JSONObject _getRawJSONObject() {
		return this.jsonObject;
	}
	
	@Override
	public String _getRawName(String confusionName) {
		initMaps();
		String result = this.rawNames.get(confusionName);
		return result == null ? super._getRawName(confusionName) : result;
	}
	
	@Override
	public JSONObject _getRpcJSONObject() {
		return this.jsonObject;
	}
	
	/**
	 * Name-based setter. It drops the cached value first so the typed getter decodes the new JSON,
	 * then stores the value's JSON form. If conversion throws, changed is already true and the
	 * cache already cleared, and false is returned without notifying the observer.
	 */
	@Override
	public boolean _setField(String field, Object value) {
		changed = true;
		ensureObject();
		setAttribute(field, null);
		try {
			jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, (Class) value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (this.objectObserver != null)
			this.objectObserver.onChanged(field);

		return true;
	}
	
	/**
	 * Swaps in a new backing object and clears the cached values so the getters decode from it.
	 * changed is left as it is and no observer is notified.
	 */
	@Override
	public DmHomePageInfo _setJSONObject(JSONObject jsonObject) {
		this.clearAttributes();
		this.jsonObject = jsonObject;
		return this;
	}
	
	@Override
	public void _setObjectObserver(ChangeObserver observer) {
		this.objectObserver = observer;
	}
	
	@Override
	protected void ensureObject() {
		if (this.jsonObject == null) {
			this.jsonObject = new JSONObject();
		}
	}
	
	/**
	 * Builds a separate instance from jsonObject with the copy flag set; neither the observer nor
	 * the cached attributes are carried over. A null jsonObject gives a clone whose jsonObject is
	 * also null.
	 */
	@Override
	public Object clone() {
		return new DmHomePageInfo(this.jsonObject, false, true);
	}
	
	@Override
	public DmHomePageInfo cloneThis() {
		return (DmHomePageInfo) this.clone();
	}
	
	/**
	 * Returns null for null input instead of delegating to Entity; toConfusionObject does the
	 * same.
	 */
	@Override
	public JSONObject confusionToRawObject(JSONObject jsonObject, boolean copy) {
		return jsonObject == null ? null : super.confusionToRawObject(jsonObject, copy);
	}

	@Override
	public boolean convertFrom(Object rawObject) {
		return convertFrom(rawObject, false);
	}
	
	@Override
	public boolean convertFrom(Object rawObject, boolean hasConfusion) {
		return convertFrom(rawObject, hasConfusion, false);
	}
	
	/**
	 * Accepts a JSONObject, a ConvertibleMessage or a JSON object string. changed is reset to
	 * false for any non-null input, even one that is then rejected.
	 */
	@Override
	public boolean convertFrom(Object rawObject, boolean hasConfusion, boolean copy) {
		if (rawObject == null) {
			return false;
		} else {
			changed = false;
			if (rawObject instanceof JSONObject) {
				clearAttributes();
				JSONObject tmp = (JSONObject) rawObject;
				// The JSONObject is adopted directly unless copy is set, so later edits through
				// this instance show in the caller's object. With hasConfusion it is first mapped
				// back to raw names.
				this.jsonObject = (tmp == null ? null : (hasConfusion ? confusionToRawObject(tmp, copy) :(copy ? tmp.clone() : tmp)));
				return true;
			} else if (rawObject instanceof ConvertibleMessage) {
				clearAttributes();
				// Takes the other message's raw form; hasConfusion is not applied on this path.
				this.jsonObject = (JSONObject) ((ConvertibleMessage) rawObject)._getAsObject(false, copy);
				return true;
			}  else if (rawObject instanceof String && ((String) rawObject).startsWith("{")) {
				clearAttributes();
				// A malformed string that still begins with '{' makes fastjson's parseObject throw
				// out of this method after the cache has already been cleared.
				JSONObject tmp = JSONObject.parseObject((String) rawObject);
				this.jsonObject = (tmp == null ? null : (hasConfusion ? confusionToRawObject(tmp, copy) :(copy ? tmp.clone() : tmp)));
				return true;
			} else {
				
				return false;
			}
		}
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage superObject) {
		// Makes a round trip through the confusion form: the source, or this object when the
		// source is null, is exported with confusion names and read back with hasConfusion true.
		return convertFrom((superObject == null ? this : superObject)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage rawObject) {
		return convertTo(rawObject, false);
	}
	
	@Override
	public boolean convertTo(ConvertibleMessage rawObject, boolean copy) {
		// Pushes this object's raw JSON into the target without confusion mapping. With copy
		// false, both objects then share one JSONObject.
		return rawObject == null ? false : rawObject.convertFrom(this.jsonObject, false, copy);
	}

	/**
	 * Getter pattern: return null or 0 when nothing is wrapped; otherwise a non-null cached value
	 * wins, else the value is decoded and cached. A decoded null is cached as null, which this
	 * check treats as a miss, so an absent field is decoded again on each call.
	 */
	public String getBanner() {
		if (this.jsonObject == null)
			return null;
		String _result = (String) getAttribute(FIELD_BANNER);
		if (_result != null)
			return _result;
		String attrValue = getBannerObj(this.jsonObject);
		setAttribute(FIELD_BANNER, attrValue);
		return attrValue == null ? null : attrValue;
	}
	
	/**
	 * Example: JSON {"bannerHeight":300} gives 300 on the first call, decoded and cached, and the
	 * cached Integer 300 afterwards. An absent key returns 0 each time.
	 */
	public int getBannerHeight() {
		if (this.jsonObject == null)
			return 0;
		Integer _result = (Integer) getAttribute(FIELD_BANNERHEIGHT);
		if (_result != null)
			return _result.intValue();
		Integer attrValue = getBannerHeightObj(this.jsonObject);
		setAttribute(FIELD_BANNERHEIGHT, attrValue);
		return attrValue == null ? 0 : attrValue;
	}
	
	public int getBannerWidth() {
		if (this.jsonObject == null)
			return 0;
		Integer _result = (Integer) getAttribute(FIELD_BANNERWIDTH);
		if (_result != null)
			return _result.intValue();
		Integer attrValue = getBannerWidthObj(this.jsonObject);
		setAttribute(FIELD_BANNERWIDTH, attrValue);
		return attrValue == null ? 0 : attrValue;
	}
	
	public long getBeginTime() {
		if (this.jsonObject == null)
			return 0;
		Long _result = (Long) getAttribute(FIELD_BEGINTIME);
		if (_result != null)
			return _result.longValue();
		Long attrValue = getBeginTimeObj(this.jsonObject);
		setAttribute(FIELD_BEGINTIME, attrValue);
		return attrValue == null ? 0 : attrValue;
	}
	
	public long getEndTime() {
		if (this.jsonObject == null)
			return 0;
		Long _result = (Long) getAttribute(FIELD_ENDTIME);
		if (_result != null)
			return _result.longValue();
		Long attrValue = getEndTimeObj(this.jsonObject);
		setAttribute(FIELD_ENDTIME, attrValue);
		return attrValue == null ? 0 : attrValue;
	}
	
	public String getId() {
		if (this.jsonObject == null)
			return null;
		String _result = (String) getAttribute(FIELD_ID);
		if (_result != null)
			return _result;
		String attrValue = getIdObj(this.jsonObject);
		setAttribute(FIELD_ID, attrValue);
		return attrValue == null ? null : attrValue;
	}
	
	public String getName() {
		if (this.jsonObject == null)
			return null;
		String _result = (String) getAttribute(FIELD_NAME);
		if (_result != null)
			return _result;
		String attrValue = getNameObj(this.jsonObject);
		setAttribute(FIELD_NAME, attrValue);
		return attrValue == null ? null : attrValue;
	}
	
	public List<Product> getProducts() {
		if (this.jsonObject == null)
			return null;
		// Returns the cached list itself when present, so after setProducts(list) this yields the
		// caller's list rather than a list decoded from the JSON.
		List<Product> _result = (List<Product>) getAttribute(FIELD_PRODUCTS);
		if (_result != null)
			return _result;
		List<Product> attrValue = getProductsObj(this.jsonObject);
		setAttribute(FIELD_PRODUCTS, attrValue);
		return attrValue == null ? null : attrValue;
	}
	
	public int getStatus() {
		if (this.jsonObject == null)
			return 0;
		Integer _result = (Integer) getAttribute(FIELD_STATUS);
		if (_result != null)
			return _result.intValue();
		Integer attrValue = getStatusObj(this.jsonObject);
		setAttribute(FIELD_STATUS, attrValue);
		return attrValue == null ? 0 : attrValue;
	}
	

	/**
	 * True after any setter, _setField or merge. In this class it is reset to false only by
	 * convertFrom on non-null input.
	 */
	@Override
	public boolean hasChanged() {
		return changed;
	}
	
	/**
	 * Copies each top-level key of the input over this object's values, replacing whole values
	 * rather than merging nested ones; a key mapped to null overwrites as well. The cache is
	 * cleared first because any field may change, and the observer receives null because the
	 * change is not tied to one field.
	 */
	@Override
	public boolean merge(JSONObject confusionObject, boolean hasConfusion) {
		if (confusionObject == null)
			return false;
		changed = true;
		try {
			clearAttributes();
			if (hasConfusion)
				confusionObject = confusionToRawObject(confusionObject, false);
			ensureObject();
			for (String key : confusionObject.keySet()) {
				jsonObject.put(key, confusionObject.get(key));
			}
			if (this.objectObserver != null)
				this.objectObserver.onChanged(null);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public boolean merge(ConvertibleMessage rawObject) {
		// Merges the other message's raw JSON form without confusion mapping.
		return rawObject == null ? false : merge((JSONObject) rawObject._getAsObject(false), false);
	}
	
	
	/**
	 * Setter pattern: mark the object changed, make sure a JSONObject exists, update the cache and
	 * then the JSON, and notify the observer with the field key.
	 */
	public void setBanner(String banner) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_BANNER, banner);
		setBanner(banner, jsonObject);
		if (this.objectObserver != null)
			this.objectObserver.onChanged(FIELD_BANNER);
	}
	
	public void setBannerHeight(int banner) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_BANNERHEIGHT, (Integer)banner);
		setBannerHeight(banner, jsonObject);
		if (this.objectObserver != null)
			this.objectObserver.onChanged(FIELD_BANNERHEIGHT);
	}
	
	public void setBannerWidth(int banner) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_BANNERWIDTH, (Integer)banner);
		setBannerWidth(banner, jsonObject);
		if (this.objectObserver != null)
			this.objectObserver.onChanged(FIELD_BANNERWIDTH);
	}
	
	public void setBeginTime(long beginTime) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_BEGINTIME, (Long)beginTime);
		setBeginTime(beginTime, jsonObject);
		if (this.objectObserver != null)
			this.objectObserver.onChanged(FIELD_BEGINTIME);
	}
	
	public void setEndTime(long endTime) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_ENDTIME, (Long)endTime);
		setEndTime(endTime, jsonObject);
		if (this.objectObserver != null)
			this.objectObserver.onChanged(FIELD_ENDTIME);
	}
	
	public void setId(String id) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_ID, id);
		setId(id, jsonObject);
		if (this.objectObserver != null)
			this.objectObserver.onChanged(FIELD_ID);
	}
	
	public void setName(String name) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_NAME, name);
		setName(name, jsonObject);
		if (this.objectObserver != null)
			this.objectObserver.onChanged(FIELD_NAME);
	}
	
	/**
	 * The cache keeps the caller's list while the JSON gets an array built at this moment. Adding
	 * to that list later changes what getProducts returns but not the JSON or toString.
	 */
	public void setProducts(List<Product> products) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_PRODUCTS, products);
		setProducts(products, jsonObject);
		if (this.objectObserver != null)
			this.objectObserver.onChanged(FIELD_PRODUCTS);
	}
	
	public void setStatus(int status) {
		changed = true;
		ensureObject();
		setAttribute(FIELD_STATUS, (Integer)status);
		setStatus(status, jsonObject);
		if (this.objectObserver != null)
			this.objectObserver.onChanged(FIELD_STATUS);
	}
	
	@Override
	public JSONObject toConfusionObject(JSONObject jsonObject, boolean copy) {
		return jsonObject == null ? null : super.toConfusionObject(jsonObject, copy);
	}
	
	/**
	 * Produces the same text as toString.
	 */
	@Override
	public String toJSONString() {
		return toString();
	}

	
	@Override
	public String toString() {
		// An empty wrapper prints as {} without creating a JSONObject.
		// DisableCircularReferenceDetect writes a repeated object in full each time instead of as
		// a $ref reference.
		return this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}
	
}
