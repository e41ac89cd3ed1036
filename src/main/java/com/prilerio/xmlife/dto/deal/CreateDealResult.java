/*
 * Wraps a fastjson JSONObject holding a deal's balance, checkResult and dealId, and gives typed
 * access to those three keys. Typed getters look in a per-instance cache first, then decode the
 * key through JsonConverter. Setters update the cache and the JSON together, set the changed flag
 * and notify the observer. Constructors, createFrom and convertFrom fill the backing object from a
 * JSONObject, another ConvertibleMessage or a JSON string, and the copy flag decides whether that
 * object is cloned or shared. Static name and type maps are built lazily under the class lock on
 * the first lookup.
 */
package com.prilerio.xmlife.dto.deal;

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

public class CreateDealResult implements ConvertibleMessage, RpcJsonSource,
		Serializable, Cloneable {

	// 对外字段清单
	public static final String FIELD_BALANCE_CONFUSION = "balance";
	/**
	 * Each CONFUSION name equals its raw name, so both name maps below map every key to itself.
	 */
	public static final String FIELD_CHECKRESULT_CONFUSION = "checkResult";
	public static final String FIELD_DEALID_CONFUSION = "dealId";

	// 对内字段清单
	public static final String FIELD_BALANCE = "balance";
	public static final String FIELD_CHECKRESULT = "checkResult";
	public static final String FIELD_DEALID = "dealId";

	/**
	 * Backing store for all reads and writes; stays null until a conversion or a write creates it.
	 * When copy is false it is the caller's own object, so later direct edits to it are visible
	 * here but do not refresh values already cached.
	 */
	protected JSONObject jsonObject;
	/**
	 * Set to true by the setters, _setField and merge; reset to false by convertFrom whenever it
	 * gets a non-null input.
	 */
	protected boolean changed;
	protected ChangeObserver observer;
	/**
	 * Created only on the first non-null put. ConcurrentHashMap rejects null values, which is why
	 * putCached removes a key instead of storing null.
	 */
	private ConcurrentHashMap<String, Object> cache = null;
	// 字段的泛型
	private static HashMap<String, Class<?>[]> genericFieldTypes = null;
	// 字段的类型
	private static HashMap<String, Class<?>> fieldTypes = null;
	// 转换为对外字段名称
	private static HashMap<String, String> confusionNames = null;
	// 转换为对内字段名称
	private static HashMap<String, String> rawNames = null;

	public CreateDealResult() {

	}

	public CreateDealResult(JSONObject jsonObject, boolean confusion) {
		this(jsonObject, confusion, false);
	}

	/**
	 * copy true clones the incoming JSONObject; false shares it with the caller.
	 */
	public CreateDealResult(JSONObject jsonObject, boolean confusion,
			boolean copy) {
		this();
		convertFrom(jsonObject, confusion, copy);
	}

	public CreateDealResult(ConvertibleMessage resource) {
		this(resource, false, false);
	}

	public CreateDealResult(ConvertibleMessage resource, boolean confusion) {
		this(resource, confusion, false);
	}

	public CreateDealResult(ConvertibleMessage resource, boolean confusion,
			boolean copy) {
		this();
		convertFrom(resource, confusion, copy);
	}

	/**
	 * A null name returns null before the maps are touched.
	 */
	public static Class<?>[] _getGenricFieldTypeStatic(String fieldName) {
		if (fieldName == null) {
			return null;
		}
		initStaticMaps();
		return genericFieldTypes.get(fieldName);
	}

	/**
	 * Reads from the source's RPC JSON object; a null source, a missing key or a value that fails
	 * to convert all give 0.
	 */
	public static int balanceFrom(RpcJsonSource source) {
		Integer ret = null;
		if (source != null) {
			ret = CreateDealResult.getBalanceObj(source._getRpcJSONObject());
		}
		return ret == null ? 0 : ret;
	}

	private static void initStaticMaps() {
		// Every lookup calls this under the class lock, so no reader can see a map that is only
		// partly filled.
		synchronized (CreateDealResult.class) {
			if (fieldTypes == null) {
				genericFieldTypes = new HashMap<String, Class<?>[]>();
				fieldTypes = new HashMap<String, Class<?>>();
				confusionNames = new HashMap<String, String>();
				rawNames = new HashMap<String, String>();

				confusionNames.put(FIELD_BALANCE_CONFUSION, FIELD_BALANCE);
				confusionNames.put(FIELD_CHECKRESULT_CONFUSION, FIELD_CHECKRESULT);
				confusionNames.put(FIELD_DEALID_CONFUSION, FIELD_DEALID);
				rawNames.put(FIELD_BALANCE, FIELD_BALANCE);
				rawNames.put(FIELD_CHECKRESULT, FIELD_CHECKRESULT);
				rawNames.put(FIELD_DEALID, FIELD_DEALID);

				// Balance and dealId are listed as primitives, so _getFieldType reports int and
				// long, even though the getters decode through Integer and Long.
				fieldTypes.put(FIELD_BALANCE, int.class);
				fieldTypes.put(FIELD_CHECKRESULT, CheckResult.class);
				fieldTypes.put(FIELD_DEALID, long.class);

			}
		}
	}

	public static CheckResult checkResultFrom(RpcJsonSource source) {
		CheckResult ret = null;
		if (source != null) {
			ret = CreateDealResult.getCheckResultObj(source._getRpcJSONObject());
		}
		return ret == null ? null : ret;
	}

	public static CreateDealResult createFrom(JSONObject jsonObject, boolean confusion) {
		return createFrom((Object) jsonObject, confusion, false);
	}

	public static CreateDealResult createFrom(JSONObject jsonObject, boolean confusion, boolean copy) {
		return createFrom((Object) jsonObject, confusion, copy);
	}

	public static CreateDealResult createFrom(ConvertibleMessage resource) {
		return createFrom(resource, false, false);
	}

	/**
	 * autoClone is passed as the confusion flag, and cloneJSONObject as the copy flag.
	 */
	public static CreateDealResult createFrom(ConvertibleMessage resource, boolean autoClone) {
		return createFrom(resource, autoClone, false);
	}

	public static CreateDealResult createFrom(ConvertibleMessage resource, boolean autoClone, boolean cloneJSONObject) {
		return createFrom((Object) resource, autoClone, cloneJSONObject);
	}

	/**
	 * Returns null when convertFrom rejects the value, which is null, a type other than
	 * JSONObject, ConvertibleMessage or String, or a string not starting with "{". For example,
	 * createFrom("[1]") gives null.
	 */
	public static CreateDealResult createFrom(Object value, boolean confusion, boolean copy) {
		CreateDealResult object = new CreateDealResult();
		if (object.convertFrom(value, confusion, copy)) {
			return object;
		}
		return null;
	}

	public static CreateDealResult createFrom(String json) {
		return createFrom((Object) json, false, false);
	}

	public static CreateDealResult createFrom(String json, boolean confusion) {
		return createFrom((Object) json, confusion, false);
	}

	public static CreateDealResult createFrom(String json, boolean confusion, boolean copy) {
		return createFrom((Object) json, confusion, copy);
	}

	public static long dealIdFrom(RpcJsonSource source) {
		Long ret = null;
		if (source != null) {
			ret = CreateDealResult.getDealIdObj(source._getRpcJSONObject());
		}
		return ret == null ? 0 : ret;
	}

	/**
	 * A missing or unconvertible balance reads as 0, the same as a stored 0.
	 */
	public static int getBalance(JSONObject jsonObject) {
		Integer v = getBalanceObj(jsonObject);
		return v == null ? 0 : v.intValue();
	}

	public static Integer getBalanceObj(JSONObject jsonObject) {
		// A conversion exception is printed and swallowed, so a bad value and an absent key both
		// come back as null.
		try {
			return (Integer) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_BALANCE)), Integer.class, null, 0, false);
		} catch (Exception err) {
			err.printStackTrace();
		}
		return null;
	}

	public static CheckResult getCheckResult(JSONObject jsonObject) {
		CheckResult result = getCheckResultObj(jsonObject);
		return result == null ? null : result;
	}

	public static CheckResult getCheckResultObj(JSONObject jsonObject) {
		try {
			return (CheckResult) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_CHECKRESULT)), CheckResult.class, null, 0, false);
		} catch (Exception err) {
			err.printStackTrace();
		}
		return null;
	}

	public static long getDealId(JSONObject jsonObject) {
		Long lv = getDealIdObj(jsonObject);
		return lv == null ? 0L : lv.longValue();
	}

	public static Long getDealIdObj(JSONObject jsonObject) {
		try {
			return (Long) JsonConverter.jsonObjectToObject((jsonObject == null ? null : jsonObject.get(FIELD_DEALID)), Long.class, null, 0, false);
		} catch (Exception err) {
			err.printStackTrace();
		}
		return null;
	}

	public static void setBalance(int value, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		try {
			jsonObject.put(FIELD_BALANCE, Integer.valueOf(value));
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * A null value removes the key rather than storing JSON null, so later reads see it as absent.
	 */
	public static void setCheckResult(CheckResult value, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		try {
			if (value == null) {
				jsonObject.remove(FIELD_CHECKRESULT);
			} else {
				jsonObject.put(FIELD_CHECKRESULT, value == null ? null : value._getAsObject(false));
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	public static void setDealId(long value, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		try {
			jsonObject.put(FIELD_DEALID, Long.valueOf(value));
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	@Override
	public Set<String> _getAllFields() {
		initStaticMaps();
		return confusionNames.keySet();
	}

	@Override
	public JSONObject _getAsJsonObject() {
		return _getAsJsonObject(false);
	}

	@Override
	public JSONObject _getAsJsonObject(boolean confusion) {
		// The confusion argument is passed in the copy position, so true returns a clone of the
		// backing object.
		return (JSONObject) _getAsObject(false, confusion);
	}

	/**
	 * _getDefalutField returns null in this class, so this method returns null.
	 */
	@Override
	public Number _getAsNumber() {
		String fieldName = _getDefalutField();
		if (fieldName == null) {
			return null;
		}
		try {
			return (Number) JsonConverter.jsonObjectToObject(_getField(fieldName), Number.class, null, 0, false);
		} catch (Exception err) {
			err.printStackTrace();
		}
		return null;
	}

	@Override
	public Object _getAsObject() {
		return _getAsObject(false, false);
	}

	@Override
	public Object _getAsObject(boolean confusion) {
		return _getAsObject(confusion, false);
	}

	@Override
	public Object _getAsObject(boolean confusion, boolean copy) {
		// Creates an empty backing object on demand, so callers never receive null.
		if (jsonObject == null) {
			ensureJsonObject();
			return copy ? jsonObject.clone() : jsonObject;
		}
		if (!confusion) {
			return copy ? jsonObject.clone() : jsonObject;
		}
		// toConfusionObject only clones or returns its input; key names are not rewritten.
		return toConfusionObject(jsonObject, copy);
	}

	@Override
	public String _getAsString() {
		String fieldName = _getDefalutField();
		if (fieldName == null) {
			return null;
		}
		try {
			return (String) JsonConverter.jsonObjectToObject(_getField(fieldName), String.class, null, 0, false);
		} catch (Exception err) {
			err.printStackTrace();
		}
		return null;
	}

	public String _getConfusionName(String rawName) {
		initStaticMaps();
		String ret = confusionNames.get(rawName);
		return ret == null ? null : ret;
	}

	@Override
	public String _getDefalutField() {
		return null;
	}

	@Override
	public Object _getField(String key) {
		return jsonObject == null ? null : jsonObject.get(key);
	}

	@Override
	public Class<?> _getFieldType(String fieldName) {
		if (fieldName == null) {
			return null;
		}
		initStaticMaps();
		return fieldTypes.get(fieldName);
	}

	@Override
	public Class<?>[] _getGenricFieldType(String fieldName) {
		return _getGenricFieldTypeStatic(fieldName);
	}

	public JSONObject _getRawJSONObject() {
		return this.jsonObject;
	}

	public String _getRawName(String confusionName) {
		initStaticMaps();
		String ret = rawNames.get(confusionName);
		return ret == null ? null : ret;
	}

	@Override
	public JSONObject _getRpcJSONObject() {
		return jsonObject;

	}

	@Override
	public boolean _setField(String key, Object value) {
		changed = true;
		ensureJsonObject();
		putCached(key, null);
		try {
			this.jsonObject.put(key, value == null ? null : JsonConverter.objectToJSONObject(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		if (observer != null)
			observer.onChanged(key);
		return true;
	}

	/**
	 * Clears the cache so that getters re-read from the new object; the changed flag is left as it
	 * was.
	 */
	public CreateDealResult _setJSONObject(JSONObject jsonObject) {
		this.clearCache();
		this.jsonObject = jsonObject;
		return this;
	}

	public void _setObjectObserver(ChangeObserver observer) {
		this.observer = observer;
	}

	protected Object getCached(String field) {
		if (cache == null) {
			return null;
		}
		return cache.get(field);
	}

	protected void ensureJsonObject() {
		if (this.jsonObject == null) {
			this.jsonObject = new JSONObject();
		}
	}

	/**
	 * A null value evicts the key, and it does not create the map just to remove from it.
	 */
	protected void putCached(String field, Object value) {
		if (cache == null) {
			if (value == null) {
				return;
			}
			cache = new ConcurrentHashMap<String, Object>();
		}
		if (value != null) {
			cache.put(field, value);
		} else {
			cache.remove(field);
		}
	}

	protected void clearCache() {
		if (cache != null) {
			cache.clear();
		}
	}

	@Override
	public Object clone() {
		return new CreateDealResult(jsonObject, false, true);
	}

	public CreateDealResult cloneThis() {
		return (CreateDealResult) clone();
	}

	/**
	 * No key renaming happens here; the input is returned as is or cloned when copy is true.
	 */
	public JSONObject confusionToRawObject(JSONObject confusion, boolean copy) {
		if (confusion != null) {
			JSONObject raw = copy ? confusion.clone() : confusion;
			return raw;
		}
		return confusion;
	}

	@Override
	public boolean convertFrom(Object value) {
		return convertFrom(value, false, false);
	}

	@Override
	public boolean convertFrom(Object value, boolean confusion) {
		return convertFrom(value, confusion, false);
	}

	@Override
	public boolean convertFrom(Object value, boolean confusion, boolean copy) {
		// Null input returns false and leaves every field, including changed, untouched.
		if (value == null) {
			return false;
		}
		changed = false;
		if ((value instanceof JSONObject)) {
			clearCache();
			JSONObject jsonObject = (JSONObject) value;
			if (confusion) {
				this.jsonObject = confusionToRawObject(jsonObject, copy);
			} else {
				this.jsonObject = (copy ? jsonObject.clone() : jsonObject);
			}
			return true;
		}
		// The confusion flag is ignored here; the source's raw object is taken and cloned only
		// when copy is true.
		if ((value instanceof ConvertibleMessage)) {
			clearCache();
			this.jsonObject = (((JSONObject) ((ConvertibleMessage) value)._getAsObject(false, copy)));
			return true;
		}
		// Only strings whose first character is "{" are parsed; for example, " {" with a leading
		// space is rejected.
		if (((value instanceof String)) && (((String) value).startsWith("{"))) {
			clearCache();
			jsonObject = (JSONObject.parseObject((String) value));
			if (confusion) {
				jsonObject = confusionToRawObject(jsonObject, copy);
			} else {
				jsonObject = (copy ? jsonObject.clone() : jsonObject);
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean convertFromSuper(ConvertibleMessage value) {
		// With a null argument it converts from this object's own backing data.
		return convertFrom((value == null ? this : value)._getAsObject(true), true);
	}

	@Override
	public boolean convertTo(ConvertibleMessage destination) {
		return convertTo(destination, false);
	}

	@Override
	public boolean convertTo(ConvertibleMessage destination, boolean copy) {
		// Hands over this instance's raw backing object; with copy false, both messages then share
		// it.
		return destination == null ? false : destination.convertFrom(this.jsonObject, false, copy);
	}

	public int getBalance() {
		if (jsonObject == null) {
			return 0;
		}
		// The cache never holds null, so an absent balance is decoded again on each call.
		Integer ret = (Integer) getCached(FIELD_BALANCE);
		if (ret != null) {
			return ret.intValue();
		}
		Integer v = getBalanceObj(jsonObject);
		putCached(FIELD_BALANCE, v);
		return v == null ? 0 : v.intValue();
	}

	public CheckResult getCheckResult() {
		if (jsonObject == null) {
			return null;
		}
		CheckResult ret = (CheckResult) getCached(FIELD_CHECKRESULT);
		if (ret != null) {
			return ret;
		}
		ret = getCheckResultObj(jsonObject);
		putCached(FIELD_CHECKRESULT, ret);
		return ret == null ? null : ret;
	}

	public long getDealId() {
		if (jsonObject == null) {
			return 0L;
		}
		Long ret = (Long) getCached(FIELD_DEALID);
		if (ret != null) {
			return ret.longValue();
		}
		Long lv = getDealIdObj(jsonObject);
		putCached(FIELD_DEALID, lv);
		return lv == null ? 0L : lv.longValue();
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * Merges as a shallow overwrite of top-level keys; keys absent from the input keep their
	 * values. The cache is cleared first so getters re-decode the merged values.
	 */
	public boolean merge(JSONObject jsonObject, boolean confusion) {
		if (jsonObject == null) {
			return false;
		}
		changed = true;
		try {
			clearCache();
			JSONObject raw = jsonObject;
			if (confusion) {
				raw = confusionToRawObject(jsonObject, false);
			}
			ensureJsonObject();
			Set<String> keys = raw.keySet();
			for (String key : keys) {
				this.jsonObject.put(key, raw.get(key));
			}
			if (observer != null) {
				// A null key signals that several fields may have changed at once.
				observer.onChanged(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean merge(ConvertibleMessage source) {
		if (source == null) {
			return false;
		}
		// Uses the source's backing object without a copy, but only its values are put into this
		// object.
		return merge((JSONObject) source._getAsObject(false), false);
	}

	public void setBalance(int value) {
		changed = true;
		ensureJsonObject();
		// The cache is updated before the JSON so that a following getter returns this value
		// without decoding.
		putCached(FIELD_BALANCE, Integer.valueOf(value));
		setBalance(value, this.jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_BALANCE);
	}

	public void setCheckResult(CheckResult value) {
		changed = true;
		ensureJsonObject();
		putCached(FIELD_CHECKRESULT, value);
		setCheckResult(value, this.jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_CHECKRESULT);
	}

	public void setDealId(long value) {
		changed = true;
		ensureJsonObject();
		putCached(FIELD_DEALID, Long.valueOf(value));
		setDealId(value, this.jsonObject);
		if (observer != null)
			observer.onChanged(FIELD_DEALID);
	}

	public JSONObject toConfusionObject(JSONObject raw, boolean copy) {
		if (raw != null) {
			JSONObject confusion = copy ? raw.clone() : raw;
			return confusion;
		}
		return raw;
	}

	public String toJSONString() {
		return toString();
	}

	@Override
	public String toString() {
		// An unfilled message serialises as an empty object rather than the string "null".
		if (this.jsonObject == null) {
			return "{}";
		}
		// DisableCircularReferenceDetect writes repeated references in full instead of as fastjson
		// $ref markers.
		return JSON.toJSONString(this.jsonObject,
				new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect });
	}

}
