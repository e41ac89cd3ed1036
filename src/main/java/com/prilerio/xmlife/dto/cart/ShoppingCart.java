/*
 * Wraps a shopping cart's JSON and turns its list fields into typed lists on demand. Typed getters
 * parse a key through JsonConverter, passing the element class looked up from static metadata
 * tables. initMaps fills those tables once under a class lock. Each non-null list is cached per
 * instance. convertFrom swaps in new backing data and clears the cache, and toString serializes
 * the current data.
 */
package com.prilerio.xmlife.dto.cart;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.Shop;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ShoppingCart implements JsonConvertible, RpcJsonSource {
	/**
	 * Element classes for the four list fields; defaultShopId, a plain string, has no entry.
	 */
	private static HashMap<String, Class<?>[]> elementTypes = null;

	private static HashMap<String, Class<?>> fieldTypes = null;

	private static HashMap<String, String> jsonNames = null;

	private static HashMap<String, String> aliases = null;

	private ConcurrentHashMap<String, Object> cache = null;

	protected JSONObject data;

	protected boolean dirty;

	public ShoppingCart() {
		super();
		Hack.class.getClass();
	}

	public ShoppingCart(JSONObject source, boolean refer, boolean clone) {
		this();
		convertFrom(source, refer, clone);
		Hack.class.getClass();
	}

	public static List<CartProduct> parseMiniShoppingCart(JSONObject source) {
		try {
			// Passes List plus {CartProduct.class}, the element types registered for
			// miniShoppingCart, to the converter; errors are printed and give null.
			return (List<CartProduct>) JsonConverter.convert((source == null) ? null : source.get("miniShoppingCart"),
					List.class, lookupElementTypes("miniShoppingCart"), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Class<?>[] lookupElementTypes(String field) {
		// A null field returns null without building the tables; otherwise initMaps runs first, so
		// "shops" gives {Shop.class} and an unregistered name gives null.
		if (field == null) {
			return null;
		}
		initMaps();
		return elementTypes.get(field);
	}

	public static List<Shop> parseShops(JSONObject source) {
		try {
			return (List<Shop>) JsonConverter.convert((source == null) ? null : source.get("shops"), List.class,
					lookupElementTypes("shops"), 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Lazily fills the field metadata tables.
	private static void initMaps() {
		// The lock makes the null check and the filling happen together, so concurrent first
		// callers do not build the tables twice or read them half filled.
		synchronized (ShoppingCart.class) {
			if (fieldTypes == null) {
				elementTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				jsonNames = new HashMap<String, String>();
				aliases = new HashMap<String, String>();

				// jsonNames and aliases map each of the five field names to itself.
				jsonNames.put("defaultShopId", "defaultShopId");
				jsonNames.put("miniShoppingCart", "miniShoppingCart");
				jsonNames.put("shareProducts", "shareProducts");
				jsonNames.put("shoppingcartDetail", "shoppingcartDetail");
				jsonNames.put("shops", "shops");

				aliases.put("defaultShopId", "defaultShopId");
				aliases.put("miniShoppingCart", "miniShoppingCart");
				aliases.put("shareProducts", "shareProducts");
				aliases.put("shoppingcartDetail", "shoppingcartDetail");
				aliases.put("shops", "shops");

				fieldTypes.put("defaultShopId", String.class);
				fieldTypes.put("miniShoppingCart", List.class);
				fieldTypes.put("shareProducts", List.class);
				fieldTypes.put("shoppingcartDetail", List.class);
				fieldTypes.put("shops", List.class);

				elementTypes.put("miniShoppingCart", new Class<?>[] { CartProduct.class });
				elementTypes.put("shareProducts", new Class<?>[] { Product.class });
				elementTypes.put("shoppingcartDetail", new Class<?>[] { ShopPromotions.class });
				elementTypes.put("shops", new Class<?>[] { Shop.class });
			}

			return;
		}
	}

	@Override
	public Object _getAsObject(boolean bare) {
		return _getAsObject(bare, false);
	}

	@Override
	public Object _getAsObject(boolean bare, boolean readonly) {
		// Every branch returns data or, when readonly is true, its clone; null data is replaced by
		// an empty object first, so the result is never null.
		if (data == null) {
			ensureJson();
			return readonly ? data.clone() : data;
		} else if (!bare) {
			return readonly ? data.clone() : data;
		} else {
			return cloneIfRequested(data, readonly);
		}
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return data;
	}

	public JSONObject cloneIfRequested(JSONObject object, boolean clone) {
		if (object == null) {
			return object;
		}
		return clone ? object.clone() : object;
	}

	public List<CartProduct> getMiniShoppingCart() {
		if (data == null) {
			return null;
		}
		// The cached list is the same instance on every call, so changes a caller makes to it are
		// seen by later callers; a null parse is not cached and is retried.
		List<CartProduct> value = (List) getCached("miniShoppingCart");
		if (value != null) {
			return value;
		}
		value = parseMiniShoppingCart(data);
		putCached("miniShoppingCart", value);
		return value == null ? null : value;
	}

	protected void putCached(String field, Object value) {
		// Allocation waits for the first non-null value, and a null removes the entry because
		// ConcurrentHashMap rejects null values.
		if (cache == null) {
			if (value == null) {
				return;
			} else {
				cache = new ConcurrentHashMap<String, Object>();
			}
		}

		if (value != null) {
			cache.put(field, value);
		} else {
			cache.remove(field);
		}
	}

	public JSONObject duplicateIfRequested(JSONObject object, boolean clone) {
		if (object == null) {
			return object;
		} else {
			if (clone) {
				return object.clone();
			} else {
				return object;
			}
		}
	}

	protected Object getCached(String field) {
		if (cache == null) {
			return null;
		}
		return cache.get(field);
	}

	public List<Shop> getShops() {
		if (data == null) {
			return null;
		}
		// Example: data {"shops":[...]} is converted once with element type Shop.class, cached,
		// and returned directly on later calls until convertFrom clears the cache.
		List<Shop> value = (List) getCached("shops");
		if (value != null) {
			return value;
		}
		value = parseShops(data);
		putCached("shops", value);
		return value == null ? null : value;
	}

	protected void ensureJson() {
		if (data == null) {
			data = new JSONObject();
		}
	}

	@Override
	public Object clone() {
		// The copy receives a clone of data and an empty cache, so its lists are parsed again on
		// first access.
		return new ShoppingCart(data, false, true);
	}

	@Override
	public boolean convertFrom(Object source, boolean keepSource) {
		return convertFrom(source, keepSource, false);
	}

	@Override
	public boolean convertFrom(Object source, boolean keepSource, boolean fromSnapshot) {
		if (source == null)
			return false;
		// Reset before the type checks, so an unsupported source that makes this return false
		// still clears it.
		dirty = false;
		if (source instanceof JSONObject) {
			clearCached();
			JSONObject cs = (JSONObject) source;
			// Both branches keep the source object, or a clone when fromSnapshot is true, so
			// keepSource has no effect on the result.
			if (keepSource) {
				data = duplicateIfRequested(cs, fromSnapshot);
			} else {
				data = fromSnapshot ? cs.clone() : cs;
			}
			return true;
		} else if (source instanceof JsonConvertible) {
			clearCached();
			data = (JSONObject) ((JsonConvertible) source)._getAsObject(false, fromSnapshot);
			return true;
		} else if (source instanceof String && ((String) source).startsWith("{")) {
			clearCached();
			// A parse failure propagates with the cache already cleared and data unchanged.
			JSONObject cs = JSONObject.parseObject((String) source);
			if (keepSource) {
				data = duplicateIfRequested(cs, fromSnapshot);
			} else {
				data = fromSnapshot ? cs.clone() : cs;
			}
			return true;
		}
		return false;
	}

	protected void clearCached() {
		if (cache != null)
			cache.clear();
	}

	@Override
	public String toString() {
		if (data == null) {
			return "{}";
		}

		// fastjson writes repeated references in full here because circular reference detection is
		// disabled.
		return JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect);
	}
}
