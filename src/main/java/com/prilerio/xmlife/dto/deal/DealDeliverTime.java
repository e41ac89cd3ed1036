package com.prilerio.xmlife.dto.deal;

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

/**
 * The wrapped JSONObject is held by reference unless a clone is requested, so edits made through
 * this object are visible to any other holder of the same map, and the reverse.
 */
public class DealDeliverTime implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {

    /**
     * 字段定义："available"
	 * 类型：boolean
     */
	public static final String FIELD_AVAILABLE = "available";
	public static final String FIELD_AVAILABLE_CONFUSION = "available";
	/**
     * 字段定义："deliverTime"
	 * 类型：long
     */
	public static final String FIELD_DELIVERTIME = "deliverTime";
	public static final String FIELD_DELIVERTIME_CONFUSION = "deliverTime";
	/**
     * 字段定义："isBusy"
	 * 类型：boolean
     */
	public static final String FIELD_ISBUSY = "isBusy";
	public static final String FIELD_ISBUSY_CONFUSION = "isBusy";

	/**
	 * These maps are filled lazily by initFieldMaps; genericFieldTypes gets no entries there, so
	 * generic-type lookups return null for every field.
	 */
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	private static HashMap<String, Class<?>> fieldTypes = null;
	private static HashMap<String, String> confusionNames = null; //可读名==>混淆名
	private static HashMap<String, String> rawNames = null; //混淆名==>可读名

	/**
	 * Backing store; stays null until input is converted in, a setter runs, or ensureJsonObject is
	 * called, and the getters return false or 0 while it is null.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set to true by the setters, _setField and merge; reset to false by any convertFrom call
	 * whose input is non-null.
	 */
	protected boolean changed;
	protected ChangeObserver objectObserver;
	/**
	 * Allocated only on the first non-null put, and holds boxed converted values keyed by field
	 * name.
	 */
	private ConcurrentHashMap<String, Object> valueCache = null;


	public DealDeliverTime() {
	}

	public DealDeliverTime(JSONObject object, boolean confusion) {
		this(object, confusion, false);
	}

	/**
	 * The boolean result of convertFrom is dropped here, so rejected input leaves jsonObject null
	 * rather than failing the construction.
	 */
	public DealDeliverTime(JSONObject object, boolean confusion, boolean clone) {
		this();
		convertFrom(object, confusion, clone);
	}

	public DealDeliverTime(ConvertibleMessage message) {
		this(message, false, false);
	}

	public DealDeliverTime(ConvertibleMessage message, boolean confusion) {
		this(message, confusion, false);
	}

	public DealDeliverTime(ConvertibleMessage message, boolean confusion, boolean clone) {
		this();
		convertFrom(message, confusion, clone);
	}

	public static Class<?>[] _getGenricFieldTypeStatic(String field) {
		if(field == null) {return null;}
		initFieldMaps();
		return genericFieldTypes.get(field);
	}

    /**
     * A null source, a missing key or a value that cannot be converted all give false.
     */
    public static boolean availableFrom(RpcJsonSource dealDeliverTime) {
        Boolean available = dealDeliverTime == null ? null : getAvailableObj(dealDeliverTime._getRpcJSONObject());
        return available != null ? available.booleanValue() : false;
    }

    /**
     * The null check and the filling both run under the class lock, and every reader calls this
     * first, so the maps are built once and are complete before any lookup.
     */
    private static void initFieldMaps() {
		synchronized (DealDeliverTime.class) {
			if(fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				String confusionName;
				confusionName = FIELD_AVAILABLE_CONFUSION;
				confusionNames.put(FIELD_AVAILABLE, confusionName);
				confusionName = FIELD_DELIVERTIME_CONFUSION;
				confusionNames.put(FIELD_DELIVERTIME, confusionName);
				confusionName = FIELD_ISBUSY_CONFUSION;
				confusionNames.put(FIELD_ISBUSY, confusionName);

				rawNames.put(FIELD_AVAILABLE, FIELD_AVAILABLE);
				rawNames.put(FIELD_DELIVERTIME, FIELD_DELIVERTIME);
				rawNames.put(FIELD_ISBUSY, FIELD_ISBUSY);

				fieldTypes.put(FIELD_AVAILABLE, boolean.class);
				fieldTypes.put(FIELD_DELIVERTIME, long.class);
				fieldTypes.put(FIELD_ISBUSY, boolean.class);
			}
		}
	}

	public static DealDeliverTime createFrom(JSONObject jsonObj, boolean isConfusion) {
		return createFrom((Object)jsonObj, isConfusion, false);
	}

	public static DealDeliverTime createFrom(JSONObject jsonObj, boolean isConfusion, boolean changeRaw) {
		return createFrom((Object)jsonObj, isConfusion, changeRaw);
	}

	public static DealDeliverTime createFrom(ConvertibleMessage msg) {
		return createFrom((Object)msg, false, false);
	}

	public static DealDeliverTime createFrom(ConvertibleMessage msg, boolean isConfusion) {
		return createFrom((Object)msg, isConfusion, false);
	}

	public static DealDeliverTime createFrom(ConvertibleMessage msg, boolean isConfusion, boolean changeRaw) {
		return createFrom((Object)msg, isConfusion, changeRaw);
	}

	/**
	 * Returns null when convertFrom rejects the input: null, a string that does not start with
	 * "{", or any other type.
	 */
	public static DealDeliverTime createFrom(Object json, boolean isConfusion, boolean changeRaw) {
		DealDeliverTime m = new DealDeliverTime();
		if(m.convertFrom(json, isConfusion, changeRaw)) {
			return m;
		} else {
			return null;
		}
	}

	public static DealDeliverTime createFrom(String jsonStr) {
		return createFrom((Object)jsonStr, false, false);
	}

	public static DealDeliverTime createFrom(String jsonStr, boolean isConfusion) {
		return createFrom((Object)jsonStr, isConfusion, false);
	}

	public static DealDeliverTime createFrom(String jsonStr, boolean isConfusion, boolean changeRaw) {
		return createFrom((Object)jsonStr, isConfusion, changeRaw);
	}

    /**
     * A null source or an absent or unconvertible value gives 0.
     */
    public static long deliverTimeFrom(RpcJsonSource dealDeliverTime) {
        Long deliverTime = dealDeliverTime == null ? null : getDeliverTimeObj(dealDeliverTime._getRpcJSONObject());
        return deliverTime != null ? deliverTime.longValue() : 0;
    }

    public static boolean getAvailable(JSONObject jsonObj) {
        Boolean available = getAvailableObj(jsonObj);
        return available != null ? available.booleanValue() : false;
    }

    /**
     * Any exception from the conversion is printed and turned into null, so callers cannot tell a
     * missing key from a value that cannot be converted.
     */
    public static Boolean getAvailableObj(JSONObject jsonObj) {
        Boolean obj = null;
        try {
            obj = (Boolean)JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_AVAILABLE), Boolean.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static long getDeliverTime(JSONObject jsonObj) {
        Long deliverTime = getDeliverTimeObj(jsonObj);
        return deliverTime != null ? deliverTime.longValue() : 0;
    }

    public static Long getDeliverTimeObj(JSONObject jsonObj) {
        Long obj = null;
        try {
            obj = (Long)JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_DELIVERTIME), Long.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static boolean getIsBusy(JSONObject jsonObj) {
        Boolean isBusy = getIsBusyObj(jsonObj);
        return isBusy != null ? isBusy.booleanValue() : false;
    }

    public static Boolean getIsBusyObj(JSONObject jsonObj) {
        Boolean obj = null;
        try {
            obj = (Boolean)JsonConverter.jsonObjectToObject(jsonObj == null ? null : jsonObj.get(FIELD_ISBUSY), Boolean.class, null, 0, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static boolean isBusyFrom(RpcJsonSource dealDeliverTime) {
        Boolean isBusy = dealDeliverTime == null ? null : getIsBusyObj(dealDeliverTime._getRpcJSONObject());
        return isBusy != null ? isBusy.booleanValue() : false;
    }

    /**
     * A null target is ignored silently; the same holds for the other two static setters.
     */
    public static void setAvailable(boolean available, JSONObject jsonObj) {
        if(jsonObj == null) {
            return;
        }

        try {
            jsonObj.put(FIELD_AVAILABLE, Boolean.valueOf(available));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDeliverTime(long deliverTime, JSONObject jsonObj) {
        if(jsonObj == null) {
            return;
        }

        try {
            jsonObj.put(FIELD_DELIVERTIME, Long.valueOf(deliverTime));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIsBusy(boolean isBusy, JSONObject jsonObj) {
        if(jsonObj == null) {
            return;
        }

        try {
            jsonObj.put(FIELD_ISBUSY, Boolean.valueOf(isBusy));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	public Set<String> _getAllFields() {
		initFieldMaps();
		// Gives the three readable field names, which are the keys of confusionNames.
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean changeRaw) {
		// The flag is passed in the clone position of _getAsObject, so true returns a copy of the
		// backing object, not a translated one.
		return (JSONObject)_getAsObject(false, changeRaw);
	}

	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this method and _getAsString always
		// return null.
		String field = _getDefalutField();
		if(field == null) {return null;}
		try {
			return (Number)JsonConverter.jsonObjectToObject(_getField(field), Number.class, null, 0, false);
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
	public Object _getAsObject(boolean changeRaw) {
		return _getAsObject(changeRaw, false);
	}

	@Override
	public Object _getAsObject(boolean changeRaw, boolean clone) {
		// A missing backing object is first replaced by an empty one, so this method never returns
		// null; with changeRaw set, toConfusionObject gives back the same object or a clone.
		if(jsonObject == null) {
			ensureJsonObject();
			return clone ? jsonObject.clone() : jsonObject;
		}

		if(!changeRaw) {
			return clone ? jsonObject.clone() : jsonObject;
		}

		return toConfusionObject(jsonObject, clone);
	}

	@Override
	public String _getAsString() {
		String field = _getDefalutField();
		if(field == null) {return null;}
		try {
			return (String)JsonConverter.jsonObjectToObject(_getField(field), String.class, null, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String _getConfusionName(String name) {
		initFieldMaps();
		String confusionName = confusionNames.get(name);
		return confusionName == null ? null : confusionName;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String field) {
		// Reads the stored value directly, without going through the cache or any type conversion.
		return jsonObject == null ? null : jsonObject.get(field);
	}

	@Override
	public Class<?> _getFieldType(String field) {
		if(field == null) {return null;}
		initFieldMaps();
		return fieldTypes.get(field);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		return _getGenricFieldTypeStatic(field);
	}

	public JSONObject _getRawJSONObject() {
		return jsonObject;
	}

	public String _getRawName(String name) {
		initFieldMaps();
		String rawName = rawNames.get(name);
		return rawName == null ? null : rawName;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;
	}

	@Override
	public boolean _setField(String field, Object value) {
		// The cache entry for this field is dropped before writing, so the next getter re-reads
		// the stored value. A null value is stored as null.
		changed = true;
		ensureJsonObject();
		putCachedValue(field, null);
		try {
			// A non-null value is converted using its runtime class. On JSONException the cache
			// entry is already dropped and changed is already true, but the observer is not told.
			jsonObject.put(field, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if(objectObserver != null) {
			objectObserver.onChanged(field);
		}
		return true;
	}

	/**
	 * Swaps the backing object by reference and clears the cache; the changed flag and the
	 * observer are left alone.
	 */
	public DealDeliverTime _setJSONObject(JSONObject object) {
		this.clearCachedValues();
		this.jsonObject = object;
		return this;
	}

	public void _setObjectObserver(ChangeObserver objectObserver) {
		this.objectObserver = objectObserver;
	}

	protected Object getCachedValue(String key) {
		return valueCache == null ? null : valueCache.get(key);
	}

	protected void ensureJsonObject() {
		if(jsonObject == null) {
			jsonObject = new JSONObject();
		}
	}

	/**
	 * A null value removes the entry and never allocates the cache. A getter that finds a key
	 * missing therefore caches nothing and reads the JSON again on every call.
	 */
	protected void putCachedValue(String key, Object value) {
		if(valueCache == null) {
			if(value == null) {
				return;
			}
			valueCache = new ConcurrentHashMap<String, Object>();
		}
		if(value != null) {
			valueCache.put(key, value);
		} else {
			valueCache.remove(key);
		}
	}

	protected void clearCachedValues() {
		if(valueCache != null) {
			valueCache.clear();
		}
	}

	@Override
	public Object clone() {
		// Passing clone=true gives the new instance a cloned JSONObject, not a shared one. The
		// cache and the observer are not carried over, and a null backing object leaves the clone
		// with none.
		return new DealDeliverTime(jsonObject, false, true);
	}

	public DealDeliverTime cloneThis() {
		return (DealDeliverTime)clone();
	}

	public JSONObject confusionToRawObject(JSONObject json, boolean clone) {
		return json == null ? null : (clone ? json.clone() : json);
	}

	@Override
	public boolean convertFrom(Object json) {
		return convertFrom(json, false, false);
	}

	@Override
	public boolean convertFrom(Object json, boolean isConfusion) {
		return convertFrom(json, isConfusion, false);
	}

	@Override
	public boolean convertFrom(Object json, boolean isConfusion, boolean clone) {
		// Null input returns false with no side effects. Any other input resets changed before its
		// type is checked, so an unsupported value such as "abc" clears the flag but keeps the old
		// object and cache.
		if(json == null) {return false;}
		changed = false;

		if(json instanceof JSONObject) {
			clearCachedValues();
			JSONObject obj = (JSONObject)json;
			if(isConfusion) {
				jsonObject = confusionToRawObject(obj, clone);
			} else {
				jsonObject = clone ? obj.clone() : obj;
			}
			return true;
		}

		if(json instanceof ConvertibleMessage) {
			clearCachedValues();
			ConvertibleMessage m = (ConvertibleMessage)json;
			// The other message's object is taken without name translation; isConfusion has no
			// effect on this branch.
			jsonObject = (JSONObject)m._getAsObject(false, clone);
			return true;
		}

		// Only text whose first character is "{" is accepted, so leading whitespace is rejected.
		// The cache is cleared before parsing, and an exception from parseObject is not caught
		// here.
		if(json instanceof String && ((String)json).startsWith("{")) {
			clearCachedValues();
			JSONObject obj = JSONObject.parseObject((String)json);
			if(isConfusion) {
				jsonObject = confusionToRawObject(obj, clone);
			} else {
				jsonObject = clone ? obj.clone() : obj;
			}
			return true;
		}

		return false;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage superMessage) {
		// A null argument makes the object re-read its own backing object, which _getAsObject
		// creates empty if it was missing.
		ConvertibleMessage m = (superMessage == null ? this : superMessage);
		return convertFrom(m._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target) {
		return convertTo(target, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage target, boolean clone) {
		if(target == null) {return false;}

		// Without clone the target ends up sharing this object's map, so later writes through
		// either one are seen by both.
		return target.convertFrom(jsonObject, false, clone);
	}

    public boolean getAvailable() {
        if(jsonObject == null) {
            return false;
        }

        // For example, with {"deliverTime":1500} the first getDeliverTime call converts and caches
        // 1500L and later calls return the cached value; after _setField("deliverTime", 2000) the
        // entry is dropped and the next call reads 2000. Writes made straight into a shared
        // JSONObject do not clear the cache, so a getter may keep returning the older value.
        Boolean cached = (Boolean)getCachedValue(FIELD_AVAILABLE);
        if(cached != null) {
            return cached.booleanValue();
        }

        Boolean obj = getAvailableObj(jsonObject);
        putCachedValue(FIELD_AVAILABLE, obj);
        return obj != null ? obj.booleanValue() : false;
    }

    public long getDeliverTime() {
        if(jsonObject == null) {
            return 0;
        }

        Long cached = (Long)getCachedValue(FIELD_DELIVERTIME);
        if(cached != null) {
            return cached.longValue();
        }

        Long obj = getDeliverTimeObj(jsonObject);
        putCachedValue(FIELD_DELIVERTIME, obj);
        return obj != null ? obj.longValue() : 0;
    }

    public boolean getIsBusy() {
        if(jsonObject == null) {
            return false;
        }

        Boolean cached = (Boolean)getCachedValue(FIELD_ISBUSY);
        if(cached != null) {
            return cached.booleanValue();
        }

        Boolean obj = getIsBusyObj(jsonObject);
        putCachedValue(FIELD_ISBUSY, obj);
        return obj != null ? obj.booleanValue() : false;
    }

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Copies every top-level key into the backing object and overwrites existing keys. Values are
	 * stored by reference, and the observer gets null to mean that several fields may have
	 * changed.
	 */
	public boolean merge(JSONObject json, boolean isConfusion) {
		if(json == null){
			return false;
		}

		// The flag is set before the try, so it stays true even when merge returns false.
		changed = true;
		try {
			clearCachedValues();
			if(isConfusion) {
				json = confusionToRawObject(json, false);
			}

			ensureJsonObject();
			Set<String> keys = json.keySet();
			for (String key : keys) {
				jsonObject.put(key, json.get(key));
			}
			if(objectObserver != null) {
				objectObserver.onChanged(null);
			}
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean merge(ConvertibleMessage other) {
		if(other == null) {
			return false;
		}
		// The other message's object is fetched without cloning, so merged values are shared with
		// it.
		JSONObject json = (JSONObject)other._getAsObject(false);
		return merge(json, false);
	}

    public void setAvailable(boolean available) {
        changed = true;
        ensureJsonObject();
        // The cache is updated before the JSON write, and the static setter stores the same boxed
        // value.
        putCachedValue(FIELD_AVAILABLE, Boolean.valueOf(available));
        setAvailable(available, jsonObject);
        if(objectObserver != null) {
            objectObserver.onChanged(FIELD_AVAILABLE);
        }
    }

    public void setDeliverTime(long deliverTime) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_DELIVERTIME, Long.valueOf(deliverTime));
        setDeliverTime(deliverTime, jsonObject);
        if(objectObserver != null) {
            objectObserver.onChanged(FIELD_DELIVERTIME);
        }
    }

    public void setIsBusy(boolean isBusy) {
        changed = true;
        ensureJsonObject();
        putCachedValue(FIELD_ISBUSY, Boolean.valueOf(isBusy));
        setIsBusy(isBusy, jsonObject);
        if(objectObserver != null) {
            objectObserver.onChanged(FIELD_ISBUSY);
        }
    }

	/**
	 * Because every field name maps to itself, this only returns the object or a clone of it.
	 */
	public JSONObject toConfusionObject(JSONObject rawObject, boolean clone) {
		return rawObject == null ? null : (clone ? rawObject.clone() : rawObject);
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// A null backing object is written as "{}". DisableCircularReferenceDetect writes repeated
		// references out in full instead of as "$ref" markers.
		return jsonObject == null ? "{}" : JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
	}
}
