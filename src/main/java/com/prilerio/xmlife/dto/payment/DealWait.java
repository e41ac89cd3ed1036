/*
 * DealWait wraps a fastjson JSONObject that carries two long fields, dealId and deliveryTime, and
 * offers typed getters and setters over it. Every constructor and createFrom factory fills the
 * instance through convertFrom, which accepts a JSONObject, another ConvertibleMessage, or a
 * string starting with "{". Getters cache decoded values in the per-instance extraValues map, and
 * setters, _setField, merge and convertFrom update or clear that map so it stays in step with
 * jsonObject. Lazily built static maps describe the field names and types, and the confusion name
 * of each field equals its raw name. Mutators set the changed flag and notify an optional
 * ChangeObserver.
 */
package com.prilerio.xmlife.dto.payment;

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

@SuppressWarnings("unchecked")
public class DealWait implements ConvertibleMessage, RpcJsonSource, Serializable, Cloneable {
/**
 * The _CONFUSION constants hold the same strings as the raw ones, matching initMaps, where each
 * confusion name maps to itself.
 */
public static final String FIELD_DEALID = "dealId";

public static final String FIELD_DELIVERYTIME = "deliveryTime";


public static final String FIELD_DEALID_CONFUSION = "dealId";

public static final String FIELD_DELIVERYTIME_CONFUSION = "deliveryTime";


public DealWait() {
}

/**
 * No deep clone here, so the instance shares the caller's JSONObject and later setters write into
 * it.
 */
public DealWait(JSONObject jsonObject, boolean confusion) {
this(jsonObject, confusion, false);
}

/**
 * The boolean from convertFrom is dropped, so a null argument leaves an empty instance instead of
 * failing.
 */
public DealWait(JSONObject jsonObject, boolean confusion, boolean deepClone) {
this();
this.convertFrom(jsonObject, confusion, deepClone);
}

public DealWait(ConvertibleMessage jsonObject) {
this(jsonObject, false, false);
}

public DealWait(ConvertibleMessage jsonObject, boolean confusion) {
this(jsonObject, confusion, false);
}

/**
 * For a ConvertibleMessage source, convertFrom takes its JSON via _getAsObject(false, deepClone),
 * so the confusion flag has no effect on this path.
 */
public DealWait(ConvertibleMessage jsonObject, boolean confusion, boolean deepClone) {
this();
this.convertFrom(jsonObject, confusion, deepClone);
}

/**
 * A null name returns null before the maps are touched; other names are looked up in the lazily
 * created genericFieldTypes table.
 */
public static Class<?>[] _getGenricFieldTypeStatic(final String fieldName) {
	if(fieldName == null) {
		return null;
	}
	initMaps();
	return genericFieldTypes.get(fieldName);
}

private static void initMaps() {
	// The class lock plus the fieldTypes null check builds all four maps once; they are assigned
	// together inside the lock.
	synchronized(DealWait.class) {
		if(fieldTypes == null) {
			genericFieldTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
			confusionNames = new HashMap<String, String>();
			rawNames = new HashMap<String, String>();
			confusionNames.put("dealId", "dealId");
			confusionNames.put("deliveryTime", "deliveryTime");

			rawNames.put("dealId", "dealId");
			rawNames.put("deliveryTime", "deliveryTime");

			// Both fields are declared primitive long, which matches getters that return 0L when a
			// value is missing.
			fieldTypes.put("dealId", long.class);
			fieldTypes.put("deliveryTime", long.class);
		}
	}
}

private static HashMap<String, Class<?>[]> genericFieldTypes = null;

private static HashMap<String, Class<?>> fieldTypes = null;

private static HashMap<String, String> confusionNames = null;

private static HashMap<String, String> rawNames = null;

public static DealWait createFrom(final JSONObject jsonObject, final boolean confusion) {
	return createFrom((Object)jsonObject, confusion, false);
}

public static DealWait createFrom(final JSONObject jsonObject, final boolean confusion, final boolean deepClone) {
	return createFrom((Object)jsonObject, confusion, deepClone);
}

public static DealWait createFrom(final ConvertibleMessage jsonObject) {
	return createFrom((Object)jsonObject, false, false);
}

public static DealWait createFrom(final ConvertibleMessage jsonObject, final boolean confusion) {
	return createFrom((Object)jsonObject, confusion, false);
}

public static DealWait createFrom(final ConvertibleMessage jsonObject, final boolean confusion, final boolean deepClone) {
	return createFrom((Object)jsonObject, confusion, deepClone);
}

/**
 * Returns null whenever convertFrom rejects the input, for example null, an Integer, or a String
 * such as "[1]" that does not start with "{".
 */
public static DealWait createFrom(final Object jsonObject, final boolean confusion, final boolean deepClone) {
	final DealWait ret = new DealWait();
	if(ret.convertFrom(jsonObject, confusion, deepClone) == false)
		return null; // 如果类型未识别，返回空
	return ret;
}

public static DealWait createFrom(final String jsonString) {
	return createFrom((Object)jsonString, false, false);
}

public static DealWait createFrom(final String jsonString, final boolean confusion) {
	return createFrom((Object)jsonString, confusion, false);
}

public static DealWait createFrom(final String jsonString, final boolean confusion, final boolean deepClone) {
	return createFrom((Object)jsonString, confusion, deepClone);
}

/**
 * A null source and a missing or unconvertible field both give 0L, so a stored zero cannot be told
 * from an absent one; getDealIdObj keeps that difference.
 */
public static long dealIdFrom(final RpcJsonSource jsonObject) {
	Long ret = jsonObject == null ? null : getDealIdObj(jsonObject._getRpcJSONObject());
	return ret == null ? 0L : ret;
}

public static long deliveryTimeFrom(final RpcJsonSource jsonObject) {
	Long ret = jsonObject == null ? null : getDeliveryTimeObj(jsonObject._getRpcJSONObject());
	return ret == null ? 0L : ret;
}

public static long getDealId(final JSONObject jsonObject) {
	Long ret = getDealIdObj(jsonObject);
	return ret == null ? 0L : ret;
}

/**
 * Reads the raw value and converts it to Long with JsonConverter; a null object or an absent key
 * feeds null in, and any conversion exception is printed and yields null.
 */
public static Long getDealIdObj(final JSONObject jsonObject) {
  Long ret = null;
	try {
		ret = (Long)JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get("dealId"),
					Long.class,
					null,
					0, false);
	}
	catch(Exception err) {
		err.printStackTrace();
	}
	return ret;
}

public static long getDeliveryTime(final JSONObject jsonObject) {
	Long ret = getDeliveryTimeObj(jsonObject);
	return ret == null ? 0L : ret;
}

public static Long getDeliveryTimeObj(final JSONObject jsonObject) {
  Long ret = null;
	try {
		ret = (Long)JsonConverter.jsonObjectToObject(
					jsonObject == null ? null : jsonObject.get("deliveryTime"),
					Long.class,
					null,
					0, false);
	}
	catch(Exception err) {
		err.printStackTrace();
	}
	return ret;
}

/**
 * A null target is ignored; otherwise the boxed long replaces any earlier value under the key.
 */
public static void setDealId(final long value, final JSONObject jsonObject) {
	if(jsonObject != null) {
		try {
			jsonObject.put("dealId", value);
		}
		catch(Exception err) {
			err.printStackTrace();
		}
	}
}

public static void setDeliveryTime(final long value, final JSONObject jsonObject) {
	if(jsonObject != null) {
		try {
			jsonObject.put("deliveryTime", value);
		}
		catch(Exception err) {
			err.printStackTrace();
		}
	}
}

@Override
public Set<String> _getAllFields() {
	initMaps();
	// Returns the key view of the shared static map, holding dealId and deliveryTime.
	return confusionNames.keySet();
}

@Override
public JSONObject _getAsJsonObject() {
	return _getAsJsonObject(false);
}

@Override
public JSONObject _getAsJsonObject(final boolean confusion) {
	return (JSONObject)_getAsObject(false, confusion);
}

@Override
@SuppressWarnings("rawtypes")
public Number _getAsNumber() {
	// _getDefalutField returns null here, so this method returns null.
	String defField = _getDefalutField();
	if(defField == null) {
		return null;
	}
	Number ret = null;
	try {
		ret = (Number)JsonConverter.jsonObjectToObject(_getField(defField),
					Number.class,
					null,
					0, false);
	}
	catch(Exception err) {
		err.printStackTrace();
	}
	return ret;
}

@Override
public Object _getAsObject() {
	return _getAsObject(false, false);
}

@Override
public Object _getAsObject(final boolean confusion) {
	return _getAsObject(confusion, false);
}

@Override
public Object _getAsObject(final boolean confusion, final boolean deepClone) {
	// With no backing JSON yet, an empty one is created so callers never receive null; confusion
	// does not matter because both forms are the same.
	if(jsonObject == null) {
		ensureJsonObject();
		return deepClone ? jsonObject.clone() : jsonObject;
	}
	return confusion ? toConfusionObject(jsonObject, deepClone) : (deepClone ? jsonObject.clone() : jsonObject);
}

@Override
public String _getAsString() {
	String defField = _getDefalutField();
	if(defField == null) {
		return null;
	}
	String ret = null;
	try {
		ret = (String)JsonConverter.jsonObjectToObject(_getField(defField),
					String.class,
					null,
					0, false);
	}
	catch(Exception err) {
		err.printStackTrace();
	}
	return ret;
}

public String _getConfusionName(final String rawName) {
	initMaps();
	// Unknown raw names give null.
	String ret = confusionNames.get(rawName);
	return (ret==null) ? null : ret;
}

@Override
public String _getDefalutField() {
	return null;
}

@Override
public Object _getField(final String fieldName) {
	return jsonObject == null ? null : jsonObject.get(fieldName);
}

@Override
public Class<?> _getFieldType(final String fieldName) {
	if(fieldName == null) {
		return null;
	}
	initMaps();
	return fieldTypes.get(fieldName);
}

@Override
public Class<?>[] _getGenricFieldType(final String fieldName) {
	return _getGenricFieldTypeStatic(fieldName);
}

public JSONObject _getRawJSONObject() {
	return jsonObject;
}

public String _getRawName(final String confusionName) {
	initMaps();
	String ret = rawNames.get(confusionName);
	return (ret==null) ? null : ret;
}

@Override
public JSONObject _getRpcJSONObject() {
	return jsonObject;
}

@Override
public boolean _setField(final String fieldName, final Object fieldValue) {
	boolean ret = true;
	changed = true;
	ensureJsonObject();
	// Drops the cached decoded value first so a later getter re-reads the new JSON value instead
	// of a stale one.
	putExtra(fieldName, null); // 把对应的内置值清空
	try {
		// The value is converted with its runtime class; on JSONException the method returns false
		// after changed was already set and the cache already cleared.
		jsonObject.put(fieldName, fieldValue == null ? null : JsonConverter.objectToJSONObject(fieldValue, fieldValue.getClass(), false));
	}
	catch(JSONException err) {
		err.printStackTrace();
		return false;
	}
	if(observer != null) {
		observer.onChanged(fieldName);
	}
	return ret;
}

public DealWait _setJSONObject(final JSONObject jsonObject) {
	// The cache is cleared because values decoded from the old object would otherwise shadow the
	// new one; a null object is allowed, and getters then return 0L.
	this.clearExtra();
	this.jsonObject = jsonObject;
	return this;
}

public void _setObjectObserver(final ChangeObserver observer) {
	this.observer = observer;
}

protected JSONObject jsonObject;

protected boolean changed;

protected ChangeObserver observer;

/**
 * Decoded field values keyed by field name; ConcurrentHashMap rejects null values, which is why
 * putExtra removes the key on null.
 */
private ConcurrentHashMap<String, Object> extraValues = null;

protected Object getExtra(final String key) {
	return extraValues == null ? null : extraValues.get(key);
}

protected void ensureJsonObject() {
	if(jsonObject == null) {
		jsonObject = new JSONObject();
	}
}

protected void putExtra(final String key, final Object value) {
	// The map is created only when a non-null value must be stored; a null value removes the key,
	// so a missing field is never cached.
	if(extraValues == null) {
		if(value == null) {
			return;
		}
		extraValues = new ConcurrentHashMap<String, Object>();
	}
	if(value != null) {
		extraValues.put(key, value);
	}
	else {
		extraValues.remove(key);
	}
}

/**
 * 清除已经设置的所有附加（必须与jsonObject同步）值
 */
protected void clearExtra() {
	if(extraValues != null) {
		extraValues.clear();
	}
}

@Override
public Object clone() {
	// Builds the copy through convertFrom with deepClone set, so it gets a cloned JSONObject, no
	// observer, no cache and changed false; a null jsonObject makes convertFrom fail and yields an
	// empty instance.
	return new DealWait(jsonObject, false, true);
}

/**
 * 返回当前对象的克隆，当前对象保持不变<br />
 * 等同于 (DealWait)clone();
 * @return DealWait对象
 */
public DealWait cloneThis() {
	return (DealWait)DealWait.this.clone();
}

public JSONObject confusionToRawObject(final JSONObject jsonObject, final boolean deepClone) {
	// Identity translation, since raw and confusion names coincide; a copy is made only when
	// deepClone is set.
	return jsonObject == null ? null : (deepClone ? jsonObject.clone() : jsonObject);
}

@Override
public boolean convertFrom(final Object value) {
	return convertFrom(value, false, false);
}

@Override
public boolean convertFrom(final Object value, final boolean confusion) {
	return convertFrom(value, confusion, false);
}

@Override
public boolean convertFrom(final Object value, final boolean confusion, final boolean deepClone) {
	if(value == null) {
		return false;
	}
	// changed is reset before the type checks, so it is cleared even when the value is then
	// rejected and false is returned.
	changed = false;
	if(value instanceof JSONObject) {
		clearExtra();
		JSONObject jsonValue = (JSONObject)value;
		if(confusion) {
			jsonObject = confusionToRawObject(jsonValue, deepClone);
		}
		else {
			jsonObject = deepClone ? jsonValue.clone() : jsonValue;
		}
		return true;
	}
	if(value instanceof ConvertibleMessage) { // 能转为 JSONObject 的对象
		clearExtra();
		// The cast assumes the source's _getAsObject returns a JSONObject.
		jsonObject = ((JSONObject)((ConvertibleMessage)value)._getAsObject(false, deepClone));
		return true;
	}
	// Only strings whose first character is "{" are parsed, so leading whitespace makes the call
	// return false; a parse exception from malformed text is not caught here and comes after
	// clearExtra has run.
	if(value instanceof String && ((String)value).startsWith("{")) {
		clearExtra();
		JSONObject jsonValue = JSONObject.parseObject((String)value);
		if(confusion) {
			jsonObject = confusionToRawObject(jsonValue, deepClone);
		}
		else {
			jsonObject = deepClone ? jsonValue.clone() : jsonValue;
		}
		return true;
	}
	return false;
}

@Override
public boolean convertFromSuper(final ConvertibleMessage value) {
	// A null argument means this instance converts from its own confusion-form JSON.
	ConvertibleMessage v = value == null ? this : value;
	return convertFrom(v._getAsObject(true), true);
}

@Override
public boolean convertTo(final ConvertibleMessage value) {
	return convertTo(value, false);
}

@Override
public boolean convertTo(final ConvertibleMessage value, final boolean deepClone) {
	// Pushes this instance's JSON into the target, which shares it unless deepClone is set.
	return value == null ? false : value.convertFrom(jsonObject, false, deepClone);
}

public long getDealId() {
	if(jsonObject == null)
		return 0L;
	// A cached value takes precedence over the JSON; a missing field is not cached, so each call
	// decodes again.
	Long ret = (Long)getExtra("dealId");
	if(ret != null)
		return ret;
	ret = getDealIdObj(jsonObject);
	putExtra("dealId", ret);
	return ret == null ? 0L : ret;
}

public long getDeliveryTime() {
	if(jsonObject == null)
		return 0L;
	Long ret = (Long)getExtra("deliveryTime");
	if(ret != null)
		return ret;
	ret = getDeliveryTimeObj(jsonObject);
	putExtra("deliveryTime", ret);
	return ret == null ? 0L : ret;
}

/**
 * 自上次调用 convertFrom() 返回成功后，对象是否已经被改变<br />
 * 每一次调用 convertFrom() 会重置改变状态<br >
 * 每调用set会更新改变状态<br />
 * setField()/merge()也会更新改变状态
 * @return 对象改变状态
 */
public boolean hasChanged() {
	return changed;
}

public boolean merge(JSONObject newObject, boolean confusion) {
	// A null input returns false without touching changed or the cache.
	if(newObject == null) {
		return false;
	}
	changed = true;
	try {
		clearExtra(); // 清除内置值，以免发生合并后的字段找不到对应的内置值
		if(confusion) {
			newObject = confusionToRawObject(newObject, false);
		}
		ensureJsonObject();
		for(String fieldName : newObject.keySet()) {
			// Top-level keys from newObject overwrite existing ones, and nested values are shared,
			// not copied.
			jsonObject.put(fieldName, newObject.get(fieldName));
		}
		if(observer != null) {
			// The observer receives null here because several fields may have changed at once.
			observer.onChanged(null);
		}
		return true;
	}
	catch(JSONException err) {
		err.printStackTrace();
	}
	return false;
}

@Override
public boolean merge(ConvertibleMessage mergeObj) {
	// The source's JSON is merged without a clone, so nested values end up shared between both
	// objects.
	return mergeObj == null ? false : merge((JSONObject)mergeObj._getAsObject(false), false);
}

public void setDealId(final long value) {
	changed = true;
	ensureJsonObject();
	// The cache is written before the JSON so getDealId returns the new value without decoding;
	// the observer is notified only after both are updated.
	putExtra("dealId", value);
	setDealId(value, jsonObject);
	if(observer != null) {
		observer.onChanged("dealId");
	}
}

public void setDeliveryTime(final long value) {
	changed = true;
	ensureJsonObject();
	putExtra("deliveryTime", value);
	setDeliveryTime(value, jsonObject);
	if(observer != null) {
		observer.onChanged("deliveryTime");
	}
}

public JSONObject toConfusionObject(final JSONObject jsonObject, final boolean deepClone) {
	return jsonObject == null ? null : (deepClone ? jsonObject.clone() : jsonObject);
}

public String toJSONString() {
	return this.toString();
}

@Override
public String toString() {
	// An instance with no backing JSON prints as "{}".
	if(jsonObject == null) {
		return "{}";
	}
	// With circular-reference detection disabled, a repeated reference is written out in full
	// rather than as a "$ref" marker.
	return JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
}
}
