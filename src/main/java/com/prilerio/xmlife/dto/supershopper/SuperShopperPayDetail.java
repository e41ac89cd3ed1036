/*
 * Wraps a fastjson JSONObject that holds six typed fields (dealId, dealTime, money, moneyType,
 * productName, productNum) and reads and writes them as Java values. Constructors and createFrom
 * all go through convertFrom, which takes a JSONObject, another ConvertibleMessage's object or a
 * JSON string, either by reference or as a clone. Instance getters read through the static
 * per-field helpers and keep results in a per-instance cache. Instance setters update that cache
 * and the JSON, mark the instance changed and notify an optional observer. Static maps of field
 * types and names are built lazily, once, under the class lock.
 */
package com.prilerio.xmlife.dto.supershopper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.ConvertibleMessage;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.ChangeObserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SuperShopperPayDetail 
	implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable
{
	// raw fields
	public static final String FIELD_DEALID = "dealId";
	public static final String FIELD_DEALTIME = "dealTime";
	public static final String FIELD_MONEY = "money";
	public static final String FIELD_MONEYTYPE = "moneyType";
	public static final String FIELD_PRODUCTNAME = "productName";
	public static final String FIELD_PRODUCTNUM = "productNum";
	/**
	 * The _CONFUSION constants hold the same strings as the raw ones, matching the identity
	 * entries built in initMaps.
	 */
	public static final String FIELD_DEALID_CONFUSION = "dealId";
	public static final String FIELD_DEALTIME_CONFUSION = "dealTime";
	public static final String FIELD_MONEY_CONFUSION = "money";
	public static final String FIELD_MONEYTYPE_CONFUSION = "moneyType";
	public static final String FIELD_PRODUCTNAME_CONFUSION = "productName";
	public static final String FIELD_PRODUCTNUM_CONFUSION = "productNum";
	
	// generic field types
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	// field types(no generic)
	private static HashMap<String, Class<?>> fieldTypes = null; 
	// map of confusion names
	private static HashMap<String, String> confusionNames = null;
	// map of raw names
	private static HashMap<String, String> rawNames = null;
	
	/**
	 * Backing store for every field; it stays null until a conversion, a setter or _getAsObject
	 * creates or adopts one, and it may be shared with the caller or another message when copy is
	 * false.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set true by the setters, _setField and merge, and reset to false by each convertFrom call
	 * that gets past its null check; read through hasChanged.
	 */
	protected boolean changed;
	/**
	 * Notified after each single-field write with that field's key, and with null after a merge.
	 */
	protected ChangeObserver observer;
	// cache of converted field values, keyed by field name
	private ConcurrentHashMap<String, Object> valueCache = null;
	
	public SuperShopperPayDetail() {
	}
	
	public SuperShopperPayDetail(JSONObject json, boolean isConfusion) {
		this(json, isConfusion, false);
	}
	
	/**
	 * With copy false the instance keeps the caller's JSONObject, so later edits on either side
	 * are seen by both; a null json leaves jsonObject null.
	 */
	public SuperShopperPayDetail(JSONObject json, boolean isConfusion, boolean copy) {
		this();
		this.convertFrom(json, isConfusion, copy);
	}
	
	public SuperShopperPayDetail(ConvertibleMessage msg) {
		this(msg, false, false);
	}
	
	public SuperShopperPayDetail(ConvertibleMessage msg, boolean isConfusion) {
		this(msg, isConfusion, false);
	}
	
	/**
	 * The ConvertibleMessage route in convertFrom ignores isConfusion; copy is passed on to the
	 * source's _getAsObject.
	 */
	public SuperShopperPayDetail(ConvertibleMessage msg, boolean isConfusion, boolean copy) {
		this();
		this.convertFrom(msg, isConfusion, copy);
	}
	
	/**
	 * Returns null for every field, because initMaps never fills genericFieldTypes; the instance
	 * method _getGenricFieldType delegates here.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(final String field) {
		if (field == null) {
			return null;
		} else {
			initMaps();
			return genericFieldTypes.get(field);
		}
	}

	/**
	 * Builds all four static maps once under the class lock; checking fieldTypes alone is enough
	 * because all four are assigned inside the same block. Each call takes the lock, so every
	 * lookup through these accessors pays for a synchronized check.
	 */
	private static void initMaps() {
		synchronized (SuperShopperPayDetail.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();
				
				// Each field name maps to itself in both directions, so _getConfusionName and
				// _getRawName return their argument for the six known keys and null for anything
				// else.
				confusionNames.put("dealId", "dealId");
				confusionNames.put("dealTime", "dealTime");
				confusionNames.put("money", "money");
				confusionNames.put("moneyType", "moneyType");
				confusionNames.put("productName", "productName");
				confusionNames.put("productNum", "productNum");
				rawNames.put("dealId", "dealId");
				rawNames.put("dealTime", "dealTime");
				rawNames.put("money", "money");
				rawNames.put("moneyType", "moneyType");
				rawNames.put("productName", "productName");
				rawNames.put("productNum", "productNum");
				
				// The primitive types match the instance getters, which turn a missing value into
				// 0 rather than null.
				fieldTypes.put("dealId", long.class);
				fieldTypes.put("dealTime", String.class);
				fieldTypes.put("money", int.class);
				fieldTypes.put("moneyType", int.class);
				fieldTypes.put("productName", String.class);
				fieldTypes.put("productNum", int.class);
			}
		}
	}
	
	public static SuperShopperPayDetail createFrom(JSONObject json, boolean isConfusion) {
		return createFrom((Object)json, isConfusion, false);
	}
	
	public static SuperShopperPayDetail createFrom(JSONObject json, boolean isConfusion, boolean copy) {
		return createFrom((Object)json, isConfusion, copy);
	}
	
	public static SuperShopperPayDetail createFrom(ConvertibleMessage msg) {
		return createFrom((Object)msg, false, false);
	}
	
	public static SuperShopperPayDetail createFrom(ConvertibleMessage msg, boolean isConfusion) {
		return createFrom((Object)msg, isConfusion, false);
	}

	public static SuperShopperPayDetail createFrom(ConvertibleMessage msg, boolean isConfusion, boolean copy) {
		return createFrom((Object)msg, isConfusion, copy);
	}
	
	/**
	 * Shared target of every createFrom overload: it returns null whenever convertFrom rejects the
	 * input, for example a null, a number, or a string such as " {...}" whose leading space keeps
	 * it from starting with "{".
	 */
	public static SuperShopperPayDetail createFrom(Object obj, boolean isConfusion, boolean copy) {
		SuperShopperPayDetail ret = new SuperShopperPayDetail();
		return (!ret.convertFrom(obj, isConfusion, copy) ? null : ret);
	}
	
	/**
	 * Defaults to raw names and no copy; the string is freshly parsed, so the new instance owns
	 * its JSONObject either way.
	 */
	public static SuperShopperPayDetail createFrom(String json) {
		return createFrom((Object)json, false, false);
	}
	
	public static SuperShopperPayDetail createFrom(String json, boolean isConfusion) {
		return createFrom((Object)json, isConfusion, false);
	}

	public static SuperShopperPayDetail createFrom(String json, boolean isConfusion, boolean copy) {
		return createFrom((Object)json, isConfusion, copy);
	}

	/**
	 * Reads from the source's RPC object; a null source and a null result from getDealIdObj both
	 * yield 0, so 0 cannot be told apart from an absent value here.
	 */
	public static long dealIdFrom(final RpcJsonSource js) {
		Long r = (js == null ? null : getDealIdObj(js._getRpcJSONObject()));
		return (r != null ? r.longValue() : 0);
	}

	public static String dealTimeFrom(final RpcJsonSource js) {
		String r = (js == null ? null : getDealTimeObj(js._getRpcJSONObject()));
		return (r == null ? null : r);
	}

	public static long getDealId(JSONObject jsonObject) {
		Long ret = getDealIdObj(jsonObject);
		return (ret != null ? ret.longValue() : 0);
	}

	/**
	 * All six *Obj readers follow this pattern: a null jsonObject passes null into JsonConverter,
	 * and any exception is printed and turned into null, so callers never see a conversion
	 * failure.
	 */
	public static Long getDealIdObj(JSONObject jsonObject) {
		Long ret;
		try {
			ret = (Long) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("dealId"), Long.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();									
			ret = null;
		}
		return ret;
	}

	public static String getDealTime(JSONObject jsonObject) {
		String ret = getDealTimeObj(jsonObject);
		return (ret == null ? null : ret);
	}

	public static String getDealTimeObj(JSONObject jsonObject) {
		String ret;
		try {
			ret = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("dealTime"), String.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();									
			ret = null;
		}
		return ret;
	}
	
	/**
	 * Unboxes with 0 as the default, so whenever getMoneyObj yields null, including after the
	 * converter throws, the result is 0.
	 */
	public static int getMoney(JSONObject jsonObject) {
		Integer ret = getMoneyObj(jsonObject);
		return (ret != null ? ret.intValue() : 0);
	}

	public static Integer getMoneyObj(JSONObject jsonObject) {
		Integer ret;
		try {
			ret = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("money"), Integer.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();									
			ret = null;
		}
		return ret;	
	}

	public static int getMoneyType(JSONObject jsonObject) {
		Integer ret = getMoneyTypeObj(jsonObject);
		return (ret != null ? ret.intValue() : 0);
	}

	public static Integer getMoneyTypeObj(JSONObject jsonObject) {
		Integer ret;
		try {
			ret = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("moneyType"), Integer.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();									
			ret = null;
		}
		return ret;
	}

	public static String getProductName(JSONObject jsonObject) {
		String ret = getProductNameObj(jsonObject);
		return (ret == null ? null : ret);
	}

	public static String getProductNameObj(JSONObject jsonObject) {
		String ret;
		try {
			ret = (String) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("productName"), String.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();									
			ret = null;
		}
		return ret;
	}

	public static int getProductNum(JSONObject jsonObject) {
		Integer ret = getProductNumObj(jsonObject);
		return (ret != null ? ret.intValue() : 0);
	}

	public static Integer getProductNumObj(JSONObject jsonObject) {
		Integer ret;
		try {
			ret = (Integer) JsonConverter.jsonObjectToObject(jsonObject == null ? null : jsonObject.get("productNum"), Integer.class, null, 0, false);
		} catch (Exception ex) {
			ex.printStackTrace();									
			ret = null;
		}
		return ret;
	}
	
	public static int moneyFrom(final RpcJsonSource js) {
		Integer r = (js == null ? null : getMoneyObj(js._getRpcJSONObject()));
		return (r != null ? r.intValue() : 0);
	}

	public static int moneyTypeFrom(final RpcJsonSource js) {
		Integer r = (js == null ? null : getMoneyTypeObj(js._getRpcJSONObject()));
		return (r != null ? r.intValue() : 0);
	}

	public static String productNameFrom(final RpcJsonSource js) {
		String r = (js == null ? null : getProductNameObj(js._getRpcJSONObject()));
		return (r == null ? null : r);
	}

	public static int productNumFrom(final RpcJsonSource js) {
		Integer r = (js == null ? null : getProductNumObj(js._getRpcJSONObject()));
		return (r != null ? r.intValue() : 0);
	}
	
	/**
	 * Always writes the key, boxing the long, and silently ignores a null target. Writing through
	 * these static setters to an instance's raw object bypasses that instance's value cache.
	 */
	public static void setDealId(long dealId, JSONObject jsonObject) {
		if (jsonObject != null) {	
			try {	
				jsonObject.put("dealId", Long.valueOf(dealId));
			} catch (Exception ex) {
				ex.printStackTrace();									
			}
		}
	}

	/**
	 * A null value removes the key instead of storing JSON null, so getDealTimeObj later finds no
	 * value under it.
	 */
	public static void setDealTime(String dealTime, JSONObject jsonObject) {
		if (jsonObject != null) {	
			try {	
				if (dealTime == null) {
					jsonObject.remove("dealTime");
				} else {
					jsonObject.put("dealTime", dealTime);
				}
			} catch (Exception ex) {
				ex.printStackTrace();									
			}
		}
	}

	public static void setMoney(int money, JSONObject jsonObject) {
		if (jsonObject != null) {	
			try {	
				jsonObject.put("money", Integer.valueOf(money));
			} catch (Exception ex) {
				ex.printStackTrace();									
			}
		}
	}

	public static void setMoneyType(int moneyType, JSONObject jsonObject) {
		if (jsonObject != null) {	
			try {	
				jsonObject.put("moneyType", Integer.valueOf(moneyType));
			} catch (Exception ex) {
				ex.printStackTrace();									
			}
		}
	}

	public static void setProductName(String productName, JSONObject jsonObject) {
		if (jsonObject != null) {	
			try {	
				if (productName == null) {
					jsonObject.remove("productName");
				} else {
					jsonObject.put("productName", productName);
				}
			} catch (Exception ex) {
				ex.printStackTrace();									
			}
		}
	}

	public static void setProductNum(int productNum, JSONObject jsonObject) {
		if (jsonObject != null) {	
			try {	
				jsonObject.put("productNum", Integer.valueOf(productNum));
			} catch (Exception ex) {
				ex.printStackTrace();									
			}
		}
	}

	/**
	 * Returns the key view of the shared static map, not a copy, so removing from it changes the
	 * field set for every instance.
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
	public JSONObject _getAsJsonObject(boolean isConfusion) {
		return (JSONObject)_getAsObject(false, isConfusion);
	}

	/**
	 * _getDefalutField always returns null in this class, so this method and _getAsString always
	 * return null here.
	 */
	@Override
	public Number _getAsNumber() {
		String field = _getDefalutField();
		
		if (field == null) {
			return null;
		} else {
			try {
				return (Number) JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean isConfusion) {
		return _getAsObject(isConfusion, false);
	}

	/**
	 * When no backing object exists, an empty one is created and kept, so even this read gives the
	 * instance a JSONObject, and isConfusion is not consulted on that path. Otherwise
	 * toConfusionObject, which renames nothing, gives the same result as the raw path.
	 */
	@Override
	public Object _getAsObject(boolean isConfusion, boolean copy) {
		if (this.jsonObject == null) {
			ensureJsonObject();
			
			return (copy ? jsonObject.clone() : jsonObject);
		} else if (!isConfusion) {
			return (copy ? jsonObject.clone() : jsonObject);
		} else {
			return toConfusionObject(this.jsonObject, copy);
		}
	}

	@Override
	public String _getAsString() {
		String field = _getDefalutField();
		
		if (field == null) {
			return null;
		} else {
			try {
				return (String) JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
			} catch (Exception ex) {
				ex.printStackTrace();								
				return null;
			}
		}
	}

	public String _getConfusionName(String name) {
		initMaps();
		
		String n = confusionNames.get(name);
		return (n == null ? null : n);
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	/**
	 * Returns the stored JSON value as is, with no type conversion and no use of the cache, unlike
	 * the typed getters.
	 */
	@Override
	public Object _getField(String field) {
		return (this.jsonObject == null ? null : jsonObject.get(field));
	}

	@Override
	public Class<?> _getFieldType(final String field) {
		if (field == null) {
			return null;
		} else {
			initMaps();
			return fieldTypes.get(field);
		}
	}

	@Override
	public Class<?>[] _getGenricFieldType(final String field) {
		return _getGenricFieldTypeStatic(field);
	}
	
	public JSONObject _getRawJSONObject() {
		return this.jsonObject;
	}

	public String _getRawName(String name) {
		initMaps();
		
		String n = rawNames.get(name);
		return (n == null ? null : n);
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return this.jsonObject;
	}

	/**
	 * Removes the cached entry before writing, so the typed getter re-reads the converted value.
	 * On a JSONException it returns false after changed is already true and the cache entry is
	 * gone, and the observer is not told.
	 */
	@Override
	public boolean _setField(String field, Object value) {
		boolean success = true;
		this.changed = true;
		ensureJsonObject();
		putCachedValue(field, null);
		
		try {
			jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException ex) {
			ex.printStackTrace();				
			return false;
		}
		
		if (this.observer != null) {
			this.observer.onChanged(field);
		}
		
		return success;		
	}

	/**
	 * Adopts the given object by reference and clears cached values first, so getters do not
	 * return values from the previous object; changed and observer stay as they are.
	 */
	public SuperShopperPayDetail _setJSONObject(JSONObject jsonObject) {
		this.clearCache();
		this.jsonObject = jsonObject;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getCachedValue(String field) {
		return (this.valueCache == null ? null : valueCache.get(field));
	}

	protected void ensureJsonObject() {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}

	/**
	 * ConcurrentHashMap rejects null values, so null here means remove; the map is only allocated
	 * once a non-null value has to be stored.
	 */
	protected void putCachedValue(String field, Object value) {
		if (valueCache == null) {
			if (value == null) {
				return;
			}
			
			valueCache = new ConcurrentHashMap<String, Object>();
		}
		
		if (value != null) {
			valueCache.put(field, value);
		} else {
			valueCache.remove(field);
		}
	}

	/**
	 * Needed whenever jsonObject is replaced or bulk-edited, because getters trust a cached value
	 * over the JSON.
	 */
	protected void clearCache() {
		if (valueCache != null) {
			valueCache.clear();
		}
	}

	/**
	 * The copy gets a cloned JSONObject, changed false, an empty cache and no observer; if
	 * jsonObject is null, convertFrom rejects it and the clone has no object either.
	 */
	@Override
	public Object clone() {
		return new SuperShopperPayDetail(jsonObject, false, true);
	}

	public SuperShopperPayDetail cloneThis() {
		return (SuperShopperPayDetail)clone();
	}

	/**
	 * Returns the input or its clone with keys unchanged, so the isConfusion branches in
	 * convertFrom and merge differ from the raw ones only through this call.
	 */
	public JSONObject confusionToRawObject(final JSONObject json, boolean copy) {
		return (json == null ? null : (copy ? json.clone() : json));
	}
	
	@Override
	public boolean convertFrom(Object obj) {
		return convertFrom(obj, false, false);
	}

	@Override
	public boolean convertFrom(Object obj, boolean isConfusion) {
		return convertFrom(obj, isConfusion, false);
	}

	/**
	 * Order matters: changed is reset before the type checks, so even an unsupported non-null
	 * input that returns false clears it. Each accepted branch clears the cache before replacing
	 * jsonObject.
	 */
	@Override
	public boolean convertFrom(Object obj, boolean isConfusion, boolean copy) {
		if (obj == null) {
			return false;
		}
		
		this.changed = false;		
		if (obj instanceof JSONObject) {
			clearCache();
			JSONObject json = (JSONObject)obj;
			
			if (isConfusion) {
				this.jsonObject = confusionToRawObject(json, copy);
			} else {
				this.jsonObject = copy ? json.clone() : json;
			}
			
			return true;
		} else if (obj instanceof ConvertibleMessage) {
			clearCache();	
			// Copying is left to the source; with copy false both messages hold the same
			// JSONObject.
			JSONObject json = (JSONObject)((ConvertibleMessage)obj)._getAsObject(false, copy);
			this.jsonObject = json;
			
			return true;
		} else if (obj instanceof String && ((String)obj).startsWith("{")) {
			clearCache();			
			JSONObject json = JSONObject.parseObject((String)obj);
			
			if (isConfusion) {
				this.jsonObject = confusionToRawObject(json, copy);
			} else {
				this.jsonObject = copy ? json.clone() : json;
			}
			
			return true;
		} else {
			return false;
		}
	}

	/**
	 * With a null argument the instance re-reads its own object; toConfusionObject returns that
	 * same JSONObject, so the net effect is a cleared cache and changed reset to false.
	 */
	@Override
	public boolean convertFromSuper(ConvertibleMessage sobj) {
		if (sobj == null) {
			sobj = this;
		}
		
		Object json = sobj._getAsObject(true);
		return convertFrom(json, true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage obj) {
		return convertTo(obj, false);
	}

	/**
	 * Hands over this instance's JSONObject; with copy false the target shares it, and a null
	 * jsonObject makes the target's convertFrom return false.
	 */
	@Override
	public boolean convertTo(ConvertibleMessage obj, boolean copy) {
		return (obj == null ? false : obj.convertFrom(jsonObject, false, copy));
	}

	/**
	 * Checks the cache first, then the JSON; a null result is not cached, so a missing key is
	 * looked up again on every call. The other five getters repeat this pattern.
	 */
	public long getDealId() {
		if (this.jsonObject == null) {
			return 0;
		}
		
		Long ret = (Long)getCachedValue("dealId");
		
		if (ret == null) {
			ret = getDealIdObj(jsonObject);
			putCachedValue("dealId", ret);
		}
		
		return (ret != null ? ret.longValue() : 0);
	}

	public String getDealTime() {
		if (this.jsonObject == null) {
			return null;
		}
		
		String ret = (String)getCachedValue("dealTime");
		
		if (ret == null) {
			ret = getDealTimeObj(jsonObject);
			putCachedValue("dealTime", ret);
		}
		
		return (ret == null ? null : ret);
	}

	public int getMoney() {
		if (this.jsonObject == null) {
			return 0;
		}
		
		Integer ret = (Integer)getCachedValue("money");
		
		if (ret == null) {
			ret = getMoneyObj(jsonObject);
			putCachedValue("money", ret);
		}
		
		return (ret != null ? ret.intValue() : 0);
	}

	public int getMoneyType() {
		if (this.jsonObject == null) {
			return 0;
		}
		
		Integer ret = (Integer)getCachedValue("moneyType");
		
		if (ret == null) {
			ret = getMoneyTypeObj(jsonObject);
			putCachedValue("moneyType", ret);
		}
		
		return (ret != null ? ret.intValue() : 0);
	}

	public String getProductName() {
		if (this.jsonObject == null) {
			return null;
		}
		
		String ret = (String)getCachedValue("productName");
		
		if (ret == null) {
			ret = getProductNameObj(jsonObject);
			putCachedValue("productName", ret);
		}
		
		return (ret == null ? null : ret);
	}

	public int getProductNum() {
		if (this.jsonObject == null) {
			return 0;
		}
		
		Integer ret = (Integer)getCachedValue("productNum");
		
		if (ret == null) {
			ret = getProductNumObj(jsonObject);
			putCachedValue("productNum", ret);
		}
		
		return (ret != null ? ret.intValue() : 0);
	}

	public boolean hasChanged() {
		return this.changed;
	}

	/**
	 * Copies every top-level key over the existing ones by reference, so nested objects end up
	 * shared between both JSON trees. changed is set and the observer notified even when json has
	 * no keys.
	 */
	public boolean merge(JSONObject json, boolean isConfusion) {
		if (json == null) {
			return false;
		}
		
		this.changed = true;
		
		try {
			clearCache();
			
			if (isConfusion) {
				json = confusionToRawObject(json, false);
			}
			
			ensureJsonObject();
			
			for (String key : json.keySet()) {
				jsonObject.put(key, json.get(key));
			}
			
			if (this.observer != null) {
				this.observer.onChanged(null);
			}
			
			return true;
		} catch (JSONException ex) {
			ex.printStackTrace();										
			return false;
		}
			
	}

	@Override
	public boolean merge(ConvertibleMessage obj) {
		if (obj == null) {
			return false;
		}
		
		// Reads the other message's object without copying; if that message had none, it gets an
		// empty one as a side effect and nothing is merged.
		JSONObject json = (JSONObject)obj._getAsObject(false);
		return merge(json, false);
	}

	/**
	 * Updates the cache before the JSON, so the next getDealId returns the value without
	 * conversion, and the observer hears of it only after both are written. The other five
	 * instance setters follow the same order.
	 */
	public void setDealId(long dealId) {
		this.changed = true;
		ensureJsonObject();
		putCachedValue("dealId", Long.valueOf(dealId));
		setDealId(dealId, jsonObject);
		
		if (this.observer != null) {
			this.observer.onChanged("dealId");
		}
	}

	/**
	 * A null value removes both the cache entry and the JSON key, after which getDealTime returns
	 * null.
	 */
	public void setDealTime(String dealTime) {
		this.changed = true;
		ensureJsonObject();
		putCachedValue("dealTime", dealTime);
		setDealTime(dealTime, jsonObject);
		
		if (this.observer != null) {
			this.observer.onChanged("dealTime");
		}
	}

	public void setMoney(int money) {
		this.changed = true;
		ensureJsonObject();
		putCachedValue("money", Integer.valueOf(money));
		setMoney(money, jsonObject);
		
		if (this.observer != null) {
			this.observer.onChanged("money");
		}
	}

	public void setMoneyType(int moneyType) {
		this.changed = true;
		ensureJsonObject();
		putCachedValue("moneyType", Integer.valueOf(moneyType));
		setMoneyType(moneyType, jsonObject);
		
		if (this.observer != null) {
			this.observer.onChanged("moneyType");
		}
	}

	public void setProductName(String productName) {
		this.changed = true;
		ensureJsonObject();
		putCachedValue("productName", productName);
		setProductName(productName, jsonObject);
		
		if (this.observer != null) {
			this.observer.onChanged("productName");
		}
	}

	public void setProductNum(int productNum) {
		this.changed = true;
		ensureJsonObject();
		putCachedValue("productNum", Integer.valueOf(productNum));
		setProductNum(productNum, jsonObject);
		
		if (this.observer != null) {
			this.observer.onChanged("productNum");
		}
	}

	/**
	 * Returns the input or a clone under the same keys, since raw and confusion names are
	 * identical in initMaps.
	 */
	public JSONObject toConfusionObject(final JSONObject json, boolean copy) {
		return (json == null ? null : (copy ? json.clone() : json));
	}
	
	public String toJSONString() {
		return toString();
	}
	
	/**
	 * An instance without an object serialises as "{}". DisableCircularReferenceDetect makes
	 * fastjson write repeated references in full rather than as $ref paths, for example nested
	 * objects shared after merge.
	 */
	@Override
	public String toString() {
		return (this.jsonObject == null ? "{}" : JSON.toJSONString(this.jsonObject, SerializerFeature.DisableCircularReferenceDetect));
	}	
}
