/*
 * Wraps a JSON object holding a homepage's banner items, shop group and shop list, and gives typed
 * getters and setters over it. Data comes in through the constructors, createFrom or convertFrom,
 * from a JSONObject, another ConvertibleMessage or JSON text starting with "{". It is kept as the
 * backing jsonObject, and the typed getters convert a field on first read and keep the result in a
 * per-instance cache. Setters write the cache and the JSON together, set the changed flag and tell
 * an optional ChangeObserver. Static maps, built lazily under a class lock, give each field's type
 * and its confusion name, which here equals the raw name.
 */
package com.prilerio.xmlife.dto.homepage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ChangeObserver;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.shop.Shop;
import com.prilerio.xmlife.dto.shop.ShopGroup;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Homepage implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

	/**
	 * Keys used inside the backing JSON object; the static getters and setters read and write
	 * exactly these keys.
	 */
	public static final String FIELD_ITEMS = "items";
	public static final String FIELD_SHOPGROUP = "shopGroup";
	public static final String FIELD_SHOPS = "shops";

	/**
	 * Each confusion name equals its raw counterpart, so converting between the two forms leaves
	 * keys unchanged.
	 */
	public static final String FIELD_ITEMS_CONFUSION = "items";
	public static final String FIELD_SHOPGROUP_CONFUSION = "shopGroup";
	public static final String FIELD_SHOPS_CONFUSION = "shops";

	/**
	 * initMaps creates this map but puts nothing in it, so _getGenricFieldTypeStatic returns null
	 * for every field.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes;

	/**
	 * Null until initMaps runs, and initMaps tests this map alone to decide whether all four maps
	 * still need building.
	 */
	private static HashMap<String, Class<?>> fieldTypes;
	private static HashMap<String, String> confusionNames;
	private static HashMap<String, String> rawNames;
	/**
	 * Backing store for every field; it stays null until a conversion succeeds or a setter calls
	 * ensureJsonObject, and getters treat null as every field absent.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set by the setters, _setField and merge, and cleared by a successful convertFrom, so a
	 * message built from a source starts unchanged.
	 */
	protected boolean changed;

	/**
	 * Told the field name after a setter or _setField, or null after merge.
	 */
	protected ChangeObserver observer;
	/**
	 * 非服务器指定字段，但用于缓存处理
	 */
	private ConcurrentHashMap<String, Object> cache = null;

	public Homepage() {
	}

	public Homepage(ConvertibleMessage message) {
		this(message, false, false);
	}

	public Homepage(ConvertibleMessage message, boolean fromConfusion) {
		this(message, fromConfusion, false);
	}

	/**
	 * A rejected source is not reported here: a null or unsupported source leaves jsonObject null
	 * instead of throwing, while createFrom reports the same case by returning null.
	 */
	public Homepage(ConvertibleMessage message, boolean fromConfusion, boolean cloneFields) {
		this();
		convertFrom(message, fromConfusion, cloneFields);
	}

	public Homepage(JSONObject json, boolean fromConfusion) {
		this(json, fromConfusion, false);
	}

	public Homepage(JSONObject json, boolean fromConfusion, boolean cloneFields) {
		this();
		convertFrom(json, fromConfusion, cloneFields);
	}

	/**
	 * Returns null both for a null field and for any named field, since genericFieldTypes never
	 * gets entries.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if (field == null)
			return null;

		initMaps();
		return genericFieldTypes.get(field);
	}

	/**
	 * Every static lookup calls this first; the check and the whole fill happen under the class
	 * lock, so once initMaps returns a caller never sees half-filled maps.
	 */
	private static void initMaps() {
		synchronized (Homepage.class) {
			if (fieldTypes == null) {

				genericFieldTypes = new HashMap<String, Class<?>[]>();

				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				confusionNames.put(FIELD_ITEMS, FIELD_ITEMS_CONFUSION);
				confusionNames.put(FIELD_SHOPGROUP, FIELD_SHOPGROUP_CONFUSION);
				confusionNames.put(FIELD_SHOPS, FIELD_SHOPS_CONFUSION);
				rawNames.put(FIELD_ITEMS_CONFUSION, FIELD_ITEMS);
				rawNames.put(FIELD_SHOPGROUP_CONFUSION, FIELD_SHOPGROUP);
				rawNames.put(FIELD_SHOPS_CONFUSION, FIELD_SHOPS);
				fieldTypes.put(FIELD_ITEMS, BannerItem[].class);
				fieldTypes.put(FIELD_SHOPGROUP, ShopGroup.class);
				fieldTypes.put(FIELD_SHOPS, Shop[].class);
			}
		}
	}

	public static Homepage createFrom(JSONObject json, boolean fromConfusion) {
		return createFrom((Object) json, fromConfusion, false);
	}

	public static Homepage createFrom(JSONObject json, boolean fromConfusion, boolean cloneFields) {
		return createFrom((Object) json, fromConfusion, cloneFields);
	}

	public static Homepage createFrom(ConvertibleMessage message) {
		return createFrom((Object) message, false, false);
	}

	public static Homepage createFrom(ConvertibleMessage message, boolean fromConfusion) {
		return createFrom((Object) message, fromConfusion, false);
	}

	public static Homepage createFrom(ConvertibleMessage message, boolean fromConfusion, boolean cloneFields) {
		return createFrom((Object) message, fromConfusion, cloneFields);
	}

	/**
	 * Every createFrom overload ends here; a source that convertFrom rejects yields null. Example:
	 * createFrom("[1]") returns null because the text does not start with "{".
	 */
	public static Homepage createFrom(Object source, boolean fromConfusion, boolean cloneFields) {
		Homepage m = new Homepage();
		if (!m.convertFrom(source, fromConfusion, cloneFields))
			m = null;
		return m;
	}

	public static Homepage createFrom(String s) {
		return createFrom((Object) s, false, false);
	}

	public static Homepage createFrom(String s, boolean fromConfusion) {
		return createFrom((Object) s, fromConfusion, false);
	}

	public static Homepage createFrom(String s, boolean fromConfusion, boolean cloneFields) {
		return createFrom((Object) s, fromConfusion, cloneFields);
	}

	public static BannerItem[] getItems(JSONObject json) {
		BannerItem[] m = getItemsObj(json);
		return m == null ? null : m;
	}

	/**
	 * Hands the "items" value to JsonConverter to build the array; a null json passes null to the
	 * converter, and any exception is printed and becomes null.
	 */
	public static BannerItem[] getItemsObj(JSONObject json) {
		BannerItem[] m;
		try {
			m = (BannerItem[]) JsonConverter.jsonObjectToObject(
					json == null ? null : json.get(FIELD_ITEMS), BannerItem[].class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			m = null;
		}
		return m;
	}

	public static ShopGroup getShopGroup(JSONObject json) {
		ShopGroup m = getShopGroupObj(json);
		return m == null ? null : m;
	}

	public static ShopGroup getShopGroupObj(JSONObject json) {
		ShopGroup m;
		try {
			m = (ShopGroup) JsonConverter.jsonObjectToObject(json == null ? null : json.get(FIELD_SHOPGROUP),
					ShopGroup.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			m = null;
		}
		return m;
	}

	public static Shop[] getShops(JSONObject json) {
		Shop[] m = getShopsObj(json);
		return m == null ? null : m;
	}

	public static Shop[] getShopsObj(JSONObject json) {
		Shop[] m;
		try {
			m = (Shop[]) JsonConverter.jsonObjectToObject(json == null ? null : json.get(FIELD_SHOPS), Shop[].class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			m = null;
		}
		return m;
	}

	/**
	 * Reads through the source's RPC JSON object; a null source gives null without calling the
	 * converter.
	 */
	public static BannerItem[] itemsFrom(RpcJsonSource source) {
		BannerItem[] m = source == null ? null : getItemsObj(source._getRpcJSONObject());
		return m == null ? null : m;
	}

	/**
	 * A null value removes the key rather than storing a JSON null, and a null json does nothing.
	 * Otherwise each element becomes its _getAsObject(false) form and null elements stay null, so
	 * a 3-element array with a null middle gives a 3-entry JSONArray with null in the middle.
	 */
	public static void setItems(BannerItem[] value, JSONObject json) {
		if (json != null) {
			try {
				if (value == null) {
					json.remove(FIELD_ITEMS);
				} else {
					JSONArray v = value == null ? null : new JSONArray();
					if (value != null) {
						for (BannerItem e : value) {
							v.add(e == null ? null : e._getAsObject(false));
						}
					}
					json.put(FIELD_ITEMS, v);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A null group deletes "shopGroup" instead of writing null, the same rule as setItems.
	 */
	public static void setShopGroup(ShopGroup value, JSONObject json) {
		if (json != null) {
			try {
				if (value == null) {
					json.remove(FIELD_SHOPGROUP);
				} else {
					json.put(FIELD_SHOPGROUP, value == null ? null : value._getAsObject(false));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the "shops" array element by element like setItems; exceptions are printed and leave
	 * json as the failure found it.
	 */
	public static void setShops(Shop[] value, JSONObject json) {
		if (json != null) {
			try {
				if (value == null) {
					json.remove(FIELD_SHOPS);
				} else {
					JSONArray v = value == null ? null : new JSONArray();
					if (value != null) {
						for (Shop e : value) {
							v.add(e == null ? null : e._getAsObject(false));
						}
					}
					json.put(FIELD_SHOPS, v);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static ShopGroup shopGroupFrom(RpcJsonSource source) {
		ShopGroup m = source == null ? null : getShopGroupObj(source._getRpcJSONObject());
		return m == null ? null : m;
	}

	public static Shop[] shopsFrom(RpcJsonSource source) {
		Shop[] m = source == null ? null : getShopsObj(source._getRpcJSONObject());
		return m == null ? null : m;
	}

	/**
	 * Returns the raw field names items, shopGroup and shops, as the live key set of the shared
	 * static map.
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
	public JSONObject _getAsJsonObject(boolean confusion) {
		return (JSONObject) _getAsObject(false, confusion);
	}

	/**
	 * Since _getDefalutField returns null, this method and _getAsString return null here.
	 */
	@Override
	public Number _getAsNumber() {
		String n;
		Number m;
		if ((n = _getDefalutField()) == null)
			m = null;
		else {
			try {
				m = (Number) JsonConverter.jsonObjectToObject(_getField(n), Number.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				m = null;
			}
		}
		return m;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean fromConfusion) {
		return _getAsObject(fromConfusion, false);
	}

	/**
	 * With no backing object, one is created and returned, or its clone, and fromConfusion is
	 * ignored; otherwise the backing object or its clone is returned, or it passes through
	 * toConfusionObject when fromConfusion is set. Without cloneFields the caller holds the live
	 * map, so edits to it change this message without touching the cache or the changed flag.
	 */
	@Override
	public Object _getAsObject(boolean fromConfusion, boolean cloneFields) {
		JSONObject o;
		if (jsonObject == null) {
			ensureJsonObject();
			if (cloneFields) {
				Object obj = jsonObject.clone();
				if (obj instanceof JSONObject) {
					o = (JSONObject) obj;
				} else {
					o = null;// 无意义
				}
			} else {
				o = jsonObject;
			}

		} else if (!fromConfusion) {
			if (cloneFields) {
				o = jsonObject.clone();
			} else {
				o = jsonObject;
			}
		} else {
			o = toConfusionObject(jsonObject, cloneFields);
		}
		return o;
	}

	@Override
	public String _getAsString() {
		String n;
		String m;
		if ((n = _getDefalutField()) == null)
			m = null;
		else {
			try {
				m = (String) JsonConverter.jsonObjectToObject(_getField(n), String.class, null, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
				m = null;
			}
		}
		return m;
	}

	/**
	 * Returns null for any name other than the three fields.
	 */
	public String _getConfusionName(String rawName) {
		initMaps();
		String m = confusionNames.get(rawName);
		return m == null ? null : m;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String name) {
		// Reads the raw JSON value, not the typed cache, so the result is whatever the backing
		// object holds under that key.
		return jsonObject == null ? null : jsonObject.get(name);
	}

	@Override
	public Class<?> _getFieldType(String field) {
		if (field == null)
			return null;

		initMaps();
		return fieldTypes.get(field);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}

	/**
	 * Exposes the live backing object, which may be null.
	 */
	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String ConfusionName) {
		initMaps();
		String m = rawNames.get(ConfusionName);
		return m == null ? null : m;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	/**
	 * Marks the message changed and drops the cached typed value before writing, so the next typed
	 * getter converts again from JSON. changed stays true even when the put fails and false is
	 * returned.
	 */
	@Override
	public boolean _setField(String name, Object value) {
		boolean ok = true;

		changed = true;

		ensureJsonObject();
		putCached(name, null);
		try {
			// A null value is stored as null. Only
			// JSONException is caught, and then the observer is not told.
			jsonObject.put(name, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (observer != null) {
			observer.onChanged(name);
		}

		return ok;
	}

	/**
	 * Clearing the cache first keeps typed getters from returning values of the previous object;
	 * changed is left as it was and the observer is not told.
	 */
	public Homepage _setJSONObject(JSONObject json) {
		this.clearCache();
		this.jsonObject = json;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	/**
	 * 取得缓存在类的非服务端字段对象
	 */
	protected Object getCached(String key) {
		return cache == null ? null : cache.get(key);
	}

	protected void ensureJsonObject() {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}

	/**
	 * ConcurrentHashMap rejects null values, so a null value removes the key instead, and with no
	 * cache yet nothing is allocated; the map is created on the first non-null put.
	 */
	protected void putCached(String key, Object value) {
		if (cache == null) {
			if (value == null) {
				return;
			}
			cache = new ConcurrentHashMap<String, Object>();
		}
		if (value != null) {
			cache.put(key, value);
		} else {
			cache.remove(key);
		}
	}

	protected void clearCache() {
		if (cache != null) {
			cache.clear();
		}
	}

	@Override
	public Object clone() {
		// The copy gets a clone of the JSON map but starts with an empty cache, changed false and
		// no observer; with a null backing object convertFrom rejects null and the copy's backing
		// object stays null too.
		return new Homepage(jsonObject, false, true);
	}

	public Homepage cloneThis() {
		return (Homepage) clone();
	}

	/**
	 * Because each confusion name equals its raw name, no keys are renamed: the input comes back
	 * as it is, or as its clone when cloneFields is set.
	 */
	public JSONObject confusionToRawObject(JSONObject json, boolean cloneFields) {
		if (json == null) {
			return null;
		}
		if (cloneFields) {
			Object obj = json.clone();
			if (obj instanceof JSONObject) {
				json = (JSONObject) obj;
			} else {
				return null;
			}
		}

		return json;
	}

	@Override
	public boolean convertFrom(Object source) {
		return convertFrom(source, false, false);
	}

	@Override
	public boolean convertFrom(Object source, boolean fromConfusion) {
		return convertFrom(source, fromConfusion, false);
	}

	/**
	 * Null or unsupported sources return false and leave jsonObject, the cache and changed
	 * untouched; any accepted source resets changed and the cache. A ConvertibleMessage source
	 * gives up its _getAsObject(false, cloneFields) result, so without cloning both messages share
	 * one JSON map.
	 */
	@Override
	public boolean convertFrom(Object source, boolean fromConfusion, boolean cloneFields) {
		boolean m = true;

		if (source == null) {
			m = false;
		} else {
			changed = false;
			if (source instanceof JSONObject) {
				clearCache();
				if (fromConfusion) {
					jsonObject = confusionToRawObject((JSONObject) source, cloneFields);
				} else if (cloneFields) {
					jsonObject = ((JSONObject) source).clone();
				} else {
					jsonObject = (JSONObject) source;
				}
			} else if (source instanceof ConvertibleMessage) {
				clearCache();
				jsonObject = (JSONObject) ((ConvertibleMessage) source)._getAsObject(
						false, cloneFields);
			} else if ((source instanceof String) && ((String) source).startsWith("{")) {
				clearCache();
				// The cache is already cleared when this parses; fastjson throws on malformed
				// text, which is not caught here. Example: "{\"shops\":[]}" parses to a one-key
				// object.
				JSONObject v = JSONObject.parseObject((String) source);
				if (fromConfusion) {
					jsonObject = confusionToRawObject(v, cloneFields);
				} else if (cloneFields) {
					jsonObject = v.clone();
				} else {
					jsonObject = v;
				}
			} else {
				m = false;
			}
		}

		return m;
	}

	/**
	 * A null parent makes this message convert from its own object.
	 */
	@Override
	public boolean convertFromSuper(ConvertibleMessage parent) {
		if (parent == null) {
			parent = this;
		}

		return convertFrom(parent._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target) {
		return convertTo(target, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target, boolean fromConfusion) {
		return target == null ? false : target.convertFrom(jsonObject, false, fromConfusion);
	}

	/**
	 * The first successful read is cached, so later calls return the same array instance; an
	 * absent or unconvertible field gives null, is not cached, and is tried again next call.
	 * Direct edits to jsonObject are not seen while a cached value exists.
	 */
	public BannerItem[] getItems() {
		BannerItem[] m;
		if (jsonObject == null) {
			m = null;
		} else if ((m = (BannerItem[]) getCached(FIELD_ITEMS)) == null) {
			putCached(FIELD_ITEMS, m = getItemsObj(jsonObject));
			m = m == null ? null : m;
		}
		return m;
	}

	public ShopGroup getShopGroup() {
		ShopGroup m;
		if (jsonObject == null) {
			m = null;
		} else if ((m = (ShopGroup) getCached(FIELD_SHOPGROUP)) == null) {
			putCached(FIELD_SHOPGROUP, m = getShopGroupObj(jsonObject));
			m = m == null ? null : m;
		}
		return m;
	}

	public Shop[] getShops() {
		Shop[] m;
		if (jsonObject == null) {
			m = null;
		} else if ((m = (Shop[]) getCached(FIELD_SHOPS)) == null) {
			putCached(FIELD_SHOPS, m = getShopsObj(jsonObject));
			m = m == null ? null : m;
		}
		return m;
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Copies each top-level key of json over the backing object, replacing values whole and
	 * keeping keys that json lacks. Example: backing {"items":[x],"shops":[a]} merged with
	 * {"shops":[]} keeps items and empties shops. The observer gets null because several fields
	 * may change at once.
	 */
	public boolean merge(JSONObject json, boolean fromConfusion) {
		if (json == null)
			return false;

		changed = true;
		try {
			clearCache();
			if (fromConfusion) {
				json = confusionToRawObject(json, false);
			}
			ensureJsonObject();
			for (String key : json.keySet()) {
				jsonObject.put(key, json.get(key));
			}
			if (observer != null) {
				observer.onChanged(null);
			}

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Merges the other message's live object, not a clone of it.
	 */
	@Override
	public boolean merge(ConvertibleMessage message) {
		return message == null ? false : merge((JSONObject) message._getAsObject(false),
				false);
	}

	/**
	 * The cache keeps the caller's array itself, so getItems returns that same instance, while the
	 * JSON gets converted element objects.
	 */
	public void setItems(BannerItem[] value) {
		changed = true;
		ensureJsonObject();
		putCached(FIELD_ITEMS, value);
		setItems(value, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_ITEMS);
		}
	}

	public void setShopGroup(ShopGroup value) {
		changed = true;
		ensureJsonObject();
		putCached(FIELD_SHOPGROUP, value);
		setShopGroup(value, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_SHOPGROUP);
		}
	}

	/**
	 * Same order as setItems: cache first, then JSON, then the observer.
	 */
	public void setShops(Shop[] value) {
		changed = true;
		ensureJsonObject();
		putCached(FIELD_SHOPS, value);
		setShops(value, jsonObject);
		if (observer != null) {
			observer.onChanged(FIELD_SHOPS);
		}
	}

	public JSONObject toConfusionObject(JSONObject json, boolean cloneFields) {
		if (json == null) {
			return null;
		}

		if (cloneFields) {
			Object obj = json.clone();
			if (obj instanceof JSONObject) {
				json = (JSONObject) obj;
			} else {
				return null;
			}
		}
		return json;
	}

	public String toJSONString() {
		return toString();
	}

	/**
	 * A null backing object prints as "{}"; with circular reference detection off, repeated
	 * sub-objects are written out in full rather than as references.
	 */
	@Override
	public String toString() {
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject,
				SerializerFeature.DisableCircularReferenceDetect);
	}
}
