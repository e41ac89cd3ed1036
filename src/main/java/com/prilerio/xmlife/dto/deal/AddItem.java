/*
 * Wraps a fastjson JSONObject that holds an item's integer "number" and string "productId". Typed
 * getters read through JsonConverter and keep results in a per-instance cache. Setters write to
 * the cache and the JSON, set the changed flag and notify any ChangeObserver. Static name and type
 * tables are built lazily under the class lock. Every confused field name equals its raw name, so
 * the confusion conversions either pass the JSONObject through or clone it.
 */
package com.prilerio.xmlife.dto.deal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 添加项: 产品ID与数量
 */
 
public class AddItem
			implements ConvertibleMessage, RpcJsonSource, java.io.Serializable, Cloneable {
	
	/**
	 * Lookup tables shared by all instances, filled once by initMaps; genericTypes is never given
	 * entries, so generic lookups return null.
	 */
	private static HashMap<String, Class<?>[]> genericTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null;
	private static HashMap<String, String> rawNames = null;
	/**
	 * Backing store; when a conversion runs without copy, this is the caller's own object, so
	 * changes show on both sides.
	 */
	protected JSONObject json;
	protected boolean changed;
	protected ChangeObserver observer;
	/**
	 * Holds typed values already converted from json; it is created only when the first non-null
	 * value is stored.
	 */
	private ConcurrentHashMap<String, Object> cache = null;
	
	/**
	 * 数量
	 */
	public static final String FIELD_NUMBER = "number";
	/**
	 * 数量
	 */
	public static final String FIELD_NUMBER_CONFUSION = "number";
	/**
	 * 产品ID
	 */
	public static final String FIELD_PRODUCTID = "productId";
	/**
	 * 产品ID
	 */
	public static final String FIELD_PRODUCTID_CONFUSION = "productId";

	public AddItem() {
	}

	/**
	 * 构造函数
	 * 
	 * @param json
	 *            json对象
	 * @param confusion
	 *            如果为true,数据字段已混淆
	 */
	public AddItem(JSONObject json, boolean confusion) {
		this(json, confusion, false);
	}

	/**
	 * 构造函数
	 * 
	 * @param json
	 *            json对象
	 * @param confusion
	 *            如果为true,数据字段已混淆
	 * @param copy 是否需要拷贝副本
	 */
	public AddItem(JSONObject json, boolean confusion, boolean copy) {
		this();
		convertFrom(json, confusion, copy);
	}

	/**
	 * 构造函数
	 * 
	 * @param other
	 *            其他实例
	 */
	public AddItem(ConvertibleMessage other) {
		this(other, false, false);
	}

	/**
	 * 构造函数
	 * 
	 * @param other
	 *            其他实例
	 * @param confusion
	 *            如果为true,数据字段已混淆
	 */
	public AddItem(ConvertibleMessage other, boolean confusion) {
		this(other, confusion, false);
	}

	/**
	 * 构造函数
	 * 
	 * @param other
	 *            其他实例
	 * @param confusion
	 *            如果为true,数据字段已混淆
	 * @param copy
	 *            是否需要拷贝副本
	 */
	public AddItem(ConvertibleMessage other, boolean confusion, boolean copy) {
		this();
		convertFrom(other, confusion, copy);
	}

	/**
	 * Returns null for a null name and also for any other name, because genericTypes stays empty.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String name) {
		if (name == null) {
			return null;
		}
		initMaps();
		return genericTypes.get(name);
	}
	
	/**
	 * Readers call this before every map access; the lock makes them see the maps only after they
	 * are filled. The fieldTypes null check guards all four maps, which are created together.
	 */
	private static void initMaps() {
		synchronized (AddItem.class) {
			if (fieldTypes == null) {
				genericTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				rawNames.put(FIELD_NUMBER, FIELD_NUMBER);
				rawNames.put(FIELD_PRODUCTID, FIELD_PRODUCTID);
				confusionNames.put(FIELD_NUMBER_CONFUSION, FIELD_NUMBER);
				confusionNames.put(FIELD_PRODUCTID_CONFUSION, FIELD_PRODUCTID);

				fieldTypes.put(FIELD_NUMBER, int.class);
				fieldTypes.put(FIELD_PRODUCTID, String.class);
			}
			return;
		}
	}

	public static AddItem createFrom(JSONObject json, boolean confusion) {
		return createFrom((Object) json, confusion, false);
	}

	public static AddItem createFrom(JSONObject json, boolean confusion, boolean copy) {
		return createFrom((Object) json, confusion, copy);
	}

	public static AddItem createFrom(ConvertibleMessage other) {
		return createFrom((Object) other, false, false);
	}

	public static AddItem createFrom(ConvertibleMessage other, boolean confusion) {
		return createFrom((Object) other, confusion, false);
	}

	public static AddItem createFrom(ConvertibleMessage other, boolean confusion, boolean copy) {
		return createFrom((Object) other, confusion, copy);
	}

	/**
	 * Returns null instead of an instance when convertFrom rejects the input: null, an unsupported
	 * type, or a string not starting with "{".
	 */
	public static AddItem createFrom(Object other, boolean confusion, boolean copy) {
		AddItem instance = new AddItem();
		if (!instance.convertFrom(other, confusion, copy)) {
			instance = null;
		}
		return instance;
	}

	public static AddItem createFrom(String jsonString) {
		return createFrom((Object) jsonString, false, false);
	}

	public static AddItem createFrom(String jsonString, boolean confusion) {
		return createFrom((Object) jsonString, confusion, false);
	}

	public static AddItem createFrom(String jsonString, boolean confusion,
			boolean copy) {
		return createFrom((Object) jsonString, confusion, copy);
	}

	public static int getNumber(JSONObject json) {
		Integer o = getNumberObj(json);
		return o != null ? o.intValue() : 0;
	}
	/**
	 * A conversion error is printed and yields null, so a missing and a malformed "number" look
	 * the same to callers.
	 */
	public static Integer getNumberObj(JSONObject json) {
		Integer o=null;
		try {
			o = (Integer) JsonConverter.jsonObjectToObject(
					(json == null) ? null : json.get("number"), Integer.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			o=null;
		}
		return o;
	}
	public static String getProductId(JSONObject json) {
		String o = getProductIdObj(json);
		return o == null ? null : o.toString();
	}
	public static String getProductIdObj(JSONObject json) {
		String o=null;
		try {
			o = (String) JsonConverter.jsonObjectToObject(
					(json == null) ? null : json.get("productId"), String.class,
					null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			o=null;
		}
		return o;
	}
	public static int numberFrom(RpcJsonSource source) {
		Integer o = (source == null) ? null : getNumberObj(source
				._getRpcJSONObject());
		return o != null ? o.intValue() : 0;
	}
	public static String productIdFrom(RpcJsonSource source) {
		String o = (source == null) ? null : getProductIdObj(source
				._getRpcJSONObject());
		return o == null ? null : o.toString();
	}
	
	/**
	 * A null json is ignored silently.
	 */
	public static void setNumber(int number, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			json.put(FIELD_NUMBER,number);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void setProductId(String productId, JSONObject json) {
		if (json == null) {
			return;
		}
		try {
			// A null id removes the key instead of storing a JSON null, so getProductId later
			// reads null either way.
			if (productId == null) {
				json.remove(FIELD_PRODUCTID);
			} else {
				json.put(FIELD_PRODUCTID,productId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Set<String> _getAllFields() {
		initMaps();
		// Returns a live view of the static map's keys, here "number" and "productId".
		return confusionNames.keySet();
	}
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	public JSONObject _getAsJsonObject(boolean copy) {
		return (JSONObject) _getAsObject(false, copy);
	}

	/**
	 * _getDefalutField returns null here, so this and _getAsString always return null.
	 */
	public Number _getAsNumber() {
		String name = _getDefalutField();
		Number o;
		try {
			o = (name == null) ? null	: (Number) JsonConverter.jsonObjectToObject(
								_getField(name), Number.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			o = null;
		}
		return o;
	}
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}
	
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}
	
	/**
	 * With no json yet, this creates an empty object and keeps it on the instance, so even a read
	 * has a side effect. Because the names are the same, the confusion path only changes whether a
	 * clone is made.
	 */
	public Object _getAsObject(boolean confusion, boolean copy) {
		if (json == null) {
			ensureJson();
			return (copy) ?json.clone() : json;
		}else if (!confusion) {
			return (copy) ? json.clone() : json;
		}
		return toConfusionObject(json, copy);
	}
	public String _getAsString() {
		String name = _getDefalutField();
		try {
			return (name == null) ? null : (String) JsonConverter
					.jsonObjectToObject(_getField(name), String.class, null, 0,
							false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	public String _getConfusionName(String rawName) {
		initMaps();
		String name = confusionNames.get(rawName);
		return name == null ? null : name;
	}
	public String _getDefalutField() {
		return null;
	}
	public Object _getField(String confusionName) {
		return json == null ? null : json.get(confusionName);
	}
	/**
	 * The table is keyed by raw name; the lookup works with confused names only because the two
	 * are identical. For example, "number" gives int.class.
	 */
	public Class<?> _getFieldType(String confusionName) {
		if (confusionName == null) {
			return null;
		}
		initMaps();
		return fieldTypes.get(confusionName);
	}
	
	public Class<?>[] _getGenricFieldType(String name) {
		return _getGenricFieldTypeStatic(name);
	}
	
	public JSONObject _getRawJSONObject() {
		return json;
	}
	
	public String _getRawName(String confusionName) {
		initMaps();
		String name = rawNames.get(confusionName);
		return name == null ? null : name;
	}
	
	public JSONObject _getRpcJSONObject() {
		return json;
	}

	/**
	 * The cached entry is dropped first so the next getter re-reads the converted value from json.
	 * The changed flag stays set even if the put fails, but the observer is told only on success.
	 */
	public boolean _setField(String confusionName, Object fieldValue) {
		changed = true;
		ensureJson();
		putCached(confusionName, null);
		try {
			json.put(confusionName, (fieldValue == null) ? null
					: JsonConverter.objectToJSONObject(fieldValue,
							fieldValue.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (this.observer != null) {
			this.observer.onChanged(confusionName);
		}
		return true;
	}
	/**
	 * Cached values belong to the previous object, so they are cleared; the changed flag is left
	 * as it was.
	 */
	public AddItem _setJSONObject(JSONObject json) {
		this.clearCache();
		this.json = json;
		return this;
	}
	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}
	protected Object getCached(String fieldName) {
		return (cache == null) ? null : cache.get(fieldName);
	}
	protected void ensureJson() {
		if (json == null) {
			json = new JSONObject();
		}
	}
	/**
	 * A null value removes the entry, so fields that are missing are re-read on every get instead
	 * of being cached.
	 */
	protected void putCached(String fieldName, Object value) {
		if (cache == null) {
			if (value == null) {
				return;
			}
			cache = new ConcurrentHashMap<String, Object>();
		}
		if (value != null) {
			cache.put(fieldName, value);
		} else {
			cache.remove(fieldName);
		}
	}
	protected void clearCache() {
		if (cache != null) {
			cache.clear();
		}
	}
	/**
	 * The copy gets a cloned json, a fresh cache, no observer and changed false. If json is null,
	 * convertFrom rejects it and the copy has no json.
	 */
	public Object clone() {
 	return new AddItem(json,false, true);
	}
	public AddItem cloneThis() {
		return (AddItem) clone();
	}

	public JSONObject confusionToRawObject(JSONObject confusionObj, boolean copy) {
		if (confusionObj == null) {
			return confusionObj;
		}		
		JSONObject rawObj;
		if (copy) {
			rawObj = confusionObj.clone();
		} else {
			rawObj = confusionObj;
		}
		return rawObj;
	}
	
	public boolean convertFrom(Object other) {
		return convertFrom(other, false, false);
	}

	public boolean convertFrom(Object other, boolean confusion) {
		return convertFrom(other, confusion, false);
	}

	/**
	 * Accepts a JSONObject, another ConvertibleMessage (read through its non-confused object) or a
	 * JSON text. With copy false, the instance shares the given object.
	 */
	public boolean convertFrom(Object other, boolean confusion, boolean copy) {
		if (other == null) {
			return false;
		}
		// A failed call returns false and leaves json, cache and the changed flag as they were.
		// Only an accepted input resets changed.
		if (other instanceof JSONObject) {
			clearCache();
			JSONObject otherJSON = (JSONObject) other;
			if (confusion) {
			 this.json = confusionToRawObject(otherJSON, copy);
			}else{
				this.json = (copy) ? otherJSON.clone()	: otherJSON;

			}
			changed = false;
			return true;
		} else if (other instanceof ConvertibleMessage) {
			clearCache();
			ConvertibleMessage otherDTO = (ConvertibleMessage) other;
			this.json = (JSONObject) otherDTO._getAsObject(false, copy);
			changed = false;
			return true;
			
		}  else if (other instanceof String) {
			String otherString = (String) other;
			// Only text whose first character is "{" is parsed; " {}" with a leading space is
			// rejected and returns false.
			if (otherString.startsWith("{")) {
				clearCache();
				JSONObject otherJSON = JSONObject.parseObject(otherString);
				if (confusion) {
				 this.json = confusionToRawObject(otherJSON, copy);
				}else{
					this.json = (copy) ? otherJSON.clone()	: otherJSON;

				}
				changed = false;
				return true;
			}
		}
		return false;
	}
	/**
	 * A null argument makes the instance reload its own json. That keeps the same object but
	 * clears the cache and resets changed.
	 */
	public boolean convertFromSuper(ConvertibleMessage other) {
		other = (other == null) ? this : other;
		return convertFrom(other._getAsObject(true), true);
	}
	public boolean convertTo(ConvertibleMessage other) {
		return convertTo(other, false);
	}
	public boolean convertTo(ConvertibleMessage other, boolean copy) {
		// Hands over the live json; the target shares it unless copy is true.
		return (other != null) ? other.convertFrom(json, false, copy) : false;
	}
	
	/**
	 * 获取数量. 
	 * @return 数量. 
	 */
	public int getNumber() {
		// A cached Integer is returned without re-reading json. For example, setNumber(3) makes
		// this return 3 straight from the cache, and a missing field gives 0.
		if (json == null) {
			return 0;
		}
		Integer _v;
		_v = (Integer) getCached(FIELD_NUMBER);
		if (_v != null) {
			return _v;
		}
		_v = getNumberObj(json);
		putCached(FIELD_NUMBER, _v);
		return (_v != null) ? _v : 0;
	}
	
	/**
	 * 获取产品ID. 
	 * @return 产品ID. 
	 */
	public String getProductId() {
		// Mirrors getNumber, with null in place of 0 when the id is absent or cannot be converted.
		if (json == null) {
			return null;
		}
		String _v;
		_v = (String) getCached(FIELD_PRODUCTID);
		if (_v != null) {
			return (_v != null) ? _v : null;
		}
		_v = getProductIdObj(json);
		putCached(FIELD_PRODUCTID, _v);
		return (_v != null) ? _v : null;
	}
	
	public boolean hasChanged() {
		return this.changed;
	}
	/**
	 * Copies the top-level keys over the current ones, so {"number":5} replaces the number and
	 * leaves productId as it was. The values are shared, not deep-copied. The cache is cleared so
	 * getters see the merged data. The observer gets null, meaning several fields may have
	 * changed.
	 */
	public boolean merge(JSONObject otherJson, boolean confusion) {
		if (otherJson == null) {
			return false;
		}
		changed = true;
		try {
			clearCache();
			if (confusion) {
				otherJson = confusionToRawObject(otherJson, false);
			}
			ensureJson();
			for (String key : otherJson.keySet()) {
				json.put(key, otherJson.get(key));
			}
			if (this.observer != null) {
				this.observer.onChanged(null);
			}
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	public boolean merge(ConvertibleMessage otherDTO) {
		// The other message's live json is read, not a copy.
		return (otherDTO == null) ? false : merge(
				(JSONObject) otherDTO._getAsObject(false), false);
	}
	
	/**
	 * 设置数量.
	 * @param v 数量.
	 */
	public void setNumber(int v) {
		changed = true;
		ensureJson();
		// The cache is updated before json, so getNumber returns v at once without converting it
		// again.
		putCached(FIELD_NUMBER, v);
		setNumber(v, json);
		if (this.observer != null) {
			this.observer.onChanged(FIELD_NUMBER);
		}
	}
	
	/**
	 * 设置产品ID.
	 * @param v 产品ID. 
	 */
	public void setProductId(String v) {
		changed = true;
		ensureJson();
		// A null v removes the cached entry and the JSON key together.
		putCached(FIELD_PRODUCTID, v);
		setProductId(v, json);
		if (this.observer != null) {
			this.observer.onChanged(FIELD_PRODUCTID);
		}
	}

	public JSONObject toConfusionObject(JSONObject json, boolean copy) {
		if (json == null) {
			return json;
		}		
		JSONObject confusionObj;
		if (copy) {
			confusionObj = json.clone();
		} else {
			confusionObj = json;
		}
		return confusionObj;
	}
	public String toJSONString() {
		return toString();
	}
	
	public String toString() {
		// An instance with no json prints "{}" and does not create one. Circular-reference
		// detection is off, so an object reachable twice is written out in full each time.
		return (json == null) ? "{}" : JSON.toJSONString(json,
					SerializerFeature.DisableCircularReferenceDetect);
	}
	
}
